/*
 * Local-queue administration is exposed here as MBean operations. Each operation looks up a
 * TLQOptLocalQue for the named qcu through getTlqObj. It then forwards the call with the remaining
 * arguments unchanged and converts any exceptions into this package's TLQParameterException and
 * TLQRemoteException. Paged queries also pass the returned map, with the caller's TlqPage, through
 * addPage before returning it. The class holds no fields, so calls share no state and need no
 * particular order.
 */
package com.pelbevia.tlq.admin.remote.jmx.mbean.impl;

import com.pelbevia.tlq.admin.common.TlqPage;
import com.pelbevia.tlq.admin.conf.LocalQue;
import com.pelbevia.tlq.admin.remote.api.qcu.TLQOptLocalQue;
import com.pelbevia.tlq.admin.remote.jmx.TLQConnector;
import com.pelbevia.tlq.admin.remote.jmx.TLQParameterException;
import com.pelbevia.tlq.admin.remote.jmx.TLQRemoteException;
import com.pelbevia.tlq.admin.remote.jmx.mbean.TLQJMXLocalQueMBean;

import java.util.ArrayList;
import java.util.Map;
import java.util.Properties;

/**
 * Every public method uses the same try/catch shape. A local TLQParameterException raised in the
 * try block becomes a TLQRemoteException. An api-package TLQRemoteException becomes a local
 * TLQRemoteException. An api-package TLQParameterException becomes a local TLQParameterException,
 * except in getLocalQueList. Keep this catch order and mapping when adding an operation, so
 * callers keep seeing the same types.
 */
public class TLQJMXLocalQue extends TLQJMXBaseObj implements TLQJMXLocalQueMBean{
	
	/**
	 * 在指定的qcu上新增localQue
	 * @Title: addLocalQue 
	 * @param serverConnect
	 * @param qcuName
	 * @param localQue
	 * @throws TLQParameterException
	 * @throws TLQRemoteException
	 */
	public void addLocalQue(TLQConnector serverConnect, String qcuName, LocalQue localQue) throws TLQParameterException, TLQRemoteException {
		try {
    		// qcuName is the only element of the argument array passed to getTlqObj along with
    		// TLQOptLocalQue.class. The returned object serves this one call and is not kept.
    		// localQue is forwarded without any check here, so any validation of it happens beyond
    		// this method.
    		getTlqObj(serverConnect, TLQOptLocalQue.class, new Object[]{qcuName}).addLocalQue(localQue);
		} catch (TLQParameterException e) {
			// A local TLQParameterException at this point is reported as a TLQRemoteException, not
			// as a parameter error. A caller catching TLQParameterException for bad input will not
			// see it; only api-package parameter errors are rethrown as TLQParameterException.
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			// The api-package exception is a different type from the TLQParameterException this
			// method declares, so it is converted here rather than let through.
			throw new TLQParameterException(e);
		}
	}
	
	/**
	 * 清除localQue上processed状态的消息
	 * @param serverConnect 连接实例
	 * @param qcuName qcu名称
     * @param localQueName localQue名称
	 * @throws TLQRemoteException
	 * @throws TLQParameterException
	 */
	public void clearMessageByAbort(TLQConnector serverConnect, String qcuName, String localQueName) throws TLQParameterException, TLQRemoteException {
		try {
    		// Only the queue name goes to clearMessageByAbort. Which qcu holds that queue is fixed
    		// by the object getTlqObj returned for qcuName, so the same queue name under another
    		// qcu is a different target.
    		getTlqObj(serverConnect, TLQOptLocalQue.class, new Object[]{qcuName}).clearMessageByAbort(localQueName);
		} catch (TLQParameterException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			throw new TLQParameterException(e);
		}
	}

	/**
	 * 清除localQue上enqueued或者processing状态的消息
	 * @param serverConnect 连接实例
	 * @param qcuName qcu名称
     * @param localQueName localQue名称
	 * @throws TLQRemoteException
	 * @throws TLQParameterException
	 */
	public void clearMessageByNormal(TLQConnector serverConnect, String qcuName, String localQueName) throws TLQParameterException, TLQRemoteException {
		try {
    		// This differs from clearMessageByAbort only in the remote operation it calls. The
    		// lookup and the exception mapping are identical.
    		getTlqObj(serverConnect, TLQOptLocalQue.class, new Object[]{qcuName}).clearMessageByNormal(localQueName);
		} catch (TLQParameterException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			throw new TLQParameterException(e);
		}
	}

	/**
	 * 删除localQue中消息id在msgIdList中的消息，
	 * 如果一个消息id对应的消息有后续分组子消息，则一次删除该消息id对应的有分组主消息及其后续分组子消息
	 * @param serverConnect 连接实例
	 * @param qcuName qcu名称
     * @param localQueName localQue名称
     * @param msgIdList 消息id集合
	 * @throws TLQRemoteException
	 * @throws TLQParameterException
	 */
	public void deleteGroupMsgByMsgId(TLQConnector serverConnect, String qcuName, String localQueName, ArrayList msgIdList) throws TLQParameterException, TLQRemoteException {
		try {
    		// msgIdList is a raw ArrayList passed straight through. Its element type, and whether
    		// an empty or null list is accepted, are decided by deleteGroupMsgByMsgId rather than
    		// here.
    		getTlqObj(serverConnect, TLQOptLocalQue.class, new Object[]{qcuName}).deleteGroupMsgByMsgId(localQueName, msgIdList);
		} catch (TLQParameterException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			throw new TLQParameterException(e);
		}
	}


	/**
	 * 删除localQue上所带"processed"状态的消息
	 * @param serverConnect 连接实例
	 * @param qcuName qcu名称
     * @param localQueName localQue名称
	 * @throws TLQRemoteException
	 * @throws TLQParameterException
	 */
	public void deleteLocalQueByAbort(TLQConnector serverConnect, String qcuName, String localQueName) throws TLQParameterException, TLQRemoteException {
		try {
    		// Nothing is returned, so the caller learns of failure only through the mapped
    		// exceptions. Success carries no count of removed messages.
    		getTlqObj(serverConnect, TLQOptLocalQue.class, new Object[]{qcuName}).deleteLocalQueByAbort(localQueName);
		} catch (TLQParameterException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			throw new TLQParameterException(e);
		}
	}


	/**
	 * 删除localQue上带"enqueued"或者"processing"状态的消息
	 * @param serverConnect 连接实例
	 * @param qcuName qcu名称
     * @param localQueName localQue名称
	 * @throws TLQRemoteException
	 * @throws TLQParameterException
	 */
	public void deleteLocalQueByNormal(TLQConnector serverConnect, String qcuName, String localQueName) throws TLQParameterException, TLQRemoteException {
		try {
    		// This mirrors deleteLocalQueByAbort with a different remote operation. Both send only
    		// localQueName after the qcu lookup.
    		getTlqObj(serverConnect, TLQOptLocalQue.class, new Object[]{qcuName}).deleteLocalQueByNormal(localQueName);
		} catch (TLQParameterException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			throw new TLQParameterException(e);
		}
	}


	/**
	 * 删除localQue中第一条符合状态要求的消息
	 * @param serverConnect 连接实例
	 * @param qcuName qcu名称
     * @param localQueName localQue名称
     * @param DelStatus 要删除的消息状态，ALL表示所有消息，E表示enqueued状态的消息，U表示processing状态的消息，P表示processed状态的消息
	 * @throws TLQRemoteException
	 * @throws TLQParameterException
	 */
	public void deleteLocalQueFirstMsg(TLQConnector serverConnect, String qcuName, String localQueName, String DelStatus) throws TLQParameterException, TLQRemoteException {
		try {
    		// DelStatus is forwarded as given, with no local check against the listed values. Any
    		// other value is left to deleteLocalQueFirstMsg to judge.
    		getTlqObj(serverConnect, TLQOptLocalQue.class, new Object[]{qcuName}).deleteLocalQueFirstMsg(localQueName, DelStatus);
		} catch (TLQParameterException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			throw new TLQParameterException(e);
		}
	}
	
	/**
	 * 删除localQue中消息id在msgIdList中的消息
	 * @param serverConnect 连接实例
	 * @param qcuName qcu名称
     * @param localQueName localQue名称
     * @param msgIdList 消息id集合
	 * @throws TLQRemoteException
	 * @throws TLQParameterException
	 */
	public void deleteSingleMsgByMsgId(TLQConnector serverConnect, String qcuName, String localQueName, ArrayList msgIdList) throws TLQParameterException, TLQRemoteException {
		try {
    		// The same kind of raw msgIdList that deleteGroupMsgByMsgId takes is handed to
    		// deleteSingleMsgByMsgId here. Which of the two methods is called, not the list
    		// contents, decides which remote operation handles the IDs.
    		getTlqObj(serverConnect, TLQOptLocalQue.class, new Object[]{qcuName}).deleteSingleMsgByMsgId(localQueName, msgIdList);
		} catch (TLQParameterException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			throw new TLQParameterException(e);
		}
	}

	/**
	 * 分页获取指定TLQ指定localQue上的group消息主id链略表信息
	 * @param serverConnect
	 * @param qcuName qcu名称
	 * @param localQueName
	 * @param tlqPage 分页参数
	 * @return
	 * @throws TLQParameterException
	 * @throws TLQRemoteException
	 */
	public Map getGroupLinkTable(TLQConnector serverConnect, String qcuName, String localQueName, TlqPage tlqPage) throws TLQParameterException, TLQRemoteException {
		try {
    		// The same tlqPage instance goes first to the remote query and then to addPage, which
    		// is inherited from TLQJMXBaseObj. The method returns what addPage returns, not the
    		// raw map from getGroupLinkTable.
    		return addPage(getTlqObj(serverConnect, TLQOptLocalQue.class, new Object[]{qcuName}).getGroupLinkTable(localQueName, tlqPage), tlqPage);
		} catch (TLQParameterException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			throw new TLQParameterException(e);
		}
	}

	/**
	 * 分页获取指定qcu指定localQue中符合状态要求的分组消息
	 * @param serverConnect 连接实例
	 * @param qcuName qcu名称
	 * @param localQueueName localQue名称
	 * @param msgStatus 消息状态值。其中，ALL表示所有消息，B表示backuped消息，E表示enqueued消息，U表示processing消息，P表示processed消息
	 * @param tlqPage 指定的页，每页数量参数
	 * @return
	 * @throws TLQParameterException 
	 * @throws TLQRemoteException 
	 */
	public Map getGroupMessages(TLQConnector serverConnect, String qcuName, String localQueueName, String msgStatus, TlqPage tlqPage) throws TLQParameterException, TLQRemoteException {
		try {
    		// This follows the same paging path as getGroupLinkTable, with msgStatus added to the
    		// remote call. msgStatus is not checked locally.
    		return addPage(getTlqObj(serverConnect, TLQOptLocalQue.class, new Object[]{qcuName}).getGroupMessages(localQueueName, msgStatus, tlqPage), tlqPage);
		} catch (TLQParameterException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			throw new TLQParameterException(e);
		}
	}

	/**
	 * 分页获取指定qcu指定localQue中符合状态要求并且符合匹配规则的分组消息
	 * @param matchOptions包含以下k-v对： 	"Priority"的值：整型;  "MsgType"的值：整型;  "GroupID"的值：字符串，每个元素长度≤0x20;  	  "CorrelID"的值：字符串，每个元素长度≤0x20
	 * @param serverConnect
	 * @param qcuName qcu名称
	 * @param localQueueName
	 * @param msgStatus 消息状态值。其中，ALL表示所有消息，B表示backuped消息，E表示enqueued消息，U表示processing消息，P表示processed消息
	 * @param matchOptions 匹配规则
	 * @param tlqPage 分页参数
	 * @return
	 * @throws TLQRemoteException 
	 * @throws TLQParameterException 
	 */
	public Map getGroupMessages(TLQConnector serverConnect, String qcuName, String localQueueName, String msgStatus, Properties matchOptions, TlqPage tlqPage) throws TLQParameterException, TLQRemoteException {
		try {
    		// This overload differs only in passing matchOptions through. Even a null matchOptions
    		// goes to the four-argument remote getGroupMessages, not the three-argument one.
    		return addPage(getTlqObj(serverConnect, TLQOptLocalQue.class, new Object[]{qcuName}).getGroupMessages(localQueueName, msgStatus, matchOptions, tlqPage), tlqPage);
		} catch (TLQParameterException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			throw new TLQParameterException(e);
		}
	}
	
	/**
     * 分页获取绑定qcu中指定的某条分组消息的所有子消息
     * @param qcuName qcu名称
	 * @param serverConnect
     * @param localQueName localQue名称
     * @param msgStatus 消息状态值。“ALL”、“E”、“U”、“P”、“B”,其中，B表示backuped消息，E表示enqueued消息，U表示processing消息，P表示processed消息 
     * @param groupId 消息的groupId
     * @param tlqPage 分页参数
     * @return
     * @throws TLQParameterException
     * @throws TLQRemoteException
     */
	public Map getGroupSubMessages(TLQConnector serverConnect, String qcuName, String localQueName, String msgStatus, String groupId, TlqPage tlqPage) throws TLQParameterException, TLQRemoteException {
		try {
    		// groupId and msgStatus are forwarded unchecked. The result goes through addPage with
    		// the same tlqPage, like the other paged queries.
    		return addPage(getTlqObj(serverConnect, TLQOptLocalQue.class, new Object[]{qcuName}).getGroupSubMessages(localQueName, msgStatus, groupId, tlqPage), tlqPage);
		} catch (TLQParameterException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			throw new TLQParameterException(e);
		}
	}
	
	/**
	 * 获取指定qcu和指定localQueue的LocalQue
	 * @param serverConnect
	 * @param qcuName qcu名称
	 * @param localQueName localQue名称
	 * @return
	 * @throws TLQParameterException
	 * @throws TLQRemoteException 
	 */
	public LocalQue getLocalQue(TLQConnector serverConnect, String qcuName, String localQueName) throws TLQParameterException, TLQRemoteException {
		try {
    		// The LocalQue from the remote getLocalQue is returned directly, with no addPage step,
    		// because this query is not paged.
    		return getTlqObj(serverConnect, TLQOptLocalQue.class, new Object[]{qcuName}).getLocalQue(localQueName);
		} catch (TLQParameterException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			throw new TLQParameterException(e);
		}
	}
	
	/**
	 * 获取统计当前qcu的所有localQue LocalQue map的ArrayList
	 * @param serverConnect 连接实例
	 * @param qcuName qcu名称
	 * @return
	 * @throws TLQRemoteException
	 */
	public Map getLocalQueList(TLQConnector serverConnect, String qcuName) throws TLQRemoteException {
		try {
    		// No queue name is passed, so the qcuName given to getTlqObj alone decides whose
    		// queues are listed.
    		return getTlqObj(serverConnect, TLQOptLocalQue.class, new Object[]{qcuName}).getLocalQueList();
		} catch (TLQParameterException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			// This method declares only TLQRemoteException, so an api-package parameter error is
			// also reported as TLQRemoteException. Callers cannot tell parameter errors from
			// remote failures by exception type here.
			throw new TLQRemoteException(e);
		}
	}
	
	/**
	 * 按条件统计当前qcu的数置localque list
	 * @param qcuName qcu名称
	 * @param getListCondition	//输入获取特定类型的localque list(TUXQUEUETYPE_LOCALQUE，TUXQUEUETYPE_AMSQUE，TUXQUEUETYPE_ALL)，
	 * 							参见BTypeDef.java中的定义
	 * @return Map
	 * 
	 * Key为"LocalQueList"
	 * Value为ArrayList，list中为系列LocalQue对象
	 * @throws TLQParameterException 
	 * @throws TLQRemoteException 
	 */
	public Map getLocalQueList2(TLQConnector serverConnect, String qcuName, Integer getListCondition) throws TLQParameterException, TLQRemoteException {
		try {
    		// getListCondition is a boxed Integer forwarded as is, so a null value reaches
    		// getLocalQueList2 without any local check.
    		return getTlqObj(serverConnect, TLQOptLocalQue.class, new Object[]{qcuName}).getLocalQueList2(getListCondition);
		} catch (TLQParameterException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			throw new TLQParameterException(e);
		}
	}
	
	/**
	 * 统计指定localQue上的消息数量
     * @param serverConnect 连接实例
	 * @param qcuName qcu名称
	 * @param queueId 队列id
     * @param AbortCntOpt 指定是否统计abort状态的消息，LQCMD_IGNORE_ABORTCNT/LQCMD_CHKINC_ABORTCNT/LQCMD_CHKESC_ABORTCNT
     * @param AbortCnt AbortCnt为解读此参数
	 * @return
	 * @throws TLQParameterException
	 * @throws TLQRemoteException
	 */
	public Map getLocalQueMsgNum(TLQConnector serverConnect, String qcuName, String queueId, Integer AbortCntOpt, Integer AbortCnt) throws TLQParameterException, TLQRemoteException {
		try {
    		// This query is addressed by queueId rather than by queue name. AbortCntOpt and
    		// AbortCnt are forwarded unchanged, and only the remote getLocalQueMsgNum interprets
    		// how they combine.
    		return getTlqObj(serverConnect, TLQOptLocalQue.class, new Object[]{qcuName}).getLocalQueMsgNum(queueId, AbortCntOpt, AbortCnt);
		} catch (TLQParameterException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			throw new TLQParameterException(e);
		}
	}
	
	/**
	 * 查询指定localQue上当前磁盘中起止点的位置、对应segment索引、块索引以及块内偏移量等设置数据
     * @param serverConnect 连接实例
	 * @param qcuName qcu名称
     * @param queueId 队列id
	 * @return
	 * @throws TLQParameterException
	 * @throws TLQRemoteException
	 */
	public Properties getLocalQueSpareInfo(TLQConnector serverConnect, String qcuName, String queueId) throws TLQParameterException, TLQRemoteException {
		try {
    		// This is also addressed by queueId. The Properties from getLocalQueSpareInfo are
    		// returned as they are.
    		return getTlqObj(serverConnect, TLQOptLocalQue.class, new Object[]{qcuName}).getLocalQueSpareInfo(queueId);
		} catch (TLQParameterException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			throw new TLQParameterException(e);
		}
	}
	
	/**
	 * 分页获取指定qcu指定localQue中符合状态要求的单消息
	 * @param serverConnect 连接实例
	 * @param qcuName qcu名称
	 * @param localQueueName localQue名称
	 * @param msgStatus 消息状态值。其中，ALL表示所有消息，E表示enqueued消息，U表示processing消息，P表示processed消息
	 * @param tlqPage 指定的页，每页数量参数
	 * @return
	 * @throws TLQParameterException 
	 * @throws TLQRemoteException 
	 */
	public Map getSingleMessages(TLQConnector serverConnect, String qcuName,String localQueueName, String msgStatus, TlqPage tlqPage) throws TLQParameterException, TLQRemoteException {
		try {
    		// This follows the paged path of getGroupMessages: the remote query runs first, then
    		// addPage with the same tlqPage.
    		return addPage(getTlqObj(serverConnect, TLQOptLocalQue.class, new Object[]{qcuName}).getSingleMessages(localQueueName, msgStatus, tlqPage), tlqPage);
		} catch (TLQParameterException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			throw new TLQParameterException(e);
		}
	}
	
	/**
	 * 分页获取指定qcu指定localQue中符合状态要求并且符合匹配规则的单消息
	 * @param matchOptions包含以下k-v对： 	"Priority"的值：整型;  "MsgType"的值：整型;  "GroupID"的值：字符串，每个元素长度≤0x20;  	  "CorrelID"的值：字符串，每个元素长度≤0x20
	 * @param serverConnect
	 * @param qcuName qcu名称
	 * @param localQueueName
	 * @param msgStatus 消息状态值。其中，ALL表示所有消息，E表示enqueued消息，U表示processing消息，P表示processed消息
	 * @param matchOptions 匹配规则
	 * @param tlqPage 分页参数
	 * @return
	 * @throws TLQRemoteException 
	 * @throws TLQParameterException 
	 */
	public Map getSingleMessages(TLQConnector serverConnect, String qcuName, String localQueueName, String msgStatus, Properties matchOptions, TlqPage tlqPage) throws TLQParameterException, TLQRemoteException {
		try {
    		// Passing matchOptions selects the four-argument remote getSingleMessages. The result
    		// is wrapped by addPage just as in the three-argument form.
    		return addPage(getTlqObj(serverConnect, TLQOptLocalQue.class, new Object[]{qcuName}).getSingleMessages(localQueueName, msgStatus, matchOptions, tlqPage), tlqPage);
		} catch (TLQParameterException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			throw new TLQParameterException(e);
		}
	}

	/**
	 * 检查localQue是否以已存在
	 * @Title: isExistQue 
	 * @param serverConnect
	 * @param localQueName
	 * @param qcuName
	 * @return boolean
	 * @throws TLQParameterException 
	 * @throws TLQRemoteException 
	 */
	public boolean isExistQue(TLQConnector serverConnect, String qcuName,String localQueName) throws TLQParameterException, TLQRemoteException {
		try {
    		// The boolean comes straight from the remote isExistQue. A failure is not turned into
    		// false; it surfaces as one of the mapped exceptions.
    		return getTlqObj(serverConnect, TLQOptLocalQue.class, new Object[]{qcuName}).isExistQue(localQueName);
		} catch (TLQParameterException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			throw new TLQParameterException(e);
		}
	}
	
	/**
	 * Forwards localQueName to loadLocalQue on the TLQOptLocalQue for qcuName and returns nothing.
	 * It uses the same exception mapping as the other operations.
	 */
	public void loadLocalQue(TLQConnector serverConnect, String qcuName,String localQueName) throws TLQParameterException, TLQRemoteException {
		try {
    		getTlqObj(serverConnect, TLQOptLocalQue.class, new Object[]{qcuName}).loadLocalQue(localQueName);
		} catch (TLQParameterException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			throw new TLQParameterException(e);
		}
	}

	/**
	 * 设置特定的localque属性
	 * @Title: setLocalQue 
	 * @param serverConnect
	 * @param qcuName
	 * @param localQue
	 * @throws TLQParameterException 
	 * @throws TLQRemoteException 
	 */
	public void setLocalQue(TLQConnector serverConnect, String qcuName,LocalQue localQue) throws TLQParameterException, TLQRemoteException {
		try {
    		// No queue name is passed separately, so the target can only be identified from
    		// localQue or from the qcu lookup. The whole object is forwarded unchecked.
    		getTlqObj(serverConnect, TLQOptLocalQue.class, new Object[]{qcuName}).setLocalQue(localQue);
		} catch (TLQParameterException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			throw new TLQParameterException(e);
		}
	}
	
	/**
	 * 将特定的localQue设置为unload状态
	 * @param serverConnect 连接实例
	 * @param qcuName qcu名称
	 * @param localQueName localQue名称
	 * @throws TLQRemoteException
	 * @throws TLQParameterException
	 */
	public void unLoadLocalQue(TLQConnector serverConnect, String qcuName, String localQueName) throws TLQParameterException, TLQRemoteException {
		try {
    		// This has the same shape as loadLocalQue, with unLoadLocalQue as the remote
    		// operation.
    		getTlqObj(serverConnect, TLQOptLocalQue.class, new Object[]{qcuName}).unLoadLocalQue(localQueName);
		} catch (TLQParameterException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			throw new TLQParameterException(e);
		}
	}
	
	/**
	 * 指定localQue上历史消息数量和大小的数据
     * @param serverConnect 连接实例
	 * @param qcuName qcu名称
     * @param queueId 队列id
	 * @return
	 * @throws TLQParameterException
	 * @throws TLQRemoteException
	 */
	public Properties statHistoryMsgNum(TLQConnector serverConnect, String qcuName, String queueId) throws TLQParameterException, TLQRemoteException {
		try {
    		// This is addressed by queueId, like getLocalQueSpareInfo. The Properties from
    		// statHistoryMsgNum are returned unchanged and are not paged.
    		return getTlqObj(serverConnect, TLQOptLocalQue.class, new Object[]{qcuName}).statHistoryMsgNum(queueId);
		} catch (TLQParameterException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			throw new TLQParameterException(e);
		}
	}

	/**
	 * This forwards the boxed getListCondition the same way as getLocalQueList2, but to
	 * getLocalQueListOfNormalType. Unlike in getLocalQueList, api parameter errors keep their type
	 * here.
	 */
	public Map getLocalQueListOfNormalType(TLQConnector serverConnect, String qcuName, Integer getListCondition) throws TLQParameterException, TLQRemoteException {
		try {
    		return getTlqObj(serverConnect, TLQOptLocalQue.class, new Object[]{qcuName}).getLocalQueListOfNormalType(getListCondition);
		} catch (TLQParameterException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			throw new TLQParameterException(e);
		}
	}

	/**
	 * destPriority is a primitive int, so unlike the boxed Integer arguments elsewhere it cannot
	 * be null. moveMsgIdList is a raw ArrayList forwarded as is, and the Properties result of
	 * moveMsgInQueByMsgId is returned unchanged.
	 */
	public Properties moveMsgInQueByMsgId(TLQConnector serverConnect, String qcuName, String localQueName, ArrayList moveMsgIdList, int destPriority) throws TLQParameterException, TLQRemoteException {
		try {
    		return getTlqObj(serverConnect, TLQOptLocalQue.class, new Object[]{qcuName}).moveMsgInQueByMsgId(localQueName, moveMsgIdList, destPriority);
		} catch (TLQParameterException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			throw new TLQParameterException(e);
		}
	}

	/**
	 * Both queue names go to the one TLQOptLocalQue obtained for qcuName; there is no parameter
	 * for a second qcu. The Properties result is returned unchanged.
	 */
	public Properties moveMsgBetweenQue(TLQConnector serverConnect, String qcuName, String srcLocalQueueName, String destLocalQueueName) throws TLQParameterException, TLQRemoteException {
		try {
    		return getTlqObj(serverConnect, TLQOptLocalQue.class, new Object[]{qcuName}).moveMsgBetweenQue(srcLocalQueueName, destLocalQueueName);
		} catch (TLQParameterException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			throw new TLQParameterException(e);
		}
	}
	
}
