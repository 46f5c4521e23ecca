/*
 * Backs the resource consumer group pages: it holds current and original attribute objects, loads
 * roles and users from the database into the group attributes, and answers page getters and delete
 * checks. Outside the create flow, initializeAll runs initialize, which fills roles before
 * reconciling them and then users, and then initializes the lazily built group bean. The page
 * getters and setters each re-read the group attributes from the current attributes object before
 * touching them. Query helpers share one SQLVecHelper, and each one rebinds it to the current
 * connection before it runs. Messages come from a resource bundle that is resolved on first use.
 */
package oracle.sysman.emo.adm.instance.rsrcgrp;

import java.util.Collections;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emo.adm.DBObject;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.emo.adm.EMObjectSQLGenerator;
import oracle.sysman.emo.adm.instance.rsrcutil.SQLHelper;
import oracle.sysman.emo.adm.instance.rsrcutil.SQLVecHelper;
import oracle.sysman.emo.adm.instance.rsrcutil.StringComparator;
import oracle.sysman.util.jdbc.EMConnection;

public class RsrcgrpBean extends DBObject
{
  // VARIABLES
  private RsrcgrpSQLGenerator m_rsrcgrpSQLGenerator = null;
  private RsrcgrpGroupBean    m_rsrcgrpGroupBean = null;
  private SQLVecHelper        m_sqlHelper = new SQLVecHelper();
  private RsrcgrpGroupAttributes m_currentGroupAttributes = null;
  private RsrcgrpSelUsersTableBean   m_selUsersTableBean = null;
  private RsrcgrpAvailUsersTableBean m_availUsersTableBean = null;
  private String              m_originParam = null;

  // CONSTRUCTOR
  public RsrcgrpBean()
  {
    // Current and original attributes start as separate objects, so changes made to the current
    // copy can be compared against the original one.
    RsrcgrpAttributes currentAttributes = new RsrcgrpAttributes();

    this.setCurrentAttributes(currentAttributes);
    RsrcgrpAttributes originalAttributes = new RsrcgrpAttributes();
    this.setOriginalAttributes(originalAttributes);
  }

  // METHODS
  public void initializeAll() throws AdminObjectException
  {
    // A group that is still being created has nothing in the database to load, so both
    // initializations are skipped.
    if (!this.isCreating())
    {
      this.initialize();
      this.getRsrcgrpGroupBean().initialize();
    }
  }

  public void initialize() throws AdminObjectException
  {
    super.initialize();

      // get our SQLHelper ready
      EMConnection con = this.getEMConnection();
      // The shared helper must be bound to this call's connection before the role query in
      // refreshAvailRoles runs.
      m_sqlHelper.setEMConnection(con);

      // refresh the group props
      RsrcgrpGroupAttributes groupAttributes = this.refreshCurrentGroupAttributes();

      // reconcile the roles before the users are refreshed
      this.refreshAvailRoles(groupAttributes);
      // Roles are reconciled only after availRoles has been replaced by fresh query results, and
      // before the users are refreshed.
      groupAttributes.reconcileRoles();

      // now refresh the users
      this.refreshAvailUsers(groupAttributes, con);

  }
    public void onCommitError()
    {

        //Reclear the pending area
        SQLHelper sqlHelp = new SQLHelper(this.getEMConnection());
        // Clears any partial pending-area changes left by the failed commit, then creates and
        // submits an empty pending area.
        String cmd = "BEGIN\n dbms_resource_manager.clear_pending_area();\n dbms_resource_manager.create_pending_area();\n dbms_resource_manager.submit_pending_area();\n END;";
        sqlHelp.execute(cmd,null);

        //If the target is being created, then remove the consumer group.
        if (this.isCreating())
        {
            RsrcgrpGroupBean grpBn = this.getRsrcgrpGroupBean();
            if (null!=grpBn)
            {
                String groupName = grpBn.getGroupName();
                if ((null!=groupName)&&(0!=groupName.length()))
                {
                    // Only non-pending groups are listed, so the delete runs only when a group
                    // with exactly this name is present in the database.
                    Vector grpNames = getGroupNames();
                    //Delete the group only if it was found in the database
                    if ((null!=grpNames)&&(0!=grpNames.size())&&(-1!=grpNames.indexOf(groupName)))
                    {
                        EMConnection emc = getEMConnection();
                        Vector params = new Vector();
                        params.addElement(groupName);
                        SQLHelper sqlHelp1 = new SQLHelper(emc);
                        // The group name is passed as a bind parameter, not spliced into the
                        // PL/SQL text.
                        String cmd1 = "BEGIN\n dbms_resource_manager.clear_pending_area();\n dbms_resource_manager.create_pending_area();\n dbms_resource_manager.delete_consumer_group( consumer_group=> ? );\n dbms_resource_manager.submit_pending_area();\n END;";
                        sqlHelp1.execute(cmd1,params);
                    }
                }
            }
        }
    }


  public EMObjectSQLGenerator getSQLGenerator()
  {
    EMObjectSQLGenerator sqlGenerator = null;
    // The generator singleton is fetched on the first call and reused afterwards.
    if (null==m_rsrcgrpSQLGenerator)
    {
      m_rsrcgrpSQLGenerator = RsrcgrpSQLGenerator.getInstance();
    }
    sqlGenerator = m_rsrcgrpSQLGenerator;
    return sqlGenerator;
  }

  public EMObjectInitializer getInitializer()
  {
    DBRsrcgrpInitializer objectInitializer = null;
    // Only initialization type 0 has an initializer; any other type makes this return null.
    if (0==this.getInitializationType())
    {
      objectInitializer = DBRsrcgrpInitializer.getInstance();
    }
    return objectInitializer;
  }

  /*----------------------------------------------------------------------
   - getters and setters for the page fields
   -----------------------------------------------------------------------*/
  public Vector getAvailUsers()
  {
    // get the latest resource group props
    refreshCurrentGroupAttributes();

    // refresh the current attributes
    RsrcgrpAttributes currentAttributes = (RsrcgrpAttributes)(this.getCurrentAttributes());
    // Returns the list object held by the group attributes, so changes made by the caller show up
    // in those attributes.
    return m_currentGroupAttributes.availUsers;
  }
  public void setAvailUsers(Vector availUsers)
  {
    // get the latest resource group props
    refreshCurrentGroupAttributes();

    // refresh the current attributes
    RsrcgrpAttributes currentAttributes = (RsrcgrpAttributes)(this.getCurrentAttributes());
    m_currentGroupAttributes.availUsers = availUsers;
  }
  public Vector getAvailRoles()
  {
    // get the latest resource group props
    refreshCurrentGroupAttributes();

    return m_currentGroupAttributes.availRoles;
  }
  public void setAvailRoles(Vector availRoles)
  {
    // get the latest resource group props
    refreshCurrentGroupAttributes();

    m_currentGroupAttributes.availRoles = availRoles;
  }
  public String getRsrcgrpName()
  {
    return this.getName();
  }
  public void setRsrcgrpName(String name)
  {
    this.setName(name);
  }

  /*----------------------------------------------------------------------
   - refreshCurrentGroupAttributes refreshes the props of the consumer
   -    group, and caches them in an object on the server
   - @return the group attributes
   -----------------------------------------------------------------------*/
  private RsrcgrpGroupAttributes refreshCurrentGroupAttributes()
  {
    // get the latest resource group props
    m_currentGroupAttributes = (((RsrcgrpAttributes)(this.getCurrentAttributes())).m_rsrcgrpGroupAttributes);
    // When the current attributes carry no group attributes, a new empty object is used, and it is
    // not stored back into them.
    if (null == m_currentGroupAttributes)
      m_currentGroupAttributes = new RsrcgrpGroupAttributes();

    return m_currentGroupAttributes;
  }

  /*----------------------------------------------------------------------
   - getRsrcgrpGroupBean gets the bean object that represents the
   -   resource consumer group
   -----------------------------------------------------------------------*/
  public RsrcgrpGroupBean getRsrcgrpGroupBean()
  {
    // The group bean is built once and tied to this bean through setup.
    if (null==m_rsrcgrpGroupBean)
    {
      m_rsrcgrpGroupBean = new RsrcgrpGroupBean();
      m_rsrcgrpGroupBean.setup(this);
      if (m_rsrcgrpGroupBean.isCreating())
      {
        // set the group name
        this.setName("");
        // In create mode the object name is cleared first, and that cleared name is copied into
        // the group bean as its group name.
        m_rsrcgrpGroupBean.setGroupName(this.getName());
      }
    }
     return m_rsrcgrpGroupBean;
  }

  /*----------------------------------------------------------------------
   - refreshAvailRoles obtains the available roles and caches
   -   the results in the attributes object
   -----------------------------------------------------------------------*/
  private void refreshAvailRoles(RsrcgrpGroupAttributes groupAttributes)
  {

    // refresh the available roles
    String availRolesSQL = "SELECT role FROM sys.dba_roles ";
    // The result replaces any earlier list, and the sort that follows uses a case-insensitive
    // order, so for example "dba" sorts next to "DBA".
    groupAttributes.availRoles = (Vector) m_sqlHelper.executeQuery(availRolesSQL, null);

    // sort the values
    Collections.sort(groupAttributes.availRoles, String.CASE_INSENSITIVE_ORDER);
  }

  /*----------------------------------------------------------------------
   - refreshAvailUsers obtains the available users and caches
   -   the results in the attributes object
   -----------------------------------------------------------------------*/
  private void refreshAvailUsers(RsrcgrpGroupAttributes groupAttributes, EMConnection con)
  {
    // refresh the available users
    RsrcgrpSQLAvailUserHelper availUsersSQLHelper = new RsrcgrpSQLAvailUserHelper(con);
    // Runs with no parameters and replaces the cached user list. The list is then sorted with
    // comparator type 0, the same type that the available-users table uses for its user column.
    groupAttributes.availUsers = (Vector) availUsersSQLHelper.executeQuery(null);
 
    // sort the values
    StringComparator comp = new StringComparator(0);
    // The original users are rebuilt only after the user list has been sorted.
    Collections.sort(groupAttributes.availUsers, comp);

    // refresh the original users
    groupAttributes.refreshOrigUsers();
  }

  public Vector getParentPlans()
  {
    String grpName = this.getName();
    // A null or empty group name returns null without running a query.
    if ((null==grpName)||(0==grpName.length()))
      return null;
    Vector parameters = new Vector();
    parameters.addElement(grpName);
    EMConnection con = this.getEMConnection();
    m_sqlHelper.setEMConnection(con);
    // Only directives that are not pending are counted, the same rule the command handler uses to
    // block a delete.
    String sql = "SELECT plan FROM sys.dba_rsrc_plan_directives WHERE group_or_subplan = ? "+
                 "AND (status <> 'PENDING' OR status IS NULL)";
    return (Vector)m_sqlHelper.executeQuery(sql,parameters);
  }

  public Vector getGroupNames()
  {
    EMConnection con = this.getEMConnection();
    m_sqlHelper.setEMConnection(con);
    String sql = "SELECT consumer_group FROM sys.dba_rsrc_consumer_groups "+
                 "WHERE (status <> 'PENDING' OR status IS NULL)";
    return (Vector)m_sqlHelper.executeQuery(sql, null);
  }

  public String getUpperCaseFromDBLocale(String name)
  {
    String nameUpper = "";
    EMConnection con = this.getEMConnection();
    m_sqlHelper.setEMConnection(con);
    String upperCaseSQL = "SELECT nls_upper( ? ) FROM dual ";
    Vector param = new Vector();
    param.addElement(name);
    // The upper-casing is done by the database's nls_upper, so it follows database NLS rules
    // rather than the Java locale. When no row comes back, the initial value is returned.
    Vector rows = (Vector)m_sqlHelper.executeQuery(upperCaseSQL,param);
    if ((null!=rows) && (!rows.isEmpty()))
      nameUpper = (String)(rows.firstElement());
    return nameUpper;
  }

  /*----------------------------------------------------------------------
   - Instance vars holding page elements like tables
   -----------------------------------------------------------------------*/
  public void setUserTableBean(RsrcgrpSelUsersTableBean userTableBean)
  {
    m_selUsersTableBean = userTableBean;
  }
  public RsrcgrpSelUsersTableUIDataSource getUserTable()
  {
    RsrcgrpSelUsersTableUIDataSource userTable = null;
    // Returns null until setUserTableBean has been called.
    if (null != m_selUsersTableBean)
    {
       userTable = m_selUsersTableBean.getUserTable();
    }
    return userTable;
  }

  public RsrcgrpSelUsersTableUIDataSource getUserViewTable()
  {
    RsrcgrpSelUsersTableUIDataSource userTable = null;
    if (null != m_selUsersTableBean)
    {
       userTable = m_selUsersTableBean.getUserViewTable();
    }
    return userTable;
  }

  public void setAvailUserTableBean(RsrcgrpAvailUsersTableBean availUsersTableBean)
  {
    m_availUsersTableBean = availUsersTableBean;
  }
  public RsrcgrpAvailUsersTableUIDataSource getAvailUserTable()
  {
    RsrcgrpAvailUsersTableUIDataSource availUserTable = null;
    // Returns null until setAvailUserTableBean has been called.
    if (null != m_availUsersTableBean)
      availUserTable = m_availUsersTableBean.getAvailUserTable();
    return availUserTable;
  }

  public boolean validateDelete(String objectName, Hashtable invalidFields)
  {
    // determine if any of the delete constraints have not been met
    boolean isValid = true;

    // get the resource consumer group object
    setRsrcgrpName(objectName);

    // load the group's current properties
    RsrcgrpGroupAttributes currentGroupAttributes = refreshCurrentGroupAttributes();
    // The group bean is initialized so that the group's data is loaded. Any AdminObjectException
    // it throws is ignored, and the mandatory check still runs.
    RsrcgrpGroupBean currentGroupBean = getRsrcgrpGroupBean();
    try
    {
       currentGroupBean.initialize();
    }
    catch (AdminObjectException aoe)
    {
       // ignored
    }

        
    // a mandatory group cannot be deleted
    if (currentGroupAttributes.mandatory)
    {
      isValid = false;

      // The error is keyed by the localized consumer group label, so the caller's table gets one
      // entry per failed rule.
      Object errorObj = getString("CONSUMER_GROUP");
      Object errorMsg = getString("MANDATORY_GROUP_DELETE_ERROR");
      invalidFields.put(errorObj, errorMsg);
    }

    return isValid;
  }

  public void setOriginParam(String originParam)
  {
    m_originParam = originParam;
  }

  public String getOriginParam()
  {
    return m_originParam;
  }

  public String getGroupNameRequired()
  {
    String returnValue = "false";
    if (this.isCreating())
      returnValue = "uiOnly";
    return returnValue;
  }

  public String getGroupNameStyleClass()
  {
    String returnValue = "OraDataText";
    if (this.isCreating())
      returnValue = "OraFieldText";
    return returnValue;
  }

  public boolean getNotCreating()
  {
    return(!this.isCreating());
  }


  public boolean getDbVersionPre10()
  {
      EMConnection emc = this.getEMConnection();
      // True when the connected database reports a version lower than 10.0.0.
      return !(emc.isVersionEqualOrHigher("10.0.0"));

  }



  /*----------------------------------------------------------------------
   - The following is the code required to have messages read from a central
   - resource bundle
   -----------------------------------------------------------------------*/
  private static Class rsrcGroupMsgClass;

  public String getString(String key)
  {
    String str = getBundle().getString(key);
    return str;
  }

  private ResourceBundle getBundle()
  {
    // The message class is loaded on the first call and cached in the static field, and its name
    // together with getLocale() selects the bundle.
    return ResourceBundle.getBundle((rsrcGroupMsgClass == null ? (rsrcGroupMsgClass = classForName("oracle.sysman.db.rsc.inst.RsrcGroupMsg")) : rsrcGroupMsgClass).getName(), getLocale());
  }

  static Class classForName(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch(ClassNotFoundException e)
    {
      // A missing message class is rethrown as an unchecked NoClassDefFoundError, so callers of
      // getString need no checked exception handling.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
