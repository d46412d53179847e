/*
 * Exposes remote administration operations for cluster queue destinations (object type "TCLD",
 * level 3): list, read, add, modify, delete, load and unload. Each method builds a fresh
 * TlqObjDesc, fills it from this instance through setTlqObjDesc, sets the name or option for the
 * call, then makes a single TlqDynamic call. A TlqConfException from that call is rethrown as
 * TLQRemoteException. Three listing variants differ only in the objProps entries they add and in
 * which inherited helper turns the raw list into a map.
 */
package com.pelbevia.tlq.admin.remote.api.qcu;

import com.pelbevia.tlq.admin.common.TlqObjDesc;
import com.pelbevia.tlq.admin.conf.ClusterQueDestination;
import com.pelbevia.tlq.admin.conf.TlqConfException;
import com.pelbevia.tlq.admin.dynamic.manage.TlqDynamic;
import com.pelbevia.tlq.admin.remote.api.TLQConnect;
import com.pelbevia.tlq.admin.remote.api.TLQOptBaseObj;
import com.pelbevia.tlq.admin.remote.api.TLQParameterException;
import com.pelbevia.tlq.admin.remote.api.TLQRemoteException;

import java.util.ArrayList;
import java.util.Map;

public class TLQOptClusterQueDestination 
extends TLQOptBaseObj {
	
	/**
	 * Level 3 and type "TCLD" are fixed here; every method below uses them through setTlqObjDesc.
	 */
	public TLQOptClusterQueDestination(TLQConnect connect,TlqDynamic dynamic){
		
		super(connect,dynamic);
		this.objType="TCLD";
		this.objLevel=3;
		this.objName="";
	}
	
	/**
	 * The blank objName replaces whatever setTlqObjDesc copied in; getListMap converts the
	 * returned list.
	 */
	public Map getClusterQueDestinationList() throws TLQRemoteException{
		TlqObjDesc objDesc = new TlqObjDesc();
		this.setTlqObjDesc(objDesc);
		objDesc.objName="";
		Map queCildMap = null;
		try {
			ArrayList queCilList = this.tlqDynamic.listTlqObj(objDesc);
			queCildMap = this.getListMap(queCilList);
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}
		
		return queCildMap;		
	}
	
	/**
	 * Rejects null and "". A non-ClusterQueDestination result would fail the cast with
	 * ClassCastException.
	 */
	public ClusterQueDestination getClusterQueDestination( String custerQueDestinationName)
	  throws TLQParameterException,TLQRemoteException{
		
		if (custerQueDestinationName == null || "".equals(custerQueDestinationName)) {
			throw new TLQParameterException(" custerQueDestinationName :" + "argument is empty! ");
		}
	
		TlqObjDesc objDesc = new TlqObjDesc();
		this.setTlqObjDesc(objDesc);
		objDesc.objName=custerQueDestinationName;
		try {
			ClusterQueDestination custerQueDestination = (ClusterQueDestination) this.tlqDynamic.getTlqObj(objDesc);
			
			return custerQueDestination;
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}
	}
	
	/**
	 * The name is read from the object's getClusterDestination() field, which must be non-null.
	 * Unlike TLQOptClusterQue.setClusterQue, no operResMode is set before modifyTlqObj.
	 */
	public void setClusterQueDestination(ClusterQueDestination custerQueDestination) 
	throws TLQParameterException,TLQRemoteException{
		
		if (custerQueDestination == null) {
			throw new TLQParameterException(" custerQueDestination :" + "argument is empty! ");
		}
		
		TlqObjDesc objDesc = new TlqObjDesc();
		this.setTlqObjDesc(objDesc);
		objDesc.objName = custerQueDestination.getClusterDestination().getValue();
		try {
			this.tlqDynamic.modifyTlqObj(objDesc,custerQueDestination);
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}
	}
	
	/**
	 * Same descriptor as the modify path, passed to addTlqObj together with the object.
	 */
	public void addClusterQueDestination(ClusterQueDestination custerQueDestination) 
	   throws TLQParameterException,TLQRemoteException{
		
		if (custerQueDestination == null) {
			throw new TLQParameterException(" custerQueDestination :" + "argument is empty! ");
		}
		
		TlqObjDesc objDesc = new TlqObjDesc();
		this.setTlqObjDesc(objDesc);
		objDesc.objName = custerQueDestination.getClusterDestination().getValue();		
		try {
			this.tlqDynamic.addTlqObj(objDesc, custerQueDestination);
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}		
	}
	
	/**
	 * Removal goes through controlTlqObj with objOpt 'D'.
	 */
	public void deleteClusterQueDestination(String custerQueDestinationName)
	    throws TLQParameterException,TLQRemoteException{
		
		if (custerQueDestinationName == null || "".equals(custerQueDestinationName)) {
			throw new TLQParameterException(" custerQueDestinationName :" + "argument is empty! ");
		}
		
		TlqObjDesc objDesc = new TlqObjDesc();
		this.setTlqObjDesc(objDesc);
	
		objDesc.objName = custerQueDestinationName;
		objDesc.objOpt = 'D';// 撤消操作
		try {
			this.tlqDynamic.controlTlqObj(objDesc);
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}
	}
	
	/**
	 * Only null is rejected; an empty string is passed on. objOpt 'a' selects loading in the
	 * shared loadOrUnloadTlqObj call.
	 */
	public void loadClusterQueDestination(String custerQueDestinationName)
	 throws TLQParameterException,TLQRemoteException{
		 if (custerQueDestinationName == null) {

	 	 	throw new TLQParameterException(" custerQueDestinationName :" + "argument is empty! ");
		 }
		 TlqObjDesc objDesc = new TlqObjDesc();
		 this.setTlqObjDesc(objDesc);
		 objDesc.objName = custerQueDestinationName;
		 objDesc.objOpt = 'a';
		 try {
			this.tlqDynamic.loadOrUnloadTlqObj(objDesc);
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}
	 
	}
	
	/**
	 * Mirror of the load method with objOpt 'd' and the same null-only check.
	 */
	public void unLoadClusterQueDestination(String custerQueDestinationName) 
	throws TLQParameterException,TLQRemoteException{
		if (custerQueDestinationName == null) {

	 	 	throw new TLQParameterException(" custerQueDestinationName :" + "argument is empty! ");
		 }
		
		 TlqObjDesc objDesc = new TlqObjDesc();
		 this.setTlqObjDesc(objDesc);
		 objDesc.objName = custerQueDestinationName;
		 objDesc.objOpt = 'd';
		 try {
			this.tlqDynamic.loadOrUnloadTlqObj(objDesc);
		} catch (TlqConfException e) {

			throw new TLQRemoteException(e);
		}
	}
	
	/**
	 * Adds listType=2 and converts with getList2Map(list, 0); otherwise identical to
	 * getClusterQueDestinationList.
	 */
	public Map getClusterQueDestinationList2()throws TLQRemoteException{
		TlqObjDesc objDesc = new TlqObjDesc();
		this.setTlqObjDesc(objDesc);
		objDesc.objName="";
		objDesc.objProps.put("listType","2");
		Map queCildMap = null;
		try {
			ArrayList queCilList = this.tlqDynamic.listTlqObj(objDesc);
			queCildMap = this.getList2Map(queCilList,0);
		} catch (TlqConfException e) {
			
			throw new TLQRemoteException(e);
		}
		
		return queCildMap;		
	}
	
	/**
	 * Adds AllConfigClusterDest=Yes to objProps but keeps getListMap, so the map is built the same
	 * way as in getClusterQueDestinationList.
	 */
	public Map getAllConfigClusterQueDestinationList() throws TLQRemoteException{
		TlqObjDesc objDesc = new TlqObjDesc();
		this.setTlqObjDesc(objDesc);
		objDesc.objProps.put("AllConfigClusterDest","Yes");
		objDesc.objName="";
		Map queCildMap = null;
		try {
			ArrayList queCilList = this.tlqDynamic.listTlqObj(objDesc);
			queCildMap = this.getListMap(queCilList);
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}
		
		return queCildMap;	
	}
}
