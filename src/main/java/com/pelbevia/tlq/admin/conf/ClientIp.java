/*
 * Groups five settings for one client IP entry, built from rows 0 to 4 of Property.strClientIpMsg.
 * None of its setters validate input or throw TlqConfException: strings are stored as given and
 * ints as their decimal text, and each call marks the Attribute modified through setValue.
 */
package com.pelbevia.tlq.admin.conf;

import java.io.Serializable;


public class ClientIp implements Serializable
{
    private Attribute clientIP;

    private Attribute clientDesc;

    private Attribute clientConnMaxNum;

    private Attribute jmsClientConnMaxNum;

    private Attribute clientConnRecordStatus;

    private CheckPublic checkPublic = new CheckPublic();

    /**
     * The row index fixes the setting: row 0 is the address, 1 the description, 2 and 3 the
     * connection limits, and 4 the record status, with each row's five columns mapping to
     * Attribute's constructor parameters in order.
     */
    public ClientIp() {
	clientIP = new Attribute(Property.strClientIpMsg[0][0],
			Property.strClientIpMsg[0][1],
			Property.strClientIpMsg[0][2],
			Property.strClientIpMsg[0][3],
			Property.strClientIpMsg[0][4]);
	clientDesc = new Attribute(Property.strClientIpMsg[1][0],
			Property.strClientIpMsg[1][1],
			Property.strClientIpMsg[1][2],
			Property.strClientIpMsg[1][3],
			Property.strClientIpMsg[1][4]);
	clientConnMaxNum = new Attribute(Property.strClientIpMsg[2][0],
			Property.strClientIpMsg[2][1],
			Property.strClientIpMsg[2][2],
			Property.strClientIpMsg[2][3],
			Property.strClientIpMsg[2][4]);
	jmsClientConnMaxNum = new Attribute(Property.strClientIpMsg[3][0],
			Property.strClientIpMsg[3][1],
			Property.strClientIpMsg[3][2],
			Property.strClientIpMsg[3][3],
			Property.strClientIpMsg[3][4]);
	clientConnRecordStatus = new Attribute(Property.strClientIpMsg[4][0],
			Property.strClientIpMsg[4][1],
			Property.strClientIpMsg[4][2],
			Property.strClientIpMsg[4][3],
			Property.strClientIpMsg[4][4]);

    }

    public Attribute getClientIP() {
	return clientIP;
    }

    public void setClientIP(String clientIP) {
	    this.clientIP.setValue(clientIP);
    }

    public Attribute getClientDesc() {
	return clientDesc;
    }

    public void setClientDesc(String clientDesc) {
	this.clientDesc.setValue(clientDesc);
    }

    public Attribute getClientConnMaxNum() {
	return clientConnMaxNum;
    }

    /**
     * No range check: any int, including 0 or a negative number, is stored, e.g. -5 becomes "-5".
     */
    public void setClientConnMaxNum(int clientConnMaxNum) {
	this.clientConnMaxNum.setValue(String.valueOf(clientConnMaxNum));
    }

    public Attribute getJmsClientConnMaxNum() {
	return jmsClientConnMaxNum;
    }

    public void setJmsClientConnMaxNum(int jmsClientConnMaxNum) {
	this.jmsClientConnMaxNum.setValue(String.valueOf(jmsClientConnMaxNum));
    }

    public Attribute getClientConnRecordStatus() {
	return clientConnRecordStatus;
    }

    /**
     * Unlike ClientBroker's status setter, no 0/1 restriction is applied here.
     */
    public void setClientConnRecordStatus(int clientConnRecordStatus) {
	this.clientConnRecordStatus.setValue(String.valueOf(clientConnRecordStatus));
    }

}
