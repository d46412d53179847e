/*
 * Models a client broker as six settings built from rows 0 to 5 of Property.strClientBrokerMsg,
 * plus a public, initially empty TreeMap of connection ids. Each typed setter validates its input,
 * converts it to its decimal string and stores it with Attribute.setValue, which marks the setting
 * modified. A rejected value throws TlqConfException and leaves the stored value untouched. Rows 6
 * to 10 of the same table are consumed by ConnId, not here.
 */
package com.pelbevia.tlq.admin.conf;

import java.io.Serializable;
import java.util.TreeMap;


public class  ClientBroker implements Serializable
{
    private Attribute cliBrokerID;

    private Attribute  cliBrokerStatus;

    private Attribute  listenPort;

    private Attribute  hisRecMaxNum;

    private Attribute  localAddr;
    
    private Attribute  protocol;

    /**
     * Raw, publicly mutable map; this class only creates it, so its contents are up to callers.
     */
    public  TreeMap connIds;

 	  private CheckPublic checkPublic = new CheckPublic();

    public ClientBroker() {
		cliBrokerID = new Attribute(Property.strClientBrokerMsg[0][0],
					Property.strClientBrokerMsg[0][1],
					Property.strClientBrokerMsg[0][2],
					Property.strClientBrokerMsg[0][3],
					Property.strClientBrokerMsg[0][4]);

		cliBrokerStatus = new Attribute(Property.strClientBrokerMsg[1][0],
				Property.strClientBrokerMsg[1][1],
				Property.strClientBrokerMsg[1][2],
				Property.strClientBrokerMsg[1][3],
				Property.strClientBrokerMsg[1][4]);

		listenPort = new Attribute(Property.strClientBrokerMsg[2][0],
				Property.strClientBrokerMsg[2][1],
				Property.strClientBrokerMsg[2][2],
				Property.strClientBrokerMsg[2][3],
				Property.strClientBrokerMsg[2][4]);

		hisRecMaxNum = new Attribute(Property.strClientBrokerMsg[3][0],
				Property.strClientBrokerMsg[3][1],
				Property.strClientBrokerMsg[3][2],
				Property.strClientBrokerMsg[3][3],
				Property.strClientBrokerMsg[3][4]);

		localAddr = new Attribute(Property.strClientBrokerMsg[4][0],
				Property.strClientBrokerMsg[4][1],
				Property.strClientBrokerMsg[4][2],
				Property.strClientBrokerMsg[4][3],
				Property.strClientBrokerMsg[4][4]);
		
		protocol = new Attribute(Property.strClientBrokerMsg[5][0],
				Property.strClientBrokerMsg[5][1],
				Property.strClientBrokerMsg[5][2],
				Property.strClientBrokerMsg[5][3],
				Property.strClientBrokerMsg[5][4]);

        connIds = new TreeMap();
    }

    /**
     * Skips setCliBrokerID's NumberCheck: the int goes straight into the attribute, so for example
     * -1 is stored as "-1" and marked modified.
     */
    public ClientBroker(int cliBrokerIDStr) {
	this();
	cliBrokerID.setValue(String.valueOf(cliBrokerIDStr));
    }

    /**
     * NumberCheck gates the value; on success, e.g. 7 is stored as "7".
     */
    public void setCliBrokerID(int cliBrokerID) throws TlqConfException{
        if(!checkPublic.NumberCheck(cliBrokerID)){
			throw new TlqConfException("cliBrokerID: " + cliBrokerID +" can't be negative!");
        }
	    this.cliBrokerID.setValue(String.valueOf(cliBrokerID));
    }

    /**
     * Only 0 and 1 are accepted, stored as "0" or "1"; e.g. 2 throws.
     */
    public void setCliBrokerStatus(int cliBrokerStatus) throws TlqConfException{
        if(cliBrokerStatus == 0) {
		    this.cliBrokerStatus.setValue(String.valueOf(cliBrokerStatus));
        }
        else if(cliBrokerStatus == 1) {
		    this.cliBrokerStatus.setValue(String.valueOf(cliBrokerStatus));
        }
        else {
			throw new TlqConfException("cliBrokerStatus: " + cliBrokerStatus + " is not in(0/1)!");
        }
    }

    /**
     * The range is inclusive at both ends: 1024 and 65535 are stored, while 80 or 65536 throw.
     */
    public void setListenPort(int listenPort) throws TlqConfException {
        if ( listenPort < 1024 || listenPort > 65535 ) {
        	throw new TlqConfException("listenPort: " + listenPort + " is not in(1024..65535)!");
        }
        else {
			this.listenPort.setValue(String.valueOf(listenPort));
        }
    }

    public void setHisRecMaxNum(int hisRecMaxNum) throws TlqConfException {
    	if(!checkPublic.NumberCheck(hisRecMaxNum)){
			throw new TlqConfException("hisRecMaxNum: " + hisRecMaxNum + " can't be negative!");
    	}
	    this.hisRecMaxNum.setValue(String.valueOf(hisRecMaxNum));
    }

    /**
     * IpCheck decides validity before anything is stored; String.valueOf here leaves a non-null
     * String unchanged.
     */
    public void setLocalAddr(String localAddr) throws TlqConfException {
        if(!checkPublic.IpCheck(localAddr)){
			throw new TlqConfException("localAddr: " + localAddr + " is not ip");
        }
	    this.localAddr.setValue(String.valueOf(localAddr));
    }
    /**
     * Validity comes from CheckPublic.switchCheck; the accepted int is stored as its decimal
     * string.
     */
    public void setProtocol(int protocol) throws TlqConfException {
        if(!checkPublic.switchCheck(protocol)){
			throw new TlqConfException("protocol: " + protocol + " is not in(0/1)!");
        }
        this.protocol.setValue(String.valueOf(protocol));
    }


    /**
     * Getters return the live Attribute, not a copy.
     */
    public Attribute getCliBrokerID() {
        return cliBrokerID;
    }

    public Attribute getCliBrokerStatus() {
        return cliBrokerStatus;
    }

    public Attribute getListenPort() {
        return listenPort;
    }

    public Attribute getHisRecMaxNum() {
        return hisRecMaxNum;
    }

    public Attribute getLocalAddr() {
        return localAddr;
    }
    public Attribute getProtocol() {
        return protocol;
    }
 }
