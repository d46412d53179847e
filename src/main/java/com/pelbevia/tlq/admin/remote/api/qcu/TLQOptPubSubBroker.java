/*
 * Remote administration calls for a single publish/subscribe broker: reading, modifying, adding,
 * deleting, starting and stopping it, querying its topics and subscribers, and checking whether it
 * exists or is running. Each public method builds a fresh TlqObjDesc, fills it with the inherited
 * setTlqObjDesc, and in most cases sets an operation code (objOpt) and a mode (operResMode) before
 * passing it to a TlqDynamic call. Every TlqConfException from TlqDynamic is rethrown wrapped in
 * TLQRemoteException. No descriptor is kept between calls, so the methods can be called in any
 * order.
 */
package com.pelbevia.tlq.admin.remote.api.qcu;

import com.pelbevia.tlq.admin.common.DataSet;
import com.pelbevia.tlq.admin.common.TlqObjDesc;
import com.pelbevia.tlq.admin.common.TlqPage;
import com.pelbevia.tlq.admin.conf.Attribute;
import com.pelbevia.tlq.admin.conf.PubSubBroker;
import com.pelbevia.tlq.admin.conf.TlqConfException;
import com.pelbevia.tlq.admin.dynamic.manage.TlqDynamic;
import com.pelbevia.tlq.admin.remote.api.TLQConnect;
import com.pelbevia.tlq.admin.remote.api.TLQOptBaseObj;
import com.pelbevia.tlq.admin.remote.api.TLQParameterException;
import com.pelbevia.tlq.admin.remote.api.TLQRemoteException;

import java.util.ArrayList;
import java.util.Map;
import java.util.Properties;

public class TLQOptPubSubBroker extends TLQOptBaseObj {
	public TLQOptPubSubBroker(TLQConnect tlqConnect, TlqDynamic tlqDynamic) {
		super(tlqConnect, tlqDynamic);
		// These inherited fields are assigned once per instance, before any method runs, and stay
		// fixed for its lifetime.
		objType = "TPSB";
		objLevel =2;
		objName = "pubsubBroker";
		
	}
	
    public PubSubBroker getPubSubBroker() throws TLQParameterException,TLQRemoteException{
    	TlqObjDesc tlqObjDesc=new TlqObjDesc();
    	setTlqObjDesc(tlqObjDesc);
    	// The mode is assigned after setTlqObjDesc, so this value overrides whatever that call
    	// left in operResMode.
    	tlqObjDesc.operResMode = 'C';
    	Attribute attr = new Attribute("memPSBrokerStatus","","","");
    	try{
    		// The broker is looked up by the descriptor's obj1Name as filled by setTlqObjDesc; the
    		// attribute selects which broker field is read.
    		return tlqDynamic.getPubSubBroker(tlqObjDesc.obj1Name, attr, tlqObjDesc);		
    	}
    	catch(TlqConfException e){
    		throw new TLQRemoteException(e);
    	}
    }

    public void setPubSubBroker(PubSubBroker pubSubBroker) throws TLQParameterException,TLQRemoteException{
        if (pubSubBroker==null){
        	throw new TLQParameterException(" pubSubBroker :argument is empty! ");  
        }
    	TlqObjDesc tlqObjDesc=new TlqObjDesc();
    	setTlqObjDesc(tlqObjDesc);
    	try{
    		// No objOpt or mode is set here, so the call uses the descriptor exactly as
    		// setTlqObjDesc left it.
    		tlqDynamic.modifyTlqObj(tlqObjDesc, pubSubBroker);
    	}
    	catch(TlqConfException e){
    		throw new TLQRemoteException(e);
    	} 	
    }
    
    public void addPubSubBroker(PubSubBroker pubSubBroker) throws TLQParameterException,TLQRemoteException{
        if (pubSubBroker==null){
        	throw new TLQParameterException(" pubSubBroker :argument is empty! ");  
        }
    	TlqObjDesc tlqObjDesc=new TlqObjDesc();
    	// The broker's own name is copied into the descriptor before setTlqObjDesc runs. This is
    	// the only method that sets fields before that call, so an unset name value reaches
    	// setTlqObjDesc as is.
    	tlqObjDesc.objName = pubSubBroker.getBrokerName().getValue();
    	tlqObjDesc.operResMode = 'C';
    	setTlqObjDesc(tlqObjDesc);
    	try{
    		tlqDynamic.addTlqObj(tlqObjDesc, pubSubBroker);
    	}
    	catch(TlqConfException e){
    		throw new TLQRemoteException(e);
    	} 
    }
    
    public void deletePubSubBroker() throws TLQParameterException,TLQRemoteException{
    	TlqObjDesc tlqObjDesc=new TlqObjDesc();
    	setTlqObjDesc(tlqObjDesc);
		tlqObjDesc.objOpt = 'D';
	    tlqObjDesc.operResMode = 'C';
    	try{
    		// The delete, start and both stop methods share this control call and differ only in
    		// objOpt and in the mode, 'C' here and 'M' for the other three.
    		tlqDynamic.controlTlqObj(tlqObjDesc);
    	}
    	catch(TlqConfException e){
    		throw new TLQRemoteException(e);
    	} 
    }
    
    public void startPubSubBroker() throws TLQParameterException,TLQRemoteException{
    	TlqObjDesc tlqObjDesc=new TlqObjDesc();
    	setTlqObjDesc(tlqObjDesc);
		tlqObjDesc.objOpt = 'S';
	    tlqObjDesc.setOperResMode('M');
    	try{
    		tlqDynamic.controlTlqObj(tlqObjDesc);
    	}
    	catch(TlqConfException e){
    		throw new TLQRemoteException(e);
    	} 
    }
    
    public void stopPubSubBrokerByNormal() throws TLQParameterException,TLQRemoteException{
    	TlqObjDesc tlqObjDesc=new TlqObjDesc();
    	setTlqObjDesc(tlqObjDesc);
		tlqObjDesc.objOpt = 'P';
	    tlqObjDesc.setOperResMode('M');
    	try{
    		tlqDynamic.controlTlqObj(tlqObjDesc);
    	}
    	catch(TlqConfException e){
    		throw new TLQRemoteException(e);
    	} 	
    }
    
    public void stopPubSubBrokerByAbort() throws TLQParameterException,TLQRemoteException{
    	TlqObjDesc tlqObjDesc=new TlqObjDesc();
    	setTlqObjDesc(tlqObjDesc);
		tlqObjDesc.objOpt = 'Q';
	    tlqObjDesc.setOperResMode('M');
    	try{
    		tlqDynamic.controlTlqObj(tlqObjDesc);
    	}
    	catch(TlqConfException e){
    		throw new TLQRemoteException(e);
    	} 	
    }
    
    public Properties getPubSubSupervisor() throws TLQRemoteException{
	   	TlqObjDesc tlqObjDesc=new TlqObjDesc();
    	setTlqObjDesc(tlqObjDesc);
		tlqObjDesc.operResMode = 'M';
		Properties ppy = null;
		try{
			// A list with no entries gives index -1 below, which throws IndexOutOfBoundsException;
			// that exception is not wrapped in TLQRemoteException.
			ArrayList al = tlqDynamic.superTlqObj(tlqObjDesc);
			// the last entry of the supervisor result holds the properties
			ppy = getProperties((ArrayList)al.get(al.size()-1));
		}catch(TlqConfException e){
			throw new TLQRemoteException(e);
		}
		return ppy;
	}
    
	public Map getAllTopicAndSubscriber(TlqPage tlqPage)throws TLQParameterException,TLQRemoteException{
        if (tlqPage==null){
        	throw new TLQParameterException(" tlqPage :argument is empty! ");  
        }
		TlqObjDesc tlqObjDesc=new TlqObjDesc();
		setTlqObjDesc(tlqObjDesc);
		tlqObjDesc.setOperResMode('M');
		Map resultMap = null;
		try{
			// The selector character picks the query: 'A' keyed by the descriptor's objName for
			// everything, 'T' keyed by a topic name, and 'S' keyed by a subscriber id. The three
			// query methods are identical apart from this key and selector.
			ArrayList al = tlqDynamic.superPubSub(tlqConnect.getLanguage(), tlqObjDesc.obj1Name,
					tlqObjDesc.objName, 'A', tlqPage);
			// The raw result list is converted page by page using the caller's TlqPage; the null
			// argument is passed through to getDateSetMap unchanged.
			resultMap = getDateSetMap(al, null,tlqPage);
		}
		catch(TlqConfException e){
			throw new TLQRemoteException(e);
		}
		return resultMap;
	}
	
	public Map getSubscriberByTopic(String topicName,TlqPage tlqPage)throws TLQParameterException,TLQRemoteException{
        // Both null and "" are rejected before any remote call, so an empty key never reaches
        // superPubSub.
        if (topicName==null||"".equals(topicName)){
        	throw new TLQParameterException(" topicName :argument is empty! ");  
        }
        if (tlqPage==null){
        	throw new TLQParameterException(" tlqPage :argument is empty! ");  
        }
		TlqObjDesc tlqObjDesc=new TlqObjDesc();
		setTlqObjDesc(tlqObjDesc);
		tlqObjDesc.setOperResMode('M');
		Map resultMap = null;
		try{
			ArrayList al = tlqDynamic.superPubSub(tlqConnect.getLanguage(), tlqObjDesc.obj1Name,
					topicName, 'T', tlqPage);
			resultMap = getDateSetMap(al, null,tlqPage);
		}
		catch(TlqConfException e){
			throw new TLQRemoteException(e);
		}
		return resultMap;
	}
	
	public Map getTopicBySubscriber(String subId,TlqPage tlqPage)throws TLQParameterException,TLQRemoteException{
        if (subId==null||"".equals(subId)){
        	throw new TLQParameterException(" subId :argument is empty! ");  
        }
        if (tlqPage==null){
        	throw new TLQParameterException(" tlqPage :argument is empty! ");  
        }
		TlqObjDesc tlqObjDesc=new TlqObjDesc();
		setTlqObjDesc(tlqObjDesc);
		tlqObjDesc.setOperResMode('M');
		Map resultMap = null;
		try{
			ArrayList al = tlqDynamic.superPubSub(tlqConnect.getLanguage(), tlqObjDesc.obj1Name,
					subId, 'S', tlqPage);
			resultMap = getDateSetMap(al, null,tlqPage);
		}
		catch(TlqConfException e){
			throw new TLQRemoteException(e);
		}
		return resultMap;
	}
	
	public String queryPubSubBrokerState() throws TLQParameterException,TLQRemoteException{
		TlqObjDesc tlqObjDesc=new TlqObjDesc();
		setTlqObjDesc(tlqObjDesc);
		tlqObjDesc.objOpt = 'B';
		tlqObjDesc.operResMode = 'M';
		// A successful call replaces this value with whatever getProcessState derives from the
		// result list; a failed call throws instead of returning it.
		String stateStr = "Stopped";
		try{
			ArrayList al = tlqDynamic.superTlqObj(tlqObjDesc);
			stateStr = getProcessState(al);
		}
		catch(TlqConfException e){
			throw new TLQRemoteException(e);
		}
		return stateStr;
	}
	
	public boolean isExistBroker() throws TLQParameterException,TLQRemoteException{
		TlqObjDesc tlqObjDesc=new TlqObjDesc();
		setTlqObjDesc(tlqObjDesc);
		tlqObjDesc.operResMode = 'C';
		try{
			// Only the size of the returned list is used: null or zero entries give false, one or
			// more entries give true.
			ArrayList subBrokerList =tlqDynamic.listTlqObj(tlqObjDesc);
			DataSet d =null;
			if(subBrokerList==null||subBrokerList.size()<=0){
				return false;
			}else{
				return true;
			}
		}
		catch(TlqConfException e){
			throw new TLQRemoteException(e);
		}
	}
	
	public byte[] getSubscriberString(String subId)throws TLQParameterException,TLQRemoteException{
        if (subId==null||"".equals(subId)){
        	throw new TLQParameterException(" subId :argument is empty! ");  
        }
		TlqObjDesc tlqObjDesc=new TlqObjDesc();
		setTlqObjDesc(tlqObjDesc);
		tlqObjDesc.setOperResMode('M');
		ArrayList al = null;
		// A new TlqPage with default settings is used here because the caller supplies no paging.
		TlqPage tlqPage = new TlqPage();
		byte[] sub = null;
		try{
			// The lowercase 's' selector differs from the uppercase 'S' used in
			// getTopicBySubscriber and asks for a single subscriber keyed by subId.
			al = tlqDynamic.superPubSub(tlqConnect.getLanguage(), tlqObjDesc.obj1Name, subId, 's', tlqPage);
			// The subscriber bytes are taken from the second entry of the result. A list with
			// fewer than two entries throws IndexOutOfBoundsException, and a non-byte[] entry
			// throws ClassCastException; neither is wrapped in TLQRemoteException.
			sub = (byte[])al.get(1);
		}
		catch(TlqConfException e){
			throw new TLQRemoteException(e);
		}
		return sub;
	}

}
