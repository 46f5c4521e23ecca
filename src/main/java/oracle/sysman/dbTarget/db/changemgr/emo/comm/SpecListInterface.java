package oracle.sysman.dbTarget.db.changemgr.emo.comm;

import java.util.Locale;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DataObjectList;
import oracle.sysman.emSDK.data.TableUIDataSource;

/**
 * The interface used to communicate between Operations(Model) and 
 * Pages(View).
 */
public interface SpecListInterface {
  //-----------------------------
  // get Methods
  //-----------------------------
  /**
   * Returns the type of the Spec List page.
   */
  public String getSpecType();

  /** 
   * Returns the context type.
   */
  public String getContextType();

  /**
   * Returns the locale object.
   */
  public Locale getLocale();

  /**
   * Returns the current request object.
   */
  public HttpServletRequest getRequestObject();

  /**
   * Returns the servlet context object.
   */
  public ServletContext getContextObject();

  /**
   * Returns the current search type chosen. 
   */
  public String  getSearchType();

  /**
   * Sets the search type.
   */
  public void    setSearchType(String type);

  /**
   * Gets the list of search types available.
   */
  public DataObjectList getSearchTypes();

  /**
   * Gets the search value entered.
   */
  public String  getSearchValue();

  /**
   * Sets this search value. 
   */
  public void    setSearchValue(String val);

  /**
   * Gets the table data source representing the list of 
   * spec objects.
   */
  public TableUIDataSource getSpecListTable();

  /**
   * Gets the index selected on the spec list table.
   */
  public int getSelectedIndex();

  /**
   * Sets the index as selected on the spec list table.
   */
  public void   setSelectedIndex(int index);

  /**
   * Gets the destination to forward the responses to.
   */
  public String getSpecListDestination();

  /**
   * Returns the title string.
   */
  public String getTitleString();

}
