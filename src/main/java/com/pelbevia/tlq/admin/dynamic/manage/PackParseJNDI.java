/*
 * Maps JNDI-related configuration objects to and from the key/value text handled by PackParseData.
 * Each parse method takes a list returned by PackParseData.parse, reads the property list at index
 * 2, and fills a newly created object's attributes one by one through getAttrib, which removes
 * each entry it matches. Each pack method resets the caller's counter to zero and appends one
 * putAttrib fragment per attribute in a fixed order, so after the call the counter equals the
 * number of attributes written. For each type, the parse and pack methods list the same attributes
 * in the same order.
 */
package com.pelbevia.tlq.admin.dynamic.manage;

import com.pelbevia.tlq.admin.common.ParaValue;
import com.pelbevia.tlq.admin.conf.jndi.ClusterFactory;
import com.pelbevia.tlq.admin.conf.jndi.ClusterQueue;
import com.pelbevia.tlq.admin.conf.jndi.Factory;
import com.pelbevia.tlq.admin.conf.jndi.JndiQueue;
import com.pelbevia.tlq.admin.conf.jndi.JndiSystem;
import com.pelbevia.tlq.admin.conf.jndi.JndiTopic;
import com.pelbevia.tlq.admin.dynamic.comunit.Client;

import java.util.ArrayList;

public class PackParseJNDI
{
    /**
     * Shared parser whose getAttrib and putAttrib do all the conversion; it is built with the
     * caller's Client.
     */
    PackParseData packParse;

    public PackParseJNDI(Client client)
    {
        packParse = new PackParseData(client);
    }

    /***
     * Parse Property List from C struct
     * 
     * @param list
     * @return JndiSystem
     */
    protected JndiSystem parseJndiSystem(ArrayList list)
    {
        ArrayList temp;
        // Index 2 holds the property list only when the reply carried no fields or records; an
        // attribute absent from it keeps the value JndiSystem starts with.
        temp = (ArrayList) list.get(2);
        JndiSystem jndiSystem = new JndiSystem();
        packParse.getAttrib(jndiSystem.getJndiQueueMaxNum(), temp);
        packParse.getAttrib(jndiSystem.getJndiTopicMaxNum(), temp);
        packParse.getAttrib(jndiSystem.getFactoryMaxNum(), temp);
        return jndiSystem;
    }

    /***
     * Parse Property List from C struct
     * 
     * @param list
     * @return JndiQueue
     */
    protected JndiQueue parseJndiQueue(ArrayList list)
    {
        ArrayList temp;
        temp = (ArrayList) list.get(2);
        JndiQueue jndiQueue = new JndiQueue();
        // Each getAttrib call removes its match from temp, so the list inside the caller's reply
        // shrinks as attributes are read.
        packParse.getAttrib(jndiQueue.getJndiQueueName(), temp);
        packParse.getAttrib(jndiQueue.getTlqQueueName(), temp);
        return jndiQueue;
    }

    /***
     * pack Struct to string
     * 
     * @param jndiSystem
     * @return StringBuffer
     */
    protected StringBuffer packJndiSystem(JndiSystem jndiSystem, ParaValue num)
    {
        StringBuffer stB = new StringBuffer();
        // The counter is reset so num ends at 3, the count of attributes appended.
        num.intValue = 0;
        stB.append(packParse.putAttrib(jndiSystem.getJndiQueueMaxNum(), num));
        stB.append(packParse.putAttrib(jndiSystem.getJndiTopicMaxNum(), num));
        stB.append(packParse.putAttrib(jndiSystem.getFactoryMaxNum(), num));
        return stB;
    }

    /***
     * pack Struct to string
     * 
     * @param jndiQueue
     * @return StringBuffer
     */
    protected StringBuffer packJndiQueue(JndiQueue jndiQueue, ParaValue num)
    {
        StringBuffer stB = new StringBuffer();
        // Each attribute contributes keyName, 0x3E, value, 0x3C, so queue values Q1 and T1 yield
        // two such fragments in that order, and num ends at 2.
        num.intValue = 0;
        stB.append(packParse.putAttrib(jndiQueue.getJndiQueueName(), num));
        stB.append(packParse.putAttrib(jndiQueue.getTlqQueueName(), num));
        return stB;
    }

    /***
     * Parse Property List from C struct
     * 
     * @param list
     * @return JndiTopic
     */
    protected JndiTopic parseJndiTopic(ArrayList list)
    {
        ArrayList temp;
        temp = (ArrayList) list.get(2);
        JndiTopic jndiTopic = new JndiTopic();
        // Reads the four topic attributes; any name not found in temp is skipped without error.
        packParse.getAttrib(jndiTopic.getJndiTopicName(), temp);
        packParse.getAttrib(jndiTopic.getTlqTopicName(), temp);
        packParse.getAttrib(jndiTopic.getTlqPubQueueName(), temp);
        packParse.getAttrib(jndiTopic.getTlqSubQueueName(), temp);
        return jndiTopic;
    }

    /***
     * pack Struct to string
     * 
     * @param jndiTopic
     * @return StringBuffer
     */
    protected StringBuffer packJndiTopic(JndiTopic jndiTopic, ParaValue num)
    {
        StringBuffer stB = new StringBuffer();
        // The order of the four fragments matches parseJndiTopic, and num ends at 4.
        num.intValue = 0;
        stB.append(packParse.putAttrib(jndiTopic.getJndiTopicName(), num));
        stB.append(packParse.putAttrib(jndiTopic.getTlqTopicName(), num));
        stB.append(packParse.putAttrib(jndiTopic.getTlqPubQueueName(), num));

        stB.append(packParse.putAttrib(jndiTopic.getTlqSubQueueName(), num));
        return stB;
    }

    /***
     * Parse Property List from C struct
     * 
     * @param list
     * @return Factory
     */
    protected Factory parseFactory(ArrayList list)
    {
        // Ten factory attributes are looked up; since matches are removed, any entries left in
        // temp afterwards are names this method does not read.
        ArrayList temp = (ArrayList) list.get(2);
        Factory factory = new Factory();
        packParse.getAttrib(factory.getFacName(), temp);
        packParse.getAttrib(factory.getFacType(), temp);
        packParse.getAttrib(factory.getTmqiAddressList(), temp);
        packParse.getAttrib(factory.getTmqiConsumerFlowLimit(), temp);
        packParse.getAttrib(factory.getTmqiConsumerFlowThreshold(), temp);
        packParse.getAttrib(factory.getTmqiPingInterval(), temp);
        packParse.getAttrib(factory.getTmqiAckTimeout(), temp);
        packParse.getAttrib(factory.getTmqiProducerFlowBytesLimit(), temp);
        packParse.getAttrib(factory.getTmqiFileRcvDir(), temp);
        packParse.getAttrib(factory.getClientBrokerAddress(), temp);
        return factory;
    }

    /***
     * pack Struct to string
     * 
     * @param factory
     * @return StringBuffer
     */
    protected StringBuffer packFactory(Factory factory, ParaValue num)
    {
        StringBuffer stB = new StringBuffer();
        // num ends at 10, one per appended attribute, in the same order as parseFactory.
        num.intValue = 0;
        stB.append(packParse.putAttrib(factory.getFacName(), num));
        stB.append(packParse.putAttrib(factory.getFacType(), num));
        stB.append(packParse.putAttrib(factory.getTmqiAddressList(), num));
        stB.append(packParse.putAttrib(factory.getTmqiConsumerFlowLimit(), num));
        stB.append(packParse.putAttrib(factory.getTmqiConsumerFlowThreshold(), num));

        stB.append(packParse.putAttrib(factory.getTmqiPingInterval(), num));
        stB.append(packParse.putAttrib(factory.getTmqiAckTimeout(), num));
        stB.append(packParse.putAttrib(factory.getTmqiProducerFlowBytesLimit(), num));
        stB.append(packParse.putAttrib(factory.getTmqiFileRcvDir(), num));
        stB.append(packParse.putAttrib(factory.getClientBrokerAddress(), num));
        return stB;
    }

    /***
     * pack Struct to string
     * 
     * @param clusterFactory
     * @return StringBuffer
     */
    protected StringBuffer packClusterFactory(ClusterFactory clusterFactory, ParaValue num)
    {
        StringBuffer stB = new StringBuffer();
        // num ends at 2, covering the cluster factory name and its reference.
        num.intValue = 0;
        stB.append(packParse.putAttrib(clusterFactory.getClusterFactoryName(), num));
        stB.append(packParse.putAttrib(clusterFactory.getReference(), num));
        return stB;
    }

    /***
     * Parse Property List from C struct
     * 
     * @param list
     * @return clusterFactory
     */
    protected ClusterFactory parseClusterFactory(ArrayList list)
    {
        ArrayList temp;
        // Reads the same two attributes that packClusterFactory writes.
        temp = (ArrayList) list.get(2);
        ClusterFactory clusterFactory = new ClusterFactory();
        packParse.getAttrib(clusterFactory.getClusterFactoryName(), temp);
        packParse.getAttrib(clusterFactory.getReference(), temp);
        return clusterFactory;
    }

    /***
     * pack Struct to string
     * 
     * @param jndiClusterQueue
     * @return StringBuffer
     */
    protected StringBuffer packJndiClusterQueue(ClusterQueue jndiClusterQueue, ParaValue num)
    {
        StringBuffer stB = new StringBuffer();
        // num ends at 3 after the name, the cluster queue name and the reference.
        num.intValue = 0;
        stB.append(packParse.putAttrib(jndiClusterQueue.getJndiClusterQueueName(), num));
        stB.append(packParse.putAttrib(jndiClusterQueue.getClusterQueueName(), num));
        stB.append(packParse.putAttrib(jndiClusterQueue.getReference(), num));
        return stB;
    }

    /***
     * Parse Property List from C struct
     * 
     * @param list
     * @return ClusterQueue
     */
    protected ClusterQueue parseJndiClusterQueue(ArrayList list)
    {
        // Like the other parse methods, this relies on the property list sitting at index 2 of the
        // reply list.
        ArrayList temp = (ArrayList) list.get(2);
        ClusterQueue jndiClusterQueue = new ClusterQueue();
        packParse.getAttrib(jndiClusterQueue.getJndiClusterQueueName(), temp);
        packParse.getAttrib(jndiClusterQueue.getClusterQueueName(), temp);
        packParse.getAttrib(jndiClusterQueue.getReference(), temp);

        return jndiClusterQueue;
    }

}
