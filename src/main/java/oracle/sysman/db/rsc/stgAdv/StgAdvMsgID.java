/*
 * Defines the string keys under which the storage advisor messages are stored in StgAdvMsg, with
 * one public constant per message. StgAdvMsg builds its table from these same constants, so code
 * that looks text up through them always uses the same key strings. The class holds no state and
 * cannot be instantiated, so it serves only as a namespace for the constants. Most values repeat
 * the field name exactly, but a few use different lower-camel strings, and those strings, not the
 * field names, are what a lookup matches.
 */
package oracle.sysman.db.rsc.stgAdv;

/**
 * Every field is a compile-time String constant, so Java copies its value into each class that
 * reads it. After a value changes, those classes must be recompiled, and any bundle that spells
 * the old string literally no longer matches.
 */
public class StgAdvMsgID
{

  /**
   * P_ROW_CHAIN and P_WASTED_SPACE key the two StgAdvMsg texts that take three numbered arguments,
   * so callers must format them rather than display them as stored.
   */
  public static final String P_ROW_CHAIN= "P_ROW_CHAIN";
  public static final String P_WASTED_SPACE= "P_WASTED_SPACE";
  public static final String R_SHRINK= "R_SHRINK";
  public static final String R_REORG_SEGMENT= "R_REORG_SEGMENT";
  public static final String R_OR= "R_OR";
  /**
   * The PROBCOL_ keys that follow name table column headings in StgAdvMsg.
   */
  public static final String PROBCOL_TABLESPACE= "PROBCOL_TABLESPACE";
  public static final String PROBCOL_SCHEMA= "PROBCOL_SCHEMA";
  public static final String PROBCOL_OBJECT= "PROBCOL_OBJECT";
  public static final String PROBCOL_OBJECT_TYPE= "PROBCOL_OBJECT_TYPE";
  public static final String PROBCOL_TOTAL_SPACE= "PROBCOL_TOTAL_SPACE";
  public static final String PROBCOL_ALLOCATED_SPACE= "PROBCOL_ALLOCATED_SPACE";
  public static final String PROBCOL_USED_SPACE= "PROBCOL_USED_SPACE";
  public static final String PROBCOL_WASTED_SPACE= "PROBCOL_WASTED_SPACE";
  public static final String PROBCOL_WASTED_SPACE_PERCENTAGE= "PROBCOL_WASTED_SPACE_PERCENTAGE";
  public static final String PROBCOL_RECLAIMABLE_SPACE= "PROBCOL_RECLAIMABLE_SPACE";
  public static final String PROBCOL_RECLAIMABLE_SPACE_PERCENTAGE= "PROBCOL_RECLAIMABLE_SPACE_PERCENTAGE";
  public static final String PROBCOL_TOTAL_ROWS= "PROBCOL_TOTAL_ROWS";
  public static final String PROBCOL_ROW_CHAINING= "PROBCOL_ROW_CHAINING";
  public static final String PROBCOL_RECOMMENDATION= "PROBCOL_RECOMMENDATION";
  public static final String PROBCOL_TIMESTAMP= "PROBCOL_TIMESTAMP";
  public static final String PROBLEMS_HDR= "PROBLEMS_HDR";
  public static final String TABLESPACE_HDR= "TABLESPACE_HDR";
  public static final String TABLESPACE_RECLAIMABLE_HDR= "TABLESPACE_RECLAIMABLE_HDR";
  public static final String ALL_FINDINGS_HDR= "ALL_FINDINGS_HDR";
  public static final String CONFIG_HDR= "CONFIG_HDR";
  public static final String WASTED_SPACE_HDR= "WASTED_SPACE_HDR";
  public static final String WASTED_SPACE_ENABLED= "WASTED_SPACE_ENABLED";
  public static final String RECLAIMABLE_SPACE_HDR= "RECLAIMABLE_SPACE_HDR";
  public static final String RECLAIMABLE_SPACE_ENABLED= "RECLAIMABLE_SPACE_ENABLED";
  public static final String ROWCHAIN_HDR= "ROWCHAIN_HDR";
  public static final String ROWCHAIN_ENABLED= "ROWCHAIN_ENABLED";
  public static final String NUM_TABLESPACES= "NUM_TABLESPACES";
  public static final String CONFIGURE= "CONFIGURE";
  public static final String ENABLED= "ENABLED";
  public static final String DISABLED= "DISABLED";
  public static final String NO_PROBLEMS= "NO_PROBLEMS";
  public static final String SHRINK_MULTIPLE= "SHRINK_MULTIPLE";
  public static final String REORG_MULTIPLE= "REORG_MULTIPLE";
  public static final String MULTIPLE_INSTR= "MULTIPLE_INSTR";
  /**
   * The _PRE10G keys select instruction texts that mention only the Reorganize button; the keys
   * without the suffix mention Segment Advisor as well.
   */
  public static final String MULTIPLE_INSTR_PRE10G= "MULTIPLE_INSTR_PRE10G";
  public static final String MULTIPLE_INSTR_TBSP= "MULTIPLE_INSTR_TBSP";
  public static final String MULTIPLE_INSTR_TBSP_PRE10G= "MULTIPLE_INSTR_TBSP_PRE10G";
  public static final String HWM_NOTATION= "HWM_NOTATION";
  public static final String PERF_CONFIG_INSTR= "PERF_CONFIG_INSTR";
  public static final String NO_OBJECTS= "NO_OBJECTS";
  public static final String DETECT_HDR= "DETECT_HDR";
  public static final String CONFIGURE_CHECKS_TIP= "CONFIGURE_CHECKS_TIP";
  public static final String WASTED_SPACE_CHECK= "WASTED_SPACE_CHECK";
  public static final String WASTED_SPACE_TIP= "WASTED_SPACE_TIP";
  public static final String RECLAIMABLE_SPACE_CHECK= "RECLAIMABLE_SPACE_CHECK";
  public static final String RECLAIMABLE_SPACE_TIP= "RECLAIMABLE_SPACE_TIP";
  /**
   * Unlike the constants around them, this key and the next one are "wasteMin" and "reclaimMin"
   * rather than their field names, so StgAdvMsg's entries are found only under those strings.
   */
  public static final String WASTED_SPACE_PCT= "wasteMin";
  public static final String RECLAIMABLE_SPACE_PCT= "reclaimMin";
  public static final String ROW_CHAIN_CHECK= "ROW_CHAIN_CHECK";
  public static final String ROW_CHAIN_TIP= "ROW_CHAIN_TIP";
  /**
   * This key is also a lower-camel string, "rowChainMin".
   */
  public static final String ROW_CHAIN_PCT= "rowChainMin";
  public static final String OBJECTS_TO_CHECK= "OBJECTS_TO_CHECK";
  public static final String OBJECTS_TIP= "OBJECTS_TIP";
  public static final String OBJECT_TYPE= "OBJECT_TYPE";
  public static final String TABLESPACES= "TABLESPACES";
  public static final String SCHEMAS= "SCHEMAS";
  public static final String PERF_HEADER= "PERF_HEADER";
  public static final String PROBLEMS_TO_DETECT= "PROBLEMS_TO_DETECT";
  public static final String SELECT_REMOVE= "SELECT_REMOVE";
  /**
   * This key and the next one are likewise keyed by "minSegSize" and "minReclaimSize".
   */
  public static final String MIN_SEG_SIZE= "minSegSize";
  public static final String MIN_RECLAIMABLE_SEG_SIZE= "minReclaimSize";
  public static final String ADD_TS_HEADER= "ADD_TS_HEADER";
  public static final String SEARCH= "SEARCH";
  public static final String AVAIL_TS= "AVAIL_TS";
  public static final String TABLESPACE= "TABLESPACE";
  /**
   * Keys a text with one {0} argument, which is placed after the words "Monitor User account".
   */
  public static final String GRANT_PRIVS_HEADER= "GRANT_PRIVS_HEADER";
  public static final String GRANT_PRIVS_INSTR= "GRANT_PRIVS_INSTR";
  public static final String GRANT_CONFIRM= "GRANT_CONFIRM";
  public static final String CANNOT_GRANT_PRIVS= "CANNOT_GRANT_PRIVS";
  public static final String NO_PRIVS= "NO_PRIVS";
  public static final String NO_PRIVS_RECLAIMABLE= "NO_PRIVS_RECLAIMABLE";
  public static final String NO_PRIV_INSTR= "NO_PRIV_INSTR";
  public static final String CONFIGURE_USER= "CONFIGURE_USER";
  public static final String UNKNOWN= "UNKNOWN";
  public static final String BAD_PCT_VALUE= "BAD_PCT_VALUE";
  public static final String CANT_SET_VALUES= "CANT_SET_VALUES";
  public static final String AGENT= "AGENT";
  public static final String CANT_GET_VALUES= "CANT_GET_VALUES";
  public static final String ERROR= "ERROR";
  public static final String CONFIRMATION= "CONFIRMATION";
  public static final String CONFIRM_OK= "CONFIRM_OK";
  public static final String CONFIRM_OK_DISABLED= "CONFIRM_OK_DISABLED";
  public static final String CONFIRM_OK_NO_TS= "CONFIRM_OK_NO_TS";
  public static final String NO_REC_OBJECTS= "NO_REC_OBJECTS";
  public static final String NO_SHRINK_OBJECTS= "NO_SHRINK_OBJECTS";
  /**
   * Keys a text whose {0} argument is the column being sorted.
   */
  public static final String NO_COMPARATOR= "NO_COMPARATOR";
  public static final String GT_ZERO= "GT_ZERO";
  public static final String CONTENTS= "CONTENTS";
  public static final String EXTENT_MGMT = "EXTENT_MGMT";
  
  public static final String PROBCOL_RECLAIMABLE_SPACE_PCT= "PROBCOL_RECLAIMABLE_SPACE_PCT";
  public static final String PROBCOL_WASTED_SPACE_PCT= "PROBCOL_WASTED_SPACE_PCT";
  public static final String STATUS= "STATUS";
  public static final String TABLESPACE_REC_SPACE= "TABLESPACE_REC_SPACE";
  public static final String TBSP_SIZE= "TBSP_SIZE";
  
  
  /**
   * The private constructor blocks instantiation; since the class has no instance members, only
   * its static fields are of any use.
   */
  private StgAdvMsgID()
  {
  }
}
