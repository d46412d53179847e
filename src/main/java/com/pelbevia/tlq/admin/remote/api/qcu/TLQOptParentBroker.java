/*
 * Exposes remote administration operations for the parent broker object (type "TPAR", level 2):
 * read, add, modify, delete, load, unload and an existence check. Each method fills a fresh
 * TlqObjDesc through setTlqObjDesc, adjusts the name or option, and makes one TlqDynamic call,
 * rethrowing TlqConfException as TLQRemoteException. Only the add, modify and existence methods
 * validate their argument; delete, load and unload pass the given name through unchecked.
 */
package com.pelbevia.tlq.admin.remote.api.qcu;

import com.pelbevia.tlq.admin.common.TlqObjDesc;
import com.pelbevia.tlq.admin.conf.ParentBroker;
import com.pelbevia.tlq.admin.conf.TlqConfException;
import com.pelbevia.tlq.admin.dynamic.manage.TlqDynamic;
import com.pelbevia.tlq.admin.remote.api.TLQConnect;
import com.pelbevia.tlq.admin.remote.api.TLQOptBaseObj;
import com.pelbevia.tlq.admin.remote.api.TLQParameterException;
import com.pelbevia.tlq.admin.remote.api.TLQRemoteException;

import java.util.ArrayList;

public class TLQOptParentBroker extends TLQOptBaseObj{
	/**
	 * Unlike the sibling classes, the instance name starts as "parentBroker" rather than "".
	 */
	public TLQOptParentBroker(TLQConnect connect, TlqDynamic dynamic){
		 super(connect,dynamic);
		 this.objType="TPAR";
		 this.objLevel=2;
		 this.objName="parentBroker";
	     }
	/**
	 * Takes no name and does not touch objName, so the descriptor carries only what setTlqObjDesc
	 * put in it.
	 */
	public ParentBroker getParentBroker() throws TLQParameterException,TLQRemoteException{
		TlqObjDesc objDesc=new TlqObjDesc();
		this.setTlqObjDesc(objDesc);
		try{
			ParentBroker brokerList=(ParentBroker) this.tlqDynamic.getTlqObj(objDesc);
			return brokerList;
		}catch(TlqConfException e){
			
			throw new TLQRemoteException(e);
		}
	}
	
	/**
	 * The name comes from getBrokerName() on the object, which must be non-null.
	 */
	public void setParentBroker(ParentBroker brokerName) throws TLQParameterException,TLQRemoteException{
		if(brokerName==null){
			throw new TLQParameterException(" parentBroker :"+"argument is empty! ");
		}
		TlqObjDesc objDesc=new TlqObjDesc();
		this.setTlqObjDesc(objDesc);
		objDesc.objName=brokerName.getBrokerName().getValue();
		try{
			this.tlqDynamic.modifyTlqObj(objDesc, brokerName);
		}catch(TlqConfException e){
			throw new TLQRemoteException(e);
		}
	}
	
	public void addParentBroker(ParentBroker brokerName) throws TLQParameterException,TLQRemoteException{
		if(brokerName==null){
			throw new TLQParameterException(" parentBroker :"+"argument is empty! ");
		}
		TlqObjDesc objDesc=new TlqObjDesc();
		this.setTlqObjDesc(objDesc);
		objDesc.objName=brokerName.getBrokerName().getValue();
		try{
			this.tlqDynamic.addTlqObj(objDesc, brokerName);
		}catch(TlqConfException e){
			
			throw new TLQRemoteException(e);
		}
		}
	/**
	 * No argument check: a null or empty name is sent to controlTlqObj as is, with objOpt 'D'.
	 */
	public void deleteParentBroker(String brokerName) throws TLQParameterException,TLQRemoteException{
		TlqObjDesc objDesc=new TlqObjDesc();
		this.setTlqObjDesc(objDesc);
		objDesc.objOpt='D';
		objDesc.objName=brokerName;
		try{
			this.tlqDynamic.controlTlqObj(objDesc);
		}catch(TlqConfException e){
			
			throw new TLQRemoteException(e);
		}
		}
	/**
	 * Also unchecked; objOpt 'a' selects loading in loadOrUnloadTlqObj.
	 */
	public void loadParentBroker(String brokerName)throws TLQParameterException,TLQRemoteException{
		TlqObjDesc objDesc=new TlqObjDesc();
		this.setTlqObjDesc(objDesc);
		objDesc.objOpt='a'; //加载操作
		objDesc.objName=brokerName;
		try{
			this.tlqDynamic.loadOrUnloadTlqObj(objDesc);
		}catch(TlqConfException e){
			
			throw new TLQRemoteException(e);
		}
		}
	/**
	 * Unchecked like the load method; objOpt 'd' selects unloading.
	 */
	public void unLoadParentBroker(String brokerName)throws TLQParameterException,TLQRemoteException{
		TlqObjDesc objDesc=new TlqObjDesc();
		this.setTlqObjDesc(objDesc);
		objDesc.objName=brokerName;
		objDesc.objOpt='d'; //卸载操作
		try{
			this.tlqDynamic.loadOrUnloadTlqObj(objDesc);
		}catch(TlqConfException e){
			
			throw new TLQRemoteException(e);
		}
		}
	/**
	 * Returns true when listing with this name and operResMode 'C' yields at least one entry.
	 * Entry values are not compared against brokerName, and a null or empty list gives false.
	 */
	public boolean isExistBroker(String brokerName) throws TLQParameterException,TLQRemoteException{
		if(brokerName==null||"".equals(brokerName)){
			throw new TLQParameterException(" brokerName :"+"argument is empty! ");
		}
		
		TlqObjDesc objDesc=new TlqObjDesc();
		this.setTlqObjDesc(objDesc);
		objDesc.operResMode='C';
		objDesc.objName= brokerName;
		try{
			ArrayList subBrokerList=this.tlqDynamic.listTlqObj(objDesc);
			if(subBrokerList!=null &&subBrokerList.size()>0){
				return true;
			}
		}catch(TlqConfException e){
			
			throw new TLQRemoteException(e);
		}
		return false;
		}

}
