/*
 * STAND-IN (not part of the product): one reply of the node stand-in, written the way the remote
 * API's PackParseData.parse reads it.
 */
package stubs.node;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Return code, return information, optional field names and records, then properties. */
public class Reply {
    public int ret;
    public byte[] info = new byte[0];
    public List<String> fields;
    public final List<List<String>> records = new ArrayList<>();
    /** Properties: {name, flag, value}. */
    public final List<String[]> props = new ArrayList<>();
    /** For the node control opcodes: four characters in place of the return code. */
    public String state;

    public static Reply ok() {
        return new Reply();
    }

    /** An error: a negative code, the message, then the TLQ errno and the system errno. */
    public static Reply error(int errno, String message) {
        Reply r = new Reply();
        r.ret = -1;
        r.info = message.getBytes(Request.CHARSET);
        r.prop("TlqErrno", '0', String.valueOf(errno));
        r.prop("SysErrno", '0', "0");
        return r;
    }

    public Reply prop(String name, char flag, String value) {
        props.add(new String[] {name, String.valueOf(flag), value == null ? "" : value});
        return this;
    }

    /** Adds every entry as a property with flag '1'. */
    public Reply props(Map<String, String> values) {
        values.forEach((k, v) -> prop(k, '1', v));
        return this;
    }

    public Reply info(String text) {
        info = text.getBytes(Request.CHARSET);
        return this;
    }

    /** Sets the field names and the records of a table. */
    public Reply table(List<String> names, List<List<String>> rows) {
        fields = names;
        records.addAll(rows);
        return this;
    }

    byte[] encode(String opcode) {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        if (state == null) {
            body.writeBytes(info);
            body.write('<');
            if (fields != null && !fields.isEmpty()) {
                fields.forEach(f -> text(body, f + ">"));
                body.write('<');
                for (List<String> rec : records) {
                    rec.forEach(v -> text(body, v + ">"));
                    body.write('<');
                }
            }
            props.forEach(p -> text(body, p[0] + p[1] + ">" + p[2] + "<"));
        }
        byte[] data = body.toByteArray();
        ByteBuffer b = ByteBuffer.allocate(128 + data.length);
        b.put("TTLQ7000".getBytes(Request.CHARSET));
        b.put((opcode + "0000").substring(0, 4).getBytes(Request.CHARSET));
        b.putInt(data.length);
        boolean table = fields != null && !fields.isEmpty();
        b.putInt(props.size()).putInt(table ? fields.size() : 0).putInt(table ? records.size() : 0);
        b.putInt(info.length);
        if (state != null) {
            b.put(state.getBytes(Request.CHARSET), 0, 4);
        } else {
            b.putInt(ret);
        }
        b.position(128);
        b.put(data);
        return b.array();
    }

    private static void text(ByteArrayOutputStream out, String s) {
        out.writeBytes(s.getBytes(Request.CHARSET));
    }
}
