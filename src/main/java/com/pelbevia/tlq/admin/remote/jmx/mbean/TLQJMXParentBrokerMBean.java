package com.pelbevia.tlq.admin.remote.jmx.mbean;

import com.pelbevia.tlq.admin.conf.ParentBroker;
import com.pelbevia.tlq.admin.remote.jmx.TLQConnector;
import com.pelbevia.tlq.admin.remote.jmx.TLQParameterException;
import com.pelbevia.tlq.admin.remote.jmx.TLQRemoteException;

/**
 *parentBroker操作接口
 * 	
 *
 */
public interface TLQJMXParentBrokerMBean {
	/**
	 * 获取parentBroker
	 * 
	 * @param connector 连接信息
	 * @param ip parentBroker放置的节点ip地址
	 * @return
	 * @throws TLQParameterException, TLQRemoteException
	 */
	public ParentBroker getParentBroker(TLQConnector connector,String ip)
			throws TLQParameterException, TLQRemoteException;
	/**
	 * 设置parentBroker
	 * 
	 * @param connector 连接信息
	 * @param ip parentBroker放置的节点ip地址
	 * @param parentBroker 
	 * @throws TLQParameterException, TLQRemoteException
	 * @see com.pelbevia.tlq.admin.remote.jmx.mbean.TLQJMXParentBrokerMBean.setParentBroker(TLQConnector conn, String ip, ParentBroker parentBroker)
	 * 注意:当前配置未开放autoEnterGroup和maxHander属性,程序采用清空原有表数据再添加新数据进行更新配置
	 */
	public void setParentBroker(TLQConnector connector,String ip,ParentBroker parentBroker)
			throws TLQParameterException, TLQRemoteException;
	
	/**
	 * 新增parentBroker
	 * 
	 * @param connector 连接信息
	 * @param ip parentBroker放置的节点ip地址
	 * @param parentBroker 
	 * @throws TLQParameterException, TLQRemoteException
	 */
	public void addParentBroker(TLQConnector connector,String ip,ParentBroker parentBroker)
			throws TLQParameterException, TLQRemoteException;
	
	/**
	 * 删除parentBroker
	 * 
	 * @param connector 连接信息
	 * @param ip parentBroker放置的节点ip地址
	 * @param name 名称
	 * @throws TLQParameterException, TLQRemoteException
	 */
	public void deleteParentBroker(TLQConnector connector,String ip,String name)
			throws TLQParameterException, TLQRemoteException;
	
	/**
	 * 加载ParentBroker
	 * 
	 * @param connector 连接信息
	 * @param ip IP
	 * @param name 名称
	 * @throws TLQParameterException, TLQRemoteException
	 */
	public void loadParentBroker(TLQConnector connector,String ip,String name)
			throws TLQParameterException, TLQRemoteException;
	
	/**
	 * 卸载ParentBroker
	 * 
	 * @param connector 连接信息
	 * @param ip IP
	 * @param name 名称
	 * @throws TLQParameterException, TLQRemoteException
	 */
	public void unLoadParentBroker(TLQConnector connector,String ip,String name)
			throws TLQParameterException, TLQRemoteException;
	
	/**
	 * 判断parentBroker是否存在
	 * 
	 * @param connector 连接信息
	 * @param ip parentBroker放置的节点ip地址
	 * @param name 名称
	 * @return
	 * @throws TLQParameterException, TLQRemoteException
	 */
	public boolean isExistBroker(TLQConnector connector,String ip,String name)
			throws TLQParameterException, TLQRemoteException;
}
