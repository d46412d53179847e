package com.pelbevia.tlq.admin.remote.test;

import com.pelbevia.tlq.base.TlqConnection;
import com.pelbevia.tlq.base.TlqException;
import com.pelbevia.tlq.base.TlqQCU;

/**
 * Environment access shared by the test runners and the JMX server, and the QCU opening and
 * closing shared by the suites that put messages.
 */
public class Common {

	/**
	 * The value of the environment variable, or null when it is not set.
	 */
	public String getEnv(String name) {
		return System.getenv(name);
	}

	/**
	 * Opens the QCU on conn; when that fails, conn is closed before the error goes on.
	 */
	public static TlqQCU openQCU(TlqConnection conn, String qcuName) throws TlqException {
		try {
			return conn.openQCU(qcuName);
		} catch (TlqException e) {
			conn.close();
			throw e;
		}
	}

	/**
	 * Closes qcu, then conn, printing what either close throws; conn is closed even when the QCU
	 * close fails.
	 */
	public static void closeQCU(TlqQCU qcu, TlqConnection conn) {
		try {
			qcu.close();
		} catch (TlqException e) {
			e.printStackTrace();
		}
		try {
			conn.close();
		} catch (TlqException e) {
			e.printStackTrace();
		}
	}
}
