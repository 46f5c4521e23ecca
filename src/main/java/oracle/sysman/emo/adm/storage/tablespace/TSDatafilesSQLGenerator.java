/*
 * Builds the SQL for a tablespace's files. getCreateSQL produces the file-list clause of a create
 * statement by joining fileCreateClause results. getEditSQLs compares current and original
 * attributes and returns ALTER TABLESPACE statements for added, changed and dropped files, handing
 * per-file edits to a Datafile object and DatafileSQLGenerator. Both use TEMPFILE when the parent
 * tablespace is locally managed and temporary, and DATAFILE otherwise. Tablespace and file names
 * have their quote characters doubled by escapeQuotes.
 */
package oracle.sysman.emo.adm.storage.tablespace;

import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.emSDK.admObj.BaseAdminObject;
import oracle.sysman.emo.adm.EMObjectSQLGenerator;
import oracle.sysman.emo.adm.StorageClauseSQLGeneratorNLS;
import oracle.sysman.emo.adm.storage.datafile.Datafile;
import oracle.sysman.emo.adm.storage.datafile.DatafileSQLGenerator;

public class TSDatafilesSQLGenerator extends EMObjectSQLGenerator
{
  /**
   * Created on the first getInstance call and returned by every later call.
   */
  private static TSDatafilesSQLGenerator s_instance = null;
  /**
   * Message bundle class, loaded by fileCreateClause the first time a disk group is set and cached
   * here.
   */
  static Class                           dbObjectMsgClass;

  public static TSDatafilesSQLGenerator getInstance()
  {
    if (s_instance == null)
    {
      s_instance = new TSDatafilesSQLGenerator();
    }

    return s_instance;
  }

  public String getCreateSQL(BaseAdminObject currentObject)
  {
    TSDatafiles datafiles = (TSDatafiles) currentObject;

    TSDatafilesAttributes attributes = (TSDatafilesAttributes) datafiles.getCurrentAttributes();

    String sql = "";
    
    TablespaceAttributes tsAttributes = (TablespaceAttributes) ((Tablespace) datafiles.getParentAdminObject()).getCurrentAttributes();
    // Both flags must be true for TEMPFILE, so a temporary tablespace with dictionary extent
    // management still gets DATAFILE.
    if(tsAttributes.m_tsStorageAttr.m_extentMgmtAttr.m_bLocal && tsAttributes.m_bTemp)
    {
      sql += " TEMPFILE ";
    }    
    else

    { sql += " DATAFILE";}
    boolean addComma = false;

    for (int i = 0; i < datafiles.getDatafileList().size(); i++)
    {
      OneTSDatafileAttributes datafile = datafiles.getDatafileAt(i);
      // The comma goes before every file but the first, so two files give " DATAFILE 'a' SIZE 10M
      // , 'b' SIZE 5M", and an empty list gives only the keyword.
      if(addComma) sql += " , ";
      
      sql += fileCreateClause(datafile);
      addComma = true;

    }

    return sql;

  }
 
  public String fileCreateClause(OneTSDatafileAttributes datafile) {
      String sql = "";

      // When a disk group is set, the file is named through the disk group rather than by path. If
      // it equals the localized DEFAULT_OPT text, no file spec is written at all and the clause
      // starts with SIZE or REUSE.
      if (datafile.m_diskGroup != null) {
          ResourceBundle rsc = ResourceBundle.getBundle((dbObjectMsgClass == null ? (dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(), getLocale());
          String sDefault = rsc.getString("DEFAULT_OPT");
          if (datafile.m_diskGroup.equals(sDefault)) {
              sql += "";
          } else {
              sql += DatafileSQLGenerator.getOsmAliasFileWithTemplateClause(datafile);
          }
      } else {
          // Single quotes in the path are doubled, so /u01/o'x.dbf becomes '/u01/o''x.dbf'.
          sql += " '" + escapeQuotes(datafile.name, '\'') + "'";
      }

      // a size of -1 means no size was specified
      if ((datafile.m_bReuse && (datafile.m_size == 0)) || (datafile.m_size == -1)) {
          // SIZE is also left out when REUSE is set with size 0, giving for example 'a.dbf' REUSE.
          sql += "";
      } else {
          sql += (" SIZE " + StorageClauseSQLGeneratorNLS.sizeClause(datafile.m_size,
                  datafile.m_sizeUnit));
      }

      if (datafile.m_bReuse) {
          sql += " REUSE ";
      }

      if (datafile.m_bAutoExtend) {
          // The autoextend clause always comes last, after any SIZE and REUSE.
          sql += DatafileSQLGenerator.getInstance().getAutoextendDefinitionClause(datafile);
      }
      
      return sql;
  }

    public Vector getEditSQLs(BaseAdminObject currentObject)
    {
        TSDatafiles datafiles = (TSDatafiles) currentObject;
        Tablespace tablespace = (Tablespace) datafiles.getParentAdminObject();
        TSDatafilesAttributes attributes = (TSDatafilesAttributes) datafiles
            .getCurrentAttributes();
        TSDatafilesAttributes originalAttributes = (TSDatafilesAttributes) datafiles .getOriginalAttributes();
        TablespaceAttributes tsAttributes = (TablespaceAttributes) tablespace.getCurrentAttributes();
        Vector vSQL = new Vector();
        String sql = "";
        String fileStatus = "DATAFILE ";
        if(tsAttributes.m_tsStorageAttr.m_extentMgmtAttr.m_bLocal && tsAttributes.m_bTemp)
        {
            fileStatus = "TEMPFILE ";
        }
        // One Datafile object serves every existing file: its original and current attributes are
        // replaced just before its edit SQL is read.
        Datafile datafileObj = new Datafile();

        // Check for new and changed datafiles
        for (int i = 0; i < attributes.m_datafileList.size(); i++)
        {
            OneTSDatafileAttributes newAttr = (OneTSDatafileAttributes) attributes.m_datafileList.elementAt(i);
            // Files marked as being created get an ADD statement built with the same clause used
            // at creation.
            if (newAttr.m_bCreating)
            {
                String sFileCreateClause = fileCreateClause(newAttr);
                sql = "ALTER TABLESPACE \"" + escapeQuotes(tablespace.getName(), '"') + "\" ADD " + fileStatus + sFileCreateClause ;
                vSQL.addElement(sql);
            }
            else
            {
                OneTSDatafileAttributes newDatafileAttr;
                OneTSDatafileAttributes originalDatafileAttr = null;
                newDatafileAttr = (OneTSDatafileAttributes) attributes.m_datafileList.elementAt(i);
                originalDatafileAttr = originalAttributes.getAttribute(newDatafileAttr.m_id);
                // A file whose m_id has no original, or whose file_id differs from the original's,
                // gets no statement here. The drop loop below then treats the original as dropped.
                if (originalDatafileAttr == null
                    || originalDatafileAttr.file_id != newDatafileAttr.file_id)
                {
                    continue;
                }
                datafileObj.setOriginalAttributes(originalDatafileAttr);
                datafileObj.setCurrentAttributes(newDatafileAttr);
                // For a single-datafile tablespace, changes are written at tablespace level. For
                // example, size 100 with unit code 3 gives RESIZE 100M.
                if (tablespace.isSingleDatafile())
                {
                    if ((newDatafileAttr.m_size != originalDatafileAttr.m_size
                        || newDatafileAttr.m_sizeUnit != originalDatafileAttr.m_sizeUnit))
                    {
                        sql = "ALTER TABLESPACE \"" + escapeQuotes(tsAttributes.name, '"') + "\" RESIZE "
                            + newDatafileAttr.m_size
                            + getUnit(newDatafileAttr.m_sizeUnit);
                        vSQL.addElement(sql);
                    }
                   
                    String sAlterAutoextendSQL = ((DatafileSQLGenerator)datafileObj.getSQLGenerator()).getAutoExtendEditSQL(
                                                newDatafileAttr, originalDatafileAttr, datafileObj);
                    if(sAlterAutoextendSQL.length() > 0)
                    {
                      // Keeps only the text from the first AUTOEXTEND onward of the datafile-level
                      // statement and attaches it to ALTER TABLESPACE.
                      String sAutoExtendAttrs = sAlterAutoextendSQL.substring(sAlterAutoextendSQL.indexOf("AUTOEXTEND"));
                      sql = "ALTER TABLESPACE \"" + escapeQuotes(tsAttributes.name, '"') + "\" " + sAutoExtendAttrs;
                      vSQL.addElement(sql);
                    }

                }
                else
                {
                    // In other tablespaces, each file's own edit statements are appended in the
                    // order Datafile returns them.
                    Vector v = datafileObj.getEditSQLs();
                    if (v != null && v.size() > 0)
                    {
                        for (int j = 0; j < v.size(); j++)
                        {
                            vSQL.addElement(v.elementAt(j));
                        }
                    }
                }
            }
        }// end for
        // check to see if something has been dropped

        for (int i = 0; i < originalAttributes.m_datafileList.size(); i++)
        {
            OneTSDatafileAttributes oldDatafileAttributes;
            OneTSDatafileAttributes newDatafileAttr = null;
            oldDatafileAttributes = (OneTSDatafileAttributes) originalAttributes.m_datafileList.elementAt(i);
            // An original file survives only if the current list holds the same m_id with the same
            // file_id. Otherwise a DROP naming the original file is added after all the add and
            // alter statements.
            newDatafileAttr = attributes.getAttribute(oldDatafileAttributes.m_id);
            if (newDatafileAttr != null
                && newDatafileAttr.file_id == oldDatafileAttributes.file_id)
            {
                continue;
            }
            sql ="ALTER TABLESPACE \"" + escapeQuotes(tablespace.getName(), '"') + "\" DROP "+ fileStatus + " '" + escapeQuotes(oldDatafileAttributes.name, '\'') + "'";
            vSQL.addElement(sql);
        }// end for loop

        return vSQL;

    }
    private static String escapeQuotes(String value, char quote)
    {
        // A null value becomes the text "null". Each quote character is written twice, so a"b with
        // '"' gives a""b.
        String s = String.valueOf(value);
        StringBuffer buf = new StringBuffer(s.length());
        for (int i = 0; i < s.length(); i++)
        {
            char c = s.charAt(i);
            buf.append(c);
            if (c == quote)
            {
                buf.append(c);
            }
        }
        return buf.toString();
    }

    private String getUnit(short unitSet)
    {
        String sUnit = "";
        // Codes 2 to 5 map to K, M, G and T. Any other code gives no suffix, so the RESIZE size
        // carries no unit.
        switch (unitSet)
        {
        case 2:
            sUnit = "K";
            break;
        case 3:
            sUnit = "M";
            break;
        case 4:
            sUnit = "G";
            break;
        case 5:
            sUnit = "T";
            break;
        default:
        }
        return sUnit;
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
            throw new NoClassDefFoundError(cnfe.getMessage());
        }
    }
}
