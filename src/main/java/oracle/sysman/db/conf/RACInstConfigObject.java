/*
 * Keeps the editable property list and target properties for one cluster database instance in
 * step. postInitRacProps scans the property list once, records where Port, SID, MachineName,
 * UserName, password and Role sit, and sets which entries are read-only. The index-based getters
 * and the read-only toggles then use those recorded positions. setPropValue writes each change to
 * the matching list entry and to the target instance's properties, and updateProps uses it to
 * carry credentials across a template reload.
 */
package oracle.sysman.db.conf;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Vector;

import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.emd.dtd.TargetProperties;

import org.xml.sax.SAXException;

public class RACInstConfigObject extends DBConfigObject
{
  private static final String CLS_DB_INST_DISPLAY_TYPE = "Cluster Database Instance";

  /**
   * Position of the property in m_current.m_cPropsList, or -1 if the last scan did not find it;
   * every index reader checks for -1 first.
   */
  protected int hostIndex = -1;
  protected int portIndex = -1;
  protected int sidIndex = -1;
  protected int userNameIndex = -1;
  protected int passwordIndex = -1;
  protected int roleIndex = -1;


  public RACInstConfigObject() { }

  public RACInstConfigObject(String emdUrl, String targetName, Locale locale)
  {
     super(emdUrl, targetName, locale);
     m_displayType = CLS_DB_INST_DISPLAY_TYPE;
  }

  public RACInstConfigObject(Vector hosts,
                             Vector emdUrls,
                             Locale locale) throws Exception
  {
     super((String)emdUrls.elementAt(0), locale);
     m_displayType = CLS_DB_INST_DISPLAY_TYPE;

     // The scan runs here so that the index fields are filled before anything reads host, port or
     // SID by position.
     postInitRacProps();
     setClusterHostsEmdUrls(hosts, emdUrls);
  }

  public RACInstConfigObject(Vector hosts,
                             Vector emdUrls,
                             TargetInstance targetInst,
                             String targetName,
                             Locale locale) throws Exception
  {
     super(targetName, targetInst, locale);
     m_displayType = CLS_DB_INST_DISPLAY_TYPE;

     postInitRacProps();
     setClusterHostsEmdUrls(hosts, emdUrls);
  }

  public String getPropValue(String propName)
  {
    if (m_current.m_targetInst == null)
    {
      return "";
    }

    TargetProperties tp = m_current.m_targetInst.getProperties();

    return tp.getValue(propName);
  }

  /**
   * Updates the first list entry whose propName matches, then mirrors the value into the target
   * properties. A null value or a missing property list makes the call do nothing at all.
   */
  protected void setPropValue(String aPropName, String aPropValue) throws SAXException
  {
    if (m_current.m_cPropsList == null || aPropValue == null)
      return;

    // isSecret stays false if no entry matches or the matching entry has no isSecret flag, so the
    // value is then stored as a plain property.
    boolean isSecret = false;
    for (int i = 0; i < m_current.m_cPropsList.getLength(); i++) {
      DictionaryData dd = (DictionaryData)m_current.m_cPropsList.getItem(i);
      String propName = (String)dd.selectValue(null,"propName");
      if (aPropName.equals(propName))
      {
        dd.put("propValue", aPropValue);

        Boolean usSecret = (Boolean)dd.selectValue(null,"isSecret");
        if (usSecret != null)
        {
          isSecret = usSecret.booleanValue();
        }

        break;
      }
    }

    if (m_current.m_targetInst != null)
    {
      TargetProperties tp = m_current.m_targetInst.getProperties();
      if (tp != null)
      {
        // A secret entry is written with the extra true argument, but the all-asterisk value is
        // not written. For example, setMonPassword("******") on a secret password entry changes
        // only the list entry and leaves the stored password as it was.
        if (isSecret && !"******".equals(aPropValue))
          tp.setValue(aPropName, aPropValue, true);

        if (!isSecret)
        tp.setValue(aPropName, aPropValue);
      }
    }
  }

  public void setOracleHome(String aOracleHome) throws SAXException
  {
    setPropValue("OracleHome", aOracleHome);
  }

  public void setMonUserName(String aUserName) throws SAXException
  {
    setPropValue("UserName", aUserName);
  }

  public void setMonPassword(String aPassword) throws SAXException
  {
    setPropValue("password", aPassword);
  }

  public void setConnectRole(String aRole) throws SAXException
  {
    setPropValue("Role", aRole);
  }

  public void setHost(String aHost) throws SAXException
  {
    setPropValue("MachineName", aHost);
  }

  /**
   * One Boolean is shared by the user name, password and role entries. Any of them whose index is
   * still -1 is skipped.
   */
  public void setDBCredReadOnly(boolean aIsReadOnly)
  {
    if (m_current.m_cPropsList == null)
      return;

    Boolean isReadOnly = null;

    isReadOnly = new Boolean(aIsReadOnly);
    if (userNameIndex >= 0)
    {
      DictionaryData dd = (DictionaryData)m_current.m_cPropsList.getItem(userNameIndex);
      dd.put("isReadOnly", isReadOnly);
    }
    if (passwordIndex >= 0)
    {
      DictionaryData dd = (DictionaryData)m_current.m_cPropsList.getItem(passwordIndex);
      dd.put("isReadOnly", isReadOnly);
    }
    if (roleIndex >= 0)
    {
      DictionaryData dd = (DictionaryData)m_current.m_cPropsList.getItem(roleIndex);
      dd.put("isReadOnly", isReadOnly);
    }
  }

  public void setMonUserNameReadOnly(boolean aIsReadOnly)
  {
    if (m_current.m_cPropsList == null)
      return;

    if (userNameIndex >= 0)
    {
      DictionaryData dd = (DictionaryData)m_current.m_cPropsList.getItem(userNameIndex);
      dd.put("isReadOnly", new Boolean(aIsReadOnly));
    }
  }

  /**
   * Indices are list positions at the time of this scan. If the list is rebuilt later, the scan
   * has to run again before the getters below return the right entries.
   */
  public void postInitRacProps()
  {
    if (m_current.m_cPropsList == null)
      return;

    for (int i = 0; i < m_current.m_cPropsList.getLength(); i++) {
      DictionaryData dd = (DictionaryData)m_current.m_cPropsList.getItem(i);
      String propName = (String)dd.selectValue(null,"propName");
      if ("Port".equals(propName))
      {
        portIndex = i;
      }
      else if ("SID".equals(propName))
      {
        sidIndex = i;
      }
      else if ("MachineName".equals(propName))
      {
        hostIndex = i;
        // The host stays editable, while OracleHome and all three credential entries are locked.
        dd.put("isReadOnly",Boolean.FALSE);
      }
      else if ("OracleHome".equals(propName))
      {
        dd.put("isReadOnly", Boolean.TRUE);
      }
      else if ("UserName".equals(propName))
      {
        userNameIndex = i;
        dd.put("isReadOnly", Boolean.TRUE);
      }
      else if ("password".equals(propName))
      {
       passwordIndex = i;
       dd.put("isReadOnly",Boolean.TRUE);
      }
      else if ("Role".equals(propName))
      {
        roleIndex = i;
        dd.put("isReadOnly",Boolean.TRUE);
      }
    }
  }

  /**
   * Reads propValue straight from the recorded entry rather than from the target properties. It
   * returns null when the Port entry was not found.
   */
  public String getPort()
  {
    if (portIndex == -1)
      return null;

    DictionaryData dd = (DictionaryData)m_current.m_cPropsList.getItem(portIndex);
    return (String)dd.selectValue(null,"propValue");
  }

  public String getSid()
  {
    if (sidIndex == -1)
      return null;

    DictionaryData dd = (DictionaryData)m_current.m_cPropsList.getItem(sidIndex);
    return (String)dd.selectValue(null,"propValue");
  }

  public String getHost()
  {
    if (hostIndex == -1)
      return null;

    DictionaryData dd = (DictionaryData)m_current.m_cPropsList.getItem(hostIndex);
    return (String)dd.selectValue(null,"propValue");
  }

  public String getMonUserName()
  {
    return getPropValue("UserName");
  }

  public String getMonPassword()
  {
    return getPropValue("password");
  }

  public String getConnectRole()
  {
    return getPropValue("Role");
  }

  /**
   * Replaces the working attributes with a clone of the saved original, which discards every edit
   * made since that original was taken.
   */
  public void onCancel()
  {
    m_current = (DBConfigAttributes) m_original.clone();
  }

  public void updateProps(ArrayList aTemplateList) throws SAXException
  {    
    // backup user credential values
    String userName = getMonUserName();
    // The credentials are read before the superclass reload, which may replace their values, and
    // are written back afterward through setPropValue.
    String password = getMonPassword();
    String role = getConnectRole();
    // The restores below act only on entries that exist after the reload, because setPropValue
    // skips names that are not in the list.
    super.updateProps(aTemplateList);

    // restore user credential values
    setMonUserName(userName);
    setMonPassword(password);
    setConnectRole(role);

    // change to read only
    setDBCredReadOnly(true);

    //-- synchronize emdUrl
    synchronizeEmdUrl();
  }


} //RACInstConfigObject
