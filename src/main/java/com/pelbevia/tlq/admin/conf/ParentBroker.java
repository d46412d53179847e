/*
 * Holds one parent-broker link as two Attribute objects, a broker name and a remote queue name,
 * built from the first two rows of Property.strParentBrokerMsg, plus a single-character resource
 * type. The setters validate names through CheckPublic.nameCheck before storing, while the
 * two-argument constructor stores its strings directly.
 */
package com.pelbevia.tlq.admin.conf;

import java.io.Serializable;

public class ParentBroker implements Serializable {
	private Attribute brokerName;		//链接父代理名称
    private Attribute remoteQueName;	//父代理远程队列名称
    /**
     * Public and unvalidated; it holds the default char zero until set.
     */
    public char resourceType;
    private CheckPublic checkPublic=new CheckPublic();
	public ParentBroker(){
    	brokerName = new Attribute(Property.strParentBrokerMsg[0][0], Property.strParentBrokerMsg[0][1], Property.strParentBrokerMsg[0][2], Property.strParentBrokerMsg[0][3], Property.strParentBrokerMsg[0][4]);
    	remoteQueName = new Attribute(Property.strParentBrokerMsg[1][0], Property.strParentBrokerMsg[1][1], Property.strParentBrokerMsg[1][2], Property.strParentBrokerMsg[1][3], Property.strParentBrokerMsg[1][4]);
	}
    /**
     * this() must run first so both Attributes exist before setValue is called. Neither string
     * here is passed to nameCheck.
     */
    public ParentBroker(String brokerNameStr,String remoteQueNameStr){
    	this();
    	brokerName.setValue(brokerNameStr);
    	remoteQueName.setValue(remoteQueNameStr);
	}
    /**
     * A name refused by nameCheck throws and leaves the previous name in place.
     */
    public void setBrokerName(String name) throws TlqConfException{
    	if(!checkPublic.nameCheck(name))
    		throw new TlqConfException("brokerName: "+ name +" is not legal!");
		brokerName.setValue(name);
	}
 
    public void setRemoteQueName(String name) throws TlqConfException {

    	if(!checkPublic.nameCheck(name))
    		throw new TlqConfException("remoteQueName: "+ name +" is not legal!");
    	remoteQueName.setValue(name);
    }
    
    public Attribute getBrokerName() {
		return brokerName;
	}
	public Attribute getRemoteQueName() {
		return remoteQueName;
	}
	public char getResourceType() {
		return resourceType;
	}
	public void setResourceType(char type){
        this.resourceType = type;
    }
}
