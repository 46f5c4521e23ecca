/*
 * Bean variant whose getAlertData always logs an error and throws GetDataException, so it cannot
 * supply alert rows. Its init, populate and close are inherited unchanged from DBRacHomeBaseDB.
 */
package oracle.sysman.dbTarget.db.console.databeans;

import oracle.sysman.dbTarget.db.emSDKOverride.page.mtrx.GetDataException;

/**
 * AWR Databean class for the RAC Database Home level; not meant to be used directly
 */
public class DBRacHomeAwrDB extends DBRacHomeBaseDB 
{

  private static final org.apache.log4j.Category m_log = 
   org.apache.log4j.Category.getInstance(DBRacHomeAwrDB.dbRacHomeAwrDBClass == null? (dbRacHomeAwrDBClass=classForName("oracle.sysman.dbTarget.db.console.databeans.DBRacHomeAwrDB")):DBRacHomeAwrDB.dbRacHomeAwrDBClass); 
   


  
  public DBRacHomeBaseDB.AlertData getAlertData() throws GetDataException 
  {
    // Fails on every call without reading the result set, whether or not populate has run.
    m_log.error("Invalid construction of this bean.");
    throw new GetDataException("Internal Error.  AWR Bean should never be used directly.");
  }


  static Class dbRacHomeAwrDBClass;

  static Class classForName(String s){
        try{
            return Class.forName(s);
        }
        catch(ClassNotFoundException x){
            throw new NoClassDefFoundError(x.getMessage());
        }
    }
}
