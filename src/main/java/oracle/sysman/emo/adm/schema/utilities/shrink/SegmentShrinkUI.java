package oracle.sysman.emo.adm.schema.utilities.shrink;

import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.adm.schema.utilities.RelatedSegmentAttrs;
import oracle.sysman.emo.adm.schema.utilities.RelatedSegmentsUI;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;

/**
 * Session state of the shrink segment wizard for one schema object: the main segment with its
 * row movement and tablespace settings, its dependent segments and which of them are chosen,
 * the shrink options (compact only, or compact and release space), and the job that runs the
 * statements.
 */
public class SegmentShrinkUI implements SegmentShrinkConst
{
  private static Category s_log = Category.getInstance("oracle.sysman.emo.adm.schema.utilities.shrink");

  private static final String PAGE_URL = "/console/database/schema/utilities/shrink";

  private Locale m_locale;
  private String m_contextPath;
  private String m_schema;
  private String m_objName;
  private String m_objType;
  private String m_target;
  private String m_targetType;
  private EMConnection m_conn;
  private EMConnection m_repConn;

  private ResourceBundle m_schemaMsgs;
  private ResourceBundle m_dbMsgs;

  private SegmentShrink m_shrink = new SegmentShrink();
  private RelatedSegmentAttrs m_mainSegment;
  private RelatedSegmentsUI m_relatedSegments;

  // 0 = segment page, 1 = job page
  private byte m_currentPage = 0;
  // true: compact and release space; false: compact only
  private boolean m_offlineMode = true;
  private String m_shrinkSegmentOption = OPT_SEG_CASCADE;
  private int m_startIndex = 0;

  private String m_jobName;
  private String m_jobDescription = "";

  public SegmentShrinkUI(Locale locale, String contextPath, String schema, String objName,
                         String objType, EMConnection conn, EMConnection repConn,
                         String target, String targetType)
  {
    m_locale = locale;
    // A null context path becomes empty, so getDestination builds a URL that starts with PAGE_URL.
    m_contextPath = (contextPath == null) ? "" : contextPath;
    m_schema = schema;
    m_objName = objName;
    m_objType = objType;
    m_conn = conn;
    m_repConn = repConn;
    m_target = target;
    m_targetType = targetType;

    m_schemaMsgs = ResourceBundle.getBundle("oracle.sysman.db.rsc.schm.SchemaMsg", locale);
    m_dbMsgs = ResourceBundle.getBundle("oracle.sysman.db.rsc.DBObjectMsg", locale);

    m_mainSegment = new RelatedSegmentAttrs();
    m_mainSegment.setSchemaName(schema);
    m_mainSegment.setObjectName(objName);
    m_mainSegment.setObjectType(objType);
    // The main segment's row movement and tablespace settings are filled in here, once, from conn.
    // Later validation uses these values.
    m_shrink.initMainSegment(conn, m_mainSegment);

    m_relatedSegments = new RelatedSegmentsUI(locale, schema, objName, objType, conn, false);

    // A null object name uses "SEGMENT". The name is uppercased in the session locale.
    String base = (objName == null) ? "SEGMENT" : objName.toUpperCase(locale);
    String stamp = new SimpleDateFormat("yyMMddHHmmss").format(new Date());
    // The job name is kept to 30 characters. "SHRINK_" plus "_" take 8 and the stamp takes 12, so
    // the base is cut to 10. For example, "EMPLOYEE_HISTORY" becomes "EMPLOYEE_H".
    if (base.length() > 30 - 8 - stamp.length())
      base = base.substring(0, 30 - 8 - stamp.length());
    m_jobName = "SHRINK_" + base + "_" + stamp;
  }

  public Locale getLocale() { return m_locale; }
  public String getSchemaName() { return m_schema; }
  public String getObjectName() { return m_objName; }
  public String getObjectType() { return m_objType; }
  public EMConnection getRepositoryConnection() { return m_repConn; }

  /** The dependent segments table. */
  public RelatedSegmentsUI getRelatedSegments()
  {
    return m_relatedSegments;
  }

  public byte getCurrentPage() { return m_currentPage; }
  public void setCurrentPage(byte page) { m_currentPage = page; }

  public boolean getOfflineMode() { return m_offlineMode; }
  public void setOfflineMode(boolean offline) { m_offlineMode = offline; }

  /** optSegOnly, optSegCascade or optDependentSegs. */
  public String getShrinkSegmentOption() { return m_shrinkSegmentOption; }
  public void setShrinkSegmentOption(String option) { m_shrinkSegmentOption = option; }

  public int getStartIndex() { return m_startIndex; }
  public void setStartIndex(int index) { m_startIndex = index; }

  /** Marks the dependent segment in row i as chosen or not. */
  public void setSelected(int i, boolean selected)
  {
    RelatedSegmentAttrs seg = m_relatedSegments.getSegment(i);
    if (seg != null)
      seg.setSelected(selected);
  }

  public String getJobName() { return m_jobName; }
  /**
   * A null name becomes empty, which validateDBScheduleOptions then reports as missing.
   */
  public void setJobName(String name) { m_jobName = (name == null) ? "" : name.trim().toUpperCase(m_locale); }

  public String getJobDescription() { return m_jobDescription; }
  public void setJobDescription(String desc) { m_jobDescription = (desc == null) ? "" : desc.trim(); }

  /**
   * The main segment can be shrunk only with row movement enabled (tables and the masters of
   * materialized views) and in a locally managed tablespace with automatic segment space
   * management.
   */
  public void validateMainSegment(Hashtable errors)
  {
    if (!m_shrink.isRowMovementValid(m_mainSegment))
    {
      // Every object type other than TABLE gets the materialized view message, which also names
      // the dependent segment.
      if ("TABLE".equals(m_objType))
        errors.put("rowMovement", MessageFormat.format(getSchemaMsg("SHRINK_TBL_ROWMOVE_ERR"),
                                                       new Object[] {m_schema, m_objName}));
      else
        errors.put("rowMovement", MessageFormat.format(getSchemaMsg("SHRINK_MVIEW_ROWMOVE_ERR"),
                                                       new Object[] {m_schema, m_objName, m_schema, m_mainSegment.getDependentSegName()}));
    }
    if (!m_shrink.isTablespaceValid(m_mainSegment))
      errors.put("tablespace", MessageFormat.format(getSchemaMsg("SHRINK_TABLESPACE_ERR"),
                                                    new Object[] {m_schema, m_objName,
                                                                  m_mainSegment.getTablespaceExtentMgmt(),
                                                                  m_mainSegment.getTablespaceSegMgmt()}));
  }

  /** The job needs a name. */
  public void validateDBScheduleOptions(Hashtable errors)
  {
    if (m_jobName == null || m_jobName.length() == 0)
      errors.put("jobName", getSchemaMsg("MSG_NO_JOB_NAME"));
  }

  /**
   * The statements for the chosen option: the main segment alone, the main segment with
   * CASCADE, or the chosen dependent segments one by one.
   */
  public Vector getShrinkStatements()
  {
    // m_offlineMode true means compact and release space, so the compact-only flag is its
    // negation.
    boolean compact = !m_offlineMode;
    Vector sqls = new Vector();
    if (OPT_DEPENDENT_SEGS.equals(m_shrinkSegmentOption))
    {
      ArrayList chosen = new ArrayList();
      RelatedSegmentAttrs seg;
      // The loop ends at the first row for which getSegment gives null.
      for (int i = 0; (seg = m_relatedSegments.getSegment(i)) != null; i++)
      {
        if (seg.getSelected())
          chosen.add(seg);
      }
      // With no segment chosen, an empty list is passed.
      sqls.addAll(m_shrink.getRelatedSegmentSQL(chosen, compact));
    }
    else
    {
      // Any option other than OPT_DEPENDENT_SEGS shrinks the main segment. CASCADE is added only
      // for OPT_SEG_CASCADE, so an unknown option acts as the segment alone.
      sqls.addElement(m_shrink.getSegmentShrinkSQL(m_mainSegment, compact,
                                                   OPT_SEG_CASCADE.equals(m_shrinkSegmentOption)));
    }
    return sqls;
  }

  /** The PL/SQL block the job runs. */
  public String generateShrinkSQLScript()
  {
    return m_shrink.generateShrinkSQLScript(getShrinkStatements());
  }

  public String getDbMsg(String key)
  {
    // A missing key throws MissingResourceException.
    return m_dbMsgs.getString(key);
  }

  public String getSchemaMsg(String key)
  {
    return m_schemaMsgs.getString(key);
  }

  /** "Shrink Segment: SCHEMA.NAME" */
  public String getPageHeader()
  {
    return MessageFormat.format(getSchemaMsg("SHRINK_HEADER"), new Object[] {m_schema, m_objName});
  }

  /** Name of the link back to the object search: the plural of the object type. */
  public String getSearchBreadcrumbName()
  {
    // For example, "MATERIALIZED VIEW" tries "MATERIALIZED_VIEWS", then "MATERIALIZED_VIEWES",
    // then "MATERIALIZED_VIEW". "INDEX" finds "INDEXES" on the second try.
    String key = (m_objType == null) ? "" : m_objType.replace(' ', '_').toUpperCase();
    String[] candidates = {key + "S", key + "ES", key};
    for (int i = 0; i < candidates.length; i++)
    {
      try
      {
        return m_dbMsgs.getString(candidates[i]);
      }
      catch (MissingResourceException e)
      {
      }
    }
    // If no key is found, the raw object type is used, which is null when the type is null.
    return m_objType;
  }

  /** URL of the first wizard page for this object. */
  public String getDestination()
  {
    HashMap params = new HashMap();
    params.put("sname", m_schema);
    params.put("oname", m_objName);
    // Spaces become underscores here, as in the breadcrumb key.
    params.put("otype", m_objType == null ? null : m_objType.replace(' ', '_'));
    params.put("target", m_target);
    params.put("type", m_targetType);
    params.put("pageName", "/database/schema/utilities/shrink/segmentShrink");
    return URLUtil.getURL(m_contextPath + PAGE_URL, params);
  }
}
