/*
 * STAND-IN (not part of the product): the message side of the node stand-in - browsing, deleting,
 * moving and counting the messages of a queue (held in the shared MsgStore) and the pub/sub views.
 */
package stubs.node;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/** Requests on the messages of the node's queues. */
public class MessageViews {
    /** Status codes of the remote API (MSG_STATUS_*) and the store's status names. */
    static final Map<String, String> STATUS = Map.of("2", StoredMsg.READY, "3", StoredMsg.SENDING,
            "4", StoredMsg.RECEIVING, "8", StoredMsg.WAIT_ACK, "5", StoredMsg.SUSPEND,
            "6", StoredMsg.WAIT_RES);
    /** The counters of a queue's messages by status, as the browse statistics name them. */
    static final Map<String, String> COUNTERS = Map.of("ReadyNum", StoredMsg.READY,
            "SendingNum", StoredMsg.SENDING, "ReceivingNum", StoredMsg.RECEIVING,
            "WaitAckNum", StoredMsg.WAIT_ACK, "SuspendNum", StoredMsg.SUSPEND,
            "WaitResNum", StoredMsg.WAIT_RES);
    static final List<String> MSG_FIELDS = List.of("MsgId", "GroupID", "GroupSeq", "Priority", "Status",
            "MsgSize", "MsgType", "Persistence", "Expiry", "CorrMsgId", "PutTime");
    static final List<String> GROUP_FIELDS = List.of("GroupID", "MsgNum", "ReadyNum", "FirstMsgId");

    private final NodeState node;

    public MessageViews(NodeState node) {
        this.node = node;
    }

    /** The queue the request names (level 2: QCU, queue). */
    private NodeObject queue(Request r) {
        NodeObject o = node.object(r);
        return o != null && NodeState.QUEUES.contains(o.type) ? o : null;
    }

    private List<StoredMsg> messages(NodeObject q) {
        return node.store.messages(q.qcu(), q.name);
    }

    /** The queue's messages in delivery order: by priority when the queue arranges so, else as put. */
    private List<StoredMsg> ordered(NodeObject q) {
        List<StoredMsg> l = new ArrayList<>(messages(q));
        if ("1".equals(q.field("MsgArrangeMode"))) {
            l.sort((a, b) -> b.priority - a.priority);
        }
        return l;
    }

    static String code(String status) {
        for (Map.Entry<String, String> e : STATUS.entrySet()) {
            if (e.getValue().equals(status)) {
                return e.getKey();
            }
        }
        return "0";
    }

    /** A match option: a message field equals the value; a field the message lacks does not bar it. */
    static boolean matches(StoredMsg m, String key, String value) {
        String k = key.toUpperCase().replace("TLQMATCH_", "").replace("_", "");
        String v;
        switch (k) {
            case "MSGID":
                v = m.msgId;
                break;
            case "CORRMSGID":
                v = m.correlId;
                break;
            case "GROUPID":
                v = m.groupId;
                break;
            case "PRIORITY":
                v = String.valueOf(m.priority);
                break;
            case "MSGTYPE":
                v = String.valueOf(m.msgType);
                break;
            case "PERSISTENCE":
                v = String.valueOf(m.persistence);
                break;
            case "STATUS":
                String want = value.replace("TLQSTATE_", "").replace("WAITACK", StoredMsg.WAIT_ACK);
                return "ALL".equals(want) || m.status.equals(STATUS.getOrDefault(value, want));
            default:
                v = m.fields.get(key);
                break;
        }
        return v == null || v.isEmpty() || v.equals(value);
    }

    private static List<String> row(StoredMsg m) {
        Object[] v = {m.msgId, m.groupId, m.groupSeq, m.priority, code(m.status),
            m.data == null ? 0 : m.data.length, m.msgType, m.persistence, m.expiry, m.correlId, m.putTime};
        List<String> out = new ArrayList<>();
        for (Object o : v) {
            out.add(Objects.toString(o, ""));
        }
        return out;
    }

    /** One page of rows: ReadLoc is the first (-1: the last page), ReadNum how many (0: all). */
    static <T> List<T> page(List<T> all, Request r) {
        int num = r.num("ReadNum", 0);
        int loc = r.num("ReadLoc", 0);
        if (num <= 0) {
            num = all.size();
        }
        if (loc < 0) {
            loc = Math.max(all.size() - num, 0);
        }
        return all.subList(Math.min(loc, all.size()), Math.min(loc + num, all.size()));
    }

    /** Browses a queue: S the single messages, G the first of each group, D one group's members, V the groups. */
    public Reply browse(Request r) {
        NodeObject q = queue(r);
        if (q == null) {
            return Reply.error(4011, "Server-queue " + r.name() + " does not exist");
        }
        String category = r.prop("MsgCategory");
        String status = STATUS.get(r.prop("MsgStatus"));
        List<StoredMsg> all = ordered(q);
        List<StoredMsg> matched = new ArrayList<>();
        for (StoredMsg m : all) {
            boolean ok = true;
            for (String[] p : r.props) {
                if (!List.of("ReadLoc", "ReadNum", "MsgStatus", "MsgCategory", "GroupId").contains(p[0])) {
                    ok &= matches(m, p[0], p[1]);
                }
            }
            if (ok) {
                matched.add(m);
            }
        }
        Map<String, List<StoredMsg>> groups = new LinkedHashMap<>();
        matched.stream().filter(m -> !m.groupId.isEmpty())
                .forEach(m -> groups.computeIfAbsent(m.groupId, g -> new ArrayList<>()).add(m));
        List<StoredMsg> view = new ArrayList<>();
        for (StoredMsg m : matched) {
            boolean keep;
            switch (category == null ? "S" : category) {
                case "G":
                    keep = !m.groupId.isEmpty() && groups.get(m.groupId).get(0) == m;
                    break;
                case "D":
                    keep = m.groupId.equals(r.prop("GroupId"));
                    break;
                case "V":
                    keep = !m.groupId.isEmpty();
                    break;
                default:
                    keep = m.groupId.isEmpty();
                    break;
            }
            if (keep) {
                view.add(m);
            }
        }
        List<List<String>> rows = new ArrayList<>();
        List<String> fields = MSG_FIELDS;
        if ("V".equals(category)) {
            fields = GROUP_FIELDS;
            groups.forEach((g, ms) -> rows.add(List.of(g, String.valueOf(ms.size()),
                    String.valueOf(ms.stream().filter(m -> StoredMsg.READY.equals(m.status)).count()),
                    ms.get(0).msgId)));
        } else {
            view.stream().filter(m -> status == null || status.equals(m.status)).forEach(m -> rows.add(row(m)));
        }
        Reply rep = Reply.ok().table(fields, page(rows, r));
        rep.prop("TotalNum", '0', String.valueOf(rows.size()));
        COUNTERS.forEach((name, s) -> rep.prop(name, '0',
                String.valueOf(view.stream().filter(m -> s.equals(m.status)).count())));
        rep.prop("TotalMsgNum", '0', String.valueOf(all.size()));
        rep.prop("MatchTotalMsgNum", '0', String.valueOf(matched.size()));
        rep.prop("GroupNum", '0', String.valueOf(groups.size()));
        rep.prop("CurrentSize", '0', String.valueOf(rep.records.size()));
        spare(q, all, rep);
        return rep;
    }

    /** Spare space of a queue: messages it can still take and bytes left (-1: no limit). */
    private static void spare(NodeObject q, List<StoredMsg> all, Reply rep) {
        long used = all.stream().mapToLong(m -> m.data.length).sum();
        int max = parse(q.field("MsgNum"), -1);
        long space = parse(q.field("QueSpaceSize"), 0) * 1024L;
        rep.prop("SpareMsgNum", '0', String.valueOf(max < 0 ? -1 : Math.max(max - all.size(), 0)));
        rep.prop("UsedSpace", '0', String.valueOf(used));
        rep.prop("SpareSpace", '0', String.valueOf(space <= 0 ? -1 : Math.max(space - used, 0)));
    }

    static int parse(String s, int def) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    /** Deletes messages: msgCategory S by ids, G by groups, F the first in a status mask (1, 2, 4). */
    public Reply delete(Request r) {
        NodeObject q = queue(r);
        if (q == null) {
            return Reply.error(4011, "Server-queue " + r.name() + " does not exist");
        }
        String category = r.prop("msgCategory");
        List<String> ids = r.all("Id");
        List<StoredMsg> list = messages(q);
        int before = list.size();
        if ("F".equals(category)) {
            int mask = ids.isEmpty() ? 7 : parse(ids.get(0), 7);
            List<String> statuses = new ArrayList<>();
            if ((mask & 1) != 0) {
                statuses.add(StoredMsg.READY);
            }
            if ((mask & 2) != 0) {
                statuses.add(StoredMsg.SENDING);
            }
            if ((mask & 4) != 0) {
                statuses.add(StoredMsg.RECEIVING);
            }
            StoredMsg first = ordered(q).stream().filter(m -> statuses.contains(m.status)).findFirst().orElse(null);
            if (first == null) {
                return Reply.error(4011, "Server-no message in " + q.name + " to delete");
            }
            list.remove(first);
        } else {
            list.removeIf(m -> ids.contains("G".equals(category) ? m.groupId : m.msgId));
        }
        int gone = before - list.size();
        node.log("deleted " + gone + " messages of " + NodeState.path(q));
        return gone == 0 ? Reply.error(4011, "Server-no such message in " + q.name)
                : Reply.ok().prop("DeleteMsgNum", '0', String.valueOf(gone));
    }

    /**
     * Moves messages (the ids given, or all) to DestQueName, setting DestPriority when it is a number;
     * MoveMsgNum, when sent, must be the number of ids.
     */
    public Reply move(Request r) {
        NodeObject q = queue(r);
        NodeObject dest = q == null ? null : node.find(q.parent, "TQUE", r.prop("DestQueName"));
        if (q == null || dest == null) {
            return Reply.error(4011, "Server-queue " + (q == null ? r.name() : r.prop("DestQueName"))
                    + " does not exist");
        }
        List<String> ids = r.all("Id");
        String count = r.prop("MoveMsgNum");
        if (count != null && !count.equals(String.valueOf(ids.size()))) {
            return Reply.error(4000, "Server-MoveMsgNum " + count + " is not the number of message ids");
        }
        int priority = parse(r.prop("DestPriority"), -1);
        List<StoredMsg> from = messages(q);
        List<StoredMsg> moved = new ArrayList<>();
        for (StoredMsg m : from) {
            if (ids.isEmpty() || ids.contains(m.msgId)) {
                moved.add(m);
                if (priority >= 0 && priority <= 9) {
                    m.priority = priority;
                }
            }
        }
        if (dest != q) {
            from.removeAll(moved);
            messages(dest).addAll(moved);
        }
        node.log("moved " + moved.size() + " messages of " + NodeState.path(q) + " to " + dest.name);
        return Reply.ok().prop("MoveMsgNum", '0', String.valueOf(moved.size()))
                .prop("FailMsgNum", '0', String.valueOf(ids.isEmpty() ? 0 : ids.size() - moved.size()));
    }

    /**
     * Message numbers of a queue by status, or of every queue of queType (L local, V virtual) when
     * the name is empty; MatchNum: those whose priority compares (opt) with optnum.
     */
    public Reply counts(Request r) {
        NodeObject qcu = node.qcu(r.chain.get(0)[1]);
        List<StoredMsg> all = new ArrayList<>();
        if (r.name().isEmpty() && qcu != null) {
            String kind = "V".equals(r.prop("queType")) ? "TVTQ" : "TLCQ";
            qcu.children(kind).forEach(q -> all.addAll(messages(q)));
        } else if (queue(r) != null) {
            all.addAll(messages(queue(r)));
        } else {
            return Reply.error(4011, "Server-queue " + r.name() + " does not exist");
        }
        int opt = r.num("opt", 0);
        int num = r.num("optnum", 0);
        Reply rep = Reply.ok().prop("TotalNum", '0', String.valueOf(all.size()));
        COUNTERS.forEach((name, s) -> rep.prop(name, '0',
                String.valueOf(all.stream().filter(m -> s.equals(m.status)).count())));
        long match = all.stream().filter(m -> compare(m.priority, opt, num)).count();
        return rep.prop("MatchNum", '0', String.valueOf(match));
    }

    /** The comparisons of TLQOptBaseObj.MATCH_*: 0 any, 1 greater, 2 at least, 3 less, 4 at most, 5 equal. */
    static boolean compare(int v, int opt, int num) {
        switch (opt) {
            case 1:
                return v > num;
            case 2:
                return v >= num;
            case 3:
                return v < num;
            case 4:
                return v <= num;
            case 5:
                return v == num;
            default:
                return true;
        }
    }

    /** The number of a queue's messages that meet every TLQMATCH_ option (status sent as "status"). */
    public Reply matchCount(Request r) {
        NodeObject q = queue(r);
        if (q == null) {
            return Reply.error(4011, "Server-queue " + r.name() + " does not exist");
        }
        long n = messages(q).stream().filter(m -> r.props.stream().allMatch(p -> matches(m, p[0], p[1]))).count();
        return Reply.ok().prop("MsgNum", '0', String.valueOf(n));
    }

    /** Statistics of the messages a queue, or every queue of a QCU, holds. */
    public Reply history(Request r) {
        NodeObject o = node.object(r);
        if (o == null) {
            return Reply.error(4011, "Server-" + r.type() + " " + r.name() + " does not exist");
        }
        List<StoredMsg> all = new ArrayList<>();
        int queues = 0;
        for (NodeObject q : node.subtree(o)) {
            if (NodeState.QUEUES.contains(q.type)) {
                all.addAll(messages(q));
                queues++;
            }
        }
        Reply rep = Reply.ok().prop("QueNum", '0', String.valueOf(queues));
        rep.prop("CurMsgNum", '0', String.valueOf(all.size()));
        COUNTERS.forEach((name, s) -> rep.prop(name, '0',
                String.valueOf(all.stream().filter(m -> s.equals(m.status)).count())));
        rep.prop("TotalMsgSize", '0', String.valueOf(all.stream().mapToLong(m -> m.data.length).sum()));
        rep.prop("OldestPutTime", '0', all.stream().mapToLong(m -> m.putTime).min().stream()
                .mapToObj(String::valueOf).findFirst().orElse(""));
        return rep;
    }

    /** Pub/sub views of a QCU: A every topic and subscriber, T a topic's subscribers, S and s a subscriber. */
    public Reply pubSub(Request r) {
        NodeObject qcu = node.qcu(r.chain.get(0)[1]);
        if (qcu == null) {
            return Reply.error(4011, "Server-QCU " + r.chain.get(0)[1] + " does not exist");
        }
        String type = r.prop("Type");
        String name = r.name();
        NodeObject broker = node.find(qcu, "TPSB", "");
        List<NodeObject> subs = broker == null ? List.of() : broker.children("TSUB");
        List<List<String>> rows = new ArrayList<>();
        List<String> fields = List.of("TopicName", "SubId", "SubString", "SubQueName");
        if ("A".equals(type)) {
            for (NodeObject t : qcu.children("TTOP")) {
                boolean any = false;
                for (NodeObject s : subs) {
                    if (t.name.equals(s.field("TopicName"))) {
                        rows.add(List.of(t.name, s.name, s.field("SubString"), s.field("SubQueName")));
                        any = true;
                    }
                }
                if (!any) {
                    rows.add(List.of(t.name, "", "", ""));
                }
            }
        } else if ("T".equals(type)) {
            fields = List.of("SubId", "TopicName", "SubString", "SubQueName");
            for (NodeObject s : subs) {
                if (name.equals(s.field("TopicName"))) {
                    rows.add(List.of(s.name, name, s.field("SubString"), s.field("SubQueName")));
                }
            }
        } else {
            NodeObject s = broker == null ? null : broker.child("TSUB", name);
            if (s != null && "s".equals(type)) {
                Reply rep = Reply.ok();
                rep.info = s.field("SubString").getBytes(Charset.defaultCharset());
                return rep;
            }
            if (s != null) {
                rows.add(List.of(s.field("TopicName"), s.name, s.field("SubString"), s.field("SubQueName")));
            }
        }
        if (rows.isEmpty()) {
            return Reply.error(4011, "Server-no subscription for " + (name.isEmpty() ? qcu.name : name));
        }
        return Reply.ok().table(fields, page(rows, r)).prop("TotalNum", '0', String.valueOf(rows.size()));
    }
}
