/*
 * Holds the French labels, messages and help texts of the scheduler schedule screens as key/text
 * pairs in a ListResourceBundle. For example, ResourceBundle.getBundle with base name
 * oracle.sysman.db.rsc.inst.SchedulesMsg and a French locale loads this class, and
 * getString("QUEUE") then returns "File d'attente". Keys are matched exactly and case-sensitively,
 * so each one must stay identical to the same key in the other locale classes for the lookup to
 * find the French text.
 */
package oracle.sysman.db.rsc.inst;

import java.util.ListResourceBundle;

/**
 * This class is used to contain the static NSL Message Strings for translation.
 **/
public class SchedulesMsg_fr extends ListResourceBundle
{
    /**
     * ListResourceBundle calls this to build its key-to-text table the first time the bundle is
     * queried. The array itself is returned rather than a new one.
     */
    public Object[][] getContents()
    {
        return contents;
    }
    /**
     * Every value is a String, so entries can be read with getString as well as getObject. Row
     * order has no effect on lookups by key. It would only matter for a repeated key, and
     * "SCHEDULE" repeats here with the same text "Programmation" in both rows, so the result is
     * the same either way.
     */
    static final Object[][] contents = {
        {"SCHEDULES", "Programmations de la fonction de programmation"},
        {"SCHEDULE", "Programmation"},
        {"CREATE_SCHEDULE", "Créer une programmation"},
        {"VIEW", "Visualiser"},
        {"EDIT", "Modifier"},
        {"DELETE", "Supprimer"},
        {"CREATE_LIKE", "Créer comme"},
        {"NAME", "Nom"},
        {"OWNER", "Propriétaire"},
        {"COMMENT", "Description"},
        {"REF_DATE", "Date de début"},
        {"END_DATE", "Date de fin"},
        {"EDIT_SCHEDULE", "Modifier la programmation :"},
        {"VIEW_SCHEDULE", "Visualiser la programmation :"},
        {"GENERAL", "Général"},
        {"SCHEDULE", "Programmation"},
        {"OPTIONS", "Options"},
        {"ERROR", "ERROR"},
        {"NO_ITEM_FOUND", "Aucun élément trouvé."},
        {"NAME_SPECIFY", "Vous devez indiquer un nom."},
        {"OWNER_SPECIFY", "Vous devez indiquer un propriétaire."},
        {"RELATED_LINK", "Lien associé :"},
        {"JOBS", "Travaux"},
        {"FORCE_DROP", "Suppression forcée"},
        {"NO_SCHEDULES_FOUND","Aucune programmation trouvée"},
        {"SEL_OWNER_DESC","Cliquez ici pour sélectionner un propriétaire"},
        {"SEL_QUEUE_DESC","Cliquez ici pour sélectionner une file d'attente. Pour une file sécurisée, le nom de l'agent est obligatoire."},
        {"CREATE", "Créer"},
        {"FORCE_YES","Supprimez la programmation et tous les objets dépendants seront désactivés."},
        {"FORCE_NO", "S'il existe des objets dépendants, la suppression n'aura pas lieu."},
        {"SCHEDULE_TYPE", "Type de programmation"},
        {"QUEUE_NAME", "Nom de la file d'attente"},
        {"QUEUE", "File d'attente"},
        {"AGENT_NAME", "Nom de l'agent"},
        {"CONDITION", "Condition"},
        {"STANDARD", "Standard"},
        {"USE_EVENT", "Evénement"},
        {"CALENDAR", "Calendrier (n'est plus utilisé)"},
        {"ICAL", "Calendrier"},
        {"SEARCH_AND_SELECT_QUEUE", "Rechercher et sélectionner : File d'attente"},
        {"SEARCH_FOR_QUEUE", "Rechercher la file d'attente"}, 
        {"HIDDEN", "Masqué"},
        {"CALENDAR_NOT_SUPPORTED", "Type de programmation Calendar actuellement non pris en charge"},
        {"QUEUE_LOV", "Modifier la file d'attente"},
        {"EVENT_PARAMETERS", "Paramètres d'événement"}
        
    };
}
