/*
 * Performs remote administration of virtual queues through a TlqDynamic interface: listing,
 * reading, adding, changing, loading, unloading and deleting them, plus querying and deleting
 * their messages. Nearly every method validates its arguments, builds a fresh TlqObjDesc, lets the
 * inherited setTlqObjDesc fill it, then overwrites the name and an operation code before making
 * one TlqDynamic call. isExistQue is the exception: it fills its descriptor by hand. Results come
 * back as DataSet lists and are turned into a Map or Properties by inherited helpers such as
 * getListMap, getDateSetMap, getList2Map, getMap and getQueSpareProperties. Every TlqConfException
 * from the dynamic layer is rethrown wrapped in TLQRemoteException, so callers see only the
 * parameter and remote exception types declared here.
 */
package com.pelbevia.tlq.admin.remote.api.qcu;

import com.pelbevia.tlq.admin.common.DataSet;
import com.pelbevia.tlq.admin.common.TlqObjDesc;
import com.pelbevia.tlq.admin.common.TlqPage;
import com.pelbevia.tlq.admin.conf.TlqConfException;
import com.pelbevia.tlq.admin.conf.VirtualQue;
import com.pelbevia.tlq.admin.dynamic.manage.TlqDynamic;
import com.pelbevia.tlq.admin.remote.api.TLQConnect;
import com.pelbevia.tlq.admin.remote.api.TLQOptBaseObj;
import com.pelbevia.tlq.admin.remote.api.TLQParameterException;
import com.pelbevia.tlq.admin.remote.api.TLQRemoteException;

import java.util.ArrayList;
import java.util.Map;
import java.util.Properties;

/**
 * 本类封装了对虚拟队列的操作
 */
public class TLQOptVirtualQue extends TLQOptBaseObj {

	/**
	 * 构造方法
	 * 
	 * @param tlqConnect
	 *            :远程连接
	 * @param tlqDynamic
	 *            动态管理接口
	 */
	public TLQOptVirtualQue(TLQConnect tlqConnect, TlqDynamic tlqDynamic) {
		super(tlqConnect, tlqDynamic);
		// Type "TVTQ" and level 2 are the same values isExistQue writes directly into its own
		// descriptor, so the inherited fields set here describe a virtual queue to every other
		// method.
		objType = "TVTQ";
		objLevel = 2;
		objName = "";
	}

	/**
	 * 取所有虚拟队列的名称
	 * 
	 * @return :Map 所有虚拟队列的名称（不含TLQ.SYS开头的虚拟队列）
	 * @exception TLQRemoteException
	 *                :远程通讯异常
	 */
	public Map getVirtualQueList() throws TLQRemoteException {

		// 组织命令参数
		TlqObjDesc tlqObjDesc = new TlqObjDesc();
		// setTlqObjDesc runs first, so the assignment that follows wins; the name is blanked so
		// the list request names no single queue.
		setTlqObjDesc(tlqObjDesc);

		tlqObjDesc.objName = "";

		// 发送命令
		Map map = null;
		try {

			// 发送命令，返回数据集
			ArrayList<DataSet> list = tlqDynamic.listTlqObj(tlqObjDesc);

			// 屏蔽名称为TLQ.SYS开头的虚拟队列
			int i = 0;
			// Removes system entries in place. After a removal the scan restarts at index 0
			// because later elements have shifted left. For ["A", "TLQ.SYS1", "B"]: index 1 is
			// removed, the scan restarts on ["A", "B"], and both entries are kept. The match is
			// case-sensitive, and a name exactly "TLQ.SYS" (length 7) is not removed because the
			// length test needs more than 7 characters.
			while (i < list.size()) {
				DataSet data = (DataSet) list.get(i);
				if (data.value.length() > 7
						&& data.value.subSequence(0, 7).equals("TLQ.SYS")) {
					list.remove(i);
					i = 0;
					continue;
				}
				i++;
			}

			// 将数据集中值value和引用oid组成的Map
			map = getListMap(list);

			// The map is built only from the filtered list, so system queues never reach the
			// caller of this method.
			return map;
		}

		catch (TlqConfException e) {
			// Only TlqConfException is translated; runtime exceptions from the dynamic layer
			// propagate unchanged.
			throw new TLQRemoteException(e);
		}
	}

	/**
	 * 按名称取指定的虚拟队列
	 * 
	 * @param virtualQueueName
	 *            :虚拟队列名称
	 * @return :VirtualQue
	 * @exception TLQRemoteException
	 *                :如果发生远程异常和错误，则抛出异常
	 */
	public VirtualQue getVirtualQue(String virtualQueueName)
			throws TLQParameterException, TLQRemoteException {
		// 参数检查
		if ((virtualQueueName == null) || ("".equals(virtualQueueName)))
			throw new TLQParameterException(" virtualQueueName :argument is empty! ");
		
			
		// 组织命令参数
		TlqObjDesc tlqObjDesc = new TlqObjDesc();
		setTlqObjDesc(tlqObjDesc);
		// The caller's name replaces whatever setTlqObjDesc put there, so getTlqObj targets
		// exactly this queue.
		tlqObjDesc.objName = virtualQueueName;

		// 发送命令
		VirtualQue virtualQueue = null;
		try {
			// The returned object is cast to VirtualQue, so any other object type from getTlqObj
			// would fail here with a ClassCastException.
			virtualQueue = (VirtualQue) tlqDynamic.getTlqObj(tlqObjDesc);
		}

		catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}

		return virtualQueue;
	}

	/**
	 * 配置虚拟队列信息
	 * 
	 * @param virtualQueue
	 *            :虚拟队列配置信息
	 * @exception TLQRemoteException
	 *                :如果发生远程异常和错误，则抛出异常
	 */
	public void setVirtualQue(VirtualQue virtualQueue)
			throws TLQParameterException, TLQRemoteException {

		// 参数检查
		if (virtualQueue == null)
			throw new TLQParameterException(" virtualQueue :argument is empty! ");
		TlqObjDesc tlqObjDesc = new TlqObjDesc();
		setTlqObjDesc(tlqObjDesc);
		// The name is read from the configuration object itself. The null check above covers only
		// the object, so a null name holder throws NullPointerException before anything is sent.
		tlqObjDesc.objName = virtualQueue.getVirtualQueName().getValue();

		// 提交到服务器端
		try {
			// modifyTlqObj receives the descriptor, which locates the queue by name, and the full
			// configuration to apply.
			tlqDynamic.modifyTlqObj(tlqObjDesc, virtualQueue);
		}

		catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}
	}

	/**
	 * 添加虚拟队列
	 * 
	 * @param virtualQueue
	 *            :虚拟队列配置信息
	 * @exception TLQRemoteException
	 *                :如果发生远程异常和错误，则抛出异常
	 */
	public void addVirtualQue(VirtualQue virtualQueue)
			throws TLQParameterException, TLQRemoteException {

		// 参数检查
		if (virtualQueue == null)
			throw new TLQParameterException(" virtualQueue :argument is empty! ");

		// 组织命令参数
		
				
		TlqObjDesc tlqObjDesc = new TlqObjDesc();
		setTlqObjDesc(tlqObjDesc);
		// Same name derivation as setVirtualQue. The descriptor and the new configuration are then
		// passed to addTlqObj instead of modifyTlqObj.
		tlqObjDesc.objName = virtualQueue.getVirtualQueName().getValue();
		// 提交到服务器端
		try {
			tlqDynamic.addTlqObj(tlqObjDesc, virtualQueue);
		}

		catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}
	}

	/**
	 * 正常删除虚拟队列
	 * 
	 * @param virtualQueueName
	 *            :虚拟队列名称
	 * @exception TLQRemoteException
	 *                :如果发生远程异常和错误，则抛出异常
	 */
	public void deleteVirtualQueByNormal(String virtualQueueName)
			throws TLQParameterException, TLQRemoteException {
		// 参数检查
		if ((virtualQueueName == null) || ("".equals(virtualQueueName)))
			throw new TLQParameterException(" virtualQueueName :argument is empty! ");

		// 组织命令参数
		TlqObjDesc tlqObjDesc = new TlqObjDesc();
		setTlqObjDesc(tlqObjDesc);
		tlqObjDesc.objName = virtualQueueName;
		// 'D' is the normal-delete code; deleteVirtualQueByAbort sends the same controlTlqObj
		// request with 'F' instead.
		tlqObjDesc.objOpt = 'D';
		// 提交给服务器端
		try {
			tlqDynamic.controlTlqObj(tlqObjDesc);
		}

		catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}
	}

	/**
	 * 强制删除虚拟队列
	 * 
	 * @param virtualQueueName
	 *            :虚拟队列名称
	 * @exception TLQRemoteException
	 *                :如果发生远程异常和错误，则抛出异常
	 */
	public void deleteVirtualQueByAbort(String virtualQueueName)
			throws TLQParameterException, TLQRemoteException {
		// 参数检查
		if ((virtualQueueName == null) || ("".equals(virtualQueueName)))
			throw new TLQParameterException(" virtualQueueName :argument is empty! ");

		// 组织命令参数
		TlqObjDesc tlqObjDesc = new TlqObjDesc();
		setTlqObjDesc(tlqObjDesc);
		tlqObjDesc.objName = virtualQueueName;
		// 'F' selects forced deletion. The same letter is reused by deleteVirtualQueFirstMsg, but
		// there it goes to delQueMessages, not controlTlqObj.
		tlqObjDesc.objOpt = 'F';
		// 提交给服务器端
		try {
			tlqDynamic.controlTlqObj(tlqObjDesc);
		}

		catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}
	}

	/**
	 * 正常清除虚拟队列中所有消息
	 * 
	 * @param virtualQueueName
	 *            :虚拟队列名称
	 * @exception TLQRemoteException
	 *                :如果发生远程异常和错误，则抛出异常
	 */
	public void clearMessageByNormal(String virtualQueueName)
			throws TLQParameterException, TLQRemoteException {
		// 参数检查
		if ((virtualQueueName == null) || ("".equals(virtualQueueName)))
			throw new TLQParameterException(" virtualQueueName :argument is empty! ");
		// 组织命令参数
		TlqObjDesc tlqObjDesc = new TlqObjDesc();
		setTlqObjDesc(tlqObjDesc);
		tlqObjDesc.objName = virtualQueueName;
		// 'P' is the normal purge code, paired with result mode 'M' like the other message-level
		// operations in this class; the forced variant sends 'Q'.
		tlqObjDesc.objOpt = 'P';
		tlqObjDesc.setOperResMode('M');
		// 提交命令给服务器端
		try {
			tlqDynamic.controlTlqObj(tlqObjDesc);
		}

		catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}
	}

	/**
	 * 强制清除虚拟队列中所有消息
	 * 
	 * @param virtualQueueName
	 *            :虚拟队列名称
	 * @exception TLQRemoteException
	 *                :如果发生远程异常和错误，则抛出异常
	 */
	public void clearMessageByAbort(String virtualQueueName)
			throws TLQParameterException, TLQRemoteException {
		// 参数检查
		if ((virtualQueueName == null) || ("".equals(virtualQueueName)))
			throw new TLQParameterException(" virtualQueueName :argument is empty! ");
		// 组织命令参数
		TlqObjDesc tlqObjDesc = new TlqObjDesc();
		setTlqObjDesc(tlqObjDesc);
		tlqObjDesc.objName = virtualQueueName;
		// Identical to clearMessageByNormal except for the 'Q' operation code.
		tlqObjDesc.objOpt = 'Q';
		tlqObjDesc.setOperResMode('M');
		// 提交给服务器端
		try {
			tlqDynamic.controlTlqObj(tlqObjDesc);
		}

		catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}
	}

	/**
	 * 根据消息ID删除虚拟队列中单个消息
	 * 
	 * @param virtualQueueName
	 *            : 虚拟队列名称
	 * @param msgIdList
	 *            : 单个消息的消息ID的集合
	 * @exception TLQRemoteException
	 *                : 远程异常
	 */
	public void deleteSingleMsgByMsgId(String virtualQueueName,
			ArrayList msgIdList) throws TLQParameterException,
			TLQRemoteException {
		if ((virtualQueueName == null) || ("".equals(virtualQueueName)))
			throw new TLQParameterException(" virtualQueueName :argument is empty! ");
		// An empty list is rejected as well as null, so delQueMessages is never asked to delete
		// nothing.
		if ((msgIdList == null) || (msgIdList.size() == 0))
			throw new TLQParameterException(" msgIdList :argument is empty! ");

		// 组织命令参数
		TlqObjDesc tlqObjDesc = new TlqObjDesc();
		setTlqObjDesc(tlqObjDesc);
		tlqObjDesc.setOperResMode('M');
		tlqObjDesc.objName = virtualQueueName;
		// "S".charAt(0) is simply the char 'S'. It marks the ids as single-message ids, matching
		// the "S" mode string that getSingleMessages passes to superMsg.
		tlqObjDesc.objOpt = "S".charAt(0);

		// 提交给服务器端
		try {
			tlqDynamic.delQueMessages(tlqObjDesc, msgIdList);
		}

		catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}

	}

	/**
	 * 根据消息组ID删除虚拟队列中该消息组的所有消息
	 * 
	 * @param virtualQueueName
	 *            : 虚拟队列名称
	 * @param groupIdList
	 *            : 消息组ID的集合
	 * @exception TLQRemoteException
	 *                : 远程异常
	 */
	public void deleteGroupMsgByMsgId(String virtualQueueName,
			ArrayList groupIdList) throws TLQParameterException,
			TLQRemoteException {

		if ((virtualQueueName == null) || ("".equals(virtualQueueName)))
			throw new TLQParameterException(" virtualQueueName :argument is empty! ");
		if ((groupIdList == null) || (groupIdList.size() == 0))
			throw new TLQParameterException(" groupIdList :argument is empty! ");

		// 组织命令参数
		TlqObjDesc tlqObjDesc = new TlqObjDesc();
		setTlqObjDesc(tlqObjDesc);
		tlqObjDesc.setOperResMode('M');
		tlqObjDesc.objName = virtualQueueName;
		// 'G' marks the list as group ids, matching the "G" mode used by getGroupMessages, so ids
		// from that query can be fed back here.
		tlqObjDesc.objOpt = "G".charAt(0);

		// 提交给服务器端
		try {
			tlqDynamic.delQueMessages(tlqObjDesc, groupIdList);
		}

		catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}

	}

	/**
	 * 取虚拟队列的单条消息的消息ID.
	 * 
	 * @param virtualQueueName
	 *            : 虚拟队列名称
	 * @param msgStatus
	 *            : 消息的状态
	 * @param tlqPage
	 *            : 分页操作类 TlqPage
	 * @return : 包含单条消息的消息ID的Map
	 * @exception TLQRemoteException
	 *                : 远程异常
	 */
	public Map getSingleMessages(String virtualQueueName, String msgStatus,
			TlqPage tlqPage) throws TLQParameterException, TLQRemoteException {

		if ((virtualQueueName == null) || ("".equals(virtualQueueName)))
			throw new TLQParameterException(" virtualQueueName :argument is empty! ");
		if ((msgStatus == null) || ("".equals(msgStatus)))
			throw new TLQParameterException(" msgStatus :argument is empty! ");

		if (tlqPage == null)
			throw new TLQParameterException(" tlqPage :argument is empty! ");

		// 组织命令参数
		TlqObjDesc tlqObjDesc = new TlqObjDesc();
		setTlqObjDesc(tlqObjDesc);
		tlqObjDesc.setOperResMode('M');
		tlqObjDesc.objName = virtualQueueName;

		Map map = null;
		try {
			// superMsg arguments are: client language, parent name from setTlqObjDesc, queue name,
			// status, mode "S" for single messages, an empty group id, object type, no match
			// options, and the caller's page.
			ArrayList list = tlqDynamic.superMsg(tlqConnect.getLanguage(),
					tlqObjDesc.obj1Name, tlqObjDesc.objName, msgStatus,
					"S", "",
					tlqObjDesc.objType, null, tlqPage);
			// The same status and page are given to getDateSetMap, so the map is built with the
			// paging the query used.
			map = getDateSetMap(list, msgStatus, tlqPage);

		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}

		return map;
	}

	/**
	 * 取虚拟队列的消息组ID.
	 * 
	 * @param virtualQueueName
	 *            : 虚拟队列名称
	 * @param msgStatus
	 *            : 消息的状态
	 * @param tlqPage
	 *            : 分页操作类 TlqPage
	 * @return : 包含消息组ID的Map
	 * @exception TLQRemoteException
	 *                : 远程异常
	 */
	public Map getGroupMessages(String virtualQueueName, String msgStatus,
			TlqPage tlqPage) throws TLQParameterException, TLQRemoteException {

		if ((virtualQueueName == null) || ("".equals(virtualQueueName)))
			throw new TLQParameterException(" virtualQueueName :argument is empty! ");
		if ((msgStatus == null) || ("".equals(msgStatus)))
			throw new TLQParameterException(" msgStatus :argument is empty! ");

		if (tlqPage == null)
			throw new TLQParameterException(" tlqPage :argument is empty! ");

		// 组织命令参数
		TlqObjDesc tlqObjDesc = new TlqObjDesc();
		setTlqObjDesc(tlqObjDesc);
		tlqObjDesc.setOperResMode('M');
		tlqObjDesc.objName = virtualQueueName;

		Map map = null;
		try {
				// Same query as getSingleMessages with mode "G", returning message-group ids
				// instead of single-message ids.
				ArrayList list = tlqDynamic.superMsg(tlqConnect.getLanguage(),
						tlqObjDesc.obj1Name, tlqObjDesc.objName, msgStatus,
						"G","", tlqObjDesc.objType,
						null, tlqPage);
				map = getDateSetMap(list, msgStatus, tlqPage);
		

		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}

		return map;
	}

	/**
	 * 根据匹配信息取得消息组ID
	 * @param virtualQueueName
	 * :虚拟队列名字
	 * @param msgStatus
	 * :消息状态
	 * @param matchOptions
	 *            : 查询消息组ID的匹配信息
	 * @param tlqPage
	 * :分页相关操作
	 * @return
	 * Map:消息组ID
	 * @throws TLQParameterException
	 * @throws TLQRemoteException
	 */
	public Map getGroupMessages(String virtualQueueName,String msgStatus,Properties matchOptions, TlqPage tlqPage) throws TLQParameterException, TLQRemoteException {
		if ((virtualQueueName == null) || ("".equals(virtualQueueName)))
			throw new TLQParameterException(" virtualQueueName :argument is empty! ");
		if ((msgStatus == null) || ("".equals(msgStatus)))
			throw new TLQParameterException(" msgStatus :argument is empty! ");

		if (tlqPage == null)
			throw new TLQParameterException(" tlqPage :argument is empty! ");
		// 组织命令参数
		TlqObjDesc tlqObjDesc = new TlqObjDesc();
		setTlqObjDesc(tlqObjDesc);
		tlqObjDesc.setOperResMode('M');
		tlqObjDesc.objName = virtualQueueName;
		Map map = null;
		try {
			// Only a non-null, non-empty Properties is forwarded as match options. Null or empty
			// falls back to exactly the call made by the three-argument getGroupMessages.
			if(matchOptions!=null && matchOptions.size()>0){// 按匹配信息查询
				ArrayList list = tlqDynamic.superMsg(tlqConnect.getLanguage(), tlqObjDesc.obj1Name,tlqObjDesc.objName,
						msgStatus, "G","",
						tlqObjDesc.objType, matchOptions, tlqPage);
				map = getDateSetMap(list, msgStatus, tlqPage);
			}else{//默认
				ArrayList list = tlqDynamic.superMsg(tlqConnect.getLanguage(), tlqObjDesc.obj1Name,tlqObjDesc.objName,
						msgStatus, "G", "",
						tlqObjDesc.objType, null, tlqPage);
				map = getDateSetMap(list, msgStatus, tlqPage);
			}

		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}

		return map;
	   
	}
	
	
	//取一个消息组所属的消息列表
	/**
	 * 根据消息组ID取得该消息组中的所有子消息
	 * @param virtualQueueName
	 * 虚拟队列名称
	 * @param msgStatus
	 * 消息状态
	 * @param groupId
	 * 消息组ID
	 * @param tlqPage
	 * TlqPage
	 * @return
	 * Map:所有子消息
	 * @throws TLQParameterException
	 * @throws TLQRemoteException
	 */
	public Map getGroupSubMessages(String virtualQueueName,
			String msgStatus,
			String groupId,
			TlqPage tlqPage)
			throws TLQParameterException,
			TLQRemoteException {
		if ((virtualQueueName == null)
				|| ("".equals(virtualQueueName)))
			throw new TLQParameterException(
					" virtualQueueName :argument is empty! ");
		if ((msgStatus == null) || ("".equals(msgStatus)))
			throw new TLQParameterException(
					" msgStatus :argument is empty! ");
		// The group id is mandatory here because it is what selects the sub-messages.
		if ((groupId == null) || ("".equals(groupId)))
			throw new TLQParameterException(
					" groupId :argument is empty! ");
		if (tlqPage == null)
			throw new TLQParameterException(
					" tlqPage :argument is empty! ");

		// 组织命令参数
		TlqObjDesc tlqObjDesc = new TlqObjDesc();
		setTlqObjDesc(tlqObjDesc);
		tlqObjDesc.setOperResMode('M');
		tlqObjDesc.objName = virtualQueueName;
		Map map = null;
		try {
			// Mode "D" together with the group id, placed in the slot the other queries leave as
			// "", asks for the members of that one group.
			ArrayList list = tlqDynamic.superMsg(
					tlqConnect.getLanguage(),
					tlqObjDesc.obj1Name, tlqObjDesc.objName,
					msgStatus,
					"D",
					groupId, tlqObjDesc.objType,
					null, tlqPage);
			map = getDateSetMap(
					list, msgStatus, tlqPage);
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}
		return map;
	}

	/**
	 * 取虚拟队列的消息组链表
	 * 
	 * @param virtualQueueName
	 *            : 虚拟队列名称
	 * @param tlqPage
	 *            : 分页操作类 TlqPage
	 * @return : Map
	 * @exception TLQRemoteException
	 *                : 远程异常
	 */
	public Map getGroupLinkTable(String virtualQueueName, TlqPage tlqPage)
			throws TLQParameterException, TLQRemoteException {

		if ((virtualQueueName == null) || ("".equals(virtualQueueName)))
			throw new TLQParameterException(" virtualQueueName :argument is empty! ");

		if (tlqPage == null)
			throw new TLQParameterException(" tlqPage :argument is empty! ");

		// 组织命令参数
		TlqObjDesc tlqObjDesc = new TlqObjDesc();
		setTlqObjDesc(tlqObjDesc);
		tlqObjDesc.setOperResMode('M');
		tlqObjDesc.objName = virtualQueueName;

		Map map = null;
		try {

			// Status is fixed to "2" and mode "V", so the caller gives no status.
			ArrayList list = tlqDynamic.superMsg(tlqConnect.getLanguage(),
					tlqObjDesc.obj1Name, tlqObjDesc.objName, "2",
					"V", "", tlqObjDesc.objType,
					null, tlqPage);
			// getDateSetMap gets a null status here, unlike the message queries, which pass the
			// caller's status.
			map = getDateSetMap(list, null, tlqPage);

		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}

		return map;
	   
	}

	/**
	 *取得虚拟队列中消息数
	 * @param queName 虚拟队列名称
	 * @param opt 选项
	 * @param optNum 选项数目
	 * @return Map 返回数据集中第三项（用户队列的情况）组成的Map
	 * 
	 * @throws com.pelbevia.tlq.admin.remote.api.TLQRemoteException
	 */
	public Map getVirtualQueMsgNum(String queName, int opt, int optNum)
	throws TLQParameterException, TLQRemoteException {
		// 组织命令参数
		TlqObjDesc tlqObjDesc = new TlqObjDesc();
		setTlqObjDesc(tlqObjDesc);
		// No argument checks are made, so a null or empty queName reaches superMsgnum as it is.
		tlqObjDesc.objName = queName;
		// The type is overwritten to "TQUE" after setTlqObjDesc, so this count query is described
		// with that type rather than "TVTQ".
		tlqObjDesc.objType = "TQUE";

		// 发送命令
		Map map = null;
		try {

			// 发送命令，返回数据集
		ArrayList<Object> list = tlqDynamic.superMsgnum(tlqConnect.getLanguage(), tlqObjDesc.obj1Name, tlqObjDesc.objName,opt,optNum,"V", tlqObjDesc.objType);

		// Only the element at index 2 is used and cast to ArrayList. A result with fewer than
		// three elements throws IndexOutOfBoundsException, and a non-list there throws
		// ClassCastException.
		ArrayList listQue = (ArrayList) list.get(2);

		map = getMap(listQue);

		}

		catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}
		return map;
	}
	
	
  public void deleteVirtualQueFirstMsg(String virtualQueueName,String DelStatus)throws TLQParameterException,TLQRemoteException{
	  
	    if ((virtualQueueName == null) || ("".equals(virtualQueueName)))
			throw new TLQParameterException(" virtualQueueName :argument is empty! ");
		if ((DelStatus == null) || ("".equals(DelStatus)))
			throw new TLQParameterException(" DelStatus :argument is empty! ");
		
		String msgId = null;
		// Only the codes "7", "1", "2" and "4" are accepted, and each is copied unchanged into
		// msgId. For example, "2" gives msgId "2", while "3" or "07" is rejected.
		if(DelStatus.equals("7")){
			msgId="7";
		}else if(DelStatus.equals("1")){
			msgId="1";
		}else if(DelStatus.equals("2")){
			msgId="2";
		}else if(DelStatus.equals("4")){
			msgId="4";
		}else{
			throw new TLQParameterException(" DelStatus is not legal !");
		}
		//组织命令参数
		TlqObjDesc tlqObjDesc  =  new TlqObjDesc();
	    setTlqObjDesc(tlqObjDesc);
	    tlqObjDesc.objName= virtualQueueName;
		// With 'F', delQueMessages receives a one-element list holding the status code, not a real
		// message id.
		tlqObjDesc.objOpt = 'F';
	    ArrayList<String> list = new ArrayList<String>();
	    list.add(msgId);
	    //请求执行
		try {
			tlqDynamic.delQueMessages(tlqObjDesc, list);
		}
		
		catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}
  }

  public void loadVirtualQue(String virtualQueueName)throws TLQParameterException,TLQRemoteException{
	  // Only null is rejected. An empty name, which the other methods refuse, is passed on to
	  // loadOrUnloadTlqObj.
	  if(virtualQueueName==null){
		  throw new TLQParameterException(" virtualQueueName :argument is empty! ");
	  }
	  
	  TlqObjDesc tlqObjDesc = new TlqObjDesc();
	  setTlqObjDesc(tlqObjDesc);
	  
	  tlqObjDesc.objName = virtualQueueName;
	  // Lowercase 'a' asks loadOrUnloadTlqObj to load; unLoadVirtualQue uses the same call with
	  // 'd'.
	  tlqObjDesc.objOpt = 'a';
	  
	  try {
		tlqDynamic.loadOrUnloadTlqObj(tlqObjDesc);
	} catch (TlqConfException e) {
		throw new TLQRemoteException(e);
	}

  }
	 
	  
  public void unLoadVirtualQue(String virtualQueueName)throws TLQParameterException,TLQRemoteException{
	    // As in loadVirtualQue, only null is rejected here, so an empty string passes through.
	    if(virtualQueueName==null){
		     throw new TLQParameterException(" virtualQueueName :argument is empty! ");
	    }
		
		TlqObjDesc tlqObjDesc = new TlqObjDesc();
		setTlqObjDesc(tlqObjDesc);
		tlqObjDesc.objName= virtualQueueName;
		// 'd' is the unload code for the same loadOrUnloadTlqObj call used by loadVirtualQue.
		tlqObjDesc.objOpt = 'd';
		try {
			tlqDynamic.loadOrUnloadTlqObj(tlqObjDesc);
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}
		
	    
	    
  }
	/**
	 * 取出虚拟队列的后援队名称
	 * @param virtualQueueName 虚拟队列名称
	 * @return
	 * @throws TLQParameterException
	 * @throws TLQRemoteException
	 */
	  public Properties getVirtualQueSpareInfo(String virtualQueueName)throws TLQParameterException,TLQRemoteException{
		   // Only null is rejected; an empty name still reaches superMsg.
		   if(virtualQueueName==null){
			   throw new TLQParameterException(" virtualQueueName :argument is empty! ");
		   }
		  
		   // 组织命令参数
			TlqObjDesc tlqObjDesc = new TlqObjDesc();
			setTlqObjDesc(tlqObjDesc);
			tlqObjDesc.setOperResMode('M');
			tlqObjDesc.objName = virtualQueueName;

			// The caller gives no page, so a fresh one is built with read number "1" before the
			// query.
			TlqPage tlqPage=new TlqPage();
			tlqPage.setReadNum("1");
			
			Properties prop = null;
			try {
				// This reuses the single-message query ("2", "S"), but its result goes through
				// getQueSpareProperties and comes back as Properties, not a Map.
				ArrayList list = tlqDynamic.superMsg(tlqConnect.getLanguage(),
						tlqObjDesc.obj1Name, tlqObjDesc.objName, "2",
						"S", "", tlqObjDesc.objType,
						null, tlqPage);
				prop = getQueSpareProperties(list);

			} catch (TlqConfException e) {
				throw new TLQRemoteException(e);
			}
			return prop;
			
	  }
	  
	  
	  /**
	   * 判断虚拟队列是否存在
	   * @param virtualQueueName 虚拟队列名称
	   * @return boolean true 虚拟队列存在
	   * @throws TLQParameterException
	   * @throws TLQRemoteException  
	   */
		  public boolean isExistQue(String virtualQueueName)throws TLQParameterException,TLQRemoteException{
			 
	          if((virtualQueueName==null)||("".equals(virtualQueueName))){
	        	   throw new TLQParameterException(" virtualQueueName :argument is empty! ");
	          }
		      // The descriptor is filled by hand without setTlqObjDesc: the inherited obj1Name
		      // becomes the parent of type "TQCU". Result mode is 'C' instead of the 'M' used by
		      // the message methods, and the name is blank so that every virtual queue is listed.
		      TlqObjDesc tlqObjDesc = new TlqObjDesc();
		      tlqObjDesc.objLevel = 2;
		      tlqObjDesc.objName = "";
		      tlqObjDesc.objType = "TVTQ";
		      tlqObjDesc.obj1Name = obj1Name ;
		      tlqObjDesc.obj1Type = "TQCU";
		      tlqObjDesc.operResMode = 'C';
		    
		      try {
		    	  ArrayList locQList = tlqDynamic.listTlqObj(tlqObjDesc);
			      DataSet s = null;
			      // This is a linear, case-sensitive scan that returns true on the first exact
			      // match and false for an empty list. System queues are not filtered out here,
			      // unlike in getVirtualQueList, so a "TLQ.SYS..." name can be reported as
			      // existing.
			      for (int i = 0; i < locQList.size(); ++i) {
			            s = (DataSet) locQList.get(i);

			            if (s.getValue().equals(virtualQueueName)) {
			              return true;
			            }

			          }
		      } catch (TlqConfException ex) {
		          throw new TLQRemoteException(ex);
		       }
		    
			return false ;  
		  }
		

	/**
	 * 取得虚拟队列名称
	 * 
	 * @return :Map
	 * @exception TLQParameterException
	 * @throws TLQRemoteException 
	 */
	public Map getVirtualQueList2() throws TLQParameterException, TLQRemoteException {

		// 组织命令参数
		TlqObjDesc tlqObjDesc = new TlqObjDesc();
		setTlqObjDesc(tlqObjDesc);

		tlqObjDesc.objName = "";
		// The "listType" property set to "2" is the only difference in the request from
		// getVirtualQueList. That method's TLQ.SYS filtering is not applied here either.
		tlqObjDesc.objProps.put("listType", "2");

		// 发送命令
		Map map = null;
		try {

			// 发送命令，返回数据集
			ArrayList<DataSet> list = tlqDynamic.listTlqObj(tlqObjDesc);

		

			// The list goes through getList2Map with argument 0 instead of getListMap, so the map
			// may be shaped differently from getVirtualQueList's.
			map = getList2Map(list,0);

		}

		catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}

		return map;

	}	
	
	
}
