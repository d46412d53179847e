package com.pelbevia.tlq.admin.gmbroker;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.apache.log4j.Logger;

public class GmMng extends Thread
{
	private static Logger log;
	private ServerSocket server;
	private int port;
	private boolean quitFlag;
	
	/**
	 * GmMng
	 * @param port
	 * @throws UnknownHostException 
	 * @throws IOException 
	 */
	public GmMng(int port) throws UnknownHostException, IOException {
		super();

		quitFlag = false;
		
		log = Logger.getLogger(GmMain.GMLOGGERNAME);
		
		InetAddress addr = InetAddress.getByAddress(new byte[]{127,0,0,1});
		this.port = port;
		
		// Backlog of 10 pending connections, bound only to the loopback address, so only local
		// clients can reach it.
		this.server = new ServerSocket(this.port, 10, addr);
		
		log.info("Start mngport ["+this.port+"] ok!");
	}

	public boolean isQuitFlag()
	{
		return quitFlag;
	}
	
	/**
	 * 线程执行动作
	 */
	@Override
	public void run()
	{
		byte[] bs = new byte[4];
		Socket client=null;
		
		while(true){
			try
			{
				client = this.server.accept();
				client.setSoTimeout(5000);
				client.setTcpNoDelay(true);
				// A single read must return all four bytes; a shorter read is treated as an
				// unknown connection.
				int n = client.getInputStream().read(bs,0,bs.length);
				if(n != bs.length){
					// 连接信息不对，
					if(log.isDebugEnabled()){
						log.debug("GmMng unknown connection from ["+client.getInetAddress().getHostAddress()+"]");
					}
					// 关闭信息传递进程
					try {
						client.close();
					} catch (Exception e1) {
					}
					client = null;
					continue;
				}
				// quitFlag is set only when the last byte is reached without any mismatch.
				for(int i=0;i<bs.length;i++){
					if(bs[i] != 0x01){
						// 退出
						if(log.isDebugEnabled()){
							log.debug("GmMng unknown packet type from ["+client.getInetAddress().getHostAddress()+"]");
						}
						this.quitFlag=false;
						break;
					}
					if( i==(bs.length-1)){
						this.quitFlag=true;
					}
				}
				
				if(this.quitFlag){
					// 验证通过后，向客户端返回，并退出
					try {
						client.getOutputStream().write(new byte[]{0,0,0,0});
						client.close();
						client = null;
					} catch (Exception e) {
					}
					if(log.isDebugEnabled()){
						log.debug("GmMng signal quit");
					}
					try {
						this.server.close();
					} catch (Exception e) {
					}
					break;
				}
				
				if(client != null){
					try {
						client.close();
					} catch (Exception e1) {
					}
					client=null;
				}
			}catch(SocketTimeoutException e2){
				// Timeouts and I/O errors are logged and the loop keeps accepting; only a valid
				// quit request ends it.
				log.error("gmmng error ,"+e2.getMessage());
				if(client != null){
					try {
						client.close();
					} catch (Exception e1) {
					}
					client=null;
				}
			}catch(IOException e3){
				log.error("gmmng error ,"+e3.getMessage());
				if(client != null){
					try {
						client.close();
					} catch (Exception e1) {
					}
					client=null;
				}
			}
		}
	}
}
