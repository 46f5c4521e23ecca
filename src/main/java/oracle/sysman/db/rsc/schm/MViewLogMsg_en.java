/*
 * Empty English bundle that inherits MViewLogMsg's table and getContents unchanged.
 */
package oracle.sysman.db.rsc.schm;

public class MViewLogMsg_en extends MViewLogMsg
{
}
