package oracle.sysman.dbTarget.db.emlOverride.mntr.metrics;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Metadata for one metric column of a target type. Key columns are kept by index from 1 to 5, and
 * metric-level attributes set on this object are also passed down to them.
 */
public class MetricColumnMetadata
{
	private String targetType = null;
	private String metricName = null;
	private String metricColumnName= null;
	private int    numKeys		  = 0;
	private String keyColumn = null;
	private String label;
	private String labelNLSId;
	private String metricLabel;
	private String metricLabelNLSId;
	private int type = 0;
	private int metricType = 0;
	private String shortName;
	private String shortNameNLSId;
	private int isForSummary = 0;
	private int keyOrder = 0;
	/**
	 * Key metadata is stored under the index as a string, so for example index 2 is stored under
	 * "2".
	 */
	private HashMap keyColumns = new HashMap ();

	/**
	 * Creates an instance that will hold the metadata for
	 * a specified metricName + metricColumnName combination of a targetType.<br>
	 */
	public MetricColumnMetadata (String targetType, String metricName, String metricColumnName) {
		this.targetType = targetType;
		this.metricName = metricName;
		this.metricColumnName  = metricColumnName;
	}

	/**
	 * Gets the name of this metric
	 *
	 * @return metric name
	 */
	public String getMetricName() {
		return metricName;
	}

	public void setMetricName(String metricName) {
		this.metricName = metricName;
	}

	/**
	 * Gets the name of this metric column
	 *
	 * @return metric column name
	 */
	public String getName() {
		return metricColumnName;
	}

	public void setName(String metricColumnName) {
		this.metricColumnName = metricColumnName;
	}

	/**
	 * Gets the label for this metric column
	 *
	 * @return column label, or the column name if no label is set
	 */
	public String getLabel() {
		// Falls back to the column name, so this never returns null while a column name is set.
		if (label == null)
			return metricColumnName;
		else
			return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	/**
	 * Gets the NLS id of the label for this metric column
	 *
	 * @return label NLS id, or the column name if none is set
	 */
	public String getLabelNLSId() {
		if (labelNLSId == null)
			return metricColumnName;
		else
			return labelNLSId;
	}

	public void setLabelNLSId(String labelNLSId) {
		this.labelNLSId = labelNLSId;
	}

	/**
	 * Gets the label for this metric
	 *
	 * @return metric label, or the metric name if no label is set
	 */
	public String getMetricLabel() {
		if (metricLabel == null)
			return metricName;
		else
			return metricLabel;
	}

	/**
	 * Copies the label to every key column so they all report the same metric label as their
	 * parent.
	 */
	public void setMetricLabel(String metricLabel) {
		this.metricLabel = metricLabel;
		if (keyColumns == null)
			return;
		for (Iterator I = keyColumns.entrySet().iterator(); I.hasNext(); ) {
			Map.Entry e = (Map.Entry) I.next();
			MetricColumnMetadata colMetaData = (MetricColumnMetadata) e.getValue();
			if (colMetaData != null)
				colMetaData.setMetricLabel(metricLabel);
		}
	}

	/**
	 * Gets the NLS id of the label for this metric
	 *
	 * @return metric label NLS id
	 */
	public String getMetricLabelNLSId() {
		// Unlike the other label getters, this one has no fallback and returns null when the id is
		// unset.
		if (metricLabelNLSId == null)
			return null;
		else
			return metricLabelNLSId;
	}

	public void setMetricLabelNLSId(String metricLabelNLSId) {
		this.metricLabelNLSId = metricLabelNLSId;
		if (keyColumns == null)
			return;
		for (Iterator I = keyColumns.entrySet().iterator(); I.hasNext(); ) {
			Map.Entry e = (Map.Entry) I.next();
			MetricColumnMetadata colMetaData = (MetricColumnMetadata) e.getValue();
			if (colMetaData != null)
				colMetaData.setMetricLabelNLSId(metricLabelNLSId);
		}
	}

	/**
	 * Gets the key column of this metric.
	 *
	 * @return key column
	 */
	public String getKeyColumn() {
		return keyColumn;
	}

	public void setKeyColumn(String keyColumn) {
		this.keyColumn = keyColumn;
	}

	/**
	 * Gets the data type of the column
	 *
	 * @return data type
	 */
	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	/**
	 * Gets the type of the metric
	 *
	 * @return metric type
	 */
	public int getMetricType() {
		return metricType;
	}

	public void setMetricType(int metricType) {
		this.metricType = metricType;
		if (keyColumns == null)
			return;
		for (Iterator I = keyColumns.entrySet().iterator(); I.hasNext(); ) {
			Map.Entry e = (Map.Entry) I.next();
			MetricColumnMetadata colMetaData = (MetricColumnMetadata) e.getValue();
			if (colMetaData != null)
				colMetaData.setMetricType(metricType);
		}
	}

	public int getNumKeys() {
		return this.numKeys;
	}

	public void setNumKeys(int numKeys) {
		this.numKeys = numKeys;
	}

	/**
	 * Gets the short name of the column
	 *
	 * @return short name of the column or null if not available
	 */
	public String getShortName() {
		return shortName;
	}
	public void setShortName(String shortName) {
		this.shortName = shortName;
	}

	/**
	 * Gets the NLS id of the short name of the column
	 *
	 * @return short name NLS id of the column or null if not available
	 */
	public String getShortNameNLSId() {
		return shortNameNLSId;
	}
	public void setShortNameNLSId(String shortNameNLSId) {
		this.shortNameNLSId = shortNameNLSId;
	}

	/**
	 * Returns the value set by setIsForSummary.
	 */
	public int isForSummary () {
		return isForSummary;
	}

	public void setIsForSummary(int isForSummary) {
		this.isForSummary = isForSummary;
	}

	public int  getKeyOrder ()	{
		return keyOrder;
	}

	public void setKeyOrder(int keyOrder) {
		this.keyOrder = keyOrder;
	}

	/**
	 * Returns null for an index outside 1 to 5 and for an index that has no key column registered
	 * yet.
	 */
	public MetricColumnMetadata getKeyColumnMetadata(int keyIndex)
	{
		if ((keyColumns == null) ||
			(keyIndex < 1) || (keyIndex > 5)) {
			return null;
		}

		return ((MetricColumnMetadata) keyColumns.get(String.valueOf(keyIndex)));
	}

	/**
	 * Adding at an index that is already in use replaces the earlier metadata. The metric label,
	 * label id and type already set here are not copied to the new entry; they are copied only on
	 * the next call to their setters.
	 */
	public void addKeyColumnMetadata(MetricColumnMetadata keyColumnMetadata, int keyIndex)
	{
		if ((keyIndex < 1) || (keyIndex > 5)) {
			throw new IllegalArgumentException("Key Column number has to between 1 & 5");
		}
		if (keyColumnMetadata == null) {
			throw new IllegalArgumentException("Key Column Metadata is null");
		}

		if (keyColumns == null) {
			keyColumns = new HashMap ();
		}
		keyColumns.put(String.valueOf(keyIndex), keyColumnMetadata);
	}
}
