/*
 * Gathers string keys for settings in groups marked by prefix, such as message and mail entries,
 * RKSV_, TSE_, EC-TERMINAL_, PREISVORLAGE, Etiketten, Kassenschub and printing. The values follow
 * no single pattern: some repeat the constant name, while others are mixed-case words that differ
 * from it, so the value, not the name, is the real key. Several of these names and values also
 * appear in ConfigTabKeysGesch.
 */
package com.cs.shared.constants;

public interface ConfigTabKeys {

	String ERFASSUNGSDATUM="Erfassungsdatum";
	
	String DATEV_MESSAGE="DATEV_MESSAGE";
	String KASSENBUCH_MESSAGE="KASSENBUCH_MESSAGE";
	String KASSENBUCH_EMAILVERSAND="Kassenbuch_Emailversand";
	String DATEV_EMAILVERSAND="Datev_Emailversand";
	String STEUERBERATER_EMAILS="STEUERBERATER_EMAILS";
	
	String RKSV_AES_KEY="RKSV_AES_KEY";
	String RKSV_STEUERNUMMER="RKSV_STEUERNUMMER";
	String RKSV_PIN="RKSV_PIN";
	String RKSV_MODUS="RKSV_MODUS";
	
	String TSE_MODUS="TSE_MODUS";
	String TSE_DRIVEDIR="TSE_DRIVEDIR";
	String TSE_CREDENTIALSEED="TSE_CREDENTIALSEED";
	String TSE_ADMINPUK="TSE_ADMINPUK";
	String TSE_ADMINPIN="TSE_ADMINPIN";
	String TSE_TIMEADMINPIN="TSE_TIMEADMINPIN";
	String TSE_SIGALGORITHM="TSE_SIGALGORITHM";
	String TSE_LOGTIMEFORMAT="TSE_LOGTIMEFORMAT";
	String TSE_SERIALNUMBER="TSE_SERIALNUMBER";
	String TSE_PUBLICKEY="TSE_PUBLICKEY";
	String TSE_SERIALNUMBER_HEX="TSE_SERIALNUMBER_HEX";
	String TSE_CLIENTID="TSE_CLIENTID";

	/**
	 * These values use a hyphen, EC-TERMINAL_, where the constant names use an underscore.
	 */
	String EC_TERMINAL_IP="EC-TERMINAL_IP";
	String EC_TERMINAL_PORT="EC-TERMINAL_PORT";
	String EC_TERMINAL_MODUS="EC-TERMINAL_MODUS";
	String EC_TERMINAL_PIN="EC-TERMINAL_PIN";
	String EC_TERMINAL_ZUSATZDRUCK="EC-TERMINAL_ZUSATZDRUCK";
	
	String LAST_UPLOAD_DATE="LAST_UPLOAD_DATE";
	
	String PREISVORLAGE="PREISVORLAGE";
	String PREISVORLAGE_LISTENPREIS="LISTENPREIS";
	String PREISVORLAGE_ZULETZT="ZULETZT";
	
	String HIDE_GUTHABEN="Guthaben";
	String HIDE_CARD="Card";
	String HIDE_PUNKTE="PUNKTE";
	
	String BUNDESLAND="Bundesland";
	String KASSENBERICHT_PER_MONATSUMSATZ="PerMonatsumsatz";
	
	String ETIKETTEN_ZWECKFORM="Zweckform";
	String ETIKETTEN_RAND_OBEN="Etikettenrand";
	String ETIKETTEN_BUCHUNGSDATUM="Buchungsdatum";
	
	String KASSENSCHUB_AKTIV="Kassenschub_Aktiv";
	String KASSENSCHUB_ROUTINE="Kassenschub_Routine";
	String KASSENSCHUB_PORT="Kassenschub_Port";
	String KASSENSCHUB_MODUS="Kassenschub_Modus";
	
	String BON_QRCODE="Bon_qrcode";
	
	String UMSATZTACHO_WERTE="Umsatztacho_Werte";
	
	String STD_ARBEITSTAG="STD_ARBEITSTAG";
	
	String PDF_GENERELL="PDF_GENERELL";
	String KASSENBERICHT_BONDRUCKER="Kassenbericht_Bondrucker";
	String DIREKTDRUCK_A4="Direktdruck_A4";
	String DRUCKERWECHSEL_A4="Druckerwechsel_A4";
	/**
	 * DIREKTDRUCK_ABRECHNUNG and DIREKTDRUCK_ALLE store values with the Druckerwechsel_ prefix, so
	 * a search for Direktdruck_ values finds only DIREKTDRUCK_A4.
	 */
	String DIREKTDRUCK_ABRECHNUNG="Druckerwechsel_Abrechnung";
	String DIREKTDRUCK_ALLE="Druckerwechsel_Alle";
	
	String TABLET_CAM="TabletFotoCam";
	String TABLET_SLIDESHOW_PATH="SlideshowPfad";
	String TABLET_SLIDESHOW_TIME="SlideshowTime";
}
