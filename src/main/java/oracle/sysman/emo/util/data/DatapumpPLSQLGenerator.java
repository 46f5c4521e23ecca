/*
 * Builds, without running them, the JDBC callable statements that drive the dbms_datapump PL/SQL
 * package, one static factory per package call. Each factory puts a fixed anonymous PL/SQL block
 * in place, prepares it through OracleCallableStatementDP.prepareCall, binds the caller's values
 * positionally and returns the statement for the caller to execute. openStmt and attachStmt return
 * the job handle through an out parameter, and most other factories take that int handle as their
 * first bound value, so a job is opened or attached before it is configured, started, polled,
 * stopped or detached. Empty or blank optional strings are bound as SQL NULL throughout, and the
 * supportExtendedMessaging flag is passed to prepareCall and also decides whether quotes are
 * doubled an extra time in filter values.
 */
package oracle.sysman.emo.util.data;

import java.sql.SQLException;
import java.util.StringTokenizer;

import oracle.jdbc.OracleConnection;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
 * This class is responsible to generate the calls that define and control
 * DataPump jobs through dbms_datapump.
 */
public class DatapumpPLSQLGenerator
{

   /**
    * Shared log4j category for every factory here. Debug output is wrapped in
    * isEnabledFor(Priority.DEBUG) checks, so the message strings are only built when debug logging
    * is on for this category.
    */
   private static final Category m_logger = Category.getInstance("em.jobs.datapump");

   ///// DEBUG
   public static OracleCallableStatementDP debugStmt(OracleConnection con, boolean supportExtendedMessaging) throws SQLException
   {
      // The block has a single placeholder, on_off, which is bound below. The debug setting is
      // only applied when the caller executes the returned statement.
      String debugStmtCall = "  begin \n" +
                    "     dbms_datapump.set_debug(on_off => ?); \n" +
                    "  end;";

      OracleCallableStatementDP stmt = OracleCallableStatementDP.prepareCall(con, debugStmtCall, supportExtendedMessaging);

      stmt.clearParameters();

      // Binds the integer 1 to on_off, so this factory can only produce the "on" form of the call.
      stmt.setInt(1, 1);

      return stmt;
   }
   ///// END: DEBUG


   public static OracleCallableStatementDP traceStmt(OracleConnection con, int handle, boolean supportExtendedMessaging) throws SQLException
   {
      // Delegates to the int overload of parameterStmt with the parameter name TRACE and a fixed
      // int value. The statement has the same placeholders and binding as any other set_parameter
      // call.
      return parameterStmt(con, handle, "TRACE", 0xff0300, supportExtendedMessaging);
   }


   public static OracleCallableStatementDP openStmt(OracleConnection con, String operation, String jobMode, String dBLink, String jobName, boolean supportExtendedMessaging) throws SQLException
   {
      // Passes "COMPATIBLE" as the version. That is the same value the full overload falls back to
      // for a null or blank version.
      return openStmt(con, operation, jobMode, dBLink, jobName, "COMPATIBLE", supportExtendedMessaging);
   }

   public static OracleCallableStatementDP openStmt(OracleConnection con, String operation, String jobMode, String dBLink, String jobName, String version, boolean supportExtendedMessaging) throws SQLException
   {
      // Placeholder 1 receives the handle returned by dbms_datapump.open. Placeholders 2 to 6 are
      // the open arguments, in the order they are bound below.
      String openStmtCall = "  begin \n" +
                    "     ? := dbms_datapump.open (operation => ?, job_mode => ?, remote_link => ?, job_name => ?, version => ?); \n" +
                    "  end;";

      OracleCallableStatementDP stmt = OracleCallableStatementDP.prepareCall(con, openStmtCall, supportExtendedMessaging);

      stmt.clearParameters();

      // Registered as NUMERIC, so after execution the caller reads the new job handle from index
      // 1. The handle-taking factories in this class need that number.
      stmt.registerOutParameter(1, java.sql.Types.NUMERIC);
      stmt.setString(2, operation);
      stmt.setString(3, jobMode);
      // A null, empty or whitespace-only link is bound as a VARCHAR NULL rather than as the string
      // itself. For example, "  " becomes NULL, but " DBL " is passed untrimmed, because trim() is
      // only used for the test.
      if ( ( dBLink != null ) &&
           ( !(dBLink.trim().equals("")) ) )
      {
         stmt.setString(4, dBLink);
      }
      else
      {
         if (m_logger.isEnabledFor(Priority.DEBUG))
         {
            m_logger.debug("DatapumpPLSQLGenerator: openStmt():DatabaseLink = null");
         }
         stmt.setNull(4, java.sql.Types.VARCHAR);
      }

      if ( ( jobName != null ) &&
           ( !(jobName.trim().equals("")) ) )
      {
         stmt.setString(5, jobName);
      }
      else
      {
         if (m_logger.isEnabledFor(Priority.DEBUG))
         {
            m_logger.debug("DatapumpPLSQLGenerator: openStmt():JobName = null");
         }
         stmt.setNull(5, java.sql.Types.VARCHAR);
      }

      // Unlike the link and job name, a blank version is not sent as NULL but replaced with
      // "COMPATIBLE". Placeholder 6 therefore always carries a string.
      if ( ( version != null ) &&
           ( !(version.trim().equals("")) ) )
      {
         stmt.setString(6, version);
      }
      else
      {
         stmt.setString(6, "COMPATIBLE");
      }

      if (m_logger.isEnabledFor(Priority.DEBUG))
      {
         m_logger.debug("DatapumpPLSQLGenerator: openStmt()");
      }

      return stmt;
   }

   /**
    * Prepares a privilege check for the given operation string. The answer comes back as an
    * integer out parameter, not a boolean.
    */
   public static OracleCallableStatementDP hasPrivsStmt(OracleConnection con, String operation) throws SQLException
   {
      // The PL/SQL boolean from has_privs is turned into 1 (true) or 0 (false) inside the block
      // and assigned to the second placeholder. This lets the caller read it as a plain INTEGER.
      String hasPrivsStmtCall = " declare\n" +
                    "   is_priv boolean := false;\n" +
                    "   is_priv_int binary_integer;\n" +
                    " begin\n" +
                    "    is_priv := dbms_datapump.has_privs(oper=>?);\n" +
                    "   if(is_priv = true) then\n" +
                    "     is_priv_int := 1;\n" +
                    "   else\n" +
                    "     is_priv_int := 0;\n" +
                    "   end if;\n" +
                    "   ? := is_priv_int;\n" +
                    "  end;\n";

      // Uses the two-argument prepareCall, so this factory takes no supportExtendedMessaging flag.
      OracleCallableStatementDP stmt = OracleCallableStatementDP.prepareCall(con, hasPrivsStmtCall);

      stmt.clearParameters();

      stmt.setString(1, operation);
      stmt.registerOutParameter(2, java.sql.Types.INTEGER);

      if (m_logger.isEnabledFor(Priority.DEBUG))
      {
         m_logger.debug("DatapumpPLSQLGenerator: hasPrivsStmt()");
      }

      return stmt;
   }

   public static OracleCallableStatementDP applyMetaDataFilterStmt(OracleConnection con, int handle, String name, String values, boolean supportExtendedMessaging) throws SQLException
   {
      // Passes an empty object type, which the full overload binds as NULL at placeholder 4.
      return applyMetaDataFilterStmt(con, handle, name, values, "", supportExtendedMessaging);
   }

   /**
    * Turns a comma-separated list of names into an IN(...) expression of quoted literals and binds
    * it as the value of a metadata_filter call. values must be non-null, because indexOf is called
    * on it directly.
    */
   public static OracleCallableStatementDP applyMetaDataFilterStmt(OracleConnection con, int handle, String name, String values, String objectType, boolean supportExtendedMessaging) throws SQLException
   {
      // for a comma separated value list
      // output like IN('<name_1>','<name_n>')

      String delimiter = ",";
      // Two single quotes. These wrap each name instead of one quote when extended messaging is
      // on, so the wrapping quotes get the same extra doubling that quoteLiteralContent gives the
      // name's own quotes.
      String escapedDelimiter = "''";

      String apostrophe;
      // The choice made here fixes the wrapper for every element below. With the flag on, EMP
      // becomes ''EMP''; with it off, EMP becomes 'EMP'.
      if (supportExtendedMessaging)
      {
         apostrophe = escapedDelimiter;
      }
      else
      {
         apostrophe = "'";
      }

      String valuesIn;
      StringTokenizer st;

      // Only the presence of a comma picks the list branch. A single name, or an empty string,
      // goes to the else branch and yields one literal, for example IN('').
      if (values.indexOf(delimiter) != -1)
      {
         // comma delimiter exists
         st = new StringTokenizer(values, delimiter);

         StringBuffer objectNames = new StringBuffer();

         // StringTokenizer skips empty tokens and does not trim them. With the flag off,
         // "EMP,,DEPT" yields IN('EMP','DEPT') and "EMP, DEPT" yields IN('EMP',' DEPT').
         while (st.hasMoreTokens())
         {
            objectNames.append(apostrophe);
            objectNames.append(quoteLiteralContent(st.nextToken(), supportExtendedMessaging));
            objectNames.append(apostrophe);
            // countTokens reports the tokens still left, so a comma is appended after every
            // element except the last. A trailing comma in the input therefore leaves no trailing
            // comma in the output.
            if (st.countTokens() != 0)
            {
               objectNames.append(delimiter);
            }
         }
         valuesIn = "IN(" + objectNames.toString() + ")";
      }
      else
      {
         // No tokenizing here, so the whole string, including any spaces, becomes one quoted
         // literal.
         valuesIn = "IN(" + apostrophe + quoteLiteralContent(values, supportExtendedMessaging) + apostrophe + ")";
      }

      if (m_logger.isEnabledFor(Priority.DEBUG))
      {
         m_logger.debug("DatapumpPLSQLGenerator: applyMetaDataFilterStmt(): name:" + name);
      }
      if (m_logger.isEnabledFor(Priority.DEBUG))
      {
         m_logger.debug("DatapumpPLSQLGenerator: applyMetaDataFilterStmt(): valuesIn:" + valuesIn);
      }

      String applyMetaDataFilterStmtCall = "  begin \n" +
                    "     dbms_datapump.metadata_filter(handle => ?, name => ?, value => ?, object_type => ?); \n" +
                    "  end;";

      OracleCallableStatementDP stmt =
         OracleCallableStatementDP.prepareCall(con, applyMetaDataFilterStmtCall, supportExtendedMessaging);

      stmt.clearParameters();

      stmt.setInt(1, handle);
      stmt.setString(2, name);
      stmt.setString(3, valuesIn);
      // A null or blank object type is sent as NULL. Any other value is bound exactly as given,
      // with no trim.
      if ( ( objectType != null ) &&
           ( !(objectType.trim().equals("")) ) )
      {
         stmt.setString(4, objectType);
      }
      else
      {
         stmt.setNull(4, java.sql.Types.VARCHAR);
      }

      return stmt;
   }

   /**
    * Quotes are always doubled once. With supportExtendedMessaging they are doubled a second time.
    * For O'NEIL the flag off gives O''NEIL, and the flag on gives O''NEIL first and then
    * O''''NEIL.
    */
   private static String quoteLiteralContent(String s, boolean supportExtendedMessaging)
   {
      // double quotes for the literal inside the filter expression, and once more with extended messaging
      return replace(replace(s, "'", "''", true), supportExtendedMessaging);
   }

   /**
    * Doubles single quotes only when supportExtendedMessaging is true. Otherwise the string is
    * returned unchanged, including a null.
    */
   private static String replace(String s, boolean supportExtendedMessaging)
   {
      return replace(s, "'", "''", supportExtendedMessaging);
   }

   /**
    * With the flag false, s is returned as is. With it true, s must be non-null, because it is
    * handed to StringTokenizer.
    */
   private static String replace(String s, String searchStr, String replaceStr, boolean supportExtendedMessaging)
   {
      // replace every occurrence of searchStr by replaceStr, only with extended messaging

      if (supportExtendedMessaging)
      {
         StringTokenizer st;
         StringBuffer replacedStr = new StringBuffer();
         // returnDelims true makes each delimiter character come back as its own token, so it can
         // be swapped. The delimiters are the characters of searchStr treated as a set, so the
         // single-quote callers here get "''" back for every quote, and "a''b" becomes "a''''b".
         st = new StringTokenizer(s, searchStr, true);
         while (st.hasMoreTokens())
         {
            String tmp = st.nextToken();
            if (tmp.equals(searchStr))
            {
               replacedStr.append(replaceStr);
            }
            else
            {
               replacedStr.append(tmp);
            }
         }
         return replacedStr.toString();
      }
      else
      {
         return s;
      }
   }

   /**
    * Binds one filter value rather than building an IN list. Its quotes are doubled only when
    * extended messaging is on, and no quotes are added around it.
    */
   public static OracleCallableStatementDP applyMetaDataFilterValueStmt(OracleConnection con, int handle, String name, String value, String objectType, boolean supportExtendedMessaging) throws SQLException
   {
      String applyMetaDataFilterStmtCall = "  begin \n" +
                    "     dbms_datapump.metadata_filter(handle => ?, name => ?, value => ?, object_type => ?); \n" +
                    "  end;";

      OracleCallableStatementDP stmt =
         OracleCallableStatementDP.prepareCall(con, applyMetaDataFilterStmtCall, supportExtendedMessaging);

      stmt.clearParameters();

      // For example, NAME LIKE 'A%' is sent unchanged with the flag off. With the flag on it is
      // sent as NAME LIKE ''A%''.
      String replaceValue = replace(value, supportExtendedMessaging);

      stmt.setInt(1, handle);
      stmt.setString(2, name);
      stmt.setString(3, replaceValue);
      if ( ( objectType != null ) &&
           ( !(objectType.trim().equals("")) ) )
      {
         stmt.setString(4, objectType);
      }
      else
      {
         stmt.setNull(4, java.sql.Types.VARCHAR);
      }

      return stmt;
   }

   /**
    * Delegates with an empty object type, which the String-value overload binds as NULL.
    */
   public static OracleCallableStatementDP metadataTransformStmt(OracleConnection con, int handle, String name, String value, boolean supportExtendedMessaging) throws SQLException
   {
      return metadataTransformStmt(con, handle, name, value, "", supportExtendedMessaging);
   }

   public static OracleCallableStatementDP metadataTransformStmt(OracleConnection con, int handle, String name, String value, String objectType, boolean supportExtendedMessaging) throws SQLException
   {
      if (m_logger.isEnabledFor(Priority.DEBUG))
      {
         m_logger.debug("DatapumpPLSQLGenerator: metadataTransformStmt()");
      }

      String metadataTransformStmtCall = "  begin \n" +
                    "     dbms_datapump.metadata_transform(handle => ?, name => ?, value => ?, object_type => ?); \n" +
                    "  end;";

      // This String-value overload uses the two-argument prepareCall, so its
      // supportExtendedMessaging parameter is not used, and value is bound without any quote
      // doubling.
      OracleCallableStatementDP stmt = OracleCallableStatementDP.prepareCall(con, metadataTransformStmtCall);

      stmt.clearParameters();

      stmt.setInt(1, handle);
      stmt.setString(2, name);
      stmt.setString(3, value);
      if ( ( objectType != null ) &&
           ( !(objectType.trim().equals("")) ) )
      {
         stmt.setString(4, objectType);
      }
      else
      {
         stmt.setNull(4, java.sql.Types.VARCHAR);
      }

      return stmt;
   }

   /**
    * Same call as the String overload, but the value is bound with setInt. This overload does pass
    * supportExtendedMessaging on to prepareCall.
    */
   public static OracleCallableStatementDP metadataTransformStmt(OracleConnection con, int handle, String name, int value, String objectType, boolean supportExtendedMessaging) throws SQLException
   {
      if (m_logger.isEnabledFor(Priority.DEBUG))
      {
         m_logger.debug("DatapumpPLSQLGenerator: metadataTransformStmt()");
      }

      String metadataTransformStmtCall = "  begin \n" +
                    "     dbms_datapump.metadata_transform(handle => ?, name => ?, value => ?, object_type => ?); \n" +
                    "  end;";

      OracleCallableStatementDP stmt = OracleCallableStatementDP.prepareCall(con, metadataTransformStmtCall, supportExtendedMessaging);

      stmt.clearParameters();

      stmt.setInt(1, handle);
      stmt.setString(2, name);
      stmt.setInt(3, value);
      if ( ( objectType != null ) &&
           ( !(objectType.trim().equals("")) ) )
      {
         stmt.setString(4, objectType);
      }
      else
      {
         stmt.setNull(4, java.sql.Types.VARCHAR);
      }

      return stmt;
   }

   /**
    * Delegates with an empty object type, so placeholder 5 becomes NULL.
    */
   public static OracleCallableStatementDP metadataRemapStmt(OracleConnection con, int handle, String name, String oldValue, String value, boolean supportExtendedMessaging) throws SQLException
   {
      return metadataRemapStmt(con, handle, name, oldValue, value, "", supportExtendedMessaging);
   }

   /**
    * Binds oldValue and value exactly as given, with no quote doubling. Only the object type at
    * placeholder 5 has the blank-to-NULL rule.
    */
   public static OracleCallableStatementDP metadataRemapStmt(OracleConnection con, int handle, String name, String oldValue, String value, String objectType, boolean supportExtendedMessaging) throws SQLException
   {
      if (m_logger.isEnabledFor(Priority.DEBUG))
      {
         m_logger.debug("DatapumpPLSQLGenerator: metadataRemapStmt()");
      }

      String metadataRemapStmtCall = "  begin \n" +
                    "     dbms_datapump.metadata_remap(handle => ?, name => ?, old_value => ?, value => ?, object_type => ?); \n" +
                    "  end;";

      OracleCallableStatementDP stmt =
         OracleCallableStatementDP.prepareCall(con, metadataRemapStmtCall, supportExtendedMessaging);

      stmt.clearParameters();

      stmt.setInt(1, handle);
      stmt.setString(2, name);
      stmt.setString(3, oldValue);
      stmt.setString(4, value);
      if ( ( objectType != null ) &&
           ( !(objectType.trim().equals("")) ) )
      {
         stmt.setString(5, objectType);
      }
      else
      {
         stmt.setNull(5, java.sql.Types.VARCHAR);
      }

      return stmt;
   }

   /**
    * The value is bound with setString. Use the int overload for numeric parameters so the value
    * is bound as a number.
    */
   public static OracleCallableStatementDP parameterStmt(OracleConnection con, int handle, String name, String value, boolean supportExtendedMessaging) throws SQLException
   {
      if (m_logger.isEnabledFor(Priority.DEBUG))
      {
         m_logger.debug("DatapumpPLSQLGenerator: parameterStmt()");
      }

      String parameterStmtCall = "  begin \n" +
                    "     dbms_datapump.set_parameter(handle => ?, name => ?, value => ?); \n" +
                    "  end;";

      OracleCallableStatementDP stmt = OracleCallableStatementDP.prepareCall(con, parameterStmtCall, supportExtendedMessaging);

      stmt.clearParameters();

      stmt.setInt(1, handle);
      stmt.setString(2, name);
      stmt.setString(3, value);

      return stmt;
   }

   /**
    * Identical block to the String overload, but placeholder 3 is bound with setInt.
    */
   public static OracleCallableStatementDP parameterStmt(OracleConnection con, int handle, String name, int value, boolean supportExtendedMessaging) throws SQLException
   {
      if (m_logger.isEnabledFor(Priority.DEBUG))
      {
	 m_logger.debug("DatapumpPLSQLGenerator: parameterStmt()");
      }

      String parameterStmtCall = "  begin \n" +
                    "     dbms_datapump.set_parameter(handle => ?, name => ?, value => ?); \n" +
                    "  end;";

      OracleCallableStatementDP stmt = OracleCallableStatementDP.prepareCall(con, parameterStmtCall, supportExtendedMessaging);

      stmt.clearParameters();

      stmt.setInt(1, handle);
      stmt.setString(2, name);
      stmt.setInt(3, value);

      return stmt;
   }

   /**
    * Passes empty table and schema names, which the int-value overload binds as NULL. The filter
    * then carries no table or schema.
    */
   public static OracleCallableStatementDP applyDataFilterStmt(OracleConnection con, int handle, String name, int value, boolean supportExtendedMessaging) throws SQLException
   {
      return applyDataFilterStmt(con, handle, name, value, "", "", supportExtendedMessaging);
   }

   /**
    * Delegates with an empty schema name, so only the table name can be non-NULL.
    */
   public static OracleCallableStatementDP applyDataFilterStmt(OracleConnection con, int handle, String name, String value, String tableName, boolean supportExtendedMessaging) throws SQLException
   {
      return applyDataFilterStmt(con, handle, name, value, tableName, "", supportExtendedMessaging);
   }

   /**
    * Binds a String filter value with optional table and schema scoping. value must be non-null
    * when extended messaging is on, because replace tokenizes it.
    */
   public static OracleCallableStatementDP applyDataFilterStmt(OracleConnection con, int handle, String name, String value, String tableName, String schemaName, boolean supportExtendedMessaging) throws SQLException
   {
      if (m_logger.isEnabledFor(Priority.DEBUG))
      {
         m_logger.debug("DatapumpPLSQLGenerator: applyDataFilterStmt()");
      }

      String applyDataFilterStmtCall = "  begin \n" +
                    "     dbms_datapump.data_filter(handle => ?, name => ?, value => ?, table_name => ?, schema_name => ?); \n" +
                    "  end;";

      OracleCallableStatementDP stmt = OracleCallableStatementDP.prepareCall(con, applyDataFilterStmtCall, supportExtendedMessaging);

      stmt.clearParameters();

      // Quotes in the value are doubled only with extended messaging, the same rule used by
      // applyMetaDataFilterValueStmt.
      String replaceValue = replace(value, supportExtendedMessaging);

      stmt.setInt(1, handle);
      stmt.setString(2, name);
      stmt.setString(3, replaceValue);
      if ( ( tableName != null ) &&
           ( !(tableName.trim().equals("")) ) )
      {
         stmt.setString(4, tableName);
      }
      else
      {
         stmt.setNull(4, java.sql.Types.VARCHAR);
      }
      if ( ( schemaName != null ) &&
           ( !(schemaName.trim().equals("")) ) )
      {
         stmt.setString(5, schemaName);
      }
      else
      {
         stmt.setNull(5, java.sql.Types.VARCHAR);
      }

      return stmt;
   }

   /**
    * The int-value variant binds value with setInt, so no quote handling is needed. Table and
    * schema follow the same blank-to-NULL rule.
    */
   public static OracleCallableStatementDP applyDataFilterStmt(OracleConnection con, int handle, String name, int value, String tableName, String schemaName, boolean supportExtendedMessaging) throws SQLException
   {
      if (m_logger.isEnabledFor(Priority.DEBUG))
      {
         m_logger.debug("DatapumpPLSQLGenerator: applyDataFilterStmt()");
      }

      String applyDataFilterStmtCall = "  begin \n" +
                    "     dbms_datapump.data_filter(handle => ?, name => ?, value => ?, table_name => ?, schema_name => ?); \n" +
                    "  end;";

      OracleCallableStatementDP stmt = OracleCallableStatementDP.prepareCall(con, applyDataFilterStmtCall, supportExtendedMessaging);

      stmt.clearParameters();

      stmt.setInt(1, handle);
      stmt.setString(2, name);
      stmt.setInt(3, value);
      if ( ( tableName != null ) &&
           ( !(tableName.trim().equals("")) ) )
      {
         stmt.setString(4, tableName);
      }
      else
      {
         stmt.setNull(4, java.sql.Types.VARCHAR);
      }
      if ( ( schemaName != null ) &&
           ( !(schemaName.trim().equals("")) ) )
      {
         stmt.setString(5, schemaName);
      }
      else
      {
         stmt.setNull(5, java.sql.Types.VARCHAR);
      }

      return stmt;
   }

   /**
    * Binds the degree as given. Any range check is left to dbms_datapump when the statement runs.
    */
   public static OracleCallableStatementDP parallelismStmt(OracleConnection con, int handle, int degree, boolean supportExtendedMessaging) throws SQLException
   {
      if (m_logger.isEnabledFor(Priority.DEBUG))
      {
         m_logger.debug("DatapumpPLSQLGenerator: parallelismStmt()");
      }

      String parallelismStmtCall = "  begin \n" +
                    "     dbms_datapump.set_parallel(handle => ?, degree => ?); \n" +
                    "  end;";

      OracleCallableStatementDP stmt = OracleCallableStatementDP.prepareCall(con, parallelismStmtCall, supportExtendedMessaging);

      stmt.clearParameters();

      stmt.setInt(1, handle);
      stmt.setInt(2, degree);

      return stmt;
   }

   /**
    * Defaults to no directory and no size, which are both bound as NULL, and a fileType of 1.
    */
   public static OracleCallableStatementDP addFileStmt(OracleConnection con, int handle, String fileName, boolean supportExtendedMessaging) throws SQLException
   {
      return addFileStmt(con, handle, fileName, "", "", 1, supportExtendedMessaging);
   }

   /**
    * Keeps the default fileType of 1 and leaves the size NULL.
    */
   public static OracleCallableStatementDP addFileStmt(OracleConnection con, int handle, String fileName, String directory, boolean supportExtendedMessaging) throws SQLException
   {
      return addFileStmt(con, handle, fileName, directory, "", 1, supportExtendedMessaging);
   }

   /**
    * Lets the caller choose the file type while leaving the size NULL.
    */
   public static OracleCallableStatementDP addFileStmt(OracleConnection con, int handle, String fileName, String directory, int fileType, boolean supportExtendedMessaging) throws SQLException
   {
      return addFileStmt(con, handle, fileName, directory, "", fileType, supportExtendedMessaging);
   }

   /**
    * All addFileStmt overloads end here. fileSize is carried as a string and bound as VARCHAR, not
    * as a number.
    */
   public static OracleCallableStatementDP addFileStmt(OracleConnection con, int handle, String fileName, String directory, String fileSize, int fileType, boolean supportExtendedMessaging) throws SQLException
   {
      if (m_logger.isEnabledFor(Priority.DEBUG))
      {
	 m_logger.debug("DatapumpPLSQLGenerator: addFileStmt()");
	 m_logger.debug("handle: "+handle);
	 m_logger.debug("fileName: "+fileName);
	 m_logger.debug("fileType: "+fileType);
	 m_logger.debug("fileSize: "+fileSize);
	 m_logger.debug("directory: "+directory);
      }   

      String addFileStmtCall = "  begin \n" +
         "     dbms_datapump.add_file(handle => ?, filename => ?, directory => ?, filesize => ?, filetype => ?); \n" +
         "  end;";

      OracleCallableStatementDP stmt = OracleCallableStatementDP.prepareCall(con, addFileStmtCall, supportExtendedMessaging);

      stmt.clearParameters();

      stmt.setInt(1, handle);
      stmt.setString(2, fileName);
      // A blank directory is sent as NULL. fileName itself is always bound with setString, with no
      // blank check.
      if ( ( directory != null ) &&
           ( !(directory.trim().equals("")) ) )
      {
         stmt.setString(3, directory);
      }
      else
      {
         stmt.setNull(3, java.sql.Types.VARCHAR);
      }
      if ( ( fileSize != null ) &&
           ( !(fileSize.trim().equals("")) ) )
      {
         stmt.setString(4, fileSize);
      }
      else
      {
         stmt.setNull(4, java.sql.Types.VARCHAR);
      }
      // The file type is always bound as an int, even when the shorter overloads supply their
      // default.
      stmt.setInt(5, fileType);

      if (m_logger.isEnabledFor(Priority.DEBUG))
      {
         m_logger.debug("DatapumpPLSQLGenerator: addFileStmt():");
      }   

      m_logger.debug(" fileType: "+fileType);

      return stmt;
   }

   /**
    * Starts the job with skip_current 0 and abort_step 0.
    */
   public static OracleCallableStatementDP startJobStmt(OracleConnection con, int handle, boolean supportExtendedMessaging) throws SQLException
   {
      return startJobStmt(con, handle, 0, 0, supportExtendedMessaging);
   }

   /**
    * Keeps skip_current at 0 and passes only the abort step.
    */
   public static OracleCallableStatementDP startJobStmt(OracleConnection con, int handle, int abortStep, boolean supportExtendedMessaging) throws SQLException
   {
      return startJobStmt(con, handle, 0, abortStep, supportExtendedMessaging);
   }

   /**
    * Binds the handle and both int flags unchanged, in the order the block lists them.
    */
   public static OracleCallableStatementDP startJobStmt(OracleConnection con, int handle, int skipCurrent, int abortStep, boolean supportExtendedMessaging) throws SQLException
   {
      if (m_logger.isEnabledFor(Priority.DEBUG))
      {
         m_logger.debug("DatapumpPLSQLGenerator: startJobStmt()");
      }

      String startJobStmtCall = "  begin \n" +
         "     dbms_datapump.start_job(handle => ?, skip_current => ?, abort_step => ?); \n" +
         "  end;";

      OracleCallableStatementDP stmt = OracleCallableStatementDP.prepareCall(con, startJobStmtCall, supportExtendedMessaging);

      stmt.clearParameters();

      stmt.setInt(1, handle);
      stmt.setInt(2, skipCurrent);
      stmt.setInt(3, abortStep);

      return stmt;
   }

   /**
    * Starts the job and then polls get_status inside the same block until the reported job state
    * equals the state string given. Execution does not return to the caller until that state is
    * seen.
    */
   public static OracleCallableStatementDP startJobWaitJobStmt(OracleConnection con, int handle, int abortStep, String state, boolean supportExtendedMessaging) throws SQLException
   {
      String startJobStmtCall = "declare \n" +
         " status Ku$_Status1010;\n" +
         " job_state varchar2(30);\n" +
         "   begin \n" +
         "      dbms_datapump.start_job(handle => ?, skip_current => ?, abort_step => ?); \n" +
         "     LOOP\n" +
         "        dbms_datapump.get_status(handle => ?, mask => ?, timeout => ?, job_state => job_state, status => status);\n" +
         "       EXIT WHEN status.job_status.state = ?;\n" +
         "      end LOOP;\n" +
         "   end;";
      OracleCallableStatementDP stmt = OracleCallableStatementDP.prepareCall(con, startJobStmtCall, supportExtendedMessaging);

      stmt.clearParameters();

      // The handle is bound twice, at placeholder 1 for start_job and placeholder 4 for
      // get_status, because each ? is a separate positional bind.
      stmt.setInt(1, handle);
      stmt.setInt(2, 0);
      stmt.setInt(3, abortStep);
      stmt.setInt(4, handle);
      // The mask and timeout for get_status are fixed here and are not caller choices.
      // skip_current at placeholder 2 is likewise fixed to 0.
      stmt.setInt(5, 13);
      stmt.setInt(6, -1);
      stmt.setString(7, state);

      return stmt;
   }

   /**
    * Same start-and-poll block as startJobWaitJobStmt, but each poll also copies
    * status.job_status.total_bytes. The value from the last poll, taken when the target state is
    * reached, comes back through placeholder 8.
    */
   public static OracleCallableStatementDP EstimateJobStmt(OracleConnection con, int handle, int abortStep, String state, boolean supportExtendedMessaging) throws SQLException
   {
      String EstimateJobStmtCall = "declare \n" +
         " status Ku$_Status1010;\n" +
         " job_state varchar2(30);\n" +
         " bytes_processed number;\n" +
         "   begin \n" +
         "      dbms_datapump.start_job(handle => ?, skip_current => ?, abort_step => ?); \n" +
         "     LOOP\n" +
         "        dbms_datapump.get_status(handle => ?, mask => ?, timeout => ?, job_state => job_state, status => status);\n" +
         "       bytes_processed := status.job_status.total_bytes;\n" +
         "       EXIT WHEN status.job_status.state = ?;\n" +
         "      end LOOP;\n" +
         "      ? := bytes_processed;\n" +
         "  end;";
      OracleCallableStatementDP stmt = OracleCallableStatementDP.prepareCall(con, EstimateJobStmtCall, supportExtendedMessaging);

      stmt.clearParameters();

      stmt.setInt(1, handle);
      stmt.setInt(2, 0);
      stmt.setInt(3, abortStep);
      stmt.setInt(4, handle);
      stmt.setInt(5, 13);
      stmt.setInt(6, -1);
      stmt.setString(7, state);
      // After execution the caller reads the byte total from index 8 as NUMERIC.
      stmt.registerOutParameter(8, java.sql.Types.NUMERIC);

      return stmt;
   }

   /**
    * Delegates with an empty owner, which is bound as NULL.
    */
   public static OracleCallableStatementDP attachStmt(OracleConnection con, String jobName, boolean supportExtendedMessaging) throws SQLException
   {
      return attachStmt(con, jobName, "", supportExtendedMessaging);
   }

   /**
    * Prepares an attach to an existing job by name, with an optional owner. Like openStmt, it
    * yields a handle for the other factories.
    */
   public static OracleCallableStatementDP attachStmt(OracleConnection con, String jobName, String jobOwner, boolean supportExtendedMessaging) throws SQLException
   {
      if (m_logger.isEnabledFor(Priority.DEBUG))
      {
         m_logger.debug("DatapumpPLSQLGenerator: attachStmt(): jobName: "+jobName+" jobOwner: "+jobOwner);
      }

      String attachStmtCall = "  begin \n" +
                    "     ? := dbms_datapump.attach(job_name => ?, job_owner => ?); \n" +
                    "  end;";

      OracleCallableStatementDP stmt = OracleCallableStatementDP.prepareCall(con, attachStmtCall, supportExtendedMessaging);

      stmt.clearParameters();

      // The handle returned by attach is read back from index 1 after execution.
      stmt.registerOutParameter(1, java.sql.Types.NUMERIC);
      stmt.setString(2, jobName);
      // A blank owner becomes NULL. jobName is bound as given, with no blank check.
      if ( ( jobOwner != null ) &&
           ( !(jobOwner.trim().equals("")) ) )
      {
         stmt.setString(3, jobOwner);
      }
      else
      {
         stmt.setNull(3, java.sql.Types.VARCHAR);
      }

      return stmt;
   }

   /**
    * Only the handle is bound.
    */
   public static OracleCallableStatementDP detachStmt(OracleConnection con, int handle, boolean supportExtendedMessaging) throws SQLException
   {
      if (m_logger.isEnabledFor(Priority.DEBUG))
      {
         m_logger.debug("DatapumpPLSQLGenerator: detachStmt()");
      }

      String detachStmtCall = "  begin \n" +
                    "     dbms_datapump.detach(handle => ?); \n" +
                    "  end;";

      OracleCallableStatementDP stmt = OracleCallableStatementDP.prepareCall(con, detachStmtCall, supportExtendedMessaging);

      stmt.clearParameters();

      stmt.setInt(1, handle);

      return stmt;
   }

   /**
    * logFileOnly is bound as an int. This factory uses the two-argument prepareCall, so
    * supportExtendedMessaging has no effect here.
    */
   public static OracleCallableStatementDP logEntryStmt(OracleConnection con, int handle, String message, int logFileOnly, boolean supportExtendedMessaging) throws SQLException
   {
      if (m_logger.isEnabledFor(Priority.DEBUG))
      {
         m_logger.debug("DatapumpPLSQLGenerator: logEntryStmt()");
      }

      String logEntryStmtCall = "  begin \n" +
                    "     dbms_datapump.log_entry(handle => ?, message => ?, log_file_only => ?); \n" +
                    "  end;";

      // Two-argument prepareCall, the same form used by hasPrivsStmt and the String overload of
      // metadataTransformStmt.
      OracleCallableStatementDP stmt = OracleCallableStatementDP.prepareCall(con, logEntryStmtCall);

      stmt.clearParameters();

      stmt.setInt(1, handle);
      stmt.setString(2, message);
      stmt.setInt(3, logFileOnly);

      return stmt;
   }

   /**
    * Reads one status snapshot. The caller picks the mask and timeout, and the results come back
    * through two out parameters.
    */
   public static OracleCallableStatementDP getStatusStmt(OracleConnection con, int handle, int mask, int timeout, boolean supportExtendedMessaging) throws SQLException
   {
      String getStatusStmtCall = "  begin \n" +
                    "     dbms_datapump.get_status(handle => ?, mask => ?, timeout => ?, job_state => ?, status => ?);\n" +
                    "  end;";

      OracleCallableStatementDP stmt = OracleCallableStatementDP.prepareCall(con, getStatusStmtCall, supportExtendedMessaging);

      stmt.clearParameters();

      // A handle of 0 is bound as a SQL NULL INTEGER rather than as the number 0. Any other value,
      // including a negative one, is bound directly.
      if (handle==0)
      {
         stmt.setNull(1, java.sql.Types.INTEGER);
      }
      else
      {
         stmt.setInt(1, handle);
      }
      stmt.setInt(2, mask);
      stmt.setInt(3, timeout);
      // The job state comes back as CHAR at index 4.
      stmt.registerOutParameter(4, java.sql.Types.CHAR);
      // The status out parameter is registered as a STRUCT with the type name SYS.KU$_STATUS1010,
      // the same type the block declares. It must match the status parameter of get_status.
      stmt.registerOutParameter(5, java.sql.Types.STRUCT, "SYS.KU$_STATUS1010");

      return stmt;
   }

   /**
    * Binds immediate, keepMaster and delay as plain ints, in that order.
    */
   public static OracleCallableStatementDP stopJobStmt(OracleConnection con, int handle, int immediate, int keepMaster, int delay, boolean supportExtendedMessaging) throws SQLException
   {
      if (m_logger.isEnabledFor(Priority.DEBUG))
      {
         m_logger.debug("DatapumpPLSQLGenerator: stopJobStmt()");
      }

      String stopJobStmtCall = "  begin \n" +
                    "     dbms_datapump.stop_job(handle => ?, immediate => ?, keep_master => ?, delay => ?); \n" +
                    "  end;";

      OracleCallableStatementDP stmt = OracleCallableStatementDP.prepareCall(con, stopJobStmtCall, supportExtendedMessaging);

      stmt.clearParameters();

      stmt.setInt(1, handle);
      stmt.setInt(2, immediate);
      stmt.setInt(3, keepMaster);
      stmt.setInt(4, delay);

      return stmt;
   }

   /**
    * Builds a blocking PL/SQL loop that runs a count query against dba_datapump_jobs until it
    * returns more than zero. The block only finishes once the named job for that owner has a row
    * in the NOT RUNNING state.
    */
   public static OracleCallableStatementDP canAttachStmt(OracleConnection con, String jobName, String jobOwner, boolean supportExtendedMessaging) throws SQLException
   {
      if (m_logger.isEnabledFor(Priority.DEBUG))
      {
         m_logger.debug("DatapumpPLSQLGenerator: canAttachStmt()");
      }

      // polls until the job is listed as not running
      String canAttachStmtCall = " declare\n" +
                    "   sqlcmd        varchar2(200);\n" +
                    "   tmp_count     number;\n" +
                    "   done          boolean;\n" +
                    "  begin\n" +
                    "     tmp_count := 0;\n" +
                    "     done := false;\n" +
                    "     while NOT done\n" +
                    "       loop\n" +
                    "         begin\n" +
                    "           sqlcmd := ?;\n" +
                    "           execute immediate sqlcmd into tmp_count;\n" +
                    "           if tmp_count > 0 then\n" +
                    "             done := true;\n" +
                    "           end if;\n" +
                    "         end;\n" +
                    "       end loop;\n" +
                    "    end;\n";

      OracleCallableStatementDP stmt = OracleCallableStatementDP.prepareCall(con, canAttachStmtCall, supportExtendedMessaging);

      stmt.clearParameters();

      // quotes inside the names are doubled so they stay within the SQL literals
      String safeJobName = (jobName == null) ? null : replace(jobName, "'", "''", true);
      String safeJobOwner = (jobOwner == null) ? null : replace(jobOwner, "'", "''", true);
      // The query is assembled in Java and sent as a bind value, then run by execute immediate on
      // every pass of the loop. For a job name O'X, the quote-doubling above gives
      // job_name='O''X'.
      String sqlcmd = "select count(*) from dba_datapump_jobs where job_name='"+
         safeJobName+"' and owner_name='"+safeJobOwner+"' and state='" +
         "NOT RUNNING" + "'";
      // The only placeholder in the block is the text of the query itself.
      stmt.setString(1, sqlcmd);

      return stmt;
   }

   /**
    * Identifies the job by its handle, so a job must already be opened or attached on this
    * connection.
    */
   public static OracleCallableStatementDP createJobViewStmt(OracleConnection con, int handle, String viewName, boolean supportExtendedMessaging) throws SQLException
   {
      if (m_logger.isEnabledFor(Priority.DEBUG))
      {
         m_logger.debug("DatapumpPLSQLGenerator: createJobViewStmt()");
      }

      String createJobViewStmtCall = "  begin \n" +
                    "     dbms_datapump.create_job_view(handle => ?, view_name => ?); \n" +
                    "  end;";

      OracleCallableStatementDP stmt = OracleCallableStatementDP.prepareCall(con, createJobViewStmtCall, supportExtendedMessaging);

      stmt.clearParameters();

      stmt.setInt(1, handle);
      stmt.setString(2, viewName);

      return stmt;
   }

   /**
    * Identifies the job by schema and name instead of a handle. All three strings are bound
    * exactly as given.
    */
   public static OracleCallableStatementDP createJobNamedViewStmt(OracleConnection con, String jobSchema, String jobName, String viewName, boolean supportExtendedMessaging) throws SQLException
   {
      if (m_logger.isEnabledFor(Priority.DEBUG))
      {
         m_logger.debug("DatapumpPLSQLGenerator: createJobNamedViewStmt()");
      }

      String createJobNamedViewStmtCall = "  begin \n" +
                    "     dbms_datapump.create_job_view(job_schema => ?, job_name => ?, view_name => ?); \n" +
                    "  end;";

      OracleCallableStatementDP stmt =
         OracleCallableStatementDP.prepareCall(con, createJobNamedViewStmtCall, supportExtendedMessaging);

      stmt.clearParameters();

      stmt.setString(1, jobSchema);
      stmt.setString(2, jobName);
      stmt.setString(3, viewName);

      return stmt;
   }
}
