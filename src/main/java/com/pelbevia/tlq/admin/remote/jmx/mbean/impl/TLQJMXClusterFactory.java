/*
 * Exposes, as a JMX MBean, create, read, update, delete and existence operations for JNDI cluster
 * factories by forwarding them to a TLQOptJndiClusterFactory. Each method first gets that object
 * from the inherited getTlqObj with no extra arguments, outside any try block. Only the forwarded
 * call is wrapped. Its errors are printed to standard error and then re-thrown as this package's
 * exception of the matching kind.
 */
package com.pelbevia.tlq.admin.remote.jmx.mbean.impl;

import com.pelbevia.tlq.admin.conf.jndi.ClusterFactory;
import com.pelbevia.tlq.admin.remote.api.jndi.TLQOptJndiClusterFactory;
import com.pelbevia.tlq.admin.remote.jmx.TLQConnector;
import com.pelbevia.tlq.admin.remote.jmx.TLQParameterException;
import com.pelbevia.tlq.admin.remote.jmx.TLQRemoteException;
import com.pelbevia.tlq.admin.remote.jmx.mbean.TLQJMXClusterFactoryMBean;

import java.util.Map;

/**
 * 管理JNDI集群工厂
 *
 */
public class TLQJMXClusterFactory extends TLQJMXBaseObj implements TLQJMXClusterFactoryMBean {

	/**
	 * 增加一个集群工厂
	 */
	@Override
	public void addClusterFactory(TLQConnector conn, ClusterFactory connFactory)
			throws TLQParameterException, TLQRemoteException {
		// getTlqObj sits outside the try, so any exception it throws reaches the caller as it is,
		// without a stack trace being printed or any wrapping.
		TLQOptJndiClusterFactory tlqOptClusterFactory = this.getTlqObj(conn, TLQOptJndiClusterFactory.class, null);
		try {
			tlqOptClusterFactory.addClusterFactory(connFactory);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			// The stack trace is printed before wrapping, so every failure of the forwarded call
			// is logged once here, even if the caller also handles it.
			e.printStackTrace();
			// Remote-API parameter errors keep their kind here, unlike in the IP list MBean, so
			// callers can tell bad input from remote failures.
			throw new TLQParameterException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			e.printStackTrace();
			throw new TLQRemoteException(e);
		}
	}

	/**
	 * 删除一个集群工厂
	 */
	@Override
	public void deleteClusterFactory(TLQConnector conn, String clustetFactoryName)
			throws TLQParameterException, TLQRemoteException {
		TLQOptJndiClusterFactory tlqOptClusterFactory = this.getTlqObj(conn, TLQOptJndiClusterFactory.class, null);
		try {
			// The factory name is passed unchanged; whether an unknown name is an error is up to
			// the remote API.
			tlqOptClusterFactory.deleteClusterFactory(clustetFactoryName);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			e.printStackTrace();
			throw new TLQParameterException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			e.printStackTrace();
			throw new TLQRemoteException(e);
		}
	}

	/**
	 * 获取一个集群工厂
	 */
	@Override
	public ClusterFactory getClusterFactory(TLQConnector conn, String clustetFactoryName)
			throws TLQParameterException, TLQRemoteException {
		TLQOptJndiClusterFactory tlqOptClusterFactory = this.getTlqObj(conn, TLQOptJndiClusterFactory.class, null);
		try {
			// Returns the ClusterFactory from the remote API directly; this method does not check
			// it for null.
			return tlqOptClusterFactory.getClusterFactory(clustetFactoryName);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			e.printStackTrace();
			throw new TLQParameterException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			e.printStackTrace();
			throw new TLQRemoteException(e);
		}
	}

	/**
	 * 获取所有的集群工厂
	 */
	@Override
	public Map getClusterFactoryList(TLQConnector conn) throws TLQRemoteException, TLQParameterException {
		TLQOptJndiClusterFactory tlqOptClusterFactory = this.getTlqObj(conn, TLQOptJndiClusterFactory.class, null);
		try {
			// Only the remote-API TLQRemoteException is caught here, because listing takes no
			// argument to reject.
			return tlqOptClusterFactory.getClusterFactoryList();
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			e.printStackTrace();
			throw new TLQRemoteException(e);
		}
	}

	/**
	 * 判断一个集群工厂是否存在
	 */
	@Override
	public boolean isExistClusterFactory(TLQConnector conn, String clustetFactoryName)
			throws TLQParameterException, TLQRemoteException {
		TLQOptJndiClusterFactory tlqOptClusterFactory = this.getTlqObj(conn, TLQOptJndiClusterFactory.class, null);
		try {
			// A missing factory yields false from the remote API, while failures during the check
			// come back as exceptions.
			return tlqOptClusterFactory.isExistClusterFactory(clustetFactoryName);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			e.printStackTrace();
			throw new TLQParameterException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			e.printStackTrace();
			throw new TLQRemoteException(e);
		}
	}

	/**
	 * 更新一个集群工厂的配置
	 */
	@Override
	public void setClusterFactory(TLQConnector conn, ClusterFactory connFactory)
			throws TLQParameterException, TLQRemoteException {
		TLQOptJndiClusterFactory tlqOptClusterFactory = this.getTlqObj(conn, TLQOptJndiClusterFactory.class, null);
		try {
			// The whole ClusterFactory is passed on, and the remote API picks the factory to
			// update from it.
			tlqOptClusterFactory.setClusterFactory(connFactory);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			e.printStackTrace();
			throw new TLQParameterException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			e.printStackTrace();
			throw new TLQRemoteException(e);
		}
	}

}
