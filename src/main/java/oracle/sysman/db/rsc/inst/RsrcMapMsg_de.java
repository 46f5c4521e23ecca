/*
 * Supplies German text for the consumer group mapping screens, keyed by the RsrcMapMsgID
 * constants. It extends ListResourceBundle directly rather than RsrcMapMsg, so it inherits none of
 * the English rows. ResourceBundle.getBundle instead links it to RsrcMapMsg as its parent, and a
 * key missing here resolves to the English text there. A German locale such as de_DE or de_AT
 * resolves to this class when no more specific bundle exists.
 */
package oracle.sysman.db.rsc.inst;

import java.util.ListResourceBundle;

/**
 * The German implementation of the message resource bundle for creating
 * resource group mappings.
 *
 *@see oracle.sysman.db.rsc.inst.RsrcMapMsgID
 *@see java.util.ListResourceBundle
 */ 
public class RsrcMapMsg_de extends ListResourceBundle
{
   /**
    * ListResourceBundle reads this on the first lookup and copies the rows into its own map. After
    * that the method is not called again for the same instance. A null key or text in the table
    * makes that first lookup fail with NullPointerException.
    */
   public Object [] [] getContents()
   {
      // Hands out the shared static array without copying it, so all instances of this bundle see
      // the same rows.
      return contents;
   }
   
   /**
    * Rows follow the declaration order of RsrcMapMsgID. Order does not affect lookup, but a key
    * listed twice would keep only its last text. The literals contain umlauts, so the source must
    * be compiled with an encoding that matches the file, or those texts change. The quotes around
    * Explizit are escaped as \" so they stay inside the Java literal. The {0} in
    * DUPLICATE_IN_COLUMN_MSG and EMPTY_IN_COLUMN_MSG is a MessageFormat argument and must remain
    * in the translation for the inserted value to appear.
    */
   static final Object [][] contents =
   {
      { RsrcMapMsgID.GENERAL, "Allgemein" },
      { RsrcMapMsgID.VIEW, "Ansicht" },
      { RsrcMapMsgID.CONSUMER_GROUP_MAPPING, 
          "Zuordnung von Ressourcen-Nutzungsgruppe" },
      { RsrcMapMsgID.SESSION_LOGIN_ATTRIBUTE_MAPPING, 
          "Attributzuordnung bei Session-Anmeldung" },
      { RsrcMapMsgID.SESSION_RUNTIME_ATTRIBUTE_MAPPING, 
          "Attributzuordnung bei Session-Laufzeit" },
      { RsrcMapMsgID.ATTRIBUTE_MAPPINGS, "Attributzuordnungen" },
      { RsrcMapMsgID.CONSUMER_GROUP, "Nutzungsgruppe" },
      { RsrcMapMsgID.CONSUMER_GROUP_NAME, "Nutzungsgruppen-Name" },
      { RsrcMapMsgID.AVAILABLE_USERS, "Verfügbare Benutzer" },
      { RsrcMapMsgID.USER, "Benutzer" },
      { RsrcMapMsgID.ORACLE_USER_MAP, "Oracle-Benutzerzuordnung" },
      { RsrcMapMsgID.CLIENT_OS_USER_MAP, "Client-BS-Benutzerzuordnung" },
      { RsrcMapMsgID.CLIENT_PROGRAM_MAP, "Client-Programmzuordnung" },
      { RsrcMapMsgID.CLIENT_MACHINE_MAP, "Client-Rechnerzuordnung" },
      { RsrcMapMsgID.SERVICE_NAME_MAP, "Service-Zuordnung" },
      { RsrcMapMsgID.MODULE_NAME_MAP, "Modul-Zuordnung" },
      { RsrcMapMsgID.MODULE_NAME_AND_ACTION_MAP, 
          "Modul- und Aktionszuordnung" },
      { RsrcMapMsgID.EXPLICIT_MAP, "Explizite Zuordnung" },
      { RsrcMapMsgID.ORACLE_USER, "Oracle-Benutzer" },
      { RsrcMapMsgID.CLIENT_OS_USER, "Client-BS-Benutzer" },
      { RsrcMapMsgID.CLIENT_PROGRAM, "Client-Programm" },
      { RsrcMapMsgID.CLIENT_MACHINE, "Client-Rechner" },
      { RsrcMapMsgID.SERVICE_NAME, "Service" },
      { RsrcMapMsgID.MODULE_NAME, "Modul" },
      { RsrcMapMsgID.SERVICE_MODULE, "Service und Modul" },
      { RsrcMapMsgID.MODULE_NAME_AND_ACTION, "Modul und Aktion" },
      { RsrcMapMsgID.SERVICE_MODULE_ACTION, 
          "Service, Modul und Aktion" },
      { RsrcMapMsgID.EXPLICIT, "Explizit" },
      { RsrcMapMsgID.PRIORITIES, "Prioritäten" },
      { RsrcMapMsgID.PRIORITY_REORDER_TEXT, "Ordnen Sie die Liste mit " +
          "Zuordnungen neu an, um Prioritäten festzulegen. Zuordnungen am " +
          "Anfang der Liste erhalten die höchste Priorität." },
      { RsrcMapMsgID.EXPLICIT_PRIORITY_MSG, "\"Explizit\" muss immer die " +
          "höchste Priorität haben" },
      { RsrcMapMsgID.ADD, "Hinzufügen" },
      { RsrcMapMsgID.REMOVE, "Entfernen" },
      { RsrcMapMsgID.ADD_ROW, "Weitere Zeile hinzufügen" },
      { RsrcMapMsgID.MAP_MODIFIED_MSG, "Die Zuordnungen der " +
          "Ressourcen-Nutzungsgruppe wurden erfolgreich geändert." },
      { RsrcMapMsgID.DUPLICATE_IN_COLUMN_MSG, "{0} Spalte darf keine " +
          "doppelten Werte enthalten." },
      { RsrcMapMsgID.EMPTY_IN_COLUMN_MSG, "{0} darf keine leeren " +
          "Werte enthalten." },
      { RsrcMapMsgID.RSRC_GROUP_MAPPING_TITLE, "Oracle Enterprise Manager - " +
          "Zuordnung von Ressourcen-Nutzungsgruppe" },
      { RsrcMapMsgID.RSRC_GROUP_MAPPING_GENERAL_TITLE, 
          "Oracle Enterprise Manager - Zuordnung von " +
              "Ressourcen-Nutzungsgruppe - Allgemein" },
      { RsrcMapMsgID.RSRC_GROUP_MAPPING_VIEW_TITLE, 
          "Oracle Enterprise Manager - Zuordnung von " +
              "Ressourcen-Nutzungsgruppe - Ansicht" },
      { RsrcMapMsgID.SERVICE_MODULE_MAP, "Service- und Modul-Zuordnung" },
      { RsrcMapMsgID.SERVICE_MODULE_ACTION_MAP, 
          "Service-, Modul- und Aktionszuordnung" },
      { RsrcMapMsgID.ACTION_NAME, "Aktion" },
      { RsrcMapMsgID.AVAILABLE_SERVICES, "Verfügbare Services" },
      { RsrcMapMsgID.RSRC_MAPPING_INSTR, "Konfigurieren Sie den " +
          "Resource Manager so, dass den Sessions automatisch Nutzungsgruppen " +
          "zugewiesen werden, indem Zuordnungen zwischen Sessionattributen " +
          "und Nutzungsgruppen bereitgestellt werden." },
   };
}
