package com.pelbevia.tlq.admin.remote.jmx.qcu;

import com.pelbevia.tlq.admin.common.TlqPage;
import com.pelbevia.tlq.admin.conf.RcvProcess;
import com.pelbevia.tlq.admin.remote.jmx.TLQOptBaseObj;
import com.pelbevia.tlq.admin.remote.jmx.TLQOptObjFactory;
import com.pelbevia.tlq.admin.remote.jmx.TLQParameterException;
import com.pelbevia.tlq.admin.remote.jmx.TLQRemoteException;

import java.util.Map;

/**
 * Title: TLQOptRcvProcess Description: 应用进程操作类
 * 
 */
public class TLQOptRcvProcess extends TLQOptBaseObj
{
	/**
	 * Set once in the constructor, and every receive-process operation is scoped to this QCU. A
	 * null value is forwarded unchanged.
	 */
	private String qcuName = null;
	
	public TLQOptRcvProcess(TLQOptObjFactory fac, String qcuName) throws TLQParameterException
	{
		super(fac, "TLQJMXRcvProcess");
		this.qcuName = qcuName;
	}
	
	/**
	 * 
	 * @Title: getRcvProcessList
	 * @Description: TODO(获取应用进程列表)
	 * @return
	 * @throws TLQRemoteException 
	 * @return Map    返回类型
	 */
	@SuppressWarnings("unchecked")
	public Map getRcvProcessList() throws TLQRemoteException 
	{
		try {
			// No page is sent. The whole map is returned without passing through processMap.
			Object returnObjForRemote =  invoke("getRcvProcessList",
					getTlqConnector(),qcuName);
			Map ret = (Map) returnObjForRemote;
			return ret;
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		}
	}
	
	/**
	 * 
	 * @Title: getRcvProcess
	 * @Description: TODO(获取指定应用进程信息)
	 * @param rcvProcessId
	 * @return
	 * @throws TLQParameterException
	 * @throws TLQRemoteException    
	 * @return RcvProcess    返回类型
	 */
	public RcvProcess getRcvProcess(String rcvProcessId)
			throws TLQParameterException, TLQRemoteException 
	{
		try {
			// Only the process id is sent to identify the process, always together with the stored
			// qcuName.
			Object returnObjForRemote =  invoke("getRcvProcess",
					getTlqConnector(),qcuName, rcvProcessId);
			return (RcvProcess) returnObjForRemote;
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		}
	}
	
	/**
	 * 
	 * @Title: setRcvProcess
	 * @Description: TODO(编辑应用进程)
	 * @param rcvProcess
	 * @throws TLQParameterException
	 * @throws TLQRemoteException    
	 * @return void    返回类型
	 */
	public void setRcvProcess(RcvProcess rcvProcess)
			throws TLQParameterException, TLQRemoteException 
	{
		try {			
			// The whole RcvProcess object is sent along with qcuName, and any return value is
			// discarded.
			invoke("setRcvProcess",
					getTlqConnector(),qcuName, rcvProcess);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		}
	}
	
	/**
	 * 
	* @Title: addRcvProcess 
	* @Description: TODO(添加应用进程) 
	* @param @param rcvProcess
	* @param @throws TLQParameterException
	* @param @throws TLQRemoteException    
	* @return void    返回类型 
	* @throws
	 */
	public void addRcvProcess(RcvProcess rcvProcess)
			throws TLQParameterException, TLQRemoteException
			{
		try {
			invoke("addRcvProcess",
					getTlqConnector(),qcuName, rcvProcess);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		}
	}
	
	/**
	 * 
	 * @Title: deleteRcvProcessByNormal
	 * @Description: TODO(正常删除应用进程)
	 * @param rcvProcessId
	 * @throws TLQParameterException
	 * @throws TLQRemoteException    
	 * @return void    返回类型
	 */
	public void deleteRcvProcessByNormal(String rcvProcessId)
			throws TLQParameterException, TLQRemoteException 
	{
		try {
			// Normal and abort deletion are separate remote operations with identical arguments.
			invoke("deleteRcvProcessByNormal",
					getTlqConnector(),qcuName, rcvProcessId);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		}
	}
	
	/**
	 * 
	 * @Title: deleteRcvProcessByAbort
	 * @Description: TODO(异常删除应用进程)
	 * @param rcvProcessId
	 * @throws TLQParameterException
	 * @throws TLQRemoteException    
	 * @return void    返回类型
	 */
	public void deleteRcvProcessByAbort(String rcvProcessId)
			throws TLQParameterException, TLQRemoteException 
	{
		try {
			invoke("deleteRcvProcessByAbort",
					getTlqConnector(),qcuName, rcvProcessId);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		}
	}
	
	/**
	 * 
	 * @Title: startRcvProcess
	 * @Description: TODO(启动应用进程)
	 * @param rcvProcessId
	 * @throws TLQParameterException
	 * @throws TLQRemoteException    
	 * @return void    返回类型
	 */
	public void startRcvProcess(String rcvProcessId)
			throws TLQParameterException, TLQRemoteException 
	{
		try {
			invoke("startRcvProcess", getTlqConnector(),
					qcuName, rcvProcessId);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		}
	}
	
	/**
	 * 
	 * @Title: stopRcvProcessByNormal
	 * @Description: TODO(正常停止应用进程)
	 * @param rcvProcessId
	 * @throws TLQParameterException
	 * @throws TLQRemoteException    
	 * @return void    返回类型
	 */
	public void stopRcvProcessByNormal(String rcvProcessId)
			throws TLQParameterException, TLQRemoteException 
	{
		try {			
			// Normal and abort stop differ only in the operation name sent.
			invoke("stopRcvProcessByNormal",
					getTlqConnector(),qcuName, rcvProcessId);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		}
	}
	
	/**
	 * 
	 * @Title: stopRcvProcessByAbort
	 * @Description: TODO(异常停止应用进程)
	 * @param rcvProcessId
	 * @throws TLQParameterException
	 * @throws TLQRemoteException    
	 * @return void    返回类型
	 */
	public void stopRcvProcessByAbort(String rcvProcessId)
			throws TLQParameterException, TLQRemoteException 
	{
		try {			
			invoke("stopRcvProcessByAbort",
					getTlqConnector(),qcuName, rcvProcessId);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		}
	}
	
	/**
	 * 
	 * @Title: getRcvProcessSpvInfo
	 * @Description: TODO(获取指定应用进程监控信息)
	 * @param rcvProcessId
	 * @return
	 * @throws TLQParameterException
	 * @throws TLQRemoteException    
	 * @return Map    返回类型
	 */
	@SuppressWarnings("unchecked")
	public  Map getRcvProcessSpvInfo(String rcvProcessId
			,TlqPage page) throws TLQParameterException, TLQRemoteException 
	{
		try {
			// This is the only paged call in this class. The same TlqPage goes to the remote call
			// and then to processMap.
			Object returnObjForRemote =  invoke("getRcvProcessSpvInfo",
					getTlqConnector(),qcuName ,rcvProcessId,page);
			Map ret =  (Map) returnObjForRemote; 
			return this.processMap(ret, page);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		}
	}
	
	/**
	 * 
	 * @Title: loadRcvProcess
	 * @Description: TODO(加载应用进程)
	 * @param rcvProcessId
	 * @throws TLQParameterException
	 * @throws TLQRemoteException    
	 * @return void    返回类型
	 */
	public void loadRcvProcess(String rcvProcessId)
			throws TLQParameterException, TLQRemoteException 
	{
		try {
			invoke("loadRcvProcess",
					getTlqConnector(),qcuName, rcvProcessId);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		}
	}
	
	/**
	 * 
	 * @Title: unLoadRcvProcess
	 * @Description: TODO(卸载应用进程)
	 * @param rcvProcessId
	 * @throws TLQParameterException
	 * @throws TLQRemoteException    
	 * @return void    返回类型
	 */
	public void unLoadRcvProcess(String rcvProcessId)
			throws TLQParameterException, TLQRemoteException 
	{
		try {
			invoke("unLoadRcvProcess",
					getTlqConnector(), qcuName,rcvProcessId);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		}
	}
	
	/**
	 * 
	* @Title: isExistRcvProcess 
	* @Description: TODO(判断指定QCU上的应用进程是否存在) 
	* @param @param RcvProcessName
	* @param @return
	* @param @throws TLQParameterException
	* @param @throws TLQRemoteException    
	* @return boolean    返回类型 
	* @throws
	 */
	public boolean isExistRcvProcess(String RcvProcessName)
			throws TLQParameterException, TLQRemoteException 
	{
		try {
			// The result is unboxed to boolean, so a null remote result throws
			// NullPointerException.
			Object retObj = invoke("isExistRcvProcess", getTlqConnector(),qcuName,RcvProcessName);
			return (Boolean)retObj;
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		}
	}
	
	/**
	 * 
	 * @Title: queryRcvProcessState
	 * @Description: TODO(查询应用进程状态)
	 * @param rcvProcessId
	 * @return
	 * @throws TLQParameterException
	 * @throws TLQRemoteException    
	 * @return String    返回类型
	 */
	public String queryRcvProcessState(
			String rcvProcessId) throws TLQParameterException,TLQRemoteException 
	{
		try {
			Object returnObjForRemote =  invoke("queryRcvProcessState",
					getTlqConnector(), qcuName,rcvProcessId);
			// A result that is not a String fails with ClassCastException. A null result is
			// returned as null.
			return (String) returnObjForRemote;
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		}
	}
}
