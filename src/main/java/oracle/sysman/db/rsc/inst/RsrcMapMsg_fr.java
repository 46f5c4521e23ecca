/*
 * Supplies French text for the consumer group mapping screens, with each row keyed by an
 * RsrcMapMsgID constant. It extends ListResourceBundle directly, so none of the English rows are
 * inherited. ResourceBundle.getBundle makes RsrcMapMsg its parent, and a key absent here falls
 * back to the English text. Locales such as fr_FR or fr_CA resolve to this class when no
 * country-specific bundle is found. If the requested language has no bundle and the default locale
 * is French, getBundle also picks this class before the base.
 */
package oracle.sysman.db.rsc.inst;

import java.util.ListResourceBundle;

/**
 * The French implementation of the message resource bundle for creating
 * resource group mappings.
 *
 *@see oracle.sysman.db.rsc.inst.RsrcMapMsgID
 *@see java.util.ListResourceBundle
 */
public class RsrcMapMsg_fr extends ListResourceBundle
{
   /**
    * Called lazily by ListResourceBundle on the first lookup. The rows are copied into a map then,
    * so later lookups do not call this method again. A null key or text in the table is reported
    * as a NullPointerException at that first lookup.
    */
   public Object [] [] getContents()
   {
      // Returns the static table itself, not a copy, so every instance of this bundle reads the
      // same rows.
      return contents;
   }
   
   /**
    * Rows follow the declaration order of RsrcMapMsgID, and lookup ignores their order. A
    * duplicated key would keep only its last text. Many texts contain apostrophes (d'attribut,
    * L'entrée). These need no escaping in a Java literal, but MessageFormat would treat them as
    * quote marks. Both {0} patterns, DUPLICATE_IN_COLUMN_MSG and EMPTY_IN_COLUMN_MSG, are worded
    * without any, so keep them free of apostrophes when editing. The inner quotes around Explicite
    * are escaped as \". Accented letters require compiling with a source encoding that matches the
    * file.
    */
   static final Object [][] contents =
   {
      { RsrcMapMsgID.GENERAL, "Général" },
      { RsrcMapMsgID.VIEW, "Visualiser" },
      { RsrcMapMsgID.CONSUMER_GROUP_MAPPING, 
          "Correspondance de groupe de consommateurs de ressources" },
      { RsrcMapMsgID.SESSION_LOGIN_ATTRIBUTE_MAPPING, 
          "Correspondance d'attribut de connexion à la session" },
      { RsrcMapMsgID.SESSION_RUNTIME_ATTRIBUTE_MAPPING, 
          "Correspondance d'attribut d'exécution de session" },
      { RsrcMapMsgID.ATTRIBUTE_MAPPINGS, "Correspondances d'attributs" },
      { RsrcMapMsgID.CONSUMER_GROUP, "Groupe de consommateurs de ressources" },
      { RsrcMapMsgID.CONSUMER_GROUP_NAME, "Nom du groupe de consommateurs de " +
              "ressources" },
      { RsrcMapMsgID.AVAILABLE_USERS, "Utilisateurs disponibles" },
      { RsrcMapMsgID.USER, "Utilisateur" },
      { RsrcMapMsgID.ORACLE_USER_MAP, "Correspondance d'utilisateur Oracle" },
      { RsrcMapMsgID.CLIENT_OS_USER_MAP, 
          "Correspondance d'utilisateur du système d'exploitation client" },
      { RsrcMapMsgID.CLIENT_PROGRAM_MAP, 
          "Correspondance de programme client" },
      { RsrcMapMsgID.CLIENT_MACHINE_MAP, 
          "Correspondance d'ordinateur client" },
      { RsrcMapMsgID.SERVICE_NAME_MAP, "Correspondance de service" },
      { RsrcMapMsgID.MODULE_NAME_MAP, "Correspondance de module" },
      { RsrcMapMsgID.MODULE_NAME_AND_ACTION_MAP, 
          "Correspondance de module et d'action" },
      { RsrcMapMsgID.EXPLICIT_MAP, "Correspondance explicite" },
      { RsrcMapMsgID.ORACLE_USER, "Utilisateur Oracle" },
      { RsrcMapMsgID.CLIENT_OS_USER, "Utilisateur du système d'exploitation " +
          "client" },
      { RsrcMapMsgID.CLIENT_PROGRAM, "Programme client" },
      { RsrcMapMsgID.CLIENT_MACHINE, "Ordinateur client" },
      { RsrcMapMsgID.SERVICE_NAME, "Service" },
      { RsrcMapMsgID.MODULE_NAME, "Module" },
      { RsrcMapMsgID.SERVICE_MODULE, "Service et module" },
      { RsrcMapMsgID.MODULE_NAME_AND_ACTION, "Module et action" },
      { RsrcMapMsgID.SERVICE_MODULE_ACTION, "Service, module et action" },
      { RsrcMapMsgID.EXPLICIT, "Explicite" },
      { RsrcMapMsgID.PRIORITIES, "Priorités" },
      { RsrcMapMsgID.PRIORITY_REORDER_TEXT, "Réorganisez la liste des " +
              "correspondances afin de définir des priorités. Les " +
              "correspondances situées en début de liste reçoivent la " +
              "priorité la plus élevée." },
      { RsrcMapMsgID.EXPLICIT_PRIORITY_MSG, "L'entrée \"Explicite\" doit " +
          "toujours avoir la priorité la plus élevée." },
      { RsrcMapMsgID.ADD, "Ajouter" },
      { RsrcMapMsgID.REMOVE, "Enlever" },
      { RsrcMapMsgID.ADD_ROW, "Ajouter une autre ligne" },
      { RsrcMapMsgID.MAP_MODIFIED_MSG, "Les correspondances de groupes de " +
          "consommateurs de ressources ont été modifiées." },
      { RsrcMapMsgID.DUPLICATE_IN_COLUMN_MSG, "La colonne {0} ne doit " +
          "contenir aucune valeur en double." },
      { RsrcMapMsgID.EMPTY_IN_COLUMN_MSG, "La colonne {0} ne doit contenir " +
          "aucune valeur vide." },
      { RsrcMapMsgID.RSRC_GROUP_MAPPING_TITLE, "Oracle Enterprise Manager - " +
          "Correspondance de groupe de consommateurs de ressources" },
      { RsrcMapMsgID.RSRC_GROUP_MAPPING_GENERAL_TITLE, 
          "Oracle Enterprise Manager - Correspondance de groupe de " +
              "consommateurs de ressources - Général" },
      { RsrcMapMsgID.RSRC_GROUP_MAPPING_VIEW_TITLE, 
          "Oracle Enterprise Manager - Correspondance de groupe de " +
              "consommateurs de ressources - Vue" },
      { RsrcMapMsgID.SERVICE_MODULE_MAP, "Correspondance de service et de " +
          "module" },
      { RsrcMapMsgID.SERVICE_MODULE_ACTION_MAP, "Correspondance de service, " +
          "de module et d'action" },
      { RsrcMapMsgID.ACTION_NAME, "Action" },
      { RsrcMapMsgID.AVAILABLE_SERVICES, "Services disponibles" },

      { RsrcMapMsgID.RSRC_MAPPING_INSTR, "Configurez Resource Manager afin " +
              "qu'il attribue automatiquement des groupes de consommateurs de " +
              "ressources aux sessions en indiquant des correspondances entre " +
              "attributs de session et groupes de consommateurs de ressources." },

   };
}
