package com.pelbevia.tlq.admin.remote.api.qcu;

/**
 * A parameter name and its value, sent as one pair of a remote check.
 */
public class ParaNameValue {
	private String name;
	private String value;

	public ParaNameValue(String name, String value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}
}
