/*
 * Keeps property entries in insertion order by holding them in its own LinkedHashMap and pointing
 * the lookup, update, size and iteration methods of Properties at that map instead of the
 * inherited table. Key enumeration therefore follows the order entries were put.
 */
package com.pelbevia.tlq.admin.remote.api;

import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

class LinkedProperties extends Properties{
	/**
	 * Holds every entry the overridden methods read or write; the storage inherited from
	 * Properties is left empty by these overrides.
	 */
	LinkedHashMap lht = new LinkedHashMap();
	@Override
	public  String getProperty(String key, String defaultValue) {
		// Checks containsKey rather than testing for null, so a key stored with a null value
		// returns null instead of the default.
		if(lht.containsKey(key))
			return (String)lht.get(key);
		return defaultValue;
	}
	@Override
	public  String getProperty(String key) {
		// Looks only in lht, not in any defaults Properties; a non-String value makes the cast
		// throw ClassCastException.
		return (String)lht.get(key);
	}
	@Override
	public synchronized Object clone() {
		LinkedProperties copy = (LinkedProperties)super.clone();
		// super.clone copies the field reference, so a fresh LinkedHashMap is needed or the clone
		// and original would share and mutate one map.
		copy.lht = new LinkedHashMap(lht);
		return copy;
	}
	@Override
	public synchronized void clear() {
		lht.clear();
	}
	@Override
	public boolean containsValue(Object value) {
		return lht.containsValue(value);
	}
	@Override
	public synchronized boolean equals(Object o) {
		return lht.equals(o);
	}
	@Override
	public synchronized Object remove(Object key) {
		return lht.remove(key);
	}
	@Override
	public synchronized int size() {
		return lht.size();
	}
	@Override
	public synchronized String toString() {
		return lht.toString();
	}
	@Override
	public  Collection values() {
		return lht.values();
	}
	@Override
	public synchronized Object get(Object key) {
		return lht.get(key);
	}
	@Override
	public synchronized Object put(Object key, Object value) {
		return lht.put(key, value);
	}
	@Override
	public synchronized boolean containsKey(Object key) {
		return lht.containsKey(key);
	}
	@Override 
	public Set entrySet() {
		return lht.entrySet();
	}
	@Override
	public synchronized boolean isEmpty() {
		return lht.isEmpty();
	}
	@Override
	public Set keySet() {
		return lht.keySet();
	}
	@Override
	public synchronized Enumeration keys() {
		// Wraps the key set so callers using the Enumeration API see keys in insertion order.
		return Collections.enumeration(lht.keySet());
	}
	@Override
	public synchronized void putAll(Map t) {
		lht.putAll(t);
	}
}
