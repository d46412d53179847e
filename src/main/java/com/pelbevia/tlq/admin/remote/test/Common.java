package com.pelbevia.tlq.admin.remote.test;

/**
 * Environment access shared by the test runners and the JMX server.
 */
public class Common {

	/**
	 * The value of the environment variable, or null when it is not set.
	 */
	public String getEnv(String name) {
		return System.getenv(name);
	}
}
