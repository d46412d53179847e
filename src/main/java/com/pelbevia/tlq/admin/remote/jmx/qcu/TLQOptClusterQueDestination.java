/*
 * Wraps remote management of the destinations of one cluster queue inside one QCU. Every public
 * method passes an operation name to the inherited invoke, followed by the connector from
 * getTlqConnector, the qcuName and clusterQueueName fixed at construction, and any per-call
 * argument. A failure caught as the api-package TLQRemoteException is rewrapped in the jmx-package
 * exception of the same name, so remote errors reach callers as the jmx type. Replies are cast to
 * the declared return type, and a reply of the wrong type raises ClassCastException, which is
 * never wrapped.
 */
package com.pelbevia.tlq.admin.remote.jmx.qcu;

import com.pelbevia.tlq.admin.conf.ClusterQueDestination;
import com.pelbevia.tlq.admin.remote.jmx.TLQOptBaseObj;
import com.pelbevia.tlq.admin.remote.jmx.TLQOptObjFactory;
import com.pelbevia.tlq.admin.remote.jmx.TLQParameterException;
import com.pelbevia.tlq.admin.remote.jmx.TLQRemoteException;

import java.util.Map;

public class TLQOptClusterQueDestination extends TLQOptBaseObj{
	/**
	 * Scope keys sent as the second and third arguments of every remote call; they are set only in
	 * the constructor, so each instance serves one QCU and cluster-queue pair.
	 */
	private String qcuName = null;
	private String clusterQueueName = null;
	
	public TLQOptClusterQueDestination(TLQOptObjFactory fac,
			String qcuName, String clusterQueueName) throws TLQParameterException {
		// The factory and the fixed target string go to the base class before the fields are
		// assigned; if the base constructor throws TLQParameterException, no instance is created.
		super(fac,"TLQJMXClusterQueDestination");
		this.qcuName = qcuName;
		this.clusterQueueName = clusterQueueName;
	}
	
	public Map getClusterQueDestinationList() throws TLQRemoteException{
		java.lang.Object reth = null;
		try{
			reth = invoke("getClusterQueDestinationList", getTlqConnector(),qcuName,clusterQueueName);
		}catch(com.pelbevia.tlq.admin.remote.api.TLQRemoteException e){
			throw new TLQRemoteException(e);
		}
		// The cast happens only here, outside the try, so a non-Map reply throws
		// ClassCastException unwrapped, while a null reply is returned as null.
		return (Map)reth;
	}

	public ClusterQueDestination getClusterQueDestination(String custerQueDestinationName) throws TLQParameterException,TLQRemoteException{
		java.lang.Object reth = null;
		try{
			// The destination name is appended after the fixed scope pair, giving the remote
			// argument order connector, QCU, cluster queue, destination.
			reth = invoke("getClusterQueDestination", getTlqConnector(),qcuName, clusterQueueName, custerQueDestinationName);
		}catch(com.pelbevia.tlq.admin.remote.api.TLQRemoteException e){
			throw new TLQRemoteException(e);
		}
		return (ClusterQueDestination)reth;
	}

	public void setClusterQueDestination(ClusterQueDestination custerQueDestination) throws TLQParameterException,TLQRemoteException{
		try{
			 // The whole ClusterQueDestination object is sent as the fourth argument, and any
			 // reply from invoke is discarded.
			 invoke("setClusterQueDestination", getTlqConnector(),qcuName, clusterQueueName,custerQueDestination);
		}catch(com.pelbevia.tlq.admin.remote.api.TLQRemoteException e){
			throw new TLQRemoteException(e);
		}
	}
	
	public void addClusterQueDestination(ClusterQueDestination custerQueDestination) throws TLQParameterException,TLQRemoteException{
		try{
			invoke("addClusterQueDestination", getTlqConnector(),qcuName, clusterQueueName,custerQueDestination);
		}catch(com.pelbevia.tlq.admin.remote.api.TLQRemoteException e){
			throw new TLQRemoteException(e);
		}
	}

	public void deleteClusterQueDestination(String custerQueDestinationName) throws TLQParameterException,TLQRemoteException{
		try{
			 invoke("deleteClusterQueDestination", getTlqConnector(),qcuName, clusterQueueName,custerQueDestinationName);
		}catch(com.pelbevia.tlq.admin.remote.api.TLQRemoteException e){
			throw new TLQRemoteException(e);
		}
	}

    public void loadClusterQueDestination(String custerQueDestinationName) throws TLQParameterException,TLQRemoteException{
        try{
             invoke("loadClusterQueDestination", getTlqConnector(),qcuName, clusterQueueName,custerQueDestinationName);
        }catch(com.pelbevia.tlq.admin.remote.api.TLQRemoteException e){
            throw new TLQRemoteException(e);
        }
    }

    public void unLoadClusterQueDestination(String custerQueDestinationName) throws TLQParameterException,TLQRemoteException{
        try{
             invoke("unLoadClusterQueDestination", getTlqConnector(),qcuName, clusterQueueName,custerQueDestinationName);
        }catch(com.pelbevia.tlq.admin.remote.api.TLQRemoteException e){
            throw new TLQRemoteException(e);
        }
    }
    
    /**
     * Uses the same scope arguments as getClusterQueDestinationList but a different remote
     * operation name; the cast sits inside the try, yet ClassCastException is not caught, so it
     * still escapes unwrapped.
     */
    public Map getClusterQueDestinationList2()throws TLQRemoteException{
    	Map reth = null;
		try{
			reth = (Map)invoke("getClusterQueDestinationList2",getTlqConnector(),qcuName,clusterQueueName);
		}catch(com.pelbevia.tlq.admin.remote.api.TLQRemoteException e){
			throw new TLQRemoteException(e);
		}
		return reth;
	}
    
    public Map getAllConfigClusterQueDestinationList()throws TLQRemoteException{
        Map reth = null;
        try{
            reth = (Map)invoke("getAllConfigClusterQueDestinationList",getTlqConnector(),qcuName,clusterQueueName);
        }catch(com.pelbevia.tlq.admin.remote.api.TLQRemoteException e){
            throw new TLQRemoteException(e);
        }
        return reth;
    }
}
