/*
 * Reads the license information of a remote node as Properties. getLicense passes a descriptor
 * with the fixed name "license" through setTlqObjDesc, switches its result mode to 'M', and calls
 * superTlqObj. Only the last element of the reply, which is itself a list, is converted with the
 * inherited getProperties. Configuration errors are rethrown as TLQRemoteException.
 */
package com.pelbevia.tlq.admin.remote.api.node;

import com.pelbevia.tlq.admin.common.TlqObjDesc;
import com.pelbevia.tlq.admin.conf.TlqConfException;
import com.pelbevia.tlq.admin.dynamic.manage.TlqDynamic;
import com.pelbevia.tlq.admin.remote.api.TLQConnect;
import com.pelbevia.tlq.admin.remote.api.TLQOptBaseObj;
import com.pelbevia.tlq.admin.remote.api.TLQRemoteException;

import java.util.ArrayList;
import java.util.Properties;

/**
 * license：<br>
 * 查询<br>
 */
public class TLQOptLicense extends TLQOptBaseObj {

	/**
	 * 构造函数
	 * 
	 * @param tlqConnect 设备接入对象
	 * @param tlqDynamic 远程连接对象
	 * 
	 */
	public TLQOptLicense(TLQConnect tlqConnect, TlqDynamic tlqDynamic) {
		super(tlqConnect, tlqDynamic);
		this.objType  = "TLIC";
		this.objLevel = 1;
		this.objName  = "license";
	}

	/**
	 * 获取license信息
	 * 
	 * @return Properties license信息
	 * @throws TLQRemoteException
	 */
	public Properties getLicense()
			throws TLQRemoteException {

		TlqObjDesc objDesc=new TlqObjDesc();
		setTlqObjDesc(objDesc);
		objDesc.operResMode = 'M';

		Properties prop = null;
		try {
			ArrayList list = tlqDynamic.superTlqObj(objDesc);
			// Only the final element of the reply is used. An empty reply gives index -1, and the
			// resulting IndexOutOfBoundsException is not wrapped.
			ArrayList process = (ArrayList) list.get(list.size()-1);
			prop = getProperties(process);
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}
		return prop;
	}
}
