/*
 * Supplies the English text for the recovery settings screens as a java.util.ListResourceBundle,
 * in which a static table pairs each string key with its display text. getContents hands that
 * table to the base class, which builds its lookup map from it. A lookup such as getString(key)
 * therefore resolves only a key that appears as the first element of some row. The same keys exist
 * as String constants in RecoveryMsgID in this package, so callers can name a message without
 * typing the literal.
 */
package oracle.sysman.db.rsc.inst;

import java.util.ListResourceBundle;

/**
 * Resource bundle for the recovery settings strings.
 */
public class RecoveryMsg extends ListResourceBundle 
{
	/**
	 * ListResourceBundle calls this when it first needs a value and builds its lookup map from the
	 * rows returned. A row whose key or text is null makes that build throw NullPointerException.
	 * If a key appeared in two rows, the later row would replace the earlier one in the map. Key
	 * order in the table has no effect on lookups.
	 */
	public Object[][] getContents() {
		// Returns the one shared static array itself rather than a fresh copy, so every
		// RecoveryMsg instance builds its map from the same rows.
		return contents;
	}
	
	/**
	 * Each row is {key, text} with both elements Strings, and key matching is exact and
	 * case-sensitive. Some texts are meant to be completed by the caller. ERROR_DB carries a {0}
	 * placeholder that stays as literal braces unless the caller substitutes an argument.
	 * LOGFILENUMMSG ends with a space and LOGFILENUMMSG2 begins with one, so joining them around a
	 * count of 10 gives "You can specify up to 10 archive log destinations." The texts under
	 * ERROR_REP, ERROR_ROP and the two ERROR_RFRSH keys end with ": " so that more text can
	 * follow.
	 */
	static final Object[][] contents = {
		// LOCALIZE THIS
		{"MAINTITLE", "Recovery Settings"},
		{"INSTANCETITLE", "Instance Recovery"},
		{"MEADIATITLE","Media Recovery"},
		{"AREATITLE", "Flash Recovery"},
		{"CURRENTMTTR", "Current Estimated Mean Time To Recover (seconds)"},
		{"SECONDS", "Seconds"},
		{"MINUTES", "Minutes"},
		{"DESIREDMTTR", "Desired Mean Time To Recover"},
		{"ARCHIVELOGMODE", "ARCHIVELOG Mode"},
		{"AUTOARCHIVE", "Automatically Archive Redo Logs"},
		{"LOGARCHIVEFORMAT", "Log Archive Filename Format"},
		{"RECOVERYAREALOCATION", "Flash Recovery Area Location"},
		{"RECOVERYAREASIZE", "Flash Recovery Area Size"},
		{"RECOVERYAREASIZEUSED", "Used Flash Recovery Area Size "},
		{"RECOVERYAREASIZEUNUSED", "Free Flash Recovery Area "},
		{"RECOVERYAREASIZERECLAIM", "Reclaimable Flash Recovery Area "},
		{"ENABLE", "Enable"},
		{"DISABLE", "Disable"},
		{"ARCHIVELOGCOMPRESSION","Compress Archived Redo Logs"},
		{"DESTINATION", "Archive Log Destination"},
		{"STATUS", "Status"},
		{"NUM", "Number"},
		{"QUOTA", "Quota (512B)"},
		{"SHOWSQL", "Show SQL"},
		{"REVERT", "Revert"},
		{"APPLY", "Apply"},
		{"TRYAGAIN", "Try Again"},
		{"ENABLEADVISORIES", "Turn On Advice"},
		{"CANCEL", "Cancel"},
		{"OK", "OK"},
		{"YES", "Yes"},
		{"NO", "No"},
		{"CONFIRMATION", "Confirmation"},
		{"INPUTERROR", "Input Error"},
		{"INPUTERRORMSG", "Please correct the following errors:"},
		{"SQLERROR", "SQL Error"},
		{"SQLERRORMSG", "Please correct the following errors:"},
		{"WARNING", "Warning"},
		{"RESTARTDBMSG", "The changes have been made successfully. However, you must restart the database to implement the changes. Do you want to restart the database now?"},
		{"RESTARTDBMSG_BACKUP", "The changes have been made successfully. However, you must restart the database to implement the changes. Do you want to restart the database now? Additionally Oracle recommends that you make a whole database backup immediately after the database is restarted"},
		{"UPDATE", "Update Message"},
		{"CHANGEMADEMSG", "The changes have been made successfully."},
		{"SPFILECHANGEMADEMSG", "The changes have been made successfully to SPFILE."},
		{"NOCHANGEMSG", "No change to apply."},
		{"NOTSYSDBAMSG", "You are not logged on with SYSDBA privileges. Only controls for dynamic parameters are editable."},
		{"SYSOPERERROR", "SYSOPER Error"},
		{"SYSOPERERRORMSG", "To view or edit recovery parameters, you must log on as SYSDBA or Normal."},
		{"ERRORMSGNO1", "Must be an integer."},
		{"ERRORMSGNO2", "Must be a non-negative integer."},
		{"INSTANCERECOVERYMODEMSG", "The FAST_START_MTTR_TARGET initialization parameter specifies the number of seconds estimated for crash recovery. Oracle converts this number into a set of internal parameters and sets the recovery time as close as possible to these parameters. Setting FAST_START_MTTR_TARGET to 0 will disable this functionality."},
		{"ARCHIVELOGMODEMSG", "The database is currently in ARCHIVELOG mode. "},
		{"NOTARCHIVELOGMODEMSG", "The database is currently in NOARCHIVELOG mode. "},
		{"LOGARCHIVEADIVCEMSG", "In ARCHIVELOG mode, hot backups and recovery to the latest time is possible, but you must provide space for logs. If you change the database to ARCHIVELOG mode, you should make a backup immediately. In NOARCHIVELOG mode, you can make only cold backups and data may be lost in the event of database corruption."},
		{"LOGARCHIVEFILEMSG", "It is recommended that archive log files be written to multiple locations spread across the different disks."},
		{"UPGRADELOGARCHIVEDESTMSG", "The database is currently NOT using the log_archive_dest_n parameters. Clicking the Apply button will upgrade the database to use these parameters."},
		{"MTTR_AD_UNAVAILABLE", "MTTR Advice not yet available"},
		{"LOGFILENUMMSG", "You can specify up to "},
		{"LOGFILENUMMSG2", " archive log destinations."},
		{"AUTOARCHIVE_DESC", "If not enabled, log files must be manually archived."},
		{"REVERTTITLE", "Revert Message"},
		{"REVERTMSG", "All changes have been reverted."},
		{"DATABASEERROR", "Database Error"},
		{"APPLYSPFILEONLYMSG", "Apply changes to SPFILE only. Otherwise the changes will be made to both SPFILE and the running instance which requires that you restart the database to invoke static parameters."},
		{"STATICPARAMTOKEN", "*"},
		{"STATICPARAMMSG", "* indicates controls, if changed, must restart database to invoke."},
		{"LOGARCHIVEFORMAT_DESC", "The naming convention for the archived log files. %s: log sequence number; %t: thread number; %S and %T: padding the filename to the left with zeroes."},
		{"NOSQLCHANGE", "There are no changes, or the changes cannot be applied using SQLs."},
		{"MAXVALUEMSG", "max value of all the instances"},
		{"VALUEDIFMSG", "The value is different among instances"},
	    {"RECOVERYAREAMSG", "It is highly recommended that you use flash recovery area to automate your disk backup management."},
  	    {"RECOVERYAREAMSG_PRE_TENTWO", "Flash Recovery Area is enabled for this database. Usable Flash Recovery Area includes free and reclaimable space. Performing backups to a tertiary storage is one way to make space reclaimable."},
  	    {"RECOVERYAREAMSG_TENTWO_PLUS", "Flash Recovery Area is enabled for this database. The chart shows space used by each file type that is not reclaimable by Oracle. Performing backups to a tertiary storage is one way to make space reclaimable. Usable Flash Recovery Area includes free and reclaimable space."},
	  	{"RECOVERYAREASIZE_DESC", "Flash Recovery Area Size must be set when the location is set"},
		{"ARCLOGCOMPRESSION_DESC","If changed, the new value will take effect during the next log switch."},
	  	{"ERROR_EMPTY", "Cannot be empty"},
	  	{"ERROR_REP", "Exception caught when querying repository for SID, Database Name and Oracle Home: "},
  	    {"ERROR_DB", "Exception caught when querying database for {0}: "},
  	    {"ERROR_ROP", "Exception caught when changing the log archive mode: "},
   	    {"ERROR_RFRSH_CON", "Exception caught when refreshing the database connection after the database is restarted: "},
   	    {"ERROR_RFRSH_REC_DATA", "Exception caught when refreshing the recovery settings after the database is restarted: "},
		{"ENABLEFLASHBACK", "Enable Flashback Database - flashback logging can be used for fast database point-in-time recovery"},
		{"ENABLEFLASHBACK_DESC", "The flash recovery area must be set to enable flashback logging. When using flashback logs, you may recover your entire database to a prior point-in-time without restoring files. Flashback is the preferred point-in-time recovery method in the recovery wizard when appropriate."},
		{"SPECIFYRETENTIONTIME", "Specify how far back you wish to flash the database in the future"},
		{"RETENTIONTIME", "Flashback Retention Time"},
		{"HOURS", "Hours"},
		{"FLASHBACKSIZE", "Current size of the flashback logs"},
		{"FLASHBACKSCN", "Lowest SCN in the flashback data"},
		{"FLASHBACKTIME", "Flashback Time"},
		{"FLASHBACKTIME_TIP","How far back in time the database can be flashed back"},
		{"TYPE", "Type"},
		{"PRIMARYTYPE", "Local"},
		{"STANDBYTYPE", "Remote"},
		{"ERROR_NOTDBA", "The OS username is not in DBA group. Please provide the database credential."},
		{"PROCECCING_MSG", "The server is processing your request. Please wait..."},
		{"PROCECCING_HD", "Request In Process"},
		{"MAIN_WRN_MSG", "Are you sure to proceed the changes? The following warnings are detected. It's highly recommended that you clear the warnings before applying any changes. "},
		{"FLASH_ARCHIVE_WRN_MSG", "Flashback cannot be turned on if the database is in NOARCHIVELOG mode. "},
		{"FLASH_RECAREA_WRN_MSG", "Flashback cannot be turned on if the Flash Recovery Area is not set."},
		{"FLASH_NOARCHIVE_WRN_MSG", "ARCHIVELOG mode cannot be turned off if flashback logging is on. "},
		{"GRP_ARCHIVE_WRN_MSG", "ARCHIVELOG mode cannot be turned off because a guaranteed restore point exists. "},
		{"PFILE_WARNINGS", "The database is NOT using SPFILE. Changes to the initialization  parameters will be LOST if the database is restarted. "},
		{"DG_WARNINGS", "Data Guard broker must be enabled to change the flashback mode."},
		{"FLASHBACK", "Flashback"},
		{"PIE_CHART_TITLE", "Flash Recovery Area Usage"},
		{"ARCHIVELOG", "Archive Log"},
		{"BACKUPPIECE", "Backup Piece"},
		{"FLASHBACKLOG", "Flashback Log"},
		{"IMAGECOPY", "Image Copy"},
		{"ONLINELOG", "Online Log"},
		{"CONTROLFILE", "Control File"},
		{"USABLE", "Usable"},
        {"NOT_APPLICABLE", "n/a"},
	};
}
