/*
 * STAND-IN (not part of the product): a stand-in for the message-queue server node that the
 * remote-administration API administers. It listens on the administration port (the supervise
 * broker's port), answers every request from the node's objects held in memory (seeded from a
 * plain seed file) and starts the client-broker port that the native libraries' stand-in uses.
 *
 * Run: java stubs.node.NodeStandIn [adminPort=12450] [clientPort=adminPort+1] [seedFile=stubs/node-seed.txt...]
 * (several seed files are read in turn, each adding to the objects and messages of the ones before)
 * The log directory (TongLink.sys) is the system property node.logdir, else target/node-log.
 */
package stubs.node;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;

/** The node stand-in: its administration port, its state and its client-broker port. */
public class NodeStandIn {
    private final ServerSocket server;
    private final ClientPort clients;
    private final MsgStore store;
    private final NodeState node;
    private final Set<Socket> links = ConcurrentHashMap.newKeySet();

    private NodeStandIn(ServerSocket server, NodeState node, MsgStore store, ClientPort clients) {
        this.server = server;
        this.node = node;
        this.store = store;
        this.clients = clients;
    }

    /** Starts a node stand-in (port 0 takes a free port) from its seed files and returns at once. */
    public static NodeStandIn start(int adminPort, int clientPort, String... seedFiles) throws IOException {
        NodeState node = new NodeState();
        node.log = new NodeLog(Path.of(System.getProperty("node.logdir", "target/node-log")));
        MsgStore store = new MsgStore(node);
        node.store = store;
        for (String seed : seedFiles) {
            node.seed(Path.of(seed));
        }
        ServerSocket server = new ServerSocket(adminPort);
        ClientPort cp = new ClientPort(store, clientPort);
        cp.start();
        NodeStandIn n = new NodeStandIn(server, node, store, cp);
        Thread t = new Thread(n::accept, "node-admin");
        t.setDaemon(true);
        t.start();
        node.log("node stand-in started on port " + n.adminPort() + ", client port " + cp.port());
        return n;
    }

    public int adminPort() {
        return server.getLocalPort();
    }

    public int clientPort() {
        return clients.port();
    }

    public MsgStore store() {
        return store;
    }

    public void close() throws IOException {
        server.close();
        clients.close();
        for (Socket s : links) {
            s.close();
        }
    }

    private void accept() {
        while (!server.isClosed()) {
            try {
                Socket s = server.accept();
                links.add(s);
                Thread t = new Thread(() -> serve(s), "node-link");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    /** Greets the new link, then answers each request with one reply. */
    private void serve(Socket s) {
        try (s) {
            DataInputStream in = new DataInputStream(new BufferedInputStream(s.getInputStream()));
            OutputStream out = s.getOutputStream();
            out.write(Reply.ok().encode("0000"));
            out.flush();
            Request r;
            while ((r = Request.read(in)) != null) {
                out.write(node.handle(r).encode(r.opcode));
                out.flush();
            }
        } catch (IOException e) {
            // the link is gone
        } finally {
            links.remove(s);
        }
    }

    public static void main(String[] args) throws Exception {
        int admin = args.length > 0 ? Integer.parseInt(args[0]) : 12450;
        int client = args.length > 1 ? Integer.parseInt(args[1]) : (admin == 0 ? 0 : admin + 1);
        String[] seeds = args.length > 2 ? Arrays.copyOfRange(args, 2, args.length)
                : new String[] {"stubs/node-seed.txt"};
        NodeStandIn n = start(admin, client, seeds);
        System.out.println("node stand-in: administration port " + n.adminPort()
                + ", client-broker port " + n.clientPort());
        new CountDownLatch(1).await();
    }
}
