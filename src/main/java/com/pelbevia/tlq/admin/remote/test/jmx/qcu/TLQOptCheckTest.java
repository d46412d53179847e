/*
 * Runs JUnit 3 checks against the remote TLQOptCheck operations obtained from the inherited tlqFac
 * factory. Each test calls one check with either a real value read from the server (the supervisor
 * listen port, the first QCU, or that QCU's first local or cluster queue) or an empty string. It
 * then accepts either the expected result or a TLQRemoteException whose getTlqErrNo() is in a
 * small allowed set. Tests that need a QCU or queue first assert that the server lists at least
 * one.
 */
package com.pelbevia.tlq.admin.remote.test.jmx.qcu;

import com.pelbevia.tlq.admin.conf.SuperviseBroker;
import com.pelbevia.tlq.admin.remote.jmx.TLQRemoteException;
import com.pelbevia.tlq.admin.remote.jmx.node.TLQOptSuperviseBroker;
import com.pelbevia.tlq.admin.remote.jmx.qcu.TLQOptCheck;
import com.pelbevia.tlq.admin.remote.jmx.qcu.TLQOptClusterQue;
import com.pelbevia.tlq.admin.remote.jmx.qcu.TLQOptLocalQue;
import com.pelbevia.tlq.admin.remote.jmx.qcu.TLQOptQCU;
import com.pelbevia.tlq.admin.remote.test.jmx.TLQApiTestCase;

import java.util.Map;

import junit.framework.Test;
import junit.framework.TestSuite;

/**
 * 检查类测试类
 */
public class TLQOptCheckTest extends TLQApiTestCase
{
	// 验证监听端口是否可用
	public final void testCheckListenPort() throws Exception
	{
		
		// The port checked is read from the live supervisor configuration rather than written into
		// the test, so it is a port already configured on the server.
		TLQOptSuperviseBroker spvBroker = tlqFac.getTLQOptSuperviseBroker();
		
		SuperviseBroker spv = spvBroker.getSuperviseBroker();
		String spvListenPort = spv.getListenPort().getValue();
		
		TLQOptCheck opt = tlqFac.getTLQOptCheck();
		boolean res = false;
		// Short.parseShort accepts only -32768 to 32767, so a configured port such as 40000 would
		// throw NumberFormatException here; that exception is not caught and ends the test as an
		// error.
		try { res = opt.checkListenPort(Short.parseShort(spvListenPort)); }
		catch (TLQRemoteException e)
		{
			// 该端口系统占用或已被其他监听程序所占用
			assertTrue("Error", e.getTlqErrNo() == 4003 || e.getTlqErrNo() == 4004);
			res = false;
		}
		// Because the supervisor is configured on this port, the test passes only when the check
		// returns false or throws one of the two listed codes; any other code fails the assertTrue
		// in the catch.
		assertFalse("Error", res);
	}
	
	// 验证Spv监听端口是否可用
	public final void testCheckSpvListenPort() throws Exception
	{
		
		TLQOptSuperviseBroker spvBroker = tlqFac.getTLQOptSuperviseBroker();
		
		SuperviseBroker spv = spvBroker.getSuperviseBroker();
		String spvListenPort = spv.getListenPort().getValue();
		
		TLQOptCheck opt = tlqFac.getTLQOptCheck();
		boolean res = false;
		// This reads the same port as testCheckListenPort, but the Spv variant must return true;
		// the catch does not set res, so if the call throws, res stays false and the final
		// assertTrue fails whatever the code.
		try { res = opt.checkSpvListenPort(Short.parseShort(spvListenPort)); }
		catch (TLQRemoteException e)
		{
			// 该端口系统占用或已被其他监听程序所占用
			assertTrue("Error", e.getTlqErrNo() == 4003 || e.getTlqErrNo() == 4004);
		}
		assertTrue("Error", res);
	}
	
	// 验证so文件是否存在
	public final void testCheckSoFile() throws Exception
	{
		TLQOptCheck opt = tlqFac.getTLQOptCheck();
		boolean res = false;
		// An empty path is passed, so only a false result or error 4006 lets the test pass.
		try { res = opt.checkSoFile(""); }
		catch (TLQRemoteException e)
		{
			assertTrue("Error", e.getTlqErrNo() == 4006);
			res = false;
		}
		assertFalse("Error", res);
	}
	
	// 验证so文件中的函数名是否存在
	public final void testCheckSoFunction() throws Exception
	{
		// 得到QCUName
		TLQOptQCU optQcu = tlqFac.getTLQOptQCU();
		Map qcus = optQcu.getQCUList();
		assertFalse("Error", qcus.keySet().size() == 0);
		
		TLQOptCheck opt = tlqFac.getTLQOptCheck();
		boolean res = false;
		// The QCU is the first key in the map's iteration order; with empty library and function
		// names the call must return false or throw 4006 or 4007.
		try { res = opt.checkSoFunction("", "", qcus.keySet().toArray()[0].toString()); }
		catch (TLQRemoteException e)
		{
			assertTrue("Error", e.getTlqErrNo() == 4006 || e.getTlqErrNo() == 4007);
			res = false;
		}
		assertFalse("Error", res);
	}
	
	// 验证IP是否可用
	public final void testCheckIP() throws Exception
	{
		TLQOptCheck opt = tlqFac.getTLQOptCheck();
		boolean res = false;
		// Called outside any try, so a TLQRemoteException for the loopback address propagates and
		// fails the test instead of being checked.
		res = opt.checkIP("127.0.0.1");
		assertTrue("Error", res);
		
		// res is still true from the line above, so only a false return or error 4005 for the
		// empty string lets the final assertFalse pass.
		try { res = opt.checkIP(""); }
		catch (TLQRemoteException e)
		{
			assertTrue("Error", e.getTlqErrNo() == 4005);
			res = false;
		}
		assertFalse("Error", res);
	}

	// 验证文件是否存在
	public final void testCheckFile() throws Exception
	{
		TLQOptCheck opt = tlqFac.getTLQOptCheck();
		boolean res = false;
		try { res = opt.checkFile(""); }
		catch (TLQRemoteException e)
		{
			assertTrue("Error", e.getTlqErrNo() == 4008 || e.getTlqErrNo() == 4009);
			res = false;
		}
		assertFalse("Error", res);
	}

	// 判断QCU下的Queue是否存在
	public final void testIsExistQue() throws Exception
	{
		// 得到QCUName
		TLQOptQCU optQcu = tlqFac.getTLQOptQCU();
		Map qcus = optQcu.getQCUList();
		assertFalse("Error", qcus.keySet().size() == 0);
		
		// 得到QueName
		TLQOptLocalQue localQue = tlqFac.getTLQOptLocalQue(qcus.keySet().toArray()[0].toString());
		Map ques = localQue.getLocalQueList();
		assertFalse("Error", ques.keySet().size() == 0);
		
		TLQOptCheck opt = tlqFac.getTLQOptCheck();
		boolean res = false;
		// Both arguments come from the server's own lists, so the pair names an existing queue; an
		// exception leaves res false and fails the assertTrue, and code 4012 also fails inside the
		// catch.
		try { res = opt.isExistQue(qcus.keySet().toArray()[0].toString(), ques.keySet().toArray()[0].toString()); }
		catch (TLQRemoteException e)
		{
			assertFalse("Error", e.getTlqErrNo() == 4012);
		}
		assertTrue("Error", res);
		
		// With an empty queue name the result must be false; this catch resets res so an allowed
		// exception still reaches assertFalse.
		try { res = opt.isExistQue(qcus.keySet().toArray()[0].toString(), ""); }
		catch (TLQRemoteException e)
		{
			assertFalse("Error", e.getTlqErrNo() == 4012);
			res = false;
		}
		assertFalse("Error", res);
	}

	// 获取QCU下未用于发布订阅的远程队列
	public final void testGetPubSubFreeRmtQ() throws Exception
	{
		// 得到QCUName
		TLQOptQCU optQcu = tlqFac.getTLQOptQCU();
		Map qcus = optQcu.getQCUList();
		assertFalse("Error", qcus.keySet().size() == 0);
		
		TLQOptCheck opt = tlqFac.getTLQOptCheck();
		String[] res = null;
		// The catch substitutes an empty array so the length check can run; that check holds for
		// any non-null array, so the test turns on whether the call returns or fails with 4002 or
		// 4010.
		try { res = opt.getPubSubFreeRmtQ(qcus.keySet().toArray()[0].toString()); }
		catch (TLQRemoteException e)
		{
			assertTrue("Error", e.getTlqErrNo() == 4002 || e.getTlqErrNo() == 4010);
			res = new String[0];
		}
		assertTrue("Error", res.length >= 0);
	}

	// 获取QCU下未被发送连接使用的发送队列
	public final void testGetSndConnFreeSndQ() throws Exception
	{
		// 得到QCUName
		TLQOptQCU optQcu = tlqFac.getTLQOptQCU();
		Map qcus = optQcu.getQCUList();
		assertFalse("Error", qcus.keySet().size() == 0);
		
		TLQOptCheck opt = tlqFac.getTLQOptCheck();
		String[] res = null;
		try { res = opt.getSndConnFreeSndQ(qcus.keySet().toArray()[0].toString()); }
		catch (TLQRemoteException e)
		{
			assertTrue("Error", e.getTlqErrNo() == 4002 || e.getTlqErrNo() == 4010);
			res = new String[0];
		}
		assertTrue("Error", res.length >= 0);
	}

	// 获取QCU下群集没有定义一个目标队列的队列
	public final void testGetClusterDestFreeQ() throws Exception
	{
		// 得到QCUName
		TLQOptQCU optQcu = tlqFac.getTLQOptQCU();
		Map qcus = optQcu.getQCUList();
		assertFalse("Error", qcus.keySet().size() == 0);
		
		// 得到ClusterQueName
		TLQOptClusterQue clusterQue = tlqFac.getTLQOptClusterQue(qcus.keySet().toArray()[0].toString());
		Map clusters = clusterQue.getClusterQueList();
		assertFalse("Error", clusters.keySet().size() == 0);
		
		TLQOptCheck opt = tlqFac.getTLQOptCheck();
		String[] res = null;
		// Uses the first QCU and the first cluster queue under it, so both lists must be
		// non-empty, which the earlier assertFalse calls enforce.
		try { res = opt.getClusterDestFreeQ(qcus.keySet().toArray()[0].toString(), clusters.keySet().toArray()[0].toString()); }
		catch (TLQRemoteException e)
		{
			assertTrue("Error", e.getTlqErrNo() == 4002 || e.getTlqErrNo() == 4010);
			res = new String[0];
		}
		assertTrue("Error", res.length >= 0);
	}

	// 验证JNDI名称
	public final void testjndiNameCheck() throws Exception
	{
		TLQOptCheck opt = tlqFac.getTLQOptCheck();
		boolean res = false;
		
		// A name that must pass the check; error 4012 is tolerated in the catch but leaves res
		// false, which then fails the assertTrue below.
		try { res = opt.jndiNameCheck("ConnectionFactory"); }
		catch (TLQRemoteException e)
		{
			assertTrue("Error", e.getTlqErrNo() == 4012);
			res = false;
		}
		assertTrue("Error", res);
		
		try { res = opt.jndiNameCheck(""); }
		catch (TLQRemoteException e)
		{
			assertTrue("Error", e.getTlqErrNo() == 4012);
			res = false;
		}
		assertFalse("Error", res);
	}
	
	public static Test suite()
	{
		// Builds the suite by reflection from the public no-argument test methods of this class.
		TestSuite s = new TestSuite(TLQOptCheckTest.class);
		return s;
	}
}
