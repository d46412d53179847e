/*
 * Manages queue model objects of type TMOD on a node: listing, reading, modifying, adding,
 * deleting, loading and unloading them, and checking whether a named one exists. Each method
 * creates its own TlqObjDesc, prepares it through the inherited setTlqObjDesc, sets the name and
 * any operation code, then calls the shared TlqDynamic. Argument errors surface as
 * TLQParameterException and TlqConfException is wrapped in TLQRemoteException.
 */
package com.pelbevia.tlq.admin.remote.api.node;

import com.pelbevia.tlq.admin.common.DataSet;
import com.pelbevia.tlq.admin.common.TlqObjDesc;
import com.pelbevia.tlq.admin.conf.QueModel;
import com.pelbevia.tlq.admin.conf.TlqConfException;
import com.pelbevia.tlq.admin.dynamic.manage.TlqDynamic;
import com.pelbevia.tlq.admin.remote.api.TLQConnect;
import com.pelbevia.tlq.admin.remote.api.TLQOptBaseObj;
import com.pelbevia.tlq.admin.remote.api.TLQParameterException;
import com.pelbevia.tlq.admin.remote.api.TLQRemoteException;

import java.util.ArrayList;
import java.util.Map;

/**
 * 队列模板操作对象
 *
 */
public class TLQOptQueModel extends TLQOptBaseObj {

	
	public TLQOptQueModel(TLQConnect tlqConnect,TlqDynamic tlqDynamic){
		super(tlqConnect,tlqDynamic);
		// Type TMOD at level 1 identifies queue models; the empty name is replaced per call on
		// each descriptor.
		this.objType = "TMOD";
		this.objLevel = 1;
		this.objName="";
	}
	/**
	 * 获得节点上的队列模版级对象列表
	 * @return
	 */
	public Map getQueModelList()throws TLQRemoteException{
		TlqObjDesc tlqObjDesc = new TlqObjDesc();
		this.setTlqObjDesc(tlqObjDesc);
		// Assigned after setTlqObjDesc, so listTlqObj receives an empty name, and getListMap
		// converts the returned list into the map handed back.
		tlqObjDesc.objName="";
		Map retMap=null;
		try {
			ArrayList Llist=this.tlqDynamic.listTlqObj(tlqObjDesc);
			retMap=this.getListMap(Llist);
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}
		return retMap;
	}
	/**
	 * 得到队列模版对象的配置信息
	 * @param queModelName
	 * @return
	 */
	public QueModel getQueModel(String queModelName)throws TLQParameterException,TLQRemoteException{
		// Null and empty names are both rejected here, unlike the load and unload methods, which
		// check only null.
		if(queModelName==null || "".equals(queModelName) ){
			throw new TLQParameterException(" queModelName :argument is empty! ");
		}
		TlqObjDesc tlqObjDesc = new TlqObjDesc();
		this.setTlqObjDesc(tlqObjDesc);
		tlqObjDesc.objName=queModelName;
		QueModel retQueModel=null;
		try {
			// The generic result of getTlqObj is cast to QueModel.
			retQueModel=(QueModel)this.tlqDynamic.getTlqObj(tlqObjDesc);
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}
		return retQueModel;
	}
	/**
	 * 设置队列模版对象的配置信息
	 * @param queModel
	 * @throws TLQRemoteException
	 */
	public void setQueModel(QueModel queModel) throws TLQParameterException,TLQRemoteException{
		if(queModel==null){
			throw new TLQParameterException(" queModel :argument is empty! ");
		}
		TlqObjDesc tlqObjDesc = new TlqObjDesc();
		this.setTlqObjDesc(tlqObjDesc);
		// The name to modify is taken from the model's own QueModelName value, so renaming inside
		// the object changes which model is targeted.
		tlqObjDesc.objName=queModel.getQueModelName().getValue();
		try {
			this.tlqDynamic.modifyTlqObj(tlqObjDesc,queModel);
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}
	}
	
	/**
	 * 添加队列模版对象
	 * @param queModel
	 * @throws TLQRemoteException
	 */
	public void addQueModel(QueModel queModel)throws TLQParameterException,TLQRemoteException{
		if(queModel==null){
			throw new TLQParameterException(" queModel :argument is empty! ");
		}
		TlqObjDesc tlqObjDesc = new TlqObjDesc();
		this.setTlqObjDesc(tlqObjDesc);
		// Same naming rule as setQueModel; the full QueModel is passed to addTlqObj.
		tlqObjDesc.objName=queModel.getQueModelName().getValue();
		try {
			this.tlqDynamic.addTlqObj(tlqObjDesc,queModel);
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}
	}
	
	/**
	 * 删除队列模版对象 
	 * @param queModelName
	 * @throws TLQRemoteException
	 */
	public void deleteQueModel(String queModelName)throws TLQParameterException,TLQRemoteException{
		if(queModelName==null || "".equals(queModelName) ){
			throw new TLQParameterException(" queModelName :argument is empty! ");
		}
		TlqObjDesc tlqObjDesc = new TlqObjDesc();
		this.setTlqObjDesc(tlqObjDesc);
		tlqObjDesc.objName=queModelName;
		//操作类型为删除
		tlqObjDesc.objOpt='D';
		try {
			// With objOpt 'D', the generic control call performs the deletion.
			this.tlqDynamic.controlTlqObj(tlqObjDesc);
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}
	}
	
	/**
	 * 装入队列模版对象
	 * @param queModelName
	 * @throws TLQRemoteException
	 */
	public void loadQueModel(String queModelName)throws TLQParameterException,TLQRemoteException{
		// Only null throws; an empty name reaches loadOrUnloadTlqObj.
		if(queModelName == null)
			throw new TLQParameterException(" queModelName :argument is empty! ");
		TlqObjDesc tlqObjDesc = new TlqObjDesc();
		this.setTlqObjDesc(tlqObjDesc);
		tlqObjDesc.objName=queModelName;
		// 'a' makes loadOrUnloadTlqObj load, while unLoadQueModel sends 'd' through the same call.
		tlqObjDesc.objOpt='a';
		try {
			this.tlqDynamic.loadOrUnloadTlqObj(tlqObjDesc);
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}
	}
	
	/**
	 * 卸载队列模版对象
	 * @param queModelName
	 * @throws TLQRemoteException
	 */
	public void unLoadQueModel(String queModelName)throws TLQParameterException,TLQRemoteException{
		if(queModelName == null)
			throw new TLQParameterException(" queModelName :argument is empty! ");
		TlqObjDesc tlqObjDesc = new TlqObjDesc();
		this.setTlqObjDesc(tlqObjDesc);
		tlqObjDesc.objName=queModelName;
		// 'd' selects unloading in the shared call.
		tlqObjDesc.objOpt='d';
		try {
			this.tlqDynamic.loadOrUnloadTlqObj(tlqObjDesc);
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}
	}	
	/**
	 * 是否存在指定名字的模版
	 * @param queModelName
	 * @return
	 * @throws TLQRemoteException
	 */
	public boolean  isExistQueModel(String queModelName)throws TLQParameterException,TLQRemoteException{
		if(queModelName==null || "".equals(queModelName) ){
			throw new TLQParameterException(" queModelName :argument is empty! ");
		}
		TlqObjDesc tlqObjDesc = new TlqObjDesc();
		// The descriptor is filled by hand instead of through setTlqObjDesc: level 1, type TMOD,
		// empty name, operResMode 'C'.
		tlqObjDesc.objLevel=1;
		tlqObjDesc.objName="";
		tlqObjDesc.objType="TMOD";
		tlqObjDesc.operResMode='C';
		try {
			ArrayList modelList=this.tlqDynamic.listTlqObj(tlqObjDesc);
			DataSet dataSet=null;
			// Each entry is cast to DataSet and compared exactly against queModelName. The scan
			// stops at the first match, and an empty list gives false.
			for(int i=0; i < modelList.size();i++){
				dataSet=(DataSet)modelList.get(i);
				if(dataSet.getValue().equals(queModelName)){
					return true;
				}
			}
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}
		return false;
	}
}
