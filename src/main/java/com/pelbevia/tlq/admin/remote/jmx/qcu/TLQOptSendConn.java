/*
 * Wraps the send-connection operations of one send process within one queue control unit. Both
 * identifiers are fixed at construction and sent, in the order unit name then send-process id,
 * after the connector on every invoke call, ahead of any connection name or SendConn object. Each
 * method passes an operation name equal to its own name and casts the Object reply to its declared
 * type. The API-layer TLQRemoteException is rewrapped as this package's TLQRemoteException. Normal
 * and Abort variants of delete and stop differ only in the operation name they send.
 */
package com.pelbevia.tlq.admin.remote.jmx.qcu;

import com.pelbevia.tlq.admin.conf.SendConn;
import com.pelbevia.tlq.admin.remote.jmx.TLQOptBaseObj;
import com.pelbevia.tlq.admin.remote.jmx.TLQOptObjFactory;
import com.pelbevia.tlq.admin.remote.jmx.TLQParameterException;
import com.pelbevia.tlq.admin.remote.jmx.TLQRemoteException;

import java.util.Map;
import java.util.Properties;

public class TLQOptSendConn extends TLQOptBaseObj {

	/**
	 * First scoping argument on every call, assigned only in the constructor.
	 */
	private String qcuName = null;

	/**
	 * Second scoping argument, always sent after qcuName. A null here is forwarded as is, since
	 * nothing on this side checks it.
	 */
	private String sendProcessId = null;


	public TLQOptSendConn(TLQOptObjFactory fac, String qcuName,
			String sendProcessId) throws TLQParameterException {
		// Base class receives this object's target name. A TLQParameterException from it stops
		// construction before either field is set.
		super(fac, "TLQJMXSendConn");
		this.qcuName = qcuName;
		this.sendProcessId = sendProcessId;

	}

	public Map getSendConnList() throws TLQRemoteException {
		try {
			// Lists connections under the fixed unit and send process. The raw Map cast checks
			// only the outer type.
			return (Map) this.invoke("getSendConnList", this
					.getTlqConnector(), this.qcuName, this.sendProcessId);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		}
	}

	public SendConn getSendConn(String sendConnName)
			throws TLQParameterException, TLQRemoteException {
		try {
			// A null reply is returned as null. A reply of another type throws ClassCastException,
			// which is not wrapped.
			return (SendConn) this.invoke("getSendConn", this
					.getTlqConnector(), this.qcuName, this.sendProcessId,
					sendConnName);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		}
	}

	public void setSendConn(SendConn sendConn) throws TLQParameterException,
			TLQRemoteException {
		try {
			// The SendConn object travels whole as the last argument. Which connection it updates
			// is decided from its contents beyond invoke.
			this.invoke("setSendConn", this.getTlqConnector(), this.qcuName,
					this.sendProcessId, sendConn);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		}
	}

	public void addSendConn(SendConn sendConn) throws TLQParameterException,
			TLQRemoteException {
		try {
			this.invoke("addSendConn", this.getTlqConnector(), this.qcuName,
					this.sendProcessId, sendConn);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException	e) {
			throw new TLQRemoteException(e);
		}

	}

	public void deleteSendConnByNormal(String sendConnName)
			throws TLQParameterException, TLQRemoteException {
		try {
			// Shares its argument list with deleteSendConnByAbort; only the operation name string
			// chooses between the two.
			this.invoke("deleteSendConnByNormal", this
					.getTlqConnector(), this.qcuName, this.sendProcessId,
					sendConnName);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		}

	}

	public void deleteSendConnByAbort(String sendConnName)
			throws TLQParameterException, TLQRemoteException {
		try {
			this.invoke("deleteSendConnByAbort", this.getTlqConnector(),
					this.qcuName, this.sendProcessId, sendConnName);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		}
	}

	public void startSendConn(String sendConnName)
			throws TLQParameterException, TLQRemoteException {
		try {
			// No state is kept locally, so calling start twice sends two requests; what a repeated
			// start does is decided beyond invoke.
			this.invoke("startSendConn", this.getTlqConnector(), this.qcuName,
					this.sendProcessId, sendConnName);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		}

	}

	public int testLine(String sendConnName, int maxWaitResponseTime)
			throws TLQParameterException, TLQRemoteException {
		try {
			// The int timeout is boxed with Integer.valueOf so it travels with the object
			// arguments. A null reply makes intValue throw NullPointerException instead of
			// yielding a default.
			return ((Integer) this.invoke("testLine", this.getTlqConnector(),
					this.qcuName, this.sendProcessId, sendConnName,
					Integer.valueOf(maxWaitResponseTime))).intValue();
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		}

	}

	public void stopSendConnByNormal(String sendConnName)
			throws TLQParameterException, TLQRemoteException {
		try {
			// Paired with stopSendConnByAbort; the two send identical arguments and differ only in
			// the operation name.
			this.invoke("stopSendConnByNormal", this.getTlqConnector(),
					this.qcuName, this.sendProcessId, sendConnName);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		}
	}

	public void stopSendConnByAbort(String sendConnName)
			throws TLQParameterException, TLQRemoteException {
		try {
			this.invoke("stopSendConnByAbort", this.getTlqConnector(),
					this.qcuName, this.sendProcessId,
					sendConnName);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		}

	}

	public Properties getSendConnSpvInfo(String sendConnName)
			throws TLQRemoteException {
		try {
			// Returns Properties rather than Map. The cast fails with ClassCastException if the
			// reply is any other type.
			return (Properties) this.invoke("getSendConnSpvInfo", this
					.getTlqConnector(), this.qcuName, this.sendProcessId,
					sendConnName);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		}
	}

	public void loadSendConn(String sendConnName) throws TLQParameterException,
			TLQRemoteException {
		try {
			// Load and unload take just the connection name, scoped by both fixed identifiers like
			// every other call here.
			this.invoke("loadSendConn", this.getTlqConnector(), this.qcuName,
					this.sendProcessId, sendConnName);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		}
	}

	public void unLoadSendConn(String sendConnName)
			throws TLQParameterException, TLQRemoteException {
		try {
			this.invoke("unLoadSendConn", this.getTlqConnector(), this.qcuName,
					this.sendProcessId, sendConnName);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		}
	}

	public boolean isExistSendConn(String sendConnName)
			throws TLQParameterException, TLQRemoteException {
		try {
			// Unboxing a null reply throws NullPointerException, so absence is reported only by an
			// explicit false.
			return ((Boolean) this.invoke("isExistSendConn", this
					.getTlqConnector(), this.qcuName, this.sendProcessId,
					sendConnName)).booleanValue();
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		}
	}

	public String querySendConnState(String sendConnName)
			throws TLQParameterException, TLQRemoteException {
		try {
			// The state is returned as the raw String from the reply, with no parsing or
			// validation here.
			return (String) this.invoke("querySendConnState", this
					.getTlqConnector(), this.qcuName, this.sendProcessId,
					sendConnName);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		}
	}
}
