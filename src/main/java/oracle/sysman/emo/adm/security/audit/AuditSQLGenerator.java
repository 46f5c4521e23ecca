package oracle.sysman.emo.adm.security.audit;

import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.emSDK.admObj.BaseAdminObject;
import oracle.sysman.emo.adm.DBObject;
import oracle.sysman.emo.adm.DBObjectSQLGenerator;

public class AuditSQLGenerator extends DBObjectSQLGenerator implements
                                             AuditConstants
{
  private static AuditSQLGenerator s_instance = null;

  /**
   * Return the single instance of the <tt>AuditSQLGenerator</tt> class.
   *
   * @return <tt>AuditSQLGenerator</tt> containing the single instance.
   */
  public static AuditSQLGenerator getInstance()
  {
    if (s_instance == null) {
      s_instance = new AuditSQLGenerator();
    }
    return s_instance;
  }

  /**
   * Private class constructor. This method is hidden so that the only way the
   * methods of this class can be called is by using the single instance of
   * this class. The only method that returns this instance is the
   * <tt>getInstance()</tt> method.
   */
  private AuditSQLGenerator()
  {
  }

  private void getByProxyCreateSQLs(Vector sqls, BaseAdminObject obj, Vector options, String proxyList)
  {
    if (options.size() == 0)
      return;

    Vector proxyNames = new Vector();
    Vector proxyOfList = new Vector();
    int off = proxyList.indexOf(",");
    while (off != -1) {
      String proxyName = proxyList.substring(0,off).trim();
      int defaultOff = proxyName.indexOf("(");
      if (defaultOff != -1) {
        proxyNames.add(proxyName.substring(0, defaultOff));
        proxyOfList.add(proxyName.substring(defaultOff+1,proxyName.length()-1));
      }
      
      proxyList = proxyList.substring(off+1);
      off = proxyList.indexOf(",");
    }
    int defaultOff = proxyList.indexOf("(");
    if (defaultOff != -1) {
      proxyNames.add(proxyList.substring(0, defaultOff));
      proxyOfList.add(proxyList.substring(defaultOff+1,proxyList.length()-1));
    }

    int proxyNamesSize = proxyNames.size();
    for (int i = 0; i < proxyNamesSize; i++) {
      StringBuffer combinedSQL = new StringBuffer("AUDIT ");

      int sz = options.size();
      for (int j = 0; j < sz; j++) {
        combinedSQL.append((String)options.elementAt(j));

        if (j != sz - 1) {
          combinedSQL.append(", ");
        }
      }
      combinedSQL.append(" BY ").append((String)proxyNames.elementAt(i));
      combinedSQL.append(" ON BEHALF OF ").append((String)proxyOfList.elementAt(i));
      combinedSQL.append(getCommonOptionsSQL(obj, false, false));
      sqls.add(combinedSQL.toString());
    }
  }

  /**
   * Return a <tt>Vector</tt> of <tt>String</tt> containing the SQL used to
   * create the object.
   *
   * @param obj <tt>BaseAdminObject</tt> of interest.
   *
   * @return <tt>Vector</tt> of <tt>String</tt> containing the SQL statements.
   */
  public Vector getCreateSQLs(BaseAdminObject obj)
  {
    Vector sqls = new Vector();

    if (obj instanceof AuditStatementItem) {
      AuditStatementItem statObj = (AuditStatementItem)obj;
      AuditAttributes attrs = (AuditAttributes)statObj.getCurrentAttributes();
      //
      // For now, use one AUDIT statement for multiple selected Statements
      // options
      //
      String useUsrProxy = attrs.m_useUserProxy;
      Vector options = statObj.getSelectedStatementOptions();

      if (useUsrProxy.equals("byProxy")) {
        getByProxyCreateSQLs(sqls, obj, options, attrs.m_byProxyName);
      } else {
        StringBuffer combinedSQL = new StringBuffer("AUDIT ");

        int sz = options.size();
        for (int i = 0; i < sz; i++) {
         combinedSQL.append((String)options.elementAt(i));

         if (i != sz - 1) {
           combinedSQL.append(", ");
         }
        }
        combinedSQL.append(getCommonOptionsSQL(obj, true));
        sqls.add(combinedSQL.toString());
      }
    } else if (obj instanceof AuditPrivilegeItem) {
      AuditPrivilegeItem privObj = (AuditPrivilegeItem)obj;
      AuditAttributes attrs = (AuditAttributes)privObj.getCurrentAttributes();

      //
      // For now, use one AUDIT statement for all selected Privilege options
      //
      StringBuffer combinedSQL;
      String useUsrProxy = attrs.m_useUserProxy;
      Vector options = privObj.getSelectedPrivilegeOptions();      
      int sz;
      if (useUsrProxy.equals("byProxy")) {
        getByProxyCreateSQLs(sqls, obj, options, attrs.m_byProxyName);
      } else {
        sz = options.size();
        combinedSQL = new StringBuffer();

        if (sz > 0) {
          combinedSQL.append("AUDIT ");

          for (int i = 0; i < sz; i++) {
            combinedSQL.append((String)options.elementAt(i));

           if (i != sz - 1)
             combinedSQL.append(", ");
          }
          combinedSQL.append(getCommonOptionsSQL(obj, true));
          sqls.add(combinedSQL.toString()); 
        }
      }
      
      // Handle options other than Privileges selected for the AUDIT
      // statement(s)
      boolean roleConnect = privObj.getConnect();
      boolean roleDBA = privObj.getDba();
      boolean roleResource = privObj.getResource();

      // This section needs to append selected options separated by a
      // comma (,) delimiter
      if (roleConnect || roleDBA || roleResource) {
        options = new Vector();
        if (roleConnect) {
          options.add("CONNECT");
        }
        if (roleDBA) {
          options.add("DBA");
        }
        if (roleResource) {
          options.add("RESOURCE");
        }

        if (useUsrProxy.equals("byProxy")) {
          getByProxyCreateSQLs(sqls, obj, options, attrs.m_byProxyName);
        } else {          
        
          combinedSQL = new StringBuffer("AUDIT ");
          boolean needComma = false;

          if (roleConnect) {
             combinedSQL.append("CONNECT");
             needComma = true;
          }

          if (roleDBA) {
            if (needComma)
              combinedSQL.append(", ");

            combinedSQL.append("DBA");

            needComma = true;
          }

          if (roleResource) {
            if (needComma)
              combinedSQL.append(", ");

            combinedSQL.append("RESOURCE");
          }

          combinedSQL.append(getCommonOptionsSQL(obj, true));
          sqls.add(combinedSQL.toString());
        }
      }
    } else {
      sqls.add(getCreateSQL(obj));
    }

    return sqls;
  }

  /**
   * Return a <tt>Vector</tt> of <tt>String</tt> containing the SQL used to
   * edit the object.
   *
   * @param obj <tt>BaseAdminObject</tt> of interest.
   *
   * @return <tt>Vector</tt> of <tt>String</tt> containing the SQL statements.
   */
  public Vector getEditSQLs(BaseAdminObject obj)
  {
    ResourceBundle messages = ResourceBundle.getBundle((auditMsgClass == null
        ? (auditMsgClass = classForName("oracle.sysman.db.rsc.sec.AuditMsg"))
        : auditMsgClass).getName(), getLocale());

    Vector sqls = new Vector();

    if (obj instanceof DefaultAuditOptionItem)
    {
      DefaultAuditOptionItem item = (DefaultAuditOptionItem)obj;
      DefaultAuditOptionsAttributes attrs = (DefaultAuditOptionsAttributes)
                                             item.getCurrentAttributes();
      DefaultAuditOptionsAttributes origAttrs = (DefaultAuditOptionsAttributes)
                                                item.getOriginalAttributes();

      int sz = attrs.m_defaultOptionsVec.size();
      // The number of options tells which option list to use.
      String[][] toDOW = ( sz == DefaultAuditOptionsAttributes.DEFAULT_AUDIT_OPTIONS_10G.length ?
          DefaultAuditOptionsAttributes.DEFAULT_AUDIT_OPTIONS_10G : DefaultAuditOptionsAttributes.DEFAULT_AUDIT_OPTIONS);

      // Walk through the list and only add an item to the list if something
      // has changed.
      for (int i = 0; i < sz; i++)
      {
        DefaultAuditOption defOpt =
                                (DefaultAuditOption)attrs.m_defaultOptionsVec.elementAt(i);

        DefaultAuditOption origOpt =
                                     (DefaultAuditOption)origAttrs.m_defaultOptionsVec.elementAt(i);

        String newSucc = defOpt.m_succOption;
        String origSucc = origOpt.m_succOption;

        String name = toDOW[i][1];

        // Check to see if the success values have changed
        if (!newSucc.equals(origSucc)) {
          StringBuffer sql = new StringBuffer();

          if (newSucc.equals(messages.getString("NOT_AUDITED"))) {
            sql.append("NOAUDIT ").append(name);
            sql.append(" ON ").append("DEFAULT ");
            sql.append(" WHENEVER SUCCESSFUL");
          } else if (origSucc.equals(messages.getString("NOT_AUDITED"))) {
            sql.append("AUDIT ").append(name);
            sql.append(" ON ").append("DEFAULT ");
            sql.append("BY ").append(newSucc);
            sql.append(" WHENEVER SUCCESSFUL");
          } else if (newSucc.equals("ACCESS") && origSucc.equals("SESSION")) {
            sql.append("AUDIT ").append(name);
            sql.append(" ON ").append("DEFAULT ");
            sql.append("BY ACCESS");
            sql.append(" WHENEVER SUCCESSFUL");
          } else if (newSucc.equals("SESSION") && origSucc.equals("ACCESS")) {
            sql.append("AUDIT ").append(name);
            sql.append(" ON ").append("DEFAULT ");
            sql.append("BY SESSION");
            sql.append(" WHENEVER SUCCESSFUL");
          }
          sqls.add(sql.toString());
        }

        // Check to see if the failure values have changed
        String newFail = defOpt.m_failOption;
        String origFail = origOpt.m_failOption;

        if (!newFail.equals(origFail)) {
          StringBuffer sql = new StringBuffer();

          if (newFail.equals(messages.getString("NOT_AUDITED"))) {
            sql.append("NOAUDIT ").append(name);
            sql.append(" ON ").append("DEFAULT ");
            sql.append(" WHENEVER NOT SUCCESSFUL");
          } else if (origFail.equals(messages.getString("NOT_AUDITED"))) {
            String whenever;
            if (newFail.equals("ACCESS"))
              whenever = "ACCESS";
            else
              whenever = "SESSION";

            sql.append("AUDIT ").append(name);
            sql.append(" ON ").append("DEFAULT ");
            sql.append("BY ").append(whenever);
            sql.append(" WHENEVER NOT SUCCESSFUL");
          } else if (newFail.equals("ACCESS") && origFail.equals("SESSION")) {
            sql.append("AUDIT ").append(name);
            sql.append(" ON ").append("DEFAULT ");
            sql.append("BY ACCESS");
            sql.append(" WHENEVER NOT SUCCESSFUL");
          } else if (newFail.equals("SESSION") && origFail.equals("ACCESS")) {
            sql.append("AUDIT ").append(name);
            sql.append(" ON ").append("DEFAULT ");
            sql.append("BY SESSION");
            sql.append(" WHENEVER NOT SUCCESSFUL");
          }
          sqls.add(sql.toString());
        }
      }
    }

    return sqls;
  }

  /**
   * Return a <tt>String</tt> containing the SQL used to create the object.
   *
   * @param obj <tt>BaseAdminObject</tt> of interest.
   *
   * @return <tt>String</tt> containing the SQL used to create the object.
   */
  public String getCreateSQL(BaseAdminObject obj)
  {
    StringBuffer sql = new StringBuffer("AUDIT ");

    if (obj instanceof AuditObjectItem)
    {
      AuditObjectItem audObj = (AuditObjectItem)obj;
      AuditObjItemAttributes attrs = (AuditObjItemAttributes)
                                      audObj.getCurrentAttributes();

      Vector options = attrs.m_selectedObjectOptions;
      String objectOptions = getAuditObjectsSQL(options);
      sql.append(objectOptions);
      //
      // Now handle the common attributes.
      // When created in context, the object name is qualified with
      // the owner.
      //
      sql.append(" ON ");
      if (audObj.isCreateInContext())
      {
        sql.append(attrs.m_owner).append(".").append(attrs.m_name);
      }
      else
      {
       if (attrs.m_auditObject.equals("DIRECTORY")) {
         sql.append(" DIRECTORY ");
       }

       if (audObj.getCreateOnObject()) {
         sql.append(attrs.m_onObjectName);
       } else {
         sql.append(attrs.m_onSynonymName);
       }
      }

      String common = getCommonOptionsSQL(obj);
      sql.append(common);
    }

    return sql.toString();
  }

  /**
   * Return a <tt>Vector</tt> of <tt>String</tt> containing the SQL used to
   * drop the object.
   *
   * @param obj <tt>DBObject</tt> of interest.
   *
   * @return <tt>Vector</tt>, always empty.
   */
  public Vector getDropSQLs(DBObject obj)
  {
    Vector sqls = new Vector(1);

    return sqls;
  }

  /**
   * Return UIX specific SQL for the list of Audit Objects
   *
   * @param options <tt>Vector</tt> containing the list of Audit Objects.
   *
   * @return <tt>String</tt> containing the list of Audit Objects.
   */
  private String getAuditObjectsSQL(Vector options)
  {
    StringBuffer sql = new StringBuffer();

    int sz = options.size();
    for (byte i = 0; i < sz; i++)
    {
      sql.append((String)options.elementAt(i));

      if (i != sz - 1)
        sql.append(", ");
    }

    return sql.toString();
  }

  /**
   * Return a <tt>String</tt> containing the SQL used to NOAUDIT an object.
   *
   * @param obj <tt>BaseAdminObject</tt> of interest.
   *
   * @return <tt>String</tt> containing the SQL used to NOAUDIT the object.
   */
  public String getEditNoAuditSQL(BaseAdminObject obj)
  {
    if (obj instanceof AuditObjectItem)
    {
      AuditObjectItem item = (AuditObjectItem)obj;
      AuditObjItemAttributes attrs = (AuditObjItemAttributes)
                                      item.getCurrentAttributes();

      boolean     noaudWhenever = attrs.m_noaudWhenever;
      String      noaudWheneverChoice = attrs.m_noaudWheneverChoice;

      if (noaudWhenever)
      {
        StringBuffer combinedSQL = new StringBuffer(" WHENEVER ");

        combinedSQL.append(noaudWheneverChoice);
        return combinedSQL.toString();
      }
    }

    return "";
  }

  /**
   * Return a <tt>String</tt> containing the common Audit SQL.
   *
   * @param obj <tt>BaseAdminObject</tt> of interest.
   *
   * @return <tt>String</tt> containing the common SQL attributes.
   */
  public String getCommonOptionsSQL(BaseAdminObject obj)
  {
    return getCommonOptionsSQL(obj, false);
  }

  public String getCommonOptionsSQL(BaseAdminObject obj, boolean useByUser) {
    return getCommonOptionsSQL(obj, useByUser, true);
  }

  /**
   * Return a <tt>String</tt> containing the common Audit SQL.
   *
   * @param obj <tt>BaseAdminObject</tt> of interest.
   * @param useByUser <tt>boolean</tt> indicating whether or not the BY user
   *        clause is added when auditing by user.
   * @param auditWhenever <tt>boolean</tt> indicating whether or not the
   *        BY SESSION / ACCESS clause is added.
   *
   * @return <tt>String</tt> containing the common SQL attributes.
   */
  public String getCommonOptionsSQL(BaseAdminObject obj, boolean useByUser, boolean auditWhenever)
  {
    AuditAttributes attrs = (AuditAttributes)
                              ((BaseAuditItem)obj).getCurrentAttributes();

    String      useUsrProxy = attrs.m_useUserProxy;
    String      bySession = attrs.m_sessAccBy;
    String      whenEver = attrs.m_whenEver;

    StringBuffer combinedSQL = new StringBuffer();

    if (useByUser && useUsrProxy.equals("byUser")) {
      combinedSQL.append(" BY ");
      combinedSQL.append(attrs.m_byUserName);
    }
      //
      // Now add the BY SESSION / ACCESS bit
      if (auditWhenever) {
        combinedSQL.append(" BY ");
        combinedSQL.append(attrs.m_sessAccBy);
      }

      //
      // Determine whether or not this will be a successful option
      if (whenEver.equals("success"))
        combinedSQL.append(" WHENEVER SUCCESSFUL");
      else if (whenEver.equals("failure"))
        combinedSQL.append(" WHENEVER NOT SUCCESSFUL");

    return combinedSQL.toString();
  }
  static Class auditMsgClass;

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
