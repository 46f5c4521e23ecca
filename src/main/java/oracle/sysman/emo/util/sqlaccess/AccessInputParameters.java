/*
 * Groups the input settings of an access advisor task into one array of AccessParameter entries,
 * each built from a name, a value string and an integer code. The *_IDX constants give each
 * entry's position in m_all_params, so getParameter(MODE_IDX) returns the entry named MODE.
 * Callers can walk every entry from 0 up to getParameterCount() - 1. Adding or moving an entry
 * means updating the matching constants so positions and names stay aligned.
 */
package oracle.sysman.emo.util.sqlaccess;

public class AccessInputParameters extends AccessParameter
{
	/**
	 * Each *_IDX value is the array position of one entry, counting from 0 in declaration order.
	 * For example, DAYS_TO_EXPIRE_IDX is 29, so it points to the thirtieth and last entry.
	 */
	public static final int ACTION_LIST_IDX = 0;
	public static final int MODULE_LIST_IDX = 1;
	public static final int EXECUTION_TYPE_IDX = 2;
	public static final int MODE_IDX = 3;							
	public static final int SQL_LIMIT_IDX = 4;			
	public static final int WORKLOAD_ORDER_LIST_IDX = 5;				
	public static final int STORAGE_SIZE_IDX = 6;	
	public static final int USERNAME_LIST_IDX = 7;
	public static final int VALID_TABLE_LIST_IDX = 8;	
	public static final int DML_VOLATILITY_IDX = 9;	
	public static final int ANALYSIS_ORDER_LIST_IDX = 10;
	public static final int WORKLOAD_SCOPE_IDX = 11;			
	public static final int DEF_INDEX_TABLESPACE_IDX = 12;
	public static final int DEF_INDEX_OWNER_IDX = 13;	
	public static final int DEF_MVIEW_TABLESPACE_IDX = 14;
	public static final int DEF_MVIEW_OWNER_IDX = 15;	
	public static final int WORKLOAD_INPUT_SOURCE_IDX = 16;	
	public static final int SIZE_MULTIPLIER_IDX = 17;	
	public static final int SCHEDULE_OPTION_IDX = 18;	
	
	public static final int DEF_MVLOG_TABLESPACE_IDX = 19;	
	public static final int JOURNALING_IDX = 20;	
	public static final int CREATION_COST_IDX = 21;	
	public static final int INVALID_TABLE_LIST_IDX = 22;		
	public static final int INVALID_ACTION_LIST_IDX = 23;
	public static final int INVALID_USERNAME_LIST_IDX = 24;	
	public static final int INVALID_MODULE_LIST_IDX = 25;
	public static final int VALID_SQLSTRING_LIST_IDX = 26;			
	public static final int INVALID_SQLSTRING_LIST_IDX = 27;

	public static final int EVALUATION_ONLY_IDX = 28;
	public static final int DAYS_TO_EXPIRE_IDX = 29;
		
	//Boolean values specifying whether this parameter has been participated in this session
	private static boolean NOT_SELECTED = false;
	private static boolean SELECTED = true;
	
	

	/**
	 * Each entry takes a name, a value string and an integer, and WORKLOAD_INPUT_SOURCE also takes
	 * a fourth string. The entries at WORKLOAD_ORDER_LIST_IDX and ANALYSIS_ORDER_LIST_IDX share
	 * the name ORDER_LIST and the value OPTIMIZER_COST, and differ only in the integer (0 and 2).
	 * The field is public and not final, so code outside this class can replace the array or its
	 * entries.
	 */
	public AccessParameter[] m_all_params={	new AccessParameter("ACTION_LIST", "DBMS_ADVISOR.ADVISOR_UNUSED", 0),
											new AccessParameter("MODULE_LIST", "DBMS_ADVISOR.ADVISOR_UNUSED", 0),
											new AccessParameter("EXECUTION_TYPE", "FULL", 2),
											new AccessParameter("MODE", "COMPREHENSIVE", 2),
											new AccessParameter("SQL_LIMIT", "DBMS_ADVISOR.ADVISOR_UNLIMITED", 0),
											new AccessParameter("ORDER_LIST", "OPTIMIZER_COST", 0),
											new AccessParameter("STORAGE_CHANGE", "DBMS_ADVISOR.ADVISOR_UNLIMITED", 2),
											new AccessParameter("USERNAME_LIST", "DBMS_ADVISOR.ADVISOR_UNUSED", 0),
											new AccessParameter("VALID_TABLE_LIST", "DBMS_ADVISOR.ADVISOR_UNUSED", 0),
											new AccessParameter("DML_VOLATILITY", "TRUE", 2),
											new AccessParameter("ORDER_LIST", "OPTIMIZER_COST", 2),
											new AccessParameter("WORKLOAD_SCOPE", "PARTIAL", 2),
											new AccessParameter("DEF_INDEX_TABLESPACE", "DBMS_ADVISOR.ADVISOR_UNUSED", 2),
											new AccessParameter("DEF_INDEX_OWNER", "DBMS_ADVISOR.ADVISOR_UNUSED", 2),
											new AccessParameter("DEF_MVIEW_TABLESPACE", "DBMS_ADVISOR.ADVISOR_UNUSED", 2),
											new AccessParameter("DEF_MVIEW_OWNER", "DBMS_ADVISOR.ADVISOR_UNUSED", 2),
											new AccessParameter("WORKLOAD_INPUT_SOURCE", "DBMS_ADVISOR.ADVISOR_UNUSED", 5, "STEP_WORKLOAD"),
											new AccessParameter("SIZE_MULTIPLIER", "1048576", 6),
											new AccessParameter("SCHEDULE_OPTION", "RUN", 4),

											new AccessParameter("DEF_MVLOG_TABLESPACE", "DBMS_ADVISOR.ADVISOR_UNUSED", 2),
											new AccessParameter("JOURNALING", "4", 3),
											new AccessParameter("CREATION_COST", "TRUE", 2),
											new AccessParameter("INVALID_TABLE_LIST", "DBMS_ADVISOR.ADVISOR_UNUSED", 0),
											new AccessParameter("INVALID_ACTION_LIST", "DBMS_ADVISOR.ADVISOR_UNUSED", 7),
											new AccessParameter("INVALID_USERNAME_LIST", "DBMS_ADVISOR.ADVISOR_UNUSED", 7),
											new AccessParameter("INVALID_MODULE_LIST", "DBMS_ADVISOR.ADVISOR_UNUSED", 7),
											new AccessParameter("VALID_SQLSTRING_LIST", "DBMS_ADVISOR.ADVISOR_UNUSED", 7),
											new AccessParameter("INVALID_SQLSTRING_LIST", "DBMS_ADVISOR.ADVISOR_UNUSED", 7),
											
											new AccessParameter("EVALUATION_ONLY", "FALSE", 2),
											new AccessParameter("DAYS_TO_EXPIRE", "30", 3),										
										};
	
										
	/**
	 * With the array as declared this returns 30, which is one more than the highest *_IDX
	 * constant.
	 */
	public int getParameterCount()
	{
		return m_all_params.length;
	}
	
  
	/**
	 * The index is not checked here, so any value outside 0 to getParameterCount() - 1 throws
	 * ArrayIndexOutOfBoundsException. Pass one of the *_IDX constants to get the entry at that
	 * position.
	 */
	public AccessParameter getParameter(int p_index)
	{
		return m_all_params[p_index];
	}


}
