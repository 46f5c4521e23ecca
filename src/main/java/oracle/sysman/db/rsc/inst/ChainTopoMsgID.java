/*
 * Names the message keys of the ChainTopoMsg bundles as String constants, each set to exactly its
 * own field name, so callers pass a constant to getString instead of a literal key.
 */
package oracle.sysman.db.rsc.inst;

public class ChainTopoMsgID 
{ 
  public static final String GRAPHID_NOT_FOUND = "GRAPHID_NOT_FOUND";
  public static final String PROGRAM = "PROGRAM";
  public static final String EVENT_SCHEDULE = "EVENT_SCHEDULE";
  public static final String SUBCHAIN = "SUBCHAIN";
  public static final String CONDITION = "CONDITION";
  public static final String ACTION = "ACTION";
  public static final String BEGIN = "BEGIN";
  public static final String END = "END";
  public static final String CHAIN = "CHAIN";
  public static final String COND_BEGIN = "COND_BEGIN";
  public static final String RULE = "RULE";

  /**
   * A value changed here must still match a contents key, or the lookup throws
   * MissingResourceException.
   */
  public static final String EXPAND_ALL = "EXPAND_ALL";
  public static final String COLLAPSE_ALL = "COLLAPSE_ALL";
  /**
   * Only the base ChainTopoMsg holds this key; the locale bundles get its text through the parent
   * chain.
   */
  public static final String ICON_LEGEND_HEADER = "ICON_LEGEND_HEADER";
}
