/*
 * Defines a fixed set of named navigation events for the cube editing pages, each pairing an event
 * name with the page it shows and the parent page it belongs to. Every instance is built once as a
 * public static field and registered in a static map keyed by its name, so a plain name string can
 * be turned back into the shared instance through getEvent. isValidEvent guards that lookup, and
 * isSameParentPage compares two events by parent page.
 */
package oracle.sysman.emo.adm.olap.cube;

import java.util.HashMap;

import oracle.sysman.emo.adm.olap.util;

public class Event {

    /**
     * Common prefix for every page path below; all pages built from it live under one directory,
     * so moving them means changing only this value.
     */
    private static final String dirPage =  "/database/olap/cube/";

    public static final String PAGENAME_CUBE_GENERAL              = dirPage + "cubeGeneral";
    public static final String PAGENAME_CUBE_DIMENSION            = dirPage + "cubeDimension";
    public static final String PAGENAME_CUBE_MEASURE              = dirPage + "cubeMeasure";
    public static final String PAGENAME_CUBE_AGGREGATION          = dirPage + "cubeAggregation";
    public static final String PAGENAME_CUBE_VIEW                 = dirPage + "cubeView";
    /**
     * The add and edit page names resolve to the same string, so adding and editing a dimension
     * show one page; the measure add and edit pair below does the same.
     */
    public static final String PAGENAME_CUBE_DIMENSION_ADD        = dirPage + "cubeDimensionEdit";
    public static final String PAGENAME_CUBE_DIMENSION_EDIT       = dirPage + "cubeDimensionEdit";
    public static final String PAGENAME_CUBE_DIMENSION_DELETE     = dirPage + "deleteDimensionConfirmation";
    public static final String PAGENAME_CUBE_MEASURE_ADD          = dirPage + "cubeMeasureEdit";
    public static final String PAGENAME_CUBE_MEASURE_EDIT         = dirPage + "cubeMeasureEdit";
    public static final String PAGENAME_CUBE_MEASURE_DELETE       = dirPage + "deleteMeasureConfirmation";
    public static final String PAGENAME_CUBE_AGGREGATION_DELETE   = dirPage + "deleteAggregationConfirmation";
    public static final String PAGENAME_SEARCH_AND_SELECT         = dirPage + "SearchAndSelect";


    /**
     * Constructor arguments are the lookup key, the page to show and the parent page; for these
     * property events the page and the parent are the same page.
     */
    public static Event GENERAL_PROPERTY              = new Event("GENERAL_PROPERTY", PAGENAME_CUBE_GENERAL, PAGENAME_CUBE_GENERAL);
    public static Event DIMENSION_PROPERTY            = new Event("DIMENSION_PROPERTY", PAGENAME_CUBE_DIMENSION, PAGENAME_CUBE_DIMENSION);
    public static Event MEASURE_PROPERTY              = new Event("MEASURE_PROPERTY", PAGENAME_CUBE_MEASURE, PAGENAME_CUBE_MEASURE);
    public static Event AGGREGATION_PROPERTY          = new Event("AGGREGATION_PROPERTY", PAGENAME_CUBE_AGGREGATION, PAGENAME_CUBE_AGGREGATION);

    public static Event GENERAL_FACT_TYPE_ON_CHANGE   = new Event("GENERAL_FACT_TYPE_ON_CHANGE", PAGENAME_CUBE_GENERAL, PAGENAME_CUBE_GENERAL);

    /**
     * Opening an add, edit, populate or on-change form moves to the edit page while the parent
     * stays the dimension page, and the OK, cancel and delete-exec events lead back to that
     * parent.
     */
    public static Event DIMENSION_ADD                 = new Event("DIMENSION_ADD", PAGENAME_CUBE_DIMENSION_ADD, PAGENAME_CUBE_DIMENSION);
    public static Event DIMENSION_ADD_OK              = new Event("DIMENSION_ADD_OK", PAGENAME_CUBE_DIMENSION, PAGENAME_CUBE_DIMENSION);
    public static Event DIMENSION_CANCEL              = new Event("DIMENSION_CANCEL", PAGENAME_CUBE_DIMENSION, PAGENAME_CUBE_DIMENSION);
    public static Event DIMENSION_DELETE              = new Event("DIMENSION_DELETE", PAGENAME_CUBE_DIMENSION_DELETE, PAGENAME_CUBE_DIMENSION);
    public static Event DIMENSION_DELETE_EXEC         = new Event("DIMENSION_DELETE_EXEC", PAGENAME_CUBE_DIMENSION, PAGENAME_CUBE_DIMENSION);
    public static Event DIMENSION_EDIT                = new Event("DIMENSION_EDIT", PAGENAME_CUBE_DIMENSION_EDIT, PAGENAME_CUBE_DIMENSION);
    public static Event DIMENSION_EDIT_OK             = new Event("DIMENSION_EDIT_OK", PAGENAME_CUBE_DIMENSION, PAGENAME_CUBE_DIMENSION);
    public static Event DIMENSION_POPULATE            = new Event("DIMENSION_POPULATE", PAGENAME_CUBE_DIMENSION_EDIT, PAGENAME_CUBE_DIMENSION);
    public static Event DIMENSION_EDIT_ON_CHANGE      = new Event("DIMENSION_EDIT_ON_CHANGE", PAGENAME_CUBE_DIMENSION_EDIT, PAGENAME_CUBE_DIMENSION);

    public static Event MEASURE_ADD                   = new Event("MEASURE_ADD", PAGENAME_CUBE_MEASURE_ADD, PAGENAME_CUBE_MEASURE);
    public static Event MEASURE_ADD_OK                = new Event("MEASURE_ADD_OK", PAGENAME_CUBE_MEASURE, PAGENAME_CUBE_MEASURE);
    public static Event MEASURE_CANCEL                = new Event("MEASURE_CANCEL", PAGENAME_CUBE_MEASURE, PAGENAME_CUBE_MEASURE);
    public static Event MEASURE_DELETE                = new Event("MEASURE_DELETE", PAGENAME_CUBE_MEASURE_DELETE, PAGENAME_CUBE_MEASURE);
    public static Event MEASURE_DELETE_EXEC           = new Event("MEASURE_DELETE_EXEC", PAGENAME_CUBE_MEASURE, PAGENAME_CUBE_MEASURE);
    public static Event MEASURE_EDIT                  = new Event("MEASURE_EDIT", PAGENAME_CUBE_MEASURE_EDIT, PAGENAME_CUBE_MEASURE);
    public static Event MEASURE_EDIT_OK               = new Event("MEASURE_EDIT_OK", PAGENAME_CUBE_MEASURE, PAGENAME_CUBE_MEASURE);
    public static Event MEASURE_EDIT_ON_CHANGE        = new Event("MEASURE_EDIT_ON_CHANGE", PAGENAME_CUBE_MEASURE_EDIT, PAGENAME_CUBE_MEASURE);

    /**
     * Aggregation has no separate edit page: the add and on-change events stay on the aggregation
     * page, and only deletion goes through a confirmation page.
     */
    public static Event AGGREGATION_ADD                = new Event("AGGREGATION_ADD", PAGENAME_CUBE_AGGREGATION, PAGENAME_CUBE_AGGREGATION);
    public static Event AGGREGATION_DELETE             = new Event("AGGREGATION_DELETE", PAGENAME_CUBE_AGGREGATION_DELETE, PAGENAME_CUBE_AGGREGATION);
    public static Event AGGREGATION_DELETE_EXEC        = new Event("AGGREGATION_DELETE_EXEC", PAGENAME_CUBE_AGGREGATION, PAGENAME_CUBE_AGGREGATION);
    public static Event AGGREGATION_ON_CHANGE          = new Event("AGGREGATION_ON_CHANGE", PAGENAME_CUBE_AGGREGATION, PAGENAME_CUBE_AGGREGATION);

    /**
     * All five search events use one page as both page and parent, so isSameParentPage is true
     * between any two of them and callers tell them apart by event name.
     */
    public static Event SEARCH_SELECT_SCHEMA           = new Event("SEARCH_SELECT_SCHEMA", PAGENAME_SEARCH_AND_SELECT, PAGENAME_SEARCH_AND_SELECT);
    public static Event SEARCH_SELECT_FACT_SCHEMA      = new Event("SEARCH_SELECT_FACT_SCHEMA", PAGENAME_SEARCH_AND_SELECT, PAGENAME_SEARCH_AND_SELECT);
    public static Event SEARCH_SELECT_FACT_TABLE       = new Event("SEARCH_SELECT_FACT_TABLE", PAGENAME_SEARCH_AND_SELECT, PAGENAME_SEARCH_AND_SELECT);
    public static Event SEARCH_SELECT_DIMENSION        = new Event("SEARCH_SELECT_DIMENSION", PAGENAME_SEARCH_AND_SELECT, PAGENAME_SEARCH_AND_SELECT);
    public static Event SEARCH_SELECT_DIMENSION_OWNER  = new Event("SEARCH_SELECT_DIMENSION_OWNER", PAGENAME_SEARCH_AND_SELECT, PAGENAME_SEARCH_AND_SELECT);


    /**
     * Registry from event name to instance, filled by the static block below; it must be declared
     * before that block because static initializers run in textual order, and a later declaration
     * would leave it null when addEvent runs.
     */
    private static HashMap hashmap = new HashMap(31);
    private String sEventName;
    private String sPageName;
    private String sParentPageName;

    /**
     * Private constructors keep the set of events closed to the constants declared in this class.
     */
    private Event() {
        sEventName = "";
        sPageName = "";
        sParentPageName = "";
    }

    private Event(String eventName, String pageName, String parentPageName) {
        sEventName  = eventName;
        sPageName   = pageName;
        sParentPageName = parentPageName;
    }


    public String getEventName(){
        return sEventName;
    }

    public String getPageName(){
        return sPageName;
    }

    public String getParentPageName(){
        return sParentPageName;
    }

    /**
     * Returns false when util.isValidString rejects the argument; otherwise it needs an exact,
     * case-sensitive match on the event name.
     */
    public boolean equals(String eventName) {
        return util.isValidString(eventName) && sEventName.equals(eventName);
    }

    /**
     * evt must not be null. Example: DIMENSION_ADD and DIMENSION_DELETE both have parent
     * cubeDimension, so the result is true; DIMENSION_ADD against MEASURE_ADD compares
     * cubeDimension with cubeMeasure and gives false.
     */
    public boolean isSameParentPage(Event evt) {
        return getParentPageName().equals(evt.getParentPageName());
    }


    public static boolean isValidEvent(String eventName) {
            return util.isValidString(eventName) && hashmap.containsKey(eventName);
    }

    /**
     * Returns the registered shared instance for the name, or null when the name fails
     * isValidEvent, so callers must check for null before use.
     */
    public static Event getEvent(String eventName) {
            Event event = null;
            if (isValidEvent(eventName)) {
            event = (Event) hashmap.get(eventName);
        }

        return event;
    }

    static { // initializer
        // Registers each constant under its name; an event declared above but not listed here is
        // not found by getEvent or isValidEvent.
        addEvent(GENERAL_PROPERTY);
        addEvent(DIMENSION_PROPERTY);
        addEvent(MEASURE_PROPERTY);
        addEvent(AGGREGATION_PROPERTY);
        addEvent(GENERAL_FACT_TYPE_ON_CHANGE);
        addEvent(DIMENSION_ADD);
        addEvent(DIMENSION_ADD_OK);
        addEvent(DIMENSION_CANCEL);
        addEvent(DIMENSION_DELETE);
        addEvent(DIMENSION_DELETE_EXEC);
        addEvent(DIMENSION_EDIT);
        addEvent(DIMENSION_EDIT_OK);
        addEvent(DIMENSION_POPULATE);
        addEvent(DIMENSION_EDIT_ON_CHANGE);
        addEvent(MEASURE_ADD);
        addEvent(MEASURE_ADD_OK);
        addEvent(MEASURE_CANCEL);
        addEvent(MEASURE_DELETE);
        addEvent(MEASURE_DELETE_EXEC);
        addEvent(MEASURE_EDIT);
        addEvent(MEASURE_EDIT_OK);
        addEvent(MEASURE_EDIT_ON_CHANGE);
        addEvent(AGGREGATION_ADD);
        addEvent(AGGREGATION_DELETE);
        addEvent(AGGREGATION_DELETE_EXEC);
        addEvent(AGGREGATION_ON_CHANGE);
        addEvent(SEARCH_SELECT_SCHEMA);
        addEvent(SEARCH_SELECT_FACT_SCHEMA);
        addEvent(SEARCH_SELECT_FACT_TABLE);
        addEvent(SEARCH_SELECT_DIMENSION);
        addEvent(SEARCH_SELECT_DIMENSION_OWNER);
    }

    /**
     * Keyed by event name, so a second event with the same name would replace the first in the
     * registry.
     */
    private static void addEvent(Event evt){
        hashmap.put(evt.getEventName(), evt);
    }

}
