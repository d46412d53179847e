/*
 * Manages JNDI cluster queue objects of type code TJCQ on a TlqDynamic instance. The methods list
 * them, read, modify or add one, delete one by name, and check whether a name is present. The
 * list, get, set, add and delete methods take their descriptor from the inherited setTlqObjDesc
 * and then override its name. The existence check assembles the descriptor itself. Every
 * TlqConfException raised by TlqDynamic is converted into a TLQRemoteException, so callers catch
 * one remote error type.
 */
package com.pelbevia.tlq.admin.remote.api.jndi;

import com.pelbevia.tlq.admin.common.DataSet;
import com.pelbevia.tlq.admin.common.TlqObjDesc;
import com.pelbevia.tlq.admin.conf.TlqConfException;
import com.pelbevia.tlq.admin.conf.jndi.ClusterQueue;
import com.pelbevia.tlq.admin.dynamic.manage.TlqDynamic;
import com.pelbevia.tlq.admin.remote.api.TLQConnect;
import com.pelbevia.tlq.admin.remote.api.TLQOptBaseObj;
import com.pelbevia.tlq.admin.remote.api.TLQParameterException;
import com.pelbevia.tlq.admin.remote.api.TLQRemoteException;

import java.util.ArrayList;
import java.util.Map;

/**
 * jndi群组队列管理
 *
 */
public class TLQOptJndiClusterQueue extends TLQOptBaseObj {

	/**
	 * Fixes type TJCQ and level 1 for this object's descriptors and leaves the name empty. Named
	 * methods supply the name per call. isExistClusterQueue repeats TJCQ and level 1 literally.
	 */
	public TLQOptJndiClusterQueue(TLQConnect con,TlqDynamic dynamic)
	{
		super(con,dynamic);
		objType="TJCQ";
		objLevel=1;
		objName="";
	}
	
	/**
	 * 获取jndi群组队列列表
	 * @return Map jndi群组队列列表
	 * @throws TLQRemoteException Tlq远程异常
	 */
	public Map getClusterQueueList() throws TLQRemoteException{
		TlqObjDesc objDesc = new TlqObjDesc();
		setTlqObjDesc(objDesc);
		// An empty name is used because a list request is not about one cluster queue. The raw
		// list is then handed to getListMap to build the returned Map.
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
	 * 获取jndi群组队列
	 * @param jndiClusterQueueName jndi群组队列名
	 * @return ClusterQueue
	 * @throws TLQParameterException Tlq  Api参数异常
	 * @throws TLQRemoteException Tlq远程异常
	 */
	public ClusterQueue getClusterQueue(String jndiClusterQueueName)
		throws TLQParameterException , TLQRemoteException{
		
		// null and "" are rejected before any remote work, so no request is sent with a missing
		// name.
		if(jndiClusterQueueName==null || "".equals(jndiClusterQueueName))
		{
			throw new TLQParameterException(" jndiClusterQueueName :argument is empty! ");
		}
		
		TlqObjDesc objDesc = new TlqObjDesc();
		setTlqObjDesc(objDesc);
		objDesc.objName=jndiClusterQueueName;		
		ClusterQueue jndiClusterQueue=null;
		try {
			// The value from getTlqObj is cast to ClusterQueue. A mismatched type throws
			// ClassCastException outside the TLQRemoteException wrapping.
			jndiClusterQueue = (ClusterQueue)tlqDynamic.getTlqObj(objDesc);
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}
		return jndiClusterQueue;
	}
	
	/**
	 * 设置jndi群组队列
	 * @param jndiClusterQueue jndi群组队列
	 * @throws TLQParameterException Tlq Api参数异常
	 * @throws TLQRemoteException Tlq远程异常
	 */
	public void setClusterQueue(ClusterQueue jndiClusterQueue) throws 
		TLQParameterException,TLQRemoteException{		
		if(jndiClusterQueue==null)
		{
			throw new TLQParameterException(" jndiClusterQueue :argument is empty! ");
		}	
		
		TlqObjDesc objDesc = new TlqObjDesc();
		setTlqObjDesc(objDesc);
		// The descriptor name comes from getJndiClusterQueueName on the object passed in. The
		// queue that gets modified is the one named by that field.
		objDesc.objName=jndiClusterQueue.getJndiClusterQueueName().getValue();		
		try {
			tlqDynamic.modifyTlqObj(objDesc, jndiClusterQueue);
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}		
	}
	
	/**
	 * 增加jndi群组队列
	 * @param jndiClusterQueue
	 * @throws TLQParameterException
	 * @throws TLQRemoteException
	 */
	public void addClusterQueue(ClusterQueue jndiClusterQueue) throws
		TLQParameterException , TLQRemoteException{
		if(jndiClusterQueue==null)	{
			throw new TLQParameterException(" factory :argument is empty! ");
		}
		TlqObjDesc objDesc = new TlqObjDesc();
		setTlqObjDesc(objDesc);
		// The object's own name field again decides the descriptor name. addTlqObj receives both
		// the descriptor and the full queue object.
		objDesc.objName=jndiClusterQueue.getJndiClusterQueueName().getValue();		
		try {
			tlqDynamic.addTlqObj(objDesc, jndiClusterQueue);
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}		
	}
	
	/**
	 * 删除jndi群组队列
	 * @param jndiClusterQueueName jndi群组队列名
	 * @throws TLQParameterException
	 * @throws TLQRemoteException Tlq远程异常
	 */
	public void deleteClusterQueue(String jndiClusterQueueName)throws 
		TLQParameterException,TLQRemoteException{
		if(jndiClusterQueueName==null || "".equals(jndiClusterQueueName))
		{
			throw new TLQParameterException(" jndiClusterQueueName :argument is empty! ");
		}	
		
		TlqObjDesc objDesc = new TlqObjDesc();
		setTlqObjDesc(objDesc);
		objDesc.objName=jndiClusterQueueName;		
		// Setting objOpt to 'D' is what turns the generic controlTlqObj call into a deletion of
		// the named cluster queue.
		objDesc.objOpt='D';
		try {
			tlqDynamic.controlTlqObj(objDesc);
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}			
	}

	/**
	 * 判断群组队列是否存在
	 * @param clusterQueueName 群组队列名
	 * @return boolean true:存在群组队列
	 * @throws TLQParameterException
	 * @throws TLQRemoteException Tlq远程异常
	 */
	public boolean isExistClusterQueue(String clusterQueueName)
			throws TLQParameterException, TLQRemoteException {
		if (clusterQueueName == null || "".equals(clusterQueueName)) {
			throw new TLQParameterException(
					" clusterQueueName :argument is empty! ");
		}
		TlqObjDesc objDesc = new TlqObjDesc();
		// Built by hand rather than through setTlqObjDesc. Type and level must match the
		// constructor's values, and operResMode 'C' appears only in this check.
		objDesc.objLevel = 1;
		objDesc.objName = "";
		objDesc.objType = "TJCQ";
		objDesc.operResMode = 'C';
		ArrayList clusterFactoryList = null;
		try {
			clusterFactoryList = this.tlqDynamic.listTlqObj(objDesc);
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}
		DataSet set = null;
		// Scans every listed DataSet and returns on the first value equal to the requested name.
		// equals makes the test exact and case-sensitive. Example: entries [q1, q2] with the name
		// "Q1" give false, and an empty list gives false.
		for (int i = 0; i < clusterFactoryList.size(); i++) {
			set = (DataSet) clusterFactoryList.get(i);
			if (set.getValue().equals(clusterQueueName)) {
				return true;
			}
		}
		return false;
	}
	
}
