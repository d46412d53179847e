/*
 * Adapts JNDI queue administration to the JMX layer. Each method takes a TLQConnector, gets a
 * TLQOptJndiQueue handle for it from the inherited getTlqObj, and forwards exactly one add,
 * delete, get, list, exists or set call. Checked exceptions from the remote-API package are
 * printed to standard error and rethrown as the same-named exceptions of the jmx package, with the
 * original kept as the cause. No state is kept between calls, and every method fetches its handle
 * anew.
 */
package com.pelbevia.tlq.admin.remote.jmx.mbean.impl;

import com.pelbevia.tlq.admin.conf.jndi.JndiQueue;
import com.pelbevia.tlq.admin.remote.api.jndi.TLQOptJndiQueue;
import com.pelbevia.tlq.admin.remote.jmx.TLQConnector;
import com.pelbevia.tlq.admin.remote.jmx.TLQParameterException;
import com.pelbevia.tlq.admin.remote.jmx.TLQRemoteException;
import com.pelbevia.tlq.admin.remote.jmx.mbean.TLQJMXJndiQueueMBean;

import java.util.Map;

/**
 * @brief 实现jndi队列的opt接口
 */
public class TLQJMXJndiQueue extends TLQJMXBaseObj implements TLQJMXJndiQueueMBean {

	/**
	 * The handle is fetched outside the try, so any exception thrown by getTlqObj itself reaches
	 * the caller as is, without the stack trace print or rewrapping.
	 */
	@Override
	public void addJndiQueue(TLQConnector conn, JndiQueue jndiQueue) throws TLQParameterException, TLQRemoteException {
		TLQOptJndiQueue tlqOptJndiQueue = getTlqObj(conn, TLQOptJndiQueue.class, null);
		try {
			tlqOptJndiQueue.addJndiQueue(jndiQueue);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			// The stack trace is printed before wrapping, so the failure shows on standard error
			// even when the caller catches and handles the rethrown jmx exception.
			e.printStackTrace();
			throw new TLQParameterException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			e.printStackTrace();
			throw new TLQRemoteException(e);
		}
	}

	@Override
	public void deleteJndiQueue(TLQConnector conn, String jndiQueueName) throws TLQParameterException, TLQRemoteException {
		TLQOptJndiQueue tlqOptJndiQueue = getTlqObj(conn, TLQOptJndiQueue.class, null);
		try {
			tlqOptJndiQueue.deleteJndiQueue(jndiQueueName);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			e.printStackTrace();
			throw new TLQParameterException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			e.printStackTrace();
			throw new TLQRemoteException(e);
		}
	}

	@Override
	public JndiQueue getJndiQueue(TLQConnector conn, String jndiQueueName) throws TLQParameterException, TLQRemoteException {
		TLQOptJndiQueue tlqOptJndiQueue = getTlqObj(conn, TLQOptJndiQueue.class, null);
		// The queue returned by the remote API is passed back unchanged, and no null check is made
		// on it here.
		JndiQueue jndiQueue;
		try {
			jndiQueue = tlqOptJndiQueue.getJndiQueue(jndiQueueName);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			e.printStackTrace();
			throw new TLQParameterException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			e.printStackTrace();
			throw new TLQRemoteException(e);
		}
		return jndiQueue;
	}

	/**
	 * The Map is raw, so its key and value types come from whatever
	 * TLQOptJndiQueue.getJndiQueueList returns, not from this signature.
	 */
	@Override
	public Map getJndiQueueList(TLQConnector conn) throws TLQRemoteException, TLQParameterException {
		TLQOptJndiQueue tlqOptJndiQueue = getTlqObj(conn, TLQOptJndiQueue.class, null);
		Map map;
		// The list call takes no name argument, and only the remote-API remote exception is caught
		// and translated around it.
		try {
			map = tlqOptJndiQueue.getJndiQueueList();
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			e.printStackTrace();
			throw new TLQRemoteException(e);
		}
		return map;
	}

	@Override
	public boolean isExistJndiQueue(TLQConnector conn, String jndiQueueName) throws TLQParameterException, TLQRemoteException {
		TLQOptJndiQueue tlqOptJndiQueue = getTlqObj(conn, TLQOptJndiQueue.class, null);
		boolean flag;
		try {
			flag = tlqOptJndiQueue.isExistJndiQueue(jndiQueueName);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			e.printStackTrace();
			throw new TLQParameterException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			e.printStackTrace();
			throw new TLQRemoteException(e);
		}
		return flag;
	}

	/**
	 * Works like addJndiQueue but calls setJndiQueue, with the same exception translation.
	 */
	@Override
	public void setJndiQueue(TLQConnector conn, JndiQueue jndiQueue) throws TLQParameterException, TLQRemoteException {
		TLQOptJndiQueue tlqOptJndiQueue = getTlqObj(conn, TLQOptJndiQueue.class, null);
		try {
			tlqOptJndiQueue.setJndiQueue(jndiQueue);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			e.printStackTrace();
			throw new TLQParameterException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			e.printStackTrace();
			throw new TLQRemoteException(e);
		}
	}

}
