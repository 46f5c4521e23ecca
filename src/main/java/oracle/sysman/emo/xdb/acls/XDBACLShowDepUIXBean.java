package oracle.sysman.emo.xdb.acls;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.ResourceBundle;

import oracle.cabo.ui.RenderingContext;
import oracle.sysman.emo.util.UIXDataSource;
import oracle.sysman.emo.xdb.XDBRequestParams;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
 * Description  :  Bean to hold resources that depend on this ACL.
 *                 
 */

public class XDBACLShowDepUIXBean extends UIXDataSource
{
  // Column Idices
  private static final int SHOWDEP_RESNAME_COLINDEX = 0;
  private static final int SHOWDEP_RESTYPE_COLINDEX = 1;

  // Define the Column types.
  private static final int[] m_arrColTypes = { 0, 0 };
  private static final int[] m_arrColSortingStatus = {0, 0};
  private static final int NUM_COLS = 2;

  //logger for XDBACLShowDepUIXBean
  private static final Category m_logger = Category.getInstance("em.xdb");


  /* Following are the instance variables declared for this class */

  private XDBACLObject               m_objACLBean = null;
  private XDBRequestParams           m_objRequestParams = null;
  /**
   * Dependent resources are shown 25 rows per page.
   */
  private int                        m_iBlockSize = 25;
  private String                     m_strShowDepHdr;
  private ResourceBundle             m_objResBundle;

/**
   * Constructor to set up the base bean. 
   */  
   public XDBACLShowDepUIXBean(XDBACLObject objBean)
   {
     super(NUM_COLS);
     m_objACLBean = objBean;
   }


/**
   * init - method to initialize the object's state. 
   * 
   * @param con - The Connection object
   * @param hshMsg - Receives the error message if the query fails
   * @param objRequestParams - Contains the request parameters
   * @param strResName  - Name of the resource
   * @param strResOwner - Owner of the resource
   */
    public void init(final EMConnection con,
                     final Hashtable hshMsg,
                     final XDBRequestParams objRequestParams,
                     final String strResName,
                     final String strResOwner)
    {
      logDebugMessage(" ##### XDBACLShowDepUIXBean.init() called.. ");

      PreparedStatement st = null;
      ResultSet rs = null;
      m_objRequestParams = objRequestParams;

      // Get the ResourceBundle, the text strings are in here.
      m_objResBundle = ResourceBundle.getBundle((classXDBResMsg == null ? (classXDBResMsg = loadClass("oracle.sysman.db.rsc.xdb.XDBResMsg")) : classXDBResMsg).getName(),m_objRequestParams.getLocale());

      // Get the header text.
      m_strShowDepHdr = 
        new MessageFormat(
          m_objResBundle.getString(
            "XDBRES_ACL_SHOWDEPRESOURCE_HDR")).format(new Object[]{strResName});

      try
      {
        // Clear the data associated with the UIX Table
        reset();

        // The inner query finds the ACL resource by owner and exact path and turns its XMLRef into
        // an object id; the outer query lists every resource whose ACLOID equals that id, marking
        // folders with '1' and files with '0'.
        final String strSql = "SELECT a.any_path, DECODE( extract( a.res, '/Resource/@Container' ).getStringVal(), 'true', '1', '0' ) FROM resource_view a WHERE extractValue( a.res, '/Resource/ACLOID' ) in (SELECT sys_op_r2o( extractValue( r.res, '/Resource/XMLRef') ) FROM resource_view r WHERE extractValue( r.res, '/Resource/Owner' ) = ? AND r.any_path = ?) ORDER BY 1";
        logDebugMessage("Preparing sql: [" + strSql + "]" );
        st = con.prepareStatement(strSql);      
        logDebugMessage("Prepared sql statement... ");

        /* Bind the owner and the path of the ACL resource */
        st.setString(1, strResOwner);
        // The path is matched with "=", not LIKE, so only an exact resource path finds the ACL.
        st.setString(2, strResName);

        logDebugMessage("Executing query...");

		   long mainBeginTime = System.currentTimeMillis();
		   rs = st.executeQuery();
		   long mainEndTime = System.currentTimeMillis();
        logDebugMessage("Executed query in:" + new Long(mainEndTime - mainBeginTime) + " millseconds...");

        // reset the row pointer to the first row.
        int i = -1;        

        while (rs.next())
        {
          // Always add 1 row at a time
          i ++;
          addRows(1);

          // Set row's column data  
          setDataAt(i, SHOWDEP_RESNAME_COLINDEX, rs.getString(1));
          // Column 2 is always '1' or '0' from the DECODE, so any value but '1' is labelled as a
          // file.
          if(rs.getString(2).equals("1"))
          {
            setDataAt(i, SHOWDEP_RESTYPE_COLINDEX, m_objResBundle.getString("XDBRES_FOLDER_COL_VALUE"));
          } // end if
          else
          {
            setDataAt(i, SHOWDEP_RESTYPE_COLINDEX, m_objResBundle.getString("XDBRES_FILE_COL_VALUE"));
          } // end else
        } // end while
      } // end try
      catch(SQLException sqlEx)
      {
        logException("SQLException exception in init() method, message is:" + sqlEx.getMessage(), sqlEx, Priority.ERROR);
        hshMsg.put("mainText", sqlEx.getMessage());
      } // end catch
      finally
      {
        JDBCUtil.close(st, rs);
      }

      logDebugMessage(" ##### XDBACLShowDepUIXBean.init() completed.. ");
    }



  /**
    * This operation is used to fetch the data associated with the bean and
    * return it in the relevant field for obtaining different columns data.
    * 
    * @param objUIXContext the RenderingContext instance
    * @param strKey Name of the data to be fetched.         
    * @return Object containing the part of the data.
    */
    public Object selectValue(RenderingContext objUIXContext,
                              Object strKey)
    {
      Object objRetValue = null;

      if(strKey.equals(XDBACLShowDepUIXConstants.SHOWDEP_NUM_ROWS_ATTR))
      {
        objRetValue = new Integer(getLength());
      }
      else if(strKey.equals(XDBACLShowDepUIXConstants.SHOWDEP_RESNAME_COLNAME))
      {
        objRetValue = getDataAt(m_rowIndex, SHOWDEP_RESNAME_COLINDEX);
      }
      else if(strKey.equals(XDBACLShowDepUIXConstants.SHOWDEP_RESTYPE_COLNAME))
      {
        objRetValue = getDataAt(m_rowIndex, SHOWDEP_RESTYPE_COLINDEX);
      }
      else if(strKey.equals(XDBACLShowDepUIXConstants.SHOWDEP_ROW_DATA_ATTR))
      {
        // This object is used by UIX dataSource (to be passed to update api) to
        // update any changed (sorted) row-data into the base bean.
        objRetValue = getRowData();
      }
      else if(strKey.equals(XDBACLShowDepUIXConstants.SHOWDEP_START_INDEX_ATTR))
      {
        objRetValue = new Integer(getStartIndex());
      }  
      else if(strKey.equals(XDBACLShowDepUIXConstants.SHOWDEP_TABLE_BLOCKSIZEBINDING))
      {
        /* This is the number of rows per page. */
        objRetValue = new Integer(m_iBlockSize);
      }
      /* This is the header String for table */
      else if(strKey.equals(XDBACLShowDepUIXConstants.SHOWDEP_HEADER_ATTR) )
      {
        objRetValue = m_strShowDepHdr;
      }
      else if(strKey.equals(XDBACLShowDepUIXConstants.SHOWDEP_TABLE_SUMMARYBINDING))
      {
        objRetValue = m_objResBundle.getString("XDBRES_ACL_TABLE_OF_SHOWDEPRES");
      }

      return objRetValue;
    }


    /** 
     * Method for accessing the header for the table
     *
     * @return strHeader The header for the table
     */
    public String getHeader()
    {
      return m_strShowDepHdr;
    } // end getHeader()

    /**
     * Sends a log message to Logger class.
     */
    protected void logMessage(String msg, Priority log4priority)
    {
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

    /*
     * Cached class of the resource bundle, loaded on first use.
     */
    static Class classXDBResMsg;

    /**
     * A missing bundle class is rethrown as NoClassDefFoundError, so the failure reaches the
     * caller as an Error rather than a checked exception.
     */
    static Class loadClass(String classname)
    {
      try
      {
        return Class.forName(classname);
      }
      catch(ClassNotFoundException e)
      {
        throw new NoClassDefFoundError(e.getMessage());
      }
    } // loadClass()
}
