/*
 * Concrete bean for the single-target home that takes its query and populate from DBHomeBaseDB.
 * getAlertData builds a row cursor over the result of the last populate, and close releases the
 * JDBC resources before closing that cursor.
 */
package oracle.sysman.dbTarget.db.console.databeans;

import oracle.sysman.dbTarget.db.emSDKOverride.page.mtrx.GetDataException;

/**
 * Databean class for the Database Home level 
 */
public class DBHomeReposDB extends DBHomeBaseDB 
{

  private static final org.apache.log4j.Category m_log = 
   org.apache.log4j.Category.getInstance(DBHomeReposDB.dbHomeReposDBClass == null? (dbHomeReposDBClass=classForName("oracle.sysman.dbTarget.db.console.databeans.DBHomeReposDB")):DBHomeReposDB.dbHomeReposDBClass); 
   
  //Data
  DBHomeReposDB.AlertData m_alertData = null;

  
  //
  //  Get the AlertData 
  //
  public DBHomeBaseDB.AlertData getAlertData() throws GetDataException   
  {
    // this.new binds the inner AlertData to this bean. Each call creates a fresh wrapper over the
    // same result set and replaces m_alertData, so close reaches only the newest one.
    m_alertData = this.new AlertData(this);
    return m_alertData;
  }

  public void close()
  {
    // JDBC resources are released first; the AlertData close that follows does no work on them.
    super.close();
    if(m_alertData != null)
    {
      m_alertData.close();
    }
  }

  
  //************************************************
  //           Inner Classes
  //************************************************

  public class AlertData extends DBHomeBaseDB.AlertData
  {
    public AlertData(DBHomeBaseDB parent) throws GetDataException
    {
        super(parent);
    }
  
  }
  
  static Class dbHomeReposDBClass;

  
  static Class classForName(String s){
        try{
            return Class.forName(s);
        }
        catch(ClassNotFoundException x){
            throw new NoClassDefFoundError(x.getMessage());
        }
    }
}
