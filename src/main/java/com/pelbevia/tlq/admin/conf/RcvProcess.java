/*
 * Holds the settings of one receive process as thirteen Attribute objects, each built in the
 * no-argument constructor from its own row of Property.strRcvProcessMsg. Setters check the input
 * where a rule applies, turn numbers into decimal strings and store them with setValue. When a
 * check fails they throw TlqConfException and keep the old value. Getters return the same
 * Attribute instances the setters update, so a value set here shows through any Attribute
 * reference a caller already holds. The checks and message fragments come from a CheckPublic
 * instance created for each object.
 */
package com.pelbevia.tlq.admin.conf;

import java.io.Serializable;
import java.util.StringTokenizer;

public class RcvProcess implements Serializable{
	
	//recvProcess的ID
	private Attribute rcvProcID;
	//recvProcess的状态
	private Attribute rcvProcStatus;
	//监听端口
	private Attribute listenPort;
	//本地地址
	private Attribute localAddr;
	//安全出口标志
	private Attribute secExitFlag;
	//安全出口
	private Attribute secExitNetData;
	private Attribute secExitTransportData;
	
	private Attribute sSLFlag;	
	private Attribute sSLVersion;
	private Attribute sSLNegoFlag;
	private Attribute sessionTimeout;
	private Attribute sSLCiphe;
	private Attribute protocol	;
	
	/**
	 * Created in the no-argument constructor. setRcvProcID and setProtocol use it for their
	 * checks, and other setters use its NOT_IN and NOT_LEGAL fragments in exception messages.
	 */
	private CheckPublic checkPublic;
	
	public RcvProcess(){
		checkPublic = new CheckPublic();
		
		// Row n of Property.strRcvProcessMsg supplies all five constructor arguments for one
		// field, so rows 0 to 12 must stay in step with the fields they are assigned to. A table
		// with fewer rows or columns would throw ArrayIndexOutOfBoundsException here.
		int n = 0;
		rcvProcID = new Attribute(Property.strRcvProcessMsg[n][0],Property.strRcvProcessMsg[n][1]
		                          ,Property.strRcvProcessMsg[n][2],Property.strRcvProcessMsg[n][3],Property.strRcvProcessMsg[n][4]);				
		n = 1;
		rcvProcStatus = new Attribute(Property.strRcvProcessMsg[n][0],Property.strRcvProcessMsg[n][1]
		                          ,Property.strRcvProcessMsg[n][2],Property.strRcvProcessMsg[n][3],Property.strRcvProcessMsg[n][4]);
		n = 2;
		listenPort = new Attribute(Property.strRcvProcessMsg[n][0],Property.strRcvProcessMsg[n][1]
		                          ,Property.strRcvProcessMsg[n][2],Property.strRcvProcessMsg[n][3],Property.strRcvProcessMsg[n][4]);
		n = 3;
		localAddr = new Attribute(Property.strRcvProcessMsg[n][0],Property.strRcvProcessMsg[n][1]
		                          ,Property.strRcvProcessMsg[n][2],Property.strRcvProcessMsg[n][3],Property.strRcvProcessMsg[n][4]);
		n = 4;
		secExitFlag = new Attribute(Property.strRcvProcessMsg[n][0],Property.strRcvProcessMsg[n][1]
		                          ,Property.strRcvProcessMsg[n][2],Property.strRcvProcessMsg[n][3],Property.strRcvProcessMsg[n][4]);
		n = 5;
		secExitNetData = new Attribute(Property.strRcvProcessMsg[n][0],Property.strRcvProcessMsg[n][1]
		                          ,Property.strRcvProcessMsg[n][2],Property.strRcvProcessMsg[n][3],Property.strRcvProcessMsg[n][4]);
		n = 6;
		secExitTransportData = new Attribute(Property.strRcvProcessMsg[n][0],Property.strRcvProcessMsg[n][1]
		                          ,Property.strRcvProcessMsg[n][2],Property.strRcvProcessMsg[n][3],Property.strRcvProcessMsg[n][4]);
		n = 7;
		sSLFlag = new Attribute(Property.strRcvProcessMsg[n][0],Property.strRcvProcessMsg[n][1]
		                          ,Property.strRcvProcessMsg[n][2],Property.strRcvProcessMsg[n][3],Property.strRcvProcessMsg[n][4]);
		n = 8;
		sSLVersion = new Attribute(Property.strRcvProcessMsg[n][0],Property.strRcvProcessMsg[n][1]
		                          ,Property.strRcvProcessMsg[n][2],Property.strRcvProcessMsg[n][3],Property.strRcvProcessMsg[n][4]);
		n = 9;
		sSLNegoFlag = new Attribute(Property.strRcvProcessMsg[n][0],Property.strRcvProcessMsg[n][1]
		                          ,Property.strRcvProcessMsg[n][2],Property.strRcvProcessMsg[n][3],Property.strRcvProcessMsg[n][4]);
		n = 10;
		sessionTimeout = new Attribute(Property.strRcvProcessMsg[n][0],Property.strRcvProcessMsg[n][1]
		                          ,Property.strRcvProcessMsg[n][2],Property.strRcvProcessMsg[n][3],Property.strRcvProcessMsg[n][4]);
		n = 11;
		sSLCiphe = new Attribute(Property.strRcvProcessMsg[n][0],Property.strRcvProcessMsg[n][1]
		                          ,Property.strRcvProcessMsg[n][2],Property.strRcvProcessMsg[n][3],Property.strRcvProcessMsg[n][4]);
		n = 12;
		protocol = new Attribute(Property.strRcvProcessMsg[n][0],Property.strRcvProcessMsg[n][1]
		                          ,Property.strRcvProcessMsg[n][2],Property.strRcvProcessMsg[n][3],Property.strRcvProcessMsg[n][4]);
	}
	/**
	 * @param rcvProcIDStr rcvProcess的ID
	 */
	public RcvProcess(int rcvProcIDStr){
		// Calling this() first creates the Attribute objects and checkPublic, so setValue on the
		// next line has a target. The id given here is stored without the NumberCheck that
		// setRcvProcID applies.
		this();	
		rcvProcID.setValue(String.valueOf(rcvProcIDStr));			
	}
	
	/**
	 * 设置rcvProcess的ID
	 * @param rcvProcID
	 * @throws NumberFormatException 如果输入的不是数字，则抛该异常
	 * @throws TlqConfException 输入参数非法，则抛该异常
	 */
	public void setRcvProcID(int rcvProcID) 
						throws NumberFormatException, TlqConfException{	
		// The id is stored only when checkPublic.NumberCheck accepts it; otherwise the exception
		// is thrown and the previous id stays.
		if(!checkPublic.NumberCheck(rcvProcID)){
			throw new TlqConfException("rcvProcID: " + rcvProcID + " can't be negative!");
		}	
		this.rcvProcID.setValue(String.valueOf(rcvProcID));
	}
	
	/**
	 * 设置recvProcess状态
	 * @param rcvProcStatus 0或1
	 * @throws TlqConfException 输入参数非法，则抛该异常
	 */
	public void setRcvProcStatus(int rcvProcStatus) 
						throws TlqConfException{		
		// Only 0 and 1 are accepted; for example 2 falls to the else branch and throws without
		// changing the stored status.
		if(rcvProcStatus == 0){
			this.rcvProcStatus.setValue(String.valueOf(rcvProcStatus));
		}else if(rcvProcStatus == 1){
			this.rcvProcStatus.setValue(String.valueOf(rcvProcStatus));
		}else{
			throw new TlqConfException("rcvProcStatus: " + rcvProcStatus + " is not in(0/1)!");
		}		
	}
	
	/**
	 * 设置local端口
	 * @param listenPort 监听端口
	 * @throws TlqConfException 输入参数非法，则抛该异常
	 */
	public void setListenPort(int listenPort) 
						throws TlqConfException{		
		// Both bounds are inclusive, so 1024 and 65535 are stored while 80 or 65536 throw.
		if(listenPort < 1024 || listenPort > 65535){
			throw new TlqConfException("listenPort: " + listenPort + checkPublic.NOT_IN + "(1024..65535)!");
		}
		this.listenPort.setValue(String.valueOf(listenPort));		
	}
	
	/**
	 * 设置本地地址
	 * @param localAddr 本地地址
	 */
	public void setLocalAddr(String localAddr){		
		this.localAddr.setValue(localAddr);			
	}
	
	/**
	 * 设置安全出口标志
	 * @param secExitFlag
	 * @throws TlqConfException 
	 */
	public void setSecExitFlag(String secExitFlag)
							throws TlqConfException{
		// A null or empty string skips validation, and the else branch below stores it as given.
		if( null != secExitFlag && secExitFlag.length() != 0){
			// StringTokenizer merges adjacent separators and drops empty tokens, so "Net||ByRecv"
			// is read as Net and ByRecv. A lone "|" yields no tokens, passes and is stored as is.
			StringTokenizer tok = new StringTokenizer(secExitFlag,"|");
			// Each of intT, intN and intB turns to 1 the first time its word appears, so a second
			// occurrence, as in "Net|Net", throws. Any other word, such as "Net|Ssl", throws as
			// not legal, and matching is case-sensitive.
			int intT = 0,intN = 0,intB = 0; 
			while(tok.hasMoreTokens()){
				String exitFlag = tok.nextToken();
				
				if(exitFlag.equals("Transport")){
					if(0 == intT){
						intT = 1;
					}else{
						throw new TlqConfException("Transport: "+" has existed!");
					}
				}else if(exitFlag.equals("Net")){
					if(0 == intN){
						 intN = 1;
					}else{
						throw new TlqConfException("Net: "+" has existed!");
					}
				}else if(exitFlag.equals("ByRecv")){
					if(0 == intB){
						 intB = 1;
					}else{
						throw new TlqConfException("ByRecv: "+" has existed!");
					}
				}else{
					throw new TlqConfException("secExitFlag: "+secExitFlag+checkPublic.NOT_LEGAL);
				}
			}			
			// The whole original string, separators included, is stored only after every token has
			// passed, so a failing token leaves the old flag unchanged.
			this.secExitFlag.setValue(secExitFlag);
		}else{
			this.secExitFlag.setValue(secExitFlag);
		}
	
	}
	
	/**
	 * 设置安全出口数据
	 * @param secExitNetData 安全出口数据
	 * @throws TlqConfException 输入参数非法，则抛该异常
	 */
	public void setSecExitNetData(String secExitNetData) 
						throws TlqConfException{		
		// Null passes the check and is stored. A non-null string of 49 characters or more throws,
		// while 48 or fewer, including an empty string, is stored.
		if( null != secExitNetData &&
			(secExitNetData.length() < 0 || secExitNetData.length() > 48))
		{
			throw new TlqConfException("secExitNetData: " + secExitNetData 
									+ " is not in(0..48 byte)");
		}		
		this.secExitNetData.setValue(secExitNetData);
	}
	
	public void setSecExitTransportData(String secExitTransportData) 
						throws TlqConfException{		
		// Same rule as setSecExitNetData: null is stored, and a string of more than 48 characters
		// throws.
		if( null != secExitTransportData &&
			(secExitTransportData.length() < 0 || secExitTransportData.length() > 48))
		{
			throw new TlqConfException("secExitTransportData: " + secExitTransportData 
									+ " is not in(0..48 byte)");
		}		
		this.secExitTransportData.setValue(secExitTransportData);
	}
	
	/**
	 * This setter, setSSLVersion, setSSLNegoFlag, setSessionTimeout and setSSLCiphe store their
	 * argument with no range check of their own.
	 */
	public void setSSLFlag(int sSLFlag) throws TlqConfException{
		this.sSLFlag.setValue(String.valueOf(sSLFlag));
	}
	
	public void setSSLVersion(int sSLVersion) throws TlqConfException{
		this.sSLVersion.setValue(String.valueOf(sSLVersion));
	}
	
	public void setSSLNegoFlag(int sSLNegoFlag) throws TlqConfException{
		this.sSLNegoFlag.setValue(String.valueOf(sSLNegoFlag));
	}
	
	public void setSessionTimeout(int sessionTimeout) throws TlqConfException{
		this.sessionTimeout.setValue(String.valueOf(sessionTimeout));
	}
	
	public void setSSLCiphe(String sSLClipe) throws TlqConfException{
		sSLCiphe.setValue(sSLClipe);
	}
	
	public void setProtocol(int protocol) throws TlqConfException{
		// The value is stored only when checkPublic.switchCheck accepts it.
		if( !checkPublic.switchCheck(protocol)){
			throw new TlqConfException("protocol: " + protocol + " is not in(0/1)!");
		}
		this.protocol.setValue(String.valueOf(protocol));
	}

	/**
	 * @return rcvProcID
	 */
	public Attribute getRcvProcID() {
		// Returns the field itself, not a copy of its value, so changes made through it affect
		// this object.
		return rcvProcID;
	}

	/**
	 * @return recvProcess的状态
	 */
	public Attribute getRcvProcStatus() {
		return rcvProcStatus;
	}

	/**
	 * @return listenPort
	 */
	public Attribute getListenPort() {
		return listenPort;
	}

	/**
	 * @return localAddr
	 */
	public Attribute getLocalAddr() {
		return localAddr;
	}

	/**
	 * @return secExitFlag
	 */
	public Attribute getSecExitFlag() {
		return secExitFlag;
	}

	/**
	 * @return secExitNetData
	 */
	public Attribute getSecExitNetData() {
		return secExitNetData;
	}
		
	public Attribute getSecExitTransportData() {
		return secExitTransportData;
	}

	public Attribute getSSLFlag() {
		return sSLFlag;
	}

	public Attribute getsSLVersion() {
		return sSLVersion;
	}

	public Attribute getSSLNegoFlag() {
		return sSLNegoFlag;
	}

	public Attribute getSessionTimeout() {
		return sessionTimeout;
	}

	public Attribute getSSLCiphe() {
		return sSLCiphe;
	}

	public Attribute getProtocol() {
		return protocol;
	}
	
}
