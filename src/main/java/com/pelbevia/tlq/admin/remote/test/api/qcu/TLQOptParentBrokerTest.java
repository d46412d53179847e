/*
 * Exercises the parent broker admin API for one queue control unit through JUnit 3 tests that
 * share static state. objName holds the broker name found by testGetParentBroker and later used by
 * the load, unload and delete tests. gObj holds a broker read by testSetParentBroker;
 * testAddParentBroker re-adds it and relies on that test having run first, since gObj starts as
 * null.
 */
package com.pelbevia.tlq.admin.remote.test.api.qcu;

import com.pelbevia.tlq.admin.conf.ParentBroker;
import com.pelbevia.tlq.admin.remote.api.qcu.TLQOptParentBroker;
import com.pelbevia.tlq.admin.remote.api.qcu.TLQOptRemoteQue;
import com.pelbevia.tlq.admin.remote.test.api.TLQApiTestCase;

import java.util.Map;

import junit.framework.Test;
import junit.framework.TestSuite;

public class TLQOptParentBrokerTest  extends TLQApiTestCase{
	static String objName = "pabrk";
	static String rmqName="TestRq100";
	static ParentBroker gObj = null;
	
	public final void testGetParentBroker() throws Exception{
		TLQOptRemoteQue opt2 = this.tlqFac.getTLQOptRemoteQue(qcuName);
		this.setResourceType(opt2);
		Map list2 = opt2.getRemoteQueList();
		assertTrue("Error", list2.size() > 0);
		// Takes the first value of the remote queue map; it is overwritten with the broker name
		// further down.
		objName = (String)list2.get(list2.keySet().toArray()[0]);
		
		
		TLQOptParentBroker opt = this.tlqFac.getTLQOptParentBroker(qcuName);
		this.setResourceType(opt);
		ParentBroker obj =opt.getParentBroker();
		String name = obj.getBrokerName().getValue();
		assertTrue("Error", name != null);
		
		objName = name;
		assertTrue("Error", name.equals(objName));
	}

	
	public final void testLoadAndUnloadParentBroker() throws Exception{
		TLQOptParentBroker opt = this.tlqFac.getTLQOptParentBroker("qcu1");
		opt.unLoadParentBroker(objName);
		ParentBroker  parentBroker=opt.getParentBroker();
		// After an unload the fetched broker is expected to report resource type 'C'; after a
		// reload, 'M'.
		assertTrue("Error",parentBroker.resourceType=='C');
		
		opt.loadParentBroker(objName);
		parentBroker=opt.getParentBroker();
		assertTrue("Error",parentBroker.resourceType=='M');

	}


	public final void testSetParentBroker() throws Exception{
		TLQOptParentBroker opt = this.tlqFac.getTLQOptParentBroker(qcuName);
		this.setResourceType(opt);
		ParentBroker obj = opt.getParentBroker();
		// A second read, kept in gObj, is written back at the end to restore the settings and
		// later serves testAddParentBroker.
		gObj = opt.getParentBroker();
		
		obj.setRemoteQueName(rmqName);
		opt.setParentBroker(obj);
		obj = opt.getParentBroker();
		assertTrue("Error", obj.getRemoteQueName().getValue().equals(rmqName));
		opt.setParentBroker(gObj);
	}

	public final void testDeleteParentBroker() throws Exception{
		TLQOptParentBroker opt = this.tlqFac.getTLQOptParentBroker(qcuName);
		this.setResourceType(opt);
		opt.deleteParentBroker(objName);
		assertEquals(false, opt.isExistBroker(objName));	
	}


	public final void testAddParentBroker() throws Exception{
		TLQOptParentBroker opt = this.tlqFac.getTLQOptParentBroker(qcuName);
		this.setResourceType(opt);
		opt.addParentBroker(gObj);
		// Checks existence by the name taken from the stored broker itself, not from objName.
		assertEquals(true, opt.isExistBroker(gObj.getBrokerName().getValue()));
	}

    public static Test suite() {
        return new TestSuite(TLQOptParentBrokerTest.class);
    }
}
