/*
 * Exposes TLQOptCheck's validation and lookup queries as an MBean. Every method takes the same
 * path: getTlqObj fetches a fresh TLQOptCheck for the connector's stored session, one call is
 * forwarded with the arguments unchanged, and its result is returned as is. Exceptions from the
 * forwarded call are mapped to TLQRemoteException. A method that has no catch for this package's
 * TLQParameterException lets that exception from getTlqObj pass through unchanged.
 */
package com.pelbevia.tlq.admin.remote.jmx.mbean.impl;

import com.pelbevia.tlq.admin.remote.api.qcu.TLQOptCheck;
import com.pelbevia.tlq.admin.remote.jmx.TLQConnector;
import com.pelbevia.tlq.admin.remote.jmx.TLQParameterException;
import com.pelbevia.tlq.admin.remote.jmx.TLQRemoteException;
import com.pelbevia.tlq.admin.remote.jmx.mbean.TLQJMXCheckMBean;

public class TLQJMXCheck extends TLQJMXBaseObj implements TLQJMXCheckMBean{


    /**
     * 方法说明: 检查侦听端口
     */
    public boolean checkListenPort(TLQConnector serverConnect, Integer port) throws TLQRemoteException{
        try {
            // TLQOptCheck needs no names, so null is passed as the varargs array; getTlqObj never
            // reads params for this type.
            return this.getTlqObj(serverConnect, TLQOptCheck.class, null).checkListenPort( port );
        } catch (TLQParameterException e) {
            throw new TLQRemoteException(e);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
            throw new TLQRemoteException(e);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
            throw new TLQRemoteException(e);
        }
    }

    /**
     * 方法说明: 检查集群管理端口
     */
    public boolean checkSpvListenPort(TLQConnector serverConnect, Integer port) throws TLQRemoteException{
        try {
            // Takes the same path as checkListenPort but queries the cluster management port. The
            // Integer is forwarded unchanged, null included.
            return this.getTlqObj(serverConnect, TLQOptCheck.class, null).checkSpvListenPort( port );
        } catch (TLQParameterException e) {
            throw new TLQRemoteException(e);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
            throw new TLQRemoteException(e);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
            throw new TLQRemoteException(e);
        }
    }

    /**
     * 方法说明: 检查动态库文件
     */
    public boolean checkSoFile(TLQConnector serverConnect, String fileName) throws TLQRemoteException{
        try {
            return this.getTlqObj(serverConnect, TLQOptCheck.class, null).checkSoFile( fileName );
        } catch (TLQParameterException e) {
            throw new TLQRemoteException(e);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
            throw new TLQRemoteException(e);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
            throw new TLQRemoteException(e);
        }
    }

    /**
     * 方法说明: 根据动态库和函数名检查是否存在这个动态库和函数
     */
    public boolean checkSoFunction(TLQConnector serverConnect, String fileName,String funcName,String qcuName)throws TLQRemoteException{
        try {
            // All three names are forwarded in order. Whether any of them may be null or empty is
            // decided by TLQOptCheck.
            return this.getTlqObj(serverConnect, TLQOptCheck.class, null).checkSoFunction(fileName,funcName,qcuName);
        } catch (TLQParameterException e) {
            throw new TLQRemoteException(e);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
            throw new TLQRemoteException(e);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
            throw new TLQRemoteException(e);
        }
    }

    /**
     * 方法说明: 检查ip是否合理
     */
    public boolean checkIP(TLQConnector serverConnect, String ip) throws TLQRemoteException{
        try {
            // The address string is forwarded exactly as given, with no parsing or trimming in
            // this class.
            return this.getTlqObj(serverConnect, TLQOptCheck.class, null).checkIP( ip );
        } catch (TLQParameterException e) {
            throw new TLQRemoteException(e);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
            throw new TLQRemoteException(e);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
            throw new TLQRemoteException(e);
        }
    }

    /**
     * 方法说明: 检查是否有这么一个文件
     */
    public boolean checkFile(TLQConnector serverConnect,  String fileName) throws TLQRemoteException{
        try {
            return this.getTlqObj(serverConnect, TLQOptCheck.class, null).checkFile( fileName );
        } catch (TLQParameterException e) {
            throw new TLQRemoteException(e);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
            throw new TLQRemoteException(e);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
            throw new TLQRemoteException(e);
        }
    }


    /**
     * 方法说明: 检查指定qcu下是否存在该队列。
     */
    public boolean isExistQue(TLQConnector serverConnect,  String qcuName, String que) throws TLQRemoteException{
        try {
            // Only qcuName and the queue name are sent on; the connector serves only to select the
            // session.
            return this.getTlqObj(serverConnect, TLQOptCheck.class,null).isExistQue( qcuName, que);
        } catch (TLQParameterException e) {
            throw new TLQRemoteException(e);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
            throw new TLQRemoteException(e);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
            throw new TLQRemoteException(e);
        }
    }
    /**
     * 方法说明：取出发布订阅下有效free状态的rmtq队列,哪些rmtq未被引用过
     *
     */
    public String[] getPubSubFreeRmtQ(TLQConnector serverConnect, String qcuName) throws TLQParameterException, TLQRemoteException {
        try {
            // There is no catch for this package's TLQParameterException, so a parameter error
            // raised through getTlqObj reaches the caller as that type, as the throws clause
            // declares. Both kinds of API exception from the query are mapped to
            // TLQRemoteException.
            return this.getTlqObj(serverConnect, TLQOptCheck.class,null).getPubSubFreeRmtQ(qcuName);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
            throw new TLQRemoteException(e);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
            throw new TLQRemoteException(e);
        }
    }

    /**
     * 方法说明：获取指定qcu下free状态，且未被发送连接引用的sndq。
     *
     */
    public String[] getSndConnFreeSndQ(TLQConnector serverConnect, String qcuName) throws TLQParameterException, TLQRemoteException {
        try {
            // Uses the same exception mapping as getPubSubFreeRmtQ and returns TLQOptCheck's array
            // without filtering it here.
            return this.getTlqObj(serverConnect, TLQOptCheck.class,null).getSndConnFreeSndQ(qcuName);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
            throw new TLQRemoteException(e);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
            throw new TLQRemoteException(e);
        }
    }

    /**
     * 方法说明：返回集群目的地下free状态，未被其他目的地引用的sndq。
     */
    public String[] getClusterDestFreeQ(TLQConnector serverConnect, String qcuName, String clusterName) throws TLQParameterException, TLQRemoteException {
        try {
            // The cluster name is sent alongside qcuName. Exceptions are handled as in
            // getPubSubFreeRmtQ.
            return this.getTlqObj(serverConnect, TLQOptCheck.class,null).getClusterDestFreeQ(qcuName,clusterName);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
            throw new TLQRemoteException(e);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
            throw new TLQRemoteException(e);
        }

    }

    /**
     * Forwards the name to TLQOptCheck's JNDI name check and returns its verdict. API exceptions
     * of either kind become TLQRemoteException.
     */
    public boolean jndiNameCheck(TLQConnector serverConnect, String Name) throws TLQRemoteException{
        try {
            return this.getTlqObj(serverConnect, TLQOptCheck.class,null).jndiNameCheck(Name);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
            throw new TLQRemoteException(e);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
            throw new TLQRemoteException(e);
        }

    }

}
