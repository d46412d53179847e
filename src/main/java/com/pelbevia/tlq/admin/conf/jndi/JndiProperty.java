/*
 * Holds the static tables that describe the JNDI configuration template: section headers, record
 * headers, per-field rows and file-header comment lines. The record classes in this package read
 * strJndiFldMsg by fixed row index in their constructors. The two lookup methods map a field name
 * back to its row by linear scan and return the table length when nothing matches.
 */
package com.pelbevia.tlq.admin.conf.jndi;

public class JndiProperty
{
 /* 此类主要用来创建TLQ jndi配置文件模板，它由四部分组成:串数组strJndiSecMsg、strJndiRcdMsg、
   *strJndiFldMsg以及strJndiCmntMsg
   *strJndiSecMsg[][]:初始化配置文件的小节标题及其描述信息，而strJndiRcdMsg[][]则初始化小节记录
   *标题及其描述信息
   *strJndiFldMsg[][]:初始化每条记录的描述信息，它是按每条记录的字段对应描述信息来设置，
   *每个字段由五个单位构成。例如:JndiQueueName, 1, Y, # jndi队列名, ""
   *第一个单位是字段名，第二个单位是此字段配置项值的类型标志(0或1)，第三个单位是Y/N标志，
   *第四个是配置项描述信息，第五个是默认值
   *strJndiCmntMsg[]:配置文件头部的注释信息，数组每一个元素就是文件头部的一行注释信息
 */
  public final static String strJndiSecMsg[][] = 
  {
        { "[JndiSystem]", "# Jndi系统小节"},
        { "[Factory]", "# 连接工厂"},
        { "[JndiQueue]", "# Jndi队列"},
        { "[JndiTopic]", "# Jndi主题"},
  };

  public final static String strJndiRcdMsg[][] = 
  {
        { "[FactoryRecord]", "# 连接工厂小节记录描述"},
        { "[JndiQueueRecord]", "# Jndi队列小节记录描述"},
        { "[JndiTopicRecord]", "# Jndi主题小节记录描述"},
  };
  
  /**
   * Rows are grouped by record: 0-2 [JndiSystem], 3-12 [Factory], 13-14 [JndiQueue], 15-18 topic
   * fields, 19-20 [ClusterFactory] and 21-23 [ClusterQueue]. The record classes hard-code these
   * indices, so reordering or inserting rows means updating them too. "Reference" appears twice,
   * at 20 and 23.
   */
  public final static String strJndiFldMsg[][] = 
  {
       { "JndiQueueMaxNum", "0", "Y", "# 对[JndiQueue] 的个数受此限制", "10"},
       { "JndiTopicMaxNum", "0", "Y", "# 对[JndiTopic] 的个数受此限制", "10"},
       { "FactoryMaxNum", "0", "Y", "# 对[Factory] 的个数受此限制", "10"},
       
       { "FactoryName", "1", "Y", "# 连接工厂名称", "ConnectionFactory"},
       { "FactoryType", "0", "Y", "# 连接工厂方式,0为cf，1为tf 2为qf", "cf"},
       { "tmqiAddressList", "0", "Y", "# 连接url", "tlqlocal://localhost/qcu1"},
       { "tmqiPingInterval", "0", "Y", "# Ping间隔", "30"},
       { "tmqiAckTimeout", "0", "Y", "# 响应超时时间", "1800000"},
       { "tmqiConsumerFlowLimit", "0", "Y", "# Consumer流控大小", "1000"},

       { "tmqiConsumerFlowThreshold", "0", "Y", "# Consumer流控小于百分比多少时发送恢复流控", "50"},
       { "tmqiProducerFlowBytesLimit", "0", "Y", "# Produce流控bytes大小", "1000000"},
       { "tmqiFileRcvDir", "0", "Y", "# 文件消息接收目录", ""},
       { "clientBrokerAddress", "0", "Y", "# 瘦客户的url", "127.0.0.1:10261"},
       
       { "JndiQueueName", "1", "Y", "# jndi队列名", ""},
       { "TlqQueueName", "1", "Y", "# TLQ队列名称", ""},
       
       { "JndiTopicName", "1", "Y", "# jndi主题名", ""},
       { "TlqTopicName", "1", "Y", "# TLQ主题名", ""},
       { "TopicPubQueue", "1", "N", "# TLQ发布队列名", ""},
       { "TopicSubQueue", "1", "N", "# TLQ订阅队列名", ""},
       
       { "ClusterFactoryName", "1", "Y", "# 集群的连接工厂名", ""},
       { "Reference", "1", "Y", "# 连接工厂引用", ""},
       
       { "JndiClusterQueueName", "1", "Y", "# 集群队列JNDI名", ""},
       { "ClusterQueueName", "1", "Y", "# 集群队列名", ""},
       { "Reference", "1", "Y", "# 连接工厂引用", ""},
  };

  public final static String strJndiCmntMsg[] = 
  {
   "############################################################",
   "#               TongLink/JMS configure file                #",
   "############################################################",
   "#",
   "############################################################",
   "#",
   "#",
   "############################################################",
   "#",
   "#",
   "############################################################",
   "#",
   "#",
   "############################################################",
   "#",
   "#",
   "############################################################",
  };

  //获取在strJndiFldMsg[][]关键字段所对应的i值，如果没有此项，则返回的i就越界
  public static int getJndiKeyIdx(String key)
  {
    // Returns the first matching row, so "Reference" gives 20. A missing or null key runs i up to
    // strJndiFldMsg.length (24), which callers must test before indexing.
    int i= 0;
    while( i < strJndiFldMsg.length && !strJndiFldMsg[i][0].equals(key) ) i++;
    return i;
  }
  //获取关键字段第count次出现所对应的i值，如果没有此项，则返回的i就越界
  public static int getJndiKeyIdxEx(String key, int count)
  {
    int cnt = 0, i= 0;
    while( i < strJndiFldMsg.length )
    {
      // cnt counts matches only, and the break fires on the count-th one, so
      // getJndiKeyIdxEx("Reference", 2) returns 23. A count of zero or below never matches,
      // because cnt is at least 1 once incremented, so the loop ends at the table length.
      if( strJndiFldMsg[i][0].equals(key) && ++cnt == count ) break;
      i++;
    }
    return i;
  }
};
