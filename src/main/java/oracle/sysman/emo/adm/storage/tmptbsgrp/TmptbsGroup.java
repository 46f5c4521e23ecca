/*
 * Backs a temporary tablespace group that is being created or edited. The current and original
 * TmptbsgrpAttributes hold the member list and the database-default flag, and the SQL generator
 * later compares the two to build ALTER statements. getAvailableTbsNames queries every temporary
 * tablespace. It caches the non-members in availlist and keeps all rows, with their sizes, in
 * listwithsize. setSelectedTbsNames rebuilds the member list from listwithsize, so that query must
 * run first. getTmptbsList loads existing members when editing, and initializeAll snapshots the
 * current attributes as the original after loading.
 */
package oracle.sysman.emo.adm.storage.tmptbsgrp;

import java.text.MessageFormat;
import java.util.Collections;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emo.adm.DBObject;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.emo.adm.EMObjectSQLGenerator;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

public class TmptbsGroup extends DBObject
{

  /**
   * @aggregation composite
   */
  private TmptbsgrpSQLGenerator m_tmptbsgrpSQLGenerator = null;
  
  // Tablespaces in this group
  private TmptbsObjectList tbslist = new TmptbsObjectList();
  /**
   * Cached names of temporary tablespaces outside the group; null means the next
   * getAvailableTbsNames call queries again, and revert forces this.
   */
  private Vector availlist = null;
  /**
   * Every temporary tablespace read by getAvailableTbsNames, with its size, sorted by name so
   * setSelectedTbsNames can binary-search it; rows are appended on each query run.
   */
  private Vector listwithsize = new Vector();

  // Default setting
  public boolean defaultfordb = false;

  /**
   * Current and original start as separate empty attribute sets; initializeAll later replaces the
   * original with a clone of the loaded current set.
   */
  public TmptbsGroup()
  {
    // Manage this object using TmptbsgrpAttributes
    setCurrentAttributes(new TmptbsgrpAttributes());
    setOriginalAttributes(new TmptbsgrpAttributes());
  }

  public String getTmptbsgrpName()
  {
    // An unset name reads as an empty string, which validate reports as missing.
    if(getName() == null)
      return "";
    return BeanUtils.prepForDisplay(getName());
  }

  public boolean getDefaultTemp()
  {
    if(((TmptbsgrpAttributes) getCurrentAttributes()).defaultfordb)
      return true;
    else
      return false;
  }

  /**
   * Bundle classes resolved by loadClass on first use and cached here for later lookups.
   */
  static Class tmptbsgrpMsgClass;
  static Class dbObjectMsgClass;
  public String getDeleteWarningMsg()
  {
    // The group name is passed as the first format argument of the IMPLICIT_DELETE message.
    ResourceBundle rb = ResourceBundle.getBundle((tmptbsgrpMsgClass == null ? (tmptbsgrpMsgClass = loadClass("oracle.sysman.db.rsc.stor.TmptbsgrpMsg")) : tmptbsgrpMsgClass).getName(), getLocale());
    MessageFormat mess = null;
    String orig = rb.getString("IMPLICIT_DELETE");
    mess = new MessageFormat(orig);
    return mess.format(new Object[]
    {
       getName()
    });
  }
  
  public String getImplicitDeleteMsg() {
        ResourceBundle rb = ResourceBundle.getBundle((tmptbsgrpMsgClass == null ? (tmptbsgrpMsgClass = loadClass("oracle.sysman.db.rsc.stor.TmptbsgrpMsg")) : tmptbsgrpMsgClass).getName(), getLocale());
        MessageFormat mess = null;
        String orig = rb.getString("SUCCESS_IMPLICIT_DELETE");
        mess = new MessageFormat(orig);
        return mess.format(new Object[]{getName()});
    }
  
  public boolean isDefault()
  {
    // Returns false only when editing a group whose loaded state was already the database default;
    // creating, or editing a non-default group, returns true.
    if(isEditing() && ((TmptbsgrpAttributes) getOriginalAttributes()).defaultfordb)
      return false;
    else
      return true;
  }

  public String getDefaulttext()
  {
    if(((TmptbsgrpAttributes) getCurrentAttributes()).defaultfordb)
      return "Yes";
    else
      return "No";
  }

  public void setDefaultTemp(boolean def)
  {
    if(def)
      ((TmptbsgrpAttributes) getCurrentAttributes()).defaultfordb = true;
    else
      ((TmptbsgrpAttributes) getCurrentAttributes()).defaultfordb = false;
  }

  public void setTmptbsgrpName(String s)
  {
    // Stores the prepForSQL form, while getTmptbsgrpName returns the prepForDisplay form, so
    // validate checks the display form.
    setName(BeanUtils.prepForSQL(s));
  }

  public void validate(Hashtable hashtable)
  {
    // Each failure below writes under the same key, tmptbsgrpName, so a later failing check
    // replaces an earlier message; for a-b c the hyphen message is replaced by the spaces message.
    super.validate(hashtable);
    if(getTmptbsgrpName() == null || getTmptbsgrpName().equals(""))
    {
      ResourceBundle rb = ResourceBundle.getBundle((dbObjectMsgClass == null ? (dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(), getLocale());
      hashtable.put("tmptbsgrpName", rb.getString("NO_NAME_ERROR"));
    }
    if(getTmptbsgrpName() != null && getTmptbsgrpName().indexOf("'") >= 0)
    {
      hashtable.put("tmptbsgrpName", "Name contains invalid character");
    }
    // Names starting with a double quote skip the hyphen and space checks; their quoting is
    // checked by isValidIdentifier instead.
    if(getTmptbsgrpName() != null && getTmptbsgrpName().indexOf("\"") != 0 && getTmptbsgrpName().indexOf("-") >= 0)
    {
      hashtable.put("tmptbsgrpName", "Name contains invalid character");
    }
    // When this check fires, isValidIdentifier is skipped; otherwise any non-empty name reaches
    // it, which keeps its charAt(0) in range.
    if(getTmptbsgrpName() != null && getTmptbsgrpName().indexOf("\"") != 0 && getTmptbsgrpName().indexOf(" ") >= 0)
    {
      hashtable.put("tmptbsgrpName", "Name cannot contain spaces");
    }
    else if(getTmptbsgrpName() != null && !getTmptbsgrpName().equals("") && !isValidIdentifier(getTmptbsgrpName()))
    {
      hashtable.put("tmptbsgrpName", "Name contains invalid character");
    }
  }

  /**
   * Accepts a quoted name whose inner text has no double quote or NUL, or an unquoted name made of
   * a letter followed by letters, digits, _, $ or #; TMP_GRP1 passes and 1GRP fails.
   */
  private static boolean isValidIdentifier(String n)
  {
    if(n.charAt(0) == '"')
    {
      // A minimum length of 3 rejects a lone quote and two quotes with nothing inside them,
      // leaving at least one inner character.
      if(n.length() < 3 || n.charAt(n.length() - 1) != '"')
        return false;
      String inner = n.substring(1, n.length() - 1);
      return inner.indexOf('"') < 0 && inner.indexOf('\0') < 0;
    }
    if(!Character.isLetter(n.charAt(0)))
      return false;
    for(int i = 1; i < n.length(); i++)
    {
      char c = n.charAt(i);
      if(!Character.isLetterOrDigit(c) && c != '_' && c != '$' && c != '#')
        return false;
    }
    return true;
  }

  public String getAddTbsPageTitle()
  {
    ResourceBundle bundle = ResourceBundle.getBundle((tmptbsgrpMsgClass == null ? (tmptbsgrpMsgClass = loadClass("oracle.sysman.db.rsc.stor.TmptbsgrpMsg")) : tmptbsgrpMsgClass).getName(), getLocale());
    return bundle.getString("ADD_TBS_TITLE");
  }

  public String getAddTbsPageHeader()
  {
    ResourceBundle bundle = ResourceBundle.getBundle((tmptbsgrpMsgClass == null ? (tmptbsgrpMsgClass = loadClass("oracle.sysman.db.rsc.stor.TmptbsgrpMsg")) : tmptbsgrpMsgClass).getName(), getLocale());
    return bundle.getString("ADD_TBS_HEADER");
  }

  /**
   * A list set here is returned as is by getAvailableTbsNames, which then skips the query and adds
   * nothing to listwithsize.
   */
  public void setAvailableTbsNames(Vector list)
  {
    availlist = list;
  }

  public Vector getAvailableTbsNames()
  {
    if(availlist != null)
    {
      return availlist;
    }
    EMConnection conn = getEMConnection();
    java.sql.PreparedStatement prep = null;
    java.sql.ResultSet rs = null;

    TmptbsObjectList tlist = ((TmptbsgrpAttributes) getCurrentAttributes()).tbslist;
    // The binarySearch below is only valid on a member list sorted by name.
    tlist.sort();
    availlist = new Vector();
    try
    {
      prep = conn.prepareStatement(TmptbsgrpSQLList.GetAllTemptbs);
      rs = prep.executeQuery();
      // Every row goes into listwithsize, but only names not already in the group go into
      // availlist.
      while(rs.next())
      {
        TmptbsObject to = new TmptbsObject();
        to.name = rs.getString(1);
        to.size = rs.getInt(2);
        listwithsize.add(to);
        if(tlist.binarySearch(to) < 0)
        {
          availlist.add(to.name);
        }
      }

      // Sort the list
      if(listwithsize != null)
        Collections.sort(listwithsize);
    }
    catch(java.sql.SQLException se)
    {
      // A query failure is only printed; the names read before it, possibly none, are returned and
      // stay cached.
      se.printStackTrace();
    }
    finally
    {
      JDBCUtil.close(prep, rs);
    }
    return availlist;
  }

  public boolean isEditingandtbssizeZero()
  {
    if(isEditing() && getSelectedTbsNames().size() == 0)
      return true;
    else
      return false;
  }

  public boolean isTbsTableEmpty()
  {
    return (getSelectedTbsNames().size() == 0);
  }

  public Vector getSelectedTbsNames()
  {
    // Refreshes the tbslist field from the current attributes first; the names come back in a new
    // vector in member-list order, empty when there are no members.
    tbslist = ((TmptbsgrpAttributes) getCurrentAttributes()).tbslist;
    if(tbslist != null && tbslist.getObjectList().size() > 0)
    {
      Vector list = tbslist.getObjectList();
      Vector nlist = new Vector();
      for(int i = 0; i < list.size(); i++)
      {
        nlist.add(((TmptbsObject) list.elementAt(i)).name);
      }
      return nlist;
    }
    return new Vector();
  }

  public TmptbsObjectList getSelectedTbsObjects()
  {
    // A non-empty list is the attributes' own object, so changes to it alter the current state;
    // the empty fallback is a fresh list stored nowhere.
    tbslist = ((TmptbsgrpAttributes) getCurrentAttributes()).tbslist;
    if(tbslist != null && tbslist.getObjectList().size() > 0)
    {
      return tbslist;
    }
    return new TmptbsObjectList();
  }

  /**
   * Rebuilds the member list from listwithsize, dropping names not found there; input T2, T9
   * against T1, T2, T3 keeps only T2, sharing that object and its size.
   */
  public void setSelectedTbsNames(Vector vlist)
  {
    TmptbsgrpAttributes attrs = (TmptbsgrpAttributes) getCurrentAttributes();
    TmptbsObjectList nlist = new TmptbsObjectList();
    for(int i = 0; i < vlist.size(); i++)
    {
      TmptbsObject to = new TmptbsObject();
      to.name = (String) vlist.elementAt(i);
      int pos = Collections.binarySearch(listwithsize, to);
      if(pos >= 0)
        nlist.addObject((TmptbsObject) listwithsize.elementAt(pos));
    }
    attrs.tbslist = nlist;
  }

  public TmptbsObjectList getTmptbsList() throws AdminObjectException
  {
    // A non-empty in-memory list is returned rather than reloaded, so members already chosen are
    // kept.
    tbslist = ((TmptbsgrpAttributes) getCurrentAttributes()).tbslist;
    if(tbslist != null && tbslist.getObjectList().size() > 0)
    {
      return tbslist;
    }

    tbslist = new TmptbsObjectList();

    // Nothing to initialize
    if(isCreating())
    {
      return tbslist;
    }

    EMConnection conn = getEMConnection();
    java.sql.PreparedStatement prep = null;
    java.sql.ResultSet rs = null;
    try
    {
      // A missing connection becomes an SQLException so it leaves through the same
      // AdminObjectException path.
      if(conn == null)
        throw new java.sql.SQLException();

      prep = conn.prepareStatement(TmptbsgrpSQLList.Inittmptbsgrp);
      int i = 1;
      // The group name is bound to a LIKE parameter, so % and _ in it act as wildcards.
      if(getCurrentAttributes().name != null)
        prep.setString(i++, getCurrentAttributes().name);
      else
        prep.setString(i++, "");

      rs = prep.executeQuery();
      while(rs.next())
      {
        TmptbsObject to = new TmptbsObject();
        to.name = rs.getString(1);
        to.size = rs.getInt(2);
        // Loaded members go into the tbslist field, not into the current attributes, so a later
        // call with an empty attribute list queries again.
        tbslist.addObject(to);
      }
    }
    catch(java.sql.SQLException se)
    {
      throw new AdminObjectException("Failed to initialize tmptbs list " + se.getMessage());
    }
    finally
    {
      JDBCUtil.close(prep, rs);
    }
    return tbslist;
  }

  public void revert()
  {
    super.revert();
    // Forces the available names to be recomputed against the reverted member list.
    availlist = null;
  }

  //*************** SQL Generator handling section ********************//

  public EMObjectSQLGenerator getSQLGenerator()
  {
    if(m_tmptbsgrpSQLGenerator == null)
    {
      m_tmptbsgrpSQLGenerator = TmptbsgrpSQLGenerator.getInstance();
    }
    return m_tmptbsgrpSQLGenerator;
  }

  //************************ Initialization section *********************//

  public void initializeAll() throws AdminObjectException
  {
    // The clone taken after loading becomes the original state that getEditSQLs diffs against, so
    // it must follow initialize.
    if(!isCreating())
      initialize();
    setOriginalAttributes((TmptbsgrpAttributes) ((TmptbsgrpAttributes) getCurrentAttributes()).clone());
  }

  public EMObjectInitializer getInitializer()
  {
    // Only the database initialization type is supported
    if(getInitializationType() == 0)
    {
      return DBTmptbsgrpInitializer.getInstance();
    }
    else
      return null;
  }

  /**
   * A missing class surfaces as NoClassDefFoundError rather than as a checked exception.
   */
  static Class loadClass(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch(ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

}
