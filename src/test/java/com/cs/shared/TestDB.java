/*
 * Opens a MariaDB JDBC connection built from host, port, database name, user and password, each
 * read from a system property with a fixed default.
 */
package com.cs.shared;

import java.sql.Connection;
import java.sql.DriverManager;

/** Zugang zur Test-Datenbank, ueber System-Properties einstellbar. */
class TestDB {

    static final String HOST = System.getProperty("db.host", "localhost");
    static final String PORT = System.getProperty("db.port", "3306");
    static final String NAME = System.getProperty("db.name", "cs_test");
    static final String USER = System.getProperty("db.user", "cs_test");
    static final String PASS = System.getProperty("db.password", "cs_test");

    static Connection verbinde() throws Exception {
        // Each call opens a new connection, which the caller must close.
        return DriverManager.getConnection("jdbc:mariadb://" + HOST + ":" + PORT + "/" + NAME, USER, PASS);
    }
}
