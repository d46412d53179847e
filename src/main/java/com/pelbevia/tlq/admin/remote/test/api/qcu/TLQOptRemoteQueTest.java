/*
 * Runs JUnit 3 tests of the TLQOptRemoteQue handle for qcuName, covering list, get, set, add,
 * delete, load and unload of remote queues, plus two extra list queries. Each test gets its own
 * handle and calls setResourceType on it. TLQOptLocalQue and TLQOptSendQue handles pick an
 * existing local or send queue by taking the first key of their lists. objName is set by
 * testGetRemoteQueList and read by testGetRemoteQue and testSetRemoteQue, and testDeleteRemoteQue
 * removes the "rqAdd" queue that testAddRemoteQue creates, so those tests rely on that order.
 */
package com.pelbevia.tlq.admin.remote.test.api.qcu;

import com.pelbevia.tlq.admin.common.TlqPage;
import com.pelbevia.tlq.admin.conf.RemoteQue;
import com.pelbevia.tlq.admin.remote.api.qcu.TLQOptLocalQue;
import com.pelbevia.tlq.admin.remote.api.qcu.TLQOptRemoteQue;
import com.pelbevia.tlq.admin.remote.api.qcu.TLQOptSendQue;
import com.pelbevia.tlq.admin.remote.test.api.TLQApiTestCase;

import java.util.Map;

import junit.framework.Test;
import junit.framework.TestSuite;

public class TLQOptRemoteQueTest extends TLQApiTestCase {

    /**
     * First remote queue name from testGetRemoteQueList; it is null until that test has run.
     */
    static String objName;
    /**
     * Set by testGetRemoteQueList and testSetRemoteQue. testAddRemoteQue sets both itself, so it
     * does not depend on test order.
     */
    static String lqName;
    static String sqName;


    public final void testGetRemoteQueList() throws Exception
    {
        TLQOptLocalQue opt1 = tlqFac.getTLQOptLocalQue(qcuName);
        setResourceType(opt1);
        Map map1 = opt1.getLocalQueList();
        assertTrue("Error",map1.size()>0);
        // The local queue list must be non-empty even though only the remote queue list supplies
        // objName.
        lqName = map1.keySet().toArray()[0].toString();

    	TLQOptRemoteQue opt = tlqFac.getTLQOptRemoteQue(qcuName);
    	setResourceType(opt);
    	Map list = opt.getRemoteQueList();
        assertTrue("Error",list.size() > 0);
        objName = (String) list.keySet().toArray()[0]; 
    }

    public final void testLoadAndUnloadRemoteQue() throws Exception
    {
    	TLQOptRemoteQue opt = tlqFac.getTLQOptRemoteQue(qcuName);
    	// Adding under resource type 'C' is expected to leave the queue at "OnlyFile" until it is
    	// loaded.
    	opt.setResourceType('C');
    	RemoteQue obj = new RemoteQue();
        obj.setRemoteQueName("UnloadRemoteQue");
        // Send and destination queue names are the literals "sq" and "lq", not names read from the
        // server.
        obj.setSendQueName("sq");
        obj.setDestQueName("lq");
        opt.addRemoteQue(obj);
        
        setResourceType(opt);
        Map map = opt.getRemoteQueList();
        String status = GetMapValue(map,"UnloadRemoteQue");
        assertTrue("Error", "OnlyFile".equals(status));
        
        // Unlike the RcvProcess and SendConn load tests there is no wait here: the list must show
        // "Working" as soon as loadRemoteQue returns.
        opt.loadRemoteQue("UnloadRemoteQue");
        map = opt.getRemoteQueList();
        status = GetMapValue(map, "UnloadRemoteQue");
        assertTrue("Error", "Working".equals(status));
        
        opt.unLoadRemoteQue("UnloadRemoteQue");
        map = opt.getRemoteQueList();
        status = GetMapValue(map, "UnloadRemoteQue");
        assertTrue("Error", "OnlyFile".equals(status));
        
        // Deletion goes back through resource type 'C', as the add did.
        opt.setResourceType('C');
        opt.deleteRemoteQue("UnloadRemoteQue");
    }

    public final void testGetRemoteQue() throws Exception
    {
    	TLQOptRemoteQue opt = tlqFac.getTLQOptRemoteQue(qcuName);
    	setResourceType(opt);
        
        RemoteQue obj = opt.getRemoteQue(objName);
        String name = obj.getRemoteQueName().getValue();
        assertTrue("Error", name.equals(objName));
    }

    public final void testSetRemoteQue() throws Exception
    {
    	TLQOptRemoteQue opt = tlqFac.getTLQOptRemoteQue(qcuName);
    	setResourceType(opt);
        
        RemoteQue obj = opt.getRemoteQue(objName);
        // A second read keeps the original settings so they can be written back at the end.
        RemoteQue obj1 = opt.getRemoteQue(objName);
        
        TLQOptSendQue opt1 = tlqFac.getTLQOptSendQue(qcuName);
        setResourceType(opt1);
        
        // Uses the first key of the send queue list, which must be non-empty or toArray()[0]
        // throws ArrayIndexOutOfBoundsException.
        sqName = opt1.getSendQueList().keySet().toArray()[0].toString();
        obj.setSendQueName(sqName);
       
        opt.setRemoteQue(obj);
        obj = opt.getRemoteQue(objName);
        assertTrue("Error",obj.getSendQueName().getValue().equals(sqName));
        // Restores the original send queue; this line is reached only if the assertion above
        // passed.
        opt.setRemoteQue(obj1);
    }

    public final void testAddRemoteQue() throws Exception
    {
    	TLQOptRemoteQue opt = tlqFac.getTLQOptRemoteQue(qcuName);
        setResourceType(opt);
        RemoteQue obj = new RemoteQue();
        obj.setRemoteQueName("rqAdd");
        TLQOptLocalQue lqOpt = tlqFac.getTLQOptLocalQue(qcuName);
        setResourceType(lqOpt);
        lqName = lqOpt.getLocalQueList().keySet().toArray()[0].toString();
        TLQOptSendQue sqOpt = tlqFac.getTLQOptSendQue(qcuName);
        setResourceType(sqOpt);
        sqName = sqOpt.getSendQueList().keySet().toArray()[0].toString();
        // The new queue points at the first send queue and the first local queue listed on
        // qcuName.
        obj.setSendQueName(sqName);
        obj.setDestQueName(lqName);
        opt.addRemoteQue(obj);

        assertEquals(true, opt.isExistQue("rqAdd"));
    }

    public final void testDeleteRemoteQue() throws Exception
    {
    	TLQOptRemoteQue opt = tlqFac.getTLQOptRemoteQue(qcuName);
        setResourceType(opt);
        
        // Removes the queue that testAddRemoteQue created; "rqAdd" exists only if that test has
        // already run.
        opt.deleteRemoteQue("rqAdd");
        assertEquals(false, opt.isExistQue("rqAdd"));
    }
    
    public final void testRemoteQueList2() throws Exception
    {
    	TLQOptRemoteQue opt = tlqFac.getTLQOptRemoteQue(qcuName);
        setResourceType(opt);
        
        // The TlqPage is not given to getRemoteQueList2; it goes only to assertMapMutiObjs with
        // the result.
        TlqPage tlqPage = new TlqPage();
        Map map = opt.getRemoteQueList2();
        assertMapMutiObjs(map, tlqPage);
    }
    
    public final void testRemoteQueListOfOftenConn() throws Exception
    {
    	TLQOptRemoteQue opt = tlqFac.getTLQOptRemoteQue(qcuName);
        setResourceType(opt);
        
        // As in testRemoteQueList2, the TlqPage is used only by the assertion helper.
        TlqPage tlqPage = new TlqPage();
        Map map = opt.getRemoteQueListOfOftenConn();
        assertMapMutiObjs(map, tlqPage);
    }
    public static Test suite() {
        // Builds the suite by reflection from the test methods of this class.
        return new TestSuite(TLQOptRemoteQueTest.class);
    }
}
