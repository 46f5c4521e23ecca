/*
 * Loads an existing job class's settings from the database into a ClassAttributes object.
 * initialize casts the attributes and calls the private initializeGeneral. That method runs
 * ClassSQLList.classDetails for the class name and, when a row comes back, passes the result set
 * to a static overload that copies each column into the attributes by position. SQL failures in
 * either step are rethrown as AdminObjectException. One shared instance is created on first use
 * and returned for every name.
 */
package oracle.sysman.emo.adm.instance.scheduler;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.jdbc.OracleResultSet;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.Attributes;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * A class used to initialize an Scheduler Job Class objects
 *
 */
public class ClassInitializer extends EMObjectInitializer
{
   private static ClassInitializer  s_instance = null;


   /** EMObjectInitializer hook
   **/
   public static EMObjectInitializer getInitializer(String name)
   {
      return getInstance();
   }


   /** get the initializer instance
   **/
   protected static ClassInitializer getInstance()
   {
      if (s_instance == null)
         s_instance = new ClassInitializer();

      return (s_instance);
   }

   

   /**
     * EMObjectInitializer hook
     */
   public void initialize(Attributes attribs, EMConnection conn)
      throws oracle.sysman.emSDK.admObj.AdminObjectException {

      // set general attributes
      initializeGeneral((ClassAttributes)attribs, conn);
   }


   /**
     * Initializes general tab information
     *
     */
   private void initializeGeneral( Attributes attributes, EMConnection conn)
   throws AdminObjectException
   {
      PreparedStatement ps = null;
      ResultSet rs=null;
     
      try {
	      ClassAttributes classAttributes = (ClassAttributes)attributes;
         int i = 1;
         // A null connection becomes an SQLException with no message, so the caller receives an
         // AdminObjectException whose text ends in "null".
         if( conn == null )throw new SQLException();
         ps = conn.prepareStatement( ClassSQLList.classDetails );
         ps.setString( i++, classAttributes.name );
         rs  = ps.executeQuery();

         // When no row matches, no error is raised and the attributes keep whatever values they
         // already held.
         if (rs.next() == true)
            initializeGeneral(conn, rs, classAttributes);
      }
      catch (SQLException e) {
         throw (new AdminObjectException("Failed initialize Job object: " + 
	        		e.getMessage()));
      }
      finally {
         // Closes the statement and result set on every path, including after an exception.
         JDBCUtil.close(ps, rs);
      }
   }



   /**
     * Initializes general tab information
     *
     */
   private static void initializeGeneral( EMConnection conn, 
					ResultSet rs, 
					ClassAttributes attr )
   throws AdminObjectException
   {
      // j steps through columns 1 to 5 in the order of the classDetails SELECT list, so reordering
      // that query means reordering these reads.
      int j = 1;

      try
      {          
         OracleResultSet  ors = (OracleResultSet)rs;

         // The field stores the PL/SQL constant, not the raw column text.
         attr.m_loggingLevel = getLogLevel(ors.getString(j++));

         String s = ors.getString(j++);
         // Null columns become empty strings, which ClassSQLGenerator treats as "not set".
         attr.m_logHistory = (s == null) ? "" : s;

         s = ors.getString(j++);
         attr.m_rscGroup = (s == null) ? "" : s;

         s = ors.getString(j++);
         attr.m_service = (s == null) ? "" : s;

         s = ors.getString(j++);
         attr.m_comments = (s == null) ? "" : s;
      }
      catch (SQLException e) {
         throw(new AdminObjectException( "Failed initialize Job object: " +
					e.getMessage()));
      }
    }

    /**
     * Any value other than OFF or FULL, including null and RUNS, maps to DB_LOG_RUNS; for example
     * "FULL" gives "DBMS_SCHEDULER.LOGGING_FULL" and null gives "DBMS_SCHEDULER.LOGGING_RUNS".
     */
    public static String getLogLevel(String s)
    {
      if (ClassConstants.LOG_OFF.equals(s))
        return ClassConstants.DB_LOG_OFF;
      else if (ClassConstants.LOG_FULL.equals(s))
        return ClassConstants.DB_LOG_FULL;
      else
	return ClassConstants.DB_LOG_RUNS;
    }
}
