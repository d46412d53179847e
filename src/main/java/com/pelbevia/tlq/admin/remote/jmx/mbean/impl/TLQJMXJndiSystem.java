/*
 * Reads and writes the JNDI system settings over JMX. Each method gets a TLQOptJndiSystem handle
 * for the given connector through the inherited getTlqObj and forwards one call. Remote-API
 * exceptions are printed to standard error and rethrown as the jmx package's same-named
 * exceptions, with the original as the cause.
 */
package com.pelbevia.tlq.admin.remote.jmx.mbean.impl;

import com.pelbevia.tlq.admin.conf.jndi.JndiSystem;
import com.pelbevia.tlq.admin.remote.api.jndi.TLQOptJndiSystem;
import com.pelbevia.tlq.admin.remote.jmx.TLQConnector;
import com.pelbevia.tlq.admin.remote.jmx.TLQParameterException;
import com.pelbevia.tlq.admin.remote.jmx.TLQRemoteException;
import com.pelbevia.tlq.admin.remote.jmx.mbean.TLQJMXJndiSystemMBean;

/**
 * @brief 实现jndi系统设置项的opt接口
 */
public class TLQJMXJndiSystem extends TLQJMXBaseObj implements TLQJMXJndiSystemMBean {

	@Override
	public JndiSystem getJndiSystem(TLQConnector conn) throws TLQRemoteException, TLQParameterException {
		TLQOptJndiSystem tlqOptJndiSystem = getTlqObj(conn, TLQOptJndiSystem.class, null);
		JndiSystem jndiSystem;
		try {
			// Only the remote-API remote exception is caught around the read, and the settings
			// object it returns goes straight to the caller.
			jndiSystem = tlqOptJndiSystem.getJndiSystem();
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			e.printStackTrace();
			throw new TLQRemoteException(e);
		}
		return jndiSystem;
	}

	@Override
	public void setJndiSystem(TLQConnector conn, JndiSystem jndiSystem) throws TLQParameterException, TLQRemoteException {
		TLQOptJndiSystem tlqOptJndiSystem = getTlqObj(conn, TLQOptJndiSystem.class, null);
		try {
			tlqOptJndiSystem.setJndiSystem(jndiSystem);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			e.printStackTrace();
			throw new TLQParameterException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			e.printStackTrace();
			throw new TLQRemoteException(e);
		}
	}
}
