package oracle.sysman.emo.adm.security.audit;

import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.emo.adm.EMObjectInitializer;

/**
 * The AuditItem is used to keep track of the original and current view of a
 * single Privilege audit item object.
 */
public class AuditPrivilegeItem extends BaseAuditItem
{
  /*
   * Class constructor.
   */
  public AuditPrivilegeItem()
  {
    // Set up the current and original privilege item attributes
    setCurrentAttributes(new AuditPrivItemAttributes());
    // The current and original attributes are separate objects. Every setter below writes only the
    // current set, so the original set is left as it was.
    setOriginalAttributes(new AuditPrivItemAttributes());
  }

  /**
   * Set the selected state of the Connect role.
   *
   * @param state <tt>boolean</tt> value containing the new select state.
   */
  public void setConnect(boolean state)
  {
    ((AuditPrivItemAttributes)getCurrentAttributes()).m_roleConnect = state;
  }

  /**
   * Return the selected state of the Connect role.
   *
   * @return <tt>boolean</tt> The selected state.
   */
  public boolean getConnect()
  {
    return ((AuditPrivItemAttributes)getCurrentAttributes()).m_roleConnect;
  }

  /**
   * Set the selected state of the DBA role.
   *
   * @param state <tt>boolean</tt> value containing the selection state.
   */
  public void setDba(boolean state)
  {
    ((AuditPrivItemAttributes)getCurrentAttributes()).m_roleDBA = state;
  }

  /**
   * Return the selected state of the DBA role.
   *
   * @return <tt>boolean</tt> value containing the selected state.
   */
  public boolean getDba()
  {
    return ((AuditPrivItemAttributes)getCurrentAttributes()).m_roleDBA;
  }

  /**
   * Set the selected state of the Resource role.
   *
   * @param state <tt>boolean</tt> value containing the selection state.
   */
  public void setResource(boolean state)
  {
    ((AuditPrivItemAttributes)getCurrentAttributes()).m_roleResource = state;
  }

  /**
   * Return the selected state of the Resource role.
   *
   * @return <tt>boolean</tt> value containing the selection
   *         state.
   */
  public boolean getResource()
  {
    return ((AuditPrivItemAttributes)getCurrentAttributes()).m_roleResource;
  }

  /**
   * Set the list of the available Privileges.
   *
   * @param privileges <tt>Vector</tt> containing the available Privileges.
   */
  public void setAvailPrivilegeOptions(Vector privileges)
  {
    ((AuditPrivItemAttributes)getCurrentAttributes()).m_availPrivOptions = privileges;
  }

  /**
   * Return the available Privileges.
   *
   * @return <tt>Vector</tt> containing the available Privileges.
   */
  public Vector getAvailPrivilegeOptions()
  {
    return ((AuditPrivItemAttributes)getCurrentAttributes()).m_availPrivOptions;
  }

  /**
   * Set the list of the selected Privileges.
   *
   * @param privileges <tt>Vector</tt> containing the selected Privileges.
   */
  public void setSelectedPrivilegeOptions(Vector privileges)
  {
    ((AuditPrivItemAttributes)getCurrentAttributes()).m_selectedPrivOptions = privileges;
  }

  /**
   * Return the selected Privileges.
   *
   * @return <tt>Vector</tt> containing the selected Privileges.
   */
  public Vector getSelectedPrivilegeOptions()
  {
    return ((AuditPrivItemAttributes)getCurrentAttributes()).m_selectedPrivOptions;
  }

  //
  // BaseAdminObject methods
  //

  /**
   * Return the initializer used for reading the original privilege item attributes.
   *
   * @return <tt>EMObjectInitializer</tt> containing the object initializer.
   */
  public EMObjectInitializer getInitializer()
  {
    // initCreating casts this result to DBAuditPrivilegeInitializer, so it must stay an instance
    // of that type.
    return DBAuditPrivilegeInitializer.getInstance();
  }

  /**
   * Set the default object attributes that are found in the EM Repository.
   */
  protected void initCreating()
  {
    ((DBAuditPrivilegeInitializer)getInitializer()).initPrivAuditOptions(
        getCurrentAttributes(), 
        getEMConnection());
  }

  /**
   * Validate the user defined attributes for the object. This method must
   * update the <tt>Hashtable</tt> with any validation errors. The key for
   * each item in the <tt>Hashtable</tt> is the HTML FORM variable name and
   * the value is the error message for that field.
   *
   * @param errors <tt>Hashtable</tt>containing any validation errors.
   */
  public void validate(Hashtable errors)
  {
    // The message class is loaded once and cached in auditMsgClass. Only its name is used, as the
    // bundle base name. If the class is missing, this surfaces as NoClassDefFoundError.
    ResourceBundle messages = ResourceBundle.getBundle((auditMsgClass == null
        ? (auditMsgClass = classForName("oracle.sysman.db.rsc.sec.AuditMsg"))
        : auditMsgClass).getName(), getLocale());

    // The error for having neither privileges nor roles is stored under an empty key, since it
    // belongs to no single field.
    boolean hasQualifier = false;

    // Validate the list of selected Privileges. One or more
    // Privileges must be selected
    Vector availableOptions = getSelectedPrivilegeOptions();
    // Despite its name, availableOptions holds the selected privileges, and a null list would
    // throw here. Either one selected privilege or one of the three roles satisfies the check.
    hasQualifier = (availableOptions.size() > 0);

    // Validate the role is selected or not
    hasQualifier |= (getDba() || getConnect() || getResource());

    // Test for a selected list of privileges or roles
    if (!hasQualifier)
      errors.put("", messages.getString("NEED_PRIVILEGES_OR_ROLES"));

    // Validate the audit USER choice
    if (getUseUserProxy().equals("byUser")) {
      String byUserName = getByUserName();
      // A name made only of whitespace counts as missing.
      if ((byUserName == null) || (byUserName.trim().length() == 0))
        errors.put("byUserName", messages.getString("NEED_USER_NAME"));
    }

    // Validate the audit PROXY choice
    if (getUseUserProxy().equals("byProxy")) {
      String byProxyName = getByProxyName();
      if ((byProxyName == null) || (byProxyName.trim().length() == 0)) {
        errors.put("byProxyName", messages.getString("NEED_PROXY_NAME"));
      } else {
        // This is a comma-separated list, and each entry is checked in turn. The first bad entry
        // ends validation with a single error. For example, "P1(U1), P2(U2)" checks "P1(U1)" and
        // then " P2(U2)". An empty entry, as in "P1(U1),,P2(U2)", fails because it has no "(".
        int off = byProxyName.indexOf(",");
        if (off != -1) {
          while (off != -1) {
            String proxyName = byProxyName.substring(0,off);
            if (!isValidProxyFormat(proxyName)) {
              errors.put("byProxyName", messages.getString("INVALID_PROXY_NAME_FORMAT"));
              // Returning here skips nothing else, since the proxy check is the last step.
              return;
            }
            byProxyName = byProxyName.substring(off+1);
            off = byProxyName.indexOf(",");
          }
          // The entry after the last comma must be valid as well
          if (!isValidProxyFormat(byProxyName)) {
            errors.put("byProxyName", messages.getString("INVALID_PROXY_NAME_FORMAT"));
          }
        } else {
          if (!isValidProxyFormat(byProxyName)) {
            errors.put("byProxyName", messages.getString("INVALID_PROXY_NAME_FORMAT"));
          }
        }
      }
    }
  }
  
  /**
   * An entry is valid when, after trimming, it contains a "(" that is not the first character and
   * it ends with ")". "P1(U1)" passes, while "(U1)" and "P1(U1" fail. AuditSQLGenerator splits
   * each entry at this "(" into its BY and ON BEHALF OF parts.
   */
  private boolean isValidProxyFormat(String proxyStr)
  {
    String proxy = proxyStr.trim();
    int openParen = proxy.indexOf("(");
    if (openParen == -1 || openParen == 0) {
      return false;
    }
    int closeParen = proxy.lastIndexOf(")");
    if (closeParen != (proxy.length()-1))
      return false;

    return true;
  }
  static Class auditMsgClass;

  /**
   * Turns the checked ClassNotFoundException into an Error, so the bundle lookup needs no throws
   * clause.
   */
  static Class classForName(String s)
  {
      try
      {
          return Class.forName(s);
      }
      catch(ClassNotFoundException e)
      {
          throw new NoClassDefFoundError(e.getMessage());
      }
  }
}
