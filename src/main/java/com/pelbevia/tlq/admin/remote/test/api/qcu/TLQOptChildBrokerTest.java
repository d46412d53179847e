/*
 * Drives child-broker configuration on the QCU named by qcuName: listing, a load and unload cycle,
 * reading, modifying, adding and deleting. The static objName captured by testGetChildBrokerList
 * is read by testGetChildBroker and testSetChildBroker, so those tests depend on the listing test
 * having run first in the same JVM. Likewise, testDeleteChildBroker expects the entry that
 * testAddChildBroker leaves behind. Add and delete in the cycle test force resource type 'C',
 * while the base class's setResourceType(opt) picks the type elsewhere.
 */
package com.pelbevia.tlq.admin.remote.test.api.qcu;

import com.pelbevia.tlq.admin.conf.ChildBroker;
import com.pelbevia.tlq.admin.remote.api.qcu.TLQOptChildBroker;
import com.pelbevia.tlq.admin.remote.test.api.TLQApiTestCase;

import java.util.Map;

import junit.framework.Test;
import junit.framework.TestSuite;

public class TLQOptChildBrokerTest extends TLQApiTestCase
{
    
	/**
	 * First child broker name from the listing. It is static because JUnit creates a new instance
	 * for each test method.
	 */
	static String objName; 
    public final void testGetChildBrokerList() throws Exception
    {

        TLQOptChildBroker  opt = tlqFac.getTLQOptChildBroker(qcuName);
        
        setResourceType(opt);
        
        Map list = opt.getChildBrokerList();
        
    	assertTrue("Error", list.size() > 0);
    	
        objName = (String)list.keySet().toArray()[0];
    }
    
    /*加载子BROKER*/
    public final void testLoadAndUnloadChildBroker() throws Exception
    {

        // Walks a new broker through its states. After the add in 'C' mode it reads "OnlyFile",
        // loading makes it "Working", and unloading returns it to "OnlyFile". It is then deleted
        // in 'C' mode again.
        TLQOptChildBroker  opt = tlqFac.getTLQOptChildBroker(qcuName);
        
        opt.setResourceType('C');
        
        ChildBroker obj = new ChildBroker();
        
        obj.setBrokerName("childAdd");
        obj.setRemoteQueName(rmqTestName);
        opt.addChildBroker(obj);
        
        setResourceType(opt);
        
        Map map=opt.getChildBrokerList();
 
		// Reads the status recorded for "childAdd" in the listing just fetched.
		String status = GetMapValue(map,"childAdd");		

		assertTrue("Error", "OnlyFile".equals(status));	
		
		opt.loadChildBroker("childAdd");
		
        map=opt.getChildBrokerList();
        
		status = GetMapValue(map,"childAdd");		

		assertTrue("Error", "Working".equals(status));	
		
        opt.unLoadChildBroker("childAdd");
        
        map=opt.getChildBrokerList();
        
		status = GetMapValue(map,"childAdd");		

		assertTrue("Error", "OnlyFile".equals(status));	
         
        opt.setResourceType('C');
		opt.deleteChildBroker("childAdd");

    }
        
    public final void testGetChildBroker() throws Exception
    {
        TLQOptChildBroker  opt = tlqFac.getTLQOptChildBroker(qcuName);
        
        setResourceType(opt);
        
        ChildBroker obj=opt.getChildBroker(objName);
        
        String name=obj.getBrokerName().getValue();
        
        assertTrue("Error", name.equals(objName));

    }
 
    public final void testSetChildBroker() throws Exception
    {
        TLQOptChildBroker  opt = tlqFac.getTLQOptChildBroker(qcuName);
        
        setResourceType(opt);
        
        ChildBroker obj=opt.getChildBroker(objName);
        
        // A second, separate read keeps the original settings so they can be written back at the
        // end.
        ChildBroker obj1 = opt.getChildBroker(objName);

        obj.setRemoteQueName(rmqTestName);
        
        opt.setChildBroker(obj);
        
        obj = opt.getChildBroker(objName);
        
        assertTrue("Error", obj.getRemoteQueName().getValue().equals(rmqTestName) );   

        // Writes the saved settings back so later tests see the broker unchanged.
        opt.setChildBroker(obj1);
    }

    public final void testAddChildBroker() throws Exception
    {
        TLQOptChildBroker  opt = tlqFac.getTLQOptChildBroker(qcuName);
        
        setResourceType(opt);
        
        ChildBroker obj = new ChildBroker();
        
        obj.setBrokerName("childAdd");
        obj.setRemoteQueName(rmqTestName);
        opt.addChildBroker(obj);
        
        // "childAdd" is left in place for testDeleteChildBroker to remove.
        assertEquals(true, opt.isExistBroker("childAdd"));
    }
    public final void testDeleteChildBroker() throws Exception
    {
        
        TLQOptChildBroker  opt = tlqFac.getTLQOptChildBroker(qcuName);
        
        setResourceType(opt);
        
		opt.deleteChildBroker("childAdd");
		
        assertEquals(false, opt.isExistBroker("childAdd"));
    }
    
    public static Test suite()
    {
		return new TestSuite(TLQOptChildBrokerTest.class);
    }
}
