package com.pelbevia.tlq.admin.remote.jmx.qcu.jms;

import com.pelbevia.tlq.admin.common.TlqPage;
import com.pelbevia.tlq.admin.remote.api.TLQRemoteException;
import com.pelbevia.tlq.admin.remote.jmx.TLQOptBaseObj;
import com.pelbevia.tlq.admin.remote.jmx.TLQOptObjFactory;
import com.pelbevia.tlq.admin.remote.jmx.TLQParameterException;

import java.util.Map;

/**
 * Session monitoring scoped to one qcu, one broker and one connection. All three ids are fixed at
 * construction.
 */
public class TLQOptJmsSession extends TLQOptBaseObj {
	private String qcuName = null;
	private String jmsBrokerId = null;
	private String jmsConnId = null;

	/**
	 * 构造函数
	 * @param fac 工厂类
	 * @param qcuName qcu名
	 * @param jmsBrokerId jmsBroker编号
	 * @param jmsConnId 连接编号
	 * @throws TLQParameterException 参数异常错误
	 * */
	public TLQOptJmsSession(TLQOptObjFactory fac, String qcuName,String jmsBrokerId,String jmsConnId) throws TLQParameterException {
		super(fac, "TLQJMXJmsSession");
		this.qcuName = qcuName;
		this.jmsBrokerId = jmsBrokerId;
		this.jmsConnId = jmsConnId;
	}

	/**
	 * 得到所有会话监视信息
	 * @return Map 会话信息
	 * @throws TLQParameterException 参数异常错误
	 * @throws TLQRemoteException 远程错误
	 * */
	public Map getAllSessionSpvInfo(TlqPage tlqPage) throws TLQParameterException, TLQRemoteException
	{
		// There is no catch here, so remote exceptions from invoke reach the caller unchanged.
		return processMap((Map) invoke("getAllSessionSpvInfo", getTlqConnector(),qcuName,jmsBrokerId,jmsConnId,tlqPage), tlqPage);
	}
}
