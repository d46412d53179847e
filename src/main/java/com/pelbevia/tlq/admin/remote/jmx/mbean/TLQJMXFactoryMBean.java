package com.pelbevia.tlq.admin.remote.jmx.mbean;

import com.pelbevia.tlq.admin.conf.jndi.Factory;
import com.pelbevia.tlq.admin.remote.jmx.TLQConnector;
import com.pelbevia.tlq.admin.remote.jmx.TLQParameterException;
import com.pelbevia.tlq.admin.remote.jmx.TLQRemoteException;

import java.util.Map;

/**
 * Connection factories here are addressed by name and connector only. Unlike the connection
 * factories in TLQJMXConnIdMBean, they are not scoped by node IP or broker name. getFactoryList
 * returns a raw Map, so callers must cast its keys and values themselves.
 */
public interface TLQJMXFactoryMBean {
	/**
	 * 获得工厂列表
	 * 
	 * @param connector 连接信息
	 * @return
	 * @throws TLQParameterException, TLQRemoteException
	 */
	public Map getFactoryList(TLQConnector connector)
			throws TLQRemoteException, TLQParameterException;
	/**
	 * 获得指定名称的工厂
	 * 
	 * @param connector 连接信息
	 * @param name 名称
	 * @return
	 * @throws TLQParameterException, TLQRemoteException
	 */
	public Factory getFactory(TLQConnector connector, String name)
			throws TLQParameterException, TLQRemoteException;
	/**
	 * 更新连接工厂
	 * 
	 * @param connector 连接信息
	 * @param factory
	 * @throws TLQParameterException, TLQRemoteException
	 */
	public void setFactory(TLQConnector connector, Factory factory)
			throws TLQParameterException, TLQRemoteException;
	/**
	 * 新增连接工厂
	 * 
	 * @param connector 连接信息
	 * @param factory
	 * @throws TLQParameterException, TLQRemoteException
	 */
	public void addFactory(TLQConnector connector, Factory factory)
			throws TLQParameterException, TLQRemoteException;
	/**
	 * 删除连接工厂
	 * 
	 * @param connector 连接信息
	 * @param name 名称
	 * @throws TLQParameterException, TLQRemoteException
	 */
	public void deleteFactory(TLQConnector connector, String name)
			throws TLQParameterException, TLQRemoteException;
	/**
	 * 判断连接工厂是否存在
	 * 
	 * @param connector 连接信息
	 * @param name 名称
	 * @return
	 * @throws TLQParameterException, TLQRemoteException
	 */
	public boolean isExistFactory(TLQConnector connector, String name)
			throws TLQParameterException, TLQRemoteException;
}
