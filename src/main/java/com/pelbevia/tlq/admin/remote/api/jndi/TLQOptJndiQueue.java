/*
 * Manages plain JNDI queue objects of type code TJJQ through TlqDynamic. The methods list them,
 * get, modify or add one, delete one by name, and test whether a name exists. The list, get, set,
 * add and delete methods start from a TlqObjDesc prepared by the inherited setTlqObjDesc and then
 * set the queue name. isExistJndiQueue fills the descriptor fields directly. Each TlqConfException
 * from TlqDynamic is wrapped in a TLQRemoteException.
 */
package com.pelbevia.tlq.admin.remote.api.jndi;

import com.pelbevia.tlq.admin.common.DataSet;
import com.pelbevia.tlq.admin.common.TlqObjDesc;
import com.pelbevia.tlq.admin.conf.TlqConfException;
import com.pelbevia.tlq.admin.conf.jndi.JndiQueue;
import com.pelbevia.tlq.admin.dynamic.manage.TlqDynamic;
import com.pelbevia.tlq.admin.remote.api.TLQConnect;
import com.pelbevia.tlq.admin.remote.api.TLQOptBaseObj;
import com.pelbevia.tlq.admin.remote.api.TLQParameterException;
import com.pelbevia.tlq.admin.remote.api.TLQRemoteException;

import java.util.ArrayList;
import java.util.Map;

/**
 * jndi队列管理
 *
 */
public class TLQOptJndiQueue extends TLQOptBaseObj{

	/**
	 * Puts type TJJQ, level 1 and an empty name into the inherited fields. isExistJndiQueue
	 * hardcodes the same type and level, so the two must change together.
	 */
	public TLQOptJndiQueue(TLQConnect con,TlqDynamic dynamic)
	{
		super(con,dynamic);
		objType="TJJQ";
		objLevel=1;
		objName="";
	}
	
	/**
	 * 获取jndi队列列表
	 * @return Map jndi队列列表
	 * @throws TLQRemoteException Tlq远程异常
	 */
	public Map getJndiQueueList() throws TLQRemoteException{
		
		TlqObjDesc objDesc = new TlqObjDesc();
		setTlqObjDesc(objDesc);
		// A list call names no single queue, so the name is cleared. getListMap then converts the
		// list that listTlqObj returns into a Map.
		objDesc.objName = "";		
		ArrayList Llist=null;
		Map map=null;
		try {
			Llist = tlqDynamic.listTlqObj(objDesc);			
			map = getListMap(Llist);
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}		
		return map;		
	}
	
	/**
	 * 获取jndi队列
	 * @param jndiQueueName
	 * @return JndiQueue
	 * @throws TLQParameterException
	 * @throws TLQRemoteException
	 */
	public JndiQueue getJndiQueue(String jndiQueueName) throws TLQParameterException, TLQRemoteException{
		
		// An empty or null queue name is refused before any TlqDynamic call is made.
		if(jndiQueueName==null || "".equals(jndiQueueName))	{
			throw new TLQParameterException(" jndiQueueName :argument is empty! ");
		}
		
		TlqObjDesc objDesc = new TlqObjDesc();
		setTlqObjDesc(objDesc);
		objDesc.objName=jndiQueueName;		
		JndiQueue jndiQueue=null;
		try {
			// getTlqObj's result is cast to JndiQueue. A result of another type would escape as
			// ClassCastException instead of TLQRemoteException.
			jndiQueue = (JndiQueue)tlqDynamic.getTlqObj(objDesc);
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}
		return jndiQueue;
	}
	
	/**
	 * 设置jndi队列
	 * @param jndiQueue
	 * @throws TLQParameterException
	 * @throws TLQRemoteException
	 */
	public void setJndiQueue(JndiQueue jndiQueue) throws TLQParameterException,TLQRemoteException{		
		if(jndiQueue==null)	{
			throw new TLQParameterException(" jndiQueue :argument is empty! ");
		}	
		
		TlqObjDesc objDesc = new TlqObjDesc();
		setTlqObjDesc(objDesc);
		// The queue to modify is identified by the object's own getJndiQueueName value. Changing
		// that field therefore redirects the modification to another queue.
		objDesc.objName=jndiQueue.getJndiQueueName().getValue();		
		try {
			tlqDynamic.modifyTlqObj(objDesc, jndiQueue);
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}		
	}
	
	/**
	 * 增加jndi队列
	 * @param jndiQueue
	 * @throws TLQParameterException
	 * @throws TLQRemoteException
	 */
	public void addJndiQueue(JndiQueue jndiQueue) throws
		TLQParameterException , TLQRemoteException{
		if(jndiQueue==null)	{
			throw new TLQParameterException(" jndiQueue :argument is empty! ");
		}
		TlqObjDesc objDesc = new TlqObjDesc();
		setTlqObjDesc(objDesc);
		// As with modification, the name of the added entry is read from the object. The whole
		// JndiQueue is passed along to addTlqObj.
		objDesc.objName=jndiQueue.getJndiQueueName().getValue();		
		try {
			tlqDynamic.addTlqObj(objDesc, jndiQueue);
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}		
	}
	
	/**
	 * 删除jndi队列
	 * @param jndiQueueName
	 * @throws TLQParameterException
	 * @throws TLQRemoteException
	 */
	public void deleteJndiQueue(String jndiQueueName)throws 
		TLQParameterException,TLQRemoteException{
		if(jndiQueueName==null || "".equals(jndiQueueName))
		{
			throw new TLQParameterException(" jndiQueueName :argument is empty! ");
		}	
		TlqObjDesc objDesc = new TlqObjDesc();
		setTlqObjDesc(objDesc);
		objDesc.objName=jndiQueueName;		
		// The option code 'D' tells the general-purpose controlTlqObj call to delete the named
		// queue.
		objDesc.objOpt='D';
		try {
			tlqDynamic.controlTlqObj(objDesc);
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}			
	}

	/**
	 * 判断jndi队列是否存在
	 * @param jndiQueueName
	 * @return boolean
	 * @throws TLQParameterException
	 * @throws TLQRemoteException
	 */
	public boolean isExistJndiQueue(String jndiQueueName)
			throws TLQParameterException, TLQRemoteException {
		if (jndiQueueName == null || "".equals(jndiQueueName)) {
			throw new TLQParameterException(" jndiQueueName :argument is empty! ");
		}
		TlqObjDesc objDesc = new TlqObjDesc();
		// Descriptor fields are set directly instead of through setTlqObjDesc. operResMode 'C' is
		// used only here.
		objDesc.objLevel = 1;
		objDesc.objName = "";
		objDesc.objType = "TJJQ";
		objDesc.operResMode = 'C';
		ArrayList jQueList = null;
		try {
			jQueList = this.tlqDynamic.listTlqObj(objDesc);
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}
		DataSet set = null;
		// Returns true as soon as a listed DataSet value equals the name exactly, with case
		// counted, and false after an empty list or no match. Example: entries [jq1] and the name
		// "jq1" give true.
		for (int i = 0; i < jQueList.size(); i++) {
			set = (DataSet) jQueList.get(i);
			if (set.getValue().equals(jndiQueueName)) {
				return true;
			}
		}
		return false;
	}

}
