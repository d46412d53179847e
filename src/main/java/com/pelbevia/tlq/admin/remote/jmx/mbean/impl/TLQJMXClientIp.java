/*
 * Exposes, as a JMX MBean, the IP access-control list of one queue control unit by forwarding each
 * call to a TLQOptClientIp. Every method gets that object from the inherited getTlqObj with the
 * connector and the queue control unit name, then calls the operation of the same name on it.
 * Unlike the handle list, every failure here is re-thrown as TLQRemoteException, including
 * remote-API parameter errors. As a result, callers never receive the TLQParameterException these
 * methods declare.
 */
package com.pelbevia.tlq.admin.remote.jmx.mbean.impl;

import com.pelbevia.tlq.admin.common.TlqPage;
import com.pelbevia.tlq.admin.conf.ClientIp;
import com.pelbevia.tlq.admin.remote.api.qcu.TLQOptClientIp;
import com.pelbevia.tlq.admin.remote.jmx.TLQConnector;
import com.pelbevia.tlq.admin.remote.jmx.TLQParameterException;
import com.pelbevia.tlq.admin.remote.jmx.TLQRemoteException;
import com.pelbevia.tlq.admin.remote.jmx.mbean.TLQJMXClientIpMBean;

import java.util.Map;

/**
 * 管理IP访问控制列表
 *
 */
public class TLQJMXClientIp extends TLQJMXBaseObj implements TLQJMXClientIpMBean {

	/**
	 * 获取某个queue control unit下IP访问控制列表
	 */
	@Override
	public Map getClientIpList(TLQConnector serverConnect, String qcuName) throws TLQRemoteException {
		try {
			// The list is returned as the raw Map from the remote API; its keys and values are not
			// inspected here.
			return this.getTlqObj(serverConnect, TLQOptClientIp.class, new Object[] { qcuName }).getClientIpList();
		} catch (TLQParameterException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			// Parameter errors from the remote API are turned into TLQRemoteException, so a caller
			// cannot tell a bad argument from a remote failure by exception type.
			throw new TLQRemoteException(e);
		}
	}

	/**
	 * 获取某个queue control unit下IP访问控制列表中的某个IP配置信息
	 */
	@Override
	public ClientIp getClientIp(TLQConnector serverConnect, String qcuName, String clientIP)
			throws TLQParameterException, TLQRemoteException {
		try {
			// clientIP is passed on as given, with no format or null check before the remote call.
			return this.getTlqObj(serverConnect, TLQOptClientIp.class, new Object[] { qcuName })
					.getClientIp(clientIP);
		} catch (TLQParameterException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			throw new TLQRemoteException(e);
		}

	}

	/**
	 * 设置某个queue control unit下IP访问控制列表中的某个IP配置信息
	 */
	@Override
	public void setClientIp(TLQConnector serverConnect, String qcuName, ClientIp clientIp)
			throws TLQParameterException, TLQRemoteException {
		try {
			// The ClientIp object is passed whole to the remote API, which decides which entry it
			// replaces.
			this.getTlqObj(serverConnect, TLQOptClientIp.class, new Object[] { qcuName }).setClientIp(clientIp);
		} catch (TLQParameterException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			throw new TLQRemoteException(e);
		}

	}

	/**
	 * 向某个queue control unit下IP访问控制列表添加一个IP配置
	 */
	@Override
	public void addClientIp(TLQConnector serverConnect, String qcuName, ClientIp clientIp)
			throws TLQParameterException, TLQRemoteException {
		try {
			// Adding forwards the object unchanged; if the remote API rejects a duplicate or bad
			// entry, the caller sees a TLQRemoteException.
			this.getTlqObj(serverConnect, TLQOptClientIp.class, new Object[] { qcuName }).addClientIp(clientIp);
		} catch (TLQParameterException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			throw new TLQRemoteException(e);
		}

	}

	/**
	 * 删除某个queue control unit下IP访问控制列表中的某个IP信息
	 */
	@Override
	public void deleteClientIp(TLQConnector serverConnect, String qcuName, String clientIP)
			throws TLQParameterException, TLQRemoteException {
		try {
			// Delete, load and unload below take the same clientIP string and share one exception
			// mapping; only the remote operation differs.
			this.getTlqObj(serverConnect, TLQOptClientIp.class, new Object[] { qcuName }).deleteClientIp(clientIP);
		} catch (TLQParameterException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			throw new TLQRemoteException(e);
		}

	}

	/**
	 * 加载某个queue control unit下IP访问控制列表中的某个IP信息
	 */
	@Override
	public void loadClientIp(TLQConnector serverConnect, String qcuName, String clientIP)
			throws TLQParameterException, TLQRemoteException {
		try {
			// Completion is signalled only by the absence of an exception, since nothing is
			// returned.
			this.getTlqObj(serverConnect, TLQOptClientIp.class, new Object[] { qcuName }).loadClientIp(clientIP);
		} catch (TLQParameterException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			throw new TLQRemoteException(e);
		}

	}

	/**
	 * 卸载某个queue control unit下IP访问控制列表中的某个IP信息
	 */
	@Override
	public void unLoadClientIp(TLQConnector serverConnect, String qcuName, String clientIP)
			throws TLQParameterException, TLQRemoteException {

		try {
			// Unloading uses the same three catches as loading, each producing a
			// TLQRemoteException.
			this.getTlqObj(serverConnect, TLQOptClientIp.class, new Object[] { qcuName }).unLoadClientIp(clientIP);
		} catch (TLQParameterException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			throw new TLQRemoteException(e);
		}
	}

	/**
	 * 查询IP访问控制列表中某个IP的状态
	 */
	@Override
	public String queryClientIpState(TLQConnector serverConnect, String qcuName, String clientIP)
			throws TLQParameterException, TLQRemoteException {
		try {
			// The state string from the remote API is returned unchanged.
			return this.getTlqObj(serverConnect, TLQOptClientIp.class, new Object[] { qcuName })
					.queryClientIpState(clientIP);
		} catch (TLQParameterException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			throw new TLQRemoteException(e);
		}
	}

	/**
	 * 获取某个queue control unit下IP访问控制列表下所有IP的状态信息
	 */
	@Override
	public Map getAllClientIpSpvInfo(TLQConnector serverConnect, String qcuName, TlqPage page)
			throws TLQParameterException, TLQRemoteException {
		try {
			// The page object is used twice: once to limit the remote query, then again with the
			// result in the inherited addPage, whose output is returned.
			return this.addPage(
					this.getTlqObj(serverConnect, TLQOptClientIp.class, new Object[] { qcuName })
							.getAllClientIpSpvInfo(page),
					page);
		} catch (TLQParameterException e) {
			throw new TLQRemoteException(e);

		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			throw new TLQRemoteException(e);
		}
	}

	/**
	 * 查询ip是否存在
	 */
	@Override
	public boolean isExistClientIp(TLQConnector serverConnect, String qcuName, String clientIP)
			throws TLQParameterException, TLQRemoteException {
		try {
			// Returns the remote API's boolean directly; errors during the check come back as
			// TLQRemoteException, not as false.
			return this.getTlqObj(serverConnect, TLQOptClientIp.class, new Object[] { qcuName })
					.isExistClientIp(clientIP);
		} catch (TLQParameterException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			throw new TLQRemoteException(e);
		}
	}

}
