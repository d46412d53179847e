/*
 * Remote administration of the topic entries of a TLQ node: list them, fetch one, modify, add or
 * delete one, and test whether a name exists. Each method builds a fresh TlqObjDesc, most of them
 * pass it through the inherited setTlqObjDesc, then they set objName, and sometimes objOpt, before
 * making one TlqDynamic call. A TlqConfException from that call is rethrown as TLQRemoteException.
 * A blank name or a null object is rejected with TLQParameterException before any remote call. The
 * constructor fills the inherited objType, objLevel and objName fields that these descriptors are
 * built around.
 */
package com.pelbevia.tlq.admin.remote.api.jndi;

import com.pelbevia.tlq.admin.common.DataSet;
import com.pelbevia.tlq.admin.common.TlqObjDesc;
import com.pelbevia.tlq.admin.conf.TlqConfException;
import com.pelbevia.tlq.admin.conf.jndi.JndiTopic;
import com.pelbevia.tlq.admin.dynamic.manage.TlqDynamic;
import com.pelbevia.tlq.admin.remote.api.TLQConnect;
import com.pelbevia.tlq.admin.remote.api.TLQOptBaseObj;
import com.pelbevia.tlq.admin.remote.api.TLQParameterException;
import com.pelbevia.tlq.admin.remote.api.TLQRemoteException;

import java.util.ArrayList;
import java.util.Map;

/**
 * 外部主题管理，<br>
 * 查询、创建、修改、删除<br>
 */
public class TLQOptJndiTopic extends TLQOptBaseObj {

	/**
	 * 构造函数
	 * 
	 * @param tlqConnect
	 *            设备接入对象
	 * @param tlqDynamic
	 *            远程连接对象
	 * 
	 */
	public TLQOptJndiTopic(TLQConnect tlqConnect, TlqDynamic tlqDynamic) {
		// isExistJndiQueue writes the same type code and level into its descriptor by hand, so a
		// change here has to be repeated there.
		super(tlqConnect, tlqDynamic);
		this.objType = "TJJT";
		this.objLevel = 1;
		this.objName = "";
	}

	/**
	 * 获取外部主题列表
	 * 
	 * @return Map 外部主题列表
	 * @throws TLQRemoteException
	 */
	public Map getJndiTopicList() throws TLQRemoteException {
		TlqObjDesc objDesc = new TlqObjDesc();
		setTlqObjDesc(objDesc);
		// The name is reset to empty after setTlqObjDesc, so the list request carries no topic
		// name.
		objDesc.objName = "";

		Map map = null;
		try {
			ArrayList list = tlqDynamic.listTlqObj(objDesc);
			// The inherited getListMap turns the raw list from listTlqObj into the Map returned to
			// the caller.
			map = getListMap(list);
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}
		return map;
	}

	/**
	 * 获取外部主题
	 * 
	 * @param jndiTopicName
	 *            主题名称
	 * @return jndiTopic 外部主题
	 * @throws TLQParameterException
	 * @throws TLQRemoteException
	 */
	public JndiTopic getJndiTopic(String jndiTopicName)
			throws TLQParameterException, TLQRemoteException {

		// Null and "" are both refused here, before any descriptor is built or any remote call is
		// made.
		if (jndiTopicName == null || "".equals(jndiTopicName)) {
			throw new TLQParameterException(
					" jndiTopicName :argument is empty! ");
		}

		TlqObjDesc objDesc = new TlqObjDesc();
		setTlqObjDesc(objDesc);
		objDesc.objName = jndiTopicName;

		try {
			// The cast expects getTlqObj to return a JndiTopic for this type code; any other type
			// raises ClassCastException, which is not wrapped.
			JndiTopic jndiTopic = (JndiTopic) tlqDynamic.getTlqObj(objDesc);
			return jndiTopic;
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}
	}

	/**
	 * 设置外部主题
	 * 
	 * @param jndiTopic
	 *            主题对象
	 * @throws TLQParameterException
	 * @throws TLQRemoteException
	 * 
	 */
	public void setJndiTopic(JndiTopic jndiTopic)
			throws TLQParameterException, TLQRemoteException {
		if (jndiTopic == null) {
			throw new TLQParameterException(" jndiTopic :argument is empty! ");
		}

		TlqObjDesc objDesc = new TlqObjDesc();
		setTlqObjDesc(objDesc);
		// The entry to modify is chosen by the name stored inside the passed topic, because the
		// method takes no separate name argument.
		objDesc.objName = jndiTopic.getJndiTopicName().getValue();

		try {
			tlqDynamic.modifyTlqObj(objDesc, jndiTopic);
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}
	}

	/**
	 * 添加外部主题
	 * 
	 * @param jndiTopic
	 *            主题对象
	 * @throws TLQParameterException
	 * @throws TLQRemoteException
	 * 
	 */
	public void addJndiTopic(JndiTopic jndiTopic) throws TLQParameterException,
			TLQRemoteException {
		if (jndiTopic == null) {
			throw new TLQParameterException(" jndiTopic :argument is empty! ");
		}

		TlqObjDesc objDesc = new TlqObjDesc();
		setTlqObjDesc(objDesc);
		// As in setJndiTopic, the new entry's key is read from the object's own name field.
		objDesc.objName = jndiTopic.getJndiTopicName().getValue();

		try {
			tlqDynamic.addTlqObj(objDesc, jndiTopic);
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}
	}

	/**
	 * 删除外部主题
	 * 
	 * @param jndiTopicName
	 *            主题名称
	 * @throws TLQParameterException
	 * @throws TLQRemoteException
	 * 
	 */
	public void deleteJndiTopic(String jndiTopicName) throws TLQParameterException,
			TLQRemoteException {
		if (jndiTopicName == null || "".equals(jndiTopicName)) {
			throw new TLQParameterException(
					" jndiTopicName :argument is empty! ");
		}

		TlqObjDesc objDesc = new TlqObjDesc();
		setTlqObjDesc(objDesc);
		objDesc.objName = jndiTopicName;
		// 'D' is the operation code this method sends to controlTlqObj to delete the entry. The
		// fetch, modify and add methods do not set objOpt.
		objDesc.objOpt = 'D';

		try {
			tlqDynamic.controlTlqObj(objDesc);
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}
	}

	/**
	 * 判断外部主题是否已经存在
	 * 
	 * @param jndiTopicName
	 *            主题名称
	 * @return boolean 是否存在
	 * @throws TLQParameterException
	 * @throws TLQRemoteException
	 */
	public boolean isExistJndiQueue(String jndiTopicName) throws TLQParameterException,
			TLQRemoteException {
		if (jndiTopicName == null || "".equals(jndiTopicName)) {
			throw new TLQParameterException(
					" jndiTopicName :argument is empty! ");
		}
		
		// Unlike the other methods, this one fills the descriptor by hand instead of calling
		// setTlqObjDesc: level 1, type "TJJT", an empty name and result mode 'C'.
		TlqObjDesc objDesc = new TlqObjDesc();
		objDesc.objLevel  = 1;
		objDesc.objName   = "";
		objDesc.objType   = "TJJT";
		objDesc.operResMode = 'C';
		
		try {
			ArrayList jTopList = tlqDynamic.listTlqObj(objDesc);
			DataSet set = null;
			
			// This is a linear scan that compares each DataSet value to the name with
			// case-sensitive equals. The first match returns true, and an empty list falls through
			// to false. For example, with entries "t1" and "t2" and the name "t2", the loop
			// returns true at i=1.
			for(int i=0;i<jTopList.size();i++)
			{
				set = (DataSet)jTopList.get(i);
				if(set.getValue().equals(jndiTopicName))
					return true;
			}
			
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}
		return false;
	}
	
}
