/*
 * STAND-IN (not part of the product): the message storage of the node stand-in. The remote
 * administration side (browse, delete, move, counts) and the client-broker side (put, get, ack,
 * transactions) both work on this one store, so a message put through the message library is the
 * one that the remote API sees.
 */
package stubs.node;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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
    }

    public final NodeView node;
    private final Map<String, List<StoredMsg>> queues = new HashMap<>();
    private long lastId;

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
}
