/*
 * Starts or stops a Spring application context built from spring_jmxserver.xml; two processes talk
 * through a small memory-mapped flag file. A start run loads the context, clears byte 0 of the
 * file and polls it once a second. A later run with the argument stop sets that byte to 1, and the
 * polling run then closes the context and clears the byte again. Both runs must resolve the same
 * directory, from TLQLOGDIR or from the class path root.
 */
package com.pelbevia.tlq.admin.remote.test.jmx.server.spring;

import com.pelbevia.tlq.admin.remote.test.Common;

import java.io.RandomAccessFile;
import java.net.URL;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

import org.springframework.context.support.FileSystemXmlApplicationContext;

public class Server {

	public static void main(String[] args) {
		try {
			String pathstr = null;
			Common common = new Common();
			pathstr = common.getEnv("TLQLOGDIR");
			String homeDir = common.getEnv("TLQHOMEDIR");

			// Without TLQLOGDIR, the flag file goes in the class path root; for a drive path the
			// leading slash is dropped, e.g. "/C:/app/classes/" becomes "C:/app/classes/".
			if (pathstr == null || "".equals(pathstr.trim())) {
				URL path = Server.class.getClassLoader().getResource("");
				pathstr = path.getPath();
				if (pathstr.length() > 2 && pathstr.charAt(2) == ':') {
					pathstr = pathstr.substring(1);
				}
			}
			pathstr = pathstr.replaceAll("\\\\", "/");
			if (!pathstr.endsWith("/")) {
				pathstr += "/";
			}

			// shared flag file: byte 0 set to 1 signals the running server to stop
			RandomAccessFile raf = new RandomAccessFile(pathstr + "jmxserver_swap.mm", "rw");
			FileChannel fc = raf.getChannel();
			// Only the first two bytes are mapped; the file is created if it is missing.
			MappedByteBuffer mbb = fc.map(FileChannel.MapMode.READ_WRITE, 0, 2);

			if (args.length == 1 && "stop".equalsIgnoreCase(args[0])) {
				// The relative put writes at position 0, the same byte that the running server
				// polls.
				mbb.put((byte) 1);
				System.out.println("Send Stop Msg To Spring JMX Server OK.......");
			} else if (args.length == 0 || (args.length == 1 && "classpathLoadXml".equalsIgnoreCase(args[0]))) {
				FileSystemXmlApplicationContext ctx = null;
				if (args.length == 1 && "classpathLoadXml".equalsIgnoreCase(args[0])) {

					// This mode needs TLQHOMEDIR; the path is changed to forward slashes and given
					// a trailing slash before the XML path is appended.
					homeDir = homeDir.replaceAll("\\\\", "/");
					if (!homeDir.endsWith("/")) {
						homeDir += "/";
					}
					String OS = System.getProperty("os.name").toLowerCase();
					if (OS.indexOf("windows") >= 0) {
						// windows系统
					} else {
						// Outside Windows, a leading slash makes the "file:" URL below point to an
						// absolute path.
						if (!homeDir.substring(0, 1).equals("/"))
							homeDir = "/" + homeDir;
					}
					ctx = new FileSystemXmlApplicationContext(
							"file:"
									+ homeDir
									+ "TestAPP/prj_function_RmtApi_java/src/app_jmx/com/pelbevia/tlq/admin/remote/jmx/conf/spring_jmxserver.xml");
				} else {
					// Without a prefix, this context resolves the path against the current working
					// directory, not the class path.
					ctx = new FileSystemXmlApplicationContext("com/pelbevia/tlq/admin/remote/jmx/conf/spring_jmxserver.xml");
				}

				// Clearing the flag first stops a leftover stop byte from an earlier run from
				// closing the new context at once.
				mbb.put(0, (byte) 0);
				while (true) {
					byte flag = mbb.get(0);
					if (flag == 1) {
						ctx.close();
						System.out.println("Spring JMX Server Stop OK.......");
						mbb.put(0, (byte) 0);
						break;
					}
					Thread.sleep(1000);
				}

			} else {
				System.out.println("-----------------------Usage[Spring Jmx Server]---------------------------");
				System.out.println("Start :java  com.pelbevia.tlq.admin.remote.test.jmx.server.spring.Server");
				System.out.println("Start :java  com.pelbevia.tlq.admin.remote.test.jmx.server.spring.Server classpathLoadXml");
				System.out.println("Stop  :java  com.pelbevia.tlq.admin.remote.test.jmx.server.spring.Server stop");
			}
			fc.close();
			raf.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
