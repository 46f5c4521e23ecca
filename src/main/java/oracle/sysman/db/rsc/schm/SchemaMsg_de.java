/*
 * Supplies German text for a fixed set of message keys as a Java resource bundle, which
 * ResourceBundle.getBundle returns when the requested locale is German. The one table of key/value
 * rows is the only state. getContents hands it to the ListResourceBundle machinery, which turns it
 * into a lookup map on first use and answers getString or getObject from that map. Values are
 * plain strings, and some carry numbered placeholders such as {0} for a formatter to fill in
 * later. The keys match those of the Spanish bundle beside it; a key absent here falls through to
 * a parent bundle for this locale.
 */
package oracle.sysman.db.rsc.schm;

import java.util.ListResourceBundle;

/**
 * Extending ListResourceBundle means the class only has to provide its contents, while lookup, key
 * enumeration and parent chaining come from the superclass. The _de suffix in the class name is
 * what ResourceBundle.getBundle matches against the German locale when it searches candidate
 * bundle names. Renaming the class or moving it to another package would stop German lookups from
 * finding it. A key missing here is searched for in the parent bundle that getBundle links in, and
 * MissingResourceException is thrown only if no bundle in that chain holds the key.
 */
public class SchemaMsg_de extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this when it first builds its lookup table, not on every getString
   * call. While loading, it rejects any row whose key or value is null with a
   * NullPointerException. Where a key appears twice, the value in the later row replaces the
   * earlier one.
   */
  public Object[][] getContents()
  {
    // The static array itself is returned, not a copy, so every instance of this bundle reads the
    // same rows.
    return contents;
  }

  static final Object[][] contents =
  {
    { "DEFAULT_NONE", "<Kein>" }
    ,
      { "ATTRIBUTES", "Attribute" }
    ,
    { "SPECIFIC_ATTRIBUTES", "{0} Attribute" }
    ,
    { "DEFINITION", "Definition" }
    ,
    { "SIZE", "Gr\u00f6\u00dfe" }
    ,
    { "SCALE", "Skalierung" }
    ,
    { "OEM_TITLE", "Oracle Enterprise Manager - {0}" }
    ,
    { "INSERT", "Einf\u00fcgen" }
    ,
    { "PARTITIONS", "Partitionen" }
    ,
    { "SPACE_USAGE_TITLE", "Register Speicherplatznutzung" }
    ,
    { "SPACE_USAGE", "Speicherplatznutzung" }
    ,
    { "SPACE_USAGE_TREND", "Trend zur Speicherplatznutzung" }
    ,
    { "SPACE_USAGE_TREND_TITLE", "Trend zur Speicherplatznutzung bei {0} {1}" }
    ,
    { "SPACE_USED", "Belegter Speicherplatz (KB)" }
    ,
    { "SPACE_ALLOCATED", "Zugewiesener Speicherplatz (KB)" }
    ,
    { "WASTED_SPACE", "Verschwendeter Platz (%)" }
    ,
    { "ALLOCATED", "Zugewiesen" }
    ,
    { "MB_USED", "MB belegt" }
    ,
    { "MB_ALLOCATED", "MB zugewiesen" }
    ,
    { "KB_USED", "KB belegt" }
    ,
    { "KB_ALLOCATED", "KB zugewiesen" }
    ,
    { "PROJECTED", "Projiziert" }
    ,
    { "SEGMENTS_INSTRUCTION",
      "Abh\u00e4ngige Segmente sind Segmente, aus denen dieses Objekt in der " +
      "Datenbank besteht. Die Datenbank erfasst und speichert historische "   +
      "Informationen \u00fcber die Speicherplatznutzung dieser Segmente. In " +
      "Trend zur Speicherplatznutzung werden diese historischen Daten "       +
      "angezeigt. Eine Voraussage f\u00fcr die Speicherplatznutzung kann "     +
      "generiert werden, indem ein zuk\u00fcnftiges Datum eingegeben und auf " +
      "die Schaltfl\u00e4che \"Aktualisieren\" geklickt wird. Das "            +
      "Ermitteln des Trends zur Speicherplatznutzung ist ein "                +
      "zeitaufw\u00e4ndiger Vorgang und kann l\u00e4nger dauern."
    }
    ,
    { "CANNOT_SHOW_CHART_MSG",
      "Der Trend zur Speicherplatznutzung ist f\u00fcr dieses Segment "        +
      "nicht verf\u00fcgbar. Der Trend zur Speicherplatznutzung wird nur "     +
      "angezeigt, wenn gen\u00fcgend historische Daten f\u00fcr das Segment "  +
      "erfasst wurden."
    }
    ,
    { "SPACE_USAGE_REFRESH_TIP",
      "W\u00e4hlen Sie ein Segment, und klicken Sie auf die "                 +
      "Schaltfl\u00e4che \"Aktualisieren\", um den Trend der "                +
      "Speicherplatznutzung anzuzeigen."
    }
    ,
    { "SPACE_USAGE_TREND_TIP",
      "Durch Eingabe eines zuk\u00fcnftigen Datums wird eine Voraussage "     +
      "f\u00fcr die Speicherplatznutzung an diesem Datum generiert. Das "      +
      "Ermitteln des Trends der Speicherplatznutzung ist ein "                +
      "zeitaufw\u00e4ndiger Vorgang und k\u00f6nnte l\u00e4nger dauern."
    }
    ,
    { "SHRINK_TITLE", "Register Segment verkleinern" }
    ,
    { "SHRINK_HEADER", "Segment verkleinern: {0}.{1}" }
    ,
    { "SHRINK_OPT_PG_HEADER", "Segment verkleinern: Optionen" }
    ,
    { "SHRINK_INSTRUCTIONS",
      "Bei dem Verkleinern wird fragmentierter Speicherplatz komprimiert und "   +
      "optional Speicherplatz freigegeben. Der Verkleinern-Vorgang dauert "      +
      "etwas l\u00e4nger und wird als Job geplant."
    }
    ,
    { "SHRINK_OPT_HEADER", "Verkleinern-Optionen" }
    ,
    { "SHRINK_OPT_OFFLINE", "Segmente komprimieren und Platz freigeben" }
    ,
    { "SHRINK_OPT_OFFLINE_TEXT",
      "Mit dieser Option werden zuerst die Segmente komprimiert und dann "       +
      "der wiederhergestellte Platz f\u00fcr den Tablespace freigegeben. "       +
      "W\u00e4hrend der kurzen Phase der Platzfreigabe, werden Cursor, die "     +
      "dieses Segment referenzieren, m\u00f6glicherweise invalidiert und "       +
      "Abfragen f\u00fcr das Segment k\u00f6nnten betroffen sein."
    }
    ,
    { "SHRINK_OPT_ONLINE", "Segmente komprimieren" }
    ,
    { "SHRINK_OPT_ONLINE_TEXT",
      "Beim Komprimieren werden Segmentdaten komprimiert, ohne den "             +
      "wiederhergestellten Platz freizugeben. Nach dem Komprimieren der "        +
      "Daten kann der wiederhergestellte Platz schnell freigegeben werden, "     +
       "indem die Option Segmente komprimieren und Platz freigeben ausgef\u00fchrt wird."
    }
    ,
    { "SHRINK_SEGMENT_HEADER", "Segment-Auswahl" }
    ,
    { "SHRINK_THIS_SEG", "Nur {0}.{1} verkleinern" }
    ,
    { "SHRINK_CASCADE", "{0}.{1} und alle abh\u00e4ngigen Segmente verkleinern" }
    ,
    { "SHRINK_RELATED_SEGS", "Ausgew\u00e4hlte abh\u00e4ngige Segmente verkleinern" }
    ,
    { "SHRINK_TBL_ROWMOVE_ERR",
      "Um Tabellensegment {0}.{1} zu verkleinern, muss die " +
      "Zeilenverschiebung f\u00fcr das Segment aktiviert sein. "+
      "Aktuell ist die Zeilenverschiebung f\u00fcr dieses Segment deaktiviert."
    }
    ,
    { "SHRINK_MVIEW_ROWMOVE_ERR",
      "Um {0}.{1} zu verkleinern, muss die Zeilenverschiebung f\u00fcr "             +
      "Tabellensegment {2}.{3} aktiviert sein. Aktuell ist die "                    +
      "Zeilenverschiebung f\u00fcr dieses Segment deaktiviert."
    }
    ,
    { "SHRINK_TABLESPACE_ERR",
      "Das Verkleinern ist nur f\u00fcr Segmente in Tablespaces mit lokaler "        +
      "Extent-Verwaltung und automatischer Segmentverwaltung verf\u00fcgbar. "       +
      "Segment {0}.{1} ist in einem Tablespace mit {2} Extent-Verwaltung und {3} "  +
      "Segmentverwaltung enthalten."
    }
    ,
    { "AVG_SPC_FREELIST_BLKS", "Durchschnittlicher Speicherplatz in Freispeicher-Listenbl\u00f6cken" }
    ,
    { "NUM_FREELIST_BLKS", "Anzahl von Freispeicher-Listenbl\u00f6cken" }
    ,
    { "NEVER_ANALYZED", "Niemals analysiert" }
    ,
      { "N_A", "n/a" }
    ,
    { "SHRINK_JOB_PG_HEADER", "Segment verkleinern: Ausf\u00fchrungsplan" }
    ,
    { "SUBMIT_JOB_FAILED_EXC", "Weiterleitung des Jobs mit Exception nicht erfolgreich: {0}" }
    ,
    { "JOB_NAME", "Job-Name" }
    ,
    { "JOB_DESC", "Beschreibung" }
    ,
    { "SCHED_OPT_HDR", "Ausf\u00fchrungsplanungs-Option" }
    ,
    { "HOST_CRED_HDR", "Host-ID-Daten" }
    ,
    { "DATABASE_CRED_HDR", "Datenbank-ID-Daten" }
    ,
    { "USERNAME", "Benutzername" }
    ,
    { "PASSWORD", "Kennwort" }
    ,
    { "MSG_NO_JOB_NAME",
      "Job-Name wurde nicht angegeben. Ein Job-Name ist erforderlich." }
    ,
    { "MSG_NO_HOST_USER_NAME",
      "Host-Benutzername wurde nicht angegeben. Ein Host-Benutzername "+
      "ist erforderlich." }
    ,
    { "MSG_NO_HOST_PASSWORD",
      "Host-Kennwort wurde nicht angegeben. Ein Host-Kennwort "+
      "ist erforderlich." }
    ,
    { "MSG_NO_TARGET_USER_NAME",
      "Datenbank-Benutzername wurde nicht angegeben. Ein "            +
      "Datenbank-Benutzername ist erforderlich." }
    ,
    { "MSG_NO_TARGET_PASSWORD",
      "Datenbank-Kennwort wurde nicht angegeben. Ein Datenbank-Kennwort "+
      "ist erforderlich." }
    ,
    { "MSG_HOST_NOT_VERIFIED", "Die Host-ID-Daten werden nicht \u00fcberpr\u00fcft." }
    ,
    { "MSG_TARGET_NOT_VERIFIED", "Die Datenbank-ID-Daten werden nicht \u00fcberpr\u00fcft." }
    ,
    { "JOB_INSTR",
      "Ein Job wird weitergeleitet, um das Objekt zu erstellen. Der Job kann "  +
      "zur sofortigen Ausf\u00fchrung oder zur Ausf\u00fchrung zu einem "        +
      "sp\u00e4teren Datum weitergeleitet werden."
    }
    ,
    { "SQL_SCRIPT_LENGTH",
      "Das PL/SQL-Skript ist gr\u00f6\u00dfer als der vom Job-System festgelegte "  +
      "Grenzwert. Kopieren Sie das PL/SQL-Skript, und f\u00fchren Sie es "        +
      "direkt in dem Ziel aus, oder verringern Sie die Anzahl von zu "           +
      "analysierenden Objekten."
    }
    ,
    { "CLUSTER_COLUMNS", "Cluster-Spalten" }
    ,
    { "SEGMENTS", "Segmente" }
    ,
    { "RELATED_SEGMENTS", "Abh\u00e4ngige Segmente" }
    ,
    { "SELECT_SEGMENTS", "Dieses abh\u00e4ngige Segment ausw\u00e4hlen" }
    ,
    { "MAPPING_TABLE", "Mapping-Tabelle verwenden" }
    ,
    { "PARALLEL_DEGREE", "Parallelit\u00e4tsgrad" }
    ,
    { "FROM", "Von" }
    ,
    { "TO", "In" }
    ,
    { "PRIVILEGE", "Berechtigung" }
    ,
    { "GRANTEE", "Berechtigungsempf\u00e4nger" }
    ,
    { "GRANTOR", "Berechtigungserteiler" }
    ,
    { "GRANT_OPTION", "Grant-Option" }
    ,
    { "GRANT_NEW_PRIV_TXT", "Neue Berechtigung erteilen" }
    ,
    { "DELETE_OBJ_PRIV_TXT", "Objektberechtigung l\u00f6schen" }
    ,
    { "REVOKE_PRIV_CASCADE_OPT",
      "CASCADE CONSTRAINTS - L\u00f6scht referenzielle Integrit\u00e4ts-Constraints, "+
      "die der Berechtigungsentzieher mit der Berechtigung REFERENCES definiert hat."
    }
    ,
    { "REVOKE_PRIV_FORCE_OPT",
      "FORCE - Entzieht die EXECUTE-Berechtigung auf benutzerdefiniertem Typ bei "   +
      "Tabellen- oder Typabh\u00e4ngigkeiten."
    }
    ,
    { "TASK_EXISTS",
      "Der Task-Name wird schon benutzt. Geben Sie einen anderen Task-Namen ein." }
    ,
    { "SPACE_USAGE_INFO_NONE_PRIV_USER",
      "Der angemeldete Benutzer verf\u00fcgt nicht \u00fcber die ausreichenden "+
      "Berechtigungen f\u00fcr den Abruf von Daten zur Segmentspeicherbelegung."
    }
    ,
    { "SPACE_USAGE_TREND_NONE_PRIV_USER",
       "Der angemeldete Benutzer verf\u00fcgt nicht \u00fcber die "            +
       "ausreichenden Berechtigungen f\u00fcr den Abruf von Daten f\u00fcr "    +
       "den Objetkwachstumstrend."
    }
    ,
    { "SPACE_USAGE_NO_HIST_DATA",
      "Es sind nicht gen\u00fcgend historische Daten zur Wiedergabe des "  +
      "Diagramms f\u00fcr den Objektwachstumstrend vorhanden."
    }
    ,
    { "SPACE_USAGE_INVALID_DATE",
      "Das angegebene Datum ist ung\u00fcltig. F\u00fcr die ausgew\u00e4hlten "+
      "Datumsangaben sind keine Daten verf\u00fcgbar."
    }
  };
}
