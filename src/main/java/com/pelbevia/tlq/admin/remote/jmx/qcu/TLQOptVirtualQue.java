/*
 * Gives virtual-queue administration for one queue control unit through the inherited invoke. Each
 * method passes an operation name, the connector, the qcuName stored by the constructor, and its
 * own arguments in a fixed order. Replies are cast to Map, VirtualQue, Properties or Boolean. The
 * paged message queries run the reply through processMap with the same TlqPage, while list, count
 * and info calls return the cast reply directly. The api-package TLQRemoteException is rethrown
 * wrapped in this package's TLQRemoteException.
 */
package com.pelbevia.tlq.admin.remote.jmx.qcu;

import com.pelbevia.tlq.admin.common.TlqPage;
import com.pelbevia.tlq.admin.conf.VirtualQue;
import com.pelbevia.tlq.admin.remote.jmx.TLQOptBaseObj;
import com.pelbevia.tlq.admin.remote.jmx.TLQOptObjFactory;
import com.pelbevia.tlq.admin.remote.jmx.TLQParameterException;
import com.pelbevia.tlq.admin.remote.jmx.TLQRemoteException;

import java.util.ArrayList;
import java.util.Map;
import java.util.Properties;

public class TLQOptVirtualQue extends TLQOptBaseObj {
    
    /**
     * Unit name forwarded second in every call. It is fixed by the constructor and not changed
     * afterwards.
     */
    private String qcuName = null;
    
     public TLQOptVirtualQue(TLQOptObjFactory fac, String qcuName) 
                                                          throws TLQParameterException {

        // The factory and this class's fixed name string go to the base constructor, which is the
        // only per-class difference from the sibling wrappers at construction.
        super(fac, "TLQJMXVirtualQue");
        this.qcuName = qcuName;

     }

     /**
      * Declares only TLQRemoteException. The reply is cast to Map, and a null reply is returned as
      * null.
      */
     public Map getVirtualQueList() throws TLQRemoteException {

        Map response = null;
        try {
            response = (Map)invoke("getVirtualQueList", getTlqConnector(), qcuName);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
            throw new TLQRemoteException(e);
        }
        
        return response;
     } 

     /**
      * Casts the reply to VirtualQue. A reply of another type fails the cast with
      * ClassCastException, which is not wrapped.
      */
     public VirtualQue getVirtualQue(String virtualQueueName) 
                                         throws TLQParameterException, TLQRemoteException {
        VirtualQue response = null;
        try {
            response = (VirtualQue)invoke("getVirtualQue", getTlqConnector(), 
                                                            qcuName, virtualQueueName);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
            throw new TLQRemoteException(e);
        }
        
        return response;
     }

     /**
      * Sends the whole VirtualQue object, so the queue it affects is named only by the object.
      */
     public void setVirtualQue(VirtualQue virtualQueue) 
                                         throws TLQParameterException, TLQRemoteException {

        try {
            invoke("setVirtualQue", getTlqConnector(), qcuName, virtualQueue);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
            throw new TLQRemoteException(e);
        }
     }

     /**
      * Same argument layout as setVirtualQue; only the operation name string differs.
      */
     public void addVirtualQue(VirtualQue virtualQueue) 
                                         throws TLQParameterException, TLQRemoteException {

        try {
            invoke("addVirtualQue", getTlqConnector(), qcuName, virtualQueue);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
            throw new TLQRemoteException(e);
        }
     }

     /**
      * This method and deleteVirtualQueByAbort send identical arguments, and the operation name
      * alone selects the variant.
      */
     public void deleteVirtualQueByNormal(String virtualQueueName) 
                                        throws TLQParameterException, TLQRemoteException {

        try {
            invoke("deleteVirtualQueByNormal", getTlqConnector(), qcuName, virtualQueueName);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
            throw new TLQRemoteException(e);
        }
     }

     public void deleteVirtualQueByAbort(String virtualQueueName) 
                                        throws TLQParameterException, TLQRemoteException {

        try {
            invoke("deleteVirtualQueByAbort", getTlqConnector(), qcuName, virtualQueueName);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
            throw new TLQRemoteException(e);
        }
     }

     /**
      * The clear pair follows the same pattern: same arguments, with the operation name choosing
      * normal or abort.
      */
     public void clearMessageByNormal(String virtualQueueName) 
                                        throws TLQParameterException, TLQRemoteException {

        try {
            invoke("clearMessageByNormal", getTlqConnector(), qcuName, virtualQueueName);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
            throw new TLQRemoteException(e);
        }
     }

     public void clearMessageByAbort(String virtualQueueName) 
                                        throws TLQParameterException, TLQRemoteException {

        try {
            invoke("clearMessageByAbort", getTlqConnector(), qcuName, virtualQueueName);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
            throw new TLQRemoteException(e);
        }
     }
     /**
      * The id list is forwarded unchanged as the fifth argument, with no local check for empty or
      * null.
      */
     public void deleteSingleMsgByMsgId(String virtualQueueName, ArrayList msgIdList) 
                                        throws TLQParameterException, TLQRemoteException {

        try {
            invoke("deleteSingleMsgByMsgId", getTlqConnector(), qcuName, virtualQueueName, msgIdList);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
            throw new TLQRemoteException(e);
        }
     }
     /**
      * groupIdList takes the list slot under this method's operation name; it has the same layout
      * as deleteSingleMsgByMsgId.
      */
     public void deleteGroupMsgByMsgId(String virtualQueueName, ArrayList groupIdList) 
                                        throws TLQParameterException, TLQRemoteException {

        try {
            invoke("deleteGroupMsgByMsgId", getTlqConnector(), qcuName, virtualQueueName, groupIdList);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
            throw new TLQRemoteException(e);
        }
     }

     /**
      * The page object is sent with the request and given again to processMap with the reply.
      * processMap's return value is what the caller receives.
      */
     public Map getSingleMessages(String virtualQueueName, String msgStatus, TlqPage tlqPage)
                                         throws TLQParameterException, TLQRemoteException{

        Map response = null;
        try {
            response = (Map)invoke("getSingleMessages", getTlqConnector(), qcuName, 
                                                            virtualQueueName, msgStatus, tlqPage);
            
            response = processMap(response, tlqPage);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
            throw new TLQRemoteException(e);
        }
        return response;
     }

     public Map getGroupMessages(String virtualQueueName, String msgStatus, TlqPage tlqPage)
                                         throws TLQParameterException, TLQRemoteException{

        Map response = null;
        try {
            response = (Map)invoke("getGroupMessages", getTlqConnector(), qcuName, virtualQueueName,
                                                                    msgStatus, tlqPage);
            response = processMap(response, tlqPage);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
            throw new TLQRemoteException(e);
        }
        return response;
     }

     /**
      * Overload that inserts matchOptions before tlqPage under the same operation name, then
      * applies the same processMap step.
      */
     public Map getGroupMessages(String virtualQueueName, String msgStatus, 
                            Properties matchOptions, TlqPage tlqPage) throws TLQParameterException, TLQRemoteException{

        Map response = null;
        try {
            response = (Map)invoke("getGroupMessages", getTlqConnector(), qcuName, 
                                        virtualQueueName, msgStatus, matchOptions, tlqPage);
            
            response = processMap(response, tlqPage);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
            throw new TLQRemoteException(e);
        }
        return response;
     }

     /**
      * Adds groupId after msgStatus to restrict the query to one group before the page argument.
      */
     public Map getGroupSubMessages(String virtualQueueName, String msgStatus, String groupId, TlqPage tlqPage)
                                         throws TLQParameterException, TLQRemoteException{

        Map response = null;
        try {
            response = (Map)invoke("getGroupSubMessages", getTlqConnector(), qcuName, virtualQueueName,
                                                                    msgStatus, groupId, tlqPage);
            response = processMap(response, tlqPage);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
            throw new TLQRemoteException(e);
        }
        return response;
     }

     /**
      * Takes no status filter, only the queue name and page, and still post-processes the reply
      * with processMap.
      */
     public Map getGroupLinkTable(String virtualQueueName, TlqPage tlqPage) 
                                         throws TLQParameterException, TLQRemoteException{

        Map response = null;
        try {
            response = (Map)invoke("getGroupLinkTable", getTlqConnector(), qcuName, virtualQueueName, tlqPage);
            response = processMap(response, tlqPage);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
            throw new TLQRemoteException(e);
        }
        return response;
     }

     /**
      * opt and optNum are handed to invoke as boxed values alongside the string arguments, with no
      * explicit type list. The reply is returned without processMap.
      */
     public Map getVirtualQueMsgNum(String queName, int opt, int optNum) 
                                           throws TLQParameterException, TLQRemoteException{

        Map response = null;
        try {
            response = (Map)invoke("getVirtualQueMsgNum", getTlqConnector(), qcuName, queName, opt, optNum);

        } catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
            throw new TLQRemoteException(e);
        }
        return response;
     }

     /**
      * DelStatus is forwarded as given after the queue name, and nothing is returned.
      */
     public void deleteVirtualQueFirstMsg(String virtualQueueName, String DelStatus) throws TLQParameterException, TLQRemoteException {

        try {
            invoke("deleteVirtualQueFirstMsg", getTlqConnector(), qcuName, virtualQueueName, DelStatus);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
            throw new TLQRemoteException(e);
        }
     }

     /**
      * Forwards only the queue name, so failure is reported only by an exception.
      */
     public void loadVirtualQue(String virtualQueueName) throws TLQParameterException, TLQRemoteException {

        try {
            invoke("loadVirtualQue", getTlqConnector(), qcuName, virtualQueueName);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
            throw new TLQRemoteException(e);
        }
     }

     /**
      * Counterpart of loadVirtualQue with the same arguments.
      */
     public void unLoadVirtualQue(String virtualQueueName) throws TLQParameterException, TLQRemoteException {

        try {
            invoke("unLoadVirtualQue", getTlqConnector(), qcuName, virtualQueueName);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
            throw new TLQRemoteException(e);
        }
     }
     
     /**
      * The reply is cast to Properties and returned unchanged.
      */
     public Properties getVirtualQueSpareInfo(String virtualQueueName)
                                        throws TLQParameterException, TLQRemoteException {

        Properties response = null;
        try {
            response = (Properties)invoke("getVirtualQueSpareInfo", getTlqConnector(), qcuName,
                                                                virtualQueueName);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
            throw new TLQRemoteException(e);
        }

         return response;
     }
     
     public boolean isExistQue(String virtualQueueName) 
                 throws TLQParameterException, TLQRemoteException {
        Boolean response = false;
        try {
            response = (Boolean) invoke("isExistQue", getTlqConnector(), qcuName, virtualQueueName);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
            throw new TLQRemoteException(e);
        }       
        // The Boolean reply is unboxed here, outside the try, so a null from invoke becomes a
        // NullPointerException.
        return response;
      }
     
     /**
      * Unlike getVirtualQueList, this method also declares TLQParameterException. Its reply is
      * returned as the cast Map with no paging step.
      */
     public Map getVirtualQueList2() 
                 throws TLQParameterException, TLQRemoteException {
        Map response = null;
        try {
            response = (Map)invoke("getVirtualQueList2", getTlqConnector(), qcuName);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
            throw new TLQRemoteException(e);
        }       
        return response;
      }
     
}
