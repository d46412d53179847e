/*
 * Wraps remote management of the connection IDs under one client ID in one QCU. Each method calls
 * the inherited invoke with an operation name, the connector from getTlqConnector, and the qcuName
 * and clientId set at construction, plus a ConnId object or name where needed. Unlike the sibling
 * wrappers, the import binds TLQRemoteException to the api package. The exception caught and the
 * one thrown are therefore the same class, and a remote failure reaches callers as a new
 * api-package exception wrapping the original.
 */
package com.pelbevia.tlq.admin.remote.jmx.qcu;

import com.pelbevia.tlq.admin.conf.ConnId;
import com.pelbevia.tlq.admin.remote.api.TLQRemoteException;
import com.pelbevia.tlq.admin.remote.jmx.TLQOptBaseObj;
import com.pelbevia.tlq.admin.remote.jmx.TLQOptObjFactory;
import com.pelbevia.tlq.admin.remote.jmx.TLQParameterException;

import java.util.Map;

public class TLQOptConnId extends TLQOptBaseObj {
	/**
	 * The fixed scope for every call: qcuName and then clientId always follow the connector in the
	 * remote argument list.
	 */
	private String qcuName = null;
	private String clientId = null;

	public TLQOptConnId(TLQOptObjFactory fac, String qcuName, String clientId)
			throws TLQParameterException {
		// Passes the factory and the target string to the base class, which may reject them with
		// TLQParameterException before the fields are set.
		super(fac, "TLQJMXConnId");
		this.qcuName = qcuName;
		this.clientId = clientId;
	}

	/**
	 * 获取客户端连接ID列表
	 * 
	 * @return Map 或者空
	 * @throws TLQRemoteException
	 */
	public Map getConnIdList() throws TLQRemoteException {
		Map reth = null;
		try {
			reth = (Map) invoke("getConnIdList", getTlqConnector(), qcuName,
					clientId);
		} catch (TLQRemoteException e) {
			// Because TLQRemoteException here is the api-package class, this wraps the caught
			// exception in another instance of the same class rather than converting it to a
			// different type.
			throw new TLQRemoteException(e);
		}
		return reth;
	}

	/**
	 * 获取指定名称ConnId对象
	 * 
	 * @param connId
	 * @return ConnId对象或者空
	 * @throws TLQParameterException
	 * @throws TLQRemoteException
	 */
	public ConnId getConnId(String connId) throws TLQParameterException,
			TLQRemoteException {
		ConnId reth = null;
		try {
			// The cast is inside the try, but ClassCastException is not caught, so a reply that is
			// not a ConnId escapes unwrapped; a null reply passes through as null.
			reth = (ConnId) invoke("getConnId", getTlqConnector(), qcuName,
					clientId, connId);
		} catch (TLQRemoteException e) {
			throw new TLQRemoteException(e);
		}
		return reth;
	}

	/**
	 * 设置ConnId属性
	 * 
	 * @param connId
	 * @throws TLQParameterException
	 * @throws TLQRemoteException
	 */
	public void setConnId(ConnId connId) throws TLQParameterException,
			TLQRemoteException {
		try {
			invoke("setConnId", getTlqConnector(), qcuName, clientId, connId);
		} catch (TLQRemoteException e) {
			throw new TLQRemoteException(e);
		}
	}

	/**
	 * 增加ConnId
	 * 
	 * @param connId
	 * @throws TLQParameterException
	 * @throws TLQRemoteException
	 */
	public void addConnId(ConnId connId) throws TLQParameterException,
			TLQRemoteException {
		try {
			invoke("addConnId", getTlqConnector(), qcuName, clientId, connId);
		} catch (TLQRemoteException e) {
			throw new TLQRemoteException(e);
		}
	}

	/**
	 * 删除ConnId
	 * 
	 * @param connId
	 * @throws TLQParameterException
	 * @throws TLQRemoteException
	 */
	public void deleteConnId(String connId) throws TLQParameterException,
			TLQRemoteException {
		try {
			invoke("deleteConnId", getTlqConnector(), qcuName, clientId, connId);
		} catch (TLQRemoteException e) {
			throw new TLQRemoteException(e);
		}
	}

	/**
	 * 加载ConnId
	 * 
	 * @param connId
	 * @throws TLQParameterException
	 * @throws TLQRemoteException
	 */
	public void loadConnId(String connId) throws TLQParameterException,
			TLQRemoteException {
		try {
			invoke("loadConnId", getTlqConnector(), qcuName, clientId, connId);
		} catch (TLQRemoteException e) {
			throw new TLQRemoteException(e);
		}
	}

	/**
	 * 卸载ConnId
	 * 
	 * @param connId
	 * @throws TLQParameterException
	 * @throws TLQRemoteException
	 */
	public void unLoadConnId(String connId) throws TLQParameterException,
			TLQRemoteException {
		try {
			invoke("unLoadConnId", getTlqConnector(), qcuName, clientId, connId);
		} catch (TLQRemoteException e) {
			throw new TLQRemoteException(e);
		}
	}

	/**
	 * 判断ConnId是否存在
	 * 
	 * @param connId
	 * @return true/false
	 * @throws TLQParameterException
	 * @throws TLQRemoteException
	 */
	public boolean isExistConnId(String connId) throws TLQParameterException,
			TLQRemoteException {
		boolean reth = false;
		try {
			// Casting to Boolean and assigning the result to a primitive unboxes the reply, so a
			// null reply throws NullPointerException, which the catch does not handle.
			reth = (Boolean) invoke("isExistConnId", getTlqConnector(),
					qcuName, clientId, connId);
		} catch (TLQRemoteException e) {
			throw new TLQRemoteException(e);
		}
		return reth;
	}
}
