/*
 * Lists a node's log files and reads one file's content a page at a time. Both methods build a
 * descriptor through setTlqObjDesc. Listing goes through listTlqObj and the inherited
 * getArrayList. Reading goes through superTlqObjs with the caller's TlqPage, and the same TlqPage
 * is then handed to getTotalNum along with the reply's paging element. The caller therefore
 * supplies the page to read and can read the total back from the same object.
 */
package com.pelbevia.tlq.admin.remote.api.node;

import com.pelbevia.tlq.admin.common.TlqObjDesc;
import com.pelbevia.tlq.admin.common.TlqPage;
import com.pelbevia.tlq.admin.conf.TlqConfException;
import com.pelbevia.tlq.admin.dynamic.manage.TlqDynamic;
import com.pelbevia.tlq.admin.remote.api.TLQConnect;
import com.pelbevia.tlq.admin.remote.api.TLQOptBaseObj;
import com.pelbevia.tlq.admin.remote.api.TLQParameterException;
import com.pelbevia.tlq.admin.remote.api.TLQRemoteException;

import java.util.ArrayList;

/**
 * 节点，日志信息<br>
 * 获取日志文件列表;<br>
 * 获取日志文件信息<br>
 */
public class TLQOptNodeLog extends TLQOptBaseObj {

	/**
	 * 构造函数
	 * 
	 * @param tlqConnect
	 *            设备接入对象
	 * @param tlqDynamic
	 *            远程连接对象
	 * 
	 */
	public TLQOptNodeLog(TLQConnect tlqConnect, TlqDynamic tlqDynamic) {
		super(tlqConnect, tlqDynamic);
		this.objType = "TLOG";
		this.objLevel = 1;
		this.objName = "";
		// Resource type 'C' is set on the instance in the constructor; neither method below sets a
		// mode on its own descriptor.
		setResourceType('C');
	}

	/**
	 * 获取节点日志文件
	 * 
	 * @return ArrayList 日志文件列表
	 * @throws TLQRemoteException
	 */
	public ArrayList getLogFileList() throws TLQRemoteException {

		TlqObjDesc objDesc = new TlqObjDesc();
		setTlqObjDesc(objDesc);

		ArrayList fileList = null;
		try {
			ArrayList list = tlqDynamic.listTlqObj(objDesc);
			fileList = getArrayList(list);
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}
		return fileList;
	}

	/**
	 * 获取 log文件内容
	 * 
	 * @param fileName
	 *            log文件名称
	 * @param tlqPage
	 *            分页信息
	 * @return String log文件内容
	 * @throws TLQParameterException
	 * @throws TLQRemoteException
	 */
	public String getContentByLogFile(String fileName, TlqPage tlqPage)
			throws TLQParameterException, TLQRemoteException {
		String fileInfo = null;
		// Both arguments are required, and either one missing stops the call before any descriptor
		// is built.
		if (fileName == null || "".equals(fileName)) {
			throw new TLQParameterException(" fileName :argument is empty! ");
		}

		if (tlqPage == null) {
			throw new TLQParameterException(" tlqPage :argument is empty! ");
		}

		try {
			TlqObjDesc objDesc = new TlqObjDesc();
			setTlqObjDesc(objDesc);
			// The file to read is chosen by name through objName, since the constructor leaves the
			// name empty.
			objDesc.objName = fileName;
			ArrayList list = tlqDynamic.superTlqObjs(objDesc, tlqPage);
			// The reply holds the content at index 1 and paging data in its last element.
			// getTotalNum receives that element together with the caller's tlqPage, and its return
			// value is not used here.
			fileInfo = (String) list.get(1);
			getTotalNum((ArrayList) list.get(list.size() - 1), tlqPage);
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}
		return fileInfo;
	}
}
