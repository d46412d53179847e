/*
 * JUnit listener that writes error and failure stack traces to rmtresultjmx.txt, each followed by
 * the test name and a timestamp. It also prints begin and end lines with elapsed milliseconds for
 * each test to standard output. TestRunnerAndExit opens the log before the run, writes the final
 * counts through ps, and closes the log from its shutdown hook.
 */
package com.pelbevia.tlq.admin.remote.test.jmx;

import com.pelbevia.tlq.admin.remote.test.Common;

import java.io.FileWriter;
import java.io.PrintStream;
import java.net.URL;

import junit.framework.AssertionFailedError;
import junit.framework.Test;
import junit.framework.TestListener;

class TLQTestListener implements TestListener {
	private FileWriter out1 = null;
	private String sLogFile = "rmtresultjmx.txt";
	public PrintStream ps = null;
	
	/**
	 * Uses the TLQHOMEDIR directory when it is set, otherwise the class path root. Any exception
	 * is swallowed and leaves ps null; the add methods then fall into their own catch blocks and
	 * report to standard error.
	 */
	public void openTestLogFile() {
		try {
			Common common = new Common();			
			String pathstr = common.getEnv("TLQHOMEDIR");
			if(pathstr==null||"".equals(pathstr.trim())){
				URL path = TLQTestListener.class.getClassLoader().getResource("");
				pathstr = path.getPath();
				// A Windows URL path looks like "/C:/dir/"; dropping the leading slash gives
				// "C:/dir/".
				if(pathstr.matches("^/[A-Za-z]:.*"))
					pathstr = pathstr.substring(1);
			}
			// The regex matches a single backslash, so "C:\dir" becomes "C:/dir" before the
			// trailing slash is added.
			pathstr = pathstr.replaceAll("\\\\", "/");
			if(!pathstr.endsWith("/"))
				pathstr+="/";
			
			ps = new PrintStream(pathstr + sLogFile);
		} catch (Exception ex) {
		}
	}

	public void closeLog() {
		try {
			ps.close();
		} catch (Exception ex) {
		}
	}

	public void addError(Test test, Throwable error) {
		try {
			error.printStackTrace(ps); 
			ps.println(test.toString() + " Time--"+TLQApiTestRunner.getCurTime(System.currentTimeMillis()));
		} catch (Exception ex) {
			System.err.println("*****************addError error--" + ex.getMessage());
		}
	}

	public void addFailure(Test test, AssertionFailedError failure) {
		try {
			failure.printStackTrace(ps);
			ps.println(test.toString() + " Time--"+TLQApiTestRunner.getCurTime(System.currentTimeMillis()));
		} catch (Exception ex) {
			System.err.println("*****************addError error--" + ex.getMessage());
		}
	}
	/**
	 * Shared by startTest and endTest, so they pair up only while tests start and end one at a
	 * time; for example, bTime 1000 and eTime 1350 print 350.
	 */
	long eTime = 0;
	long bTime = 0;
	public void endTest(Test test) {
		eTime = System.currentTimeMillis();
		System.out.println("-----------------END   --"+test.toString()+" Use Time(ms)--"+(eTime-bTime));
	}

	public void startTest(Test test) {
		bTime = System.currentTimeMillis();
		System.out.println("-----------------BEGIN --"+test.toString());
	}
}
