/*
 * Column label constants for a top wait events table: event, time waited, total waits and
 * elapsed-time percentage.
 */
package oracle.sysman.emo.perf.bean.wait;

class TopWaitEvent
{
    public static final String EVENT_COLUMN = "Event";
    public static final String TIME_WAITED_COLUMN = "Time Waited";
    public static final String TOTAL_WAITS_COLUMN = "Total Waits";
    public static final String PCT_TOTAL_ELAPSE_TIME_COLUMN = "Percent Of Total Elapse Time";
}
