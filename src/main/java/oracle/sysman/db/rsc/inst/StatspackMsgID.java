/*
 * Names the keys of the statistics message tables as compile-time constants, so callers can write
 * StatspackMsgID.LOAD_PROFILE instead of a string literal. A misspelt constant then fails to
 * compile, whereas a misspelt literal fails only at lookup time with MissingResourceException.
 * Each constant's value equals its own name and one row key of StatspackMsg. A new message
 * therefore needs a constant here and a row in every language table.
 */
package oracle.sysman.db.rsc.inst;

public interface StatspackMsgID {

  public static final String STAT_NAME = "STAT_NAME";
  public static final String VALUE = "VALUE";
  public static final String PER_SEC = "PER_SEC";
  public static final String PER_TRANS = "PER_TRANS";
  public static final String LOAD_PROFILE = "LOAD_PROFILE";
  public static final String REDO_SIZE = "REDO_SIZE";
  public static final String LOGICAL_READS = "LOGICAL_READS";
  public static final String BLOCK_CHANGES = "BLOCK_CHANGES";
  public static final String PHYSICAL_READS = "PHYSICAL_READS";
  public static final String PHYSICAL_WRITES = "PHYSICAL_WRITES";
  public static final String USER_CALLS = "USER_CALLS";
  public static final String PARSES = "PARSES";
  public static final String HARD_PARSES = "HARD_PARSES";
  public static final String SORTS = "SORTS";
  public static final String LOGONS = "LOGONS";
  public static final String EXECUTES = "EXECUTES";
  public static final String TRANSACTIONS = "TRANSACTIONS";
  /**
   * These two keys map to texts that contain a {0} slot, so callers must supply one argument when
   * formatting them.
   */
  public static final String WAITCLASS_HEADER = "WAITCLASS_HEADER";
  public static final String WAITCLASS_SAMPLECOUNT_LABEL = "WAITCLASS_SAMPLECOUNT_LABEL";
  /**
   * Used as a label rather than a format pattern; none of the tables give its text an argument
   * slot.
   */
  public static final String WAITCLASS_ENTITIES_OTHER = "WAITCLASS_ENTITIES_OTHER";
  public static final String WAITCLASS_DETAILHEADER_SESSIONTAB = "WAITCLASS_DETAILHEADER_SESSIONTAB";
  public static final String WAITCLASS_DETAILHEADER_SQLTAB = "WAITCLASS_DETAILHEADER_SQLTAB";

}
