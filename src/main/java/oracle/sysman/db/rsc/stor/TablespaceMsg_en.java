/*
 * Empty English variant that inherits everything from TablespaceMsg unchanged.
 */
package oracle.sysman.db.rsc.stor;

public class TablespaceMsg_en extends TablespaceMsg
{
}
