/*
 * Wraps one Client and is the entry point for reaching a remote TLQ admin service: a constructor
 * either builds the Client from an address or adopts an existing one, then connect opens the link
 * and checks the server's first reply. The timeout, locale and reconnect setters validate their
 * argument and push it straight into the Client, so they act on the shared Client and not only on
 * this object. setIsDebug also writes a static flag, which affects every instance in the process.
 */
package com.pelbevia.tlq.admin.remote.api;

import com.pelbevia.tlq.admin.conf.TlqConfException;
import com.pelbevia.tlq.admin.dynamic.ConstDefine;
import com.pelbevia.tlq.admin.dynamic.comunit.Client;
import com.pelbevia.tlq.admin.dynamic.manage.PackParseData;

import java.util.ArrayList;
import java.util.Locale;

/** 连接信息类.本类根据指定ip和端口创建一个对象client
 * 
 * 含有ip ， 端口 ， 语言 等
 * */
public class TLQConnect {
	
	/** 连接对象 */
	private Client client;
	
	
	/** 用户选择的语言种类  E:英语, Z:中文*/
	private char language = 'E';
		
	/** debug打印日志 YES */
	public static final int DEBUG_YES = 1;
	
	/** debug打印日志 NO */
	public static final int DEBUG_NO = 0;
	
	/** 是否打印TLQAdmin调试信息 1为是，0为否(默认) */
	private int isDebug = DEBUG_NO;
		

	/** 数据接收超时时间(s)，默认10秒, 最小值为1秒 */
	private int recvDataTmOut = 10;
	
	/** 连接超时时间(s)，默认10秒 */
	private int connTmOut = 10;
	
	private char resourceType = 'M';
	
	
	
	public char getResourceType() {
		return resourceType;
	}



	public void setResourceType(char resourceType) {
		this.resourceType = resourceType;
	}



	/**连接服务 时指定ip ,port 等
	 * 
	 * @param ip  
	 * @param port
	 * @throws TLQParameterException TLQSock建链的ip,端口不能为空或端口为负数
	 * @throws TLQRemoteException 远程调用错误
	 */
	public TLQConnect(String ip, int port)
			throws TLQParameterException, TLQRemoteException
	{
		// Only null is rejected; an empty string passes. Port 0 is allowed.
		if (null == ip) {
			throw new TLQParameterException("Parameter: ip is empty!");
		}
		
		if (port < 0) {
			throw new TLQParameterException("Parameter: port < 0!");
		}
		
		this.client = new Client(ip, port);
		// Matches the default language 'E', so getLanguage and getLocale agree without a setLocale
		// call.
		this.client.loc = java.util.Locale.ENGLISH;
		
		// Uses the 10-second default, since no setter has run yet.
		this.client.RCVRETRY_TIMES = this.recvDataTmOut;
	}
	
	public TLQConnect(Client client)
			throws TLQParameterException, TLQRemoteException
	{
		if (client == null) {
			throw new TLQParameterException("Parameter: client is empty!");
		}
		this.client = client;
		if (client.loc == null) {
			throw new TLQParameterException("Parameter: locale is illegal!");
		}
	
		// English is matched on the language code alone, so en_US or en_GB both give 'E'; Chinese
		// needs an exact match with zh or zh_CN, so zh_TW is rejected.
		if (java.util.Locale.ENGLISH.getLanguage().equals(client.loc.getLanguage())) {
			this.language = 'E';
		}
		else if (java.util.Locale.CHINESE.equals(client.loc) ||
				java.util.Locale.SIMPLIFIED_CHINESE.equals(client.loc)) {
			this.language = 'Z';
		}
		else {
			throw new TLQParameterException("Parameter：locale is not in english or chinese!");
		}
		
	}
	

	
	/** 获得ip
	 * 
	 * @return IP
	 */
	public String getIp() {
		return this.client.getIp();
	}

	
	/** 获得端口
	 * 
	 * @return port 端口号
	 */
	public int getPort() {
		return this.client.getPort();
	}
	
	/** 获得连接时指定的语言种类E/Z
	 * 
	 * @return 连接时指定的语言种类E/Z
	 */
	public char getLanguage() {
		return language;
	}
	
	/** 获取连接对象
	 * 
	 * @return 连接对象
	 */
	protected Client getClient() {
		return client;
	}
	
	/** 与服务器建立连接
	 * 
	 * @throws TLQRemoteException 建链失败或发送数据失败或接收数据失败或接收数据解析失败
	 */
	public void connect()
			throws TLQRemoteException
	{

		try  {
			this.client.connect();
		}
		catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}

		try  {
			// After the socket opens, the server sends one reply; element 0 of the parsed list is
			// an Integer status, and a negative status carries its message in element 1.
			PackParseData packParse = new PackParseData(this.client);
			byte[] bRecv = this.client.receive();
			ArrayList rvlist = packParse.parse(bRecv);
			Integer ret = (Integer)rvlist.get(0);
			if(ret < 0){
				String retStr  = (String)rvlist.get(1);
				// Thrown inside this try so the catch below closes the socket before wrapping, the
				// same path as a receive or parse failure.
				throw new TlqConfException(retStr);
			}
			
			return;
		}
		catch (TlqConfException e) {
			try{
				this.client.close();
			}catch(TlqConfException ex){
				// A failure while closing is only printed so the original connect error is the one
				// rethrown.
				ex.printStackTrace();
			}
			throw new TLQRemoteException(e);
		}
	}
	
	
	/** 关闭连接
	 * 
	 * @throws TLQRemoteException 
	 */
	public void close()
			throws TLQRemoteException
	{
		try {
			this.client.close();
			return;
		}
		catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}
	}
	
	/** 获取isDebug参数的值
	 * 	是否打印TLQAdmin调试信息   1为是，0为否
	 *  
	 * @return int isDebug
	 */
	public int getIsDebug() {
		return isDebug;
	}
	
	/** 设置isDebug参数的值
	 * 
	 * @param isDebug
	 * @throws TLQParameterException isDebug参数有误
	 */
	public void setIsDebug(int isDebug)
			throws TLQParameterException
	{
		if (isDebug != DEBUG_NO && isDebug != DEBUG_YES) {
			throw new TLQParameterException("Parameter: isDebug is illegal!");
		}
		
		this.isDebug = isDebug;
		// Static field, so turning debug on for one connection turns it on for all.
		ConstDefine.logDebug = isDebug;
	}
	
	/** 获取recvDataTmOut参数的值
	 * 
	 * 	数据接收超时时间(s)，默认10秒
	 *  
	 * @return int recvDataTmOut
	 */
	public int getRecvDataTmOut() {
		return this.recvDataTmOut;
	}
	
	/** 设置recvDataTmOut参数的值
	 * 
	 * 	数据接收超时时间(s)，默认10秒
	 * 
	 * @param recvDataTmOut
	 * @throws TLQParameterException recvDataTmOut参数有误
	 */
	public void setRecvDataTmOut(int recvDataTmOut)
			throws TLQParameterException
	{
		if (recvDataTmOut <= 0) {
			throw new TLQParameterException("Parameter: recvDataTmOut is illegal!");
		}
		
		this.recvDataTmOut = recvDataTmOut;
		
		//设置类中数据的值
		this.client.SoTimeout = this.recvDataTmOut*1000;
	}
	
	/** 获取connTmOut参数的值
	 * 
	 * 	连接超时时间(s)，默认10秒
	 *  
	 * @return int connTmOut
	 */
	public int getConnTmOut() {
		return this.connTmOut;
	}
	
	/** 设置connTmOut参数的值
	 * 
	 * 	连接超时时间(s)，默认10秒
	 *  
	 * @param connTmOut
	 * @throws TLQParameterException connTmOut参数有误
	 */
	public void setConnTmOut(int connTmOut)
			throws TLQParameterException
	{
		// Zero is accepted and becomes a ConnTimeout of 0 ms.
		if (connTmOut < 0) {
			throw new TLQParameterException("Parameter: connTmOut is illegal!");
		}
		
		this.connTmOut = connTmOut;	
		//设置类中数据的值
		this.client.ConnTimeout = this.connTmOut*1000;
	}
	
	/** 获取locale
	 * 
	 * 	选择的语言
	 *  
	 * @return Locale
	 */
	public Locale getLocale() {
		return this.client.loc;
	}
	
	/** 设置locale参数的值
	 * 
	 * 	选择的语言
	 *  
	 * @param locale
	 * @throws TLQParameterException locale参数有误
	 */
	public void setLocale(Locale locale)
			throws TLQParameterException
	{
	    
		if(locale == null) {
			throw new TLQParameterException("Parameter: locale is illegal!");
		}
		
		// Only exact en, en_US, zh or zh_CN are accepted; on rejection neither language nor the
		// Client locale changes.
		if (locale.equals(java.util.Locale.ENGLISH) ||
			locale.equals(java.util.Locale.US)){
			this.language = 'E';
		}
		else if (locale.equals(java.util.Locale.CHINESE) ||
				 locale.equals(java.util.Locale.SIMPLIFIED_CHINESE)){
			this.language = 'Z';
		}
		else{
			throw new TLQParameterException("Parameter：locale is not in english or chinese!");
		}
		
		// Set last, so the Client sees a locale only after it has been mapped to a language.
		this.client.loc = locale;
	}

	/** 是否建立连接判断
	 * 
	 * @return if (client==null) false
	 */
	public boolean isConnect() {
		if (this.client == null) {
			return false;
		}
		
		return this.client.isConnected();
	}
	/**
	 * 设置是否需要断线重连
	 * @param allowAutoReConn 是否需要断线重连
	 * @param connTimes 重连次数
	 * @param interval 重连的时间间隔
	 * @throws TLQRemoteException
	 */
	public void setReConn(boolean allowAutoReConn,int connTimes,long interval) throws TLQRemoteException{
		try {
			// Passes the arguments through unchecked; any TlqConfException from the Client is
			// rewrapped as TLQRemoteException.
			client.setReConn(allowAutoReConn, connTimes, interval);
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}
	}
}
