/*
 * STAND-IN (not part of the product): one object of the node stand-in (a queue, a process, a
 * broker...): a typed record of wire-named fields with a config copy and a memory copy.
 */
package stubs.node;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** An object of the node: its type, name, parent, config and memory copies and children. */
public class NodeObject {
    public final String type;
    public final String name;
    public final NodeObject parent;
    /** The copy in the config file; null when the file does not hold the object. */
    public Map<String, String> conf;
    /** The copy loaded in memory; null when the object is not loaded. */
    public Map<String, String> mem;
    /** Run state of a process-like object while loaded (a state character). */
    public char run;
    private final Map<String, Map<String, NodeObject>> children = new LinkedHashMap<>();

    public NodeObject(String type, String name, NodeObject parent) {
        this.type = type;
        this.name = name;
        this.parent = parent;
    }

    /** The children of one type, in the order they were added. */
    public List<NodeObject> children(String type) {
        Map<String, NodeObject> m = children.get(type);
        return m == null ? new ArrayList<>() : new ArrayList<>(m.values());
    }

    /** Every child, of every type. */
    public List<NodeObject> children() {
        List<NodeObject> out = new ArrayList<>();
        children.values().forEach(m -> out.addAll(m.values()));
        return out;
    }

    public NodeObject child(String type, String name) {
        Map<String, NodeObject> m = children.get(type);
        return m == null ? null : m.get(name);
    }

    public NodeObject add(NodeObject child) {
        children.computeIfAbsent(child.type, k -> new LinkedHashMap<>()).put(child.name, child);
        return child;
    }

    public void remove(NodeObject child) {
        Map<String, NodeObject> m = children.get(child.type);
        if (m != null) {
            m.remove(child.name);
        }
    }

    /** The copy a request in this resource mode works on: 'C' the file, otherwise memory. */
    public Map<String, String> copy(char mode) {
        return mode == 'C' ? conf : mem;
    }

    /** A field of the memory copy, else of the config copy, else "". */
    public String field(String name) {
        Map<String, String> m = mem != null ? mem : conf;
        String v = m == null ? null : m.get(name);
        return v == null ? "" : v;
    }

    /** The name of the QCU this object belongs to, or null at node level. */
    public String qcu() {
        for (NodeObject o = this; o != null; o = o.parent) {
            if ("TQCU".equals(o.type)) {
                return o.name;
            }
        }
        return null;
    }
}
