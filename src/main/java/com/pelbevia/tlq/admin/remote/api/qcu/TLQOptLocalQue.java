package com.pelbevia.tlq.admin.remote.api.qcu;

import com.pelbevia.tlq.admin.common.DataSet;
import com.pelbevia.tlq.admin.common.TlqObjDesc;
import com.pelbevia.tlq.admin.common.TlqPage;
import com.pelbevia.tlq.admin.conf.LocalQue;
import com.pelbevia.tlq.admin.conf.TlqConfException;
import com.pelbevia.tlq.admin.dynamic.manage.TlqDynamic;
import com.pelbevia.tlq.admin.remote.api.TLQConnect;
import com.pelbevia.tlq.admin.remote.api.TLQOptBaseObj;
import com.pelbevia.tlq.admin.remote.api.TLQParameterException;
import com.pelbevia.tlq.admin.remote.api.TLQRemoteException;

import java.util.ArrayList;
import java.util.Map;
import java.util.Properties;

// TLQOptLocalQue类：将本地队列的管理性操作封装，
// 用户可以使用此类完成对TLQ本地队列的配置库管理、对
// 本地队列消息的操作、查询本地队列信息等功能。
/**
 * The Class TLQOptLocalQue.
 */
public class TLQOptLocalQue extends TLQOptBaseObj {

	/**
	 * Instantiates a new TLQ opt local que.
	 * @param tlqConnect the tlq connect
	 * @param tlqDynamic the tlq dynamic
	 */
	public TLQOptLocalQue(TLQConnect tlqConnect, TlqDynamic tlqDynamic) {
		super(tlqConnect, tlqDynamic);
		// Every descriptor built by this class identifies a level-2 object of type TLCQ. objName
		// stays empty here and each call sets its own name.
		objType = "TLCQ";
		objLevel = 2;
		objName = "";
	}

	/**
	 * Gets the local que list.
	 * 获取本地队列列表（此接口中不包括系统队列）
	 * @return the local que list
	 * @throws TLQRemoteException the TLQ remote exception
	 */
	public Map getLocalQueList() throws TLQRemoteException {
		TlqObjDesc tod = new TlqObjDesc();
		setTlqObjDesc(tod);
		// An empty name lists all local queues rather than looking up one queue.
		tod.objName = "";
		Map returnMap = null;
		try {
			ArrayList locQList = tlqDynamic.listTlqObj(tod);
			int locQIndex = 0;
			while(locQIndex < locQList.size()){
				DataSet locQValue = (DataSet) locQList.get(locQIndex);
				// Only names longer than seven characters are tested, so a name that is exactly
				// "TLQ.SYS" is kept. Anything starting with that prefix and running longer is
				// dropped as a system queue.
				if (locQValue.getValue().length() > 7) {
					if (locQValue.getValue().subSequence(0, 7).equals("TLQ.SYS")) {//过滤系统队列
						locQList.remove(locQIndex);
						// After a removal the scan starts again from index 0, so no element is
						// skipped when later entries shift down. The result is correct, but a list
						// with many system queues is rescanned once for each one removed.
						locQIndex = 0;
						continue;
					}
				}
				locQIndex++;
			}	
			returnMap = getListMap(locQList);
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}
		return returnMap;
	}

	/**
	 * Gets the local que list2 ,新增查询方式
	 *
	 * @param getListCondition get list condition 设置范围是否有效，0：查询所有队列（不包含系统队列），1：查询应用队列，
	 * 其它值无效
	 * @return the local que list2  不包括系统队列
	 * @throws TLQParameterException the tLQ parameter exception getListCondition
	 * 是否有效
	 * @throws TLQRemoteException the TLQ remote exception
	 */
	public Map getLocalQueList2(int getListCondition)
			throws TLQParameterException, TLQRemoteException {
		// Only 0 and 1 are accepted. Any other value throws before the remote list call.
		if (getListCondition != 0
				&& getListCondition != 1) {
			throw new TLQParameterException(" getListCondition is not legal!");
		}

		TlqObjDesc tod = new TlqObjDesc();
		setTlqObjDesc(tod);
		// An empty name asks for the whole list, not a single queue.
		tod.objName = "";//查询本地队列的参数
		String listtype = "2";//查询条件
		// listType "2" selects the extended listing that getList2Map filters by getListCondition.
		tod.objProps.put("listType", listtype);
		Map returnMap = null;
		try {
			ArrayList locQList = tlqDynamic.listTlqObj(tod);
			returnMap = getList2Map(locQList, getListCondition);
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}
		return returnMap;
	}

	/**
	 * Gets the local que.
	 * 获取一个本地队列
	 * @param localQueueName the local queue name
	 * @return the local que
	 * @throws TLQParameterException the tLQ parameter exception
	 * @throws TLQRemoteException the TLQ remote exception
	 */
	public LocalQue getLocalQue(String localQueueName)
			throws TLQParameterException, TLQRemoteException {
		// Both null and the empty string are rejected before any descriptor is built.
		if ((localQueueName == null) || ("".equals(localQueueName))) {
			throw new TLQParameterException(" localQueueName :argument is empty! ");
		}
		TlqObjDesc tod = new TlqObjDesc();
		setTlqObjDesc(tod);
		tod.objName = localQueueName;
		LocalQue localqueue = null;
		try {
			localqueue = (LocalQue) tlqDynamic.getTlqObj(tod);
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}
		return localqueue;
	}

	/**
	 * Sets the local que.
	 * 设置本地队列
	 *
	 * @param loc the loc 该本地队列可以通过原getLocalQue接口获得后修改，只能在原本地队列中修改属性值，其它值修改无效，
	 * 如果需要修改本地队列信息，先删除重新添加
	 * @throws TLQParameterException the tLQ parameter exception
	 * @throws TLQRemoteException the TLQ remote exception 如果本地队列缺少必填属性则抛出
	 * TlqConfException; 如果修改"最大消息数"属性，必须大于当前消息数
	 */
	public void setLocalQue(LocalQue loc) throws TLQParameterException,
			TLQRemoteException {
		// 首先过滤空
		if (loc == null) {
			throw new TLQParameterException(" localQueue :argument is empty! ");
		}
		TlqObjDesc tod = new TlqObjDesc();
		setTlqObjDesc(tod);
		// The queue is addressed by the name stored in loc, so renaming it through loc targets a
		// different queue rather than renaming this one.
		tod.objName = loc.getLocalQueName().getValue();

		try {
			tlqDynamic.modifyTlqObj(tod, loc);
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}
	}

	/**
	 * Adds the local que.
	 * 添加本地队列
	 *
	 * @param loc the loc,封装本地队列的参数，需要预先设置好具体参数，必填项为：名字
	 * @throws TLQParameterException the tLQ parameter exception loc为空
	 * @throws TLQRemoteException the TLQ remote exception 如果本地队列缺少必填属性则抛出
	 * TlqConfException
	 */
	public void addLocalQue(LocalQue loc) throws TLQParameterException ,
			TLQRemoteException {
		// 首先过滤空
		if (loc == null) {
			throw new TLQParameterException(" localQueue :argument is empty! ");
		}
		TlqObjDesc tod = new TlqObjDesc();
		setTlqObjDesc(tod);
		// The queue name is taken from loc itself; no separate name argument exists.
		tod.objName = loc.getLocalQueName().getValue();
		try {
			tlqDynamic.addTlqObj(tod, loc);
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}
	}

	/**
	 * Delete local que by normal.
	 * 以正常方式删除本地队列
	 * @param localQueueName the local queue name
	 * @throws TLQParameterException the tLQ parameter exception
	 * @throws TLQRemoteException the TLQ remote exception
	 */
	public void deleteLocalQueByNormal(String localQueueName)
			throws TLQParameterException, TLQRemoteException {
		if ((localQueueName == null) || ("".equals(localQueueName))) {
			throw new TLQParameterException(" localQueueName :argument is empty! ");
		}

		TlqObjDesc tod = new TlqObjDesc();
		setTlqObjDesc(tod);
		tod.objName = localQueueName;
		// 'D' selects the normal delete. deleteLocalQueByAbort sends 'F' through the same call.
		tod.objOpt = 'D';

		try {
			tlqDynamic.controlTlqObj(tod);
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}
	}

	/**
	 * Delete local que by abort.
	 * 以abort方式删除本地队列
	 * @param localQueueName the local queue name
	 * @throws TLQParameterException the tLQ parameter exception
	 * @throws TLQRemoteException the TLQ remote exception
	 */
	public void deleteLocalQueByAbort(String localQueueName)
			throws TLQParameterException, TLQRemoteException {
		if ((localQueueName == null) || ("".equals(localQueueName))) {
			throw new TLQParameterException(" localQueueName :argument is empty! ");
		}

		TlqObjDesc tod = new TlqObjDesc();
		setTlqObjDesc(tod);
		tod.objName = localQueueName;
		// 'F' is the abort delete, paired with 'D' in deleteLocalQueByNormal.
		tod.objOpt = 'F';

		try {
			tlqDynamic.controlTlqObj(tod);
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}
	}

	/**
	 * Clear message by normal.
	 * 按照normal方式清除队列消息
	 * @param localQueueName the local queue name
	 * @throws TLQParameterException the tLQ parameter exception
	 * @throws TLQRemoteException the TLQ remote exception
	 */
	public void clearMessageByNormal(String localQueueName)
			throws TLQParameterException, TLQRemoteException {
		if ((localQueueName == null) || ("".equals(localQueueName))) {
			throw new TLQParameterException(" localQueueName :argument is empty! ");
		}

		TlqObjDesc tod = new TlqObjDesc();
		setTlqObjDesc(tod);
		tod.objName = localQueueName;
		// 'P' clears messages the normal way and 'Q' in clearMessageByAbort is the abort variant.
		// Both use result mode 'M'.
		tod.objOpt = 'P';
		tod.setOperResMode('M');

		try {
			tlqDynamic.controlTlqObj(tod);
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}
	}

	/**
	 * Clear message by abort.
	 * 按照abort方式清除消息
	 * @param localQueueName the local queue name
	 * @throws TLQParameterException the tLQ parameter exception
	 * @throws TLQRemoteException the TLQ remote exception
	 */
	public void clearMessageByAbort(String localQueueName)
			throws TLQParameterException, TLQRemoteException {
		if ((localQueueName == null) || ("".equals(localQueueName))) {
			throw new TLQParameterException(" localQueueName :argument is empty! ");
		}

		TlqObjDesc tod = new TlqObjDesc();
		setTlqObjDesc(tod);
		tod.objName = localQueueName;
		// 'Q' is the abort clear, paired with 'P' in clearMessageByNormal.
		tod.objOpt = 'Q';
		tod.setOperResMode('M');

		try {
			tlqDynamic.controlTlqObj(tod);
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}
	}

	/**
	 * Delete single msg by msg id.
	 * 通过消息id删除单个消息
	 * @param localQueueName the local queue name
	 * @param msgIdList the msg id list
	 * @throws TLQParameterException the tLQ parameter exception
	 * @throws TLQRemoteException the TLQ remote exception
	 */
	public void deleteSingleMsgByMsgId(String localQueueName,
			ArrayList msgIdList) throws TLQParameterException,
			TLQRemoteException {
		if ((localQueueName == null) || ("".equals(localQueueName))) {
			throw new TLQParameterException(" localQueueName :argument is empty! ");
		}

		// An empty list is rejected as well as null, so at least one id is always sent.
		if (msgIdList == null || msgIdList.size() == 0) {
			throw new TLQParameterException(" msgIdList :argument is empty! ");
		}
		// 设置TlqObjDesc
		TlqObjDesc tod = new TlqObjDesc();
		setTlqObjDesc(tod);
		tod.setOperResMode('M');
		tod.objName = localQueueName;
		// 'S' makes delQueMessages treat the ids as single-message ids. deleteGroupMsgByMsgId
		// sends 'G' for group ids.
		tod.objOpt = "S".charAt(0);

		try {
			tlqDynamic.delQueMessages(tod, msgIdList);
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}
	}

	/**
	 * Delete group msg by msg id.
	 * 通过消息id删除组
	 * @param localQueueName the local queue name
	 * @param groupIdList the group id list
	 * @throws TLQParameterException the tLQ parameter exception
	 * @throws TLQRemoteException the TLQ remote exception
	 */
	public void deleteGroupMsgByMsgId(String localQueueName,
			ArrayList groupIdList) throws TLQParameterException,
			TLQRemoteException {
		if ((localQueueName == null) || ("".equals(localQueueName))) {
			throw new TLQParameterException(" localQueueName :argument is empty! ");
		}
		if (groupIdList == null || groupIdList.size() == 0) {
			throw new TLQParameterException(" groupIdList :argument is empty! ");
		}

		// 设置TlqObjDesc
		TlqObjDesc tod = new TlqObjDesc();
		setTlqObjDesc(tod);
		tod.setOperResMode('M');
		tod.objName = localQueueName;
		// 'G' makes the ids group ids, so each id can remove a whole group.
		tod.objOpt = "G".charAt(0);

		try {
			tlqDynamic.delQueMessages(tod, groupIdList);
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}

	}

	/**
	 * Gets the single messages.
	 * 返回单消息列表
	 *
	 * @param localQueueName the local queue name
	 * @param msgStatus the msg status
	 * @param tlqPage the tlq page
	 * @return the single messages
	 * @throws TLQParameterException the tLQ parameter exception
	 * @throws TLQRemoteException the TLQ remote exception
	 */
	public Map getSingleMessages(String localQueueName, String msgStatus,
			TlqPage tlqPage) throws TLQParameterException, TLQRemoteException {
		if ((localQueueName == null) || ("".equals(localQueueName))) {
			throw new TLQParameterException(" localQueueName :argument is empty! ");
		}
		if ((msgStatus == null) || ("".equals(msgStatus))) {
			throw new TLQParameterException(" msgStatus :argument is empty! ");
		}
		if (tlqPage == null) {
			throw new TLQParameterException(" tlqPage :argument is empty! ");
		}

		// 设置TlqObjDesc
		TlqObjDesc tod = new TlqObjDesc();
		setTlqObjDesc(tod);
		tod.setOperResMode('M');
		tod.objName = localQueueName;

		ArrayList singleMsgList = null;
		Map returnMap = null;
		try {
			// 此查询方法为查询全部单消息
			singleMsgList = tlqDynamic.superMsg(tlqConnect.getLanguage(),
					tod.obj1Name, tod.objName, msgStatus, "S", "",
					tod.objType, null, tlqPage);
			returnMap = getDateSetMap(singleMsgList, msgStatus, tlqPage);
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}
		return returnMap;
	}
	/**
	 * Gets the single messages.
	 * 根据条件查询单消息列表
	 * @param localQueueName the local queue name
	 * @param msgStatus the msg status
	 * @param matchOptions the match options
	 * @param tlqPage the tlq page
	 * @return the single messages
	 * @throws TLQParameterException the tLQ parameter exception
	 * @throws TLQRemoteException the TLQ remote exception
	 */
	public Map getSingleMessages(String localQueueName, String msgStatus,
			Properties matchOptions, TlqPage tlqPage)
			throws TLQParameterException, TLQRemoteException {
		if ((localQueueName == null) || ("".equals(localQueueName))) {
			throw new TLQParameterException(" localQueueName :argument is empty! ");
		}
		if ((msgStatus == null) || ("".equals(msgStatus))) {
			throw new TLQParameterException(" msgStatus :argument is empty! ");
		}
		if (tlqPage == null) {
			throw new TLQParameterException(" tlqPage :argument is empty! ");
		}

		// 设置TlqObjDesc
		TlqObjDesc tod = new TlqObjDesc();
		setTlqObjDesc(tod);
		tod.setOperResMode('M');
		tod.objName = localQueueName;

		ArrayList singleMsgList = null;
		Map returnMap = null;
		try {
			// An empty Properties is treated the same as null and runs the unfiltered query.
			if(matchOptions != null && matchOptions.size() > 0 ){// 条件查询
				singleMsgList = tlqDynamic.superMsg(tlqConnect.getLanguage(),
						tod.obj1Name, tod.objName , msgStatus,
						"S", "", tod.objType, matchOptions, tlqPage);
				returnMap = getDateSetMap(singleMsgList, msgStatus, tlqPage);
			}else{//全部单消息查询
				singleMsgList = tlqDynamic.superMsg(tlqConnect.getLanguage(),
						tod.obj1Name, tod.objName, msgStatus,
						"S", "", tod.objType, null, tlqPage);
				returnMap = getDateSetMap(singleMsgList, msgStatus, tlqPage);
			}
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}
		return returnMap;
	}
	/**
	 * Gets the group messages.
	 * 返回组消息列表</br> 
	 * 每消息的msgId即为组id,即该消息关联的消息id，可以进一步查询关联的消息
	 * @param localQueueName the local queue name
	 * @param msgStatus the msg status
	 * @param tlqPage the tlq page
	 * @return the group messages
	 * @throws TLQParameterException the tLQ parameter exception
	 * @throws TLQRemoteException the TLQ remote exception
	 */
	public Map getGroupMessages(String localQueueName, String msgStatus,
			TlqPage tlqPage) throws TLQParameterException, TLQRemoteException {
		if ((localQueueName == null) || ("".equals(localQueueName))) {
			throw new TLQParameterException(" localQueueName :argument is empty! ");
		}
		if ((msgStatus == null) || ("".equals(msgStatus))) {
			throw new TLQParameterException(" msgStatus :argument is empty! ");
		}
		if (tlqPage == null) {
			throw new TLQParameterException(" tlqPage :argument is empty! ");
		}

		// 设置TlqObjDesc
		TlqObjDesc tod = new TlqObjDesc();
		setTlqObjDesc(tod);
		tod.setOperResMode('M');
		tod.objName = localQueueName;

		ArrayList groupMsgList = null;
		Map returnMap = null;
		try {
			// 此查询方法为查询全部组消息
			groupMsgList = tlqDynamic.superMsg(tlqConnect.getLanguage(),
					tod.obj1Name, tod.objName, msgStatus, "G", "",
					tod.objType, null, tlqPage);
			returnMap = getDateSetMap(groupMsgList, msgStatus, tlqPage);
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}
		return returnMap;
	}
	/**
	 * Gets the group messages.
	 *  根据条件查询组消息列表<br>
	 * 参数验证未通过时抛出异常
	 * @param localQueueName the local queue name
	 * @param msgStatus the msg status
	 * @param matchOptions the match options
	 * @param tlqPage the tlq page
	 * @return the group messages
	 * @throws TLQParameterException the tLQ parameter exception
	 * @throws TLQRemoteException the TLQ remote exception
	 */
	public Map getGroupMessages(String localQueueName, String msgStatus,
			Properties matchOptions, TlqPage tlqPage)
			throws TLQParameterException, TLQRemoteException {
		if ((localQueueName == null) || ("".equals(localQueueName))) {
			throw new TLQParameterException(" localQueueName :argument is empty! ");
		}
		if ((msgStatus == null) || ("".equals(msgStatus))) {
			throw new TLQParameterException(" msgStatus :argument is empty! ");
		}
		if (tlqPage == null) {
			throw new TLQParameterException(" tlqPage :argument is empty! ");
		}

		// 设置TlqObjDesc
		TlqObjDesc tod = new TlqObjDesc();
		setTlqObjDesc(tod);
		tod.setOperResMode('M');
		tod.objName = localQueueName;

		ArrayList groupMsgList = null;
		Map returnMap = null;
		try {
			// An empty Properties falls through to the unfiltered group query, as in
			// getSingleMessages.
			if(matchOptions != null && matchOptions.size() > 0 ){// 条件查询
				groupMsgList = tlqDynamic.superMsg(tlqConnect.getLanguage(),
						tod.obj1Name, tod.objName , msgStatus,
						"G", "", tod.objType, matchOptions, tlqPage);
				returnMap = getDateSetMap(groupMsgList, msgStatus, tlqPage);
			}else{//全部组消息查询
				groupMsgList = tlqDynamic.superMsg(tlqConnect.getLanguage(),
						tod.obj1Name, tod.objName, msgStatus, "G",
						"", tod.objType, null, tlqPage);
				returnMap = getDateSetMap(groupMsgList, msgStatus, tlqPage);
			}
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}
		return returnMap;
	}

	/**
	 * Gets the group sub messages.
	 * 返回对应组中消息列表
	 * @param localQueueName the local queue name
	 * @param msgStatus the msg status
	 * @param groupId the group id
	 * @param tlqPage the tlq page
	 * @return the group sub messages
	 * @throws TLQParameterException the tLQ parameter exception
	 * @throws TLQRemoteException the TLQ remote exception
	 */
	public Map getGroupSubMessages(String localQueueName, String msgStatus,
			String groupId, TlqPage tlqPage) throws TLQParameterException,
			TLQRemoteException {
		if ((localQueueName == null) || ("".equals(localQueueName))) {
			throw new TLQParameterException(" localQueueName :argument is empty! ");
		}
		if ((msgStatus == null) || ("".equals(msgStatus))) {
			throw new TLQParameterException(" msgStatus :argument is empty! ");
		}
		if ((groupId == null) || ("".equals(groupId))) {
			throw new TLQParameterException(" groupId :argument is empty! ");
		}
		if (tlqPage == null) {
			throw new TLQParameterException(" tlqPage :argument is empty! ");
		}

		// 设置TlqObjDesc
		TlqObjDesc tod = new TlqObjDesc();
		setTlqObjDesc(tod);
		tod.setOperResMode('M');
		tod.objName = localQueueName;

		ArrayList groupSubMsgList = null;
		Map returnMap = null;
		try {
			// 通过组识别符查询此组对应的消息
			groupSubMsgList = tlqDynamic.superMsg(tlqConnect.getLanguage(),
					tod.obj1Name, tod.objName, msgStatus, "D", groupId,
					tod.objType, null, tlqPage);
			returnMap = getDateSetMap(groupSubMsgList, msgStatus, tlqPage);
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}
		return returnMap;
	}

	/**
	 * Gets the group link table.
	 * 查看连接表
	 * @param localQueueName the local queue name
	 * @param tlqPage the tlq page
	 * @return the group link table
	 * @throws TLQParameterException the tLQ parameter exception
	 * @throws TLQRemoteException the TLQ remote exception
	 */
	public Map getGroupLinkTable(String localQueueName, TlqPage tlqPage)
			throws TLQParameterException, TLQRemoteException {
		if ((localQueueName == null) || ("".equals(localQueueName))) {
			throw new TLQParameterException(" localQueueName :argument is empty! ");
		}
		if (tlqPage == null) {
			throw new TLQParameterException(" tlqPage :argument is empty! ");
		}
		// 设置TlqObjDesc
		TlqObjDesc tod = new TlqObjDesc();
		setTlqObjDesc(tod);
		tod.setOperResMode('M');
		tod.objName = localQueueName;

		ArrayList groupLinkTableList = null;
		Map returnMap = null;
		try {
			// 通过查本地队列结构，取出连接表中各个单元的信息
			groupLinkTableList = tlqDynamic.superMsg(tlqConnect.getLanguage(),
					tod.obj1Name, tod.objName, "2", "V", "", tod.objType,
					null, tlqPage);
			returnMap = getDateSetMap(groupLinkTableList, null, tlqPage);
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}
		return returnMap;
	}

	/**
	 * Gets the local que msg num.
	 * 获取队列当前消息个数信息
	 * @param queName the que name
	 * @param opt the opt
	 * @param optNum the opt num
	 * @return the local que msg num
	 * @throws TLQParameterException the tLQ parameter exception
	 * @throws TLQRemoteException the TLQ remote exception
	 */
	public Map getLocalQueMsgNum(String queName, int opt, int optNum)
			throws TLQParameterException, TLQRemoteException {
		TlqObjDesc tod = new TlqObjDesc();
		setTlqObjDesc(tod);
		tod.objName = queName;
		// This query sends the type TQUE rather than this class's TLCQ, and it also passes "L" as
		// the mode. No argument is checked here, so a null or empty queName goes straight to the
		// server.
		tod.objType = "TQUE";
		Map returnMap = null;
		try {
			// 查询队列消息个数，结果中第三项为队列信息
			ArrayList getQueueNameList = tlqDynamic.superMsgnum(tlqConnect.getLanguage(),tod.obj1Name, tod.objName,
					opt, optNum,"L",tod.objType);
			// The query result must hold at least three entries. The third entry (index 2) is the
			// queue information list, and a shorter result throws IndexOutOfBoundsException rather
			// than TLQRemoteException.
			ArrayList queInfor = (ArrayList) getQueueNameList.get(2);
			returnMap = getMap(queInfor);
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}		
		return returnMap;
	}

	/**
	 * Delete local que first msg.
	 * 删除队列首消息
	 * @param localQueueName the local queue name
	 * @param DelStatus the del status
	 * @throws TLQParameterException the tLQ parameter exception
	 * @throws TLQRemoteException the TLQ remote exception
	 */
	public void deleteLocalQueFirstMsg(String localQueueName, String DelStatus)
			throws TLQParameterException, TLQRemoteException {
		if ((localQueueName == null) || ("".equals(localQueueName))) {
			throw new TLQParameterException(" localQueueName :argument is empty! ");
		}
		if ((DelStatus == null) || ("".equals(DelStatus))) {
			throw new TLQParameterException(" DelStatus :argument is empty! ");
		}
		String msgId = null;

		// Each accepted status maps to the same string, so only "7", "1", "2" and "4" get through.
		// Any other value fails before a descriptor is built or a remote call is made.
		if (DelStatus.equals("7")) {
			msgId = "7";
		} else if (DelStatus.equals("1")) {
			msgId = "1";
		} else if (DelStatus.equals("2")) {
			msgId = "2";
		} else if (DelStatus.equals("4")) {
			msgId = "4";
		} else {
			throw new TLQParameterException(" DelStatus is not legal !");
		}

		// 设置TlqObjDesc
		TlqObjDesc tod = new TlqObjDesc();
		setTlqObjDesc(tod);
		tod.objName = localQueueName;
		// 'F' is also the option used by deleteLocalQueByAbort. Here, though, it goes to
		// delQueMessages with the status as the id rather than to controlTlqObj.
		tod.objOpt = 'F';

		// 以状态值作为要删除的消息标识
		ArrayList msgIdList = new ArrayList();
		msgIdList.add(msgId);

		try {
			tlqDynamic.delQueMessages(tod, msgIdList);
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}
	}

	/**
	 * Load local que.
	 * 装载一个本地队列
	 * @param localQueueName the local queue name
	 * @throws TLQParameterException the tLQ parameter exception
	 * @throws TLQRemoteException the TLQ remote exception
	 */
	public void loadLocalQue(String localQueueName)
			throws TLQParameterException, TLQRemoteException {
		// Only null is rejected, so an empty name is passed on to loadOrUnloadTlqObj. Option 'a'
		// loads the queue and 'd' in unLoadLocalQue unloads it.
		if (localQueueName == null) {
			throw new TLQParameterException(" localQueueName :argument is empty! ");
		}

		TlqObjDesc tod = new TlqObjDesc();
		setTlqObjDesc(tod);
		tod.objName = localQueueName;
		tod.objOpt = 'a';

		try {
			tlqDynamic.loadOrUnloadTlqObj(tod);
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}
	}

	/**
	 * Un load local que.
	 * 卸载一个本地队列
	 * @param localQueueName the local queue name
	 * @throws TLQParameterException the tLQ parameter exception
	 * @throws TLQRemoteException the TLQ remote exception
	 */
	public void unLoadLocalQue(String localQueueName)
			throws TLQParameterException, TLQRemoteException {
		// Only null is rejected here, as in loadLocalQue, so an empty name still reaches the
		// server.
		if (localQueueName == null) {
			throw new TLQParameterException(" localQueueName :argument is empty! ");
		}

		TlqObjDesc tod = new TlqObjDesc();
		setTlqObjDesc(tod);
		tod.objName = localQueueName;
		tod.objOpt = 'd';

		try {
			tlqDynamic.loadOrUnloadTlqObj(tod);
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}
	}

	/**
	 * Gets the local que spare info.
	 * 查看本地队列预留信息
	 * @param localQueueName the local queue name
	 * @return the local que spare info
	 * @throws TLQParameterException the tLQ parameter exception
	 * @throws TLQRemoteException the TLQ remote exception
	 */
	public Properties getLocalQueSpareInfo(String localQueueName)
			throws TLQParameterException, TLQRemoteException {
		// Only null is rejected, so an empty name still reaches superMsg.
		if (localQueueName == null) {
			throw new TLQParameterException(" localQueueName :argument is empty! ");
		}

		TlqObjDesc tod = new TlqObjDesc();
		setTlqObjDesc(tod);
		tod.setOperResMode('M');
		tod.objName = localQueueName;
		// One record is requested with status "2" and type "S". The first single-message record
		// carries the reserved queue information read by getQueSpareProperties.
		TlqPage tlqPage = new TlqPage();
		tlqPage.setReadNum("1");
		ArrayList spareInfoList = null;
		Properties prop = null;
		try {
			spareInfoList = tlqDynamic.superMsg(tlqConnect.getLanguage(),
					tod.obj1Name, tod.objName, "2", "S", "", tod.objType,
					null, tlqPage);
			prop = getQueSpareProperties(spareInfoList);
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}
		return prop;
	}

	/**
	 * Checks if is exist que.
	 * 如果存在此本地队列返回true，否则返回false
	 * @param localQueueName the local queue name
	 * @return true, if is exist que
	 * @throws TLQParameterException the tLQ parameter exception
	 * @throws TLQRemoteException the TLQ remote exception
	 */
	public boolean isExistQue(String localQueueName)
			throws TLQParameterException, TLQRemoteException {
		if ((localQueueName == null) || ("".equals(localQueueName))) {
			throw new TLQParameterException(" localQueueName :argument is empty! ");
		}
		boolean judgeExist = false;
		// The descriptor is filled in by hand here instead of through setTlqObjDesc. It uses
		// result mode 'C' where the message methods use 'M', and it sets no listType.
		TlqObjDesc tod = new TlqObjDesc();
		tod.objLevel = 2;
		tod.objName = "";
		tod.objType = "TLCQ";
		tod.obj1Name = this.obj1Name;
		tod.obj1Type = "TQCU";
		tod.operResMode = 'C';
		try {
			// 在本地队列列表中按名字查找
			ArrayList locQList = tlqDynamic.listTlqObj(tod);
			DataSet locQueue = null;
			for (int i = 0; i < locQList.size(); i++) {
				locQueue = (DataSet) locQList.get(i);
				// The match is exact and case-sensitive against each listed name. Looping stops at
				// the first hit, and an empty list gives false.
				if ((locQueue.getValue()).equals(localQueueName)) {
					judgeExist = true;
					break;
				}
			}
			return judgeExist;
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}
	}

	/**
	 * Stat history msg num.
	 * 统计历史消息个数
	 * @param localQueueName the local queue name
	 * @return the properties
	 * @throws TLQParameterException the tLQ parameter exception
	 * @throws TLQRemoteException the TLQ remote exception
	 */
	public Properties statHistoryMsgNum(String localQueueName)
			throws TLQParameterException, TLQRemoteException {
		if ((localQueueName == null) || ("".equals(localQueueName))) {
			throw new TLQParameterException(" localQueueName :argument is empty! ");
		}
		TlqObjDesc tod = new TlqObjDesc();
		setTlqObjDesc(tod);
		tod.operResMode = 'M';
		tod.objName = localQueueName;
		ArrayList statHisMsgNumList = null;
		Properties prop = null;
		try {
			// 统计结果取最后一项
			statHisMsgNumList = tlqDynamic.countTlqObj(tod);
			// Only the last element of the count result is read. An empty result calls get(-1) and
			// throws IndexOutOfBoundsException, which is not wrapped in TLQRemoteException.
			prop = getProperties((ArrayList) statHisMsgNumList
					.get(statHisMsgNumList.size() - 1));
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}
		return prop;
	}

	/**
	 * Gets the local que list of normal type.
	 * 根据队列类型获取本地队列列表(此接口中不包括系统队列)
	 *
	 * @param getListCondition the get list condition 设置范围是否有效，0：查询所有队列（不包含系统队列），1：查询应用队列，
	 * 其它值无效
	 * @return the local que list of normal type <b>只提取出队列</b>
	 * @throws TLQParameterException the tLQ parameter exception
	 * @throws TLQRemoteException the TLQ remote exception
	 */
	public Map getLocalQueListOfNormalType(int getListCondition)
			throws TLQParameterException, TLQRemoteException {
		// Only 0 and 1 are accepted, the same rule as getLocalQueList2.
		if (getListCondition != 0
				&& getListCondition != 1) {
			throw new TLQParameterException(" getListCondition is not legal!");
		}
		TlqObjDesc tod = new TlqObjDesc();
		setTlqObjDesc(tod);
		tod.objName = "";
		String listtype = "2";
		// This is the same listType "2" request as getLocalQueList2, and the usage-type filter
		// below is then applied to its result.
		tod.objProps.put("listType", listtype);
		Map returnMap = null;
		try {//通用Map，只提取出队列
			ArrayList locQList = tlqDynamic.listTlqObj(tod);
			returnMap = getList2Map(locQList, getListCondition);
			// Only records whose UsageType field is exactly "0" are kept, and a missing value is
			// dropped as well. The lookup assumes getList2Map returns a map whose field index
			// contains "UsageType"; otherwise the cast index is null and unboxing it throws.
			Integer UsageTypeIndex = (Integer)Integer.class.cast(getFieldNameIndex(returnMap).get("UsageType")); 
			ArrayList localQueList = (ArrayList)returnMap.get("FieldValueList");
			for(int i=0;i<localQueList.size();i++){
				ArrayList	localQueRecord = (ArrayList)localQueList.get(i);
				String linkType =  (String)localQueRecord.get(UsageTypeIndex);
				if(!"0".equals(linkType)){//过滤使用类型不为0的队列
					// Removing shifts the next record down to index i, so i is stepped back to
					// look at that same slot again. Records are removed from the list held inside
					// returnMap, so the returned map already has them filtered out.
					localQueList.remove(i);
					i--;
				}
			}
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}
		return returnMap;
	}

	/**
	 * Move msg in que by msg id.
	 * 根据消息被移动到指定优先级，消息id可以一次为多个，将
	 * 根据消息id移动阻塞等待的消息
	 *
	 * @param localQueueName the local queue name
	 * @param moveMsgIdList the move msg id list
	 * @param destPriority the dest priority
	 * @return the properties moveMsgNum 需要被移动的消息个数,defectMsgNum
	 * moveMsgNum中传入的失败消息，经过处理后失败的消息个数 <p>该接口适用于关于阻塞消息</p>
	 * @throws TLQParameterException the tLQ parameter exception
	 * @throws TLQRemoteException the TLQ remote exception
	 */
	public Properties moveMsgInQueByMsgId(String localQueueName,
			ArrayList moveMsgIdList, int destPriority)
			throws TLQParameterException, TLQRemoteException {
		if ((localQueueName == null) || ("".equals(localQueueName))) {
			throw new TLQParameterException(" localQueueName :argument is empty! ");
		}
		if (moveMsgIdList == null || moveMsgIdList.size() == 0) {
			throw new TLQParameterException(" moveMsgIdList :argument is empty! ");
		}
		// The priority must lie in 0..9 inclusive. For example, 9 is accepted and 10 is rejected
		// before anything is sent.
		if (destPriority < 0 || destPriority > 9) {
			throw new TLQParameterException(" destPriority :argument is empty! ");
		}
		TlqObjDesc tod = new TlqObjDesc();
		setTlqObjDesc(tod);
		tod.setOperResMode('M');

		tod.objProps.put("DestPriority", new Integer(destPriority));// 目标优先级
		// MoveMsgNum is taken from the list size, so duplicate ids are counted more than once.
		tod.objProps.put("MoveMsgNum", String.valueOf(moveMsgIdList.size()));// 需要移动的消息个数
		tod.objProps.put("DestPriority", String.valueOf(destPriority));// 移动的目标优先级
		// The destination is the same queue as the source, so this moves messages to another
		// priority within one queue.
		tod.objProps.put("DestQueName", localQueueName);// 移动的目标队列名称

		tod.objName = localQueueName;
		Properties prop = null;
		try {// 取返回结果的最后一项
			ArrayList moveMsgNumList = tlqDynamic.moveQueMessages(tod,
					moveMsgIdList);
			// Only the last entry of the move result is turned into properties. An empty result
			// throws IndexOutOfBoundsException.
			prop = getProperties((ArrayList) moveMsgNumList.get(moveMsgNumList
					.size() - 1));
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}
		return prop;
	}

	/**
	 * Move msg between que.
	 * 整队列移动消息（将整队列中的消息移动）
	 *
	 * @param srcLocalQueueName the src local queue name
	 * @param destLocalQueueName the dest local queue name
	 * @return the properties 该接口用于合并队列消息
	 * @throws TLQParameterException the tLQ parameter exception
	 * @throws TLQRemoteException the TLQ remote exception
	 */
	public Properties moveMsgBetweenQue(String srcLocalQueueName,
			String destLocalQueueName) throws TLQParameterException,
			TLQRemoteException {
		if ((srcLocalQueueName == null) || ("".equals(srcLocalQueueName))) {
			throw new TLQParameterException(" srcLocalQueueName :argument is empty! ");
		}
		if ((destLocalQueueName == null) || ("".equals(destLocalQueueName))) {
			throw new TLQParameterException(" destLocalQueueName :argument is empty! ");
		}
		TlqObjDesc tod = new TlqObjDesc();
		setTlqObjDesc(tod);
		tod.setOperResMode('M');

		tod.objProps.put("DestQueName", destLocalQueueName);// 移动的目标队列名称
		tod.objName = srcLocalQueueName;

		// This method sets no DestPriority or MoveMsgNum, unlike moveMsgInQueByMsgId. Only the
		// destination name is carried in objProps.
		ArrayList moveMsgIdList = new ArrayList();// 空的消息id列表，移动整个队列的消息
		Properties prop = null;
		try {// 取返回结果的最后一项
			ArrayList moveMsgNumList = tlqDynamic.moveQueMessages(tod,
					moveMsgIdList);
			prop = getProperties((ArrayList) moveMsgNumList.get(moveMsgNumList
					.size() - 1));
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}

		return prop;
	}
}
