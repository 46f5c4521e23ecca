package oracle.sysman.emo.adm;

import java.util.Vector;

/** 
*<p> Adds SQL generation of drop statements for DB objects.
*
*/


public abstract class DBObjectSQLGenerator extends EMObjectSQLGenerator
{
  public DBObjectSQLGenerator()
  {
  }
  /**
   * Returns the DROP statements for the given object, in the order they should run.
   */
  public abstract Vector getDropSQLs(DBObject dbObject);


}
