/*
 * Lists the apply processes of one database and runs status, start, stop and drop commands on them
 * through an ApplyCommandHandler and the connection set on this bean. The fetched rows go into a
 * lazily built ApplyDataSource, sorted by apply name, and an ApplyUIDataSource adds paging on top
 * of that same source. Call setLocale before anything first touches getApplyDataSource, and
 * setDbName and setDbType before the first getApplyUIDataSource, because both values are copied
 * only when the object is created. Every handler failure comes back as an AdminObjectException
 * that carries only the exception's toString text.
 */
package oracle.sysman.emo.dist.streams.apply;

import java.util.Locale;
import java.util.Vector;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;

public class ApplyMainBean implements Cloneable
{
  private static final Category s_log = Category.getInstance("eml.streams.apply");

  EMConnection con = null;
  ApplyDataSource appds = null;
  ApplyUIDataSource appuids = null;
  ApplyCommandHandler commandHandler = null;
  String dbName = null;
  String dbType = null;
  String path = null;
  Locale locale = null;

  public ApplyMainBean(String path)
  {
    this.path = path;
    commandHandler = ApplyCommandHandler.getInstance();
  }

  public void setLocale(Locale locale)
  {
    this.locale = locale;
  }

  public Locale getLocale()
  {
    return locale;
  }

  public void setEMConnection(EMConnection con)
  {
    this.con = con;
  }

  public EMConnection getEMConnection()
  {
    return con;
  }

  public void setDbName(String dbName)
  {
    this.dbName = dbName;
  }

  public String getDbName()
  {
    return dbName;
  }

  public void setDbType(String dbType)
  {
    this.dbType = dbType;
  }

  public String getDbType()
  {
    return dbType;
  }

  /**
   * Replaces the cached rows with a fresh query and sorts them ascending by name. Any exception,
   * checked or runtime, is rethrown with just its text, so the original cause is not chained.
   */
  public void refreshData() throws AdminObjectException
  {
    try
    {
      Vector applyDatas = commandHandler.populateApplyDatas(getEMConnection());
      getApplyDataSource().populateData(applyDatas);
      // column 0 holds the apply name
      getApplyDataSource().sort(0,true);
    }
    catch (Exception e)
    { 
      throw new AdminObjectException(e.toString());
    }
  }

  /**
   * The first call builds the UI source over the shared ApplyDataSource and loads it. Later calls
   * return the cached object without reloading. If the load fails, the object is already assigned,
   * so the next call returns it without retrying.
   */
  public ApplyUIDataSource getApplyUIDataSource() throws AdminObjectException
  {
    if (appuids == null)
    {
      appuids = new ApplyUIDataSource(getApplyDataSource(),path);
      appuids.setDbName(getDbName());
      appuids.setDbType(getDbType());
      refreshData();
    }

    return appuids;
  }

  /**
   * The locale is fixed here; a later setLocale does not reach an existing source.
   */
  public ApplyDataSource getApplyDataSource()
  {
    if (appds == null)
    {
      appds = new ApplyDataSource(locale);
    }

    return appds;
  }

  public String getCurrentStatus(String applyName) throws AdminObjectException
  {
    String status = "";
    try
    {
      status = commandHandler.getCurrentStatus(getEMConnection(),applyName);
    }
    catch (Exception e)
    { 
      throw new AdminObjectException(e.toString());
    }

    return status;
  }

  /**
   * The offset counts from the first visible row. For example, with row 25 first on the page,
   * offset 2 reads column 0 of row 27. This may trigger the first load through
   * getApplyUIDataSource.
   */
  public String getApplyName(int offset) throws AdminObjectException
  {
    return (String)getApplyDataSource().getDataAt(getApplyUIDataSource().getIndexOfFirstVisibleRow()+offset,0);
  }

  public void stopApply(String applyName) throws AdminObjectException
  {
    try
    {
      commandHandler.stopApply(getEMConnection(),applyName);
    }
    catch (Exception e)
    { 
      throw new AdminObjectException(e.toString());
    }
  }

  public void startApply(String applyName) throws AdminObjectException
  {
    try
    {
      commandHandler.startApply(getEMConnection(),applyName);
    }
    catch (Exception e)
    { 
      throw new AdminObjectException(e.toString());
    }
  }

  public void dropApply(String applyName) throws AdminObjectException
  {
    try
    {
      commandHandler.dropApply(getEMConnection(),applyName);
      // The drop shortens the list, so paging restarts at row 0. This uses the UI source built by
      // getApplyUIDataSource.
      appuids.setIndexOfFirstVisibleRow(0);
    }
    catch (Exception e)
    { 
      throw new AdminObjectException(e.toString());
    }
  }

  public boolean isEnabled(String applyName) throws AdminObjectException
  {
    boolean val = false;
    int index = 0;
    String tmp = "";
    try
    {
      tmp = commandHandler.checkApplyStatus(getEMConnection(),applyName);
      // Compares without regard to case. Any other status, such as "DISABLED", gives false.
      if (tmp.equalsIgnoreCase("ENABLED"))
        val = true;
      else
        val = false;
    }
    catch (Exception e)
    { 
      throw new AdminObjectException(e.toString());
    }

    return val;
  }

  /**
   * Reads the cached rows from the last refreshData, not the database. Column 7 holds the tag; if
   * several rows match, the last one wins, and no match gives "".
   */
  public String getApplyTag(String applyName) throws AdminObjectException
  {
    String tag = "";
    ApplyDataSource applyDataSource = getApplyDataSource();
    for (int i=0;i<applyDataSource.getRowCount();i++)
    {
      if (applyDataSource.getDataAt(i,0).equals(applyName))
      {
        tag = (String)applyDataSource.getDataAt(i,7);
      }
    }

    return tag;
  }

  /**
   * Column 6 maps "YES" to buffered and "NO" to persistent. The method returns at the first
   * matching row whose flag is non-null, and any other value gives "".
   */
  public String getApplyType(String applyName) throws AdminObjectException
  {
    String type = "";
    ApplyDataSource applyDataSource = getApplyDataSource();
    for (int i=0;i<applyDataSource.getRowCount();i++)
    {
      if (applyDataSource.getDataAt(i,0).equals(applyName))
      {
        String tmp = (String)applyDataSource.getDataAt(i,6);
        if (tmp != null)
        {
          if (tmp.equalsIgnoreCase("YES"))
            type = "buffered";
          if (tmp.equalsIgnoreCase("NO"))
            type = "persistent";
          return type;
        }
      }
    }
    return type;
  }
}
