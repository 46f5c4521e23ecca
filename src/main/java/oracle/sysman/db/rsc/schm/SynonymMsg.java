/*
 * Base English bundle for synonym create, view, edit and search screens. ResourceBundle.getBundle
 * uses it when no locale-specific SynonymMsg class matches, and it is the final parent of every
 * locale chain, so keys missing from a translated table resolve here. Every key is a SynonymMsgID
 * constant, which keeps the keys in this table in step with the translated tables that use the
 * same constants.
 */
package oracle.sysman.db.rsc.schm;

import java.util.ListResourceBundle;

/**
 * Only getContents is defined; all lookup logic comes from ListResourceBundle.
 */
public class SynonymMsg extends ListResourceBundle
{
  /**
   * Rows pair a SynonymMsgID key with its text. The search instruction escapes its inner double
   * quotes with backslashes, so the stored text contains literal quote marks. The two headers fill
   * {0} and {1} through MessageFormat; with HR and EMP_SYN, "Edit Synonym: {0}.{1}" becomes "Edit
   * Synonym: HR.EMP_SYN".
   */
  static final Object[][] contents = {
    {SynonymMsgID.SYNONYM                             , "Synonym"                                      },
    {SynonymMsgID.CREATE_SYNONYM                      , "Create Synonym"                               },
    {SynonymMsgID.EDIT_SYNONYM                        , "Edit Synonym"                                 },
    {SynonymMsgID.VIEW_SYNONYM                        , "View Synonym"                                 },
    {SynonymMsgID.AS_ALIAS_FOR                        , "As Alias For"                                 },
    {SynonymMsgID.PUBLIC                              , "Public"                                       },
    {SynonymMsgID.LOCAL                               , "Local"                                        },
    {SynonymMsgID.LINK                                , "Link"                                         },
    {SynonymMsgID.REMOTE                              , "Remote"                                       },
    {SynonymMsgID.SERVICE_NAME                        , "Service Name"                                 },
    {SynonymMsgID.REFERENCING_OBJECT                  , "Object (Schema.Object)"                       },
    {SynonymMsgID.SEL_REF_SCHEMA_OBJECT_HEADER        , "Search and Select: Referenced Schema and Object"},
    {SynonymMsgID.SEARCH_SCHEMA_OBJECT_INST           , "To find your item, select an object type and optionally enter a schema name and an object name to filter the data that is displayed in your result set, and then hit \"Go\" button."},
    {SynonymMsgID.SYNONYM_NEED_DEST_OBJECT            , "Destination object name must be specified."    },
    {SynonymMsgID.SYNONYM_NEED_SERVICE_NAME           , "Remote database service name must be specified."},
    {SynonymMsgID.SYNONYM_NEED_SCHEMA_NAME            , "Schema must be specified."                    },
    {SynonymMsgID.SYNONYM_NEED_OBJECT_NAME            , "Synonym name must be specified."              },
    {SynonymMsgID.EDIT_SYNONYM_HEADER                 , "Edit Synonym: {0}.{1}"                        },
    {SynonymMsgID.VIEW_SYNONYM_HEADER                 , "View Synonym: {0}.{1}"                        },

  };

  /**
   * Returns the shared static array; SynonymMsg_en inherits this method and therefore serves these
   * same rows.
   */
  public Object[][] getContents() { return contents; }
}
