/*
 * Declares management operations for child brokers, each scoped by a connector and the parent
 * brokerName: listing, reading, writing, adding, deleting, loading and unloading, and an existence
 * test.
 */
package com.pelbevia.tlq.admin.remote.jmx.mbean;

import com.pelbevia.tlq.admin.conf.ChildBroker;
import com.pelbevia.tlq.admin.remote.jmx.TLQConnector;
import com.pelbevia.tlq.admin.remote.jmx.TLQParameterException;
import com.pelbevia.tlq.admin.remote.jmx.TLQRemoteException;

import java.util.Map;

public interface TLQJMXChildBrokerMBean {
	/**
	 * Returns a raw Map, so key and value types are unchecked at compile time and callers must
	 * cast.
	 */
	public Map getChildBrokerList(TLQConnector connector, String brokerName) throws TLQRemoteException;
	public ChildBroker getChildBroker(TLQConnector connector, String brokerName, String childBrokerName) throws TLQParameterException,TLQRemoteException;
	/**
	 * set and add take the whole ChildBroker object, while get, delete, load and unLoad identify
	 * the child by name.
	 */
	public void setChildBroker(TLQConnector connector, String brokerName, ChildBroker childBroker) throws TLQParameterException,TLQRemoteException;
	public void addChildBroker(TLQConnector connector, String brokerName, ChildBroker childBroker) throws TLQParameterException,TLQRemoteException;
	public void deleteChildBroker(TLQConnector connector, String brokerName, String childBrokerName) throws TLQParameterException,TLQRemoteException;
	public void loadChildBroker(TLQConnector connector, String brokerName, String childBrokerName) throws TLQParameterException,TLQRemoteException;
	public void unLoadChildBroker(TLQConnector connector, String brokerName, String childBrokerName) throws TLQParameterException,TLQRemoteException;
	public boolean isExistBroker(TLQConnector connector, String brokerName, String childBrokerName) throws TLQParameterException,TLQRemoteException;
}
