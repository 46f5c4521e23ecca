/*
 * Holds the state shared by the usage beans: the feature usage and high-water-mark rows loaded by
 * DBUsageInitializer, a search results vector, and a set of search criteria. Each criterion is an
 * operator code paired with a text or date value. The constructor and resetSearchCriteria set the
 * criteria to their defaults: CONTAINS with empty text, and ANY for the currently-used and
 * detected filters. The sample-date getters all read the first feature usage row, and
 * getFeatureUsageStatistics finds a row by feature name.
 */
package oracle.sysman.emo.adm.usage;

import java.util.Enumeration;
import java.util.Vector;

import oracle.sysman.emSDK.admObj.Attributes;

public class UsageAttributes
  extends Attributes
{
  public Vector featureUsageStatistics = new Vector();
  public Vector highWaterMarks = new Vector();

  public Vector featureUsageSearchResults = new Vector();

  public static final int OP_ANY = 0;
  public static final int OP_CONTAINS = 1;
  public static final int OP_NOT_CONTAIN = 2;
  public static final int OP_STARTS_WITH = 3;
  public static final int OP_NOT_START_WITH = 4;
  public static final int OP_MATCHES = 5;
  public static final int OP_NOT_MATCH = 6;
  public static final int OP_LESS_THAN = 7;
  public static final int OP_LESS_THAN_EQUAL_TO = 8;
  public static final int OP_GREATER_THAN = 9;
  public static final int OP_GREATER_THAN_EQUAL_TO = 10;
  public static final int OP_TRUE = 11;
  public static final int OP_FALSE = 12;

  public int hostnameOperator = OP_CONTAINS;
  public String hostnameText = "";

  public int databaseOperator = OP_CONTAINS;
  public String databaseText = "";

  public int groupOperator = OP_CONTAINS;
  public String groupText = "";

  public int nameOperator = OP_CONTAINS;
  public String nameText = "";

  public int currentlyUsedOperator = OP_ANY;

  public int detectedOperator = OP_ANY;
  public String detectedText = "";

  public String firstUsageStartDate = "";
  public String firstUsageEndDate = "";
  public String lastUsageStartDate = "";
  public String lastUsageEndDate = "";

  public int versionOperator = OP_CONTAINS;
  public String versionText = "";

  public UsageAttributes()
  {
    resetSearchCriteria();
  }

  public void resetSearchCriteria()
  {
    hostnameOperator = OP_CONTAINS;
    hostnameText = "";

    databaseOperator = OP_CONTAINS;
    databaseText = "";

    groupOperator = OP_CONTAINS;
    groupText = "";

    nameOperator = OP_CONTAINS;
    nameText = "";

    currentlyUsedOperator = OP_ANY;

    detectedOperator = OP_ANY;
    detectedText = "";

    firstUsageStartDate = "";
    firstUsageEndDate = "";

    lastUsageStartDate = "";
    lastUsageEndDate = "";

    versionOperator = OP_CONTAINS;
    versionText = "";
  }

  /**
   * Replaces each of the three result vectors with its own Vector.clone copy, so adding or
   * removing rows in the clone leaves this object's vectors unchanged. The row objects inside are
   * still shared, because Vector.clone copies only the references.
   */
  public Object clone()
  {
    Object clonedObject = null;
    UsageAttributes clonedAttributes = (UsageAttributes)super.clone();
    clonedAttributes.featureUsageStatistics =
        (Vector)featureUsageStatistics.clone();
    clonedAttributes.highWaterMarks =
        (Vector)highWaterMarks.clone();
    clonedAttributes.featureUsageSearchResults =
        (Vector)featureUsageSearchResults.clone();
    return( clonedAttributes );
  }

  /**
   * Returns an empty string rather than null when no feature usage rows are loaded;
   * getLastSampleDate and getNextSampleDate below do the same.
   */
  public String getLastSamplePeriod()
  {
    String lastSamplePeriod = "";

    UsageStatisticsAttributes usageStatisticsAttributes =
        getFirstFeatureUsageStats();
    if(null != usageStatisticsAttributes)
    {
      lastSamplePeriod = usageStatisticsAttributes.last_sample_period;
    }
    return lastSamplePeriod;
  }

  public String getLastSampleDate()
  {
    String lastSampleDate = "";

    UsageStatisticsAttributes usageStatisticsAttributes =
        getFirstFeatureUsageStats();
    if(null != usageStatisticsAttributes)
    {
      lastSampleDate = usageStatisticsAttributes.last_sample_date;
    }

    return lastSampleDate;
  }

  public String getNextSampleDate()
  {
    String nextSampleDate = "";

    UsageStatisticsAttributes usageStatisticsAttributes =
        getFirstFeatureUsageStats();
    if(null != usageStatisticsAttributes)
    {
      nextSampleDate = usageStatisticsAttributes.next_sample_date;
    }
    return nextSampleDate;
  }

  /**
   * Returns null for a null or empty vector; otherwise returns the first row, which after the
   * initializer's query is a row of the highest version.
   */
  private UsageStatisticsAttributes getFirstFeatureUsageStats()
  {
    UsageStatisticsAttributes usageStatisticsAttributes = null; //return value
    if(null != featureUsageStatistics && !featureUsageStatistics.isEmpty())
    {
       usageStatisticsAttributes =
        (UsageStatisticsAttributes)featureUsageStatistics.firstElement();
    }
    return usageStatisticsAttributes;
  }

  /**
   * Scans the rows in order and returns the first whose name equals featureName exactly,
   * case-sensitive. Returns null when no row matches or the vector is empty. With duplicate names,
   * only the earliest row is returned.
   */
  public UsageStatisticsAttributes getFeatureUsageStatistics(
    String featureName)
  {
    UsageStatisticsAttributes usageStatisticsAttributes = null; //return value

    if(null != featureUsageStatistics && !featureUsageStatistics.isEmpty())
    {
       Enumeration usageStatisticsEnum = featureUsageStatistics.elements();
       while(usageStatisticsEnum.hasMoreElements())
       {
         UsageStatisticsAttributes currentStats =
            (UsageStatisticsAttributes)usageStatisticsEnum.nextElement();
         if(currentStats.name.equals(featureName))
         {
           usageStatisticsAttributes = currentStats;
           break;
         }
       }
    }

    return usageStatisticsAttributes;
  }


}
