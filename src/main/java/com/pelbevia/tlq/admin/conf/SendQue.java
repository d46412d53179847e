/*
 * Holds the settings of one send queue as Attribute objects and checks each new value before
 * storing it. The no-argument constructor builds every Attribute from a fixed row of
 * Property.strSendQueMsg, so each field starts with what that table row holds. The name
 * constructor then overwrites only the queue name. Setters validate their argument and throw
 * TlqConfException on a bad value, leaving the stored one untouched; numbers are stored as decimal
 * strings. Getters hand back the held Attribute objects.
 */
package com.pelbevia.tlq.admin.conf;

import java.io.Serializable;

/**
 * 发送对列，远端队列
 * 
 */

public class SendQue implements Serializable {
    /**
     * 远端队列名称
     */
    private Attribute sendQueName;

    /**
     * 队列最大消息数
     */
    private Attribute msgNum;

    /**
     * 队列最大消息空间
     */
    private Attribute msgSize;

    /**
     * 发送缓冲区大小(数据输出缓冲区大小,KB)
     */
    private Attribute queSpaceSize;

    /**
     * 发送队列缓冲区大小
     */
    private Attribute sendQDataBuff;

    /**
     * 默认消息优先级
     */
    private Attribute defPriority;

    /**
     * 默认消息持久性
     */
    private Attribute defPersistence;

    /**
     * 对端管理器名称
     */
    private Attribute destQCUName;

    /**
     * 对端本地队列名称
     */
    private Attribute defDestQueName;

    /**
     * 发送并发数
     */
    private Attribute sendConcurrentNum;

    /**
     * 远端队列是否存在死信队列
     */
    private Attribute deadFlag;

    /**
     * 远端死信队列名称
     */
    private Attribute deadQueName;

    /**
     * 检查
     */
    private CheckPublic checkPublic = new CheckPublic();

    /**
     * Row i of Property.strSendQueMsg feeds the field in position i, for rows 0 through 11, and
     * columns 0 to 4 become the five Attribute constructor arguments; inserting or reordering rows
     * in that table would bind the wrong row to a field without any error.
     */
    public SendQue() {
        this.sendQueName = new Attribute(Property.strSendQueMsg[0][0],
                Property.strSendQueMsg[0][1], Property.strSendQueMsg[0][2],
                Property.strSendQueMsg[0][3], Property.strSendQueMsg[0][4]);
        this.msgNum = new Attribute(Property.strSendQueMsg[1][0],
                Property.strSendQueMsg[1][1], Property.strSendQueMsg[1][2],
                Property.strSendQueMsg[1][3], Property.strSendQueMsg[1][4]);
        this.msgSize = new Attribute(Property.strSendQueMsg[2][0],
                Property.strSendQueMsg[2][1], Property.strSendQueMsg[2][2],
                Property.strSendQueMsg[2][3], Property.strSendQueMsg[2][4]);
        this.queSpaceSize = new Attribute(Property.strSendQueMsg[3][0],
                Property.strSendQueMsg[3][1], Property.strSendQueMsg[3][2],
                Property.strSendQueMsg[3][3], Property.strSendQueMsg[3][4]);
        this.sendQDataBuff = new Attribute(Property.strSendQueMsg[4][0],
                Property.strSendQueMsg[4][1], Property.strSendQueMsg[4][2],
                Property.strSendQueMsg[4][3], Property.strSendQueMsg[4][4]);
        this.defPriority = new Attribute(Property.strSendQueMsg[5][0],
                Property.strSendQueMsg[5][1], Property.strSendQueMsg[5][2],
                Property.strSendQueMsg[5][3], Property.strSendQueMsg[5][4]);
        this.defPersistence = new Attribute(Property.strSendQueMsg[6][0],
                Property.strSendQueMsg[6][1], Property.strSendQueMsg[6][2],
                Property.strSendQueMsg[6][3], Property.strSendQueMsg[6][4]);
        this.destQCUName = new Attribute(Property.strSendQueMsg[7][0],
                Property.strSendQueMsg[7][1], Property.strSendQueMsg[7][2],
                Property.strSendQueMsg[7][3], Property.strSendQueMsg[7][4]);
        this.defDestQueName = new Attribute(Property.strSendQueMsg[8][0], Property.strSendQueMsg[8][1], 
        		Property.strSendQueMsg[8][2], Property.strSendQueMsg[8][3], 
        		Property.strSendQueMsg[8][4]);
        this.sendConcurrentNum = new Attribute(Property.strSendQueMsg[9][0],
                Property.strSendQueMsg[9][1], Property.strSendQueMsg[9][2],
                Property.strSendQueMsg[9][3], Property.strSendQueMsg[9][4]);
        // deadindex is pre-incremented inside the first subscript, so deadFlag reads row 10 and
        // deadQueName row 11; the other subscripts of each call reuse the already incremented
        // value because Java evaluates arguments left to right.
        int deadindex = 9;
        this.deadFlag = new Attribute(Property.strSendQueMsg[++deadindex][0],
                Property.strSendQueMsg[deadindex][1],
                Property.strSendQueMsg[deadindex][2],
                Property.strSendQueMsg[deadindex][3],
                Property.strSendQueMsg[deadindex][4]);
        this.deadQueName = new Attribute(Property.strSendQueMsg[++deadindex][0],
                Property.strSendQueMsg[deadindex][1],
                Property.strSendQueMsg[deadindex][2],
                Property.strSendQueMsg[deadindex][3],
                Property.strSendQueMsg[deadindex][4]);
    }

    /**
     * Sets the name straight on the Attribute, so unlike setSendQueName no nameCheck runs and
     * nothing is thrown; every other field keeps what the no-argument constructor gave it.
     */
    public SendQue(String name) {
        this();
        this.sendQueName.setValue(name);
    }

    /**
     * Returns a constant label rather than any field value, so two queues with different names
     * print alike.
     */
    @Override
    public String toString() {
        return "SendQue";
    }

    /**
     * 设置远端队列名称
     * 
     * @param str
     *            远端队列名称
     */
    public void setSendQueName(String str) throws TlqConfException {
        // The name must pass CheckPublic.nameCheck; on failure the exception is thrown before
        // setValue, so the previous name stays.
        if (!checkPublic.nameCheck(str)) {
            throw new TlqConfException("sendQueName: " + str + " is not legal!");
        }
        this.sendQueName.setValue(str);
    }

    /**
     * 设置最大消息数
     * 
     * @param val
     *            最大消息数
     */
    public void setMsgNum(int val) throws TlqConfException {
    	// Zero is rejected as well as negatives: only values of 1 or more are stored, e.g. 500 is
    	// stored as the string "500".
    	if(val < 1) {
    		throw new TlqConfException("msgNum: " + val + " can't be negative!");
    	}
        this.msgNum.setValue(String.valueOf(val));
    }

    /**
     * 设置最大消息空间
     * 
     * @param val
     *            最大消息空间
     */
    public void setMsgSize(int val) throws TlqConfException {
    	// Same lower bound of 1 as setMsgNum, so 0 throws.
    	if(val < 1) {
    		throw new TlqConfException("msgSize: " + val + " can't be negative!");
    	}
        this.msgSize.setValue(String.valueOf(val));
    }

    /**
     * 设置发送缓冲区大小
     * 
     * @param val
     *            发送缓冲区大小
     */
    public void setQueSpaceSize(int val) throws TlqConfException {
    	// Unlike msgNum and msgSize, zero is accepted here; only negative values throw.
    	if(val < 0) {
    		throw new TlqConfException("queSpaceSize: " + val + 
    				" can't be negative!");
    	}
        this.queSpaceSize.setValue(String.valueOf(val));
    }

    /**
     * 发送发送对列缓冲区大小
     * 
     * @param val
     *            发送队列缓冲区大小
     */
    public void setSendQDataBuff(int val) throws TlqConfException {
    	// Zero allowed, negatives rejected, matching setQueSpaceSize.
    	if (val < 0) {
    		throw new TlqConfException("sendQDataBuff: " + val + 
    				" can't be negative!");
    	}
        this.sendQDataBuff.setValue(String.valueOf(val));
    }

    /**
     * 设置默认消息优先级
     * 
     * @param val
     *            默认消息优先级
     */
    public void setDefPriority(int val) throws TlqConfException {
    	// Every branch stores the same way; the chain only limits the value to 0 through 9, so 9
    	// becomes "9" while 10 or -1 falls through to the exception.
    	if(val == 0) {
    		this.defPriority.setValue(String.valueOf(val));
    	} else if(val == 1) {
    		this.defPriority.setValue(String.valueOf(val));
    	} else if(val == 2) {
    		this.defPriority.setValue(String.valueOf(val));
    	} else if(val == 3) {
    		this.defPriority.setValue(String.valueOf(val));
    	} else if(val == 4) {
    		this.defPriority.setValue(String.valueOf(val));
    	} else if(val == 5) {
    		this.defPriority.setValue(String.valueOf(val));
    	} else if(val == 6) {
    		this.defPriority.setValue(String.valueOf(val));
    	} else if(val == 7) {
    		this.defPriority.setValue(String.valueOf(val));
    	} else if(val == 8) {
    		this.defPriority.setValue(String.valueOf(val));
    	} else if(val == 9) {
    		this.defPriority.setValue(String.valueOf(val));
    	} else {
    		throw new TlqConfException("defPriority: " + val + " is not in(0..9)!");
    	}
    }

    /**
     * 设置默认消息持久性
     * 
     * @param val
     *            默认消息持久性
     */
    public void setDefPersistence(int val) throws TlqConfException {
    	// Only 0 and 1 are accepted; anything else throws and leaves the current value.
    	if(val == 0) {
    		this.defPersistence.setValue(String.valueOf(val));
    	} else if(val == 1) {
    		this.defPersistence.setValue(String.valueOf(val));
    	} else {
    		throw new TlqConfException("defPersistence: " + val 
    				+ " is not in(0/1)!");
    	}
    }

    /**
     * 设置对端管理器名称
     * 
     * @param str
     *            对端管理器名称
     */
    public void setDestQCUName(String str) throws TlqConfException {
    	// Checked with unllNameCheck rather than the nameCheck used for this queue's own name, so
    	// the two kinds of name follow whatever separate rules CheckPublic applies to each.
    	if (!checkPublic.unllNameCheck(str)) {
            throw new TlqConfException("destQCUName: " + str + " is not legal!");
        }
        this.destQCUName.setValue(str);
    }

    /**
     * 设置对端本地队列名称
     * 
     * @param str
     *            对端本地队列名称
     */
    public void setDefDestQueName(String str) throws TlqConfException {
        // Uses the same unllNameCheck as setDestQCUName; the if has no braces, so only the throw
        // is conditional and setValue runs whenever the check passes.
        if (!checkPublic.unllNameCheck(str))
            throw new TlqConfException("defDestQueName: " + str
                    + " is not legal!");
        this.defDestQueName.setValue(str);
    }

    /**
     * 设置发送并发数
     * 
     * @param val
     *            发送并发数
     */
    public void setSendConcurrentNum(int val) throws TlqConfException {
        // Concurrency must be at least 1; 0 throws along with negatives.
        if(val < 1) {
        	throw new TlqConfException("sendConcurrentNum: " + val + 
        			" can't be negative!");
        }
        this.sendConcurrentNum.setValue(String.valueOf(val));
    }

    /**
     * Accepts 0 or 1 only, the same two-value rule as setDefPersistence.
     */
    public void setDeadFlag(int val) throws TlqConfException {
        if (val == 0) {
            this.deadFlag.setValue(String.valueOf(val));
        } else if (val == 1) {
            this.deadFlag.setValue(String.valueOf(val));
        } else {
            throw new TlqConfException("deadFlag: " + val 
            		+ " is not in(0/1)!");
        }

    }

    public void setDeadQueName(String str) {
        this.deadQueName.setValue(str);
    }

    /**
     * 获取远端队列名称
     * 
     * @return 远端队列名称
     */
    public Attribute getSendQueName() {
        // Returns the held Attribute itself rather than a copy, so a change made through it is
        // seen by this SendQue; the same holds for every getter below.
        return this.sendQueName;
    }

    /**
     * 获取最大消息数
     * 
     * @return 最大消息数
     */
    public Attribute getMsgNum() {
        return this.msgNum;
    }

    /**
     * 获取最大消息空间
     * 
     * @return 最大消息空间
     */
    public Attribute getMsgSize() {
        return this.msgSize;
    }

    /**
     * 获取发送缓冲区大小
     * 
     * @return 发送缓冲区大小
     */
    public Attribute getQueSpaceSize() {
        return this.queSpaceSize;
    }

    /**
     * 获取发送队列缓冲区大小
     * 
     * @return 发送队列缓冲区大小
     */
    public Attribute getSendQDataBuff() {
        return this.sendQDataBuff;
    }

    /**
     * 获取默认消息优先级
     * 
     * @return 默认消息优先级
     */
    public Attribute getDefPriority() {
        return this.defPriority;
    }

    /**
     * 获取默认消息持久性
     * 
     * @return 默认消息持久性
     */
    public Attribute getDefPersistence() {
        return this.defPersistence;
    }

    /**
     * 获取对端管理器名称
     * 
     * @return 对端管理器名称
     */
    public Attribute getDestQCUName() {
        return this.destQCUName;
    }

    /**
     * 获取对端本地队列名称
     * 
     * @return 对端本地队列名称
     */
    public Attribute getDefDestQueName() {
        return this.defDestQueName;
    }

    /**
     * 获取发送并发数
     * 
     * @return 发送并发数
     */
    public Attribute getSendConcurrentNum() {
        return this.sendConcurrentNum;
    }

    public Attribute getDeadFlag() {
        return this.deadFlag;
    }

    public Attribute getDeadQueName() {
        return this.deadQueName;
    }
}
