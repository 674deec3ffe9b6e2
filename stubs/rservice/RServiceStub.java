/*
 * Stand-in for the maker's RService, the REST service that RWSClient talks to; it is not that service.
 * It answers at the URLs RWSClient builds with the records of stubs/rservice/data.xml, signs in with
 * the root password kept there, and as licence server it always refuses.
 * Start from the project root: java stubs/rservice/RServiceStub.java
 */
package rservice;

import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringWriter;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class RServiceStub {

    static final String PROPERTIES = "src/main/resources/com/cs/shared/wsclient/rservice.properties";
    static final String DATA = "stubs/rservice/data.xml";

    /** What /boxinfo and /uploadinfo received, in order. */
    public static final List<Map<String, String>> received = new CopyOnWriteArrayList<>();

    /** The tokens handed out by /auth and still accepted. */
    public static final Set<String> tokens = ConcurrentHashMap.newKeySet();
    private static final Map<String, String> kinds = new LinkedHashMap<>();
    static {
        kinds.put("/clientupdate", "update");
        kinds.put("/sysmessages", "sysmessage");
        kinds.put("/systhemes", "systheme");
        kinds.put("/pricelists", "pricelist");
        kinds.put("/prices", "priceinfo");
        kinds.put("/batches", "batch");
        kinds.put("/batchdata", "batchentry");
        kinds.put("/sysconfigupdate", "entry");
    }

    public static void main(String[] args) throws Exception {
        start();
    }

    public static HttpServer start() throws Exception {
        Properties props = new Properties();
        try (InputStream in = new FileInputStream(PROPERTIES)) {
            props.load(in);
        }
        Element data = parse(new FileInputStream(DATA)).getDocumentElement();
        String path = props.getProperty("SERVICE_PATH");
        HttpServer server = HttpServer.create(new InetSocketAddress(props.getProperty("SERVICE_HOST"),
                Integer.parseInt(props.getProperty("SERVICE_PORT"))), 0);
        server.createContext(path, ex -> {
            try {
                handle(ex, ex.getRequestURI().getPath().substring(path.length()), data);
            } catch (Exception e) {
                e.printStackTrace();
                ex.sendResponseHeaders(500, -1);
            } finally {
                ex.close();
            }
        });
        server.start();
        System.out.println("RService stand-in at http://" + props.getProperty("SERVICE_HOST") + ":"
                + props.getProperty("SERVICE_PORT") + path);
        return server;
    }

    private static void handle(HttpExchange ex, String sub, Element data) throws Exception {
        Map<String, String> query = query(ex.getRequestURI().getRawQuery());
        if (sub.isEmpty() || sub.equals("/")) {
            ex.sendResponseHeaders(200, -1);
        } else if (sub.equals("/auth")) {
            Element credentials = parse(ex.getRequestBody()).getDocumentElement();
            if (text(credentials, "password").equals(text(data, "rootpassword"))) {
                String token = UUID.randomUUID().toString();
                tokens.add(token);
                ex.getResponseHeaders().add("Authorization", token);
                ex.sendResponseHeaders(200, -1);
            } else {
                ex.sendResponseHeaders(401, -1);
            }
        } else if (sub.equals("/dbconnection")) {
            if (!tokens.contains(ex.getRequestHeaders().getFirst("Authorization"))) {
                ex.sendResponseHeaders(401, -1);
                return;
            }
            List<Element> found = select(data, "dbconnection", query);
            if (found.isEmpty()) {
                ex.sendResponseHeaders(404, -1);
            } else {
                Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
                doc.appendChild(doc.importNode(found.get(0), true));
                send(ex, doc);
            }
        } else if (sub.equals("/boxinfo") || sub.equals("/uploadinfo")) {
            Map<String, String> values = sub.equals("/uploadinfo") ? query
                    : children(parse(ex.getRequestBody()).getDocumentElement());
            received.add(values);
            System.out.println(sub.substring(1) + ": " + values);
            ex.sendResponseHeaders(200, -1);
        } else if (sub.equals("/licensepermissions")) {
            ex.sendResponseHeaders(403, -1);
        } else if (kinds.containsKey(sub)) {
            List<Element> found = select(data, kinds.get(sub), query);
            if (found.isEmpty() && sub.equals("/clientupdate")) {
                ex.sendResponseHeaders(204, -1);
                return;
            }
            Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
            Element root = doc.createElement("result");
            doc.appendChild(root);
            for (Element e : found) {
                root.appendChild(doc.importNode(e, true));
            }
            send(ex, doc);
        } else {
            ex.sendResponseHeaders(404, -1);
        }
    }

    /** The records of this kind whose child elements equal each query parameter of the same name. */
    private static List<Element> select(Element data, String kind, Map<String, String> query) {
        List<Element> found = new ArrayList<>();
        NodeList records = data.getElementsByTagName(kind);
        for (int i = 0; i < records.getLength(); i++) {
            Map<String, String> values = children((Element) records.item(i));
            if (values.entrySet().containsAll(query.entrySet())) {
                found.add((Element) records.item(i));
            }
        }
        return found;
    }

    private static Map<String, String> children(Element parent) {
        Map<String, String> values = new LinkedHashMap<>();
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) {
                values.put(n.getNodeName(), n.getTextContent());
            }
        }
        return values;
    }

    private static String text(Element parent, String name) {
        NodeList list = parent.getElementsByTagName(name);
        return list.getLength() > 0 ? list.item(0).getTextContent() : "";
    }

    private static Map<String, String> query(String raw) throws Exception {
        Map<String, String> values = new LinkedHashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                values.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            }
        }
        return values;
    }

    private static Document parse(InputStream in) throws Exception {
        try (InputStream i = in) {
            return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(i);
        }
    }

    private static void send(HttpExchange ex, Document doc) throws Exception {
        StringWriter writer = new StringWriter();
        TransformerFactory.newInstance().newTransformer().transform(new DOMSource(doc), new StreamResult(writer));
        byte[] body = writer.toString().getBytes("UTF-8");
        ex.getResponseHeaders().add("Content-Type", "application/xml; charset=UTF-8");
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
