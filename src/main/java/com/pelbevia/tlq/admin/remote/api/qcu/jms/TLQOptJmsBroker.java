/*
 * Administers JMS broker objects on a TLQ server through the TlqDynamic handle given at
 * construction: listing, reading, modifying, adding, starting, stopping, deleting, monitoring,
 * state query, loading and unloading. Every method follows one pattern: build a fresh TlqObjDesc,
 * let the inherited setTlqObjDesc fill it, then set the target name and, for control actions, an
 * operation character before one TlqDynamic call. No descriptor is shared between calls, so the
 * methods need no set call order. Each TlqConfException raised by TlqDynamic is rethrown wrapped
 * in a TLQRemoteException.
 */
package com.pelbevia.tlq.admin.remote.api.qcu.jms;

import com.pelbevia.tlq.admin.common.TlqObjDesc;
import com.pelbevia.tlq.admin.conf.JmsBroker;
import com.pelbevia.tlq.admin.conf.TlqConfException;
import com.pelbevia.tlq.admin.dynamic.manage.TlqDynamic;
import com.pelbevia.tlq.admin.remote.api.TLQConnect;
import com.pelbevia.tlq.admin.remote.api.TLQOptBaseObj;
import com.pelbevia.tlq.admin.remote.api.TLQParameterException;
import com.pelbevia.tlq.admin.remote.api.TLQRemoteException;

import java.util.ArrayList;
import java.util.Map;
import java.util.Properties;

public class TLQOptJmsBroker extends TLQOptBaseObj {

	/**
	 * Fixes this instance to broker objects; objName stays empty because every method sets the
	 * broker name on its own descriptor instead.
	 */
	public TLQOptJmsBroker(TLQConnect hrc, TlqDynamic drc) {
		super(hrc, drc);
		this.objType = "TJMS";
		this.objLevel = 2;
		this.objName = "";
	}
	
	/**
	 * 获取JMSBroker的列表
	 * @return Map
	 * @throws TLQRemoteException 
	 */
	public Map getJmsBrokerList() throws TLQRemoteException{
		TlqObjDesc objdesc = new TlqObjDesc();
		this.setTlqObjDesc(objdesc);
		// Set after setTlqObjDesc, so this empty name, not any value left there earlier, is what
		// listTlqObj receives.
		objdesc.objName = "";
		Map map = null;
		try {
			ArrayList disList = tlqDynamic.listTlqObj(objdesc);
			// The raw rows from listTlqObj are reshaped into the returned Map by the inherited
			// getListMapForProcess.
			map = this.getListMapForProcess(disList);
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}
		return map;
	}
	
	
	/**
	 * 获取指定JMSBroker的详细信息
	 * @param strJmsBrokerID
	 * @return JmsBroker
	 * @throws TLQParameterException 
	 * @throws TLQRemoteException 
	 */
	public JmsBroker getJmsBroker(String strJmsBrokerID) throws TLQParameterException, TLQRemoteException{
		TlqObjDesc objdesc = new TlqObjDesc();
		this.setTlqObjDesc(objdesc);
		objdesc.objName = strJmsBrokerID;
		JmsBroker jmsBroker = null;
		try {
			// The cast expects getTlqObj to return a JmsBroker; any other result type raises a
			// ClassCastException, which the catch does not wrap.
			jmsBroker = (JmsBroker)tlqDynamic.getTlqObj(objdesc);
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}
		return jmsBroker;
	}
	
	/**
	 * 根据ID修改指定的JMSBroker对象的配置信息
	 * @param jmsBroker
	 * @throws TLQParameterException 
	 * @throws TLQRemoteException 
	 */
	public void setJmsBroker(JmsBroker jmsBroker) throws TLQParameterException, TLQRemoteException{
		// Checked before the ID is read, so a null broker gives a parameter error instead of a
		// NullPointerException.
		if(jmsBroker == null) throw new TLQParameterException(" JmsBroker :argument is empty! ");
		TlqObjDesc objdesc = new TlqObjDesc();
		this.setTlqObjDesc(objdesc);
		// The target name comes from the broker object itself, so its ID decides which broker is
		// modified.
		objdesc.objName = jmsBroker.getJmsBrokerID().getValue();
		try {
			tlqDynamic.modifyTlqObj(objdesc,jmsBroker);
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}
	}
	
	/**
	 * 根据JmsBrokerID启动指定的jms服务
	 * @param strJmsBrokerID
	 * @throws TLQParameterException 
	 * @throws TLQRemoteException 
	 */
	public void startJmsBroker(String strJmsBrokerID) throws TLQParameterException, TLQRemoteException{
		TlqObjDesc objdesc = new TlqObjDesc();
		this.setTlqObjDesc(objdesc);
		objdesc.objName = strJmsBrokerID;
		// Start, normal stop and abort stop share this exact sequence and differ only in the
		// opcode: 'S' here, 'P' and 'Q' below; all three set result mode 'M'.
		objdesc.objOpt = 'S';
		objdesc.setOperResMode('M');
		try {
			tlqDynamic.controlTlqObj(objdesc);
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}
	}
	
	/**
	 * 根据JmsBrokerID停止指定的jms服务:正常关闭
	 * @param strJmsBrokerID
	 * @throws TLQParameterException 
	 * @throws TLQRemoteException 
	 */
	public void stopJmsBrokerByNormal(String strJmsBrokerID) throws TLQParameterException, TLQRemoteException{
		TlqObjDesc objdesc = new TlqObjDesc();
		this.setTlqObjDesc(objdesc);
		objdesc.objName = strJmsBrokerID;
		objdesc.objOpt = 'P';
		objdesc.setOperResMode('M');
		try {
			tlqDynamic.controlTlqObj(objdesc);
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}
	}
	
	/**
	 * 根据JmsBrokerID停止指定的jms服务:快速关闭
	 * @param strJmsBrokerID
	 * @throws TLQParameterException 
	 * @throws TLQRemoteException 
	 */
	public void stopJmsBrokerByAbort(String strJmsBrokerID) throws TLQParameterException, TLQRemoteException{
		TlqObjDesc objdesc = new TlqObjDesc();
		this.setTlqObjDesc(objdesc);
		objdesc.objName = strJmsBrokerID;
		objdesc.objOpt = 'Q';
		objdesc.setOperResMode('M');
		try {
			tlqDynamic.controlTlqObj(objdesc);
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}
	}
	
	/**
	 * 增加新的JMS服务
	 * @param jmsBroker
	 * @throws TLQParameterException
	 * @throws TLQRemoteException
	 */
	public void addJmsBroker(JmsBroker jmsBroker) throws TLQParameterException, TLQRemoteException{
		if(jmsBroker == null) throw new TLQParameterException(" JmsBroker :argument is empty! ");
		
		TlqObjDesc objdesc = new TlqObjDesc();
		this.setTlqObjDesc(objdesc);
		// Same naming rule as setJmsBroker, but the call is addTlqObj, so this ID names the broker
		// being added.
		objdesc.objName = jmsBroker.getJmsBrokerID().getValue();
		try {
			tlqDynamic.addTlqObj(objdesc,jmsBroker);
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}
	}
	
	/**
	 * 根据JmsBrokerID删除指定的jms服务：正常删除
	 * @param strJmsBrokerID
	 * @throws TLQParameterException 
	 * @throws TLQRemoteException 
	 */
	public void deleteJmsBrokerByNormal(String strJmsBrokerID) throws TLQParameterException, TLQRemoteException{
		TlqObjDesc objdesc = new TlqObjDesc();
		this.setTlqObjDesc(objdesc);
		// Normal ('D') and forced ('F') deletion go through controlTlqObj like start and stop, but
		// neither sets a result mode.
		objdesc.objOpt = 'D';
		objdesc.objName = strJmsBrokerID;
		try {
			tlqDynamic.controlTlqObj(objdesc);
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}
	}
	
	/**
	 * 根据JmsBrokerID删除指定的jms服务：强制删除
	 * @param strJmsBrokerID
	 * @throws TLQParameterException 
	 * @throws TLQRemoteException 
	 */
	public void deleteJmsBrokerByAbort(String strJmsBrokerID) throws TLQParameterException, TLQRemoteException{
		TlqObjDesc objdesc = new TlqObjDesc();
		this.setTlqObjDesc(objdesc);
		objdesc.objOpt = 'F';
		objdesc.objName = strJmsBrokerID;
		try {
			tlqDynamic.controlTlqObj(objdesc);
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}
	}

	
	/**
	 * 获取指定JMSBroker的监控信息
	 * 注意:监控信息只包含监控中所使用到的字段
	 * @param strJmsBrokerID
	 * @return
	 * @throws TLQRemoteException
	 */
	public Properties getJmsBrokerSpvInfo(String strJmsBrokerID) throws TLQRemoteException{
		TlqObjDesc objdesc = new TlqObjDesc();
		this.setTlqObjDesc(objdesc);
		objdesc.objName = strJmsBrokerID;
		Properties prop = null;
		try {
			ArrayList arrayList = tlqDynamic.superTlqObj(objdesc);
			// Only the last element of the supervision result becomes the Properties; an empty
			// result makes the index -1 and throws an IndexOutOfBoundsException that the catch
			// does not cover.
			prop = this.getProperties((ArrayList)arrayList.get(arrayList.size() - 1));
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}
		return prop;
	}
	/**
	 * 查询指定的JmsBroker的状态
	 * @param strJmsBrokerId
	 * @return
	 */
	public String queryJmsBrokerState(String strJmsBrokerId) throws TLQParameterException, TLQRemoteException{
		TlqObjDesc objdesc = new TlqObjDesc();
		this.setTlqObjDesc(objdesc);
		// With opcode 'B' and mode 'M', the superTlqObj result is passed to the inherited
		// getProcessState, whose string is returned.
		objdesc.objOpt = 'B';
		objdesc.objName = strJmsBrokerId;
		objdesc.setOperResMode('M');
		String state = "Stopped";
		try {
			ArrayList data = tlqDynamic.superTlqObj(objdesc);
			state = getProcessState(data);
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}
		return state;
	}
	
	/**
	 * 加载指定的JMS
	 * @param strJmsBrokerID
	 * @throws TLQParameterException
	 * @throws TLQRemoteException
	 */
	public void loadJms(String strJmsBrokerID) throws TLQParameterException, TLQRemoteException{
		// Only null is rejected here; an empty string still goes on to loadOrUnloadTlqObj.
		if(strJmsBrokerID == null) throw new TLQParameterException(" jmsBrokerId :argument is empty! ");
		TlqObjDesc objdesc = new TlqObjDesc();
		this.setTlqObjDesc(objdesc);
		objdesc.objName = strJmsBrokerID;
		// Lowercase 'a' selects loading, and unLoadJms sends 'd' to the same loadOrUnloadTlqObj
		// call.
		objdesc.objOpt = 'a';
		try {
			tlqDynamic.loadOrUnloadTlqObj(objdesc);
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}
	}
	
	/**
	 * 卸载指定的JMS
	 * @param strJmsBrokerID
	 * @throws TLQParameterException
	 * @throws TLQRemoteException
	 */
	public void unLoadJms(String strJmsBrokerID) throws TLQParameterException, TLQRemoteException{
		if(strJmsBrokerID == null) throw new TLQParameterException(" jmsBrokerId :argument is empty! ");
		TlqObjDesc objdesc = new TlqObjDesc();
		this.setTlqObjDesc(objdesc);
		objdesc.objName = strJmsBrokerID;
		objdesc.objOpt = 'd';
		try {
			tlqDynamic.loadOrUnloadTlqObj(objdesc);
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}
	}
}
