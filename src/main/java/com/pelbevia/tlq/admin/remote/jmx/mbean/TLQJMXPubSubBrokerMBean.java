package com.pelbevia.tlq.admin.remote.jmx.mbean;

import com.pelbevia.tlq.admin.common.TlqPage;
import com.pelbevia.tlq.admin.conf.PubSubBroker;
import com.pelbevia.tlq.admin.remote.jmx.TLQConnector;
import com.pelbevia.tlq.admin.remote.jmx.TLQParameterException;
import com.pelbevia.tlq.admin.remote.jmx.TLQRemoteException;

import java.util.Map;
import java.util.Properties;

/**
 * pubSubBroker操作
 * 
 *
 */
public interface TLQJMXPubSubBrokerMBean {
	/**
	 * 获取发布订阅引擎对象
	 * 
	 * @param connector 连接信息
	 * @param ip pubSubBroker放置的节点ip地址
	 * @return 发布订阅引擎对象
	 * @throws TLQParameterException, TLQRemoteException
	 */
	public PubSubBroker getPubSubBroker(TLQConnector connector, String ip)
			throws TLQParameterException, TLQRemoteException;
	/**
	 * 配置发布订阅引擎对象
	 * 
	 * @param connector 连接信息
	 * @param ip pubSubBroker放置的节点ip地址
	 * @param broker 发布订阅引擎配置参数
	 * @throws TLQParameterException, TLQRemoteException
	 */
	public void setPubSubBroker(TLQConnector connector, String ip,
			PubSubBroker broker) throws TLQParameterException, TLQRemoteException;
	/**
	 * 新增发布订阅引擎
	 * 
	 * @param connector 连接信息
	 * @param ip pubSubBroker放置的节点ip地址
	 * @param broker
	 * @throws TLQParameterException, TLQRemoteException
	 */
	public void addPubSubBroker(TLQConnector connector, String ip,
			PubSubBroker broker) throws TLQParameterException, TLQRemoteException;
	/**
	 * 删除指定发布订阅引擎
	 * 
	 * @param connector 连接信息
	 * @param name 名称
	 * @throws TLQParameterException, TLQRemoteException
	 */
	public void deletePubSubBroker(TLQConnector connector, String name)
			throws TLQParameterException, TLQRemoteException;
	/**
	 * 启动指定发布订阅引擎
	 * 
	 * @param connector 连接信息
	 * @param name 名称
	 * @throws TLQParameterException, TLQRemoteException
	 */
	public void startPubSubBroker(TLQConnector connector, String name)
			throws TLQParameterException, TLQRemoteException;
	/**
	 * 正常方式停止指定发布订阅引擎
	 * 
	 * @param connector 连接信息
	 * @param name 名称
	 * @throws TLQParameterException, TLQRemoteException
	 */
	public void stopPubSubBrokerByNormal(TLQConnector connector, String name)
			throws TLQParameterException, TLQRemoteException;
	/**
	 * 异常方式停止指定发布订阅引擎
	 * 
	 * @param connector 连接信息
	 * @param name 名称
	 * @throws TLQParameterException, TLQRemoteException
	 */
	public void stopPubSubBrokerByAbort(TLQConnector connector, String name)
			throws TLQParameterException, TLQRemoteException;
	/**
	 * 获取指定发布订阅引擎的监控信息
	 * 
	 * @param connector 连接信息
	 * @param name 名称
	 * @return
	 * @throws TLQRemoteException
	 */
	public Properties getPubSubSupervisor(TLQConnector connector, String name)
			throws TLQRemoteException;
	/**
	 * 返回所有订阅者，主题，及其关系表data：列名称表（SUBSCRIPTION NAME,TOPIC NAME），data列表数据。
	 * 
	 * @param connector 连接信息
	 * @param name 名称
	 * @param page
	 * @return Map主题订阅关系表
	 * @throws TLQParameterException 
	 * @throws TLQRemoteException
	 */
	public Map getAllTopicAndSubscriber(TLQConnector connector, String name,
			TlqPage page) throws TLQParameterException, TLQRemoteException;
	/**
	 * 返回指定主题的订阅者
	 * broker:发布订阅引擎名称。topic主题名称。
	 * 
	 * @param connector 连接信息
	 * @param broker 消息引擎名
	 * @param topic 主题名称
	 * @param page 分页信息
	 * @return Map订阅关系表
	 * @throws TLQParameterException, TLQRemoteException
	 */
	public Map getSubscriberByTopic(TLQConnector connector, String broker,
			String topic,TlqPage page) throws TLQParameterException, TLQRemoteException;
	/**
	 * 取出指定订阅者的主题
	 * 
	 * @param connector 连接信息
	 * @param broker 发布订阅引擎名称
	 * @param subscription
	 * @param page
	 * @return Map订阅关系表(按订阅者分页)
	 * @throws TLQParameterException, TLQRemoteException
	 */
	public Map getTopicBySubscriber(TLQConnector connector, String broker,
			String subscription, TlqPage page) throws TLQParameterException, TLQRemoteException;
	/**
	 * 查询发布订阅引擎状态
	 * 
	 * @param connector 连接信息
	 * @param name
	 * @return
	 * @throws TLQParameterException, TLQRemoteException
	 */
	public String queryPubSubBrokerState(TLQConnector connector, String name)
			throws TLQParameterException, TLQRemoteException;
	/**
	 * 判断发布订阅引擎是否存在
	 * 
	 * @param connector 连接信息
	 * @param broker 消息引擎
	 * @return 存在返回:true,不存在:false
	 * @throws TLQParameterException, TLQRemoteException
	 */
	public boolean isExistBroker(TLQConnector connector, String broker)
			throws TLQParameterException, TLQRemoteException;
	/**
	 * 获取消息订阅者持久信息
	 * JMX方式该图形查看功能没有实现，但保留在接口中，
	 * C++ Server端没有提供该功能，因此该方法暂不提供
	 * @param connector 连接信息
	 * @param engineName 发布订阅引擎名称
	 * @param pubSubId 发布订阅唯一标识符
	 * @return 订阅者的持久信息
	 * @throws TLQParameterException, TLQRemoteException
	 */
	public byte[] getSubscriberString(TLQConnector connector, String engineName,
			String pubSubId) throws TLQParameterException, TLQRemoteException;
}
