package com.pelbevia.tlq.admin.remote.jmx.mbean;

import com.pelbevia.tlq.admin.common.TlqPage;
import com.pelbevia.tlq.admin.conf.SendQue;
import com.pelbevia.tlq.admin.remote.jmx.TLQConnector;
import com.pelbevia.tlq.admin.remote.jmx.TLQParameterException;
import com.pelbevia.tlq.admin.remote.jmx.TLQRemoteException;

import java.util.ArrayList;
import java.util.Map;
import java.util.Properties;

public interface TLQJMXSendQueMBean
{
	
	/**
	 * 获得中间件当前系统配置的发送队列列表
	 * 
	 * @return Map<String,SendQue> 包括发送队列列表信息的Map<sendQueName,SendQue>
	 */
	public Map getSendQueList(TLQConnector tlqConnector,String qcuName) throws TLQRemoteException;
	
	/**
	 * 获取指定名称中间件当前系统配置的发送队列的详细信息
	 * 
	 * @param qcuName
	 * @param sendQueName
	 * @return SendQue 一个包含指定名称的SendQue对象。
	 */
	public SendQue getSendQue(TLQConnector tlqConnector,String qcuName, String sendQueName)
		throws TLQParameterException, TLQRemoteException;
	
	/**
	 * 更新中间件当前系统配置的发送队列列表的配置信息
	 * 
	 * @param qcuName
	 * @param sendQueInfo
	 *            将要更新的发送队列
	 * @throws TLQRemoteException
	 */
	public void setSendQue(TLQConnector tlqConnector,String qcuName, SendQue sendQueInfo)
		throws TLQParameterException, TLQRemoteException;
	
	/**
	 * 增加中间件当前系统配置的发送队列列表的配置信息
	 * 
	 * @param qcuName
	 * @param sendQueInfo
	 *            新增的发送队列的配置信息
	 * @throws TLQRemoteException
	 */
	public void addSendQue(TLQConnector tlqConnector,String qcuName, SendQue sendQueInfo)
		throws TLQParameterException, TLQRemoteException;
	
	/**
	 * 正常删除该发送队列
	 * 
	 * @param qcuName
	 * @param sendQueName
	 *            发送队列名称
	 * @throws TLQRemoteException
	 */
	public void deleteSendQueByNormal(TLQConnector tlqConnector,String qcuName, String sendQueName)
		throws TLQParameterException, TLQRemoteException;
	
	/**
	 * 强制删除该发送队列
	 * 
	 * @param qcuName
	 * @param sendQueName
	 *            发送队列名称
	 * @throws TLQRemoteException
	 */
	public void deleteSendQueByAbort(TLQConnector tlqConnector,String qcuName, String sendQueName)
		throws TLQParameterException, TLQRemoteException;
	
	/**
	 * 正常清除当前发送队列中的消息
	 * 
	 * @param qcuName
	 * @param sendQueName
	 * @throws TLQRemoteException
	 */
	public void clearMessageByNormal(TLQConnector tlqConnector,String qcuName, String sendQueName)
		throws TLQParameterException, TLQRemoteException;
	
	/**
	 * 强制清除当前发送队列中的消息
	 * 
	 * @param qcuName
	 * @param sendQueName
	 * @throws TLQRemoteException
	 */
	public void clearMessageByAbort(TLQConnector tlqConnector,String qcuName, String sendQueName)
		throws TLQParameterException, TLQRemoteException;
	
	/**
	 * 根据消息ID删除消息，针对普通消息
	 * 
	 * @param qcuName
	 * @param sendQueName
	 * @param msgKeys
	 * @throws TLQRemoteException
	 */
	public void deleteSingleMsgByMsgId(TLQConnector tlqConnector,
									   String qcuName,
									   String sendQueName,
									   ArrayList msgKeys)
		throws TLQParameterException, TLQRemoteException;
	
	/**
	 * 根据消息ID删除消息，针对分组消息
	 * 
	 * @param qcuName
	 * @param sendQueName
	 * @param msgKeys
	 * @throws TLQRemoteException
	 */
	public void deleteGroupMsgByMsgId(TLQConnector tlqConnector,
									  String qcuName,
									  String sendQueName,
									  ArrayList msgKeys)
		throws TLQParameterException, TLQRemoteException;
	
	/**
	 * 获取当前发送队列下的消息
	 * 
	 * @param qcuName
	 * @param sendQueName
	 * @return Map<key, Properties> 看不到的为组消息
	 * @throws TLQRemoteException
	 */
	public Map getSingleMessages(TLQConnector tlqConnector,
								 String qcuName,
								 String sendQueName,
								 String pages,
								 TlqPage page)
		throws TLQParameterException, TLQRemoteException;
	
	/**
	 * 获取当前发送队列下的消息
	 * 
	 * @param qcuName
	 * @param sendQueName
	 * @param page
	 * @return MAP<队列主键, 消息Properties> 其中Properties主键可以作为模板变量使用
	 * @throws TLQRemoteException
	 */
	public Map getSingleMessages(TLQConnector tlqConnector,
								 String qcuName,
								 String sendQueName,
								 String pages,
								 Properties cndition,
								 TlqPage page)
		throws TLQParameterException, TLQRemoteException;
	
	/**
	 * 获取当前发送队列下的指定组消息
	 * 
	 * @param qcuName
	 * @param sendQueName
	 * @param groupNo
	 * @param page
	 * @return MAP<属性，消息Properties> 其中Properties主键可以作为模板变量使用
	 * @throws TLQRemoteException
	 */
	public Map getGroupMessages(TLQConnector tlqConnector,
								String qcuName,
								String sendQueName,
								String groupNo,
								TlqPage page)
		throws TLQParameterException, TLQRemoteException;
	
	/**
	 * 获取当前发送队列下的指定组消息
	 * 
	 * @param qcuName
	 * @param sendQueName
	 * @param pages
	 * @param conditions
	 *            附加查询条件, 可以为null
	 * @param page
	 * @return MAP<属性，消息Properties> 其中Properties主键可以作为模板变量使用
	 * @throws TLQRemoteException
	 */
	public Map getGroupMessages(TLQConnector tlqConnector,
								String qcuName,
								String sendQueName,
								String pages,
								Properties conditions,
								TlqPage page)
		throws TLQParameterException, TLQRemoteException;
	
	/**
	 * 获取当前发送队列下的指定子组消息
	 * 
	 * @param qcuName
	 * @param sendQueName
	 * @param seqNo
	 * @param subSeqNo
	 * @param page
	 * @return MAP<属性，消息Properties>其中Properties主键可以作为模板变量使用
	 * @throws TLQRemoteException
	 */
	public Map getGroupSubMessages(TLQConnector tlqConnector,
								   String qcuName,
								   String sendQueName,
								   String seqNo,
								   String subSeqNo,
								   TlqPage page)
		throws TLQParameterException, TLQRemoteException;
	
	/**
	 * 获取当前发送队列下的组链路消息
	 * 
	 * @param qcuName
	 * @param sendQueName
	 * @param page
	 * @return MAP<属性，消息Properties>其中Properties主键可以作为模板变量使用
	 * @throws TLQRemoteException
	 */
	public Map getGroupLinkTable(TLQConnector tlqConnector,
								 String qcuName,
								 String sendQueName,
								 TlqPage page)
		throws TLQParameterException, TLQRemoteException;
	
	/**
	 * 加载发送队列
	 * 
	 * @param qcuName
	 * @param sendQueName
	 * @throws TLQRemoteException
	 */
	public void loadSendQue(TLQConnector tlqConnector,String qcuName, String sendQueName)
		throws TLQParameterException, TLQRemoteException;
	
	/**
	 * 卸载发送队列
	 * 
	 * @param qcuName
	 * @param sendQueName
	 * @throws TLQRemoteException
	 */
	public void unLoadSendQue(TLQConnector tlqConnector,String qcuName, String sendQueName)
		throws TLQParameterException, TLQRemoteException;
	
	/**
	 * 获取指定发送队列的监管附加信息
	 * 
	 * @param sendQueName
	 *            队列名称
	 * @return Properties
	 */
	public Properties getSendQueSpareInfo(TLQConnector tlqConnector,
										  String qcuName,
										  String sendQueName)
		throws TLQParameterException, TLQRemoteException;
	
	/**
	 * 判断指定QCU上是否存在该发送队列
	 * 
	 * @param qcuName
	 * @param sendQueName
	 * @throws TLQRemoteException
	 */
	public boolean isExistQue(TLQConnector tlqConnector,String qcuName, String sendQueName)
		throws TLQParameterException, TLQRemoteException;
	
	/**
	 * 显示指定QCU的历史消息总量状态信息
	 * 
	 * @param qcuName
	 *            QCU名称
	 * @param sendQueName
	 *            队列名称
	 * @return 4个属性组成的Properties TOTAL_NUM: 本机历史消息总量 MINUS_ONE_MONTH: M1历史消息量
	 *         MINUS_TWO_MONTH: M2历史消息量 MINUS_THREE_MONTH: M3历史消息量
	 * @throws TLQRemoteException
	 */
	public Properties statHistoryMsgNum(TLQConnector tlqConnector,
										String qcuName,
										String sendQueName)
		throws TLQParameterException, TLQRemoteException;
	
	/**
	 * 获取QCU下面发送模板使用的队列 (一对多对多)
	 * 
	 * @param qcuName
	 *            QCU名称
	 * 
	 * @return Map<remoteQueName, remoteQueName> 无则为len=0
	 * @throws TLQRemoteException
	 *             当执行该方法出错时抛出该异常。
	 */
	public Map getSendQueList2(TLQConnector tlqConnector,String qcuName) throws TLQRemoteException;
	
	/**
	 * 把消息从单一队列移动到其他队列
	 * 
	 * @param qcuName
	 * @param sourceQueName
	 *            单一队列名称
	 * @param msgKeys
	 * @return 三个属性组成的Properties TRAN_SUCCESS_num:移动成功数量 TRAN_FAILED_num:移动失败次数
	 *         TRAN_TIMEOUT_num:移动超时次数
	 * @throws TLQParameterException
	 * @throws TLQRemoteException
	 */
	public Properties moveMsgInQueByMsgId(TLQConnector tlqConnector,
										  String qcuName,
										  String sourceQueName,
										  ArrayList msgKeys,
										  int timeout)
		throws TLQParameterException, TLQRemoteException;
	
	/**
	 * 把消息从一个队列移动到各个队列
	 * 
	 * @param qcuName
	 * @param sourceQueName
	 *            消息来源队列
	 * @param targetQueName
	 *            消息去向队列
	 * @throws TLQParameterException
	 * @throws TLQRemoteException
	 */
	public Properties moveMsgBetweenQue(TLQConnector tlqConnector,
										String qcuName,
										String sourceQueName,
										String targetQueName)
		throws TLQParameterException, TLQRemoteException;
	
}
