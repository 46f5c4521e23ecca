/*
 * English bundle; its empty body reuses everything ScheduleMsg defines.
 */
package oracle.sysman.db.rsc.inst;

public class ScheduleMsg_en extends ScheduleMsg
{
}
