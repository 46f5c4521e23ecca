/*
 * Declares an empty subclass that inherits everything from ChangeStateMsg unchanged.
 */
package oracle.sysman.db.rsc.inst;

public class ChangeStateMsg_en extends ChangeStateMsg
{
}
