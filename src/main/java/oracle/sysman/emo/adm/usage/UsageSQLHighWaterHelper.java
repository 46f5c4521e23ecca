package oracle.sysman.emo.adm.usage;

import java.sql.SQLException;
import java.util.Vector;

import oracle.sysman.emo.adm.instance.rsrcutil.SQLHelper;
import oracle.sysman.util.jdbc.EMConnection;

/**
 * This class performs SQL operations on the high water mark statistics table to obtain the high water marks for the Oracle usage feature.
 */
public class UsageSQLHighWaterHelper extends SQLHelper
{
    // ********************************************************************************
    // Member variables
    // ********************************************************************************
    private Vector m_highWaterMarks = null;
    

    // ********************************************************************************
    //
    // Constructor
    //
    // ********************************************************************************
    public UsageSQLHighWaterHelper()
    {
    } // endconstr().
    
    /**
     * The connection is handed to SQLHelper, which supplies m_result for getFromResultSet.
     */
    public UsageSQLHighWaterHelper(EMConnection con)
    {
        super(con);
    } // endconstr().
    


    // ********************************************************************************
    //
    // Protected methods
    //
    // ********************************************************************************
    /**
     * Extract the high water mark attributes from the result set.
     *
     *@return Vector of UsageHighWaterAttributes
     */
    protected Object getFromResultSet() throws SQLException
    {
        // Allocate the return vector
        m_highWaterMarks = new Vector();
        
        // Need to get components from the DB
        while( m_result.next() )
        {   
            // Create the Attributes for this component
            UsageHighWaterAttributes      attr = new UsageHighWaterAttributes();            

            // Create the attributes
            attr.description = getString( m_result.getString( 1 ) );
            // Columns are read by position, so the order here must match the select list of
            // UsageHighWaterMarkStatistics: description, highwater, last_value, version.
            attr.highwater   = getLong( m_result.getString( 2 ) );
            attr.last_value  = getLong( m_result.getString( 3 ) );
            attr.version     = getString( m_result.getString( 4 ) );  
            
            // Set the attributes into the table of components
            m_highWaterMarks.addElement( attr );
        }        

        // Return the list of statistics 
        return m_highWaterMarks;
    } // endmthd().


    
    // ********************************************************************************
    //
    // Private methods
    //
    // ********************************************************************************
    /**
     * getString() will protect against returning null.
     *
     *@param  String inString - given string to parse.
     *@return String
     */
    private String getString(String inString)
    {
        // Set the default return value
        String returnString = "";

        // Return the database string  
        if( null != inString )
            returnString = inString ;
        // Null is mapped to an empty string so callers can compare and display the field without
        // null checks.
        return returnString;
    } // endmthd().
    

    /**
     * getLong() returns a long value from a string.
     *
     *@param  String inString - given string to parse.
     *@return long
     */
    private long getLong(String inString)
    {
        // Null input and text that is not a whole number both come back as 0, so a zero high water
        // mark cannot be told apart from a missing one.
        long value = 0L;
        if( null != inString )
        {
            try
            {
                // Long.parseLong takes no decimal point or spaces, so a value like "12.0" is read
                // as 0 here.
                value = Long.parseLong( inString );
            }
            catch(NumberFormatException nfex)
            {
                value = 0L;
            } 
        }
        return value;
    } // endmthd().
}
