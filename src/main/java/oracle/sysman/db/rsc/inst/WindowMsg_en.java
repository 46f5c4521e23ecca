/*
 * Empty WindowMsg subclass: English lookups get the base table unchanged.
 */
package oracle.sysman.db.rsc.inst;

public class WindowMsg_en extends WindowMsg
{
}
