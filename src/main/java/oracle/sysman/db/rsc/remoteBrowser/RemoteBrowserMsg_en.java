/*
 * Inherits the base table unchanged, so English locales get identical strings.
 */
package oracle.sysman.db.rsc.remoteBrowser;

@SuppressWarnings("serial")
public class RemoteBrowserMsg_en extends RemoteBrowserMsg
{
}
