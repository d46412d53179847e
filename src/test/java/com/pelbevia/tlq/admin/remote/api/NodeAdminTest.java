/*
 * Drives the node-level parts of the remote API against the node from NodeTestBase. It covers the
 * session in conn, reconnection and node system settings, then the supervise broker, programs,
 * queue models, the JNDI broker and the JNDI objects. Several tests rely on setResourceType. A
 * value set under the default type may read back unchanged until the type is switched to 'C',
 * after which the new value appears.
 */
package com.pelbevia.tlq.admin.remote.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.pelbevia.tlq.admin.conf.JndiBroker;
import com.pelbevia.tlq.admin.conf.NodeSystemInfo;
import com.pelbevia.tlq.admin.conf.Program;
import com.pelbevia.tlq.admin.conf.QueModel;
import com.pelbevia.tlq.admin.conf.SuperviseBroker;
import com.pelbevia.tlq.admin.conf.jndi.Factory;
import com.pelbevia.tlq.admin.conf.jndi.JndiSystem;
import com.pelbevia.tlq.admin.remote.api.jndi.TLQOptFactory;
import com.pelbevia.tlq.admin.remote.api.jndi.TLQOptJndiSystem;
import com.pelbevia.tlq.admin.remote.api.node.TLQOptJndiBroker;
import com.pelbevia.tlq.admin.remote.api.node.TLQOptNodeSystem;
import com.pelbevia.tlq.admin.remote.api.node.TLQOptProgram;
import com.pelbevia.tlq.admin.remote.api.node.TLQOptQueModel;
import com.pelbevia.tlq.admin.remote.api.node.TLQOptSuperviseBroker;

import java.net.ServerSocket;
import java.util.Locale;
import java.util.Map;

import org.junit.Test;

import stubs.node.NodeStandIn;

/** The node-level operations of the remote API against the node stand-in. */
public class NodeAdminTest extends NodeTestBase {

    @Test
    public void sessionConnectsClosesAndReconnects() throws Exception {
        // The Chinese locale is reported as language 'Z'.
        conn.setLocale(Locale.CHINESE);
        assertEquals('Z', conn.getLanguage());
        conn.setRecvDataTmOut(5);
        // Closing and connecting again reuses conn, and fac keeps working through it.
        conn.close();
        assertFalse(conn.isConnect());
        conn.connect();
        assertEquals("TestNode", fac.getTLQOptNodeSystem().getNodeSystemInfo().getNodeName().getValue());
        int closed;
        try (ServerSocket s = new ServerSocket(0)) {
            closed = s.getLocalPort();
        }
        // The port was free when probed and is closed again, so connecting to it fails with 4600.
        assertEquals(4600, errno(() -> new TLQConnect("127.0.0.1", closed).connect()));
        // setReConn(true, 3, 1) is refused with 4000, while the next test's setReConn(true, 3, 10)
        // is accepted.
        assertEquals(4000, errno(() -> conn.setReConn(true, 3, 1)));
    }

    @Test
    public void reconnectGetsItsOwnAnswerAndRetriesWithoutLimit() throws Exception {
        // After close, the next call reconnects by itself and still gets its own reply.
        conn.setReConn(true, 3, 10);
        conn.close();
        assertEquals("TestNode", fac.getTLQOptNodeSystem().getNodeSystemInfo().getNodeName().getValue());
        // A count of -1: the call below must keep retrying while no node listens.
        conn.setReConn(true, -1, 10);
        conn.close();
        int port = node.adminPort();
        node.close();
        // Restarts the node on the same admin port after 300 ms, so the get below only succeeds
        // through retries.
        Thread restart = new Thread(() -> {
            try {
                Thread.sleep(300);
                node = NodeStandIn.start(port, 0, "stubs/node-seed.txt");
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        restart.start();
        assertEquals("TestNode", fac.getTLQOptNodeSystem().getNodeSystemInfo().getNodeName().getValue());
        // join waits until node holds the new instance before the test ends.
        restart.join();
    }

    @Test
    public void nodeSystemKeepsFixedFieldsInMemoryAndRunsAndStops() throws Exception {
        TLQOptNodeSystem opt = fac.getTLQOptNodeSystem();
        NodeSystemInfo info = opt.getNodeSystemInfo();
        info.setNodeName("Test1");
        info.setLogFileNum(7);
        // Read back under the default type, NodeName keeps "TestNode" while LogFileNum shows 7.
        opt.setNodeSystemInfo(info);
        NodeSystemInfo mem = opt.getNodeSystemInfo();
        assertEquals("TestNode", mem.getNodeName().getValue());
        assertEquals("7", mem.getLogFileNum().getValue());
        opt.setResourceType('C');
        // Under 'C' the new name is visible, and restoreNodeConfFile brings "TestNode" back.
        assertEquals("Test1", opt.getNodeSystemInfo().getNodeName().getValue());
        opt.restoreNodeConfFile();
        assertEquals("TestNode", opt.getNodeSystemInfo().getNodeName().getValue());

        // Stopping normally and by abort both give "Stopped", and startNode brings back "Working".
        assertEquals("Working", opt.getNodeState());
        opt.stopNodeByNormal();
        assertEquals("Stopped", opt.getNodeState());
        opt.startNode();
        assertEquals("Working", opt.getNodeState());
        opt.stopNodeByAbort();
        assertEquals("Stopped", opt.getNodeState());
    }

    @Test
    public void superviseBrokerChangesOnlyTheConfigFile() throws Exception {
        TLQOptSuperviseBroker opt = fac.getTLQOptSuperviseBroker();
        SuperviseBroker spv = opt.getSuperviseBroker();
        assertEquals("12450", spv.getListenPort().getValue());
        assertEquals("1", spv.getStatus().getValue()); // it runs
        spv.setListenPort(12451);
        opt.setSuperviseBroker(spv);
        // The default type still shows 12450; under 'C' the new port 12451 appears.
        assertEquals("12450", opt.getSuperviseBroker().getListenPort().getValue());
        opt.setResourceType('C');
        assertEquals("12451", opt.getSuperviseBroker().getListenPort().getValue());
    }

    @Test
    public void programIsAddedToTheFileLoadedUnloadedAndDeleted() throws Exception {
        TLQOptProgram opt = fac.getTLQOptProgram();
        // Added under 'C', the program is then listed under 'M' as "OnlyFile" until loadProgram
        // makes it "Working".
        opt.setResourceType('C');
        opt.addProgram(new Program(101));
        opt.setResourceType('M');
        assertEquals("OnlyFile", opt.getProgramList().get("101"));
        opt.loadProgram("101");
        assertEquals("Working", opt.getProgramList().get("101"));
        // Program 100 is in the list for "N" but not in the list for "T".
        assertTrue(opt.getProgramList("N").containsKey("100"));
        assertFalse(opt.getProgramList("T").containsKey("100"));
        Program p = opt.getProgram("101");
        p.setPrgName("prg101");
        opt.setProgram(p);
        assertEquals("prg101", opt.getProgram("101").getPrgName().getValue());
        // Unloading returns it to "OnlyFile". It still exists until deleteProgram, after which
        // getProgram gives null.
        opt.unLoadProgram("101");
        assertEquals("OnlyFile", opt.getProgramList().get("101"));
        assertTrue(opt.isExistProgram("101"));
        opt.deleteProgram("101");
        assertFalse(opt.isExistProgram("101"));
        assertNull(opt.getProgram("101"));
        Map table = opt.getProgramList2();
        // After the delete, the statistics report one program.
        assertEquals("1", ((java.util.Properties) table.get("StatInfoProperties")).get("TotalNum"));
        assertTrue(java.util.Collections.list(((java.util.Properties) table.get("StatInfoProperties")).keys()).contains("TotalNum"));
    }

    @Test
    public void queueModelIsAddedModifiedAndDeleted() throws Exception {
        TLQOptQueModel opt = fac.getTLQOptQueModel();
        QueModel model = new QueModel();
        model.setQueModelName("queModel2");
        opt.addQueModel(model);
        // A new queue model is "Working" at once.
        assertEquals("Working", opt.getQueModelList().get("queModel2"));
        model.setMsgNum(15000);
        opt.setQueModel(model);
        assertEquals("15000", opt.getQueModel("queModel2").getMsgNum().getValue());
        // Adding the same name again gives 4012, and deleting it a second time gives 4011.
        assertEquals(4012, errno(() -> opt.addQueModel(model)));
        opt.deleteQueModel("queModel2");
        assertFalse(opt.isExistQueModel("queModel2"));
        assertEquals(4011, errno(() -> opt.deleteQueModel("queModel2")));
    }

    @Test
    public void jndiBrokerStopsUnloadsLoadsAndStarts() throws Exception {
        TLQOptJndiBroker opt = fac.getTLQOptJndiBroker();
        JndiBroker broker = opt.getJndiBroker();
        assertEquals(12415, broker.getListenPort().valueToInt());
        assertEquals("Working", opt.queryJndiBrokerState());
        // Stop gives "Stopped", unload gives "OnlyFile", and load returns it straight to
        // "Working".
        opt.stopJndiBrokerByNormal();
        assertEquals("Stopped", opt.queryJndiBrokerState());
        opt.unLoadJndiBroker();
        assertEquals("OnlyFile", opt.queryJndiBrokerState());
        opt.loadJndiBroker();
        assertEquals("Working", opt.queryJndiBrokerState());
        // Delete and re-add run under 'C'; the broker read at the start is added back, and its
        // port 12415 returns.
        opt.setResourceType('C');
        opt.deleteJndiBrokerByNormal();
        assertNull(opt.getJndiBroker());
        opt.addJndiBroker(broker);
        assertEquals(12415, opt.getJndiBroker().getListenPort().valueToInt());
    }

    @Test
    public void jndiObjectsAreListedAddedModifiedAndDeleted() throws Exception {
        TLQOptJndiSystem sys = fac.getTLQOptJndiSystem();
        JndiSystem js = sys.getJndiSystem();
        js.setFactoryMaxNum(20);
        sys.setJndiSystem(js);
        // Under the default type the change to 20 is not visible, and 10 is still read.
        assertEquals("10", sys.getJndiSystem().getFactoryMaxNum().getValue());

        TLQOptFactory opt = fac.getTLQOptFactory();
        assertEquals("Working", opt.getFactoryList().get("ConnectionFactory"));
        Factory f = new Factory();
        f.setFacName("TestFac2");
        // The same Factory object is added, changed and passed to setFactory, then deleted.
        opt.addFactory(f);
        f.setTmqiAckTimeout(1000);
        opt.setFactory(f);
        assertEquals(1000, opt.getFactory("TestFac2").getTmqiAckTimeout().valueToInt());
        opt.deleteFactory("TestFac2");
        assertFalse(opt.isExistFactory("TestFac2"));
        // Each JNDI object kind is found by a name from the seed.
        assertTrue(fac.getTLQOptJndiQueue().isExistJndiQueue("jndiQueue"));
        assertTrue(fac.getTLQOptJndiTopic().isExistJndiQueue("jndiTopic"));
        assertTrue(fac.getTLQOptJndiClusterFactory().isExistClusterFactory("clusterFactoryName"));
        assertTrue(fac.getTLQOptJndiClusterQueue().isExistClusterQueue("JndiClusterQueueName"));
    }
}
