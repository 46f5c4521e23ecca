package oracle.sysman.db.ob;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emo.ob.AdminhostItem;
import oracle.sysman.emo.ob.AdminhostObject;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;

/**
 * DataSource for the Adminhost view which contains a list
 * of adminhosts.
 *
 */
public class AdminhostDS extends SimpleTableUIDataSource
{
    private static final Category m_logger = Category.getInstance("em.ob");

    // the column names
    private String[] m_columnNames;
    // UI object for the adminhost view
    private AdminhostUI m_adminhostUI;
    // stores the pre-populated list of adminhosts
    private ArrayList m_adminhosts;
    // stores the list of selected adminhosts
    private ArrayList m_selectedAH = new ArrayList();
    // adminhost object
    private AdminhostObject m_obj;
    // servlet request object
    private HttpServletRequest m_request;
    // resource bundle
    private ResourceBundle m_bundle;

    //The index of the selected table row
    private int m_selectedAHIndex = 0;

    /**
     * One entry per column in AH_NAME_IDX, IP_IDX, UN_IDX order; the fourth entry is never reached
     * through the three named indexes.
     */
    private static final int[] m_columnTypes = {
                                  100,
                                  100,
                                  0,
                                  0,
                               };

    public static final int AH_NAME_IDX = 0,
                            IP_IDX = 1,
                            UN_IDX = 2;

   /**
    * Constructor
    * @param adminhostObject adminhost object
    * @param bundle resource bundle
    * @param request servlet request object
    */
    public AdminhostDS(AdminhostObject adminhostObject, ResourceBundle bundle, HttpServletRequest request)
    {
        m_obj = adminhostObject;
        m_request = request;
        m_bundle = bundle;

        // Sized to the three column indexes below; getColumnCount reports this length.
        m_columnNames = new String[3];
        m_columnNames[AH_NAME_IDX] = m_bundle.getString("ADMINHOST");
        m_columnNames[IP_IDX] = m_bundle.getString("OB_HOME");
        m_columnNames[UN_IDX] = m_bundle.getString("OB_UN");
    }

    /**
     * Gets column type
     * @param index column index
     * @return the column type
     */
    public int getColumnType(int index)
    {
        return  m_columnTypes[index];
    }

    /**
     * Gets the UI object for adminhost view
     * @return UI object
     */
    public SimpleTableUIDataSource getAdminhostUI()
    {
        // Created once and reused, so the first visible row index it keeps survives between calls.
        if (m_adminhostUI == null)
        {
            m_adminhostUI = new AdminhostUI(this);
        }
        return m_adminhostUI;
    }

    /**
     * Gets the column names
     * @return columns names
     */
    public String[] getColumnNames()
    {
        return m_columnNames;
    }

    /**
     * Gest the row count
     * @return the row count
     */
    public int getRowCount()
    {
        return (m_adminhosts == null) ? 0 : m_adminhosts.size();
    }

    /**
     * Gets the column count
     * @return column count
     */
    public int getColumnCount()
    {
        return m_columnNames.length;
    }

    /**
     * Gets the complete list of adminhosts
     * @return array list of adminhosts
     */
    public ArrayList getAllItems()
    {
        return m_adminhosts;
    }

    /**
     * Popultes the adminhost data
     * @param conn connection object
     * @param user username
     * @param oh hostname
     * @param unixCred unix host credentials
     * @param pi pageinfo
     */
    public void populate(EMConnection conn, String user, String oh, String unixCred, PageInfo pi)
        throws Exception
    {
        // Creates the adminhost object only when none was passed in; the host list is then
        // loaded from the object in either case.
        if (m_obj == null)
        {
            m_obj = new AdminhostObject(conn, m_bundle, user, oh, unixCred, pi);
        }
        m_adminhosts = m_obj.getSelectedAdminhosts();
    }

    /**
     * Returns the data at the specified table cell
     * @param row row index
     * @param col column index
     * @return data at the cell
     */
    public Object getDataAt(int row, int col)
    {
        // Any column other than the name or user column returns the install path, so IP_IDX maps
        // to the install path.
        AdminhostItem currAH = (AdminhostItem)m_adminhosts.get(row);

        if (col == AH_NAME_IDX)
            return currAH.getName();
        else if (col == UN_IDX)
            return currAH.getUsername();
        else
            return currAH.getInstallPath();
    }

    /**
     * Returns the URL at the specified table cell
     * @param row row index
     * @param col column index
     * @return url at the cell
     */
    public String getUrlAt(int row, int col)
    {
        String url = null;
        AdminhostItem currAH = (AdminhostItem)m_adminhosts.get(row);

        // Only the name column is a link; other cells return null.
        if (col == AH_NAME_IDX)
        {
            url = ObUtil.buildURL(m_request, "adminObject", "adminName", currAH.getName(), null, null);
        }

        return url;
    }

    /**
    * Returns a list of hash map, one per shown row, each holding
    * the selected entry.
    * @return a list of hash map
    */
    public List getSelection()
    {
        // list of hashMaps
        ArrayList hashMaps = new ArrayList();

        // get the index of the first shown row
        int indexOfFirstVisibleRow = getAdminhostUI().getIndexOfFirstVisibleRow();
        // A page shows at most 10 rows; for example 23 hosts with first visible row 20 gives
        // limitRow 3, covering rows 20 to 22.
        int limitRow;

        // get the limit of the last shown row
        if ((m_adminhosts.size() - indexOfFirstVisibleRow) > 10)
            limitRow = 10;
        else
            limitRow = m_adminhosts.size() - indexOfFirstVisibleRow;

        // iterate over all shown rows
        for (int i = indexOfFirstVisibleRow; i < indexOfFirstVisibleRow + limitRow; i++)
        {
            HashMap hashMap = new HashMap();
            // if adminhost is selected, add selected value of true
            if (m_selectedAH.contains((AdminhostItem)m_adminhosts.get(i)))
            {
                hashMap.put("selected", new Boolean(true));
            }
            else
            {
                hashMap.put("selected", new Boolean(false));
            }
            // add the current map to the list
            hashMaps.add(hashMap);
        }

        return hashMaps;
    }

    /**
     * Applies the same flag to every item in the selected list through the adminhost object.
     */
    public void setSelectedAdminhost(boolean selected)
    {
        for (int i = 0; i < m_selectedAH.size(); i++)
        {
            m_obj.setAdminhostItemSelection(
                                            (AdminhostItem)m_selectedAH.get(i),
                                            selected);
        }
    }

    /**
     * gets the index of the selected adminhost
     * @return selected elements
     */
    public int getSelectedAH()
    {
        return m_selectedAHIndex;
    }

    /**
     * gets the name of the selected adminhost
     * @return selected adminhost name
     */
    public String getSelectedElements(PageInfo pi, String formName)
    {
        // get the index of the first shown row
        int indexOfFirstVisibleRow = getAdminhostUI().getIndexOfFirstVisibleRow();
        ArrayList selectedElements = new ArrayList();

        String ret = "";

        HttpServletRequest request = pi.getServletRequest();

        // get the posted row count
        String length = request.getParameter(formName + ":length");
        // The posted length is parsed but not used for the row bound below.
        int rowlen = 0;
        if (length != null)
            rowlen = Integer.parseInt(length);

        Enumeration paramEnum = request.getParameterNames();
        String paramName = null;

        // iterate over all the posted parameters
        while (paramEnum.hasMoreElements())
        {
            paramName = (String)paramEnum.nextElement();
            // tokenize the parameters
            StringTokenizer tk = new StringTokenizer(paramName, ":");
            // check if first token equals form name
            if ((formName.equals(tk.nextToken())))
            {
                // check if second token is the selected marker
                if (("selected".equals(tk.nextToken())))
                {
                    // if true, the parameter found is the selected row
                    int row = Integer.parseInt(request.getParameter(paramName))
                              + indexOfFirstVisibleRow;
                    // Out-of-range rows are ignored; with no valid selection the result stays
                    // empty and the stored index keeps its last value.
                    if (row < m_adminhosts.size())
                    {
                        m_selectedAHIndex = row;
                        ret = ((AdminhostItem)m_adminhosts.get(row)).getName();
                    }
                }
            }
        }

        return ret;
    }
}
