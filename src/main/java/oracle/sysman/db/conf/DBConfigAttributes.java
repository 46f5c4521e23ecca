package oracle.sysman.db.conf;

import java.util.Enumeration;

import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.db.util.GenDataObjectList;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.emd.dtd.TargetProperties;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.util.jdbc.EMConnection;

/**
 * This class contains the attributes for the database Configuration wizard.
 */
public class DBConfigAttributes implements Cloneable 
{
  /** Monitor State  */
  int m_monitorState = 0;  
  /** Job System State */
  String m_pkgState = "0";
  /** Install Repository State */
  String m_installPkgs = "0";
  /** SYSDBA name */
  String m_sysName = "SYS";
  /** SYSDBA password */
  String m_sysPassword = "";
  /** SYSDBA role */
  String m_sysRole = "SYSDBA";
  /** DBSNMP user password */
  String m_dbmPassword = "";
  /** DBSNMP password for sync with xmldb. */
  String m_syncDbmPassword = "";
  /** DBSNMP password for confirmation. */
  String m_confirmDbmPassword = "";
  /** STATSPACK user password */
  String m_spPassword = "";
  /** STATSPACK Default tablespace. */
  String m_spDefTbsp = "";
  /** STATSPACK Temp tablespace. */
  String m_spTmpTbsp = "";
  /** Host User name */
  String m_hostUserName = "";
  /** Host Password */
  String m_hostPassword = "";

  /** 
   *  records the original state of the DIAG_ADVISOR
   * - True:  DIAG_ADVISOR is installed, might be disabled
   * - False: DIAG_ADVISOR is not installed, might be enabled
   */  
  boolean m_isInstallDM = false;
  /** target instance */
  TargetInstance   m_targetInst = null; 
   /** 
   * - True:  DBSNMP user already installed
   * - False: DBSNMP user not install, might be enabled
   */  
  boolean m_isInstallDBM = true;

    /** 
      *Is StatsPack installed
   * - True:   StatsPack is installed 
   * - False:  StatsPack is not install 
   */  
  boolean m_isInstallSP = true;
  /** 
   *  Statistics collection level for StatsPac 
   *            0 = LEVEL_NONE
   *            1 = LEVEL_NORMAL;
   *            2 = LEVEL_ACTIVITY;
   *            3 = LEVEL_MIMIMUM;
   *            4 = LEVEL_PLAN;
  */
  int m_spColLevel = 0;
  /** 
   * statistics collection interval for STATSPACK in minutes
  */
  String m_spColInterval = "1";
  /** 
   * job queue state
  */
  int m_jobQueue = 0;

  /** 
   * - True:  local DBA role credentials are valid, should not be prompted
   * - False: local username credentials are not valid, should be prompted
   */  
  boolean m_isCredentials = true;
  /** sys credentilas connection (dbconfig code only)*/
  EMConnection m_sysConn = null;
  /** sys syncdb credentilas connection (dbconfig code only)*/
  EMConnection m_syncConn = null;
  /** Is 9.0 or greater database  */
  boolean m_isGE90 = false;
  /** Is 10.1 or greater database  */
  boolean m_isGE101 = false;
  /** Host name */
  String m_hostName;
  /** boolean to host name text field is editable or not   */
  boolean m_isHostNameReadOnly = true; 
  /** the Emd URL target is discovered from */
  String m_emdURL;
  /** Monitoring user name */
  String m_monitorUser = "dbsnmp";
  /** Default user name */
  String m_defaultUser = "dbsnmp";

  /** Database Role */
  String m_role = "NORMAL";

  boolean m_isMount = false;
  GenDataObjectList m_cPropsList = null;
  boolean m_perfstatLocked = false;

  
  /**
   * Makes this object a logical clone of itself.
   * To cleanly clone objects with internal references, 
   * overriding clone is not adequate. So this method 
   * also clones the target instance and the custom properties list.
   *
   * @return a logical clone of this object
   */
public Object clone() 
{   
  Object clone = null;
  try 
  {
    // super.clone shares all references, so the target instance and properties list are replaced
    // below with copies.
    DBConfigAttributes fullClone = (DBConfigAttributes) super.clone ();
    fullClone.m_targetInst = cloneTargetInstance();
    // Cleared first so a clone of an object without a list never shares this object's list.
    fullClone.m_cPropsList = null;
    if( null != m_cPropsList ) {
      fullClone.m_cPropsList = new GenDataObjectList( false );
      // getMax is used as the item count; each map is copied key by key, but its values stay
      // shared.
      int size = m_cPropsList.getMax();
      for( int ii = 0; ii < size; ii++ ) {
        fullClone.m_cPropsList.addItem( cloneDictionaryData((DictionaryData)m_cPropsList.getItem( ii )));
      }
    }
    clone = fullClone;
  }
  catch (CloneNotSupportedException e) 
  {
    // notify developer that clone method has been called where super.clone
    // throws a CloneNotSupportedException; this could happen in one of the subclasses
    // who does not implement Clonable Interface
  }
  return clone;
}
/**
 * This method clones dictionary data with a null partition
 * it clones objects only by reference but that is okay because
 * the data in the lists is expected to become immutable after
 * they are added to the list
 */
private DictionaryData cloneDictionaryData( DictionaryData dd ) {
  if( null == dd ) {
    return null;
  }
  DictionaryData retval = new DictionaryData();
  Enumeration enm = dd.keys( null );
  Object key = null;
  while( enm.hasMoreElements() ) {
    key = enm.nextElement();
    retval.put( key, dd.selectValue( null, key ) );
  }
  return retval;
}
/**
 * Declared to throw CloneNotSupportedException so a failing property clone is handled by the catch
 * in clone.
 */
private TargetInstance cloneTargetInstance() throws CloneNotSupportedException
{
  if( null == m_targetInst ) {
    return null;
  }
  // Create a new Target Instance
  TargetInstance ti = new TargetInstance(m_targetInst.getType(),
              m_targetInst.getName(),
              m_targetInst.getName(),
              m_targetInst.getVersion(),
              m_targetInst.getHost());
  // Get the properties from each, clone the property, add it to my copy then return
  // the copy
  TargetProperties tps = m_targetInst.getProperties();
  TargetProperties cloneTps = ti.getProperties();
  Enumeration enm = tps.elements();
  while( enm.hasMoreElements() ) {
    // Each property is cloned so edits to the copy's properties do not change this instance's
    // target.
    cloneTps.setProperty( (TargetProperty)((TargetProperty)enm.nextElement()).clone() ); 
  }
  return ti;
}
}
