/*
 * Serves English locales with all text inherited from TriggerMsg unchanged.
 */
package oracle.sysman.db.rsc.schm;

public class TriggerMsg_en extends TriggerMsg
{
}
