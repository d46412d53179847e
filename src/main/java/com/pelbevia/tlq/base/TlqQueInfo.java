/*
 * Carries the attributes of a queue: capacity, message size, default priority and persistence,
 * routing names and trigger settings. TlqQCU.createTemporaryQueue passes one to the kernel and
 * then reads QueueName back as the created name. The constructor sets these defaults: 100 messages
 * of size 1000, priority 4, non-persistent, trigger program -1 and trigger amount 5.
 */
package com.pelbevia.tlq.base;

/**
 * <p>
 * 消息队列个性化属性类
 * <p>
 */
public class TlqQueInfo{
	public static final int  TLQPER_Y =1;
	public static final int  TLQPER_N =0;
	public static final int   TLQPER_AS_QUEDEF =-1;

	public static final int   TLQPRI_NORMAL =4;
	public static final int   TLQPRI_LOW =0;
	public static final int   TLQPRI_MID =4;
	public static final int   TLQPRI_HIGH =9;

	/**
	 * Converted with the platform default charset in both getQueueName and setQueueName.
	 */
	public byte[]    QueueName;
	public char      QueueType;
	/*队列中允许存储的消息个数*/
	public int       MsgNum;
	/*消息大小*/
	public int 	   MsgSize;
	/*队列存在辅存的消息大小，缺省为0*/
	public int 	   QueSpaceSize;
	/*数据缓冲区*/
	public int 	   DataBuff;                 
	/* 缺省优先级 */
	public int       DefPriority ;             
	/* 缺省持久性：持久/非持久*/
	public int       DefPersistence;                      
	/*发送队列的名称*/
	public String SendQueName;                
	/* 目的队列管理器名称 */
	public String DestQCUName;                
	/*目的队列的名称*/
	public String DestQueName;                
	/*发送队列并发度 */
	public int       SendConcurrentNum;        
	public int       MsgArrangeMode;           
	/* 队列类型 */
	public int       UsageType;          
	/* 触发方式，缺省为0 */
	public char      TrigType;   
	/* 缺省为 -1 */
	public int       TrigProgId;               
	/*
	   触发消息数目
	   缺省值为 5
	   Amount of messages triggering
	   The default value is 5
	   */
	public int				TrigAmount;                  


	/*触发参数*/
	public String		TrigPara;



	/*功能标志*/
	public int FunctionFlag;
	
	public TlqQueInfo(){
		QueueName = null;
		QueueType = 0;
		MsgNum = 100;
		MsgSize = 1000;
		QueSpaceSize = 0;
		DataBuff = 100;                 
		DefPriority = TLQPRI_NORMAL;             
		DefPersistence = TLQPER_N;                      
		SendQueName = null;                
		DestQCUName = null;                
		DestQueName = null;                
		SendConcurrentNum = 0;        
		MsgArrangeMode = 0;           
		UsageType = 0;          
		TrigType = 0;   
		TrigProgId = -1;               
		TrigAmount = 5;                  
		TrigPara = null;
		FunctionFlag = 0;
	}

	/**
	 * Throws NullPointerException while QueueName still holds the constructor's null.
	 */
	public String getQueueName(){
		String result=new String(this.QueueName);
		return result;
	}
	public void setQueueName(String name){
		this.QueueName=name.getBytes();
	}
}
