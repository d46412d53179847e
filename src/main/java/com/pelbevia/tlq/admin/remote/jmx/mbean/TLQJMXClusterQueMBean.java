/*
 * Declares operations on queues inside a named cluster, each taking a TLQConnector and
 * clusterName, with queName or a ClusterQue object selecting the queue.
 */
package com.pelbevia.tlq.admin.remote.jmx.mbean;

import com.pelbevia.tlq.admin.conf.ClusterQue;
import com.pelbevia.tlq.admin.remote.jmx.TLQConnector;
import com.pelbevia.tlq.admin.remote.jmx.TLQParameterException;
import com.pelbevia.tlq.admin.remote.jmx.TLQRemoteException;

import java.util.Map;

public interface TLQJMXClusterQueMBean {
	/**
	 * Both list methods take the same arguments and return raw Maps, unchecked at compile time.
	 */
	public Map getClusterQueList(TLQConnector connector, String clusterName) throws TLQRemoteException;
	public Map getClusterQueList2(TLQConnector connector, String clusterName) throws TLQRemoteException;
	public ClusterQue getClusterQue(TLQConnector connector, String clusterName, String queName) throws TLQParameterException,TLQRemoteException;
	public void setClusterQue(TLQConnector connector, String clusterName, ClusterQue clusterQue) throws TLQParameterException,TLQRemoteException;
	public void addClusterQue(TLQConnector connector, String clusterName, ClusterQue clusterQue) throws TLQParameterException,TLQRemoteException;
	public void deleteClusterQue(TLQConnector connector, String clusterName, String queName) throws TLQParameterException,TLQRemoteException;
	/**
	 * Queue state is returned as a String, separately from the load and unLoad calls that follow.
	 */
	public String queryClusterQueState(TLQConnector connector, String clusterName, String queName) throws TLQParameterException,TLQRemoteException;
	public void loadClusterQue(TLQConnector connector, String clusterName, String queName) throws TLQParameterException,TLQRemoteException;
	public void unLoadClusterQue(TLQConnector connector, String clusterName, String queName) throws TLQParameterException,TLQRemoteException;
	/**
	 * isExistQue shares its name with the check interface's method, but here the queue is looked
	 * up within clusterName, not within a broker.
	 */
	public boolean isExistQue(TLQConnector connector, String clusterName, String queName) throws TLQParameterException, TLQRemoteException;
}
