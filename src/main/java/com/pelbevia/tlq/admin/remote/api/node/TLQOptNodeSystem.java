/*
 * Manages a node as a whole: reading and writing its system configuration, querying and changing
 * its run state, reading its supervision data, restoring its configuration file, and paging
 * through per-process performance data. Configuration uses getTlqObj and modifyTlqObj on a "TSYS"
 * descriptor named "sysInfo". Querying the state uses RemoteQueryState with a descriptor. Starting
 * and stopping send four-digit codes to RemoteControl without building any descriptor. The
 * remaining methods use superTlqObj, superTlqObjs or controlTlqObj, and every TlqConfException is
 * rethrown as TLQRemoteException.
 */
package com.pelbevia.tlq.admin.remote.api.node;

import com.pelbevia.tlq.admin.common.TlqObjDesc;
import com.pelbevia.tlq.admin.common.TlqPage;
import com.pelbevia.tlq.admin.conf.NodeSystemInfo;
import com.pelbevia.tlq.admin.conf.TlqConfException;
import com.pelbevia.tlq.admin.dynamic.manage.TlqDynamic;
import com.pelbevia.tlq.admin.remote.api.TLQConnect;
import com.pelbevia.tlq.admin.remote.api.TLQOptBaseObj;
import com.pelbevia.tlq.admin.remote.api.TLQParameterException;
import com.pelbevia.tlq.admin.remote.api.TLQRemoteException;

import java.util.ArrayList;
import java.util.Map;
import java.util.Properties;

/**
 * 节点系统
 */
public class TLQOptNodeSystem extends TLQOptBaseObj {

	/**
	 * 构造函数
	 * 
	 * @param tlqConnect
	 *            设备接入对象
	 * @param tlqDynamic
	 *            远程连接对象
	 * 
	 */
	public TLQOptNodeSystem(TLQConnect tlqConnect, TlqDynamic tlqDynamic) {
		super(tlqConnect, tlqDynamic);
		this.objType = "TSYS";
		this.objLevel = 1;
		this.objName = "sysInfo";
	}

	/**
	 * 获取 节点系统配置信息
	 * 
	 * @return NodeSystemInfo
	 * @throws TLQRemoteException
	 */
	public NodeSystemInfo getNodeSystemInfo() throws TLQRemoteException {
		TlqObjDesc objDesc = new TlqObjDesc();
		setTlqObjDesc(objDesc);

		try {
			// The cast expects getTlqObj to return a NodeSystemInfo for this descriptor; any other
			// type raises an unwrapped ClassCastException.
			NodeSystemInfo system = (NodeSystemInfo) tlqDynamic
					.getTlqObj(objDesc);
			return system;
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}
	}

	/**
	 * 设置 节点系统配置信息
	 * 
	 * @param nodeSystemInfo
	 *            节点系统对象
	 * @throws TLQParameterException
	 * @throws TLQRemoteException
	 * 
	 */
	public void setNodeSystemInfo(NodeSystemInfo nodeSystemInfo)
			throws TLQParameterException, TLQRemoteException {
		if (nodeSystemInfo == null) {
			throw new TLQParameterException(
					" nodeSystemInfo :argument is empty! ");
		}

		TlqObjDesc objDesc = new TlqObjDesc();
		setTlqObjDesc(objDesc);

		try {
			tlqDynamic.modifyTlqObj(objDesc, nodeSystemInfo);
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}
	}

	/**
	 * 查询节点状态
	 * 
	 * @return String 节点状态
	 * @throws TLQRemoteException
	 */
	public String getNodeState() throws TLQRemoteException {
		TlqObjDesc objDesc = new TlqObjDesc();
		setTlqObjDesc(objDesc);

		String state;
		try {
			state = tlqDynamic.RemoteQueryState(objDesc);
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}

		String commonState;
		// The reply code is mapped to a state name: "6002" gives Stopped, "6003" Working, "6004"
		// Stopping and "6005" Starting. Any other string also gives "Stopped", so an unrecognised
		// reply cannot be told apart from a stopped node. For example, "6003" returns "Working". A
		// null reply throws NullPointerException here.
		if (state.equals("6002"))
			commonState = "Stopped";
		else if (state.equals("6003"))
			commonState = "Working";
		else if (state.equals("6004"))
			commonState = "Stopping";
		else if (state.equals("6005"))
			commonState = "Starting";
		else
			commonState = "Stopped";

		return commonState;
	}

	/**
	 * 启动节点
	 * 
	 * @throws TLQRemoteException
	 */
	public void startNode() throws TLQRemoteException {

		try {
			// The three node commands send only a code: "6802" here, "6803" for a normal stop and
			// "6804" for an abort. No descriptor is built, so the constructor's fields play no
			// part.
			tlqDynamic.RemoteControl("6802");
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}
	}

	/**
	 * 关闭节点(正常关闭)
	 * 
	 * @throws TLQRemoteException
	 */
	public void stopNodeByNormal() throws TLQRemoteException {
		try {
			tlqDynamic.RemoteControl("6803");
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}
	}

	/**
	 * 关闭节点(强行关闭)
	 * 
	 * @throws TLQRemoteException
	 */
	public void stopNodeByAbort() throws TLQRemoteException {
		try {
			tlqDynamic.RemoteControl("6804");
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}
	}

	/**
	 * 获取节点信息
	 * 
	 * @return Properties
	 * @throws TLQRemoteException
	 */
	public Properties getNodeSpvInfo() throws TLQRemoteException {
		TlqObjDesc objDesc = new TlqObjDesc();
		setTlqObjDesc(objDesc);
		objDesc.operResMode = 'M';

		Properties prop = null;
		try {
			ArrayList arraylist = tlqDynamic.superTlqObj(objDesc);
			// Elements 2, 3 and 4 of the reply are passed together to the three-list
			// getProperties. A reply with fewer than five elements throws an
			// IndexOutOfBoundsException, which is not wrapped.
			prop = getProperties((ArrayList) arraylist.get(2),
					(ArrayList) arraylist.get(3), (ArrayList) arraylist.get(4));
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}
		return prop;
	}

	/**
	 * 恢复配置文件信息
	 * 
	 * @throws TLQRemoteException
	 */
	public void restoreNodeConfFile() throws TLQRemoteException {

		TlqObjDesc objDesc = new TlqObjDesc();
		setTlqObjDesc(objDesc);
		// 'R' is the restore code. This is the only method in this class that sets result mode
		// 'C'.
		objDesc.objOpt = 'R';
		objDesc.setOperResMode('C');

		try {
			tlqDynamic.controlTlqObj(objDesc);
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}

	}

	/**
	 * 获取节点，性能信息
	 * 
	 * @param tlqPage
	 *            分页信息
	 * @return Map 性能信息 列表
	 * @throws TLQParameterException
	 * @throws TLQRemoteException
	 */
	public Map getTLQProcessInSys(TlqPage tlqPage)
			throws TLQParameterException, TLQRemoteException {

		if (tlqPage == null) {
			throw new TLQParameterException(" tlqPage :argument is empty! ");
		}

		Map map = null;
		try {
			TlqObjDesc objDesc = new TlqObjDesc();
			setTlqObjDesc(objDesc);
			objDesc.setOperResMode('M');
			// The property MoniType=process is added to the descriptor's objProps before the paged
			// request. tlqPage is passed both to superTlqObjs and to getDateSetMap, which builds
			// the returned Map from the reply.
			objDesc.objProps.put("MoniType", "process");
			ArrayList list = tlqDynamic.superTlqObjs(objDesc, tlqPage);
			map = getDateSetMap(list, null, tlqPage);
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}
		return map;
	}
}
