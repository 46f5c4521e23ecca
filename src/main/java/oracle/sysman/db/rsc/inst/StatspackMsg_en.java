/*
 * Gives the English locale its own class, which inherits the table and getContents of StatspackMsg
 * unchanged.
 */
package oracle.sysman.db.rsc.inst;

public class StatspackMsg_en extends StatspackMsg
{

}
