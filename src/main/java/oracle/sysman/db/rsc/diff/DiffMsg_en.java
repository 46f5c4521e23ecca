/*
 * Empty subclass, so English-locale lookups get DiffMsg's entries unchanged.
 */
package oracle.sysman.db.rsc.diff;

public class DiffMsg_en extends DiffMsg
{
}
