/*
 * Loads database initialization parameters over a JDBC connection into InitParametersAttributes.
 * It handles two sets: the runtime set (ALLPARAMETER) and the server parameter file set
 * (SPPARAMETER). Each load picks a version-specific SQL text from InitParamSqlList and runs it.
 * The ResultSet goes to copyParameterFromResultSet, which builds OneInitParameterAttribute entries
 * and folds adjacent duplicate names into one quoted, comma-separated value. The resulting list is
 * then annotated in place by the initialize passes, which match names against the static tables of
 * InitParametersCategory to set quoting, basic, category, help, valid-value, multi-value,
 * read-only and RAC flags. A full load through initializeParameters also drops names starting with
 * two underscores and reorders the list, while the search, single-parameter and where-clause paths
 * skip some of these passes.
 */
package oracle.sysman.emo.adm.instance.initparam;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.Attributes;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.emo.util.ValueResolver;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.jdk.VersionUtil;

import org.apache.log4j.Category;

/**
 * The entry point is initialize, which always fills the runtime list and fills the spfile list
 * only when the attributes say an spfile is in use. The other public methods refresh one entry or
 * search by name, using the same queries and copy routine.
 */
public class BaseInitParametersInitializer extends EMObjectInitializer
{
  /**
   * Selects the runtime parameter queries and the allParameterList; passed as the file type to
   * most methods here.
   */
  public static final int ALLPARAMETER = 0;

  /**
   * Selects the spfile queries, whose rows carry their own sid, and the allSPParameterList.
   */
  public static final int SPPARAMETER = 1;

  public void initialize(
    Attributes target_p,
    EMConnection conn_p)
  throws AdminObjectException
  {
    // The cast requires target_p to be an InitParametersAttributes; any other Attributes subtype
    // raises ClassCastException before any query runs.
    initAllParameters((InitParametersAttributes) target_p, conn_p);
  }

  /**
   * Reinitialize the content of a single parameter.
   * @param p                   A row in <code>InitParametersAttributesList</code>.
   * @param parameterFileType   Which type of parameter file to fetch, e.g.,<code>ALLPARAMETER</code>,
   *                            <code>SPPARAMETER</code>.
   * @param conn_p              Connecting <code>EMConnection</code> object.
   */
  public void reinitializeOneParameter(
    OneInitParameterAttribute p,
    int parameterFileType,
    EMConnection conn_p)
  throws AdminObjectException
  {
    PreparedStatement stmt = null;
    ResultSet rs = null;
    InitParametersAttributesList l = new InitParametersAttributesList();

    try
    {
      // The three runtime variants are tested from newest to oldest, so a version 10 connection
      // takes the 10g text even though it also satisfies the 8.1.5 test.
      if (parameterFileType == ALLPARAMETER)
      {
        if (conn_p.isVersionEqualOrHigher("10"))
          stmt = conn_p.prepareStatement(InitParamSqlList.getSQLItem("SelectInitParameters10g"));
        else if (conn_p.isVersionEqualOrHigher("8.1.5"))
          stmt = conn_p.prepareStatement(InitParamSqlList.getSQLItem("SelectInitParameters2"));
        else
          stmt = conn_p.prepareStatement(InitParamSqlList.getSQLItem("SelectInitParameters"));
      }
      else if (parameterFileType == SPPARAMETER)
      {
        String sp_sql = null;

        if(conn_p.isVersionEqualOrHigher("10"))
          sp_sql = InitParamSqlList.getSQLItem("SelectSPParameters10g");
        else
          sp_sql = InitParamSqlList.getSQLItem("SelectSPParameters");

        stmt = conn_p.prepareStatement(sp_sql);

        // An empty or missing sid binds "*" as the second parameter, the same label
        // copyParameterFromResultSet gives spfile rows that have no sid.
        if ((p.sid == null) || p.sid.equals(""))
          stmt.setString(2,"*");
        else
        {
          stmt.setString(2,p.sid);
        }
      }

      // The name is bind 1 in both branches; only the spfile texts take a second bind for the sid.
      stmt.setString(1,p.name);
      rs = stmt.executeQuery();
      // The instance name is fetched by its own query on every call, but
      // copyParameterFromResultSet uses it only to label rows of the runtime branch.
      copyParameterFromResultSet(l,
                                   rs,
                                   parameterFileType,
                                   getInstanceName(conn_p),
                                   conn_p.getDBVersion());
      handleDisplayValue(l);
      // Only the first entry is copied back; because duplicate rows are folded while copying, that
      // entry already holds the combined quoted value. With no match, p keeps all its old fields.
      if (l.size() > 0)
      {
        OneInitParameterAttribute tmp = (OneInitParameterAttribute) l.elementAt(0);

        p.isDefault     = tmp.isDefault;
        p.value         = tmp.value;
        // editStatus is reset to 0, while name, sid, type, isDynamic and displayValue stay as they
        // were on p.
        p.editStatus    = 0;
        p.isSpecified   = tmp.isSpecified;
      }
    }
    catch (SQLException e)
    {
      throw new AdminObjectException(e.toString());
    }
    finally
    {
      // Statement and result set are closed whether the query succeeded or threw, including when
      // stmt is still null.
      JDBCUtil.close(stmt, rs);
    }
  }

  /**
   * Reads columns by position, so each SQL text must list them in this order. Runtime rows are
   * name, type, value, isDefault, dynamic flag, description and, for version 10 or higher, display
   * value. Spfile rows are name, sid, type, value, dynamic flag, description, isSpecified and, for
   * 10 or higher, display value. Version 10 rows must also carry an update_comment column, read by
   * label. Rows are appended to list_p, so existing entries stay and the last one can absorb a
   * following duplicate.
   */
  protected void copyParameterFromResultSet(
    InitParametersAttributesList list_p,
    ResultSet rs_p,
    int parameterFileType_p,
    String sid_p,
    String dbVersion_p)
  throws SQLException
  {
    int index = 1;

    // The version is stored on the list before any row is read, even when the result set turns out
    // empty.
    list_p.setDBVersion(dbVersion_p);
    if (parameterFileType_p == ALLPARAMETER)
    {
      while (rs_p.next())
      {
        OneInitParameterAttribute one_p = new OneInitParameterAttribute();

        index = 1;
        one_p.name = rs_p.getString(index++);
        if (one_p.name == null)
          one_p.name = "";
        else
          one_p.name = one_p.name.trim();

        // Runtime rows have no sid column; every row gets the instance name passed in, or "" when
        // that lookup found no row.
        one_p.sid = sid_p;
        if (one_p.sid == null)
          one_p.sid = "";
        one_p.type = rs_p.getString(index++);
        if (one_p.type == null)
          one_p.type = "";
        else
          one_p.type = one_p.type.trim();

        one_p.value = rs_p.getString(index++);
        if (one_p.value == null)
          one_p.value = "";
        else
          one_p.value = one_p.value.trim();

        // isDefault is true only for the exact string TRUE; any other text gives false.
        one_p.isDefault = (rs_p.getString(index++).equals("TRUE"))? true : false;

        String temp = rs_p.getString(index++);

        // The dynamic flag is encoded as 0 for FALSE, 1 for IMMEDIATE, 2 for DEFERRED and -1 for
        // any other text; initializeIsReadOnly treats 0 and -1 alike as not dynamic.
        if (temp.equals("FALSE"))
          one_p.isDynamic = 0;
        else if (temp.equals("IMMEDIATE"))
          one_p.isDynamic = 1;
        else if (temp.equals("DEFERRED"))
          one_p.isDynamic = 2;
        else
          one_p.isDynamic = -1;

        one_p.description = rs_p.getString(index++);
        one_p.category    = "";

        // Any compareVersion result other than -1 selects the version 10 layout, which adds the
        // display value column right after description.
        if (-1 != VersionUtil.compareVersion(dbVersion_p, "10"))
        {
          one_p.displayValue = rs_p.getString(index++);
          if(one_p.displayValue != null)
          {
            one_p.displayValue = one_p.displayValue.trim();
          }
        }

        // we do not allow more than one variable with the same name
        OneInitParameterAttribute lastItem = null;

        if (list_p.size() > 0)
          lastItem = (OneInitParameterAttribute) list_p.lastElement();

        // On older versions the column is not read, and only the null and trim handling below
        // applies to updateComment.
        if (-1 != VersionUtil.compareVersion(dbVersion_p, "10"))
        {
          one_p.updateComment = rs_p.getString("update_comment");
        }
        if (one_p.updateComment == null)
        {
          one_p.updateComment = "";
        }
        else
        {
          one_p.updateComment = one_p.updateComment.trim();
        }

        // Only a row whose name equals the previous list entry merges, so duplicates must arrive
        // adjacent; the merged row's other fields are dropped. Example: values a, b, c for one
        // name give 'a' after wrapping, then 'a', 'b', then 'a', 'b', 'c'. Wrapping is skipped
        // once the value starts or ends with a quote.
        if ((lastItem != null) && one_p.name.equals(lastItem.name))
        {
          if (!lastItem.value.startsWith("'") && !lastItem.value.endsWith("'"))
            lastItem.value = new StringBuffer().append("'").append(lastItem.value).append("'").toString();
          // for dup entry, append to value
          lastItem.value   = new StringBuffer().append(lastItem.value).append(", '").append(one_p.value).append("'").toString();

          // Display values merge the same way on version 10 or higher; on earlier versions there
          // is no display value to combine.
          if (-1 != VersionUtil.compareVersion(dbVersion_p, "10"))
          {
            if(!lastItem.displayValue.startsWith("'") && !lastItem.displayValue.endsWith("'"))
            {
              lastItem.displayValue = new StringBuffer().append("'").
              append(lastItem.displayValue).append("'").toString();
            }
            // for dup entry, append to display value
            lastItem.displayValue = new StringBuffer().append(lastItem.displayValue).append(", '").append(one_p.displayValue).append("'").toString();
          }
        }
        else
          list_p.addElement(one_p);
      }
    }
    else if (parameterFileType_p == SPPARAMETER)
    {
      while (rs_p.next())
      {
        OneInitParameterAttribute one_p = new OneInitParameterAttribute();

        index = 1;

        one_p.name = rs_p.getString(index++);
        if (one_p.name == null)
          one_p.name = "";
        else
          one_p.name = one_p.name.trim();

        one_p.sid    = rs_p.getString(index++);
        // Spfile rows take their sid from the data; a null or empty sid becomes "*", so such rows
        // compare equal to the "*" bound by reinitializeOneParameter.
        if (one_p.sid == null || one_p.sid.equals(""))
          one_p.sid = "*";
        else
          one_p.sid = one_p.sid.trim();

        one_p.type  = rs_p.getString(index++);
        if (one_p.type == null)
          one_p.type = "";
        else
          one_p.type = one_p.type.trim();

        one_p.value = rs_p.getString(index++);
        if (one_p.value == null)
          one_p.value = "";
        else
          one_p.value = one_p.value.trim();

        // update_comment is read by label before the positional dynamic flag; reading by label
        // does not move index, so the positional sequence is unaffected.
        if (-1 != VersionUtil.compareVersion(dbVersion_p, "10"))
        {
          one_p.updateComment = rs_p.getString("update_comment");
        }

        if (one_p.updateComment == null)
        {
          one_p.updateComment = "";
        }
        else
        {
          one_p.updateComment = one_p.updateComment.trim();
        }

        // Every spfile row is marked default regardless of its data; whether the parameter is set
        // in the file is carried by isSpecified.
        one_p.isDefault = true;

        String temp = rs_p.getString(index++);

        if (temp.equals("FALSE"))
          one_p.isDynamic = 0;
        else if (temp.equals("IMMEDIATE"))
          one_p.isDynamic = 1;
        else if (temp.equals("DEFERRED"))
          one_p.isDynamic = 2;
        else
          one_p.isDynamic = -1;

        one_p.description = rs_p.getString(index++);

        // isSpecified is true only for the exact string TRUE.
        one_p.isSpecified = (rs_p.getString(index++).equals("TRUE"))? true : false;
        one_p.category = "";

        if (-1 != VersionUtil.compareVersion(dbVersion_p, "10"))
        {
          one_p.displayValue = rs_p.getString(index++);
          if(one_p.displayValue != null)
          {
            one_p.displayValue = one_p.displayValue.trim();
          }
        }

        // we do not allow more than one variable with the same name and sid
        OneInitParameterAttribute lastItem = null;

        if (list_p.size() > 0)
          lastItem = (OneInitParameterAttribute) list_p.lastElement();

        // Spfile duplicates merge only when both name and sid equal the previous entry, so one
        // name set for two instances keeps two entries. Example: rows (x, *, a) and (x, *, b)
        // become one entry with value 'a', 'b', while (x, s1, a) and (x, s2, b) stay separate.
        if ((lastItem != null) && one_p.name.equals(lastItem.name) && one_p.sid.equals(lastItem.sid))
        {
          if (!lastItem.value.startsWith("'") && !lastItem.value.endsWith("'"))
            lastItem.value = new StringBuffer().append("'").append(lastItem.value).append("'").toString();

          // for dup entry, append to value
          lastItem.value   = new StringBuffer().append(lastItem.value).append(", '").append(one_p.value).append("'").toString();

          if (-1 != VersionUtil.compareVersion(dbVersion_p, "10"))
          {
            if(!lastItem.displayValue.startsWith("'") && !lastItem.displayValue.endsWith("'"))
            {
              lastItem.displayValue = new StringBuffer().append("'").append(lastItem.displayValue).append("'").toString();
            }

            // for dup entry, append to display value
            lastItem.displayValue = new StringBuffer().append(lastItem.displayValue).append(", '").append(one_p.displayValue).append("'").toString();
          }
        }
        else
          list_p.addElement(one_p);
      }
    }
  }

  /**
   * Search for parameters by name and also return all the attributes of the
   * parameters found.
   * @param connection_p      Connecting <code>EMConnection</code> object.
   * @param name_p            Name of the parameters that are searched.
   * @param parameterType_p   Which type of parameter to search for, e.g.,<code>ALLPARAMETER</code>, <code>SPPARAMETER</code>
   * @return All the parameters that have similar parameter name.
   */
  public InitParametersAttributesList findParametersByName(
    EMConnection connection_p,
    String       name_p,
    int          parameterType_p)
  throws AdminObjectException
  {
    PreparedStatement stmt  = null;
    ResultSet         rs    = null;

    InitParametersAttributesList list_p = new InitParametersAttributesList();

    // The instance lookup runs before the try block, so its failure propagates straight from
    // getInstanceName; the value only labels runtime rows.
    String sid_p = getInstanceName(connection_p);

    try
    {
      // A type other than the two constants runs no query and returns an empty list.
      if (parameterType_p == ALLPARAMETER)
      {
        if (connection_p.isVersionEqualOrHigher("10"))
        {
          stmt = connection_p.prepareStatement(InitParamSqlList.getSQLItem("SearchInitParameters10g"));
        }
        else if (connection_p.isVersionEqualOrHigher("8.1.5"))
        {
          stmt = connection_p.prepareStatement(InitParamSqlList.getSQLItem("SearchInitParameters2"));
        }
        else
        {
          stmt = connection_p.prepareStatement(InitParamSqlList.getSQLItem("SearchInitParameters"));
        }

        // name_p is bound unchanged; whether it matches exactly or as a pattern is decided by the
        // SQL text.
        stmt.setString(1,name_p);

        rs = stmt.executeQuery();

        copyParameterFromResultSet(list_p, rs, ALLPARAMETER, sid_p, connection_p.getDBVersion());
      }
      else if (parameterType_p == SPPARAMETER)
      {
        String sp_sql = null;

        if (connection_p.isVersionEqualOrHigher("10"))
          sp_sql = InitParamSqlList.getSQLItem("SearchSPParameters10g");
        else
          sp_sql = InitParamSqlList.getSQLItem("SearchSPParameters");

        stmt = connection_p.prepareStatement(sp_sql);
        stmt.setString(1,name_p);
        rs = stmt.executeQuery();
        copyParameterFromResultSet(list_p, rs, SPPARAMETER, sid_p ,connection_p.getDBVersion());
      }
    }
    catch (SQLException s)
    {
      throw new AdminObjectException(s.toString());
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
    // The list holds only the fields set while copying; category, help and read-only flags are
    // added by initBySearchingName, not here.
    return list_p;
  }

  /**
   * Initialize all the attributes of the parameters searched by parameter name.
   * @param attributes_p      <code>InitParametersAttributes</code> object that
   *                          encloses all the parameter information.
   * @param conn_p            Connecting <code>EMConnection</code> object.
   * @param paramName_p       Name of the parameters to search for.
   * @param parameterType_p   Which type of parameter to search for, e.g.,<code>ALLPARAMETER</code>,
   *                          <code>SPPARAMETER</code>.
   */
  public void initBySearchingName(
    InitParametersAttributes attributes_p,
    EMConnection             conn_p,
    String                   paramName_p,
    int                      parameterType_p)
  throws AdminObjectException
  {
    InitParametersAttributesList list_p = findParametersByName(conn_p, paramName_p, parameterType_p);

    // Any type other than ALLPARAMETER replaces the spfile list, and the list object held before
    // is dropped rather than merged.
    if (parameterType_p == ALLPARAMETER)
      attributes_p.allParameterList = list_p;
    else
      attributes_p.allSPParameterList = list_p;

    // The passes decorate the same list object now held by attributes_p, so their changes show
    // there. Unlike a full load, this path sets no isBasic flags, does not call handleDisplayValue
    // and neither reorders the list nor drops hidden names.
    initializeQuoted(list_p);
    initializeCategory(list_p);
    initializeHelpLinks(list_p);
    initializeValidParameterValues(conn_p, list_p);
    initializeIsMultValue(list_p);
    // Read-only flags depend on the connecting role, the list type and useSPFile.
    initializeIsReadOnly(list_p, conn_p.getConnectingRole(), parameterType_p, attributes_p.useSPFile);
    initializeRACUniqueness(list_p);
  }

  protected void initAllParameters(
    InitParametersAttributes attributes_p,
    EMConnection conn_p)
  throws AdminObjectException
  {
    // The runtime list is always loaded; the spfile list is added only when useSPFile is set, and
    // a failure in the first load stops before the second.
    initializeParameters(attributes_p, conn_p, ALLPARAMETER);

    if (attributes_p.useSPFile)
      initializeParameters(attributes_p, conn_p, SPPARAMETER);
  }

  /**
   * Get values of init parameters from the <code>EMConnection</code> instance
   * and store them in the <code>InitParametersAttributes</code> instance.
   * <br>
   * This method modifies the passed-in parameter <code>attributes_p</code>
   * @param attributes_p      <code>InitParametersAttributes</code> that
   *                          stores the init parameter runtime values.
   *                          method modifies it.
   * @param conn_p        Connecting <code>EMConnection</code> object.
   * @param parameterFileType_p  Which type of parameter file to fetch, e.g.,<code>ALLPARAMETER</code>,
   *                             <code>SPPARAMETER</code>.
   */
  protected void initializeParameters(
    InitParametersAttributes attributes_p,
    EMConnection conn_p,
    int parameterFileType_p)
  throws AdminObjectException
  {
    PreparedStatement stmt  = null;
    ResultSet rs            = null;
    int index_p             = 0;
    InitParametersAttributesList l  = null;

    try
    {
      if (parameterFileType_p == ALLPARAMETER)
      {
        String sid_p = getInstanceName(conn_p);

        if(conn_p.isVersionEqualOrHigher("10"))
        {
          stmt = conn_p.prepareStatement(InitParamSqlList.getSQLItem("GetInitParameters10g"));
        }
        else if(conn_p.isVersionEqualOrHigher("8.1.5"))
        {
          stmt = conn_p.prepareStatement(InitParamSqlList.getSQLItem("GetInitParameters2"));
        }
        else
        {
          stmt = conn_p.prepareStatement(InitParamSqlList.getSQLItem("GetInitParameters"));
        }

        rs = stmt.executeQuery();

        // Rows are appended to the list already held by attributes_p; it is not cleared first.
        copyParameterFromResultSet(attributes_p.allParameterList,
                                 rs,
                                 ALLPARAMETER,
                                 sid_p,
                                 conn_p.getDBVersion());

        // initializeBasic must run before the reordering below, which reads isBasic.
        // handleDisplayValue runs last, so an override sees fully annotated entries.
        initializeQuoted(attributes_p.allParameterList);
        initializeBasic(attributes_p.allParameterList);
        initializeCategory(attributes_p.allParameterList);
        initializeHelpLinks(attributes_p.allParameterList);
        initializeValidParameterValues(conn_p, attributes_p.allParameterList);
        initializeIsMultValue(attributes_p.allParameterList);
        initializeIsReadOnly(attributes_p.allParameterList, conn_p.getConnectingRole(), parameterFileType_p, attributes_p.useSPFile);
        initializeRACUniqueness(attributes_p.allParameterList);
        handleDisplayValue(attributes_p.allParameterList);

        l = attributes_p.allParameterList;
      }
      else if (parameterFileType_p == SPPARAMETER)
      {
        if(conn_p.isVersionEqualOrHigher("10"))
        {
          stmt = conn_p.prepareStatement(InitParamSqlList.getSQLItem("GetSPParameters10g"));
        }
        else
        {
          stmt = conn_p.prepareStatement(InitParamSqlList.getSQLItem("GetSPParameters"));
        }

        rs = stmt.executeQuery();
        // Spfile rows carry their own sid, so null is passed instead of an instance name and no
        // instance lookup is made.
        copyParameterFromResultSet(attributes_p.allSPParameterList, rs, SPPARAMETER, null, conn_p.getDBVersion());

        initializeQuoted(attributes_p.allSPParameterList);
        initializeBasic(attributes_p.allSPParameterList);
        initializeCategory(attributes_p.allSPParameterList);
        initializeHelpLinks(attributes_p.allSPParameterList);
        initializeValidParameterValues(conn_p, attributes_p.allSPParameterList);
        initializeIsMultValue(attributes_p.allSPParameterList);
        initializeIsReadOnly(attributes_p.allSPParameterList, conn_p.getConnectingRole(), parameterFileType_p, attributes_p.useSPFile);
        initializeRACUniqueness(attributes_p.allSPParameterList);
        handleDisplayValue(attributes_p.allSPParameterList);


        l = attributes_p.allSPParameterList;
      }

      // sort the parameters: not default first, then basic, then basic defaults, then the rest
      index_p = 0;
      // Example: entries A (default, not basic), B (not default, basic), C (default, basic), D
      // (not default, not basic) and __E end up as D, B, C, A, and __E is removed.
      InitParametersAttributesList basic = new InitParametersAttributesList();
      InitParametersAttributesList notDefault = new InitParametersAttributesList();
      InitParametersAttributesList basic2 = new InitParametersAttributesList();
      // index_p advances only when an entry stays in l; each removal shifts the next entry into
      // the same index, so no entry is skipped.
      while (index_p < l.size())
      {
        OneInitParameterAttribute p = (OneInitParameterAttribute) l.elementAt(index_p);

        // skip those parameter with __ at the beginning
        // as they are "hidden" parameters
        if (p.name.startsWith("__"))
        {
          // Hidden names are removed from l outright and placed in none of the three holding
          // lists.
          l.removeElementAt(index_p);
          continue;
        }

        if (p.isDefault)
        {
          if (p.isBasic)
          {
            l.removeElementAt(index_p);
            basic2.addElement(p);
          }
          else
          {
            index_p++;
          }
        }
        else if (p.isBasic)
        {
          l.removeElementAt(index_p);
          basic.addElement(p);
        }
        else
        {
          l.removeElementAt(index_p);
          notDefault.addElement(p);
        }
      }

      // Each addAll inserts at the front, so the group inserted last ends up first. The final
      // order is notDefault, basic, basic2 and then the default non-basic entries left in l, each
      // group keeping its original relative order.
      l.addAll(0,basic2); // add back basic2
      l.addAll(0,basic);  // add back basic
      l.addAll(0,notDefault);  // add back notDefault
    }
    catch (SQLException s)
    {
      // Any SQL failure, including one raised while copying rows, becomes an AdminObjectException
      // carrying only the exception's text.
      throw new AdminObjectException(s.toString());
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
  }

  protected void initializeQuoted(InitParametersAttributesList l)
  {
    for (int i = 0; i < l.size(); i++)
    {
      OneInitParameterAttribute p = (OneInitParameterAttribute) l.elementAt(i);

      // The match ignores case and uses only column 0 of each quoted_params row. The flag is only
      // ever set here, never cleared.
      for (int j = 0; j < InitParametersCategory.quoted_params.length; j++)
        if (p.name.equalsIgnoreCase(InitParametersCategory.quoted_params[j][0]))
          p.isQuoted = true;
    }
  }

  protected void initializeBasic(InitParametersAttributesList l)
  {
    for (int i = 0; i < l.size(); i++)
    {
      OneInitParameterAttribute p = (OneInitParameterAttribute) l.elementAt(i);

      // go through the "not N" list
      for (int j = 0; j < InitParametersCategory.isBasic_params.length; j++)
      {
        // An exact name match, ignoring case, settles isBasic and skips the prefix check.
        if (p.name.equalsIgnoreCase(InitParametersCategory.isBasic_params[j]))
        {
          p.isBasic = true;
          break;
        }
      }

      // go through N list if not in "not N" list
      if (!p.isBasic)
      {
        for (int j = 0; j < InitParametersCategory.isBasic_N_params.length; j++)
        {
          // Prefix entries match case-sensitively and only for names ending in 1 or 2. For a
          // listed prefix P, the names P1 and P2 qualify while P3 does not.
          if (p.name.startsWith(InitParametersCategory.isBasic_N_params[j]) &&
              (p.name.endsWith("1") || p.name.endsWith("2")))
          {
            p.isBasic = true;
            break;
          }
        }
      }
    }
  }

  protected void initializeValidParameterValues(
    EMConnection conn,
    InitParametersAttributesList l)
  {
    // valid values are only looked up for databases of version 10.2 or higher
    if (! conn.isVersionEqualOrHigher("10.2"))
    {
      // Below version 10.2 no entry gets valid values, and hasValidParameterValues stays as it
      // was.
      return;
    }
    ArrayList validValues = null;
    try
    {
      ValueResolver vr = ValueResolver.getValueResolver(conn);
      if (vr == null)
      {
        // A null resolver leaves every entry untouched.
        return;
      }
      for (int i = 0; i < l.size(); i++)
      {
        OneInitParameterAttribute p = (OneInitParameterAttribute) l.elementAt(i);
        validValues = vr.getValidValuesForParameter(p.name);
        // A null result leaves the entry unchanged; only parameters with a known value set get the
        // flag and a fresh list.
        if (validValues != null)
        {
          p.hasValidParameterValues = true;
          p.validParameterValues = new ArrayList(20);
          // An empty current value gets an empty first choice, so the current unset state appears
          // among the options.
          if (p.value.equals(""))
          {
            p.validParameterValues.add("");
          }
          // Example: current value true with valid values TRUE and FALSE yields the list true,
          // FALSE.
          for (int j = 0; j < validValues.size(); ++j)
          {
            String validVal = (String) validValues.get(j);
            // keep the current value's own case when it matches a valid value
            if(validVal.equalsIgnoreCase(p.value))
            {
              p.validParameterValues.add(p.value);
            }
            else
            {
              p.validParameterValues.add(validVal);
            }
          }
        }
      }
    }
    catch(Exception e)
    {
      // Any exception is logged and ends the loop, leaving earlier entries filled and later ones
      // untouched; nothing is rethrown to the caller.
      s_log.error(e, e);
    }
    return;
  }

  protected void initializeCategory(InitParametersAttributesList l)
  {
    for (int i = 0; i < InitParametersCategory.category.length; i++)
    {
      String searchFor = InitParametersCategory.category[i][0];
      // The loop treats a negative index as no further match and resumes the search at j + 1, so
      // every entry matching searchFor gets the category.
      int j = l.findParameterFrom(searchFor, 0);

      while (j >= 0)
      {
        OneInitParameterAttribute p = (OneInitParameterAttribute) l.elementAt(j);
        // Later category rows overwrite earlier ones for the same parameter, so table order
        // decides the winner.
        p.category = InitParametersCategory.category[i][1];
        j = l.findParameterFrom(searchFor, j + 1);
      }
    }

    // Every entry's category, including the "" of unmatched entries, is replaced by the result of
    // InitParamCategoryMsg.getMsgItem. The field therefore holds the looked-up text, not the table
    // key.
    for (int i = 0; i < l.size(); i++)
    {
      OneInitParameterAttribute p = (OneInitParameterAttribute) l.elementAt(i);
      p.category = InitParamCategoryMsg.getMsgItem(p.category);
    }
  }

  protected void initializeHelpLinks(InitParametersAttributesList l)
  {
    for (int i = 0; i < InitParametersCategory.helpIDs.length; i++)
    {
      // For exact entries, only the first match found from index 0 receives the help ID.
      int j = l.findParameterFrom(InitParametersCategory.helpIDs[i][0], 0);
      if (j >= 0)
      {
        OneInitParameterAttribute p = (OneInitParameterAttribute) l.elementAt(j);
        p.helpID = InitParametersCategory.helpIDs[i][1];
      }
    }

    for (int i = 0; i < InitParametersCategory.helpIDs_N.length; i++)
    {
      // findSimilarParameters yields Integer positions in l. These entries run after the exact
      // ones and overwrite any helpID already set.
      ArrayList list = l.findSimilarParameters(InitParametersCategory.helpIDs_N[i][0]);
      int len = list.size();
      for (int j=0; j<len; j++)
      {
        OneInitParameterAttribute p = (OneInitParameterAttribute) l.elementAt(((Integer)list.get(j)).intValue());
        p.helpID = InitParametersCategory.helpIDs_N[i][1];
      }
    }
  }

  protected void initializeIsMultValue(InitParametersAttributesList l)
  {
    for (int i = 0; i < l.size(); i++)
    {
      OneInitParameterAttribute p = (OneInitParameterAttribute) l.elementAt(i);

      // go through the multi value list
      for (int j = 0; j < InitParametersCategory.multivalue_params.length; j++)
      {
        // The match is exact and ignores case; scanning continues after a hit, but the result is
        // the same.
        if (p.name.equalsIgnoreCase(InitParametersCategory.multivalue_params[j]))
        {
          p.isMultiValue = true;
        }
      }
    }
  }

  protected void initializeIsReadOnly(
    InitParametersAttributesList l,
    String role,
    int parameterFileType_p,
    boolean useSPFile_p)
  {
    // Only the role name normal, in any case, counts as normal mode; role must not be null.
    boolean normal_mode =
      role.equalsIgnoreCase("normal");

    for (int i = 0; i < l.size(); i++)
    {
      // An entry is read-only when it is not dynamic (isDynamic 0 or -1) and either the role is
      // normal or this is the runtime list while an spfile is in use. Example: with useSPFile, a
      // DEFERRED entry (2) in the runtime list stays editable, while a FALSE entry (0) becomes
      // read-only.
      OneInitParameterAttribute p = (OneInitParameterAttribute) l.elementAt(i);

      // for normal user, either undefined, or nondynamic are read-only
      if ((normal_mode ||
           (useSPFile_p && (parameterFileType_p == ALLPARAMETER)))
          && (p.isDynamic <= 0))
      {
        p.isReadOnly = true;
      }

      // go through the isReadOnly list
      if (! p.isReadOnly)
      {
        // The named list is consulted only for entries still editable; matches ignore case.
        for (int j = 0; j < InitParametersCategory.readonly_params.length; j++)
        {
          if (p.name.equalsIgnoreCase(InitParametersCategory.readonly_params[j]))
            p.isReadOnly = true;
        }
      }

      // any parameter whose name begins with "_" is read-only
      if(!p.isReadOnly && p.name.startsWith("_"))
      {
        p.isReadOnly = true;
      }

    }
  }

  protected String getInstanceName(EMConnection conn_p)
  throws AdminObjectException
  {
    PreparedStatement pstmt = null;
    ResultSet rs = null;
    String instancename = null;

    try
    {
      pstmt = conn_p.prepareStatement(InitParamSqlList.getSQLItem("GetInstanceName"));
      rs = pstmt.executeQuery();
      // Only the first row's first column is used; with no rows the result is null, which
      // copyParameterFromResultSet turns into "".
      if (rs.next())
        instancename = rs.getString(1);
    }
    catch(SQLException s)
    {
      throw new AdminObjectException(s.toString());
    }
    finally
    {
      JDBCUtil.close(pstmt, rs);
    }

    return instancename;
  }

  /**
   * Rewrites log_archive_dest and log_archive_duplex_dest into log_archive_dest_1 and
   * log_archive_dest_2 in allParameterList. When a value is moved, it sets the matching suppress
   * flag on attributes.
   */
  protected void adjustLogDestParams(
    InitParametersAttributes attributes,
    EMConnection conn_p)
  {
    String dest     = null;
    String newValue = null;

    int ver      = getOracleVersionForArchive(conn_p);
    int paraIndex = -1;
    int newIndex  = -1;

    // getOracleVersionForArchive yields 81 or 90 here, so 8.0 and older connections leave the list
    // unchanged.
    if (ver > 80)  // 8.1 or up
    {
      paraIndex = attributes.allParameterList.findParameter("log_archive_dest");
      if (paraIndex != -1)
      {
        dest = ((OneInitParameterAttribute) attributes.allParameterList.elementAt(paraIndex)).value;

        newIndex = attributes.allParameterList.findParameter("log_archive_dest_1");
        // The move happens only when log_archive_dest_1 exists and is empty, so a value already
        // set there is never overwritten. Example: log_archive_dest /arch gives log_archive_dest_1
        // LOCATION=/arch, log_archive_dest "" and m_bSupressLogArchiveDest true.
        if ((newIndex != -1)
           && ((OneInitParameterAttribute) attributes.allParameterList.elementAt(newIndex)).value.equals(""))
        {
          if (! dest.equals("")) // if dest is not blank
          {
            newValue = new StringBuffer().append("LOCATION=").append(dest).toString();
            ((OneInitParameterAttribute) attributes.allParameterList.elementAt(newIndex)).value = newValue;
            ((OneInitParameterAttribute) attributes.allParameterList.elementAt(paraIndex)).value = "";
            ((OneInitParameterAttribute) attributes.allParameterList.elementAt(newIndex)).isDefault = false;
            attributes.m_bSupressLogArchiveDest = true;
          }
          else  // if dest is blank, use the default archive destination
          {
            // When both entries are empty, log_archive_dest_1 is filled from getDefaultArchiveInfo
            // and marked non-default, but the suppress flag is not set.
            OneInitParameterAttribute newPara = (OneInitParameterAttribute)attributes.allParameterList.elementAt(newIndex);

            if (newPara.value.equals(""))
            {
              newPara.value = getDefaultArchiveInfo(conn_p);
              newPara.isDefault = false;
            }
          }
        }
      }

      // The duplex value moves only when it is non-empty and log_archive_dest_2 exists and is
      // empty; unlike the first destination, there is no default fallback.
      paraIndex = attributes.allParameterList.findParameter("log_archive_duplex_dest");
      if (paraIndex != -1)
      {
        dest = ((OneInitParameterAttribute) attributes.allParameterList.elementAt(paraIndex)).value;
        if (! dest.equals(""))
        {
          newIndex = attributes.allParameterList.findParameter("log_archive_dest_2");
          if ((newIndex != -1)
              && ((OneInitParameterAttribute) attributes.allParameterList.elementAt(newIndex)).value.equals(""))
          {
            newValue = new StringBuffer().append("LOCATION=").append(dest).toString();
            ((OneInitParameterAttribute) attributes.allParameterList.elementAt(newIndex)).value = newValue;
            ((OneInitParameterAttribute) attributes.allParameterList.elementAt(paraIndex)).value = "";
            ((OneInitParameterAttribute) attributes.allParameterList.elementAt(newIndex)).isDefault = false;
            attributes.m_bSupressLogArchiveDuplexDest = true;
          }
        }
      }
    }
  }

  public int getOracleVersionForArchive(EMConnection conn_p)
  {
    int ver = -1;
    // Thresholds are tested from highest down: 9.0 or higher gives 90, 8.1.5 up to 9.0 gives 81,
    // 8.0 up to 8.1.5 gives 80, and anything else gives 70. For example, 8.1.7 gives 81 and 8.1.0
    // gives 80.
    if(conn_p.isVersionEqualOrHigher("9.0"))
    {
      ver = 90;
    }
    else if(conn_p.isVersionEqualOrHigher("8.1.5"))
    {
      ver = 81;
    }
    else if(conn_p.isVersionEqualOrHigher("8.0"))
    {
      ver = 80;
    }
    else
    {
      ver = 70;
    }
    return ver;
  }

  protected String getDefaultArchiveInfo(EMConnection conn_p)
  {
    PreparedStatement pstmt = null;
    ResultSet rs = null;
    // Starts as "", so a query with no usable rows returns "" and a failing query returns whatever
    // text was gathered before the failure.
    String info = "";

    try
    {
      pstmt = conn_p.prepareStatement(InitParamSqlList.getSQLItem("GetDefaultArchiveDest"));
      rs = pstmt.executeQuery();
      // Each non-empty first column appends LOCATION= followed by the value; the first null or
      // empty row ends the scan.
      while (rs.next())
      {
        String attr = rs.getString(1);

        if ((attr != null) && (!attr.equals("")))
        {
          info = new StringBuffer().append(info).append("LOCATION=").append(attr).toString();
          continue;
        }
        break;
      }
      pstmt.close();
    }
    catch(SQLException s)
    {
    }
    finally
    {
      JDBCUtil.close(pstmt, rs);
    }

    return info;
  }

  protected void initializeRACUniqueness(InitParametersAttributesList l)
  {
    for (int i = 0; i < l.size(); i++)
    {
      OneInitParameterAttribute p = (OneInitParameterAttribute) l.elementAt(i);

      // go through the identical list
      for (int j = 0; j < InitParametersCategory.rac_identical_params.length; j++)
      {
        // A match on the identical list, ignoring case, sets 2.
        if (p.name.equalsIgnoreCase(InitParametersCategory.rac_identical_params[j]))
        {
          p.valueUniqueness = 2;
        }
      }

      // go through the unique list
      if (p.valueUniqueness == 0)
      {
        // The unique list is checked only while valueUniqueness is still 0, so a 2 from the
        // identical list wins over 1.
        for (int j = 0; j < InitParametersCategory.rac_unique_params.length; j++)
        {
          if (p.name.equalsIgnoreCase(InitParametersCategory.rac_unique_params[j]))
          {
            p.valueUniqueness = 1;
          }
        }
      }
    }
  }

  /**
   * Override this method in subclass to handle parameter values
   * that are case-sensitive.
   * @param values_p - list of values
   */
  public void handleDisplayValue(InitParametersAttributesList values_p){}

  /**
   *  This method initializes the parameters specified by the whereClause_p parameter value
   *  for ChangeInitParameterAttribute and OneInitParameterAttribute for
   *  filtered list of attributes
   */
  protected void initializeParametersByWhereClause(
    InitParametersAttributes attributes_p,
    EMConnection conn_p,
    int parameterFileType_p,
    String whereClause_p)
  throws AdminObjectException
  {
    // Both branches build the whole statement as text from the query head, whereClause_p and the
    // OrderBy text, with no separators added, so any spacing between the pieces must come from the
    // texts themselves.
    String sql = "";
    PreparedStatement stmt  = null;
    ResultSet rs            = null;

    try
    {
      if (parameterFileType_p == ALLPARAMETER)
      {
        String sid_p = getInstanceName(conn_p);

        if(conn_p.isVersionEqualOrHigher("10"))
        {
          // Version 10 reuses the 8.1.5 OrderBy text with its own head.
          sql = new StringBuffer()
          .append(InitParamSqlList.getSQLItem("WhereInitParameters10g"))
          .append(whereClause_p)
          .append(InitParamSqlList.getSQLItem("WhereInitParameters2OrderBy"))
          .toString();
        }
        else if(conn_p.isVersionEqualOrHigher("8.1.5"))
        {
          sql = new StringBuffer()
          .append(InitParamSqlList.getSQLItem("WhereInitParameters2"))
          .append(whereClause_p)
          .append(InitParamSqlList.getSQLItem("WhereInitParameters2OrderBy"))
          .toString();
        }
        else
        {
          sql = new StringBuffer()
          .append(InitParamSqlList.getSQLItem("WhereInitParameters"))
          .append(whereClause_p)
          .append(InitParamSqlList.getSQLItem("WhereInitParametersOrderBy"))
          .toString();
        }

        // No binds are set, so every value the query needs must already be in the assembled text.
        stmt = conn_p.prepareStatement(sql);
        rs = stmt.executeQuery();

        copyParameterFromResultSet(attributes_p.allParameterList,
                                   rs,
                                   ALLPARAMETER,
                                   sid_p,
                                   conn_p.getDBVersion());

        // This path skips initializeBasic, initializeValidParameterValues, handleDisplayValue and
        // the reordering of initializeParameters, so entries keep query order and hidden names.
        initializeQuoted(attributes_p.allParameterList);
        initializeCategory(attributes_p.allParameterList);
        initializeHelpLinks(attributes_p.allParameterList);
        initializeIsMultValue(attributes_p.allParameterList);
        initializeIsReadOnly(attributes_p.allParameterList, conn_p.getConnectingRole(), parameterFileType_p, attributes_p.useSPFile);
        initializeRACUniqueness(attributes_p.allParameterList);
      }
      else if (parameterFileType_p == SPPARAMETER)
      {
        if(conn_p.isVersionEqualOrHigher("10"))
        {
          sql = new StringBuffer()
          .append(InitParamSqlList.getSQLItem("WhereSPParameters10g"))
          .append(whereClause_p)
          .append(InitParamSqlList.getSQLItem("WhereSPParametersOrderBy"))
          .toString();
        }
        else
        {
          sql = new StringBuffer()
          .append(InitParamSqlList.getSQLItem("WhereSPParameters"))
          .append(whereClause_p)
          .append(InitParamSqlList.getSQLItem("WhereSPParametersOrderBy"))
          .toString();
        }

        stmt = conn_p.prepareStatement(sql);
        rs = stmt.executeQuery();
        // Spfile rows carry their own sid, so no instance lookup is made on this branch.
        copyParameterFromResultSet(attributes_p.allSPParameterList, rs, SPPARAMETER, null, conn_p.getDBVersion());

        initializeQuoted(attributes_p.allSPParameterList);
        initializeCategory(attributes_p.allSPParameterList);
        initializeHelpLinks(attributes_p.allSPParameterList);
        initializeIsMultValue(attributes_p.allSPParameterList);
        initializeIsReadOnly(attributes_p.allSPParameterList, conn_p.getConnectingRole(), parameterFileType_p, attributes_p.useSPFile);
        initializeRACUniqueness(attributes_p.allSPParameterList);
      }

    }
    catch (SQLException s)
    {
      throw new AdminObjectException(s.toString());
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
  }

  public void initializeRevisionHistory(
    Attributes attributes_p,
    EMConnection conn_p,
    String       paramName_p)
  {
  }

  /**
   * The logger shared by the class; initializeValidParameterValues writes its caught exceptions
   * here instead of rethrowing them.
   */
  private static Category s_log = Category.getInstance("oracle.sysman.emo.adm.instance.initparam");

}
