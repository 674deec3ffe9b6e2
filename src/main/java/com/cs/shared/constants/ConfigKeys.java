/*
 * Names the keys of configuration entries as string constants. Each value equals its constant's
 * name, except for the four Einstellungen and Netzwerk keys further down, whose values are spelled
 * differently. The interface holds no logic of its own. Because the values are compile-time
 * constants, they are inlined into every class that uses them, so editing one requires recompiling
 * all of those classes.
 */
package com.cs.shared.constants;

public interface ConfigKeys {
	
	String SERIAL="SERIAL";
	String ANWID="ANWID";
	String GESCH="GESCH";
	
	/**
	 * Each _LIVE key is a separate string from its plain counterpart, as ANWID is from ANWID_LIVE,
	 * so both values can be kept side by side; nothing here chooses between the two.
	 */
	String ANWID_LIVE="ANWID_LIVE";
	String GESCH_LIVE="GESCH_LIVE";
	String SS_HOST_LIVE="SS_HOST_LIVE";
	String SS_PORT_LIVE="SS_PORT_LIVE";
	
	String DB_HOST="DB_HOST";
	String DB_PORT="DB_PORT";
	String DB_NAME="DB_NAME";
	String DB_USER="DB_USER";
	String DB_PASS="DB_PASS";

	String DB_HOST_LIVE="DB_HOST_LIVE";
	String DB_PORT_LIVE="DB_PORT_LIVE";
	String DB_NAME_LIVE="DB_NAME_LIVE";
	String DB_USER_LIVE="DB_USER_LIVE";
	String DB_PASS_LIVE="DB_PASS_LIVE";
	
	String SS_HOST="SS_HOST";
	String SS_PORT="SS_PORT";
	String START_PORT="START_PORT";
	
	String GID="GID";
	
	String CLIENT_UPDATE="CLIENT_UPDATE";
	String SERVER_UPDATE="SERVER_UPDATE";
	
	String CLIENT_VERSION="CLIENT_VERSION";
	String SERVER_VERSION="SERVER_VERSION";	
	
	String SYSTEM="SYSTEM";	
	String ZUGRIFF="ZUGRIFF";	
	
	/**
	 * Unlike the keys above, these values do not match their constant names. When tracing where
	 * one of these entries is stored or read, search for the string value rather than the name.
	 */
	String DB_EINSTELLUNGEN="DB_Einstellungen";
	String DB_NETZWERK="DB_Netzwerk";
	String SS_EINSTELLUNGEN="SS_Einstellungen";	
	String SS_NETZTWERK="SS_Netzwerk";
	
	String CS_IMPORT="CS_IMPORT";
	
	String TERMINGO_API_URL="TERMINGO_API_URL";
	String TERMINGO_REQUESTLOG="TERMINGO_REQUESTLOG";
	String TERMINGO_WEB_URL="TERMINGO_WEB_URL";
	
	String SHOW_HIDDEN_FUNC="SHOW_HIDDEN_FUNC";
	String SUPPRESS_UPLOAD_MSG="SUPPRESS_UPLOAD_MSG";
	String SUPPRESS_VERSION_CHECK="SUPPRESS_VERSION_CHECK";
	String KASSE_EXTERN="KASSE_EXTERN";
	String AKTIV_GESCH="AKTIV_GESCH";
	String UPLOAD="UPLOAD";
	
	String MAX_UPDATE_GROUP="MAX_UPDATE_GROUP";
	String AUTOBACKUP_PATH="AUTOBACKUP_PATH";
	String AUTOBACKUP_MAX_AGE_DAYS="AUTOBACKUP_MAX_AGE_DAYS";
	String RESTORE_FOLDER="RESTORE_FOLDER";
	String RESTORE_BACKUP_FOLDER="RESTORE_BACKUP_FOLDER";
	String RESTORE_BACKUP_MAX_AGE_DAYS="RESTORE_BACKUP_MAX_AGE_DAYS";
	String RESTORE_LOG_FILE="RESTORE_LOG_FILE";
	String IMPORT_CS="IMPORT_CS";
	String IMPORT_VY="IMPORT_VY";
	
	String PROFILING="PROFILING";
	String PERSIST_TEMPTABLES="PERSIST_TEMPTABLES";
	String SUPPRESS_CLIENT_CHECK="SUPPRESS_CLIENT_CHECK";
	String BATCH_TEST="BATCH_TEST";
	String DISABLE_TSE="DISABLE_TSE";
	String SLEEPCHECK_TIME="SLEEPCHECK_TIME";
	
	String SERVICE_HOST="SERVICE_HOST";
	String SERVICE_PORT="SERVICE_PORT";
	String SERVICE_PATH="SERVICE_PATH";
	String SERVICE_PROTOCOL="SERVICE_PROTOCOL";
	String TERMINGO_TENANTID="TERMINGO_TENANTID";
	String TERMINGO_LOGINHASH="TERMINGO_LOGINHASH";
	String TERMINGO_STORENAME="TERMINGO_STORENAME";
	
}
