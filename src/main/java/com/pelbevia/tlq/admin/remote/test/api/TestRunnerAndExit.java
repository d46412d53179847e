/*
 * Runs the full API suite with a logging listener and registers a shutdown hook that prints the
 * run, error, failure and success counts. The hook also writes the totals to the log and prints
 * the total elapsed time. bExit is set only after the suite returns, so the hook can report an
 * exit that happened before the run completed.
 */
package com.pelbevia.tlq.admin.remote.test.api;

import junit.framework.TestResult;

class TestRunnerAndExit
{
	//用于判断程序是否正常退出
	private boolean bExit = false;
	TLQTestListener tl = null;
	TestResult result = null;
	//用于计算全部测试用例的执行时间
	long eTime = 0;
	long bTime = 0;
	private class ExitHandler extends Thread {
		public ExitHandler()
		{
			super("-----------------Exit Handler-----------------");
		}

		public void run()
		{
			// The success count is derived by subtraction, so 10 runs with 1 error and 2 failures
			// gives 7.
			String statInfo = "-----------------RunCount["+result.runCount()+"] " +
			           				"ErrorCount["+result.errorCount()+"] "+
			           				"FailCount["+result.failureCount()+"]"
									+"SuccessCount["+(result.runCount()-result.errorCount()-result.failureCount())+"]";
			System.out.println("-----------------Excute result Information.Detail info,see rmtresult.txt-----------------");
			System.out.println(statInfo);
			
			tl.ps.println(statInfo +" Time--"+TLQApiTestRunner.getCurTime(System.currentTimeMillis()));
			tl.closeLog();
			eTime = System.currentTimeMillis();
			//超过十秒钟的时候，单位用秒
			if((eTime-bTime)/1000 > 10)	
				System.out.println("-----------------TLQApiTestRunner Excute Over.END TIME--"+ TLQApiTestRunner.getCurTime(eTime)+" Use Time(s)--"+(eTime-bTime)/1000);
			else
				System.out.println("-----------------TLQApiTestRunner Excute Over.END TIME--"+ TLQApiTestRunner.getCurTime(eTime)+" Use Time(ms)--"+(eTime-bTime));
			// This stays false when the JVM exits before run returns, for example on Ctrl-C or
			// when a test calls System.exit.
			if(bExit != true)
				System.out.println("*****************Un Normal Exit*****************");
		}
	}
	
	public TestRunnerAndExit()
	{
		Runtime.getRuntime().addShutdownHook(new ExitHandler());
	}
	public void run()
	{
		result = new TestResult();
		//注册测试监听器
		tl = new TLQTestListener();
		tl.openTestLogFile();
		result.addListener(tl);
		
		bTime= System.currentTimeMillis();
		System.out.println("-----------------TLQApiTestRunner Excute Begin.BEGIN TIME--"+ TLQApiTestRunner.getCurTime(bTime));

		TLQApiTestRunner.suite().run(result); 
		// This is set only after the whole suite has run, so the hook treats reaching this point
		// as a normal exit.
		bExit = true;
		System.out.println("-----------------Normal Exit OK-----------------");
	}
}
