/*
 * Declares operations on destinations that belong to a queue inside a cluster, so each call is
 * scoped by connector, clusterName and queName, with destName or a ClusterQueDestination object
 * picking the destination.
 */
package com.pelbevia.tlq.admin.remote.jmx.mbean;

import com.pelbevia.tlq.admin.conf.ClusterQueDestination;
import com.pelbevia.tlq.admin.remote.jmx.TLQConnector;
import com.pelbevia.tlq.admin.remote.jmx.TLQParameterException;
import com.pelbevia.tlq.admin.remote.jmx.TLQRemoteException;

import java.util.Map;

public interface TLQJMXClusterQueDestinationMBean {
	/**
	 * This and the next two list methods share one signature and return raw Maps; nothing in the
	 * interface separates their results, so choose by name.
	 */
	public Map getClusterQueDestinationList(TLQConnector connector, String clusterName, String queName) throws TLQRemoteException;
	public Map getClusterQueDestinationList2(TLQConnector connector, String clusterName, String queName) throws TLQRemoteException;
	public Map getAllConfigClusterQueDestinationList(TLQConnector connector, String clusterName, String queName) throws TLQRemoteException;
	public ClusterQueDestination getClusterQueDestination(TLQConnector connector, String clusterName, String queName, String destName) throws TLQParameterException,TLQRemoteException;
	/**
	 * set and add pass no separate destination name, unlike get, delete, load and unLoad, which
	 * name it by destName.
	 */
	public void setClusterQueDestination(TLQConnector connector, String clusterName, String queName, ClusterQueDestination clusterQueDestination) throws TLQParameterException,TLQRemoteException;
	public void addClusterQueDestination(TLQConnector connector, String clusterName, String queName, ClusterQueDestination clusterQueDestination) throws TLQParameterException,TLQRemoteException;
	public void deleteClusterQueDestination(TLQConnector connector, String clusterName, String queName, String destName) throws TLQParameterException,TLQRemoteException;
	public void loadClusterQueDestination(TLQConnector connector, String clusterName, String queName, String destName) throws TLQParameterException,TLQRemoteException;
	public void unLoadClusterQueDestination(TLQConnector connector, String clusterName, String queName, String destName) throws TLQParameterException,TLQRemoteException;
	
}
