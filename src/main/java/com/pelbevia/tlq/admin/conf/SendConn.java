/*
 * Holds the settings of one send connection as Attribute objects, each built in the no-arg
 * constructor from rows 2 to 23 of Property.strSendProcessMsg, with the first five entries of a
 * row passed to the Attribute constructor. Setters check an int or String argument and throw
 * TlqConfException on a bad value before touching the attribute, so a failed call keeps the old
 * value; accepted values are stored as strings. Line type is kept internally in name form such as
 * LINE100M: setLineType takes a digit or a name, getLineType hands back a digit copy, and
 * setReadLineType, getWriteLineType and tranLineType work with the name form.
 */
package com.pelbevia.tlq.admin.conf;

import static com.pelbevia.tlq.admin.conf.Property.strSendProcessMsg;

import java.io.Serializable;
import java.util.StringTokenizer;

public class SendConn implements Serializable {

    private Attribute connName;   //本连接名称
    private Attribute sendQueName; //连接远端主机的队列名称
    private Attribute connStatus;  //连接状态
    private Attribute hostName;   //远端主机名称
    private Attribute connPort;   //连接远端主机的端口号
    private Attribute connType;    //本连接类型:0/1
    private Attribute lineType;    //连接的线速类型:0=ASYN,1=10M,2=100M,3=1000M,4=CUSTOM
    private Attribute discInterval;   //断线监测间隔
    private Attribute beatInterval;   //端口断线检测间隔
    private Attribute connTime;       //连接超时时间
    private Attribute retryWaitTime;   //端口断开重新连接的时间间隔
    private Attribute needBlockReply;    //是否阻塞式应答:0/1
    private Attribute replyTmout;   //即阻塞应答超时时间
    private Attribute sendBlockSize;   //传输发送缓冲大小1..8
    private Attribute sendBuff;   //主机之间通讯buffer大小
    private Attribute secExitFlag;    //安全出口标志:PreConn|Transport|Net|ByRecv
    private Attribute secExitNetData;   //安全使用的数据:0..48 byte
    private Attribute secExitTransportData;   //传输安全使用的数据:0..48 byte
    private Attribute sslFlag;
    private Attribute sslVersion;             //ssl协议版本类型
    private Attribute sessionTimeout;         //会话超时时间
    private Attribute sslCiphe;               //加密算法名称
    /**
     * Name validator, used only by setConnName and setSendQueName.
     */
    private CheckPublic checkPublic = new CheckPublic();

    public SendConn() {

        // Row indices 2 to 23 are tied to these fields in this order, and rows 0 and 1 are used by
        // SendProcess, so a new field here needs its own row in the table.
        connName = new Attribute(strSendProcessMsg[2][0], strSendProcessMsg[2][1], strSendProcessMsg[2][2], strSendProcessMsg[2][3], strSendProcessMsg[2][4]);
        sendQueName = new Attribute(strSendProcessMsg[3][0], strSendProcessMsg[3][1], strSendProcessMsg[3][2], strSendProcessMsg[3][3], strSendProcessMsg[3][4]);
        connStatus = new Attribute(strSendProcessMsg[4][0], strSendProcessMsg[4][1], strSendProcessMsg[4][2], strSendProcessMsg[4][3], strSendProcessMsg[4][4]);
        hostName = new Attribute(strSendProcessMsg[5][0], strSendProcessMsg[5][1], strSendProcessMsg[5][2], strSendProcessMsg[5][3], strSendProcessMsg[5][4]);
        connPort = new Attribute(strSendProcessMsg[6][0], strSendProcessMsg[6][1], strSendProcessMsg[6][2], strSendProcessMsg[6][3], strSendProcessMsg[6][4]);
        connType = new Attribute(strSendProcessMsg[7][0], strSendProcessMsg[7][1], strSendProcessMsg[7][2], strSendProcessMsg[7][3], strSendProcessMsg[7][4]);
        lineType = new Attribute(strSendProcessMsg[8][0], strSendProcessMsg[8][1], strSendProcessMsg[8][2], strSendProcessMsg[8][3], strSendProcessMsg[8][4]);
        discInterval = new Attribute(strSendProcessMsg[9][0], strSendProcessMsg[9][1], strSendProcessMsg[9][2], strSendProcessMsg[9][3], strSendProcessMsg[9][4]);
        beatInterval = new Attribute(strSendProcessMsg[10][0], strSendProcessMsg[10][1], strSendProcessMsg[10][2], strSendProcessMsg[10][3], strSendProcessMsg[10][4]);
        connTime = new Attribute(strSendProcessMsg[11][0], strSendProcessMsg[11][1], strSendProcessMsg[11][2], strSendProcessMsg[11][3], strSendProcessMsg[11][4]);
        retryWaitTime = new Attribute(strSendProcessMsg[12][0], strSendProcessMsg[12][1], strSendProcessMsg[12][2], strSendProcessMsg[12][3], strSendProcessMsg[12][4]);
        needBlockReply = new Attribute(strSendProcessMsg[13][0], strSendProcessMsg[13][1], strSendProcessMsg[13][2], strSendProcessMsg[13][3], strSendProcessMsg[13][4]);
        replyTmout = new Attribute(strSendProcessMsg[14][0], strSendProcessMsg[14][1], strSendProcessMsg[14][2], strSendProcessMsg[14][3], strSendProcessMsg[14][4]);
        sendBlockSize = new Attribute(strSendProcessMsg[15][0], strSendProcessMsg[15][1], strSendProcessMsg[15][2], strSendProcessMsg[15][3], strSendProcessMsg[15][4]);
        sendBuff = new Attribute(strSendProcessMsg[16][0], strSendProcessMsg[16][1], strSendProcessMsg[16][2], strSendProcessMsg[16][3], strSendProcessMsg[16][4]);
        secExitFlag = new Attribute(strSendProcessMsg[17][0], strSendProcessMsg[17][1], strSendProcessMsg[17][2], strSendProcessMsg[17][3], strSendProcessMsg[17][4]);
        secExitNetData = new Attribute(strSendProcessMsg[18][0], strSendProcessMsg[18][1], strSendProcessMsg[18][2], strSendProcessMsg[18][3], strSendProcessMsg[18][4]);
        secExitTransportData = new Attribute(strSendProcessMsg[19][0], strSendProcessMsg[19][1], strSendProcessMsg[19][2], strSendProcessMsg[19][3], strSendProcessMsg[19][4]);
        sslFlag = new Attribute(strSendProcessMsg[20][0], strSendProcessMsg[20][1], strSendProcessMsg[20][2], strSendProcessMsg[20][3], strSendProcessMsg[20][4]);
        sslVersion = new Attribute(strSendProcessMsg[21][0], strSendProcessMsg[21][1], strSendProcessMsg[21][2], strSendProcessMsg[21][3], strSendProcessMsg[21][4]);
        sessionTimeout = new Attribute(strSendProcessMsg[22][0], strSendProcessMsg[22][1], strSendProcessMsg[22][2], strSendProcessMsg[22][3], strSendProcessMsg[22][4]);
        sslCiphe = new Attribute(strSendProcessMsg[23][0], strSendProcessMsg[23][1], strSendProcessMsg[23][2], strSendProcessMsg[23][3], strSendProcessMsg[23][4]);
    }

    /**
     * Sets the name and the queue directly on the attributes, skipping the nameCheck that
     * setConnName and setSendQueName apply, so neither string is checked.
     */
    public SendConn(String connNameStr, String sendQueNameStr) {
        this();
        connName.setValue(connNameStr);
        sendQueName.setValue(sendQueNameStr);
    }

    public void setConnName(String connName) throws TlqConfException {
        if (!checkPublic.nameCheck(connName)) {
            throw new TlqConfException("connName: " + connName + " is not legal!");
        }
        this.connName.setValue(connName);
    }

    public void setSendQueName(String sendQueName) throws TlqConfException {
        if (!checkPublic.nameCheck(sendQueName)) {
            throw new TlqConfException("sendQueName: " + sendQueName + " is not legal!");
        }
        this.sendQueName.setValue(sendQueName);
    }

    /**
     * Only 0 and 1 are stored, as "0" or "1"; both branches do the same thing, and any other int
     * throws.
     */
    public void setConnStatus(int connStatus) throws TlqConfException {
        if (connStatus == 0) {
            this.connStatus.setValue(String.valueOf(connStatus));
        } else if (connStatus == 1) {
            this.connStatus.setValue(String.valueOf(connStatus));
        } else {
            throw new TlqConfException("connStatus: " + connStatus + " is not in(0/1)!");
        }
    }

    /**
     * Null or empty throws, and so does anything over 32 characters: a 32-character name is
     * stored, a 33-character one throws.
     */
    public void setHostName(String hostName) throws TlqConfException {
        if ((hostName == null) || (hostName.length() == 0)) {
            throw new TlqConfException("hostName: " + hostName + " :argument is empty! ");
        } else if (hostName.length() > 32) {
            throw new TlqConfException("hostName:" + hostName + " must be <= 32 !");
        } else {
            this.hostName.setValue(hostName);
        }
    }

    public void setConnPort(int connPort) throws TlqConfException {
        // Both bounds are inclusive: 1024 and 65535 pass, while 1023 and 65536 throw.
        if ((connPort < 1024) || (connPort > 65535)) {
            throw new TlqConfException("connPort: " + connPort + " is not in(1024..65535)!");
        }
        this.connPort.setValue(String.valueOf(connPort));
    }

    public void setConnType(int connType) throws TlqConfException {
        if (connType == 0) {
            this.connType.setValue(String.valueOf(connType));
        } else if (connType == 1) {
            this.connType.setValue(String.valueOf(connType));
        } else {
            throw new TlqConfException("connType: " + connType + " is not in(0/1)!");
        }
    }


    /**
     * Normalises to the name form, so "2" and "LINE100M" both store "LINE100M". Null or empty is
     * stored as given, which clears the line type. Matching is case-sensitive, so "line100m" or
     * "5" throws.
     */
    public void setLineType(String lineType) throws TlqConfException {
        if ((lineType == null) || (lineType.length() == 0)) {
            this.lineType.setValue(lineType);
        } else if (lineType.equals("0") || lineType.equals("ASYN")) {
            this.lineType.setValue("ASYN");
        } else if (lineType.equals("1") || lineType.equals("LINE10M")) {
            this.lineType.setValue("LINE10M");
        } else if (lineType.equals("2") || lineType.equals("LINE100M")) {
            this.lineType.setValue("LINE100M");
        } else if (lineType.equals("3") || lineType.equals("LINE1000M")) {
            this.lineType.setValue("LINE1000M");
        } else if (lineType.equals("4") || lineType.equals("CUSTOM")) {
            this.lineType.setValue("CUSTOM");
        } else {
            throw new TlqConfException("lineType: " + lineType + " is not legal!");
        }
    }

    /**
     * Rejects anything below 1, zero included, and has no upper bound. setBeatInterval,
     * setConnTime, setRetryWaitTime, setReplyTmout and setSendBuff use the same rule.
     */
    public void setDiscInterval(int discInterval) throws TlqConfException {
        if (discInterval < 1) {
            throw new TlqConfException("discInterval: " + discInterval + "must be > 0!");
        } else {
            this.discInterval.setValue(String.valueOf(discInterval));
        }
    }

    public void setBeatInterval(int beatInterval) throws TlqConfException {
        if (beatInterval < 1) {
            throw new TlqConfException("beatInterval: " + beatInterval + " can't be negative!");
        }
        this.beatInterval.setValue(String.valueOf(beatInterval));
    }

    public void setConnTime(int connTime) throws TlqConfException {
        if (connTime < 1) {
            throw new TlqConfException("connTime: " + connTime + " can't be negative!");
        }
        this.connTime.setValue(String.valueOf(connTime));
    }

    public void setRetryWaitTime(int retryWaitTime) throws TlqConfException {
        if (retryWaitTime < 1) {
            throw new TlqConfException("retryWaitTime: " + retryWaitTime + " can't be negative!");
        }
        this.retryWaitTime.setValue(String.valueOf(retryWaitTime));
    }

    public void setNeedBlockReply(int needBlockReply) throws TlqConfException {
        if (needBlockReply == 0) {
            this.needBlockReply.setValue(String.valueOf(needBlockReply));
        } else if (needBlockReply == 1) {
            this.needBlockReply.setValue(String.valueOf(needBlockReply));
        } else {
            throw new TlqConfException("needBlockReply: " + needBlockReply + " is not in(0/1)!");
        }
    }

    public void setReplyTmout(int replyTmout) throws TlqConfException {
        if (replyTmout < 1) {
            throw new TlqConfException("replyTmout: " + replyTmout + " can't be negative!");
        } else {
            this.replyTmout.setValue(String.valueOf(replyTmout));
        }
    }

    public void setSendBlockSize(int sendBlockSize) throws TlqConfException {
        // Inclusive range 1..8: 1 and 8 are stored, 0 and 9 throw.
        if ((sendBlockSize < 1) || (sendBlockSize > 8)) {
            throw new TlqConfException("sendBlockSize: " + sendBlockSize + " can't be negative!"
                    + " is not in (1..8)!");
        } else {
            this.sendBlockSize.setValue(String.valueOf(sendBlockSize));
        }
    }

    public void setSendBuff(int sendBuff) throws TlqConfException {
        if (sendBuff < 1) {
            throw new TlqConfException("sendBuff: " + sendBuff + " can't be negative!");
        } else {
            this.sendBuff.setValue(String.valueOf(sendBuff));
        }
    }

    public void setSecExitFlag(String secExitFlag) throws TlqConfException {
        // Null or empty skips tokenizing and is stored unchanged, which clears the flag set.
        if ((secExitFlag == null) || (secExitFlag.length() == 0)) {
            this.secExitFlag.setValue(secExitFlag);
        } else {
            // Splits on '|'. StringTokenizer skips empty pieces, so "Net||ByRecv" passes as two
            // tokens, and "|" alone yields no tokens and is stored as is.
            StringTokenizer tok = new StringTokenizer(secExitFlag, "|");
            // One marker per keyword, set to 1 the first time that keyword is seen so that a
            // repeat can be caught; for example, "PreConn|Net|PreConn" throws at the third token.
            int intP = 0;
            int intT = 0;
            int intN = 0;
            int intB = 0;
            while (tok.hasMoreTokens()) {
                String exitFlag = tok.nextToken();
                if (exitFlag.equals("PreConn")) {
                    if (intP == 0) {
                        intP = 1;
                    } else {
                        throw new TlqConfException("PreConn:  has existed!");
                    }
                } else if (exitFlag.equals("Transport")) {
                    if (intT == 0) {
                        intT = 1;
                    } else {
                        throw new TlqConfException("Transport:  has existed!");
                    }
                } else if (exitFlag.equals("Net")) {
                    if (intN == 0) {
                        intN = 1;
                    } else {
                        throw new TlqConfException("Net:  has existed!");
                    }
                } else if (exitFlag.equals("ByRecv")) {
                    if (intB == 0) {
                        intB = 1;
                    } else {
                        throw new TlqConfException("ByRecv:  has existed!");
                    }
                } else {
                    // Matching is exact and case-sensitive, so a token such as "net" or " Net"
                    // rejects the whole string.
                    throw new TlqConfException("secExitFlag: " + secExitFlag + " is not legal!");
                }
            }
            // Stores the caller's original string rather than a rebuilt one, so token order and
            // any empty pieces are kept. Nothing is stored if any token failed.
            this.secExitFlag.setValue(secExitFlag);
        }
    }

    public void setSecExitNetData(String secExitNetData) throws TlqConfException {
        // Null skips the check and is passed straight to setValue. Only a length over 48 throws,
        // so 48 characters pass and 49 fail; the length is String.length(), a count of chars.
        if ((secExitNetData != null)) {
            if (secExitNetData.length() < 0 || secExitNetData.length() > 48) {
                throw new TlqConfException("secExitNetData: " + secExitNetData + " is not in(0..48 byte)!");
            }
        }
        this.secExitNetData.setValue(secExitNetData);
    }

    public void setSecExitTransportData(String secExitTransportData) throws TlqConfException {
        // Same rule as setSecExitNetData: null passes, and more than 48 chars throws.
        if ((secExitTransportData != null)) {
            if (secExitTransportData.length() < 0 || secExitTransportData.length() > 48) {
                throw new TlqConfException("secExitTransportData: " + secExitTransportData + " is not in(0..48 byte)!");
            }
        }
        this.secExitTransportData.setValue(secExitTransportData);
    }

    /**
     * No range check: any int, negative included, is stored as its decimal string. setSslVersion
     * and setSessionTimeout do the same, and setSslCiphe stores any string.
     */
    public void setSslFlag(int sslFlag) throws TlqConfException {
        this.sslFlag.setValue(String.valueOf(sslFlag));
    }

    public void setSslVersion(int sslVersion) throws TlqConfException {

        this.sslVersion.setValue(String.valueOf(sslVersion));
    }

    public void setSessionTimeout(int sessionTimeout) throws TlqConfException {

        this.sessionTimeout.setValue(String.valueOf(sessionTimeout));
    }

    public void setSslCiphe(String sslClipe) throws TlqConfException {

        this.sslCiphe.setValue(sslClipe);
    }

    /**
     * Returns the field itself, so calling setValue on the result changes this connection without
     * the setter checks. The other getters also return the field, except getLineType.
     */
    public Attribute getConnName() {
        return connName;
    }

    public Attribute getSendQueName() {
        return sendQueName;
    }

    public Attribute getConnStatus() {
        return connStatus;
    }

    public Attribute getHostName() {
        return hostName;
    }

    public Attribute getConnPort() {
        return connPort;
    }

    public Attribute getConnType() {
        return connType;
    }

    public Attribute getLineType() {
        // Converts a clone() of the field to the digit form, so the stored name form is not
        // touched; for example, a stored "LINE1000M" is returned as "3".
        Attribute tempLineType = (Attribute) lineType.clone();
        // A null value returns the clone as it is. An empty or unmatched value falls through every
        // branch and also comes back unchanged.
        if (lineType.getValue() == null) {
            return tempLineType;
        } else if (lineType.getValue().equals("ASYN")) {
            tempLineType.setValue("0");
        } else if (lineType.getValue().equals("LINE10M")) {
            tempLineType.setValue("1");
        } else if (lineType.getValue().equals("LINE100M")) {
            tempLineType.setValue("2");
        } else if (lineType.getValue().equals("LINE1000M")) {
            tempLineType.setValue("3");
        } else if (lineType.getValue().equals("CUSTOM")) {
            tempLineType.setValue("4");
        }
        return tempLineType;
    }

    public Attribute getDiscInterval() {
        return discInterval;
    }

    public Attribute getBeatInterval() {
        return beatInterval;
    }

    public Attribute getConnTime() {
        return connTime;
    }

    public Attribute getRetryWaitTime() {
        return retryWaitTime;
    }

    public Attribute getNeedBlockReply() {
        return needBlockReply;
    }

    public Attribute getReplyTmout() {
        return replyTmout;
    }

    public Attribute getSendBlockSize() {
        return sendBlockSize;
    }

    public Attribute getSendBuff() {
        return sendBuff;
    }

    public Attribute getSecExitFlag() {
        return secExitFlag;
    }

    public Attribute getSecExitNetData() {
        return secExitNetData;
    }

    public Attribute getSecExitTransportData() {
        return secExitTransportData;
    }

    public Attribute getSslFlag() {
        return sslFlag;
    }

    public Attribute getSslVersion() {

        return sslVersion;
    }

    public Attribute getSessionTimeout() {

        return sessionTimeout;
    }

    public Attribute getSslCiphe() {

        return sslCiphe;
    }

    /* 读取配置文件时使用，只接受名称形式的线速类型 */
    protected void setReadLineType(String lineType) throws TlqConfException {
        // Unlike setLineType, a digit such as "1" throws here. An accepted name is stored exactly
        // as given, so after reading a file getWriteLineType returns the same text.
        if ((lineType == null) || (lineType.length() == 0)) {
            this.lineType.setValue(lineType);
        } else if (lineType.equals("ASYN")) {
            this.lineType.setValue(lineType);
        } else if (lineType.equals("LINE10M")) {
            this.lineType.setValue(lineType);
        } else if (lineType.equals("LINE100M")) {
            this.lineType.setValue(lineType);
        } else if (lineType.equals("LINE1000M")) {
            this.lineType.setValue(lineType);
        } else if (lineType.equals("CUSTOM")) {
            this.lineType.setValue(lineType);
        } else {
            throw new TlqConfException("lineType: " + lineType + " is not legal!");
        }
    }

    /**
     * Returns the live attribute in name form, while getLineType returns a converted copy.
     */
    public Attribute getWriteLineType() {
        return this.lineType;
    }


    /**
     * 方法说明：转换Linetype的类型
     */

    public void tranLineType() {
        // Turns a digit form back into a name in place, so "2" becomes "LINE100M"; a value already
        // in name form, or any other value, is left alone. The stored value must not be null,
        // because equals is called on it directly.
        if (lineType.getValue().equals("0")) {
            lineType.setValue("ASYN");
        } else if (lineType.getValue().equals("1")) {
            lineType.setValue("LINE10M");
        } else if (lineType.getValue().equals("2")) {
            lineType.setValue("LINE100M");
        } else if (lineType.getValue().equals("3")) {
            lineType.setValue("LINE1000M");
        } else if (lineType.getValue().equals("4")) {
            lineType.setValue("CUSTOM");
        }
    }

}
