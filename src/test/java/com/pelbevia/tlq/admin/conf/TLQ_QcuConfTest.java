/*
 * Reads a sample QCU config file from a temporary folder, changes it object by object, writes it
 * back and reads it again to check that each change survives. The second test checks the exact
 * messages that the add, delete and read paths give for duplicate names and broken references, in
 * English and in Chinese. copy and refused are public static so that the system-config test can
 * reuse them.
 */
package com.pelbevia.tlq.admin.conf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Locale;

import org.junit.Rule;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import org.junit.rules.TemporaryFolder;

/**
 * A QCU config file read, changed object by object, written back and read again; the errors the
 * reader and the add methods give.
 */
public class TLQ_QcuConfTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** Copies sample files that lie beside the given class into the folder; returns it with "/". */
    public static String copy(TemporaryFolder tmp, Class<?> beside, String... names) throws IOException {
        // A name without a resource beside the class makes getResourceAsStream return null, and
        // Files.copy then fails. A file that already exists in the folder also makes the copy
        // throw.
        for (String name : names) {
            try (InputStream in = beside.getResourceAsStream(name)) {
                Files.copy(in, new File(tmp.getRoot(), name).toPath());
            }
        }
        // The trailing "/" lets callers join a file name onto the result. The reads at the end of
        // the first test pass the path without it instead.
        return tmp.getRoot().getPath() + "/";
    }

    public static String refused(ThrowingRunnable call) {
        // The message is returned so that callers can compare the whole text exactly, not just the
        // exception type.
        return assertThrows(TlqConfException.class, call).getMessage();
    }

    @Test
    public void readChangeWriteReadBack() throws Exception {
        String dir = copy(tmp, getClass(), "tlqcu_qcu1.Conf");
        TLQ_QcuConf conf = new TLQ_QcuConf(dir, "qcu1", Locale.ENGLISH);
        RemoteQue rq = (RemoteQue) conf.remoteQueTreeMap.get("rq1");
        rq.setDestQueName("lq8");
        // The changed bean is handed back through modifyRemoteQue; only that call is used to save
        // the new destination queue.
        conf.modifyRemoteQue(rq);
        conf.deleteLocalQue("lq2");
        ClusterQue cq = new ClusterQue();
        cq.setClusterQueName("cq1");
        cq.setFunctionFlag(1);
        conf.addClusterQue(cq);
        ClusterQueDestination dest = new ClusterQueDestination();
        dest.setClusterDestination("lq1");
        conf.addClusterQueDestination("cq1", dest);
        SendProcess sp = new SendProcess();
        sp.setSendProcID(1);
        conf.addSendProcess(sp);
        SendConn conn = new SendConn("conn1", "sq1");
        conn.setHostName("127.0.0.1");
        // The connection is added under "1", the send process ID given just above, as text.
        conf.addSendConn("1", conn);
        PubSubBroker psb = new PubSubBroker();
        psb.setBrokerName("psb1");
        conf.addPubSubBroker(psb);
        ChildBroker child = new ChildBroker();
        child.setBrokerName("child1");
        child.setRemoteQueName("rq1");
        conf.addChildBroker(child);
        Topic topic = new Topic();
        topic.setTopicName("news");
        conf.addTopic(topic);
        RcvProcess rcv = new RcvProcess();
        rcv.setRcvProcID(1);
        rcv.setListenPort(10261);
        conf.addRcvProcess(rcv);
        ClientBroker cb = new ClientBroker();
        cb.setCliBrokerID(1);
        cb.setListenPort(10262);
        conf.addClientBroker(cb);
        ConnId id = new ConnId();
        id.setConnId("id1");
        // The ConnId goes under client broker "1", which was added just before it.
        conf.addConnId("1", id);
        conf.writeToFile();

        TLQ_QcuConf back = new TLQ_QcuConf(dir, "qcu1", Locale.ENGLISH);
        assertEquals("1", ((QCU) back.basicTreeMap.get("basic")).getDeadFlag().getValue());
        assertEquals("lq8", ((RemoteQue) back.remoteQueTreeMap.get("rq1")).getDestQueName().getValue());
        // Deleting lq2 leaves lq1 as the only local queue.
        assertEquals("[lq1]", back.localQueTreeMap.keySet().toString());
        assertTrue(((ClusterQue) back.clusterQueTreeMap.get("cq1")).destinations.containsKey("lq1"));
        SendProcess spBack = (SendProcess) back.sendProcessTreeMap.get("1");
        assertEquals("127.0.0.1", ((SendConn) spBack.sendConns.get("conn1")).getHostName().getValue());
        // The pub-sub broker is looked up under the key "psBroker", not under its own name.
        assertEquals("psb1", ((PubSubBroker) back.pubSubBrokerTreeMap.get("psBroker")).getBrokerName().getValue());
        assertEquals("rq1", ((ChildBroker) back.childBrokerTreeMap.get("child1")).getRemoteQueName().getValue());
        assertEquals("[news]", back.topicTreeMap.keySet().toString());
        assertEquals("10261", ((RcvProcess) back.rcvProcessTreeMap.get("1")).getListenPort().getValue());
        assertTrue(((ClientBroker) back.clientBrokerTreeMap.get("1")).connIds.containsKey("id1"));
        TLQ_QcuConf noSeparator = new TLQ_QcuConf(tmp.getRoot().getPath(), "qcu1", Locale.ENGLISH);
        // Reading through a directory path with no trailing separator still finds the same file.
        assertEquals("[lq1]", noSeparator.localQueTreeMap.keySet().toString());
    }

    @Test
    public void refusesDuplicatesAndBrokenReferencesInBothLanguages() throws Exception {
        String dir = copy(tmp, getClass(), "tlqcu_qcu1.Conf", "tlqcu_broken.Conf");
        TLQ_QcuConf en = new TLQ_QcuConf(dir, "qcu1", Locale.ENGLISH);
        LocalQue dup = new LocalQue();
        dup.setLocalQueName("sq1");
        assertEquals("Queue name: sq1 already exists!", refused(() -> en.addLocalQue(dup)));
        RemoteQue rq = new RemoteQue();
        rq.setRemoteQueName("rq2");
        rq.setSendQueName("sq9");
        // sq9 is not a defined send queue, so the remote queue that names it is refused.
        assertEquals("SendQueName: sq9 does not exist!", refused(() -> en.addRemoteQue(rq)));
        VirtualQue vq = new VirtualQue();
        vq.setVirtualQueName("vq1");
        vq.setLocalQueName("lq1");
        en.addVirtualQue(vq);
        // A local queue that a virtual queue points to cannot be deleted while that reference
        // exists.
        assertEquals("Que[lq1] has been configured in VirtualQue[vq1]", refused(() -> en.deleteLocalQue("lq1")));
        // The broken file is refused while it is being read in the constructor, and the message
        // starts with the QCU name.
        assertEquals("broken: the send queue named by a remote queue, sq9, is not defined in the [SendQue] section!",
                refused(() -> new TLQ_QcuConf(dir, "broken", Locale.ENGLISH)));

        TLQ_QcuConf zh = new TLQ_QcuConf(dir, "qcu1", Locale.CHINESE);
        // The same duplicate as above gives the Chinese form of the message under Locale.CHINESE.
        assertEquals("队列名: sq1 已经存在!", refused(() -> zh.addLocalQue(dup)));
    }
}
