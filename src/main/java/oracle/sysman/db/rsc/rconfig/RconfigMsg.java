/*
 * Supplies the English display text for a wizard that converts a single-instance database to a
 * cluster database and adds or deletes cluster database instances. The text covers page titles,
 * intro paragraphs, option labels, validation errors and job-submission messages. All of it lives
 * in one static two-column table of key and text pairs, and the class's only behaviour is handing
 * that table to the ListResourceBundle machinery. In normal use callers never read the table
 * directly: the base class builds a key lookup from it on the first key lookup, and getString then
 * resolves keys against that lookup.
 */
package oracle.sysman.db.rsc.rconfig;

import java.util.ListResourceBundle;

/**
 * <code>RconfigMsg</code> serves the same purpose as <code>ListResourceBundle</code>.
 * 
 * See this <code>contents</code> array for an example of the resource
 * bundle corresponding to this <code>RconfigMsg</code> class.
 * These messages are for use by
 * the <b>Rconfig Wizard</b>.
 *<p>
 * Sample Oracle Enterprise Manager code used for accessing
 * these messages is given below:
 * <pre>
 * ResourceBundle  bundle = ResourceBundle.getBundle("oracle.sysman.db.rsc.rconfig.RconfigMsg");
 * String contentString = bundle.getString("SPECIFY_CREDENTIALS");
 * </pre>
 *
 */


public class RconfigMsg extends ListResourceBundle {

    /**
     * Returns the shared static table itself, not a copy, so a caller that edits the returned rows
     * alters the bundle's source data. ListResourceBundle calls this once, on the first key
     * lookup, and copies the pairs into its own map, so later changes to the array are not seen by
     * a bundle that is already loaded. Each row must hold a String key and then a value: a null
     * key or value, or a non-String key, makes that map building throw. When a key appears in more
     * than one row, the later row's text replaces the earlier one.
     */
    public Object[][] getContents() {
        return contents;
    }

    /**
     * Keys are case-sensitive constants that callers pass to getString, and an absent key makes
     * getString throw MissingResourceException. Row order has no effect on lookup. Text is
     * returned verbatim, so the leading spaces and the leading or trailing newlines in some
     * entries reach the display as written. Entries containing {0} are patterns for
     * java.text.MessageFormat: formatting the listener tip with the Integer 1522 gives "port
     * 1,522" in an English locale because numbers are grouped, while passing the port as a String
     * keeps the digits ungrouped. Passed through MessageFormat, the quotes around the plus sign in
     * the disk group message would be consumed as escape quotes.
     */
    static final Object[][] contents =  {
        {   "RCONVERT_INTRO", 

   " This wizard guides you through the steps required to convert a " + 
   "single-instance database to a cluster database. This process will " + 
   "configure shared storage, add listeners, add database instances and " + 
   "configure related targets in Enterprise Manager. At each step, " + 
   "checks are performed to ensure all prerequisites are satisfied for " + 
   "conversion procedure to complete successfully."
        },
  
        {   "ADD_INTRO", 

   " This wizard guides you through the steps required to add a " + 
   "database instance to the cluster database. This process will " + 
   "extend listener and ASM (if applicable) to the added host. At each " + 
   "step, checks are performed to ensure all prerequisites are satisfied " + 
   "for database instance to be added successfully." 
        }, 

        {   "DELETE_INTRO", 

   "This wizard guides you through the steps required to delete a " + 
   "database instance from the cluster database. At each step, " + 
   "checks are performed to ensure all prerequisites are satisfied " + 
   "for database instance to be deleted successfully."
        }, 

        {   "RCONVERT_WIZARD", 

   "Cluster Database Conversion Wizard"
        }, 

        {   "ADD_WIZARD", 

   "Add Database Instance Wizard" 
        }, 

        {   "DELETE_WIZARD", 

   "Delete Database Instance Wizard"
        }, 

        {   "SPECIFY_CREDENTIALS", 

   "Cluster Credentials"
        }, 

        {   "HOST_SELECTION", 

   "Hosts" 
        }, 

        {   "OPTIONS", 

   "Options" 
        }, 

        {   "SPECIFY_SHARED_STORAGE", 

   "Shared Storage"
        }, 

       {   "SINGLE_HOST_SELECTION", 

   "Host"
       },
 
       {   "INSTANCE_SELECTION", 

   "Database Instance"
        },
 
        {   "REVIEW", 

   "Review"
        },
   
        {   "SPECIFY_CREDENTIALS_CONVERT", 

   "Convert to Cluster Database: Cluster Credentials"
        },

        {   "HOST_SELECTION_CONVERT", 

   "Convert to Cluster Database: Hosts"
        },

        {   "OPTIONS_CONVERT", 

   "Convert to Cluster Database: Options"
        },

        {   "SPECIFY_SHARED_STORAGE_CONVERT", 

   "Convert to Cluster Database: Shared Storage"
        },

        {   "REVIEW_CONVERT", 

   "Convert to Cluster Database: Review"
        },

        {   "SPECIFY_CREDENTIALS_ADD", 

   "Add Instance: Cluster Credentials"
        },

        {   "HOST_SELECTION_ADD", 

   "Add Instance: Host"
        },

        {   "REVIEW_ADD", 

   "Add Instance: Review"
        },

        {   "SPECIFY_CREDENTIALS_DELETE", 

   "Delete Instance: Cluster Credentials"
        },

        {   "HOST_SELECTION_DELETE", 

   "Delete Instance: Database Instance"
        },

        {   "REVIEW_DELETE", 

   "Delete Instance: Review"
        },
  
        {   "NEW_INST_NAME", 

   "Name of the Database Instance to be added"
        },

        {   "STANDBY_NOT_SUPPORTED", 

   "Standby databases are not supported."
       },

       {   "DATABASE_ALREADY_RAC", 

   "This database is already a clustered database. Conversion is not required."
       },

       {   "VERSION_NOT_SUPPORTED", 

   "Only databases of version 10gR2 or above are supported."
        },

        {   "PERFORM_BACKUP", 

   "Perform Backup"
        },

        {   "PERFORM_BACKUP_TEXT", 

   "A complete database backup is recommended before attempting this conversion."
        },

        {   "NOT_CLUSTER", 

   "This host is not part of a cluster. The conversion operation is supported only on clustered hosts."
       },
  
        {   "INSTANCE_NAME_ERROR", 

   "The Database Instance Name has an error"
        },
  
        {   "INSTANCE_NAME_EMPTY", 

   "Database Instance Name cannot be null. Please specify the name for the new instance you want to add."
        },
  
        {   "HOST_CREDENTIALS", 

   "Cluster Credentials"
        },
 
        {   "HOST_USERNAME", 

   "Cluster User Name"
        },

        {   "OS_CREDENTIALS_RCONVERT", 

   "Enter the host credentials for the install owner of the Oracle Home from which the new instances will be running."
       },

        {   "OS_CREDENTIALS_ADD_DELETE", 

   "Enter the cluster credentials for the install owner of the Oracle Home from which the cluster database instances are running."
        },

        {   "ASM_USERNAME", 

   "ASM User Name"
        },

        {   "ASM_CREDENTIALS",

   "ASM Credentials"
       },
 
       {   "ASM_CREDENTIALS_RCONVERT", 

   "\nEnter the credentials of the SYSDBA user running the asm instance.\n\n"
       },

        {   "HOST_SELECTION_INTRO_RCONVERT", 

   "Select the hosts on which you want to run the cluster database instances. The cluster database will be configured to run from the Oracle Home you specify. You can provide an alternative Oracle Home for this cluster database. The table below lists all the hosts in the cluster along with the information on whether applicable Database Software is installed at the specified Oracle Home."
        },

        {   "HOST_SELECTION_INTRO_ADD", 

   "\nThe following list of hosts have database software installed and are currently configured for this cluster. Select a host to which you want to add a database instance. This host should have access to the shared storage used by this database."
        },

        {   "HOST_SELECTION_INTRO_DELETE", 

   "\nThe following list of database instances are currently part of this cluster database. Select the database instance to delete. All the files related to this database instance will be deleted."
        },

        {   "HOST_NAME", 

   "Host"
        },
 
        {   "IS_SOFTWARE_INSTALLED", 

   "Database Software Installed"
        },
 
        {   "STATUS", 

   "Status"
        },
 
        {   "SELECT", 

   "Select"
        },
 
        {   "HOST_SELECTION_ERROR", 

   "Host Selection Error"
        },
 
        {   "INSTANCE_SELECTION_ERROR", 

   "Database Instance Selection Error"
        },
 
        {   "NO_HOST_SELECTED", 

   "At least one host must be selected."
       },

       {   "LOCALHOST_NOT_SELECTED",

   "Local host must be selected."
       },
 
        {   "LISTENER_CONFIGURED", 

   "All nodes have Listener running. You can choose to use existing listener or create a new listener on all nodes of the cluster. The clustered database will be registered with new listeners on each host."
        },
 
        {   "CONFIGURE_LISTENER", 

   "A listener needs to be configured for cluster database. Specify a port number to be used for new listener."
        },
 
        {   "LSNR_EXIST_TIP",

   "This option configures listener at port {0} on hosts where there is no listener."
        },
 
        {   "LSNR_NEW_TIP", 

   "This option creates listeners at specified port on all hosts where database instances will be created."
        },
 
        {   "DATA_EXIST_TIP", 

   "This option uses exisiting storage for database files {0}"
        },
 
        {   "DATA_NEW_TIP", 

   "This option will create new storage by copying database files from current location."
        },
 
        {   "RECOVERY_EXIST_TIP", 

   "This option uses exisiting storage for flash recovery files at {0}"
        },
 
        {   "RECOVERY_NEW_TIP", 

   "This option will create new storage by copying flash recovery files from current location."
        },
 
        {   "LISTENER_CONFIG_INTRO", 

   "Select a listener configuration option. You can either use existing listeners or create new listeners. If you select existing listener option, Oracle will extend listener to hosts where it is not already configured."
        },
 
        {   "LSNR_EXISTING", 

   "Use Existing Listener"
        },
 
        {   "LSNR_NEW", 

   "Create New Listener"
        },
 
        {   "LISTENER_PORT", 

   "Listener Port"
        },
 
        {   "INSTANCE_PREFIX", 

   "Prefix for Cluster Database Instances"
        },
 
        {   "INSTANCE_PREFIX_INTRO", 

   "\nSpecify a prefix to be used to name the clustered database instances. The instance number will be concatenated to this prefix."
        },
 
        {   "LISTENER_PORT_ERROR", 

   "Listener Port Error"
        },
 
        {   "INVALID_LISTENER_PORT", 

   "Invalid Listener Port"
        },
 
        {   "INSTANCE_PREFIX_ERROR", 

   "Instance Prefix Error"
        },
 
        {   "INSTANCE_PREFIX_EMPTY", 

   "Instance Prefix is empty."
        },
 
        {   "SPECIFY_SHARED_STORAGE_INTRO_DATA_NOT_SH", 

   "\nThe current database files are not accessible from all nodes. Specify a new shared storage location where these files will be copied."
        },
 
        {   "SPECIFY_SHARED_STORAGE_INTRO_DATA", 

   "The current database files are located on shared storage. You can choose to use the existing database files for the cluster database, or you can specify a different location, causing the current database files to be copied and then used for the cluster database. Choosing this option will configure your storage to use Oracle-Managed Files (OMF), using the new directory as the Database Area."
        },
 
        {   "SPECIFY_SHARED_STORAGE_INTRO_RECOVERY_NOT_SH", 

   "\nThe current storage for Flash Recovery Area is not accessible from all hosts. Specify a shared storage that is accessible from all hosts. Flash Recovery Area for the cluster database will be created at this location."
        },
 
        {   "SPECIFY_SHARED_STORAGE_INTRO_RECOVERY", 

   "The current storage for Flash Recovery Area is accessible from all hosts. You can choose to use the existing flash recovery area for the cluster database, or you can specify a different location, causing the current recovery files to be copied and then used for the cluster database. Choosing this option will configure your storage to use Oracle-Managed Files (OMF), using the new directory as the Flash Recovery Area."
        },
 
        {   "DBAREA_EXISTING", 

   "Use Existing Database Files"
        },
 
        {   "DBAREA_NEW", 

   "Specify New Location"
        },
 
        {   "DATABASE_AREA", 

   "Database Area"
        },
 
        {   "RECOVERY_AREA_EXISTING", 

   "Use Existing Flash Recovery Area"
        },
 
        {   "RECOVERY_AREA_NEW", 

   "Create New Flash Recovery Area"
        },
 
        {   "RECOVERY_AREA",

   "Flash Recovery Area"
       }, 

        {   "DATABASE_AREA_ERROR", 

   "Database Area Error"
        },
 
        {   "DATABASE_AREA_ERROR_TEXT", 

   "A database Area must be provided."
        },
 
        { "ASM_DG_ERROR_TEXT", 

 "\nThe current database uses ASM Storage. Please specify a valid disk group name that begins with '+'."

        }, 
        {   "RECOVERY_AREA_ERROR", 

   "Error specifying Flash Recovery Area"
        },
     
        {   "RECOVERY_AREA_ERROR_TEXT", 

   "A Flash Recovery Area must be provided."
        },
 
        {   "RCONVERT_HOSTS",

   "Hosts"
        },
 
        {   "RCONVERT_INSTANCE_PREFIX", 

   "Prefix for Cluster Database Instances"
        },
 
        {   "RCONVERT_DATABASE_AREA", 

   "Storage for Database Files"
        },
 
        {   "RCONVERT_RECOVERY_AREA", 

   "Storage for Flash Recovery Area"
        },

 
        {   "ADD_NODE_NAME", 

   "Host"
        },
        {   "INSTANCE_NAME_ADD", 

   "Name of the cluster database instance"
        },
 
        {   "INSTANCE_NAME_DELETE", 

   "Database Instance being deleted"
        },
 
        {   "DELETE_NODE_NAME", 

   "Host"
        },
 
        {   "FINISH", 

   "Finish"
        },
 
        {   "JOB_SUCCESS",

   "The job has been successfully submitted."
        },
 
        {   "JOB_FAILURE", 

   "The job submission has failed for the following reason"
        },
 
        {   "VIEW_JOB", 

   "You can view the status of the job by clicking on the View Job button."
        },
 
        {   "SUBMIT_JOB", 

   "Submit Job"
        },
 
        {   "JOBS", 

   "View Job"
        },
 
        {   "OK", 

   "OK"
        },
 
        {   "DATABASE_NOT_RAC", 

   "This is not a cluster database. The Add Instance and Delete Instance operations can be performed only on cluster databases."
        },
 
        {   "CANCEL", 

   "Cancel"
        },
 
        {   "YES", 

   "Yes"
        },
 
        {   "NO", 

   "No"
        },
 
        {   "ERROR", 

   "Error"
        },
 
        {   "VALIDATION_ERROR", 

   "Validation Error"
        },
 
        {   "VALIDATION_WARNING", 

   "Validation Warning"
        },
 
        {   "VALIDATION_INFO", 

   "Validation Info"
        },
 
        {   "STORAGE_IS_SHARED", 

   "\nThe current storage for a single-instance database is shared across all nodes. \nYou can use the same storage for the cluster database or specify a different storage."
       },
 
        {   "ERROR_GETTING_RETURN_VALUE", 

   "Error getting a return value: "
        },
 
        {   "JOB_DESC_RCONVERT", 

   "Convert to a cluster database"
        },
 
        {   "JOB_DESC_ADD", 

   "Add Database Instance"
        },
 
        {   "JOB_DESC_DELETE", 

   "Delete Database Instance"
        },
 
        {   "INSTANCE", 

   "Database Instance"
        },

        {   "INSTANCES", 

   "Existing Database Instances"
        },

        {   "ONLY_ONE_HOST", 

   "Only one host can be selected for adding a database instance."
        },
 
        {   "SELECT_A_HOST", 

   "Select a host for adding a Database Instance."
        },
 
        {   "SELECT_AN_INSTANCE", 

   "Select the database instance to be deleted."
        },

        {   "ONLY_ONE_INSTANCE", 

   "Only one database instance can be selected for deletion."
        },

        {   "NODE_NAME", 

   "Host Name"
        },
 
        {   "INSTANCE_NAME", 

   "Database Instance Name"
        },
 
        {   "INSTANCE_NAME_DELETE", 

   "Database Instance being deleted"
        },
 
        {   "CLUSTER_USERNAME", 

   "Cluster User Name"
        },
 
        {   "ORAHOME_ERROR", 

   "Ensure that Oracle Home is properly configured for this database."
        },
 
        {   "SAME_STORAGE", 

   "same as current storage for single-instance database"
        },
 
        {   "SAME_LISTENER", 

   "same as existing Listener"
        },

        {   "CONVERT_SUBMIT_JOB",
        
   "Convert to Cluster Database job has been successfully submitted."
        },

        {   "ADD_SUBMIT_JOB",
        
   "Add Instance to Cluster Database job has been successfully submitted."
        },

        {   "DELETE_SUBMIT_JOB",
        
   "Delete Instance from Cluster Database job has been successfully submitted."
        },

        {   "DETAILS",
        
   "Details"
        },

        {   "HOSTLIST_INTRO_RCONVERT",
        
   "Select the hosts on which you want to run the cluster database instances. The cluster database will be configured to run from the Oracle Home you specify. You can provide an alternative Oracle Home for this cluster database. Details column shows the reason if a Database instance can not be added on that host. Validation is done for proper Clusterware configuration and presence of applicable Database Software."
        },

        {   "HOSTLIST_INTRO_ADD",
        
   "The following hosts are configured for this cluster. Details column shows the reason if a Database instance can not be added on that host. Validation is done for proper Clusterware configuration and presence of applicable Database Software. Select a host to which you want to add a database instance. This host should have access to the shared storage used by this database."
        },
        {   "ADD_RAW", 

   "This cluster database uses raw device storage. Before submitting the job, specify raw device mapping at the following location:"
       },
        {   "DBCONSOLE_RECONFIGURED", 

   "Deleting this instance will require Database console to be reconfigured. Database console will be unavailable during this job. See the following file for new URL:"

       }

    };



}
