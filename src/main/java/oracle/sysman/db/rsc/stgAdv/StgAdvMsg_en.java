/*
 * Empty English bundle that inherits all of StgAdvMsg's entries unchanged.
 */
package oracle.sysman.db.rsc.stgAdv;

public class StgAdvMsg_en extends StgAdvMsg {
}
