package com.cs.shared;

import java.io.File;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.model.enums.AesKeyStrength;
import net.lingala.zip4j.model.enums.CompressionLevel;
import net.lingala.zip4j.model.enums.EncryptionMethod;

public class SysUtil {

	public static final String OS_WINDOWS = "WINDOWS";
	public static final String OS_APPLE = "APPLE";
	public static final String OS_LINUX = "LINUX";
	public static final String OS_UNBEKANNT = "UNBEKANNT";

	public static String getOS() {

		// Checked in order: "win" first, so a name matching several patterns counts as Windows.
		String os = System.getProperty("os.name").toLowerCase();

		if (os.contains("win"))
			return OS_WINDOWS;
		else if (os.contains("osx") || os.contains("mac") || os.contains("os x"))
			return OS_APPLE;
		else if (os.contains("nix") || os.contains("aix") || os.contains("nux"))
			return OS_LINUX;
		else
			return OS_UNBEKANNT;

	}

	public static boolean isLinux() {
		return SysUtil.getOS().equals(OS_LINUX);
	}

	public static boolean isApple() {
		return SysUtil.getOS().equals(OS_APPLE);
	}

	public static boolean isWindows() {
		return SysUtil.getOS().equals(OS_WINDOWS);
	}

	public static boolean fileExists(String Dateiname) {
		File file = new File(Dateiname);
		return file.exists();
	}

	public static boolean checkInternet() {
		try {
			// Only a DNS lookup, so a cached or local resolution can report true without actual
			// connectivity.
			InetAddress.getByName("google.de");
			return true;
		} catch (UnknownHostException e) {
			return false;
		}
	}

	/**
	 * Extrahiere den übergebenen archive ins Zielverzeichnis
	 * @param archive das mit dem Standardpasswort verschlüsselte Zip-Archiv
	 * @param destDir Zielverzeichnis. Wenn das Verzeichnis nicht existiert, wird es angelegt
	 */
	public static void extract_ZipArchive(final File archive, final File destDir) throws Exception {
		if (!destDir.exists()) {
			// mkdir creates only the last level, and its result is ignored, so a missing parent
			// leads to failure on extraction.
			destDir.mkdir();
		}

		// Archives must use the same fixed password as the two-argument create_ZipArchive.
		ZipFile zip = new ZipFile(archive, "ZIP_PASSWORD_PLACEHOLDER".toCharArray());
		zip.extractAll(destDir.getAbsolutePath());
	}

	/**
	 * Erzeugt das Zipfile mit Standardpasswort
	 * @param srcFolder Root-Verzeichnis für's Parsen der Dateien für's Zipfile
	 * @param targetFileName Ziel-Zip-File
	 */
	public static void create_ZipArchive(String srcFolder, String targetFileName) throws Exception {
		create_ZipArchive(srcFolder, targetFileName, "ZIP_PASSWORD_PLACEHOLDER");
	}

	/**
	 * Erzeugt das Zipfile mit dem übergebenen Passwort (AES-256); ohne Passwort unverschlüsselt
	 * @param srcFolder Root-Verzeichnis für's Parsen der Dateien für's Zipfile
	 * @param targetFileName Ziel-Zip-File
	 */
	public static void create_ZipArchive(String srcFolder, String targetFileName, String pass) throws Exception {
		final File srcFolderFile = new File(srcFolder);

		ZipFile zip;
		ZipParameters zp = new ZipParameters();
		zp.setCompressionLevel(CompressionLevel.ULTRA);
		// A null or empty password produces an unencrypted archive; otherwise AES-256 is used.
		if ((pass != null) && (!pass.isEmpty())) {
			zp.setEncryptFiles(true);
			zp.setEncryptionMethod(EncryptionMethod.AES);
			zp.setAesKeyStrength(AesKeyStrength.KEY_STRENGTH_256);
			zip = new ZipFile(targetFileName, pass.toCharArray());
		} else
			zip = new ZipFile(targetFileName);

		// Adds the folder itself as a top-level entry, not just its contents.
		zip.addFolder(srcFolderFile, zp);
	}

	/**
	 * Liefert den Default-File-Namen für's Backup,
	 * z.B. SICHERUNG_1_2
	 */
	public static String getBackupFileName(int anwid, int gesch) {
		return "SICHERUNG_" + anwid + "_" + gesch;
	}
	
	/**
	 * Erzeugt eine Liste mit allen öffentlichen Feldnamen der Klasse (inkl. geerbter)
	 */
	public static ArrayList<String> getFieldNames(Class c) {
		// getFields returns only public fields, inherited ones included, in no guaranteed order.
		Field[] fields = c.getFields();
		ArrayList<String> fnames = new ArrayList<String>();
		for (int i=0; i<fields.length; i++) {
			Field f = fields[i];
			fnames.add(f.getName());
		}
		return fnames;
	}

	
	/**
	 Wandelt ein Byte-Array in einen Hex-String
	 */
	public static String toHex(final byte[] bytes) {
		StringBuilder hexSb = new StringBuilder();
		for (byte b : bytes) {
			// %02X formats a signed byte as its unsigned two-digit value, e.g. -1 gives "FF", so
			// the output is always twice the byte count.
			String hex = String.format("%02X", b);
			hexSb.append(hex);
		}

		return hexSb.toString();
	}
}
