/*
 * Converts between management reply lists and queue, process, connection, broker and client
 * configuration objects, in both directions, through one PackParseData helper built from a Client.
 * Each parse method takes the attribute list at index 2 of a reply, creates a new configuration
 * object, and passes each of that object's attribute holders to getAttrib together with that list.
 * Each pack method sets the caller's ParaValue counter to zero and creates a new StringBuffer. It
 * then appends the putAttrib output for the same holders, passing that one counter to every call.
 * The only state shared between calls is the helper field, so the methods may be called in any
 * order.
 */
package com.pelbevia.tlq.admin.dynamic.manage;

import com.pelbevia.tlq.admin.common.ParaValue;
import com.pelbevia.tlq.admin.conf.Attribute;
import com.pelbevia.tlq.admin.conf.ChildBroker;
import com.pelbevia.tlq.admin.conf.ClientBroker;
import com.pelbevia.tlq.admin.conf.ClientIp;
import com.pelbevia.tlq.admin.conf.ClusterQue;
import com.pelbevia.tlq.admin.conf.ClusterQueDestination;
import com.pelbevia.tlq.admin.conf.ConnId;
import com.pelbevia.tlq.admin.conf.JmsBroker;
import com.pelbevia.tlq.admin.conf.LocalQue;
import com.pelbevia.tlq.admin.conf.ParentBroker;
import com.pelbevia.tlq.admin.conf.PubSubBroker;
import com.pelbevia.tlq.admin.conf.RcvProcess;
import com.pelbevia.tlq.admin.conf.RemoteQue;
import com.pelbevia.tlq.admin.conf.SendConn;
import com.pelbevia.tlq.admin.conf.SendProcess;
import com.pelbevia.tlq.admin.conf.SendQue;
import com.pelbevia.tlq.admin.conf.Topic;
import com.pelbevia.tlq.admin.conf.VirtualQue;
import com.pelbevia.tlq.admin.dynamic.comunit.Client;

import java.util.ArrayList;

/**
 * Pairs a parse and a pack method for each configuration type, except for the pub-sub broker's
 * extra status. For each pair, both methods visit the same attribute holders in the same order.
 * When an attribute is added to one side, it needs adding to the other at the matching position to
 * keep a round trip symmetric.
 */
public class PackParseQCU {
    /**
     * One helper serves every method of this instance, so all attribute reads and writes go
     * through the Client it was built with. Talking to another Client means constructing another
     * PackParseQCU.
     */
    PackParseData packParse;

    /**
     * Only the helper keeps mainClient. This class holds no reference of its own to it.
     */
    public PackParseQCU(Client mainClient) {
        packParse = new PackParseData(mainClient);
    }

    /**
     * Returns a new LocalQue whose fifteen attribute holders are offered, one by one, to getAttrib
     * against the reply's attribute list. Holders the helper leaves untouched keep whatever a
     * fresh LocalQue starts with.
     */
    protected LocalQue parseLocalQue(ArrayList reply) {
        ArrayList attribs;
        // The reply must have at least three elements, with an ArrayList at index 2. A shorter
        // reply throws IndexOutOfBoundsException and another element type throws
        // ClassCastException, before any object is built. Every parse method below has this same
        // precondition.
        attribs = (ArrayList) reply.get(2);

        LocalQue localQue = new LocalQue();
        // getAttrib's return value is discarded, so a parsed value can only arrive through the
        // holder object that the getter passes in.
        packParse.getAttrib(localQue.getLocalQueName(), attribs);
        packParse.getAttrib(localQue.getMsgNum(), attribs);
        packParse.getAttrib(localQue.getMsgSize(), attribs);
        packParse.getAttrib(localQue.getQueSpaceSize(), attribs);
        packParse.getAttrib(localQue.getLocalQueDataBuff(), attribs);
        packParse.getAttrib(localQue.getMsgArrangeMode(), attribs);
        packParse.getAttrib(localQue.getUsageType(), attribs);
        packParse.getAttrib(localQue.getDefPriority(), attribs);
        packParse.getAttrib(localQue.getDefPersistence(), attribs);
        packParse.getAttrib(localQue.getTrigType(), attribs);
        packParse.getAttrib(localQue.getTrigProgId(), attribs);
        packParse.getAttrib(localQue.getTrigAmount(), attribs);
        packParse.getAttrib(localQue.getTrigPara(), attribs);
        packParse.getAttrib(localQue.getDeadFlag(), attribs);
        packParse.getAttrib(localQue.getDeadQueName(), attribs);

        return localQue;
    }

    /**
     * The VirtualQue variable is named localQue but is a VirtualQue. Five holders are read,
     * including a local queue name, in the same order that packVirtualQue writes them.
     */
    protected VirtualQue parseVirtualQue(ArrayList reply) {
        ArrayList attribs;
        attribs = (ArrayList)reply.get(2);

        VirtualQue localQue = new VirtualQue();
        packParse.getAttrib(localQue.getVirtualQueName(), attribs);
        packParse.getAttrib(localQue.getMsgNum(), attribs);
        packParse.getAttrib(localQue.getLocalQueName(), attribs);
        packParse.getAttrib(localQue.getDefPriority(), attribs);
        packParse.getAttrib(localQue.getDefPersistence(), attribs);

        return localQue;
    }

    /**
     * Builds a new buffer from the fifteen LocalQue holders in the order parseLocalQue reads them.
     * Because the appends are sequential, the position of each attribute in the output follows the
     * call order here.
     */
    protected StringBuffer packLocalQue(LocalQue localQue, ParaValue num) {
        StringBuffer stB = new StringBuffer();
        // num is shared with the caller. Zeroing it first means whatever putAttrib records in it
        // describes only this object, not an earlier pack that reused the same ParaValue.
        num.intValue = 0;

        // A ParaValue that is still at zero after the last call, with an empty buffer, is
        // consistent with putAttrib contributing nothing for every holder.
        stB.append(packParse.putAttrib(localQue.getLocalQueName(), num));
        stB.append(packParse.putAttrib(localQue.getMsgNum(), num));
        stB.append(packParse.putAttrib(localQue.getMsgSize(), num));
        stB.append(packParse.putAttrib(localQue.getQueSpaceSize(), num));
        stB.append(packParse.putAttrib(localQue.getLocalQueDataBuff(), num));
        stB.append(packParse.putAttrib(localQue.getMsgArrangeMode(), num));
        stB.append(packParse.putAttrib(localQue.getUsageType(), num));
        stB.append(packParse.putAttrib(localQue.getDefPriority(), num));
        stB.append(packParse.putAttrib(localQue.getDefPersistence(), num));
        stB.append(packParse.putAttrib(localQue.getTrigType(), num));
        stB.append(packParse.putAttrib(localQue.getTrigProgId(), num));
        stB.append(packParse.putAttrib(localQue.getTrigAmount(), num));
        stB.append(packParse.putAttrib(localQue.getTrigPara(), num));
        stB.append(packParse.putAttrib(localQue.getDeadFlag(), num));
        stB.append(packParse.putAttrib(localQue.getDeadQueName(), num));

        return stB;
    }

    /**
     * Mirrors parseVirtualQue with the same five holders. The counter reset and the new buffer
     * make repeated calls independent of one another.
     */
    protected StringBuffer packVirtualQue(VirtualQue localQue, ParaValue num) {
        StringBuffer stB = new StringBuffer();
        num.intValue = 0;

        stB.append(packParse.putAttrib(localQue.getVirtualQueName(), num));
        stB.append(packParse.putAttrib(localQue.getMsgNum(), num));
        stB.append(packParse.putAttrib(localQue.getLocalQueName(), num));
        stB.append(packParse.putAttrib(localQue.getDefPriority(), num));
        stB.append(packParse.putAttrib(localQue.getDefPersistence(), num));

        return stB;
    }

    /**
     * Reads twelve holders for a send queue, including the destination QCU name, the default
     * destination queue, the concurrency count and the dead-letter pair, into a new SendQue.
     */
    protected SendQue parseSendQue(ArrayList reply) {
        ArrayList attribs;
        attribs = (ArrayList)reply.get(2);

        SendQue sendQue = new SendQue();
        packParse.getAttrib(sendQue.getSendQueName(), attribs);
        packParse.getAttrib(sendQue.getMsgNum(), attribs);
        packParse.getAttrib(sendQue.getMsgSize(), attribs);
        packParse.getAttrib(sendQue.getQueSpaceSize(), attribs);
        packParse.getAttrib(sendQue.getSendQDataBuff(), attribs);
        packParse.getAttrib(sendQue.getDefPriority(), attribs);
        packParse.getAttrib(sendQue.getDefPersistence(), attribs);
        packParse.getAttrib(sendQue.getDestQCUName(), attribs);
        packParse.getAttrib(sendQue.getDefDestQueName(), attribs);
        packParse.getAttrib(sendQue.getSendConcurrentNum(), attribs);
        packParse.getAttrib(sendQue.getDeadFlag(), attribs);
        packParse.getAttrib(sendQue.getDeadQueName(), attribs);

        return sendQue;
    }

    /**
     * Writes the same twelve SendQue holders in the parse order, so a SendQue filled by
     * parseSendQue can be packed back without reordering.
     */
    protected StringBuffer packSendQue(SendQue sendQue, ParaValue num) {
        StringBuffer stB = new StringBuffer();
        num.intValue = 0;

        stB.append(packParse.putAttrib(sendQue.getSendQueName(), num));
        stB.append(packParse.putAttrib(sendQue.getMsgNum(), num));
        stB.append(packParse.putAttrib(sendQue.getMsgSize(), num));
        stB.append(packParse.putAttrib(sendQue.getQueSpaceSize(), num));
        stB.append(packParse.putAttrib(sendQue.getSendQDataBuff(), num));
        stB.append(packParse.putAttrib(sendQue.getDefPriority(), num));
        stB.append(packParse.putAttrib(sendQue.getDefPersistence(), num));
        stB.append(packParse.putAttrib(sendQue.getDestQCUName(), num));
        stB.append(packParse.putAttrib(sendQue.getDefDestQueName(), num));
        stB.append(packParse.putAttrib(sendQue.getSendConcurrentNum(), num));
        stB.append(packParse.putAttrib(sendQue.getDeadFlag(), num));
        stB.append(packParse.putAttrib(sendQue.getDeadQueName(), num));

        return stB;
    }

    /**
     * Reads five holders for a remote queue: its own name, the send queue it uses, the destination
     * queue name, and the default priority and persistence.
     */
    protected RemoteQue parseRemoteQue(ArrayList reply) {
        ArrayList attribs;
        attribs = (ArrayList)reply.get(2);

        RemoteQue remoteQue = new RemoteQue();
        packParse.getAttrib(remoteQue.getRemoteQueName(), attribs);
        packParse.getAttrib(remoteQue.getSendQueName(), attribs);
        packParse.getAttrib(remoteQue.getDestQueName(), attribs);
        packParse.getAttrib(remoteQue.getDefPriority(), attribs);
        packParse.getAttrib(remoteQue.getDefPersistence(), attribs);

        return remoteQue;
    }

    /**
     * Writes the five RemoteQue holders in parse order, after resetting the shared counter.
     */
    protected StringBuffer packRemoteQue(RemoteQue remoteQue, ParaValue num) {
        StringBuffer stB = new StringBuffer();
        num.intValue = 0;

        stB.append(packParse.putAttrib(remoteQue.getRemoteQueName(), num));
        stB.append(packParse.putAttrib(remoteQue.getSendQueName(), num));
        stB.append(packParse.putAttrib(remoteQue.getDestQueName(), num));
        stB.append(packParse.putAttrib(remoteQue.getDefPriority(), num));
        stB.append(packParse.putAttrib(remoteQue.getDefPersistence(), num));

        return stB;
    }

    /**
     * Only two holders are read, the cluster queue name and the function flag. Destinations are
     * handled separately by parseClusterQueDestination.
     */
    protected ClusterQue parseClusterQue(ArrayList reply) {
        ArrayList attribs;
        attribs = (ArrayList)reply.get(2);

        ClusterQue clusterQue = new ClusterQue();
        packParse.getAttrib(clusterQue.getClusterQueName(), attribs);
        packParse.getAttrib(clusterQue.getFunctionFlag(), attribs);

        return clusterQue;
    }

    /**
     * Packs just the name and the function flag. Destination entries need packClusQDest.
     */
    protected StringBuffer packClusterQue(ClusterQue clusterQue, ParaValue num) {
        StringBuffer stB = new StringBuffer();
        num.intValue = 0;

        stB.append(packParse.putAttrib(clusterQue.getClusterQueName(), num));
        stB.append(packParse.putAttrib(clusterQue.getFunctionFlag(), num));

        return stB;
    }

    /**
     * Reads thirteen holders for a receive process, covering the listen port and local address,
     * the security exit settings, the SSL settings and the protocol. The SSL version getter is
     * spelled getsSLVersion on this type, unlike SendConn's getSslVersion.
     */
    protected RcvProcess parseRcvProcess(ArrayList reply) {
        ArrayList attribs;
        attribs = (ArrayList)reply.get(2);

        RcvProcess rcvProcess = new RcvProcess();
        packParse.getAttrib(rcvProcess.getRcvProcID(), attribs);
        packParse.getAttrib(rcvProcess.getRcvProcStatus(), attribs);
        packParse.getAttrib(rcvProcess.getListenPort(), attribs);
        packParse.getAttrib(rcvProcess.getLocalAddr(), attribs);
        packParse.getAttrib(rcvProcess.getSecExitFlag(), attribs);
        packParse.getAttrib(rcvProcess.getSecExitNetData(), attribs);
        packParse.getAttrib(rcvProcess.getSecExitTransportData(), attribs);
        packParse.getAttrib(rcvProcess.getSSLFlag(), attribs);
        packParse.getAttrib(rcvProcess.getsSLVersion(), attribs);
        packParse.getAttrib(rcvProcess.getSSLNegoFlag(), attribs);
        packParse.getAttrib(rcvProcess.getSessionTimeout(), attribs);
        packParse.getAttrib(rcvProcess.getSSLCiphe(), attribs);
        packParse.getAttrib(rcvProcess.getProtocol(), attribs);
        return rcvProcess;
    }

    /**
     * Writes the thirteen RcvProcess holders in the same order parseRcvProcess reads them.
     */
    protected StringBuffer packRcvProcess(RcvProcess rcvProcess, ParaValue num) {
        StringBuffer stB = new StringBuffer();
        num.intValue = 0;

        stB.append(packParse.putAttrib(rcvProcess.getRcvProcID(), num));
        stB.append(packParse.putAttrib(rcvProcess.getRcvProcStatus(), num));
        stB.append(packParse.putAttrib(rcvProcess.getListenPort(), num));
        stB.append(packParse.putAttrib(rcvProcess.getLocalAddr(), num));
        stB.append(packParse.putAttrib(rcvProcess.getSecExitFlag(), num));
        stB.append(packParse.putAttrib(rcvProcess.getSecExitNetData(), num));
        stB.append(packParse.putAttrib(rcvProcess.getSecExitTransportData(), num));
        stB.append(packParse.putAttrib(rcvProcess.getSSLFlag(), num));
        stB.append(packParse.putAttrib(rcvProcess.getsSLVersion(), num));
        stB.append(packParse.putAttrib(rcvProcess.getSSLNegoFlag(), num));
        stB.append(packParse.putAttrib(rcvProcess.getSessionTimeout(), num));
        stB.append(packParse.putAttrib(rcvProcess.getSSLCiphe(), num));
        stB.append(packParse.putAttrib(rcvProcess.getProtocol(), num));

        return stB;
    }

    /**
     * A send process carries only an ID and a status, so the result has at most these two holders
     * filled.
     */
    protected SendProcess parseSendProcess(ArrayList reply) {
        ArrayList attribs;
        attribs = (ArrayList)reply.get(2);

        SendProcess sendProcess = new SendProcess();
        packParse.getAttrib(sendProcess.getSendProcID(), attribs);
        packParse.getAttrib(sendProcess.getSendProcStatus(), attribs);

        return sendProcess;
    }

    /**
     * Packs the two send-process holders. An empty SendProcess still resets num to zero before the
     * calls.
     */
    protected StringBuffer packSendProcess(SendProcess sendProcess, ParaValue num) {
        StringBuffer stB = new StringBuffer();
        num.intValue = 0;

        stB.append(packParse.putAttrib(sendProcess.getSendProcID(), num));
        stB.append(packParse.putAttrib(sendProcess.getSendProcStatus(), num));

        return stB;
    }

    /**
     * Reads six holders for a client broker, including the history-record maximum, which sits
     * between the listen port and the local address.
     */
    protected ClientBroker parseClientBroker(ArrayList reply) {
        ArrayList attribs;
        attribs = (ArrayList)reply.get(2);

        ClientBroker clientBroker = new ClientBroker();
        packParse.getAttrib(clientBroker.getCliBrokerID(), attribs);
        packParse.getAttrib(clientBroker.getCliBrokerStatus(), attribs);
        packParse.getAttrib(clientBroker.getListenPort(), attribs);
        packParse.getAttrib(clientBroker.getHisRecMaxNum(), attribs);
        packParse.getAttrib(clientBroker.getLocalAddr(), attribs);
        packParse.getAttrib(clientBroker.getProtocol(), attribs);
        return clientBroker;
    }

    /**
     * Writes the six ClientBroker holders in the parse order, keeping the history-record maximum
     * in fourth place.
     */
    protected StringBuffer packClientBroker(ClientBroker clientBroker, ParaValue num) {
        StringBuffer stB = new StringBuffer();
        num.intValue = 0;

        stB.append(packParse.putAttrib(clientBroker.getCliBrokerID(), num));
        stB.append(packParse.putAttrib(clientBroker.getCliBrokerStatus(), num));
        stB.append(packParse.putAttrib(clientBroker.getListenPort(), num));
        stB.append(packParse.putAttrib(clientBroker.getHisRecMaxNum(), num));
        stB.append(packParse.putAttrib(clientBroker.getLocalAddr(), num));
        stB.append(packParse.putAttrib(clientBroker.getProtocol(), num));

        return stB;
    }

    /**
     * Reads twenty-two holders for a send connection. The seventh position is special: parsing
     * fills the write-line-type holder, while packing emits getLineType.
     */
    protected SendConn parseSendConn(ArrayList reply) {
        ArrayList attribs;
        attribs = (ArrayList)reply.get(2);

        SendConn sendConn = new SendConn();
        packParse.getAttrib(sendConn.getConnName(), attribs);
        packParse.getAttrib(sendConn.getSendQueName(), attribs);
        packParse.getAttrib(sendConn.getConnStatus(), attribs);
        packParse.getAttrib(sendConn.getHostName(), attribs);
        packParse.getAttrib(sendConn.getConnPort(), attribs);
        packParse.getAttrib(sendConn.getConnType(), attribs);
        packParse.getAttrib(sendConn.getWriteLineType(), attribs);
        // tranLineType sits between filling the write-line-type holder and the disconnect-interval
        // one. Its position relative to the seventh read has to survive any reordering of this
        // list.
        sendConn.tranLineType();
        packParse.getAttrib(sendConn.getDiscInterval(), attribs);
        packParse.getAttrib(sendConn.getBeatInterval(), attribs);
        packParse.getAttrib(sendConn.getConnTime(), attribs);
        packParse.getAttrib(sendConn.getRetryWaitTime(), attribs);
        packParse.getAttrib(sendConn.getNeedBlockReply(), attribs);
        packParse.getAttrib(sendConn.getReplyTmout(), attribs);
        packParse.getAttrib(sendConn.getSendBlockSize(), attribs);
        packParse.getAttrib(sendConn.getSendBuff(), attribs);
        packParse.getAttrib(sendConn.getSecExitFlag(), attribs);
        packParse.getAttrib(sendConn.getSecExitNetData(), attribs);
        packParse.getAttrib(sendConn.getSecExitTransportData(), attribs);
        packParse.getAttrib(sendConn.getSslFlag(), attribs);
        packParse.getAttrib(sendConn.getSslVersion(), attribs);
        packParse.getAttrib(sendConn.getSessionTimeout(), attribs);
        packParse.getAttrib(sendConn.getSslCiphe(), attribs);

        return sendConn;
    }

    /**
     * Writes twenty-two holders in the parse order, except that the seventh slot comes from
     * getLineType rather than getWriteLineType. A round trip therefore depends on what
     * tranLineType did during parsing.
     */
    protected StringBuffer packSendConn(SendConn sendConn, ParaValue num) {
        StringBuffer stB = new StringBuffer();
        num.intValue = 0;

        stB.append(packParse.putAttrib(sendConn.getConnName(), num));
        stB.append(packParse.putAttrib(sendConn.getSendQueName(), num));
        stB.append(packParse.putAttrib(sendConn.getConnStatus(), num));
        stB.append(packParse.putAttrib(sendConn.getHostName(), num));
        stB.append(packParse.putAttrib(sendConn.getConnPort(), num));
        stB.append(packParse.putAttrib(sendConn.getConnType(), num));
        // This is the seventh slot, matching where parseSendConn read the write-line-type holder.
        stB.append(packParse.putAttrib(sendConn.getLineType(), num));
        stB.append(packParse.putAttrib(sendConn.getDiscInterval(), num));
        stB.append(packParse.putAttrib(sendConn.getBeatInterval(), num));
        stB.append(packParse.putAttrib(sendConn.getConnTime(), num));
        stB.append(packParse.putAttrib(sendConn.getRetryWaitTime(), num));
        stB.append(packParse.putAttrib(sendConn.getNeedBlockReply(), num));
        stB.append(packParse.putAttrib(sendConn.getReplyTmout(), num));
        stB.append(packParse.putAttrib(sendConn.getSendBlockSize(), num));
        stB.append(packParse.putAttrib(sendConn.getSendBuff(), num));
        stB.append(packParse.putAttrib(sendConn.getSecExitFlag(), num));
        stB.append(packParse.putAttrib(sendConn.getSecExitNetData(), num));
        stB.append(packParse.putAttrib(sendConn.getSecExitTransportData(), num));
        stB.append(packParse.putAttrib(sendConn.getSslFlag(), num));
        stB.append(packParse.putAttrib(sendConn.getSslVersion(), num));
        stB.append(packParse.putAttrib(sendConn.getSessionTimeout(), num));
        stB.append(packParse.putAttrib(sendConn.getSslCiphe(), num));

        return stB;
    }

    /**
     * Reads five holders: the connection ID and four security exit values, which include separate
     * send and receive data, unlike the transport-data field of the process types.
     */
    protected ConnId parseConnId(ArrayList reply) {
        ArrayList attribs;
        attribs = (ArrayList)reply.get(2);

        ConnId connId = new ConnId();
        packParse.getAttrib(connId.getConnId(), attribs);
        packParse.getAttrib(connId.getSecExitFlag(), attribs);
        packParse.getAttrib(connId.getSecExitNetData(), attribs);
        packParse.getAttrib(connId.getSecExitSendData(), attribs);
        packParse.getAttrib(connId.getSecExitRecvData(), attribs);

        return connId;
    }

    /**
     * Writes the five ConnId holders in parse order, with the send-data exit before the
     * receive-data exit.
     */
    protected StringBuffer packConnId(ConnId connId, ParaValue num) {
        StringBuffer stB = new StringBuffer();
        num.intValue = 0;

        stB.append(packParse.putAttrib(connId.getConnId(), num));
        stB.append(packParse.putAttrib(connId.getSecExitFlag(), num));
        stB.append(packParse.putAttrib(connId.getSecExitNetData(), num));
        stB.append(packParse.putAttrib(connId.getSecExitSendData(), num));
        stB.append(packParse.putAttrib(connId.getSecExitRecvData(), num));

        return stB;
    }

    /**
     * Reads the topic name, style and type into a new Topic.
     */
    protected Topic parseTopic(ArrayList reply) {
        ArrayList attribs;
        attribs = (ArrayList)reply.get(2);

        Topic topic = new Topic();
        packParse.getAttrib(topic.getTopicName(), attribs);
        packParse.getAttrib(topic.getTopicStyle(), attribs);
        packParse.getAttrib(topic.getTopicType(), attribs);

        return topic;
    }

    /**
     * Writes the topic name, style and type in the order parseTopic reads them.
     */
    protected StringBuffer packTopic(Topic topic, ParaValue num) {
        StringBuffer stB = new StringBuffer();
        num.intValue = 0;

        stB.append(packParse.putAttrib(topic.getTopicName(), num));
        stB.append(packParse.putAttrib(topic.getTopicStyle(), num));
        stB.append(packParse.putAttrib(topic.getTopicType(), num));

        return stB;
    }

    /**
     * Writes four broker holders, namely name, status, child-broker maximum and topic maximum. The
     * extra status that parsePSBroker reads has no counterpart here.
     */
    protected StringBuffer packPSBroker(PubSubBroker psBrk, ParaValue num) {
        StringBuffer stB = new StringBuffer();
        num.intValue = 0;

        stB.append(packParse.putAttrib(psBrk.getBrokerName(), num));
        stB.append(packParse.putAttrib(psBrk.getPsBrokerStatus(), num));
        stB.append(packParse.putAttrib(psBrk.getChildBrokerMaxNum(), num));
        stB.append(packParse.putAttrib(psBrk.getTopicMaxNum(), num));

        return stB;
    }

    /**
     * The caller supplies memPSBrokerStatus, and getAttrib fills it from the same attribute list
     * after the four PubSubBroker holders. Its value reaches the caller only through that
     * argument, because the returned PubSubBroker never refers to it.
     */
    protected PubSubBroker parsePSBroker(ArrayList reply, Attribute memPSBrokerStatus) {
        ArrayList attribs;
        attribs = (ArrayList)reply.get(2);

        PubSubBroker psBrk = new PubSubBroker();
        packParse.getAttrib(psBrk.getBrokerName(), attribs);
        packParse.getAttrib(psBrk.getPsBrokerStatus(), attribs);
        packParse.getAttrib(psBrk.getChildBrokerMaxNum(), attribs);
        packParse.getAttrib(psBrk.getTopicMaxNum(), attribs);
        // This extra read uses the same attribs as the others. It is the only place this class
        // parses into an Attribute that it did not take from the returned object.
        packParse.getAttrib(memPSBrokerStatus, attribs);

        return psBrk;
    }

    /**
     * Writes four destination holders, namely destination, status, weight and route name, matching
     * parseClusterQueDestination's order.
     */
    protected StringBuffer packClusQDest(ClusterQueDestination clusQDest, ParaValue num) {
        StringBuffer stB = new StringBuffer();
        num.intValue = 0;

        stB.append(packParse.putAttrib(clusQDest.getClusterDestination(), num));
        stB.append(packParse.putAttrib(clusQDest.getStatus(), num));
        stB.append(packParse.putAttrib(clusQDest.getWeight(), num));
        stB.append(packParse.putAttrib(clusQDest.getRouteName(), num));

        return stB;
    }

    /**
     * Reads the four cluster-destination holders into a new ClusterQueDestination, independently
     * of any ClusterQue.
     */
    protected ClusterQueDestination parseClusterQueDestination(ArrayList reply) {
        ArrayList attribs;
        attribs = (ArrayList)reply.get(2);

        ClusterQueDestination clusterQueDestination = new ClusterQueDestination();
        packParse.getAttrib(clusterQueDestination.getClusterDestination(), attribs);
        packParse.getAttrib(clusterQueDestination.getStatus(), attribs);
        packParse.getAttrib(clusterQueDestination.getWeight(), attribs);
        packParse.getAttrib(clusterQueDestination.getRouteName(), attribs);

        return clusterQueDestination;
    }

    /**
     * Reads the broker name and remote queue name. Unlike parseParentBroker, it does not look at
     * the reply's first element.
     */
    protected ChildBroker parseChildBroker(ArrayList reply) {
        ArrayList attribs;
        attribs = (ArrayList)reply.get(2);

        ChildBroker childBroker = new ChildBroker();
        packParse.getAttrib(childBroker.getBrokerName(), attribs);
        packParse.getAttrib(childBroker.getRemoteQueName(), attribs);

        return childBroker;
    }

    /**
     * Writes the two ChildBroker holders in the parse order.
     */
    protected StringBuffer packChildBroker(ChildBroker childBroker, ParaValue num) {
        StringBuffer stB = new StringBuffer();
        num.intValue = 0;

        stB.append(packParse.putAttrib(childBroker.getBrokerName(), num));
        stB.append(packParse.putAttrib(childBroker.getRemoteQueName(), num));

        return stB;
    }

    /**
     * Reads the same two holders as parseChildBroker, then sets resourceType from reply element 0.
     * Element 0 must be a non-null Integer; otherwise the cast or the intValue call throws after
     * the holders are already filled.
     */
    protected ParentBroker parseParentBroker(ArrayList reply) {
        ArrayList attribs;
        attribs = (ArrayList)reply.get(2);

        ParentBroker parentBroker = new ParentBroker();
        packParse.getAttrib(parentBroker.getBrokerName(), attribs);
        packParse.getAttrib(parentBroker.getRemoteQueName(), attribs);

        // the resource type follows the command code held in the first reply element
        Integer ret = (Integer) reply.get(0);
        // Example: a reply whose element 0 is Integer 4 yields 'C'. Integer 5, or any value other
        // than 4, yields 'M'.
        if (4 == ret.intValue()) {
            parentBroker.resourceType = 'C';
        } else {
            parentBroker.resourceType = 'M';
        }

        return parentBroker;
    }

    /**
     * Writes only the broker name and remote queue name. resourceType is not included in the
     * packed output.
     */
    protected StringBuffer packParentBroker(ParentBroker parentBroker, ParaValue num) {
        StringBuffer stB = new StringBuffer();
        num.intValue = 0;

        stB.append(packParse.putAttrib(parentBroker.getBrokerName(), num));
        stB.append(packParse.putAttrib(parentBroker.getRemoteQueName(), num));

        return stB;
    }

    /**
     * Reads nine holders for a JMS broker, including the bind IP, connection assignment policy,
     * heartbeat interval, protocol and the two thread limits.
     */
    protected JmsBroker parseJmsBroker(ArrayList reply) {
        ArrayList attribs;
        attribs = (ArrayList)reply.get(2);

        JmsBroker jmsBroker = new JmsBroker();
        packParse.getAttrib(jmsBroker.getJmsBrokerID(), attribs);
        packParse.getAttrib(jmsBroker.getJmsBrokerStatus(), attribs);
        packParse.getAttrib(jmsBroker.getListenPort(), attribs);
        packParse.getAttrib(jmsBroker.getBindIP(), attribs);
        packParse.getAttrib(jmsBroker.getConnAssignPolicy(), attribs);
        packParse.getAttrib(jmsBroker.getBeatInterval(), attribs);
        packParse.getAttrib(jmsBroker.getProtocol(), attribs);
        packParse.getAttrib(jmsBroker.getMaxThreads(), attribs);
        packParse.getAttrib(jmsBroker.getMaxConnsPerThread(), attribs);

        return jmsBroker;
    }

    /**
     * Writes the nine JmsBroker holders in parse order. The two thread limits come last, as in
     * parseJmsBroker.
     */
    protected StringBuffer packJmsBroker(JmsBroker jmsBroker, ParaValue num) {
        StringBuffer stB = new StringBuffer();
        num.intValue = 0;

        stB.append(packParse.putAttrib(jmsBroker.getJmsBrokerID(), num));
        stB.append(packParse.putAttrib(jmsBroker.getJmsBrokerStatus(), num));
        stB.append(packParse.putAttrib(jmsBroker.getListenPort(), num));
        stB.append(packParse.putAttrib(jmsBroker.getBindIP(), num));
        stB.append(packParse.putAttrib(jmsBroker.getConnAssignPolicy(), num));
        stB.append(packParse.putAttrib(jmsBroker.getBeatInterval(), num));
        stB.append(packParse.putAttrib(jmsBroker.getProtocol(), num));
        stB.append(packParse.putAttrib(jmsBroker.getMaxThreads(), num));
        stB.append(packParse.putAttrib(jmsBroker.getMaxConnsPerThread(), num));

        return stB;
    }

    /**
     * Reads five holders for a client IP entry: address, description, connection-record status,
     * and the general and JMS connection maximums.
     */
    protected ClientIp parseClientIp(ArrayList reply) {
        ArrayList attribs;
        attribs = (ArrayList)reply.get(2);

        ClientIp clientIp = new ClientIp();
        packParse.getAttrib(clientIp.getClientIP(), attribs);
        packParse.getAttrib(clientIp.getClientDesc(), attribs);
        packParse.getAttrib(clientIp.getClientConnRecordStatus(), attribs);
        packParse.getAttrib(clientIp.getClientConnMaxNum(), attribs);
        packParse.getAttrib(clientIp.getJmsClientConnMaxNum(), attribs);

        return clientIp;
    }

    /**
     * Writes the five ClientIp holders in parse order. As in every pack method, a fresh buffer and
     * a zeroed counter keep this result separate from earlier calls.
     */
    protected StringBuffer packClientIp(ClientIp clientIp, ParaValue num) {
        StringBuffer stB = new StringBuffer();
        num.intValue = 0;
        
        stB.append(packParse.putAttrib(clientIp.getClientIP(), num));
        stB.append(packParse.putAttrib(clientIp.getClientDesc(), num));
        stB.append(packParse.putAttrib(clientIp.getClientConnRecordStatus(), num));
        stB.append(packParse.putAttrib(clientIp.getClientConnMaxNum(), num));
        stB.append(packParse.putAttrib(clientIp.getJmsClientConnMaxNum(), num));

        return stB;
    }

}
