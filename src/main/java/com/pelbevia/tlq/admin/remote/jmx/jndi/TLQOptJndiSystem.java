/*
 * Wraps remote reads and writes of the single JNDI system configuration: each method passes an
 * operation name and the connector from getTlqConnector() to the inherited invoke, and
 * getJndiSystem casts the result to JndiSystem.
 */
package com.pelbevia.tlq.admin.remote.jmx.jndi;

import com.pelbevia.tlq.admin.conf.jndi.JndiSystem;
import com.pelbevia.tlq.admin.remote.api.TLQRemoteException;
import com.pelbevia.tlq.admin.remote.jmx.TLQOptBaseObj;
import com.pelbevia.tlq.admin.remote.jmx.TLQOptObjFactory;
import com.pelbevia.tlq.admin.remote.jmx.TLQParameterException;

public class TLQOptJndiSystem extends TLQOptBaseObj {
	public TLQOptJndiSystem(TLQOptObjFactory fac)
			throws TLQParameterException {
		// The base object is bound to the name TLQJMXJndiSystem; the operation names below are
		// plain strings, so a mismatch shows up only when a method is called, not at compile time.
		super (fac, "TLQJMXJndiSystem");
	}
	
	/**
	 * 获取JNDI系统配置对象 。
	 * @return JNDI系统配置对象。
	 * @throws TLQRemoteException 
	 */	 
	public JndiSystem getJndiSystem() 
	throws TLQRemoteException {
		return (JndiSystem) invoke("getJndiSystem", getTlqConnector());
	}
	/**
	 * 设置JNDI系统配置对象 
	 * @param jndiSystem: JNDI系统配置对象 
	 * @throws TLQParameterException 
	 * @throws TLQRemoteException 
	 */	 
	public void setJndiSystem(JndiSystem jndiSystem) 
		throws TLQParameterException, TLQRemoteException{
		invoke("setJndiSystem", getTlqConnector(), jndiSystem);
	}
}
