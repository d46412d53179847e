/*
 * Wraps the remote-queue operations of one queue control unit. Each public method calls the
 * inherited invoke with three things: an operation name equal to its own method name, the
 * connector from getTlqConnector(), and the unit name fixed at construction, followed by any
 * per-queue argument. The Object result is cast to the declared return type. The API-layer
 * TLQRemoteException is rewrapped as this package's TLQRemoteException, so callers handle a single
 * exception type. The class holds no state beyond the unit name and enforces no call order.
 */
package com.pelbevia.tlq.admin.remote.jmx.qcu;

import com.pelbevia.tlq.admin.conf.RemoteQue;
import com.pelbevia.tlq.admin.remote.jmx.TLQOptBaseObj;
import com.pelbevia.tlq.admin.remote.jmx.TLQOptObjFactory;
import com.pelbevia.tlq.admin.remote.jmx.TLQParameterException;
import com.pelbevia.tlq.admin.remote.jmx.TLQRemoteException;

import java.util.ArrayList;
import java.util.Map;

public class TLQOptRemoteQue extends TLQOptBaseObj {

	/**
	 * Unit name sent right after the connector in every call. It is set only in the constructor,
	 * so one instance always addresses the same unit.
	 */
	private String qcuName = null;

	public TLQOptRemoteQue(TLQOptObjFactory fac, String qcuName)
			throws TLQParameterException {
		// Hands the factory and this object's target name to the base class. If that throws
		// TLQParameterException, no instance is built and qcuName is never assigned.
		super(fac, "TLQJMXRemoteQue");
		this.qcuName = qcuName;

	}

	public Map getRemoteQueList() throws TLQRemoteException {
		try {
			// The raw Map cast checks only the outer type. A result of another type fails here
			// with ClassCastException, which is not caught or wrapped.
			return (Map) this.invoke("getRemoteQueList", this.getTlqConnector(), this.qcuName);
		} catch(com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			// Wrapping keeps the caught API exception as the cause while the signature names only
			// the jmx-layer type.
			throw new TLQRemoteException(e);
		}
	}

	public RemoteQue getRemoteQue(String remoteQueName)
			throws TLQParameterException, TLQRemoteException {
		try {
			// A null reply passes the cast and is returned as null. A reply of another type throws
			// ClassCastException.
			return (RemoteQue) this.invoke("getRemoteQue", this
					.getTlqConnector(), this.qcuName, remoteQueName);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		}
	}

	public void setRemoteQue(RemoteQue remoteQue) throws TLQParameterException,
			TLQRemoteException {
		try {
			// The whole RemoteQue object is passed as one argument after the unit name. No field
			// of it is checked on this side.
			this.invoke("setRemoteQue", this.getTlqConnector(), this.qcuName,
					remoteQue);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		}
	}

	public void addRemoteQue(RemoteQue remoteQue) throws TLQParameterException,
			TLQRemoteException {
		try {
			this.invoke("addRemoteQue", this.getTlqConnector(), this.qcuName,
					remoteQue);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		}
	}

	public void deleteRemoteQue(String remoteQueName)
			throws TLQParameterException, TLQRemoteException {
		try {
			this.invoke("deleteRemoteQue", this.getTlqConnector(),
					this.qcuName, remoteQueName);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		}
	}

	public void loadRemoteQue(String remoteQueName)
			throws TLQParameterException, TLQRemoteException {
		try {
			this.invoke("loadRemoteQue", this.getTlqConnector(), this.qcuName, remoteQueName);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		}
	}

	public void unLoadRemoteQue(String remoteQueName)
			throws TLQParameterException, TLQRemoteException {
		try {
			this.invoke("unLoadRemoteQue", this.getTlqConnector(),
					this.qcuName, remoteQueName);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		}
	}

	public boolean isExistQue(String remoteQueName)
			throws TLQParameterException, TLQRemoteException {
		try {
			// A null reply makes booleanValue throw NullPointerException, so a missing answer
			// never turns into false. A non-Boolean reply throws ClassCastException.
			return ((Boolean) this.invoke("isExistQue",
					this.getTlqConnector(), this.qcuName, remoteQueName))
					.booleanValue();
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		}
	}

	public Map getRemoteQueList2() throws TLQRemoteException {
		try {
			// Same arguments as getRemoteQueList. Only the operation name differs, so any
			// difference in the returned map is decided on the far side of invoke.
			return (Map) this.invoke("getRemoteQueList2", this.getTlqConnector(), this.qcuName);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		}


	}

	public ArrayList getRemoteQueDetail(String remoteQueName)
			throws TLQRemoteException {
		try {
			// Returned as a raw ArrayList, so element types are unchecked until the caller reads
			// them.
			return (ArrayList) this.invoke("getRemoteQueDetail",
					this.getTlqConnector(), this.qcuName, remoteQueName);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		}

	}

	public Map getRemoteQueListOfOftenConn() throws TLQRemoteException {
		try {
			// Takes no queue name: the request is scoped by the unit name alone, like the other
			// list calls.
			return (Map) this.invoke(
					"getRemoteQueListOfOftenConn",
					this.getTlqConnector(), this.qcuName);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		}

	}
}
