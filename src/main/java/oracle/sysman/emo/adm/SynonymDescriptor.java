/*
 * Describes the synonym object type in a database objects listing and builds the link behind each
 * table cell. getUrlAt reads the schema and name from the row and chooses the link by the clicked
 * column. The name column opens the synonym itself. Any other column is read as the referenced
 * object name, with its schema one column to the left, and leads to the objects search page. Both
 * links carry a cancel URL back to that search page, keeping the request's parameters.
 * getProperType refines a database type name, querying collection types over the descriptor's
 * connection.
 */
package oracle.sysman.emo.adm;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.db.util.ParamUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

public class SynonymDescriptor extends DBObjectDescriptor
{
private static Category s_log = Category.getInstance("Console.DB");

private static int OBJECT_TYPE_INDEX = 4;
public static final String WHITE_SPACE = " ";

public SynonymDescriptor(
  String id, 
  String title, 
  int pageTitle, 
  String backPageTitle, 
  String locator, 
  String columnNames[], 
  DBObjectCommandHandler commandHandler,
  DBObjectsMCWInfo mcwInfo,
  int schemaNameColumnIndex,
  int objectNameColumnIndex)
{
  super(id, title, pageTitle, backPageTitle, locator, columnNames, 
    commandHandler, mcwInfo, schemaNameColumnIndex, objectNameColumnIndex);
}

   /**
    * Builds the URL from the descriptor's URL template and a token map. The otype token is this
    * descriptor's id, so the name-column link opens the object as whatever type this descriptor
    * was built for.
    */
   public String getUrlAt(int row, int column, 
                          DBObjectsTwoDUIDataSource objectsDataSource)
   {
      HashMap tokens = new HashMap();
      String  url    = getUrl();
      String sname = (String)objectsDataSource.getDataAt(row, 
                                getSchemaColumnIndex());
      
      
      String oname = (String)objectsDataSource.getDataAt(row, 
                                   getNameColumnIndex());
                                
      
      String otype = getId();
      String rsname = "";
      String roname = "";
                

      if(column == getNameColumnIndex())
      {
            tokens.put("sname",   sname);
            tokens.put("oname",   oname);
            tokens.put("otype",   otype);
            tokens.put("event",   "view");
      }
      else
      {
            // The referenced object's schema must sit directly left of the referenced name column;
            // column - 1 is read without checking.
            roname = (String)objectsDataSource.getDataAt(row, column);
            rsname = (String)objectsDataSource.getDataAt(row, column-1);
            
            // Here the link goes to the search page with event showSynRefObj. The synonym's own
            // sname and oname travel along with rsname and roname, the referenced schema and name.
            tokens.put("otype",   "schema");
            tokens.put("sname",   sname);
            tokens.put("oname",   oname);
            tokens.put("rsname",  rsname);
            tokens.put("roname",  roname);
            tokens.put("event",   "showSynRefObj");
            // Replaces the descriptor's own URL for this case; the path has no context prefix,
            // unlike cancelURL below.
            url = "/console/database/databaseObjectsSearch"; 
            
       }
       
       DBObjectsDataSource databaseObjectsDataSource = 
         (DBObjectsDataSource) objectsDataSource.getTwoDDataSource();
       // The servlet request comes from the underlying DBObjectsDataSource, so the two-dimensional
       // data source must wrap that type or the cast fails.
       HttpServletRequest request = databaseObjectsDataSource.getPageInfo().getServletRequest();
       String cancelURL = request.getContextPath() + "/console/database/databaseObjectsSearch" + "?event=redisplay";
       // Copies target, type, objectType and otype from the current request onto the redisplay
       // URL, so Cancel restores the same search.
       cancelURL = ParamUtil.appendParams(cancelURL,
                           "target,type,objectType,otype",
                           request);
       tokens.put("cancelURL",cancelURL);
               
      // debug messages
      if (s_log.isEnabledFor(Priority.DEBUG))  
         s_log.debug(" SynonymDescriptor.getUrlAt - url is: " + URLUtil.getURL(url, tokens));
      
       return URLUtil.getURL(url, tokens);
    }


       /**
        * Maps the type names "OBJECT" and "TYPE" to more specific names; any other type is
        * returned unchanged. For "TYPE" it looks up the coll_type in sys.dba_coll_types for the
        * given owner and name. "TABLE" becomes "TABLETYPE" and "VARYING ARRAY" becomes
        * "ARRAYTYPE".
        */
       private String getProperType(String owner, String name, String type)
       {
         if ("OBJECT".equals(type))
         {
            type = "OBJECTTYPE"; 
         }
         else
         {
            if ("TYPE".equals(type))
            {
               String subType = ""; 
               EMConnection emc = null;
               DBObjectsMCWInfo dbObjMcwInfo = getMCWInfo();

               PreparedStatement ps = null;
               ResultSet rset = null;
            
               if ( dbObjMcwInfo != null)
               emc = dbObjMcwInfo.getEMConnection();
   		
               try
               {
                  // A missing connection is raised as SQLException, so it ends in the same catch
                  // as a query failure and "TYPE" is returned as passed.
                  if ( emc == null) throw new SQLException();

                  String sql = "SELECT coll_type from sys.dba_coll_types WHERE owner=? and type_name=?";
               
                  ps = emc.prepareStatement( sql) ;
               
                  ps.setString(1,owner);
                  ps.setString(2,name);

                  rset = ps.executeQuery();
               
                  // With no matching row, subType stays "", neither branch below matches and the
                  // type stays "TYPE".
                  if (rset.next())
                  {
                     subType = rset.getString(1);
                  }
                  
                  if ("TABLE".equals(subType))
                  {
                     type = "TABLETYPE"; 
                  }
                  else
                  if (subType.equals("VARYING ARRAY"))
                  {
                     type = "ARRAYTYPE"; 
                  }
            
               }
               catch( SQLException ex)
               { ex = null;  }
               finally
               {
                  // Runs on success and failure alike, closing the statement and result set
                  // obtained above.
                  JDBCUtil.close( ps, rset);
               }         
            }
         }
         return type;
      }
}
