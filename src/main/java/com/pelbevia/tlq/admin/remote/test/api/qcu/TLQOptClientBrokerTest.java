/*
 * Tests client-broker management under qcuName: listing, a load and unload cycle, reading,
 * editing, adding and deleting, and start, stop and supervision queries. After a start or stop
 * request, waitWork and waitStop poll the reported state once a second until it reads "Working" or
 * "Stopped". Tests that start or stop a broker return early when the resource type is 'C'.
 * objName, captured by the listing test, is shared through a static field, and brkId1 and brkId2
 * link the add test to the two delete tests.
 */
package com.pelbevia.tlq.admin.remote.test.api.qcu;

import com.pelbevia.tlq.admin.common.TlqPage;
import com.pelbevia.tlq.admin.conf.ClientBroker;
import com.pelbevia.tlq.admin.remote.api.qcu.TLQOptClientBroker;
import com.pelbevia.tlq.admin.remote.test.api.TLQApiTestCase;

import java.util.Map;

import junit.framework.Test;
import junit.framework.TestSuite;

public class TLQOptClientBrokerTest extends TLQApiTestCase
{
    
	/**
	 * First client broker id from the listing, shared across test instances and used by most later
	 * tests.
	 */
	static String   objName; 
	/**
	 * Ids of the two brokers created by testAddClientBroker and removed by the normal and abort
	 * delete tests.
	 */
	static int      brkId1 = 121;
	static int      brkId2 = 122;
	
	/**
	 * Polls with no time limit, so the test hangs if the broker never reports "Working"; an
	 * exception from the query ends the loop instead.
	 */
	private void waitWork(String lQcuName,String lBrkId)
		throws Exception{
		TLQOptClientBroker opt= tlqFac.getTLQOptClientBroker(lQcuName);
		for ( ; ; )
		{
			String state = opt.queryClientBrokerState(lBrkId);
			if ( state.equals("Working") )
			{
				break;
			}
			Thread.sleep(1000); 
		}		
	}


	/**
	 * Same polling as waitWork, ending on "Stopped".
	 */
	private void waitStop(String lQcuName,String lBrkId)
			throws Exception{
		TLQOptClientBroker opt= tlqFac.getTLQOptClientBroker(lQcuName);
		for ( ; ; )
		{
			String state = opt.queryClientBrokerState(lBrkId);
			if ( state.equals("Stopped") )
			{
				break;
			}
			Thread.sleep(1000); 
		}		
	}
	
    public final void testGetClientBrokerList() throws Exception
    {
        TLQOptClientBroker  opt = tlqFac.getTLQOptClientBroker(qcuName);
        
        setResourceType(opt);
    	
        Map map = opt.getClientBrokerList();
        
    	assertTrue("Error", map.size() > 0);
    	
        objName = (String)map.keySet().toArray()[0].toString();
        
    }
    
    public final void testLoadAndUnloadClientBroker() throws Exception
    {

        // Broker 120 reads "OnlyFile" after the add, "Stopped" after the load, and "OnlyFile"
        // again after the unload. It is then deleted in 'C' mode.
        TLQOptClientBroker  opt = tlqFac.getTLQOptClientBroker(qcuName);
        
        opt.setResourceType('C');
        
        ClientBroker obj = new ClientBroker();
        
        obj.setCliBrokerID(120);
        obj.setCliBrokerStatus(0);
        // Appends "62" to portPre and parses the result; if portPre were "100", the port would be
        // 10062.
        obj.setListenPort(Integer.valueOf(new String(TLQApiTestCase.portPre+"62")));
        opt.addClientBroker(obj);
        
        setResourceType(opt);

        Map map=opt.getClientBrokerList();
 
        String status = GetMapValue(map,"120");
		

		assertTrue("Error", "OnlyFile".equals(status));	
		
		opt.loadClientBroker("120");
		
        map=opt.getClientBrokerList();
        
        status = GetMapValue(map,"120");
		
		// After loading, the broker is expected as "Stopped", not "Working".
		assertTrue("Error", "Stopped".equals(status));	
		
        opt.unLoadClientBroker("120");
        
        map=opt.getClientBrokerList();
        
        status = GetMapValue(map,"120");	
		assertTrue("Error", "OnlyFile".equals(status));	
         
        opt.setResourceType('C');
        
		opt.deleteClientBrokerByNormal("120");

    }


    public final void testGetClientBroker() throws Exception
    {
        
        TLQOptClientBroker  opt = tlqFac.getTLQOptClientBroker(qcuName);
        
        setResourceType(opt);
        
        ClientBroker  obj=opt.getClientBroker(objName);
        
        String name=obj.getCliBrokerID().getValue();
        
        assertTrue("Error", objName.equals(name));
    }

    public final void testStopClientBrokerByNormal() throws Exception
    {
		TLQOptClientBroker opt= tlqFac.getTLQOptClientBroker(qcuName);
		
		setResourceType(opt);
		// Skipped in 'C' mode; otherwise it requests a normal stop and blocks until the state
		// reads "Stopped".
		if ( opt.getResourceType() == 'C' )
		{
			return;
		}
		/* 同步停止Broker */
		opt.stopClientBrokerByNormal(objName);
		
		waitStop(qcuName,objName);
    }
    
    public final void testStartClientBroker() throws Exception
    {

        TLQOptClientBroker  opt = tlqFac.getTLQOptClientBroker(qcuName);
        
        setResourceType(opt);
        
        // Skipped in 'C' mode; otherwise it starts the broker and blocks until it reports
        // "Working".
        if ( opt.getResourceType() == 'C' )
		{
			return;
		}
		
        /* 同步加载Broker */
        opt.startClientBroker(objName);
		
        waitWork(qcuName,objName);
        
    }
   

    public final void testSetClientBroker() throws Exception
    {
        
        TLQOptClientBroker  opt = tlqFac.getTLQOptClientBroker(qcuName);
        
        setResourceType(opt);
        
        ClientBroker  obj=opt.getClientBroker(objName);
        
        // An unchanged copy, written back later to restore the original settings.
        ClientBroker  obj1=opt.getClientBroker(objName);

        obj.setCliBrokerStatus(0);
        opt.setClientBroker(obj);
        
        /* 同步修改Broker属性 */
		if ( opt.getResourceType() == 'M' )
		{
			// In 'M' mode, waits for the stop that comes with status 0 before reading the value
			// back.
			waitStop(qcuName,objName);
		}
        
        obj=opt.getClientBroker(objName);
        
        String status=obj.getCliBrokerStatus().getValue();

		assertTrue("Error", "0".equals(status));

        opt.setClientBroker(obj1);
        
        /* 同步修改Broker属性 */
		if ( opt.getResourceType() == 'M' )
		{
			// Restoring the saved copy in 'M' mode brings the broker back to "Working", and the
			// assertion below expects its status to read "1" again.
			waitWork(qcuName,objName);
		}
        
        obj=opt.getClientBroker(objName);
        
        status=obj.getCliBrokerStatus().getValue();

		assertTrue("Error", "1".equals(status));
    }
 
    public final void testAddClientBroker() throws Exception
    {
        
        TLQOptClientBroker  opt = tlqFac.getTLQOptClientBroker(qcuName);
        
        setResourceType(opt);
        
        ClientBroker obj = new ClientBroker();
        
        obj.setCliBrokerID(brkId1);
        obj.setCliBrokerStatus(0);
        obj.setListenPort(Integer.valueOf(new String(TLQApiTestCase.portPre+"63")));
        opt.addClientBroker(obj);
 
        // Reuses the same ClientBroker object with only the id and port changed, so both brokers
        // share every other setting.
        obj.setCliBrokerID(brkId2);
        obj.setListenPort(Integer.valueOf(new String(TLQApiTestCase.portPre+"64")));
        opt.addClientBroker(obj);
 
        /* 同步加载Broker */
        if ( opt.getResourceType() == 'M' )
		{
        	// In 'M' mode, waits until both new brokers read "Stopped" before their existence is
        	// checked.
        	waitStop(qcuName,String.valueOf(brkId1));
        	waitStop(qcuName,String.valueOf(brkId2));
		}   

        assertEquals(true, opt.isExistClientBroker(String.valueOf(brkId1)));
        assertEquals(true, opt.isExistClientBroker(String.valueOf(brkId2)));
    }
    
    public final void testDeleteClientBrokerByNormal() throws Exception
    {
        
        TLQOptClientBroker  opt = tlqFac.getTLQOptClientBroker(qcuName);
        
        setResourceType(opt);

        // Removes the first added broker; testDeleteClientBrokerByAbort removes the second.
        opt.deleteClientBrokerByNormal(String.valueOf(brkId1));

        assertEquals(false, opt.isExistClientBroker(String.valueOf(brkId1)));
    }

    public final void testDeleteClientBrokerByAbort() throws Exception
    {
        
        TLQOptClientBroker  opt = tlqFac.getTLQOptClientBroker(qcuName);
        
        setResourceType(opt);
        
        opt.deleteClientBrokerByAbort(String.valueOf(brkId2)); 

        assertEquals(false, opt.isExistClientBroker(String.valueOf(brkId2)));
    }
    
    public final void testStopClientBrokerByAbort() throws Exception
    {

        TLQOptClientBroker  opt = tlqFac.getTLQOptClientBroker(qcuName);
        
        setResourceType(opt);
        
        // Skipped in 'C' mode. Otherwise the broker must start out "Working"; it is aborted,
        // awaited as "Stopped", then restarted and awaited as "Working", so it ends in the state
        // it started in.
        if ( opt.getResourceType() == 'C' )
		{
			return;
		}
		
		/*查询broker状态*/
		String state = opt.queryClientBrokerState(objName);

		assertTrue("Error", "Working".equals(state));
		
		/*停broker*/
		opt.stopClientBrokerByAbort(objName);
		
		waitStop(qcuName,objName);
		/*查询broker状态*/
		state = opt.queryClientBrokerState(objName); 
		assertTrue("Error", "Stopped".equals(state));
		
		
		/*开broker*/
		opt.startClientBroker(objName);
		waitWork(qcuName,objName);  
 
		/*查询broker状态*/
        state = opt.queryClientBrokerState(objName);
        
		assertTrue("Error", "Working".equals(state));

    }

    public final void testGetClientBrokerSpvInfo() throws Exception
    {

		TLQOptClientBroker opt= tlqFac.getTLQOptClientBroker(qcuName);

		setResourceType(opt);
		
		if ( opt.getResourceType() == 'C' )
		{
			return;
		}
		
		// A fresh page object is passed to the query, and the base class's assertMapMutiObjs
		// checks the returned map against it.
		TlqPage page = new TlqPage();
		Map map = opt.getClientBrokerSpvInfo(objName, page);
		assertMapMutiObjs(map, page);
    }         
      
    public static Test suite()
    {
    	
    	return new TestSuite(TLQOptClientBrokerTest.class);
    }
}
