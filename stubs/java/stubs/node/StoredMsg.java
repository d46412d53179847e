/*
 * STAND-IN (not part of the product): one message held by the node stand-in's MsgStore.
 */
package stubs.node;

import java.util.LinkedHashMap;
import java.util.Map;

/** One message of a queue of the node stand-in. */
public class StoredMsg {
    /** Status values, as the node's message browse counts them. */
    public static final String READY = "READY";
    public static final String SENDING = "SENDING";
    public static final String RECEIVING = "RECEIVING";
    public static final String WAIT_ACK = "WAITACK";
    public static final String SUSPEND = "SUSPEND";
    public static final String WAIT_RES = "WAITRES";

    public String msgId;
    public String groupId = "";
    public int groupSeq;
    public int priority = 4;
    public int persistence;
    public int expiry = -1;
    public int msgType;
    public String correlId = "";
    public String status = READY;
    public long putTime = System.currentTimeMillis();
    public byte[] data = new byte[0];
    /** Message properties (name to value text), in the order they were put. */
    public Map<String, String> properties = new LinkedHashMap<>();
    /** Any further message field the kernel stand-in keeps, by name. */
    public Map<String, String> fields = new LinkedHashMap<>();
    /** The properties as the message library packs them, with their types; null if put otherwise. */
    public byte[] propBytes;
    /** How often the message was given back by a rollback. */
    public int rollbackCount;
    /** How often the message was handed to a getter. */
    public int deliveries;
    /** For an event message (msgType 2): the message it reports on. */
    public StoredMsg source;
}
