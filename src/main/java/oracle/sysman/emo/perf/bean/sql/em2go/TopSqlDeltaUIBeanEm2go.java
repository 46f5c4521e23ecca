package oracle.sysman.emo.perf.bean.sql.em2go;

import oracle.sysman.db.adm.em2go.LinkingUtilEm2go;
import oracle.sysman.emo.perf.bean.sql.SqlEntity;
import oracle.sysman.emo.perf.bean.sql.TopSqlDeltaUIBean;

/**
 * Top sql delta UI bean for em2go.
 */
public class TopSqlDeltaUIBeanEm2go extends TopSqlDeltaUIBean
{

    /**
     * Returns the real time SQL details link for columns 0 and 1, built from the
     * hash value and address of the sql entity in the selected row.
     */
    public String getUrlAt(int rowIdx, int columnNum)
    {
        String url = null;
        // Row index goes straight into the top sql list, so it has to be within that list's size.
        if(columnNum == 1 || columnNum == 0)
        {
            SqlEntity sqlEntity = (SqlEntity)m_topSql.getTopSqlObjects().get(rowIdx);
            url = LinkingUtilEm2go.getRTSQLDetailsURLPre10g(
                getContextPath(),
                getTargetName(),
                getTargetType(),
                sqlEntity.getHashValue(),
                sqlEntity.getAddress(),
                "RT_MAN",
                null,
                null
                );             
        }
        return url;
    }


    /**
     * Column 0 is always hidden; for non-9i targets columns 9 and 10 are hidden too.
     */
    public boolean isColumnHidden(int column)
    {
    	// Column 0 is hidden first, so it stays hidden even for 9i targets.
    	if(column == 0)
            return true;
    	// For 9i targets every column except 0 is shown.
    	if(getIs9i())
            return false;
    	if(column == 9 || column == 10)
            return true;
    	return false;
    }
}
