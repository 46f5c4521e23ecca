/*
 * Loads a measure folder's data into a MeasfldrAttributes object and answers related lookups over
 * one EMConnection. initialize passes to initGeneral, which first resolves the folder name to a
 * catalog id. It then uses that id to read the folder's measures, its parent id and its
 * description, and rebuilds the catalog list through populateCatalogList. The other public methods
 * each run a single query from MeasfldrSQLList and turn any SQLException into an
 * AdminObjectException. getInstance creates one shared instance lazily, and the message bundle
 * class is cached in measfldrMsgClass after its first load.
 */
package oracle.sysman.emo.adm.olap.measfldr;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.Attributes;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;

public class DBMeasfldrInitializer extends EMObjectInitializer {

  private static DBMeasfldrInitializer s_instance = null;
  private static final Category s_log = Category.getInstance(DBMeasfldrInitializer.class.getName());

  /**
   * Cached bundle class, loaded by loadClass the first time an error message is built and reused
   * afterwards.
   */
  static Class  measfldrMsgClass;
  public static DBMeasfldrInitializer getInstance() {

    if (s_instance == null)
    {
      s_instance = new DBMeasfldrInitializer();
    }

    return s_instance;
  }

  public void initialize(Attributes a, EMConnection conn) throws AdminObjectException 
  {
    // The cast throws ClassCastException if the attributes are not a MeasfldrAttributes.
    initGeneral((MeasfldrAttributes) a, conn);
  }

  private void initGeneral(MeasfldrAttributes a, EMConnection conn) throws AdminObjectException 
  {
    PreparedStatement stmt = null;
    ResultSet rs = null;
    try 
    {
      if (conn == null) 
      {
        throw new SQLException();
      }

      // Cleared before reading so that a repeated initialize replaces the measures instead of
      // appending duplicates.
      a.measureList.removeAllElements();
	  
      stmt = conn.prepareStatement(MeasfldrSQLList.GetFolderID);
      stmt.setString(1, a.name);
      rs = stmt.executeQuery();
      // If no catalog has this name, catalog_id keeps its previous value, which is -1 for a fresh
      // object, and the following queries bind that value.
      if (rs.next()) 
      {
        a.catalog_id = rs.getLong(1);
      }
      // Closing the statement also closes its result set; setting it to null keeps the finally
      // block from closing it a second time.
      stmt.close(); stmt = null;
	  
      stmt = conn.prepareStatement(MeasfldrSQLList.GetFolderContent);
      stmt.setLong(1, a.catalog_id);
      rs = stmt.executeQuery();
      while(rs.next()) 
      {
        a.measureList.addElement( new MeasureItem( rs.getString(1), rs.getString(2), rs.getString(3), false ));
      }
      stmt.close(); stmt = null;
	  
        stmt = conn.prepareStatement( MeasfldrSQLList.GetFolderProperties );
        stmt.setLong(1, a.catalog_id);
        rs = stmt.executeQuery();

        if(rs.next())
        {
          // getLong returns 0 for SQL NULL, so this check keeps the -1 default for a folder
          // without a parent instead of turning it into 0.
          if (rs.getString(1) != null)
          {
            a.parent_id = rs.getLong(1);
          }          
          a.desc = rs.getString(2);
        }
        stmt.close(); stmt = null;

      // Starts a new catalogList so a re-initialize does not duplicate catalogs, nor change a list
      // that a clone shares, then appends every catalog.
      a.catalogList = new Vector();
      populateCatalogList(a, conn);
    } catch (SQLException sqle)
    {
      // The message begins with ERR_MEASFLDR_INIT formatted with the folder name, and the driver
      // message is appended directly after it.
      ResourceBundle m_res_msg = ResourceBundle.getBundle(
              (measfldrMsgClass == null ? (measfldrMsgClass = loadClass("oracle.sysman.db.rsc.olap.MeasfldrMsg")) : measfldrMsgClass).getName(),
              (getLocale()));

      Object[] args = null;

      String szHead = null;
      args = new Object[]{a.name};
      szHead = new MessageFormat(m_res_msg.getString("ERR_MEASFLDR_INIT")).format(args);

      throw new AdminObjectException(szHead + sqle.getMessage());
    } 
    finally 
    {
      // Reached with a non-null statement only when a step threw before its close; a failure to
      // close is ignored so the original exception propagates.
      if (stmt != null) 
      {
        try 
        {
          stmt.close();
        } 
        catch (SQLException sql) 
        {
        }
      }
    }
  }

  /**
   * Appends every catalog, sorted by name, without clearing catalogList first, so the caller
   * resets the list beforehand, as initGeneral does; the connection must be non-null.
   */
  public void populateCatalogList(MeasfldrAttributes a, EMConnection conn) throws AdminObjectException {
    PreparedStatement stmt = null;
    ResultSet rs = null;
    try {
      int id;
      String name;
      stmt = conn.prepareStatement(MeasfldrSQLList.GetCatalogListCreating);

      rs = stmt.executeQuery();
      while (rs.next()) {
        id = rs.getInt(1);
        name = rs.getString(2);
        Catalog cat = new Catalog(id, name);
        a.catalogList.addElement(cat);
      }
      stmt.close();
      stmt = null;
    } catch (SQLException sqle) 
    {
      ResourceBundle m_res_msg = ResourceBundle.getBundle(
              (measfldrMsgClass == null ? (measfldrMsgClass = loadClass("oracle.sysman.db.rsc.olap.MeasfldrMsg")) : measfldrMsgClass).getName(),
              (getLocale()));

      Object[] args = null;

      String szHead = null;
      args = new Object[]{a.name};
      szHead = new MessageFormat(m_res_msg.getString("ERR_MEASFLDR_INIT")).format(args);

      throw new AdminObjectException(szHead + sqle.getMessage());
    } finally {
      if (stmt != null) {
        try {
          stmt.close();
        } catch (SQLException sql) {
        }
      }
    }
  }

  /**
   * Collects the owner's cube names in name order and copies them into an array, which is empty
   * when the owner has no cubes.
   */
  public String[] getAllCubes(String owner, EMConnection emc) throws AdminObjectException 
  {
    Vector v = new Vector();
    PreparedStatement stmt = null;
    ResultSet rs = null;
    String msg = null;
    try 
    {
      msg = null;
      stmt = emc.prepareStatement(MeasfldrSQLList.GetAllCubes);
      stmt.setString(1, owner);
      rs = stmt.executeQuery();

      while (rs.next()) 
      {
        v.addElement(rs.getString(1));
      }
      stmt.close();
      stmt = null;
    } 
    catch (SQLException sqle) 
    {
      throw new AdminObjectException((new StringBuffer()).append(msg).append(sqle.getMessage()).toString());
    } 
    finally 
    {
      if (stmt != null) 
      {
        try {
          stmt.close();
        } catch (SQLException sql) 
        {
        }
      }
    }
    String cubesListMf[] = new String[v.size()];
    for (int i = 0; i < v.size(); i++) 
    {
      cubesListMf[i] = (String) v.elementAt(i);
    }

    return cubesListMf;

  }

  /**
   * Builds one MeasureItem per measure of the cube, in name order, using the same owner, entity
   * and child argument order as the folder content rows.
   */
  public Vector getCubeMeasures(String owner, String cube, EMConnection emc) throws AdminObjectException 
  {
    Vector v = new Vector();

    PreparedStatement stmt = null;
    ResultSet rs = null;
    String msg = null;
    try 
    {
      msg = null;
      stmt = emc.prepareStatement(MeasfldrSQLList.GetCubeMeasures);
      stmt.setString(1, owner);
      stmt.setString(2, cube);
      rs = stmt.executeQuery();
      for (msg = null; rs.next(); )
      {
        v.addElement(new MeasureItem(owner, cube, rs.getString(1), false));
      }
      stmt.close();
      stmt = null;
    }
    catch (SQLException sqle) 
    {
	  throw new AdminObjectException((new StringBuffer()).append(msg).append(sqle.getMessage()).toString());
	}
	finally
	{
	  if (stmt != null)
	  {
	    try {
		  stmt.close();
          } catch (SQLException sql) 
          {
	  }
        }
    }
    return v;
  }

  /**
   * Returns -1 when no catalog has the given name, and the first row's id if several match;
   * onDelete relies on this lookup.
   */
  public long getFolderID(String szFolderName, EMConnection conn)throws AdminObjectException 
  {
    PreparedStatement stmt = null;
    ResultSet rs = null;
    long id = -1L;
    try 
    {
      if (conn == null) {
        throw new SQLException();
      }

      stmt = conn.prepareStatement(MeasfldrSQLList.GetFolderID);
      stmt.setString(1, szFolderName);
      rs = stmt.executeQuery();

      if (rs.next()) 
      {
        id = rs.getLong(1);
      }
      stmt.close();
      stmt = null;
    } 
    catch (SQLException sqle) 
    {
      throw new AdminObjectException(null + sqle.getMessage());
    } 
    finally 
    {
      if (stmt != null) 
      {
        try {
          stmt.close();
        } catch (SQLException sql) {

        }
      }
    }
    return id;
  }

  /**
   * Returns an empty string when no catalog has the given id.
   */
  public String getFolderName(long id, EMConnection conn) throws AdminObjectException 
  {
    PreparedStatement stmt = null;
    ResultSet rs = null;
    String name = new String();

    try {
      if (conn == null) {
        throw new SQLException();
      }

      stmt = conn.prepareStatement(MeasfldrSQLList.GetFolderName);
      stmt.setLong(1, id);
      rs = stmt.executeQuery();

      if (rs.next()) 
      {
        name = rs.getString(1);
      }
      stmt.close();
      stmt = null;
    } 
    catch (SQLException sqle) 
    {
      throw new AdminObjectException(null + sqle.getMessage());
    } 
    finally 
    {
      if (stmt != null) 
      {
        try {
          stmt.close();
        } catch (SQLException sql) 
        {

        }
      }
    }
    return name;
  }

  /**
   * A missing class surfaces as NoClassDefFoundError, an Error that the SQLException handlers
   * above do not catch.
   */
  static Class loadClass(String s)
  {
    Class class1;
    try
    {
      class1 = Class.forName(s);
    }
    catch(ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
    return class1;
  }
}
