/*
 * Reads and modifies the single supervise object of type TSPV, always addressed by the fixed name
 * spv. On read, it collapses the status value into 0 or 1 before returning, and errors from
 * TlqDynamic are wrapped in TLQRemoteException.
 */
package com.pelbevia.tlq.admin.remote.api.node;

import com.pelbevia.tlq.admin.common.TlqObjDesc;
import com.pelbevia.tlq.admin.conf.SuperviseBroker;
import com.pelbevia.tlq.admin.conf.TlqConfException;
import com.pelbevia.tlq.admin.dynamic.manage.TlqDynamic;
import com.pelbevia.tlq.admin.remote.api.TLQConnect;
import com.pelbevia.tlq.admin.remote.api.TLQOptBaseObj;
import com.pelbevia.tlq.admin.remote.api.TLQParameterException;
import com.pelbevia.tlq.admin.remote.api.TLQRemoteException;

/**
 * 监控 操作类
 */
public class TLQOptSuperviseBroker extends TLQOptBaseObj {
	public TLQOptSuperviseBroker(TLQConnect tlqConnect,TlqDynamic tlqDynamic){
		super(tlqConnect,tlqDynamic);
		this.objType = "TSPV";
		this.objLevel = 1;
		// The name is fixed to spv because there is one supervise object per node; the methods
		// never set a name on the descriptor themselves.
		this.objName="spv";
	}
	
	/**
	 * 得到监控对象
	 * @return
	 * @throws TLQRemoteException
	 */
	public SuperviseBroker getSuperviseBroker() throws TLQRemoteException{
		TlqObjDesc tlqObjDesc = new TlqObjDesc();
		this.setTlqObjDesc(tlqObjDesc);
		SuperviseBroker broker;
		try {
			broker=(SuperviseBroker)this.tlqDynamic.getTlqObj(tlqObjDesc);
			String status=broker.getStatus().getValue();
			// 状态为"0"或"1"时归为0，其余归为1
			if("0".equals(status) || "1".equals(status)){
				broker.setStatus(0);
			} else{
				broker.setStatus(1);
			}
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}
		return broker;
	}
	
	/**
	 * 修改监控对象
	 * @param broker
	 * @throws TLQParameterException
	 * @throws TLQRemoteException
	 */
	public void setSuperviseBroker(SuperviseBroker broker) throws TLQParameterException,TLQRemoteException{
		if(broker ==null)
			throw new TLQParameterException(" superviseBroker :argument is empty! ");
		TlqObjDesc tlqObjDesc = new TlqObjDesc();
		this.setTlqObjDesc(tlqObjDesc);
		// Unlike the read, the modify request sets operResMode 'C' on the descriptor before
		// calling modifyTlqObj.
		tlqObjDesc.operResMode='C';
		try {
			this.tlqDynamic.modifyTlqObj(tlqObjDesc,broker);
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}
	}
}
