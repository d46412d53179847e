package com.pelbevia.tlq.admin.remote.jmx.qcu;

import com.pelbevia.tlq.admin.common.TlqPage;
import com.pelbevia.tlq.admin.conf.PubSubBroker;
import com.pelbevia.tlq.admin.remote.jmx.TLQOptBaseObj;
import com.pelbevia.tlq.admin.remote.jmx.TLQOptObjFactory;
import com.pelbevia.tlq.admin.remote.jmx.TLQParameterException;
import com.pelbevia.tlq.admin.remote.jmx.TLQRemoteException;

import java.util.Map;
import java.util.Properties;

/**
 * Client-side wrapper for the publish/subscribe broker of one QCU. Each method sends its call by
 * operation name through the inherited invoke, always with the connector first and this object's
 * qcuName second. The remote API exception is rethrown as the jmx-package TLQRemoteException, so
 * callers catch only that type.
 */
public class TLQOptPubSubBroker extends TLQOptBaseObj
{
	/**
	 * Set once in the constructor, and every operation in this class targets this QCU. There is no
	 * null check here, so a null name is passed on to the remote side unchanged.
	 */
	private String qcuName = null;	
	public TLQOptPubSubBroker(TLQOptObjFactory fac, String qcuName) throws TLQParameterException
	{
		super(fac, "TLQJMXPubSubBroker");
		this.qcuName = qcuName;
	}
	
	/**
	 * 
	* @Title: getPubSubBroker 
	* @Description: TODO(查看订阅发布代理配置信息) 
	* @param @return
	* @param @throws TLQParameterException
	* @param @throws TLQRemoteException    
	* @return PubSubBroker    返回类型 
	* @throws
	 */
	public PubSubBroker getPubSubBroker() throws TLQParameterException,	TLQRemoteException 
	{
		try {			
			// The operation name string is separate from the Java method name. Renaming
			// getPubSubBroker does not change what is called remotely.
			Object returnObjForRemote = invoke("getPubSubBroker",
					getTlqConnector(),qcuName);
			// A result of any other type fails here with ClassCastException. A null result is
			// returned as null.
			return (PubSubBroker)returnObjForRemote;
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			// Only the remote API exception is translated. Other runtime exceptions, including a
			// failed cast, pass through unchanged.
			throw new TLQRemoteException(e);
		}
	}
	
	/**
	 * 
	* @Title: setPubSubBroker 
	* @Description: TODO(修改发布订阅代理配置信息) 
	* @param @param pubSubBroker
	* @param @throws TLQParameterException
	* @param @throws TLQRemoteException    
	* @return void    返回类型 
	* @throws
	 */
	public void setPubSubBroker(PubSubBroker pubSubBroker)
			throws TLQParameterException, TLQRemoteException {
		try {			
			// The whole PubSubBroker object is sent, and any remote return value is discarded.
			invoke("setPubSubBroker", getTlqConnector(),
					qcuName, pubSubBroker);

		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		}
	}
	
	/**
	 * 
	* @Title: addPubSubBroker 
	* @Description: TODO(增加发布订阅代理配置信息) 
	* @param @param pubSubBroker
	* @param @throws TLQParameterException
	* @param @throws TLQRemoteException    
	* @return void    返回类型 
	* @throws
	 */
	public void addPubSubBroker(PubSubBroker pubSubBroker) throws TLQParameterException, TLQRemoteException
	{
		try {			
			invoke("addPubSubBroker", getTlqConnector(),
					qcuName, pubSubBroker);

		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		}
	}
	
	/**
	 * 
	* @Title: deletePubSubBroker 
	* @Description: TODO(删除发布订阅代理) 
	* @param @throws TLQParameterException
	* @param @throws TLQRemoteException    
	* @return void    返回类型 
	* @throws
	 */
	public void deletePubSubBroker() throws TLQParameterException, TLQRemoteException
	{
		try {			
			// No broker argument is sent. The broker is addressed by qcuName alone.
			invoke("deletePubSubBroker", getTlqConnector(),
					qcuName);

		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		}
	}
	
	/**
	 * 
	* @Title: startPubSubBroker 
	* @Description: TODO(启动订阅发布代理) 
	* @param @throws TLQParameterException
	* @param @throws TLQRemoteException    
	* @return void    返回类型 
	* @throws
	 */
	public void startPubSubBroker() throws TLQParameterException, TLQRemoteException
	{
		try {			
			invoke("startPubSubBroker", getTlqConnector(),
					qcuName);

		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		}
	}
	
	/**
	 * 
	* @Title: stopPubSubBrokerByNormal 
	* @Description: TODO(正常结束订阅发布代理) 
	* @param @throws TLQParameterException
	* @param @throws TLQRemoteException    
	* @return void    返回类型 
	* @throws
	 */
	public void stopPubSubBrokerByNormal() throws TLQParameterException, TLQRemoteException
	{
		try {			
			invoke("stopPubSubBrokerByNormal", getTlqConnector(),
					qcuName);

		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		}
	}
	
	/**
	 * 
	* @Title: stopPubSubBrokerByAbort 
	* @Description: TODO(异常结束订阅发布代理) 
	* @param @throws TLQParameterException
	* @param @throws TLQRemoteException    
	* @return void    返回类型 
	* @throws
	 */
	public void stopPubSubBrokerByAbort() throws TLQParameterException, TLQRemoteException
	{
		try {			
			// Abort and normal stop are separate remote operations with identical arguments. The
			// caller decides which one to use.
			invoke("stopPubSubBrokerByAbort", getTlqConnector(),
					qcuName);

		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		}
	}
	
	/**
	 * 
	* @Title: getPubSubSupervisor 
	* @Description: TODO(获取发布订阅状态) 
	* @param @return
	* @param @throws TLQRemoteException    
	* @return Properties    返回类型 
	* @throws
	 */
	public Properties getPubSubSupervisor() throws TLQRemoteException {
		try {
			Object returnObjForRemote = invoke("getPubSubSupervisor", getTlqConnector(),qcuName);
			Properties ret = (Properties) returnObjForRemote;
			return ret;
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		}
	}

	/**
	 * 
	 * @Title: getAllTopicAndSubscriber
	 * @Description: TODO(获取主题与订阅者的对应信息) 
	 * @return
	 * @throws TLQRemoteException    
	 * @return Map
	 */	
	@SuppressWarnings("unchecked")
	public Map getAllTopicAndSubscriber(TlqPage page)
			throws TLQParameterException, TLQRemoteException 
	{
		try {	
			// The same TlqPage instance goes to the remote call and then to processMap.
			Object returnObjForRemote = invoke("getAllTopicAndSubscriber",
					getTlqConnector(), qcuName,page
			);
			Map ret =  (Map) returnObjForRemote; 
			return this.processMap(ret, page);
			 
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		}
	}
	
	/**
	 * 
	* @Title: getSubscriberByTopic 
	* @Description: TODO(根据topic查询对应订阅者) 
	* @param @param topicName
	* @param @return
	* @param @throws TLQParameterException
	* @param @throws TLQRemoteException    
	* @return Map    返回类型 
	* @throws
	 */
	@SuppressWarnings("unchecked")
	public Map getSubscriberByTopic(String topicName,TlqPage page)
			throws TLQParameterException, TLQRemoteException 
	{
		try {	
			Object returnObjForRemote = invoke("getSubscriberByTopic",
					getTlqConnector(), qcuName,topicName,page
			);
			Map ret =  (Map) returnObjForRemote; 
			return this.processMap(ret, page);			 
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		}
	}
	
	/**
	 * 
	* @Title: getTopicBySubscriber 
	* @Description: TODO(根据订阅者id查询对应主题) 
	* @param @param subName
	* @param @return
	* @param @throws TLQParameterException
	* @param @throws TLQRemoteException    
	* @return Map    返回类型 
	* @throws
	 */
	@SuppressWarnings("unchecked")
	public Map getTopicBySubscriber(String subName,TlqPage page)
			throws TLQParameterException, TLQRemoteException 
	{
		try {	
			Object returnObjForRemote = invoke("getTopicBySubscriber",
					getTlqConnector(), qcuName,subName,page
			);
			Map ret =  (Map) returnObjForRemote; 
			return this.processMap(ret, page);
			 
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		}
	}
	
	/**
	 * 
	* @Title: queryPubSubBrokerState 
	* @Description: TODO(查询发布订阅代理状态) 
	* @param @return
	* @param @throws TLQParameterException
	* @param @throws TLQRemoteException    
	* @return String    返回类型 
	* @throws
	 */
	public String queryPubSubBrokerState() throws TLQParameterException, TLQRemoteException
	{
		try {			
			Object returnObjForRemote = invoke("queryPubSubBrokerState", getTlqConnector(),
					qcuName);
			return (String)returnObjForRemote;
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		}
	}
	
	/**
	 * 
	* @Title: isExistBroker 
	* @Description: TODO(判断是否存在代理) 
	* @param @return
	* @param @throws TLQParameterException
	* @param @throws TLQRemoteException    
	* @return boolean    返回类型 
	* @throws
	 */
	public boolean isExistBroker() throws TLQParameterException, TLQRemoteException
	{
		try {			
			Object returnObjForRemote = invoke("isExistBroker", getTlqConnector(),
					qcuName);
			// The result is unboxed to boolean, so a null remote result throws
			// NullPointerException instead of returning false.
			return (Boolean)returnObjForRemote;
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		}
	}
	
	/**
	 * 
	* @Title: getSubscriberString 
	* @Description: TODO(根据订阅者id获取订阅者信息) 
	* @param @param subID
	* @param @return
	* @param @throws TLQParameterException
	* @param @throws TLQRemoteException    
	* @return byte[]    返回类型 
	* @throws
	 */
	public byte[] getSubscriberString(String subID) throws TLQParameterException, TLQRemoteException
	{
		try {			
			Object returnObjForRemote = invoke("getSubscriberString", getTlqConnector(),
					qcuName,subID);
			// The raw bytes are returned as received. Despite the method name, no character
			// decoding is done here.
			return (byte[])returnObjForRemote;
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		}
	}
}
