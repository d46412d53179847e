/*
 * JUnit 3 tests for the topic management calls on the queue control unit named by qcuName, each
 * getting a fresh TLQOptTopic from the shared factory tlqFac. They check listing, reading,
 * changing, adding, deleting, loading and unloading topics. State passes between tests through the
 * static objName and through the fixed topic name "topicAdd", which testAddTopic creates and
 * testDeleteTopic expects to remove.
 */
package com.pelbevia.tlq.admin.remote.test.jmx.qcu;

import com.pelbevia.tlq.admin.conf.Topic;
import com.pelbevia.tlq.admin.remote.jmx.qcu.TLQOptTopic;
import com.pelbevia.tlq.admin.remote.test.jmx.TLQApiTestCase;

import java.util.Map;

import junit.framework.Test;
import junit.framework.TestSuite;

/**
 * 测试br管理主题的类
 */

public class TLQOptTopicTest extends TLQApiTestCase
{
	/**
	 * Filled by testGetTopicList and read by testGetTopic and testSetTopic. testGetTopic fills it
	 * itself when it is still null; testSetTopic gets null unless testGetTopicList has already
	 * run in the same JVM.
	 */
	static String objName; //主题名称1
	
	/**
	 * 测试取得queuemgr上主题列表方法
	 * @throws Exception 
	 */
	public final void testGetTopicList() throws Exception {
		TLQOptTopic opt = tlqFac.getTLQOptTopic(qcuName);

		setResourceType(opt);		
		Map list = opt.getTopicList();
		assertTrue("Error",list.size() > 0);
		// Takes the first key in the returned map's iteration order as the topic name. The later
		// getTopic calls confirm that the keys are topic names.
		objName = (String)list.keySet().toArray()[0];
	}
    
    /**
     * 测试加载和卸载主题方法
     * @throws Exception 
     */
    public final void testLoadAndUnloadTopic() throws Exception {
        TLQOptTopic opt = tlqFac.getTLQOptTopic(qcuName);

            opt.setResourceType('C');            
            Topic obj = new Topic();
            obj.setTopicName("topicAdd");
            opt.addTopic(obj);
        
        setResourceType(opt);
        //先判断该主题是否加载
        Map map = opt.getTopicList();

        // Right after the add, the status is expected to be "OnlyFile". The same status comes back
        // after unloading, while "Working" is expected only between loadTopic and unLoadTopic.
        String status = GetMapValue(map,"topicAdd");
        assertTrue("Error","OnlyFile".equals(status));
        //加载该主题
        opt.loadTopic("topicAdd");
        //再次判断该主题是否加载
        map = opt.getTopicList();
        status = GetMapValue(map,"topicAdd");
        assertTrue("Error","Working".equals(status));
        //卸载该主题
        opt.unLoadTopic("topicAdd");
        //再次判断该主题是否加载
        map = opt.getTopicList();
        status = GetMapValue(map,"topicAdd");
        assertTrue("Error","OnlyFile".equals(status));
        opt.setResourceType('C');
        opt.deleteTopic("topicAdd");
    }	
	/**
	 * 测试取得主题配置入口
	 * @throws Exception 
	 */
	public final void testGetTopic() throws Exception {
		TLQOptTopic opt = tlqFac.getTLQOptTopic(qcuName);
		
		setResourceType(opt);
		if (objName == null) {
			objName = (String)opt.getTopicList().keySet().toArray()[0];
		}
		Topic obj = opt.getTopic(objName);
		
		String name = obj.getTopicName().getValue();

		// Passes only when the topic returned for objName reports the same name, so a lookup that
		// resolved to another topic fails here.
		assertTrue("Error",name.equals(objName));
	}	
	
	/**
	 * 测试修改主题配置入口
	 */
	public final void testSetTopic() throws Exception {
		TLQOptTopic opt = tlqFac.getTLQOptTopic(qcuName);
		
		setResourceType(opt);
		Topic obj = opt.getTopic(objName);
		Topic obj1 = opt.getTopic(objName);
		
		obj.setTopicStyle(0);
		opt.setTopic(obj);
		
		obj = opt.getTopic(objName);
		// The style was set as the int 0 but is read back as the string "0" from the field's
		// getValue().
		assertTrue("Error",obj.getTopicStyle().getValue().equals("0"));
		opt.setTopic(obj1);
	}		
	
	/**
	 * 测试增加主题配置入口
	 */	
	public final void testAddTopic() throws Exception {
        TLQOptTopic opt = tlqFac.getTLQOptTopic(qcuName);
        
        setResourceType(opt);
        Topic obj = new Topic();
        obj.setTopicName("topicAdd");
        opt.addTopic(obj);
		// isExistTopic must report the topic that was just added, so a silent add failure is
		// caught here.
		assertEquals(true, opt.isExistTopic("topicAdd"));

	}
	
	/**
	 * 测试删除主题配置入口
	 */
	public final void testDeleteTopic() throws Exception {
		TLQOptTopic opt = tlqFac.getTLQOptTopic(qcuName);

		setResourceType(opt);
		opt.deleteTopic("topicAdd");		

		assertEquals(false, opt.isExistTopic("topicAdd"));   
	}
	
	public static Test suite ()
	{
		// JUnit 3 builds this suite by reflection from every public void method whose name starts
		// with "test".
		return (new TestSuite(TLQOptTopicTest.class));
	}			
}
