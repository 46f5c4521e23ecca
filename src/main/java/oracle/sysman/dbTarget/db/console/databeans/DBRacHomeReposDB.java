/*
 * Concrete bean on top of DBRacHomeBaseDB that inherits the stored-procedure populate. Its
 * getAlertData wraps the bean's cursor in an inner AlertData, and close releases the JDBC
 * resources and then closes the latest AlertData.
 */
package oracle.sysman.dbTarget.db.console.databeans;

import oracle.sysman.dbTarget.db.emSDKOverride.page.mtrx.GetDataException;

/**
 * Databean class for the RAC Database Home level 
 */
public class DBRacHomeReposDB extends DBRacHomeBaseDB 
{

  private static final org.apache.log4j.Category m_log = 
   org.apache.log4j.Category.getInstance(DBRacHomeReposDB.dbRacHomeReposDBClass == null? (dbRacHomeReposDBClass=classForName("oracle.sysman.dbTarget.db.console.databeans.DBRacHomeReposDB")):DBRacHomeReposDB.dbRacHomeReposDBClass); 
   
  //Data
  DBRacHomeReposDB.AlertData m_alertData = null;

  
  //
  //  Get the AlertData 
  //
  public DBRacHomeBaseDB.AlertData getAlertData() throws GetDataException 
  {

    // Each call builds a new AlertData over the same cursor and replaces m_alertData. Rows already
    // consumed through an earlier AlertData are not seen again.
    m_alertData = this.new AlertData(this);
    return m_alertData;
  }

  public void close()
  {
    // JDBC resources go first; the AlertData close that follows does no work on them.
    super.close();
    if(m_alertData != null)
    {
      m_alertData.close();
    }
  }


  //************************************************
  //           Inner Classes
  //************************************************

  public class AlertData extends DBRacHomeBaseDB.AlertData
  {
    
    public AlertData(DBRacHomeBaseDB parent) throws GetDataException
    {
        super(parent);
    }
    
  }
  

  
  static Class dbRacHomeReposDBClass;

  static Class classForName(String s){
        try{
            return Class.forName(s);
        }
        catch(ClassNotFoundException x){
            throw new NoClassDefFoundError(x.getMessage());
        }
    }
}
