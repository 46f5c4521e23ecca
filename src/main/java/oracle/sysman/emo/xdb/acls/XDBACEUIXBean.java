/*
 * Backs an ACE editing table whose rows each hold four columns: a principal, a privilege key, a
 * Boolean granted flag and a delete-icon path, all kept in the inherited UIXDataSource row model.
 * init must run first, because it stores the request parameters and resource bundle that the image
 * paths, URLs and getACEData depend on, and in create mode it seeds five blank rows. setACEData
 * loads XDBACEData entries and maps each privilege's XML name back to its key in permission_hash.
 * selectValue answers the renderer's table-wide and per-row lookups. getDataAsXML and getACEData
 * read the rows back and skip any row whose principal or privilege is empty.
 */
package oracle.sysman.emo.xdb.acls;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.ResourceBundle;

import oracle.cabo.ui.RenderingContext;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.util.UIXDataSource;
import oracle.sysman.emo.xdb.XDBRequestParams;
import oracle.sysman.util.jdbc.EMConnection;

/**
 * Class <code>XDBACEUIXBean</code>
 * UIX Bean to render the ACE details.
 * This is created for connected and disconnected mode
 */
public class XDBACEUIXBean extends UIXDataSource
{
    /**
     * Both image paths are relative; getDeleteImagePath and getGrantedImagePath prefix them with
     * the request context path when one is set.
     */
    private static final String            TRASHICON_IMAGE                   = "images/deleteicon_enabled.gif";
    private static final String                TRUE_IMAGE                        = "images/true.gif";
    /**
     * Maps resource-bundle privilege keys to privilege element names. setACEData uses it in
     * reverse, and selectValue (mode 2), getDataAsXML and removeDuplicates use it forward, so
     * every key must map to a distinct name.
     */
    private final static Hashtable permission_hash = new Hashtable();
    static
    {
        permission_hash.put("XDBRES_ACL_ALL","all");
        permission_hash.put("XDBRES_ACL_DAVALL","dav:all");
        permission_hash.put("XDBRES_ACL_DAVREAD","dav:read");
        permission_hash.put("XDBRES_ACL_DAVWRITE","dav:write");
        permission_hash.put("XDBRES_ACL_DAVREADACL","dav:read-acl");
        permission_hash.put("XDBRES_ACL_DAVWRITEACL","dav:write-acl");
        permission_hash.put("XDBRES_ACL_READPROPS","read-properties");
        permission_hash.put("XDBRES_ACL_READCONTENTS","read-contents");
        permission_hash.put("XDBRES_ACL_UPDATE","update");
        permission_hash.put("XDBRES_ACL_LINK","link");
        permission_hash.put("XDBRES_ACL_UNLINK","unlink");
        permission_hash.put("XDBRES_ACL_LINKTO","link-to");
        permission_hash.put("XDBRES_ACL_UNLINKFROM","unlink-from");
        permission_hash.put("XDBRES_ACL_READACL","read-acl");
        permission_hash.put("XDBRES_ACL_WRITEACL_REF","write-acl-ref");
        permission_hash.put("XDBRES_ACL_UPDATEACL","update-acl");
        permission_hash.put("XDBRES_ACL_RESOLVE","resolve");
        permission_hash.put("XDBRES_ACL_DAVLOCK","dav:lock");
        permission_hash.put("XDBRES_ACL_DAVUNLOCK","dav:unlock");
    }

    /**
     * Column positions inside each row; the four indexes match NUM_COLS passed to the superclass.
     */
    private final static int           XDBACE_PRINCIPAL_COLINDEX= 0;
    private final static int           XDBACE_PRIVILEGE_COLINDEX= 1;
    private final static int               XDBACE_GRANTED_COLINDEX  = 2;
    private final static int           XDBACE_REMOVE_COLINDEX   = 3;
    private final static int[]         m_arrColTypes= new int[]{ 106,
                                                                 0,
                                                                 3,
                                                                 102
                                                               };
    private final static int[]         m_arrColSortStatus =new int[]{0,
                                                                      0,
                                                                      0,
                                                                      0
                                                                     };
    private final static int           NUM_COLS                 =4;
    private final static org.apache.log4j.Category     m_logger    = org.apache.log4j.Category.getInstance("em.xdb");

    /**
     * Rows per page, reported to the table through selectValue and used as the default padding
     * target by the two-argument setACEData; init sets it to 10 or 25.
     */
    private int                        m_iBlockSize = 10;
    private XDBACLObject                m_objACLBean     = null;
    private XDBRequestParams            m_objRequestParams=null;
    private ResourceBundle              m_objResBundle    =null;
    /**
     * Cached on the first init call and then reused to name the resource bundle.
     */
    static Class resourceClass;
    /**
     * Set by init: 0 is create, 1 is edit and 2 is disconnected edit. It selects how the privilege
     * column is shown and which form the delete click submits.
     */
    private int                         m_iMode;

    public XDBACEUIXBean(XDBACLObject objACLBean)
    {
        // Request parameters and the resource bundle stay null until init, so methods that read
        // them must not run before it.
        super(XDBACEUIXBean.NUM_COLS);
        m_objACLBean     = objACLBean;
    }


    protected void logMessage(String msg, org.apache.log4j.Priority  priority)
    {
        // DEBUG goes through logDebugMessage, so it is dropped unless debug logging is enabled;
        // other priorities are logged directly.
        if (priority.equals(org.apache.log4j.Priority.DEBUG))
            logDebugMessage(msg);
        else
            m_logger.log(priority, msg);
    }

    protected void logException(String msg, Throwable exception, org.apache.log4j.Priority priority)
    {
        if (priority.equals(org.apache.log4j.Priority.DEBUG))
            logDebugMessage(msg, exception);
        else
            m_logger.log(priority, msg, exception);
    }

    protected void logDebugMessage(String msg)
    {
        if (m_logger.isDebugEnabled())
            m_logger.log(org.apache.log4j.Priority.DEBUG, msg);
    }

    protected void logDebugMessage(String msg, Throwable exception)
    {
        if (m_logger.isDebugEnabled())
            m_logger.log(org.apache.log4j.Priority.DEBUG, msg, exception);
    }

    protected String getDeleteImagePath()
    {
        String strImageURI = TRASHICON_IMAGE;
        // With context path "/em" this yields "/em/images/deleteicon_enabled.gif"; with no context
        // path the relative path is returned unchanged.
        if(m_objRequestParams.getContextPath()!=null)
            strImageURI = m_objRequestParams.getContextPath()+"/"+strImageURI;
        return strImageURI;
    }

    protected String getGrantedImagePath()
    {
        String strImageURI = TRUE_IMAGE;

        if(m_objRequestParams.getContextPath()!=null)
            strImageURI = m_objRequestParams.getContextPath()+"/"+strImageURI;
        return strImageURI;
    }
    protected String getDeleteURL(int iIndex)
    {

        String             strReturnVal=null;

        // The delete link always targets the ACL page under the current context path.
        final String strURL = m_objRequestParams.getContextPath()+
            "/console" + "/database/xdb/XDBACL";
        Hashtable objParams = new Hashtable();
        // Every current request parameter is copied so the delete request keeps the page state. An
        // incoming "event" is renamed "lastEvent" so it does not collide with the "delRow" event
        // added below.
        Enumeration objE = m_objRequestParams.getParamNames();
        while (objE.hasMoreElements())
        {
            String strName = objE.nextElement().toString();
            String strValue = m_objRequestParams.getParamValue(strName).toString();
            if (strName.equalsIgnoreCase("event"))
            {
                strName = "lastEvent";
            }
            objParams.put(strName, strValue);
        }

        // Append the event, index, page and source params
        objParams.put("event", "delRow");
        // delIndx carries the absolute row index, not the position on the current page.
        objParams.put("delIndx", (new Integer(iIndex)).toString());
        objParams.put("pageName", "/database/xdb/acls/createPage");
        objParams.put("source", "aceDetailsTable");

        // URLUtil builds the final link from the base URL and the collected parameters.
        strReturnVal = URLUtil.getURL(strURL, objParams);

        logDebugMessage(" ##### XDBACEUIXBean.getDeleteURL() returned:"+strReturnVal);
        return strReturnVal;
    }

    protected String getLovLink(int iIndex)
    {
        StringBuffer strRet = new StringBuffer();
        strRet.append("preserveCase();");
        strRet.append("startLov('");
        strRet.append("aceDetailsTable:principal:");
        // The LOV field id uses the 1-based position on the current page: with start index 10 and
        // row 12, the id ends in "principal:3".
        strRet.append(iIndex - getStartIndex() + 1);
        strRet.append("','ListXDBACLPrincipal')");
        logDebugMessage(" #### XDBACEUIXBean.getLovLink() returned:" + strRet.toString());
        return strRet.toString();
    }

    public void init(EMConnection objConn, Hashtable objAttrs,
                            XDBRequestParams requestParams, int iMode)
    {
       logDebugMessage(" ##### XDBACEUIXBean.init() called with mode as:"+iMode);
       m_objRequestParams         = requestParams;
       // The bundle is found through the class name of XDBResMsg in the request locale;
       // classForName turns a missing class into NoClassDefFoundError.
       m_objResBundle             = ResourceBundle.getBundle(
                                     (resourceClass == null ?
                                     (resourceClass = classForName("oracle.sysman.db.rsc.xdb.XDBResMsg")) :
                                      resourceClass).getName(), m_objRequestParams.getLocale());

       m_iMode = iMode;
       // Modes: 0 = create, 2 = edit disconnected, 1 = edit
       if(0 == iMode)
       {
           // Create mode writes five blank rows to indexes 0 to 4, each appended and then filled.
           int iRowCount = 5;
           for(int iIndx=0; iIndx < iRowCount; iIndx++)
           {
               addRows(1);
              // Make the rows empty
              setEmptyRow(iIndx);
           }
           // Create and edit show 10 rows per page and disconnected edit shows 25. Any other mode
           // keeps the default of 10 and does not call setBlockSize.
           m_iBlockSize  = 10;
           setBlockSize(10);
       }
       else if(2 == iMode)
       {
           m_iBlockSize = 25;
           setBlockSize(25);
       }
       else if(1 == iMode)
       {
           m_iBlockSize = 10;
           setBlockSize(10);
       }
       logDebugMessage(" ##### XDBACEUIXBean.init() completed...");
    }

    protected void setEmptyRow(int indx)
    {
        // A blank row has an empty principal, so getDataAsXML and getACEData skip it until the
        // user enters a principal. Its privilege defaults to XDBRES_ACL_ALL and it is not granted.
        setDataAt(indx, XDBACEUIXBean.XDBACE_PRINCIPAL_COLINDEX, "");
        setDataAt(indx, XDBACEUIXBean.XDBACE_PRIVILEGE_COLINDEX, "XDBRES_ACL_ALL");
        setDataAt(indx, XDBACEUIXBean.XDBACE_GRANTED_COLINDEX, new Boolean("false"));
        setDataAt(indx, XDBACEUIXBean.XDBACE_REMOVE_COLINDEX, getDeleteImagePath());
    }
    /**
     * @see oracle.sysman.emo.util.UIXDataSource
     */
    public Object selectValue(RenderingContext context, Object name)
    {
        Object objVal = null;

        // Names not matched below return null. The per-row names read the row at the inherited
        // m_rowIndex.
        if (name.equals(XDBACEUIXConstants.XDBACE_NUM_ROWS_ATTR))
        {
            objVal = new Integer(getRowCount());
        }
        else if (name.equals(XDBACEUIXConstants.XDBACE_ROW_DATA_ATTR))
        {
            objVal = getRowData();
        }
        else if (name.equals(XDBACEUIXConstants.XDBACE_START_INDEX_ATTR))
        {
            objVal = new Integer(getStartIndex());
        }
        else if(name.equals(XDBACEUIXConstants.XDBACE_TABLE_BLOCKSIZEBINDING))
        {
            objVal = new Integer(m_iBlockSize);
        }
        else if(name.equals(XDBACEUIXConstants.XDBACE_PRINCIPAL_COL))
        {
            objVal = getDataAt(m_rowIndex, XDBACEUIXBean.XDBACE_PRINCIPAL_COLINDEX);
        }
        else if(name.equals(XDBACEUIXConstants.XDBACE_PRIVILEGE_COL))
        {
            // Disconnected edit shows the element name (XDBRES_ACL_DAVREAD gives "dav:read");
            // other modes return the raw key. A key missing from the table gives null.
            if (2 == m_iMode)
                objVal = permission_hash.get(getDataAt(m_rowIndex, XDBACEUIXBean.XDBACE_PRIVILEGE_COLINDEX));
            else
                objVal = getDataAt(m_rowIndex, XDBACEUIXBean.XDBACE_PRIVILEGE_COLINDEX);
        }
        else if(name.equals(XDBACEUIXConstants.XDBACE_GRANTED_COL))
        {
            objVal = getDataAt(m_rowIndex, XDBACEUIXBean.XDBACE_GRANTED_COLINDEX);
        }
        else if(name.equals(XDBACEUIXConstants.XDBACE_REMOVE_COL))
        {
            objVal = getDataAt(m_rowIndex, XDBACEUIXBean.XDBACE_REMOVE_COLINDEX);
        }
        else if(name.equals(XDBACEUIXConstants.XDBACE_DELETEROW_LINK))
        {
            objVal = getDeleteURL(m_rowIndex);
        }
        else if (name.equals(XDBACEUIXConstants.XDBACE_PRINCIPAL_LOV_LINK))
        {
            objVal = getLovLink(m_rowIndex);
        }
        else if(name.equals(XDBACEUIXConstants.XDBACL_GRANTED_IMAGE))
        {
            // The granted column must hold a Boolean here. A granted row gets the image path; a
            // row that is not granted leaves objVal null, so no image is shown.
            boolean bGranted = ((Boolean) getDataAt(m_rowIndex, XDBACEUIXBean.XDBACE_GRANTED_COLINDEX)).
                                        booleanValue();
            if(bGranted)
                objVal = getGrantedImagePath();
        }
        else if(name.equals(XDBACEUIXConstants.XDBACE_DELETEROW_CLICKBINDING))
        {
            // The event name carries the row index, so row 7 posts "delRow7". Mode 2 matches
            // neither branch and returns null.
            if(m_iMode == 0)
                objVal = "submitForm('aclCreate', true, {event:'delRow"+m_rowIndex+"'});";
            else if(m_iMode == 1)
                objVal = "submitForm('aclEdit', true, {event:'delRow"+m_rowIndex+"'});";
        }
        else if(name.equals(XDBACEUIXConstants.XDBACE_TABLE_SUMMARYBINDING))
        {
            objVal = m_objResBundle.getString("XDBRES_ACL_TABLE_OF_ACES");
        }
        return objVal;
    }

    /**
     * Removes the row at the given index, if the index is in range.
     *
     * @param  indxToDelete index of the row to be removed
     */
    public void deleteRow(int indxToDelete)
    {
        // An index out of range is ignored without error.
        if((indxToDelete < 0)|| (indxToDelete >= getLength()))
        {
           return;
        }

        removeRow(indxToDelete);
    }

    /**
     * Inserts five blank rows at positions indx to indx+4, one at a time through addRows(1,
     * position). For example, indx 3 fills positions 3 to 7.
     */
    public void addACEs(int indx)
    {
        for(int i=0; i < 5 ; i++)
        {
            addRows(1, indx + i);
            setEmptyRow(indx + i);
        }
    }

    public void setData(int row, int col, Object value)
    {
        super.setDataAt(row, col, value);
    }

    public void resetData() {
      super.reset();
    }

    public String getDataAsXML() {
        StringBuffer strValue                   = new StringBuffer();
        // Rows are grouped by principal and granted flag, so each pair becomes one ace element.
        // For example, (SCOTT, READPROPS, true), (SCOTT, UPDATE, true) and (SCOTT, READPROPS,
        // true) produce one ace listing read-properties and update.
        Hashtable    unique_principal_gtype_tbl = new Hashtable();

        int          row_count                  = getLength();

        // Get ACE Data into a tabular format
        for(int i=0; i < row_count; i++) {
            String   principal = (String) getDataAt(i, XDBACE_PRINCIPAL_COLINDEX);
            String   privilege = (String) getDataAt(i, XDBACE_PRIVILEGE_COLINDEX);
            Boolean  gtype     = (Boolean)getDataAt(i, XDBACE_GRANTED_COLINDEX);

            if (   ((principal != null) && (principal.length() > 0))
                && ((privilege != null) && (privilege.length() > 0))
               ) {
                // The key joins principal and flag with ";", for example "SCOTT;true". It is split
                // at the first ";" when the XML is written.
                String key = principal + ";" + gtype.toString();

                if (unique_principal_gtype_tbl.containsKey(key)) {
                    ArrayList priv_array = (ArrayList)unique_principal_gtype_tbl.get(key);

                    // A privilege repeated for the same principal and flag is added only once.
                    if (priv_array.contains(privilege) == false) {
                        priv_array.add(privilege);
                    }
                }
                else {
                    ArrayList priv_array = new ArrayList();
                    priv_array.add(privilege);
                    unique_principal_gtype_tbl.put(key, priv_array);
                }
            }
        }

        //Construct an XML string from the collected data
        Enumeration principal_gtype  = unique_principal_gtype_tbl.keys();
        int         idx              = 0;
        while (principal_gtype.hasMoreElements()) {
            String pg_string = (String) principal_gtype.nextElement();
            ArrayList  priv_lst = (ArrayList) unique_principal_gtype_tbl.get(pg_string);

            String principal = pg_string.substring(0, pg_string.indexOf(";"));
            String gtype     = pg_string.substring(pg_string.indexOf(";")+1, pg_string.length());

            strValue.append("\t<ace>\n");
            strValue.append("\t\t<principal>");
            strValue.append(escapeXmlText(principal));
            strValue.append("</principal>\n");
            strValue.append("\t\t<grant>");
            // The grant text is "true" or "false", from Boolean.toString.
            strValue.append(gtype);
            strValue.append("</grant>\n");

            if (priv_lst != null) {
                int size=0;
                strValue.append("\t\t<privilege>");
                for(size = priv_lst.size(), idx=0; idx < size; idx++)
                {
                    strValue.append("\n\t\t\t<");
                    // Each privilege becomes an empty element named from permission_hash, such as
                    // <dav:read/>. Only the principal goes through escapeXmlText.
                    strValue.append((String)permission_hash.get(priv_lst.get(idx)));
                    strValue.append("/>");
                }
                strValue.append("\n\t\t</privilege>\n");
            }
            strValue.append("\t</ace>\n");
        }

        return strValue.toString();
    }

    /**
     * Replaces the five XML special characters with entities, so "A&B" becomes "A&amp;B". The text
     * must be non-null.
     */
    static String escapeXmlText(String text)
    {
        StringBuffer out = new StringBuffer(text.length());
        for (int i = 0; i < text.length(); i++)
        {
            char c = text.charAt(i);
            switch (c)
            {
                case '&':  out.append("&amp;");  break;
                case '<':  out.append("&lt;");   break;
                case '>':  out.append("&gt;");   break;
                case '"':  out.append("&quot;"); break;
                case '\'': out.append("&apos;"); break;
                default:   out.append(c);
            }
        }
        return out.toString();
    }

    public void setACEData(ArrayList dataList )
    {
        logDebugMessage(" ###### XDBACEUIXBean.setACEData() called.... ");
        if(dataList!=null)
        {
            // Values are written to indexes 0 to size-1, so the row model is expected to be empty
            // before this call; removeDuplicates clears it first.
            addRows(dataList.size());
            for(int i=0,j=dataList.size(); i<j; i++)
            {
                XDBACEData acedata = (XDBACEData)dataList.get(i);
                setData(i, XDBACEUIXBean.XDBACE_PRINCIPAL_COLINDEX, acedata.getPrincipal());
                // Reverse lookup: the key whose name equals the entry's privilege is stored, so
                // "dav:read" becomes XDBRES_ACL_DAVREAD. If no name matches, the privilege column
                // is left unset.
                Enumeration keys = permission_hash.keys();

                while(keys.hasMoreElements())
                {
                 String K = (String)keys.nextElement();
                 if(permission_hash.get(K).equals(acedata.getPrivilege()))
                     setData(i, XDBACEUIXBean.XDBACE_PRIVILEGE_COLINDEX, K);
                }
                setData(i, XDBACEUIXBean.XDBACE_GRANTED_COLINDEX, new Boolean(acedata.isGranted()));
                setData(i, XDBACEUIXBean.XDBACE_REMOVE_COLINDEX, getDeleteImagePath());
                // getPrivilegeID is used here only for the log message.
                logDebugMessage("Privilege ID is:["+XDBACLObject.getPrivilegeID(acedata.getPrivilege())+
                                "] for: ["+ acedata.getPrivilege()+ "]...");
            }
        }
        logDebugMessage(" ###### XDBACEUIXBean.setACEData() completed... ");
    }

    public void setACEData(ArrayList dataList, boolean fill_rows_upto_blocksize)
    {
        logDebugMessage(" ###### XDBACEUIXBean.setACEData() called with fill: "+fill_rows_upto_blocksize+
                        " upto blocksize .... ");

        // Pads up to the block size chosen by init.
        setACEData(dataList, fill_rows_upto_blocksize, m_iBlockSize);

        logDebugMessage(" ###### XDBACEUIXBean.setACEData() completed.... ");
    }

    public void setACEData(ArrayList dataList, boolean fill_rows_upto_blocksize, int blocksize)
    {
        logDebugMessage(" ###### XDBACEUIXBean.setACEData() called with fill: "+fill_rows_upto_blocksize+
                        " upto size: "+blocksize+".... ");
        setACEData(dataList);

        int     idx=0;

        // Blank rows are added until blocksize is reached: 3 entries with blocksize 10 add blank
        // rows at 3 to 9. No rows are added when fill is false or there are already blocksize
        // entries or more. dataList must be non-null here, unlike in the one-argument version.
        for(int i=0, actual_rows=dataList.size(); fill_rows_upto_blocksize && (i< (blocksize -actual_rows)); i++)
        {
            idx = i + actual_rows;
            addRows(1, idx);
            setEmptyRow(idx);
        }
        logDebugMessage(" ###### XDBACEUIXBean.setACEData() completed.... ");

    }

    public ArrayList getACEData()
    {

        int         num_rows = getLength();
        ArrayList   data_list = new ArrayList(num_rows);

        for(int i=0; i < num_rows; i++)
        {
            String   principal = (String) getDataAt(i, XDBACE_PRINCIPAL_COLINDEX);
            String   privilege = (String) getDataAt(i, XDBACE_PRIVILEGE_COLINDEX);
            // The privilege key is replaced by its bundle text, so the returned entries carry that
            // text rather than the key or the element name. Blank rows also pass through this
            // lookup with XDBRES_ACL_ALL.
            privilege= m_objResBundle.getString(privilege);
            boolean  gtype     = ((Boolean)getDataAt(i, XDBACE_GRANTED_COLINDEX)).
                                           booleanValue();

            // Rows without a principal are dropped, which removes the blank padding rows.
            if (   ((principal != null) && (principal.length() > 0))
                && ((privilege != null) && (privilege.length() > 0))
               )
            {
                XDBACEData obj = new XDBACEData(principal, privilege, gtype);;
                data_list.add(obj);
            }
        }

        return data_list;
    }


    public String toString()
    {
        StringBuffer buf = new StringBuffer();
        buf.append("*** Dumping ACE DATA in XDBACEUIXBean....\n");

        // Reads the inherited m_rows list directly; every row must hold a Boolean in the granted
        // column.
        for(int i=0,j=m_rows.size(); i<j; i++)
        {
            String principal = (String)getDataAt(i, XDBACE_PRINCIPAL_COLINDEX);
            String key = (String)getDataAt(i, XDBACE_PRIVILEGE_COLINDEX);

            boolean gtype = ((Boolean)getDataAt(i,XDBACE_GRANTED_COLINDEX)).booleanValue();
            buf.append("principal is:["+principal+"], privilege key is:["+key+"] and granted is:["+gtype+"]");
        }
        buf.append("*** Dumped ACE DATA in XDBACEUIXBean....\n");
        return buf.toString();
    }

    public void removeDuplicates()
    {
        logDebugMessage(" #### XDBACEUIXBean.removeDuplicates called... ");
        // Builds one XDBACEData per row with the privilege's element name and keeps the first of
        // each equal triple. It then clears the rows and reloads the kept entries, padded back to
        // the original count.
        int size1  = m_rows.size();
        ArrayList   prilegds = new ArrayList(size1);

        logDebugMessage("number of rows in m_rows is: ["+size1+"]");
        for(int  i=0; i<size1; i++)
        {
            String principal    = (String)getDataAt(i, XDBACE_PRINCIPAL_COLINDEX);
            // Privilege is compared through its XML name, which setACEData maps back to the key.
            String privilege    = (String)permission_hash.get(getDataAt(i, XDBACE_PRIVILEGE_COLINDEX));
            boolean gtype       = ((Boolean)getDataAt(i, XDBACE_GRANTED_COLINDEX)).booleanValue();

            XDBACEData temp = new XDBACEData(principal, privilege, gtype);

            if(prilegds.contains(temp) == false)
            {
                logDebugMessage("Adding data: ["+temp+"] to copy");
                prilegds.add(temp);
            }
        }
        logDebugMessage("copy has:"+prilegds);
        m_rows.clear();
        // Padding to size1 keeps the row count unchanged. For example, 6 rows with one duplicate
        // leave 5 entries plus one blank row.
        setACEData(prilegds, true, size1);
        logDebugMessage(" #### XDBACEUIXBean.removeDuplicates completed... ");

    }
    static Class classForName(String s)
	{
		try
		{
	  		return Class.forName(s);
		}
		catch (ClassNotFoundException e)
		{
	  		// Turns the checked lookup failure into an Error, so callers such as init need no
	  		// catch clause.
	  		throw new NoClassDefFoundError(e.getMessage());
	    }
	}

}
