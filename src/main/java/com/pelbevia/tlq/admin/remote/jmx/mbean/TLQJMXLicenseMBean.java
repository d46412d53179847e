package com.pelbevia.tlq.admin.remote.jmx.mbean;

import com.pelbevia.tlq.admin.remote.jmx.TLQConnector;
import com.pelbevia.tlq.admin.remote.jmx.TLQParameterException;
import com.pelbevia.tlq.admin.remote.jmx.TLQRemoteException;

import java.util.Properties;

/**
 * 授权信息
 *
 */
public interface TLQJMXLicenseMBean {
	/**
	 * 获取授权信息
	 * 
	 * @param connector 连接信息
	 * @return
	 * @throws TLQRemoteException, TLQParameterException
	 */
	public Properties getLicense(TLQConnector connector)
			throws TLQRemoteException, TLQParameterException;
}
