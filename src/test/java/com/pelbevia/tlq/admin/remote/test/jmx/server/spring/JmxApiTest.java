/*
 * Runs the remote administration path through the JMX gateway end to end. It starts the seeded
 * node on free ports and the gateway through ServerTest.start, then builds the JMX factory from
 * the gateway's URL and a TLQConnector holding the node's admin port. After connect, the test
 * checks the node name, adds a queue, puts a message straight into the node's store, reads the
 * counts back through the gateway, and checks that a repeated delete surfaces the node's errno.
 * The finally block always stops the gateway's JVM before closing the node, so port 12099 is free
 * for the next test that starts a gateway.
 */
package com.pelbevia.tlq.admin.remote.test.jmx.server.spring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.pelbevia.tlq.admin.conf.LocalQue;
import com.pelbevia.tlq.admin.remote.jmx.TLQConnector;
import com.pelbevia.tlq.admin.remote.jmx.TLQOptObjFactory;
import com.pelbevia.tlq.admin.remote.jmx.TLQRemoteException;
import com.pelbevia.tlq.admin.remote.jmx.qcu.TLQOptLocalQue;

import java.util.Map;

import javax.management.remote.JMXServiceURL;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import stubs.node.NodeStandIn;
import stubs.node.StoredMsg;

/**
 * The JMX API as a caller uses it: through the gateway (its own JVM) to the node stand-in.
 */
public class JmxApiTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void nodeQueueAndMessageCountThroughTheGateway() throws Exception {
        NodeStandIn node = NodeStandIn.start(0, 0, "stubs/node-seed.txt");
        // The temporary folder's root is passed as the gateway's log directory, and its console
        // output goes to server.out.
        Process server = ServerTest.start(tmp.getRoot(), tmp.newFile("server.out"));
        try {
            TLQOptObjFactory fac = new TLQOptObjFactory(new JMXServiceURL(ServerTest.URL), null,
                    new TLQConnector("127.0.0.1", node.adminPort()));
            fac.getTLQConnect().connect();
            assertEquals("TestNode", fac.getTLQOptNodeSystem().getNodeSystemInfo().getNodeName().getValue());

            TLQOptLocalQue opt = fac.getTLQOptLocalQue("qcu1");
            LocalQue que = new LocalQue();
            que.setLocalQueName("jmxLq");
            opt.addLocalQue(que);
            assertTrue(opt.getLocalQueList().containsKey("jmxLq"));

            StoredMsg m = new StoredMsg();
            // The message bypasses the API and goes into the node's store directly, under the
            // store's lock, which the node itself may be using concurrently.
            m.msgId = node.store().newMsgId();
            m.groupId = "";
            m.status = StoredMsg.READY;
            m.data = "hello".getBytes();
            synchronized (node.store()) {
                node.store().messages("qcu1", "jmxLq").add(m);
            }
            // The counts come back as strings. One READY message gives ReadyNum "1" and SendingNum
            // "0".
            Map counts = opt.getLocalQueMsgNum("jmxLq", 0, 0);
            assertEquals("1", counts.get("ReadyNum"));
            assertEquals("0", counts.get("SendingNum"));

            opt.deleteLocalQueByAbort("jmxLq");
            assertFalse(opt.isExistQue("jmxLq"));
            // The node's error comes back through the gateway with its errno.
            try {
                opt.deleteLocalQueByAbort("jmxLq");
                fail("deleted twice");
            } catch (TLQRemoteException e) {
                // The repeated delete raises 4011 on the node, and that errno passes unchanged
                // through the gateway to the caller.
                assertEquals(4011, e.getTlqErrNo());
            }
            fac.getTLQConnect().close();
        } finally {
            ServerTest.kill(server);
            node.close();
        }
    }
}
