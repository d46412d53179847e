package com.pelbevia.tlq.admin.remote.jmx.mbean;

import com.pelbevia.tlq.admin.conf.JmsBroker;
import com.pelbevia.tlq.admin.remote.api.TLQParameterException;
import com.pelbevia.tlq.admin.remote.api.TLQRemoteException;
import com.pelbevia.tlq.admin.remote.jmx.TLQConnector;

import java.util.Map;
import java.util.Properties;

/**
 * The exceptions here are the api-package classes. Most sibling interfaces declare the jmx-package
 * classes instead, so check which type a caller catches. A JMS broker is addressed by node IP plus
 * broker name. getJmsBrokerList declares only TLQRemoteException, so callers need no
 * parameter-exception handling for it. Stop and delete each come in a normal and an abort variant.
 * Per its own doc, deleteJmsBrokerByAbort also removes the supervision database, so use it with
 * care.
 */
public interface TLQJMXJmsBrokerMBean {
	/**
	 * 获得指定节点关联的JMS引擎列表
	 * 
	 * @param connector 连接信息
	 * @param ip TLQ部署节点的IP地址
	 * @return
	 * @throws TLQRemoteException
	 */
	public Map getJmsBrokerList(TLQConnector connector, String ip)
			throws TLQRemoteException;
	/**
	 * 查询节点某JMS引擎的配置参数
	 * 
	 * @param connector 连接信息
	 * @param ip TLQ部署节点的IP地址
	 * @param name 名称
	 * @return
	 * @throws TLQRemoteException
	 * @throws TLQParameterException
	 */
	public JmsBroker getJmsBroker(TLQConnector connector, String ip, String name)
			throws TLQParameterException, TLQRemoteException;
	/**
	 * 设置节点某JMS引擎的配置参数
	 * 
	 * @param connector 连接信息
	 * @param ip TLQ部署节点的IP地址
	 * @param jmsBroker jmsBroker信息
	 * @throws TLQParameterException, TLQRemoteException
	 */
	public void setJmsBroker(TLQConnector connector, String ip,
			JmsBroker jmsBroker) throws TLQParameterException, TLQRemoteException;
	/**
	 * 启动指定节点的某JMS引擎
	 * 
	 * @param connector 连接信息
	 * @param ip TLQ部署节点的IP地址
	 * @param name 名称
	 * @throws TLQParameterException, TLQRemoteException
	 */
	public void startJmsBroker(TLQConnector connector, String ip, String name)
			throws TLQParameterException, TLQRemoteException;
	
	/**
	 * 正常停止指定节点的某JMS引擎
	 * 
	 * @param connector 连接信息
	 * @param ip TLQ部署节点的IP地址
	 * @param name 名称
	 * @throws TLQParameterException, TLQRemoteException
	 */
	public void stopJmsBrokerByNormal(TLQConnector connector, String ip, String name)
			throws TLQParameterException, TLQRemoteException;
	/**
	 * 异常停止指定节点的某JMS引擎
	 * 
	 * @param connector 连接信息
	 * @param ip TLQ部署节点的IP地址
	 * @param name 名称
	 * @throws TLQParameterException, TLQRemoteException
	 */
	public void stopJmsBrokerByAbort(TLQConnector connector, String ip,
			String name) throws TLQParameterException, TLQRemoteException;
	/**
	 * 在指定节点新建一个JMS引擎
	 * 
	 * @param connector 连接信息
	 * @param ip TLQ部署节点的IP地址
	 * @param jmsBroker 
	 * @throws TLQParameterException, TLQRemoteException
	 */
	public void addJmsBroker(TLQConnector connector, String ip,
			JmsBroker jmsBroker) throws TLQParameterException, TLQRemoteException;
	/**
	 * 正常删除指定节点的一个JMS引擎
	 * 
	 * @param connector 连接信息
	 * @param ip TLQ部署节点的IP地址
	 * @param name 名称
	 * @throws TLQParameterException, TLQRemoteException
	 */
	public void deleteJmsBrokerByNormal(TLQConnector connector, String ip,
			String name) throws TLQParameterException, TLQRemoteException;
	/**
	 * 异常删除指定节点的一个JMS引擎，会删除监管数据库，慎用！
	 * 
	 * @param connector 连接信息
	 * @param ip TLQ部署节点的IP地址
	 * @param name 名称
	 * @throws TLQParameterException, TLQRemoteException
	 */
	public void deleteJmsBrokerByAbort(TLQConnector connector, String ip,
			String name) throws TLQParameterException, TLQRemoteException;
	/**
	 * 查询指定节点的一个JMS引擎的状态监控信息
	 * 
	 * @param connector 连接信息
	 * @param ip TLQ部署节点的IP地址
	 * @param name JMS引擎名称
	 * @return
	 * @throws TLQParameterException, TLQRemoteException
	 */
	public Properties getJmsBrokerSpvInfo(TLQConnector connector, String ip,
			String name) throws TLQParameterException, TLQRemoteException;
	/**
	 * 查询指定节点的一个JMS引擎的状态
	 * 
	 * @param connector 连接信息
	 * @param ip TLQ部署节点的IP地址
	 * @param name JMS引擎名称
	 * @return
	 * @throws TLQParameterException, TLQRemoteException
	 */
	public String queryJmsBrokerState(TLQConnector connector, String ip,
			String name) throws TLQParameterException, TLQRemoteException;
	/**
	 * 在指定节点上加载JMS引擎
	 * 
	 * @param connector 连接信息
	 * @param ip
	 * @param name
	 * @throws TLQParameterException, TLQRemoteException
	 */
	public void loadJms(TLQConnector connector, String ip, String name) throws TLQParameterException, TLQRemoteException;
	
	/**
	 * 在指定节点上卸载JMS引擎
	 * 
	 * @param connector 连接信息
	 * @param ip
	 * @param name
	 * @throws TLQParameterException, TLQRemoteException
	 */
	public void unLoadJms(TLQConnector connector, String ip, String name) throws TLQParameterException, TLQRemoteException;
}
