/*
 * Records one message transfer: its sequence id, a status value, and whether it is sending or
 * receiving.
 */
package com.pelbevia.tlq.base;

public class TlqTransInfo {

   /**
    * CLIMONI_TRANS_SEND:表示消息发送到服务端，正等待服务端的应答，处于发送状态
    */
	public static final int CLIMONI_TRANS_SEND = 0x01;

   /**
    * CLIMONI_TRANS_GET:接收状态
    */
	public static final int CLIMONI_TRANS_GET = 0x00;
	public int msgSequence= 0; 	  // 发送消息id
	public int percent = 0;	          //发送消息状态
	/**
	 * Holds a CLIMONI_TRANS_* value, and its default of 0 equals CLIMONI_TRANS_GET, so a new
	 * instance reads as receiving.
	 */
	public int sendGet = 0;	          //发送还是接收
}
