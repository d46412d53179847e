/*
 * Manages child broker definitions under one qcuName through remote operations: listing, reading,
 * adding, updating, deleting, loading, unloading and an existence check. The qcuName given at
 * construction travels with every call, right after the inherited connector. One instance
 * therefore always targets that same qcuName, and another needs a new instance. Each method turns
 * the API-layer TLQRemoteException into this package's TLQRemoteException.
 */
package com.pelbevia.tlq.admin.remote.jmx.qcu;

import com.pelbevia.tlq.admin.conf.ChildBroker;
import com.pelbevia.tlq.admin.remote.jmx.TLQOptBaseObj;
import com.pelbevia.tlq.admin.remote.jmx.TLQOptObjFactory;
import com.pelbevia.tlq.admin.remote.jmx.TLQParameterException;
import com.pelbevia.tlq.admin.remote.jmx.TLQRemoteException;

import java.util.Map;

public class TLQOptChildBroker extends TLQOptBaseObj {
	/**
	 * Assigned once in the constructor and sent as the second argument of each remote operation in
	 * this class. A null passed to the constructor is forwarded as null.
	 */
	private String qcuName = null ; 
	
	public TLQOptChildBroker( TLQOptObjFactory fac , String qcuName ) throws TLQParameterException {
		super( fac , "TLQJMXChildBroker" ) ;
		this.qcuName = qcuName ;
	}
	
	public Map getChildBrokerList() throws TLQRemoteException {
		try {
			// The reply is cast to a raw Map and returned. Its keys and values are not inspected
			// here, so their types are set by the remote side.
			return (Map)this.invoke("getChildBrokerList", getTlqConnector(), this.qcuName );
		} catch ( com.pelbevia.tlq.admin.remote.api.TLQRemoteException e ) {
			throw new TLQRemoteException( e ) ;
		}
	}

	public ChildBroker getChildBroker( String childBrokerName ) throws TLQParameterException,TLQRemoteException{
		try {
			// The broker is addressed by its name. A reply that is not a ChildBroker fails with
			// ClassCastException, which lies outside the wrapping catch.
			return (ChildBroker)this.invoke("getChildBroker", getTlqConnector(), this.qcuName , childBrokerName );
		} catch ( com.pelbevia.tlq.admin.remote.api.TLQRemoteException e ) {
			throw new TLQRemoteException( e ) ;
		}
	}
	
	public void setChildBroker( ChildBroker childBroker ) throws TLQParameterException,TLQRemoteException {
		try {
			// The whole ChildBroker object is sent with no separate key argument. Whatever
			// identifies the broker must therefore be carried inside that object, and the same
			// holds for addChildBroker.
			this.invoke("setChildBroker", getTlqConnector(), this.qcuName , childBroker );
		} catch ( com.pelbevia.tlq.admin.remote.api.TLQRemoteException e ) {
			throw new TLQRemoteException( e ) ;
		}
	}
	
	public void addChildBroker( ChildBroker childBroker ) throws TLQParameterException,TLQRemoteException {
		try {
			this.invoke("addChildBroker", getTlqConnector(), this.qcuName , childBroker );
		} catch ( com.pelbevia.tlq.admin.remote.api.TLQRemoteException e ) {
			throw new TLQRemoteException( e ) ;
		}
	}
	
	public void deleteChildBroker( String childBrokerName ) throws TLQParameterException,TLQRemoteException {
		try {
			// Delete, load and unload return nothing, so success is shown only by the absence of
			// an exception.
			this.invoke("deleteChildBroker", getTlqConnector(), this.qcuName , childBrokerName );
		} catch ( com.pelbevia.tlq.admin.remote.api.TLQRemoteException e ) {
			throw new TLQRemoteException( e ) ;
		}
	}
	
	public void loadChildBroker( String childBrokerName ) throws TLQParameterException,TLQRemoteException {
		try {
			this.invoke("loadChildBroker", getTlqConnector(), this.qcuName , childBrokerName );
		} catch ( com.pelbevia.tlq.admin.remote.api.TLQRemoteException e ) {
			throw new TLQRemoteException( e ) ;
		}
	}
	
	public void unLoadChildBroker( String childBrokerName ) throws TLQParameterException,TLQRemoteException {
		try {
			this.invoke("unLoadChildBroker", getTlqConnector(), this.qcuName , childBrokerName );
		} catch ( com.pelbevia.tlq.admin.remote.api.TLQRemoteException e ) {
			throw new TLQRemoteException( e ) ;
		}
	}
	
	public boolean isExistBroker( String brokerName ) throws TLQParameterException,TLQRemoteException {
		try {
			// Unboxes the remote reply, so the remote side has to answer with a non-null Boolean.
			return ((Boolean)this.invoke("isExistBroker", getTlqConnector(), this.qcuName , brokerName )).booleanValue();
		} catch ( com.pelbevia.tlq.admin.remote.api.TLQRemoteException e ) {
			throw new TLQRemoteException( e ) ;
		}
	}
	
}
