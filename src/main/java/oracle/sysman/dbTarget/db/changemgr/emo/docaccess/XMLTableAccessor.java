/*
 * Reads a table definition and turns its text values into flags, small integer codes and
 * statistics strings. Every path starts with /TABLE, so lookups are rooted at the document rather
 * than at the wrapped node. Many getters swallow any Throwable and fall back to a default, so a
 * missing or malformed value yields false, 0, 2 or "-1" instead of an error. getPartitioned
 * delegates to the static getPartitionsTreeNode.
 */
package oracle.sysman.dbTarget.db.changemgr.emo.docaccess;

import oracle.sysman.dbTarget.db.changemgr.emo.util.CMXMLUtils;
import oracle.xml.parser.v2.XMLNode;

import org.w3c.dom.Node;

public class XMLTableAccessor extends XMLSchemaObjAccessor
{
  private final static String X_BASE = "/TABLE/";
  private final static String X_PHYSICAL_PROPERTIES = X_BASE + "PHYSICAL_PROPERTIES/";
  private final static String X_TABLE_PROPERTIES = X_BASE + "TABLE_PROPERTIES/";
  private final static String X_GTT = X_BASE + "GLOBAL_TEMPORARY";
  private final static String X_ORGANIZATION = X_PHYSICAL_PROPERTIES + "ORGANIZATION";
  private final static String X_CLUSTER = X_PHYSICAL_PROPERTIES + "CLUSTER";
  private final static String X_RANGE_PART = X_TABLE_PROPERTIES + "RANGE_PARTITIONING";
  private final static String X_LIST_PART = X_TABLE_PROPERTIES + "LIST_PARTITIONING";
  private final static String X_HASH_PART = X_TABLE_PROPERTIES + "HASH_PARTITIONING";
  private final static String X_ROW_MOVEMENT = X_TABLE_PROPERTIES + "ROW_MOVEMENT";
  private final static String X_CACHE = X_TABLE_PROPERTIES + "CACHE";
  private final static String X_MONITORING = X_TABLE_PROPERTIES + "MONITORING";
  private final static String X_PARALLEL = X_TABLE_PROPERTIES + "PARALLEL";
  private final static String X_ON_COMMIT = X_BASE + "/ON_COMMIT";
  private final static String X_STATS = X_BASE + "STATISTICS/";
  private final static String X_STATS_LASTANALYZED = X_STATS + "ANALYZETIME";
  private final static String X_STATS_AVGSPC = X_STATS + "AVGSPC";
  private final static String X_STATS_AVGSPCFLBLK = X_STATS + "AVGSPC_FLB";
  private final static String X_STATS_AVGROWLN = X_STATS + "AVGRLN";
  private final static String X_STATS_CHNCNT = X_STATS + "CHNCNT";
  private final static String X_STATS_EMPCNT = X_STATS + "EMPCNT";
  private final static String X_STATS_ROWCNT = X_STATS + "ROWCNT";
  private final static String X_STATS_FLBLK = X_STATS + "FLBCNT";
  private final static String X_STATS_SAMPLESIZE = X_STATS + "SAMPLESIZE";
  private final static String X_SCHEMA_URL = X_BASE + "XMLSCHEMA";
  private final static String X_SCHEMA_OWNER = X_BASE + "SCHEMA";
  private final static String X_SCHEMA_ELEMENT = X_BASE + "ELEMENT";

  public XMLTableAccessor(final XMLNode xmlNode)
  {
    super(xmlNode);
  }

  protected String getTypePathElement()
  {
    return "TABLE";
  }

  /**
   * True for any non-empty value other than "N", so "4", "Y" and "DEFAULT" all count as parallel,
   * while null or empty gives false.
   */
  public boolean getParallel()
  {
    boolean degree_default = false;
    String  is_parallel = CMXMLUtils.selectTextValue(getXmlNode(), X_PARALLEL);

    if (is_parallel != null && is_parallel.length() > 0 && !is_parallel.equals("N"))
      degree_default = true;

    return degree_default;
  }

  /**
   * Narrower than getParallel: only "Y" or "DEFAULT" give true, so an explicit degree such as "4"
   * gives false here while getDegree returns 4.
   */
  public boolean getDegreeDefault()
  {
    boolean degree_default = false;
    String is_parallel = CMXMLUtils.selectTextValue(getXmlNode(), X_PARALLEL);

    if (is_parallel != null &&
        is_parallel.length() > 0 &&
        ((is_parallel.equals("Y")) || (is_parallel.equals("DEFAULT")))
       )
      degree_default = true;
    return degree_default;
  }

  /**
   * Integer.parseInt throws NumberFormatException for null as well as for text such as "DEFAULT",
   * so both leave -1; only numeric text such as "8" returns 8.
   */
  public int getDegree()
  {
    int degree = -1;
    try
    {
      degree = Integer.parseInt(CMXMLUtils.selectTextValue(getXmlNode(), X_PARALLEL));
    }
    catch (NumberFormatException nfe)
    {
    }

    return degree;
  }

  /**
   * Case-insensitive, so "y" and "Y" give true; null or any other text gives false.
   */
  public boolean getCache()
  {
    String cache = null;
    boolean retCache = false;

    cache = CMXMLUtils.selectTextValue(getXmlNode(), X_CACHE);
    if ( (cache != null) && "Y".equalsIgnoreCase(cache))
    {
      retCache = true;
    }

    return retCache;
  }

  // 1 = index organized, 0 = heap
  public int getOrganization()
  {
    String organization = null;
    try
    {
      organization = CMXMLUtils.selectTextValue(getXmlNode(), X_ORGANIZATION);
    }
    catch (Throwable t)
    {
    }

    // The match is case-sensitive, and a swallowed exception leaves organization null, which falls
    // through to 0 like a heap table.
    if ("INDEX".equals(organization))
    {
      return 1;
    }
    else
      return 0;
  }

  public boolean getPartitioned()
  {
    return getPartitionsTreeNode(getXmlNode()) != null;
  }

  /**
   * Tries range, then list, then hash partitioning and returns the first match, so a document
   * holding several yields the range element. The absolute paths make the result depend only on
   * the node's document; a node that is not an XMLNode raises ClassCastException, which is caught
   * and printed, giving null.
   */
  public static Node getPartitionsTreeNode(Node node)
  {
    if (node == null)
      return null;

    Node child_node = null;

    try
    {
      child_node = ((XMLNode)node).selectSingleNode(X_RANGE_PART);

      if (child_node == null)
        child_node = ((XMLNode)node).selectSingleNode(X_LIST_PART);

      if (child_node == null)
        child_node = ((XMLNode)node).selectSingleNode(X_HASH_PART);

    }
    catch (Throwable t)
    {
      t.printStackTrace();
    }

    return child_node;
  }

  public boolean getMonitoring()
  {
    String monitoring = null;
    boolean retMonitoring = false;

    monitoring = CMXMLUtils.selectTextValue(getXmlNode(), X_MONITORING);

    if ( monitoring != null && "Y".equalsIgnoreCase(monitoring))
      retMonitoring = true;
    return retMonitoring;
  }

  // 1 = ON COMMIT PRESERVE, 2 = ON COMMIT DELETE, 0 = not temporary
  public int getTempType()
  {
    String type = null;
    try
    {
      type = CMXMLUtils.selectTextValue(getXmlNode(), X_ON_COMMIT);
    }
    catch (Throwable t)
    {
    }

    // Exact, case-sensitive matches: "PRESERVE" gives 1, "DELETE" gives 2, and null, a swallowed
    // exception or any other text gives 0.
    if ("PRESERVE".equals(type))
    {
      return 1;
    }
    else if ("DELETE".equals(type))
    {
      return 2;
    }
    else
      return 0;
  }

  public long  getObjNum() { return -1l; }

  // 1 = row movement enabled, 2 = disabled
  public byte  getRowMovement()
  {
    String  type = null;
    try
    {
      type = CMXMLUtils.selectTextValue(getXmlNode(), X_ROW_MOVEMENT);
    }
    catch (Throwable t)
    {
    }

    // Any present value other than "N" or "NO" in any case counts as enabled: "Y" gives 1, while
    // null, "n" or "No" gives 2, so a missing element reads as disabled.
    return (type != null && !"N".equalsIgnoreCase(type) && !"NO".equalsIgnoreCase(type))
           ? (byte) 1
           : (byte) 2;
  }

  /**
   * A cluster table is recognised by non-null NAME text under the cluster element; an exception
   * during the lookup gives false.
   */
  public boolean  getIsClusterTable()
  {
    boolean ret = false;

    // Check if this is a cluster table
    try
    {
      // If there is no name element then we do not have a cluster
      ret = CMXMLUtils.selectTextValue(getXmlNode(), X_CLUSTER + "/NAME") != null;
    }
    catch (Throwable t)
    {
    }

    return ret;
  }

  /**
   * Used by the statistics getters: a null node or path, a null or blank result, or an exception
   * all become "-1"; other text is returned untrimmed, so " 120" stays " 120".
   */
  private static String getSafeString(Node node, String x)
  {
    if (node == null || x == null)
      return "-1";

    String tmp_str = null;

    try
    {
      tmp_str = CMXMLUtils.selectTextValue((XMLNode)node, x);
    }
    catch (Throwable t)
    {
    }
    if ((tmp_str == null) || tmp_str.trim().equals("")) tmp_str = "-1";
    return tmp_str;
  }

  public String getLastAnalyzed() { return getSafeString(getXmlNode(), X_STATS_LASTANALYZED); }
  public String getEmptyBlocks() { return getSafeString(getXmlNode(), X_STATS_EMPCNT); }
  public String getAvgSpace() { return getSafeString(getXmlNode(), X_STATS_AVGSPC); }
  public String getNumRows() { return getSafeString(getXmlNode(), X_STATS_ROWCNT); }
  public String getSampleSize() { return getSafeString(getXmlNode(), X_STATS_SAMPLESIZE); }
  public String getAvgRowLen() { return getSafeString(getXmlNode(), X_STATS_AVGROWLN); }
  public String getChainCnt() { return getSafeString(getXmlNode(), X_STATS_CHNCNT); }
  public String getAvgSpaceFreelistBlocks() { return getSafeString(getXmlNode(), X_STATS_AVGSPCFLBLK); }
  public String getNumFreelistBlocks() { return getSafeString(getXmlNode(), X_STATS_FLBLK); }
  /**
   * Unlike the statistics getters, these three return the raw lookup result with no "-1" default
   * and no exception handling.
   */
  public String getSchemaURL() { return CMXMLUtils.selectTextValue(getXmlNode(), X_SCHEMA_URL); }
  public String getSchemaOwner() { return CMXMLUtils.selectTextValue(getXmlNode(), X_SCHEMA_OWNER); }
  public String getSchemaElement() { return CMXMLUtils.selectTextValue(getXmlNode(), X_SCHEMA_ELEMENT); }

  public String toString()
  {
    return super.toString();
  }
}
