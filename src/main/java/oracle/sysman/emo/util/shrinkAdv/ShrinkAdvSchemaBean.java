/*
 * Table model of database schema names for the shrink advisor. init queries all_users for names
 * matching a search key and stores at most MAX_RESULTSET_SIZE of them in the single SCHEMA_NAME
 * column of the inherited ShrinkAdvUID row store. selectValue answers property lookups from a
 * rendering context against that store, taking per-row values from the inherited m_rowIndex.
 * copySelectedRows hands the rows listed in m_selectedRowsList to another bean. init replaces the
 * row and selection lists with new empty ones, so calling it again drops earlier rows and
 * selections.
 */
package oracle.sysman.emo.util.shrinkAdv;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.RenderingContext;
import oracle.sysman.db.adm.util.SearchKeyUtils;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class ShrinkAdvSchemaBean extends ShrinkAdvUID 
{  
    /**
     * The class object is loaded by name on first use and cached in schemaBeanClass, then passed
     * to log4j to name the logger.
     */
    private static final Category m_log = 
        Category.getInstance( ShrinkAdvSchemaBean.schemaBeanClass == null
                               ? (ShrinkAdvSchemaBean.schemaBeanClass =
                                  loadClass("oracle.sysman.emo.util.shrinkAdv.ShrinkAdvSchemaBean"))
                               : ShrinkAdvSchemaBean.schemaBeanClass );    

    /**
     * Each array has one entry, for the single name column at index SCHEMA_NAME.
     */
    private static int     m_colTypes[]     = {0};    
    private static int     m_colItemCount[] = {-1};  
    private String         m_colNames[]     = {ShrinkAdvConstants.NAME_ATTR};
    protected static final int SCHEMA_NAME = 0;  
    
    /**
     * Calls super() with no column data and sets no names or comparators; only the String
     * constructor sets up the column.
     */
    public ShrinkAdvSchemaBean() 
    {    
  	  super();
    }
    
    public ShrinkAdvSchemaBean(String uidName) 
    {
      super(m_colTypes, m_colItemCount, uidName);     	
      
      setColumnNames(m_colNames);
      // Each column gets sorting status 1 and a string comparator bound to its own index; init and
      // copySelectedRows set status 2 after they sort.
      for (int x=0; x<m_colNames.length; x++) 
      {
          setColumnSortingStatus(x, 1);
          setComparator(x, new ShrinkAdvUIDComparatorString(x));    
      }        
    }

    public void init( HttpServletRequest request, ServletContext servletContext, String searchKey)
    { 
       PreparedStatement preparedStatement = null;       
       ResultSet resultSet = null;
       
       // The service is looked up by the class name of ConnectionService; the class object is
       // cached in connectionServiceClass after the first load.
       ConnectionService connSvc = (ConnectionService) ServiceUtil.getService(servletContext, ( connectionServiceClass == null
                                                                                                ? (connectionServiceClass = loadClass("oracle.sysman.emSDK.svc.conn.ConnectionService"))            
                                                                                                : connectionServiceClass).getName()); 
       Connection conn = null;
       m_selectedRowsList        = new ArrayList();       
 	   rows                      = new Vector(); 

       try
       {
           conn = connSvc.getConnection(request);  
  
           String sql = 
           " select username from all_users where username like ? and rownum <= ? order by username"; 

		   // The search key is converted by SearchKeyUtils before it is bound as the LIKE pattern.
		   String connectString = SearchKeyUtils.convertSearchKey(searchKey);
           if(m_log.isDebugEnabled())
           {
              m_log.debug("SQL >>>> " + sql);        
           }
           
           preparedStatement = conn.prepareStatement(sql);
           preparedStatement.setString(1,connectString);
           // fetch one row more than the limit
           preparedStatement.setInt(2, ShrinkAdvConstants.MAX_RESULTSET_SIZE+1);
           resultSet = preparedStatement.executeQuery();                 
           int columnName = resultSet.findColumn( "username" );
           int index = -1;
           
           while (resultSet != null && resultSet.next()) 
           {   
               index++;
               // With a limit of 2000, the 2001st row makes index 2000, so index+1 = 2001 > 2000
               // and the loop breaks before adding it, leaving rows 0 to 1999.
               if ((index+1) > ShrinkAdvConstants.MAX_RESULTSET_SIZE)  
                   break;
               // The row is added first so that setDataAt has a slot at index to write into.
               addRows(1);
               
               setDataAt(index, SCHEMA_NAME, resultSet.getString(columnName));  
           }           
           
           sort(SCHEMA_NAME,true);
           setColumnSortingStatus(SCHEMA_NAME, 2);  
           
       }          
       catch ( SQLException sqlErr ) 
       {                     
       } 
       finally 
       {              
          // Runs even when the query fails; on SQLException the bean keeps any rows added before
          // the failure.
          JDBCUtil.close(conn, preparedStatement, resultSet);
       }  
       return;       
    } 
    
    public Object selectValue 
    ( 
       RenderingContext context, 
       Object           propertyName 
    )     
    {
	   Object retObj = null;
	   
	   // A null propertyName throws NullPointerException here; a name matching no key returns
	   // null.
	   if ( propertyName.equals(ShrinkAdvConstants.ROW_DATA_ATTR) ) 
	   {	   
	       retObj = getRowData();
	   } 
	   else if ( propertyName.equals(ShrinkAdvConstants.NUM_ROWS_ATTR) ) 
	   {
	       retObj = new Integer(getLength());
	   } 
	   else if ( propertyName.equals(ShrinkAdvConstants.START_INDEX_ATTR) ) 
	   {
	       retObj = new Integer(getStartIndex());
	   }    
	   else if ( propertyName.equals(ShrinkAdvConstants.SELECT_TYPE_ATTR) ) 
	   {
	       retObj = getSelectType();
	   }   
	   else if ( propertyName.equals(ShrinkAdvConstants.SELECTED_ATTR) ) 
	   { 
	       // SELECTED_ATTR and NAME_ATTR read the row chosen by the inherited m_rowIndex, so that
	       // field must point at the row being rendered.
	       retObj = new Boolean(isSelected(m_rowIndex));
	   }    
	   else if ( propertyName.equals(ShrinkAdvConstants.SORT_NAME_ATTR) ) 
	   { 
	       retObj = getColumnSortingStatusString(SCHEMA_NAME);
	   }     
	   else if ( propertyName.equals(ShrinkAdvConstants.NAME_ATTR) )	   
	   {
		   // use rowIndex to get the correct row
		   retObj = getDataAt(m_rowIndex,SCHEMA_NAME); 
	   }    
	   
       return retObj;	   	   
    }        


   /**
    * Each entry in m_selectedRowsList must be an Integer position in rows, or the cast or get
    * fails; the stored cell array itself is handed to addRow.
    */
   public void copySelectedRows( ShrinkAdvSchemaBean retObj) 
   {
	   int index = 0; 

	   for (Iterator it = m_selectedRowsList.iterator();it.hasNext();)
	   {
		   index = ((Integer)it.next()).intValue();
		   retObj.addRow((ShrinkAdvUIDCell[])rows.get(index));            
	   }

	   // Sort by schema name
	   retObj.sort(SCHEMA_NAME,true);
	   retObj.setColumnSortingStatus(SCHEMA_NAME, 2);	        
   }  
   
   static Class schemaBeanClass;
   static Class connectionServiceClass;

   /**
    * Turns the checked ClassNotFoundException into NoClassDefFoundError, so the static field
    * initializer above can call it without a try block.
    */
   static Class loadClass(String className) 
   {
	   try 
	   {
		  return Class.forName(className);
	   } 
	   catch (ClassNotFoundException e) 
	   {
		  throw new NoClassDefFoundError(e.getMessage());
	   }
   }
}
