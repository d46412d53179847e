/*
 * Tests client IP entries of qcuName through one operator built in setUp, which also applies the
 * base class's resource type. An entry is added in 'C' mode and then loaded and unloaded, with its
 * state checked after each step. It is then read, edited, and finally unloaded and deleted. Adding
 * and deleting a second address are tested separately.
 */
package com.pelbevia.tlq.admin.remote.test.api.qcu;

import com.pelbevia.tlq.admin.common.TlqPage;
import com.pelbevia.tlq.admin.conf.ClientIp;
import com.pelbevia.tlq.admin.remote.api.TLQParameterException;
import com.pelbevia.tlq.admin.remote.api.TLQRemoteException;
import com.pelbevia.tlq.admin.remote.api.qcu.TLQOptClientIp;
import com.pelbevia.tlq.admin.remote.test.api.TLQApiTestCase;

import java.util.Map;

import junit.framework.Test;
import junit.framework.TestSuite;

public class TLQOptClientIpTest extends TLQApiTestCase
{
	/**
	 * Rebuilt before each test, because JUnit 3 runs every test method on a fresh instance after
	 * setUp.
	 */
	private TLQOptClientIp opt = null;
	
	@Override
	protected void setUp()throws Exception 
	{
    	// The base setup runs before opt is built from tlqFac.
    	super.setUp();
		opt= tlqFac.getTLQOptClientIp(qcuName);
		setResourceType(opt);
	}
    
    public void testGetClientIpList() throws TLQRemoteException
    {
    	Map map = opt.getClientIpList();
    	// Expects no client IP entries at the moment this test runs.
    	assertTrue("Error", map.size() == 0);
    }
    
    public void testLoadClientIp(String clientIP)
	throws TLQParameterException, TLQRemoteException
    {
    	// Adds and loads the given address in 'C' mode, then switches to the base resource type
    	// and expects the state "OnlyFile".
    	opt.setResourceType('C');
    	
    	ClientIp obj = new ClientIp();
    	obj.setClientIP(clientIP);
    	
		opt.addClientIp(obj);

    	opt.loadClientIp(clientIP);
    	
    	setResourceType(opt);
    	
    	opt.getClientIpList();
				
		String status = opt.queryClientIpState(clientIP);

		assertTrue("Error", "OnlyFile".equals(status));
    }
    
    public void testLoadAndunLoadClientIp()
    throws TLQParameterException, TLQRemoteException
	{
    	// The entry ends this test loaded, so testGetClientIp and testSetClientIp can read it;
    	// testSetClientIp later unloads and deletes it.
    	opt.setResourceType('C');

    	ClientIp obj = new ClientIp();
    	obj.setClientIP("168.?.?.?");
		opt.addClientIp(obj);
		
		setResourceType(opt);
				
		String status = opt.queryClientIpState("168.?.?.?");
		
		assertTrue("Error", "OnlyFile".equals(status));
		
		opt.loadClientIp("168.?.?.?");
		
		status = opt.queryClientIpState("168.?.?.?");
		
		assertTrue("Error", "Working".equals(status));
		
		opt.unLoadClientIp("168.?.?.?");
		
		status = opt.queryClientIpState("168.?.?.?"); 
		
		assertTrue("Error", "OnlyFile".equals(status));
		
		opt.loadClientIp("168.?.?.?");
				
		status = opt.queryClientIpState("168.?.?.?"); 
				
		assertTrue("Error", "Working".equals(status));

	}

    public void testGetClientIp() 
    throws TLQParameterException, TLQRemoteException
    {
    	
		ClientIp clientIp = opt.getClientIp("168.?.?.?");		

		String name = clientIp.getClientIP().getValue();
			
		assertTrue("Error", "168.?.?.?".equals(name));
    }

    public void testSetClientIp() 
	throws TLQParameterException, TLQRemoteException
	{
		ClientIp obj = opt.getClientIp("168.?.?.?");
		
		obj.setClientDesc("desc");
		opt.setClientIp(obj);
		
		// The description is read back from the local object, not fetched again from the server.
		String name = obj.getClientDesc().getValue();
			
		assertTrue("Error", "desc".equals(name));
		
		// Unloads before deleting, ending the chain of tests that share this entry.
		opt.unLoadClientIp("168.?.?.?");
		opt.deleteClientIp("168.?.?.?");
	}
    
    public void testAddClientIp() 
	throws TLQParameterException, TLQRemoteException
	{
    	ClientIp obj = new ClientIp();
    	
    	obj.setClientIP("192.168.110.119");
		opt. addClientIp(obj);
		// The address is left in place for testDeleteClientIp.
		assertEquals(true, opt.isExistClientIp("192.168.110.119"));
	}
    
    public void testDeleteClientIp() 
	throws TLQParameterException, TLQRemoteException
	{
		opt.deleteClientIp("192.168.110.119");
		assertEquals(false, opt.isExistClientIp("192.168.110.119"));
	}
    
    public void testGetAllClientIpSpvInfo() 
   	throws TLQParameterException, TLQRemoteException
   	{
		TlqPage page = new TlqPage();
		// A fresh page object is passed to the query, and assertMapMutiObjs checks the returned
		// map against it.
		Map map = opt.getAllClientIpSpvInfo(page);
		assertMapMutiObjs(map, page);
   	}
    public static Test suite()
    {
        return new TestSuite(TLQOptClientIpTest.class);
    }
}
