/*
 * Checked exception carrying a message only; getMessage returns it unchanged.
 */
package com.pelbevia.tlq.admin.gmbroker;

public class GmRunException extends Exception {
	public GmRunException(String message) {
		super(message);
	}
	public String getMessage() {
		return super.getMessage();
	}
}
