/*
 * Declares client IP entry operations scoped by connector and brokerName, in the same shape as the
 * client broker interface but with a single delete and no start or stop.
 */
package com.pelbevia.tlq.admin.remote.jmx.mbean;

import com.pelbevia.tlq.admin.common.TlqPage;
import com.pelbevia.tlq.admin.conf.ClientIp;
import com.pelbevia.tlq.admin.remote.jmx.TLQConnector;
import com.pelbevia.tlq.admin.remote.jmx.TLQParameterException;
import com.pelbevia.tlq.admin.remote.jmx.TLQRemoteException;

import java.util.Map;

public interface TLQJMXClientIpMBean {
	/**
	 * Returns a raw Map whose entry types are unchecked at compile time.
	 */
	public Map getClientIpList(TLQConnector connector, String brokerName) throws TLQRemoteException;
	public ClientIp getClientIp(TLQConnector connector, String brokerName, String clientIpName) throws TLQParameterException,TLQRemoteException;
	public void setClientIp(TLQConnector connector, String brokerName, ClientIp clientIp) throws TLQParameterException,TLQRemoteException;
	public void addClientIp(TLQConnector connector, String brokerName, ClientIp clientIp) throws TLQParameterException,TLQRemoteException;
	public void deleteClientIp(TLQConnector connector, String brokerName, String clientIpName) throws TLQParameterException,TLQRemoteException;
	public void loadClientIp(TLQConnector connector, String brokerName, String clientIpName) throws TLQParameterException,TLQRemoteException;
	public void unLoadClientIp(TLQConnector connector, String brokerName, String clientIpName) throws TLQParameterException,TLQRemoteException;
	/**
	 * State comes back as a String for one named entry.
	 */
	public String queryClientIpState(TLQConnector connector, String brokerName, String clientIpName) throws TLQParameterException,TLQRemoteException;
	/**
	 * Monitoring data covers all entries of brokerName at once, so no client IP name is taken; a
	 * TlqPage is passed with it and the result is a raw Map.
	 */
	public Map getAllClientIpSpvInfo(TLQConnector connector, String brokerName, TlqPage tlqPage) throws TLQParameterException,TLQRemoteException;
	public boolean isExistClientIp(TLQConnector connector, String brokerName, String clientIpName) throws TLQParameterException,TLQRemoteException;
}
