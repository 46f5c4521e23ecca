/*
 * Loads the scheduler global attributes from the database into an AttributesAttributes object.
 * initialize casts the object and queries all_scheduler_global_attribute. The static helper turns
 * each row into a dictionary holding the name, the value and, for three known names, a localized
 * description, then appends it to the object's list. getInitializer hands out one shared instance.
 * SQL failures surface as AdminObjectException.
 */
package oracle.sysman.emo.adm.instance.scheduler;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ResourceBundle;

import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.Attributes;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

public class AttributesInitializer extends EMObjectInitializer
{
  private static AttributesInitializer s_instance = null;

  /**
   * getInitializer()
   *
   * Purpose:  To permit other objects to obtain access to the initializer object
   *
   * @returns       AttributesInitializer object
   */
  public static EMObjectInitializer getInitializer(String previouslyAccessedProfileName)
  {
    // The profile name is not used; every caller gets the same instance.
    return getInstance();
  }

  protected static AttributesInitializer getInstance()
  {
    if (s_instance == null)
      s_instance = new AttributesInitializer();

    return s_instance;
  }

  public void initialize(Attributes objAttrsObj, EMConnection emConnection) throws AdminObjectException
  {
    initializeGeneral((AttributesAttributes)objAttrsObj, emConnection);
  }

  private void initializeGeneral(Attributes attrsObj,EMConnection emConnection) throws AdminObjectException
  {
    PreparedStatement ps = null;
    ResultSet rs         = null;
    // The message bundle class is resolved once, cached in JobsMsgClass, then looked up for the
    // current locale.
    ResourceBundle messageBundle =  ResourceBundle.getBundle((JobsMsgClass == null
        ? (JobsMsgClass = loadClass("oracle.sysman.db.rsc.inst.JobsMsg"))
        : JobsMsgClass).getName(), getLocale());

    try
    {
      AttributesAttributes attrsAttrs = (AttributesAttributes)attrsObj;

      // A missing connection becomes an SQLException so it reaches the caller as
      // AdminObjectException.
      if (emConnection == null)
        throw new SQLException();

      StringBuffer sbSQL = new StringBuffer();
      sbSQL.append("SELECT ");
      sbSQL.append("attribute_name, value ");
      sbSQL.append(" FROM all_scheduler_global_attribute ");
      // CURRENT_OPEN_WINDOW is left out, and ordering by column 1 sorts the rows by attribute
      // name.
      sbSQL.append("WHERE attribute_name != 'CURRENT_OPEN_WINDOW' order by 1");
      String SQL = sbSQL.toString();

      ps = emConnection.prepareStatement(SQL);
      rs = ps.executeQuery();
      // Rows are appended in query order; the edit SQL generator pairs the original and current
      // lists by index, so both must hold the same rows in the same order.
      while (rs != null && rs.next())
      {
        initializeGeneral(emConnection, rs, attrsAttrs, messageBundle);
      }
    }
    catch(SQLException sqle)
    {
      throw new AdminObjectException("Failed initialize Attributes object: " + sqle.getMessage());
    }
    finally
    {
      JDBCUtil.close(ps, rs);
    }
  }

  private static void initializeGeneral(EMConnection emConnection, ResultSet rs, AttributesAttributes attrsAttrs, ResourceBundle messageBundle) throws AdminObjectException
  {
    try
    {
      int pos = 1;
      DictionaryData attrData = new DictionaryData();

      String attr = rs.getString(pos++);
      if (attr == null) attr = "";
      attrData.put(AttributesConstants.ATTR, attr);
      if (AttributesConstants.DEFAULT_TIMEZONE.equals(attr))
        attrData.put(AttributesConstants.DES, messageBundle.getString("DEF_TIMEZONE_DES"));
      else if (AttributesConstants.LOG_HISTORY.equals(attr))
        attrData.put(AttributesConstants.DES, messageBundle.getString("LOG_HIST_DES"));
      else if (AttributesConstants.MAX_JOB_SLAVE_PROCESSES.equals(attr))
        attrData.put(AttributesConstants.DES, messageBundle.getString("MAX_JOB_SLAVE_DES"));

      String val = rs.getString(pos++);
      // A null value is stored as an empty string, which the edit SQL generator treats as unset.
      if (val == null) val = "";
      attrData.put(AttributesConstants.VAL, val);

      // Nothing clears the list first, so loading the same object twice adds each row twice.
      attrsAttrs.m_attributesList.addItem(attrData);

    }
    catch (SQLException sqle)
    {
      throw new AdminObjectException("Failed initialize Attributes object: " + sqle.getMessage());
    }
  }

  static Class JobsMsgClass;
  static Class loadClass(String className)
  {
    Class cls = null;
    try
    {
      cls = Class.forName(className);
    }
    catch(ClassNotFoundException ex)
    {
      // A missing bundle class is raised as an error, not a checked exception.
      throw new NoClassDefFoundError(ex.getMessage());
    }
    return cls;
  }


}
