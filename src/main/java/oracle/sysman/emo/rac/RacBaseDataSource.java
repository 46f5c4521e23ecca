package oracle.sysman.emo.rac;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.style.CSSStyle;
import oracle.sysman.emSDK.data.SimpleTableUIDataSource;

/**
 * Base table data source for the RAC pages; each row is an Object array.
 **/
public abstract class RacBaseDataSource  extends SimpleTableUIDataSource
{
	private int[] columnTypes=null;
	private int[] sortingStatus=null;
	private String[] columnNames=null;

	private int m_filterIndex = -1;
	private String m_filter = null;

	private ArrayList m_objects;
	private Locale m_locale;
	private String  m_contextPath = "/em";
	private ServletContext m_servContext = null;
	private HttpServletRequest m_servRequest = null;
	
	private static CSSStyle s_warningStyle = null;
	private static CSSStyle s_criticalStyle = null;

	/**
	 * Creates a data source over the given list of rows, one Object array per row.
	 */
	public RacBaseDataSource( final ArrayList objects )
	{
		m_objects = objects;
		m_locale = Locale.getDefault();
		// No row is marked as the first visible one until the table sets it.
		indexOfFirstVisibleRow=-1;
	}//end of Constructor.
	
	public void setColumnTypes(int[] columnTypes) {
		this.columnTypes = columnTypes;
	}
	/**
	 * Returns the column types of this data source.
	 * @return the column types
	 */
	public abstract int[] myGetColumnTypes();
	
	public void setColumnNames(final String[] columnNames) {
		 this.columnNames =columnNames;
	}

	/**
	 * Returns the resource keys of the column names; an empty key gives an empty name.
	 * @return the column name keys
	 */	
	public abstract String[] myGetColumnNames();
	

	
	public void setFilter(final int m_filterIndex, final String m_filter) 
	{
		this.m_filterIndex=m_filterIndex;
		this.m_filter=m_filter;
	}
	
	public void setSortingStatus(final int[] sortingStatus) {
		this.sortingStatus = sortingStatus;
	}
	/**
	 * Returns the sorting status of each column.
	 * @return the sorting status array
	 */ 
	public  abstract int[] myGetSortingStatus();
	
	public void setObjects(final ArrayList objects) 
	{
		m_objects = objects;
	}

	
	public ArrayList getObjects() 
	{
		return m_objects;
	}//end of getObjects()
	
/** 
  * @return the rows whose value in column m_filterIndex equals m_filter,
  * or all rows when no filter is set or the filter is "ALL"
  */
	public ArrayList getFilteredObjects() 
	{
		// A null filter, an index of -1 or the value "ALL" all mean no filtering, and the backing
		// list itself is returned instead of a copy.
		if(m_filter==null || m_filterIndex==-1 || "ALL".equals(m_filter))
			return m_objects;

		final ArrayList objs=new ArrayList();
		for(int i=0;i<m_objects.size();i++)
		{
			Object[] row=(Object[])m_objects.get(i);
			// The filter string is compared with equals, so a non-String value in the filter
			// column never matches.
			if(m_filter.equals(row[m_filterIndex]))
				objs.add(row);
		}
		return objs;
	}//end of getFilteredObjects()

	public int getColumnCount() 
	{
		// The column count comes from myGetColumnTypes(), not from the names, so the two arrays
		// must have the same length.
		return myGetColumnTypes().length;
	}//end of getColumnCount()

	public int getColumnType(final int column) 
	{
		return myGetColumnTypes()[column];
	}//end of getColumnType(int)

	public String[] getColumnNames() 
	{		
		// The message class is loaded once and cached in racCommonMsgClass; the bundle is looked
		// up for the locale on every call.
		final ResourceBundle rb = 
			ResourceBundle.getBundle(
				(racCommonMsgClass == null
					 ? (racCommonMsgClass = classForName("oracle.sysman.db.rsc.rac.RacCommonMsg"))
					 : racCommonMsgClass).getName(), getLocale());		  
		
		final String[] columnNameStrs = new String[myGetColumnNames().length];
		for(int i = 0; i < myGetColumnNames().length;i++)
		{
			
			// An empty key is not looked up and gives an empty heading; any other key missing from
			// the bundle throws MissingResourceException.
			if(myGetColumnNames()[i].equals(""))
				columnNameStrs[i] = "";
			else{
				columnNameStrs[i] = rb.getString(myGetColumnNames()[i]);
			}
		}		
		
		return columnNameStrs;
	}

	public int getColumnSortingStatus(final int column) 
	{
		return myGetSortingStatus()[column];
	}//end of getColumnSortingStatus

	public int getRowCount() 
	{
		if (getFilteredObjects() != null)
			return getFilteredObjects().size();
		else
			return 0;
	}//end of getRowCount()
	
	public Object getDataAt(int row, int col) 
	{
		Object value = null;
		if( getFilteredObjects() != null )
		{
			// A row out of range throws IndexOutOfBoundsException, since the row is read from the
			// filtered list.
			value = ((Object[]) getFilteredObjects().get(row))[col];
		}
		
		//dates are returned formatted with the column's date format
		if(value!=null && value instanceof Date)
		{
			DateFormat df=getDateFormat(col);
			value=df.format((Date)value);
		}
		
		return value;
	}//end of getDataAt(int, int)

	public void setDataAt(int row, int col, Object data) 
	{
	}//end of setDataAt(int, int, Object)

	public Object[] getObjectAt(int row) 
	{
		if (getFilteredObjects() != null)
			return (Object[]) getFilteredObjects().get(row);
		return null;
	}//end of getObjectAt(int)

	public String getShortDescAt(int row, int col) 
	{
		if(getDataAt(row, col) != null)
			return getDataAt(row, col).toString();
		return "";
	}//end of getShortDescAt(int, int)

	public String getShortDescAt(int row, int col, int column) 
	{
		if(getDataAt(row, col, column) != null)
			return getDataAt(row, col, column).toString();
		return "";		
	}//end of getShortDescAt(int, int, int)

	public boolean isReadOnly(int row, int col) 
	{
		return true;
	}//end of isReadOnly(int, int)

	public String getObjectType(int row, int col) 
	{
		return null;
	}//end of getObjectType(int, int)			
	
	/**
	 * Returns the value used for sorting the given column.
	 * 
	 * @param row - row to get the column data from
	 * @param colIndex - index of the column data to return
	 * @return the column data for the given column index
	 */
	
	protected Object getColDataForSort(final Object[] row,final int colIndex)
	{
		return row[colIndex];
	}//end of getColDataForSort(Object[], int)	
		
	public void sort(final int column, final boolean isAscending)
	{		
		// This sorts the unfiltered list in place, so a filtered view keeps the new order as well.
		if(m_objects == null) return;
		
		Collections.sort(m_objects, 
		           new RowComparator(column, isAscending));
	
		if(myGetSortingStatus() == null) return;
		
		for(int i=0; i < myGetSortingStatus().length; i++)
		{
			myGetSortingStatus()[i] = 1;
		}
		// 2 marks ascending and 3 descending; the array from myGetSortingStatus() is changed in
		// place.
		myGetSortingStatus()[column] = isAscending ? 2: 3;
	}//end of sort(int, boolean)
	
	/**
	 * Compares two rows by the value of one column, ascending or descending.
	 */
	class RowComparator implements Comparator
	{
		private int columnIndex;				
		private boolean ascending;
		
		public RowComparator(final int columnIndex, final boolean ascending)
		{
			this.columnIndex = columnIndex;

			this.ascending = ascending;
		}

		/**
		 * Two comparators are equal if they have the same column index and sort order.
		 */
		public boolean equals(Object other)
		{
			if(!(other instanceof RowComparator)) return false;

			final RowComparator tc = (RowComparator) other;

			return tc.columnIndex == columnIndex
			         &&	tc.ascending == ascending;
		}//end of equals(Object)	
		
		/**
		 * Compares the two rows; values are compared as numbers where possible,
		 * otherwise as strings.
		 */
		public int compare(final Object o1,final Object o2)
		{			
			Object[] row1 = (Object[] )o1;
			Object[] row2 = (Object[] )o2;
			
			Object value1 = getColDataForSort(row1, columnIndex);
			Object value2 = getColDataForSort(row2, columnIndex);
			// Null values are replaced with "" so that they compare as the smallest string.
			if( value1 == null ) value1 = "";
			if( value2 == null ) value2 = "";
			
			// Types 100 and 103 hold strings and are cast to String; a value of another type here
			// throws ClassCastException, which is not caught.
			if( getColumnType( columnIndex ) == 100 ||
					getColumnType( columnIndex ) == 103)
			{
				String sortStr1 = (String)value1;
				String sortStr2 = (String)value2;
				int tailIndx_1 = sortStr1.indexOf("|");
				
				// values may carry a '|'-separated tail;
				// only the part before it is compared
				if(tailIndx_1 != -1) sortStr1 = sortStr1.substring(0, tailIndx_1); 
				int tailIndx_2 = sortStr2.indexOf("|");
				if(tailIndx_2 != -1) sortStr2 = sortStr2.substring(0, tailIndx_2);
											
				try
				{
					double dVal_1 =0.0;
					double dVal_2 =0.0;
					dVal_1 = Double.parseDouble(sortStr1);
					dVal_2 = Double.parseDouble(sortStr2);
					
										
					// Descending swaps the operands rather than negating the result; for example 5
					// and 3 give -1 so 5 comes first.
					if(ascending)
					{
						if(dVal_1 > dVal_2)
						    return 1;
						if(dVal_1 < dVal_2)
						    return -1;
						return 0;						
					}
					else
					{						
						if(dVal_2 > dVal_1)
	                        return 1;
	                    if(dVal_2 < dVal_1)
	                        return -1;
	                    return 0;	                    
					}					
				}
				catch(NumberFormatException nfe)
				{
					if(ascending)
					    return sortStr1.compareTo(sortStr2);
					return sortStr2.compareTo(sortStr1);
				}
			}

						
			
			{
				double dVal_1 =0.0;
				double dVal_2 =0.0;	
				try
				{
					if(value1 instanceof String)
						dVal_1 = Float.valueOf((String)value1).doubleValue();
					else if(value1 instanceof Date)
						dVal_1 = ((Date)value1).getTime();
					else
						dVal_1 = ((Number)value1).doubleValue();
					
					
					if(value2 instanceof String)
						dVal_2 = Float.valueOf((String)value2).doubleValue();
					else if(value2 instanceof Date)
						dVal_2 = ((Date)value2).getTime();
					else
						dVal_2 = ((Number)value2).doubleValue();
										
					if(ascending)
					{
						if(dVal_1 > dVal_2)
						    return 1;
						if(dVal_1 < dVal_2)
						    return -1;
						return 0;						
					}
					else
					{						
						if(dVal_2 > dVal_1)
	                        return 1;
	                    if(dVal_2 < dVal_1)
	                        return -1;
	                    return 0;	                    
					}					
				}
				catch(Exception e)
				{
					try
					{
						if(ascending)
						    return value1.toString().compareTo(value2.toString());
						return value2.toString().compareTo(value1.toString());
					}
					catch(Exception eInner)
					{
						// Returning 0 makes rows whose values cannot be compared tie.
						return 0;
					}
				}
				
			}
			
		}//end of compare(Object, Object)	
	}//end of class RowComparator
	
    protected Locale getLocale()
	{
        return m_locale;
    }
	
	public void setLocale(Locale locale) 
	{
		m_locale=locale;		
	}//end of setLocale(Locale)

	/**
	 * Returns the servlet's context path.
	 * @return the context path
	 */
	public String getContextPath() 
	{
		return m_contextPath;
	}//end of getContextPath()

	/**
	 * Sets the servlet's context path.
	 * @param contextPath the context path string
	 */
	public void setContextPath(final String contextPath) 
	{
		m_contextPath=contextPath;
	}//end of setContextPath(String)

	public String addContextPath(final String path)
	{
		// An empty or null context path leaves path unchanged; otherwise "/em" and "a.gif" give
		// "/em/a.gif".
		if((m_contextPath == null) || (m_contextPath.equals("")))
			return path;
		else
			return m_contextPath + "/" + path;
	}//end of addContextPath(String)
	
	public String addContextPathWithConsole(final String path)
    {
        if((m_contextPath == null) || (m_contextPath.equals("")))
            return "console/" + path;
        else
            return m_contextPath + "/console/" + path;
    }//end of addContextPathWithConsole(String)
	
	public void setServletContext(ServletContext sc)
	{
		m_servContext = sc;
	}//end of setServletContext(ServletContext)
	
	public ServletContext getServletContext()
	{
		return m_servContext;
	}//end of getServletContext()
	
	public void setServletRequest(HttpServletRequest request)
	{
		m_servRequest = request;
	}//end of setServletRequest(HttpServletRequest)
	
	public HttpServletRequest getServletRequest()
	{
		return m_servRequest;
	}//end of getServletRequest()
	
	/**
	 * Returns the shared style for warning text (color #ff9900).
	 */
	public static CSSStyle getWarningStyle()
	{
		// The style is created lazily without synchronization, so two threads may each build one;
		// either result has the same color.
		if(s_warningStyle == null) 
		{
			final CSSStyle cssStyle = new CSSStyle();
			cssStyle.setProperty("color", 
			    "#ff9900");
			
			s_warningStyle = cssStyle;
		}
		return s_warningStyle;
	}//end of getWarningStyle()
	
	/**
	 * Returns the shared style for critical text (color #ff0000).
	 */
	public static CSSStyle getCriticalStyle()
	{
		if(s_criticalStyle == null) 
		{
			final CSSStyle cssStyle = new CSSStyle();
			cssStyle.setProperty("color", 
			    "#ff0000");			
			s_criticalStyle = cssStyle;
		}
		return s_criticalStyle;
	}//end of getCriticalStyle()
	
	public DateFormat getDateFormat(int pColumn)
	{
		// The column index is ignored, so every Date column gets the same medium date and time
		// format for the current locale.
		return DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM, getLocale());
	}//end of getDateFormat
	
	/**
	 * @param p_className the fully qualified name of the class to load
	 * @return the class object for the given class name
	 */
	static Class classForName(final String p_className)  
	{
	  try 
	  {
	    return Class.forName(p_className);
	  } 
	  catch (ClassNotFoundException e) 
	  {
	    // A missing message class surfaces as NoClassDefFoundError, which is not caught by
	    // getColumnNames().
	    throw new NoClassDefFoundError(e.getMessage());
	  }
	}//end of classForName(String)
	private static Class racCommonMsgClass;	
}//end RacBaseDataSource class
