/*
 * Exposes connection-ID administration over JMX by forwarding each call to a TLQOptConnId
 * operator. Every method first asks the inherited getTlqObj for an operator bound to the caller's
 * TLQConnector and to the pair qcuName and clientId. It then makes one call on that operator and
 * returns any result directly. No state is kept in this class, so each call repeats the lookup.
 * The methods differ only in the operator call and in how caught failures are turned into this
 * package's TLQParameterException or TLQRemoteException.
 */
package com.pelbevia.tlq.admin.remote.jmx.mbean.impl;

import com.pelbevia.tlq.admin.conf.ConnId;
import com.pelbevia.tlq.admin.remote.api.qcu.TLQOptConnId;
import com.pelbevia.tlq.admin.remote.jmx.TLQConnector;
import com.pelbevia.tlq.admin.remote.jmx.TLQParameterException;
import com.pelbevia.tlq.admin.remote.jmx.TLQRemoteException;
import com.pelbevia.tlq.admin.remote.jmx.mbean.TLQJMXConnIdMBean;

import java.util.Map;

/**
 * JMX中操作TLQOptConnId的接口实现类
 */
public class TLQJMXConnId extends TLQJMXBaseObj implements TLQJMXConnIdMBean {

    /* (non-Javadoc)
     * @see com.pelbevia.tlq.admin.remote.jmx.mbean.TLQJMXConnIdMBean#addConnId(com.pelbevia.tlq.admin.remote.jmx.TLQConnector, java.lang.String, java.lang.String, com.pelbevia.tlq.admin.conf.ConnId)
     */
    public void addConnId(TLQConnector serverConnect, String qcuName,  String clientId, ConnId connId) throws TLQParameterException, TLQRemoteException {
        try{
            // The lookup arguments are passed as qcuName then clientId, in the same order in every
            // method here; connId is not part of the lookup and only goes to the operator call.
            TLQOptConnId conn = (TLQOptConnId)getTlqObj(serverConnect,TLQOptConnId.class, new Object[]{qcuName,clientId});
            // The ConnId object is handed to the operator as given, with no field checked here.
            conn.addConnId(connId);
        }catch(TLQParameterException e){
            // A TLQParameterException of this package caught here reaches the caller as a
            // TLQRemoteException, not as a parameter error.
            throw new TLQRemoteException(e);
        }catch(com.pelbevia.tlq.admin.remote.api.TLQRemoteException e){
            // Remote failures from the operator API keep their category and are wrapped in this
            // package's TLQRemoteException.
            throw new TLQRemoteException(e);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
           // Only the API's parameter failures surface as this package's TLQParameterException, so
           // callers can tell bad input from other failures by the exception type.
           throw new TLQParameterException(e);
        }
    }

    /* (non-Javadoc)
     * @see com.pelbevia.tlq.admin.remote.jmx.mbean.TLQJMXConnIdMBean#deleteConnId(com.pelbevia.tlq.admin.remote.jmx.TLQConnector, java.lang.String, java.lang.String, java.lang.String)
     */
    public void deleteConnId(TLQConnector serverConnect, String qcuName,String clientId, String connId) throws TLQParameterException, TLQRemoteException {
        try{
            TLQOptConnId conn = (TLQOptConnId)getTlqObj(serverConnect,TLQOptConnId.class,new Object[]{qcuName,clientId});
            // Deletion is by ID string alone; qcuName and clientId only select the operator.
            conn.deleteConnId(connId);
        }catch(TLQParameterException e){
            throw new TLQRemoteException(e);
        }catch(com.pelbevia.tlq.admin.remote.api.TLQRemoteException e){
            throw new TLQRemoteException(e);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
           throw new TLQParameterException(e);
        }
    }

    /* (non-Javadoc)
     * @see com.pelbevia.tlq.admin.remote.jmx.mbean.TLQJMXConnIdMBean#getConnId(com.pelbevia.tlq.admin.remote.jmx.TLQConnector, java.lang.String, java.lang.String, java.lang.String)
     */
    public ConnId getConnId(TLQConnector serverConnect, String qcuName, String clientId, String connId) throws TLQParameterException, TLQRemoteException {
        try{
            TLQOptConnId conn = (TLQOptConnId)getTlqObj(serverConnect,TLQOptConnId.class,new Object[]{qcuName,clientId});
            // The ConnId returned by the operator goes back to the JMX caller as is.
            return conn.getConnId(connId);
        }catch(TLQParameterException e){
            throw new TLQRemoteException(e);
        }catch(com.pelbevia.tlq.admin.remote.api.TLQRemoteException e){
            throw new TLQRemoteException(e);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
           throw new TLQParameterException(e);
        }
    }

    /* (non-Javadoc)
     * @see com.pelbevia.tlq.admin.remote.jmx.mbean.TLQJMXConnIdMBean#getConnIdList(com.pelbevia.tlq.admin.remote.jmx.TLQConnector, java.lang.String, java.lang.String)
     */
    public Map getConnIdList(TLQConnector serverConnect,String qcuName, String clientId) throws TLQRemoteException {
        try{
            TLQOptConnId conn = (TLQOptConnId)getTlqObj(serverConnect,TLQOptConnId.class,new Object[]{qcuName,clientId});
            // The map comes straight from the operator; the raw Map type fixes no key or value
            // types here.
            return conn.getConnIdList();
        }catch(TLQParameterException e){
            throw new TLQRemoteException(e);
        }catch(com.pelbevia.tlq.admin.remote.api.TLQRemoteException e){
            throw new TLQRemoteException(e);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
           // Unlike the other methods, an API parameter failure here becomes a TLQRemoteException,
           // matching this method's throws clause, which names only TLQRemoteException.
           throw new TLQRemoteException(e);
        }
    }

    /* (non-Javadoc)
     * @see com.pelbevia.tlq.admin.remote.jmx.mbean.TLQJMXConnIdMBean#isExistConnId(com.pelbevia.tlq.admin.remote.jmx.TLQConnector, java.lang.String, java.lang.String, java.lang.String)
     */
    public boolean isExistConnId(TLQConnector serverConnect, String qcuName,String clientId, String connId) throws TLQParameterException, TLQRemoteException {
        try{
            TLQOptConnId conn = (TLQOptConnId)getTlqObj(serverConnect,TLQOptConnId.class,new Object[]{qcuName,clientId});
            // The boolean is returned directly; a failed check throws instead of yielding false.
            return conn.isExistConnId(connId);
        }catch(TLQParameterException e){
            throw new TLQRemoteException(e);
        }catch(com.pelbevia.tlq.admin.remote.api.TLQRemoteException e){
            throw new TLQRemoteException(e);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
           throw new TLQParameterException(e);
        }
    }

    /* (non-Javadoc)
     * @see com.pelbevia.tlq.admin.remote.jmx.mbean.TLQJMXConnIdMBean#loadConnId(com.pelbevia.tlq.admin.remote.jmx.TLQConnector, java.lang.String, java.lang.String, java.lang.String)
     */
    public void loadConnId(TLQConnector serverConnect,String qcuName, String clientId, String connId) throws TLQParameterException, TLQRemoteException {
        try{
            TLQOptConnId conn = (TLQOptConnId)getTlqObj(serverConnect,TLQOptConnId.class,new Object[]{qcuName,clientId});
            // Loading uses the same lookup and the same translation of failures as addConnId.
            conn.loadConnId(connId);
        }catch(TLQParameterException e){
            throw new TLQRemoteException(e);
        }catch(com.pelbevia.tlq.admin.remote.api.TLQRemoteException e){
            throw new TLQRemoteException(e);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
           throw new TLQParameterException(e);
        }
    }

    /* (non-Javadoc)
     * @see com.pelbevia.tlq.admin.remote.jmx.mbean.TLQJMXConnIdMBean#setConnId(com.pelbevia.tlq.admin.remote.jmx.TLQConnector, java.lang.String, java.lang.String, com.pelbevia.tlq.admin.conf.ConnId)
     */
    public void setConnId(TLQConnector serverConnect, String qcuName,  String clientId, ConnId connId) throws TLQParameterException, TLQRemoteException {
        try{
            TLQOptConnId conn = (TLQOptConnId)getTlqObj(serverConnect,TLQOptConnId.class,new Object[]{qcuName, clientId});
            // Updates pass the whole ConnId through, with the same lookup as addConnId.
            conn.setConnId(connId);
        }catch(TLQParameterException e){
            throw new TLQRemoteException(e);
        }catch(com.pelbevia.tlq.admin.remote.api.TLQRemoteException e){
            throw new TLQRemoteException(e);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
           throw new TLQParameterException(e);
        }
    }

    /* (non-Javadoc)
     * @see com.pelbevia.tlq.admin.remote.jmx.mbean.TLQJMXConnIdMBean#unLoadConnId(com.pelbevia.tlq.admin.remote.jmx.TLQConnector, java.lang.String, java.lang.String, java.lang.String)
     */
    public void unLoadConnId(TLQConnector serverConnect, String qcuName, String clientId, String connId) throws TLQParameterException, TLQRemoteException {
        try{
            TLQOptConnId conn = (TLQOptConnId)getTlqObj(serverConnect,TLQOptConnId.class,new Object[]{qcuName, clientId});
            // Unloading mirrors loadConnId: same operator lookup, same exception mapping.
            conn.unLoadConnId(connId);
        }catch(TLQParameterException e){
            throw new TLQRemoteException(e);
        }catch(com.pelbevia.tlq.admin.remote.api.TLQRemoteException e){
            throw new TLQRemoteException(e);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
           throw new TLQParameterException(e);
        }
    }

}
