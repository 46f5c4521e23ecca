/*
 * Presents each datafile of a tablespace as a read-only row of six display columns. getDataAt
 * fetches the row's attributes from the wrapped TSDatafiles and converts sizes to megabytes as
 * two-decimal BigDecimals. It also derives a file name and a directory path, using disk-group
 * alias values when the storage type is "OSM". Resource bundles are looked up on each call with
 * the locale of the TSDatafiles parent, which is cast to Tablespace, and the message classes are
 * loaded once into static fields.
 */
package oracle.sysman.emo.adm.storage.tablespace;

import java.math.BigDecimal;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.data.AbstractTwoDDataSource;

public class TSDatafilesDataSource extends AbstractTwoDDataSource
{
  // columns
  public static final int NAME_INDEX = 0;
  public static final int FILEPATH_INDEX = 1;
  public static final int SIZE_INDEX = 2;
  public static final int USED_INDEX = 3;
  public static final int AUTOEXTEND_INDEX = 4;
  public static final int INCREMENT_INDEX = 5;

  private TSDatafiles m_tsDatafiles;
  /**
   * Filled by getDataAt on first use through loadClass and reused afterwards; only the class name
   * is needed, as the bundle's base name.
   */
  static Class        tablespaceMsgClass;
  static Class        unitsMsgClass;

  /**
   * Creates a new TSDatafilesDataSource object.
   */
  public TSDatafilesDataSource(TSDatafiles tsDatafiles)
  {
    m_tsDatafiles = tsDatafiles;
  }

  public int getColumnCount()
  {
    return -1;
  }

  public int getRowCount()
  {
    return m_tsDatafiles.getRowCount();
  }

  public Object getDataAt(int rowIndex, int columnIndex)
  {
    OneTSDatafileAttributes oneDatafile = m_tsDatafiles.getDatafileAt(rowIndex);
    Tablespace tablespace = (Tablespace) getDatafiles().getParentAdminObject();
    ResourceBundle tsRsc = ResourceBundle.getBundle((tablespaceMsgClass == null ? (tablespaceMsgClass = loadClass("oracle.sysman.db.rsc.stor.TablespaceMsg")) : tablespaceMsgClass).getName(), ((Tablespace)m_tsDatafiles.getParentAdminObject()).getLocale());
    // Fallback name for an OSM file without an alias; it is fetched on every call, whatever the
    // column.
    String osmAlias = tsRsc.getString("OSM_GENERATED");

    // size units: 2 = K, 3 = M, 4 = G, 5 = T
    switch (columnIndex)
    {
      case TSDatafilesDataSource.NAME_INDEX:
      {
        ResourceBundle unitsRsc = ResourceBundle.getBundle((unitsMsgClass == null ? (unitsMsgClass = loadClass("oracle.sysman.db.rsc.stor.UnitsMsg")) : unitsMsgClass).getName(), ((Tablespace) m_tsDatafiles.getParentAdminObject()).getLocale());
        String fileName = oneDatafile.name;

        // m_storageType must be non-null, since equals is called on it directly.
        if (oneDatafile.m_storageType.equals("OSM"))
        {
          if((oneDatafile.m_aliasName == null) || oneDatafile.m_aliasName.equals(""))
          {
            return osmAlias;
          }
          else
          {
            return oneDatafile.m_aliasName;
          }
        }

        if ((fileName == null) || fileName.equals(""))
        {
          return "";
        }

        // The separator is "/" when the name contains one and a backslash otherwise. So
        // "/u01/data/users01.dbf" gives "users01.dbf", and "C:\data\x.dbf" gives "x.dbf". A name
        // with neither separator gives an index of -1 and is returned whole.
        String sepStr = ((fileName.length() > 0) && (fileName.indexOf("/")!=-1)? "/"
                                                                               : "\\");
        int ind = fileName.lastIndexOf(sepStr);

        if (ind >= 0)
        {
          fileName = fileName.substring(ind + 1);
        }

        return fileName;
      }

      case TSDatafilesDataSource.SIZE_INDEX:
        double size = 0.0;

        // A size of -1 is shown as an empty cell rather than a number.
        if(oneDatafile.m_size == -1)
          return("");

        // Normalizes to megabytes: unit 2 divides by 1024, unit 3 is kept, unit 4 multiplies by
        // 1024 and unit 5 by 1024 twice. Any other unit yields 0. For example, 2048 in unit 2
        // gives 2.00.
        switch (oneDatafile.m_sizeUnit)
        {
          case 2:
            size = oneDatafile.m_size / 1024.0;

            break;

          case 3:
            size = oneDatafile.m_size;

            break;

          case 4:
            size = oneDatafile.m_size * 1024;

            break;

          case 5:
            size = oneDatafile.m_size * 1024 * 1024;

            break;

          default:
            size = 0.0;

            break;
        }

        // The double is rounded to two decimal places with half-up rounding for display.
        return new BigDecimal(size).setScale(2, BigDecimal.ROUND_HALF_UP);

      case TSDatafilesDataSource.USED_INDEX:
        float sizeUsed = 0f;

        // Used space is scaled with the size unit, not a separate unit, and is computed in float.
        // Unlike size, it has no -1 check.
        switch (oneDatafile.m_sizeUnit)
        {
          case 2:
            sizeUsed = oneDatafile.m_used / 1024f;

            break;

          case 3:
            sizeUsed = oneDatafile.m_used;

            break;

          case 4:
            sizeUsed = oneDatafile.m_used * 1024f;

            break;

          case 5:
            sizeUsed = oneDatafile.m_used * 1024f * 1024f;

            break;

          default:
            sizeUsed = 0f;

            break;
        }

        return new BigDecimal(sizeUsed).setScale(2, BigDecimal.ROUND_HALF_UP);

      case TSDatafilesDataSource.AUTOEXTEND_INDEX:
        // Shown as the string "true" or "false".
        Boolean value = new Boolean(oneDatafile.m_bAutoExtend);

        return value.toString();

      case TSDatafilesDataSource.INCREMENT_INDEX:
        float actualIncrement = 0f;

        // The increment stays 0 when autoextend is off; otherwise it is scaled by its own
        // m_incrementUnit, in the same way as size.
        if (oneDatafile.m_bAutoExtend)
        {
          switch (oneDatafile.m_incrementUnit)
          {
            case 2:
              actualIncrement = oneDatafile.m_increment / 1024f;

              break;

            case 3:
              actualIncrement = oneDatafile.m_increment;

              break;

            case 4:
              actualIncrement = oneDatafile.m_increment * 1024f;

              break;

            case 5:
              actualIncrement = oneDatafile.m_increment * 1024f * 1024f;

              break;

            default:
              actualIncrement = 0f;

              break;
          }
        }

        return new BigDecimal(actualIncrement).setScale(2,
            BigDecimal.ROUND_HALF_UP);

      case TSDatafilesDataSource.FILEPATH_INDEX:

        // An empty alias gives "+" plus the disk group plus "/". An alias starting with "+" keeps
        // everything from its first "/" but swaps in m_diskGroup, so "+OLD/db/f" with disk group
        // "NEW" gives "+NEW/db/f". Any other alias gets leading and trailing slashes, so
        // "db/files" gives "+NEW/db/files/".
        if (oneDatafile.m_storageType.equals("OSM"))
        {
          if((oneDatafile.m_aliasPath == null) || oneDatafile.m_aliasPath.equals(""))
          {
            return("+" + oneDatafile.m_diskGroup + "/");
          }
          else if(oneDatafile.m_aliasPath.startsWith("+"))
          {
            int iIndex = oneDatafile.m_aliasPath.indexOf("/");
            if(iIndex > 0)
            {
              String sub = oneDatafile.m_aliasPath.substring(iIndex);
              String path = "+" + oneDatafile.m_diskGroup + sub;
              return(path);
            }
            else
            {
              return("+" + oneDatafile.m_diskGroup + "/");
            }
          }
          else
          {
            String sPath = "";

            if(oneDatafile.m_aliasPath.startsWith("/"))
            {
              sPath = oneDatafile.m_aliasPath;
            }
            else
            {
              sPath = "/" + oneDatafile.m_aliasPath;
            }

            if(oneDatafile.m_aliasPath.endsWith("/"))
            {
              sPath += "";
            }
            else
            {
              sPath += "/";
            }
            sPath = "+" + oneDatafile.m_diskGroup + sPath;
            return(sPath);
          }
        }
        else
        {
          // Returns the directory part with its trailing separator, so "/u01/data/users01.dbf"
          // gives "/u01/data/". A name without a separator, or a null name, gives "".
          if(oneDatafile.name != null)
          {
            String name = oneDatafile.name;
            String sepStr = ((name.length() > 0) && (name.indexOf("/")!=-1)? "/" : "\\");
            int ind = name.lastIndexOf(sepStr);
            if (ind >= 0)
            {
              return name.substring(0, ind + 1);
            }

            return("");
          }
          else
          {
            return("");
          }
        }
      default:
        // An unknown column index yields null rather than an exception.
        return null;
    }
  }

  /**
   * The source is read-only, so any written value is silently dropped.
   */
  public void setDataAt(int rowIndex, int columnIndex, Object value)
  {
    // no set
  }

  public TSDatafiles getDatafiles()
  {
    return m_tsDatafiles;
  }
    
    /**
     * loadClass(String) is a wrapper for Class.forName(String) 
     * which wraps ClassNotFoundException in to a NoClassDefFoundError.
     * 
     * @param name the name of the class to load
     * @return the class
     */
    static Class loadClass(String name) 
    {
        try
        {
            return Class.forName(name);
        }
        catch (ClassNotFoundException cnfe)
        {
            // Only the message is carried over, and the ClassNotFoundException is not attached as
            // the cause.
            throw new NoClassDefFoundError(cnfe.getMessage());
        }
    }
}
