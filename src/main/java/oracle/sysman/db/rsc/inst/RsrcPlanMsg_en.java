/*
 * Declares no entries, so English-locale lookups get whatever RsrcPlanMsg provides.
 */
package oracle.sysman.db.rsc.inst;

public class RsrcPlanMsg_en extends RsrcPlanMsg {

}
