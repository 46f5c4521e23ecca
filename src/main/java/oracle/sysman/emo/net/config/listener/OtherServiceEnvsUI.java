package oracle.sysman.emo.net.config.listener;

import java.util.ArrayList;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.db.rsc.net.lsnr.ListenerMsg;
import oracle.sysman.emo.net.common.CommonDataSource;

import org.apache.log4j.Category;

 public class OtherServiceEnvsUI extends CommonDataSource
{
    private static final Category s_log = Category.getInstance( "emo.net" );  
    /**
     * The order must match ENV_NAME, ENV_VALUE, ENV_DELETE and m_columnTypes.
     */
    private static String[] m_columnNameIDs = {"ENV_NAME_COL", "ENV_VALUE_COL", "ENV_ROW_DELETE"};
    private int ENV_NAME = 0;
    private int ENV_VALUE = 1;
    private int ENV_DELETE = 2;
    private String m_imageSrc = null;
    private String m_imageLink = null;
    
    // Reference to Other Services object
    protected StaticService m_otherService;

    private static final int[] m_columnTypes = { 0,
                                                 0,
                                                 102 };
    
    public OtherServiceEnvsUI()
    {
        super( m_columnTypes );
    }

    
    /**
     * Column names are resolved first. The service must be assigned before populate because
     * populate reads it.
     */
    public void setOtherServiceEnvs(StaticService i_otherService, Locale i_locale)
    {
        m_columnNames = new String[m_columnNameIDs.length];
        ResourceBundle rb = ResourceBundle.getBundle(ListenerMsg.class.getName(), i_locale);    
        
        for (int colIdx = 0; colIdx < m_columnNameIDs.length; colIdx++)
            m_columnNames[colIdx] = rb.getString(m_columnNameIDs[colIdx]);

        m_otherService = i_otherService;
        populate();
    }
    
    
    /**
      * Adds value to specified row and column.
      *
      * @param i_row Row index starting at 0.
      * @param i_column Column index starting at 0.
      * @param i_value An object containing data for the specified cell
      */
    public void setDataAt(int i_row,
                          int i_column,
                          Object i_value)
    {   
        if ( s_log.isDebugEnabled() ) s_log.debug ( "OtherServiceEnvsUI.setDataAt Setting row=" + i_row + " col=" + i_column + " Data=[" + i_value + "]" );
        
        Object dataRow [] = (Object []) m_rows.get( i_row );
        
        if( i_column == ENV_NAME )
        {
            String name = ((String)i_value).trim();
            // The old variable is removed, so a cleared name leaves the service without it, as the
            // blank row shows.
            m_otherService.remProgramEnv((String)dataRow[i_column]);
            if( name.length() > 0)
            {
                // A rename stores the new name with the row's current value, so the value is kept.
                m_otherService.setProgramEnv(name, (String)dataRow[ENV_VALUE]);
            }
        }
        else if( i_column == ENV_VALUE )
        {
            // A value is written to the service only once the row has a name. Until then it lives
            // only in the table, and it is copied over when a name is entered.
            String name = ((String)dataRow[ENV_NAME]).trim();
            if( name.length() > 0)
                m_otherService.setProgramEnv(name, (String)i_value);
        }
        // The cell is always updated, even when the service was not.
        dataRow[i_column] = i_value;
    }
    
    
    public void addAnotherRow()
    {
        // A new row starts blank and exists only in the table until a name is set.
        Object defaultDataEnvEntry[] = {"", ""};
        m_rows.add(defaultDataEnvEntry);
        if ( s_log.isDebugEnabled() ) s_log.debug ( "addAnotherRow new Size: "+ m_rows.size());
    }
    
    
    /**
      *  Notify object that row is being removed
      */
    public void removeRowAt(int i_row)
    {
        Object dataRow [] = (Object[]) m_rows.get( i_row );
        
        // Remove the entry from list
        m_otherService.remProgramEnv((String)dataRow[ENV_NAME]);
        if ( s_log.isDebugEnabled() ) s_log.debug ( "Removing the environment entry "+ dataRow[ENV_NAME]);
        
        // The service entry is removed before the row. Later rows shift up, so delete links built
        // from row indexes refer to the new positions.
        m_rows.remove(i_row);
    }
    
    /**
      * Gets the link associated with a particular cell.
      *
      * @param <ul><li>i_row the 0 based row number</li>
      *            <li>i_column the 0 based column number</li>
      *
      * @return The link associated with a particular cell. This method will
      *         always return null for STRING and NULL TYPE columns.
      *
      * @exception Returns null if the requested column is not a link type.
      */
    public String getUrlAt( int i_row,
                                             int i_column)
    {
        String link = null;
        
        if(i_column == ENV_DELETE)
            link = m_imageLink + i_row;
                        
        return link;
    }
    
    
    /**
      * Gets the small picture associated with a particular cell.
      *
      * @param <ul><li>i_row the 0 based row number</li>
      *            <li>i_column the 0 based column number</li>
      */
    public String getImageAt( int i_row,
                                               int i_column)
    {
        String image = null;
        if(i_column == ENV_DELETE)
            image = m_imageSrc;
                    
        return image;
    }
    
    
    /**
      * Sets the image URL defined in application.
      *
      * @param i_imageSrc The image URL
      *
      */
    public void setImageSrc(String i_imageSrc)
    {
        m_imageSrc = i_imageSrc;
    }
    
    
    /**
      * Sets the application defined link for image.
      *
      * @param i_imageLink The link associated with image.
      *
      */
    public void setImageLink(String i_imageLink)
    {
        m_imageLink = i_imageLink;
    }
    
    
    public void populate()
    {
        ArrayList envEntries = new ArrayList();
        
        String envs[] = m_otherService.getProgramEnvs();
        
        if ( s_log.isDebugEnabled() ) s_log.debug("Other Service Envs count : "+envs.length);

        for (int i = 0; i < envs.length; i++)
        {
            if ( s_log.isDebugEnabled() ) s_log.debug("Added row for Env At:  "+i+" : "+envs[i]);
            
            Object[] envEntry = {envs[i], m_otherService.getProgramEnvValue(envs[i])};
            // Rows are rebuilt from the service alone, so blank rows added by addAnotherRow
            // disappear.
            envEntries.add(i, envEntry);
        }
            
        m_rows = envEntries;    
        initializeColumnSortStatus();
        setColumnComparators();
    }
    
    
    public boolean isReadOnly(int i_row, int i_column)
    {
        return false;
    }
    
    /**
      * Gets the maximum length of input for a text column.
      *
      *   @param i_column an absolute column index.
      *   @return the maximum length of input. 
      */
    public int getMaximumLength(int i_column)
    {
        int maxLength = -1;
        
        // Names are limited to 20 characters and values to 50. Other columns use the inherited
        // limit.
        if( i_column == ENV_NAME )
            maxLength =  20;
        else if( i_column == ENV_VALUE )
            maxLength =  50;
        else
            maxLength =  super.getMaximumLength(i_column);
        
        return maxLength;
    }
}
