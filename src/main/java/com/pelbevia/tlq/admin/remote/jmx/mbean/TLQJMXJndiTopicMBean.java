package com.pelbevia.tlq.admin.remote.jmx.mbean;

import com.pelbevia.tlq.admin.conf.jndi.JndiTopic;
import com.pelbevia.tlq.admin.remote.jmx.TLQConnector;
import com.pelbevia.tlq.admin.remote.jmx.TLQParameterException;
import com.pelbevia.tlq.admin.remote.jmx.TLQRemoteException;

import java.util.Map;

/**
 * jndi主题
 *
 */
public interface TLQJMXJndiTopicMBean {
	/**
	 * 获取jndi主题列表
	 * 
	 * @param connector 连接信息
	 * @return
	 * @throws TLQRemoteException, TLQParameterException
	 */
	public Map getJndiTopicList(TLQConnector connector) throws TLQRemoteException, TLQParameterException;
	
	/**
	 * 
	 * 获取jndi主题的配置参数
	 * @param connector 连接信息
	 * @param name
	 * @return
	 * @throws TLQParameterException, TLQRemoteException
	 */
	public JndiTopic getJndiTopic(TLQConnector connector, String name) throws TLQParameterException,
			TLQRemoteException;
	/**
	 * 配置jndi主题
	 * 
	 * @param connector 连接信息
	 * @param jndiTopic
	 * @throws TLQParameterException, TLQRemoteException
	 */
	public void setJndiTopic(TLQConnector connector, JndiTopic jndiTopic)
			throws TLQParameterException, TLQRemoteException;
	/**
	 * 新增jndi主题
	 * 
	 * @param connector 连接信息
	 * @param jndiTopic
	 * @throws TLQParameterException, TLQRemoteException
	 */
	public void addJndiTopic(TLQConnector connector, JndiTopic jndiTopic)
			throws TLQParameterException, TLQRemoteException;
	/**
	 * 删除jndi主题
	 * 
	 * @param connector 连接信息
	 * @param name
	 * @throws TLQParameterException, TLQRemoteException
	 */
	public void deleteJndiTopic(TLQConnector connector, String name)
			throws TLQParameterException, TLQRemoteException;
	/**
	 * 判断jndi主题是否存在
	 * 
	 * @param connector 连接信息
	 * @param name
	 * @return
	 * @throws TLQParameterException, TLQRemoteException
	 */
	public boolean isExistJndiQueue(TLQConnector connector, String name)
			throws TLQParameterException, TLQRemoteException;
}
