/*
 * Exposes node-level remote operations, such as reading and changing system settings, querying the
 * state, starting and stopping the node, and reading process details. Each method makes one invoke
 * call with an operation name, the connector and any argument. Unlike the JNDI and log managers,
 * every method here wraps that call in a try, catches the api package's TLQRemoteException and
 * rethrows it as the jmx package's TLQRemoteException. For remote failures, callers therefore see
 * only the jmx type. Replies are cast after the try, so a reply of the wrong type raises
 * ClassCastException outside the catch.
 */
package com.pelbevia.tlq.admin.remote.jmx.node;

import com.pelbevia.tlq.admin.common.TlqPage;
import com.pelbevia.tlq.admin.conf.NodeSystemInfo;
import com.pelbevia.tlq.admin.remote.jmx.TLQOptBaseObj;
import com.pelbevia.tlq.admin.remote.jmx.TLQOptObjFactory;
import com.pelbevia.tlq.admin.remote.jmx.TLQParameterException;
import com.pelbevia.tlq.admin.remote.jmx.TLQRemoteException;

import java.util.Map;
import java.util.Properties;

/**
 * 节点的信息相关的管理类。
 */
public class TLQOptNodeSystem extends TLQOptBaseObj {

    public TLQOptNodeSystem(TLQOptObjFactory fac)
        throws TLQParameterException {
        super(fac, "TLQJMXNodeSystem"); //$NON-NLS-1$
    }

    /**
     * 获取节点的系统配置。
     *
     * @return 节点的系统配置
     * @throws TLQRemoteException .
     */
    public NodeSystemInfo getNodeSystemInfo() throws TLQRemoteException {
        // The catch always rethrows, so the return below runs only after invoke has completed
        // normally.
        Object obj = null;
        try {
            obj = invoke("getNodeSystemInfo", getTlqConnector()); //$NON-NLS-1$
        } catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
            throw new TLQRemoteException(e);
        }
        // A null reply passes through the cast as null; any other type throws ClassCastException.
        return (NodeSystemInfo) obj;
    }

    /**
     * 更新节点的系统配置。
     *
     * @param nodeSystemInfo 节点的系统配置.
     * @throws TLQParameterException .
     * @throws TLQRemoteException    .
     */
    public void setNodeSystemInfo(NodeSystemInfo nodeSystemInfo)
        throws TLQParameterException, TLQRemoteException {
        try {
            // Only the remote exception is caught; TLQParameterException, which this method
            // declares, reaches the caller unchanged.
            invoke("setNodeSystemInfo", getTlqConnector(), nodeSystemInfo); //$NON-NLS-1$
        } catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
            throw new TLQRemoteException(e);
        }
    }

    /**
     * 获取节点的状态。
     *
     * @return 节点的状态
     * @throws TLQRemoteException .
     */
    public String getNodeState() throws TLQRemoteException {
        Object obj = null;
        try {
            obj = invoke("getNodeState", getTlqConnector()); //$NON-NLS-1$
        } catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
            throw new TLQRemoteException(e);
        }
        // The state comes back as a raw String with no defined set of values; a null reply is
        // returned as null.
        return (String) obj;
    }

    /**
     * 启动节点。
     *
     * @throws TLQRemoteException .
     */
    public void startNode() throws TLQRemoteException {
        try {
            invoke("startNode", getTlqConnector()); //$NON-NLS-1$
        } catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
            throw new TLQRemoteException(e);
        }
    }

    /**
     * 正常关闭节点。
     *
     * @throws TLQRemoteException .
     */
    public void stopNodeByNormal() throws TLQRemoteException {
        try {
            // The normal and abort stops send identical arguments and differ only in the operation
            // name; both convert failures in the same way.
            invoke("stopNodeByNormal", getTlqConnector()); //$NON-NLS-1$
        } catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
            throw new TLQRemoteException(e);
        }
    }

    /**
     * 马上关闭节点。
     *
     * @throws TLQRemoteException .
     */
    public void stopNodeByAbort() throws TLQRemoteException {
        try {
            invoke("stopNodeByAbort", getTlqConnector()); //$NON-NLS-1$
        } catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
            throw new TLQRemoteException(e);
        }
    }

    /**
     * 获取节点的安全进程信息。
     *
     * @return 节点的安全进程信息
     * @throws TLQRemoteException .
     */
    public Properties getNodeSpvInfo() throws TLQRemoteException {
        Object obj = null;
        try {
            obj = invoke("getNodeSpvInfo", getTlqConnector()); //$NON-NLS-1$
        } catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
            throw new TLQRemoteException(e);
        }
        // The returned Properties is whatever invoke produced, with no keys defined here.
        return (Properties) obj;
    }


    /**
     * 恢复节点的配置文件。
     *
     * @throws TLQRemoteException .
     */
    public void restoreNodeConfFile() throws TLQRemoteException {
        try {
            invoke("restoreNodeConfFile", getTlqConnector()); //$NON-NLS-1$
        } catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
            throw new TLQRemoteException(e);
        }
    }

    /**
     * 获取节点下的所有TLQ进程信息。
     *
     * @param tlqPage 分页对象。
     * @return 进程信息
     * @throws TLQParameterException .
     * @throws TLQRemoteException    .
     */
    public Map getTLQProcessInSys(TlqPage tlqPage)
        throws TLQParameterException, TLQRemoteException {
        Object obj = null;
        try {
            // The page object is forwarded as given, and the reply is cast to a raw Map whose key
            // and value types are not fixed here.
            obj = invoke("getTLQProcessInSys", getTlqConnector(), tlqPage); //$NON-NLS-1$
        } catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
            throw new TLQRemoteException(e);
        }
        return (Map) obj;
    }


}
