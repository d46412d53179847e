/*
 * Checked exception carrying config loading and validation errors.
 */
package com.pelbevia.tlq.admin.gmbroker.conf;

public class GmConfigException extends Exception {
	public GmConfigException(String message) {
		super(message);
	}
}
