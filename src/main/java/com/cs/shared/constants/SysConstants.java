/*
 * Holds the shared constants that the rest of the program compares against: system and box names,
 * database access modes and application database names, document and position types, TSE action
 * codes and receipt types, batch kinds, countries, booking kinds and booking infos, commission
 * kinds, cash movement types, and short code strings for articles. Most of them are String values,
 * so they are matched case-sensitively with equals. The booking kinds and booking infos are plain
 * ints instead. The short codes for the D, Kosmetik and H groups are also collected into three
 * ArrayList fields, and those lists are the only mutable state here, shared across the JVM.
 */
package com.cs.shared.constants;

import java.util.ArrayList;
import java.util.Arrays;

/***
 * 
 * System- und Allgemeine Konstanten
 * <p>
 * Interface fields are implicitly public static final. These String and int constants are
 * compile-time constants, so classes that use them copy the values in, and changing a value
 * takes effect only once those classes are recompiled.
 */
public interface SysConstants {
	// Hashwert der Admin-PIN
	final static int ADMIN_PIN_HASH = 1603555;

	// Systemauswahl
	public final static String SYS_COIFFEUR = "Coiffeur Next";
	public final static String SYS_VICTORY = "Victory";
	public final static String SYS_BLACKBOXX = "Blackboxx²";
	public final static String BOXNAME_COIFFEUR = "Nextbox";
	public final static String BOXNAME_VICTORY = "Victorybox";

	/**
	 * Version der Datenbankstruktur
	 */
	public final static int DB_STRUKTUR_VERSION = 73;

	/**
	 * Zugriffsarten auf die Datenbank
	 * <p>
	 * The access modes are plain strings, so any code that compares a mode uses equals on the
	 * value. Changing a value while keeping its name changes which input matches.
	 */

	public final static String ZUGRIFF_LOKAL = "LOKAL";
	/**
	 * The install, upload and LEERDATEN modes come in pairs with the suffixes _CS and _VI, which
	 * match DB_ANW_CS and DB_ANW_VI below. There is no _BB access mode, even though DB_ANW_BB
	 * exists.
	 */
	public final static String ZUGRIFF_EXTERN = "EXTERN";
	public final static String ZUGRIFF_LIVE = "LIVE";
	public final static String ZUGRIFF_INSTALL_DB_CS = "INSTALL_DB_CS";
	public final static String ZUGRIFF_UPLOAD_DB_CS = "UPLOAD_DB_CS";
	public final static String ZUGRIFF_LEERDATEN_DB_CS = "LEERDATEN_DB_CS";
	public final static String ZUGRIFF_INSTALL_DB_VI = "INSTALL_DB_VI";
	public final static String ZUGRIFF_UPLOAD_DB_VI = "UPLOAD_DB_VI";
	public final static String ZUGRIFF_LEERDATEN_DB_VI = "LEERDATEN_DB_VI";

	/**
	 * These values are lower case, so an equals check against "ANW_CS" fails. Only
	 * equalsIgnoreCase would treat the two as the same.
	 */
	public final static String DB_ANW_CS = "anw_cs";
	public final static String DB_ANW_VI = "anw_vi";
	public final static String DB_ANW_BB = "anw_bb";

	// ********************************************************
	// Belegart
	// ********************************************************
	public final static String BA_KASSENERFASSUNG = "Kassenerfassung";
	/**
	 * BA_EINLAGE and BA_AUSGABE are upper case, unlike their neighbours, and hold exactly the same
	 * strings as PA_EINLAGE and PA_AUSGABE. A string comparison therefore cannot tell which
	 * constant a value came from.
	 */
	public final static String BA_PREISABFRAGE = "Preisabfrage";
	public final static String BA_LAGERBUCHUNG = "Lagerbuchung";
	public final static String BA_EINLAGE = "EINLAGE";
	public final static String BA_AUSGABE = "AUSGABE";
	public final static String BA_ANGEBOT = "Angebot";
	public final static String BA_AUFTRAGSBESTAETIGUNG = "Auftragsbestätigung";
	public final static String BA_LIEFERSCHEIN = "Lieferschein";
	public final static String BA_RECHNUNG = "Rechnung";
	public final static String BA_GUTSCHRIFT = "Gutschrift";

	// ********************************************************
	// Mögliche Anwendungkonstanten und Bezeichnungen,
	// ********************************************************
	public final static String PA_ART = "ART";
	/**
	 * PA_DL has the same value, "DL", as PROVART_DL. Each PLUS/MINUS pair differs only in its
	 * final "+" or "-" character, so code that trims or strips symbols would merge the two sides
	 * of a pair.
	 */
	public final static String PA_DL = "DL";
	public final static String PA_EINLAGE = "EINLAGE";
	public final static String PA_AUSGABE = "AUSGABE";
	public final static String PA_FAMILIE = "FAMILIE";
	public final static String PA_KREDIT_PLUS = "KREDIT+";
	public final static String PA_KREDIT_MINUS = "KREDIT-";
	public final static String PA_GUTSCHEIN_PLUS = "GUTSCHEIN+";
	public final static String PA_GUTSCHEIN_MINUS = "GUTSCHEIN-";
	public final static String PA_GUTHABEN_PLUS = "GUTHABEN+";
	public final static String PA_GUTHABEN_MINUS = "GUTHABEN-";
	public final static String PA_CARD_PLUS = "CARD+";
	public final static String PA_CARD_MINUS = "CARD-";
	public final static String PA_PUNKTE_PLUS = "PUNKTE+";
	public final static String PA_PUNKTE_MINUS = "PUNKTE-";
	public final static String PA_TRINKGELD = "TRINKGELD";

	/**
	 * TSE Aktionscode
	 * 
	 */
	public final static String TSE_AKT_ABBRUCH = "ABBRUCH";
	/**
	 * All four action codes are upper-case words, and equals matches them only with that exact
	 * case.
	 */
	public final static String TSE_AKT_STANDARD = "STANDARD";
	public final static String TSE_AKT_STORNO = "STORNO";
	public final static String TSE_AKT_SONSTIGES = "SONSTIGES";

	/**
	 * BatchArt
	 */
	public final static String BATCHART_DEFAULT = "DEFAULT";
	/**
	 * Batch kinds are upper-case strings with no separators, for example "ARTIKELPREISE".
	 */
	public final static String BATCHART_ARTIKELPREISE = "ARTIKELPREISE";
	public final static String BATCHART_DLPREISE = "DLPREISE";
	public final static String BATCHART_MWST = "MWST";

	public final static String BATCHART_RESTURLAUBVJ = "RESTURLAUBVJ";

	/**
	 * The values are German country names rather than ISO codes, so LAND_AT only matches input
	 * spelled with the umlaut.
	 */
	public final static String LAND_DE = "Deutschland";
	public final static String LAND_AT = "Österreich";
	public final static String LAND_CH = "Schweiz";

	/**
	 * These are bare ints that share a range with the BUCHINFO values below. Java will not stop
	 * the two from being mixed up: BUCHART_INVENTUR is 3, and so is BUCHINFO_WARENAUSGANG.
	 * BUCHART_BESTANDSAENDERUNG is 4, while BUCHINFO_BESTANDSAENDERUNG is 12.
	 */
	public final static int BUCHART_ZUGANG = 1;
	public final static int BUCHART_ABGANG = 2;
	public final static int BUCHART_INVENTUR = 3;
	public final static int BUCHART_BESTANDSAENDERUNG = 4;

	/**
	 * Provisionsart
	 */
	public final static String PROVART_VK = "VK";
	public final static String PROVART_DL = "DL";

	/**
	 * Geldverkehrstypen
	 */
	public final static String GVTYP_UMSATZ = "Umsatz";
	/**
	 * Each value is the constant name in mixed case, for example GVTYP_PFANDRUECKZAHLUNG gives
	 * "PfandRueckzahlung". The comparisons are case-sensitive, so "pfandrueckzahlung" does not
	 * match.
	 */
	public final static String GVTYP_PFAND = "Pfand";
	public final static String GVTYP_PFANDRUECKZAHLUNG = "PfandRueckzahlung";
	public final static String GVTYP_RABATT = "Rabatt";
	public final static String GVTYP_AUFSCHLAG = "Aufschlag";
	public final static String GVTYP_ZUSCHUSSECHT = "ZuschussEcht";
	public final static String GVTYP_ZUSCHUSSUNECHT = "ZuschussUnecht";
	public final static String GVTYP_TRINKGELDAG = "TrinkgeldAG";
	public final static String GVTYP_TRINKGELDAN = "TrinkgeldAN";
	public final static String GVTYP_EINWZECKGUTSCHEINKAUF = "EinzweckgutscheinKauf";
	public final static String GVTYP_EINZWECKGUTSCHEINEINLOESUNG = "EinzweckgutscheinEinloesung";
	public final static String GVTYP_MEHRZWECKGUTSCHEINKAUF = "MehrzweckgutscheinKauf";
	public final static String GVTYP_MEHRZWECKGUTSCHEINEINLOESUNG = "MehrzweckgutscheinEinloesung";
	public final static String GVTYP_FORDERUNGSENTSTEHUNG = "Forderungsentstehung";
	public final static String GVTYP_FORDERUNGSAUFLOESUNG = "Forderungsaufloesung";
	public final static String GVTYP_ANZAHLUNGSENTSTEHUNG = "Anzahlungsentstehung";
	public final static String GVTYP_ANZAHLUNGSAUFLOESUNG = "Anzahlungsaufloesung";
	public final static String GVTYP_ANFANGSBESTAND = "Anfangsbestand";
	public final static String GVTYP_PRIVATENTNAHME = "Privatentnahme";
	public final static String GVTYP_PRIVATEINLAGE = "Privateinlage";
	public final static String GVTYP_GELDTRANSIT = "Geldtransit";
	public final static String GVTYP_LOHNAUSZAHLUNG = "Lohnauszahlung";
	public final static String GVTYP_EINZAHLUNG = "Einzahlung";
	public final static String GVTYP_AUSZAHLUNG = "Auszahlung";
	public final static String GVTYP_DIFFERENZSOLLIST = "DifferenzSollIst";

	/**
	 * FilterSchlüssel für FIlterung im Artikelstamm Nur Kürzel Artikelgruppen der
	 * Damen
	 */
	public final static String FILTER_BV_SCHLUESSEL_DAMEN = "Damen";

	/**
	 * Booleschlüssel für Kosmetik
	 */
	public final static String FILTER_BV_SCHLUESSEL_KOSMETIK = "Kosmetik";

	/**
	 * Nur Kürzel Artikelgruppen der Herren
	 */
	public final static String FILTER_BV_SCHLUESSEL_HERREN = "Herren";

	/**
	 * Each value here ends in "D", and all seven go into KRZ_DAMEN_LIST in the order they are
	 * declared. A new code in this group only shows up in that list if it is also added to the
	 * Arrays.asList call.
	 */
	public final static String KRZ_WF_D = "WFD";
	public final static String KRZ_S_D = "SD";
	public final static String KRZ_UM_D = "UMD";
	public final static String KRZ_FARB_D = "FARBD";
	public final static String KRZ_FS_D = "FSD";
	public final static String KRZ_HAAR_D = "HAARD";
	public final static String KRZ_KOPF_D = "KOPFD";

	/**
	 * Sammlung Liste aller Kürzel der Damenbereich
	 */
	public final static ArrayList<String> KRZ_DAMEN_LIST = new ArrayList<String>(Arrays.asList(KRZ_WF_D, KRZ_S_D, KRZ_UM_D, KRZ_FARB_D, KRZ_FS_D, KRZ_HAAR_D, KRZ_KOPF_D));

	/**
	 * Die einzelnen Terme
	 */
	public final static String KRZ_AP = "AP";
	/**
	 * These five values make up KRZ_KOSMETIK_LIST, in the order AP, BE, HM, MU, BKK.
	 */
	public final static String KRZ_BE = "BE";
	public final static String KRZ_HM = "HM";
	public final static String KRZ_MU = "MU";
	public final static String KRZ_BKK = "BKK";

	/**
	 * Sammlung Liste aller Kürzel der Kosmetikbereich
	 * <p>
	 * Only the list reference is final; its contents are a normal ArrayList. An add or remove
	 * anywhere changes the list for every user in the JVM, so treat it as read-only.
	 */
	public final static ArrayList<String> KRZ_KOSMETIK_LIST = new ArrayList<String>(Arrays.asList(KRZ_AP, KRZ_BE, KRZ_HM, KRZ_MU, KRZ_BKK));

	// Die einzelnen Terme
	public final static String KRZ_WF_H = "WFH";
	/**
	 * Each value ends in "H", and all six are copied into KRZ_HERREN_LIST in this order. Like the
	 * other two lists, it is built once when the interface is initialised.
	 */
	public final static String KRZ_S_H = "SH";
	public final static String KRZ_UF_H = "UFH";
	public final static String KRZ_HAAR_H = "HAARH";
	public final static String KRZ_KOPF_H = "KOPFH";
	public final static String KRZ_BP_H = "BPH";

	// Sammlung Liste aller Kürzel der Herrenbereich
	public final static ArrayList<String> KRZ_HERREN_LIST = new ArrayList<String>(Arrays.asList(KRZ_WF_H, KRZ_S_H, KRZ_UF_H, KRZ_HAAR_H, KRZ_KOPF_H, KRZ_BP_H));

	/**
	 * Feste Kürzel für den Kassenbon
	 */

	public final static String KRZ_UE_D = "UED";
	/**
	 * None of the five UE codes belongs to KRZ_DAMEN_LIST, KRZ_KOSMETIK_LIST or KRZ_HERREN_LIST. A
	 * membership check against those lists returns false for them.
	 */
	public final static String KRZ_UE_H = "UEH";
	public final static String KRZ_UE_K = "UEK";
	public final static String KRZ_UE_V = "UEV";
	public final static String KRZ_UE_G = "UEG";

	/**
	 * This pair follows the same D/H suffix pattern, but neither value is in the D or H lists.
	 */
	public final static String KRZ_NA_D = "NAD";
	public final static String KRZ_NA_H = "NAH";

	/**
	 * Lohnkonto
	 */
	public final static String KRZ_LK_DA = "LKDA";
	/**
	 * Every value is "LK" followed by the suffix from its constant name, for example KRZ_LK_DUM
	 * gives "LKDUM".
	 */
	public final static String KRZ_LK_HA = "LKHA";
	public final static String KRZ_LK_DB = "LKDB";
	public final static String KRZ_LK_HB = "LKHB";
	public final static String KRZ_LK_DUM = "LKDUM";
	public final static String KRZ_LK_VUM = "LKVUM";
	public final static String KRZ_LK_DUK = "LKDUK";
	public final static String KRZ_LK_HUK = "LKHUK";
	public final static String KRZ_LK_KUK = "LKKUK";
	public final static String KRZ_LK_VUK = "LKVUK";


	/**
	 * The booking infos run without gaps from 1 to 12 across this block and the next. A new value
	 * would need 13 to avoid colliding with an existing one.
	 */
	public final static int BUCHINFO_KONVERTIERUNG = 1;
	public final static int BUCHINFO_WARENEINGANG = 2;
	public final static int BUCHINFO_WARENAUSGANG = 3;
	public final static int BUCHINFO_PRIVATENTNAHME = 4;

	public final static int BUCHINFO_AUSSCHUSSWARE = 5;
	public final static int BUCHINFO_VERBRAUCH_VERKAUFSWARE = 6;
	public final static int BUCHINFO_VERBRAUCH_KABINETTWARE = 7;
	public final static int BUCHINFO_RETOURE = 8;
	public final static int BUCHINFO_FARBABFALL = 9;
	public final static int BUCHINFO_GELOESCHTER_BESTAND = 10;
	public final static int BUCHINFO_INVENTURBUCHUNG = 11;
	public final static int BUCHINFO_BESTANDSAENDERUNG = 12;

	/**
	 * TSE Bontypen
	 */
	public final static String TSE_BONTYP_Beleg = "Beleg";
	/**
	 * Each value repeats the part of the constant name after TSE_BONTYP_, so
	 * TSE_BONTYP_AVBelegstorno holds "AVBelegstorno", including its mixed case.
	 */
	public final static String TSE_BONTYP_AVRechnung = "AVRechnung";
	public final static String TSE_BONTYP_AVTransfer = "AVTransfer";
	public final static String TSE_BONTYP_AVBestellung = "AVBestellung";
	public final static String TSE_BONTYP_AVTraining = "AVTraining";
	public final static String TSE_BONTYP_AVBelegstorno = "AVBelegstorno";
	public final static String TSE_BONTYP_AVBelegabbruch = "AVBelegabbruch";
	public final static String TSE_BONTYP_AVSachbezug = "AVSachbezug";
	public final static String TSE_BONTYP_AVSonstige = "AVSonstige";

}
