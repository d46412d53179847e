/*
 * Fetches licence details through invoke and returns them as Properties, converting remote
 * failures into the jmx package's exception type.
 */
package com.pelbevia.tlq.admin.remote.jmx.node;

import com.pelbevia.tlq.admin.remote.jmx.TLQOptBaseObj;
import com.pelbevia.tlq.admin.remote.jmx.TLQOptObjFactory;
import com.pelbevia.tlq.admin.remote.jmx.TLQParameterException;
import com.pelbevia.tlq.admin.remote.jmx.TLQRemoteException;

import java.util.Properties;

/**
 * 许可相关的管理类。
 */
public class TLQOptLicense extends TLQOptBaseObj {

    public TLQOptLicense(TLQOptObjFactory fac)
        throws TLQParameterException {
        super(fac, "TLQJMXLicense"); //$NON-NLS-1$
    }

    /**
     * 获取许可的详细信息。
     *
     * @return 许可的详细信息
     * @throws TLQRemoteException .
     */
    public Properties getLicense() throws TLQRemoteException {

        Object obj = null;
        try {
            obj = invoke("getLicense", getTlqConnector()); //$NON-NLS-1$

        } catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
            // invoke throws the api package's TLQRemoteException; this rethrows it as the jmx
            // package's class of the same simple name, the only exception the method declares,
            // passing the original to its constructor.
            throw new TLQRemoteException(e);
        }
        return (Properties) obj;
    }

}
