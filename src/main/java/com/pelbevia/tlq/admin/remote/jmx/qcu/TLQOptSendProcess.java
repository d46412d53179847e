/*
 * Wraps the send-process operations of one queue control unit. Each method calls the inherited
 * invoke with an operation name equal to its own name, the connector, the unit name fixed at
 * construction, and usually a send-process id given per call. The reply is cast to the declared
 * type, and the API-layer TLQRemoteException is rewrapped as this package's type. The class keeps
 * only the unit name, so one instance can address any send process of that unit in any order.
 * Connections under a process are handled separately by TLQOptSendConn, which fixes the process id
 * at construction.
 */
package com.pelbevia.tlq.admin.remote.jmx.qcu;

import com.pelbevia.tlq.admin.common.TlqPage;
import com.pelbevia.tlq.admin.conf.SendProcess;
import com.pelbevia.tlq.admin.remote.jmx.TLQOptBaseObj;
import com.pelbevia.tlq.admin.remote.jmx.TLQOptObjFactory;
import com.pelbevia.tlq.admin.remote.jmx.TLQParameterException;
import com.pelbevia.tlq.admin.remote.jmx.TLQRemoteException;

import java.util.Map;
import java.util.Properties;

public class TLQOptSendProcess extends TLQOptBaseObj {

	/**
	 * Unit name sent after the connector on every call and assigned only in the constructor.
	 */
	private String qcuName = null;

	public TLQOptSendProcess(TLQOptObjFactory fac, String qcuName) throws TLQParameterException {
		// Base class gets this object's target name. A TLQParameterException there prevents
		// construction.
		super(fac, "TLQJMXSendProcess");
		this.qcuName = qcuName;

	}

	public Map getSendProcessList() throws TLQRemoteException {
		try {
			// Needs no process id because the listing is scoped by the unit name alone.
			return (Map) this.invoke("getSendProcessList", this
					.getTlqConnector(), this.qcuName);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		}
	}

	public SendProcess getSendProcess(String sendProcessId)
			throws TLQParameterException, TLQRemoteException {
		try {
			// Unlike the per-connection wrapper, the send-process id arrives as a method argument,
			// so the same instance serves different processes.
			return (SendProcess) this.invoke("getSendProcess", this
					.getTlqConnector(), this.qcuName, sendProcessId);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);

		}
	}

	public void setSendProcess(SendProcess sendProcess)
			throws TLQParameterException, TLQRemoteException {
		try {
			// The whole SendProcess object is the last argument; which process it updates is not
			// decided on this side.
			this.invoke("setSendProcess", this.getTlqConnector(), this.qcuName,
					sendProcess);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);

		}
	}

	public void addSendProcess(SendProcess sendProcess)
			throws TLQParameterException, TLQRemoteException {
		try {
			this.invoke("addSendProcess", this.getTlqConnector(), this.qcuName,
					sendProcess);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		}
	}

	public void deleteSendProcessByNormal(String sendProcessId)
			throws TLQParameterException, TLQRemoteException {
		try {
			// Same arguments as deleteSendProcessByAbort; the operation name string alone chooses
			// between them.
			this.invoke("deleteSendProcessByNormal", this
					.getTlqConnector(), this.qcuName, sendProcessId);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		}
	}

	public void deleteSendProcessByAbort(String sendProcessId)
			throws TLQParameterException, TLQRemoteException {
		try {
			this.invoke("deleteSendProcessByAbort", this
					.getTlqConnector(), this.qcuName, sendProcessId);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		}
	}

	public void startSendProcess(String sendProcessId)
			throws TLQParameterException, TLQRemoteException {
		try {
			this.invoke("startSendProcess", this.getTlqConnector(),
					this.qcuName, sendProcessId);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		}
	}

	public void stopSendProcessByNormal(String sendProcessId)
			throws TLQParameterException, TLQRemoteException {
		try {
			// Paired with stopSendProcessByAbort; both send the unit name and process id
			// unchanged.
			this.invoke("stopSendProcessByNormal", this
					.getTlqConnector(), this.qcuName, sendProcessId);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		}
	}

	public void stopSendProcessByAbort(String sendProcessId)
			throws TLQParameterException, TLQRemoteException {
		try {
			this.invoke("stopSendProcessByAbort", this
					.getTlqConnector(), this.qcuName, sendProcessId);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		}
	}

	public Properties getSendProcessSpvInfo(String sendProcessId)
			throws TLQRemoteException {
		try {
			// Shares its operation name with the two-argument overload below. Here the reply is
			// cast to Properties, and any other type throws ClassCastException.
			return (Properties) this.invoke("getSendProcessSpvInfo", this
					.getTlqConnector(), this.qcuName, sendProcessId);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		}
	}

	public String querySendProcessState(String sendProcessId)
			throws TLQParameterException, TLQRemoteException {
		try {
			// The state is the raw String reply, returned without interpretation.
			return (String) this.invoke("querySendProcessState", this
					.getTlqConnector(), this.qcuName,
					sendProcessId);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		}

	}

	public void loadSendProcess(String sendProcessId)
			throws TLQParameterException, TLQRemoteException {
		try {
			this.invoke("loadSendProcess", this.getTlqConnector(),
					this.qcuName, sendProcessId);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		}

	}

	public void unLoadSendProcess(String sendProcessId)
			throws TLQParameterException, TLQRemoteException {
		try {
			this.invoke("unLoadSendProcess", this.getTlqConnector(),
					this.qcuName, sendProcessId);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		}

	}

	public boolean isExistSendProcess(String sendProcessId)
			throws TLQParameterException, TLQRemoteException {
		try {
			// A null reply makes booleanValue throw NullPointerException, and a non-Boolean reply
			// throws ClassCastException.
			return ((Boolean) this.invoke("isExistSendProcess", this
					.getTlqConnector(), this.qcuName, sendProcessId))
					.booleanValue();
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		}
	}

	public Map getSendProcessSpvInfo(
			String sendProcessId, TlqPage tlqPage)
			throws TLQParameterException, TLQRemoteException {
		try {
			// Sends the same operation name as the one-argument getSendProcessSpvInfo, plus a
			// TlqPage as the last argument, and casts the reply to a raw Map rather than
			// Properties. On this side, only the extra argument and the cast separate the two
			// calls.
			return (Map) this.invoke("getSendProcessSpvInfo",
					this.getTlqConnector(), this.qcuName,
					sendProcessId, tlqPage);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		}
	}

}
