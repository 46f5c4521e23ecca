package oracle.sysman.emo.adm.instance.initparam;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;

/**
 * Class InitParamHistoryInitializer provides the methods that extract and 
 * prepare the revision history of an init parameter.
 * 
 */

public  class       InitParamHistoryInitializer
{
	/**
	 * Method initialize performs initialization on given bean using
	 * given connection.
	 * @param  theBean        a  <code>InitParamHistoryBean</code> reference
	 * @param  theConnection  a  <code>EMConnection</code> reference.
	 */
	public static void initialize(InitParamHistoryBean theBean,
								  EMConnection        theConnection)
	{
		// Delegates to initializeGeneral, which never throws a SQLException; a failed load leaves
		// the bean holding whatever rows were read before the failure.
		initializeGeneral(theBean, theConnection); 
	}

	/**
	 * Method initializeGeneral performs initialization on given bean using
	 * given connection.
	 * @param  theBean        a <code>InitParamHistoryBean</code> reference
	 * @param  theConnection   a <code>EMConnection</code> reference
	 */
	 private static void initializeGeneral(InitParamHistoryBean theBean, EMConnection theConnection)
	 {
	 	PreparedStatement  stmt = null;
		ResultSet          rset = null;
		ArrayList          history = new ArrayList();
        String             dataType   = "";
		String             isDefault  = "";
		try
		{			
			// A null connection is turned into a SQLException so it takes the same logged path as
			// a database failure, and the bean still gets an empty history.
			if(theConnection == null)
			{
				throw new SQLException();	
			}
			// The statement binds the parameter name first and the target name second; swapping
			// the two setString calls returns no rows.
			stmt = theConnection.prepareStatement(InitParamSqlList.getSQLItem("paramRevisionHistory"));
			stmt.setString(1, theBean.getParamName());
			stmt.setString(2, theBean.getTargetName());
			rset = stmt.executeQuery();
			while(rset.next())
            {
			    // Only time, old value and new value go into each row, so the array size must
			    // match NUM_COLUMNS (3), not the five selected columns.
			    String[] row = new String[NUM_COLUMNS];
				row[0] = rset.getString(COL_TIME);
				row[1] = rset.getString(COL_OLD_VALUE);
				row[2] = rset.getString(COL_NEW_VALUE); 
				// isDefault and dataType are overwritten on every row, so the bean keeps the
				// values from the last row read, or "" when no row matches.
				isDefault = rset.getString(COL_ISDEFAULT);
				dataType = rset.getString(COL_DATATYPE);
			    history.add(row);
			}
		}
		catch(SQLException ex)
		{
			if (s_log.isDebugEnabled())
		    {
				s_log.debug("Failed to initialize object: " + ex.getMessage()) ;
			}
		}
		finally
		{
			// Assigned in finally so the bean is filled even after an error: history holds any
			// rows read so far, and the two strings may still be "".
			theBean.m_history = history;
			theBean.m_dataType = dataType;
			theBean.m_isDefault = isDefault;
			try
			{
				// Only the statement is closed; the result set is not closed directly.
				if(stmt != null)
				{
					stmt.close();
				}
			}
			catch(SQLException ex)
			{

			}
		}
	 }

    /**
     * One-based JDBC column positions matching the select list of "paramRevisionHistory";
     * reordering that query means renumbering these.
     */
    public static final int COL_TIME = 1;
    public static final int COL_OLD_VALUE = 2;
    public static final int COL_NEW_VALUE = 3;
	public static final int COL_ISDEFAULT = 4;
	public static final int COL_DATATYPE = 5;
    /**
     * Row width stored per history entry (time, old, new); isdefault and datatype are read from
     * columns 4 and 5 but kept on the bean instead.
     */
    public static final int NUM_COLUMNS = 3;


	/**
	 * log instance for logging
	 */
	 private static Category s_log = Category
		 .getInstance(InitParamHistoryInitializer.class.getName());

	

}
