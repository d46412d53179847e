/*
 * Manages cluster queues under one qcuName through named remote operations. These cover two list
 * queries, reading, adding, updating, deleting, loading, unloading, a state query and an existence
 * check. Queues are addressed by cluster name. The qcuName given at construction follows the
 * inherited connector in every call. Each method converts the API-layer TLQRemoteException into
 * this package's TLQRemoteException.
 */
package com.pelbevia.tlq.admin.remote.jmx.qcu;

import com.pelbevia.tlq.admin.conf.ClusterQue;
import com.pelbevia.tlq.admin.remote.jmx.TLQOptBaseObj;
import com.pelbevia.tlq.admin.remote.jmx.TLQOptObjFactory;
import com.pelbevia.tlq.admin.remote.jmx.TLQParameterException;
import com.pelbevia.tlq.admin.remote.jmx.TLQRemoteException;

import java.util.Map;

public class TLQOptClusterQue extends TLQOptBaseObj {
	/**
	 * Assigned once in the constructor and sent with every operation below, tying the instance to
	 * a single qcuName.
	 */
	private String qcuName = null ; 
	
	public TLQOptClusterQue( TLQOptObjFactory fac , String qcuName ) throws TLQParameterException {
		super( fac , "TLQJMXClusterQue" ) ;
		this.qcuName = qcuName ;
	}
	
	public Map getClusterQueList() throws TLQRemoteException {
		try {
			// The reply is cast to a raw Map without its entries being inspected.
			// getClusterQueList2 below takes the same arguments but calls a different operation.
			return (Map)this.invoke("getClusterQueList", getTlqConnector(), this.qcuName );
		} catch ( com.pelbevia.tlq.admin.remote.api.TLQRemoteException e ) {
			throw new TLQRemoteException( e ) ;
		}
	}

	public ClusterQue getClusterQue( String clusterName ) throws TLQParameterException,TLQRemoteException{
		try {
			// Looks the queue up by cluster name. A reply that is not a ClusterQue fails in the
			// cast, outside the catch.
			return (ClusterQue)this.invoke("getClusterQue", getTlqConnector(), this.qcuName , clusterName );
		} catch ( com.pelbevia.tlq.admin.remote.api.TLQRemoteException e ) {
			throw new TLQRemoteException( e ) ;
		}
	}
	
	public void setClusterQue( ClusterQue clusterQue ) throws TLQParameterException,TLQRemoteException {
		try {
			// The whole ClusterQue object is sent with no separate name argument. The queue it
			// applies to is therefore identified from within the object, as it is for
			// addClusterQue.
			this.invoke("setClusterQue", getTlqConnector(), this.qcuName , clusterQue );
		} catch ( com.pelbevia.tlq.admin.remote.api.TLQRemoteException e ) {
			throw new TLQRemoteException( e ) ;
		}
	}
	
	public void addClusterQue( ClusterQue clusterQue ) throws TLQParameterException,TLQRemoteException {
		try {
			this.invoke("addClusterQue", getTlqConnector(), this.qcuName , clusterQue );
		} catch ( com.pelbevia.tlq.admin.remote.api.TLQRemoteException e ) {
			throw new TLQRemoteException( e ) ;
		}
	}
	
	public void deleteClusterQue( String clusterName ) throws TLQParameterException,TLQRemoteException {
		try {
			// Returns nothing, so a failed delete is seen only as the wrapped exception.
			this.invoke("deleteClusterQue", getTlqConnector(), this.qcuName , clusterName );
		} catch ( com.pelbevia.tlq.admin.remote.api.TLQRemoteException e ) {
			throw new TLQRemoteException( e ) ;
		}
	}

	public String queryClusterQueState( String clusterName ) throws TLQParameterException,TLQRemoteException {
		try {
			// The state string is returned exactly as the remote reply gives it.
			return (String)this.invoke("queryClusterQueState", getTlqConnector(), this.qcuName , clusterName );
		} catch ( com.pelbevia.tlq.admin.remote.api.TLQRemoteException e ) {
			throw new TLQRemoteException( e ) ;
		}
	}

	public void loadClusterQue( String clusterName ) throws TLQParameterException,TLQRemoteException {
		try {
			// Load and unload take only the cluster name and report failure solely by exception.
			this.invoke("loadClusterQue", getTlqConnector(), this.qcuName , clusterName );
		} catch ( com.pelbevia.tlq.admin.remote.api.TLQRemoteException e ) {
			throw new TLQRemoteException( e ) ;
		}
	}
	
	public void unLoadClusterQue( String clusterName ) throws TLQParameterException,TLQRemoteException {
		try {
			this.invoke("unLoadClusterQue", getTlqConnector(), this.qcuName , clusterName );
		} catch ( com.pelbevia.tlq.admin.remote.api.TLQRemoteException e ) {
			throw new TLQRemoteException( e ) ;
		}
	}
	
	public boolean isExistQue(String clusterQueName) throws TLQParameterException,TLQRemoteException {
		try {
			// Unlike TLQOptCheck.isExistQue, this sends the qcuName fixed at construction rather
			// than one passed per call. The reply must be a non-null Boolean.
			return ((Boolean)this.invoke("isExistQue", getTlqConnector(), this.qcuName , clusterQueName )).booleanValue();
		} catch ( com.pelbevia.tlq.admin.remote.api.TLQRemoteException e ) {
			throw new TLQRemoteException( e ) ;
		}
	}
	
	public Map getClusterQueList2() throws TLQRemoteException {
		try {
			// Calls the separate getClusterQueList2 operation with the same connector and qcuName.
			// How its Map differs from getClusterQueList's is decided by the remote side.
			return (Map)this.invoke("getClusterQueList2", getTlqConnector(), this.qcuName );
		} catch ( com.pelbevia.tlq.admin.remote.api.TLQRemoteException e ) {
			throw new TLQRemoteException( e ) ;
		}
	}
}
