package com.pelbevia.tlq.admin.remote.jmx.mbean;

import com.pelbevia.tlq.admin.common.TlqPage;
import com.pelbevia.tlq.admin.conf.LocalQue;
import com.pelbevia.tlq.admin.remote.jmx.TLQConnector;
import com.pelbevia.tlq.admin.remote.jmx.TLQParameterException;
import com.pelbevia.tlq.admin.remote.jmx.TLQRemoteException;

import java.util.ArrayList;
import java.util.Map;
import java.util.Properties;

/**
 * 队列相关操作
 * 
 *
 */
public interface TLQJMXLocalQueMBean {
	/**
	 * 获取队列列表
	 * 
	 * @param connector 连接信息
	 * @param ip
	 * @return
	 * @throws TLQRemoteException
	 */
	public Map getLocalQueList(TLQConnector connector, String ip)
			throws TLQRemoteException;
	/**
	 * 获取队列列表2.0接口,含队列类型,消息数
	 * 
	 * @param connector 连接信息
	 * @param ip
	 * @param quetyp (-1:所有类型1:普通点对点队列,2:多级存储点对点队列,3:普通发布订阅主题,4:多级存储发布定议主题)
	 * @return
	 * @throws TLQParameterException, TLQRemoteException
	 */
	public Map getLocalQueList2(TLQConnector connector, String ip,Integer quetyp) throws TLQParameterException,TLQRemoteException;
	/**
	 * 获取队列列表3.0接口,指定队列类型的队列
	 * 
	 * @param connector 连接信息
	 * @param ip
	 * @param quetyp
	 * @return
	 * @throws TLQParameterException, TLQRemoteException
	 */
	public Map getLocalQueListOfNormalType(TLQConnector connector, String ip,Integer quetyp) throws TLQParameterException,TLQRemoteException;
	/**
	 * 返回某一个队列的配置参数
	 * 
	 * @param connector 连接信息
	 * @param ip
	 * @param queName
	 * @return
	 * @throws TLQParameterException, TLQRemoteException
	 */
	public LocalQue getLocalQue(TLQConnector connector, String ip,
			String queName) throws TLQParameterException, TLQRemoteException;
	/**
	 * 设置本地队列属性
	 * 
	 * @param connector 连接信息
	 * @param ip
	 * @param localQue
	 * @throws TLQParameterException, TLQRemoteException
	 */
	public void setLocalQue(TLQConnector connector, String ip,
			LocalQue localQue) throws TLQParameterException, TLQRemoteException;
	/**
	 * 新增队列接口
	 * 
	 * @param connector 连接信息
	 * @param ip
	 * @param localQue
	 * @throws TLQParameterException, TLQRemoteException 操作异常
	 * @see com.pelbevia.tlq.admin.remote.jmx.mbean.TLQJMXLocalQueMBean#addLocalQue(TLQConnector conn, String ip, LocalQue localQue)
	 * 注意:本接口新增的队列属性queueProps,queueWaitPost,popSnapLine默认不生效,程序未对其进行初次插入
	 */
	public void addLocalQue(TLQConnector connector, String ip,
			LocalQue localQue) throws TLQParameterException, TLQRemoteException;
	/**
	 * 正常停机方式删除队列
	 * 
	 * @param connector 连接信息
	 * @param ip
	 * @param queName
	 * @throws TLQParameterException, TLQRemoteException
	 */
	public void deleteLocalQueByNormal(TLQConnector connector, String ip,
			String queName) throws TLQParameterException, TLQRemoteException;
	/**
	 * 异常停机方式删除队列
	 * 
	 * @param connector 连接信息
	 * @param ip
	 * @param queName
	 * @throws TLQParameterException, TLQRemoteException
	 */
	public void deleteLocalQueByAbort(TLQConnector connector, String ip,
			String queName) throws TLQParameterException, TLQRemoteException;
	/**
	 * 正常停机方式清理本不队列的消息数据
	 * 
	 * @param connector 连接信息
	 * @param ip
	 * @param queName
	 * @throws TLQParameterException, TLQRemoteException
	 */
	public void clearMessageByNormal(TLQConnector connector, String ip,
			String queName) throws TLQParameterException, TLQRemoteException;
	/**
	 * 异常停机方式清理本地队列的消息数据
	 * 
	 * @param connector 连接信息
	 * @param ip
	 * @param queName
	 * @throws TLQParameterException, TLQRemoteException
	 */
	public void clearMessageByAbort(TLQConnector connector, String ip,
			String queName) throws TLQParameterException, TLQRemoteException;
	/**
	 * 根据消息ID删除单个消息
	 * 
	 * @param connector 连接信息
	 * @param ip
	 * @param queName
	 * @param msgIds
	 * @throws TLQParameterException, TLQRemoteException
	 */
	public void deleteSingleMsgByMsgId(TLQConnector connector, String ip,
			String queName, ArrayList msgIds) throws TLQParameterException,
			TLQRemoteException;
	/**
	 * 根据消息ID删除组消息
	 * 
	 * @param connector 连接信息
	 * @param ip
	 * @param queName
	 * @param msgIds
	 * @throws TLQParameterException, TLQRemoteException
	 */
	public void deleteGroupMsgByMsgId(TLQConnector connector, String ip,
			String queName, ArrayList msgIds) throws TLQParameterException,
			TLQRemoteException;
	/**
	 * 取出消息
	 * 
	 * @param connector 连接信息
	 * @param ip
	 * @param queName
	 * @param sortType
	 * @param page
	 * @return
	 * @throws TLQParameterException, TLQRemoteException
	 */
	public Map getSingleMessages(TLQConnector connector, String ip,
			String queName, String sortType, TlqPage page)
			throws TLQParameterException, TLQRemoteException;
	/**
	 * 取出消息
	 * 
	 * @param connector 连接信息
	 * @param ip
	 * @param queName
	 * @param sortType
	 * @param condition
	 * @param page
	 * @return
	 * @throws TLQParameterException, TLQRemoteException
	 */
	public Map getSingleMessages(TLQConnector connector, String ip,
			String queName, String sortType, Properties condition, TlqPage page)
			throws TLQParameterException, TLQRemoteException;
	/**
	 * 取出组消息
	 * 
	 * @param connector 连接信息
	 * @param ip
	 * @param queName
	 * @param sortType
	 * @param page
	 * @return
	 * @throws TLQParameterException, TLQRemoteException
	 */
	public Map getGroupMessages(TLQConnector connector, String ip,
			String queName, String sortType, TlqPage page)
			throws TLQParameterException, TLQRemoteException;
	/**
	 * 取出组消息
	 * 
	 * @param connector 连接信息
	 * @param ip
	 * @param queName
	 * @param sortType
	 * @param condition
	 * @param page
	 * @return
	 * @throws TLQParameterException, TLQRemoteException
	 */
	public Map getGroupMessages(TLQConnector connector, String ip,
			String queName, String sortType, Properties condition, TlqPage page)
			throws TLQParameterException, TLQRemoteException;
	/**
	 * 取出指定组消息的子消息
	 * 
	 * @param connector 连接信息
	 * @param ip
	 * @param queName
	 * @param groupName
	 * @param sortType
	 * @param page
	 * @return
	 * @throws TLQParameterException, TLQRemoteException
	 */
	public Map getGroupSubMessages(TLQConnector connector, String ip,
			String queName, String groupName, String sortType, TlqPage page)
			throws TLQParameterException, TLQRemoteException;
	/**
	 * 取出组链表
	 * 
	 * @param connector 连接信息
	 * @param ip
	 * @param queName
	 * @param page
	 * @return
	 * @throws TLQParameterException, TLQRemoteException
	 */
	public Map getGroupLinkTable(TLQConnector connector, String ip,
			String queName, TlqPage page) throws TLQParameterException,
			TLQRemoteException;
	/**
	 * 取出队列所有消息的ID号
	 * 
	 * @param connector 连接信息
	 * @param ip
	 * @param queName
	 * @param startNum
	 * @param endNum
	 * @return
	 * @throws TLQParameterException, TLQRemoteException
	 */
	public Map getLocalQueMsgNum(TLQConnector connector, String ip,
			String queName, Integer startNum, Integer endNum)
			throws TLQParameterException, TLQRemoteException;
	/**
	 * 根据消息Id删除队列第1条消息
	 * 
	 * @param connector 连接信息
	 * @param ip
	 * @param queName
	 * @param msgId
	 * @throws TLQParameterException, TLQRemoteException
	 */
	public void deleteLocalQueFirstMsg(TLQConnector connector, String ip,
			String queName, String msgId) throws TLQParameterException,
			TLQRemoteException;
	/**
	 * 加载一个普通队列
	 * 
	 * @param connector 连接信息
	 * @param ip
	 * @param queName
	 * @throws TLQParameterException, TLQRemoteException
	 */
	public void loadLocalQue(TLQConnector connector, String ip, String queName)
			throws TLQParameterException, TLQRemoteException;
	/**
	 * 卸载一个队列
	 * 
	 * @param connector 连接信息
	 * @param ip
	 * @param queName
	 * @throws TLQParameterException, TLQRemoteException
	 */
	public void unLoadLocalQue(TLQConnector connector, String ip, String queName)
			throws TLQParameterException, TLQRemoteException;
	/**
	 * 返回某一个队列的监控信息
	 * 
	 * @param connector 连接信息
	 * @param ip
	 * @param queName
	 * @return
	 * @throws TLQParameterException, TLQRemoteException
	 */
	public Properties getLocalQueSpareInfo(TLQConnector connector, String ip,
			String queName) throws TLQParameterException, TLQRemoteException;
	/**
	 * 是否存在该对列
	 * @param connector
	 * @param ip
	 * @param queName
	 * @return
	 * @throws TLQParameterException 
	 * @throws TLQRemoteException
	 */
	public boolean isExistQue(TLQConnector connector, String ip,
			String queName) throws TLQParameterException, TLQRemoteException;
	
	/**
	 * 统计队列历史消息个数
	 * @param connector
	 * @param ip
	 * @param queName
	 * @return
	 * @throws TLQParameterException
	 * @throws TLQRemoteException
	 */
	public Properties statHistoryMsgNum(TLQConnector connector, String ip,
			String queName) throws TLQParameterException, TLQRemoteException;
	/**
	 * 采用特定消息ID移动消息
	 * 
	 * @param connector 连接信息
	 * @param ip 地址(端口)
	 * @param queName 队列名
	 * @param msgIds 消息ID列表
	 * @param type 移动方式:2 单点消息,4 多级存储消息
	 * @return
	 * @throws TLQParameterException, TLQRemoteException
	 */
	public Properties moveMsgInQueByMsgId(TLQConnector connector, String ip,
			String queName, ArrayList msgIds, int type)
			throws TLQParameterException, TLQRemoteException;
	/**
	 * 将单队列的消息全部转移到另一个队列
	 * 
	 * @param connector 连接信息
	 * @param ip 地址(端口)
	 * @param queName 队列名
	 * @param newQueName 目的队列名(新队列)
	 * @return
	 * @throws TLQParameterException, TLQRemoteException
	 */
	public Properties moveMsgBetweenQue(TLQConnector connector, String ip,
			String queName, String newQueName) throws TLQParameterException,
			TLQRemoteException;
}
