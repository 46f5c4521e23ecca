/*
 * English lookups return whatever ClassMsg supplies, since this subclass adds nothing.
 */
package oracle.sysman.db.rsc.inst;

public class ClassMsg_en extends ClassMsg
{
}
