/*
 * Keeps a caller-supplied Vector of values and a locale, and exposes them as a
 * SelectValueDataSource wrapped in a SelectValueUIDataSource. setValues should be called before
 * getValueDataSource, whose first call builds both objects.
 */
package oracle.sysman.emo.adm;

import java.util.Locale;
import java.util.Vector;

import oracle.sysman.emSDK.admObj.AdminObject;

public class SelectValueObject extends AdminObject
{

  private String m_destination = null;
  private Vector m_values = null;
  private Locale m_locale = Locale.getDefault();
  private SelectValueDataSource m_valueDataSource = null;
  private SelectValueUIDataSource m_valueUIDataSource = null;
  
  
  public void setLocale(Locale locale)
  {
    m_locale = locale;
  }

  public void setValues(Vector values)
  {
    m_values = values;
  }
  
  public String getDestination()
  {
     return m_destination;
  }

  public void setDestination(String page)
  {
    m_destination = page;

  }
  
  public void setPageName(String pageName)
  {
  // Empty implementation
  }
  
  public SelectValueUIDataSource getValueDataSource()
  {    
    if (m_valueUIDataSource == null)
    {
      m_valueDataSource = new SelectValueDataSource(m_values,m_locale);
      m_valueUIDataSource = new SelectValueUIDataSource(m_valueDataSource);
    }
    else
    {
      // The data source keeps this same Vector and re-sorts it in place by its last requested
      // sort, so the caller's vector order can change.
      m_valueDataSource.setValues(m_values);
    }
    
    return m_valueUIDataSource;
  }
}
