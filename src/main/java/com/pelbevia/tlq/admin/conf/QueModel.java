/*
 * Holds one queue model of the configuration as nine Attribute objects built from rows 33 to 41 of
 * Property.strSysFldMsg, just before the rows Program starts at. Each setter checks one value,
 * through CheckPublic for the name and the sizes and counts or inline for the 0/1 flags and the
 * 0..9 priority. It then stores the value as a string. A rejected value throws TlqConfException
 * and keeps the old value. Getters return the stored Attribute objects themselves, so changes made
 * through them skip the setters' checks.
 */
package com.pelbevia.tlq.admin.conf;

import java.io.Serializable;

/**
 * 队列模型配置
 * 
 */
public class QueModel implements Serializable {
	/**
	 * 队列模型名
	 */

	private Attribute queModelName;

	/**
	 * 是否为默认队列模型，只能为0或1
	 */

	private Attribute isDef;

	/**
	 * 队列可容纳的最大消息数
	 */

	private Attribute msgNum;

	/**
	 * 消息最大大小
	 */

	private Attribute msgSize;

	/**
	 * 队列数据缓冲区大小
	 */

	private Attribute queDataBuff;

	/**
	 * 队列空间最大大小
	 */

	private Attribute queSpaceSize;

	/**
	 * 消息排列方式，只能为0或1
	 */

	private Attribute msgArrangeMode;

	/**
	 * 缺省消息优先级，取值0..9
	 */

	private Attribute defPriority;

	/**
	 * 缺省消息持久方式，只能为0或1
	 */

	private Attribute defPersistence;

	/**
	 * Checkpublic检查工具类
	 */

	private CheckPublic checkPublic;

	/**
	 * 构造函数，初始化QueModel对象的各属性
	 * 
	 */

	public QueModel() {
		checkPublic = new CheckPublic();
		// Each field takes the next row: queModelName row 33, isDef 34, and so on up to
		// defPersistence at 41. Reordering these assignments would bind fields to the wrong rows.
		int i = 33;

		/**
		 * 队列模型的属性定义从strSysFldMsg第33行开始
		 */

		queModelName = new Attribute(Property.strSysFldMsg[i][0],Property.strSysFldMsg[i][1],Property.strSysFldMsg[i][2],Property.strSysFldMsg[i][3],Property.strSysFldMsg[i++][4]);
		// Within one statement the five reads run left to right, so [i++][4] moves to the next row
		// only after all five columns of this row are read.
		isDef = new Attribute(Property.strSysFldMsg[i][0],Property.strSysFldMsg[i][1],Property.strSysFldMsg[i][2],Property.strSysFldMsg[i][3],Property.strSysFldMsg[i++][4]);
		msgNum = new Attribute(Property.strSysFldMsg[i][0],Property.strSysFldMsg[i][1],Property.strSysFldMsg[i][2],Property.strSysFldMsg[i][3],Property.strSysFldMsg[i++][4]);
		msgSize = new Attribute(Property.strSysFldMsg[i][0],Property.strSysFldMsg[i][1],Property.strSysFldMsg[i][2],Property.strSysFldMsg[i][3],Property.strSysFldMsg[i++][4]);
		queDataBuff = new Attribute(Property.strSysFldMsg[i][0],Property.strSysFldMsg[i][1],Property.strSysFldMsg[i][2],Property.strSysFldMsg[i][3],Property.strSysFldMsg[i++][4]);
		queSpaceSize = new Attribute(Property.strSysFldMsg[i][0],Property.strSysFldMsg[i][1],Property.strSysFldMsg[i][2],Property.strSysFldMsg[i][3],Property.strSysFldMsg[i++][4]);
		msgArrangeMode = new Attribute(Property.strSysFldMsg[i][0],Property.strSysFldMsg[i][1],Property.strSysFldMsg[i][2],Property.strSysFldMsg[i][3],Property.strSysFldMsg[i++][4]);
		defPriority = new Attribute(Property.strSysFldMsg[i][0],Property.strSysFldMsg[i][1],Property.strSysFldMsg[i][2],Property.strSysFldMsg[i][3],Property.strSysFldMsg[i++][4]);
		// The last field uses plain i, so row 41 is the final row read.
		defPersistence = new Attribute(Property.strSysFldMsg[i][0],Property.strSysFldMsg[i][1],Property.strSysFldMsg[i][2],Property.strSysFldMsg[i][3],Property.strSysFldMsg[i][4]);
	}
	
	public QueModel(String queModelName){
		this();
		// The name is stored without the nameCheck that setQueModelName applies.
		this.queModelName.setValue(queModelName);
	}

	/**
	 * 设置QueModelName
	 * 
	 * @param queModelNameStr
	 * @throws TlqConfException
	 *             异常
	 */

	public void setQueModelName(String queModelNameStr) throws TlqConfException {
		// Acceptance depends only on CheckPublic.nameCheck; a rejected name throws before anything
		// is stored.
		if(!this.checkPublic.nameCheck(queModelNameStr)){
			throw new TlqConfException("queModelName: "+ queModelNameStr + " is not legal!");
		}
		this.queModelName.setValue(queModelNameStr);
		
	}

	/**
	 * 设置IsDef 检查IsDef（只能为0或者1）
	 * 
	 * @param isDefInt
	 * @throws TlqConfException
	 *             异常
	 */

	public void setIsDef(int isDefInt) throws TlqConfException {
		// 0 and 1 are stored; any other value, such as 2, throws.
		if (isDefInt == 0) {
			isDef.setValue(String.valueOf(isDefInt));
			return;
		} else if (isDefInt == 1) {
			isDef.setValue(String.valueOf(isDefInt));
			return;
		} else {
			throw new TlqConfException("IsDef: " + isDefInt+ " is not in(0/1)!");
		}
	}

	/**
	 * 设置msgNum 检查msgNum（不能为负数）
	 * 
	 * @param msgNumInt
	 * @throws TlqConfException
	 *             异常
	 */

	public void setMsgNum(int msgNumInt) throws TlqConfException {
		// The four size and count setters share this pattern: CheckPublic.NumberCheck decides, and
		// an accepted int is stored in decimal, so 1024 becomes "1024".
		if (!checkPublic.NumberCheck(msgNumInt)) {
			throw new TlqConfException("msgNum: " + msgNumInt+ " can't be negative!");
		}
		this.msgNum.setValue(String.valueOf(msgNumInt));
	}

	/**
	 * 设置msgSize 检查msgSize（不能为负数）
	 * 
	 * @param msgSizeInt
	 * @throws TlqConfException
	 *             异常
	 */

	public void setMsgSize(int msgSizeInt) throws TlqConfException {
		if (!checkPublic.NumberCheck(msgSizeInt)) {
			throw new TlqConfException("msgSize: " + msgSizeInt+ " can't be negative!");
		}
		this.msgSize.setValue(String.valueOf(msgSizeInt));
	}

	/**
	 * 设置queDataBuff 检查queDataBuff（不能为负数）
	 * 
	 * @param queDataBuffInt
	 * @throws TlqConfException
	 *             异常
	 */

	public void setQueDataBuff(int queDataBuffInt) throws TlqConfException {
		if (!checkPublic.NumberCheck(queDataBuffInt)) {
			throw new TlqConfException("queDataBuff: " + queDataBuffInt+ " can't be negative!");
		}
		this.queDataBuff.setValue(String.valueOf(queDataBuffInt));
	}

	/**
	 * 设置queSpaceSize 检查queSpaceSize（不能为负数）
	 * 
	 * @param queSpaceSizeInt
	 * @throws TlqConfException
	 *             异常
	 */

	public void setQueSpaceSize(int queSpaceSizeInt) throws TlqConfException{
		if (!checkPublic.NumberCheck(queSpaceSizeInt)) {
			throw new TlqConfException("queSpaceSize: " + queSpaceSizeInt+ " can't be negative!");
		}
		this.queSpaceSize.setValue(String.valueOf(queSpaceSizeInt));
	}

	/**
	 * 设置msgArrangeMode 检查msgArrangeMode（只能为0或者1）
	 * 
	 * @param msgArrangeModeInt
	 * @throws TlqConfException
	 *             异常
	 */

	public void setMsgArrangeMode(int msgArrangeModeInt)
			throws TlqConfException {
		// Same 0/1 rule as setIsDef, with the stored value left unchanged on rejection.
		if (msgArrangeModeInt == 0) {
			msgArrangeMode.setValue(String.valueOf(msgArrangeModeInt));
			return;
		} else if (msgArrangeModeInt == 1) {
			msgArrangeMode.setValue(String.valueOf(msgArrangeModeInt));
			return;
		} else {
			throw new TlqConfException("msgArrangeMode:"+ msgArrangeModeInt + " is not in(0/1)!");
		}
	}

	/**
	 * 设置defPriority 检查defPriority（只能为0-9）
	 * 
	 * @param defPriorityInt
	 * @throws TlqConfException
	 *             异常
	 */

	public void setDefPriority(int defPriorityInt) throws TlqConfException {
		// The ten branches together accept exactly 0 through 9, each stored as a one-character
		// string; 10 or -1 fall to the throw.
		if (defPriorityInt == 0) {
			defPriority.setValue(String.valueOf(defPriorityInt));
			return;
		} else if (defPriorityInt == 1) {
			defPriority.setValue(String.valueOf(defPriorityInt));
			return;
		} else if (defPriorityInt == 2) {
			defPriority.setValue(String.valueOf(defPriorityInt));
			return;
		} else if (defPriorityInt == 3) {
			defPriority.setValue(String.valueOf(defPriorityInt));
			return;
		} else if (defPriorityInt == 4) {
			defPriority.setValue(String.valueOf(defPriorityInt));
			return;
		} else if (defPriorityInt == 5) {
			defPriority.setValue(String.valueOf(defPriorityInt));
			return;
		} else if (defPriorityInt == 6) {
			defPriority.setValue(String.valueOf(defPriorityInt));
			return;
		} else if (defPriorityInt == 7) {
			defPriority.setValue(String.valueOf(defPriorityInt));
			return;
		} else if (defPriorityInt == 8) {
			defPriority.setValue(String.valueOf(defPriorityInt));
			return;
		} else if (defPriorityInt == 9) {
			defPriority.setValue(String.valueOf(defPriorityInt));
			return;
		} else {
			throw new TlqConfException("defPriority:" + defPriorityInt+ " is not in(0..9)!");
		}
	}

	/**
	 * 设置defPersistence 检查defPersistence（只能为0或者1）
	 * 
	 * @param defPersistenceInt
	 * @throws TlqConfException
	 *             异常
	 */

	public void setDefPersistence(int defPersistenceInt)
			throws TlqConfException {
		// Only 0 and 1 are stored; other values throw and the old value is kept.
		if (defPersistenceInt == 0) {
			defPersistence.setValue(String.valueOf(defPersistenceInt));
			return;
		} else if (defPersistenceInt == 1) {
			defPersistence.setValue(String.valueOf(defPersistenceInt));
			return;
		} else {
			throw new TlqConfException("defPersistence:" + defPersistenceInt
					+ " is not in(0/1)!");
		}
	}

	/**
	 * 获取QueModelName属性
	 * 
	 * @return QueModelName属性
	 */

	public Attribute getQueModelName() {
		// Returns the live Attribute rather than a copy, like every getter here.
		return queModelName;
	}

	/**
	 * 获取IsDef属性
	 * 
	 * @return IsDef属性
	 */

	public Attribute getIsDef() {
		return isDef;
	}

	/**
	 * 获取MsgNum属性
	 * 
	 * @return MsgNum属性
	 */

	public Attribute getMsgNum() {
		return msgNum;
	}

	/**
	 * 获取MsgSize属性
	 * 
	 * @return MsgSize属性
	 */

	public Attribute getMsgSize() {
		return msgSize;
	}

	/**
	 * 获取QueDataBuff属性
	 * 
	 * @return QueDataBuff属性
	 */

	public Attribute getQueDataBuff() {
		return queDataBuff;
	}

	/**
	 * 获取MsgArrangeMode属性
	 * 
	 * @return MsgArrangeMode属性
	 */

	public Attribute getMsgArrangeMode() {
		return msgArrangeMode;
	}

	/**
	 * 获取DefPriority属性
	 * 
	 * @return DefPriority属性
	 */

	public Attribute getDefPriority() {
		return defPriority;
	}

	/**
	 * 获取DefPersistence属性
	 * 
	 * @return DefPersistence属性
	 */

	public Attribute getDefPersistence() {
		return defPersistence;
	}

	/**
	 * 获取QueSpaceSize属性
	 * 
	 * @return QueSpaceSize属性
	 */

	public Attribute getQueSpaceSize() {
		// This getter comes last but returns the field built from row 38 in the constructor.
		return queSpaceSize;
	}

}
