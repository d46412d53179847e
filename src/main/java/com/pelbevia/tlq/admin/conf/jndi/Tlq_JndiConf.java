/*
 * Loads a line-based JNDI configuration file into in-memory maps, lets callers add, modify and
 * delete entries, and writes the maps back to disk in full. Each constructor first loads a
 * locale-specific message resource into pros, which supplies exception text. It then fixes
 * CFGFILENAME and calls readConf. readConf either creates the file from the default system entry,
 * or passes each non-blank line that does not start with '#' to GetValuesFromLinkCfg. That method
 * routes bracketed lines to setSec or setSubSec, which set editObjectNum, is and fresh temp
 * objects, and routes other lines to setField, which fills the current temp object and files it
 * under its name. The add, modify and delete methods change only the maps and facJndiNameHashSet;
 * nothing reaches disk until writeToFile backs up the file, rewrites it section by section, and
 * restores the backup if writing fails.
 */
package com.pelbevia.tlq.admin.conf.jndi;

import com.pelbevia.tlq.admin.conf.Attribute;
import com.pelbevia.tlq.admin.conf.CheckPublic;
import com.pelbevia.tlq.admin.conf.TlqConfException;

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
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Properties;
import java.util.TreeMap;

/**
 * One instance owns one file. The parse-state fields below are shared by readConf and the private
 * set methods and carry over from one line to the next, so lines must be fed in file order.
 */
public class Tlq_JndiConf {

    /**
     * Read with System.getProperty, so it is a JVM system property (-DTONGCONFDIR=...), not an
     * environment variable.
     */
    private static final String TLQCONF_ENV_PATHNAME = "TONGCONFDIR";

	// Pathname of TLQCF file will specified by TLQCONF_ENV_PATHNAME.
	// The file name prefix and suffix are specified as below.
	// Eg. if TLQCONF_ENV_PATHNAME="/etc" then the TLQCF file name is "/etc/tlqjndi.conf"

    // File name prefix for jndi configuration file.
	private static final String JMSFILE_PRE = "tlqjndi";	

	// File name suffix for jndi configuration file.
    private static final String JMSFILE_SUF = ".conf";

    /**
     * tempJndiSystem is never replaced, so every system key read fills this one instance, and the
     * map entry points at it.
     */
    private JndiSystem      tempJndiSystem      = new JndiSystem();       //object being filled while parsing
    /**
     * setSubSec replaces this factory, queue or topic with a new instance at each record header.
     * The map holds the same object, so fields read after the name line still update the stored
     * entry.
     */
    private Factory         tempFactory         = new Factory();          //object being filled while parsing
    private JndiQueue       tempJndiQueue       = new JndiQueue();        //object being filled while parsing
    private JndiTopic       tempJndiTopic       = new JndiTopic();        //object being filled while parsing

    /**
     * Keyed by the JNDI name as a String, except jndiSystemTreeMap, which only ever holds the key
     * "jndiSystem". As TreeMaps they iterate in natural String order, so writeToFile emits records
     * sorted by name rather than in file order.
     */
    public  TreeMap         jndiSystemTreeMap       = new TreeMap();      //jms configuration file : jndiSystem param 
    public  TreeMap         jndiQueueTreeMap        = new TreeMap();      //jms configuration file : jndiQueue param         
    public  TreeMap         jndiTopicTreeMap        = new TreeMap();      //jms configuration file : jndiTopic param    
    public TreeMap factoryTreeMap = new TreeMap();//Factory param in jms configuration file
	public TreeMap clusterFactoryTreeMap = new TreeMap();
	public TreeMap clusterQueueTreeMap = new TreeMap();
    private CheckPublic     checkPublic                =  new CheckPublic();  
    /**
     * Set by a constructor before readConf runs; readConf, writeToFile and the ".temp" backup path
     * all derive from it.
     */
    private String  CFGFILENAME  = "";
    /**
     * Index of the strJndiSecMsg row last matched by setSec; setField uses it to choose which
     * object a key belongs to. It starts at 0, so key lines before any section header are treated
     * as system keys.
     */
    private int editObjectNum = 0;   //record current seq of objectAry in strJndiMsg;
    /**
     * -1 in the system section, and 0, 1 or 2 in the factory, queue or topic section; setSubSec
     * accepts a record header only when this matches that header's row.
     */
    private int     is = -1;                          //record current seq of secFldAry in strJndiMsg
    /**
     * Holds the message texts for exceptions. Properties.getProperty returns null for any key it
     * lacks, so messages then contain "null".
     */
    public Properties pros = new Properties();
    public InputStream in;

	private void check() throws TlqConfException{
	
		Iterator itr = factoryTreeMap.values().iterator();
		while(itr.hasNext()){
			Factory factory = (Factory)itr.next();
		}
	}
    
	/**
	 * The JNDI names in use: filled while reading the file, from FacName, JndiQueueName and
	 * JndiTopicName lines, and kept in step by the add and delete methods.
	 */
	HashSet facJndiNameHashSet = new HashSet();
    /**
     * Constructor using TONGCONFDIR, or the class path if it is not set.
	 * @exception TlqConfException
     */
	public Tlq_JndiConf(Locale loc) throws TlqConfException
	{	
		
		// Locale.equals is exact: "en" or "en_US" picks the English resource, and "zh" or "zh_CN"
		// the Chinese one. For any other locale, such as "en_GB", in stays null, pros.load throws,
		// and the catch only prints a line, leaving pros empty.
		try
		{
			if(loc.equals(Locale.ENGLISH) || loc.equals(Locale.US))
			{
				in = this.getClass().getResourceAsStream("../Tlq_TransConfig.properties");
			}
			if (loc.equals(Locale.CHINESE) || loc.equals(Locale.SIMPLIFIED_CHINESE))
			{
				in = this.getClass().getResourceAsStream("../Tlq_TransConfig_zh.properties");
			}
			pros.load(in);
			in.close();
		}
		catch(Exception e)
		{
			System.out.println("Open Properties file error!");
			
		}

        // An unset or empty property falls back to the root of the class path as a URL path.
        String jndiConfPath = System.getProperty(TLQCONF_ENV_PATHNAME);  //get system TONGCONFDIR
        if(jndiConfPath==null || jndiConfPath.length() == 0)	   //TONGCONFDIR not set
        {
        	jndiConfPath = this.getClass().getResource("/").getPath(); //get classPath	
        }
        // The directory is joined as given with no separator added, so it must already end in one:
        // "/etc/" gives "/etc/tlqjndi.conf".
        CFGFILENAME = jndiConfPath+JMSFILE_PRE+JMSFILE_SUF;             //get file path and name 
        // Loads the maps, or creates the file if it is absent.
        readConf();
    }
    
    /**
     * Specified jndiConfPath.
     * @param jndiConfPath
	 * @exception TlqConfException
     */
    public Tlq_JndiConf(String jndiConfPath, Locale loc)throws TlqConfException	
    {
    	try
    	{
			// Same locale choice and resource loading as the other constructor.
			if(loc.equals(Locale.ENGLISH) || loc.equals(Locale.US))
			{
				in = this.getClass().getResourceAsStream("../Tlq_TransConfig.properties");
			}
			if (loc.equals(Locale.CHINESE) || loc.equals(Locale.SIMPLIFIED_CHINESE))
			{
				in = this.getClass().getResourceAsStream("../Tlq_TransConfig_zh.properties");
			}
			pros.load(in);
			in.close();
    	}
    	catch(Exception e)
    	{
    		System.out.println("Open Properties file error!");
    		
    	}

        // Unlike the other constructor, a null or empty directory is rejected here instead of
        // falling back to the class path.
        if(jndiConfPath != null && jndiConfPath.length() != 0)
        {
			// A path ending in neither '\' nor '/' gets the platform separator appended: "C:\tlq"
			// gives "C:\tlq\tlqjndi.conf".
			if(!jndiConfPath.endsWith("\\") && !jndiConfPath.endsWith("/"))
			{
				jndiConfPath = jndiConfPath + File.separator;
			}
            // For example, "/opt/tlq/" gives "/opt/tlq/tlqjndi.conf".
            CFGFILENAME=jndiConfPath+JMSFILE_PRE+JMSFILE_SUF;	
            readConf();
        }else{
        	throw new TlqConfException(pros.getProperty("exception.tlq.conf.jndi.jndiconfpath_empty"));
        }
    }

    /**
     * read contents of CFGFILENAME, return values to above objects
     *
     */
     
    private void readConf()throws TlqConfException
    {
        FileInputStream inputfile = null;
        File f = null;
        // new File throws NullPointerException only for a null name; this turns that into a
        // TlqConfException with the file name added.
        try
        {
            f = new File(CFGFILENAME);
        }
        catch(NullPointerException ne)
        {
            throw new TlqConfException( pros.getProperty("exception.tlq.conf.qcu.file") + CFGFILENAME + " " + ne.getMessage());
        }
        // With no file, only the default JndiSystem is registered, and writeToFile produces a file
        // with the comment rows, the system block and empty factory, queue and topic sections.
        if(!f.exists())
        {
            try
            {
                jndiSystemTreeMap.put("jndiSystem", tempJndiSystem);	 //read jndi system
                writeToFile(); //create file
                return;
            }
            catch(TlqConfException ex)
            {
                throw new TlqConfException(pros.getProperty("exception.tlq.conf.qcu.file") + CFGFILENAME + " " + ex.getMessage());
            }
        }
        try
        {
            inputfile = new FileInputStream(f);
        }
        catch(FileNotFoundException ex)
        {
            throw new TlqConfException(pros.getProperty("exception.tlq.conf.qcu.file") + CFGFILENAME + " " + ex.getMessage());
        }
        // Decodes with the platform default charset; writeToFile and copyFile encode with the same
        // default.
        BufferedReader inputdata = new BufferedReader (new InputStreamReader(inputfile));
        String buf = "";
        try
        {
            // The boolean from GetValuesFromLinkCfg is ignored, so unknown keys and misplaced
            // record headers are skipped without error.
            while ((buf = inputdata.readLine()) != null)
            {
                buf = buf.trim();
                if(buf.length() == 0 || buf.charAt(0) == '#')
                    continue;
                GetValuesFromLinkCfg(buf);
            }
            inputfile.close();
            inputdata.close();
        } catch(TlqConfException ex){
            // Errors from parsing a line arrive here and are rethrown with the file name in front
            // of their message.
            throw new TlqConfException(pros.getProperty("exception.tlq.conf.qcu.file") + CFGFILENAME + " " + ex.getMessage());
        }catch(IOException ioe){
            throw new TlqConfException(pros.getProperty("exception.tlq.conf.qcu.file") + CFGFILENAME + " " + ioe.getMessage());
        }finally{
            try{
                inputdata.close();
            }catch(IOException e){
            }
        }
		check();
    }

    /**
	 * Get fields' values from line context buffer.
	 * @param buf
	 */
	
	private boolean GetValuesFromLinkCfg(String buf) throws TlqConfException 
        {
        try
        {
			// Never sees an empty line, because readConf skips those before calling. A bracketed
			// line is tried as a section header first, then as a record header; a line matching
			// neither returns false.
			if(buf.charAt(0) == '[')
			{
				if(setSec(buf))
				{
					return true;
				}
				else
				if(setSubSec(buf))
				{
					return true;
				}
				else
				{
					return false;
				}
			}
			else
			if(setField(buf))
			{
				return true;
			}
			else
			{
				return false;	
			}
        }
        catch(NumberFormatException ne)
        {
            // Integer.parseInt failures in setField that are not caught there, such as
            // "TmqiPingInterval = abc", arrive here and are rethrown without the key name.
            throw new TlqConfException(ne.getMessage());
        }
            
	}
	/**
	 * Find section(Factory,Queue,Topic)
	 * @param line
	 * @return boolean
	 */
	private boolean setSec(String line)
	{
		String buf = line;
		int secLen = JndiProperty.strJndiSecMsg.length;
        for(int i=0;i<secLen;i++)
        {
			// Prefix match: the line only has to start with the row's column-0 text, and the first
			// matching row wins.
			if(buf.regionMatches(0, JndiProperty.strJndiSecMsg[i][0], 0, JndiProperty.strJndiSecMsg[i][0].length())) 
			{
				// editObjectNum is set before the switch, so it changes even on a row that reaches
				// default and returns false.
				editObjectNum=i; //set current processing object
				switch(i)
                {
					// For example, a line starting with row 2's prefix sets editObjectNum to 2 and
					// is to 1, so later queue record headers are accepted.
					case 0:  is=-1;         			//[jndiSystem:fields]
                        return true;
                    case 1:  is=0;			    		//[Factory:]
                        return true;
                    case 2:  is=1;         			    //[jndiQueue:]
                        return true;
                    case 3:  is=2;         			   //[jndiTopic:]
                        return true;
					default:
						return false;	
                }
			 }	
         }	
		return false;
	}
	/**
	 * Find recordId
	 * @param line
	 * @return boolean
	 */
	private boolean setSubSec(String line)
	{
		String buf=line;
        int rcdLen=JndiProperty.strJndiRcdMsg.length;
        for(int j=0;j<rcdLen;j++)
        {
			// As in setSec, the header only has to be a prefix of the line, and the first matching
			// row is used.
			if(buf.regionMatches(0, JndiProperty.strJndiRcdMsg[j][0], 0, JndiProperty.strJndiRcdMsg[j][0].length())) 
            {
				 switch(j)
                 {
                     case 0:  
                     {
						 // A header outside its own section is refused and the previous temp
						 // object stays current, so the fields that follow update that earlier
						 // record.
						 if(is==0)			//[Factory:]
						 {
							 tempFactory=new Factory();
							 return true;
						 }
						 else
						 {
	                        return false;   //The record is not at its expected place
						 }
                     }
                    case 1: 
                    {
 						if(is==1)	         //[JmsQueue:]
						{
							tempJndiQueue  = new JndiQueue();
							return true;
						}
						else
						{
	                       return false;   //The record is not at its expected place
						}
                    }
                    case 2: 
                     {
						if (is==2)	        //[JmsTopic:]
						{
							tempJndiTopic=new JndiTopic();
							return true;		
						}
						else
						{
                            return false;   //The record is not at its expected place
						}
                     }
                     default:
                         return false;
                  }
			}

		}
		return false;
	}
	/**
	 * Get fields' values from line context buffer.
	 * @param line
	 */
	private boolean setField(String line)throws NumberFormatException,TlqConfException
	{
		// The value runs from just after the first '=' to the first '#', then is trimmed:
		// "TmqiPingInterval = 30  # secs" gives key "TmqiPingInterval" and value "30". A value can
		// therefore never contain '#'.
		int begin=line.indexOf('=');
		int end=line.indexOf('#');

        //value runs to the end of line if there is no comment ("#")
		if(end==-1)
		{
			end=line.length();
		}

        //value is the text between '=' and '#'
		String value=line.substring(begin+1,end).trim();	
        //key is the text before '='
		String buf= line.substring(0,line.indexOf("=")).trim();

        //////set jndiSystem field
        if (editObjectNum==0)  //[JndiSystem:]
        {

			// Keys are matched exactly and case-sensitively; any other key in the system section
			// returns false.
			if (buf.equals("JndiQueueMaxNum"))
			{
				try{
					tempJndiSystem.setJndiQueueMaxNum(Integer.parseInt(value));
                }catch(NumberFormatException ne) //throw to readConf() and complete showing file name
                {
                	// The key name is added here so the message shows which field failed.
                	throw new TlqConfException("JndiQueueMaxNum:"+ne.getMessage());
                }
				// Each jndiSystem key stores tempJndiSystem in the map, so the object is written
				// back whichever of them the file holds.
				jndiSystemTreeMap.put("jndiSystem", tempJndiSystem);
				return true;
			}
			else
			if (buf.equals("JndiTopicMaxNum"))
			{
				try{
                    tempJndiSystem.setJndiTopicMaxNum(Integer.parseInt(value));
					jndiSystemTreeMap.put("jndiSystem", tempJndiSystem);
					return true;
                }catch(NumberFormatException ne) //throw to readConf() and complete showing file name
                {
                	throw new TlqConfException("JndiTopicMaxNum:"+ne.getMessage());
                }
			}
			else
			if (buf.equals("FactoryMaxNum"))
			{
				try{
                    tempJndiSystem.setFactoryMaxNum(Integer.parseInt(value));
					jndiSystemTreeMap.put("jndiSystem", tempJndiSystem);
					return true;
                }catch(NumberFormatException ne) //throw to readConf() and complete showing file name
                {
                    throw new TlqConfException("FactoryMaxNum:"+ne.getMessage());
                }
			}
			else
			{
				return false;
			}
        }/////set factory fields
        else
		if (editObjectNum==1 && factoryTreeMap != null)
        {
			if(tempFactory==null)
				return false;
			if (buf.equals("FacName"))
			{
				// The name set holds queue and topic names as well, so a factory named like a
				// queue read earlier also throws.
				if(facJndiNameHashSet.contains(value))
				{
					 throw new TlqConfException("FacName: "+value+ " exist!");
				}
	            tempFactory.setFacName(value);			
				// A second FacName line in the same record with a new value adds a second key
				// pointing at the same object.
				factoryTreeMap.put(value,tempFactory);
                facJndiNameHashSet.add(value);
	            return true;
			}
			else
			if (buf.equals("FacType"))
			{
				try{
                    tempFactory.setFacType(value);
					return true;
                }catch(NumberFormatException ne) //throw to readConf() and complete showing file name
                {
					throw new TlqConfException("FacType:"+ne.getMessage());
                }
			}
			else
			if (buf.equals("TmqiAddressList"))
			{
                 tempFactory.setTmqiAddressList(value);
				return true;
			}
			else
			if (buf.equals("TmqiPingInterval"))
			{
				// A non-numeric value throws NumberFormatException here, which
				// GetValuesFromLinkCfg wraps.
				tempFactory.setTmqiPingInterval(Integer.parseInt(value));
				return true;
			}
			else
			if (buf.equals("TmqiConsumerFlowLimit"))
			{
				tempFactory.setTmqiConsumerFlowLimit(Integer.parseInt(value));
				return true;
			}
			else
			if (buf.equals("TmqiConsumerFlowThreshold"))
			{
				tempFactory.setTmqiConsumerFlowThreshold(Integer.parseInt(value));
				return true;
			}
			else
			if (buf.equals("TmqiAckTimeout"))
			{
				tempFactory.setTmqiAckTimeout(Integer.parseInt(value));
				return true;
			}
			else
			if (buf.equals("TmqiProducerFlowBytesLimit"))
			{
                 tempFactory.setTmqiProducerFlowBytesLimit(Integer.parseInt(value));
				return true;
			}
		}
        /////set queue fields
        if (editObjectNum==2 && jndiQueueTreeMap!=null)
        {
			if(tempJndiQueue==null)
				return false;
			// Same pattern as FacName: check the shared name set, then file the record under its
			// name.
			if(buf.equals("JndiQueueName"))
			{
				if(facJndiNameHashSet.contains(value))
				{
					throw new TlqConfException("JndiQueueName: "+value+ " exist!");
				}
				tempJndiQueue.setJndiQueueName(value);
				jndiQueueTreeMap.put(value,tempJndiQueue);
                facJndiNameHashSet.add(value);
				return true;
			}
			else
			if(buf.equals("TlqQueueName"))
			{
				tempJndiQueue.setTlqQueueName(value);
				return true;		
			}
    
        }	

        /////set topic fields	
		if (editObjectNum==3 && jndiTopicTreeMap != null)
        {
			if(tempJndiTopic==null)
                return false;

			// Topic names share facJndiNameHashSet with factory and queue names.
			if(buf.equals("JndiTopicName"))
            {
				if(facJndiNameHashSet.contains(value))
				{
					throw new TlqConfException("JndiTopicName: "+value+ " exist!");
				}
				tempJndiTopic.setJndiTopicName(value);
				jndiTopicTreeMap.put(value,tempJndiTopic);
                facJndiNameHashSet.add(value);
				return true;

			}
			else
			if(buf.equals("TlqTopicName"))
			{
				tempJndiTopic.setTlqTopicName(value);
				return true;		
			}
			else
			if(buf.equals("TlqPubQueueName"))
			{
				tempJndiTopic.setTlqPubQueueName(value);
				return true;		
			}
			else
			if(buf.equals("TlqPubQueueName"))
			{
				tempJndiTopic.setTlqPubQueueName(value);
				return true;		
			}
			else
			if(buf.equals("TlqSubQueueName"))
			{
				tempJndiTopic.setTlqSubQueueName(value);
				return true;		
			}
        }
        return false;
	}
	
    /**
	 * Write the content to configuration file
	 */
	public void writeToFile()throws TlqConfException
	{
		// Makes an empty file first, so the backup step below always has a source to copy.
		File jndiConf = new File(CFGFILENAME);
		if (!jndiConf.exists())
		{
			try
			{
				jndiConf.createNewFile();
			} catch (IOException ex) {
                ex.getStackTrace();
                throw new TlqConfException(pros.getProperty("exception.tlq.conf.system.createfile_error"));
            }
		}

		// The backup sits beside the file as CFGFILENAME plus ".temp"; writeToFile does not delete
		// it afterwards.
		File tempJndiConf = new File(CFGFILENAME+".temp");  //e.g. /etc/tlqjndi.conf.temp  to save temply.
		try
		{
			tempJndiConf.createNewFile();
		} catch (IOException ex1) {
            ex1.getStackTrace();
            throw new TlqConfException(pros.getProperty("exception.tlq.conf.system.createtempfile_error"));
        }

		if(jndiConf.exists())
		{
			try
			{
				// The copy must finish before the FileOutputStream below truncates the file,
				// because this copy is the only thing restored if writing fails.
				copyFile(CFGFILENAME, CFGFILENAME+".temp");  //copy jndiConf to tempJndiConf
			} catch (IOException ex2) {
                ex2.getStackTrace();
                throw new TlqConfException(pros.getProperty("exception.tlq.conf.system.copytotempfile_error"));
            }
		}

        FileOutputStream outputfile = null;
        try
        {
            // Opening the stream truncates the file, so from here until close the file on disk is
            // incomplete.
            outputfile = new FileOutputStream(CFGFILENAME);
        } catch (IOException ex3) {
            ex3.getStackTrace();
            throw new TlqConfException(pros.getProperty("exception.tlq.conf.system.createfileos_error"));
        }
        BufferedWriter outputdata = new BufferedWriter ( new OutputStreamWriter(outputfile));

        try
        {
            jndiConf.createNewFile();
        } catch (IOException ex4) {
            ex4.getStackTrace();
            throw new TlqConfException(pros.getProperty("exception.tlq.conf.system.createfile_error"));
        }
        try
		{
			// Layout: comment rows 0 to 5, system header, row 6, system fields, rows 7 and 8,
			// factory header and records, rows 10 and 11, queue header and records, rows 13 and
			// 14, topic header and records, row 16. Each section header precedes its records, as
			// setSubSec needs when the file is read back. Rows 9, 12 and 15 come from the print
			// methods, so strJndiCmntMsg needs at least 17 rows.
			for(int nCmnt=0; nCmnt <= 5; nCmnt++)
			{
				outputdata.write(JndiProperty.strJndiCmntMsg[nCmnt]);
				outputdata.newLine();
			}

			outputdata.write(JndiProperty.strJndiSecMsg[0][0] + "\t\t" +JndiProperty.strJndiSecMsg[0][1]);
			outputdata.newLine();
			for(int nCmntLoop = 6; nCmntLoop <= 6; nCmntLoop++)
			{
				outputdata.write(JndiProperty.strJndiCmntMsg[nCmntLoop]);
				outputdata.newLine();
			}

			// Holds at most the one "jndiSystem" entry, so only one system block is written.
			int nCount = jndiSystemTreeMap.size();
			if(nCount > 0)
			{
				Iterator all = jndiSystemTreeMap.values().iterator();
				while(all.hasNext())
				{
					JndiSystem jndiSystem = (JndiSystem)all.next();
					printJndiSystem(jndiSystem,outputdata);
				}
			}

			for(int nCmntLoop = 7; nCmntLoop <= 8; nCmntLoop++)
			{
				outputdata.write(JndiProperty.strJndiCmntMsg[nCmntLoop]);
				outputdata.newLine();
			}

			outputdata.write(JndiProperty.strJndiSecMsg[1][0] + "\t\t" + JndiProperty.strJndiSecMsg[1][1]);
			outputdata.newLine();

			// Iterates in TreeMap key order, so factories appear sorted by name.
			nCount = factoryTreeMap.size();
			if(nCount > 0)
			{
				Iterator all = factoryTreeMap.values().iterator();
				while(all.hasNext())
	    		{
	    			Factory factory =(Factory) all.next();
					printFactory(factory,outputdata);
				}
	    	}

            for(int nCmntLoop = 10; nCmntLoop<=11; nCmntLoop++)
            {
				outputdata.write(JndiProperty.strJndiCmntMsg[nCmntLoop]);
				outputdata.newLine();
            }

            outputdata.write(JndiProperty.strJndiSecMsg[2][0] + "\t\t" + JndiProperty.strJndiSecMsg[2][1]);
			outputdata.newLine();

			nCount = jndiQueueTreeMap.size();
			if(nCount > 0)
			{
	    		Iterator all = jndiQueueTreeMap.values().iterator();
		    	while(all.hasNext())
				{
					JndiQueue jndiQueue =(JndiQueue) all.next();
					printJndiQueue(jndiQueue,outputdata);
				}
			}

            for(int nCmntLoop = 13; nCmntLoop<=14; nCmntLoop++)
            {
				outputdata.write(JndiProperty.strJndiCmntMsg[nCmntLoop]);
				outputdata.newLine();
            }

            outputdata.write(JndiProperty.strJndiSecMsg[3][0] + "\t\t" + JndiProperty.strJndiSecMsg[3][1]);
			outputdata.newLine();

			nCount = jndiTopicTreeMap.size();
			if(nCount > 0)
			{
				Iterator all = jndiTopicTreeMap.values().iterator();
				while(all.hasNext())
				{
					JndiTopic jndiTopic=(JndiTopic)all.next();
					printJndiTopic(jndiTopic,outputdata);
				}
			}
			// Closing the writer flushes its buffer; without this nothing buffered would reach the
			// file.
			outputdata.write(JndiProperty.strJndiCmntMsg[16]);
			outputdata.newLine();
			outputdata.close();
			outputfile.close();
		}
        catch(Exception ex1)
		{
            ex1.getStackTrace();
            try
            {
                outputdata.close();
            } catch (IOException ex5) {
            }
            try
            {
                outputfile.close();
            } catch (IOException ex6) {
            }
			try
			{
				copyFile(CFGFILENAME+".temp", CFGFILENAME);        //if occur exception, return from tempJndiConf to jndiConf
			} catch (Exception ex2) {
                ex2.getStackTrace();
                throw new TlqConfException(pros.getProperty("exception.tlq.conf.system.copytofile_error"));
            }
            throw new TlqConfException(pros.getProperty("exception.tlq.conf.system.writefile_error"));
	    }
	}
	
	/**
	 * print jndiSystem
	 * @param jndiSystem
	 * @param outputdata
	 * @throws IOException
	 */
	private void printJndiSystem(JndiSystem jndiSystem,BufferedWriter outputdata) throws IOException
	{
		// A field is written only when its Attribute reports isPutOut or modified. An omitted line
		// leaves that field at whatever a new JndiSystem holds when the file is read back.
		if (jndiSystem.getJndiQueueMaxNum().isPutOut() || jndiSystem.getJndiQueueMaxNum().modified())
		{
			int nFld = JndiProperty.getJndiKeyIdx("JndiQueueMaxNum");
			Attribute  attribute = jndiSystem.getJndiQueueMaxNum();
			// The line is key, " = ", value, two tabs, then column 3 of the field's strJndiFldMsg
			// row. setField keeps text only up to the first '#', so that column is read back as
			// part of the value unless it starts with '#'.
			outputdata.write(JndiProperty.strJndiFldMsg[nFld][0]+" = "+attribute.getValue()
	                              +"\t\t"+JndiProperty.strJndiFldMsg[nFld][3]);
	   		outputdata.newLine();				  			
	    }
		if (jndiSystem.getJndiTopicMaxNum().isPutOut() || jndiSystem.getJndiTopicMaxNum().modified())
		{
			int nFld = JndiProperty.getJndiKeyIdx("JndiTopicMaxNum");
			Attribute  attribute = jndiSystem.getJndiTopicMaxNum();
			outputdata.write(JndiProperty.strJndiFldMsg[nFld][0]+" = "+attribute.getValue()
			              +"\t\t"+JndiProperty.strJndiFldMsg[nFld][3]);
	        outputdata.newLine();		
	    }
		if (jndiSystem.getFactoryMaxNum().isPutOut() || jndiSystem.getFactoryMaxNum().modified())
		{
			int nFld = JndiProperty.getJndiKeyIdx("FactoryMaxNum");
			Attribute  attribute = jndiSystem.getFactoryMaxNum();
			outputdata.write(JndiProperty.strJndiFldMsg[nFld][0]+" = "+attribute.getValue()
			              +"\t\t"+JndiProperty.strJndiFldMsg[nFld][3]);
	        outputdata.newLine();		
	    }
	}
	
	/**
	 * print factory. Each key is written as setField reads it ("FacName", "TmqiAddressList"...);
	 * the strJndiFldMsg row, spelled "FactoryName", "tmqiAddressList"..., gives the comment.
	 * @param factory
	 * @param outputdata
	 * @throws IOException
	 */	
	private void printFactory(Factory factory,BufferedWriter outputdata) throws IOException
	{
		   // The record header must come before the fields, so that on reading setSubSec starts a
		   // fresh Factory for them.
		   outputdata.write(JndiProperty.strJndiCmntMsg[9]);
		   outputdata.newLine();
		   outputdata.write(JndiProperty.strJndiRcdMsg[0][0] + "\t\t" + JndiProperty.strJndiRcdMsg[0][1]);
		   outputdata.newLine();
		   {
			  if(factory.getFacName().isPutOut() || factory.getFacName().modified())
	    	  {
				  int nFld = JndiProperty.getJndiKeyIdx("FactoryName");
				  Attribute attribute = factory.getFacName();
				  outputdata.write("FacName = "+attribute.getValue()
			                              +"\t\t"+JndiProperty.strJndiFldMsg[nFld][3]);
				  outputdata.newLine();
				}	 
			  if(factory.getFacType().isPutOut() || factory.getFacType().modified())
			  {
		    	  int nFld = JndiProperty.getJndiKeyIdx("FactoryType");
				  Attribute attribute = factory.getFacType();
				  outputdata.write("FacType = "+attribute.getValue()
			                              +"\t\t"+JndiProperty.strJndiFldMsg[nFld][3]);
				  outputdata.newLine();
				}			
	   			
			  if(factory.getTmqiAddressList().isPutOut() || factory.getTmqiAddressList().modified())
			  {
				  int nFld = JndiProperty.getJndiKeyIdx("tmqiAddressList");
				  Attribute attribute = factory.getTmqiAddressList();
				  outputdata.write("TmqiAddressList = "+attribute.getValue()
		                              +"\t\t"+JndiProperty.strJndiFldMsg[nFld][3]);
				  outputdata.newLine();
				}			
			 if(factory.getTmqiPingInterval().isPutOut() || factory.getTmqiPingInterval().modified())
			 {
				  int nFld = JndiProperty.getJndiKeyIdx("tmqiPingInterval");
				  Attribute attribute = factory.getTmqiPingInterval();
				  outputdata.write("TmqiPingInterval = "+attribute.getValue()
		                              +"\t\t"+JndiProperty.strJndiFldMsg[nFld][3]);
				  outputdata.newLine();
				}	
			 if(factory.getTmqiConsumerFlowLimit().isPutOut() || factory.getTmqiConsumerFlowLimit().modified())
			 {
				  int nFld = JndiProperty.getJndiKeyIdx("tmqiConsumerFlowLimit");
				  Attribute attribute = factory.getTmqiConsumerFlowLimit();
				  outputdata.write("TmqiConsumerFlowLimit = "+attribute.getValue()
		                              +"\t\t"+JndiProperty.strJndiFldMsg[nFld][3]);
				  outputdata.newLine();
				}	
			 if(factory.getTmqiConsumerFlowThreshold().isPutOut() || factory.getTmqiConsumerFlowThreshold().modified())
			 {
				  int nFld = JndiProperty.getJndiKeyIdx("tmqiConsumerFlowThreshold");
				  Attribute attribute = factory.getTmqiConsumerFlowThreshold();
				  outputdata.write("TmqiConsumerFlowThreshold = "+attribute.getValue()
		                              +"\t\t"+JndiProperty.strJndiFldMsg[nFld][3]);
				  outputdata.newLine();
				}						
			 if(factory.getTmqiAckTimeout().isPutOut() || factory.getTmqiAckTimeout().modified())
			 {
				  int nFld = JndiProperty.getJndiKeyIdx("tmqiAckTimeout");
				  Attribute attribute = factory.getTmqiAckTimeout();
				  outputdata.write("TmqiAckTimeout = "+attribute.getValue()
		                              +"\t\t"+JndiProperty.strJndiFldMsg[nFld][3]);
				  outputdata.newLine();
				}		
			 if(factory.getTmqiProducerFlowBytesLimit().isPutOut() || factory.getTmqiProducerFlowBytesLimit().modified())
			 {
				  int nFld = JndiProperty.getJndiKeyIdx("tmqiProducerFlowBytesLimit");
				  Attribute attribute = factory.getTmqiProducerFlowBytesLimit();
				  outputdata.write("TmqiProducerFlowBytesLimit = "+attribute.getValue()
		                              +"\t\t"+JndiProperty.strJndiFldMsg[nFld][3]);
				  outputdata.newLine();
				}	
	    }		
	}
	/**
	 * print jndiQueue
	 * @param jndiQueue
	 * @param outputdata
	 * @throws IOException
	 */
	private void printJndiQueue(JndiQueue jndiQueue,BufferedWriter outputdata) throws IOException
	{
		    // Comment row 12 and the queue record header come first, so each queue starts its own
		    // JndiQueue when the file is read back.
		    outputdata.write(JndiProperty.strJndiCmntMsg[12]);
		    outputdata.newLine();
		    outputdata.write(JndiProperty.strJndiRcdMsg[1][0] + "\t\t" + JndiProperty.strJndiRcdMsg[1][1]);
		    outputdata.newLine();        
	        // The key comes from column 0 of the strJndiFldMsg row, so it must spell what setField
	        // compares against, "JndiQueueName".
	        if (jndiQueue.getJndiQueueName().isPutOut() || jndiQueue.getJndiQueueName().modified())
	        {
				int nFld = JndiProperty.getJndiKeyIdx("JndiQueueName");
				Attribute attribute = jndiQueue.getJndiQueueName();
				outputdata.write(JndiProperty.strJndiFldMsg[nFld][0]+" = "+attribute.getValue()
		                              +"\t\t"+JndiProperty.strJndiFldMsg[nFld][3]);
				outputdata.newLine();
		    }	    	 
	        if (jndiQueue.getTlqQueueName().isPutOut() || jndiQueue.getTlqQueueName().modified())
	        {
				int nFld = JndiProperty.getJndiKeyIdx("TlqQueueName");
				Attribute attribute = jndiQueue.getTlqQueueName();
				outputdata.write(JndiProperty.strJndiFldMsg[nFld][0]+" = "+attribute.getValue()
		                              +"\t\t"+JndiProperty.strJndiFldMsg[nFld][3]);
				outputdata.newLine();
			}				
	}

	/**
	 * print jndiTopic
	 * @param jndiTopic
	 * @param outputdata
	 * @throws IOException
	 */
	private void printJndiTopic(JndiTopic jndiTopic,BufferedWriter outputdata) throws IOException
	{
		    // Comment row 15 and the topic record header come first, as for queues.
		    outputdata.write(JndiProperty.strJndiCmntMsg[15]);
		    outputdata.newLine();
		    outputdata.write(JndiProperty.strJndiRcdMsg[2][0] + "\t\t" + JndiProperty.strJndiRcdMsg[2][1]);
		    outputdata.newLine();
		    if (jndiTopic.getJndiTopicName().isPutOut() || jndiTopic.getJndiTopicName().modified())
		    {
				int nFld = JndiProperty.getJndiKeyIdx("JndiTopicName");
				Attribute attribute = jndiTopic.getJndiTopicName();
				outputdata.write(JndiProperty.strJndiFldMsg[nFld][0]+" = "+attribute.getValue()
		                              +"\t\t"+JndiProperty.strJndiFldMsg[nFld][3]);
				outputdata.newLine();
		    }
		    if (jndiTopic.getTlqTopicName().isPutOut() || jndiTopic.getTlqTopicName().modified())
		    {
				int nFld = JndiProperty.getJndiKeyIdx("TlqTopicName");
				Attribute attribute = jndiTopic.getTlqTopicName();
				outputdata.write(JndiProperty.strJndiFldMsg[nFld][0]+" = "+attribute.getValue()
			                              +"\t\t"+JndiProperty.strJndiFldMsg[nFld][3]);
				outputdata.newLine();
		    }
		    // The two stacked ifs act as one condition: a publish queue name is written only when
		    // it is non-null, non-empty and isPutOut or modified.
		    if (jndiTopic.getTlqPubQueueName().getValue() != null && !"".equals(jndiTopic.getTlqPubQueueName().getValue()) )
		    if (jndiTopic.getTlqPubQueueName().isPutOut() || jndiTopic.getTlqPubQueueName().modified())
		    {
				// The comment column comes from the "TopicPubQueue" row, while the key is written
				// as "TlqPubQueueName" to match setField.
				int nFld = JndiProperty.getJndiKeyIdx("TopicPubQueue");
				Attribute attribute = jndiTopic.getTlqPubQueueName();
				outputdata.write("TlqPubQueueName = "+attribute.getValue()
                              +"\t\t"+JndiProperty.strJndiFldMsg[nFld][3]);
		        outputdata.newLine();
			}
		    // Same double condition as the publish queue name, using the "TopicSubQueue" row for
		    // the comment.
		    if (jndiTopic.getTlqSubQueueName().getValue() != null && !"".equals(jndiTopic.getTlqSubQueueName().getValue()) )
		    if (jndiTopic.getTlqSubQueueName().isPutOut() || jndiTopic.getTlqSubQueueName().modified())
		    {
				int nFld = JndiProperty.getJndiKeyIdx("TopicSubQueue");
				Attribute attribute = jndiTopic.getTlqSubQueueName();
				outputdata.write("TlqSubQueueName = "+attribute.getValue()
					              +"\t\t"+JndiProperty.strJndiFldMsg[nFld][3]);
				outputdata.newLine();
		    }		    	
	}
	
	/**
	 * Modify jndiSystem.
	 * @param jndiSystem
	 * @throws TlqConfException
	 */
	public boolean modifySystem(JndiSystem jndiSystem)throws TlqConfException
	{
		// Replaces the single system entry in memory only; writeToFile must be called to save it.
		if (jndiSystem==null)
		{		
			throw new TlqConfException(" jndiSystem :argument is empty! ");
		}
		jndiSystemTreeMap.put("jndiSystem", jndiSystem);
	    return true;
	}

	/**
	 * Add factory
	 * @param factory
	 * @return boolean
	 */
	public boolean addFactory(Factory factory) throws TlqConfException,Exception
	{
		if (factory==null)
		{
			throw new TlqConfException(" factory :argument is empty! ");
		}
		// First rejects a name already in the factory map, then any JNDI name of a factory, queue
		// or topic in use.
		if(factoryTreeMap.containsKey(factory.getFacName().getValue())==true)
		{
			throw new TlqConfException(" FacName: " + factory.getFacName().getValue() + " exist!");
		}
		if(facJndiNameHashSet.contains(factory.getFacName().getValue()))
		{
			throw new TlqConfException(pros.getProperty("exception.tlq.conf.jndi.jndiisname")+factory.getFacName().getValue()+" exist!");
		}
		// Recording the name in both places makes later adds of any kind, and setField on a later
		// read, reject it.
		factoryTreeMap.put(factory.getFacName().getValue(), factory);
		facJndiNameHashSet.add(factory.getFacName().getValue());
	    return true;
	}
	
	/**
	 * Modify factory
	 * @param factory
	 * @return boolean
	 */
	public boolean modifyFactory(Factory factory) throws TlqConfException,Exception
	{  
		if (factory==null)
		{
			throw new TlqConfException(" factory :argument is empty! ");
		}
		// Only an existing name is accepted. The new object replaces the old one under the same
		// key, so facJndiNameHashSet needs no change.
		if(factoryTreeMap.containsKey(factory.getFacName().getValue())==false)
		{
			throw new TlqConfException(" FacName :" + factory.getFacName().getValue() + pros.getProperty("exception.tlq.conf.system.doesnot")+" exist!");
		}
		factoryTreeMap.put(factory.getFacName().getValue()+"", factory);
	    return true;
	}
			
	/**	
	 * deleteFactory
	 * 
	 * @param facName
	 * @return boolean
	 */
	public boolean deleteFactory(String facName) throws TlqConfException
	{  
		// facName+"" turns a null argument into the text "null", so null is looked up as that
		// string instead of throwing.
		if(factoryTreeMap.containsKey(facName+""))
		{
			factoryTreeMap.remove(facName+"");
			// The name is freed in the shared set too, so a queue or topic may take it afterwards.
			facJndiNameHashSet.remove(facName+"");
			return true;
		}
        else
        {
        	throw new TlqConfException(" FacName: " + facName +pros.getProperty("exception.tlq.conf.system.doesnot")+" exist!");
		}				
	}
	
	/**
	 * addJndiQueue
	 * @param jndiQueue
	 * @return boolean
	 */
	public boolean addJndiQueue(JndiQueue jndiQueue) throws TlqConfException,Exception
	{  
		if (jndiQueue==null)
		{
			throw new TlqConfException(" jndiQueue :argument is empty! ");
		}
		// Rejects a name already in the queue map, then any JNDI name in use.
		if(jndiQueueTreeMap.containsKey(jndiQueue.getJndiQueueName().getValue())==true)
		{
        	throw new TlqConfException(" JndiQueueName: " + jndiQueue.getJndiQueueName().getValue() + " exist!");
		}
		// A queue name already used by a factory or topic is also refused.
		if(facJndiNameHashSet.contains(jndiQueue.getJndiQueueName().getValue()))
		{
			throw new TlqConfException(" Jndi is name: "+jndiQueue.getJndiQueueName().getValue() + " exist!");
		}
        jndiQueueTreeMap.put(jndiQueue.getJndiQueueName().getValue(), jndiQueue );
        facJndiNameHashSet.add(jndiQueue.getJndiQueueName().getValue());
	    return true;
	}	
	
	/**
	 * modifyJndiQueue
	 * 
	 * @param jndiQueue
	 * @return boolean
	 */
	public boolean modifyJndiQueue(JndiQueue jndiQueue) throws TlqConfException,Exception
	{
		if (jndiQueue==null)
		{
			throw new TlqConfException(" jndiQueue :argument is empty! ");
		}
		// Renaming is not possible here: the name selects the entry to replace, and an unknown
		// name throws.
		if(jndiQueueTreeMap.containsKey(jndiQueue.getJndiQueueName().getValue())==false)
		{
        	throw new TlqConfException(" JndiQueueName: " + jndiQueue.getJndiQueueName().getValue() + pros.getProperty("exception.tlq.conf.system.doesnot")+" exist!");
		}
		jndiQueueTreeMap.put(jndiQueue.getJndiQueueName().getValue()+"", jndiQueue );
	    return true;
	}	

	/**
	 * deleteJndiQueue
	 * @param jndiQueueName
	 * @return boolean
	 */
	public boolean deleteJndiQueue(String jndiQueueName) throws TlqConfException
	{  
        // As in deleteFactory, a null name is looked up as "null", and both the map entry and the
        // shared name are removed.
        if(jndiQueueTreeMap.containsKey(jndiQueueName+""))
		{
    		jndiQueueTreeMap.remove(jndiQueueName+"");
    		facJndiNameHashSet.remove(jndiQueueName+"");
		    return true;				
		}
        else
        {
        	throw new TlqConfException(" JndiQueueName: " + jndiQueueName + pros.getProperty("exception.tlq.conf.system.doesnot")+" exist!");
		}	
	}

	/**
	 * addJndiTopic
	 * @param jndiTopic
	 * @return boolean
	 */
	public boolean addJndiTopic(JndiTopic jndiTopic) throws TlqConfException,Exception
	{   
		if (jndiTopic==null)
		{
			throw new TlqConfException(" jndiTopic :argument is empty! ");
		}
		// Rejects a name already in the topic map, then any JNDI name in use.
		if(jndiTopicTreeMap.containsKey(jndiTopic.getJndiTopicName().getValue())==true)
		{
        	throw new TlqConfException(" JndiTopicName: " + jndiTopic.getJndiTopicName().getValue() + " exist!");
		}
		// A topic name already used by a factory or queue is also refused.
		if(facJndiNameHashSet.contains(jndiTopic.getJndiTopicName().getValue()))
		{
			throw new TlqConfException(pros.getProperty("exception.tlq.conf.jndi.jndiisname")+jndiTopic.getJndiTopicName().getValue()+" exist!");
		}
        jndiTopicTreeMap.put(jndiTopic.getJndiTopicName().getValue(), jndiTopic);
        facJndiNameHashSet.add(jndiTopic.getJndiTopicName().getValue());
	    return true;
	}
		
	/**
	 * modifyJndiTopic
	 * 
	 * @param jndiTopic
	 * @return boolean
	 */
	public boolean modifyJndiTopic(JndiTopic jndiTopic) throws TlqConfException,Exception
	{ 
		if (jndiTopic==null)
		{
			throw new TlqConfException(" jndiTopic :argument is empty! ");
		}
		// Replaces the entry with the same name; an unknown name throws.
		if(jndiTopicTreeMap.containsKey(jndiTopic.getJndiTopicName().getValue())==false)
		{
        	throw new TlqConfException(" JndiTopicName: " + jndiTopic.getJndiTopicName().getValue() + pros.getProperty("exception.tlq.conf.system.doesnot")+" exist!");
		}
        jndiTopicTreeMap.put(jndiTopic.getJndiTopicName().getValue()+"", jndiTopic);
	    return true;
	}			
	
	/**			
	 * deleteJndiTopic
	 * @param jndiTopicName
	 * @return boolean
	 */
	public boolean deleteJndiTopic(String jndiTopicName) throws TlqConfException
	{   
        // Removes the topic from the map and frees its name in the shared set.
        if(jndiTopicTreeMap.containsKey(jndiTopicName+""))
		{
			jndiTopicTreeMap.remove(jndiTopicName+"");
			facJndiNameHashSet.remove(jndiTopicName+"");
			return true;				
		}
        else
        {
        	throw new TlqConfException(" JndiTopicName: " + jndiTopicName + pros.getProperty("exception.tlq.conf.system.doesnot")+" exist!");
		}	
    }	 	
	
    /**
	 * Copy file
	 * @param oldFile
	 * @param newFile
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	private void copyFile(String oldFile,String newFile)throws FileNotFoundException,IOException
	{
	      // Copies line by line through a reader and writer, so line endings become the platform
	      // separator and text passes through the default charset.
	      FileInputStream inputfile = null;
	      inputfile = new FileInputStream(oldFile);
	      BufferedReader inputdata = new BufferedReader (new InputStreamReader(inputfile));
	      String buf = "";
	      FileOutputStream outputfile1 = null;
	      try
	      {
	      outputfile1 = new FileOutputStream(newFile);
	      BufferedWriter  outputdata1 = new BufferedWriter ( new OutputStreamWriter(outputfile1));
	      while ((buf = inputdata.readLine()) != null)
	      {
				outputdata1.write(buf);
				outputdata1.newLine();
	      }
	      outputdata1.close();
	      }
	      finally
	      {
	          // The input is always closed, and the output stream too if it was opened, even when
	          // the copy throws; the exception still reaches the caller.
	          try
	          {
	              inputdata.close();
	          }
	          finally
	          {
	              if (outputfile1 != null)
	                  outputfile1.close();
	          }
	      }
	      	     
	}
}
