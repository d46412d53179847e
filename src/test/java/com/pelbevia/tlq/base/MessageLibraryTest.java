/*
 * Tests the message library from TlqConnection onward against the client port of a NodeStandIn
 * started before each test from a copy of the seed. The copy adds send connections "up", whose
 * port has a listening ServerSocket, and "down", whose port was bound and released. The shared
 * conn and its opened qcu1 are used by most tests, and some open their own connections to show
 * that each kind reaches the same queues. The helpers build a text message and a no-wait option
 * set, and get turns a missing message into the TlqException that many tests catch as their
 * expected refusal.
 */
package com.pelbevia.tlq.base;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.pelbevia.tlq.admin.common.TlqPage;
import com.pelbevia.tlq.admin.remote.api.TLQConnect;
import com.pelbevia.tlq.admin.remote.api.TLQOptObjFactory;
import com.pelbevia.tlq.admin.remote.api.qcu.TLQOptPubSubBroker;

import java.net.ServerSocket;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import stubs.node.NodeStandIn;

/**
 * The message library's operations, from new TlqConnection(...) on, against the client-broker port of a
 * node stand-in started here from its seed (qcu1 and its queues, the JNDI objects) with two more
 * send connections: up (to a listening port) and down (to a closed one).
 */
public class MessageLibraryTest {
    private NodeStandIn node;
    private ServerSocket peer;
    private int deadPort;
    private TlqConnection conn;
    private TlqQCU qcu;

    @Before
    public void start() throws Exception {
        // The port is taken from a socket that is closed at once, so nothing listens on it when
        // "down" and the refusals test connect to it.
        try (ServerSocket s = new ServerSocket(0)) {
            deadPort = s.getLocalPort();
        }
        peer = new ServerSocket(0);
        Path seed = Files.createTempFile("node-seed", ".txt");
        seed.toFile().deleteOnExit();
        // The seed is copied and extended, never edited in place. Each added section names a
        // connection under send process 1 of qcu1, with its host and port.
        List<String> lines = new ArrayList<>(Files.readAllLines(Paths.get("stubs/node-seed.txt"),
                Charset.defaultCharset()));
        lines.addAll(Arrays.asList("[TQCU qcu1 TSDP 1 TSDC up]", "HostName=127.0.0.1",
                "ConnPort=" + peer.getLocalPort(), "[TQCU qcu1 TSDP 1 TSDC down]", "HostName=127.0.0.1",
                "ConnPort=" + deadPort));
        Files.write(seed, lines, Charset.defaultCharset());
        node = NodeStandIn.start(0, 0, seed.toString());
        // Set before any connection exists. The tests that use new TlqConnection() with no
        // arguments expect to reach this node.
        System.setProperty("tlq.direct.port", String.valueOf(node.clientPort()));
        conn = new TlqConnection("127.0.0.1", node.clientPort());
        qcu = conn.openQCU("qcu1");
    }

    @After
    public void stop() throws Exception {
        // Teardown runs in reverse order of setup: the QCU before its connection, then the node,
        // and the peer socket last.
        qcu.close();
        conn.close();
        node.close();
        peer.close();
    }

    private static TlqMessage msg(String text) {
        TlqMessage m = new TlqMessage();
        m.setMsgData(text.getBytes());
        return m;
    }

    private static TlqMsgOpt opt(String queue) {
        TlqMsgOpt o = new TlqMsgOpt();
        o.QueName = queue;
        // A zero wait makes a get on an empty queue fail at once. The refusals test instead sets
        // 200 and checks that the get waited that long.
        o.WaitInterval = 0;
        return o;
    }

    private static String get(TlqQCU q, TlqMsgOpt o) throws TlqException {
        TlqMessage m = new TlqMessage();
        q.getMessage(m, o);
        return new String(m.getMsgData());
    }

    @Test
    public void connectionsOfEveryKindReachTheSameQueues() throws Exception {
        TlqConnection direct = new TlqConnection();
        TlqConnection user = new TlqConnection("127.0.0.1", node.clientPort(), "user1", "secret");
        TlqConnection again = new TlqConnection(new TlqConnContext("127.0.0.1", node.clientPort()), 2, 0);
        direct.openQCU("qcu1").putMessage(msg("direct"), opt("lq0"));
        user.openQCU("qcu1").putMessage(msg("user"), opt("lq0"));
        again.openQCU("qcu1").putMessage(msg("again"), opt("lq0"));
        // The three puts are read back in put order through a fourth connection, so all of them
        // reached the same lq0.
        assertEquals("direct", get(qcu, opt("lq0")));
        assertEquals("user", get(qcu, opt("lq0")));
        assertEquals("again", get(qcu, opt("lq0")));
        assertFalse(direct.getClientID().equals(conn.getClientID()));
        direct.close();
        user.close();
        again.close();
    }

    @Test
    public void putGetWithPropertiesBrowseAndEvent() throws Exception {
        TlqMessage m = msg("hello");
        m.setIntProperty("n", 7);
        m.setStringProperty("s", "x");
        TlqMsgOpt put = opt("lq0");
        // Report type 1 with lq0 as the report queue makes the node put an event message into lq0
        // after the message is taken. getEventMessage reads it with EvStyle 1 and a copy of the
        // source message and its properties.
        put.ReportType = 1;
        put.ReportQName = "lq0";
        qcu.putMessage(m, put);
        TlqMsgOpt browse = opt("lq0");
        browse.OperateType = TlqMsgOpt.TLQOT_BROWSE;
        // Browsing leaves the message in place, so the plain get that follows still finds it with
        // its id and properties.
        assertEquals("hello", get(qcu, browse));

        TlqMessage got = new TlqMessage();
        assertEquals(5, qcu.getMessage(got, opt("lq0")));
        assertEquals("hello", new String(got.getMsgData()));
        assertArrayEquals(m.MsgId, got.MsgId);
        assertEquals(7, got.getIntProperty("n"));
        assertEquals("x", got.getStringProperty("s"));

        TlqMessage event = new TlqMessage();
        TlqMessage source = new TlqMessage();
        qcu.getEventMessage(event, source, opt("lq0"));
        assertEquals(TlqMessage.EVENT_MSG, event.MsgType);
        assertEquals(1, event.EvStyle);
        assertArrayEquals(m.MsgId, source.MsgId);
        assertEquals("x", source.getStringProperty("s"));
    }

    @Test
    public void subscribingPutIsASubscriptionToTheTopic() throws Exception {
        TlqMsgOpt sub = new TlqMsgOpt();
        sub.OperateType = TlqMsgOpt.TLQOT_SUB;
        sub.Topic = "topic";
        qcu.putMessage(new TlqMessage(), sub);
        TLQConnect admin = new TLQConnect("127.0.0.1", node.adminPort());
        admin.connect();
        TLQOptPubSubBroker broker = new TLQOptObjFactory(admin).getTLQOptPubSubBroker("qcu1");
        // The count of 2 includes the subscription just made by the put with TLQOT_SUB plus one
        // already on the topic.
        assertEquals(2, ((List) broker.getSubscriberByTopic("topic", new TlqPage()).get("FieldValueList")).size());
        admin.close();
        sub.Topic = "noTopic";
        try {
            qcu.putMessage(new TlqMessage(), sub);
            fail("subscribed to a topic the node does not have");
        } catch (TlqException expected) {
        }
    }

    @Test
    public void commitShowsPutsAndRollbackGivesGetsBack() throws Exception {
        qcu.txBegin();
        qcu.putMessage(msg("a"), opt("lq0"));
        try {
            get(qcu, opt("lq0"));
            fail("an uncommitted put is seen");
        } catch (TlqException expected) {
        }
        qcu.txCommit();
        qcu.txBegin();
        assertEquals("a", get(qcu, opt("lq0")));
        // Rolling back the get returns "a" to lq0, and the next get reports RollbackCount 1.
        qcu.txRollback();
        TlqMessage back = new TlqMessage();
        qcu.getMessage(back, opt("lq0"));
        assertEquals("a", new String(back.getMsgData()));
        assertEquals(1, back.RollbackCount);
    }

    @Test
    public void ackDeleteAndStatusByMessageId() throws Exception {
        TlqConnection direct = new TlqConnection();
        TlqQCU q = direct.openQCU("qcu1");
        TlqMessage m = msg("a");
        q.putMessage(m, opt("lq0"));
        String id = new String(m.MsgId);
        // The status calls fill these two byte buffers, 9 bytes for the rate and 16 for the
        // status, read back with TransType.byteToString.
        byte[] rate = new byte[9];
        byte[] status = new byte[16];
        assertEquals(0, q.getStatusByMessageId("lq0", id, rate, status));
        assertEquals("READY", TransType.byteToString(status));

        TlqMsgOpt user = opt("lq0");
        user.AckMode = (char) TlqMsgOpt.TLQACK_USER;
        TlqMessage got = new TlqMessage();
        q.getMessage(got, user);
        q.getStatusByMessageId("lq0", id, rate, status);
        // A get with user acknowledgement leaves the message in WAITACK. The rollback ack returns
        // it, and the commit ack after a second get removes it, so the status call returns -1.
        assertEquals("WAITACK", TransType.byteToString(status));
        assertEquals("1", TransType.byteToString(rate));
        q.ackMessage(got, user, TlqMsgOpt.TLQACK_ROLLBACK);
        q.getMessage(got, user);
        q.ackMessage(got, user, TlqMsgOpt.TLQACK_COMMIT);
        assertEquals(-1, q.getStatusByMessageId("lq0", id, rate, status));

        q.putMessage(msg("b"), opt("lq0"));
        q.putMessage(msg("c"), opt("lq0"));
        // delMessage returns 2, one for each of the messages b and c removed from lq0.
        assertEquals(2, q.delMessage(new TlqMessage(), opt("lq0")));
        direct.close();
    }

    @Test
    public void temporaryQueuesAndTopicsComeAndGo() throws Exception {
        TlqQueInfo info = new TlqQueInfo();
        // A MsgNum of 1 on the temporary queue lets one message in and refuses the second.
        info.MsgNum = 1;
        String tq = qcu.createTemporaryQueue(info, "model");
        qcu.putMessage(msg("t"), opt(tq));
        try {
            qcu.putMessage(msg("u"), opt(tq));
            fail("a full temporary queue took a message");
        } catch (TlqException expected) {
        }
        assertEquals("t", get(qcu, opt(tq)));
        qcu.deleteTemporaryQueue(tq, 0);
        String tt = qcu.createTemporaryTopic();
        qcu.deleteTemporaryTopic(tt);
        try {
            // The deleted temporary queue refuses puts, and a second delete of the temporary topic
            // is refused too.
            qcu.putMessage(msg("t"), opt(tq));
            fail("a deleted temporary queue took a message");
        } catch (TlqException expected) {
        }
        try {
            qcu.deleteTemporaryTopic(tt);
            fail("a deleted temporary topic was deleted again");
        } catch (TlqException expected) {
        }
    }

    @Test
    public void queueListAndLineTest() throws Exception {
        String tq = qcu.createTemporaryQueue(new TlqQueInfo(), "model");
        // Type 3 fills qcu.queNames, and the first four entries are lq0, TestLq100, the broker
        // control queue and the temporary queue just made. Type 2 returns 2.
        assertEquals(4, qcu.getQueList(3));
        assertEquals(Arrays.asList("lq0", "TestLq100", "TLQ.SYS.BROKER.CONTROL", tq),
                Arrays.asList(qcu.queNames).subList(0, 4));
        assertEquals(2, qcu.getQueList(2));
        // "up" tests at 0 because the peer socket listens, and "down" throws because nothing
        // listens on its port.
        assertEquals(0, qcu.tlqTestLine("up", 2));
        try {
            qcu.tlqTestLine("down", 2);
            fail("a line to a closed port tested up");
        } catch (TlqException expected) {
        }
    }

    @Test
    public void cancelledTransferIsResumedByRetransfer() throws Exception {
        // 8 << 20 is 8,388,608 bytes, filled with a byte pattern that repeats every 256 bytes.
        // That gives the transfer time to be seen in progress.
        byte[] data = new byte[8 << 20];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) i;
        }
        TlqMessage m = new TlqMessage();
        m.setMsgData(data);
        TlqException[] failed = new TlqException[1];
        Thread putter = new Thread(() -> {
            try {
                qcu.putMessage(m, opt("lq0"));
            } catch (TlqException e) {
                failed[0] = e;
            }
        });
        putter.start();
        TlqTransInfo info = new TlqTransInfo();
        // The loop polls until getTransProgress returns 0 with some progress recorded, so the
        // cancel hits a transfer already under way.
        while (qcu.getTransProgress(info) != 0 || info.percent == 0) {
            Thread.yield();
        }
        // Cancelling mid-transfer returns 1002, and the put thread then ends with a TlqException.
        // The progress stays below 100 and is marked as a send.
        assertEquals(1002, qcu.cancleTransfer(info, 5));
        putter.join();
        assertNotNull(failed[0]);
        assertTrue(info.percent < 100);
        assertEquals(TlqTransInfo.CLIMONI_TRANS_SEND, info.sendGet);

        // retransfer resumes the cancelled message to 100 percent. Cancelling after that returns
        // 1004, and a second retransfer throws.
        qcu.retransfer(m, opt("lq0"));
        qcu.getTransProgress(info);
        assertEquals(100, info.percent);
        assertEquals(1004, qcu.cancleTransfer(info, 0));
        TlqMessage got = new TlqMessage();
        qcu.getMessage(got, opt("lq0"));
        assertArrayEquals(data, got.getMsgData());
        try {
            qcu.retransfer(m, opt("lq0"));
            fail("a finished transfer was resumed");
        } catch (TlqException expected) {
        }
    }

    @Test
    public void packCompressesAndEncryptsUnpackRestores() throws Exception {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < 200; i++) {
            text.append("message ").append(i % 10).append(' ');
        }
        TlqMessage m = msg(text.toString());
        m.setBooleanProperty(TlqMessage.JMS_TLQ_Compressed, true);
        m.setBooleanProperty(TlqMessage.JMS_TLQ_Encrypted, true);
        m.pack();
        // The text is 200 repeats of a 10-character piece, 2000 characters in all, so compression
        // makes the packed data shorter.
        assertTrue(m.getMsgData().length < text.length());
        qcu.putMessage(m, opt("lq0"));
        TlqMessage got = new TlqMessage();
        qcu.getMessage(got, opt("lq0"));
        got.unpack();
        assertEquals(text.toString(), new String(got.getMsgData()));

        TlqMessage small = msg("ab");
        small.setBooleanProperty(TlqMessage.JMS_TLQ_Compressed, true);
        small.pack();
        // For the two-byte body, pack clears the Compressed flag and leaves the data as it was.
        assertFalse(small.getBooleanProperty(TlqMessage.JMS_TLQ_Compressed));
        assertEquals("ab", new String(small.getMsgData()));
    }

    @Test
    public void namingLooksUpFactoryQueueAndTopic() throws Exception {
        TLQNamingServer naming = new TLQNamingServer("tlq://127.0.0.1:" + node.clientPort() + "/client");
        Properties f = (Properties) naming.lookup("ConnectionFactory");
        assertEquals("1", f.get(TLQNamingServer.NAMING_TYPE_KEY));
        assertEquals("127.0.0.1", f.get(TLQNamingServer.JMS_SERVER_IP_KEY));
        // The factory's values come from the seed's JNDI objects. Most are strings, while the
        // reply timeout is an Integer (20).
        assertEquals("12451", f.get(TLQNamingServer.JMS_SERVER_PORT_KEY));
        assertEquals("qcu1", f.get(TLQNamingServer.QCUNAME_KEY));
        assertEquals(20, f.get(TLQNamingServer.TLQ_ReplyTmout_NAME_KEY));
        Properties q = (Properties) naming.lookup("jndiQueue");
        assertEquals("2", q.get(TLQNamingServer.NAMING_TYPE_KEY));
        assertEquals("lq0", q.get(TLQNamingServer.TLQ_QUEUE_NAME_KEY));
        Properties t = (Properties) naming.lookup("jndiTopic");
        assertEquals("topic", t.get(TLQNamingServer.TLQ_TOPIC_NAME_KEY));
        assertEquals("TLQ.SYS.BROKER.CONTROL", t.get(TLQNamingServer.TLQ_PUB_QUEUE_NAME_KEY));
        assertEquals("lq0", t.get(TLQNamingServer.TLQ_SUB_QUEUE_NAME_KEY));
        // An unknown name gives null rather than an exception.
        assertNull(naming.lookup("nothing"));
        naming.close();
    }

    @Test
    public void refusals() throws Exception {
        try {
            conn.openQCU("qcu9");
            fail("an absent QCU opened");
        } catch (TlqException expected) {
        }
        try {
            // The constructor itself connects, so a closed port fails here rather than at openQCU.
            new TlqConnection("127.0.0.1", deadPort);
            fail("connected to a closed port");
        } catch (TlqException expected) {
        }
        TlqMsgOpt wait = opt("lq0");
        wait.WaitInterval = 200;
        long before = System.currentTimeMillis();
        try {
            get(qcu, wait);
            fail("a get on an empty queue gave a message");
        } catch (TlqException expected) {
            // The get waited at least the 200 ms WaitInterval before reporting the empty queue.
            assertTrue(System.currentTimeMillis() - before >= 200);
        }
    }
}
