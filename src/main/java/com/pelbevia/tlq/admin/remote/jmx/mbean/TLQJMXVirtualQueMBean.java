package com.pelbevia.tlq.admin.remote.jmx.mbean;

import com.pelbevia.tlq.admin.common.TlqPage;
import com.pelbevia.tlq.admin.conf.VirtualQue;
import com.pelbevia.tlq.admin.remote.jmx.TLQConnector;
import com.pelbevia.tlq.admin.remote.jmx.TLQParameterException;
import com.pelbevia.tlq.admin.remote.jmx.TLQRemoteException;

import java.util.ArrayList;
import java.util.Map;
import java.util.Properties;

public interface TLQJMXVirtualQueMBean {

	/**
	 * 获得中间件当前系统配置的虚拟队列列表
	 * 
	 * @return Map<String,VirtualQue> 包括虚拟队列列表信息的Map<virtualQueName,VirtualQue>
	 */
	public Map getVirtualQueList(TLQConnector tlqConnector,String qcuName) throws TLQRemoteException;

	/**
	 * 获取指定名称中间件当前系统配置的虚拟队列的详细信息
	 * 
	 * @param qcuName
	 * @param virtualQueName
	 * @return VirtualQue 一个包含指定名称的VirtualQue对象。
	 */
	public VirtualQue getVirtualQue(TLQConnector tlqConnector,String qcuName, String virtualQueName)
		throws TLQParameterException, TLQRemoteException;

	/**
	 * 更新中间件当前系统配置的虚拟队列列表的配置信息
	 * 
	 * @param qcuName
	 * @param virtualQueInfo
	 *            将要更新的虚拟队列
	 * @throws TLQRemoteException
	 */
	public void setVirtualQue(TLQConnector tlqConnector,String qcuName, VirtualQue virtualQueInfo)
		throws TLQParameterException, TLQRemoteException;

	/**
	 * 增加中间件当前系统配置的虚拟队列列表的配置信息
	 * 
	 * @param qcuName
	 * @param virtualQueInfo
	 *            新增的虚拟队列的配置信息
	 * @throws TLQRemoteException
	 */
	public void addVirtualQue(TLQConnector tlqConnector,String qcuName, VirtualQue virtualQueInfo)
		throws TLQParameterException, TLQRemoteException;

	/**
	 * 正常删除该虚拟队列
	 * 
	 * @param qcuName
	 * @param virtualQueName
	 *            虚拟队列名称
	 * @throws TLQRemoteException
	 */
	public void deleteVirtualQueByNormal(TLQConnector tlqConnector,String qcuName, String virtualQueName)
		throws TLQParameterException, TLQRemoteException;

	/**
	 * 强制删除该虚拟队列
	 * 
	 * @param qcuName
	 * @param virtualQueName
	 *            虚拟队列名称
	 * @throws TLQRemoteException
	 */
	public void deleteVirtualQueByAbort(TLQConnector tlqConnector,String qcuName, String virtualQueName)
		throws TLQParameterException, TLQRemoteException;

	/**
	 * 正常清除当前虚拟队列中的消息
	 * 
	 * @param qcuName
	 * @param virtualQueName
	 *            虚拟队列名称
	 * @throws TLQRemoteException
	 */
	public void clearMessageByNormal(TLQConnector tlqConnector,String qcuName, String virtualQueName)
		throws TLQParameterException, TLQRemoteException;

	/**
	 * 强制清除当前虚拟队列中的消息
	 * 
	 * @param qcuName
	 * @param virtualQueName
	 *            虚拟队列名称
	 * @throws TLQRemoteException
	 */
	public void clearMessageByAbort(TLQConnector tlqConnector,String qcuName, String virtualQueName)
		throws TLQParameterException, TLQRemoteException;

	/**
	 * 根据消息ID删除消息，针对普通消息
	 * 
	 * @param qcuName
	 * @param virtualQueName
	 * @param msgKeys
	 * @throws TLQRemoteException
	 */
	public void deleteSingleMsgByMsgId(TLQConnector tlqConnector,
									   String qcuName,
									   String virtualQueName,
									   ArrayList msgKeys)
		throws TLQParameterException, TLQRemoteException;

	/**
	 * 根据消息ID删除消息，针对分组消息
	 * 
	 * @param qcuName
	 * @param virtualQueName
	 * @param msgKeys
	 * @throws TLQRemoteException
	 */
	public void deleteGroupMsgByMsgId(TLQConnector tlqConnector,
									  String qcuName,
									  String virtualQueName,
									  ArrayList msgKeys)
		throws TLQParameterException, TLQRemoteException;

	/**
	 * 获取当前虚拟队列下的消息
	 * 
	 * @param qcuName
	 * @param pages
	 * @param virtualQueName
	 * @return Map<key, Properties> 看不到的为组消息
	 * @throws TLQRemoteException
	 */
	public Map getSingleMessages(TLQConnector tlqConnector,
								 String qcuName,
								 String virtualQueName,
								 String pages,
								 TlqPage page)
		throws TLQParameterException, TLQRemoteException;

	/**
	 * 获取当前虚拟队列下的指定组消息
	 * 
	 * @param qcuName
	 * @param pages
	 * @param virtualQueName
	 * @return MAP<属性，消息Properties> 其中Properties主键可以作为模板变量使用
	 * @throws TLQRemoteException
	 */
	public Map getGroupMessages(TLQConnector tlqConnector,
								String qcuName,
								String virtualQueName,
								String pages,
								TlqPage page)
		throws TLQParameterException, TLQRemoteException;

	/**
	 * 获取当前虚拟队列下的指定组消息
	 * 
	 * @param qcuName
	 * @param pages
	 * @param virtualQueName
	 * @param conditions
	 * @return MAP<属性，消息Properties> 其中Properties主键可以作为模板变量使用
	 * @throws TLQRemoteException
	 */
	public Map getGroupMessages(TLQConnector tlqConnector,
								String qcuName,
								String virtualQueName,
								String pages,
								Properties conditions,
								TlqPage page)
		throws TLQParameterException, TLQRemoteException;

	/**
	 * 获取当前虚拟队列下的指定子组消息
	 * 
	 * @param qcuName
	 * @param pages
	 * @param virtualQueName
	 * @param subSeqNo
	 * @return MAP<属性，消息Properties>其中Properties主键可以作为模板变量使用
	 * @throws TLQRemoteException
	 */
	public Map getGroupSubMessages(TLQConnector tlqConnector,
								   String qcuName,
								   String virtualQueName,
								   String pages,
								   String subSeqNo,
								   TlqPage page)
		throws TLQParameterException, TLQRemoteException;

	/**
	 * 获取当前虚拟队列下的组链路消息
	 * 
	 * @param qcuName
	 * @param virtualQueName
	 * @return MAP<属性，消息Properties>其中Properties主键可以作为模板变量使用
	 * @throws TLQRemoteException
	 */
	public Map getGroupLinkTable(TLQConnector tlqConnector,
								 String qcuName,
								 String virtualQueName,
								 TlqPage page)
		throws TLQParameterException, TLQRemoteException;

	/**
	 * 获取当前虚拟队列消息数, 可传条件
	 * 
	 * @param qcuName
	 * @param virtualQueName
	 * @throws TLQRemoteException
	 */
	public Map getVirtualQueMsgNum(TLQConnector tlqConnector,
								   String qcuName,
								   String virtualQueName,
								   Integer groupCnt,
								   Integer regionCnt)
		throws TLQParameterException, TLQRemoteException;

	/**
	 * 根据消息键值删除虚拟队列中的相应消息
	 * 
	 * @param qcuName
	 * @param virtualQueName
	 * @param keys
	 * @throws TLQRemoteException
	 */
	public void deleteVirtualQueFirstMsg(TLQConnector tlqConnector,
										 String qcuName,
										 String virtualQueName,
										 String keys)
		throws TLQParameterException, TLQRemoteException;

	/**
	 * 加载虚拟队列
	 * 
	 * @param qcuName
	 * @param virtualQueName
	 *            虚拟队列名称
	 * @throws TLQRemoteException
	 */
	public void loadVirtualQue(TLQConnector tlqConnector,String qcuName, String virtualQueName)
		throws TLQParameterException, TLQRemoteException;

	/**
	 * 卸载虚拟队列
	 * 
	 * @param qcuName
	 * @param virtualQueName
	 *            虚拟队列名称
	 * @throws TLQRemoteException
	 */
	public void unLoadVirtualQue(TLQConnector tlqConnector,String qcuName, String virtualQueName)
		throws TLQParameterException, TLQRemoteException;

	/**
	 * 获取指定虚拟队列监管附加信息,无属性
	 * 
	 * @param virtualQueName
	 *            队列名称
	 * @return Properties
	 */
	public Properties getVirtualQueSpareInfo(TLQConnector tlqConnector,
											 String qcuName,
											 String virtualQueName)
		throws TLQParameterException, TLQRemoteException;

	/**
	 * 判断指定QCU上是否存在该虚拟队列
	 * 
	 * @param qcuName
	 * @param virtualQueName
	 *            虚拟队列名称
	 * @throws TLQRemoteException
	 */
	public boolean isExistQue(TLQConnector tlqConnector,String qcuName, String virtualQueName)
		throws TLQParameterException, TLQRemoteException;

	/**
	 * 获取QCU下消息中心用的队列
	 * 
	 * @param qcuName
	 *            Qcu名称
	 * 
	 * @return Map<delIndexNo, virtualQueName>
	 * @throws TLQRemoteException
	 *             当执行该方法出错时抛出该异常。
	 */
	public Map getVirtualQueList2(TLQConnector tlqConnector,String qcuName)
		throws TLQParameterException,
		TLQRemoteException;
}
