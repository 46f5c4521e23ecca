/*
 * German synonym-screen text, chosen by ResourceBundle.getBundle for de and for any de_* locale
 * that has no closer class, such as de_AT. Keys come from SynonymMsgID, so they match the base
 * bundle row for row. Lookups that miss this table fall back to the base SynonymMsg table.
 */
package oracle.sysman.db.rsc.schm;

import java.util.ListResourceBundle;

/**
 * Carries no state; the static table is the only data it serves.
 */
public class SynonymMsg_de extends ListResourceBundle
{
  /**
   * Each row is a SynonymMsgID key with its German text; a duplicate key in this table would let
   * one row silently replace another when ListResourceBundle loads its map. The search instruction
   * keeps escaped double quotes around the button label. Both headers take two MessageFormat
   * arguments shown as {0}.{1}.
   */
  static final Object[][] contents = {
    {SynonymMsgID.SYNONYM                             , "Synonym"                                   },
    {SynonymMsgID.CREATE_SYNONYM                      , "Synonym erstellen"                         },
    {SynonymMsgID.EDIT_SYNONYM                        , "Synonym bearbeiten"                        },
    {SynonymMsgID.VIEW_SYNONYM                        , "Synonym anzeigen"                          },
    {SynonymMsgID.AS_ALIAS_FOR                        , "Als Alias für"                             },
    {SynonymMsgID.PUBLIC                              , "Öffentlich"                                },
    {SynonymMsgID.LOCAL                               , "Lokal"                                     },
    {SynonymMsgID.LINK                                , "Link"                                      },
    {SynonymMsgID.REMOTE                              , "Remote"                                    },
    {SynonymMsgID.SERVICE_NAME                        , "Service-Name"                              },
    {SynonymMsgID.REFERENCING_OBJECT                  , "Objekt (Schema.Object)"                    },
    {SynonymMsgID.SEL_REF_SCHEMA_OBJECT_HEADER        , "Suchen und Auswählen: Referenziertes Schema und Objekt"},
    {SynonymMsgID.SEARCH_SCHEMA_OBJECT_INST           , "Um das Element zu suchen, wählen Sie einen Objekttyp und geben optional einen Schemanamen und einen Objektnamen ein, um die Daten zu filtern, die in der Ergebnismenge angezeigt werden. Danach klicken Sie auf \"Weiter\"."},
    {SynonymMsgID.SYNONYM_NEED_DEST_OBJECT            , "Zielobjektname muss angegeben werden."     },
    {SynonymMsgID.SYNONYM_NEED_SERVICE_NAME           , "Name von Remote-Datenbank-Service muss angegeben werden."},
    {SynonymMsgID.SYNONYM_NEED_SCHEMA_NAME            , "Schema muss angegeben werden."             },
    {SynonymMsgID.SYNONYM_NEED_OBJECT_NAME            , "Synonymname muss angegeben werden."         },
    {SynonymMsgID.EDIT_SYNONYM_HEADER                 , "Synonym bearbeiten: {0}.{1}"               },
    {SynonymMsgID.VIEW_SYNONYM_HEADER                 , "Synonym anzeigen: {0}.{1}"                 },
  };

  /**
   * Returns the static rows directly to ListResourceBundle.
   */
  public Object[][] getContents() { return contents; }
}
