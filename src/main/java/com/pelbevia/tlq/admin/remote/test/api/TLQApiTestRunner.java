/*
 * Owns the static connection and factory shared by all API tests, and builds the full suite in a
 * fixed order: connect, node, JNDI and queue control unit tests, then close. main hands the suite
 * to TestRunnerAndExit so that a summary is printed at JVM shutdown.
 */
package com.pelbevia.tlq.admin.remote.test.api;

import com.pelbevia.tlq.admin.remote.api.TLQConnect;
import com.pelbevia.tlq.admin.remote.api.TLQOptObjFactory;
import com.pelbevia.tlq.admin.remote.test.api.jndi.TestJndiSuite;
import com.pelbevia.tlq.admin.remote.test.api.node.TestNodeSuite;
import com.pelbevia.tlq.admin.remote.test.api.qcu.TestQCUSuite;

import java.text.SimpleDateFormat;
import java.util.Date;

import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;

public class TLQApiTestRunner extends TestCase {
	public static TLQConnect tlqConnect = null;
	//TLQ会话工厂
	public static TLQOptObjFactory tlqFac = null;
    /**
     * open the api test before all test cases
     * create the TLQ connection
     * 建立TLQ基本连接
     * **/
    protected static void connect() throws Exception
    {
    	// The port is the prefix followed by "50", so "124" gives "12450" and the port 12450.
    	tlqConnect = new TLQConnect("127.0.0.1", Integer.valueOf(new String(TLQApiTestCase.portPre + "50")).intValue());

    	//设置输出调试cmd和rsp信息
    	tlqConnect.setIsDebug(1);
    	//设置接收数据超时
    	tlqConnect.setRecvDataTmOut(TLQApiTestCase.recvDataTmOut);
    	tlqConnect.connect();
    	//TLQopt会话工厂
    	tlqFac = new TLQOptObjFactory(tlqConnect);

    	System.out.println("TLQApiTestRunner:connect");
    }
    
    /**
     * close the API test
     * 退出测试，关闭TLQ连接
     * **/
    protected static void close() throws Exception
    {
    	if(null!=tlqConnect)
    		tlqConnect.close();
    	// The field is cleared so that a second close does nothing, because the null check then
    	// skips it.
    	tlqConnect = null;
    	System.out.println("TLQApiTestRunner:close");
    }

    /**
     * Order matters here, because the middle suites use the connection made by the first case and
     * freed by the last.
     */
    public static Test suite() {
    	TestSuite suite = new TestSuite();

        suite.addTest(TLQApiConnectTest.suite());

        suite.addTest(TestNodeSuite.suite());

        suite.addTest(TestJndiSuite.suite());
        
        suite.addTest(TestQCUSuite.suite());

        suite.addTest(TLQApiCloseTest.suite());
        
        return suite;
    }
    /**
     * 获取当前时间
     */
    public static String getCurTime(long curtime)
    {
    	// HH is the 24-hour hour, so 14:05 prints as 14:05.
    	SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");       
		// The long is epoch milliseconds, the value System.currentTimeMillis returns.
		Date curDate  =   new   Date(curtime);      
		String   str  =  formatter.format(curDate);
		return str;
    }
    /**
     * Constructing the runner registers its shutdown hook before any test runs.
     */
    public static void main(String args[]) throws Exception
    {
    	TestRunnerAndExit ctrlc = new TestRunnerAndExit();
    	ctrlc.run();
    }
}
