/*
 * Fills a RedoLogAttributes object with a redo log group's details by querying v$log and v$logfile
 * and, on 10.0 or later, dba_data_files through an EMConnection. initialize loads the existing
 * group named by the attributes' name and splits each member file path into a directory and a file
 * name; paths starting with "+" are set up as disk group members. initializeWithDefaults resets
 * the attributes, names the new group one above the highest group number, and takes its size and
 * directory from the lowest-numbered group. Each query's statement and result set are closed
 * before the next query is prepared, and again in finally. SQL errors are rethrown as
 * AdminObjectException.
 */
package oracle.sysman.emo.adm.storage.redoLog;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ResourceBundle;

import oracle.sysman.db.rsc.DBObjectMsg;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.Attributes;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

// This class is responsible for initializing the redo log attributes
public class DBRedoLogInitializer  extends EMObjectInitializer
{
  /**
   * Shared instance, created on the first getInstance call and returned on every later one.
   */
  private static DBRedoLogInitializer s_instance=null;

  /**
   * The version string is not used, so every caller gets the same shared instance.
   */
  public static EMObjectInitializer getInitializer(String p_versionInfo)
  {
    return getInstance();
  }

  protected static DBRedoLogInitializer getInstance()
  {
    if(s_instance==null)
      s_instance=new DBRedoLogInitializer();
    return s_instance;
  }

  private String getRedoLogInfoSQL()
  {
      // Size is in kilobytes rounded up, so 1500 bytes gives ceil(1.46) = 2; the single bind
      // parameter is the group number.
      return "SELECT ceil(bytes/1024), thread#, status " +
             " FROM v$log WHERE group#=?";
  }

  private String getRedoLogMembersInfoSQL()
  {
     return  "SELECT member FROM v$logfile WHERE group#=?";
  }

  private String getLogGroupNumber()
  {
      // One row with the lowest group number and the number after the highest; groups 1, 2 and 3
      // give 1 and 4.
      return "SELECT MIN(group#), MAX(group#) + 1 FROM v$logfile";
  }

public void initialize(Attributes p_attr, EMConnection p_connObj)
                         throws AdminObjectException
  {
    RedoLogAttributes redoLogAttr=(RedoLogAttributes)p_attr;

    PreparedStatement pstmt = null;
    ResultSet         rs    = null;

    try
    {
      // A null connection is turned into a SQLException so it goes through the same catch and
      // becomes an AdminObjectException.
      if(p_connObj==null) throw new SQLException();
      pstmt = p_connObj.prepareStatement(getRedoLogInfoSQL());
      // The attributes' name holds the group number, bound here as a string.
      pstmt.setString(1, redoLogAttr.name);
      rs    = pstmt.executeQuery();

      // When no row matches, size, unit, thread and status keep whatever values they already had.
      if( (rs!=null) && (rs.next()) )
      {
          redoLogAttr.m_fileSize = rs.getInt(1);
          redoLogAttr.m_fileSizeUnit = RedoLogAttributes.NUM_UNITS;
          redoLogAttr.m_threadNum = rs.getInt(2);
          redoLogAttr.m_status = rs.getString(3);
      }

      // Closed here because the same variables are reused for the next query, and finally only
      // closes the last pair.
      JDBCUtil.close(pstmt, rs);

      // Fills m_systemDbfName only when it is still empty; later code and callers test whether it
      // starts with "+".
      if(p_connObj.isVersionEqualOrHigher("10.0"))
      {
        initSystemDbfName(p_connObj, redoLogAttr);
      }

      pstmt = p_connObj.prepareStatement(getRedoLogMembersInfoSQL());
      pstmt.setString(1, redoLogAttr.name);
      rs    = pstmt.executeQuery();

      if( (rs!=null) )
      {
        // Cleared first so calling initialize again does not add the same members twice.
        redoLogAttr.m_members.removeAllMembers();
        String memberPath  = "";
        String memberName  = "";
        String memberDir   = "";
        String delimiter   = "\\";

        while( (rs.next()) )
        {
          memberPath   = rs.getString(1);
          memberName   = "";
          memberDir    = "";
          // A forward slash is used if the path contains one, otherwise a backslash, so
          // "C:\oradata\redo01.log" splits on "\".
          delimiter    = memberPath.length() > 0 && memberPath.indexOf("/")!=-1 ? "/" : "\\";

          boolean bAsm = false;
          // Paths starting with "+" are disk group paths and always split on "/".
          if (memberPath != null && memberPath.startsWith("+"))
          {
            delimiter = "/";//Please use UNIX style path 
            bAsm      = true;
          }

          // The directory keeps its trailing delimiter: "/u01/oradata/redo01.log" gives
          // "/u01/oradata/" and "redo01.log". A path with no delimiter becomes the name, and the
          // directory stays "".
          int splitIdx = memberPath.lastIndexOf(delimiter);

          if(splitIdx >= 0)
          {
            memberDir   = memberPath.substring(0, splitIdx+1);
            memberName  = memberPath.substring(splitIdx + 1);
          }
          else
          {
            memberName = memberPath;
          }

          redoLogAttr.m_members.addMember(memberName, memberDir);

          if (bAsm)
          {
            // addMember appends, so the last element is the member just added.
            RedoLogMember member  = (RedoLogMember)redoLogAttr.m_members.lastElement();
            // Disk group name is the text between the leading "+" and the first "/": "+DATA/orcl/"
            // gives "DATA", and with no "/" everything after "+" is used.
            int           diskIdx = memberDir.indexOf("/");
            String        diskName = "";

            if (diskIdx > 0)
            {
              diskName = memberDir.substring(1, diskIdx);
            }
            else
            {
              diskName = memberDir.substring(1);
            }
            member.setupOsmAttributes(diskName, "", memberName, memberDir);
          }
        }
      }

    }
    catch(SQLException sqlException)
    {
      // Only the SQL message is kept in the new exception.
      throw new AdminObjectException(sqlException.getMessage());
    }
    finally
    {
      JDBCUtil.close(pstmt, rs);
    }
  }

  public void initializeWithDefaults(Attributes p_attr, EMConnection p_connObj)
                                throws AdminObjectException
  {
    RedoLogAttributes redoLogAttr  = (RedoLogAttributes)p_attr;

    // Reset first so that values the queries do not supply keep their defaults: thread 1, size
    // 1024, unit 2.
    redoLogAttr.setDefault();

    String LogGroup   = "";
    String memberName = "";
    String memberDir  = null;

    PreparedStatement pstmt = null;
    ResultSet         rs    = null;

    try
    {
      if(p_connObj==null) throw new SQLException();
      pstmt = p_connObj.prepareStatement(getLogGroupNumber());
      rs    = pstmt.executeQuery();

      if( (rs!=null) && (rs.next()) )
      {
        // The lowest group serves as the template and the new name is max+1; groups 1 to 3 give
        // template "1" and name "4".
        LogGroup   = rs.getString(1);
        redoLogAttr.name = rs.getString(2);
      }

      JDBCUtil.close(pstmt, rs);

      // Without a row, LogGroup stays empty and the method returns with the defaults set, the name
      // unchanged and no member added.
      if(LogGroup.equals("")) return;
      
      pstmt = p_connObj.prepareStatement(getRedoLogInfoSQL());
      pstmt.setString(1, LogGroup);
      rs = pstmt.executeQuery();

      if(rs != null && rs.next())
      {
        // Only the size is copied from the template group; thread and status keep their defaults.
        redoLogAttr.m_fileSize = rs.getInt(1);
      }

      JDBCUtil.close(pstmt, rs);

      boolean bAsm = false;
      if(p_connObj.isVersionEqualOrHigher("10.0"))
      {
        initSystemDbfName(p_connObj, redoLogAttr);
        if (redoLogAttr.m_systemDbfName != null && redoLogAttr.m_systemDbfName.startsWith("+"))
        {
          bAsm = true;
        }
      }

      // Member name comes from the new group number, so "4" gives "redo4.log".
      memberName = getDefaultMemberName(redoLogAttr.name);

      pstmt = p_connObj.prepareStatement(getRedoLogMembersInfoSQL());
      pstmt.setString(1, LogGroup);

      rs = pstmt.executeQuery();

      if(rs != null && rs.next())
      {
        // Directory of the first member row of the template group; memberDir stays null if the
        // group has no member rows.
        memberDir = parseDefaultPath(rs.getString(1));
      }

      // Only the statement is closed here; the result set is closed in finally.
      pstmt.close();

      // m_OMFPath is static, so a value set on any attributes object replaces the default name and
      // directory here.
      if (RedoLogAttributes.m_OMFPath != null && !RedoLogAttributes.m_OMFPath.equals(""))
      {
        //with OMF, the default file name is the 'DEFAULT_OPT' text and the default path is the OMF path.
         ResourceBundle bundle = ResourceBundle.getBundle(
                                                   DBObjectMsg.class.getName(), getLocale());
          memberName = bundle.getString("DEFAULT_OPT");
          memberDir = RedoLogAttributes.m_OMFPath;
      }
      
      // Exactly one default member is added to the list.
      redoLogAttr.m_members.addMember(memberName, memberDir);

      if (bAsm)
      {
        RedoLogMember member  = (RedoLogMember)redoLogAttr.m_members.lastElement();
        // For disk groups the name comes from the system datafile, so "+DATA/orcl/system01.dbf"
        // gives "DATA".
        int           diskIdx = redoLogAttr.m_systemDbfName.indexOf("/");
        String        diskName = "";

        if (diskIdx > 0)
        {
          diskName = redoLogAttr.m_systemDbfName.substring(1, diskIdx);
        }
        else
        {
          diskName = redoLogAttr.m_systemDbfName.substring(1);
        }

        // The member's file name and directory are left empty; only the disk group is set.
        member.setupOsmAttributes(diskName, "", "", "");
      }

    }
    catch(SQLException sqlException)
    {
      throw new AdminObjectException(sqlException.getMessage());
    }
    finally
    {
      JDBCUtil.close(pstmt, rs);
    }

  }

  
  /**
   * Looks up the system datafile name only when it is not already set, so each attributes object
   * queries at most once until the name is filled. SQL errors are ignored.
   */
  private static void initSystemDbfName(EMConnection conn, RedoLogAttributes redoLogAttr)
  {
    if (null == redoLogAttr || null == conn)
    {
      return;
    }

    PreparedStatement pstmt = null;
    ResultSet         rs    = null;

    if (null == redoLogAttr.m_systemDbfName || 0 == redoLogAttr.m_systemDbfName.length())
    {
      try
      {
        // The pattern has no wildcard, so it matches only the tablespace named SYSTEM; only the
        // first returned file is used.
        pstmt = conn.prepareStatement("SELECT file_name FROM dba_data_files WHERE tablespace_name like 'SYSTEM'");

        rs    = pstmt.executeQuery();

        if (rs != null && rs.next())
        {
          redoLogAttr.m_systemDbfName = rs.getString(1).trim();
        }
      }
      catch (SQLException e)
      {
        //the system datafile name stays unset
      }
      finally
      {
        JDBCUtil.close(pstmt, rs);
      }
    }
  }

  /**
   * "3" gives "redo3.log"; createLikeInit passes "3_1" and similar names to get "redo3_1.log".
   */
  public String getDefaultMemberName(String p_redoName)
  {
    return "redo"+p_redoName+".log";
  }

  /**
   * Only sets the name to one above the highest group number; no other attribute is touched.
   */
  public void initializeRedoLogName(Attributes p_attr, EMConnection p_connObj)
                                throws AdminObjectException
  {
    RedoLogAttributes redoLogAttr  = (RedoLogAttributes)p_attr;

    PreparedStatement pstmt = null;
    ResultSet         rs    = null;

    try
    {
      if(p_connObj==null) throw new SQLException();
      pstmt = p_connObj.prepareStatement(getLogGroupNumber());
      rs    = pstmt.executeQuery();

      if( (rs!=null) && (rs.next()) )
      {
        redoLogAttr.name = rs.getString(2);
      }

    }
    catch(SQLException sqlException)
    {
      throw new AdminObjectException(sqlException.getMessage());
    }
    finally
    {
      JDBCUtil.close(pstmt, rs);
    }

  }
  
  /**
   * Uses the same delimiter rules as initialize and returns the directory with its trailing
   * delimiter: "D:\oradata\redo01.log" gives "D:\oradata\". A path with no delimiter gives "".
   */
  private String parseDefaultPath(String path)
  {
    String delimiter = path.indexOf("/") != -1 ? "/": "\\";
    
    if (path != null && path.startsWith("+")) delimiter = "/";
      
    int idx = path.lastIndexOf(delimiter);
    
    if(idx >= 0)
    {
      return path.substring(0, idx+1);
    }
    
    return "";
  }
  
  /**
   * A missing class is rethrown as the unchecked NoClassDefFoundError.
   */
  static Class classForName(String className)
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
  
  // static Declaration of Message Class
  static  Class dbObjectMsgClass;  
}
