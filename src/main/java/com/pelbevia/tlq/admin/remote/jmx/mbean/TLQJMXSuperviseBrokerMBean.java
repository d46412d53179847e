package com.pelbevia.tlq.admin.remote.jmx.mbean;

import com.pelbevia.tlq.admin.conf.SuperviseBroker;
import com.pelbevia.tlq.admin.remote.jmx.TLQConnector;
import com.pelbevia.tlq.admin.remote.jmx.TLQParameterException;
import com.pelbevia.tlq.admin.remote.jmx.TLQRemoteException;

/**
 *此类为MBean接口,监管动态增减队列策略管理MBean,实现支持平台连接TLQ的动态管理功能接口的定义代码
 * 
 */
public interface TLQJMXSuperviseBrokerMBean
{
	
	/**
	 * 获取当前的监管动态增减队列策略的配置参数
	 * 
	 * @return monSuperviseBroker
	 */
	public SuperviseBroker getSuperviseBroker(TLQConnector tlqConnector) throws
		TLQRemoteException,
		TLQParameterException;
	
	/**
	 * 设置当前monSuperviseBroker的配置信息
	 * 
	 * @param monSuperviseBroker
	 *            配置信息的monSuperviseBroker
	 * @throws TLQRemoteException
	 */
	public void setSuperviseBroker(TLQConnector tlqConnector,SuperviseBroker monSuperviseBroker) throws
		TLQParameterException,
		TLQRemoteException;
}
