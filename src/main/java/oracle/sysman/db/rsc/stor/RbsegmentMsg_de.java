/*
 * Supplies the German texts for the same rollback segment message keys as RbsegmentMsg. The _de
 * suffix lets ResourceBundle.getBundle pick this class for German locales: a request for de_DE
 * tries RbsegmentMsg_de_DE, then this class, and getBundle sets the base RbsegmentMsg as its
 * parent. It extends ListResourceBundle directly rather than the English class, so it holds no
 * English rows itself; a key missing from this table is resolved through that parent link and
 * appears in English.
 */
package oracle.sysman.db.rsc.stor;

import java.util.ListResourceBundle;

/**
 * The class must stay public with a no-argument constructor, here the implicit one, because
 * getBundle loads it by its class name and instantiates it by reflection.
 */
public class RbsegmentMsg_de extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this once, on the first key lookup, and copies the rows into its own
   * map; later lookups read that map and never call this again, so returning a different array
   * afterwards would have no effect.
   */
  public Object[][] getContents()
  {
    // Returns the static table itself, the same array for every instance of this bundle.
    return contents;
  }
  /**
   * Row keys must be spelled exactly as in the base bundle and RbsegmentMsgID, since a misspelled
   * key is just a new entry and the intended lookup falls through to the English text.
   * Placeholders keep the indices of the English text wherever the German sentence places them, as
   * in TXT_PLACE_ONLINE, where {0} sits mid-sentence before the verb. The umlauts and ß are
   * written directly in the string literals, so the source must be compiled with its real encoding
   * or these texts come out garbled. The trailing comma in the DICTIONARY row still gives a
   * two-element row.
   */
  static final Object[][] contents =
  {
      // title message
      { "TITLE_GENERAL",              "Rollback-Segment Register Allgemein"      },
      { "TITLE_VIEW",                 "Rollback-Segment anzeigen"                },
      { "TITLE_SHRINK",               "Rollback-Segment verkleinern"             },      
      // tab message                                            
      { "TAB_GENERAL",                "Allgemein"                                },
      { "TAB_EXTENTS",                "Extents"                                  },
      // label message                                          
      { "LBL_NAME",                   "Name"                                     },
      { "LBL_TABLESPACE",             "Tablespace"                               },
      { "LBL_STATUS",                 "Status"                                   },
      { "LBL_INIT_SIZE",              "Ausgangsgröße"                            },
      { "LBL_NEXT_SIZE",              "Nächste Größe"                            },
      { "LBL_OPT_SIZE",               "Optimale Größe"                           },
      { "LBL_MINIMUM_NUM",            "Mindestanzahl"                            },
      { "LBL_MAXIMUM_NUM",            "Höchstanzahl"                             },
      { "LBL_RBSEGMENT",              "Rollback-Segment"                         },
      { "LBL_SIZE",                   "Größe"                                    },
      { "LBL_PUBLIC",                 "Öffentlich"                               },
      { "LBL_WRAPS",                  "Wraps"                                    },
      { "LBL_SHRINKS",                "Shrinks"                                  },
      { "LBL_HIGH_WATER_MARK",        "High Watermark"                           },
      { "LBL_ACTIVE_TRANS",           "Aktive Transaktionen"                     },
      // text message                                           
      { "TXT_PUBLIC",                 "Öffentlich"                               },
      { "TXT_BYTES",                  "Byte"                                     },
      { "TXT_K_BYTES",                "KB"                                       },
      { "TXT_M_BYTES",                "MB"                                       },
      { "TXT_ONLINE",                 "Online"                                   },
      { "TXT_OFFLINE",                "Offline"                                  },
      { "TXT_UNLIMITED",              "Unbegrenzt"                               },
      { "TXT_VALUE",                  "Wert"                                     },
      { "TXT_OPT_SIZE",               "Optimale Größe"                           },
      { "TXT_YES",                    "Ja"                                       },
      { "TXT_NO",                     "Nein"                                     },
      { "DEF_SELECT",                 "<Auswählen>"                              },
      // error                                                  
      { "TXT_EXAMINE_ERRORS",         "Überprüfen und korrigieren Sie die folgenden Fehler, und wiederholen Sie dann den Versuch."},
      { "TXT_SPECIFY_NAME",           "Ein Rollback-Segment-Name muss angegeben werden."},
      { "TXT_SELECT_TABLESPACE",      "Ein Tablespace muss ausgewählt werden."   },
      { "TXT_PLACE_ONLINE",           "Möchten Sie Rollback-Segment {0} wirklich online setzen?"},  
      { "TXT_PLACE_ONLINES",          "Möchten Sie die folgenden Rollback-Segmente wirklich online setzen? {0}"},
      { "TXT_TAKE_OFFLINE",           "Möchten Sie Rollback-Segment {0} wirklich offline setzen?"},   
      { "TXT_TAKE_OFFLINES",          "Möchten Sie die folgenden Rollback-Segmente wirklich offline setzen? {0}"}, 
      { "TXT_PLACED_ONLINE",          "Rollback-Segment {0} online gesetzt."},
      { "TXT_PLACED_ONLINES",         "Rollback-Segmente {0} online gesetzt."},
      { "TXT_TAKEN_OFFLINE",          "Rollback-Segment {0} offline gesetzt."},
      { "TXT_TAKEN_OFFLINES",         "Rollback-Segmente {0} offline gesetzt."},
      { "ERR_PLACE_ONLINE",           "Rollback-Segment {0} konnte nicht online gesetzt werden mit folgendem Fehler: {1}."},
      { "ERR_TAKE_OFFLINE",           "Rollback-Segment {0} konnte nicht offline gesetzt werden mit folgendem Fehler: {1}."},
      { "TXT_SHRINK_SUCCESSFUL",      "Verkleinern von Rollback-Segment erfolgreich."},
      { "TXT_SHRINK_ERROR",           "Fehler beim Verkleinern von Rollback-Segment"},   
      { "TXT_MUST_BE_INTEGER",        "Wert muss eine gültige Ganzzahl sein." },
      { "TXT_MUST_BE_POSITIVE",       "Wert muss größer als 0 sein."             },                       
      { "TXT_DELETE_ONLINE_ERROR",    "Ein Rollback-Segment, das online ist, kann nicht gelöscht werden. Setzen Sie das Segment offline, und löschen Sie es dann."},                     
      { "CREATE_RBSEG",               "Rollback-Segment erstellen"               },
      { "EDIT_RBSEG",                 "Rollback-Segment bearbeiten: {0}"            },
      { "AUTO_UNDO_MGMT_DB",          "Rollback-Segmente können nicht erstellt werden, weil sich die Datenbank im automatischen Undo-Management-Modus befindet." },       
      { "LBL_SIZE_UNIT",              "Größeneinheit"                            },
      { "LBL_INIT_SIZE_UNIT",         "Einheit von Ausgangsgröße"                },
      { "LBL_NEXT_SIZE_UNIT",         "Einheit von nächster Größe"               },
      { "LBL_OPT_SIZE_UNIT",          "Optimale Größeneinheit"                   },
      {"EXTENT_MANAGEMENT",           "Extent-Verwaltung"                         },
      {"DICTIONARY",                  "Dictionary",                               },
      {"LOCAL",                       "Lokal"                                     },
      {"MIGRATED_LOCAL",              "Lokal, migriert"                           }     
  };
}
