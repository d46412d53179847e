/*
 * Builds administration objects that all work through one connection. Either constructor checks
 * its argument, keeps a TLQConnect and creates one TlqDynamic from the underlying Client; both are
 * then passed to every object the getters return. Getters without parameters only construct.
 * Getters that take names also fill obj1/obj2/obj3 name and type pairs, so the returned object is
 * addressed inside a queue configuration unit and, for deeper objects, inside a cluster queue,
 * send process, client, JMS broker or JMS connection. Nothing is cached, so each getter call
 * yields a new object. A TLQConnect must already report a Client before it can be used here.
 */
package com.pelbevia.tlq.admin.remote.api;

import com.pelbevia.tlq.admin.conf.TlqConfException;
import com.pelbevia.tlq.admin.dynamic.comunit.Client;
import com.pelbevia.tlq.admin.dynamic.manage.TlqDynamic;
import com.pelbevia.tlq.admin.remote.api.jndi.TLQOptFactory;
import com.pelbevia.tlq.admin.remote.api.jndi.TLQOptJndiClusterFactory;
import com.pelbevia.tlq.admin.remote.api.jndi.TLQOptJndiClusterQueue;
import com.pelbevia.tlq.admin.remote.api.jndi.TLQOptJndiQueue;
import com.pelbevia.tlq.admin.remote.api.jndi.TLQOptJndiSystem;
import com.pelbevia.tlq.admin.remote.api.jndi.TLQOptJndiTopic;
import com.pelbevia.tlq.admin.remote.api.node.TLQOptJndiBroker;
import com.pelbevia.tlq.admin.remote.api.node.TLQOptLicense;
import com.pelbevia.tlq.admin.remote.api.node.TLQOptNodeLog;
import com.pelbevia.tlq.admin.remote.api.node.TLQOptNodeSystem;
import com.pelbevia.tlq.admin.remote.api.node.TLQOptProgram;
import com.pelbevia.tlq.admin.remote.api.node.TLQOptQueModel;
import com.pelbevia.tlq.admin.remote.api.node.TLQOptSuperviseBroker;
import com.pelbevia.tlq.admin.remote.api.qcu.TLQOptCheck;
import com.pelbevia.tlq.admin.remote.api.qcu.TLQOptChildBroker;
import com.pelbevia.tlq.admin.remote.api.qcu.TLQOptClientBroker;
import com.pelbevia.tlq.admin.remote.api.qcu.TLQOptClientIp;
import com.pelbevia.tlq.admin.remote.api.qcu.TLQOptClusterQue;
import com.pelbevia.tlq.admin.remote.api.qcu.TLQOptClusterQueDestination;
import com.pelbevia.tlq.admin.remote.api.qcu.TLQOptConnId;
import com.pelbevia.tlq.admin.remote.api.qcu.TLQOptLocalQue;
import com.pelbevia.tlq.admin.remote.api.qcu.TLQOptParentBroker;
import com.pelbevia.tlq.admin.remote.api.qcu.TLQOptPubSubBroker;
import com.pelbevia.tlq.admin.remote.api.qcu.TLQOptQCU;
import com.pelbevia.tlq.admin.remote.api.qcu.TLQOptRcvProcess;
import com.pelbevia.tlq.admin.remote.api.qcu.TLQOptRemoteQue;
import com.pelbevia.tlq.admin.remote.api.qcu.TLQOptSendConn;
import com.pelbevia.tlq.admin.remote.api.qcu.TLQOptSendProcess;
import com.pelbevia.tlq.admin.remote.api.qcu.TLQOptSendQue;
import com.pelbevia.tlq.admin.remote.api.qcu.TLQOptTopic;
import com.pelbevia.tlq.admin.remote.api.qcu.TLQOptVirtualQue;
import com.pelbevia.tlq.admin.remote.api.qcu.jms.TLQOptJmsBroker;
import com.pelbevia.tlq.admin.remote.api.qcu.jms.TLQOptJmsConnection;
import com.pelbevia.tlq.admin.remote.api.qcu.jms.TLQOptJmsSession;

/**
 * 管理对象工厂类  操作对象请通过此工厂进行实例化.
 */
public class TLQOptObjFactory {

    /**
     * Returns the connection held since construction. When the factory was built from a Client,
     * this is the TLQConnect wrapper made in that constructor, not one the caller supplied.
     */
    public TLQConnect getTlqConnect() {
        return tlqConnect;
    }

    /**
     * Assigned only in the constructors. After a constructor returns normally it is non-null, and
     * it is the same instance handed to every management object below.
     */
    private TLQConnect tlqConnect = null;
    /**
     * Built once from the same Client that tlqConnect uses. Every object this factory creates
     * shares this single instance rather than getting its own.
     */
    private TlqDynamic tlqDynamic = null;

    /**
     * 管理对象构造方法
     *
     * @param tlqConnect TLQConnect实例，须已调用TLQConnect.connect()
     * @throws TLQParameterException
     */
    public TLQOptObjFactory(TLQConnect tlqConnect) throws TLQParameterException {
        // A null connection is rejected before anything is stored, so a failed constructor never
        // leaves a half-set factory behind.
        if (null == tlqConnect) {
            throw new TLQParameterException("Parameter:tlqConnect is empty!");
        } else {
            // A null Client means TLQConnect.connect() has not run yet. The check comes before the
            // assignment because TlqDynamic below needs a live Client.
            if (tlqConnect.getClient() == null) {
                throw new TLQParameterException("Please call TLQConnect.connect()!");
            } else {
                this.tlqConnect = tlqConnect;
            }
        }
        // Creating TlqDynamic can fail with TlqConfException. It is rethrown wrapped in
        // TLQParameterException so callers only handle the declared types; the original stays
        // reachable as the cause, but the wrapper's tlqError and sysError are 0.
        try {
            this.tlqDynamic = new TlqDynamic(this.tlqConnect.getClient());
        } catch (TlqConfException e) {
            throw new TLQParameterException(e);
        }
    }

    /**
     * 管理对象构造方法  该构造方法是用于当客户端已存在Client时，可以通过该无连接构造函数创建管理对象
     *
     * @param tlqClient Client实例
     * @throws TLQParameterException
     * @throws TLQRemoteException
     */
    public TLQOptObjFactory(Client tlqClient) throws TLQParameterException, TLQRemoteException {
        // Same null rule as the other constructor. No connect() check is made here because the
        // Client is already given.
        if (null == tlqClient) {
            throw new TLQParameterException("Parameter:tlqClient is empty!");
        } else {
            // Wraps the given Client so that management objects still receive a TLQConnect. This
            // lets getTlqConnect() return a non-null value in both construction paths.
            this.tlqConnect = new TLQConnect(tlqClient);
        }
        try {
            // Uses tlqClient directly, the same Client that was wrapped above, so the connection
            // and the dynamic layer refer to one Client.
            this.tlqDynamic = new TlqDynamic(tlqClient);
        } catch (TlqConfException e) {
            throw new TLQParameterException(e);
        }
    }

    /**
     * 获取节点系统管理对象实例
     *
     * @return TLQOptNodeSystem 节点系统管理对象实例
     */
    public TLQOptNodeSystem getTLQOptNodeSystem() {
        TLQOptNodeSystem temp = null;
        // Node-level objects need no scope, so only the shared connection and dynamic layer are
        // passed and no objN fields are set. Calling this twice gives two separate objects.
        temp = new TLQOptNodeSystem(tlqConnect, tlqDynamic);
        return temp;
    }

    /**
     * 获取自动拉起管理对象实例
     *
     * @return TLQOptSuperviseBroker 自动拉起管理对象实例
     */
    public TLQOptSuperviseBroker getTLQOptSuperviseBroker() {
        TLQOptSuperviseBroker temp = null;
        // Same unscoped pattern as getTLQOptNodeSystem; the object is ready to use as returned.
        temp = new TLQOptSuperviseBroker(tlqConnect, tlqDynamic);
        return temp;
    }

    /**
     * 获取证书管理对象实例
     *
     * @return TLQOptLicense 证书管理对象实例
     */
    public TLQOptLicense getTLQOptLicense() {
        TLQOptLicense temp = null;
        temp = new TLQOptLicense(tlqConnect, tlqDynamic);
        return temp;
    }

    /**
     * 获取节点日志管理对象实例
     *
     * @return TLQOptNodeLog 节点日志管理对象实例
     */
    public TLQOptNodeLog getTLQOptNodeLog() {
        TLQOptNodeLog temp = null;
        temp = new TLQOptNodeLog(tlqConnect, tlqDynamic);
        return temp;
    }


    /**
     * 获取进程管理对象实例
     *
     * @return TLQOptProgram 进程管理对象实例
     */
    public TLQOptProgram getTLQOptProgram() {
        TLQOptProgram temp = null;
        temp = new TLQOptProgram(tlqConnect, tlqDynamic);
        return temp;
    }

    /**
     * 获取队列模型对象管理对象实例
     *
     * @return TLQOptQueModel 队列模型对象管理对象实例
     */
    public TLQOptQueModel getTLQOptQueModel() {
        TLQOptQueModel temp = null;
        temp = new TLQOptQueModel(tlqConnect, tlqDynamic);
        return temp;
    }

    /**
     * 获取队列配置单元管理对象实例
     *
     * @return TLQOptQCU 队列配置单元管理对象实例
     */
    public TLQOptQCU getTLQOptQCU() {
        TLQOptQCU temp = null;
        // The unit manager itself is unscoped. By contrast, the objects that live inside a unit
        // are scoped through the qcuName-taking getters further down.
        temp = new TLQOptQCU(tlqConnect, tlqDynamic);
        return temp;

    }

    /**
     * 获取系统级别的JNDI管理对象实例
     *
     * @return TLQOptJndiSystem 系统级别API节点管理对象实例
     */
    public TLQOptJndiSystem getTLQOptJndiSystem() {
        TLQOptJndiSystem temp = null;
        // JNDI-level managers here are built unscoped, with only connection and dynamic layer.
        temp = new TLQOptJndiSystem(tlqConnect, tlqDynamic);
        return temp;

    }

    /**
     * 获取JNDI连接工厂管理对象实例
     *
     * @return TLQOptFactory JNDI连接工厂节点管理对象实例
     */
    public TLQOptFactory getTLQOptFactory() {
        TLQOptFactory temp = null;
        temp = new TLQOptFactory(tlqConnect, tlqDynamic);
        return temp;

    }

    /**
     * 获取JNDI队列管理对象实例
     *
     * @return TLQOptJndiQueue JNDI队列节点管理对象实例
     */
    public TLQOptJndiQueue getTLQOptJndiQueue() {
        TLQOptJndiQueue temp = null;
        temp = new TLQOptJndiQueue(tlqConnect, tlqDynamic);
        return temp;

    }

    /**
     * 获取JNDI主题管理对象实例
     *
     * @return TLQOptJndiTopic JNDI主题节点管理对象实例
     */
    public TLQOptJndiTopic getTLQOptJndiTopic() {
        TLQOptJndiTopic temp = null;
        temp = new TLQOptJndiTopic(tlqConnect, tlqDynamic);
        return temp;

    }


    /**
     * 获取集群JNDI连接工厂管理对象实例
     *
     * @return TLQOptJndiClusterFactory 集群JNDI连接工厂管理对象实例
     */
    public TLQOptJndiClusterFactory getTLQOptJndiClusterFactory() {
        TLQOptJndiClusterFactory temp = null;
        temp = new TLQOptJndiClusterFactory(tlqConnect, tlqDynamic);
        return temp;

    }


    /**
     * 获取集群JNDI队列管理对象实例
     *
     * @return TLQOptJndiClusterQueue 集群JNDI队列管理对象实例
     */
    public TLQOptJndiClusterQueue getTLQOptJndiClusterQueue() {
        TLQOptJndiClusterQueue temp = null;
        temp = new TLQOptJndiClusterQueue(tlqConnect, tlqDynamic);
        return temp;

    }


    /**
     * 获取bsaic协议端口绑定管理对象实例
     *
     * @return TLQOptJndiBroker bsaic协议端口绑定管理对象实例
     */
    public TLQOptJndiBroker getTLQOptJndiBroker() {
        TLQOptJndiBroker temp = null;
        // Like the other node and JNDI getters, this needs no parameter check because there is
        // nothing to validate.
        temp = new TLQOptJndiBroker(tlqConnect, tlqDynamic);
        return temp;

    }

    /**
     * 获取本地队列管理对象实例
     *
     * @param qcuName 队列配置单元名称
     * @return TLQOptLocalQue 本地队列管理对象实例
     * @throws TLQParameterException
     */
    public TLQOptLocalQue getTLQOptLocalQue(String qcuName) throws TLQParameterException {
        // Only null is rejected. An empty string such as "" passes and is stored as the unit name
        // unchanged.
        if (null == qcuName) {
            throw new TLQParameterException("Parameter:qcuName is empty!");
        }
        TLQOptLocalQue temp = null;
        // The object is constructed first and scoped afterwards, so its constructor sees unset
        // obj1 fields.
        temp = new TLQOptLocalQue(tlqConnect, tlqDynamic);
        // obj1Name/obj1Type form the outermost address level. Here the unit name is paired with
        // the type tag "TQCU", which every unit-scoped getter in this class uses for level one.
        temp.obj1Name = qcuName;
        // The tag is a fixed literal repeated in each getter. A change to the unit tag has to be
        // made in every getter that sets obj1Type.
        temp.obj1Type = "TQCU";
        return temp;

    }


    /**
     * 获取虚拟队列管理对象实例
     *
     * @param qcuName 队列配置单元名称
     * @return TLQOptVirtualQue 虚拟队列管理对象实例
     * @throws TLQParameterException
     */
    public TLQOptVirtualQue getTLQOptVirtualQue(String qcuName) throws TLQParameterException {
        if (null == qcuName) {
            throw new TLQParameterException("Parameter:qcuName is empty!");
        }
        TLQOptVirtualQue temp = null;
        // Virtual queues get exactly the same one-level scope as local queues; only the created
        // type differs.
        temp = new TLQOptVirtualQue(tlqConnect, tlqDynamic);
        temp.obj1Name = qcuName;
        temp.obj1Type = "TQCU";
        return temp;

    }

    /**
     * 获取发送队列管理对象实例
     *
     * @param qcuName 队列配置单元名称
     * @return TLQOptSendQue 发送队列管理对象实例
     * @throws TLQParameterException
     */
    public TLQOptSendQue getTLQOptSendQue(String qcuName) throws TLQParameterException {
        if (null == qcuName) {
            throw new TLQParameterException("Parameter:qcuName is empty!");
        }

        TLQOptSendQue temp = null;
        temp = new TLQOptSendQue(tlqConnect, tlqDynamic);
        // One-level scope again: unit name with "TQCU", while obj2 and obj3 are left untouched.
        temp.obj1Name = qcuName;
        temp.obj1Type = "TQCU";
        return temp;

    }
    
    
    /**
     * 获取远程队列管理对象实例
     *
     * @param qcuName 队列配置单元名称
     * @return TLQOptRemoteQue 远程队列管理对象实例
     * @throws TLQParameterException
     */
    public TLQOptRemoteQue getTLQOptRemoteQue(String qcuName) throws TLQParameterException {
        if (null == qcuName) {
            throw new TLQParameterException("Parameter:qcuName is empty!");
        }

        TLQOptRemoteQue temp = null;
        temp = new TLQOptRemoteQue(tlqConnect, tlqDynamic);
        temp.obj1Name = qcuName;
        temp.obj1Type = "TQCU";
        return temp;

    }

    /**
     * 获取集群队列管理对象实例
     *
     * @param qcuName 队列配置单元名称
     * @return TLQOptClusterQue 集群队列管理对象实例
     * @throws TLQParameterException
     */
    public TLQOptClusterQue getTLQOptClusterQue(String qcuName) throws TLQParameterException {
        if (null == qcuName) {
            throw new TLQParameterException("Parameter:qcuName is empty!");
        }

        TLQOptClusterQue temp = null;
        temp = new TLQOptClusterQue(tlqConnect, tlqDynamic);
        // A cluster queue manager is scoped to the unit only. Members of a specific cluster queue
        // use getTLQOptClusterQueDestination, which adds a second level.
        temp.obj1Name = qcuName;
        temp.obj1Type = "TQCU";
        return temp;

    }


    /**
     * 获取pubsub协议Broker管理对象实例
     *
     * @param qcuName 队列配置单元名称
     * @return TLQOptPubSubBroker pubsub协议Broker管理对象实例
     * @throws TLQParameterException
     */
    public TLQOptPubSubBroker getTLQOptPubSubBroker(String qcuName) throws TLQParameterException {
        if (null == qcuName) {
            throw new TLQParameterException("Parameter:qcuName is empty!");
        }

        TLQOptPubSubBroker temp = null;
        temp = new TLQOptPubSubBroker(tlqConnect, tlqDynamic);
        temp.obj1Name = qcuName;
        temp.obj1Type = "TQCU";
        return temp;

    }


    /**
     * 获取父亲Broker管理对象实例
     *
     * @param qcuName 队列配置单元名称
     * @return TLQOptParentBroker 父亲Broker管理对象实例
     * @throws TLQParameterException
     */
    public TLQOptParentBroker getTLQOptParentBroker(String qcuName) throws TLQParameterException {
        if (null == qcuName) {
            throw new TLQParameterException("Parameter:qcuName is empty!");
        }
        TLQOptParentBroker temp = null;
        // Parent and child broker managers are scoped identically, to the unit alone.
        temp = new TLQOptParentBroker(tlqConnect, tlqDynamic);
        temp.obj1Name = qcuName;
        temp.obj1Type = "TQCU";
        return temp;

    }

    /**
     * 获取子Broker管理对象实例
     *
     * @param qcuName 队列配置单元名称
     * @return TLQOptChildBroker 子Broker管理对象实例
     * @throws TLQParameterException
     */
    public TLQOptChildBroker getTLQOptChildBroker(String qcuName) throws TLQParameterException {
        if (null == qcuName) {
            throw new TLQParameterException("Parameter:qcuName is empty!");
        }
        TLQOptChildBroker temp = null;
        temp = new TLQOptChildBroker(tlqConnect, tlqDynamic);
        temp.obj1Name = qcuName;
        temp.obj1Type = "TQCU";
        return temp;

    }


    /**
     * 获取主题消息队列管理对象实例
     *
     * @param qcuName 队列配置单元名称
     * @return TLQOptTopic 主题消息队列管理对象实例
     * @throws TLQParameterException
     */
    public TLQOptTopic getTLQOptTopic(String qcuName) throws TLQParameterException {
        if (null == qcuName) {
            throw new TLQParameterException("Parameter:qcuName is empty!");
        }
        TLQOptTopic temp = null;
        temp = new TLQOptTopic(tlqConnect, tlqDynamic);
        // Topic managers follow the same one-level unit scope.
        temp.obj1Name = qcuName;
        temp.obj1Type = "TQCU";
        return temp;

    }


    /**
     * 获取接收连接管理对象实例
     *
     * @param qcuName 队列配置单元名称
     * @return TLQOptRcvProcess 接收连接管理对象实例
     * @throws TLQParameterException
     */
    public TLQOptRcvProcess getTLQOptRcvProcess(String qcuName) throws TLQParameterException {
        if (null == qcuName) {
            throw new TLQParameterException("Parameter:qcuName is empty!");
        }
        TLQOptRcvProcess temp = null;
        temp = new TLQOptRcvProcess(tlqConnect, tlqDynamic);
        // Receive and send process managers are scoped to the unit. A single send process's
        // connections need getTLQOptSendConn.
        temp.obj1Name = qcuName;
        temp.obj1Type = "TQCU";
        return temp;

    }


    /**
     * 获取发送连接管理对象实例
     *
     * @param qcuName 队列配置单元名称
     * @return TLQOptSendProcess 发送连接管理对象实例
     * @throws TLQParameterException
     */
    public TLQOptSendProcess getTLQOptSendProcess(String qcuName) throws TLQParameterException {
        if (null == qcuName) {
            throw new TLQParameterException("Parameter:qcuName is empty!");
        }
        TLQOptSendProcess temp = null;
        temp = new TLQOptSendProcess(tlqConnect, tlqDynamic);
        temp.obj1Name = qcuName;
        temp.obj1Type = "TQCU";
        return temp;

    }


    /**
     * Follows the same rule as the other unit-scoped getters: null qcuName is rejected, and the
     * object is scoped with "TQCU".
     */
    public TLQOptClientBroker getTLQOptClientBroker(String qcuName) throws TLQParameterException {
        if (null == qcuName) {
            throw new TLQParameterException("Parameter:qcuName is empty!");
        }
        TLQOptClientBroker temp = null;
        temp = new TLQOptClientBroker(tlqConnect, tlqDynamic);
        temp.obj1Name = qcuName;
        temp.obj1Type = "TQCU";
        return temp;

    }


    /**
     * 获取集群队列成员管理对象实例
     *
     * @param qcuName          队列配置单元名称
     * @param clusterQueueName 集群队列名称
     * @return TLQOptClusterQueDestination 集群队列成员管理对象实例
     * @throws TLQParameterException
     */
    public TLQOptClusterQueDestination getTLQOptClusterQueDestination(String qcuName, String clusterQueueName) throws TLQParameterException {
        if (null == qcuName) {
            throw new TLQParameterException("Parameter:qcuName is empty!");
        }

        // Both levels are required. A null at either level is rejected before any object is built.
        if (null == clusterQueueName) {
            throw new TLQParameterException("Parameter:clusterQueueName is empty!");
        }

        TLQOptClusterQueDestination temp = null;
        temp = new TLQOptClusterQueDestination(tlqConnect, tlqDynamic);
        temp.obj1Name = qcuName;
        temp.obj1Type = "TQCU";
        // The second address level names one cluster queue inside the unit. For example, ("qcu1",
        // "clq1") gives obj1 = qcu1/TQCU and obj2 = clq1/TCLQ.
        temp.obj2Name = clusterQueueName;
        temp.obj2Type = "TCLQ";
        return temp;

    }


    /**
     * 获取指定发送进程的发送连接管理对象实例
     *
     * @param qcuName       队列配置单元名称
     * @param sendProcessId 发送进程id
     * @return TLQOptSendConn 发送连接管理对象实例
     * @throws TLQParameterException
     */
    public TLQOptSendConn getTLQOptSendConn(String qcuName, String sendProcessId) throws TLQParameterException {
        if (null == qcuName) {
            throw new TLQParameterException("Parameter:qcuName is empty!");
        }

        // The send process id is the second level and must not be null.
        if (null == sendProcessId) {
            throw new TLQParameterException("Parameter:sendConnName is empty!");
        }
        TLQOptSendConn temp = null;
        temp = new TLQOptSendConn(tlqConnect, tlqDynamic);
        temp.obj1Name = qcuName;
        temp.obj1Type = "TQCU";
        // Addresses one send process inside the unit with tag "TSDP". Unit "qcu1" with process "2"
        // gives obj1 = qcu1/TQCU and obj2 = 2/TSDP.
        temp.obj2Name = sendProcessId;
        temp.obj2Type = "TSDP";
        return temp;

    }


    /**
     * 获取指定客户端approve connection的管理对象实例
     *
     * @param qcuName  队列配置单元名称
     * @param clientId 客户端id
     * @return TLQOptConnId 指定客户端approve connection的管理对象实例
     * @throws TLQParameterException
     */
    public TLQOptConnId getTLQOptConnId(String qcuName, String clientId) throws TLQParameterException {
        if (null == qcuName) {
            throw new TLQParameterException("Parameter:qcuName is empty!");
        }

        // The client id is required because it forms the second address level.
        if (null == clientId) {
            throw new TLQParameterException("Parameter:connId is empty!");
        }

        TLQOptConnId temp = null;
        temp = new TLQOptConnId(tlqConnect, tlqDynamic);
        temp.obj1Name = qcuName;
        temp.obj1Type = "TQCU";
        // Here the second level is a client, tagged "TCTB", under the unit given in obj1.
        temp.obj2Name = clientId;
        temp.obj2Type = "TCTB";
        return temp;

    }


    /**
     * 获取jmsbroker的管理对象实例
     *
     * @param qcuName 队列配置单元名称
     * @return TLQOptJmsBroker jmsbroker的管理对象实例
     * @throws TLQParameterException
     */
    public TLQOptJmsBroker getTLQOptJmsBroker(String qcuName) throws TLQParameterException {
        if (null == qcuName) {
            throw new TLQParameterException("Parameter:qcuName is empty!");
        }

        // A JMS broker manager is scoped to the unit alone. Its connections and sessions add
        // further levels in the next two getters.
        TLQOptJmsBroker temp = null;
        temp = new TLQOptJmsBroker(tlqConnect, tlqDynamic);
        temp.obj1Name = qcuName;
        temp.obj1Type = "TQCU";
        return temp;

    }

    /**
     * 获取jmsconnection的管理对象实例
     *
     * @param qcuName     队列配置单元名称
     * @param jmsBrokerId jms Borker的id
     * @return TLQOptJmsConnection jmsconnection的管理对象实例
     * @throws TLQParameterException
     */
    public TLQOptJmsConnection getTLQOptJmsConnection(String qcuName, String jmsBrokerId) throws TLQParameterException {
        // Only qcuName is checked here. jmsBrokerId is written to obj2Name as given, including
        // when it is null.
        if (null == qcuName) {
            throw new TLQParameterException("Parameter:qcuName is empty!");
        }
        TLQOptJmsConnection temp = null;
        temp = new TLQOptJmsConnection(tlqConnect, tlqDynamic);
        temp.obj1Name = qcuName;
        temp.obj1Type = "TQCU";
        // The second level is tagged "TJMS", the same tag getTLQOptJmsSession uses for the broker,
        // so both address brokers the same way.
        temp.obj2Name = jmsBrokerId;
        temp.obj2Type = "TJMS";
        return temp;
    }


    /**
     * 获取jms session的管理对象实例
     *
     * @param qcuName     队列配置单元名称
     * @param jmsBrokerId jms Borker的id
     * @param jmsConnId   jms connection的id
     * @return TLQOptJmsSession jms session的管理对象实例
     * @throws TLQParameterException
     */
    public TLQOptJmsSession getTLQOptJmsSession(String qcuName, String jmsBrokerId, String jmsConnId) throws TLQParameterException {
        if (null == qcuName) {
            throw new TLQParameterException("Parameter:qcuName is empty!");
        }

        // qcuName and jmsConnId are checked, while jmsBrokerId goes into obj2Name without a check.
        if (null == jmsConnId) {
            throw new TLQParameterException("Parameter:jmsConnId is empty!");
        }

        TLQOptJmsSession temp = null;
        temp = new TLQOptJmsSession(tlqConnect, tlqDynamic);
        temp.obj1Name = qcuName;
        temp.obj1Type = "TQCU";
        // This is the deepest address in the factory, with three levels. For example, ("qcu1",
        // "b1", "c1") gives obj1 = qcu1/TQCU, obj2 = b1/TJMS and obj3 = c1/TCON, a session under
        // connection c1 of broker b1 in unit qcu1.
        temp.obj2Name = jmsBrokerId;
        temp.obj2Type = "TJMS";
        temp.obj3Name = jmsConnId;
        temp.obj3Type = "TCON";
        return temp;
    }


    /**
     * 获取client ip的管理对象实例
     *
     * @param qcuName 队列配置单元名称
     * @return TLQOptClientIp client ip的管理对象实例
     * @throws TLQParameterException
     */
    public TLQOptClientIp getTLQOptClientIp(String qcuName) throws TLQParameterException {
        if (null == qcuName) {
            throw new TLQParameterException("Parameter:qcuName is empty!");
        }
        TLQOptClientIp temp = null;
        // Client IP management is scoped to one unit with the same "TQCU" tag.
        temp = new TLQOptClientIp(tlqConnect, tlqDynamic);
        temp.obj1Name = qcuName;
        temp.obj1Type = "TQCU";
        return temp;

    }


    /**
     * 获取check管理对象实例
     *
     * @return TLQOptCheck check管理对象实例
     * @throws TLQParameterException
     */
    public TLQOptCheck getTLQOptCheck() throws TLQParameterException {
        TLQOptCheck temp = null;
        // The check manager is built unscoped, like the node-level objects, and no argument is
        // validated before construction.
        temp = new TLQOptCheck(tlqConnect, tlqDynamic);
        return temp;

    }
}
