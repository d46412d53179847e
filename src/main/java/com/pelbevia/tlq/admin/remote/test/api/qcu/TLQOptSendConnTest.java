/*
 * Runs JUnit 3 tests of the TLQOptSendConn handle, which tlqFac builds from qcuName and a send
 * process id. The tests cover list, get, set, add, delete, load, unload, start, stop, supervision
 * info and testLine. testGetSendConnList fills the static sendId with the first key of the send
 * process list and objName with the first connection under it; most later tests read both, so it
 * must run first. testAddSendConn creates "connAdd1" and "connAdd2" for the two delete tests to
 * remove. waitWork and waitStop poll querySendConnState through queryState once a second, and the
 * start, stop, supervision and testLine tests return at once when the resource type is 'C'.
 */
package com.pelbevia.tlq.admin.remote.test.api.qcu;

import com.pelbevia.tlq.admin.conf.SendConn;
import com.pelbevia.tlq.admin.remote.api.qcu.TLQOptSendConn;
import com.pelbevia.tlq.admin.remote.api.qcu.TLQOptSendProcess;
import com.pelbevia.tlq.admin.remote.api.qcu.TLQOptSendQue;
import com.pelbevia.tlq.admin.remote.test.api.TLQApiTestCase;

import java.util.Map;
import java.util.Properties;

import junit.framework.Test;
import junit.framework.TestSuite;

public class TLQOptSendConnTest extends TLQApiTestCase {
    
    /**
     * First send process id, set by testGetSendConnList and testLoadAndUnloadSendConn; the other
     * tests pass it to getTLQOptSendConn.
     */
    static String sendId;
    static String objName;

    /**
     * Builds a new handle and sets its resource type on every call, so each poll in the wait
     * helpers uses a fresh handle.
     */
    private String queryState(String lQcuName, String lSendProcId,String lObjName) throws Exception
    {
        TLQOptSendConn opt = tlqFac.getTLQOptSendConn(lQcuName, lSendProcId);
        setResourceType(opt);
        
        String state = opt.querySendConnState(lObjName);
        return state;
    }
    /**
     * 等待启动执行通道
     * @param lQcuName
     * @param lSendProcId
     * @param lObjName
     * @throws Exception 
     */
    private void waitWork(String lQcuName, String lSendProcId,String lObjName) throws Exception
    {
    	
    	
        // Loops with no timeout until queryState returns "Working"; the only other way out is an
        // exception from the query.
        while(true)
        {
            String state = queryState(lQcuName, lSendProcId, lObjName);
            if (state.equals("Working"))
                break;
            Thread.sleep(1000);
        }
    }
    /**
     * 等待停止执行通道
     * @param lQcuName
     * @param lSendProcId
     * @param lObjName
     * @throws Exception 
     */
    private void waitStop(String lQcuName,String lSendProcId,String lObjName) throws Exception
    {
    	
        // Same loop as waitWork, ending only when the state is "Stopped".
        while(true)
        {
            String state = queryState(lQcuName, lSendProcId, lObjName);
            if (state.equals("Stopped"))
                break;
            Thread.sleep(1000);
        }
    }

    public final void testGetSendConnList() throws Exception  {
    	
        TLQOptSendProcess opt1 = tlqFac.getTLQOptSendProcess(qcuName);
        setResourceType(opt1);

        Map map1 = opt1.getSendProcessList();
        assertTrue("Error",map1.size() > 0);
        // The key is kept as a string and used as the send process id for every TLQOptSendConn
        // handle in this class.
        sendId = map1.keySet().toArray()[0].toString();
    	
    	TLQOptSendConn opt = tlqFac.getTLQOptSendConn(qcuName, sendId);
    	setResourceType(opt);

    	Map map = opt.getSendConnList();
        assertTrue("Error",map.size()>0);
        objName = map.keySet().toArray()[0].toString();
    }

    public final void testLoadAndUnloadSendConn() throws Exception
    {
        TLQOptSendProcess opt1 = tlqFac.getTLQOptSendProcess(qcuName);
        setResourceType(opt1);

        Map map1 = opt1.getSendProcessList();
        assertTrue("Error",map1.size() > 0);
        // Reads the send process id itself, so this test does not depend on testGetSendConnList
        // having run.
        sendId = map1.keySet().toArray()[0].toString();
    	
    	TLQOptSendConn opt = tlqFac.getTLQOptSendConn(qcuName, sendId);
    	// The connection is added under resource type 'C' with status 0, and after setResourceType
    	// the list must show it as "OnlyFile".
    	opt.setResourceType('C');
    	SendConn obj = new SendConn();
    	obj.setConnName("connAdd1");
        obj.setConnStatus(0);
        obj.setSendQueName(sq1TestName);
        obj.setHostName("203.0.113.56");
        // Port text is portPre plus "05", parsed as an int: a portPre of "100" gives 10005.
        obj.setConnPort(Integer.valueOf(new String(portPre+"05")));
        opt.addSendConn(obj);
        
        setResourceType(opt);
        Map map = opt.getSendConnList();
        String status = GetMapValue(map, "connAdd1");
        assertTrue("Error", "OnlyFile".equals(status));
        
        // Loading is expected to bring the status-0 connection to "Stopped"; waitStop holds until
        // querySendConnState reports that, and only then is the list checked.
        opt.loadSendConn("connAdd1");
        waitStop(qcuName, sendId, "connAdd1");
        map = opt.getSendConnList();
        status = GetMapValue(map, "connAdd1");
        assertTrue("Error", "Stopped".equals(status));
        
        opt.unLoadSendConn("connAdd1");
        map = opt.getSendConnList();
        status = GetMapValue(map, "connAdd1");
        assertTrue("Error", "OnlyFile".equals(status));
        
        // Deletion goes back through resource type 'C', the type the add used.
        opt.setResourceType('C');
        opt.deleteSendConnByNormal("connAdd1");
    }

    public final void testGetSendConn() throws Exception
    {
        TLQOptSendQue opt2 = tlqFac.getTLQOptSendQue(qcuName);
        setResourceType(opt2);

    	// Only checks that the send queue list is non-empty; the map is not used further.
    	Map map2 = opt2.getSendQueList();
        assertTrue("Error",map2.size()>0);
    	
    	TLQOptSendConn opt = tlqFac.getTLQOptSendConn(qcuName,sendId);
    	setResourceType(opt);
        
    	SendConn obj = opt.getSendConn(objName);
        String name = obj.getConnName().getValue();
        assertTrue("Error",objName.equals(name));

        String lsqName = obj.getSendQueName().getValue();
        // Passes for any non-null send queue name, the empty string included.
        assertTrue("Error",lsqName != null);
    }

    public final void testStopSendConnByNormal() throws Exception
    {
    	TLQOptSendConn opt = tlqFac.getTLQOptSendConn(qcuName,sendId);
        setResourceType(opt);
    	if (opt.getResourceType() == 'C')
    		return;
        opt.stopSendConnByNormal(objName);
        waitStop(qcuName, sendId, objName);
    }

    public final void testSetSendConn() throws Exception
    {
    	TLQOptSendConn opt = tlqFac.getTLQOptSendConn(qcuName,sendId);
        setResourceType(opt);
        
        SendConn obj = opt.getSendConn(objName);
        // obj1 keeps the settings read before the change and is written back at the end.
        SendConn obj1 = opt.getSendConn(objName);

        obj.setConnTime(50);
        // Sets status 1 together with a connection time of 50; with resource type 'M' the test
        // waits for "Working" before reading the time back.
        obj.setConnStatus(1);
        opt.setSendConn(obj);
        if(opt.getResourceType() == 'M'){
        	waitWork(qcuName,sendId,objName);
        }
        
        obj = opt.getSendConn(objName);
        String name = obj.getConnTime().getValue();
        assertTrue("Error","50".equals(name));

        // With type 'M' the test completes only once the restored settings leave objName
        // "Stopped", since waitStop returns on no other state.
        opt.setSendConn(obj1);
        if(opt.getResourceType() == 'M'){
        	waitStop(qcuName,sendId,objName);
        }
    }

    public final void testAddSendConn() throws Exception
    {
    	TLQOptSendConn opt = tlqFac.getTLQOptSendConn(qcuName,sendId);
        setResourceType(opt);
        
        SendConn obj = new SendConn();
        obj.setConnName("connAdd1");
        obj.setConnStatus(0);
        obj.setSendQueName(sq1TestName);
        obj.setHostName("203.0.113.56");
        obj.setConnPort(Integer.valueOf(new String(portPre+"05")));
        opt.addSendConn(obj);
        
        // The same SendConn object is reused: name, send queue and port change, and status 0
        // carries over, so with type 'M' both connections must reach "Stopped".
        obj.setConnName("connAdd2");
        obj.setSendQueName(sq2TestName);
        obj.setHostName("203.0.113.56");
        obj.setConnPort(Integer.valueOf(new String(portPre+"06")));
        opt.addSendConn(obj);
        
        if(opt.getResourceType() == 'M')
        {
            waitStop(qcuName, sendId, "connAdd1");
            waitStop(qcuName, sendId, "connAdd2");
        }
        assertEquals(true, opt.isExistSendConn("connAdd1"));
        assertEquals(true, opt.isExistSendConn("connAdd2"));
    }

    public final void testDeleteSendConnByNormal() throws Exception
    {
    	TLQOptSendConn opt = tlqFac.getTLQOptSendConn(qcuName,sendId);
        setResourceType(opt);
        
        // Removes the "connAdd1" created by testAddSendConn; testLoadAndUnloadSendConn also
        // creates and deletes a connection with that name.
        opt.deleteSendConnByNormal("connAdd1");
        assertEquals(false,opt.isExistSendConn("connAdd1"));
    }

    public final void testDeleteSendConnByAbort() throws Exception
    {
    	TLQOptSendConn opt = tlqFac.getTLQOptSendConn(qcuName,sendId);
        setResourceType(opt);
        
        opt.deleteSendConnByAbort("connAdd2");
        assertEquals(false,opt.isExistSendConn("connAdd2"));
    }

    public final void testStartSendConn() throws Exception
    {
    	TLQOptSendConn opt = tlqFac.getTLQOptSendConn(qcuName,sendId);
        setResourceType(opt);
        
    	if (opt.getResourceType() == 'C')
    		return;
        opt.startSendConn(objName);
        waitWork(qcuName, sendId, objName);
    }

    public final void testStopSendConnByAbort() throws Exception
    {
    	TLQOptSendConn opt = tlqFac.getTLQOptSendConn(qcuName,sendId);
        setResourceType(opt);
        
        if (opt.getResourceType() == 'C')
    		return;
        // Restarts objName after the abort stop, so the test ends with it "Working".
        opt.stopSendConnByAbort(objName);
        waitStop(qcuName, sendId, objName);
        
        opt.startSendConn(objName);
        waitWork(qcuName, sendId, objName);
    }

    public final void testSendConnSpvInfo() throws Exception
    {
    	TLQOptSendConn opt = tlqFac.getTLQOptSendConn(qcuName,sendId);
        setResourceType(opt);
        
    	if (opt.getResourceType() == 'C')
    		return;
        // Passes when the returned Properties hold at least one entry.
        Properties prop = opt.getSendConnSpvInfo(objName);
        assertTrue("Error",prop.size()>0);
    }

    public final void testTestLine() throws Exception
    {
    	TLQOptSendConn opt = tlqFac.getTLQOptSendConn(qcuName,sendId);
        setResourceType(opt);
        
    	if (opt.getResourceType() == 'C')
    		return;
        // Passes 10 as given and expects testLine to return 0.
        int aa = opt.testLine(objName,10);
        assertEquals(0, aa);
    }
    
    public static Test suite() {
        // Builds the suite by reflection from the test methods of this class.
        return new TestSuite(TLQOptSendConnTest.class);
    }
}
