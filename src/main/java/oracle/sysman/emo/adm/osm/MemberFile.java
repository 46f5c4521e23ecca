/*
 * Holds the properties of one disk group file or directory as plain strings, each set and read
 * through a matching accessor pair with no conversion or checks. The only derived value is
 * isDirectory, which tests the directory flag.
 */
package oracle.sysman.emo.adm.osm;

/**
 * The details of one file or directory of a disk group as shown on its properties page.
 */
public class MemberFile
{
  /**
   * Every field starts as null, so each getter returns null until its setter is called, and
   * setters accept null as well.
   */
  private String m_name = null;
  private String m_isSystem = null;
  private String m_isDir = null;
  private String m_type = null;
  private String m_systemName = null;
  private String m_systemLink = null;
  private String m_redundancy = null;
  private String m_blockSize = null;
  private String m_blocks = null;
  private String m_size = null;
  private String m_striped = null;
  private String m_creationDate = null;

  public MemberFile()
  {
  }

  public String getName() { return m_name; }
  public void setName(String name) { m_name = name; }

  /** "Y" for a system-created alias. */
  public String getIsSystem() { return m_isSystem; }
  public void setIsSystem(String isSystem) { m_isSystem = isSystem; }

  /** "Y" for a directory. */
  public String getIsDir() { return m_isDir; }
  public void setIsDir(String isDir) { m_isDir = isDir; }

  /**
   * True only when the flag is exactly "Y"; null, "N" or lowercase "y" all give false, because the
   * comparison is case-sensitive and starts from the literal, so a null flag is fine.
   */
  public boolean isDirectory() { return "Y".equals(m_isDir); }

  public String getType() { return m_type; }
  public void setType(String type) { m_type = type; }

  /** The fully qualified (system) name of a user alias. */
  public String getSystemName() { return m_systemName; }
  public void setSystemName(String systemName) { m_systemName = systemName; }

  public String getSystemLink() { return m_systemLink; }
  public void setSystemLink(String systemLink) { m_systemLink = systemLink; }

  public String getRedundancy() { return m_redundancy; }
  public void setRedundancy(String redundancy) { m_redundancy = redundancy; }

  public String getBlockSize() { return m_blockSize; }
  public void setBlockSize(String blockSize) { m_blockSize = blockSize; }

  public String getBlocks() { return m_blocks; }
  public void setBlocks(String blocks) { m_blocks = blocks; }

  /**
   * Size is stored as given and is never computed here from the block count and block size.
   */
  public String getSize() { return m_size; }
  public void setSize(String size) { m_size = size; }

  public String getStriped() { return m_striped; }
  public void setStriped(String striped) { m_striped = striped; }

  public String getCreationDate() { return m_creationDate; }
  public void setCreationDate(String creationDate) { m_creationDate = creationDate; }
}
