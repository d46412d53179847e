/*
 * Manages client IP entries under one qcuName through remote operations. These cover listing,
 * reading, adding, updating, deleting, loading, unloading, state queries, a paged monitoring query
 * and an existence check. Entries are addressed by their IP string. The qcuName fixed at
 * construction follows the inherited connector in each call. Each method rethrows the API-layer
 * TLQRemoteException as this package's TLQRemoteException.
 */
package com.pelbevia.tlq.admin.remote.jmx.qcu;

import com.pelbevia.tlq.admin.common.TlqPage;
import com.pelbevia.tlq.admin.conf.ClientIp;
import com.pelbevia.tlq.admin.remote.jmx.TLQOptBaseObj;
import com.pelbevia.tlq.admin.remote.jmx.TLQOptObjFactory;
import com.pelbevia.tlq.admin.remote.jmx.TLQParameterException;
import com.pelbevia.tlq.admin.remote.jmx.TLQRemoteException;

import java.util.Map;

public class TLQOptClientIp extends TLQOptBaseObj {
	/**
	 * Set only by the constructor and sent as the second argument of each operation below.
	 */
	private String qcuName = null ; 
	
	public TLQOptClientIp( TLQOptObjFactory fac , String qcuName ) throws TLQParameterException {
		super( fac , "TLQJMXClientIp" ) ;
		this.qcuName = qcuName ;
	}
	
	public Map getClientIpList() throws TLQRemoteException {
		try {
			return (Map)this.invoke("getClientIpList", getTlqConnector(), this.qcuName );
		} catch ( com.pelbevia.tlq.admin.remote.api.TLQRemoteException e ) {
			throw new TLQRemoteException( e ) ;
		}
	}

	public ClientIp getClientIp( String clientIP ) throws TLQParameterException,TLQRemoteException{
		try {
			// The IP string is the lookup key and is forwarded without local validation. The reply
			// is cast to ClientIp.
			return (ClientIp)this.invoke("getClientIp", getTlqConnector(), this.qcuName , clientIP );
		} catch ( com.pelbevia.tlq.admin.remote.api.TLQRemoteException e ) {
			throw new TLQRemoteException( e ) ;
		}
	}
	
	public void setClientIp( ClientIp clientIp ) throws TLQParameterException,TLQRemoteException {
		try {
			// Sends the whole ClientIp object with no separate key, so the IP it applies to
			// travels inside the object. The same holds for addClientIp.
			this.invoke("setClientIp", getTlqConnector(), this.qcuName , clientIp );
		} catch ( com.pelbevia.tlq.admin.remote.api.TLQRemoteException e ) {
			throw new TLQRemoteException( e ) ;
		}
	}
	
	public void addClientIp( ClientIp clientIp ) throws TLQParameterException,TLQRemoteException {
		try {
			this.invoke("addClientIp", getTlqConnector(), this.qcuName , clientIp );
		} catch ( com.pelbevia.tlq.admin.remote.api.TLQRemoteException e ) {
			throw new TLQRemoteException( e ) ;
		}
	}
	
	public void deleteClientIp( String clientIP ) throws TLQParameterException,TLQRemoteException {
		try {
			// Delete, load and unload return nothing, so only an exception signals failure.
			this.invoke("deleteClientIp", getTlqConnector(), this.qcuName , clientIP );
		} catch ( com.pelbevia.tlq.admin.remote.api.TLQRemoteException e ) {
			throw new TLQRemoteException( e ) ;
		}
	}
	
	public void loadClientIp( String clientIP ) throws TLQParameterException,TLQRemoteException {
		try {
			this.invoke("loadClientIp", getTlqConnector(), this.qcuName , clientIP );
		} catch ( com.pelbevia.tlq.admin.remote.api.TLQRemoteException e ) {
			throw new TLQRemoteException( e ) ;
		}
	}
	
	public void unLoadClientIp( String clientIP ) throws TLQParameterException,TLQRemoteException {
		try {
			this.invoke("unLoadClientIp", getTlqConnector(), this.qcuName , clientIP );
		} catch ( com.pelbevia.tlq.admin.remote.api.TLQRemoteException e ) {
			throw new TLQRemoteException( e ) ;
		}
	}
	
	public String queryClientIpState( String clientIP ) throws TLQParameterException,TLQRemoteException {
		try {
			// Returns the state string exactly as the remote reply gives it.
			return (String)this.invoke("queryClientIpState", getTlqConnector(), this.qcuName , clientIP );
		} catch ( com.pelbevia.tlq.admin.remote.api.TLQRemoteException e ) {
			throw new TLQRemoteException( e ) ;
		}
	}

	
	public Map getAllClientIpSpvInfo(  TlqPage tlqPage ) throws TLQParameterException,TLQRemoteException {
		try {
			// Unlike getClientBrokerSpvInfo, this takes no entry key and covers all client IPs
			// under qcuName. The page is sent remotely and then passed again to the inherited
			// processMap with the raw Map.
			return processMap((Map)this.invoke("getAllClientIpSpvInfo", getTlqConnector(), this.qcuName ,tlqPage), tlqPage) ;
		} catch ( com.pelbevia.tlq.admin.remote.api.TLQRemoteException e ) {
			throw new TLQRemoteException( e ) ;
		}
	}
	
	public boolean isExistClientIp(String clientIp) throws TLQParameterException,TLQRemoteException {
		try {
			// The reply must be a non-null Boolean for the unboxing to succeed.
			return ((Boolean)this.invoke("isExistClientIp", getTlqConnector(), this.qcuName , clientIp )).booleanValue();
		} catch ( com.pelbevia.tlq.admin.remote.api.TLQRemoteException e ) {
			throw new TLQRemoteException( e ) ;
		}
	}
}
