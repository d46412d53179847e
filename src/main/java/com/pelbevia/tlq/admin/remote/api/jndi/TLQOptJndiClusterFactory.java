/*
 * Manages JNDI cluster factory objects of type code TJCF. The methods list them, get, modify or
 * add one, delete one by name, and test whether a name exists, each through a single TlqDynamic
 * call. The list, get, set, add and delete methods prepare a new TlqObjDesc with the inherited
 * setTlqObjDesc and then fill in the name. isExistClusterFactory builds its descriptor field by
 * field. Configuration failures surface only as TLQRemoteException wrapping the TlqConfException.
 */
package com.pelbevia.tlq.admin.remote.api.jndi;

import com.pelbevia.tlq.admin.common.DataSet;
import com.pelbevia.tlq.admin.common.TlqObjDesc;
import com.pelbevia.tlq.admin.conf.TlqConfException;
import com.pelbevia.tlq.admin.conf.jndi.ClusterFactory;
import com.pelbevia.tlq.admin.dynamic.manage.TlqDynamic;
import com.pelbevia.tlq.admin.remote.api.TLQConnect;
import com.pelbevia.tlq.admin.remote.api.TLQOptBaseObj;
import com.pelbevia.tlq.admin.remote.api.TLQParameterException;
import com.pelbevia.tlq.admin.remote.api.TLQRemoteException;

import java.util.ArrayList;
import java.util.Map;

/**
 * jndi群组工厂管理
 *
 */
public class TLQOptJndiClusterFactory extends TLQOptBaseObj{

	/**
	 * Stores type TJCF, level 1 and an empty name in the inherited fields. The type and level
	 * literals are repeated in isExistClusterFactory and must stay in step with these.
	 */
	public TLQOptJndiClusterFactory(TLQConnect con,TlqDynamic dynamic)
	{
		super(con,dynamic);
		objType="TJCF";
		objLevel=1;
		objName="";
	}
	/**
	 * 获取jndi群组工厂列表
	 * @return Map
	 * @throws TLQRemoteException Tlq远程异常
	 */
	public Map getClusterFactoryList() throws TLQRemoteException{
		TlqObjDesc objDesc = new TlqObjDesc();
		setTlqObjDesc(objDesc);
		// The name is emptied because a list call targets no single cluster factory. getListMap
		// converts the raw list into the Map returned to the caller.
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
	 * 获取jndi群组工厂
	 * @param clusterfactoryName 群组工厂名
	 * @return ClusterFactory
	 * @throws TLQParameterException
	 * @throws TLQRemoteException Tlq远程异常
	 */
	public ClusterFactory getClusterFactory(String clusterfactoryName)
		throws TLQParameterException , TLQRemoteException{
		
		// Rejects null and the empty string alike, throwing TLQParameterException before
		// TlqDynamic is contacted.
		if(clusterfactoryName==null || "".equals(clusterfactoryName))
		{
			throw new TLQParameterException(" clusterfactoryName :argument is empty! ");
		}
		
		TlqObjDesc objDesc = new TlqObjDesc();
		setTlqObjDesc(objDesc);
		objDesc.objName=clusterfactoryName;		
		ClusterFactory clusterFactory=null;
		try {
			// The generic object from getTlqObj is cast to ClusterFactory. A different runtime
			// type fails with ClassCastException, which is not wrapped.
			clusterFactory = (ClusterFactory)tlqDynamic.getTlqObj(objDesc);
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}
		return clusterFactory;
	}
	
	/**
	 * 设置jndi群组工厂
	 * @param clusterFactory 群组工厂
	 * @throws TLQParameterException
	 * @throws TLQRemoteException Tlq远程异常
	 */
	public void setClusterFactory(ClusterFactory clusterFactory) throws 
		TLQParameterException,TLQRemoteException{		
		if(clusterFactory==null)
		{
			throw new TLQParameterException(" factory :argument is empty! ");
		}	
		
		TlqObjDesc objDesc = new TlqObjDesc();
		setTlqObjDesc(objDesc);
		// The descriptor name is read from the object's getClusterFactoryName value. The object
		// being modified is therefore the one whose name the passed instance carries.
		objDesc.objName=clusterFactory.getClusterFactoryName().getValue();		
		try {
			tlqDynamic.modifyTlqObj(objDesc, clusterFactory);
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}		
	}
	
	/**
	 * 增加jndi群组工厂
	 * @param clusterFactory 群组工厂
	 * @throws TLQParameterException
	 * @throws TLQRemoteException
	 */
	public void addClusterFactory(ClusterFactory clusterFactory) throws
		TLQParameterException , TLQRemoteException{
		TlqObjDesc objDesc = new TlqObjDesc();
		setTlqObjDesc(objDesc);
		// Takes the new entry's name from the object itself, in the same way as setClusterFactory.
		// Both the descriptor and the object go to addTlqObj.
		objDesc.objName=clusterFactory.getClusterFactoryName().getValue();		
		try {
			tlqDynamic.addTlqObj(objDesc, clusterFactory);
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}		
	}
	
	/**
	 * 删除jndi群组工厂
	 * @param clusterFactoryName 群组工厂名
	 * @throws TLQParameterException
	 * @throws TLQRemoteException Tlq远程异常
	 */
	public void deleteClusterFactory(String clusterFactoryName)throws 
		TLQParameterException,TLQRemoteException{
		if(clusterFactoryName==null || "".equals(clusterFactoryName))
		{
			throw new TLQParameterException(" factoryName :argument is empty! ");
		}	
		
		TlqObjDesc objDesc = new TlqObjDesc();
		setTlqObjDesc(objDesc);
		objDesc.objName=clusterFactoryName;		
		// The option code 'D' makes the generic controlTlqObj call perform a deletion. Without it
		// the descriptor would carry no delete request.
		objDesc.objOpt='D';
		try {
			tlqDynamic.controlTlqObj(objDesc);
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}			
	}

	/**
	 * 判断群组工厂是否存在
	 * @param clusterFactoryName
	 * @return boolean
	 * @throws TLQParameterException
	 * @throws TLQRemoteException
	 */
	public boolean isExistClusterFactory(String clusterFactoryName)
			throws TLQParameterException, TLQRemoteException {
		if (clusterFactoryName == null || "".equals(clusterFactoryName)) {
			throw new TLQParameterException(
					" clusterFactory :argument is empty! ");
		}
		TlqObjDesc objDesc = new TlqObjDesc();
		// The fields are filled directly rather than through setTlqObjDesc, and operResMode 'C' is
		// added, which the other methods never set.
		objDesc.objLevel = 1;
		objDesc.objName = "";
		objDesc.objType = "TJCF";
		objDesc.operResMode = 'C';
		ArrayList clusterFactoryList = null;
		try {
			clusterFactoryList = this.tlqDynamic.listTlqObj(objDesc);
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}
		DataSet set = null;
		// Each listed DataSet value is compared with equals, and the loop returns true at the
		// first exact match. Example: for entries [cf1, cf2], the name "cf2" matches on the second
		// pass, "CF2" never matches, and an empty list falls through to false.
		for (int i = 0; i < clusterFactoryList.size(); i++) {
			set = (DataSet) clusterFactoryList.get(i);
			if (set.getValue().equals(clusterFactoryName)) {
				return true;
			}
		}
		return false;
	}

}
