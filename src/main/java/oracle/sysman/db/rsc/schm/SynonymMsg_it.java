/*
 * Italian synonym-screen text, selected by ResourceBundle.getBundle for it and its regional
 * variants. Rows use the SynonymMsgID constants as keys, and any key missing here is found in the
 * base SynonymMsg table. Only the two headers are MessageFormat patterns.
 */
package oracle.sysman.db.rsc.schm;

import java.util.ListResourceBundle;

/**
 * Declares no fields or logic beyond the static table and its getter.
 */
public class SynonymMsg_it extends ListResourceBundle
{
  /**
   * Each row maps a SynonymMsgID key to Italian text. The search instruction contains the
   * apostrophe in l'elemento, so it is meant to be returned as-is and not passed through
   * MessageFormat. The headers take {0} and {1}, for example HR and S giving "Modifica sinonimo:
   * HR.S".
   */
  static final Object[][] contents = {
    {SynonymMsgID.SYNONYM                        , "Sinonimo"                                 },
    {SynonymMsgID.CREATE_SYNONYM                 , "Crea sinonimo"                            },
    {SynonymMsgID.EDIT_SYNONYM                   , "Modifica sinonimo"                        },
    {SynonymMsgID.VIEW_SYNONYM                   , "Visualizza sinonimo"                      },
    {SynonymMsgID.AS_ALIAS_FOR                   , "Come alias per"                           },
    {SynonymMsgID.PUBLIC                         , "Pubblico"                                 },
    {SynonymMsgID.LOCAL                          , "Locale"                                   },
    {SynonymMsgID.LINK                           , "Collegamento"                             },
    {SynonymMsgID.REMOTE                         , "Remoto"                                   },
    {SynonymMsgID.SERVICE_NAME                   , "Nome servizio"                            },
    {SynonymMsgID.REFERENCING_OBJECT             , "Oggetto (Schema.Oggetto)"                 },
    {SynonymMsgID.SEL_REF_SCHEMA_OBJECT_HEADER   , "Cerca e seleziona: schema e oggetto di riferimento"},
    {SynonymMsgID.SEARCH_SCHEMA_OBJECT_INST      , "Per trovare l'elemento, selezionare un object type e, facoltativamente, immettere il nome di uno schema e di un oggetto per filtrare i dati visualizzati nel set di risultati, quindi premere il pulsante \"Vai\"."},
    {SynonymMsgID.SYNONYM_NEED_DEST_OBJECT       , "Specificare il nome oggetto di destinazione."},
    {SynonymMsgID.SYNONYM_NEED_SERVICE_NAME      , "Specificare il nome servizio del database remoto."},
    {SynonymMsgID.SYNONYM_NEED_SCHEMA_NAME       , "Specificare lo schema."               },
    {SynonymMsgID.SYNONYM_NEED_OBJECT_NAME       , "Specificare il nome sinonimo."         },
    {SynonymMsgID.EDIT_SYNONYM_HEADER            , "Modifica sinonimo: {0}.{1}"           },
    {SynonymMsgID.VIEW_SYNONYM_HEADER            , "Visualizza sinonimo: {0}.{1}"         },
  };

  /**
   * Returns the shared static array to ListResourceBundle without copying it.
   */
  public Object[][] getContents() { return contents; }
}
