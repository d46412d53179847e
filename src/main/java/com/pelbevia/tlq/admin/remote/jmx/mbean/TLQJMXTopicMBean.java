package com.pelbevia.tlq.admin.remote.jmx.mbean;

import com.pelbevia.tlq.admin.conf.Topic;
import com.pelbevia.tlq.admin.remote.jmx.TLQConnector;
import com.pelbevia.tlq.admin.remote.jmx.TLQParameterException;
import com.pelbevia.tlq.admin.remote.jmx.TLQRemoteException;

import java.util.Map;

/**
 * Management interface for topics within a QCU. getTopicList maps topic names to Topic objects.
 * getTopicList2 maps names to themselves in alphabetical order and also includes virtual queues.
 * The two lists are therefore not interchangeable. Removal has one operation with no normal or
 * abort split. Both list methods declare only TLQRemoteException, while the others may also throw
 * TLQParameterException.
 */
public interface TLQJMXTopicMBean {

	/**
	 * 获得中间件当前系统配置的Topic列表
	 * 
	 * @return Map<String,Topic> 包括Topic列表信息的Map<TopicName,Topic>
	 */
	public Map getTopicList(TLQConnector tlqConnector,String qcuName) throws TLQRemoteException;
	
	/**
	 * 获取所有 Topic;(包含虚拟队列)
	 * 
	 * @return 按字母顺序排序的Map<ComponentName, ComponentName>
	 */
	public Map getTopicList2(TLQConnector tlqConnector,String qcuName) throws TLQRemoteException;
	
	/**
	 * 获取指定名称中间件当前系统配置的Topic的详细信息
	 * 
	 * @param qcuName
	 * @param topicName
	 * @return Topic 一个包含指定名称的Topic对象。
	 */
	public Topic getTopic(TLQConnector tlqConnector,String qcuName, String topicName)
		throws TLQParameterException, TLQRemoteException;
	
	/**
	 * 更新中间件当前系统配置的Topic列表的配置信息
	 * 
	 * @param qcuName
	 * @param topicInfo
	 *            将要更新的Topic配置信息
	 * @throws TLQRemoteException
	 */
	public void setTopic(TLQConnector tlqConnector,String qcuName, Topic topicInfo)
		throws TLQParameterException, TLQRemoteException;
	
	/**
	 * 增加中间件当前系统配置的Topic列表的配置信息
	 * 
	 * @param qcuName
	 * @param topicInfo
	 *            新增的Topic配置信息
	 * @throws TLQRemoteException
	 */
	public void addTopic(TLQConnector tlqConnector,String qcuName, Topic topicInfo)
		throws TLQParameterException, TLQRemoteException;
	
	/**
	 * 删除指定Topic
	 * 
	 * @param qcuName
	 * @param topicName
	 * @throws TLQRemoteException
	 */
	public void deleteTopic(TLQConnector tlqConnector,String qcuName, String topicName)
		throws TLQParameterException, TLQRemoteException;
	
	/**
	 * 加载指定的Topic
	 * 
	 * @param qcuName
	 * @param topicName
	 * @throws TLQRemoteException
	 */
	public void loadTopic(TLQConnector tlqConnector,String qcuName, String topicName)
		throws TLQParameterException, TLQRemoteException;
	
	/**
	 * 卸载指定的Topic
	 * 
	 * @param qcuName
	 * @param topicName
	 * @throws TLQRemoteException
	 */
	public void unLoadTopic(TLQConnector tlqConnector,String qcuName, String topicName)
		throws TLQParameterException, TLQRemoteException;
	
	/**
	 * 判断指定QCU上是否存在该Topic
	 * 
	 * @param qcuName
	 * @param topicName
	 * @throws TLQRemoteException
	 */
	public boolean isExistTopic(TLQConnector tlqConnector,String qcuName, String topicName)
		throws TLQParameterException, TLQRemoteException;
}
