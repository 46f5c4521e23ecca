/*
 * Holds the English texts for the refresh group page, keyed by the RefGroupMsgID constants. As the
 * bundle with no locale suffix, it is the last stop of ResourceBundle lookup for this base name.
 * RefGroupMsg_de and other locale bundles therefore fall back to this table for any key they leave
 * out, and RefGroupMsg_en inherits it by subclassing.
 */
package oracle.sysman.db.rsc.schm;

import java.util.ListResourceBundle;

public class RefGroupMsg extends ListResourceBundle {
	/**
	 * Called by ListResourceBundle on the first lookup. It returns the shared static table itself,
	 * not a copy.
	 */
	public Object[][] getContents() {
		return contents;
	}

	/**
	 * EDIT_HEADER and VIEW_HEADER end in a colon and take no arguments. EDIT_RGROUP_HEADER and
	 * VIEW_RGROUP_HEADER take two dot-joined arguments: {0}=HR and {1}=RG1 give "Edit Refresh
	 * Group: HR.RG1".
	 */
	static final Object[][] contents = {
			{RefGroupMsgID.GENERAL_TITLE, "Oracle Enterprise Manager - Refresh Group Page"},
			{RefGroupMsgID.REFRESH, "Refresh"},
			{RefGroupMsgID.REFRESH_NOW, "Refresh Now"},
			{RefGroupMsgID.CHANGE, "Change..."},
			{RefGroupMsgID.JOB_ID, "Job ID"},
			{RefGroupMsgID.NEXT_DATE, "Next Date"},
			{RefGroupMsgID.INTERVAL, "Interval"},
			{RefGroupMsgID.SEGMENT, "Segment"},
			{RefGroupMsgID.USE_DEFAULT_RBS, "Use default rollback segment"},
			{RefGroupMsgID.DESTROY_INST, "Delete group when last member deleted"},
			{RefGroupMsgID.DEFERRED_INST, "Push changes from materialized views to master before refresh"},
			{RefGroupMsgID.CONTINUE_INST, "Continue to refresh despite errors"},
			{RefGroupMsgID.ADD, "Add"},
			{RefGroupMsgID.REMOVE, "Remove"},
			{RefGroupMsgID.HR, "Hr"},
			{RefGroupMsgID.MIN, "Min"},
			{RefGroupMsgID.SEC, "Sec"},
			{RefGroupMsgID.EVERY, "Every:"},
			{RefGroupMsgID.NOW, "Now"},
			{RefGroupMsgID.CALENDAR_DATE, "Calendar Date"},
			{RefGroupMsgID.USER_EXPRESSION, "User Expression"},
			{RefGroupMsgID.CREATE_HEADER, "Create Refresh Group"},
			{RefGroupMsgID.EDIT_HEADER, "Edit Refresh Group:"},
			{RefGroupMsgID.VIEW_HEADER, "View Refresh Group:"},
			{RefGroupMsgID.RGROUP_NEED_NAME, "Refresh group name must be specified."},
			{RefGroupMsgID.RGROUP_NEED_SCHEMA, "Schema must be specified."},
			{RefGroupMsgID.RGROUP_NEED_POSITIVE_INT, "Value must be a positive integer."},
			{RefGroupMsgID.RGROUP_NEED_NONE_ZERO, "Value can not be 0."},
			{RefGroupMsgID.RGROUP_VALUE_REQ, "Value must be between 1 and 99999 inclusively."},
			{RefGroupMsgID.EDIT_RGROUP_HEADER,  "Edit Refresh Group: {0}.{1}"},
			{RefGroupMsgID.VIEW_RGROUP_HEADER,  "View Refresh Group: {0}.{1}"}
	};
}
