/*
 * Reads supervision data for all JMS sessions, one page at a time. getAllSessionSpvInfo sends a
 * descriptor with a fixed query name and result mode 'M' to TlqDynamic.superTlqObjs along with the
 * caller's TlqPage, and the inherited getDateSetMap turns the returned rows into a Map using that
 * same page.
 */
package com.pelbevia.tlq.admin.remote.api.qcu.jms;

import com.pelbevia.tlq.admin.common.TlqObjDesc;
import com.pelbevia.tlq.admin.common.TlqPage;
import com.pelbevia.tlq.admin.conf.TlqConfException;
import com.pelbevia.tlq.admin.dynamic.manage.TlqDynamic;
import com.pelbevia.tlq.admin.remote.api.TLQConnect;
import com.pelbevia.tlq.admin.remote.api.TLQOptBaseObj;
import com.pelbevia.tlq.admin.remote.api.TLQParameterException;
import com.pelbevia.tlq.admin.remote.api.TLQRemoteException;

import java.util.ArrayList;
import java.util.Map;

public class TLQOptJmsSession extends TLQOptBaseObj {

	public TLQOptJmsSession(TLQConnect hrc, TlqDynamic drc) {
		super(hrc, drc);
		this.objType = "TSES";
		this.objLevel = 4;
		this.objName = "";
	}
	
	
	/**
	 * 获取所有JmsSession的监控
	 * @param pageInfo
	 * @return Map
	 * @throws TLQParameterException
	 * @throws TLQRemoteException
	 */
	public Map getAllSessionSpvInfo(TlqPage pageInfo) throws TLQParameterException, TLQRemoteException{
		// The page is needed by both superTlqObjs and getDateSetMap, so null is refused before any
		// remote work.
		if(pageInfo == null) throw new TLQParameterException(" tlqPage :argument is empty! ");
		
		TlqObjDesc objdesc = new TlqObjDesc();
		this.setTlqObjDesc(objdesc);
		objdesc.setOperResMode('M');
		objdesc.objName = "RmtApiJmsSess";
		Map map = null;
		try {
			ArrayList arrayList = tlqDynamic.superTlqObjs(objdesc,pageInfo);
			map = this.getDateSetMap(arrayList, null,pageInfo);
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}
		return map;
	}

}
