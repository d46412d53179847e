/*
 * Entry point that reads the broker configuration, sets up logging, and then either stops a
 * running instance or starts one. Starting binds the management listener GmMng first, then
 * launches one GmDispatcher thread per configured broker and blocks until GmMng ends after a stop
 * request. The dispatchers watch signalQuit, which reads GmMng's quit flag. After GmMng ends, main
 * gives the dispatchers up to GMMAXWAITTIME one-second checks to report GMDISPATCHER_STOP before
 * exiting. Stopping connects to the same local management port, sends four 0x01 bytes and exits 0
 * if four zero bytes come back.
 */
package com.pelbevia.tlq.admin.gmbroker;

import com.pelbevia.tlq.admin.gmbroker.conf.GmBroker;
import com.pelbevia.tlq.admin.gmbroker.conf.GmConfig;
import com.pelbevia.tlq.admin.gmbroker.conf.GmSystem;

import java.io.File;
import java.net.InetAddress;
import java.net.Socket;
import java.util.ArrayList;

import org.apache.log4j.ConsoleAppender;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.PatternLayout;
import org.apache.log4j.RollingFileAppender;

public class GmMain
{
	private static final String GMCONFIG = "GMCONFIG";
	private static final String GMCONFNAME = "gmbroker.conf";
	/**
	 * Used by every class here to get the file logger, and also given as the name of the file
	 * appender.
	 */
	protected static final String GMLOGGERNAME = "GmBrokerFileLogger";
	/**
	 * Number of one-second waits for the dispatchers to stop after the management thread ends.
	 */
	private static final int GMMAXWAITTIME=10;
	private static Logger log;
	private static GmMng gmMng;
	private static ArrayList<GmDispatcher> gmDispatchers;
	static{
		gmDispatchers = new ArrayList<GmDispatcher>();
	}
	
	/**
	 * Returns false until startGmMng has created GmMng, so no quit can be seen before the listener
	 * exists.
	 */
	public static boolean signalQuit()
	{
		if(gmMng != null){
			return gmMng.isQuitFlag();
		}else{
			return false;
		}
		
	}
	
	/**
	 * True only when the list is non-empty and every dispatcher reports GMDISPATCHER_STOP; with no
	 * dispatchers the loop never runs and it returns false.
	 */
	private static boolean checkDispatchers()
	{
		boolean res = false;
		for(int i=0;i<GmMain.gmDispatchers.size();i++){
			GmDispatcher gmDispatcher = (GmDispatcher) GmMain.gmDispatchers.get(i);
			if(gmDispatcher.getStatus() != GmDispatcher.GMDISPATCHER_STOP){
				break;
			}
			// Reaching the last index without a break means every dispatcher was stopped.
			if(i == GmMain.gmDispatchers.size()-1){
				// 遍历结束
				res = true;
			}
		}
		return res;
	}
	
	/**
	 * Maps configured levels 0 to 5 to OFF through DEBUG; e.g. 3 gives WARN, and any value outside
	 * that range, such as 9 or -1, falls back to FATAL.
	 */
	private static Level getCurrentLogLevel(int level)
	{
		Level res = Level.FATAL;
		
		switch(level){
			case 0:
				res = Level.OFF;break;
			case 1:
				res = Level.FATAL;break;
			case 2:
				res = Level.ERROR;break;
			case 3:
				res = Level.WARN;break;
			case 4:
				res = Level.INFO;break;
			case 5:
				res = Level.DEBUG;break;
			default:
				res = Level.FATAL;
		}
		
		return res;
	}
	
	/** 
	 * 初始化输出设置
	 * @param gmSystem GmSystem
	 */
	private static void initLog(GmSystem gmSystem)
	{
	    // 回显到终端
	    ConsoleAppender console = new ConsoleAppender();
	    String PATTERN = "%d [%p] %m%n";
	    console.setLayout(new PatternLayout(PATTERN)); 
	    // The console and file appenders share one threshold derived from the configured level.
	    console.setThreshold(GmMain.getCurrentLogLevel(gmSystem.getLogLevel()));
	    console.activateOptions();
	    Logger.getRootLogger().addAppender(console);
	     
	    // 输出到日志文件
	    RollingFileAppender fa = new RollingFileAppender();
	    fa.setName(GmMain.GMLOGGERNAME);
	    fa.setFile(gmSystem.getLogFile());
	    fa.setMaxBackupIndex(gmSystem.getLogMaxBackupNum());
	    fa.setMaximumFileSize(gmSystem.getLogMaximumFileSize());
	    fa.setLayout(new PatternLayout("%d %-5p [%t] %m%n"));
	    fa.setThreshold(GmMain.getCurrentLogLevel(gmSystem.getLogLevel()));
	    fa.setAppend(true);
	    fa.activateOptions();
	    // Both appenders are attached to the root logger, so the GMLOGGERNAME logger inherits
	    // them.
	    Logger.getRootLogger().addAppender(fa);
	}	

	/**
	 * 停止GmBroker服务进程
	 */
	private static void stopGmBroker(GmSystem gmSystem)
	{
		boolean res = false;
		byte[] bs = new byte[4];
		Socket client = null;
		
		try{
			InetAddress addr = InetAddress.getByAddress(new byte[]{127, 0, 0, 1});
			client = new Socket(addr,gmSystem.getMngPort());
			client.setSoTimeout(5000);
			client.setTcpNoDelay(true);
			// Sends the four 0x01 bytes that GmMng treats as a quit request and expects four zero
			// bytes back within the 5000 ms read timeout.
			client.getOutputStream().write(new byte[]{1,1,1,1});
			client.getInputStream().read(bs,0,bs.length);
			for(int i=0;i<bs.length;i++){
				if( bs[i] != 0 ){
					res = false;
					break;
				}
				if( i==(bs.length-1)){
					res=true;
				}
			}
		}catch(Exception e){
			
		}finally{
			if(client != null){
				try {
					client.close();
				} catch (Exception e) {
				}
				client = null;
			}
		}
		
		// Any connection or read error was swallowed with res still false, so the process reports
		// FAIL; both branches end the process.
		if(res){
			System.out.println("Stop gmbroker OK!");
			System.exit(0);
		}else{
			System.out.println("Stop gmbroker FAIL!");
			System.exit(1);
		}
	}
	
	/**
	 * 启动管理线程
	 */
	private static boolean startGmMng(GmSystem gmSystem)
	{
		boolean res = false;
		Thread thd = null;
		
		// Any exception from validation, directory creation or binding the port makes this return
		// false.
		try {
			gmSystem.checkValid();
			log.debug("gmSystem\n"+gmSystem);
			// 目录不存在，自动创建
			if(!(new File(gmSystem.getTmpFileDir())).exists()){
				(new File(gmSystem.getTmpFileDir())).mkdirs();
			}
			// The constructor binds the management port, so an occupied port fails here before any
			// dispatcher starts.
			GmMain.gmMng = new GmMng(gmSystem.getMngPort());
			thd = GmMain.gmMng;
			thd.start();
			res = true;
		} catch (Exception e) {
			log.fatal("start gmmng failed,"+e.getMessage());
			res = false;
		}
		
		return res;
	}
	
	/**
	 * 按照配置信息启动多个GmBroker线程
	 * @param brokers 需要启动的多个GmBroker
	 * @return 线程数量
	 */
	private static int startDispatcher(ArrayList<GmBroker> brokers)
	{
		GmDispatcher gmDispatcher;
		Thread[] thrds = new Thread[brokers.size()];

		for(int i=0;i<brokers.size();i++){
			gmDispatcher = new GmDispatcher((GmBroker) brokers.get(i));
			gmDispatchers.add(gmDispatcher);
			thrds[i] = gmDispatcher;
			thrds[i].start();
		}
		
		// Returns the number of threads started, which main does not use.
		return thrds.length;
		
	}

	/** 
	 * 检查TLQ环境变量是否设置
	 * @throws GmRunException
	 */
	private static void checkTlqEnv() throws GmRunException
	{
		String res=null;
        // Only presence is checked, so a variable set to an empty value passes.
        res = System.getenv("TLQCONFDIR");
        if (res == null)
        {
            throw new GmRunException("Env TLQCONFDIR not found");
        }
        
        res = System.getenv("TLQLOGDIR");
        if (res == null)
        {
            throw new GmRunException("Env TLQLOGDIR not found");
        }
        
        res = System.getenv("TLQRCVFILESDIR");
        if (res == null)
        {
        	throw new GmRunException("Env TLQRCVFILESDIR not found");
        }
        
        res = System.getenv("TLQSNDFILESDIR");
        if (res == null)
        {
        	throw new GmRunException("Env TLQSNDFILESDIR not found");
        }
	} 
	
	/**
	 * GmBroker服务程序启动
	 * @param args 参数信息
	 */
	public static void main(String[] args)
	{
        String configFile;
        int times=0;
        ArrayList<GmBroker> brokers = null;
        GmSystem gmSystem=null;

        // 程序启动和停止
    	try{
    		checkTlqEnv();
            // The GMCONFIG system property is used when it names an existing file; otherwise
            // gmbroker.conf under TLQCONFDIR is used, and checkTlqEnv has already ensured that
            // variable exists.
            configFile = System.getProperty(GMCONFIG);
            if ((null == configFile) ||  (false == new File(configFile).exists()) )
            {
            	configFile = (new File(System.getenv("TLQCONFDIR")+File.separatorChar+GMCONFNAME)).
            			getAbsolutePath();
            	if(false == new File(configFile).exists()){
                	throw new GmRunException("config "+GMCONFNAME+" not found");
            	}
            }
            System.out.println("using config "+configFile );
            brokers = GmConfig.getConfig(configFile);
    	}catch(Exception e){
    		System.out.println(e.getMessage());
    		System.out.println("Read config err,exit!");
    		// Exiting here guarantees brokers is not null below.
    		System.exit(1);
    	}
        
        try{
	        // 打印服务启动信息
	        gmSystem = brokers.get(0).getGmSystem();
	        initLog(gmSystem);
	        log = Logger.getLogger(GMLOGGERNAME);	
	        // 检查是否停止程序
        	if(args.length > 0){
        		if(args[0].equals("stop")){
        			// stopGmBroker always calls System.exit, so a stop request never reaches the
        			// startup below.
        			stopGmBroker(gmSystem);
        		}
        	}
	        // 启动程序，首先启动管理线程
	        if(startGmMng(gmSystem)){
	    		startDispatcher(brokers);
	        	log.info("Start ok.");
	        	// Blocks until GmMng leaves its loop after a quit request.
	        	gmMng.join();
	        	// 等待里面的线程停止
	        	while(times<GMMAXWAITTIME){
	        		if(GmMain.checkDispatchers()){
	        			break;
	        		}
	        		Thread.currentThread().sleep(1000);
	        		times++;
	        	}
	        	log.info("Stop normal.");
	        	System.exit(0);
	        }else{
	        	System.out.println("Start gmmng failed,check error log.");
	        	System.out.println("Start failed!");
	        	System.exit(1);
	        }
        }catch(Exception e){
        	e.printStackTrace();
        }
	}
}
