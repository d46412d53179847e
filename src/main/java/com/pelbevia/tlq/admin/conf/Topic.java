/*
 * Holds a topic's name, type and style as Attribute objects seeded from rows 0 to 2 of
 * Property.strTopicMsg. Type and style are limited to small integer codes. The style setter checks
 * the name currently stored, so the name has to be set before the style.
 */
package com.pelbevia.tlq.admin.conf;

import java.io.Serializable;

/**
 * 主题
 * 
 */

public class Topic implements Serializable {

	/**
	 * 主题
	 */
	private Attribute topicName;

	/**
	 * 主题类型
	 */
	private Attribute topicType;
	
	/**
	 * 主题范式
	 */
	private Attribute topicStyle;

	/**
	 * 检查
	 */
	private CheckPublic checkPublic = new CheckPublic();

	public Topic() {
		this.topicName = new Attribute(Property.strTopicMsg[0][0],
				Property.strTopicMsg[0][1], Property.strTopicMsg[0][2],
				Property.strTopicMsg[0][3], Property.strTopicMsg[0][4]);
		this.topicType= new Attribute(Property.strTopicMsg[1][0],
				Property.strTopicMsg[1][1], Property.strTopicMsg[1][2],
				Property.strTopicMsg[1][3], Property.strTopicMsg[1][4]);
		this.topicStyle = new Attribute(Property.strTopicMsg[2][0],
				Property.strTopicMsg[2][1], Property.strTopicMsg[2][2],
				Property.strTopicMsg[2][3], Property.strTopicMsg[2][4]);
	}

	/**
	 * Stores the name without any check; in this class the name is only examined later, by
	 * setTopicStyle.
	 */
	public Topic(String name) {
		this();
		this.topicName.setValue(name);
	}

	/**
	 * 设置主题名称
	 * 
	 * @param topicName
	 *            主题名称
	 */
	public void setTopicName(String topicName) throws TlqConfException {
		this.topicName.setValue(topicName);
	}

	/**
	 * 设置主题类型
	 * 
	 * @param topicType
	 *            主题类型
	 */
	public void setTopicType(int topicType) throws TlqConfException {
        // Only 0 or 1 is stored; other values throw.
        if (topicType == 0) {
            this.topicType.setValue(String.valueOf(topicType));
        } else if (topicType == 1) {
            this.topicType.setValue(String.valueOf(topicType));
        } else 
            throw new TlqConfException("topicType: " + topicType
                    + " is not in(0/1)!");
	}
	
	/**
	 * 设置主题范式
	 * @param topicStyle
	 * 主题范式
	 */
	public void setTopicStyle(int topicStyle) throws TlqConfException {
		// Styles 0 and 2 pass the whole name Attribute to CheckPublic.topicNameCheck. Style 1
		// instead requires a non-empty name of at most 512 characters, so a 513-character name
		// throws while one of 512 is accepted.
		if (topicStyle == 0) {
			checkPublic.topicNameCheck(topicName);
			this.topicStyle.setValue(String.valueOf(topicStyle));
		} else if (topicStyle == 1) {
			// The null test covers both the Attribute and its value before length is read.
			if (topicName == null || topicName.getValue() == null
					|| topicName.getValue().length() == 0) {
				throw new TlqConfException("TopicName: "
						+ " is empty! ");
			}

			if (topicName.getValue().length() > 512) {
				throw new TlqConfException("TopicName: "
						+ topicName.getValue()
						+ " length must be <= 512 !");
			}
			this.topicStyle.setValue(String.valueOf(topicStyle));
		} else if (topicStyle == 2) {
			checkPublic.topicNameCheck(topicName);
			this.topicStyle.setValue(String.valueOf(topicStyle));
		} else
			throw new TlqConfException("topicStyle: " + topicStyle
					+ " is not in(0..2)!");
	}

	/**
	 * 获取主题名称
	 * 
	 * @return 主题名称
	 */
	public Attribute getTopicName() {
		return this.topicName;
	}

	/**
	 * 获取主题类型
	 * 
	 * @return 主题类型
	 */
	public Attribute getTopicType() {
		return this.topicType;
	}
	
	public Attribute getTopicStyle() {
		return this.topicStyle;
	}

}
