/*
 * Exposes, as a JMX MBean, the handle access-control list of one queue control unit by forwarding
 * each request to a TLQOptClientBroker. Every method asks the inherited getTlqObj for a
 * TLQOptClientBroker bound to the given connector, passing the queue control unit name as its only
 * argument. It then calls the operation of the same name on that object and returns its result
 * unchanged, except the status query, which also goes through addPage. Failures come back as this
 * package's exceptions. A remote-API parameter error stays a parameter error wherever it is
 * caught, while remote-API remote errors and this package's own parameter errors become
 * TLQRemoteException.
 */
package com.pelbevia.tlq.admin.remote.jmx.mbean.impl;

import com.pelbevia.tlq.admin.common.TlqPage;
import com.pelbevia.tlq.admin.conf.ClientBroker;
import com.pelbevia.tlq.admin.remote.api.qcu.TLQOptClientBroker;
import com.pelbevia.tlq.admin.remote.jmx.TLQConnector;
import com.pelbevia.tlq.admin.remote.jmx.TLQParameterException;
import com.pelbevia.tlq.admin.remote.jmx.TLQRemoteException;
import com.pelbevia.tlq.admin.remote.jmx.mbean.TLQJMXClientBrokerMBean;

import java.util.Map;

/**
 * 管理handle访问控制列表
 *
 */
public class TLQJMXClientBroker extends TLQJMXBaseObj implements TLQJMXClientBrokerMBean {

	/**
	 * 获取某个queue control unit下handle访问控制列表中的所有的handle信息
	 */
	@Override
	public Map getClientBrokerList(TLQConnector serverConnect, String qcuName) throws TLQRemoteException {
		// This method declares only TLQRemoteException, and it has no catch for the remote-API
		// TLQParameterException, so every failure it reports is a TLQRemoteException.
		try {
			// The one-element array is the argument list getTlqObj uses for the operation object,
			// which ties every following call to the named queue control unit.
			return this.getTlqObj(serverConnect, TLQOptClientBroker.class, new Object[] { qcuName })
					.getClientBrokerList();
		} catch (TLQParameterException e) {
			// A parameter error from this package raised inside the try, for example while
			// getTlqObj obtains the operation object, reaches callers as a TLQRemoteException, not
			// as the TLQParameterException the method declares.
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		}

	}

	/**
	 * 获取某个queue control unit下handle访问控制列表中某个handle配置信息
	 */
	@Override
	public ClientBroker getClientBroker(TLQConnector serverConnect, String qcuName, String clientBrokerId)
			throws TLQParameterException, TLQRemoteException {
		try {
			// Returns the ClientBroker built by the remote API for clientBrokerId as it is, with
			// no check or copy here.
			return this.getTlqObj(serverConnect, TLQOptClientBroker.class, new Object[] { qcuName })
					.getClientBroker(clientBrokerId);
		} catch (TLQParameterException e) {
			// This catch order matters: the package's own TLQParameterException becomes a remote
			// error, and only the remote-API TLQParameterException below is kept as a parameter
			// error.
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			// Wrapping keeps the remote-API exception as the cause, so callers that catch
			// TLQParameterException can still reach the original error.
			throw new TLQParameterException(e);
		}

	}

	/**
	 * 设置某个queue control unit下handle访问控制列表中某个handle配置信息
	 */
	@Override
	public void setClientBroker(TLQConnector serverConnect, String qcuName, ClientBroker clientBroker)
			throws TLQParameterException, TLQRemoteException {
		try {
			// The whole ClientBroker object is handed to the remote API, which chooses the entry
			// to update; this method does not read its fields.
			this.getTlqObj(serverConnect, TLQOptClientBroker.class, new Object[] { qcuName })
					.setClientBroker(clientBroker);
		} catch (TLQParameterException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			throw new TLQParameterException(e);
		}
	}

	/**
	 * 向某个queue control unit下handle访问控制列表添加一个handle配置信息
	 */
	@Override
	public void addClientBroker(TLQConnector serverConnect, String qcuName, ClientBroker clientBroker)
			throws TLQParameterException, TLQRemoteException {
		try {
			// Like setClientBroker, this passes the object through unchanged; any rule about
			// duplicate ids is left to the remote API and reported through the exception mapping
			// below.
			this.getTlqObj(serverConnect, TLQOptClientBroker.class, new Object[] { qcuName })
					.addClientBroker(clientBroker);
		} catch (TLQParameterException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			throw new TLQParameterException(e);
		}
	}

	/**
	 * 正常删除某个queue control unit下handle访问控制列表中的某个handle信息
	 */
	@Override
	public void deleteClientBrokerByNormal(TLQConnector serverConnect, String qcuName, String clientBrokerId)
			throws TLQParameterException, TLQRemoteException {
		try {
			// The normal and abort forms of delete differ only in the remote operation they call;
			// the argument handling and the exception mapping are identical.
			this.getTlqObj(serverConnect, TLQOptClientBroker.class, new Object[] { qcuName })
					.deleteClientBrokerByNormal(clientBrokerId);
		} catch (TLQParameterException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			throw new TLQParameterException(e);
		}
	}

	/**
	 * 非正常删除某个queue control unit下handle访问控制列表中的某个handle信息
	 */
	@Override
	public void deleteClientBrokerByAbort(TLQConnector serverConnect, String qcuName, String clientBrokerId)
			throws TLQParameterException, TLQRemoteException {
		try {
			// This calls the abort variant of delete on the remote API, with the same
			// clientBrokerId-only argument as the normal form.
			this.getTlqObj(serverConnect, TLQOptClientBroker.class, new Object[] { qcuName })
					.deleteClientBrokerByAbort(clientBrokerId);
		} catch (TLQParameterException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			throw new TLQParameterException(e);
		}
	}

	/**
	 * 启动handle
	 */
	@Override
	public void startClientBroker(TLQConnector serverConnect, String qcuName, String clientBrokerId)
			throws TLQParameterException, TLQRemoteException {
		try {
			// The returned value is not checked; success is signalled only by the absence of an
			// exception.
			this.getTlqObj(serverConnect, TLQOptClientBroker.class, new Object[] { qcuName })
					.startClientBroker(clientBrokerId);
		} catch (TLQParameterException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			throw new TLQParameterException(e);
		}
	}

	/**
	 * 正常停止handle
	 */
	@Override
	public void stopClientBrokerByNormal(TLQConnector serverConnect, String qcuName, String clientBrokerId)
			throws TLQParameterException, TLQRemoteException {
		try {
			// This is the normal stop; the abort variant below follows the same pattern with a
			// different remote call.
			this.getTlqObj(serverConnect, TLQOptClientBroker.class, new Object[] { qcuName })
					.stopClientBrokerByNormal(clientBrokerId);
		} catch (TLQParameterException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			throw new TLQParameterException(e);
		}

	}

	/**
	 * 非正常停止handle
	 */
	@Override
	public void stopClientBrokerByAbort(TLQConnector serverConnect, String qcuName, String clientBrokerId)
			throws TLQParameterException, TLQRemoteException {
		try {
			// This calls the abort variant of stop on the remote API with the same clientBrokerId
			// argument.
			this.getTlqObj(serverConnect, TLQOptClientBroker.class, new Object[] { qcuName })
					.stopClientBrokerByAbort(clientBrokerId);
		} catch (TLQParameterException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			throw new TLQParameterException(e);
		}

	}

	/**
	 * 获取handle的状态信息
	 */
	@Override
	public Map getClientBrokerSpvInfo(TLQConnector serverConnect, String qcuName, String clientBrokerId, TlqPage page)
			throws TLQParameterException, TLQRemoteException {
		try {
			// The same page object goes both to the remote query and to the inherited addPage, so
			// the returned map is what addPage makes of the remote result with that page.
			return this.addPage(
					this.getTlqObj(serverConnect, TLQOptClientBroker.class, new Object[] { qcuName })
							.getClientBrokerSpvInfo(clientBrokerId, page),
					page);
		} catch (TLQParameterException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			throw new TLQParameterException(e);
		}

	}

	/**
	 * 查询handle的状态
	 */
	@Override
	public String queryClientBrokerState(TLQConnector serverConnect, String qcuName, String clientBrokerId)
			throws TLQParameterException, TLQRemoteException {
		try {
			// The state string comes straight from the remote API, and its values are not
			// interpreted here.
			return this.getTlqObj(serverConnect, TLQOptClientBroker.class, new Object[] { qcuName })
					.queryClientBrokerState(clientBrokerId);
		} catch (TLQParameterException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			throw new TLQParameterException(e);
		}

	}

	/**
	 * 加载handle信息
	 */
	@Override
	public void loadClientBroker(TLQConnector serverConnect, String qcuName, String clientBrokerId)
			throws TLQParameterException, TLQRemoteException {
		try {
			// The load and unload calls below share one pattern: only the remote operation
			// differs, and nothing is returned.
			this.getTlqObj(serverConnect, TLQOptClientBroker.class, new Object[] { qcuName })
					.loadClientBroker(clientBrokerId);
		} catch (TLQParameterException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			throw new TLQParameterException(e);
		}

	}

	/**
	 * 卸载handle信息
	 */
	@Override
	public void unLoadClientBroker(TLQConnector serverConnect, String qcuName, String clientBrokerId)
			throws TLQParameterException, TLQRemoteException {
		try {
			// Unloading goes through the same exception mapping as loading, so a remote-API
			// parameter error still surfaces as TLQParameterException.
			this.getTlqObj(serverConnect, TLQOptClientBroker.class, new Object[] { qcuName })
					.unLoadClientBroker(clientBrokerId);
		} catch (TLQParameterException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			throw new TLQParameterException(e);
		}
	}

	/**
	 * 查询handle是否存在
	 */
	@Override
	public boolean isExistClientBroker(TLQConnector serverConnect, String qcuName, String clientBrokerId)
			throws TLQParameterException, TLQRemoteException {
		try {
			// Returns the remote API's boolean; a lookup failure is reported by an exception,
			// never by a false result.
			return this.getTlqObj(serverConnect, TLQOptClientBroker.class, new Object[] { qcuName })
					.isExistClientBroker(clientBrokerId);
		} catch (TLQParameterException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			throw new TLQParameterException(e);
		}
	}

}
