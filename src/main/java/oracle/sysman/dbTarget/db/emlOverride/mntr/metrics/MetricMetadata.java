package oracle.sysman.dbTarget.db.emlOverride.mntr.metrics;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Holds the metadata for one metric plus its key columns, stored by key order as a string, and its
 * other columns, stored by name.
 */
public class MetricMetadata
{
private String targetName = null;
private String targetType = null;
private String metricName = null;
private int numKeys = 0;
private String keyColumn = null;
private String metricLabel;
private String metricLabelNLSId;
private int metricType = 0;
private String shortName;
private String shortNameNLSId;
private HashMap keyColumns = new HashMap();
private HashMap columns = new HashMap();

public MetricMetadata(String name, String type, String metric)
{
	targetName = name;
	targetType = type;
	metricName = metric;
}

/**
 * @return Returns the metricName.
 */
public String getMetricName()
{
	return metricName;
}
/**
 * @param metricName The metricName to set.
 */
public void setMetricName(String metricName)
{
	this.metricName = metricName;
}

/**
 * @return Returns the metricLabel.
 */
public String getMetricLabel()
{
	// Falls back to the metric name when no label has been set.
	if(metricLabel == null)
	  return metricName;
	else
	  return metricLabel;
}
/**
 * @param label The metricLabel to set.
 */
public void setMetricLabel(String label)
{
	metricLabel = label;
	MetricColumnMetadata cmd;

	Set set1 = keyColumns.entrySet();
	Iterator it1 = set1.iterator();
	while (it1.hasNext())
	{
		Map.Entry e1 = (Map.Entry)it1.next();
		cmd = (MetricColumnMetadata)e1.getValue();
		if(cmd != null)
			cmd.setMetricLabel(label);
	}

	Set set2 = columns.entrySet();
	Iterator it2 = set2.iterator();
	while (it2.hasNext())
	{
		Map.Entry e1 = (Map.Entry)it2.next();
		cmd = (MetricColumnMetadata)e1.getValue();
		if(cmd != null)
			cmd.setMetricLabel(label);
	}
}

/**
 * @return Returns the metricLabelNLSId.
 */
public String getMetricLabelNLSId()
{
	if(metricLabelNLSId == null)
	  return null;
	else
	  return metricLabelNLSId;
}
/**
 * @param label The metricLabelNLSId to set.
 */
public void setMetricLabelNLSId(String label)
{
	metricLabelNLSId = label;
	MetricColumnMetadata cmd;

	Set set1 = keyColumns.entrySet();
	Iterator it1 = set1.iterator();
	while (it1.hasNext())
	{
		Map.Entry e1 = (Map.Entry)it1.next();
		cmd = (MetricColumnMetadata)e1.getValue();
		if(cmd != null)
			cmd.setMetricLabelNLSId(label);
	}

	Set set2 = columns.entrySet();
	Iterator it2 = set2.iterator();
	while (it2.hasNext())
	{
		Map.Entry e1 = (Map.Entry)it2.next();
		cmd = (MetricColumnMetadata)e1.getValue();
		if(cmd != null)
			cmd.setMetricLabelNLSId(label);
	}
}
																				
/**
 * @return Returns the keyColumn.
 */
public String getKeyColumn()
{
	return keyColumn;
}
/**
 * @param keyColumn The keyColumn to set.
 */
public void setKeyColumn(String keyColumn)
{
	this.keyColumn = keyColumn;
}
/**
 * @return Returns the metricType.
 */
public int getMetricType()
{
	return metricType;
}
/**
 * @param metricType The metricType to set.
 */
public void setMetricType(int metricType)
{	
	this.metricType = metricType;
	MetricColumnMetadata cmd;

	Set set1 = keyColumns.entrySet();
	Iterator it1 = set1.iterator();
	while (it1.hasNext())
	{
		Map.Entry e1 = (Map.Entry)it1.next();
		cmd = (MetricColumnMetadata)e1.getValue();
		if(cmd != null)
			cmd.setMetricType(metricType);
	}

	Set set2 = columns.entrySet();
	Iterator it2 = set2.iterator();
	while (it2.hasNext())
	{
		Map.Entry e1 = (Map.Entry)it2.next();
		cmd = (MetricColumnMetadata)e1.getValue();
		if(cmd != null)
			cmd.setMetricType(metricType);
	}
}
/**
 * @return Returns the numKeys.
 */
public int getNumKeys()
{
	return numKeys;
}
/**
 * @param numKeys The numKeys to set.
 */
public void setNumKeys(int numKeys)
{
	this.numKeys = numKeys;
}

/**
 * @return Returns the shortName.
 */
public String getShortName()
{
	return shortName;
}
/**
 * @param shortName The shortName to set.
 */
public void setShortName(String shortName)
{
	this.shortName = shortName;
}

/**
 * @return Returns the shortNameNLSId.
 */
public String getShortNameNLSId()
{
	return shortNameNLSId;
}
/**
 * @param shortNameNLSId The shortNameNLSId to set.
 */
public void setShortNameNLSId(String shortNameNLSId)
{
	this.shortNameNLSId = shortNameNLSId;
}

/**
 * @return Returns the key column metadata, keyed by key order.
 */

public HashMap getKeyColumnMetadata()
{
	return keyColumns;
}

public MetricColumnMetadata getKeyColumnMetadata(int keyColumnNumber)
{
	// Only orders 1 to 5 are looked up; anything else returns null.
	if((keyColumns == null)
	   || keyColumnNumber < 1
	   || keyColumnNumber > 5)
	  return null;
	else
	  return (MetricColumnMetadata)keyColumns.get((String.valueOf(keyColumnNumber) + ""));
}

/**
 * The order must be 1 to 5. A repeated order replaces the earlier entry.
 */
public void addKeyColumnMetadata(MetricColumnMetadata md, int keyOrder)
{
	if(keyOrder < 1 || keyOrder > 5)
	   throw new IllegalArgumentException("Key Column number has to between 1 & 5");

	if(md == null)
	   throw new IllegalArgumentException("Key Column Metadata is null");

	if(keyColumns == null)
	   keyColumns = new HashMap();

	keyColumns.put(String.valueOf(keyOrder) + "", md);
}

/**
 * @return Returns the non-key column metadata, keyed by column name.
 */
public HashMap getColumnMetadata()
{
	return columns;
}

public MetricColumnMetadata getColumnMetadata(String columnName)
{
	if((columns == null)
	   || columnName == null
	   || columnName.trim().length() == 0)
	  return null;
	else
	  return  (MetricColumnMetadata)columns.get(columnName);
}
		
/**
 * A null or repeated name is accepted and replaces any earlier entry under that key.
 */
public void addColumnMetadata(MetricColumnMetadata md, String columnName)
{
	if(md == null)
	   throw new IllegalArgumentException("Column Metadata is null");

	if(columns == null)
	   columns = new HashMap();

	columns.put(columnName, md);
}

}
