/*
 * Reflection helpers over the config record classes, plus an IPv4 format check. Each ...Field
 * method lists the declared fields whose names start with CONF_. The matching ...Value or
 * ...FieldValue method reads each of those static fields and returns its string, which is the
 * record name written in the config file. The loader uses the value lists to reject unknown record
 * names. Order follows getDeclaredFields, and the Java platform does not promise that this is
 * declaration order.
 */
package com.pelbevia.tlq.admin.gmbroker.conf;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class GmCommon {
	private static final Pattern PATTERN = Pattern.compile("^(([01]?\\d\\d?|2[0-4]\\d|25[0-5])\\.){3}([01]?\\d\\d?|2[0-4]\\d|25[0-5])$");

	/**
	 * 获取系统配置字段，即[GmSystem]下的配置字段名称
	 * @return
	 */
	public static ArrayList<String> getGmSystemField() {
		ArrayList<String> confNames = new ArrayList<String>();
		Field[] fields = GmSystem.class.getDeclaredFields();
		for (int i = 0; i < fields.length; i++) {
			String name = fields[i].getName();
			// Only the prefix is tested, so every field whose name starts with CONF_ is listed,
			// whatever its type.
			if (name.startsWith("CONF_")) {
				confNames.add(name);
			}
		}
		return confNames;
	}

	/**
	 * 获取系统配置字段的config值
	 * @return
	 */
	public static ArrayList<String> getGmSystemValue() {
		ArrayList<String> confNames = GmCommon.getGmSystemField();
		ArrayList<String> confValues = new ArrayList<String>();
		for (int i = 0; i < confNames.size(); i++) {
			try {
				// get(null) works only because these fields are static. A field that cannot be
				// read, or whose value is null, throws and is skipped silently, so the result can
				// be shorter than the name list.
				String value = GmSystem.class.getDeclaredField(confNames.get(i)).get(null).toString();
				confValues.add(value);
			} catch (Exception ex) {
			}
		}
		return confValues;
	}

	/**
	 * 获取gmbroker配置字段，即[GmBroker]下的配置字段名称
	 * @return
	 */
	public static ArrayList<String> getGmBrokerField() {
		ArrayList<String> confNames = new ArrayList<String>();
		Field[] fields = GmBroker.class.getDeclaredFields();
		for (int i = 0; i < fields.length; i++) {
			String name = fields[i].getName();
			if (name.startsWith("CONF_")) {
				confNames.add(name);
			}
		}
		return confNames;
	}

	/**
	 * 获取gmbroker配置字段的field和值
	 * @return
	 */
	public static Map<String, String> getGmBrokerFieldValue() {
		ArrayList<String> confNames = GmCommon.getGmBrokerField();
		Map<String, String> nameValues = new HashMap<String, String>();
		for (int i = 0; i < confNames.size(); i++) {
			try {
				// Keys are the Java field names and values are the record names they hold; HashMap
				// order is unspecified, so callers that need an order walk getGmBrokerField
				// instead.
				String value = GmBroker.class.getDeclaredField(confNames.get(i)).get(null).toString();
				nameValues.put(confNames.get(i), value);
			} catch (Exception ex) {
			}
		}
		return nameValues;
	}

	/**
	 * 获取gmbroker配置字段的值
	 * @return
	 */
	public static ArrayList<String> getGmBrokerValue() {
		ArrayList<String> confNames = GmCommon.getGmBrokerField();
		ArrayList<String> confValues = new ArrayList<String>();
		for (int i = 0; i < confNames.size(); i++) {
			try {
				String value = GmBroker.class.getDeclaredField(confNames.get(i)).get(null).toString();
				confValues.add(value);
			} catch (Exception ex) {
			}
		}
		return confValues;
	}

	/**
	 * 获取集群互联通道配置字段，即[GmChannel]下的配置字段名称
	 * @return
	 */
	public static ArrayList<String> getGmChannelField() {
		ArrayList<String> confNames = new ArrayList<String>();
		Field[] fields = GmChannel.class.getDeclaredFields();
		for (int i = 0; i < fields.length; i++) {
			String name = fields[i].getName();
			if (name.startsWith("CONF_")) {
				confNames.add(name);
			}
		}
		return confNames;
	}

	/**
	 * 获取集群互联通道配置字段以及值
	 * @return
	 */
	public static Map<String, String> getGmChannelFieldValue() {
		ArrayList<String> confNames = GmCommon.getGmChannelField();
		Map<String, String> nameValues = new HashMap<String, String>();
		for (int i = 0; i < confNames.size(); i++) {
			try {
				String value = GmChannel.class.getDeclaredField(confNames.get(i)).get(null).toString();
				nameValues.put(confNames.get(i), value);
			} catch (Exception ex) {
			}
		}
		return nameValues;
	}

	/**
	 * 获取集群互联通道配置字段值
	 * @return
	 */
	public static ArrayList<String> getGmChannelValue() {
		ArrayList<String> confNames = GmCommon.getGmChannelField();
		ArrayList<String> confValues = new ArrayList<String>();
		for (int i = 0; i < confNames.size(); i++) {
			try {
				String value = GmChannel.class.getDeclaredField(confNames.get(i)).get(null).toString();
				confValues.add(value);
			} catch (Exception ex) {
			}
		}
		return confValues;
	}

	public static void printFields() {
		// Prints the GmBroker constants as FIELD=recordName lines, looking each name up in the map
		// so the output follows getGmBrokerField's order.
		ArrayList<String> names = null;
		Map<String, String> nameValues = null;
		names = getGmBrokerField();
		nameValues = getGmBrokerFieldValue();
		for (int i = 0; i < names.size(); i++) {
			System.out.println(names.get(i) + "=" + nameValues.get(names.get(i)));
		}
	}

	/**
	 * ip must not be null, because Pattern.matcher throws on null; matches() needs the whole
	 * string to fit, so surrounding spaces fail.
	 */
	public static boolean isValidIP(String ip) {
		// the pattern of ip address
		return PATTERN.matcher(ip).matches();
	}

	public static void main(String[] args) {
		// Prints the GmBroker record names as a quick listing.
		GmCommon.printFields();
	}
}
