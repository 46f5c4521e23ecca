/*
 * Adds nothing to ShrinkAdvMsg, so the en lookup gets that class's entries unchanged.
 */
package oracle.sysman.db.rsc.shrinkAdv;

public class ShrinkAdvMsg_en extends ShrinkAdvMsg
{
}
