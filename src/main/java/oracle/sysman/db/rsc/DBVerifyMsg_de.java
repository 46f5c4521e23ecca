/*
 * Provides the German table for the DBVerifyMsg family. ResourceBundle.getBundle picks it when the
 * requested locale's language is German and no more specific class matches. It uses the same
 * DBVerifyMsgID keys as the English base, so getString(DBVerifyMsgID.ERR_NOCLIENT) returns German
 * text here with no caller change. A key missing from this table is looked up in the parent bundle
 * instead.
 */
package oracle.sysman.db.rsc;

import java.util.ListResourceBundle;

/**
 * Extends ListResourceBundle directly, not DBVerifyMsg, so it inherits no English rows. English
 * text reaches callers only through the parent chain that ResourceBundle builds.
 */
public class DBVerifyMsg_de extends ListResourceBundle
{
  /**
   * Called lazily by ListResourceBundle on the first lookup. Every row must have a non-null key
   * and value, or loading throws NullPointerException.
   */
  public Object[][] getContents()
  {
    // Hands back the static array itself rather than a copy.
    return contents;
  }

  static final Object[][] contents =
  {
    {DBVerifyMsgID.ERR_NOREPCON, "Argument f\u00fcr Repository-Anmeldung ist nicht festgelegt."},
    {DBVerifyMsgID.ERR_NOTARGET, "Argumente f\u00fcr Zielname oder -typ sind nicht festgelegt."},
    {DBVerifyMsgID.ERR_NOCREDENTIALS, "Argument f\u00fcr ID-Daten ist nicht festgelegt."},
    {DBVerifyMsgID.ERR_NOFILE, "Argument f\u00fcr Dateiname ist nicht festgelegt."},
    {DBVerifyMsgID.ERR_NODIR, "Argument f\u00fcr Verzeichnisname ist nicht festgelegt."},
    {DBVerifyMsgID.ERR_NOURL, "URL kann nicht aus Repository abgerufen werden. Pr\u00fcfen Sie den angegebenen Zielnamen und den entsprechenden Zieltyp. Andere m\u00f6gliche Ursachen: Remote EMD zeigt nicht auf den Web-Server oder Informationen f\u00fcr Remote-Ziel wurden nicht geladen."},
    {DBVerifyMsgID.ERR_NOCLIENT, "Remote EMD-Client kann nicht erstellt werden."},
    {DBVerifyMsgID.ERR_NO_DBNAME, "Attribut f\u00fcr Datenbankname ist nicht festgelegt"},
    {DBVerifyMsgID.ERR_NO_OH, "Attribut f\u00fcr Oracle-Standardverzeichnis ist nicht festgelegt"},
    {DBVerifyMsgID.ERR_NO_LOCALSID, "Lokales SID-Attribut ist nicht festgelegt."},
    {DBVerifyMsgID.ERR_REMOTEOPS, "Der Remote-Vorgang war nicht erfolgreich. M\u00f6gliche Ursachen: Ausf\u00fchrung von Remote Perl-Skript nicht erfolgreich."},
    {DBVerifyMsgID.ERR_COMMEXCEPTION, "Eine Exception wurde von einem Remote-Vorgang ausgel\u00f6st. M\u00f6gliche Ursachen: Auf Remote-EMD kann nicht zugegriffen werden."},
    {DBVerifyMsgID.ERR_EXTERNAL, "Fehler aus externem Prozess."},
    {DBVerifyMsgID.ERR_NON_EXTERNAL, "Fehler aus nicht-externem Prozess."},
    {DBVerifyMsgID.ERR_NOSETUID, "Der Befehlsprozess war nicht setuid oder root."},
    {DBVerifyMsgID.ERR_NOSUCHUSER, "Der angegebene Benutzer ist auf diesem System nicht vorhanden."},
    {DBVerifyMsgID.ERR_BADPASSWORD, "Pr\u00fcfen Sie, ob Benutzername und Kennwort richtig sind."},
    {DBVerifyMsgID.ERR_FAILEDRUN, "Sie haben einen g\u00fcltigen Benutzernamen und ein g\u00fcltiges Kennwort f\u00fcr den Host angegeben, der Login-Prozess war jedoch aus einem unbekannten Grund nicht erfolgreich."},
    {DBVerifyMsgID.ERR_FAILEDFORK, "Es sind nicht gen\u00fcgend verf\u00fcgbare Prozesse vorhanden, um den Befehl auf dem Remote-Host auszuf\u00fchren."},
    {DBVerifyMsgID.ERR_FAILEDEXEC, "Es sind nicht gen\u00fcgend verf\u00fcgbare Prozesse vorhanden, um den Befehl auf dem Remote-Host auszuf\u00fchren."},
    {DBVerifyMsgID.ERR_INTERRUPTED, "Der Remote-Befehl wurde m\u00f6glicherweise aufgrund eines Benutzereingriffs vor dem Abschluss auf dem Remote-System gestoppt."},
    {DBVerifyMsgID.ERR_CONNUNKNOWN, "Remote-Vorgang aus unbekanntem Grund nicht erfolgreich."},
    {DBVerifyMsgID.ERR_ARCHIVE_DIR_ACCESS, "Um eine RAC-Datenbank zu clonen, m\u00fcssen alle Threads ein einzelnes lokales Ziel f\u00fcr archivierte Logs gemeinsam benutzen, oder auf das lokale Ziel f\u00fcr archivierte Logs muss von jeder Instance zugegriffen werden k\u00f6nnen. \n\nBeenden Sie den Assistenten, konfigurieren Sie die Datenbank neu, um diese Anforderung zu erf\u00fcllen, und wiederholen Sie dann den Cloning-Vorgang."}
  };
}
