/*
 * Holds the [GmSystem] settings: management port, log level, log file, log backup count, log file
 * size and a temporary file directory. setRecordValue checks and stores one record at a time. It
 * throws on an empty value for the numeric settings and on a port outside 1 to 65535, but clamps
 * or replaces other out-of-range numbers. An empty LogFile or TmpFileDir takes a default path.
 * checkValid fills in defaults for anything still unset and requires a port and a positive log
 * level. The CONF_ constants are the record names accepted in the file, read by reflection in
 * GmCommon.
 */
package com.pelbevia.tlq.admin.gmbroker.conf;

import java.io.File;

/**
 * gmbroker所在系统的配置
 */
public class GmSystem {
	/** 管理进程的侦听端口号 */
	public static final String CONF_MNGPORT = "MngPort";
	/** 日志级别,0-5 */
	public static final String CONF_LOGLEVEL = "LogLevel";
	/** 日志输出的文件路径 */
	public static final String CONF_LOGFILE = "LogFile";
	/** 日志文件备份个数 */
	public static final String CONF_LOGMAXBACKUPNUM = "LogMaxBackupNum";
	/** 日志文件最大长度 */
	public static final String CONF_LOGMAXFILESIZE = "LogMaxFileSize";
	/** 存放过程生成的临时性文件目录 */
	public static final String CONF_TMPFILESDIR = "TmpFileDir";

	/** 管理进程的侦听端口号 */
	private int mngPort = 0;
	/** 日志级别,0-5 */
	private int logLevel = -1;
	/** 日志输出的文件路径 */
	private String logFile;
	/** 日志文件备份个数 */
	private int logMaxBackupNum = 1;
	/** 日志文件最大长度 */
	private int logMaximumFileSize = 10000;
	/** 存放过程生成的临时性文件目录 */
	private String tmpFileDir;
	/** 行号 */
	private int lineno;

	public int getMngPort() {
		return mngPort;
	}

	public void setMngPort(int mngPort) {
		this.mngPort = mngPort;
	}

	public int getLogLevel() {
		return logLevel;
	}

	public void setLogLevel(int logLevel) {
		this.logLevel = logLevel;
	}

	public String getLogFile() {
		return logFile;
	}

	public void setLogFile(String logFile) {
		this.logFile = logFile;
	}

	public int getLogMaxBackupNum() {
		return logMaxBackupNum;
	}

	public void setLogMaxBackupNum(int logMaxBackupNum) {
		this.logMaxBackupNum = logMaxBackupNum;
	}

	public int getLogMaximumFileSize() {
		return logMaximumFileSize;
	}

	public void setLogMaximumFileSize(int logMaximumFileSize) {
		this.logMaximumFileSize = logMaximumFileSize;
	}

	public String getTmpFileDir() {
		return tmpFileDir;
	}

	public void setTmpFileDir(String tmpFileDir) {
		this.tmpFileDir = tmpFileDir;
	}

	public int getLineno() {
		return lineno;
	}

	public void setLineno(int lineno) {
		this.lineno = lineno;
	}

	/**
	 * 设置记录中的值
	 * @param name
	 * @param value
	 * @throws GmConfigException
	 */
	public void setRecordValue(String name, String value) throws GmConfigException {
		// Messages use the lineno set just before this call; non-numeric text makes parseInt throw
		// NumberFormatException.
		if (name.equals(CONF_MNGPORT)) {
			if (value == null || value.equals("")) {
				throw new GmConfigException("lineno " + lineno + " : MngPort is null");
			}
			int intValue = Integer.parseInt(value);
			if (intValue <= 0) {
				throw new GmConfigException("lineno " + lineno + " : " + CONF_MNGPORT + " <= 0");
			}
			if (intValue > 65535) {
				throw new GmConfigException("lineno " + lineno + " : " + CONF_MNGPORT + " > 65535");
			}
			this.setMngPort(intValue);
		} else if (name.equals(CONF_LOGLEVEL)) {
			if (value == null || value.equals("")) {
				throw new GmConfigException("lineno " + lineno + " : " + CONF_LOGLEVEL + " is null");
			}
			// Out-of-range levels are clamped rather than rejected: -3 becomes 0 and 9 becomes 5.
			int intValue = Integer.parseInt(value);
			if (intValue < 0) {
				intValue = 0;
			}
			if (intValue > 5) {
				intValue = 5;
			}
			this.setLogLevel(intValue);
		} else if (name.equals(CONF_LOGFILE)) {
			if (value != null && !value.equals("")) {
				// Stored as an absolute path, so a relative name such as logs/gm.log resolves
				// against the process working directory at load time.
				this.setLogFile(new File(value).getAbsolutePath());
			} else {
				// the default log file name
				File log = new File(System.getenv("TLQLOGDIR"), "gmbroker.log");
				// If TLQLOGDIR is unset, getenv gives null and File(String, String) treats the
				// child name alone as the path, so the default becomes gmbroker.log in the working
				// directory.
				this.setLogFile(log.getAbsolutePath());
			}
		} else if (name.equals(CONF_LOGMAXBACKUPNUM)) {
			if (value == null || value.equals("")) {
				throw new GmConfigException("lineno " + lineno + " : " + CONF_LOGMAXBACKUPNUM + " is null");
			}
			int intValue = Integer.parseInt(value);
			// Zero or negative backup counts become 1; for example -2 gives 1.
			if (intValue <= 0) {
				intValue = 1;
			}
			this.setLogMaxBackupNum(intValue);
		} else if (name.equals(CONF_LOGMAXFILESIZE)) {
			if (value == null || value.equals("")) {
				throw new GmConfigException("lineno " + lineno + " : " + CONF_LOGMAXFILESIZE + " is null");
			}
			int intValue = Integer.parseInt(value);
			// Non-positive sizes fall back to 10000, the same as the field's starting value.
			if (intValue <= 0) {
				intValue = 10 * 1000;
			}
			this.setLogMaximumFileSize(intValue);
		} else if (name.equals(CONF_TMPFILESDIR)) {
			if (value != null && !value.equals("")) {
				this.setTmpFileDir(new File(value).getAbsolutePath());
			} else {
				// the default tmp file dir
				String dir = System.getenv("TLQRCVFILESDIR");
				// Without TLQRCVFILESDIR the empty path resolves to the working directory itself.
				this.setTmpFileDir(new File(dir == null ? "" : dir).getAbsolutePath());
			}
		}
	}

	/**
	 * Requires MngPort to have been set and LogLevel to be above 0. A level clamped to 0 above is
	 * rejected, and so is the starting -1 when no LogLevel record was given. The remaining
	 * settings get the same defaults that setRecordValue uses.
	 */
	public void checkValid() throws GmConfigException {
		if (this.mngPort <= 0) {
			throw new GmConfigException("MngPort should not be null");
		}
		if (this.logLevel <= 0) {
			throw new GmConfigException("LogLevel should not be null");
		}
		if (this.logFile == null || this.logFile.equals("")) {
			// the default log file
			File log = new File(System.getenv("TLQLOGDIR"), "gmbroker.log");
			this.setLogFile(log.getAbsolutePath());
		}
		if (this.logMaxBackupNum <= 0) {
			this.setLogMaxBackupNum(1);
		}
		if (this.logMaximumFileSize <= 0) {
			this.setLogMaximumFileSize(10 * 1000);
		}
		if (this.tmpFileDir == null || this.tmpFileDir.equals("")) {
			// the default tmp file dir
			String dir = System.getenv("TLQRCVFILESDIR");
			this.setTmpFileDir(new File(dir == null ? "" : dir).getAbsolutePath());
		}
	}

	/**
	 * Writes Key=value lines for port, log level, log file, backup count and file size; TmpFileDir
	 * and lineno are not included.
	 */
	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append(CONF_MNGPORT);
		sb.append("=").append(this.mngPort).append("\n");
		sb.append(CONF_LOGLEVEL);
		sb.append("=").append(this.logLevel).append("\n");
		sb.append(CONF_LOGFILE);
		sb.append("=").append(this.logFile).append("\n");
		sb.append(CONF_LOGMAXBACKUPNUM);
		sb.append("=").append(this.logMaxBackupNum).append("\n");
		sb.append(CONF_LOGMAXFILESIZE);
		sb.append("=").append(this.logMaximumFileSize).append("\n");
		return sb.toString();
	}
}
