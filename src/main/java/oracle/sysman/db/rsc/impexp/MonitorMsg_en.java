/*
 * English bundle that adds no entries; MonitorMsg supplies them all.
 */
package oracle.sysman.db.rsc.impexp;

public class MonitorMsg_en extends MonitorMsg
{
}
