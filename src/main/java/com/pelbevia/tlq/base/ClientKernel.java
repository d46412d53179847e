/*
 * Loads the native client libraries at construction and declares the native entry points that
 * KernelFacade calls on its client route. The constructor reads a platform value from a properties
 * resource on the class path. The Android value selects a longer library list; any other value, or
 * a missing one, loads only the core library. The remaining members are native declarations for
 * connections, queue handles, message put, get, ack and delete, groups and transactions, temporary
 * queues and topics, JMS name lookups, and message property strings, each returning an int.
 */
package com.pelbevia.tlq.base;

import java.io.InputStream;
import java.util.Properties;

/**
 * 
 * 客户端核心类。在不同的平台下加载不同的PAL库。
 * 
 * @see KernelFacade
 * @see ServerKernel
 * 
 */
public class ClientKernel
{
	/**
	 * Reads target.arch from pelbevia.properties on the class path and loads the native libraries
	 * for that platform. Every method below is a native instance method, so this constructor has
	 * always run before any of them is called.
	 */
	public ClientKernel()
	{
		// Starts as an empty string so that a missing or unreadable resource leaves a non-null
		// value and the Android check below falls through to the default branch.
		String sevalue = "";
		Properties pties = new Properties();
		
		// If the resource is absent, getResourceAsStream returns null; try-with-resources skips
		// closing a null resource, and pties.load(null) throws NullPointerException, which the
		// catch below absorbs.
		try (InputStream is = ClientKernel.class.getClassLoader().
					getResourceAsStream("com/pelbevia/tlq/base/pelbevia.properties")) {
			
			pties.load(is);
			sevalue = pties.getProperty("target.arch");
			// getProperty returns null for a missing key, and null or blank is turned into the
			// empty string. A non-blank value is not trimmed, so a value with surrounding spaces
			// will not equal the Android constant and takes the default branch.
			if(sevalue == null || sevalue.trim().equals("")){
				sevalue = "";
			}
		} catch (Exception e1) {
			// Failures are only printed and construction goes on, so a bad or missing resource
			// quietly falls back to loading just jtlq_client.
			e1.printStackTrace();
		}
		
		//安卓平台下先加载pal库，再加载核心库
		if( sevalue.equals(TlqConstant.ARCH_ANDROID) ) {
			// System.loadLibrary throws UnsatisfiedLinkError when a library cannot be found; it is
			// not caught here, so it escapes the constructor and no instance is created.
			System.loadLibrary("tl_public");
			System.loadLibrary("tlqcrycomp");
			System.loadLibrary("tl_tcapi");
			System.loadLibrary("jtlq_client");
		} else {
			// The name is mapped to the platform file name by System.mapLibraryName, for example
			// libjtlq_client.so on Linux or jtlq_client.dll on Windows.
			System.loadLibrary("jtlq_client");
		}
	}
	
	/**
	 * Each call returns an int status that KernelFacade hands back unchanged. Beyond that status,
	 * these calls report failure only through the declared TlqException.
	 */
	public native int tlqConn(TlqId gid) throws TlqException;
	public native int tlqReConn(TlqId gid,int reConnCount, int sleepTime) throws TlqException;
	public native int tlqDisConn(TlqId gid) throws TlqException;
	public native int tlqOpenQCU(TlqId gid, TlqQCUHdl qcuHandle, String QCUName) throws TlqException;
	public native int tlqCloseQCU(TlqId gid, TlqQCUHdl qcuHandle) throws TlqException;
	public native int tlqPutMsg(TlqId gid, TlqQCUHdl qcuHdl, TlqMessage tlqmsg, TlqMsgOpt msgopt) throws TlqException;
	public native int tlqGetEventMsg(TlqId gid, TlqQCUHdl qcuHdl, TlqMessage tlqmsg, TlqMessage tlqsrcmsg, TlqMsgOpt msgopt) throws TlqException;
	public native int tlqGetMsg(TlqId gid, TlqQCUHdl qcuHdl, TlqMessage tlqmsg, TlqMsgOpt msgopt) throws TlqException;
	public native int tlqGetTransProgress(TlqId gid, TlqQCUHdl qcuHdl, TlqTransInfo tlqTransInfo) throws TlqException;
	public native int tlqCancleTransfer(TlqId gid, TlqQCUHdl qcuHdl, TlqTransInfo tlqTransInfo, int waitSec) throws TlqException;
	public native int tlqAckMsg(TlqId gid, TlqQCUHdl qcuHdl, TlqMessage tlqmsg, TlqMsgOpt msgopt, int acktype) throws TlqException;
	public native int tlqDelMsg(TlqId gid, TlqQCUHdl qcuHdl, TlqMessage tlqmsg, TlqMsgOpt msgopt, byte[] msgNum) throws TlqException;
	public native int tlqBeginGroup(TlqId gid, TlqQCUHdl qcuHdl) throws TlqException;
	public native int tlqCommitGroup(TlqId gid, TlqQCUHdl qcuHdl) throws TlqException;
	public native int tlqRollbackGroup(TlqId gid, TlqQCUHdl qcuHdl) throws TlqException;
	public native int tlqBegin(TlqId gid, TlqQCUHdl qcuHdl) throws TlqException;
	public native int tlqCommit(TlqId gid, TlqQCUHdl qcuHdl) throws TlqException;
	public native int tlqRollback(TlqId gid, TlqQCUHdl qcuHdl) throws TlqException;
	/**
	 * Unlike the connection and message calls, this lookup and the four at tlqGetJmsQueue through
	 * tlqGetTlqTopic declare no TlqException. Their callers can only see failure in the returned
	 * int or as an unchecked error.
	 */
	public native int tlqGetJmsServer(TlqId gid,String qcfName,byte []jmsSvrIP,byte []jmsSvrPort,byte []FacType,
			byte[] ConnTime,byte[] BlockSize, byte[] NeedBlockReply,byte[] ReplyTmout, byte[] qcuName);
	public native int tlqCrtTmpQueue(TlqId gid, TlqQCUHdl qcuHdl, TlqQueInfo queinfo, String QModelName) throws TlqException;
	public native int tlqDelTmpQueue(TlqId gid, TlqQCUHdl qcuHdl, String queName, int delmodel) throws TlqException;
	public native int tlqCrtTmpTopic(TlqId gid, TlqQCUHdl qcuHdl, String topicname) throws TlqException;
	public native int tlqDelTmpTopic(TlqId gid, TlqQCUHdl qcuHdl, String Topicname) throws TlqException;
	public native int tlqGetJmsQueue(TlqId gid,String jndiQueue,byte []remoteProfName, byte []remoteQueueName, byte []systemFlag);
	public native int tlqGetJmsTopic(TlqId gid,String jndiTopic,byte []jmsTopic,byte []remoteQueueName, byte []remoteSystemFlag);
	public native int tlqGetTlqQueue(TlqId gid,String jmsQue,byte []tlqQueManName,byte []remoteQueueName);
	public native int tlqGetTlqTopic(TlqId gid,String jmsTopic,byte []tlqQueManName,byte []remoteTopic,byte []BGet,byte []BPut);
	
	/**
	 * The property calls take no TlqId or queue handle, so they work on caller-supplied byte
	 * arrays alone and need no open connection.
	 */
	public native int tlqPropStrMalloc(byte[] prop_string, byte[] szMsgBuf, int ibufsize);
	public native int tlqPropStrFree(byte[] prop_string);
	public native int tlqPropertyExist(byte[] prop_string, String prop_name);
	/**
	 * Each setter takes both the property array and a second buffer, plus a TlqType, alongside the
	 * name and value.
	 */
	public native int tlqSetStringProperty(byte[] prop_string, byte[] szBuf, String prop_name, String prop_value, TlqType tlqType);
	public native int tlqSetCharProperty(byte[] prop_string, byte[] szBuf, String prop_name, char prop_value, TlqType tlqType);
	public native int tlqSetShortProperty(byte[] prop_string, byte[] szBuf, String prop_name, short prop_value, TlqType tlqType);
	public native int tlqSetIntProperty(byte[] prop_string, byte[] szBuf, String prop_name, int prop_value, TlqType tlqType);
	public native int tlqSetLongProperty(byte[] prop_string, byte[] szBuf, String prop_name, long prop_value, TlqType tlqType);
	public native int tlqSetFloatProperty(byte[] prop_string, byte[] szBuf, String prop_name, float prop_value, TlqType tlqType);
	public native int tlqSetDoubleProperty(byte[] prop_string, byte[] szBuf, String prop_name, double prop_value, TlqType tlqType);
	/**
	 * tlqSetLongProperty and tlqSetLLongProperty both take a Java long, so the two differ only in
	 * the native call they reach.
	 */
	public native int tlqSetLLongProperty(byte[] prop_string, byte[] szBuf, String prop_name, long prop_value, TlqType tlqType);
	public native int tlqGetStringProperty(byte[] prop_string, String prop_name, byte[] retval, int destsize);
	/**
	 * Every getter returns int, even for long, double and float. A 64-bit long or a double cannot
	 * fit in that return value, so the TlqType argument is passed to each of them.
	 */
	public native int tlqGetCharProperty(byte[] prop_string, String prop_name, TlqType tlqType);
	public native int tlqGetShortProperty(byte[] prop_string, String prop_name, TlqType tlqType);
	public native int tlqGetIntProperty(byte[] prop_string, String prop_name, TlqType tlqType);
	public native int tlqGetLongProperty(byte[] prop_string, String prop_name, TlqType tlqType);
	public native int tlqGetLLongProperty(byte[] prop_string, String prop_name, TlqType tlqType);
	public native int tlqGetFloatProperty(byte[] prop_string, String prop_name, TlqType tlqType);
	public native int tlqGetDoubleProperty(byte[] prop_string, String prop_name, TlqType tlqType);
	
	/**
	 * Only the client route of KernelFacade reaches tlqRetransfer; the server route throws before
	 * any native call.
	 */
	public native int tlqRetransfer(TlqId gid, TlqQCUHdl qcuHdl, TlqMessage tlqmsg, TlqMsgOpt msgopt) throws TlqException;
	public native int tlqGetQueList(TlqId gid, TlqQCUHdl qcuHdl, byte[] quenames,int quetype) throws TlqException;
}
