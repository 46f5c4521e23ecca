package oracle.sysman.emo.bsln;

import java.util.ArrayList;

/**
 * Lightweight definition of a metric column.
 */
public class BaselineMetric implements BaselineMetricMetadata {
    protected String m_targetType;
    protected String m_name;
    protected String m_column;
    protected String m_category;

    protected int m_id;

    /* Convenience method:
     * Filters an input array for those metrics in any of the given categories.
     */
    public static BaselineMetricMetadata[] filterByCategories(BaselineMetricMetadata metrics[], String categories[]) {
        BaselineMetricMetadata outputMetrics[] = new BaselineMetricMetadata[0];

        // A null metrics or categories array, or no categories, returns an empty array rather than
        // null.
        if (metrics != null && categories != null && categories.length > 0) {
            ArrayList list = new ArrayList(12);
            int length = metrics.length;
            int catlen = categories.length;

            for (int i = 0; i < length; ++i) {
                BaselineMetricMetadata metric = metrics[i];
                String metricCategory = metric != null ? metric.getCategory() : null;

                // Null metrics and metrics without a category never match; a metric appears at
                // most once because of the break.
                if (metric != null && metricCategory != null)
                    for (int j = 0; j < catlen; ++j)
                        if (metricCategory.equals(categories[j])) {
                            list.add(metric);
                            break;
                        }
            }

            outputMetrics = (BaselineMetricMetadata[]) list.toArray(new BaselineMetricMetadata[0]);
        }

        return outputMetrics;
    }

    /**
     * Convenience method:  Filters an input array for those metrics in the given category.
     *
     * @param metrics metrics from which to filter
     * @param category category of those metrics to be returned, see BaselineConstants
     * @return matching metrics, possibly of length 0
     */
    public static BaselineMetricMetadata[] filterByCategory(BaselineMetricMetadata metrics[], String category) {
        return filterByCategories(metrics, new String[]{category});
    }

    public BaselineMetric(
            String targetType, String name, String column, String category) {
        m_targetType = targetType;
        m_name = name;
        m_column = column;
        m_category = category;
        // New metrics have no id until a subclass sets m_id.
        m_id = BaselineConstants.METRICID_NONE;
    }

    /**
     * Assigns a category of _other_ by default.
     */
    public BaselineMetric(String targetType, String name, String column) {
        this(targetType, name, column, BaselineConstants.CATEGORY_OTHER);
    }

    /**
     * Gets the target type to which this metric applies.
     */
    public String getTargetType() {
        return m_targetType;
    }

    /**
     * Gets the metric's name.
     */
    public String getMetricName() {
        return m_name;
    }

    /**
     * Gets the metric's column.
     */
    public String getMetricColumn() {
        return m_column;
    }

    /**
     * Gets one of the constants defined in BaselineConstants for a list
     * of recognized metric categories.
     */
    public String getCategory() {
        return m_category;
    }

    /**
     * Determines whether this metric describes a valid metric id.
     *
     * @return true if-and-only-if a valid metric identifier exists
     * @see BaselineMetric#getMetricId()
     */
    public final boolean supportsMetricId() {
        // Any negative id, not only METRICID_NONE, counts as unsupported.
        return m_id >= 0;
    }

    /**
     * @return a metric identifier, or BaselineConstants.METRICID_NONE
     * @see BaselineMetric#supportsMetricId()
     */
    public int getMetricId() {
        return m_id;
    }
}
