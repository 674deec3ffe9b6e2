package com.cs.shared.wsclient;

import java.io.InputStream;
import java.util.Properties;

/***
 * 
 * Static Klasse mit den Einstellungen für's Service. Alle Werte werden aus der "rservice.properties" geladen.
 *
 */
public class RWSConfig {
	
	private static Properties props;
	private static boolean initialized = false;
	
	/**
	 * After a successful load, further calls return at once and the file is read only once. If the
	 * load fails, initialized stays false, so a later call tries again.
	 */
	public static void init() throws Exception {
		if (initialized) {
			return;
		}
		// When the resource is not on the classpath this returns null, and props.load then throws.
		try (InputStream in = RWSConfig.class.getResourceAsStream("/com/cs/shared/wsclient/rservice.properties")) {
			props = new Properties();
			props.load(in);
		}
		initialized = true;
	}
	
	/**
	 * This must not be called before init has succeeded, because props is still null until then. A
	 * key that is not in the file gives null.
	 */
	public static String getProperty(String key) {
		return props.getProperty(key);
	}
}
