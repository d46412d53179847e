/*
 * Manages topic objects (type "TTOP", level 2) through the shared TlqDynamic service. Most methods
 * build a new TlqObjDesc, pass it to the inherited setTlqObjDesc, override the name or operation
 * code, and then make one TlqDynamic call. Blank arguments raise TLQParameterException before any
 * remote call. Each TlqConfException is rethrown wrapped in TLQRemoteException, so callers only
 * see the remote and parameter exception types.
 */
package com.pelbevia.tlq.admin.remote.api.qcu;

import com.pelbevia.tlq.admin.common.DataSet;
import com.pelbevia.tlq.admin.common.TlqObjDesc;
import com.pelbevia.tlq.admin.conf.TlqConfException;
import com.pelbevia.tlq.admin.conf.Topic;
import com.pelbevia.tlq.admin.dynamic.manage.TlqDynamic;
import com.pelbevia.tlq.admin.remote.api.TLQConnect;
import com.pelbevia.tlq.admin.remote.api.TLQOptBaseObj;
import com.pelbevia.tlq.admin.remote.api.TLQParameterException;
import com.pelbevia.tlq.admin.remote.api.TLQRemoteException;

import java.util.ArrayList;
import java.util.Map;

public class TLQOptTopic extends TLQOptBaseObj {
  public TLQOptTopic(TLQConnect tlqConnect,TlqDynamic tlqDynamic) {
    super(tlqConnect,tlqDynamic);
    // These inherited fields identify the object kind for this wrapper: type "TTOP" at level 2,
    // with no default object name.
    objType = "TTOP";
    objLevel = 2;
    objName = "";
  }

  /**
   * Lists every topic by sending a descriptor with an empty name and converting the raw list
   * through the inherited getListMap.
   */
  public Map getTopicList() throws TLQRemoteException {
    TlqObjDesc tlqObjDesc = new TlqObjDesc();
    this.setTlqObjDesc(tlqObjDesc);
    // The name is set after setTlqObjDesc, so the empty name is the one sent whatever that call
    // placed in the field.
    tlqObjDesc.objName = "";
    ArrayList qcuList = null;
    Map ret = null;

    try {
      qcuList = this.tlqDynamic.listTlqObj(tlqObjDesc);     
      ret = this.getListMap(qcuList);      
    } catch (TlqConfException e) {
      throw new TLQRemoteException(e);
    }

    return ret;
  }

  public Map getTopicList2() throws TLQRemoteException {
	    TlqObjDesc tlqObjDesc = new TlqObjDesc();
	    this.setTlqObjDesc(tlqObjDesc);
	    tlqObjDesc.objName = "";
	    ArrayList qcuList = null;
	    Map ret = null;

	    try {
	    	// The extra listType property of "2" selects the second list form, and the result is
	    	// therefore decoded with getList2Map (index 0) rather than getListMap.
	    	tlqObjDesc.objProps.put("listType", "2");
	      qcuList = this.tlqDynamic.listTlqObj(tlqObjDesc);
	      
	      ret = this.getList2Map(qcuList, 0);
	      
	    } catch (TlqConfException e) {
	      throw new TLQRemoteException(e);
	    }

	    return ret;
	  }
  public Topic getTopic(String topicName) throws TLQParameterException,
      TLQRemoteException {
    // Both null and "" are rejected here, as in deleteTopic and isExistTopic.
    if (topicName == null || "".equals(topicName))
      throw new TLQParameterException(" topicName :argument is empty! ");

    TlqObjDesc tlqObjDesc = new TlqObjDesc();
    this.setTlqObjDesc(tlqObjDesc);
    tlqObjDesc.objName = topicName;
    Topic topic = null;

    try {
      // The returned object is cast to Topic, so a different object type from the service would
      // raise ClassCastException.
      topic = (Topic) this.tlqDynamic.getTlqObj(tlqObjDesc);
    } catch (TlqConfException e) {
      throw new TLQRemoteException(e);
    }

    return topic;
  }

  public void setTopic(Topic topic) throws TLQParameterException,
      TLQRemoteException {
    if (null == topic)
      throw new TLQParameterException(" topic :argument is empty! ");

    TlqObjDesc tlqObjDesc = new TlqObjDesc();
    this.setTlqObjDesc(tlqObjDesc);
    // The target name is read from the topic itself, so getTopicName() must return a non-null
    // value here.
    tlqObjDesc.objName = topic.getTopicName().getValue();
    // Modification sets operResMode to 'C', while addTopic leaves the descriptor's default mode.
    tlqObjDesc.operResMode = 'C';

    try {
      this.tlqDynamic.modifyTlqObj(tlqObjDesc, topic);
    } catch (TlqConfException e) {
      throw new TLQRemoteException(e);
    }
  }

  public void addTopic(Topic topic) throws TLQParameterException,
      TLQRemoteException {
    if (null == topic)
      throw new TLQParameterException(" topic :argument is empty! ");

    TlqObjDesc tlqObjDesc = new TlqObjDesc();
    this.setTlqObjDesc(tlqObjDesc);
    tlqObjDesc.objName = topic.getTopicName().getValue();

    try {
      this.tlqDynamic.addTlqObj(tlqObjDesc, topic);
    } catch (TlqConfException e) {
      throw new TLQRemoteException(e);
    }
  }

  public void deleteTopic(String topicName) throws TLQParameterException,
      TLQRemoteException {
    if (topicName == null || "".equals(topicName))
      throw new TLQParameterException(" topicName :argument is empty! ");

    TlqObjDesc tlqObjDesc = new TlqObjDesc();
    this.setTlqObjDesc(tlqObjDesc);
    tlqObjDesc.objName = topicName;
    tlqObjDesc.objOpt = 'D'; // i_opt => delete

    try {
      this.tlqDynamic.controlTlqObj(tlqObjDesc);
    } catch (TlqConfException e) {
      throw new TLQRemoteException(e);
    }
  }

  public void loadTopic(String topicName) throws TLQParameterException,
      TLQRemoteException {
    // Only null is rejected, so an empty name reaches loadOrUnloadTlqObj, unlike in getTopic or
    // deleteTopic; unLoadTopic has the same check.
    if (null == topicName)
      throw new TLQParameterException(" topicName :argument is empty! ");

    TlqObjDesc tlqObjDesc = new TlqObjDesc();
    this.setTlqObjDesc(tlqObjDesc);
    tlqObjDesc.objName = topicName;
    tlqObjDesc.objOpt = 'a'; // i_opt => load

    try {
      this.tlqDynamic.loadOrUnloadTlqObj(tlqObjDesc);
    } catch (TlqConfException e) {
      throw new TLQRemoteException(e);
    }
  }

  public void unLoadTopic(String topicName) throws TLQParameterException,
      TLQRemoteException {
    if (null == topicName)
      throw new TLQParameterException(" topicName :argument is empty! ");

    TlqObjDesc tlqObjDesc = new TlqObjDesc();
    this.setTlqObjDesc(tlqObjDesc);
    tlqObjDesc.objName = topicName;
    // Load and unload share loadOrUnloadTlqObj and differ only in this opt code, 'a' versus 'd'.
    tlqObjDesc.objOpt = 'd'; // i_opt => unload

    try {
      this.tlqDynamic.loadOrUnloadTlqObj(tlqObjDesc);
    } catch (TlqConfException e) {
      throw new TLQRemoteException(e);
    }
  }

  public boolean isExistTopic(String topicName) throws TLQParameterException,
      TLQRemoteException {
    if (topicName == null || "".equals(topicName))
      throw new TLQParameterException(" topicName :argument is empty! ");

    boolean isExist = false;
    // The descriptor is filled by hand instead of through setTlqObjDesc: an empty name, so every
    // topic is listed, under the parent named by obj1Name with type "TQCU".
    TlqObjDesc tlqObjDesc = new TlqObjDesc();
    tlqObjDesc.objLevel = 2;
    tlqObjDesc.objName = "";
    tlqObjDesc.objType = "TTOP";
    tlqObjDesc.obj1Name = this.obj1Name;
    tlqObjDesc.obj1Type = "TQCU";
    tlqObjDesc.operResMode = 'C';
    ArrayList qcuList = null;
    DataSet data = null;
    
    try {
      qcuList = this.tlqDynamic.listTlqObj(tlqObjDesc);
      
      // A linear scan stops at the first DataSet whose value equals topicName. The comparison is
      // case-sensitive, so "Orders" does not match "orders", and an empty list returns false.
      for(int i = 0; i< qcuList.size();i++){
    	  data = (DataSet)qcuList.get(i);
    	  if(data.getValue().equals(topicName)){
    		  isExist = true;
    		  break;
    	  }
      }
      
    } catch (TlqConfException e) {
      throw new TLQRemoteException(e);
    }
    
    return isExist;
  }
}
