/*
 * Holds a JMS server's configuration as Attribute objects, each built in the constructor from one
 * row of Property.strJmsBrokerMsg. Setters take typed values, check some of them against fixed
 * ranges, and store them through Attribute.setValue as decimal strings. Getters hand back the
 * Attribute instances themselves rather than copies, so a caller that changes a returned Attribute
 * changes this broker's configuration. A setter that rejects a value throws TlqConfException
 * before storing, leaving the previous value in place.
 */
package com.pelbevia.tlq.admin.conf;

import java.io.Serializable;

//====================================================
//
// JmsBroker类封装JMS服务器相关的配置。
//
//====================================================
public class JmsBroker implements Serializable{
    private Attribute       jmsBrokerID;                //JMS服务器ID。
    private Attribute       jmsBrokerStatus;
    private Attribute       listenPort;                 //监听端口。
    private Attribute       bindIP;                     //IP用于绑定。
    private Attribute       connAssignPolicy;           //连接分配策略，0：轮询分配，1：按连接负责数分配。
    private Attribute       beatInterval;               //心跳检测时间间隔，单位：秒。
    private Attribute       protocol;                   //通讯协议。
    private Attribute       maxThreads;                 //最大线程数量。
    private Attribute       maxConnsPerThread;          //每个线程管理的最大连接数。
    /**
     * Helper whose only use in this class is the ID check in setJmsBrokerID.
     */
    private CheckPublic   checkPublic       =   new CheckPublic();
    /**
     * Each field takes the row with the same index, rows 0 through 8, and passes columns 0 to 4 to
     * the Attribute constructor in order. Inserting or reordering rows in that table therefore
     * shifts which metadata each field receives.
     */
    public JmsBroker() {
        int index =  0;
        jmsBrokerID  = new Attribute( Property.strJmsBrokerMsg[index][0], Property.strJmsBrokerMsg[index][1], Property.strJmsBrokerMsg[index][2],
                Property.strJmsBrokerMsg[index][3], Property.strJmsBrokerMsg[index][4] );
        index =  1;
        jmsBrokerStatus = new Attribute( Property.strJmsBrokerMsg[index][0], Property.strJmsBrokerMsg[index][1], Property.strJmsBrokerMsg[index][2],
                Property.strJmsBrokerMsg[index][3], Property.strJmsBrokerMsg[index][4] );
        index =  2;
        listenPort  = new Attribute( Property.strJmsBrokerMsg[index][0], Property.strJmsBrokerMsg[index][1], Property.strJmsBrokerMsg[index][2],
                Property.strJmsBrokerMsg[index][3], Property.strJmsBrokerMsg[index][4] );
        index =  3;
        bindIP  = new Attribute( Property.strJmsBrokerMsg[index][0], Property.strJmsBrokerMsg[index][1], Property.strJmsBrokerMsg[index][2],
                Property.strJmsBrokerMsg[index][3], Property.strJmsBrokerMsg[index][4] );

        index =  4;
        connAssignPolicy = new Attribute( Property.strJmsBrokerMsg[index][0], Property.strJmsBrokerMsg[index][1], Property.strJmsBrokerMsg[index][2],
                Property.strJmsBrokerMsg[index][3], Property.strJmsBrokerMsg[index][4] );

        index =  5;
        beatInterval = new Attribute( Property.strJmsBrokerMsg[index][0], Property.strJmsBrokerMsg[index][1], Property.strJmsBrokerMsg[index][2],
                Property.strJmsBrokerMsg[index][3], Property.strJmsBrokerMsg[index][4] );
        index =  6;
        protocol   = new Attribute( Property.strJmsBrokerMsg[index][0], Property.strJmsBrokerMsg[index][1], Property.strJmsBrokerMsg[index][2],
                Property.strJmsBrokerMsg[index][3], Property.strJmsBrokerMsg[index][4] );
        index =  7;
        maxThreads = new Attribute(Property.strJmsBrokerMsg[index][0], Property.strJmsBrokerMsg[index][1], Property.strJmsBrokerMsg[index][2],
                Property.strJmsBrokerMsg[index][3], Property.strJmsBrokerMsg[index][4] );
        index =  8;
        maxConnsPerThread = new Attribute( Property.strJmsBrokerMsg[index][0], Property.strJmsBrokerMsg[index][1], Property.strJmsBrokerMsg[index][2],
                Property.strJmsBrokerMsg[index][3], Property.strJmsBrokerMsg[index][4] );
    }

    /**
     * Returns the live Attribute, so reading its value later reflects any setter called after this
     * getter.
     */
    public Attribute getJmsBrokerStatus() {
        return jmsBrokerStatus;
    }

    /**
     * Only 0 and 1 are accepted. For example, 1 is stored as "1", while 2 reaches the throw and
     * leaves the old status unchanged.
     */
    public void setJmsBrokerStatus(int jmsBrokerStatus) throws TlqConfException {
        if( jmsBrokerStatus == 0 ) {
            this.jmsBrokerStatus.setValue(String.valueOf(jmsBrokerStatus));
            return;
        }
        if( jmsBrokerStatus ==  1 ) {
            this.jmsBrokerStatus.setValue(String.valueOf( jmsBrokerStatus )) ;
            return;
        }

        throw new TlqConfException("jmsBrokerStatus: " + jmsBrokerStatus + " is not in(0/1)!" );
    }

    public Attribute getListenPort() {
        return listenPort;
    }

    /**
     * The accepted range is 1024..65535 inclusive. For example, 8080 is stored as "8080", while 80
     * or 70000 throws.
     */
    public void setListenPort(int listenPort) throws TlqConfException{
        if( listenPort >= 1024&&listenPort<=65535) {
            this.listenPort.setValue( String.valueOf( listenPort ));
            return ;
        }

        throw new TlqConfException("listenPort: " + listenPort + " is not in(1024..65535)!");
    }

    public Attribute getBeatInterval() {
        return beatInterval;
    }

    /**
     * There is no range check, so zero or negative intervals are stored as given.
     */
    public void setBeatInterval(int beatInterval) {
        this.beatInterval.setValue( String.valueOf(beatInterval) );
    }

    public Attribute getBindIP() {
        return bindIP;
    }

    /**
     * The text is stored as passed, with no address format check.
     */
    public void setBindIP(String bindIP)  {
        this.bindIP.setValue( bindIP );
    }

    public Attribute getConnAssignPolicy() {
        return connAssignPolicy;
    }

    /**
     * The value is not checked against the two policies listed in the field comment; any int is
     * stored.
     */
    public void setConnAssignPolicy(int connAssignPolicy)  {
        this.connAssignPolicy.setValue( String.valueOf( connAssignPolicy ) );
    }

    public Attribute getJmsBrokerID() {
        return jmsBrokerID;
    }

    /**
     * The ID is stored only when checkPublic.NumberCheck accepts it; otherwise the setter throws
     * and the old ID stays.
     */
    public void setJmsBrokerID(int jmsBrokerID) throws TlqConfException {
        if( !checkPublic.NumberCheck(jmsBrokerID) )
            throw new TlqConfException("rcvProcID: " + jmsBrokerID + " can't be negative!");
        this.jmsBrokerID.setValue(String.valueOf(jmsBrokerID));
    }

    public Attribute getMaxConnsPerThread() {
        return maxConnsPerThread;
    }

    /**
     * Any value below 1, including 0, is rejected. For example, 1 is stored as "1", while 0
     * throws.
     */
    public void setMaxConnsPerThread(int maxConnsPerThread) throws TlqConfException {
        if( maxConnsPerThread < 1 )
            throw new TlqConfException( "maxConnsPerThread: "+maxConnsPerThread + " can't be negative!");

        this.maxConnsPerThread.setValue( String.valueOf(maxConnsPerThread) );
    }

    public Attribute getMaxThreads() {
        return maxThreads;
    }

    /**
     * Uses the same lower bound of 1 as setMaxConnsPerThread.
     */
    public void setMaxThreads(int maxThreads) throws TlqConfException {
        if( maxThreads < 1 )
            throw new TlqConfException( "maxThreads: "+maxThreads + " can't be negative!");

        this.maxThreads.setValue( String.valueOf(maxThreads) );
    }

    public Attribute getProtocol() {
        return protocol;
    }

    /**
     * Only 1 and 2 pass the check. Any other value throws before the value is stored.
     */
    public void setProtocol(int protocol) throws TlqConfException {
        if( (protocol != 1) && (protocol != 2) )
            throw new TlqConfException("protocol: " + protocol + " is not in(0/1)!" );
        this.protocol.setValue(String.valueOf(protocol));
    }
}
