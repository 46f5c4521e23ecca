/*
 * Holds the default text for the control file pages: window titles, tab and section headings,
 * field labels, status words, the autobackup toggle and message templates for record sections and
 * backups. Each entry pairs a ControlfileMsgID key with its string, and a ResourceBundle lookup by
 * that key returns the string. Several values are templates with numbered placeholders that
 * callers fill in before the text is shown.
 */
package oracle.sysman.db.rsc.stor;

import java.util.ListResourceBundle;

/**
 * Having no locale suffix, this class is the base of the ControlfileMsg family and the last stop
 * in ResourceBundle fallback. A key absent here, and from any more specific bundle, makes
 * getString raise MissingResourceException.
 */
public class ControlfileMsg extends ListResourceBundle
{
	/**
	 * Returns the static table itself. ListResourceBundle reads it into a key map on the first
	 * lookup, so later lookups don't call this method again.
	 */
	public Object[][] getContents()
  {
    return contents;
  }
  
  /**
   * Keys must be unique, since the lookup map keeps the last value read for a key. Templates
   * number their placeholders from {0}. CONTROLFILE_RECSEC_REC_TOT_USD_DESC takes a record type
   * and a byte count. CONTROLFILE_RECSEC_PARAMETER_DESC adds a record type as {2} and a parameter
   * name as {3}. CONTROLFILE_RECSEC_REDOLOG_DESC takes the record type, the bytes and two limits.
   * CONTROLFILE_SUCCESSFULLY_BACKED_UP takes one location. An embedded \n splits a multi-line
   * description. FAILED_BACKUP ends in a colon and a space, ready for text placed after it. The
   * final pair has no trailing comma, so a pair appended after it needs one.
   */
  static final Object[][] contents =
  {
    {ControlfileMsgID.CONTROLFILE_GENERAL_TITLE,	"Oracle Enterprise Manager - Control File Record Section"}, //NLS-DEFAULT
    {ControlfileMsgID.CONTROLFILE_RECORD_SECTION_TITLE,	"Oracle Enterprise Manager - Control File General"}, //NLS-DEFAULT
    {ControlfileMsgID.CONTROLFILES_TITLE,	"Oracle Enterprise Manager - Control Files"}, //NLS-DEFAULT
    {ControlfileMsgID.SHOW_DESCRIPTION_TITLE,	"Oracle Enterprise Manager - Show Description"}, //NLS-DEFAULT
    {ControlfileMsgID.CONFIRMATION_TITLE, ""+"Confirmation"},	//NLS-DEFAULT
    {ControlfileMsgID.GENERAL, ""+"General"},	//NLS-DEFAULT
    {ControlfileMsgID.ADVANCED, ""+"Advanced"},	//NLS-DEFAULT
    {ControlfileMsgID.RECORD_SECTION, ""+"Record Section"},	//NLS-DEFAULT
    {ControlfileMsgID.CONTROLFILE_INFORMATION, ""+"Control File Information"},	//NLS-DEFAULT
    {ControlfileMsgID.CONTROLFILE_RECORD_SECTION_INFORMATION, ""+"Control File Record Section Information"},	//NLS-DEFAULT
    {ControlfileMsgID.CONTROLFILE_RECORD_INFORMATION, ""+"Control File Record Information"},	//NLS-DEFAULT
    {ControlfileMsgID.CONTROLFILES_DESCRIPTION, ""+"Control files store the status of the database physical structure. It is crucial to database operation."},	//NLS-DEFAULT
    {ControlfileMsgID.DATABASE_ID, ""+"Database ID"},	//NLS-DEFAULT
    {ControlfileMsgID.CONTOLFILE_TYPE, ""+"Control File Type"},	//NLS-DEFAULT
    {ControlfileMsgID.CONTROLFILE_CREATION_DATE, ""+"Control File Creation Date"},	//NLS-DEFAULT
    {ControlfileMsgID.CONTROLFILE_SEQUENCE_NUMBER, ""+"Control File Sequence Number"},	//NLS-DEFAULT
    {ControlfileMsgID.LAST_CHANGE_NUMBER, ""+"Last Change Number"},	//NLS-DEFAULT
    {ControlfileMsgID.DATE_LAST_MODIFIED, ""+"Date Last Modified"},	//NLS-DEFAULT

    {ControlfileMsgID.AUTOBACKUPCTRLFILES, ""+"Control File AutoBackup"},	//NLS-DEFAULT
    {ControlfileMsgID.AUTOBACKUP_ENABLE_LINK, ""+"Click here to enable"},	//NLS-DEFAULT
    {ControlfileMsgID.AUTOBACKUP_DISABLE_LINK, ""+"Click here to disable"},	//NLS-DEFAULT
    {ControlfileMsgID.ENABLED, ""+"Enabled"},	//NLS-DEFAULT
    {ControlfileMsgID.DISABLED, ""+"Disabled"},	//NLS-DEFAULT

    {ControlfileMsgID.CONTROLFILE_MIRROR_IMAGES, ""+"Control File Mirror Images"},	//NLS-DEFAULT
    {ControlfileMsgID.ORACLE_STRONGLY_RECOMMENDS,	""+"Oracle strongly recommends that your database has a minimum of two control files and that they are located on separate disks. If a control file is damaged due to a disk failure, it could be restored using the intact copy of the control file from the other disk.  You can specify their location in the database's initialization parameter file."},	//NLS-DEFAULT
    {ControlfileMsgID.BACKUP_TO_TRACE, ""+"Backup Control File To Trace"},	//NLS-DEFAULT
    {ControlfileMsgID.VALID, ""+"Valid"},	//NLS-DEFAULT
    {ControlfileMsgID.VALID_CAPS, ""+"VALID"},	//NLS-DEFAULT
    {ControlfileMsgID.FILE_NAME,	""+"File Name"},	//NLS-DEFAULT
    {ControlfileMsgID.FILE_DIRECTORY,	""+"File Directory"},	//NLS-DEFAULT
    {ControlfileMsgID.TYPE,	""+"Type"},	//NLS-DEFAULT
    {ControlfileMsgID.RECORD_SIZE,	""+"Record Size"},	//NLS-DEFAULT
    {ControlfileMsgID.RECORDS_TOTAL,	""+"Records Total"},	//NLS-DEFAULT
    {ControlfileMsgID.RECORDS_USED,	""+"Records Used"},	//NLS-DEFAULT
    {ControlfileMsgID.DESCRIPTION,	""+"Description"},	//NLS-DEFAULT
    {ControlfileMsgID.RECORD_SECTION_TYPE,	""+"Record Section Type"},	//NLS-DEFAULT
    {ControlfileMsgID.FAILED_BACKUP,	""+"Failed backup control file object: "},	//NLS-DEFAULT
    {ControlfileMsgID.CONTROLFILE_RECSEC_REC_TOT_USD_DESC,	""+"Total amount of space currently allocated for {0} records in the control file (bytes): {1}"},	//NLS-DEFAULT
    {ControlfileMsgID.CONTROLFILE_RECSEC_PARAMETER_DESC,	""+"Total amount of space currently allocated for {0} records in the control file (bytes): {1}\nTo change the maximum number of {2} records that can be stored, the control file must be recreated by changing the {3} parameter in the CREATE CONTROLFILE command."},	//NLS-DEFAULT
    {ControlfileMsgID.CONTROLFILE_RECSEC_REDOLOG_DESC,	""+"Total amount of space currently allocated for {0} records in the control file (bytes): {1}\nMaximum number of redo log groups that can be created for the database: {2}\nMaximum number of members for each redo log group: {3}\nTo change the maximum number of redo log groups, the control file must be recreated by changing the MAXLOGFILES parameter in the CREATE CONTROLFILE command.  To change the maximum number of members per redo log group, the control file must be recreated by changing the MAXLOGMEMBERS parameter in the CREATE CONTROLFILE command."},	//NLS-DEFAULT
    {ControlfileMsgID.ERROR, ""+"Error"},	//NLS-DEFAULT
    {ControlfileMsgID.UPDATE_MESSAGE, ""+"Update Message"},	//NLS-DEFAULT
    {ControlfileMsgID.CONTROLFILE_SUCCESSFULLY_BACKED_UP,	 ""+"Control file successfully backed up to trace at {0}"},	//NLS-DEFAULT
    {ControlfileMsgID.CONTROLFILES,	""+"Control Files"},	//NLS-DEFAULT
    {ControlfileMsgID.BACKUP,	 ""+"Backup To Trace"}	//NLS-DEFAULT
  };
}
