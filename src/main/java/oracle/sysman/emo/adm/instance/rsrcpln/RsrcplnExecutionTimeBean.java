/*
 * Backs the estimated-execution-time page by reading the selected directives and groups from a
 * RsrcplnPlanBean and handing them to a lazily built table data source. setPlanBean must be called
 * first: it links the two beans both ways, and getSelDirectives, getSelGroups,
 * getExecutionTimeTable and getString all go through the plan bean.
 */
package oracle.sysman.emo.adm.instance.rsrcpln;

import java.util.Vector;

import oracle.sysman.emSDK.admObj.AdminObject;
import oracle.sysman.util.jdbc.EMConnection;

/**
 *  Bean that provides datasource for the Execution-Specific UI page.
 *
 *  @see RsrcplnBean 
 */
public class RsrcplnExecutionTimeBean extends AdminObject {

  private EMConnection m_emConnection               = null;
  private String       m_destination                = null;
  private RsrcplnExecutionTimeDataSource   m_executionTimeDataSource    = null;
  private RsrcplnExecutionTimeUIDataSource m_executionTimeUIDataSource  = null;
  private RsrcplnPlanBean m_planBean = null;

  public void setEMConnection(EMConnection conn) {
    m_emConnection = conn;
  }

  public String getDestination() {
    return m_destination;
  }

  public void setDestination(String dest) {
    m_destination = dest;
  }

  public void setPageName(String pagename) {
    // does not currently use pagename
  }

  public RsrcplnDirectiveAttributes getDirective(int row) {
    return (RsrcplnDirectiveAttributes)getSelDirectives().get(row);
  }

  public Vector getSelDirectives() {
      return m_planBean.getSelDirectives();
  }

  public Vector getSelGroups() {
      return m_planBean.getSelGroups();
  }

  public  RsrcplnExecutionTimeUIDataSource getExecutionTimeTable() 
  {
    // The data source pair is built once; later calls keep it and only reload its rows from the
    // current selected groups.
    if(m_executionTimeUIDataSource == null) 
    {
      m_executionTimeDataSource   = new RsrcplnExecutionTimeDataSource( getSelGroups(), this);
      m_executionTimeUIDataSource = new RsrcplnExecutionTimeUIDataSource( m_executionTimeDataSource);
    } 
    else
    {
        m_executionTimeDataSource.setDirectives( getSelGroups() );
    }

    return(m_executionTimeUIDataSource);
  }

  public void setPlanBean( RsrcplnPlanBean planBean )
  {
      m_planBean = planBean;
      if( null != m_planBean )
      {
          m_planBean.setExecutionTimeBean(this);
      }
  }
  
  public String getString( String key )
  {
      return getParentBean().getString( key );
  }

  public RsrcplnBean getParentBean()
  {
      // Labels come from the RsrcplnBean that owns the plan bean, so the plan bean's parent admin
      // object must be of that type.
      return (RsrcplnBean)m_planBean.getParentAdminObject();
  }
}
