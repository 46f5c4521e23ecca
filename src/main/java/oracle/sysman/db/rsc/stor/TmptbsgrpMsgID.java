/*
 * String keys for the temporary tablespace group message bundles. Each value equals its constant
 * name, and TmptbsgrpMsg and TmptbsgrpMsg_de use these constants as their row keys.
 */
package oracle.sysman.db.rsc.stor;

/**
 * Values are compile-time constants that javac copies into each class that uses them, so changing
 * one means recompiling those classes. A new constant also needs a row in each bundle.
 */
public class TmptbsgrpMsgID {
		public static final String CHECK_DEFAULT_TEMP_GRP		=  "CHECK_DEFAULT_TEMP_GRP";
		//group associative panel
		public static final String ADD_DEL_BTN					=  "ADD_DEL_BTN";
		public static final String TMPTBS						=  "TMPTBS";
		public static final String CONFIRMATION_MSG				=  "CONFIRMATION_MSG";
		//tablespace gui elements
		public static final String TBSNAME_COLUMN				=  "TBSNAME_COLUMN";
		public static final String AVAILTBS						=  "AVAILTBS";
		public static final String SELTBS						=  "SELTBS";
		public static final String ADD_TBS_TITLE				=  "ADD_TBS_TITLE";
		public static final String ADD_TBS_HEADER				=  "ADD_TBS_HEADER";
		//implicit delete
		public static final String IMPLICIT_DELETE              = "IMPLICIT_DELETE";
		public static final String SUCCESS_IMPLICIT_DELETE      = "SUCCESS_IMPLICIT_DELETE";
		//generic stuff
		public static final String CONFIRMATION_TITLE			=  "CONFIRMATION_TITLE";
		public static final String NO_TBS_SELECTED				=  "NO_TBS_SELECTED";
		public static final String SIZE							=  "SIZE";
		public static final String FAILED_TO_CREATELIKE			=  "FAILED_TO_CREATELIKE";
		public static final String TBSLIST_EMPTY_ERROR			=  "TBSLIST_EMPTY_ERROR";
		public static final String OBJECT_CREATED_MSG			=  "OBJECT_CREATED_MSG";
		
}
