package oracle.sysman.emo.adm.osm;

import java.sql.SQLException;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.admObj.AdminObjectContext;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.emo.adm.DBObjectCommandException;
import oracle.sysman.util.jdbc.EMConnection;

/**
 * OSM object command handler to execute commands on DB objects.
 */

public class OsmObjectCommandHandler
{
  /**
   * locale setting
   */
  private java.util.Locale m_locale =
  java.util.Locale.getDefault();

  /**
   * Command handler object
   */
  private static OsmObjectCommandHandler m_osmCommandHandler = null;

  /**
   * Useful constants
   */
  private static final String OPTION_ATTR = "option";
  private static final String SIZE_ATTR = "size";
  private static final String UNIT_ATTR = "unit";
  private static final String EXCLUDE = "EXCLUDE";
  private static final String NOREPAIR = "NOREPAIR";
  private static final String SPECIFIED_SIZE = "SPECIFIED";
  private static final String MNAME = "mname";
  // what the option, size and unit attributes may hold, as they go into the DDL unquoted (the size
  // and unit also in DiskGroupSQLGenerator's resize)
  private static final String FORCE_OPTIONS = "(?i)(FORCE|NOFORCE)?";
  static final String SIZE_VALUE = "[0-9]+";
  static final String SIZE_UNITS = "(?i)[KMGT]";

  /**
   * set the locale to be used
   *
   * @param   locale
   */

  public void setLocale(java.util.Locale locale)
  {
    m_locale = locale;
  }


  /**
   * get the locale being used
   *
   * @return  the locale
   */

  public java.util.Locale getLocale()
  {
    return (m_locale);
  }


  /**
   * handle the specified command
   * @param  command Command string
   * @param  con Connection object
   * @param  ctx AdminObjectContext
   * @return Object Result of the command handler, or null
   */

  public Object commandIssued(
    String command,
    EMConnection con,
    AdminObjectContext ctx)
    throws SQLException, DBObjectCommandException, AdminObjectException
  {
    if (command.equals("DELETE"))
    {
      return onDelete(con, ctx);
    }
    else if (command.equals("CHECK"))
    {
      return onCheck(con, ctx);
    }
    else if (command.equals("MOUNT"))
    {
      return onMount(con, ctx);
    }
    else if (command.equals("DISMOUNT") ||
      command.equals("DISMOUNT_ALL"))
    {
      return onDismount(con, ctx);
    }
    else if (command.equals("REPAIR"))
    {
      return onRepair(con, ctx);
    }
    else if (command.equals("REBALANCE"))
    {
      return onRebalance(con, ctx);
    }
    else if (command.equals("PLACE_ONLINE"))
    {
      return onOnline(con, ctx);
    }
    else if (command.equals("TAKE_OFFLINE"))
    {
      return onOffline(con, ctx);
    }
    else if (command.equals("RESIZE"))
    {
      return onResize(con, ctx);
    }
    else if (command.equals("CREATE_ALIAS"))
    {
      return onCreateAlias(con, ctx);
    }
    else if (command.equals("CREATE_DIRECTORY"))
    {
      return onCreateDirectory(con, ctx);
    }
    else if (command.equals("RENAME_DIRECTORY"))
    {
      return onRenameDirectory(con, ctx);
    }
    else if (command.equals("RENAME_ALIAS"))
    {
      return onRenameAlias(con, ctx);
    }

    return null;
  }

  /**
   * Computes the URL to invoke the object creation. If not applicable,
   * null should be returned.
   * @param   pi
   * @return  String  URL to be invoked or null
   */

  public String getCreateURL(
    PageInfo pi)
  {
    return (null);
  }

  // ============================================
  // command processing routines - start
  // ============================================

  /**
   * Implements the Delete functionality
   * @param  con Connection object
   * @param  ctx AdminObjectContext
   * @return Object Null
   */
  public Object onDelete(
    EMConnection con,
    AdminObjectContext ctx)
    throws SQLException, DBObjectCommandException
  {
    validateParameters(con, ctx);
    String ddl = null;
    String[] params = null;
    String otype = (String) ctx.getContextAttribute("otype");
    if ("DISK".equals(otype))
    {
      params = new String[4];
      params[0] = getDGName(ctx);
      params[1] = "DROP";
      params[2] = getObjectName(ctx);
      params[3] = getCheckedAttribute(ctx, OPTION_ATTR, FORCE_OPTIONS);
      if (params[3] == null)
        params[3] = " ";
      ddl = doSubs("ALTER DISKGROUP %s %s DISK %s %s", params);
    } else if ("FAILGROUP".equals(otype))
    {
      params = new String[4];
      params[0] = getDGName(ctx);
      params[1] = "DROP";
      params[2] = getObjectName(ctx);
      params[3] = getCheckedAttribute(ctx, OPTION_ATTR, FORCE_OPTIONS);
      if (params[3] == null)
        params[3] = " ";
      ddl = doSubs("ALTER DISKGROUP %s %s DISKS IN FAILGROUP %s %s", params);
    } else if ("TEMPLATE".equals(otype))
    {
      params = new String[2];
      params[0] = getDGName(ctx);
      params[1] = getObjectName(ctx);
      ddl = doSubs("ALTER DISKGROUP %s DROP TEMPLATE %s", params);
    } else if ("FILE".equals(otype))
    {
      params = new String[2];
      params[0] = getDGName(ctx);
      params[1] = BeanUtils.escapeQuote(getObjectName(ctx));
      ddl = doSubs("ALTER DISKGROUP %s DROP FILE '%s'", params);
    } else if("ALIAS".equals(otype))
    {
      params = new String[2];
      params[0] = getDGName(ctx);
      params[1] = BeanUtils.escapeQuote(getObjectName(ctx));
      ddl = doSubs("ALTER DISKGROUP %s DROP ALIAS '%s'", params);
    } else if("DIRECTORY".equals(otype))
    {
      params = new String[3];
      params[0] = getDGName(ctx);
      params[1] = BeanUtils.escapeQuote(getObjectName(ctx));
      params[2] = "";
      params[2] = getCheckedAttribute(ctx, OPTION_ATTR, FORCE_OPTIONS);
      if(params[2] == null)
          params[2] = "";
      ddl = doSubs("ALTER DISKGROUP %s DROP DIRECTORY '%s' %s", params);
    } else
    {
      params = new String[2];
      params[0] = getDGName(ctx);
      params[1] = " INCLUDING CONTENTS";
      String option = "";
      option = (String) ctx.getContextAttribute(OPTION_ATTR);
      if ((option != null) && (option.trim().equalsIgnoreCase(EXCLUDE)))
        params[1] = " EXCLUDING CONTENTS";
      ddl = doSubs("DROP DISKGROUP %s %s", params);
    }
    executeDDL(con, ddl);
    return null;
  }

  /**
   * Implements the Check functionality
   * @param  con Connection object
   * @param  ctx AdminObjectContext
   * @return Object Null
   */
  public Object onCheck(
    EMConnection con,
    AdminObjectContext ctx)
    throws SQLException, DBObjectCommandException
  {
    validateParameters(con, ctx);
    String ddl = null;
    String[] params = null;
    String otype = (String) ctx.getContextAttribute("otype");
    if ("DISK".equals(otype))
    {
      params = new String[4];
      params[0] = getDGName(ctx);
      params[1] = "CHECK";
      params[2] = getObjectName(ctx);
      params[3] = " ";
      ddl = doSubs("ALTER DISKGROUP %s %s DISK %s %s", params);
    } else if ("FAILGROUP".equals(otype))
    {
      params = new String[4];
      params[0] = getDGName(ctx);
      params[1] = "CHECK";
      params[2] = getObjectName(ctx);
      params[3] = " ";
      ddl = doSubs("ALTER DISKGROUP %s %s DISKS IN FAILGROUP %s %s", params);
    } else
    {
      params = new String[3];
      params[0] = getDGName(ctx);
      params[1] = "CHECK";
      params[2] = " ";
      ddl = doSubs("ALTER DISKGROUP %s %s ALL %s", params);
    }

    executeDDL(con, ddl);
    return null;
  }

  /**
   * Implements the Resize functionality
   * @param  con Connection object
   * @param  ctx AdminObjectContext
   * @return Object Null
   */
  public Object onResize(
    EMConnection con,
    AdminObjectContext ctx)
    throws SQLException, DBObjectCommandException
  {
    validateParameters(con, ctx);
    String ddl = null;
    String[] params = null;
    String otype = (String) ctx.getContextAttribute("otype");
    int sz = 0;
    // check the option
    boolean specified = false;
    String option = (String) ctx.getContextAttribute(OPTION_ATTR);
    if (SPECIFIED_SIZE.equals(option))
      specified = true;
    if ("DISK".equals(otype))
    {
      params = new String[4];
      params[0] = getDGName(ctx);
      params[1] = "RESIZE";
      params[2] = getObjectName(ctx);
      params[3] = " ";
      if (specified)
        params[3] = new StringBuffer(" SIZE ").append(getCheckedAttribute(ctx, SIZE_ATTR, SIZE_VALUE)).append(" ").append(getCheckedAttribute(ctx, UNIT_ATTR, SIZE_UNITS)).toString();
      ddl = doSubs("ALTER DISKGROUP %s %s DISK %s %s", params);
    } else if ("FAILGROUP".equals(otype))
    {
      params = new String[4];
      params[0] = getDGName(ctx);
      params[1] = "RESIZE";
      params[2] = getObjectName(ctx);
      params[3] = " ";
      if (specified)
        params[3] = new StringBuffer(" SIZE ").append(getCheckedAttribute(ctx, SIZE_ATTR, SIZE_VALUE)).append(" ").append(getCheckedAttribute(ctx, UNIT_ATTR, SIZE_UNITS)).toString();
      ddl = doSubs("ALTER DISKGROUP %s %s DISKS IN FAILGROUP %s %s", params);
    } else
    // handle diskgroup type
    {
      params = new String[3];
      params[0] = getObjectName(ctx);
      params[1] = "RESIZE";
      params[2] = " ";
      if (specified)
        params[2] = new StringBuffer(" SIZE ").append(getCheckedAttribute(ctx, SIZE_ATTR, SIZE_VALUE)).append(" ").append(getCheckedAttribute(ctx, UNIT_ATTR, SIZE_UNITS)).toString();
      ddl = doSubs("ALTER DISKGROUP %s %s ALL %s", params);
    }

    executeDDL(con, ddl);
    return null;
  }

  /**
   * Implements the Mount functionality (for diskgroups)
   * @param  con Connection object
   * @param  ctx AdminObjectContext
   * @return Object Null
   */
  public Object onMount(
    EMConnection con,
    AdminObjectContext ctx)
    throws SQLException, DBObjectCommandException
  {
    validateParameters(con, ctx);
    String[] params = new String[3];
    params[0] = getDGName(ctx);
    params[1] = "MOUNT";
    params[2] = " ";
    String ddl = doSubs("ALTER DISKGROUP %s %s %s", params);
    executeDDL(con, ddl);
    return null;
  }

  /**
   * Implements the Dismount functionality (for diskgroups)
   * @param  con Connection object
   * @param  ctx AdminObjectContext
   * @return Object Null
   */
  public Object onDismount(
    EMConnection con,
    AdminObjectContext ctx)
    throws SQLException, DBObjectCommandException
  {
    validateParameters(con, ctx);
    String[] params = new String[3];
    params[0] = getDGName(ctx);
    params[1] = "DISMOUNT";
    params[2] = getCheckedAttribute(ctx, OPTION_ATTR, FORCE_OPTIONS);
    if (params[2] == null)
      params[2] = " ";
    String ddl = doSubs("ALTER DISKGROUP %s %s %s", params);
    executeDDL(con, ddl);
    return null;
  }

  /**
   * Implements the Repair functionality (for diskgroups)
   * @param  con Connection object
   * @param  ctx AdminObjectContext
   * @return Object Null
   */
  public Object onRepair(
    EMConnection con,
    AdminObjectContext ctx)
    throws SQLException, DBObjectCommandException
  {
    validateParameters(con, ctx);
    String[] params = new String[3];
    params[0] = getDGName(ctx);
    params[1] = "REPAIR";
    params[2] = " ";
    String ddl = doSubs("ALTER DISKGROUP %s %s %s", params);
    executeDDL(con, ddl);
    return null;
  }

  /**
   * Implements the Rebalance functionality (for diskgroups)
   * @param  con Connection object
   * @param  ctx AdminObjectContext
   * @return Object Null
   */
  public Object onRebalance(
    EMConnection con,
    AdminObjectContext ctx)
    throws SQLException, DBObjectCommandException
  {
    validateParameters(con, ctx);
    String[] params = new String[3];
    params[0] = getDGName(ctx);
    params[1] = "REBALANCE";
    params[2] = " ";
    String ddl = doSubs("ALTER DISKGROUP %s %s %s", params);
    executeDDL(con, ddl);
    return null;
  }

  /**
   * Implements the Online functionality (for disks and failgroups)
   * @param  con Connection object
   * @param  ctx AdminObjectContext
   * @return Object Null
   */
  public Object onOnline(
    EMConnection con,
    AdminObjectContext ctx)
    throws SQLException, DBObjectCommandException
  {
    validateParameters(con, ctx);
    String ddl = null;
    String[] params = new String[4];
    params[0] = getDGName(ctx);
    params[1] = "ONLINE";
    params[2] = getObjectName(ctx);
    params[3] = "";
    String otype = (String) ctx.getContextAttribute("otype");
    if ("DISK".equals(otype))
    {
      ddl = doSubs("ALTER DISKGROUP %s %s DISK %s %s", params);
    } else if ("FAILGROUP".equals(otype))
    {
      ddl = doSubs("ALTER DISKGROUP %s %s DISKS IN FAILGROUP %s %s", params);
    }

    executeDDL(con, ddl);
    return null;
  }

  /**
   * Implements the Offline functionality (for disks and failgroups)
   * @param  con Connection object
   * @param  ctx AdminObjectContext
   * @return Object Null
   */
  public Object onOffline(
    EMConnection con,
    AdminObjectContext ctx)
    throws SQLException, DBObjectCommandException
  {
    validateParameters(con, ctx);
    String ddl = null;
    String[] params = new String[4];
    params[0] = getDGName(ctx);
    params[1] = "OFFLINE";
    params[2] = getObjectName(ctx);
    params[3] = "";
    String otype = (String) ctx.getContextAttribute("otype");
    if ("DISK".equals(otype))
    {
      ddl = doSubs("ALTER DISKGROUP %s %s DISK %s %s", params);
    } else if ("FAILGROUP".equals(otype))
    {
      ddl = doSubs("ALTER DISKGROUP %s %s DISKS IN FAILGROUP %s %s", params);
    }

    executeDDL(con, ddl);
    return null;
  }

  /**
   * Implements the Create alias functionality
   * @param  con Connection object
   * @param  ctx AdminObjectContext
   * @return Object Null
   */
  public Object onCreateAlias(
    EMConnection con,
    AdminObjectContext ctx)
    throws SQLException, DBObjectCommandException
  {
    validateParameters(con, ctx);
    String[] params = new String[3];
    params[0] = getDGName(ctx);
    params[1] = BeanUtils.escapeQuote(validateParentPath(getNewValue(ctx), getObjectName(ctx)));
    params[2] = BeanUtils.escapeQuote(getObjectName(ctx));
    String ddl = doSubs("ALTER DISKGROUP %s ADD ALIAS '%s' FOR '%s'", params);
    executeDDL(con, ddl);
    return null;
  }

  /**
   * Implements the Create Directory functionality
   * @param  con Connection object
   * @param  ctx AdminObjectContext
   * @return Object Null
   */
  public Object onCreateDirectory(
    EMConnection con,
    AdminObjectContext ctx)
    throws SQLException, DBObjectCommandException
  {
    validateParameters(con, ctx);
    String[] params = new String[2];
    params[0] = getDGName(ctx);
    params[1] = BeanUtils.escapeQuote(new StringBuffer().append(getObjectName(ctx)).append("/").append(getNewValue(ctx)).toString());
    String ddl = doSubs("ALTER DISKGROUP %s ADD DIRECTORY '%s'", params);
    executeDDL(con, ddl);
    return null;
  }

  /**
   * Implements the Rename Directory functionality
   * @param  con Connection object
   * @param  ctx AdminObjectContext
   * @return Object Null
   */
  public Object onRenameDirectory(
    EMConnection con,
    AdminObjectContext ctx)
    throws SQLException, DBObjectCommandException
  {
    validateParameters(con, ctx);
    String[] params = new String[3];
    params[0] = getDGName(ctx);
    params[1] = BeanUtils.escapeQuote(getObjectName(ctx));
    params[2] = BeanUtils.escapeQuote(validateParentPath(getNewValue(ctx), getObjectName(ctx)));
    String ddl = doSubs("ALTER DISKGROUP %s RENAME DIRECTORY '%s' TO '%s'", params);
    executeDDL(con, ddl);
    return null;
  }

  /**
   * Implements the Rename Alias functionality
   * @param  con Connection object
   * @param  ctx AdminObjectContext
   * @return Object Null
   */
  public Object onRenameAlias(
    EMConnection con,
    AdminObjectContext ctx)
    throws SQLException, DBObjectCommandException
  {
    validateParameters(con, ctx);
    String[] params = new String[3];
    params[0] = getDGName(ctx);
    params[1] = BeanUtils.escapeQuote(getObjectName(ctx));
    params[2] = BeanUtils.escapeQuote(validateParentPath(getNewValue(ctx), getObjectName(ctx)));
    String ddl = doSubs("ALTER DISKGROUP %s RENAME ALIAS '%s' TO '%s'", params);
    executeDDL(con, ddl);
    return null;
  }

  /**
   * Appends the parent path to the new name
   * @param newValue The new name
   * @param objectName The object name
   * @return String The new name prefixed with the parent path of the object,
   *         or the new name unchanged if either param is null or empty or
   *         the new name starts with "+".
   */
  private String validateParentPath(String newValue, String objectName)
  {
    if((newValue == null) || (objectName == null) ||
     (newValue.length()==0) || (objectName.length()==0))
       return newValue;
    if(newValue.startsWith("+"))
       return newValue;
    else
    {
       return new StringBuffer(objectName.substring(0, objectName.lastIndexOf("/")+1)).append(newValue).toString();
    }
  }
  // ============================================
  // command processing routines - end
  // ============================================


  /**
   * validates the parameters
   * @param  con Connection object
   * @param  ctx AdminObjectContext
   */
  public void validateParameters(
    EMConnection con,
    AdminObjectContext ctx)
    throws DBObjectCommandException
  {
    if (con == null)
      throw new DBObjectCommandException(
        ResourceBundle.getBundle(
          (dbObjectCommandMsgClass == null ? (dbObjectCommandMsgClass = classForName("oracle.sysman.db.rsc.DBObjectCommandMsg")) : dbObjectCommandMsgClass).getName(), getLocale()).getString("DATABASE_NOT_AVAILABLE"));
    if (ctx == null)
    {
      throw new DBObjectCommandException(ResourceBundle.getBundle((dbObjectCommandMsgClass == null ? (dbObjectCommandMsgClass = classForName("oracle.sysman.db.rsc.DBObjectCommandMsg")) : dbObjectCommandMsgClass).getName(),
          getLocale()).getString("CONTEXT_NOT_AVAILABLE"));
    }
  }
  /**
   * get object name from the parameters
   * @param  ctx AdminObjectContext
   * @return String Object name
   */
  protected String getObjectName(
    AdminObjectContext ctx)
    throws DBObjectCommandException
  {
    String mname = (String) ctx.getContextAttribute(MNAME);
    if (mname == null)
      throw new DBObjectCommandException(ResourceBundle.getBundle(
          (dbObjectCommandMsgClass == null ? (dbObjectCommandMsgClass
              = classForName("oracle.sysman.db.rsc.DBObjectCommandMsg")) : dbObjectCommandMsgClass)
              .getName(), getLocale()).getString("PARAMETER_NOT_AVAILABLE"));
    else
      return mname;
  }
  /**
   * get diskgroup name
   * @param  ctx AdminObjectContext
   * @return String Diskgroup name
   */
  protected String getDGName(
    AdminObjectContext ctx)
    throws DBObjectCommandException
  {
    String oname = (String) ctx.getContextAttribute("oname");
    if (oname == null)
      throw new DBObjectCommandException(ResourceBundle.getBundle(
          (dbObjectCommandMsgClass == null ? (dbObjectCommandMsgClass
              = classForName("oracle.sysman.db.rsc.DBObjectCommandMsg")) : dbObjectCommandMsgClass)
              .getName(), getLocale()).getString("PARAMETER_NOT_AVAILABLE"));
    else
      return oname;
  }

  /**
   * get new value attribute
   * @param  ctx AdminObjectContext
   * @return String newValue
   */
  protected String getNewValue(AdminObjectContext ctx)
    throws DBObjectCommandException
  {
    String newValue = (String)ctx.getContextAttribute("newValue");
    if(newValue == null)
      throw new DBObjectCommandException(ResourceBundle.getBundle(
          (dbObjectCommandMsgClass == null ? (dbObjectCommandMsgClass
              = classForName("oracle.sysman.db.rsc.DBObjectCommandMsg")) : dbObjectCommandMsgClass)
              .getName(), getLocale()).getString("PARAMETER_NOT_AVAILABLE"));
      else
        return  newValue;
  }

  /**
   * get an attribute that goes into the DDL as it is: a FORCE option, a size or a size unit
   * @param  ctx AdminObjectContext
   * @param  name Attribute name
   * @param  pattern What the attribute may hold
   * @return String The attribute, trimmed, or null if it is not set
   */
  protected String getCheckedAttribute(AdminObjectContext ctx, String name, String pattern)
    throws DBObjectCommandException
  {
    String value = (String)ctx.getContextAttribute(name);
    if((value != null) && !value.trim().matches(pattern))
      throw new DBObjectCommandException(ResourceBundle.getBundle(
          (dbObjectCommandMsgClass == null ? (dbObjectCommandMsgClass
              = classForName("oracle.sysman.db.rsc.DBObjectCommandMsg")) : dbObjectCommandMsgClass)
              .getName(), getLocale()).getString("PARAMETER_NOT_AVAILABLE"));
    return (value == null) ? null : value.trim();
  }
  /**
   * execute the DDL statement
   * @param  con Connection to be used
   * @param  ddl DDL statement to be executed
   */
  protected void executeDDL(
    EMConnection con,
    String ddl)
    throws SQLException
  {
    con.executeDDL(ddl);
  }

  /**
   * Substitutes the given values, in order, for each "%s" in the given
   * string. Placeholders beyond the number of values are removed.
   * @param   str
   * @param   values
   * @return  Updated string
   */
  protected String doSubs(
    String str,
    String[] values)
  {
    if (values != null)
    {
      StringBuffer sb = new StringBuffer();
      String buf = new String("");
      int prev = 0;
      int curr = str.indexOf("%s", prev);
      for (int i = 0; curr != -1; i++)
      {
        sb.append(str.substring(prev, curr));
        if (i < values.length)
          sb.append(values[i]);

        prev = curr + 2;
        curr = str.indexOf("%s", prev);
      }

      sb.append(str.substring(prev));
      str = sb.toString();
    }

    return (str);
  }


  /**
   * Get OsmObjectCommandHandler
   * @return    OsmObjectCommandHandler
   */
  public static OsmObjectCommandHandler getInstance()
  {
    if (m_osmCommandHandler == null)
    {
      m_osmCommandHandler = new OsmObjectCommandHandler();
    }

    return (m_osmCommandHandler);
  }


  // Message bundle class, loaded by name on first use
  static Class dbObjectCommandMsgClass;

  static Class classForName(String className)
  {
    try
    {
      return Class.forName(className);
    } catch (ClassNotFoundException ex)
    {
      throw new java.lang.NoClassDefFoundError(ex.getMessage());
    }
  }

}
