package oracle.sysman.emo.adm.schema.table;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Vector;

import oracle.sysman.emSDK.admObj.AdminObjectContext;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emo.adm.DBObjectCommandException;
import oracle.sysman.emo.adm.DBObjectCommandHandler;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Reads XMLType storage details from the sys.dba_* dictionary views, so the connection user must
 * be able to query them.
 */
public class XmlTypeCommandHandler extends DBObjectCommandHandler
{
  private Category cat = Category.getInstance("oracle.sysman.emo.adm.schema.table");
  private static XmlTypeCommandHandler handler = null;

  /**
   * Creates one shared instance lazily; later calls return the same object.
   */
  public static XmlTypeCommandHandler getInstance()
  {
    if (handler == null)
    {
      handler = new XmlTypeCommandHandler();
    }
    return handler;
  }

  /**
  * method isXMLTypeTable() Checks if the passed in table is
  * a  XMLTYPE table
  * @param EMConnction, schema name and table name
  */
  public boolean isXMLTypeTable(EMConnection conn, String schemaName, String tableName)
  {
    // Owner and table name are matched exactly as passed. The result is false both when no row is
    // found and when a SQL error is logged.
    final String SQL_PATTERN = "SELECT TABLE_TYPE type from sys.dba_all_tables where owner = ? and table_name = ?";
    String tempTableType = null;
    ResultSet result = null;
    PreparedStatement stmt = null;
    boolean isXMLTypeTable = false;
    try
    {
      stmt = conn.prepareStatement(SQL_PATTERN);
      stmt.setString(1, schemaName);
      stmt.setString(2, tableName);
      result = stmt.executeQuery();
      if (result.next())
      {
        tempTableType = result.getString("type");
        // A null type gives false. Otherwise the value is trimmed before comparing.
        if (tempTableType != null && tempTableType.trim().equals("XMLTYPE"))
        {
          isXMLTypeTable = true;
        }
      }
    }
    catch (SQLException exp)
    {
      cat.error("Exception in isXMLTypeTable message is : " + exp.getMessage());
    }
    finally
    {
      JDBCUtil.close(stmt, result);
    } // end finally
    return isXMLTypeTable;
  }

  /**
  * Gets the XMLType table attributes  info
  *
  * @param EMConnction, schema name and table name
  * @return XmlTypeTableAttributes object contain the attributes
  * of passed in  XML type table
  */
  public XmlTypeTableAttributes initiXmlTypeTableAttribs(EMConnection conn, String schemaName, String tableName) throws AdminObjectException
  {
    // Uses the table-level query (getColumns false). Returns the first row's attributes, or null
    // when no row exists.
    List retXmlElement[] = getXmlTypeDetails(conn, schemaName, tableName, false);
    // Slot 0 stays null when the query returns no rows, because lists are created only on the
    // first row.
    if (retXmlElement[0] != null)
    {
      return (XmlTypeTableAttributes) retXmlElement[0].get(0);
    }
    return null;
  }

  /**
  * used for getting  XMLSchema atributes of the XMLType
  * columns of a table.
  * it returns a List (index 0) of XmlTypeTableAttributes objects
  * and second List (index 1) of column names
  *
  * @param EMConnction, schema name and table name
  * @return List[] with the attributes and the column names
  */
  public List[] getXmlColumnsDetail(EMConnection conn, String schemaName, String tableName) throws AdminObjectException
  {
    return getXmlTypeDetails(conn, schemaName, tableName, true);
  }

  /**
   * Returns the name attribute of each top-level element in the schema registered at schemaUrl for
   * owner schemaName. It never returns null or an empty Vector: no rows raises
   * ERR_NO_SCHEMA_ELEMENTS, which escapes because only SQLException is caught.
   */
  public Collection parseXmlElements(EMConnection con, String schemaUrl, String schemaName) throws AdminObjectException
  {
    final String SQL_PATTERN = "SELECT c.extract('/element/@name', 'xmlns=\"http://www.w3.org/2001/XMLSchema\"').getstringval() Elements "
        + "FROM table(xmlsequence((SELECT " + " s.schema.extract('//schema/element') FROM dba_xml_schemas s "
        + "WHERE s.schema_Url = ? AND (s.owner = ?)))) c";

    ResultSet result = null;
    PreparedStatement stmt = null;
    Vector elements = null;
    try
    {
      stmt = con.prepareStatement(SQL_PATTERN);
      stmt.setString(1, schemaUrl);
      stmt.setString(2, schemaName);
      result = stmt.executeQuery();

      while (result.next())
      {
        if (elements == null)
        {
          elements = new Vector(10);
        }
        elements.addElement(result.getString("Elements"));
      }
      if (elements == null)
      {
        cat.error("No elements found for XML Schema : " + schemaUrl);
        throw new AdminObjectException("ERR_NO_SCHEMA_ELEMENTS");
      }
    }
    catch (SQLException exp)
    {
      cat.error("XmlTypeCommandHandler.parseXmlElements-->Exception " + exp.getMessage());
      throw new AdminObjectException(exp.getMessage());
    }
    finally
    {
      JDBCUtil.close(stmt, result);
    } // end finally
    return elements;
  }

  /**
   * True when at least one top-level element's name equals elementName exactly. False when none
   * match and when a SQL error is logged.
   */
  public boolean checkElementExistInSchema(EMConnection con, String schemaUrl, String schemaName, String elementName)
  {
    final String SQL_PATTERN = "SELECT  count(*) count FROM table(xmlsequence((SELECT " + " s.schema.extract('//schema/element') FROM dba_xml_schemas s "
        + "WHERE s.schema_Url = ? AND (s.owner = ?)))) c "
        + "where c.extract('/element/@name', 'xmlns=\"http://www.w3.org/2001/XMLSchema\"').getstringval() = ?";

    ResultSet result = null;
    PreparedStatement stmt = null;
    boolean elementExists = false;
    try
    {
      stmt = con.prepareStatement(SQL_PATTERN);
      stmt.setString(1, schemaUrl);
      stmt.setString(2, schemaName);
      stmt.setString(3, elementName);
      result = stmt.executeQuery();

      if (result.next())
      {
        int count = result.getInt("count");
        if (count > 0)
        {
          elementExists = true;
        }
      }

    }
    catch (SQLException exp)
    {
      cat.error("XmlTypeCommandHandler.checkElementExistInSchema-->Exception " + exp.getMessage());
    }
    finally
    {
      JDBCUtil.close(stmt, result);
    } // end finally
    return elementExists;
  }

  /**
  * Overidden method of DBObjectCommandHandler. Returns the
  * SQL statment to delete a table 
  * This is not needed for xmltype handler and  the method is just overidden
  * to return nothing
  */ 
  protected String getDeleteSQL(AdminObjectContext ctx) throws DBObjectCommandException
  {
    return null;
  }

  private XmlTypeCommandHandler()
  {}

  /**
  * Private method internally calles by initiXmlTypeTableAttribs
  *
  * @param EMConnection - connection for quering
  * @param schemaName   - schema name
  * @param tableName    - name of the table 
  * @param getColumns   - for getting XMLType column details
  *
  * @return List[0] - XmlTypeTableAttributes object
  *                   incase tableName represents a xmltype table
  *         List[1] - A List of xmltype colums if getColumns is true
  *                   and tableName represents a xm;type table   
  * 
  * @return List[] list of element, if tableName instance of a xmltype table
  *         list[] will contain only one element which is XmlTypeTableAttributes object
  */

  private List[] getXmlTypeDetails(EMConnection con, String schemaName, String tableName, boolean getColumns) throws AdminObjectException
  {
    // With getColumns the query reads sys.dba_xml_tab_cols and returns col. Otherwise it reads
    // sys.dba_xml_tables, which has no col. The returned array always has length 2, and either
    // entry may be null.
    String sql;
    // isClob is 1 only for CLOB storage and 0 otherwise.
    final String SQL_PATTERN_TAB = "SELECT  column_name col, xmlschema url,schema_owner urlowner,element_name element, "
        + " NVL(decode(storage_type, 'CLOB', 1, 0), 0) isClob from sys.dba_xml_tab_cols " + "  where owner=? and table_name = ?";

    final String SQL_PATTERN_COL = "SELECT  xmlschema url,schema_owner urlowner,element_name element, "
        + " NVL(decode(storage_type, 'CLOB', 1, 0), 0) isClob from sys.dba_xml_tables " + " where owner=? and table_name = ?";

    if (getColumns)
    {
      sql = SQL_PATTERN_TAB;
    }
    else
    {
      sql = SQL_PATTERN_COL;
    }
    ResultSet result = null;
    PreparedStatement stmt = null;
    List retXmlElements[] = new ArrayList[2];
    try
    {
      stmt = con.prepareStatement(sql);
      stmt.setString(1, schemaName);
      stmt.setString(2, tableName);
      result = stmt.executeQuery();
      // Rows must be read here, before finally closes the statement and result set.
      processXmlTypeDetailResult(result, retXmlElements, getColumns);
    }
    catch (SQLException exp)
    {
      cat.error("XmlTypeCommandHandler.initiXmlTypeTableAttribs-->Exception " + exp.getMessage());
      throw new AdminObjectException(exp.getMessage());
    }
    finally
    {
      JDBCUtil.close(stmt, result);
    } // end finally
    return retXmlElements;
  }

  /**
  * Called internally by getXmlTypeDetails for processing the
  * result set fetched
  *
  * @param ResultSet  - result fetched after querying the DB for  xmltype info
  * @param List[]     - List[0] containing XmlTypeTableAttributes object
  *                     List[1] list of column names (if getCols is true)
  *
  * @param getCols    - indicates Result contains column names
  */
  private void processXmlTypeDetailResult(ResultSet result, List retXmlElement[], boolean getCols) throws SQLException
  {
    // Each row adds one attributes object. With getCols, list 1 receives that row's column name at
    // the same index as list 0, so the two lists stay parallel.
    while (result.next())
    {
      XmlTypeTableAttributes xtta = new XmlTypeTableAttributes();
      xtta.setSchemaURL(result.getString("url"));
      xtta.setSchemaOwner(result.getString("urlowner"));
      xtta.setSchemaElement(result.getString("element"));
      int isClob = result.getInt("isClob");
      isClob = (isClob == 1) ? 1 : 0;
      String url = xtta.getSchemaURL();

      // A null or blank URL marks the row as not schema-based, and the storage flags are then left
      // unset.
      if (url == null || url.trim().equals(""))
      {
        xtta.setSchemaBased(false);
      }
      else
      {
        xtta.setSchemaBased(true);
        xtta.setShowStorageOptionsToggle("yes");
        if (isClob != 0)
        {
          xtta.setStoreAsClob(true);
        }
        else
        {
          xtta.setStoreAsClob(false);
        }
      }
      // Every row is marked initialized, whether or not it is schema-based.
      xtta.setInitialized(true);
      if (retXmlElement[0] == null)
      {
        retXmlElement[0] = new ArrayList();
      }
      retXmlElement[0].add(xtta);
      if (getCols)
      {
        if (retXmlElement[1] == null)
        {
          retXmlElement[1] = new ArrayList();
        }
        retXmlElement[1].add(result.getString("col"));
      }
    } // end while
  }

}
