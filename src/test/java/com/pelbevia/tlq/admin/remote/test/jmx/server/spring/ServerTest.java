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
    private static final String URL = "service:jmx:rmi://localhost/jndi/rmi://localhost:12099/myconnector";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private Process run(File out, String... args) throws IOException {
        File dir = new File(getClass().getResource("/" + XML).getPath().replace(XML, ""));
        String[] cmd = new String[5 + args.length];
        cmd[0] = System.getProperty("java.home") + "/bin/java";
        cmd[1] = "-Djava.rmi.server.hostname=localhost";
        cmd[2] = "-cp";
        cmd[3] = System.getProperty("java.class.path");
        cmd[4] = Server.class.getName();
        System.arraycopy(args, 0, cmd, 5, args.length);
        ProcessBuilder pb = new ProcessBuilder(cmd).directory(dir).redirectErrorStream(true).redirectOutput(out);
        pb.environment().put("TLQLOGDIR", tmp.getRoot().getPath());
        return pb.start();
    }

    @Test
    public void startServeAndStop() throws Exception {
        try (ServerSocket s = new ServerSocket(12099)) {
        } catch (IOException e) {
            fail("port 12099, set in spring_jmxserver.xml, is in use: " + e);
        }
        File log = tmp.newFile("server.out");
        Process server = run(log);
        try {
            // The MBeans are registered just after the connector opens: wait for all of them.
            Set<ObjectName> names = null;
            for (int i = 0; names == null || names.size() < 35; i++) {
                if (i == 300 || !server.isAlive())
                    fail("gateway not up: " + names + new String(Files.readAllBytes(log.toPath())));
                Thread.sleep(100);
                try (JMXConnector jmxc = JMXConnectorFactory.connect(new JMXServiceURL(URL), null)) {
                    names = jmxc.getMBeanServerConnection().queryNames(new ObjectName("bean:name=TLQJMX*"), null);
                } catch (IOException e) {
                }
            }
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

            Process stop = run(tmp.newFile("stop.out"), "stop");
            assertEquals(0, stop.waitFor());
            assertTrue(server.waitFor(30, TimeUnit.SECONDS));
            assertTrue(new String(Files.readAllBytes(log.toPath())).contains("Spring JMX Server Stop OK"));
        } finally {
            server.destroy();
        }
    }
}
