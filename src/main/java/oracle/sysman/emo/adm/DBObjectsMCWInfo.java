package oracle.sysman.emo.adm;

import java.sql.SQLException;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.Vector;

import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.util.jdbc.EMConnection;

public class DBObjectsMCWInfo
{
	private String m_id = null;
	private String m_sql = null;
	private String m_mcwColumnNames[] = null;
	private int m_mcwColumnTypes[] = null;
	private Locale m_locale = null;
	protected int m_mcwSqlNumberIndexes[] = null;
	private String m_url = null;
	private int m_sqlBindingMetadata[] = null;
	private EMConnection m_emConnection = null;

	private boolean m_bExceedMaxRowCount = false;

	public static final int BIND_OBJECT_NAME = 0;
	public static final int BIND_SCHEMA_NAME = 1;
	public static final int BIND_STATUS = 2;

	public static final int MAX_NUM_ORDER_BY = 8;
	public static final int COLUMN_NAMES_COL = 2;

	public DBObjectsMCWInfo(String id, String sql, String columnNames[], int col_types[], String url)
	{
		this(id, sql, columnNames, col_types, url, null);
	}

	public DBObjectsMCWInfo(String id, String sql, String columnNames[], int col_types[], String url, int sql_number_index[])
	{
		m_id = id;
		m_sql = sql;
		m_mcwColumnNames = columnNames;
		m_mcwColumnTypes = col_types;
		m_url = url;
		m_mcwSqlNumberIndexes = sql_number_index;
	}

	public void setLocale(Locale locale)
	{
		m_locale = locale;
	}
	public Locale getLocale()
	{
		return m_locale;
	}

	public String getId()
	{
		return m_id;
	}

	public String getDisplayName()
	{
		return m_id;
	}

	public String getSQL()
	{
		return m_sql;
	}
	/** Sometimes the SQl may need to modified */
	public void setSQL(String sql)
	{
		m_sql = sql;
	}

	public String[] getColumnNames()
	{
		return m_mcwColumnNames;
	}

	/** Sometimes the Column Names may need to modified */
	public void setColumnNames(String sNames[])
	{
		m_mcwColumnNames = sNames;
	}

	public int[] getColumnTypes()
	{
		return m_mcwColumnTypes;
	}

	public void setColumnTypes(int nTypes[])
	{
		m_mcwColumnTypes = nTypes;
	}

	public int[] getSqlNumberIndexes()
	{
		return m_mcwSqlNumberIndexes;
	}

	public void setSqlNumberIndexes(int sqlNumberIndexes[])
	{
		m_mcwSqlNumberIndexes = sqlNumberIndexes;
	}

	public String getURL()
	{
		return m_url;
	}
	public void setURL(String url)
	{
		m_url = url;
	}

	public int[] getSQLBindingMetadata()
	{
		return m_sqlBindingMetadata;
	}
	public void setSQLBindingMetadata(int sqlBindingMetadata[])
	{
		m_sqlBindingMetadata = sqlBindingMetadata;
	}

	/** Queries the db for a given sql statement, and returns a List object
	 ** override to satisfy any special processing
	 */
	public List getRows(EMConnection conn, String sql, String[] sBind, int maxNumRows) throws SQLException
	{
		List result = null;

		// Kept so that getEMConnection can return the connection of the most recent query.
		m_emConnection = conn;

		// For DATAFILES the sql argument is ignored. Two fixed queries run instead and the second
		// one's rows are appended to the first's. Each query is capped at maxNumRows on its own,
		// so up to twice that many rows can come back.
		if (getId().equals( "DATAFILES" ))
		{
			String sql_1 = "";

			// Pick the datafile query matching the database version
			if (conn.isVersionEqualOrHigher("10.2"))
			{
				sql_1 = DBObjectsSQLList.df_1_sql_10gR2;
			}
			else if (conn.isVersionEqualOrHigher("10.1"))
			{
				sql_1 = DBObjectsSQLList.df_1_sql_10g;
			}
			else if (conn.isVersionEqualOrHigher("9.0"))
			{
				sql_1 = DBObjectsSQLList.df_1_sql_9i;
			}
			else
			{
				sql_1 = DBObjectsSQLList.df_1_sql;
			}

			String sql_2 = DBObjectsSQLList.df_2_sql;

			if (sBind == null)
			{
				result = conn.executeQuery(sql_1, maxNumRows, 100);
				result.addAll( conn.executeQuery(sql_2, maxNumRows, 100) );
			}
			else
			{
				result = conn.executeQuery(sql_1, sBind, maxNumRows, 100);
				result.addAll( conn.executeQuery(sql_2, sBind, maxNumRows, 100) );
			}
		}
		else
		{
			if (sBind == null)
			{
				result = conn.executeQuery(sql, maxNumRows, 100);
			}
			else
			{
				result = conn.executeQuery(sql, sBind, maxNumRows, 100);
			}

			if (getId().equals( "INDEXES" ))
			{
				result = getIndexesRows(result);
			}
		}

		return result;
	}

	/** Parses the Indexes List for all list of index columns as a single concatenated Column
	 ** with no limit on the number of rows returned.
	 */
	public List getIndexesRows(List oldResult)
	{
		return getIndexesRows(oldResult, -1);
	}

	/** Parses the Indexes List for all list of index columns as a single concatenated Column
	 ** Note: a zero or negative value for maxNumRows indicates no limit on maximum number of rows that can
	 ** be returned.
	 */
	public List getIndexesRows(List oldResult, int maxNumRows)
	{
		// If the old result is null return a null list
		if (oldResult == null) return null;
		String sColumns = "";
		String[] sCurrentRow;
		Vector newResult = new Vector();
		Vector vecData;
		Hashtable htResult = new Hashtable();
		String sRowKey = "";
		String[] sRowData;

		// Rows that agree on every column except COLUMN_NAMES_COL count as one index. Their column
		// names are joined with ", " into that column. For example, (SCOTT, IDX1, C1, VALID) and
		// (SCOTT, IDX1, C2, VALID) become one row with "C1, C2".
		for (int ii=0; ii<oldResult.size(); ii++)
		{
			sRowKey = "";
			sRowData = (String[]) oldResult.get(ii);
			for (int jj=0; jj<sRowData.length; jj++)
			{
				if (jj != COLUMN_NAMES_COL)
				{
					// The key is built from every other column with a trailing space after each
					// value, so values of different lengths cannot run together into the same key.
					sRowKey = sRowKey + sRowData[jj] + " ";
				}
			}
			if (!htResult.containsKey(sRowKey))
			{
				sColumns = "";
			}
			else
			{
				sColumns = ((Vector) htResult.get(sRowKey)).get(COLUMN_NAMES_COL) + ", ";
			}
			sColumns = sColumns + sRowData[COLUMN_NAMES_COL] + ", ";

			vecData = new Vector();
			for (int jj=0; jj < sRowData.length; jj++)
			{
				vecData.add(jj, sRowData[jj]);
			}
			// Drops the trailing ", " that was added after the last column name.
			vecData.set(COLUMN_NAMES_COL, sColumns.substring(0, sColumns.length() - 2));

			if (htResult.containsKey(sRowKey))
			{
				htResult.remove(sRowKey);
			}
			// The row for a key is replaced each time, so it ends up with the list built up to the
			// last row having that key.
			htResult.put(sRowKey, vecData);
		}

		int numberResultsRetrieved = 0;
		// Hashtable enumeration order is unspecified, so the returned rows need not follow the
		// query's ORDER BY.
		Enumeration things = htResult.keys();
		while (things.hasMoreElements())
		{
			vecData = (Vector) htResult.get((String)things.nextElement());
			Object t[] = vecData.toArray();
			sRowData = new String[t.length];
			for (int ii=0; ii < t.length; ii++)
			{
				sRowData[ii] = (String) t[ii];
			}
			// Method part of the newResult ONLY if the numberResultsRetrieved is
			// less than the maxNumRows parameter
			// If the maxNumRows passed in is ZERO or a negative number this
			// indicates that the caller wants ALL the data back.
			if (maxNumRows > 0)
			{
				// Once more groups exist than maxNumRows, the flag is set and the first maxNumRows
				// groups are returned. This code never clears the flag again.
				if (numberResultsRetrieved >= maxNumRows)
				{
					// This query returned too many rows

					m_bExceedMaxRowCount = true;

					return newResult;
				}
				// add the row of data to the result
				newResult.add(sRowData);
			}
			else
			{
				newResult.add(sRowData);
			}
			numberResultsRetrieved ++;
		} // while loop

		return newResult;
	} // getIndexesRows()

	/**
	 ** The query returned too many rows
	 */
	public boolean isExceedMaxRowCount()
	{
		return m_bExceedMaxRowCount;
	}

	public EMConnection getEMConnection()
	{
		return m_emConnection;
	}

   /** Hook for subclasses to supply additional data for a cell; returns null by default.
    */
   public Object getDataAt(int row, int col, int modelType, PageInfo pageInfo)
	{
		return null;
	}

	public String getImageAt(int row, int col, int modelType, PageInfo pageInfo)
	{
		return null;
	}

	/** Strip out commas from db objects */
	protected String getStringWithoutCommas(Object oLine)
	{
		StringBuffer sb = new StringBuffer();
		// Null input yields null, and text without commas is returned unchanged. For example,
		// "1,234,5" becomes "12345".
		String test = oLine == null ? "" : oLine.toString();

		if (test == null || test.indexOf(",")==-1)
		{
			return oLine == null ? null : oLine.toString();
		}
		else
		{
			test = oLine.toString();
			while (test.indexOf(",") != -1)
			{
				sb.append(test.toString().substring(0, test.indexOf(",")));
				test = test.substring(test.indexOf(",")+1);
			}
			sb.append(test);
			return sb.toString();
		}
	}

	/** getImageWidthAt() method */
	public String getImageWidthAt(int rowIndex, int colIndex, int modelType, PageInfo pageInfo)
	{
		return null;
	}

	/** getImageHeightAt() method */
	public String getImageHeightAt(int rowIndex, int colIndex, int modelType, PageInfo pageInfo)
	{
			return null;
	}

	/** getItemCount() method */
	public int getItemCount(int nModelType)
	{
		return -1;
	}

	/** getItemSpacing() method */
	public int getItemSpacing(int nModelType)
	{
		return 0;
	}

	/** getItemType() method */
	public int getItemType(int nID, int nIndex)
	{
		return 0;
	}

	/** Parse the "ORDER BY" and find the primary sorting column
	 ** (i.e. the first column)
	 ** The sql doesn't end with "ORDER BY [n]" (e.g.
	 **"SELECT * FROM v$session ORDER BY 2")
	 ** will return -1
	 */
	public int getPrimarySortingColumn()
	{
		String sql = getSQL();
		if (sql == null || sql.trim().length() == 0)
		{
			return -1;
		}

		int index_order_by = sql.length();
		// The uppercase form is searched first. The lowercase form is searched only when no
		// uppercase one exists, so mixed case such as "Order By" is not found.
		index_order_by = sql.lastIndexOf("ORDER BY");
		if (index_order_by == -1)
		{
			index_order_by = sql.lastIndexOf("order by");
		}
		if (index_order_by == -1)
		{
			return -1;
		}
		String order_by = sql.substring(index_order_by);

		// The position written first after ORDER BY is converted from the 1-based SQL position to a
		// 0-based column index. For example, "ORDER BY 2, 1" returns 1.
		String positions = order_by.substring("ORDER BY".length()).trim();
		int ii = 0;
		while (ii < positions.length() && Character.isDigit(positions.charAt(ii)))
		{
			ii++;
		}
		return (ii == 0) ? -1 : Integer.parseInt(positions.substring(0, ii)) - 1;
	}

	/** Convenience method
	 ** @param  text a valid NUMBER
	 ** @return 0 if text cannot be parsed
	 */
	protected final Number parseNumber( String text)
	{
		// Uses one fraction digit for both the minimum and the maximum.
		return parseNumber( text, 1, 1);
	}

	/** Converts a String object in to a Number for a specified locale
	 ** @param  text a valid NUMBER
	 ** @return 0 if text cannot be parsed
	 */
	protected final Number parseNumber(String text, int minFractionDigits, int maxFractionDigits)
	{
		Number num = null;
		// The format follows the locale set through setLocale, so the grouping and decimal
		// separators come from that locale.
		NumberFormat format = DecimalFormat.getInstance(getLocale());
		format.setMaximumFractionDigits(maxFractionDigits);
		format.setMinimumFractionDigits(minFractionDigits);
		try
		{
			// NumberFormat.parse reads only as much of the text as it can. A ParseException
			// happens only when nothing at the start of the text can be parsed.
			num = format.parse(text);
		}
		catch ( ParseException e )
		{
			// Unparseable text is treated as 0
			num = new Double( "0" );
		}
		return num;
	}

}
