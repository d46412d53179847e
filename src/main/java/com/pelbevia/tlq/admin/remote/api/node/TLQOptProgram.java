/*
 * Manages program-level objects of type TPGM on a node: listing, reading, modifying, adding,
 * deleting, loading and unloading them, and checking whether one exists. Each operation builds a
 * fresh TlqObjDesc and lets the inherited setTlqObjDesc prepare it. It then sets the object name
 * and, where needed, an operation code or list property, and hands the descriptor to the shared
 * TlqDynamic. Bad arguments raise TLQParameterException before any TlqDynamic call, and every
 * TlqConfException from TlqDynamic is rethrown wrapped in TLQRemoteException.
 */
package com.pelbevia.tlq.admin.remote.api.node;

import com.pelbevia.tlq.admin.common.DataSet;
import com.pelbevia.tlq.admin.common.TlqObjDesc;
import com.pelbevia.tlq.admin.conf.Program;
import com.pelbevia.tlq.admin.conf.TlqConfException;
import com.pelbevia.tlq.admin.dynamic.manage.TlqDynamic;
import com.pelbevia.tlq.admin.remote.api.TLQConnect;
import com.pelbevia.tlq.admin.remote.api.TLQOptBaseObj;
import com.pelbevia.tlq.admin.remote.api.TLQParameterException;
import com.pelbevia.tlq.admin.remote.api.TLQRemoteException;

import java.util.ArrayList;
import java.util.Map;

/**
 * tlq业务系统操作类
 */
public class TLQOptProgram extends TLQOptBaseObj{

	/**
	 * Fixes type TPGM, level 1 and an empty name on this instance; each method still assigns the
	 * name on its own descriptor.
	 */
	public TLQOptProgram(TLQConnect tlqConnect,TlqDynamic tlqDynamic){
		super(tlqConnect,tlqDynamic);
		this.objType = "TPGM";
		this.objLevel = 1;
		this.objName="";
	}
	/**
	 * 获得节点上的程序级对象列表
	 * @return
	 */
	public Map getProgramList() throws TLQRemoteException{
		// A new descriptor per call means names, props and operation codes set by one method never
		// carry over into another call.
		TlqObjDesc tlqObjDesc = new TlqObjDesc();
		this.setTlqObjDesc(tlqObjDesc);
		// objName is assigned after setTlqObjDesc, so this empty value is the one listTlqObj
		// receives; the raw list is turned into a map by the inherited getListMap.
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
	 * 获得节点上特定类型的程序级对象列表
	 * @return
	 */
	public Map getProgramList(String prgType) throws TLQParameterException,TLQRemoteException {
		// Only N, P, T or S pass, and the match is case-sensitive; a null prgType fails all four
		// equals checks and throws "prgType:null is not legal!", and "n" is rejected the same way.
		if(!"N".equals(prgType) && !"P".equals(prgType) && !"T".equals(prgType) && !"S".equals(prgType))
			throw new TLQParameterException("prgType:" + prgType + " is not legal!");
		TlqObjDesc tlqObjDesc = new TlqObjDesc();
		this.setTlqObjDesc(tlqObjDesc);
		tlqObjDesc.objName="";
		// The type filter travels in objProps under the key PrgType; this is the only difference
		// from the no-argument getProgramList.
		tlqObjDesc.objProps.put("PrgType",prgType);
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
	 * 得到业务系统对象的配置信息
	 * @param programId
	 * @return
	 */
	public Program getProgram(String programId) throws TLQParameterException,TLQRemoteException{
		// Null and empty ids are both rejected before any descriptor is built.
		if(programId==null || "".equals(programId) ){
			throw new TLQParameterException(" programId :argument is empty! ");
		}
		TlqObjDesc tlqObjDesc = new TlqObjDesc();
		this.setTlqObjDesc(tlqObjDesc);
		tlqObjDesc.objName=programId;
		Program retProgram=null;
		try {
			// getTlqObj returns a generic object, which is cast to Program here.
			retProgram=(Program) this.tlqDynamic.getTlqObj(tlqObjDesc);
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}
		return retProgram;
	}
	/**
	 * 设置业务系统对象的配置信息
	 * @param program
	 * @throws TLQRemoteException
	 */
	public void setProgram(Program program) throws TLQParameterException,TLQRemoteException{
		if(program==null){
			throw new TLQParameterException(" program :argument is empty! ");
		}
		TlqObjDesc tlqObjDesc = new TlqObjDesc();
		this.setTlqObjDesc(tlqObjDesc);
		// The target name is read from the program's own PrgID value, so the id inside the object
		// decides which program is modified.
		tlqObjDesc.objName=program.getPrgID().getValue();
		try {
			this.tlqDynamic.modifyTlqObj(tlqObjDesc,program);
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}			
	}
	/**
	 * 添加业务系统
	 * @param program
	 * @throws TLQRemoteException
	 */
	public void addProgram(Program program) throws TLQParameterException,TLQRemoteException{
		if(program==null){
			throw new TLQParameterException(" program :argument is empty! ");
		}
		TlqObjDesc tlqObjDesc = new TlqObjDesc();
		this.setTlqObjDesc(tlqObjDesc);
		// As in setProgram, the name comes from PrgID, and the whole Program object is sent along
		// with it.
		tlqObjDesc.objName=program.getPrgID().getValue();
		try {
			this.tlqDynamic.addTlqObj(tlqObjDesc,program);
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}
	}
	
	/**
	 * 删除业务系统
	 * @param programId
	 * @throws TLQRemoteException
	 */
	public void deleteProgram(String programId) throws TLQParameterException,TLQRemoteException{
		if(programId==null || "".equals(programId) ){
			throw new TLQParameterException(" programId :argument is empty! ");
		}
		TlqObjDesc tlqObjDesc = new TlqObjDesc();
		this.setTlqObjDesc(tlqObjDesc);
		tlqObjDesc.objName=programId;
		//操作类型为删除
		tlqObjDesc.objOpt='D';
		try {
			// Deletion goes through the generic controlTlqObj, and the 'D' code set above is what
			// selects it.
			this.tlqDynamic.controlTlqObj(tlqObjDesc);
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}
	}
	/**
	 * 装入业务系统
	 * @param programId
	 * @throws TLQRemoteException
	 */
	public void loadProgram(String programId) throws TLQParameterException,TLQRemoteException{
		// Only null is rejected here; an empty id is passed on, unlike in getProgram and
		// deleteProgram.
		if(programId == null)
			throw new TLQParameterException(" programId :argument is empty! ");
		TlqObjDesc tlqObjDesc = new TlqObjDesc();
		this.setTlqObjDesc(tlqObjDesc);
		tlqObjDesc.objName=programId;
		// Load and unload share loadOrUnloadTlqObj and differ only in objOpt: 'a' here, 'd' in
		// unLoadProgram.
		tlqObjDesc.objOpt='a';
		try {
			this.tlqDynamic.loadOrUnloadTlqObj(tlqObjDesc);
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}
	}
	
	/**
	 * 卸载业务系统
	 * @param programId
	 * @throws TLQRemoteException
	 */
	public void unLoadProgram(String programId) throws TLQParameterException,TLQRemoteException{
		if(programId == null)
			throw new TLQParameterException(" programId :argument is empty! ");
		TlqObjDesc tlqObjDesc = new TlqObjDesc();
		this.setTlqObjDesc(tlqObjDesc);
		tlqObjDesc.objName=programId;
		// 'd' selects unloading in the shared loadOrUnloadTlqObj call.
		tlqObjDesc.objOpt='d';
		try {
			this.tlqDynamic.loadOrUnloadTlqObj(tlqObjDesc);
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}
	}
	/**
	 * 是否存在指定名字的程序
	 * @param programId
	 * @return
	 * @throws TLQRemoteException
	 */
	public boolean  isExistProgram(String programId)throws TLQParameterException,TLQRemoteException{
		if(programId==null || "".equals(programId) ){
			throw new TLQParameterException(" programId :argument is empty! ");
		}
		TlqObjDesc tlqObjDesc = new TlqObjDesc();
		// setTlqObjDesc is not used here; level 1, type TPGM, empty name and operResMode 'C' are
		// set directly.
		tlqObjDesc.objLevel=1;
		tlqObjDesc.objName="";
		tlqObjDesc.objType="TPGM";
		tlqObjDesc.operResMode='C';
		try {
			ArrayList prgList=this.tlqDynamic.listTlqObj(tlqObjDesc);
			DataSet dataSet=null;
			// Linear scan in which each entry is cast to DataSet and its value compared exactly
			// with programId. The first match returns true, while an empty list or no match falls
			// through to false; with entries A and B, asking for B returns on the second pass.
			for(int i=0; i < prgList.size();i++){
				dataSet=(DataSet)prgList.get(i);
				if(dataSet.getValue().equals(programId)){
					return true;
				}
			}
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}
		return false;
	}
	/**
	 * 得到全量业务系统对象的信息,listType=2
	 * @return
	 */
	public Map getProgramList2() throws TLQRemoteException{
		TlqObjDesc tlqObjDesc = new TlqObjDesc();
		this.setTlqObjDesc(tlqObjDesc);
		tlqObjDesc.objName="";
		// listType 2 is passed in objProps, and the result goes through getList2Map with a second
		// argument of 0 rather than through getListMap.
		tlqObjDesc.objProps.put("listType","2");
		Map retMap=null;
		try {
			ArrayList list=this.tlqDynamic.listTlqObj(tlqObjDesc);
			retMap=this.getList2Map(list,0);
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}
		return retMap;
	}

}
