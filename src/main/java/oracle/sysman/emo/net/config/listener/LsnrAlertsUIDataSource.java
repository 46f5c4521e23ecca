/*
 * Feeds the listener alert table in one of two layouts, chosen once in the constructor. The plain
 * layout has seven columns and leaves rows and links to the base class. The related-alert layout
 * adds target name and type after severity, stores its own nine-field rows, and keeps each row's
 * target link in m_targetURL. In the related layout, populate must run before add, since populate
 * creates that table.
 */
package oracle.sysman.emo.net.config.listener;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.db.rsc.inst.DBMsg;
import oracle.sysman.emSDK.eml.SDKUIMsg;

import org.apache.log4j.Category;

/*
 * This class is the UI dataSource  for lsnr alert table
 */

public class LsnrAlertsUIDataSource extends LsnrBaseAlertsUIDataSource
{
    private static final Category s_log = Category.getInstance("emo.net");

    private boolean m_isRelatedAlert = false;

    /**
     * Nine types for the related layout and seven for the plain one, matching the count of column
     * names built in populate.
     */
    private static final int []m_relAlertColumnTypes =
    {
      101, 107, 109, 109, 109,
      107, 109, 109, 109
    };

    private static final int []m_alertColumnTypes =
    {
      101, 109, 109, 107, 109,
      109, 109
    };

    private static String[] m_alertColumnNames = null;
    /**
     * Column holding the target name; it stays -1 until a related-alert instance sets it to 1.
     */
    private static int TARGET_NAME = -1;

    protected Hashtable m_targetURL = null;

    public LsnrAlertsUIDataSource(boolean isRelatedAlert)
    {
        super(isRelatedAlert ? m_relAlertColumnTypes : m_alertColumnTypes);
        m_isRelatedAlert = isRelatedAlert;

        if (s_log.isDebugEnabled())
            s_log.debug("Constructor of LsnrAlertsUIDataSource. Is related alerts = " + isRelatedAlert);

        // Related alerts insert target name and type columns, shifting the message column
        if(m_isRelatedAlert)
        {
            // In the related layout the message sits at index 5: severity, target name, target
            // type, category, name, then message.
            MESSAGE = 5;
            TARGET_NAME = 1;
        }
    }

    public void populate(Locale locale)
    {
        if (s_log.isDebugEnabled())
            s_log.debug("LsnrAlertsUIDataSource.populate IN");

        ResourceBundle rb = ResourceBundle.getBundle(SDKUIMsg.class.getName(), locale);
        if (s_log.isDebugEnabled())
            s_log.debug("rb="+rb);

        ResourceBundle dbrb = ResourceBundle.getBundle(DBMsg.class.getName(), locale);

        List columnNames = new ArrayList();

        columnNames.add(rb.getString("SEVERITY"));
        columnNames.add(dbrb.getString("CATEGORY"));
        columnNames.add(dbrb.getString("NAME"));
        columnNames.add(dbrb.getString("MESSAGE"));
        columnNames.add(rb.getString("24"));
        columnNames.add(rb.getString("LAST_VALUE"));
        columnNames.add(rb.getString("TIME"));

        // Inserting at 1 and then at 2 puts target name and type right after severity, giving nine
        // names in the same order as the related row arrays.
        if(m_isRelatedAlert)
        {
            columnNames.add(1, rb.getString("TARGET_NAME"));
            columnNames.add(2, rb.getString("TARGET_TYPE"));
            m_targetURL = new Hashtable();
        }

        m_alertColumnNames = new String[columnNames.size()];
        m_alertColumnNames = (String[])columnNames.toArray(m_alertColumnNames);

        super.populate(m_alertColumnNames);
    }
    
    public boolean isRelatedAlert()
    {
    return m_isRelatedAlert;
    }

    public void add(String severity, String targetName, String targetType,
                    String targetURL, String category, String name,
                    String message, String linkText, String metric24,
                    String lastValue, String time)
    {
        if(m_isRelatedAlert)
        {
            if (s_log.isDebugEnabled())
                s_log.debug("LsnrAlertsUIDataSource.add relative alert");
            // Link text is not a column; it, the severity and the target URL are kept in side
            // tables keyed by this array. Arrays use identity equality, so lookups work only with
            // the very array stored in m_rows.
            String[] rec = {severity, targetName, targetType, category,
                            name, message, metric24, lastValue, time};

            m_rows.add(rec);
            m_messageLink.put(rec, linkText);
            m_severityImage.put(rec, severity);
            m_targetURL.put(rec, targetURL);
        }
        else
        {
            super.add(severity, category, name, message,
                      linkText, metric24, lastValue, time);
        }
    }

    /**
     * Only the target name column of the related layout is served here, by looking up the URL
     * stored for that row array; all other cells go to the base class.
     */
    public String getUrlAt(int row, int col)
    {
        if(isRelatedAlert() && (col == TARGET_NAME))
        {
            String[] rec = (String[])m_rows.get(row);
            return ((String)m_targetURL.get(rec));
        }

        return super.getUrlAt(row, col);
    }
}
