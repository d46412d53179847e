/*
 * Reads and writes the single JNDI system object, type code TJNI, whose name is fixed at
 * "jndiSys". Both methods take the whole descriptor from the inherited setTlqObjDesc and never
 * change its name, so every call addresses that one object. Configuration failures are rethrown as
 * TLQRemoteException.
 */
package com.pelbevia.tlq.admin.remote.api.jndi;

import com.pelbevia.tlq.admin.common.TlqObjDesc;
import com.pelbevia.tlq.admin.conf.TlqConfException;
import com.pelbevia.tlq.admin.conf.jndi.JndiSystem;
import com.pelbevia.tlq.admin.dynamic.manage.TlqDynamic;
import com.pelbevia.tlq.admin.remote.api.TLQConnect;
import com.pelbevia.tlq.admin.remote.api.TLQOptBaseObj;
import com.pelbevia.tlq.admin.remote.api.TLQParameterException;
import com.pelbevia.tlq.admin.remote.api.TLQRemoteException;

/**
 * jndi系统管理
 *
 */
public class TLQOptJndiSystem extends TLQOptBaseObj{
	
	/**
	 * The name "jndiSys" is fixed here rather than per call, because neither method takes a name
	 * argument.
	 */
	public TLQOptJndiSystem(TLQConnect con,TlqDynamic dynamic)
	{
		super(con,dynamic);
		objType="TJNI";
		objLevel=1;
		objName="jndiSys";
	}

	/**
	 * 获取jndi系统
	 * @return JndiSystem
	 * @throws TLQRemoteException Tlq远程异常
	 */
	public JndiSystem getJndiSystem ()throws TLQRemoteException{		
		TlqObjDesc objDesc = new TlqObjDesc();
		// Unlike the named managers, this descriptor's name is left as setTlqObjDesc produced it.
		setTlqObjDesc(objDesc);		
		JndiSystem jndiSystem = null;
		try {
			// The result of getTlqObj is cast to JndiSystem. A different type would throw
			// ClassCastException, not TLQRemoteException.
			jndiSystem = (JndiSystem)tlqDynamic.getTlqObj(objDesc);
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}
		return jndiSystem;
	}

	/**
	 * 设置jndi系统
	 * @param jndiSystem jndi系统对象
	 * @throws TLQParameterException Tlq Api参数异常
	 * @throws TLQRemoteException Tlq远程异常
	 */
	public void setJndiSystem (JndiSystem jndiSystem)throws TLQParameterException,TLQRemoteException{
		// A null system object is rejected before contacting TlqDynamic.
		if(jndiSystem==null)	{
			throw new TLQParameterException(" jndiSystem :argument is empty! ");
		}
		
		TlqObjDesc objDesc = new TlqObjDesc();
		// The descriptor name is not taken from the passed object, so the modification always
		// targets the fixed system entry, whatever the object holds.
		setTlqObjDesc(objDesc);	
		try {
			tlqDynamic.modifyTlqObj(objDesc, jndiSystem);
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}
	}
	
}
