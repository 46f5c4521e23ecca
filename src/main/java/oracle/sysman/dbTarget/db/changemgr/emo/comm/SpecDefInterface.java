/*
 * Contract for beans backing spec definition pages: spec type and page context, header display
 * fields, a versions table with its selected row, the page destination and title, and the
 * definition's schema, type and grants.
 */
package oracle.sysman.dbTarget.db.changemgr.emo.comm;

import java.util.Locale;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.data.TableUIDataSource;

/**
 *
 * Interface for spec definition pages.
 *
 */
public interface SpecDefInterface
{

    /**
     * The spec type.
     */
  public String getSpecType();
  
  public String getContextType();
  
  public Locale getLocale();
  
  public HttpServletRequest getRequestObject();
  
  public ServletContext getContextObject();
    
// display data
  public String getOwner();
  public String getName();
  public String getSource();
  public String getCreationDate();
  public String getDescription();
  
    /**
     * version tables.
     */
  public TableUIDataSource getVersionsTable();
  /**
   * The selected index refers to a row in the versions table returned above.
   */
  public int getSelectedIndex();
  public void setSelectedIndex(int selectedIndex);
  
  public String getSpecDefDestination();
  
  public String getTitleString();

// spec def display data
  public String getSchema();
  
  public String getType();
  public String getGrants();
}
