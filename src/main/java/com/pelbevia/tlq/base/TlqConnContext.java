/*
 * Holds connection settings as public mutable fields, which callers such as TLQNamingServer fill
 * in before handing the object to TlqId.tlqSetConnContext. The no-argument constructor assigns
 * every field a default. The two-argument one applies those defaults first and then sets only the
 * host and listen port.
 */
package com.pelbevia.tlq.base;

import java.util.Properties;

public class TlqConnContext
{	
	public int BrokerId;				
	public String LogFileName;			
	public String FilesDir;			
	public String ConnId;			
	public int RetransFlag;			
	public String HostName;		
	public int ListenPort;		
	public int ConnTime;			
	public int BlockSize;			
	public int NeedBlockReply;			
	public int ReplyTmout;			
	public String UserName;			
	public String Password;			
	public String SecExitLibName;			
	public String SecExitNetName;			
	public String SecExitTransportName;			
	public String SecExitMessageName;			
	public int SecExitFlag;			
	public String SecNetData;			
	public String SecSndData;			
	public String SecRcvData;			
	public Properties properties;
	public int RenFileRestituteFlag;			
	public int MinPort;	
	public int MaxPort;	
	
	/**
	 * TLQNamingServer passes the already resolved numeric IP here as HostName.
	 */
	public TlqConnContext(String IP,int port)
	{
		this();
		
		HostName=IP;
		ListenPort=port;
	}
	/**
	 * The only non-zero, non-null defaults are BrokerId -1, ConnTime 30, BlockSize 4 and
	 * ReplyTmout 20.
	 */
	public TlqConnContext()
	{
		BrokerId=-1;				
		LogFileName=null;			
		FilesDir=null;			
		ConnId=null;			
		RetransFlag=0;			
		HostName=null;		
		ListenPort=0;		
		ConnTime=30;			
		BlockSize=4;			
		NeedBlockReply=0;			
		ReplyTmout=20;			
		UserName=null;			
		Password=null;			
		SecExitLibName=null;			
		SecExitNetName=null;			
		SecExitTransportName=null;			
		SecExitMessageName=null;			
		SecExitFlag=0;			
		SecNetData=null;			
		SecSndData=null;			
		SecRcvData=null;			
		properties=null;	
		RenFileRestituteFlag=0;			
		MinPort=0;	
		MaxPort=0;	
	}
}
