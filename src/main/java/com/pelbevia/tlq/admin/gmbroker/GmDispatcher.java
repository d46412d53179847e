/*
 * Moves ready messages from one broker's local queue to its cluster channels on a polling thread.
 * Each pass of run counts ready messages on the local queue through a connection to 127.0.0.1. If
 * the count is below the broker's ready threshold, it sleeps for the poll interval. Otherwise it
 * walks the cluster channels round-robin, skipping any whose remote count cannot be read or has
 * reached its valve. For a usable channel it opens a transaction with GmRcvMsg, receives a
 * message, sends it through a GmSndMsg thread that it joins, then commits on success or rolls
 * back. The loop checks GmMain.signalQuit, and status lets GmMain see when the thread has stopped.
 */
package com.pelbevia.tlq.admin.gmbroker;

import com.pelbevia.tlq.admin.gmbroker.conf.GmBroker;
import com.pelbevia.tlq.admin.gmbroker.conf.GmChannel;
import com.pelbevia.tlq.admin.remote.api.TLQConnect;
import com.pelbevia.tlq.admin.remote.api.TLQOptObjFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

public class GmDispatcher extends Thread
{
	private GmBroker broker;
	private Logger log;
	/**
	 * Filter passed to getQueMsgNum so both the local and the remote counts include only messages
	 * in the TLQSTATE_READY state.
	 */
	private Map matchOption;
	/**
	 * Set to GMDISPATCHER_START when run begins and back to GMDISPATCHER_STOP when it ends;
	 * GmMain.checkDispatchers polls it during shutdown.
	 */
	private int status;


	/**
	 * Base sleep in milliseconds, used as the pause after errors and as the slice that long poll
	 * intervals are cut into so the quit signal is checked between slices.
	 */
	private static long brokerInterval = 3000; 
	/**运行中*/	
	public static final int GMDISPATCHER_START=1;
	/**停止中*/	
	public static final int GMDISPATCHER_STOP=0;
	
	
	/**
	 * GmDispatcher.
	 * @param broker GmBroker
	 */
	public GmDispatcher(GmBroker broker)
	{
		this.broker = broker;
		
		matchOption = new HashMap();
  		matchOption.put("TLQMATCH_STATUS","TLQSTATE_READY");
  		
  		log = Logger.getLogger(GmMain.GMLOGGERNAME);
  		
  		status = GmDispatcher.GMDISPATCHER_STOP;
	}
	
	public int getStatus(){
		return status;
	}
	
	/**
	 * 线程几秒钟没有工作时，休息一下
	 *
	 */
	private void sleepInterval(){		
        try {
        	// Any exception, including an interrupt, is only logged, so an interrupted sleep just
        	// ends early and the caller carries on.
        	Thread.currentThread().sleep(brokerInterval);
        } catch (Exception ex) {
            log.warn(ex.getMessage());
        }
	}
	
	/**
	 * 通过TLQ API获得本地消息数量
	 * @return -1失败，>=0 成功
	 */
	private int getLocalQReadyNum()
	{
		// -1 stays the result on every failure path, and the finally block closes the connection
		// even on the early returns.
		int ret = -1;
		String localhost = "127.0.0.1";
		TLQConnect tlqConnect = null;
		try {
			tlqConnect = new TLQConnect(localhost,broker.getRemotePort());
			if(log.isDebugEnabled()){
				log.debug(String.format("Accessing local spv [%s:%d]", 
						localhost,broker.getRemotePort()));
			}
			tlqConnect.setRecvDataTmOut(5);
			try{
				tlqConnect.connect();
			}catch( Exception e){
				log.error("connect to "+ tlqConnect.getIp()+":"+tlqConnect.getPort()
						+e.getMessage());
				return ret;
			}
			TLQOptObjFactory tlqFac = new TLQOptObjFactory(tlqConnect);
			
			// The QCU is checked before the queue so that a missing one is logged by name rather
			// than surfacing as a count error.
			boolean isExist = tlqFac.getTLQOptQCU().isExistQcu(broker.getQcuName());
			if(!isExist){
				log.error("local qcu " + broker.getQcuName() +" not exist");
				return ret;
			}
			
			isExist =tlqFac.getTLQOptQCU().isExistQue(broker.getQcuName(), 
					broker.getQueName());
			if(!isExist){
				log.error("local queue [" + broker.getQueName() +"] on qcu "
						+ broker.getQcuName() + " not exist");
				return ret;
			}

			ret = tlqFac.getTLQOptQCU().getQueMsgNum(broker.getQcuName(), 
					broker.getQueName(), matchOption);
		} catch (Exception e) {
			log.error(e.getMessage());
			return ret;
		}finally{
			if(tlqConnect != null){
				try {
					tlqConnect.close();
				} catch (Exception e) {
				}
				tlqConnect = null;
			}
		}

		return ret;
	}

	/**
	 * 通过TLQ API获得远程消息数量
	 * @param channel 远程spv
	 * @return -1失败，>=0 成功
	 */
	private int getRemoteMsgNum(GmChannel channel)
	{
		// Same sequence as getLocalQReadyNum, but it uses the channel's peer address and port
		// while still using the broker's QCU and queue names.
		int ret = -1;
		TLQConnect tlqConnect = null;
		try {
			tlqConnect = new TLQConnect(channel.getRemoteIP(),channel.getRemotePort());
			if(log.isDebugEnabled()){
				log.debug(String.format("Accessing channel [%s] spv [%s:%d]", 
						channel.getName(),channel.getRemoteIP(),channel.getRemotePort()));
			}
			
			tlqConnect.setRecvDataTmOut(5);

			try{
				tlqConnect.connect();
			}catch( Exception e){
				log.error("connect to "+ tlqConnect.getIp()+":"+tlqConnect.getPort()
						+e.getMessage());
				return ret;
			}
			TLQOptObjFactory tlqFac = new TLQOptObjFactory(tlqConnect);
			
			boolean isExist = tlqFac.getTLQOptQCU().isExistQcu(broker.getQcuName());
			if(!isExist){
				log.error("peer qcu " + broker.getQcuName() +" not exist");
				return ret;
			}
			
			isExist =tlqFac.getTLQOptQCU().isExistQue(
					broker.getQcuName(), broker.getQueName());
			if(!isExist){
				log.error("peer local queue [" + broker.getQueName() +"] on qcu "
						+ broker.getQcuName() + " not exist");
				return ret;
			}

			ret = tlqFac.getTLQOptQCU().getQueMsgNum(
					broker.getQcuName(), broker.getQueName(), matchOption);			
		} catch (Exception e) {
			log.error(e.getMessage());
			return ret;
		}finally{
			if(tlqConnect != null){
				try {
					tlqConnect.close();
				} catch (Exception e) {
				}
				tlqConnect = null;
			}
		}
		
		return ret;
	}

	/**
	 * 线程运行执行动作
	 */
	@Override
	public void run(){
        // pos is the round-robin cursor into the channel list and survives between passes, so each
        // dispatch starts after the last channel tried; succeed starts at 1 so the first pass
        // skips the extra pause below.
        int pos = 0;
        int rnum = 0;
        int num = 0;
        int succeed = 1;
		// 设置线程状态为运行中
		status = GmDispatcher.GMDISPATCHER_START;
       
        while(!GmMain.signalQuit()){
        	/* 获得本地队列消息数量 */
        	num = this.getLocalQReadyNum();
        	log.debug("Local current MsgNum on "+broker.getQueName()+" = " +num);
        	/* 检查返回值 */
        	if(num < 0){
        		log.error(
        				String.format("Accessing local tlq error ,broker [%s] spv [%s:%d]", 
        						broker.getBrokerName(),"127.0.0.1",broker.getRemotePort()));
    			// A failed local count skips the dispatch decision and retries after
    			// brokerInterval.
    			this.sleepInterval();
        		continue;
        	}
        	
        	// succeed is reset to 0 at the start of each dispatch pass and raised only by a
        	// commit, so 0 here means the previous pass moved nothing; with messages still
        	// waiting, it pauses brokerInterval before trying the channels again.
        	if( succeed <= 0 && num > 0 ){
        		// 转发都不可用
    			log.debug("All cluster channels are not usable");
        		this.sleepInterval();
        	}

        	/* 本地队列消息数量 >= 配置文件中的数量，进行搬移 */
        	if( num <= 0  || (num < broker.getMsgReadyNum()) ){
        		log.debug("No message to dispatch,sleeping " + broker.getPollInterval() + "ms");
        		/* 没有要搬移的消息，则sleep指定的时间再进行检测 */
        		/* sleep一个周期 */
        		if(broker.getPollInterval()>brokerInterval){
        			int interval=0;
        			while(interval < broker.getPollInterval() ){
		        		log.debug("sleeping ..."); 
						this.sleepInterval();
        				interval += brokerInterval;
						if( GmMain.signalQuit() ){
							// 处理线程关闭信号
							break;
						}
        			}
        		}else{
                    // Polls no longer than brokerInterval sleep once for the whole interval,
                    // without a quit check in between.
                    try {
                    	Thread.currentThread().sleep(broker.getPollInterval());
                    } catch (Exception ex) {
                        log.warn(ex.getMessage());
                    }
        		}
    		// 返回主处理循环
            continue;
        	}else{
        		succeed = 0;
           		/*循环判断，直到找到一个合适的channel，并发送消息*/
            	ArrayList<String> chlNames = broker.getClusterNames();
            	int i=0;
            	// Tries at most one full round of channels per pass, and the loop ends early on
            	// quit or after the first successful commit.
            	for(i=0;i<chlNames.size();i++){
            		// 处理线程关闭信号
            		if( GmMain.signalQuit() ){
            			break;
            		}

            		// Wraps the cursor back to the first channel after the last one.
            		if(pos >= chlNames.size()){
            			pos = 0;
            		}
    				// Looks the channel up by name in the broker's channel map.
    				GmChannel chl =  (GmChannel) broker.getClusterGmChannels().get(chlNames.get(pos));
    				pos++;
            		// 获得远程队列消息数量
    				rnum = this.getRemoteMsgNum(chl);
    				if( rnum<0 ){       			
    					log.error(String.format(
    							"Accessing cluster channel [%s] error , channel spv [%s:%d]",
    							chl.getName(),chl.getRemoteIP(),chl.getRemotePort()));
    					continue;
    				}

    				log.debug("Remote current MsgNum on "+ broker.getQueName() +" = " + rnum +
    						", channel = "+ chl.getName());
    				/* 检查返回值 */
    				if(rnum<0 
    						|| rnum >= chl.getMsgNumValve()){
    					if(rnum>=chl.getMsgNumValve()){
        					log.debug(
        							String.format(
        									"Cluster channel [%s] : current messages on qcu [%s] queue [%s] " +
        									"reach the threshold num [%d]",
    										chl.getName(),broker.getQcuName(),broker.getQueName(),chl.getMsgNumValve()));
    					}else{
        					log.debug("...");
    					}
    					continue;
    				}

    				if(log.isDebugEnabled()){
    					log.debug(String.format("rnum [%d] < chl[%s] valve[%d]",
    							rnum,chl.getName(),chl.getMsgNumValve()));
    				}
   
    				GmRcvMsg gmRcvMsg = null;
    				GmSndMsg gmSndMsg = null;

    				/* 接收消息*/
					try {
						// A failure to build the receiver skips this channel before any
						// transaction is opened.
						gmRcvMsg = new GmRcvMsg(this.broker,chl);
					} catch (Exception e1) {
						log.error(e1.getMessage());
						continue;
					}
					
					// tx begin
					if(gmRcvMsg.txBegin()<0){
						// 开启事务失败，执行sleep
						log.error("broker [" + this.broker.getBrokerName() +
								"] txBegin fail");
						// 出现错误，执行间隔
						this.sleepInterval();
						continue; // 尝试下一个cluster channel
					}
					
					// A failed receive leaves gmSndMsg null, which leads to the rollback branch
					// below.
					if(gmRcvMsg.rcvMsg()<0){
						// Get message fail,sleeping....
						log.error("broker [" + this.broker.getBrokerName() +
								"] get message fail");
						// 出现错误，执行间隔
						this.sleepInterval();
					}else{
    					/* 发送消息*/
						// 初始化
						try {
							gmSndMsg= new GmSndMsg(this.broker,chl);
						} catch (Exception e) {
							log.error(e.getMessage());
						}
						
						// 启动转发线程
						if(gmSndMsg != null){
	    					try{
	    						gmSndMsg.setQueName(this.broker.getQueName());
	    						gmSndMsg.setMsgInfo(gmRcvMsg.getMsgInfo());
	    						gmSndMsg.setMsgOpt(gmRcvMsg.getMsgOpt());
	    						gmSndMsg.start();
								gmSndMsg.join();
	    					}catch(Exception e){
	    						log.error(e.getMessage());
	    					}
						}
					}
					// Rolls back when the sender could not be built, was never started because the
					// receive failed, or reported failure.
					if(gmSndMsg==null||!gmSndMsg.getRes()){
						// 转发失败
						// TxRollBack
						if(gmRcvMsg.txRollBack()<0){
							log.error(String.format(
								"broker [%s] rollback failed.",
								this.broker.getBrokerName()));
						}else{
							if(log.isDebugEnabled()){
								log.debug(String.format(
									"broker [%s] rollback ok.",
									this.broker.getBrokerName()));
							}
						}
					}else{
						// TxCommit
						if(gmRcvMsg.txCommit()<0){
							log.error(String.format(
								"broker [%s] commit failed.",
								this.broker.getBrokerName()));
						}else{
							if(log.isDebugEnabled()){
								log.debug(String.format(
									"broker [%s] commit ok",
									this.broker.getBrokerName()));
							}
							succeed++;
							break; // 跳出cluster channel循环
						}
					}
    			}
            }
        }
		// 设置线程状态为停止
		this.status = GmDispatcher.GMDISPATCHER_STOP;
		if(log.isDebugEnabled()){
			log.debug(String.format("broker [%s] quit.",this.broker.getBrokerName()));
		}
	}
}
