/*
 * Exposes receive-process administration for one QCU on a TLQ server by forwarding each call to a
 * TLQOptRcvProcess helper. Every method first looks the helper up through the inherited getTlqObj,
 * keyed by the connector, the helper class and the QCU name, then makes one call on it and returns
 * its result unchanged, except the supervision-info query, which also goes through addPage. The
 * class keeps no state, so every call must carry its own connector and QCU name. Exceptions from
 * the api package are translated into the same-named jmx-package types that the MBean interface
 * declares.
 */
package com.pelbevia.tlq.admin.remote.jmx.mbean.impl;

import com.pelbevia.tlq.admin.common.TlqPage;
import com.pelbevia.tlq.admin.conf.RcvProcess;
import com.pelbevia.tlq.admin.remote.api.qcu.TLQOptRcvProcess;
import com.pelbevia.tlq.admin.remote.jmx.TLQConnector;
import com.pelbevia.tlq.admin.remote.jmx.TLQParameterException;
import com.pelbevia.tlq.admin.remote.jmx.TLQRemoteException;
import com.pelbevia.tlq.admin.remote.jmx.mbean.TLQJMXRcvProcessMBean;

import java.util.Map;

public class TLQJMXRcvProcess extends TLQJMXBaseObj implements TLQJMXRcvProcessMBean {

	/**
	 * Empty no-arg constructor; there are no fields to set up.
	 */
	public TLQJMXRcvProcess() {

	}

	/**
	 * Adds the given receive-process configuration to the QCU; the catch blocks here set the
	 * exception mapping that every later method in this class repeats.
	 */
	public void addRcvProcess(TLQConnector serverConnect, String qcuName,
			RcvProcess rcvProcess) throws TLQParameterException,
			TLQRemoteException {
		
		// The try covers both the helper lookup and the delegate call, so a failure from either
		// one reaches the catch blocks below.
		try {
			// getTlqObj returns a general object, so it is cast to the helper type; a
			// ClassCastException from this cast is not caught here and would reach the caller
			// unchanged.
			TLQOptRcvProcess rcvProcessImpl = (TLQOptRcvProcess)getTlqObj(serverConnect, TLQOptRcvProcess.class, qcuName);
			rcvProcessImpl.addRcvProcess(rcvProcess);
		} catch (com.pelbevia.tlq.admin.remote.jmx.TLQParameterException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			throw new TLQParameterException(e);
		}
		
	}
	
	/**
	 * Deletes by abort. It differs from deleteRcvProcessByNormal only in which helper method it
	 * calls.
	 */
	public void deleteRcvProcessByAbort(TLQConnector serverConnect, String qcuName,
			String rcvProcessId) throws TLQParameterException,
			TLQRemoteException {
		try {
			TLQOptRcvProcess rcvProcessImpl = (TLQOptRcvProcess)getTlqObj(serverConnect, TLQOptRcvProcess.class, qcuName);
			rcvProcessImpl.deleteRcvProcessByAbort(rcvProcessId);
		} catch (com.pelbevia.tlq.admin.remote.jmx.TLQParameterException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			throw new TLQParameterException(e);
		}

	}

	/**
	 * Deletes the normal way; same lookup and exception mapping as the abort variant.
	 */
	public void deleteRcvProcessByNormal(TLQConnector serverConnect, String qcuName,
			String rcvProcessId) throws TLQParameterException,
			TLQRemoteException {
		try {
			TLQOptRcvProcess rcvProcessImpl = (TLQOptRcvProcess)getTlqObj(serverConnect, TLQOptRcvProcess.class, qcuName);
			rcvProcessImpl.deleteRcvProcessByNormal(rcvProcessId);
		} catch (com.pelbevia.tlq.admin.remote.jmx.TLQParameterException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			throw new TLQParameterException(e);
		}
	}

	/**
	 * Returns whatever RcvProcess the helper yields for the id, with no check or copy here.
	 */
	public RcvProcess getRcvProcess(TLQConnector serverConnect, String qcuName,
			String rcvProcessId) throws TLQParameterException,
			TLQRemoteException {
		try {
			TLQOptRcvProcess rcvProcessImpl = (TLQOptRcvProcess)getTlqObj(serverConnect, TLQOptRcvProcess.class, qcuName);
			return rcvProcessImpl.getRcvProcess(rcvProcessId);
		} catch (com.pelbevia.tlq.admin.remote.jmx.TLQParameterException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			throw new TLQParameterException(e);
		}
	}

	/**
	 * This method declares only TLQRemoteException, so all three catch blocks, including the api
	 * parameter case, map to TLQRemoteException.
	 */
	public Map getRcvProcessList(TLQConnector serverConnect, String qcuName)
			throws TLQRemoteException {
		try {
			TLQOptRcvProcess rcvProcessImpl = (TLQOptRcvProcess)getTlqObj(serverConnect, TLQOptRcvProcess.class, qcuName);
			
			return rcvProcessImpl.getRcvProcessList();
		} catch (com.pelbevia.tlq.admin.remote.jmx.TLQParameterException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			// Unlike the methods that declare TLQParameterException, an api parameter error here
			// is reported as a remote error.
			throw new TLQRemoteException(e);
		}
	}
	
	/**
	 * The page object is used twice: the helper gets it to choose the rows, and addPage gets it
	 * again along with the helper's map.
	 */
	public Map getRcvProcessSpvInfo(TLQConnector serverConnect, String qcuName, String rcvProcessid, TlqPage tlqPage)
			throws TLQParameterException, TLQRemoteException {
		try {
			TLQOptRcvProcess rcvProcessImpl = (TLQOptRcvProcess)getTlqObj(serverConnect, TLQOptRcvProcess.class, qcuName);
			// The raw map from the helper is not returned directly; addPage's return value is what
			// the caller sees.
			return addPage(rcvProcessImpl.getRcvProcessSpvInfo(rcvProcessid, tlqPage), tlqPage);
		} catch (com.pelbevia.tlq.admin.remote.jmx.TLQParameterException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			throw new TLQParameterException(e);
		}
	}

	/**
	 * The boolean from the helper is passed through; a lookup failure throws an exception rather
	 * than returning false.
	 */
	public boolean isExistRcvProcess(TLQConnector serverConnect, String qcuName,
			String rcvProcessId) throws TLQParameterException,
			TLQRemoteException {
		try {
			TLQOptRcvProcess rcvProcessImpl = (TLQOptRcvProcess)getTlqObj(serverConnect, TLQOptRcvProcess.class, qcuName);

			return rcvProcessImpl.isExistRcvProcess(rcvProcessId);
		} catch (com.pelbevia.tlq.admin.remote.jmx.TLQParameterException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			throw new TLQParameterException(e);
		}
	}

	/**
	 * Loads the receive process with the given id through the helper.
	 */
	public void loadRcvProcess(TLQConnector serverConnect, String qcuName,
			String rcvProcessId) throws TLQParameterException,
			TLQRemoteException {
		try {
			TLQOptRcvProcess rcvProcessImpl = (TLQOptRcvProcess)getTlqObj(serverConnect, TLQOptRcvProcess.class, qcuName);
			rcvProcessImpl.loadRcvProcess(rcvProcessId);
		} catch (com.pelbevia.tlq.admin.remote.jmx.TLQParameterException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			throw new TLQParameterException(e);
		}

	}

	/**
	 * Sends the whole RcvProcess object to the helper's setRcvProcess to update the configuration.
	 */
	public void setRcvProcess(TLQConnector serverConnect, String qcuName,
			RcvProcess rcvProcess) throws TLQParameterException,
			TLQRemoteException {
		try {
			TLQOptRcvProcess rcvProcessImpl = (TLQOptRcvProcess)getTlqObj(serverConnect, TLQOptRcvProcess.class, qcuName);
			
			rcvProcessImpl.setRcvProcess(rcvProcess);
		} catch (com.pelbevia.tlq.admin.remote.jmx.TLQParameterException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			throw new TLQParameterException(e);
		}
	}

	/**
	 * Starts the receive process; no state check is made here before the call.
	 */
	public void startRcvProcess(TLQConnector serverConnect, String qcuName,
			String rcvProcessId) throws TLQParameterException,
			TLQRemoteException {
		try {
			TLQOptRcvProcess rcvProcessImpl = (TLQOptRcvProcess)getTlqObj(serverConnect, TLQOptRcvProcess.class, qcuName);
			
			rcvProcessImpl.startRcvProcess(rcvProcessId);
		} catch (com.pelbevia.tlq.admin.remote.jmx.TLQParameterException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			throw new TLQParameterException(e);
		}
	}

	/**
	 * Stops by abort; differs from stopRcvProcessByNormal only in the helper method it calls.
	 */
	public void stopRcvProcessByAbort(TLQConnector serverConnect, String qcuName,
			String rcvProcessId) throws TLQParameterException,
			TLQRemoteException {
		try {
			TLQOptRcvProcess rcvProcessImpl = (TLQOptRcvProcess)getTlqObj(serverConnect, TLQOptRcvProcess.class, qcuName);
			rcvProcessImpl.stopRcvProcessByAbort(rcvProcessId);
		} catch (com.pelbevia.tlq.admin.remote.jmx.TLQParameterException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			throw new TLQParameterException(e);
		}

	}

	/**
	 * Stops the normal way; same lookup and exception mapping as the abort variant.
	 */
	public void stopRcvProcessByNormal(TLQConnector serverConnect, String qcuName,
			String rcvProcessId) throws TLQParameterException,
			TLQRemoteException {
		try {
			TLQOptRcvProcess rcvProcessImpl = (TLQOptRcvProcess)getTlqObj(serverConnect, TLQOptRcvProcess.class, qcuName);
			rcvProcessImpl.stopRcvProcessByNormal(rcvProcessId);
		} catch (com.pelbevia.tlq.admin.remote.jmx.TLQParameterException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			throw new TLQParameterException(e);
		}

	}

	/**
	 * Reverses loadRcvProcess through the helper's unLoadRcvProcess.
	 */
	public void unLoadRcvProcess(TLQConnector serverConnect, String qcuName,
			String rcvProcessId) throws TLQParameterException,
			TLQRemoteException {
		try {
			TLQOptRcvProcess rcvProcessImpl = (TLQOptRcvProcess)getTlqObj(serverConnect, TLQOptRcvProcess.class, qcuName);
			rcvProcessImpl.unLoadRcvProcess(rcvProcessId);
		} catch (com.pelbevia.tlq.admin.remote.jmx.TLQParameterException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			throw new TLQParameterException(e);
		}

	}

	/**
	 * Returns the state string from the helper without interpreting it.
	 */
	public String queryRcvProcessState(TLQConnector serverConnect, String qcuName,
			String rcvProcessId) throws TLQParameterException,
			TLQRemoteException {
		try {
			TLQOptRcvProcess rcvProcessImpl = (TLQOptRcvProcess)getTlqObj(serverConnect, TLQOptRcvProcess.class, qcuName);
			return rcvProcessImpl.queryRcvProcessState(rcvProcessId);
		} catch (com.pelbevia.tlq.admin.remote.jmx.TLQParameterException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			throw new TLQParameterException(e);
		}
	}
}
