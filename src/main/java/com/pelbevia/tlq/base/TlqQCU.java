package com.pelbevia.tlq.base;

import java.io.InputStream;
import java.util.Properties;

/**
 *<p>
 *<strong>TlqQCU</strong> 
 *<p>
 *TlqQCU类编程模型类似于TUXEDO的QCU编程模型，用户通过该类去调用应用程序编程接口(API)，这些API主要用于对消息做必要处理，具有如下功能：
 *1） 处理临时列表，如：建立或删除临时列表。
 *2） 投放单条消息到某个或某些列表。
 *3） 从某个列表取一条或多条消息。
 *4） 从某个列表删除消息。
 *5） 应答consume type模式消息。
 *6） 查询投放或取出消息的状态
 *7） 创建或删除临时队列。
 */
public class TlqQCU {
	
	/**
	 * Temporary-topic names are this prefix followed by the client id and the per-id counter, with
	 * no separator.
	 */
	private final String TEMPQ_PRE_NAME="TlqTempQueue";
	private final String TEMPT_PRE_NAME="TlqTempTopic";

	private static final int TLQINTLEN=9;

	public final byte TLQ_REMOTE_QUE	=0;	/*remote queue */
    public final byte TLQ_CLUSTER_QUE    =1;	/*cluster queue */
	public final byte TLQ_SEND_QUE	=2;		/*normal send queue*/
	public final byte TLQ_LOCAL_QUE	=3;		/*local queue */
	public final byte TLQ_VIRTUAL_QUE	=4;		/*virtual queue*/
	
	/**
	 * Size of queNames and, with NAMELEN, of the buffer getQueList hands to the kernel.
	 */
	private final int MAXQUES=10000; //the max que Name num 
	private final int NAMELEN=48;

	/**
	 * Filled by getQueList; only the first queNum entries belong to the latest successful call,
	 * and entries beyond it keep older names.
	 */
	public String[] queNames = new String[MAXQUES]; /*result*/
	public int queNum; 

	private final int CLIMONI_TRANS_CANCLE=1001;
	private final int CLIMONI_TRANS_CANSUC=1002;
	private final int CLIMONI_TRANS_CANFAL=1003;
	private final int CLIMONI_TRANS_NOMSG=1004;

	private TlqId tlqId;
	private TlqQCUHdl tlqQcuHdl;
	/**
	 * -1 until setRoute is called; every kernel call looks up the kernel by this value.
	 */
	private int route=-1;

	private KernelFacade kf;

	/**
	 * Guards every kernel call on this instance except createTemporaryQueue, getTransProgress and
	 * cancleTransfer, so calls on one handle never overlap.
	 */
	private Object lock = new Object();

	/**
	 * 构造TlqQCU
	 * @param tlqId 请求队列管理器名称
	 * @param tlqQcuHdl 请求队列管理器操作句柄
	 */
	public TlqQCU (TlqId tlqId,TlqQCUHdl tlqQcuHdl){
		this.tlqId=tlqId;
		this.tlqQcuHdl=tlqQcuHdl;
	}

    /**
     * 获取QueueConnection对应的客户端或者服务端队列管理器名称 Getting QueueConnection correspond to QCU names of client or client queue manager
     * @return 队列管理器名称
     */
	String getQCUName(){
		synchronized(lock){
			// Also refreshes the cached kernel for the current route.
			kf = KernelFacade.getKernel(route);
			return tlqId.getQCUName();
		}
	}

	/**
	 * 设置QCU连接类型 Set QCU connection type
	 * @param r 连接类型
	 */
	void setRoute(int r){
		synchronized(lock){
			route=r;
			kf = KernelFacade.getKernel(route);
		}
	}

	/*
	 * @param fileName, propertyName
	 * @return the trimmed property value, or null
	 * */
	@SuppressWarnings("unused")
	private String getProperty(String fileName, String propertyName){
		String ret=null;
		try {
			// A name without a leading "/" resolves relative to the java.lang package of
			// Class.class. Any failure, including a missing resource, is printed and gives null.
			InputStream is = java.lang.Class.class.getResourceAsStream(fileName);
			Properties props = new Properties();
			props.load(is);
			is.close();
			ret = props.getProperty(propertyName);
			if(ret==null){
				return null;
			}
			return ret.trim();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * 创建临时队列 Create a temporary queue
	 * @param queinfo 队列信息
	 * @param queModel 队列模型
	 * @return 返回创建队列名称
	 * @throws TlqException 创建临时队列失败
	 */
	public String createTemporaryQueue(TlqQueInfo queinfo, String queModel)throws TlqException{
		// The kernel fills queinfo.QueueName, so it must be set when the call returns for the name
		// to be read back.
		KernelFacade.getKernel(route).tlqCrtTmpQueue(tlqId, tlqQcuHdl, queinfo, queModel);
		String result=new String(queinfo.QueueName);
		return result;
	}

	/**
	 * 创建临时主题(发布/订阅模式)，返回主题跟queueConnection的clientid有关系
	 * Create a temporary topic(publish/subscribe model).The topic associate with clientid of queueConnection.
	 * @return 返回创建临时主题的名称
	 * @throws TlqException
	 */
	public String createTemporaryTopic()throws TlqException{		
		synchronized(lock){
			String topicName = null;
			// Incremented under the lock before the name is built, so two calls on this instance
			// never produce the same counter value.
			tlqId.TempTopicId++;
			topicName = new StringBuilder().append(TEMPT_PRE_NAME).append(String.valueOf(tlqId.getClientId())).append(String.valueOf(tlqId.TempTopicId)).toString();
			KernelFacade.getKernel(route).tlqCrtTmpTopic(tlqId, tlqQcuHdl, topicName);
			return topicName;
		}
	}

	/**
	 * 删除临时队列 Delete a temporary queue
	 * @param tempQueue 临时队列名称
	 * @param delmodel  删除临时队列的模式 Delete temporary queue mode
	 * @throws TlqException 删除临时队列失败
	 */
	public void deleteTemporaryQueue(String tempQueue, int delmodel)throws TlqException{
		synchronized(lock){
			KernelFacade.getKernel(route).tlqDelTmpQueue(tlqId, tlqQcuHdl,tempQueue, delmodel);
		}
	}

	/**
	 * 删除临时主题 Delete a temporary topic
	 * @param topic 临时主题名称
	 * @throws TlqException 删除主题失败
	 */
	public void deleteTemporaryTopic(String topic)throws TlqException{
		synchronized(lock){
			KernelFacade.getKernel(route).tlqDelTmpTopic(tlqId, tlqQcuHdl, topic);
		}
	}

	/**
	 * 将消息投放到队列上 Put message into queue
	 * @param msg 消息详细信息
	 * @param opt 消息io参数
	 * @throws TlqException 投放消息到队列失败
	 */
	public void putMessage(TlqMessage msg, TlqMsgOpt opt) throws TlqException{
		synchronized(lock){			
			// Properties are serialized into the message before it is sent.
			msg.parsePropertiesByte();
			if (null != opt.Selector) {
				// Length in chars of the selector string.
				opt.SelectorLen = opt.Selector.length();
			}
			if(null!=msg.getMsgData()){
				// A positive MsgSize set by the caller is kept. For a 5-byte body, MsgSize 0
				// becomes 5 and MsgSize 3 stays 3.
				if(msg.MsgSize<=0){
					msg.MsgSize = msg.getMsgData().length;
				}
			}else{
				msg.MsgSize = 0;
			}
			// A zero size, including an empty body, is sent with no data at all.
			if(0 == msg.MsgSize){
				msg.setMsgData(null);
			}

			KernelFacade.getKernel(route).tlqPutMsg(tlqId, tlqQcuHdl, msg, opt);
		}
	}
	
	/** 
	 * 测试出向通道或者通信线路连接情况  
	 * Check the channel and communication line connect
	 * @throws TlqException 
	 */
	public int tlqTestLine(String connName, int maxTestWaitTime) throws TlqException{
		synchronized(lock){
		    // Always uses kernel 0, whatever route this instance has.
		    return KernelFacade.getKernel(0).tlqTestLine(tlqId, tlqQcuHdl, connName, maxTestWaitTime);
		}
	}
	

	/**
	 * 从队列上取得一条消息，取得的方式按照opt中设置 Get one message from queue in the way of opt setting
	 * @param msg 消息详细信息
	 * @param opt io操作参数
	 * @return 返回读取消息长度，如果不成功则返回负值
	 * @throws TlqException 从队列取得消息失败
	 */
	public int getMessage(TlqMessage msg, TlqMsgOpt opt)throws TlqException{
		synchronized (lock) {			
			int r=-1;
			try {
				r = KernelFacade.getKernel(route).tlqGetMsg(tlqId, tlqQcuHdl, msg, opt);
			} catch (TlqException e) {
				throw e;
			}
			/*split message props*/
			if (r >= 0){
				msg.parseProperties();
			}
			return r;
		}
	}

	/**
	 * Like getMessage, but the kernel also fills sourceMsg; both messages get their properties
	 * parsed on success.
	 */
	public int getEventMessage(TlqMessage msg,TlqMessage sourceMsg, TlqMsgOpt opt)throws TlqException{
		synchronized (lock) {			
			int r=-1;
			try {
				r = KernelFacade.getKernel(route).tlqGetEventMsg(tlqId, tlqQcuHdl, msg, sourceMsg, opt);
			} catch (TlqException e) {
				throw e;
			}
			/*split message props*/
			if (r >= 0){
				msg.parseProperties();
				sourceMsg.parseProperties();
			}
			return r;
		}
	} 
	
	/**
	 * 用于查询queName列表中指定msgid消息的状态和由当前线程发起的对queName列表中指定msgid消息的投递数量 
	 * Query the QueName in the list of the specified msgid message and the current state of the thread from the queue of QueName list of the specified msgid message the delivery quantity
	 */
	public int getStatusByMessageId(String QueName, String Msgid, byte[] SndingRate, byte[] Status)throws TlqException{
		synchronized(lock){
			int r=-1;
			try {
				r = KernelFacade.getKernel(route).tlqGetStatusByMsgid(tlqId, tlqQcuHdl, QueName, Msgid, SndingRate, Status);
			} catch (TlqException e) {
				throw e;
			}
			return r;
		}
	}

	/**
	 * 应答本线程consume方式取出的但未被应答的消息状态：标记为删除或者标记未取出consume状态(CN)
	 * Reply consume the message of the threads removed but not reply which state:tag to delete or tag removed but not consume the state(CN)
	 * @param msg 消息详细信息
	 * @param opt io操作参数
	 * @param ackType 应答类型
	 * @throws TlqException 应答消息失败
	 */
	public void ackMessage(TlqMessage msg, TlqMsgOpt opt, int ackType)throws TlqException{
		synchronized(lock){
			KernelFacade.getKernel(route).tlqAckMsg(tlqId, tlqQcuHdl, msg, opt, ackType);
		}
	}

	/**
	 * 删除消息 Delete message
	 * @param msg 消息详细信息
	 * @param opt 消息io参数
	 * @return 返回内核填写的消息数
	 * @throws TlqException 删除消息失败
	 */

	public int delMessage(TlqMessage msg, TlqMsgOpt opt)throws TlqException{
		synchronized(lock){	
			// The kernel writes the deleted count as text into these 9 bytes. For "12" followed by
			// NUL bytes, trim removes the NULs and parseInt gives 12.
			byte[] msgNum = new byte[9];
			for (int i = 0; i < msgNum.length; i++) {
				msgNum[i] = 0;
			}
			KernelFacade.getKernel(route).tlqDelMsg(tlqId, tlqQcuHdl, msg, opt, msgNum);
			String str = TransType.byteToString(msgNum);
			if(str != null){
				return Integer.parseInt(str);
			}
			return 0;
		}
	}

	/**
	 * 缺省事务管理，开始一个事务 Default transaction management, start a transaction
	 * @throws TlqException 事务开始失败
	 */
	public void txBegin()throws TlqException{
		synchronized(lock){	
			KernelFacade.getKernel(route).tlqBegin(tlqId, tlqQcuHdl);
		}
	}

	/**
	 * 缺省事务管理，提交事务 Default transaction management ,submit transaction
	 * @throws TlqException 事务提交失败
	 */
	public void txCommit()throws TlqException{
		synchronized(lock){	
			KernelFacade.getKernel(route).tlqCommit(tlqId, tlqQcuHdl);
		}
	}

	/**
	 * 开始一个群发组内事务 Start a mass transactions within the group
	 * @throws TlqException 事务开始失败
	 */
	private void beginGroup()throws TlqException{
		synchronized(lock){	
			KernelFacade.getKernel(route).tlqBeginGroup(tlqId, tlqQcuHdl);
		}
	}

	/**
	 * 提交群发组内事务。 Submit mass group transactions.
	 * @throws TlqException 事务提交失败
	 */
	private void commitGroup()throws TlqException{
		synchronized(lock){	
			KernelFacade.getKernel(route).tlqCommitGroup(tlqId, tlqQcuHdl);
		}
	}

	/**
	 * 回滚群发组内事务。 Roll back mass group transactions.
	 * @throws TlqException 事务回滚失败
	 */
	private void rollbackGroup()throws TlqException{
		synchronized (lock) {
			KernelFacade.getKernel(route).tlqRollbackGroup(tlqId, tlqQcuHdl);
		}
	}

	/**
	 * 回滚当前事务。 Rollback current transaction.
	 * @throws TlqException 事务回滚失败
	 */
	public void txRollback()throws TlqException{
		synchronized(lock){	
			KernelFacade.getKernel(route).tlqRollback(tlqId, tlqQcuHdl);
		}
	}

	/**
	 * 获取队列名列表。 Get the queue name list.
	 * 获得要查询的队列类型。 queType 支持以下值:  Get the queue name list type to query. QueType supports the following values:
	 * 0 远程队列 Remote queue
	 * 1 簇队列 Queue cluster
	 * 2 本地发送队列 Local send queue
	 * 3 普通本地队列 Normal local queue
	 * 4 虚拟队列 Virtual queue
	 * 结果存放在queNames与queNum中 The names are stored in queNames, their number in queNum
	 * @return 返回队列数量，出错时返回负值 number of returned queues, negative on error
	 * @throws TlqException 获取队列名列表失败
	 */
	public int getQueList(int queType)throws TlqException{
		synchronized(lock){	
			int r=-1,j,k;
			// Each name occupies a fixed slot of NAMELEN+1 = 49 bytes, so name i starts at byte
			// i*49; for example, slot 2 starts at byte 98.
			int limit=MAXQUES*(NAMELEN+1); //10000 x 49 = 490000 Bytes    
			byte[] bQueNames = new byte[limit];

			try {
				r = KernelFacade.getKernel(route).tlqGetQueList(tlqId, tlqQcuHdl, bQueNames,queType);			
			} catch (TlqException e) {
				throw e;
			}

			if (r >= 0 ){
				for (int i = 0; i < r; i++) {
					// A name ends at the first zero byte in its slot, or at 49 bytes if the slot
					// has no zero.
					for (j = 0; j < (NAMELEN+1); j++){
						if (0 != bQueNames[ i*(NAMELEN+1) + j ] ){
							continue;
						}
						break; 
					}
					byte[] queName = new byte[j];
					for (k = 0; k < j; k++) {
						queName[k] = bQueNames[i * (NAMELEN+1) + k];
					}

					// Bytes are decoded with the platform default charset.
					queNames[i] = new String(queName);
				}				
				// queNum changes only on success; on a negative result queNames and queNum keep
				// their previous values.
				queNum=r;
				return r;
			}
			else {//error happen!
				return r;
			}
		}
	}

	/*
	 * 客户端关闭QCU
	 * */
	public void close()throws TlqException{
		synchronized(lock){	
			// Nulling the handle makes a second close, including the one from finalize, do
			// nothing.
			if(null!=tlqQcuHdl){
				KernelFacade.getKernel(route).tlqCloseQCU(tlqId, tlqQcuHdl);
				tlqQcuHdl = null;   
			}
		}
	}

	/**
	 *  消息转储 Message dump
	 *  @param tlqmsg 转储消息信息 message dump information
	 *  @param msgopt 转储消息参数 message dump parameters
	 *  @throws TlqException 消息转储失败 message dump failure
	 */
	public void retransfer(TlqMessage tlqmsg, TlqMsgOpt msgopt)throws TlqException{
		synchronized(lock){	
			KernelFacade.getKernel(route).tlqRetransfer(tlqId, tlqQcuHdl, tlqmsg, msgopt);
		}
	}

	/**
	 * Releases the kernel QCU if the caller never closed it.
	 */
	protected void finalize() throws Throwable{
		this.close();
	}
	
	/**
	 * 获取转储进度
	 * 
	 * @param tlqTransInfo 队列转储信息
	 * @return  转储结果
	 * @throws TlqException 获取转储进度失败
	 */
	public int getTransProgress( TlqTransInfo tlqTransInfo )throws TlqException{
		int r=-1;
		try {
			r = KernelFacade.getKernel(route).tlqGetTransProgress(tlqId, tlqQcuHdl, tlqTransInfo );			
		} catch (TlqException e) {
			throw e;
		}
	    return r;
	}
	
	/**
	 * 取消转储
	 * 
	 * @param tlqTransInfo 队列转储信息
	 * @param waitSec 等待时间
	 * @return 取消转储结果
	 * @throws TlqException 取消转储失败
	 */
	public int cancleTransfer( TlqTransInfo tlqTransInfo, int waitSec )throws TlqException{
		int r=-1;
		try {
			r = KernelFacade.getKernel(route).tlqCancleTransfer(tlqId, tlqQcuHdl, tlqTransInfo, waitSec );			
		} catch (TlqException e) {
			throw e;
		}
	    return r;
	}
	
}
