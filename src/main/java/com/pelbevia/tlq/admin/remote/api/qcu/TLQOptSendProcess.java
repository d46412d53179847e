/*
 * Administers send processes on a remote node through TlqDynamic, mirroring the send-connection
 * class but at object level 2, with one parent. Each operation validates its argument, builds a
 * new TlqObjDesc via the inherited setTlqObjDesc, then overrides objName plus the operation code
 * and result mode before one call into tlqDynamic. It covers listing, reading, adding, modifying,
 * deleting, loading, unloading, starting and stopping processes. It also reads state and
 * supervisor data through superTlqObj, which the paged variant replaces with superTlqObjs.
 * TlqConfException is always rewrapped as TLQRemoteException, so callers handle only parameter and
 * remote exceptions.
 */
package com.pelbevia.tlq.admin.remote.api.qcu;

import com.pelbevia.tlq.admin.common.DataSet;
import com.pelbevia.tlq.admin.common.TlqObjDesc;
import com.pelbevia.tlq.admin.common.TlqPage;
import com.pelbevia.tlq.admin.conf.SendProcess;
import com.pelbevia.tlq.admin.conf.TlqConfException;
import com.pelbevia.tlq.admin.dynamic.manage.TlqDynamic;
import com.pelbevia.tlq.admin.remote.api.TLQConnect;
import com.pelbevia.tlq.admin.remote.api.TLQOptBaseObj;
import com.pelbevia.tlq.admin.remote.api.TLQParameterException;
import com.pelbevia.tlq.admin.remote.api.TLQRemoteException;

import java.util.ArrayList;
import java.util.Map;
import java.util.Properties;

public class TLQOptSendProcess extends TLQOptBaseObj {

	/**
	 * Fixes the type code and level 2 for send processes; isExistSendProcess repeats these values
	 * when it builds its descriptor by hand. objName starts empty because each method sets its own
	 * name.
	 */
	public TLQOptSendProcess(TLQConnect tlqConnect, TlqDynamic tlqDynamic) {
		super(tlqConnect, tlqDynamic);
		objType = "TSDP";
		objLevel = 2;
		objName = "";
	}

	/**
	 * 获取发送进程列表
	 * 
	 * @return 发送进程列表(进程标识，状态)
	 * @throws TLQRemoteException
	 */
	public Map getSendProcessList() throws TLQRemoteException {
		TlqObjDesc objDesc = new TlqObjDesc();
		setTlqObjDesc(objDesc);
		// Set after setTlqObjDesc so this empty name overrides whatever name that call left on the
		// descriptor.
		objDesc.objName = "";
		ArrayList resultList = null;
		Map map = null;
		try {
			resultList = tlqDynamic.listTlqObj(objDesc);
			// getListMapForProcess is the process-specific converter; per the javadoc, the map
			// pairs each process identifier with its state.
			map = getListMapForProcess(resultList);
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}
		return map;
	}


	/**
	 * 获取指定标识的发送进程信息
	 * 
	 * @param sendProcessId
	 *            发送进程标识
	 * @return 发送进程
	 * @throws TLQParameterException
	 * @throws TLQRemoteException
	 */
	public SendProcess getSendProcess(String sendProcessId) throws TLQParameterException, TLQRemoteException {
		// Null and empty identifiers are both rejected before any remote call is made.
		if (sendProcessId == null || "".equals(sendProcessId)) {
			throw new TLQParameterException(" sendProcessId :argument is empty! ");
		}
		TlqObjDesc objDesc = new TlqObjDesc();
		setTlqObjDesc(objDesc);
		objDesc.objName = sendProcessId;
		SendProcess sendProcess = null;
		try {
			// The result is cast to SendProcess, so the descriptor's type code must be the one the
			// dynamic layer answers with a SendProcess.
			sendProcess = (SendProcess) tlqDynamic.getTlqObj(objDesc);
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}
		return sendProcess;
	}

	/**
	 * 修改发送进程
	 * 
	 * @param sendProcess
	 *            发送进程
	 * @throws TLQParameterException
	 * @throws TLQRemoteException
	 */
	public void setSendProcess(SendProcess sendProcess) throws TLQParameterException, TLQRemoteException {
		if (sendProcess == null) {
			throw new TLQParameterException(" sendProcess :argument is empty! ");
		}
		TlqObjDesc objDesc = new TlqObjDesc();
		setTlqObjDesc(objDesc);
		// The process is chosen by the identifier stored in the object via getSendProcID, not by a
		// separate argument.
		objDesc.objName = sendProcess.getSendProcID().getValue();
		try {
			tlqDynamic.modifyTlqObj(objDesc, sendProcess);
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}
	}

	/**
	 * 添加发送进程
	 * 
	 * @param sendProcess
	 *            发送进程
	 * @throws TLQParameterException
	 * @throws TLQRemoteException
	 */
	public void addSendProcess(SendProcess sendProcess) throws TLQParameterException, TLQRemoteException {
		if (sendProcess == null) {
			throw new TLQParameterException(" sendProcess :argument is empty! ");
		}
		TlqObjDesc objDesc = new TlqObjDesc();
		setTlqObjDesc(objDesc);
		// Same naming as setSendProcess; only the call to addTlqObj instead of modifyTlqObj
		// differs.
		objDesc.objName = sendProcess.getSendProcID().getValue();
		try {
			tlqDynamic.addTlqObj(objDesc, sendProcess);
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}
	}

	/**
	 * 正常删除指定的发送进程
	 * 
	 * @param sendProcessId
	 *            发送进程标识
	 * @throws TLQParameterException
	 * @throws TLQRemoteException
	 */
	public void deleteSendProcessByNormal(String sendProcessId) throws TLQParameterException, TLQRemoteException {
		if (sendProcessId == null || "".equals(sendProcessId)) {
			throw new TLQParameterException(" sendProcessId :argument is empty! ");
		}
		TlqObjDesc objDesc = new TlqObjDesc();
		setTlqObjDesc(objDesc);
		objDesc.objName = sendProcessId;
		// 'D' here and 'F' in deleteSendProcessByAbort are the only difference between the two
		// delete paths; neither sets a result mode.
		objDesc.objOpt = 'D';
		try {
			tlqDynamic.controlTlqObj(objDesc);
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}
	}

	/**
	 * 基于异常方式删除发送进程
	 * 
	 * @param sendProcessId
	 *            发送进程标识
	 * @throws TLQParameterException
	 * @throws TLQRemoteException
	 */
	public void deleteSendProcessByAbort(String sendProcessId) throws TLQParameterException, TLQRemoteException {
		if (sendProcessId == null || "".equals(sendProcessId)) {
			throw new TLQParameterException(" sendProcessId :argument is empty! ");
		}
		TlqObjDesc objDesc = new TlqObjDesc();
		setTlqObjDesc(objDesc);
		objDesc.objName = sendProcessId;
		objDesc.objOpt = 'F';
		try {
			tlqDynamic.controlTlqObj(objDesc);
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}
	}

	/**
	 * 加载指定标识的进程
	 * 
	 * @param sendProcessId
	 *            进程ID
	 * @throws TLQParameterException
	 * @throws TLQRemoteException
	 */
	public void loadSendProcess(String sendProcessId) throws TLQParameterException, TLQRemoteException {
		// Only null is rejected here; an empty identifier is passed on, unlike the control
		// methods.
		if (sendProcessId == null) {
			throw new TLQParameterException(" sendProcessId :argument is empty! ");
		}
		TlqObjDesc objDesc = new TlqObjDesc();
		setTlqObjDesc(objDesc);
		objDesc.objName = sendProcessId;
		// 'a' selects load; unLoadSendProcess sends 'd' through the same loadOrUnloadTlqObj call.
		objDesc.objOpt = 'a';
		try {
			tlqDynamic.loadOrUnloadTlqObj(objDesc);
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}
	}

	/**
	 * 卸载指定标识的进程
	 * 
	 * @param sendProcessId
	 *            进程ID
	 * @throws TLQParameterException
	 * @throws TLQRemoteException
	 */
	public void unLoadSendProcess(String sendProcessId) throws TLQParameterException, TLQRemoteException {
		if (sendProcessId == null) {
			throw new TLQParameterException(" sendProcessId :argument is empty! ");
		}
		TlqObjDesc objDesc = new TlqObjDesc();
		setTlqObjDesc(objDesc);
		objDesc.objName = sendProcessId;
		objDesc.objOpt = 'd';
		try {
			tlqDynamic.loadOrUnloadTlqObj(objDesc);
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}
	}

	/**
	 * 启动发送进程
	 * 
	 * @param sendProcessId
	 *            发送进程标识
	 * @throws TLQParameterException
	 * @throws TLQRemoteException
	 */
	public void startSendProcess(String sendProcessId) throws TLQParameterException, TLQRemoteException {
		if (sendProcessId == null || "".equals(sendProcessId)) {
			throw new TLQParameterException(" sendProcessId :argument is empty! ");
		}
		TlqObjDesc objDesc = new TlqObjDesc();
		setTlqObjDesc(objDesc);
		objDesc.objName = sendProcessId;
		objDesc.objOpt = 'S';
		// Start and both stop methods set result mode 'M' through setOperResMode before calling
		// controlTlqObj.
		objDesc.setOperResMode('M');
		try {
			tlqDynamic.controlTlqObj(objDesc);
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}
	}

	/**
	 * 正常终止发送进程
	 * 
	 * @param sendProcessId
	 *            发送进程标识
	 * @throws TLQParameterException
	 * @throws TLQRemoteException
	 */
	public void stopSendProcessByNormal(String sendProcessId) throws TLQParameterException, TLQRemoteException {
		if (sendProcessId == null || "".equals(sendProcessId)) {
			throw new TLQParameterException(" sendProcessId :argument is empty! ");
		}
		TlqObjDesc objDesc = new TlqObjDesc();
		setTlqObjDesc(objDesc);
		objDesc.objName = sendProcessId;
		// 'P' requests a normal stop; stopSendProcessByAbort differs only in sending 'Q'.
		objDesc.objOpt = 'P';
		objDesc.setOperResMode('M');

		try {
			tlqDynamic.controlTlqObj(objDesc);
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}
	}

	/**
	 * 基于异常方式强制终止发送进程
	 * 
	 * @param sendProcessId
	 *            发送进程标识
	 * @throws TLQParameterException
	 * @throws TLQRemoteException
	 */
	public void stopSendProcessByAbort(String sendProcessId) throws TLQParameterException, TLQRemoteException {
		if (sendProcessId == null || "".equals(sendProcessId)) {
			throw new TLQParameterException(" sendProcessId :argument is empty! ");
		}
		TlqObjDesc objDesc = new TlqObjDesc();
		setTlqObjDesc(objDesc);
		objDesc.objName = sendProcessId;
		objDesc.objOpt = 'Q';
		objDesc.setOperResMode('M');
		try {
			tlqDynamic.controlTlqObj(objDesc);
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}
	}

	/**
	 * 获取发送进程超级用户信息
	 * 
	 * @param sendProcessId
	 *            发送进程标识
	 * @return 发送进程超级用户信息
	 * @throws TLQRemoteException
	 */
	public Properties getSendProcessSpvInfo(String sendProcessId) throws TLQRemoteException {
		// No argument check: a null or empty identifier goes straight to superTlqObj, unlike the
		// paged overload, which rejects both.
		TlqObjDesc objDesc = new TlqObjDesc();
		setTlqObjDesc(objDesc);
		objDesc.operResMode = 'M';
		objDesc.objName = sendProcessId;
		ArrayList resultList = null;
		Properties prop = null;
		try {
			// Only the last element of the returned list is converted; it must be an ArrayList for
			// the cast that follows to succeed.
			resultList = tlqDynamic.superTlqObj(objDesc);
			// resultList.get(size -1) 最后一个元素为超级用户信息
			prop = getProperties((ArrayList) resultList.get(resultList.size() - 1));
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}
		return prop;
	}

	/**
	 * 查询对应的发送进程状态
	 * 
	 * @param sendProcessId
	 *            发送进程标识
	 * @return 发送进程状态
	 * @throws TLQParameterException
	 * @throws TLQRemoteException
	 */
	public String querySendProcessState(String sendProcessId) throws TLQParameterException, TLQRemoteException {
		if (sendProcessId == null || "".equals(sendProcessId)) {
			throw new TLQParameterException(" sendProcessId :argument is empty! ");
		}
		TlqObjDesc objDesc = new TlqObjDesc();
		setTlqObjDesc(objDesc);
		// Operation 'B' goes through superTlqObj rather than the list call, and getProcessState
		// reduces the returned list to one state string.
		objDesc.objOpt = 'B';
		objDesc.objName = sendProcessId;
		objDesc.setOperResMode('M');
		ArrayList resultList = null;
		String state = "Stopped";
		try {
			resultList = tlqDynamic.superTlqObj(objDesc);
			state = getProcessState(resultList);
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}
		return state;
	}

	/**
	 * Check whether or not send Process exists
	 * 
	 * @param sendProcessId
	 *            sendProcess ID
	 * @return true or false
	 * @throws TLQParameterException
	 * @throws TLQRemoteException
	 */
	public boolean isExistSendProcess(String sendProcessId) throws TLQParameterException, TLQRemoteException {
		if (sendProcessId == null || "".equals(sendProcessId)) {
			throw new TLQParameterException(" sendProcessId :argument is empty! ");
		}

		// Built by hand instead of through setTlqObjDesc. It uses level 2 with a single parent of
		// type TQCU, named by the inherited obj1Name, and result mode 'C', mirroring the
		// one-level-shallower constructor settings.
		TlqObjDesc objDesc = new TlqObjDesc();
		objDesc.objLevel = 2;
		objDesc.objName = "";
		objDesc.objType = "TSDP";
		objDesc.obj1Name = this.obj1Name;
		objDesc.obj1Type = "TQCU";
		objDesc.operResMode = 'C';

		ArrayList sndProcList = null;
		try {
			sndProcList = tlqDynamic.listTlqObj(objDesc);
			DataSet dataSetObj = null;
			// Linear scan with exact, case-sensitive equals on each DataSet's value. The first
			// match returns true; an empty list or no match returns false.
			for (int i = 0; i < sndProcList.size(); i++) {
				dataSetObj = (DataSet) sndProcList.get(i);
				if (dataSetObj.getValue().equals(sendProcessId)) {
					return true;
				}
			}

		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}
		return false;
	}

	/**
	 * 分页获取发送进程超级用户信息
	 * 
	 * @param sendProcessId
	 *            发送进程标识
	 * @param tlqPage
	 *            分页标识
	 * @return 发送进程超级用户信息
	 * @throws TLQParameterException
	 * @throws TLQRemoteException
	 */
	public Map getSendProcessSpvInfo(String sendProcessId, TlqPage tlqPage) throws TLQParameterException, TLQRemoteException {
		// Both the identifier and the page are checked here, so this overload rejects input that
		// the unpaged getSendProcessSpvInfo forwards unchecked.
		if (sendProcessId == null || "".equals(sendProcessId)) {
			throw new TLQParameterException(" sendQueueName :argument is empty! ");
		}
		if (tlqPage == null) {
			throw new TLQParameterException(" tlqPage :argument is empty! ");
		}
		TlqObjDesc objDesc = new TlqObjDesc();
		setTlqObjDesc(objDesc);
		objDesc.operResMode = 'M';
		objDesc.objName = sendProcessId;
		ArrayList resultList = null;
		Map map = null;
		try {
			// superTlqObjs takes the page so the remote side can return one page of supervisor
			// data. getDateSetMap then receives the rows, null as its second argument, and the
			// same page to build the map.
			resultList = tlqDynamic.superTlqObjs(objDesc, tlqPage);
			map = getDateSetMap(resultList, null, tlqPage);
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}
		return map;

	}
}
