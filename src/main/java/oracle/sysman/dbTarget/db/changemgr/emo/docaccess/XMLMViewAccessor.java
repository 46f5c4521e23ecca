/*
 * Reads the definition of one materialized view from the wrapped node through CMXMLUtils lookups
 * on paths rooted at /MATERIALIZED_VIEW. The getters work in four ways: some pass element text
 * through unchanged, some turn a "Y" flag into a boolean, some test whether an element exists, and
 * those for refresh type, interval and method map known codes to fixed strings and give null for
 * anything else. toString calls nearly every getter in turn to build a labelled, multi-line report
 * after the base class text. No state is kept beyond the wrapped node, so the getters may be
 * called in any order.
 */
package oracle.sysman.dbTarget.db.changemgr.emo.docaccess;

import oracle.sysman.dbTarget.db.changemgr.emo.util.CMXMLUtils;
import oracle.xml.parser.v2.XMLNode;

public class XMLMViewAccessor extends XMLSchemaObjAccessor 
{
  /**
   * Nested paths are built by chaining these constants. For example, X_MASTER_RBS_SEG expands to
   * /MATERIALIZED_VIEW/REFRESH/MASTER_RBS/SEG_NAME, and X_LOCAL_RBS_DEF expands to
   * /MATERIALIZED_VIEW/REFRESH/LOCAL_RBS/DEFAULT.
   */
  private static final String X_BASE                        = "/MATERIALIZED_VIEW/";
  private static final String X_MASTER_OWNER                = X_BASE + "MASTER_OWNER";
  private static final String X_MASTER_NAME                 = X_BASE + "MASTER_NAME";
  private static final String X_MASTER_LINK                 = X_BASE + "MASTER_LINK";
  private static final String X_UPDATABLE                   = X_BASE + "UPDATABLE";
  private static final String X_PREBUILT_TABLE              = X_BASE + "PREBUILT_TABLE";
  /**
   * Expands to /MATERIALIZED_VIEW/PREBUILT_TABLE/REDUCED_PRECISION, so it is nested inside the
   * element whose presence getOnPrebuiltTable tests.
   */
  private static final String X_REDUCED_PRECISION           = X_PREBUILT_TABLE + "/REDUCED_PRECISION";
  private static final String X_REFRESH_PROPERTIES          = X_BASE + "REFRESH/";
  private static final String X_REFRESH_TYPE                = X_REFRESH_PROPERTIES + "REFRESH_TYPE";
  private static final String X_REFRESH_INTERVAL            = X_REFRESH_PROPERTIES + "REFRESH_INTERVAL";
  private static final String X_REFRESH_DATE                = X_REFRESH_PROPERTIES + "REFRESH_DATE";
  private static final String X_REFRESH_METHOD              = X_REFRESH_PROPERTIES + "REFRESH_METHOD";
  private static final String X_MASTER_RBS                  = X_REFRESH_PROPERTIES + "MASTER_RBS";
  private static final String X_MASTER_RBS_SEG              = X_MASTER_RBS + "/SEG_NAME";
  private static final String X_MASTER_RBS_DEF              = X_MASTER_RBS + "/DEFAULT";
  private static final String X_LOCAL_RBS                   = X_REFRESH_PROPERTIES + "LOCAL_RBS";
  private static final String X_LOCAL_RBS_SEG               = X_LOCAL_RBS + "/SEG_NAME";
  private static final String X_LOCAL_RBS_DEF               = X_LOCAL_RBS + "/DEFAULT";
  private static final String X_QUERY                       = X_BASE + "/QUERY";
  private static final String X_QUERY_REWRITE               = X_BASE + "/QUERY_REWRITE";
  private static final String X_PARALLEL_DEGREE             = X_BASE + "PARALLEL_DEGREE";  
  private static final String X_CACHE                       = X_BASE +  "CACHE";
  private static final String X_LOGGING                     = X_BASE + "LOGGING";
  /**
   * X_TABLESPACE expands to /MATERIALIZED_VIEW/PHYSICAL_PROPERTIES/SEGMENT_ATTRIBUTES/TABLESPACE.
   * Changing either intermediate constant moves the tablespace lookup.
   */
  private static final String X_PHYSICAL_PROPERTIES         = X_BASE + "PHYSICAL_PROPERTIES" + "/";
  private static final String X_SEGMENT_ATTRIBUTES          = X_PHYSICAL_PROPERTIES + "SEGMENT_ATTRIBUTES/";
  private static final String X_TABLESPACE                  = X_SEGMENT_ATTRIBUTES + "TABLESPACE";
  /**
   * USING_INDEX is used in two ways: getUsesIndex tests whether it exists, and it is the parent of
   * the SCHEMA and NAME lookups read by getIndexSchema and getIndexName.
   */
  private static final String X_USING_INDEX                 = X_BASE + "USING_INDEX";
  private static final String X_INDEX_SCHEMA                = X_USING_INDEX + "/SCHEMA";
  private static final String X_INDEX_NAME                  = X_USING_INDEX + "/NAME";
  
  public XMLMViewAccessor(XMLNode xmlNode)
  {
    super(xmlNode);
  }
  
  /**
   * Reports MATERIALIZED_VIEW as the type element, the same root name used in X_BASE.
   */
  protected String getTypePathElement()
  {
    return "MATERIALIZED_VIEW";
  }
  
  /**
   * Owner, name and link of the master table are returned as raw element text. Of the three, only
   * the link goes through nin when toString prints it.
   */
  public String getMasterOwner()
  {
    String masterOwner = CMXMLUtils.selectTextValue(getXmlNode(), X_MASTER_OWNER);
    
    return masterOwner;
  }
  
  public String getMasterName()
  {
    String masterName = CMXMLUtils.selectTextValue(getXmlNode(), X_MASTER_NAME);
    
    return masterName;
  }
 
  public String getMasterLink()
  {
    String masterLink = CMXMLUtils.selectTextValue(getXmlNode(), X_MASTER_LINK);
    
    return masterLink;
  }
  
  /**
   * Uses equalsIgnoreCase, so "y" also counts as updatable. The other flag getters in this class
   * accept only an upper-case "Y".
   */
  public boolean getUpdatable()
  {
    boolean updatable = false;
    
    String updatableStr = CMXMLUtils.selectTextValue(getXmlNode(), X_UPDATABLE);
    if(updatableStr != null && "Y".equalsIgnoreCase(updatableStr))
    {
      updatable = true;
    }
    
    return updatable;
  }
  
  /**
   * Only the presence of PREBUILT_TABLE decides the answer; its text is not examined.
   */
  public boolean getOnPrebuiltTable()
  {
    return CMXMLUtils.nodeExists(getXmlNode(), X_PREBUILT_TABLE);
  }
  
  public boolean getIsReducedPrecision()
  {
    boolean isReducedPrecision = false;
    
    String reducedPrecision = CMXMLUtils.selectTextValue(getXmlNode(),X_REDUCED_PRECISION);
    
    return isReducedPrecision;
  }
  
  /**
   * Returns a literal rather than the input, so only FORCE, FAST or COMPLETE can leave this
   * method. Any other text, including a lower-case "fast", and any absent value give null.
   */
  public String getRefreshType()
  {
    String refreshTypeStr = CMXMLUtils.selectTextValue(getXmlNode(), X_REFRESH_TYPE);
    String refreshType = null;
    
    if(refreshTypeStr != null)
    {
      if(refreshTypeStr.equals("FORCE"))
      {
        refreshType = "FORCE";
      }
      else if(refreshTypeStr.equals("FAST"))
      {
        refreshType = "FAST";
      }
      else if(refreshTypeStr.equals("COMPLETE"))
      {
        refreshType = "COMPLETE";
      }
    }
    
    return refreshType;
  }
  
  /**
   * Translates stored codes into camel-case keys: ON_DEMAND becomes onDemand, ON_COMMIT becomes
   * onEachCommit, AUTO becomes automaticallyOn and NEVER becomes never. Any other text, or a null
   * lookup result, gives null, and the match is case-sensitive.
   */
  public String getRefreshInterval()
  {
    String refreshIntervalStr = CMXMLUtils.selectTextValue(getXmlNode(), X_REFRESH_INTERVAL);
    String refreshInterval = null;
    
    if(refreshIntervalStr != null)
    {
      if(refreshIntervalStr.equals("ON_DEMAND"))
      {
        refreshInterval = "onDemand";
      }
      else if(refreshIntervalStr.equals("ON_COMMIT"))
      {
        refreshInterval = "onEachCommit";
      }
      else if(refreshIntervalStr.equals("AUTO"))
      {
        refreshInterval = "automaticallyOn";
      }
      else if(refreshIntervalStr.equals("NEVER"))
      {
        refreshInterval = "never";
      }
    }
    
    return refreshInterval;
  }
  
  public String getRefreshDate()
  {
    String refreshDate = CMXMLUtils.selectTextValue(getXmlNode(), X_REFRESH_DATE);
    
    return refreshDate;
  }
  
  /**
   * PRIMARY_KEY maps to primaryKey and ROWID maps to rowID. Every other value, and an absent
   * element, gives null.
   */
  public String getRefreshMethod()
  {
    String refreshMethodStr = CMXMLUtils.selectTextValue(getXmlNode(), X_REFRESH_METHOD);
    
    String refreshMethod = null;
    if(refreshMethodStr != null)
    {
      if(refreshMethodStr.equals("PRIMARY_KEY"))
      {
        refreshMethod = "primaryKey";
      }
      else if(refreshMethodStr.equals("ROWID"))
      {
        refreshMethod = "rowID";
      }
    }
    
    return refreshMethod;
  }
  
  /**
   * Returns only the segment name under REFRESH/MASTER_RBS. Whether the default segment applies is
   * read separately by getMasterRBSDefault from the DEFAULT sibling.
   */
  public String getMasterRBS()
  {
    String masterRBS = CMXMLUtils.selectTextValue(getXmlNode(), X_MASTER_RBS_SEG);
    
    return masterRBS;
  }
  
  /**
   * True only when MASTER_RBS/DEFAULT holds exactly "Y". An absent element or any other text
   * leaves the initial false.
   */
  public boolean getMasterRBSDefault()
  {
    boolean masterRBSDef = false;
    
    String masterRBSDefaultStr = CMXMLUtils.selectTextValue(getXmlNode(), X_MASTER_RBS_DEF);
    
    if(masterRBSDefaultStr != null)
    {
      masterRBSDef = masterRBSDefaultStr.equals("Y");
    }
    
    return masterRBSDef;
  }
  
  public String getLocalRBS()
  {
    String localRBS = CMXMLUtils.selectTextValue(getXmlNode(), X_LOCAL_RBS_SEG);
    
    return localRBS;
  }

  /**
   * Follows the same rule as getMasterRBSDefault, applied to LOCAL_RBS/DEFAULT.
   */
  public boolean getLocalRBSDefault()
  {
    boolean localRBSDef = false;
    
    String localRBSDefaultStr = CMXMLUtils.selectTextValue(getXmlNode(), X_LOCAL_RBS_DEF);
    
    if(localRBSDefaultStr != null)
    {
      localRBSDef = localRBSDefaultStr.equals("Y");
    }
    
    return localRBSDef;
  }

  public String getQuery()
  {
    String query = CMXMLUtils.selectTextValue(getXmlNode(), X_QUERY);
    
    return query;
  }
  
  /**
   * QUERY_REWRITE is not a Y/N flag: the result is true only when its text is exactly MV_ENABLE,
   * and false for any other value or none.
   */
  public boolean getQueryRewrite()
  {
    boolean queryRewrite = false;
    
    String queryRewriteStr = CMXMLUtils.selectTextValue(getXmlNode(), X_QUERY_REWRITE);
    
    if(queryRewriteStr != null)
    {
      queryRewrite = queryRewriteStr.equals("MV_ENABLE");
    }
    
    return queryRewrite;
  }
  
  /**
   * Parallelism is judged by the presence of PARALLEL_DEGREE alone, so an element holding DEFAULT
   * or a number such as "4" both count as parallel.
   */
  public boolean getIsParallel()
  {
    return CMXMLUtils.nodeExists(getXmlNode(),X_PARALLEL_DEGREE);
  }

  public String getParallelDegree()
  {
    return CMXMLUtils.selectTextValue(getXmlNode(),X_PARALLEL_DEGREE);
  }

  /**
   * Compares the degree text with DEFAULT, so a degree of "4" gives false here while getIsParallel
   * still gives true. A missing degree gives false from both methods.
   */
  public boolean getParallelDegreeDefault()
  {
    int pardegdef = 0;
    String pardeg = getParallelDegree();
    return ((pardeg != null) && pardeg.equals("DEFAULT"));
  }

  /**
   * Cache, like logging below, is true only for an exact "Y"; a missing element gives false.
   */
  public boolean getIsCache()
  {
    boolean retval = false;
    String cacheStr = CMXMLUtils.selectTextValue(getXmlNode(),X_CACHE);
    retval = ((cacheStr != null) && cacheStr.equals("Y"));
    return retval;
  }
  
  public boolean getIsLogging()
  {
    boolean retval = false;
    String loggingstr = CMXMLUtils.selectTextValue(getXmlNode(),X_LOGGING);
    retval = ((loggingstr != null) && loggingstr.equals("Y"));
    return retval;
  }
  
  public String getTablespace()
  {
    return CMXMLUtils.selectTextValue(getXmlNode(), X_TABLESPACE);
  }
  
  public boolean getUsesIndex()
  {
    return CMXMLUtils.nodeExists(getXmlNode(), X_USING_INDEX);
  }
  
  /**
   * Read from the SCHEMA child of USING_INDEX, the element getUsesIndex tests; getIndexName reads
   * the NAME child of the same element.
   */
  public String getIndexSchema()
  {
    String indexSchemaName = null;
    indexSchemaName = CMXMLUtils.selectTextValue(getXmlNode(), X_INDEX_SCHEMA);
    return indexSchemaName;
  }
  
  public String getIndexName()
  {
    String indexName = null;
    indexName = CMXMLUtils.selectTextValue(getXmlNode(), X_INDEX_NAME);
    return indexName;
  }  
  
  /**
   * Builds one "  Label: value" line per getter, in fixed order, after the base class text. Master
   * link, refresh type, refresh date, parallel degree and index schema and name pass through nin
   * first. Other String values, such as refresh interval, method and query, are appended directly,
   * and StringBuffer.append prints a null String as "null".
   */
  public String toString()
  {
    StringBuffer mvText = new StringBuffer().append(super.toString());
    mvText.append("  Master Owner: ");
    mvText.append(getMasterOwner());
    mvText.append("\n");
    
    mvText.append("  Master Name: ");
    mvText.append(getMasterName());
    mvText.append("\n");
    
    mvText.append("  Master Link: ");
    mvText.append(nin(getMasterLink()));
    mvText.append("\n");
    
    mvText.append("  For Update: ");
    mvText.append(getUpdatable());
    mvText.append("\n");
    
    mvText.append("  On Prebuilt Table: ");
    mvText.append(getOnPrebuiltTable());
    mvText.append("\n");
    
    mvText.append("  Refresh Type: ");
    mvText.append(nin(getRefreshType()));
    mvText.append("\n");
    
    mvText.append("  Refresh Interval: ");
    mvText.append(getRefreshInterval());
    mvText.append("\n");
    
    mvText.append("  Refresh Date: ");
    mvText.append(nin(getRefreshDate()));
    mvText.append("\n");
    
    mvText.append("  Refresh Method: ");
    mvText.append(getRefreshMethod());
    mvText.append("\n");
    
    mvText.append("  Master RBS: ");
    mvText.append(getMasterRBS());
    mvText.append("\n");
    
    mvText.append("  Master RBS Default: ");
    mvText.append(getMasterRBSDefault());
    mvText.append("\n");
    
    mvText.append("  Local RBS: ");
    mvText.append(getLocalRBS());
    mvText.append("\n");
    
    mvText.append("  Local RBS Default: ");
    mvText.append(getLocalRBSDefault());
    mvText.append("\n");
    
    mvText.append("  Query: ");
    mvText.append(getQuery());
    mvText.append("\n");
    
    mvText.append("  Query Rewrite: ");
    mvText.append(getQueryRewrite());
    mvText.append("\n");
    
    mvText.append("  Parallel: ");
    mvText.append(getIsParallel());
    mvText.append("\n");
    
    mvText.append("  Parallel Degree: ");
    mvText.append(nin(getParallelDegree()));
    mvText.append("\n");
    
    mvText.append("  Parallel Degree Default: ");
    mvText.append(getParallelDegreeDefault());
    mvText.append("\n");
    
    mvText.append("  Cache: ");
    mvText.append(getIsCache());
    mvText.append("\n");
    mvText.append("  Logging: ");
    mvText.append(getIsLogging());
    mvText.append("\n");
    
    mvText.append("  Tablespace: ");
    mvText.append(getTablespace());
    mvText.append("\n");
    
    mvText.append("  Uses Index: ");
    mvText.append(getUsesIndex());
    mvText.append("\n");
    
    mvText.append("  Index Schema: ");
    mvText.append(nin(getIndexSchema()));
    mvText.append("\n");
    
    mvText.append("  Index Name: ");
    mvText.append(nin(getIndexName()));
    mvText.append("\n");
    
    return mvText.toString();
    
  }
}
