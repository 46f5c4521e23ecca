package oracle.sysman.emo.xdb.res;

import java.sql.Clob;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Vector;

import oracle.sysman.emSDK.admObj.AdminObjectContext;
import oracle.sysman.emo.adm.DBObjectCommandException;
import oracle.sysman.emo.adm.DBObjectCommandHandler;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
 * Singleton command handler of XML DB repository resources: deletes resources (committing on
 * success, rolling back on failure) and answers the lookups of the resource pages (ACL files,
 * folder listings, file content, resource type).
 */
public class XDBResourceCommandHandler extends DBObjectCommandHandler
{
  /**
   * Created on first call of getInstance, which is synchronized so only one instance is made.
   */
  private static XDBResourceCommandHandler instance = null;
  private static final Category m_logger = Category.getInstance("em.xdb");

  // the file content of a resource
  private static final String XML_CONTENT =
    "SELECT XDBURIType(?).getClob() FROM dual";

  // the resources directly under a folder, folders first
  private static final String HGRID_FOLDER_CONTENTS =
    "SELECT path, extractValue( res, '/Resource/Owner' ), " +
    "extractValue( res, '/Resource/CreationDate' ), " +
    "extractValue( res, '/Resource/ModificationDate' ), " +
    "extract( res, '/Resource/@Container' ).getStringVal(), " +
    "extractValue( res, '/Resource/DisplayName' ) " +
    "FROM path_view WHERE UNDER_PATH( res, 1, ? ) = 1 " +
    "ORDER BY extractValue( res, '/Resource/@Container' ) DESC, 1";

  // the resource itself
  private static final String HGRID_RESOURCE =
    "SELECT any_path, extractValue( res, '/Resource/Owner' ), " +
    "extractValue( res, '/Resource/CreationDate' ), " +
    "extractValue( res, '/Resource/ModificationDate' ), " +
    "extract( res, '/Resource/@Container' ).getStringVal(), " +
    "extractValue( res, '/Resource/DisplayName' ) " +
    "FROM resource_view WHERE EQUALS_PATH( res, ? ) = 1";

  public static synchronized XDBResourceCommandHandler getInstance()
  {
    if (instance == null)
      instance = new XDBResourceCommandHandler();
    return instance;
  }

  private XDBResourceCommandHandler()
  {
  }

  //------------------------------------------------------------------ delete

  public Object onDelete(EMConnection conn, AdminObjectContext context)
    throws SQLException, DBObjectCommandException
  {
    try
    {
      // Commits only after the delete succeeds. On either exception it rolls back and rethrows. A
      // failing rollback is ignored so that the original exception is the one thrown.
      super.onDelete(conn, context);
      conn.commit();
      return null;
    }
    catch (SQLException sqle)
    {
      try { conn.rollback(); } catch (SQLException e) {}
      m_logger.log(Priority.ERROR, "SQL Exception deleting XDB resource", sqle);
      throw sqle;
    }
    catch (DBObjectCommandException doce)
    {
      try { conn.rollback(); } catch (SQLException e) {}
      m_logger.log(Priority.ERROR, "DBObjectCommandException deleting XDB resource", doce);
      throw doce;
    }
  }

  public Object onMultiDelete(EMConnection conn, AdminObjectContext context)
    throws SQLException, DBObjectCommandException
  {
    try
    {
      // Same rule as onDelete: one commit for all resources after the last delete, or one rollback
      // for all.
      super.onMultiDelete(conn, context);
      conn.commit();
      return null;
    }
    catch (SQLException sqle)
    {
      try { conn.rollback(); } catch (SQLException e) {}
      m_logger.log(Priority.ERROR, "SQL Exception deleting XDB resources", sqle);
      throw sqle;
    }
    catch (DBObjectCommandException doce)
    {
      try { conn.rollback(); } catch (SQLException e) {}
      m_logger.log(Priority.ERROR, "DBObjectCommandException deleting XDB resources", doce);
      throw doce;
    }
  }

  protected String getDeleteSQL(AdminObjectContext context)
    throws DBObjectCommandException
  {
    return getDeleteSQL(getObjectName(context));
  }

  protected String[] getDeleteSQLs(AdminObjectContext context)
    throws DBObjectCommandException
  {
    // The "onames" attribute must be a Vector; each element's toString is taken as a path, and
    // each path gets its own block.
    Vector names = (Vector) context.getContextAttribute("onames");
    String[] sqls = new String[names.size()];
    for (int i = 0; i < sqls.length; i++)
      sqls[i] = getDeleteSQL(names.get(i).toString());
    return sqls;
  }

  /**
   * A PL/SQL block deleting the resource at the path; a folder goes with its contents.
   */
  private String getDeleteSQL(String path)
  {
    StringBuffer sb = new StringBuffer();
    sb.append("BEGIN\n");
    sb.append("DBMS_XDB.DeleteResource('");
    // Single quotes are doubled for the PL/SQL literal, e.g. a'b becomes 'a''b'. A null path is
    // appended by StringBuffer as the text null.
    sb.append(path == null ? path : path.replace("'", "''"));
    // DELETE_RECURSIVE takes a folder's contents with it.
    sb.append("', DBMS_XDB.DELETE_RECURSIVE);\n");
    sb.append("END;\n");
    return sb.toString();
  }

  //------------------------------------------------------------------ lookups

  private static ArrayList queryStrings(EMConnection conn, String sql, String[] binds)
  {
    ArrayList list = new ArrayList();
    PreparedStatement ps = null;
    ResultSet rs = null;
    try
    {
      ps = conn.prepareStatement(sql);
      // Parameters are numbered from 1; null binds means the query has none.
      for (int i = 0; binds != null && i < binds.length; i++)
        ps.setString(i + 1, binds[i]);
      rs = ps.executeQuery();
      while (rs.next())
        list.add(rs.getString(1));
    }
    catch (SQLException e)
    {
      // Errors are logged and swallowed; the caller gets the rows read so far, possibly none.
      m_logger.error("XDBResourceCommandHandler: " + e.getMessage());
    }
    finally
    {
      JDBCUtil.close(ps, rs);
    }
    return list;
  }

  private static String queryString(EMConnection conn, String sql, String[] binds)
  {
    ArrayList list = queryStrings(conn, sql, binds);
    // Only the first column of the first row counts; null when there is no row or the query
    // failed.
    return list.isEmpty() ? null : (String) list.get(0);
  }

  /** Paths of all ACL documents. */
  public ArrayList getACLFiles(EMConnection conn)
  {
    return queryStrings(conn, XDBResSQLList.ACLFILES_LIST, null);
  }

  /** Owner of the ACL document at the path. */
  public String getACLFileOwner(EMConnection conn, String aclPath)
  {
    return queryString(conn, XDBResSQLList.ACLFILEOWNER_FORACL, new String[] {aclPath});
  }

  /** The ACL document protecting the folder a new resource goes into. */
  public String getParentFolderACLFile(EMConnection conn, String folderPath)
  {
    return queryString(conn, XDBResSQLList.ACLFILE_FORRES, new String[] {folderPath});
  }

  /** True when the resource owned by the schema is a folder. */
  public boolean isXMLResOfFolderType(EMConnection conn, String path, String owner)
  {
    // Only the exact text "true" means folder; null, a failed query or any other value gives
    // false.
    return "true".equals(queryString(conn, XDBResSQLList.GETXDBRES_TYPE, new String[] {path, owner}));
  }

  /** The content of a file resource as text, or null when it cannot be read. */
  public String getXMLContent(EMConnection conn, String path)
  {
    PreparedStatement ps = null;
    ResultSet rs = null;
    try
    {
      ps = conn.prepareStatement(XML_CONTENT);
      ps.setString(1, path);
      rs = ps.executeQuery();
      if (!rs.next())
        return null;
      Clob clob = rs.getClob(1);
      // getSubString counts from 1. The whole content is read into one String, with the length
      // cast to int.
      return (clob == null) ? null : clob.getSubString(1, (int) clob.length());
    }
    catch (SQLException e)
    {
      m_logger.error("XDBResourceCommandHandler.getXMLContent: " + e.getMessage());
      return null;
    }
    finally
    {
      JDBCUtil.close(ps, rs);
    }
  }

  /** The entries directly under a folder, XDBResFolderContents elements, folders first. */
  public ArrayList getFolderContents(EMConnection conn, String folderPath)
  {
    ArrayList list = new ArrayList();
    PreparedStatement ps = null;
    ResultSet rs = null;
    try
    {
      ps = conn.prepareStatement(XDBResSQLList.FOLDERCONTENTS);
      ps.setString(1, folderPath);
      rs = ps.executeQuery();
      while (rs.next())
        list.add(new XDBResFolderContents(rs.getString(1), rs.getString(2), "true".equals(rs.getString(3))));
    }
    catch (SQLException e)
    {
      m_logger.error("XDBResourceCommandHandler.getFolderContents: " + e.getMessage());
    }
    finally
    {
      JDBCUtil.close(ps, rs);
    }
    return list;
  }

  /**
   * Rows of the resource tree: the resources directly under a folder, or the resource itself
   * when it is a file. Names containing the filter text only, when one is given. A failing
   * query is passed on to the caller, which shows its message.
   * @param grid the tree the rows are for (logging only)
   */
  public ArrayList getHGridFolderContents(EMConnection conn, String path, boolean isFolder,
                                          String filter, Locale locale, XDBResHGridBean grid)
    throws SQLException
  {
    ArrayList list = new ArrayList();
    PreparedStatement ps = null;
    ResultSet rs = null;
    try
    {
      // Both queries bind the path as their only parameter and return the same six columns in the
      // same order.
      ps = conn.prepareStatement(isFolder ? HGRID_FOLDER_CONTENTS : HGRID_RESOURCE);
      ps.setString(1, path);
      rs = ps.executeQuery();
      while (rs.next())
      {
        String name = rs.getString(1);
        // The filter is matched, case-sensitive, against the last path segment only, e.g. "doc"
        // keeps /home/a/doc.xml. When filtering, rows with a null name are dropped.
        if (filter != null && filter.length() > 0
            && (name == null || name.substring(name.lastIndexOf('/') + 1).indexOf(filter) < 0))
          continue;
        XDBResHGridAttributes attribs = new XDBResHGridAttributes();
        attribs.setResName(name);
        attribs.setResOwner(rs.getString(2));
        attribs.setDateCreated(rs.getString(3));
        attribs.setDateModified(rs.getString(4));
        // The Container attribute comes back as text; only "true" marks a folder.
        attribs.setFolder("true".equals(rs.getString(5)));
        String display = rs.getString(6);
        // Without a display name the last path segment is shown, e.g. /home/a/doc.xml gives
        // doc.xml.
        if (display == null && name != null)
          display = name.substring(name.lastIndexOf('/') + 1);
        attribs.setDisplayName(display);
        list.add(attribs);
      }
    }
    finally
    {
      // There is no catch, so an SQLException reaches the caller; the statement is still closed.
      JDBCUtil.close(ps, rs);
    }
    return list;
  }
}
