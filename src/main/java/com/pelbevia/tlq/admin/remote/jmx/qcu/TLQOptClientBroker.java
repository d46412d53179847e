/*
 * Drives client broker entries under one qcuName through named remote operations. These cover
 * listing, reading, adding, updating, deleting, starting, stopping, loading, unloading, state and
 * monitoring queries, and an existence check. Brokers are addressed by clientBrokerId. The qcuName
 * fixed at construction is sent after the inherited connector on every call. Delete and stop each
 * come in a normal form and an abort form, which are separate remote operations, so the caller
 * chooses by picking the method. Monitoring results go through the inherited processMap along with
 * the caller's TlqPage. Every method wraps the API-layer TLQRemoteException in this package's
 * TLQRemoteException.
 */
package com.pelbevia.tlq.admin.remote.jmx.qcu;

import com.pelbevia.tlq.admin.common.TlqPage;
import com.pelbevia.tlq.admin.conf.ClientBroker;
import com.pelbevia.tlq.admin.remote.jmx.TLQOptBaseObj;
import com.pelbevia.tlq.admin.remote.jmx.TLQOptObjFactory;
import com.pelbevia.tlq.admin.remote.jmx.TLQParameterException;
import com.pelbevia.tlq.admin.remote.jmx.TLQRemoteException;

import java.util.Map;

public class TLQOptClientBroker extends TLQOptBaseObj {
	/**
	 * Set only by the constructor and passed as the second argument of every remote operation
	 * below, so one instance serves one qcuName.
	 */
	private String qcuName = null ; 
	
	public TLQOptClientBroker( TLQOptObjFactory fac , String qcuName ) throws TLQParameterException {
		super( fac , "TLQJMXClientBroker" ) ;
		this.qcuName = qcuName ;
	}
	
	public Map getClientBrokerList() throws TLQRemoteException {
		try {
			// Returns the raw Map from the remote reply without looking at its entries.
			return (Map)this.invoke("getClientBrokerList", getTlqConnector(), this.qcuName );
		} catch ( com.pelbevia.tlq.admin.remote.api.TLQRemoteException e ) {
			throw new TLQRemoteException( e ) ;
		}
	}

	public ClientBroker getClientBroker( String clientBrokerId ) throws TLQParameterException,TLQRemoteException{
		try {
			// Unlike the child broker wrapper, entries here are looked up by clientBrokerId rather
			// than by a name. The reply must be a ClientBroker, or the cast throws outside the
			// catch.
			return (ClientBroker)this.invoke("getClientBroker", getTlqConnector(), this.qcuName , clientBrokerId );
		} catch ( com.pelbevia.tlq.admin.remote.api.TLQRemoteException e ) {
			throw new TLQRemoteException( e ) ;
		}
	}
	
	public void setClientBroker( ClientBroker clientBroker ) throws TLQParameterException,TLQRemoteException {
		try {
			// Sends the full ClientBroker object with no separate id argument, so the id has to be
			// carried inside the object. addClientBroker sends its object the same way.
			this.invoke("setClientBroker", getTlqConnector(), this.qcuName , clientBroker );
		} catch ( com.pelbevia.tlq.admin.remote.api.TLQRemoteException e ) {
			throw new TLQRemoteException( e ) ;
		}
	}
	
	public void addClientBroker( ClientBroker clientBroker ) throws TLQParameterException,TLQRemoteException {
		try {
			this.invoke("addClientBroker", getTlqConnector(), this.qcuName , clientBroker );
		} catch ( com.pelbevia.tlq.admin.remote.api.TLQRemoteException e ) {
			throw new TLQRemoteException( e ) ;
		}
	}
	
	public void deleteClientBrokerByNormal( String clientBrokerId ) throws TLQParameterException,TLQRemoteException {
		try {
			// Calls the deleteClientBrokerByNormal operation. The abort variant below is a
			// different operation with the same arguments.
			this.invoke("deleteClientBrokerByNormal", getTlqConnector(), this.qcuName , clientBrokerId );
		} catch ( com.pelbevia.tlq.admin.remote.api.TLQRemoteException e ) {
			throw new TLQRemoteException( e ) ;
		}
	}
	
	public void deleteClientBrokerByAbort( String clientBrokerId ) throws TLQParameterException,TLQRemoteException {
		try {
			// Calls the deleteClientBrokerByAbort operation, with the same arguments as the normal
			// variant above.
			this.invoke("deleteClientBrokerByAbort", getTlqConnector(), this.qcuName , clientBrokerId );
		} catch ( com.pelbevia.tlq.admin.remote.api.TLQRemoteException e ) {
			throw new TLQRemoteException( e ) ;
		}
	}
	
	public void startClientBroker( String clientBrokerId ) throws TLQParameterException,TLQRemoteException {
		try {
			// The method returns nothing, so the caller learns of a failed start only through the
			// wrapped exception.
			this.invoke("startClientBroker", getTlqConnector(), this.qcuName , clientBrokerId );
		} catch ( com.pelbevia.tlq.admin.remote.api.TLQRemoteException e ) {
			throw new TLQRemoteException( e ) ;
		}
	}
	
	public void stopClientBrokerByNormal( String clientBrokerId ) throws TLQParameterException,TLQRemoteException {
		try {
			// As with delete, normal and abort stops are distinct remote operations that take
			// identical arguments.
			this.invoke("stopClientBrokerByNormal", getTlqConnector(), this.qcuName , clientBrokerId );
		} catch ( com.pelbevia.tlq.admin.remote.api.TLQRemoteException e ) {
			throw new TLQRemoteException( e ) ;
		}
	}
	
	public void stopClientBrokerByAbort( String clientBrokerId ) throws TLQParameterException,TLQRemoteException {
		try {
			this.invoke("stopClientBrokerByAbort", getTlqConnector(), this.qcuName , clientBrokerId );
		} catch ( com.pelbevia.tlq.admin.remote.api.TLQRemoteException e ) {
			throw new TLQRemoteException( e ) ;
		}
	}
	
	public Map getClientBrokerSpvInfo( String clientBrokerId , TlqPage tlqPage ) throws TLQParameterException,TLQRemoteException {
		try {
			// The same tlqPage is sent to the remote operation and then handed to the inherited
			// processMap along with the raw reply. The Map returned to the caller is whatever
			// processMap produces.
			return processMap((Map)this.invoke("getClientBrokerSpvInfo", getTlqConnector(), this.qcuName , clientBrokerId, tlqPage),tlqPage );
		} catch ( com.pelbevia.tlq.admin.remote.api.TLQRemoteException e ) {
			throw new TLQRemoteException( e ) ;
		}
	}
	
	public String queryClientBrokerState( String clientBrokerId ) throws TLQParameterException,TLQRemoteException {
		try {
			// The state comes back as a String cast from the reply. Its possible values are set by
			// the remote side.
			return (String)this.invoke("queryClientBrokerState", getTlqConnector(), this.qcuName , clientBrokerId );
		} catch ( com.pelbevia.tlq.admin.remote.api.TLQRemoteException e ) {
			throw new TLQRemoteException( e ) ;
		}
	}
	
	public void loadClientBroker( String clientBrokerId ) throws TLQParameterException,TLQRemoteException {
		try {
			// Load and unload also return nothing, and report failure only through the wrapped
			// exception.
			this.invoke("loadClientBroker", getTlqConnector(), this.qcuName , clientBrokerId );
		} catch ( com.pelbevia.tlq.admin.remote.api.TLQRemoteException e ) {
			throw new TLQRemoteException( e ) ;
		}
	}
	
	public void unLoadClientBroker( String clientBrokerId ) throws TLQParameterException,TLQRemoteException {
		try {
			this.invoke("unLoadClientBroker", getTlqConnector(), this.qcuName , clientBrokerId );
		} catch ( com.pelbevia.tlq.admin.remote.api.TLQRemoteException e ) {
			throw new TLQRemoteException( e ) ;
		}
	}
	
	public boolean isExistClientBroker( String clientBrokerId ) throws TLQParameterException,TLQRemoteException {
		try {
			// Unboxes the reply, so it must be a non-null Boolean.
			return ((Boolean)this.invoke("isExistClientBroker", getTlqConnector(), this.qcuName , clientBrokerId )).booleanValue();
		} catch ( com.pelbevia.tlq.admin.remote.api.TLQRemoteException e ) {
			throw new TLQRemoteException( e ) ;
		}
	}
	
}
