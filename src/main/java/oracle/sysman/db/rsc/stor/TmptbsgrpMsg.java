/*
 * Default English text for the temporary tablespace group screens, held as a
 * java.util.ListResourceBundle table. Keys come from the TmptbsgrpMsgID constants, so the German
 * bundle shares the same names and a misspelt key fails to compile. This class has no locale
 * suffix, so it is the base bundle that getBundle falls back to when no closer locale class
 * provides a key.
 */
package oracle.sysman.db.rsc.stor;

import java.util.ListResourceBundle;

/**
 * Every constant declared in TmptbsgrpMsgID has a row here.
 */
public class TmptbsgrpMsg extends ListResourceBundle
{
		public Object[][] getContents()
		{
			return contents; 
		}

		/**
		 * Rows are {key, text}. IMPLICIT_DELETE and SUCCESS_IMPLICIT_DELETE take the group as {0}.
		 * OBJECT_CREATED_MSG begins with a period and a space rather than a full sentence.
		 */
		static final Object contents[][] =
		{
			  { TmptbsgrpMsgID.CHECK_DEFAULT_TEMP_GRP , 
					"Set as default temporary group" },
			  /* Group creation strings */
			  {TmptbsgrpMsgID.ADD_DEL_BTN , 
					"Add/Remove" },
			  {TmptbsgrpMsgID.TMPTBS , 
					"Temporary Tablespaces" },
			  {TmptbsgrpMsgID.TBSNAME_COLUMN , 
					"Name" },
			  {TmptbsgrpMsgID.AVAILTBS, 
					"Available Tablespaces" },
			  {TmptbsgrpMsgID.CONFIRMATION_MSG, 
					" Are you sure you want to do this?" },
			  {TmptbsgrpMsgID.SELTBS , 
					"Selected Tablespaces" },
			  {TmptbsgrpMsgID.SIZE, 
					"Size (MB)" },
			  {TmptbsgrpMsgID.CONFIRMATION_TITLE , 
					"Confirmation" },
			  /* Add tablespace */
			  {TmptbsgrpMsgID.ADD_TBS_TITLE , 
					"Oracle Enterprise Manager - Add/Remove Temporary Tablespaces" },
			  {TmptbsgrpMsgID.ADD_TBS_HEADER , "Add/Remove Temporary Tablespaces" },
			  {TmptbsgrpMsgID.NO_TBS_SELECTED, 
					"No tablespaces selected" },
			  {TmptbsgrpMsgID.TBSLIST_EMPTY_ERROR, 
					"To create a temporary tablespace group, at least one temporary tablespace must be assigned to that group." },
			  {TmptbsgrpMsgID.OBJECT_CREATED_MSG, 
					". A group might have been implicitly deleted if all tablespaces assigned to that group have been moved to this new group." },
			  /*failed to create like*/
			  {TmptbsgrpMsgID.FAILED_TO_CREATELIKE, 
					"Default temporary tablespace group cannot be selected for the \"create like\" operation as the newly created group will implicitly delete the default group which is not permissible." },
			  {TmptbsgrpMsgID.IMPLICIT_DELETE, 
					"Tablespace group {0} does not contain any temporary tablespaces and will be implicitly deleted." },
			  {TmptbsgrpMsgID.SUCCESS_IMPLICIT_DELETE, 
					"Temporary Tablespace group {0} has been successfully deleted." },
		};
}
