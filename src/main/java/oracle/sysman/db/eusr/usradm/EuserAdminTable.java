package oracle.sysman.db.eusr.usradm;

import oracle.sysman.emSDK.data.AbstractTwoDDataSource;

/*
  The <code>EuserAdminTable</code> class exposes EuserAdmin information to a data source.
  This is based on <code>AbstractTwoDDataSource</code> class.
*/

public abstract class EuserAdminTable extends AbstractTwoDDataSource 
{
  EuserAdminTable()
  {
    super();
  }
	
  /**
   * Rows never have images by default; subclasses may override this.
   */
  public String getImageAt (int r, int c)
  {
    return null;
  }

  public abstract String getUrlAt (int r, int c);
  public abstract String[] getColumnNames ();
  public abstract int getColumnType (int columnNum);
}
