/*
 * English bundle with no entries of its own; every lookup uses what it inherits from MeasfldrMsg.
 */
package oracle.sysman.db.rsc.olap;

public class MeasfldrMsg_en extends MeasfldrMsg {
}
