/*
 * Exposes management operations on the send connections under one send process of one qcu as an
 * MBean implementation, turning each call into a call on a TLQOptSendConn handle. Every method
 * first asks the inherited getTlqObj for a handle keyed by the connector, the TLQOptSendConn
 * class, qcuName and sendProcessId. It then forwards its remaining arguments to the handle method
 * of the same name and returns that result unchanged. No fields are declared here, so calls share
 * no state in this class and need no set order. Exceptions from the api package are mapped onto
 * the jmx-package types of the same names, while a jmx TLQParameterException raised inside the try
 * is reported as a TLQRemoteException.
 */
package com.pelbevia.tlq.admin.remote.jmx.mbean.impl;

import com.pelbevia.tlq.admin.conf.SendConn;
import com.pelbevia.tlq.admin.remote.api.qcu.TLQOptSendConn;
import com.pelbevia.tlq.admin.remote.jmx.TLQConnector;
import com.pelbevia.tlq.admin.remote.jmx.TLQParameterException;
import com.pelbevia.tlq.admin.remote.jmx.TLQRemoteException;
import com.pelbevia.tlq.admin.remote.jmx.mbean.TLQJMXSendConnMBean;

import java.util.Map;
import java.util.Properties;

/**
 * The connector is passed on every call instead of being stored, so one instance can act on any
 * server the caller names.
 */
public class TLQJMXSendConn extends TLQJMXBaseObj implements TLQJMXSendConnMBean
{
    //<editor-fold desc="XXSendConn级别的操作">

    @Override
    public void addSendConn(TLQConnector serverConnect, String qcuName, String sendProcessId, SendConn sendConn)
            throws TLQParameterException, TLQRemoteException
    {
        // The handle lookup sits inside the try so that failures from getTlqObj go through the
        // same translation as failures from the operation itself.
        try {
            // The two trailing arguments select the qcu and the send process whose connection set
            // the new SendConn joins.
            TLQOptSendConn optSendConn = this.getTlqObj(serverConnect, TLQOptSendConn.class, qcuName, sendProcessId);
            // No check is made on sendConn here, so a null or duplicate entry reaches the handle
            // exactly as given.
            optSendConn.addSendConn(sendConn);
        } catch (TLQParameterException e) {
            // A jmx-package parameter error from inside the try is reported as a remote error, so
            // by type alone the caller cannot tell it apart from the api remote errors mapped
            // below.
            throw new TLQRemoteException(e);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
            // The api remote exception is wrapped in the jmx type of the same simple name, which
            // is the type the throws clause permits.
            throw new TLQRemoteException(e);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
            // Only the api parameter exception keeps its category, becoming the jmx
            // TLQParameterException.
            throw new TLQParameterException(e);
        }
    }

    @Override
    public void deleteSendConnByAbort(TLQConnector serverConnect, String qcuName, String sendProcessId, String sendConnName)
            throws TLQParameterException, TLQRemoteException
    {
        try {
            TLQOptSendConn optSendConn = this.getTlqObj(serverConnect, TLQOptSendConn.class, qcuName, sendProcessId);
            // Abort and normal deletion differ only in which handle method is called; lookup and
            // error mapping are the same in both.
            optSendConn.deleteSendConnByAbort(sendConnName);
        } catch (TLQParameterException e) {
            throw new TLQRemoteException(e);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
            throw new TLQRemoteException(e);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
            throw new TLQParameterException(e);
        }
    }

    @Override
    public void deleteSendConnByNormal(TLQConnector serverConnect, String qcuName, String sendProcessId, String sendConnName)
            throws TLQParameterException, TLQRemoteException
    {
        try {
            TLQOptSendConn optSendConn = this.getTlqObj(serverConnect, TLQOptSendConn.class, qcuName, sendProcessId);
            // The connection to remove is named by sendConnName within the process that the handle
            // was looked up for.
            optSendConn.deleteSendConnByNormal(sendConnName);
        } catch (TLQParameterException e) {
            throw new TLQRemoteException(e);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
            throw new TLQRemoteException(e);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
            throw new TLQParameterException(e);
        }
    }

    @Override
    public SendConn getSendConn(TLQConnector serverConnect, String qcuName, String sendProcessId, String sendConnName)
            throws TLQParameterException, TLQRemoteException
    {
        // ret starts as null, but every catch rethrows, so the value returned is whatever
        // getSendConn gave, including null if the handle itself returned null.
        SendConn ret = null;
        try {
            TLQOptSendConn optSendConn = this.getTlqObj(serverConnect, TLQOptSendConn.class, qcuName, sendProcessId);
            ret = optSendConn.getSendConn(sendConnName);
        } catch (TLQParameterException e) {
            throw new TLQRemoteException(e);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
            throw new TLQRemoteException(e);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
            throw new TLQParameterException(e);
        }
        return ret;
    }

    /**
     * Unlike most methods here, this one declares only TLQRemoteException, so all three catches
     * below must produce that type.
     */
    @Override
    public Map getSendConnList(TLQConnector serverConnect, String qcuName, String sendProcessId) throws TLQRemoteException
    {
        Map ret = null;
        try {
            TLQOptSendConn optSendConn = this.getTlqObj(serverConnect, TLQOptSendConn.class, qcuName, sendProcessId);
            // The raw Map from the handle is passed through as is; its key and value types are not
            // checked or converted here.
            ret = optSendConn.getSendConnList();
        } catch (TLQParameterException e) {
            throw new TLQRemoteException(e);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
            throw new TLQRemoteException(e);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
            // The api parameter error becomes a remote error because the throws clause has no
            // parameter exception to carry it.
            throw new TLQRemoteException(e);
        }
        return ret;
    }

    /**
     * Like getSendConnList, this method declares only TLQRemoteException, so a parameter error of
     * either package is reported as remote.
     */
    @Override
    public Properties getSendConnSpvInfo(TLQConnector serverConnect, String qcuName, String sendProcessId, String sendConnName) throws TLQRemoteException
    {
        Properties ret = null;
        try {
            TLQOptSendConn optSendConn = this.getTlqObj(serverConnect, TLQOptSendConn.class, qcuName, sendProcessId);
            // The Properties object returned by the handle goes to the caller unchanged, with no
            // keys added or filtered.
            ret = optSendConn.getSendConnSpvInfo(sendConnName);
        } catch (TLQParameterException e) {
            throw new TLQRemoteException(e);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
            throw new TLQRemoteException(e);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
            throw new TLQRemoteException(e);
        }
        return ret;
    }

    @Override
    public boolean isExistSendConn(TLQConnector serverConnect, String qcuName, String sendProcessId, String sendConnName)
            throws TLQParameterException, TLQRemoteException
    {
        // The false default is never returned on a failure, because each catch rethrows; a false
        // result comes only from the handle.
        boolean ret = false;
        try {
            TLQOptSendConn optSendConn = this.getTlqObj(serverConnect, TLQOptSendConn.class, qcuName, sendProcessId);
            ret = optSendConn.isExistSendConn(sendConnName);
        } catch (TLQParameterException e) {
            throw new TLQRemoteException(e);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
            throw new TLQRemoteException(e);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
            throw new TLQParameterException(e);
        }
        return ret;
    }

    @Override
    public void loadSendConn(TLQConnector serverConnect, String qcuName, String sendProcessId, String sendConnName)
            throws TLQParameterException, TLQRemoteException
    {
        try {
            TLQOptSendConn optSendConn = this.getTlqObj(serverConnect, TLQOptSendConn.class, qcuName, sendProcessId);
            // Loading is a separate step from adding: addSendConn supplies a SendConn object,
            // while this names an existing connection by sendConnName.
            optSendConn.loadSendConn(sendConnName);
        } catch (TLQParameterException e) {
            throw new TLQRemoteException(e);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
            throw new TLQRemoteException(e);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
            throw new TLQParameterException(e);
        }
    }

    @Override
    public void setSendConn(TLQConnector serverConnect, String qcuName, String sendProcessId, SendConn sendConn)
            throws TLQParameterException, TLQRemoteException
    {
        try {
            TLQOptSendConn optSendConn = this.getTlqObj(serverConnect, TLQOptSendConn.class, qcuName, sendProcessId);
            // The whole SendConn is forwarded, so which connection is changed depends on the data
            // inside it rather than on a separate name argument.
            optSendConn.setSendConn(sendConn);
        } catch (TLQParameterException e) {
            throw new TLQRemoteException(e);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
            throw new TLQRemoteException(e);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
            throw new TLQParameterException(e);
        }
    }

    @Override
    public void startSendConn(TLQConnector serverConnect, String qcuName, String sendProcessId, String sendConnName)
            throws TLQParameterException, TLQRemoteException
    {
        try {
            TLQOptSendConn optSendConn = this.getTlqObj(serverConnect, TLQOptSendConn.class, qcuName, sendProcessId);
            // Starting goes through the same lookup as every other method, so a bad qcuName or
            // sendProcessId fails before any start is attempted.
            optSendConn.startSendConn(sendConnName);
        } catch (TLQParameterException e) {
            throw new TLQRemoteException(e);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
            throw new TLQRemoteException(e);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
            throw new TLQParameterException(e);
        }
    }

    @Override
    public void stopSendConnByAbort(TLQConnector serverConnect, String qcuName, String sendProcessId, String sendConnName)
            throws TLQParameterException, TLQRemoteException
    {
        try {
            TLQOptSendConn optSendConn = this.getTlqObj(serverConnect, TLQOptSendConn.class, qcuName, sendProcessId);
            // Abort and normal stop share everything but the handle method called.
            optSendConn.stopSendConnByAbort(sendConnName);
        } catch (TLQParameterException e) {
            throw new TLQRemoteException(e);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
            throw new TLQRemoteException(e);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
            throw new TLQParameterException(e);
        }
    }

    @Override
    public void stopSendConnByNormal(TLQConnector serverConnect, String qcuName, String sendProcessId, String sendConnName)
            throws TLQParameterException, TLQRemoteException
    {
        try {
            TLQOptSendConn optSendConn = this.getTlqObj(serverConnect, TLQOptSendConn.class, qcuName, sendProcessId);
            // Same lookup and mapping as stopSendConnByAbort, differing only in the handle method.
            optSendConn.stopSendConnByNormal(sendConnName);
        } catch (TLQParameterException e) {
            throw new TLQRemoteException(e);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
            throw new TLQRemoteException(e);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
            throw new TLQParameterException(e);
        }
    }

    /**
     * maxWaitResponseTime is forwarded as received; this method applies no default or range check
     * to it.
     */
    @Override
    public int testLine(TLQConnector serverConnect, String qcuName, String sendProcessId, String sendConnName, Integer maxWaitResponseTime)
            throws TLQParameterException, TLQRemoteException
    {
        // iRet needs no initializer because every path that skips the assignment ends in a throw,
        // which the definite-assignment rule of the language checks.
        int iRet;
        try {
            TLQOptSendConn optSendConn = this.getTlqObj(serverConnect, TLQOptSendConn.class, qcuName, sendProcessId);
            iRet = optSendConn.testLine(sendConnName, maxWaitResponseTime);
        } catch (TLQParameterException e) {
            throw new TLQRemoteException(e);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
            throw new TLQRemoteException(e);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
            throw new TLQParameterException(e);
        }
        // The int result from the handle is returned unchanged; this method gives its values no
        // meaning.
        return iRet;
    }

    @Override
    public void unLoadSendConn(TLQConnector serverConnect, String qcuName, String sendProcessId, String sendConnName)
            throws TLQParameterException, TLQRemoteException
    {
        try {
            TLQOptSendConn optSendConn = this.getTlqObj(serverConnect, TLQOptSendConn.class, qcuName, sendProcessId);
            // Unloading names the connection by sendConnName, matching loadSendConn.
            optSendConn.unLoadSendConn(sendConnName);
        } catch (TLQParameterException e) {
            throw new TLQRemoteException(e);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
            throw new TLQRemoteException(e);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
            throw new TLQParameterException(e);
        }
    }

    @Override
    public String querySendConnState(TLQConnector serverConnect, String qcuName, String sendProcessId, String sendConnName)
            throws TLQParameterException, TLQRemoteException
    {
        String ret = null;
        try {
            TLQOptSendConn optSendConn = this.getTlqObj(serverConnect, TLQOptSendConn.class, qcuName, sendProcessId);
            // The state string comes straight from the handle and is not parsed or normalised
            // here, so callers compare it against whatever values the handle uses.
            ret = optSendConn.querySendConnState(sendConnName);
        } catch (TLQParameterException e) {
            throw new TLQRemoteException(e);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
            throw new TLQRemoteException(e);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
            throw new TLQParameterException(e);
        }
        // null is returned only if the handle returned null, since any exception leaves the method
        // before this line.
        return ret;
    }
    //</editor-fold>
}
