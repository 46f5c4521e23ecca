package oracle.sysman.emo.adm.instance.rsrcgrp;

import java.util.Collections;
import java.util.Vector;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.Attributes;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.emo.adm.instance.rsrcutil.SQLVecHelper;
import oracle.sysman.emo.adm.instance.rsrcutil.StringComparator;
import oracle.sysman.util.jdbc.EMConnection;

/**
 * A class that initializes resource manager consumer group object Attributes.
 *
 */
public class DBRsrcgrpGroupInitializer extends EMObjectInitializer
{
  // Instance Members ---------------------------------------------------------
  /**
   * The static, singleton instance of this class.
   */
  private static DBRsrcgrpGroupInitializer  s_instance   = null;

  // Static Methods -----------------------------------------------------------
  /**
   * Retrieves the singleton instance of this class.
   *
   * @return the class instance.
   */
  public static DBRsrcgrpGroupInitializer getInstance()
  {
    if (null == s_instance)
    {
      s_instance = new DBRsrcgrpGroupInitializer();
    }

    return s_instance;
  }

  // Constructors -------------------------------------------------------------
  private DBRsrcgrpGroupInitializer()
  {
  }

  // Instance Methods ---------------------------------------------------------
  /**
   * Initialize an resource manager consumer group Attributes object using the 
   * given parameters and an EMConnection.
   *
   * @param  attributes attributes to initialize.
   * @param  conn The EMConnection to the target Oracle database.
   * @exception AdminObjectException
   */
  public void initialize(Attributes attributes, EMConnection conn)
    throws AdminObjectException
  {
    RsrcgrpAttributes  rsrcgrpAttributes = (RsrcgrpAttributes )attributes;
    RsrcgrpGroupAttributes m_rsrcgrpGroupAttributes = 
      rsrcgrpAttributes.m_rsrcgrpGroupAttributes;

    // the group helper fills the attributes from the query result
    RsrcgrpSQLGroupHelper m_sqlHelper = new RsrcgrpSQLGroupHelper(conn);
    m_sqlHelper.setAttributes(attributes);

    String sql = getGeneralInitializationSQL(conn);

    // set up the placeholder vector, then run the query
    Vector placeHolders = new Vector();
    placeHolders.addElement( rsrcgrpAttributes.name );
    // The name is bound to a LIKE, so a name containing % or _ may match more than one group.
    m_sqlHelper.executeQuery( sql,placeHolders);

    // Users must be loaded before reconcileUsers and refreshOrigUsers, which act on the freshly
    // loaded list.
    refreshSelUsers( m_rsrcgrpGroupAttributes, conn );
     m_rsrcgrpGroupAttributes.reconcileUsers();
    m_rsrcgrpGroupAttributes.refreshOrigUsers();
    refreshSelRoles(m_rsrcgrpGroupAttributes, conn);
    m_rsrcgrpGroupAttributes.reconcileRoles();
  }
  
  /**
   * Excludes pending rows and OTHER_GROUPS; a null status still counts as current.
   */
  protected String getGeneralInitializationSQL
    (EMConnection conn)
  {		       
    String sql = 
      "SELECT consumer_group, mandatory, comments, cpu_method " +
      "FROM sys.dba_rsrc_consumer_groups " + 
      "WHERE consumer_group like ? " +
      "AND (status <> 'PENDING' OR status IS NULL)" +
      "AND NOT consumer_group='OTHER_GROUPS'" +  // group not be OTHER_GROUPS
      "ORDER BY 1";

    return( sql );
  }

  /**
   * Loads the selected users of this consumer group into the attributes
   * and sorts them by the first column.
   */
  private void refreshSelUsers(RsrcgrpGroupAttributes rsrcgrpGroupAttributes,EMConnection conn)
  {
    Vector placeHolders = new Vector();
    placeHolders.addElement( rsrcgrpGroupAttributes.groupName );
    RsrcgrpSQLUserAttrHelper m_sqlHelper = new RsrcgrpSQLUserAttrHelper(conn);
    rsrcgrpGroupAttributes.selUsers = (Vector)m_sqlHelper.executeQuery(placeHolders);
    StringComparator strComp = new StringComparator(0); 
    //  col 0 
    Collections.sort(rsrcgrpGroupAttributes.selUsers,strComp);
  }
  
  /**
   * Loads the selected roles of this consumer group into the attributes.
   */
  private void refreshSelRoles(RsrcgrpGroupAttributes rsrcgrpGroupAttributes, EMConnection conn)
  {
    String sql = "SELECT grantee " +
      "FROM sys.dba_rsrc_consumer_group_privs " +
      "WHERE granted_group = ?";

    Vector placeHolders = new Vector();
    placeHolders.addElement( rsrcgrpGroupAttributes.groupName );
    rsrcgrpGroupAttributes.selRoles = (Vector)new SQLVecHelper(conn).executeQuery(sql, placeHolders);
    // Roles are sorted case-insensitively, while users are sorted with the column-0 comparator.
    Collections.sort(rsrcgrpGroupAttributes.selRoles,String.CASE_INSENSITIVE_ORDER);
  }

} //DBRsrcgrpGroupInitializer
