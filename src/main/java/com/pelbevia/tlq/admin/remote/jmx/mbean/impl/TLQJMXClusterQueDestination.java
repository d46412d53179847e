/*
 * Exposes MBean operations on the destinations of one cluster queue. Every method obtains a
 * TLQOptClusterQueDestination from the inherited getTlqObj, always passing a two-element array in
 * the order qcuName, clusterQueueName. It then forwards one call to that object and rethrows
 * failures as jmx-package exceptions. The class keeps no fields, and each call rebuilds its
 * argument array. The methods differ in how they map an api parameter exception: add, delete and
 * get keep it as a parameter exception, while all the others turn it into a remote exception.
 */
package com.pelbevia.tlq.admin.remote.jmx.mbean.impl;

import com.pelbevia.tlq.admin.conf.ClusterQueDestination;
import com.pelbevia.tlq.admin.remote.api.qcu.TLQOptClusterQueDestination;
import com.pelbevia.tlq.admin.remote.jmx.TLQConnector;
import com.pelbevia.tlq.admin.remote.jmx.TLQParameterException;
import com.pelbevia.tlq.admin.remote.jmx.TLQRemoteException;
import com.pelbevia.tlq.admin.remote.jmx.mbean.TLQJMXClusterQueDestinationMBean;

import java.util.Map;

public class TLQJMXClusterQueDestination extends TLQJMXBaseObj implements TLQJMXClusterQueDestinationMBean {

	/**
	 * Adds the supplied ClusterQueDestination under the cluster queue identified by the two names.
	 * The destination object is passed on as given.
	 */
	public void addClusterQueDestination(TLQConnector serverConnect,
			String qcuName, String clusterQueueName,
			ClusterQueDestination custerQueDestination)
			throws TLQParameterException, TLQRemoteException {
		try {
			TLQOptClusterQueDestination des=this.getTlqObj(serverConnect, TLQOptClusterQueDestination.class, new Object[]{qcuName,clusterQueueName});
			des.addClusterQueDestination(custerQueDestination);
		} catch (TLQParameterException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			throw new TLQParameterException(e);
		}
	}

	/**
	 * Deletes one destination by name, using the same lookup and exception mapping as the add
	 * method.
	 */
	public void deleteClusterQueDestination(TLQConnector serverConnect,
			String qcuName, String clusterQueueName,
			String custerQueDestinationName) throws TLQParameterException,
			TLQRemoteException {
		try {
			TLQOptClusterQueDestination des=this.getTlqObj(serverConnect, TLQOptClusterQueDestination.class, new Object[]{qcuName,clusterQueueName});
			des.deleteClusterQueDestination(custerQueDestinationName);
		} catch (TLQParameterException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			throw new TLQParameterException(e);
		}
	}

	/**
	 * Returns the ClusterQueDestination the operation object gives for the name, unchanged.
	 */
	public ClusterQueDestination getClusterQueDestination(
			TLQConnector serverConnect, String qcuName,
			String clusterQueueName, String custerQueDestinationName)
			throws TLQParameterException, TLQRemoteException {
		try {
			TLQOptClusterQueDestination des=this.getTlqObj(serverConnect, TLQOptClusterQueDestination.class, new Object[]{qcuName,clusterQueueName});
			return des.getClusterQueDestination(custerQueDestinationName);
		} catch (TLQParameterException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			throw new TLQParameterException(e);
		}
	}

	/**
	 * Only TLQRemoteException is declared here, so every caught type, the api parameter exception
	 * included, is rethrown as TLQRemoteException.
	 */
	public Map getClusterQueDestinationList(TLQConnector serverConnect,
			String qcuName, String clusterQueueName) throws TLQRemoteException {
		try {
			TLQOptClusterQueDestination des=this.getTlqObj(serverConnect, TLQOptClusterQueDestination.class, new Object[]{qcuName,clusterQueueName});
			return des.getClusterQueDestinationList();
		} catch (TLQParameterException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			throw new TLQRemoteException(e);
		}
	}

	/**
	 * Although TLQParameterException is declared, each of the three caught exceptions surfaces as
	 * TLQRemoteException, api parameter failures included. Callers that want to tell the two cases
	 * apart need to inspect the cause.
	 */
	public void loadClusterQueDestination(TLQConnector serverConnect,
			String qcuName, String clusterQueueName,
			String custerQueDestinationName) throws TLQParameterException,
			TLQRemoteException {
		try {
			TLQOptClusterQueDestination des=this.getTlqObj(serverConnect, TLQOptClusterQueDestination.class, new Object[]{qcuName,clusterQueueName});
			des.loadClusterQueDestination(custerQueDestinationName);
		} catch (TLQParameterException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			throw new TLQRemoteException(e);
		}
	}

	/**
	 * Uses the same all-remote mapping as the load method, so an api parameter exception raised
	 * while updating the destination reaches the caller as TLQRemoteException.
	 */
	public void setClusterQueDestination(TLQConnector serverConnect,
			String qcuName, String clusterQueueName,
			ClusterQueDestination custerQueDestination)
			throws TLQParameterException, TLQRemoteException {
		try {
			TLQOptClusterQueDestination des=this.getTlqObj(serverConnect, TLQOptClusterQueDestination.class, new Object[]{qcuName,clusterQueueName});
			des.setClusterQueDestination(custerQueDestination);
		} catch (TLQParameterException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			throw new TLQRemoteException(e);
		}
	}

	/**
	 * Reverses loadClusterQueDestination, with the same all-remote exception mapping.
	 */
	public void unLoadClusterQueDestination(TLQConnector serverConnect,
			String qcuName, String clusterQueueName,
			String custerQueDestinationName) throws TLQParameterException,
			TLQRemoteException {
		try {
			TLQOptClusterQueDestination des=this.getTlqObj(serverConnect, TLQOptClusterQueDestination.class, new Object[]{qcuName,clusterQueueName});
			des.unLoadClusterQueDestination(custerQueDestinationName);
		} catch (TLQParameterException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			throw new TLQRemoteException(e);
		}
	}

	/**
	 * A second list variant, forwarded as is. Every caught failure becomes TLQRemoteException.
	 */
	public Map getClusterQueDestinationList2(TLQConnector serverConnect,
			String qcuName, String clusterQueueName) throws TLQRemoteException {
		try {
			TLQOptClusterQueDestination des=this.getTlqObj(serverConnect, TLQOptClusterQueDestination.class, new Object[]{qcuName,clusterQueueName});
			return des.getClusterQueDestinationList2();
		} catch (TLQParameterException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			throw new TLQRemoteException(e);
		}
	}

	/**
	 * Forwards to getAllConfigClusterQueDestinationList for the same two-name scope. It returns
	 * the raw Map, and every caught failure is rethrown as TLQRemoteException.
	 */
	public Map getAllConfigClusterQueDestinationList(TLQConnector serverConnect,
			String qcuName, String clusterQueueName) throws TLQRemoteException {
		try {
			TLQOptClusterQueDestination des=this.getTlqObj(serverConnect, TLQOptClusterQueDestination.class, new Object[]{qcuName,clusterQueueName});
			return des.getAllConfigClusterQueDestinationList();
		} catch (TLQParameterException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			throw new TLQRemoteException(e);
		}
	}
}
