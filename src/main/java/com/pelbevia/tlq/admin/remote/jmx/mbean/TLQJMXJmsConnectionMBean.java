package com.pelbevia.tlq.admin.remote.jmx.mbean;

import com.pelbevia.tlq.admin.common.TlqPage;
import com.pelbevia.tlq.admin.remote.api.TLQParameterException;
import com.pelbevia.tlq.admin.remote.api.TLQRemoteException;
import com.pelbevia.tlq.admin.remote.jmx.TLQConnector;

import java.util.Map;

/**
 * Jms连接监控
 * 
 
 */
public interface TLQJMXJmsConnectionMBean {
	/**
	 * 查询全部连接/查询指定消息引擎下的连接
	 * @param connector 连接地址
	 * @param nodeIp 节点地址
	 * @param brokerName 消息引擎名称
	 * @param page 分页信息
	 * @return 连接列表 默认消息引擎名为空时，查询全部连接，消息引擎名不为空则查询指定消息引擎下连接
	 * @throws TLQParameterException
	 * @throws TLQRemoteException
	 */
	public Map getAllConnectionSpvInfo(TLQConnector connector, String nodeIp,
			String brokerName,TlqPage page) throws TLQParameterException, TLQRemoteException;
}
