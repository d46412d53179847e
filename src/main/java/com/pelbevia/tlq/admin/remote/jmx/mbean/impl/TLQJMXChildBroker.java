/*
 * Exposes child broker configuration operations for one named unit as an MBean. Each method calls
 * getTlqObj with qcuName as the only element of params, which selects the factory's
 * TLQOptChildBroker for that unit. It then forwards one call with either the broker name or the
 * ChildBroker object. A new operation object is built on every call, so this class holds no state
 * between calls such as addChildBroker followed by loadChildBroker.
 */
package com.pelbevia.tlq.admin.remote.jmx.mbean.impl;

import com.pelbevia.tlq.admin.conf.ChildBroker;
import com.pelbevia.tlq.admin.remote.api.qcu.TLQOptChildBroker;
import com.pelbevia.tlq.admin.remote.jmx.TLQConnector;
import com.pelbevia.tlq.admin.remote.jmx.TLQParameterException;
import com.pelbevia.tlq.admin.remote.jmx.TLQRemoteException;
import com.pelbevia.tlq.admin.remote.jmx.mbean.TLQJMXChildBrokerMBean;

import java.util.Map;

public class TLQJMXChildBroker extends TLQJMXBaseObj implements TLQJMXChildBrokerMBean {

    /**
     * 方法说明: 获取队列中心配置信息中的子代理信息列表。
     */
    public Map getChildBrokerList(TLQConnector serverConnect, String qcuName)throws TLQRemoteException{
        try {
            // getTlqObj reads qcuName through toString, so a null name fails there with a
            // NullPointerException that none of these catches handles.
            return this.getTlqObj(serverConnect, TLQOptChildBroker.class, new Object[]{qcuName}).getChildBrokerList( );
        }catch (TLQParameterException e) {
            throw new TLQRemoteException(e);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
            throw new TLQRemoteException(e);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
            throw new TLQRemoteException(e);
        }
    }

    /**
     * 方法说明：读取指定名代理的参数信息
     */
    public ChildBroker getChildBroker(TLQConnector serverConnect,  String qcuName, String childBrokerName) throws TLQParameterException, TLQRemoteException{
        try {
            // Returns the ChildBroker exactly as the operation object produces it, with no copying
            // or checks here.
            return   this.getTlqObj(serverConnect, TLQOptChildBroker.class, new Object[]{qcuName}).getChildBroker( childBrokerName );
        } catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
            throw new TLQRemoteException(e);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
            // The error stays a parameter error instead of being folded into TLQRemoteException,
            // so callers can tell the two kinds apart.
            throw  new TLQParameterException(e);
        }
    }

    /**
     * 方法说明: 设置指定代理的参数信息
     */
    public void setChildBroker(TLQConnector serverConnect,  String qcuName, ChildBroker childBroker) throws TLQParameterException, TLQRemoteException{
        // Writes the given ChildBroker back for qcuName. The object is passed through with no
        // validation in this class.
        try {
            ( this.getTlqObj(serverConnect, TLQOptChildBroker.class, new Object[]{qcuName}) ).setChildBroker( childBroker );
        } catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
            throw new TLQRemoteException(e);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
            throw  new TLQParameterException(e);
        }
    }

    /**
     * 方法说明: 创建参数属性中的一个代理
     */
    public void addChildBroker(TLQConnector serverConnect,  String qcuName, ChildBroker childBroker) throws TLQParameterException, TLQRemoteException{
        // Creates the broker that childBroker describes. No existence check is made here before
        // the call.
        try {
            ( this.getTlqObj(serverConnect, TLQOptChildBroker.class, new Object[]{qcuName}) ).addChildBroker( childBroker );
        } catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
            throw new TLQRemoteException(e);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
            throw  new TLQParameterException(e);
        }
    }
    /**
     * 方法说明: 删除参数配置文件中指定名成的代理
     */
    public void deleteChildBroker(TLQConnector serverConnect,  String qcuName, String childBrokerName) throws TLQParameterException, TLQRemoteException{
        // Removes the named broker from the unit's configuration through one forwarded call.
        try {
            ( this.getTlqObj(serverConnect, TLQOptChildBroker.class, new Object[]{qcuName}) ).deleteChildBroker( childBrokerName );
        } catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
            throw new TLQRemoteException(e);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
            throw  new TLQParameterException(e);
        }
    }

    /**
     * 方法说明: 设置指定代理为加载状态
     */
    public void loadChildBroker(TLQConnector serverConnect,  String qcuName, String childBrokerName) throws TLQParameterException, TLQRemoteException{
        // loadChildBroker and unLoadChildBroker take only the broker name; the broker is looked up
        // within the unit named by qcuName.
        try {
            ( this.getTlqObj(serverConnect, TLQOptChildBroker.class, new Object[]{qcuName}) ).loadChildBroker( childBrokerName );
        } catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
            throw new TLQRemoteException(e);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
            throw  new TLQParameterException(e);
        }
    }

    /**
     * 方法说明: 设置指定代理为卸载状态
     */
    public void unLoadChildBroker(TLQConnector serverConnect,  String qcuName, String childBrokerName) throws TLQParameterException, TLQRemoteException{
        try {
            ( this.getTlqObj(serverConnect, TLQOptChildBroker.class, new Object[]{qcuName}) ).unLoadChildBroker( childBrokerName );
        } catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
            throw new TLQRemoteException(e);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
            throw  new TLQParameterException(e);
        }
    }

    /**
     * 方法说明: 查询当前代理配置信息是否存在
     */
    public boolean isExistBroker(TLQConnector serverConnect,  String qcuName, String childBrokerName) throws TLQParameterException, TLQRemoteException{
        try {
            // Returns TLQOptChildBroker's answer unchanged. The exception mapping is the same as
            // for the setters above.
            return ( this.getTlqObj(serverConnect, TLQOptChildBroker.class, new Object[]{qcuName}) ).isExistBroker( childBrokerName );
        } catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
            throw new TLQRemoteException(e);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
            throw  new TLQParameterException(e);
        }
    }
}
