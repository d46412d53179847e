/*
 * Exposes management of a queue control unit's publish/subscribe broker as a JMX MBean. Each
 * method looks up a TLQOptPubSubBroker through the inherited getTlqObj, passing the connector and
 * an argument array that holds only the qcu name, makes one call on it and returns that call's
 * result. No state is kept between calls, so each operation fetches the object afresh and the
 * methods can be called in any order. Every method translates the remote API's exception types
 * into this package's types with the same three catch clauses. The three paged queries pass their
 * result and page through the inherited addPage before returning it.
 */
package com.pelbevia.tlq.admin.remote.jmx.mbean.impl;

import com.pelbevia.tlq.admin.common.TlqPage;
import com.pelbevia.tlq.admin.conf.PubSubBroker;
import com.pelbevia.tlq.admin.remote.api.qcu.TLQOptPubSubBroker;
import com.pelbevia.tlq.admin.remote.jmx.TLQConnector;
import com.pelbevia.tlq.admin.remote.jmx.TLQParameterException;
import com.pelbevia.tlq.admin.remote.jmx.TLQRemoteException;
import com.pelbevia.tlq.admin.remote.jmx.mbean.TLQJMXPubSubBrokerMBean;

import java.util.Map;
import java.util.Properties;

/**
 * Implements the MBean interface purely by delegation; the class declares no fields, so any
 * connection or lookup state lives in TLQJMXBaseObj.
 */
public class TLQJMXPubSubBroker extends TLQJMXBaseObj implements TLQJMXPubSubBrokerMBean {
	/**
	 * 添加消息订阅服务指定的qcu
	 * @param serverConnect 
	 * @param qcuName qcu名称
	 * @param pubSubBroker pubSubBroker相关配置
	 * @throws TLQParameterException
	 * @throws TLQRemoteException
	 */
    public void addPubSubBroker(TLQConnector serverConnect, String qcuName, PubSubBroker pubSubBroker)
			throws TLQParameterException, TLQRemoteException {
        try{
        	// The broker is addressed by qcuName alone, as the single element of the argument
        	// array; the configuration object is handed to the remote call as is and nothing is
        	// returned.
        	getTlqObj(serverConnect,TLQOptPubSubBroker.class,new Object[]{qcuName}).addPubSubBroker(pubSubBroker);
        }catch(TLQParameterException e){
        	throw new TLQRemoteException(e);
        }catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
        	throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			throw new TLQParameterException(e);
		}
    }
	/**
	 * 删除消息订阅服务指定的qcu
	 * @param serverConnect 
	 * @param qcuName qcu名称
	 * @throws TLQParameterException
	 * @throws TLQRemoteException
	 */
    public void deletePubSubBroker(TLQConnector serverConnect, String qcuName)
			throws TLQParameterException, TLQRemoteException {
    	 try{
    		 // Removes the broker of the named qcu, using the same lookup and exception mapping as
    		 // addPubSubBroker.
    		 getTlqObj(serverConnect,TLQOptPubSubBroker.class,new Object[]{qcuName}).deletePubSubBroker();
    	 }catch(TLQParameterException e){
         	throw new TLQRemoteException(e);
         }catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
         	throw new TLQRemoteException(e);
 		 }catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
 			throw new TLQParameterException(e);
		 }
	}
	/**
	 * 获取订阅的主题信息
	 * @param serverConnect 
	 * @param qcuName qcu名称
	 * @param mbrQry 分页信息
	 * @return Map订阅的主题信息
	 * @throws TLQParameterException
	 * @throws TLQRemoteException
	 */
    public Map getAllTopicAndSubscriber(TLQConnector serverConnect, String qcuName,TlqPage mbrQry)
			throws TLQParameterException, TLQRemoteException {
    	try{
	    	// mbrQry is used twice: first to ask the remote side for one page of topics and
	    	// subscribers, then passed with the returned map to addPage, whose result is what the
	    	// caller receives.
	    	return addPage(getTlqObj(serverConnect,TLQOptPubSubBroker.class,new Object[]{qcuName}).getAllTopicAndSubscriber(mbrQry),mbrQry);
	    }catch(TLQParameterException e){
	    	throw new TLQRemoteException(e);
	    }catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
	    	throw new TLQRemoteException(e);
		}catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			throw new TLQParameterException(e);
	    }
	}
	/**
	 * 获取消息订阅服务配置信息
	 * @param serverConnect 
	 * @param qcuName qcu名称
	 * @return 消息订阅服务配置信息
	 * @throws TLQParameterException
	 * @throws TLQRemoteException
	 */
    public PubSubBroker getPubSubBroker(TLQConnector serverConnect, String qcuName)
			throws TLQParameterException, TLQRemoteException {
    	try{
    		// Returns the configuration object from the remote call unchanged.
    		return getTlqObj(serverConnect,TLQOptPubSubBroker.class,new Object[]{qcuName}).getPubSubBroker();
    	}catch(TLQParameterException e){
	    	throw new TLQRemoteException(e);
	    }catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
	    	throw new TLQRemoteException(e);
		}catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			throw new TLQParameterException(e);
	    }
	}
	/**
	 * 获取消息订阅管理数据
	 * @param serverConnect 
	 * @param qcuName qcu名称
	 * @return 消息订阅管理数据
	 * @throws TLQRemoteException
	 */
    public Properties getPubSubSupervisor(TLQConnector serverConnect, String qcuName)
			throws TLQRemoteException {
    	try{
    		// Same lookup as the other methods, but only TLQRemoteException can leave this method.
    		return getTlqObj(serverConnect,TLQOptPubSubBroker.class,new Object[]{qcuName}).getPubSubSupervisor();
    	}catch(TLQParameterException e){
	    	throw new TLQRemoteException(e);
	    }catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
	    	throw new TLQRemoteException(e);
		}catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			// Unlike the other methods, a parameter error from the API becomes a
			// TLQRemoteException here, because this method's throws clause has no
			// TLQParameterException.
			throw new TLQRemoteException(e);
	    }
	}
	/**
	 * 获取订阅附加到指定主题的所有订阅者
	 * @param serverConnect 
	 * @param qcuName qcu名称
	 * @param subTopic 指定主题名称
	 * @param mbrQry 分页信息
	 * @return Map订阅主题的所有订阅者
	 * @throws TLQParameterException
	 * @throws TLQRemoteException
	 */
    public Map getSubscriberByTopic(TLQConnector serverConnect, String qcuName,
    		String subTopic, TlqPage mbrQry)
			throws TLQParameterException, TLQRemoteException {
    	try{
    		// Same paging as getAllTopicAndSubscriber, narrowed to subTopic, which is forwarded
    		// ahead of the page argument.
    		return addPage(getTlqObj(serverConnect,TLQOptPubSubBroker.class,new Object[]{qcuName}).getSubscriberByTopic(subTopic,mbrQry),mbrQry);
    	}catch(TLQParameterException e){
	    	throw new TLQRemoteException(e);
	    }catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
	    	throw new TLQRemoteException(e);
		}catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			throw new TLQParameterException(e);
	    }
	}
	/**
	 * 获取订阅主题
	 * @param serverConnect 
	 * @param qcuName qcu名称
	 * @param subscribeId 订阅的id
	 * @param mbrQry 分页信息
	 * @return Map订阅主题
	 * @throws TLQParameterException
	 * @throws TLQRemoteException
	 */
    public Map getTopicBySubscriber(TLQConnector serverConnect, String qcuName,
    		String subscribeId, TlqPage mbrQry)
			throws TLQParameterException, TLQRemoteException {
    	try{
    		// Mirror of getSubscriberByTopic: subscribeId picks the subscriber whose topics are
    		// listed, and the page goes through addPage the same way.
    		return addPage(getTlqObj(serverConnect,TLQOptPubSubBroker.class,new Object[]{qcuName}).getTopicBySubscriber(subscribeId,mbrQry),mbrQry);
    	}catch(TLQParameterException e){
	    	throw new TLQRemoteException(e);
	    }catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
	    	throw new TLQRemoteException(e);
		}catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			throw new TLQParameterException(e);
	    }
	}
    /**
     * Reports whether the named qcu has a broker by returning the remote boolean as is; a lookup
     * or call failure raises an exception rather than returning false.
     */
    public boolean isExistBroker(TLQConnector serverConnect, String qcuName)
			throws TLQParameterException, TLQRemoteException {
    	try{
    		return getTlqObj(serverConnect,TLQOptPubSubBroker.class,new Object[]{qcuName}).isExistBroker();
    	}catch(TLQParameterException e){
	    	throw new TLQRemoteException(e);
	    }catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
	    	throw new TLQRemoteException(e);
		}catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			throw new TLQParameterException(e);
	    }
	}
	/**
	 * 获取消息订阅服务状态
	 * @param serverConnect 
	 * @param qcuName qcu名称
	 * @return 消息订阅服务状态
	 * @throws TLQParameterException
	 * @throws TLQRemoteException
	 */
    public String queryPubSubBrokerState(TLQConnector serverConnect, String qcuName)
			throws TLQParameterException, TLQRemoteException {
    	try{
    		// The state is returned as the String the remote call gives, without parsing or
    		// mapping.
    		return getTlqObj(serverConnect,TLQOptPubSubBroker.class,new Object[]{qcuName}).queryPubSubBrokerState();
    	}catch(TLQParameterException e){
	    	throw new TLQRemoteException(e);
	    }catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
	    	throw new TLQRemoteException(e);
		}catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			throw new TLQParameterException(e);
	    }
	}
	/**
	 * 设置消息订阅服务配置信息
	 * @param serverConnect 
	 * @param qcuName qcu名称
	 * @param pubSubBroker 消息订阅服务配置信息
	 * @throws TLQParameterException
	 * @throws TLQRemoteException
	 */
    public void setPubSubBroker(TLQConnector serverConnect, String qcuName, PubSubBroker pubSubBroker)
			throws TLQParameterException, TLQRemoteException {
    	try{
    		// Replaces the broker configuration of the named qcu with pubSubBroker, which is
    		// passed on without any check here.
    		getTlqObj(serverConnect,TLQOptPubSubBroker.class,new Object[]{qcuName}).setPubSubBroker(pubSubBroker);
	    }catch(TLQParameterException e){
	    	throw new TLQRemoteException(e);
	    }catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
	    	throw new TLQRemoteException(e);
		}catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			throw new TLQParameterException(e);
	    }
	}
	/**
	 * 启动消息订阅服务
	 * @param serverConnect 
	 * @param qcuName qcu名称
	 * @throws TLQParameterException
	 * @throws TLQRemoteException
	 */
    public void startPubSubBroker(TLQConnector serverConnect, String qcuName)
			throws TLQParameterException, TLQRemoteException {
    	try{
    		// Start, abort and normal stop each make one remote call and return nothing; the
    		// resulting state can be read afterwards with queryPubSubBrokerState.
    		getTlqObj(serverConnect,TLQOptPubSubBroker.class,new Object[]{qcuName}).startPubSubBroker();
	    }catch(TLQParameterException e){
	    	throw new TLQRemoteException(e);
	    }catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
	    	throw new TLQRemoteException(e);
		}catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			throw new TLQParameterException(e);
	    }
	}
	/**
	 * 挂起消息订阅服务
	 * @param serverConnect 
	 * @param qcuName qcu名称
	 * @throws TLQParameterException
	 * @throws TLQRemoteException
	 */
    public void stopPubSubBrokerByAbort(TLQConnector serverConnect, String qcuName)
			throws TLQParameterException, TLQRemoteException {
    	try{
    		// Selects the abort form of stopping; the normal form is stopPubSubBrokerByNormal
    		// below, which uses the same lookup and exception mapping.
    		getTlqObj(serverConnect,TLQOptPubSubBroker.class,new Object[]{qcuName}).stopPubSubBrokerByAbort();
	    }catch(TLQParameterException e){
	    	throw new TLQRemoteException(e);
	    }catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
	    	throw new TLQRemoteException(e);
		}catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			throw new TLQParameterException(e);
	    }
	}
	/**
	 * 停止消息订阅服务
	 * @param serverConnect
	 * @param qcuName qcu名称
	 * @throws TLQParameterException
	 * @throws TLQRemoteException
	 */
    public void stopPubSubBrokerByNormal(TLQConnector serverConnect, String qcuName)
			throws TLQParameterException, TLQRemoteException {
    	try{
    		// Only the remote method called differs from stopPubSubBrokerByAbort.
    		getTlqObj(serverConnect,TLQOptPubSubBroker.class,new Object[]{qcuName}).stopPubSubBrokerByNormal();
	    }catch(TLQParameterException e){
	    	throw new TLQRemoteException(e);
	    }catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
	    	throw new TLQRemoteException(e);
		}catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			throw new TLQParameterException(e);
	    }
	}

	/**
	 * The subscriber identified by subId comes back as the byte array returned by the remote call;
	 * this method does no decoding.
	 */
	@Override
	public byte[] getSubscriberString(TLQConnector serverConnect, String qcuName, String subId)
			throws TLQParameterException, TLQRemoteException {
		try{
    		return getTlqObj(serverConnect,TLQOptPubSubBroker.class,new Object[]{qcuName}).getSubscriberString(subId);
	    }catch(TLQParameterException e){
	    	throw new TLQRemoteException(e);
	    }catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
	    	throw new TLQRemoteException(e);
		}catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			throw new TLQParameterException(e);
	    }
	}
}
