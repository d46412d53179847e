/*
 * Adapts JNDI topic administration to the JMX layer. Each method takes a TLQConnector, gets a
 * TLQOptJndiTopic handle for it from the inherited getTlqObj, and forwards one add, delete, get,
 * list, exists or set call. Remote-API parameter and remote exceptions are printed to standard
 * error and rethrown as the jmx package's same-named types, with the original kept as the cause.
 * No state is held between calls, and each call fetches its own handle.
 */
package com.pelbevia.tlq.admin.remote.jmx.mbean.impl;

import com.pelbevia.tlq.admin.conf.jndi.JndiTopic;
import com.pelbevia.tlq.admin.remote.api.jndi.TLQOptJndiTopic;
import com.pelbevia.tlq.admin.remote.jmx.TLQConnector;
import com.pelbevia.tlq.admin.remote.jmx.TLQParameterException;
import com.pelbevia.tlq.admin.remote.jmx.TLQRemoteException;
import com.pelbevia.tlq.admin.remote.jmx.mbean.TLQJMXJndiTopicMBean;

import java.util.Map;

/**
 * @brief 实现jndi主题的opt接口
 */
public class TLQJMXJndiTopic extends TLQJMXBaseObj implements TLQJMXJndiTopicMBean {

	/**
	 * getTlqObj sits outside the try, so its own exceptions reach the caller directly, neither
	 * printed nor rewrapped.
	 */
	@Override
	public void addJndiTopic(TLQConnector conn, JndiTopic jndiTopic) throws TLQParameterException, TLQRemoteException {
		TLQOptJndiTopic tlqOptJndiTopic = getTlqObj(conn, TLQOptJndiTopic.class, null);
		try {
			tlqOptJndiTopic.addJndiTopic(jndiTopic);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			e.printStackTrace();
			throw new TLQParameterException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			e.printStackTrace();
			throw new TLQRemoteException(e);
		}
	}

	@Override
	public void deleteJndiTopic(TLQConnector conn, String jndiTopicName) throws TLQParameterException, TLQRemoteException {
		TLQOptJndiTopic tlqOptJndiTopic = getTlqObj(conn, TLQOptJndiTopic.class, null);
		try {
			tlqOptJndiTopic.deleteJndiTopic(jndiTopicName);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			e.printStackTrace();
			throw new TLQParameterException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			e.printStackTrace();
			throw new TLQRemoteException(e);
		}
	}

	@Override
	public JndiTopic getJndiTopic(TLQConnector conn, String jndiTopicName) throws TLQParameterException, TLQRemoteException {
		TLQOptJndiTopic tlqOptJndiTopic = getTlqObj(conn, TLQOptJndiTopic.class, null);
		// The topic from the remote API is returned unchanged, and no null check is made here.
		JndiTopic jndiTopic;
		try {
			jndiTopic = tlqOptJndiTopic.getJndiTopic(jndiTopicName);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			e.printStackTrace();
			throw new TLQParameterException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			e.printStackTrace();
			throw new TLQRemoteException(e);
		}
		return jndiTopic;
	}

	/**
	 * The Map is raw, so its contents are whatever TLQOptJndiTopic.getJndiTopicList returns. Only
	 * its remote exception is caught.
	 */
	@Override
	public Map getJndiTopicList(TLQConnector conn) throws TLQRemoteException, TLQParameterException {
		TLQOptJndiTopic tlqOptJndiTopic = getTlqObj(conn, TLQOptJndiTopic.class, null);
		Map map;
		try {
			map = tlqOptJndiTopic.getJndiTopicList();
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			e.printStackTrace();
			throw new TLQRemoteException(e);
		}
		return map;
	}

	/**
	 * Passes the topic name to TLQOptJndiTopic.isExistJndiQueue and returns that flag unchanged;
	 * the method name matches that remote-API call.
	 */
	@Override
	public boolean isExistJndiQueue(TLQConnector conn, String jndiTopicName) throws TLQParameterException, TLQRemoteException {
		TLQOptJndiTopic tlqOptJndiTopic = getTlqObj(conn, TLQOptJndiTopic.class, null);
		boolean flag;
		try {
			flag = tlqOptJndiTopic.isExistJndiQueue(jndiTopicName);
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
	 * Works like addJndiTopic but calls setJndiTopic, with the same exception translation.
	 */
	@Override
	public void setJndiTopic(TLQConnector conn, JndiTopic jndiTopic) throws TLQParameterException, TLQRemoteException {
		TLQOptJndiTopic tlqOptJndiTopic = getTlqObj(conn, TLQOptJndiTopic.class, null);
		try {
			tlqOptJndiTopic.setJndiTopic(jndiTopic);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			e.printStackTrace();
			throw new TLQParameterException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			e.printStackTrace();
			throw new TLQRemoteException(e);
		}
	}

}
