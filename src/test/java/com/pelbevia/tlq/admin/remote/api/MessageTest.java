/*
 * Puts messages straight into the node's MsgStore with put. It then drives TLQOptLocalQue,
 * TLQOptSendQue, TLQOptVirtualQue and TLQOptPubSubBroker from fac and checks rows, counts and
 * error numbers. Result maps carry column names under FieldNameList and rows under FieldValueList,
 * which rows and cell read.
 */
package com.pelbevia.tlq.admin.remote.api;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.pelbevia.tlq.admin.common.TlqPage;
import com.pelbevia.tlq.admin.remote.api.qcu.TLQMatchOption;
import com.pelbevia.tlq.admin.remote.api.qcu.TLQOptLocalQue;
import com.pelbevia.tlq.admin.remote.api.qcu.TLQOptPubSubBroker;
import com.pelbevia.tlq.admin.remote.api.qcu.TLQOptSendQue;
import com.pelbevia.tlq.admin.remote.api.qcu.TLQOptVirtualQue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.junit.Test;

import stubs.node.MsgStore;
import stubs.node.StoredMsg;

/** Browsing, deleting, moving and counting a queue's messages (put straight into the store). */
public class MessageTest extends NodeTestBase {

    /**
     * Builds a message with a fresh ID and "hello" as data and appends it to the queue's list in
     * qcu1, holding the store's lock for the add. The returned object is the one kept in the
     * store, so the tests read its priority directly.
     */
    private StoredMsg put(String queue, String group, int seq, String status) {
        MsgStore store = node.store();
        StoredMsg m = new StoredMsg();
        m.msgId = store.newMsgId();
        m.groupId = group;
        m.groupSeq = seq;
        m.status = status;
        m.data = "hello".getBytes();
        synchronized (store) {
            store.messages("qcu1", queue).add(m);
        }
        return m;
    }

    private static List rows(Map map) {
        return (List) map.get("FieldValueList");
    }

    private static String cell(Map map, int row, String column) {
        // Finds the column index by name in FieldNameList and takes that cell of the given row,
        // e.g. column "MsgId" of row 0.
        return (String) ((List) rows(map).get(row)).get(((List) map.get("FieldNameList")).indexOf(column));
    }

    private static ArrayList<String> ids(String... ids) {
        // Copied into an ArrayList because the delete and move calls take ArrayList<String> and
        // List.of is immutable.
        return new ArrayList<>(List.of(ids));
    }

    @Test
    public void localQueueMessagesAreBrowsedCountedDeletedMovedAndCleared() throws Exception {
        TLQOptLocalQue opt = fac.getTLQOptLocalQue("qcu1");
        // Five messages: two single ready ones, two in group g1 and one single message in SENDING
        // state.
        StoredMsg single = put("TestLq100", "", 0, StoredMsg.READY);
        StoredMsg single2 = put("TestLq100", "", 0, StoredMsg.READY);
        put("TestLq100", "g1", 1, StoredMsg.READY);
        put("TestLq100", "g1", 2, StoredMsg.READY);
        StoredMsg sending = put("TestLq100", "", 0, StoredMsg.SENDING);
        TlqPage page = new TlqPage();
        // Only the two single ready messages are listed, and the page's total says 2; with read
        // number 1 the next call returns one row.
        assertEquals(2, rows(opt.getSingleMessages("TestLq100", "2", page)).size());
        assertEquals("2", page.getTotalNum());
        page.setReadNum("1");
        assertEquals(1, rows(opt.getSingleMessages("TestLq100", "2", page)).size());
        Properties match = new Properties();
        match.put("MsgId", single.msgId);
        assertEquals(single.msgId, cell(opt.getSingleMessages("TestLq100", "2", match, new TlqPage()), 0, "MsgId"));
        assertEquals("g1", cell(opt.getGroupMessages("TestLq100", "2", new TlqPage()), 0, "GroupID"));
        assertEquals(2, rows(opt.getGroupSubMessages("TestLq100", "2", "g1", new TlqPage())).size());
        assertEquals("2", cell(opt.getGroupLinkTable("TestLq100", new TlqPage()), 0, "MsgNum"));
        // TotalNum counts all five, sending and grouped ones included; an empty queue name reports
        // the same 5.
        assertEquals("5", opt.getLocalQueMsgNum("TestLq100", 0, 0).get("TotalNum"));
        assertEquals("5", opt.getLocalQueMsgNum("", 0, 0).get("TotalNum"));
        assertEquals("25", cell(opt.getLocalQueList2(0), 1, "MallocSpace")); // TestLq100, the second local queue
        assertEquals("995", opt.getLocalQueSpareInfo("TestLq100").getProperty("SpareMsgNum"));
        assertEquals("5", opt.statHistoryMsgNum("TestLq100").getProperty("CurMsgNum"));
        // The default match option counts 4 of the 5, leaving out the SENDING message.
        assertEquals(4, fac.getTLQOptQCU().getQueMsgNum("qcu1", "TestLq100", new TLQMatchOption().getMapMatchOption()));

        opt.deleteSingleMsgByMsgId("TestLq100", ids(single.msgId, single2.msgId));
        opt.deleteGroupMsgByMsgId("TestLq100", ids("g1"));
        // With "1" the call fails with 4011; with "2" it succeeds, and the single list is empty
        // afterwards.
        assertEquals(4011, errno(() -> opt.deleteLocalQueFirstMsg("TestLq100", "1")));
        opt.deleteLocalQueFirstMsg("TestLq100", "2");
        assertEquals(0, rows(opt.getSingleMessages("TestLq100", "2", new TlqPage())).size());
        // The SENDING message cannot be deleted by its ID.
        assertEquals(4011, errno(() -> opt.deleteSingleMsgByMsgId("TestLq100", ids(sending.msgId))));

        StoredMsg moved = put("TestLq100", "", 0, StoredMsg.READY);
        put("TestLq100", "", 0, StoredMsg.READY);
        opt.moveMsgInQueByMsgId("TestLq100", ids(moved.msgId), 9);
        // The priority set through the API shows on the stored object, because put returned that
        // object.
        assertEquals(9, moved.priority);
        // Both ready messages go to lq0, and the reply reports 2 moved.
        assertEquals("2", opt.moveMsgBetweenQue("TestLq100", "lq0").getProperty("MoveMsgNum"));
        assertEquals(2, rows(opt.getSingleMessages("lq0", "2", new TlqPage())).size());
        opt.clearMessageByAbort("lq0");
        assertEquals(0, rows(opt.getSingleMessages("lq0", "2", new TlqPage())).size());
        // An unknown target queue gives 4011.
        assertEquals(4011, errno(() -> opt.moveMsgBetweenQue("TestLq100", "nosuchQue")));
    }

    @Test
    public void sendAndVirtualQueueMessages() throws Exception {
        TLQOptSendQue sq = fac.getTLQOptSendQue("qcu1");
        StoredMsg m = put("TestSq100", "", 0, StoredMsg.READY);
        StoredMsg moved = put("TestSq100", "", 0, StoredMsg.READY);
        assertEquals(2, rows(sq.getSingleMessages("TestSq100", "2", new TlqPage())).size());
        sq.moveMsgInQueByMsgId("TestSq100", ids(moved.msgId), 8);
        assertEquals(8, moved.priority);
        sq.deleteSingleMsgByMsgId("TestSq100", ids(m.msgId));
        // one single message and the seed's ten groups of two
        assertEquals("21", sq.statHistoryMsgNum("TestSq100").getProperty("ReadyNum"));
        sq.clearMessageByNormal("TestSq100");
        assertEquals(0, rows(sq.getSingleMessages("TestSq100", "2", new TlqPage())).size());

        TLQOptVirtualQue vq = fac.getTLQOptVirtualQue("qcu1");
        put("TestVq100", "", 0, StoredMsg.READY);
        // The virtual queue's count is read from the map under ReadyNum.
        assertEquals("1", vq.getVirtualQueMsgNum("TestVq100", 0, 0).get("ReadyNum"));
        assertEquals(1, rows(vq.getSingleMessages("TestVq100", "2", new TlqPage())).size());
    }

    @Test
    public void pubSubViewsListTopicsAndSubscribers() throws Exception {
        TLQOptPubSubBroker opt = fac.getTLQOptPubSubBroker("qcu1");
        // The seed holds subscriber sub1 on topic "topic", and each of these views reports it.
        assertEquals("sub1", cell(opt.getAllTopicAndSubscriber(new TlqPage()), 0, "SubId"));
        assertEquals("sub1", cell(opt.getSubscriberByTopic("topic", new TlqPage()), 0, "SubId"));
        assertEquals("topic", cell(opt.getTopicBySubscriber("sub1", new TlqPage()), 0, "TopicName"));
        // The subscriber string is the bytes of its topic name.
        assertArrayEquals("topic".getBytes(), opt.getSubscriberString("sub1"));
        // An unknown topic gives 4011.
        assertEquals(4011, errno(() -> opt.getSubscriberByTopic("noTopic", new TlqPage())));
    }
}
