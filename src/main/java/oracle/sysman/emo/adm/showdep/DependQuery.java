package oracle.sysman.emo.adm.showdep;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.Vector;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

abstract public class DependQuery
{
   public static final int VXX_TYPE_VIEW = 17;
   public static final int VXX_TYPE_TRIGGER = 15;
   public static final int VXX_TYPE_PROCEDURE = 7;
   public static final int VXX_TYPE_FUNCTION = 3;
   public static final int VXX_TYPE_PACKAGE_BODY = 6;
   
   public static final int DEPENDENCIES = 0;
   public static final int DEPENDENTS = 1;
   
   private String[][] m_resultSet = null;
   private int        m_rowCount  = -1;
   private int        m_currentRow = -1;
   private boolean    m_noDependencies = false;
   private boolean    m_noDependents = false;
   private int        m_depDirection;
   private String     m_srcSchema = null;
   private String     m_srcName = null;

   static final String NEXT_OBJECT_NUM     = "0";
   static final String INDEX_NUM           = "1";
   static final String TABLE_NUM           = "2";
   static final String CLUSTER_NUM         = "3";
   static final String VIEW_NUM            = "4";
   static final String SYNONYM_NUM         = "5";
   static final String SEQUENCE_NUM        = "6";
   static final String PROCEDURE_NUM       = "7";
   static final String FUNCTION_NUM        = "8";
   static final String PACKAGE_NUM         = "9";
   static final String NON_EXISTENT_NUM    = "10";
   static final String PACKAGE_BODY_NUM    = "11";
   static final String TRIGGER_NUM         = "12";
   static final String TYPE_NUM            = "13";
   static final String TYPE_BODY_NUM       = "14";
   
   //constants for queries
   //8.0 queries
   private static final String DBA_DEPENDENCIES_V8_A = 
      "SELECT DECODE( po.type#, 0, 'NEXT OBJECT', 1, 'INDEX', 2, 'TABLE', " +
      "3, 'CLUSTER',4, 'VIEW', 5, 'SYNONYM', 6, 'SEQUENCE', 7, " + 
      "'PROCEDURE', 8, 'FUNCTION', 9, 'PACKAGE', 10, 'NON-EXISTENT', " + 
      "11, 'PACKAGE BODY', 12, 'TRIGGER', 13, 'TYPE', 14, 'TYPE BODY', " + 
      "'UNDEFINED'), po.name, decode(po.linkname, null, pu.name, " + 
      "po.remoteowner), 'SOFT', 'REFERENCED' FROM sys.obj$ o, " + 
      "sys.obj$ po, sys.dependency$ d, sys.user$ u, sys.user$ pu " +
      "WHERE o.obj# = d.d_obj# AND o.owner# = u.user# AND " +
      "po.obj# = d.p_obj# AND po.owner# = pu.user# AND u.name = '";
   private static final String DBA_DEPENDENCIES_V8_B =    
      "' AND o.name = '";
   private static final String DBA_DEPENDENCIES_V8_C =    
      "' AND po.type# != 10 ";

   private static final String SCOPED_DBA_DEPENDENCIES_V8 = 
         "SELECT DECODE( po.type#, 0, 'NEXT OBJECT', 1, 'INDEX', 2, 'TABLE', "
       + "3, 'CLUSTER',4, 'VIEW', 5, 'SYNONYM', 6, 'SEQUENCE', 7, "
       + "'PROCEDURE', 8, 'FUNCTION', 9, 'PACKAGE', 10, 'NON-EXISTENT', "
       + "11, 'PACKAGE BODY', 12, 'TRIGGER', 13, 'TYPE', 14, 'TYPE BODY', "
       + "'UNDEFINED'), po.name, decode(po.linkname, null, pu.name, "
       + "po.remoteowner), 'SOFT', 'REFERENCED', u.name, o.name "
       + " FROM sys.obj$ o, sys.obj$ po, sys.dependency$ d, sys.user$ u, "
       + "sys.user$ pu WHERE o.obj# = d.d_obj# AND o.owner# = u.user# AND "
       + "po.obj# = d.p_obj# AND po.owner# = pu.user# AND o.type# = %s AND "
       + "po.type# != 10 %s";

   private static final String DBA_DEPENDENTS_V8_A =
      "SELECT DECODE( o.type#, 0, 'NEXT OBJECT', 1, 'INDEX', 2, 'TABLE', " + 
      "3, 'CLUSTER',4, 'VIEW', 5, 'SYNONYM', 6, 'SEQUENCE', 7, " + 
      "'PROCEDURE', 8, 'FUNCTION', 9, 'PACKAGE', 10, 'NON-EXISTENT', " +
      "11, 'PACKAGE BODY', 12, 'TRIGGER', 13, 'TYPE', 14, 'TYPE BODY', " +
      "'UNDEFINED'), o.name, u.name, 'SOFT', 'REFERENCED' FROM sys.obj$ o, " +
      "sys.obj$ po, sys.dependency$ d, sys.user$ u, sys.user$ pu " +
      "WHERE o.obj# = d.d_obj# AND o.owner# = u.user# AND " +
      "po.obj# = d.p_obj# AND po.owner# = pu.user# AND po.type# = ";
   private static final String DBA_DEPENDENTS_V8_B =    
      " AND decode(po.linkname, null, pu.name, po.remoteowner) = '";
   private static final String DBA_DEPENDENTS_V8_C = 
      "' AND po.name = '";
   private static final String DBA_DEPENDENTS_V8_D = 
      "' ORDER BY 1 ";

   // 7.x queries
   private static final String DBA_DEPENDENCIES_V7_A = 
      "SELECT DECODE( po.type, 0, 'NEXT OBJECT', 1, 'INDEX', 2, 'TABLE', " +
      "3, 'CLUSTER',4, 'VIEW', 5, 'SYNONYM', 6, 'SEQUENCE', 7, " + 
      "'PROCEDURE', 8, 'FUNCTION', 9, 'PACKAGE', 10, 'NON-EXISTENT', " + 
      "11, 'PACKAGE BODY', 12, 'TRIGGER', 13, 'TYPE', 14, 'TYPE BODY', " + 
      "'UNDEFINED'), po.name, decode(po.linkname, null, pu.name, " + 
      "po.remoteowner), 'SOFT', 'REFERENCED' FROM sys.obj$ o, " + 
      "sys.obj$ po, sys.dependency$ d, sys.user$ u, sys.user$ pu " +
      "WHERE o.obj# = d.d_obj# AND o.owner# = u.user# AND " +
      "po.obj# = d.p_obj# AND po.owner# = pu.user# AND u.name = '";
   private static final String DBA_DEPENDENCIES_V7_B =    
      "' AND o.name = '";
   private static final String DBA_DEPENDENCIES_V7_C =    
      "' AND po.type != 10 ";

   private static final String SCOPED_DBA_DEPENDENCIES_V7 = 
         "SELECT DECODE( po.type, 0, 'NEXT OBJECT', 1, 'INDEX', 2, 'TABLE', "
       + "3, 'CLUSTER',4, 'VIEW', 5, 'SYNONYM', 6, 'SEQUENCE', 7, "
       + "'PROCEDURE', 8, 'FUNCTION', 9, 'PACKAGE', 10, 'NON-EXISTENT', "
       + "11, 'PACKAGE BODY', 12, 'TRIGGER', 13, 'TYPE', 14, 'TYPE BODY', "
       + "'UNDEFINED'), po.name, decode(po.linkname, null, pu.name, "
       + "po.remoteowner), 'SOFT', 'REFERENCED', u.name, o.name "
       + "FROM sys.obj$ o, sys.obj$ po, sys.dependency$ d, sys.user$ u, "
       + "sys.user$ pu WHERE o.obj# = d.d_obj# AND o.owner# = u.user# AND "
       + "po.obj# = d.p_obj# AND po.owner# = pu.user# AND o.type = %s AND "
       + "po.type != 10 %s";

   private static final String DBA_DEPENDENTS_V7_A =
      "SELECT DECODE( o.type, 0, 'NEXT OBJECT', 1, 'INDEX', 2, 'TABLE', " + 
      "3, 'CLUSTER',4, 'VIEW', 5, 'SYNONYM', 6, 'SEQUENCE', 7, " + 
      "'PROCEDURE', 8, 'FUNCTION', 9, 'PACKAGE', 10, 'NON-EXISTENT', " +
      "11, 'PACKAGE BODY', 12, 'TRIGGER', 13, 'TYPE', 14, 'TYPE BODY', " +
      "'UNDEFINED'), o.name, u.name, 'SOFT', 'REFERENCED' FROM sys.obj$ o, " +
      "sys.obj$ po, sys.dependency$ d, sys.user$ u, sys.user$ pu " +
      "WHERE o.obj# = d.d_obj# AND o.owner# = u.user# AND " +
      "po.obj# = d.p_obj# AND po.owner# = pu.user# AND po.type = ";
   private static final String DBA_DEPENDENTS_V7_B =    
      " AND decode(po.linkname, null, pu.name, po.remoteowner) = '";
   private static final String DBA_DEPENDENTS_V7_C = 
      "' AND po.name = '";
   private static final String DBA_DEPENDENTS_V7_D = 
      "' ORDER BY 1 ";

   //dependency & owner queries
   //8.x
   private static final String DBA_DEPENDENCIES_AND_OWNER_V8_A = 
      "SELECT 'USER', '";
   private static final String DBA_DEPENDENCIES_AND_OWNER_V8_B =    
      "', NULL, 'HARD', 'OWNER' FROM DUAL UNION ";
   //7.x
   private static final String DBA_DEPENDENCIES_AND_OWNER_V7_A = 
      "SELECT 'USER', '";
   private static final String DBA_DEPENDENCIES_AND_OWNER_V7_B =    
      "', NULL, 'HARD', 'OWNER' FROM DUAL UNION ";


  private EMConnection m_conn = null;

  public DependQuery( EMConnection conn )
  {
      m_conn = conn;
  }

  /**
   * Returns 0 when the version string matches exactly, 1 when the database is higher, -1 when
   * lower. A test of ">= 0" against "8.0" therefore means 8.0 or later.
   */
  public int compareDBVersionTo( String version )
  {
      if ( m_conn.getDBVersion().equals( version ) )
          return 0;
      else
      {
          if ( m_conn.isVersionEqualOrHigher( version ) )
              return 1;
          else
              return -1;
      }
  }

  /**
   * Doubles every single quote so the value stays inside the surrounding SQL string literal, e.g.
   * A'B becomes A''B. Null and quote-free values are returned as the same reference without
   * copying. The buffer starts 8 chars over the input length to leave room for a few added quotes.
   */
  private static String escapeLiteral( String value )
  {
      if ( value == null || value.indexOf('\'') < 0 )
          return value;
      StringBuffer buf = new StringBuffer( value.length() + 8 );
      for ( int i = 0; i < value.length(); i++ )
      {
          char c = value.charAt( i );
          if ( c == '\'' )
              buf.append( '\'' );
          buf.append( c );
      }
      return buf.toString();
  }

  String getDbaDependencies( String name , String owner )
  {
      // 8.0 and later read obj$.type#; earlier releases read obj$.type. Type 10 (NON-EXISTENT)
      // entries are left out of the result.
      if ( compareDBVersionTo( "8.0" ) >= 0 )
          return new StringBuffer().append(DBA_DEPENDENCIES_V8_A).append(escapeLiteral(owner)).
              append(DBA_DEPENDENCIES_V8_B).append(escapeLiteral(name)).
              append(DBA_DEPENDENCIES_V8_C).toString();
      else
          return new StringBuffer().append(DBA_DEPENDENCIES_V7_A).append(escapeLiteral(owner)).
              append(DBA_DEPENDENCIES_V7_B).append(escapeLiteral(name)).
              append(DBA_DEPENDENCIES_V7_C).toString();
  }

  String getDbaDependencies1( String name , String owner )
  {
      // Same text as getDbaDependencies but with DISTINCT: substring(7) drops the leading "SELECT
      // " (6 letters plus a space), so the prefix must keep starting with exactly that text.
      if ( compareDBVersionTo( "8.0" ) >= 0 )
          return new StringBuffer().append("SELECT DISTINCT ").
              append(DBA_DEPENDENCIES_V8_A.substring(7)).append(escapeLiteral(owner)).
              append(DBA_DEPENDENCIES_V8_B).append(escapeLiteral(name)).
              append(DBA_DEPENDENCIES_V8_C).toString();
      else
          return new StringBuffer().append("SELECT DISTINCT ").
              append(DBA_DEPENDENCIES_V7_A.substring(7)).append(escapeLiteral(owner)).
              append(DBA_DEPENDENCIES_V7_B).append(escapeLiteral(name)).
              append(DBA_DEPENDENCIES_V7_C).toString();
  }

  String getScopedDbaDependencies(boolean scoped)
  {
     // Picks by the flag, not by compareDBVersionTo. The returned text holds two %s slots that the
     // caller must fill: the first with the source object's type number for o.type, the second
     // with any extra clause (it may be empty). Rows carry seven columns, the last two being the
     // source owner and name read by getOwner and getName.
     return scoped ? SCOPED_DBA_DEPENDENCIES_V8 : SCOPED_DBA_DEPENDENCIES_V7;
  }

  String getDbaDependents( String name , String owner , String type )
  {
      if (compareDBVersionTo( "8.0" ) >= 0 )
          return new StringBuffer().append(DBA_DEPENDENTS_V8_A).append(type).
              append(DBA_DEPENDENTS_V8_B).append(escapeLiteral(owner)).
              append(DBA_DEPENDENTS_V8_C).append(escapeLiteral(name)).
              append(DBA_DEPENDENTS_V8_D).toString();
      else
          return new StringBuffer().append(DBA_DEPENDENTS_V7_A).append(type).
              append(DBA_DEPENDENTS_V7_B).append(escapeLiteral(owner)).
              append(DBA_DEPENDENTS_V7_C).append(escapeLiteral(name)).
              append(DBA_DEPENDENTS_V7_D).toString();
  }

  /**
   * Puts one extra row in front through UNION: 'USER', the owner, NULL, 'HARD', 'OWNER'. It has
   * the same five columns as the dependency query so both sets line up by position.
   */
  String getDbaDependenciesAndOwner( String name , String owner )
  {
      if ( compareDBVersionTo( "8.0" ) >= 0 )
          return new StringBuffer().append(DBA_DEPENDENCIES_AND_OWNER_V8_A).
              append(escapeLiteral(owner)).append(DBA_DEPENDENCIES_AND_OWNER_V8_B).
              append(getDbaDependencies( name, owner )).toString() ;
      else
          return new StringBuffer().append(DBA_DEPENDENCIES_AND_OWNER_V7_A).
              append(escapeLiteral(owner)).append(DBA_DEPENDENCIES_AND_OWNER_V7_B).
              append(getDbaDependencies( name, owner )).toString();
  }


   /**
    * Retrieve the dependencies of the object identified by a schema-name.
    * @param name   Name of the source object
    * @param schema Schema of the source object
    * @exception oracle.sysman.emSDK.admObj.AdminObjectException Thrown if failed to read dependencies.
    */
   public void getDependencies( String name, String schema ) throws AdminObjectException
   {
      // Only records the source object and direction; no query runs here.
      m_srcName = name;
      m_srcSchema = schema;
      m_depDirection = DEPENDENCIES;
   }

   /**
    * Retrieve the dependents of the object identified by a schema-name.
    * @param name   Name of the source object
    * @param schema Schema of the source object
    * @exception oracle.sysman.emSDK.admObj.AdminObjectException Thrown if failed to read dependencies.
    */
   public void getDependents( String name, String schema ) throws AdminObjectException
   {
      m_srcName = name;
      m_srcSchema = schema;
      m_depDirection = DEPENDENTS;
   }

   protected void execute( String query ) throws AdminObjectException
   {
       // Replaces any earlier result and restarts navigation before the first row.
       m_resultSet = initialize( query );
       m_rowCount = m_resultSet.length;
       m_currentRow = -1;
   }

   /**
    * Joins the rows of several queries into one result, keeping query order and then row order.
    * Empty query strings are skipped, so slots in rsArray at or after resultSize stay null and are
    * never read.
    */
   protected void execute( String[] queries ) throws AdminObjectException
   {
       String[][] rs0 = null;
       String[][][] rsArray = new String[queries.length][][];
       int totalRowCount = 0;
       int resultSize = 0;

       for ( int i =0 ; i  < queries.length; i ++ )
       {
           String queryStr = queries[i];
           if ( !queryStr.equals("") )
           {
               rs0 = initialize( queryStr );
               rsArray[resultSize++] = rs0;
               totalRowCount += rs0.length;
           }
       }

       // Sized from the summed counts so the copy loop below fills every slot exactly once.
       m_resultSet = new String[totalRowCount][];

       int k = 0;
       for ( int i = 0 ; i < resultSize ; i ++ )
       {
           for ( int j = 0; j < rsArray[i].length ; j++, k++ )
          	 m_resultSet[k] = rsArray[i][j];
       }

       m_rowCount = m_resultSet.length;
       // Reset to -1 so the first nextDependency call moves onto row 0.
       m_currentRow = -1;
   }

   /**
    * Indicates that the object has no dependencies, e.g. it is a cluster
    */
   protected void setNoDependencies()
   {
      m_noDependencies = true;
      return;
   }

   /**
    * Indicates that the object has no dependents, e.g. it is a database trigger
    */
   protected void setNoDependents()
   {
      m_noDependents = true;
      return;
   }

   /**
    * Indicates whether this object can have any dependencies
    * @return <code>true</code> if the object has dependencies,
    * <code>false</code> otherwise.
    */
   public final boolean canHaveDependencies()
   {
      return !m_noDependencies;
   }

   /**
    * Indicates whether this object can have any dependents
    * @return <code>true</code> if the object has dependents,
    * <code>false</code> otherwise.
    */
   public final boolean canHaveDependents()
   {
      return !m_noDependents;
   }

   /**
    * Get the direction of the dependency flow indicated by the object
    * @return the flow direction: one of DEPENDENCIES and DEPENDENTS
    */
   public final int getDependDirection()
   {
      return m_depDirection;
   }

   /**
    * Determine the source object type. It is used to determine if a class
    * can work on several types (overwrite getQuerySourceType) or only on one
    * @return string with the type - none by default
    */
   public static String getQuerySourceType()
   {
      return "";
   }

   /**
    * Get the schema of the object that the flow was generated from
    * @return the schema of the object
    */
   public final String getQuerySourceSchema()
   {
      return m_srcSchema;
   }

   /**
    * Get the unqualified name of the object that the flow was generated from
    * @return the name of the object
    */
   public final String getQuerySourceName()
   {
      return m_srcName;
    }


    /**
     * Advance to the next record
     * @return true if advanced to the next record false if at the end of the flow
     */
    public boolean nextDependency()
    {
	// Before any execute there is no result, so navigation reports the end at once.
	if (m_resultSet == null)
	    return false;

	m_currentRow++;
	// Row indexes run from 0 to m_rowCount - 1, and reaching m_rowCount ends the flow. An empty
	// result ends on the first call.
	if ( m_currentRow == m_rowCount )
	    return false;

	return true;
    }

    /**
    * Get the (dependency/dependent) object type
    * @return the type of object
    */
    public String getDepType()
    {
	// Row layout for every query here: 0 type, 1 name, 2 schema, 3 hardness (HARD or SOFT), 4
	// reason. Valid only after nextDependency has returned true.
	return m_resultSet[m_currentRow][0];
    }

    /**
    * Get the (dependency/dependent) object unqualified name
    * @return the name of the object
    */
    public String getDepName()
    {
	return m_resultSet[m_currentRow][1];
    }

    /**
    * Get the schema of the (dependency/dependent) object
    * @return name of the schema
    */
    public String getDepSchema()
    {
	return m_resultSet[m_currentRow][2];
    }

    /**
    * Get the hardness of dependency
    * @return true if dependency is hard false if it is soft
    */
    public boolean isDepHard()
    {
	return m_resultSet[m_currentRow][3].equals("HARD");
    }

    /**
    * Get the hardness of the dependency
    * @return hard or soft
    */
    public String getDepHardness()
    {
	return m_resultSet[m_currentRow][3];
    }

     /**
    * Get the reason of the dependency
    * @return reason of the dependency, if it is exists
    */
    public String getDepReason()
    {
	return m_resultSet[m_currentRow][4];
    }

    /**
    * Get reference constraint name of the dependency
    * @return name of the constraint involved in foreign key
    * relationship - if applicable
    */
    public String getFKConstraintName()
    {
      // Only rows wider than five columns have a sixth value; five-column rows give null.
      if ( m_resultSet[m_currentRow].length > 5 )
	      return m_resultSet[m_currentRow][5];
      else
          return null;
    }

    /**
    * Checks during flow navigation if the constraint is relevant
    * Being valid requires that the constraint is on a table that is
    * in the set of dependencies
    */
    public boolean isConstrRelevant()
    {
	return false;
    }

    /**
    * Return the schema owning the source object of the current row.
    */
    public String getOwner()
    {
      // Reads the seventh-column layout of the scoped queries, where columns 5 and 6 are the
      // source owner and name.
      return m_resultSet[m_currentRow][5];
    }

    /**
     * Return the unqualified name for the source object
     */
    public String getName()
    {
      return m_resultSet[m_currentRow][6];
    }

   /**
    * Maps the public VXX_TYPE_* codes to the obj$ type numbers used in the queries. The two
    * numberings differ, e.g. VXX_TYPE_FUNCTION is 3 but the function type number is "8". Any other
    * code gives null.
    */
   private static String getDBTypeNumForDBObjectQuery(int qryType)
   {
      String typeNum = null;
      switch( qryType ) {
         case VXX_TYPE_VIEW:
            typeNum = VIEW_NUM;
            break;
         case VXX_TYPE_TRIGGER:
            typeNum = TRIGGER_NUM;
            break;
         case VXX_TYPE_PROCEDURE:
            typeNum = PROCEDURE_NUM;
            break;
         case VXX_TYPE_FUNCTION:
            typeNum = FUNCTION_NUM;
            break;
         case VXX_TYPE_PACKAGE_BODY:
            typeNum = PACKAGE_BODY_NUM;
            break;
      }
      
      return typeNum;
   }
  
   /**
    * Returns every column of every row as a string, in query order. It gives null when there is no
    * connection and a zero-length array when no row matches. Any SQLException becomes an
    * AdminObjectException, and the statement and result set are closed either way.
    */
   public String[][] initialize( String query )
      throws AdminObjectException
   {
      PreparedStatement stmt = null;
      ResultSet rSet = null;
      if ( m_conn == null)
          return null;
      Vector vspObjs = new Vector();
      String strs[][] = new String[0][];

      try
      {
          stmt = m_conn.prepareStatement( query );
          rSet = stmt.executeQuery(); 

          ResultSetMetaData rsmd = rSet.getMetaData();
          while (rSet.next())
	    {
          	// Each row is wrapped in a one-row array and unwrapped again at line 547, so the
          	// Vector only ever holds String[][] elements.
          	strs = new String[1][rsmd.getColumnCount()];
	        for ( int j = 0; j < rsmd.getColumnCount(); j++ )
	        {
	        	// JDBC columns are numbered from 1, while the array starts at 0.
	        	strs[0][j] = rSet.getString( j + 1 );//Its one based.
            }
	        vspObjs.addElement( strs );
	    }

          // Shrinks to the exact row count, replacing the last row buffer left in strs by the
          // loop.
          strs = new String[vspObjs.size()][];
          for ( int j = 0 ; j < vspObjs.size() ; j ++ )
          {
              strs[j] = ((String[][]) vspObjs.elementAt(j) )[0];
          }
      }
      catch (SQLException sql)
	  {
          throw new AdminObjectException("Failed to initialize depend object: " + sql.getMessage());
	  }
      finally 
      {
         JDBCUtil.close(stmt, rSet);
      }
      
      return strs;
   }



//  Checks if a index is partitioned or not
    protected boolean checkIndexPartitioned( String indexName, String owner ) throws AdminObjectException
    {   
        PreparedStatement stmt = null;
        ResultSet rSet = null;
        if ( m_conn == null)
            return false;
        String sql = 
        "SELECT partitioned FROM sys.dba_indexes " +
        "WHERE owner= ? AND index_name= ?";

        try
        {
            // Before 8.0 an index is treated as never partitioned and no query is run.
            if ( compareDBVersionTo( "8.0" ) < 0 )
              return false;

            stmt = m_conn.prepareStatement( sql );
            stmt.setString( 1, owner );
            stmt.setString( 2, indexName );
            rSet = stmt.executeQuery(); 
            // True only when a row exists and its PARTITIONED value is exactly "YES". No row, or
            // any other value, gives false.
            if ( rSet.next() && "YES".equals(rSet.getString(1)) )
            {
                // Partitioned Index found
                return true;
            }
        }
        catch (SQLException sql1)
        {
            throw new AdminObjectException("Failed to initialize depend object: " + sql1.getMessage());
        }
        finally
        {
            JDBCUtil.close(stmt, rSet);
        }
        
        // Partitioned Index not found
        return false;
    }   
    
//  Checks if an index has a (default) tablespace name
    protected boolean checkIndexType( String indexName, String owner, boolean isPartitioned ) throws AdminObjectException
    {
        
        if ( m_conn == null)
            return false;

        PreparedStatement stmt = null;
        ResultSet rSet = null;
        String sql = null; 
        String whereClause =
            " WHERE owner= ? AND index_name= ?";
        try
        {
            // pre-8.0 databases

            if ( compareDBVersionTo( "8.0" ) < 0 )
            {
              // Pre-8.0 databases always read dba_indexes and ignore isPartitioned.
              sql = "SELECT tablespace_name FROM sys.dba_indexes" + whereClause;
              stmt = m_conn.prepareStatement( sql );
              stmt.setString( 1, owner );
              stmt.setString( 2, indexName );
              rSet = stmt.executeQuery();
              if ( rSet.next() )
              {
                String tsNameStr = rSet.getString( 1 );
                if ( tsNameStr != null  &&  !tsNameStr.equals("") )
                    return true;
              }
              return false;
            }
          
            if ( isPartitioned == true )
                sql = "SELECT def_tablespace_name FROM sys.dba_part_indexes" + whereClause;
            else
                sql = "SELECT tablespace_name FROM sys.dba_indexes" + whereClause;
            stmt = m_conn.prepareStatement( sql );
            stmt.setString( 1, owner );
            stmt.setString( 2, indexName );
            rSet = stmt.executeQuery();
            if ( rSet.next() )
            {
                String tsNameStr = rSet.getString( 1 );
                if ( tsNameStr != null  &&  !tsNameStr.equals("") )
                    return true;
            }
        }
        catch (SQLException sql2)
        {
            throw new AdminObjectException("Failed to initialize depend object: " + sql2.getMessage());
        }
        finally
        {
            JDBCUtil.close(stmt, rSet);
        }
    
        return false;
    }  
       
}
