/*
 * STAND-IN (not part of the product): the node stand-in's client-broker port, which the native
 * libraries' stand-in (stubs.kernel) talks to for connect, open QCU, put, get and the rest.
 */
package stubs.node;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;

/** Serves the kernel stand-in's requests on one port, against one MsgStore. */
public class ClientPort {
    private final MsgStore store;
    private final ServerSocket server;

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
        try {
            s.close();
        } catch (IOException e) {
            // nothing to do
        }
    }
}
