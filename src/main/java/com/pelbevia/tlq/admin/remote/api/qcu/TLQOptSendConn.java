/*
 * Administers send connections on a remote node through a TlqDynamic instance: listing, reading,
 * adding, modifying, deleting, loading, unloading, starting, stopping, line-testing and checking
 * existence. Nearly every method follows one pattern. It validates the argument, builds a fresh
 * TlqObjDesc, lets the inherited setTlqObjDesc fill it, then overrides objName and, for control
 * calls, the objOpt code and result mode before handing it to tlqDynamic. Any TlqConfException
 * from that layer is rethrown wrapped in a TLQRemoteException, so callers only see parameter and
 * remote exceptions. Because each call builds its own descriptor, the instance keeps no per-call
 * state beyond the type, level and name set in the constructor.
 */
package com.pelbevia.tlq.admin.remote.api.qcu;

import com.pelbevia.tlq.admin.common.DataSet;
import com.pelbevia.tlq.admin.common.TlqObjDesc;
import com.pelbevia.tlq.admin.conf.SendConn;
import com.pelbevia.tlq.admin.conf.TlqConfException;
import com.pelbevia.tlq.admin.dynamic.manage.TlqDynamic;
import com.pelbevia.tlq.admin.remote.api.TLQConnect;
import com.pelbevia.tlq.admin.remote.api.TLQOptBaseObj;
import com.pelbevia.tlq.admin.remote.api.TLQParameterException;
import com.pelbevia.tlq.admin.remote.api.TLQRemoteException;

import java.util.ArrayList;
import java.util.Map;
import java.util.Properties;

public class TLQOptSendConn extends TLQOptBaseObj {

	/**
	 * Operation code that testLine places in objOpt; no other method here uses it.
	 */
	private static final char OPER_CHECK = 'E';

	/**
	 * Fixes the type code and level 3 for send connections; level 3 matches the two parent names
	 * that isExistSendConn fills in. objName starts empty because each method sets the name on its
	 * own descriptor instead.
	 */
	public TLQOptSendConn(TLQConnect tlqConnect, TlqDynamic tlqDynamic) {
		super(tlqConnect, tlqDynamic);
		objType = "TSDC";
		objLevel = 3;
		objName = "";
	}

	/**
	 * 获取发送连接列表
	 * 
	 * @return 发送连接列表(连接标识，状态)
	 * @throws TLQRemoteException
	 */
	public Map getSendConnList() throws TLQRemoteException {
		TlqObjDesc objDesc = new TlqObjDesc();
		setTlqObjDesc(objDesc);
		// Assigned after setTlqObjDesc so it overrides whatever name that call placed on the
		// descriptor; list requests here always carry an empty name.
		objDesc.objName = "";
		ArrayList resultList = null;
		Map map = null;
		try {
			resultList = tlqDynamic.listTlqObj(objDesc);
			// Per the javadoc, the map pairs each connection name with its state;
			// querySendConnState depends on that shape when it looks a name up.
			map = getSendConnListMap(resultList);
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}
		return map;
	}

	/**
	 * 获取指定标识的发送连接信息
	 * 
	 * @param sendConnName
	 *            发送连接标识
	 * @return 发送连接
	 * @throws TLQParameterException
	 * @throws TLQRemoteException
	 */
	public SendConn getSendConn(String sendConnName) throws TLQParameterException, TLQRemoteException {
		// Null and empty names are both rejected before any remote call is made.
		if (sendConnName == null || "".equals(sendConnName)) {
			throw new TLQParameterException(" sendConnName :argument is empty! ");
		}
		TlqObjDesc objDesc = new TlqObjDesc();
		setTlqObjDesc(objDesc);
		objDesc.objName = sendConnName;
		SendConn sendConn = null;
		try {
			// getTlqObj's result is cast to SendConn, so the descriptor's type code must match
			// what the dynamic layer returns for send connections.
			sendConn = (SendConn) tlqDynamic.getTlqObj(objDesc);
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}
		return sendConn;
	}

	/**
	 * 修改发送连接
	 * 
	 * @param sendConn
	 *            发送连接
	 * @throws TLQParameterException
	 * @throws TLQRemoteException
	 */
	public void setSendConn(SendConn sendConn) throws TLQParameterException, TLQRemoteException {
		if (sendConn == null) {
			throw new TLQParameterException(" sendConn :argument is empty! ");
		}
		TlqObjDesc objDesc = new TlqObjDesc();
		setTlqObjDesc(objDesc);
		// The target is chosen by the connection name stored in the object itself, not by a
		// separate argument, so the name cannot be changed through this call.
		objDesc.objName = sendConn.getConnName().getValue();
		try {
			tlqDynamic.modifyTlqObj(objDesc, sendConn);
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}
	}

	/**
	 * 添加发送连接
	 * 
	 * @param sendConn
	 *            发送连接
	 * @throws TLQParameterException
	 * @throws TLQRemoteException
	 */
	public void addSendConn(SendConn sendConn) throws TLQParameterException, TLQRemoteException {
		if (sendConn == null) {
			throw new TLQParameterException(" sendConn :argument is empty! ");
		}
		TlqObjDesc objDesc = new TlqObjDesc();
		setTlqObjDesc(objDesc);
		// As in setSendConn, the name inside the object selects the target; the only difference is
		// the call to addTlqObj instead of modifyTlqObj.
		objDesc.objName = sendConn.getConnName().getValue();
		try {
			tlqDynamic.addTlqObj(objDesc, sendConn);
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}
	}

	/**
	 * 正常删除指定的发送连接
	 * 
	 * @param sendConnName
	 *            发送连接标识
	 * @throws TLQParameterException
	 * @throws TLQRemoteException
	 */
	public void deleteSendConnByNormal(String sendConnName) throws TLQParameterException, TLQRemoteException {
		if (sendConnName == null || "".equals(sendConnName)) {
			throw new TLQParameterException(" sendConnName :argument is empty! ");
		}
		TlqObjDesc objDesc = new TlqObjDesc();
		setTlqObjDesc(objDesc);
		objDesc.objName = sendConnName;
		// 'D' here and 'F' in deleteSendConnByAbort are the only difference between the two delete
		// paths. Neither sets a result mode, unlike start, stop and test.
		objDesc.objOpt = 'D';
		try {
			tlqDynamic.controlTlqObj(objDesc);
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}
	}

	/**
	 * 基于异常方式删除发送连接
	 * 
	 * @param sendConnName
	 *            发送连接标识
	 * @throws TLQParameterException
	 * @throws TLQRemoteException
	 */
	public void deleteSendConnByAbort(String sendConnName) throws TLQParameterException, TLQRemoteException {
		if (sendConnName == null || "".equals(sendConnName)) {
			throw new TLQParameterException(" sendConnName :argument is empty! ");
		}
		TlqObjDesc objDesc = new TlqObjDesc();
		setTlqObjDesc(objDesc);
		objDesc.objName = sendConnName;
		objDesc.objOpt = 'F';
		try {
			tlqDynamic.controlTlqObj(objDesc);
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}
	}

	/**
	 * 加载指定标识的发送连接
	 * 
	 * @param sendConnName
	 *            发送连接标识
	 * @throws TLQParameterException
	 * @throws TLQRemoteException
	 */
	public void loadSendConn(String sendConnName) throws TLQParameterException, TLQRemoteException {
		// Only null is rejected here; an empty name goes on to loadOrUnloadTlqObj, whereas the
		// control methods reject it.
		if (sendConnName == null) {
			throw new TLQParameterException(" sendConnName :argument is empty! ");
		}
		TlqObjDesc objDesc = new TlqObjDesc();
		setTlqObjDesc(objDesc);
		objDesc.objName = sendConnName;
		// 'a' selects load; unLoadSendConn sends 'd' through the same loadOrUnloadTlqObj call and
		// is otherwise identical.
		objDesc.objOpt = 'a';
		try {
			tlqDynamic.loadOrUnloadTlqObj(objDesc);
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}
	}

	/**
	 * 卸载指定标识的发送连接
	 * 
	 * @param sendConnName
	 *            发送连接标识
	 * @throws TLQParameterException
	 * @throws TLQRemoteException
	 */
	public void unLoadSendConn(String sendConnName) throws TLQParameterException, TLQRemoteException {
		if (sendConnName == null) {
			throw new TLQParameterException(" sendConnName :argument is empty! ");
		}
		TlqObjDesc objDesc = new TlqObjDesc();
		setTlqObjDesc(objDesc);
		objDesc.objName = sendConnName;
		objDesc.objOpt = 'd';
		try {
			tlqDynamic.loadOrUnloadTlqObj(objDesc);
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}
	}

	/**
	 * 启动发送连接
	 * 
	 * @param sendConnName
	 *            发送连接标识
	 * @throws TLQParameterException
	 * @throws TLQRemoteException
	 */
	public void startSendConn(String sendConnName) throws TLQParameterException, TLQRemoteException {
		if (sendConnName == null || "".equals(sendConnName)) {
			throw new TLQParameterException(" sendConnName :argument is empty! ");
		}
		TlqObjDesc objDesc = new TlqObjDesc();
		setTlqObjDesc(objDesc);
		objDesc.objName = sendConnName;
		objDesc.objOpt = 'S';
		// Start, both stops and testLine set result mode 'M'; the delete and load calls keep
		// whatever mode setTlqObjDesc left.
		objDesc.setOperResMode('M');
		try {
			tlqDynamic.controlTlqObj(objDesc);
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}
	}

	/**
	 * 测试连接，最大等待接收超时不能超过接收数据超时
	 * 
	 * @param sendConnName
	 *            发送连接标识
	 * @param maxWaitResponseTime
	 *            接收数据最大等待时间(范围 > 0 , <= recvDataTmOut)
	 * @return 0
	 * @throws TLQParameterException
	 * @throws TLQRemoteException
	 */
	public int testLine(String sendConnName, int maxWaitResponseTime) throws TLQParameterException, TLQRemoteException {
		if (sendConnName == null || "".equals(sendConnName)) {
			throw new TLQParameterException(" sendConnName :argument is empty! ");
		}
		// The wait must satisfy 0 < maxWaitResponseTime <= the connection's receive-data timeout.
		// With a timeout of 30, values 1 to 30 pass, while 0 and 31 throw before any remote call.
		if (maxWaitResponseTime <= 0) {
			throw new TLQParameterException("Parameter: maxWaitResponseTime is equal or less than zero!");
		}
		if (maxWaitResponseTime > tlqConnect.getRecvDataTmOut()) {
			throw new TLQParameterException("Parameter: maxWaitResponseTime is greater than recvDataTmOut!");
		}
		TlqObjDesc objDesc = new TlqObjDesc();
		setTlqObjDesc(objDesc);
		objDesc.objName = sendConnName;
		objDesc.objOpt = OPER_CHECK;
		objDesc.setOperResMode('M');
		// The wait limit travels as a decimal string property, so 15 is sent as "15" under the key
		// maxWaitResponseTime.
		objDesc.addProp("maxWaitResponseTime", new Integer(maxWaitResponseTime).toString());

		try {
			tlqDynamic.controlTlqObj(objDesc);
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}
		// Always returns 0; any failure reaches the caller as an exception instead.
		return 0;
	}

	/**
	 * 正常终止发送连接
	 * 
	 * @param sendConnName
	 *            发送连接标识
	 * @throws TLQParameterException
	 * @throws TLQRemoteException
	 */
	public void stopSendConnByNormal(String sendConnName) throws TLQParameterException, TLQRemoteException {
		if (sendConnName == null || "".equals(sendConnName)) {
			throw new TLQParameterException(" sendConnName :argument is empty! ");
		}
		TlqObjDesc objDesc = new TlqObjDesc();
		setTlqObjDesc(objDesc);
		objDesc.objName = sendConnName;
		// 'P' requests a normal stop; stopSendConnByAbort differs only in sending 'Q'.
		objDesc.objOpt = 'P';
		objDesc.setOperResMode('M');

		try {
			tlqDynamic.controlTlqObj(objDesc);
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}
	}

	/**
	 * 基于异常方式强制终止发送连接
	 * 
	 * @param sendConnName
	 *            发送连接标识
	 * @throws TLQParameterException
	 * @throws TLQRemoteException
	 */
	public void stopSendConnByAbort(String sendConnName) throws TLQParameterException, TLQRemoteException {
		if (sendConnName == null || "".equals(sendConnName)) {
			throw new TLQParameterException(" sendConnName :argument is empty! ");
		}
		TlqObjDesc objDesc = new TlqObjDesc();
		setTlqObjDesc(objDesc);
		objDesc.objName = sendConnName;
		objDesc.objOpt = 'Q';
		objDesc.setOperResMode('M');
		try {
			tlqDynamic.controlTlqObj(objDesc);
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}

	}

	/**
	 * 获取发送连接超级用户信息
	 * 
	 * @param sendConnName
	 *            发送连接标识
	 * @return 发送连接超级用户信息
	 * @throws TLQRemoteException
	 */
	public Properties getSendConnSpvInfo(String sendConnName) throws TLQRemoteException {
		// No argument check here: a null or empty name is passed straight to superTlqObj.
		TlqObjDesc objDesc = new TlqObjDesc();
		setTlqObjDesc(objDesc);
		objDesc.operResMode = 'M';
		objDesc.objName = sendConnName;
		ArrayList resultList = null;
		Properties prop = null;
		try {
			// Elements before the last are ignored, and the last element must itself be an
			// ArrayList for the cast that follows.
			resultList = tlqDynamic.superTlqObj(objDesc);
			// resultList.get(size -1) 最后一个元素为超级用户信息
			prop = getProperties((ArrayList) resultList.get(resultList.size() - 1));
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}
		return prop;
	}

	/**
	 * 从返回结果中获取sendConnName的状态
	 * 
	 * @param sendConnName
	 * @return
	 * @throws TLQParameterException
	 * @throws TLQRemoteException
	 */
	public String querySendConnState(String sendConnName) throws TLQParameterException, TLQRemoteException {
		if (sendConnName == null || "".equals(sendConnName)) {
			throw new TLQParameterException(" sendConnName :argument is empty! ");
		}
		// Looks the name up in a freshly fetched full list, so each query costs one list call.
		// Map.get yields null when the list has no entry for that name.
		Map map = getSendConnList();
		return (String) map.get(sendConnName);
	}

	/**
	 * Check whether or not send connection exists
	 * 
	 * @param sendConnName
	 *            send connection Name
	 * @return true or false
	 * @throws TLQParameterException
	 * @throws TLQRemoteException
	 */
	public boolean isExistSendConn(String sendConnName) throws TLQParameterException, TLQRemoteException {
		if (sendConnName == null || "".equals(sendConnName)) {
			throw new TLQParameterException(" sendConnName :argument is empty! ");
		}

		// Built by hand instead of through setTlqObjDesc. It uses level 3 with parent types TQCU
		// and TSDP, named by the inherited obj1Name and obj2Name, and result mode 'C'.
		TlqObjDesc objDesc = new TlqObjDesc();
		objDesc.objLevel = 3;
		objDesc.objName = "";
		objDesc.objType = "TSDC";
		objDesc.obj1Name = this.obj1Name;
		objDesc.obj1Type = "TQCU";
		objDesc.obj2Name = this.obj2Name;
		objDesc.obj2Type = "TSDP";
		objDesc.operResMode = 'C';

		ArrayList sndConnList = null;
		try {
			sndConnList = tlqDynamic.listTlqObj(objDesc);
			DataSet dataSetObj = null;
			// Linear scan with exact, case-sensitive equals on each DataSet's value. The first
			// match returns true; an empty list or no match falls through to false.
			for (int i = 0; i < sndConnList.size(); i++) {
				dataSetObj = (DataSet) sndConnList.get(i);
				if (dataSetObj.getValue().equals(sendConnName)) {
					return true;
				}
			}

		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}
		return false;
	}
}
