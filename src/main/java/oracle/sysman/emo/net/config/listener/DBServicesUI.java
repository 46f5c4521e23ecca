package oracle.sysman.emo.net.config.listener;

import java.util.ArrayList;
import java.util.ResourceBundle;

import oracle.sysman.db.rsc.net.lsnr.ListenerMsg;
import oracle.sysman.emo.net.common.CommonDataSource;

import org.apache.log4j.Category;

/**
 * This class is the DataSource related to the current value of the Database Services page:
 * one row per database service of the listener (service name, Oracle home, SID).
 */
public class DBServicesUI extends CommonDataSource
{
    private static final Category s_log = Category.getInstance( "emo.net" );

    private static String[] m_columnNameIDs = {"GLOBAL_DATABASE_NAME_COL", "ORACLE_HOME_COL", "COL"};

    private DBServices m_dbServices;

    private static final int[] m_columnTypes = { 0, 0, 0 };

    public DBServicesUI(DBServices i_dbServices)
    {
        super( m_columnTypes );
        m_dbServices = i_dbServices;
    }

    /**
     * Adds one row.
     */
    public void addService(StaticServiceAttributes i_dbService)
    {
        if ( s_log.isDebugEnabled() ) s_log.debug ( "Added new row for DB Service : "+i_dbService.toString() );
        m_rows.add(getRow(i_dbService));
    }

    public void removeAllElements()
    {
        m_rows.clear();
    }

    /**
     * Column names are re-read in the listener's locale every time; rows are rebuilt from the
     * service list, row i matching service index i.
     */
    public void populate()
    {
        ListenerAdminObject listenerAO = (ListenerAdminObject)m_dbServices.getParentAdminObject();

        m_columnNames = new String[m_columnNameIDs.length];
        ResourceBundle rb = ResourceBundle.getBundle(ListenerMsg.class.getName(), listenerAO.getLocale());
        for(int colIdx = 0; colIdx < m_columnNameIDs.length; colIdx++)
            m_columnNames[colIdx] = rb.getString(m_columnNameIDs[colIdx]);

        ArrayList svcEntries = new ArrayList();
        int count = m_dbServices.getServicesCount();
        if ( s_log.isDebugEnabled() ) s_log.debug("DB Services count : "+count);

        for (int i = 0; i < count; i++)
            svcEntries.add(i, getRow(m_dbServices.getServiceAt(i)));

        m_rows = svcEntries;
        initializeColumnSortStatus();
        setColumnComparators();
    }

    private static Object[] getRow(StaticServiceAttributes i_dbService)
    {
        Object[] row = {i_dbService.m_gdbname, i_dbService.m_oracleHome, i_dbService.m_sid};
        return row;
    }
}
