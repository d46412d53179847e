/*
 * Exposes virtual queue administration as MBean operations, covering definitions, loading, message
 * listing and message deletion. Each method resolves a TLQOptVirtualQue handler through the
 * inherited getTlqObj, passing the connector, the handler class and an array holding only qcu. It
 * then forwards its arguments to the handler unchanged. The paged listing methods pass the
 * handler's Map, together with the same TlqPage, through the inherited addPage and return that
 * result. No fields are kept, so calls need no particular order, and failures are rethrown as this
 * package's TLQRemoteException or TLQParameterException.
 */
package com.pelbevia.tlq.admin.remote.jmx.mbean.impl;

import com.pelbevia.tlq.admin.common.TlqPage;
import com.pelbevia.tlq.admin.conf.VirtualQue;
import com.pelbevia.tlq.admin.remote.api.qcu.TLQOptVirtualQue;
import com.pelbevia.tlq.admin.remote.jmx.TLQConnector;
import com.pelbevia.tlq.admin.remote.jmx.TLQParameterException;
import com.pelbevia.tlq.admin.remote.jmx.TLQRemoteException;
import com.pelbevia.tlq.admin.remote.jmx.mbean.TLQJMXVirtualQueMBean;

import java.util.ArrayList;
import java.util.Map;
import java.util.Properties;

/**
 * Shares getTlqObj and addPage with TLQJMXBaseObj; every operation here only adapts arguments and
 * exceptions, while the queue logic sits behind the handler.
 */
public class TLQJMXVirtualQue extends TLQJMXBaseObj implements TLQJMXVirtualQueMBean {

    /**
     * Hands the full VirtualQue definition to the handler of the unit named by qcu; nothing is
     * returned, so only an exception signals failure.
     */
    public void addVirtualQue(TLQConnector serverConnect, String qcu, VirtualQue virtualQueObj)
            throws TLQParameterException,TLQRemoteException {
        try {
            // The lookup is repeated in every method because this class holds no handler between
            // calls; a wrong class from getTlqObj would surface as an uncaught ClassCastException.
            TLQOptVirtualQue obj = (TLQOptVirtualQue) getTlqObj(serverConnect, TLQOptVirtualQue.class,
                    new Object[] { qcu });
            obj.addVirtualQue(virtualQueObj);
        } catch (TLQParameterException e) {
            throw new TLQRemoteException(e);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
            throw new TLQRemoteException(e);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
            throw new TLQParameterException(e);
        }
    }

    /**
     * The abort variant of clearing differs from clearMessageByNormal only in which handler method
     * is called; no checks on the queue name are made here.
     */
    public void clearMessageByAbort(TLQConnector serverConnect, String qcu, String virtualQueName)
            throws TLQParameterException,TLQRemoteException {
        try {
            TLQOptVirtualQue obj = (TLQOptVirtualQue) getTlqObj(serverConnect, TLQOptVirtualQue.class,
                    new Object[] { qcu });
            obj.clearMessageByAbort(virtualQueName);
        } catch (TLQParameterException e) {
            throw new TLQRemoteException(e);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
            throw new TLQRemoteException(e);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
            throw new TLQParameterException(e);
        }
    }

    /**
     * The normal variant of clearing uses the same lookup and mapping as clearMessageByAbort; the
     * choice of mode rests entirely with the handler method called.
     */
    public void clearMessageByNormal(TLQConnector serverConnect, String qcu, String virtualQueName)
            throws TLQParameterException,TLQRemoteException {
        try {
            TLQOptVirtualQue obj = (TLQOptVirtualQue) getTlqObj(serverConnect, TLQOptVirtualQue.class,
                    new Object[] { qcu });
            obj.clearMessageByNormal(virtualQueName);
        } catch (TLQParameterException e) {
            throw new TLQRemoteException(e);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
            throw new TLQRemoteException(e);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
            throw new TLQParameterException(e);
        }
    }

    /**
     * The raw ArrayList of group ids is passed to the handler as the same reference; its element
     * type is not checked here, and an empty list is forwarded as is.
     */
    public void deleteGroupMsgByMsgId(TLQConnector serverConnect, String qcu, String virtualQueName,
            ArrayList groupIdList) throws TLQParameterException,TLQRemoteException {
        try {
            TLQOptVirtualQue obj = (TLQOptVirtualQue) getTlqObj(serverConnect, TLQOptVirtualQue.class,
                    new Object[] { qcu });
            obj.deleteGroupMsgByMsgId(virtualQueName, groupIdList);
        } catch (TLQParameterException e) {
            throw new TLQRemoteException(e);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
            throw new TLQRemoteException(e);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
            throw new TLQParameterException(e);
        }
    }

    /**
     * Deletes single messages by the ids in messageIdList; as in the group variant, the list
     * reference goes to the handler untouched.
     */
    public void deleteSingleMsgByMsgId(TLQConnector serverConnect, String qcu, String virtualQueName,
            ArrayList messageIdList) throws TLQParameterException,TLQRemoteException {
        try {
            TLQOptVirtualQue obj = (TLQOptVirtualQue) getTlqObj(serverConnect, TLQOptVirtualQue.class,
                    new Object[] { qcu });
            obj.deleteSingleMsgByMsgId(virtualQueName, messageIdList);
        } catch (TLQParameterException e) {
            throw new TLQRemoteException(e);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
            throw new TLQRemoteException(e);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
            throw new TLQParameterException(e);
        }
    }

    /**
     * Abort-mode queue deletion; it shares lookup and exception mapping with
     * deleteVirtualQueByNormal, and only the handler method called selects the mode.
     */
    public void deleteVirtualQueByAbort(TLQConnector serverConnect, String qcu, String virtualQueName)
            throws TLQParameterException,TLQRemoteException {
        try {
            TLQOptVirtualQue obj = (TLQOptVirtualQue) getTlqObj(serverConnect, TLQOptVirtualQue.class,
                    new Object[] { qcu });
            obj.deleteVirtualQueByAbort(virtualQueName);
        } catch (TLQParameterException e) {
            throw new TLQRemoteException(e);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
            throw new TLQRemoteException(e);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
            throw new TLQParameterException(e);
        }
    }

    /**
     * Normal-mode queue deletion; the queue name is forwarded without any existence check, which
     * callers can make separately through isExistQue.
     */
    public void deleteVirtualQueByNormal(TLQConnector serverConnect, String qcu, String virtualQueName)
            throws TLQParameterException,TLQRemoteException {
        try {
            TLQOptVirtualQue obj = (TLQOptVirtualQue) getTlqObj(serverConnect, TLQOptVirtualQue.class,
                    new Object[] { qcu });
            obj.deleteVirtualQueByNormal(virtualQueName);
        } catch (TLQParameterException e) {
            throw new TLQRemoteException(e);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
            throw new TLQRemoteException(e);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
            throw new TLQParameterException(e);
        }
    }

    /**
     * delFlag is forwarded as a plain string; its accepted values are decided by the handler, not
     * checked here.
     */
    public void deleteVirtualQueFirstMsg(TLQConnector serverConnect, String qcu, String virtualQueName,
            String delFlag) throws TLQParameterException,TLQRemoteException {
        try {
            TLQOptVirtualQue obj = (TLQOptVirtualQue) getTlqObj(serverConnect, TLQOptVirtualQue.class,
                    new Object[] { qcu });
            obj.deleteVirtualQueFirstMsg(virtualQueName, delFlag);
        } catch (TLQParameterException e) {
            throw new TLQRemoteException(e);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
            throw new TLQRemoteException(e);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
            throw new TLQParameterException(e);
        }
    }

    /**
     * Uses the page twice, first as the handler's query argument and then in addPage with the
     * returned map, so the caller gets addPage's result rather than the raw handler map.
     */
    public Map getGroupLinkTable(TLQConnector serverConnect, String qcu, String virtualQueueName,
            TlqPage page) throws TLQParameterException,TLQRemoteException {
        try {
            TLQOptVirtualQue obj = (TLQOptVirtualQue) getTlqObj(serverConnect, TLQOptVirtualQue.class,
                    new Object[] { qcu });
            Map map = obj.getGroupLinkTable(virtualQueueName, page);
            // If the handler returns null, that null is what addPage receives, because no check
            // happens in between.
            return addPage(map,page);
        } catch (TLQParameterException e) {
            throw new TLQRemoteException(e);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
            throw new TLQRemoteException(e);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
            throw new TLQParameterException(e);
        }
    }

    /**
     * Filters only by msgStatus; the overload below adds a Properties filter and follows the same
     * path through addPage.
     */
    public Map getGroupMessages(TLQConnector serverConnect, String qcu, String virtualQueName,
            String msgStatus, TlqPage page) throws TLQParameterException,TLQRemoteException {
        try {
            TLQOptVirtualQue obj = (TLQOptVirtualQue) getTlqObj(serverConnect, TLQOptVirtualQue.class,
                    new Object[] { qcu });
            Map map = obj.getGroupMessages(virtualQueName, msgStatus, page);
            return addPage(map,page);
        } catch (TLQParameterException e) {
            throw new TLQRemoteException(e);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
            throw new TLQRemoteException(e);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
            throw new TLQParameterException(e);
        }
    }

    /**
     * Overload that also forwards the Properties filter; the filter and the page go to the handler
     * together before the same page is reused in addPage.
     */
    public Map getGroupMessages(TLQConnector serverConnect, String qcu, String virtualQueName,
            String msgStatus, Properties filter, TlqPage page) throws TLQParameterException,TLQRemoteException {
        try {
            TLQOptVirtualQue obj = (TLQOptVirtualQue) getTlqObj(serverConnect, TLQOptVirtualQue.class,
                    new Object[] { qcu });
            Map map = obj.getGroupMessages(virtualQueName, msgStatus, filter, page);
            return addPage(map,page);
        } catch (TLQParameterException e) {
            throw new TLQRemoteException(e);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
            throw new TLQRemoteException(e);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
            throw new TLQParameterException(e);
        }
    }

    /**
     * Narrows the listing to one group through msgGroupId, with the same page handling as the
     * other listing methods.
     */
    public Map getGroupSubMessages(TLQConnector serverConnect, String qcu, String virtualQueName,
            String msgStatus, String msgGroupId, TlqPage page) throws TLQParameterException,TLQRemoteException {
        try {
            TLQOptVirtualQue obj = (TLQOptVirtualQue) getTlqObj(serverConnect, TLQOptVirtualQue.class,
                    new Object[] { qcu });
            Map map = obj.getGroupSubMessages(virtualQueName, msgStatus, msgGroupId, page);
            return addPage(map,page);
        } catch (TLQParameterException e) {
            throw new TLQRemoteException(e);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
            throw new TLQRemoteException(e);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
            throw new TLQParameterException(e);
        }
    }

    /**
     * Lists messages by msgStatus without group selection and, like the other listings, ends with
     * addPage over the handler's map and the caller's page.
     */
    public Map getSingleMessages(TLQConnector serverConnect, String qcu, String virtualQueName,
            String msgStatus, TlqPage page) throws TLQParameterException,TLQRemoteException {
        try {
            TLQOptVirtualQue obj = (TLQOptVirtualQue) getTlqObj(serverConnect, TLQOptVirtualQue.class,
                    new Object[] { qcu });
            Map map = obj.getSingleMessages(virtualQueName, msgStatus, page);
            return addPage(map,page);
        } catch (TLQParameterException e) {
            throw new TLQRemoteException(e);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
            throw new TLQRemoteException(e);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
            throw new TLQParameterException(e);
        }
    }

    /**
     * The handler's VirtualQue is returned as is, with no null check or copy here.
     */
    public VirtualQue getVirtualQue(TLQConnector serverConnect, String qcu, String virtualQueName)
            throws TLQParameterException,TLQRemoteException {
        try {
            TLQOptVirtualQue obj = (TLQOptVirtualQue) getTlqObj(serverConnect, TLQOptVirtualQue.class,
                    new Object[] { qcu });
            return obj.getVirtualQue(virtualQueName);
        } catch (TLQParameterException e) {
            throw new TLQRemoteException(e);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
            throw new TLQRemoteException(e);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
            throw new TLQParameterException(e);
        }
    }

    /**
     * Declares only TLQRemoteException and has just two catch clauses, so, unlike
     * getVirtualQueList2 below, it has no clause translating the api parameter exception.
     */
    public Map getVirtualQueList(TLQConnector serverConnect, String qcu) throws TLQRemoteException {
        try {
            TLQOptVirtualQue obj = (TLQOptVirtualQue) getTlqObj(serverConnect, TLQOptVirtualQue.class,
                    new Object[] { qcu });
            return obj.getVirtualQueList();
        } catch (TLQParameterException e) {
            throw new TLQRemoteException(e);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
            throw new TLQRemoteException(e);
        }
    }
    
    /**
     * Same lookup as getVirtualQueList, but it keeps the full three-way mapping and also declares
     * TLQParameterException, so the two list methods report argument errors differently.
     */
    public Map getVirtualQueList2(TLQConnector serverConnect, String qcu) throws TLQParameterException,TLQRemoteException {
        try {
            TLQOptVirtualQue obj = (TLQOptVirtualQue) getTlqObj(serverConnect, TLQOptVirtualQue.class,
                    new Object[] { qcu });
            return obj.getVirtualQueList2();
        } catch (TLQParameterException e) {
            throw new TLQRemoteException(e);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
            throw new TLQRemoteException(e);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
            throw new TLQParameterException(e);
        }
    }

    /**
     * opt and optNum are boxed Integers passed through unchanged, so a null reaches the handler as
     * null; the queue name parameter is queName here rather than virtualQueName.
     */
    public Map getVirtualQueMsgNum(TLQConnector serverConnect, String qcu, String queName, Integer opt,
            Integer optNum) throws TLQParameterException,TLQRemoteException {
        try {
            TLQOptVirtualQue obj = (TLQOptVirtualQue) getTlqObj(serverConnect, TLQOptVirtualQue.class,
                    new Object[] { qcu });
            return obj.getVirtualQueMsgNum(queName, opt, optNum);
        } catch (TLQParameterException e) {
            throw new TLQRemoteException(e);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
            throw new TLQRemoteException(e);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
            throw new TLQParameterException(e);
        }
    }

    /**
     * Returns the handler's Properties object directly, without copying or inspecting it.
     */
    public Properties getVirtualQueSpareInfo(TLQConnector serverConnect, String qcu, String virtualQueName) 
            throws TLQParameterException,TLQRemoteException {
        try {
            TLQOptVirtualQue obj = (TLQOptVirtualQue) getTlqObj(serverConnect, TLQOptVirtualQue.class,
                    new Object[] { qcu });
            return obj.getVirtualQueSpareInfo(virtualQueName);
        } catch (TLQParameterException e) {
            throw new TLQRemoteException(e);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
            throw new TLQRemoteException(e);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
            throw new TLQParameterException(e);
        }
    }

    /**
     * The boolean comes straight from the handler; an unreachable handler raises an exception
     * rather than yielding false.
     */
    public boolean isExistQue(TLQConnector serverConnect, String qcu, String virtualQueueName)
            throws TLQParameterException,TLQRemoteException {
        try {
            TLQOptVirtualQue obj = (TLQOptVirtualQue) getTlqObj(serverConnect, TLQOptVirtualQue.class,
                    new Object[] { qcu });
            return obj.isExistQue(virtualQueueName);
        } catch (TLQParameterException e) {
            throw new TLQRemoteException(e);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
            throw new TLQRemoteException(e);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
            throw new TLQParameterException(e);
        }
    }

    /**
     * Forwards the load request by queue name; nothing here checks whether the queue is already
     * loaded.
     */
    public void loadVirtualQue(TLQConnector serverConnect, String qcu, String virtualQueName)
            throws TLQParameterException,TLQRemoteException {
        try {
            TLQOptVirtualQue obj = (TLQOptVirtualQue) getTlqObj(serverConnect, TLQOptVirtualQue.class,
                    new Object[] { qcu });
            obj.loadVirtualQue(virtualQueName);
        } catch (TLQParameterException e) {
            throw new TLQRemoteException(e);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
            throw new TLQRemoteException(e);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
            throw new TLQParameterException(e);
        }
    }

    /**
     * Takes the same VirtualQue type as addVirtualQue, so the only difference between the two is
     * which handler method receives the object.
     */
    public void setVirtualQue(TLQConnector serverConnect, String qcu, VirtualQue virtualQueObj)
            throws TLQParameterException,TLQRemoteException {
        try {
            TLQOptVirtualQue obj = (TLQOptVirtualQue) getTlqObj(serverConnect, TLQOptVirtualQue.class,
                    new Object[] { qcu });
            obj.setVirtualQue(virtualQueObj);
        } catch (TLQParameterException e) {
            throw new TLQRemoteException(e);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
            throw new TLQRemoteException(e);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
            throw new TLQParameterException(e);
        }
    }

    /**
     * Unload counterpart of loadVirtualQue; it uses the same lookup and exception mapping and does
     * not check the queue's current state.
     */
    public void unLoadVirtualQue(TLQConnector serverConnect, String qcu, String virtualQueName)
            throws TLQParameterException,TLQRemoteException {
        try {
            TLQOptVirtualQue obj = (TLQOptVirtualQue) getTlqObj(serverConnect, TLQOptVirtualQue.class,
                    new Object[] { qcu });
            obj.unLoadVirtualQue(virtualQueName);
        } catch (TLQParameterException e) {
            throw new TLQRemoteException(e);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
            throw new TLQRemoteException(e);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
            throw new TLQParameterException(e);
        }
    }
}
