/*
 * Wraps one remote call that returns supervision data for all connections of a single JMS broker.
 * The queue control unit name and broker id are fixed at construction and sent with every call, so
 * each instance serves exactly one broker.
 */
package com.pelbevia.tlq.admin.remote.jmx.qcu.jms;

import com.pelbevia.tlq.admin.common.TlqPage;
import com.pelbevia.tlq.admin.remote.api.TLQRemoteException;
import com.pelbevia.tlq.admin.remote.jmx.TLQOptBaseObj;
import com.pelbevia.tlq.admin.remote.jmx.TLQOptObjFactory;
import com.pelbevia.tlq.admin.remote.jmx.TLQParameterException;

import java.util.Map;

public class TLQOptJmsConnection extends TLQOptBaseObj {
	private String qcuName = null;
	private String jmsBrokerId = null; 

	/**
	 * 构造函数
	 * @param fac 工厂类
	 * @param qcuName qcu名
	 * @param jmsBrokerId jmsBroker编号
	 * @throws TLQParameterException 参数异常错误
	 * */
	public TLQOptJmsConnection(TLQOptObjFactory fac, String qcuName,String jmsBrokerId) throws TLQParameterException {
		// The string handed to the base class names the remote object type that invoke targets for
		// this wrapper.
		super(fac, "TLQJMXJmsConnection");
		this.qcuName = qcuName;
		this.jmsBrokerId = jmsBrokerId;
	}

	/**
	 * 得到所有连接监视信息
	 * @return Map 连接信息
	 * @throws TLQParameterException 参数异常错误
	 * @throws TLQRemoteException 远程错误
	 * */
	public Map getAllConnectionSpvInfo(TlqPage tlqPage) throws TLQParameterException, TLQRemoteException
	{
		try {
			// The raw Map from the remote call is passed through processMap together with the same
			// page object that was sent with the request.
			return processMap((Map) invoke("getAllConnectionSpvInfo", getTlqConnector(),qcuName,jmsBrokerId,tlqPage), tlqPage);
		}  catch (TLQRemoteException e) {
			throw new TLQRemoteException(e);
		} 
	}
}
