package oracle.sysman.emo.adm.instance.initparam;

import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.ResourceBundle;

import oracle.sysman.db.rsc.inst.InitParametersMsg;
import oracle.sysman.emo.adm.DBMonitoringObject;
import oracle.sysman.util.jdbc.EMConnection;

public class InitParamHistoryBean extends DBMonitoringObject
{

  private InitParamHistoryDS m_InitParamHistoryDS = null;

  private InitParamHistoryUIDS m_InitParamHistoryUIDS = null;

  private String m_paramName = null;

  public String m_dataType = null;

  public String m_isDefault = null;

  public String m_isDynamic = null;

  public ArrayList m_history = null;

  /**
   * Loads the parameter history through the initializer
   */
  public void init(EMConnection emc) throws SQLException
  {
    InitParamHistoryInitializer.initialize(this, emc);
  }

  public void setParamName(String paramName)
  {
    m_paramName = paramName;
  }

  public String getParamName()
  {
    return m_paramName;
  }

  /**
   * 
   * @return the data type of the parameter
   */
  public String getDataType()
  {
    return m_dataType;
  }

  /**
   * 
   * @return whether the parameter has its default value
   */
  public String getIsDefault()
  {
    return m_isDefault;
  }

  /**
   * 
   * @return isDynamic String determines whether the parameter is Dynamic "TRUE" or "FALSE"
   */
  public String getIsDynamic()
  {
    // Both "1" and "2" count as dynamic; null or any other value gives "FALSE".
    if ("1".equals(m_isDynamic) || "2".equals(m_isDynamic))
    {
      return "TRUE";
    }
    return "FALSE";
  }

  /**
   * Set the string 'isDynamic' to the specified value
   * @param val the value to be set
   */
  public void setIsDynamic(String val)
  {
    m_isDynamic = val;
  }

  /**
   * 
   * @return String with header information
   */
  public String getHeader()
  {
    // Looks up the bundle on every call using the bean's locale, so the title follows the current
    // locale.
    ResourceBundle rb = ResourceBundle.getBundle(InitParametersMsg.class.getName(), this.getLocale());
    MessageFormat fmt = new MessageFormat(rb.getString("INIT_HISTORY_TITLE"));
    String[] params = { m_paramName };
    return fmt.format(params);
  }

  /**
   * returns the table UI data source which contains UI nodes
   * 
   * @return table UI data source
   */
  public InitParamHistoryUIDS getInitParamHistoryUIDS()
  {
    // The UI data source is built once; later calls only swap in the current history list.
    if (m_InitParamHistoryUIDS == null)
    {

      m_InitParamHistoryDS = new InitParamHistoryDS(m_history);
      m_InitParamHistoryDS.setLocale(getLocale());
      m_InitParamHistoryUIDS = new InitParamHistoryUIDS(m_InitParamHistoryDS);

      m_InitParamHistoryUIDS.setIndexOfFirstVisibleRow(0);
    }
    else
    { // the table data source has been initialized, we do not need to create and
      // initialize
      // again. Just reset the row data
      m_InitParamHistoryDS.setObjects(m_history);
    }

    return m_InitParamHistoryUIDS;
  }

}
