/*
 * Holds the publish/subscribe broker settings as four Attribute objects built from rows 0 to 3 of
 * Property.strPubSubMsg. Each setter validates one value and stores it as a string: the name and
 * the two counts through CheckPublic, and the status with an inline 0/1 test. Getters return the
 * stored Attribute objects themselves, so changes made through them skip these checks.
 */
package com.pelbevia.tlq.admin.conf;

import java.io.Serializable;

/**
* 发布订阅代理配置
*/


public class PubSubBroker implements Serializable
{
   /**
   * 发布订阅代理名
   */
   
   private Attribute brokerName;
   
   
   /**
   * 发布订阅代理状态，只能为0或1
   */
   
   private Attribute psBrokerStatus;
   
   
   /**
   * 子代理最大数目
   */
   
   private Attribute childBrokerMaxNum;
   
   /**
   * 代理下管理的topic最大数目
   */
   
   private Attribute topicMaxNum;
   
   /**
   * Checkpublic检查工具类
   */
   
   private CheckPublic checkPublic;
   
   /**
   * 构造函数，初始化PubSubBroker对象的各属性
   *
   */
   
   public PubSubBroker () {
		  checkPublic = new CheckPublic();
		  int i=0;
		  
		  /**
		    * 属性定义从strPubSubMsg第0行开始
		   */
		   
		  brokerName = new Attribute(Property.strPubSubMsg[i][0],Property.strPubSubMsg[i][1],Property.strPubSubMsg[i][2],Property.strPubSubMsg[i][3],Property.strPubSubMsg[i+++0][4]);
		  // i+++0 parses as (i++)+0, so like i++ it reads column 4 of the current row and then
		  // advances; brokerName takes row 0 and topicMaxNum row 3.
		  psBrokerStatus =  new Attribute(Property.strPubSubMsg[i][0],Property.strPubSubMsg[i][1],Property.strPubSubMsg[i][2],Property.strPubSubMsg[i][3],Property.strPubSubMsg[i+++0][4]);
	      childBrokerMaxNum = new Attribute(Property.strPubSubMsg[i][0],Property.strPubSubMsg[i][1],Property.strPubSubMsg[i][2],Property.strPubSubMsg[i][3],Property.strPubSubMsg[i+++0][4]);
	      topicMaxNum = new Attribute(Property.strPubSubMsg[i][0],Property.strPubSubMsg[i][1],Property.strPubSubMsg[i][2],Property.strPubSubMsg[i][3],Property.strPubSubMsg[i++][4]);

   }
   
   public PubSubBroker(String pubSubBrokerName) {
	   this();
	   // The name is stored directly, without the nameCheck that setBrokerName applies.
	   this.brokerName.setValue(pubSubBrokerName);
   }
   
   
   /**
    * 设置BrokerName
    * 检查name
    * @param name
    * @throws TlqConfException 异常
    */
     
   public void setBrokerName(String name) throws TlqConfException{
	   // The value is accepted only if CheckPublic.nameCheck returns true; a rejected name leaves
	   // the old one in place.
	   if(!this.checkPublic.nameCheck(name)){
	    	throw new TlqConfException("brokerName: "+ name + " is not legal!");
	    }
	   this.brokerName.setValue(name);
   }
   
   
    /**
    * 设置PsBrokerStatus
    * 检查PsBrokerStatus（只能为0或者1）
    * @param  PsBrokerStatusInt
    * @throws TlqConfException 异常
    */
   
   public void setPsBrokerStatus(int  PsBrokerStatusInt) throws TlqConfException{
	   // Only 0 and 1 are stored; for example 2 throws and the previous status stays.
	   if(PsBrokerStatusInt == 0){
		   psBrokerStatus.setValue(String.valueOf(PsBrokerStatusInt));
		   return ;
	   } else if(PsBrokerStatusInt ==1){
		   psBrokerStatus.setValue(String.valueOf(PsBrokerStatusInt));
		   return ;
	   } else {
		   throw new TlqConfException("psBrokerStatus: "+PsBrokerStatusInt+" is not in(0/1)!");
	   }
   }
   
   
   /**
    * 设置ChildBrokerMaxNum
    * 检查ChildBrokerMaxNum（不能为负数）
    * @param  maxNumInt
    * @throws TlqConfException 异常
    */
   
   public void setChildBrokerMaxNum(int maxNumInt) throws TlqConfException{
	   // Both count setters reject whatever CheckPublic.NumberCheck refuses and store the accepted
	   // number in decimal, so 16 becomes "16".
	   if(!checkPublic.NumberCheck(maxNumInt)){
		   throw new TlqConfException("childBrokerMaxNum: "+maxNumInt+" can't be negative!");
	   }
	   this.childBrokerMaxNum.setValue(String.valueOf(maxNumInt));
   }
   
   /**
    * 设置topicMaxNum
    * 检查topicMaxNum（不能为负数）
    * @param topicMaNumInt
    * @throws TlqConfException 异常
    */
   
   public void setTopicMaxNum(int topicMaNumInt) throws TlqConfException{
	   if(!checkPublic.NumberCheck(topicMaNumInt)){
		   throw new TlqConfException("topicMaxNum: "+topicMaNumInt+" can't be negative!");
	   }
	   this.topicMaxNum.setValue(String.valueOf(topicMaNumInt));
   }

   
   /**
    * 获取BrokerName属性
    * @return BrokerName属性
    */
      
   
   public Attribute getBrokerName(){
	   // Returns the live Attribute rather than a copy.
	   return brokerName;
   }
   
   
   /**
    * 获取PsBrokerStatus属性
    * @return PsBrokerStatus属性
    */
   
   public Attribute getPsBrokerStatus(){
	   return psBrokerStatus;
   }
   
   
   /**
    * 获取ChildBrokerMaxNum属性
    * @return ChildBrokerMaxNum属性
    */
   
   public Attribute getChildBrokerMaxNum(){
	   return childBrokerMaxNum;
   }
   
   /**
    * 获取TopicMaxNum属性
    * @return TopicMaxNum属性
    */
   
   public Attribute getTopicMaxNum(){
	   return topicMaxNum;
   }



}
