/*
 * Manages the parent broker configuration of a queue control unit through the MBean interface.
 * Each method passes the unit name qcuName to the inherited getTlqObj in a one-element argument
 * array, which scopes the TLQOptParentBroker delegate to that unit. It then forwards one call
 * carrying either a broker name or a ParentBroker object. Add, set and delete change the stored
 * configuration, while load and unload act on the running system. Exceptions from the remote API
 * package are caught and rethrown as the jmx package types.
 */
package com.pelbevia.tlq.admin.remote.jmx.mbean.impl;

import com.pelbevia.tlq.admin.conf.ParentBroker;
import com.pelbevia.tlq.admin.remote.api.qcu.TLQOptParentBroker;
import com.pelbevia.tlq.admin.remote.jmx.TLQConnector;
import com.pelbevia.tlq.admin.remote.jmx.TLQParameterException;
import com.pelbevia.tlq.admin.remote.jmx.TLQRemoteException;
import com.pelbevia.tlq.admin.remote.jmx.mbean.TLQJMXParentBrokerMBean;

public class TLQJMXParentBroker extends TLQJMXBaseObj implements TLQJMXParentBrokerMBean
{


    /**
     * 添加上级broker配置
     * @param qcuName
     * @param parentBroker
     * @throws TLQParameterException
     * @throws TLQRemoteException
     */
    @Override
    public void addParentBroker(TLQConnector serverConnect, String qcuName,
                                ParentBroker parentBroker) throws TLQParameterException, TLQRemoteException
    {
        try
        {
            // A new one-element array is built on every call, and qcuName goes into it unchecked,
            // so a null or unknown unit name reaches getTlqObj as given.
            getTlqObj(serverConnect,TLQOptParentBroker.class,new Object[]{qcuName}).addParentBroker(parentBroker);
        }
        catch (TLQParameterException e)
        {
            throw  new TLQRemoteException(e);
        }catch(com.pelbevia.tlq.admin.remote.api.TLQRemoteException e){
            // A remote API failure becomes the jmx remote exception.
            throw  new TLQRemoteException(e);
        }catch(com.pelbevia.tlq.admin.remote.api.TLQParameterException e){
            // A parameter failure from the remote API becomes the jmx parameter exception, which
            // keeps validation errors distinguishable for the caller.
            throw  new TLQParameterException(e);
        }
    }
    /**
     * 删除上级broker配置
     * @param qcuName
     * @param brokerName
     * @throws TLQParameterException
     * @throws TLQRemoteException
     */
    @Override
    public void deleteParentBroker(TLQConnector serverConnect, String qcuName,
                                   String brokerName) throws TLQParameterException, TLQRemoteException
    {
        try
        {
            // Deletion is by broker name within the unit chosen by qcuName, so the same broker
            // name under another unit is a separate entry.
            getTlqObj(serverConnect,TLQOptParentBroker.class,new Object[]{qcuName}).deleteParentBroker(brokerName);
        }
        catch (TLQParameterException e)
        {
            throw  new TLQRemoteException(e);
        }catch(com.pelbevia.tlq.admin.remote.api.TLQRemoteException e){
            throw  new TLQRemoteException(e);
        }catch(com.pelbevia.tlq.admin.remote.api.TLQParameterException e){
            throw  new TLQParameterException(e);
        }
    }

    /**
     * 查询上级broker配置信息
     * @param qcuName
     * @return
     * @throws TLQParameterException
     * @throws TLQRemoteException
     */
    @Override
    public ParentBroker getParentBroker(TLQConnector serverConnect,
                                        String qcuName) throws TLQParameterException, TLQRemoteException
    {
        try
        {
            // No broker name is passed, so the delegate returns the single ParentBroker
            // configuration held for this unit, or whatever it yields when none exists.
            return getTlqObj(serverConnect,TLQOptParentBroker.class,new Object[]{qcuName}).getParentBroker();
        }
        catch (TLQParameterException e)
        {
            throw  new TLQRemoteException(e);
        }catch(com.pelbevia.tlq.admin.remote.api.TLQRemoteException e){
            throw  new TLQRemoteException(e);
        }catch(com.pelbevia.tlq.admin.remote.api.TLQParameterException e){
            throw  new TLQParameterException(e);
        }
    }

    /**
     * 判断上级broker是否存在
     * @param qcuName
     * @param brokerName
     * @return
     * @throws TLQParameterException
     * @throws TLQRemoteException
     */
    @Override
    public boolean isExistBroker(TLQConnector serverConnect, String qcuName,
                                 String brokerName) throws TLQParameterException, TLQRemoteException
    {
        try
        {
            // The boolean from the delegate is returned directly, and an existence check on a
            // missing unit surfaces as an exception rather than as false.
            return getTlqObj(serverConnect,TLQOptParentBroker.class,new Object[]{qcuName}).isExistBroker(brokerName);
        }
        catch (TLQParameterException e)
        {
            throw  new TLQRemoteException(e);
        }catch(com.pelbevia.tlq.admin.remote.api.TLQRemoteException e){
            throw  new TLQRemoteException(e);
        }catch(com.pelbevia.tlq.admin.remote.api.TLQParameterException e){
            throw  new TLQParameterException(e);
        }
    }

    /**
     * 将上级broker 加载到运行系统中
     * @param qcuName
     * @param brokerName
     * @throws TLQParameterException
     * @throws TLQRemoteException
     */
    @Override
    public void loadParentBroker(TLQConnector serverConnect, String qcuName,
                                 String brokerName) throws TLQParameterException, TLQRemoteException
    {
        try
        {
            // Loading is a separate step from adding, so a broker added through addParentBroker
            // affects the running system only after this call.
            getTlqObj(serverConnect,TLQOptParentBroker.class,new Object[]{qcuName}).loadParentBroker(brokerName);
        }
        catch (TLQParameterException e)
        {
            throw  new TLQRemoteException(e);
        }catch(com.pelbevia.tlq.admin.remote.api.TLQRemoteException e){
            throw  new TLQRemoteException(e);
        }catch(com.pelbevia.tlq.admin.remote.api.TLQParameterException e){
            throw  new TLQParameterException(e);
        }
    }

    /**
     * 修改broker配置
     * @param qcuName
     * @param parentBroker
     * @throws TLQParameterException
     * @throws TLQRemoteException
     */
    @Override
    public void setParentBroker(TLQConnector serverConnect, String qcuName,
                                ParentBroker parentBroker) throws TLQParameterException, TLQRemoteException
    {
        try
        {
            // The whole ParentBroker object is forwarded, and any field checks and the choice of
            // entry to update happen in the delegate.
            getTlqObj(serverConnect,TLQOptParentBroker.class,new Object[]{qcuName}).setParentBroker(parentBroker);
        }
        catch (TLQParameterException e)
        {
            throw  new TLQRemoteException(e);
        }catch(com.pelbevia.tlq.admin.remote.api.TLQRemoteException e){
            throw  new TLQRemoteException(e);
        }catch(com.pelbevia.tlq.admin.remote.api.TLQParameterException e){
            throw  new TLQParameterException(e);
        }
    }

    /**
     * 从运行系统中卸载上级broker
     * @param qcuName
     * @param brokerName
     * @throws TLQParameterException
     * @throws TLQRemoteException
     */
    @Override
    public void unLoadParentBroker(TLQConnector serverConnect, String qcuName,
                                   String brokerName) throws TLQParameterException, TLQRemoteException
    {
        try
        {
            // Unloading mirrors loadParentBroker: it takes the same unit and broker name and
            // leaves the stored configuration entry in place for deleteParentBroker.
            getTlqObj(serverConnect,TLQOptParentBroker.class,new Object[]{qcuName}).unLoadParentBroker(brokerName);
        }
        catch (TLQParameterException e)
        {
            throw  new TLQRemoteException(e);
        }catch(com.pelbevia.tlq.admin.remote.api.TLQRemoteException e){
            throw  new TLQRemoteException(e);
        }catch(com.pelbevia.tlq.admin.remote.api.TLQParameterException e){
            throw  new TLQParameterException(e);
        }
    }


}
