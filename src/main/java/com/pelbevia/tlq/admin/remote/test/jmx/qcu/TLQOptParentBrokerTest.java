/*
 * JUnit tests for the parent-broker settings of a QCU through TLQOptParentBroker: read it, unload
 * and load it, change its remote queue and restore it, then delete it and add it back. The static
 * fields carry state between tests. objName holds the broker name found by testGetParentBroker,
 * and gObj holds an unmodified copy saved by testSetParentBroker. testAddParentBroker re-adds that
 * copy after testDeleteParentBroker removes the broker, so it needs gObj to have been set first.
 */
package com.pelbevia.tlq.admin.remote.test.jmx.qcu;

import com.pelbevia.tlq.admin.conf.ParentBroker;
import com.pelbevia.tlq.admin.remote.jmx.qcu.TLQOptParentBroker;
import com.pelbevia.tlq.admin.remote.jmx.qcu.TLQOptRemoteQue;
import com.pelbevia.tlq.admin.remote.test.jmx.TLQApiTestCase;

import java.util.Map;

import junit.framework.Test;
import junit.framework.TestSuite;

public class TLQOptParentBrokerTest extends TLQApiTestCase{
	static String objName ="pabrk";
	static String rmqName ="TestRq100";
	static ParentBroker gObj=null;
	public final void testGetParentBroker() throws Exception
	{
		TLQOptRemoteQue opt2 = ( TLQOptRemoteQue ) tlqFac.getTLQOptRemoteQue( qcuName );
		setResourceType( opt2 );
		Map list2 = opt2.getRemoteQueList();
		assertTrue("Error",list2.size()>0);
		// The remote queue value stored here is replaced by the broker name a few lines below.
		objName =(String) list2.get( list2.keySet().toArray()[0] );
	
		TLQOptParentBroker opt = ( TLQOptParentBroker ) tlqFac.getTLQOptParentBroker( qcuName );
		setResourceType(opt);
		ParentBroker obj = opt.getParentBroker();
		String name = obj.getBrokerName().getValue();
		assertTrue("Error",name != null);
		objName=name;
		assertTrue("Error",name.equals(objName));
	}
	
	public final void testLoadAndUnloadParentBroker() throws Exception
	{
		// Works on the QCU named "qcu1" rather than qcuName. The loaded state is told apart by
		// resourceType: 'C' after unload and 'M' after load.
		TLQOptParentBroker opt = ( TLQOptParentBroker ) tlqFac.getTLQOptParentBroker( "qcu1" );
		opt.unLoadParentBroker( objName );
		ParentBroker parentBroker = opt.getParentBroker();
		assertTrue("Error",parentBroker.resourceType=='C');
		opt.loadParentBroker(objName);
		parentBroker = opt.getParentBroker();
		assertTrue("Error",parentBroker.resourceType=='M');
	}
	public final void testSetParentBroker() throws Exception
	{
		TLQOptParentBroker opt = ( TLQOptParentBroker ) tlqFac.getTLQOptParentBroker( qcuName );
		setResourceType(opt);
		ParentBroker obj = opt.getParentBroker();
		// A second fetch that stays unmodified; it restores the original settings at the end and
		// is re-added by testAddParentBroker.
		gObj = (ParentBroker) opt.getParentBroker();
		obj.setRemoteQueName(rmqName);
		opt.setParentBroker(obj);
		obj = opt.getParentBroker();
		assertTrue("Error",obj.getRemoteQueName().getValue().equals(rmqName));
		opt.setParentBroker(gObj);
	}
	
	public final void testDeleteParentBroker() throws Exception
	{
    	TLQOptParentBroker opt = ( TLQOptParentBroker ) tlqFac.getTLQOptParentBroker( qcuName );
		setResourceType(opt);
    	opt.deleteParentBroker( objName );
    	assertEquals(false,opt.isExistBroker(objName));
	}
	
	public final void testAddParentBroker() throws Exception
	{
    	TLQOptParentBroker opt = ( TLQOptParentBroker ) tlqFac.getTLQOptParentBroker( qcuName );
		setResourceType(opt);
    	opt.addParentBroker( gObj );
    	assertEquals(true,opt.isExistBroker(gObj.getBrokerName().getValue()));
	}
	
	public static Test suite() {
		return new TestSuite( TLQOptParentBrokerTest.class );
	}
}
