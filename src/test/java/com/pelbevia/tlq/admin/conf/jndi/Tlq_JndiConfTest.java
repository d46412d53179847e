/*
 * Loads a tlqjndi.conf copied into a temporary folder with Tlq_JndiConf. It changes the system,
 * factory, queue and topic objects through the modify, add and delete methods, then writes the
 * file with writeToFile. A second instance built on the same folder must then read every change
 * back. The second test feeds already taken names, a missing topic and an empty path to the same
 * methods. It compares the message text, which depends on the Locale given to the constructor.
 */
package com.pelbevia.tlq.admin.conf.jndi;

import static com.pelbevia.tlq.admin.conf.TLQ_QcuConfTest.copy;
import static com.pelbevia.tlq.admin.conf.TLQ_QcuConfTest.refused;
import static org.junit.Assert.assertEquals;

import java.util.Locale;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * tlqjndi.conf read, changed object by object, written back and read again; the errors of the
 * add and delete methods.
 */
public class Tlq_JndiConfTest {
    /**
     * Each test gets a new folder, removed afterwards, so each edits its own copy of the file.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void readChangeWriteReadBack() throws Exception {
        String dir = copy(tmp, getClass(), "tlqjndi.conf");
        Tlq_JndiConf conf = new Tlq_JndiConf(dir, Locale.ENGLISH);
        JndiSystem sys = (JndiSystem) conf.jndiSystemTreeMap.get("jndiSystem");
        sys.setFactoryMaxNum(20);
        // The bean taken from the map is changed and then handed to modifySystem before writing;
        // cf1 and jq1 follow the same get, set, modify order.
        conf.modifySystem(sys);
        Factory cf1 = (Factory) conf.factoryTreeMap.get("cf1");
        cf1.setTmqiPingInterval(45);
        conf.modifyFactory(cf1);
        Factory cf2 = new Factory();
        cf2.setFacName("cf2");
        conf.addFactory(cf2);
        JndiQueue jq1 = (JndiQueue) conf.jndiQueueTreeMap.get("jq1");
        jq1.setTlqQueueName("lq2");
        conf.modifyJndiQueue(jq1);
        // The read-back at the end lists only jt2, so jt1 was the one topic in the copied file.
        conf.deleteJndiTopic("jt1");
        JndiTopic jt2 = new JndiTopic();
        jt2.setJndiTopicName("jt2");
        jt2.setTlqTopicName("t2");
        jt2.setTlqPubQueueName("pubq");
        jt2.setTlqSubQueueName("subq");
        conf.addJndiTopic(jt2);
        conf.writeToFile();

        Tlq_JndiConf back = new Tlq_JndiConf(dir, Locale.ENGLISH);
        assertEquals("20", ((JndiSystem) back.jndiSystemTreeMap.get("jndiSystem")).getFactoryMaxNum().getValue());
        Factory cf1Back = (Factory) back.factoryTreeMap.get("cf1");
        // FacType is never set here, so "qf" comes from the copied file and must survive the
        // rewrite next to the new ping interval of 45.
        assertEquals("qf 45", cf1Back.getFacType().getValue() + " " + cf1Back.getTmqiPingInterval().getValue());
        assertEquals("[cf1, cf2]", back.factoryTreeMap.keySet().toString());
        assertEquals("lq2", ((JndiQueue) back.jndiQueueTreeMap.get("jq1")).getTlqQueueName().getValue());
        assertEquals("[jt2]", back.jndiTopicTreeMap.keySet().toString());
        JndiTopic jt2Back = (JndiTopic) back.jndiTopicTreeMap.get("jt2");
        assertEquals("pubq subq", jt2Back.getTlqPubQueueName().getValue() + " " + jt2Back.getTlqSubQueueName().getValue());
        // The folder path without a trailing separator still reaches the rewritten file, as the
        // cf2 key shows.
        Tlq_JndiConf noSeparator = new Tlq_JndiConf(tmp.getRoot().getPath(), Locale.ENGLISH);
        assertEquals("[cf1, cf2]", noSeparator.factoryTreeMap.keySet().toString());
    }

    @Test
    public void refusesTakenNamesInBothLanguages() throws Exception {
        String dir = copy(tmp, getClass(), "tlqjndi.conf");
        Tlq_JndiConf en = new Tlq_JndiConf(dir, Locale.ENGLISH);
        Factory clash = new Factory();
        clash.setFacName("jq1");
        // jq1 is a JNDI queue, yet a factory may not take its name, so names are checked across
        // object kinds.
        assertEquals("JNDI name: jq1 exist!", refused(() -> en.addFactory(clash)));
        // The leading space belongs to the expected text.
        assertEquals(" JndiTopicName: jt9 does not exist!", refused(() -> en.deleteJndiTopic("jt9")));
        en.deleteJndiQueue("jq1");
        JndiQueue jq1 = new JndiQueue();
        jq1.setJndiQueueName("jq1");
        en.addJndiQueue(jq1); // a deleted name is free again
        Factory cf9 = new Factory();
        cf9.setFacName("cf9");
        en.addFactory(cf9);
        JndiQueue named = new JndiQueue();
        named.setJndiQueueName("cf9");
        // The check also runs the other way: the factory name cf9 blocks a JNDI queue of the same
        // name.
        assertEquals(" Jndi is name: cf9 exist!", refused(() -> en.addJndiQueue(named)));
        assertEquals("The path of the JNDI config file is empty!", refused(() -> new Tlq_JndiConf("", Locale.ENGLISH)));

        Tlq_JndiConf zh = new Tlq_JndiConf(dir, Locale.CHINESE);
        // Under Locale.CHINESE only the label before the name changes; "exist!" stays the same.
        assertEquals("JNDI名称: jq1 exist!", refused(() -> zh.addFactory(clash)));
    }
}
