package com.pelbevia.tlq.admin.remote.jmx.mbean;

import com.pelbevia.tlq.admin.conf.jndi.ClusterFactory;
import com.pelbevia.tlq.admin.remote.jmx.TLQConnector;
import com.pelbevia.tlq.admin.remote.jmx.TLQParameterException;
import com.pelbevia.tlq.admin.remote.jmx.TLQRemoteException;

import java.util.Map;

/**
 * Interface of the TLQJMXClusterFactory bean that TLQOptJndiClusterFactory calls. Its method names
 * are the operation strings that class passes to invoke. No broker name is taken, so cluster
 * factories are addressed by factory name alone.
 */
public interface TLQJMXClusterFactoryMBean {
	/**
	 * 获取所有工厂名称
	 * @param connector
	 * @return Map存放分布工厂名称
	 * @throws TLQRemoteException
	 * @throws TLQParameterException
	 */
	public Map getClusterFactoryList(TLQConnector connector) throws TLQRemoteException,TLQParameterException;
	/**
	 * 获取相应的工厂信息
	 * @param connector
	 * @param clusterFactoryName
	 * @return ClusterFactory 分布工厂信息
	 * @throws TLQParameterException
	 * @throws TLQRemoteException
	 */
	public ClusterFactory getClusterFactory(TLQConnector connector, String clusterFactoryName) throws TLQParameterException,TLQRemoteException;
	/**
	 * 设置分布工厂信息
	 * @param connector
	 * @param clusterFactory 分布工厂信息
	 * @throws TLQParameterException
	 * @throws TLQRemoteException
	 */
	public void setClusterFactory(TLQConnector connector, ClusterFactory clusterFactory) throws TLQParameterException,TLQRemoteException;
	/**
	 * 添加分布工厂信息
	 * @param connector
	 * @param clusterFactory 分布工厂信息
	 * @throws TLQParameterException
	 * @throws TLQRemoteException
	 */
	public void addClusterFactory(TLQConnector connector, ClusterFactory clusterFactory) throws TLQParameterException,TLQRemoteException;
	/**
	 * 根据工厂名称 删除相应工厂
	 * @param connector
	 * @param clusterFactoryName 工厂名称
	 * @throws TLQParameterException
	 * @throws TLQRemoteException
	 */
	public void deleteClusterFactory(TLQConnector connector, String clusterFactoryName) throws TLQParameterException,TLQRemoteException;
	/**
	 * 判断是否存在指定名称的工厂
	 * @param connector
	 * @param clusterFactoryName
	 * @return 工厂是否存在
	 * @throws TLQParameterException
	 * @throws TLQRemoteException
	 */
	public boolean isExistClusterFactory(TLQConnector connector, String clusterFactoryName) throws TLQParameterException,TLQRemoteException;
}
