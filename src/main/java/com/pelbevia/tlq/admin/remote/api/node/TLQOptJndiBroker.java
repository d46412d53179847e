/*
 * Remote control of a node's JNDI broker configuration: read, add, modify, load or unload, start,
 * stop and delete it, and query its running state. Each method builds a TlqObjDesc, passes it
 * through the inherited setTlqObjDesc, writes an operation code into objOpt where needed, and then
 * makes one TlqDynamic call. TlqConfException is rethrown as TLQRemoteException. Load and unload
 * go through loadOrUnloadTlqObj; start, stop and delete go through controlTlqObj; the state query
 * goes through superTlqObj; the configuration goes through getTlqObj, modifyTlqObj and addTlqObj.
 * No method takes a broker name, and the name is either left at the constructor's empty value or
 * cleared again.
 */
package com.pelbevia.tlq.admin.remote.api.node;

import com.pelbevia.tlq.admin.common.TlqObjDesc;
import com.pelbevia.tlq.admin.conf.JndiBroker;
import com.pelbevia.tlq.admin.conf.TlqConfException;
import com.pelbevia.tlq.admin.dynamic.manage.TlqDynamic;
import com.pelbevia.tlq.admin.remote.api.TLQConnect;
import com.pelbevia.tlq.admin.remote.api.TLQOptBaseObj;
import com.pelbevia.tlq.admin.remote.api.TLQParameterException;
import com.pelbevia.tlq.admin.remote.api.TLQRemoteException;

import java.util.ArrayList;

/**
 * jndiBroker管理：<br>
 * 创建、删除<br>
 * 加载、卸载<br>
 * 启动、关闭<br>
 */
public class TLQOptJndiBroker extends TLQOptBaseObj {

	/**
	 * 构造函数
	 * 
	 * @param tlqConnect
	 *            设备接入对象
	 * @param tlqDynamic
	 *            远程连接对象
	 * 
	 */
	public TLQOptJndiBroker(TLQConnect tlqConnect, TlqDynamic tlqDynamic) {
		// objName is left empty here. Load, unload, modify, add and delete do not set a name
		// themselves.
		super(tlqConnect, tlqDynamic);
		this.objType = "TJBK";
		this.objLevel = 1;
		this.objName = "";
	}

	/**
	 * 获取jndiBroker配置信息
	 * 
	 * @return JndiBroker Jndi外部交换
	 * @throws TLQRemoteException
	 * @throws TLQParameterException
	 */
	public JndiBroker getJndiBroker() throws TLQParameterException,
			TLQRemoteException {
		TlqObjDesc objDesc = new TlqObjDesc();
		setTlqObjDesc(objDesc);
		objDesc.objName = "";

		try {
			// The cast expects getTlqObj to return a JndiBroker for this descriptor; any other
			// type raises an unwrapped ClassCastException.
			JndiBroker jndiBroker = (JndiBroker) tlqDynamic.getTlqObj(objDesc);
			return jndiBroker;
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}
	}

	/**
	 * 加载Jndi外部交换
	 * 
	 * @throws TLQParameterException
	 * @throws TLQRemoteException
	 */
	public void loadJndiBroker() throws TLQParameterException,
			TLQRemoteException {
		TlqObjDesc objDesc = new TlqObjDesc();
		setTlqObjDesc(objDesc);
		// loadOrUnloadTlqObj serves both directions, and objOpt alone chooses which: 'a' here, 'd'
		// in unLoadJndiBroker.
		objDesc.objOpt = 'a';

		try {
			tlqDynamic.loadOrUnloadTlqObj(objDesc);
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}
	}

	/**
	 * 卸载 Jndi外部交换
	 * 
	 * @throws TLQParameterException
	 * @throws TLQRemoteException
	 */
	public void unLoadJndiBroker() throws TLQParameterException,
			TLQRemoteException {
		TlqObjDesc objDesc = new TlqObjDesc();
		setTlqObjDesc(objDesc);
		// Lowercase 'd' goes to loadOrUnloadTlqObj. It is a different code from the uppercase 'D'
		// that deleteJndiBrokerByNormal sends to controlTlqObj, so the case matters.
		objDesc.objOpt = 'd';

		try {
			tlqDynamic.loadOrUnloadTlqObj(objDesc);
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}
	}

	/**
	 * 设置jndiBroker
	 * 
	 * @param jndiBroker
	 *            Jndi外部交换
	 * @throws TLQParameterException
	 * @throws TLQRemoteException
	 * 
	 */
	public void setJndiBroker(JndiBroker jndiBroker)
			throws TLQParameterException, TLQRemoteException {
		// Only null is checked. The broker object carries no name that is read here.
		if (jndiBroker == null) {
			throw new TLQParameterException(" JndiBroker :argument is empty! ");
		}

		TlqObjDesc objDesc = new TlqObjDesc();
		setTlqObjDesc(objDesc);

		try {
			tlqDynamic.modifyTlqObj(objDesc, jndiBroker);
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}
	}

	/**
	 * 启动jndiBroker
	 * 
	 * @throws TLQParameterException
	 * @throws TLQRemoteException
	 * 
	 */
	public void startJndiBroker() throws TLQParameterException,
			TLQRemoteException {
		TlqObjDesc objDesc = new TlqObjDesc();
		setTlqObjDesc(objDesc);
		objDesc.objName = "";
		// Start, normal stop and abort stop differ only in objOpt ('S', 'P', 'Q'). All three also
		// set result mode 'M', which the delete methods do not.
		objDesc.objOpt = 'S';
		objDesc.setOperResMode('M');

		try {
			tlqDynamic.controlTlqObj(objDesc);
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}
	}

	/**
	 * 关闭Jndi外部交换(正常关闭)
	 * 
	 * @throws TLQParameterException
	 * @throws TLQRemoteException
	 * 
	 */
	public void stopJndiBrokerByNormal() throws TLQParameterException,
			TLQRemoteException {
		TlqObjDesc objDesc = new TlqObjDesc();
		setTlqObjDesc(objDesc);
		objDesc.objName = "";
		// 'P' is this class's code for an orderly stop; the rest of the descriptor is the same as
		// in startJndiBroker.
		objDesc.objOpt = 'P';
		objDesc.setOperResMode('M');

		try {
			tlqDynamic.controlTlqObj(objDesc);
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}
	}

	/**
	 * 关闭Jndi外部交换(强行关闭)
	 * 
	 * @throws TLQParameterException
	 * @throws TLQRemoteException
	 * 
	 */
	public void stopJndiBrokerByAbort() throws TLQParameterException,
			TLQRemoteException {
		TlqObjDesc objDesc = new TlqObjDesc();
		setTlqObjDesc(objDesc);
		objDesc.objName = "";
		// 'Q' is the code for a forced stop; it is otherwise the same request as
		// stopJndiBrokerByNormal.
		objDesc.objOpt = 'Q';
		objDesc.setOperResMode('M');

		try {
			tlqDynamic.controlTlqObj(objDesc);
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}
	}

	/**
	 * 添加JndiBroker配置对象
	 * 
	 * @param jndiBroker
	 *            Jndi外部交换
	 * @throws TLQParameterException
	 * @throws TLQRemoteException
	 * 
	 */
	public void addJndiBroker(JndiBroker jndiBroker)
			throws TLQParameterException, TLQRemoteException {
		if (jndiBroker == null) {
			throw new TLQParameterException(" JndiBroker :argument is empty! ");
		}

		TlqObjDesc objDesc = new TlqObjDesc();
		setTlqObjDesc(objDesc);

		try {
			tlqDynamic.addTlqObj(objDesc, jndiBroker);
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}
	}

	/**
	 * 删除jndiBroker配置对象 (正常删除)
	 * 
	 * @throws TLQParameterException
	 * @throws TLQRemoteException
	 * 
	 */
	public void deleteJndiBrokerByNormal() throws TLQParameterException,
			TLQRemoteException {
		TlqObjDesc objDesc = new TlqObjDesc();
		setTlqObjDesc(objDesc);
		// 'D' requests a normal delete. deleteJndiBrokerByAbort sends 'F' with an otherwise
		// identical descriptor.
		objDesc.objOpt = 'D';

		try {
			tlqDynamic.controlTlqObj(objDesc);
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}
	}

	/**
	 * 删除jndiBroker配置对象 (强制删除)
	 * 
	 * @throws TLQParameterException
	 * @throws TLQRemoteException
	 * 
	 */
	public void deleteJndiBrokerByAbort() throws TLQParameterException,
			TLQRemoteException {
		TlqObjDesc objDesc = new TlqObjDesc();
		setTlqObjDesc(objDesc);
		objDesc.objOpt = 'F';

		try {
			tlqDynamic.controlTlqObj(objDesc);
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}
	}

	/**
	 * 查询JndiBroker状态
	 * 
	 * @return String Jndi外部交换状态
	 * @throws TLQParameterException
	 * @throws TLQRemoteException
	 */
	public String queryJndiBrokerState() throws TLQParameterException,
			TLQRemoteException {
		TlqObjDesc objDesc = new TlqObjDesc();
		setTlqObjDesc(objDesc);
		objDesc.objOpt = 'B';
		objDesc.objName = "";
		objDesc.setOperResMode('M');

		String state = "Stopped";
		try {
			// superTlqObj is called with code 'B' and mode 'M'. The inherited getProcessState
			// reduces the raw reply list to the state string returned.
			ArrayList list = tlqDynamic.superTlqObj(objDesc);
			state = getProcessState(list);
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}
		return state;
	}
}
