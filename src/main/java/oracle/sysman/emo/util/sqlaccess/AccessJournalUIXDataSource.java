package oracle.sysman.emo.util.sqlaccess;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.cabo.ui.RenderingContext;
import oracle.sysman.emo.util.UIXDataSource;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
	Data source for the access advisor journal table. All journal entries of
	the task are read from the db when the data source is created.
 */

public class AccessJournalUIXDataSource extends UIXDataSource
{

	private static final int S_SEVERITY_COLUMN_IDX = 0;
	private static final int S_ENTRY_COLUMN_IDX = 1;
	private static final int S_ORDER_COLUMN_IDX = 2;
	private static final int[] m_columnTypes ={0, 
											 0, 
											 5};


   // the journal entry types

	private static final String INFO_STATUS = "INFORMATIONAL";
	private static final String WARNING_STATUS = "WARNING";
	private static final String FATAL_STATUS = "FATAL";
	private static final String ERROR_STATUS = "ERROR";
   
   // the severity icons and descriptions

   private String m_infoIcon = null;
   private String m_warningIcon = null;
   private String m_failureIcon = null;

   private String m_infoDesc = null;
   private String m_warningDesc = null;
   private String m_failureDesc = null;
	
	//cached class of the message bundle
	static Class sqlAccessMsgClass;
  
	/**
	 * Constructor. Get the data from the db at this pt for usage in getDataAt()
	 * @param dbcon connection used to read the journal
	 * @param taskId id of the task whose journal is shown
	 * @param a_iconsPath prefix for the severity icon paths, may be null
	 * @param locale locale of the severity descriptions
	 */
	public AccessJournalUIXDataSource(EMConnection dbcon, String taskId, String a_iconsPath, Locale locale)
	{
		// m_columnTypes has one entry per column: severity, entry and order, in that order.
		super(m_columnTypes); //with col types specified
		setBlockSize(10);
		
		//Without a path prefix the icon paths are used as they are
		if(a_iconsPath != null)
		{
			m_infoIcon = a_iconsPath + "/images/infoicon_active.gif" ;
			m_warningIcon =  a_iconsPath + "/images/warning.gif" ;
			m_failureIcon =  a_iconsPath + "/images/critical.gif" ;
		}
		else
		{
			m_infoIcon = "/images/infoicon_active.gif";
			m_warningIcon = "/images/warning.gif";
			m_failureIcon = "/images/critical.gif";
		}

		// The bundle class is loaded once and cached in a static field. A missing class surfaces
		// as NoClassDefFoundError, and a missing key in the bundle throws
		// MissingResourceException.
		ResourceBundle bundle = ResourceBundle.getBundle((sqlAccessMsgClass==null ? (sqlAccessMsgClass=loadClass("oracle.sysman.db.rsc.sqla.SqlAccessMsg")) : sqlAccessMsgClass).getName(), locale);

		m_infoDesc = bundle.getString("INFO");
		m_warningDesc = bundle.getString("WARNING");
		m_failureDesc = bundle.getString("ERROR");
					
		getData(dbcon, taskId);
	}

	private void getData(EMConnection dbcon, String taskId)
	{
		ResultSet rs = null;
		PreparedStatement ps = null;
		// Throws NumberFormatException on a non-numeric or null taskId. This happens before the
		// try block, so the exception reaches the caller instead of being swallowed.
		int iTaskId = Integer.valueOf(taskId).intValue();
		
		// Clears the data source so a repeated load starts from an empty table.
		removeAllRows();
		setRowCountInteger(0);
		setShowAll(false);
		// Starts at -1 so that the first increment yields row index 0.
		int row_count = -1;
		try			
		{
			// Both binds take the same task id, one for each branch of the UNION ALL. The ORDER BY
			// sorts the combined rows, so entries from the task journal and the workload journal
			// come out interleaved by sequence number.
			ps = dbcon.prepareStatement("SELECT journal_entry_type, journal_entry, journal_entry_seq " +
										"FROM dba_advisor_journal " +
										"WHERE task_id = :1 " +
										"UNION ALL " +
										"SELECT journal_entry_type, journal_entry, journal_entry_seq " +
										"FROM dba_advisor_sqlw_journal j, dba_advisor_sqla_wk_map m " +
										"WHERE task_id = :2 AND m.workload_id = j.workload_id " +
										"ORDER BY journal_entry_seq ASC");
			ps.setInt(1, iTaskId);
			ps.setInt(2, iTaskId);
		
			rs = ps.executeQuery();
		
			String entry_type = null;
			while(rs.next())
			{
				row_count++; //index of row is 1 less than row count always.
				//add one row for this entry
				addRows(1);
			
				//severity col; unknown entry types are shown as informational
				entry_type = rs.getString(1);
				
				if (FATAL_STATUS.equals(entry_type) || ERROR_STATUS.equals(entry_type))
				{
					setDataAt(row_count, S_SEVERITY_COLUMN_IDX, entry_type);
				}
				else if (WARNING_STATUS.equals(entry_type))
				{
					setDataAt(row_count, S_SEVERITY_COLUMN_IDX, entry_type);
				}
				else
				{
					setDataAt(row_count, S_SEVERITY_COLUMN_IDX, INFO_STATUS);
				}
				
				//Entry col is next directly
				setDataAt(row_count, S_ENTRY_COLUMN_IDX, rs.getString(2));
			
				//Order col is next
				setDataAt(row_count, S_ORDER_COLUMN_IDX, Long.valueOf(row_count + 1));
			}
			
			// Marks the order column as the current sort column. The meaning of the second
			// argument is defined by UIXDataSource.
			setColumnSortingStatus(2, 2); // Column 2 is the order column
	   
		}
		catch(SQLException sqle)
		{
			return;
		}
		catch(Exception e)
		{
			return;
		}
		finally
		{
			// Closes the statement and result set on every path, including the early returns
			// above.
			JDBCUtil.close(ps, rs);
		}
	}

	public void sort(int columnIndex, boolean ascending)
	{
		super.sort(columnIndex, ascending);
		
		//After sorting start from the beginning at row 1
		setStartIndex(1);
	}
	
	//Values not supplied by the superclass are taken from the stored rows.
	public Object selectValue(RenderingContext context, Object key)
	{
		Object key_info = null;
		String severity;
		Object retained_list = super.selectValue(context,key);
    	
		if(retained_list == null)
		{
			if ((key.equals("severityCol")))
			{
				// Reads from the row at m_rowIndex, which the superclass is expected to position
				// before this call.
				severity = (String)getDataAt(m_rowIndex, S_SEVERITY_COLUMN_IDX);
				if (WARNING_STATUS.equals(severity))
				{ 
					key_info = m_warningIcon;
				}
				else if (FATAL_STATUS.equals(severity) || ERROR_STATUS.equals(severity))
				{
					key_info = m_failureIcon;
				}
				else
				{
					key_info = m_infoIcon;
				}			
			}
			else if ((key.equals("severityDesc")))
			{
				severity = (String)getDataAt(m_rowIndex, S_SEVERITY_COLUMN_IDX);
				if (WARNING_STATUS.equals(severity))
				{ 
					key_info = m_warningDesc;
				}
				else if (FATAL_STATUS.equals(severity) || ERROR_STATUS.equals(severity))
				{
					key_info = m_failureDesc;
				}
				else
				{
					key_info = m_infoDesc;
				}
			}
			else if ((key.equals("entryCol")))
			{
				key_info = getDataAt(m_rowIndex, S_ENTRY_COLUMN_IDX);
			}
			else if ((key.equals("orderCol")))
			{
				key_info = getDataAt(m_rowIndex, S_ORDER_COLUMN_IDX);
			}
			else if ((key.equals("severitySort")))
			{
				key_info = getColumnSortingStatusString(S_SEVERITY_COLUMN_IDX);
			}
			else if ((key.equals("entrySort")))
			{
				key_info = getColumnSortingStatusString(S_ENTRY_COLUMN_IDX);
			}
			else if ((key.equals("orderSort")))
			{
				key_info = getColumnSortingStatusString(S_ORDER_COLUMN_IDX);
			}
		}
		// A value from the superclass takes precedence. An unrecognized key yields null.
		return (retained_list != null) ? retained_list : key_info;

	}

	//Like Class.forName, but throws NoClassDefFoundError instead of a checked exception.
	static Class loadClass(String className)
	{
		try
		{
			return Class.forName(className);
		}
		catch (ClassNotFoundException cne)
		{
			throw new NoClassDefFoundError(cne.getMessage());
		}
	}
}
