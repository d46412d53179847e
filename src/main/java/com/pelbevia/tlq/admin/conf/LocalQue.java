/*
 * Holds the settings of one local queue, each as an Attribute object built in the constructor from
 * one row of the strLocalQueMsg table in Property. Setters check an int or String argument, turn
 * it into text and store it with Attribute.setValue; a value outside the allowed set raises
 * TlqConfException and leaves the stored value unchanged. Getters return the stored Attribute
 * object itself, so a caller can change a setting without going through the setter checks. The
 * trigger type is kept as a single letter; setReadTrigType and getWriteTrigType convert between
 * that letter and long names such as OnFirst.
 */
package com.pelbevia.tlq.admin.conf;

import static com.pelbevia.tlq.admin.conf.Property.strLocalQueMsg;

import java.io.Serializable;

/*
 * 本地队列配置类
 */

public class LocalQue implements Serializable {

    private Attribute localQueName;          /*队列名*/
    private Attribute msgNum;                /*最大消息个数*/
    private Attribute msgSize;               /*消息最大值*/
    private Attribute queSpaceSize;          /*队列空间大小*/
    private Attribute localQueDataBuff;      /*附属对象片表的大小*/
    private Attribute msgArrangeMode;        /*消息排列方式*/
    private Attribute usageType;        /*消息用途: 取值0、1、2*/
    private Attribute defPriority;           /*消息默认优先级*/
    private Attribute defPersistence;        /*消息默认持久性*/
    private Attribute trigType;              /*触发消息类型*/
    private Attribute trigProgId;            /*触发消息所通知给的进程ID*/
    private Attribute trigAmount;            /*触发消息量*/
    private Attribute trigPara;              /*触发参数*/
    /**
     * Dead-letter flag; setDeadFlag accepts only 0 or 1.
     */
    private Attribute deadFlag;
    /**
     * Dead-letter queue name; setDeadQueName stores it without any check.
     */
    private Attribute deadQueName;

    /**
     * Created in the constructor for each instance; among the methods here, only setLocalQueName
     * uses it, to check a name.
     */
    private CheckPublic checkPublic;         /*引用检查包*/

    /**
     *构造一个本地队列，用默认值初始化队列属性，但未指定队列名。
     */
    public LocalQue() {
        // i is the row index into strLocalQueMsg. Each Attribute takes the five columns of one
        // row, and the i++ in the fifth argument moves to the next row. Java evaluates arguments
        // left to right, so all five reads come from the same row before i changes. The field
        // order below must therefore match the row order of the table. Row 0 is the queue name and
        // row 14 is deadQueName, so inserting or moving a field here shifts every later field onto
        // the wrong row.
        int i = 0;

        checkPublic = new CheckPublic();
        localQueName = new Attribute(
            strLocalQueMsg[i][0], strLocalQueMsg[i][1], strLocalQueMsg[i][2],
            strLocalQueMsg[i][3], strLocalQueMsg[i++][4]);
        msgNum = new Attribute(strLocalQueMsg[i][0], strLocalQueMsg[i][1],
            								strLocalQueMsg[i][2], strLocalQueMsg[i][3], strLocalQueMsg[i++][4]);
        msgSize = new Attribute(strLocalQueMsg[i][0], strLocalQueMsg[i][1],
           								strLocalQueMsg[i][2], strLocalQueMsg[i][3], strLocalQueMsg[i++][4]);
        queSpaceSize = new Attribute(
            strLocalQueMsg[i][0], strLocalQueMsg[i][1], strLocalQueMsg[i][2],
            strLocalQueMsg[i][3], strLocalQueMsg[i++][4]);
        localQueDataBuff = new Attribute(
           											 strLocalQueMsg[i][0], strLocalQueMsg[i][1],
            										 strLocalQueMsg[i][2], strLocalQueMsg[i][3], strLocalQueMsg[i++][4]);
        msgArrangeMode = new Attribute(
            strLocalQueMsg[i][0], strLocalQueMsg[i][1], strLocalQueMsg[i][2],
            strLocalQueMsg[i][3], strLocalQueMsg[i++][4]);
        usageType = new Attribute(strLocalQueMsg[i][0], strLocalQueMsg[i][1],
        									strLocalQueMsg[i][2], strLocalQueMsg[i][3], strLocalQueMsg[i++][4]);
        defPriority = new Attribute(strLocalQueMsg[i][0],
                                    strLocalQueMsg[i][1], strLocalQueMsg[i][2],
                                    strLocalQueMsg[i][3], strLocalQueMsg[i++][4]);
        defPersistence = new Attribute(
            strLocalQueMsg[i][0], strLocalQueMsg[i][1], strLocalQueMsg[i][2],
            strLocalQueMsg[i][3], strLocalQueMsg[i++][4]);
        trigType = new Attribute(strLocalQueMsg[i][0], strLocalQueMsg[i][1],
                                 strLocalQueMsg[i][2], strLocalQueMsg[i][3],
                                 strLocalQueMsg[i++][4]);
        trigProgId = new Attribute(strLocalQueMsg[i][0], strLocalQueMsg[i][1],
                                   strLocalQueMsg[i][2], strLocalQueMsg[i][3],
                                   strLocalQueMsg[i++][4]);
        trigAmount = new Attribute(strLocalQueMsg[i][0], strLocalQueMsg[i][1],
                                   strLocalQueMsg[i][2], strLocalQueMsg[i][3],
                                   strLocalQueMsg[i++][4]);
        trigPara = new Attribute(strLocalQueMsg[i][0], strLocalQueMsg[i][1],
                                 strLocalQueMsg[i][2], strLocalQueMsg[i][3],
                                  strLocalQueMsg[i++][4]);
        deadFlag = new Attribute(strLocalQueMsg[i][0], strLocalQueMsg[i][1],
                				 strLocalQueMsg[i][2], strLocalQueMsg[i][3],
                				 strLocalQueMsg[i++][4]);
        // Fifteenth and last row (i == 14). strLocalQueMsg needs at least 15 rows, each with at
        // least five columns, or an ArrayIndexOutOfBoundsException is thrown here.
        deadQueName = new Attribute(strLocalQueMsg[i][0], strLocalQueMsg[i][1],
                strLocalQueMsg[i][2], strLocalQueMsg[i][3],
                strLocalQueMsg[i++][4]);
    }

    /**
     *构造本地队列，用默认值初始化各属性，
     * 并且根据输入指定本地队列的名字
     * @param QueName  由一个字符串QueName指定一个本地队列名
     */
    public LocalQue(String QueName) {
        // this() first fills every attribute with its table default; then only the name is
        // replaced. The name is stored directly, so the nameCheck that setLocalQueName runs is not
        // applied here.
        this();
        localQueName.setValue(QueName);
    }

    /**
     *设定本地队列名
     * @param localQueName  由一个字符串localQueName指定一个本地队列名
     */
    public void setLocalQueName(String localQueName) throws TlqConfException {
        // When CheckPublic.nameCheck rejects the name, the exception is thrown before setValue, so
        // the previous name stays.
        if (!checkPublic.nameCheck(localQueName)) {
            throw new TlqConfException("localQueName: " + localQueName + " is not legal!");
        }
        this.localQueName.setValue(localQueName);
    }

    /**
     *设定本地队列最大消息个数
     * @param msgNum  本地最大消息个数，正整数
     */
    public void setMsgNum(int msgNum) throws TlqConfException {
    	// Zero is rejected as well as negatives, so the smallest accepted count is 1; for example,
    	// 0 throws and 1 is stored as "1".
    	if (msgNum < 1) {
            throw new TlqConfException("msgNum: " + msgNum + " can't be negative!");
        }
        // Stored as decimal text, e.g. 5000 becomes "5000"; the same conversion is used by every
        // int setter here.
        this.msgNum.setValue(String.valueOf(msgNum));
    }

    /**
     *设定本地队列最大消息大小
     * @param msgSize  本地队列最大消息的大小，正整数
     */
    public void setMsgSize(int msgSize) throws TlqConfException {
        // As with msgNum, 0 is rejected and 1 is the minimum.
        if (msgSize < 1) {
            throw new TlqConfException("msgSize: " + msgSize + " can't be negative!");
        }
        this.msgSize.setValue(String.valueOf(msgSize));
    }

    /**
     *设定消息队列空间大小
     * @param queSpaceSize  本地队列空间大小，非负整数
     */
    public void setQueSpaceSize(int queSpaceSize) throws TlqConfException {
        // Unlike msgNum and msgSize, 0 is accepted here; only values below 0 throw.
        if (queSpaceSize < 0) {
            throw new TlqConfException("queSpaceSize: " + queSpaceSize + " can't be negative!");
        }
        this.queSpaceSize.setValue(String.valueOf(queSpaceSize));
    }

    /**
     *设定附属对象片表大小
     * @param localQueDataBuff  附属对象片表的大小，非负整数
     */
    public void setLocalQueDataBuff(int localQueDataBuff) throws TlqConfException {
        // Same rule as queSpaceSize: 0 and above are stored, negatives throw.
        if (localQueDataBuff < 0) {
            throw new TlqConfException("localQueDataBuff: " + localQueDataBuff + " can't be negative!");
        }
        this.localQueDataBuff.setValue(String.valueOf(localQueDataBuff));
    }

    /**
     *设定消息排列方式
     * @param msgArrangeMode  消息排列方式，取0或1
     */
    public void setMsgArrangeMode(int msgArrangeMode) throws TlqConfException {
        // Only 0 and 1 are accepted. Both branches store the same way, and any other value, e.g. 2
        // or -1, throws.
        if (msgArrangeMode == 0) {
            this.msgArrangeMode.setValue(String.valueOf(msgArrangeMode));
        }
        else if (msgArrangeMode == 1) {
            this.msgArrangeMode.setValue(String.valueOf(msgArrangeMode));
        }
        else
            throw new TlqConfException("msgArrangeMode: " + msgArrangeMode + " is not in(0/1)!");     
    }
    
    /**
     * 设定消息类型(消息用途)
     * @param usageType  消息用途，取0、1或2
     */
    public void setUsageType(int usageType) throws TlqConfException {
        // Accepts exactly 0, 1 and 2; for example, 3 reaches the final else and throws.
        if (usageType == 0) {
            this.usageType.setValue(String.valueOf(usageType));
        }
        else if (usageType == 1) {
            this.usageType.setValue(String.valueOf(usageType));
        }
        else if (usageType == 2) {
            this.usageType.setValue(String.valueOf(usageType));
        }
        else
            throw new TlqConfException("usageType: " + usageType + " is not in(0/1)!");     
    }

    /**
     *设定消息默认优先级
     * @param defPriority  消息默认优先级，取值范围是0～9
     */
    public void setDefPriority(int defPriority) throws TlqConfException {
        // The chain accepts exactly the ten values 0 through 9; 10 or -1 fall through to the
        // exception.
        if (defPriority == 0) {
            this.defPriority.setValue(String.valueOf(defPriority));
        }
        else if (defPriority == 1) {
            this.defPriority.setValue(String.valueOf(defPriority));
        }
        else if (defPriority == 2) {
            this.defPriority.setValue(String.valueOf(defPriority));
        }
        else if (defPriority == 3) {
            this.defPriority.setValue(String.valueOf(defPriority));
        }
        else if (defPriority == 4) {
            this.defPriority.setValue(String.valueOf(defPriority));
        }
        else if (defPriority == 5) {
            this.defPriority.setValue(String.valueOf(defPriority));
        }
        else if (defPriority == 6) {
            this.defPriority.setValue(String.valueOf(defPriority));
        }
        else if (defPriority == 7) {
            this.defPriority.setValue(String.valueOf(defPriority));
        }
        else if (defPriority == 8) {
            this.defPriority.setValue(String.valueOf(defPriority));
        }
        else if (defPriority == 9) {
            this.defPriority.setValue(String.valueOf(defPriority));
        }
        else
            throw new TlqConfException("defPriority: " + defPriority + " is not in(0..9)!");
    }

    /**
     *设定消息默认持久性
     * @param defPersistence  消息默认持久性，取0或1
     */
    public void setDefPersistence(int defPersistence) throws TlqConfException {
        // Only 0 or 1 is stored; any other value throws.
        if (defPersistence == 0) {
            this.defPersistence.setValue(String.valueOf(defPersistence));
        }
        else if (defPersistence == 1) {
            this.defPersistence.setValue(String.valueOf(defPersistence));
        }
        else
            throw new TlqConfException("defPersistence: " + defPersistence + " is not in(0/1)!");
    }

    /**
     *设定触发消息类型
     * @param trigType  触发消息类型：取N或None、F或OnFirst、E或OnEvery、A或OnAmount、
     *                 D或OnDirect，保存为对应的单字母形式
     */
    public void setTrigType(String trigType) throws TlqConfException {
        // Both the letter and the long name are accepted, and the letter is stored. For example,
        // "OnAmount" is saved as "A". Matching uses equals, so it is case-sensitive ("none"
        // throws), and a null argument throws NullPointerException.
        if (trigType.equals("N") || trigType.equals("None")) {
            trigType = "N";
            this.trigType.setValue(String.valueOf(trigType));
        }
        else if (trigType.equals("F") || trigType.equals("OnFirst")) {
            trigType = "F";
            this.trigType.setValue(String.valueOf(trigType));
        }
        else if (trigType.equals("E") || trigType.equals("OnEvery")) {
            trigType = "E";
           this.trigType.setValue(String.valueOf(trigType));
        }
        else if (trigType.equals("A") || trigType.equals("OnAmount")) {
            trigType = "A";
            this.trigType.setValue(String.valueOf(trigType));
        }
        else if (trigType.equals("D") || trigType.equals("OnDirect")) {
            trigType = "D";
            this.trigType.setValue(String.valueOf(trigType));
        }
        else {
            // Any other string, including the empty string, ends here.
            throw new TlqConfException("trigType: " + trigType + "does not" + " exist!");
        }
    }

    /**
     *设定触发消息所要通知的触发进程ID
     * @param trigProgId  触发消息所要通知的触发进程ID，取－1或100－9999
     */
    public void setTrigProgId(int trigProgId) throws TlqConfException {
    	//设定只允许的范围在－1或100－9999
    	boolean b = true;
    	// b starts true, meaning the value is rejected, and is cleared for -1 or any value in
    	// 100..9999. For example, 50 keeps b true and throws, 100 and 9999 pass, and 10000 throws.
    	if(trigProgId == -1)
    		b = false;
    	if((trigProgId >= 100) && (trigProgId <= 9999))
    		b = false;
    	if(b)
    		throw new TlqConfException("trigProgId: " + trigProgId + " is not in(-1,100..9999)!");
            // Reached only when neither exception check above fired, so only -1 or 100..9999 are
            // stored.
            this.trigProgId.setValue(String.valueOf(trigProgId));
    }

    /**
     *设定触发消息量
     * @param trigAmount  触发消息量
     */
    public void setTrigAmount(int trigAmount) throws TlqConfException {
            // No range check: any int, including 0 and negatives, is stored as text.
            this.trigAmount.setValue(String.valueOf(trigAmount));
    }

    /**
     *设定消息触发参数
     * @param trigPara  消息触发参数，长度不超过256
     */
    public void setTrigPara(String trigPara) throws TlqConfException {
        // length() counts UTF-16 chars, so exactly 256 chars is accepted and 257 throws. A null
        // argument throws NullPointerException before the check.
        if (trigPara.length() <= 256)
            this.trigPara.setValue(String.valueOf(trigPara));
        else
            throw new TlqConfException("trigPara: " + trigPara + " must be <= 256 !");
    }

    /**
     *获取本地队列名属性
     * @return  返回 localQueName 属性
     */
    public Attribute getLocalQueName() {
        // Returns the live Attribute rather than a copy, as do the other getters; a setValue call
        // on it changes this queue's setting directly and skips the setter checks.
        return localQueName;
    }

    /**
     *获取最大消息个数属性
     * @return  返回 msgNum 属性
     */
    public Attribute getMsgNum() {
        return msgNum;
    }

    /**
     *获取最大消息大小属性
     * @return  返回 msgSize 属性
     */
    public Attribute getMsgSize() {
        return msgSize;
    }

    /**
     *获取队列空间大小属性
     * @return  返回 queSpaceSize 属性
     */
    public Attribute getQueSpaceSize() {
        return queSpaceSize;
    }

    /**
     *获取附属对象片表大小属性
     * @return  返回 localQueDataBuff 属性
     */
    public Attribute getLocalQueDataBuff() {
        return localQueDataBuff;
    }

    /**
     *获取消息排列方式属性
     * @return  返回 msgArrangeMode 属性
     */
    public Attribute getMsgArrangeMode() {
        return msgArrangeMode;
    }
    /**
     * 获取消息类型属性
     * @return  返回 usageType 属性
     */
    public Attribute getUsageType() {
        return usageType;
        }

    /**
     *获取消息默认优先级
     * @return  返回 defPriority 属性
     */
    public Attribute getDefPriority() {
        return defPriority;
    }

    /**
     *获取消息默认持久性属性
     * @return  返回 defPersistence 属性
     */
    public Attribute getDefPersistence() {
        return defPersistence;
    }

    /**
     *获取触发消息类型
     * @return  返回 trigType 属性
     */
    public Attribute getTrigType() {
        return trigType;
    }

    /**
     *获取触发消息所要通知的监听进程ID
     * @return  返回 trigProgId 属性
     */
    public Attribute getTrigProgId() {
        return trigProgId;
    }

    /**
     *获取触发消息量
     * @return  返回 trigAmount 属性
     */
    public Attribute getTrigAmount() {
        return trigAmount;
    }

    /**
     *获取消息触发参数
     * @return  返回 trigPara 属性
     */
    public Attribute getTrigPara() {
        return trigPara;
    }

    /**
     * Accepts only the five long names and stores the matching letter. Unlike setTrigType, a
     * single letter such as "F" is rejected here.
     */
    protected void setReadTrigType(String trigType) throws TlqConfException {

        if (trigType.equals("None")) {
            this.trigType.setValue("N");
        }
        else if (trigType.equals("OnFirst")) {
            this.trigType.setValue("F");
        }
        else if (trigType.equals("OnEvery")) {
            this.trigType.setValue("E");
        }
        else if (trigType.equals("OnAmount")) {
            this.trigType.setValue("A");
        } else if (trigType.equals("OnDirect")) {
            this.trigType.setValue("D");
        }
        else
            throw new TlqConfException("TrigType: " + trigType + " is not legal!");
    }

    protected Attribute getWriteTrigType() {
        // The clone gets the long name, so the stored single letter stays unchanged for later
        // getTrigType calls. If the stored value is none of the five letters, none of the ifs
        // match and the clone keeps that value as is. Example: a stored "E" is returned as a copy
        // holding "OnEvery".
        Attribute tempTrigType = (Attribute) trigType.clone();

        if (this.trigType.getValue().equals("N")) {
            tempTrigType.setValue("None");
        }
        if (this.trigType.getValue().equals("F")) {
            tempTrigType.setValue("OnFirst");
        }
        if (this.trigType.getValue().equals("E")) {
            tempTrigType.setValue("OnEvery");
        }
        if (this.trigType.getValue().equals("A")) {
            tempTrigType.setValue("OnAmount");
        }
        if (this.trigType.getValue().equals("D")) {
            tempTrigType.setValue("OnDirect");
        }
        return tempTrigType;
    }

	public Attribute getDeadFlag() {
		return deadFlag;
	}

	/**
	 * Only 0 or 1 is accepted; for example, 2 throws and the previous flag stays.
	 */
	public void setDeadFlag(int deadFlag) throws TlqConfException {
		if (deadFlag == 0) {
			this.deadFlag.setValue(String.valueOf(deadFlag));
	    } else if (deadFlag == 1) {
	    	this.deadFlag.setValue(String.valueOf(deadFlag));
	    } else {
            throw new TlqConfException("deadFlag: " + deadFlag + " is not in(0/1)!");
	    }
	}

	public Attribute getDeadQueName() {
		return deadQueName;
	}

	/**
	 * Stored without any name check and declares no exception, unlike setLocalQueName.
	 */
	public void setDeadQueName(String deadQueName) {
		this.deadQueName.setValue(deadQueName);
	}

}
