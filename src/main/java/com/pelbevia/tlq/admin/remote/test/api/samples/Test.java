package com.pelbevia.tlq.admin.remote.test.api.samples;

import com.pelbevia.tlq.admin.common.TlqPage;
import com.pelbevia.tlq.admin.conf.NodeSystemInfo;
import com.pelbevia.tlq.admin.conf.TlqConfException;
import com.pelbevia.tlq.admin.remote.api.TLQConnect;
import com.pelbevia.tlq.admin.remote.api.TLQOptObjFactory;
import com.pelbevia.tlq.admin.remote.api.TLQParameterException;
import com.pelbevia.tlq.admin.remote.api.TLQRemoteException;
import com.pelbevia.tlq.admin.remote.api.node.TLQOptNodeSystem;
import com.pelbevia.tlq.admin.remote.api.qcu.TLQOptLocalQue;

import java.util.ArrayList;
import java.util.Map;
import java.util.Properties;

public class Test {

    public static void main(String[] args) {
        TLQConnect tlqConnect = null;
        try {
            // connect() must succeed before the factory is built on the connection; every
            // operation object below comes from that factory.
            tlqConnect = new TLQConnect("127.0.0.1", 10250);
            tlqConnect.connect();
            TLQOptObjFactory tlqFac = new TLQOptObjFactory(tlqConnect);

            TLQOptNodeSystem tlqSystem = tlqFac.getTLQOptNodeSystem();

            NodeSystemInfo nodeInfo = tlqSystem.getNodeSystemInfo();
            // The second read is kept as the backup that is written back after the changed
            // settings.
            NodeSystemInfo nodeInfoBak = tlqSystem.getNodeSystemInfo(); // 备份信息

            System.out.println("======获取服务器节点的配置==========");
            System.out.println("NodeName=" + nodeInfo.getNodeName().getValue());
            System.out.println("LogSize=" + nodeInfo.getLogSize().valueToInt());

            // 设置参数值
            nodeInfo.setNodeName("TestNode");
            nodeInfo.setLogSize(102400);

            // 判断此字段修改后，方法setNodeSystemInfo能否立即生效，即是否是动态属性
            if (nodeInfo.getNodeName().dyModify == '1') {
                System.out.println("此字段修改后，能够立即生效");
            } else {
                System.out.println("此字段修改后，不能立即生效");
            }

            // 设置服务器参数
            tlqSystem.setNodeSystemInfo(nodeInfo);
            // 恢复备份，再次设置
            tlqSystem.setNodeSystemInfo(nodeInfoBak);

            System.out.println("======获取指定队列所有消息信息==========");
            TLQOptLocalQue toLocQue = tlqFac.getTLQOptLocalQue("qcu1");

            TlqPage tlqPage = new TlqPage();
            // Reads messages of queue lq with the argument "2", paging through tlqPage; the
            // returned map carries the rows under FieldValueList and the statistics under
            // StatInfoProperties.
            Map messageMap = toLocQue.getSingleMessages("lq", "2", tlqPage);
            Map mesgNameIndexMap = toLocQue.getFieldNameIndex(messageMap);
            ArrayList mesgRecordMap = (ArrayList) messageMap
                    .get("FieldValueList");
            Properties statInfo = (Properties) messageMap
                    .get("StatInfoProperties"); // 统计信息
            System.out.println("StatInfo=" + statInfo.toString());

            // The column index is looked up once by field name; if MsgId were absent, get would
            // return null and the unboxing cast would throw a NullPointerException.
            int MsgIdIndex = (Integer) mesgNameIndexMap.get("MsgId");

            for (int i = 0; i < mesgRecordMap.size(); i++) {
                ArrayList mesgRecord = (ArrayList) mesgRecordMap.get(i);
                // 按字段名取值
                String msgId = (String) mesgRecord.get(MsgIdIndex);
                System.out.println("MsgId=" + msgId);
            }

            System.out.println("======获取本地队列列表信息==========");
            // getLocalQueList2 with 0 returns the same row layout, so the name and the remaining
            // and allocated space are read at their looked-up column positions.
            Map queList = toLocQue.getLocalQueList2(0);
            Map queListnameIndex = toLocQue.getFieldNameIndex(queList);
            ArrayList queRecordMap = (ArrayList) queList
                    .get("FieldValueList");
            int RemainSpaceIndex = (Integer) queListnameIndex
                    .get("RemainSpace");
            int MallocSpaceInddex = (Integer) queListnameIndex
                    .get("MallocSpace");
            int queNameIndex = (Integer) queListnameIndex.get("Name");

            for (int i = 0; i < queRecordMap.size(); i++) {
                ArrayList locQRecord = (ArrayList) queRecordMap.get(i);
                String queName = (String) locQRecord.get(queNameIndex);
                // Each field value is cast to String, so the space figures print exactly as
                // returned.
                String RemainSpace = (String) locQRecord.get(RemainSpaceIndex);
                String MallocSpace = (String) locQRecord
                        .get(MallocSpaceInddex);
                System.out.println("QueName=" + queName + ",RemainSpace="
                        + RemainSpace + ",MallocSpace=" + MallocSpace);
            }
        } catch (TLQParameterException e) {
            e.printStackTrace();
        } catch (TlqConfException e) {
            e.printStackTrace();
        } catch (TLQRemoteException e) {
            e.printStackTrace();
        } finally {
            // close() runs whether or not an exception occurred, but only if the constructor
            // assigned tlqConnect; its own TLQRemoteException is printed rather than thrown.
            try {
                if (null != tlqConnect) {
                    tlqConnect.close();
                }
            } catch (TLQRemoteException e) {
                e.printStackTrace();
            }
        }
    }

}
