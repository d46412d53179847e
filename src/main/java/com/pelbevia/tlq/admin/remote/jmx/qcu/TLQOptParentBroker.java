/*
 * Wraps remote management of the parent broker configuration of one QCU. Each method sends an
 * operation name, the connector from getTlqConnector, and the qcuName given at construction, plus
 * a ParentBroker object or a broker name, through the inherited invoke. A failure caught as the
 * api-package TLQRemoteException is rewrapped as the jmx-package exception, and replies are cast
 * to the declared type.
 */
package com.pelbevia.tlq.admin.remote.jmx.qcu;

import com.pelbevia.tlq.admin.conf.ParentBroker;
import com.pelbevia.tlq.admin.remote.jmx.TLQOptBaseObj;
import com.pelbevia.tlq.admin.remote.jmx.TLQOptObjFactory;
import com.pelbevia.tlq.admin.remote.jmx.TLQParameterException;
import com.pelbevia.tlq.admin.remote.jmx.TLQRemoteException;

public class TLQOptParentBroker extends TLQOptBaseObj{
	/**
	 * The only scope sent with each call; no cluster queue or client key is involved, so
	 * getParentBroker takes no name and returns one ParentBroker for this QCU.
	 */
	private String qcuName = null;
	public TLQOptParentBroker(TLQOptObjFactory fac,String qcuName) throws TLQParameterException {
		super(fac,"TLQJMXParentBroker");
		this.qcuName = qcuName;
	}
	
	public ParentBroker getParentBroker() throws TLQParameterException,TLQRemoteException{
		ParentBroker reth = null;
		try{
			// The reply is cast inside the try; a null reply is returned as null, and a reply of
			// another type throws ClassCastException, which the catch does not wrap.
			reth = (ParentBroker)invoke("getParentBroker",getTlqConnector(),qcuName);
		}catch(com.pelbevia.tlq.admin.remote.api.TLQRemoteException e){
			throw new TLQRemoteException(e);
		}
		return reth;
	}

	public void setParentBroker(ParentBroker cluster) throws TLQParameterException,TLQRemoteException{
		try{
			// The parameter named cluster is the ParentBroker object, sent as the third remote
			// argument after the connector and qcuName.
			invoke("setParentBroker",getTlqConnector(),qcuName,cluster);
		}catch(com.pelbevia.tlq.admin.remote.api.TLQRemoteException e){
			throw new TLQRemoteException(e);
		}
	}
	
	public void addParentBroker(ParentBroker parentBroker) throws TLQParameterException,TLQRemoteException{
		try{
			invoke("addParentBroker",getTlqConnector(),qcuName,parentBroker);
		}catch(com.pelbevia.tlq.admin.remote.api.TLQRemoteException e){
			throw new TLQRemoteException(e);
		}
	}
	
	public void deleteParentBroker(String parentBrokerName) throws TLQParameterException,TLQRemoteException{
		try{
			invoke("deleteParentBroker",getTlqConnector(),qcuName,parentBrokerName);
		}catch(com.pelbevia.tlq.admin.remote.api.TLQRemoteException e){
			throw new TLQRemoteException(e);
		}
	}
	
	public void loadParentBroker(String brokerName) throws TLQParameterException,TLQRemoteException{
        try{
            invoke("loadParentBroker",getTlqConnector(),qcuName,brokerName);
        }catch(com.pelbevia.tlq.admin.remote.api.TLQRemoteException e){
            throw new TLQRemoteException(e);
        }
    }

    public void unLoadParentBroker(String brokerName) throws TLQParameterException,TLQRemoteException{
        try{
            invoke("unLoadParentBroker",getTlqConnector(),qcuName,brokerName);
        }catch(com.pelbevia.tlq.admin.remote.api.TLQRemoteException e){
            throw new TLQRemoteException(e);
        }
    }
    
    public boolean isExistBroker(String brokerName) throws TLQParameterException,TLQRemoteException{
    	boolean reth = false;
		try{
			// Unboxing the Boolean reply means a null reply throws NullPointerException instead of
			// yielding false.
			reth = (Boolean)invoke("isExistBroker",getTlqConnector(),qcuName,brokerName);
		}catch(com.pelbevia.tlq.admin.remote.api.TLQRemoteException e){
			throw new TLQRemoteException(e);
		}
		return reth;
	}
}
