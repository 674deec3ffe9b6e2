/*
 * Static client for an XML-over-HTTP service. init reads the protocol, host, port and path from
 * RWSConfig, builds one shared Apache HttpClient with 30-second timeouts, and probes the base URL
 * before marking the client ready. Each request method then calls checkInit, appends its own path
 * to serviceUrl, and sends either query parameters or an XML body. On status 200 it parses the
 * UTF-8 XML reply with a parser that does not load external entities or an external DTD, and
 * flattens the result into UpdateInfo, SysMessage, a String map or a list of String maps.
 * getDBConnection is the only method that needs the root password: it lazily runs authenticate,
 * which posts the client id and rootPW to /auth and keeps the returned Authorization header in
 * static state for later calls. All state lives in static fields shared by every caller, so init
 * must complete before any other call.
 */
package com.cs.shared.wsclient;

import com.sun.org.apache.xerces.internal.parsers.DOMParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.http.HttpEntity;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.utils.URIBuilder;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClientBuilder;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Client der REST Webservice.
 * <p>
 * Shows several options to get and send information from and to the REST server.
 */
public class RWSClient {

    /**
     * Built once in init with the timeouts configured there, and reused by every request of this
     * class.
     */
    private static CloseableHttpClient httpclient;

    /**
     * Becomes true only after checkService succeeds inside init; checkInit tests it before
     * requests are sent.
     */
    private static boolean initialized;
    /**
     * Supplied by init and used for every warning and error report, including the one in
     * checkService.
     */
    private static Logger logger;
    /**
     * authenticate sends this value as the id element and replaces a null value with an empty
     * string.
     */
    private static String id;     // the client id e.g box serial or app serial
    /**
     * Cleared to null after a rejected /auth login or a non-200 reply from /dbconnection.
     */
    private static String rootPW; // root password

    /**
     * Set by a successful authenticate; getDBConnection resets it on any non-200 reply, which
     * forces a new login on the next call.
     */
    private static boolean auth;
    /**
     * Value of the Authorization header from the /auth reply, sent back unchanged with each
     * /dbconnection request.
     */
    private static String authToken;

    /**
     * Base URL assembled in init; every endpoint is appended to it, for example serviceUrl +
     * "/prices".
     */
    private static String serviceUrl;

    /**
     * @return the rootPW
     */
    public static String getRootPW() {
        // Returns null after a rejected login or a rejected getDBConnection call, because both
        // clear the field.
        return rootPW;
    }

    /**
     * The root password to use root options.
     * <p>
     * The password must be set before executing any root service method.
     * <p>
     *
     * @param pw the password to set
     */
    public static void setRootPW(String pw) {
        // The value is read only when authenticate builds its request, and that happens only while
        // auth is false. A new password set after a successful login is not sent until a rejected
        // getDBConnection call resets auth.
        rootPW = pw;
    }


    /**
     * Initialisiert den Client.
     *
     * @param serial der aktuelle Client Geräteklasse
     * @param log der globale Logger
     * @throws Exception eine Exception die explizit behandelt werden muss
     */
    public static void init (String serial, Logger log) throws Exception {

        RWSConfig.init();

        // The serial is stored even if init fails later on.
        id = serial;

        logger = log;

        // The value is in seconds. Each timeout below is multiplied by 1000 because RequestConfig
        // takes milliseconds, giving 30000 ms for connecting, for leasing a pooled connection and
        // for waiting on socket data.
        int timeout = 30;

        RequestConfig config = RequestConfig.custom()
                .setConnectTimeout(timeout * 1000)
                .setConnectionRequestTimeout(timeout * 1000)
                .setSocketTimeout(timeout * 1000).build();

        // The client is assigned before checkService runs, because checkService sends its probe
        // through it.
        httpclient = HttpClientBuilder.create()
                .setDefaultRequestConfig(config)
                .build();

        String prot = RWSConfig.getProperty("SERVICE_PROTOCOL");

        // A missing or empty SERVICE_PROTOCOL falls back to plain http. Host, port and path are
        // concatenated as read, so a missing one would appear in the URL as the text null.
        if ((prot == null) || (prot.isEmpty()) )
            prot = "http";

        serviceUrl = prot + "://"
                + RWSConfig.getProperty("SERVICE_HOST")
                + ":" + RWSConfig.getProperty("SERVICE_PORT")
                + RWSConfig.getProperty("SERVICE_PATH");

        // A failed probe throws before initialized is set, so checkInit keeps rejecting later
        // calls until init succeeds. The fields assigned above still keep their new values.
        if (!checkService())
            throw new Exception("RService connection failed!");

        initialized = true;

        // Reached only after the probe returned status 200.
        logger.log(Level.INFO, "Verbindung zu Webservice hergestellt, url: " + serviceUrl);
    }

    /**
     * Stellt sicher, dass die Verbindung zum WebService verfügbar ist.
     * <p>
     * Bevor dieser Test nicht mit Erfolg abgeschlossen ist, sollten alle weiteren Service Transaktionen abgebrochen werden.
     *
     * @return true, wenn der Service mit Status 200 antwortet, sonst false.
     */
    public static boolean checkService() {

        // Declared outside the try so the finally block can close it. It stays null when no
        // response was received.
        CloseableHttpResponse response = null;

        try {

            // Probes the bare base URL with a GET, without any endpoint path or parameters;
            // serviceUrl, httpclient and logger must already have been set by init.
            URIBuilder ub = new URIBuilder(serviceUrl);

            HttpGet httpGet = new HttpGet(ub.build());

            response = httpclient.execute(httpGet);

            int status = response.getStatusLine().getStatusCode();

            // Any other status counts as unavailable, including other 2xx codes such as 204.
            if (status == 200)
                return true;

            return false;

        } catch (Exception ex) {
            // Network errors and malformed URLs are reported at WARNING level and turned into
            // false instead of being propagated.
            logger.log(Level.WARNING, null, ex);
            return false;
        } finally {
            // A failure while closing is swallowed, so it cannot replace the boolean already
            // chosen for return.
            try {
                if (response != null)
                    response.close();
            } catch (IOException ex) {
            }
        }

    }

    /**
     * Throws until init has completed, including a successful checkService; most request methods
     * call it before building their URL.
     */
    private static void checkInit () throws Exception {
        if (!initialized) {
            throw new Exception("WS Client nicht initialisiert!");
        }
    }


    /**
     * Adds a child element called name under parent, with content as its text. authenticate and
     * sendBoxInfo build their request bodies with it.
     */
    private static void appendNode (Document doc, Element parent, String name, String content) {

        Element node = doc.createElement(name);
        node.setTextContent(content);
        parent.appendChild(node);
    }

    /**
     * getElementsByTagName searches all descendants in document order, not only direct children,
     * so a nested element with the same name can match. The method returns the first match's text,
     * or an empty string when there is none; for example, a sysmessage without caption gets
     * caption "".
     */
    private static String getValueFromChild(Element parent, String childName) {
        NodeList list = parent.getElementsByTagName(childName);

        if (list.getLength() > 0) {
            Element element = (Element)list.item(0);
            return element.getTextContent();
        }

        return "";
    }

    /**
     * Erzeugt einen Parser, der keine externen Entities und DTDs nachlaedt.
     */
    private static DOMParser createParser () throws Exception {

        // The three features turn off resolving external general and parameter entities and
        // loading an external DTD while a reply is parsed. Each reply gets a fresh parser from
        // here.
        DOMParser parser = new DOMParser();
        parser.setFeature("http://xml.org/sax/features/external-general-entities", false);
        parser.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        parser.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        return parser;
    }

    /**
     * Posts the client id and rootPW to /auth. On status 200 it stores the Authorization response
     * header in authToken and sets auth. It returns the resulting value of auth.
     */
    private static boolean authenticate () throws Exception {

        checkInit();
        CloseableHttpResponse response = null;

        // Inside the try, a null id is first replaced in the static field itself, so it remains an
        // empty string for every later call.
        try {

            // id must not be null in the request document
            id = (id == null) ? "" : id;

            URIBuilder ub = new URIBuilder (serviceUrl + "/auth");

            HttpPost httpPost = new HttpPost(ub.build());

            DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();

            DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
            // Builds a document of the form
            // <credentials><id>…</id><password>…</password></credentials>.
            Document requestdoc = dBuilder.newDocument();

            // root Element
            Element rootElement = requestdoc.createElement("credentials");
            requestdoc.appendChild(rootElement);

            appendNode(requestdoc, rootElement, "id", id);
            appendNode(requestdoc, rootElement, "password", rootPW);

            // A Transformer without a stylesheet is an identity transform: it serializes the DOM
            // tree as XML text into the StringWriter, and that text becomes the POST body.
            TransformerFactory transformerFactory = TransformerFactory.newInstance();
            Transformer transformer = transformerFactory.newTransformer();
            StringWriter writer = new StringWriter();
            transformer.transform(new DOMSource(requestdoc), new StreamResult(writer));
            String data = writer.toString();

            httpPost.setEntity(new StringEntity (data, ContentType.APPLICATION_XML));

            response = httpclient.execute(httpPost);

            int status = response.getStatusLine().getStatusCode();

            // Only status 200 counts as a login. The reply must then carry an Authorization
            // header, whose value getDBConnection sends back unchanged.
            if (status == 200) {
                authToken = response.getFirstHeader("Authorization").getValue();
                auth = true;

            } else {
                logger.log(Level.WARNING, "Service return code: " + status);
                // Any other status discards the password, so setRootPW must be called again before
                // the next root call; auth stays false.
                rootPW = null;
            }

            // Returns false after a rejected login; getDBConnection does not check this result.
            return auth;

        } catch (Exception e) {
            // Serialization, I/O and header errors are logged at SEVERE level and rethrown
            // unchanged to the caller.
            logger.log(Level.SEVERE, null, e);
            throw e;
        } finally {
            try {
                if (response != null)
                    response.close();
            } catch (IOException ex) {
            }
        }
    }

    /**
     * Sendet eine Verbindungs und Systeminfo.
     * 
     * @param ip die IP des aktuellen Clients
     * @param serial die Serial des aktuellen Clients
     * @param anwid die AnwendungsId (zusätzliche Identifikation des Projektes)
     * @param gesch der ESL des Clients
     * 
     * @param sversion die AnwendungsServiceversion
     * @param cversion die Client Version
     * 
     * @param sug Gruppierungscode für Objekte 
     * @param update Update der Objektinformationen
     * @throws Exception bei Fehler
     */
    public static void sendBoxInfo(String ip, String serial, int anwid, int gesch, String sversion, String cversion, String sug, boolean update) throws Exception {
        
        // Here, unlike in sendUploadInfo, an uninitialized client makes the method throw rather
        // than only log.
        checkInit();
        CloseableHttpResponse response = null;

        try {
            // All data goes in the XML body, so the endpoint URL is simply the base plus /boxinfo,
            // with no query parameters.
            HttpPost httpPost = new HttpPost(serviceUrl + "/boxinfo");
            
            DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();

            DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
            // Uses the same DOM build and identity-transform serialization as authenticate, with
            // BoxInfoData as the root element.
            Document doc = dBuilder.newDocument();

            // root Element
            Element rootElement = doc.createElement("BoxInfoData");
            doc.appendChild(rootElement);

            // Element order in the body is fixed. Int and boolean values go through
            // String.valueOf; for example, anwid 12 becomes "12" and update true becomes "true".
            appendNode(doc, rootElement, "ip", ip);
            appendNode(doc, rootElement, "serial", serial);
            appendNode(doc, rootElement, "anwid", String.valueOf(anwid));
            appendNode(doc, rootElement, "gesch", String.valueOf(gesch));
            appendNode(doc, rootElement, "sversion", sversion);
            appendNode(doc, rootElement, "cversion", cversion);
            // The sug argument is sent under the element name supdategrp.
            appendNode(doc, rootElement, "supdategrp", sug);
            appendNode(doc, rootElement, "updateflag", String.valueOf(update));

            TransformerFactory transformerFactory = TransformerFactory.newInstance();
            Transformer transformer = transformerFactory.newTransformer();
            StringWriter writer = new StringWriter();
            transformer.transform(new DOMSource(doc), new StreamResult(writer));
            String data = writer.toString();

            httpPost.setEntity(new StringEntity (data, ContentType.APPLICATION_XML));

            response = httpclient.execute(httpPost);
            int status = response.getStatusLine().getStatusCode();

            // A non-200 status is only logged: the caller gets neither an exception nor a return
            // value showing that the report was rejected.
            if (status != 200) {
                logger.log(Level.WARNING, "Service return code: " + status);
            }

        } catch (Exception e) {
            // Any failure while building, serializing or sending is logged at SEVERE level and
            // rethrown.
            logger.log(Level.SEVERE, null, e);
            throw e;
        } finally {
            try {
                if (response != null)
                    response.close();
            } catch (IOException ex) {
            }
        }
    }

     
    /**
     * Sendet eine Information über eine erfolgreich hochgeladene Datei.
     * @param serial die Geräte id
     * @param anwid die AnwendungsId
     * @param gesch die Geschaeftsstelle
     */
    public static void sendUploadInfo (String serial, int anwid, int gesch) {

        // The method is declared without throws. The init check sits inside the try, so an
        // uninitialized client, a bad URL or a network error is caught and logged.
        CloseableHttpResponse response = null;

        try {

            checkInit();

            // The values travel as query parameters of a POST with no body, and URIBuilder
            // percent-encodes them, e.g. …/uploadinfo?anwid=3&gesch=7&serial=X.
            URIBuilder ub = new URIBuilder (serviceUrl + "/uploadinfo");
            ub.setParameter("anwid", String.valueOf(anwid));
            ub.setParameter("gesch", String.valueOf(gesch));
            ub.setParameter("serial", serial);

            HttpPost httpPost = new HttpPost(ub.build());

            response = httpclient.execute(httpPost);
            int status = response.getStatusLine().getStatusCode();

            if (status != 200) {
                logger.log(Level.WARNING, "Service return code: " + status);
            }

        } catch (Exception e) {
            // These failures are logged at WARNING level and not rethrown, so a failed upload
            // report does not reach the caller as an exception.
            logger.log(Level.WARNING, null, e);
        } finally {
            try {
                if (response != null)
                    response.close();
            } catch (IOException ex) {
            }
        }
    }


    /**
     * Holt eine aktualisierte Programmversion durch den Server.
     * <p>
     * Ausgewertete Elemente des Dokuments sind
     * <pre>
     *      &lt;url&gt;...&lt;/url&gt;
     *      &lt;desc&gt;...&lt;/desc&gt;
     *      &lt;version&gt;....&lt;/version&gt;
     * </pre>
     * 
     * @param product das Product
     * @param sversion die Versionsnummer des Services
     * @param updategrp die Updategruppe
     * @return die Updateinformation oder null, wenn der Server nicht mit Status 200 antwortet oder keine Daten liefert
     * @throws Exception wenn ein technisches Problem bei der kommunikation mit dem Server besteht.
    */
    public static UpdateInfo getUpdateInfo(String product, int sversion, int updategrp) throws Exception {

        // checkInit sits outside the try, so its exception reaches the caller without being logged
        // here; most of the fetch methods below follow the same layout.
        checkInit();
 
        CloseableHttpResponse response = null;

        try {

            // Example: product P, sversion 5 and updategrp 2 produce the query
            // ?product=P&sv=5&ug=2.
            URIBuilder ub = new URIBuilder (serviceUrl + "/clientupdate");
            ub.setParameter("product", product);
            ub.setParameter("sv", String.valueOf(sversion));
            ub.setParameter("ug", String.valueOf(updategrp));

            HttpGet httpGet = new HttpGet(ub.build());

            response = httpclient.execute(httpGet);

            int status = response.getStatusLine().getStatusCode();

            // A non-200 status yields null, which the caller has to tell apart from an exception.
            if (status != 200) {
                logger.log(Level.WARNING, "Service return code: " + status);
                return null;
            }

            HttpEntity entity = response.getEntity();

            // A 200 reply without a body also yields null.
            if (entity == null) {
                return null;
            }

            InputStream in = entity.getContent();
            
            // This reader decodes the body as UTF-8 whatever charset the response declares.
            // Because the parser gets a Reader, it works on characters rather than bytes.
            Reader reader = new InputStreamReader(in, "UTF-8");
            InputSource is = new InputSource(reader);

            DOMParser parser = createParser();
            parser.parse(is);
            Document doc = parser.getDocument();

            
            // Each of url, desc and version is searched in the whole document, and the first match
            // is used. If one is missing, item(0) is null and the resulting exception is logged
            // and rethrown.
            String url = doc.getElementsByTagName("url").item(0).getTextContent();

            String desc = doc.getElementsByTagName("desc").item(0).getTextContent();
                    
            // version must be a plain decimal integer; for example, "42" gives 42, while
            // surrounding whitespace or other text makes Integer.valueOf throw
            // NumberFormatException.
            int version = Integer.valueOf(doc.getElementsByTagName("version").item(0).getTextContent());

            UpdateInfo ui = new UpdateInfo();
            ui.setDesc(desc);
            ui.setVersion(version);
            ui.setUrl(url);
            
            return ui;

         } catch (Exception e) {
            logger.log(Level.SEVERE, null, e);

            // The exception is rethrown after logging, so the caller sees the cause; the finally
            // block still closes the response.
            throw e;
        } finally {
            try {
                if (response != null)
                    response.close();
            } catch (IOException ex) {
            }
        }
    }


    /**
     * Ruft die aktuellen Lizenzrechte eines Clients/Users ab.
     * 
     * @param serial der Client bzw. SystemKey
     * @param gesch die Geschaeftsstelle
     * 
     * @return eine Map mit allen zugewiesenen Rechten. null, wenn der Server nicht mit Status 200 antwortet oder keine Daten liefert.
     * 
     * <p>
     * @throws Exception bei unbehebbaren Fehlern oder nicht vorliegender Berechtigung
     */
    public static Map<String, String> getLicensePermissions(String serial, String gesch) throws Exception {
        
        checkInit();
        CloseableHttpResponse response = null;

        try {
            
            // gesch is a String here and goes into the query as given.
            URIBuilder ub = new URIBuilder (serviceUrl + "/licensepermissions");
            ub.setParameter("serial", serial);
            ub.setParameter("gesch", gesch);

            HttpGet httpGet = new HttpGet(ub.build());

            response = httpclient.execute(httpGet);

            int status = response.getStatusLine().getStatusCode();

            if (status != 200) {
                logger.log(Level.WARNING, "Service return code: " + status);
                return null;
            }

            HttpEntity entity = response.getEntity();

            if (entity == null) {
                return null;
            }

            InputStream in = entity.getContent();
            
            Reader reader = new InputStreamReader(in, "UTF-8");
            InputSource is = new InputSource(reader);

            DOMParser parser = createParser();
            parser.parse(is);
            Document doc = parser.getDocument();

            HashMap<String, String> permissions = new HashMap<>();

            Element root = doc.getDocumentElement();
            
            // "*" matches every descendant element of the root at any depth, in document order,
            // but not the root itself. Example: <r><read>1</read><write>0</write></r> gives
            // {read=1, write=0}.
            NodeList nl = root.getElementsByTagName("*");

            for (int i = 0; i < nl.getLength(); i++) {

                Element e = (Element)nl.item(i);

                String name = e.getTagName();
                String value = e.getTextContent();

                // Duplicate tag names overwrite each other, so the last occurrence wins. An
                // element with children maps to the concatenated text of all of them, and each
                // child also gets its own entry.
                permissions.put(name, value);
            }
            return permissions;

         } catch (Exception e) {
            logger.log(Level.SEVERE, null, e);

            throw e;
        } finally {
            try {
                if (response != null)
                    response.close();
            } catch (IOException ex) {
            }
        }
    }


    /**
     * Holt eine DB Konfiguration vom Server. Benötigt Rootrechte.
     * @param alias der alias der DB-Verbindung
     * @return die Konfiguration oder null, wenn der Server nicht mit Status 200 antwortet oder keine Daten liefert
     * @throws Exception wenn ein technisches Problem bei der kommunikation mit dem Server besteht.
    */
    public static Map<String, String> getDBConnection(String alias) throws Exception {

        checkInit();

        // The login runs lazily, on the first call or after a rejected request reset auth. Its
        // boolean result is not checked here, and the call sits outside the try, so its exceptions
        // reach the caller directly after authenticate has logged them.
        if (!auth)
            authenticate();

        CloseableHttpResponse response = null;

        try {

            // The alias is sent as a query parameter of a POST with no body.
            URIBuilder ub = new URIBuilder (serviceUrl + "/dbconnection");
            ub.setParameter("alias", alias);

            HttpPost httpPost = new HttpPost(ub.build());

            // The token stored by authenticate is sent back unchanged as the Authorization header.
            httpPost.addHeader("Authorization", authToken);

            response = httpclient.execute(httpPost);

            int status = response.getStatusLine().getStatusCode();

            if (status != 200) {

                logger.log(Level.WARNING, "Service return code: " + status);
                // Any non-200 reply drops both the password and the login state, so the next call
                // authenticates again and needs a fresh setRootPW first.
                rootPW = null;
                auth = false;

                return null;
            }

            HttpEntity entity = response.getEntity();

            if (entity == null) {
                return null;
            }

            InputStream in = entity.getContent();
            
            Reader reader = new InputStreamReader(in, "UTF-8");
            InputSource is = new InputSource(reader);

            DOMParser parser = createParser();
            parser.parse(is);
            Document doc = parser.getDocument();

            HashMap<String, String> result = new HashMap<>();

            Element root = doc.getDocumentElement();
            
            // Flattens the reply the same way as getLicensePermissions: each descendant element of
            // the root becomes one entry mapping tag name to text, and the last duplicate wins.
            NodeList nl = root.getElementsByTagName("*");

            for (int i = 0; i < nl.getLength(); i++) {

                Element e = (Element)nl.item(i);

                String name = e.getTagName();
                String value = e.getTextContent();

                result.put(name, value);
            }

            return result;

        } catch (Exception e) {
            logger.log(Level.SEVERE, null, e);

            throw e;
        } finally {
            try {
                if (response != null)
                    response.close();
            } catch (IOException ex) {
            }
        }

    }


    /**
     * Holt die Systemnachrichten für das angegebene Produkt und die Version
     * @param product der Produktcode
     * @param version die Version
     *
     * @return Liste mit Systemnachrichten
     * @throws Exception bei unbehebbaren Fehlern oder nicht vorliegender Berechtigung
     */
    public static List<SysMessage> getSysMessages(String product, String version) throws Exception {

        checkInit();
        CloseableHttpResponse response = null;

        try {

            URIBuilder ub = new URIBuilder (serviceUrl + "/sysmessages");
            ub.setParameter("product", product);
            ub.setParameter("version", version);

            HttpGet httpGet = new HttpGet(ub.build());

            response = httpclient.execute(httpGet);

            int status = response.getStatusLine().getStatusCode();

            // Null is returned here, whereas a 200 reply without any sysmessage element gives an
            // empty list.
            if (status != 200) {
                logger.log(Level.WARNING, "Service return code: " + status);
                return null;
            }

            HttpEntity entity = response.getEntity();

            if (entity == null) {
                return null;
            }

            InputStream in = entity.getContent();

            Reader reader = new InputStreamReader(in, "UTF-8");
            InputSource is = new InputSource(reader);

            DOMParser parser = createParser();
            parser.parse(is);
            Document doc = parser.getDocument();

            ArrayList<SysMessage> messages = new ArrayList<>();

            Element root = doc.getDocumentElement();

            // sysmessage elements are collected at any depth under the root.
            NodeList messagelist = root.getElementsByTagName("sysmessage");

            for (int i = 0; i < messagelist.getLength(); i++) {

                Element message = (Element)messagelist.item(i);

                // getValueFromChild returns "" when id is absent, and Integer.valueOf("") throws
                // NumberFormatException. So every sysmessage needs a numeric id, or the whole call
                // fails with a logged exception. This local id shadows the static client id field.
                String idS = getValueFromChild(message, "id");
                int id = Integer.valueOf(idS);

                // A missing messagetext, link or caption becomes an empty string, not null.
                String txt = getValueFromChild(message, "messagetext");
                String link = getValueFromChild(message, "link");
                String caption = getValueFromChild(message, "caption");

                SysMessage sm = new SysMessage();
                sm.setCaption(caption);
                sm.setId(id);
                sm.setLink(link);
                sm.setMessage(txt);

                messages.add(sm);

            }

            return messages;

         } catch (Exception e) {
            logger.log(Level.SEVERE, null, e);

            throw e;
        } finally {
            try {
                if (response != null)
                    response.close();
            } catch (IOException ex) {
            }
        }

    }


    /**
     * Holt alle Pricelists nach Lieferantennummer. 
     * 
     * <p>
     * @param liefnr die Lieferantennummer
     * @return Liste der entsprechenden Pricelists
     * 
     * <p>
     * @throws Exception bei unbehebbaren Fehlern oder nicht vorliegender Berechtigung
     */
    public static List<Map<String, String>> getPriceLists(String liefnr) throws Exception {

        checkInit();
        CloseableHttpResponse response = null;

        try {
            
            URIBuilder ub = new URIBuilder (serviceUrl + "/pricelists");
            // String.valueOf returns a String argument unchanged, but a null liefnr becomes the
            // text "null" in the query.
            ub.setParameter("liefnr", String.valueOf(liefnr));

            HttpGet httpGet = new HttpGet(ub.build());

            response = httpclient.execute(httpGet);

            int status = response.getStatusLine().getStatusCode();

            if (status != 200) {
                logger.log(Level.WARNING, "Service return code: " + status);
                return null;
            }

            HttpEntity entity = response.getEntity();

            if (entity == null) {
                return null;
            }

            InputStream in = entity.getContent();
            
            Reader reader = new InputStreamReader(in, "UTF-8");
            InputSource is = new InputSource(reader);

            DOMParser parser = createParser();
            parser.parse(is);
            Document doc = parser.getDocument();

            List<Map<String, String>> lists = new ArrayList<>();

            Element root = doc.getDocumentElement();
            // Each pricelist element yields one map; the list keeps document order, so two
            // pricelist elements give a list of size two.
            NodeList pricelists = root.getElementsByTagName("pricelist");

            for (int i = 0; i < pricelists.getLength(); i++) {

                HashMap<String, String> list = new HashMap<>();

                Element listElement = (Element)pricelists.item(i);

                // Here "*" is scoped to a single pricelist, so properties of different lists do
                // not mix. A repeated tag inside one list keeps its last value.
                NodeList listProps = listElement.getElementsByTagName("*");

                for (int j = 0; j < listProps.getLength(); j++) {

                    Element e = (Element)listProps.item(j);

                    String name = e.getTagName();
                    String value = e.getTextContent();

                    list.put(name, value);
                }

                lists.add(list);

            }

            return lists;

         } catch (Exception e) {
            logger.log(Level.SEVERE, null, e);

            throw e;
        } finally {
            try {
                if (response != null)
                    response.close();
            } catch (IOException ex) {
            }
        }
    }


    /**
     * Holt alle Preisinformationen einer bestimmten Pricelist nach Pricelist Id. 
     * 
     * <p>
     * @param id die Id der Pricelist
     * @return Liste der entsprechenden Preisinformationen
     * <p>
     * @throws Exception bei unbehebbaren Fehlern oder nicht vorliegender Berechtigung
     */
    public static List<Map<String, String>> getPrices(int id) throws Exception {

        checkInit();
        CloseableHttpResponse response = null;

        try {
            
            URIBuilder ub = new URIBuilder (serviceUrl + "/prices");
            // The int id is converted with String.valueOf; for example, 17 gives ?id=17.
            ub.setParameter("id", String.valueOf(id));

            HttpGet httpGet = new HttpGet(ub.build());

            response = httpclient.execute(httpGet);

            int status = response.getStatusLine().getStatusCode();

            if (status != 200) {
                logger.log(Level.WARNING, "Service return code: " + status);
                return null;
            }

            HttpEntity entity = response.getEntity();

            if (entity == null) {
                return null;
            }

            InputStream in = entity.getContent();
            
            Reader reader = new InputStreamReader(in, "UTF-8");
            InputSource is = new InputSource(reader);

            DOMParser parser = createParser();
            parser.parse(is);
            Document doc = parser.getDocument();

            List<Map<String, String>> prices = new ArrayList<>();

            Element root = doc.getDocumentElement();
            // Builds one map per priceinfo element, the same way as getPriceLists.
            NodeList priceinfos = root.getElementsByTagName("priceinfo");

            for (int i = 0; i < priceinfos.getLength(); i++) {

                HashMap<String, String> list = new HashMap<>();

                Element listElement = (Element)priceinfos.item(i);

                NodeList listProps = listElement.getElementsByTagName("*");

                for (int j = 0; j < listProps.getLength(); j++) {

                    Element e = (Element)listProps.item(j);

                    String name = e.getTagName();
                    String value = e.getTextContent();

                    list.put(name, value);
                }

                prices.add(list);

            }

            return prices;

         } catch (Exception e) {
            logger.log(Level.SEVERE, null, e);

            throw e;
        } finally {
            try {
                if (response != null)
                    response.close();
            } catch (IOException ex) {
            }
        }
    }


    /**
     * Holt alle Chargen mit allen Informationen einer Projektgruppe und Applikation. 
     * <p>
     * @param product das Produkt
     * @param anwid die Applikation Id
     * @param gesch die Geschaeftsstelle
     * @param test sollen nur die Testdruck- daten abgefragt werden oder nicht 
     * 
     * @return Liste der entsprechenden Chargen
     * 
     * <p>
     * @throws Exception bei unbehebbaren Fehlern oder nicht vorliegender Berechtigung
     */
    public static List<Map<String, String>> getBatches(String product, int anwid, int gesch, boolean test) throws Exception {

        checkInit();
        CloseableHttpResponse response = null;

        try {
            
            URIBuilder ub = new URIBuilder (serviceUrl + "/batches");
            ub.setParameter("product", product);
            ub.setParameter("anwid", String.valueOf(anwid));
            ub.setParameter("gesch", String.valueOf(gesch));
            // test becomes the string true or false, and anwid and gesch become decimal strings.
            ub.setParameter("test", String.valueOf(test));

            HttpGet httpGet = new HttpGet(ub.build());

            response = httpclient.execute(httpGet);

            int status = response.getStatusLine().getStatusCode();

            if (status != 200) {
                logger.log(Level.WARNING, "Service return code: " + status);
                return null;
            }

            HttpEntity entity = response.getEntity();

            if (entity == null) {
                return null;
            }

            InputStream in = entity.getContent();
            
            Reader reader = new InputStreamReader(in, "UTF-8");
            InputSource is = new InputSource(reader);

            DOMParser parser = createParser();
            parser.parse(is);
            Document doc = parser.getDocument();

            List<Map<String, String>> batches = new ArrayList<>();

            Element root = doc.getDocumentElement();
            // Builds one map per batch element, holding all of that batch's descendant elements as
            // tag name to text.
            NodeList batchlist = root.getElementsByTagName("batch");

            for (int i = 0; i < batchlist.getLength(); i++) {

                HashMap<String, String> list = new HashMap<>();

                Element listElement = (Element)batchlist.item(i);

                NodeList listProps = listElement.getElementsByTagName("*");

                for (int j = 0; j < listProps.getLength(); j++) {

                    Element e = (Element)listProps.item(j);

                    String name = e.getTagName();
                    String value = e.getTextContent();

                    list.put(name, value);
                }

                batches.add(list);

            }

            return batches;

         } catch (Exception e) {
            logger.log(Level.SEVERE, null, e);

            throw e;
        } finally {
            try {
                if (response != null)
                    response.close();
            } catch (IOException ex) {
            }
        }
    }


    /**
     * Holt alle Batchdaten einer spezifischen Charge. 
     * <p>
     * @param id die Id der Batch-Datenzeile
     * @return Liste der entsprechenden Batchdaten
     * 
     * <p>
     * @throws Exception bei unbehebbaren Fehlern oder nicht vorliegender Berechtigung
     */
    public static List<Map<String, String>> getBatchData(String id) throws Exception {

        checkInit();
        CloseableHttpResponse response = null;

        try {
            
            URIBuilder ub = new URIBuilder (serviceUrl + "/batchdata");
            // id is a String here and is sent unchanged as the only query parameter.
            ub.setParameter("id", id);

            HttpGet httpGet = new HttpGet(ub.build());

            response = httpclient.execute(httpGet);

            int status = response.getStatusLine().getStatusCode();

            if (status != 200) {
                logger.log(Level.WARNING, "Service return code: " + status);
                return null;
            }

            HttpEntity entity = response.getEntity();

            if (entity == null) {
                return null;
            }

            InputStream in = entity.getContent();
            
            Reader reader = new InputStreamReader(in, "UTF-8");
            InputSource is = new InputSource(reader);

            DOMParser parser = createParser();
            parser.parse(is);
            Document doc = parser.getDocument();

            List<Map<String, String>> batches = new ArrayList<>();

            Element root = doc.getDocumentElement();
            // Builds one map per batchentry element, flattened the same way as in getBatches.
            NodeList entrylist = root.getElementsByTagName("batchentry");

            for (int i = 0; i < entrylist.getLength(); i++) {

                HashMap<String, String> list = new HashMap<>();

                Element listElement = (Element)entrylist.item(i);

                NodeList listProps = listElement.getElementsByTagName("*");

                for (int j = 0; j < listProps.getLength(); j++) {

                    Element e = (Element)listProps.item(j);

                    String name = e.getTagName();
                    String value = e.getTextContent();

                    list.put(name, value);
                }

                batches.add(list);

            }

            return batches;

         } catch (Exception e) {
            logger.log(Level.SEVERE, null, e);

            throw e;
        } finally {
            try {
                if (response != null)
                    response.close();
            } catch (IOException ex) {
            }
        }

    }


    /** 
    * Holt den Link zum systemspezifischen Themenbild. Setzt Client-Zugriff voraus.
    * 
    * @param product das Produktkuerzel
    * @param version die Version 
    * 
    * @return der Link des ersten Themenbildes. null, wenn keines vorliegt oder der Server nicht mit Status 200 antwortet. 
    * 
    * <p>
    * @throws Exception wenn ein technisches Problem bei der kommunikation mit dem Server besteht.
    */
    public static String getSysThemeImage(String product, int version) throws Exception {

        checkInit();
        CloseableHttpResponse response = null;

        try {
            
            URIBuilder ub = new URIBuilder (serviceUrl + "/systhemes");
            ub.setParameter("product", product);
            ub.setParameter("version", String.valueOf(version));

            HttpGet httpGet = new HttpGet(ub.build());

            response = httpclient.execute(httpGet);

            int status = response.getStatusLine().getStatusCode();

            if (status != 200) {
                logger.log(Level.WARNING, "Service return code: " + status);
                return null;
            }

            HttpEntity entity = response.getEntity();

            if (entity == null) {
                return null;
            }

            InputStream in = entity.getContent();
            
            Reader reader = new InputStreamReader(in, "UTF-8");
            InputSource is = new InputSource(reader);

            DOMParser parser = createParser();
            parser.parse(is);
            Document doc = parser.getDocument();

            Element root = doc.getDocumentElement();

            NodeList themelist = root.getElementsByTagName("systheme");

            String link = null;

            // Only the first systheme is used. A systheme without a link returns an empty string
            // through getValueFromChild, while no systheme at all leaves link null.
            if (themelist.getLength() > 0) {

                Element message = (Element)themelist.item(0);
                link = getValueFromChild(message, "link");
            }

            return link;

        } catch (Exception e) {
           logger.log(Level.SEVERE, null, e);

           throw e;
       } finally {
           try {
               if (response != null)
                   response.close();
           } catch (IOException ex) {
           }
       }
    }


    /***
     * Holt die aktualiserten Systemkonfigurationen ab.
     * 
     * @param product Product Id
     * @param anwid Applikations Id
     * @param gesch GeschaeftsstellenNr
     * @return Key/Value Paar
     * @throws Exception wenn ein technisches Problem bei der kommunikation mit dem Server besteht.
     */
    public static Map<String, String> getSysConfigUpdate(String product, int anwid, int gesch) throws Exception {

        checkInit();
        CloseableHttpResponse response = null;

        try {
            
            URIBuilder ub = new URIBuilder (serviceUrl + "/sysconfigupdate");
            ub.setParameter("product", product);
            ub.setParameter("anwid", String.valueOf(anwid));
            ub.setParameter("gesch", String.valueOf(gesch));

            HttpGet httpGet = new HttpGet(ub.build());

            response = httpclient.execute(httpGet);

            int status = response.getStatusLine().getStatusCode();

            if (status != 200) {
                logger.log(Level.WARNING, "Service return code: " + status);
                return null;
            }

            HttpEntity entity = response.getEntity();

            if (entity == null) {
                return null;
            }

            InputStream in = entity.getContent();
            
            Reader reader = new InputStreamReader(in, "UTF-8");
            InputSource is = new InputSource(reader);

            DOMParser parser = createParser();
            parser.parse(is);
            Document doc = parser.getDocument();

            Element root = doc.getDocumentElement();

            // Each entry element supplies one key/value pair from its sc_key and sc_value
            // descendants.
            NodeList entrylist = root.getElementsByTagName("entry");

            HashMap<String, String> cfg = new HashMap<>();
            
            // These are declared outside the loop but reassigned on every pass, so nothing carries
            // over between entries.
            String key = null;
            String value = null;
            
            for (int i = 0; i < entrylist.getLength(); i++) {

                Element entry = (Element)entrylist.item(i);
                // A missing sc_key or sc_value reads as an empty string, so entries without a key
                // collect under the key "". A repeated key keeps the later value; for example, key
                // a with values 1 then 2 gives {a=2}.
                key = getValueFromChild(entry, "sc_key");
                value = getValueFromChild(entry, "sc_value");
                
                cfg.put(key, value);
            }

            return cfg;

        } catch (Exception e) {
           logger.log(Level.SEVERE, null, e);

           throw e;
       } finally {
           try {
               if (response != null)
                   response.close();
           } catch (IOException ex) {
           }
       }
    }
}
