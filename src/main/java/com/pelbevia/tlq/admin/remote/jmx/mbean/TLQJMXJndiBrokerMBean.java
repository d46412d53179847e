package com.pelbevia.tlq.admin.remote.jmx.mbean;

import com.pelbevia.tlq.admin.conf.JndiBroker;
import com.pelbevia.tlq.admin.remote.jmx.TLQConnector;
import com.pelbevia.tlq.admin.remote.jmx.TLQParameterException;
import com.pelbevia.tlq.admin.remote.jmx.TLQRemoteException;

/**
 * JndiBroker相关管理
 *
 */
public interface TLQJMXJndiBrokerMBean {
	/**
	 * 获取JndiBroker的配置参数
	 * 
	 * @param connector 连接信息
	 * @return
	 * @throws TLQParameterException, TLQRemoteException
	 */
	public JndiBroker getJndiBroker(TLQConnector connector) throws TLQParameterException, TLQRemoteException;
	
	
	/**
	 * This takes only the connector and no broker name. Like every method in this interface, it
	 * acts on the one JndiBroker of the connected deployment. Its exceptions are the jmx-package
	 * classes.
	 */
	public void loadJndiBroker(TLQConnector connector) throws TLQParameterException, TLQRemoteException;
	/**
	 * This is the counterpart of loadJndiBroker and has the same scope: the single JndiBroker
	 * reached through the connector. It declares the same jmx-package exceptions.
	 */
	public void unLoadJndiBroker(TLQConnector connector) throws TLQParameterException, TLQRemoteException;
	
	/**
	 * 配置一个JndiBroker的配置参数
	 * 
	 * @param connector 连接信息
	 * @param jndiBroker
	 * @throws TLQParameterException, TLQRemoteException
	 */
	public void setJndiBroker(TLQConnector connector, JndiBroker jndiBroker) throws TLQParameterException,
			TLQRemoteException;
	/**
	 * 启动JndiBroker
	 * 
	 * @param connector 连接信息
	 * @throws TLQParameterException, TLQRemoteException
	 */
	public void startJndiBroker(TLQConnector connector) throws TLQParameterException,
			TLQRemoteException;
	/**
	 * 正常关闭JndiBroker
	 * 
	 * @param connector 连接信息
	 * @throws TLQParameterException, TLQRemoteException
	 */
	public void stopJndiBrokerByNormal(TLQConnector connector) throws TLQParameterException, TLQRemoteException;
	/**
	 * 异常停机JndiBroker
	 * 
	 * @param connector 连接信息
	 * @throws TLQParameterException, TLQRemoteException
	 */
	public void stopJndiBrokerByAbort(TLQConnector connector) throws TLQParameterException, TLQRemoteException;
	/**
	 * 新增一个JndiBroker
	 * 
	 * @param connector 连接信息
	 * @param jndiBroker
	 * @throws TLQParameterException, TLQRemoteException
	 */
	public void addJndiBroker(TLQConnector connector, JndiBroker jndiBroker) throws TLQParameterException,
			TLQRemoteException;
	/**
	 * 正常删除某一个JndiBroker
	 * 
	 * @param connector 连接信息
	 * @throws TLQParameterException, TLQRemoteException
	 */
	public void deleteJndiBrokerByNormal(TLQConnector connector) throws TLQParameterException, TLQRemoteException;
	/**
	 * 异常删除某一个JndiBroker
	 * 
	 * @param connector 连接信息
	 * @throws TLQParameterException, TLQRemoteException
	 */
	public void deleteJndiBrokerByAbort(TLQConnector connector) throws TLQParameterException, TLQRemoteException;
	/**
	 * 查询JndiBroker状态
	 * 
	 * @param connector 连接信息
	 * @return
	 * @throws TLQParameterException, TLQRemoteException
	 */
	public String queryJndiBrokerState(TLQConnector connector) throws TLQParameterException, TLQRemoteException;
}
