package oracle.sysman.emo.perf.bean.wait;

import oracle.sysman.db.adm.LinkingUtil;
import oracle.sysman.emo.adm.DBHistoricalObject;
import oracle.sysman.emo.model.OraActionableWait;
import oracle.sysman.emo.model.OraService;
import oracle.sysman.emo.perf.metric.ash.AshKeyAndData;

/**
 * 
 * Displays the wait activity broken down by service:
 * Service Activity - topN Services by wait time
 */

public class HistoricalWaitDetailsServiceTable extends HistoricalWaitDetailsTable
{

    /**
     * References to the columns for activity and service indexes.
     */
    private static final int  COLUMN_ACTIVITY = 0;

    /**
     * Column indexes match the order in getColumnNames and getColumnTypes: activity first, then
     * service.
     */
    private static final int  COLUMN_SERVICE = 1;

    protected HistoricalWaitDetailsServiceTable(DBHistoricalObject parentBean)
    {
        super(parentBean);
    }

    protected HistoricalWaitDetailsServiceTable(DBHistoricalObject parentBean,
            final int topCount)
    {
        super(parentBean);
        m_topCount = topCount;
    }

    /**
     * Sets the data to display in the table
     */
    public void setActionableWaits(OraActionableWait[] waits)
    {
        super.setActionableWaits(waits);
    }

    public String getHeader()
    {
    	return (getBundle().getString("TOP_OBJ_FOR_EVENT"));
    }

    /**
     * Returns the url for the table key at index.
     */
    protected String getUrlForKey(int index)
    {
        OraActionableWait ashData = (OraActionableWait) m_dataList
                .getAshData(index);

        // A link is produced only when the row has a service; the service column text is passed as
        // the service name.
        if (((OraService) ashData
                .getActionable()) != null)
        {
            return LinkingUtil.getServiceDetailsURL(m_parentBean
                    .getContextPath(), "doLoad", m_parentBean.getTargetName(),
                    m_parentBean.getTargetType(), (String) getDataAt(index, 1), "1", "RT_15");
        }
        return null;
    }

    public String getUrlAt(int index, int col)
    {
        return getUrlForKey(index);
    }

    /**
     * Returns the formatted table key for the corresponding index.
     */
    protected String getDisplayValueForKey(int index)
    {
        OraActionableWait ashData = (OraActionableWait)m_dataList.getAshData(index);
        
        return _getServiceName((OraService)ashData.getActionable());
    }

    public int[] getColumnTypes()
    {
        if (m_columnTypes == null)
        {
            // Types are built once and cached; their order follows the column constants.
            m_columnTypes = new int[] { 103,
                    100 };
        }
        return m_columnTypes;
    }

    /**
     * Returns the name of the table columns headers.
     */
    public String[] getColumnNames()
    {
        if (m_columnNames == null)
        {
            m_columnNames = new String[] { getBundle().getString("ACTIVITY_PER"),
                   getColumnNameForKey()
            };
        }
        return m_columnNames;
    }

    /**
     * Returns the value of the cell at (row, col).
     */
    public Object getDataAt(int row, int col)
    {

        String colValue = null;
        OraActionableWait ashData = (OraActionableWait) m_dataList
                .getAshData(row);

        OraService statspackTopSQL = (OraService) ashData
                .getActionable();

        // Only the service column is filled here; every other column, including activity, returns
        // null from this method.
        switch (col)
        {

        case COLUMN_SERVICE:
                colValue =getDisplayValueForKey(row);
                // Reached when the row has no service; falls back to the UNAVAILABLE text.
                if (colValue == null)
                {
                    return getBundle().getString("UNAVAILABLE");

                }
            break;
        }

        return colValue;

    }
    
    protected String getColumnNameForKey()
    {
        return getBundle().getString("SERVICE");
    }

   /**
    * Treats the service's stored name as a numeric service id and resolves it; when the value does
    * not parse or resolve, the raw value is shown. A row without a service gives null.
    */
   private String _getServiceName(OraService service)
    {
        if (service == null)
            return null;
        String id = service.getName();
        String name = null;
        try
        {
            name = _getValueResolver().getServiceName(Long.parseLong(id)); 
        }
        catch (Exception e)
        {
            // silent
        }
        if (name == null)    name = String.valueOf(id);
        return name;
    }

    /**
     * Compares 2 OraActionableWait icons.
     */
    public int compare(Object o1, Object o2)
    {
        // Activity ordering is left to the parent; only the service column is compared by resolved
        // name here.
        if (m_columnIndex == COLUMN_ACTIVITY)
            return super.compare(o1, o2);

        int rc = 0;
        AshKeyAndData i1 = (AshKeyAndData) o1;
        AshKeyAndData i2 = (AshKeyAndData) o2;
        // Rows whose first wait is not an OraActionableWait compare as equal.
        if (i1.getFirstActionableWait() instanceof OraActionableWait
                && i2.getFirstActionableWait() instanceof OraActionableWait)
        {
            OraActionableWait oiw1 = i1
                    .getFirstActionableWait();
            OraActionableWait oiw2 = i2
                    .getFirstActionableWait();

            
            String key1 = null, key2 = null;

            OraService actionable1 , actionable2 ;
            actionable1 = (OraService) (oiw1).getActionable();
            actionable2 = (OraService) (oiw2).getActionable();
             if( m_columnIndex == COLUMN_SERVICE)
                  {
                        key1 = _getServiceName(actionable1);
                        key2 = _getServiceName(actionable2);
                       
                  }
             // Null keys sort before non-null ones in ascending order; m_ascending flips the whole
             // result.
             if (key2 == null)
            {
                rc = (key1 == null ? 0 : 1);
            }
            else if (key1 == null)
            {
                rc = -1;
            }
            else
                rc = key1.compareTo(key2);
         }
        return (m_ascending ? rc : -rc);
    }
    
}
