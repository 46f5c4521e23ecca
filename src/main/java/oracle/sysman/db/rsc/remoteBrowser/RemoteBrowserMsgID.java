/*
 * Holds the lookup keys for the remote browser message bundles as compile-time String constants,
 * so callers pass RemoteBrowserMsgID.X to ResourceBundle.getString instead of typing the literal.
 * Each constant's value is its own name and matches a key row in RemoteBrowserMsg and its _de, _es
 * and _fr translations.
 */
package oracle.sysman.db.rsc.remoteBrowser;

public class RemoteBrowserMsgID
{

	/**
	 * Changing a value here without changing the matching key row in every bundle makes getString
	 * throw MissingResourceException for that message.
	 */
	public static final String SELECT_FILE = "SELECT_FILE";
	public static final String SELECT_DIR = "SELECT_DIR";
	public static final String SELECT_FILE_OR_DIR = "SELECT_FILE_OR_DIR";
	public static final String CANCEL = "CANCEL";
	public static final String SELECT = "SELECT";
	public static final String CONTINUE = "CONTINUE";
	public static final String ERROR = "ERROR";
	public static final String INFO = "INFO";
	public static final String SEARCH = "SEARCH";
	public static final String GO = "GO";
	public static final String SEARCH_TIP = "SEARCH_TIP";
	public static final String DIRECTORY_TIP = "DIRECTORY_TIP";
	public static final String HOST_TITLE = "HOST_TITLE";
	public static final String HOST_INFO = "HOST_INFO";
	public static final String HOST = "HOST";
	public static final String HOST_USER = "HOST_USER";
	public static final String HOST_USER_PASS = "HOST_USER_PASS";
	public static final String CHANGE = "CHANGE";
	public static final String ERR_BAD_CREDS = "ERR_BAD_CREDS";
	public static final String CURRENT_DIRECTORY = "CURRENT_DIRECTORY";
	public static final String SET_DIRECTORY = "SET_DIRECTORY";
	public static final String DIRECTORY_CONTENTS = "DIRECTORY_CONTENTS";
	public static final String FILE = "FILE";
	/**
	 * TYPE_FILE, ERR_INVALID_DIRECTORY, ERR_NO_READ_DIRECTORY, INFO_NO_ITEMS_MATCHING_SEARCH and
	 * ERR_WRONG_AGENT_VERSION name patterns with a {0} slot, so their text needs an argument
	 * substituted. For example, MessageFormat.format on the English TYPE_FILE text with "/tmp"
	 * gives "File: /tmp".
	 */
	public static final String TYPE_FILE = "TYPE_FILE";
	public static final String DIRECTORY = "DIRECTORY";
	public static final String NO_ITEMS = "NO_ITEMS";
	public static final String NO_LS_DONE = "NO_LS_DONE";
	public static final String NAME = "NAME";
	public static final String TYPE = "TYPE";
	public static final String OWNER = "OWNER";
	public static final String GROUP = "GROUP";
	public static final String SIZE = "SIZE";
	public static final String LAST_MODIFIED = "LAST_MODIFIED";
	public static final String ERR_DIRECTORY = "ERR_DIRECTORY";
	public static final String ERR_INVALID_DIRECTORY = "ERR_INVALID_DIRECTORY";
	public static final String ERR_NO_READ_DIRECTORY = "ERR_NO_READ_DIRECTORY";
	public static final String INFO_NO_ITEMS_MATCHING_SEARCH = "INFO_NO_ITEMS_MATCHING_SEARCH";
	/**
	 * The number appears only inside the key string. The text this key names has no placeholder.
	 */
	public static final String INFO_MORE_THAN_2000_ITEMS = "INFO_MORE_THAN_2000_ITEMS";
	public static final String INFO_SEARCH_CRITERIA = "INFO_SEARCH_CRITERIA";
	public static final String REP_CONNECTION = "REP_CONNECTION";
	public static final String ERR_NO_REPOSITORY_CONNECTION = "ERR_NO_REPOSITORY_CONNECTION";
	public static final String ERR_SQL_EXECUTION = "ERR_SQL_EXECUTION";
	public static final String ERR_AGENT_KEY = "ERR_AGENT_KEY";
	/**
	 * In every bundle this key's text takes the agent version as its {0} argument.
	 */
	public static final String ERR_WRONG_AGENT_VERSION = "ERR_WRONG_AGENT_VERSION";
}
