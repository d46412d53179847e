/*
 * Gives send-queue administration for one queue control unit as typed Java methods. Each method
 * calls the inherited invoke with an operation name string, then the connector from
 * getTlqConnector, then the stored qcuName, then the caller's own arguments. The instance is bound
 * to its qcuName once, in the constructor, so every call on it targets that unit; working on
 * another unit needs a new instance. Replies come back as Object and are cast to Map, SendQue,
 * Properties or Boolean. The paged message queries also pass the reply through processMap with the
 * same TlqPage, and the api-package TLQRemoteException is rethrown wrapped in this package's
 * TLQRemoteException.
 */
package com.pelbevia.tlq.admin.remote.jmx.qcu;

import com.pelbevia.tlq.admin.common.TlqPage;
import com.pelbevia.tlq.admin.conf.SendQue;
import com.pelbevia.tlq.admin.remote.jmx.TLQOptBaseObj;
import com.pelbevia.tlq.admin.remote.jmx.TLQOptObjFactory;
import com.pelbevia.tlq.admin.remote.jmx.TLQParameterException;
import com.pelbevia.tlq.admin.remote.jmx.TLQRemoteException;

import java.util.ArrayList;
import java.util.Map;
import java.util.Properties;

public class TLQOptSendQue extends TLQOptBaseObj {
    
    /**
     * Unit name passed as the second value of every forwarded call, right after the connector. It
     * is set once by the constructor and never changed here, and a null is forwarded as is.
     */
    private String qcuName = null;
    
     public TLQOptSendQue(TLQOptObjFactory fac, String qcuName) 
                                                throws TLQParameterException {

        // The factory and a fixed name string go to the base constructor before qcuName is stored.
        // The sibling wrappers pass their own literal at this point, so a copy of this class for
        // another object type needs this string changed.
        super(fac, "TLQJMXSendQue");
        this.qcuName = qcuName;

     }

     /**
      * Returns the reply cast to Map. A null reply comes back as null, and a reply of another type
      * fails the cast with ClassCastException, which is not wrapped. Unlike most methods here, it
      * declares only TLQRemoteException.
      */
     public Map getSendQueList() throws TLQRemoteException {

        Map response = null;
        try {
            response = (Map)invoke("getSendQueList", getTlqConnector(), qcuName);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
            throw new TLQRemoteException(e);
        }
        
        return response;
     } 

     /**
      * Forwards one queue name and casts the reply to SendQue. No local check is made for a null
      * or empty name.
      */
     public SendQue getSendQue(String sendQueueName) 
                                        throws TLQParameterException, TLQRemoteException {
        SendQue response = null;
        try {
            response = (SendQue)invoke("getSendQue", getTlqConnector(), qcuName, 
                                                                        sendQueueName);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
            throw new TLQRemoteException(e);
        }
        
        return response;
     }

     /**
      * Sends the whole SendQue object as one argument with no separate name, so the queue affected
      * is the one the object itself identifies.
      */
     public void setSendQue(SendQue sendQueue) 
                                        throws TLQParameterException, TLQRemoteException {

        try {
            invoke("setSendQue", getTlqConnector(), qcuName, sendQueue);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
            throw new TLQRemoteException(e);
        }
     }

     /**
      * Uses the same argument layout as setSendQue, and only the operation name string differs
      * between the two.
      */
     public void addSendQue(SendQue sendQueue) 
                                        throws TLQParameterException, TLQRemoteException {

        try {
            invoke("addSendQue", getTlqConnector(), qcuName, sendQueue);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
            throw new TLQRemoteException(e);
        }
     }

     /**
      * This method and deleteSendQueByAbort send identical arguments; only the operation name
      * selects the normal or abort variant.
      */
     public void deleteSendQueByNormal(String sendQueueName) 
                                        throws TLQParameterException, TLQRemoteException {

        try {
            invoke("deleteSendQueByNormal", getTlqConnector(), qcuName, sendQueueName);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
            throw new TLQRemoteException(e);
        }
     }

     public void deleteSendQueByAbort(String sendQueueName) 
                                        throws TLQParameterException, TLQRemoteException {

        try {
            invoke("deleteSendQueByAbort", getTlqConnector(), qcuName, sendQueueName);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
            throw new TLQRemoteException(e);
        }
     }

     /**
      * Like the delete pair, the two clear methods differ only in the operation name they pass.
      */
     public void clearMessageByNormal(String sendQueueName) 
                                        throws TLQParameterException, TLQRemoteException {

        try {
            invoke("clearMessageByNormal", getTlqConnector(), qcuName, sendQueueName);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
            throw new TLQRemoteException(e);
        }
     }

     public void clearMessageByAbort(String sendQueueName) 
                                        throws TLQParameterException, TLQRemoteException {

        try {
            invoke("clearMessageByAbort", getTlqConnector(), qcuName, sendQueueName);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
            throw new TLQRemoteException(e);
        }
     }
     /**
      * The id list goes as the fifth argument unchanged. An empty or null list is not checked here
      * and is sent as given.
      */
     public void deleteSingleMsgByMsgId(String sendQueueName, ArrayList msgIdList) 
                                        throws TLQParameterException, TLQRemoteException {

        try {
            invoke("deleteSingleMsgByMsgId", getTlqConnector(), qcuName, sendQueueName, msgIdList);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
            throw new TLQRemoteException(e);
        }
     }
     /**
      * Same layout as deleteSingleMsgByMsgId; groupIdList takes the list slot under this method's
      * own operation name.
      */
     public void deleteGroupMsgByMsgId(String sendQueueName, ArrayList groupIdList) 
                                        throws TLQParameterException, TLQRemoteException {

        try {
            invoke("deleteGroupMsgByMsgId", getTlqConnector(), qcuName, sendQueueName, groupIdList);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
            throw new TLQRemoteException(e);
        }
     }

     /**
      * The same tlqPage is sent to the remote operation and then handed with the reply to
      * processMap, whose return value replaces the raw map. processMap runs only after invoke
      * returns normally, because both sit in one try block.
      */
     public Map getSingleMessages(String sendQueueName, String msgStatus, TlqPage tlqPage)
                                           throws TLQParameterException, TLQRemoteException{

        Map response = null;
        try {
            response = (Map)invoke("getSingleMessages", getTlqConnector(), qcuName,
                                                            sendQueueName, msgStatus, tlqPage);
            response = processMap(response, tlqPage);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
            throw new TLQRemoteException(e);
        }
        return response;
    }

    /**
     * Overload that adds matchOptions between msgStatus and tlqPage under the same operation name.
     * The two overloads differ only in this extra argument, and both finish with processMap.
     */
    public Map getSingleMessages(String sendQueueName, String msgStatus,
                            Properties matchOptions, TlqPage tlqPage) throws TLQParameterException, TLQRemoteException{

        Map response = null;
        try {
            response = (Map)invoke("getSingleMessages", getTlqConnector(), qcuName,
                                         sendQueueName, msgStatus, matchOptions, tlqPage);
            response = processMap(response, tlqPage);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
            throw new TLQRemoteException(e);
        }
        return response;
    }

     /**
      * Group-level counterpart of getSingleMessages. It takes the same argument order and goes
      * through the same processMap step.
      */
     public Map getGroupMessages(String sendQueueName, String msgStatus, TlqPage tlqPage)
                                           throws TLQParameterException, TLQRemoteException{

        Map response = null;
        try {
            response = (Map)invoke("getGroupMessages", getTlqConnector(), qcuName,
                                                    sendQueueName, msgStatus, tlqPage);
            response = processMap(response, tlqPage);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
            throw new TLQRemoteException(e);
        }
        return response;
     }

     /**
      * Adds matchOptions before tlqPage, mirroring the getSingleMessages overload.
      */
     public Map getGroupMessages(String sendQueueName, String msgStatus,
                                     Properties matchOptions, TlqPage tlqPage) throws TLQParameterException, TLQRemoteException{

        Map response = null;
        try {
            response = (Map)invoke("getGroupMessages", getTlqConnector(), qcuName, sendQueueName,
                                                    msgStatus, matchOptions, tlqPage);
            response = processMap(response, tlqPage);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
            throw new TLQRemoteException(e);
        }
        return response;
     }

     /**
      * Narrows the query to one group by sending groupId between msgStatus and tlqPage, then
      * post-processes the reply with the page.
      */
     public Map getGroupSubMessages(String sendQueueName, String msgStatus, String groupId, TlqPage tlqPage)
                                           throws TLQParameterException, TLQRemoteException{

        Map response = null;
        try {
            response = (Map)invoke("getGroupSubMessages", getTlqConnector(), qcuName, sendQueueName,
                                                    msgStatus, groupId, tlqPage);
            response = processMap(response, tlqPage);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
            throw new TLQRemoteException(e);
        }
        return response;
     }

     /**
      * Sends no status filter, only the queue name and page, and still passes the reply through
      * processMap.
      */
     public Map getGroupLinkTable(String sendQueueName, TlqPage tlqPage) 
                                           throws TLQParameterException, TLQRemoteException{

        Map response = null;
        try {
            response = (Map)invoke("getGroupLinkTable", getTlqConnector(), qcuName, sendQueueName, tlqPage);
            response = processMap(response, tlqPage);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
            throw new TLQRemoteException(e);
        }
        return response;
     }

     /**
      * Forwards the queue name only; nothing is returned, so the caller learns of failure only
      * through an exception.
      */
     public void loadSendQue(String sendQueueName) throws TLQParameterException, TLQRemoteException {

        try {
            invoke("loadSendQue", getTlqConnector(), qcuName, sendQueueName);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
            throw new TLQRemoteException(e);
        }
     }

     /**
      * Counterpart of loadSendQue, with the same arguments under a different operation name.
      */
     public void unLoadSendQue(String sendQueueName) throws TLQParameterException, TLQRemoteException {

        try {
            invoke("unLoadSendQue", getTlqConnector(), qcuName, sendQueueName);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
            throw new TLQRemoteException(e);
        }
     }

     /**
      * The reply is cast to Properties and returned as is, with no paging step.
      */
     public Properties getSendQueSpareInfo(String sendQueueName)
                                        throws TLQParameterException, TLQRemoteException {

        Properties response = null;
        try {
            response = (Properties)invoke("getSendQueSpareInfo", getTlqConnector(), qcuName,
                                                            sendQueueName);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
            throw new TLQRemoteException(e);
        }

         return response;

     }

     /**
      * Answers through the remote side rather than by looking up getSendQueList locally.
      */
     public boolean isExistQue(String sendQueueName) 
                                        throws TLQParameterException, TLQRemoteException {
        Boolean response = false;
        try {
            response = (Boolean) invoke("isExistQue", 
                                        getTlqConnector(), qcuName, sendQueueName);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
            throw new TLQRemoteException(e);
        }

        // The Boolean reply is unboxed on return, outside the try. If invoke yields null, the
        // unboxing throws NullPointerException rather than a TLQRemoteException.
        return response;
     }
     
     /**
      * Same argument layout as getSendQueSpareInfo, with the reply cast to Properties.
      */
     public Properties statHistoryMsgNum(String sendQueueName)
                                        throws TLQParameterException, TLQRemoteException {

         Properties response = null;
         try {
             response = (Properties)invoke("statHistoryMsgNum", getTlqConnector(), qcuName,
                                                             sendQueueName);
         } catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
             throw new TLQRemoteException(e);
         }

          return response;

      }
     
     /**
      * Separate operation name with the same arguments as getSendQueList. Its reply is returned
      * unchanged, not passed through processMap.
      */
     public Map getSendQueList2() throws TLQRemoteException {

         Map response = null;
         try {
             response = (Map)invoke("getSendQueList2", getTlqConnector(), qcuName);
         } catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
             throw new TLQRemoteException(e);
         }

         return response;
      } 
     
     /**
      * This is the only method in this class that calls the invoke form with an explicit argument
      * array and a matching array of type names.
      */
     public Properties moveMsgInQueByMsgId(String sendQueueName,ArrayList moveMsgIdList,int destPriority)
                                        throws TLQParameterException, TLQRemoteException {

         Properties response = null;
         try {
             // The type list names the connector by its runtime class and declares the last value
             // as primitive int, while the argument array holds destPriority boxed as an Integer.
             // Both arrays must keep the same order and length of five.
             response = (Properties) invoke("moveMsgInQueByMsgId", new Object[]{getTlqConnector(), qcuName,
                     sendQueueName,moveMsgIdList,destPriority}, new String[]{getTlqConnector().getClass().getName(),"java.lang.String","java.lang.String","java.util.ArrayList","int"});
         } catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
             throw new TLQRemoteException(e);
         }

          return response;
      }
     
     /**
      * Both queue names are resolved under the same qcuName. No local check stops the source and
      * destination from being the same name.
      */
     public Properties moveMsgBetweenQue(String srcSendQueueName,String destSendQueueName)
                                        throws TLQParameterException, TLQRemoteException {

         Properties response = null;
         try {
             response = (Properties) invoke("moveMsgBetweenQue", getTlqConnector(), qcuName,
                     srcSendQueueName,destSendQueueName);
         } catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
             throw new TLQRemoteException(e);
         }

          return response;
      }
 
}
