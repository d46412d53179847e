/*
 * Holds the node-wide system settings as twenty-seven Attribute objects, each built from one row
 * of Property.strSysFldMsg in a fixed order. Typed setters turn their argument into text and store
 * it with Attribute.setValue; most first ask a shared CheckPublic instance to accept the value and
 * throw TlqConfException naming the field if it refuses. Getters return the held Attribute
 * instances themselves, so a caller reads and changes the same objects this class keeps. The class
 * is marked Serializable and none of its fields, checkPublic included, is transient.
 */
package com.pelbevia.tlq.admin.conf;

import java.io.Serializable;

public class NodeSystemInfo implements Serializable {
	/**
	 * Every setting is kept as an Attribute rather than a raw value; the typed setters below are
	 * where numbers become the text Attribute stores.
	 */
	private Attribute nodeName;
	private Attribute programMaxNum;
	private Attribute instanceMaxNum;
	private Attribute queModelMaxNum;
	private Attribute clusterDestMaxNum;
	private Attribute sendProcMaxNum;
	
	private Attribute recvProcMaxNum;
	private Attribute cliBrkMaxNum;
	private Attribute jmsBrkMaxNum;
	private Attribute netGroupMaxNum;
	private Attribute netTransMaxNum;
	private Attribute blockSize;
	private Attribute logSize;
	private Attribute logFileNum;
	private Attribute secExitLibName;
	private Attribute secExitNetName;
	private Attribute secExitTransportName;
	private Attribute secExitMessageName;
	private Attribute sSLCertFile;
	private Attribute sSLCAFile;
	private Attribute sSLCertPwd;
	private Attribute netFluxMaxSize;
	private Attribute DebugMode;
	private Attribute DebugLevel;
	private Attribute Retrycount;
	private Attribute Retrytime;
	private Attribute reLoadThreadNum;

	/**
	 * One validator is shared by all the setters of this instance; setters that skip it store
	 * whatever they are given.
	 */
	private CheckPublic checkPublic=new CheckPublic();
	/**
	 * Row i of strSysFldMsg supplies the five constructor arguments for the i-th field in
	 * declaration order, e.g. row 11 feeds blockSize and row 26 feeds reLoadThreadNum. Reordering
	 * those rows changes which setting each field describes. A row with fewer than five entries,
	 * or a table with fewer than 27 rows, makes this constructor throw
	 * ArrayIndexOutOfBoundsException.
	 */
	public NodeSystemInfo(){
		nodeName=new Attribute(Property.strSysFldMsg[0][0], Property.strSysFldMsg[0][1], Property.strSysFldMsg[0][2], Property.strSysFldMsg[0][3], Property.strSysFldMsg[0][4]);
		programMaxNum=new Attribute(Property.strSysFldMsg[1][0], Property.strSysFldMsg[1][1], Property.strSysFldMsg[1][2], Property.strSysFldMsg[1][3], Property.strSysFldMsg[1][4]);
		instanceMaxNum=new Attribute(Property.strSysFldMsg[2][0], Property.strSysFldMsg[2][1], Property.strSysFldMsg[2][2], Property.strSysFldMsg[2][3], Property.strSysFldMsg[2][4]);
		queModelMaxNum=new Attribute(Property.strSysFldMsg[3][0], Property.strSysFldMsg[3][1], Property.strSysFldMsg[3][2], Property.strSysFldMsg[3][3], Property.strSysFldMsg[3][4]);
		clusterDestMaxNum=new Attribute(Property.strSysFldMsg[4][0], Property.strSysFldMsg[4][1], Property.strSysFldMsg[4][2], Property.strSysFldMsg[4][3], Property.strSysFldMsg[4][4]);
		sendProcMaxNum=new Attribute(Property.strSysFldMsg[5][0], Property.strSysFldMsg[5][1], Property.strSysFldMsg[5][2], Property.strSysFldMsg[5][3], Property.strSysFldMsg[5][4]);
		
		recvProcMaxNum=new Attribute(Property.strSysFldMsg[6][0], Property.strSysFldMsg[6][1], Property.strSysFldMsg[6][2], Property.strSysFldMsg[6][3], Property.strSysFldMsg[6][4]);
		cliBrkMaxNum=new Attribute(Property.strSysFldMsg[7][0], Property.strSysFldMsg[7][1], Property.strSysFldMsg[7][2], Property.strSysFldMsg[7][3], Property.strSysFldMsg[7][4]);
		jmsBrkMaxNum = new Attribute(Property.strSysFldMsg[8][0], Property.strSysFldMsg[8][1], Property.strSysFldMsg[8][2], Property.strSysFldMsg[8][3], Property.strSysFldMsg[8][4]);
		netGroupMaxNum=new Attribute(Property.strSysFldMsg[9][0], Property.strSysFldMsg[9][1], Property.strSysFldMsg[9][2], Property.strSysFldMsg[9][3], Property.strSysFldMsg[9][4]);
		netTransMaxNum = new Attribute(Property.strSysFldMsg[10][0], Property.strSysFldMsg[10][1], Property.strSysFldMsg[10][2], Property.strSysFldMsg[10][3], Property.strSysFldMsg[10][4]);
		blockSize=new Attribute(Property.strSysFldMsg[11][0], Property.strSysFldMsg[11][1], Property.strSysFldMsg[11][2], Property.strSysFldMsg[11][3], Property.strSysFldMsg[11][4]);
		logSize=new Attribute(Property.strSysFldMsg[12][0], Property.strSysFldMsg[12][1], Property.strSysFldMsg[12][2], Property.strSysFldMsg[12][3], Property.strSysFldMsg[12][4]);
		logFileNum=new Attribute(Property.strSysFldMsg[13][0], Property.strSysFldMsg[13][1], Property.strSysFldMsg[13][2], Property.strSysFldMsg[13][3], Property.strSysFldMsg[13][4]);
		secExitLibName=new Attribute(Property.strSysFldMsg[14][0], Property.strSysFldMsg[14][1], Property.strSysFldMsg[14][2], Property.strSysFldMsg[14][3], Property.strSysFldMsg[14][4]);
		secExitNetName=new Attribute(Property.strSysFldMsg[15][0], Property.strSysFldMsg[15][1], Property.strSysFldMsg[15][2], Property.strSysFldMsg[15][3], Property.strSysFldMsg[15][4]);
		secExitTransportName=new Attribute(Property.strSysFldMsg[16][0], Property.strSysFldMsg[16][1], Property.strSysFldMsg[16][2], Property.strSysFldMsg[16][3], Property.strSysFldMsg[16][4]);
		secExitMessageName=new Attribute(Property.strSysFldMsg[17][0], Property.strSysFldMsg[17][1], Property.strSysFldMsg[17][2], Property.strSysFldMsg[17][3], Property.strSysFldMsg[17][4]);
		sSLCertFile=new Attribute(Property.strSysFldMsg[18][0], Property.strSysFldMsg[18][1], Property.strSysFldMsg[18][2], Property.strSysFldMsg[18][3], Property.strSysFldMsg[18][4]);
		sSLCAFile=new Attribute(Property.strSysFldMsg[19][0], Property.strSysFldMsg[19][1], Property.strSysFldMsg[19][2], Property.strSysFldMsg[19][3], Property.strSysFldMsg[19][4]);
		sSLCertPwd=new Attribute(Property.strSysFldMsg[20][0], Property.strSysFldMsg[20][1], Property.strSysFldMsg[20][2], Property.strSysFldMsg[20][3], Property.strSysFldMsg[20][4]);
		netFluxMaxSize=new Attribute(Property.strSysFldMsg[21][0], Property.strSysFldMsg[21][1], Property.strSysFldMsg[21][2], Property.strSysFldMsg[21][3], Property.strSysFldMsg[21][4]);
		DebugMode=new Attribute(Property.strSysFldMsg[22][0], Property.strSysFldMsg[22][1], Property.strSysFldMsg[22][2], Property.strSysFldMsg[22][3], Property.strSysFldMsg[22][4]);
		DebugLevel=new Attribute(Property.strSysFldMsg[23][0], Property.strSysFldMsg[23][1], Property.strSysFldMsg[23][2], Property.strSysFldMsg[23][3], Property.strSysFldMsg[23][4]);
		Retrycount=new Attribute(Property.strSysFldMsg[24][0], Property.strSysFldMsg[24][1], Property.strSysFldMsg[24][2], Property.strSysFldMsg[24][3], Property.strSysFldMsg[24][4]);
		Retrytime=new Attribute(Property.strSysFldMsg[25][0], Property.strSysFldMsg[25][1], Property.strSysFldMsg[25][2], Property.strSysFldMsg[25][3], Property.strSysFldMsg[25][4]);
		reLoadThreadNum=new Attribute(Property.strSysFldMsg[26][0], Property.strSysFldMsg[26][1], Property.strSysFldMsg[26][2], Property.strSysFldMsg[26][3], Property.strSysFldMsg[26][4]);
	}
	/**
	 * No CheckPublic call here: the name goes to setValue unchanged.
	 */
	public void setNodeName(String name) throws TlqConfException{
		nodeName.setValue(name);
	}
	
	/**
	 * The check runs before setValue, so a rejected count throws and the earlier value stays in
	 * place; an accepted one is stored as its decimal text, e.g. 200 becomes "200". The other
	 * count setters down to setBlockSize follow this same pattern with their own field name in the
	 * message.
	 */
	public void setProgramMaxNum(int maxNum) throws TlqConfException {
		if(!checkPublic.NumberCheck(maxNum))
			throw new TlqConfException("programMaxNum: "+ maxNum +" can't be negative!");
		programMaxNum.setValue(String.valueOf(maxNum));
	}
	public void setInstanceMaxNum(int maxNum) throws TlqConfException  {
		if(!checkPublic.NumberCheck(maxNum))
			throw new TlqConfException("instanceMaxNum: "+ maxNum +" can't be negative!");
		instanceMaxNum.setValue(String.valueOf(maxNum));
	}
	public void setQueModelMaxNum(int maxNum) throws TlqConfException {
		if(!checkPublic.NumberCheck(maxNum))
			throw new TlqConfException("queModelMaxNum: "+ maxNum +" can't be negative!");
		queModelMaxNum.setValue(String.valueOf(maxNum));
   }
	public void setClusterDestMaxNum(int maxNum) throws TlqConfException {
		if(!checkPublic.NumberCheck(maxNum))
			throw new TlqConfException("clusterDestMaxNum: "+ maxNum +" can't be negative!");
		clusterDestMaxNum.setValue(String.valueOf(maxNum));
	}
	public void setSendProcMaxNum(int maxNum) throws TlqConfException {
		if(!checkPublic.NumberCheck(maxNum))
			throw new TlqConfException("sendProcMaxNum: "+ maxNum +" can't be negative!");
		sendProcMaxNum.setValue(String.valueOf(maxNum));
	}
	public void setRecvProcMaxNum(int maxNum) throws TlqConfException {
		if(!checkPublic.NumberCheck(maxNum))
			throw new TlqConfException("recvProcMaxNum: "+ maxNum +" can't be negative!");
		recvProcMaxNum.setValue(String.valueOf(maxNum));
	}
	public void setCliBrkMaxNum(int maxNum) throws TlqConfException {
		if(!checkPublic.NumberCheck(maxNum))
			throw new TlqConfException("cliBrkMaxNum: "+ maxNum +" can't be negative!");
		cliBrkMaxNum.setValue(String.valueOf(maxNum));
	}
	
	/**
	 * Returns the Attribute filled from row 26 of strSysFldMsg, the same instance
	 * setReLoadThreadNum writes to.
	 */
	public Attribute getReLoadThreadNum() {
		return reLoadThreadNum;
	}

	public void setReLoadThreadNum(int maxNum) throws TlqConfException {
		if(!checkPublic.NumberCheck(maxNum))
			throw new TlqConfException("reLoadThreadNum: "+ maxNum +" can't be negative!");
		reLoadThreadNum.setValue(String.valueOf(maxNum));
	}

	/**
	 * Returns the held Attribute itself, not a copy.
	 */
	public Attribute getJmsBrkMaxNum() {
		return jmsBrkMaxNum;
	}
	public void setJmsBrkMaxNum(int maxNum) throws TlqConfException {
		if(!checkPublic.NumberCheck(maxNum))
			throw new TlqConfException("jmsBrkMaxNum: "+ maxNum +" can't be negative!");
		jmsBrkMaxNum.setValue(String.valueOf(maxNum));
	}
	public void setNetGroupMaxNum(int maxNum) throws TlqConfException {
		if(!checkPublic.NumberCheck(maxNum))
			throw new TlqConfException("netGroupMaxNum: "+ maxNum +" can't be negative!");
		netGroupMaxNum.setValue(String.valueOf(maxNum));
	}
	public void setNetTransMaxNum(int maxNum) throws TlqConfException {
		if(!checkPublic.NumberCheck(maxNum))
			throw new TlqConfException("netTransMaxNum: "+ maxNum +" can't be negative!");
		netTransMaxNum.setValue(String.valueOf(maxNum));
	}
	/**
	 * Stored as text like the counts, e.g. 4096 becomes "4096".
	 */
	public void setBlockSize(int bSize) throws TlqConfException {
		if(!checkPublic.NumberCheck(bSize))
			throw new TlqConfException("blockSize: "+ bSize +" can't be negative!");
		blockSize.setValue(String.valueOf(bSize));
	}
	/**
	 * Unlike the other numeric setters this never throws for a negative value: any negative input
	 * is folded to -1, so -5 and -1 both store "-1", while 0 stays "0" and 100 stays "100".
	 */
	public void setLogSize(int lSize) throws TlqConfException {
		if(lSize<0)
			lSize=-1;
		logSize.setValue(String.valueOf(lSize));
	}
	public void setLogFileNum(int lNum) throws TlqConfException {
		if(!checkPublic.NumberCheck(lNum))
			throw new TlqConfException("logFileNum: "+ lNum +" can't be negative!");
		logFileNum.setValue(String.valueOf(lNum));
	}
	/**
	 * Library and exit names are vetted with exitNameCheck, not the numeric check; a refused name
	 * throws before anything is stored.
	 */
	public void setSecExitLibName(String libName) throws TlqConfException {
		if(!checkPublic.exitNameCheck(libName))
			throw new TlqConfException("SecExitLibName: "+ libName +" is not legal !");
		secExitLibName.setValue(libName);
	}
	public void setSecExitNetName(String netName) throws TlqConfException {
	
		if(!checkPublic.exitNameCheck(netName))
			throw new TlqConfException("SecExitNetName: "+ netName +" is not legal !");
		secExitNetName.setValue(netName);
	}
	public void setSecExitTransportName(String transport) throws TlqConfException {
		if(!checkPublic.exitNameCheck(transport))
			throw new TlqConfException("SecExitTransportName: "+ transport +" is not legal !");
		secExitTransportName.setValue(transport);
	}
	public void setSecExitMessageName(String messageName) throws TlqConfException {
		if(!checkPublic.exitNameCheck(messageName))
			throw new TlqConfException("SecExitMessageName: "+ messageName +" is not legal !");
		secExitMessageName.setValue(messageName);
	}
	/**
	 * File paths go through pathCheck; the same rule applies to setSSLCAFile below.
	 */
	public void setSSLCertFile(String SSLFile) throws TlqConfException {
		if(!checkPublic.pathCheck(SSLFile))
			throw new TlqConfException("SSLCertFIle: "+ SSLFile +" is not legal !");
		sSLCertFile.setValue(SSLFile);
		
	}
	public void setSSLCAFile(String sSLCAFil) throws TlqConfException {
		if(!checkPublic.pathCheck(sSLCAFil))
			throw new TlqConfException("SSLCAFile: "+ sSLCAFil +" is not legal !");
		sSLCAFile.setValue(sSLCAFil);
	}
	/**
	 * The password text is stored as given, with no CheckPublic call.
	 */
	public void setSSLCertPwd(String sSLCertPwd) throws TlqConfException  {
		this.sSLCertPwd.setValue(sSLCertPwd);
	}
	/**
	 * Takes a String rather than an int and stores it unchanged, so no numeric range is enforced
	 * here.
	 */
	public void setNetFluxMaxSize(String netFluxMaxSize) throws TlqConfException  {
		this.netFluxMaxSize.setValue(netFluxMaxSize);
	}
	/**
	 * Any int is accepted, negative included, and stored as its decimal text; setDebugLevel
	 * behaves the same.
	 */
	public void setDebugMode(int debugMode) throws TlqConfException {
		this.DebugMode.setValue(String.valueOf(debugMode));
	}
	public void setDebugLevel(int debugLevel) throws TlqConfException {
		this.DebugLevel.setValue(String.valueOf(debugLevel));
	}
	/**
	 * The lowest accepted value is -1, which is stored as "-1"; -2 or below throws. Zero and
	 * positive counts are stored as their decimal text.
	 */
	public void setRetrycount(int retrycount) throws TlqConfException {
		if(retrycount<-1)
			throw new TlqConfException("Retrycount: "+ retrycount +" can't be < -1!");
		Retrycount.setValue(String.valueOf(retrycount));
	}
	/**
	 * Uses the same CheckPublic.NumberCheck gate as the count setters, unlike setRetrycount's own
	 * -1 bound.
	 */
	public void setRetrytime(int retrytime) throws TlqConfException {
		if(!checkPublic.NumberCheck(retrytime))
			throw new TlqConfException("Retrytime: "+ retrytime +" can't be negative!");
		this.Retrytime.setValue(String.valueOf(retrytime));
	}
	/**
	 * Each getter returns the live Attribute held in this object, so setValue on it goes straight
	 * into this instance's state without passing through the typed setters' checks.
	 */
	public Attribute getNodeName() {
		return nodeName;
	}
	public Attribute getProgramMaxNum() {
		return programMaxNum;
	}
	public Attribute getInstanceMaxNum() {
		return instanceMaxNum;
	}
	public Attribute getQueModelMaxNum() {
		return queModelMaxNum;
	}
	public Attribute getClusterDestMaxNum() {
		return clusterDestMaxNum;
	}
	public Attribute getSendProcMaxNum() {
		return sendProcMaxNum;
	}
	public Attribute getRecvProcMaxNum() {
		return recvProcMaxNum;
	}
	public Attribute getCliBrkMaxNum() {
		return cliBrkMaxNum;
	}
	public Attribute getNetGroupMaxNum() {
		return netGroupMaxNum;
	}
	public Attribute getNetTransMaxNum() {
		return netTransMaxNum;
	}
	public Attribute getBlockSize() {
		return blockSize;
	}
	public Attribute getLogSize() {
		return logSize;
	}
	public Attribute getLogFileNum() {
		return logFileNum;
	}
	public Attribute getSecExitLibName() {
		return secExitLibName;
	}
	public Attribute getSecExitNetName() {
		return secExitNetName;
	}
	public Attribute getSecExitTransportName() {
		return secExitTransportName;
	}
	public Attribute getSecExitMessageName() {
		return secExitMessageName;
	}
	public Attribute getSSLCertFile() {
		return sSLCertFile;
	}
	public Attribute getSSLCAFile() {
		return sSLCAFile;
	}
	public Attribute getSSLCertPwd() {
		return sSLCertPwd;
	}
	public Attribute getNetFluxMaxSize() {
		return netFluxMaxSize;
	}
	public Attribute getDebugMode() {
		return DebugMode;
	}
	public Attribute getDebugLevel() {
		return DebugLevel;
	}
	public Attribute getRetrycount() {
		return Retrycount;
	}
	public Attribute getRetrytime() {
		return Retrytime;
	}
}
