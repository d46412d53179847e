/*
 * STAND-IN (not part of the product): the Java side of the native libraries' stand-in
 * (jtlq_client, jtlq_direct, tlqcrycomp). The JNI functions of stubs/native/kernel_standin.c call
 * the static methods here with their own arguments. The kernel calls work the TlqId, TlqQCUHdl,
 * TlqMessage and TlqMsgOpt objects they are given, as native code would (private fields through
 * reflection), and carry each request to the node stand-in's client-broker port (stubs.node.
 * ClientPort): ClientKernel to the TlqConnContext host and port, ServerKernel ("direct") to
 * 127.0.0.1 at the port of system property tlq.direct.port, else of environment variable
 * TLQDIRECTPORT, else 12451. tlqcrycomp compresses with java.util.zip and encrypts with AES.
 */
package stubs.kernel;

import com.pelbevia.tlq.base.TLQNamingServer;
import com.pelbevia.tlq.base.TlqException;
import com.pelbevia.tlq.base.TlqId;
import com.pelbevia.tlq.base.TlqMessage;
import com.pelbevia.tlq.base.TlqMsgOpt;
import com.pelbevia.tlq.base.TlqQCUHdl;
import com.pelbevia.tlq.base.TlqQueInfo;
import com.pelbevia.tlq.base.TlqTransInfo;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import stubs.node.ClientPort.Frame;

/** The static methods the stand-in's JNI functions call, one per native method. */
public final class KernelStandIn {
    private static final int CANCEL_DONE = 1002;
    private static final int CANCEL_FAILED = 1003;
    private static final int NO_TRANSFER = 1004;
    private static final int NAMELEN = 48;

    /** The open connection of each TlqId. */
    private static final Map<TlqId, Link> LINKS = Collections.synchronizedMap(new IdentityHashMap<>());

    private KernelStandIn() {
    }

    /** One connection to the client-broker port; one request and its reply at a time. */
    private static class Link {
        final Socket socket;
        final DataInputStream in;
        final DataOutputStream out;
        int sequence;
        /** The last transfer of each QCU handle, for progress and cancel. */
        final Map<TlqQCUHdl, Transfer> transfers = Collections.synchronizedMap(new IdentityHashMap<>());

        Link(Socket socket) throws IOException {
            this.socket = socket;
            in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
            out = new DataOutputStream(new BufferedOutputStream(socket.getOutputStream()));
        }

        synchronized Frame ask(Frame req) throws IOException {
            req.write(out);
            return Frame.read(in);
        }
    }

    /** A message moving between client and node. */
    private static class Transfer {
        volatile int sequence;
        volatile int percent;
        volatile int sendGet;
        volatile boolean running;
        volatile boolean cancel;
        volatile boolean cancelled;
    }

    // ---- connections ----

    public static int tlqConn(TlqId id) throws TlqException {
        return connect(id, (String) field(id, "HostName"), (Integer) field(id, "ListenPort"));
    }

    public static int tlqConnDirect(TlqId id) throws TlqException {
        String port = System.getProperty("tlq.direct.port", System.getenv("TLQDIRECTPORT"));
        return connect(id, "127.0.0.1", port == null ? 12451 : Integer.parseInt(port.trim()));
    }

    private static int connect(TlqId id, String host, int port) throws TlqException {
        Socket s = new Socket();
        try {
            int connTime = (Integer) field(id, "ConnTime");
            s.connect(new InetSocketAddress(host == null ? "127.0.0.1" : host, port), Math.max(connTime, 1) * 1000);
            Link link = new Link(s);
            Frame rep = link.ask(new Frame().with("op", "conn").with("user", (String) field(id, "UserName"))
                    .with("password", (String) field(id, "Password")));
            field(id, "ClientId", rep.str("client"));
            Link old = LINKS.put(id, link);
            if (old != null) {
                old.socket.close();
            }
            return 0;
        } catch (IOException e) {
            try {
                s.close();
            } catch (IOException ignored) {
                // nothing more to close
            }
            throw new TlqException("connect to " + host + ":" + port + " failed: " + e.getMessage());
        }
    }

    /** Tries to connect up to count times, sleepTime seconds apart. */
    public static int tlqReConn(TlqId id, int count, int sleepTime) throws TlqException {
        for (int i = 1;; i++) {
            try {
                return tlqConn(id);
            } catch (TlqException e) {
                if (i >= count) {
                    throw e;
                }
            }
            try {
                Thread.sleep(sleepTime * 1000L);
            } catch (InterruptedException e) {
                throw new TlqException("reconnect interrupted");
            }
        }
    }

    public static int tlqDisConn(TlqId id) throws TlqException {
        Link link = LINKS.remove(id);
        if (link == null) {
            throw new TlqException("not connected");
        }
        try {
            link.ask(new Frame().with("op", "disconn"));
            link.socket.close();
        } catch (IOException e) {
            throw new TlqException("disconnect failed: " + e.getMessage());
        }
        return 0;
    }

    private static Link link(TlqId id) throws TlqException {
        Link link = LINKS.get(id);
        if (link == null) {
            throw new TlqException("not connected");
        }
        return link;
    }

    /** Sends a request; a refusal becomes a TlqException with the node's reason. */
    private static Frame call(TlqId id, Frame req) throws TlqException {
        Frame rep;
        try {
            rep = link(id).ask(req);
        } catch (IOException e) {
            throw new TlqException("connection lost: " + e.getMessage());
        }
        if (rep.num("ret") < 0) {
            throw new TlqException(rep.str("err"));
        }
        return rep;
    }

    private static Frame onQcu(String op, TlqQCUHdl h) {
        return new Frame().with("op", op).with("h", h.getQCUID());
    }

    // ---- QCUs ----

    public static int tlqOpenQCU(TlqId id, TlqQCUHdl h, String qcu) throws TlqException {
        Frame rep = call(id, new Frame().with("op", "open").with("qcu", qcu).with("prg", h.getPrgType())
                .with("app", System.getProperty("sun.java.command", "java").split(" ")[0])
                .with("pid", ProcessHandle.current().pid()));
        field(h, "qcuId", (int) rep.num("h"));
        field(h, "qcuName", qcu);
        return 0;
    }

    public static int tlqCloseQCU(TlqId id, TlqQCUHdl h) throws TlqException {
        call(id, onQcu("close", h));
        return 0;
    }

    // ---- messages ----

    /** Puts a message; with OperateType TLQOT_SUB it subscribes to opt.Topic instead (MsgId: the subscription). */
    public static int tlqPutMsg(TlqId id, TlqQCUHdl h, TlqMessage msg, TlqMsgOpt opt) throws TlqException {
        if (opt.OperateType == TlqMsgOpt.TLQOT_SUB) {
            String queue = opt.QueName == null || opt.QueName.isEmpty() ? TLQNamingServer.DEFAULT_SUB_QUEUE
                    : opt.QueName;
            Frame rep = call(id, onQcu("sub", h).with("topic", opt.Topic).with("queue", queue));
            msg.MsgId = rep.str("id").getBytes(StandardCharsets.ISO_8859_1);
            return 0;
        }
        return send(id, h, msg, opt, null, 0);
    }

    /** Resumes the put of a message whose transfer stopped (cancelled or cut off). */
    public static int tlqRetransfer(TlqId id, TlqQCUHdl h, TlqMessage msg, TlqMsgOpt opt) throws TlqException {
        if (msg.MsgId == null) {
            throw new TlqException("the message has no id of a transfer to resume");
        }
        String msgId = new String(msg.MsgId, StandardCharsets.ISO_8859_1);
        Frame rep = call(id, new Frame().with("op", "xfer").with("id", msgId));
        return send(id, h, msg, opt, msgId, (int) rep.num("have"));
    }

    /** Puts a message, its data in blocks of BlockSize KB, from byte off of transfer msgId on. */
    private static int send(TlqId id, TlqQCUHdl h, TlqMessage msg, TlqMsgOpt opt, String msgId, int off)
            throws TlqException {
        Link link = link(id);
        byte[] data = msg.getMsgData() == null ? new byte[0] : msg.getMsgData();
        data = Arrays.copyOf(data, Math.min(data.length, Math.max(msg.MsgSize, 0)));
        int block = Math.max((Integer) field(id, "BlockSize"), 1) * 1024;
        Transfer t = new Transfer();
        t.sequence = ++link.sequence;
        t.sendGet = TlqTransInfo.CLIMONI_TRANS_SEND;
        t.running = true;
        link.transfers.put(h, t);
        try {
            while (data.length - off > block) {
                if (t.cancel) {
                    t.cancelled = true;
                    throw new TlqException("transfer of message " + msgId + " cancelled after " + off + " of "
                            + data.length + " bytes");
                }
                Frame rep = call(id, new Frame().with("op", "xfer").with("id", msgId).with("off", off)
                        .with("data", Arrays.copyOfRange(data, off, off + block)));
                msgId = rep.str("id");
                msg.MsgId = msgId.getBytes(StandardCharsets.ISO_8859_1);
                off += block;
                t.percent = (int) (off * 100L / data.length);
            }
            Frame req = header(onQcu("put", h), msg).with("queue", opt.QueName).with("id", msgId).with("off", off)
                    .with("data", Arrays.copyOfRange(data, off, data.length));
            if (opt.ReportType != 0) {
                req.with("f.ReportType", opt.ReportType).with("f.ReportQName", opt.ReportQName);
            }
            Frame rep = call(id, req);
            msg.MsgId = rep.str("id").getBytes(StandardCharsets.ISO_8859_1);
            msg.PutDateTime = (int) (rep.num("time") / 1000);
            t.percent = 100;
            return 0;
        } finally {
            t.running = false;
        }
    }

    /** The message fields a put carries. */
    private static Frame header(Frame f, TlqMessage msg) {
        f.with("corr", msg.CorrMsgId == null ? null : new String(msg.CorrMsgId, StandardCharsets.ISO_8859_1))
                .with("group", (String) field(msg, "GroupID")).with("seq", (Integer) field(msg, "GroupSeq"))
                .with("pri", msg.Priority).with("per", msg.Persistence).with("exp", msg.Expiry)
                .with("type", msg.MsgType).with("props", (byte[]) field(msg, "propStr"))
                .with("f.UsrContext", new String(msg.getUsrContext(), StandardCharsets.ISO_8859_1))
                .with("f.SrcNode", msg.SrcNode).with("f.DestQName", msg.DestQName);
        msg.getProperties().forEach((k, v) -> f.with("p." + k, v.toString()));
        return f;
    }

    public static int tlqGetMsg(TlqId id, TlqQCUHdl h, TlqMessage msg, TlqMsgOpt opt) throws TlqException {
        return get(id, h, msg, null, opt);
    }

    public static int tlqGetEventMsg(TlqId id, TlqQCUHdl h, TlqMessage msg, TlqMessage src, TlqMsgOpt opt)
            throws TlqException {
        return get(id, h, msg, src, opt);
    }

    private static int get(TlqId id, TlqQCUHdl h, TlqMessage msg, TlqMessage src, TlqMsgOpt opt)
            throws TlqException {
        Link link = link(id);
        Frame rep = call(id, query(onQcu("get", h), msg, opt).with("event", src == null ? 0 : 1)
                .with("browse", opt.OperateType == TlqMsgOpt.TLQOT_BROWSE ? 1 : 0).with("bopt", opt.BrowseOption)
                .with("wait", opt.WaitInterval).with("ack", opt.AckMode));
        fill(msg, rep, "");
        if (src != null && rep.containsKey("src.id")) {
            fill(src, rep, "src.");
        }
        Transfer t = new Transfer();
        t.sequence = ++link.sequence;
        t.sendGet = TlqTransInfo.CLIMONI_TRANS_GET;
        t.percent = 100;
        link.transfers.put(h, t);
        return msg.MsgSize;
    }

    /** The queue and the match fields of a get, ack or delete. */
    private static Frame query(Frame f, TlqMessage msg, TlqMsgOpt opt) {
        return f.with("queue", opt.QueName).with("match", opt.MatchOption)
                .with("id", msg.MsgId == null ? null : new String(msg.MsgId, StandardCharsets.ISO_8859_1))
                .with("corr", msg.CorrMsgId == null ? null : new String(msg.CorrMsgId, StandardCharsets.ISO_8859_1))
                .with("group", (String) field(msg, "GroupID")).with("pri", msg.Priority)
                .with("type", msg.MsgType).with("per", msg.Persistence);
    }

    /** Writes a message the node sent into a TlqMessage. */
    private static void fill(TlqMessage msg, Frame f, String p) {
        msg.MsgId = f.get(p + "id");
        msg.CorrMsgId = f.get(p + "corr");
        field(msg, "GroupID", f.str(p + "group"));
        field(msg, "GroupSeq", (int) f.num(p + "seq"));
        msg.Priority = (char) f.num(p + "pri");
        msg.Persistence = (char) f.num(p + "per");
        msg.Expiry = (int) f.num(p + "exp");
        msg.MsgType = (char) f.num(p + "type");
        msg.PutDateTime = (int) (f.num(p + "time") / 1000);
        msg.RollbackCount = (int) f.num(p + "rb");
        msg.setMsgData(f.get(p + "data"));
        msg.MsgSize = f.get(p + "data").length;
        if (f.containsKey(p + "f.UsrContext")) {
            msg.setUsrContext(f.str(p + "f.UsrContext").getBytes(StandardCharsets.ISO_8859_1));
        }
        msg.SrcNode = f.str(p + "f.SrcNode");
        msg.DestQName = f.str(p + "f.DestQName");
        msg.EvStyle = (int) f.num(p + "f.EvStyle");
        msg.EvTime = (int) f.num(p + "f.EvTime");
        byte[] props = f.get(p + "props");
        if (props == null) {
            // put by other means than the message library: the properties come as text
            TlqMessage packed = new TlqMessage();
            for (String k : f.keySet()) {
                if (k.startsWith(p + "p.")) {
                    packed.setStringProperty(k.substring(p.length() + 2), f.str(k));
                }
            }
            packed.parsePropertiesByte();
            props = (byte[]) field(packed, "propStr");
        }
        msg.setPropertiesByte(props);
        // the length of the whole block: its 16-byte head, whose bytes 8..11 give the entries' length
        field(msg, "UserPropertyLen", props == null ? 0 : 16 + ByteBuffer.wrap(props, 8, 4).getInt());
    }

    public static int tlqAckMsg(TlqId id, TlqQCUHdl h, TlqMessage msg, TlqMsgOpt opt, int ack) throws TlqException {
        call(id, query(onQcu("ack", h), msg, opt).with("type", ack));
        return 0;
    }

    /** Deletes the messages that match, of the states in DelState; the count goes to num as text. */
    public static int tlqDelMsg(TlqId id, TlqQCUHdl h, TlqMessage msg, TlqMsgOpt opt, byte[] num)
            throws TlqException {
        Frame rep = call(id, query(onQcu("del", h), msg, opt).with("state", opt.DelState));
        put(num, rep.str("num"));
        return 0;
    }

    public static int tlqBegin(TlqId id, TlqQCUHdl h) throws TlqException {
        call(id, onQcu("begin", h));
        return 0;
    }

    public static int tlqCommit(TlqId id, TlqQCUHdl h) throws TlqException {
        call(id, onQcu("commit", h));
        return 0;
    }

    public static int tlqRollback(TlqId id, TlqQCUHdl h) throws TlqException {
        call(id, onQcu("rollback", h));
        return 0;
    }

    // ---- transfers (client side only) ----

    public static int tlqGetTransProgress(TlqId id, TlqQCUHdl h, TlqTransInfo info) throws TlqException {
        Transfer t = link(id).transfers.get(h);
        if (t == null) {
            return NO_TRANSFER;
        }
        info.msgSequence = t.sequence;
        info.percent = t.percent;
        info.sendGet = t.sendGet;
        return 0;
    }

    /** Stops the handle's running transfer, waiting up to waitSec seconds for it to stop. */
    public static int tlqCancleTransfer(TlqId id, TlqQCUHdl h, TlqTransInfo info, int waitSec) throws TlqException {
        Transfer t = link(id).transfers.get(h);
        if (t == null || !t.running) {
            return NO_TRANSFER;
        }
        t.cancel = true;
        long end = System.currentTimeMillis() + waitSec * 1000L;
        while (t.running && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                break;
            }
        }
        tlqGetTransProgress(id, h, info);
        return t.cancelled ? CANCEL_DONE : CANCEL_FAILED;
    }

    // ---- temporary queues and topics, queue list, line test, status ----

    public static int tlqCrtTmpQueue(TlqId id, TlqQCUHdl h, TlqQueInfo info, String model) throws TlqException {
        String name = "TlqTempQueue" + id.getClientId() + (++id.TempQueId);
        call(id, onQcu("crttmpq", h).with("name", name).with("num", info.MsgNum).with("size", info.MsgSize));
        info.QueueName = name.getBytes();
        return 0;
    }

    public static int tlqDelTmpQueue(TlqId id, TlqQCUHdl h, String name, int mode) throws TlqException {
        call(id, onQcu("deltmpq", h).with("name", name).with("mode", mode));
        return 0;
    }

    public static int tlqCrtTmpTopic(TlqId id, TlqQCUHdl h, String name) throws TlqException {
        call(id, onQcu("crttmpt", h).with("name", name));
        return 0;
    }

    public static int tlqDelTmpTopic(TlqId id, TlqQCUHdl h, String name) throws TlqException {
        call(id, onQcu("deltmpt", h).with("name", name));
        return 0;
    }

    /** Writes each queue name into a slot of NAMELEN + 1 bytes; returns how many. */
    public static int tlqGetQueList(TlqId id, TlqQCUHdl h, byte[] names, int type) throws TlqException {
        Frame rep = call(id, onQcu("quelist", h).with("type", type));
        int n = (int) rep.num("ret");
        String[] list = rep.str("names").split("\n");
        for (int i = 0; i < n && (i + 1) * (NAMELEN + 1) <= names.length; i++) {
            byte[] b = list[i].getBytes();
            System.arraycopy(b, 0, names, i * (NAMELEN + 1), Math.min(b.length, NAMELEN));
        }
        return n;
    }

    public static int tlqTestLine(TlqId id, TlqQCUHdl h, String conn, int waitSec) throws TlqException {
        call(id, onQcu("line", h).with("conn", conn).with("wait", waitSec));
        return 0;
    }

    /** Status text and delivery count of a message; -1 when there is no such message. */
    public static int tlqGetStatusByMsgId(TlqId id, TlqQCUHdl h, String queue, String msgId, byte[] rate,
            byte[] status) {
        Frame rep = ask(id, onQcu("status", h).with("queue", queue).with("id", msgId));
        if (rep == null) {
            return -1;
        }
        put(rate, rep.str("rate"));
        put(status, rep.str("status"));
        return 0;
    }

    // ---- naming look-ups ----

    /** Sends a request of a call that declares no exception; null when refused. */
    private static Frame ask(TlqId id, Frame req) {
        try {
            return call(id, req);
        } catch (TlqException e) {
            return null;
        }
    }

    private static Frame jndi(TlqId id, String kind, String name) {
        return name == null ? null : ask(id, new Frame().with("op", "jndi").with("kind", kind).with("name", name));
    }

    public static int tlqGetJmsServer(TlqId id, String name, byte[] ip, byte[] port, byte[] type, byte[] connTime,
            byte[] blockSize, byte[] needBlockReply, byte[] replyTmout, byte[] qcu) {
        Frame f = jndi(id, "TJFA", name);
        if (f == null) {
            Frame cluster = jndi(id, "TJCF", name);
            f = cluster == null ? null : jndi(id, "TJFA", cluster.str("f.Reference"));
        }
        if (f == null) {
            return -1;
        }
        String address = f.str("f.clientBrokerAddress");
        String list = f.str("f.tmqiAddressList");
        String facType = f.str("f.FactoryType");
        put(ip, address.substring(0, address.lastIndexOf(':')));
        put(port, address.substring(address.lastIndexOf(':') + 1));
        put(type, String.valueOf("cf".equals(facType) ? 0 : "tf".equals(facType) ? 1 : "qf".equals(facType) ? 2 : facType));
        put(qcu, list.substring(list.lastIndexOf('/') + 1));
        put(connTime, String.valueOf(field(id, "ConnTime")));
        put(blockSize, String.valueOf(field(id, "BlockSize")));
        put(needBlockReply, String.valueOf(field(id, "NeedBlockReply")));
        put(replyTmout, String.valueOf(field(id, "ReplyTmout")));
        return 0;
    }

    public static int tlqGetTlqQueue(TlqId id, String name, byte[] qcu, byte[] queue) {
        Frame f = jndi(id, "TJJQ", name);
        Frame cluster = f == null ? jndi(id, "TJCQ", name) : null;
        if (f == null && cluster == null) {
            return -1;
        }
        put(queue, f != null ? f.str("f.TlqQueueName") : cluster.str("f.ClusterQueueName"));
        return 0;
    }

    public static int tlqGetTlqTopic(TlqId id, String name, byte[] qcu, byte[] topic, byte[] pubQ, byte[] subQ) {
        Frame f = jndi(id, "TJJT", name);
        if (f == null) {
            return -1;
        }
        String pub = f.str("f.TopicPubQueue");
        String sub = f.str("f.TopicSubQueue");
        put(topic, f.str("f.TlqTopicName"));
        put(pubQ, pub == null || pub.isEmpty() ? TLQNamingServer.DEFAULT_PUB_QUEUE : pub);
        put(subQ, sub == null || sub.isEmpty() ? TLQNamingServer.DEFAULT_SUB_QUEUE : sub);
        return 0;
    }

    // ---- tlqcrycomp ----

    /** Deflates the data; -10 when that would not make it smaller (the data stays as it is). */
    public static int TCompData(TlqMessage msg) {
        byte[] data = msg.getMsgData();
        if (data == null) {
            return -1;
        }
        Deflater d = new Deflater(Deflater.BEST_COMPRESSION);
        d.setInput(data);
        d.finish();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!d.finished() && out.size() < data.length) {
            out.write(buf, 0, d.deflate(buf));
        }
        d.end();
        if (out.size() >= data.length) {
            return -10;
        }
        msg.OrgMsgLen = data.length;
        return setData(msg, out.toByteArray());
    }

    public static int TDeCompData(TlqMessage msg) {
        byte[] data = msg.getMsgData();
        if (data == null) {
            return -1;
        }
        Inflater i = new Inflater();
        i.setInput(data);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        try {
            while (!i.finished()) {
                int n = i.inflate(buf);
                if (n == 0 && (i.needsInput() || i.needsDictionary())) {
                    return -1;
                }
                out.write(buf, 0, n);
            }
        } catch (DataFormatException e) {
            return -1;
        } finally {
            i.end();
        }
        return setData(msg, out.toByteArray());
    }

    /** AES/CBC with a fresh IV, which goes before the cipher text. */
    public static int TEncryptData(TlqMessage msg) {
        byte[] data = msg.getMsgData();
        if (data == null) {
            return -1;
        }
        try {
            byte[] iv = new byte[16];
            new SecureRandom().nextBytes(iv);
            byte[] sealed = cipher(Cipher.ENCRYPT_MODE, iv).doFinal(data);
            byte[] out = Arrays.copyOf(iv, 16 + sealed.length);
            System.arraycopy(sealed, 0, out, 16, sealed.length);
            return setData(msg, out);
        } catch (GeneralSecurityException e) {
            return -1;
        }
    }

    public static int TDecryptData(TlqMessage msg) {
        byte[] data = msg.getMsgData();
        if (data == null || data.length < 32) {
            return -1;
        }
        try {
            return setData(msg, cipher(Cipher.DECRYPT_MODE, Arrays.copyOf(data, 16)).doFinal(data, 16, data.length - 16));
        } catch (GeneralSecurityException e) {
            return -1;
        }
    }

    private static Cipher cipher(int mode, byte[] iv) throws GeneralSecurityException {
        byte[] key = MessageDigest.getInstance("SHA-256").digest("tlqcrycomp stand-in key".getBytes(StandardCharsets.UTF_8));
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(mode, new SecretKeySpec(key, 0, 16, "AES"), new IvParameterSpec(iv));
        return c;
    }

    private static int setData(TlqMessage msg, byte[] data) {
        msg.setMsgData(data);
        msg.MsgSize = data.length;
        return data.length;
    }

    // ---- what native code does with fields and buffers ----

    /** Writes text into a caller's buffer, NUL-padded, cut to its size. */
    private static void put(byte[] dst, String s) {
        Arrays.fill(dst, (byte) 0);
        byte[] b = s == null ? new byte[0] : s.getBytes();
        System.arraycopy(b, 0, dst, 0, Math.min(b.length, dst.length));
    }

    private static Field declared(Object o, String name) throws NoSuchFieldException {
        for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(name);
    }

    private static Object field(Object o, String name) {
        try {
            return declared(o, name).get(o);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void field(Object o, String name, Object value) {
        try {
            declared(o, name).set(o, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
