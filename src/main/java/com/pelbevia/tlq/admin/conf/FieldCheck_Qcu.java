/*
 * Checks whether a named queue or broker setting is still used by other configuration objects, so
 * that a caller can refuse a delete that would leave a dangling reference. Every method takes a
 * TreeMap from the caller and throws TlqConfException when that map is null. Each is* method walks
 * the map's values in ascending key order and returns a message naming the first object that uses
 * the name, or null when none does. The methods keep no state of their own, so they can be called
 * in any order and the results depend only on the maps passed in.
 */
package com.pelbevia.tlq.admin.conf;

import java.util.Iterator;
import java.util.TreeMap;

/*
 这个类实现管理所需要的字段检查功能
 */

public class FieldCheck_Qcu {
    /**
     * Message suffix text, visible to subclasses because it is protected.
     */
    protected static final String PUBLIC_DELETE		   = " delete error!";
    protected static final String PUBLIC_NAME_EXIST   =  " does not exist!";

    /**
     * Looks the name up as a key of the send queue map, so it matches only when the map is keyed
     * by send queue name; returns true when the key is present and false otherwise, including on
     * an empty map.
     */
    protected boolean sendQueName_FldCheck(TreeMap sendQueTree, String sendQueNameStr) throws TlqConfException {
        if( sendQueTree == null)
            throw new TlqConfException(" sendQueTree: :argument is empty! ");

        if(sendQueTree.containsKey(sendQueNameStr))
            return true;

        return false;
    }//end函数

    /**
     * Returns a message for the first RemoteQue whose send queue name equals sendQName, or null
     * when none match. For example, with sendQName "SQ1" and a RemoteQue named "RQ1" that uses
     * "SQ1", it returns "SendQue[SQ1] has been configured in RemoteQue[RQ1]".
     */
    protected String isSendQInRemoteQ(String sendQName, TreeMap remoteQTree) throws TlqConfException {
        if( remoteQTree == null)
            throw new TlqConfException(" remoteQTree: :argument is empty! ");

        //取出所有可供遍历的值的集合并创建一个列表来遍历
        Iterator itr = remoteQTree.values().iterator();
        String tempSendQName = null;
        String remoteQName = null;
        //遍历树状列表
        while( itr.hasNext()) {
            RemoteQue remoteQue = (RemoteQue)itr.next();
            remoteQName = remoteQue.getRemoteQueName().getValue();
            tempSendQName = remoteQue.getSendQueName().getValue();
            //若找到,说明RemoteQ里已经配置了此sendQ,那么这个sendQ就不能被删除
            if(tempSendQName != null && tempSendQName.equals(sendQName)) {
                return "SendQue[" + sendQName + "] has been configured in RemoteQue[" + remoteQName + "]";
            }
        }//end while
        return null;
    }//end 函数

    /**
     * Searches two levels deep: each SendProcess in the map, then each SendConn in that process's
     * sendConns map. It returns as soon as the first match is found, so only one process and
     * connection is reported even when several use the queue.
     */
    protected String isSendQInSendConn(String sendQName, TreeMap sendPTree) throws TlqConfException {
        if( sendPTree == null)
            throw new TlqConfException(" sendPTree: :argument is empty! ");

        //取出所有可供遍历的值的集合并创建一个列表来遍历
        Iterator itSendP = sendPTree.values().iterator();
        Iterator itSendC = null;
        String tempSendQName = null;
        String procId = null,connName = null;
        SendProcess sendProcess = null;
        SendConn sendConn = null;
        //遍历树状列表
        while( itSendP.hasNext()) {
            sendProcess = (SendProcess)itSendP.next();
            procId = sendProcess.getSendProcID().getValue();
            // The inner iterator is rebuilt for every process, so each process's connections are
            // scanned from the start.
            itSendC = sendProcess.sendConns.values().iterator();
            while( itSendC.hasNext() ) {
                sendConn = (SendConn)itSendC.next();
                connName = sendConn.getConnName().getValue();
                tempSendQName = sendConn.getSendQueName().getValue();
                //若找到,说明SendConn里已经配置了此sendQ,那么这个sendQ就不能被删除
                if(tempSendQName != null && tempSendQName.equals(sendQName)) {
                    return "SendQue[" + sendQName + "] has been configured in SendConn[" +
                               connName + "] of SendProcess[" + procId + "]";
                }
            }
        }//end while
        return null;
    }//end 函数

    //检测此rlQName是否存在于某个ClusterQue中
    protected String isRLQInClusterQ(String rlQName, TreeMap clusterQTree) throws TlqConfException {
        if( clusterQTree == null)
            throw new TlqConfException(" clusterQTree: :argument is empty! ");

        Iterator itClusterQ = clusterQTree.values().iterator();
        //只是为了输出msg方便
        String clusterQName = null;
        ClusterQue clusterQue = null;
        while( itClusterQ.hasNext() ) {
            clusterQue = (ClusterQue)itClusterQ.next();
            clusterQName = clusterQue.getClusterQueName().getValue();
            //反正是一个TreeMap，包含了此rlQue则containsK的话肯定为true
            if(clusterQue.destinations.containsKey(rlQName)) {
                return "Que[" + rlQName + "] has been configured in ClusterQue[" + clusterQName + "]";
            }
        }

        return null;
    }//end 函数

    //检测此LQueName是否存在于某个VirtualQue中
    protected String isVQInLocalQ(String lQName, TreeMap virtualQTree) throws TlqConfException{
        if( virtualQTree == null)
            throw new TlqConfException(" virtualQTree: :argument is empty! ");

        Iterator itVirtualQ = virtualQTree.values().iterator();
        //只是为了输出msg方便
        String localQName = null;
        VirtualQue virtualQue = null;
        while( itVirtualQ.hasNext() ) {
            virtualQue = (VirtualQue)itVirtualQ.next();
            localQName = virtualQue.getLocalQueName().getValue();
            //若某个VirtualQue关联了此LocalQ则返回提示信息
            if(localQName.equals(lQName)) {
                return "Que[" + lQName + "] has been configured in VirtualQue[" + virtualQue.getVirtualQueName().getValue() + "]";
            }
        }
        return null;
    }//end 函数



    /**
     * The returned message does not name which ParentBroker holds the reference, only that one
     * does.
     */
    protected String isRemotQInParent(String remoteQName, TreeMap parentTree) throws TlqConfException {
        if( parentTree == null)
            throw new TlqConfException(" parentTree: :argument is empty! ");

        Iterator itParent = parentTree.values().iterator();
        ParentBroker parentBroker = null;
        String tempRemoteQName = null;
        while( itParent.hasNext() ) {
            parentBroker = (ParentBroker)itParent.next();
            tempRemoteQName = parentBroker.getRemoteQueName().getValue();
            //若找到,说明ParentBroker里已经配置了此remoteQue,那么这个remoteQue就不能被删除
            if(tempRemoteQName != null && tempRemoteQName.equals(remoteQName)) {
                return "RemoteQue[" + remoteQName + "] has been configured in  ParentBroker";
            }
        }//end while
        return null;
    }//end 函数

    /**
     * Same scan as the parent check, but the message also names the ChildBroker, read from its
     * broker name attribute.
     */
    protected String isRemotQInChild(String remoteQName, TreeMap childTree) throws TlqConfException {
        if( childTree == null)
            throw new TlqConfException(" childTree: :argument is empty! ");

        Iterator itChild = childTree.values().iterator();
        ChildBroker childBroker = null;
        String tempRemoteQName = null;
        String childBrkName = null;
        while( itChild.hasNext() ) {
            childBroker = (ChildBroker)itChild.next();
            //childBroker的名称,用于输出msg
            childBrkName  = childBroker.getBrokerName().getValue();
            tempRemoteQName = childBroker.getRemoteQueName().getValue();
            //若找到,说明ChildBroker里已经配置了此remoteQue,那么这个remoteQue就不能被删除
            if(tempRemoteQName != null && tempRemoteQName.equals(remoteQName)) {
                return "RemoteQue[" + remoteQName + "] has been configured in  ChildBroker[" + childBrkName + "]";
            }

        }//end while
        return null;
    }//end 函数

}//end class
