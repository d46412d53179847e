package com.pelbevia.tlq.admin.remote.jmx.mbean;

import com.pelbevia.tlq.admin.remote.jmx.TLQConnector;
import com.pelbevia.tlq.admin.remote.jmx.TLQParameterException;
import com.pelbevia.tlq.admin.remote.jmx.TLQRemoteException;

/**
 * 连接、注销管理
 * 
 *
 */
public interface TLQJMXConnectMBean {
	/**
	 * 连接
	 * 
	 * @param connector 连接地址
	 * @return
	 * @throws TLQRemoteException
	 * @throws TLQParameterException 
	 */
	public TLQConnector connect(TLQConnector connector) throws TLQRemoteException, TLQParameterException;
	/**
	 * 注销
	 * 
	 * @param connector 连接地址
	 * @throws TLQRemoteException, TLQParameterException 
	 */
	public void close(TLQConnector connector) throws TLQRemoteException, TLQParameterException;
}
