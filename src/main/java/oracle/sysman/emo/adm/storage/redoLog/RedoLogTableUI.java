package oracle.sysman.emo.adm.storage.redoLog;

import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.data.AbstractTwoDDataSource;

/**
 * this class provides the UI data
 */
public class RedoLogTableUI extends AbstractTwoDDataSource {
  private static String[] m_columnNameIDs = {"FILE_NAME", "FILE_DIR"}; // resource keys of the column names
  private String[] m_columnNames = null; // this is what we store the string in.
  private int[] columnTypes = {0, 0};

  private RedoLogBean m_redoLog;
  private RedoLogMember[] m_members; // reference pointer only
  private Locale m_locale = Locale.getDefault();

  /**
   * Build UI data providor.
   */
  public RedoLogTableUI(RedoLogBean log, Locale locale)
  {
    m_redoLog = log;
    m_members = log.getMembers();
    m_locale = locale;
  }

  /**
   * @return int columnType
   */
  public int getColumnType(int i)
  {
    return columnTypes[i];
  }

  /**
   * @return int number of columns
   */
  public int getColumnCount()
  {
    return m_columnNameIDs.length;
  }

  /**
   * @return int number of rows
   */
  public int getRowCount()
  {
    return m_members.length;
  }

  /**
   * Since column names are localized string, we have to look for
   * them within resource bundle and re-construct a string array to
   * pass up to parent for display.
   *
   * @return String[] names set
   */
  public String[] getColumnNames()
  {
    ResourceBundle rscBundle = ResourceBundle.getBundle((redoLogMsgClass == null
        ? (redoLogMsgClass = classForName("oracle.sysman.db.rsc.stor.RedoLogMsg"))
        : redoLogMsgClass).getName(), m_locale);

    // Names are looked up once and cached, so a later locale change has no effect on them.
    if (null == m_columnNames)
    {
      m_columnNames = new String[m_columnNameIDs.length];
      for (int i=0; i<m_columnNameIDs.length; i++)
        m_columnNames[i] = rscBundle.getString(m_columnNameIDs[i]);
    }

    return m_columnNames;
  }

  /**
   * @return boolean isReadOnly
   */
  public boolean isReadOnly(int row, int column)
  {
    boolean viewMode = false;

    if (null != m_redoLog)
      viewMode = m_redoLog.getViewMode();

    // Handle the case when we have an OSM redo log.
    boolean memberOsmType = false;
    RedoLogMember member = m_members[row];
    if (member != null)
      memberOsmType = member.isMemberOsmType();

    // The file name and directory columns are always read-only
    if( (column == 0) || (column == 1) )
      return true;
    else
      return viewMode || memberOsmType;
  }

  /**
   * constraint file length for file name or directory path
   *
   * @return int maximum length for a specified cell
   */
  public int getMaximumLength(int column)
  {
    int maxLen = super.getMaximumLength(column);

    // Column 0 is the file name, column 1 the directory; other columns keep the superclass limit.
    if (0 == column) // limit on file name
      maxLen = 30;
    else if (1 == column) // limit on path
      maxLen = 70;

    return maxLen;
  }

  /**
   * @return String object
   */
  public Object getDataAt(int row, int column)
  {
    boolean memberOsmType = false;
    RedoLogMember member = m_members[row];
    if (member != null)
        memberOsmType = member.isMemberOsmType();

    // OSM members are shown from their disk group and alias fields instead of name and path.
    if (memberOsmType)
      return getOsmMemberDataAt(row, column, member);

    String value = null;

    if (0 == column)
      value = m_members[row].m_memberName;
    else if (1 == column)
      value = m_members[row].m_filePath;
    return value;
  }

  /**
   * Sets the member name or path of a row
   */
  public void setDataAt(int row, int column, Object value)
  {
    try
    {
      // Any column other than 0 is treated as the path; the row is narrowed to short.
      if(0 == column)
        m_redoLog.setMemberName((short)row, (String)value);
      else
        m_redoLog.setMemberPath((short)row, (String)value);
    }
    // UI only set value, don't throw out exception here
    catch(Exception e)
    {
    }
  }

  /**
   * This method generates the OSM version of the members with an alias file and template.
   *
   * @param row The row.
   * @param column The column.
   * @param member The redo log member to get the information from.
   * @return Object The data for the cell
   */
  private Object getOsmMemberDataAt(int row, int column, RedoLogMember member)
  {
    String retString = "";
    String OSM_GENERATED = ResourceBundle.getBundle((tablespaceMsgClass == null
        ? (tablespaceMsgClass = classForName("oracle.sysman.db.rsc.stor.TablespaceMsg"))
        : tablespaceMsgClass).getName(), m_locale).getString("OSM_GENERATED");
    String defOptMember = ResourceBundle.getBundle((dbObjectMsgClass == null
        ? (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg"))
        : dbObjectMsgClass).getName(), getLocale()).getString("DEFAULT_OPT");

    // Build the two strings
    if (0 == column)
    {
        // A member on the default-option disk group shows the default-option text as its name.
        if (member.m_diskGroup.equals(defOptMember) == false)
        {
          // figure out which column to return
          if( (member.m_aliasName != null) && (member.m_aliasName.length() != 0) )
            retString = member.m_aliasName;
          else
            retString = OSM_GENERATED;
        } 
        else 
        {
          retString = defOptMember;
        }
    }
    else if (1 == column)
    {
        // Build the path string
        if (member.m_diskGroup.equals(defOptMember) == false)
        {
            // figure out which column to return
            if( (member.m_aliasPath != null) && (member.m_aliasPath.length() != 0) )
            {
                // Is the path we have really a fully qualified path?
                if (member.m_aliasPath.startsWith("+"))
                {
                    // remove everything up to the first / tha is greater than 0
                    String searchString = "/";
                    int firstSlash = member.m_aliasPath.indexOf(searchString);

                    // The disk group in a "+" path is replaced by the member's own. Example: group
                    // DATA, path "+OLD/logs" gives "+DATA/logs".
                    String tmp = (firstSlash > 0) ? member.m_aliasPath.substring(firstSlash) : "/";

                    // use the disk group from the model
                    retString = "+" + member.m_diskGroup + tmp;
                }
                else
                {
                    // Make sure that the alias path starts with a "/"
                    String tmp = (member.m_aliasPath.startsWith("/")) ? member.m_aliasPath : "/" + member.m_aliasPath;

                    // make sure that the path ends with a "/"
                    tmp = (tmp.endsWith("/")) ? tmp : tmp + "/";

                    // append the disk group to the beginning of the path
                    retString = "+" + member.m_diskGroup + tmp;
                }
            }
            else
            {
                retString = "+" + member.m_diskGroup + "/";
            }            
        }
        else
        {
            // For the default disk group the directory shows the OMF path followed by the
            // default-option text.
            String tmp = m_redoLog.getOMFPath() + "/" + defOptMember;
            retString = tmp;
        }
    }

    return retString;
  }

  // Allocate msg bundle class
  static Class redoLogMsgClass  = null;
  static Class tablespaceMsgClass = null;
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
      throw new NoClassDefFoundError (ex.getMessage ());
    }
  }

}
