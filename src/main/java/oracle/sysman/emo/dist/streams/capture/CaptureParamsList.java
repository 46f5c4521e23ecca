package oracle.sysman.emo.dist.streams.capture;

import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.cabo.ui.RenderingContext;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emo.util.UIXDataSource;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;

public class CaptureParamsList extends UIXDataSource {

  private static final Category s_log =
      Category.getInstance("emo.streams");

  private static int[]    m_colTypes =   {0, 0, 0};

  private CaptureCommandHandler handler = null;

  private static final int NUM_COLS = 3;

  private int SIZE = 0;

  private String m_reqCheckPointSCN = "";
  private String m_appliedSCN = "";
  private String m_startSCN = "";
  private String m_firstSCN = "";

  private String m_startSCN_orig = "";
  private String m_firstSCN_orig = "";

  EMConnection conn = null;

  String captureName = null;

  public static final int PARAM_NAME_INDEX = 0;
  public static final int PARAM_VALUE_INDEX = 1;
  public static final int PARAM_SETBY_INDEX = 2;

  private Vector currentData = new Vector();
  private Vector origData = new Vector();

  static Class captureMsgClass;

  public CaptureParamsList(EMConnection conn, String captureName, Locale a_locale) {
    super(NUM_COLS);
    super.setBlockSize(25);
    super.setStartIndex(0);
    super.setLocale(a_locale);

    this.captureName = captureName;

    this.conn = conn;
    handler = CaptureCommandHandler.getInstance();
  }


 /**
  * Implements the method by getting the data from admin object
  * via handler classe's getParamList
  */
  public void populateList() throws AdminObjectException {
    // The handler returns one String[] per parameter, indexed by PARAM_NAME_INDEX,
    // PARAM_VALUE_INDEX and PARAM_SETBY_INDEX.
    currentData = handler.getParamsList(conn, captureName);

    // The clone is shallow, so both vectors share the same row arrays. Edits go through setDataAt
    // on the data source, which leaves origData as the baseline for the change check in
    // updateParamsList.
    origData = (Vector)currentData.clone();

    // Now populate the UI data source with the data
    populate(currentData);

    // The handler pushes the SCNs back into this object through the setters. The *_orig copies
    // below must be taken after this call, or every later update would see an SCN change.
    handler.getSCNs(conn, this, captureName);

    m_startSCN_orig = m_startSCN;
    m_firstSCN_orig = m_firstSCN;
  }

  /**
   * Populates list from the vector provided
   * Clears out the current contents of the data source
   * Reads in the data from the vector provided and adds table
   * rows and updates the data rows accordingly.  This way the data
   * source is filled with correct number of rows
   * @param paramList input vector
   */
  public void populate(Vector paramList) {
    // reset clears any earlier rows, so row i here matches element i of paramList.
    // updateParamsList relies on that match when it compares against origData.
    reset();

    int size = paramList.size();
    // SIZE is the value returned for the "numRows" binding.
    SIZE = size;

    for (int i=0; i<size; i++) {
      String[] element = (String [])paramList.elementAt(i);
      addARow();
      setDataAt(i, PARAM_NAME_INDEX, element[PARAM_NAME_INDEX]);
      setDataAt(i, PARAM_VALUE_INDEX, element[PARAM_VALUE_INDEX]);
      setDataAt(i, PARAM_SETBY_INDEX, element[PARAM_SETBY_INDEX]);
    }
  }

  // Set the data at the specified row/column
  public void setData(int rowIndex, int columnIndex, Object value)
  {
    setDataAt(rowIndex, columnIndex, value);
  }

  // Defines the expression binding epression values
  public Object selectValue(
     RenderingContext a_rc,
     Object           a_key)
  {
    Object result = null;
    {
      // The key is assumed to be non-null. An unknown key returns null.
      if      (a_key.equals("paramNameIndex")) result = getDataAt(m_rowIndex, PARAM_NAME_INDEX);
      else if (a_key.equals("paramValueIndex")) result = getDataAt(m_rowIndex,PARAM_VALUE_INDEX);
      else if (a_key.equals("paramSetbyIndex")) result = getDataAt(m_rowIndex,PARAM_SETBY_INDEX);
      else if (a_key.equals("blockSize")) result = super.getBlockSizeInteger();
      else if (a_key.equals("numRows")) result = new Integer(SIZE);
      else if (a_key.equals("startIndex")) result = new Integer(getStartIndex());
      else if (a_key.equals("rowData")) result = getRowData();
      else if (a_key.equals("reqCheckPointSCN")) result = m_reqCheckPointSCN;
      else if (a_key.equals("appliedSCN")) result = m_appliedSCN;
      else if (a_key.equals("startSCN")) result = m_startSCN;
      else if (a_key.equals("firstSCN")) result = m_firstSCN;
    }
    return result;
  }

  public void addARow()
  {
    addRows(1);
  }

  public String toString()
  {
    return "ParamsListBean";
  }

  /**
   * UI Title
   */
  public String getTitle() {
    // The message class is loaded once and cached in the static field. Two threads may both load
    // it on first use, which gives the same class either way.
    ResourceBundle bundle =
        ResourceBundle.getBundle((captureMsgClass == null ?
        (captureMsgClass = classForName("oracle.sysman.db.rsc.streams.CaptureMsg")) :
        captureMsgClass).getName(),
        getLocale());

    String title = bundle.getString("EDIT_CAPTURE_PARAMS") + ": " + captureName;
    return title;
  }

  public String getReqCheckPointSCN() {
    return m_reqCheckPointSCN;
  }

  public void setReqCheckPointSCN(String reqCheckPointSCN) {
    this.m_reqCheckPointSCN = reqCheckPointSCN;
  }

  public String getStartSCN() {
    return m_startSCN;
  }

  public void setStartSCN(String startSCN) {
    this.m_startSCN = startSCN;
  }

  public String getAppliedSCN() {
    return m_appliedSCN;
  }

  public void setAppliedSCN(String appliedSCN) {
    this.m_appliedSCN = appliedSCN;
  }

  public String getFirstSCN() {
    return m_firstSCN;
  }

  public void setFirstSCN(String firstSCN) {
    this.m_firstSCN = firstSCN;
  }

  public String getCaptureName() {
    return captureName;
  }

  public void revertToOriginal() {
    // A fresh shallow copy is taken so that later populate calls do not change the saved list.
    currentData = (Vector)origData.clone();

    populate(currentData);

    m_startSCN = m_startSCN_orig;

    m_firstSCN = m_firstSCN_orig;

    return;
  }

  /**
   * Resets values to the default val
   */
  public void restoreDefaultParams(Hashtable rc) {

    // Only the value column changes. Parameters not listed keep their current value, and
    // updateParamsList then writes every value that differs from the original.
    for (int counter = 0; counter < getRowCount(); ++counter) {
      String cp_name = (String)getDataAt(counter,PARAM_NAME_INDEX);

      if( cp_name.equalsIgnoreCase("PARALLELISM")) {
        setData(counter, PARAM_VALUE_INDEX, "1");
      }
      else if(cp_name.equalsIgnoreCase("STARTUP_SECONDS")) {
        setData(counter, PARAM_VALUE_INDEX, "0");
      }
      else if(cp_name.equalsIgnoreCase("TRACE_LEVEL")) {
        setData(counter, PARAM_VALUE_INDEX, "0");
      }
      else if(cp_name.equalsIgnoreCase("TIME_LIMIT")) {
        setData(counter, PARAM_VALUE_INDEX, "INFINITE");
      }
      else if(cp_name.equalsIgnoreCase("MESSAGE_LIMIT")) {
        setData(counter, PARAM_VALUE_INDEX, "INFINITE");
      }
      else if(cp_name.equalsIgnoreCase("MAXIMUM_SCN")) {
        setData(counter, PARAM_VALUE_INDEX, "INFINITE");
      }
      else if(cp_name.equalsIgnoreCase("WRITE_ALERT_LOG")) {
        setData(counter, PARAM_VALUE_INDEX, "Y");
      }
      else if(cp_name.equalsIgnoreCase("DISABLE_ON_LIMIT")) {
        setData(counter, PARAM_VALUE_INDEX, "N");
      }
      else if(cp_name.equalsIgnoreCase("DOWNSTREAM_REAL_TIME_MINE")) {
        setData(counter, PARAM_VALUE_INDEX, "N");
      }

      //else it is not in the screen at all

    }
    //ready to update db
    updateParamsList(rc);

    return;
  }

  /**
   * Updates the params in DB that are changed by user
   * Let us fish out what is changed by making comparison with original
   * copy of ParamList
   * @return the num of params changed
   */
  public int updateParamsList(Hashtable rc) {
    int numChanged = 0;

    for (int rowIndex=0; rowIndex<getRowCount(); rowIndex++) {
      String pName = (String)this.getDataAt(rowIndex, PARAM_NAME_INDEX);
      String pVal =  (String)this.getDataAt(rowIndex, PARAM_VALUE_INDEX);

      // This assumes row i still lines up with origData element i. More rows than origData would
      // throw an ArrayIndexOutOfBoundsException.
      String[] origEntry = (String[])origData.elementAt(rowIndex);
      String origPName = origEntry[PARAM_NAME_INDEX];
      String origPVal = origEntry[PARAM_VALUE_INDEX];

      // Compare the two entries and if required update the DB
      if (!origPName.equals(pName)) {
        // Rows out of step with the original list are skipped
      }
      else {
        // Only if entry changed
        if (!origPVal.equalsIgnoreCase(pVal)) {

          // Update the DB
          try {
            handler.updateCaptureParameters(conn, captureName, pName, pVal);
            numChanged++;
          }
          // The failure is passed back to the caller through rc
          catch ( java.lang.Exception e) {
            // Each failure overwrites the earlier one under the same "Exception" key, so only the
            // last error reaches the caller. The loop keeps going for the other rows.
            rc.put("Exception", e.toString());
          }
        }
      }
    }

    // Now update the SCN part
    String newStartSCN = null;
    String newFirstSCN = null;
    // A null SCN marks that value as unchanged. Each SCN that changed adds one to the count, so
    // editing both SCNs and one parameter returns 3.
    if (!m_startSCN_orig.equals(m_startSCN)) {
      newStartSCN = m_startSCN;
      numChanged++;
    }

    if (!m_firstSCN_orig.equals(m_firstSCN)) {
      newFirstSCN = m_firstSCN;
      numChanged++;
    }


    try {
      // This call runs even when neither SCN changed, with both arguments null.
      handler.updateSCNs(conn, captureName, newStartSCN, newFirstSCN);
    }
    // The failure is passed back to the caller through rc
    catch ( java.lang.Exception e) {
      rc.put("Exception", e.toString());
    }

    return numChanged;
  }


  /**
   * Implementation for "classForName" for compatibility
   */
  static Class classForName(String className)
  {
    Class result;
    try {
      result = Class.forName(className);
    } catch (ClassNotFoundException ex) {
      // The checked exception becomes an Error, so callers of getTitle never have to catch
      // ClassNotFoundException.
      throw new java.lang.NoClassDefFoundError(ex.getMessage());
    }
    return result;
  }
}
