/*
 * Drives the QCU-level administration calls of the remote API against qcu1 of the seeded node that
 * NodeTestBase starts and connects before each test. Each test takes a TLQOpt* handler from the
 * shared factory and walks one kind of object through add, state query, load, unload, modify and
 * delete. Every check reads back through the same API, either as state strings (OnlyFile, Stopped,
 * Working, NotExist) or as list-type-2 tables read with cell. Adds and sets made under resource
 * type 'C' become visible to 'M' reads only after a load, and the handler's resource type stays
 * set until it is changed again.
 */
package com.pelbevia.tlq.admin.remote.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.pelbevia.tlq.admin.conf.ChildBroker;
import com.pelbevia.tlq.admin.conf.ClientIp;
import com.pelbevia.tlq.admin.conf.ClusterQue;
import com.pelbevia.tlq.admin.conf.ClusterQueDestination;
import com.pelbevia.tlq.admin.conf.ConnId;
import com.pelbevia.tlq.admin.conf.JmsBroker;
import com.pelbevia.tlq.admin.conf.LocalQue;
import com.pelbevia.tlq.admin.conf.ParentBroker;
import com.pelbevia.tlq.admin.conf.PubSubBroker;
import com.pelbevia.tlq.admin.conf.QCU;
import com.pelbevia.tlq.admin.conf.RcvProcess;
import com.pelbevia.tlq.admin.conf.RemoteQue;
import com.pelbevia.tlq.admin.conf.SendConn;
import com.pelbevia.tlq.admin.conf.SendProcess;
import com.pelbevia.tlq.admin.conf.SendQue;
import com.pelbevia.tlq.admin.conf.Topic;
import com.pelbevia.tlq.admin.conf.VirtualQue;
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

import java.util.List;
import java.util.Map;

import org.junit.Test;

/** The QCU-level configuration operations of the remote API against the node stand-in. */
public class QcuAdminTest extends NodeTestBase {

    /** One cell of a list-type-2 map: the row whose first value is the name, the named column. */
    private static String cell(Map table, String name, String column) {
        // Finds the column's position in FieldNameList and reads that position in the matching
        // row. If "UsageType" is the fourth name, the row whose first value is "lqAdd" yields its
        // fourth value. A column name not in the list gives -1 here, and the later get(-1) then
        // throws.
        int col = ((List) table.get("FieldNameList")).indexOf(column);
        for (Object row : (List) table.get("FieldValueList")) {
            // Only the first value of each row is compared. The name is the receiver of equals, so
            // it must not be null, while a null first value in a row is simply skipped.
            if (name.equals(((List) row).get(0))) {
                return (String) ((List) row).get(col);
            }
        }
        // No row carries the name. The remote-queue test relies on this null for a queue that the
        // table leaves out.
        return null;
    }

    @Test
    public void qcuIsAddedLoadedStartedStoppedAndDeleted() throws Exception {
        TLQOptQCU opt = fac.getTLQOptQCU();
        // qcu1 comes from the seed and is already running before any test changes it.
        assertEquals("Working", opt.getQCUList().get("qcu1"));
        QCU qcu = new QCU();
        qcu.setQcuName("testQcu");
        qcu.setQcuStatus(0);
        // Under 'C' the add of a QCU with status 0 leaves it in the file only, so its state reads
        // OnlyFile until the load.
        opt.setResourceType('C');
        opt.addQCU(qcu);
        assertEquals("OnlyFile", opt.queryQCUState("testQcu"));
        // The load takes the status 0 written at add, so the QCU comes up Stopped rather than
        // Working.
        opt.loadQCU("testQcu");
        assertEquals("Stopped", opt.queryQCUState("testQcu"));
        opt.startQCU("testQcu");
        assertEquals("Working", opt.queryQCUState("testQcu"));
        opt.setResourceType('M');
        qcu.setQcuStatus(0);
        // Under 'M' the same QCU object, still at status 0, stops the running testQcu at once.
        opt.setQCU(qcu);
        assertEquals("Stopped", opt.queryQCUState("testQcu"));
        assertTrue(opt.isExistQue("qcu1", "lq0"));
        assertFalse(opt.isExistQue("qcu1", "nosuchQue"));
        // Once deleted, the state query returns NotExist instead of raising a remote error.
        opt.deleteQCUByAbort("testQcu");
        assertFalse(opt.isExistQcu("testQcu"));
        assertEquals("NotExist", opt.queryQCUState("testQcu"));
    }

    @Test
    public void localQueueIsAddedToTheFileLoadedModifiedAndDeleted() throws Exception {
        TLQOptLocalQue opt = fac.getTLQOptLocalQue("qcu1");
        LocalQue q = new LocalQue();
        q.setLocalQueName("lqAdd");
        q.setUsageType(2);
        // The add must happen under 'C', and the handler is switched back to 'M' right after. The
        // following reads therefore see the queue as file-only (OnlyFile) until the load.
        opt.setResourceType('C');
        opt.addLocalQue(q);
        opt.setResourceType('M');
        assertEquals("OnlyFile", opt.getLocalQueList().get("lqAdd"));
        assertEquals("lqAdd", opt.getLocalQue("lqAdd").getLocalQueName().getValue());
        // No status was set on q, and the load leaves the queue Working.
        opt.loadLocalQue("lqAdd");
        assertEquals("Working", opt.getLocalQueList().get("lqAdd"));
        q.setMsgNum(101);
        // Still under 'M', so the new message count of 101 reads back at once, with no reload.
        opt.setLocalQue(q);
        assertEquals("101", opt.getLocalQue("lqAdd").getMsgNum().getValue());
        // Usage type 2 set at add shows as "2" in the list-type-2 table. The same queue is then
        // absent from the normal-type list and present in qcu1's dead-queue map.
        assertEquals("2", cell(opt.getLocalQueList2(0), "lqAdd", "UsageType"));
        assertFalse(opt.getLocalQueListOfNormalType(0).toString().contains("lqAdd"));
        assertTrue(fac.getTLQOptQCU().getDeadQue("qcu1").containsKey("lqAdd"));
        // Unloading returns the queue to OnlyFile. The delete by normal then removes a queue that
        // exists only in the file.
        opt.unLoadLocalQue("lqAdd");
        assertEquals("OnlyFile", opt.getLocalQueList().get("lqAdd"));
        opt.deleteLocalQueByNormal("lqAdd");
        assertFalse(opt.isExistQue("lqAdd"));
        // TLQ.SYS.BROKER.CONTROL is left out of this list, although the message library's
        // getQueList(3) names it.
        assertFalse(opt.getLocalQueList().containsKey("TLQ.SYS.BROKER.CONTROL"));
    }

    @Test
    public void sendAndVirtualQueuesAreListedWithWhatUsesThem() throws Exception {
        TLQOptSendQue sq = fac.getTLQOptSendQue("qcu1");
        SendQue s = new SendQue();
        s.setSendQueName("sqAdd");
        // No resource type is set on this handler, and the added send queue is at once listed and
        // then deletable.
        sq.addSendQue(s);
        Map table = sq.getSendQueList2();
        // TestSq100 from the seed has a send connection using it, so its ExistSendConn is "1". The
        // new sqAdd has none and reads "0".
        assertEquals("1", cell(table, "TestSq100", "ExistSendConn"));
        assertEquals("0", cell(table, "sqAdd", "ExistSendConn"));
        sq.deleteSendQueByAbort("sqAdd");
        assertFalse(sq.isExistQue("sqAdd"));

        TLQOptVirtualQue vq = fac.getTLQOptVirtualQue("qcu1");
        VirtualQue v = new VirtualQue();
        v.setVirtualQueName("vqAdd");
        v.setLocalQueName("lq0");
        vq.addVirtualQue(v);
        // The virtual queue's row carries the local queue it maps to, lq0, as set just above.
        assertEquals("lq0", cell(vq.getVirtualQueList2(), "vqAdd", "LocalQueName"));
        vq.deleteVirtualQueByNormal("vqAdd");
        assertFalse(vq.isExistQue("vqAdd"));
    }

    @Test
    public void remoteQueuesOfOftenConnectedSendQueuesAreKept() throws Exception {
        TLQOptRemoteQue opt = fac.getTLQOptRemoteQue("qcu1");
        RemoteQue rq = new RemoteQue();
        rq.setRemoteQueName("rqAdd");
        rq.setSendQueName("TestSq101");
        rq.setDestQueName("lq0");
        opt.addRemoteQue(rq);
        assertEquals("TestSq101", opt.getRemoteQue("rqAdd").getSendQueName().getValue());
        Map often = opt.getRemoteQueListOfOftenConn();
        assertEquals("TestSq100", cell(often, "TestRq100", "CorSendQue"));
        // rqAdd goes through TestSq101 and gets no row in the often-connected table, so cell
        // returns null. The seeded TestRq100 is listed with TestSq100.
        assertNull(cell(often, "rqAdd", "CorSendQue"));
        opt.deleteRemoteQue("rqAdd");
        assertFalse(opt.isExistQue("rqAdd"));
    }

    @Test
    public void clusterQueueAndItsDestinations() throws Exception {
        TLQOptClusterQue opt = fac.getTLQOptClusterQue("qcu1");
        ClusterQue cq = new ClusterQue();
        cq.setClusterQueName("clusterAdd");
        opt.addClusterQue(cq);
        // Added with no resource type set, the cluster queue is Working straight away, unlike the
        // 'C' adds elsewhere.
        assertEquals("Working", opt.getClusterQueList().get("clusterAdd"));
        // This destination handler is bound to the cluster queue by name. It keeps that name after
        // the queue is deleted, which the final errno check uses.
        TLQOptClusterQueDestination dest = fac.getTLQOptClusterQueDestination("qcu1", "clusterAdd");
        ClusterQueDestination d = new ClusterQueDestination();
        d.setClusterDestination("lq0");
        dest.setResourceType('C');
        dest.addClusterQueDestination(d);
        dest.setResourceType('M');
        // Added under 'C', the destination reads OnlyFile in the loaded list. It still appears in
        // the all-configured list.
        assertEquals("OnlyFile", dest.getClusterQueDestinationList().get("lq0"));
        assertTrue(dest.getAllConfigClusterQueDestinationList().containsKey("lq0"));
        d.setWeight(10);
        dest.setClusterQueDestination(d);
        assertEquals("10", dest.getClusterQueDestination("lq0").getWeight().getValue());
        // Deleting the cluster queue takes its destinations with it. The later delete of lq0
        // through the old handler gets errno 4011, as the other absent objects in this class do.
        opt.deleteClusterQue("clusterAdd");
        assertFalse(opt.isExistQue("clusterAdd"));
        assertEquals(4011, errno(() -> dest.deleteClusterQueDestination("lq0")));
    }

    @Test
    public void pubSubBrokersAndTopics() throws Exception {
        TLQOptPubSubBroker ps = fac.getTLQOptPubSubBroker("qcu1");
        PubSubBroker broker = ps.getPubSubBroker();
        assertEquals("psbrk", broker.getBrokerName().getValue());
        // psbrk is qcu1's seeded publish/subscribe broker. It is stopped by abort and started
        // again, with its state checked after each step.
        ps.stopPubSubBrokerByAbort();
        assertEquals("Stopped", ps.queryPubSubBrokerState());
        ps.startPubSubBroker();
        assertEquals("Working", ps.queryPubSubBrokerState());

        TLQOptParentBroker parent = fac.getTLQOptParentBroker("qcu1");
        // Unloading the seeded parent broker pabrk makes its read-back carry resourceType 'C', and
        // loading it gives 'M'. After the delete it is re-added with TestRq100, so the seed's
        // state is restored for later tests.
        parent.unLoadParentBroker("pabrk");
        assertEquals('C', parent.getParentBroker().resourceType);
        parent.loadParentBroker("pabrk");
        assertEquals('M', parent.getParentBroker().resourceType);
        parent.deleteParentBroker("pabrk");
        assertFalse(parent.isExistBroker("pabrk"));
        ParentBroker pb = new ParentBroker();
        pb.setBrokerName("pabrk");
        pb.setRemoteQueName("TestRq100");
        parent.addParentBroker(pb);
        assertTrue(parent.isExistBroker("pabrk"));

        TLQOptChildBroker child = fac.getTLQOptChildBroker("qcu1");
        ChildBroker cb = new ChildBroker();
        cb.setBrokerName("childAdd");
        cb.setRemoteQueName("TestRq100");
        child.addChildBroker(cb);
        assertTrue(child.isExistBroker("childAdd"));
        child.deleteChildBroker("childAdd");
        assertFalse(child.isExistBroker("childAdd"));

        TLQOptTopic topic = fac.getTLQOptTopic("qcu1");
        Topic t = new Topic();
        t.setTopicName("topicAdd");
        topic.addTopic(t);
        assertEquals("Working", topic.getTopicList().get("topicAdd"));
        topic.deleteTopic("topicAdd");
        assertFalse(topic.isExistTopic("topicAdd"));
    }

    @Test
    public void sendProcessesAndTheirConnectionsRunAndTestTheLine() throws Exception {
        TLQOptSendProcess opt = fac.getTLQOptSendProcess("qcu1");
        SendProcess sp = new SendProcess();
        sp.setSendProcID(331);
        // Status 0 at add leaves send process 331 Stopped in the list until startSendProcess.
        sp.setSendProcStatus(0);
        opt.addSendProcess(sp);
        assertEquals("Stopped", opt.getSendProcessList().get("331"));
        opt.startSendProcess("331");
        assertEquals("Working", opt.querySendProcessState("331"));
        opt.deleteSendProcessByAbort("331");
        assertFalse(opt.isExistSendProcess("331"));

        // The second argument selects the send process ("1") whose connections this handler
        // manages. conn1 is one of them, and testLine on it returns 0 while it is up.
        TLQOptSendConn conn1 = fac.getTLQOptSendConn("qcu1", "1");
        assertEquals(0, conn1.testLine("conn1", 5));
        conn1.stopSendConnByNormal("conn1");
        assertEquals("Stopped", conn1.querySendConnState("conn1"));
        SendConn c = conn1.getSendConn("conn1");
        c.setConnStatus(1);
        // The connection is restarted through status 1 but now points at port 12499. It reads
        // Working, yet testLine raises errno 4002 instead of returning 0.
        c.setConnPort(12499);
        conn1.setSendConn(c);
        assertEquals("Working", conn1.querySendConnState("conn1"));
        assertEquals(4002, errno(() -> conn1.testLine("conn1", 5)));
    }

    @Test
    public void receiveProcessIsAddedStoppedAndStarted() throws Exception {
        TLQOptRcvProcess opt = fac.getTLQOptRcvProcess("qcu1");
        RcvProcess rp = new RcvProcess();
        rp.setRcvProcID(221);
        // Status 1 at add makes the receive process Working straight away, listening on 12405.
        rp.setRcvProcStatus(1);
        rp.setListenPort(12405);
        opt.addRcvProcess(rp);
        assertEquals("Working", opt.queryRcvProcessState("221"));
        opt.stopRcvProcessByNormal("221");
        assertEquals("Stopped", opt.getRcvProcessList().get("221"));
        // After the normal stop, writing the same object back with status 1 brings the process
        // back to Working.
        rp.setRcvProcStatus(1);
        opt.setRcvProcess(rp);
        assertEquals("Working", opt.queryRcvProcessState("221"));
        opt.deleteRcvProcessByNormal("221");
        assertFalse(opt.isExistRcvProcess("221"));
        // Once deleted, starting it raises errno 4011.
        assertEquals(4011, errno(() -> opt.startRcvProcess("221")));
    }

    @Test
    public void clientBrokerConnIdsAndClientIps() throws Exception {
        TLQOptClientBroker opt = fac.getTLQOptClientBroker("qcu1");
        // Client broker "1" comes from the seed. It is stopped by abort and restarted, so its
        // running state is restored.
        opt.stopClientBrokerByAbort("1");
        assertEquals("Stopped", opt.queryClientBrokerState("1"));
        opt.startClientBroker("1");
        assertEquals("Working", opt.getClientBrokerList().get("1"));

        TLQOptConnId ids = fac.getTLQOptConnId("qcu1", "1");
        ConnId id = new ConnId();
        id.setConnId("connAdd");
        ids.addConnId(id);
        // The security-exit net data set through setConnId does not come back: the read returns an
        // empty value, not "net".
        id.setSecExitNetData("net");
        ids.setConnId(id);
        assertEquals("", ids.getConnId("connAdd").getSecExitNetData().getValue());
        ids.deleteConnId("connAdd");
        assertFalse(ids.isExistConnId("connAdd"));

        TLQOptClientIp ips = fac.getTLQOptClientIp("qcu1");
        // The seed defines no client IPs for qcu1, so this list starts empty.
        assertEquals(0, ips.getClientIpList().size());
        ClientIp ip = new ClientIp();
        ip.setClientIP("168.?.?.?");
        // The client IP pattern is added under 'C' and reads OnlyFile until loadClientIp makes it
        // Working.
        ips.setResourceType('C');
        ips.addClientIp(ip);
        ips.setResourceType('M');
        assertEquals("OnlyFile", ips.queryClientIpState("168.?.?.?"));
        ips.loadClientIp("168.?.?.?");
        assertEquals("Working", ips.queryClientIpState("168.?.?.?"));
        ips.deleteClientIp("168.?.?.?");
        assertFalse(ips.isExistClientIp("168.?.?.?"));
    }

    @Test
    public void jmsBrokerIsModifiedInTheFileAndReloaded() throws Exception {
        TLQOptJmsBroker opt = fac.getTLQOptJmsBroker("qcu1");
        JmsBroker jms = opt.getJmsBroker("1");
        jms.setListenPort(12425);
        jms.setJmsBrokerStatus(0);
        opt.setResourceType('C');
        // The new port 12425 and status 0 are written under 'C'. The 'M' read still returns the
        // loaded 12424.
        opt.setJmsBroker(jms);
        opt.setResourceType('M');
        assertEquals(12424, opt.getJmsBroker("1").getListenPort().valueToInt());
        // The unload and load bring in the file's values. The broker comes back Stopped, from
        // status 0, on port 12425, and is then started again.
        opt.unLoadJms("1");
        assertEquals("OnlyFile", opt.queryJmsBrokerState("1"));
        opt.loadJms("1");
        assertEquals("Stopped", opt.queryJmsBrokerState("1"));
        assertEquals(12425, opt.getJmsBroker("1").getListenPort().valueToInt());
        opt.startJmsBroker("1");
        assertEquals("Working", opt.getJmsBrokerList().get("1"));
    }

    @Test
    public void emptyNamesExistingNamesAndAbsentObjectsAreRefused() throws Exception {
        TLQOptLocalQue opt = fac.getTLQOptLocalQue("qcu1");
        // A LocalQue with no name gets errno 4000, and adding lq0, which already exists, gets
        // 4012.
        assertEquals(4000, errno(() -> opt.addLocalQue(new LocalQue())));
        LocalQue lq0 = new LocalQue();
        lq0.setLocalQueName("lq0");
        assertEquals(4012, errno(() -> opt.addLocalQue(lq0)));
        // A get of an absent queue returns null, whereas the delete and load of one raise 4011.
        assertNull(opt.getLocalQue("nosuchQue"));
        assertEquals(4011, errno(() -> opt.deleteLocalQueByNormal("nosuchQue")));
        // An absent QCU is not refused when its handler is made. The error, 4011, comes only from
        // the add.
        assertEquals(4011, errno(() -> fac.getTLQOptLocalQue("nosuchQcu").addLocalQue(lq0)));
        assertEquals(4011, errno(() -> opt.loadLocalQue("nosuchQue")));
    }
}
