/*
 * Each constant is a key shared by ArchivelogMsg and its locale variants, with its own name as its
 * value.
 */
package oracle.sysman.db.rsc.stor;

public class ArchivelogMsgID
{
	/**
	 * Being compile-time constants, these are inlined into the classes that read them, so a
	 * changed value reaches those classes only after they are recompiled.
	 */
	public static final String TITLE_VIEW = "TITLE_VIEW"; //NLS-DEFAULT
	public static final String LBL_NAME = "LBL_NAME"; //NLS-DEFAULT
	public static final String LBL_SEQUENCE_NUM = "LBL_SEQUENCE_NUM"; //NLS-DEFAULT
	public static final String LBL_SIZE = "LBL_SIZE"; //NLS-DEFAULT
	public static final String LBL_ARCHIVAL_TIME = "LBL_ARCHIVAL_TIME"; //NLS-DEFAULT
	public static final String LBL_FIRST_CHANGE_NUM = "LBL_FIRST_CHANGE_NUM"; //NLS-DEFAULT
	public static final String LBL_FIRST_CHANGE_TIME = "LBL_FIRST_CHANGE_TIME"; //NLS-DEFAULT
	public static final String LBL_LAST_CHANGE_NUM = "LBL_LAST_CHANGE_NUM"; //NLS-DEFAULT
	public static final String LBL_LAST_CHANGE_TIME = "LBL_LAST_CHANGE_TIME"; //NLS-DEFAULT
}
