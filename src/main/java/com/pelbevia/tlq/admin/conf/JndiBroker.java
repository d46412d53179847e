package com.pelbevia.tlq.admin.conf;

import java.io.Serializable;

//====================================================
//
// JndiBroker类封装万能客户端JNDI服务Broker相关配置信息。
//
//====================================================

public class JndiBroker implements Serializable{
    private Attribute       jndiBrokerStatus;                    //JNDI服务Broker状态,0无效 1有效
    private Attribute       listenPort;                           //程序监听端口
    private Attribute       ip;                           //IP地址
    public   char           resourceType;

    /**
     * Attributes come from rows 51..53 of the shared Property.strSysFldMsg table, so editing those
     * rows changes these fields.
     */
    public JndiBroker(){
        int index = 51;
        jndiBrokerStatus= new Attribute(Property.strSysFldMsg[index][0],Property.strSysFldMsg[index][1],Property.strSysFldMsg[index][2],
        		Property.strSysFldMsg[index][3],Property.strSysFldMsg[index][4]);
        index = 52;
        listenPort      = new Attribute(Property.strSysFldMsg[index][0],Property.strSysFldMsg[index][1],Property.strSysFldMsg[index][2],
        		Property.strSysFldMsg[index][3],Property.strSysFldMsg[index][4]);
        index = 53;
        ip              = new Attribute(Property.strSysFldMsg[index][0],Property.strSysFldMsg[index][1],Property.strSysFldMsg[index][2],
        		Property.strSysFldMsg[index][3],Property.strSysFldMsg[index][4]);
    }

    public Attribute getJndiBrokerStatus() {
        return jndiBrokerStatus;
    }

    /**
     * No check limits the status to the 0 and 1 listed in the field comment; any int is stored.
     */
    public void setJndiBrokerStatus(int jndiBrokerStatus)  {
        this.jndiBrokerStatus.setValue( String.valueOf(jndiBrokerStatus) );
    }

    public Attribute getListenPort() {
        return listenPort;
    }

    /**
     * Unlike the JMS broker's port setter, there is no range check here, so any int, including 0
     * or negative values, is stored.
     */
    public void setListenPort(int listenPort)  {
        this.listenPort.setValue(String.valueOf(listenPort));
    }

    public Attribute getIp() {
        return ip;
    }

    public void setIp(String ip)  {
        this.ip.setValue(ip);
    }

   }
