/*
 * Presents a database's audit settings to the console pages as a DBObject bean. The constructor
 * installs separate AuditAttributes records as the current and original attributes. initialize has
 * DBAuditInitializer fill the current record over the EM connection, and every getter and setter
 * here reads or writes that current record. The boolean helpers treat a null or whitespace-only
 * string as unset. The hint and tab-label methods load the AuditMsg resource bundle for the bean's
 * locale and format values into its messages. The login name and selected tab are kept on the bean
 * itself, outside the record the initializer fills.
 */
package oracle.sysman.emo.adm.security.audit;

import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.db.rsc.sec.AuditMsg;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.emo.adm.DBObject;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.emo.adm.EMObjectSQLGenerator;

public class Audit extends DBObject implements AuditConstants
{

  public static final String TEXT_KEY  = "textKey";
  public static final String VALUE_KEY = "valueKey";

  private Vector m_selectedValues      = new Vector();
  private String m_loginName           = "";
  private int    m_selectedTab         = 0;

  public Audit()
   {
    // Two distinct records, so the setters below, which all write the current record, leave the
    // original record untouched.
    setCurrentAttributes (new AuditAttributes ());
    setOriginalAttributes(new AuditAttributes ());
  }

  public void initializeAll()
    throws AdminObjectException
  {
    // For an object still being created nothing is read, so the attributes keep their defaults:
    // empty strings, zero counts and false flags.
    if ( !isCreating() )
      {
        initialize ();
      }
  }

  public void initialize()
    throws AdminObjectException
  {
      getInitializer().initialize (getCurrentAttributes(), getEMConnection());
  }

  public void reInit()
    throws AdminObjectException
  {
      // Same as initialize, but through the initializer's three-argument form with 0 as the extra
      // argument.
      getInitializer().initialize (getCurrentAttributes(), getEMConnection(), 0);
  }

   /**
   * Returns the SQL generator for this object. Audit settings have none,
   * so this always returns null.
   */
  public EMObjectSQLGenerator getSQLGenerator()
  {
    return null;
  }
  /**
   * Gets the initializer used to fill in the audit attributes.
   */
  public EMObjectInitializer getInitializer()
  {
    return DBAuditInitializer.getInstance ();
  }

  public void validate(Hashtable errors)
  {
      super.validate(errors);
  }

  public String getAuditTrail()
  {
    return ((AuditAttributes)getCurrentAttributes()).m_auditTrail;
  }

  public boolean getHasAuditTrail()
  {
    String auditTrail = getAuditTrail();
    // Blank counts as absent: null, "" and "   " all give false, while " DB " gives true.
    return auditTrail == null ? false : auditTrail.trim().length() > 0;
  }

  public boolean getNoAuditTrail()
  {
    return ! getHasAuditTrail();
  }

  /*
   * Helper method that returns true if audit trail is set to OS.
   */
  public boolean isAuditTrailSetToOS()
  {
    // The match ignores case but nothing is trimmed, so "os" matches and "OS " does not.
    if (getHasAuditTrail())
       return  (getAuditTrail().compareToIgnoreCase("OS")==0);
    else
       return false;
  }

  /*
   * Helper method that returns true if the audit trail setting
   * contains XML.
   */
  public boolean isAuditTrailXML()
  {
    // Case-sensitive substring test, so "XML, EXTENDED" gives true but "xml" gives false.
    if (getHasAuditTrail())
       return (getAuditTrail().indexOf("XML") != -1);
    else
       return false;
  }

  /*
   * Helper method that returns true if File Destination string has
   * some text in it and Audit trail is not set to OS.
   */
  public boolean getShowFileDestHint()
  {
    // True only when a file destination is set and the trail is not OS; with the trail "os" the
    // hint is hidden whatever the destination holds.
    return ((getHasAuditFileDest()) && (!isAuditTrailSetToOS()));
  }


  /**
   * Returns the audit trail hint based on audit setting.
   * If auditing is not enabled, returns the not-valid hint string,
   * otherwise the hint formatted with the audit trail value.
   */
  public String getAuditTrailHint()
  {
    ResourceBundle bundle = null;
    String msg = "";
    MessageFormat msgf = null;
    Object[] msgfArgs = null;
    msgfArgs = new Object[1];
    // The bundle is looked up on every call, using the bean's locale rather than the JVM default.
    bundle=ResourceBundle.getBundle(AuditMsg.class.getName(),getLocale());
    msgfArgs[0] = getAuditTrail();    
    // A disabled or blank trail gives the fixed not-valid text; otherwise the trail value is
    // passed to the AUDIT_TRAIL_HINT pattern as argument 0.
    if (!isAuditEnabled())
      msg = bundle.getString("AUDIT_TRAIL_NOT_VALID_HINT");
    else
    {
      msgf = new MessageFormat(bundle.getString("AUDIT_TRAIL_HINT"));
      msg  = msgf.format(msgfArgs);
    }
    return msg;
  }

  /*
   * Helper method that returns true if audit is enabled i.e. if
   * audit trail is not set to NONE or FALSE
   */
  public boolean isAuditEnabled()
  {
    // Enabled means set and neither NONE nor FALSE, ignoring case: "DB" is enabled, while "none",
    // "False" and a blank trail are not.
    if (getHasAuditTrail())
      return ((getAuditTrail().compareToIgnoreCase("NONE")!=0) &&
             (getAuditTrail().compareToIgnoreCase("False")!=0));
    else
      return false;
  }

  public int getNumDefAudOptions()
  {
    return ((AuditAttributes)getCurrentAttributes()).m_numDefAudOpts;
  }

  public String getAuditFileDest()
  {
    return ((AuditAttributes)getCurrentAttributes()).m_auditFileDest;
  }

  public boolean getHasAuditFileDest()
  {
    String auditFileDest = getAuditFileDest();
    return auditFileDest == null ? false : auditFileDest.trim().length() > 0;
  }

  public boolean getNoAuditFileDest()
  {
    return ! getHasAuditFileDest();
  }

  public String getAuditSysOperations()
  {
    return ((AuditAttributes)getCurrentAttributes()).m_auditSysOp;
  }

  public boolean getHasAuditSysOperations()
  {
    String auditSysOp = getAuditSysOperations();
    return auditSysOp == null ? false : auditSysOp.trim().length() > 0;
  }

  public boolean getNoAuditSysOperations()
  {
    return ! getHasAuditSysOperations();
  }

  public int getNumAuditObjs()
  {
    return ((AuditAttributes)getCurrentAttributes()).m_iNumAuditObjs;
  }

  public int getNumAuditPrivs()
  {
    return ((AuditAttributes)getCurrentAttributes()).m_iNumAuditPrivs;
  }

  public int getNumAuditStmts()
  {
    return ((AuditAttributes)getCurrentAttributes()).m_iNumAuditStmts;
  }

  public String getAuditedPrivTabText()
  {
    ResourceBundle bundle = null;
    bundle=ResourceBundle.getBundle(AuditMsg.class.getName(),getLocale());

    // The count becomes argument 0 of the NUM_AUDITED_PRIVS pattern. The MessageFormat is built
    // without a locale, so any number formatting in it follows the JVM default locale, while the
    // pattern text comes from getLocale(); the objects and statements labels below work the same
    // way.
    MessageFormat msgf = new MessageFormat(bundle.getString("NUM_AUDITED_PRIVS"));
    Object [] msgfArgs = new Object[1];
    msgfArgs[0] = new Integer(getNumAuditPrivs());
    String retVal = msgf.format(msgfArgs);
    return retVal;
  }

  public String getAuditedObjsTabText()
  {
    ResourceBundle bundle = null;
    bundle=ResourceBundle.getBundle(AuditMsg.class.getName(),getLocale());

    MessageFormat msgf = new MessageFormat(bundle.getString("NUM_AUDITED_OBJS"));
    Object [] msgfArgs = new Object[1];
    msgfArgs[0] = new Integer(getNumAuditObjs());
    String retVal = msgf.format(msgfArgs);
    return retVal;
  }

  public String getAuditedStmtsTabText()
  {
    ResourceBundle bundle = null;
    bundle=ResourceBundle.getBundle(AuditMsg.class.getName(),getLocale());

    MessageFormat msgf = new MessageFormat(bundle.getString("NUM_AUDITED_STMTS"));
    Object [] msgfArgs = new Object[1];
    msgfArgs[0] = new Integer(getNumAuditStmts());
    String retVal = msgf.format(msgfArgs);
    return retVal;
  }

  public String getDestination()
  {
    // Same path prefix as the menu IDs in AuditConstants, and like them it has no /console part.
    return resolveURLPrefix("/database/security/audit/audit");
  }

  public DataObjectList getColumnHeaderData()
  {
    // Two header rows, each a dictionary with a single "text" entry; the labels are fixed English
    // strings, not bundle lookups.
    GenDataObjectList list = new GenDataObjectList(false);
    DictionaryData dobj1 = new DictionaryData();

    dobj1.put("text","Statement Option");
    list.addItem(dobj1);

    DictionaryData dobj2 = new DictionaryData();
    dobj2.put("text","SQL Statements and Operations");
    list.addItem(dobj2);

    return list;
  }

  /**
   * These setters assign straight into the current attributes record, with no checks on the value.
   */
  public void setUseRolePriv( String useRole )
  {
    ((AuditAttributes)getCurrentAttributes()).m_useRolePriv = useRole;
  }

  public String getUseRolePriv()
  {
    return ((AuditAttributes)getCurrentAttributes()).m_useRolePriv;
  }

  public void setConnect( boolean audConnect )
  {
    ((AuditAttributes)getCurrentAttributes()).m_connect = audConnect;
  }

  public boolean isConnect()
  {
    return ((AuditAttributes)getCurrentAttributes()).m_connect;
  }

  public void setResource( boolean audResource )
  {
    ((AuditAttributes)getCurrentAttributes()).m_resource = audResource;
  }

  public boolean isResource()
  {
    return ((AuditAttributes)getCurrentAttributes()).m_resource;
  }

  public void setDba( boolean audDba )
  {
    ((AuditAttributes)getCurrentAttributes()).m_dba = audDba;
  }

  public boolean isDba()
  {
    return ((AuditAttributes)getCurrentAttributes()).m_dba;
  }


  /**
   * The login name is a bean field, so initialize and reInit, which only refill the attributes
   * record, leave it as it was set.
   */
  public void setLoginName(String loginName)
  {
    m_loginName = loginName;
  }

  public String getLoginName()
  {
    return m_loginName;
  }


  /**
   * The tab index starts at 0 and is stored without any range check.
   */
  public void setSelectedTab( int selectedTab )
  {
    m_selectedTab = selectedTab;
  }

  public int getSelectedTab()
  {
    return m_selectedTab;
  }

}
