package com.pelbevia.tlq.admin.remote.jmx.mbean;

import com.pelbevia.tlq.admin.conf.QueModel;
import com.pelbevia.tlq.admin.remote.jmx.TLQConnector;
import com.pelbevia.tlq.admin.remote.jmx.TLQParameterException;
import com.pelbevia.tlq.admin.remote.jmx.TLQRemoteException;

import java.util.Map;

/**
 * Management interface for queue models on the host. Unlike the other interfaces here, no method
 * takes a qcuName: the connector alone selects the target. getQueModelList declares
 * TLQParameterException as well as TLQRemoteException. If this is registered as a standard MBean,
 * its name must stay the implementing class name followed by MBean, or the JMX agent will not
 * recognise it.
 */
public interface TLQJMXQueModelMBean
{
	
	/**
	 * 获得中间件当前主机的队列模板列表
	 * 
	 * @return Map<String,QueModel> 包括队列模板列表信息的Map<queModelName,QueModel>
	 */
	public Map getQueModelList(TLQConnector tlqConnector) throws TLQRemoteException, TLQParameterException;
	
	/**
	 * 获取指定名称的中间件当前主机的队列模板列表的详细信息
	 * 
	 * @param queModelName
	 * @return QueModel 一个包含指定名称的QueModel对象
	 */
	public QueModel getQueModel(TLQConnector tlqConnector, String queModelName) throws TLQParameterException,
		TLQRemoteException;
	
	/**
	 * 更新中间件当前主机的队列模板列表的配置信息
	 * 
	 * @param queModelInfo
	 *            将要更新的队列模板列表
	 * @throws TLQRemoteException
	 */
	public void setQueModel(TLQConnector tlqConnector, QueModel queModelInfo) throws TLQParameterException,
		TLQRemoteException;
	
	/**
	 * 增加中间件当前主机的队列模板列表的配置信息
	 * 
	 * @param queModelInfo
	 *            新增的队列模板的配置信息
	 * @throws TLQRemoteException
	 */
	public void addQueModel(TLQConnector tlqConnector, QueModel queModelInfo)
		throws TLQParameterException, TLQRemoteException;
	
	/**
	 * 删除中间件当前主机的队列模板列表的配置信息
	 * 
	 * @param queModelName
	 *            队列模板名称
	 * @throws TLQRemoteException
	 */
	public void deleteQueModel(TLQConnector tlqConnector, String queModelName) throws TLQParameterException,
		TLQRemoteException;
	
	/**
	 * 加载队列模板
	 * 
	 * @param queModelName
	 *            队列模板名称
	 * @throws TLQRemoteException
	 */
	public void loadQueModel(TLQConnector tlqConnector, String queModelName) throws TLQParameterException,
		TLQRemoteException;
	
	/**
	 * 卸载队列模板
	 * 
	 * @param queModelName
	 *            队列模板名称
	 * @throws TLQRemoteException
	 */
	public void unLoadQueModel(TLQConnector tlqConnector, String queModelName) throws TLQParameterException,
		TLQRemoteException;
	
	/**
	 * 判断指定中间件当前主机上是否存在该模板
	 * 
	 * @param queModelName
	 *            队列模板名称
	 * @throws TLQRemoteException
	 */
	public boolean isExistQueModel(TLQConnector tlqConnector, String queModelName) throws TLQParameterException,
		TLQRemoteException;
	
}
