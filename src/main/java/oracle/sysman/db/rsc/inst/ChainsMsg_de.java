/*
 * Provides German text for the scheduler chain screens, keyed by the same ChainsMsgID constants as
 * the English table and listed in the same order. ResourceBundle selects it for German locales and
 * falls back to the base English table for any key missing here.
 */
package oracle.sysman.db.rsc.inst;

import java.util.ListResourceBundle;

/**
 * Extends ListResourceBundle directly rather than ChainsMsg, so it inherits no rows as Java code.
 * English fallback comes only through ResourceBundle's parent chain.
 */
public class ChainsMsg_de extends ListResourceBundle {
  /**
   * Returns the static array itself. ListResourceBundle reads it into a map once, on first lookup,
   * and rejects any null key or value with NullPointerException.
   */
  public Object[][] getContents() {
    return contents;
  }

  /**
   * ERROR, TRUE, FALSE and the three step-type values stay in English here, matching ChainsMsg.
   * CHAIN is listed twice; the later row overwrites the earlier one when the map is built, so both
   * must change together. EDIT_CHAIN, VIEW_CHAIN, EDIT_RULE and RELATED_LINK end in a bare colon
   * here, while English adds a trailing space, so the returned strings differ between locales.
   * STEP_OBJECT_ERR and STEP_NAME_ERR keep the {0} placeholder for the caller to fill, and
   * ADD_STEPS fixes the count 5 in its text.
   */
  static final Object[][] contents = {
    {ChainsMsgID.CHAINS,"Scheduler-Ketten"}, 
    {ChainsMsgID.CHAIN,"Kette"},
    {ChainsMsgID.CREATE_CHAIN,"Kette erstellen"},		
    {ChainsMsgID.VIEW,"Anzeigen"},
    {ChainsMsgID.EDIT,"Bearbeiten"},     
    {ChainsMsgID.DELETE,"Löschen"}, 
    {ChainsMsgID.CREATE_LIKE,"Ähnliche erstellen"},        
    {ChainsMsgID.CREATE_JOB_USING_CHAIN,"Job mit Kette erstellen"},    
    {ChainsMsgID.NAME,"Name"}, 
    {ChainsMsgID.OWNER,"Schema"},  
    {ChainsMsgID.COMMENT,"Beschreibung"},
    {ChainsMsgID.EVAL_INTERVAL,"Auswertungsintervall (Minuten)"}, 
    {ChainsMsgID.NO_OF_RULES,"Regeln"},
    {ChainsMsgID.NO_OF_STEPS,"Schritte"},  
    {ChainsMsgID.ENABLED,"Aktiviert"}, 
    {ChainsMsgID.YES,"Ja"}, 
    {ChainsMsgID.NO,"Nein"},  
    {ChainsMsgID.EDIT_CHAIN,"Kette bearbeiten:"},
    {ChainsMsgID.VIEW_CHAIN,"Kette anzeigen:"}, 
    {ChainsMsgID.GENERAL,"Allgemein"},
    {ChainsMsgID.CHAIN,"Kette"},
    {ChainsMsgID.OPTIONS,"Optionen"},
    {ChainsMsgID.ERROR,"ERROR"},
    {ChainsMsgID.NO_ITEM_FOUND,"Kein Element gefunden"},
    {ChainsMsgID.NAME_SPECIFY,"Name muss angegeben werden"},
    {ChainsMsgID.OWNER_SPECIFY,"Schema muss angegeben werden"}, 
    {ChainsMsgID.RELATED_LINK,"Zugehöriger Link:"},
    {ChainsMsgID.JOBS,"Jobs"}, 
    {ChainsMsgID.FORCE_DROP,"Löschen erzwingen"},
    {ChainsMsgID.NO_CHAINS_FOUND, "Keine Scheduler-Ketten wurden erstellt"},
    {ChainsMsgID.SEL_OWNER_DESC, "Klicken Sie, um das Schema auszuwählen"},
    {ChainsMsgID.CREATE, "Erstellen"},
    {ChainsMsgID.FORCE_YES, "Löschen Sie die Kette und alle abhängigen Objekte werden deaktiviert."},
    {ChainsMsgID.FORCE_NO,"Wenn abhängige Objekte vorhanden sind, wird sie nicht gelöscht."},
    {ChainsMsgID.SEARCH_SEL_USER_PROG, "Suchen und Auswählen: Programm"},
    {ChainsMsgID.SEARCH_SEL_USER_CHAIN, "Suchen und Auswählen: Kette"},
    {ChainsMsgID.SEARCH_SEL_USER_EVSCH, "Suchen und Auswählen: Ereignis-Ausführungsplan"},
    {ChainsMsgID.RULESET_NAME, "Name von Regelgruppe"},
    {ChainsMsgID.RULESET_OWNER, "Regelgruppenschema"},
    {ChainsMsgID.USER_RULESET, "Benutzer-Regelgruppe"},
    {ChainsMsgID.EVALINTERVAL_NOTE, "Wenn das Auswertungsintervall nicht angegeben wird, wird die erneute Auswertung der Regeln nur ausgeführt, wenn der Job startet und ein Schritt abgeschlossen ist. Wenn angegeben, erfolgt die Auswertung außerdem in regelmäßigen Abständen, wobei die Zeit zwischen den aufeinanderfolgenden Auswertungen dem angegebenen Intervall entspricht."},
    {ChainsMsgID.STEPS,"Schritte"},    
    {ChainsMsgID.STEP_NAME,"Schrittname"},
    {ChainsMsgID.STEP_TYPE,"Typ"},
    {ChainsMsgID.STEP_OBJECT,"Objektname"},
    {ChainsMsgID.STEP_PAUSE,"Unterbrechen"},
    {ChainsMsgID.STEP_SKIP,"Überspringen"},
    {ChainsMsgID.NO_STEPS_FOUND, "Keine Schritte wurden definiert."},
    {ChainsMsgID.ADD_STEPS, "5 Schritte hinzufügen"},
    {ChainsMsgID.STEP_OBJECT_ERR, "Für Kettenschritt namens {0} muss ein Objektname angegeben werden."},
    {ChainsMsgID.STEP_NAME_ERR, "Für Kettenschritt mit Objekt namens {0} muss ein Name angegeben werden."},
    {ChainsMsgID.TRUE, "TRUE"},
    {ChainsMsgID.FALSE, "FALSE"},
    {ChainsMsgID.STEP_TYPE_PROGRAM, "PROGRAM"},
    {ChainsMsgID.STEP_TYPE_SUBCHAIN, "SUBCHAIN" },
    {ChainsMsgID.STEP_TYPE_EVENT_SCHEDULE, "EVENT_SCHEDULE"},
    {ChainsMsgID.RULES,"Regeln"},    
    {ChainsMsgID.RULE_NAME,"Name"},
    {ChainsMsgID.RULE_COND,"Bedingung"},
    {ChainsMsgID.RULE_ACTION,"Aktion"},
    {ChainsMsgID.RULE_DESCR,"Beschreibung"},
    {ChainsMsgID.NO_RULES_FOUND, "Keine Regeln wurden definiert"},
    {ChainsMsgID.ADD, "Erstellen"},
    {ChainsMsgID.EDIT_RULE,"Regel bearbeiten:"},
    {ChainsMsgID.ADD_RULE,"Regel erstellen"},
    {ChainsMsgID.RULE_NAME_SPECIFY,"Name muss angegeben werden"},
    {ChainsMsgID.CONDITION_SPECIFY,"Bedingung muss angegeben werden."},
    {ChainsMsgID.ACTION_SPECIFY,"Aktion muss angegeben werden"},
    {ChainsMsgID.RULE_SPECIFY_NAME,"Name angeben"},
    {ChainsMsgID.RULE_SYSTEM_DEF,"Systemdefinierten Namen verwenden"},
    {ChainsMsgID.TOPOLOGY,"Topologie"}
  };	
}
