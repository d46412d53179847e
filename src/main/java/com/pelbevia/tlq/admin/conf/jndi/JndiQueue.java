/*
 * Holds one [JndiQueue] record, pairing a JNDI name with a TLQ queue name as Attribute objects
 * built from strJndiFldMsg rows 13 and 14. Both setters pass the name through
 * CheckPublic.nameCheck first and throw TlqConfException naming the field when it is rejected, so
 * the stored value changes only on success.
 */
package com.pelbevia.tlq.admin.conf.jndi;

import com.pelbevia.tlq.admin.conf.Attribute;
import com.pelbevia.tlq.admin.conf.CheckPublic;
import com.pelbevia.tlq.admin.conf.TlqConfException;

import java.io.Serializable;

//将[JndiQueue]项描述的类
public class JndiQueue implements Serializable
{
    private CheckPublic checkPublic = new CheckPublic(); 
    private Attribute jndiQueueName;
    private Attribute tlqQueueName;

    public JndiQueue()
    {
        // The indices are fixed to rows 13 and 14 (JndiQueueName and TlqQueueName); getJndiKeyIdx
        // with those names returns the same rows.
        int i = 13;
	jndiQueueName = new Attribute(JndiProperty.strJndiFldMsg[i][0], JndiProperty.strJndiFldMsg[i][1], JndiProperty.strJndiFldMsg[i][2], JndiProperty.strJndiFldMsg[i][3], JndiProperty.strJndiFldMsg[i][4]);
        i = 14;
        tlqQueueName = new Attribute(JndiProperty.strJndiFldMsg[i][0], JndiProperty.strJndiFldMsg[i][1], JndiProperty.strJndiFldMsg[i][2], JndiProperty.strJndiFldMsg[i][3], JndiProperty.strJndiFldMsg[i][4]);
    }

    //对JndiQueueName, TlqQueueName 进行set操作实现的方法
    public void setJndiQueueName(String jndiQueueName) throws TlqConfException
    {
	if( checkPublic.nameCheck(jndiQueueName) )
            this.jndiQueueName.setValue(jndiQueueName);
	else throw new TlqConfException("JndiQueueName: " + jndiQueueName + " is not legal!");
    }
    public void setTlqQueueName(String tlqQueueName) throws TlqConfException
    {
        if( checkPublic.nameCheck(tlqQueueName) )
            this.tlqQueueName.setValue(tlqQueueName);
	else throw new TlqConfException("TlqQueueName: " + tlqQueueName + " is not legal!");
    }

    //对JndiQueueName, TlqQueueName 进行get操作实现的方法
    public Attribute getJndiQueueName() { return jndiQueueName; }
    public Attribute getTlqQueueName() { return tlqQueueName; }
}
