/*
 * Exercises the remote validation calls of the check operator from the shared factory tlqFac
 * against a live server. Each test calls one check and accepts either a boolean answer or a
 * TLQRemoteException whose error number is one of those listed beside it. Several tests first read
 * the QCU list, and some also read the local or cluster queue list of its first key, so the server
 * must hold at least one such object. JUnit 3 finds the public test methods by name through
 * suite().
 */
package com.pelbevia.tlq.admin.remote.test.api.qcu;

import com.pelbevia.tlq.admin.conf.SuperviseBroker;
import com.pelbevia.tlq.admin.remote.api.TLQRemoteException;
import com.pelbevia.tlq.admin.remote.api.node.TLQOptSuperviseBroker;
import com.pelbevia.tlq.admin.remote.api.qcu.TLQOptCheck;
import com.pelbevia.tlq.admin.remote.api.qcu.TLQOptClusterQue;
import com.pelbevia.tlq.admin.remote.api.qcu.TLQOptLocalQue;
import com.pelbevia.tlq.admin.remote.api.qcu.TLQOptQCU;
import com.pelbevia.tlq.admin.remote.test.api.TLQApiTestCase;

import java.util.Map;

import junit.framework.Test;
import junit.framework.TestSuite;

public class TLQOptCheckTest extends TLQApiTestCase
{
    
	
    /**
     * Reads the supervise broker's own listen port and asks whether it is free as a general listen
     * port; because the supervisor already holds it, the check must return false or fail with a
     * port-conflict or port-in-use code.
     */
    public final void testCheckListenPort() throws Exception
    {
    	TLQOptSuperviseBroker spvBroker = tlqFac.getTLQOptSuperviseBroker();
    	
    	SuperviseBroker spv = spvBroker.getSuperviseBroker();
    	// The port comes back as a string and is parsed to a short at the call below, so a value
    	// above 32767 would throw NumberFormatException and fail the test.
    	String spvListenPort = spv.getListenPort().getValue();
    	
    	TLQOptCheck opt = tlqFac.getTLQOptCheck();
    	
    	boolean res=false;
    	
		try
		{
			res = opt.checkListenPort(Short.parseShort(spvListenPort));
		}
		catch (TLQRemoteException e)
		{
			/*
			 * 4003 存在端口冲突。
			 * 4004 端口在使用中。
			 */
	    	assertTrue("Error", (e.getTlqErrNo()==4003||e.getTlqErrNo()==4004) );
			// Sets the outcome to false explicitly, because the check never assigned res when it
			// threw.
			res = false;
	    }
	    assertFalse("Error", res);
    }
    
    
    /**
     * Unlike the general check, checking the supervise broker's port as a supervise port is
     * expected to come back true.
     */
    public final void testCheckSpvListenPort() throws Exception
    {
    	TLQOptSuperviseBroker spvBroker = tlqFac.getTLQOptSuperviseBroker();
    	
    	SuperviseBroker spv = spvBroker.getSuperviseBroker();
    	String spvListenPort = spv.getListenPort().getValue();
    	
    	TLQOptCheck opt = tlqFac.getTLQOptCheck();
    	
    	boolean res=false;
    	
		try
		{
			res = opt.checkSpvListenPort(Short.parseShort(spvListenPort));
		}
		catch (TLQRemoteException e)
		{
			/*
			 * 4003 存在端口冲突。
			 * 4004 端口在使用中。
			 */
	    	assertTrue("Error", (e.getTlqErrNo()==4003||e.getTlqErrNo()==4004) );
	    }
	    assertTrue("Error", res);
    }
    
    /**
     * An empty path names no shared-object file, so the check must report false or error 4006.
     */
    public final void testCheckSoFile() throws Exception
    {
    	TLQOptCheck opt = tlqFac.getTLQOptCheck();
    	
    	boolean res=false;
    	
		try
		{
			res = opt.checkSoFile("");
		}
		catch (TLQRemoteException e)
		{
			//4006 so文件不存在
			assertTrue("Error", (e.getTlqErrNo()==4006) );
			res = false;
	    }
		assertFalse("Error", res);
    	
    }
	
    /**
     * Looks up an empty function name in an empty library under the first QCU; the result must be
     * false or one of the listed errors.
     */
    public final void testCheckSoFunction() throws Exception
    {
        TLQOptQCU optQcu = (TLQOptQCU)tlqFac.getTLQOptQCU();
        Map qcus = optQcu.getQCUList();
        // The first QCU key is used below, so the list must not be empty.
        assertFalse("Error", qcus.keySet().size()==0);
        
        TLQOptCheck opt = (TLQOptCheck)tlqFac.getTLQOptCheck();
        
        boolean res=false;
        
		try
		{
			// toArray()[0] takes whichever key the map's iteration yields first, so which QCU is
			// used depends on the map implementation.
			res = opt.checkSoFunction("", "", qcus.keySet().toArray()[0].toString());
		}
		catch (TLQRemoteException e)
		{
			/*
	         * 4006 so文件不存在。
	         * 4007 so中没有该函数。
		     */
			assertTrue("Error", (e.getTlqErrNo()==4006||e.getTlqErrNo()==4007) );
			res = false;
	    }
	    assertFalse("Error", res);
    }
    
    /**
     * Checks both outcomes: the loopback address must validate as true, while the empty string
     * must give false or error 4005.
     */
    public final void testCheckIP() throws Exception
    {
    	TLQOptCheck opt = tlqFac.getTLQOptCheck();
    	boolean res=false;
        // This call sits outside any try, so a TLQRemoteException here fails the test at once.
        res = opt.checkIP("127.0.0.1");
        assertTrue("Error", res);
        
		try
		{
			res = opt.checkIP("");
		}
		catch (TLQRemoteException e)
		{
			//4005 ip非法
			assertTrue("Error", (e.getTlqErrNo()==4005) );
			res = false;
	    }
	    assertFalse("Error", res);
    }
    
    /**
     * An empty path is neither an existing file nor an absolute path, so false or either listed
     * error is accepted.
     */
    public final void testCheckFile() throws Exception
    {
    	TLQOptCheck opt = tlqFac.getTLQOptCheck();
    	
    	boolean res=false;
        try
		{
			res = opt.checkFile("");
		}
		catch (TLQRemoteException e)
		{
			//4008 文件不存在
			//4009 所给路径不是绝对路径
			assertTrue("Error", (e.getTlqErrNo()==4008||e.getTlqErrNo()==4009) );
			res = false;
	    }
	    assertFalse("Error", res);
    }
    
    /**
     * First asserts that an existing queue is found in its QCU, then that an empty queue name is
     * not; a 4012 error from either call fails the test, while any other error number is
     * tolerated.
     */
    public final void testIsExistQue() throws Exception
    {
        TLQOptQCU optQcu = (TLQOptQCU)tlqFac.getTLQOptQCU();
        Map qcus = optQcu.getQCUList();
        assertFalse("Error", qcus.keySet().size()==0);
        
        TLQOptLocalQue localQue = tlqFac.getTLQOptLocalQue(qcus.keySet().toArray()[0].toString());
        Map ques=localQue.getLocalQueList();
        assertFalse("Error", ques.keySet().size()==0);
        
        TLQOptCheck opt = (TLQOptCheck)tlqFac.getTLQOptCheck();
        
        boolean res=false;
        
        try
        {
        	// Uses the first local queue of the first QCU, so this lookup is expected to succeed.
        	res = opt.isExistQue(qcus.keySet().toArray()[0].toString(),ques.keySet().toArray()[0].toString());
        }
        catch (TLQRemoteException e)
        {
        	//4012 队列名或组名非法
        	assertFalse("Error",(e.getTlqErrNo() == 4012));
        }
        assertTrue("Error", res);
        
        try
        {
        	res = opt.isExistQue(qcus.keySet().toArray()[0].toString(),"");
        }
        catch (TLQRemoteException e)
        {
        	//4012 队列名或组名非法
        	assertFalse("Error",(e.getTlqErrNo() == 4012));
        	res = false;
        }
        assertFalse("Error", res);
    }
    
    /**
     * Only checks that the query completes or fails with an expected error; the catch substitutes
     * an empty array so the final length assertion has an array to read.
     */
    public final void testGetPubSubFreeRmtQ() throws Exception
    {
    	TLQOptQCU optQcu = (TLQOptQCU)tlqFac.getTLQOptQCU();
        Map qcus = optQcu.getQCUList();
        assertFalse("Error", qcus.keySet().size()==0);
        
        TLQOptCheck opt = (TLQOptCheck)tlqFac.getTLQOptCheck();
        
        String res[]=null;
        
		try
		{
			res = opt.getPubSubFreeRmtQ(qcus.keySet().toArray()[0].toString());
		}
		catch (TLQRemoteException e)
		{
			//4002 获取对象名集合为空
			//4010 QCU名非法
			assertTrue("Error", (e.getTlqErrNo()==4002||e.getTlqErrNo()==4010) );
			res = new String[0];
	    }
		assertTrue("Error", res.length>=0);

    }
    
    /**
     * Same pattern as testGetPubSubFreeRmtQ, through getSndConnFreeSndQ on the first QCU.
     */
    public final void testGetSndConnFreeSndQ() throws Exception
    {
    	TLQOptQCU optQcu = (TLQOptQCU)tlqFac.getTLQOptQCU();
        Map qcus = optQcu.getQCUList();
        assertFalse("Error", qcus.keySet().size()==0);
        
        TLQOptCheck opt = (TLQOptCheck)tlqFac.getTLQOptCheck();
        
        String res[]=null;
        
		try
		{
			res = opt.getSndConnFreeSndQ(qcus.keySet().toArray()[0].toString());
		}
		catch (TLQRemoteException e)
		{
			//4002 获取对象名集合为空
			//4010 QCU名非法
			assertTrue("Error", (e.getTlqErrNo()==4002||e.getTlqErrNo()==4010) );
			res = new String[0];
	    }
		assertTrue("Error", res.length>=0);
    }
    
    /**
     * Needs at least one cluster queue under the first QCU; its first key is passed along with the
     * QCU name.
     */
    public final void testGetClusterDestFreeQ() throws Exception
    {
    	TLQOptQCU optQcu = (TLQOptQCU)tlqFac.getTLQOptQCU();
        Map qcus = optQcu.getQCUList();
        assertFalse("Error", qcus.keySet().size()==0);
        
        TLQOptClusterQue clusterQue = tlqFac.getTLQOptClusterQue(qcus.keySet().toArray()[0].toString());
        Map clusters=clusterQue.getClusterQueList();
        assertFalse("Error", clusters.keySet().size()==0);
        
        TLQOptCheck opt = (TLQOptCheck)tlqFac.getTLQOptCheck();
        
        String res[]=null;
        
		try
		{
			res = opt.getClusterDestFreeQ(qcus.keySet().toArray()[0].toString(),clusters.keySet().toArray()[0].toString());
		}
		catch (TLQRemoteException e)
		{
			//4002 获取对象名集合为空
			//4010 QCU名非法
			assertTrue("Error", (e.getTlqErrNo()==4002||e.getTlqErrNo()==4010) );
			res = new String[0];
	    }
		assertTrue("Error", res.length>=0);
    }
    
    /**
     * A plain name must be accepted as true, while the empty name must give false or error 4012.
     */
    public final void testjndiNameCheck() throws Exception
    {
        TLQOptCheck opt = (TLQOptCheck)tlqFac.getTLQOptCheck();
        
        boolean res=false;
        
        try
        {
        	res = opt.jndiNameCheck("ConnectionFactory");
        }
        catch (TLQRemoteException e)
        {
        	assertTrue("Error", (e.getTlqErrNo()==4012) );
        	res = false;
        }
        assertTrue("Error", res);
        
        try
        {
        	res = opt.jndiNameCheck("");
        }
        catch (TLQRemoteException e)
        {
        	assertTrue("Error", (e.getTlqErrNo()==4012) );
        	res = false;
        }
        assertFalse("Error", res);
    }
        
    /**
     * TestSuite builds the suite by reflection from each public method whose name starts with
     * test.
     */
    public static Test suite()
    {
    	
    	return new TestSuite(TLQOptCheckTest.class);
    }
}
