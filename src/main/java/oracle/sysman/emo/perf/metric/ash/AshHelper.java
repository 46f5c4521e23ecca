/*
 * Maps wait events and wait classes to small integer wait-state indexes and back, and holds shared
 * constants for dimensions, levels and the missing-plan value. Event lookups go through WaitsList
 * with the caller's connection, while class lookups are plain case-sensitive string matches.
 */
package oracle.sysman.emo.perf.metric.ash;

import oracle.sysman.emo.perf.metric.rt.WaitsList;
import oracle.sysman.util.jdbc.EMConnection;

public class AshHelper
{

	// Wait state indexes
	public static final int ADMINISTRATIVE_IDX = 8;
	public static final int APPLICATION_IDX    = 5;
	public static final int CLUSTER_IDX        = 10;
	public static final int COMMIT_IDX         = 6;
	public static final int CONCURRENCY_IDX    = 4;
	public static final int CONFIGURATION_IDX  = 7;
	public static final int IDLE_IDX           = 12;
	public static final int NETWORK_IDX        = 9;
	public static final int OTHER_IDX          = 11;
	public static final int SCHEDULER_IDX      = 1;
	public static final int SYSTEM_IO_IDX      = 3;
	public static final int USER_IO_IDX        = 2;
	public static final int CPU_IDX            = 0;
	public static final int OVERVIEW_IDX       = 100;

	/**
	 * Indexes 0 through 11 are the twelve non-idle states, CPU through Other; Idle is 12, and
	 * Overview at 100 lies outside that range.
	 */
	public static final int NON_IDLE_WAIT_STATES             = 12;
	/**
	 * The two overview class counts differ by one; AshEventLevel sizes its working memory with the
	 * larger.
	 */
	public static final int OVERVIEW_CLASS_COUNT_NO_CLUSTER  = 11;
	public static final int OVERVIEW_CLASS_COUNT_WITH_CLUSTER=12;
	
	
	// CPU class
	public static final String CPU      = "CPU";
	
	// Overview class
	public static final String OVERVIEW = "Overview";

	/**
	 * Dimension ids run 0 to 5, and TOTAL_DIMENSION_COUNT equals their number.
	 */
	public static final int SQL_DIMENSION        = 0;
	public static final int SESSION_DIMENSION    = 1;
	public static final int FILE_DIMENSION       = 2;
	public static final int OBJ_DIMENSION        = 3;	
	public static final int SMA_DIMENSION        = 4;
	public static final int CLIENT_DIMENSION     = 5;
	public static final int TOTAL_DIMENSION_COUNT= 6; 

	public static final int EVENT_LEVEL          = 0;
	public static final int CLASS_LEVEL          = 1;
	public static final int SYSTEM_LEVEL         = 2;
	public static final int DATABASE_LEVEL       = 3;
	
	// return wait state index for event
	public static int getWaitStateIndexForEvent(int waitEventNum, EMConnection conn)
	{
 		// -1 stands for CPU and skips the lookups; any other number is resolved to an event name,
 		// then to its wait class.
 		if (waitEventNum == -1)
		{
			return CPU_IDX;
		}	else
		{
  		String eventName = WaitsList.getEventNameFromNum(waitEventNum, conn);
   		String waitClass = WaitsList.getWaitClass(eventName, conn);
   		return getWaitStateIndexForClass(waitClass);
		}
 	}

	public static int getWaitStateIndexForEvent(String eventName, EMConnection conn)
	{
		// Matching is case-sensitive, so only the exact string "CPU" avoids the lookup.
		if (CPU.equals(eventName)) {
			return CPU_IDX;
		}else {
			String waitClass = WaitsList.getWaitClass(eventName, conn);
			return getWaitStateIndexForClass(waitClass);
		}
	}

	// return wait state index for wait class
	public static int getWaitStateIndexForClass(String waitClass) {
		// A null or unrecognised class, including one that differs only in case, falls through to
		// OTHER_IDX; both "CPU Used" and "CPU" give CPU_IDX.
		if ("Administrative".equals(waitClass)) {
			return ADMINISTRATIVE_IDX;
		}
		else if ("Application".equals(waitClass)) {
			return APPLICATION_IDX;
		}
		else if ("Cluster".equals(waitClass)) {
			return CLUSTER_IDX;
		}
		else if ("Commit".equals(waitClass)) {
			return COMMIT_IDX;
		}
		else if ("Concurrency".equals(waitClass)) {
			return CONCURRENCY_IDX;
		}
		else if ("Configuration".equals(waitClass)) {
			return CONFIGURATION_IDX;
		}
		else if ("Network".equals(waitClass)) {
			return NETWORK_IDX;
		}
		else if ("Other".equals(waitClass)) {
			return OTHER_IDX;
		}
		else if ("Scheduler".equals(waitClass)) {
			return SCHEDULER_IDX;
		}
		else if ("System I/O".equals(waitClass)) {
			return SYSTEM_IO_IDX;
		}
		else if ("User I/O".equals(waitClass)) {
			return USER_IO_IDX;
		}
		else if ("Idle".equals(waitClass)) {
			return IDLE_IDX;
		}
		else if ("CPU Used".equals(waitClass)) {
			return CPU_IDX;
		}
		else if (AshHelper.CPU.equals(waitClass)) {
			return CPU_IDX;
		}
		else if (AshHelper.OVERVIEW.equals(waitClass)) {
			return OVERVIEW_IDX;
		}
		// wait classes not listed here are treated as Other
		else {
			return OTHER_IDX;
		}
	}

	// return state name for wait state index
	public static String getClassForWaitStateIndex(int idx) {
		// Reverses getWaitStateIndexForClass except that CPU_IDX maps back to "CPU", never "CPU
		// Used"; e.g. "User I/O" gives 2 and 2 gives "User I/O". Indexes with no case return
		// "Unknown".
		String rst = null;
		switch (idx) {
		case ADMINISTRATIVE_IDX: rst = "Administrative"; break;
		case APPLICATION_IDX: rst = "Application"; break;
		case CLUSTER_IDX: rst = "Cluster"; break;
		case COMMIT_IDX: rst = "Commit"; break;
		case CONCURRENCY_IDX: rst = "Concurrency"; break;
		case CONFIGURATION_IDX: rst = "Configuration"; break;
		case NETWORK_IDX: rst = "Network"; break;
		case OTHER_IDX: rst = "Other"; break;
		case SCHEDULER_IDX: rst = "Scheduler"; break;
		case SYSTEM_IO_IDX: rst = "System I/O"; break;
		case USER_IO_IDX: rst = "User I/O"; break;
		case IDLE_IDX: rst = "Idle"; break;
		case CPU_IDX: rst = CPU; break;
		case OVERVIEW_IDX: rst = OVERVIEW; break;
		default: rst = "Unknown"; break;
		}
		return rst;
	}

	// special SQL plan hash value to identify a row being data for a SQL with missing plan
	public static final long INVALID_SQL_PLAN_HASH = -1;
	
	/**
	 * Boxed form of the same -1 value, for code that handles plan hashes as Long objects.
	 */
	public static final   Long INVALID_SQL_PLAN_HASH_OBJ = new Long(INVALID_SQL_PLAN_HASH); 
	
	
}
