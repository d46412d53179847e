/*
 * Declares client broker operations under a parent brokerName, reached through a TLQConnector:
 * configuration edits, lifecycle control, state and monitoring queries, and an existence test.
 */
package com.pelbevia.tlq.admin.remote.jmx.mbean;

import com.pelbevia.tlq.admin.common.TlqPage;
import com.pelbevia.tlq.admin.conf.ClientBroker;
import com.pelbevia.tlq.admin.remote.jmx.TLQConnector;
import com.pelbevia.tlq.admin.remote.jmx.TLQParameterException;
import com.pelbevia.tlq.admin.remote.jmx.TLQRemoteException;

import java.util.Map;

public interface TLQJMXClientBrokerMBean {
	/**
	 * The list is a raw Map, so its entry types are unchecked at compile time.
	 */
	public Map getClientBrokerList(TLQConnector connector, String brokerName) throws TLQRemoteException;
	public ClientBroker getClientBroker(TLQConnector connector, String brokerName, String clientBrokerName) throws TLQParameterException,TLQRemoteException;		
	public void setClientBroker(TLQConnector connector, String brokerName, ClientBroker clientBroker) throws TLQParameterException,TLQRemoteException;
	public void addClientBroker(TLQConnector connector, String brokerName, ClientBroker clientBroker) throws TLQParameterException,TLQRemoteException;
	/**
	 * Deletion comes in two variants, ByNormal and ByAbort, with the same parameters, so the
	 * caller picks the mode by choosing which method to call.
	 */
	public void deleteClientBrokerByNormal(TLQConnector connector, String brokerName, String clientBrokerName) throws TLQParameterException,TLQRemoteException;
	public void deleteClientBrokerByAbort(TLQConnector connector, String brokerName, String clientBrokerName) throws TLQParameterException,TLQRemoteException;
	public void startClientBroker(TLQConnector connector, String brokerName, String clientBrokerName) throws TLQParameterException,TLQRemoteException;
	/**
	 * Stopping likewise splits into ByNormal and ByAbort, while startClientBroker has a single
	 * form.
	 */
	public void stopClientBrokerByNormal(TLQConnector connector, String brokerName, String clientBrokerName) throws TLQParameterException,TLQRemoteException;
	public void stopClientBrokerByAbort(TLQConnector connector, String brokerName, String clientBrokerName) throws TLQParameterException,TLQRemoteException;
	/**
	 * Only this method takes a TlqPage in addition to the names, and its monitoring result is a
	 * raw Map.
	 */
	public Map getClientBrokerSpvInfo(TLQConnector connector, String brokerName, String clientBrokerName, TlqPage tlqPage) throws TLQParameterException,TLQRemoteException;
	/**
	 * State is returned as a String rather than an enum, so callers compare text values.
	 */
	public String queryClientBrokerState(TLQConnector connector, String brokerName, String clientBrokerName) throws TLQParameterException,TLQRemoteException;
	public void loadClientBroker(TLQConnector connector, String brokerName, String clientBrokerName) throws TLQParameterException,TLQRemoteException;
	public void unLoadClientBroker(TLQConnector connector, String brokerName, String clientBrokerName) throws TLQParameterException,TLQRemoteException;
	public boolean isExistClientBroker(TLQConnector connector, String brokerName, String clientBrokerName) throws TLQParameterException,TLQRemoteException;
}
