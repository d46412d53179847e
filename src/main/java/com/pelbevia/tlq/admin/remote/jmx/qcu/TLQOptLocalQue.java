package com.pelbevia.tlq.admin.remote.jmx.qcu;

import com.pelbevia.tlq.admin.common.TlqPage;
import com.pelbevia.tlq.admin.conf.LocalQue;
import com.pelbevia.tlq.admin.remote.jmx.TLQOptBaseObj;
import com.pelbevia.tlq.admin.remote.jmx.TLQOptObjFactory;
import com.pelbevia.tlq.admin.remote.jmx.TLQParameterException;
import com.pelbevia.tlq.admin.remote.jmx.TLQRemoteException;

import java.util.ArrayList;
import java.util.Map;
import java.util.Properties;

/**
 * Client-side handle for the local queues of one QCU. Every method forwards to the remote object
 * TLQJMXLocalQue with qcuName first after the connector, and rewraps remote API failures as the
 * jmx-package TLQRemoteException.
 */
public class TLQOptLocalQue extends TLQOptBaseObj{
	private String qcuName=null;
	public TLQOptLocalQue(TLQOptObjFactory fac, String qcuName) throws TLQParameterException {
		// "TLQJMXLocalQue" must match the server-side object name that all invoke calls below are
		// sent to.
		super(fac,"TLQJMXLocalQue");		
		this.qcuName=qcuName;
	}
	/**
	 * 获取本地队列列表
	 * @return  Map (列表对象集：key为队列名，value为队列的LocalQue对象<br>或者为空<br>,当出现异常的时候，若是和队列 相关的错误，<br>
	 * 则Map里面的value为String类型<br>若是非和队列 相关的错误，则Exception会抛出
	 * @throws TLQRemoteException
	 */
	public Map getLocalQueList() throws TLQRemoteException{
		Map reth = null;
		try{
			// The map can mix LocalQue and String values, so callers must check each value's type
			// before casting it.
			reth = (Map)invoke("getLocalQueList",getTlqConnector(),qcuName);
		}catch(com.pelbevia.tlq.admin.remote.api.TLQRemoteException e){
			throw new TLQRemoteException(e);
		}
		return reth;
	}
	/**
	 * 获取本地队列列表
	 * @param getListCondition 获取列表条件<br>
	 * CONF_FILE_TYPE_PRODUCE:生产者 <br>
	 * CONF_FILE_TYPE_CONSUME:消费者<br>
	 * CONF_FILE_TYPE_ALL:所有<br>
	 * @return  Map (列表对象集：key为队列名，value为队列的LocalQue对象<br>或者为空<br>,当出现异常的时候，若是和队列 相关的错误，<br>
	 * 则Map里面的value为String类型<br>若是非和队列 相关的错误，则Exception会抛出
	 * @throws TLQParameterException 参数列表错误
	 * @throws TLQRemoteException 其他错误
	 */
	public Map getLocalQueList2(int getListCondition)throws TLQParameterException,TLQRemoteException{
		Map reth = null;
		try{
			// getListCondition is forwarded unchanged; no range check is made here.
			reth = (Map)invoke("getLocalQueList2",getTlqConnector(),qcuName,getListCondition);
		}catch(com.pelbevia.tlq.admin.remote.api.TLQRemoteException e){
			throw new TLQRemoteException(e);
		}
		return reth;
	}
	/**
	 * 获取本地队列属性
	 * @param queName 本地队列名称
	 * @return LocalQue 对象或者空
	 * @throws TLQParameterException 参数列表错误
	 * @throws TLQRemoteException 其他错误 队列不存在或者有关队列属性取值错误
	 */
	public LocalQue getLocalQue(String queName)throws TLQParameterException,TLQRemoteException{
		LocalQue reth = null;
		try{
			reth = (LocalQue)invoke("getLocalQue",getTlqConnector(),qcuName,queName);
		}catch(com.pelbevia.tlq.admin.remote.api.TLQRemoteException e){
			throw new TLQRemoteException(e);
		}
		return reth;
	}
	/**
	 * 设置本地队列属性 None
	 * @param que LocalQue 对象
	 * @throws TLQParameterException 参数列表错误
	 * @throws TLQRemoteException 其他错误
	 */
	public void setLocalQue(LocalQue que)throws TLQParameterException,TLQRemoteException{
		try{
			// Only the LocalQue object is sent, with no separate queue name argument.
			invoke("setLocalQue",getTlqConnector(),qcuName,que);
		}catch(com.pelbevia.tlq.admin.remote.api.TLQRemoteException e){
			throw new TLQRemoteException(e);
		}
	}
	/**
	 * 新增本地队列 LocalQue 对象
	 * @param que LocalQue对象
	 * @throws TLQParameterException 参数列表错误
	 * @throws TLQRemoteException 其他错误
	 */
	public void addLocalQue(LocalQue que)throws TLQParameterException,TLQRemoteException{
		try{
			invoke("addLocalQue",getTlqConnector(),qcuName,que);
		}catch(com.pelbevia.tlq.admin.remote.api.TLQRemoteException e){
			throw new TLQRemoteException(e);
		}
	}
	/**
	 * 正常删除本地队列
	 * @param queName 队列名称
	 * @throws TLQParameterException 参数列表错误
	 * @throws TLQRemoteException 其他错误
	 */
	public void deleteLocalQueByNormal(String queName)throws TLQParameterException,TLQRemoteException{
		try{
			invoke("deleteLocalQueByNormal",getTlqConnector(),qcuName,queName);
		}catch(com.pelbevia.tlq.admin.remote.api.TLQRemoteException e){
			throw new TLQRemoteException(e);
		}
	}
	/**
	 * 强制删除本地队列
	 * @param queName 队列名
	 * @throws TLQParameterException 参数列表错误
	 * @throws TLQRemoteException 其他错误
	 */
	public void deleteLocalQueByAbort(String queName)throws TLQParameterException,TLQRemoteException{
		try{
			// The ByAbort and ByNormal deletes send identical arguments and differ only in the
			// remote operation name.
			invoke("deleteLocalQueByAbort",getTlqConnector(),qcuName,queName);
		}catch(com.pelbevia.tlq.admin.remote.api.TLQRemoteException e){
			throw new TLQRemoteException(e);
		}
	}
	/**
	 * 正常清空队列消息
	 * @param queName 队列名
	 * @throws TLQParameterException 参数列表错误
	 * @throws TLQRemoteException 其他错误
	 */
	public void clearMessageByNormal(String queName)throws TLQParameterException,TLQRemoteException{
		try{
			invoke("clearMessageByNormal",getTlqConnector(),qcuName,queName);
		}catch(com.pelbevia.tlq.admin.remote.api.TLQRemoteException e){
			throw new TLQRemoteException(e);
		}
	}
	/**
	 * 强制清空队列消息
	 * @param queName 队列名
	 * @throws TLQParameterException 参数列表错误
	 * @throws TLQRemoteException 其他错误
	 */
	public void clearMessageByAbort(String queName)throws TLQParameterException,TLQRemoteException{
		try{
			// The ByAbort and ByNormal clears send identical arguments and differ only in the
			// remote operation name.
			invoke("clearMessageByAbort",getTlqConnector(),qcuName,queName);
		}catch(com.pelbevia.tlq.admin.remote.api.TLQRemoteException e){
			throw new TLQRemoteException(e);
		}
	}
	/** 按消息Id删除单条消息 若队列名为空，则在QCU节点上按消息ID删除消息,若不为空，则删除指定队列中的该ID消息. <br>
	 * 该方法所传的消息ID 必须是QCU重启后获取过的 JmsObjFactory 返回的 String 类型对象（通过Base64加密） <br>
	 * @param queName 队列名 或者 空
	 * @param msgIdList Base64加密的消息ID List
	 * @throws TLQParameterException 参数列表错误
	 * @throws TLQRemoteException 其他错误
	 */
	public void deleteSingleMsgByMsgId(String queName,ArrayList msgIdList)throws TLQParameterException,TLQRemoteException{
		try{
			// The whole ID list goes in one remote call. A null queName is forwarded as is, not
			// replaced here.
			invoke("deleteSingleMsgByMsgId",getTlqConnector(),qcuName,queName,msgIdList);
		}catch(com.pelbevia.tlq.admin.remote.api.TLQRemoteException e){
			throw new TLQRemoteException(e);
		}
	}
	/** 按消息Id删除单条消息 若队列名为空，则在QCU节点上按消息ID删除消息,若不为空，则删除指定队列中的该ID消息. <br>
	 * 该方法所传的消息ID 必须是QCU重启后获取过的 JmsObjFactory 返回的 String 类型对象（通过Base64加密） <br>
	 * @param queName 队列名 或者 空
	 * @param groupIdList Base64加密的消息ID List
	 * @throws TLQParameterException 参数列表错误
	 * @throws TLQRemoteException 其他错误
	 */
	public void deleteGroupMsgByMsgId(String queName,ArrayList groupIdList)throws TLQParameterException,TLQRemoteException{
		try{
			// This has the same argument layout as deleteSingleMsgByMsgId, but the list holds
			// group IDs and the call goes to deleteGroupMsgByMsgId.
			invoke("deleteGroupMsgByMsgId",getTlqConnector(),qcuName,queName,groupIdList);
		}catch(com.pelbevia.tlq.admin.remote.api.TLQRemoteException e){
			throw new TLQRemoteException(e);
		}
	}
	/**
	 * 获取某队列的单条消息 None
	 * @param queName 队列名称
	 * @param msgStatus 消息状态：0全部 1：已提交消息 2：未提交消息
	 * @param que  TlqPage分页对象     若TlqPage对象的 pageNo 是 <b>0</b>，则返回所有以获得的结果
	 * @return Map Map对象(key:TLQMSGID,value:Message对象) 或者为空，获得以获得的所有消息。（不是一页的消息） 
	 * @throws TLQParameterException  参数列表错误
	 * @throws TLQRemoteException  其他错误
	 */
	public Map getSingleMessages(String queName,String msgStatus,TlqPage que)throws TLQParameterException,TLQRemoteException{
		Map reth = null;
		try{
			// The raw reply is passed through processMap together with the same TlqPage before it
			// is returned. A reply that is not a Map fails with ClassCastException before that
			// step.
			reth = processMap((Map)invoke("getSingleMessages",getTlqConnector(),qcuName,queName,msgStatus,que),que);
		}catch(com.pelbevia.tlq.admin.remote.api.TLQRemoteException e){
			throw new TLQRemoteException(e);
		}
		return reth;
	}
	/**
	 * This uses the same remote operation name as the three-argument overload. The extra
	 * searchCriteria argument is the only difference between the two calls sent.
	 */
	public Map getSingleMessages(String queName,String msgStatus,Properties searchCriteria,TlqPage que)throws TLQParameterException,TLQRemoteException{
		Map reth = null;
		try{
			reth = processMap((Map)invoke("getSingleMessages",getTlqConnector(),qcuName,queName,msgStatus,searchCriteria,que),que);
		}catch(com.pelbevia.tlq.admin.remote.api.TLQRemoteException e){
			throw new TLQRemoteException(e);
		}
		return reth;
	}
	/**
	 * 获取所有消息分组(按照队列) None
	 * @param queName 队列名称
	 * @param msgStatus 消息状态 0:全部 1:已提交消息  2:未提交消息
	 * @param que   TlqPage 分页对象  若TlqPage对象的 pageNo 是 <b>0</b>，则返回所有以获得的结果
	 * @return  Map   Map(key为groupId, value为groupMsg ) 或者为空，获得以获得的所有消息。（不是一页的消息） 
	 * @throws TLQParameterException  参数列表错误
	 * @throws TLQRemoteException   其他错误
	 */
	public Map getGroupMessages(String queName,String msgStatus,TlqPage que)throws TLQParameterException,TLQRemoteException{
		Map reth = null;
		try{
			reth = processMap((Map)invoke("getGroupMessages",getTlqConnector(),qcuName,queName,msgStatus,que),que);
		}catch(com.pelbevia.tlq.admin.remote.api.TLQRemoteException e){
			throw new TLQRemoteException(e);
		}
		return reth;
	}
	public Map getGroupMessages(String queName,String msgStatus,Properties searchCriteria,TlqPage que)throws TLQParameterException,TLQRemoteException{
		Map reth = null;
		try{
			// This uses the same remote operation name as the three-argument overload. Only
			// searchCriteria is added, and the reply is paged through processMap the same way.
			reth = processMap((Map)invoke("getGroupMessages",getTlqConnector(),qcuName,queName,msgStatus,searchCriteria,que),que);
		}catch(com.pelbevia.tlq.admin.remote.api.TLQRemoteException e){
			throw new TLQRemoteException(e);
		}
		return reth;
	}
	/** 获取某队列指定消息组的消息，但有消息组Id，则只获取该消息组Id的消息<br>该方法只供前端展示消息组子节点使用，消息组分组消息只显示该组第一条消息
	 * @param queName  队列名
	 * @param msgStatus  消息状态：0：全部 1：已提交消息  2：未提交消息
	 * @param que   分页对象 【 若TlqPage对象的 pageNo 是 0，则返回所有以获得的结果】
	 * @return  key为groupId 以及groupId组中的第一条单条消息（groupId的第一条消息 设置 groupLen 为UINT_MAX）;如果组号组不存在的话则为groupId且为单条正常消息；
	 * 该map的value可能是null 但不能为空
	 * @throws TLQParameterException  参数错误
	 * @throws TLQRemoteException  远程异常，具体参看TLQRemoteException
	 */
	public Map getGroupSubMessages(String queName,String msgStatus,String groupId,TlqPage que)throws TLQParameterException,TLQRemoteException{
		Map reth = null;
		try{
			// groupId narrows the request to one message group. The reply still goes through
			// processMap with the page.
			reth = processMap((Map)invoke("getGroupSubMessages",getTlqConnector(),qcuName,queName,msgStatus,groupId,que),que);
		}catch(com.pelbevia.tlq.admin.remote.api.TLQRemoteException e){
			throw new TLQRemoteException(e);
		}
		return reth;
	}
	/**
	 * 获取分组链表 None
	 * @param queName 队列名
	 * @return Map (key为groupId value为Messages数 ) 或者为空;
	 * @throws TLQParameterException  参数列表错误
	 * @throws TLQRemoteException 其他错误
	 */
	public Map getGroupLinkTable(String queName,TlqPage que)throws TLQParameterException,TLQRemoteException{
		Map reth = null;
		try{
			// No msgStatus is sent here, unlike the message getters, but the reply is still paged
			// through processMap.
			reth = processMap((Map)invoke("getGroupLinkTable",getTlqConnector(),qcuName,queName,que),que);
		}catch(com.pelbevia.tlq.admin.remote.api.TLQRemoteException e){
			throw new TLQRemoteException(e);
		}
		return reth;
	}
	/**
	 * 获取消息状态 None
	 * @param queName 队列名
	 * @return      Map 对象 或者为空<br>
	 *              获取方法：LOCALQUEUE_STAT_OP_MESSAGE_STAT_GET<br>包含参数值有<br>
	 *              <b>TMF_TOTAL_MSG_COUNT</b>：队列消息总数<br>
	 *              <b>TMF_TOTAL_MSG_SIZE</b>：队列消息总大小<br>
	 *              <b>TMF_ENQUEUE_COUNT</b>：总入队消息数<br>
	 *              <b>TMF_DEQUEUE_COUNT</b>：总出队消息数<br>
	 *              <b>TMF_TRANSACT_COUNT</b>：未提交事务数<br>
	 *              <br>获取方法：LOCALQUEUE_STAT_OP_MESSAGE_STAT_GET2<br>包含参数值有<br>
	 *              <b>TLQMESSAGETOTALMSGCOUNT</b>：队列消息总数<br>
	 *              <b>TLQMESSAGETOTALMSGSIZE</b>：队列消息总大小<br>
	 *              <b>TLQMESSAGEENQUEUECOUNT2</b>：总入队消息数<br>
	 *              <b>TLQMESSAGETOTALLOCKCOUNT</b>：消息被进程锁定总数<br>
	 *              <b>TLQMESSAGETOTALUNPUTCOUNT</b>：撤销事务（未提交）数<br>
	 *              <b>TLQMESSAGEPRODUCETOTALLOCKCOUNT</b>：产生事务锁总数<br>
	 *              <b>TLQMESSAGETOTALDBFSTEMPLENGTH</b>：已经保存到硬盘的消息大小<br>
	 *              <br>获取方法：LOCALQUEUE_STAT_OP_MESSAGE_STAT_GET3<br>包含参数值有<br>
	 *              <b>TLQMESSAGETOTALCOMMITMSGCOUNT</b>：已提交消息数<br>
	 *              <b>TLQMESSAGETOTALCOMMITTEDMSGSIZE</b>：已提交消息大小<br>
	 *              <b>TLQMESSAGETOTALUNCOMMITMSGCOUNT</b>：未提交消息数<br>
	 *              <b>TLQMESSAGETOTALUNCOMMITMSGSIZE</b>：未提交消息大小<br>
	 * @throws TLQParameterException  参数列表错误
	 * @throws TLQRemoteException  其他错误
	 */
	public Map getLocalQueMsgNum(String queName,int opt,int optNum)throws TLQParameterException,TLQRemoteException{
		Map reth = null;
		try{
			// opt and optNum are forwarded unchanged and are not checked here. Which keys the map
			// holds is decided by the remote side.
			reth = (Map)invoke("getLocalQueMsgNum",getTlqConnector(),qcuName,queName,opt,optNum);
		}catch(com.pelbevia.tlq.admin.remote.api.TLQRemoteException e){
			throw new TLQRemoteException(e);
		}
		return reth;
	}
	/** delStatus 表明 是 已经提交或未提交的消息<br>
	 * delStatus: 0：不区分，删除通用消息
	 * @param queName 队列名称 必须在qcu.xml 配置文件中存在
	 * @param delStatus 已提交或未提交标志(必须是大写字母) <br>
	 * 取值：<br>
	 * MESSAGE_DELETE_TYPE_BY_ALL("0")<br>
	 * MESSAGE_DELETE_TYPE_BY_COMMIT（"1"）<br>
	 * MESSAGE_DELETE_TYPE_BY_UNCOMMIT（"2"）<br>
	 * 
	 * @throws TLQParameterException 参数列表错误
	 * @throws TLQRemoteException 其他错误
	 */
	public void deleteLocalQueFirstMsg(String queName,String delStatus)throws TLQParameterException,TLQRemoteException{
		try{
			// delStatus is sent as a String such as "0", "1" or "2", not as an int, and is
			// forwarded unchanged.
			invoke("deleteLocalQueFirstMsg",getTlqConnector(),qcuName,queName,delStatus);
		}catch(com.pelbevia.tlq.admin.remote.api.TLQRemoteException e){
			throw new TLQRemoteException(e);
		}
	}
	/**
	 * 加载本地队列 None
	 * @param queName 队列名
	 * @throws TLQParameterException 参数列表错误
	 * @throws TLQRemoteException 其他错误
	 */
	public void loadLocalQue(String queName)throws TLQParameterException,TLQRemoteException{
		try{
			invoke("loadLocalQue",getTlqConnector(),qcuName,queName);
		}catch(com.pelbevia.tlq.admin.remote.api.TLQRemoteException e){
			throw new TLQRemoteException(e);
		}
	}
	/** 卸载本地队列 None
	 * @param queName 队列名
	 * @throws TLQParameterException 参数列表错误
	 * @throws TLQRemoteException  其他错误
	 */
	public void unLoadLocalQue(String queName)throws TLQParameterException,TLQRemoteException{
		try{
			invoke("unLoadLocalQue",getTlqConnector(),qcuName,queName);
		}catch(com.pelbevia.tlq.admin.remote.api.TLQRemoteException e){
			throw new TLQRemoteException(e);
		}
	}
	/** 获取一些预留信息
	 * @param queName 队列名
	 * @return Properties 对象 或者为空<br>
	 * 获取队列长度：TLQ_MAXLENGTH<br>
	 * 获取队列总消息大小：TLQ_SIZE<br>
	 * 获取队列当前消息大小：TLQ_SIZENOCOMMIT <br>
	 * 获取当前消息总数：TLQ_NUM <br>
	 * 获取未提交消息数：TLQ_NUMNOCOMMIT <br>
	 * 获取队列入队速度：TLQ_PUT  <br>
	 * 获取队列出队速度：TLQ_GET <br>
	 * 获取队列最大等待时间：TLQ_MAXWAITTIME<br>
	 * 获取队列最长等待时间：TLQ_LONGWAITTIME<br>
	 * @throws TLQParameterException 参数列表错误
	 * @throws TLQRemoteException 其他错误
	 */
	public Properties getLocalQueSpareInfo(String queName)throws TLQParameterException,TLQRemoteException{
		Properties reth = null;
		try{
			// A null reply is returned as null. A reply that is not a Properties fails with
			// ClassCastException.
			reth = (Properties)invoke("getLocalQueSpareInfo",getTlqConnector(),qcuName,queName);
		}catch(com.pelbevia.tlq.admin.remote.api.TLQRemoteException e){
			throw new TLQRemoteException(e);
		}
		return reth;
	}
	/**
	 * 是否存在某队列 None
	 * @param queName 队列名
	 * @return boolean 存在返回true，否则为false
	 * @throws TLQParameterException 参数列表错误
	 * @throws TLQRemoteException 其他错误
	 */
	public boolean isExistQue(String queName)throws TLQParameterException,TLQRemoteException{
		boolean reth = false;
		try{
			// The reply must be a non-null Boolean. Unboxing null throws NullPointerException, so
			// false means the remote side answered false.
			reth = (Boolean)invoke("isExistQue",getTlqConnector(),qcuName,queName);
		}catch(com.pelbevia.tlq.admin.remote.api.TLQRemoteException e){
			throw new TLQRemoteException(e);
		}
		return reth;
	}
	/** 队列容量大小及消息数量 None
	 * @param queName 队列名
	 * @return Properties  返回参数列表  如下<br>
	 * LOCALQUEUE_TOTAL_MSG_COUNT:队列总消息数<br>
	 * LOCALQUEUE_COMMIT_MSG_COUNT:已提交消息总数<br>
	 * LOCALQUEUE_UNCOMMIT_MSG_COUNT:未提交消息总数<br>
	 * LOCALQUEUE_TOTAL_MSG_SIZE:队列消息占用磁盘空间总大小<br>
	 * LOCALQUEUE_COMMIT_MSG_SIZE:已提交消息大小<br>
	 * LOCALQUEUE_UNCOMMIT_MSG_SIZE:未提交消息大小<br>
	 * @throws TLQParameterException 参数列表错误
	 * @throws TLQRemoteException 其他错误
	 */
	public Properties statHistoryMsgNum(String queName)throws TLQParameterException,TLQRemoteException{
		Properties reth = null;
		try{
			// A null reply is returned as null. A reply that is not a Properties fails with
			// ClassCastException.
			reth = (Properties)invoke("statHistoryMsgNum",getTlqConnector(),qcuName,queName);
		}catch(com.pelbevia.tlq.admin.remote.api.TLQRemoteException e){
			throw new TLQRemoteException(e);
		}
		return reth;
	}
	/**
	 * 获取类型可用的本地队列列表
	 * @param getListCondition 获取列表条件<br>
	 * CONF_FILE_TYPE_PRODUCE:  生产者<br>
	 * CONF_FILE_TYPE_CONSUME: 消费者<br>
	 * CONF_FILE_TYPE_ALL: 所有<br>
	 * @return  Map(key 为队列名，value为队列的LocalQue对象)或者为空
	 * @throws TLQParameterException 参数列表错误
	 * @throws TLQRemoteException   其他错误
	 */
	public Map getLocalQueListOfNormalType(int getListCondition)throws TLQParameterException,TLQRemoteException{
		Map reth = null;
		try{
			reth = (Map)invoke("getLocalQueListOfNormalType",getTlqConnector(),qcuName,getListCondition);
		}catch(com.pelbevia.tlq.admin.remote.api.TLQRemoteException e){
			throw new TLQRemoteException(e);
		}
		return reth;
	}
	/** 按msgId 移动队列中的消息到其它队列. 默认全部移动不区分消息是否提交,以MapPropObj格式封装返回值列表<br>
	 *  此队列名为空相当于QCU重启后第一个活动队列
	 * @param srcQueName 源队列名,必须在qcu.xml 配置文件中存在且存在消息
	 * @param moveMsgIdList 移动消息IdList
	 * @param destPriority 消息目标优先级 必须合法
	 * @return  封装了返回值的Properties对象<br>
	 *         返回值限：<br>
	 *         TLQ_OK：成功(整个转移动作成功)<br>
	 *         或者是错误信息,从错误信息中可以提取出每条消息的处理结果.<br>
	 *         提取方法: enum ERR_MSG_MOVEMENT,1个字节, 标记消息的处理结果.<br>
	 *         依次排序对应 moveMsgIdList 中消息ID的处理结果.
	 * @throws TLQParameterException
	 * @throws TLQRemoteException
	 */
	public Properties moveMsgInQueByMsgId(String srcQueName,ArrayList moveMsgIdList,int destPriority)throws TLQParameterException,TLQRemoteException{
		Properties reth=null;
	    try{
	      // destPriority and the ID list are forwarded unchanged. Keep the list order as is,
	      // because the per-message results in the reply follow it.
	      reth = (Properties)invoke("moveMsgInQueByMsgId",new Object[]{getTlqConnector(),qcuName,srcQueName,moveMsgIdList,destPriority},new String[]{getTlqConnector().getClass().getName(),"java.lang.String","java.lang.String","java.util.ArrayList","int"});
	    }catch(com.pelbevia.tlq.admin.remote.api.TLQRemoteException e){
	      throw new TLQRemoteException(e);
	    }
	    return reth;
	}
	/**
	 * 移动队列中的消息到其它队列. 
	 * @param srcQueName 源队列名,必须在qcu.xml 配置文件中存在且存在消息
	 * @param dstQueName 目标队列名,必须在qcu.xml 配置文件中存在
	 * @return 封装了返回值的Properties对象，该类继承自Map，其中封装的为List。List 中存储的是错误信息字符串或是已移动的消息ID字符串 若List中信息超过500条则状态变为LOCALQUE_LIST_RETURN_IGNOR 返回值限：TLQ_OK：成功 或者是错误信息
	 * @throws TLQParameterException
	 * @throws TLQRemoteException
	 */
	public Properties moveMsgBetweenQue(String srcQueName,String dstQueName)throws TLQParameterException,TLQRemoteException{
		Properties reth=null;
	    try{
	      // Values in the returned Properties are Lists, not plain strings, so reading them with
	      // getProperty will not yield them.
	      reth = (Properties)invoke("moveMsgBetweenQue",getTlqConnector(),qcuName,srcQueName,dstQueName);
	    }catch(com.pelbevia.tlq.admin.remote.api.TLQRemoteException e){
	      throw new TLQRemoteException(e);
	    }
	    return reth;
	}
}
