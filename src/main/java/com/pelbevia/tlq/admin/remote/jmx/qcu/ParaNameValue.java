/*
 * Exposes the API name and value pair type in this package, with no added behaviour.
 */
package com.pelbevia.tlq.admin.remote.jmx.qcu;

public class ParaNameValue extends com.pelbevia.tlq.admin.remote.api.qcu.ParaNameValue {

	public ParaNameValue(String paraName, String paraValue) {
		super(paraName, paraValue);
	}

}
