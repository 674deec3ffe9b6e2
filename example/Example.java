/*
 * Example: asks the RService (here the stand-in in stubs/rservice) for the update info, one supplier's
 * price lists with their prices, and the system messages. Commands: see README.md.
 */
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import com.cs.shared.FormatUtil;
import com.cs.shared.wsclient.RWSClient;
import com.cs.shared.wsclient.SysMessage;
import com.cs.shared.wsclient.UpdateInfo;

public class Example {

    public static void main(String[] args) throws Exception {
        RWSClient.init("SN-4711", Logger.getLogger("Example"));

        UpdateInfo ui = RWSClient.getUpdateInfo("KASSE", 3, 1);
        System.out.println("Update: Version " + ui.getVersion() + " - " + ui.getDesc() + " (" + ui.getUrl() + ")");

        for (Map<String, String> liste : RWSClient.getPriceLists("L100")) {
            System.out.println("Preisliste " + liste.get("id") + ": " + liste.get("name"));
            // Ids come back as strings and are parsed here; an id that is not a number throws
            // NumberFormatException.
            for (Map<String, String> preis : RWSClient.getPrices(Integer.parseInt(liste.get("id")))) {
                // CSWaehrung takes the price as a string: "1234,5" prints as "1.234,50", and text
                // that is no number prints as "0,00".
                System.out.println("  " + preis.get("artnr") + " " + preis.get("bez") + ": "
                        + FormatUtil.CSWaehrung(preis.get("preis")) + " EUR");
            }
        }

        List<SysMessage> messages = RWSClient.getSysMessages("KASSE", "3");
        for (SysMessage m : messages) {
            System.out.println("Nachricht " + m.getId() + " [" + m.getCaption() + "]: " + m.getMessage());
        }
    }
}
