package com.pelbevia.tlq.admin.remote.jmx.mbean;

import com.pelbevia.tlq.admin.conf.jndi.JndiQueue;
import com.pelbevia.tlq.admin.remote.jmx.TLQConnector;
import com.pelbevia.tlq.admin.remote.jmx.TLQParameterException;
import com.pelbevia.tlq.admin.remote.jmx.TLQRemoteException;

import java.util.Map;

/**
 * jndi队列相关管理
 *
 */
public interface TLQJMXJndiQueueMBean {
	/**
	 * 获取jndi队列列表
	 * 
	 * @param connector 连接信息
	 * @return
	 * @throws TLQRemoteException
	 * @throws TLQParameterException 
	 */
	public Map getJndiQueueList(TLQConnector connector) throws TLQRemoteException, TLQParameterException;
	
	/**
	 * 获取jndi队列的配置参数
	 * 
	 * @param connector 连接信息
	 * @param name
	 * @return
	 * @throws TLQParameterException, TLQRemoteException
	 */
	public JndiQueue getJndiQueue(TLQConnector connector, String name) throws TLQParameterException,
			TLQRemoteException;
	/**
	 * 配置一个jndi队列的配置参数
	 * 
	 * @param connector 连接信息
	 * @param jndiQueue
	 * @throws TLQParameterException, TLQRemoteException
	 */
	public void setJndiQueue(TLQConnector connector, JndiQueue jndiQueue)
			throws TLQParameterException, TLQRemoteException;
	/**
	 * 新增一个jndi队列
	 * 
	 * @param connector 连接信息
	 * @param jndiQueue
	 * @throws TLQParameterException, TLQRemoteException
	 */
	public void addJndiQueue(TLQConnector connector, JndiQueue jndiQueue)
			throws TLQParameterException, TLQRemoteException;
	/**
	 * 删除一个jndi队列
	 * 
	 * @param connector 连接信息
	 * @param name
	 * @throws TLQParameterException, TLQRemoteException
	 */
	public void deleteJndiQueue(TLQConnector connector, String name)
			throws TLQParameterException, TLQRemoteException;
	
	/**
	 * 判断jndi队列是否存在
	 * 
	 * @param connector 连接信息
	 * @param name
	 * @return
	 * @throws TLQParameterException, TLQRemoteException
	 */
	public boolean isExistJndiQueue(TLQConnector connector, String name) throws TLQParameterException, TLQRemoteException;
}
