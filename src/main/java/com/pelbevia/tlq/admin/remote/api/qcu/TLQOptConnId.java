/*
 * Exposes remote administration operations for connection-id objects (type "TCTC", level 3) under
 * a cluster agent: list, read, add, modify, delete, load, unload and an existence check. Most
 * methods fill a fresh TlqObjDesc through setTlqObjDesc, set the name or option for the call, and
 * forward it to one TlqDynamic method. TlqConfException is rethrown as TLQRemoteException. The
 * existence check instead builds its descriptor by hand and depends on the two parent names stored
 * in this instance.
 */
package com.pelbevia.tlq.admin.remote.api.qcu;

import com.pelbevia.tlq.admin.common.DataSet;
import com.pelbevia.tlq.admin.common.TlqObjDesc;
import com.pelbevia.tlq.admin.conf.ConnId;
import com.pelbevia.tlq.admin.conf.TlqConfException;
import com.pelbevia.tlq.admin.dynamic.manage.TlqDynamic;
import com.pelbevia.tlq.admin.remote.api.TLQConnect;
import com.pelbevia.tlq.admin.remote.api.TLQOptBaseObj;
import com.pelbevia.tlq.admin.remote.api.TLQParameterException;
import com.pelbevia.tlq.admin.remote.api.TLQRemoteException;

import java.util.ArrayList;
import java.util.Map;

public class TLQOptConnId extends TLQOptBaseObj{
	
	/**
	 * Type "TCTC" at level 3 with a blank name; setTlqObjDesc copies these into each descriptor.
	 */
	public TLQOptConnId(TLQConnect connect,TlqDynamic dynamic){
	     super(connect,dynamic);
		 this.objType="TCTC";
		 this.objLevel=3;
		 this.objName="";
     }
	/**
	 * Clears objName after setTlqObjDesc, then maps the returned list with getListMap.
	 */
	public Map getConnIdList() throws TLQRemoteException{
		TlqObjDesc objDesc=new TlqObjDesc();
		this.setTlqObjDesc(objDesc);
		objDesc.objName = "";
		Map connidList=null;
		
		try{
			ArrayList connidLst=this.tlqDynamic.listTlqObj(objDesc);
			connidList=this.getListMap(connidLst);
		}catch(TlqConfException e){
			throw new TLQRemoteException(e);
		}
		return connidList;
		}
	/**
	 * Null and "" are rejected. The cast to ConnId fails with ClassCastException for any other
	 * result type.
	 */
	public ConnId getConnId(String clusterConnId) throws TLQParameterException,TLQRemoteException{
		if(clusterConnId==null||"".equals(clusterConnId)){
			throw new TLQParameterException(" connId :"+"argument is empty! ");
		}
		TlqObjDesc objDesc=new TlqObjDesc();
		this.setTlqObjDesc(objDesc);
		objDesc.objName=clusterConnId;
		try{
			ConnId connId=(ConnId)this.tlqDynamic.getTlqObj(objDesc);
			return connId;
		}catch(TlqConfException e){
			
			throw new TLQRemoteException(e);
		}
		
	}
	/**
	 * The name comes from connId.getConnId(), which must be non-null. operResMode 'C' is set here
	 * but not in addConnId.
	 */
	public void setConnId(ConnId connId) throws TLQParameterException,TLQRemoteException{
		if(connId==null){
			throw new TLQParameterException(" connId :"+"argument is empty! ");
		}
		TlqObjDesc objDesc=new TlqObjDesc();
		this.setTlqObjDesc(objDesc);
		objDesc.objName=connId.getConnId().getValue();
		objDesc.operResMode='C';
		try{
			this.tlqDynamic.modifyTlqObj(objDesc, connId);
		}catch(TlqConfException e){
			
			throw new TLQRemoteException(e);
		}
		}
	public void addConnId(ConnId connId) throws TLQParameterException,TLQRemoteException{
		if(connId==null){
			throw new TLQParameterException(" connId :"+"argument is empty! ");
		}
		TlqObjDesc objDesc=new TlqObjDesc();
		this.setTlqObjDesc(objDesc);
		objDesc.objName=connId.getConnId().getValue();
		try{
			this.tlqDynamic.addTlqObj(objDesc, connId);
		}catch(TlqConfException e){
			
			throw new TLQRemoteException(e);
		}
		}
	/**
	 * Uses controlTlqObj with objOpt 'D' rather than a separate delete call.
	 */
	public void deleteConnId(String clusterConnId)throws TLQParameterException,TLQRemoteException{
		if(clusterConnId==null||"".equals(clusterConnId)){
			throw new TLQParameterException(" connId :"+"argument is empty! ");
		}
		TlqObjDesc objDesc=new TlqObjDesc();
		this.setTlqObjDesc(objDesc);
		objDesc.objName=clusterConnId;
		objDesc.objOpt='D'; //删除操作
			try{
			this.tlqDynamic.controlTlqObj(objDesc);
		}catch(TlqConfException e){
			
			throw new TLQRemoteException(e);
		}
		}
	/**
	 * Only null is checked, so "" still reaches loadOrUnloadTlqObj.
	 */
	public void loadConnId(String clusterConnId)throws TLQParameterException,TLQRemoteException{
		if(clusterConnId==null){
			throw new TLQParameterException(" connId :"+"argument is empty! ");
		}
		TlqObjDesc objDesc=new TlqObjDesc();
		this.setTlqObjDesc(objDesc);
		objDesc.objName=clusterConnId;
		objDesc.objOpt='a'; //加载操作
		try{
			this.tlqDynamic.loadOrUnloadTlqObj(objDesc);
		}catch(TlqConfException e){
			
			throw new TLQRemoteException(e);
		}
		}
	/**
	 * Same call as loadConnId; objOpt 'd' selects unloading.
	 */
	public void unLoadConnId(String clusterConnId)throws TLQParameterException,TLQRemoteException{
		if(clusterConnId==null){
			throw new TLQParameterException(" connId :"+"argument is empty! ");
		}
		TlqObjDesc objDesc=new TlqObjDesc();
		this.setTlqObjDesc(objDesc);
		objDesc.objName=clusterConnId;
		objDesc.objOpt='d'; //卸载操作
		try{
			this.tlqDynamic.loadOrUnloadTlqObj(objDesc);
		}catch(TlqConfException e){
			
			throw new TLQRemoteException(e);
		}
		}
	/**
	 * Skips setTlqObjDesc and writes the full parent chain by hand: obj1 (type TQCU) and obj2
	 * (type TCTB) come from this.obj1Name and this.obj2Name, which must be set beforehand.
	 */
	public boolean isExistConnId(String connId) throws TLQParameterException,TLQRemoteException{
		if (connId == null || "".equals(connId)) {

			 throw new TLQParameterException(" connId :" + "argument is empty! ");
		}
			
		TlqObjDesc objDesc = new TlqObjDesc();
		objDesc.objLevel = 3;
		objDesc.objName = "";
		objDesc.objType = "TCTC";
		
		//集群代理名
		objDesc.obj1Name =this.obj1Name;
		objDesc.obj1Type = "TQCU";
		objDesc.obj2Name = this.obj2Name;
		objDesc.obj2Type = "TCTB";
		objDesc.operResMode='C';
		try{
			ArrayList connIdList = this.tlqDynamic.listTlqObj(objDesc);
    	
			DataSet data = null;
			// Case-sensitive comparison of each DataSet value; it returns on the first match and
			// otherwise falls through to false, including for an empty list.
			for(int i=0;i<connIdList.size();i++){
				data = (DataSet)connIdList.get(i);
				if(data.getValue().equals(connId)){
					return true;
				}
			}
			return false;
		}catch(TlqConfException e){
			throw new TLQRemoteException(e);
		}
		
	}
}
