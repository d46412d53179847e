package com.pelbevia.tlq.admin.remote.test.api.samples;

import com.pelbevia.tlq.admin.remote.api.TLQConnect;
import com.pelbevia.tlq.admin.remote.api.TLQOptObjFactory;
import com.pelbevia.tlq.admin.remote.api.TLQParameterException;
import com.pelbevia.tlq.admin.remote.api.TLQRemoteException;
import com.pelbevia.tlq.admin.remote.api.qcu.TLQMatchOption;
import com.pelbevia.tlq.admin.remote.api.qcu.TLQOptLocalQue;
import com.pelbevia.tlq.admin.remote.api.qcu.TLQOptQCU;

import java.util.Map;

public class UnitTest {
	
	private static void testisExistQue(TLQOptObjFactory tlqFac)throws TLQParameterException, TLQRemoteException{
		TLQOptQCU tlqQCU = tlqFac.getTLQOptQCU();
		String queName = "lq";
		// isExistQue answers for queue lq on qcu1; the result only selects which message is
		// printed.
		boolean result = tlqQCU.isExistQue("qcu1" ,queName);
		if(result){
			System.out.println("队列" +queName+"存在");
		}else{
			System.out.println("队列" +queName+"不存在");
		}
	}
	
	private static void testgetLocalQueMsgNum(TLQOptObjFactory tlqFac)throws TLQParameterException, TLQRemoteException{
		TLQOptLocalQue LocalQueObject = tlqFac.getTLQOptLocalQue("qcu1");
		int opt = 0;
		int optnum = 0;
		// The count is requested with an empty queue name and both options 0, and the returned
		// value is not kept.
		LocalQueObject.getLocalQueMsgNum("",opt,optnum);
	}
	
	private static void testdeleteLocalQueFirstMsg(TLQOptObjFactory tlqFac)throws TLQParameterException, TLQRemoteException{
		TLQOptLocalQue LocalQueObject1 = tlqFac.getTLQOptLocalQue("qcu1");
		LocalQueObject1.deleteLocalQueFirstMsg("lq0","1");
	}
	
	private static void testgetQueMsgNum(TLQOptObjFactory tlqFac) throws TLQParameterException, TLQRemoteException{
		int num=0;
		// The match option is given source node qcu1, and the map it builds is passed as the
		// filter when counting messages on lq0.
		TLQMatchOption matchopt = new TLQMatchOption();
		matchopt.setMapMatchSRCNODE("qcu1");
		Map map = matchopt.getMapMatchOption();
		
		TLQOptQCU tlqQCU = tlqFac.getTLQOptQCU();
		num=tlqQCU.getQueMsgNum("qcu1","lq0",map);
	}
	
	public static void main(String[] args){
		TLQConnect tlqConnect = null;
		    try {
		    	tlqConnect = new TLQConnect("127.0.0.1", 10250);
		    	tlqConnect.connect();
		    	
		    	// 开启debug模式
		    	tlqConnect.setIsDebug(1);
		    	
		    	TLQOptObjFactory tlqFac = new TLQOptObjFactory(tlqConnect);
		    	testisExistQue(tlqFac);
		    	testgetLocalQueMsgNum(tlqFac);
		    	testdeleteLocalQueFirstMsg(tlqFac);
		    	testgetQueMsgNum(tlqFac);
		    } catch (TLQParameterException e) {
		    	e.printStackTrace();
		    } catch (TLQRemoteException e) {
		    	e.printStackTrace();
		    } finally {
		    	try {
		            if (null != tlqConnect) {
		            	tlqConnect.close();
		            }
		        }catch(TLQRemoteException e){
		        	e.printStackTrace();
		        }
		    }
	}
		    
}
