/*
 * Fills a JavaObjectAttributes from database queries for subclasses: status and timestamps,
 * compile errors, the resolver list and the list of schemas. Each query method casts the generic
 * Attributes, turns a null connection into an SQLException, runs its query and rethrows any
 * SQLException as an AdminObjectException. The statement and result set are closed in finally.
 * initializeErrors depends on status having been set by initializeTypeStatusAndTime first, and
 * subclasses provide its query through getErrorSql. Resolver text is parsed into attr.resolvers by
 * parseResolvers.
 */
package oracle.sysman.emo.adm.schema.java;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.Attributes;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * Abstract class used by Java object initializers.
 * 
 */

public abstract class DBJavaObjectInitializer extends EMObjectInitializer
{
  protected void initializeTypeStatusAndTime(Attributes a, EMConnection con)
    throws AdminObjectException
  {
    JavaObjectAttributes attr = (JavaObjectAttributes) a;
    PreparedStatement ps = null;
    ResultSet rs = null;
    
    try
    {
      int idx = 1;

      // Throwing here sends a missing connection through the same catch, so the caller gets an
      // AdminObjectException; its message ends in "null" because the exception has no message.
      if (con == null)
        throw new SQLException();
      ps = con.prepareStatement(JavaObjectSQLList.JavaObjectStatusAndTime);
      // Binds are owner, name, then object type, which is the order of the placeholders in
      // JavaObjectStatusAndTime.
      ps.setString(idx++, attr.m_schemaName);
      ps.setString(idx++, attr.name);
      String objectTypeString = attr.isJavaSource() ? "JAVA SOURCE" : "JAVA CLASS";

      ps.setString(idx++, objectTypeString);

      rs = ps.executeQuery();
      // If no row matches, status and the timestamps keep their earlier values, which are empty
      // strings for new attributes.
      if (rs.next())
      {
        attr.status = rs.getString(1);
        attr.created_ts = rs.getString(2);
        attr.last_ddl_ts = rs.getString(3);
      }
    }
    catch (SQLException e)
    {
      throw new AdminObjectException("Failed initialize object: " + e.getMessage());
    }
    finally
    {
      JDBCUtil.close(ps, rs);
    }
  }

     public  String getErrorSql()
    {
        return null;
    }
  
  public void initializeErrors(Attributes a, EMConnection con)
    throws AdminObjectException
  {
    JavaObjectAttributes attr = (JavaObjectAttributes) a;
    PreparedStatement ps = null;
    ResultSet rs = null;

    try
    {
      // The list is cleared before the status check, so any object whose status is not "Invalid"
      // ends up with no errors.
      attr.errors.removeAllElements();
      if (attr.status.equalsIgnoreCase("Invalid"))
      {
        int idx = 1;

        if (con == null)
          throw new SQLException();
        ps = con.prepareStatement(getErrorSql());
        ps.setString(idx++, attr.m_schemaName);
        ps.setString(idx++, attr.name);
        rs = ps.executeQuery();
        while (rs.next())
        {
          String txt = new String(rs.getString(1));
          attr.errors.addElement(txt);
        }
      }
    }
    catch (SQLException e)
    {
      throw new AdminObjectException("Failed initialize object: " + e.getMessage());
    }
    finally
    {
      JDBCUtil.close(ps, rs);
    }
  }
  
  protected void initializeResolvers(Attributes a, EMConnection con)
    throws AdminObjectException
  {
    JavaObjectAttributes attr = (JavaObjectAttributes) a;
    PreparedStatement ps = null;
    ResultSet rs = null;

    try
    {
      int idx = 1;

      if (con == null)
        throw new SQLException();
      ps = con.prepareStatement(JavaObjectSQLList.JavaResolvers);
      // The name is bound before the schema here, the reverse of the status query, to follow the
      // placeholder order of JavaResolvers.
      ps.setString(idx++, attr.name);
      ps.setString(idx++, attr.m_schemaName);
      String objectTypeString = attr.isJavaSource() ? "JAVA SOURCE" : "JAVA CLASS";

      ps.setString(idx++, objectTypeString);

      rs = ps.executeQuery();
      String lst = "" ;
      if (rs.next())
        lst = rs.getString(1);
      // When there is no row, or the result is null or empty, parsing is skipped and the existing
      // resolver list is left as it was.
      if (lst != null && !lst.equals(""))
        parseResolvers(attr, lst);
    }
    catch (SQLException e)
    {
      throw new AdminObjectException("Failed initialize object: " + e.getMessage());
    }
    finally
    {
      JDBCUtil.close(ps, rs);
    }
  }
  
  // Parse the resolvers into the table
  private void parseResolvers(Attributes a, String resolvers)
  {
    JavaObjectAttributes attr = (JavaObjectAttributes) a;
    String rs = resolvers.substring(resolvers.indexOf('(')+1, resolvers.lastIndexOf(')'));
    short ordinal = 0;
    attr.resolvers.removeAllResolvers();
  
    while (rs.indexOf('(')>=0)
    {
      String n = rs.substring(rs.indexOf('(')+1, rs.indexOf(')'));
      n = n.trim();
      
      JavaResolver obj = JavaResolverList.createAResolver(ordinal);
      // The match name runs up to the first space and the schema starts after the last space, so
      // "* APP" gives "*" and "APP".
      obj.matchname = n.substring(0, n.indexOf(' '));
      obj.schemaname = n.substring(n.lastIndexOf(' ')+1);  
      obj.isNew = false;
      attr.resolvers.addResolver(obj);

      ordinal++;
      rs = rs.substring(rs.indexOf(')')+1);
    }
    // Stores the count parsed, which is 2 in the example, as the ordinal for the next resolver
    // added.
    attr.resolvers.resolverOrdinal = ordinal;
    return;
  }

  protected void initializeSchemaList(Attributes a, EMConnection con)
    throws AdminObjectException
  {
    JavaObjectAttributes attr = (JavaObjectAttributes) a;
    PreparedStatement ps = null;
    ResultSet rs = null;

    try
    {
      int idx = 1;

      if (con == null)
        throw new SQLException();
      ps = con.prepareStatement(JavaObjectSQLList.SchemaList);
      
      rs = ps.executeQuery();
      // Rows are appended to schemaList without clearing it, so calling this again adds every user
      // name a second time.
      attr.schemaListInitialized = true;
      while (rs.next())
      {
        String txt = new String(rs.getString(1));
        attr.schemaList.addElement(txt);
      }
    }
    catch (SQLException e)
    {
      throw new AdminObjectException("Failed initialize object: " + e.getMessage());
    }
    finally
    {
      JDBCUtil.close(ps, rs);
    }
  }
}
