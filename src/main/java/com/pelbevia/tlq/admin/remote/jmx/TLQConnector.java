package com.pelbevia.tlq.admin.remote.jmx;

import java.io.Serializable;
import java.util.Locale;
import java.util.Map;

/**
 * 
 * @desc 用于保存对应到一个TLQ服务器的连接信息
 */
public class TLQConnector implements Serializable, Cloneable {
	
	/**
	 * super.clone is a shallow copy, so the clone shares the mbeans map and the locale with this
	 * object.
	 */
	@Override
	protected TLQConnector clone() {
		TLQConnector res = null;
		try {
			res = (TLQConnector)super.clone();
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
		return res;
	}

	/**IP地址*/
	private String ip;

	/**port用于连接服务端TLQ的端口号*/
	private int port;

	/**
	 * 编码方式 'Z' 中文；'E' 英文
	 */
	private char language = 0x45;

	/**
	 * 是否开启日志调试功能 0 表示不需要 ；1表示需要
	 */
	private int isDebug = DEBUG_NO;

	/**
	 * 数据接收超时时间
	 */
	private int recvDataTmOut = 10;

	/**
	 * javase简体中文Locale.SIMPLIFIED_CHINESE zh_CN javase中文 Locale.CHINESE
	 * zh javase英文Locale.US en_US javase英文Locale.ENGLISH en
	 */
	private Locale locale = Locale.ENGLISH;

	/**TLS服务端返回给客户端的唯一标识 hash串*/
	private String hash;

	/** TLQ服务端各资源对象 */
	private Map mbeans;

	/**资源类型*/
	private char resourceType = 'M';
	
	// 连接超时时间
	private int connTmOut = 10;
	
	/** 是否允许重连 */
	private boolean allowAutoReConn = false;
	
	/** 重连尝试次数 */
	private int connTimes = 10;

	/** 重连尝试时间间隔 */
	private long interval = 1000;
	
	/**开启日志调试功能*/
	public static final int DEBUG_YES = 0x01;

	/**没有开启日志调试功能*/
	public static final int DEBUG_NO = 0x00;

	/**
	 * 根据IP、端口号创建TLQConnector对象
	 * @param ip
	 * @param port
	 */
	public TLQConnector(String ip, int port) {
		this.ip = ip;		
		this.port = port;
	}
	
	public String getHash() {
		return hash;
	}

	public void setHash(String hash) {
		this.hash = hash;
	}
	
	/**
	 * 获取ip地址
	 * @return
	 */
	public String getIp() {
		return ip;
	}

	/**
	 * 设置ip地址
	 * @param ip
	 */
	public void setIp(String ip) {
		this.ip = ip;
	}
	
	/**
	 * 返回isDebug
	 * @return
	 */
	public int getIsDebug() {
		return isDebug;
	}

	/**
	 * 设置isDebug值
	 * @param isDebug
	 */
	public void setIsDebug(int isDebug) {
		this.isDebug = isDebug;
	}
	
	public Locale getLocale() {
		return locale;
	}

	/**
	 * 设置locale
	 * @param locale
	 * @throws TLQParameterException
	 */
	public void setLocale(Locale locale) throws TLQParameterException {
		if (locale == null){
			throw new TLQParameterException("Parameter: locale is illegal!");
		}
		// Only four locales are accepted. For example, Locale("zh","TW") is rejected. The language
		// code is set first, but a rejected locale throws before it is changed, so language and
		// locale stay in step.
		if (locale.equals(Locale.ENGLISH) || locale.equals(Locale.US)) {
			this.language = 'E';
		} else if (locale.equals(Locale.CHINESE)
				|| locale.equals(Locale.SIMPLIFIED_CHINESE)) {
			this.language = 'Z';
		} else {
			throw new TLQParameterException("Parameter：locale is not in english or chinese!");
		}
		this.locale = locale;
	}

	public int getPort() {
		return port;
	}

	public void setPort(int port) {
		this.port = port;
	}

	public int getRecvDataTmOut() {
		return recvDataTmOut;
	}

	/**
	 * No range check here, unlike setConnTmOut.
	 */
	public void setRecvDataTmOut(int recvDataTmOut) {
		this.recvDataTmOut = recvDataTmOut;
	}
	
	public int getConnTmOut() {
		return connTmOut;
	}

	/**
	 * 设置连接超时时间
	 * @param connTmOut
	 * @throws TLQParameterException
	 */
	public void setConnTmOut(int connTmOut) throws TLQParameterException {
		// Zero is accepted and only negatives are rejected.
		if (connTmOut < 0){
			throw new TLQParameterException("Parameter: connTmOut is illegal!");
		}
		this.connTmOut = connTmOut;
	}
	
	/**
	 * 获取服务端各资源对象
	 * @return
	 */
	public Map getMbeans() {
		return mbeans;
	}

	/**
	 * 设置服务端各资源对象
	 * @param mbeans
	 */
	public void setMbeans(Map mbeans) {
		this.mbeans = mbeans;
	}
	
	/**
	 * 获取资源类型
	 * @return
	 */
	public char getResourceType() {
		return resourceType;
	}

	/**
	 * 设置资源类型
	 * @param resourceType
	 */
	public void setResourceType(char resourceType) {
		this.resourceType = resourceType;
	}

	/**
	 * 设置重连信息
	 * @param allowAutoReConn
	 * @param connTimes
	 * @param interval 
	 * @throws TLQRemoteException
	 */
	public void setReConn(boolean allowAutoReConn, int connTimes, long interval) throws TLQRemoteException {
		// Checked only when auto reconnect is on. connTimes may be -1 or more and interval must be
		// at least 10, so (true, -1, 10) passes and (true, 3, 5) throws. With false, any values
		// are stored unchecked.
		if (allowAutoReConn == true && (connTimes < -1 || interval < 10)) {
			throw new TLQRemoteException("connTimes[" + connTimes + "] or interval[" 
					+ interval + "] is invalid!", 4000, 0);
		}
		this.allowAutoReConn = allowAutoReConn;
		this.connTimes = connTimes;
		this.interval = interval;
	}
	
	/**
	 * 获取connTimes
	 * @return connTimes
	 */
	public int getConnTimes() {
		return connTimes;
	}

	/**
	 * 获取interval
	 * @return interval
	 */
	public long getInterval() {
		return interval;
	}

	/**
	 * 返回是否允许自动重连
	 * @return the allowAutoReConn
	 */
	public boolean isPermit() {
		return allowAutoReConn;
	}

}
