/*
 * Runs JUnit 3 tests against the TLQOptRcvProcess handle that tlqFac returns for qcuName. Each
 * test builds a fresh handle and calls setResourceType on it before listing, reading, changing,
 * adding, deleting, loading, starting or stopping RcvProcess entries. State moves between tests
 * through static fields: objName comes from the first key of getRcvProcessList, and the entries
 * with ids recvId1 and recvId2 are created by testAddRcvProcess and removed by the two delete
 * tests. Where a change takes effect later, waitWork and waitStop poll queryRcvProcessState once a
 * second until the expected state string appears. Tests that start or stop a running entry, or
 * read its supervision data, return at once when the resource type is 'C'.
 */
package com.pelbevia.tlq.admin.remote.test.api.qcu;

import com.pelbevia.tlq.admin.common.TlqPage;
import com.pelbevia.tlq.admin.conf.RcvProcess;
import com.pelbevia.tlq.admin.remote.api.qcu.TLQOptRcvProcess;
import com.pelbevia.tlq.admin.remote.test.api.TLQApiTestCase;

import java.util.Map;

import junit.framework.Test;
import junit.framework.TestSuite;

public class TLQOptRcvProcessTest extends TLQApiTestCase {

    /**
     * Set only by testGetRcvProcessList. The get, set, start, stop and supervision tests read it.
     * testGetRcvProcess runs that test itself when the name is unset; the others need it to run
     * first in the same JVM.
     */
    static String objName;
    /**
     * Ids for the two entries made by testAddRcvProcess; testDeleteRcvProcessByNormal removes 221
     * and testDeleteRcvProcessByAbort removes 222, so the add test must run before either delete.
     */
    static int recvId1 = 221;
    static int recvId2 = 222;

    /**
     * Reads the state from the whole list rather than querying one entry; Map.get gives null when
     * lObjName is not a key.
     */
    private String queryState(String lQcuName, String lObjName) throws Exception
    {
        TLQOptRcvProcess opt = tlqFac.getTLQOptRcvProcess(lQcuName);
        setResourceType(opt);
        
        Map map = opt.getRcvProcessList();
        String state = (String)map.get(lObjName);
        return state;
    }
    /**
     * @param lQcuName 
     * @param lObjName 
     * @throws Exception 
     * 等待启动执行通道
     */
    private void waitWork(String lQcuName, String lObjName) throws Exception
    {
        TLQOptRcvProcess opt = tlqFac.getTLQOptRcvProcess(lQcuName);
        // Polls once a second with no timeout: the loop ends only when the state equals "Working",
        // or when the query throws.
        while(true)
        {
            String state = opt.queryRcvProcessState(lObjName);
            if (state.equals("Working"))
                break;
            Thread.sleep(1000);
        }
    }
    /**
     * @param lQcuName 
     * @param lObjName 
     * @throws Exception 
     * 等待停止执行通道
     */
    private void waitStop(String lQcuName,String lObjName) throws Exception
    {
        TLQOptRcvProcess opt = tlqFac.getTLQOptRcvProcess(lQcuName);
        // Same polling as waitWork, ending only when the state equals "Stopped".
        while(true)
        {
            String state = opt.queryRcvProcessState(lObjName);
            if (state.equals("Stopped"))
                break;
            Thread.sleep(1000);
        }
    }

    public final void testGetRcvProcessList() throws Exception  {
    	TLQOptRcvProcess opt = tlqFac.getTLQOptRcvProcess(qcuName);
    	setResourceType(opt);
    	
    	Map map = opt.getRcvProcessList();
    	
    	assertTrue("Error",map.size()>0);
    	// Keeps the first key as the entry the later tests work on; which key comes first depends
    	// on the Map's iteration order.
    	objName = map.keySet().toArray()[0].toString();
    }

    public final void testLoadAndUnloadRcvProcess() throws Exception
    {
    	TLQOptRcvProcess opt = tlqFac.getTLQOptRcvProcess(qcuName);
    	// The new entry is added under resource type 'C', and after setResourceType the list must
    	// show it as "OnlyFile" until it is loaded.
    	opt.setResourceType('C');
        
        RcvProcess obj = new RcvProcess();
        obj.setRcvProcID(220);
        obj.setRcvProcStatus(0);
        // The port is the text portPre followed by "05", parsed as an int: a portPre of "100"
        // gives 10005. A non-numeric result makes Integer.valueOf throw NumberFormatException.
        obj.setListenPort(Integer.valueOf(new String(portPre+"05")));
        opt.addRcvProcess(obj);
        
        setResourceType(opt);
        Map map = opt.getRcvProcessList();
        String status = GetMapValue(map,"220");
        assertTrue("Error", "OnlyFile".equals(status));
        
        // Loading an entry added with status 0 is expected to leave it "Stopped"; waitStop holds
        // until queryRcvProcessState reports that state, and only then is the list checked.
        opt.loadRcvProcess("220");
        waitStop(qcuName, "220");
        map = opt.getRcvProcessList();
        status = GetMapValue(map, "220");
        assertTrue("Error", "Stopped".equals(status));
        
        opt.unLoadRcvProcess("220");
        map = opt.getRcvProcessList();
        status = GetMapValue(map, "220");
        assertTrue("Error", "OnlyFile".equals(status));
        
        // Deletion goes back through resource type 'C', the same type used for the add.
        opt.setResourceType('C');
        opt.deleteRcvProcessByNormal("220");
    }
    
    public final void testGetRcvProcess() throws Exception
    {
    	if (objName == null)
    		testGetRcvProcessList();
    	TLQOptRcvProcess opt = tlqFac.getTLQOptRcvProcess(qcuName);
    	setResourceType(opt);
        
        RcvProcess obj = opt.getRcvProcess(objName);;
        // The id read back as a string must equal the name the entry was fetched by.
        String name = obj.getRcvProcID().getValue();
        assertTrue("Error",objName.equals(name));
    }

    public final void testSetRcvProcess() throws Exception
    {
    	TLQOptRcvProcess opt = tlqFac.getTLQOptRcvProcess(qcuName);
    	setResourceType(opt);
        
        // Two separate reads: obj is changed and written, while obj1 keeps the original settings
        // to write back at the end.
        RcvProcess obj = opt.getRcvProcess(objName);
        RcvProcess obj1 = opt.getRcvProcess(objName);

        obj.setRcvProcStatus(0);
        opt.setRcvProcess(obj);
        // With type 'M' the test waits for the entry to report "Stopped" before reading the status
        // back.
        if(opt.getResourceType() == 'M'){
        	waitStop(qcuName,objName);
        }
        obj = opt.getRcvProcess(objName);
        String name = obj.getRcvProcStatus().getValue();
        assertTrue("Error","0".equals(name));

        opt.setRcvProcess(obj1);
        if(opt.getResourceType() == 'M'){
        	waitWork(qcuName,objName);
        }
        
        obj = opt.getRcvProcess(objName);
        name = obj.getRcvProcStatus().getValue();
        // Passes only if objName's status was "1" before the test, since obj1 holds the settings
        // read at the start.
        assertTrue("Error","1".equals(name));
    }

    public final void testAddRcvProcess() throws Exception
    {
        TLQOptRcvProcess opt = tlqFac.getTLQOptRcvProcess(qcuName);
        setResourceType(opt);
        
        RcvProcess obj = new RcvProcess();
        obj.setRcvProcID(recvId1);
        obj.setRcvProcStatus(0);
        obj.setListenPort(Integer.valueOf(new String(portPre+"05")));
        opt.addRcvProcess(obj);
        
        // The same RcvProcess object is reused; only the id and port change, so status 0 carries
        // over to 222 and its port ends in "06" instead of "05".
        obj.setRcvProcID(recvId2);
        obj.setListenPort(Integer.valueOf(new String(portPre+"06")));
        opt.addRcvProcess(obj);

        if(opt.getResourceType() == 'M')
        {
            // With type 'M' both new entries must reach "Stopped" before the existence checks run.
            waitStop(qcuName,String.valueOf(recvId1));
            waitStop(qcuName,String.valueOf(recvId2));
        }
        assertEquals(true,opt.isExistRcvProcess(String.valueOf(recvId1)));
        assertEquals(true,opt.isExistRcvProcess(String.valueOf(recvId2)));
    }

    public final void testDeleteRcvProcessByNormal() throws Exception
    {
        TLQOptRcvProcess opt = tlqFac.getTLQOptRcvProcess(qcuName);
        setResourceType(opt);
        
        opt.deleteRcvProcessByNormal(String.valueOf(recvId1));
        assertEquals(false,opt.isExistRcvProcess(String.valueOf(recvId1)));
    }

    public final void testDeleteRcvProcessByAbort() throws Exception
    {
        TLQOptRcvProcess opt = tlqFac.getTLQOptRcvProcess(qcuName);
        setResourceType(opt);
        
        opt.deleteRcvProcessByAbort(String.valueOf(recvId2));
        assertEquals(false,opt.isExistRcvProcess(String.valueOf(recvId2)));
    }

    public final void  testStopRcvProcessByNormal() throws Exception
    {
    	TLQOptRcvProcess opt = tlqFac.getTLQOptRcvProcess(qcuName);
    	setResourceType(opt);
        // The stop, start and supervision tests do nothing when the resource type is 'C';
        // otherwise they act on objName from testGetRcvProcessList.
        if(opt.getResourceType() == 'C')
        	return;
        // Leaves objName "Stopped" until something starts it again, such as testStartRcvProcess.
        opt.stopRcvProcessByNormal(objName);
        waitStop(qcuName,objName);
    }

    public final void testStartRcvProcess() throws Exception
    {
    	TLQOptRcvProcess opt = tlqFac.getTLQOptRcvProcess(qcuName);
    	setResourceType(opt);
        if(opt.getResourceType() == 'C')
        	return;
        opt.startRcvProcess(objName);
        waitWork(qcuName,objName);
    }

    public final void testStopRcvProcessByAbort() throws Exception
    {
    	TLQOptRcvProcess opt = tlqFac.getTLQOptRcvProcess(qcuName);
    	setResourceType(opt);
        if(opt.getResourceType() == 'C')
        	return;
        opt.stopRcvProcessByAbort(objName);
        waitStop(qcuName,objName);
        // Restarts the entry after the abort stop, so the test ends with objName "Working".
        opt.startRcvProcess(objName);
        waitWork(qcuName,objName);
    }

    public final void testGetRcvProcessSpvInfo() throws Exception
    {
    	TLQOptRcvProcess opt = tlqFac.getTLQOptRcvProcess(qcuName);
    	setResourceType(opt);
        if(opt.getResourceType() == 'C')
        	return;
        // A fresh TlqPage is passed to the query and then to assertMapMutiObjs together with the
        // result.
        TlqPage tlqPage = new TlqPage();
        Map map = opt.getRcvProcessSpvInfo(objName, tlqPage);
        assertMapMutiObjs(map, tlqPage);
    }
    
    public static Test suite() {
        // Builds the suite by reflection from every public void method of this class whose name
        // starts with "test".
        return new TestSuite(TLQOptRcvProcessTest.class);
    }
}
