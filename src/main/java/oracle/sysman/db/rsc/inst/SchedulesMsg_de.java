/*
 * Supplies the German text for the same schedule screens, keyed by the SchedulesMsgID constants.
 * ResourceBundle.getBundle picks this class for German locales and chains SchedulesMsg as its
 * parent, so a key missing here would be served in English instead of failing. The rows mirror the
 * base bundle one for one, including the repeated SCHEDULE row.
 */
package oracle.sysman.db.rsc.inst;

/**
 * The name suffix de is what ties this class to the German locale in ResourceBundle lookup;
 * renaming it takes it out of that search.
 */
public class SchedulesMsg_de extends java.util.ListResourceBundle
{

  /**
   * Same contract as the base bundle: ListResourceBundle reads the returned rows to build its key
   * table.
   */
  public Object[][] getContents()
  {
      // Returns the static array itself, so writes into it reach every lookup.
      return contents;
  }
  
  /**
   * Unlike the base, the edit and view schedule titles carry no trailing space after the colon,
   * and ERROR keeps the English word, so the German screens differ from English only where a row
   * gives different text.
   */
  static final Object[][] contents = 
  {
    {  SchedulesMsgID.SCHEDULES,  	  "Ausführungspläne von Scheduler"  },
    {  SchedulesMsgID.SCHEDULE,  	  "Ausführungsplan"   },
    {  SchedulesMsgID.CREATE_SCHEDULE,  	  "Ausführungsplan erstellen"  },
    {  SchedulesMsgID.VIEW,  	  "Anzeigen"   },
    {  SchedulesMsgID.EDIT,  	  "Bearbeiten"  },    
    {  SchedulesMsgID.DELETE,  	  "Löschen"   },
    {  SchedulesMsgID.CREATE_LIKE,  	  "Ähnliche erstellen"   }, 
    {  SchedulesMsgID.NAME,     "Name"},    
    {  SchedulesMsgID.OWNER,  	  "Eigentümer"  },
    {  SchedulesMsgID.COMMENT,	  "Beschreibung"  },
    {  SchedulesMsgID.REF_DATE,   "Startdatum"},
    {  SchedulesMsgID.END_DATE,    "Enddatum"},    
    {  SchedulesMsgID.EDIT_SCHEDULE,  "Ausführungsplan bearbeiten:"  }, 
    {  SchedulesMsgID.VIEW_SCHEDULE,  "Ausführungsplan anzeigen:"  }, 
    {  SchedulesMsgID.GENERAL,   "Allgemein"  },    
    {  SchedulesMsgID.SCHEDULE,  "Ausführungsplan"  },
    {  SchedulesMsgID.OPTIONS,   "Optionen"  },    
    {  SchedulesMsgID.ERROR,  "ERROR"  },    
    {  SchedulesMsgID.NO_ITEM_FOUND,  "Kein Element gefunden"  },   
    {  SchedulesMsgID.NAME_SPECIFY,  "Name muss angegeben werden"  },   
    {  SchedulesMsgID.OWNER_SPECIFY,  "Eigentümer muss angegeben werden"  },
    {  SchedulesMsgID.RELATED_LINK,  "Zugehöriger Link:"  },   
    {  SchedulesMsgID.JOBS,  "Jobs" },   
    {  SchedulesMsgID.FORCE_DROP,  "Löschen erzwingen" },   
    {  SchedulesMsgID.NO_SCHEDULES_FOUND,  "Keine Ausführungspläne gefunden" },   
    {  SchedulesMsgID.SEL_OWNER_DESC, "Klicken Sie, um den Eigentümer auszuwählen" },   
    {  SchedulesMsgID.SEL_QUEUE_DESC,  "Klicken Sie, um Queue auszuwählen. Bei einer sicheren Queue ist der Agent-Name obligatorisch." },   
    {  SchedulesMsgID.CREATE,  "Erstellen" },   
    {  SchedulesMsgID.FORCE_YES,  "Löschen Sie den Ausführungsplan und alle abhängigen Objekte werden deaktiviert." },   
    {  SchedulesMsgID.FORCE_NO,  "Wenn abhängige Objekte vorhanden sind, wird er nicht gelöscht." },   
    {  SchedulesMsgID.SCHEDULE_TYPE, "Typ von Ausführungsplan"},
    {  SchedulesMsgID.QUEUE_NAME,  "Queue-Name"},
    {  SchedulesMsgID.QUEUE,  "Queue"},
    {  SchedulesMsgID.AGENT_NAME,  "Agent-Name"},    
    {  SchedulesMsgID.CONDITION,  "Bedingung"},    
    {  SchedulesMsgID.STANDARD,  "Standard"},    
    {  SchedulesMsgID.USE_EVENT,  "Ereignis"},    
    {  SchedulesMsgID.CALENDAR,  "Kalender (veraltet)"},
    {  SchedulesMsgID.ICAL,  "Kalender"},    
    {  SchedulesMsgID.SEARCH_AND_SELECT_QUEUE,  "Suchen und Auswählen: Queue"},    
    {  SchedulesMsgID.SEARCH_FOR_QUEUE,  "Nach Queue suchen"},    
    {  SchedulesMsgID.HIDDEN,  "Verborgen"},  
    {  SchedulesMsgID.CALENDAR_NOT_SUPPORTED,  "Der Typ Kalender-Ausführungsplan wird aktuell nicht unterstützt."},  
    {  SchedulesMsgID.QUEUE_LOV,  "Queue ändern"}, 
    {  SchedulesMsgID.EVENT_PARAMETERS, "Ereignisparameter"},    
  };
}
