/*
 * Reads supervision data for all JMS connections, one page at a time. getAllConnectionSpvInfo
 * sends a descriptor with a fixed query name and result mode 'M' to TlqDynamic.superTlqObjs along
 * with the caller's TlqPage, and the inherited getDateSetMap turns the returned rows into a Map
 * using that same page.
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

public class TLQOptJmsConnection extends TLQOptBaseObj {

	public TLQOptJmsConnection(TLQConnect hrc, TlqDynamic drc) {
		super(hrc, drc);
		this.objType = "TCON";
		this.objLevel = 3;
		this.objName = "";
	}
	
	
	/**
	 * 获取所有的JMSConnection的监控信息
	 * @param tlqPage
	 * @return Map
	 * @throws TLQParameterException
	 * @throws TLQRemoteException
	 */
	public Map getAllConnectionSpvInfo(TlqPage tlqPage) throws TLQParameterException, TLQRemoteException{
		// The page is needed by both superTlqObjs and getDateSetMap, so null is refused before any
		// remote work.
		if(tlqPage == null) throw new TLQParameterException(" tlqPage :argument is empty! ");
		
		TlqObjDesc objdesc = new TlqObjDesc();
		this.setTlqObjDesc(objdesc);
		objdesc.objName = "RmtApiJmsConn";
		Map map = null;
		try {
			objdesc.setOperResMode('M');
			ArrayList arrayList = tlqDynamic.superTlqObjs(objdesc, tlqPage);
			map = this.getDateSetMap(arrayList, null,tlqPage);
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}
		return map;
	}
}
