/*
 * Serves English lookups with the inherited SearchConfigMsg entries, unchanged.
 */
package oracle.sysman.db.rsc.rprt.search;

public class SearchConfigMsg_en
   extends SearchConfigMsg
{
}
