package oracle.sysman.emo.xdb.res;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.cabo.ui.RenderingContext;
import oracle.sysman.db.rsc.DBObjectMsg;
import oracle.sysman.db.rsc.xdb.XDBResMsg;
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
 * UIX Bean to hold information about xdb resources.
 * This class is destination specific for XDB Resource search
 * page and hold following infromation:
 * <UL>
 * <LI>Resource Name</LI>
 * <LI>Resource Owner</LI>
 * <LI>Date Created</LI>
 * <LI>Date Modified</LI>
 * <LI>Resource Type</LI>
 * </UL>
 */
public class XDBResourceSearchUIXBean extends XDBBaseUIXSearchBean
{
	//== Private constants definitions

	/*
		UIXHGrid columns for the XDB Resource are defined using following constants
		with their respective offset indexes
	*/
	private static final int XDBRES_FULLPATH_COLINDEX	      = 0;	//Resouce full name
	/**
	 * These offsets must match both the order of the m_arrColTypes and m_arrColSortStatus entries
	 * and the setDataAt calls in init.
	 */
	private static final int XDBRES_OWNER_COLINDEX	     	  = 1;	//Resouce owner
	private static final int XDBRES_CREATED_COLINDEX	      = 2;  //Resouce Created Date
	private static final int XDBRES_LASTMODIFIED_COLINDEX	  = 3;	//Resouce Last Modified Date
	private static final int XDBRES_TYPE_COLINDEX			  = 4;	//Resouce Type

	/**
	 * Defines column types of columns
	 */
	 private static final int[] m_arrColTypes =
	 {
		100, //Name
		0,   //Owner
		2,   //Created
		2,   //Modified
		0    //Type
	 };

	/**
	 * Defines column sort status of columns
	 */
	private static final int[] m_arrColSortStatus =
	{
		2, //Name
		1, //Owner
		1, //Created
		1, //Modified
		1  //Type
	};

	/**
	 * No. of columns in the table
	 */
	private static final int XDBRES_NUMCOLS = 5;

	//== Private data members ==//

	private String m_strTableAlterBinding = "";

	/**
	 * Bundle used to retrieve DB specific message
	 */
	private ResourceBundle m_objDBMsgBundle = null;

	/**
	 * Bundle used to retrieve xdb resource related specific message
	 */
	private ResourceBundle m_objXDBMsgBundle = null;

	//Number of rows to be displayed in a PPR region
	private int m_iBlockSizeBinding = 0;

	//Logger assigned to the XDB package
	private static final Category m_logger = Category.getInstance("em.xdb");

	//Resource name pattern
	private String m_strResNamePattern;

    //Request parameters from the page request
    private XDBRequestParams m_objReqParams;

    //Destination for the XDB Resource Search page
    private String  m_strDestination;


	{
		/*
			Initialization of all columns sorting status to default
			interface. The default sorting status of all columns is
			stored in m_arrColSortStatus array
		*/
 		for(int idx=0; idx < XDBRES_NUMCOLS; idx++)
		{
			// Runs before the constructor body, so the column count relies on XDBRES_NUMCOLS
			// matching the array lengths; a shorter array throws ArrayIndexOutOfBoundsException.
			setColumnSortingStatus(idx, m_arrColSortStatus[idx]);

			switch(idx)
			{
				// The two date columns hold Timestamps, so they need the date comparator; a string
				// comparator would sort them as text.
				case XDBRES_CREATED_COLINDEX:
				case XDBRES_LASTMODIFIED_COLINDEX:
					setComparator( idx,
					 				 new UIXDataSourceComparatorDate( idx )
								 );
				break;

				default:
					//Set the default comparator for sorting
					setComparator( idx,
					 				 new UIXDataSourceComparatorString( idx )
								 );
				break;
				}
		}
	}


	public XDBResourceSearchUIXBean()
	{
		super(XDBRES_NUMCOLS);
	}

	/**
	 * This method add the XDB Resource information fetched from
	 * DB and add them as a rows to the UIXHGrid
	 * @param objEMConn DB connection object
	 * @param pageinfo page info
	 * @param reqParams Request parameters
	 */
	public void init(EMConnection objEMConn, Hashtable pageinfo,  XDBRequestParams reqParams )
	{
		logDebugMessage(" ### XDBResourceSearchUIXBean.init() called...");

		//remove all rows
        removeAllRows();

        //Save request parameters
        m_objReqParams = reqParams;

       	//Initialize destination
      	m_strDestination = ( m_objReqParams.getContextPath()==null ?
      			 	             "/console/database/xdb/XDBResourceSearch" :
   	 							   m_objReqParams.getContextPath() + "/console" +
   	 							   "/database/xdb/XDBResourceSearch"
							  );
		//Get Message Bundle
		initResourceBundles(
			m_objReqParams.getLocale()
			 );

		//Get Block Sizing for different regions of the pages.
		m_iBlockSizeBinding = 10;

		// Declared outside the try so the finally block can close whatever was opened, even when
		// the prepare fails.
		PreparedStatement pstmt = null;
		ResultSet        rs = null;
		try
		{
			//Get the query and execute it
			String strSql =
				 	"SELECT "+
		  			" path \"resNameCol\", " +
		 		    " extractValue(res, '/Resource/DisplayName' ) \"dispNameCol\", " +
					" extractValue( res, '/Resource/Owner' ) \"resOwnerCol\", " +
					" extractValue( res, '/Resource/CreationDate' ) \"crDateCol\", " +
					" extractValue( res, '/Resource/ModificationDate' ) \"modDateCol\", " +
					" extractValue( res, '/Resource/@Container' ) \"typeCol\" "   +
					"FROM path_view WHERE path LIKE ? " +
					"ORDER BY 1";

			logDebugMessage("Preparing SQL Statement..[ " + strSql + "]...");

			pstmt = objEMConn.prepareStatement(strSql);


			//Set database value for xdb name
			logDebugMessage("Resource name pattern is: " + getResNamePattern());

			// An empty or null pattern binds "%%", so LIKE matches every path.
			if(getResNamePattern()!= null && getResNamePattern().length() > 0)
			{
				pstmt.setString(1,XDBUtil.convertSearchKey(getResNamePattern()));//name bind var
			}
			else
			{
				pstmt.setString(1,"%%"); //name bind var
			}

			//Execute SQL statement
			rs = pstmt.executeQuery();

			//Index of the last added row
			int idx_fullrow = -1;
			m_bExceededRowCount	= false;

			// The flag is checked after rs.next(), so one extra row is fetched from the cursor but
			// not added once the limit is hit.
			while (rs.next() && !m_bExceededRowCount)
			{
				idx_fullrow++;
				addRows(1);

				//Set full path name
				setDataAt(idx_fullrow, XDBRES_FULLPATH_COLINDEX, rs.getString( "resNameCol" ));

				//Set owner
				setDataAt(idx_fullrow, XDBRES_OWNER_COLINDEX, rs.getString( "resOwnerCol" ));

				//Set created date
				setDataAt(idx_fullrow, XDBRES_CREATED_COLINDEX, rs.getTimestamp( "crDateCol" ));

				//Set modified date
				setDataAt(idx_fullrow, XDBRES_LASTMODIFIED_COLINDEX, rs.getTimestamp( "modDateCol" ));

				//Set type - file or directory
				Boolean bFolder = new Boolean(rs.getString("typeCol"));
				if(bFolder.booleanValue())
				{
					setDataAt(idx_fullrow, XDBRES_TYPE_COLINDEX, m_objXDBMsgBundle.getString("XDBRES_FOLDER_COL_VALUE"));
				}
				else
				{
					setDataAt(idx_fullrow, XDBRES_TYPE_COLINDEX, m_objXDBMsgBundle.getString("XDBRES_FILE_COL_VALUE"));
				}

				//Stop fetching once the row limit is reached
				m_bExceededRowCount = (1999 <= idx_fullrow);
			}
		}
		catch (SQLException ex)
		{
			//Show the error message on the page
			pageinfo.put("mainText", ex.getMessage());
			logException("Exception in executing sql", ex, Priority.ERROR);
		}
		finally
		{
			//Close resultset
			JDBCUtil.close(pstmt, rs);
		}
		logDebugMessage(" ### XDBResourceSearchUIXBean.init() completed...");
	}

	/**
	 * The method handles all <tt>selectValue()</tt> method calls from the UIX page.
	 */
	public Object selectValue(RenderingContext context, Object property)
	{
		// Unrecognised properties return null.
		Object value = null;

		//Is it request for page destination?
		if(property.equals("pageDestination"))
		{
			value = m_strDestination;
		}
		else if(property.equals("rowData"))
		{
			value = getRowData();
		}
		else if(property.equals("startIndex"))
		{
			value = new Integer(getStartIndex());
		}
		else if(property.equals("alternateTextForTable"))
		{
			value = m_strTableAlterBinding;
		}
		else if(property.equals("blockSizeForTable"))
		{
			value = new Integer(m_iBlockSizeBinding);
		}
		else if(property.equals("numRows"))
		{
			value = new Integer(getLength());
		}
		else if(property.equals("name"))
		{
			// Only this first "name" branch can match; the two later "name" branches are never
			// reached.
			value = getDataAt(m_rowIndex, XDBRES_FULLPATH_COLINDEX);
		}
		//For UIXHGrid row, set 'Name' and 'ObjName' columns
		else if(property.equals("name"))
		{
			value = getDataAt(m_rowIndex, XDBRES_FULLPATH_COLINDEX);
		}
		else if(property.equals("name"))
		{
			value = getDataAt(m_rowIndex, XDBRES_FULLPATH_COLINDEX);
		}
		else if(property.equals("created"))
		{
			value = XDBUtil.getFormattedDate((Date)getDataAt(m_rowIndex, XDBRES_CREATED_COLINDEX), m_objReqParams.getLocale());
		}
		else if(property.equals("modified"))
		{
			value = XDBUtil.getFormattedDate((Date)getDataAt(m_rowIndex, XDBRES_LASTMODIFIED_COLINDEX), m_objReqParams.getLocale());
		}
		else if(property.equals("type"))
		{
			value = getDataAt(m_rowIndex, XDBRES_TYPE_COLINDEX);
		}
		else if(property.equals("owner"))
		{
			value = getDataAt(m_rowIndex, XDBRES_OWNER_COLINDEX);
		}
		//HeaderName -- Created Column
		else if(property.equals("sortCreated"))
		{
			value = getColumnSortingStatusString(XDBRES_CREATED_COLINDEX);
		}
		//HeaderName -- Modified Column
		else if(property.equals("sortModified"))
		{
			value = getColumnSortingStatusString(XDBRES_LASTMODIFIED_COLINDEX);
		}
		//HeaderName -- Name Column
		else if(property.equals("sortNamecol"))
		{
			// Maps to the owner column's sort status, not the name column.
			value = getColumnSortingStatusString(XDBRES_OWNER_COLINDEX);
		}
		//HeaderName -- Type Column
		else if(property.equals("sortType"))
		{
			value = getColumnSortingStatusString(XDBRES_TYPE_COLINDEX);
		}
		//HeaderName -- Owner Column
		else if(property.equals("sortOwnerCol"))
		{
			value = getColumnSortingStatusString(XDBRES_OWNER_COLINDEX);
		}
		//Initialize hgrid summary attribute
		else if(property.equals("summary"))
		{
			value = m_objXDBMsgBundle.getString("XDBRES_HGRID_SUMMARY");
		}
		//Initialize object link attributes
		else if(property.equals("objLinkAttr"))
		{
			// Uses getRowIndex(), while the other row properties read m_rowIndex.
			int rowIndex = getRowIndex();
			StringBuffer strBuff = new StringBuffer();

			if(m_objReqParams.getContextPath()!= null)
			{
				strBuff.append(m_objReqParams.getContextPath());

			}
			strBuff.append("/console/database/xdb/XDBResource");


			Hashtable params = new Hashtable();
			params.put( "target",  m_objReqParams.getTarget());
			params.put( "type",  m_objReqParams.getTargetType());
			params.put( "otype", "XDBRESOURCE");
			// Owner and full path become sname and oname, matching getSName and getOName.
			params.put( "sname", getDataAt(rowIndex, XDBRES_OWNER_COLINDEX) );
			params.put( "oname", getDataAt(rowIndex, XDBRES_FULLPATH_COLINDEX));
			params.put( "event", "view");

			//Add cancelURL to the url
			if(m_objReqParams.getCancelURL() != null)
			{
				params.put("cancelURL",m_objReqParams.getCancelURL());
			}

			value = URLUtil.getURL(strBuff.toString(),params);
		}

		return value;
	}

	/**
	 * The function return XDB Resource name at specified row
	 * @param rowIndex row no
	 * @return XDB Resource name at specified row
	 */

	public String getOName(int rowIndex)
	{
		// Throws NullPointerException if the cell is null, for example when the row has no data.
		return (getDataAt(rowIndex, XDBRES_FULLPATH_COLINDEX)).toString();
	}

	/**
	 * The function return owner name at specified row
	 * @param rowIndex row no
	 * @return Schema name at specified row
	 */

	public String getSName(int rowIndex)
	{
		return (getDataAt(rowIndex, XDBRES_OWNER_COLINDEX)).toString();
	}

	/**
	 * Reset the UIX Data
	 */
	public void resetData()
	{
		reset();
	}

	/**
	 * Gets the resource name pattern -- searchKey
	 * @return resource name pattern
	 */
	public String getResNamePattern()
	{
		return m_strResNamePattern ;
	}

	/**
	 * It Sets the resource name pattern -- searchKey
	 * @param name resource name pattern
	 */
	public void setResNamePattern (String name)
	{
		this.m_strResNamePattern = name;
	}
	/**
	 * Logs a message at the specified priority level
	 * @param strMessage message to log
	 * @param priority priority of an exception
	 */
	protected void logMessage(String strMessage,Priority priority)
	{
		if(priority.equals(Priority.DEBUG))
		{
			logDebugMessage(strMessage);
		}
		else
		{
			m_logger.log(priority,strMessage);
		}
	}

	/**
	 * Logs an exception at the specified priority level
	 * @param strMessage message to log
	 * @param throwableobj an exception to be logged
	 * @param priority priority of an exception
	 */
	protected void logException(String strMessage,Throwable throwableobj,Priority priority)
	{
		if(priority.equals(Priority.DEBUG))
		{
			logDebugMessage(strMessage,throwableobj);
		}
		else
		{
			m_logger.log(priority,strMessage,throwableobj);
		}
	}

	/**
	 * Logs a message as a "DEBUG" message
	 * @param strMessage message to log
	 */
	protected void logDebugMessage(String strMessage)
	{
		if(m_logger.isDebugEnabled())
		{
			//Log the message as DEBUG message object
			m_logger.log(Priority.DEBUG,(Object)strMessage);
		}
	}

	/**
	 * Logs an exception as a "DEBUG" message
	 * @param strMessage message to log
	 * @param throwableobj an exception to be logged
	 */
	protected void logDebugMessage(String strMessage,Throwable throwableobj)
	{
		if(m_logger.isDebugEnabled())
		{
			//Log the message as DEBUG message object
			m_logger.log(Priority.DEBUG,(Object)strMessage,throwableobj);
		}
	}
	/**
	 * Initialize the Resource Bundle for DB message
	 * @param objLocale Local object
	 */
	private void initResourceBundles(Locale objLocale)
	{
		if(m_objDBMsgBundle == null)
		{
			    // Bundles are loaded once per bean; a later init with a different locale keeps the
			    // first locale's messages.
			    m_objDBMsgBundle = ResourceBundle.getBundle(
					DBObjectMsg.class.getName(),
			  objLocale
						);
		}

		//Get Resource Bundle for XDB Resource specific message
		if(m_objXDBMsgBundle == null)
		{
			m_objXDBMsgBundle = ResourceBundle.getBundle(
					XDBResMsg.class.getName(),
			        objLocale
				     );
		}
    }
}
