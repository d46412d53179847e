/*
 * Exposes MBean operations on JNDI cluster-queue definitions. Each method calls the inherited
 * getTlqObj with the connector, the TLQOptJndiClusterQueue class and null arguments, since no name
 * scopes the lookup, and then forwards one call. The lookup sits outside each try block, so any
 * jmx-package exception it throws reaches the caller unwrapped. Only the forwarded call's
 * api-package exceptions are translated into their jmx counterparts.
 */
package com.pelbevia.tlq.admin.remote.jmx.mbean.impl;

import com.pelbevia.tlq.admin.conf.jndi.ClusterQueue;
import com.pelbevia.tlq.admin.remote.api.jndi.TLQOptJndiClusterQueue;
import com.pelbevia.tlq.admin.remote.jmx.TLQConnector;
import com.pelbevia.tlq.admin.remote.jmx.TLQParameterException;
import com.pelbevia.tlq.admin.remote.jmx.TLQRemoteException;
import com.pelbevia.tlq.admin.remote.jmx.mbean.TLQJMXClusterQueueMBean;

import java.util.Map;

public class TLQJMXClusterQueue extends TLQJMXBaseObj implements TLQJMXClusterQueueMBean{
	
	public void addClusterQueue(TLQConnector conn, ClusterQueue jndiClusterQueue)throws TLQParameterException, TLQRemoteException{
		// Because the lookup comes before the try, a TLQParameterException thrown here propagates
		// directly as the declared jmx type.
		TLQOptJndiClusterQueue tlqOptClusterQueue=getTlqObj(conn, TLQOptJndiClusterQueue.class, null);
		try {
			tlqOptClusterQueue.addClusterQueue(jndiClusterQueue);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			throw new TLQParameterException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		}
	}
		
	/**
	 * Deletes the JNDI cluster queue by name, mapping parameter exceptions to parameter exceptions
	 * and remote exceptions to remote exceptions.
	 */
	public void deleteClusterQueue(TLQConnector conn, String jndiClusterQueueName)throws TLQParameterException, TLQRemoteException{
		TLQOptJndiClusterQueue tlqOptClusterQueue=getTlqObj(conn, TLQOptJndiClusterQueue.class, null);
		try{
			tlqOptClusterQueue.deleteClusterQueue(jndiClusterQueueName);
		}catch(com.pelbevia.tlq.admin.remote.api.TLQParameterException e){
			throw new TLQParameterException(e);
		}catch(com.pelbevia.tlq.admin.remote.api.TLQRemoteException e){
			throw new TLQRemoteException(e);
		}
	}
		
	public ClusterQueue getClusterQueue(TLQConnector conn,
			String jndiClusterQueueName)throws TLQParameterException, TLQRemoteException{
		TLQOptJndiClusterQueue tlqOptClusterQueue=getTlqObj(conn, TLQOptJndiClusterQueue.class, null);
		try {
			ClusterQueue clusterQueue=tlqOptClusterQueue.getClusterQueue(jndiClusterQueueName);
			return clusterQueue;
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			throw new TLQParameterException(e);
		}catch(com.pelbevia.tlq.admin.remote.api.TLQRemoteException e){
			throw new TLQRemoteException(e);
		}
	}
		
	/**
	 * Only the api remote exception is caught. It is printed to standard error and then wrapped,
	 * so any TLQParameterException reaching the caller comes from the lookup.
	 */
	public Map getClusterQueueList(TLQConnector conn)throws TLQRemoteException, TLQParameterException{
		TLQOptJndiClusterQueue tlqOptClusterQueue=getTlqObj(conn, TLQOptJndiClusterQueue.class, null);
		try {
			Map map=tlqOptClusterQueue.getClusterQueueList();
			return map;
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			e.printStackTrace();
			throw new TLQRemoteException(e);
		}
	}
		
	public boolean isExistClusterQueue(TLQConnector conn,
			String clusterQueueName)throws TLQParameterException, TLQRemoteException{
		TLQOptJndiClusterQueue tlqOptClusterQueue=getTlqObj(conn, TLQOptJndiClusterQueue.class, null);
		try {
			// A failure surfaces as an exception, never as false, and it is printed to standard
			// error before being wrapped.
			boolean flag=tlqOptClusterQueue.isExistClusterQueue(clusterQueueName);
			return flag;
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			e.printStackTrace();
			throw new TLQParameterException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			e.printStackTrace();
			throw new TLQRemoteException(e);
		}
	}
		
	/**
	 * Updates the JNDI cluster queue from the given object. Both api exception types are printed
	 * to standard error and then rethrown as their jmx counterparts.
	 */
	public void setClusterQueue(TLQConnector conn,
			ClusterQueue jndiClusterQueue)throws TLQParameterException, TLQRemoteException{
		TLQOptJndiClusterQueue tlqOptClusterQueue=getTlqObj(conn, TLQOptJndiClusterQueue.class, null);
		try {
			tlqOptClusterQueue.setClusterQueue(jndiClusterQueue);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			e.printStackTrace();
			throw new TLQParameterException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			e.printStackTrace();
			throw new TLQRemoteException(e);
		}
	}
}
