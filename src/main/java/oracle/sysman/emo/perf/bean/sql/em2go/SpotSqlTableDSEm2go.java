/*
 * Spot SQL table data source for em2go. It links column 0 of each row to the SQL details page for
 * that row's SQL id and plan hash, rewritten as an em2go path. Its UI data source is the em2go
 * subclass, which forwards link requests back to getUrlAt here.
 */
package oracle.sysman.emo.perf.bean.sql.em2go;

import oracle.sysman.db.adm.LinkingUtil;
import oracle.sysman.dbTarget.db.emSDKOverride.util.Em2goUtil;
import oracle.sysman.emo.adm.DBMonitoringObject;
import oracle.sysman.emo.perf.bean.sql.SpotSqlTableDS;
import oracle.sysman.emo.perf.bean.sql.SpotSqlTableUIDS;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;

public class SpotSqlTableDSEm2go extends SpotSqlTableDS
{


    public SpotSqlTableDSEm2go(DBMonitoringObject dbmo)
    {
        super(dbmo);
    }

    //=============================================
    // public access methods
    //=============================================    

    
    public void setConnection(EMConnection emcon)
    {
        super.setConnection(emcon);
    }
 
    //=============================================
    // m_uiDataSource Link Methods
    //=============================================
    protected String getUrlAt(int row, int col)
    {
        String url =  null;
        if(col == 0)
        {
            // Rows in m_tableData are read as SpotSqlItem; the SQL id and plan hash come from that
            // item.
            SpotSqlItem item = (SpotSqlItem)m_tableData.get(row);
            String sqlId = item.m_sqlId;
            // No link is built for a null SQL id or the id "0", so the url stays null.
            if(sqlId != null && !"0".equals(sqlId))
                url = LinkingUtil.getSQLDetailsURL10g(m_parentBean.getContextPath(), 
                                                      m_parentBean.getTargetName(), 
                                                      m_parentBean.getTargetType(), 
                                                      sqlId, 
                                                      String.valueOf(item.m_sqlPlanHash), 
                                                      null,
                                                      null,
                                                      null,
                                                      null,
                                                      null,
                                                      null,
                                                      null);
        }    
        // Every column goes through getEm2goPathForLink, including the null url left for columns
        // other than 0 and rows without a SQL id.
        return Em2goUtil.getEm2goPathForLink(url);
    }

    /**
     * Returns the em2go UI data source, creating it if needed.
     */
    public SpotSqlTableUIDS getSpotSqlTableUIDS()
    {
        // Created on the first call; later calls return the same instance.
        if(m_uiDataSource == null)
            m_uiDataSource = new SpotSqlTableUIDSEm2go(this);
        return m_uiDataSource;
    }
    



    //=============================================
    // Data
    //=============================================   

    private static final Category s_log =
            Category.getInstance("em.db.perf.sql.em2go");
}
