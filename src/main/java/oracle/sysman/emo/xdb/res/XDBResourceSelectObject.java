/*
 * Holds the state of a resource selection page: the view mode (hierarchical grid by default, or
 * table), the resource name pattern and one UI bean per view, each created on first request. The
 * table bean is handed the current pattern every time it is fetched. reset discards the grid bean
 * after clearing its root and only empties the table bean, so the next request rebuilds the grid
 * and reuses the table bean.
 */
package oracle.sysman.emo.xdb.res;

import oracle.sysman.emSDK.admObj.AdminObject;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;

public class XDBResourceSelectObject extends AdminObject
  {
    /** The EM Connection */
    private EMConnection m_objEMConn = null;

    private XDBResHGridBean m_objUIXHGridBean;
    private XDBResourceSearchUIXBean m_objUIXTableBean;

    // default to hgrid
    private int m_iSearchViewMode = VIEW_HGRID_MODE;

    private static final Category m_logger = Category.getInstance("em.xdb");

    public static final int VIEW_TABLE_MODE = 0;
    public static final int VIEW_HGRID_MODE = 1;

    private String m_strResNamePattern;

    public XDBResourceSelectObject()
    {
      super();
    }

    public void setEMConnection(EMConnection emConn)
    {
      m_objEMConn = emConn;
    }

    public XDBResHGridBean getUIXHGridBean()
    {
      // create the hgrid bean if it did not exist
      if (m_objUIXHGridBean == null)
      {
        m_objUIXHGridBean = new XDBResHGridBean();
      }

      return m_objUIXHGridBean;
    }

    public XDBResourceSearchUIXBean getUIXTableBean()
    {
      // Created once and then kept, because reset only empties its data and never drops the
      // reference.
      if (m_objUIXTableBean == null)
      {
        m_objUIXTableBean = new XDBResourceSearchUIXBean();
      }

      // pass the current name pattern on to the table bean
      m_objUIXTableBean.setResNamePattern(getResNamePattern());

      return m_objUIXTableBean;
    }

    public int getViewSearchMode()
    {
      return m_iSearchViewMode;
    }

    /**
     * Any int is stored; a value other than the two VIEW constants makes both isHGridView and
     * isTableView return false.
     */
    public void setViewSearchMode(int iMode)
    {
      m_iSearchViewMode = iMode;
    }

    public String getResNamePattern()
    {
      return m_strResNamePattern;
    }

    public void setResNamePattern(String strResNamePattern)
    {
      m_strResNamePattern = strResNamePattern;
    }

    public boolean isResNamePatternSpecified()
    {
      // A null pattern and an empty pattern both count as unspecified.
      return (m_strResNamePattern != null && m_strResNamePattern.length() > 0) ? true
          : false;
    }

    public boolean isHGridView()
    {
      return (m_iSearchViewMode == VIEW_HGRID_MODE) ? true : false;
    }

    public boolean isTableView()
    {
      return (m_iSearchViewMode == VIEW_TABLE_MODE) ? true : false;
    }

    public String toString()
    {
      StringBuffer strRet = new StringBuffer();

      strRet.append("hgrid view is: " + isHGridView());
      strRet.append(",table view is: " + isTableView());
      strRet.append(",isResNamePattern view is: " + isResNamePatternSpecified());

      return strRet.toString();
    } // @end toString

    /**
     * Reset data
     */
    public void reset()
    {
      if (m_objUIXHGridBean != null)
      {
        m_objUIXHGridBean.resetRootNode();
        // Dropped after its root is reset, so the next getUIXHGridBean call builds a fresh grid
        // bean.
        m_objUIXHGridBean = null;
      }

      if (m_objUIXTableBean != null)
      {
        m_objUIXTableBean.resetData();
      }
    }

  }
