/*
 * Subclasses IndexMsg without adding or overriding any member.
 */
package oracle.sysman.db.rsc.schm;

public class IndexMsg_en extends IndexMsg
{
}
