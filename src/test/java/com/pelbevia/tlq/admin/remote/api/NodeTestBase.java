package com.pelbevia.tlq.admin.remote.api;

import org.junit.After;
import org.junit.Before;

import stubs.node.NodeStandIn;

/**
 * Starts the node stand-in from its seed on a free port before each test and connects the remote
 * API to it as a user does.
 */
public abstract class NodeTestBase {
    protected NodeStandIn node;
    protected TLQConnect conn;
    protected TLQOptObjFactory fac;

    @Before
    public void startNode() throws Exception {
        node = NodeStandIn.start(0, 0, "stubs/node-seed.txt");
        conn = new TLQConnect("127.0.0.1", node.adminPort());
        conn.connect();
        fac = new TLQOptObjFactory(conn);
    }

    @After
    public void stopNode() throws Exception {
        conn.close();
        node.close();
    }

    /** The errno of the remote error a call raises (0 when it raises none). */
    protected static int errno(Call call) throws Exception {
        try {
            call.run();
            return 0;
        } catch (TLQRemoteException e) {
            return e.getTlqErrNo();
        }
    }

    protected interface Call {
        void run() throws Exception;
    }
}
