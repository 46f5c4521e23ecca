/*
 * Shared constant strings: the attribute names the differ reads from compared elements or
 * parameters, and the values those settings take. CMXMLDiff implements this interface so that it
 * can use the names unqualified.
 */
package oracle.sysman.dbTarget.db.changemgr.emo.xdiffer;

public interface CMXSLParamNames
{
  public String S_KEY_NAME_NAME = "NAME";
  public String S_COLUMN_SORTBY = "COLUMN_SORTBY";

  public String S_INCLUDE_STATISTICS = "INCLUDE_STATISTICS";
  public String S_IGNORE_NAME_DIFFERENCES = "IGNORE_NAME_DIFFERENCES";
  public String S_MATCH_CONSTR_BY_DEFINITION = "MATCH_CONSTR_BY_DEFINITION";
  public String S_MATCH_COLUMN_BY_NAME = "MATCH_COlUMN_BY_NAME";

  public String S_MAPPED_SCHEMA_NAME = "MAPPED_SCHEMA_NAME";
  public String S_SCHEMA_MAP = "SCHEMA_MAP";

  /**
   * A text value equal to this marker matches any other text.
   */
  public String S_UNAVAILABLE = "UNAVAILABLE";

  public String S_USAGE = "USAGE";

  public String S_IGNORE_PHYSICAL_ATTS = "IGNORE_PHYSICAL_ATTS";
  public String S_IGNORE_TABLESPACE = "IGNORE_TABLESPACE";

// possible values for various parameters
  public String S_INCLUDESTATS_ON = "1";
  /**
   * Name differences are reported only when IGNORE_NAME_DIFFERENCES equals this; by-definition
   * matching is on for any value but S_MATCHBYDEF_OFF.
   */
  public String S_IGNORENAMEDIFF_OFF = "0";
  public String S_MATCHBYDEF_OFF = "0";

  public String S_SCHEMAMAP_ON = "1";

  public String S_COLUMN_SORTBY_NAME = "NAME";
  public String S_COLUMN_SORTBY_POS = "POS_NUM";

  public String S_USAGE_DIFFER = "1";
  public String S_USAGE_ACCESSOR = "2";

  public String S_IGNOREPHYSICAL_ON = "1";
  public String S_IGNORETBSP_ON = "1";

  public String S_EMUSAGE = "EMUSAGE";
  public String S_EMUSAGE_DIFF = "1";
  public String S_EMUSAGE_DISPLAY = "2";
}
