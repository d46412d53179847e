/*
 * Re-exposes the API match option type in this package without adding behaviour.
 */
package com.pelbevia.tlq.admin.remote.jmx.qcu;

public class TLQMatchOption extends com.pelbevia.tlq.admin.remote.api.qcu.TLQMatchOption {

	public TLQMatchOption() {
		super();
	}

}
