/*
 * Presents the other services as a one-column table of program names, one row per service in the
 * same order as the OtherServices list, so row i names service i. populate reads the column title
 * from the ListenerMsg bundle in the locale of the parent ListenerAdminObject. It then rebuilds
 * the rows from the service list and sets up sorting again. addService and removeAllElements edit
 * the rows in place between rebuilds.
 */
package oracle.sysman.emo.net.config.listener;

import java.util.ArrayList;
import java.util.ResourceBundle;

import oracle.sysman.db.rsc.net.lsnr.ListenerMsg;
import oracle.sysman.emo.net.common.CommonDataSource;

import org.apache.log4j.Category;

/**
 * This class is the DataSource related to the current value of Services page.
 */
public class OtherServicesUI extends CommonDataSource
{
    private static final Category s_log = Category.getInstance( "emo.net" );  
    private static String[] m_columnNameIDs = {"PROGRAM_NAME_COL"};
    
    private OtherServices m_otherServices;

    private static final int[] m_columnTypes = { 0 };
    
    public OtherServicesUI(OtherServices i_otherServices)
    {
        super( m_columnTypes );  
        m_otherServices = i_otherServices;
    }
    
    /**
     * Adds one row.
     */    
    public void addService(StaticServiceAttributes i_otherService)
    {
        if ( s_log.isDebugEnabled() ) s_log.debug ( "Added new row for Other Service : "+i_otherService.toString() );
        Object[] newService = {i_otherService.m_programName};
        // Appends without re-sorting, so the new row lands last.
        m_rows.add(newService);
    }

    
    public void removeAllElements()
    {
        // Needs m_rows to exist, so populate must have run first. Column names and sort state are
        // left as they were.
        m_rows.clear();
    }
    
    public void populate()
    {
        ListenerAdminObject listenerAO = (ListenerAdminObject)m_otherServices.getParentAdminObject();

        // Set Column Names
        m_columnNames = new String[m_columnNameIDs.length];
        ResourceBundle rb = ResourceBundle.getBundle(ListenerMsg.class.getName(), listenerAO.getLocale());
        for(int colIdx = 0; colIdx < m_columnNameIDs.length; colIdx++)
            m_columnNames[colIdx] = rb.getString(m_columnNameIDs[colIdx]);

        ArrayList svcEntries = new ArrayList();
        
        int count = m_otherServices.getServicesCount();
        if ( s_log.isDebugEnabled() ) s_log.debug("Other Services count : "+count);
        
        for (int i = 0; i < count; i++)
        {
            StaticServiceAttributes staticService = m_otherServices.getServiceAt(i);
            if ( s_log.isDebugEnabled() ) s_log.debug("Added row for Other Service At:  "+i+" : "+staticService.toString());

            Object[] svcEntry = {staticService.m_programName};
            svcEntries.add(i, svcEntry);
        }
            
        // The list is replaced rather than edited, and sort status and comparators are set up
        // again once the new rows are in place.
        m_rows = svcEntries;        
        initializeColumnSortStatus();
        setColumnComparators();
    }
}
