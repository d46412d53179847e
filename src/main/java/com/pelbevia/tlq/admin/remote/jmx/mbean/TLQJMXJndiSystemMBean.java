package com.pelbevia.tlq.admin.remote.jmx.mbean;

import com.pelbevia.tlq.admin.conf.jndi.JndiSystem;
import com.pelbevia.tlq.admin.remote.jmx.TLQConnector;
import com.pelbevia.tlq.admin.remote.jmx.TLQParameterException;
import com.pelbevia.tlq.admin.remote.jmx.TLQRemoteException;

/**
 * JndiSystem相关管理
 *
 */
public interface TLQJMXJndiSystemMBean {
	/**
	 * 获取TLQ部署的JndiSystem对象
	 * 
	 * @param connector 连接信息
	 * @return
	 * @throws TLQParameterException, TLQRemoteException
	 */
	public JndiSystem getJndiSystem(TLQConnector connector) throws TLQRemoteException, TLQParameterException;
	
	/**
	 * 配置TLQ部署的JndiSystem对象
	 * 
	 * @param connector 连接信息
	 * @param jndiSystem
	 * @throws TLQParameterException, TLQRemoteException
	 */
	public void setJndiSystem(TLQConnector connector, JndiSystem jndiSystem) throws TLQParameterException,
			TLQRemoteException ;
	
	
}
