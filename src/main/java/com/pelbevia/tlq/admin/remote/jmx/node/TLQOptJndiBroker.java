/*
 * Wraps a set of remote operations on a JNDI broker as typed Java methods, each making one call to
 * the inherited invoke with the operation name as a plain string, the connector from
 * getTlqConnector() and any arguments. The class keeps no fields of its own, so any state these
 * methods share lives in the base class built from the factory given at construction. Replies come
 * back as Object and are narrowed by a cast. Nothing here checks the order of add, load, start,
 * stop, unload or delete calls.
 */
package com.pelbevia.tlq.admin.remote.jmx.node;

import com.pelbevia.tlq.admin.conf.JndiBroker;
import com.pelbevia.tlq.admin.remote.api.TLQRemoteException;
import com.pelbevia.tlq.admin.remote.jmx.TLQOptBaseObj;
import com.pelbevia.tlq.admin.remote.jmx.TLQOptObjFactory;
import com.pelbevia.tlq.admin.remote.jmx.TLQParameterException;

/**
 * Jndi网关的管理类。
 */
public class TLQOptJndiBroker extends TLQOptBaseObj {

    public TLQOptJndiBroker(TLQOptObjFactory fac)
        throws TLQParameterException {
        // This constructor differs from the sibling managers' constructors only in this string, so
        // every invoke below depends on this string together with the factory.
        super(fac, "TLQJMXJndiBroker"); //$NON-NLS-1$
    }

    /**
     * 获取JNDI网关的配置。
     *
     * @return JNDI网关的配置
     * @throws TLQParameterException .
     * @throws TLQRemoteException    .
     */
    public JndiBroker getJndiBroker()
        throws TLQParameterException, TLQRemoteException {

        // The operation name is an unchecked string literal, so the compiler does not catch a
        // misspelling; it can only show at run time.
        Object obj = invoke("getJndiBroker", getTlqConnector());

        // A null reply passes through the cast as null; a reply of any other type throws
        // ClassCastException here, not inside invoke.
        return (JndiBroker) obj;
    }

    /**
     * 使JNDI网关的配置立即生效。
     *
     * @throws TLQParameterException .
     * @throws TLQRemoteException    .
     */
    public void loadJndiBroker() throws TLQParameterException, TLQRemoteException {

        invoke("loadJndiBroker", getTlqConnector());
    }

    /**
     * 使JNDI网关的配置立即失效，并移除网关的配置。
     *
     * @throws TLQParameterException .
     * @throws TLQRemoteException    .
     */
    public void unLoadJndiBroker() throws TLQParameterException, TLQRemoteException {

        invoke("unLoadJndiBroker", getTlqConnector());
    }

    /**
     * 更新JNDI网关的配置。
     *
     * @param JndiBroker JndiBroker对象.
     * @throws TLQParameterException .
     * @throws TLQRemoteException    .
     */
    public void setJndiBroker(JndiBroker JndiBroker) throws TLQParameterException, TLQRemoteException {

        // The configuration object follows the connector in the argument list; nothing here checks
        // it, so a null is forwarded as given.
        invoke("setJndiBroker", getTlqConnector(), JndiBroker);
    }

    /**
     * 启动JNDI网关。
     *
     * @throws TLQParameterException .
     * @throws TLQRemoteException    .
     */
    public void startJndiBroker() throws TLQParameterException, TLQRemoteException {

        invoke("startJndiBroker", getTlqConnector());
    }


    /**
     * 正常关闭JNDI网关。
     *
     * @throws TLQParameterException .
     * @throws TLQRemoteException    .
     */
    public void stopJndiBrokerByNormal() throws TLQParameterException, TLQRemoteException {

        invoke("stopJndiBrokerByNormal", getTlqConnector());
    }

    /**
     * 终止JNDI网关。
     *
     * @throws TLQParameterException .
     * @throws TLQRemoteException    .
     */
    public void stopJndiBrokerByAbort() throws TLQParameterException, TLQRemoteException {

        // The normal and abort variants send the same arguments and differ only in the operation
        // name; the two delete methods below follow the same pattern.
        invoke("stopJndiBrokerByAbort", getTlqConnector());
    }

    /**
     * 添加JNDI网关的配置。
     *
     * @param JndiBroker JndiBroker对象.
     * @throws TLQParameterException .
     * @throws TLQRemoteException    .
     */
    public void addJndiBroker(JndiBroker JndiBroker) throws TLQParameterException, TLQRemoteException {

        // Sends the same argument list as setJndiBroker, so the operation name alone separates
        // adding from updating.
        invoke("addJndiBroker", getTlqConnector(), JndiBroker);
    }

    /**
     * 正常删除JNDI网关。
     *
     * @throws TLQParameterException .
     * @throws TLQRemoteException    .
     */
    public void deleteJndiBrokerByNormal() throws TLQParameterException, TLQRemoteException {

        invoke("deleteJndiBrokerByNormal", getTlqConnector());
    }

    /**
     * 立即删除JNDI网关。
     *
     * @throws TLQParameterException .
     * @throws TLQRemoteException    .
     */
    public void deleteJndiBrokerByAbort() throws TLQParameterException, TLQRemoteException {

        invoke("deleteJndiBrokerByAbort", getTlqConnector());
    }

    /**
     * 查询JNDI网关的运行状态。
     *
     * @return JNDI网关的运行状态
     * @throws TLQParameterException .
     * @throws TLQRemoteException    .
     */
    public String queryJndiBrokerState() throws TLQParameterException, TLQRemoteException {

        Object obj = invoke("queryJndiBrokerState", getTlqConnector()); //$NON-NLS-1$

        // The state is returned as a raw String with no set of allowed values defined here, and a
        // null reply is returned as null.
        return (String) obj;
    }
}
