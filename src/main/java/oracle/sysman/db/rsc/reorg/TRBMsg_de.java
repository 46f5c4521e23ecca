/*
 * Supplies German message texts for table, index and tablespace reorganization, keyed by
 * four-digit string codes, as a ListResourceBundle. When a lookup first needs a key,
 * ResourceBundle calls getContents once, copies the key/value pairs into its own table and answers
 * getString or getObject from that table. A key that is missing here falls through to the parent
 * bundle in the lookup chain. The codes are grouped by leading digit into severity labels, fatal
 * contexts, online-reorganization errors, advisory warnings, generation errors, report headings,
 * script output lines, predicted space problems and parameter checks. Texts carrying {n} markers
 * expect the caller to pass positional arguments when formatting them.
 */
package oracle.sysman.db.rsc.reorg;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle picks this class for a German locale because of the _de suffix on the
 * base name TRBMsg. It holds only data and defines no lookup logic of its own, so handleGetObject
 * and getKeys come from ListResourceBundle, and any key it lacks is resolved through the parent
 * bundle.
 */
public class TRBMsg_de extends ListResourceBundle
  implements TRBMsgID
{
  /**
   * ListResourceBundle calls this when a bundle instance first needs a key and loads every pair
   * into a map that serves all later lookups. Each inner array must be a two-element pair with a
   * String key. A null key or null value in any row makes that first load throw
   * NullPointerException, and a non-String key makes it throw ClassCastException.
   */
  public Object[][] getContents ()
  {
    // The static array itself is returned, not a copy, so every bundle instance of this class
    // reads the same pairs when it builds its lookup map.
    return contents;
  }


  /**
   * Row order does not matter because lookups go through the map built from these pairs. Codes
   * that are out of numeric order, such as 0006 before 0001, 3003 before 3001 or 4037 before 4014,
   * still resolve, while a repeated key would keep only its last value. Placeholder indices are
   * positional and may repeat. In 7001 the caller passes the tablespace {0}, the available amount
   * {1}, the unit {2} and the required amount {3}, and {2} is printed after both amounts. In 7008
   * the caller passes seven arguments instead, with a separate unit at {2}, {4} and {6}.
   */
  static final Object[][] contents = {
    { "0006", "" },
    { "0007",
      "Unerwartete Exception: {0}" },
    { "0001", "FATAL" },
    { "0002", "ERROR" },
    { "0010", "RESOURCE WARNING" },
    { "0003", "WARNING" },
    { "0004", "INFORMATION" },
    { "0005", "NO ERRORS" },
    { "0008", "System" },
    { "0009", "Plan" },

    // fatal messages
    { "1001",
      "Dies ist beim Zugriff auf die Zieldatenbank aufgetreten." },
    { "1002",
      "Dies ist bei der Verarbeitung von Abh\u00E4ngigkeiten zwischen Objekten aufgetreten." },
    { "1003",
      "Dies ist bei der Generierung des SQL-Skripts aufgetreten." },
    { "1005",
      "Dies ist bei der Initialisierung des Reorganisations-\u00DCbersetzers aufgetreten." },
    { "1006", "Eine unerwartete SQL-Exception ist aufgetreten: {0} " },
    { "1007",
      "Eine unerwartete Exception wegen unterbrochener Verbindung ist aufgetreten: {0}" },

    // error codes
    { "2001", "Die Reorganisation dieses Objekts kann nicht online erfolgen." },
    { "2005",
      "Die Online-Reorganisation von Tabellen, auf denen kein Prim\u00E4rschl\u00FCssel definiert ist, kann nicht durchgef\u00FChrt werden." },
    { "2006",
      "Die Online-Reorganisation von Tabellen, die eine Spalte LONG, ADT oder FILE enthalten, kann nicht durchgef\u00FChrt werden." },
    { "2007",
      "Die Online-Reorganisation von Tabellen, deren Eigent\u00FCmer {0} ist, kann nicht durchgef\u00FChrt werden." },
    { "2008",
      "Die Online-Reorganisation von Tabellen mit Materialized Views kann nicht durchgef\u00FChrt werden." },
    { "2009",
      "Die Online-Reorganisation von Tabellen, bei denen es sich um eine Materialized View oder eine replizierte Tabelle handelt, kann nicht durchgef\u00FChrt werden." },
    { "2010",
        "Die Online-Index-Reorganisation ist nur f\u00FCr normale Indizes oder Indizes der obersten Ebene auf index-organisierten Tabellen vorgesehen." },
    { "2011",
      "Die Online-Reorganisation von Bitmap-Indizes kann nicht durchgef\u00FChrt werden." },
    { "2012",
      "Die Online-Reorganisation von geclusterten Tabellen kann nicht durchgef\u00FChrt werden." },
    { "2013",
      "Die Online-Reorganisation von Bitmap-Join-Indizes kann nicht durchgef\u00FChrt werden." },
    { "2014",
      "Die Online-Reorganisation von Tabellen kann nicht durchgef\u00FChrt werden. F\u00FCr die Online-Reorganisation von Tabellen ist Server-Version 9.0.1 oder h\u00F6her erforderlich." },
    { "2015",
      "Die Online-Reorganisation von komprimierten index-organisierten Tabellen ist in Server-Versionen vor 9.0 nicht m\u00F6glich. " },
    { "2016",
      "Die Online-Reorganisation von index-organisierten Tabellen, die LOB-Spalten enthalten, ist in Server-Versionen vor 9.0 nicht m\u00F6glich." },
    { "2017",
      "Die parallele Online-Reorganisation von index-organisierten Tabellen ist in Server-Versionen vor 9.0 nicht m\u00F6glich." },
    { "2018",
      "Die Online-Reorganisation von partitionierten index-organisierten Tabellen ist in Server-Versionen vor 9.0 nicht m\u00F6glich." },
    { "2019",
      "Die Online-Reorganisation des \u00DCberlaufsegments einer index-organisierten Tabelle ist in Server-Versionen vor 9.0 nicht m\u00F6glich." },

    // warning codes
    { "3003",
      "Diese Tabelle hat keinen Prim\u00E4rschl\u00FCssel. "
          + "Sie kann online mit der ROWID-Methode reorganisiert werden, diese Option wurde jedoch nicht ausgew\u00E4hlt." },
    { "3004", "Diese Tabelle hat keinen Prim\u00E4rschl\u00FCssel. "
        + "Sie wird online mit der ROWID-Methode reorganisiert." },

    {"3001", "W\u00E4hlen Sie die ROWID-Reorganisationsmethode, wenn Sie diese Tabelle online reorganisieren m\u00F6chten."},
    {"3002", "Dies ist m\u00F6glich, weil die ROWID-Reorganisationsmethode ausgew\u00E4hlt wurde."},

    // engine generation errors
    { "4001", "Exception bei Ausf\u00FChrung: {0}" },
    { "4002", "Objekt konnte nicht initialisiert werden: {0}" },
    { "4003", "Abh\u00E4ngige Objekte von Tablespace {0} werden abgerufen..." },
    { "4004", "Index-Abh\u00E4ngige von {0} Tabellen werden abgerufen..." },
    { "4005", "Reorganisations-Skript f\u00FCr {0} Objekte wird generiert..." },
    { "4006", "Tablespace {0} ist in der Zieldatenbank nicht vorhanden." },
    { "4007", "Reorganisation dieses Tablespaces wird nicht unterst\u00FCtzt." },
    { "4008",
      "Oracle unterst\u00FCtzt die Reorganisation dieses Tablespaces nicht." },
    { "4009",
      "Objekt vom Typ {0} {1}.{2} aufgetreten. "
          + "Aktuell wird dieser Objekttyp nicht unterst\u00FCtzt." },
    { "4010",
      "Tablespace {0} enth\u00E4lt das nicht unterst\u00FCtzte Segment {1}.{2} "
          + "vom Typ {3}. "
          + "Reorganisation dieses Segmenttyps wird nicht unterst\u00FCtzt." },
    { "4011",
      "Tablespace {0} enth\u00E4lt Rollback-Segment: {1}.{2}. "
          + "Reorganisation von Rollback-Segmenten wird nicht unterst\u00FCtzt." },
    { "4012",
      "Tablespace {0} enth\u00E4lt Cluster {1}.{2}. "
          + "Reorganisation von Clustern oder individuellen geclusterten Tabellen wird nicht unterst\u00FCtzt." },
    { "4013",
      "Tablespace {0} enth\u00E4lt Objekttabelle {1}.{2}. "
          + "Reorganisation von Objekttabellen wird nicht unterst\u00FCtzt." },
    {"4037",
      "Advanced Queue-Tabelle {0}.{1} aufgetreten. "
           + "Aktuell wird dieser Objekttyp nicht unterst\u00FCtzt."},

    {"4014",
      "Tablespace {0} enth\u00E4lt eine verschachtelte Tabelle {1}.{2}, deren \u00FCbergeordnete Tabelle {3}.{4} partitioniert ist.  "
        + "Reorganisation von verschachtelten Tabellen wird nicht unterst\u00FCtzt, wenn die \u00FCbergeordnete Tabelle partitioniert ist."},
    {"4015", "Tablespace {0} enth\u00E4lt Data Dictionary-Informationen."},
    {"4016",
     "Tablespace {0} ist ein tempor\u00E4rer Tablespace. "
      + "Tablespace-Reorganisation ist nur bei permanenten Tablespaces verf\u00FCgbar."},
    {"4017",
     "Tablespace {0} ist ein Undo Tablespace. "
      + "Reorganisation von Undo Tablespaces wird nicht unterst\u00FCtzt."},
    {"4018",
     "Tablespace {0} ist entweder nicht online oder ist schreibgesch\u00FCtzt. "
      + "Tablespace-Reorganisation ist nur f\u00FCr Online Tablespaces mit Schreibzugriff verf\u00FCgbar."},
    {"4019",
     "Es wurde versucht, ein Objekt im SYS-Schema zu reorganisieren. "
      + "Oracle unterst\u00FCtzt die \u00C4nderung der Daten in Data Dictionary-Tabellen nicht, "
      + "da sich dies endg\u00FCltig und negativ auf die Funktionsweise der Datenbank auswirken kann."},
    {"4020",
     "{0} {1}.{2} kann nicht reorganisiert werden. "
      + "Entweder ist das Objekt nicht in der Zieldatenbank vorhanden oder die Reorganisation wird nicht unterst\u00FCtzt."},
    {"4021",
     "Partition {0} f\u00FCr LOB-Spalte {1} von {2} {3}.{4} kann nicht gefunden werden. "
      + "M\u00F6glicherweise ist die LOB-Spalte nicht vorhanden."},
    { "4022",
      "\u00DCberlaufsegment f\u00FCr Partition {0} von {1} {2}.{3} kann nicht gefunden werden. "
      + "M\u00F6glicherweise ist das \u00DCberlaufsegment nicht vorhanden."},
    {"4023",
     "Partition {0} von {1} {2}.{3} kann nicht gefunden werden. "
      + "M\u00F6glicherweise ist die Partition nicht vorhanden."},
    {"4024",
     "Unterpartition {0} von {1} {2}.{3} kann nicht gefunden werden. "
      + "M\u00F6glicherweise ist die Unterpartition nicht vorhanden."},
    {"4025",
     "LOB-Spalte {0} von {1} {2}.{3} kann nicht gefunden werden. "
      + "M\u00F6glicherweise ist die LOB-Spalte nicht vorhanden."},
    { "4026",
      "\u00DCberlaufsegment von {0} {1}.{2} kann nicht gefunden werden. "
      + "M\u00F6glicherweise ist das \u00DCberlaufsegment nicht vorhanden."},
    { "4027", "Objekt aus der Reorganisation entfernen und Skript neu generieren." },
    {"4028", "Diese Tabelle ist Bestandteil eines Clusters. " +
     "Die Reorganisation von geclusterten Tabellen wird nicht unterst\u00FCtzt."},
   {"4029", "Stellen Sie vor der Ausf\u00FChrung des Skripts sicher, dass dieses Objekt nicht Bestandteil des Data Dictionarys ist."},
   {"4030",
    "Die Reorganisation von Tabellen mit einer LONG-Spalte und einer anderen Spalte,"
      + " die einen der folgenden Datentypen aufweist, ist nicht m\u00F6glich: LOB, FILE, TIMESTAMP oder ADT."},
   { "4031",
   "Dieser Tablespace enth\u00E4lt Papierkorb-Segmente aus Tabellen, die gel\u00F6scht wurden. Er kann nicht reorganisiert werden."},
   {"4032", "Verwenden Sie den Befehl PURGE TABLESPACE, um die Papierkorb-Segmente aus dem Tablespace zu entfernen und die Reorganisation erneut zu versuchen."},
   {"4033", "Eine oder mehrere Tabellen k\u00F6nnen nicht online reorganisiert werden. Verf\u00FCgbarkeit und Datenintegrit\u00E4t k\u00F6nnen w\u00E4hrend der Reorganisation nicht garantiert werden."},
   { "4034", "Treffen Sie entsprechende Vorsichtsma\u00DFnahmen, um sicherzustellen, dass die Datenintegrit\u00E4t w\u00E4hrend der Ausf\u00FChrung des Reorganisations-Skripts aufrechterhalten wird."},
   {"4035", "Dieser Tablespace ist der Default Tablespace von Benutzer {0}, dessen ID-Daten zur Ausf\u00FChrung des Reorganiations-Skripts benutzt werden. "
            + "Der Default Tablespace dieses Benutzers kann nicht reorganisiert werden."},
   {"4036", "\u00C4ndern Sie den Default Tablespace von Benutzer {0} in einen anderen Tablespace. Danach generieren Sie das Skript neu und f\u00FChren es aus, bevor Sie den Default Tablespace auf die Originaleinstellung zur\u00FCckschreiben."},
   {"4038", "Diese Nested Table kann in Server-Versionen vor 10.0 oder wenn COMPATIBLE kleiner ist als 10.0 nicht in einen anderen Tablespace verschoben werden."},

    // Report Strings
    { "5001", "*** W\u00E4hrend der Generierung des Skripts ist ein Fehler aufgetreten. Weitere Informationen finden Sie in dem Auswirkungsbericht. Vorgang wird beendet..." },
    { "5002", "IMPACT REPORT" },
    { "5003", "Planname:" },
    { "5004", "Ziel:" },
    { "5005", "Ebene der schwerwiegendsten Meldung:" },
    { "5006", "Warnungen und Fehler bei Skript-Generierung" },
    { "5007", "Zusammenfassung der Skript-Generierung" },
    { "5008",
      "In der folgenden Tabelle werden Warnungen und Fehler zusammengefasst, die w\u00E4hrend der Skriptgenerierung gefunden wurden." },
    { "5009",
      "Bei der Skript-Generierung sind keine Warnungen oder Fehler aufgetreten." },
    { "5010", "Objekttyp" },
    { "5011", "Objektname" },
    { "5012", "Hinweise" },
    { "5013", "Generierung gestartet:" },
    { "5014", "Generierung abgeschlossen:" },
    { "5015", "Daten kopieren: " },

    {"5016", "Die Reorganisation umfasst eine Tabelle mit einer LONG-Spalte. " +
     "Um die Reorganisation von Tabellen mit LONG-Spalten zu unterst\u00FCtzen, die gr\u00F6\u00DFer sind als 32 KB, "+
     "muss die externe Prozedur "+
     "MGMT$REORG_MOVELONGCOMMAND richtig konfiguriert sein. Es wurde festgestellt, dass diese externe Prozedur aktuell nicht wie erwartet konfiguriert ist."},
    {"5017", "Konfigurieren Sie SQL*Net entsprechend, damit der Service-Prozess der externen Prozedur aufgerufen werden kann."},
    // Script output strings
    { "6001", "Skript-Header-Abschnitt" },
    { "6002", "Controller f\u00FCr Skriptausf\u00FChrung" },
    { "6003", "Reorganisation wird gestartet" },
    { "6004", "Skript-Ausf\u00FChrung abgeschlossen" },
    { "6005", "Ausf\u00FChrung als Benutzer:" },
    { "6006", "Kopieren von Daten mit:" },
    { "6007", "-- Kopieren mit PLSQL-Block wegen Gr\u00F6\u00DFe von Long-Spalte nicht erfolgreich. Mgmt$Reorg_MoveLongCommand wird zur Ausf\u00FChrung der Reorganisation benutzt." },
    { "6008", "Daten vom Typ Long konnten nicht kopiert werden." },
    { "6009", "Reorganisation abgeschlossen. Cleanup-Phase beginnt." },
    { "6010", "Cleanup von Recovery-Tabellen wird gestartet" },
    { "6011", "Cleanup von Recovery-Tabellen abgeschlossen" },
    { "6012", "Cleanup von generierten Prozeduren wird gestartet" },
    { "6013", "Cleanup von generierten Prozeduren abgeschlossen" },
    { "6014", "*** In dem Skript sind Fehler vorhanden. ***" },
    { "6015", "*** Das Skript wird nicht ausgef\u00FChrt.   ***" },
    { "6016", "*** Im Skript sind RESOURCE WARNINGS vorhanden. ***" },
    { "6017", "*** Beheben Sie Probleme, bevor Sie das Skript ausf\u00FChren.      ***" },
    { "6018", "*** Im Skript sind WARNINGS vorhanden. ***" },
    { "6019", "\u00DCberpr\u00FCfen Sie den Auswirkungsbericht." },
    { "6020", "  Zieldatenbank:\t{0}" },
    { "6021", "  Skript generiert um:\t{0}" },
    { "6022", "WARNUNG Berechtigungen werden \u00FCberpr\u00FCft... Benutzername: " },
    { "6023", "Benutzer hat keine DBA-Berechtigungen." },
    { "6024", "Die Ausf\u00FChrung des Skripts verl\u00E4uft nicht erfolgreich, wenn Vorg\u00E4nge ausgef\u00FChrt werden sollen, f\u00FCr die der Benutzer nicht die entsprechenden Berechtigungen hat." },
    { "6025", "FEHLER bei der Auswahl oder beim Einf\u00FCgen aus der Tabelle:" },
    { "6026", "FEHLER beim Zugriff auf Tabelle:" },
    { "6027", "FEHLER beim L\u00F6schen von Eintrag aus Tabelle:" },
    { "6028", "NOTFOUND EXCEPTION bei sql_text: " },
    { "6029", "Verarbeitung von Berechtigungen auf Objekt mit:" },
    { "6030", "FEHLER bei der Ausf\u00FChrung von Schritten" },
    // Predicted error and warning strings
    { "7001",
      "Nicht ausreichender freier Speicherplatz in Tablespace {0}.\nVerf\u00FCgbarer freier Speicherplatz: {1}{2}.\n"
          + "Erforderlicher freier Speicherplatz: {3}{2}." },
    {"7002",
     "Nicht ausreichender freier Speicherplatz in Tablespace {0}.\n"
      + "Verf\u00FCgbarer freier Speicherplatz mit automatischer Erweiterung: {1}{2}.\n"
      + "Erforderlicher freier Speicherplatz: {3}{2}."},
    { "7003",
      "Vergr\u00F6\u00DFern Sie Tablespace {0} auf den Wert, der in der Ressourcenwarnung f\u00FCr Tablespace {0} empfohlen wird." },
    { "7004",
      "Nicht ausreichende Tablespace-Quota f\u00FCr Tablespace {0}.\nVerf\u00FCgbare Tablespace-Quota: {1}{2}.\n"
          + "Erforderliche Tablespace-Quota: {3}{2}." },
    { "7005",
      "Erh\u00F6hen Sie die Quota von Benutzer {0} in Tablespace {1} auf den Wert, der in der Ressourcenwarnung f\u00FCr Benutzer {0} empfohlen wird." },
    { "7006",
      "Einstellung f\u00FCr Max. Extents zu niedrig.\n"
        + "Aktuelle MAXEXTENTS-Einstellung: {0} Extents." },
    { "7007",
      "Erh\u00F6hen Sie die MAXEXTENTS-Einstellung auf mindestens: {0} Extents." },

    { "7008",
      "Nicht gen\u00FCgend freier Speicherplatz in Tablespace {0}.\n" 
      + "Einige Vorg\u00E4nge, bei denen Tablespace {0} benutzt wird, verlaufen m\u00F6glicherweise nicht erfolgreich.\n" 
      + "Anf\u00E4nglicher freier Speicherplatz: {1}{2}.\n" 
      + "Abschlie\u00DFender freier Speicherplatz (ausgehend von einer Vergr\u00F6\u00DFerung): {3}{4}.\n" 
      + "Niedrigster freier Speicherplatz: {5}{6}."},
     { "7009", 
          "Vergr\u00F6\u00DFern Sie Tablespace {0} auf mindestens {1}{2}."},
     { "7010", 
      "Nicht gen\u00FCgend freier Speicherplatz in Tablespace {0} selbst mit automatischer Erweiterung.\n" 
      + "Einige Vorg\u00E4nge, bei denen Tablespace {0} benutzt wird, verlaufen m\u00F6glicherweise nicht erfolgreich.\n" 
      + "Anf\u00E4nglicher freier Speicherplatz: {1}{2}.\n" 
      + "Abschlie\u00DFender freier Speicherplatz (ausgehend von einer Vergr\u00F6\u00DFerung): {3}{4}.\n" 
      + "Niedrigster freier Speicherplatz: {5}{6}."},
 { "7011", 
          "Vergr\u00F6\u00DFern Sie Tablespace {0} auf mindestens {1}{2}."},

    { "7012",
        "Nicht ausreichende Tablespace-Quota f\u00FCr Benutzer {0} auf Tablespace {1}.\n"
        + "Einige Vorg\u00E4nge f\u00FCr Benutzer {0}, die in Tablespace {1} ausgef\u00FChrt werden, verlaufen m\u00F6glicherweise nicht erfolgreich." },
    { "7013",
      "Erh\u00F6hen Sie die Tablespace-Quota f\u00FCr Benutzer {0} in Tablespace {1} auf mindestens {2}{3}." },


    { "7014",
        "Ausreichend freier Speicherplatz in Tablespace {0}. \n" 
        + "Anf\u00E4nglicher freier Speicherplatz: {1}{2}.\n" 
        + "Abschlie\u00DFender freier Speicherplatz: {3}{4}.\n" 
        + "Niedrigster freier Speicherplatz: {5}{6}."},
   {"7015",
       "Ausreichend freier Speicherplatz in Tablespace {0}. \n" 
     + "Anf\u00E4nglicher freier Speicherplatz mit automatischer Erweiterung: {1}{2}.\n" 
     + "Abschlie\u00DFender freier Speicherplatz: {3}{4}.\n" 
     + "Niedrigster freier Speicherplatz: {5}{6}."},
    {"7016",
        "Ausreichende Tablespace-Quota f\u00FCr Benutzer {0}."},

    {"7017",
     ""},

    {"7018",
     "Tablespace {0} ist offline. In diesem Tablespace kann kein Speicherplatz zugewiesen werden. Au\u00DFerdem k\u00F6nnen Objekte, die in diesem Tablespace vorhanden sind, nicht neu erstellt werden."},
    {"7019",
      "Tablespace {0} online setzen."},

    {"7020",
        "Tablespace {0} ist schreibgesch\u00FCtzt. In diesem Tablespace kann kein Speicherplatz zugeordnet werden."},
    {"7021",
        "Machen Sie Tablespace {0} zu einem Read Only Tablespace, oder erstellen Sie das Objekt in einem anderen Tablespace."},

    {"7022",
     "Ein Vorgang, in dem Tablespace {0} benutzt wird, wurde erkannt. Dieser Tablespace ist in der Zieldatenbank nicht vorhanden."},
    {"7023",
      "Geben Sie einen Tablespace an, der vorhanden ist, und generieren Sie das Skript neu."},

     {"7024",
      "Tablespace {0} ist ein tempor\u00E4rer Tablespace. Sie k\u00F6nnen keine Schemaobjekte in diesem Tablespace zuordnen."},
     {"7025",
      "Geben Sie einen permanenten Tablespace an, und generieren Sie das Skript neu."},
     {"7026",
      "Tablespace {0} ist ein Undo Tablespace. Sie k\u00F6nnen keine Schemaobjekte in diesem Tablespace zuordnen."},
     {"7027",
      "Geben Sie einen entsprechenden Tablespace an, und generieren Sie das Skript neu."},

    {"7028",
     "Eine unerwartete Exception ist w\u00E4hrend der Ausfall-Voraussage aufgetreten. Deshalb wurden diese Pr\u00FCfungen nicht durchgef\u00FChrt."},
    { "7029",
      "Dieser Tablespace ist ein Tablespace mit Auto-Segment-Management oder wird in einen solchen ge\u00E4ndert. Dieser Tablespace kann keine LOB-Spalten in dieser Version des Servers enthalten."},
    { "7030",
      "W\u00E4hlen Sie einen anderen Tablespace f\u00FCr die LOB-Spalte, oder verschieben Sie sie nicht aus dem aktuellen Tablespace."},

    // parameter error warnings
    { "8001",
      "DBMS_REDEFINITION kann nicht zur Online-Reorganisation bei Server-Versionen vor 9i benutzt werden." },
    { "8002",
      "Versuch, ein Tablespace-Reorganisations-Skript zu generieren, es war jedoch kein Ziel-Tablespace angegeben.  " },
    { "8003",
      "Versuch, ein Tablespace-Reorganisations-Skript zu generieren, es war jedoch kein Scratch Tablespace angegeben." },
    { "8004",
    	"Rename Tablespace kann bei Server-Versionen vor 10 nicht benutzt werden" },
    { "8005",
       "Sowohl Rename Tablespace als auch Scratch Tablespace angegeben. W\u00E4hlen Sie den einen oder anderen." },
    { "8006",
       "Skript-ID muss gr\u00F6\u00DFer sein als 0."},
    { "8007",
        "Skript-Dateiname ist null."},
    { "8008",
        "Spool-Dateiname ist null."},
    { "8009",
        "Benutzername ist null."},
    { "8010",
        "SampleSize muss gr\u00F6\u00DFer als 0 und kleiner als 100 sein."},
    { "8011",
    "AUTO_SAMPLE_SIZE kann vor 9.0.1 nicht benutzt werden."}
  };
}
