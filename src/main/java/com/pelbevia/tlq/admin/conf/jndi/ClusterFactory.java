/*
 * Holds the two settings of one [ClusterFactory] record as Attribute objects seeded from rows 19
 * and 20 of JndiProperty.strJndiFldMsg. The name setter screens its value with
 * CheckPublic.nameCheck and throws TlqConfException when the check fails, while the reference
 * setter stores any string. The getters hand out the same Attribute instances the setters write
 * into.
 */
package com.pelbevia.tlq.admin.conf.jndi;

import com.pelbevia.tlq.admin.conf.Attribute;
import com.pelbevia.tlq.admin.conf.CheckPublic;
import com.pelbevia.tlq.admin.conf.TlqConfException;

import java.io.Serializable;

//将[ClusterFactory]项的描述类
public class ClusterFactory implements Serializable
{
    private CheckPublic checkPublic = new CheckPublic();
    private Attribute clusterFactoryName;
    private Attribute reference;

    /**
     * Each Attribute gets the five columns of its table row in order. The indices are hard-coded,
     * so inserting a row into strJndiFldMsg shifts which field is read here.
     */
    public ClusterFactory()
    {
        int i = 19;
        clusterFactoryName = new Attribute(JndiProperty.strJndiFldMsg[i][0], JndiProperty.strJndiFldMsg[i][1], JndiProperty.strJndiFldMsg[i][2], JndiProperty.strJndiFldMsg[i][3], JndiProperty.strJndiFldMsg[i][4]);
        i = 20;
        reference = new Attribute(JndiProperty.strJndiFldMsg[i][0], JndiProperty.strJndiFldMsg[i][1], JndiProperty.strJndiFldMsg[i][2], JndiProperty.strJndiFldMsg[i][3], JndiProperty.strJndiFldMsg[i][4]);
    }

    //对ClusterFactoryName, Reference进行set操作实现的方法
    public void setClusterFactoryName(String clusterFactoryName) throws TlqConfException
    {
	if( checkPublic.nameCheck(clusterFactoryName) )
            this.clusterFactoryName.setValue(clusterFactoryName);
        else throw new TlqConfException("JndiQueueName: " + clusterFactoryName + " is not legal!");
    }
    public void setReference(String reference) throws TlqConfException
    { this.reference.setValue(reference); }

    //对ClusterFactoryName, Reference进行get操作实现的方法
    public Attribute getClusterFactoryName() { return clusterFactoryName; }
    public Attribute getReference() { return reference; }
}
