/*
 * Holds a virtual queue's name, the local queue name paired with it, a message limit, and default
 * priority and persistence, each as an Attribute seeded from one row of Property.strVirtualQueMsg.
 * Setters validate first and throw TlqConfException without changing the stored value. Getters
 * return the held Attribute objects.
 */
package com.pelbevia.tlq.admin.conf;

import java.io.Serializable;

/**
 * 消息列队逻辑配置（虚拟列队信息配置）
 * 
 */
public class VirtualQue implements Serializable {

	/**
	 * 虚拟列队名称
	 */
	private Attribute virtualQueName;
	
	/**
	 * 最大消息条数
	 */
	private Attribute msgNum;
	
	/**
	 * 本地队列名称
	 */
	private Attribute localQueName;
	
	/**
	 * 默认消息优先级
	 */
	private Attribute defPriority;
	
	/**
	 * 默认消息持久性
	 */
	private Attribute defPersistence;
	
	/**
	 * 检查
	 */
	private CheckPublic checkPublic = new CheckPublic();

	/**
	 * Row order of Property.strVirtualQueMsg must match field order: row 0 the virtual name, 1
	 * msgNum, 2 the local queue name, 3 priority, 4 persistence.
	 */
	public VirtualQue() {
		
		this.virtualQueName = new Attribute(Property.strVirtualQueMsg[0][0],
				Property.strVirtualQueMsg[0][1], Property.strVirtualQueMsg[0][2],
				Property.strVirtualQueMsg[0][3], Property.strVirtualQueMsg[0][4]);
		this.msgNum = new Attribute(Property.strVirtualQueMsg[1][0],
				Property.strVirtualQueMsg[1][1], Property.strVirtualQueMsg[1][2],
				Property.strVirtualQueMsg[1][3], Property.strVirtualQueMsg[1][4]);
		this.localQueName= new Attribute(Property.strVirtualQueMsg[2][0],
				Property.strVirtualQueMsg[2][1], Property.strVirtualQueMsg[2][2],
				Property.strVirtualQueMsg[2][3], Property.strVirtualQueMsg[2][4]);
		this.defPriority = new Attribute(Property.strVirtualQueMsg[3][0],
				Property.strVirtualQueMsg[3][1], Property.strVirtualQueMsg[3][2],
				Property.strVirtualQueMsg[3][3], Property.strVirtualQueMsg[3][4]);
		this.defPersistence = new Attribute(Property.strVirtualQueMsg[4][0],
				Property.strVirtualQueMsg[4][1], Property.strVirtualQueMsg[4][2],
				Property.strVirtualQueMsg[4][3], Property.strVirtualQueMsg[4][4]);
		
	}

	/**
	 * Unlike the one-argument constructors of SendQue and Topic, both names go through their
	 * setters, so an illegal name makes construction throw. The virtual name is checked first, so
	 * a bad virtual name throws before the local name is looked at.
	 */
	public VirtualQue(String virtualQueName, String localqueName) throws TlqConfException{
		this();
		setVirtualQueName(virtualQueName);
		setLocalQueName(localqueName);
	}
	/**
	 * 获取默认消息持久性
	 * @return 默认消息持久性
	 */
	public Attribute getDefPersistence() {
		return this.defPersistence;
	}
	
	/**
	 * 设置默认消息持久性
	 * @param defPersistence 默认消息持久性
	 */
	public void setDefPersistence(int defPersistence) throws TlqConfException {
		// Accepts 0 or 1; without braces, the exception is the only other outcome.
		if (defPersistence == 0 || defPersistence == 1)
			this.defPersistence.setValue(String.valueOf(defPersistence));
		else
			throw new TlqConfException("defPersistence: " + defPersistence
			        + " is not in(0/1)!");
	}
	
	/**
	 * 获取默认消息优先级
	 * @return 默认消息优先级
	 */
	public Attribute getDefPriority() {
		return this.defPriority;
	}
	
	/**
	 * 设置默认消息优先级
	 * @param defPriority 默认消息优先级
	 */
	public void setDefPriority(int defPriority) throws TlqConfException {
        // Accepts 0 through 9, each branch storing the value as its decimal string, e.g. 3 becomes
        // "3"; 10 throws.
        if (defPriority == 0) {
            this.defPriority.setValue(String.valueOf(defPriority));
        } else if (defPriority == 1) {
            this.defPriority.setValue(String.valueOf(defPriority));
        } else if (defPriority == 2) {
            this.defPriority.setValue(String.valueOf(defPriority));
        } else if (defPriority == 3) {
            this.defPriority.setValue(String.valueOf(defPriority));
        } else if (defPriority == 4) {
            this.defPriority.setValue(String.valueOf(defPriority));
        } else if (defPriority == 5) {
            this.defPriority.setValue(String.valueOf(defPriority));
        } else if (defPriority == 6) {
            this.defPriority.setValue(String.valueOf(defPriority));
        } else if (defPriority == 7) {
            this.defPriority.setValue(String.valueOf(defPriority));
        } else if (defPriority == 8) {
            this.defPriority.setValue(String.valueOf(defPriority));
        } else if (defPriority == 9) {
            this.defPriority.setValue(String.valueOf(defPriority));
        } else
            throw new TlqConfException("defPriority: " + defPriority
                    + " is not in(0..9)!");
	}
	
	/**
	 * 获取本地队列名称
	 * @return 本地队列名称
	 */
	public Attribute getLocalQueName() {
		return this.localQueName;
	}
	
	/**
	 * 设置本地队列名称
	 * @param localQueName 本地队列名称
	 */
	public void setLocalQueName(String localQueName) throws TlqConfException {
		// Both name setters use nameCheck, the same rule SendQue applies to its own queue name.
		if(!checkPublic.nameCheck(localQueName)) {
			throw new TlqConfException("localQueName: " + localQueName + " is not legal!");
		}
		this.localQueName.setValue(localQueName);
	}
	
	/**
	 * 获取最大消息数
	 * @return 最大消息数
	 */
	public Attribute getMsgNum() {
		return this.msgNum;
	}
	
	/**
	 * 设置最大消息数
	 * @param msgNum 最大消息数
	 */
	public void setMsgNum(int msgNum) throws TlqConfException {
		// Zero is rejected along with negatives, so the smallest stored limit is "1".
		if(msgNum < 1) {
			throw new TlqConfException("msgNum < 1"
			        + " is not legal!");
		}
		this.msgNum.setValue(String.valueOf(msgNum));
	}
	
	/**
	 * 获取虚拟队列名称
	 * @return 虚拟队列名称
	 */
	public Attribute getVirtualQueName() {
		return this.virtualQueName;
	}
	
	/**
	 * 设置虚拟队列名称
	 * @param virtualQueName 虚拟队列名称
	 */
	public void setVirtualQueName(String virtualQueName) throws TlqConfException {
		// A failed check throws before setValue, so the previous name stays in place.
		if(!checkPublic.nameCheck(virtualQueName)) {
			throw new TlqConfException("virtualQueName: " + virtualQueName + " is not legal!");
		}
		this.virtualQueName.setValue(virtualQueName);
	}
	
}
