/*
 * Reads SGA memory statistics from a database connection into hash tables: overall SGA values,
 * per-pool component sizes, selected parameters, and used and free byte totals. populate runs the
 * four queries in a fixed order, and each query replaces its tables with fresh ones. Every getter
 * therefore returns null until populate has run, and afterwards reflects only the latest call. The
 * connection is supplied by the caller and is not closed here.
 */
package oracle.sysman.emo.adm.instance.memory;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Hashtable;

public class  SGADetails {

  private Connection connection;
  private Hashtable initParamDetails;
  private Hashtable javaPoolDetails;
  private Hashtable largePoolDetails;
  private Hashtable sharedPoolDetails;
  private Hashtable miscDetails;
  private Hashtable usedBytesDetails;
  private Hashtable freeBytesDetails;
  private Hashtable sgaDetails;

  public SGADetails( Connection connection )
  {
    this.connection = connection;
  }

  /**
   * @return Returns the javaPoolDetails.
   */
  public Hashtable getJavaPoolDetails() {
    return javaPoolDetails;
  }
  /**
   * @return Returns the largePoolDetails.
   */
  public Hashtable getLargePoolDetails() {
    return largePoolDetails;
  }
  /**
   * @return Returns the sharedPoolDetails.
   */
  public Hashtable getSharedPoolDetails() {
    return sharedPoolDetails;
  }


  public Hashtable getMiscDetails()
  {
    return miscDetails;
  }

  /**
   * @return the usedBytesDetails
   */
  public Hashtable getUsedBytesDetails() {
    return usedBytesDetails;
  }

  /**
   * @return the freeBytesDetails
   */
  public Hashtable getFreeBytesDetails() {
    return freeBytesDetails;
  }


  /**
   * @return Returns the initParamDetails.
   */
  public Hashtable getInitParamDetails() {
    return initParamDetails;
  }



  /**
   * Keys are the SGA area names and values their sizes as Long. A SQL NULL value is stored as 0
   * because getLong returns 0 for it.
   */
  private void populateSGADetails() throws SQLException
  {
    sgaDetails = new Hashtable();
    Statement stmt = connection.createStatement();
    ResultSet rs =
        stmt.executeQuery( "SELECT name, value FROM v$sga" );
    while( rs.next() )
    {
      String name = rs.getString( 1 );
      long value = rs.getLong( 2 );

      sgaDetails.put( name, new Long( value ) );
    }
    rs.close();
    stmt.close();
  }

  private void populateSGAStatDetails() throws SQLException
  {
    javaPoolDetails = new Hashtable();
    largePoolDetails = new Hashtable();
    sharedPoolDetails = new Hashtable();
    miscDetails  = new Hashtable();

    Statement stmt = connection.createStatement();
    ResultSet rs =
        stmt.executeQuery( "SELECT pool, name, bytes FROM v$sgastat" );
    // Rows without a known pool are collected as miscellaneous
    while( rs.next() )
    {
      String pool = rs.getString( 1 );
      String name = rs.getString( 2 );
      long   bytes = rs.getLong( 3 );
      if(pool == null) {
        miscDetails.put( name, new Long( bytes ) );
      }else {
        // Pool names are matched ignoring case. Any pool other than the three listed joins the
        // pool-less rows in miscDetails, where a repeated name keeps only the later row's bytes.
        if(pool.equalsIgnoreCase("shared pool"))
          sharedPoolDetails.put( name, new Long( bytes ) );
        else if(pool.equalsIgnoreCase("large pool"))
          largePoolDetails.put( name, new Long( bytes ) );
        else if(pool.equalsIgnoreCase("java pool"))
          javaPoolDetails.put( name, new Long( bytes ) );
        else
          miscDetails.put( name, new Long( bytes ) );
      }
    }
    rs.close();
    stmt.close();
  }


  private void populateInitParamDetails() throws SQLException
  {
    initParamDetails = new Hashtable();
    Statement stmt = connection.createStatement();
    // Keeps parameters whose names match db%cache_size, plus three named ones. Each value is read
    // with getLong and keyed by parameter name.
    ResultSet rs =
        stmt.executeQuery( "SELECT name, value FROM v$parameter " +
            "WHERE name LIKE 'db%cache_size' " +
            "OR name IN ('shared_pool_reserved_size', 'db_block_buffers', 'db_block_size')" );
    while( rs.next() )
    {
      String name = rs.getString( 1 );
      long value = rs.getLong( 2 );

      initParamDetails.put( name, new Long( value ) );
    }
    rs.close();
    stmt.close();
  }


  /**
   * The second column tags each row as 'used' or 'free'. For pool-less rows the key is the
   * component name instead of a pool. A null-pool free-memory row is read only as such a pool-less
   * row, keyed by its name.
   */
  private void populateUsedFreeDetails() throws SQLException
  {
    usedBytesDetails = new Hashtable();
    freeBytesDetails = new Hashtable();
    Statement stmt = connection.createStatement();

    // The first two branches sum bytes per pool, splitting out the free memory rows. The third
    // sums pool-less rows per name and tags them used. As a result, usedBytesDetails holds pool
    // names and component names side by side, while freeBytesDetails holds pools only.
    String sql = "SELECT pool, 'used', sum(bytes) " +
        "FROM v$sgastat "+
        "WHERE (name != 'free memory' AND pool IS NOT NULL) "+
        "GROUP BY pool "+
        "UNION ALL "+
        "SELECT pool, 'free' ,sum(bytes) "+
        "FROM v$sgastat "+
        "WHERE name = 'free memory' AND pool IS NOT NULL "+
        "GROUP BY pool "+
        "UNION ALL "+
        "SELECT name, 'used', sum(bytes) "+
        "FROM v$sgastat "+
        "WHERE pool IS NULL "+
        "GROUP BY name";
    ResultSet rs =  stmt.executeQuery( sql );

    while( rs.next() )
    {
      String pool = rs.getString( 1 );
      String name = rs.getString( 2 );
      long   bytes = rs.getLong( 3 );
      // Rows are routed by the literal tag, compared ignoring case. If a pool-less component name
      // equals a pool name, whichever row comes later overwrites the other.
      if(name.equalsIgnoreCase("used")) {
        usedBytesDetails.put( pool, new Long( bytes ) );
      }else if(name.equalsIgnoreCase("free")) {
        freeBytesDetails.put( pool, new Long( bytes ) );
      }
    }
    rs.close();
    stmt.close();
  }




  /**
   * An SQLException from one step stops the remaining steps, so their tables keep whatever they
   * held before this call.
   */
  public void populate() throws SQLException
  {
    populateSGADetails();
    populateSGAStatDetails();
    populateInitParamDetails();
    populateUsedFreeDetails();
  }
}
