/*
 * Loads, validates, edits and rewrites the node's tlsys.conf text file, which holds system limits,
 * an optional supervise broker, QCUs, queue models, programs and an optional JNDI broker. A
 * constructor loads localized messages into pros, fixes the file path and calls readConf. readConf
 * parses the file line by line through GetValuesFromLinkCfg into setSec, setSubSec and setField.
 * Those methods keep parse state in editObjectNum, is and the temp objects, fill the public
 * TreeMaps, and check then enforces the name and count rules. A missing file gets a default system
 * entry written instead. The add, modify and delete methods change the maps in memory only, except
 * addQcu and deleteQcu, which also create or remove a per-QCU file; writeToFile then serializes
 * the maps in a fixed section order, backing up to a .temp copy and restoring it on failure.
 */
package com.pelbevia.tlq.admin.conf;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Properties;
import java.util.TreeMap;

/**
 * The parse state in editObjectNum, is and intIsDef is set only by field initializers and by
 * parsing, and readConf runs only from a constructor, so each instance parses its file once.
 */
public class TLQ_SysConf {
	/**
	 * Messages load first so that even the empty-path error below can be localized. For a locale
	 * other than the four checked, no stream is opened and pros.load(null) throws. The catch only
	 * prints, so each later getProperty yields null and messages contain the text null.
	 */
	public TLQ_SysConf(String sysConfPath, Locale loc) throws TlqConfException {
		try {
			// Locale.equals compares language, country and variant, so a locale such as en_GB or
			// zh_TW matches neither branch.
			if (loc.equals(Locale.ENGLISH) || loc.equals(Locale.US)) {
				in = getClass().getResourceAsStream("Tlq_TransConfig.properties");
			}
			if (loc.equals(Locale.CHINESE) || loc.equals(Locale.SIMPLIFIED_CHINESE)) {
				in = getClass().getResourceAsStream("Tlq_TransConfig_zh.properties");
			}
			pros.load(in);
			in.close();
		} catch (Exception e) {
			System.out.println("Open Properties file error!");
		}
		// An empty path fails before readConf; without this check CFGFILENAME would be the bare
		// relative name tlsys.conf.
		if (sysConfPath == null || sysConfPath.length() == 0) {
			throw new TlqConfException(pros.getProperty("exception.tlq.conf.systempath_empty"));
		} else {
			// A missing trailing separator is added as File.separator: on Windows "conf" becomes
			// "conf\", and the file becomes "conf\tlsys.conf". A path already ending in '/' or '\' is used as
			// is.
			if (!sysConfPath.endsWith("\\") && !sysConfPath.endsWith("/")) {
				sysConfPath = sysConfPath + File.separator;
			}
			// SYSFILE_PATH keeps the separator so addQcu and deleteQcu can append a file name to
			// it directly.
			SYSFILE_PATH = sysConfPath;
			CFGFILENAME = sysConfPath + SYSFILE_NAME;
		}
  		 
		// readConf either parses and checks an existing file or writes a default one; its
		// exceptions propagate out of the constructor.
		readConf();
	}

	/**
	 * Loads messages the same way. The directory comes from the TONGCONFDIR Java system property,
	 * read with System.getProperty and not from the environment. When that is unset or empty, the
	 * classpath root is used instead. No separator is added here, so the property value must end
	 * with one.
	 */
	public TLQ_SysConf(Locale loc) throws TlqConfException {
		// Same locale-dependent message loading as the other constructor, with the same outcome
		// for an unmatched locale.
		try {
			if (loc.equals(Locale.ENGLISH) || loc.equals(Locale.US)) {
				in = getClass().getResourceAsStream("Tlq_TransConfig.properties");
			}
			if (loc.equals(Locale.CHINESE) || loc.equals(Locale.SIMPLIFIED_CHINESE)) {				
				in = getClass().getResourceAsStream("Tlq_TransConfig_zh.properties");
			}
			pros.load(in);
			in.close();
		} catch (Exception e) {
			System.out.println("Open Properties file error!");
		}
		pros.getProperty("exception.tlq.conf.system.programmaxnum_error");

		String sysConfPath = System.getProperty(TLQCONF_ENV_PATHNAME);
		
		if (sysConfPath == null || sysConfPath.length() == 0){			
			// Fall back to the classpath root directory
			URL fileURL = null;
			String fileDir = null;
			// For a classpath root that is a directory, the URL path ends in '/', so appending
			// SYSFILE_NAME gives a usable file name without adding a separator.
			fileURL = this.getClass().getResource("/");
			fileDir = fileURL.getPath();			
			sysConfPath = fileDir;
		}

		SYSFILE_PATH = sysConfPath;

		CFGFILENAME = sysConfPath + SYSFILE_NAME;

		readConf();
		
	}

	/**
	 * Validates the state readConf just built. The node name must pass nameCheck, ProgramMaxNum
	 * and QueModelMaxNum must parse and be at least the number of programs and queue models read,
	 * and every program must pass its own check. It reads the entry stored under "system", which
	 * setField puts there only on the NodeName line.
	 */
	private void check() throws TlqConfException {
		NodeSystemInfo system = (NodeSystemInfo) systemTreeMap.get("system");

		String nodeName = system.getNodeName().getValue();
		if (!checkPublic.nameCheck(nodeName)) {
			throw new TlqConfException(pros.getProperty("exception.tlq.conf.system.sys_nodename") + nodeName + " is not legal!");
		}
		try {
			int maxProgramNum = Integer.parseInt(system.getProgramMaxNum().getValue());
			if (maxProgramNum < programTreeMap.size()) {
				// This exception is thrown inside the try but is not a NumberFormatException, so
				// it leaves the method unchanged. With ProgramMaxNum = 2 and three programs, the
				// message is the prn_left text, 3, the prn_mid text, 2 and ']'.
				throw new TlqConfException(pros.getProperty("prn_left") +programTreeMap.size() + pros.getProperty("prn_mid") + maxProgramNum + "]");
			}
		} catch (NumberFormatException ne) {
		throw new TlqConfException(pros.getProperty("exception.tlq.conf.system.programmaxnum_error"));
		}
		// Runs after the count check, so a too-small limit is reported before any error in an
		// individual program.
		Iterator it = programTreeMap.values().iterator();
		while(it.hasNext()){
			Program tempP = (Program)it.next();
			tempP.check();
		}
		
		try {
			// Same rule for queue models: QueModelMaxNum 4 passes with 4 models and throws with 5.
			int maxQueModelNum = Integer.parseInt(system.getQueModelMaxNum().getValue());
			if (maxQueModelNum < queModelTreeMap.size()) {
				throw new TlqConfException(pros.getProperty("exception.tlq.conf.system.quemodelrn_left") +queModelTreeMap.size() + pros.getProperty("exception.tlq.conf.system.quemodelrn_mid") + maxQueModelNum + "]");
			}
		} catch (NumberFormatException ne) {
			throw new TlqConfException(pros.getProperty("exception.tlq.conf.system.quemodelmaxnum_error"));
		}

	}

	/**
	 * Parses CFGFILENAME into the maps and then validates them with check. The three HashSets live
	 * only for this read and let setField reject a second QCUName, QueModelName or PrgID with the
	 * same text.
	 */
	private void readConf() throws TlqConfException {
		FileInputStream inputfile = null;
		File f = null;
		try {
			// The File constructor throws only when the path string is null.
			f = new File(CFGFILENAME);
		} catch (NullPointerException ne) {			
			ne.printStackTrace();
			throw new TlqConfException(pros.getProperty("exception.tlq.conf.qcu.file") + CFGFILENAME + " " + pros.getProperty("exception.tlq.conf.system.nullpointerexception"));
		}
		// A missing file is not an error: the default tempSystem becomes the system entry and is
		// written out. check is skipped because nothing was read.
		if (!f.exists()) {
			systemTreeMap.put("system", tempSystem);// 添加nodeSystemInfo对象
			writeToFile();
			return;
		}
		try {
			inputfile = new FileInputStream(f);
		} catch (FileNotFoundException ex) {
			ex.printStackTrace();
			throw new TlqConfException(pros.getProperty("exception.tlq.conf.qcu.file") + CFGFILENAME + " " +pros.getProperty("exception.tlq.conf.system.filenotfoundexception"));
		}

		// InputStreamReader without a charset decodes with the platform default, the same default
		// the writer in writeToFile encodes with.
		BufferedReader inputdata = new BufferedReader(new InputStreamReader(inputfile));
		String buf = "";
		HashSet QCUNameHashSet = new HashSet();
		HashSet queModelNameHashSet = new HashSet();
		HashSet prgIDHashSet = new HashSet();
		try {
			// Each line is trimmed first, so indented comments and headers are recognized; blank
			// lines and '#' lines never reach the parser.
			while ((buf = inputdata.readLine()) != null) {
				buf = buf.trim();
				if (buf.length() == 0) {
					continue;
				}
				if (buf.charAt(0) == '#') {
					continue;
				}
				// The boolean result is not used, so a line that matches no known header or key is
				// skipped silently.
				GetValuesFromLinkCfg(buf, QCUNameHashSet, queModelNameHashSet, prgIDHashSet);
			}
			inputfile.close();
			inputdata.close();
		} catch (TlqConfException ex) {
			ex.printStackTrace();
			throw new TlqConfException(pros.getProperty("exception.tlq.conf.qcu.file") + CFGFILENAME + " " +pros.getProperty("exception.tlq.conf.system.tlqconfexception"));
		} catch (IOException ioe) {
			ioe.printStackTrace();
			throw new TlqConfException(pros.getProperty("exception.tlq.conf.qcu.file") + CFGFILENAME + " " +pros.getProperty("exception.tlq.conf.system.ioexception"));
		} finally {
			try {
				inputdata.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// 检验正确性
		check();

		return;
	}

	/**
	 * Routes one non-empty, non-comment line. A line starting with '[' is tried as a section
	 * header and then as a record header; anything else is treated as a key = value field. Returns
	 * whether the line was recognized, and turns any NumberFormatException escaping the setters
	 * into a TlqConfException.
	 */
	private boolean GetValuesFromLinkCfg(String buf, HashSet QCUNameHashSet, HashSet queModelNameHashSet, HashSet prgIDHashSet) throws TlqConfException {
		try {
			// setSec is tried first, so a line that starts with a section prefix is never
			// considered as a record header.
			if (buf.charAt(0) == '[') {
				if (setSec(buf)) {
					return true;
				}
				if (setSubSec(buf)) {
					return true;
				}
				return false;
			} else {
				if (setField(buf, QCUNameHashSet, queModelNameHashSet, prgIDHashSet)) {
					return true;
				}
				return false;
			}
		} catch (NumberFormatException ne) {
			ne.printStackTrace();
			throw new TlqConfException(pros.getProperty("exception.tlq.conf.system.numberformatexception"));
		}
	}

	/**
	 * Rewrites CFGFILENAME from the maps. The current file is first copied to CFGFILENAME.temp,
	 * then the file is truncated and written. If writing fails, the copy is put back, so a failed
	 * write ends with the old content unless the restore itself fails. The .temp file stays in
	 * place after success.
	 */
	public void writeToFile() throws TlqConfException {

		FileOutputStream outputfile = null;

		File sysConf = new File(CFGFILENAME);
		// Makes sure the file exists so the backup copy below always has a source; for a new file
		// the backup is empty.
		if (!sysConf.exists()) {
			try {
				sysConf.createNewFile();
			} catch (IOException ex) {
				ex.getStackTrace();
		throw new TlqConfException(pros.getProperty("exception.tlq.conf.system.createfile_error"));
			}
		}
		File tempSysConf = new File(CFGFILENAME + ".temp");
		try {
			// createNewFile returns false without error when the .temp file already exists;
			// copyFile then overwrites it.
			tempSysConf.createNewFile();
		} catch (IOException ex) {
			ex.getStackTrace();
			throw new TlqConfException(pros.getProperty("exception.tlq.conf.system.createtempfile_error"));
		}
		if (sysConf.exists()) {
			try {
				copyFile(CFGFILENAME, CFGFILENAME + ".temp");
			} catch (IOException ex) {
				ex.getStackTrace();
				throw new TlqConfException(pros.getProperty("exception.tlq.conf.system.copytotempfile_error"));
			}
		}
		outputfile = null;
		try {
			// Opening this stream truncates the file; from here on the old content exists only in
			// the .temp copy.
			outputfile = new FileOutputStream(CFGFILENAME);
		} catch (IOException ex) {
			ex.getStackTrace();
			throw new TlqConfException(pros.getProperty("exception.tlq.conf.system.createfileos_error"));
		}

		BufferedWriter outputdata = new BufferedWriter(new OutputStreamWriter(outputfile));

		int nCmnt, nCount, nFld;
		try {
			sysConf.createNewFile();
		} catch (IOException ex) {
			ex.getStackTrace();
			throw new TlqConfException(pros.getProperty("exception.tlq.conf.system.createnewfile_error"));
		}
		try {
			// 注释
			for (nCmnt = 0; nCmnt <= 5; nCmnt++) {
				outputdata.write(Property.strSysCmntMsg[nCmnt]);
				outputdata.newLine();
			}
			outputdata.write(Property.strSysSecMsg[0][0] + "\t\t" + Property.strSysSecMsg[0][1]);
			outputdata.newLine();
			for (nCmnt = 6; nCmnt <= 6; nCmnt++) {
				outputdata.write(Property.strSysCmntMsg[nCmnt]);
				outputdata.newLine();
			}

			// Each entry gets its own block of system fields; the shown code only ever stores one
			// entry, under "system".
			nCount = systemTreeMap.size();
			if (nCount > 0) {
				Iterator all = systemTreeMap.values().iterator();
				while (all.hasNext()) {
					NodeSystemInfo system = (NodeSystemInfo) all.next();
					printSys(system, outputdata);
				}
			}

			// The supervise broker section appears only when a broker is stored. Comment 17 is
			// written here and written again by printSpvBrk.
			nCount = spvBrkTreeMap.size();
			if (nCount > 0) {
				for (nCmnt = 18; nCmnt <= 18; nCmnt++) {
					outputdata.write(Property.strSysCmntMsg[nCmnt]);
					outputdata.newLine();
				}
				for (nCmnt = 17; nCmnt <= 17; nCmnt++) {
					outputdata.write(Property.strSysCmntMsg[nCmnt]);
					outputdata.newLine();
				}
				outputdata.write(Property.strSysSecMsg[1][0] + "\t\t" + Property.strSysSecMsg[1][1]);
				outputdata.newLine();
				Iterator all = spvBrkTreeMap.values().iterator();
				while (all.hasNext()) {
					SuperviseBroker superviseBroker = (SuperviseBroker) all.next();
					printSpvBrk(superviseBroker, outputdata);
				}
			}

			for (nCmnt = 7; nCmnt <= 8; nCmnt++) {
				outputdata.write(Property.strSysCmntMsg[nCmnt]);
				outputdata.newLine();
			}
			// The QCU section header is written even when there are no QCUs. The queue model,
			// program and JNDI sections are omitted when empty.
			outputdata.write(Property.strSysSecMsg[2][0] + "\t\t" + Property.strSysSecMsg[2][1]);
			outputdata.newLine();
			nCount = qcuTreeMap.size();
			if (nCount > 0) {
				// TreeMap iteration follows key order, so QCUs and queue models come out sorted by
				// name, not in the order they were read.
				Iterator all = qcuTreeMap.values().iterator();
				while (all.hasNext()) {
					QCU Qcu = (QCU) all.next();
					printQCU(Qcu, outputdata);
				}
			}
			for (nCmnt = 10; nCmnt <= 11; nCmnt++) {
				outputdata.write(Property.strSysCmntMsg[nCmnt]);
				outputdata.newLine();
			}

			nCount = queModelTreeMap.size();
			if (nCount > 0) {
				outputdata.write(Property.strSysSecMsg[3][0] + "\t\t" + Property.strSysSecMsg[3][1]);
				outputdata.newLine();
				Iterator all = queModelTreeMap.values().iterator();
				while (all.hasNext()) {
					QueModel QueModel = (QueModel) all.next();
					printQueModel(QueModel, outputdata);
				}
			}

			// 注释
			nCount = programTreeMap.size();
			if (nCount > 0) {
				// 写入Program注释信息。
				// 非空Program子段
				for (nCmnt = 13; nCmnt <= 13; nCmnt++) {
					outputdata.write(Property.strSysCmntMsg[nCmnt]);
					outputdata.newLine();
				}
				for (nCmnt = 14; nCmnt <= 14; nCmnt++) {
					outputdata.write(Property.strSysCmntMsg[nCmnt]);
					outputdata.newLine();
				}
				// Program Section
				outputdata.write(Property.strSysSecMsg[4][0] + "\t\t" + Property.strSysSecMsg[4][1]);
				outputdata.newLine();
				// Program keys are PrgID text and sort as strings: IDs 10, 2 and 9 are written in
				// the order 10, 2, 9.
				Iterator all = programTreeMap.values().iterator();
				while (all.hasNext()) {
					Program program = (Program) all.next();
					printProgram(program, outputdata);
				}
			}

			nCount = jndiBrokerTreeMap.size();
			if (nCount > 0) {
				// 非空JndiBroker小节
				for (nCmnt = 13; nCmnt <= 13; nCmnt++) {
					outputdata.write(Property.strSysCmntMsg[nCmnt]);
					outputdata.newLine();
				}
				for (nCmnt = 14; nCmnt <= 14; nCmnt++) {
					outputdata.write(Property.strSysCmntMsg[nCmnt]);
					outputdata.newLine();
				}
				// JndiBroker Section: the rows JndiBrokerStatus, ListenPort and IP of strSysFldMsg
				outputdata.write(Property.strSysSecMsg[5][0] + "\t\t" + Property.strSysSecMsg[5][1]);
				outputdata.newLine();
				// Relies on ListenPort and IP being the two rows right after JndiBrokerStatus in
				// strSysFldMsg. If getSysKeyIdx returns 30, rows 30, 31 and 32 label the three
				// values.
				int row = Property.getSysKeyIdx("JndiBrokerStatus");
				Iterator all = jndiBrokerTreeMap.values().iterator();
				while (all.hasNext()) {
					JndiBroker jndiBroker = (JndiBroker) all.next();
					Attribute[] fields = {jndiBroker.getJndiBrokerStatus(), jndiBroker.getListenPort(), jndiBroker.getIp()};
					for (nFld = 0; nFld < fields.length; nFld++) {
						// Unlike the print methods, this writes all three values without checking
						// isPutOut or modified.
						outputdata.write(Property.strSysFldMsg[row + nFld][0] + " = " + fields[nFld].getValue() + "\t\t" + Property.strSysFldMsg[row + nFld][3]);
						outputdata.newLine();
					}
				}
			}

			// Closing comment 16 is always the last line written.
			for (nCmnt = 16; nCmnt <= 16; nCmnt++) {
				outputdata.write(Property.strSysCmntMsg[nCmnt]);
				outputdata.newLine();
			}

			// Closing the BufferedWriter flushes it; without the close, the buffered tail of the
			// file would be lost.
			outputdata.close();
			outputfile.close();
		} catch (Exception ex1) {
			ex1.getStackTrace();
			try {
				outputfile.close();
			} catch (IOException ex) {
				ex.getStackTrace();
			}
			try {
				copyFile(CFGFILENAME + ".temp", CFGFILENAME);
			} catch (Exception ex) {
				ex.getStackTrace();
				throw new TlqConfException(pros.getProperty("exception.tlq.conf.system.copytofile_error"));
			}
			throw new TlqConfException(pros.getProperty("exception.tlq.conf.system.writefile_error"));
		}
	}

	/**
	 * Section headers are matched by prefix: a line starting with strSysSecMsg[i][0] selects
	 * section i, and the first match in array order wins. editObjectNum takes the index even when
	 * the switch then returns false. `is` tells setSubSec which record header is legal. Section 2
	 * takes record 0 (QCU), 3 takes record 1 (queue model) and 4 takes record 2 (program).
	 * Sections 0, 1 and 5 (JNDI broker) have no records.
	 */
	private boolean setSec(String str) {
		String buf = str;
		int secLen = Property.strSysSecMsg.length;
		for (int i = 0; i < secLen; i++) {
			// regionMatches with the full prefix length is a case-sensitive startsWith, so any
			// text after the header is ignored.
			if (buf.regionMatches(0, Property.strSysSecMsg[i][0], 0, Property.strSysSecMsg[i][0].length())) {
				editObjectNum = i;
				switch (i) {
				case 0:
					is = -1;
					return true;
				case 1:
					is = -1;
					return true;
				case 2:
					is = 0;
					return true;
				case 3:
					is = 1;
					return true;
				case 4:
					is = 2;
					return true;
				case 5:
					is = -1;
					return true;
				default:
					return false;
				}
			}
		}
		return false;
	}

	/**
	 * Starts a new QCU, queue model or program record when the line matches strSysRcdMsg row 0, 1
	 * or 2 and the current section allows that row (is equals the row). A fresh object replaces
	 * the temp one, so later field lines fill the new record. A header rejected in the wrong
	 * section returns false, and the fields that follow, if the section knows their keys, go to
	 * the object from the last accepted record.
	 */
	private boolean setSubSec(String str) {
		String buf = str;
		int rcdLen = Property.strSysRcdMsg.length;
		for (int j = 0; j < rcdLen; j++) {
			if (buf.regionMatches(0, Property.strSysRcdMsg[j][0], 0, Property.strSysRcdMsg[j][0].length())) {
				switch (j) {
				case 0:
					if (is == 0) {
						tempQcu = new QCU();
						return true;
					} else {
						return false;
					}
				case 1:
					if (is == 1) {
						tempQueModel = new QueModel();
						return true;
					} else {
						return false;
					}
				case 2:
					if (is == 2) {
						tempProgram = new Program();
						return true;
					} else {
						return false;
					}
				default:
					return false;
				}
			}
		}
		return false;
	}

	/**
	 * Splits a key = value line and applies it to the object for the current section. The value
	 * runs from after the first '=' to the first '#' or the end of line and is trimmed: for
	 * "BlockSize = 4096  # note", the key is BlockSize and the value is 4096. Returns true when
	 * the key is known for the section.
	 */
	private boolean setField(String str, HashSet QCUNameHashSet, HashSet queModelNameHashSet, HashSet prgIDHashSet) throws NumberFormatException, TlqConfException {

		int begin = str.indexOf('=');
		int end = str.indexOf('#');
		if (end == -1) {
			end = str.length();
		}
		String value = str.substring(begin + 1, end).trim();
		String buf = str.substring(0, str.indexOf("=")).trim();

		// Section 0 is also the state before any header, and it fills tempSystem. Numeric keys go
		// through Integer.parseInt, and a bad value is reported with the key name in front of the
		// message.
		if (editObjectNum == 0) {
			if (buf.equals("NodeName")) {
				// tempSystem enters systemTreeMap only on the NodeName line. Because the map holds
				// the reference, keys read before or after NodeName still end up in the stored
				// object.
				tempSystem.setNodeName(value);
				this.systemTreeMap.put("system", tempSystem);
				return true;
			} else if (buf.equals("ProgramMaxNum")) {
				try {
					tempSystem.setProgramMaxNum(Integer.parseInt(value));
				} catch (NumberFormatException ne) {
					ne.printStackTrace();
					throw new TlqConfException("ProgramMaxNum:"+pros.getProperty("exception.tlq.conf.system.numberformatexception"));
				}
				return true;
			} else if (buf.equals("InstanceMaxNum")) {
				try {
					tempSystem.setInstanceMaxNum(Integer.parseInt(value));
				} catch (NumberFormatException ne) {
					ne.printStackTrace();
					throw new TlqConfException("InstanceMaxNum:"+pros.getProperty("exception.tlq.conf.system.numberformatexception"));
				}
				return true;
			} else if (buf.equals("QueModelMaxNum")) {
				try {
					tempSystem.setQueModelMaxNum(Integer.parseInt(value));
				} catch (NumberFormatException ne) {
					ne.printStackTrace();
					throw new TlqConfException("QueModelMaxNum:"+pros.getProperty("exception.tlq.conf.system.numberformatexception"));
				}
				return true;
			} else if (buf.equals("ClusterDestMaxNum")) {
				try {
					tempSystem.setClusterDestMaxNum(Integer.parseInt(value));
				} catch (NumberFormatException ne) {
					ne.printStackTrace();
					throw new TlqConfException("ClusterDestMaxNum:"+pros.getProperty("exception.tlq.conf.system.numberformatexception"));
				}
				return true;
			} else if (buf.equals("SendProcMaxNum")) {
				try {
					tempSystem.setSendProcMaxNum(Integer.parseInt(value));
				} catch (NumberFormatException ne) {
					ne.printStackTrace();
					throw new TlqConfException("SendProcMaxNum:"+pros.getProperty("exception.tlq.conf.system.numberformatexception"));
				}
				return true;
			} else if (buf.equals("RecvProcMaxNum")) {
				try {
					tempSystem.setRecvProcMaxNum(Integer.parseInt(value));
				} catch (NumberFormatException ne) {
					ne.printStackTrace();
					throw new TlqConfException("RecvProcMaxNum:"+pros.getProperty("exception.tlq.conf.system.numberformatexception"));
				}
				return true;
			} else if (buf.equals("CliBrkMaxNum")) {
				try {
					tempSystem.setCliBrkMaxNum(Integer.parseInt(value));
				} catch (NumberFormatException ne) {
					ne.printStackTrace();
					throw new TlqConfException("CliBrkMaxNum:"+pros.getProperty("exception.tlq.conf.system.numberformatexception"));
				}
				return true;
			} else if (buf.equals("JmsBrkMaxNum")) {
				try {
					tempSystem.setJmsBrkMaxNum(Integer.parseInt(value));
				} catch (NumberFormatException ne) {
					ne.printStackTrace();
					throw new TlqConfException("JmsBrkMaxNum:"+pros.getProperty("exception.tlq.conf.system.numberformatexception"));
				}
				return true;
			} else if (buf.equals("NetGroupMaxNum")) {
				try {
					tempSystem.setNetGroupMaxNum(Integer.parseInt(value));
				} catch (NumberFormatException ne) {
					ne.printStackTrace();
					throw new TlqConfException("NetGroupMaxNum:"+pros.getProperty("exception.tlq.conf.system.numberformatexception"));
				}
				return true;
			} else if (buf.equals("NetTransMaxNum")) {
				try {
					tempSystem.setNetTransMaxNum(Integer.parseInt(value));
				} catch (NumberFormatException ne) {
					ne.printStackTrace();
					throw new TlqConfException("NetTransMaxNum:"+pros.getProperty("exception.tlq.conf.system.numberformatexception"));
				}
				return true;
			} else if (buf.equals("BlockSize")) {
				try {
					tempSystem.setBlockSize(Integer.parseInt(value));
				} catch (NumberFormatException ne) {
					ne.printStackTrace();
					throw new TlqConfException("BlockSize:"+pros.getProperty("exception.tlq.conf.system.numberformatexception"));
				}
				return true;
			} else if (buf.equals("DebugMode")) {
				try {
					tempSystem.setDebugMode(Integer.parseInt(value));
				} catch (NumberFormatException ne) {
					ne.printStackTrace();
					throw new TlqConfException("DebugMode:"+pros.getProperty("exception.tlq.conf.system.numberformatexception"));
				}
				return true;
			} else if (buf.equals("DebugLevel")) {
				try {
					tempSystem.setDebugLevel(Integer.parseInt(value));
				} catch (NumberFormatException ne) {
					ne.printStackTrace();
					throw new TlqConfException("DebugLevel:"+pros.getProperty("exception.tlq.conf.system.numberformatexception"));
				}
				return true;
			} else if (buf.equals("Retrycount")) {
				try {
					tempSystem.setRetrycount(Integer.parseInt(value));
				} catch (NumberFormatException ne) {
					ne.printStackTrace();
					throw new TlqConfException("Retrycount:"+pros.getProperty("exception.tlq.conf.system.numberformatexception"));
				}
				return true;
			} else if (buf.equals("Retrytime")) {
				try {
					tempSystem.setRetrytime(Integer.parseInt(value));
				} catch (NumberFormatException ne) {
					ne.printStackTrace();
					throw new TlqConfException("Retrytime:"+pros.getProperty("exception.tlq.conf.system.numberformatexception"));
				}
				return true;
			} else if (buf.equals("ReLoadThreadNum")) {
				try {
					tempSystem.setReLoadThreadNum(Integer.parseInt(value));
				} catch (NumberFormatException ne) {
					ne.printStackTrace();
					throw new TlqConfException("ReLoadThreadNum:"+pros.getProperty("exception.tlq.conf.system.numberformatexception"));
				}
				return true;
			} else if (buf.equals("LogSize")) {
				try {
					tempSystem.setLogSize(Integer.parseInt(value));
				} catch (NumberFormatException ne) {
					ne.printStackTrace();
					throw new TlqConfException("LogSize:"+pros.getProperty("exception.tlq.conf.system.numberformatexception"));
				}
				return true;
			} else if (buf.equals("LogFileNum")) {
				try {
					tempSystem.setLogFileNum(Integer.parseInt(value));
				} catch (NumberFormatException ne) {
					ne.printStackTrace();
					throw new TlqConfException("LogFileNum:"+pros.getProperty("exception.tlq.conf.system.numberformatexception"));
				}
				return true;
			} else if (buf.equals("SecExitLibName")) {
				tempSystem.setSecExitLibName(value);
				return true;
			} else if (buf.equals("SecExitNetName")) {
				tempSystem.setSecExitNetName(value);
				return true;
			} else if (buf.equals("SecExitTransportName")) {
				tempSystem.setSecExitTransportName(value);
				return true;
			} else if (buf.equals("SecExitMessageName")) {
				tempSystem.setSecExitMessageName(value);
				return true;
			} else {
				return false;
			}
		} else if (editObjectNum == 1) {
			if (buf.equals("ListenPort")) {
				try {
					tempSuperviseBroker.setListenPort(Integer.parseInt(value));
				} catch (NumberFormatException ne) {
					ne.printStackTrace();
					throw new TlqConfException("ListenPort:"+pros.getProperty("exception.tlq.conf.system.numberformatexception"));
				}
				this.spvBrkTreeMap.put("spvBroker", tempSuperviseBroker);
				return true;
			} else if (buf.equals("Status")) {
				try {
					tempSuperviseBroker.setStatus(Integer.parseInt(value));
				} catch (NumberFormatException ne) {
					ne.printStackTrace();
					throw new TlqConfException("Status:"+pros.getProperty("exception.tlq.conf.system.numberformatexception"));
				}
				return true;
			}
		} else if (editObjectNum == 2 && qcuTreeMap != null) {
			if (tempQcu == null) {
				return false;	
			}
			if (buf.equals("QCUName")) {

				// Duplicates are checked against this read's HashSet, so two QCU records with the
				// same name make the whole load fail.
				if (QCUNameHashSet.contains(value)) {
					throw new TlqConfException("QCUName: " + value + pros.getProperty("exception.tlq.conf.system.existed"));
				}
				tempQcu.setQcuName(value);
				this.qcuTreeMap.put(value, tempQcu);
				QCUNameHashSet.add(value);
				return true;
			} else if (buf.equals("QCUStatus")) {
				try {
					tempQcu.setQcuStatus(Integer.parseInt(value));
				} catch (NumberFormatException ne) {
					ne.printStackTrace();
					throw new TlqConfException("QCUStatus:"+pros.getProperty("exception.tlq.conf.system.numberformatexception"));
				}
				return true;
			}
		} else if (editObjectNum == 3 && queModelTreeMap != null) {
			if (tempQueModel == null) {
				return false;	
			}
			if (buf.equals("QueModelName")) {
				if (queModelNameHashSet.contains(value)) {
					throw new TlqConfException("QueModelName: " + value + pros.getProperty("exception.tlq.conf.system.existed"));
				}
				tempQueModel.setQueModelName(value);
				this.queModelTreeMap.put(value, tempQueModel);
				queModelNameHashSet.add(value);
				return true;
			} else if (buf.equals("IsDef")) {
				// intIsDef is only ever 0 or 1, so the two branches below cover every case. For
				// models A IsDef=1, B IsDef=0 and C IsDef=1, the load fails at C.
				int temp;
				try {
					temp = Integer.parseInt(value);
				} catch (NumberFormatException ne) {
					ne.printStackTrace();
					throw new TlqConfException("IsDef:"+pros.getProperty("exception.tlq.conf.system.numberformatexception"));
				}

				// 一旦已有缺省队列模型，后面的队列模型不能再设为缺省
				if (intIsDef == 1) {
					if (temp == 1) {
		throw new TlqConfException(pros.getProperty("exception.tlq.conf.system.defaultquemodel_error"));
					}
					tempQueModel.setIsDef(temp);
				}
				else if (intIsDef == 0) {
					if (temp == 1) {
						intIsDef = 1;
					}
					tempQueModel.setIsDef(temp);
				}
				return true;
			} else if (buf.equals("MsgNum")) {
				try {
					tempQueModel.setMsgNum(Integer.parseInt(value));
				} catch (NumberFormatException ne) {
					ne.printStackTrace();
					throw new TlqConfException("MsgNum:"+pros.getProperty("exception.tlq.conf.system.numberformatexception"));
				}
				return true;
			} else if (buf.equals("MsgSize")) {
				try {
					tempQueModel.setMsgSize(Integer.parseInt(value));
				} catch (NumberFormatException ne) {
					ne.printStackTrace();
					throw new TlqConfException("MsgSize:"+pros.getProperty("exception.tlq.conf.system.numberformatexception"));
				}
				return true;
			} else if (buf.equals("QueDataBuff")) {
				try {
					tempQueModel.setQueDataBuff(Integer.parseInt(value));
				} catch (NumberFormatException ne) {
					ne.printStackTrace();
					throw new TlqConfException("QueDataBuff:"+pros.getProperty("exception.tlq.conf.system.numberformatexception"));
				}
				return true;
			} else if (buf.equals("MsgArrangeMode")) {
				try {
					tempQueModel.setMsgArrangeMode(Integer.parseInt(value));
				} catch (NumberFormatException ne) {
					ne.printStackTrace();
					throw new TlqConfException("MsgArrangeMode:"+pros.getProperty("exception.tlq.conf.system.numberformatexception"));
				}
				return true;
			} else if (buf.equals("DefPriority")) {
				try {
					tempQueModel.setDefPriority(Integer.parseInt(value));
				} catch (NumberFormatException ne) {
					ne.printStackTrace();
					throw new TlqConfException("DefPriority:"+pros.getProperty("exception.tlq.conf.system.numberformatexception"));
				}
				return true;
			} else if (buf.equals("DefPersistence")) {
				try {
					tempQueModel.setDefPersistence(Integer.parseInt(value));
				} catch (NumberFormatException ne) {
					ne.printStackTrace();
					throw new TlqConfException("DefPersistence:"+pros.getProperty("exception.tlq.conf.system.numberformatexception"));
				}
				return true;
			}
		} else if (editObjectNum == 4 && programTreeMap != null) {
			if (tempProgram == null) {
				return false;	
			}
			// The duplicate test compares PrgID text before parsing, so "01" and "1" are different
			// keys even though both parse to 1. The program is stored only after the value parses.
			if (buf.equals("PrgID")) {
				if (prgIDHashSet.contains(value)) {
					throw new TlqConfException("PrgID: " + value + pros.getProperty("exception.tlq.conf.system.existed"));
				}
				try {
					tempProgram.setPrgID(Integer.parseInt(value));
				} catch (NumberFormatException ne) {
		ne.printStackTrace();
		throw new TlqConfException("PrgID:"+pros.getProperty("exception.tlq.conf.system.numberformatexception"));
				}
				this.programTreeMap.put(value, tempProgram);
				prgIDHashSet.add(value);
				return true;
			} else if (buf.equals("PrgName")) {
				tempProgram.setPrgName(value);
				return true;
			} else if (buf.equals("PrgDesc")) {
				tempProgram.setPrgDesc(value);
				return true;
			} else if (buf.equals("PrgType")) {
				// PrgType is stored through setReadPrgType and written back by printProgram
				// through getWritePrgType, so any conversion between file text and stored form
				// happens inside Program.
				tempProgram.setReadPrgType(value);
				return true;
			} else if (buf.equals("StartType")) {
				try {
					tempProgram.setStartType(Integer.parseInt(value));
				} catch (NumberFormatException ne) {
					ne.printStackTrace();
					throw new TlqConfException("StartType:"+pros.getProperty("exception.tlq.conf.system.numberformatexception"));
				}
				return true;
			} else if (buf.equals("PrgPara")) {
				tempProgram.setPrgPara(value);
				return true;
			} else if (buf.equals("PrgRunPara")) {
				tempProgram.setPrgRunPara(value);
				return true;
			} else if (buf.equals("InitNum")) {
				try {
					tempProgram.setInitNum(Integer.parseInt(value));
				} catch (NumberFormatException ne) {
					ne.printStackTrace();
					throw new TlqConfException("InitNum:"+pros.getProperty("exception.tlq.conf.system.numberformatexception"));
				}
				return true;
			} else if (buf.equals("MaxNum")) {
				try {
					tempProgram.setMaxNum(Integer.parseInt(value));
				} catch (NumberFormatException ne) {
					ne.printStackTrace();
					throw new TlqConfException("MaxNum:"+pros.getProperty("exception.tlq.conf.system.numberformatexception"));
				}
				return true;
			} 
		} else if (editObjectNum == 5 && jndiBrokerTreeMap != null && tempJndiBroker != null) {
			if (buf.equals("JndiBrokerStatus")) {
				try {
					tempJndiBroker.setJndiBrokerStatus(Integer.parseInt(value));
				} catch (NumberFormatException ne) {
					ne.printStackTrace();
					throw new TlqConfException("JndiBrokerStatus:"+pros.getProperty("exception.tlq.conf.system.numberformatexception"));
				}
				return true;
			} else if (buf.equals("ListenPort")) {
				try {
					tempJndiBroker.setListenPort(Integer.parseInt(value));
				} catch (NumberFormatException ne) {
					ne.printStackTrace();
					throw new TlqConfException("ListenPort:"+pros.getProperty("exception.tlq.conf.system.numberformatexception"));
				}
				this.jndiBrokerTreeMap.put("jndiBroker", tempJndiBroker);
				return true;
			} else if (buf.equals("IP")) {
				tempJndiBroker.setIp(value);
				return true;
			} else {
				return false;
			}
		}
		// Reached for a known section whose key did not match, or for a section index with no
		// field handling.
		return false;
	}
	
	/**
	 * Writes the system fields in a fixed order, each as key = value, two tabs, then column 3 of
	 * its strSysFldMsg row. A field is written only when its Attribute reports isPutOut or
	 * modified. setField stops a value at the first '#', so a line reads back unchanged only if
	 * the value has no '#' and column 3 is blank or starts with '#'.
	 */
	private void printSys(NodeSystemInfo nodeSystemInfo, BufferedWriter outputdata) throws IOException {
		int nFld;
		Attribute a;
		if (nodeSystemInfo.getNodeName().isPutOut() || nodeSystemInfo.getNodeName().modified()) {
			nFld = Property.getSysKeyIdx("NodeName");
			a = nodeSystemInfo.getNodeName();
			outputdata.write(Property.strSysFldMsg[nFld][0] + " = " + a.getValue() + "\t\t" + Property.strSysFldMsg[nFld][3]);
			outputdata.newLine();
		}
		if (nodeSystemInfo.getProgramMaxNum().isPutOut() || nodeSystemInfo.getProgramMaxNum().modified()) {
			nFld = Property.getSysKeyIdx("ProgramMaxNum");
			a = nodeSystemInfo.getProgramMaxNum();
			outputdata.write(Property.strSysFldMsg[nFld][0] + " = " + a.getValue() + "\t\t" + Property.strSysFldMsg[nFld][3]);
			outputdata.newLine();
		}
		if (nodeSystemInfo.getInstanceMaxNum().isPutOut() || nodeSystemInfo.getInstanceMaxNum().modified()) {
			nFld = Property.getSysKeyIdx("InstanceMaxNum");
			a = nodeSystemInfo.getInstanceMaxNum();
			outputdata.write(Property.strSysFldMsg[nFld][0] + " = " + a.getValue() + "\t\t" + Property.strSysFldMsg[nFld][3]);
			outputdata.newLine();
		}
		if (nodeSystemInfo.getQueModelMaxNum().isPutOut() || nodeSystemInfo.getQueModelMaxNum().modified()) {
			nFld = Property.getSysKeyIdx("QueModelMaxNum");
			a = nodeSystemInfo.getQueModelMaxNum();
			outputdata.write(Property.strSysFldMsg[nFld][0] + " = " + a.getValue() + "\t\t" + Property.strSysFldMsg[nFld][3]);
			outputdata.newLine();
		}
		if (nodeSystemInfo.getClusterDestMaxNum().isPutOut() || nodeSystemInfo.getClusterDestMaxNum().modified()) {
			nFld = Property.getSysKeyIdx("ClusterDestMaxNum");
			a = nodeSystemInfo.getClusterDestMaxNum();
			outputdata.write(Property.strSysFldMsg[nFld][0] + " = " + a.getValue() + "\t\t" + Property.strSysFldMsg[nFld][3]);
			outputdata.newLine();
		}		
		if (nodeSystemInfo.getSendProcMaxNum().isPutOut() || nodeSystemInfo.getSendProcMaxNum().modified()) {
			nFld = Property.getSysKeyIdx("SendProcMaxNum");
			a = nodeSystemInfo.getSendProcMaxNum();
			outputdata.write(Property.strSysFldMsg[nFld][0] + " = " + a.getValue() + "\t\t" + Property.strSysFldMsg[nFld][3]);
			outputdata.newLine();
		}
		if (nodeSystemInfo.getRecvProcMaxNum().isPutOut() || nodeSystemInfo.getRecvProcMaxNum().modified()) {
			nFld = Property.getSysKeyIdx("RecvProcMaxNum");
			a = nodeSystemInfo.getRecvProcMaxNum();
			outputdata.write(Property.strSysFldMsg[nFld][0] + " = " + a.getValue() + "\t\t" + Property.strSysFldMsg[nFld][3]);
			outputdata.newLine();
		}
		if (nodeSystemInfo.getCliBrkMaxNum().isPutOut() || nodeSystemInfo.getCliBrkMaxNum().modified()) {
			nFld = Property.getSysKeyIdx("CliBrkMaxNum");
			a = nodeSystemInfo.getCliBrkMaxNum();
			outputdata.write(Property.strSysFldMsg[nFld][0] + " = " + a.getValue() + "\t\t" + Property.strSysFldMsg[nFld][3]);
			outputdata.newLine();
		}
		if (nodeSystemInfo.getJmsBrkMaxNum().isPutOut() || nodeSystemInfo.getJmsBrkMaxNum().modified()) {
			nFld = Property.getSysKeyIdx("JmsBrkMaxNum");
			a = nodeSystemInfo.getJmsBrkMaxNum();
			outputdata.write(Property.strSysFldMsg[nFld][0] + " = " + a.getValue() + "\t\t" + Property.strSysFldMsg[nFld][3]);
			outputdata.newLine();
		}
		if (nodeSystemInfo.getNetGroupMaxNum().isPutOut() || nodeSystemInfo.getNetGroupMaxNum().modified()) {
			nFld = Property.getSysKeyIdx("NetGroupMaxNum");
			a = nodeSystemInfo.getNetGroupMaxNum();
			outputdata.write(Property.strSysFldMsg[nFld][0] + " = " + a.getValue() + "\t\t" + Property.strSysFldMsg[nFld][3]);
			outputdata.newLine();
		}
		if (nodeSystemInfo.getNetTransMaxNum().isPutOut() || nodeSystemInfo.getNetTransMaxNum().modified()) {
			nFld = Property.getSysKeyIdx("NetTransMaxNum");
			a = nodeSystemInfo.getNetTransMaxNum();
			outputdata.write(Property.strSysFldMsg[nFld][0] + " = " + a.getValue() + "\t\t" + Property.strSysFldMsg[nFld][3]);
			outputdata.newLine();
		}
		if (nodeSystemInfo.getBlockSize().isPutOut() || nodeSystemInfo.getBlockSize().modified()) {
			nFld = Property.getSysKeyIdx("BlockSize");
			a = nodeSystemInfo.getBlockSize();
			outputdata.write(Property.strSysFldMsg[nFld][0] + " = " + a.getValue() + "\t\t" + Property.strSysFldMsg[nFld][3]);
			outputdata.newLine();
		}
		if (nodeSystemInfo.getDebugMode().isPutOut() || nodeSystemInfo.getDebugMode().modified()) {
			nFld = Property.getSysKeyIdx("DebugMode");
			a = nodeSystemInfo.getDebugMode();
			outputdata.write(Property.strSysFldMsg[nFld][0] + " = " + a.getValue() + "\t\t" + Property.strSysFldMsg[nFld][3]);
			outputdata.newLine();
		}
		if (nodeSystemInfo.getDebugLevel().isPutOut() || nodeSystemInfo.getDebugLevel().modified()) {
			nFld = Property.getSysKeyIdx("DebugLevel");
			a = nodeSystemInfo.getDebugLevel();
			outputdata.write(Property.strSysFldMsg[nFld][0] + " = " + a.getValue() + "\t\t" + Property.strSysFldMsg[nFld][3]);
			outputdata.newLine();
		}
		if (nodeSystemInfo.getRetrycount().isPutOut() || nodeSystemInfo.getRetrycount().modified()) {
			nFld = Property.getSysKeyIdx("Retrycount");
			a = nodeSystemInfo.getRetrycount();
			outputdata.write(Property.strSysFldMsg[nFld][0] + " = " + a.getValue() + "\t\t" + Property.strSysFldMsg[nFld][3]);
			outputdata.newLine();
		}
		if (nodeSystemInfo.getRetrytime().isPutOut() || nodeSystemInfo.getRetrytime().modified()) {
			nFld = Property.getSysKeyIdx("Retrytime");
			a = nodeSystemInfo.getRetrytime();
			outputdata.write(Property.strSysFldMsg[nFld][0] + " = " + a.getValue() + "\t\t" + Property.strSysFldMsg[nFld][3]);
			outputdata.newLine();
		}
		if (nodeSystemInfo.getReLoadThreadNum().isPutOut() || nodeSystemInfo.getReLoadThreadNum().modified()) {
			nFld = Property.getSysKeyIdx("ReLoadThreadNum");
			a = nodeSystemInfo.getReLoadThreadNum();
			outputdata.write(Property.strSysFldMsg[nFld][0] + " = " + a.getValue() + "\t\t" + Property.strSysFldMsg[nFld][3]);
			outputdata.newLine();
		}
		if (nodeSystemInfo.getLogSize().isPutOut() || nodeSystemInfo.getLogSize().modified()) {
			nFld = Property.getSysKeyIdx("LogSize");
			a = nodeSystemInfo.getLogSize();
			outputdata.write(Property.strSysFldMsg[nFld][0] + " = " + a.getValue() + "\t\t" + Property.strSysFldMsg[nFld][3]);
			outputdata.newLine();
		}
		if (nodeSystemInfo.getLogFileNum().isPutOut() || nodeSystemInfo.getLogFileNum().modified()) {
			nFld = Property.getSysKeyIdx("LogFileNum");
			a = nodeSystemInfo.getLogFileNum();
			outputdata.write(Property.strSysFldMsg[nFld][0] + " = " + a.getValue() + "\t\t" + Property.strSysFldMsg[nFld][3]);
			outputdata.newLine();
		}
		if (nodeSystemInfo.getSecExitLibName().isPutOut() || nodeSystemInfo.getSecExitLibName().modified()) {
			nFld = Property.getSysKeyIdx("SecExitLibName");
			a = nodeSystemInfo.getSecExitLibName();
			outputdata.write(Property.strSysFldMsg[nFld][0] + " = " + a.getValue() + "\t\t" + Property.strSysFldMsg[nFld][3]);
			outputdata.newLine();
		}
		if (nodeSystemInfo.getSecExitNetName().isPutOut() || nodeSystemInfo.getSecExitNetName().modified()) {
			nFld = Property.getSysKeyIdx("SecExitNetName");
			a = nodeSystemInfo.getSecExitNetName();
			outputdata.write(Property.strSysFldMsg[nFld][0] + " = " + a.getValue() + "\t\t" + Property.strSysFldMsg[nFld][3]);
			outputdata.newLine();
		}		
		if (nodeSystemInfo.getSecExitTransportName().isPutOut() || nodeSystemInfo.getSecExitTransportName().modified()) {
			nFld = Property.getSysKeyIdx("SecExitTransportName");
			a = nodeSystemInfo.getSecExitTransportName();
			outputdata.write(Property.strSysFldMsg[nFld][0] + " = " + a.getValue() + "\t\t" + Property.strSysFldMsg[nFld][3]);
			outputdata.newLine();
		}	
		if (nodeSystemInfo.getSecExitMessageName().isPutOut() || nodeSystemInfo.getSecExitMessageName().modified()) {
			nFld = Property.getSysKeyIdx("SecExitMessageName");
			a = nodeSystemInfo.getSecExitMessageName();
			outputdata.write(Property.strSysFldMsg[nFld][0] + " = " + a.getValue() + "\t\t" + Property.strSysFldMsg[nFld][3]);
			outputdata.newLine();
		}	
	}

	/**
	 * Writes comment 17, then ListenPort and Status under the same isPutOut-or-modified rule as
	 * printSys.
	 */
	private void printSpvBrk(SuperviseBroker superviseBroker, BufferedWriter outputdata) throws IOException {
		int nFld;
		Attribute a;
		outputdata.write(Property.strSysCmntMsg[17]);
		outputdata.newLine();
		if (superviseBroker.getListenPort().isPutOut() || superviseBroker.getListenPort().modified()) {
			nFld = Property.getSysKeyIdx("ListenPort");
			a = superviseBroker.getListenPort();
			outputdata.write(Property.strSysFldMsg[nFld][0] + " = " + a.getValue() + "\t\t" + Property.strSysFldMsg[nFld][3]);
			outputdata.newLine();
		}
		if (superviseBroker.getStatus().isPutOut() || superviseBroker.getStatus().modified()) {
			nFld = Property.getSysKeyIdx("Status");
			a = superviseBroker.getStatus();
			outputdata.write(Property.strSysFldMsg[nFld][0] + " = " + a.getValue() + "\t\t" + Property.strSysFldMsg[nFld][3]);
			outputdata.newLine();
		}
	}

	/**
	 * Writes one QCU record: comment 9, the strSysRcdMsg row 0 header with its second column, then
	 * QCUName and QCUStatus if marked. setSubSec needs this header before the fields to start a
	 * new QCU when reading.
	 */
	private void printQCU(QCU qcu, BufferedWriter outputdata) throws IOException {
		int nCmnt, nFld;
		Attribute al;
			for (nCmnt = 9; nCmnt <= 9; nCmnt++) {
				outputdata.write(Property.strSysCmntMsg[nCmnt]);
				outputdata.newLine();
			}
			outputdata.write(Property.strSysRcdMsg[0][0] + "\t\t" + Property.strSysRcdMsg[0][1]);
			outputdata.newLine();
			if (qcu.getQcuName().isPutOut() || qcu.getQcuName().modified()) {
				nFld = Property.getSysKeyIdx("QCUName");
				al = qcu.getQcuName();
				outputdata.write(Property.strSysFldMsg[nFld][0] + " = " + al.getValue() + "\t\t" + Property.strSysFldMsg[nFld][3]);
				outputdata.newLine();
			}
			if (qcu.getQcuStatus().isPutOut() || qcu.getQcuStatus().modified()) {
				nFld = Property.getSysKeyIdx("QCUStatus");
				al = qcu.getQcuStatus();
				outputdata.write(Property.strSysFldMsg[nFld][0] + " = " + al.getValue() + "\t\t" + Property.strSysFldMsg[nFld][3]);
				outputdata.newLine();
			}
	}

	/**
	 * Same layout for a queue model, with comment 12 and record header row 1; the order of the
	 * blocks below is the order of the keys in the file.
	 */
	private void printQueModel(QueModel QueModel, BufferedWriter outputdata) throws IOException {
		int nCmnt, nFld;
		Attribute al;

			for (nCmnt = 12; nCmnt <= 12; nCmnt++) {
				outputdata.write(Property.strSysCmntMsg[nCmnt]);
				outputdata.newLine();
			}
			outputdata.write(Property.strSysRcdMsg[1][0] + "\t\t" + Property.strSysRcdMsg[1][1]);
			outputdata.newLine();
			if (QueModel.getQueModelName().isPutOut() || QueModel.getQueModelName().modified()) {
				nFld = Property.getSysKeyIdx("QueModelName");
				al = QueModel.getQueModelName();
				outputdata.write(Property.strSysFldMsg[nFld][0] + " = " + al.getValue() + "\t\t" + Property.strSysFldMsg[nFld][3]);
				outputdata.newLine();
			}
			if (QueModel.getIsDef().isPutOut() || QueModel.getIsDef().modified()) {
				nFld = Property.getSysKeyIdx("IsDef");
				al = QueModel.getIsDef();
				outputdata.write(Property.strSysFldMsg[nFld][0] + " = " + al.getValue() + "\t\t" + Property.strSysFldMsg[nFld][3]);
				outputdata.newLine();
			}
			if (QueModel.getMsgNum().isPutOut() || QueModel.getMsgNum().modified()) {
				nFld = Property.getSysKeyIdx("MsgNum");
				al = QueModel.getMsgNum();
				outputdata.write(Property.strSysFldMsg[nFld][0] + " = " + al.getValue() + "\t\t" + Property.strSysFldMsg[nFld][3]);
				outputdata.newLine();
			}
			if (QueModel.getMsgSize().isPutOut() || QueModel.getMsgSize().modified()) {
				nFld = Property.getSysKeyIdx("MsgSize");
				al = QueModel.getMsgSize();
				outputdata.write(Property.strSysFldMsg[nFld][0] + " = " + al.getValue() + "\t\t" + Property.strSysFldMsg[nFld][3]);
				outputdata.newLine();
			}
			if (QueModel.getQueDataBuff().isPutOut() || QueModel.getQueDataBuff().modified()) {
				nFld = Property.getSysKeyIdx("QueDataBuff");
				al = QueModel.getQueDataBuff();
				outputdata.write(Property.strSysFldMsg[nFld][0] + " = " + al.getValue() + "\t\t" + Property.strSysFldMsg[nFld][3]);
				outputdata.newLine();
			}
			if (QueModel.getMsgArrangeMode().isPutOut() || QueModel.getMsgArrangeMode().modified()) {
				nFld = Property.getSysKeyIdx("MsgArrangeMode");
				al = QueModel.getMsgArrangeMode();
				outputdata.write(Property.strSysFldMsg[nFld][0] + " = " + al.getValue() + "\t\t" + Property.strSysFldMsg[nFld][3]);
				outputdata.newLine();
			}
			if (QueModel.getDefPriority().isPutOut() || QueModel.getDefPriority().modified()) {
				nFld = Property.getSysKeyIdx("DefPriority");
				al = QueModel.getDefPriority();
				outputdata.write(Property.strSysFldMsg[nFld][0] + " = " + al.getValue() + "\t\t" + Property.strSysFldMsg[nFld][3]);
				outputdata.newLine();
			}
			if (QueModel.getDefPersistence().isPutOut() || QueModel.getDefPersistence().modified()) {
				nFld = Property.getSysKeyIdx("DefPersistence");
				al = QueModel.getDefPersistence();
				outputdata.write(Property.strSysFldMsg[nFld][0] + " = " + al.getValue() + "\t\t" + Property.strSysFldMsg[nFld][3]);
				outputdata.newLine();
			}
	}

	/**
	 * Same layout for a program, with comment 15 and record header row 2.
	 */
	private void printProgram(Program program, BufferedWriter outputdata) throws IOException {
		int nCmnt, nFld;
		Attribute al;
		// Program Section
			for (nCmnt = 15; nCmnt <= 15; nCmnt++) {
				outputdata.write(Property.strSysCmntMsg[nCmnt]);
				outputdata.newLine();
			}
			outputdata.write(Property.strSysRcdMsg[2][0] + "\t\t" + Property.strSysRcdMsg[2][1]);
			outputdata.newLine();
			if (program.getPrgID().isPutOut() || program.getPrgID().modified()) {
				nFld = Property.getSysKeyIdx("PrgID");
				al = program.getPrgID();
				outputdata.write(Property.strSysFldMsg[nFld][0] + " = " + al.getValue() + "\t\t" + Property.strSysFldMsg[nFld][3]);
				outputdata.newLine();
			}
			if (program.getPrgName().isPutOut() || program.getPrgName().modified()) {
				nFld = Property.getSysKeyIdx("PrgName");
				al = program.getPrgName();
				outputdata.write(Property.strSysFldMsg[nFld][0] + " = " + al.getValue() + "\t\t" + Property.strSysFldMsg[nFld][3]);
				outputdata.newLine();
			}
			if (program.getPrgDesc().isPutOut() || program.getPrgDesc().modified()) {
				nFld = Property.getSysKeyIdx("PrgDesc");
				al = program.getPrgDesc();
				outputdata.write(Property.strSysFldMsg[nFld][0] + " = " + al.getValue() + "\t\t" + Property.strSysFldMsg[nFld][3]);
				outputdata.newLine();
			}
			// The test uses getPrgType, but the value written comes from getWritePrgType, the
			// counterpart of setReadPrgType used when reading.
			if (program.getPrgType().isPutOut() || program.getPrgType().modified()) {
				nFld = Property.getSysKeyIdx("PrgType");
				al = program.getWritePrgType();
				outputdata.write(Property.strSysFldMsg[nFld][0] + " = " + al.getValue() + "\t\t" + Property.strSysFldMsg[nFld][3]);
				outputdata.newLine();
			}
			if (program.getStartType().isPutOut() || program.getStartType().modified()) {
				nFld = Property.getSysKeyIdx("StartType");
				al = program.getStartType();
				outputdata.write(Property.strSysFldMsg[nFld][0] + " = " + al.getValue() + "\t\t" + Property.strSysFldMsg[nFld][3]);
				outputdata.newLine();
			}
			if (program.getPrgPara().isPutOut() || program.getPrgPara().modified()) {
				nFld = Property.getSysKeyIdx("PrgPara");
				al = program.getPrgPara();
				outputdata.write(Property.strSysFldMsg[nFld][0] + " = " + al.getValue() + "\t\t" + Property.strSysFldMsg[nFld][3]);
				outputdata.newLine();
			}
			if (program.getPrgRunPara().isPutOut() || program.getPrgRunPara().modified()) {
				nFld = Property.getSysKeyIdx("PrgRunPara");
				al = program.getPrgRunPara();
				outputdata.write(Property.strSysFldMsg[nFld][0] + " = " + al.getValue() + "\t\t" + Property.strSysFldMsg[nFld][3]);
				outputdata.newLine();
			}
			if (program.getInitNum().isPutOut() || program.getInitNum().modified()) {
				nFld = Property.getSysKeyIdx("InitNum");
				al = program.getInitNum();
				outputdata.write(Property.strSysFldMsg[nFld][0] + " = " + al.getValue() + "\t\t" + Property.strSysFldMsg[nFld][3]);
				outputdata.newLine();
			}
			if (program.getMaxNum().isPutOut() || program.getMaxNum().modified()) {
				nFld = Property.getSysKeyIdx("MaxNum");
				al = program.getMaxNum();
				outputdata.write(Property.strSysFldMsg[nFld][0] + " = " + al.getValue() + "\t\t" + Property.strSysFldMsg[nFld][3]);
				outputdata.newLine();
			}
	}

	/**
	 * Adds the single supervise broker in memory; a second add fails while one is stored. Nothing
	 * reaches the file until writeToFile.
	 */
	public boolean addSuperviseBroker(SuperviseBroker superviseBroker) throws TlqConfException, Exception {
		if (superviseBroker == null) {
			throw new TlqConfException(" superviseBroker :argument is empty! ");
		}
		if (spvBrkTreeMap.containsKey("spvBroker")) {
			throw new TlqConfException(pros.getProperty("exception.tlq.conf.system.spvbrokerexist_error"));
		}
		spvBrkTreeMap.put("spvBroker", superviseBroker);
		return true;
	}

	/**
	 * Stores the broker whether or not one exists, replacing any previous one.
	 */
	public boolean modifySuperviseBroker(SuperviseBroker superviseBroker) throws TlqConfException, Exception {
		if (superviseBroker == null) {
			throw new TlqConfException(" superviseBroker :argument is empty! ");
		}
		spvBrkTreeMap.put("spvBroker", superviseBroker);
		return true;
	}

	/**
	 * Fails when no broker is stored; otherwise removes it.
	 */
	public boolean deleteSuperviseBroker() throws TlqConfException, Exception {
		if (!spvBrkTreeMap.containsKey("spvBroker")) {
			throw new TlqConfException(pros.getProperty("exception.tlq.conf.system.spvbrokerconf_error"));
		}
		spvBrkTreeMap.remove("spvBroker");
		return true;
	}
	
	
	/**
	 * JNDI counterpart of addSuperviseBroker, with a single slot under "jndiBroker"; also in
	 * memory only.
	 */
	public boolean addJndiBroker(JndiBroker jndiBroker) throws TlqConfException, Exception {
		if (jndiBroker == null) {
			throw new TlqConfException(" jndiBroker :argument is empty! ");
		}
		if (jndiBrokerTreeMap.containsKey("jndiBroker")) {
			throw new TlqConfException(pros.getProperty("exception.tlq.conf.system.spvbrokerexist_error"));
		}
		jndiBrokerTreeMap.put("jndiBroker", jndiBroker);
		return true;
	}

	/**
	 * Stores the JNDI broker whether or not one exists.
	 */
	public boolean modifyJndiBroker(JndiBroker jndiBroker) throws TlqConfException, Exception {
		if (jndiBroker == null) {
			throw new TlqConfException(" jndiBroker :argument is empty! ");
		}
		jndiBrokerTreeMap.put("jndiBroker", jndiBroker);
		return true;
	}

	/**
	 * Fails when no JNDI broker is stored; otherwise removes it.
	 */
	public boolean deleteJndiBroker() throws TlqConfException, Exception {
		if (!jndiBrokerTreeMap.containsKey("jndiBroker")) {
			throw new TlqConfException(pros.getProperty("exception.tlq.conf.system.spvbrokerconf_error"));
		}
		jndiBrokerTreeMap.remove("jndiBroker");
		return true;
	}

	/**
	 * Unlike the other add methods, writes the QCU's own file at once, through a TLQ_QcuConf that
	 * shares pros. The file name is SYSFILE_PATH plus tlqcu_, the name and .Conf: with path
	 * /opt/tlq/ and name q1 that is /opt/tlq/tlqcu_q1.Conf. The QCU enters qcuTreeMap only after
	 * that write succeeds.
	 */
	public boolean addQcu(QCU qcu) throws TlqConfException, Exception {
		if (qcu == null) {
			throw new TlqConfException(" Qcu :argument is empty! ");
		}
		if (qcuTreeMap.containsKey(qcu.getQcuName().getValue())) {
			throw new TlqConfException(" QCUName: " + qcu.getQcuName().getValue() + pros.getProperty("exception.tlq.conf.system.existed"));
		}
		TLQ_QcuConf qcuConf = new TLQ_QcuConf();
		qcuConf.pros = pros;
		qcuConf.CFGFILENAME = SYSFILE_PATH  + "tlqcu_"+ qcu.getQcuName().getValue() + ".Conf";
		qcuConf.basicTreeMap.put("basic", qcu);
		qcuConf.writeToFile();
		qcuTreeMap.put(qcu.getQcuName().getValue(), qcu);
		return true;
	}

	/**
	 * Replaces the system entry after checking the new node name and that both new limits parse
	 * and still hold the current programs and queue models. Lowering ProgramMaxNum to 3 with 4
	 * programs fails, and the program limit is checked first. Only systemTreeMap changes;
	 * addQueModel and addProgram read their limits from tempSystem.
	 */
	public boolean modifySystem(NodeSystemInfo nodeSystemInfo) throws TlqConfException {
		if (nodeSystemInfo == null) {
			throw new TlqConfException(" system :argument is empty! ");
		}
		if (!checkPublic.nameCheck(nodeSystemInfo.getNodeName().getValue())) {
			throw new TlqConfException("nodeName: " + nodeSystemInfo.getNodeName().getValue() + " is not legal!");
		}
		try {
			int maxProgramNum = Integer.parseInt(nodeSystemInfo.getProgramMaxNum().getValue());
			int maxQueModelNum = Integer.parseInt(nodeSystemInfo.getQueModelMaxNum().getValue());
			if (maxProgramNum < programTreeMap.size()) {
				throw new TlqConfException(pros.getProperty("maxprogramnum_left") + maxProgramNum + pros.getProperty("maxprogramnum_mid") + programTreeMap.size() + "] ");
			} else if (maxQueModelNum < queModelTreeMap.size()) {
				throw new TlqConfException(pros.getProperty("maxquemodelnum_left") + maxQueModelNum + pros.getProperty("maxquemodelnum_mid") + queModelTreeMap.size() + "] ");
			}
		} catch (NumberFormatException ne) {
			throw new TlqConfException(pros.getProperty("exception.tlq.conf.system.sysnum_illegal"));
		}
		// 无异常，表示所修改的系统程序或队列模型最大数合理，可以容纳之前的设置
		systemTreeMap.put("system", nodeSystemInfo);
		return true;
	}

	/**
	 * Deletes the QCU's file, then its .temp file, before dropping the map entry. File.delete
	 * returns false for a file that does not exist, so a missing .temp also throws. Either failure
	 * leaves the entry in qcuTreeMap, possibly after the main file is already gone.
	 */
	public boolean deleteQcu(String QCUName) throws TlqConfException {
		if (qcuTreeMap.containsKey(QCUName)) {
			String qcuFileName = SYSFILE_PATH + "tlqcu_" + QCUName + ".Conf";
			File file = new File(qcuFileName);
			if (!file.delete()) {
				throw new TlqConfException(pros.getProperty("deletequcfile") + QCUName + pros.getProperty("unsuccessfully"));
			}
			file = new File(qcuFileName + ".temp");
			if (!file.delete()) {
				throw new TlqConfException(pros.getProperty("deletequcfile") + QCUName + ".temp" + pros.getProperty("unsuccessfully"));
			}

			qcuTreeMap.remove(QCUName);
			return true;
		} else {
			throw new TlqConfException(pros.getProperty("exception.tlq.conf.system.qcuname") + QCUName + pros.getProperty("exception.tlq.conf.system.doesnot") + " exist!");
		}
	}

	/**
	 * Replaces an existing QCU in memory only; unlike addQcu, the QCU's own file is not rewritten.
	 */
	public boolean modifyQcu(QCU qcu) throws TlqConfException, Exception {
		if (qcu == null) {
			throw new TlqConfException(pros.getProperty("exception.tlq.conf.system.qcu") + " :argument is empty! ");
		}
		if (!qcuTreeMap.containsKey(qcu.getQcuName().getValue())) {
			throw new TlqConfException(pros.getProperty("exception.tlq.conf.system.qcuname") + qcu.getQcuName().getValue() + pros.getProperty("exception.tlq.conf.system.doesnot") + " exist!");
		}
		qcuTreeMap.put(qcu.getQcuName().getValue(), qcu);
		return true;
	}

	/**
	 * Rejects a duplicate name, then checks for room with <=. With QueModelMaxNum 5 and 5 models
	 * stored, a sixth is refused, while check accepts exactly 5. The limit comes from tempSystem.
	 */
	public boolean addQueModel(QueModel queModel) throws TlqConfException {
		if (queModel == null) {
			throw new TlqConfException(pros.getProperty("exception.tlq.conf.system.quemodel") + " :argument is empty! ");
		}
		if (queModelTreeMap.containsKey(queModel.getQueModelName().getValue())) {
			throw new TlqConfException(pros.getProperty("exception.tlq.conf.system.quemodelname") + queModel.getQueModelName().getValue() + pros.getProperty("exception.tlq.conf.system.existed"));
		}
		try {
			int maxQueModelNum = Integer.parseInt(tempSystem.getQueModelMaxNum().getValue());
			if (maxQueModelNum <= queModelTreeMap.size()) {
				throw new TlqConfException(pros.getProperty("exception.tlq.conf.system.quemodelrn_left") + queModelTreeMap.size() + pros.getProperty("exception.tlq.conf.system.quemodel_mid") + maxQueModelNum + "]");
			}
		} catch (NumberFormatException ne) {
			throw new TlqConfException(pros.getProperty("exception.tlq.conf.system.quemodelmaxnum_illegal"));
		}
		// 如果是缺省队列模型，整个配置文件中只能有一个缺省队列模型
		if (Integer.parseInt(queModel.getIsDef().getValue()) == 1) {
			// A new default is refused while any stored model has IsDef 1. A non-numeric IsDef
			// here throws NumberFormatException rather than TlqConfException.
			for (Iterator i = queModelTreeMap.values().iterator(); i.hasNext();) {
				QueModel temp = (QueModel) i.next();
				int intIsDef = Integer.parseInt(temp.getIsDef().getValue());
				if (intIsDef == 1) {
					throw new TlqConfException(pros.getProperty("exception.tlq.conf.system.defaultquemodel_error"));
				}
			}
		}
		queModelTreeMap.put(queModel.getQueModelName().getValue(), queModel);
		return true;
	}

	/**
	 * Removes by name in memory; no default or count rule is checked.
	 */
	public boolean deleteQueModel(String queModelName) throws TlqConfException {
		if (queModelTreeMap.containsKey(queModelName)) {
			queModelTreeMap.remove(queModelName);
			return true;
		} else {
			throw new TlqConfException(pros.getProperty("exception.tlq.conf.system.quemodelname") + queModelName + pros.getProperty("exception.tlq.conf.system.doesnot") + " exist!");
		}
	}

	/**
	 * Same default rule as addQueModel, except that the entry with the model's own name is
	 * skipped, so a model that is already the default can be saved again with IsDef 1.
	 */
	public boolean modifyQueModel(QueModel queModel) throws TlqConfException {
		if (queModel == null) {
			throw new TlqConfException(pros.getProperty("exception.tlq.conf.system.quemodel") + " :argument is empty! ");
		}
		if (!queModelTreeMap.containsKey(queModel.getQueModelName().getValue())) {
			throw new TlqConfException(pros.getProperty("exception.tlq.conf.system.quemodelname") + queModel.getQueModelName().getValue() + pros.getProperty("exception.tlq.conf.system.doesnot") + " exist!");
		}
		if (Integer.parseInt(queModel.getIsDef().getValue()) == 1) {
			for (Iterator i = queModelTreeMap.values().iterator(); i.hasNext();) {
				QueModel temp = (QueModel) i.next();
				int intIsDef = Integer.parseInt(temp.getIsDef().getValue());
				if (intIsDef == 1 && !queModel.getQueModelName().getValue().equals(temp.getQueModelName().getValue())) {
					throw new TlqConfException(pros.getProperty("exception.tlq.conf.system.defaultquemodel_error"));
				}
			}
		}
		queModelTreeMap.put(queModel.getQueModelName().getValue(), queModel);
		return true;
	}

	/**
	 * Validates the program first, then checks for room with <= as addQueModel does, and only then
	 * rejects a duplicate PrgID, keyed by the PrgID text.
	 */
	public boolean addProgram(Program program) throws TlqConfException {
		if (program == null) {
			throw new TlqConfException(pros.getProperty("exception.tlq.conf.system.program") + " :argument is empty! ");
		}

		program.check();

		try {

			int maxProgramNum = Integer.parseInt(tempSystem.getProgramMaxNum().getValue());
			if (maxProgramNum <= programTreeMap.size()) {
				throw new TlqConfException(pros.getProperty("exception.tlq.conf.system.programrn_left") + programTreeMap.size() + pros.getProperty("exception.tlq.conf.system.programrn_mid") + maxProgramNum + "]");
			}
		} catch (NumberFormatException ne) {
			throw new TlqConfException(pros.getProperty("exception.tlq.conf.system.programmaxnum_error"));
		}
		if (programTreeMap.containsKey(program.getPrgID().getValue())) {
			throw new TlqConfException(pros.getProperty("exception.tlq.conf.system.prgid") + program.getPrgID().getValue() + pros.getProperty("exception.tlq.conf.system.existed"));
		}
		programTreeMap.put(program.getPrgID().getValue(), program);
		return true;
	}

	/**
	 * Looks up the decimal text of prgID: 7 becomes "7", so a program read as PrgID = 07 is not
	 * found by deleteProgram(7).
	 */
	public boolean deleteProgram(int prgID) throws TlqConfException {
		if (programTreeMap.containsKey(String.valueOf(prgID))) {
			programTreeMap.remove(String.valueOf(prgID));
			return true;
		} else {
			throw new TlqConfException(pros.getProperty("exception.tlq.conf.system.prgid") + prgID + pros.getProperty("exception.tlq.conf.system.doesnot") + " exist!");
		}
	}

	/**
	 * Validates the program and replaces an existing entry; the entry must already exist under the
	 * same PrgID text.
	 */
	public boolean modifyProgram(Program program) throws TlqConfException {
		if (program == null) {
			throw new TlqConfException(pros.getProperty("exception.tlq.conf.system.program") + " :argument is empty! ");
		}
		program.check();
		if (!programTreeMap.containsKey(program.getPrgID().getValue())) {
			throw new TlqConfException(pros.getProperty("exception.tlq.conf.system.prgid") + program.getPrgID().getValue() + pros.getProperty("exception.tlq.conf.system.doesnot") + " exist!");
		}

		programTreeMap.put(program.getPrgID().getValue(), program);
		return true;
	}

	/**
	 * Copies text line by line in the platform-default encoding and ends each line with newLine.
	 * Line endings therefore become the platform's, and a last line without one gains one. Both
	 * files are closed in finally blocks even when reading fails.
	 */
	private void copyFile(String oldFile, String newFile) throws FileNotFoundException, IOException {
		FileInputStream inputfile = null;
		inputfile = new FileInputStream(oldFile);
		BufferedReader inputdata = new BufferedReader(new InputStreamReader(inputfile));
		String buf = "";
		FileOutputStream outputfile1 = null;
		try {
			outputfile1 = new FileOutputStream(newFile);
			BufferedWriter outputdata1 = new BufferedWriter(new OutputStreamWriter(outputfile1));
			while ((buf = inputdata.readLine()) != null) {
				outputdata1.write(buf);
				outputdata1.newLine();
			}
			outputdata1.close();
		} finally {
			try {
				inputdata.close();
			} finally {
				if (outputfile1 != null)
					outputfile1.close();
			}
		}
	}

	/**
	 * Directory of tlsys.conf, used as the prefix for QCU file names; the first constructor
	 * guarantees a trailing separator.
	 */
	private String SYSFILE_PATH = "";
	
	
	public static String TLQ_WEBMNGDIR;

	private static final String SYSFILE_NAME = "tlsys.conf";
	
	/**
	 * Name of the Java system property read by the locale-only constructor.
	 */
	protected static final String TLQCONF_ENV_PATHNAME = "TONGCONFDIR";

	/**
	 * Parser scratch objects. setSubSec replaces the QCU, queue model and program ones at each
	 * accepted record header, while the system, supervise broker and JNDI broker ones are reused
	 * for the whole read.
	 */
	private SuperviseBroker tempSuperviseBroker = new SuperviseBroker();

	/**
	 * Also the source of ProgramMaxNum and QueModelMaxNum for addProgram and addQueModel, and the
	 * default written when the file is missing.
	 */
	private NodeSystemInfo tempSystem = new NodeSystemInfo();

	private QCU tempQcu = new QCU();

	private Program tempProgram = new Program();

	private QueModel tempQueModel = new QueModel();
	
	private JndiBroker tempJndiBroker = new JndiBroker();

	/**
	 * Public raw maps. Keys are "system", "spvBroker" and "jndiBroker" for the single entries, and
	 * the name or PrgID text for QCUs, queue models and programs; writeToFile writes each map in
	 * key order.
	 */
	public TreeMap systemTreeMap = new TreeMap();

	public TreeMap spvBrkTreeMap = new TreeMap();

	public TreeMap qcuTreeMap = new TreeMap();// 存放QCU对象

	public TreeMap programTreeMap = new TreeMap();

	public TreeMap queModelTreeMap = new TreeMap();

	public TreeMap jndiBrokerTreeMap = new TreeMap();

	private CheckPublic checkPublic = new CheckPublic();// 测试公共方法

	private String CFGFILENAME = "";

	/**
	 * Current section index, set by setSec. It starts at 0, so field lines before any header are
	 * read as system fields.
	 */
	private int editObjectNum = 0;// 标记修改哪一个对象

	private int is = -1; // 选择读那一个子段

	/**
	 * Becomes 1 after the first IsDef = 1 line and is never reset, so only one default queue model
	 * is allowed per read.
	 */
	private int intIsDef = 0; // 缺省队列模型只能有一个的测试标记
	
	/**
	 * Localized message table, shared with the TLQ_QcuConf instance created in addQcu.
	 */
	public Properties pros = new Properties();
	/**
	 * Stream for the message file, opened and closed inside a constructor.
	 */
	public InputStream in;
}
