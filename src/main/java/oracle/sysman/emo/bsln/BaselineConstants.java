package oracle.sysman.emo.bsln;

/**
 * Global constants used by the baselining logic
 */
public class BaselineConstants {

    /**
     * An instance variable value used to represent that a key designating
     * the value does not exist
     */
    public static final String NON_KEY = " ";

    /**
     * Flag indicating statistics pertaining to a series of baseline intervals
     */
    public static final String TYPE_STATIC = "S";

    /**
     * Flag indicating statistics pertaining to a rolling baseline interval
     */
    public static final String TYPE_ROLLING = "R";

    /**
     * Flag indicating that the listed statistics should be ignored
     */
    public static final String TYPE_NONE = "X";

    /**
     * Flag indicating that statistics are pooled across all hours of a day
     */
    public static final String SUBDIVIDED_BY_ALLHOURS = "X";

    /**
     * Flag indicating that statistics are separately maintained for each hour
     * within a day
     */
    public static final String SUBDIVIDED_BY_EACHHOUR = "H";

    /**
     * Flag indicating that statistics are collapsed to either daytime or nighttime
     */
    public static final String SUBDIVIDED_BY_DAYHOURS = "N";

    /** Flag indicating that statistics are pooled across all days of the week */
    public static final String SUBDIVIDED_BY_ALLDAYS = "X";

    /**
     * Flag indicating that statistics are separately maintained for each day
     * within a week.  This constant value may be used "in parallel" with
     * other SUBDIVIDED_BY_* constants, such as SUBDIVIDED_BY_EACHHOUR.
     */
    public static final String SUBDIVIDED_BY_EACHDAY = "D";

    /**
     * Flag indicating that statistics are collapsed to weekdays or weekend days
     * within a week
     */
    public static final String SUBDIVIDED_BY_WEEKDAYS = "W";

    // Subdivision codes; see Baseline#setSubdividedBy(String)

    /** @see Baseline#getSubdividedBy()*/
    public static final String SUBDIVIDED_BY_NONE = "XX";

    /** @see Baseline#getSubdividedBy()*/
    public static final String SUBDIVIDED_BY_HOUR = "HX";

    /** @see Baseline#getSubdividedBy()*/
    public static final String SUBDIVIDED_BY_DAYNIGHT = "NX";

    /** @see Baseline#getSubdividedBy()*/
    public static final String SUBDIVIDED_BY_DAY = "XD";

    /** @see Baseline#getSubdividedBy()*/
    public static final String SUBDIVIDED_BY_HOURxDAY = "HD";

    /** @see Baseline#getSubdividedBy()*/
    public static final String SUBDIVIDED_BY_DAYNIGHTxDAY = "ND";

    /** @see Baseline#getSubdividedBy()*/
    public static final String SUBDIVIDED_BY_WORKWEEK = "XW";

    /** @see Baseline#getSubdividedBy()*/
    public static final String SUBDIVIDED_BY_HOURxWORKWEEK = "HW";

    /** @see Baseline#getSubdividedBy()*/
    public static final String SUBDIVIDED_BY_DAYNIGHTxWORKWEEK = "NW";

    /**
     * Subdivision code component indicating that the component is not
     * subdivided
     */
    public static final String CODE_COMPONENT_NONE = "XX";

    /**
     * Subdivision code component indicating that subintervals are pooled for
     * daytime
     */
    public static final String CODE_COMPONENT_DAYTIME = "DY";

    /**
     * Subdivision code component indicating that subintervals are pooled for
     * nighttime
     */
    public static final String CODE_COMPONENT_NIGHTTIME = "NT";

    /**
     * Subdivision code component indicating that subintervals are measured for
     * a weekday, distinctly from subintervals gathered for a weekend day.
     */
    public static final String CODE_COMPONENT_WEEKDAY = "WD";

    /**
     * Subdivision code component indicating that subintervals are measured for
     * a weekend day, distinctly from subintervals gathered for a weekday.
     */
    public static final String CODE_COMPONENT_WEEKEND = "WE";

    /** General grouping for all "uncategorized" metrics; default value */
    public static final String CATEGORY_OTHER = "other";

    /** Grouping for metrics which provide an overall rating for DB performance */
    public static final String CATEGORY_PERFORMANCE = "performance";

    /**
     * Grouping for metrics which provide feedback about the amount of work
     * being processed by the database
     */
    public static final String CATEGORY_WORKLOAD = "workload";

    /**
     * Metrics which quantify work being initiated with the database
     */
    public static final String CATEGORY_DEMAND_INBOUND = "demand-inbound";

    /**
     * Metrics which quantify work being returned from the database
     */
    public static final String CATEGORY_DEMAND_OUTBOUND = "demand-outbound";

    // Baseline threshold estimation methods

    /**
     * Method used to estimate a baseline threshold from a significance level
     */
    public static final String METHOD_SIGLVL = "SIGLVL";

    /**
     * Method used to estimate a baseline threshold which symbolizes a
     * percentage of the distribution's maximum value
     */
    public static final String METHOD_PCTMAX = "PCTMAX";

    /**
     * Stored as the text "NULL", not as a Java null.
     */
    public static final String METHOD_NONE = "NULL";

    // Baseline statuses
    public static final String STATUS_ACTIVE = "ACTIVE";
    public static final String STATUS_INACTIVE = "INACTIVE";

    // Baseline persistent schema
    public static final String DB_USER_NAME = "SYSMAN";

    // Baseline significance levels
    public static final float LEVEL_NONE = 0.0f;
    /**
     * Significance levels are fractions in the range 0 to 1; e.g. 0.95 corresponds to 95 percent.
     */
    public static final float LEVEL_MEDIAN = 0.5f;
    public static final float LEVEL_HIGH = 0.95f;
    public static final float LEVEL_VERYHIGH = 0.99f;
    public static final float LEVEL_SEVERE = 0.999f;
    public static final float LEVEL_EXTREME = 0.9999f;

    // Thresholding behavior when measured data does not exist

    public static final String NODATAACTION_ALLOW = "PRESERVE";
    /**
     * Values paired with NODATAACTION_ALLOW; choose one of the two when no measured data exists.
     */
    public static final String NODATAACTION_SUPPRESS = "UNSET";

    /** Default name of a rolling baseline */
    public static final String BASELINENAME_ROLLING = "Trailing N Days";

    /**
     * Return code indicating that subdivision data is usable.
     */
    public static final int SUBDIVISION_DATA_OK = 1 << 0;

    /**
     * The minimum number of days used as a trailing (rolling)
     * baseline interval
     */
    public static final int INTERVAL_DAYS_MINIMUM = 7;

    /**
     * The value of intervalDays which indicates that this baseline is
     * static
     */
    public static final int INTERVAL_DAYS_NONE = 0;

    /**
     * Value for metric id in DataSource to indicate the metric does
     * not have an id
     */
    public static final int METRICID_NONE = -1;

    /**
     * Number of data points used to describe the Baseline when graphed
     */
    public static final int DATA_POINTS_COUNT = 60;

    // Constant used to indicate a level of granularity at which baselines
    // may be managed

    /** No support to manage baselines exists at all */
    public static final int GRANULARITY_NONE = 0;

    /**
     * Baselines will be managed at the target level
     */
    public static final int GRANULARITY_TARGET = 1;

    /**
     * Baselines will be managed at the target / datasource level; therefore,
     * baselining may be enabled- or disabled for individual data sources
     */
    public static final int GRANULARITY_DATASOURCE = 2;

    // Damping levels of threshold modeling

    public static final String DAMP_HIGH = "high";
    /**
     * Damping levels are compared as lowercase strings.
     */
    public static final String DAMP_MEDIUM = "medium";
    public static final String DAMP_LOW = "low";

    /**
     * Private constructor - This is a constants-only class.
     */
    private BaselineConstants() {
        // Empty - constants only class
    }
}
