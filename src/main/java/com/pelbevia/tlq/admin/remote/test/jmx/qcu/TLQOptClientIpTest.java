/*
 * Tests the client IP authentication entries of one QCU through a TLQOptClientIp that setUp
 * obtains and configures before each test. The tests share server state. testLoadAndunLoadClientIp
 * adds "168.?.?.?" and leaves it loaded, and testGetClientIp and testSetClientIp then read and
 * edit that entry. testDeleteClientIp removes the address that testAddClientIp adds.
 */
package com.pelbevia.tlq.admin.remote.test.jmx.qcu;

import com.pelbevia.tlq.admin.common.TlqPage;
import com.pelbevia.tlq.admin.conf.ClientIp;
import com.pelbevia.tlq.admin.remote.jmx.TLQParameterException;
import com.pelbevia.tlq.admin.remote.jmx.TLQRemoteException;
import com.pelbevia.tlq.admin.remote.jmx.qcu.TLQOptClientIp;
import com.pelbevia.tlq.admin.remote.test.jmx.TLQApiTestCase;

import java.util.Map;

import junit.framework.Test;
import junit.framework.TestSuite;

public class TLQOptClientIpTest extends TLQApiTestCase
{
	// 接口类
	private TLQOptClientIp opt = null;

	// 初始化方法
	@Override
	protected void setUp() throws Exception
	{
		// Runs the base setup before tlqFac and qcuName are used below.
		super.setUp();
		
		// 实例化客户端IP接口类
		opt = tlqFac.getTLQOptClientIp(qcuName);
		// setUp reruns before every test, so a switch to type 'C' made inside one test is undone
		// here.
		setResourceType(opt);
	}

	// 获取客户端Ip认证列表
	public void testGetClientIpList() throws TLQRemoteException
	{
		Map map = opt.getClientIpList();
		// Passes only when no client IP entries exist, so it must run before the tests that add
		// entries.
		assertTrue("Error", map.size() == 0);
	}

	// 启动客户端Ip认证
	public void testLoadClientIp(String clientIP) throws TLQParameterException, TLQRemoteException
	{
		// 测试添加
		opt.setResourceType('C');
		ClientIp obj = new ClientIp();
		obj.setClientIP(clientIP);
		opt.addClientIp(obj);
		
		// 测试启动
		opt.loadClientIp(clientIP);
		
		setResourceType(opt);
		opt.getClientIpList();
		// The returned list is discarded; the state is read per address and must still be OnlyFile
		// after loadClientIp here.
		String status = opt.queryClientIpState(clientIP);
		
		// 测试 stats
		assertTrue("Error", "OnlyFile".equals(status));
	}

	// 启动停止客户端Ip认证
	public void testLoadAndunLoadClientIp() throws TLQParameterException, TLQRemoteException
	{
		// 测试添加
		opt.setResourceType('C');
		ClientIp obj = new ClientIp();
		obj.setClientIP("168.?.?.?");
		opt.addClientIp(obj);
		
		// The add was done under type 'C'; the inherited type is restored before the states are
		// read.
		setResourceType(opt);
		String status = opt.queryClientIpState("168.?.?.?");
		
		// 测试 stats
		assertTrue("Error", "OnlyFile".equals(status));
		
		// 测试启动
		opt.loadClientIp("168.?.?.?");
		status = opt.queryClientIpState("168.?.?.?");
		
		// 测试 stats
		assertTrue("Error", "Working".equals(status));
		
		// 测试停止
		opt.unLoadClientIp("168.?.?.?");
		status = opt.queryClientIpState("168.?.?.?");
		
		// 测试 stats
		assertTrue("Error", "OnlyFile".equals(status));
		
		// 测试启动
		opt.loadClientIp("168.?.?.?");
		// Ends with a second load so the entry stays Working for the get and set tests.
		status = opt.queryClientIpState("168.?.?.?");
		
		// 测试 stats
		assertTrue("Error", "Working".equals(status));
	}

	// 获取客户端Ip认证
	public void testGetClientIp() throws TLQParameterException, TLQRemoteException
	{
		// 测试获取单个客户端Ip
		ClientIp clientIp = opt.getClientIp("168.?.?.?");
		String name = clientIp.getClientIP().getValue();
		
		// 验证结果
		assertTrue("Error", "168.?.?.?".equals(name));
	}

	// 设置客户端Ip认证
	public void testSetClientIp() throws TLQParameterException, TLQRemoteException
	{
		// 测试获取
		ClientIp obj = opt.getClientIp("168.?.?.?");
		
		// 测试修改(修改描述)
		obj.setClientDesc("desc");
		opt.setClientIp(obj);
		
		// The assertion fetches the entry again after setClientIp and reads its description.
		String name = opt.getClientIp("168.?.?.?").getClientDesc().getValue();
		assertTrue("Error", "desc".equals(name));
	}

	// 添加客户端Ip认证
	public void testAddClientIp() throws TLQParameterException, TLQRemoteException
	{

		// 实例化ClientIp类
		ClientIp obj = new ClientIp();
		
		// 设置客户端IP
		obj.setClientIP("192.168.110.119");
		opt.addClientIp(obj);
		// Removed again by testDeleteClientIp, which expects isExistClientIp to return false
		// afterwards.
		assertEquals(true, opt.isExistClientIp("192.168.110.119"));
		
	}

	// 删除客户端Ip认证
	public void testDeleteClientIp() throws TLQParameterException, TLQRemoteException
	{
		opt.deleteClientIp("192.168.110.119");
		assertEquals(false, opt.isExistClientIp("192.168.110.119"));
	}

	// 获取所有客户端IP监控信息
	public void testGetAllClientIpSpvInfo() throws TLQParameterException, TLQRemoteException
	{
		TlqPage tlqPage = new TlqPage();
		Map map = opt.getAllClientIpSpvInfo(tlqPage);
		assertMapMutiObjs(map, tlqPage);
	}

	public static Test suite()
	{
		TestSuite s = new TestSuite(TLQOptClientIpTest.class);
		return s;
	}
}
