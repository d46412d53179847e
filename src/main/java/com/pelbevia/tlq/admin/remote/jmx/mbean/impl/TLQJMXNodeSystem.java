/*
 * Exposes node-level administration through the MBean interface: reading and writing the node
 * system configuration, reading the node state and supervision properties, starting and stopping
 * the node, restoring its configuration file, and paging through the node's processes. Each method
 * fetches a TLQOptNodeSystem delegate from the inherited getTlqObj, using the caller's connector
 * and a null argument array, and makes one call on it. No state is kept between calls. Checked
 * exceptions from the remote API package are rewrapped in the jmx package types of the same name
 * before they leave the method.
 */
package com.pelbevia.tlq.admin.remote.jmx.mbean.impl;

import com.pelbevia.tlq.admin.common.TlqPage;
import com.pelbevia.tlq.admin.conf.NodeSystemInfo;
import com.pelbevia.tlq.admin.remote.api.node.TLQOptNodeSystem;
import com.pelbevia.tlq.admin.remote.jmx.TLQConnector;
import com.pelbevia.tlq.admin.remote.jmx.TLQParameterException;
import com.pelbevia.tlq.admin.remote.jmx.TLQRemoteException;
import com.pelbevia.tlq.admin.remote.jmx.mbean.TLQJMXNodeSystemMBean;

import java.util.Map;
import java.util.Properties;

public class TLQJMXNodeSystem extends  TLQJMXBaseObj implements TLQJMXNodeSystemMBean
{


    @Override
    public NodeSystemInfo getNodeSystemInfo(TLQConnector conn) throws TLQRemoteException,TLQParameterException
    {
        try
        {
            // A null third argument looks up the delegate by connector and interface alone, unlike
            // the parent broker calls, which pass a queue control unit name.
            return getTlqObj(conn,TLQOptNodeSystem.class,null).getNodeSystemInfo();
        }
        catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e)
        {
            // Only the API remote exception is rewrapped here, so the exception that escapes
            // matches what the MBean method declares.
            throw new TLQRemoteException(e);
        }
    }

    @Override
    public void setNodeSystemInfo(TLQConnector conn, NodeSystemInfo nodeSystemInfo) throws TLQParameterException,TLQRemoteException
    {
        try
        {
            getTlqObj(conn,TLQOptNodeSystem.class,null).setNodeSystemInfo(nodeSystemInfo);
        }
        catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e)
        {
            // Parameter and remote failures are caught separately so that callers can still tell a
            // rejected configuration apart from a communication or server failure.
            throw new TLQParameterException(e);
        }
        catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e)
        {
            throw new TLQRemoteException(e);
        }
    }

    @Override
    public String getNodeState(TLQConnector conn) throws TLQRemoteException, TLQParameterException {
        try
        {
            // The state string is returned exactly as the delegate reports it; no mapping or
            // validation happens here.
            return getTlqObj( conn,TLQOptNodeSystem.class,null).getNodeState();
        }
        catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e)
        {
            throw new TLQRemoteException(e);
        }

    }

    @Override
    public void startNode(TLQConnector conn) throws TLQRemoteException, TLQParameterException {
        try
        {
            // No state check is made before starting, so whether a start on a running node is
            // allowed is decided by the delegate.
            getTlqObj( conn,TLQOptNodeSystem.class,null).startNode();
        }
        catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e)
        {
            throw new TLQRemoteException(e);
        }

    }

    @Override
    public void stopNodeByNormal(TLQConnector conn) throws TLQRemoteException, TLQParameterException {
        try
        {
            // A normal stop and an abort are separate delegate calls; choosing between them is
            // left entirely to the caller.
            getTlqObj( conn, TLQOptNodeSystem.class,null).stopNodeByNormal();
        }
        catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e)
        {
            throw new TLQRemoteException(e);
        }

    }

    @Override
    public void stopNodeByAbort(TLQConnector conn) throws TLQRemoteException, TLQParameterException {
        try
        {
            getTlqObj( conn,TLQOptNodeSystem.class,null).stopNodeByAbort();
        }
        catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e)
        {
            throw new TLQRemoteException(e);
        }
    }

    /**
     * 查询节点信息
     * @return
     */
    @Override
    public Properties getNodeSpvInfo(TLQConnector conn) throws TLQRemoteException, TLQParameterException
    {
        try
        {
            // The Properties object from the delegate is handed back unchanged.
            return getTlqObj( conn,TLQOptNodeSystem.class,null).getNodeSpvInfo();
        }
        catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e)
        {
            throw new TLQRemoteException(e);
        }

    }

    /**
     * 恢复节点配置文件
     */
    @Override
    public void restoreNodeConfFile(TLQConnector conn) throws TLQRemoteException, TLQParameterException {
    	
    	try
        {
            // Restoring takes no arguments beyond the connector, so which configuration file is
            // restored is determined on the delegate side.
            getTlqObj(conn,TLQOptNodeSystem.class,null).restoreNodeConfFile();
        }
        catch(com.pelbevia.tlq.admin.remote.api.TLQRemoteException e)
        {
            throw new TLQRemoteException(e);
        }

    }
    @Override
    public Map getTLQProcessInSys(TLQConnector serverConnect, TlqPage page)
			throws TLQRemoteException, TLQParameterException {
    	try
        {
            // The page object is forwarded unchanged and the raw Map result is returned as is, so
            // page bounds and empty results are handled by the delegate.
            return getTlqObj(serverConnect, TLQOptNodeSystem.class,null).getTLQProcessInSys(page);
        }
    	catch(com.pelbevia.tlq.admin.remote.api.TLQParameterException e)
        {
            throw new TLQParameterException(e);
        }
        catch(com.pelbevia.tlq.admin.remote.api.TLQRemoteException e)
        {
            throw new TLQRemoteException(e);
        }
	}

}
