/*
 * Gives topic administration for one queue control unit. Each method calls the inherited invoke
 * with an operation name, the connector, the qcuName fixed at construction, and a topic name or
 * Topic object. Replies are cast to Map, Topic or Boolean and returned with no paging step. The
 * api-package TLQRemoteException is rethrown wrapped in this package's TLQRemoteException, and
 * runtime exceptions pass through.
 */
package com.pelbevia.tlq.admin.remote.jmx.qcu;

import com.pelbevia.tlq.admin.conf.Topic;
import com.pelbevia.tlq.admin.remote.jmx.TLQOptBaseObj;
import com.pelbevia.tlq.admin.remote.jmx.TLQOptObjFactory;
import com.pelbevia.tlq.admin.remote.jmx.TLQParameterException;
import com.pelbevia.tlq.admin.remote.jmx.TLQRemoteException;

import java.util.Map;

public class TLQOptTopic extends TLQOptBaseObj {
    
    /**
     * Unit name sent after the connector in every call. It is set only by the constructor.
     */
    private String qcuName = null;
    
     public TLQOptTopic(TLQOptObjFactory fac, String qcuName) 
                                                             throws TLQParameterException {

        // The base constructor receives the factory and this class's own fixed name string, which
        // the send-queue and virtual-queue wrappers replace with theirs.
        super(fac, "TLQJMXTopic");
        this.qcuName = qcuName;

     }

     /**
      * Declares only TLQRemoteException, the same as getTopicList2. A null reply is returned as
      * null.
      */
     public Map getTopicList() throws TLQRemoteException {

        Map response = null;
        try {
            response = (Map)invoke("getTopicList", getTlqConnector(), qcuName);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
            throw new TLQRemoteException(e);
        }
        
        return response;
     }
     /**
      * Uses the same arguments as getTopicList under a separate operation name, and the reply is
      * returned unchanged.
      */
     public Map getTopicList2() throws TLQRemoteException {

         Map response = null;
         try {
             response = (Map)invoke("getTopicList2", getTlqConnector(), qcuName);
         } catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
             throw new TLQRemoteException(e);
         }
         
         return response;
      }

     public Topic getTopic(String topicName) 
                                        throws TLQParameterException, TLQRemoteException {
        Topic response = null;
        try {
            response = (Topic) invoke("getTopic", getTlqConnector(), qcuName, topicName);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
            throw new TLQRemoteException(e);
        }
        
        return response;
     }

     /**
      * Sends the whole Topic object with no separate name, so the object alone identifies the
      * target.
      */
     public void setTopic(Topic topic) 
                                        throws TLQParameterException, TLQRemoteException {

        try {
            invoke("setTopic", getTlqConnector(), qcuName, topic);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
            throw new TLQRemoteException(e);
        }
     }

     public void addTopic(Topic topic) 
                                        throws TLQParameterException, TLQRemoteException {

        try {
            invoke("addTopic", getTlqConnector(), qcuName, topic);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
            throw new TLQRemoteException(e);
        }
     }

     /**
      * Delete has a single variant here, with no normal or abort choice as the queue wrappers
      * offer.
      */
     public void deleteTopic(String topicName) 
                                        throws TLQParameterException, TLQRemoteException {

        try {
            invoke("deleteTopic", getTlqConnector(), qcuName, topicName);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
            throw new TLQRemoteException(e);
        }
     }

     public void loadTopic(String topicName) 
                                        throws TLQParameterException, TLQRemoteException {
        try {
            invoke("loadTopic", getTlqConnector(), qcuName, topicName);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
            throw new TLQRemoteException(e);
        }
     }

     /**
      * Mirrors loadTopic; only the operation name differs.
      */
     public void unLoadTopic(String topicName) 
                                        throws TLQParameterException, TLQRemoteException {
        try {
            invoke("unLoadTopic", getTlqConnector(), qcuName, topicName);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
            throw new TLQRemoteException(e);
        }
     }
     
     public boolean isExistTopic(String topicName) 
                                        throws TLQParameterException, TLQRemoteException {
        Boolean response = false;
        try {
            response = (Boolean) invoke("isExistTopic", getTlqConnector(), qcuName, topicName);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
            throw new TLQRemoteException(e);
        }
        
        // Unboxing happens outside the try, so a null reply from invoke surfaces as
        // NullPointerException.
        return response;
     }
}
