package com.pelbevia.tlq.admin.remote.jmx.qcu;

import com.pelbevia.tlq.admin.common.TlqPage;
import com.pelbevia.tlq.admin.conf.QCU;
import com.pelbevia.tlq.admin.remote.jmx.TLQConnector;
import com.pelbevia.tlq.admin.remote.jmx.TLQOptBaseObj;
import com.pelbevia.tlq.admin.remote.jmx.TLQOptObjFactory;
import com.pelbevia.tlq.admin.remote.jmx.TLQParameterException;
import com.pelbevia.tlq.admin.remote.jmx.TLQRemoteException;

import java.util.Map;
import java.util.Properties;

/**
 * Wrapper for QCU-level operations. Unlike the broker and receive-process wrappers, it holds no
 * QCU name, so most methods take the target qcuName as an argument. A remote API exception is
 * always rethrown as the jmx-package TLQRemoteException.
 */
public class TLQOptQCU extends TLQOptBaseObj
{
	public TLQOptQCU(TLQOptObjFactory fac) throws TLQParameterException
	{
		super(fac, "TLQJMXQCU");
	}
	
	/**
	 * 
	 * @Title: getQCUList
	 * @Description: TODO(获取QCU列表)
	 * @return
	 * @throws TLQRemoteException 
	 * @return Map QCUList
	 */
	@SuppressWarnings("unchecked")
	public Map getQCUList() throws TLQRemoteException 
	{
		try {
			// This is the only call in the class that sends the connector with no further
			// argument. The map is returned without passing through processMap.
			Object returnObjForRemote =  invoke("getQCUList", getTlqConnector());
			Map ret = (Map) returnObjForRemote;
			return ret;
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		}
	}
	
	/**
	 * 
	 * @Title: getQCU
	 * @Description: TODO(获取指定QCU信息)
	 * @param qcuName
	 * @return
	 * @throws TLQParameterException
	 * @throws TLQRemoteException    
	 * @return QCU
	 */
	public QCU getQCU(String qcuName)
			throws TLQParameterException, TLQRemoteException 
	{
		try {			
			// A result that is not a QCU fails with ClassCastException. A null result is returned
			// as null.
			Object retObjInRemone = invoke("getQCU", getTlqConnector(), qcuName);
			return (QCU) retObjInRemone;
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		}
	}
	
	/**
	 * 
	 * @Title: setQCU
	 * @Description: TODO(编辑QCU)
	 * @param qcu
	 * @throws TLQParameterException
	 * @throws TLQRemoteException    
	 * @return void    返回类型
	 */
	public void setQCU(QCU qcu) throws TLQParameterException,
			TLQRemoteException 
	{
		try {
			// setQCU and addQCU send the QCU object with no separate name argument. Any return
			// value is discarded.
			invoke("setQCU", getTlqConnector(), qcu);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		}		
	}
	
	/**
	 * 
	 * @Title: addQCU
	 * @Description: TODO(添加QCU)
	 * @param qcu
	 * @throws TLQParameterException
	 * @throws TLQRemoteException    
	 * @return void    返回类型
	 */
	public void addQCU(QCU qcu) throws TLQParameterException,TLQRemoteException 
	{
		try {
			invoke("addQCU", getTlqConnector(), qcu);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		}
	}
	
		
	/**
	 * 
	 * @Title: loadQCU
	 * @Description: TODO(加载QCU)
	 * @param qcuName
	 * @throws TLQParameterException
	 * @throws TLQRemoteException    
	 * @return void    返回类型
	 */
	public void loadQCU(String qcuName) throws TLQParameterException,TLQRemoteException 
	{
		try {
			invoke("loadQCU", getTlqConnector(),qcuName);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		}
	}
	
	/**
	 * 
	 * @Title: unLoadQCU
	 * @Description: TODO(卸载QCU)
	 * @param qcuName
	 * @throws TLQParameterException
	 * @throws TLQRemoteException    
	 * @return void    返回类型
	 */
	public void unLoadQCU(String qcuName) throws TLQParameterException,TLQRemoteException 
	{
		try {
			invoke("unLoadQCU", getTlqConnector(),qcuName);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		}
	}
	
	/**
	 * 
	 * @Title: deleteQCUByNormal
	 * @Description: TODO(正常删除QCU)
	 * @param qcuName
	 * @throws TLQParameterException
	 * @throws TLQRemoteException    
	 * @return void    返回类型
	 */
	public void deleteQCUByNormal(String qcuName) throws TLQParameterException,TLQRemoteException 
	{
		try {
			// Normal and abort deletion are distinct remote operations that take the same
			// arguments. Choosing between them is left to the caller.
			invoke("deleteQCUByNormal", getTlqConnector(),qcuName);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		}
	}
	
	/**
	 * 
	 * @Title: deleteQCUByAbort
	 * @Description: TODO(异常删除QCU)
	 * @param qcuName
	 * @throws TLQParameterException
	 * @throws TLQRemoteException    
	 * @return void    返回类型
	 */
	public void deleteQCUByAbort(String qcuName) throws TLQParameterException,TLQRemoteException 
	{
		try {
			invoke("deleteQCUByAbort", getTlqConnector(),qcuName);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		}
	}
	
	/**
	 * 
	 * @Title: startQCU
	 * @Description: TODO(启动QCU)
	 * @param qcuName
	 * @throws TLQParameterException
	 * @throws TLQRemoteException    
	 * @return void    返回类型
	 */
	public void startQCU(String qcuName) throws TLQParameterException,TLQRemoteException 
	{
		try {
			invoke("startQCU", getTlqConnector(),qcuName);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		}
	}
	
	/**
	 * 
	 * @Title: stopQCUByNormal
	 * @Description: TODO(正常停止QCU)
	 * @param qcuName
	 * @throws TLQParameterException
	 * @throws TLQRemoteException    
	 * @return void    返回类型
	 */
	public void stopQCUByNormal(String qcuName) throws TLQParameterException,TLQRemoteException 
	{
		try {
			// The same split as deletion applies: stopQCUByNormal and stopQCUByAbort differ only
			// in the operation name sent.
			invoke("stopQCUByNormal", getTlqConnector(),qcuName);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		}
	}
	
	/**
	 * 
	 * @Title: stopQCUByAbort
	 * @Description: TODO(异常停止QCU)
	 * @param qcuName
	 * @throws TLQParameterException
	 * @throws TLQRemoteException    
	 * @return void    返回类型
	 */
	public void stopQCUByAbort(String qcuName) throws TLQParameterException,TLQRemoteException 
	{
		try {
			invoke("stopQCUByAbort", getTlqConnector(),qcuName);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		}
	}
	
	/**
	 * 
	 * @Title: statQCUHistoryMsgNum
	 * @Description: TODO(统计QCU历史消息量)
	 * @param qcuName
	 * @return
	 * @throws TLQParameterException
	 * @throws TLQRemoteException    
	 * @return Properties    返回类型
	 */
	public Properties statQCUHistoryMsgNum(String qcuName) throws TLQParameterException,
			TLQRemoteException 
	{
		try {
			Object returnObjForRemote =  invoke("statQCUHistoryMsgNum", getTlqConnector(),
					qcuName);
			// A result that is not Properties fails with ClassCastException.
			return (Properties) returnObjForRemote;
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		}
	}
	
	/**
	 * 
	 * @Title: getAppInstanceInQCU
	 * @Description: TODO(获取指定QCU上应用进程实例列表)
	 * @param qcuName
	 * @return
	 * @throws TLQParameterException
	 * @throws TLQRemoteException    
	 * @return Map    返回类型
	 */
	@SuppressWarnings("unchecked")
	public Map getAppInstanceInQCU(String qcuName,TlqPage page)
			throws TLQParameterException, TLQRemoteException 
	{
		try {
			// The page is sent to the remote side and also handed to processMap along with the
			// returned map. Both steps see the same TlqPage instance.
			Object returnObjForRemote =  invoke("getAppInstanceInQCU", getTlqConnector(),
					qcuName,page);
			Map ret =  (Map) returnObjForRemote; 
			return this.processMap(ret, page);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		}
	}
	
	/**
	 * 
	 * @Title: getTLQProcessInQCU
	 * @Description: TODO(获取指定QCU上应用进程列表)
	 * @param qcuName
	 * @return
	 * @throws TLQParameterException
	 * @throws TLQRemoteException    
	 * @return Map    返回类型
	 */
	@SuppressWarnings("unchecked")
	public Map getTLQProcessInQCU(String qcuName,TlqPage page)
			throws TLQParameterException, TLQRemoteException 
	{
		try {
			Object returnObjForRemote =  invoke("getTLQProcessInQCU", getTlqConnector(),
					qcuName,page);
			Map ret =  (Map) returnObjForRemote; 
			return this.processMap(ret, page);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		}
	}
	
	/**
	 * 
	* @Title: getTransactionInQCU 
	* @Description: TODO(获取事务信息) 
	* @param @param qcuName
	* @param @return
	* @param @throws TLQParameterException
	* @param @throws TLQRemoteException    
	* @return Map    返回类型 
	* @throws
	 */
	@SuppressWarnings("unchecked")
	public Map getTransactionInQCU(String qcuName,TlqPage page)
			throws TLQParameterException, TLQRemoteException 
	{
		try {
			Object returnObjForRemote =  invoke("getTransactionInQCU", getTlqConnector(),
					qcuName,page);
			Map ret =  (Map) returnObjForRemote; 
			return this.processMap(ret, page);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		}
	}
	
	/**
	 * 
	 * @Title: getQCUSpvInfo
	 * @Description: TODO(获取指定QCU监控信息)
	 * @param qcuName
	 * @return
	 * @throws TLQParameterException
	 * @throws TLQRemoteException    
	 * @return Properties    返回类型
	 */
	public Properties getQCUSpvInfo(String qcuName)
			throws TLQParameterException, TLQRemoteException 
	{
		try {
			Object returnObjForRemote =  invoke("getQCUSpvInfo", getTlqConnector(),
					qcuName);
			return (Properties) returnObjForRemote;
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		}
	}
	
	/**
	 * 
	 * @Title: restoreQCUConfFile
	 * @Description: TODO(恢复QCU配置文件)
	 * @param qcuName
	 * @throws TLQParameterException
	 * @throws TLQRemoteException    
	 * @return void    返回类型
	 */
	public void restoreQCUConfFile(String qcuName)
			throws TLQParameterException, TLQRemoteException 
	{
		try {
			invoke("restoreQCUConfFile", getTlqConnector(),
					qcuName);
			
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		}
	}
	
	/**
	 * 
	* @Title: isExistQue 
	* @Description: TODO(判断指定QCU上指定队列是否存在) 
	* @param @param qcuName
	* @param @param queName
	* @param @return
	* @param @throws TLQParameterException
	* @param @throws TLQRemoteException    
	* @return boolean    返回类型 
	* @throws
	 */
	public boolean isExistQue(String qcuName,String queName)
			throws TLQParameterException, TLQRemoteException 
	{
		try {
			Object returnObjForRemote =  invoke("isExistQue", getTlqConnector(),
					qcuName,queName);
			// Unboxing a null remote result throws NullPointerException rather than yielding
			// false.
			return (Boolean) returnObjForRemote;
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		}
	}
	
	/**
	 * 
	* @Title: isExistQcu 
	* @Description: TODO(判断QCU是否存在) 
	* @param @param qcuName
	* @param @return
	* @param @throws TLQParameterException
	* @param @throws TLQRemoteException    
	* @return boolean    返回类型 
	* @throws
	 */
	public boolean isExistQcu(String qcuName)
			throws TLQParameterException, TLQRemoteException 
	{
		try {
			Object returnObjForRemote =  invoke("isExistQcu", getTlqConnector(),
					qcuName);
			return (Boolean) returnObjForRemote;
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		}
	}
	
	/**
	 * 
	 * @Title: getQueMsgNum
	 * @Description: TODO(获取指定QCU下的指定队列的指定条件的消息个数)
	 * @param qcuName
	 * @param queName
	 * @param msgCondition 过滤条件
	 * @return
	 * @throws TLQParameterException
	 * @throws TLQRemoteException    
	 * @return int    返回类型
	 */
	public int getQueMsgNum(String qcuName,String queName,Map msgCondition) throws TLQParameterException,TLQRemoteException
	{
		try {
			// The argument and type arrays are built by hand here, and the fourth parameter is
			// declared as java.util.Map. Both arrays must keep the same length and index order;
			// adding an argument means adding an entry at the same index in each.
			Object[] param = new Object[4];
			param[0] = getTlqConnector();
			param[1] = qcuName;
			param[2] = queName;
			param[3] = msgCondition;
			String[] paramType = new String[4];
		    paramType[0] = TLQConnector.class.getName();
		    paramType[1] = String.class.getName();
		    paramType[2] = String.class.getName();
		    paramType[3] = Map.class.getName();
		    Object retInRemot = invoke("getQueMsgNum", param, paramType);
			// The result is cast to Integer and then unboxed to int, so a null result throws
			// NullPointerException.
			return (Integer) retInRemot;
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		}
	}
	
	/**
	 * 
	 * @Title: queryQCUState
	 * @Description: TODO(查询QCU状态)
	 * @param qcuName
	 * @return
	 * @throws TLQParameterException
	 * @throws TLQRemoteException    
	 * @return String    返回类型
	 */
	public String queryQCUState(String qcuName) throws TLQParameterException,TLQRemoteException 
	{
		try {
			Object returnObjForRemote =  invoke("queryQCUState", getTlqConnector(),
					qcuName);
			return (String) returnObjForRemote;
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		}
	}
	
	/**
	 * 
	 * @Title: getTLQProcessList2InQCU
	 * @Description: TODO(获取指定QCU上应用进程列表2)
	 * @param qcuName
	 * @return
	 * @throws TLQParameterException
	 * @throws TLQRemoteException    
	 * @return Map    返回类型
	 */
	@SuppressWarnings("unchecked")
	public Map getTLQProcessList2InQCU(String qcuName)
			throws TLQParameterException, TLQRemoteException 
	{
		try {
			Object returnObjForRemote =  invoke("getTLQProcessList2InQCU", getTlqConnector(),
					qcuName);
			// This call takes no page and returns the remote map directly. That differs from
			// getTLQProcessInQCU, which is paged and goes through processMap.
			return (Map) returnObjForRemote;
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		}
	}
	
	/**
	 * 
	* @Title: getTopicBrokerList 
	* @Description: TODO(获取指定QCU上的主题列表) 
	* @param @param qcuName
	* @param @param listCondition 过滤条件
	* @param @return
	* @param @throws TLQParameterException
	* @param @throws TLQRemoteException    
	* @return Map    返回类型
	* @throws
	 */
	@SuppressWarnings("unchecked")
	public Map getTopicBrokerList(String qcuName, Integer listCondition)
			throws TLQParameterException, TLQRemoteException 
	{		
		try {
			// listCondition is an Integer, not an int, so null is accepted and forwarded as is.
			Object returnObjForRemote =  invoke("getTopicBrokerList", getTlqConnector(),qcuName,
					listCondition);
			return (Map) returnObjForRemote;
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		}
	}
	
	/**
	 * 
	* @Title: getDeadQue 
	* @Description: TODO(获取指定QCU上的死亡队列列表) 
	* @param @param qcuName
	* @param @return
	* @param @throws TLQParameterException
	* @param @throws TLQRemoteException    
	* @return Map    返回类型 
	* @throws
	 */
	@SuppressWarnings("unchecked")
	public Map getDeadQue(String qcuName)
			throws TLQParameterException, TLQRemoteException 
	{		
		try {
			Object returnObjForRemote =  invoke("getDeadQue", getTlqConnector(),qcuName);
			// The map is returned as received, with no paging applied.
			return (Map) returnObjForRemote;
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		}
	}
	
	/**
	 * 
	* @Title: useCurrentDeadQueList 
	* @Description: TODO(获取使用指定死亡队列的队列列表) 
	* @param @param qcuName
	* @param @param deadQueName
	* @param @return
	* @param @throws TLQParameterException
	* @param @throws TLQRemoteException    
	* @return Map    返回类型 
	* @throws
	 */
	@SuppressWarnings("unchecked")
	public Map useCurrentDeadQueList(String qcuName,String deadQueName)
			throws TLQParameterException, TLQRemoteException 
	{		
		try {
			// deadQueName is forwarded unchecked, and the map is returned as received.
			Object returnObjForRemote =  invoke("useCurrentDeadQueList", getTlqConnector(),
					qcuName,deadQueName);
			return (Map) returnObjForRemote;
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		}
	}
}
