/*
 * Calls each TLQOptCheck method with a value that passes and, where one can fail, compares the
 * error number errno reports for the failing call. fac and node come from NodeTestBase.
 */
package com.pelbevia.tlq.admin.remote.api;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pelbevia.tlq.admin.remote.api.qcu.TLQOptCheck;

import java.net.ServerSocket;
import java.nio.file.Path;

import org.junit.Test;

/** The pre-checks, computed by the node stand-in on this machine: each check's pass and fail side. */
public class CheckTest extends NodeTestBase {

    @Test
    public void portsLibrariesAddressesAndFiles() throws Exception {
        TLQOptCheck opt = fac.getTLQOptCheck();
        int free;
        // Binding port 0 and closing the socket gives a port nothing listens on.
        try (ServerSocket s = new ServerSocket(0)) {
            free = s.getLocalPort();
        }
        assertTrue(opt.checkListenPort(free));
        // 12450 is the supervise broker's listen port in NodeAdminTest. checkListenPort refuses it
        // with 4003, while checkSpvListenPort accepts it.
        assertEquals(4003, errno(() -> opt.checkListenPort(12450)));
        assertTrue(opt.checkSpvListenPort(12450));
        // The node's own admin port gives 4004 instead.
        assertEquals(4004, errno(() -> opt.checkListenPort(node.adminPort())));

        // mapLibraryName gives the platform file name, for example libjava.so on Linux, inside the
        // running JDK's lib directory.
        String lib = Path.of(System.getProperty("java.home"), "lib", System.mapLibraryName("java")).toString();
        assertTrue(opt.checkSoFile(lib));
        assertEquals(4006, errno(() -> opt.checkSoFile("")));
        assertTrue(opt.checkSoFunction(lib, "JNU_NewStringPlatform", "qcu1"));
        assertEquals(4007, errno(() -> opt.checkSoFunction(lib, "noSuchFunction", "qcu1")));
        // An empty library path gives the file error 4006, not the function error 4007.
        assertEquals(4006, errno(() -> opt.checkSoFunction("", "", "qcu1")));

        assertTrue(opt.checkIP("127.0.0.1"));
        assertEquals(4005, errno(() -> opt.checkIP("")));
        assertTrue(opt.checkFile("stubs/node-seed.txt"));
        assertEquals(4009, errno(() -> opt.checkFile("")));
    }

    @Test
    public void queuesAndNamesInUse() throws Exception {
        TLQOptCheck opt = fac.getTLQOptCheck();
        assertTrue(opt.isExistQue("qcu1", "lq0"));
        assertFalse(opt.isExistQue("qcu1", ""));
        assertTrue(opt.jndiNameCheck("ConnectionFactory"));
        assertFalse(opt.jndiNameCheck("noSuchName"));
        // The expected lists follow the node's seed file.
        assertArrayEquals(new String[] {"TestSq101"}, opt.getSndConnFreeSndQ("qcu1"));
        assertArrayEquals(new String[0], opt.getPubSubFreeRmtQ("qcu1"));
        assertArrayEquals(new String[] {"TestLq100", "TLQ.SYS.BROKER.CONTROL", "TestRq100"},
                opt.getClusterDestFreeQ("qcu1", "cluster"));
        assertEquals(4002, errno(() -> opt.getSndConnFreeSndQ("nosuchQcu")));
    }
}
