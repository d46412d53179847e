/*
 * Describes a child broker by two settings, its broker name and its remote queue name, each built
 * from a row of Property.strChildBrokerMsg whose five columns feed Attribute's key, default flag,
 * output flag, description and value in that order. Setters run CheckPublic.nameCheck first and
 * throw TlqConfException before touching the Attribute, so a rejected name leaves the old value
 * and the modified flag as they were. Getters hand out the live Attribute objects.
 */
package com.pelbevia.tlq.admin.conf;

import java.io.Serializable;



public class  ChildBroker implements Serializable
{

    private Attribute brokerName;
    
    private Attribute remoteQueName;
    
    private CheckPublic checkPublic = new CheckPublic();

    public ChildBroker() {
        brokerName    = new Attribute(Property.strChildBrokerMsg[0][0],
                                  Property.strChildBrokerMsg[0][1],
                                  Property.strChildBrokerMsg[0][2],
                                  Property.strChildBrokerMsg[0][3],
                                  Property.strChildBrokerMsg[0][4]);
        
        remoteQueName =  new Attribute(Property.strChildBrokerMsg[1][0],
                                  Property.strChildBrokerMsg[1][1],
                                  Property.strChildBrokerMsg[1][2],
                                  Property.strChildBrokerMsg[1][3],
                                  Property.strChildBrokerMsg[1][4]);
    }

    public void setBrokerName(String brokerName) throws TlqConfException{
        if(!checkPublic.nameCheck(brokerName)){
			throw new TlqConfException("brokerName: " + brokerName + " is not legal!");
        }
	    this.brokerName.setValue(brokerName);
    }
    
    public void setRemoteQueName(String remoteQueName) throws TlqConfException{
        if(!checkPublic.nameCheck(remoteQueName)){
			throw new TlqConfException("remoteQueName: " + remoteQueName + " is not legal!");
        }
	    this.remoteQueName.setValue(remoteQueName);
    }

    /**
     * Changes made through the returned Attribute skip nameCheck.
     */
    public Attribute getBrokerName() {
        return brokerName;
    }

    public Attribute getRemoteQueName() {
        return remoteQueName;
    }

}
