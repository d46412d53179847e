/*
 * Describes one connection id of a client broker and its security exit settings, built from rows 6
 * to 10 of Property.strClientBrokerMsg, the rows after those ClientBroker uses. Each setter
 * validates its argument and throws TlqConfException before calling Attribute.setValue, so a
 * rejected value changes nothing. The exit flag is a "|"-separated list of fixed keywords, and the
 * three exit data strings are capped in length.
 */
package com.pelbevia.tlq.admin.conf;

import java.io.Serializable;
import java.util.StringTokenizer;


public class ConnId implements Serializable
{
    private Attribute connId;

    private Attribute secExitFlag;

    private Attribute secExitNetData;

    private Attribute secExitSendData;

    private Attribute secExitRecvData;

    private CheckPublic checkPublic = new CheckPublic();

    public ConnId() {
        connId = new Attribute(Property.strClientBrokerMsg[6][0],
                Property.strClientBrokerMsg[6][1],
                Property.strClientBrokerMsg[6][2],
                Property.strClientBrokerMsg[6][3],
                Property.strClientBrokerMsg[6][4]);

        secExitFlag = new Attribute(Property.strClientBrokerMsg[7][0],
                Property.strClientBrokerMsg[7][1],
                Property.strClientBrokerMsg[7][2],
                Property.strClientBrokerMsg[7][3],
                Property.strClientBrokerMsg[7][4]);

        secExitNetData = new Attribute(Property.strClientBrokerMsg[8][0],
                Property.strClientBrokerMsg[8][1],
                Property.strClientBrokerMsg[8][2],
                Property.strClientBrokerMsg[8][3],
                Property.strClientBrokerMsg[8][4]);

        secExitSendData = new Attribute(Property.strClientBrokerMsg[9][0],
                Property.strClientBrokerMsg[9][1],
                Property.strClientBrokerMsg[9][2],
                Property.strClientBrokerMsg[9][3],
                Property.strClientBrokerMsg[9][4]);

        secExitRecvData = new Attribute(Property.strClientBrokerMsg[10][0],
                Property.strClientBrokerMsg[10][1],
                Property.strClientBrokerMsg[10][2],
                Property.strClientBrokerMsg[10][3],
                Property.strClientBrokerMsg[10][4]);
    }

    /**
     * Stores the id without nameCheck, unlike setConnId.
     */
    public ConnId(String conid) {
        this();
        this.connId.setValue(conid);
    }
    public void setConnId(String connId) throws TlqConfException {
        if(!checkPublic.nameCheck(connId)){
            throw new TlqConfException("connId: " + connId + " is not legal!");
        }
        this.connId.setValue(connId);
    }

    /**
     * Null or empty input skips all checks and is stored as given.
     */
    public void setSecExitFlag(String secExitFlag) throws TlqConfException {
        if(!(secExitFlag == null || secExitFlag.length() ==0)) {
            // StringTokenizer drops empty tokens, so "Net||ByBroker" yields two tokens, and a lone
            // "|" yields none and is stored unchecked.
            StringTokenizer tok = new StringTokenizer(secExitFlag,"|");
            // intT, intN and intB record whether Transport, Net and ByBroker were already seen, so
            // each keyword may appear once in any order: "Net|Transport" passes, while "Net|Net"
            // throws on the second token.
            int intT = 0;
            int intN = 0;
            int intB = 0;
            while (tok.hasMoreTokens()) {
                String exitFlag = tok.nextToken();
                if (exitFlag.equals("Transport")) {
                    if (intT == 0)
                        intT=1;
                    else {
                        throw new TlqConfException("Transport: " + " exist!");
                    }
                }
                else if (exitFlag.equals("Net")) {
                    if (intN == 0)
                        intN=1;
                    else {
                        throw new TlqConfException("Net: " + " exist!");
                    }
                }
                else if (exitFlag.equals("ByBroker")) {
                    if (intB == 0)
                        intB=1;
                    else {
                        throw new TlqConfException("ByBroker: " + " exist!");
                    }
                }
                else {
                    // Matching is exact and case-sensitive, so "net", or " Net" with a leading
                    // space, is rejected with the whole input in the message.
                    throw new TlqConfException("secExitFlag: " + secExitFlag + " is not legal!");
                }
            }

            // Reached only when every token passed, so the original string is stored with its
            // separators included.
            this.secExitFlag.setValue(secExitFlag);
        }
        else
            this.secExitFlag.setValue(secExitFlag);
    }

    /**
     * Null passes the check and is stored; otherwise String.length counts UTF-16 chars, so 48
     * characters are accepted and 49 throw.
     */
    public void setSecExitNetData(String secExitNetData) throws TlqConfException {
        if ( secExitNetData != null && (secExitNetData.length() < 0 || secExitNetData.length() > 48) ) {
            throw new TlqConfException("secExitNetData: " + secExitNetData + " is not in(0..48 byte)");
        }

        this.secExitNetData.setValue(secExitNetData);
    }

    /**
     * Same 48-character cap and null handling as setSecExitNetData.
     */
    public void setSecExitSendData(String secExitSendData) throws TlqConfException {
        if ( secExitSendData != null && (secExitSendData.length() < 0 || secExitSendData.length() > 48) ) {
            throw new TlqConfException("secExitSendData: " + secExitSendData + " is not in(0..48 byte)");
        }

        this.secExitSendData.setValue(secExitSendData);
    }

    /**
     * Same rule again: null is stored, and more than 48 characters throws.
     */
    public void setSecExitRecvData(String secExitRecvData) throws TlqConfException {
        if ( secExitRecvData != null && (secExitRecvData.length() < 0 || secExitRecvData.length() > 48) ) {
            throw new TlqConfException("secExitRecvData: " + secExitRecvData + " is not in(0..48 byte)");
        }

        this.secExitRecvData.setValue(secExitRecvData);
    }

    /**
     * Returns the live Attribute; changes made through it skip these checks.
     */
    public Attribute getConnId() {
        return connId;
    }

    public Attribute getSecExitFlag() {
        return secExitFlag;
    }

    public Attribute getSecExitNetData() {
        return secExitNetData;
    }

    public Attribute getSecExitSendData() {
        return secExitSendData;
    }

    public Attribute getSecExitRecvData() {
        return secExitRecvData;
    }
}
