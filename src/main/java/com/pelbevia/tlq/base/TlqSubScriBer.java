/*
 * Holds an array of SubScriBer entries plus a count, SubNum, which SetSubData leaves unchanged.
 */
package com.pelbevia.tlq.base;

/**
 * TlqSubScriBer
 * 
 */
public class TlqSubScriBer {
	public SubScriBer[] SubData = null;  
	public int SubNum = 0;  
	
	/**
	 * Keeps the caller's array itself, not a copy, and throws NullPointerException when sub is
	 * null.
	 */
	public void SetSubData(SubScriBer[] sub)
	{
		SubData = new SubScriBer[sub.length];
		SubData = sub;
	}
	
};
