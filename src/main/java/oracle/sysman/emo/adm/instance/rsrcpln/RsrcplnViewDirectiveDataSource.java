/*
 * Serves a read-only table of resource plan directives, one row per RsrcplnDirectiveAttributes in
 * the Vector given to setDirectives, with the column set chosen by the owning view bean's database
 * version flags. Headers come from the bean's localized strings, and cells come from fields of
 * each directive, all but the group name turned to text with getIntAsString. The bean is
 * dereferenced on every getColumnNames or getColumnCount call, so it must be non-null by then.
 * sort and resort do nothing, so rows keep the order they arrive in.
 */
package oracle.sysman.emo.adm.instance.rsrcpln;

import java.util.Vector;

import oracle.sysman.emSDK.data.AbstractTwoDDataSource;

/**
 * The Data Source for the report describing the directive attributes
 */
public class RsrcplnViewDirectiveDataSource extends AbstractTwoDDataSource
{
    /**
     * Each index is both a position in the header array and the column argument to getDataAt;
     * indexes 0 to 5 make up the six columns shown for 9.0.1 and later.
     */
    private final static int GROUP_COL = 0;
    private final static int MAX_DEG_PARALLEL_COL  = 1;
    private final static int MAX_NUM_SESSIONS_COL = 2; 
    private final static int TIMEOUT_COL = 3;
    private final static int MAX_UNDO_SPC_COL = 4;
    private final static int EST_EXEC_TIME_COL = 5;
    private final static int NUM_COLUMNS = 6;
    
    /**
     * Before 9.0.1 only indexes 0 and 1, the group and parallel degree columns, are shown.
     */
    private final static int PRE_901_NUM_COLUMNS = 2;
    
    /**
     * Indexes 6 and 7 are added only for 10g and later, giving eight columns.
     */
    private final static int MAX_IDLE_TIME_COL = 6;
    private final static int MAX_IDLE_BLOCKER_TIME_COL = 7;
    private final static int GTE_10G_NUM_COLUMNS = 8;
    
    RsrcplnViewDirectiveBean m_bean = null;
    private Vector m_directives = new Vector();

    
    public RsrcplnViewDirectiveDataSource(Vector p_directives, RsrcplnViewDirectiveBean p_bean)
    {
        super();
        setDirectives(p_directives);
        m_bean = p_bean;
    }

    /**
     * This method sets the directive list.
     * @param p_directives - a Vector of directive attributes.
     */
    public void setDirectives(Vector p_directives)
    {
        m_directives = p_directives;
        resort();
    }

    public int getColumnCount()
    {
        // The count follows the header array, so it changes with the bean's version flags: 2, 6 or
        // 8.
        return getColumnNames().length;
    }


    public int getColumnType(int p_columncount)
    {
        // The group column gets type 0 and every other index gets type 1, including indexes beyond
        // the column count.
        int cellType = 1;
        if (GROUP_COL == p_columncount)
        {
            cellType = 0;
        }
        return cellType;
    }


    public String[] getColumnNames()
    {
        // The array size comes from the flags: pre-9.0.1 gives 2, 9.0.1 up to but not including
        // 10g gives 6, and 10g or later gives 8.
        boolean is901DBOrGreater = !m_bean.getDbVersionPre901();
        boolean is10GOrGreater = !m_bean.getDbVersionPre10();
        int cols = NUM_COLUMNS;
        
        if (!is901DBOrGreater)
        {
            cols = PRE_901_NUM_COLUMNS;
        }
        else if (is10GOrGreater)
        {
            cols = GTE_10G_NUM_COLUMNS;
        }

        String[] res = new String[cols];

        res[GROUP_COL] = m_bean.getString("GROUP");
        res[MAX_DEG_PARALLEL_COL] = m_bean.getString("MAX_DEGREE_PARALLELISM");
        // Headers are filled only for the indexes that the chosen array size includes.
        if (is901DBOrGreater)
        {
            res[MAX_NUM_SESSIONS_COL] = m_bean.getString("MAX_NUM_SESSIONS");
            res[TIMEOUT_COL] = m_bean.getString("TIMEOUT");
            res[MAX_UNDO_SPC_COL] = m_bean.getString("MAX_UNDO_SPACE");
            res[EST_EXEC_TIME_COL] = m_bean.getString("EST_EXEC_TIME");
        }
        
        if (is10GOrGreater)
        {
            res[MAX_IDLE_TIME_COL] = m_bean.getString("MAX_IDLE_TIME");
            res[MAX_IDLE_BLOCKER_TIME_COL] = m_bean.getString("MAX_IDLE_BLOCKER_TIME");
        }
        
        return res;
    }

    public int getColumnSortingStatus(int p_column)
    {
        // No column should be sortable in this table.
        return 0;
    }

    public int getRowCount()
    {
        return m_directives.size();
    }


    public Object getDataAt(int p_row, int p_column)
    {
        // p_row must lie between 0 and getRowCount() minus 1, or Vector.get throws; an unknown
        // column index leaves the result null.
        RsrcplnDirectiveAttributes dirAttr = (RsrcplnDirectiveAttributes)m_directives.get(p_row);
        Object res = null;

        if (GROUP_COL == p_column)
        {
            res = dirAttr.group_or_subplan;
        }
        else if (MAX_DEG_PARALLEL_COL == p_column)
        {
            res = dirAttr.getIntAsString(dirAttr.parallel_degree_limit_p1);
        }
        else if (MAX_UNDO_SPC_COL == p_column)
        {
            res = dirAttr.getIntAsString(dirAttr.undo_pool);
        }
        else if (MAX_NUM_SESSIONS_COL == p_column)
        {
            res = dirAttr.getIntAsString(dirAttr.active_sess_pool_p1);
        }
        else if (TIMEOUT_COL == p_column)
        {
            res = dirAttr.getIntAsString(dirAttr.queueing_p1);
        }
        else if (EST_EXEC_TIME_COL == p_column)
        {
            res = dirAttr.getIntAsString(dirAttr.max_est_exec_time);
        }
        else if (MAX_IDLE_TIME_COL == p_column)
        {
            res = dirAttr.getIntAsString(dirAttr.max_idle_time);
        }
        else if (MAX_IDLE_BLOCKER_TIME_COL == p_column)
        {
            res = dirAttr.getIntAsString(dirAttr.max_idle_blocker_time);
        }

        return res;
    }

    /**
     * Writes are ignored, matching isReadOnly returning true for every cell.
     */
    public void setDataAt(int p_row, int p_column, Object p_data)
    {
        // Read only
        return;
    }



    public void removeRowAt(int p_row)
    {
        // The row is removed from the same Vector passed to setDirectives, since no copy is made
        // here.
        m_directives.removeElementAt(p_row);
    }


    public boolean isReadOnly(int p_row, int p_column)
    {
        return true;
    }

    /**
     * Sorting is not applied, so a sort request leaves the row order unchanged.
     */
    public void sort(int p_column, boolean ascending)
    {
        // TODO: implement sorting
    }
    
    private void resort() 
    {
        // TODO: implement sorting
    }

}
