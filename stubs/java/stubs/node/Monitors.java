/*
 * STAND-IN (not part of the product): the monitors of the node stand-in - supervisor information
 * of an object (the node, a QCU, a process, the licence), the paged monitor tables (processes,
 * application instances, transactions, connections, sessions) and the node's log files.
 */
package stubs.node;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/** Monitor requests ('C') and the log files. */
public class Monitors {
    /** Columns of the paged monitors, by the type the request names. */
    static final Map<String, List<String>> COLUMNS = Map.of(
            "TSDP", List.of("Name", "ObjType", "Status", "SendQueName", "HostName", "ConnPort", "ConnType"),
            "TRVP", List.of("ConnName", "RemoteAddr", "Status", "RecvMsgNum"),
            "TCTB", List.of("Name", "ObjType", "Status"),
            "TIPM", List.of("Name", "ObjType", "Status", "ClientDesc", "ClientConnMaxNum", "JmsClientConnMaxNum"),
            "TAPI", List.of("AppId", "QCU", "Pid", "ConnTime", "RemoteAddr"),
            "TTAN", List.of("TransID", "QueName", "MsgNum", "Status"),
            "TCON", List.of("ConnName", "ClientAddr", "SessionNum", "ConnTime"),
            "TSES", List.of("SessionName", "ConnName", "AckMode", "Transacted"));
    private static final long STARTED = System.currentTimeMillis();

    private final NodeState node;

    public Monitors(NodeState node) {
        this.node = node;
    }

    /** Supervisor information of one object: one field list, one record, the same as properties. */
    public Reply object(Request r) {
        NodeObject o = node.object(r);
        if (o == null) {
            return Reply.error(4011, "Server-" + r.type() + " " + r.name() + " does not exist");
        }
        NodeObject scope = "TSYS".equals(o.type) ? node.root : o;
        Map<String, String> info = new LinkedHashMap<>();
        info.put("Name", o.name);
        info.put("Status", String.valueOf(node.state(o)));
        info.putAll(o.mem != null ? o.mem : o.conf);
        if (scope == node.root) {
            info.put("NodeState", node.nodeState);
            info.put("Pid", String.valueOf(ProcessHandle.current().pid()));
            info.put("StartTime", String.valueOf(STARTED));
        }
        Map<String, Integer> counts = new LinkedHashMap<>();
        int msgs = 0;
        for (NodeObject c : node.subtree(scope)) {
            if (c != scope) {
                counts.merge(c.type + "Num", 1, Integer::sum);
            }
            if (NodeState.QUEUES.contains(c.type)) {
                msgs += node.store.messages(c.qcu(), c.name).size();
            }
        }
        counts.forEach((k, v) -> info.put(k, String.valueOf(v)));
        info.put("ProcessNum", String.valueOf(node.processes(scope).size()));
        info.put("CurMsgNum", String.valueOf(msgs));
        return Reply.ok().table(new ArrayList<>(info.keySet()), List.of(new ArrayList<>(info.values())))
                .props(info);
    }

    /** A paged monitor table (ReadLoc, ReadNum) with its TotalNum. */
    public Reply paged(Request r) {
        String type = r.type();
        if ("TLOG".equals(type)) {
            return logPage(r);
        }
        List<String> cols;
        List<List<String>> rows = new ArrayList<>();
        if ("TSYS".equals(type) || "TPRC".equals(type)) {
            cols = NodeState.COLUMNS.get("TPRC");
            NodeObject scope = "TSYS".equals(type) ? node.root : node.qcu(r.chain.get(0)[1]);
            if (scope == null) {
                return Reply.error(4011, "Server-QCU " + r.chain.get(0)[1] + " does not exist");
            }
            return pagedTable(r, cols, rows(node.processes(scope), cols));
        }
        cols = COLUMNS.getOrDefault(type, List.of("Name", "ObjType", "Status"));
        if ("TAPI".equals(type)) {
            for (Map<String, String> app : node.store.apps(r.chain.get(0)[1])) {
                rows.add(cols.stream().map(c -> app.getOrDefault(c, "")).collect(Collectors.toList()));
            }
        } else if ("TTAN".equals(type)) {
            rows.addAll(transactions(r.chain.get(0)[1]));
        } else if ("TIPM".equals(type)) {
            NodeObject qcu = node.parent(r);
            if (qcu == null) {
                return Reply.error(4011, "Server-QCU does not exist");
            }
            rows.addAll(rows(qcu.children("TIPM"), cols));
        } else if ("TCON".equals(type) || "TSES".equals(type)) {
            // all connections of a JMS broker, or all sessions of a connection
            NodeObject o = node.parent(r);
            if (o == null) {
                return Reply.error(4011, "Server-the parent object does not exist");
            }
            rows.addAll(rows(o.children(type), cols));
        } else {
            NodeObject o = node.object(r);
            if (o == null) {
                return Reply.error(4011, "Server-" + type + " " + r.name() + " does not exist");
            }
            if ("TRVP".equals(type)) {
                // a working receive process has the node's started send connections to its port
                List<NodeObject> conns = o.run == '4' ? node.sendConnsTo(o.field("ListenPort")) : List.of();
                conns.forEach(c -> rows.add(List.of(c.name, "127.0.0.1", String.valueOf(node.state(c)), "0")));
            } else {
                rows.addAll(rows(o.children(), cols));
            }
        }
        return pagedTable(r, cols, rows);
    }

    private List<List<String>> rows(List<NodeObject> objs, List<String> cols) {
        List<List<String>> rows = new ArrayList<>();
        for (NodeObject o : objs) {
            rows.add(cols.stream().map(c -> node.column(o, c)).collect(Collectors.toList()));
        }
        return rows;
    }

    private static Reply pagedTable(Request r, List<String> cols, List<List<String>> rows) {
        return Reply.ok().table(cols, MessageViews.page(rows, r))
                .prop("TotalNum", '0', String.valueOf(rows.size()));
    }

    /** Open transactions of a QCU: one row per queue that each holds messages of (or none yet). */
    private List<List<String>> transactions(String qcu) {
        List<List<String>> rows = new ArrayList<>();
        for (MsgStore.Tx tx : node.store.transactions(qcu)) {
            Map<String, Integer> byQueue = new LinkedHashMap<>();
            Stream.concat(tx.puts.stream(), tx.gets.stream()).forEach(m -> byQueue.merge((String) m[0], 1, Integer::sum));
            if (byQueue.isEmpty()) {
                byQueue.put("", 0);
            }
            byQueue.forEach((q, n) -> rows.add(List.of(tx.id, q, String.valueOf(n), "ACTIVE")));
        }
        return rows;
    }

    /** The node's log files (in the log directory), one property each. */
    public Reply logFiles() {
        Reply rep = Reply.ok();
        try (Stream<Path> files = Files.list(node.log.dir)) {
            files.filter(Files::isRegularFile).sorted()
                    .forEach(f -> rep.prop("FileName", '0', f.getFileName().toString()));
        } catch (IOException e) {
            return Reply.error(4002, "Server-cannot list " + node.log.dir + ": " + e.getMessage());
        }
        return rep;
    }

    /** One page of a log file's lines (ReadLoc the first line, -1 the last page) as the return info. */
    private Reply logPage(Request r) {
        Path file = node.log.dir.resolve(r.name()).normalize();
        if (!file.startsWith(node.log.dir) || !Files.isRegularFile(file)) {
            return Reply.error(4009, "Server-log file " + r.name() + " does not exist");
        }
        List<String> lines;
        try {
            lines = Files.readAllLines(file, Charset.defaultCharset());
        } catch (IOException e) {
            return Reply.error(4008, "Server-cannot read " + r.name() + ": " + e.getMessage());
        }
        Reply rep = Reply.ok().info(String.join("\n", MessageViews.page(lines, r)));
        return rep.prop("TotalNum", '0', String.valueOf(lines.size()));
    }
}
