/*
 * Dispatches each kernel operation to ClientKernel or ServerKernel according to a route fixed when
 * the facade is built. There is at most one facade per route, created lazily by synchronized
 * static factories. The two kernels sit in static fields that the private constructor fills. Every
 * dispatching method switches on the route and returns -1 for an unknown value. Many client-side
 * calls are serialised on a static lock shared across all threads; put and get use a per-TlqId
 * lock instead. Server-side acknowledgements are serialised on their own lock and counted.
 */
package com.pelbevia.tlq.base;

/**
 * 通信核心类外接类。<br>
 * KernelFacade负责分发客户端和服务端操作的转发，内部封装了微内核
 * 具体实现。ClientKernel和ServerKernel类。
 * 
 * @see ClientKernel
 * @see ServerKernel
 * 
 */
public class KernelFacade {
	/**
	 * 标识服务器操作的转发。
	 */
	public static final int SERVER_KNL = 0;
	/**
	 * 标识客户端操作的转发。
	 */
	public static final int CLIENT_KNL = 1;
	/**
	 * Static and shared by both facades. The server facade reaches only sk and the client facade
	 * only ck, apart from the two transfer methods that use ck directly.
	 */
	private static ClientKernel ck = null;
	private static ServerKernel sk = null;
	/**
	 * Counts server-route acknowledgements. It is incremented only inside the lock on b in
	 * tlqAckMsg, so concurrent acks do not lose increments.
	 */
	public static volatile int msgcount = 0;
	/**
	 * Lock object used only by the server branch of tlqAckMsg.
	 */
	private static final byte[] b = new byte[0];
	private static KernelFacade clientFacade = null;
	private static KernelFacade serverFacade = null;

	/**
	 * Set once in the constructor. Every dispatching method switches on it, so a facade never
	 * changes kernels.
	 */
	private int routeway = CLIENT_KNL;

	/**
	 * Static lock serialising client-route close, delete, group, transaction, temporary
	 * queue/topic and JMS lookup calls across every thread. Put and get lock on a different
	 * object, so they can run while one of these holds o.
	 */
	private static final byte[] o = new byte[0];

	/**
	 * Creates the kernel for the route only while its field is still null. A second construction
	 * for the same route therefore falls into the else branch and throws IllegalArgumentException.
	 * The null checks in the factories are what keep this constructor to one call per route.
	 */
	private KernelFacade(int way) {
		if (SERVER_KNL == way && null == sk) {
			sk = new ServerKernel();
		}
		else if (CLIENT_KNL == way && null == ck) {
			ck = new ClientKernel();
		}
		else {
			throw new IllegalArgumentException("should be KernelFacade.SERVER_KNL or KernelFacade.CLIENT_KNL!");
		}
		routeway = way;
	}

	/**
	 * Synchronized on the class, like the two factories below, so all three share one lock and the
	 * same fields. For example, getKernel(CLIENT_KNL) followed by getClientKernel() returns the
	 * same object. Any r other than 0 or 1, such as 2, throws IllegalArgumentException.
	 */
	public static synchronized KernelFacade getKernel(int r) {
		switch (r) {
		case SERVER_KNL:
			if (null == serverFacade) {
				serverFacade = new KernelFacade(SERVER_KNL);
			}
			return serverFacade;
		case CLIENT_KNL:
			if (null == clientFacade) {
				clientFacade = new KernelFacade(CLIENT_KNL);
			}
			return clientFacade;
		default:
			throw new IllegalArgumentException("should be KernelFacade.SERVER_KNL or KernelFacade.CLIENT_KNL!");
		}
	}

	public static synchronized KernelFacade getServerKernel() {
		if (null == serverFacade) {
			serverFacade = new KernelFacade(SERVER_KNL);
		}
		return serverFacade;
	}

	public static synchronized KernelFacade getClientKernel() {
		if (null == clientFacade) {
			clientFacade = new KernelFacade(CLIENT_KNL);
		}
		return clientFacade;
	}

	/**
	 * Client-only: the server route and unknown routes return -1 without calling into native code.
	 */
	public int tlqReConn(TlqId gid,int reConnCount, int sleepTime) throws TlqException {
		switch (routeway) {
		case CLIENT_KNL:
			return ck.tlqReConn(gid, reConnCount, sleepTime);
		case SERVER_KNL:
		default:
			return -1;
		}
	}
	
	public int tlqConn(TlqId gid) throws TlqException {
		switch (routeway) {
		case SERVER_KNL:
			return sk.tlqConn(gid);
		case CLIENT_KNL:
			return ck.tlqConn(gid);
		default:
			return -1;
		}
	}

	public int tlqDisConn(TlqId gid) throws TlqException {
		switch (routeway) {
		case SERVER_KNL:
			return sk.tlqDisConn(gid);
		case CLIENT_KNL:
			return ck.tlqDisConn(gid);
		default:
			return -1;
		}
	}

	public int tlqOpenQCU(TlqId gid, TlqQCUHdl qcuHandle, String QCUName)
			throws TlqException {
		switch (routeway) {
		case SERVER_KNL:
			return sk.tlqOpenQCU(gid, qcuHandle, QCUName);
		case CLIENT_KNL:
			return ck.tlqOpenQCU(gid, qcuHandle, QCUName);
		default:
			return -1;
		}
	}

	public int tlqCloseQCU(TlqId gid, TlqQCUHdl qcuHandle) throws TlqException {
		switch (routeway) {
		case SERVER_KNL:
			return sk.tlqCloseQCU(gid, qcuHandle);
		case CLIENT_KNL:
			// Client close holds the static lock o, so it cannot overlap a client delete, group,
			// transaction or lookup call from any thread.
			synchronized (o) {
				return ck.tlqCloseQCU(gid, qcuHandle);
			}
		default:
			return -1;
		}
	}

	public int tlqPutMsg(TlqId gid, TlqQCUHdl qcuHdl, TlqMessage tlqmsg,TlqMsgOpt msgopt) throws TlqException {
		switch (routeway) {
		case SERVER_KNL:
			return sk.tlqPutMsg(gid, qcuHdl, tlqmsg, msgopt);
		case CLIENT_KNL:
			// Client puts are serialised on the object returned by gid.getThreadIdLock(), not on
			// o. Two calls contend here only when they get the same lock object.
			synchronized (gid.getThreadIdLock()) {
				return ck.tlqPutMsg(gid, qcuHdl, tlqmsg, msgopt);
			}

		default:
			return -1;
		}
	}

	static int count = 0;

	public int tlqGetEventMsg(TlqId gid, TlqQCUHdl qcuHdl, TlqMessage tlqmsg,
			TlqMessage tlqsrcmsg, TlqMsgOpt msgopt) throws TlqException {
		switch (routeway) {
		case SERVER_KNL:
			return sk.tlqGetEventMsg(gid, qcuHdl, tlqmsg, tlqsrcmsg, msgopt);
		case CLIENT_KNL:
			return ck.tlqGetEventMsg(gid, qcuHdl, tlqmsg, tlqsrcmsg, msgopt);
		default:
			return -1;
		}
	}

	public int tlqGetMsg(TlqId gid, TlqQCUHdl qcuHdl, TlqMessage tlqmsg,
			TlqMsgOpt msgopt) throws TlqException {
		switch (routeway) {
		case SERVER_KNL:
			return sk.tlqGetMsg(gid, qcuHdl, tlqmsg, msgopt);
		case CLIENT_KNL:
			synchronized (gid.getThreadIdLock()) {
				return ck.tlqGetMsg(gid, qcuHdl, tlqmsg, msgopt);
			}
		default:
			return -1;
		}
	}
	
	/**
	 * Ignores routeway and always calls the client kernel, as does tlqCancleTransfer below.
	 */
	public int tlqGetTransProgress(TlqId gid, TlqQCUHdl qcuHdl, TlqTransInfo tlqTransInfo) throws TlqException {
		return ck.tlqGetTransProgress(gid, qcuHdl, tlqTransInfo);
	}
	
	public int tlqCancleTransfer(TlqId gid, TlqQCUHdl qcuHdl, TlqTransInfo tlqTransInfo, int waitSec) throws TlqException {
		return ck.tlqCancleTransfer(gid, qcuHdl, tlqTransInfo, waitSec);
	}
	
	public  int tlqGetQueList(TlqId gid,  TlqQCUHdl qcuHdl, byte []quenames,int quetype) throws TlqException{
		switch(routeway){
		case SERVER_KNL:
			return sk.tlqGetQueList(gid,qcuHdl,quenames,quetype);
		case CLIENT_KNL:
			return ck.tlqGetQueList(gid,qcuHdl,quenames,quetype);
		default:
			return -1;
		}
	}
	
	/**
	 * Server-only lookup: the client route returns 0 without calling native code, and unknown
	 * routes return -1.
	 */
	public int tlqGetStatusByMsgid(TlqId gid,TlqQCUHdl qcuHdl, String QueName,String Msgid,
			byte[] SndingRate,byte[] Status) throws TlqException{
		switch (routeway) {
		case SERVER_KNL:
			return sk.tlqGetStatusByMsgId(gid,qcuHdl,QueName,Msgid,SndingRate,Status);
		case CLIENT_KNL:
			return 0;
		default:
			return -1;
		}
	}

	public int tlqAckMsg(TlqId gid, TlqQCUHdl qcuHdl, TlqMessage tlqmsg,
			TlqMsgOpt msgopt, int acktype) throws TlqException {
		switch (routeway) {
		case SERVER_KNL:
			// The increment and the native ack happen under the same lock, so server acks run one
			// at a time and msgcount advances once per ack started, even when the ack throws.
			synchronized (b) {
				msgcount++;
				return sk.tlqAckMsg(gid, qcuHdl, tlqmsg, msgopt, acktype);
			}
		case CLIENT_KNL:
			return ck.tlqAckMsg(gid, qcuHdl, tlqmsg, msgopt, acktype);
		default:
			return -1;
		}
	}

	/**
	 * Server-only: the client route throws IllegalArgumentException rather than returning a status
	 * code.
	 */
	public int tlqTestLine(TlqId gid, TlqQCUHdl qcuHdl, String connName,int maxTestWaitTime) throws TlqException {
		switch (routeway) {
		case SERVER_KNL:
			return sk.tlqTestLine(gid, qcuHdl, connName, maxTestWaitTime);
		case CLIENT_KNL:
			throw new IllegalArgumentException("should be KernelFacade.SERVER_KNL!");
		default:
			return -1;
		}
	}

	public int tlqDelMsg(TlqId gid, TlqQCUHdl qcuHdl, TlqMessage tlqmsg,
			TlqMsgOpt msgopt, byte[] msgNum) throws TlqException {
		switch (routeway) {
		case SERVER_KNL:
			return sk.tlqDelMsg(gid, qcuHdl, tlqmsg, msgopt, msgNum);
		case CLIENT_KNL:
			synchronized (o) {
				return ck.tlqDelMsg(gid, qcuHdl, tlqmsg, msgopt, msgNum);
			}
		default:
			return -1;
		}
	}

	private static int gIDcount = 0;

	private StringBuffer sb = new StringBuffer();

	private String newGroupID(TlqId gid, TlqQCUHdl qcuHdl) {

		synchronized (sb) {
			sb.setLength(0);
			sb.append(gid.getClientId());
			sb.append('-');
			sb.append(qcuHdl.getQCUID());
			sb.append('-');
			sb.append(gIDcount);
			gIDcount++;
		}
		return sb.toString();

	}

	/**
	 * Client-route group begin, commit and rollback, and the transaction calls below, all hold o.
	 * A begin from one thread therefore never runs at the same time as a commit or rollback from
	 * another thread on this route.
	 */
	public int tlqBeginGroup(TlqId gid, TlqQCUHdl qcuHdl) throws TlqException {
		switch (routeway) {
		case SERVER_KNL:
			return sk.tlqBeginGroup(gid, qcuHdl);
		case CLIENT_KNL:
			synchronized (o) {
				return ck.tlqBeginGroup(gid, qcuHdl);
			}
		default:
			return -1;
		}
	}

	public int tlqCommitGroup(TlqId gid, TlqQCUHdl qcuHdl) throws TlqException {
		switch (routeway) {
		case SERVER_KNL:
			return sk.tlqCommitGroup(gid, qcuHdl);
		case CLIENT_KNL:
			synchronized (o) {
				return ck.tlqCommitGroup(gid, qcuHdl);
			}
		default:
			return -1;
		}
	}

	public int tlqRollbackGroup(TlqId gid, TlqQCUHdl qcuHdl)
			throws TlqException {
		switch (routeway) {
		case SERVER_KNL:
			return sk.tlqRollbackGroup(gid, qcuHdl);
		case CLIENT_KNL:
			synchronized (o) {
				return ck.tlqRollbackGroup(gid, qcuHdl);
			}
		default:
			return -1;
		}
	}
	
	public int tlqBegin(TlqId gid, TlqQCUHdl qcuHdl) throws TlqException {
		switch (routeway) {
		case SERVER_KNL:
			return sk.tlqBegin(gid, qcuHdl);
		case CLIENT_KNL:
			synchronized (o) {
				return ck.tlqBegin(gid, qcuHdl);
			}
		default:
			return -1;
		}
	}

	public int tlqCommit(TlqId gid, TlqQCUHdl qcuHdl) throws TlqException {
		switch (routeway) {
		case SERVER_KNL:
			return sk.tlqCommit(gid, qcuHdl);
		case CLIENT_KNL:
			synchronized (o) {
				return ck.tlqCommit(gid, qcuHdl);
			}
		default:
			return -1;
		}
	}

	public int tlqRollback(TlqId gid, TlqQCUHdl qcuHdl)
			throws TlqException {
		switch (routeway) {
		case SERVER_KNL:
			return sk.tlqRollback(gid, qcuHdl);
		case CLIENT_KNL:
			synchronized (o) {
				return ck.tlqRollback(gid, qcuHdl);
			}
		default:
			return -1;
		}
	}

	/**
	 * Declares no TlqException, matching the native lookup. On the client route it still holds o,
	 * like the other JMS and TLQ name lookups below.
	 */
	public int tlqGetJmsServer(TlqId gid,String qcfName,byte []jmsSvrIP,byte []jmsSvrPort,byte []FacType,
			byte[] ConnTime,byte[] BlockSize, byte[] NeedBlockReply,byte[] ReplyTmout, byte[] qcuName) {
		switch (routeway) {
		case SERVER_KNL:
			return sk.tlqGetJmsServer(gid, qcfName, jmsSvrIP, jmsSvrPort,
					FacType, ConnTime, BlockSize, NeedBlockReply, ReplyTmout, qcuName);

		case CLIENT_KNL:
			synchronized (o) {
				return ck.tlqGetJmsServer(gid, qcfName, jmsSvrIP, jmsSvrPort, FacType, 
						ConnTime, BlockSize, NeedBlockReply, ReplyTmout, qcuName);
			}
		default:
			return -1;
		}
	}

	/**
	 * The model argument is passed through unchanged; the client kernel names this parameter
	 * QModelName.
	 */
	public int tlqCrtTmpQueue(TlqId gid, TlqQCUHdl qcuHdl, TlqQueInfo queinfo, String model) throws TlqException{
		switch(routeway){
		case SERVER_KNL:
			return sk.tlqCrtTmpQueue(gid,qcuHdl,queinfo,model);
		case CLIENT_KNL:
			synchronized (o) {
				return ck.tlqCrtTmpQueue(gid, qcuHdl, queinfo, model);
			}
		default: 
			return -1;
		}
	}

	public int  tlqDelTmpQueue(TlqId gid, TlqQCUHdl qcuHdl,String queName,int delmodel) throws TlqException{
		switch(routeway){
		case SERVER_KNL:
			return sk.tlqDelTmpQueue(gid,qcuHdl,queName,delmodel);
		case CLIENT_KNL:
			synchronized (o) {
				return ck.tlqDelTmpQueue(gid, qcuHdl, queName, delmodel);
			}
		default: 
			return -1;
		}
	}

	public int tlqCrtTmpTopic(TlqId gid, TlqQCUHdl qcuHdl, String Topicname)
			throws TlqException {

		switch(routeway){
		case SERVER_KNL:
			return sk.tlqCrtTmpTopic(gid,qcuHdl,Topicname);
		case CLIENT_KNL:
			synchronized (o) {
				return ck.tlqCrtTmpTopic(gid, qcuHdl, Topicname);
			}
		default:
			return -1;
		}
	}
	public int tlqDelTmpTopic(TlqId gid, TlqQCUHdl qcuHdl, String Topicname)
			throws TlqException {
		switch(routeway){
		case SERVER_KNL:
			return sk.tlqDelTmpTopic(gid,qcuHdl,Topicname);
		case CLIENT_KNL:
			synchronized (o) {
				return ck.tlqDelTmpTopic(gid, qcuHdl, Topicname);
			}
			
		default:
			return -1;
		}
	}

	public int tlqGetJmsQueue(TlqId gid,String jndiQ,byte []jmsQ, byte []ip, byte []port){
		switch(routeway){
		case SERVER_KNL:
			return sk.tlqGetJmsQueue(gid,jndiQ,jmsQ,ip,port);
		case CLIENT_KNL:
			synchronized (o) {
				return ck.tlqGetJmsQueue(gid, jndiQ, jmsQ, ip, port);
			}
		default:
			return -1;
		}
	}

	public int tlqGetJmsTopic(TlqId gid, String jndiTopic, byte[] JmsTopic,
			byte[] ip, byte[] port) {
		switch(routeway){
		case SERVER_KNL:
			return sk.tlqGetJmsTopic(gid,jndiTopic,JmsTopic,ip,port);
		case CLIENT_KNL:
			synchronized (o) {
				return ck.tlqGetJmsTopic(gid, jndiTopic, JmsTopic, ip, port);
			}
		default:
			return -1;
		}
	}

	public int tlqGetTlqQueue(TlqId gid, String jmsQ, byte[] tlqQCUName,
			byte[] tlqQ){
		switch(routeway){
		case SERVER_KNL:
			return sk.tlqGetTlqQueue(gid, jmsQ, tlqQCUName, tlqQ);
		case CLIENT_KNL:
			synchronized (o) {
				return ck.tlqGetTlqQueue(gid, jmsQ, tlqQCUName, tlqQ);
			}
		default:
			return -1;
		}
	}
	
	public int tlqGetTlqTopic(TlqId gid, String jmsTopic,byte[] tlqQCUName,
			byte[] tlqTopic, byte[] pubQ, byte[] subQ) {
		switch(routeway){
		case SERVER_KNL:
			return sk.tlqGetTlqTopic(gid, jmsTopic, tlqQCUName, tlqTopic, pubQ, subQ);
		case CLIENT_KNL:
			synchronized (o) {
				return ck.tlqGetTlqTopic(gid, jmsTopic, tlqQCUName, tlqTopic, pubQ, subQ);
			}
		default:
			return -1;
		}
	}

	/**
	 * Client-only: the server route throws IllegalArgumentException, while an unknown route
	 * returns -1.
	 */
	public int tlqRetransfer(TlqId gid, TlqQCUHdl qcuHdl, TlqMessage tlqmsg, TlqMsgOpt msgopt) throws TlqException {
		switch(routeway){
		case SERVER_KNL:
			throw new IllegalArgumentException("should be KernelFacade.CLIENT_KNL!");
		case CLIENT_KNL:
			return ck.tlqRetransfer(gid, qcuHdl, tlqmsg, msgopt);
		default:
			return -1;
		}
	}

}
