/*
 * Manages JNDI factory objects of type code TJFA through a TlqDynamic instance: listing them,
 * reading one, modifying or adding one, deleting one by name, and checking whether a name exists.
 * Most operations build a new TlqObjDesc, pass it to the inherited setTlqObjDesc, set the target
 * name and then make exactly one TlqDynamic call. The existence check fills its descriptor by hand
 * instead. Every TlqConfException from TlqDynamic is rethrown wrapped in a TLQRemoteException, so
 * callers handle one remote exception type.
 */
package com.pelbevia.tlq.admin.remote.api.jndi;

import com.pelbevia.tlq.admin.common.DataSet;
import com.pelbevia.tlq.admin.common.TlqObjDesc;
import com.pelbevia.tlq.admin.conf.TlqConfException;
import com.pelbevia.tlq.admin.conf.jndi.Factory;
import com.pelbevia.tlq.admin.dynamic.manage.TlqDynamic;
import com.pelbevia.tlq.admin.remote.api.TLQConnect;
import com.pelbevia.tlq.admin.remote.api.TLQOptBaseObj;
import com.pelbevia.tlq.admin.remote.api.TLQParameterException;
import com.pelbevia.tlq.admin.remote.api.TLQRemoteException;

import java.util.ArrayList;
import java.util.Map;

/**
 * jndi工厂管理
 */
public class TLQOptFactory extends TLQOptBaseObj {

	/**
	 * Sets the inherited type code TJFA, level 1 and an empty name. isExistFactory writes the same
	 * code and level by hand, so a change here must be repeated there.
	 */
	public TLQOptFactory(TLQConnect con, TlqDynamic dynamic) {
		super(con, dynamic);
		objType="TJFA";
		objLevel=1;
		objName="";
	}
	
	/**
	 * 获取jndi工厂列表
	 * @return Map jndi工厂列表
	 * @throws TLQRemoteException Tlq远程异常
	 */
	public Map getFactoryList() throws TLQRemoteException{
		TlqObjDesc objDesc = new TlqObjDesc();
		setTlqObjDesc(objDesc);
		// The name is cleared, so the list request names no single factory. The returned list is
		// turned into a Map by the inherited getListMap.
		objDesc.objName="";		
		ArrayList Llist=null;
		Map map=null;
		try {
			Llist = tlqDynamic.listTlqObj(objDesc);			
			map=getListMap(Llist);
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}		
		return map;		
	}
	
	/**
	 * 获取jndi工厂
	 * @param factoryName 工厂名
	 * @return Factory
	 * @throws TLQRemoteException Tlq远程异常
	 * @throws TLQParameterException Tlq Api参数异常
	 */
	public Factory getFactory(String factoryName) throws TLQParameterException,TLQRemoteException{
		// Both null and "" are rejected before any remote call, so an empty name never reaches
		// TlqDynamic.
		if(factoryName==null || "".equals(factoryName))	{
			throw new TLQParameterException(" factoryName :argument is empty! ");
		}		
		TlqObjDesc objDesc = new TlqObjDesc();
		setTlqObjDesc(objDesc);
		// The name is assigned after setTlqObjDesc, so this per-call value is the one sent,
		// whatever the helper wrote before.
		objDesc.objName=factoryName;		
		Factory factory=null;
		try {
			// The result is cast to Factory. An object of another type would throw
			// ClassCastException, not TLQRemoteException.
			factory = (Factory)tlqDynamic.getTlqObj(objDesc);
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}
		return factory;
	}
	
	/**
	 * 设置jndi工厂
	 * @param factory 工厂
	 * @throws TLQRemoteException Tlq远程异常
	 * @throws TLQParameterException Tlq Api参数异常
	 */
	public void setFactory(Factory factory) throws TLQParameterException,TLQRemoteException{		
		if(factory==null)	{
			throw new TLQParameterException(" factory :argument is empty! ");
		}
		TlqObjDesc objDesc = new TlqObjDesc();
		setTlqObjDesc(objDesc);
		// The target is chosen by the factory's own name field. If that field is changed on the
		// object, the call addresses a different factory rather than renaming this one.
		objDesc.objName=factory.getFacName().getValue();		
		try {
			tlqDynamic.modifyTlqObj(objDesc, factory);
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}
	}
	
	/**
	 * 增加jndi工厂
	 * @param factory 工厂
	 * @throws TLQRemoteException Tlq远程异常
	 * @throws TLQParameterException Tlq Api参数异常
	 */
	public void addFactory(Factory factory) throws TLQParameterException,TLQRemoteException{
		if(factory==null)	{
			throw new TLQParameterException(" factory :argument is empty! ");
		}
		TlqObjDesc objDesc = new TlqObjDesc();
		setTlqObjDesc(objDesc);
		// As in setFactory, the name of the new entry comes from the object itself. addTlqObj
		// receives both the descriptor and the whole object.
		objDesc.objName=factory.getFacName().getValue();		
		try {
			tlqDynamic.addTlqObj(objDesc, factory);
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}
	}
	
	
	/**
	 * 删除jndi工厂
	 * @param factoryName 工厂名
	 * @throws TLQRemoteException Tlq远程异常
	 * @throws TLQParameterException Tlq Api参数异常
	 */
	public void deleteFactory(String factoryName) throws TLQParameterException,TLQRemoteException{
		if(factoryName==null || "".equals(factoryName))	{
			throw new TLQParameterException(" factoryName :argument is empty! ");
		}		
		TlqObjDesc objDesc = new TlqObjDesc();
		setTlqObjDesc(objDesc);
		objDesc.objName=factoryName;	
		// There is no separate delete call on TlqDynamic. The option code 'D' on the descriptor
		// passed to controlTlqObj selects the deletion.
		objDesc.objOpt='D';
		try {
			tlqDynamic.controlTlqObj(objDesc);
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}				
	}

	/**
	 * 判断工厂是否存在
	 * @param factoryName
	 * @return boolean
	 * @throws TLQParameterException
	 * @throws TLQRemoteException
	 */
	public boolean isExistFactory(String factoryName) throws TLQParameterException,
			TLQRemoteException {
		if( factoryName==null || "".equals(factoryName))	{
			throw new TLQParameterException(" factoryName :argument is empty! ");
		}		
		TlqObjDesc objDesc=new TlqObjDesc();	 
	    // setTlqObjDesc is bypassed here, so type and level must be kept equal to the
	    // constructor's. operResMode 'C' is set only in this method.
	    objDesc.objLevel=1;
	    objDesc.objName="";
	    objDesc.objType="TJFA";
	    objDesc.operResMode='C';
	    ArrayList facList=null;
	    try {
	    	facList = this.tlqDynamic.listTlqObj(objDesc);
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}	
		DataSet set=null;
		// Linear scan that compares each DataSet value with equals, so the match is exact and
		// case-sensitive, and an empty list returns false. Example: with entries [A, B], asking
		// for "b" returns false.
		for(int i=0;i<facList.size();i++)
		{
		    set=(DataSet)facList.get(i);
		    if(set.getValue().equals(factoryName)){
			    return true;
		    }
		}
		return false;
	}
}
