package oracle.sysman.emo.dist.streams.capture;

import java.sql.SQLException;
import java.util.Locale;
import java.util.Vector;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;

/**
 * Manage the Streams Capture tab data
 */
public class CaptureMainBean implements Cloneable
{
    private static final Category s_log = Category.getInstance("eml.streams.capture");

    EMConnection con = null;

    CaptureDataSource           capds = null;

    CaptureUIDataSource         capuids = null;

    CaptureCommandHandler       commandHandler = null;

    String                      dbName=null;

    String                      dbType=null;

    String                      contextPath = null;

    Locale                      locale = null;

    /**
     * Constructor
     * @param contextPath Context path passed to the UI data source.
     */
    public CaptureMainBean(String contextPath)
    {
        commandHandler = CaptureCommandHandler.getInstance();
        this.contextPath = contextPath;
    }

    /**
     * Set database connection
     * @param con EMConnection object
     */
    public void setEMConnection(EMConnection con)
    {
        this.con = con;
    }

    /**
     * Get database connection
     * @return EMConnection object
     */
    public EMConnection getEMConnection()
    {
        return con;
    }

    /**
     * Set Locale
     * @param locale - Used to determine the appropriate message text.
     */
    public void setLocale(Locale locale)
    {
        this.locale = locale;
    }

    /**
     * Get Locale
     * @return The locale value
     */
    public Locale getLocale()
    {
        return locale;
    }
    
    /**
     * This method will refresh the Capture data
     */

    public void refreshData() throws AdminObjectException
    {
        Vector vec;
        try
        {
             vec = commandHandler.getStrmCaptureData(getEMConnection());
             getCaptureDataSource().populateData(vec);
             // This is a no-op if column 0 is already sorted ascending, so newly loaded rows stay
             // in query order in that case.
             getCaptureDataSource().sort(0, true);
        }

        catch(Exception e)
        {
            throw new AdminObjectException(e.toString());
        }
    }
     /**
     * Set the database Name 
     */

    public void setDbName(String dbname)
    {
        this.dbName = dbname;
    }

    /**
     * This method will get the database Name 
     * @return string representing the database name
     */

    public String getDbName()
    {
        return dbName;
    }

    /**
     * Set the database type 
     */

    public void setDbType(String dbtype)
    {
        this.dbType = dbtype;
    }

    /**
     * This method will get the database type, 
     * @return string representing the database type
     */

    public String getDbType()
    {
        return dbType;
    }

    /**
     * This method will return the captureUIDataSource object.
     * @return The captureUIDataSource object; 
     */
    public CaptureUIDataSource getCaptureUIDataSource() throws AdminObjectException
    {
        if (capuids == null)
        {
                capuids = new CaptureUIDataSource(getCaptureDataSource(), contextPath);

                //Set db name & type inside UIdatasource
                capuids.setDbName(dbName);
                capuids.setDbType(dbType);

                //refresh the capture data
                this.refreshData();
        }
        return capuids;
    }

    /**
     * This method will return the captureDataSource object, will create if it doesn't yet exist. 
     * @return The captureDataSource object;
     */
    public CaptureDataSource getCaptureDataSource()
    {
        if (capds == null)
        {
                if (s_log.isDebugEnabled()){s_log.debug("CaptureMainBean.getCaptureDataSource() -> calling CaptureDataSource"); }
                // The locale and connection must be set before the first call, because the data
                // source keeps the values it receives here.
                capds = new CaptureDataSource(locale,getEMConnection());
        }
        return capds;
    }

    /** This is going to get the  CaptureName on the selected row 
    * @param rowOffset - row no in the sorted table
    * @return captureName of the selected row
    */

    public String getCaptureName(int rowOffset) throws AdminObjectException
    {
        // rowOffset is relative to the first visible page row. An index past the end yields "".
        int startPosition= getCaptureUIDataSource().getIndexOfFirstVisibleRow();
         return (String)getCaptureDataSource().getDataAt(startPosition + rowOffset, 0);
    }

    /**
     * This is going to delete the capture, @param capName
     */
    public void deleteCapture(String capName) throws AdminObjectException
    {
        try 
        {
               if (s_log.isDebugEnabled())
                    s_log.debug("CaptureMainBean : deleteCapture()  -> captureName " + capName);
                commandHandler.deleteCapture(getEMConnection(), capName);
        }
        catch(Exception e)
        {
            throw new AdminObjectException(e.toString());
        }
    }

    /** 
	* Gets the error details for the rule set
	* @param rsName - rule set name
	* @return errorDetails
	*/
	public String[] getErrorDetails(String rsName) throws AdminObjectException
    {
		// This initial array is replaced by the handler's result, so it is returned only if the
		// handler returns it.
		String[] errorDetails = new String[2];
		try
		{
			errorDetails = commandHandler.getErrorDetails(getEMConnection(),rsName);
			return errorDetails;
		}
		catch(SQLException e)
		{
			throw new AdminObjectException(e.toString());
		}
	}

}
