/*
 * Adds property accessors to DBInstance: a host link label that falls back to a not-available
 * message, and an OSM usage flag.
 */
package oracle.sysman.emo.smap;

public class InstancePropertiesBean extends DBInstance {

  public String getHostDetailsLinkLabel() {
     // A host name that is blank or only whitespace counts as missing.
     if(m_hostName !=null && m_hostName.trim().length() != 0)
       return m_hostName;
     else return getNotAvailableMsg();
  }

  public boolean getShowOsmUsage() {
    // Shown only for version 10 or later with a non-empty OSM target name; m_osmTargetName must
    // not be null here.
    return getInstanceVersion_gte10() && (m_osmTargetName.length() > 0);
  }

  public String getOsmTargetName() { return m_osmTargetName; }

  public String getListenerName() { return m_listenerName; }
}
