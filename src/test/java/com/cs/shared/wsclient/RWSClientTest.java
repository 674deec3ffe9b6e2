/*
 * Starts RServiceStub's HTTP server once for the class and initialises RWSClient with a serial and
 * a logger. The tests then call the client's web-service methods and compare the results with the
 * records the server sends. All tests share the static server and the stub's static tokens and
 * received collections, and some tests clear these first. Coverage includes update info, system
 * messages and theme, price lists, batches, config, the token-protected database connection, a
 * refused licence and the two info uploads.
 */
package com.cs.shared.wsclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

import rservice.RServiceStub;

public class RWSClientTest {

    private static HttpServer server;

    @BeforeClass
    public static void starte() throws Exception {
        server = RServiceStub.start();
        // init must run before any client call, and every test uses this serial.
        RWSClient.init("SN-4711", Logger.getAnonymousLogger());
    }

    @AfterClass
    public static void stoppe() {
        server.stop(0);
    }

    /**
     * Collects one key's value from each map, in list order, so whole lists can be compared in one
     * assertion.
     */
    private static List<String> werte(List<Map<String, String>> liste, String name) {
        List<String> werte = new ArrayList<>();
        for (Map<String, String> m : liste) {
            werte.add(m.get(name));
        }
        return werte;
    }

    @Test
    public void updateInfo() throws Exception {
        UpdateInfo ui = RWSClient.getUpdateInfo("KASSE", 3, 1);
        assertEquals("http://localhost/updates/kasse-3.4.zip", ui.getUrl());
        assertEquals("Kasse 3.4: Kassenbuch überarbeitet", ui.getDesc());
        assertEquals(34, ui.getVersion());
        // For version 9 the server finds no update and answers /clientupdate with 204 and no body,
        // which the client is expected to return as null.
        assertNull(RWSClient.getUpdateInfo("KASSE", 9, 1));
    }

    @Test
    public void systemNachrichtenUndThema() throws Exception {
        List<SysMessage> msgs = RWSClient.getSysMessages("KASSE", "3");
        assertEquals(2, msgs.size());
        assertEquals(1, msgs.get(0).getId());
        assertEquals("Wartung am Sonntag von 2 bis 4 Uhr", msgs.get(0).getMessage());
        assertEquals("http://localhost/wartung", msgs.get(0).getLink());
        assertEquals("Wartung", msgs.get(0).getCaption());
        assertEquals("Neue Preislisten verfügbar", msgs.get(1).getMessage());
        assertEquals("http://localhost/themes/winter.png", RWSClient.getSysThemeImage("KASSE", 3));
    }

    @Test
    public void preiseUndChargen() throws Exception {
        List<Map<String, String>> listen = RWSClient.getPriceLists("L100");
        assertEquals(Arrays.asList("11", "12"), werte(listen, "id"));
        assertEquals("Farben 2026", listen.get(1).get("name"));
        assertEquals(Arrays.asList("5001", "5002"), werte(RWSClient.getPrices(12), "artnr"));
        assertEquals(Arrays.asList("B1", "B2"), werte(RWSClient.getBatches("KASSE", 1, 1, false), "id"));
        assertEquals(Arrays.asList("G-0001", "G-0002"), werte(RWSClient.getBatchData("B1"), "code"));
        Map<String, String> cfg = RWSClient.getSysConfigUpdate("KASSE", 1, 1);
        assertEquals(2, cfg.size());
        assertEquals("EUR", cfg.get("WAEHRUNG"));
        assertEquals("1", cfg.get("BONDRUCK"));
    }

    @Test
    public void dbVerbindungNurMitRootPasswort() throws Exception {
        // The server answers /auth with 401 for a wrong root password, and the lookup then gives
        // null.
        RWSClient.setRootPW("falsch");
        assertNull(RWSClient.getDBConnection("filiale2"));
        RWSClient.setRootPW("root-geheim");
        Map<String, String> db = RWSClient.getDBConnection("filiale2");
        assertEquals("3307", db.get("port"));
        assertEquals("kasse2", db.get("dbname"));
        assertEquals("kasse2pw", db.get("password"));
        // der Service kennt das Token nicht mehr: abgelehnt, danach neu angemeldet
        RServiceStub.tokens.clear();
        // Once the server has forgotten all tokens it answers 401, and the client needs setRootPW
        // again before the next lookup succeeds.
        assertNull(RWSClient.getDBConnection("filiale2"));
        RWSClient.setRootPW("root-geheim");
        assertEquals("kasse2", RWSClient.getDBConnection("filiale2").get("dbname"));
    }

    @Test
    public void lizenzWirdVerweigert() throws Exception {
        // The server answers 403 for licence permissions, which the client returns as null.
        assertNull(RWSClient.getLicensePermissions("SN-4711", "1"));
    }

    @Test
    public void infosErreichenDenService() throws Exception {
        // Cleared first because received is static and would keep entries from earlier calls in
        // the same JVM.
        RServiceStub.received.clear();
        RWSClient.sendBoxInfo("127.0.0.1", "SN-4711", 1, 2, "3", "3.4", "A", true);
        RWSClient.sendUploadInfo("SN-4711", 1, 2);
        Map<String, String> box = RServiceStub.received.get(0);
        assertEquals("SN-4711", box.get("serial"));
        assertEquals("2", box.get("gesch"));
        assertEquals("3.4", box.get("cversion"));
        assertEquals("true", box.get("updateflag"));
        // uploadinfo sends its values as query parameters, which the server stores in the order
        // sent: anwid, gesch, serial.
        assertEquals("{anwid=1, gesch=2, serial=SN-4711}", RServiceStub.received.get(1).toString());
    }
}
