package oracle.sysman.emo.perf.bean.sql.plan.topo;

import javax.servlet.ServletContext;

/**
 * Lets an external class set the topo page type.
 */
public interface ISqlPlanTopoManager {
  /**
   * Sets up the topo page type.
   *
   * @param servletContext the current servlet context
   */
  public void setTopoPageType(ServletContext servletContext);

}
