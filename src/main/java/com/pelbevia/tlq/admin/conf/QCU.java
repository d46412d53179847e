/*
 * Holds the settings of one QCU group as Attribute objects, each built in the constructor from a
 * row of Property.strSysFldMsg or Property.strBasicMsg (configQcuFlag apart), and changes their
 * values through setters. Most setters first check the argument, with a CheckPublic helper, a
 * fixed set of ints, a lower bound, or the event-list parser in setEventDef. They then either call
 * setValue on the matching Attribute or throw TlqConfException before setValue is reached, so a
 * rejected value leaves the old one in place. Getters return the field Attribute itself, so reads
 * always see the latest accepted value. The constructor's row indices tie each field to a fixed
 * table position.
 */
package com.pelbevia.tlq.admin.conf;

import java.io.Serializable;
import java.util.StringTokenizer;

/**
 * QCU组属性类
 * @see com.pelbevia.tlq.admin.conf.Property.strSysFldMsg
 * @see com.pelbevia.tlq.admin.conf.Property.strBasicMsg
 */
public class QCU implements Serializable
{     
	/**
	 * Built from row 31 of Property.strSysFldMsg; setQcuName writes it only after
	 * checkPublic.nameCheck accepts the new name.
	 */
	private Attribute QcuName;	
	/**
	 * Built from row 32 of Property.strSysFldMsg; setQcuStatus stores only "0" or "1" here.
	 */
	private Attribute QcuStatus;
    
    /**
     * All Attribute fields below except configQcuFlag come from consecutive rows of
     * Property.strBasicMsg, taken in the constructor's order rather than the order declared here;
     * for example localQueMaxNum takes row 7 while dyLocalQueMsgNum takes row 9.
     */
    private Attribute msgDir;
	private Attribute logDir;
	private Attribute sendFilesDir;
	private Attribute recvFilesDir;
	/**
	 * Like the other count fields, it is stored as a decimal string after checkPublic.NumberCheck
	 * accepts the int.
	 */
	private Attribute semPoolMaxNum;
	/**
	 * Its setter uses an explicit bound of 1 instead of NumberCheck, as does queRecvBuff.
	 */
	private Attribute queSendBuff;
	private Attribute queRecvBuff;

	
	private Attribute dyLocalQueMsgNum;    
	private Attribute dyLocalQueDataBuff;
	private Attribute dySendQueMsgNum;
	private Attribute dySendQueSpaceSize;
	private Attribute dySendQueDataBuff;
	
	private Attribute localQueMaxNum;
	private Attribute virtualQueMaxNum;
    private Attribute dyLocalQueSpaceSize;
    private Attribute sendQueMaxNum;    
	private Attribute remoteQueMaxNum;
	private Attribute clusterQueMaxNum;	
	
	/**
	 * Holds a |-separated event list, or null or empty text; setEventDef rejects text over 256
	 * characters and any repeat of one of five known event names.
	 */
	private Attribute eventDef;	
	private Attribute eventMsgFlag;    
    private Attribute deadFlag;
    /**
     * Accepts -1 and above, a different rule from the count fields that go through NumberCheck.
     */
    private Attribute deadExpire;    
    
	private Attribute netSendQueMaxNum;
	private Attribute recvHistoryMsgNum;
	private Attribute connIdMaxNum;

	/**
	 * The only flag whose setter accepts three values, 0, 1 and 2.
	 */
	private Attribute dupFileRenameFlag;
	
	/**
	 * This and the next three exit names are stored only after checkPublic.exitNameCheck returns
	 * true.
	 */
	private Attribute secExitLibName;
	private Attribute secExitNetName; 
	private Attribute secExitTransportName;
	private Attribute secExitMessageName;	
	private Attribute userSecurityFlag;
	
	/**
	 * The only Attribute not read from a Property table; setConfigQcuFlag stores any string
	 * without checks.
	 */
	private Attribute configQcuFlag;
	private Attribute clientConnControlFlag;

	/**
	 * Validation helper used by the name, path, count and exit-name setters; it is created first
	 * in the constructor and used by setters only.
	 */
	private CheckPublic checkPublic;

    /**
     * Builds every Attribute with its table defaults, so all getters return non-null objects and
     * all setters have an Attribute to write into.
     */
    public QCU()
    {
        super();  
        checkPublic=new CheckPublic();

        // n is the row index; each n++ moves to the next row of Property.strBasicMsg, so the order
        // of the blocks below fixes which row feeds which field. Reordering these blocks, or
        // inserting a row into the table, shifts every later field onto the wrong row.
        int n;
        // The name and status rows come from strSysFldMsg at the fixed indices 31 and 32, apart
        // from the strBasicMsg sequence that starts below.
        n=31;
  		QcuName = new Attribute(Property.strSysFldMsg[n][0],
			    Property.strSysFldMsg[n][1],
			    Property.strSysFldMsg[n][2],
			    Property.strSysFldMsg[n][3],
			    Property.strSysFldMsg[n][4]);        
        n=32;
  		QcuStatus = new Attribute(Property.strSysFldMsg[n][0],
			    Property.strSysFldMsg[n][1],
			    Property.strSysFldMsg[n][2],
			    Property.strSysFldMsg[n][3],
			    Property.strSysFldMsg[n][4]);        
        // Reset to 0 to start the strBasicMsg sequence: msgDir takes row 0, logDir row 1, and so
        // on up to queRecvBuff at row 6.
        n=0;
        msgDir = new Attribute(Property.strBasicMsg[n][0],
		    Property.strBasicMsg[n][1],
		    Property.strBasicMsg[n][2],
		    Property.strBasicMsg[n][3],
		    Property.strBasicMsg[n][4]);
        // Each Attribute receives columns 0 to 4 of its row, so every row used needs at least five
        // entries or ArrayIndexOutOfBoundsException is thrown here.
        n++;
        logDir = new Attribute(Property.strBasicMsg[n][0],
		    Property.strBasicMsg[n][1],
		    Property.strBasicMsg[n][2],
		    Property.strBasicMsg[n][3],
		    Property.strBasicMsg[n][4]);
        n++;
        sendFilesDir = new Attribute(Property.strBasicMsg[n][0],
		    Property.strBasicMsg[n][1],
		    Property.strBasicMsg[n][2],
		    Property.strBasicMsg[n][3],
		    Property.strBasicMsg[n][4]);
        n++;
        recvFilesDir = new Attribute(Property.strBasicMsg[n][0],
		    Property.strBasicMsg[n][1],
		    Property.strBasicMsg[n][2],
		    Property.strBasicMsg[n][3],
		    Property.strBasicMsg[n][4]);
        n++;
        semPoolMaxNum = new Attribute(Property.strBasicMsg[n][0],
		    Property.strBasicMsg[n][1],
		    Property.strBasicMsg[n][2],
		    Property.strBasicMsg[n][3],
		    Property.strBasicMsg[n][4]);
        n++;
        queSendBuff = new Attribute(Property.strBasicMsg[n][0],
		    Property.strBasicMsg[n][1],
		    Property.strBasicMsg[n][2],
		    Property.strBasicMsg[n][3],
		    Property.strBasicMsg[n][4]);
        n++;
        queRecvBuff = new Attribute(Property.strBasicMsg[n][0],
		    Property.strBasicMsg[n][1],
		    Property.strBasicMsg[n][2],
		    Property.strBasicMsg[n][3],
		    Property.strBasicMsg[n][4]);
        
        // Row 7; the local-queue fields run from row 7 to row 10, and the send-queue fields below
        // run from row 11 to row 14.
        n++;
        localQueMaxNum = new Attribute(Property.strBasicMsg[n][0],
		    Property.strBasicMsg[n][1],
		    Property.strBasicMsg[n][2],
		    Property.strBasicMsg[n][3],
		    Property.strBasicMsg[n][4]);
        n++;
        dyLocalQueSpaceSize = new Attribute(Property.strBasicMsg[n][0],
		    Property.strBasicMsg[n][1],
		    Property.strBasicMsg[n][2],
		    Property.strBasicMsg[n][3],
		    Property.strBasicMsg[n][4]);
        n++;
        dyLocalQueMsgNum = new Attribute(Property.strBasicMsg[n][0],
		    Property.strBasicMsg[n][1],
		    Property.strBasicMsg[n][2],
		    Property.strBasicMsg[n][3],
		    Property.strBasicMsg[n][4]);
        n++;
        dyLocalQueDataBuff = new Attribute(Property.strBasicMsg[n][0],
		    Property.strBasicMsg[n][1],
		    Property.strBasicMsg[n][2],
		    Property.strBasicMsg[n][3],
		    Property.strBasicMsg[n][4]);
        
        n++;
        sendQueMaxNum = new Attribute(Property.strBasicMsg[n][0],
		    Property.strBasicMsg[n][1],
		    Property.strBasicMsg[n][2],
		    Property.strBasicMsg[n][3],
		    Property.strBasicMsg[n][4]);
        n++;
        dySendQueMsgNum = new Attribute(Property.strBasicMsg[n][0],
		    Property.strBasicMsg[n][1],
		    Property.strBasicMsg[n][2],
		    Property.strBasicMsg[n][3],
		    Property.strBasicMsg[n][4]);
        n++;
        dySendQueSpaceSize = new Attribute(Property.strBasicMsg[n][0],
		    Property.strBasicMsg[n][1],
		    Property.strBasicMsg[n][2],
		    Property.strBasicMsg[n][3],
		    Property.strBasicMsg[n][4]);
        n++;
        dySendQueDataBuff = new Attribute(Property.strBasicMsg[n][0],
		    Property.strBasicMsg[n][1],
		    Property.strBasicMsg[n][2],
		    Property.strBasicMsg[n][3],
		    Property.strBasicMsg[n][4]);
        
        // Rows 15 and 16 hold the remote and cluster queue counts. virtualQueMaxNum is declared
        // earlier but is built next, at row 17.
        n++;
        remoteQueMaxNum = new Attribute(Property.strBasicMsg[n][0],
		    Property.strBasicMsg[n][1],
		    Property.strBasicMsg[n][2],
		    Property.strBasicMsg[n][3],
		    Property.strBasicMsg[n][4]);
        n++;
        clusterQueMaxNum = new Attribute(Property.strBasicMsg[n][0],
		    Property.strBasicMsg[n][1],
		    Property.strBasicMsg[n][2],
		    Property.strBasicMsg[n][3],
		    Property.strBasicMsg[n][4]);
        
        n++;
        virtualQueMaxNum = new Attribute(Property.strBasicMsg[n][0],
		    Property.strBasicMsg[n][1],
		    Property.strBasicMsg[n][2],
		    Property.strBasicMsg[n][3],
		    Property.strBasicMsg[n][4]);
        
        // Rows 18 to 20 feed netSendQueMaxNum, recvHistoryMsgNum and connIdMaxNum in that order.
        n++;
        netSendQueMaxNum = new Attribute(Property.strBasicMsg[n][0],
		    Property.strBasicMsg[n][1],
		    Property.strBasicMsg[n][2],
		    Property.strBasicMsg[n][3],
		    Property.strBasicMsg[n][4]);
        n++;
        recvHistoryMsgNum = new Attribute(Property.strBasicMsg[n][0],
		    Property.strBasicMsg[n][1],
		    Property.strBasicMsg[n][2],
		    Property.strBasicMsg[n][3],
		    Property.strBasicMsg[n][4]);
        n++;
        connIdMaxNum = new Attribute(Property.strBasicMsg[n][0],
		    Property.strBasicMsg[n][1],
		    Property.strBasicMsg[n][2],
		    Property.strBasicMsg[n][3],
		    Property.strBasicMsg[n][4]);
        
        // Row 21; eventMsgFlag, deadFlag and deadExpire follow at rows 22 to 24.
        n++;
        eventDef = new Attribute(Property.strBasicMsg[n][0],
		    Property.strBasicMsg[n][1],
		    Property.strBasicMsg[n][2],
		    Property.strBasicMsg[n][3],
		    Property.strBasicMsg[n][4]);
        n++;
        eventMsgFlag= new Attribute(Property.strBasicMsg[n][0],
		    Property.strBasicMsg[n][1],
		    Property.strBasicMsg[n][2],
		    Property.strBasicMsg[n][3],
		    Property.strBasicMsg[n][4]);       
        n++;
        deadFlag= new Attribute(Property.strBasicMsg[n][0],
                Property.strBasicMsg[n][1],
                Property.strBasicMsg[n][2],
                Property.strBasicMsg[n][3],
                Property.strBasicMsg[n][4]);       
        n++;
        deadExpire= new Attribute(Property.strBasicMsg[n][0],
                Property.strBasicMsg[n][1],
                Property.strBasicMsg[n][2],
                Property.strBasicMsg[n][3],
                Property.strBasicMsg[n][4]);
        
        // Row 25. The four security-exit names follow at rows 26 to 29, and userSecurityFlag at
        // row 30.
        n++;
        dupFileRenameFlag = new Attribute(Property.strBasicMsg[n][0],
		    Property.strBasicMsg[n][1],
		    Property.strBasicMsg[n][2],
		    Property.strBasicMsg[n][3],
		    Property.strBasicMsg[n][4]);		
     
        n++;
        secExitLibName = new Attribute(Property.strBasicMsg[n][0],
		    Property.strBasicMsg[n][1],
		    Property.strBasicMsg[n][2],
		    Property.strBasicMsg[n][3],
		    Property.strBasicMsg[n][4]);
        n++;
        secExitNetName = new Attribute(Property.strBasicMsg[n][0],
		    Property.strBasicMsg[n][1],
		    Property.strBasicMsg[n][2],
		    Property.strBasicMsg[n][3],
		    Property.strBasicMsg[n][4]);     
        n++;
        secExitTransportName = new Attribute(Property.strBasicMsg[n][0],
		    Property.strBasicMsg[n][1],
		    Property.strBasicMsg[n][2],
		    Property.strBasicMsg[n][3],
		    Property.strBasicMsg[n][4]);
        n++;
        secExitMessageName = new Attribute(Property.strBasicMsg[n][0],
		    Property.strBasicMsg[n][1],
		    Property.strBasicMsg[n][2],
		    Property.strBasicMsg[n][3],
		    Property.strBasicMsg[n][4]);
        n++;
        userSecurityFlag = new Attribute(Property.strBasicMsg[n][0],
		    Property.strBasicMsg[n][1],
		    Property.strBasicMsg[n][2],
		    Property.strBasicMsg[n][3],
		    Property.strBasicMsg[n][4]);		
    	
        // Row 31 is the last strBasicMsg row read, so the table needs at least 32 rows or
        // construction fails with ArrayIndexOutOfBoundsException.
        n++;
		clientConnControlFlag = new Attribute(Property.strBasicMsg[n][0],
    	    Property.strBasicMsg[n][1],
    	    Property.strBasicMsg[n][2],
    	    Property.strBasicMsg[n][3],
    	    Property.strBasicMsg[n][4]);       
		// Uses the four-argument Attribute constructor with literal values instead of a table row,
		// so edits to Property leave this default unchanged.
		configQcuFlag = new Attribute("ConfigQcuFlag", "0", "N", "0");
	}
    
    /**
     * Returns the fixed text "QCU" whatever name is stored, so two groups with different names
     * print the same.
     */
    public String toString()
    {
        return "QCU";
    }

	/**
	 * The name is tested before it is stored, so a rejected name keeps the previous value, and the
	 * exception text includes the rejected input.
	 */
	public void setQcuName(String QcuName) throws TlqConfException      
    {
		if(!checkPublic.nameCheck(QcuName)){                    
            throw new TlqConfException("QcuName: "+QcuName+" is not legal!");
        }
        this.QcuName.setValue(QcuName);
    }  
	
	/**
	 * Only 0 and 1 are stored, as "0" or "1"; any other int, for example 2, throws and leaves the
	 * status unchanged.
	 */
	public void setQcuStatus(int QcuStatusInt) throws TlqConfException      
    {
		if(QcuStatusInt==0){
			QcuStatus.setValue(String.valueOf(QcuStatusInt));
		}else if(QcuStatusInt==1){
			QcuStatus.setValue(String.valueOf(QcuStatusInt));
		}
		else{
			throw new TlqConfException("QcuStatus: "+" is not in(0/1)!");
        }
		
    }  
	
	/**
	 * Returns the stored Attribute itself; calling setValue on it directly skips the nameCheck in
	 * setQcuName.
	 */
	public Attribute getQcuName()
    {
        return QcuName;
    }
    
    public Attribute getQcuStatus()
    {
        return QcuStatus;
    }
	

	/**
	 * All four directory setters follow one rule: the path is stored only when
	 * checkPublic.pathCheck returns true, and otherwise TlqConfException is thrown with the path
	 * in its text.
	 */
	public void setMsgDir(String msgDir) throws TlqConfException
	{
		if (checkPublic.pathCheck(msgDir)) {
		    this.msgDir.setValue(msgDir);
	    }else{
	        throw new TlqConfException("msgDir: "+msgDir+" must be <= 128 !");
	    }
    }
	
    public void setLogDir(String logDir) throws TlqConfException
    {
		if (checkPublic.pathCheck(logDir)) {
		    this.logDir.setValue(logDir);
	    }else{
	        throw new TlqConfException("logDir: "+logDir+" must be <= 128 !");
	    }
    }
	
    public void setSendFilesDir(String sendFilesDir) throws TlqConfException
    {
		if (checkPublic.pathCheck(sendFilesDir)) {
		    this.sendFilesDir.setValue(sendFilesDir);
	    }else{
	        throw new TlqConfException("sendFilesDir: "+sendFilesDir+" must be <= 128 !");
	    }
    }
	
    public void setRecvFilesDir(String recvFilesDir) throws TlqConfException
    {
    	if (checkPublic.pathCheck(recvFilesDir)) {
		    this.recvFilesDir.setValue(recvFilesDir);
	    }else{
	        throw new TlqConfException("recvFilesDir: "+recvFilesDir+" must be <= 128 !");
	    }
    }
	
   
    /**
     * The count setters from here on leave the range test to checkPublic.NumberCheck and store the
     * number as its decimal string; for example 64 becomes "64".
     */
    public void setSemPoolMaxNum(int semPoolMaxNum) throws TlqConfException
    {
    	if (checkPublic.NumberCheck(semPoolMaxNum)) {
		    this.semPoolMaxNum.setValue(String.valueOf(semPoolMaxNum));
	    }else{
	        throw new TlqConfException("SemPoolMaxNum: "+semPoolMaxNum+" can't be negative!");
	    }
    }
	
	/**
	 * The bound is tested in the code here: 1 and above are stored, and 0 is rejected along with
	 * negative values.
	 */
	public void setQueSendBuff(int queSendBuff) throws TlqConfException
    {
        if (queSendBuff>=1) {
		  this.queSendBuff.setValue(String.valueOf(queSendBuff));
	    }else{
	        throw new TlqConfException("queSendBuff: "+queSendBuff+" can't be negative!");
	    }
    }
	
	/**
	 * Same bound of 1 as setQueSendBuff: 1 is stored and 0 throws.
	 */
	public void setQueRecvBuff(int queRecvBuff) throws TlqConfException
    {
        if (queRecvBuff >= 1) {
		  this.queRecvBuff.setValue(String.valueOf(queRecvBuff));
	    }else{
	        throw new TlqConfException("queRecvBuff: "+queRecvBuff+" can't be negative!");
	    }
    }
	
	
	
	/**
	 * Stored only when NumberCheck accepts the value; on failure the Attribute keeps its earlier
	 * value.
	 */
	public void setLocalQueMaxNum(int localQueMaxNum) throws TlqConfException
    {
    	if (checkPublic.NumberCheck(localQueMaxNum)) {
		    this.localQueMaxNum.setValue(String.valueOf(localQueMaxNum));
	    }else{
	        throw new TlqConfException("localQueMaxNum: "+localQueMaxNum+" can't be negative!");
	    }
    }
	
	public void setDyLocalQueSpaceSize(int dyLocalQueSpaceSize) throws TlqConfException
    {
    	if (checkPublic.NumberCheck(dyLocalQueSpaceSize)) {
		    this.dyLocalQueSpaceSize.setValue(String.valueOf(dyLocalQueSpaceSize));
	    }else{
	        throw new TlqConfException("dyLocalQueSpaceSize: "+dyLocalQueSpaceSize+" can't be negative!");
	    }
    }
	
	public void setDyLocalQueMsgNum(int dyLocalQueMsgNum) throws TlqConfException
    {
        if (checkPublic.NumberCheck(dyLocalQueMsgNum)) {
		    this.dyLocalQueMsgNum.setValue(String.valueOf(dyLocalQueMsgNum));
	    }else{
	        throw new TlqConfException("dyLocalQueMsgNum: "+dyLocalQueMsgNum+" can't be negative!");
	    }
    }
	
	public void setDyLocalQueDataBuff(int dyLocalQueDataBuff) throws TlqConfException
    {
        if (checkPublic.NumberCheck(dyLocalQueDataBuff)) {
		  this.dyLocalQueDataBuff.setValue(String.valueOf(dyLocalQueDataBuff));
	    }else{
	        throw new TlqConfException("dyLocalQueDataBuff: "+dyLocalQueDataBuff+" can't be negative!");
	    }
    }
	

	/**
	 * The send-queue setters mirror the local-queue group above; each one is guarded by
	 * NumberCheck and stores the decimal string.
	 */
	public void setSendQueMaxNum(int sendQueMaxNum) throws TlqConfException
    { 
		if (checkPublic.NumberCheck(sendQueMaxNum)) {
		    this.sendQueMaxNum.setValue(String.valueOf(sendQueMaxNum));
	    }else{
	        throw new TlqConfException("sendQueMaxNum: "+sendQueMaxNum+" can't be negative!");
	    }
    }
	
	public void setDySendQueMsgNum(int dySendQueMsgNum) throws TlqConfException
    {
        if (checkPublic.NumberCheck(dySendQueMsgNum)) {
		    this.dySendQueMsgNum.setValue(String.valueOf(dySendQueMsgNum));
	    }else{
	        throw new TlqConfException("dySendQueMsgNum: "+dySendQueMsgNum+" can't be negative!");
	    }
    }
	
	public void setDySendQueSpaceSize(int dySendQueSpaceSize) throws TlqConfException
    {
        if (checkPublic.NumberCheck(dySendQueSpaceSize)) {
		    this.dySendQueSpaceSize.setValue(String.valueOf(dySendQueSpaceSize));
	    }else{
	        throw new TlqConfException("dySendQueSpaceSize: "+dySendQueSpaceSize+" can't be negative!");
	    }
    }
	
	public void setDySendQueDataBuff(int dySendQueDataBuff) throws TlqConfException
    {
        if (checkPublic.NumberCheck(dySendQueDataBuff)) {
		    this.dySendQueDataBuff.setValue(String.valueOf(dySendQueDataBuff));
	    }else{
	        throw new TlqConfException("dySendQueDataBuff: "+dySendQueDataBuff+" can't be negative!");
	    }
    }

	
    /***
     * 设置远程队列最大个数
     * @param remoteQueMaxNum
     * @throws TlqConfException
     */
    public void setRemoteQueMaxNum(int remoteQueMaxNum) throws TlqConfException
    {
        if (checkPublic.NumberCheck(remoteQueMaxNum)) {
            this.remoteQueMaxNum.setValue(String.valueOf(remoteQueMaxNum));
        }else{
            throw new TlqConfException("remoteQueMaxNum: "+remoteQueMaxNum+" can't be negative!");
        }
    }
	
    public void setClusterQueMaxNum(int clusterQueMaxNum) throws TlqConfException
    {
        if (checkPublic.NumberCheck(clusterQueMaxNum)) {
            this.clusterQueMaxNum.setValue(String.valueOf(clusterQueMaxNum));
        }else{
            throw new TlqConfException("clusterQueMaxNum: "+clusterQueMaxNum+" can't be negative!");
        }
    }

	/**
	 * netSendQueMaxNum, recvHistoryMsgNum and connIdMaxNum follow the same pattern: NumberCheck
	 * first, then store.
	 */
	public void setNetSendQueMaxNum(int netSendQueMaxNum) throws TlqConfException
    {
        if (checkPublic.NumberCheck(netSendQueMaxNum)) {
		    this.netSendQueMaxNum.setValue(String.valueOf(netSendQueMaxNum));
	    }else{
	        throw new TlqConfException("netSendQueMaxNum: "+netSendQueMaxNum+" can't be negative!");
	    }
    }
	
	
	public void setRecvHistoryMsgNum(int recvHistoryMsgNum) throws TlqConfException
	{
        if (checkPublic.NumberCheck(recvHistoryMsgNum)) {
		  this.recvHistoryMsgNum.setValue(String.valueOf(recvHistoryMsgNum));
	    }else{
	        throw new TlqConfException("recvHistoryMsgNum: "+recvHistoryMsgNum+" can't be negative!");
	    }
	}

	
	
   public void setConnIdMaxNum(int connIdMaxNum) throws TlqConfException
	{
	   if (checkPublic.NumberCheck(connIdMaxNum)) {
		   this.connIdMaxNum.setValue(String.valueOf(connIdMaxNum));
	   }else{
	        throw new TlqConfException("connIdMaxNum: "+connIdMaxNum+" can't be negative!");
	    }
	}	
	

	/**
	 * Checks a |-separated list of event names, then stores the whole original text, not the
	 * parsed tokens.
	 */
	public void setEventDef(String eventDef) throws TlqConfException
	{    
		// Null and empty text skip every check and go straight to setValue, so either one clears
		// the event list.
		if (eventDef == null||eventDef.length() == 0){
			this.eventDef.setValue(eventDef);
			return;
		}
	   
		// Length is tested before tokenizing, so a 257-character text throws even if every name in
		// it is valid.
		if (eventDef.length() > 256) {
            throw new TlqConfException("EventDef: "+eventDef+" must be <= 256 !");
    	}
		// StringTokenizer treats each | as a separator and yields no empty tokens, so
		// "Expiry||SendOver" produces two tokens.
		StringTokenizer tok = new StringTokenizer(eventDef,"|");
		// There is one flag per known event; each starts at 0 and becomes 1 the first time its
		// name appears.
		int intExpiry = 0;
		int intBeginSend = 0;
		int intSendOver = 0;
		int intBeginRecv = 0;
		int intRecvOver = 0;
        String event;
		
		while (tok.hasMoreTokens())   
		{
			event=tok.nextToken();
			// Names are compared case-sensitively with equals. A second "Expiry" throws, so
			// "Expiry|SendOver|Expiry" fails on its third token and nothing is stored.
			if (event.equals("Expiry")) {
				if (intExpiry == 0) {
					intExpiry = 1;
				} else {
		            throw new TlqConfException("Expiry: "+" exist!");
				}
				// continue skips the remaining name tests once a token has matched.
				continue;			
			}
			if (event.equals("BeginSend")) {
				if (intBeginSend == 0) {
					intBeginSend = 1;
				} else {
		            throw new TlqConfException("BeginSend: "+" exist!");
				}
				continue;			
			}
			if (event.equals("SendOver")) {
				if (intSendOver == 0) {
					intSendOver = 1;
				} else {
		            throw new TlqConfException("SendOver: "+" exist!");
				}
				continue;			
			}
			if (event.equals("BeginRecv")) {
				if (intBeginRecv == 0) {
					intBeginRecv = 1;
				} else {
		            throw new TlqConfException("BeginRecv: "+" exist!");
				}
				continue;			
			}
			if (event.equals("RecvOver")) {
				if (intRecvOver == 0) {
					intRecvOver = 1;
				} else {
		            throw new TlqConfException("RecvOver: "+" exist!");
				}
				continue;			
			}			
		}

        // Reached only when no known name repeats. Tokens that match none of the five names pass
        // through, so "Expiry|expiry" is stored as given, because the lower-case token matches
        // nothing.
        this.eventDef.setValue(eventDef);
	}

	/**
	 * Stores "0" or "1"; any other value throws and leaves the flag unchanged.
	 */
	public void setEventMsgFlag(int eventMsgFlag) throws TlqConfException
	{
		if(eventMsgFlag==0){
			this.eventMsgFlag.setValue(String.valueOf(eventMsgFlag));
		}else if(eventMsgFlag==1){
			this.eventMsgFlag.setValue(String.valueOf(eventMsgFlag));
		}
		else{
			throw new TlqConfException("eventMsgFlag: "+eventMsgFlag+" is not in(0/1)!");
        }
		
	}
	
	/**
	 * Accepts 0, 1 and 2, each stored as its decimal string; 3 or -1 throws.
	 */
	public void setDupFileRenameFlag(int dupFileRenameFlag) throws TlqConfException
	{
		if(dupFileRenameFlag==0){     
			this.dupFileRenameFlag.setValue(String.valueOf(dupFileRenameFlag));
		}else if(dupFileRenameFlag==1){
			this.dupFileRenameFlag.setValue(String.valueOf(dupFileRenameFlag));
		}
		else if(dupFileRenameFlag==2){
			this.dupFileRenameFlag.setValue(String.valueOf(dupFileRenameFlag));
		}
		else{
			throw new TlqConfException("dupFileRenameFlag: "+dupFileRenameFlag+" is not in(0/1)!");
        }
	}
    
    /**
     * Each of the four security-exit setters calls checkPublic.exitNameCheck first and stores the
     * name only when it returns true, so a rejected name keeps the old one.
     */
    public void setSecExitLibName(String secExitLibName)throws TlqConfException 
    {
    	if(!checkPublic.exitNameCheck(secExitLibName)){                    
            throw new TlqConfException("SecExitLibName: "+secExitLibName+" is not legal !");
        }
        this.secExitLibName.setValue(secExitLibName);
    }

	public void setSecExitNetName(String secExitNetName)throws TlqConfException 
    {
		if(!checkPublic.exitNameCheck(secExitNetName)){                    
            throw new TlqConfException("SecExitNetName: "+secExitNetName+" is not legal !");
        }
        this.secExitNetName.setValue(secExitNetName);
    }
    
	public void setSecExitTransportName(String secExitTransportName)throws TlqConfException 
    {
		if(!checkPublic.exitNameCheck(secExitTransportName)){                    
            throw new TlqConfException("SecExitTransportName: "+secExitTransportName+" is not legal !");
        }
        this.secExitTransportName.setValue(secExitTransportName);
    }
	
	public void setSecExitMessageName(String secExitMessageName)throws TlqConfException 
    {
		if(!checkPublic.exitNameCheck(secExitMessageName)){                    
            throw new TlqConfException("SecExitMessageName: "+secExitMessageName+" is not legal !");
        }
        this.secExitMessageName.setValue(secExitMessageName);
    }
    
    /***
     * 参数说明：0：不启用    1：启用
     * @param userSecurityFlag
     * @throws TlqConfException
    */
    public void setUserSecurityFlag(int userSecurityFlag)throws TlqConfException
    {
    	// Only 0 and 1 pass; the two branches store the value the same way and differ only in
    	// which value they accept.
    	if(userSecurityFlag==0){						
    		this.userSecurityFlag.setValue(String.valueOf(userSecurityFlag));			
		}else if(userSecurityFlag==1){						
    		this.userSecurityFlag.setValue(String.valueOf(userSecurityFlag));			
		}else{
			throw new TlqConfException("userSecurityFlag: "+userSecurityFlag+" is not in(0/1)!");
		}
    }

	/**
	 * Getters from here on return the field's Attribute reference, which the constructor set, so
	 * reads through it reflect any later setter call.
	 */
	public Attribute getMsgDir()
	{
		return msgDir;
	}
	
	public Attribute getLogDir()
	{
		return logDir;
	}

	public Attribute getSendFilesDir()
	{
		return sendFilesDir;
	}

	public Attribute getRecvFilesDir()
	{
		return recvFilesDir;
	}

	public Attribute getSemPoolMaxNum()
	{
		return semPoolMaxNum;
	}

	public Attribute getQueSendBuff()
	{
		return queSendBuff;
	}

	public Attribute getQueRecvBuff()
	{
		return queRecvBuff;
	}
    
    public Attribute getLocalQueMaxNum()
    {
        return localQueMaxNum;
    }

	public Attribute getDyLocalQueSpaceSize()
	{
		return dyLocalQueSpaceSize;
	}
    
    
	public Attribute getDyLocalQueMsgNum()
	{
		return dyLocalQueMsgNum;
	}
	
	public Attribute getDyLocalQueDataBuff()
	{
		return dyLocalQueDataBuff;
	}
    
	public Attribute getSendQueMaxNum()
	{
		return sendQueMaxNum;
	}
	
	public Attribute getDySendQueMsgNum()
	{
		return dySendQueMsgNum;
	}
	
	public Attribute getDySendQueSpaceSize()
	{
		return dySendQueSpaceSize;
	}
	
	public Attribute getDySendQueDataBuff()
	{
		return dySendQueDataBuff;
	}
    
    public Attribute getRemoteQueMaxNum()
    {
        return remoteQueMaxNum;
    }
	
    public Attribute getClusterQueMaxNum()
    {
        return clusterQueMaxNum;
    }

	public Attribute getNetSendQueMaxNum()
	{
		return netSendQueMaxNum;
	}

	public Attribute getRecvHistoryMsgNum()
	{
		return recvHistoryMsgNum;
	}

	public Attribute getConnIdMaxNum()
	{
		return connIdMaxNum;
	}
	
	public Attribute getEventDef()
	{
		return eventDef;
	}

	public Attribute getEventMsgFlag()
	{
		return eventMsgFlag;
	}
	
	public Attribute getDupFileRenameFlag()
	{
		return dupFileRenameFlag;
	}
    
    public Attribute getSecExitLibName()
	{
		return secExitLibName;
	}

	public Attribute getSecExitNetName()
	{
		return secExitNetName;
	}
   
	public Attribute getSecExitTransportName()
	{
		return secExitTransportName;
	}
	
	public Attribute getSecExitMessageName()
	{
		return secExitMessageName;
	}
   
	public Attribute getUserSecurityFlag()
	{
		return userSecurityFlag;
	}

	/**
	 * The only getter whose matching setter performs no validation.
	 */
	public Attribute getConfigQcuFlag() {
		return configQcuFlag;
	}

	/**
	 * Any string, including null, goes straight to setValue; no 0/1 test is applied, unlike the
	 * int flag setters.
	 */
	public void setConfigQcuFlag(String configQcuFlag) {
		this.configQcuFlag.setValue(configQcuFlag);
	}

	public Attribute getClientConnControlFlag() {
		return clientConnControlFlag;
	}

	/**
	 * Same 0/1 rule as the other flag setters; the value is stored as "0" or "1" and anything else
	 * throws.
	 */
	public void setClientConnControlFlag(int clientConnControlFlag) throws TlqConfException {
		if(clientConnControlFlag==0){
			this.clientConnControlFlag.setValue(String.valueOf(clientConnControlFlag));
		}else if(clientConnControlFlag==1){
			this.clientConnControlFlag.setValue(String.valueOf(clientConnControlFlag));
		}
		else{
			throw new TlqConfException("clientConnControlFlag: "+clientConnControlFlag+" is not in(0/1)!");
        }
	}

	/***
     * 获取虚拟队列最大个数
     * @return virtualQueMaxNum
     */
    public Attribute getVirtualQueMaxNum() {
		return virtualQueMaxNum;
	}

    /***
     * 设置虚拟队列最大个数
     * @param virtualQueMaxNum
     * @throws TlqConfException
     */
    public void setVirtualQueMaxNum(int virtualQueMaxNum) throws TlqConfException {
        // Guarded by NumberCheck like the other queue counts; the constructor built this Attribute
        // from strBasicMsg row 17.
        if (checkPublic.NumberCheck(virtualQueMaxNum)) {
            this.virtualQueMaxNum.setValue(String.valueOf(virtualQueMaxNum));
        }else{
            throw new TlqConfException("virtualQueMaxNum: "+virtualQueMaxNum+" can't be negative!");
        }
	}

    /***
     * 获取是否开启集群检查死Q功能
     * @return deadFlag
     */
    public Attribute getDeadFlag() {
        return deadFlag;
    }
    
    /***
     * 设置是否开启集群检查死Q功能
     * @param deadFlag
     * @throws TlqConfException
     */
    public void setDeadFlag(int deadFlag) throws TlqConfException {
        // 0 and 1 are stored; anything else throws before setValue is reached.
        if (deadFlag == 0) {
            this.deadFlag.setValue(String.valueOf(deadFlag));
        } else if (deadFlag == 1) {
            this.deadFlag.setValue(String.valueOf(deadFlag));
        } else {
            throw new TlqConfException("deadFlag: " + deadFlag + " is not in(0/1)!");
        }
    }

    /***
     * 获取超过该时间没有移动数据的远端队列将被判定为无效队列，但不会清除队列
     * @return deadExpire
     */
    public Attribute getDeadExpire() {
        return deadExpire;
    }
    
    /***
     * 设置超过该时间没有移动数据的远端队列将被判定为无效队列，但不会清除队列
     * @param deadExpire
     * @throws TlqConfException
     */
    public void setDeadExpire(int deadExpire) throws TlqConfException {
        // The lower bound is -1, not 0: -1 and 0 are both stored, while -2 throws with a message
        // naming the limit.
        if(deadExpire >= -1) {
            this.deadExpire.setValue(String.valueOf(deadExpire));
        }else{
            throw new TlqConfException("deadExpire: " + deadExpire + " can't be < -1!");
        }
    }

}
