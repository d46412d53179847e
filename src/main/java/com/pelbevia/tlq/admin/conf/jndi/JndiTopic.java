/*
 * Holds the four name attributes of one JNDI topic entry. Each attribute is built in the
 * constructor from its own row of JndiProperty.strJndiFldMsg, and each can then be changed only
 * through a setter that first validates the value with the shared CheckPublic instance. A rejected
 * value leaves the attribute unchanged and raises TlqConfException. The getters return the same
 * Attribute objects the setters update, not copies.
 */
package com.pelbevia.tlq.admin.conf.jndi;

import com.pelbevia.tlq.admin.conf.Attribute;
import com.pelbevia.tlq.admin.conf.CheckPublic;
import com.pelbevia.tlq.admin.conf.TlqConfException;

import java.io.Serializable;

public class JndiTopic implements Serializable {
	// JNDI中主题名
	private Attribute     jndiTopicName;
	// TLQ中主题名
	private Attribute     tlqTopicName;
	// TLQ中发布队列名
	private Attribute     tlqPubQueueName;
	// TLQ中订阅队列名
	private Attribute     tlqSubQueueName;
	// 名称合法性检查
	private CheckPublic   checkPublic;
	
	/**
	 * Rows 15 to 18 of strJndiFldMsg feed the four attributes in field order, and each row's first
	 * five entries go to Attribute in column order. The table therefore needs at least 19 rows of
	 * at least five entries, or construction throws ArrayIndexOutOfBoundsException.
	 */
	public JndiTopic(){
		checkPublic         = new CheckPublic();
		
		// strJndiFldMsg 中主题属性所在行
		int i=15;
		jndiTopicName       = new Attribute(JndiProperty.strJndiFldMsg[i][0],JndiProperty.strJndiFldMsg[i][1],JndiProperty.strJndiFldMsg[i][2],JndiProperty.strJndiFldMsg[i][3],JndiProperty.strJndiFldMsg[i][4]);
		i=16;
		tlqTopicName        = new Attribute(JndiProperty.strJndiFldMsg[i][0],JndiProperty.strJndiFldMsg[i][1],JndiProperty.strJndiFldMsg[i][2],JndiProperty.strJndiFldMsg[i][3],JndiProperty.strJndiFldMsg[i][4]);
		i=17;
		tlqPubQueueName     = new Attribute(JndiProperty.strJndiFldMsg[i][0],JndiProperty.strJndiFldMsg[i][1],JndiProperty.strJndiFldMsg[i][2],JndiProperty.strJndiFldMsg[i][3],JndiProperty.strJndiFldMsg[i][4]);
		i=18;
		tlqSubQueueName     = new Attribute(JndiProperty.strJndiFldMsg[i][0],JndiProperty.strJndiFldMsg[i][1],JndiProperty.strJndiFldMsg[i][2],JndiProperty.strJndiFldMsg[i][3],JndiProperty.strJndiFldMsg[i][4]);
	}
	
	/**
	 * On rejection the attribute keeps its previous value, and the exception message embeds the
	 * rejected name.
	 */
	public void setJndiTopicName(String jndiTopicName) throws TlqConfException{
		if(checkPublic.nameCheck(jndiTopicName)){
			this.jndiTopicName.setValue(jndiTopicName);
		}
		else
			throw new TlqConfException("JndiTopicName: "+jndiTopicName+" is not legal!");
	}
	
	public void setTlqTopicName(String tlqTopicName) throws TlqConfException{
		if(checkPublic.nameCheck(tlqTopicName)){
			this.tlqTopicName.setValue(tlqTopicName);
		}
		else
			throw new TlqConfException("TlqTopicName: "+tlqTopicName+" is not legal!");
	}
	
	/**
	 * Queue names go through unllNameCheck, while topic names go through nameCheck, so changing
	 * either check affects only its own pair of setters.
	 */
	public void setTlqPubQueueName(String tlqPubQueueName) throws TlqConfException{
		if(checkPublic.unllNameCheck(tlqPubQueueName)){
			this.tlqPubQueueName.setValue(tlqPubQueueName);
		}
		else
			throw new TlqConfException("TlqPubQueueName: "+tlqPubQueueName+" is not legal!");
	}
	
	public void setTlqSubQueueName(String tlqSubQueueName) throws TlqConfException{
		if(checkPublic.unllNameCheck(tlqSubQueueName)){
			this.tlqSubQueueName.setValue(tlqSubQueueName);
		}
		else
			throw new TlqConfException("TlqSubQueueName: "+tlqSubQueueName+" is not legal!");
	}
	
	public Attribute getJndiTopicName()      {return jndiTopicName;           }
	public Attribute getTlqTopicName()       {return tlqTopicName;            }
	public Attribute getTlqPubQueueName()    {return tlqPubQueueName;         }
	public Attribute getTlqSubQueueName()    {return tlqSubQueueName;         }
}
