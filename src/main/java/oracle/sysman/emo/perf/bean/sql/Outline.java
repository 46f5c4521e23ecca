package oracle.sysman.emo.perf.bean.sql;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;

import oracle.jdbc.OracleCallableStatement;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 *
 * This class represents an Outline.
 */
public class Outline implements SQLPOtnIF
{

  /**
   * Only the unqualified name is passed to the enable, drop and category statements.
   */
  private String     m_name;
  private String     m_owner;
  private String     m_category;
  private String     m_status;
  private Timestamp  m_created;

  /**
   * Constructor for the Outline class.
   */
  public Outline( String outlineName, String owner, String category,
                  String status, Timestamp created )
  {
    m_name       = outlineName;
    m_owner      = owner;
    m_category   = category;
    m_status     = status;
    m_created    = created;
  }

  /**
   * Get the name of this outline.
   *
   * @return the name of this outline.
   */
  public String getName( )
  {
    return m_name;
  }
  
  /**
   * Get the qualified name of this outline.
   *
   * @return the owner-qualified name of this outline.
   */
  public String getQualifiedName( )
  {
    // The owner must not be null, because StringBuffer(String) throws NullPointerException on
    // null.
    StringBuffer buffer = new StringBuffer( m_owner );

    buffer.append( "." ).append( m_name );
    return buffer.toString( );
  }

  /**
   * Get the owner of this outline.
   *
   * @return the owner of this outline.
   */
  public String getOwner( )
  {
    return m_owner;
  }

  /**
   * Get the category of this outline.
   *
   * @return the category of this outline.
   */
  public String getCategory( )
  {
    return m_category;
  }

  /**
   * Get the status of this outline.
   *
   * @return the status of this outline.
   */
  public String getStatus( )
  {
    return m_status;
  }
  
  /**
   * Get the enabled status of this outline.
   *
   * @return true if the outline is enabled.
   */
  public boolean isEnabled( )
  {
    // This is an exact, case-sensitive match; a null status gives false.
    return "ENABLED".equals(m_status);
  }
  
  /**
   * Get the created time of this outline.
   *
   * @return the created time of this outline.
   */
  public Timestamp getCreated( )
  {
    return m_created;
  }
  
  public String getTypeMsgId( )
  {
    return "OUTLINE";
  }
  
  public boolean isSQLProfile( )
  {
    return false;
  }
  
  public boolean isOutline( )
  {
    return true;
  }

  /*
   * Get the outlines for a given signature.
   *
   * Input -- signature
   * Output -- list of outlines, or null if there are none
   */
  protected static ArrayList initOutlinesForSQL( String signature, EMConnection con)
    throws SQLException
  {
    ArrayList al = null;
    
    // feature 0 must be enabled on the connection
    if (signature == null || signature.length() == 0 ||
        !con.isFeatureEnabled( 0 ))
    {
      return null;
    }

    ResultSet rs = null;
    PreparedStatement ps = null;
    try
    {
      ps = con.prepareStatement( "SELECT name, owner, category, enabled, timestamp created " +
                "FROM dba_outlines " +
                "WHERE signature = hextoraw(:1)" );
      // The signature is bound as a hex string and converted to RAW by hextoraw.
      ps.setString( 1, signature );

      rs = ps.executeQuery( );
      while ( rs.next( ) )
      {
        // the column index
        int i = 1;
        // get outline attributes
        String    name     = rs.getString( i++ );
        String    owner    = rs.getString( i++ );
        String    category = rs.getString( i++ );
        String    status   = rs.getString( i++ );
        Timestamp created  = rs.getTimestamp( i++ );
        // create a outline object
        Outline outline = new Outline( name, owner, category, status, created );
        // create the list of outline lazily
        if ( al == null )
          al = new ArrayList( 1 );
        // add the new outline to the list
        al.add( outline );
      }

    }
    finally
    {
      JDBCUtil.close( ps, rs );
    }
    return al;
  }

  /**
   * Enable or disable the outline.
   *
   * @param con the connection.
   * @param enable true to enable, false to disable.
   * @exception SQLException handler
   */
  public void disableEnable( EMConnection con, boolean enable ) throws SQLException
  {
    OracleCallableStatement stmt = null;
    String sql = SqlSQLList.enableDisableOutline( m_name, enable);
    try
    {
      // The cast requires the Oracle JDBC driver's statement implementation.
      stmt = (OracleCallableStatement) con.prepareCall( sql );
      stmt.execute();
    }
    finally
    {
      // This runs even when execute throws, so the statement is always closed.
      JDBCUtil.close( stmt );
    }
  }

  /**
   * Delete the outline.
   *
   * @param con the connection.
   * @exception SQLException handler
   */
  public void delete( EMConnection con ) throws SQLException
  {
    OracleCallableStatement stmt = null;
    String sql = SqlSQLList.dropOutline( m_name );
    try
    {
      stmt = (OracleCallableStatement) con.prepareCall( sql );
      stmt.execute();
    }
    finally
    {
      JDBCUtil.close( stmt );
    }
  }

  /**
   * change the category for the outline.
   *
   * @param con the connection.
   * @param category new category
   * @exception SQLException handler
   */
  public void changeCategory( EMConnection con, String category ) throws SQLException
  {
    OracleCallableStatement stmt = null;
    String sql = SqlSQLList.changeOutlineCategory( m_name, category);
    try
    {
      stmt = (OracleCallableStatement) con.prepareCall( sql );
      stmt.execute();
    }
    finally
    {
      JDBCUtil.close( stmt );
    }
  }
}
