/*
 * Runs GmMain the way it is started outside tests. Each run call launches a new JVM with the test
 * classpath and a config file written by conf. The four directory variables point to the temporary
 * folder, and output goes to a file that await polls. One test expects an unknown cluster channel
 * to end the start with exit code 1. Another expects "stop" to fail while no forwarder runs and
 * then to stop a running one. The last starts two NodeStandIn nodes and waits until messages above
 * the threshold have moved from the local queue to the peer.
 */
package com.pelbevia.tlq.admin.gmbroker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.pelbevia.tlq.admin.remote.api.TLQConnect;
import com.pelbevia.tlq.admin.remote.api.TLQOptObjFactory;
import com.pelbevia.tlq.base.TlqConnContext;
import com.pelbevia.tlq.base.TlqConnection;
import com.pelbevia.tlq.base.TlqMessage;
import com.pelbevia.tlq.base.TlqMsgOpt;
import com.pelbevia.tlq.base.TlqQCU;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import stubs.node.NodeStandIn;

/**
 * The forwarder as it is run: its own JVM, the four directories in the environment, the config
 * named by -DGMCONFIG, and "GmMain stop" from a second JVM.
 */
public class GmMainTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Port 0 lets the system pick a free port; the socket is closed on return so the child process
     * can bind it.
     */
    private static int freePort() throws IOException {
        try (ServerSocket s = new ServerSocket(0)) {
            return s.getLocalPort();
        }
    }

    /** One broker on qcu1/lq0 of the node at rmt/cli, one channel n2 to the node at peerRmt/peerCli. */
    private File conf(int mng, String channels, int rmt, int cli, int peerRmt, int peerCli) throws IOException {
        File f = tmp.newFile();
        // The format arguments follow the placeholders in order: management port, log file inside
        // the temporary folder, RmtPort, CliBrokerPort, channel list, then the peer's RmtPort and
        // CliBrokerPort.
        Files.write(f.toPath(), String.format("[GmSystem]\nMngPort = %d\nLogLevel = 4\nLogFile = %s\n"
                + "[GmBroker]\nName = b1\nQcuName = qcu1\nQueName = lq0\nRmtPort = %d\nCliBrokerPort = %d\n"
                + "MsgNumBigThan = 3\nPollInterval = 200\nClusterChannels = %s\n"
                + "[GmChannel]\nName = n2\nRmtIP = 127.0.0.1\nRmtPort = %d\nCliBrokerPort = %d\nMsgNumNotHigherThan = 100\n",
                mng, new File(tmp.getRoot(), "gmbroker.log"), rmt, cli, channels, peerRmt, peerCli).getBytes());
        return f;
    }

    /** GmMain with conf; output to out. */
    private Process run(File conf, File out, String... args) throws IOException {
        // Six fixed entries plus any extra arguments, so run(conf, out, "stop") puts "stop" at
        // cmd[6].
        String[] cmd = new String[6 + args.length];
        cmd[0] = System.getProperty("java.home") + "/bin/java";
        // The relative path is resolved against the test's working directory.
        cmd[1] = "-Djava.library.path=" + new File("target/native").getAbsolutePath();
        cmd[2] = "-DGMCONFIG=" + conf.getPath();
        cmd[3] = "-cp";
        // The child gets the test JVM's classpath, so it finds GmMain and everything it loads.
        cmd[4] = System.getProperty("java.class.path");
        cmd[5] = GmMain.class.getName();
        System.arraycopy(args, 0, cmd, 6, args.length);
        // Standard error goes into the same file, so await and the assertions see both streams.
        ProcessBuilder pb = new ProcessBuilder(cmd).redirectErrorStream(true).redirectOutput(out);
        for (String env : new String[] {"TLQCONFDIR", "TLQLOGDIR", "TLQRCVFILESDIR", "TLQSNDFILESDIR"}) {
            pb.environment().put(env, tmp.getRoot().getPath());
        }
        return pb.start();
    }

    private static String text(File f) throws IOException {
        return new String(Files.readAllBytes(f.toPath()));
    }

    private static void await(Process p, File out, String line) throws Exception {
        // Re-reads the whole file every 100 ms and fails after 300 tries, about 30 seconds, or as
        // soon as the process has exited without printing the line.
        for (int i = 0; !text(out).contains(line); i++) {
            if (i == 300 || !p.isAlive())
                fail("no \"" + line + "\":\n" + text(out));
            Thread.sleep(100);
        }
    }

    @Test
    public void unknownClusterChannelStopsTheStart() throws Exception {
        File out = tmp.newFile();
        // The fixed ports 1 to 4 are enough, because the start is expected to end while the config
        // is read.
        Process p = run(conf(freePort(), "n2, nosuch", 1, 2, 3, 4), out);
        // waitFor with a timeout returns false if the process is still running after 30 seconds.
        assertTrue(p.waitFor(30, TimeUnit.SECONDS));
        assertEquals(1, p.exitValue());
        assertTrue(text(out), text(out).contains("[GmBroker] contains unknown cluster channel name nosuch"));
        assertTrue(text(out).contains("Read config err,exit!"));
    }

    @Test
    public void quitPacketStopsIt() throws Exception {
        File conf = conf(freePort(), "n2", freePort(), freePort(), freePort(), freePort());
        File stopOut = tmp.newFile();
        // No forwarder runs yet, so stop on the same config must fail with exit code 1.
        Process stop = run(conf, stopOut, "stop");
        assertEquals(1, stop.waitFor());
        assertTrue(text(stopOut).contains("Stop gmbroker FAIL!"));

        File out = tmp.newFile();
        Process gm = run(conf, out);
        try {
            // No node at RmtPort: it keeps running and logs each failed look at the local queue.
            await(gm, out, "Accessing local tlq error");
            // stopOut is reused, and redirecting output to a file truncates it, so the checks
            // below see only the second stop's text.
            stop = run(conf, stopOut, "stop");
            assertEquals(0, stop.waitFor());
            assertTrue(text(stopOut).contains("Stop gmbroker OK!"));
            assertTrue(gm.waitFor(30, TimeUnit.SECONDS));
            assertEquals(0, gm.exitValue());
            assertTrue(text(out).contains("Stop normal."));
        } finally {
            // Kills the child if an assertion failed before it stopped; after a normal exit this
            // has no effect.
            gm.destroy();
        }
    }

    /**
     * Counts the ready messages in lq0 of qcu1 through a node's admin port, opening and closing a
     * connection per call.
     */
    private static int ready(int adminPort) throws Exception {
        TLQConnect conn = new TLQConnect("127.0.0.1", adminPort);
        conn.connect();
        try {
            Map<String, String> match = new HashMap<String, String>();
            match.put("TLQMATCH_STATUS", "TLQSTATE_READY");
            return new TLQOptObjFactory(conn).getTLQOptQCU().getQueMsgNum("qcu1", "lq0", match);
        } finally {
            conn.close();
        }
    }

    @Test
    public void forwardsToThePeerWhileTheLocalQueueIsFull() throws Exception {
        // Port 0 for both ports lets each node choose its own; both start from the same seed file.
        NodeStandIn n1 = NodeStandIn.start(0, 0, "stubs/node-seed.txt");
        NodeStandIn n2 = NodeStandIn.start(0, 0, "stubs/node-seed.txt");
        int rmt = n1.adminPort(), cli = n1.clientPort(), peerRmt = n2.adminPort(), peerCli = n2.clientPort();
        Process gm = null;
        try {
            TlqConnection conn = new TlqConnection(new TlqConnContext("127.0.0.1", cli));
            TlqQCU qcu = conn.openQCU("qcu1");
            for (int i = 0; i < 8; i++) {
                TlqMessage msg = new TlqMessage();
                msg.setMsgData(("m" + i).getBytes());
                TlqMsgOpt opt = new TlqMsgOpt();
                opt.QueName = "lq0";
                qcu.putMessage(msg, opt);
            }
            qcu.close();
            conn.close();
            // The seed may already hold messages in lq0, so the sum over both nodes is taken
            // instead of assuming 8.
            int total = ready(rmt) + ready(peerRmt);

            File conf = conf(freePort(), "n2", rmt, cli, peerRmt, peerCli);
            File out = tmp.newFile();
            gm = run(conf, out);
            // MsgNumBigThan 3: messages move one by one while the local queue holds 3 or more; a
            // message got but not yet put shows in neither count, so both are awaited.
            for (int i = 0; ready(rmt) != 2 || ready(peerRmt) != total - 2; i++) {
                if (i == 300 || !gm.isAlive())
                    fail("local queue holds " + ready(rmt) + ", peer " + ready(peerRmt) + ":\n" + text(out));
                Thread.sleep(100);
            }
            // Waiting one more second and checking again shows that forwarding stopped at 2 and
            // did not drain the queue further.
            Thread.sleep(1000);
            assertEquals(2, ready(rmt));
            assertEquals(total - 2, ready(peerRmt));
            // Stops the forwarder through its management port; a new output file keeps this stop's
            // text apart.
            assertEquals(0, run(conf, tmp.newFile(), "stop").waitFor());
            assertTrue(gm.waitFor(30, TimeUnit.SECONDS));
        } finally {
            if (gm != null)
                gm.destroy();
            n1.close();
            n2.close();
        }
    }
}
