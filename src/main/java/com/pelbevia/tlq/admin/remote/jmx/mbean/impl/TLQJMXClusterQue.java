/*
 * Exposes cluster-queue administration as MBean operations, one per management action. Each method
 * asks the inherited getTlqObj for a TLQOptClusterQue, passing the connector and a one-element
 * argument array holding qcuName, then forwards a single call to that object. Exceptions are
 * translated from the api package into the jmx package's exception types so that callers only
 * handle the jmx types. The class keeps no fields of its own, and each call builds a fresh
 * argument array, so the methods can be called in any order.
 */
package com.pelbevia.tlq.admin.remote.jmx.mbean.impl;

import com.pelbevia.tlq.admin.conf.ClusterQue;
import com.pelbevia.tlq.admin.remote.api.qcu.TLQOptClusterQue;
import com.pelbevia.tlq.admin.remote.jmx.TLQConnector;
import com.pelbevia.tlq.admin.remote.jmx.TLQParameterException;
import com.pelbevia.tlq.admin.remote.jmx.TLQRemoteException;
import com.pelbevia.tlq.admin.remote.jmx.mbean.TLQJMXClusterQueMBean;

import java.util.Map;

public class TLQJMXClusterQue extends TLQJMXBaseObj implements TLQJMXClusterQueMBean{
	/**
	 * Adds the given ClusterQue through the operation object for qcuName. The ClusterQue reference
	 * is handed on unchanged, so its contents decide what is created, and nothing is returned:
	 * success shows only as the absence of an exception.
	 */
	public void addClusterQue(TLQConnector serverConnect, String qcuName,
			ClusterQue clusterQue) throws TLQParameterException,
			TLQRemoteException {
		try {
			TLQOptClusterQue tlqOpt=this.getTlqObj(serverConnect, TLQOptClusterQue.class, new Object[]{qcuName});
			tlqOpt.addClusterQue(clusterQue);
		} catch (TLQParameterException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			throw new TLQParameterException(e);
		}
	}

	/**
	 * Removes the cluster queue named clusterQueName under qcuName, following the same
	 * lookup-then-forward pattern and exception mapping as addClusterQue.
	 */
	public void deleteClusterQue(TLQConnector serverConnect, String qcuName,
			String clusterQueName) throws TLQParameterException,
			TLQRemoteException {
		try {
			TLQOptClusterQue tlqOpt=this.getTlqObj(serverConnect, TLQOptClusterQue.class, new Object[]{qcuName});
			tlqOpt.deleteClusterQue(clusterQueName);
		} catch (TLQParameterException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			throw new TLQParameterException(e);
		}
	}

	/**
	 * Returns whatever ClusterQue the operation object yields for clusterQueName, without copying
	 * or checking it.
	 */
	public ClusterQue getClusterQue(TLQConnector serverConnect, String qcuName,
			String clusterQueName) throws TLQParameterException,
			TLQRemoteException {
		try {
			TLQOptClusterQue tlqOpt=this.getTlqObj(serverConnect, TLQOptClusterQue.class, new Object[]{qcuName});
			return tlqOpt.getClusterQue(clusterQueName);
		} catch (TLQParameterException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			throw new TLQParameterException(e);
		}
	}

	/**
	 * The signature declares only TLQRemoteException, so all three caught types, including the api
	 * parameter exception, are rethrown as TLQRemoteException. The raw Map comes straight from the
	 * operation object.
	 */
	public Map getClusterQueList(TLQConnector serverConnect, String qcuName)
			throws TLQRemoteException {
		try {
			TLQOptClusterQue tlqOpt=this.getTlqObj(serverConnect, TLQOptClusterQue.class, new Object[]{qcuName});
			return tlqOpt.getClusterQueList();
		} catch (TLQParameterException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			throw new TLQRemoteException(e);
		}
	}

	/**
	 * Returns the existence flag computed by the operation object. A lookup or remote failure
	 * surfaces as an exception rather than as false.
	 */
	public boolean isExistQue(TLQConnector serverConnect, String qcuName,
			String clusterQueName) throws TLQParameterException,
			TLQRemoteException {
		try {
			TLQOptClusterQue tlqOpt=this.getTlqObj(serverConnect, TLQOptClusterQue.class, new Object[]{qcuName});
			return tlqOpt.isExistQue(clusterQueName);
		} catch (TLQParameterException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			throw new TLQParameterException(e);
		}
	}

	/**
	 * Forwards a load request for one named cluster queue. It is paired with unLoadClusterQue
	 * below, and both use identical lookup and mapping.
	 */
	public void loadClusterQue(TLQConnector serverConnect, String qcuName,
			String clusterQueName) throws TLQParameterException,
			TLQRemoteException {
		try {
			TLQOptClusterQue tlqOpt=this.getTlqObj(serverConnect, TLQOptClusterQue.class, new Object[]{qcuName});
			tlqOpt.loadClusterQue(clusterQueName);
		} catch (TLQParameterException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			throw new TLQParameterException(e);
		}
	}

	/**
	 * The state is returned as the operation object's String, with no parsing at this layer.
	 */
	public String queryClusterQueState(TLQConnector serverConnect,
			String qcuName, String clusterQueName)
			throws TLQParameterException, TLQRemoteException {
		try {
			TLQOptClusterQue tlqOpt=this.getTlqObj(serverConnect, TLQOptClusterQue.class, new Object[]{qcuName});
			return tlqOpt.queryClusterQueState(clusterQueName);
		} catch (TLQParameterException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			throw new TLQParameterException(e);
		}
	}

	/**
	 * Updates a cluster queue from the supplied ClusterQue. As with add, the target is identified
	 * by the object's contents, not by a separate name argument.
	 */
	public void setClusterQue(TLQConnector serverConnect, String qcuName,
			ClusterQue clusterQue) throws TLQParameterException,
			TLQRemoteException {
		try {
			TLQOptClusterQue tlqOpt=this.getTlqObj(serverConnect, TLQOptClusterQue.class, new Object[]{qcuName});
			tlqOpt.setClusterQue(clusterQue);
		} catch (TLQParameterException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			throw new TLQParameterException(e);
		}
	}

	/**
	 * Counterpart to loadClusterQue, and just as thin.
	 */
	public void unLoadClusterQue(TLQConnector serverConnect, String qcuName,
			String clusterQueName) throws TLQParameterException,
			TLQRemoteException {
		try {
			TLQOptClusterQue tlqOpt=this.getTlqObj(serverConnect, TLQOptClusterQue.class, new Object[]{qcuName});
			tlqOpt.unLoadClusterQue(clusterQueName);
		} catch (TLQParameterException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			throw new TLQParameterException(e);
		}
	}

	/**
	 * Only two exception types are caught here, and both are rethrown as TLQRemoteException to
	 * match the signature.
	 */
	public Map getClusterQueList2(TLQConnector serverConnect, String qcuName)
			throws TLQRemoteException {
		try {
			TLQOptClusterQue tlqOpt=this.getTlqObj(serverConnect, TLQOptClusterQue.class, new Object[]{qcuName});
			return tlqOpt.getClusterQueList2();
		} catch (TLQParameterException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		}
	

	}

}
