/*
 * Exposes remote-queue administration for one QCU by resolving a TLQOptRemoteQue helper through
 * the inherited getTlqObj, using the connector, helper class and QCU name, and making a single
 * call on it. Results come back unchanged. Api-package exceptions are translated into the
 * same-named jmx-package types. Methods that declare only TLQRemoteException map every caught
 * failure to that type. The class has no fields, so each call stands alone.
 */
package com.pelbevia.tlq.admin.remote.jmx.mbean.impl;

import com.pelbevia.tlq.admin.conf.RemoteQue;
import com.pelbevia.tlq.admin.remote.api.qcu.TLQOptRemoteQue;
import com.pelbevia.tlq.admin.remote.jmx.TLQConnector;
import com.pelbevia.tlq.admin.remote.jmx.TLQParameterException;
import com.pelbevia.tlq.admin.remote.jmx.TLQRemoteException;
import com.pelbevia.tlq.admin.remote.jmx.mbean.TLQJMXRemoteQueMBean;

import java.util.ArrayList;
import java.util.Map;

public class TLQJMXRemoteQue extends TLQJMXBaseObj implements TLQJMXRemoteQueMBean {

	/**
	 * Empty no-arg constructor; no state to set up.
	 */
	public TLQJMXRemoteQue() {

	}

	/**
	 * Adds the queue definition. The catch blocks follow the same mapping as the receive-process
	 * MBean: a jmx parameter error becomes remote, and api errors keep their kind.
	 */
	public void addRemoteQue(TLQConnector serverConnect, String qcuName,
			RemoteQue remoteQue) throws TLQParameterException, TLQRemoteException {
		try {
			// The result of getTlqObj must be cast to the helper interface; a failed cast is not
			// among the caught exceptions.
			TLQOptRemoteQue remoteQueImpl = (TLQOptRemoteQue)getTlqObj(serverConnect, TLQOptRemoteQue.class, qcuName);
			remoteQueImpl.addRemoteQue(remoteQue);
		} catch (com.pelbevia.tlq.admin.remote.jmx.TLQParameterException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			throw new TLQParameterException(e);
		}
	}

	/**
	 * Deletes the remote queue with the given name through the helper.
	 */
	public void deleteRemoteQue(TLQConnector serverConnect, String qcuName,
			String remoteQueName) throws TLQParameterException,
			TLQRemoteException {
		try {
			TLQOptRemoteQue remoteQueImpl = (TLQOptRemoteQue)getTlqObj(serverConnect, TLQOptRemoteQue.class, qcuName);
			remoteQueImpl.deleteRemoteQue(remoteQueName);
		} catch (com.pelbevia.tlq.admin.remote.jmx.TLQParameterException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			throw new TLQParameterException(e);
		}
	}

	/**
	 * Returns the helper's RemoteQue for the name as is.
	 */
	public RemoteQue getRemoteQue(TLQConnector serverConnect, String qcuName,
			String remoteQueName) throws TLQParameterException, TLQRemoteException {
		
		try {
			TLQOptRemoteQue remoteQueImpl = (TLQOptRemoteQue)getTlqObj(serverConnect, TLQOptRemoteQue.class, qcuName);
			return remoteQueImpl.getRemoteQue(remoteQueName);
		} catch (com.pelbevia.tlq.admin.remote.jmx.TLQParameterException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			throw new TLQParameterException(e);
		}
	}

	/**
	 * Declares only TLQRemoteException, so an api parameter error is also reported as remote.
	 */
	public Map getRemoteQueList(TLQConnector serverConnect, String qcuName)
			throws TLQRemoteException {
		try {
			TLQOptRemoteQue remoteQueImpl = (TLQOptRemoteQue)getTlqObj(serverConnect, TLQOptRemoteQue.class, qcuName);
			return remoteQueImpl.getRemoteQueList();
		} catch (com.pelbevia.tlq.admin.remote.jmx.TLQParameterException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			throw new TLQRemoteException(e);
		}
	}

	/**
	 * Passes through the helper's existence result for the queue name.
	 */
	public boolean isExistQue(TLQConnector serverConnect, String qcuName,
			String remoteQueName) throws TLQParameterException, TLQRemoteException {
		try {
			TLQOptRemoteQue remoteQueImpl = (TLQOptRemoteQue)getTlqObj(serverConnect, TLQOptRemoteQue.class, qcuName);
			return remoteQueImpl.isExistQue(remoteQueName);
		} catch (com.pelbevia.tlq.admin.remote.jmx.TLQParameterException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			throw new TLQParameterException(e);
		}
	}

	/**
	 * Loads the named remote queue through the helper.
	 */
	public void loadRemoteQue(TLQConnector serverConnect, String qcuName,
			String remoteQueName) throws TLQParameterException, TLQRemoteException {
		try {
			TLQOptRemoteQue remoteQueImpl = (TLQOptRemoteQue)getTlqObj(serverConnect, TLQOptRemoteQue.class, qcuName);
			remoteQueImpl.loadRemoteQue(remoteQueName);
		} catch (com.pelbevia.tlq.admin.remote.jmx.TLQParameterException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			throw new TLQParameterException(e);
		}
	}

	/**
	 * Hands the full RemoteQue to the helper's setRemoteQue to update it.
	 */
	public void setRemoteQue(TLQConnector serverConnect, String qcuName,
			RemoteQue remoteQue) throws TLQParameterException, TLQRemoteException {
		try {
			TLQOptRemoteQue remoteQueImpl = (TLQOptRemoteQue)getTlqObj(serverConnect, TLQOptRemoteQue.class, qcuName);
			remoteQueImpl.setRemoteQue(remoteQue);
		} catch (com.pelbevia.tlq.admin.remote.jmx.TLQParameterException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			throw new TLQParameterException(e);
		}
	}

	/**
	 * Counterpart of loadRemoteQue, calling the helper's unLoadRemoteQue.
	 */
	public void unLoadRemoteQue(TLQConnector serverConnect, String qcuName,
			String remoteQueName) throws TLQParameterException,
			TLQRemoteException {
		try {
			TLQOptRemoteQue remoteQueImpl = (TLQOptRemoteQue)getTlqObj(serverConnect, TLQOptRemoteQue.class, qcuName);
			remoteQueImpl.unLoadRemoteQue(remoteQueName);
		} catch (com.pelbevia.tlq.admin.remote.jmx.TLQParameterException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			throw new TLQParameterException(e);
		}
	}

	/**
	 * Only two exception kinds are caught here, so no api TLQParameterException mapping exists for
	 * this call.
	 */
	public Map getRemoteQueList2(TLQConnector serverConnect, String qcuName)
			throws TLQRemoteException {
		try {
			TLQOptRemoteQue remoteQueImpl = (TLQOptRemoteQue)getTlqObj(serverConnect, TLQOptRemoteQue.class, qcuName);
			return remoteQueImpl.getRemoteQueList2();
		} catch (com.pelbevia.tlq.admin.remote.jmx.TLQParameterException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		}
	}

	/**
	 * Returns the helper's ArrayList for queName unchanged; the same two-catch pattern as
	 * getRemoteQueList2 applies.
	 */
	public ArrayList getRemoteQueDetail(TLQConnector serverConnect, String qcuName,
			String queName) throws TLQRemoteException {
		try {
			TLQOptRemoteQue remoteQueImpl = (TLQOptRemoteQue)getTlqObj(serverConnect, TLQOptRemoteQue.class, qcuName);
			return remoteQueImpl.getRemoteQueDetail(queName);
		} catch (com.pelbevia.tlq.admin.remote.jmx.TLQParameterException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		}
	}

	/**
	 * Another list query with the two-catch pattern; the map comes straight from the helper.
	 */
	public Map getRemoteQueListOfOftenConn(TLQConnector serverConnect, String qcuName)
			throws TLQRemoteException {
		try {
			TLQOptRemoteQue remoteQueImpl = (TLQOptRemoteQue)getTlqObj(serverConnect, TLQOptRemoteQue.class, qcuName);
			return remoteQueImpl.getRemoteQueListOfOftenConn();
		} catch (com.pelbevia.tlq.admin.remote.jmx.TLQParameterException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		}
	}

}
