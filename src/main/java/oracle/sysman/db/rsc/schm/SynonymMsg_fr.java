/*
 * French synonym-screen text, which ResourceBundle.getBundle uses for fr and its regional
 * variants. The table is keyed by SynonymMsgID constants, and keys absent here resolve to the base
 * SynonymMsg table. Lookups return the stored text as it stands; only the two header texts are
 * written with MessageFormat placeholders.
 */
package oracle.sysman.db.rsc.schm;

import java.util.ListResourceBundle;

/**
 * Holds no instance data; all instances share the static table.
 */
public class SynonymMsg_fr extends ListResourceBundle
{
  /**
   * Key/value rows in SynonymMsgID order. Several texts contain apostrophes, as in d'objet. These
   * are correct when returned by getString, but MessageFormat treats a single quote as a quoting
   * mark, so only the header texts, which have no apostrophes, take {0}.{1} arguments safely as
   * written.
   */
  static final Object[][] contents = {
    {SynonymMsgID.SYNONYM                        , "Synonyme"                             },
    {SynonymMsgID.CREATE_SYNONYM                 , "Créer un synonyme"                    },
    {SynonymMsgID.EDIT_SYNONYM                   , "Modifier un synonyme"                 },
    {SynonymMsgID.VIEW_SYNONYM                   , "Visualiser le synonyme"               },
    {SynonymMsgID.AS_ALIAS_FOR                   , "Comme alias de"                       },
    {SynonymMsgID.PUBLIC                         , "Publique"                             },
    {SynonymMsgID.LOCAL                          , "Local"                                },
    {SynonymMsgID.LINK                           , "Lien"                                 },
    {SynonymMsgID.REMOTE                         , "Distant"                              },
    {SynonymMsgID.SERVICE_NAME                   , "Nom de service"                       },
    {SynonymMsgID.REFERENCING_OBJECT             , "Objet (Schema.Object)"                },
    {SynonymMsgID.SEL_REF_SCHEMA_OBJECT_HEADER   , "Rechercher et sélectionner : Schéma et objet référencés"},
    {SynonymMsgID.SEARCH_SCHEMA_OBJECT_INST      , "Pour rechercher un élément, sélectionnez un type d'objet et, éventuellement, entrez un nom de schéma et un nom d'objet pour filtrer les données affichées dans l'ensemble de résultats, puis cliquez sur le bouton \"Exécuter\"."},
    {SynonymMsgID.SYNONYM_NEED_DEST_OBJECT       , "Vous devez indiquer un nom d'objet de destination."},
    {SynonymMsgID.SYNONYM_NEED_SERVICE_NAME      , "Vous devez indiquer un nom de service de base de données distante."},
    {SynonymMsgID.SYNONYM_NEED_SCHEMA_NAME       , "Vous devez indiquer un schéma."       },
    {SynonymMsgID.SYNONYM_NEED_OBJECT_NAME       , "Vous devez indiquer un nom de synonyme."           },
    {SynonymMsgID.EDIT_SYNONYM_HEADER            , "Modifier le synonyme : {0}.{1}"                    },
    {SynonymMsgID.VIEW_SYNONYM_HEADER            , "Visualiser le synonyme : {0}.{1}"                  },
  };

  /**
   * Returns the static rows directly; ListResourceBundle builds its lookup from them.
   */
  public Object[][] getContents() { return contents; }
}
