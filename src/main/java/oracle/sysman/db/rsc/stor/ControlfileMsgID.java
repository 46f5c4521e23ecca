/*
 * Names the keys under which ControlfileMsg stores its text, and each constant's value equals its
 * own identifier. ControlfileMsg's table refers to these constants rather than repeating the
 * strings, so each key is spelled once, here.
 */
package oracle.sysman.db.rsc.stor;

/**
 * All fields are compile-time String constants, so javac copies their values into each class that
 * reads them. After a value changes, ControlfileMsg and every other reader must be recompiled to
 * agree on the key.
 */
public class ControlfileMsgID
{
	/**
	 * In the base bundle the four _TITLE keys carry full window titles, while the plain
	 * CONTROLFILES key carries only a short heading.
	 */
	public static final String CONTROLFILE_GENERAL_TITLE =		"CONTROLFILE_GENERAL_TITLE";	//NLS-DEFAULT
	public static final String CONTROLFILE_RECORD_SECTION_TITLE =	"CONTROLFILE_RECORD_SECTION_TITLE";	//NLS-DEFAULT
  	public static final String CONTROLFILES_TITLE =	"CONTROLFILES_TITLE";	//NLS-DEFAULT
  	public static final String SHOW_DESCRIPTION_TITLE = "SHOW_DESCRIPTION_TITLE";	//NLS-DEFAULT
  	public static final String CONFIRMATION_TITLE = "CONFIRMATION_TITLE"; //NLS-DEFAULT
	public static final String GENERAL = "GENERAL"; //NLS-DEFAULT
	public static final String ADVANCED = "ADVANCED"; //NLS-DEFAULT
	public static final String RECORD_SECTION = "RECORD_SECTION"; //NLS-DEFAULT
  	public static final String CONTROLFILE_INFORMATION = "CONTROLFILE_INFORMATION";	//NLS-DEFAULT
	public static final String CONTROLFILE_RECORD_SECTION_INFORMATION = "CONTROLFILE_RECORD_SECTION_INFORMATION";	//NLS-DEFAULT
	public static final String CONTROLFILE_RECORD_INFORMATION = "CONTROLFILE_RECORD_INFORMATION";	//NLS-DEFAULT
	public static final String CONTROLFILES_DESCRIPTION =	"CONTROLFILES_DESCRIPTION";	//NLS-DEFAULT
  	public static final String DATABASE_ID = "DATABASE_ID";	//NLS-DEFAULT
  	public static final String CONTOLFILE_TYPE = "CONTOLFILE_TYPE";	//NLS-DEFAULT
  	public static final String CONTROLFILE_CREATION_DATE = "CONTROLFILE_CREATION_DATE";	//NLS-DEFAULT
  	public static final String CONTROLFILE_SEQUENCE_NUMBER = "CONTROLFILE_SEQUENCE_NUMBER";	//NLS-DEFAULT
	public static final String LAST_CHANGE_NUMBER = "LAST_CHANGE_NUMBER"; //NLS-DEFAULT
  	public static final String DATE_LAST_MODIFIED = "DATE_LAST_MODIFIED";	//NLS-DEFAULT
  	public static final String CONTROLFILE_MIRROR_IMAGES = "CONTROLFILE_MIRROR_IMAGES";	//NLS-DEFAULT
	public static final String ORACLE_STRONGLY_RECOMMENDS = "ORACLE_STRONGLY_RECOMMENDS"; //NLS-DEFAULT
	public static final String BACKUP_TO_TRACE = "BACKUP_TO_TRACE"; //NLS-DEFAULT
  	/**
  	 * VALID and VALID_CAPS are separate keys, mapped to "Valid" and "VALID" in ControlfileMsg, so
  	 * a caller picks the casing by key rather than by changing case itself.
  	 */
  	public static final String VALID = "VALID"; //NLS-DEFAULT
  	public static final String VALID_CAPS = "VALID_CAPS"; //NLS-DEFAULT
	public static final String FILE_NAME = "FILE_NAME"; //NLS-DEFAULT
	public static final String FILE_DIRECTORY = "FILE_DIRECTORY"; //NLS-DEFAULT
	public static final String TYPE = "TYPE"; //NLS-DEFAULT
	public static final String RECORD_SIZE = "RECORD_SIZE"; //NLS-DEFAULT
	public static final String RECORDS_TOTAL = "RECORDS_TOTAL"; //NLS-DEFAULT
	public static final String RECORDS_USED = "RECORDS_USED"; //NLS-DEFAULT
	public static final String DESCRIPTION = "DESCRIPTION"; //NLS-DEFAULT
	public static final String RECORD_SECTION_TYPE = "RECORD_SECTION_TYPE"; //NLS-DEFAULT
	public static final String FAILED_BACKUP = "FAILED_BACKUP"; //NLS-DEFAULT
	public static final String CONTROLFILE_RECSEC_REC_TOT_USD_DESC = "CONTROLFILE_RECSEC_REC_TOT_USD_DESC"; //NLS-DEFAULT
	public static final String CONTROLFILE_RECSEC_PARAMETER_DESC = "CONTROLFILE_RECSEC_PARAMETER_DESC"; //NLS-DEFAULT
	public static final String CONTROLFILE_RECSEC_REDOLOG_DESC = "CONTROLFILE_RECSEC_REDOLOG_DESC"; //NLS-DEFAULT
	public static final String ERROR = "ERROR"; //NLS-DEFAULT
	public static final String UPDATE_MESSAGE = "UPDATE_MESSAGE"; //NLS-DEFAULT
	public static final String CONTROLFILE_SUCCESSFULLY_BACKED_UP = "CONTROLFILE_SUCCESSFULLY_BACKED_UP"; //NLS-DEFAULT
	public static final String CONTROLFILES = "CONTROLFILES"; //NLS-DEFAULT
	public static final String BACKUP = "BACKUP"; //NLS-DEFAULT
	/**
	 * The five autobackup keys are declared after the others here but listed beside
	 * DATE_LAST_MODIFIED in ControlfileMsg, and declaration order has no effect on lookup.
	 */
	public final static String AUTOBACKUPCTRLFILES	 = "AUTOBACKUPCTRLFILES";	//NLS-DEFAULT
	public final static String AUTOBACKUP_ENABLE_LINK = "AUTOBACKUP_ENABLE_LINK";   //NLS-DEFAULT
	public final static String AUTOBACKUP_DISABLE_LINK	 = "AUTOBACKUP_DISABLE_LINK";	//NLS-DEFAULT
	public final static String ENABLED		 = "ENABLED";	//NLS-DEFAULT
	public final static String DISABLED		 = "DISABLED";	//NLS-DEFAULT

    /**
     * Unlike the fields above, these three have no NLS-DEFAULT marker, and ControlfileMsg pairs no
     * text with them, so asking that bundle for one raises MissingResourceException.
     */
    public final static String CREATION_DATE = "CREATION_DATE";
    public final static String SEQUENCE_NUM = "SEQUENCE_NUM";
    public final static String STATUS = "STATUS";
}
