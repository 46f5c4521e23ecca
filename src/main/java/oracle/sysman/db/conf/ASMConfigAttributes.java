package oracle.sysman.db.conf;

import java.util.Enumeration;

import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.util.jdbc.EMConnection;

/**
 * This class contains the attributes for the ASM Configuration wizard.
 */
public class ASMConfigAttributes implements Cloneable {
  /** monitoring user name */
  public String m_monitorUserName = "SYS";

  /** monitoring user password */
  public String m_monitorUserPwd = "";

  /** holds the monitoring user password for validation */
  public String m_confirmMonitorUserPwd = "";

  /** monitoring user role */
  public String m_monitorUserRole = "SYSDBA";

  /** Current target data*/
  public DictionaryData m_target = null;
  public String m_targetType = "";
  /**sys credentilas connection (dbconfig code only)*/
  public EMConnection m_sysConn = null;
  public String m_hostName;

  /** boolean to host name text field is editable or not */
  boolean m_isHostNameReadOnly = true; 

  // emd url
  String m_emdURL;
  
  /**
   * Makes a shallow clone of this object.
   *
   * @return a clone of this object, or null if cloning is not supported
   */
  public Object clone() 
  {   
    // A shallow copy: the clone shares m_target, m_sysConn and any other referenced object with
    // this instance, and only the String and boolean fields become independent.
    Object clone = null;
    try {
      ASMConfigAttributes fullClone = (ASMConfigAttributes) super.clone ();

      clone = fullClone;
    }
    catch (CloneNotSupportedException e) 
    {
      // notify developer that clone method has been called where super.clone
      // throws a CloneNotSupportedException; this could happen in one of the subclasses
      // who does not implement Clonable Interface
      ;
    }
    // Null is returned only if super.clone throws, which cannot happen here because this class
    // implements Cloneable.
    return clone;
  }
/**
 * This method clones dictionary data with a null partition
 */
private DictionaryData cloneDictionaryData( DictionaryData dd ) {
  // Copies every key of the null partition into a new DictionaryData, so the top-level map is
  // separate but the values are the same objects.
  DictionaryData retval = null;
  if( null == dd ) {
    return retval;
  }
  retval = new DictionaryData();
  Enumeration enm = dd.keys( null );
  Object key = null;
  while( enm.hasMoreElements() ) {
    key = enm.nextElement();
    retval.put( key, dd.selectValue( null, key ) );
  }
  return retval;
}

  /**
   * Selects target data attributes.
   *
   * @param name a String that is the name of the target data attribute.
   *
   * @return an Object that is the target data attribute value.
   */
  public Object selectTargetValue(String name) 
  {
    Object value = null;
    // With no target data set, every lookup yields null rather than throwing.
    if (null != m_target)
      value = m_target.selectValue(null, name);
    return value;
  }
  
}
