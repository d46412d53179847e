/*
 * Checks that the pack and parse methods of PackParseSys agree. A bean is packed into
 * "name>value<" text, with its property count left in a ParaValue. reply wraps that text into the
 * binary frame a node sends back, PackParseData.parse turns the frame into a list, and the
 * matching parse method builds a new bean from that list.
 */
package com.pelbevia.tlq.admin.dynamic.manage;

import static org.junit.Assert.assertEquals;

import com.pelbevia.tlq.admin.common.ParaValue;
import com.pelbevia.tlq.admin.conf.NodeSystemInfo;
import com.pelbevia.tlq.admin.conf.Program;
import com.pelbevia.tlq.admin.conf.QCU;
import com.pelbevia.tlq.admin.dynamic.JavaCTransInType;

import java.util.ArrayList;

import org.junit.Test;

/**
 * What a pack method writes, answered back as a node's get reply, reads back into the bean.
 */
public class PackParseSysTest {
    /**
     * Built with null; these tests call only its pack and parse methods.
     */
    private final PackParseSys sys = new PackParseSys(null);

    /** Turns a request body "name>value<..." into a reply whose properties carry flag '1'. */
    private ArrayList reply(StringBuffer packed, int num) throws Exception {
        // Puts the flag '1' before each ">" and prefixes "<", so "NodeName>TestNode<" becomes
        // "<NodeName1>TestNode<".
        String body = "<" + packed.toString().replace(">", "1>");
        byte[] data = body.getBytes();
        // A 128-byte header precedes the body. It stays zero except the body length at offset 12
        // and the property count at offset 16, so a 20-byte body gives a 148-byte array with the
        // body from index 128.
        byte[] all = new byte[128 + data.length];
        JavaCTransInType trans = new JavaCTransInType();
        System.arraycopy(trans.intToByte(data.length), 0, all, 12, 4);
        System.arraycopy(trans.intToByte(num), 0, all, 16, 4);
        System.arraycopy(data, 0, all, 128, data.length);
        return new PackParseData(null).parse(all);
    }

    @Test
    public void nodeSystemRoundTrip() throws Exception {
        NodeSystemInfo info = new NodeSystemInfo();
        info.setNodeName("TestNode");
        info.setLogFileNum(7);
        ParaValue num = new ParaValue();
        StringBuffer sb = sys.packSystem(info, num);
        NodeSystemInfo back = sys.parseSystem(reply(sb, num.intValue));
        assertEquals("TestNode", back.getNodeName().getValue());
        assertEquals("7", back.getLogFileNum().getValue());
        // The '1' inserted by reply comes back as the property's dyModify flag.
        assertEquals('1', back.getNodeName().dyModify);
    }

    @Test
    public void qcuRoundTripLeavesOutTheConfigFlag() throws Exception {
        QCU qcu = new QCU();
        qcu.setQcuName("qcu1");
        // The config flag is set, but only the name and message directory are compared after the
        // round trip.
        qcu.setConfigQcuFlag("1");
        qcu.setMsgDir("/tmp/msg");
        ParaValue num = new ParaValue();
        StringBuffer sb = sys.packQcu(qcu, num);
        QCU back = sys.parseQcu(reply(sb, num.intValue));
        assertEquals("qcu1", back.getQcuName().getValue());
        assertEquals("/tmp/msg", back.getMsgDir().getValue());
    }

    @Test
    public void programTravelsWithItsOneLetterType() throws Exception {
        Program program = new Program(3);
        program.setPrgName("prg");
        program.setPrgType("T");
        ParaValue num = new ParaValue();
        StringBuffer sb = sys.packProgram(program, num);
        // The type travels as the single letter right after its key name.
        assertEquals(true, sb.indexOf(program.getPrgType().keyName + ">T<") >= 0);
        Program back = sys.parseProgram(reply(sb, num.intValue));
        assertEquals("T", back.getPrgType().getValue());
        assertEquals("prg", back.getPrgName().getValue());
        // The ID given to the Program constructor comes back as PrgID.
        assertEquals("3", back.getPrgID().getValue());
    }
}
