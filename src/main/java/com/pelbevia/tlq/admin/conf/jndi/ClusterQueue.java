/*
 * Holds one [ClusterQueue] record as three Attribute objects built from strJndiFldMsg rows 21 to
 * 23. Both name setters pass their argument through CheckPublic.nameCheck and throw
 * TlqConfException when it fails, while the reference setter stores without checking. The getters
 * return the same Attribute instances the setters write into.
 */
package com.pelbevia.tlq.admin.conf.jndi;

import com.pelbevia.tlq.admin.conf.Attribute;
import com.pelbevia.tlq.admin.conf.CheckPublic;
import com.pelbevia.tlq.admin.conf.TlqConfException;

import java.io.Serializable;

//将[ClusterQueue]项描述的类
public class ClusterQueue implements Serializable
{
    private CheckPublic checkPublic = new CheckPublic();
    private Attribute jndiClusterQueueName;
    private Attribute clusterQueueName;
    private Attribute reference;

    /**
     * Row 23 is the second "Reference" row in strJndiFldMsg, not the one ClusterFactory uses at
     * row 20. JndiProperty.getJndiKeyIdx("Reference") would return 20, so finding this row by name
     * takes getJndiKeyIdxEx("Reference", 2).
     */
    public ClusterQueue()
    {
        int i = 21;
	jndiClusterQueueName = new Attribute(JndiProperty.strJndiFldMsg[i][0], JndiProperty.strJndiFldMsg[i][1], JndiProperty.strJndiFldMsg[i][2], JndiProperty.strJndiFldMsg[i][3], JndiProperty.strJndiFldMsg[i][4]);
        i = 22;
        clusterQueueName = new Attribute(JndiProperty.strJndiFldMsg[i][0], JndiProperty.strJndiFldMsg[i][1], JndiProperty.strJndiFldMsg[i][2], JndiProperty.strJndiFldMsg[i][3], JndiProperty.strJndiFldMsg[i][4]);
        i = 23;
        reference = new Attribute(JndiProperty.strJndiFldMsg[i][0], JndiProperty.strJndiFldMsg[i][1], JndiProperty.strJndiFldMsg[i][2], JndiProperty.strJndiFldMsg[i][3], JndiProperty.strJndiFldMsg[i][4]);
    }

    //对jndiClusterQueueName, ClusterQueueName, Reference进行set操作实现的方法
    public void setJndiClusterQueueName(String jndiClusterQueueName) throws TlqConfException
    {
	// The check runs before setValue, so a rejected name throws and the earlier value stays in
	// place.
	if( checkPublic.nameCheck(jndiClusterQueueName) )
            this.jndiClusterQueueName.setValue(jndiClusterQueueName);
	else throw new TlqConfException("JndiQueueName: " + jndiClusterQueueName + " is not legal!");
    }
    public void setClusterQueueName(String clusterQueueName) throws TlqConfException
    {
	if( checkPublic.nameCheck(clusterQueueName) )
            this.clusterQueueName.setValue(clusterQueueName);
	else throw new TlqConfException("JndiQueueName: " + clusterQueueName + " is not legal!");
    }
    public void setReference(String reference) throws TlqConfException
    { this.reference.setValue(reference); }

    //对jndiClusterQueueName, ClusterQueueName, Reference进行get操作实现的方法
    public Attribute getJndiClusterQueueName() { return jndiClusterQueueName; }
    public Attribute getClusterQueueName() { return clusterQueueName; }
    public Attribute getReference() { return reference; }

}
