/*
 * STAND-IN (not part of the product): the message storage of the node stand-in. The remote
 * administration side (browse, delete, move, counts) and the client-broker side (put, get, ack,
 * transactions) both work on this one store, so a message put through the message library is the
 * one that the remote API sees.
 */
package stubs.node;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** The messages of every queue of every QCU of the node stand-in, in memory. */
public class MsgStore {
    /** What the client-broker side reads of the node's configuration state. */
    public interface NodeView {
        /** Whether a QCU (queue null) or a queue of a QCU exists in the node's state. */
        boolean exists(String qcu, String queue);

        /**
         * The fields (wire names, as the remote API packs them) of a JNDI object of the node:
         * kind is the object type (TJFA factory, TJCF cluster factory, TJJQ queue, TJCQ cluster
         * queue, TJJT topic); null when there is none of that name.
         */
        Map<String, String> jndiObject(String kind, String name);

        /**
         * The names of a QCU's objects of one kind (TLCQ local, TSDQ send, TVTQ virtual, TROQ
         * remote, TCLQ cluster queues), for the client side's queue list; none by default.
         */
        default List<String> names(String qcu, String kind) {
            return Collections.emptyList();
        }

        /**
         * The fields (wire names) of an object of a QCU, e.g. kind TSDC, a send connection with
         * its HostName and ConnPort, for the line test; null when there is none (the default).
         */
        default Map<String, String> qcuObject(String qcu, String kind, String name) {
            return null;
        }

        /**
         * Subscribes queue to a topic of the QCU's pub/sub broker; the new subscription's id, or
         * null when there is no such topic or broker (the default).
         */
        default String subscribe(String qcu, String topic, String queue) {
            return null;
        }
    }

    public final NodeView node;
    private final Map<String, List<StoredMsg>> queues = new HashMap<>();
    private long lastId;
    /** Temporary queues ("qcu/queue") with their limits: {most messages, largest message}. */
    public final Map<String, int[]> tempQueues = new HashMap<>();
    /** Temporary topics, "qcu/topic". */
    public final Set<String> tempTopics = new HashSet<>();
    /** Message data still coming in blocks from a client, by message id. */
    public final Map<String, ByteArrayOutputStream> transfers = new HashMap<>();

    public MsgStore(NodeView node) {
        this.node = node;
    }

    /** The live list of a queue's messages, oldest first; synchronize on the store to use it. */
    public synchronized List<StoredMsg> messages(String qcu, String queue) {
        return queues.computeIfAbsent(qcu + "/" + queue, k -> new ArrayList<>());
    }

    /** A message id that no other message of this store has: 32 hex digits. */
    public synchronized String newMsgId() {
        long now = Math.max(System.currentTimeMillis() * 1000, lastId + 1);
        lastId = now;
        return String.format("%016x%016x", now, System.nanoTime());
    }

    /** Whether a queue of a QCU exists: in the node's state or as a temporary queue. */
    public synchronized boolean queueExists(String qcu, String queue) {
        return tempQueues.containsKey(qcu + "/" + queue) || node.exists(qcu, queue);
    }

    /** Drops a queue's messages (a deleted temporary queue). */
    public synchronized void drop(String qcu, String queue) {
        queues.remove(qcu + "/" + queue);
    }

    private final Map<String, Map<String, String>> apps = new HashMap<>();

    /**
     * Records an application instance (a client link) while it is open, and drops it when info is
     * null; its "QCU" field names the QCU, the other fields are shown as the node's
     * application-instance monitor columns.
     */
    public synchronized void appOpened(String key, Map<String, String> info) {
        if (info == null) {
            apps.remove(key);
        } else {
            apps.put(key, info);
        }
    }

    /** The open application instances of a QCU. */
    public synchronized List<Map<String, String>> apps(String qcu) {
        List<Map<String, String>> out = new ArrayList<>();
        apps.values().stream().filter(a -> qcu.equals(a.get("QCU"))).forEach(out::add);
        return out;
    }

    /** A transaction a client has begun on a QCU: the puts and gets it holds back until it ends. */
    public static class Tx {
        public final String id;
        public final String qcu;
        /** Each put: {queue, message}. */
        public final List<Object[]> puts = new ArrayList<>();
        /** Each get: {queue, message, its index in the queue}. */
        public final List<Object[]> gets = new ArrayList<>();

        Tx(String id, String qcu) {
            this.id = id;
            this.qcu = qcu;
        }
    }

    private int lastTx;
    private final Map<String, Tx> transactions = new LinkedHashMap<>();

    /** Begins a transaction on a QCU; it is open until end. */
    public synchronized Tx begin(String qcu) {
        Tx tx = new Tx(String.valueOf(++lastTx), qcu);
        transactions.put(tx.id, tx);
        return tx;
    }

    public synchronized void end(Tx tx) {
        transactions.remove(tx.id);
    }

    /** The open transactions of a QCU, oldest first. */
    public synchronized List<Tx> transactions(String qcu) {
        List<Tx> out = new ArrayList<>();
        transactions.values().stream().filter(t -> qcu.equals(t.qcu)).forEach(out::add);
        return out;
    }
}
