/*
 * Builds a tree of duplicate SQL statements from the DUPLICATE_SQL metric result for display, and
 * computes CPU-load and parse-time ratios from v$sysstat. init loads the metric result, then
 * getNodeValue rebuilds the tree through getDuplicateSqls and checkEmptyList, then the ratios are
 * queried. Consecutive metric rows sharing a plan key become one group: the first row is a
 * top-level node under a disabled root, and the rows after it become its non-expandable children.
 * getTreeData hands out the root, which is null when there are no groups.
 */
package oracle.sysman.emo.perf.bean.sql;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.PreparedStatement;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Comparator;
import java.util.Date;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleResultSet;
import oracle.sysman.db.adm.LinkingUtil;
import oracle.sysman.db.rsc.inst.DBMsg;
import oracle.sysman.db.uix.DBUtil;
import oracle.sysman.db.util.ColumnInfo;
import oracle.sysman.db.util.GenDataObjectList;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.emo.adm.DBMonitoringObject;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
 * This class represents the set of sql statements that are duplicates of
 * each other, varying primarily with regard to whitespace and comments.
 */
public class DuplicateSql extends DBMonitoringObject
{
    /**
     * Root of the duplicate tree, replaced on each getNodeValue call and set to null when the tree
     * has no top-level nodes.
     */
    private DataObject m_rootNode = null;
	/**
	 * "okNode" or "errNode" from the most recent createNode call; stays null when the metric
	 * result has no rows.
	 */
	private String m_nodeValue = null;
	private String m_errMsg = null;
	private MetricResult m_metricResult = null;
    private ResourceBundle m_resBundle = null;
    private MyComparator m_comparator = null;
    private ColumnInfo[] m_colInfo = null;
	/**
	 * Both ratios remain 0.0 when the v$sysstat query or the arithmetic fails, because the
	 * exception is only logged.
	 */
	private double m_cpuRatio;
	private double m_parseRatio;

    private static Category s_log = Category.getInstance("em.db.perf.sql");

	public DuplicateSql()
	{
		super();
	}

    public String getHeader()
    {
        return getBundle().getString("DUP_SQL_STMTS");
    }

    /**
     * The metric result must be loaded before getNodeValue, since getDuplicateSqls reads
     * m_metricResult; any exception is logged rather than rethrown.
     */
    public void init(EMConnection con)
        throws Exception
    {
		try
		{
			String targetName = getTargetName();
			String targetType = getTargetType();
			m_metricResult = DBUtil.getMetricResult(getServletRequest(), targetName, targetType, 
				"DUPLICATE_SQL", null);

			getNodeValue(); // sets m_rootNode

			initParseAndCPUTime(con);
		}
		catch (Exception e)
		{
			logStackTrace(e);
		}
	}

	private void initParseAndCPUTime(EMConnection con)
	{
		// The code takes the first returned row's value as the CPU used and the second row's value
		// as the parse time.
		final String CQ = "SELECT value FROM v$sysstat WHERE name = 'CPU used by this session' OR " +
						  "name = 'parse time cpu'";
		PreparedStatement ps = null;
		OracleResultSet rs = null;
		try
		{
			ps = con.prepareStatement(CQ);
			rs = (OracleResultSet)ps.executeQuery();
			if (rs != null && rs.next())
			{
				double cpuTime = rs.getDouble(1);

				rs.next();
				double parseTime = rs.getDouble(1);

				long dt = con.getDeltaTime();
				long st = con.getStartupTime();
				long curTime = new Date().getTime();
				// The millisecond difference is divided as a long, so it is truncated to whole
				// seconds before widening, e.g. 90500 ms gives 90.0.
				double upTime = (curTime - dt - st)/1000;
				// Example: cpuTime 1800, upTime 900 and cpu_count 2 give a CPU ratio of 1.0; a
				// parseTime of 90 then gives a parse ratio of 5.0 percent.
				m_cpuRatio = cpuTime / upTime / Integer.parseInt(con.getDatabaseParameter("cpu_count"));
				m_parseRatio = (parseTime * 100) / cpuTime;
			}
		}
		catch (Exception excp)
		{
            if (s_log.isEnabledFor(Priority.ERROR))
            {
                s_log.error("DuplicateSql.initParseAndCPUTime() failed.", excp);
            }
		}
		finally
		{
			JDBCUtil.close(ps);
		}
	}

	public String getCPURatio()
	{
		// Uses the page locale's decimal symbols with two fixed decimals, so 0.5 formats as
		// "0.50".
		DecimalFormatSymbols symbols = new DecimalFormatSymbols(getLocale());
		return new DecimalFormat("#0.00", symbols).format(m_cpuRatio);
	}

	public String getParseRatio()
	{
		DecimalFormatSymbols symbols = new DecimalFormatSymbols(getLocale());
		return new DecimalFormat("#0.00", symbols).format(m_parseRatio);
	}	

	public boolean isVersion10gR2OrHigher()
	{
		return getConnection().isVersionEqualOrHigher("10.2");
	}

    /**
     * Rebuilds the tree on every call, so the tree reflects the currently loaded metric result;
     * returns the status of the last node created.
     */
    public String getNodeValue()
    {
        m_rootNode = getDuplicateSqls();
        checkEmptyList();
		return m_nodeValue; 
	}

    /**
     * This method checks whether the generated tree data has an empty node children list;
     * if so, the root node is set to null (to be recognized as empty list), otherwise
     * the children list is sorted.
     */
    public void checkEmptyList()
    {
        // Relies on m_rootNode being non-null, which holds because getDuplicateSqls always returns
        // a root; a null root afterwards signals an empty list to callers.
        GenDataObjectList list =  (GenDataObjectList) m_rootNode.selectValue(null, "nodes");
        if (list == null || list.getMax() == 0)
        {
            m_rootNode = null;
            return;
        }

        // sort the top-level nodes by their duplicates count
		list.sort(0);

        return;
	}

    public String getErrorMessage() 
    {
        return m_errMsg; 
	}

    /**
     * The header order (plan hash value, then SQL text) must stay aligned with
     * getColumnFormatData's number-then-text order.
     */
    public DataObjectList getColumnHeaderData()
    {
        GenDataObjectList returnList = new GenDataObjectList(false);
		DictionaryData headerDD = new DictionaryData();
        headerDD.put("text", getBundle().getString("PLAN_HASH_VALUE") ); 
		returnList.addItem(headerDD);

        headerDD = new DictionaryData();
        headerDD.put("text", getBundle().getString("HDR_SQL_TEXT") ); 
		returnList.addItem(headerDD);

        return returnList;
    }

    public DataObjectList getColumnFormatData()
    {
        GenDataObjectList returnList = new GenDataObjectList(false);
		DictionaryData formatDD = new DictionaryData();
        formatDD.put("columnDataFormat", "numberFormat");
		returnList.addItem(formatDD);

		formatDD = new DictionaryData();
        formatDD.put("columnDataFormat", "textFormat");
		returnList.addItem(formatDD);

        return returnList;
    }

    public DataObject getTreeData()
    {
        return m_rootNode;
    }

    /**
     * Grouping only compares each row with the previous group key, so rows keyed A, A, B yield A
     * with one child A, then B; a later A forms a new group.
     */
    private DataObject getDuplicateSqls()
    {
        boolean isFirstDuplicate = true;
        DictionaryData dupNode = null;

	    DictionaryData returnValue = createRootNode();

        Vector valueRows = m_metricResult.getValueRows();

        if (valueRows == null)
        {
			return returnValue;
        }

        DictionaryData tempNode = null;

        // processing the returned duplicate sql statements
        String prevPHV = "";
        String currentPHV = "";
        ValueRow row = null;

        for (int i=0; i < valueRows.size(); i++)
		{
            row = (ValueRow) valueRows.elementAt(i);
	        tempNode = createNode( row, "collapsed", false );

			// On 10.2 and higher the grouping key comes from additionalIdentifier, otherwise from
			// planHashValue.
			if ( getConnection().isVersionEqualOrHigher("10.2") )
			{
				currentPHV = row.getValue("additionalIdentifier");
			}
			else
			{
				currentPHV = row.getValue("planHashValue");
			}

			// A repeat of the current key is attached under the group's first node, with a blank
			// duplicates count and no expander.
			if ( prevPHV.equals( currentPHV ))
			{
    	        // fill the empty node list for the child
        	    tempNode.put( "duplicates", "" );
            	tempNode.put("expandable", "no" );
				addChildToParent( tempNode, dupNode );
				continue;
			}

            addChildToParent(tempNode, returnValue);
            if (isFirstDuplicate)
			{
				isFirstDuplicate = false;
			}
            prevPHV = currentPHV;
            dupNode = tempNode;
		}

		return returnValue;
	}

    /**
     * The child list is created lazily with the column info, whose comparator is what list.sort(0)
     * in checkEmptyList uses.
     */
    private void addChildToParent(DictionaryData node, DictionaryData parent)
	{
        // enable the collapsing and expanding
        // if the nodes do not have the list of child nodes, construct the list
        GenDataObjectList subList =  (GenDataObjectList) parent.selectValue(null, "nodes");
        if (subList == null)
        {
            subList = new GenDataObjectList(false);
            subList.setColumnInfo(getColumnInfo());
            parent.put("nodes", subList);
        }

        subList.addItem(node);
	}

    /**
     * The root holds the localized label in the duplicates column, is always expanded and is
     * disabled, so it acts only as a container.
     */
    private DictionaryData createRootNode()
    {
        final String PHV = "";

	    DictionaryData rootNode = new DictionaryData();
        rootNode.put("duplicates", getBundle().getString("DUP_SQL_DUPLICATE") ); 
		rootNode.put("planHashValue", PHV);
        rootNode.put("sqlText", PHV);
        rootNode.put("expandable", "expanded" );
        rootNode.put("disabled", new Boolean(true) );

        return rootNode;
    }

    /**
     * On 10.1 and higher the detail link uses sqlIdentifier and planHashValue; earlier versions
     * build the pre-10g link, which also passes additionalIdentifier. On failure the partly filled
     * node is still returned and m_nodeValue becomes "errNode".
     */
    private DictionaryData createNode(ValueRow row, String expandable, boolean disabled)
    {
        DictionaryData tempNode = new DictionaryData();

        // adding the column values
        try
		{
            tempNode.put( "duplicates", row.getValue("duplicates") ); 
            tempNode.put( "planHashValue", row.getValue("planHashValue") );
            tempNode.put( "sqlText", row.getValue("sqlText") );

            if (expandable != null)
			{
                tempNode.put("expandable", expandable);
			}
            tempNode.put("disabled", new Boolean(disabled));

			// SQL Detail URL
			String hyperlink;

			if ( getConnection().isVersionEqualOrHigher("10.1") )
			{
				hyperlink = LinkingUtil.getSQLDetailsURL10g(getContextPath(), getTargetName(), getTargetType(),
					row.getValue("sqlIdentifier"), row.getValue("planHashValue"),
					null, null, null, null, null, null, null);
			}
			else
			{
				hyperlink = LinkingUtil.getRTSQLDetailsURLPre10g(getContextPath(), getTargetName(), getTargetType(),
					null, row.getValue("sqlIdentifier"), row.getValue("additionalIdentifier"),
					null, row.getValue("planHashValue"), null, null, null);
			}
			if ( hyperlink != null )
			{
				tempNode.put("sqlDetailURL", hyperlink);
			}

			m_nodeValue = "okNode";
		}
		catch (Exception e)
		{
			logStackTrace(e);
			m_nodeValue = "errNode";
		}

        return tempNode;
	}

    /**
     * Holds a single column, so index 0 in sort(0) refers to this duplicates comparator; the array
     * is built once and shared by every sub-list.
     */
    private ColumnInfo[] getColumnInfo()
    {
        if (m_colInfo == null)
        {
            m_colInfo = new ColumnInfo[1];
            m_colInfo[0] = new ColumnInfo("nodeCol", getComparator(), false);
        }

        return m_colInfo;
    }

    private MyComparator getComparator()
    {
        if (m_comparator == null) 
		{
            m_comparator = new MyComparator();
		}

        return m_comparator;
    }

    private class MyComparator implements Comparator
    {
        /**
         * Orders by the parsed duplicates count, ascending, with null counts placed last; "3"
         * sorts before "10" because the comparison is numeric, not textual.
         */
        public int compare(Object o1, Object o2)
        {
            DictionaryData dd1 = (DictionaryData)o1;
            DictionaryData dd2 = (DictionaryData)o2;

            String duplicates1 = (String)dd1.selectValue(null, "duplicates");
            String duplicates2 = (String)dd2.selectValue(null, "duplicates");

            // put strings that are null at the end
            if ((duplicates1 == null) && (duplicates2 == null)) return 0;
            if ((duplicates1 == null) && (duplicates2 != null)) return 1;
            if ((duplicates1 != null) && (duplicates2 == null)) return -1;

            int count1 = Integer.parseInt(duplicates1);
            int count2 = Integer.parseInt(duplicates2);
            return (count1 == count2) ? 0 : ((count1 > count2) ? 1 : -1);
        }

        /**
         * Any two MyComparator instances count as equal because none of them carries state.
         */
        public boolean equals(Object obj) 
		{
            return (obj instanceof MyComparator);
        } 
    }

    /**
     * The bundle is resolved once, for the locale in effect at the first call, and then reused.
     */
    private ResourceBundle getBundle() 
    {
  	    if (m_resBundle == null) 
			m_resBundle = ResourceBundle.getBundle(DBMsg.class.getName(), getLocale());
        return m_resBundle;
    }

	/**
	 * Falls back to the current time when no metric result has been loaded.
	 */
	public java.util.Date getDateCollected()
	{
		if (m_metricResult != null)
			return m_metricResult.getComputeDate();
		else
			return new java.util.Date();
	}	

	/**
	 * Logs the whole stack trace as a single error entry.
	 */
	private static final void logStackTrace(Throwable exception)
	{
		StringWriter sw = new StringWriter(1000);
		PrintWriter pw = new PrintWriter(sw);
		exception.printStackTrace(pw);
		s_log.error(sw.toString());
	}
}
