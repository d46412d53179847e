/*
 * Holds the settings of one remote queue as five Attribute objects, each built in the no-argument
 * constructor from a row of Property.strRemoteQueMsg. The three name setters accept a value only
 * when CheckPublic.nameCheck passes. The priority and persistence setters accept fixed sets of
 * integers and store the number as a decimal string. A rejected value throws TlqConfException and
 * leaves the earlier value in place. Getters return the stored Attribute instances themselves.
 */
package com.pelbevia.tlq.admin.conf;

import java.io.Serializable;

/**
 * TLQ基本项--远程队列
 */
public class RemoteQue implements Serializable {
	
	//远程队列的名字
	private Attribute remoteQueName;
	//本地发送队列的名字
	private Attribute sendQueName;
	//远程接收的队列的名字
	private Attribute destQueName;
	//默认优先级
	private Attribute defPriority;
	//默认持久性
	private Attribute defPersistence;
	
	/**
	 * Created in the no-argument constructor; it supplies nameCheck and the NOT_IN and NOT_LEGAL
	 * message fragments.
	 */
	private CheckPublic checkPublic;
	
	/**
	 * RemoteQue 构造函数
	 */
	public RemoteQue(){
		checkPublic = new CheckPublic();
		
		// Rows 0 to 4 of Property.strRemoteQueMsg map in order to the five fields, and each row
		// gives all five Attribute constructor arguments.
		int n = 0;
		remoteQueName = new Attribute(Property.strRemoteQueMsg[n][0],Property.strRemoteQueMsg[n][1]
		                          ,Property.strRemoteQueMsg[n][2],Property.strRemoteQueMsg[n][3],Property.strRemoteQueMsg[n][4]);				
		n = 1;
		sendQueName = new Attribute(Property.strRemoteQueMsg[n][0],Property.strRemoteQueMsg[n][1]
		                          ,Property.strRemoteQueMsg[n][2],Property.strRemoteQueMsg[n][3],Property.strRemoteQueMsg[n][4]);
		n = 2;
		destQueName = new Attribute(Property.strRemoteQueMsg[n][0],Property.strRemoteQueMsg[n][1]
		                          ,Property.strRemoteQueMsg[n][2],Property.strRemoteQueMsg[n][3],Property.strRemoteQueMsg[n][4]);
		n = 3;
		defPriority = new Attribute(Property.strRemoteQueMsg[n][0],Property.strRemoteQueMsg[n][1]
		                          ,Property.strRemoteQueMsg[n][2],Property.strRemoteQueMsg[n][3],Property.strRemoteQueMsg[n][4]);
		n = 4;
		defPersistence = new Attribute(Property.strRemoteQueMsg[n][0],Property.strRemoteQueMsg[n][1]
		                          ,Property.strRemoteQueMsg[n][2],Property.strRemoteQueMsg[n][3],Property.strRemoteQueMsg[n][4]);
	}
	/**
	 * @param remoteQueNameStr 远程队列的名字
	 * @param sendQueNameStr 本地发送队列(SSS)名字
	 * @param destQueNameStr 远程接收队列名字
	 */
	public RemoteQue(String remoteQueNameStr, String sendQueNameStr, String destQueNameStr){	
		// this() must run first so the Attributes exist. The three names given here are stored
		// directly, without the nameCheck the matching setters apply, and a null argument reaches
		// setValue unchanged.
		this();
		remoteQueName.setValue(remoteQueNameStr);
		sendQueName.setValue(sendQueNameStr);
		destQueName.setValue(destQueNameStr);
	}

	/**
	 * 设置远程队列名字
	 * @param remoteQueName 远程队列名字
	 * @throws TlqConfException 输入参数非法，则抛该异常
	 */
	public void setRemoteQueName(String remoteQueName) throws TlqConfException {		
		// The name is stored only when nameCheck returns true; otherwise the old name stays and
		// the exception carries the rejected text.
		if(!this.checkPublic.nameCheck(remoteQueName)){
			throw new TlqConfException("remoteQueName: "+remoteQueName+checkPublic.NOT_LEGAL);
		}
		this.remoteQueName.setValue(remoteQueName);
	}
	
	/**
	 * 设置本地发送队列名字
	 * @param sendQueName 发送队列(SSS)名字
	 * @throws TlqConfException 输入参数非法，则抛该异常
	 */
	public void setSendQueName(String sendQueName) throws TlqConfException {
		if(!this.checkPublic.nameCheck(sendQueName)){
			throw new TlqConfException("sendQueName: "+sendQueName+checkPublic.NOT_LEGAL);
		}		
		this.sendQueName.setValue(sendQueName);
	}
	
	/**
	 * 设置远程接收队列名字
	 * @param destQueName 远程接收队列名字
	 * @throws TlqConfException 输入参数非法，则抛该异常
	 */
	public void setDestQueName(String destQueName) throws TlqConfException {
		if(!this.checkPublic.nameCheck(destQueName)){
			throw new TlqConfException("destQueName: "+destQueName+checkPublic.NOT_LEGAL);
		}
		this.destQueName.setValue(destQueName);
	}
	
	/**
	 * 消息的默认优先级
	 * @param defPriority 消息的默认优先级
	 * @throws TlqConfException 输入参数非法，则抛该异常
	 */
	public void setDefPriority(int defPriority) 
						throws TlqConfException{		
		// Each value from 0 through 9 is stored the same way. Any other number, such as 10 or -1,
		// reaches the else branch and throws, keeping the earlier priority.
		if(defPriority == 0){
			this.defPriority.setValue(String.valueOf(defPriority));		
		}else if(defPriority == 1){
			this.defPriority.setValue(String.valueOf(defPriority));
		}else if(defPriority == 2){
			this.defPriority.setValue(String.valueOf(defPriority));
		}else if(defPriority == 3){
			this.defPriority.setValue(String.valueOf(defPriority));	
		}else if(defPriority == 4){
			this.defPriority.setValue(String.valueOf(defPriority));
		}else if(defPriority == 5){
			this.defPriority.setValue(String.valueOf(defPriority));		
		}else if(defPriority == 6){
			this.defPriority.setValue(String.valueOf(defPriority));
		}else if(defPriority == 7){
			this.defPriority.setValue(String.valueOf(defPriority));
		}else if(defPriority == 8){
			this.defPriority.setValue(String.valueOf(defPriority));	
		}else if(defPriority == 9){
			this.defPriority.setValue(String.valueOf(defPriority));
		}else{
			throw new TlqConfException("defPriority:" + defPriority + checkPublic.NOT_IN +"(0..9)!");
		}		
	}

	/**
	 * 消息的默认持久性
	 * @param defPersistence 消息的默认持久性
	 * @throws TlqConfException 输入参数非法，则抛该异常
	 */
	public void setDefPersistence(int defPersistence) 
							throws TlqConfException{		
		// Only 0 and 1 are accepted, so 2 throws and the stored persistence is kept.
		if(defPersistence == 0){
			this.defPersistence.setValue(String.valueOf(defPersistence));
		}else if(defPersistence == 1){
			this.defPersistence.setValue(String.valueOf(defPersistence));
		}else{
			throw new TlqConfException("defPersistence:" + defPersistence + checkPublic.NOT_IN +"(0/1)!");
		}

	}
	
	/**
	 * @return remoteQueName
	 */
	public Attribute getRemoteQueName() {
		// Returns the Attribute held by this object, the same one the constructors and setters
		// write to.
		return remoteQueName;
	}

	/**
	 * @return sendQueName
	 */
	public Attribute getSendQueName() {
		return sendQueName;
	}

	/**
	 * @return destQueName
	 */
	public Attribute getDestQueName() {
		return destQueName;
	}

	/**
	 * @return defPriority
	 */
	public Attribute getDefPriority() {
		return defPriority;
	}

	/**
	 * @return defPersistence
	 */
	public Attribute getDefPersistence() {
		return defPersistence;
	}
}
