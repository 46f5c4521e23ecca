/*
 * Backs a table of registered databases with a name column, an availability image column and an
 * alerts column holding two items per row. populate sets the column titles from the SDKUIMsg
 * bundle and creates the row list and the side tables, so it must run before either add. Each row
 * array holds only the name. Links, images, alert items and descriptions live in Hashtables keyed
 * by that same array instance, and every getter fetches the row by index and looks it up again.
 * The two add overloads differ in how many links they store and whether they store descriptions,
 * which the alert getters check.
 */
package oracle.sysman.emo.net.config.listener;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.eml.mntr.target.TargetData;
import oracle.sysman.emo.net.common.CommonDataSource;

import org.apache.log4j.Category;

public class RegisteredDBUI extends CommonDataSource
{

    private static final Category s_log = Category.getInstance( "emo.net" );
    private static String[] m_columnNameIDs = {"NAME", "AVAILABILITY", "ALERTS"};
    //headers
    private int NAME = 0;
    private int AVAILABILITY = 1;
    private int ALERTS = 2;
    
    private Hashtable m_links;
    private Hashtable m_imageSrc;
    private Hashtable m_alerts;
    private Hashtable m_availabilityDesc;
    private Hashtable m_alertDesc;
    
    private static final int[] m_columnTypes = { 100, 102, 103 };

    public RegisteredDBUI()
    {
        super(m_columnTypes);
    }

    public void populate(Locale i_locale)
    {
        if(s_log.isDebugEnabled())
            s_log.debug("RegisteredDBUI.populate IN");
        
        ResourceBundle rb = ResourceBundle.getBundle(SDKUIMsg.class.getName(), i_locale);
        
        if(s_log.isDebugEnabled()) s_log.debug("rb="+rb);
        
        if(s_log.isDebugEnabled()) s_log.debug("m_columnNameIDs.length="+m_columnNameIDs.length);
        m_columnNames = new String[m_columnNameIDs.length];
        
        for (int colIdx = 0; colIdx < m_columnNameIDs.length; colIdx++)
            m_columnNames[colIdx] = rb.getString(m_columnNameIDs[colIdx]);
        
        m_rows = new ArrayList();
        m_links = new Hashtable();
        m_imageSrc = new Hashtable();
        m_alerts = new Hashtable();
        m_availabilityDesc = new Hashtable();
        m_alertDesc = new Hashtable();
        
        initializeColumnSortStatus();
        setColumnComparators();
    }
    
    /**
     * Stores four links: name, availability, then one per alert item, taken from the first two
     * entries of i_dbAlertLinks, which must hold at least two. It also records the availability
     * and alert descriptions.
     */
    public void add(String i_dbName,
                         String i_dbLink,
                         String i_dbImageLink,
                         String i_dbAvailImage,
                         String i_dbAlertImage,                        
                         String i_dbAlertLink,
                         String[] i_dbAlertLinks,
                         String i_availabilityDesc,
                         String[] i_alertDesc)
    {
        // Only the name is kept in the row; the other two cells are served from the side tables.
        String[] newRow = {i_dbName, null, null};
        m_rows.add(newRow);
        
        m_availabilityDesc.put(newRow, i_availabilityDesc);
        m_alertDesc.put(newRow, i_alertDesc);
                    
        //Add Links
        String[] rowLinks = {i_dbLink, i_dbImageLink, i_dbAlertLinks[0], i_dbAlertLinks[1]};
        m_links.put(newRow, rowLinks);
        
        //Add Images
        String[] rowImage = {i_dbAvailImage};
        m_imageSrc.put(newRow, rowImage);
        
        //Add Alerts
        String[] rowAlert = {i_dbAlertImage, i_dbAlertLink};

        m_alerts.put(newRow, rowAlert);
    }

    /**
     * Stores three links, the last being a single alerts page link shared by both alert items, and
     * no descriptions.
     */
    public void add(String i_dbName,
                         String i_dbLink,
                         String i_dbImageLink,
                         String i_dbAvailImage,
                         String i_dbAlertImage,                        
                         String i_dbAlertLink,
                         String i_dbAlertsPageLink)
    {
        //Add RowData
        String[] newRow = {i_dbName, null, null};
        m_rows.add(newRow);
                    
        //Add Links
        String[] rowLinks = {i_dbLink, i_dbImageLink, i_dbAlertsPageLink};
        m_links.put(newRow, rowLinks);
        
        //Add Images
        String[] rowImage = {i_dbAvailImage};
        m_imageSrc.put(newRow, rowImage);
        
        //Add Alerts
        String[] rowAlert = {i_dbAlertImage, i_dbAlertLink};

        m_alerts.put(newRow, rowAlert);
    }
    
    public String getUrlAt(int i_rowIndex, int i_columnIndex)
    {
        String link = null;
        
        if(i_columnIndex == NAME || i_columnIndex == AVAILABILITY)
        {
            //Get Cached value
            String dbRow[] = (String[])m_rows.get(i_rowIndex);
            String[] rowLinks = (String[])m_links.get(dbRow);
            // The column index doubles as the link index: NAME reads rowLinks[0] and AVAILABILITY
            // reads rowLinks[1].
            link = rowLinks[i_columnIndex];
        }
        return link;
    }
    
    public int getItemCount(int i_columnIndex)
    {
        int itemCount = 0;
        // Only the alerts column has items, two of them, whose styles getInlineStyleAt chooses by
        // item index.
        if(i_columnIndex == ALERTS)
            itemCount = 2;
        return itemCount;
    }
    
    public int getItemLayout(int i_columnIndex)
    {
        int itemLayout = 500;
        return itemLayout;
    }
    
    public int getItemType(int i_row, int i_columnIndex)
    {
        int itemType = 0;
        if(i_columnIndex == ALERTS)
          itemType = 100;
        return itemType;
    }
    
    
    public Object getDataAt(int i_rowIndex, int i_columnIndex, int i_itemIndex)
    {
        String data = null;
        if(i_columnIndex == ALERTS)
        {
            String dbRow[] = (String[])m_rows.get(i_rowIndex);
            // Item 0 is the alert image and item 1 the alert link, as stored by add.
            data = ((String[])m_alerts.get(dbRow))[i_itemIndex];
        }
        return data;
    }
    
    public String getUrlAt(int i_rowIndex, int i_columnIndex, int i_itemIndex)
    {
        String link = null;
        if(i_columnIndex == ALERTS) 
        {
            String dbRow[] = (String[])m_rows.get(i_rowIndex);
            
            String[] rowLinks = (String[])m_links.get(dbRow);
            // Four links mean the first add overload: with ALERTS = 2, item 0 reads rowLinks[2]
            // and item 1 reads rowLinks[3]. Three links mean the second overload, so both items
            // read rowLinks[2], the alerts page link.
            if(rowLinks.length == 4)
                link = rowLinks[i_columnIndex + i_itemIndex];
            else
                link = rowLinks[i_columnIndex];
        }
        return link;    
    }
    
    
    public String getImageAt(int i_rowIndex, int i_columnIndex)
    {
        String image = null;
        if(i_columnIndex == AVAILABILITY)
        {
            //Get Cached value
            String dbRow[] = (String[])m_rows.get(i_rowIndex);
            String[] rowImages = (String[])m_imageSrc.get(dbRow);
            image = rowImages[0];
        }
        return image;
    }
    
    public int getColumnAlignment(int i_columnIndex)
    {
        int align = 201;
        
        if(i_columnIndex == AVAILABILITY)
            align = 203;
        else if (i_columnIndex == ALERTS)
            align = 202;
            
        return align;    
    }
    
    
    public String getShortDescAt(int i_rowIndex, int i_columnIndex)
    {
        String desc = null;
        if(i_columnIndex == AVAILABILITY)
        {
            //Get Cached value
            if(m_availabilityDesc.size() != 0)
            {
                String dbRow[] = (String[])m_rows.get(i_rowIndex);
                desc = (String)m_availabilityDesc.get(dbRow);
            }
        }
        return desc;
    }
    
    
    public String getShortDescAt(int i_rowIndex, int i_columnIndex, int i_itemIndex)
    {
        String desc = null;
        
        // Descriptions come from the i_alertDesc array of the first add overload: item 0 from its
        // first entry and item 1 from its second. Other item indexes get null.
        if(i_columnIndex == ALERTS && m_alertDesc.size() != 0)
        {
            String dbRow[] = (String[])m_rows.get(i_rowIndex);
            String[] str = (String[])m_alertDesc.get(dbRow);
            if(i_itemIndex == 0)
                desc = str[0];
            else if(i_itemIndex == 1)
                desc = str[1];
        }
        return desc;
    }
    
    /** Inline Items. */
    public Object getInlineStyleAt(int i_rowIndex, int i_columnIndex, int i_itemIndex)
    {
        Object style = null;
        // The style depends only on the item index, not on the row or column: item 0 gets the
        // warning style and item 1 the critical style.
        if (i_itemIndex == 0)
        {
            style = TargetData.getWarningStyle();
        }
        else if (i_itemIndex == 1)
        {
            style = TargetData.getCriticalStyle();
        }
        return style;
    }
}
