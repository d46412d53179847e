package com.pelbevia.tlq.admin.remote.jmx.mbean;

import com.pelbevia.tlq.admin.conf.ConnId;
import com.pelbevia.tlq.admin.remote.jmx.TLQConnector;
import com.pelbevia.tlq.admin.remote.jmx.TLQParameterException;
import com.pelbevia.tlq.admin.remote.jmx.TLQRemoteException;

import java.util.Map;

/**
 * ConnectionFactory相关操作
 * 
 *
 */
public interface TLQJMXConnIdMBean {
	/**
	 * 获取connectionFactory列表
	 * 
	 * @param connector 连接信息
	 * @param ip TLQ部署节点的IP地址
	 * @param brokerName TLQ部署节点上的消息引擎名称
	 * @return
	 * @throws TLQRemoteException
	 */
	public Map getConnIdList(TLQConnector connector, String ip, String brokerName)
			throws TLQRemoteException;
	/**
	 * 获取connectionFactory的配置参数
	 * 
	 * @param connector 连接信息
	 * @param ip TLQ部署节点的IP地址
	 * @param brokerName TLQ部署节点上的消息引擎名称
	 * @param name connectionFactory的名称
	 * @return
	 * @throws TLQParameterException, TLQRemoteException
	 */
	public ConnId getConnId(TLQConnector connector, String ip, String brokerName, String name)
			throws TLQParameterException, TLQRemoteException;
	/**
	 * 设置一个connectionFactory的配置参数
	 * 
	 * @param connector 连接信息
	 * @param ip TLQ部署节点的IP地址
	 * @param brokerName TLQ部署节点上的消息引擎名称
	 * @param connId
	 * @throws TLQParameterException, TLQRemoteException
	 */
	public void setConnId(TLQConnector connector, String ip, String brokerName, ConnId connId)
			throws TLQParameterException, TLQRemoteException;
	/**
	 * 新增一个connectionFactory
	 * 
	 * @param connector 连接信息
	 * @param ip TLQ部署节点的IP地址
	 * @param brokerName TLQ部署节点上的消息引擎名称
	 * @param connId
	 * @throws TLQParameterException, TLQRemoteException
	 */
	public void addConnId(TLQConnector connector, String ip, String brokerName, ConnId connId)
			throws TLQParameterException, TLQRemoteException;
	/**
	 * 删除一个connectionFactory
	 * 
	 * @param connector 连接信息
	 * @param ip TLQ部署节点的IP地址
	 * @param brokerName TLQ部署节点上的消息引擎名称
	 * @param name 名称
	 * @throws TLQParameterException, TLQRemoteException
	 */
	public void deleteConnId(TLQConnector connector, String ip, String brokerName, String name)
			throws TLQParameterException, TLQRemoteException;
	
	/**
	 * 加载一个connectionFactory
	 * 
	 * @param connector 连接信息
	 * @param ip TLQ部署节点的IP地址
	 * @param brokerName TLQ部署节点上的消息引擎名称
	 * @param name
	 * @throws TLQParameterException, TLQRemoteException
	 */
	public void loadConnId(TLQConnector connector, String ip, String brokerName,
			String name) throws TLQParameterException, TLQRemoteException;
	
	/**
	 * 卸载一个connectionFactory
	 * 
	 * @param connector 连接信息
	 * @param ip TLQ部署节点的IP地址
	 * @param brokerName TLQ部署节点上的消息引擎名称
	 * @param name
	 * @throws TLQParameterException, TLQRemoteException
	 */
	public void unLoadConnId(TLQConnector connector, String ip, String brokerName,
			String name) throws TLQParameterException, TLQRemoteException;
	
	/**
	 * 判断connectionFactory是否存在
	 * 
	 * @param connector 连接信息
	 * @param ip TLQ部署节点的IP地址
	 * @param brokerName TLQ部署节点上的消息引擎名称
	 * @param name 名称
	 * @return
	 * @throws TLQParameterException, TLQRemoteException
	 */
	public boolean isExistConnId(TLQConnector connector, String ip,
			String brokerName, String name) throws TLQParameterException, TLQRemoteException;
}
