/*
 * Holds the state of a five-step flow that compares two periods of repository data, each chosen as
 * either a baseline or a snapshot range. init must run before any accessor, because it builds the
 * four beans that the timeline getters and jump setters delegate to. The first-timeline beans
 * query the database, while the second-timeline beans reuse the lists the first ones loaded. The
 * selection strings hold BASELINE_CODE or SNAPSHOT_CODE, and pageSequence tracks the current step,
 * whose labels come from getTrainLinks.
 */
package oracle.sysman.emo.adm.instance.swrf;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.db.rsc.inst.DBMsg;
import oracle.sysman.emo.adm.DBMonitoringObject;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;

public class CompareBean extends DBMonitoringObject
{
  /**
   * Only BASELINE_CODE is tested with equals, so any selection other than "0" counts as a
   * snapshot.
   */
  static final public String BASELINE_CODE = "0";
  static final public String SNAPSHOT_CODE = "1";

  private EMConnection m_connection = null;
  public ArrayList prevPageIndices = new ArrayList();
  /**
   * The step number is 1-based, and getSelectedIndex subtracts one, so step 3 gives index 2.
   */
  public int pageSequence = 1;
  /**
   * Both timelines start out as baseline selections.
   */
  private String m_firstTimelineSelection = BASELINE_CODE;
  private String m_secondTimelineSelection = BASELINE_CODE;
  private BaselinesBean m_firstTimelineBaselinesBean = null;
  private SnapshotsBean m_firstTimelineSnapshotsBean = null;
  private BaselinesBean m_secondTimelineBaselinesBean = null;
  private SnapshotsBean m_secondTimelineSnapshotsBean = null;

  public CompareBean()
  {
  }
  
  /**
   * Context path, locale and target values come from this bean's inherited getters, so they must
   * be set before init is called.
   */
  public void init(EMConnection conn) throws SQLException, Exception
  {
    m_firstTimelineBaselinesBean = new BaselinesBean();
    m_firstTimelineBaselinesBean.setContextPath(getContextPath());
    m_firstTimelineBaselinesBean.setLocale(getLocale());
    m_firstTimelineBaselinesBean.setTargetName(getTargetName());
    m_firstTimelineBaselinesBean.setTargetType(getTargetType());
    m_firstTimelineBaselinesBean.initialize(conn);
     
    m_firstTimelineSnapshotsBean = new SnapshotsBean();
    m_firstTimelineSnapshotsBean.setContextPath(getContextPath());
    m_firstTimelineSnapshotsBean.setLocale(getLocale());
    m_firstTimelineSnapshotsBean.setTargetName(getTargetName());
    m_firstTimelineSnapshotsBean.setTargetType(getTargetType());
    m_firstTimelineSnapshotsBean.initialize(conn);
    
    m_secondTimelineBaselinesBean = new BaselinesBean();
    // The second baselines bean takes the first bean's list and only gets a connection through
    // setupConnection, so initialize does not query again.
    m_secondTimelineBaselinesBean.setBaselinesList(m_firstTimelineBaselinesBean.getBaselinesList());
    m_secondTimelineBaselinesBean.setContextPath(getContextPath());
    m_secondTimelineBaselinesBean.setLocale(getLocale());
    m_secondTimelineBaselinesBean.setTargetName(getTargetName());
    m_secondTimelineBaselinesBean.setTargetType(getTargetType());
    m_secondTimelineBaselinesBean.setupConnection(conn);
     
    m_secondTimelineSnapshotsBean = new SnapshotsBean();
    m_secondTimelineSnapshotsBean.setupConnection(conn);

    // Wrapping the list in a new ArrayList gives the second timeline its own list object holding
    // the same elements as the first.
    m_secondTimelineSnapshotsBean.setSnapshotsList(
      new ArrayList(m_firstTimelineSnapshotsBean.getSnapshotsList()));
    m_secondTimelineSnapshotsBean.setLocale(getLocale());
    m_secondTimelineSnapshotsBean.setContextPath(getContextPath());
    // initJumpTimeAndDate runs after the list, locale and context path have been set on this bean.
    m_secondTimelineSnapshotsBean.initJumpTimeAndDate();
    m_secondTimelineSnapshotsBean.setTargetName(getTargetName());
    m_secondTimelineSnapshotsBean.setTargetType(getTargetType());
  }

  /*
   * FIRST TIMELINE
   */
  public BaselinesUIDataSource getFirstTimelineBaselinesUIDataSource()
  {
    return m_firstTimelineBaselinesBean.getBaselinesUIDataSource();
  }

  public BaselinesDataSource getFirstTimelineBaselinesDataSource()
  {
    return m_firstTimelineBaselinesBean.getBaselinesDataSource();
  }
  
  public String getFirstTimelineSelection()
  {
    return m_firstTimelineSelection;
  }
  
  /**
   * True only when the selection equals "0". A null selection passed to the setter makes this
   * throw NullPointerException.
   */
  public boolean getFirstTimelineIsBaseline()
  {
    return m_firstTimelineSelection.equals(CompareBean.BASELINE_CODE);
  }
  
  public boolean getFirstTimelineIsSnapshot()
  {
    return ! getFirstTimelineIsBaseline();
  }
  
  public void setFirstTimelineSelection(String s)
  {
    m_firstTimelineSelection = s;
  }

  public BaselinesBean getFirstTimelineBaselinesBean()
  {
    return m_firstTimelineBaselinesBean;
  }
  
  /*
   * SECOND TIMELINE
   */
  public BaselinesUIDataSource getSecondTimelineBaselinesUIDataSource()
  {
    return m_secondTimelineBaselinesBean.getBaselinesUIDataSource();
  }

  public BaselinesDataSource getSecondTimelineBaselinesDataSource()
  {
    return m_secondTimelineBaselinesBean.getBaselinesDataSource();
  }
  
  public String getSecondTimelineSelection()
  {
    return m_secondTimelineSelection;
  }
  
  public void setSecondTimelineSelection(String s)
  {
    m_secondTimelineSelection = s;
  }

  public boolean getSecondTimelineIsBaseline()
  {
    return m_secondTimelineSelection.equals(CompareBean.BASELINE_CODE);
  }
  
  public boolean getSecondTimelineIsSnapshot()
  {
    return ! getSecondTimelineIsBaseline();
  }

  public BaselinesBean getSecondTimelineBaselinesBean()
  {
    return m_secondTimelineBaselinesBean;
  }
  
  /*
   * SNAPSHOTS
   */
  public SnapshotsUIDataSource getFirstTimelineSnapshotsUIDataSource()
  {
    return m_firstTimelineSnapshotsBean.getSnapshotsUIDataSource();
  }

  public SnapshotsDataSource getFirstTimelineSnapshotsDataSource()
  {
    return m_firstTimelineSnapshotsBean.getSnapshotsDataSource();
  }

  public SnapshotsBean getFirstTimelineSnapshotsBean()
  {
    return m_firstTimelineSnapshotsBean;
  }
  
  public SnapshotsBean getSecondTimelineSnapshotsBean()
  {
    return m_secondTimelineSnapshotsBean;
  }
  
  public SnapshotsUIDataSource getSecondTimelineSnapshotsUIDataSource()
  {
    return m_secondTimelineSnapshotsBean.getSnapshotsUIDataSource();
  }

  public SnapshotsDataSource getSecondTimelineSnapshotsDataSource()
  {
    return m_secondTimelineSnapshotsBean.getSnapshotsDataSource();
  }
  
  /**
   * Jump date and time go to the matching snapshots bean, so init must have run first.
   */
  public void setFirstJumpDate(String s)
  {
    getFirstTimelineSnapshotsBean().setJumpDate(s);
  }
  
  public void setFirstJumpTime(String s)
  {
    getFirstTimelineSnapshotsBean().setJumpTime(s);
  }
  
  public void setSecondJumpDate(String s)
  {
    getSecondTimelineSnapshotsBean().setJumpDate(s);
  }
  
  public void setSecondJumpTime(String s)
  {
    getSecondTimelineSnapshotsBean().setJumpTime(s);
  }
  
  public String getHeader()
  {
    return "";
  }
  
  /**
   * Fixed at 5, the same as the number of labels getTrainLinks returns.
   */
  public int getMaxPageSequence()
  {
    return 5;
  }
  
  public int getSelectedIndex()
  {
    return pageSequence - 1;
  }
  
  public int getPageSequence()
  {
    return pageSequence;
  }
  
  public void setPageSequence(int i)
  {
    pageSequence = i;
  }
  
  /**
   * Labels come from the DBMsg bundle for this bean's locale, in step order: first timeline start
   * and end, second timeline start and end, then review. A missing key throws
   * MissingResourceException.
   */
  public String[] getTrainLinks()
  {
    Vector v = new Vector();
    String []s = null;
    ResourceBundle bundle = ResourceBundle.getBundle(DBMsg.class.getName(), getLocale());
    
    v.addElement(bundle.getString("FIRST_TIMELINE_START"));
    v.addElement(bundle.getString("FIRST_TIMELINE_END"));
    v.addElement(bundle.getString("SECOND_TIMELINE_START"));
    v.addElement(bundle.getString("SECOND_TIMELINE_END"));
    
    v.addElement(bundle.getString("REVIEW"));

    s = new String[v.size()];
    
    v.copyInto(s);
    return s;
  }
  
  private static Category s_log = Category.getInstance("em.db.adm.inst.swrf");
}
