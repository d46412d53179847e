package com.pelbevia.tlq.admin.remote.jmx.mbean;

import com.pelbevia.tlq.admin.common.TlqPage;
import com.pelbevia.tlq.admin.remote.api.TLQParameterException;
import com.pelbevia.tlq.admin.remote.api.TLQRemoteException;
import com.pelbevia.tlq.admin.remote.jmx.TLQConnector;

import java.util.Map;

/**
 * Jms会话监控
 * 
 
 */
public interface TLQJMXJmsSessionMBean {
	/**
	 * 查询全部会话/查询指定连接下的会话
	 * @param connector 连接信息
	 * @param nodeIp IP
	 * @param brokerName 消息引擎名称
	 * @param connectionId 连接标识
	 * @param page 分页信息
	 * @return 会话列表
	 * @throws TLQParameterException, TLQRemoteException
	 */
	public Map getAllSessionSpvInfo(TLQConnector connector, String nodeIp,
			String brokerName, String connectionId,TlqPage page) throws TLQParameterException, TLQRemoteException;
}
