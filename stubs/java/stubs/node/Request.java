/*
 * STAND-IN (not part of the product): one administration request as the node stand-in reads it
 * off the wire (a 128-byte head, then "name>value<" pairs).
 */
package stubs.node;

import java.io.DataInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

/** A request: opcode, operation, resource mode, the object's type chain and its properties. */
public class Request {
    /** Bytes are text in the platform charset, as the remote API writes them. */
    static final Charset CHARSET = Charset.defaultCharset();

    public String opcode;
    public char opt;
    public char mode;
    /** The type chain, outermost first: {type, name} pairs. */
    public final List<String[]> chain = new ArrayList<>();
    /** The properties after the chain, in order (names can repeat). */
    public final List<String[]> props = new ArrayList<>();

    /** Reads one request; null when the peer closed the link. */
    static Request read(DataInputStream in) throws IOException {
        byte[] head = new byte[128];
        try {
            in.readFully(head);
        } catch (java.io.EOFException e) {
            return null;
        }
        ByteBuffer b = ByteBuffer.wrap(head);
        int len = b.getInt(12);
        byte[] body = new byte[Math.max(len, 0)];
        in.readFully(body);
        Request r = new Request();
        r.opcode = new String(head, 8, 4, CHARSET);
        r.opt = (char) head[16];
        r.mode = (char) head[17];
        int level = b.getInt(19);
        if (!r.opcode.startsWith("68")) {
            List<String[]> pairs = pairs(new String(body, CHARSET));
            for (int i = 0; i < pairs.size(); i++) {
                (i < level ? r.chain : r.props).add(pairs.get(i));
            }
        }
        return r;
    }

    private static List<String[]> pairs(String s) {
        List<String[]> out = new ArrayList<>();
        int i = 0;
        while (i < s.length()) {
            int gt = s.indexOf('>', i);
            if (gt < 0) {
                break;
            }
            int lt = s.indexOf('<', gt + 1);
            if (lt < 0) {
                lt = s.length();
            }
            out.add(new String[] {s.substring(i, gt), s.substring(gt + 1, lt)});
            i = lt + 1;
        }
        return out;
    }

    /** The object's own type (the last of the chain). */
    public String type() {
        return chain.isEmpty() ? "" : chain.get(chain.size() - 1)[0];
    }

    /** The object's own name (the last of the chain; empty for a list). */
    public String name() {
        return chain.isEmpty() ? "" : chain.get(chain.size() - 1)[1];
    }

    /** The first value of a property, or null. */
    public String prop(String name) {
        for (String[] p : props) {
            if (p[0].equals(name)) {
                return p[1];
            }
        }
        return null;
    }

    /** Every value of a repeated property, in order. */
    public List<String> all(String name) {
        List<String> out = new ArrayList<>();
        for (String[] p : props) {
            if (p[0].equals(name)) {
                out.add(p[1]);
            }
        }
        return out;
    }

    /** The integer value of a property, or the default when absent or not a number. */
    public int num(String name, int def) {
        try {
            return Integer.parseInt(prop(name).trim());
        } catch (RuntimeException e) {
            return def;
        }
    }
}
