/*
 * Manages child brokers (type TCHL, level 2) on a remote TLQ node: list, read, modify, add,
 * delete, load, unload and an existence test. Each operation builds a fresh TlqObjDesc, fills it
 * from this object through setTlqObjDesc, sets the broker name, and for delete, load and unload
 * also sets an operation code. It then hands the descriptor to one tlqDynamic call.
 * TlqConfException from any call is rewrapped as TLQRemoteException, and empty or null names are
 * rejected up front as TLQParameterException.
 */
package com.pelbevia.tlq.admin.remote.api.qcu;

import com.pelbevia.tlq.admin.common.DataSet;
import com.pelbevia.tlq.admin.common.TlqObjDesc;
import com.pelbevia.tlq.admin.conf.ChildBroker;
import com.pelbevia.tlq.admin.conf.TlqConfException;
import com.pelbevia.tlq.admin.dynamic.manage.TlqDynamic;
import com.pelbevia.tlq.admin.remote.api.TLQConnect;
import com.pelbevia.tlq.admin.remote.api.TLQOptBaseObj;
import com.pelbevia.tlq.admin.remote.api.TLQParameterException;
import com.pelbevia.tlq.admin.remote.api.TLQRemoteException;

import java.util.ArrayList;
import java.util.Map;

public class TLQOptChildBroker extends TLQOptBaseObj{

	
	public TLQOptChildBroker(TLQConnect tlqConnect,TlqDynamic tlqDynamic){
		super(tlqConnect,tlqDynamic);
		// These defaults describe every request this object sends; objName is overwritten in each
		// method before the call.
		objType = "TCHL";
		objLevel = 2;
		objName ="";
	}
	/**
	 *获取子代理列表中包括的子代理名称
	 *@return 列表集合
	 *@exception TLQRemoteException
	 */
	public Map getChildBrokerList() throws TLQRemoteException{
		TlqObjDesc objDesc = new TlqObjDesc();
		// setTlqObjDesc runs before objName is assigned, so the name set on the next line is the
		// one sent.
		setTlqObjDesc(objDesc);
		objDesc.objName = "";
		Map map = null;
		try {
			ArrayList Llist = tlqDynamic.listTlqObj(objDesc);
			// getListMap turns the raw list from listTlqObj into the returned Map; map stays null
			// only if the call throws, and that leaves the method anyway.
			map = getListMap(Llist);
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}		
		return map;
	}
	/**
	 * 获取子代理的属性
	 * @param childBrokerName 子代理的名称/存在的子代理的名称/
	 * @return 子代理对象
	 * @exception TLQRemoteException
	 */
	public ChildBroker getChildBroker(String childBrokerName) throws TLQParameterException,TLQRemoteException{
		if(childBrokerName == null || "".equals(childBrokerName))
			throw new TLQParameterException(" childBrokerName :argument is empty! ");
		
		TlqObjDesc objDesc = new TlqObjDesc();
		setTlqObjDesc(objDesc);
		objDesc.objName = childBrokerName;
		try {
			// The result of getTlqObj is cast straight to ChildBroker.
			ChildBroker childBroker = (ChildBroker)tlqDynamic.getTlqObj(objDesc);
			return childBroker;
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}
	}

	/**
	 * 设置子代理属性
	 * @param childBroker 子代理
	 * @exception TLQRemoteException
	 */
	public void setChildBroker(ChildBroker childBroker) throws TLQParameterException,TLQRemoteException{
		if(childBroker == null)
			throw new TLQParameterException(" childBroker :argument is empty! ");
		TlqObjDesc objDesc = new TlqObjDesc();
		setTlqObjDesc(objDesc);
		// The descriptor name is taken from the broker object itself, so descriptor and payload
		// name the same broker.
		objDesc.objName =childBroker.getBrokerName().getValue();
		try {
			tlqDynamic.modifyTlqObj(objDesc,childBroker);
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}
		
	}
	/**
	 *添加子代理 
	 * @param childBroker 子代理对象
	 * @exception TLQRemoteException
	 */
	public void	addChildBroker(ChildBroker childBroker) throws TLQParameterException,TLQRemoteException{
		if(childBroker == null)
			throw new TLQParameterException(" childBroker :argument is empty! ");
		TlqObjDesc objDesc = new TlqObjDesc();
		setTlqObjDesc(objDesc);
		// As in setChildBroker, the name comes from the broker being added.
		objDesc.objName = childBroker.getBrokerName().getValue();
		try {
			tlqDynamic.addTlqObj(objDesc,childBroker);
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}
	}
	/**
	 * 删除子代理
	 * @param childBrokerName 子代理的名称/存在的子代理的名称/
	 * @throws TLQParameterException
	 * @throws TLQRemoteException
	 */
	public void	deleteChildBroker(String childBrokerName) throws TLQParameterException,TLQRemoteException{
		if(childBrokerName == null || "".equals(childBrokerName))
			throw new TLQParameterException(" childBrokerName :argument is empty! ");
		TlqObjDesc objDesc = new TlqObjDesc();
		setTlqObjDesc(objDesc);
		objDesc.objName = childBrokerName;
		// 'D' is the delete code for controlTlqObj, distinct from the lowercase codes sent to
		// loadOrUnloadTlqObj.
		objDesc.objOpt='D';
		try {
			tlqDynamic.controlTlqObj(objDesc);
			
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}
	}
	
	
	public void	loadChildBroker(String childBrokerName) throws TLQParameterException,TLQRemoteException{
		// Only null is rejected here, so an empty name still reaches the remote call; the same
		// holds in unLoadChildBroker.
		if(childBrokerName == null )
			throw new TLQParameterException(" childBrokerName :argument is empty! ");
		TlqObjDesc objDesc = new TlqObjDesc();
		setTlqObjDesc(objDesc);
		objDesc.objName = childBrokerName;
		// 'a' here and 'd' in unLoadChildBroker choose the direction of the shared
		// loadOrUnloadTlqObj call.
		objDesc.objOpt='a';
		try {
			tlqDynamic.loadOrUnloadTlqObj(objDesc);
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}
	}
	

	public void	unLoadChildBroker(String childBrokerName) throws TLQParameterException,TLQRemoteException{
		if(childBrokerName == null )
			throw new TLQParameterException(" childBrokerName :argument is empty! ");
		TlqObjDesc objDesc = new TlqObjDesc();
		setTlqObjDesc(objDesc);
		objDesc.objName = childBrokerName;
		objDesc.objOpt='d';
		try {
			tlqDynamic.loadOrUnloadTlqObj(objDesc);
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}
	}
	/**
	 * check if a child broker with the given name exists
	 * @param childBrokerName
	 * @return whether the child broker exists
	 * @throws TLQParameterException
	 * @throws TLQRemoteException
	 */
	public boolean isExistBroker(String childBrokerName) throws TLQParameterException,TLQRemoteException{
		if(childBrokerName == null || "".equals(childBrokerName))
			throw new TLQParameterException(" childBrokerName :argument is empty! ");
		
		// The descriptor is built by hand rather than through setTlqObjDesc: level 2 TCHL objects
		// under a TQCU parent named by the inherited obj1Name, with operResMode 'C' and an empty
		// objName.
		TlqObjDesc objDesc = new TlqObjDesc();
		objDesc.objLevel = 2;
		objDesc.objName ="";
		objDesc.objType = "TCHL";
		objDesc.obj1Name = obj1Name;
		objDesc.obj1Type ="TQCU";
		objDesc.operResMode ='C';

		try {
			ArrayList subBrokerList =tlqDynamic.listTlqObj(objDesc);
			DataSet set = null;
			if(subBrokerList != null){
			// Linear scan with exact, case-sensitive equals on each DataSet value, e.g. "cb1"
			// matches "cb1" but not "CB1".
			for(int i=0;i<subBrokerList.size();i++){
				set = (DataSet)subBrokerList.get(i);
				if(set.getValue().equals(childBrokerName)){
					return true;
				}
			}
			}else
				return false;
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}
		// Reached when the list is non-null but has no match, an empty list included; a null list
		// has already returned false.
		return false;
	}
	

	
}
