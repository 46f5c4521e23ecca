package oracle.sysman.emo.adm.security.dirobject;

/**
 *This interface holds all the constants used by the classes under this package.
 */
public interface DirObjectConstants 
{

	//----------------------------------------------------------------------------
	//  URL Values that are expected by the Controller
	//----------------------------------------------------------------------------
	/*
	 * Controller servlet's URL
	 * */	  
	 String CONTROLLER_URL="/console/database/security/dirObject";	 
    /**
     * Flag Query String tag
     */
    String DIR_OBJ_TYPE="dirObject";
    /**
     * Flag Query String tag
     */
    String SYSDBA_ROLE="sysdba";
    
	/**
	 * Object Type sent through the URL
	 */
	String DIR_OTYPE = "DIRECTORY_OBJECT";
 
    /**
     * key values of Doc Pages which can be passed in a query string
     */
    String GENERAL_PAGE = "/database/security/dirobject/generalPage";
    /**
     * key values of Doc Pages which can be passed in a query string
     */
    String VIEW_PAGE = "/database/security/dirobject/viewPage";
   /**
    * key values of Doc Pages which can be passed in a query string
    */
    String PRIVILEGE_PAGE = "/database/security/dirobject/privilegePage";
   /**
    * key values of Doc Pages which can be passed in a query string
    */
    String ADD_DIR_USERS_PAGE = "/database/security/dirobject/addDirUserPage";
   /**
    * key values of Doc Pages which can be passed in a query string
    */
    String PATH_CONFIRMATION_PAGE = "/database/security/dirobject/pathInformationPage";
    /**
    * key values of Doc Pages which can be passed in a query string
    */
    String LOGIN_PAGE = "/database/security/dirobject/loginPage";
    /**
     * Key values of Doc Pages which can be passed in a query string
     */
    String SEARCH_PAGE = "/em/console/database/databaseObjectsSearch?event=redisplay";
    /**
     * Key values of Doc Pages which can be passed in a query string
     */
    String DEFAULT_PAGE = DirObjectConstants.GENERAL_PAGE;

    /**
     * Name to be used by UIX processor for table data source when creating
     * UI manager.
     */
    String HEADER = "header";

    /**
     * Name of the resource bundle
     */
    String DIR_OBJ_BUNDLE =
        "uixDirectoryObjectBundle";

    /**
     * This is the global Database Objects resource bundle. 
     */
    String DB_OBJ_BUNDLE =
	    "uixDBObjectBundle";

    /**
     * Error messages resource bundle.
     */
    String DB_MSG_BUNDLE = "uixDBMsgBundle";

    /**
     *Name to be used by UIX processor for setting request's attributes.
     */
    String TITLE_TEXT = "titleText";

    /**
     * Name to be used by UIX processor for setting request's attributes.
     */
    String MAIN_TEXT = "mainText";


    
    //---------------------------------------------------------------------------
    //-----------------------------
	//  Data Sources Constants
    //-----------------------------
    /**
     * Data Source Name used by the UIX processor
	 */
	String USER_DATA_SOURCE =
		  "userDataSource";
	/**
	 * Data Source Name used by the UIX processor
	 */
	String USER_LIST_DATA_SOURCE = "userListDataSource";
	 
 //---------------------------------------------------------------------------
   //-----------------------------
	//  Controller Servlet's Constants
    //-----------------------------
    /** 
     * Following are Parameter names that are expected by Controller or
     * its associated pages
     */	  
	String REQ_DIR_OBJ_PATH="doPath";
	/**
	 * Request parameter name holding the directory object name; the others below are also request
	 * parameter names.
	 */
	String REQ_DIR_OBJ_NAME="doName";
	String REQ_SOURCE="source";
	String REQ_VALUE="value";
	String REQ_SEARCH_FILTER="searchFilter";
	
	String REQ_TYPE = "type";

	String REQ_TARGET = "target";
	//Query String parameters
	String REQ_USER_NAME = "userName";
	/**
	 * Request parameter name under which the host login password is passed.
	 */
	String REQ_SEC_PASS = "secretPassword";
	String REQ_PATH_INFO = "pathInfo";

    String REQ_ERRORS = "errors";
    // Informative message sent to the general page, popup message
    String REQ_INFO = "info";
    
    /**
     * Labels used to tag errors by the field or step they belong to.
     */
    String ERR_DIR_NAME = "Directory Name";
    String ERR_DIR_PATH = "Directory Path";
    String ERR_SEARCH = "Search";
    String ERR_NO_SYSDBA = "Privilege";
    String ERR_LOGIN = "Login Error";
    
	//---------------------------------------------------------------------------
    // General commands
    //---------------------------------------------------------------------------    	
	/**
	 * Command to indicate the default value shown on Navigation Page
	 */
    String LINK_DEFAULT_TEXT = "Directory Object";
	/**
	 * Command to indicate the key on Navigation Page passed through the URL
	 */
    String LINK_KEY = "Directory Object";
	/**
	 * Command to indicate the list of parameters on Navigation Page passed through the URL
	 */
    String LINK_URL_PARAM = "target,type,otype";

	/**
	 * Key used by the controller servlet for identifying the general page
	 */
	String GENERAL_TAB = "generalTab";
	
	/**
	 * Key used by the controller servlet for identifying the privilege page
	 */
	String PRIVILEGE_TAB = "privilegeTab";
	
	/**
	 * Command to instruct controller servlet to add the user to table
	 */
	String ADD_DIR_USERS = "addDirUsers";
	
	/**
	 * Command to instruct controller servlet to remove the user from table
	 */
	String REMOVE_DIR_USERS = "removeDirUsers";
	
	/**
	 * Command to instruct controller servlet to handle the add users page selections
	 */
	String SELECT_USERS = "selectUsers";
	
	/**
	 * Command to instruct controller servlet to create some search filter
	 */
	String SEARCH_USERS = "searchUsers";
	
	/**
	 * Command to instruct controller servlet to do login in connection to target host
	 */
	String TEST_FILE_SYS = "testFileSystem";
	
	/**
	 * Command to instruct controller servlet to forward the user to the login page
	 */
	String LOGIN_HOST = "dirHostLogin";

    /**
     * Read Privileges string 
     */

    String READ_PRIV = "READ";
    /**
     * Write Privileges string
     */
    String WRITE_PRIV = "WRITE";

    /**
     * Name of the UI Data source used by the UIX processor
     */
     String DIR_OBJ_USERS_DS  = "dirObjUsersTableUI";
                         
    /**
     * Name of the UI Data source used by the UIX processor
     */
     String AVAIL_USERS_DS = "availableUsersTableUI";
                       
    /**
     * Checkbox name common for all the users of the directory object users table
     */
     String PRIV_CHECK_BOX_COMMON = DIR_OBJ_USERS_DS + ":";
                                    
    /**
     * String used as tag for checking the selected/unselected selection user list page
     */
     String REMOVE_FROM_HOT_LIST = DIR_OBJ_USERS_DS  + ":selected:";
                       
    /**
     * Checkbox name common for all the users in the user list page
     */
     String USER_LIST_CHECK_BOX_COMMON = AVAIL_USERS_DS+ ":";
                                         
    /**
     * String used as tag for checking the selected/unselected selection filters
     */
     String ADD_TO_HOT_LIST = AVAIL_USERS_DS + ":selected:";
                       
    
    /**
     * Value returned when the checkbox is not selected 
     */
     short UNSELECTED_VALUE = -1;
    /**
     * Value returned when the checkbox is selected
     */
     short SELECTED_VALUE = 1;

     /**
      * Constant needed for Navigation
      */
     short CANCEL_TO_GENERAL_PAGE = 1;
     /**
      * Navigation codes telling which page a cancel should return to; -1 means no cancel URL is
      * used.
      */
     short CANCEL_TO_PRIVILEGE_PAGE = 2;
     short IGNORE_CANCEL_URL = -1;
     /**
      * Constants used to specify whether to check SYSDBA role
      */
     boolean SYSDBA_CHECK_REQUIRED = true;
     /**
      * Passed where a flag states whether the SYSDBA role must be checked.
      */
     boolean SYSDBA_CHECK_NOT_REQUIRED = false;

    /**
     * Database column name
     */
    String USER_NAME = "user_name";
    /**
     * Column aliases that processUserListResult reads from the privilege query result.
     */
    String PRIV = "priv";
    /**
     * Context attribute names
     */
    String REP_CONN = "RepConn";
    /**
     * Context attribute keys read by deleteDirObjFromHotList to find the repository connection and
     * target guid.
     */
    String TARGET_GUID = "TargetGuid";
}
