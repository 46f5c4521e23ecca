/*
 * Backs the redo log pages on top of RedoLogObject, which supplies the creating and editing state,
 * the current and original attributes and the connection. validate puts localized errors into a
 * Hashtable keyed by field name and also appends a trailing separator to member directories.
 * getSqlList and getSqlText return the create or edit statements for the current mode.
 * createLikeInit prepares copied attributes for a new group, and getActionsList pairs the
 * operation ids from the REDOLOG descriptor with localized labels.
 */
package oracle.sysman.emo.adm.storage.redoLog;

import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.ListDataObjectList;
import oracle.sysman.db.rsc.DBObjectMsg;
import oracle.sysman.db.rsc.stor.RedoLogMsg;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emo.adm.em2go.DBObjectDescriptorsEm2go;
import oracle.sysman.util.jdbc.EMConnection;

public class RedoLogBean extends RedoLogObject
{

  // UI objects
  private RedoLogTableUI m_redoLogTableUI = null;

  private boolean m_disclosed  = false;
  private boolean m_viewMode   = false;

  public static final String TEXT_KEY  =  "textKey";
  public static final String VALUE_KEY =  "valueKey";
  
  public Locale getLocale()
  {
    return super.getLocale();
  }
  
  public void setCommitedStatus()
  {
    super.setCommitedStatus();
  }

  public boolean getOps()
  {
    return getEMConnection().isOptionSupported((short) 2);
  }

  public RedoLogTableUI getRedoLogTableUI()
  {
    // A new table UI is built on every call, replacing any object passed to setRedoLogTableUI.
    m_redoLogTableUI = new RedoLogTableUI(this, getLocale());
    return m_redoLogTableUI;
  }

  public void setRedoLogTableUI(RedoLogTableUI p_redoLogTableUI)
  {
    m_redoLogTableUI = p_redoLogTableUI;
  }
    
  // Set/Get methods
  public void setViewMode(boolean p_view)
  {
    m_viewMode = p_view;
  }
  public boolean getViewMode()
  {
    return m_viewMode;
  }

  /**
  * Returns false while creating, true otherwise.
  *
  * @return boolean
  */
  public boolean getReadOnly()
  {
    boolean readOnly = true;

    // Fields are editable only while a new group is being created.
    if(isCreating())
    {
      readOnly = false;
    }

    return readOnly;
  }
  
  public boolean isFileMapSupported()
  {
    // File mapping is not offered during creation; otherwise the parent decides.
    if(isCreating())
    {
      return false;
    }

    return super.isFileMapSupported();
  }

  public boolean isFileMapDisabled()
  {
    if(isCreating())
    {
      return true;
    }
    RedoLogAttributes origAttributes = (RedoLogAttributes)getOriginalAttributes();
    RedoLogAttributes currentAttributes = (RedoLogAttributes)getCurrentAttributes();
   
    // Disabled while members have been added but not committed, e.g. 2 original members and 3
    // current members gives true.
    if (currentAttributes != null && origAttributes!= null && currentAttributes.m_members.size() > origAttributes.m_members.size()) return true;
      
    return false;
  }
  
  public boolean getDisclosed() {
      return m_disclosed;
  }

  public void setDisclosed(boolean p_disclosed) {
      m_disclosed = p_disclosed;
  }
    
  /** 
  * Validates the current attributes.
  *
  * @param  p_strutsErrors receives the validation errors
  */
  public void validate(Hashtable p_strutsErrors)
  {
    // Errors are stored by field key, so a later error under "membersTable" replaces an earlier
    // one; at most one message is kept per key.
    ResourceBundle bundle = ResourceBundle.getBundle(
                                              RedoLogMsg.class.getName(), getLocale());
    Object o;


      // Check log name
      String redoLogName = getRedoLogName();
      if(null == redoLogName || 0 == redoLogName.length())
      {
        p_strutsErrors.put(
      "redoLogName", bundle.getString("ERROR_SPECIFY_GROUP_NUM")
         );
      }

      // See that the files are not duplicated, are non-null
      // and end with the path delimiter
      RedoLogAttributes redoLogAttr = 
           (RedoLogAttributes) getCurrentAttributes();
      RedoLogMemberList members = redoLogAttr.m_members;

      int index =0;

      for(int i=0; i<members.size(); i++)
      {
        RedoLogMember member = (RedoLogMember)members.elementAt(i);

        // Disk group members skip the duplicate, name and directory checks.
        if (member.isMemberOsmType())
        {
          continue;
        }

        // An index other than i marks this member as a duplicate of another member that
        // getMemberIndexByPath matched by path.
        index = members.getMemberIndexByPath(member);
        if( i != index )
        {
          p_strutsErrors.put(
        "membersTable", bundle.getString("ERROR_DUPLICATE_MEMBER")
           );
        }

        String memberName = member.m_memberName;
        if(null == memberName || 0 == memberName.length())
        {
          p_strutsErrors.put(
        "membersTable", bundle.getString("ERROR_NEED_FILE_NAME")
           );
        }

        String memberPath = member.m_filePath;
        String separator = getPathDelimiter(memberPath);
        if(null == memberPath || 0 == memberPath.length())
        {
          p_strutsErrors.put(
        "redoLogDir", bundle.getString("ERROR_NEED_FILE_DIR")
           );
        }
        else
        {
          // Changes the attributes during validation: "/u01/oradata" becomes "/u01/oradata/",
          // using the separator getPathDelimiter chose for that path.
          if(memberPath.length()-1 != memberPath.lastIndexOf(separator))
          {
            member.m_filePath = memberPath + separator;
          }
        }
      }

      // Checked after the loop; an empty list sets only this error, since the loop does not run.
      if(members.isEmpty())
      {
        p_strutsErrors.put(
            "membersTable", bundle.getString("ERROR_NEED_MEMBER")
             );
      }

  }

  public Vector getSqlList()
  {
    Vector sqlList = new Vector();
    // When neither creating nor editing, the result is an empty list.
    if(isCreating())
    {
      sqlList = getCreateSQLs();
    }
    else if(isEditing())
    {
      sqlList = getEditSQLs();
    }
    return sqlList;
  }
  

  public String getSqlText()
  {
    Vector sqlList = new Vector();
    if(isCreating())
    {
      sqlList = getCreateSQLs();
    }
    else if(isEditing())
    {
      sqlList = getEditSQLs();
    }
    String sqlText = "" ;

    for(int i=0; i<sqlList.size(); i++)
    {
      // Every statement is followed by a newline, including the last one.
      sqlText = sqlText + (String)sqlList.elementAt(i);
      sqlText = sqlText + "\n";
    }

    return sqlText;
  }

  public String getShowSqlHeader()
  {
    String header = "" ;

    if(isCreating())
    {
      // Both headers are fixed English text, not taken from a resource bundle.
      header = "Show Definition SQL";
    }
    else if(isEditing())
    {
      header = "Show Modifying SQL";
    }

    return header;
  }

  public void createLikeInit()
  {
    RedoLogAttributes redoLogAttr = (RedoLogAttributes)getCurrentAttributes();
    if (redoLogAttr != null)
    {
      EMConnection conn = this.getEMConnection();

      //disk group templates only for 10.0 and later with an ASM system datafile
      if (null != conn && conn.isVersionEqualOrHigher("10.0") && redoLogAttr != null && redoLogAttr.m_systemDbfName != null && redoLogAttr.m_systemDbfName.startsWith("+"))
      {
        super.initializeDiskGroupTemplates();
      }
      // The version string is not used by getInitializer; the shared initializer comes back.
      DBRedoLogInitializer initializer =
        (DBRedoLogInitializer)DBRedoLogInitializer.getInitializer(conn.getDBVersion());

      try
      {
        // On failure the name keeps its copied value.
        initializer.initializeRedoLogName(redoLogAttr, conn);
      }
      catch (AdminObjectException ae)
      {
        //do nothing
      }
      
      // For disk group copies, each member keeps only its disk group, and its name and directory
      // are cleared.
      if (redoLogAttr.m_systemDbfName != null && redoLogAttr.m_systemDbfName.startsWith("+"))
      {
        for (int i = 0; i < redoLogAttr.m_members.size(); i++)
        {
          ((RedoLogMember)redoLogAttr.m_members.elementAt(i)).setupOsmAttributes(((RedoLogMember)redoLogAttr.m_members.elementAt(i)).m_diskGroup, "", "", "");
        }
      }
      else
      {
        if (!redoLogAttr.name.trim().equals(""))
        {
          // With group "4", a single member becomes "redo4.log"; several members become
          // "redo4_1.log", "redo4_2.log" and so on.
          if (1 == redoLogAttr.m_members.size())
          {
            ((RedoLogMember)redoLogAttr.m_members.elementAt(0)).m_memberName = initializer.getDefaultMemberName(redoLogAttr.name);
          }
          else
          {
            for (int i = 0; i < redoLogAttr.m_members.size(); i++)
            {
              ((RedoLogMember)redoLogAttr.m_members.elementAt(i)).m_memberName = initializer.getDefaultMemberName(redoLogAttr.name + "_" + (i+1));
            }
          }
        }
        else
        {
          // Without a group name, no default name can be built, so member names are cleared.
          for (int i = 0; i < redoLogAttr.m_members.size(); i++)
          {
            ((RedoLogMember)redoLogAttr.m_members.elementAt(i)).m_memberName ="";
          }
        }
      }
    }
  }

  /**
   * Clears the reuse flag in both the current and the original attributes, so the two lists agree
   * after a commit.
   */
  public void commitMembers()
  {
    
    commitMembers((RedoLogAttributes)getCurrentAttributes());
    commitMembers((RedoLogAttributes)getOriginalAttributes());
  }
  
  public void commitMembers(RedoLogAttributes redoLogAttr)
  {
    if (null != redoLogAttr)
    {
      for (int i = 0; i < redoLogAttr.m_members.size(); i++)
      {
        ((RedoLogMember)redoLogAttr.m_members.elementAt(i)).m_memberReuse = false;
      }
    }
  }

  // checkbox names
  public Vector getCheckboxNames()
  {
    Vector list= new Vector();

    // Only one checkbox, the reuse flag for an added member.
    list.addElement(new String("addMemberReuse"));

    return list;
  }

  public ListDataObjectList getActionsList()
  {
    ListDataObjectList actionsList = new ListDataObjectList();
    String[]           operations_text   = getOperationsText();
    String[]           operations_id    = getOperationsId();

    // Ids and labels are paired by index, since getOperationsText builds its array in the same
    // order as getOperationsId.
    for (int i=0; i<operations_text.length; i++)
    {
      DictionaryData actionsEntry = new DictionaryData();
 
      actionsEntry.put(VALUE_KEY, operations_id[i]);
      actionsEntry.put(TEXT_KEY , operations_text[i]);
      actionsList.addItem(actionsEntry);
    }

    return actionsList;
  }
  
  
  
  public String[] getOperationsText()
  {
    String[] operationsId = getOperationsId();

    // A null id array gives null rather than an empty array.
    if ( operationsId == null ) return null;
    
    ResourceBundle bundle = ResourceBundle.getBundle(
                                     DBObjectMsg.class.getName(), getLocale());
    int numOperations  = operationsId.length;
    String[] operationsText = new String[numOperations];

    for (int i=0; i<numOperations; i++)
    {
      // Each id is a key in DBObjectMsg; a key that is not there makes ResourceBundle throw
      // MissingResourceException.
      operationsText[i] = bundle.getString(operationsId[i]);
    }

    return operationsText;
  }

  public String[] getOperationsId()
  {
    // The ids come from the "REDOLOG" descriptor for this connection.
    return DBObjectDescriptorsEm2go.getDescriptor("REDOLOG", getEMConnection()).getOperations();
  }
  
  static Class classForName(String className)
  {
    try
    {
      // A missing class is rethrown as the unchecked NoClassDefFoundError.
      return Class.forName(className);
    }
    catch(ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
  
  // static Declaration of Message Class
  static      Class        redoLogMsgClass;
  static      Class        dbObjectMsgClass;

}
