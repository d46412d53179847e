package com.pelbevia.tlq.admin.remote.test.jmx.server.spring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.pelbevia.tlq.admin.remote.jmx.TLQConnector;
import com.pelbevia.tlq.admin.remote.jmx.TLQOptObjFactory;
import com.pelbevia.tlq.admin.remote.jmx.TLQRemoteException;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.management.ObjectName;
import javax.management.remote.JMXConnector;
import javax.management.remote.JMXConnectorFactory;
import javax.management.remote.JMXServiceURL;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The gateway program as it is run: started in its own JVM from the directory that holds the
 * context file, reached over JMX, then stopped by a second run with "stop".
 */
public class ServerTest {
    private static final String XML = "com/pelbevia/tlq/admin/remote/jmx/conf/spring_jmxserver.xml";
    static final String URL = "service:jmx:rmi://localhost/jndi/rmi://localhost:12099/myconnector";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** Runs Server with args in its own JVM, from the directory that holds the context file. */
    static Process run(File logDir, File out, String... args) throws IOException {
        File dir = new File(ServerTest.class.getResource("/" + XML).getPath().replace(XML, ""));
        String[] cmd = new String[5 + args.length];
        cmd[0] = System.getProperty("java.home") + "/bin/java";
        cmd[1] = "-Djava.rmi.server.hostname=localhost";
        cmd[2] = "-cp";
        cmd[3] = System.getProperty("java.class.path");
        cmd[4] = Server.class.getName();
        System.arraycopy(args, 0, cmd, 5, args.length);
        ProcessBuilder pb = new ProcessBuilder(cmd).directory(dir).redirectErrorStream(true).redirectOutput(out);
        pb.environment().put("TLQLOGDIR", logDir.getPath());
        return pb.start();
    }

    /** Starts the gateway, its output in log, and waits until its MBeans are registered. */
    static Process start(File logDir, File log) throws Exception {
        try (ServerSocket s = new ServerSocket(12099)) {
        } catch (IOException e) {
            fail("port 12099, set in spring_jmxserver.xml, is in use: " + e);
        }
        Process server = run(logDir, log);
        // The MBeans are registered just after the connector opens: wait for all of them.
        for (int i = 0; mbeans().size() < 35; i++) {
            if (i == 300 || !server.isAlive()) {
                server.destroy();
                fail("gateway not up: " + new String(Files.readAllBytes(log.toPath())));
            }
            Thread.sleep(100);
        }
        return server;
    }

    /** The gateway's handler MBeans, none while it cannot be reached. */
    static Set<ObjectName> mbeans() throws Exception {
        try (JMXConnector jmxc = JMXConnectorFactory.connect(new JMXServiceURL(URL), null)) {
            return jmxc.getMBeanServerConnection().queryNames(new ObjectName("bean:name=TLQJMX*"), null);
        } catch (IOException e) {
            return Collections.emptySet();
        }
    }

    /** Ends the gateway's JVM, if still running, and waits for it, so that 12099 is free again. */
    static void kill(Process server) throws InterruptedException {
        server.destroy();
        server.waitFor();
    }

    @Test
    public void startServeAndStop() throws Exception {
        File log = tmp.newFile("server.out");
        Process server = start(tmp.getRoot(), log);
        try {
            Set<ObjectName> names = mbeans();
            assertEquals(35, names.size());
            assertTrue(names.contains(new ObjectName("bean:name=TLQJMXJmsSession")));

            // The client's connect reaches the TLQJMXConnect MBean, which tries the node: none there.
            int port;
            try (ServerSocket s = new ServerSocket(0)) {
                port = s.getLocalPort();
            }
            TLQOptObjFactory fac = new TLQOptObjFactory(new JMXServiceURL(URL), null, new TLQConnector("127.0.0.1", port));
            try {
                fac.getTLQConnect().connect();
                fail("connected to no node");
            } catch (TLQRemoteException e) {
                assertEquals(4600, e.getTlqErrNo());
            }

            Process stop = run(tmp.getRoot(), tmp.newFile("stop.out"), "stop");
            assertEquals(0, stop.waitFor());
            assertTrue(server.waitFor(30, TimeUnit.SECONDS));
            assertTrue(new String(Files.readAllBytes(log.toPath())).contains("Spring JMX Server Stop OK"));
        } finally {
            kill(server);
        }
    }
}
