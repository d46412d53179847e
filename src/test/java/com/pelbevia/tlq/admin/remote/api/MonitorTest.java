package com.pelbevia.tlq.admin.remote.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelbevia.tlq.admin.common.TlqPage;
import com.pelbevia.tlq.admin.remote.api.node.TLQOptNodeLog;
import com.pelbevia.tlq.admin.remote.api.qcu.TLQOptQCU;

import java.util.List;
import java.util.Map;

import org.junit.Test;

import stubs.node.StoredMsg;

/** Licence, logs, supervisor information and the monitor tables of the node stand-in. */
public class MonitorTest extends NodeTestBase {

    private static List rows(Map map) {
        return (List) map.get("FieldValueList");
    }

    @Test
    public void licenceReportsItsVersion() throws Exception {
        assertTrue(fac.getTLQOptLicense().getLicense().getProperty("Version").contains("8"));
    }

    @Test
    public void logFilesAreListedAndPaged() throws Exception {
        TLQOptNodeLog opt = fac.getTLQOptNodeLog();
        fac.getTLQOptQCU().stopQCUByNormal("qcu1");
        assertTrue(opt.getLogFileList().contains("TongLink.sys"));
        TlqPage page = new TlqPage();
        page.setReadFromTail();
        page.setReadNum("1");
        assertTrue(opt.getContentByLogFile("TongLink.sys", page).endsWith("stopped TQCU qcu1"));
        assertTrue(Integer.parseInt(page.getTotalNum()) > 1);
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
        assertTrue(rows(qcu.getTLQProcessList2InQCU("qcu1")).contains(List.of("qcu1", "TQCU", "2", "Stopped",
                String.valueOf(ProcessHandle.current().pid()))));

        node.store().appOpened("app1", Map.of("QCU", "qcu1", "AppId", "app1"));
        assertEquals(1, rows(qcu.getAppInstanceInQCU("qcu1", new TlqPage())).size());
        StoredMsg m = new StoredMsg();
        m.msgId = node.store().newMsgId();
        m.fields.put("TransID", "t1");
        synchronized (node.store()) {
            node.store().messages("qcu1", "lq0").add(m);
        }
        assertEquals(1, rows(qcu.getTransactionInQCU("qcu1", new TlqPage())).size());
    }

    @Test
    public void processMonitorsOfSendProcessesBrokersAndJmsConnections() throws Exception {
        Map conns = fac.getTLQOptSendProcess("qcu1").getSendProcessSpvInfo("1", new TlqPage());
        assertEquals("conn1", ((List) rows(conns).get(0)).get(0));
        assertEquals("1", fac.getTLQOptSendConn("qcu1", "1").getSendConnSpvInfo("conn1").getProperty("ConnStatus"));
        assertEquals("4", fac.getTLQOptJmsBroker("qcu1").getJmsBrokerSpvInfo("1").getProperty("Status"));
        assertEquals(1, rows(fac.getTLQOptClientBroker("qcu1").getClientBrokerSpvInfo("1", new TlqPage())).size());
        Map jms = fac.getTLQOptJmsConnection("qcu1", "1").getAllConnectionSpvInfo(new TlqPage());
        assertTrue(((List) jms.get("FieldNameList")).contains("ConnName"));
        assertEquals(0, rows(jms).size());
        assertEquals("1", fac.getTLQOptPubSubBroker("qcu1").getPubSubSupervisor().getProperty("TSUBNum"));
    }
}
