package com.pelbevia.tlq.admin.remote.jmx.mbean;

import com.pelbevia.tlq.admin.conf.jndi.ClusterQueue;
import com.pelbevia.tlq.admin.remote.jmx.TLQConnector;
import com.pelbevia.tlq.admin.remote.jmx.TLQParameterException;
import com.pelbevia.tlq.admin.remote.jmx.TLQRemoteException;

import java.util.Map;

/**
 * Interface of the TLQJMXClusterQueue bean that TLQOptJndiClusterQueue calls. These JNDI cluster
 * queues take no cluster or broker name, unlike TLQJMXClusterQueMBean, whose queues sit under a
 * clusterName.
 */
public interface TLQJMXClusterQueueMBean {
	/**
	 * 获取所有cluster队列
	 * @param connector
	 * @return  Map存放所有cluster队列信息
	 * @throws TLQRemoteException
	 * @throws TLQParameterException
	 */
	public Map getClusterQueueList(TLQConnector connector) throws TLQRemoteException,TLQParameterException;
	/**
	 * 获取指定名称的cluster队列信息
	 * @param connector
	 * @param clusterQueueName 队列名称
	 * @return ClusterQueue 类，cluster队列信息
	 * @throws TLQParameterException
	 * @throws TLQRemoteException
	 */
	public ClusterQueue getClusterQueue(TLQConnector connector, String clusterQueueName) throws TLQParameterException,TLQRemoteException;
	/**
	 * 设置cluster队列信息
	 * @param connector
	 * @param clusterQueue 队列对象
	 * @throws TLQParameterException
	 * @throws TLQRemoteException
	 */
	public void setClusterQueue(TLQConnector connector, ClusterQueue clusterQueue) throws TLQParameterException,TLQRemoteException;
	/**
	 * 添加cluster队列
	 * @param connector
	 * @param clusterQueue 队列对象
	 * @throws TLQParameterException
	 * @throws TLQRemoteException
	 */
	public void addClusterQueue(TLQConnector connector, ClusterQueue clusterQueue) throws TLQParameterException,TLQRemoteException;
	/**
	 * 删除指定cluster队列信息
	 * @param connector
	 * @param clusterQueueName 队列名称
	 * @throws TLQParameterException
	 * @throws TLQRemoteException
	 */
	public void deleteClusterQueue(TLQConnector connector, String clusterQueueName) throws TLQParameterException,TLQRemoteException;
	/**
	 * Called by isExistClusterQueue in TLQOptJndiClusterQueue, which unboxes the result, so this
	 * should not yield null.
	 */
	public boolean isExistClusterQueue(TLQConnector connector, String clusterQueueName) throws TLQParameterException,TLQRemoteException;
}
