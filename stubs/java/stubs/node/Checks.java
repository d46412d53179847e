/*
 * STAND-IN (not part of the product): the pre-checks (TCHK) of the node stand-in, computed on this
 * machine: a port is bound to try it, files are looked for, a shared library's exported functions
 * are read from its ELF symbol table, an IP is matched against the machine's interfaces.
 */
package stubs.node;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.ServerSocket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** The checks T_PORT, T_SO, T_SO_FUNC, T_IP, T_FILE, T_QUE, T_PSRMTQ, T_SNDCONQ, T_CLSTERQ, T_JNDI_NAME. */
public class Checks {
    /** Types whose objects listen on a port, and the field that holds it. */
    private static final String[][] PORTS = {{"TSPV", "ListenPort"}, {"TRVP", "ListenPort"},
        {"TCTB", "ListenPort"}, {"TJMS", "ListenPort"}, {"TJBK", "ListenPort"}};
    private static final List<String> JNDI = List.of("TJFA", "TJCF", "TJJQ", "TJJT", "TJCQ");

    private final NodeState node;

    public Checks(NodeState node) {
        this.node = node;
    }

    public Reply check(Request r) {
        switch (r.name()) {
            case "T_PORT":
                return port(r.prop("port"), "spv".equals(r.prop("procname")));
            case "T_SO":
                return library(r.prop("filename")) == null
                        ? Reply.error(4006, "Server-shared library " + r.prop("filename") + " not found") : Reply.ok();
            case "T_SO_FUNC":
                return function(r);
            case "T_IP":
                return ip(r.prop("ip"));
            case "T_FILE":
                return file(r.prop("filename"));
            case "T_QUE":
                return queue(r.prop("qcu"), r.prop("que"));
            case "T_PSRMTQ":
                return free(r.prop("qcu"), "TROQ", List.of("TPAR", "TCHL"), "RemoteQueName");
            case "T_SNDCONQ":
                return free(r.prop("qcu"), "TSDQ", List.of("TSDC"), "SendQueName");
            case "T_CLSTERQ":
                return clusterFree(r.prop("qcu"), r.prop("cluster"));
            case "T_JNDI_NAME":
                return jndiName(r.prop("checkName"));
            default:
                return Reply.error(4000, "Server-unknown check " + r.name());
        }
    }

    /** A port is free when no object of the node is set to it and it can be bound here. */
    private Reply port(String text, boolean forSupervisor) {
        int port = MessageViews.parse(text == null ? "" : text, -1);
        if (port <= 0 || port > 65535) {
            return Reply.error(4000, "Server-port " + text + " is not legal");
        }
        NodeObject spv = node.find(node.root, "TSPV", "");
        if (forSupervisor && spv != null && text.equals(spv.field("ListenPort"))) {
            return Reply.ok();
        }
        for (NodeObject o : node.subtree(node.root)) {
            for (String[] p : PORTS) {
                if (p[0].equals(o.type) && text.equals(o.field(p[1]))) {
                    return Reply.error(4003, "Server-port " + port + " is set for " + NodeState.path(o));
                }
            }
        }
        try (ServerSocket s = new ServerSocket(port)) {
            return Reply.ok();
        } catch (IOException e) {
            return Reply.error(4004, "Server-port " + port + " is in use: " + e.getMessage());
        }
    }

    /** The shared library: the path given, else the name in the library directories. */
    static Path library(String name) {
        if (name == null || name.trim().isEmpty()) {
            return null;
        }
        Path given = Path.of(name);
        if (Files.isRegularFile(given)) {
            return given;
        }
        Set<String> dirs = new LinkedHashSet<>();
        for (String p : new String[] {System.getProperty("java.library.path"), System.getenv("LD_LIBRARY_PATH"),
            System.getProperty("java.home") + File.separator + "lib",
            "/lib:/usr/lib:/lib64:/usr/lib64:/lib/x86_64-linux-gnu:/usr/lib/x86_64-linux-gnu"}) {
            if (p != null) {
                dirs.addAll(List.of(p.split(File.pathSeparator)));
            }
        }
        for (String d : dirs) {
            for (String n : new String[] {name, System.mapLibraryName(name)}) {
                Path f = Path.of(d, n);
                if (!d.isEmpty() && Files.isRegularFile(f)) {
                    return f;
                }
            }
        }
        return null;
    }

    private Reply function(Request r) {
        String file = r.prop("filename");
        NodeObject qcu = node.qcu(r.prop("qcuname"));
        if ((file == null || file.isEmpty()) && qcu != null) {
            file = qcu.field("SecExitLibName");
        }
        Path lib = library(file);
        if (lib == null) {
            return Reply.error(4006, "Server-shared library " + file + " not found");
        }
        String func = r.prop("funcname");
        try {
            if (func != null && !func.isEmpty() && exports(Files.readAllBytes(lib)).contains(func)) {
                return Reply.ok();
            }
        } catch (IOException | RuntimeException e) {
            return Reply.error(4007, "Server-cannot read the symbols of " + lib + ": " + e);
        }
        return Reply.error(4007, "Server-function " + func + " not found in " + lib);
    }

    /** The defined functions of an ELF shared object's dynamic symbol table. */
    static Set<String> exports(byte[] elf) {
        ByteBuffer b = ByteBuffer.wrap(elf);
        if (elf.length < 64 || b.getInt(0) != 0x7f454c46) {
            throw new IllegalArgumentException("not an ELF file");
        }
        boolean wide = elf[4] == 2;
        b.order(elf[5] == 2 ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        long shoff = wide ? b.getLong(0x28) : b.getInt(0x20) & 0xffffffffL;
        int shentsize = b.getShort(wide ? 0x3a : 0x2e) & 0xffff;
        int shnum = b.getShort(wide ? 0x3c : 0x30) & 0xffff;
        Set<String> out = new LinkedHashSet<>();
        for (int i = 0; i < shnum; i++) {
            int sh = (int) (shoff + (long) i * shentsize);
            if (b.getInt(sh + 4) != 11) {
                continue;
            }
            long off = wide ? b.getLong(sh + 0x18) : b.getInt(sh + 0x10) & 0xffffffffL;
            long size = wide ? b.getLong(sh + 0x20) : b.getInt(sh + 0x14) & 0xffffffffL;
            int link = b.getInt(sh + (wide ? 0x28 : 0x18));
            int strSh = (int) (shoff + (long) link * shentsize);
            long strOff = wide ? b.getLong(strSh + 0x18) : b.getInt(strSh + 0x10) & 0xffffffffL;
            int ent = wide ? 24 : 16;
            for (long s = off; s + ent <= off + size; s += ent) {
                int name = b.getInt((int) s);
                int info = elf[(int) s + (wide ? 4 : 12)];
                int shndx = b.getShort((int) s + (wide ? 6 : 14)) & 0xffff;
                if ((info & 0xf) == 2 && shndx != 0) {
                    int start = (int) (strOff + name);
                    int end = start;
                    while (elf[end] != 0) {
                        end++;
                    }
                    out.add(new String(elf, start, end - start, StandardCharsets.ISO_8859_1));
                }
            }
        }
        return out;
    }

    /** An IP literal of one of this machine's interfaces (or the any-address). */
    private Reply ip(String ip) {
        try {
            if (ip != null && ip.matches("[0-9a-fA-F.:]+")) {
                InetAddress a = InetAddress.getByName(ip);
                if (a.isAnyLocalAddress() || NetworkInterface.getByInetAddress(a) != null) {
                    return Reply.ok();
                }
            }
        } catch (IOException e) {
            // not an address of this machine
        }
        return Reply.error(4005, "Server-IP " + ip + " is not an address of this machine");
    }

    private Reply file(String name) {
        Path f = name == null || name.isEmpty() ? null : Path.of(name);
        if (f == null || !Files.exists(f)) {
            return Reply.error(4009, "Server-file " + name + " not found");
        }
        if (!Files.isReadable(f) || !Files.isWritable(f)) {
            return Reply.error(4008, "Server-file " + name + " cannot be read and written");
        }
        return Reply.ok();
    }

    /** An existing queue is reported as the error "error.queue.exists". */
    private Reply queue(String qcu, String que) {
        NodeObject q = node.qcu(qcu);
        if (q == null) {
            return Reply.error(4011, "Server-QCU " + qcu + " does not exist");
        }
        if (que != null && !que.isEmpty() && node.find(q, "TQUE", que) != null) {
            return Reply.error(4012, "Server-spv_common_check:error.queue.exists " + que);
        }
        return Reply.ok();
    }

    /** The queues of a type that no object of the user types names in its field, as "a|b|c". */
    private Reply free(String qcu, String type, List<String> users, String field) {
        NodeObject q = node.qcu(qcu);
        if (q == null) {
            return Reply.error(4002, "Server-QCU " + qcu + " does not exist");
        }
        Set<String> used = new LinkedHashSet<>();
        for (NodeObject o : node.subtree(q)) {
            if (users.contains(o.type)) {
                used.add(o.field(field));
            }
        }
        List<String> free = new ArrayList<>();
        q.children(type).stream().filter(o -> !used.contains(o.name)).forEach(o -> free.add(o.name));
        return joined(free);
    }

    /** Local and remote queues that are not yet destinations of the cluster queue. */
    private Reply clusterFree(String qcu, String cluster) {
        NodeObject q = node.qcu(qcu);
        NodeObject c = q == null ? null : q.child("TCLQ", cluster);
        if (c == null) {
            return Reply.error(4002, "Server-cluster queue " + cluster + " of " + qcu + " does not exist");
        }
        List<String> free = new ArrayList<>();
        for (String t : List.of("TLCQ", "TROQ")) {
            q.children(t).stream().filter(o -> c.child("TCLD", o.name) == null).forEach(o -> free.add(o.name));
        }
        return joined(free);
    }

    private static Reply joined(List<String> names) {
        Reply rep = Reply.ok();
        return names.isEmpty() ? rep : rep.prop("FreeQue", '0', String.join("|", names));
    }

    /** A JNDI name in use is reported as the error "error.jndiname.exists". */
    private Reply jndiName(String name) {
        for (String t : JNDI) {
            if (name != null && !name.isEmpty() && node.root.child(t, name) != null) {
                return Reply.error(4012, "Server-spv_common_check:error.jndiname.exists " + name);
            }
        }
        return Reply.ok();
    }
}
