/*
 * Models one [Factory] connection-factory record as ten Attribute objects, each seeded from the
 * five columns of one strJndiFldMsg row from 3 through 12. Only the factory name is screened,
 * through CheckPublic.nameCheck, and only its setter throws TlqConfException; the other setters
 * store whatever they receive. Integer settings are kept as decimal strings, so callers read every
 * value back as text through the Attribute returned by the matching getter.
 */
package com.pelbevia.tlq.admin.conf.jndi;

import com.pelbevia.tlq.admin.conf.Attribute;
import com.pelbevia.tlq.admin.conf.CheckPublic;
import com.pelbevia.tlq.admin.conf.TlqConfException;

import java.io.Serializable;

//将[Factory]项描述的类
public class Factory implements Serializable
{
    private CheckPublic checkPublic = new CheckPublic();
    private Attribute facName;
    private Attribute facType;
    private Attribute tmqiAddressList;
    private Attribute tmqiPingInterval;
    private Attribute tmqiConsumerFlowLimit;
    private Attribute tmqiConsumerFlowThreshold;
    private Attribute tmqiAckTimeout;
    private Attribute tmqiProducerFlowBytesLimit;
    private Attribute tmqiFileRcvDir;
    private Attribute clientBrokerAddress;

    public Factory()
    {
        // The index i follows the table order, from row 3 (FactoryName) to row 12
        // (clientBrokerAddress). The fields are declared in a different order, with the flow limit
        // before the ack timeout, but assignment goes by row, so row 7 feeds tmqiAckTimeout and
        // row 8 feeds tmqiConsumerFlowLimit.
        int i = 3;
	facName = new Attribute(JndiProperty.strJndiFldMsg[i][0], JndiProperty.strJndiFldMsg[i][1], JndiProperty.strJndiFldMsg[i][2], JndiProperty.strJndiFldMsg[i][3], JndiProperty.strJndiFldMsg[i][4]);//连接工厂名
	i = 4;
	facType = new Attribute(JndiProperty.strJndiFldMsg[i][0], JndiProperty.strJndiFldMsg[i][1], JndiProperty.strJndiFldMsg[i][2], JndiProperty.strJndiFldMsg[i][3], JndiProperty.strJndiFldMsg[i][4]);//连接方式
	i = 5;
	tmqiAddressList = new Attribute(JndiProperty.strJndiFldMsg[i][0], JndiProperty.strJndiFldMsg[i][1], JndiProperty.strJndiFldMsg[i][2], JndiProperty.strJndiFldMsg[i][3], JndiProperty.strJndiFldMsg[i][4]);//连接url
	i = 6;
	tmqiPingInterval = new Attribute(JndiProperty.strJndiFldMsg[i][0], JndiProperty.strJndiFldMsg[i][1], JndiProperty.strJndiFldMsg[i][2], JndiProperty.strJndiFldMsg[i][3], JndiProperty.strJndiFldMsg[i][4]);//Ping间隔
	i = 7;
	tmqiAckTimeout = new Attribute(JndiProperty.strJndiFldMsg[i][0], JndiProperty.strJndiFldMsg[i][1], JndiProperty.strJndiFldMsg[i][2], JndiProperty.strJndiFldMsg[i][3], JndiProperty.strJndiFldMsg[i][4]);//响应超时时间
	i = 8;
	tmqiConsumerFlowLimit = new Attribute(JndiProperty.strJndiFldMsg[i][0], JndiProperty.strJndiFldMsg[i][1], JndiProperty.strJndiFldMsg[i][2], JndiProperty.strJndiFldMsg[i][3], JndiProperty.strJndiFldMsg[i][4]);//消费者流控大小
	i = 9;
	tmqiConsumerFlowThreshold = new Attribute(JndiProperty.strJndiFldMsg[i][0], JndiProperty.strJndiFldMsg[i][1], JndiProperty.strJndiFldMsg[i][2], JndiProperty.strJndiFldMsg[i][3], JndiProperty.strJndiFldMsg[i][4]);//消费者流控小于百分比多少时发送恢复流控
	i = 10;
	tmqiProducerFlowBytesLimit = new Attribute(JndiProperty.strJndiFldMsg[i][0], JndiProperty.strJndiFldMsg[i][1], JndiProperty.strJndiFldMsg[i][2], JndiProperty.strJndiFldMsg[i][3], JndiProperty.strJndiFldMsg[i][4]);//产生者流控大小
	i = 11;
	tmqiFileRcvDir = new Attribute(JndiProperty.strJndiFldMsg[i][0], JndiProperty.strJndiFldMsg[i][1], JndiProperty.strJndiFldMsg[i][2], JndiProperty.strJndiFldMsg[i][3], JndiProperty.strJndiFldMsg[i][4]);//文件接收目录
	i = 12;
	clientBrokerAddress = new Attribute(JndiProperty.strJndiFldMsg[i][0], JndiProperty.strJndiFldMsg[i][1], JndiProperty.strJndiFldMsg[i][2], JndiProperty.strJndiFldMsg[i][3], JndiProperty.strJndiFldMsg[i][4]);//客户端url
    }

    //对facName, facType进行set操作实现的方法
    public void setFacName(String facName) throws TlqConfException
    {
	// A rejected name throws before setValue is reached, leaving the earlier value in place.
	if( checkPublic.nameCheck(facName) ) this.facName.setValue(facName);
	else throw new TlqConfException("FacName: " + facName + " is not legal!");
    }
    /**
     * The type string is stored as given; nothing here restricts which type strings are accepted.
     */
    public void setFacType(String facType) throws TlqConfException
    { this.facType.setValue(facType); }

    //对facName, facType进行get操作实现的方法
    public Attribute getFacName() { return facName; }
    public Attribute getFacType() { return facType; }

    public Attribute getTmqiAddressList()
    {
        return tmqiAddressList;
    }

    public void setTmqiAddressList(String tmqiAddressList)
    {
        this.tmqiAddressList.setValue(tmqiAddressList);
    }

    public Attribute getTmqiPingInterval()
    {
        return tmqiPingInterval;
    }

    /**
     * The int becomes its decimal text, so 30 is stored as "30", the same form as the row 6
     * default. No range check is made here.
     */
    public void setTmqiPingInterval(int tmqiPingInterval)
    {
        this.tmqiPingInterval.setValue(String.valueOf(tmqiPingInterval));
    }

    public Attribute getTmqiConsumerFlowLimit()
    {
        return tmqiConsumerFlowLimit;
    }

    /**
     * Stored as decimal text like the other numeric settings: 1000 becomes "1000", matching the
     * row 8 default.
     */
    public void setTmqiConsumerFlowLimit(int tmqiConsumerFlowLimit)
    {
        this.tmqiConsumerFlowLimit.setValue(String.valueOf(tmqiConsumerFlowLimit));
    }

    public Attribute getTmqiConsumerFlowThreshold()
    {
        return tmqiConsumerFlowThreshold;
    }

    /**
     * Any int is accepted and turned into text; the row 9 default is "50".
     */
    public void setTmqiConsumerFlowThreshold(int tmqiConsumerFlowThreshold)
    {
        this.tmqiConsumerFlowThreshold.setValue(String.valueOf(tmqiConsumerFlowThreshold));
    }

    public Attribute getTmqiAckTimeout()
    {
        return tmqiAckTimeout;
    }

    /**
     * Stored in the same decimal-text form; the row 7 default is "1800000".
     */
    public void setTmqiAckTimeout(int tmqiAckTimeout)
    {
        this.tmqiAckTimeout.setValue(String.valueOf(tmqiAckTimeout));
    }

    public Attribute getTmqiProducerFlowBytesLimit()
    {
        return tmqiProducerFlowBytesLimit;
    }

    /**
     * Taking an int caps this value at Integer.MAX_VALUE, and the row 10 default of "1000000" sits
     * well inside that range.
     */
    public void setTmqiProducerFlowBytesLimit(int tmqiProducerFlowBytesLimit)
    {
        this.tmqiProducerFlowBytesLimit.setValue(String.valueOf(tmqiProducerFlowBytesLimit));
    }

    public Attribute getTmqiFileRcvDir()
    {
        return tmqiFileRcvDir;
    }

    /**
     * The path text is passed straight to setValue without any check.
     */
    public void setTmqiFileRcvDir(String tmqiFileRcvDir)
    {
        this.tmqiFileRcvDir.setValue(tmqiFileRcvDir);
    }

    public Attribute getClientBrokerAddress()
    {
        return clientBrokerAddress;
    }

    /**
     * The address text is stored unchecked; the row 12 default holds a host:port pair.
     */
    public void setClientBrokerAddress(String clientBrokerAddress)
    {
        this.clientBrokerAddress.setValue(clientBrokerAddress);
    }
}
