/*
 * Supplies English text for the storage advisor pages as a ListResourceBundle: each row of the
 * contents table pairs a key from StgAdvMsgID with its display string. getContents hands that
 * table to ListResourceBundle, which builds its key lookup from it, so callers fetch text through
 * ResourceBundle methods such as getString rather than by reading the array. The entries cover
 * column headings, section headers, button labels, instructions, confirmations and validation
 * errors, and several of them carry numbered placeholders that are filled in at display time. Keys
 * are plain strings, so an entry is found only when the caller's key equals one of these
 * constants' values.
 */
package oracle.sysman.db.rsc.stgAdv;

import java.util.ListResourceBundle;

/**
 * Having no locale suffix, this class is a base bundle, so ResourceBundle.getBundle can fall back
 * to it when no locale-specific bundle with the same base name matches. Every value in its table
 * is a String, so getString on any of these keys returns without a ClassCastException.
 */
public class StgAdvMsg extends ListResourceBundle
{
  
  /**
   * ListResourceBundle calls this to build its key-to-value map, and later lookups go through that
   * map rather than through this method. Each inner array must hold exactly two elements: the
   * String key first, then the value. A key that occurs twice would leave only one of its values
   * reachable.
   */
  public Object[][] getContents()
  {
    // Returns the static table itself rather than a copy, so every instance of this class shares
    // the same pairs. Row order has no effect on lookup, because entries are found by key. A key
    // that is absent from the table resolves through the bundle's parent, if one is set; otherwise
    // the lookup ends in MissingResourceException.
    return contents;
  }
  
  /**
   * A lookup matches on the key string, not the constant's field name, so the WASTED_SPACE_PCT
   * entry is found under "wasteMin". Entries with numbered placeholders are MessageFormat-style
   * templates whose arguments do not follow text order. In the row-chain text, {1} is the row
   * count, {0} the percentage and {2} the total, so the arguments "5", "200" and "4000" give "200
   * rows are chained/migrated (5% of 4000)." The trailing spaces after some sentences are part of
   * the values. Equal texts under different keys, such as the two "Check" entries, stay
   * independent.
   */
  static final Object[][] contents = 
    {
      {StgAdvMsgID.P_ROW_CHAIN, "{1} rows are chained/migrated ({0}% of {2})."},
      {StgAdvMsgID.P_WASTED_SPACE, "{1}MB of space below HWM is unused ({0}% of {2}MB)."},
      {StgAdvMsgID.R_SHRINK, "Segment Advisor"},
      {StgAdvMsgID.R_REORG_SEGMENT, "Reorganize"},
      {StgAdvMsgID.R_OR, "or"},
      {StgAdvMsgID.PROBCOL_TABLESPACE, "Tablespace"},
      {StgAdvMsgID.PROBCOL_SCHEMA, "Schema"},
      {StgAdvMsgID.PROBCOL_OBJECT, "Object Name"},
      {StgAdvMsgID.PROBCOL_OBJECT_TYPE, "Object Type"},
      {StgAdvMsgID.PROBCOL_TOTAL_SPACE, "Space below HWM (MB)"},
      {StgAdvMsgID.PROBCOL_ALLOCATED_SPACE, "Allocated Space (MB)"},
      {StgAdvMsgID.PROBCOL_USED_SPACE, "Used Space (MB)"},
      {StgAdvMsgID.PROBCOL_WASTED_SPACE, "Unused Space below HWM (MB)"},
      {StgAdvMsgID.PROBCOL_WASTED_SPACE_PERCENTAGE, "Unused Space below HWM (%)"},
      {StgAdvMsgID.PROBCOL_RECLAIMABLE_SPACE, "Reclaimable Space (MB)"},
      {StgAdvMsgID.PROBCOL_RECLAIMABLE_SPACE_PERCENTAGE, "Reclaimable Space (%)"},
      {StgAdvMsgID.PROBCOL_TOTAL_ROWS, "Total Rows"},
      {StgAdvMsgID.PROBCOL_ROW_CHAINING, "Row Chaining (%)"},
      {StgAdvMsgID.PROBCOL_RECOMMENDATION, "Recommendation"},
      {StgAdvMsgID.PROBCOL_TIMESTAMP, "Detected"},
      {StgAdvMsgID.PROBLEMS_HDR, "Problems"},
      {StgAdvMsgID.TABLESPACE_HDR, "Unused Space By Tablespace"},
      {StgAdvMsgID.TABLESPACE_RECLAIMABLE_HDR, "Reclaimable Space By Tablespace"},
      {StgAdvMsgID.ALL_FINDINGS_HDR, "All Findings By Object"},
      {StgAdvMsgID.CONFIG_HDR, "Configuration"},
      {StgAdvMsgID.WASTED_SPACE_HDR, "Unused Space Threshold"},
      {StgAdvMsgID.RECLAIMABLE_SPACE_HDR, "Reclaimable Space Threshold"},
      {StgAdvMsgID.WASTED_SPACE_ENABLED, "Check"},
      {StgAdvMsgID.ROWCHAIN_HDR, "Row Chaining Threshold"},
      {StgAdvMsgID.ROWCHAIN_ENABLED, "Check"},
      {StgAdvMsgID.NUM_TABLESPACES, "Number of tablespaces checked"},
      {StgAdvMsgID.CONFIGURE, "Configure"},
      {StgAdvMsgID.ENABLED, "Enabled"},
      {StgAdvMsgID.DISABLED, "Disabled"},
      {StgAdvMsgID.NO_PROBLEMS, "No Problems Detected"},
      {StgAdvMsgID.HWM_NOTATION, "HWM = High Water Mark"},
      {StgAdvMsgID.SHRINK_MULTIPLE, "Segment Advisor"},
      {StgAdvMsgID.REORG_MULTIPLE, "Reorganize"},
      {StgAdvMsgID.MULTIPLE_INSTR_PRE10G, "Clicking the Reorganize button allows you to launch the Reorganize Objects Wizard with all applicable problem objects."},
      {StgAdvMsgID.MULTIPLE_INSTR, "Clicking the Reorganize or Segment Advisor button allows you to launch the Reorganize Objects Wizard or the Segment Advisor with all applicable problem objects."},
      {StgAdvMsgID.MULTIPLE_INSTR_TBSP_PRE10G, "Clicking the Reorganize button allows you to launch the Reorganize Wizard for the tablespace. "},
      {StgAdvMsgID.MULTIPLE_INSTR_TBSP, "Clicking the Reorganize or Segment Advisor button allows you to launch the Reorganize Wizard or the Segment Advisor for the tablespace. "},
      {StgAdvMsgID.PERF_CONFIG_INSTR, "These storage problems should not affect the availability of database objects, but may have an adverse effect on performance.  Select the problems to detect, and the tablespaces that will be checked for these problems."},
      {StgAdvMsgID.NO_OBJECTS, "No objects will be checked"},
      {StgAdvMsgID.DETECT_HDR, "Problems to Detect"},
      {StgAdvMsgID.CONFIGURE_CHECKS_TIP, "To detect problems, turn on at least one option. If neither option is activated, no checking is performed."},
      {StgAdvMsgID.WASTED_SPACE_CHECK, "Excessive Unused Space"},
      {StgAdvMsgID.WASTED_SPACE_TIP, "Detects the table segments with more than the specified percentage and size of unused space below the High Water Mark."},
      {StgAdvMsgID.RECLAIMABLE_SPACE_CHECK, "Excessive Reclaimable Space"},
      {StgAdvMsgID.RECLAIMABLE_SPACE_TIP, "Detects the table segments with more than the specified percentage and size of reclaimable space."},
      {StgAdvMsgID.WASTED_SPACE_PCT, "Unused Space below HWM (%)"},
      {StgAdvMsgID.RECLAIMABLE_SPACE_PCT, "Reclaimable Space (%)"},
      {StgAdvMsgID.ROW_CHAIN_CHECK, "Excessive Row Chaining"},
      {StgAdvMsgID.ROW_CHAIN_TIP, "Detects the table segments with more than the specified percentage of row chaining."},
      {StgAdvMsgID.ROW_CHAIN_PCT, "Row Chaining (%)"},
      {StgAdvMsgID.OBJECTS_TO_CHECK, "Objects to Check"},
      {StgAdvMsgID.OBJECTS_TIP, "All applicable segments within the specified tablespaces will be checked for the problems selected above."},
      {StgAdvMsgID.OBJECT_TYPE, "Object Type"},
      {StgAdvMsgID.TABLESPACES, "Tablespaces"},
      {StgAdvMsgID.SCHEMAS, "Schemas"},
      {StgAdvMsgID.PERF_HEADER, "Configure"},
      {StgAdvMsgID.PROBLEMS_TO_DETECT, "Problems to Detect"},
      {StgAdvMsgID.SELECT_REMOVE, "Select for Remove"},
      {StgAdvMsgID.MIN_SEG_SIZE, "Unused Space (MB)"},
      {StgAdvMsgID.MIN_RECLAIMABLE_SEG_SIZE, "Reclaimable Space (MB)"},
      {StgAdvMsgID.ADD_TS_HEADER, "Configure: Add Tablespaces"},
      {StgAdvMsgID.SEARCH, "Search"},
      {StgAdvMsgID.AVAIL_TS, "Result"},
      {StgAdvMsgID.TABLESPACE, "Tablespace"},
      {StgAdvMsgID.GRANT_PRIVS_HEADER, "Grant Privileges"},
      {StgAdvMsgID.GRANT_PRIVS_INSTR, "Enter credentials for a user with enough privileges to grant the ANALYZE ANY privilege to the Monitor User account ({0}). The credentials you enter below will be used only for this Grant Privileges operation."},
      {StgAdvMsgID.GRANT_CONFIRM, "Privileges have been granted to the Monitor User account.  Click OK to apply configuration changes."},
      {StgAdvMsgID.CANNOT_GRANT_PRIVS, "Failed to grant privileges. "},
      {StgAdvMsgID.NO_PRIVS, "The Monitor User does not have enough privileges to perform the Excessive Unused Space check. The Monitor User is the database user account used by Enterprise Manager to connect to the database and monitor its performance. "},
      {StgAdvMsgID.NO_PRIVS_RECLAIMABLE, "The Monitor User does not have enough privileges to perform the Excessive Reclaimable Space check. The Monitor User is the database user account used by Enterprise Manager to connect to the database and monitor its performance. "},
      {StgAdvMsgID.NO_PRIV_INSTR, "Click Configure Monitor User to grant the ANALYZE ANY privilege to the Monitor User.  You will be required to enter credentials for a user with sufficient privileges to configure the Monitor User account."},
      {StgAdvMsgID.CONFIGURE_USER, "Configure Monitor User"},
      {StgAdvMsgID.UNKNOWN, "Unknown. Agent unreachable."},
      {StgAdvMsgID.BAD_PCT_VALUE, "Value must be between 0 and 100."},
      {StgAdvMsgID.CANT_SET_VALUES, "Unable to set new configuration values"},
      {StgAdvMsgID.AGENT, "Agent"},
      {StgAdvMsgID.CANT_GET_VALUES, "Cannot get configuration data"},
      {StgAdvMsgID.ERROR, "Error"},
      {StgAdvMsgID.CONFIRMATION, "Confirmation"},
      {StgAdvMsgID.CONFIRM_OK, "The fragmentation findings configuration has been successfully updated."},
      {StgAdvMsgID.CONFIRM_OK_DISABLED, "The fragmentation findings configuration has been successfully updated. The checks have been disabled."},
      {StgAdvMsgID.CONFIRM_OK_NO_TS, "The fragmentation findings configuration has been successfully updated. The checks have been disabled since no tablespaces are selected."},
      {StgAdvMsgID.NO_REC_OBJECTS, "No problem objects were selected for the operation."},
      {StgAdvMsgID.NO_SHRINK_OBJECTS, "The objects selected are not eligible for the Segment Advisor."},
      {StgAdvMsgID.NO_COMPARATOR, "Error sorting column {0}. No comparator set."},
      {StgAdvMsgID.GT_ZERO, "Value must be 0 or greater"}
    };
  
}
