/*
 * Reads a sample tlsys.conf, changes it object by object, writes it back and reads it again, once
 * through an explicit directory and once through the TONGCONFDIR system property. The second test
 * checks the messages for a duplicate QCU, a second default queue model and a missing model, and
 * checks that a failed file backup leaves the QCU map unchanged.
 */
package com.pelbevia.tlq.admin.conf;

import static com.pelbevia.tlq.admin.conf.TLQ_QcuConfTest.copy;
import static com.pelbevia.tlq.admin.conf.TLQ_QcuConfTest.refused;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;
import java.util.Locale;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * tlsys.conf read, changed object by object (addQcu writing the QCU file), written back and read
 * again from the TONGCONFDIR directory; the errors of the add and delete methods.
 */
public class TLQ_SysConfTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void readChangeWriteReadBack() throws Exception {
        String dir = copy(tmp, getClass(), "tlsys.conf");
        TLQ_SysConf conf = new TLQ_SysConf(dir, Locale.ENGLISH);
        NodeSystemInfo sys = (NodeSystemInfo) conf.systemTreeMap.get("system");
        sys.setNodeName("Node2");
        conf.modifySystem(sys);
        SuperviseBroker spv = (SuperviseBroker) conf.spvBrkTreeMap.get("spvBroker");
        spv.setListenPort(10251);
        conf.modifySuperviseBroker(spv);
        assertEquals("127.0.0.1", ((JndiBroker) conf.jndiBrokerTreeMap.get("jndiBroker")).getIp().getValue());
        JndiBroker jndi = new JndiBroker(); // a broker given only its port keeps the other defaults
        jndi.setListenPort(10026);
        conf.modifyJndiBroker(jndi);
        QCU qcu = new QCU();
        qcu.setQcuName("qcu2");
        qcu.setMsgDir("/var/tlq/qcu2");
        conf.addQcu(qcu);
        QueModel qm = new QueModel();
        qm.setQueModelName("qm2");
        conf.addQueModel(qm);
        conf.deleteProgram(100);
        Program prg = new Program();
        prg.setPrgID(101);
        prg.setPrgType("N");
        conf.addProgram(prg);
        conf.writeToFile();

        // The constructor without arguments finds the directory through TONGCONFDIR. The property
        // is cleared in finally so that a failed assertion does not leave it set for other tests.
        System.setProperty("TONGCONFDIR", dir);
        try {
            TLQ_SysConf back = new TLQ_SysConf(Locale.ENGLISH);
            assertEquals("Node2", ((NodeSystemInfo) back.systemTreeMap.get("system")).getNodeName().getValue());
            assertEquals("10251", ((SuperviseBroker) back.spvBrkTreeMap.get("spvBroker")).getListenPort().getValue());
            JndiBroker jndiBack = (JndiBroker) back.jndiBrokerTreeMap.get("jndiBroker");
            assertEquals("1 10026 0.0.0.0", jndiBack.getJndiBrokerStatus().getValue() + " "
                    + jndiBack.getListenPort().getValue() + " " + jndiBack.getIp().getValue());
            assertEquals("[qcu1, qcu2]", back.qcuTreeMap.keySet().toString());
            assertEquals("[qm1, qm2]", back.queModelTreeMap.keySet().toString());
            // Program 100 is gone and 101 is present, so the sample file defined no other
            // programs.
            assertEquals("[101]", back.programTreeMap.keySet().toString());
            // This reads the QCU file that addQcu wrote for qcu2, which shows that the add also
            // created that file.
            TLQ_QcuConf qcuConf = new TLQ_QcuConf("qcu2", Locale.ENGLISH);
            assertEquals("/var/tlq/qcu2", ((QCU) qcuConf.basicTreeMap.get("basic")).getMsgDir().getValue());
        } finally {
            System.clearProperty("TONGCONFDIR");
        }
        // A path without a trailing separator reads the written file just as well.
        TLQ_SysConf noSeparator = new TLQ_SysConf(tmp.getRoot().getPath(), Locale.ENGLISH);
        assertEquals("Node2", ((NodeSystemInfo) noSeparator.systemTreeMap.get("system")).getNodeName().getValue());
    }

    @Test
    public void refusesDuplicatesInBothLanguages() throws Exception {
        String dir = copy(tmp, getClass(), "tlsys.conf");
        TLQ_SysConf en = new TLQ_SysConf(dir, Locale.ENGLISH);
        QCU qcu1 = new QCU();
        qcu1.setQcuName("qcu1");
        // The message begins with a space.
        assertEquals(" QCUName: qcu1 already exists!", refused(() -> en.addQcu(qcu1)));
        QueModel def = new QueModel();
        def.setQueModelName("qm2");
        def.setIsDef(1);
        // A second model with IsDef = 1 is refused, because the sample file already has a default
        // model.
        assertEquals("Only one queue model may be the default (IsDef = 1)!", refused(() -> en.addQueModel(def)));
        assertEquals("QueModelName: qm9 does not exist!", refused(() -> en.deleteQueModel("qm9")));
        // A directory given the QCU file's name makes the .temp backup copy fail.
        new File(dir, "tlqcu_qcu3.Conf").mkdir();
        QCU qcu3 = new QCU();
        qcu3.setQcuName("qcu3");
        assertEquals("Cannot copy the config file to its .temp backup!", refused(() -> en.addQcu(qcu3)));
        // After the failed add, qcu3 is not in the map.
        assertFalse(en.qcuTreeMap.containsKey("qcu3"));

        TLQ_SysConf zh = new TLQ_SysConf(dir, Locale.CHINESE);
        // Under Locale.CHINESE, the QCUName label stays in English and only the words that follow
        // it are translated.
        assertEquals(" QCUName: qcu1 已经存在!", refused(() -> zh.addQcu(qcu1)));
    }
}
