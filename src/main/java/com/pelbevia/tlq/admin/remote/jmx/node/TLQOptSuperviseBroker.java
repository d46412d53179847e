/*
 * Reads and writes a supervise broker's configuration through invoke. Remote failures propagate as
 * the api package's TLQRemoteException with no wrapping, unlike the node system manager.
 */
package com.pelbevia.tlq.admin.remote.jmx.node;

import com.pelbevia.tlq.admin.conf.SuperviseBroker;
import com.pelbevia.tlq.admin.remote.api.TLQRemoteException;
import com.pelbevia.tlq.admin.remote.jmx.TLQOptBaseObj;
import com.pelbevia.tlq.admin.remote.jmx.TLQOptObjFactory;
import com.pelbevia.tlq.admin.remote.jmx.TLQParameterException;

/**
 * 安全网关的管理类。
 */
public class TLQOptSuperviseBroker extends TLQOptBaseObj {

    public TLQOptSuperviseBroker(TLQOptObjFactory fac)
        throws TLQParameterException {
        super(fac, "TLQJMXSuperviseBroker"); //$NON-NLS-1$
    }

    /**
     * 获取安全网关的配置信息。
     *
     * @return 安全网关的配置信息
     * @throws TLQRemoteException .
     */
    public SuperviseBroker getSuperviseBroker() throws TLQRemoteException {
        // The cast is applied directly to the invoke result, so a null reply becomes a null return
        // and a reply of any other type throws ClassCastException.
        return (SuperviseBroker) invoke(
            "getSuperviseBroker", getTlqConnector());  //$NON-NLS-1$
    }

    /**
     * 设置安全网关的配置信息。
     *
     * @param superviseBroker 安全网关的配置信息
     * @throws TLQParameterException .
     * @throws TLQRemoteException    .
     */
    public void setSuperviseBroker(SuperviseBroker superviseBroker) throws TLQParameterException, TLQRemoteException {
        // The configuration object follows the connector and is not checked here; any reply from
        // invoke is discarded.
        invoke("setSuperviseBroker", getTlqConnector(), superviseBroker);  //$NON-NLS-1$
    }

}
