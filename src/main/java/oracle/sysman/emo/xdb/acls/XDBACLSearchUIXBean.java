package oracle.sysman.emo.xdb.acls;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;
import java.util.Hashtable;
import java.util.ResourceBundle;

import oracle.cabo.ui.RenderingContext;
import oracle.sysman.db.adm.util.SearchKeyUtils;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.util.UIXDataSourceComparatorDate;
import oracle.sysman.emo.util.UIXDataSourceComparatorString;
import oracle.sysman.emo.xdb.XDBBaseUIXSearchBean;
import oracle.sysman.emo.xdb.XDBRequestParams;
import oracle.sysman.emo.xdb.XDBUtil;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
 * Description   : This bean is used to provide support for searching ACL's in the
 *                 database.
 *
 */

public class XDBACLSearchUIXBean extends XDBBaseUIXSearchBean
{
   protected static final Category      m_logger = Category.getInstance("em.xdb");
   
   // Indexes to columns definition
   private static final int XDBACLOWNER_COL_INDEX = 0;
   private static final int XDBACLNAME_COL_INDEX = 1;
   private static final int XDBACLDATECREATED_COL_INDEX = 2;
   private static final int XDBACLDATEMODIFIED_COL_INDEX = 3;

   /**
    * Column type codes, indexed by the column index constants below; this array and
    * m_arrColSortStatus must both hold NUM_COLS entries.
    */
   private static final int[] m_arrColTypes =
   {
      0, 
      100, 
      2, 
      2
   };

   /**
    * Initial sort status for each column, indexed the same way as m_arrColTypes; the constructor
    * reads one entry per column.
    */
   private static final int[] m_arrColSortStatus = 
   {
      1,
      2,
      1,
      1
   };

   /**
    * Must match the length of both arrays above and the count of column index constants, or the
    * constructor loop will go out of bounds.
    */
   private static final int NUM_COLS = 4;
  
   private ResourceBundle  m_objResBundle = null;
   private boolean         m_bInSearch = false;
   private String          m_strSchemaName = "";
   private String          m_strACLName = "";
   private XDBRequestParams m_objRequestParams = null;
   private String          m_strDestination;
   private String          m_strTableAlterBinding = "";
   private int             m_iBlockSizeBinding = 0;
   private String          m_strSelectionMode = "SINGLE_SELECTION";
  
   /**
    * Constructor
    */  
   public XDBACLSearchUIXBean(ResourceBundle objResBundle)
   {
     super(NUM_COLS);
     m_objResBundle = objResBundle;

     // The table starts out showing the "no search conducted" text until init runs a search.
     m_strTableAlterBinding = m_objResBundle.getString("XDBRES_NOSEARCH_CONDUCTED");

     /*
      * Set initial sorting status of ALL columns and also comparator objects for them..
      */
     for (int i=0; i < NUM_COLS; i ++)
     {
       setColumnSortingStatus(i, m_arrColSortStatus[i]);
     
       // Owner and name columns sort as strings, the two date columns sort as dates; a new column
       // needs its own case here or it gets no comparator.
       switch (i)
       {
         case XDBACLOWNER_COL_INDEX:
         case XDBACLNAME_COL_INDEX:
           setComparator(i, new UIXDataSourceComparatorString(i));
           break;
         case XDBACLDATECREATED_COL_INDEX:
         case XDBACLDATEMODIFIED_COL_INDEX:
           setComparator(i, new UIXDataSourceComparatorDate(i));
           break;
       } // end switch
     } // end for
   }
   
   /**
    * init - method invoked to populate the ACL table according to the search criteria.
    * If the search was not conducted the table data is cleared.
    *
    * @param con - The Connection object 
    * @param hshMsg - Receives the error message if the query fails
    * @param objRequestParams - Contains the request parameters
    * @param bInSearch - Contains a <code>boolean</code> value to determine whether the search flag is set
    */
    public void init(final EMConnection con,
                     final Hashtable hshMsg,
                     final XDBRequestParams objRequestParams,
                     final boolean bInSearch)
    {
      PreparedStatement st = null;                // The PreparedStatement object
      ResultSet thisResultSet = null;             // The result set

      int i = -1;
      m_bInSearch = bInSearch;
      m_objRequestParams = objRequestParams;
      // The page destination falls back to a root-relative path when the request carries no
      // context path, so the link still resolves under the server root.
      m_strDestination = (objRequestParams.getContextPath() == null ? 
                     "/console/database/xdb/XDBACLSearch" :
                     objRequestParams.getContextPath() + 
                     "/console" + 
                     "/database/xdb/XDBACLSearch");

      // A search fills the table and sets ten rows per page; otherwise the data is cleared and the
      // block size returns to zero.
      if(bInSearch)
      {
        m_strTableAlterBinding = m_objResBundle.getString("XDBRES_ACL_NODATAFOUND");
        m_iBlockSizeBinding = 10; // Specifies number of rows per page. 
        
        try
        {       
           // Only non-container resources whose XMLRef resolves to a row of xdb$acl are returned,
           // so folders and ordinary files never appear; ORDER BY 2 sorts by the path column.
           final String strSql = "SELECT extract( r.res, '/Resource/Owner/text()' ).getStringVal() \"aclowner\", r.any_path \"aclname\", extractValue( r.res, '/Resource/CreationDate' ) \"aclcreated\", extractValue( r.res, '/Resource/ModificationDate') \"aclmodified\" FROM resource_view r, xdb.xdb$acl a WHERE  extract( r.res, '/Resource/Owner/text()' ).getStringVal() LIKE ? AND  r.any_path LIKE ? AND extract( r.res, '/Resource/@Container' ).getStringVal() = 'false' AND sys_op_r2o( extractValue( r.res, '/Resource/XMLRef' ) ) = a.object_id ORDER BY 2";
           logDebugMessage("Preparing statement:["+ strSql + "]");
           st = con.prepareStatement(strSql);          
           
           // A null or empty schema key is bound as "%" so the LIKE matches every owner instead of
           // matching nothing.
           if((m_strSchemaName != null) && (m_strSchemaName.length() > 0))
           {
             logDebugMessage("Setting schema name param as:" + m_strSchemaName);
             st.setString(1, SearchKeyUtils.convertSearchKey(m_strSchemaName));
           }
           else // search key was blank so search has to be done on % wildcard
           {
             logDebugMessage("Setting schema name param as %");
             st.setString(1, "%");
           }

           // A null or empty ACL name key is likewise bound as "%", matching every path.
           if((m_strACLName != null) && (m_strACLName.length() > 0))
           {
             logDebugMessage("Setting acl name param as:" + m_strACLName);
             // The ACL name key goes through XDBUtil, while the schema key goes through
             // SearchKeyUtils, so the two filters may convert wildcards and case differently.
             st.setString(2, XDBUtil.convertSearchKey(m_strACLName));
           }
           else // search key was blank so search has to be done on % wildcard
           {
             logDebugMessage("Setting acl name param as %");
             st.setString(2, "%");
           }

           logDebugMessage("Executing query...");
           thisResultSet = st.executeQuery();

           logDebugMessage("Result set is: " + thisResultSet);

           // Rows are appended one at a time, so i always equals the index of the row just added;
           // with no matches the table stays empty and shows the "no data found" text.
           while(thisResultSet.next())
           {            
             logDebugMessage("Adding rows to bean...");
             i++;
             addRows(1);
             setDataAt(i, XDBACLOWNER_COL_INDEX, thisResultSet.getString("aclowner"));
             setDataAt(i, XDBACLNAME_COL_INDEX, thisResultSet.getString("aclname"));
             setDataAt(i, XDBACLDATECREATED_COL_INDEX,thisResultSet.getTimestamp("aclcreated"));
             setDataAt(i, XDBACLDATEMODIFIED_COL_INDEX, thisResultSet.getTimestamp("aclmodified"));

             // Since the display will be ACLOwner -> Resource name by default
             setColumnSortingStatus(XDBACLNAME_COL_INDEX, 2);
           } // while(rs.next())
           
           logDebugMessage("Total number of rows is: " + getLength());
        }
        catch(SQLException sqlEx)
        {
          logException("SQLException exception occured in init method, message is:" + sqlEx.getMessage(), sqlEx, Priority.ERROR);
          hshMsg.put("mainText",sqlEx.getMessage());
        }
        finally
        {    
           // Runs on success and on failure, so the statement and result set are closed either
           // way.
           JDBCUtil.close(st, thisResultSet);
        }
      } // end if
      else 
      {
        m_strTableAlterBinding = m_objResBundle.getString("XDBRES_NOSEARCH_CONDUCTED");
        m_iBlockSizeBinding = 0;
        reset();
      }
    } 
    
      
    /**
     * Method to return whether a search is currently running.
     *  
     * @return boolean indicating whether a seacrh is currently running.
     */
    public boolean isInSearch()
    {
      return m_bInSearch;
    }

    /**
     * Returns the search key specified for the ACL name.
     *
     * @return String that specifies the ACL name
     */
    public String getACLName()
    {
      return XDBUtil.prepForDisplay(m_strACLName, true);
    }


    /**
     * Set the search key specified for the ACL name.
     *
     * @param strName String containing the ACL name search key
     */
    public void setACLName(String strName)
    {
      m_strACLName = strName;
    } // setACLName


    /**
     * Returns the search key specified for the schema name.
     *
     * @return String that specifies the schema name
     */
    public String getSchemaName()
    {
      return XDBUtil.prepForDisplay(m_strSchemaName, false);
    }


    /**
     * Set the search key specified for the schema name.
     *
     * @param strName String containing the schema name search key
     */
    public void setSchemaName(String strName)
    {
      m_strSchemaName = strName;
    } // setSchemaName


    /**
     * This operation is used to fetch the data associated with the bean and
     * return it in the relevant field for obtaining different columns data.
     *
     * @param context the RenderingContext instance
     * @param key Name of the desired data.         
     * @return Object containing data.
     */
    public Object selectValue(RenderingContext context, Object key)
    {
      // Initiate value to a benign value
      Object value = null;
      
      // Data Row = current row.
      if(key.equals(XDBACLSearchUIXConstants.XDBACLDATECREATED_COL))   
      {
        // The stored value is the Timestamp read in init, which is a Date, so the cast holds for
        // rows filled by a search.
        value = XDBUtil.getFormattedDate((Date)getDataAt(m_rowIndex, XDBACLDATECREATED_COL_INDEX), m_objRequestParams.getLocale());
      }
      else if(key.equals(XDBACLSearchUIXConstants.XDBACLDATEMODIFIED_COL))
      {
        value = XDBUtil.getFormattedDate((Date)getDataAt(m_rowIndex, XDBACLDATEMODIFIED_COL_INDEX), m_objRequestParams.getLocale());
      }
      else if(key.equals(XDBACLSearchUIXConstants.XDBACLNAME_COL))
      {
        value = getDataAt(m_rowIndex, XDBACLNAME_COL_INDEX);
      }
      else if(key.equals(XDBACLSearchUIXConstants.XDBACLOWNER_COL))
      {
        value = getDataAt(m_rowIndex, XDBACLOWNER_COL_INDEX);
      }
      else if(key.equals(XDBACLSearchUIXConstants.XDBACLDATECREATED_SORT_COL))
      {
        value = getColumnSortingStatusString(XDBACLDATECREATED_COL_INDEX);
      }
      else if(key.equals(XDBACLSearchUIXConstants.XDBACLDATEMODIFIED_SORT_COL))
      {
        value = getColumnSortingStatusString(XDBACLDATEMODIFIED_COL_INDEX);
      }
      else if(key.equals(XDBACLSearchUIXConstants.XDBACLNAME_SORT_COL))
      {
        value = getColumnSortingStatusString(XDBACLNAME_COL_INDEX);
      }
      else if(key.equals(XDBACLSearchUIXConstants.XDBACLOWNER_SORT_COL))
      {
        value = getColumnSortingStatusString(XDBACLOWNER_COL_INDEX);
      }
      else if(key.equals(XDBACLSearchUIXConstants.XDBACL_LINKATTR_OBJECTS))
      {
        // Build the link to the ACL page using the owner and name of the row.
        StringBuffer strDestination = new StringBuffer();
        strDestination.append("/console/database/xdb/XDBACL");
        Hashtable htURLParams = new Hashtable();
        htURLParams.put("target", m_objRequestParams.getTarget());
        htURLParams.put("type", m_objRequestParams.getTargetType());
        htURLParams.put("otype", "XDBACL");
        // The row's owner and path are sent as sname and oname, which identify the ACL on the
        // detail page.
        htURLParams.put("sname",getDataAt(m_rowIndex,XDBACLOWNER_COL_INDEX));
        htURLParams.put("oname",getDataAt(m_rowIndex,XDBACLNAME_COL_INDEX));
        htURLParams.put("event", "view");

        // cancelURL is added only when present, since a Hashtable cannot hold a null value.
        if(m_objRequestParams.getCancelURL() != null)
          htURLParams.put("cancelURL", m_objRequestParams.getCancelURL());
          
        value = URLUtil.getURL(strDestination.toString(),htURLParams);
      } // else if(key.equals(XDBACL_LINKATTR_OBJECTS))
      else if(key.equals(XDBACLSearchUIXConstants.XDBACL_NUM_ROWS_ATTR))
      {
        value = new Integer(getLength());
      }
      else if(key.equals(XDBACLSearchUIXConstants.XDBACL_PAGE_DESTINATION))
      {
        value = m_strDestination;
      }
      else if(key.equals(XDBACLSearchUIXConstants.XDBACL_ROW_DATA_ATTR))
      {
        // This object is used by UIX datasource (to be passed to update api) to
        // update any changed (sorted) row-data into the base bean.
        value = getRowData();
      }
      else if(key.equals(XDBACLSearchUIXConstants.XDBACL_START_INDEX_ATTR))
      {
        value = new Integer(getStartIndex());
      }   
      else if(key.equals(XDBACLSearchUIXConstants.XDBACL_TABLE_ALTERNATEBINDING))  
      {
        value = m_strTableAlterBinding;
      }
      else if(key.equals(XDBACLSearchUIXConstants.XDBACL_TABLE_BLOCKSIZEBINDING))
      {
        value = new Integer(m_iBlockSizeBinding);
      }
      else if(key.equals(XDBACLSearchUIXConstants.XDBACL_SEARCHATTR_SCHEMANAME))
      {
        value = getSchemaName();
      }
      else if(key.equals(XDBACLSearchUIXConstants.XDBACL_SEARCHATTR_ACLNAME))
      {
        value = getACLName();
      }
      else if(key.equals(XDBACLSearchUIXConstants.XDBACL_SEARCH_SELECT_MODE))
      {
        value = m_strSelectionMode;
      }
      else if(key.equals(XDBACLSearchUIXConstants.XDBACL_SEARCH_ENABLEMULTIPLE_SEL))
      {
        // Multiple selection is offered only when there is more than one row and the mode is
        // MULTIPLE_SELECTION.
        if(getRowCount() > 1 && isMultipleSelection()) value = Boolean.TRUE;
        else value = Boolean.FALSE;
        logDebugMessage("XDBACL_SEARCH_ENABLEMULTIPLE_SEL returns:[" + value + "]" );
      }
      else if(key.equals(XDBACLSearchUIXConstants.XDBACL_SEARCH_SELECTED))
      {
        value = getSelected(m_rowIndex);
      }
      else if(key.equals(XDBACLSearchUIXConstants.XDBACL_SEARCH_SWITCHMODEACTION))
      {
        value = "submitForm('searchPage', true, {event:'switchSelectionMode'})";
      }
      else if(key.equals(XDBACLSearchUIXConstants.XDBACL_SEARCH_SHOWMULTIPLE_SEL))
      {
        // The mode switch is shown whenever more than one row exists, whatever the current mode.
        if(getRowCount() > 1) value = Boolean.TRUE;
        else value = Boolean.FALSE;
        logDebugMessage("XDBACL_SEARCH_SHOWMULTIPLE_SEL returns:[" + value + "]" );
      }
      else if(key.equals(XDBACLSearchUIXConstants.XDBACL_TABLE_SUMMARYBINDING))
      {
        value = m_objResBundle.getString("XDBRES_ACL_TABLE_OF_ACLS");
      }
      
      return value;
    }

    /**
     * Method to reset the data. Clears out the items held in memory.
     */
    public void resetData()
    {
      reset();
    }

    // -----------------------------------------------------------------------
    // Access resource data
    // -----------------------------------------------------------------------

	public String getOName(int index)
    {
      // Calls toString on the stored value, so a null cell here throws NullPointerException.
      return getDataAt(index,XDBACLNAME_COL_INDEX).toString();
    }

	public String getSName(int index)
    {
      return getDataAt(index,XDBACLOWNER_COL_INDEX).toString();
    } 
    
    public String getSelectionMode()
    {
      return m_strSelectionMode;
    }
    
    public void setSelectionMode(String strSelectionMode)
    {
      m_strSelectionMode = strSelectionMode;
    }
    
    public boolean isMultipleSelection()
    {
      // Any mode string other than exactly "MULTIPLE_SELECTION", including the default, counts as
      // single selection.
      return m_strSelectionMode.equals("MULTIPLE_SELECTION");
    }

   /**
     * Sends a log message to Logger class.
     */
    protected void logMessage(String msg, Priority log4priority)
    {
      // Debug messages go through the isDebugEnabled check; other priorities are logged directly.
      if(log4priority.equals(Priority.DEBUG))
        logDebugMessage(msg);
      else
        m_logger.log(log4priority, msg);

    }


    /**
     * Sends an exception message to Logger class.
     */
    protected void logException(String msg, Throwable t, Priority log4priority)
    {
      if(log4priority.equals(Priority.DEBUG))
        logDebugMessage(msg,t);
      else
        m_logger.log(log4priority, msg, t);

    }


    /**
     * Sends a debug message to Logger class.
     */
    protected void logDebugMessage(String msg)
    {
      // The level check avoids the logger call when debug output is off.
      if (m_logger.isDebugEnabled())
        m_logger.log(Priority.DEBUG, msg);
    }


    /**
     * Sends a debug message to Logger class.
     */
    protected void logDebugMessage(String msg, Throwable t)
    {
      if (m_logger.isDebugEnabled())
        m_logger.log(Priority.DEBUG, msg, t);
    }

} // XDBACLSearchUIXBean
