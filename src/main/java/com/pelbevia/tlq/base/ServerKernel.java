/*
 * Declares the Java side of a native messaging kernel: the constructor loads the jtlq_direct
 * library, and every other method is implemented in native code. The declared calls are named for
 * connecting, opening and closing a queue handle, putting, getting, acknowledging and deleting
 * messages, group and transaction boundaries, temporary queues and topics, name lookups and typed
 * message properties. Most take a TlqId identifying the connection, and message-level calls also
 * take a TlqQCUHdl handle. Results come back as int codes, through TlqException where it is
 * declared, or through byte arrays and objects the caller supplies.
 */
package com.pelbevia.tlq.base;

public class ServerKernel
{
	/**
	 * Every construction calls System.loadLibrary. A repeat load of the same library in one class
	 * loader is ignored, and a library that cannot be found raises UnsatisfiedLinkError from this
	 * constructor.
	 */
	public ServerKernel()
	{
		System.loadLibrary("jtlq_direct");
	}

	public native int tlqTestLine( TlqId id, TlqQCUHdl qcuHdl, String username, int timeout ) throws TlqException;

	public native int tlqConn( TlqId id ) throws TlqException;

	public native int tlqDisConn( TlqId id ) throws TlqException;

	public native int tlqOpenQCU(TlqId id,TlqQCUHdl qcuHdl,String qName) throws TlqException;

	public native int tlqCloseQCU(TlqId id,TlqQCUHdl qcuHdl) throws TlqException;

	public native int tlqPutMsg(TlqId id,TlqQCUHdl qcuHdl,TlqMessage msg,TlqMsgOpt msgOpt ) throws TlqException;

	public native int tlqGetEventMsg(TlqId id,TlqQCUHdl qcuHdl,TlqMessage msgQuery,TlqMessage msgResult,TlqMsgOpt msgOpt) throws TlqException;

	public native int tlqGetMsg(TlqId id,TlqQCUHdl qcuHdl,TlqMessage msgQuery,TlqMsgOpt msgOpt) throws TlqException;

	public native int tlqAckMsg(TlqId id,TlqQCUHdl qcuHdl,TlqMessage msgQuery,TlqMsgOpt msgOpt,int ack) throws TlqException;

	public native int tlqDelMsg(TlqId id,TlqQCUHdl qcuHdl,TlqMessage msgQuery,TlqMsgOpt msgOpt,byte[] retCode) throws TlqException;

	public native int tlqBeginGroup(TlqId id,TlqQCUHdl qcuHdl) throws TlqException;

	public native int tlqCommitGroup(TlqId id,TlqQCUHdl qcuHdl) throws TlqException;

	public native int tlqRollbackGroup(TlqId id,TlqQCUHdl qcuHdl) throws TlqException;

	public native int tlqBegin(TlqId id,TlqQCUHdl qcuHdl) throws TlqException;

	public native int tlqCommit(TlqId id,TlqQCUHdl qcuHdl) throws TlqException;

	public native int tlqRollback(TlqId id,TlqQCUHdl qcuHdl) throws TlqException;

	/**
	 * Unlike the connection, queue and message calls, this declares no TlqException, so a failure
	 * reaches Java only through the returned code. The byte arrays are caller-allocated, and their
	 * sizes are chosen by the caller.
	 */
	public native int tlqGetJmsServer(TlqId id, String naming, byte[] bJmsSvrIp, byte[] bJmsSvrPort, byte[] bFacType, 
		byte[] ConnTime, byte[] BlockSize, byte[] NeedBlockReply, byte[] ReplyTmout, byte[] bQcuName);

	public native int tlqCrtTmpQueue(TlqId id,TlqQCUHdl qcuHdl,TlqQueInfo queueInfo, String retQName) throws TlqException;

	public native int tlqDelTmpQueue(TlqId id,TlqQCUHdl qcuHdl,String qName,int qLen) throws TlqException;

    public native int tlqCrtTmpTopic(TlqId id,TlqQCUHdl qcuHdl,String retQName) throws TlqException;

	public native int tlqDelTmpTopic(TlqId id,TlqQCUHdl qcuHdl,String tName) throws TlqException;

	public native int tlqGetJmsQueue(TlqId id, String naming, byte[] qcuName, byte[] queueName,byte[] queueInfo);

	public native int tlqGetJmsTopic(TlqId id, String naming, byte[] qcuName, byte[] topic_name,byte[] pubQueue);

	public native int tlqGetTlqQueue(TlqId id, String naming,byte[] qcuName,byte[] queueName);

	public native int tlqGetTlqTopic(TlqId id, String naming,byte[] qcuName,byte[] topic_name,byte[] pubQueue,byte[] rootQueue);

	public native int tlqPropStrMalloc(byte[] msg_property, byte[] property_str, int property_size);

	public native int tlqPropStrFree(byte[] msg_property);

	public native int tlqPropertyExist(byte[] msg_property, String property_name);

	/**
	 * Each setter takes the message property block and a second byte array, plus the property
	 * name, a typed value and a TlqType; tlqSetCharProperty takes a Java char rather than a byte.
	 */
	public native int tlqSetStringProperty( byte[] msg_property, byte[] property_str, String property_name, String property_value, TlqType property_type);

	public native int tlqSetCharProperty(byte[] msg_property, byte[] property_str,String property_name,char property_value,TlqType property_type);

	public native int tlqSetShortProperty(byte[] msg_property, byte[] property_str,String property_name,short property_value,TlqType property_type);

	public native int tlqSetIntProperty(byte[] msg_property, byte[] property_str,String property_name,int property_value,TlqType property_type);

	public native int tlqSetLongProperty(byte[] msg_property, byte[] property_str,String property_name,long property_value,TlqType property_type);

	public native int tlqSetFloatProperty(byte[] msg_property, byte[] property_str,String property_name,float property_value,TlqType property_type);

	public native int tlqSetDoubleProperty(byte[] msg_property, byte[] property_str,String property_name,double property_value,TlqType property_type);

	/*lint -e152*/
	public native int tlqSetLLongProperty(byte[] msg_property, byte[] property_str, String property_name, long property_value, TlqType tType);
	/*lint +e152*/ 

	public native int tlqGetStringProperty(byte[] msg_property, String property_name, byte[] tlqProper, int tlqProperLen);

	/**
	 * Apart from tlqGetStringProperty, which takes a byte array and its length, the getters take
	 * only the property block, the name and a TlqType, and pass no value argument.
	 */
	public native int tlqGetCharProperty(byte[] msg_property, String property_name, TlqType tlqProper);

	public native int tlqGetShortProperty(byte[] msg_property, String property_name, TlqType tlqProper);

	public native int tlqGetIntProperty(byte[] msg_property, String property_name, TlqType tlqProper);

	public native int tlqGetLongProperty(byte[] msg_property, String property_name, TlqType tlqProper);

	public native int tlqGetLLongProperty(byte[] msg_property, String property_name, TlqType tlqProper);

	public native int tlqGetFloatProperty(byte[] msg_property, String property_name, TlqType tlqProper);
	
	public native int tlqGetDoubleProperty(byte[] msg_property, String property_name, TlqType tlqProper);
	
	public native int tlqGetStatusByMsgId(TlqId tlqId, TlqQCUHdl qcuHdl, String qName, String str,byte[] bState,byte[] bStatus);

	public native void tlqExportEnvVar( String tlqEnv, String tlqPath );
	
	/**
	 * This is the only synchronized method, so concurrent calls on one instance take its monitor
	 * in turn; the other native calls get no locking from Java.
	 */
	public synchronized native int tlqIsStart();

	/*查看内存实例中所有队列的队列名*/
	public native int tlqGetQueList(TlqId tlqId, TlqQCUHdl qcuHdl, byte[] byte_qList, int Queue_Num) throws TlqException;
}
