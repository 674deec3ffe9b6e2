/*
 * Names the permission strings as constants; as interface fields, each one is implicitly public,
 * static and final. Compile-time constants are copied into every class that reads them, so
 * changing a value means recompiling those classes as well.
 */
package com.cs.shared.constants;

public interface Berechtigungen {
	
	String BER_KUNDENVERWALTUNG="Kundenverwaltung";
	String BER_MITARBEITERVERWALTUNG="Mitarbeiterverwaltung";
	String BER_DLVERWALTUNG="Dienstleistungsverwaltung";
	String BER_ARTVERWALTUNG="Artikelverwaltung";
	String BER_LIEFERANTENVERWALTUNG="Lieferantenverwaltung";
	String BER_KKVERWALTUNG="Krankenkassenverwaltung";
	String BER_KUNDENSELEKTION="Kundenselektion";
	String BER_STATISTIKEN="Statistiken";
	String BER_DATENSICHERUNG="Datensicherung";
	/**
	 * This value, like BER_TAGESUEBERSICHT, holds a non-ASCII letter, so the compiler's source
	 * encoding must match the file's encoding.
	 */
	String BER_DATENRUECKSICHERUNG="Datenrücksicherung";
	String BER_DATEV="Datev";
	String BER_SONSTIGESTAMM="SonstigeStamm";
	String BER_EINSTELLUNGEN="Einstellungen";
	String BER_ANWESENHEITEN="Anwesenheitserfassung";
	String BER_STORNO="Stornieren";
	String BER_KASSENSTURZ="Kassensturz";
	String BER_AUSGABEN="Ausgaben";
	String BER_AUSGABENSTORNO="Ausgaben_stornieren";
	String BER_LAGERBUCHUNGEN="Lagerbuchungen";
	String BER_KASSENABRECHNUNG="Kassenabrechnung";
	String BER_INVENTUR="Inventur";
	String BER_STICHTAGSDATEN="Stichtagsdaten";
	String BER_TAGESUEBERSICHT="Tagesübersicht";
	String BER_BESTELLWESEN="Bestellwesen";
	
}
