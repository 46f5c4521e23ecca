/*
 * Supplies the default English text for the remote file browser as key/value pairs that
 * java.util.ResourceBundle looks up by key. ResourceBundle.getBundle uses this class when no
 * locale-suffixed sibling matches. It also makes this class the parent of the _de, _es and _fr
 * bundles, so any key a translation lacks falls back to the text here. Keys are the strings held
 * in RemoteBrowserMsgID. Values containing {0} are MessageFormat-style patterns whose slot a
 * caller fills in.
 */
package oracle.sysman.db.rsc.remoteBrowser;

import java.util.ListResourceBundle;

@SuppressWarnings("serial")
public class RemoteBrowserMsg extends ListResourceBundle
{

	/**
	 * Called by ListResourceBundle, which reads these pairs into its own lookup table. It returns
	 * the shared static array itself, not a copy.
	 */
	public Object[][] getContents()
	{
		return contents;
	}

	/**
	 * Each row is {key, text}, and a key must equal a RemoteBrowserMsgID constant, or getString
	 * with that constant throws MissingResourceException. A null key or value makes
	 * ListResourceBundle throw NullPointerException when it loads the table.
	 */
	static final Object contents[][] =
	{
		{ "SELECT_FILE", "Search and Select: File" },
		{ "SELECT_DIR", "Search and Select: Directory" },
		{ "SELECT_FILE_OR_DIR", "Search and Select: File or Directory" },
		{ "CANCEL", "Cancel" },
		{ "SELECT", "Select" },
		{ "CONTINUE", "Continue" },
		{ "ERROR", "Error" },
		{ "INFO", "Information" },
		{ "SEARCH", "File or Directory Name" },
		{ "GO", "Go" },
		{ "SEARCH_TIP", "This search is case sensitive. Use * or % as wildcard." },
		{ "DIRECTORY_TIP", "Directory path only, no wildcard." },
		{ "HOST_TITLE", "Host Credentials" },
		{ "HOST_INFO", "Enter host credentials to browse the host file system." },
		{ "HOST", "Host" },
		{ "HOST_USER", "Host Username" },
		{ "HOST_USER_PASS", "Host Username and Password" },
		{ "CHANGE", "Change" },
		{ "ERR_BAD_CREDS", "The username or password provided are invalid. Enter valid host credentials and click the Continue button." },
		{ "CURRENT_DIRECTORY", "Current Directory" },
		{ "SET_DIRECTORY", "Search in Directory" },
		{ "DIRECTORY_CONTENTS", "Contents of the Directory." },
		{ "FILE", "File" },
		{ "TYPE_FILE", "File: {0}" },
		{ "DIRECTORY", "Directory" },
		{ "NO_ITEMS", "No Items Found." },
		{ "NO_LS_DONE", "No Lookup Conducted." },
		{ "NAME", "Name" },
		{ "TYPE", "Type" },
		{ "OWNER", "Owner" },
		{ "GROUP", "Group" },
		{ "SIZE", "Size(KB)" },
		{ "LAST_MODIFIED", "Last Modified" },
		{ "ERR_DIRECTORY", "An error has occurred when trying to access the specified directory." },
        { "ERR_INVALID_DIRECTORY", "The directory {0} could not be accessed. Check the directory name to be sure you have entered a valid directory." },
        { "ERR_NO_READ_DIRECTORY", "The directory {0} could not be read. The user may not have read permissions on this directory." },
		{ "INFO_NO_ITEMS_MATCHING_SEARCH" , "No item names were found that match the search criteria {0}. The search is a case-sensitive exact match search. Use the wildcard symbol (*) if you don't want an exact match (i.e. *.txt will return all items that end in .txt)." },
		{ "INFO_MORE_THAN_2000_ITEMS" , "Only the first 2000 rows are retrieved. Use \"Search\" to refine the list." },
		{ "INFO_SEARCH_CRITERIA", "Enter new search criteria." },
        { "REP_CONNECTION", "Repository Connection" },
        { "ERR_NO_REPOSITORY_CONNECTION", "The Repository has been lost." },
        { "ERR_SQL_EXECUTION", "An error occured when attempting to execute a SQL statement." },
        { "ERR_AGENT_KEY", "Agent" },
        {"ERR_WRONG_AGENT_VERSION",  "The 10.2 agent is required to browse remote file systems.  This functionality is not available for the {0} version of the agent." },
	};
}
