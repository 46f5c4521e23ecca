/*
 * Builds the data for a paged, sortable table of the current user's saved baselines, with one row
 * per baseline and its versions offered for selection. The constructor reads the locale, message
 * bundle and user from the request, builds four column headers and four column widths, and then
 * runs the repository query. The headers must exist before the table is filled, because
 * setColumnInfo reads their text to label the columns. doSearch reruns the query with the text
 * given to setSearchFieldValue. handleSelectBLVersionTableNavigate stores the row index that table
 * navigation returns in m_value.
 */
package oracle.sysman.dbTarget.db.changemgr.emo.compare;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.db.rsc.cm.ChangeMgrCommonMsg;
import oracle.sysman.dbTarget.db.changemgr.emo.comm.ColumnComparator;
import oracle.sysman.dbTarget.db.changemgr.emo.comm.StringComparator;
import oracle.sysman.dbTarget.db.changemgr.emo.util.CMDBUtils;
import oracle.sysman.dbTarget.db.changemgr.emo.util.CMUIUtils;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.util.jdbc.JDBCUtil;

public class SelectBLVersionUI
{
    // private data members

    private HttpServletRequest m_request;
    /**
     * Each query opens its repository connection from these two fields, so a later doSearch uses
     * whatever updateRequestNContext last stored.
     */
    private ServletContext     m_context;

    private Locale              m_locale;
    private ResourceBundle      m_cmrb;

    /**
     * Bound to the owner filter, so only this user's baselines are listed; it is set once in the
     * constructor and updateRequestNContext does not change it.
     */
    private String             m_emUser;

    /**
     * Matched as a substring of baseline names after trimming; the empty default matches every
     * name.
     */
    private String m_searchFieldValue = "";

    private GenDataObjectList  m_selectBLVersionTable ;

    private GenDataObjectList m_columnHeaders;
    private GenDataObjectList m_columnFormats;
    /**
     * The current selection index; rebuilding the table does not reset it.
     */
    private int               m_value;

    /**
     * Public constants
     */
    public static final String s_blname   = "blname";
    public static final String s_selversion = "selversion";

    /**
     * Private constants
     */


    private static final String s_blsource     = "blsource";
    private static final String s_bldesc     = "bldesc";

    private static final String s_blversions    = "blversions";

    /**
     * Row flag that is TRUE when a baseline has exactly one version; such rows also carry that
     * version under vtext.
     */
    private static final String s_readonly = "readonly";

    private static final String s_vtext = "vtext";
    /**
     * Each version entry stores the version string under both vtext and vvalue.
     */
    private static final String s_vvalue = "vvalue";

    /*
     * Constructor
     */
    public SelectBLVersionUI(HttpServletRequest request, ServletContext context)
    {
        m_request = request;
        m_context = context;
        m_locale = m_request.getLocale();
        m_cmrb = ResourceBundle.getBundle(ChangeMgrCommonMsg.class.getName(),
                                          m_locale);
        m_emUser = LoginUtil.getUserName(m_request);

        // The headers are built before the table because initSelectBLVersionTable calls
        // setColumnInfo, which returns early when there are no headers.
        initColumnHeaders();
        initColumnFormats();
        initSelectBLVersionTable();
    }


    // Update request and context
    public void updateRequestNContext(HttpServletRequest request, ServletContext context)
    {
        m_request = request;
        m_context = context;
    }


    // Public methods


    // user entered subject to search for
    public void setSearchFieldValue(String value)
    {
        m_searchFieldValue = value;
    }

    public String getSearchFieldValue()
    {
        return m_searchFieldValue;
    }

    // Data generators for DataObjectLists
    public DataObjectList getSelectBLVersionTable()
    {
        return m_selectBLVersionTable;
    }

    public DataObjectList getColumnHeaders()
    {
        return m_columnHeaders;
    }

    public DataObjectList getColumnFormats()
    {
        return m_columnFormats;
    }


    // get and set integer value for table selection
  public int getValue(){
    return m_value;
  }

  public void setValue(int value){
    m_value=value;
  }
  public int getMaxValue(){
    // Returns 0 while no table exists; otherwise it returns the table's own getMax result.
    return m_selectBLVersionTable == null ? 0
                                          : m_selectBLVersionTable.getMax();
  }


  // do search again
  public void doSearch() {

      // need to reload the Select BL Version table again
      initSelectBLVersionTable();
  }

    // handle select BL table navigation
  public void handleSelectBLVersionTableNavigate(PageInfo pageInfo){
    // A negative result from navigate leaves the current selection unchanged.
    int value = CMUIUtils.navigate(m_selectBLVersionTable, pageInfo.getServletRequest());
    if(value >=0){
      setValue(value);
    }
  }


    private void initColumnHeaders() {
        // There are four headers, and their order must match the widths in initColumnFormats and
        // the indices 0 to 3 in getColumnDataKey; only the version column is marked unsortable.
        m_columnHeaders = new GenDataObjectList(false); // array list
        DictionaryData hashTable = new DictionaryData();
        hashTable.put("text", CMUIUtils.getDisplayString(m_cmrb, "BASELINE_NAME"));
        hashTable.put("sort", "yes");
        m_columnHeaders.addItem(hashTable);

        hashTable = new DictionaryData();
        hashTable.put("text", CMUIUtils.getDisplayString(m_cmrb, "VERSION"));
        hashTable.put("sort", "no");
        m_columnHeaders.addItem(hashTable);

        hashTable = new DictionaryData();
        hashTable.put("text", CMUIUtils.getDisplayString(m_cmrb, "DATABASE"));
        hashTable.put("sort", "yes");
        m_columnHeaders.addItem(hashTable);

        hashTable = new DictionaryData();
        hashTable.put("text", CMUIUtils.getDisplayString(m_cmrb, "DESCRIPTION"));
        hashTable.put("sort", "yes");
        m_columnHeaders.addItem(hashTable);

    }

    private void initColumnFormats() {
        m_columnFormats = new GenDataObjectList(false); // array list
        // The widths are 32 + 8 + 20 + 30, which gives 90% of the table width in total.
        DictionaryData hashTable = new DictionaryData();
        hashTable.put("columnDataFormat", "textFormat");
        hashTable.put("width", "32%");

        m_columnFormats.addItem(hashTable);

        hashTable = new DictionaryData();
        hashTable.put("columnDataFormat", "textFormat");
        hashTable.put("width", "8%");
        m_columnFormats.addItem(hashTable);

        hashTable = new DictionaryData();
        hashTable.put("columnDataFormat", "textFormat");
        hashTable.put("width", "20%");
        m_columnFormats.addItem(hashTable);

        hashTable = new DictionaryData();
        hashTable.put("columnDataFormat", "textFormat");
        hashTable.put("width", "30%");
        m_columnFormats.addItem(hashTable);
    }


    /**
    * Set the column info for this list
    */
   private void setColumnInfo()
   {
     int len;
     // len is assigned inside the condition, so this method does nothing when the headers are
     // absent, the table is absent or the header list is empty.
     if (m_columnHeaders == null || m_selectBLVersionTable == null
         || ( (len = m_columnHeaders.getLength()) <= 0)) {
       return;
     }

     ColumnInfo[] values = new ColumnInfo[len];
     String text = null;

     for (int i = 0; i < len; i++) {
       DictionaryData hashtable = (DictionaryData) m_columnHeaders.getItem(i);

       if (hashtable != null) {
         // If a header item is null, text keeps the previous column's label, or null for the first
         // column.
         text = (String) hashtable.selectValue(null, "text");
       }

       values[i] = new ColumnInfo(text, getNewComparator(i), true);
     }

     m_selectBLVersionTable.setColumnInfo(values);
   }

    /**
    * Get a new comparator
    */
   private static ColumnComparator getNewComparator(int i)
   {
     StringComparator sc = new StringComparator(i);
     // The version column, index 1, gets a null key from getColumnDataKey.
     sc.setKey(getColumnDataKey(i));
     return sc;
   }



    /*
     * Returns the baseline key for ColumnDataInfo
     */
    private static String getColumnDataKey(int i)
    {
        String retVal = null;

        // Index 1 and any index above 3 fall through and return null; case 3 needs no break
        // because it is the last case.
        switch(i) {
             case 0: retVal = s_blname; break;
             case 2: retVal = s_blsource; break;
             case 3: retVal = s_bldesc;
        }

        return retVal;
    }


  private void initSelectBLVersionTable()
  {
       GenDataObjectList results = new GenDataObjectList(true, 10);
       // The new list is stored before the query runs, so a failed or empty query leaves an empty
       // table in place of the earlier results.
       m_selectBLVersionTable = results;

       setColumnInfo();

        Connection  con = null;
        PreparedStatement pst = null;
      ResultSet     rs = null;
      String sql = null;
      String searchStr = "";
      GenDataObjectList blversions = null;

      try {
          con = CMDBUtils.getRepConnection(m_request, m_context);

            /* SQL to fetch all the baseline versions of this user matching the search string */
            sql = "select b.baseline_name, b.source_name, b.description, v.baseline_version" +
                  " from mgmt_cm_baselines b, mgmt_cm_baseline_versions" +
                  " v where b.baseline_guid = v.baseline_guid" +
                  " and b.baseline_owner = ?" +
                  " and b.baseline_name like ?" +
                  " and b.temp_bl = 0" +
                  " order by baseline_name asc, baseline_version desc" ;

            // Sorting by name and then by version descending keeps each baseline's rows next to
            // each other, which the grouping loop relies on; within a group the highest version
            // comes first.
            pst = con.prepareStatement(sql);
            pst.setString(1, m_emUser);

            // A null search value is treated as empty, which matches every name.
            if( m_searchFieldValue != null ){
              searchStr  = m_searchFieldValue.trim();
            }

          // For example, a search of " HR " becomes the pattern "%HR%".
          pst.setString(2, "%" + searchStr + "%");

            rs = pst.executeQuery();

            String blname = null;

            String prevBlName = null;
            String blversion = null;
            String blsource = null;
          String bldesc = null;

          DictionaryData hashtable;
          // Rows for one baseline are collected into blversions, and the finished baseline row is
          // added when a different name appears. For example, the rows (A,2), (A,1), (B,1) produce
          // a row for A inside the loop with versions [2,1] and readonly FALSE. B is added after
          // the loop with one version, readonly TRUE and vtext 1.
          while (rs.next())
         {
             blname = rs.getString("baseline_name");

             // A change is detected only when a previous name exists and differs from this one, so
             // the first row and rows with a null name never close a group.
             if( blname != null &&
                 (prevBlName != null && !blname.equals(prevBlName)) ){
               hashtable = new DictionaryData();
               hashtable.put(s_blname, prevBlName );

                      hashtable.put(s_blsource, blsource);
                      hashtable.put(s_bldesc, bldesc);
                      hashtable.put(s_blversions, blversions);

                      if(blversions != null && blversions.getLength() == 1)
                      {
                          hashtable.put(s_readonly, Boolean.TRUE);
                          DictionaryData tempHashtable = (DictionaryData)blversions.getItem(0);
                          if(tempHashtable != null)
                          {
                            hashtable.put(s_vtext, tempHashtable.selectValue(null, s_vvalue));
                          }
                      }
                      else
                      {
                          hashtable.put(s_readonly, Boolean.FALSE);
                      }

                      results.addItem(hashtable);
                      // The list is cleared so that the next baseline starts its own version list.
                      blversions = null;
                 }

                // Source and description are overwritten on every row, so each finished row
                // carries the values from its group's last row.
                blversion = rs.getString("baseline_version");
                blsource = rs.getString("source_name");
                bldesc = rs.getString("description");

                if( blversions == null){
                    blversions = new GenDataObjectList(false);
                }
                hashtable = new DictionaryData();
                hashtable.put(s_vtext, blversion);
                hashtable.put(s_vvalue, blversion);
                blversions.addItem(hashtable);

                // A null description is stored as an empty string.
                if(bldesc == null)
                    bldesc = "";

                prevBlName = blname;
         }

         // Adds the last group, which the loop never closes; when the query returns no rows this
         // is skipped and the table stays empty.
         if (prevBlName != null )
         {
              hashtable = new DictionaryData();
              hashtable.put(s_blname, prevBlName );
              hashtable.put(s_blsource, blsource);
              hashtable.put(s_bldesc, bldesc);
              hashtable.put(s_blversions, blversions);

              if(blversions != null && blversions.getLength() == 1)
              {
                hashtable.put(s_readonly, Boolean.TRUE);
                DictionaryData tempHashtable = (DictionaryData)blversions.getItem(0);
                if(tempHashtable != null)
                {
                  hashtable.put(s_vtext, tempHashtable.selectValue(null, s_vvalue));
                }
              }
              else
              {
                hashtable.put(s_readonly, Boolean.FALSE);
              }

                 results.addItem(hashtable);
            }

      } catch (SQLException ex) {
            // A SQL failure is only printed, and the table keeps any rows added before the
            // failure.
            ex.printStackTrace();
      } finally {
            // Runs on both success and failure, so the connection, statement and result set are
            // released either way.
            JDBCUtil.close(con, pst, rs );
      }
  }

} // end of class
