/*
 * Holds the string names of nine database metrics, six general ones and three ASH ones, as
 * constants in one interface that a class can implement to use them unqualified.
 */
package oracle.sysman.emo.perf.metric.rt;

public interface DbMetricNames {

	public static final String WAIT_CLASS_METRIC  = "DB_WAIT_CLASS";
	public static final String THROUGHPUT_METRIC   = "DB_THROUGHPUT";
	public static final String IO_METRIC   			= "DB_IO";
	public static final String HOST_METRIC   	    = "DB_HOST";
	public static final String HOMETAB_METRIC       = "HOMETAB_METRIC";
	public static final String TARGET_DOWN_METRIC   = "TARGET_DOWN_METRIC";
	
	// ASH metrics
	public static final String  ASH_WAIT_EVENT_METRIC = "ASH_WAIT_EVENTS";
	public static final String  ASH_ROLLUP_METRIC = "ASH_ROLLUP";
	public static final String  ASH_RAW_METRIC = "ASH_RAW";
}
