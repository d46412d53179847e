/*
 * Holds the [JndiSystem] limits on how many JNDI queues, JNDI topics and factories a configuration
 * may define, as Attribute objects built from strJndiFldMsg rows 0 to 2. Each limit setter takes
 * an int, checks it with CheckPublic.NumberCheck and stores its decimal text, or else throws
 * TlqConfException. Beside each limit sits a char flag that is only stored and returned; nothing
 * else in this class reads or sets it.
 */
package com.pelbevia.tlq.admin.conf.jndi;

import com.pelbevia.tlq.admin.conf.Attribute;
import com.pelbevia.tlq.admin.conf.CheckPublic;
import com.pelbevia.tlq.admin.conf.TlqConfException;

import java.io.Serializable;

//将[JndiSystem]项描述的类
public class JndiSystem implements Serializable
{
    private CheckPublic checkPublic = new CheckPublic();
    private Attribute jndiQueueMaxNum;
    /**
     * The three flag fields are not set by the constructor, so each reads as the char value zero
     * until its setter is called.
     */
    private char flagJndiQueueMaxNum;
    private Attribute jndiTopicMaxNum;
    private char flagJndiTopicMaxNum;
    private Attribute factoryMaxNum;  
    private char flagFactoryMaxNum;

    public JndiSystem()
    {
        // Rows 0 to 2 each list a default of "10" in the table's fifth column, and that column is
        // passed to the Attribute here.
        int i = 0;
        jndiQueueMaxNum = new Attribute(JndiProperty.strJndiFldMsg[i][0], JndiProperty.strJndiFldMsg[i][1], JndiProperty.strJndiFldMsg[i][2], JndiProperty.strJndiFldMsg[i][3], JndiProperty.strJndiFldMsg[i][4]);
        i = 1;
        jndiTopicMaxNum = new Attribute(JndiProperty.strJndiFldMsg[i][0], JndiProperty.strJndiFldMsg[i][1], JndiProperty.strJndiFldMsg[i][2], JndiProperty.strJndiFldMsg[i][3], JndiProperty.strJndiFldMsg[i][4]);
        i = 2;
	factoryMaxNum = new Attribute(JndiProperty.strJndiFldMsg[i][0], JndiProperty.strJndiFldMsg[i][1], JndiProperty.strJndiFldMsg[i][2], JndiProperty.strJndiFldMsg[i][3], JndiProperty.strJndiFldMsg[i][4]);
   }

    //对jndiQueueMaxNum,jndiTopicMaxNum, factoryMaxNum 进行set操作实现的方法
    public void setJndiQueueMaxNum(int jndiQueueMaxNum) throws TlqConfException
    {
	// The number is checked before it is turned into text, so a rejected value throws and the old
	// value stays, while an accepted 20 is stored as "20".
	if(  checkPublic.NumberCheck(jndiQueueMaxNum) )
           this.jndiQueueMaxNum.setValue(String.valueOf(jndiQueueMaxNum));
        else throw new TlqConfException("JndiQueueMaxNum: " + jndiQueueMaxNum + " can't be negative!");
    }

    public void setJndiTopicMaxNum(int jndiTopicMaxNum) throws TlqConfException
    {
	if(  checkPublic.NumberCheck(jndiTopicMaxNum) )
           this.jndiTopicMaxNum.setValue(String.valueOf(jndiTopicMaxNum));
        else throw new TlqConfException("JndiTopicMaxNum: " + jndiTopicMaxNum + " can't be negative!");
    }

    public void setFactoryMaxNum(int factoryMaxNum) throws TlqConfException
    {
	if(  checkPublic.NumberCheck(factoryMaxNum) )
            this.factoryMaxNum.setValue(String.valueOf(factoryMaxNum));
	else throw new TlqConfException("FactoryMaxNum: " + factoryMaxNum + " can't be negative!");
    }

    //对jndiQueueMaxNum,jndiTopicMaxNum, factoryMaxNum 进行get操作实现的方法
    public Attribute getJndiQueueMaxNum() { return jndiQueueMaxNum; }
    
    public Attribute getJndiTopicMaxNum() { return jndiTopicMaxNum; }

    public Attribute getFactoryMaxNum() { return factoryMaxNum; }

    //设置jndiQueueMaxNum,jndiTopicMaxNum, factoryMaxNum 的标志
    public void setFlagJndiQueueMaxNum(char flagJndiQueueMaxNum) {this.flagJndiQueueMaxNum = flagJndiQueueMaxNum;}

    public void setFlagJndiTopicMaxNum(char flagJndiTopicMaxNum) {this.flagJndiTopicMaxNum = flagJndiTopicMaxNum;}

    public void setFlagFactoryMaxNum(char flagFactoryMaxNum) {this.flagFactoryMaxNum = flagFactoryMaxNum;}

    //获得jndiQueueMaxNum,jndiTopicMaxNum, factoryMaxNum 的标志
    public char getFlagJndiQueueMaxNum() { return flagJndiQueueMaxNum; }

    public char getFlagJndiTopicMaxNum() { return flagJndiTopicMaxNum; }

    public char getFlagFactoryMaxNum() {return flagFactoryMaxNum; }
}
