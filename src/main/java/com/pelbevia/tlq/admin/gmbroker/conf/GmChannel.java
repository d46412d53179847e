/*
 * Holds one [GmChannel] section of the gmbroker config file: a cluster channel's name, remote IP,
 * remote port, listening port and a message-count threshold. The loader creates one per section
 * header. For each record line it sets lineno and then calls setRecordValue, which checks and
 * stores that one value. After the whole file is read it calls checkValid, so a section that lacks
 * any setting is rejected. The CONF_ constants are the record names accepted in the file, and
 * GmCommon reads them by reflection to build that list, so a new setting needs both a CONF_
 * constant and a branch in setRecordValue.
 */
package com.pelbevia.tlq.admin.gmbroker.conf;

/**
 * 集群互联通道
 */
public class GmChannel {
	/** 通道名称 */
	public static final String CONF_NAME = "Name";
	/** 通道的远程IP地址 */
	public static final String CONF_REMOTEIP = "RmtIP";
	/** 通道的远程侦听端口 */
	public static final String CONF_CLIBROKERPORT = "CliBrokerPort";
	/** 通道的远程端口 */
	public static final String CONF_REMOTEPORT = "RmtPort";
	/** 消息流转控制阀值 */
	public static final String CONF_MSGNUMVALVE = "MsgNumNotHigherThan";

	/** 集群互联通道名称 */
	private String name;
	/** 集群互联通道远程IP */
	private String remoteIP;
	/** 集群互联通道远程端口 */
	private int remotePort = 0;
	/** 集群互联通道侦听端口 */
	private int clibrokerPort = 0;
	/** 消息流转控制阀值 */
	private int msgNumValve = -1;
	/** 行号 */
	private int lineno;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getRemoteIP() {
		return remoteIP;
	}

	public void setRemoteIP(String remoteIP) {
		this.remoteIP = remoteIP;
	}

	public int getRemotePort() {
		return remotePort;
	}

	public void setRemotePort(int remotePort) {
		this.remotePort = remotePort;
	}

	public int getClibrokerPort() {
		return clibrokerPort;
	}

	public void setClibrokerPort(int clibrokerPort) {
		this.clibrokerPort = clibrokerPort;
	}

	public int getMsgNumValve() {
		return msgNumValve;
	}

	public void setMsgNumValve(int msgNumValve) {
		this.msgNumValve = msgNumValve;
	}

	public int getLineno() {
		return lineno;
	}

	public void setLineno(int lineno) {
		this.lineno = lineno;
	}

	/**
	 * The ports start at 0 and the threshold at -1, so each test fails unless the matching record
	 * was set; all five records must appear in the section, and the messages report a value of
	 * zero or below, not a null.
	 */
	public void checkValid() throws GmConfigException {
		if (this.name == null || this.name.equals("")) {
			throw new GmConfigException("Name should not be null");
		}
		if (this.remoteIP == null || this.remoteIP.equals("")) {
			throw new GmConfigException("RmtIP should not be null");
		}
		if (this.remotePort <= 0) {
			throw new GmConfigException("RmtPort should not be null");
		}
		if (this.clibrokerPort <= 0) {
			throw new GmConfigException("CliBrokerPort should not be null");
		}
		if (this.msgNumValve <= 0) {
			throw new GmConfigException("MsgNumNotHigherThan should not be null");
		}
	}

	/**
	 * 设置记录中的值
	 * @param name
	 * @param value
	 * @throws GmConfigException
	 */
	public void setRecordValue(String name, String value) throws GmConfigException {
		// Messages use the lineno from the latest setLineno call, so the caller must set it first.
		// A name matching no branch is ignored without error, because the loader filters names
		// against the CONF_ values beforehand.
		if (name.equals(CONF_NAME)) {
			if (value == null || value.equals("")) {
				throw new GmConfigException("lineno " + this.lineno + " : " + CONF_NAME + " is null");
			}
			this.setName(value);
		} else if (name.equals(CONF_REMOTEIP)) {
			if (value == null || value.equals("")) {
				throw new GmConfigException("lineno " + this.lineno + " : " + CONF_REMOTEIP + " is null");
			}
			if (!GmCommon.isValidIP(value)) {
				throw new GmConfigException("lineno " + this.lineno + " : " + value + " is not valid ip");
			}
			this.setRemoteIP(value);
		} else if (name.equals(CONF_CLIBROKERPORT)) {
			if (value == null || value.equals("")) {
				throw new GmConfigException("lineno " + this.lineno + " : " + CONF_CLIBROKERPORT + " is null");
			}
			// Non-numeric text makes parseInt throw NumberFormatException rather than
			// GmConfigException, and its message then carries no line number. Valid ports run from
			// 1 to 65535, so 0 fails the first test and 70000 fails the second.
			int intValue = Integer.parseInt(value);
			if (intValue <= 0) {
				throw new GmConfigException("lineno " + this.lineno + " : " + CONF_CLIBROKERPORT + " <= 0");
			}
			if (intValue > 65535) {
				throw new GmConfigException("lineno " + this.lineno + " : " + CONF_CLIBROKERPORT + " > 65535");
			}
			this.setClibrokerPort(intValue);
		} else if (name.equals(CONF_REMOTEPORT)) {
			if (value == null || value.equals("")) {
				throw new GmConfigException("lineno " + this.lineno + " : " + CONF_REMOTEPORT + " is null");
			}
			int intValue = Integer.parseInt(value);
			if (intValue <= 0) {
				throw new GmConfigException("lineno " + this.lineno + " : " + CONF_REMOTEPORT + " <= 0");
			}
			if (intValue > 65535) {
				throw new GmConfigException("lineno " + this.lineno + " : " + CONF_REMOTEPORT + " > 65535");
			}
			this.setRemotePort(intValue);
		} else if (name.equals(CONF_MSGNUMVALVE)) {
			if (value == null || value.equals("")) {
				throw new GmConfigException("lineno " + this.lineno + " : " + CONF_MSGNUMVALVE + " is null");
			}
			// The threshold has a lower bound of 1 and no upper bound other than the int range.
			int intValue = Integer.parseInt(value);
			if (intValue <= 0) {
				throw new GmConfigException("lineno " + this.lineno + " : " + CONF_MSGNUMVALVE + " <= 0");
			}
			this.setMsgNumValve(intValue);
		}
	}

	/**
	 * Emits one Name=value line per setting in the order Name, RmtIP, CliBrokerPort, RmtPort,
	 * MsgNumNotHigherThan; lineno is left out.
	 */
	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append(CONF_NAME);
		sb.append("=").append(this.name).append("\n");
		sb.append(CONF_REMOTEIP);
		sb.append("=").append(this.remoteIP).append("\n");
		sb.append(CONF_CLIBROKERPORT);
		sb.append("=").append(this.clibrokerPort).append("\n");
		sb.append(CONF_REMOTEPORT);
		sb.append("=").append(this.remotePort).append("\n");
		sb.append(CONF_MSGNUMVALVE);
		sb.append("=").append(this.msgNumValve).append("\n");
		return sb.toString();
	}
}
