/*
 * Starts mysqldump as a child process that writes the data rows of one table into a file. One
 * variant limits the rows to given anwid and gesch values, while the _NoID variant dumps the whole
 * table. Each method returns right after start, so the caller must wait for the process before
 * using the file. Error output either goes to this JVM's stderr or, when a logger is given, to a
 * background thread that logs each line.
 */
package com.cs.shared;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Helferklasse fuer mysqldump unabhängig vom Betriebssystem
 */
public class MySQLDumpUtil {

	public static Process createDumpTableProcess(int anwid, int gesch, String executable, String tabName,
			File backupFile, String host, String port, String user, String pass, String dbName) throws Exception {

		// Without a logger, mysqldump's error output is inherited.
		return createDumpTableProcess(anwid, gesch, executable, tabName, backupFile, host, port, user, pass, dbName,
				null);
	}

	public static Process createDumpTableProcess(int anwid, int gesch, String executable, String tabName,
			File backupFile, String host, String port, String user, String pass, String dbName, Logger logger)
			throws Exception {
		String hostOpt = "-h" + host;
		String portOpt = "-P" + port;
		String userOpt = "-u" + user;
		String charsetOpt = "--default-character-set=latin1";
		// Together with --complete-insert, this yields only INSERT statements that name their
		// columns.
		String noCreateInfoOpt = "--no-create-info";
		String completeInsertOpt = "--complete-insert";
		// The filter is built from ints only and passed as one argument, e.g. "-wanwid=1 and
		// gesch=2", so no shell quoting is involved.
		String whereOpt = "-w" + "anwid=" + anwid + " and gesch=" + gesch;

		ProcessBuilder processBuilder = new ProcessBuilder(executable, hostOpt, portOpt, userOpt, dbName,
				charsetOpt, noCreateInfoOpt, completeInsertOpt, whereOpt, tabName);
		// The password goes to mysqldump in MYSQL_PWD, not on its command line, where any local
		// user could read it.
		processBuilder.environment().put("MYSQL_PWD", pass);

		if (logger != null) {
			// A piped stream must be drained, or mysqldump can block once the pipe buffer fills;
			// CreateLoggerThread does that.
			processBuilder.redirectError(ProcessBuilder.Redirect.PIPE);
		} else {
			processBuilder.redirectError(ProcessBuilder.Redirect.INHERIT);
		}
		// Redirect.to truncates an existing backup file.
		processBuilder.redirectOutput(ProcessBuilder.Redirect.to(backupFile));
		Process process = processBuilder.start();

		if (logger != null)
			CreateLoggerThread(process, logger);

		return process;

	}

	public static Process createDumpTableProcess_NoID(String executable, String tabName, File backupFile, String host,
			String port, String user, String pass, String dbName) throws Exception {

		return createDumpTableProcess_NoID(executable, tabName, backupFile, host, port, user, pass, dbName, null);
	}

	public static Process createDumpTableProcess_NoID(String executable, String tabName, File backupFile, String host,
			String port, String user, String pass, String dbName, Logger logger) throws Exception {
		String hostOpt = "-h" + host;
		String portOpt = "-P" + port;
		String userOpt = "-u" + user;
		String charsetOpt = "--default-character-set=latin1";
		String noCreateInfoOpt = "--no-create-info";
		String completeInsertOpt = "--complete-insert";

		ProcessBuilder processBuilder = new ProcessBuilder(executable, hostOpt, portOpt, userOpt, dbName,
				charsetOpt, noCreateInfoOpt, completeInsertOpt, tabName);
		// Same password handling as the filtered variant.
		processBuilder.environment().put("MYSQL_PWD", pass);

		if (logger != null) {
			processBuilder.redirectError(ProcessBuilder.Redirect.PIPE);
		} else {
			processBuilder.redirectError(ProcessBuilder.Redirect.INHERIT);
		}
		processBuilder.redirectOutput(ProcessBuilder.Redirect.to(backupFile));
		Process process = processBuilder.start();

		if (logger != null)
			CreateLoggerThread(process, logger);

		return process;

	}

	/**
	 * Erzeugt einen Logging-Thread für den übergebenen process 
	 * @param process der Prozess für den das error Logging gemacht werden soll
	 * @param logger der zu verwendende Logger
	 */
	private static void CreateLoggerThread(final Process process, final Logger logger) {

		// Reading stops at end of stream, when mysqldump closes its error output; read errors just
		// end the thread.
		new Thread(() -> {
			try (final BufferedReader errorReader = new BufferedReader(
					new InputStreamReader(process.getErrorStream()));) {

				String line;
				while ((line = errorReader.readLine()) != null) {
					logger.log(Level.SEVERE, line);
				}
			} catch (IOException e) {
				// error stream closed or unreadable
			}
		}).start();
	}
}
