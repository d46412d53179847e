/*
 * Holds the per-connection handle state that TlqQCU passes, together with a TlqId, into each
 * KernelFacade call. The constructor sets most ids and positions to -1 (a few to 0) as unset
 * markers, and allocates zero-filled byte arrays sized by POINTER_T_SIZE. Only the QCU id, group
 * id and program type can be read from outside, and program type is the only field that can be
 * set.
 */
package com.pelbevia.tlq.base;

public class TlqQCUHdl
{
	private static final int   TLQPER_Y =1;
	private static final int   TLQPER_N =0;
	private static final int   TLQPER_AS_QUEDEF =-1;

	private static final int   TLQPRI_NORMAL =4;
	private static final int   TLQPRI_LOW =0;
	private static final int   TLQPRI_MID =4;
	private static final int   TLQPRI_HIGH =9;

	private static final int THREADID_T_SIZE = 16;
	/**
	 * Not final because the static initializer replaces the default of 4 with the JVM's pointer
	 * width; on Android the 4 stays.
	 */
	private static int POINTER_T_SIZE = 4;

	private int PrgPID = -1 ;
    private byte[] ThreadId = new byte[THREADID_T_SIZE];
	private int SessonId;                 /* used by session */
	private int PrgType;
	private int RgsLoc;              
	private int msgloc;              
	private byte[] buf;
	private String GroupID ;
	private int GroupSeq;
	private char GroupStatus;
	private int Expirty;
	private char Priority;
	private char Persistence;

	private String QueName ;

	private int GroupTid;
	private int TransTid;
	private int MsgNum;
	private int GroupMsgNum;

	private String qcuName;
	private int qcuId;
	
	private int qin;
	private int qout;
	private int qaux;
	private int semId;
	private byte[] shmp;

	private byte [] FreeSndBufLinkHandle;
	private byte [] FreeRcvBufLinkHandle;
	private byte [] sndBuf;
	private byte [] rcvBuf;
	private  int SubFlag;

	public int getQCUID() {
		return qcuId;
	}
	public TlqQCUHdl()
	{
		int i;

		for (i = 0; i < THREADID_T_SIZE; i++){
			ThreadId[i] = 0;
		}

		SessonId = 0;

		PrgType = -1;

		RgsLoc = -1;

		msgloc=-1;

		// This array and the ones below take the size from the static initializer, because class
		// initialization finishes before the first constructor runs.
		buf = new byte[POINTER_T_SIZE];
		for (i = 0; i < POINTER_T_SIZE; i++){
			buf[i] = 0;
		}

		GroupID = null;
		GroupSeq=-1;
		GroupStatus=0;

		Expirty=-1;
		// Priority and Persistence are chars holding the numbers 4 and 1, not the characters '4'
		// and '1'.
		Priority=TLQPRI_NORMAL;
		Persistence=TLQPER_Y;

		QueName=null;

		GroupTid = 0;
		TransTid=-1;
		MsgNum=0;
		GroupMsgNum=0;

		qcuName=null;
		qcuId  = -1;
		
		qin = -1;
		qout = -1;
		qaux = -1;
		semId = -1;

		shmp = new byte[POINTER_T_SIZE];
		for (i = 0; i < POINTER_T_SIZE; i++){
			shmp[i] = 0;
		}

		FreeSndBufLinkHandle = new byte[POINTER_T_SIZE];
		for (i = 0; i < POINTER_T_SIZE; i++){
			FreeSndBufLinkHandle[i] = 0;
		}

		FreeRcvBufLinkHandle = new byte[POINTER_T_SIZE];
		for (i = 0; i < POINTER_T_SIZE; i++){
			FreeRcvBufLinkHandle[i] = 0;
		}

		sndBuf = new byte[POINTER_T_SIZE];
		for (i = 0; i < POINTER_T_SIZE; i++){
			sndBuf[i] = 0;
		}

		rcvBuf = new byte[POINTER_T_SIZE];
		for (i = 0; i < POINTER_T_SIZE; i++){
			rcvBuf[i] = 0;
		}
	}
	static{
		// pointer size in bytes follows the JVM data model, except on Android
		String arch = TlqConstant.getArchitecture();
		if(!arch.equals(TlqConstant.ARCH_ANDROID)){
			// sun.arch.data.model gives 32 or 64 bits, and shifting right by 3 divides by 8, so 64
			// yields 8 bytes and 32 yields 4.
			POINTER_T_SIZE = Integer.parseInt(System.getProperty("sun.arch.data.model"))>>3;
		}
	}

	public String getGroupID(){
		return GroupID;
	}

	public int getPrgType()
	{
		return PrgType;
	}
	public  void setPrgType(int pPrgType){
		PrgType=pPrgType;
	}
}
