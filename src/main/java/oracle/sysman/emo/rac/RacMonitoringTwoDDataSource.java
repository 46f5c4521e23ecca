/*
 * Serves a two-dimensional metric table for RAC monitoring pages. collectMetricResult returns a
 * result injected with setMyMetricResult, or else fetches the metric named by setMetricName
 * through DBUtil. Reads go through getFilteredMetricResult, so getRowCount and getDataAt see only
 * the rows that match the filter set by setFilter, while getFilterList builds its choices from the
 * unfiltered inherited m_metricResult. Subclasses supply the column layout through myGetColumns,
 * whose header keys are resolved against the RacCommonMsg bundle.
 */
package oracle.sysman.emo.rac;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.ResourceBundle;
import java.util.TreeSet;
import java.util.Vector;

import oracle.cabo.servlet.BajaContext;
import oracle.sysman.db.rac.util.RacTargetUtil;
import oracle.sysman.db.uix.DBUtil;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.emo.adm.DBMonitoringTwoDDataSource;

public abstract class RacMonitoringTwoDDataSource extends DBMonitoringTwoDDataSource
{
	private String m_topBy = null;
	private MetricResult myMetricResult = null;
	private String m_metricName = "";
        private int m_rows = 0;

	private int m_sortBy = 1;
   
	private int m_filterIndex = -1;
	private String m_filter = null;

	private String m_cancelUrl = "";

        private Object m_clientContext = null;

    /**
     * The sort follows super.init(null), so setSortBy must be called before init to sort on a
     * column other than 1.
     */
    public void init() throws Exception {
        super.init(null);
        sort(getSortBy(), false);
    }


  public RacMonitoringTwoDDataSource()
  {
    super();
  }

  public String getTitle()
  {		
    return "No title yet";
  }
	
  public String getHeader()
  {		
      return "Header";
  }

  public int getRows()
  {
   return m_rows;
 }

  protected String[][] getColumns()
  {
    // The bundle class is loaded on first use and cached in the static racCommonMsgClass; only its
    // name is used, as the bundle base name, looked up for the page locale.
    ResourceBundle rb = ResourceBundle.getBundle(
                                                 ((racCommonMsgClass == null ? racCommonMsgClass = loadClass( "oracle.sysman.db.rsc.rac.RacCommonMsg") : racCommonMsgClass)).getName(), getLocale());

    // The width comes from the first row, so myGetColumns must return at least one row; entry 0 of
    // each row is copied as is and entry 1 is turned from a resource key into header text.
    String[][] columnNames = new String[ myGetColumns().length ][ myGetColumns()[0].length ];

    for (int i = 0; i < myGetColumns().length; i++ )
    {
      columnNames[i][0] = myGetColumns()[i][0];

      // if no associated resource bundle id is given, leave the header blank
      if (myGetColumns()[i][1].equals("") )
      {
        columnNames[i][1] = "";
      }
      else
      {
        columnNames[i][1] = rb.getString( myGetColumns()[i][1] );
      }
    }
    return columnNames;

  } // getColumns()

    /**
     * Each row holds a column key in entry 0, and a RacCommonMsg resource key in entry 1, or an
     * empty string for a blank header.
     */
    protected abstract String[][] myGetColumns();
    
	protected MetricResult collectMetricResult() throws Exception
	{
	    // An injected result takes precedence and no fetch is made; otherwise the row count of the
	    // filtered data is passed to collectData.
	    if (myMetricResult != null)
	    {
		return myMetricResult;
	    }

	    String target = getTargetName();
	    String type = getTargetType();

	    int rows = getRowCount();

	    return collectData( getBajaContext(), target, type, false, rows );

	} // collectMetricResult()


	public MetricResult collectData(
					BajaContext context,
					String target, 
					String type,
					boolean refresh,
					int rows)
		throws Exception
	{
		MetricResult metricResult = new MetricResult();

		try
		{
            metricResult = DBUtil.getMetricResult( context.getServletRequest(),
                                                   target, type, getMetricName(), getClientContext() );
		}
		catch(Exception ex)
		{
		    // just catch the exception and return an empty MetricResult
		    // instead of returning null
			return metricResult;
		}

		return metricResult;

	} // collectData()


    public String getUrlAt(int row, int col) 
    {
	return null;
    }


    public String getNoData() 
    {
	return "No data";
    }


	public Object getDataAt(int row, int col)
	{
      String valueRowStr = "";
      // When a filter is active, the filtered result is rebuilt on each of these calls, and row
      // indexes refer to the filtered rows, so row must be below getRowCount().
      if(getFilteredMetricResult() != null &&
         getFilteredMetricResult().getValueRows() != null) {
          valueRowStr = ((ValueRow)getFilteredMetricResult().getValueRows().elementAt(row)).getValue(m_cols[col][0]);
      }
      
      // float columns are formatted with two decimals
      if (getColumnType(col) == 1 && valueRowStr != null && !valueRowStr.equals("")) 
      {
          return RacTargetUtil.formatDouble(Double.parseDouble(valueRowStr), 2);
      }
      else
          return valueRowStr;
    }

  public MetricResult getFilteredMetricResult() {
      MetricResult filteredMetricResult = null;
      String filter = "";
      Vector valueRows = null;

      // Filtering applies only when a value and a column index are set, the value is not "ALL",
      // and there are rows; in any other case the inherited result itself is returned, not a copy.
      if(m_filter != null && m_filterIndex != -1 && !"ALL".equals(m_filter) && m_metricResult != null && m_metricResult.getValueRows() != null) {
          filteredMetricResult = new MetricResult(m_metricResult.getTypeId(),
                      m_metricResult.getTypeHdr(),
                      m_metricResult.getValue(), 
                      new Vector());

          for (int i=0; i<m_metricResult.getValueRows().size(); i++) {
              ValueRow currentRow = (ValueRow)m_metricResult.getValueRows().elementAt(i);
              String result = "";
              if(currentRow != null) {
                  result = currentRow.getValue(m_cols[m_filterIndex][0]);
                  // Matching is exact and case-sensitive: with m_filter "inst1", a row whose value
                  // is "INST1" or null is dropped, and null rows are skipped.
                  if(result != null && result.equals(m_filter)) {
                      filteredMetricResult.addValueRow(currentRow);
                  }
              }
          }
      }
      else {
          filteredMetricResult = m_metricResult;
      }

      return filteredMetricResult;
  }

  public int getRowCount() {

    int count = 0;

    if (getFilteredMetricResult() != null &&
        getFilteredMetricResult().getValueRows() != null) {
        count = getFilteredMetricResult().getValueRows().size();
    }

    return count;
  }


    public String getMetricName()
    {
	return m_metricName;
    }


    public void setMetricName(String metricName)
    {
	m_metricName = metricName;
    }


    public void setMyMetricResult(MetricResult metricResult)
    {
	myMetricResult = metricResult;
    }


    public String getCancelURL()
    {
	return m_cancelUrl;
    }


    public void setCancelURL(String url)
    {
	m_cancelUrl = url;
    }


	public String getTopBy()
	{   
		return m_topBy;
	} // getTopBy()


	public void setTopBy(String topBy)
	{   
		m_topBy = topBy;
	} // setTopBy()


    public int getSortBy() 
    {
	return m_sortBy;
    }
    
    public void setSortBy(int sortBy)
    {
	m_sortBy = sortBy;
    }
    

  /**
   * An index of -1, or a filter of null or "ALL", turns filtering off; the index selects the
   * column key through m_cols.
   */
  public void setFilter(int filterIndex, String filter) {
      m_filterIndex = filterIndex;
      m_filter = filter;
  }


    /**
     * m_metricResult and its value rows must be non-null here; rows with a null or empty value in
     * the column add no entry.
     */
    public ArrayList getFilterList(int filterIndex) {
	ArrayList groupCol = new ArrayList(15);
	TreeSet groupingTS = new TreeSet();

	// first make a sorted set of all distinct values for the filter index passed
	for(int i=0; i<m_metricResult.getValueRows().size(); i++) {
	    ValueRow currentRow = (ValueRow)m_metricResult.getValueRows().elementAt(i);
	    if(currentRow != null) {
		String result = currentRow.getValue(m_cols[filterIndex][0]);
		if(result != null && !result.equals("")) {
		    // The TreeSet drops duplicates and sorts in string order: row values "b", "a", "", "b"
		    // give the entries ALL, a, b.
		    groupingTS.add(result);
		}
	    }
	}

	HashMap groupingMap2 = new HashMap();
	// The first entry's value "ALL" is the one getFilteredMetricResult treats as no filter; its
	// text comes from the DBMsg bundle.
	if(includeAll()) {
	    groupingMap2.put( "text", ResourceBundle.getBundle( (dbMsgClass == null ? dbMsgClass = loadClass( "oracle.sysman.db.rsc.inst.DBMsg" ) : dbMsgClass ).getName(), getLocale() ).getString( "ALL" ) );
	    groupingMap2.put("value", "ALL");
	    groupCol.add(groupingMap2);
	}

	String valueStr;
	for (Iterator iter = groupingTS.iterator(); iter.hasNext(); ) {
	    groupingMap2 = new HashMap();
	    valueStr = (String)iter.next();
	    groupingMap2.put( "text", valueStr );
	    groupingMap2.put("value", valueStr);
	    groupCol.add(groupingMap2);
	}


	return groupCol;
    }

    public Object getClientContext() {
        return m_clientContext;
    }

    public void setClientContext(Object o) {
        m_clientContext = o;
            }

    /**
     * Returns true here, so getFilterList lists the ALL entry unless a subclass overrides this to
     * return false.
     */
    public boolean includeAll() {
        return true;
    }

    static Class racCommonMsgClass;

    static Class dbMsgClass;

    /**
     * A missing bundle class is rethrown as NoClassDefFoundError, an unchecked error, so callers
     * need no throws clause.
     */
    static Class loadClass( final String fName )
    {
        try
        {
            return Class.forName( fName );
        }
        catch( ClassNotFoundException e )
        {
            throw new NoClassDefFoundError( e.getMessage() );
        }
    }

} // class RacMonitoringTwoDDataSource
