/*
 * Holds one send process: its ID and status as Attribute objects built from rows 0 and 1 of
 * Property.strSendProcessMsg, and a TreeMap for its send connections. Setters check their int
 * argument, store it as a string, and throw TlqConfException on a bad value.
 */
package com.pelbevia.tlq.admin.conf;

import static com.pelbevia.tlq.admin.conf.Property.strSendProcessMsg;

import java.io.Serializable;
import java.util.TreeMap;

public class SendProcess implements Serializable {

    private Attribute sendProcID; //发送进程ID
    private Attribute sendProcStatus; //进程状态
    /**
     * Public and raw-typed, so callers fill it directly; as a TreeMap it iterates in key order.
     */
    public TreeMap sendConns;     //一个发送进程有多个的发送连接
    private CheckPublic checkPublic = new CheckPublic();

    public SendProcess() {

        sendProcID = new Attribute(strSendProcessMsg[0][0], strSendProcessMsg[0][1], strSendProcessMsg[0][2], strSendProcessMsg[0][3], strSendProcessMsg[0][4]);
        sendProcStatus = new Attribute(strSendProcessMsg[1][0], strSendProcessMsg[1][1], strSendProcessMsg[1][2], strSendProcessMsg[1][3], strSendProcessMsg[1][4]);
        sendConns = new TreeMap();
    }

    /**
     * Stores the ID without the NumberCheck that setSendProcID applies.
     */
    public SendProcess(int sendProcIDStr) {
        this();
        sendProcID.setValue(String.valueOf(sendProcIDStr));
    }


    public void setSendProcID(int sendProcID) throws TlqConfException {
        if (!checkPublic.NumberCheck(sendProcID)) {
            throw new TlqConfException("sendProcID: " + sendProcID + " can't be negative!");
        }
        this.sendProcID.setValue(String.valueOf(sendProcID));
    }


    public void setSendProcStatus(int sendProcStatus) throws TlqConfException {
        // Only 0 or 1 is accepted; any other int throws and leaves the old status in place.
        if (sendProcStatus == 0) {
            this.sendProcStatus.setValue(String.valueOf(sendProcStatus));
        } else if (sendProcStatus == 1) {
            this.sendProcStatus.setValue(String.valueOf(sendProcStatus));
        } else {
            throw new TlqConfException("sendProcStatus: " + sendProcStatus + " is not in(0/1)!");
        }
    }

    public Attribute getSendProcID() {
        return sendProcID;
    }

    public Attribute getSendProcStatus() {
        return sendProcStatus;
    }

}
