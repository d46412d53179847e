/*
 * Fetches license properties over JMX. getLicense gets a TLQOptLicense handle for the connector
 * through the inherited getTlqObj and returns its Properties directly.
 */
package com.pelbevia.tlq.admin.remote.jmx.mbean.impl;

import com.pelbevia.tlq.admin.remote.api.node.TLQOptLicense;
import com.pelbevia.tlq.admin.remote.jmx.TLQConnector;
import com.pelbevia.tlq.admin.remote.jmx.TLQParameterException;
import com.pelbevia.tlq.admin.remote.jmx.TLQRemoteException;
import com.pelbevia.tlq.admin.remote.jmx.mbean.TLQJMXLicenseMBean;

import java.util.Properties;

/**
 * @brief 获取授权信息的接口实现类
 */
public class TLQJMXLicense extends TLQJMXBaseObj implements TLQJMXLicenseMBean {

	@Override
	public Properties getLicense(TLQConnector serverConnect) throws TLQRemoteException, TLQParameterException {
		try {
			return getTlqObj(serverConnect, TLQOptLicense.class, null).getLicense();
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			// Unlike the JNDI adapters, this rewraps the remote exception without printing a stack
			// trace first.
			throw new TLQRemoteException(e);
		}
	}

}
