/*
 * Holds the metric-level facts for one metric on one target, together with MetricColumnMetadata
 * objects for its columns split into two maps. Key columns are keyed by their key order as a
 * string "1" to "5", and other columns by column name. The setters for the metric label, its NLS
 * id and the metric type also write the value into every column already stored, so a later
 * metric-level value overrides what those columns held. Columns added afterwards keep their own
 * values.
 */
package oracle.sysman.emo.alert;

import java.util.HashMap;

public class MetricMetadata {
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
    /**
     * Keys are strings such as "2", never Integer, so lookups must use the String form built by
     * getKeyColumnMetadata(int).
     */
    private HashMap keyColumns = new HashMap();
    private HashMap columns = new HashMap();

    public MetricMetadata(String targetName, String targetType, String metricName) {
        this.targetName = targetName;
        this.targetType = targetType;
        this.metricName = metricName;
    }

    public String getMetricName() {
        return this.metricName;
    }

    public void setMetricName(String metricName) {
        this.metricName = metricName;
    }

    /**
     * Falls back to the metric name when no label was set, so the result is null only when the
     * name is null too.
     */
    public String getMetricLabel() {
        if (this.metricLabel == null) {
            return this.metricName;
        }
        return this.metricLabel;
    }

    public void setMetricLabel(String metricLabel) {
        this.metricLabel = metricLabel;
        // Null entries in either map are skipped rather than stopping the update.
        for (Object value : this.keyColumns.values()) {
            if (value == null) continue;
            ((MetricColumnMetadata)value).setMetricLabel(metricLabel);
        }
        for (Object value : this.columns.values()) {
            if (value == null) continue;
            ((MetricColumnMetadata)value).setMetricLabel(metricLabel);
        }
    }

    public String getMetricLabelNLSId() {
        if (this.metricLabelNLSId == null) {
            return null;
        }
        return this.metricLabelNLSId;
    }

    public void setMetricLabelNLSId(String metricLabelNLSId) {
        this.metricLabelNLSId = metricLabelNLSId;
        for (Object value : this.keyColumns.values()) {
            if (value == null) continue;
            ((MetricColumnMetadata)value).setMetricLabelNLSId(metricLabelNLSId);
        }
        for (Object value : this.columns.values()) {
            if (value == null) continue;
            ((MetricColumnMetadata)value).setMetricLabelNLSId(metricLabelNLSId);
        }
    }

    public String getKeyColumn() {
        return this.keyColumn;
    }

    public void setKeyColumn(String keyColumn) {
        this.keyColumn = keyColumn;
    }

    public int getMetricType() {
        return this.metricType;
    }

    public void setMetricType(int metricType) {
        this.metricType = metricType;
        for (Object value : this.keyColumns.values()) {
            if (value == null) continue;
            ((MetricColumnMetadata)value).setMetricType(metricType);
        }
        for (Object value : this.columns.values()) {
            if (value == null) continue;
            ((MetricColumnMetadata)value).setMetricType(metricType);
        }
    }

    public int getNumKeys() {
        return this.numKeys;
    }

    public void setNumKeys(int numKeys) {
        this.numKeys = numKeys;
    }

    public String getShortName() {
        return this.shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getShortNameNLSId() {
        return this.shortNameNLSId;
    }

    public void setShortNameNLSId(String shortNameNLSId) {
        this.shortNameNLSId = shortNameNLSId;
    }

    /**
     * Returns the live map, so changes the caller makes to it change this object.
     */
    public HashMap getKeyColumnMetadata() {
        return this.keyColumns;
    }

    public MetricColumnMetadata getKeyColumnMetadata(int keyOrder) {
        // Orders outside 1 to 5 give null rather than an exception, unlike addKeyColumnMetadata.
        if (this.keyColumns == null || keyOrder < 1 || keyOrder > 5) {
            return null;
        }
        // 3 becomes "3", the same key form that addKeyColumnMetadata stores under.
        String key = keyOrder + "";
        return (MetricColumnMetadata)this.keyColumns.get(key);
    }

    public void addKeyColumnMetadata(MetricColumnMetadata metricColumnMetadata, int keyOrder) {
        if (keyOrder < 1 || keyOrder > 5) {
            throw new IllegalArgumentException("Key Column number has to between 1 & 5");
        }
        if (metricColumnMetadata == null) {
            throw new IllegalArgumentException("Key Column Metadata is null");
        }
        if (this.keyColumns == null) {
            this.keyColumns = new HashMap();
        }
        String key = keyOrder + "";
        // A second column with the same order replaces the first.
        this.keyColumns.put(key, metricColumnMetadata);
    }

    public HashMap getColumnMetadata() {
        return this.columns;
    }

    public MetricColumnMetadata getColumnMetadata(String columnName) {
        // A null or blank name gives null, so an entry stored under a null name can only be
        // reached through the map itself.
        if (this.columns == null || columnName == null || columnName.trim().length() == 0) {
            return null;
        }
        return (MetricColumnMetadata)this.columns.get(columnName);
    }

    public void addColumnMetadata(MetricColumnMetadata metricColumnMetadata, String columnName) {
        if (metricColumnMetadata == null) {
            throw new IllegalArgumentException("Column Metadata is null");
        }
        if (this.columns == null) {
            this.columns = new HashMap();
        }
        this.columns.put(columnName, metricColumnMetadata);
    }
}
