/*
 * Runs the monitor calls of fac against the node from NodeTestBase: the licence and the log list
 * with paged log content. It also covers supervisor info and process tables for the node and qcu1.
 * Application instances and transactions are created through the message library on the client
 * port. Finally it checks the send, receive, broker and JMS monitors. Table results are maps with
 * their rows under FieldValueList.
 */
package com.pelbevia.tlq.admin.remote.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelbevia.tlq.admin.common.TlqPage;
import com.pelbevia.tlq.admin.remote.api.node.TLQOptNodeLog;
import com.pelbevia.tlq.admin.remote.api.qcu.TLQOptQCU;
import com.pelbevia.tlq.admin.remote.api.qcu.TLQOptRcvProcess;
import com.pelbevia.tlq.base.TlqConnection;
import com.pelbevia.tlq.base.TlqMessage;
import com.pelbevia.tlq.base.TlqMsgOpt;
import com.pelbevia.tlq.base.TlqQCU;

import java.util.List;
import java.util.Map;

import org.junit.Test;

/** Licence, logs, supervisor information and the monitor tables of the node stand-in. */
public class MonitorTest extends NodeTestBase {

    private static List rows(Map map) {
        return (List) map.get("FieldValueList");
    }

    @Test
    public void licenceReportsItsVersion() throws Exception {
        // Only checks that the version text contains "8".
        assertTrue(fac.getTLQOptLicense().getLicense().getProperty("Version").contains("8"));
    }

    @Test
    public void logFilesAreListedAndPaged() throws Exception {
        TLQOptNodeLog opt = fac.getTLQOptNodeLog();
        // Stopping qcu1 first leaves "stopped TQCU qcu1" as the last line of the log file read
        // below.
        fac.getTLQOptQCU().stopQCUByNormal("qcu1");
        assertTrue(opt.getLogFileList().contains("TongLink.sys"));
        TlqPage page = new TlqPage();
        // Reading one line from the tail returns that last line; the page's total then reports
        // more than the one line returned.
        page.setReadFromTail();
        page.setReadNum("1");
        assertTrue(opt.getContentByLogFile("TongLink.sys", page).endsWith("stopped TQCU qcu1"));
        assertTrue(Integer.parseInt(page.getTotalNum()) > 1);
        // A missing log file gives 4009, the same number checkFile gives for a missing file.
        assertEquals(4009, errno(() -> opt.getContentByLogFile("nosuch.log", new TlqPage())));
    }

    @Test
    public void supervisorInformationAndProcessesOfTheNodeAndQcus() throws Exception {
        assertEquals("TestNode", fac.getTLQOptNodeSystem().getNodeSpvInfo().get("NodeName"));
        assertTrue(rows(fac.getTLQOptNodeSystem().getTLQProcessInSys(new TlqPage())).toString().contains("qcu1"));
        TLQOptQCU qcu = fac.getTLQOptQCU();
        assertEquals("3", qcu.getQCUSpvInfo("qcu1").getProperty("TLCQNum"));
        assertEquals(6, rows(qcu.getTLQProcessInQCU("qcu1", new TlqPage())).size());
        qcu.stopQCUByNormal("qcu1");
        // After the stop, qcu1's TQCU row reads "Stopped" and carries this JVM's process ID as the
        // node reports it.
        assertTrue(rows(qcu.getTLQProcessList2InQCU("qcu1")).contains(List.of("qcu1", "TQCU", "2", "Stopped",
                String.valueOf(ProcessHandle.current().pid()))));
    }

    @Test
    public void aQcuOpenedByTheMessageLibraryIsAnAppInstanceUntilClosed() throws Exception {
        TLQOptQCU opt = fac.getTLQOptQCU();
        // Opening qcu1 through the client port registers an application instance; its columns 1
        // and 2 are the QCU name and the opener's process ID.
        TlqConnection lib = new TlqConnection("127.0.0.1", node.clientPort());
        TlqQCU qcu = lib.openQCU("qcu1");
        List app = (List) rows(opt.getAppInstanceInQCU("qcu1", new TlqPage())).get(0);
        assertEquals(List.of("qcu1", String.valueOf(ProcessHandle.current().pid())), app.subList(1, 3));
        qcu.close();
        // Closing the QCU removes the instance even before the connection itself is closed.
        assertEquals(0, rows(opt.getAppInstanceInQCU("qcu1", new TlqPage())).size());
        lib.close();
    }

    @Test
    public void anOpenTransactionIsListedWithItsQueueAndMessages() throws Exception {
        TLQOptQCU opt = fac.getTLQOptQCU();
        TlqConnection lib = new TlqConnection("127.0.0.1", node.clientPort());
        TlqQCU qcu = lib.openQCU("qcu1");
        // Two puts inside the open transaction show as one row; its columns 1 and 2 are the queue
        // and the message count "2", and rolling back removes the row.
        qcu.txBegin();
        TlqMsgOpt put = new TlqMsgOpt();
        put.QueName = "lq0";
        for (int i = 0; i < 2; i++) {
            TlqMessage m = new TlqMessage();
            m.setMsgData("m".getBytes());
            qcu.putMessage(m, put);
        }
        List tx = (List) rows(opt.getTransactionInQCU("qcu1", new TlqPage())).get(0);
        assertEquals(List.of("lq0", "2"), tx.subList(1, 3));
        qcu.txRollback();
        assertEquals(0, rows(opt.getTransactionInQCU("qcu1", new TlqPage())).size());
        qcu.close();
        lib.close();
    }

    @Test
    public void processMonitorsOfSendProcessesBrokersAndJmsConnections() throws Exception {
        // The first column of the send process's first row names connection conn1.
        Map conns = fac.getTLQOptSendProcess("qcu1").getSendProcessSpvInfo("1", new TlqPage());
        assertEquals("conn1", ((List) rows(conns).get(0)).get(0));
        assertEquals("1", fac.getTLQOptSendConn("qcu1", "1").getSendConnSpvInfo("conn1").getProperty("ConnStatus"));
        assertEquals("4", fac.getTLQOptJmsBroker("qcu1").getJmsBrokerSpvInfo("1").getProperty("Status"));
        assertEquals(1, rows(fac.getTLQOptClientBroker("qcu1").getClientBrokerSpvInfo("1", new TlqPage())).size());
        Map jms = fac.getTLQOptJmsConnection("qcu1", "1").getAllConnectionSpvInfo(new TlqPage());
        // The JMS connection table starts with name, client address and session count.
        assertEquals(List.of("ConnName", "ClientAddr", "SessionNum"), ((List) jms.get("FieldNameList")).subList(0, 3));
        assertEquals(List.of("jmsConn1", "127.0.0.1:40001", "2"), ((List) rows(jms).get(0)).subList(0, 3));
        assertEquals(2, rows(fac.getTLQOptJmsSession("qcu1", "1", "jmsConn1").getAllSessionSpvInfo(new TlqPage())).size());
        // Unknown IDs or names in these monitors give 4011.
        assertEquals(4011, errno(() -> fac.getTLQOptJmsConnection("qcu1", "9").getAllConnectionSpvInfo(new TlqPage())));
        assertEquals(4011, errno(() -> fac.getTLQOptJmsSession("qcu1", "1", "noConn").getAllSessionSpvInfo(new TlqPage())));
        TLQOptRcvProcess rcv = fac.getTLQOptRcvProcess("qcu1");
        assertEquals("conn1", ((List) rows(rcv.getRcvProcessSpvInfo("1", new TlqPage())).get(0)).get(0));
        // Stopping conn1 on the send side empties the receive process's table.
        fac.getTLQOptSendConn("qcu1", "1").stopSendConnByNormal("conn1");
        assertEquals(0, rows(rcv.getRcvProcessSpvInfo("1", new TlqPage())).size());
        assertEquals(4011, errno(() -> rcv.getRcvProcessSpvInfo("9", new TlqPage())));
        assertEquals("1", fac.getTLQOptPubSubBroker("qcu1").getPubSubSupervisor().getProperty("TSUBNum"));
    }
}
