/*
 * Registers the page events of the measure-folder pages so that an event name can be turned back
 * into its PageEvent. Each PageEvent is built from an event name and two page paths under
 * /database/olap/measfldr/. The static block stores all seven in a map keyed by getEventName, and
 * getEvent looks names up there.
 */
package oracle.sysman.emo.adm.olap.measfldr;

import java.util.HashMap;

import oracle.sysman.emo.adm.olap.PageEvent;
import oracle.sysman.emo.adm.olap.util;

/**
 * <p>Title: Measure Folder Event</p>
 * <p>Description: List of page events that are specific to the measure folder pages of the OLAP section.</p>
 */

public class MeasureFolderEvent extends PageEvent {

  private static final String  dirPage               = "/database/olap/measfldr/";
  private static final String  PAGENAME_MEASURE_FOLDER_GENERAL = dirPage + "measureFolderGeneral";
  private static final String  PAGENAME_MEASURE_FOLDER_ADD     = dirPage + "measureFolderAdd";
  private static final String  PAGENAME_MEASURE_FOLDER_DELETE  = dirPage + "deleteMeasureConfirmation";

  /**
   * This view page is public and is not used by any event registered below.
   */
  public static final String   PAGENAME_MEASURE_FOLDER_VIEW    = dirPage + "measureFolderView";                 
 
  public static PageEvent      GENERAL_PROPERTY                = new PageEvent("GENERAL_PROPERTY"       , PAGENAME_MEASURE_FOLDER_GENERAL    , PAGENAME_MEASURE_FOLDER_GENERAL);
  public static PageEvent      MEASURE_FOLDER_ADD              = new PageEvent("MEASURE_FOLDER_ADD"             , PAGENAME_MEASURE_FOLDER_ADD            , PAGENAME_MEASURE_FOLDER_GENERAL);
  public static PageEvent      MEASURE_FOLDER_DELETE           = new PageEvent("MEASURE_FOLDER_DELETE"          , PAGENAME_MEASURE_FOLDER_DELETE         , PAGENAME_MEASURE_FOLDER_GENERAL); 
  public static PageEvent      MEASURE_FOLDER_ADD_OK           = new PageEvent("MEASURE_FOLDER_ADD_OK"          , PAGENAME_MEASURE_FOLDER_GENERAL        , PAGENAME_MEASURE_FOLDER_GENERAL);
  public static PageEvent      MEASURE_FOLDER_ADD_CANCEL       = new PageEvent("MEASURE_FOLDER_ADD_CANCEL"      , PAGENAME_MEASURE_FOLDER_GENERAL        , PAGENAME_MEASURE_FOLDER_GENERAL);
  public static PageEvent      MEASURE_FOLDER_ADD_GO           = new PageEvent("MEASURE_FOLDER_ADD_GO"          , PAGENAME_MEASURE_FOLDER_ADD            , PAGENAME_MEASURE_FOLDER_GENERAL);
  public static PageEvent      MEASURE_FOLDER_DELETE_EXEC      = new PageEvent("MEASURE_FOLDER_DELETE_EXEC"     , PAGENAME_MEASURE_FOLDER_GENERAL        , PAGENAME_MEASURE_FOLDER_GENERAL);

  
  /**
   * Declared before the static block because static initializers run in text order; placed after
   * it, the map would still be null when addEvent runs. The 7 is an initial capacity, not a limit.
   */
  private static HashMap       hashmap                         = new HashMap(7);

  static {
    addEvent(GENERAL_PROPERTY              );
    addEvent(MEASURE_FOLDER_ADD                );
    addEvent(MEASURE_FOLDER_DELETE             );
    addEvent(MEASURE_FOLDER_ADD_OK             );
    addEvent(MEASURE_FOLDER_ADD_CANCEL         );
    addEvent(MEASURE_FOLDER_ADD_GO             );
    addEvent(MEASURE_FOLDER_DELETE_EXEC        );
  }

  
  /**
   * A name rejected by util.isValidString gives false without a map lookup, because && stops at
   * the first false operand.
   */
  public static boolean isValidEvent(String eventname) {
    return (util.isValidString(eventname) && hashmap.containsKey(eventname));
  }

  /**
   * Returns null for any invalid or unregistered name, so callers must check the result.
   */
  public static PageEvent getEvent(String eventname) {
    PageEvent pe = null;
    if (isValidEvent(eventname)) {
      pe = (PageEvent) hashmap.get(eventname);
    }
    return pe;
  }

  private static void addEvent(PageEvent pageEvent) {
    // A second event with the same name would replace the first in the map.
    hashmap.put(pageEvent.getEventName(), pageEvent);
  }
}
