/*
 * Holds the listener settings of a supervising broker as four Attribute objects, each seeded in
 * the constructor from a fixed row of the shared Property.strSysFldMsg table. Setters range-check
 * their argument or check it for emptiness, throw TlqConfException on failure, and otherwise store
 * the value as a string. Getters return the held Attribute objects.
 */
package com.pelbevia.tlq.admin.conf;

import java.io.Serializable;

/**
 * 监控Broker
 * 
 */

public class SuperviseBroker implements Serializable {

	/**
	 * 监听端口
	 */
	private Attribute listenPort;

	/**
	 * 启动状态
	 */
	private Attribute status;

	/**
	 * 本地地址
	 */
	private Attribute localAddr;

	/**
	 * 协议类型
	 */
	private Attribute protocol;

	/**
	 * 检查
	 */
	private CheckPublic checkPublic = new CheckPublic();

	/**
	 * Uses rows 27 to 30 of Property.strSysFldMsg, a table indexed by position, so those row
	 * positions must stay tied to these four fields in this order.
	 */
	public SuperviseBroker() {

		this.listenPort = new Attribute(Property.strSysFldMsg[27][0],
				Property.strSysFldMsg[27][1], Property.strSysFldMsg[27][2],
				Property.strSysFldMsg[27][3], Property.strSysFldMsg[27][4]);

		this.status = new Attribute(Property.strSysFldMsg[28][0],
				Property.strSysFldMsg[28][1], Property.strSysFldMsg[28][2],
				Property.strSysFldMsg[28][3], Property.strSysFldMsg[28][4]);

		this.localAddr = new Attribute(Property.strSysFldMsg[29][0],
				Property.strSysFldMsg[29][1], Property.strSysFldMsg[29][2],
				Property.strSysFldMsg[29][3], Property.strSysFldMsg[29][4]);

		this.protocol = new Attribute(Property.strSysFldMsg[30][0],
				Property.strSysFldMsg[30][1], Property.strSysFldMsg[30][2],
				Property.strSysFldMsg[30][3], Property.strSysFldMsg[30][4]);
		try {
			jbInit();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * 设置监听端口
	 * 
	 * @param val
	 *            监听端口
	 */
	public void setListenPort(int val) throws TlqConfException {
		// The range is inclusive at both ends: 1024 and 65535 are stored, 1023 or 65536 throw, and
		// 8080 is stored as "8080".
		if (val < 1024 || val > 65535) {
			throw new TlqConfException("listenPort: " + val 
					+ " is not in(1024..65535)!");
		}
		this.listenPort.setValue(String.valueOf(val));
	}

	/**
	 * 获取监听端口
	 * 
	 * @return 监听端口
	 */
	public Attribute getListenPort() {
		return this.listenPort;
	}

	/**
	 * 设置启动状态
	 * 
	 * @param val
	 *            启动状态
	 */
	public void setStatus(int val) throws TlqConfException {
		// Only 0 or 1 is accepted; other values throw and keep the current status.
		if (val == 0) {
			this.status.setValue(String.valueOf(val));
		} else if (val == 1) {
			this.status.setValue(String.valueOf(val));
		} else {
			throw new TlqConfException("Status: " + val + " is not in(0/1)!");
		}
	}

	/**
	 * 获取启动状态
	 * 
	 * @return 启动状态
	 */
	public Attribute getStatus() {
		return this.status;
	}

	/**
	 * 设置本地地址
	 * 
	 * @param str
	 *            本地地址
	 */
	public void setLocalAddr(String str) throws TlqConfException {
		// Null, empty and whitespace-only strings are rejected; trim is used only for the test, so
		// an accepted value is stored with its surrounding spaces intact.
		if (str == null || str.trim().length() == 0) {
		    throw new TlqConfException("localAddr: " + str
		    		+ " :argument is empty! ");
		}
		this.localAddr.setValue(str);	
	}

	/**
	 * 获取本地地址
	 * 
	 * @return 本地地址
	 */
	public Attribute getLocalAddr() {
		return this.localAddr;
	}

	/**
	 * 设置协议类型
	 * 
	 * @param protocol
	 *            协议类型
	 */
	public void setProtocol(int protocol) throws TlqConfException {
		// Accepts 0 or 1; without braces, setValue is the whole if-branch and the throw the whole
		// else-branch.
		if (protocol == 0 || protocol == 1)
			this.protocol.setValue(String.valueOf(protocol));
		else
			throw new TlqConfException("protocol: " + protocol
			        + " is not in(0/1)!");
	}

	public Attribute getProtocol() {
		return this.protocol;
	}

	private void jbInit() throws Exception {
	}
}
