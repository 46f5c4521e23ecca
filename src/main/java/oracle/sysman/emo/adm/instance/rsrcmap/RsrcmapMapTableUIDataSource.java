package oracle.sysman.emo.adm.instance.rsrcmap;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;
import oracle.sysman.emSDK.util.jdk.URLUtil;

/**
 * UI data source for a resource consumer group mapping table.
 */

public class RsrcmapMapTableUIDataSource extends SimpleTableUIDataSource
{
    private RsrcmapMapTableDataSource m_ds = null;
    
    /**
     * Create a SimpleTableUIDataSource.
     * @param ds  a map table two-D data source.
     */

    public RsrcmapMapTableUIDataSource(RsrcmapMapTableDataSource ds)
    {
        super(ds);
        m_ds = ds;
        // Set after super() so URLs count rows from the first row unless a subclass changes it.
        indexOfFirstVisibleRow = 0;
    }

    
    /**
     * Returns the data object at the given screen position.
     *
     * @param      rowIdx    the given row.
     * @param      colIdx    the given column.
     * @return                the data object at the given screen position.
     */
    public Object getDataAt(int rowIdx, int colIdx)
    {
        return super.getDataAt(rowIdx, colIdx);
    }


    /**
     * Return the maximum length of a column.
     *
     * @param    index index of the column.
     * @return                the maximum length.
     */
    public int getMaximumLength(int index)
    {
        return getTwoDDataSource().getMaximumLength(index);
    }


    /**
     * Returns the form value name, the same for every column.
     *
     */
    public String getFormValueName(int index)
    {
        return "User";
    }


    /**
     * Returns the URL of the given screen position.
     *
     * @param    row the given row.
     * @param    index the given column.
     * @return    the URL of the given screen position.
     */
    public String  getUrlAt(int row, int index)
    {
        // The row index is made relative to the first visible row; target and type are encoded
        // twice, as the javascript link is itself decoded before its script runs.
        String pageUrl = "rsrcmap?" + "event" + "=" + "selectUser"
        + "&"
        + "target" + "=" + URLUtil.encode(URLUtil.encode(m_ds.getTarget()))
        + "&"
        + "type" + "=" + URLUtil.encode(URLUtil.encode(m_ds.getType()))
        + "&"
        + "rowIndex" + "=" + (row - indexOfFirstVisibleRow)
        + "&"
        + "pageName" + "=" + "/database/instance/rsrcmap/rsrcmapGeneral";
        // Opens the pick list in a 700 by 650 window through the page's launchLov script.
        String url = "javascript:launchLov('" + pageUrl
        + "'" + "," + "700" + ","
        + "650" + ")";

        return url;
    }

}
