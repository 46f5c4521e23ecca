/*
 * Builds the storage part of a tablespace's SQL from a TSStorage object, its current and original
 * TSStorageAttributes and its parent Tablespace. getCreateSQL joins clause fragments (logging
 * mode, extent management, default storage, minimum extent, block size) into one string, each
 * gated by a version check on the parent's connection. getEditSQLs instead returns a Vector of
 * complete ALTER TABLESPACE statements, one for each kind of change it finds. Callers share one
 * generator through getInstance.
 */
package oracle.sysman.emo.adm.storage.tablespace;

import java.sql.SQLException;
import java.util.Vector;

import oracle.sysman.emSDK.admObj.BaseAdminObject;
import oracle.sysman.emo.adm.EMObjectSQLGenerator;
import oracle.sysman.emo.adm.StorageClauseSQLGeneratorNLS;

public class TSStorageSQLGenerator extends EMObjectSQLGenerator
{
  /**
   * Shared generator, created on the first getInstance call and reused afterwards.
   */
  private static TSStorageSQLGenerator s_instance = null;

  public static TSStorageSQLGenerator getInstance()
  {
    if (s_instance == null)
      s_instance = new TSStorageSQLGenerator();
    return s_instance;
  }
   
  public String getCreateSQL(BaseAdminObject obj)  
  {
    TSStorage storageObj = (TSStorage)obj; 
    TSStorageAttributes currAttr = (TSStorageAttributes)storageObj.getCurrentAttributes();
    TablespaceAttributes tsMyCurr = null;
    String sql = "";

    //add clause for logging mode create
    Tablespace ts = (Tablespace)storageObj.getParentAdminObject();
    // The logging clause needs the parent Tablespace's current attributes, because undo and
    // locally managed temporary tablespaces get no clause at all.
    if (ts.getEMConnection().isVersionEqualOrHigher("8.0")){
        tsMyCurr = (TablespaceAttributes)ts.getCurrentAttributes();
        sql += getLoggingModeCreateClause(currAttr, tsMyCurr);
    }

    // add clause for extent management
    if( storageObj.getExtentMgmt() != null)
    {
      String extentMgmt = storageObj.m_extentMgmt.getCreateSQL();

      // An empty extent-management string adds nothing, so a missing clause leaves the SQL
      // unchanged.
      if(extentMgmt != null && extentMgmt.length()>0)
        sql = sql + extentMgmt;
    }

    // add clause for storage attributes, but only if a non-locally managed
    if((storageObj.getStorageClause() != null) && 
       (!currAttr.m_extentMgmtAttr.m_bLocal))
    {
      // DEFAULT STORAGE is only built when extent management is not local. The MINIMUM EXTENT
      // clause sits inside the same branch, so locally managed tablespaces never get it.
      String storageSQL = storageObj.m_storage.getCreateSQL();

      if (storageSQL != null && storageSQL.length()>0 )
        sql = sql + " DEFAULT STORAGE (" + storageSQL + ") ";


      if (ts.getEMConnection().isVersionEqualOrHigher("8.0"))
        sql += getMinExtentCreateClause( (TSStorageAttributes)storageObj.getCurrentAttributes());
    }
    // add clause for block size
    if(ts.getEMConnection().isVersionEqualOrHigher("8.2"))
        sql += getBlocksizeCreateClause((TSStorageAttributes)storageObj.getCurrentAttributes(), storageObj);

    // The fragments carry their own spacing. For example, a dictionary-managed tablespace with
    // logging on yields " LOGGING " followed by the extent text, then " DEFAULT STORAGE (...) "
    // and any minimum-extent and block-size clauses.
    return sql;
  }


  public Vector getEditSQLs(BaseAdminObject obj)  
  {
    TSStorage storageObj = (TSStorage)obj; 
    TSStorageAttributes currAttr = (TSStorageAttributes)storageObj.getCurrentAttributes();
    TSStorageAttributes origAttr = (TSStorageAttributes)storageObj.getOriginalAttributes();
    String sql = "";
    
    Tablespace ts = (Tablespace)storageObj.getParentAdminObject();
    Vector result = new Vector();
    

    // The logging edit is already a full statement, so it is added as it stands.
    if (ts.getEMConnection().isVersionEqualOrHigher("8.0"))        
      sql = getLoggingModeEditSQL(currAttr, origAttr, storageObj);
    
    if(sql!= null && sql.length()>0)
      result.addElement(sql);

    //retrieve storage sql
    if(storageObj.m_storage != null)
    {
      // The storage child's edit text is only a fragment, so it is wrapped as ALTER TABLESPACE
      // "name" DEFAULT STORAGE(...).
      sql = storageObj.m_storage.getEditSQL();
 
      if(sql!= null && sql.length()>0)
        result.addElement("ALTER TABLESPACE \"" + storageObj.getParentAdminObject().getName() +"\" DEFAULT STORAGE(" +
                          sql + ") "); 
    }

    // Reset so that, on a pre-8.0 connection, the storage text left in sql is not added a second
    // time as a minimum-extent statement.
    sql = "";
    if (ts.getEMConnection().isVersionEqualOrHigher("8.0"))
      sql =  getMinExtentEditClause( currAttr, origAttr); 

    if(sql!= null && sql.length()>0)
      result.addElement("ALTER TABLESPACE \"" + storageObj.getParentAdminObject().getName() +"\" " + sql);


    return result;
  }


  /***************************************************************************/
  /*                             PROTECTED                                   */
  /***************************************************************************/


  protected String getLoggingModeEditSQL(TSStorageAttributes currAttr, 
                                        TSStorageAttributes origAttr,
                                        TSStorage  storageObj) 
  {

    String sql = "";
    
    // for 8i+ only
    StringBuffer buff = new StringBuffer();

    // An unchanged logging flag returns the empty string, which getEditSQLs skips.
    if(currAttr.m_bLogging != origAttr.m_bLogging)
    {
       String space = " ";
       String clause = null;
       if(currAttr.m_bLogging)
         clause = " LOGGING";
       else
         clause = " NOLOGGING";

       // For example, a tablespace named USERS switched off gives ALTER TABLESPACE "USERS"
       // NOLOGGING.
       sql = new String(buff.append("ALTER TABLESPACE \"").append(storageObj.getParentAdminObject().getName()).append("\"").append(clause).toString());
       
    }
       
    return sql;
  }


  protected String  getLoggingModeCreateClause(TSStorageAttributes currAttr, 
                                              TablespaceAttributes tsPrntCurr) 
  {
    String sql = "";
    // Undo tablespaces get no logging clause, and neither do temporary tablespaces that are
    // locally managed.
    if( !tsPrntCurr.m_bUndo  ){
      if(!((tsPrntCurr.m_tsStorageAttr.m_extentMgmtAttr.m_bLocal) && tsPrntCurr.m_bTemp)){
        if(currAttr.m_bLogging)
           sql = " LOGGING ";
        else 
          sql = " NOLOGGING ";
      }
    }
    return sql;
  }

  protected String getMinExtentEditClause(TSStorageAttributes currAttr,  
                                         TSStorageAttributes origAttr ) 
  {
    String toReturn = "";

    // only for 8i DBs!!
    StringBuffer sb = new StringBuffer();

    // A change to either the size or its unit triggers the clause. A current size of -1 still
    // yields the empty string, even when it differs from the original.
    if( (currAttr.m_minExtentSize != origAttr.m_minExtentSize) ||
         currAttr.m_minExtentSizeUnit != origAttr.m_minExtentSizeUnit)
    {
      if(currAttr.m_minExtentSize != -1 )
        sb.append(" MINIMUM EXTENT ").append(StorageClauseSQLGeneratorNLS.sizeClause(currAttr.m_minExtentSize,currAttr.m_minExtentSizeUnit)); 
    }
    
    toReturn = new String((sb));
    return toReturn;
  }

      
  protected String getMinExtentCreateClause(TSStorageAttributes tsAttr) 
  {
    String toReturn = "";

    // only for 8i DBs!!
    StringBuffer sb = new StringBuffer();

    // -1 marks an unset minimum extent, which produces no clause.
    if(tsAttr.m_minExtentSize != -1 )
        sb.append(" MINIMUM EXTENT ").append(StorageClauseSQLGeneratorNLS.sizeClause(tsAttr.m_minExtentSize, tsAttr.m_minExtentSizeUnit)); 

    
    toReturn = new String(sb);
    return toReturn;
  }


  protected String  getBlocksizeCreateClause( TSStorageAttributes tsAttr, 
                                  TSStorage storage) 
  {
    String sql = "";
    int blockSize = 0 ;
    try{
      // If the lookup throws SQLException, blockSize stays 0. Any set block size other than 0 then
      // emits a BLOCKSIZE clause.
      blockSize = ((Tablespace)storage.getParentAdminObject()).getEMConnection().getDBBlockSize();
    }catch (SQLException sqle){}    

    //only add the blocksize clause if we need a non-standard blocksize
    if( (tsAttr.m_blockSize != -1) && ( tsAttr.m_blockSize != blockSize ))    
      sql = sql + " BLOCKSIZE " + 
          StorageClauseSQLGeneratorNLS.sizeClause(tsAttr.m_blockSize, tsAttr.m_blockSizeUnit);

    // The raw m_blockSize is compared with the database block size as returned. A clause is
    // emitted only when the two differ and the size is not -1.
    return sql;
  }

} // class TSStorageSQLGenerator
