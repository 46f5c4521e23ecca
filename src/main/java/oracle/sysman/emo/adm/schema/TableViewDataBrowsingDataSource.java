package oracle.sysman.emo.adm.schema;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import oracle.sysman.emo.adm.DBObjectsMCWInfo;
import oracle.sysman.emo.adm.DatabaseObjectsDataSource;

/**
 * Data model for table and view data browsing. This class serves as
 * getter/setter for attributes like the sql, column names and column types,
 * taken from a DBObjectsMCWInfo.
 */

public class TableViewDataBrowsingDataSource extends DatabaseObjectsDataSource
{
    private DBObjectsMCWInfo m_mcw;
    private ResourceBundle m_rb = null;
    private Locale m_locale = Locale.getDefault();

    /**
     * Constructor
     * @param info DBObjectsMCWInfo
     */
    public TableViewDataBrowsingDataSource(DBObjectsMCWInfo info)
    {
      // A null bundle makes setMCWValues use the raw column names as headers.
      this(info, null);
    }
    /**
     * Constructor
     * @param info DBObjectsMCWInfo
     * @param rb ResourceBundle
     */
    public TableViewDataBrowsingDataSource(DBObjectsMCWInfo info, ResourceBundle rb)
    {
      m_rb = rb;
       // The bundle must be set before this call, because setMCWValues reads it to translate the
       // column headers.
       setMCWValues(info);
    }

    /**
     * Get the MCW info object for this data source.
     * @return DBObjectsMCWInfo.
     */
    public DBObjectsMCWInfo getMCWInfo()
    {
        return m_mcw;
    }

    /**
     * Set Locale
     * @param locale Locale
     */
    public void setLocale(Locale locale)
    {
        m_locale = locale;
    }

    /**
     * Get Locale
     * @return Locale
     */
    public Locale getLocale()
    {
        return m_locale;
    }
    /**
     * Set attributes of this data source.
     * @param info DBObjectsMCWInfo
     */
    public void setMCWValues(DBObjectsMCWInfo info)
    {
         // info must not be null; its SQL, column names and types become this source's state.
         m_mcw = info;
        // Set the query.
        setSql(m_mcw.getSQL());

        // Set the column names.
        String[] names = m_mcw.getColumnNames();
        String[] cols = new String[names.length];
        for (int i=0; i<names.length; i++)
        {
                   if(m_rb != null){
                      // A name with no bundle entry falls back to the raw name instead of failing
                      // the whole header list.
                      try{
                           cols[i] = m_rb.getString(names[i]);
            }catch(MissingResourceException e)
            {
                           cols[i] = names[i];
                       }
               }else{
                  cols[i] = names[i];
               }
        }

        setColumnNames(cols);

        // Set some misc values.
        setMCWInfo(m_mcw);
    }

    /**
     * Return the value for column type.
     * @param columnNumber Column number
     * @return int Column type
     */
    public int getColumnType(int columnNumber)
    {
        // columnNumber indexes the MCW column-type array directly, so it must be in range for that
        // array.
        return m_mcw.getColumnTypes()[columnNumber];
    }
}
