/*
 * Declares a subclass that adds no members, so it behaves exactly like RacServicesMsg.
 */
package oracle.sysman.db.rsc.rac;

public class RacServicesMsg_en extends RacServicesMsg
{
}
