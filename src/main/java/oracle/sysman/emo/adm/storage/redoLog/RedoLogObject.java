/*
 * Backs a page for editing one redo log group. It keeps current and original RedoLogAttributes and
 * exposes getters and setters over the group's member list. A member being added or edited is
 * staged in m_addMember and enters the list only when applyAddMember runs. For ASM storage, where
 * names begin with "+", it queries V$ASM_DISKGROUP and V$ASM_TEMPLATE to fill cached choice lists
 * for the page. createAddMember or editMember must run before the validation, apply and ASM
 * accessor methods, because several of them dereference m_addMember without a null check.
 */
package oracle.sysman.emo.adm.storage.redoLog;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collections;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.emo.adm.EMObjectSQLGenerator;
import oracle.sysman.emo.adm.storage.StorageObject;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * Localized text comes from resource bundles whose names are resolved by class name through
 * classForName and cached in static Class fields.
 */
public class RedoLogObject extends StorageObject
{

  // English Only messages

  private static final String ENGLISH_ONLY_ERROR_SPECIFY_ALIAS_NAME = "If an Alias Directory is specified, an Alias Name must also be specified.";
  /**
   * The message is built as PART1 plus the disk group plus PART2. For disk group DATA it reads
   * "The specified Disk Group, DATA, does not match the disk group specified in the Alias
   * Directory field."
   */
  private static final String ENGLISH_ONLY_ERROR_DISK_GROUP_ALIAS_PATH_DIFF_PART1 = "The specified Disk Group, ";
  private static final String ENGLISH_ONLY_ERROR_DISK_GROUP_ALIAS_PATH_DIFF_PART2 = ", does not match the disk group specified in the Alias Directory field.";

  // repeated constants and instance variables for Div File Size List

  private final int NUM_UNITS = 2;
  /**
   * Holds the index stored by setRedologUnitIndex and returned by getRedologUnitIndex. It is a
   * position in the array returned by getSizeUnitChoices.
   */
  private int m_unitIndex = 0;
  /**
   * Stays null until the first call to getSizeUnitChoices, which builds the sorted labels once and
   * then reuses them.
   */
  private String[] m_unitChoices = null;

  // other class constants

  private final String RedoLogMsg = (redoLogMsgClass == null
    ? (redoLogMsgClass = classForName("oracle.sysman.db.rsc.stor.RedoLogMsg"))
    : redoLogMsgClass).getName();

  private final String UnitsMsg = (unitsMsgClass == null
    ? (unitsMsgClass = classForName("oracle.sysman.db.rsc.stor.UnitsMsg"))
    : unitsMsgClass).getName();

  // other instances variables, mostly indicating "pending" action

  private RedoLogMember m_addMember = null;
  /**
   * removeMember resets this to 0.
   */
  private int m_selectedIndex = 0;

  // Instance variables for caching

  private RedoLogSQLGenerator m_redoLogSQLGenerator = null;
  /**
   * One entry per mounted disk group, with "text" holding the name and "value" holding the group
   * number. It stays null until initializeDiskGroupTemplates succeeds.
   */
  private GenDataObjectList m_diskGroups = null;
  /**
   * Template choices for a single disk group, rebuilt by initializeDiskGroupTemplates and by
   * repopulateTemplates.
   */
  private GenDataObjectList m_addMemberTemplates = null;

  // constructors

  public RedoLogObject ()
  {
    // Both attribute sets start empty; the initializer and the setters fill them later.
    setCurrentAttributes(new RedoLogAttributes());
    setOriginalAttributes(new RedoLogAttributes());
  }
  // The following initializeAll method implements the abstract.
  public void initializeAll() throws AdminObjectException
  {
    initialize();
  }

  public void initialize() throws AdminObjectException
  {
    // The base initialization runs first, and only then does the ASM check read the current
    // attributes.
    super.initialize();

    EMConnection conn = getEMConnection();

    // Disk group lookup happens only on database version 10.0 or higher, and only when the system
    // datafile name starts with "+", the ASM marker this class uses.
    if (conn != null && conn.isVersionEqualOrHigher("10.0"))
    {
      RedoLogAttributes attrs = (RedoLogAttributes) getCurrentAttributes();

      if (attrs != null && attrs.m_systemDbfName != null &&
          attrs.m_systemDbfName.startsWith("+"))
        initializeDiskGroupTemplates();
    }
  }

  public EMObjectInitializer getInitializer()
  {
    // Only initialization type 0 has an initializer; any other type gets null.
    if(getInitializationType() == 0)
      return DBRedoLogInitializer.getInstance();
    else
      return null;
  }

  protected void initializeDiskGroupTemplates()
  {
    EMConnection em_connection = getEMConnection();

    if (em_connection != null && em_connection.isVersionEqualOrHigher("10.0"))
    {
      PreparedStatement pstmt = null;
      ResultSet rset = null;

      try
      {
        // Get the disk group names

        pstmt = em_connection.prepareStatement(
          "SELECT NAME, GROUP_NUMBER FROM V$ASM_DISKGROUP " +
          "WHERE STATE!='DISMOUNTED' ORDER BY NAME");

        rset = pstmt.executeQuery();

        // The list is recreated on each call, so results from an earlier call are discarded.
        m_diskGroups = new GenDataObjectList(false);

        while (rset.next())
        {
          DictionaryData data = new DictionaryData();

          data.put ("text", rset.getString(1));
          data.put ("value", rset.getString(2));
          data.put ("rendered", Boolean.TRUE);

          m_diskGroups.addItem(data);
        }

        // The first statement and result set are closed here because pstmt and rset are reused for
        // the template query. The finally block closes the second pair.
        JDBCUtil.close(pstmt, rset);

        // Get the template names for the first disk group in the list

        String diskgroup = null;

        // If the pending member already names a disk group, diskgroup stays null and the templates
        // are not reloaded.
        if (m_addMember == null || m_addMember.m_diskGroup == null ||
          m_addMember.m_diskGroup.trim().length() == 0)
        {
          // The query orders by name, so with disk groups DATA and FRA the templates for DATA are
          // loaded.
          diskgroup = (String)m_diskGroups.getItem(0).selectValue(null, "text");
        }

        if (diskgroup != null && diskgroup.trim().length() > 0)
        {
          m_addMemberTemplates = new GenDataObjectList(false);

          pstmt = em_connection.prepareStatement(
              "SELECT V$ASM_TEMPLATE.NAME FROM V$ASM_TEMPLATE, V$ASM_DISKGROUP " +
              "WHERE V$ASM_DISKGROUP.GROUP_NUMBER = V$ASM_TEMPLATE.GROUP_NUMBER " +
              "AND V$ASM_DISKGROUP.NAME = ? ORDER BY V$ASM_TEMPLATE.NAME");

          pstmt.setString(1, diskgroup);

          rset = pstmt.executeQuery();

          while (rset.next())
          {
            DictionaryData data = new DictionaryData();

            data.put ("text", rset.getString(1));
            data.put ("value", rset.getString(1));
            data.put ("rendered", Boolean.TRUE);

            m_addMemberTemplates.addItem(data);
          }
        }
      }
      catch(SQLException e)
      {
        //Nothing
      }
      finally
      {
        JDBCUtil.close(pstmt, rset);
      }
    }
  }

  // implementation for Member File Size Unit DivFileField

  public String [] getSizeUnitChoices()
  {
    // The labels are built once, in the locale in effect at the first call.
    if (null == m_unitChoices)
    {
      Vector units = new Vector();

      units.addElement(getString(UnitsMsg, "KBYTES"));
      units.addElement(getString(UnitsMsg, "MBYTES"));

      // Sorting is case-insensitive on the localized text, so the order follows the label spelling
      // rather than unit size. Indexes from getUnitIndexFromName depend on this order.
      Collections.sort(units, String.CASE_INSENSITIVE_ORDER);
      Object[] unitsArray = units.toArray();
      m_unitChoices = new String[unitsArray.length];

      for (int i=0; i< unitsArray.length; i++)
      {
        m_unitChoices[i] = (String)unitsArray[i];
      }
    }

    return m_unitChoices;
  }

  // repeated code for Member File Size Unit DivFileField

  public void setRedologUnitIndex(int index)
  {
    m_unitIndex=index;
  }

  public int getRedologUnitIndex()
  {
    return m_unitIndex;
  }

  public int getUnitIndexFromName(String unit)
  {
    // A null or unmatched unit yields 0, the first sorted label.
    int ret=0;

    if (null != unit)
    {
      String[] u = getSizeUnitChoices();

      for (int i=0,n=u.length;i<n;i++)
      {
        // The match is exact and case-sensitive against the localized labels.
        if (unit.equals(u[i]))
        {
          ret=i;
          break;
        }
      }
    }
    return ret;
  }

  // cached SQL Generator support

  public EMObjectSQLGenerator getSQLGenerator()
  {
    // The generator is fetched once per object and then reused.
    if (null == m_redoLogSQLGenerator)
    {
      m_redoLogSQLGenerator = RedoLogSQLGenerator.getSQLGenerator();
    }
    return m_redoLogSQLGenerator;
  }

  // Initialization support

  public void initCreating()
  {
    try
    {
      EMConnection em_connection = getEMConnection();
      // The initializer is chosen by the connected database's version.
      DBRedoLogInitializer initializer = (DBRedoLogInitializer) DBRedoLogInitializer.getInitializer(em_connection.getDBVersion());

      // Check if OMF is set, then set the path.

      RedoLogAttributes attrs = (RedoLogAttributes)getCurrentAttributes();

      // m_OMFPath is accessed through the class, so it is static and the assignment is seen by
      // every RedoLogAttributes instance.
      if (isOMF())
        RedoLogAttributes.m_OMFPath = getOMFPath();
      else
        RedoLogAttributes.m_OMFPath = "";

      // Defaults are applied after the OMF path is set. An AdminObjectException is swallowed,
      // leaving the attributes as they were.
      initializer.initializeWithDefaults(attrs, em_connection);
    }
    catch(AdminObjectException e)
    {
      //Do nothing
    }
  }

  // Main Page Handlers

  public String getRedoLogName()
  {
    return getName();
  }

  public void setRedoLogName(String redoLogName)
  {
    setName(redoLogName);
  }

  public int getThreadNum()
  {
    return ((RedoLogAttributes)getCurrentAttributes()).m_threadNum;
  }

  public void setThreadNum(int threadNum)
  {
    ((RedoLogAttributes)getCurrentAttributes()).m_threadNum = threadNum;
  }

  public int getFileSize()
  {
    return ((RedoLogAttributes)getCurrentAttributes()).m_fileSize;
  }

  public void setFileSize(int fileSize)
  {
    ((RedoLogAttributes)getCurrentAttributes()).m_fileSize = fileSize;
  }

  // repeated code for Member File Size Unit DivFileField

  public String getFileSizeUnit()
  {
    // if the unit is not 'Kbytes' it is necessarily 'Megabytes'

    RedoLogAttributes attrs = (RedoLogAttributes)getCurrentAttributes();
    String unit = "KBYTES";

    // Unit code 3 means megabytes; any other stored code is reported as kilobytes.
    if (attrs.m_fileSizeUnit == 3)
      unit = "MBYTES";

    return getString(UnitsMsg, unit);
  }

  public void setFileSizeUnit(String unit)
  {
    RedoLogAttributes attrs = (RedoLogAttributes)getCurrentAttributes();
    // Any label other than the localized MBYTES text, including KBYTES, stores code 2. The
    // megabyte label stores 3.
    int uidx = 2;

    if (unit.equals(getString(UnitsMsg, "MBYTES")))
    {
      uidx = 3;
    }

    attrs.m_fileSizeUnit = uidx;
  }

  public String getStatus()
  {
    return ((RedoLogAttributes)getCurrentAttributes()).m_status;
  }

  // handlers for iterated Current File List

  public void setMemberReuse(short listIndex, boolean reuse)
  {
    // getMember returns null for an index at or past the list end, so the write is silently
    // skipped.
    RedoLogMember rlm = getMember(listIndex);

    if (null != rlm)
    {
      rlm.m_memberReuse = reuse;
    }
  }

  public boolean getMemberReuse(short listIndex)
  {
    boolean reuseSetting = false;

    RedoLogMember rlm = getMember(listIndex);

    if (null != rlm)
    {
      reuseSetting = rlm.m_memberReuse;
    }

    return reuseSetting;
  }

  public void setMemberPath(short listIndex, String filePath)
  {
    RedoLogMember rlm = getMember(listIndex);

    if (null != rlm)
    {
      rlm.m_filePath = filePath;
    }
  }

  public String getMemberPath(short listIndex)
  {
    // An out-of-range index returns an empty string instead of null.
    String filePath = new String();

    RedoLogMember rlm = getMember(listIndex);

    if (null != rlm)
    {
      filePath = rlm.m_filePath;
    }

    return filePath;
  }

  public void setMemberName(short listIndex, String fileName)
  {
    RedoLogMember rlm = getMember(listIndex);

    if (null != rlm)
    {
      rlm.m_memberName = fileName;
    }
  }

  public String getMemberName(short listIndex)
  {
    String fileName = new String();

    RedoLogMember rlm = getMember(listIndex);

    if (null != rlm)
    {
      fileName = rlm.m_memberName;
    }

    return fileName;
  }

  // Utility to handle iterated lists

  private RedoLogMember getMember(short listIndex)
  {
    RedoLogMember rlm = null;
    RedoLogMemberList memberList =
      ((RedoLogAttributes)getCurrentAttributes()).m_members;

    // Only the upper bound is checked. Indexes at or beyond size() yield null, which callers treat
    // as "no such member".
    if (listIndex < memberList.size())
    {
      rlm = memberList.memberAtIndex(listIndex);
    }

    return rlm;
  }

  // Add Member Handlers.  These are writing to RedoLogObject.m_addMember,
  // the attributes are not committed to the main redo log member list
  // until a separate applyAddMember() handler is called.

  public RedoLogMember createAddMember()
  {
    String bundleMember = new String();
    // A new member defaults to the directory of the first existing member. That is an empty string
    // when the list is empty.
    String filePath = getMemberPath((short)0);

    // Under OMF the name becomes the localized DEFAULT_OPT label and the path becomes the OMF
    // path.
    if (isOMF())
    {
      bundleMember = ResourceBundle.getBundle(
        (dbObjectMsgClass == null
          ? (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg"))
          : dbObjectMsgClass).getName(),
          getLocale()).getString("DEFAULT_OPT");

      filePath = getOMFPath();
    }

    m_addMember = new RedoLogMember(bundleMember, filePath);
    // m_creating tells applyAddMember to append the member instead of overwriting an existing one.
    m_addMember.m_creating = true;

    RedoLogAttributes attrs = (RedoLogAttributes)getCurrentAttributes();

    if (attrs != null && attrs.m_systemDbfName != null &&
      attrs.m_systemDbfName.startsWith("+"))
    {
      String diskgroup = null;

      // The disk group is the text between "+" and the first "/". "+DATA/orcl/system01.dbf" gives
      // DATA, and "+DATA" with no slash also gives DATA.
      int index = attrs.m_systemDbfName.indexOf("/");

      if (index > 0)
        diskgroup = attrs.m_systemDbfName.substring(1, index);
      else
        diskgroup = attrs.m_systemDbfName.substring(1);

      // The member starts with the derived disk group and empty template, alias name and alias
      // path.
      m_addMember.setupOsmAttributes(diskgroup, "", "", "");
    }

    return m_addMember;
  }

  public String editMember(short listIndex)
  {
    // A null result, from an index at or past the list end, is taken to mean a new member is
    // wanted.
    RedoLogMember member = getMember(listIndex);

    // if getMember returns null it means "create" if not
    // it means edit the member returned to m_addMember

    if (null == member)
    {
      createAddMember();
    }
    else
    {
      // ASM attributes are refreshed on the stored member before it is copied.
      if (member.m_diskGroup != null && !member.m_diskGroup.equals(""))
      {
        member.setupOsmAttributes(member.m_diskGroup, member.m_template,
         member.m_aliasName, member.m_aliasPath);
      }

      // Edits go to a copy. The stored member changes only when applyAddMember copies back to the
      // recorded index.
      m_addMember = new RedoLogMember ();
      m_addMember.copyFromMember(member);
      m_addMember.setEditMemberIndex(listIndex);
    }

    // ASM members are identified by their alias name, others by file name

    String filename;

    // ASM members are identified by alias name and others by file name, so the return value
    // depends on the member type.
    if (m_addMember.isMemberOsmType())
    {
      filename = m_addMember.m_aliasName;
    }
    else
    {
      filename = m_addMember.m_memberName;
    }

    return filename;
  }

  public Hashtable validateMembers(Hashtable errors)
  {
    // If there is no pending member, don't make a check

    if (null == m_addMember)
    {
      return errors;
    }

    RedoLogMemberList memberList =
      ((RedoLogAttributes)getCurrentAttributes()).m_members;

    if (null == memberList)
    {
      return errors;
    }

    int memberListSize = memberList.size();
    boolean duplicatePath = false;
    String name = m_addMember.m_memberName;
    // For ASM members the name and path checks are skipped and the alias checks below run instead.
    boolean warnOSMExist=m_addMember.isMemberOsmType();

    // check that a value present in name/path fields

    if (!warnOSMExist &&(  (null == name) || (0 == name.length())))
    {
      errors.put("redoLogName",
        getString(RedoLogMsg, "ERROR_ADD_NEED_FILE_NAME"));
    }

    String path = m_addMember.m_filePath;
    // The delimiter is "\\" if the path contains a backslash and "/" otherwise.
    String pathDelimiter = getPathDelimiter(path);

    if (!warnOSMExist &&(  (null == path) || (0 == path.length())))
    {
      errors.put("redoLogDir",
        getString(RedoLogMsg, "ERROR_ADD_NEED_FILE_DIR"));
    }
    else if (!warnOSMExist &&(  (path.length()-1) != path.lastIndexOf(pathDelimiter)))
    {
      // A missing trailing delimiter is appended to the pending member itself. For example,
      // "/u01/oradata" becomes "/u01/oradata/" and "C:\oradata" becomes "C:\oradata\".
      m_addMember.m_filePath = path + pathDelimiter;
    }

    // validate OSM fields
    if (warnOSMExist)
    {
      String m_aliasPath = m_addMember.m_aliasPath;
      String m_aliasName = m_addMember.m_aliasName;
      String m_diskgroup = m_addMember.m_diskGroup;
      String m_diskgrouppath = null;

      if (m_aliasPath != null && m_aliasPath.startsWith("+"))
      {
        // "+DATA/logs" gives a slash at index 5 and disk group DATA. "+DATA" has no slash, so nix
        // is -1.
        int nix = m_aliasPath.indexOf("/");

        if (nix < 1)
        {
          // Returning here skips the alias-name check and the duplicate scan.
          errors.put("AliasPath", "Alias path is invalid.");
          return errors;
        }

        m_diskgrouppath = m_aliasPath.substring(1, nix);

        // The disk group taken from the alias path must equal the member's disk group exactly.
        if (m_diskgrouppath == null || !m_diskgrouppath.equals(m_diskgroup))
        {
          errors.put("AliasPath", ENGLISH_ONLY_ERROR_DISK_GROUP_ALIAS_PATH_DIFF_PART1 + m_diskgroup + ENGLISH_ONLY_ERROR_DISK_GROUP_ALIAS_PATH_DIFF_PART2);
        }
      }

      // A non-blank alias path requires a non-blank alias name.
      if (m_aliasPath != null && !m_aliasPath.trim().equals("") && (m_aliasName == null || m_aliasName.trim().equals("")))
        errors.put("AliasName", ENGLISH_ONLY_ERROR_SPECIFY_ALIAS_NAME);
    }

    // look for duplicate path/name in loop (except if ordinals match,
    // where found duplicate is either editing instance or unused instance)

    for (int x = 0; x < memberListSize ; x++)
    {
      RedoLogMember redo = (RedoLogMember)memberList.elementAt(x);

      if (null == redo)
      {
        continue;
      }
      // ASM members already in the list are never checked for duplicates.
      if(redo.isMemberOsmType()) // Disable this check for OSM Redo Member
        continue;

      // A matching full path counts as a duplicate only when ordinals differ. An equal ordinal
      // means the entry is the member being edited.
      if (redo.fullPathEquals(m_addMember) &&
        redo.m_ordinal != m_addMember.m_ordinal)
      {
        duplicatePath = true;

        break;
      }
    }

    if (duplicatePath)
    {
      // The error key is the localized FILE_NAME label, not a field identifier like the other
      // entries.
      String key = getString(RedoLogMsg, "FILE_NAME");

      String str = getString(RedoLogMsg, "ERROR_DUPLICATE_FILE");

      if (null == errors)
      {
        errors = new Hashtable();
      }
        errors.put(key, str);
    }

    return errors;
  }

  protected String getPathDelimiter(String path)
  {
    // Null or slash-only paths get "/".
    String pathDelimiter = "/";

    if (null != path && -1 != path.lastIndexOf("\\"))
    {
      pathDelimiter = "\\";
    }

    return pathDelimiter;
  }

  public void applyAddMember()
  {
    RedoLogAttributes attrs = (RedoLogAttributes)getCurrentAttributes();

    // A newly created member is appended and its flag cleared. An edited member is copied over the
    // entry at its recorded edit index.
    if (m_addMember.m_creating)
    {
      m_addMember.m_creating = false;
      attrs.m_members.addMember (m_addMember);
      // ASM fields are re-applied to the list's last element, the entry just appended.
      if(m_addMember!=null && m_addMember.isMemberOsmType())
      {
        ((RedoLogMember)attrs.m_members.lastElement()).setupOsmAttributes(m_addMember.m_diskGroup, m_addMember.m_template,m_addMember.m_aliasName, m_addMember.m_aliasPath);
      }
    }
    else
    {
      RedoLogMember member = getMember(m_addMember.getEditMemberIndex());

      member.copyFromMember (m_addMember);
    }
  }

  // Pass through handlers for pending (new) file data

  public boolean getAddMemberReuse()
  {
    boolean addMemberReuse = false;

    if (null != m_addMember)
    {
      addMemberReuse = m_addMember.m_memberReuse;
    }

    return addMemberReuse;
  }

  public void setAddMemberReuse(boolean newSetting)
  {
    if (null != m_addMember)
    {
      m_addMember.m_memberReuse = newSetting;
    }
  }

  public void setAddMemberPath(String newPath)
  {
    if (null != m_addMember)
    {
      m_addMember.m_filePath = newPath;
    }
  }

  public String getAddMemberPath()
  {
    String addMemberPath = new String();

    if (null != m_addMember)
    {
      addMemberPath = m_addMember.m_filePath;
    }

    return addMemberPath;
  }

  public void setAddMemberName(String newName)
  {
    if (null != m_addMember)
    {
      m_addMember.m_memberName = newName;
    }
  }

  public String getAddMemberName()
  {
    String addMemberName = new String();

    if (null != m_addMember)
    {
      addMemberName = m_addMember.m_memberName;
    }

    return addMemberName;
  }


  // implementation for Add, Delete and iterated Current File List.

  public void addMember(String filename, String path)
  {
    RedoLogAttributes rla = (RedoLogAttributes)getCurrentAttributes();
    rla.m_members.addMember(filename, path);
  }

  public void removeMember(short index)
  {
    RedoLogAttributes rla = (RedoLogAttributes)getCurrentAttributes();

    rla.m_members.removeMember(index);

    // reset the selection after removal
    setSelectedIndex(0);
  }

  public RedoLogMember[] getMembers()
  {
    RedoLogAttributes rla = (RedoLogAttributes)getCurrentAttributes();

    // The array is a snapshot of the list's current order; it holds the same member objects.
    RedoLogMember[] ret_array = new RedoLogMember[rla.m_members.size()];

    for (int i = 0; i < ret_array.length; i++)
    {
      RedoLogMember oneMember =
        (RedoLogMember)(rla.m_members.elementAt(i));
      ret_array[i] = oneMember;
    }
    return ret_array;
  }

  public int getSelectedIndex()
  {
    return m_selectedIndex;
  }

  public void setSelectedIndex(int addMemberIndex)
  {
    m_selectedIndex = addMemberIndex;
  }

  public boolean getDisableDelete()
  {
    boolean disabled = false;
    RedoLogMemberList memberList =
      ((RedoLogAttributes)getCurrentAttributes()).m_members;

    if (null != memberList)
    {
      // Deletion is disabled when the group has one member or none, so a delete never empties it.
      // A null list leaves deletion enabled.
      disabled = (1 >= memberList.size());
    }

    return disabled;
  }

  public void setCommitedStatus()
  {
    RedoLogAttributes current_attr = (RedoLogAttributes)getCurrentAttributes();
    RedoLogAttributes original_attr = (RedoLogAttributes)getOriginalAttributes();

    // Reuse flags are cleared on both the current and the original lists, so the two stay
    // consistent after a commit.
    current_attr.m_members.clearReuse();

    original_attr.m_members.clearReuse();
  }

  public boolean isAddedMember()
  {
    boolean found = false;
    RedoLogAttributes rla;

    if (null != m_addMember)
    {
      rla=(RedoLogAttributes) getOriginalAttributes();
      // True when the pending member is not found (index -1) in the original list, meaning it was
      // added after loading.
      found = (-1 == rla.m_members.getMemberIndex(m_addMember));
    }

    return found;
  }

  // === implementation/helper methods ===

  // locale related functions

  public String getString(String bundleName, String key)
  {
    // The bundle is looked up on every call with the object's current locale.
    return getBundle(bundleName).getString(key);
  }

  private ResourceBundle getBundle(String bundleName)
  {
    return ResourceBundle.getBundle(bundleName, getLocale());
  }

  // The following methods are for Add Member and Show OSM advaned options
  public boolean isOsmType()
  {
    // This and the ASM accessors below dereference m_addMember directly, so a pending member must
    // already exist.
    return m_addMember.isMemberOsmType();
  }

  public boolean isShowOsmAdv()
  {
    // Advanced ASM options show for a new group, a newly created pending member, or a member
    // absent from the original list.
    boolean makevisible = isCreating() || m_addMember.m_creating || isAddedMember();
    return makevisible;
  }

  public String getStorageType()
  {
    return m_addMember.getMemberStorageType();
  }

  public void setStorageType(String value)
  {
    m_addMember.setMemberStorageType(value);
  }

  // Just repopulate template values.
  public void repopulateTemplates()
  {
    // Nothing is queried unless the pending member names a disk group. On success the cached
    // template list is replaced.
    if (m_addMember != null && m_addMember.m_diskGroup != null)
    {
      PreparedStatement pstmt =null;
      ResultSet rset = null;
      EMConnection em_connection = getEMConnection();

      try
      {
        pstmt = em_connection.prepareStatement(
            "SELECT V$ASM_TEMPLATE.NAME FROM V$ASM_TEMPLATE, V$ASM_DISKGROUP " +
              "WHERE V$ASM_DISKGROUP.GROUP_NUMBER = V$ASM_TEMPLATE.GROUP_NUMBER " +
              "AND V$ASM_DISKGROUP.NAME = ? ORDER BY V$ASM_TEMPLATE.NAME");

        pstmt.setString(1,m_addMember.m_diskGroup);
        rset = pstmt.executeQuery();

        m_addMemberTemplates = new GenDataObjectList(false);

        while(rset.next())
        {
          DictionaryData data = new DictionaryData();

          data.put ("text", rset.getString(1));
          data.put ("value", rset.getString(1));
          data.put ("rendered", Boolean.TRUE);

          m_addMemberTemplates.addItem(data);
        }
      }
      catch(SQLException e)
      {
        //Do nothing
      }
      finally
      {
        JDBCUtil.close(pstmt, rset);
      }
    }
  }

  /**
   * Clears alias name and path as well as file name and path. resetOsmAttributes clears only the
   * file name and path.
   */
  public void resetFileSystemAttributes()
  {
    if (m_addMember != null)
    {
      m_addMember.m_aliasName = "";
      m_addMember.m_aliasPath = "";
      m_addMember.m_memberName = "";
      m_addMember.m_filePath = "";
    }
  }

  public void resetOsmAttributes()
  {
    if (m_addMember != null)
    {
      m_addMember.m_memberName = "";
      m_addMember.m_filePath = "";
    }
  }

  public void setDiskGroup(String diskGroup)
  {
    // A null argument leaves the previous value. Other values are stored trimmed, as in the
    // setters below.
    if (diskGroup != null)
      m_addMember.m_diskGroup =  diskGroup.trim();
  }

  public String getDiskGroup()
  {
    return m_addMember.m_diskGroup;
  }

  public void setTemplate(String value)
  {
    if (value != null)
      m_addMember.m_template = value.trim();
  }

  public String getTemplate()
  {
    return m_addMember.m_template;
  }

  public void setAliasName(String value)
  {
    if (value != null)
      m_addMember.m_aliasName = value.trim();
  }

  public String getAliasName()
  {
    return m_addMember.m_aliasName;
  }

  public void setAliasPath(String value)
  {
    if (value != null)
      m_addMember.m_aliasPath = value.trim();
  }

  public String getAliasPath()
  {
    return m_addMember.m_aliasPath;
  }

  public DataObjectList getTemplates()
  {
    // A default entry with value "" is prepended once. Later calls see "" as the first value and
    // skip the insert, so repeated rendering adds no duplicates.
    if (m_addMemberTemplates != null && m_addMemberTemplates.getLength() > 0 &&
        !m_addMemberTemplates.getItem(0).selectValue(null, "value").equals(""))
    {
      DictionaryData data = new DictionaryData();

      data.put ("text",
       ResourceBundle.getBundle(
        (dbObjectMsgClass == null
          ? (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg"))
          : dbObjectMsgClass).getName(),
          getLocale()).getString("DEFAULT_OPT"));

      data.put ("value", "");
      data.put ("rendered", Boolean.TRUE);

      m_addMemberTemplates.insertItem(data, 0);
    }

    return m_addMemberTemplates;
  }

  public DataObjectList getDiskGroups()
  {
    // have the first item always allow the default value

    if (isOMF() && m_diskGroups != null &&
       !m_diskGroups.getItem(0).selectValue(null, "value").equals(""))
    {
      DictionaryData data = new DictionaryData();

      data.put ("text",
        ResourceBundle.getBundle(
        (dbObjectMsgClass == null
          ? (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg"))
          : dbObjectMsgClass).getName(),
          getLocale()).getString("DEFAULT_OPT"));

      data.put ("value", "");
      data.put ("rendered", Boolean.TRUE);
      m_diskGroups.insertItem(data, 0);
    }

    return m_diskGroups;
  }

  /**
   * Class caches are shared by all instances and filled lazily by the field initializers and the
   * bundle lookups.
   */
  static Class redoLogMsgClass;
  static Class unitsMsgClass;
  static Class dbObjectMsgClass;

  static Class classForName(String s)
  {
    try
    {
      return Class.forName(s);
    }
    catch(ClassNotFoundException e)
    {
      // ClassNotFoundException is checked, so it is rethrown as the unchecked
      // NoClassDefFoundError; this lets the field initializers call this method.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

}
