/*
 * JUnit tests for topic administration through the TLQOptTopic handle that tlqFac returns for
 * qcuName. Tests share the static objName and the fixed name "topicAdd", so some depend on others
 * having run first: list before get/set, add before delete.
 */
package com.pelbevia.tlq.admin.remote.test.api.qcu;

import com.pelbevia.tlq.admin.conf.Topic;
import com.pelbevia.tlq.admin.remote.api.qcu.TLQOptTopic;
import com.pelbevia.tlq.admin.remote.test.api.TLQApiTestCase;

import java.util.Map;

import junit.framework.Test;
import junit.framework.TestSuite;

/**
 * Topic的API操作测试
 */
public class TLQOptTopicTest extends TLQApiTestCase {

	/**
	 * First topic name taken from testGetTopicList; it stays null until that test runs, and
	 * testGetTopic and testSetTopic use it unchecked.
	 */
	static String objName=null;	
	
	public final void testGetTopicList() throws Exception {
		 TLQOptTopic opt=tlqFac.getTLQOptTopic(qcuName);
		 setResourceType(opt);
		 Map map=opt.getTopicList();	
		 assertTrue("Error",map.size()>0);			
		 objName=(String)map.keySet().toArray()[0];			
	}

	public final void testLoadAndUnloadTopic() throws Exception {
		 TLQOptTopic opt=tlqFac.getTLQOptTopic(qcuName);	
	     // The topic is added under resource type 'C'. After setResourceType switches the type,
	     // the list should report it as "OnlyFile" until loadTopic makes it "Working".
	     opt.setResourceType('C');
	     Topic obj=new Topic();
	     obj.setTopicName("topicAdd");	       
	     opt.addTopic(obj); 
	     
	     setResourceType(opt);
		 Map map=opt.getTopicList();
		 String status=GetMapValue(map,"topicAdd");
		 assertTrue("Error","OnlyFile".equals(status)); 
			
		 opt.loadTopic("topicAdd"); 
		 map=opt.getTopicList();
		 status=GetMapValue(map,"topicAdd");
		 assertTrue("Error","Working".equals(status)); 	 
		  
		 opt.unLoadTopic("topicAdd"); 
		 map=opt.getTopicList();
		 status=GetMapValue(map,"topicAdd");
		 assertTrue("Error","OnlyFile".equals(status)); 
		 
		 // Switches back to 'C' for deletion, the same type used when the topic was added.
		 opt.setResourceType('C');
		 opt.deleteTopic("topicAdd");
		
	}

	public final void testGetTopic() throws Exception {
		 TLQOptTopic opt=tlqFac.getTLQOptTopic(qcuName);
		 setResourceType(opt);
		 Topic obj=opt.getTopic(objName); 
		 String name=obj.getTopicName().getValue();
		 assertTrue("Error",name.equals(objName)); 
	}

	public final void testSetTopic() throws Exception {
		 TLQOptTopic opt=tlqFac.getTLQOptTopic(qcuName);
		 setResourceType(opt);
		 Topic obj=opt.getTopic(objName); 	
		 // A second, unmodified copy is read so the original settings can be written back after
		 // the check.
		 Topic obj1=opt.getTopic(objName); 
		 
		 obj.setTopicStyle(0);
		 opt.setTopic(obj);
		 
		 obj=opt.getTopic(objName);
		 assertTrue("Error",obj.getTopicStyle().getValue().equals("0"));
		 
		 opt.setTopic(obj1);
	}

	public final void testAddTopic() throws Exception {
	     TLQOptTopic opt=tlqFac.getTLQOptTopic(qcuName);
		 setResourceType(opt);
	     Topic obj=new Topic();
	     obj.setTopicName("topicAdd");	       
	     opt.addTopic(obj); 
	     assertEquals(true, opt.isExistTopic("topicAdd"));
	}

	public final void testDeleteTopic() throws Exception { 
		 TLQOptTopic opt=tlqFac.getTLQOptTopic(qcuName);
		 setResourceType(opt); 
		 // Deletes the "topicAdd" that testAddTopic created.
		 opt.deleteTopic("topicAdd"); 	 
	     assertEquals(false, opt.isExistTopic("topicAdd"));
	}
	
	public static Test suite() {
		return new TestSuite(TLQOptTopicTest.class);
	}
}
