/*
 * Empty subclass: English lookups get every ChainTopoMsg row through the inherited getContents.
 */
package oracle.sysman.db.rsc.inst;

public class ChainTopoMsg_en extends ChainTopoMsg
{
}
