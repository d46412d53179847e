/*
 * Converts the node-level configuration beans to and from the property lists that PackParseData
 * handles, with one parse and one pack method per bean type. A parse method takes element 2 of the
 * received list as the property list, builds a fresh bean and gives each of the bean's attribute
 * objects to getAttrib together with that list. A pack method zeroes the caller's ParaValue,
 * appends what putAttrib returns for each attribute in a fixed order, and returns the buffer. The
 * only state kept between calls is the one PackParseData that every method shares.
 */
package com.pelbevia.tlq.admin.dynamic.manage;

import com.pelbevia.tlq.admin.common.ParaValue;
import com.pelbevia.tlq.admin.conf.JndiBroker;
import com.pelbevia.tlq.admin.conf.NodeSystemInfo;
import com.pelbevia.tlq.admin.conf.Program;
import com.pelbevia.tlq.admin.conf.QCU;
import com.pelbevia.tlq.admin.conf.QueModel;
import com.pelbevia.tlq.admin.conf.SuperviseBroker;
import com.pelbevia.tlq.admin.dynamic.comunit.Client;

import java.util.ArrayList;

/**
 * Moves the node-level configuration objects (node system, supervise broker, QCU, queue model,
 * program and JNDI broker) to and from the key/value property format of PackParseData. Each pack
 * method writes the same attributes that the matching parse method reads.
 */
public class PackParseSys
{
    /**
     * Built once in the constructor and never reassigned, so every pack and parse on one instance
     * goes through the same PackParseData and therefore the same Client.
     */
    PackParseData packParse;

    public PackParseSys(Client client)
    {
        // The Client goes straight into PackParseData; this class keeps no reference of its own to
        // it.
        packParse = new PackParseData(client);
    }

    /***
     * Parse Property List from C struct
     * 
     * @param list
     * @return NodeSystemInfo
     */
    protected NodeSystemInfo parseSystem(ArrayList list)
    {
        ArrayList temp;
        // Only the third element of the list is read. It must exist and be an ArrayList, or the
        // call fails with IndexOutOfBoundsException or ClassCastException before any attribute is
        // read. Elements 0 and 1 are not used by any parse method here.
        temp = (ArrayList) list.get(2);
        // A new bean on every call, so an attribute that getAttrib finds nothing for in temp keeps
        // whatever the NodeSystemInfo constructor gave it.
        NodeSystemInfo nodeSystemInfo = new NodeSystemInfo();
        // Whatever getAttrib returns is dropped and nothing is assigned back to the bean. Each of
        // these lines therefore depends on getAttrib writing the value into the attribute object
        // that the getter hands over.
        packParse.getAttrib(nodeSystemInfo.getReLoadThreadNum(), temp);
        packParse.getAttrib(nodeSystemInfo.getJmsBrkMaxNum(), temp);
        packParse.getAttrib(nodeSystemInfo.getNodeName(), temp);
        packParse.getAttrib(nodeSystemInfo.getProgramMaxNum(), temp);
        packParse.getAttrib(nodeSystemInfo.getInstanceMaxNum(), temp);
        packParse.getAttrib(nodeSystemInfo.getQueModelMaxNum(), temp);
        packParse.getAttrib(nodeSystemInfo.getClusterDestMaxNum(), temp);
        packParse.getAttrib(nodeSystemInfo.getSendProcMaxNum(), temp);
        packParse.getAttrib(nodeSystemInfo.getRecvProcMaxNum(), temp);
        packParse.getAttrib(nodeSystemInfo.getCliBrkMaxNum(), temp);
        packParse.getAttrib(nodeSystemInfo.getNetGroupMaxNum(), temp);
        packParse.getAttrib(nodeSystemInfo.getNetTransMaxNum(), temp);
        packParse.getAttrib(nodeSystemInfo.getBlockSize(), temp);
        packParse.getAttrib(nodeSystemInfo.getLogSize(), temp);
        packParse.getAttrib(nodeSystemInfo.getLogFileNum(), temp);
        packParse.getAttrib(nodeSystemInfo.getSecExitLibName(), temp);
        packParse.getAttrib(nodeSystemInfo.getSecExitNetName(), temp);
        packParse.getAttrib(nodeSystemInfo.getSecExitTransportName(), temp);
        packParse.getAttrib(nodeSystemInfo.getSecExitMessageName(), temp);
        packParse.getAttrib(nodeSystemInfo.getSSLCertFile(), temp);
        packParse.getAttrib(nodeSystemInfo.getSSLCAFile(), temp);
        packParse.getAttrib(nodeSystemInfo.getSSLCertPwd(), temp);
        packParse.getAttrib(nodeSystemInfo.getNetFluxMaxSize(), temp);
        packParse.getAttrib(nodeSystemInfo.getDebugMode(), temp);
        packParse.getAttrib(nodeSystemInfo.getDebugLevel(), temp);
        packParse.getAttrib(nodeSystemInfo.getRetrycount(), temp);
        packParse.getAttrib(nodeSystemInfo.getRetrytime(), temp);
        // The same bean that was built above is returned, now holding the 27 attributes that
        // packSystem writes.
        return nodeSystemInfo;
    }

    /***
     * pack Struct to string
     * 
     * @param nodeSystemInfo
     * @return StringBuffer
     */
    protected StringBuffer packSystem(NodeSystemInfo nodeSystemInfo, ParaValue num)
    {
        StringBuffer stB = new StringBuffer();
        // Reset before the first putAttrib call, so that what putAttrib leaves in num reflects
        // only this object's attributes and not an earlier pack that used the same ParaValue.
        num.intValue = 0;
        // Results are appended in the order of these lines, and that order is the layout of the
        // returned buffer. Adding or moving an attribute here changes the layout, so parseSystem
        // has to be kept in step with it.
        stB.append(packParse.putAttrib(nodeSystemInfo.getReLoadThreadNum(), num));
        stB.append(packParse.putAttrib(nodeSystemInfo.getJmsBrkMaxNum(), num));
        stB.append(packParse.putAttrib(nodeSystemInfo.getNodeName(), num));
        stB.append(packParse.putAttrib(nodeSystemInfo.getProgramMaxNum(), num));
        stB.append(packParse.putAttrib(nodeSystemInfo.getInstanceMaxNum(), num));
        stB.append(packParse.putAttrib(nodeSystemInfo.getQueModelMaxNum(), num));
        stB.append(packParse.putAttrib(nodeSystemInfo.getClusterDestMaxNum(), num));
        stB.append(packParse.putAttrib(nodeSystemInfo.getSendProcMaxNum(), num));
        stB.append(packParse.putAttrib(nodeSystemInfo.getRecvProcMaxNum(), num));
        stB.append(packParse.putAttrib(nodeSystemInfo.getCliBrkMaxNum(), num));
        stB.append(packParse.putAttrib(nodeSystemInfo.getNetGroupMaxNum(), num));
        stB.append(packParse.putAttrib(nodeSystemInfo.getNetTransMaxNum(), num));
        stB.append(packParse.putAttrib(nodeSystemInfo.getBlockSize(), num));
        stB.append(packParse.putAttrib(nodeSystemInfo.getLogSize(), num));
        stB.append(packParse.putAttrib(nodeSystemInfo.getLogFileNum(), num));
        stB.append(packParse.putAttrib(nodeSystemInfo.getSecExitLibName(), num));
        stB.append(packParse.putAttrib(nodeSystemInfo.getSecExitNetName(), num));
        stB.append(packParse.putAttrib(nodeSystemInfo.getSecExitTransportName(), num));
        stB.append(packParse.putAttrib(nodeSystemInfo.getSecExitMessageName(), num));
        stB.append(packParse.putAttrib(nodeSystemInfo.getSSLCertFile(), num));
        stB.append(packParse.putAttrib(nodeSystemInfo.getSSLCAFile(), num));
        stB.append(packParse.putAttrib(nodeSystemInfo.getSSLCertPwd(), num));
        stB.append(packParse.putAttrib(nodeSystemInfo.getNetFluxMaxSize(), num));
        stB.append(packParse.putAttrib(nodeSystemInfo.getDebugMode(), num));
        stB.append(packParse.putAttrib(nodeSystemInfo.getDebugLevel(), num));
        stB.append(packParse.putAttrib(nodeSystemInfo.getRetrycount(), num));
        stB.append(packParse.putAttrib(nodeSystemInfo.getRetrytime(), num));
        // The caller gets the buffer together with num, which putAttrib has now seen across all 27
        // attributes.
        return stB;
    }

    /***
     * Parse Property List from C struct
     * 
     * @param list
     * @return SuperviseBroker
     */
    protected SuperviseBroker parseSpvBroker(ArrayList list)
    {
        ArrayList temp;
        // The property list comes from element 2 here as well, with the same
        // IndexOutOfBoundsException or ClassCastException if the list is shorter or holds
        // something else there.
        temp = (ArrayList) list.get(2);
        SuperviseBroker superviseBroker = new SuperviseBroker();
        // Four attributes, the same four in the same order that packSpvBroker writes: listen port,
        // status, local address and protocol.
        packParse.getAttrib(superviseBroker.getListenPort(), temp);
        packParse.getAttrib(superviseBroker.getStatus(), temp);
        packParse.getAttrib(superviseBroker.getLocalAddr(), temp);
        packParse.getAttrib(superviseBroker.getProtocol(), temp);
        return superviseBroker;
    }

    /***
     * pack Struct to string
     * 
     * @param superviseBroker
     * @return StringBuffer
     */
    protected StringBuffer packSpvBroker(SuperviseBroker superviseBroker, ParaValue num)
    {
        StringBuffer stB = new StringBuffer();
        // Zeroed here as in every pack method, so a ParaValue reused across several packs starts
        // again from zero for each object.
        num.intValue = 0;
        stB.append(packParse.putAttrib(superviseBroker.getListenPort(), num));
        stB.append(packParse.putAttrib(superviseBroker.getStatus(), num));
        stB.append(packParse.putAttrib(superviseBroker.getLocalAddr(), num));
        stB.append(packParse.putAttrib(superviseBroker.getProtocol(), num));
        // A short buffer of four entries, which the caller sends in the same way as the larger
        // node-system one.
        return stB;
    }

    /***
     * Parse Property List from C struct
     * 
     * @param list
     * @return QCU
     */
    protected QCU parseQcu(ArrayList list)
    {
        ArrayList temp;
        temp = (ArrayList) list.get(2);
        QCU qcu = new QCU();
        // getConfigQcuFlag is left out: ConfigQcuFlag has no row in Property.strBasicMsg.
        packParse.getAttrib(qcu.getQcuName(), temp);
        // Reading starts at QcuName. There are 34 attributes in all, and they match packQcu one
        // for one and in the same order.
        packParse.getAttrib(qcu.getQcuStatus(), temp);
        packParse.getAttrib(qcu.getMsgDir(), temp);
        packParse.getAttrib(qcu.getLogDir(), temp);
        packParse.getAttrib(qcu.getSendFilesDir(), temp);
        packParse.getAttrib(qcu.getRecvFilesDir(), temp);
        packParse.getAttrib(qcu.getSemPoolMaxNum(), temp);
        packParse.getAttrib(qcu.getQueSendBuff(), temp);
        packParse.getAttrib(qcu.getQueRecvBuff(), temp);
        packParse.getAttrib(qcu.getLocalQueMaxNum(), temp);
        packParse.getAttrib(qcu.getDyLocalQueSpaceSize(), temp);
        packParse.getAttrib(qcu.getDyLocalQueMsgNum(), temp);
        packParse.getAttrib(qcu.getDyLocalQueDataBuff(), temp);
        packParse.getAttrib(qcu.getSendQueMaxNum(), temp);
        packParse.getAttrib(qcu.getDySendQueMsgNum(), temp);
        packParse.getAttrib(qcu.getDySendQueSpaceSize(), temp);
        packParse.getAttrib(qcu.getDySendQueDataBuff(), temp);
        packParse.getAttrib(qcu.getRemoteQueMaxNum(), temp);
        packParse.getAttrib(qcu.getClusterQueMaxNum(), temp);
        packParse.getAttrib(qcu.getNetSendQueMaxNum(), temp);
        packParse.getAttrib(qcu.getRecvHistoryMsgNum(), temp);
        packParse.getAttrib(qcu.getConnIdMaxNum(), temp);
        packParse.getAttrib(qcu.getEventDef(), temp);
        packParse.getAttrib(qcu.getEventMsgFlag(), temp);
        packParse.getAttrib(qcu.getDupFileRenameFlag(), temp);
        // These security-exit getters have the same names as the ones in parseSystem, but they are
        // called on the QCU bean, so the QCU's values are filled apart from the node's.
        packParse.getAttrib(qcu.getSecExitLibName(), temp);
        packParse.getAttrib(qcu.getSecExitNetName(), temp);
        packParse.getAttrib(qcu.getSecExitTransportName(), temp);
        packParse.getAttrib(qcu.getSecExitMessageName(), temp);
        packParse.getAttrib(qcu.getUserSecurityFlag(), temp);
        packParse.getAttrib(qcu.getClientConnControlFlag(), temp);
        packParse.getAttrib(qcu.getVirtualQueMaxNum(), temp);
        packParse.getAttrib(qcu.getDeadFlag(), temp);
        packParse.getAttrib(qcu.getDeadExpire(), temp);
        return qcu;
    }

    /***
     * pack Struct to string
     * 
     * @param qcu
     * @return StringBuffer
     */
    protected StringBuffer packQcu(QCU qcu, ParaValue num)
    {
        StringBuffer stB = new StringBuffer();
        // num starts from zero for this QCU, whatever an earlier pack left in it.
        num.intValue = 0;
        // ConfigQcuFlag is left out on this side too, so the buffer carries exactly the 34
        // attributes that parseQcu reads back.
        stB.append(packParse.putAttrib(qcu.getQcuName(), num));
        stB.append(packParse.putAttrib(qcu.getQcuStatus(), num));
        stB.append(packParse.putAttrib(qcu.getMsgDir(), num));
        stB.append(packParse.putAttrib(qcu.getLogDir(), num));
        stB.append(packParse.putAttrib(qcu.getSendFilesDir(), num));
        stB.append(packParse.putAttrib(qcu.getRecvFilesDir(), num));
        stB.append(packParse.putAttrib(qcu.getSemPoolMaxNum(), num));
        stB.append(packParse.putAttrib(qcu.getQueSendBuff(), num));
        stB.append(packParse.putAttrib(qcu.getQueRecvBuff(), num));
        stB.append(packParse.putAttrib(qcu.getLocalQueMaxNum(), num));
        stB.append(packParse.putAttrib(qcu.getDyLocalQueSpaceSize(), num));
        stB.append(packParse.putAttrib(qcu.getDyLocalQueMsgNum(), num));
        stB.append(packParse.putAttrib(qcu.getDyLocalQueDataBuff(), num));
        stB.append(packParse.putAttrib(qcu.getSendQueMaxNum(), num));
        stB.append(packParse.putAttrib(qcu.getDySendQueMsgNum(), num));
        stB.append(packParse.putAttrib(qcu.getDySendQueSpaceSize(), num));
        stB.append(packParse.putAttrib(qcu.getDySendQueDataBuff(), num));
        stB.append(packParse.putAttrib(qcu.getRemoteQueMaxNum(), num));
        stB.append(packParse.putAttrib(qcu.getClusterQueMaxNum(), num));
        stB.append(packParse.putAttrib(qcu.getNetSendQueMaxNum(), num));
        stB.append(packParse.putAttrib(qcu.getRecvHistoryMsgNum(), num));
        stB.append(packParse.putAttrib(qcu.getConnIdMaxNum(), num));
        stB.append(packParse.putAttrib(qcu.getEventDef(), num));
        stB.append(packParse.putAttrib(qcu.getEventMsgFlag(), num));
        stB.append(packParse.putAttrib(qcu.getDupFileRenameFlag(), num));
        stB.append(packParse.putAttrib(qcu.getSecExitLibName(), num));
        stB.append(packParse.putAttrib(qcu.getSecExitNetName(), num));
        stB.append(packParse.putAttrib(qcu.getSecExitTransportName(), num));
        stB.append(packParse.putAttrib(qcu.getSecExitMessageName(), num));
        stB.append(packParse.putAttrib(qcu.getUserSecurityFlag(), num));
        stB.append(packParse.putAttrib(qcu.getClientConnControlFlag(), num));
        stB.append(packParse.putAttrib(qcu.getVirtualQueMaxNum(), num));
        // DeadFlag and DeadExpire close the list here, just as they do in parseQcu.
        stB.append(packParse.putAttrib(qcu.getDeadFlag(), num));
        stB.append(packParse.putAttrib(qcu.getDeadExpire(), num));
        return stB;
    }

    /***
     * Parse Property List from C struct
     * 
     * @param list
     * @return QueModel
     */
    protected QueModel parseQueModel(ArrayList list)
    {
        ArrayList temp;
        temp = (ArrayList) list.get(2);
        QueModel queModel = new QueModel();
        // Nine attributes, starting with the model name, in the same order that packQueModel
        // writes them.
        packParse.getAttrib(queModel.getQueModelName(), temp);
        packParse.getAttrib(queModel.getIsDef(), temp);
        packParse.getAttrib(queModel.getMsgNum(), temp);
        packParse.getAttrib(queModel.getMsgSize(), temp);
        packParse.getAttrib(queModel.getQueDataBuff(), temp);
        packParse.getAttrib(queModel.getMsgArrangeMode(), temp);
        packParse.getAttrib(queModel.getDefPriority(), temp);
        packParse.getAttrib(queModel.getDefPersistence(), temp);
        packParse.getAttrib(queModel.getQueSpaceSize(), temp);
        return queModel;
    }

    /***
     * pack Struct to string
     * 
     * @param queModel
     * @return StringBuffer
     */
    protected StringBuffer packQueModel(QueModel queModel, ParaValue num)
    {
        StringBuffer stB = new StringBuffer();
        // Reset so that only the nine queue-model attributes below count toward num.
        num.intValue = 0;
        stB.append(packParse.putAttrib(queModel.getQueModelName(), num));
        stB.append(packParse.putAttrib(queModel.getIsDef(), num));
        stB.append(packParse.putAttrib(queModel.getMsgNum(), num));
        stB.append(packParse.putAttrib(queModel.getMsgSize(), num));
        stB.append(packParse.putAttrib(queModel.getQueDataBuff(), num));
        stB.append(packParse.putAttrib(queModel.getMsgArrangeMode(), num));
        stB.append(packParse.putAttrib(queModel.getDefPriority(), num));
        stB.append(packParse.putAttrib(queModel.getDefPersistence(), num));
        stB.append(packParse.putAttrib(queModel.getQueSpaceSize(), num));
        return stB;
    }

    /***
     * Parse Property List from C struct
     * 
     * @param list
     * @return Program
     */
    protected Program parseProgram(ArrayList list)
    {
        ArrayList temp;
        // Element 2 again holds the property list. A malformed reply fails here before a Program
        // is built.
        temp = (ArrayList) list.get(2);
        Program program = new Program();
        // PrgType travels as its one-letter code (N, P, T or S).
        packParse.getAttrib(program.getPrgID(), temp);
        packParse.getAttrib(program.getPrgName(), temp);
        packParse.getAttrib(program.getPrgDesc(), temp);
        packParse.getAttrib(program.getPrgType(), temp);
        packParse.getAttrib(program.getStartType(), temp);
        packParse.getAttrib(program.getPrgPara(), temp);
        packParse.getAttrib(program.getInitNum(), temp);
        packParse.getAttrib(program.getMaxNum(), temp);
        packParse.getAttrib(program.getPrgRunPara(), temp);
        return program;
    }

    /***
     * pack Struct to string
     * 
     * @param program
     * @return StringBuffer
     */
    protected StringBuffer packProgram(Program program, ParaValue num)
    {
        StringBuffer stB = new StringBuffer();
        num.intValue = 0;
        // The program attributes go out in the same nine-step order that parseProgram reads them.
        stB.append(packParse.putAttrib(program.getPrgID(), num));
        stB.append(packParse.putAttrib(program.getPrgName(), num));
        stB.append(packParse.putAttrib(program.getPrgDesc(), num));
        stB.append(packParse.putAttrib(program.getPrgType(), num));
        stB.append(packParse.putAttrib(program.getStartType(), num));
        stB.append(packParse.putAttrib(program.getPrgPara(), num));
        stB.append(packParse.putAttrib(program.getInitNum(), num));
        stB.append(packParse.putAttrib(program.getMaxNum(), num));
        stB.append(packParse.putAttrib(program.getPrgRunPara(), num));
        return stB;
    }

    /***
     * Parse Property List from C struct
     * 
     * @param list
     * @return JndiBroker
     */
    protected JndiBroker parseJndiBroker(ArrayList list)
    {
        ArrayList temp;
        temp = (ArrayList) list.get(2);
        JndiBroker jndiBroker = new JndiBroker();
        // Status, listen port and IP address, in the same order that packJndiBroker uses.
        packParse.getAttrib(jndiBroker.getJndiBrokerStatus(), temp);
        packParse.getAttrib(jndiBroker.getListenPort(), temp);
        packParse.getAttrib(jndiBroker.getIp(), temp);
        return jndiBroker;
    }

    /***
     * pack Struct to string
     * 
     * @param jndiBroker
     * @return StringBuffer
     */
    protected StringBuffer packJndiBroker(JndiBroker jndiBroker, ParaValue num)
    {
        StringBuffer stB = new StringBuffer();
        // Zeroed first so that num covers only these three attributes.
        num.intValue = 0;
        stB.append(packParse.putAttrib(jndiBroker.getJndiBrokerStatus(), num));
        stB.append(packParse.putAttrib(jndiBroker.getListenPort(), num));
        stB.append(packParse.putAttrib(jndiBroker.getIp(), num));
        // Three entries only; an attribute the JndiBroker bean adds later is not packed until a
        // line is added here and in parseJndiBroker.
        return stB;
    }
}
