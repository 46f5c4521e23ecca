/*
 * Holds the English texts for a wizard that copies tablespaces from a source to a destination
 * database and sets up Streams replication between them: page titles, field labels, tips, overview
 * lines, review steps and validation errors. Because its name has no locale suffix, it is the base
 * bundle for that name. ResourceBundle.getBundle returns it when no locale-specific class matches,
 * and links it as the last parent of any class that does. The loader creates it by reflection,
 * calls getContents once on the first lookup, and serves getString from a map of the returned
 * pairs.
 */
package oracle.sysman.db.rsc.streams;

import java.util.ListResourceBundle;

/**
 * Keys fall into loose groups: the NO_, MISSING_ and INVALID_ keys and PORT_ERROR hold validation
 * errors. ENABLE_BI_REP and the script option keys DO_NOT_GENERATE, GENERATE_SCRIPT and
 * GENERATE_SCRIPT_ONLY each have a _TIP key with their explanation. Most names ending in KEY hold
 * page titles, such as RTSDKEY. A key found neither here nor in a parent ends in
 * MissingResourceException.
 */
public class TTSMsg extends ListResourceBundle
{
  /**
   * Kept public with no arguments, which getBundle requires to build the instance.
   */
  public TTSMsg()
  {
    // Runs ResourceBundle's constructor; the parent starts unset and is linked afterwards by
    // getBundle.
    super();
  }
  /**
   * Supplies the key and text pairs; ListResourceBundle loads them lazily, once, and throws
   * NullPointerException on the first lookup if any key or text in a row is null.
   */
  public Object[][] getContents()
  {
     // Returns the static array itself, so every call sees the same rows.
     return contents;
  }
  /**
   * Each row is a key and then its English text; long texts are split into literals joined with +
   * into one constant. OVERVIEW1 to OVERVIEW9 are the overview page lines in order, and texts that
   * start with spaces and a dash keep those spaces as bullet indentation. SETUPFILE holds a .sql
   * file name rather than a display label. TS_EXISTS, CREATE_SRC_ADMIN, CREATE_DEST_ADMIN and
   * REPLICATE_TABLESPACES carry a {0} placeholder in java.text.MessageFormat syntax: formatting
   * TS_EXISTS with DESTDB gives ...destination Database: "DESTDB". Select different...
   */
  static final Object[][] contents =
  {
	{"SRC_DB",		"Source Database"},
	{"DEST_DB",		"Destination Database"},
	{"TS",			"Tablespaces"},
        { "REVIEW", 	"Review" },
	{"RTSDKEY",		"Replicate Tablespaces: Source Database"},		
	{"REPKEY",		"Replicate Tablespaces: Tablespaces"},
        { "OVERVIEW",   "Overview" },
        { "OVERVIEW1",  "Oracle Streams enables the propagation and management of data," + 
		     " transactions and events in a data stream within the database or between" +
		     " databases. This wizard allows you to copy tablespaces between 2" +  
		     " databases and setup streams between them." },
        { "OVERVIEW2",  "  - Select the source and destination database and provide appropriate" +
		     " Streams administrator credentials" },
        { "OVERVIEW3",  "  - Specify replication parameters"  },
        { "OVERVIEW4",  "  - Select tablespaces to replicate"  },
        { "OVERVIEW5",  "As part of this setup, the following actions are performed :"  },         
        { "OVERVIEW6",  "  - The selected tablespace(s) are set read-only at the source database"  },
        { "OVERVIEW7",  "  - The selected tablespace(s) are cloned and the Data pump export dump file & the datafiles" +     
		     " that comprise the cloned tablespace set are stored in the directory in the source database" +
		     ". The selected tablespace(s) are set read/write so that other applications can resume operations" },
        { "OVERVIEW8",  " - The Data pump export dump file and the datafiles are copied to the directory at the destination" +
		     " database. Then the copied tablespace set is attached to the destination database" },
	{ "OVERVIEW9",  "  - The attached tablespace(s) at the destination database are set read/write so that other" +
		     " applications can resume operations" },
	{ "STRM_ADMIN",		"Streams Administrator" },
	{ "STRM_PWD",		"Password" },	
	{ "CSA",		"Create Streams Administrator" },
	{ "OK",			"OK" },
	{ "CANCEL",		"Cancel" },
	{ "FINISH",		"Finish" },
	{ "INFO",		"Information" },
	{ "SDCSAKEY",		"Source Database: Create Streams Administrator"},
        { "DDCSAKEY",		"Destination Database: Create Streams Administrator" },
	{ "SAUKEY",		"Streams Administrator Username" },
        { "SAPKEY",		 "Streams Administrator Password" },
	{ "CA_INFO",		 "Streams Administrator will be created with the following privileges: " +
				 "RESTRICTED SESSION system privilege, privileges to enqueue and dequeue events" + 
				 " from any queue, privileges to manage any queue, privileges to create, alter and execute Rule Sets, Rules and" + 
				 " Evaluation contexts in the user's own schema and in other schemas. The DBA User for creating the Streams" +
				 " Administrator should be an existing Administrator with SYSDBA privileges. "  },
	{ "CA_TIP",		"Streams Administrator will be created on completing this wizard" },
	{ "SYSUSER",		"DBA Username" },
	{ "SYSPWD",		"DBA Password" },
	{ "NO_SYS_CREDS",	"DBA Username / Password cannot be blank." },
	{ "NO_STRM_CREDS",	"Streams Administrator Username / Password cannot be blank." },
	{ "ERROR",		"Error"},
        { "RTDDKEY",		"Replicate Tablespaces: Destination Database"},
	{ "DD",			"Destination Database" },
	{ "DDGCINFO",		"This page shows the list of target databases. Select a destination " +
				"database and specify the Streams Administrator credentials. " 	},	
	{ "HOST",		"Host"	},
	{ "PORT",		"Port" },
	{ "PORT_ERROR",		"Port has to be a valid number." },
	{ "SIDSER",		"SID (or) Service Name" },	
	{ "DBC_TIP",		"Creating a Streams Administrator requires the destination database information." +
				" It is mandatory that this information is provided before proceeding to create" +
				" a Streams Administrator" },
	{ "REPINFO",		"To specify that replication should be configured for a tablespace, move " + 
				"the tablespace to the Selected list." 	},
	{ "TBLSPC",		"Tablespace" },
	{ "AVAILABLE",		"Available" },
	{ "SELECTED",		"Selected" },
	{ "SSO",		"Streams Setup Option" },
	{ "GENERATE_SCRIPTS",	"Generate scripts" },
	{ "DIR_OBJS",		"Directory Objects" },	
	{ "DIR_OBJS_INFO",	"Specify a directory object at the source and the destination database to store the generated Data Pump Export " +
				"dump file and the datafiles that comprise the cloned tablespace set. You should have \"Read\" and \"Write\" privileges on these " +
				"directory objects." },
	{ "CP",			"Capture Process" },
	{ "PP",			"Propagation" },
	{ "AP",			"Apply Process" },
	{ "EFN",		"Export File Names" },
	{ "DF",			"Dump File" },
	{ "LF",			"  Log File" },
	{ "QUEUE",		"Queues" },
	{ "PROCESS_NAMES",	"Process Name" },
	{ "SQ",			"Source Queue" },
	{ "SQT",		"Source Queue Table"},
	{ "DQ",			"Destination Queue" },
	{ "DQT",		"Destination Queue Table" },
	{ "HOST_INFO",		"Specify the credentials of the host running the source database." },
	{ "HOST_CREDS",		"Host Credentials" },
	{ "HOST_UN",		"Username" },
	{ "HOST_PWD",		 "Password" },
	{ "CDO",		 "Create Directory Object" },
	{ "OP",			"Optional Parameters" },
	{ "DO",			"Directory Object" },
	{ "SDO",		"Select Directory Object" },
	{ "DOSUMM",		"This table lists the directory objects in this database" },
	{ "SELECT",             "Select" },
	{ "NO_ITEMS_FOUND",     "No Items Found." },
	{ "TSDIROBJ",		"Tablespaces: Create Directory Object" },
	{ "RTSUMMKEY",		"Replicate Tablespaces: Review" },
	{ "RTSSKEY",		"Review: Save Scripts"	},
	{ "RTS",		"Replicate Tablespaces Script"	},
	{ "SS1",		"Click on the Save button to save the script to the local machine from where you are "
				+ "accessing Enterpise Manager. You can run this script in the future by editing the required information." },
	{ "SETUPFILE",		"Replicate_Tablespaces.sql" },
	{ "QUEUE_NAME",		"Queue Name" },
	{ "QUEUE_OWNER",	"Queue Owner"},	
	{ "SELECT_QUEUE",	"Select A Queue"},
	{ "NO_HOST_CREDS",	"Host credentials cannot be blank. " },
	{ "NO_DIR_OBJS",	"Directory Objects is required at the Source and the Destination database."},
	{ "NO_QUEUES",		"Queues are required at the Source and the Destination database."},	
	{ "NO_TS_SELECTED",	"Replication of Tablespaces require some tablespaces to be selected. "},	
	{ "TS_EXISTS",		"The selected Tablespace(s) exists in the destination Database: \"{0}\". " +
				"Select different Tablespace(s) to proceed with this wizard. "},	
	{ "NO_PROCS",		"Streams processes cannot be blank. "},
	{ "INVALID_HOST_CREDS",	"Wrong host credentials"},
	{ "LOGIN_ERROR",	"Login Error"},
	{ "GS_INFO",		"Choosing this option will generate the setup script which contains all the steps that is carried out on finishing this wizard. " +
				"This wizard saves the script as a sql in the source directory object. "},
	{ "CREATE_SRC_ADMIN", 	 " - Create Streams Administrator \"{0}\" at the source database."},
	{ "CREATE_DEST_ADMIN", 	" - Create Streams Administrator \"{0}\" at the destination database."},
	{ "REPLICATE_TABLESPACES", "" + 
				  " - Replicate the following Tablespace(s) \"{0}\"" +
	                          " and and maintain these tablespaces at both databases using Streams."},	
	{ "CHOSEN_STEP", 	"You have chosen to do the following: "},	
	{ "ENABLE_BI_REP", 	"Setup Bi-directional replication"},	
	{ "ENABLE_BI_REP_TIP", 	"Configures bi-directional replication between the current and the destination database. " +
				"Both the databases are configured as source and destination databases, and propagations are configured between the databases " +
				"to propagate events."},
	{ "INVALID_STRM_ADMIN",	"There is a problem with the destination connection information. It could be due to invalid host credentials and / or "+
				"invalid Streams Administrator credentials. "},
	{ "MISSING_HOST",	"Host name cannot be blank."},
	{ "MISSING_PORT",	"Port cannot be blank."},
	{ "MISSING_SID",	"SID or Service Name cannot be blank."},
	{ "SETUP_STREAMS",	 " - Setup Streams between the source and the destination database"},
        { "SCRIPT_OPTIONS",	"Configuration Scripts"}, 
       	{ "DO_NOT_GENERATE",	"Do not generate script"},
	{ "DO_NOT_GENERATE_TIP",	"The wizard configures replication when it completes without generating a detailed script" },
	{ "GENERATE_SCRIPT",	"Generate script"},
	{ "GENERATE_SCRIPT_TIP", "The wizard configures replication when it completes and also generates a detailed script which " +
	                               "contains all the steps performed by the wizard. The wizard saves the script in the source directory object"},
	{ "GENERATE_SCRIPT_ONLY",	"Generate script only"},
	{ "GENERATE_SCRIPT_ONLY_TIP", "The wizard does not configure replication when it completes. It generates a script which contains all the " +
	                               "steps performed by the wizard and saves the script in the source directory object. Run the script on the source " +
	                               "database to configure replication"}	
  };
}
