package oracle.sysman.emo.adm.instance.initparam;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Hashtable;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

public class InitParametersSerializer
{
  /**
   * The singleton instance
   */
  private static InitParametersSerializer s_instance = null;

  /**
   * Get the singleton instance
   */
  public static InitParametersSerializer getInstance()
  {
    if (s_instance == null)
    {
      // Lazy creation without synchronization; concurrent first calls may each build an instance,
      // which is harmless here because the class holds no state.
      s_instance = new InitParametersSerializer();
    }
    return s_instance;
  }

  private InitParametersSerializer()
  {
  } // end constructor

  /**
   * Saves current InitParamAttributes to the file by iterating through allParameterList.
   * Throws an error if there is no parameter data in memory.
   *
   * @param  fileName  Parameter file name
   * @param  iParams   A reference to the InitParameters instance.
   */
  public void saveToFile(String fileName, InitParameters iParams) throws AdminObjectException
  {

    // An empty or missing current list is taken to mean the database is shut down, so nothing is
    // written and the caller gets an exception instead of an empty file.
    InitParametersAttributes ipa = (InitParametersAttributes) iParams.getCurrentAttributes();
    InitParametersAttributesList ipal = ipa.allParameterList;
    if (                                                                          // If no data in memory
        (ipal == null) || (ipal.size() == 0))
    {
      throw new AdminObjectException("Cannot save current parameters to file. Database currently shutdown");
    }
    // Writes only non-default or changed parameters (bAll false) straight to the file (bReturn
    // false), so the separator argument is unused.
    saveToFileHelper(fileName, iParams, false, false, "");
  }

  /**
   * True, if the item identified by the index should be written to the file
   */
  protected boolean isWritableToFile(int index, InitParametersAttributes initParamAttr,
      InitParametersAttributes initParamOrigAttr,
      EMConnection con,
      Hashtable htUpdatedResults)
  {
    boolean writeToFile = true;
    // The index is assumed to address the same parameter in both the current and the original
    // list, so the two lists must share order and length.
    OneInitParameterAttribute oneParmAttr = (OneInitParameterAttribute) initParamAttr.allParameterList.elementAt(index);
    String parmname = oneParmAttr.name;
    // ifile is never written back, whatever its value.
    if (parmname.equals("ifile"))
    {
      writeToFile = false;
    }
    else if (parmname.equals("log_archive_dest") &&
        initParamAttr.m_bSupressLogArchiveDest)
    {
      writeToFile = false;
    }
    else if (parmname.equals("log_archive_duplex_dest") &&
        initParamAttr.m_bSupressLogArchiveDuplexDest)
    {
      writeToFile = false;
    }
    else
    {
      boolean modified = false;
      // Modified means either the edited value differs from the original, or the database lists
      // the name among its modified parameters.
      OneInitParameterAttribute oneParmOrigAttr = (OneInitParameterAttribute) initParamOrigAttr.allParameterList.elementAt(index);
      /**
       * Modified if the value differs from the original value
       */
      if (!oneParmAttr.value.equals(oneParmOrigAttr.value))
      {
        modified = true;
      }
      /**
       * Parameters reported as modified by the database also count as modified
       */
      else if (htUpdatedResults != null &&
          htUpdatedResults.get(parmname) != null)
      {
        modified = true;
      }
      /**
       * Only write to file non-default or modified parameters.
       * Shared server counts are written only together with non-default dispatchers.
       */
      if (parmname.equals("mts_servers") || parmname.equals("shared_servers"))
      {
        // Server counts are decided before the general rule: written when modified, dropped when
        // default, otherwise written only if the dispatchers parameter exists and is non-default.
        if (modified)
        {
          return true;
        }
        if (oneParmAttr.isDefault)
        {
          return false;
        }
        OneInitParameterAttribute mts_dispatchers_Info = new OneInitParameterAttribute();
        // Below compatibility 9.0.0 the dispatchers parameter is looked up as mts_dispatchers,
        // from 9.0.0 on as dispatchers.
        if (!con.isCompatibleVersionEqualOrHigher("9.0.0"))
        {
          mts_dispatchers_Info.name = "mts_dispatchers";
        }
        else
        {
          mts_dispatchers_Info.name = "dispatchers";
        }
        int mtsidx = initParamAttr.allParameterList.findParameter(mts_dispatchers_Info);
        if (mtsidx >= 0)
        {
          mts_dispatchers_Info = (OneInitParameterAttribute) initParamAttr.allParameterList.elementAt(mtsidx);
          if (!mts_dispatchers_Info.isDefault)
          {
            return true;
          }
          else
          {
            return false;
          }
        }
        else
        {
          // No dispatchers entry in the list means the server count is not written.
          return false;
        }
      }
      else if ((!oneParmAttr.isDefault ||                                         // Not default
          modified))
      {
        writeToFile = true;
      }
      else
      {         // default and not modified
        writeToFile = false;
      }
    }
    return writeToFile;
  }

  /**
   * True if the parameter is one of the derived parameters
   */
  protected boolean isDerivedParameter(OneInitParameterAttribute pa)
  {
    // Only the first column of each derived_params row holds a parameter name.
    for (int i = 0; i < InitParametersCategory.derived_params.length; i++)
    {
      String pnameItem = InitParametersCategory.derived_params[i][0];
      if (pa.name.equals(pnameItem))
      {
        return true;
      }
    }
    return false;
  }

  /**
   * Saves current InitParamAttributes to the file by iterating through allParameterList
   *
   * @param  fileName the filename to write
   * @param  iParams A reference to the InitParameters instance.
   * @param  bAll    whether all parameters should be written, or only those not default
   * @param  bReturn Whether we should return the text as a string,
   *                 or actually write to a file
   * @param  recl    The separator to use between lines
   * @return Returns the generated text when bReturn is set, otherwise an empty string
   */
  protected String saveToFileHelper(String fileName, InitParameters iParams, boolean bAll, boolean bReturn, String recl) throws AdminObjectException
  {
    String text = "";
    BufferedWriter writer = null;
    InitParametersAttributes ipa = (InitParametersAttributes) (iParams.getCurrentAttributes());
    InitParametersAttributes ipaOrig = (InitParametersAttributes) (iParams.getOriginalAttributes());
    InitParametersAttributesList ipal = ipa.allParameterList;
    try
    {
      EMConnection eConn = iParams.getEMConnection();
      if (!bReturn)
      {
        // The file is opened before the loop, so an existing file is truncated even if a later
        // step fails.
        writer = new BufferedWriter(new FileWriter(fileName));
      }
      // Queried once per save; a failed query yields an empty table, so only value changes then
      // count as modifications.
      Hashtable htUpdatedResults = populateModifiedParameters(eConn);
      for (int i = 0; i < ipal.size(); i++)
      {
        boolean skipderTag = false;
        /*
         * When all parameters are requested, skip the writability check
         */
        if (bAll)
        {
          // bAll writes every entry, including ifile and the suppressed archive destinations.
          skipderTag = true;
        }
        if (skipderTag || isWritableToFile(i, ipa, ipaOrig, eConn, htUpdatedResults))
        {
          OneInitParameterAttribute pai = (OneInitParameterAttribute) ipal.elementAt(i);
          String paramval = pai.value;
          String paramname = pai.name;
          /*
           * For the writing the event parameter to file, call saveEventParamToFile
           */
          if (paramname.equals("event"))
          {
            // event, dispatchers and control_files have their own formatting that splits or wraps
            // comma lists; each returns text only in string mode and writes directly otherwise.
            text = text + saveEventParamToFile(paramval, writer, bReturn, recl);
            continue;
          }
          /*
           * if the parameter name is mts_dispatchers then save  the
           * mts_dispatchers to file. call on saveMTSParamToFile
           */
          if (paramname.equals("mts_dispatchers") || paramname.equals("dispatchers"))
          {
            text = text + saveMTSParamToFile(paramval, writer, bReturn, recl, paramname, eConn);
            continue;
          }
          if (paramname.equals("control_files"))
          {
            text = text + saveControlFilesParamToFile(paramval, writer, bReturn, recl);
            continue;
          }
          /*
           *  For all other parameters:
           *  If the parameter is of string type then put it in single quotes
           *  If it is of type integer insert as it is to the file.
           */
          if (pai.isQuoted)
          {
            // String type
            String s;
            // A value that already contains a single or double quote is written unchanged, so
            // quoting the user typed is kept as is.
            if (paramval.indexOf("'") == -1 &&
                paramval.indexOf("\"") == -1)
            {
              // The word null, in any case, is written bare; for example a value of NULL gives "p
              // = NULL" rather than "p = 'NULL'".
              if (paramval.equalsIgnoreCase("null"))
              {
                // avoid putting null values in ''
                s = paramname + " = " + paramval;
              }
              else
              {
                s = paramname + " = '" + paramval + "'";
              }
            }
            else
            {
              // No need to enclose paramval in quotes. It already contains quotes.
              s = paramname + " = " + paramval;
            }
            if (!bReturn)
            {
              writer.write(s);
              writer.newLine();
            }
            else
            {
              text += s;
              text += recl;
            }
          }
          else
          {
            // Unquoted values with a comma become a parenthesized list, for example "a,b" gives "p
            // = (a,b)".
            if (paramval.indexOf(",") != -1)
            {
              String s = paramname + " = (" + paramval + ")";
              if (!bReturn)
              {
                writer.write(s);
                writer.newLine();
              }
              else
              {
                text += s;
                text += recl;
              }
            }
            else
            {
              String s = paramname + " = " + paramval;
              if (!bReturn)
              {
                writer.write(s);
                writer.newLine();
              }
              else
              {
                text += s;
                text += recl;
              }
            }
          } // if paramval.IndexOf(,) != -1
        }
      } //for
      if (!bReturn)
      {
        writer.flush();
        writer.close();
      }
    } catch (Exception _ex)
    {
      // Any failure, including the connection lookup or an unexpected null, surfaces as this one
      // message and the cause is dropped; a partly written file may remain.
      throw new AdminObjectException("Error ocurred when writing to file");
    }
    finally
    {
      try
      {
        if (writer != null)
        {
          // Closing again after the close above has no effect on a BufferedWriter; this close
          // covers the exception path.
          writer.close();
        }

      } catch (Exception ex)
      {
      }
    }
    return text;
  }

  /**
   * Save mts_dispatchers param to file
   * @param paramval - String - Value the mts_dispatchers
   * @param writer - BufferedWritter - Writer to write to file
   * @param bReturn - boolean  - true if need to save text area to a string
   * @param recl - String - * The separator between the lines
   * @param paramname - String - Parameter name mts_dispatchers or dispatchers
   * @param eConn - A handle to EmConnection object
   */

  String saveMTSParamToFile(String paramval, BufferedWriter writer, boolean bReturn, String recl,
      String paramname, EMConnection eConn) throws IOException
  {
    String text = "";
    try
    {
      // From compatibility 8.1.5 the whole value goes on one line; if the version check throws,
      // the exception is swallowed and the older per-dispatcher format is used.
      if (eConn.isCompatibleVersionEqualOrHigher("8.1.5"))
      {
        String s;
        if (paramval.indexOf("'") == -1)
        {
          s = paramname + " = '" + paramval.trim() + "'";
        }
        else
        {
          // No need enclose paramval in quotes. It already contains quotes
          s = paramname + " = " + paramval.trim();
        }
        if (!bReturn)
        {
          writer.write(s);
          writer.newLine();
        }
        else
        {
          text += s;
          text += recl;
        }
        return text;
      } //end of if for 8.1.5 and later
    }                                                                       // end try
    catch (Exception e)
    {
    }
    // Older versions: one line per comma-separated dispatcher
    String dLine = paramval;
    String tempParam = "";
    int iIndex;
    // Each comma-separated piece becomes its own line, for example "a,b" gives two lines, "p =
    // 'a'" and "p = 'b'". An empty value writes nothing.
    while (!dLine.equals(""))
    {
      iIndex = -1;
      iIndex = dLine.indexOf(',');
      if (iIndex > -1)
      {
        // A comma inside a quoted piece still splits it here.
        tempParam = dLine.substring(0, iIndex);
        dLine = dLine.substring(iIndex + 1);
        String s;
        if (tempParam.indexOf("'") == -1)
        {
          s = paramname + " = '" + tempParam.trim() + "'";
        }
        else
        {
          /**
           * No need enclose the value in quotes. It already
           * contains quotes
           */
          s = paramname + " = " + tempParam.trim();
        }
        if (!bReturn)
        {
          writer.write(s);
          writer.newLine();
        }
        else
        {
          text += s;
          text += recl;
        }
      }
      else
      {
        String s;
        if (dLine.indexOf("'") == -1)
        {
          s = paramname + " = '" + dLine.trim() + "'";
        }
        else
        {
          // No need to enclose the value in quotes. It already contains quotes
          s = paramname + " = " + dLine.trim();
        }
        if (!bReturn)
        {
          writer.write(s);
          writer.newLine();
        }
        else
        {
          text += s;
          text += recl;
        }
        break;
      }
    }
    return text;
  }

  /**
   * Save control_files param to file
   * @param paramval - String - Value the control_files
   * @param writer - BufferedWritter - Writer to write to file
   * @param bReturn - boolean  - true if need to save text area to a string
   * @param recl - String - * The separator between the lines
   */
  String saveControlFilesParamToFile(String paramval, BufferedWriter writer, boolean bReturn, String recl) throws IOException
  {
    String text = "";
    String dLine = paramval;
    String tempParam = "";
    String finalParam = "";
    int iIndex = -1;
    boolean added = false;
    // Builds one line with every file in double quotes, for example "a,b" gives control_files =
    // ("a", "b"); a single file is not parenthesized.
    while (!dLine.equals(""))
    {
      iIndex = -1;
      iIndex = dLine.indexOf(',');
      if (iIndex > -1)
      {
        tempParam = dLine.substring(0, iIndex);
        dLine = dLine.substring(iIndex + 1);
        if (added)
        {
          finalParam += ", ";
        }
        /*
         * If tempParam already has quote(s) in it then simply append as is
         */
        if (tempParam.indexOf("\"") == -1 && tempParam.indexOf("'") == -1)
        {
          finalParam += ("\"" + tempParam.trim() + "\"");
        }
        else
        {
          finalParam += (tempParam.trim());
        }
        added = true;
      }
      else
      {
        if (added)
        {
          finalParam += ", ";
        }
        /*
         * If dLine already has quote(s) in it then simply append as is
         */
        if (dLine.indexOf("\"") == -1 && dLine.indexOf("'") == -1)
        {
          finalParam += ("\"" + dLine.trim() + "\"");
        }
        else
        {
          finalParam += (dLine.trim());
        }
        break;
      }
    }
    if (added)
    {
      finalParam = "(" + finalParam + ")";
    }
    // An empty value still writes the line with nothing after the equals sign.
    String s = "control_files = " + finalParam;
    if (!bReturn)
    {
      writer.write(s);
      writer.newLine();
    }
    else
    {
      text += s;
      text += recl;
    }
    return text;
  }

  /*
   * Save the event param to file, one line per event. Trace qualifiers
   * following a comma stay on the line of their event.
   */

  String saveEventParamToFile(String paramval, BufferedWriter writer, boolean bReturn, String recl) throws IOException
  {
    String text = "";
    String dLine = paramval;
    String tempParam = "";
    String finalParam = "";
    int iIndex = -1;
    // Each pass emits one line. A comma followed by a trace qualifier such as level keeps the text
    // on the same event; any other comma ends the line.
    while (!dLine.equals(""))
    {
      iIndex = -1;
      finalParam = "";
      iIndex = dLine.indexOf(',');
      String s = "";
      while (iIndex > -1)
      {                                                                           // ,  exist
        tempParam = dLine.substring(0, iIndex);
        finalParam += tempParam;
        dLine = dLine.substring(iIndex + 1);
        boolean StrIsTrcStr;
        StrIsTrcStr = isTraceQualifierToken(dLine);
        if (StrIsTrcStr)
        {
          iIndex = dLine.indexOf(',');
          // For that add the , character
          finalParam += ",";
          if (iIndex == -1)
          {                                                                       // no more , characters
            // Last qualifier with no further comma: the rest of the value joins this event and the
            // outer loop ends.
            finalParam += dLine;
            dLine = "";
          }
        }
        else
        {
          // The comma is dropped and dLine now starts the next event.
          break;
        }
      }
      // No comma was consumed, so the whole remainder is the last event.
      if (finalParam.equals(""))
      {
        if (dLine.indexOf("'") == -1 &&
            dLine.indexOf("\"") == -1)
        {
          s = "event = " + "'" + dLine.trim() + "'";
        }
        else
        {
          s = "event = " + dLine.trim();
        }
        dLine = "";
      }
      else
      {
        if (finalParam.indexOf("'") == -1 &&
            finalParam.indexOf("\"") == -1)
        {
          s = "event = " + "'" + finalParam.trim() + "'";
        }
        else
        {
          s = "event = " + finalParam.trim();
        }
      }
      if (!bReturn)
      {
        writer.write(s);
        writer.newLine();
      }
      else
      {
        text += s;
        text += recl;
      }
    } // while our dLine is not exhausted
    return text;
  }

  boolean isTraceQualifierToken(String strTemp)
  {
    strTemp = strTemp.trim();
    String newStrTemp = strTemp.toLowerCase();
    // Matches by prefix after trimming and lowercasing, so any token that starts with one of these
    // words counts as a qualifier.
    if (newStrTemp.startsWith("off") ||
        newStrTemp.startsWith("after") ||
        newStrTemp.startsWith("forever") ||
        newStrTemp.startsWith("lifetime") ||
        newStrTemp.startsWith("level") ||
        newStrTemp.startsWith("type"))
    {
      return true;
    }
    else
    {
      return false;
    }
  }

  /**
   * Collects the names of parameters reported as modified by the database
   * @param conn  A reference to the {@link EMConnection} object
   * @return Hashtable of modified parameters
   */
  private Hashtable populateModifiedParameters(EMConnection conn)
  {
    Hashtable ht = new Hashtable();
    String sqlparamname = InitParamSqlList.getSQLItem("GetModifiedInitParameters");
    PreparedStatement pStmt = null;
    ResultSet inRs = null;
    // Only the keys matter; every name maps to the same placeholder object.
    Object obj = new Object();
    try
    {
      pStmt = conn.prepareStatement(sqlparamname);
      inRs = pStmt.executeQuery();
      while (inRs.next())
      {
        String parmname = inRs.getString(1);
        ht.put(parmname, obj);
      }
    } catch (SQLException ex)
    {
      // A failed query gives whatever names were read so far instead of an error, and the finally
      // block still closes the statement.
      return ht;
    }
    finally
    {
      JDBCUtil.close(pStmt, inRs);
    }
    return ht;
  }

  // End of class
}
