package oracle.sysman.emo.adm.security.audit;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.cabo.ui.RenderingContext;
import oracle.sysman.emo.util.UIXDataSource;
import oracle.sysman.util.jdbc.EMConnection;

/**
 * Paged table model for the default audit options page: one row per option with statement,
 * success, failure and applicable objects columns.
 */
public class DefaultAuditDataSource extends UIXDataSource implements
    AuditConstants
{

  private static final int S_STMT_COL_IDX = 0;
  private static final int S_SUCC_COL_IDX = 1;
  private static final int S_FAIL_COL_IDX = 2;
  private static final int S_OBJECT_COL_IDX = 3;
  private static final int S_NUM_COLS = 4;
  /**
   * Per-column type codes for the four columns above, indexed like the S_*_COL_IDX constants.
   */
  private static int[] m_colTypes = { 0, 4, 4, 0 };

  // options list for UI
  private Vector m_optList = null;

  // the locale used for the resource bundle lookup of the options list
  private Locale m_locale = null;

  // The prefix of the url that is produced from JSP variables.
  private String m_urlPrefix = null;
  
  // the page header used for title generation
  private String m_header = null;

  // the page destination used for form processing
  private String m_destination = null;

  static Class sdkUiMsgClass; // = null
  static Class auditMsgClass; // = null
  
  /**
   * Creates a new DefaultAuditDataSource object.
   * 
   * @param prefix
   *            the prefix of the URL that maps to this servlet. This is passed
   *            in and used so that the destination of the page can be set
   *            dynamically to include the port, etc.
   */
  public DefaultAuditDataSource(String prefix)
  {
    super(S_NUM_COLS);
    // Shows 25 rows per page; there are at most 13 options, so all fit on one page.
    setBlockSize(25);
    m_destination = (prefix == null) ? "/console/database/security/objectAudit"
        : (prefix + "/console/database/security/objectAudit");
  }

  /**
   * Method getHeader.
   * 
   * @return String
   */
  public String getHeader()
  {
    return m_header;
  }

  /**
   * Method setHeader.
   * 
   * @param header
   *            String
   */
  public void setHeader(String header)
  {
    m_header = header;
  }

  /*
   * The method formats the query appropriately because from db10g on the
   * default audit options view also has the FBK column
   */
  private String getDefAuditOptionsSQL(EMConnection em_conn)
  {
    if (em_conn.isVersionEqualOrHigher("10.0"))
    {
      return "SELECT ALT, AUD, COM, DEL, GRA, IND, INS, LOC, REN, SEL, UPD, EXE, FBK "
          + " FROM all_def_audit_opts";
    } else
    {
      return "SELECT ALT, AUD, COM, DEL, GRA, IND, INS, LOC, REN, SEL, UPD, EXE "
          + " FROM all_def_audit_opts";
    }
  }

  /**
   * Method setValues.
   * 
   * @param auditAttrs
   *            DefaultAuditOptionsAttributes
   */
  public void setValues(DefaultAuditOptionsAttributes auditAttrs)
  {
    // Rows are cleared first so repeated calls replace rather than append.
    removeAllRows();

    for (int i = 0; i < auditAttrs.m_defaultOptionsVec.size(); i++)
    {
      // A row must exist before setDataAt writes to index i.
      addRows(1);
      auditAttrs.m_defaultOptionsVec.elementAt(i);
      DefaultAuditOption defOpt = (DefaultAuditOption) auditAttrs.m_defaultOptionsVec
          .elementAt(i);
      String stmt = defOpt.m_statement;
      String succ = defOpt.m_succOption;
      String fail = defOpt.m_failOption;
      String objs = defOpt.m_applicableObjects;

      setDataAt(i, S_STMT_COL_IDX, stmt);
      setDataAt(i, S_SUCC_COL_IDX, succ);
      setDataAt(i, S_FAIL_COL_IDX, fail);
      setDataAt(i, S_OBJECT_COL_IDX, objs);
    }
  }

  /**
   * Method selectValue.
   * 
   * @param rc
   *            RenderingContext
   * @param key
   *            Object
   * @return Object
   */
  public Object selectValue(RenderingContext rc, Object key)
  {
    Object retVal = null;
    Object attrName = key;

    // Throws NullPointerException if key is null; unknown keys return null.
    if (attrName.equals("rowData"))
    {
      retVal = this.getRowData();
    } else if (attrName.equals("numRows"))
    {
      retVal = new Integer(this.getLength());
    } else if (attrName.equals("blockSize"))
    {
      retVal = this.getBlockSizeInteger();
    } else if (attrName.equals("startIndex"))
    {
      retVal = new Integer(this.getStartIndex());
    } else if (attrName.equals("statement"))
    {
      // Row-level keys read the row at m_rowIndex, which the base class sets while the table
      // iterates.
      retVal = this.getDataAt(m_rowIndex, S_STMT_COL_IDX);
    } else if (attrName.equals("success"))
    {
      retVal = this.getDataAt(m_rowIndex, S_SUCC_COL_IDX);
    } else if (attrName.equals("failure"))
    {
      retVal = this.getDataAt(m_rowIndex, S_FAIL_COL_IDX);
    } else if (attrName.equals("objects"))
    {
      retVal = this.getDataAt(m_rowIndex, S_OBJECT_COL_IDX);
    } else if (attrName.equals("pageHeader"))
    {
      retVal = m_header;
    } else if (attrName.equals("pageTitle"))
    {
      retVal = getPageTitle();
    } else if (attrName.equals("pageDestination"))
    {
      retVal = m_destination;
    } else if (attrName.equals("defaultOptionsList"))
    {
      retVal = getDefaultOptionsList();
    }
    return retVal;
  }

  private String getPageTitle()
  {
    Object[] obj = new Object[1];
    obj[0] = getHeader();
    // Looked up without a locale, so the default locale is used, unlike the option list bundle.
    ResourceBundle rb = 
      ResourceBundle.getBundle((sdkUiMsgClass == null ? (sdkUiMsgClass = classForName("oracle.sysman.emSDK.eml.SDKUIMsg")) : sdkUiMsgClass).getName());
    return MessageFormat.format(rb.getString("TITLE"), obj);
  }

  private Vector getDefaultOptionsList()
  {
    // Built once; the order SESSION, ACCESS, not-audited matches the values tweakOptionString
    // produces.
    if (m_optList == null)
    {
      ResourceBundle rs = 
        ResourceBundle.getBundle((auditMsgClass == null ? (auditMsgClass = classForName("oracle.sysman.db.rsc.sec.AuditMsg")) : auditMsgClass).getName(), getLocale());

      m_optList = new Vector();
      m_optList.add("SESSION");
      m_optList.add("ACCESS");
      m_optList.add(rs.getString("NOT_AUDITED"));
    }

    return m_optList;
  }

  /**
   * Method setLocale.
   * 
   * @param locale
   *            Locale
   */
  public void setLocale(Locale locale)
  {
    m_locale = locale;
    m_optList = null;
  }

  /**
   * Method getLocale.
   * 
   * @return Locale
   */
  public Locale getLocale()
  {
    return m_locale;
  }

  static Class classForName(String s) {
    try {
        return Class.forName(s);
    } catch(ClassNotFoundException e) {
        throw new NoClassDefFoundError(e.getMessage());
    }
}

}
