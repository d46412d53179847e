/*
 * Runs the full TLQApiTestRunner suite with TLQTestListener attached and reports a summary from a
 * JVM shutdown hook. Because of the hook, counts and elapsed time are printed and logged both when
 * the run finishes and when the JVM stops partway. run records the start time and sets bExit only
 * after the suite returns; the hook reads the shared result, listener and times.
 */
package com.pelbevia.tlq.admin.remote.test.jmx;

import junit.framework.TestResult;

class TestRunnerAndExit {
	private boolean bExit = false;

	private class ExitHandler extends Thread {
		public ExitHandler() {
			super("-----------------Exit Handler-----------------");
		}

		public void run() {
			// Successes are derived from the other counts: for example, run 20, errors 1 and
			// failures 2 give 17.
			String statInfo = "-----------------RunCount["
					+ result.runCount() + "] ErrorCount[" + result.errorCount()
					+ "] FailCount[" + result.failureCount()+"]"
					+ "SuccessCount["
					+ (result.runCount() - result.errorCount() -result.failureCount())
					+ "]";
			System.out
					.println("-----------------Excute result Information.Detail info,see rmtresult.txt-----------------");
			System.out.println(statInfo);
			tl.ps.println(statInfo + " Time--"+TLQApiTestRunner.getCurTime(System.currentTimeMillis()));
			tl.closeLog();

			eTime = System.currentTimeMillis();
			// Whole seconds above 10 select the seconds form: 12500 ms gives 12 s, while 10999 ms
			// gives 10 and is printed in milliseconds.
			if((eTime-bTime)/1000>10)
				System.out.println("-----------------TLQApiTestRunner Excute Over.END TIME--"
					+ TLQApiTestRunner.getCurTime(eTime)+" Use Time(s)--"+(eTime-bTime)/1000);
			else
				System.out.println("-----------------TLQApiTestRunner Excute Over.END TIME--"
						+ TLQApiTestRunner.getCurTime(eTime)+" Use Time(ms)--"+(eTime-bTime));			

			// Still false when the JVM shut down before run returned.
			if (!bExit) {
				System.out.println("*****************Un Normal Exit*****************");
			}
		}
	}

	public TestRunnerAndExit() {
		// Registered in the constructor, before run, so the hook is in place for the whole run.
		Runtime.getRuntime().addShutdownHook(new ExitHandler());
	}
	TLQTestListener tl = null;
	TestResult result = null;
	 long eTime = 0;
	 long bTime = 0;
	public void run() {
		result = new TestResult();
		tl = new TLQTestListener();
		tl.openTestLogFile();
		result.addListener(tl);
		bTime = System.currentTimeMillis();
		System.out
				.println("-----------------TLQApiTestRunner Excute Begin.BEGIN TIME--"
						+ TLQApiTestRunner.getCurTime(bTime));

		TLQApiTestRunner.suite().run(result);

		bExit = true;
		System.out
				.println("-----------------Normal Exit OK-----------------");
	}

}
