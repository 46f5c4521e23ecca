/*
 * Gives English locales a bundle that inherits all its rows from SchedulesMsg.
 */
package oracle.sysman.db.rsc.inst;

public class SchedulesMsg_en extends SchedulesMsg
{
}
