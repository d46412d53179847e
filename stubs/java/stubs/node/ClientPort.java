/*
 * STAND-IN (not part of the product): the node stand-in's client-broker port, which the native
 * libraries' stand-in (stubs.kernel) talks to for connect, open QCU, put, get and the rest.
 *
 * Protocol: on one TCP connection the client sends a request Frame and reads one reply Frame, in
 * turn. A Frame is an int count, then per entry a name (writeUTF) and a value (int length, bytes).
 * Every request names its operation in "op"; every reply carries "ret" (negative: refused, with
 * the reason in "err"). Operations: conn, disconn, open (with the client's program "app" and "pid",
 * shown as an application instance until close), close, put, xfer (one block of a message
 * put in blocks; the last block comes with put), get (also browse and event messages), ack, del,
 * begin, commit, rollback, crttmpq, deltmpq, crttmpt, deltmpt, quelist, jndi, line, status, sub
 * (a subscription to a topic of the QCU's pub/sub broker).
 */
package stubs.node;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

/** Serves the kernel stand-in's requests on one port, against one MsgStore. */
public class ClientPort {
    /** The queue kinds of the message library's queue types 0..4. */
    private static final String[] KINDS = {"TROQ", "TCLQ", "TSDQ", "TLCQ", "TVTQ"};
    private static final int EVENT_MSG = 2;

    private final MsgStore store;
    private final ServerSocket server;
    private final AtomicInteger clients = new AtomicInteger();

    /** Binds the port at once; port 0 takes a free one. */
    public ClientPort(MsgStore store, int port) throws IOException {
        this.store = store;
        this.server = new ServerSocket(port);
    }

    public int port() {
        return server.getLocalPort();
    }

    /** Accepts connections on a daemon thread, one daemon thread per connection. */
    public void start() {
        Thread t = new Thread(() -> {
            while (!server.isClosed()) {
                try {
                    Socket s = server.accept();
                    Thread c = new Thread(() -> serve(s));
                    c.setDaemon(true);
                    c.start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "client-port");
        t.setDaemon(true);
        t.start();
    }

    public void close() throws IOException {
        server.close();
    }

    private void serve(Socket s) {
        Session session = new Session(s.getInetAddress().getHostAddress() + ":" + s.getPort());
        try (Socket sock = s) {
            DataInputStream in = new DataInputStream(new BufferedInputStream(sock.getInputStream()));
            DataOutputStream out = new DataOutputStream(new BufferedOutputStream(sock.getOutputStream()));
            while (true) {
                Frame req = Frame.read(in);
                Frame rep = new Frame();
                try {
                    rep.with("ret", session.handle(req, rep));
                } catch (Refused e) {
                    rep.clear();
                    rep.with("ret", -1).with("err", e.getMessage());
                }
                rep.write(out);
                if ("disconn".equals(req.str("op"))) {
                    return;
                }
            }
        } catch (IOException e) {
            // the client went away
        } finally {
            session.end();
        }
    }

    /** One request or reply: named values, kept as bytes. */
    public static class Frame extends LinkedHashMap<String, byte[]> {
        public Frame with(String name, String value) {
            if (value != null) {
                put(name, value.getBytes(StandardCharsets.UTF_8));
            }
            return this;
        }

        public Frame with(String name, long value) {
            return with(name, Long.toString(value));
        }

        public Frame with(String name, byte[] value) {
            if (value != null) {
                put(name, value);
            }
            return this;
        }

        public String str(String name) {
            byte[] b = get(name);
            return b == null ? null : new String(b, StandardCharsets.UTF_8);
        }

        public long num(String name) {
            String s = str(name);
            return s == null || s.isEmpty() ? 0 : Long.parseLong(s);
        }

        public void write(DataOutputStream out) throws IOException {
            out.writeInt(size());
            for (Map.Entry<String, byte[]> e : entrySet()) {
                out.writeUTF(e.getKey());
                out.writeInt(e.getValue().length);
                out.write(e.getValue());
            }
            out.flush();
        }

        public static Frame read(DataInputStream in) throws IOException {
            Frame f = new Frame();
            for (int n = in.readInt(); n > 0; n--) {
                String name = in.readUTF();
                byte[] value = new byte[in.readInt()];
                in.readFully(value);
                f.put(name, value);
            }
            return f;
        }
    }

    /** A request the node turns down; its message goes back in "err". */
    private static class Refused extends Exception {
        Refused(String message) {
            super(message);
        }
    }

    /** An open QCU of a session, with its open transaction and browse positions. */
    private static class Handle {
        String qcu;
        boolean byPriority;
        /** The open transaction; null when none is open. */
        MsgStore.Tx tx;
        final Map<String, String> browseAt = new HashMap<>();
    }

    /** One client connection's state. */
    private class Session {
        /** The client's address, as the application-instance monitor shows it. */
        final String remoteAddr;
        String clientId;
        int lastHandle;
        final Map<Integer, Handle> handles = new HashMap<>();
        /** Messages this session got for a later ack. */
        final Set<StoredMsg> unacked = new HashSet<>();
        final List<String> tempQueues = new ArrayList<>();
        final List<String> tempTopics = new ArrayList<>();

        Session(String remoteAddr) {
            this.remoteAddr = remoteAddr;
        }

        int handle(Frame req, Frame rep) throws Refused {
            String op = req.str("op");
            if ("conn".equals(op)) {
                clientId = String.valueOf(clients.incrementAndGet());
                rep.with("client", clientId);
                return 0;
            }
            if (clientId == null) {
                throw new Refused("not connected");
            }
            if ("disconn".equals(op)) {
                return 0;
            }
            if ("jndi".equals(op)) {
                Map<String, String> obj = store.node.jndiObject(req.str("kind"), req.str("name"));
                if (obj == null) {
                    throw new Refused("no " + req.str("kind") + " named " + req.str("name"));
                }
                obj.forEach((k, v) -> rep.with("f." + k, v));
                return 0;
            }
            if ("open".equals(op)) {
                String qcu = req.str("qcu");
                if (qcu == null || !store.node.exists(qcu, null)) {
                    throw new Refused("QCU " + qcu + " does not exist");
                }
                Handle h = new Handle();
                h.qcu = qcu;
                h.byPriority = req.num("prg") > 0;
                handles.put(++lastHandle, h);
                store.appOpened(clientId + "/" + lastHandle, Map.of("AppId", String.valueOf(req.str("app")),
                        "QCU", qcu, "Pid", String.valueOf(req.str("pid")),
                        "ConnTime", String.valueOf(System.currentTimeMillis()), "RemoteAddr", remoteAddr));
                rep.with("h", lastHandle);
                return 0;
            }
            if ("xfer".equals(op)) {
                return xfer(req, rep);
            }
            Handle h = handles.get((int) req.num("h"));
            if (h == null) {
                throw new Refused("QCU handle " + req.str("h") + " is not open");
            }
            synchronized (store) {
                try {
                    return onQcu(op, h, req, rep);
                } finally {
                    store.notifyAll();
                }
            }
        }

        /** The operations on an open QCU, run while holding the store. */
        private int onQcu(String op, Handle h, Frame req, Frame rep) throws Refused {
            String queue = req.str("queue");
            switch (op) {
            case "close":
                if (h.tx != null) {
                    rollback(h);
                }
                handles.remove((int) req.num("h"));
                store.appOpened(clientId + "/" + req.num("h"), null);
                return 0;
            case "put":
                return put(h, queue, req, rep);
            case "get":
                return get(h, queue, req, rep);
            case "ack":
                return ack(h, queue, req);
            case "del":
                return del(h, queue, req, rep);
            case "begin":
                if (h.tx != null) {
                    throw new Refused("a transaction is already open on QCU " + h.qcu);
                }
                h.tx = store.begin(h.qcu);
                return 0;
            case "commit":
                openTx(h);
                for (Object[] p : h.tx.puts) {
                    store.messages(h.qcu, (String) p[0]).add((StoredMsg) p[1]);
                }
                for (Object[] g : h.tx.gets) {
                    consumed(h.qcu, (StoredMsg) g[1]);
                }
                store.end(h.tx);
                h.tx = null;
                return 0;
            case "rollback":
                openTx(h);
                rollback(h);
                return 0;
            case "crttmpq":
                return createTempQueue(h, req);
            case "deltmpq":
                return deleteTempQueue(h, req);
            case "crttmpt":
            case "deltmpt":
                String topic = h.qcu + "/" + req.str("name");
                boolean create = "crttmpt".equals(op);
                if (create ? !store.tempTopics.add(topic) : !store.tempTopics.remove(topic)) {
                    throw new Refused("temporary topic " + req.str("name") + (create ? " exists" : " does not exist"));
                }
                if (create) {
                    tempTopics.add(topic);
                } else {
                    tempTopics.remove(topic);
                }
                return 0;
            case "sub":
                String sub = store.node.subscribe(h.qcu, req.str("topic"), queue);
                if (sub == null) {
                    throw new Refused("no topic " + req.str("topic") + " of a working pub/sub broker in QCU " + h.qcu);
                }
                rep.with("id", sub);
                return 0;
            case "quelist":
                return queueList(h, (int) req.num("type"), rep);
            case "line":
                return testLine(h, req);
            case "status":
                for (StoredMsg m : existing(h, queue)) {
                    if (m.msgId.equals(req.str("id"))) {
                        rep.with("status", m.status).with("rate", m.deliveries);
                        return 0;
                    }
                }
                throw new Refused("no message " + req.str("id") + " in queue " + queue);
            default:
                throw new Refused("unknown operation " + op);
            }
        }

        private List<StoredMsg> existing(Handle h, String queue) throws Refused {
            if (queue == null || !store.queueExists(h.qcu, queue)) {
                throw new Refused("queue " + queue + " does not exist in QCU " + h.qcu);
            }
            return store.messages(h.qcu, queue);
        }

        private void openTx(Handle h) throws Refused {
            if (h.tx == null) {
                throw new Refused("no transaction is open on QCU " + h.qcu);
            }
        }

        /** Drops the transaction's puts and gives its gets back to their queues, in place. */
        private void rollback(Handle h) {
            for (int i = h.tx.gets.size() - 1; i >= 0; i--) {
                Object[] g = h.tx.gets.get(i);
                List<StoredMsg> list = store.messages(h.qcu, (String) g[0]);
                StoredMsg m = (StoredMsg) g[1];
                m.rollbackCount++;
                list.add(Math.min((Integer) g[2], list.size()), m);
            }
            store.end(h.tx);
            h.tx = null;
        }

        /** One block of a message put in blocks; without data it tells how much has come. */
        private int xfer(Frame req, Frame rep) throws Refused {
            synchronized (store) {
                String id = req.str("id");
                if (id == null) {
                    id = store.newMsgId();
                    store.transfers.put(id, new ByteArrayOutputStream());
                }
                ByteArrayOutputStream got = store.transfers.get(id);
                if (got == null) {
                    throw new Refused("no transfer of message " + id + " is under way");
                }
                byte[] block = req.get("data");
                if (block != null) {
                    if (req.num("off") != got.size()) {
                        throw new Refused("block at " + req.str("off") + " of message " + id + " out of order");
                    }
                    got.write(block, 0, block.length);
                }
                rep.with("id", id).with("have", got.size());
                return 0;
            }
        }

        private int put(Handle h, String queue, Frame req, Frame rep) throws Refused {
            List<StoredMsg> list = existing(h, queue);
            StoredMsg m = fromFrame(req);
            String id = req.str("id");
            if (id != null) {
                ByteArrayOutputStream got = store.transfers.get(id);
                if (got == null || got.size() != req.num("off")) {
                    throw new Refused("no transfer of message " + id + " is under way");
                }
                got.write(m.data, 0, m.data.length);
                m.data = got.toByteArray();
                store.transfers.remove(id);
            }
            m.msgId = id != null ? id : store.newMsgId();
            int[] limits = store.tempQueues.get(h.qcu + "/" + queue);
            if (limits != null && (list.size() >= limits[0] || m.data.length > limits[1])) {
                throw new Refused("temporary queue " + queue + " takes at most " + limits[0]
                        + " messages of " + limits[1] + " bytes");
            }
            if (h.tx != null) {
                h.tx.puts.add(new Object[] {queue, m});
            } else {
                list.add(m);
            }
            rep.with("id", m.msgId).with("time", m.putTime);
            return 0;
        }

        private int get(Handle h, String queue, Frame req, Frame rep) throws Refused {
            List<StoredMsg> list = existing(h, queue);
            long wait = req.num("wait");
            long end = System.currentTimeMillis() + wait;
            StoredMsg m;
            while ((m = pick(h, queue, list, req)) == null) {
                long left = end - System.currentTimeMillis();
                if (wait == 0 || (wait > 0 && left <= 0)) {
                    throw new Refused("no message in queue " + queue);
                }
                try {
                    store.wait(wait < 0 ? 0 : left);
                } catch (InterruptedException e) {
                    throw new Refused("interrupted");
                }
            }
            if (req.num("browse") != 0) {
                h.browseAt.put(queue, m.msgId);
            } else {
                m.deliveries++;
                if (req.num("ack") == 0) {
                    m.status = StoredMsg.WAIT_ACK;
                    unacked.add(m);
                } else {
                    if (h.tx != null) {
                        h.tx.gets.add(new Object[] {queue, m, list.indexOf(m)});
                    }
                    list.remove(m);
                    if (h.tx == null) {
                        consumed(h.qcu, m);
                    }
                }
            }
            toFrame(m, rep, "");
            if (m.source != null) {
                toFrame(m.source, rep, "src.");
            }
            return 0;
        }

        /** The message a get or browse takes: READY, matching, first (or first of the highest priority). */
        private StoredMsg pick(Handle h, String queue, List<StoredMsg> list, Frame req) {
            long now = System.currentTimeMillis();
            list.removeIf(m -> m.expiry > 0 && m.status.equals(StoredMsg.READY) && m.putTime + m.expiry * 1000L < now);
            int from = 0;
            String at = h.browseAt.get(queue);
            if (req.num("browse") != 0 && (req.num("bopt") & 0x4) == 0 && at != null) {
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).msgId.equals(at)) {
                        from = i + 1;
                    }
                }
            }
            StoredMsg best = null;
            for (StoredMsg m : list.subList(from, list.size())) {
                if (m.status.equals(StoredMsg.READY) && matches(m, req)
                        && (req.num("event") == 0 || m.msgType == EVENT_MSG)
                        && (best == null || h.byPriority && m.priority > best.priority)) {
                    best = m;
                }
            }
            return best;
        }

        private boolean matches(StoredMsg m, Frame req) {
            long match = req.num("match");
            return ((match & 0x1) == 0 || m.msgId.equals(req.str("id")))
                    && ((match & 0x2) == 0 || m.correlId.equals(req.str("corr")))
                    && ((match & 0x4) == 0 || m.msgType == req.num("type"))
                    && ((match & 0x8) == 0 || m.groupId.equals(req.str("group")))
                    && ((match & 0x10) == 0 || m.priority == req.num("pri"))
                    && ((match & 0x80) == 0 || m.persistence == req.num("per"));
        }

        /** A message has left its queue for good: report it if its putter asked for that. */
        private void consumed(String qcu, StoredMsg m) {
            String to = m.fields.get("ReportQName");
            String type = m.fields.get("ReportType");
            if (to == null || type == null || "0".equals(type) || !store.queueExists(qcu, to)) {
                return;
            }
            StoredMsg e = new StoredMsg();
            e.msgId = store.newMsgId();
            e.msgType = EVENT_MSG;
            e.fields.put("EvStyle", type);
            e.fields.put("EvTime", String.valueOf(System.currentTimeMillis() / 1000));
            e.source = m;
            store.messages(qcu, to).add(e);
        }

        private int ack(Handle h, String queue, Frame req) throws Refused {
            List<StoredMsg> list = existing(h, queue);
            for (StoredMsg m : list) {
                if (m.msgId.equals(req.str("id")) && m.status.equals(StoredMsg.WAIT_ACK)) {
                    unacked.remove(m);
                    if (req.num("type") == 1) {
                        list.remove(m);
                        consumed(h.qcu, m);
                    } else {
                        m.status = StoredMsg.READY;
                        m.rollbackCount++;
                    }
                    return 0;
                }
            }
            throw new Refused("no message " + req.str("id") + " waits for an ack in queue " + queue);
        }

        private int del(Handle h, String queue, Frame req, Frame rep) throws Refused {
            long states = req.num("state");
            int n = 0;
            for (Iterator<StoredMsg> it = existing(h, queue).iterator(); it.hasNext();) {
                StoredMsg m = it.next();
                int bit = m.status.equals(StoredMsg.READY) ? 1 : m.status.equals(StoredMsg.SENDING) ? 2 : 4;
                if ((states & bit) != 0 && matches(m, req)) {
                    it.remove();
                    unacked.remove(m);
                    n++;
                    if ((req.num("match") & 0x800) != 0) {
                        break;
                    }
                }
            }
            rep.with("num", n);
            return 0;
        }

        private int createTempQueue(Handle h, Frame req) throws Refused {
            String name = req.str("name");
            if (store.queueExists(h.qcu, name)) {
                throw new Refused("queue " + name + " exists in QCU " + h.qcu);
            }
            store.tempQueues.put(h.qcu + "/" + name, new int[] {(int) req.num("num"), (int) req.num("size")});
            tempQueues.add(h.qcu + "/" + name);
            return 0;
        }

        private int deleteTempQueue(Handle h, Frame req) throws Refused {
            String name = req.str("name");
            if (!store.tempQueues.containsKey(h.qcu + "/" + name)) {
                throw new Refused("no temporary queue " + name + " in QCU " + h.qcu);
            }
            if (req.num("mode") == 0 && !store.messages(h.qcu, name).isEmpty()) {
                throw new Refused("temporary queue " + name + " still holds messages");
            }
            store.tempQueues.remove(h.qcu + "/" + name);
            store.drop(h.qcu, name);
            tempQueues.remove(h.qcu + "/" + name);
            return 0;
        }

        private int queueList(Handle h, int type, Frame rep) throws Refused {
            if (type < 0 || type >= KINDS.length) {
                throw new Refused("no queue type " + type);
            }
            List<String> names = new ArrayList<>(store.node.names(h.qcu, KINDS[type]));
            if (type == 3) {
                for (String t : store.tempQueues.keySet()) {
                    if (t.startsWith(h.qcu + "/")) {
                        names.add(t.substring(h.qcu.length() + 1));
                    }
                }
            }
            rep.with("names", String.join("\n", names));
            return names.size();
        }

        /** Opens a TCP connection to a send connection's peer, as the node's sender would. */
        private int testLine(Handle h, Frame req) throws Refused {
            String conn = req.str("conn");
            Map<String, String> c = store.node.qcuObject(h.qcu, "TSDC", conn);
            if (c == null) {
                throw new Refused("no send connection " + conn + " in QCU " + h.qcu);
            }
            String peer = c.get("HostName") + ":" + c.get("ConnPort");
            try (Socket s = new Socket()) {
                s.connect(new InetSocketAddress(c.get("HostName"), Integer.parseInt(c.get("ConnPort"))),
                        (int) Math.max(1, req.num("wait")) * 1000);
                return 0;
            } catch (IOException | RuntimeException e) {
                throw new Refused("line " + conn + " to " + peer + " is down: " + e.getMessage());
            }
        }

        /**
         * The session ends: open transactions roll back, its application instances go, unacked
         * messages are ready again.
         */
        void end() {
            synchronized (store) {
                for (Map.Entry<Integer, Handle> e : handles.entrySet()) {
                    if (e.getValue().tx != null) {
                        rollback(e.getValue());
                    }
                    store.appOpened(clientId + "/" + e.getKey(), null);
                }
                for (StoredMsg m : unacked) {
                    m.status = StoredMsg.READY;
                }
                for (String t : tempQueues) {
                    store.tempQueues.remove(t);
                    store.drop(t.substring(0, t.indexOf('/')), t.substring(t.indexOf('/') + 1));
                }
                store.tempTopics.removeAll(tempTopics);
                store.notifyAll();
            }
        }
    }

    private static StoredMsg fromFrame(Frame f) {
        StoredMsg m = new StoredMsg();
        m.correlId = f.str("corr") == null ? "" : f.str("corr");
        m.groupId = f.str("group") == null ? "" : f.str("group");
        m.groupSeq = (int) f.num("seq");
        m.priority = (int) f.num("pri");
        m.persistence = (int) f.num("per");
        m.expiry = (int) f.num("exp");
        m.msgType = (int) f.num("type");
        m.data = f.get("data") == null ? new byte[0] : f.get("data");
        m.propBytes = f.get("props");
        for (String k : f.keySet()) {
            if (k.startsWith("p.")) {
                m.properties.put(k.substring(2), f.str(k));
            } else if (k.startsWith("f.")) {
                m.fields.put(k.substring(2), f.str(k));
            }
        }
        return m;
    }

    private static void toFrame(StoredMsg m, Frame f, String p) {
        f.with(p + "id", m.msgId).with(p + "corr", m.correlId).with(p + "group", m.groupId)
                .with(p + "seq", m.groupSeq).with(p + "pri", m.priority).with(p + "per", m.persistence)
                .with(p + "exp", m.expiry).with(p + "type", m.msgType).with(p + "time", m.putTime)
                .with(p + "rb", m.rollbackCount).with(p + "data", Arrays.copyOf(m.data, m.data.length))
                .with(p + "props", m.propBytes);
        m.properties.forEach((k, v) -> f.with(p + "p." + k, v));
        m.fields.forEach((k, v) -> f.with(p + "f." + k, v));
    }
}
