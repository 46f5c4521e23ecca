/*
 * Gives database storage objects a storage type plus two facts read through the object's
 * connection and cached after the first call. The first is whether the first data file listed for
 * the SYSTEM tablespace has a name starting with the OSM symbol. The second is whether the OMF
 * file destination parameter is set, together with the directory and log path it implies. Each
 * fact has an initialized flag that stops repeat queries. The OMF directory and path getters only
 * hold values after isOMF has run with a connection.
 */
package oracle.sysman.emo.adm.storage;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.sysman.emo.adm.DBObject;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

public abstract class StorageObject extends DBObject
{

  public static final String FILESYSTEM = "FILESYSTEM";
  public static final String OSM = "OSM";
  public static final String MIXED = "MIXED";

  public static final String OSM_SYMBOL = "+";
  public static final String OSM_P_SEPARATOR = "/";

  /**
   * Defaults to FILESYSTEM. setStorageType accepts any string, so isOsmType and isFileSystemType
   * can both be false, for example for MIXED.
   */
  private String m_storageType = FILESYSTEM;

  private boolean m_isOsmFeasibleInitialized = false;
  private boolean m_isOsmFeasible = false;

  private boolean m_isOMFInitialized = false;
  private boolean m_isOMF = false;
  private String m_OMFDir = "";
  private String m_OMFPath = "";

  public void resetOsmFeasibleInitialized()
  {
    m_isOsmFeasibleInitialized = false;
  }

  public boolean isOsmFeasible()
  {
    EMConnection emConnection = getEMConnection();
    // The query runs only when there is no cached answer and the connection reports version 10.0
    // or higher. Otherwise the cached value, false by default, is returned and still marked
    // initialized.
    if (!m_isOsmFeasibleInitialized && emConnection != null && emConnection.isVersionEqualOrHigher("10.0"))
    {
      PreparedStatement preparedStatement = null;
      ResultSet resultSet = null;
      String file_name = "";

      // Cleared first so that a failing query leaves the answer false rather than an earlier true.
      m_isOsmFeasible = false;
      try
      {
        preparedStatement = emConnection.prepareStatement("SELECT file_name FROM dba_data_files WHERE tablespace_name like 'SYSTEM'");
        resultSet = preparedStatement.executeQuery();
        // Only the first returned row is checked. With no row, file_name stays empty and the
        // result stays false.
        if (resultSet.next())
        {
          file_name = resultSet.getString(1);
        }
        // Example: "  +DG1/sys01.dbf" trims to a name starting with "+" and counts as OSM;
        // "/u01/sys01.dbf" does not.
        if (file_name != null && file_name.trim().startsWith(OSM_SYMBOL))
        {
          m_isOsmFeasible = true;
        }
      }
      catch (SQLException e)
      {
      }
      finally
      {
        JDBCUtil.close(preparedStatement, resultSet);
      }
    }

    // Set even when the query was skipped or failed, so later calls return the cached flag until
    // resetOsmFeasibleInitialized clears it.
    m_isOsmFeasibleInitialized = true;
    return m_isOsmFeasible;
  }

  public boolean isOsmFeasibleInitialized()
  {
    return m_isOsmFeasibleInitialized;
  }

  protected void setOsmFeasibleInitialized(boolean p_isOsmFeasibleInitialized)
  {
    // Because of the OR, this setter can mark the flag initialized but never clear it; only
    // resetOsmFeasibleInitialized clears it.
    m_isOsmFeasibleInitialized = m_isOsmFeasibleInitialized || p_isOsmFeasibleInitialized;
  }

  public boolean isOsmType()
  {
    return OSM.equals(m_storageType);
  }

  public boolean isFileSystemType()
  {
    return FILESYSTEM.equals(m_storageType);
  }

  public String getStorageType()
  {
    return m_storageType;
  }

  public void setStorageType(String p_storageType)
  {
    m_storageType = p_storageType;
  }

  public boolean isOMF()
  {
    EMConnection emConnection = getEMConnection();
    // There is no version check here and no reset method, so once the flag is set the answer stays
    // fixed for this object.
    if (!m_isOMFInitialized && emConnection != null)
    {
      PreparedStatement preparedStatement = null;
      ResultSet resultSet = null;
      String omfdir = "";
      String omforcddir = "";

      try
      {
        preparedStatement = emConnection.prepareStatement("SELECT VALUE FROM V$PARAMETER WHERE NAME = 'db_create_file_dest' AND VALUE IS NOT NULL");
        resultSet = preparedStatement.executeQuery();
        if (resultSet.next())
        {
          m_isOMF = true;
          omfdir = resultSet.getString(1);
          setOMFDir(omfdir);
        }
        // The first statement and result set are closed here, before the variables are reused,
        // because the finally block only closes the last pair.
        JDBCUtil.close(preparedStatement, resultSet);
        preparedStatement = emConnection.prepareStatement("SELECT VALUE FROM V$PARAMETER WHERE NAME = 'db_create_online_log_dest_1' AND VALUE IS NOT NULL");
        resultSet = preparedStatement.executeQuery();
        if (resultSet.next())
        {
          omforcddir = resultSet.getString(1);
          setOMFPath(omforcddir);
        }
        else
        {
          // Without an online log destination, the path falls back to the file destination, or to
          // an empty string when that parameter is also unset.
          setOMFPath(omfdir);
        }
      }
      catch (SQLException e)
      {
      }
      finally
      {
        JDBCUtil.close(preparedStatement, resultSet);
      }
    }

    m_isOMFInitialized = true;
    return m_isOMF;
  }

  public boolean isOMFInitialized()
  {
    return m_isOMFInitialized;
  }

  protected void setOMFInitialized(boolean p_isOMFInitialized)
  {
    m_isOMFInitialized = m_isOMFInitialized || p_isOMFInitialized;
  }

  public String getOMFDir()
  {
    return m_OMFDir;
  }

  protected void setOMFDir(String p_OMFDir)
  {
    m_OMFDir = p_OMFDir;
  }

  public String getOMFPath()
  {
    return m_OMFPath;
  }

  protected void setOMFPath(String p_OMFPath)
  {
    m_OMFPath = p_OMFPath;
  }
}
