/*
 * Lists string keys for a further group of settings, running from the Konto_ and Mwst_ entries
 * through the RKSV_ and TSE_ keys to the Bon and POPUP_ keys. As in the other key interfaces, each
 * field is an implicitly public static final compile-time constant. Its value is therefore inlined
 * into callers, and a change requires those callers to be recompiled. The value is the stored key,
 * and it often, but not always, matches the constant name.
 */
package com.cs.shared.constants;

public interface ConfigTabKeysGesch {

	String ABLAUFDATUM="ABLAUFDATUM";
	
	String KONTO_GUTSCHEINVERKAUF="Konto_Gutscheinverkauf";
	String KONTO_GUTSCHEINVERRECHNUNG="Konto_Gutscheinverrechnung";
	String KONTO_GUTSCHEINKORREKTUR="Konto_Gutscheinkorrektur";
	String KONTO_GUTHABENAUFLADUNG="Konto_Guthabenaufladung";
	String KONTO_GUTHABENVERRECHNUNG="Konto_Guthabenverrechnung";
	String KONTO_KREDIT="Konto_Kredit";
	String KONTO_KREDITKORREKTUR="Konto_Kreditkorrektur";
	String KONTO_KREDITAUSGLEICH="Konto_Kreditausgleich";	
	String KONTO_KASSENDIFFERENZAUSGABE="Konto_KassendifferenzAusgabe";
	String KONTO_KASSENDIFFERENZEINLAGE="Konto_KassendifferenzEinlage";	
	String KONTO_BANKEINZAHLUNG="Konto_Bankeinzahlung";	
	String KONTO_GUTHABENKORREKTUR="Konto_Guthabenkorrektur";
	String KONTO_CARDSAUFLADUNG="Konto_Cardsaufladung";
	String KONTO_CARDSVERRECHNUNG="Konto_Cardsverrechnung";
	String KONTO_CARDSKORREKTUR="Konto_Cardskorrektur";
	String KONTO_PUNKTEKORREKTUR="Konto_Punktekorrektur";
	/**
	 * These four constants shorten their names to TG and TGE, while the values spell out Trinkgeld
	 * and Trinkgeldentnahme, so search by value when matching stored data.
	 */
	String KONTO_TG_CHEF="Konto_Trinkgeld_Chef";
	String KONTO_TG_MA="Konto_Trinkgeld_MA";
	String KONTO_TGE_CHEF="Konto_Trinkgeldentnahme_Chef";
	String KONTO_TGE_MA="Konto_Trinkgeldentnahme_MA";
	String MWST_GUTSCHEINE="Mwst_Gutscheine";
	String MWST_GUTHABEN="Mwst_Guthaben";
	String KONTO_PUNKTEAUFLADUNG="Konto_Punkteaufladung";
	String KONTO_PUNKTEVERRECHNUNG="Konto_Punkteverrechnung";
	
	String MITARBEITER_ANZEIGE="Mitarbeiter_Anzeige";
	String NACH_ARTIKELVERKAUF="Nach_Artikelverkauf";
	
	String AMALMA="AMALMA";
	
	/**
	 * DLG_DAMEN and DLG_HERREN, like the SAMMELKUNDE_ keys below, use mixed-case values such as
	 * DLG_Damen that differ from the all-caps names.
	 */
	String DLG_DAMEN="DLG_Damen";
	String DLG_HERREN="DLG_Herren";
	
	String PIN_AKTIV="PIN_AKTIV";
	String MA_VOLLZUGRIFF="MA_Vollzugriff";
	String LAND="LAND";
	String WAEHRUNG="WAEHRUNG";

	String DATENSICHERUNG_ABFRAGE="Datensicherung_Abfrage";
	String DATENSICHERUNG_INTERVALL="Datensicherung_Intervall";

	String SAMMELKUNDE_DAMEN="Sammelkunde_Damen";
	String SAMMELKUNDE_HERREN="Sammelkunde_Herren";
	String SAMMELKUNDE_MAEDCHEN="Sammelkunde_Maedchen";
	String SAMMELKUNDE_JUNGEN="Sammelkunde_Jungen";
	String SAMMELKUNDE_KIND="Sammelkunde_Kind";
	
	String TERMIN_ABFRAGE="TERMIN_ABFRAGE";
	String TERMIN_LINK="TERMIN_LINK";
	
	/**
	 * RKSV_AES_KEY, RKSV_STEUERNUMMER and RKSV_PIN, along with TSE_MODUS and STD_ARBEITSTAG below,
	 * repeat names and values from ConfigTabKeys. A class that implements both interfaces must
	 * qualify these names, because an unqualified use is ambiguous and fails to compile.
	 */
	String RKSV_AES_KEY="RKSV_AES_KEY";
	String RKSV_STEUERNUMMER="RKSV_STEUERNUMMER";
	String RKSV_PIN="RKSV_PIN";
	String RKSV_KASSA_ID="RKSV_KASSA_ID";
	String RKSV_START_BELEGNR="RKSV_START_BELEGNR";
	String RKSV_CERT_START="RKSV_CERT_START";
	String RKSV_CERT_END="RKSV_CERT_END";
	
	String TSE_MODUS="TSE_MODUS";
	String TSE_WARNING_READ="TSE_WARNING_READ";
	
	String MELDEDATEN_WARNING_READ="MELDEDATEN_WARNING_READ";
	
	String KUNDENEMPFEHLUNG_MELDUNG_NEUANLAGE="KUNDENEMPFEHLUNG_MELDUNG_NEUANLAGE";
	
	String STD_ARBEITSTAG="STD_ARBEITSTAG";
	
	/**
	 * From here, several constants start with SHOW_ or HIDE_, while their values, such as
	 * Bon_showRabatt or Zaehlprotokoll, carry a different prefix or none at all.
	 */
	String SHOW_BON_RABATT="Bon_showRabatt";
	
	String HIDE_ZAEHLPROTOKOLL="Zaehlprotokoll";
	
	String HIDE_DL_SUCHE="DLSuche";
	String HIDE_REZEPTUR_POPUP="Rezeptur_popup";
	
	String TABLET_PASSWORD="TabletPassword";
	String TABLET_GRUSS="TabletGruss";
	String TERMINGO_SYNC_AKTIV="TERMINGO_SYNC_AKTIV";
	String PREISLISTENCHECK="PREISLISTENCHECK";
	String EDIT_PAKETUEBERNAHME="EDIT_PAKETUEBERNAHME";
	String WECHSELGELDBESTAND="WECHSELGELDBESTAND";
	
	String BEWERTUNG_SALON="BEWERTUNG_SALON";
	String BEWERTUNG_LINK="BEWERTUNG_LINK";
	String BEWERTUNG_HAEUFIGKEIT="BEWERTUNG_HAEUFIGKEIT";
	
	String SUPPRESS_KONTOMELDUNG="SUPPRESS_KONTOMELDUNG";
	String SUPPRESS_WECHSELGELDMELDUNG="SUPPRESS_WECHSELGELDMELDUNG";
	
	String GESCHAEFTSJAHR="GESCHAEFTSJAHR";
	
	String DATEV_FESTSCHREIBEN="Datev_Festschreiben";
	String DATEV_MANDANT="Datev_Mandant";
	String DATEV_BERATER="Datev_Berater";
	String DATEV_EXPFAD="Datev_ExportPfad";
	String DATEV_AWJ="Datev_AWJ";
	
	String UEZAHLUNG_AKTIV="UEZAHLUNG_AKTIV";
	String UEZAHLUNG_CHEF_ENTNAHME="UEZAHLUNG_CHEF_ENTNAHME";
	
	/**
	 * KD_SUCHOPTION is stored as Kunden_Suchoption, so the abbreviated constant name does not
	 * appear in its value.
	 */
	String KD_SUCHOPTION="Kunden_Suchoption";
	String LOG_SEND_TIME="LOG_SEND_TIME";
	String EMAIL_BETRIEBSVERGLEICH="EMAIL_BETRIEBSVERGLEICH";
	
	String BON_BED_AUSBLENDEN="BON_BED_AUSBLENDEN";
	String BON_NUR_VORNAME_ANZEIGEN="BON_NUR_VORNAME_ANZEIGEN";
	String BON_KD_AUSBLENDEN="BON_KD_AUSBLENDEN";
	
	String INVENTUR_EMAILVERSAND="INVENTUR_EMAILVERSAND";
	String ARTIKELBW_EMAILVERSAND="ARTIKELBW_EMAILVERSAND";
	
	String POPUP_KDGEBURTSTAG="POPUP_KDGEBURTSTAG";
	String POPUP_KDGEBURTSTAG_MORGEN="POPUP_KDGEBURTSTAG_MORGEN";
	String POPUP_KDGEBURTSTAG_GESTERN="POPUP_KDGEBURTSTAG_GESTERN";
	String POPUP_KDSCHULDEN="POPUP_KDSCHULDEN";
	String POPUP_KDGUTHABEN="POPUP_KDGUTHABEN";
	String POPUP_KDPUNKTE="POPUP_KDPUNKTE";
	String POPUP_KDBESUCHE="POPUP_KDBESUCHE";
	String POPUP_KDBESUCHE_INTERVALL="POPUP_KDBESUCHE_INTERVALL";
		
	String TRUSTED_CERTS="TRUSTED_CERTS";
}
