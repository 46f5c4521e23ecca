package oracle.sysman.emo.alert;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

/**
* This class is to hold the information about the metric column.
* It will have information such as properties, labels and sub-information (i.e. key columns).
* It will also provide a mechanism and read and write the information.
*/
public class MetricColumnMetadata
{
  //The metric name that this column belongs to
  private String metricName;
  //The name of the column
  private String metricColumnName;
  //Ths is the metric label
  private String metricLabel;
  //Ths is the metric label NLSID
  private String metricLabelNLSId;
  //This is the column label
  private String label;
  //This is the column label NLSID
  private String labelNLSId;
  //This is the key column indicator
  private String keyColumn;  //Y=is key column N=is not key column
  //This is the column type
  private int type;
  //This gives us the usage type of the metric
  private int metricType;
  //This shows the short name of the metric
  private String shortName;
  //This is the NLS ID for the metric short name
  private String shortNameNLSId;
  //This indicates whether the metric is for summary
  private int isForSummary;
  //This is the key order number.
  //0=This is not a key column
  //1=This is the FIRST key column
  //2=This is the SECOND key column
  //3=This is the THIRD key column
  //4=This is the FOURTH key column
  //5=This is the FIFTH key column
  private int keyOrder;
  //This will hold the number of keys for this metric column specific metadata.
  private int numKeys;
  //This stores the metadata of a key column.
  //The keys are 1,2...5
  private HashMap keyColumns;
  //This shows the target type of the metric
  private String targetType;

  /**
   * This constructor will create the metric column specific metdata for this column.
   * @param targetType the target type that has the column
   * @param metricName the name of the metric
   * @param metricColumnName the name of the column
   */
  public MetricColumnMetadata(String targetType, String metricName, String metricColumnName)
  {
    //Initiallaize all of the fields to be safe!
    this.targetType = null;
    this.metricName = null;
    this.metricColumnName = null;
    this.numKeys = 0;
    this.keyColumn = null;
    this.type = 0;
    this.metricType = 0;
    this.isForSummary = 0;
    this.keyOrder = 0;
    // keyColumns is never null after construction. The setters still check it before use.
    keyColumns = new HashMap();

    //Set the name
    this.targetType = targetType;
    this.metricName = metricName;
    this.metricColumnName = metricColumnName;
  }

  /**
   * Accesor for the metric name
   * @return the metric name
   */
  public String getMetricName()
  {
    return metricName;
  }

  /**
   * Accesor for the metric name.
   * @param metricName the metric name
   */
  public void setMetricName(String metricName)
  {
    this.metricName = metricName;
  }

  /**
   * Accesor for the metric column name
   * @return the metric column name
   */
  public String getName()
  {
    return metricColumnName;
  }

  /**
   * Accesor for the metric column name.
   * @param metricColumnName the metric column name
   */
  public void setName(String metricColumnName)
  {
    this.metricColumnName = metricColumnName;
  }

  /**
   * Accesor for the column label.
   * @return the column label
   */
  public String getLabel()
  {
    String retcode = null;
    //Fall back to the column name if the label has not been set
    if (label == null)
    {
      // When no label has been set, the column name is returned in its place.
      retcode = metricColumnName;
      //return the metric column name as the label
    }
    else
    {
      retcode = label;
      //return the metric column label
    }
    return retcode;
  }

  /**
   * Accesor for the column label
   * @param label the column label
   */
  public void setLabel(String label)
  {
    this.label = label;
  }

  /**
   * Accesor for the column NLS label ID
   * @return the column NLS label ID
   */
  public String getLabelNLSId()
  {
    String retcode = null;
    //Fall back to the column name if the label ID has not been set
    if (labelNLSId == null)
    {
      // When no NLS ID has been set, the column name is returned in its place, so callers never
      // get null unless the name is null.
      retcode = metricColumnName;
      //return the metric column name as the NLS label ID
    }
    else
    {
      //return the column label ID
      retcode = labelNLSId;
    }
    return retcode;
  }

  /**
   * Accesor for the column NLS label ID
   * @param labelNLSId the column NLS label ID
   */
  public void setLabelNLSId(String labelNLSId)
  {
    this.labelNLSId = labelNLSId;
  }

  /**
   * Accesor for the metric column label
   * @return the metric column label
   */
  public String getMetricLabel()
  {
    String retcode = null;
    //Fall back to the metric name if the metric label has not been set
    if (metricLabel == null)
    {
      // When no metric label has been set, the metric name is returned in its place.
      retcode = metricName;
      //return the metric name as the metric label
    }
    else
    {
      retcode = metricLabel;
      //return the metric label
    }
    return retcode;
  }

  /**
   * Accesor for the metric column label
   * @param metricLabel the metric column label
   */
  public void setMetricLabel(String metricLabel)
  {
    this.metricLabel = metricLabel;

    //Set this metric label into all of the key columns
    if (keyColumns == null)
    {
      return;
    }

    // The metric label is pushed down to every key column, so the key columns show the same label
    // as their parent column. Only key columns added before this call are updated.
    Collection values = keyColumns.values();
    MetricColumnMetadata keyColumn = null;
    for (Iterator iter = values.iterator(); iter.hasNext();)
    {
      keyColumn = (MetricColumnMetadata) iter.next();
      if (keyColumn != null)
      {
        keyColumn.setMetricLabel(metricLabel);
      }
    }
  }

  /**
   * Accesor for the metric column label NLS ID
   * @return the metric column label NLS ID
   */
  public String getMetricLabelNLSId()
  {
    String retcode = null;
    if (metricLabelNLSId == null)
    {
      retcode = null;
    }
    else
    {
      retcode = metricLabelNLSId;
    }
    return retcode;
  }

  /**
   * Accesor for the metric column label NLS ID
   * @param metricLabelNLSId the metric column label NLS ID
   */
  public void setMetricLabelNLSId(String metricLabelNLSId)
  {
    this.metricLabelNLSId = metricLabelNLSId;

    //Set this metric column label NLS ID into all of the key columns
    if (keyColumns == null)
    {
      return;
    }

    // The NLS ID is pushed down to key columns in the same way as the metric label. Columns added
    // later do not receive it.
    Collection values = keyColumns.values();
    MetricColumnMetadata keyColumn = null;
    for (Iterator iter = values.iterator(); iter.hasNext();)
    {
      keyColumn = (MetricColumnMetadata) iter.next();
      if (keyColumn != null)
      {
        keyColumn.setMetricLabelNLSId(metricLabelNLSId);
      }
    }
  }

  /**
   * Accesor for the key columm.
   * @return the key column: valus are : Y=is key column N=not is key column
   */
  public String getKeyColumn()
  {
    return keyColumn;
  }

  /**
   * Accesor for the key columm.
   * @param keyColumn the key column: valus are : Y=is key column N=not is key column
   */
  public void setKeyColumn(String keyColumn)
  {
    this.keyColumn = keyColumn;
  }

  /**
   * Accesor for the column type for the meric
   * @return the column type for the meric
   */
  public int getType()
  {
    return type;
  }

  /**
   * Accesor for the column type for the meric
   * @param type the column type for the meric
   */
  public void setType(int type)
  {
    this.type = type;
  }

  /**
   * Accesor to get the metric type.
   * @return the metric type.
   */
  public int getMetricType()
  {
    return metricType;
  }

  /**
   * Accesor to set the metric type
   * @param metricType the metric type
   */
  public void setMetricType(int metricType)
  {
    this.metricType = metricType;
    //Set this metric type into all of the key columns
    if (keyColumns == null)
    {
      return;
    }

    // Key columns share the parent's metric type. The value is only copied at the time of this
    // call.
    Collection values = keyColumns.values();
    MetricColumnMetadata keyColumn = null;
    for (Iterator iter = values.iterator(); iter.hasNext();)
    {
      keyColumn = (MetricColumnMetadata) iter.next();
      if (keyColumn != null)
      {
        keyColumn.setMetricType(metricType);
      }
    }
  }

  /**
   * Accesor for the number of keys for this metric column
   * @return the number of keys
   */
  public int getNumKeys()
  {
    return numKeys;
  }

  /**
   * Accessor for the number of keys for this metric column
   * @param numKeys the number of keys
   */
  public void setNumKeys(int numKeys)
  {
    this.numKeys = numKeys;
  }

  /**
   * Accesor for the short name of a metric column
   * @return the short name of a metric column
   */
  public String getShortName()
  {
    return shortName;
  }

  /**
   * Accesor for the short name of a metric column
   * @param shortName the short name of a metric column
   */
  public void setShortName(String shortName)
  {
    this.shortName = shortName;
  }

  /**
   * Accesor for the short name NLS ID of a metric column
   * @return the short name NLS ID of a metric column
   */
  public String getShortNameNLSId()
  {
    return shortNameNLSId;
  }

  /**
   * Accesor for the short name NLS ID of a metric column
   * @param shortNameNLSId the short name NLS ID of a metric column
   */
  public void setShortNameNLSId(String shortNameNLSId)
  {
    this.shortNameNLSId = shortNameNLSId;
  }

  /**
   * Returns the summary indicator
   * @return the summary indicator
   */
  public int isForSummary()
  {
    // This returns the value set through setIsForSummary, or 0 if it was never set.
    return isForSummary;
  }

  /**
   * Accessor for the summary indicatior for the metric
   * @param isForSummary if this metric is a summary
   */
  public void setIsForSummary(int isForSummary)
  {
    this.isForSummary = isForSummary;
  }

  /**
   * Accesor for the metric column key order
   * 0=This is not a key column
     1=This is the FIRST key column
     2=This is the SECOND key column
     3=This is the THIRD key column
     4=This is the FOURTH key column
     5=This is the FIFTH key column
   * @return the metric column key order
   */
  public int getKeyOrder()
  {
    return keyOrder;
  }

  /**
   * Accessor for the metric column key order
     0=This is not a key column
     1=This is the FIRST key column
     2=This is the SECOND key column
     3=This is the THIRD key column
     4=This is the FOURTH key column
     5=This is the FIFTH key column
   * @param keyOrder the metric column key order
   */
  public void setKeyOrder(int keyOrder)
  {
    this.keyOrder = keyOrder;
  }

  /**
   * Accesor for the information for a key column of this metric column
   * @param keyNum the key number.  The keys are 1,2...5
   * @return the key column metadata for this key column
   */
  public MetricColumnMetadata getKeyColumnMetadata(int keyNum)
  {
    // Key numbers outside 1 to 5 return null instead of throwing an exception.
    if ((keyColumns != null)&&(keyNum >= 1)&&(keyNum <= 5))
    {
      // Keys are stored as strings, so key 3 is looked up as "3" and must match the form used in
      // addKeyColumnMetadata.
      return (MetricColumnMetadata) keyColumns.get(keyNum + "");
    }
    return null;
  }

  /**
   * Adds the information for a key column of this metric column
   * @param keyNum the key number.  The keys are 1,2...5
   * @param metadata the key column metadata
   */
  public void addKeyColumnMetadata(MetricColumnMetadata metadata, int keyNum)
  {
    // The range is checked before the null check, so a bad number is reported even when the
    // metadata is also null.
    if (keyNum < 1 || keyNum > 5)
    {
      throw new IllegalArgumentException("Key Column number has to between 1 & 5");
    }
    if (metadata == null)
    {
      throw new IllegalArgumentException("Key Column Metadata is null");
    }

    if (keyColumns == null)
    {
      keyColumns = new HashMap();
    }

    // Adding a key number a second time replaces the earlier metadata. The new entry does not
    // receive labels or a metric type that were set earlier.
    keyColumns.put(keyNum + "", metadata);
  }
}
