/*
 * English bundle that inherits MeasureMsg's table unchanged, so English lookups return the base
 * texts.
 */
package oracle.sysman.db.rsc.olap;

public class MeasureMsg_en extends MeasureMsg
{

}
