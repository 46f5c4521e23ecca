package oracle.sysman.emo.util.dbclone.xml;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Locale;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emo.util.DBVerify;
import oracle.sysman.emo.util.dbclone.DBCloneUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Database related util functions
 *
 */
public class TemplateUtil
{
    /**
     * Logs to the dbclone job category shared by these classes.
     */
    private static final  Category  m_logger = Category.getInstance(TemplateConst.LOG_CATEGORY);

    // start index of the data rows in the executeQuery() result
    public static final int RESULT_ARRAYLIST_OFFSET = 3;

    // Buffer size for reading files
    public static final int READ_FILE_BUFFERSIZE = 32768;

    /**
     * Execute SQL query and return the result as an ArrayList.
     *
     * @param	conn OracleConnection
     * @param	String sql, SQL statement
     * @param	String[] params, Parameters
     * @return	ArrayList, SQL query result
     * @exception	SQLException
     *
     */
    public static ArrayList executeQuery(OracleConnection conn, String sql, String[] params) throws SQLException
    {
        // Returns null, not an empty list, on a null connection or null SQL, so callers must
        // handle null.
        if (conn == null) 
        {
            m_logger.error("TemplateUtil.executeQuery(): NULL connection!");
            return null;
        }

        if (sql == null) 
        {
            m_logger.error("TemplateUtil.executeQuery(): NULL sql!");
            return null;
        }

        PreparedStatement pstmt = null;
        ResultSet rset = null;
        ArrayList result = null;

        // Result layout: index 0 holds "", 1 holds the column names, 2 holds the type codes, and
        // data rows start at RESULT_ARRAYLIST_OFFSET (3). With no rows the list has size 3.
        result = new ArrayList();

        if (m_logger.isDebugEnabled())
        {
            m_logger.debug("TemplateUtil.executeQuery(): SQL: "+sql);
        }

        try
        {
            pstmt = conn.prepareStatement(sql);
            if (params != null)
            {
               for(int pos = 0; pos < params.length; pos++)
               {
                   // JDBC parameters are 1-based. Every parameter is bound as a string.
                   pstmt.setString(pos + 1, params[pos]);
               }
            }
            rset = pstmt.executeQuery();

            // get result set meta data info
            ResultSetMetaData  rsmd = rset.getMetaData();
            int columnCount = rsmd.getColumnCount();
            if (m_logger.isDebugEnabled())
            {
                m_logger.debug("TemplateUtil.executeQuery(): Column count: "+columnCount);
            }

            String[] columnNames = new String[columnCount];
            int[] columnType = new int[columnCount];
            int type;
            
            for(int i=0; i<columnCount; i++)
            {
               columnNames[i] = rsmd.getColumnName(i+1);
               type = rsmd.getColumnType(i+1);
               // Type codes: 1 for NUMERIC, 2 for DATE or TIMESTAMP, 0 for everything else. Values
               // are still read as strings below.
               if (type == Types.NUMERIC)
               {
                  columnType[i] = 1; // use this code for number, m_constTypeNUMBER;
               }
               else if (type == Types.DATE || type == Types.TIMESTAMP)
               {
                  columnType[i] = 2; // use this code for date or timestamp, m_constTypeDATE;
               }
               else
               {
                  columnType[i] = 0; // use this code for string type m_constTypeSTRING;
               }
            }

            // 0 index is left empty
            result.add("");
        
            // 1 index contents column name
            result.add(columnNames);

            // 2 index contains column types
            result.add(columnType);

            String[] dataRow = null;

            // 3 index then contais data
            int i;
            while (rset.next())
            {
               dataRow = new String[columnCount];

               for(i=0; i<columnCount; i++)
               {
                  // SQL NULL comes back as a null array element.
                  dataRow[i] = rset.getString(i + 1);
               }
               result.add(dataRow);
            }
        }
        catch (SQLException sqe)
        {
           // Logged, then rethrown unchanged. The finally block still closes the statement and
           // result set.
           m_logger.error("TemplateUtil.executeQuery(): SQLException: "+sqe.getMessage()+" SQL is "+sql);
           throw sqe;
        }
        finally
        {
           JDBCUtil.close(pstmt, rset);
        }

        return result;           
    }

    /**
     * Put local file to EM file card on the destination host
     *
     * @param	Connection conn, Repository connection
     * @param	String destHost, Destination host name
     * @param	String destPort, Port number associated with destination host
     * @param	String destUsername, Username on destination host
     * @param	String destPassword, Password on destination host
     * @param	String srcFilePath, The full path of file on source.
     * @param	String destFilePath, The partial path of file on EMD URL.
     * @param	Locale locale
     * @exception	Exception
     *
     */
    public static void putFileToEMD(Connection conn, String destHost, String destPort, String destUsername, String destPassword, String srcFilePath, String destFilePath, Locale locale)  throws Exception
    {
        // With no connection or no host and port, the method logs and returns without throwing, so
        // the caller cannot tell that nothing was sent.
        if (conn == null)
        {
            m_logger.error("TemplateUtil.putFileToEMD(): No repository connection!");      
            return;
        }

        if ((destHost == null) || (destPort == null))
        {
            m_logger.error("TemplateUtil.putFileToEMD(): No target specified!");      
            return;
        }

        InputStream  input = null;
        BufferedReader reader = null;

        try
        {
            if (m_logger.isDebugEnabled())
            {
               m_logger.debug("TemplateUtil.putFileToEMD(): EMDFilePath on Destination: "+destFilePath);      
            }

            // Create destination directory in card if it is not there
            String destDir = DBCloneUtil.getDirAboveLeaf(destFilePath);
            // Reads index 2 of the result as the error text, where a non-empty value aborts. Index
            // 3 equal to "OK" means the directory was created; anything else is only logged and
            // the transfer still goes ahead.
            ArrayList result_mk = DBVerify.mkDir(conn, destHost, destPort, destUsername, destPassword, destDir, locale);
            String errorMessage = (String)result_mk.get(2);
            if (errorMessage.length() != 0)
            {
                m_logger.error("TemplateUtil.putFileToEMD(): mkDir Error: "+errorMessage);
                throw new Exception(errorMessage);
            }
            if (((String)result_mk.get(3)).equals("OK"))
            {
                if (m_logger.isDebugEnabled())
                {
                    m_logger.debug("TemplateUtil.putFileToEMD(): Directory created: "+destDir);
                }
            }
            else
            {
                if (m_logger.isDebugEnabled())
                {
                    m_logger.debug("TemplateUtil.putFileToEMD(): Directory NOT created: "+destDir);
                }            
            }

            // transfer the local file to the destination
            input = DBVerify.createRemoteEMDClient(conn, destHost, destPort).remotePut(destUsername, destPassword, srcFilePath, destFilePath);
            // The reader is never read or closed. Only the stream is closed in finally.
            reader = new BufferedReader(
                     new InputStreamReader(input));
        }
        finally 
        {
            try 
            {
                if (input != null) 
                {
                    input.close();
                }
            }
            catch(Exception e)
            {
                m_logger.error("TemplateUtil.putFileToEMD(): Exception: "+e.toString());      
            }
        }

        return;
    }

    /**
     * Fetch card file to local file
     *
     * @param	Connection conn, Repository connection
     * @param	String srcHost, Source host name
     * @param	String srcPort, Port number associated with source host
     * @param	String srcUsername, Username on source host
     * @param	String srcPassword, Password on source host
     * @param	String srcFilePath, The partial path of file on EMD URL, to be transfered.
     * @param	String prefix, Local file's prefix
     * @param	String suffix, Local file's suffix
     * @return	String, Local file path fechted from EMD.
     * @exception	Exception
     *
     */
    public static String  getFileFromEMD(Connection conn, String srcHost, String srcPort, String srcUsername, String srcPassword, String srcFilePath, String prefix, String suffix) throws Exception
    {
        // Returns null when there is no connection or no host and port.
        if (conn == null)
        {
            m_logger.error("TemplateUtil.getFileFromEMD(): No repository connection!");      
            return null;
        }

        if ((srcHost == null) || (srcPort == null))
        {
            m_logger.error("TemplateUtil.getFileFromEMD(): No target specified!");      
            return null;
        }

        InputStream  input = null;
        String result = null;
        FileWriter  out = null;

        try
        {
            if (m_logger.isDebugEnabled())
            {
               m_logger.debug("TemplateUtil.getFileFromEMD(): EMDFilePath on Destination: "+srcFilePath);      
            }

            // create input stream from agent side file (srcFilePath)
            input = DBVerify.createRemoteEMDClient(conn, srcHost, srcPort).remoteGet(srcUsername, srcPassword, srcFilePath);

            // The temporary file is not deleted here, so the caller owns the returned path.
            File destFile = File.createTempFile(prefix, suffix);
            result = destFile.getAbsolutePath();

            if (m_logger.isDebugEnabled())
            {
               m_logger.debug("TemplateUtil.getFileFromEMD(): "+result+" created.");      
            }

            out = new FileWriter(destFile);

            // Copies through character streams using the platform default charset, so the content
            // is decoded and re-encoded rather than copied byte for byte.
            InputStreamReader in = new InputStreamReader(input);
            char[] buffer = new char[READ_FILE_BUFFERSIZE];
            int len;

            while(true)
            {
                len = in.read(buffer, 0, READ_FILE_BUFFERSIZE);

                // read returns -1 at end of stream. Any other count, including 0, is written out.
                if (len < 0) 
                {
                    break;
                }
                else
                {
                    out.write(buffer, 0, len);
                    out.flush();
                }
            }   
        }
        finally 
        {
            // Close failures are only logged. If closing out throws, input is left unclosed.
            try 
            {
                if (out != null) 
                {
                    out.close();
                }

                if (input != null) 
                {
                    input.close();
                }
            }
            catch(Exception e)
            {
                m_logger.error("TemplateUtil.getFileFromEMD(): Exception: "+e.toString());      
            }
        }

        return result;
    }

    /**
     * Concatenates path and file name
     *
     * @param   dirName, path directory
     * @param   fileName, file name only
     *
     * @return  full file path, joined with the separator already used in dirName;
     *          null if dirName contains no separator
     */
    public static String getFileFullPath(String dirName, String fileName)
    {
        // Null or empty arguments give null.
        if ((dirName == null) || (fileName == null) ||(dirName.equals("")) || (fileName.equals("")))
        {
            return null;
        }

        int unixIdx = -1;
        int dosIdx  = -1;

        unixIdx = dirName.lastIndexOf('/');
        dosIdx  = dirName.lastIndexOf('\\');

        // Joins with whichever separator appears last in dirName. For example "/u01\\a" gives "\\"
        // and "C:\\x/y" gives "/".
        if (unixIdx > dosIdx)
        {
            return dirName + "/" + fileName;  
        }
        else
        {
            if (dosIdx > unixIdx)
            {
                return dirName+"\\"+fileName;        
            }
        }

        // Reached only when dirName has neither '/' nor '\\', since both indexes are then -1.
        return null;
    }

}
