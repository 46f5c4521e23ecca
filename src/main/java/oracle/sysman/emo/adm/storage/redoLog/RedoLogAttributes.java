/*
 * Holds one redo log group's settings: thread, size and unit, status, member list and system
 * datafile name. setDefault resets these except the name and the members. clone also clones the
 * member list instead of sharing the reference.
 */
package oracle.sysman.emo.adm.storage.redoLog;

import oracle.sysman.emo.adm.storage.StorageAttributes;

public class RedoLogAttributes extends StorageAttributes implements Cloneable
{
  // Thread number
  protected int m_threadNum;

  // File size
  protected int m_fileSize;

  // File size unit 
  protected int m_fileSizeUnit;

  // Members belonging to this log group
  protected RedoLogMemberList m_members = new RedoLogMemberList();

  // Status attribute
  protected String m_status = "";

  public static final int NUM_UNITS = 2;

  // Defaults
  protected static final int    threadNum_default = 1;
  protected static final int    fileSize_default  = 1024;
  protected static final int    fileSizeUnit_default = 2;
  protected        String m_systemDbfName = "";
  /**
   * Static, so one value is shared by every instance; the initializer reads it to choose default
   * member names and paths.
   */
  protected static String m_OMFPath = "";

  /**
   * Name and member list are not reset, so callers keep those.
   */
  public void setDefault()
  {
    m_threadNum = 1;
    m_fileSize = 1024;
    m_fileSizeUnit = 2;
    m_status = "";
    m_systemDbfName = "";
  }

  public Object clone()
  {
    RedoLogAttributes clone  = null;

    clone = (RedoLogAttributes) super.clone();

    clone.m_members = (RedoLogMemberList) m_members.clone();

    return clone;
  }
}
