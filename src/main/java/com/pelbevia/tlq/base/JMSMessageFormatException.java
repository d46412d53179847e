/*
 * A JMSException that keeps its message string in its own field and returns it from getMessage.
 */
package com.pelbevia.tlq.base;

import javax.jms.JMSException;

public class JMSMessageFormatException extends JMSException{
	
	String msg = null;
	public JMSMessageFormatException(String msg) {
		super(msg);
		this.msg = msg;
	}
	
	public String getMessage() {
		return msg;
	}
}
