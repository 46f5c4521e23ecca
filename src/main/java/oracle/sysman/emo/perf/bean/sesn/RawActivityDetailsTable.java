/*
 * Presents an array of raw ASH samples as a sortable, linkable table of eighteen columns, one row
 * per sample. setData copies the samples into m_ashRawData and then calls initTwoDDataSource.
 * getRowCount, getDataAt and getUrlAt read rows from that list by index, and _doSort reorders the
 * same list in place. So after a sort, every row index refers to the new order. The column
 * constants are shared by getDataAt, getUrlAt, _compare, getColumnTypes and getColumnNames, so the
 * order of the two arrays must match them. Several choices depend on whether the parent bean, cast
 * to SessionActivityDetails, reports isSvrMan.
 */
package oracle.sysman.emo.perf.bean.sesn;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

import oracle.sysman.db.adm.LinkingUtil;
import oracle.sysman.emo.perf.bean.ActivityDetails;
import oracle.sysman.emo.perf.bean.BaseHistActivityBean;
import oracle.sysman.emo.perf.hist.Interval;
import oracle.sysman.emo.perf.metric.ash.AshData;
import oracle.sysman.emo.perf.metric.ash.AshRawData;
import oracle.sysman.emo.perf.metric.ash.AshSessDetailData;

/**
 * Columns 1 to 3 (SQL ID, SQL type and plan hash value) have no named constant and are addressed
 * by literal index in getDataAt, getUrlAt, _compare and isColumnHidden.
 */
public class RawActivityDetailsTable extends BaseActivityDetailsTable
{
	// Column indexes

	protected static final int COLUMN_SAMPLE_TIME   = 0;
	protected static final int COLUMN_WAIT_EVENT    = 4;
	/**
	 * Indexes 5 through 11 are the wait-related columns that getDataAt shows as an empty string
	 * when a sample has no wait state.
	 */
	protected static final int COLUMN_P1    		= 5;
	protected static final int COLUMN_P2    		= 6;
	protected static final int COLUMN_P3    		= 7;
	protected static final int COLUMN_TIME_WAITED   = 8;
	protected static final int COLUMN_OBJECT   		= 9;
	protected static final int COLUMN_FILE   		= 10;
	protected static final int COLUMN_BLOCK_NUMBER  = 11;
	protected static final int COLUMN_PROGRAM   	= 12;
	protected static final int COLUMN_MODULE		= 13;
	protected static final int COLUMN_ACTION		= 14;
	protected static final int COLUMN_CLIENT_ID     = 15;
	protected static final int COLUMN_QC_SESSION_ID = 16;
	protected static final int COLUMN_QC_INSTANCE_ID= 17;
	
	protected static final int SAMPLE_TIME_COLUMN   = 0;

	/**
	 * Holds the AshRawData rows in display order. It is null after reset, which getRowCount
	 * reports as zero rows and _isDataAvailable reports as no data.
	 */
	protected ArrayList m_ashRawData = new ArrayList();
	protected int       m_sampleCount;

    public RawActivityDetailsTable (ActivityDetails adb){
        super(adb);
    }

    /**
     * Replaces all rows with the given samples in array order, then calls initTwoDDataSource. A
     * null array throws NullPointerException at data.length. An empty array leaves an empty,
     * non-null list, which still counts as available data.
     */
    void setData(AshRawData[] data)
    {
        if (m_ashRawData != null)
        {
            removeData();
            m_ashRawData = null;
        }
		// A new list is built on every call, so the old list is never shared with the new rows.
		m_ashRawData = new ArrayList();

		for (int i = 0; i < data.length; i++)
		     m_ashRawData.add(data[i]);

		initTwoDDataSource();
    }

    /**
     * Calls the base reset first, then empties and drops the list, so _isDataAvailable returns
     * false until setData runs again.
     */
    protected void reset()
    {
        super.reset();

        if (m_ashRawData != null)
            removeData();
        m_ashRawData = null;
    }

	/**
	 * Removes entries from the last index down to the first, so each call takes the current tail
	 * and nothing has to shift. With three rows it removes index 2, then 1, then 0. The list must
	 * be non-null.
	 */
	void removeData()
    {
        int nSize = m_ashRawData.size();

        for (int i = 0; i < nSize; i++)
        {
            m_ashRawData.remove(nSize-1-i);
        }
    }

	protected boolean _isDataAvailable()
    {
        return (m_ashRawData != null) ; 
    }

    /**
     * Returns zero when no data has been set or after reset; otherwise the number of samples
     * passed to setData.
     */
    public int getRowCount()
    {
        int nRowCount = (m_ashRawData == null) ? 0 : m_ashRawData.size();

        nRowCount = (m_ashRawData == null) ? 0 : m_ashRawData.size();

        return nRowCount;
    }

    /**
     * Sorts the shared row list in place with the comparator from getRowComparator. Returns false
     * and leaves the rows untouched when there is no list or exactly one row. Returns true
     * otherwise, including for an empty list.
     */
    protected boolean _doSort(int columnIndex, boolean ascending)
    {
        boolean     bSorted = false;

        if (m_ashRawData ==null || m_ashRawData.size() == 1)
            return bSorted;

        Collections.sort(m_ashRawData, getRowComparator(columnIndex, ascending));

        bSorted = true;

        return bSorted;
    }

    /**
     * Fetches the row at nIndex and turns the chosen column into a display value. Text columns
     * come back as strings, numeric ones as Long, P1 to P3 as the sample returns them, and the
     * sample time as a formatted date. A column index outside the switch yields null.
     */
    public Object getDataAt(int nIndex, int nColId)
    {

        Object m_metric = null;
        AshRawData  ash = (AshRawData)m_ashRawData.get(nIndex);

		// Wait related columns are blank when the sample has no wait state
		if (ash.getWaitStateIdx()== 0 &&
				(nColId == COLUMN_P1 
				|| nColId == COLUMN_P2
				|| nColId == COLUMN_P3
				|| nColId == COLUMN_TIME_WAITED
				|| nColId == COLUMN_OBJECT
				|| nColId == COLUMN_FILE
				|| nColId == COLUMN_BLOCK_NUMBER)) 
			return ""; 		
		
		switch (nColId)
        {
        case COLUMN_SAMPLE_TIME:
			long sampleTime = ash.getSampleTime();
            // Treats the sample time as epoch milliseconds and formats it with a short date style
            // and a medium time style in the parent bean's locale.
            return DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.MEDIUM, m_parentBean.getLocale()).format(new Date(sampleTime));

        case 1:
            return ash.getSqlId();

        case 2:
            // Shows the command name that _getCommandName derives from the opcode, not the raw
            // opcode number.
            return _getCommandName(ash.getSqlOpcode());

        case 3:
            return new Long(ash.getSqlPlanHash());

        case COLUMN_WAIT_EVENT:
            return ash.getWaitEvent();

        case COLUMN_P1:
            return ash.getP1();

        case COLUMN_P2:
            return ash.getP2();

        case COLUMN_P3:
            return ash.getP3();

        case COLUMN_TIME_WAITED:
            return new Long(ash.getTime());

		case COLUMN_OBJECT:
            return _getObjName(ash.getObjNum());
			
        case COLUMN_FILE:
            // Displays the shortened name, while _compare and the file link both use the full name
            // from _getFileName.
            return getShortFileName(_getFileName(ash.getFileNum()));

        case COLUMN_BLOCK_NUMBER:
            return new Long(ash.getBlockNum());
			
        case COLUMN_PROGRAM:
            return ash.getProgram();

        case COLUMN_MODULE:
            return ash.getModule();
			
        case COLUMN_ACTION:
            return ash.getAction();
			
        case COLUMN_CLIENT_ID:
            return ash.getClientID();
			
        case COLUMN_QC_SESSION_ID:
            return new Long(ash.getQCSessId());

        case COLUMN_QC_INSTANCE_ID:
            return new Long(ash.getQCInstId());
        }

        return m_metric;
    }

    /**
     * Returns the link target for one cell, or null for columns without a link. Most branches
     * return directly. The plan hash branch and the wait event check fall through to the shared
     * return at the end.
     */
    public String getUrlAt(int nIndex, int nColId)
    {
		String sqlDetailUrl = null;
		AshRawData  ash = (AshRawData)m_ashRawData.get(nIndex);
		
		if (nColId == 1)
		{
			// Passing true makes getUrlForSql drop the plan hash on the isSvrMan path, so the SQL
			// ID cell links by SQL ID alone.
			return getUrlForSql(nIndex, true);
		}
		else if (nColId == 3)
		{
			// Uses the default flag, which keeps the plan hash in the link.
			sqlDetailUrl = getUrlForSql(nIndex);
		}
		else if (nColId == COLUMN_OBJECT)
		{
			// An object number of -1 gets no link.
			if (ash.getObjNum() == -1)
				return null;
			else
				return _getObjURL(ash.getObjNum());
		}
		else if (nColId == COLUMN_FILE)
		{
			// Links to a DATAFILE view using the full file name, not the shortened name that
			// getDataAt displays.
			return LinkingUtil.getObjectURL("view", "", 
					_getFileName(ash.getFileNum()), "DATAFILE", m_parentBean.getContextPath(), null, 
					m_parentBean.getTargetName(), m_parentBean.getTargetType());
		}
		else if (nColId == COLUMN_MODULE)
		{
			// The module link is scoped by the service name that _getServiceName resolves from the
			// sample's service value.
			String service = _getServiceName(ash.getService());
			return LinkingUtil.getSMDetailsURL(m_parentBean.getContextPath(), 
					"reload", m_parentBean.getTargetName(), m_parentBean.getTargetType(), 
					service, ash.getModule(), "1", m_parentBean.getRefreshChoice());
		}
		else if (nColId == COLUMN_ACTION)
		{
			String service = _getServiceName(ash.getService());
			return LinkingUtil.getSMADetailsURL(m_parentBean.getContextPath(), "reload",
					m_parentBean.getTargetName(), m_parentBean.getTargetType(), service, ash
							.getModule(), ash.getAction(), m_parentBean.getRefreshChoice());		
		}
		else if (nColId == COLUMN_CLIENT_ID)
		{
			return LinkingUtil.getClientDetailsURL(m_parentBean.getContextPath(), "doLoad",
					m_parentBean.getTargetName(), m_parentBean.getTargetType(), ash.getClientID(), 
					m_parentBean.getRefreshChoice());
		}
		
		// Reached only for columns the chain above did not handle. A wait event equal to "CPU"
		// gets no histogram link; any other value, including null, does.
		if (nColId == COLUMN_WAIT_EVENT)
		{
			String waitEvent = ash.getWaitEvent();
			if (!"CPU".equals(waitEvent))
			{
				sqlDetailUrl = LinkingUtil.getWaitHistogramURL(m_parentBean.getContextPath(), 
						m_parentBean.getTargetName(), m_parentBean.getTargetType(), waitEvent);
			}
		}    	
        return sqlDetailUrl;     
    }
	
    protected String getUrlForSql(int nIndex)
    {
		return getUrlForSql(nIndex,false);
    }
	
    /**
     * Builds the SQL details link for row nIndex, or returns null when the SQL ID text is "0". On
     * the isSvrMan path it builds the 10g-style link with the refresh choice, an optional time
     * interval and the wait chart's slider positions. Otherwise it builds the pre-10g real-time
     * link with the RT_MAN refresh value.
     */
    protected String getUrlForSql(int nIndex, boolean isOracleVersion10)
    {
		String url = null;
		String id = String.valueOf(((AshRawData)(m_ashRawData.get(nIndex))).getSqlId());
		String planHash = String.valueOf(((AshRawData)(m_ashRawData.get(nIndex))).getSqlPlanHash());
		if (id != null && !"0".equals(id) && planHash != null)
		{
			if (((SessionActivityDetails) m_parentBean).isSvrMan())
			{
				// When true, the plan hash is passed as null, so the link carries only the SQL ID.
				if (isOracleVersion10)
					planHash = null;
				String startTime =null;
				String endTime = null;
				String rc = m_parentBean.getRefreshChoice();
				// An empty or null refresh choice is replaced. For example, a historical bean with
				// no choice gets HIST_CUST, and a real-time one gets RT_15.
				if (rc == null || rc.length() == 0)
					rc = (m_parentBean.isHistorical()) ? "HIST_CUST" : "RT_15";
				if (m_parentBean.isHistorical())
				{
					// A historical parent bean must be a BaseHistActivityBean for this cast. The
					// interval start and end are passed as the getTime() values of its start and
					// end.
					Interval interval = ((BaseHistActivityBean) m_parentBean).getTimeInterval().getInterval();
					startTime = String.valueOf(interval.getStartTime().getTime());
					endTime = String.valueOf(interval.getEndTime().getTime());
				}	
                url = LinkingUtil.getSQLDetailsURL10g(m_parentBean.getContextPath(), 
						m_parentBean.getTargetName(), m_parentBean.getTargetType(), id, 
						planHash, rc, startTime, endTime, 
						m_parentBean.getWaitAreaChart().getSliderLeft().toString(), 
						m_parentBean.getWaitAreaChart().getSliderRight().toString(), null, "2");
			}
			else
			{
				url = LinkingUtil.getRTSQLDetailsURLPre10g(m_parentBean.getContextPath(), 
						m_parentBean.getTargetName(), m_parentBean.getTargetType(), null, 
						id, null, null, planHash, "RT_MAN", null, null);
			}
		}
		return url;
    }	
	
    /**
     * Uses the same link logic as getUrlForSql without the version flag, so the plan hash is kept.
     * It differs in two ways: it returns an empty string instead of null when there is no SQL ID,
     * and it passes the refresh choice through unchanged even when empty.
     */
    protected String getUrlForSQLID(int nIndex)
    {
		String url = "";
		String id = String.valueOf(((AshRawData)(m_ashRawData.get(nIndex))).getSqlId());
		String planHash = String.valueOf(((AshRawData)(m_ashRawData.get(nIndex))).getSqlPlanHash());
		if (id != null && !"0".equals(id) && planHash != null)
		{
			if (((SessionActivityDetails) m_parentBean).isSvrMan())
			{
				String startTime =null;
				String endTime = null;
				if (m_parentBean.isHistorical())
				{
					Interval interval = ((BaseHistActivityBean) m_parentBean).getTimeInterval().getInterval();
					startTime = String.valueOf(interval.getStartTime().getTime());
					endTime = String.valueOf(interval.getEndTime().getTime());
				}	
                url = LinkingUtil.getSQLDetailsURL10g(m_parentBean.getContextPath(), 
						m_parentBean.getTargetName(), m_parentBean.getTargetType(), id, 
						planHash, m_parentBean.getRefreshChoice(), startTime, endTime, 
						m_parentBean.getWaitAreaChart().getSliderLeft().toString(), 
						m_parentBean.getWaitAreaChart().getSliderRight().toString(), null, "2");
			}
			else
			{
				url = LinkingUtil.getRTSQLDetailsURLPre10g(m_parentBean.getContextPath(), 
						m_parentBean.getTargetName(), m_parentBean.getTargetType(), null, 
						id, null, null, planHash, "RT_MAN", null, null);
			}
		}
		return url;
    }	
	
    /**
     * The plan hash link is the SQL ID link, which always includes the plan hash.
     */
    protected String getUrlForSqlPlanHash(int nIndex)
    {
		return getUrlForSQLID(nIndex);
    }	
	
    /**
     * On the isSvrMan path, compares two samples by SQL ID text. Otherwise it compares the decimal
     * text of their plan hashes, so the values are compared as strings through compareStrings, not
     * as numbers. Both arguments must be AshSessDetailData.
     */
    protected int compareKeys(AshData val1, AshData val2, boolean ascending)
    {
		String val1Str = "";
		String val2Str = "";
		
		if (((SessionActivityDetails) m_parentBean).isSvrMan())
		{
			val1Str = ((AshSessDetailData)val1).getSqlId();
			val2Str = ((AshSessDetailData)val2).getSqlId();
		}
		else
		{
			val1Str = String.valueOf(((AshSessDetailData)val1).getSqlPlanHash());
			val2Str = String.valueOf(((AshSessDetailData)val2).getSqlPlanHash());
		}
		
		return compareStrings(val1Str, val2Str, ascending);
    }

    /**
     * Handles nulls first, regardless of the ascending flag. Two nulls give 0, a null first
     * argument gives 1, and a null second argument gives -1. Otherwise both values must be
     * AshRawData. Each column is compared with the helper that fits its value type, and a column
     * outside the switch compares as equal.
     */
    protected int _compare(Object val1, Object val2, boolean ascending, int column)
    {
        int result = 0;

        if (val1 == null && val2 == null)
            return result;
        else if (val1 == null && val2 != null)
            return 1;
        else if (val1 != null && val2 == null)
            return -1;

        AshRawData    ash1 = (AshRawData)val1;
        AshRawData    ash2 = (AshRawData)val2;

        switch (column)
        {
        case COLUMN_SAMPLE_TIME:
            result = compareLongs(ash1.getSampleTime(), ash2.getSampleTime(), ascending);
            return result;

        case 1:
            result = compareStrings(ash1.getSqlId(), ash2.getSqlId(), ascending);
            return result;

        case 2:
            // Orders by the command names shown in the table, not by the numeric opcode.
            result = compareStrings(_getCommandName(ash1.getSqlOpcode()), _getCommandName(ash2.getSqlOpcode()),
                                  ascending);
            return result;

        case 3:
            result = compareLongs(ash1.getSqlPlanHash(), ash2.getSqlPlanHash(), ascending);
            return result;
        case COLUMN_WAIT_EVENT:
            result = compareStrings(ash1.getWaitEvent(), ash2.getWaitEvent(), ascending);
            return result;
        case COLUMN_P1:
            result = compareBigIntegers(ash1.getP1(), ash2.getP1(), ascending);
            return result;

        case COLUMN_P2:
            result = compareBigIntegers(ash1.getP2(), ash2.getP2(), ascending);
            return result;

        case COLUMN_P3:
            result = compareBigIntegers(ash1.getP3(), ash2.getP3(), ascending);
            return result;

        case COLUMN_TIME_WAITED:
            result = compareLongs(ash1.getTime(), ash2.getTime(), ascending);
            return result;

		case COLUMN_OBJECT:
            // Orders by the resolved object name rather than the object number, matching what
            // getDataAt displays.
            result = compareStrings(_getObjName(ash1.getObjNum()), _getObjName(ash2.getObjNum()),
                    ascending);
            return result;

        case COLUMN_FILE:
            result = compareStrings(_getFileName(ash1.getFileNum()), _getFileName(ash2.getFileNum()), ascending);
            return result;

        case COLUMN_BLOCK_NUMBER:
            result = compareLongs(ash1.getBlockNum(), ash2.getBlockNum(), ascending);
            return result;

        case COLUMN_PROGRAM:
            result = compareStrings(ash1.getProgram(), ash2.getProgram(), ascending);
            return result;

        case COLUMN_MODULE:
            result = compareStrings(ash1.getModule(), ash2.getModule(), ascending);
            return result;

        case COLUMN_ACTION:
            result = compareStrings(ash1.getAction(), ash2.getAction(), ascending);
            return result;

        case COLUMN_CLIENT_ID:
            result = compareStrings(ash1.getClientID(), ash2.getClientID(), ascending);
            return result;

        case COLUMN_QC_SESSION_ID:
            result = compareLongs(ash1.getQCSessId(), ash2.getQCSessId(), ascending);
            return result;

        case COLUMN_QC_INSTANCE_ID:
            result = compareLongs(ash1.getQCInstId(), ash2.getQCInstId(), ascending);
            return result;
        }

        return result;
    }

    /**
     * Builds the type array once and caches it in m_columnTypes; entries follow the column
     * constants. The entries set to 100 are exactly the columns for which getUrlAt builds links.
     */
    public int[] getColumnTypes()
    {
        if (m_columnTypes == null)
        {
            m_columnTypes = new int[] {
				0,   // Sample Time
				100, // SQL ID
				0,   // SQL Type
				100, // Plan Hash Value
				100, // Wait Event
				0,   // P1
				0,   // P2
				0,   // P3
				0,   // Time Waited
				100, // Object
				100, // File
				0,   // Block Number
				0,   // Program
				100, // Module
				100, // Action
				100, // Client Id
				0,   // QC Session Id
				0    // QC Instance Id
			};
        }

        return m_columnTypes;
    }

    /**
     * Loads the header labels from the resource bundle once and caches them. Their order must
     * match the column constants, because getDataAt and _compare address columns by index.
     */
    public String[] getColumnNames()
    {
        if (m_columnNames == null)
        {
			m_columnNames = new String[] {
                       getBundle().getString("SAMPLE_TIME_HEADER"),
                       getBundle().getString("SQL_ID"),
                       getBundle().getString("SQL_TYPE"),
					   getBundle().getString("PLAN_HASH_VALUE_HEADER"),
                       getBundle().getString("WAIT_EVENT_HEADER"),
					   getBundle().getString("P1_HEADER"),
					   getBundle().getString("P2_HEADER"),
					   getBundle().getString("P3_HEADER"),
					   getBundle().getString("TIME_WAITED_HEADER"),
					   getBundle().getString("OBJECT_HEADER"),
					   getBundle().getString("FILE_HEADER"),
					   getBundle().getString("BLOCK_NUM_HEADER"),
					   getBundle().getString("PROGRAM_HEADER"),
					   getBundle().getString("MODULE_HEADER"),
					   getBundle().getString("ACTION_HEADER"),
					   getBundle().getString("CLIENT_ID_HEADER"),
					   getBundle().getString("QC_SESSION_ID_HEADER"),
					   getBundle().getString("QC_INSTANCE_ID_HEADER")	 
             };
        }

        return m_columnNames;
    }
	
    /**
     * Hides the SQL type and plan hash columns unless the parent reports isSvrMan. The parent bean
     * must be a SessionActivityDetails.
     */
    public boolean isColumnHidden(int column)
    {
    	if ((column == 2 || column == 3) && (!((SessionActivityDetails) m_parentBean).isSvrMan()))
        {
    		return true;
        }
    		
        return false;
    }


}
