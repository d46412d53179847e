/*
 * STAND-IN (not part of the product): the state of the node stand-in - every object of the node
 * in a tree, seeded from a plain seed file - and the generic handlers of the administration
 * requests that work on it (list, get, add, modify, load, unload, delete, start, stop, restore,
 * state, line test); messages, monitors and checks go to their own classes.
 */
package stubs.node;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** The objects of the node and the requests that read and change them. */
public class NodeState implements MsgStore.NodeView {
    /** Types of which a parent holds at most one; the name a request gives them is not used. */
    static final Set<String> SINGLE = Set.of("TSYS", "TSPV", "TLIC", "TJBK", "TJNI", "TPSB", "TPAR");
    /** Process-like types and the field that says whether they run (0 no, 1 yes). */
    static final Map<String, String> STATUS = Map.of("TQCU", "QCUStatus", "TRVP", "RcvProcStatus",
            "TSDP", "SendProcStatus", "TCTB", "CliBrokerStatus", "TJMS", "JmsBrokerStatus",
            "TJBK", "JndiBrokerStatus", "TPSB", "PSBrokerStatus", "TSDC", "ConnStatus", "TSPV", "Status");
    /** Process types, as the process monitors give them. */
    static final Map<String, String> PROC_TYPE = Map.of("TSPV", "1", "TQCU", "2", "TSDP", "4",
            "TRVP", "5", "TPSB", "7", "TCTB", "8", "TJMS", "10", "TJBK", "11");
    static final List<String> QUEUES = List.of("TLCQ", "TSDQ", "TVTQ", "TROQ", "TCLQ");
    /** Host names of this machine, as a send connection names them. */
    static final List<String> LOCAL = List.of("127.0.0.1", "localhost", "");
    /** Fields a memory modify leaves as they are (they take effect on the next load). */
    static final Map<String, Set<String>> FIXED = Map.of(
            "TSYS", Set.of("NodeName", "BlockSize"),
            "TSPV", Set.of("ListenPort", "LocalAddr", "Protocol"),
            "TJNI", Set.of("JndiQueueMaxNum", "JndiTopicMaxNum", "FactoryMaxNum"));
    /** Columns of the tables (list type 2 and monitors); "Shown=Field" shows a field under a name. */
    static final Map<String, List<String>> COLUMNS = Map.ofEntries(
            Map.entry("TLCQ", List.of("Name", "Status", "MsgNum", "MsgSize", "QueSpaceSize",
                    "LocalQueDataBuff", "MsgArrangeMode", "CurMsgNum", "UsageType", "DefPriority",
                    "DefPersistence", "DeadFlag", "DeadQueName", "MallocSpace", "RemainSpace")),
            Map.entry("TVTQ", List.of("Name", "Status", "MsgNum", "CurMsgNum", "DefPriority",
                    "LocalQueName", "DefPersistence")),
            Map.entry("TSDQ", List.of("Name", "Status", "MsgNum", "MsgSize", "CurMsgNum", "DestQCUName",
                    "DefDestQueName", "ExistSendConn", "LinkType")),
            Map.entry("TROQ", List.of("Name", "Status", "CorSendQue=SendQueName", "DestQueName",
                    "DefPriority", "DefPersistence")),
            Map.entry("TCLQ", List.of("Name", "Status", "FunctionFlag")),
            Map.entry("TCLD", List.of("Name", "Status", "Weight", "RouteName")),
            Map.entry("TTOP", List.of("Name", "Status", "TopicType", "TopicStyle")),
            Map.entry("TCHL", List.of("Name", "Status", "RemoteQueName")),
            Map.entry("TPGM", List.of("Name", "Status", "PrgName", "PrgType", "StartType")),
            Map.entry("TQUE", List.of("Name", "Type", "Status", "CurMsgNum", "DeadQueName")),
            Map.entry("TPRC", List.of("Name", "ObjType", "ProcType", "Status", "Pid")));
    /** Request properties that shape a list rather than filter it. */
    private static final Set<String> LIST_KEYS = Set.of("listType", "OPER_lIST", "AllConfigClusterDest");

    public final NodeObject root = new NodeObject("NODE", "", null);
    /** The node's own state, as opcode 6801 answers it. */
    public String nodeState = "6003";
    public MsgStore store;
    public NodeLog log;
    final MessageViews messages = new MessageViews(this);
    final Monitors monitors = new Monitors(this);
    final Checks checks = new Checks(this);

    /**
     * Reads the seed file: "[TYPE name TYPE name...] [file]" starts an object, "field=value" lines
     * fill it; "[MSG qcu queue]" starts the messages a queue holds, one "GroupID GroupSeq data" line
     * each ("-" for no group).
     */
    public void seed(Path file) throws IOException {
        List<NodeObject> loaded = new ArrayList<>();
        NodeObject cur = null;
        List<StoredMsg> msgs = null;
        for (String raw : Files.readAllLines(file, Charset.defaultCharset())) {
            String line = raw.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            if (line.startsWith("[MSG ")) {
                String[] q = line.substring(5, line.indexOf(']')).trim().split("\\s+");
                msgs = store.messages(q[0], q[1]);
            } else if (line.startsWith("[")) {
                msgs = null;
                int end = line.indexOf(']');
                String[] path = line.substring(1, end).trim().split("\\s+");
                NodeObject parent = root;
                for (int i = 0; i + 2 < path.length; i += 2) {
                    parent = find(parent, path[i], path[i + 1]);
                }
                cur = parent.add(new NodeObject(path[path.length - 2], path[path.length - 1], parent));
                cur.conf = new LinkedHashMap<>();
                if (!"file".equals(line.substring(end + 1).trim())) {
                    loaded.add(cur);
                }
            } else if (msgs != null) {
                String[] f = line.split("\\s+", 3);
                StoredMsg m = new StoredMsg();
                m.msgId = store.newMsgId();
                m.groupId = "-".equals(f[0]) ? "" : f[0];
                m.groupSeq = Integer.parseInt(f[1]);
                m.data = (f.length > 2 ? f[2] : "").getBytes(Charset.defaultCharset());
                msgs.add(m);
            } else {
                int eq = line.indexOf('=');
                cur.conf.put(line.substring(0, eq).trim(), line.substring(eq + 1).trim());
            }
        }
        loaded.forEach(this::load);
    }

    /** Handles one request, with the message store locked first (the client port's order). */
    public Reply handle(Request r) {
        synchronized (store) {
            synchronized (this) {
                try {
                    return dispatch(r);
                } catch (RuntimeException e) {
                    return Reply.error(4013, "Server-" + e);
                }
            }
        }
    }

    protected Reply dispatch(Request r) {
        if (!"0000".equals(r.opcode)) {
            return control(r.opcode);
        }
        String type = r.type();
        if ("TCHK".equals(type)) {
            return checks.check(r);
        }
        switch (r.opt) {
            case 'G':
                if ("TLOG".equals(type)) {
                    return monitors.logFiles();
                }
                if ("TQUE".equals(type) && r.prop("listType") == null) {
                    return messages.matchCount(r);
                }
                return listing(r) ? list(r) : get(r);
            case 'L':
                return list(r);
            case 'I':
                return get(r);
            case 'A':
                return add(r);
            case 'M':
                return modify(r);
            case 'a':
                return load(r);
            case 'd':
                return unload(r);
            case 'D':
            case 'F':
                return delete(r);
            case 'S':
                return start(r);
            case 'P':
            case 'Q':
                return stop(r);
            case 'R':
                return restore(r);
            case 'B':
                return state(r);
            case 'E':
                return lineTest(r);
            case 'C':
                return monitor(r);
            case 'N':
                return "TQUE".equals(type) ? messages.counts(r) : messages.history(r);
            case 'K':
                return messages.delete(r);
            case 'H':
                return messages.move(r);
            default:
                return Reply.error(4014, "Server-operation " + r.opt + " is not supported");
        }
    }

    /** 'C': a queue's messages, the pub/sub views, whether a queue exists, or a monitor. */
    Reply monitor(Request r) {
        if (r.prop("MsgCategory") != null) {
            return messages.browse(r);
        }
        if ("TPSV".equals(r.type())) {
            return messages.pubSub(r);
        }
        if ("TQUE".equals(r.type())) {
            NodeObject q = object(r);
            return Reply.ok().prop("Exist", '0', q == null ? "0" : "1");
        }
        return r.prop("ReadLoc") != null ? monitors.paged(r) : monitors.object(r);
    }

    /** Opcodes 6801 (state), 6802 (start), 6803 and 6804 (stop normally or at once). */
    Reply control(String op) {
        Reply rep = Reply.ok();
        rep.state = "0000";
        if ("6801".equals(op)) {
            rep.state = nodeState;
        } else if ("6802".equals(op)) {
            nodeState = "6003";
            log("node started");
        } else if ("6803".equals(op) || "6804".equals(op)) {
            nodeState = "6002";
            log("node stopped" + ("6804".equals(op) ? " at once" : ""));
        } else {
            rep.state = "4444";
        }
        return rep;
    }

    // ---- finding objects ------------------------------------------------------------------

    NodeObject find(NodeObject parent, String type, String name) {
        if (parent == null) {
            return null;
        }
        if (SINGLE.contains(type)) {
            List<NodeObject> l = parent.children(type);
            return l.isEmpty() ? null : l.get(0);
        }
        if ("TQUE".equals(type)) {
            for (String q : QUEUES) {
                NodeObject o = parent.child(q, name);
                if (o != null) {
                    return o;
                }
            }
            return null;
        }
        return parent.child(type, name);
    }

    /** The parent the request's chain names (every level but the last), or null. */
    NodeObject parent(Request r) {
        NodeObject o = root;
        for (int i = 0; i < r.chain.size() - 1 && o != null; i++) {
            o = find(o, r.chain.get(i)[0], r.chain.get(i)[1]);
        }
        return o;
    }

    /** The object the request's chain names, or null. */
    NodeObject object(Request r) {
        return find(parent(r), r.type(), r.name());
    }

    NodeObject qcu(String name) {
        return root.child("TQCU", name);
    }

    /** Every object below (and with) the given one, parents first. */
    List<NodeObject> subtree(NodeObject top) {
        List<NodeObject> out = new ArrayList<>();
        out.add(top);
        for (int i = 0; i < out.size(); i++) {
            out.addAll(out.get(i).children());
        }
        return out;
    }

    /** The state character: 'O' only in the file; process run state; '0' loaded. */
    char state(NodeObject o) {
        if (o.mem == null) {
            return 'O';
        }
        return STATUS.containsKey(o.type) ? o.run : '0';
    }

    static char stopped(String type) {
        return "TSDC".equals(type) ? '0' : '1';
    }

    /** Sets a loaded process's run state from its status field. */
    void runFromStatus(NodeObject o) {
        String status = STATUS.get(o.type);
        if (status != null && o.mem != null) {
            o.run = "0".equals(o.mem.get(status)) ? stopped(o.type) : '4';
        }
    }

    void log(String line) {
        if (log != null) {
            log.write(line);
        }
    }

    static String path(NodeObject o) {
        return o.parent == null || o.parent.parent == null ? o.type + " " + o.name
                : path(o.parent) + " " + o.type + " " + o.name;
    }

    // ---- list and get ---------------------------------------------------------------------

    /** A 'G' request lists when it names no object of a type that has many, or asks for a table. */
    boolean listing(Request r) {
        return r.prop("listType") != null || r.name().isEmpty() && !SINGLE.contains(r.type());
    }

    Reply list(Request r) {
        NodeObject parent = parent(r);
        if (parent == null) {
            return Reply.error(4011, "Server-the parent object does not exist");
        }
        boolean fileOnly = r.mode == 'C' || "Yes".equals(r.prop("AllConfigClusterDest"));
        List<NodeObject> found = new ArrayList<>();
        List<NodeObject> candidates = new ArrayList<>();
        if ("TPRC".equals(r.type())) {
            candidates.addAll(processes(parent));
        } else {
            ("TQUE".equals(r.type()) ? QUEUES : List.of(r.type())).forEach(t -> candidates.addAll(parent.children(t)));
        }
        for (NodeObject o : candidates) {
            boolean there = fileOnly ? o.conf != null : o.conf != null || o.mem != null;
            if (there && matches(o, r)) {
                found.add(o);
            }
        }
        if ("2".equals(r.prop("listType"))) {
            return table(r.type(), found);
        }
        Reply rep = Reply.ok();
        found.forEach(o -> rep.prop("Name", state(o), o.name));
        return rep;
    }

    /** A named list keeps the object of that name and those whose fields name it; props filter. */
    private boolean matches(NodeObject o, Request r) {
        String name = r.name();
        if (!name.isEmpty() && !SINGLE.contains(o.type) && !o.name.equals(name)
                && !(o.mem != null ? o.mem : o.conf).containsValue(name)) {
            return false;
        }
        for (String[] p : r.props) {
            if (LIST_KEYS.contains(p[0])) {
                continue;
            }
            String v = o.field(p[0]);
            if (!v.equals(p[1]) && !(p[1].length() == 1 && v.startsWith(p[1]))) {
                return false;
            }
        }
        return true;
    }

    /** A table of objects: the type's columns, one record per object, TotalNum. */
    Reply table(String type, List<NodeObject> objs) {
        List<String> cols = COLUMNS.getOrDefault(type, List.of("Name", "Status"));
        List<String> names = new ArrayList<>();
        cols.forEach(c -> names.add(c.contains("=") ? c.substring(0, c.indexOf('=')) : c));
        List<List<String>> rows = new ArrayList<>();
        for (NodeObject o : objs) {
            List<String> row = new ArrayList<>();
            cols.forEach(c -> row.add(column(o, c)));
            rows.add(row);
        }
        return Reply.ok().table(names, rows).prop("TotalNum", '0', String.valueOf(rows.size()));
    }

    /** One cell of a table row. */
    String column(NodeObject o, String col) {
        if (col.contains("=")) {
            return o.field(col.substring(col.indexOf('=') + 1));
        }
        switch (col) {
            case "Name":
                return o.name;
            case "Status":
                return String.valueOf(state(o));
            case "Type":
            case "ObjType":
                return o.type;
            case "ProcType":
                return PROC_TYPE.getOrDefault(o.type, "0");
            case "Pid":
                return String.valueOf(ProcessHandle.current().pid());
            case "CurMsgNum":
                return o.qcu() == null ? "0" : String.valueOf(store.messages(o.qcu(), o.name).size());
            case "MallocSpace":
                return String.valueOf(used(o));
            case "RemainSpace":
                long space = MessageViews.parse(o.field("QueSpaceSize"), 0) * 1024L;
                return String.valueOf(space <= 0 ? -1 : Math.max(space - used(o), 0));
            case "SessionNum":
                return String.valueOf(o.children("TSES").size());
            case "ExistSendConn":
                return conns(o).isEmpty() ? "0" : "1";
            case "LinkType":
                return conns(o).isEmpty() ? "" : conns(o).get(0).field("ConnType");
            default:
                return o.field(col);
        }
    }

    /** The bytes a queue's messages take. */
    private long used(NodeObject q) {
        return store.messages(q.qcu(), q.name).stream().mapToLong(m -> m.data.length).sum();
    }

    /** The send connections of the QCU that send from this send queue. */
    private List<NodeObject> conns(NodeObject sendQue) {
        List<NodeObject> out = new ArrayList<>();
        for (NodeObject o : subtree(qcu(sendQue.qcu()))) {
            if ("TSDC".equals(o.type) && sendQue.name.equals(o.field("SendQueName"))) {
                out.add(o);
            }
        }
        return out;
    }

    /** The started send connections of the node to a port of this machine (a receive process's). */
    List<NodeObject> sendConnsTo(String port) {
        List<NodeObject> out = new ArrayList<>();
        for (NodeObject o : subtree(root)) {
            if ("TSDC".equals(o.type) && state(o) == '4' && LOCAL.contains(o.field("HostName"))
                    && port.equals(o.field("ConnPort"))) {
                out.add(o);
            }
        }
        return out;
    }

    /** The processes of a QCU, or of the whole node, that are loaded. */
    List<NodeObject> processes(NodeObject top) {
        List<NodeObject> out = new ArrayList<>();
        for (NodeObject o : subtree(top)) {
            if (PROC_TYPE.containsKey(o.type) && o.mem != null) {
                out.add(o);
            }
        }
        return out;
    }

    /** The object's fields (flag '0' where a memory modify cannot change them). */
    Reply get(Request r) {
        NodeObject o = object(r);
        Map<String, String> m = o == null ? null : o.copy(r.mode);
        Reply rep = Reply.ok();
        if (o != null && m == null && r.mode != 'C') {
            m = o.conf;
            rep.ret = 4;
        }
        if (m == null) {
            rep.ret = 2;
            return rep;
        }
        if ("TSPV".equals(o.type) && m == o.mem) {
            // the supervise broker in memory reports its run state, as a process does
            m = new LinkedHashMap<>(m);
            m.put("Status", String.valueOf(state(o)));
        }
        Set<String> fixed = FIXED.getOrDefault(o.type, Set.of());
        m.forEach((k, v) -> rep.prop(k, fixed.contains(k) ? '0' : '1', v));
        String status = STATUS.get(o.type);
        if (status != null) {
            rep.prop("mem" + status, '0', o.mem == null ? "" : o.mem.get(status));
        }
        return rep;
    }

    // ---- changes --------------------------------------------------------------------------

    private static Map<String, String> fields(Request r) {
        Map<String, String> m = new LinkedHashMap<>();
        r.props.forEach(p -> m.put(p[0], p[1]));
        return m;
    }

    Reply add(Request r) {
        NodeObject parent = parent(r);
        if (parent == null) {
            return Reply.error(4011, "Server-the parent object does not exist");
        }
        String type = r.type();
        if (r.name().isEmpty() && !SINGLE.contains(type)) {
            return Reply.error(4000, "Server-" + type + " name is empty");
        }
        NodeObject o = find(parent, type, r.name());
        if (o != null && (o.copy(r.mode) != null || r.mode == 'M' && o.conf != null)) {
            return Reply.error(4012, "Server-" + type + " " + o.name + " exists");
        }
        if (o == null) {
            o = parent.add(new NodeObject(type, r.name(), parent));
        }
        if (r.mode != 'm') {
            o.conf = fields(r);
        }
        if (r.mode != 'C') {
            o.mem = fields(r);
            runFromStatus(o);
        }
        log("added " + path(o) + (r.mode == 'C' ? " to the config file" : ""));
        return Reply.ok();
    }

    Reply modify(Request r) {
        NodeObject o = object(r);
        if (o == null || o.copy(r.mode) == null && (r.mode != 'M' || o.conf == null)) {
            return Reply.error(4011, "Server-" + r.type() + " " + r.name() + " does not exist");
        }
        Map<String, String> f = fields(r);
        if (r.mode != 'm' && o.conf != null) {
            o.conf.putAll(f);
        }
        Reply rep = Reply.ok();
        if (r.mode != 'C') {
            if (o.mem == null) {
                rep.ret = 4;
            } else {
                Set<String> fixed = FIXED.getOrDefault(o.type, Set.of());
                f.forEach((k, v) -> {
                    if (!fixed.contains(k)) {
                        o.mem.put(k, v);
                    }
                });
                if (f.containsKey(STATUS.get(o.type))) {
                    runFromStatus(o);
                }
            }
        }
        log("modified " + path(o));
        return rep;
    }

    /** Loads an object from the file into memory; a process runs if its status field says so. */
    Reply load(Request r) {
        NodeObject o = object(r);
        if (o == null || o.conf == null) {
            return Reply.error(4011, "Server-" + r.type() + " " + r.name() + " is not in the config file");
        }
        load(o);
        log("loaded " + path(o));
        return Reply.ok();
    }

    void load(NodeObject o) {
        o.mem = new LinkedHashMap<>(o.conf);
        runFromStatus(o);
    }

    Reply unload(Request r) {
        NodeObject o = object(r);
        if (o == null || o.mem == null) {
            return Reply.error(4011, "Server-" + r.type() + " " + r.name() + " is not loaded");
        }
        o.mem = null;
        log("unloaded " + path(o));
        return Reply.ok();
    }

    /** Deletes from the file (mode C), from memory (mode m) or both (mode M). */
    Reply delete(Request r) {
        NodeObject o = object(r);
        if (o == null || o.copy(r.mode) == null && (r.mode != 'M' || o.conf == null)) {
            return Reply.error(4011, "Server-" + r.type() + " " + r.name() + " does not exist");
        }
        if (r.mode != 'm') {
            o.conf = null;
        }
        if (r.mode != 'C') {
            o.mem = null;
        }
        if (o.conf == null && o.mem == null) {
            o.parent.remove(o);
            for (NodeObject q : subtree(o)) {
                if (QUEUES.contains(q.type)) {
                    store.messages(q.qcu(), q.name).clear();
                }
            }
        }
        log("deleted " + path(o) + (r.opt == 'F' ? " at once" : ""));
        return Reply.ok();
    }

    Reply start(Request r) {
        NodeObject o = object(r);
        String status = o == null ? null : STATUS.get(o.type);
        if (status == null || o.mem == null) {
            return Reply.error(4011, "Server-" + r.type() + " " + r.name() + " is not a loaded process");
        }
        o.mem.put(status, "1");
        o.run = '4';
        log("started " + path(o));
        return Reply.ok();
    }

    /**
     * Stops a process; on a queue, clears its messages: P (normal) its single messages, leaving
     * message groups whole, Q (abort) every message.
     */
    Reply stop(Request r) {
        NodeObject o = object(r);
        if (o != null && QUEUES.contains(o.type)) {
            store.messages(o.qcu(), o.name).removeIf(m -> r.opt == 'Q' || m.groupId.isEmpty());
            log("cleared the messages of " + path(o) + (r.opt == 'Q' ? " at once" : ""));
            return Reply.ok();
        }
        String status = o == null ? null : STATUS.get(o.type);
        if (status == null || o.mem == null) {
            return Reply.error(4011, "Server-" + r.type() + " " + r.name() + " is not a loaded process");
        }
        o.mem.put(status, "0");
        o.run = stopped(o.type);
        log("stopped " + path(o) + (r.opt == 'Q' ? " at once" : ""));
        return Reply.ok();
    }

    /** Rewrites the config file (of the node, or of one QCU) from what is loaded. */
    Reply restore(Request r) {
        NodeObject top = "TSYS".equals(r.type()) ? root : object(r);
        if (top == null) {
            return Reply.error(4011, "Server-" + r.type() + " " + r.name() + " does not exist");
        }
        for (NodeObject o : subtree(top)) {
            if (o.mem != null) {
                o.conf = new LinkedHashMap<>(o.mem);
            }
        }
        log("restored the config file of " + (top == root ? "the node" : path(top)));
        return Reply.ok();
    }

    /** The state character of one object ('N' when there is none). */
    Reply state(Request r) {
        NodeObject o = object(r);
        return Reply.ok().prop("Status", '0', String.valueOf(o == null ? 'N' : state(o)));
    }

    /** Tests the line of a send connection: a working receive process of this node, or a connect. */
    Reply lineTest(Request r) {
        NodeObject o = object(r);
        if (o == null || o.mem == null) {
            return Reply.error(4011, "Server-" + r.type() + " " + r.name() + " is not loaded");
        }
        String host = o.field("HostName");
        String port = o.field("ConnPort");
        boolean ok = false;
        if (LOCAL.contains(host)) {
            for (NodeObject q : root.children("TQCU")) {
                for (NodeObject p : q.children("TRVP")) {
                    ok |= p.mem != null && p.run == '4' && port.equals(p.field("ListenPort"));
                }
            }
        } else {
            try (Socket s = new Socket()) {
                s.connect(new InetSocketAddress(host, Integer.parseInt(port)),
                        1000 * r.num("maxWaitResponseTime", 10));
                ok = true;
            } catch (IOException | RuntimeException e) {
                ok = false;
            }
        }
        log("line test of " + path(o) + " to " + host + ":" + port + (ok ? " passed" : " failed"));
        return ok ? Reply.ok() : Reply.error(4002, "Server-no line to " + host + ":" + port);
    }

    // ---- what the client-broker port reads -------------------------------------------------

    @Override
    public synchronized boolean exists(String qcu, String queue) {
        NodeObject q = qcu(qcu);
        if (q == null || q.mem == null) {
            return false;
        }
        if (queue == null) {
            return true;
        }
        NodeObject o = find(q, "TQUE", queue);
        return o != null && o.mem != null;
    }

    /** The loaded queues of one kind of a loaded QCU, in the order they were added. */
    @Override
    public synchronized List<String> names(String qcu, String kind) {
        List<String> out = new ArrayList<>();
        NodeObject q = qcu(qcu);
        if (q != null && q.mem != null) {
            q.children(kind).stream().filter(o -> o.mem != null).forEach(o -> out.add(o.name));
        }
        return out;
    }

    /** The loaded fields of an object of a loaded QCU, at any depth below it (a TSDC under its TSDP). */
    @Override
    public synchronized Map<String, String> qcuObject(String qcu, String kind, String name) {
        NodeObject q = qcu(qcu);
        if (q == null || q.mem == null) {
            return null;
        }
        for (NodeObject o : subtree(q)) {
            if (kind.equals(o.type) && name.equals(o.name) && o.mem != null) {
                return new LinkedHashMap<>(o.mem);
            }
        }
        return null;
    }

    /** A client's subscription: a TSUB of the QCU's working pub/sub broker, in memory only. */
    @Override
    public synchronized String subscribe(String qcu, String topic, String queue) {
        NodeObject q = qcu(qcu);
        NodeObject broker = q == null ? null : find(q, "TPSB", "");
        if (broker == null || broker.mem == null || broker.run != '4' || topic == null
                || q.child("TTOP", topic) == null) {
            return null;
        }
        int n = broker.children("TSUB").size() + 1;
        while (broker.child("TSUB", "sub" + n) != null) {
            n++;
        }
        NodeObject s = broker.add(new NodeObject("TSUB", "sub" + n, broker));
        s.mem = new LinkedHashMap<>();
        s.mem.put("SubId", s.name);
        s.mem.put("TopicName", topic);
        s.mem.put("SubString", topic);
        s.mem.put("SubQueName", queue);
        log("subscribed " + queue + " to topic " + topic + " of " + path(broker) + " as " + s.name);
        return s.name;
    }

    @Override
    public synchronized Map<String, String> jndiObject(String kind, String name) {
        NodeObject o = root.child(kind, name);
        if (o == null) {
            return null;
        }
        return new LinkedHashMap<>(o.mem != null ? o.mem : o.conf);
    }
}
