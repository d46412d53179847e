/*
 * Exposes remote administration operations for cluster queues (object type "TCLQ", level 2): list,
 * read, add, modify, delete, load, unload, state query and existence check. Almost every method
 * follows the same pattern: it builds a fresh TlqObjDesc, fills the shared fields from this
 * instance through the inherited setTlqObjDesc, overrides the per-call fields, and hands the
 * descriptor to one TlqDynamic call. Any TlqConfException from that call is rethrown as a
 * TLQRemoteException built from it. Methods that take a name or object first validate the argument
 * and throw TLQParameterException, so no remote call is made on bad input.
 */
package com.pelbevia.tlq.admin.remote.api.qcu;

import com.pelbevia.tlq.admin.common.DataSet;
import com.pelbevia.tlq.admin.common.TlqObjDesc;
import com.pelbevia.tlq.admin.conf.ClusterQue;
import com.pelbevia.tlq.admin.conf.TlqConfException;
import com.pelbevia.tlq.admin.dynamic.manage.TlqDynamic;
import com.pelbevia.tlq.admin.remote.api.TLQConnect;
import com.pelbevia.tlq.admin.remote.api.TLQOptBaseObj;
import com.pelbevia.tlq.admin.remote.api.TLQParameterException;
import com.pelbevia.tlq.admin.remote.api.TLQRemoteException;

import java.util.ArrayList;
import java.util.Map;

public class TLQOptClusterQue extends TLQOptBaseObj {

	/**
	 * Fixes the object type, level and a blank name for this instance; most methods reach them
	 * through setTlqObjDesc, while isExistQue writes the same type and level by hand.
	 */
	public TLQOptClusterQue(TLQConnect connect,TlqDynamic dynamic){
		super(connect,dynamic);
		this.objType="TCLQ";
		this.objLevel=2;
		this.objName="";
	}
	
	/**
	 * objName is cleared after setTlqObjDesc, so any name copied into the descriptor is replaced.
	 * The raw list from listTlqObj is turned into a map by the inherited getListMap.
	 */
	public Map getClusterQueList() throws TLQRemoteException{
		TlqObjDesc objDesc = new TlqObjDesc();
		this.setTlqObjDesc(objDesc);
		objDesc.objName="";
	
		Map queCilMap = null;
		try {
			ArrayList queClList = this.tlqDynamic.listTlqObj(objDesc);
			queCilMap = this.getListMap(queClList);
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}
		
		return queCilMap;		
		
	}
	
	
	/**
	 * Null and "" are both rejected. The descriptor object is cast to ClusterQue, so a result of
	 * another type would raise ClassCastException rather than TLQRemoteException.
	 */
	public ClusterQue getClusterQue( String clusterQueName) throws TLQParameterException,TLQRemoteException {
		
		if (clusterQueName == null || "".equals(clusterQueName)) {
			throw new TLQParameterException(" clusterQueName :" + "argument is empty! ");
		}
		
		TlqObjDesc objDesc = new TlqObjDesc();
		this.setTlqObjDesc(objDesc);
		
		objDesc.objName=clusterQueName;
		
		ClusterQue clusterQue = null;
		try {
			clusterQue = (ClusterQue) this.tlqDynamic.getTlqObj(objDesc);
		
		} catch (TlqConfException e) {
			
			throw new TLQRemoteException(e);
		}
		return clusterQue;
	}
	

	
	/**
	 * The target name comes from the queue object itself, so getClusterQueName() must return a
	 * non-null field. Unlike addClusterQue, this path also sets operResMode to 'C' before calling
	 * modifyTlqObj.
	 */
	public void setClusterQue(ClusterQue clusterQue) throws TLQParameterException,TLQRemoteException {
		if (clusterQue == null) {
			throw new TLQParameterException(" clusterQue :" + "argument is empty! ");
		}

		TlqObjDesc objDesc = new TlqObjDesc();
		this.setTlqObjDesc(objDesc);
		objDesc.operResMode = 'C';

		objDesc.objName = clusterQue.getClusterQueName().getValue();

		try {
			this.tlqDynamic.modifyTlqObj(objDesc,clusterQue);
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}
	}
	
	/**
	 * Same descriptor setup as setClusterQue but without operResMode; the name again comes from
	 * the object's own name field.
	 */
	public void addClusterQue(ClusterQue clusterQue) throws TLQParameterException,TLQRemoteException {
		if (clusterQue == null) {
			throw new TLQParameterException(" clusterQue :" + "argument is empty! ");
		}
		
		TlqObjDesc objDesc = new TlqObjDesc();
		this.setTlqObjDesc(objDesc);
		objDesc.objName = clusterQue.getClusterQueName().getValue();		
		try {
			this.tlqDynamic.addTlqObj(objDesc,clusterQue);
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}
	}
	
	
	/**
	 * Deletion has no dedicated call: it is a controlTlqObj request whose objOpt is 'D'.
	 */
	public void deleteClusterQue(String clusterQueName) throws TLQParameterException,TLQRemoteException {
		
		if (clusterQueName == null || "".equals(clusterQueName)) {
			throw new TLQParameterException(" clusterQueName :" + "argument is empty! ");
		}
		
		TlqObjDesc objDesc = new TlqObjDesc();
		this.setTlqObjDesc(objDesc);
		
		objDesc.objName = clusterQueName;
		objDesc.objOpt = 'D';// 撤消操作
		try {
			this.tlqDynamic.controlTlqObj(objDesc);
		} catch (TlqConfException e) {
			
			throw new TLQRemoteException(e);
		}
	}
	
	
	/**
	 * Sends objOpt 'B' with operResMode 'M' through superTlqObj; the inherited getObjState reduces
	 * the returned list to the state string that is returned.
	 */
	public String queryClusterQueState(String clusterQueName) throws TLQParameterException,TLQRemoteException {
		String state="Stopped";
		
		if (clusterQueName == null || "".equals(clusterQueName)) {
			throw new TLQParameterException(" clusterQueName :" + "argument is empty! ");
		}
		
		TlqObjDesc objDesc=new TlqObjDesc();
		this.setTlqObjDesc(objDesc);
		objDesc.objOpt='B';
	
		objDesc.objName=clusterQueName;
		objDesc.setOperResMode('M');
		
		try {
			ArrayList superList=this.tlqDynamic.superTlqObj(objDesc);
			state=this.getObjState(superList);
		} catch (TlqConfException e) {
			
			throw new TLQRemoteException(e);
		}
		return state;
	}
	
	
	/**
	 * Only null is rejected here, so an empty name still reaches loadOrUnloadTlqObj. The same call
	 * serves unloading; only objOpt ('a' here, 'd' there) selects the direction.
	 */
	public void loadClusterQue(String clusterQueName) throws TLQParameterException,TLQRemoteException{
		
		if (clusterQueName == null) {

			throw new TLQParameterException(" clusterQueName :" + "argument is empty! ");
		}

		TlqObjDesc objDesc = new TlqObjDesc();
		this.setTlqObjDesc(objDesc);
		objDesc.objName = clusterQueName;
		objDesc.objOpt = 'a';
		try {
			this.tlqDynamic.loadOrUnloadTlqObj(objDesc);
		} catch (TlqConfException e) {
			
			throw new TLQRemoteException(e);
		}
	
	}
	
	/**
	 * Mirror of loadClusterQue with objOpt 'd'; the same null-only check applies.
	 */
	public void unLoadClusterQue(String clusterQueName) throws TLQParameterException,TLQRemoteException{
		if (clusterQueName == null) {

			throw new TLQParameterException(" clusterQueName :" + "argument is empty! ");
		}
		TlqObjDesc objDesc = new TlqObjDesc();
		this.setTlqObjDesc(objDesc);
		objDesc.objName = clusterQueName;
		objDesc.objOpt = 'd';
		try {
			this.tlqDynamic.loadOrUnloadTlqObj(objDesc);
		} catch (TlqConfException e) {
			
			throw new TLQRemoteException(e);
		}
	}
	
	/**
	 * Unlike the other methods, this one skips setTlqObjDesc and builds the descriptor by hand. It
	 * lists every TCLQ object under the parent named by this.obj1Name, so obj1Name must already be
	 * set on this instance.
	 */
	public boolean isExistQue(String clusterQueName) throws TLQParameterException,TLQRemoteException{
		if (clusterQueName == null || "".equals(clusterQueName)) {

			throw new TLQParameterException(" clusterQueName :" + "argument is empty! ");
		}
	
			
		 TlqObjDesc objDesc = new TlqObjDesc();
		objDesc.objLevel = 2;
		objDesc.objName = "";
		objDesc.objType = "TCLQ";
		
		//集群代理名
		objDesc.obj1Name = this.obj1Name;
		objDesc.obj1Type ="TQCU";
	
		objDesc.operResMode='C';
		
		try{
			ArrayList clQList = this.tlqDynamic.listTlqObj(objDesc);
		
			DataSet data =null;
			// Linear scan with a case-sensitive equals on each DataSet value; the first match
			// returns true. For example, "q1" does not match "Q1".
			for(int i=0;i<clQList.size();i++){
				data = (DataSet)clQList.get(i);
				if(data.getValue().equals(clusterQueName)){
					
					return true;
				}
			}
		}catch(TlqConfException e){	
		
			throw new TLQRemoteException(e);
			}
		// Reached when the list is empty or nothing matched.
		return false;
	}

	/**
	 * Same as getClusterQueList, except that it adds listType=2 to objProps and converts the
	 * result with getList2Map(list, 0) instead of getListMap.
	 */
	public Map getClusterQueList2() throws TLQRemoteException{
		TlqObjDesc objDesc = new TlqObjDesc();
		this.setTlqObjDesc(objDesc);
		objDesc.objName="";
		objDesc.objProps.put("listType","2");
		Map queCilMap = null;
		try {
			ArrayList queClList = this.tlqDynamic.listTlqObj(objDesc);
			queCilMap = this.getList2Map(queClList,0);
		} catch (TlqConfException e) {
			
			throw new TLQRemoteException(e);
		}
		
		return queCilMap;		
	}

}
