/*
 * Exposes management operations on the send processes of one qcu as an MBean implementation,
 * forwarding each call to a TLQOptSendProcess handle obtained from the inherited getTlqObj with
 * the connector and qcuName only. Operations on one process pass sendProcessId, or a whole
 * SendProcess, to the handle method, whereas TLQJMXSendConn puts sendProcessId into the handle
 * lookup itself. Results come back unchanged and exceptions are mapped from the api package to the
 * jmx package. Methods whose throws clause lacks a parameter exception fold every failure into
 * TLQRemoteException. No fields are declared, so this class keeps no state between calls.
 */
package com.pelbevia.tlq.admin.remote.jmx.mbean.impl;

import com.pelbevia.tlq.admin.common.TlqPage;
import com.pelbevia.tlq.admin.conf.SendProcess;
import com.pelbevia.tlq.admin.remote.api.qcu.TLQOptSendProcess;
import com.pelbevia.tlq.admin.remote.jmx.TLQConnector;
import com.pelbevia.tlq.admin.remote.jmx.TLQParameterException;
import com.pelbevia.tlq.admin.remote.jmx.TLQRemoteException;
import com.pelbevia.tlq.admin.remote.jmx.mbean.TLQJMXSendProcessMBean;

import java.util.Map;
import java.util.Properties;

/**
 * Like TLQJMXSendConn, it relies on getTlqObj from TLQJMXBaseObj and takes the connector anew on
 * each call.
 */
public class TLQJMXSendProcess extends TLQJMXBaseObj implements TLQJMXSendProcessMBean
{
    //<editor-fold desc="XXSendProcess级别的操作">

    @Override
    public void addSendProcess(TLQConnector serverConnect, String qcuName, SendProcess sendProcess)
            throws TLQParameterException, TLQRemoteException
    {
        // The lookup is inside the try so a failure to obtain the handle is translated the same
        // way as a failure of the operation.
        try {
            // Only qcuName scopes the handle, because the process being added or acted on is named
            // by the next call's argument.
            TLQOptSendProcess tio = this.getTlqObj(serverConnect, TLQOptSendProcess.class, qcuName);
            // The SendProcess is forwarded without checks, so a null or duplicate definition
            // reaches the handle as given.
            tio.addSendProcess(sendProcess);
        } catch (TLQParameterException e) {
            // A jmx-package parameter error raised inside the try is reported as a remote error,
            // not as a parameter error.
            throw new TLQRemoteException(e);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
            // The api remote error is wrapped in the jmx type of the same simple name that the
            // throws clause allows.
            throw new TLQRemoteException(e);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
            // The api parameter error keeps its category and becomes the jmx
            // TLQParameterException.
            throw new TLQParameterException(e);
        }
    }

    @Override
    public void deleteSendProcessByAbort(TLQConnector serverConnect, String qcuName, String sendProcessId)
            throws TLQParameterException, TLQRemoteException
    {
        try {
            TLQOptSendProcess tio = this.getTlqObj(serverConnect, TLQOptSendProcess.class, qcuName);
            // Abort and normal deletion share lookup and error mapping; only the handle method
            // differs.
            tio.deleteSendProcessByAbort(sendProcessId);
        } catch (TLQParameterException e) {
            throw new TLQRemoteException(e);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
            throw new TLQRemoteException(e);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
            throw new TLQParameterException(e);
        }
    }

    @Override
    public void deleteSendProcessByNormal(TLQConnector serverConnect, String qcuName, String sendProcessId)
            throws TLQParameterException, TLQRemoteException
    {
        try {
            TLQOptSendProcess tio = this.getTlqObj(serverConnect, TLQOptSendProcess.class, qcuName);
            // Same path as deleteSendProcessByAbort, calling the normal variant on the handle.
            tio.deleteSendProcessByNormal(sendProcessId);
        } catch (TLQParameterException e) {
            throw new TLQRemoteException(e);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
            throw new TLQRemoteException(e);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
            throw new TLQParameterException(e);
        }
    }

    @Override
    public SendProcess getSendProcess(TLQConnector serverConnect, String qcuName, String sendProcessId)
            throws TLQParameterException, TLQRemoteException
    {
        // ret's null start is never returned on failure since each catch rethrows; a null result
        // means the handle returned null.
        SendProcess ret = null;
        try {
            TLQOptSendProcess tio = this.getTlqObj(serverConnect, TLQOptSendProcess.class, qcuName);
            ret = tio.getSendProcess(sendProcessId);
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
     * Declares only TLQRemoteException, so every catch below, including the api parameter one,
     * yields a remote error.
     */
    @Override
    public Map getSendProcessList(TLQConnector serverConnect, String qcuName) throws TLQRemoteException
    {
        Map ret = null;
        try {
            TLQOptSendProcess tio = this.getTlqObj(serverConnect, TLQOptSendProcess.class, qcuName);
            // The raw Map from the handle passes through with no check of key or value types.
            ret = tio.getSendProcessList();
        } catch (TLQParameterException e) {
            throw new TLQRemoteException(e);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
            throw new TLQRemoteException(e);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
            throw new TLQRemoteException(e);
        }
        return ret;
    }

    /**
     * This overload returns Properties and declares only TLQRemoteException, unlike the paged
     * overload further down, which returns a Map and keeps parameter errors separate.
     */
    @Override
    public Properties getSendProcessSpvInfo(TLQConnector serverConnect, String qcuName, String sendProcessId) throws TLQRemoteException
    {
        Properties ret = null;
        try {
            TLQOptSendProcess tio = this.getTlqObj(serverConnect, TLQOptSendProcess.class, qcuName);

            ret = tio.getSendProcessSpvInfo(sendProcessId);
        } catch (TLQParameterException e) {
            throw new TLQRemoteException(e);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
            throw new TLQRemoteException(e);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
            // A parameter error becomes remote here because the throws clause has no other type to
            // carry it.
            throw new TLQRemoteException(e);
        }
        return ret;
    }

    @Override
    public boolean isExistSendProcess(TLQConnector serverConnect, String qcuName, String sendProcessId)
            throws TLQParameterException, TLQRemoteException
    {
        // false is only ever returned when the handle says so; failures rethrow rather than fall
        // through to the default.
        boolean ret = false;
        try {
            TLQOptSendProcess tio = this.getTlqObj(serverConnect, TLQOptSendProcess.class, qcuName);
            ret = tio.isExistSendProcess(sendProcessId);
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
    public void loadSendProcess(TLQConnector serverConnect, String qcuName, String sendProcessId)
            throws TLQParameterException, TLQRemoteException
    {
        try {
            TLQOptSendProcess tio = this.getTlqObj(serverConnect, TLQOptSendProcess.class, qcuName);
            // Loading takes a sendProcessId, while addSendProcess takes a whole SendProcess
            // object.
            tio.loadSendProcess(sendProcessId);
        } catch (TLQParameterException e) {
            throw new TLQRemoteException(e);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
            throw new TLQRemoteException(e);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
            throw new TLQParameterException(e);
        }
    }

    @Override
    public String querySendProcessState(TLQConnector serverConnect, String qcuName, String sendProcessId)
            throws TLQParameterException, TLQRemoteException
    {
        String ret = null;
        try {
            TLQOptSendProcess tio = this.getTlqObj(serverConnect, TLQOptSendProcess.class, qcuName);
            // The state string is returned raw from the handle, without parsing or normalising.
            ret = tio.querySendProcessState(sendProcessId);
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
    public void setSendProcess(TLQConnector serverConnect, String qcuName, SendProcess sendProcess)
            throws TLQParameterException, TLQRemoteException
    {
        try {
            TLQOptSendProcess tio = this.getTlqObj(serverConnect, TLQOptSendProcess.class, qcuName);
            // Which process is changed is decided by the data inside sendProcess, as no separate
            // id is passed.
            tio.setSendProcess(sendProcess);
        } catch (TLQParameterException e) {
            throw new TLQRemoteException(e);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
            throw new TLQRemoteException(e);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
            throw new TLQParameterException(e);
        }
    }

    @Override
    public void startSendProcess(TLQConnector serverConnect, String qcuName, String sendProcessId)
            throws TLQParameterException, TLQRemoteException
    {
        try {
            TLQOptSendProcess tio = this.getTlqObj(serverConnect, TLQOptSendProcess.class, qcuName);
            // A bad qcuName fails in the lookup before any start is attempted, and that failure
            // goes through the same mapping.
            tio.startSendProcess(sendProcessId);
        } catch (TLQParameterException e) {
            throw new TLQRemoteException(e);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
            throw new TLQRemoteException(e);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
            throw new TLQParameterException(e);
        }
    }

    @Override
    public void stopSendProcessByAbort(TLQConnector serverConnect, String qcuName, String sendProcessId)
            throws TLQParameterException, TLQRemoteException
    {
        try {
            TLQOptSendProcess tio = this.getTlqObj(serverConnect, TLQOptSendProcess.class, qcuName);
            // Abort and normal stop differ only in the handle method called.
            tio.stopSendProcessByAbort(sendProcessId);
        } catch (TLQParameterException e) {
            throw new TLQRemoteException(e);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
            throw new TLQRemoteException(e);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
            throw new TLQParameterException(e);
        }
    }

    @Override
    public void stopSendProcessByNormal(TLQConnector serverConnect, String qcuName, String sendProcessId)
            throws TLQParameterException, TLQRemoteException
    {
        try {
            TLQOptSendProcess tio = this.getTlqObj(serverConnect, TLQOptSendProcess.class, qcuName);
            // Same as stopSendProcessByAbort apart from calling the normal variant.
            tio.stopSendProcessByNormal(sendProcessId);
        } catch (TLQParameterException e) {
            throw new TLQRemoteException(e);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
            throw new TLQRemoteException(e);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
            throw new TLQParameterException(e);
        }
    }

    @Override
    public void unLoadSendProcess(TLQConnector serverConnect, String qcuName, String sendProcessId)
            throws TLQParameterException, TLQRemoteException
    {
        try {
            TLQOptSendProcess tio = this.getTlqObj(serverConnect, TLQOptSendProcess.class, qcuName);
            // Unloading names the process by sendProcessId, matching loadSendProcess.
            tio.unLoadSendProcess(sendProcessId);
        } catch (TLQParameterException e) {
            throw new TLQRemoteException(e);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
            throw new TLQRemoteException(e);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
            throw new TLQParameterException(e);
        }
    }

    /**
     * Paged overload of getSendProcessSpvInfo: it returns a Map, not Properties, and declares
     * TLQParameterException, so api parameter errors keep their category here.
     */
    @Override
    public Map getSendProcessSpvInfo(TLQConnector serverConnect, String qcuName, String sendProcessId, TlqPage tlqPage)
            throws TLQParameterException, TLQRemoteException
    {
        Map ret = null;
        try {
            TLQOptSendProcess tio = this.getTlqObj(serverConnect, TLQOptSendProcess.class, qcuName);
            // tlqPage is forwarded untouched; any paging bounds it carries are neither checked nor
            // defaulted in this method.
            ret = tio.getSendProcessSpvInfo(sendProcessId, tlqPage);
        } catch (TLQParameterException e) {
            throw new TLQRemoteException(e);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
            throw new TLQRemoteException(e);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
            // Unlike the Properties overload, the api parameter error stays a parameter error here
            // because this method's throws clause allows it.
            throw new TLQParameterException(e);
        }
        return ret;
    }
    //</editor-fold>

}
