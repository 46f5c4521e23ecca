/*
 * Holds the state behind the top-level list of baselines or comparisons. Construction validates
 * its inputs, then derives the console path, context type, user, target, search defaults and
 * title. It then builds a table UI around a SpecListTwoDS data source that receives this object.
 * The order in initialize matters: the request and context are stored before anything reads them,
 * target info comes before the search defaults are final, and the table comes last. updateRequest
 * and updateContext push a new request or context into the table's data source. Selection is
 * tracked both relative to the visible page and as an absolute row.
 */
package oracle.sysman.dbTarget.db.changemgr.emo.comm;

import java.sql.SQLException;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DataObjectList;
import oracle.sysman.db.rsc.cm.ChangeMgrCommonMsg;
import oracle.sysman.dbTarget.db.changemgr.emo.util.CMLinkUtils;
import oracle.sysman.dbTarget.db.changemgr.emo.util.CMUIUtils;
import oracle.sysman.emSDK.data.TableUIDataSource;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.eml.mntr.util.GenDataObjectList;

/**
 *
 * Provides top-level spec list interface.
 *
 */
public class ScopeSpecList implements SpecListInterface
{

  /**
   * m_selectedIndex is relative to the visible page, and m_unblockedIndex adds the first visible
   * row to make it absolute; both reset to 0 whenever the table is rebuilt.
   */
  private int m_selectedIndex = 0;
  private int m_unblockedIndex = 0;
  private String m_specType;
  /**
   * Searches by name with an empty value by default; initSearchInfo switches to DATABASE with the
   * target name when the target is a database.
   */
  private String m_searchType = "NAME";
  private String m_searchValue = "";
  private String m_specDest;  // on row item click
  private String m_titleStr;
  private GenDataObjectList m_searchTypes;
  private SpecListTableUI m_specListTable;
  
  private String m_target;
  private String m_targetType;
  /**
   * Replaced in initialize by the servlet's console path.
   */
  private String m_console = "/console";
  private Locale m_locale = Locale.getDefault();
  private String m_emUser;
  private HttpServletRequest m_request;
  private ServletContext m_context;
  /**
   * Taken from the cmCtxType request parameter, falling back to "central" when it is absent or
   * empty.
   */
  private String m_container;
  private boolean m_isBaseline = true;
  
  /**
   * Appended to the console path, so "/console" gives "/console/database/changemgr/specList".
   */
  private static final String s_specDestRoot     ="/database/changemgr/specList"; // action on row item click.

  public ScopeSpecList(HttpServletRequest request, ServletContext context, String specType)
    throws IllegalArgumentException, SQLException
  {
    // Validation runs before any field is set, throwing IllegalArgumentException for a null
    // request, a null context, or a spec type not in S_TYPES_SPEC.
    assertInitParams(request,context,specType);
    initialize(request,context,specType);
  }
  
  // Private
  
  private void initialize(HttpServletRequest request, ServletContext context, String specType)
    throws SQLException
  {
    m_specType = specType;

    m_request = request;
    m_context = context;
    m_console = EMServletUtil.getConsoleServletPath(m_context);
    m_specDest = new StringBuffer().append(m_console).append(s_specDestRoot).toString();

    m_locale = m_request.getLocale();
    initContextType(); // must be at top-level
    m_emUser = LoginUtil.getUserName(m_request);
    initTargetInfo();
    initSearchTypes();
    
    initFromSpecType();
    // Built last because SpecListTwoDS is handed this object after every other field is set.
    initSpecListTable();

  }

  /**
   * Fetches the request parameter's context type. Please make the top-level API call.
   */  
  private void initContextType()
  {
    m_container = CMUIUtils.getParameterValue(m_request,"cmCtxType");
    if(m_container == null || m_container.equals(""))
    {
      m_container = "central";
    }
  }
 
  private void initFromSpecType()
  {
    ResourceBundle cmBundle = ResourceBundle.getBundle(ChangeMgrCommonMsg.class.getName(), m_locale);
    m_isBaseline = CMUIUtils.isBaselineType(m_specType);
    m_titleStr = CMUIUtils.getDisplayString(
      cmBundle, m_isBaseline ? "METADATA_BASELINES" : "METADATA_COMPARISONS");
  }

  private void initTargetInfo()
  {
    String[] targetInfo = CMUIUtils.getTargetInfo(m_request);
    // Target info is used only when exactly two elements come back; otherwise the target fields
    // keep their previous values, which are null on first construction.
    if(targetInfo != null && targetInfo.length == 2)
    {
      m_target = targetInfo[0];
      m_targetType = targetInfo[1];
    }
    // Specify filter if target is available.
    if(m_target != null && m_targetType != null)
    {
      initSearchInfo();  
    }
  }  
  
  private void initSearchInfo()
  {
    if(m_target != null && m_targetType != null)
    {
      // Only single-instance and cluster database target types set a filter; other target types
      // keep the NAME default.
      if ("oracle_database".equals(m_targetType) ||
          "rac_database".equals(m_targetType))
      {
        m_searchType= "DATABASE";
        m_searchValue = m_target;
      }
    }
  }
    
  private void initSearchTypes()
  {
    // Built as non-selectable and filled from SpecListDescriptors.S_TYPES_SEARCH in the request
    // locale.
    m_searchTypes = new GenDataObjectList(false);
    CMUIUtils.populateGenList(m_locale, m_searchTypes, SpecListDescriptors.S_TYPES_SEARCH ,null);
  }
    
    
  private void initSpecListTable()
    throws SQLException
  {
    // Each call creates a fresh data source and table, which is how refreshSpecListTable reloads
    // the list.
    m_specListTable = new SpecListTableUI(new SpecListTwoDS(this));
    m_selectedIndex = 0;
    m_unblockedIndex = 0;
  }
  
  private static void assertInitParams(HttpServletRequest request, ServletContext context, String specType)
    throws IllegalArgumentException
  {
    if(request == null)
    {
      throw new IllegalArgumentException("~~~ Failed to init: request.");
    }
    if(context == null)
    {
      throw new IllegalArgumentException("~~~ Failed to init: context.");
    }
    boolean isValidSpecType = false;
    String[] specTypes = SpecListDescriptors.S_TYPES_SPEC; 
    // This is a linear scan; a null specType matches nothing and is rejected.
    for(int i=0,count=specTypes.length; i<count; i++)
    {
      if(specTypes[i].equals(specType))
      { 
        isValidSpecType = true;
        break;
      }
    }
    if(!isValidSpecType)
    {
      throw new IllegalArgumentException("~~~ Failed to init: Unexpected specType.");
    }
    
  }

  // Interface impl
  
  public boolean getIsBaseline()
  {
    return m_isBaseline;
  }
  
  public boolean getIsComparison()
  {
    return !m_isBaseline;
  }
  
  public String getPeerLinkDest()
  {
    String peerContext = null;    
    // Links to the opposite spec kind, always with the "central" context type regardless of
    // m_container.
    String viewStr = m_isBaseline ? "COMPARISONS" : "BASELINES"; // the opposite spec type
    return CMLinkUtils.getSpecListURL(m_context, m_target, m_targetType, "central", viewStr, "refreshSpec");
  }
  
  
  public void updateTargetInfo(String target, String targetType)
  {
    // Only a non-empty target name replaces the current one; the target type is left as it was.
    if(target != null && target.length() > 0)
      m_target = target;
  }
  
  public void updateRequest(HttpServletRequest request)
  {
    if(request != null)
    {
      m_request = request;
      if (m_specListTable != null)
      {
        // The cast relies on the table having been built around a SpecListTwoDS in
        // initSpecListTable.
        SpecListTwoDS twoDDs = (SpecListTwoDS)m_specListTable.getTwoDDataSource();
        twoDDs.updateRequest(request);
      }
    }
  }
  
  public void updateContext(ServletContext context)
  {
    if(context != null)
    {
      m_context = context;
      if (m_specListTable != null)
      {
        SpecListTwoDS twoDDs = (SpecListTwoDS)m_specListTable.getTwoDDataSource();
        twoDDs.updateContext(context);
      }
    }
  }
  
  public HttpServletRequest getRequestObject()
  {
    return m_request;
  }
  
  public ServletContext getContextObject()
  {
    return m_context;
  }
  
  public String getTarget()
  {
    return m_target;
  }
    
  public String getTargetType()
  {
    return m_targetType;
  }   

  public String getGuidAtTable(int index)
  {
    return (m_specListTable == null) ? null :m_specListTable.getGuidAtTable(index);
  }
  
  public void refreshSpecListTable()
    throws SQLException
  {
    initSpecListTable();
  }
    
  public String getContextType()
  {
    return m_container;
  }

  public String getSpecType()
  {
    return m_specType;
  }

  public void setSpecType(String specType)
  {
    m_specType = specType;
  }
  
  public String getSearchType()
  {
    return m_searchType;
  }

  public void setSearchType(String searchType)
  {
    m_searchType = searchType;
  }

  public DataObjectList getSearchTypes()
  {
    return m_searchTypes;
  }

  public String getSearchValue()
  {
    return m_searchValue;
  }

  public void setSearchValue(String searchValue)
  {
    m_searchValue = searchValue;
  }
  
  public TableUIDataSource getSpecListTable()
  {
    return m_specListTable;
  }

  public int getUnblockedIndex()
  {
    return m_unblockedIndex;
  }
  
  public int getSelectedIndex()
  {
    return m_selectedIndex;
  }
  
  public void setSelectedIndex(int index)
  {
    // Negative indexes clamp to 0; for example, index 3 with a first visible row of 20 gives an
    // unblocked index of 23. The table built by the constructor must exist.
    m_selectedIndex = index >= 0 ? index : 0;
    m_unblockedIndex = m_selectedIndex + m_specListTable.getIndexOfFirstVisibleRow();
  }  
  
  public String getSpecListDestination()
  {
    return m_specDest;
  }

  public String getTitleString()
  {
    return m_titleStr;
  }


  public Locale getLocale()
  {
    return m_locale;
  }
}
