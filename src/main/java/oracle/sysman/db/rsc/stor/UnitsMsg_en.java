/*
 * Inherits the base contents unchanged, so English lookups resolve to UnitsMsg's table.
 */
package oracle.sysman.db.rsc.stor;

public class UnitsMsg_en extends UnitsMsg
{
}
