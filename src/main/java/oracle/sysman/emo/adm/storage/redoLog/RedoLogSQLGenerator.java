package oracle.sysman.emo.adm.storage.redoLog;

import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.emSDK.admObj.BaseAdminObject;
import oracle.sysman.emo.adm.DBObject;
import oracle.sysman.emo.adm.DBObjectSQLGenerator;

/**
 * We generate statements to do as much in-place as possible. This can include renaming members. 
 * The only thing that we can't do is move a member.
 */
public class RedoLogSQLGenerator extends DBObjectSQLGenerator
{ 
  /**
   * singleton instance
   */
  private static RedoLogSQLGenerator s_instance = null;

  /**
   * return singleton instance
   * 
   * @return RedoLogSQLGenerator
   */
  public static RedoLogSQLGenerator getSQLGenerator()
  {
    return getInstance();
  }

  /**
    * returns singleton instance
    *
    * @return RedoLogSQLGenerator
    */
  protected static RedoLogSQLGenerator getInstance()
  {
    if (null == s_instance)
      s_instance = new RedoLogSQLGenerator();
    return s_instance;
  }

  /**
   * generate SQL to create a new redo log group
   *
   * return Vector
   */
  public Vector getCreateSQLs(BaseAdminObject obj)
  {
    Vector v = new Vector();
    RedoLogObject rlo = (RedoLogObject)obj;
    RedoLogAttributes curAtts = (RedoLogAttributes) rlo.getCurrentAttributes();

    String sql = "ALTER DATABASE ADD LOGFILE GROUP " + rlo.getRedoLogName() +
      fileSpecsClause(curAtts);
    
    
    // option 2: add the group to a specific thread
    if(rlo.getEMConnection().isOptionSupported((short) 2))
    {
      sql = "ALTER DATABASE ADD LOGFILE THREAD " + rlo.getThreadNum()
            + " GROUP " + rlo.getRedoLogName() +
            fileSpecsClause(curAtts); 
            
          
    }
    
    v.addElement(sql);

    return v;
  }

  /**
   * generate SQLs to alter redolog. can be more than one statement
   *
   * return Vector
   */
  public Vector getEditSQLs(BaseAdminObject obj)
  {
    // cast right now and get two attributes object
    RedoLogObject rlo = (RedoLogObject)obj;
    RedoLogAttributes curAtts = (RedoLogAttributes) rlo.getCurrentAttributes();
    RedoLogAttributes orgAtts = (RedoLogAttributes) rlo.getOriginalAttributes();


    Vector sqls = new Vector(); //sqls to return
    Vector dropMbrlst = new Vector();
    Vector addMbrlst = new Vector();
    int origmbrcount;

    //
    // Currently the only thing we don't handle is moving a log member
    // if we have to move a member, then we drop it and re-add it.
    // No matter which route we take we have to be careful that we never
    // drop all of the members from a group.
    //
    if (isMembersListChanged (curAtts, orgAtts) )
    {
      // there have to be some changes - rename and drop all first
      renameMembers (sqls, curAtts, orgAtts);
      dropMembers (dropMbrlst, curAtts, orgAtts);
      addMembers (addMbrlst, curAtts, orgAtts);

      // Running count of members the group holds as the interleaved statements execute; it starts
      // at the original size.
      origmbrcount = orgAtts.m_members.size();

      // interleave drops and adds so that the group never loses its last member
      while (dropMbrlst.size() > 0 && addMbrlst.size() > 0)
      {
        if (origmbrcount > 1)
        {
          sqls.addElement ((String) dropMbrlst.remove(0));
          --origmbrcount;
        }
        else
        {
          sqls.addElement ((String) addMbrlst.remove(0));
          ++origmbrcount;
        }
      }

      // finish up with the drops and adds
      while (dropMbrlst.size() > 0)
      {
        sqls.addElement ((String) dropMbrlst.remove(0));
      }

      while (addMbrlst.size() > 0)
      {
        sqls.addElement ((String) addMbrlst.remove(0));
      }

    }
    else
    {
      // no changes, so clear the reuse flags
      curAtts.m_members.clearReuse();
    }

    return sqls;
  }

  /**
   * return SQL to drop underneath database. specified by obj has
   * enough information to construct that statement.
   */
  public Vector getDropSQLs(DBObject obj)
  {
    RedoLogObject rlo = (RedoLogObject)obj;
    Vector v = new Vector();

    String sql = "ALTER DATABASE DROP LOGFILE GROUP " + rlo.getRedoLogName();

    v.addElement(sql);
    return v;
  }

  /**
   * @return true if member list contains different or has changed number
   * of elements
   */
  private boolean isMembersListChanged(RedoLogAttributes curAtts,
                                       RedoLogAttributes orgAtts)
  {
    boolean changed = false;
    RedoLogMember orgRlm;
    RedoLogMember curRlm;
    int i, nSize = orgAtts.m_members.size();

    // size has changed
    if (nSize != curAtts.m_members.size())
    {
      changed = true;
    }

    // see if we have changed the ordinality of the elements or we renamed one of them
    if (changed == false)
    {
      for (i=0; i<nSize; ++i)
      {
        orgRlm = (RedoLogMember) orgAtts.m_members.elementAt (i);
        curRlm = (RedoLogMember) curAtts.m_members.elementAt (i);

        // Lists are compared position by position; a reordering with the same paths still counts
        // as a change.
        if (orgRlm.m_ordinal != curRlm.m_ordinal)
        {
          changed = true;
          break ;
        }

        // if there is any difference in the member path then the lst has changed.
        if (orgRlm.fullPathEquals(curRlm) == false)
        {
          changed = true;
          break ;
        }
      }
    }

    return changed;
  }

  /**
   * Create SQL statements to add only new members.
   *
   * return String last SQL statement generated
   */
  private String addMembers(Vector sqls, RedoLogAttributes curAtts,
                            RedoLogAttributes orgAtts)
  {
    String sql = "";

    // A fresh Vector here is local only, so the caller never sees statements added to it.
    if (null == sqls)
      sqls = new Vector();

    RedoLogMemberList curLst = curAtts.m_members;
    RedoLogMemberList orgLst = orgAtts.m_members;
    RedoLogMember curRlm;

    String memberSpec = "";

    //
    // add sql statements that add new members to the existing group
    //
    for (int i = 0; i < curLst.size(); i++)
    {
      curRlm = (RedoLogMember) curLst.elementAt(i);

      // If we cannot find the member in the original list then that means
      // we are adding it.
      // if we cannot find the member by path then we are adding it.
      if( (-1 == orgLst.getMemberIndexByPath(curRlm)) && -1 == orgLst.getMemberIndex (curRlm) )
      {
        memberSpec = fileClause (curRlm);
        if (curRlm.m_memberReuse)
          memberSpec += " REUSE";

        sql = "ALTER DATABASE ADD LOGFILE MEMBER " + memberSpec +
          " TO GROUP " + curAtts.name;
        sqls.addElement(sql);
      }

      // we don't ever expect to have reuse enabled unless we also have
      // to add members
      else
      {
        // Reuse is cleared on members that are not added, so REUSE never reaches a statement for
        // an existing file.
        curRlm.m_memberReuse = false;
      }
    }

    // Only the last statement is returned, or an empty string when none was made; callers read the
    // statements from sqls.
    return sql;
  }

  /**
   * Create SQL statements to drop members from an online redo log.
   */
  private String dropMembers(Vector sqls, RedoLogAttributes curAtts,
                             RedoLogAttributes orgAtts)
  {
    String sql = "";

    if (null == sqls)
      sqls = new Vector();

    RedoLogMemberList curLst = curAtts.m_members;
    RedoLogMemberList orgLst = orgAtts.m_members;
    RedoLogMember orgRlm;

    //
    // add sql statements that drop members from the existing group
    //
    for (int i = 0; i < orgLst.size(); i++)
    {
      orgRlm = (RedoLogMember)orgLst.elementAt(i);

      // the original member is found neither by path nor by index in the current list
      if( (-1 == curLst.getMemberIndexByPath(orgRlm)) &&
          -1 == curLst.getMemberIndex (orgRlm))
      {
        sql = "ALTER DATABASE DROP LOGFILE MEMBER " + fileClause(orgRlm);

        sqls.addElement(sql);
      }

    }

    return sql;
  }

  /**
   * Create SQL statements to rename members in an online redo log.
   */
  private String renameMembers(Vector sqls, RedoLogAttributes curAtts,
                               RedoLogAttributes orgAtts)
  {
    String sql = "";
    int memberIdx;

    if (null == sqls)
      sqls = new Vector();

    RedoLogMemberList curLst = curAtts.m_members;
    RedoLogMemberList orgLst = orgAtts.m_members;
    RedoLogMember curRlm, orgRlm;

    //
    // add sql statements that rename members from the existing group
    // we have to find the path that has changed so we don't do renames that
    // don't make sense
    //
    for (int i = 0; i < curLst.size(); i++)
    {
      curRlm = (RedoLogMember) curLst.elementAt(i);

      // Members are paired by index, not path, so a changed path on the same member becomes a
      // rename.
      memberIdx = orgLst.getMemberIndex (curRlm);

      if ( -1 == memberIdx)
        continue;

      orgRlm = (RedoLogMember) orgLst.elementAt(memberIdx);

      // If the path has been modified then we have to create a new rename statement
      if (orgRlm.fullPathEquals(curRlm) == false)
      {
        sql = "ALTER DATABASE RENAME FILE " + fileClause(orgRlm) + " TO " +
            fileClause(curRlm);

        sqls.addElement(sql);
      }
    }

    return sql;
  } //renameMembers

  /**
   * @return String fileSpecsClause
   */
  private String fileSpecsClause(RedoLogAttributes curAtts)
  {
    String fileSpecsClause = " ";
    RedoLogMember curRlm;
    String member;
    boolean insertComma = false;
    boolean reuse = false;
    boolean memberOsmType;

    // loop into the member list, get the full filename and add member
    // to file spec clause
    for (int i = 0; i < curAtts.m_members.size(); i++)
    {
      curRlm = (RedoLogMember)curAtts.m_members.elementAt(i);
      memberOsmType = curRlm.isMemberOsmType();
      member = "";
      String defOptMember = ResourceBundle.getBundle((dbObjectMsgClass == null
          ? (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg"))
          : dbObjectMsgClass).getName(), getLocale()).getString("DEFAULT_OPT");
      if(memberOsmType == false)
      {
        // A non-OSM member is written when it has no OMF path or its name is not the default
        // option; otherwise it is left out and the database chooses the file.
        if(curRlm.m_OMFPath.equals("") == true || curRlm.m_memberName.equals(defOptMember) == false)
        {
          member = curRlm.m_filePath + curRlm.m_memberName;
        }
      }
      else
      {
        // An OSM member on the default-option disk group is left out of the file list.
        if(curRlm.m_diskGroup.equals(defOptMember) == false) 
	    {
          member = getOsmAliasFileWithTemplateClause(curRlm); 
	    }
      }
      // REUSE applies to the whole clause if any member requests it, including members skipped
      // below.
      if(reuse == false)
        reuse = curRlm.m_memberReuse;
      if(member.equals(""))
        continue;
      if (insertComma)
        fileSpecsClause += ", ";
      fileSpecsClause += quoteLiteral(member);
      insertComma = true;
    }

    // add brackets around file spec clause
    if (!fileSpecsClause.equals(" "))
      fileSpecsClause = " (" + fileSpecsClause + ")";

    fileSpecsClause += sizeClause(curAtts);

    if(reuse == true)
    {
      fileSpecsClause = fileSpecsClause + " REUSE";
    }

    return fileSpecsClause;
  }

  /**
   * This is a static method that will take a members object and return a String
   * giving a file name with a template for OSM
   * @param member oracle.sysman.emo.adm.storage.redoLog.RedoLogMember
   * @return java.lang.String
   */
  private static String getOsmAliasFileWithTemplateClause(RedoLogMember member)
  {
    // Just in case some user calls this method directly
    if (member == null || member.m_diskGroup == null || member.m_diskGroup.length() == 0)
    {
      return "";
    }

    // building the file name with (template), alias path and name in it.
    StringBuffer fileAttribute = new StringBuffer("+");

    // copy the member data to a local variable
    String diskGroup = member.m_diskGroup;
    String template = member.m_template;
    String aliasPath = member.m_aliasPath;
    String aliasName = member.m_aliasName;

    // append disk group
    fileAttribute.append(diskGroup);

    // append template
    if (template != null && !template.trim().equals(""))
      fileAttribute.append("(").append(template).append(")");

    // append path if there is one
    if (aliasPath != null && !aliasPath.trim().equals(""))
    {
      // make sure the alias path begins with a slash if not tack one onto the file string builder object
      if (aliasPath.startsWith("+"))
      {
        // remove everything up to the first / tha is greater than 0
        int firstSlash = aliasPath.indexOf("/");
        aliasPath = (firstSlash > 0) ? aliasPath.substring(firstSlash) : "";
      }
      else if(!aliasPath.startsWith("/"))
        fileAttribute.append("/");

      // append the path
      fileAttribute.append(aliasPath);
    }

    // append alias name
    if (aliasName != null && !aliasName.trim().equals(""))
    {
      // make sure that there is a trailing slash on the alias if the string builder doesn't end with one
      if(!fileAttribute.toString().endsWith("/") && !aliasName.startsWith("/"))
        fileAttribute.append("/");

      fileAttribute.append(aliasName);
    }

    return fileAttribute.toString();
  } //getOsmAliasFileWithTemplateClause

  /**
   * Generates the actual file clause from the member
   *
   * @param member The redolog member object
   * @return The entire file clause
   */
  private String fileClause(RedoLogMember member)
  {
    String fileClause = "";

    if (member != null && member.isMemberOsmType())
    {
      fileClause = quoteLiteral(getOsmAliasFileWithTemplateClause(member));
    }
    else
    {
      // This branch dereferences member, so a null member fails here, not above.
      String file = member.m_filePath + member.m_memberName;

      if (!file.equals(""))
        fileClause += quoteLiteral(file);
    }

    return fileClause;
  }

  /**
   * Encloses a value in single quotes as an SQL string literal,
   * doubling any embedded single quotes.
   *
   * @param value The text of the literal
   * @return The quoted literal
   */
  private static String quoteLiteral(String value)
  {
    StringBuffer buf = new StringBuffer("'");
    for (int i = 0; i < value.length(); i++)
    {
      char c = value.charAt(i);
      // Each embedded single quote is doubled. Example: O'x becomes 'O''x'.
      if (c == '\'')
        buf.append('\'');
      buf.append(c);
    }
    return buf.append('\'').toString();
  }

  /**
   * @return String the file size clause
   */
  private String sizeClause(RedoLogAttributes curAtts)
  {
    int size = curAtts.m_fileSize;
    int unit = curAtts.m_fileSizeUnit;
    String sizeClause = " SIZE " + size;

    switch(unit)
    {
      case 3:
        sizeClause += "M";
        break;
      case 2:
        sizeClause += "K";
        break;
      // Any unit other than 2 falls back to megabytes, the same as unit 3.
      default:
        sizeClause += "M";
    }

    return sizeClause;
  }

  // Allocate msg bundle class
  static Class dbObjectMsgClass = null;

  // Loads a class by name, failing with NoClassDefFoundError
  static Class classForName (String className)
  {
    try
    {
      return Class.forName (className);
    }
    catch (ClassNotFoundException ex)
    {
      // A missing bundle class is raised as an Error rather than a checked exception.
      throw new NoClassDefFoundError (ex.getMessage ());
    }
  }

}
