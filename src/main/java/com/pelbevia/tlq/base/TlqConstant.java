package com.pelbevia.tlq.base;

import java.io.InputStream;
import java.util.Properties;

/**
 * The definitions of the constants used in jtonglink in this class
 * if you need to develop different kinds of clients with the same source-code on the pc and on the android environment,
 * when develope android client,must modify the architecture infomation to indicate that it is the target architecture.
 * The architecture infomation is defined in pelbevia.properties file is in the same directory as this class. 
 *
 */
public class TlqConstant
{
	public static String ARCH_COMMON = "common";
	public static String ARCH_ANDROID = "android";
	
	/*
	 * @brief Get the information of architecture defined in pelbevia.properties file
	 * @return 
	 *   success:it returns a string (may be "", "common" or "android")
	 *   failure:it returns ""
	 */
	public static String getArchitecture()
	{
		String arch = "";

		Properties p =new Properties();
		try (InputStream in = ClientKernel.class.getClassLoader().getResourceAsStream("com/pelbevia/tlq/base/pelbevia.properties"))
		{
			// The file is looked up through ClientKernel's class loader. If it is missing, the
			// stream is null, load throws, and the catch leaves arch as "".
			p.load(in);
			String value = p.getProperty("target.arch");
			// Null, empty or whitespace-only values count as unset. Any other value is returned
			// untrimmed.
			if(!(value==null||value.trim().equals("")))
			{
				arch = value;
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		
		return arch;
	}

}
