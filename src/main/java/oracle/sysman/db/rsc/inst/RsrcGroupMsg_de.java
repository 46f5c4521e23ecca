/*
 * Supplies the German text for the resource consumer group screens, chosen by
 * ResourceBundle.getBundle for a German locale. It extends ListResourceBundle directly rather than
 * RsrcGroupMsg, so inheritance gives it no English rows. Lookups fall through to the base
 * RsrcGroupMsg only through the parent chain that getBundle builds.
 */
package oracle.sysman.db.rsc.inst;

import java.util.ListResourceBundle;

public class RsrcGroupMsg_de extends ListResourceBundle
{
  /**
   * Returns the static table unchanged; ListResourceBundle reads it to build its map and throws
   * NullPointerException for a row with a null key or value.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Carries the same 42 keys in the same order as RsrcGroupMsg, so the rows can be compared line
   * by line; a duplicated key would leave only one of its texts reachable. NUM_SELECTED_TIP keeps
   * the {0} placeholder, so MessageFormat with 7 yields Sie haben 7 Zeilen aus vorher angezeigten
   * Datensätzen ausgewählt, and ROUND_ROBIN stays untranslated.
   */
  static final Object[][] contents = 
  {
  {"GENERAL", 
				  "Allgemein"},
  {"ROLES", 
					  "Rollen"},
  {"ROLES_PROMPT", 
				 "Rollen"},
  {"CONSUMER_GROUP", 
				 "Nutzungsgruppe"},
  {"CONSUMER_GROUP_NAME", 
				"Nutzungsgruppen-Name"},
  {"CONSUMER_GROUP_PROMPT", 
				"Nutzungsgruppe"},
  {"DESCRIPTION_PROMPT", 
				"Beschreibung"},
  {"USER", 
				  "Benutzer"},
  {"ADMIN_OPTION", 
				"Admin-Option"},
  {"INITIAL_GROUP", 
				   "Anfängliche Gruppe"},
  {"CURR_INITIAL_GROUP", 
				"Aktuelle anfängliche Gruppe"},
  {"CURR_INIT_CONS_GROUP", 
			      "Aktuelle anfängliche Nutzungsgruppe"},
  {"AVAILABLE_ROLES", 
			         "Verfügbare Rollen"},
  {"SELECTED_ROLES", 
			         "Ausgewählte Rollen"},
  {"AVAILABLE_USERS", 
			        "Verfügbare Benutzer"},
  {"SELECTED_USERS", 
			         "Ausgewählte Benutzer"},
  {"USERS", 
					     "Benutzer"},
  {"SELECT_USERS_HDR", 
	     "Benutzer auswählen"},
  {"SELECT", 
					     "Auswählen"},
  {"ADD", 
					      "Hinzufügen"},
  {"DELETE", 
					   "Löschen"},
  {"REMOVE", 
					   "Entfernen"},
  {"NAME_ERROR", 
				      "Ein Gruppenname muss angegeben werden."},
  {"NAME_SPACE_ERROR", 
				"Der Gruppenname darf keine Leerzeichen enthalten."},
  {"NAME_QUOTE_ERROR", 
				"Der Gruppenname darf keine Hochkommata enthalten."},
  {"NAME_LEAD_NUMBER_ERROR", 
			 "Der Gruppenname darf nicht mit einer Zahl beginnen."},
  {"DUP_NAME_ERROR", 
				   "Eine Gruppe mit diesem Namen ist schon vorhanden."},
  {"GROUP_DELETE_ERROR", 
		     "Eine Gruppe, deren Eigentümer ein Plan ist, kann nicht gelöscht werden."},
  {"MANDATORY_GROUP_DELETE_ERROR", 
 "Eine obligatorische Gruppe kann nicht gelöscht werden."},
  {"GROUP_MODIFIED_MSG", 
		     "Die Ressourcengruppe wurde erfolgreich geändert."},
  {"ENTER_SEARCH_FILTER_MSG", 
 "Geben Sie Suchkriterien ein, um die Daten zu filtern, die in der Tabelle angezeigt werden."},
  {"NUM_SELECTED_TIP", 
	      "Sie haben {0} Zeilen aus vorher angezeigten Datensätzen ausgewählt."},
  {"RSRC_CONS_GROUP_MGMT", 
				 "Verwaltung der Ressourcen-Nutzungsgruppe"},
  {"RSRC_GROUP_SELECT_USERS_TITLE", 
"Oracle Enterprise Manager - Ressourcen-Nutzungsgruppe Benutzer auswählen"},
  {"RSRC_GROUP_GENERAL_TITLE", 
				     "Oracle Enterprise Manager - Ressourcen-Nutzungsgruppe Allgemein"},
  {"RSRC_GROUP_ROLES_TITLE", 
				 "Oracle Enterprise Manager - Ressourcen-Nutzungsgruppe Rollen"},
  {"RSRC_GROUP_VIEW_TITLE", 
				 "Oracle Enterprise Manager - Ressourcen-Nutzungsgruppe Ansicht"},
  {"RSRC_GROUP_ROLES_INSTR", 
       "Erteilen Sie den ausgewählten Rollen die Berechtigung zur Ausführung von Sessions in dieser Nutzungsgruppe."},
  {"RSRC_GROUP_SCHED_POLICY_INSTR", 
"Wählen Sie eine Policy für die Ausführungsplanung, um anzugeben, wie die CPU unter den Sessions in der Nutzungsgruppe verteilt wird."},
  {"SCHEDULING_POLICY", 
				     "Policy für Ausführungsplanung"},
  {"ROUND_ROBIN", 
				     "Round Robin"},
  {"RUN_TO_COMPLETION", 
		   "Ausführen bis Abschluss"}
 };
}
