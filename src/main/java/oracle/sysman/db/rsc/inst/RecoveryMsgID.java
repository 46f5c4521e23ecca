/*
 * Gives each message key of RecoveryMsg a compile-time String constant, so code can write
 * RecoveryMsgID.APPLY instead of the literal "APPLY" when it asks the bundle for text. Each
 * constant's value is spelled exactly like its own name. That value must match a key in
 * RecoveryMsg.contents character for character, because ResourceBundle compares keys exactly and
 * throws MissingResourceException for an unknown key. Because these are static final Strings set
 * from literals, the values are inlined into calling classes at compile time, so a changed value
 * reaches a caller only after that caller is recompiled.
 */
package oracle.sysman.db.rsc.inst;

/**
 * Message keys for the recovery settings strings in RecoveryMsg.
 */
public class RecoveryMsgID 
{
	public static final String MAINTITLE = "MAINTITLE";
	public static final String INSTANCETITLE = "INSTANCETITLE";
	/**
	 * The value matches the key exactly as RecoveryMsg spells it; changing the spelling in only
	 * one of the two files breaks the lookup.
	 */
	public static final String MEADIATITLE = "MEADIATITLE";
	public static final String AREATITLE = "AREATITLE";
	public static final String CURRENTMTTR = "CURRENTMTTR";
	public static final String SECONDS = "SECONDS";
	public static final String MINUTES = "MINUTES";
	public static final String DESIREDMTTR = "DESIREDMTTR";
	public static final String ARCHIVELOGMODE = "ARCHIVELOGMODE";
	public static final String AUTOARCHIVE = "AUTOARCHIVE";
	public static final String LOGARCHIVEFORMAT = "LOGARCHIVEFORMAT";
	public static final String RECOVERYAREALOCATION = "RECOVERYAREALOCATION";
	public static final String RECOVERYAREASIZE = "RECOVERYAREASIZE";
	public static final String RECOVERYAREASIZEUSED = "RECOVERYAREASIZEUSED";
	public static final String RECOVERYAREASIZEUNUSED = "RECOVERYAREASIZEUNUSED";
	public static final String RECOVERYAREASIZERECLAIM = "RECOVERYAREASIZERECLAIM";
	public static final String ENABLE = "ENABLE";
	public static final String DISABLE = "DISABLE";
	public static final String ARCHIVELOGCOMPRESSION ="ARCHIVELOGCOMPRESSION";
	public static final String DESTINATION = "DESTINATION";
	public static final String STATUS = "STATUS";
	public static final String NUM = "NUM";
	public static final String QUOTA = "QUOTA";
	public static final String SHOWSQL = "SHOWSQL";
	public static final String REVERT = "REVERT";
	public static final String APPLY = "APPLY";
	public static final String TRYAGAIN = "TRYAGAIN";
	public static final String CANCEL = "CANCEL";
	public static final String OK = "OK";
	public static final String ENABLEADVISORIES = "ENABLEADVISORIES";
	public static final String YES = "YES";
	public static final String NO = "NO";
	public static final String CONFIRMATION = "CONFIRMATION";
	public static final String INPUTERROR = "INPUTERROR";
	public static final String  INPUTERRORMSG = "INPUTERRORMSG";
	public static final String SQLERROR = "SQLERROR";
	public static final String SQLERRORMSG = "SQLERRORMSG";
	public static final String  WARNING = "WARNING";
	/**
	 * RESTARTDBMSG_BACKUP resolves to the full RESTARTDBMSG text with a backup recommendation
	 * appended, so the two are alternatives to choose between, not pieces to join.
	 */
	public static final String RESTARTDBMSG = "RESTARTDBMSG";
	public static final String RESTARTDBMSG_BACKUP = "RESTARTDBMSG_BACKUP";
	public static final String  UPDATE = "UPDATE";
	public static final String DBRESTARTEDMSG = "DBRESTARTEDMSG";
	public static final String CHANGEMADEMSG = "CHANGEMADEMSG";
	public static final String  SPFILECHANGEMADEMSG = "SPFILECHANGEMADEMSG";
	public static final String NOCHANGEMSG = "NOCHANGEMSG";
	public static final String  NOTSYSDBAMSG = "NOTSYSDBAMSG";
	public static final String SYSOPERERROR = "SYSOPERERROR";
	public static final String SYSOPERERRORMSG = "SYSOPERERRORMSG";
	public static final String  ERRORMSGNO1 = "ERRORMSGNO1";
	/**
	 * ERRORMSGNO1 resolves to "Must be an integer." and ERRORMSGNO2 to "Must be a non-negative
	 * integer."; the names alone do not tell the two checks apart.
	 */
	public static final String ERRORMSGNO2 = "ERRORMSGNO2";
	public static final String  AUTOARCHIVE_DESC = "AUTOARCHIVE_DESC";
	public static final String INSTANCERECOVERYMODEMSG = "INSTANCERECOVERYMODEMSG";
	public static final String  ARCHIVELOGMODEMSG = "ARCHIVELOGMODEMSG";
	public static final String NOTARCHIVELOGMODEMSG = "NOTARCHIVELOGMODEMSG";
	public static final String LOGARCHIVEFILEMSG = "LOGARCHIVEFILEMSG";
	public static final String  LOGARCHIVEADIVCEMSG = "LOGARCHIVEADIVCEMSG";
	public static final String  UPGRADELOGARCHIVEDESTMSG = "UPGRADELOGARCHIVEDESTMSG";
	public static final String MTTR_AD_UNAVAILABLE = "MTTR_AD_UNAVAILABLE";
	/**
	 * LOGFILENUMMSG resolves to the opening of a sentence and LOGFILENUMMSG2 to its close; a count
	 * goes between the two texts.
	 */
	public static final String LOGFILENUMMSG = "LOGFILENUMMSG";
	public static final String LOGFILENUMMSG2 = "LOGFILENUMMSG2";
	public static final String REVERTTITLE = "REVERTTITLE";
	public static final String REVERTMSG = "REVERTMSG";
	public static final String DATABASEERROR = "DATABASEERROR";
	public static final String APPLYSPFILEONLYMSG = "APPLYSPFILEONLYMSG";
	/**
	 * The token text "*" is the same character that STATICPARAMMSG opens with. Changing one text
	 * without the other makes the legend disagree with the marks placed next to the controls.
	 */
	public static final String STATICPARAMTOKEN = "STATICPARAMTOKEN";
	public static final String  STATICPARAMMSG = "STATICPARAMMSG";
	/**
	 * The %s, %t, %S and %T in this key's text are literal words for the reader. Passing the text
	 * through a printf-style formatter would try to fill them as placeholders.
	 */
	public static final String LOGARCHIVEFORMAT_DESC = "LOGARCHIVEFORMAT_DESC";
	public static final String  NOSQLCHANGE = "NOSQLCHANGE";
	public static final String  MAXVALUEMSG = "MAXVALUEMSG";
	public static final String  VALUEDIFMSG = "VALUEDIFMSG";
	public static final String  RECOVERYAREAMSG = "RECOVERYAREAMSG";
	public static final String  RECOVERYAREASIZE_DESC = "RECOVERYAREASIZE_DESC";
	public static final String  ARCLOGCOMPRESSION_DESC = "ARCLOGCOMPRESSION_DESC";
	public static final String  ERROR_EMPTY = "ERROR_EMPTY";
	/**
	 * The texts for ERROR_REP through ERROR_RFRSH_REC_DATA end with ": ", and only ERROR_DB's text
	 * also takes a {0} argument.
	 */
	public static final String  ERROR_REP = "ERROR_REP";
    public static final String  ERROR_DB = "ERROR_DB";
    public static final String  ERROR_ROP = "ERROR_ROP";
    public static final String  ERROR_RFRSH_CON = "ERROR_RFRSH_CON";
    public static final String  ERROR_RFRSH_REC_DATA = "ERROR_RFRSH_REC_DATA";
 	public static final String ENABLEFLASHBACK = "ENABLEFLASHBACK";
 	public static final String ENABLEFLASHBACK_DESC = "ENABLEFLASHBACK_DESC";
 	public static final String SPECIFYRETENTIONTIME = "SPECIFYRETENTIONTIME";
 	public static final String RETENTIONTIME = "RETENTIONTIME";
 	public static final String HOURS = "HOURS";
 	public static final String FLASHBACKSIZE = "FLASHBACKSIZE";
 	public static final String FLASHBACKSCN = "FLASHBACKSCN";
 	public static final String FLASHBACKTIME = "FLASHBACKTIME";
 	public static final String FLASHBACKTIME_TIP = "FLASHBACKTIME_TIP";
 	public static final String TYPE = "TYPE";
 	/**
 	 * PRIMARYTYPE resolves to "Local" and STANDBYTYPE to "Remote". The display words differ from
 	 * the constant names, so search RecoveryMsg by key, not by visible text.
 	 */
 	public static final String PRIMARYTYPE = "PRIMARYTYPE";
 	public static final String STANDBYTYPE = "STANDBYTYPE";
 	public static final String ERROR_NOTDBA = "ERROR_NOTDBA";
 	/**
 	 * PROCECCING_MSG resolves to the body text and PROCECCING_HD to the header of the same wait
 	 * notice; the keys keep that spelling in both files.
 	 */
 	public static final String PROCECCING_MSG = "PROCECCING_MSG";
 	public static final String PROCECCING_HD = "PROCECCING_HD";
 	/**
 	 * MAIN_WRN_MSG resolves to a lead-in sentence ending in a space, and the FLASH_, GRP_, PFILE_
 	 * and DG_ warning texts after it are sentences that can follow it.
 	 */
 	public static final String MAIN_WRN_MSG = "MAIN_WRN_MSG";
 	public static final String FLASH_ARCHIVE_WRN_MSG = "FLASH_ARCHIVE_WRN_MSG";
 	public static final String FLASH_RECAREA_WRN_MSG = "FLASH_RECAREA_WRN_MSG";
 	public static final String FLASH_NOARCHIVE_WRN_MSG = "FLASH_NOARCHIVE_WRN_MSG";
 	public static final String GRP_ARCHIVE_WRN_MSG = "GRP_ARCHIVE_WRN_MSG";
 	public static final String PFILE_WARNINGS = "PFILE_WARNINGS";
 	public static final String DG_WARNINGS = "DG_WARNINGS";
 	public static final String FLASHBACK = "FLASHBACK";
	/**
	 * PIE_CHART_TITLE resolves to "Flash Recovery Area Usage". The keys from CONTROLFILE to USABLE
	 * resolve to short labels for file types and for usable space.
	 */
	public static final String PIE_CHART_TITLE = "PIE_CHART_TITLE";
	public static final String CONTROLFILE = "CONTROLFILE";
	public static final String IMAGECOPY = "IMAGECOPY";
	public static final String BACKUPPIECE = "BACKUPPIECE";
	public static final String ONLINELOG = "ONLINELOG";
	public static final String FLASHBACKLOG = "FLASHBACKLOG";
	public static final String ARCHIVELOG = "ARCHIVELOG";
	public static final String USABLE = "USABLE";
	/**
	 * NOT_APPLICABLE resolves to "n/a".
	 */
	public static final String NOT_APPLICABLE = "NOT_APPLICABLE";
	/**
	 * The two keys resolve to alternative wordings of the flash recovery area notice that differ
	 * in whether they mention a chart of space by file type; only the _TENTWO_PLUS wording
	 * mentions it.
	 */
	public static final String RECOVERYAREAMSG_PRE_TENTWO = "RECOVERYAREAMSG_PRE_TENTWO";
	public static final String RECOVERYAREAMSG_TENTWO_PLUS = "RECOVERYAREAMSG_TENTWO_PLUS";
}
