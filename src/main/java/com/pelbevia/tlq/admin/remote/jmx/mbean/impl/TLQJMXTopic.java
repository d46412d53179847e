/*
 * Exposes topic administration as MBean operations. On every call it resolves a TLQOptTopic
 * handler through the inherited getTlqObj, passing the connector, the handler class and a
 * one-element array holding qcu. It then forwards the request to that handler and returns the
 * handler's result unchanged. Nothing is held between calls, so the operations can be invoked in
 * any order. Failures are rethrown as this package's exception types, and the two list methods
 * fold every failure into TLQRemoteException.
 */
package com.pelbevia.tlq.admin.remote.jmx.mbean.impl;

import com.pelbevia.tlq.admin.conf.Topic;
import com.pelbevia.tlq.admin.remote.api.qcu.TLQOptTopic;
import com.pelbevia.tlq.admin.remote.jmx.TLQConnector;
import com.pelbevia.tlq.admin.remote.jmx.TLQParameterException;
import com.pelbevia.tlq.admin.remote.jmx.TLQRemoteException;
import com.pelbevia.tlq.admin.remote.jmx.mbean.TLQJMXTopicMBean;

import java.util.Map;

/**
 * Inherits getTlqObj from TLQJMXBaseObj and declares no fields, so each method depends only on its
 * arguments and that inherited lookup.
 */
public class TLQJMXTopic extends TLQJMXBaseObj implements TLQJMXTopicMBean {

    /**
     * Sends the whole Topic object to the handler for the unit named by qcu; nothing is returned,
     * so only the absence of an exception signals success.
     */
    public void addTopic(TLQConnector serverConnect, String qcu, Topic topicObj) throws TLQParameterException,
            TLQRemoteException {
        try {
            // The cast assumes getTlqObj returns an instance of the requested class; anything else
            // would escape as an uncaught ClassCastException.
            TLQOptTopic obj = (TLQOptTopic) getTlqObj(serverConnect, TLQOptTopic.class, new Object[] { qcu });
            obj.addTopic(topicObj);
        } catch (TLQParameterException e) {
            throw new TLQRemoteException(e);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
            throw new TLQRemoteException(e);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
            throw new TLQParameterException(e);
        }
    }

    /**
     * The topic name reaches the handler unchanged, with no null or empty check made here.
     */
    public void deleteTopic(TLQConnector serverConnect, String qcu, String topicName) throws TLQParameterException,
            TLQRemoteException {
        try {
            TLQOptTopic obj = (TLQOptTopic) getTlqObj(serverConnect, TLQOptTopic.class, new Object[] { qcu });
            obj.deleteTopic(topicName);
        } catch (TLQParameterException e) {
            throw new TLQRemoteException(e);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
            throw new TLQRemoteException(e);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
            throw new TLQParameterException(e);
        }
    }

    /**
     * The handler's Topic is returned as is, with no null check or copy in this method.
     */
    public Topic getTopic(TLQConnector serverConnect, String qcu, String topicName) throws TLQParameterException,
            TLQRemoteException {
        try {
            TLQOptTopic obj = (TLQOptTopic) getTlqObj(serverConnect, TLQOptTopic.class, new Object[] { qcu });
            return obj.getTopic(topicName);
        } catch (TLQParameterException e) {
            throw new TLQRemoteException(e);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
            throw new TLQRemoteException(e);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
            throw new TLQParameterException(e);
        }
    }

    /**
     * Declares only TLQRemoteException, so unlike the non-list methods, the last catch clause maps
     * the api parameter exception to TLQRemoteException as well.
     */
    public Map getTopicList(TLQConnector serverConnect, String qcu) throws TLQRemoteException {
        try {
            TLQOptTopic obj = (TLQOptTopic) getTlqObj(serverConnect, TLQOptTopic.class, new Object[] { qcu });
            return obj.getTopicList();
        } catch (TLQParameterException e) {
            throw new TLQRemoteException(e);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
            throw new TLQRemoteException(e);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
            throw new TLQRemoteException(e);
        }
    }
    
    /**
     * Same lookup and exception mapping as getTopicList, but it forwards to the handler's
     * getTopicList2 and returns that Map without inspecting its contents.
     */
    public Map getTopicList2(TLQConnector serverConnect, String qcu) throws TLQRemoteException {
        try {
            TLQOptTopic obj = (TLQOptTopic) getTlqObj(serverConnect, TLQOptTopic.class, new Object[] { qcu });
            return obj.getTopicList2();
        } catch (TLQParameterException e) {
            throw new TLQRemoteException(e);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
            throw new TLQRemoteException(e);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
            throw new TLQRemoteException(e);
        }
    }

    /**
     * The boolean comes straight from the handler; if the handler cannot be reached, an exception
     * is raised instead of returning false.
     */
    public boolean isExistTopic(TLQConnector serverConnect, String qcu, String topicName)
            throws TLQParameterException,TLQRemoteException {
        try {
            TLQOptTopic obj = (TLQOptTopic) getTlqObj(serverConnect, TLQOptTopic.class, new Object[] { qcu });
            return obj.isExistTopic(topicName);
        } catch (TLQParameterException e) {
            throw new TLQRemoteException(e);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
            throw new TLQRemoteException(e);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
            throw new TLQParameterException(e);
        }
    }

    /**
     * Forwards the load request by topic name; nothing here checks whether the topic is already
     * loaded.
     */
    public void loadTopic(TLQConnector serverConnect, String qcu, String topicName) throws TLQParameterException,
            TLQRemoteException {
        try {
            TLQOptTopic obj = (TLQOptTopic) getTlqObj(serverConnect, TLQOptTopic.class, new Object[] { qcu });
            obj.loadTopic(topicName);
        } catch (TLQParameterException e) {
            throw new TLQRemoteException(e);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
            throw new TLQRemoteException(e);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
            throw new TLQParameterException(e);
        }
    }

    /**
     * Like addTopic it takes a full Topic, but it calls the handler's setTopic; which fields take
     * effect is decided by the handler.
     */
    public void setTopic(TLQConnector serverConnect, String qcu, Topic topicObj) throws TLQParameterException,
            TLQRemoteException {
        try {
            TLQOptTopic obj = (TLQOptTopic) getTlqObj(serverConnect, TLQOptTopic.class, new Object[] { qcu });
            obj.setTopic(topicObj);
        } catch (TLQParameterException e) {
            throw new TLQRemoteException(e);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
            throw new TLQRemoteException(e);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
            throw new TLQParameterException(e);
        }
    }

    /**
     * Unload counterpart of loadTopic; it uses the same lookup and does not check the topic's
     * current state here.
     */
    public void unLoadTopic(TLQConnector serverConnect, String qcu, String topicName) throws TLQParameterException,
            TLQRemoteException {
        try {
            TLQOptTopic obj = (TLQOptTopic) getTlqObj(serverConnect, TLQOptTopic.class, new Object[] { qcu });
            obj.unLoadTopic(topicName);
        } catch (TLQParameterException e) {
            throw new TLQRemoteException(e);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
            throw new TLQRemoteException(e);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
            throw new TLQParameterException(e);
        }
    }
}
