/*
 * Serves the unchanged default DataBrowserMsg texts for en locales by inheriting its table.
 */
package oracle.sysman.db.rsc.schm;

public class DataBrowserMsg_en extends DataBrowserMsg
{

}
