/*
 * A JUnit listener that writes error and failure stack traces, each followed by the test name and
 * a timestamp, to rmtresult.txt. It also prints begin and end lines with the elapsed milliseconds
 * to standard output.
 */
package com.pelbevia.tlq.admin.remote.test.api;

import com.pelbevia.tlq.admin.remote.test.Common;

import java.io.FileWriter;
import java.io.PrintStream;
import java.net.URL;

import junit.framework.AssertionFailedError;
import junit.framework.Test;
import junit.framework.TestListener;

class TLQTestListener implements TestListener {
	private FileWriter out1 = null;
	private String sLogFile = "rmtresult.txt";
	public PrintStream ps = null;
	/**
	 * 创建日志记录文件
	 */
	public void openTestLogFile()
	{
		try {
			Common common = new Common();
			// The log goes to the TLQHOMEDIR directory when that variable is set and non-blank,
			// and to the classpath root when it is not.
			String pathstr = common.getEnv("TLQHOMEDIR");
			if(pathstr ==null || "".equals(pathstr.trim()))
			{
				URL path =TLQTestListener.class.getClassLoader().getResource("");
				// A leading slash before a drive letter is dropped, for example "/C:/x/"
				// becomes "C:/x/".
				pathstr = path.getPath();
				if (pathstr.matches("^/[A-Za-z]:.*"))
					pathstr = pathstr.substring(1);
			}
			// Backslashes become forward slashes and a trailing slash is added, so "C:\x" turns
			// into "C:/x/".
			pathstr = pathstr.replaceAll("\\\\","/");
			if (!pathstr.endsWith("/"))
				pathstr += "/";
			// Any failure here is swallowed, which leaves ps null, and later writes then fail
			// inside their own try blocks.
			ps = new PrintStream(pathstr+sLogFile);
		}catch (Exception ex) {
			
		}
	}
	public void closeLog()
	{
		try {
			ps.close();
		}catch (Exception ex) {
		}
	}
	/**
	 * If ps is null, the exception raised here is caught and reported on standard error, and the
	 * test run continues.
	 */
	public void addError(Test test, Throwable error) {
		try
		{
			error.printStackTrace(ps);
			ps.println(test.toString() +" Time--"+TLQApiTestRunner.getCurTime(System.currentTimeMillis()));
		}catch(Exception ex)
		{
			System.err.println("*****************addError error--"+ex.getMessage());
		}
	}
	public void addFailure(Test test, AssertionFailedError failure) {
		try
		{
			failure.printStackTrace(ps);
			ps.println(test.toString() +" Time--"+TLQApiTestRunner.getCurTime(System.currentTimeMillis()));
		}catch(Exception ex)
		{
			System.err.println("*****************addError error--"+ex.getMessage());
		}
	}
	//用于计算每一个测试用例的执行时间
	long eTime = 0;
	/**
	 * One pair of timestamps is shared by all tests, so the timings are correct only when each
	 * startTest is followed by its own endTest.
	 */
	long bTime = 0;
	public void endTest(Test test) {
		eTime = System.currentTimeMillis();
		System.out.println("-----------------END   --"+ test.toString()+" Use Time(ms)--"+(eTime-bTime));
	}
	public void startTest(Test test) {
		bTime= System.currentTimeMillis();
		System.out.println("-----------------BEGIN --"+ test.toString());
	}
}
