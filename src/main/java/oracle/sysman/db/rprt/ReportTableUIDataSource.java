package oracle.sysman.db.rprt;

import java.util.HashMap;
import java.util.Hashtable;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;
import oracle.sysman.emSDK.data.TwoDDataSource;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.util.cabo.PageUtil;

/**
 * This class is a UI table data source for reporting.
 */
public class ReportTableUIDataSource extends SimpleTableUIDataSource implements ReportConstants
{
	private TwoDDataSource m_dataSource;
	private PageInfo  m_pageInfo;
	private String    m_reportType;

	/**
	 * This method is the constructor that constructs the UI data source over a report data source.
	 * @param twoD The TwoDDataSource builds a data object.
	 * @param pageInfo  PageInfo pageInfo
	 */
	public ReportTableUIDataSource( TwoDDataSource twoD, PageInfo  pageInfo)
	{
		super(twoD);
		m_dataSource=twoD;
		m_pageInfo=pageInfo;
		setIndexOfFirstVisibleRow(0);
	}

	/**
	 * This method is to get the links from the RM tabel.
	 * The target column displays as the repository page,
	 * the host displays the link to host overview page.
	 * @param row row number
	 * @param col column number
	 */
	public String getUrlAt(int row, int col)
	{
        Hashtable hashtable;
		String target = null;

		// Diff data sources supply their own links; every other source is assumed to be a
		// ReportTableDataSource and is cast.
		if(m_dataSource instanceof ReportDiffSimpleDataSource)
			return ((ReportDiffSimpleDataSource)m_dataSource).getLinkAtCell(row, col);
		else
		target = ((ReportTableDataSource)m_dataSource).getDataAt(row, col).toString();

		// getDataAt returns "" rather than null when out of range, so this check does not catch
		// empty cells, which still produce links.
		if(target == null)
		{
			return null;
		}

		String servletPath = EMServletUtil.getConsoleServletPath( m_pageInfo.getServletContext() );

		switch (col)
		{
			// Column 0 holds the database name and links to its instance page.
			case 0:
				HashMap hmParams = new HashMap( 4, 1.0f );
				hmParams.put( "target",  target );
				hmParams.put( "type",    "oracle_database" );
				hmParams.put( "event",   "doLoad" );
				hmParams.put( "pageNum", "1" );
				return URLUtil.getURL( servletPath + "/database/" +  "instance/sitemap", hmParams );

			// Column 2 holds the host name and links to the host overview page.
			case 2:
				hashtable = new Hashtable(2,1.0f);
				hashtable.put("target",target);
				hashtable.put("type","host");

				return PageUtil.getDestination(
			servletPath + "/" + "monitoring/hostOverview", hashtable, null);

			default:
				return null;
		}
				}

	/**
	 * set Report type
	 * @param type String type.
	 */
	void setReportType(String type)
	{
		m_reportType=type;
	}
   /**
    *  This method tells whether the column is hidden; the second column of
    *  the database list is hidden when no RAC instance was found.
    *  @param column int column
    */

   public  boolean isColumnHidden(int column)
   {
       boolean columnVisible = true;
        // Only the RAC column of a database list can be hidden, and only when no row reported RAC;
        // every other column stays visible.
        if ( m_reportType != null &&  m_reportType.indexOf("dblist") >= 0 &&     
                            twoDDataSource != null  && column == 1 )
        {
         columnVisible = ((ReportTableDataSource)twoDDataSource).isRacInstExists();
        }
        return !columnVisible;
   }

}
