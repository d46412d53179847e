/*
 * Holds one connection's settings, copied field by field from a TlqConnContext and optionally a
 * TlqSSLContext, for the kernel calls that TlqConnection makes with it. A static block sizes a
 * pointer-width byte buffer when the class loads. An instance binds to the first thread that calls
 * setThreadId and rejects calls from other threads until resetThreadId releases it.
 */
package com.pelbevia.tlq.base;

/**
 * <p>
 * 类TlqId为内部使用。 客户端用户可忽略。封装线程的连接ID号。
 * </p>
 * 
 */
public class TlqId
{
    /**
     * Stays 4 only when the architecture is android; otherwise the static block replaces it before
     * any instance is built.
     */
    public static int POINTER_T_SIZE = 4;
    
    /**
     * Sized to POINTER_T_SIZE at construction, so it is 8 bytes on a 64-bit JVM and 4 on android.
     */
    private byte[] pTran;

    // connection info
    private int BrokerId;

    private String LogName;

    private String FilesDir;

    private String ConnId;

    private int RetransFlag;

    private String HostName;

    private int ListenPort;

    private int ConnTime;

    private int BlockSize;

    private int NeedBlockReply;

    private int ReplyTmout;

    // user name and password
    private String UserName;

    private String Password;

    // security exit names
    private String SecExitLibName;

    private String SecExitNetName;

    private String SecExitTransportName;

    private String SecExitMessageName;

    private int SecExitFlag;
    private String SecNetData;
    private String SecSndData;
    private String SecRcvData;
    private int RenFileRestituteFlag;
    private int MinPort;
    private int MaxPort;

    // qm info
    private int Index;
    private int Flag;
    private String Sequence;
    private int QcuId;
    private String GroupId;
    private String TransId;

    private String SrcNode;

    private int rval;
    private int tlqerrno;

    /**
     * QCU name.
     */
    private String QCUName;
    private int LinkInfoIndex;
    
    private String ClientId;
    
    public int TempQueId;
    
    public int TempTopicId;

    private int CliBrokerId=-1;
    
    private int ssid=-1;

    /**
     * SSL connection info
     */
    private int SSLFlag;
    private int SSLProtocolVersion;
    private String SSLCipher;
    private String SSLCertFileName;
    private String SSLCAFileName;
    private String SSLCertPwd;
    private String Reserve;
    
		/**
		 * Avoid multiple threads reuse, each id only the threads created by the calls
		 */
		private long threadId = -1; 
		private Object lock = new Object();
		/**
		 * The first caller claims this id under the lock. Any later caller whose thread id differs
		 * gets a TlqException, and the claim lasts until resetThreadId.
		 */
		protected void setThreadId() throws TlqException{
			long threadId = Thread.currentThread().getId();

			//thread initialization 
			synchronized (lock) {
				// A negative value means no thread has claimed the id yet, which is also the state
				// after resetThreadId.
				if(this.threadId < 0){
					this.threadId = threadId;
					}
			}
			
			//reject use from another thread
			if (this.threadId != threadId){
				throw new TlqException("TlqId used by multiple threads [" + this.threadId + "] [" + threadId + "]");
				}
			}
		protected Object getThreadIdLock(){
			return lock;
			}
		/**
		 * Puts threadId back to -1 so that the next setThreadId caller, from any thread, can claim
		 * the id.
		 */
		protected void resetThreadId(){
			synchronized (lock) {
				threadId = -1; 
				}
			}
		protected long getThreadId(){
			return threadId;
			}
		
    static {
    	//when the architecture is not android, POINTER_T_SIZE is taken from the JVM data model
		String arch = TlqConstant.getArchitecture();
		// getArchitecture returns "" when the properties file cannot be read, so that case also
		// takes the non-android branch.
		if(!arch.equals(TlqConstant.ARCH_ANDROID)){
	    	// Data-model bits divided by 8 give the byte width: "64" >> 3 = 8 and "32" >> 3 = 4.
	    	POINTER_T_SIZE = Integer.parseInt(System.getProperty("sun.arch.data.model"))>>3;
	    }
    }
	
    public TlqId()
    {
        pTran = new byte[POINTER_T_SIZE];

        for (int i = 0; i < POINTER_T_SIZE; i++)
            pTran[i] = 0;

        BrokerId = 0xFFFFFFFF;// -1

        LogName = null;

        FilesDir = null;

        ConnId = null;

        RetransFlag = 0;

        HostName = null;

        ListenPort = 0;

        // These defaults hold only while no TlqConnContext is applied; tlqSetConnContext
        // overwrites them with whatever the context carries.
        ConnTime = 60;

        BlockSize = 4;

        NeedBlockReply = 0;

        ReplyTmout = 0;

        UserName = null;

        Password = null;

        SecExitLibName = null;

        SecExitNetName = null;

        SecExitTransportName = null;

        SecExitMessageName = null;

        SecExitFlag = 0;
        SecNetData = null;
        SecSndData = null;
        SecRcvData = null;
        MinPort = 0;
        MaxPort = 0;        

        Index = 0;

        Flag = 0;

        Sequence = null;

        QcuId = 0;
        GroupId = null;

        TransId = null;

        rval = 0;
        tlqerrno = 0;
        SrcNode = null;
        LinkInfoIndex = 0;
        ClientId = null;
        TempQueId =0;
        TempTopicId=0;
        SSLFlag = 0;
		SSLProtocolVersion = 0;
		SSLCipher = null;
		SSLCertFileName = null;
		SSLCAFileName = null;
		SSLCertPwd = null;
		Reserve = null;
    }

    public void tlqSetConnContext(TlqConnContext cliinfo)
    {
        // A null context keeps the constructor defaults. Otherwise every listed field is
        // overwritten, including with null or zero values from the context.
        if (null == cliinfo)
            return;

        BrokerId = cliinfo.BrokerId;
        LogName = cliinfo.LogFileName;
        FilesDir = cliinfo.FilesDir;
        ConnId = cliinfo.ConnId;
        RetransFlag = cliinfo.RetransFlag;
        HostName = cliinfo.HostName;
        ListenPort = cliinfo.ListenPort;
        ConnTime = cliinfo.ConnTime;

        BlockSize = cliinfo.BlockSize;
        NeedBlockReply = cliinfo.NeedBlockReply;
        ReplyTmout = cliinfo.ReplyTmout;

        UserName = cliinfo.UserName;
        Password = cliinfo.Password;

        SecExitLibName = cliinfo.SecExitLibName;
        SecExitMessageName = cliinfo.SecExitMessageName;
        SecExitNetName = cliinfo.SecExitNetName;
        SecExitTransportName = cliinfo.SecExitTransportName;
        SecExitFlag = cliinfo.SecExitFlag;
        SecNetData = cliinfo.SecNetData;
        SecSndData = cliinfo.SecSndData;
        SecRcvData = cliinfo.SecRcvData;
        // RenFileRestituteFlag is not set in the constructor, so it is 0 until a context supplies
        // it.
        RenFileRestituteFlag = cliinfo.RenFileRestituteFlag;
        MinPort = cliinfo.MinPort;
        MaxPort = cliinfo.MaxPort;
    }

    /**
     * get Client ID.
     * @return client id.
     */
    public String getClientId(){
    	return ClientId;
    }
    
    /**
     * Null until setQCUName is called; TlqConnection's openQCU overloads without a name pass this
     * value to the kernel.
     */
    public String getQCUName(){
    	return QCUName;
    }
    
    public void setQCUName(String name){
    	QCUName = name;
    }

    /**
     * Unlike tlqSetConnContext there is no null check, so a null sslinfo throws
     * NullPointerException on the first field read.
     */
    public void tlqSetSSLContext(TlqSSLContext sslinfo) {
		SSLFlag = sslinfo.SSLFlag;
		SSLProtocolVersion = sslinfo.SSLProtocolVersion;
		SSLCipher = sslinfo.SSLCipher;
		SSLCertFileName = sslinfo.SSLCertFileName;
		SSLCAFileName = sslinfo.SSLCAFileName;
		SSLCertPwd = sslinfo.SSLCertPwd;
		Reserve = sslinfo.Reserve;

	}
}
