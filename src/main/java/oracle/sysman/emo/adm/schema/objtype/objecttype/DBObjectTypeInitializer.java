package oracle.sysman.emo.adm.schema.objtype.objecttype;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Enumeration;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.Attributes;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.emo.adm.schema.objtype.TypeError;
import oracle.sysman.emo.adm.schema.objtype.TypeUtils;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

public class DBObjectTypeInitializer extends EMObjectInitializer
{
    /**
     * Shared instance, created on the first getInstance call and handed to every caller after
     * that, so the seq counter below is shared as well.
     */
    private static DBObjectTypeInitializer instance = null;

    /**
     * Running id counter: attribute ids and then method ids are taken from it in row order. It is
     * set back to 0 after attributes and both before and after methods, so each list starts at id
     * 0.
     */
    private short seq =0;

    /**
     * The initializerName argument plays no part in the result; every name gets the same shared
     * instance.
     */
    public static EMObjectInitializer getInitializer(String initializerName)
    {
        return getInstance();
    }

    public static DBObjectTypeInitializer getInstance()
    {
        if (instance == null)
        {
            instance = new DBObjectTypeInitializer();
        }
        return instance;
    }

    /**
     * The order matters: initializeOTMethParam, initializeOTMethReturn and initializeOTMethPragma
     * look up methods in methList, which initializeOTMethBasic rebuilds.
     * initializeEditOrCreateLike reads typeBody and paramList, so it must come last. The first
     * step that throws AdminObjectException stops the rest, leaving the attributes partly filled.
     */
    public void initialize(Attributes oty, EMConnection connection) throws AdminObjectException
    {
      ObjectTypeAttributes otyAttr = (ObjectTypeAttributes) oty;
      initializeGeneral(otyAttr, connection);
      initializeOTAttr(otyAttr, connection);
      initializeOTMethBasic(otyAttr, connection);
      initializeOTMethParam(otyAttr, connection);
      initializeOTMethReturn(otyAttr, connection);
      initializeOTMethPragma(otyAttr, connection);
      initializeErrors(otyAttr, connection);
      initializeEditOrCreateLike(otyAttr, connection);
    }

    /**
     * Returns the text column of the current dba_source row, turning a SQL null into an empty
     * string so the caller can append it without getting "null" in the body.
     */
    private static String initializeGeneral(ResultSet resultSet)
               throws AdminObjectException
    {
        try
        {
           String line = resultSet.getString(2);
           if (line == null)
           {
               line = "";
           }

            return line;
        }
        catch (SQLException e)
        {
            throw new AdminObjectException(
                    "Failed to initialize ArrayType object: " + e.getMessage());
        }
    }

    private String boolToString(boolean b)
    {
        return (b)? "YES" : "NO";
    }

    /**
     * Builds typeBody by appending the text of every TYPE BODY source line in line order, with no
     * separator added between lines. It records the row count, then strips the heading and closing
     * END. A type with no body gives an empty typeBody and a count of 0.
     */
    private void initializeGeneral(Attributes oty, EMConnection connection)
            throws AdminObjectException
    {
        int idx = 1;
        PreparedStatement sql_get_pkg_body = null;
        ResultSet bodyRset = null;
        try
        {
            ObjectTypeAttributes otyAttr = (ObjectTypeAttributes) oty;
            // A missing connection is raised as SQLException so it reaches the same catch and is
            // reported as AdminObjectException.
            if (connection == null)
              throw new SQLException();

            sql_get_pkg_body = connection.prepareStatement(
                   "SELECT line, text " +
                   "FROM sys.dba_source " +
                   "WHERE owner = ? and name = ? and type = 'TYPE BODY' ORDER by line");

            // Bind order matches the placeholders: schema owner first, then type name.
            sql_get_pkg_body.setString ( idx++, otyAttr.m_schemaName );
            sql_get_pkg_body.setString ( idx++, otyAttr.name );
            bodyRset = sql_get_pkg_body.executeQuery();

            int count = 0;
            otyAttr.typeBody = "";
            while (bodyRset.next())
            {
                // typeBody is reset to "" above and then appended to, so a repeated initialize
                // starts from an empty body.
                otyAttr.typeBody = otyAttr.typeBody + initializeGeneral(bodyRset);
                count++;
            }

            otyAttr.numLineOfTypeBody = count;

            // The heading and END are stripped only after the whole text has been assembled,
            // because removeTypeBodyHeadingEnd parses it from the start and from the end.
            otyAttr.typeBody = removeTypeBodyHeadingEnd(otyAttr);

        }
        catch (SQLException e)
        {
            throw new AdminObjectException(
                   "Failed initialize view object: " + e.getMessage());
        }
        finally
        {
            JDBCUtil.close(sql_get_pkg_body, bodyRset);
        }
    }

    /**
     * Maps one dba_errors row, with columns line, position and text, to a TypeError, replacing
     * each null with an empty string.
     */
    private static TypeError initializeErrors(ResultSet resultSet, ObjectTypeAttributes otyAttr)
            throws AdminObjectException
    {
        try
        {
            String line = resultSet.getString(1);
            if (line == null)
            {
                line = "";
            }

            String position = resultSet.getString(2);
            if (position == null)
            {
                position = "";
            }

            String text = resultSet.getString(3);
            if (text == null)
            {
                text = "";
            }

          return new TypeError(line, position, text);
        }
        catch (SQLException e)
        {
            throw new AdminObjectException(
                    "Failed to initialize ObjectType object: " + e.getMessage());
        }
    }

    /**
     * Reloads the compile errors of the type specification (type 'TYPE', not 'TYPE BODY') in error
     * sequence order. The list is emptied first, so a repeated call replaces the old errors
     * instead of adding to them.
     */
    private void initializeErrors(Attributes oty, EMConnection connection)
        throws AdminObjectException
    {
        PreparedStatement pstmt = null;
        ResultSet rset = null;
        try
        {
            ObjectTypeAttributes otyAttr = (ObjectTypeAttributes)oty;
           int idx = 1;
            if (connection == null)
                throw new SQLException();

      pstmt = connection.prepareStatement(
        "SELECT line, position, text " +
        "FROM sys.dba_errors " +
        "WHERE owner = ? AND name = ? AND type = 'TYPE' " +
        "ORDER BY sequence");

            pstmt.setString(idx++, otyAttr.m_schemaName);
            pstmt.setString(idx++, otyAttr.name);
            rset = pstmt.executeQuery();

           otyAttr.typeErrors.removeAllElements();
            while (rset.next())
            {
                TypeError error = initializeErrors(rset, otyAttr);
                otyAttr.typeErrors.addElement(error);
            }

         }
        catch (SQLException e)
        {
            throw new AdminObjectException("Failed initialize object: " +
                    e.getMessage());
        }
        finally
        {
            JDBCUtil.close(pstmt,rset);
        }
    }

    /**
     * Reloads the type's attributes. The DECODE reports a CLOB column stored in the national
     * character set as NCLOB and blanks the length for CLOBs. No ORDER BY is given, so ids follow
     * the order in which the rows come back.
     */
    private void initializeOTAttr(Attributes oty, EMConnection connection)
        throws AdminObjectException
    {
        PreparedStatement pstmt = null;
        ResultSet rset = null;
        try
        {
            ObjectTypeAttributes otyAttr = (ObjectTypeAttributes)oty;
            int idx = 1;
            if (connection == null)
                throw new SQLException();

      pstmt = connection.prepareStatement(
        "SELECT attr_name, attr_type_owner, " +
               "DECODE(attr_type_name, 'CLOB', DECODE(character_set_name,'NCHAR_CS','NCLOB','CLOB'), attr_type_name), "+
               "attr_type_mod, DECODE(attr_type_name, 'CLOB', null, length), precision, scale " +
        "FROM sys.dba_type_attrs " +
        "WHERE owner = ? and type_name = ?");
            pstmt.setString(idx++, otyAttr.m_schemaName);
          pstmt.setString(idx++, otyAttr.name);
            rset = pstmt.executeQuery();

           otyAttr.attrList.removeAllElements();
            while (rset.next())
            {
                OTAttr otAttr = initializeOTAttr(rset, otyAttr);
                otyAttr.attrList.addElement(otAttr);
            }
            // Resets the counter so the method ids assigned next start from 0.
            seq = 0;
        }
        catch (SQLException e)
        {
            throw new AdminObjectException("Failed initialize view object: " +
                    e.getMessage());
        }
        finally
        {
            JDBCUtil.close(pstmt,rset);
        }


    }

  /**
   * Turns one dba_type_attrs row into an OTAttr, with nulls replaced by empty strings except for
   * the name.
   */
  private OTAttr initializeOTAttr(ResultSet resultSet, ObjectTypeAttributes otyAttr)
          throws AdminObjectException
    {
        try
        {
          OTAttr otAttr = new OTAttr();

          otAttr.name = resultSet.getString(1);
          otAttr.typeSchema = resultSet.getString(2);
            if (otAttr.typeSchema == null)
            {
              otAttr.typeSchema = "";
            }
          otAttr.typeName = resultSet.getString(3);
            if (otAttr.typeName == null)
            {
              otAttr.typeName = "";
            }
          otAttr.typeRef = resultSet.getString(4);
            if (otAttr.typeRef == null)
            {
              otAttr.typeRef = "";
            }

          // The first attribute gets id 0, the second 1, and so on.
          otAttr.id = seq++;


         // The column choice depends on the type. For types that TypeUtils reports as precision or
         // float types, precision (column 6) goes to typeLength and scale (column 7) to
         // typePrecision. For example, a row with precision 10 and scale 2 gives typeLength "10"
         // and typePrecision "2". Other types store length (column 5) and precision (column 6).
         if (TypeUtils.isPrecisionType(otAttr.typeName) || TypeUtils.isFloatType(otAttr.typeName))
         {
            otAttr.typeLength = resultSet.getString(6);
            otAttr.typePrecision = resultSet.getString(7);
         }
         else
         {
            otAttr.typeLength = resultSet.getString(5);
            otAttr.typePrecision = resultSet.getString(6);
         }

         if (otAttr.typeLength == null)
          {
            otAttr.typeLength = "";
          }

         if (otAttr.typePrecision == null)
          {
            otAttr.typePrecision = "";
          }

            return otAttr;
        }
        catch (SQLException e)
        {
            throw new AdminObjectException(
                    "Failed to initialize ArrayType object: " + e.getMessage());
        }
    }


    /**
     * Rebuilds methList from dba_type_methods in method_no order. The DECODE reports a method with
     * zero results as PROCEDURE and any other as FUNCTION.
     */
    private void initializeOTMethBasic(Attributes oty, EMConnection connection)
        throws AdminObjectException
    {
        PreparedStatement pstmt = null;
        ResultSet rset = null;
        try
        {
          ObjectTypeAttributes otyAttr = (ObjectTypeAttributes)oty;
          int idx = 1;
          if (connection == null)
              throw new SQLException();

      pstmt = connection.prepareStatement(
        "SELECT method_name, method_no, method_type, "+
        "decode(results, 0, 'PROCEDURE', 'FUNCTION') " +
        "FROM sys.dba_type_methods " +
        "WHERE owner = (?) and type_name = (?) " +
        "ORDER BY method_no");

          pstmt.setString(idx++, otyAttr.m_schemaName);
            pstmt.setString(idx++, otyAttr.name);
      rset = pstmt.executeQuery();

          seq = 0;
          otyAttr.methList.removeAllElements();
          while (rset.next())
          {
              OTMeth otMeth = initializeOTMethBasic(rset, otyAttr);
              otyAttr.methList.addElement(otMeth);
          }
          seq = 0;
        }
        catch (SQLException e)
        {
          throw new AdminObjectException("Failed initialize view object: " +
                  e.getMessage());
        }
        finally
        {
            JDBCUtil.close(pstmt,rset);
        }
    }

  private OTMeth initializeOTMethBasic(ResultSet resultSet, ObjectTypeAttributes otyAttr)
         throws AdminObjectException
    {
      try
      {
          OTMeth otMeth = new OTMeth();

          otMeth.name = resultSet.getString(1);
          otMeth.number = resultSet.getString(2);
          otMeth.methType = resultSet.getString(3);
          if (otMeth.methType == null)
          {
            otMeth.methType = "";
          }
          // A PUBLIC method type is replaced by the PROCEDURE or FUNCTION label from column 4. Any
          // other method_type value is kept as read.
          if (otMeth.methType.equals("PUBLIC"))
          {
            otMeth.methType = resultSet.getString(4);
            if (otMeth.methType == null)
            {
              otMeth.methType = "";
            }
          }
          otMeth.retTypeSchema = "";
          otMeth.retTypeName = "";
          otMeth.retTypeRef = "";
          otMeth.bPragmaWNDS = false;
          otMeth.bPragmaWNPS = false;
          otMeth.bPragmaRNDS = false;
          otMeth.bPragmaRNPS = false;

          otMeth.id = seq++;
          // Parameter ids restart at 0 for each method, counted up by initializeOTMethParam.
          otMeth.paramSequencer = 0;

          return otMeth;
      }
      catch (SQLException e)
      {
          throw new AdminObjectException("Failed to initialize ArrayType object: " + e.getMessage());
      }
    }

    /**
     * Attaches each dba_method_params row, in method then parameter order, to the first method in
     * methList with the same method number. A parameter whose number matches no method is dropped.
     * The step also builds each method's paramsString, with a ", " separator only after the first
     * entry. For example, HR.ADDR IN followed by NUMBER OUT gives "HR.ADDR IN, NUMBER OUT"; the
     * schema prefix is left out when the owner is empty.
     */
    private void initializeOTMethParam(Attributes oty, EMConnection connection)
        throws AdminObjectException
    {
        PreparedStatement pstmt = null;
        ResultSet rset = null;
        try
        {
            ObjectTypeAttributes otyAttr = (ObjectTypeAttributes)oty;
            int idx = 1;
            if (connection == null)
                throw new SQLException();

            pstmt = connection.prepareStatement(
                "SELECT method_name, method_no, param_name, param_no, param_type_owner, " +
             "param_type_name, param_type_mod, param_mode " +
                "FROM sys.dba_method_params " +
                "WHERE owner = (?) and type_name = (?) " +
                "ORDER BY method_no, param_no");

            pstmt.setString(idx++, otyAttr.m_schemaName);
            pstmt.setString(idx++, otyAttr.name);
            rset = pstmt.executeQuery();
        int count = 0;

            while (rset.next())
            {
              count++;
                OTMethParameter otMethParam = initializeOTMethParam(rset, otyAttr);
        boolean bFound = false;
                for ( int i = 0; i < otyAttr.methList.size() && !bFound; i++)
                {
                    OTMeth otMeth = (OTMeth)otyAttr.methList.elementAt(i);
                    if ( otMeth.number.equals(otMethParam.tmpMethNum) )
                    {
                    bFound = true;

          int xid = 1;
          // Overrides the 0 set in initializeOTMethParam with the method's own counter, so a
          // method's parameters get ids 0, 1, 2 in param_no order.
          otMethParam.id = otMeth.paramSequencer++;

          otMeth.paramList.addElement(otMethParam);

           //method's paramsString
           String separator = (otMeth.paramsString.equals(""))? "" : ", ";
           String typeSchema = (otMethParam.typeSchema.equals(""))? "" : (otMethParam.typeSchema + ".");

           otMeth.paramsString = otMeth.paramsString + separator + typeSchema + otMethParam.typeName + " " + otMethParam.direction;

                    }
                }
            }
        }
        catch (SQLException e)
        {
            throw new AdminObjectException("Failed initialize view object: " +
            e.getMessage());
        }
        finally
        {
            JDBCUtil.close(pstmt,rset);
        }
    }

  /**
   * Turns one parameter row into an OTMethParameter. tmpMethName and tmpMethNum carry the owning
   * method's key so the caller can match it. Nulls become empty strings.
   */
  private OTMethParameter initializeOTMethParam(ResultSet resultSet, ObjectTypeAttributes otyAttr)
          throws AdminObjectException
    {
        try
        {
          OTMethParameter otMethParam = new OTMethParameter();

          otMethParam.tmpMethName = resultSet.getString(1);
          otMethParam.tmpMethNum = resultSet.getString(2);

      otMethParam.name = resultSet.getString(3);
        otMethParam.number = resultSet.getString(4);
        // Integer.parseInt throws NumberFormatException, which this catch does not handle, if
        // param_no is null or not an integer string.
        int pos = Integer.parseInt(otMethParam.number);
         otMethParam.typeSchema = resultSet.getString(5);
        if (otMethParam.typeSchema == null)
        {
          otMethParam.typeSchema = "";
        }
        otMethParam.typeName = resultSet.getString(6);
        if (otMethParam.typeName == null)
        {
          otMethParam.typeName = "";
        }
         else
       otMethParam.typeName = TypeUtils.convertPLSQLTypes(otMethParam.typeName);

        otMethParam.typeRef = resultSet.getString(7);
        if (otMethParam.typeRef == null)
        {
          otMethParam.typeRef = "";
        }
        otMethParam.direction = (resultSet.getString(8));
        if (otMethParam.direction == null)
        {
          otMethParam.direction = "";
        }

        otMethParam.id = 0;

            return otMethParam;
        }
        catch (SQLException e)
        {
            throw new AdminObjectException(
                    "Failed to initialize ArrayType object: " + e.getMessage());
        }
    }

    /**
     * Reads the return types from dba_method_results. Row order does not matter because each row
     * is matched to its method by number.
     */
    private void initializeOTMethReturn(Attributes oty, EMConnection connection)
        throws AdminObjectException
    {
        PreparedStatement pstmt = null;
        ResultSet rset = null;
        try
        {
            ObjectTypeAttributes otyAttr = (ObjectTypeAttributes)oty;
            int idx = 1;
            if (connection == null)
                throw new SQLException();

            pstmt = connection.prepareStatement(
                "SELECT method_name, method_no, result_type_owner, result_type_name, result_type_mod " +
                "FROM sys.dba_method_results " +
                "WHERE owner = (?) and type_name = (?)");

            pstmt.setString(idx++, otyAttr.m_schemaName);
            pstmt.setString(idx++, otyAttr.name);
            rset = pstmt.executeQuery();

            while (rset.next())
            {
              initializeOTMethReturn(rset, otyAttr);
            }
        }
        catch (SQLException e)
        {
            throw new AdminObjectException("Failed initialize view object: " +
            e.getMessage());
        }
        finally
        {
            JDBCUtil.close(pstmt,rset);
        }
    }

  /**
   * Copies the result owner, name and modifier of one row onto the first method with the same
   * number. A row that matches no method is ignored.
   */
  private static void initializeOTMethReturn(ResultSet resultSet, ObjectTypeAttributes otyAttr)
        throws AdminObjectException
  {
    try
    {
      String name = resultSet.getString(1);
      String num = resultSet.getString(2);
      int id = 0;

      for (Enumeration meths = otyAttr.methList.elements(); meths.hasMoreElements();)
      {
        OTMeth otMeth = (OTMeth)meths.nextElement();
        if (otMeth.number.equals(num))
        {
          id = 1;

          otMeth.retTypeSchema = resultSet.getString(3);
          if (otMeth.retTypeSchema == null)
          {
            otMeth.retTypeSchema = "";
          }
          otMeth.retTypeName = resultSet.getString(4);
          if (otMeth.retTypeName == null)
          {
            otMeth.retTypeName = "";
          }
          otMeth.retTypeRef = resultSet.getString(5);
          if (otMeth.retTypeRef == null)
          {
            otMeth.retTypeRef = "";
          }

          // userRetType is set only when the result type has an owner, so built-in return types
          // leave it unchanged.
          if (!otMeth.retTypeSchema.equals(""))
          {
            otMeth.userRetType = true;
          }

          break;
        }
      }
    }
    catch (SQLException e)
    {
      throw new AdminObjectException(
              "Failed to initialize ArrayType object: " + e.getMessage());
    }
  }


    private void initializeOTMethPragma(Attributes oty, EMConnection connection)
        throws AdminObjectException
    {
        PreparedStatement pstmt = null;
        ResultSet rset = null;
        try
        {
            ObjectTypeAttributes otyAttr = (ObjectTypeAttributes)oty;
            int idx = 1;
            if (connection == null)
                throw new SQLException();
            pstmt = connection.prepareStatement(
                "SELECT a.name, a.method#, " +
                "decode(bitand(a.properties,8192),8192,'TRUE','FALSE'), " +
                "decode(bitand(a.properties,32768),32768,'TRUE','FALSE'), " +
                "decode(bitand(a.properties,4096),4096,'TRUE','FALSE'), " +
                "decode(bitand(a.properties,16384),16384,'TRUE','FALSE') " +
        "FROM sys.method$ a, sys.dba_types b " +
        "WHERE b.type_oid = a.toid and b.owner = ? and b.type_name = ? " +
        "order by a.method#");

            pstmt.setString(idx++, otyAttr.m_schemaName);
            pstmt.setString(idx++, otyAttr.name);
            rset = pstmt.executeQuery();

            while (rset.next())
            {
              initializeOTMethPragma(rset, otyAttr);
            }
        }
        catch (SQLException e)
        {
            throw new AdminObjectException("Failed initialize view object: " +
            e.getMessage());
        }
        finally
        {
            JDBCUtil.close(pstmt,rset);
        }

    }

  private static void initializeOTMethPragma(ResultSet resultSet, ObjectTypeAttributes otyAttr)
            throws AdminObjectException
    {
        try
        {
           String name = resultSet.getString(1);
           String num = resultSet.getString(2);
           int id = 0;

           for (Enumeration meths = otyAttr.methList.elements(); meths.hasMoreElements();)
           {
              OTMeth otMeth = (OTMeth)meths.nextElement();
              if (otMeth.number.equals(num))
              {
                  id = 1;

              otMeth.bPragmaWNDS = (resultSet.getString(3)).equals("TRUE");
              otMeth.bPragmaWNPS = (resultSet.getString(4)).equals("TRUE");
              otMeth.bPragmaRNDS = (resultSet.getString(5)).equals("TRUE");
              otMeth.bPragmaRNPS = (resultSet.getString(6)).equals("TRUE");

                break;
              }
           }
        }
        catch (SQLException e)
        {
            throw new AdminObjectException(
                    "Failed to initialize ArrayType object: " + e.getMessage());
        }
    }

    /**
     * For each method, checks whether the type body declares SELF as the method's first parameter.
     * If it does not, a leading parameter named SELF (in any case), or a null first entry, is
     * removed from paramList. The connection argument is not used; the method works only on data
     * already loaded, so it must run after initializeGeneral and initializeOTMethParam.
     */
    public void initializeEditOrCreateLike(Attributes oty, EMConnection connection)
    {
        ObjectTypeAttributes otyAttr = (ObjectTypeAttributes)oty;
        int  methListSize = otyAttr.methList.size();

        String typeBody = otyAttr.typeBody;

        for (int i = 0; i < methListSize; i++)
        {
            OTMeth meth =(OTMeth)otyAttr.methList.elementAt(i);
            String methName = meth.name;
            String methType = meth.methType;

            if ( !isSelfMethodParameter(methName, methType, typeBody, methListSize) )
            {
                if ( meth.paramList.size() > 0 )
                {
                    OTMethParameter firstParam = (OTMethParameter)meth.paramList.elementAt(0);
                    if (firstParam == null || firstParam.name.toUpperCase().equals("SELF"))
                        meth.paramList.removeElementAt(0);
                }
            }
        }
    }

    /**
     * Scans the upper-cased body text for "MEMBER", then the method type, the method name, "(" and
     * "SELF", each of the last four immediately following the one before. A SELF right after the
     * parenthesis returns true. The loop makes at most methListSize passes, and each pass moves
     * past one MEMBER keyword. For example, "MEMBER FUNCTION GET_X(SELF IN T) ..." with name GET_X
     * and type FUNCTION returns true. An empty body or a methListSize of 0 returns false.
     */
    public boolean isSelfMethodParameter(String methName, String methType, String typeBody, int methListSize)
    {
        boolean isFirstParamSELF = false;

        String MEMBER = "MEMBER";
        String OPEN_PAR = "(";
        String SELF = "SELF";
        int pos = 0;

        String restTypeBodyStmt = typeBody.trim().toUpperCase();
        methName = methName.toUpperCase();
        methType = methType.toUpperCase();

        for (int i = 0; i < methListSize; i++)
        {
            if (restTypeBodyStmt.length() == 0)
            {
                isFirstParamSELF = false;
                break;
            }

            // find the member first
            if ( (pos = restTypeBodyStmt.indexOf(MEMBER)) == -1)
            {
                isFirstParamSELF = false;
                break;
            }

            // remove 'member' keyword
            restTypeBodyStmt = restTypeBodyStmt.substring(pos+MEMBER.length()).trim();

            // find the method type keyword
            if ( (pos = restTypeBodyStmt.indexOf(methType)) == -1 )
            {
                isFirstParamSELF = false;
                break;
            }

            // When the method type is not right after MEMBER, no break is taken, so the next pass
            // searches for the following MEMBER. The same holds when the name or parenthesis is
            // not in first position.
            if ( pos == 0 )
            {
                // remove methType key word
                restTypeBodyStmt = restTypeBodyStmt.substring(methType.length()).trim();

               if ( (pos = restTypeBodyStmt.indexOf(methName)) == -1 )
                {
                    isFirstParamSELF = false;
                    break;
                }

                if ( pos == 0 )
                {
                    // remove the methName
                    restTypeBodyStmt = restTypeBodyStmt.substring(methName.length()).trim();

                   // check ( and SELF
                    if ( (pos = restTypeBodyStmt.indexOf(OPEN_PAR)) == -1 )
                    {
                        isFirstParamSELF = false;
                        break;
                    }

                    if ( pos == 0 )
                    {
                        // remove the open parenthesis and check the word SELF
                        restTypeBodyStmt = restTypeBodyStmt.substring(OPEN_PAR.length()).trim();

                        if ( (pos = restTypeBodyStmt.indexOf(SELF)) == -1 )
                        {
                            isFirstParamSELF = false;
                            break;
                        }else if ( pos == 0)
                        {
                          isFirstParamSELF = true;
                          break;
                        }else
                        {
                          isFirstParamSELF = false;
                          break;
                        }
                    }
                }
            }
        }

        return isFirstParamSELF;
    }

    /**
     * Strips the leading "TYPE BODY name IS|AS" and the closing END from the body. Keywords are
     * matched in an upper-case copy while the same offsets are cut from a copy in the original
     * case, which is the one returned. The text is assumed to begin with TYPE and BODY; the name
     * is skipped by the length of otyAttr.name, together with both quotes when it is a quoted
     * identifier. An empty body is returned unchanged.
     */
    private static String removeTypeBodyHeadingEnd(ObjectTypeAttributes otyAttr)
    {
        String TYPE = "TYPE";
        String BODY = "BODY";
        String IS = "IS";
        String AS = "AS";
        String END = "END";
        String DOUBLE_QUOTE = "\"";
        String SEMI_COLON = ";";

        String NAME = otyAttr.name.toUpperCase();

        String typeBody = otyAttr.typeBody.trim();
        String TYPE_BODY = typeBody.toUpperCase();

        if (typeBody.length() == 0)
        {
          return typeBody;
        }
        String TYPE_DCL = TYPE_BODY.substring(TYPE.length()).trim();
        String typeDcl = otyAttr.typeBody.trim().substring(TYPE.length()).trim();
        String BODY_NAME_IS_AS = TYPE_DCL.substring(BODY.length()).trim();
        String bodyName_is_as = typeDcl.substring(BODY.length()).trim();

        if (BODY_NAME_IS_AS.indexOf(DOUBLE_QUOTE) == 0)
        {
          //the type name is a quoted identifier
          String BODY_NAME2_IS_AS = BODY_NAME_IS_AS.substring(DOUBLE_QUOTE.length());
          String bodyName_is_as2 = bodyName_is_as.substring(DOUBLE_QUOTE.length());
          String BODY_IS_AS = BODY_NAME2_IS_AS.substring(NAME.length());
          String body_is_as = bodyName_is_as2.substring(NAME.length());
          BODY_IS_AS = BODY_IS_AS.substring(DOUBLE_QUOTE.length());
          body_is_as = body_is_as.substring(DOUBLE_QUOTE.length());
          BODY_IS_AS = BODY_IS_AS.trim();
          body_is_as = body_is_as.trim();
          BODY_NAME_IS_AS = BODY_IS_AS;
          bodyName_is_as = body_is_as;
        }
        else
        {
          //the type name is not quoted
          String BODY_IS_AS = BODY_NAME_IS_AS.substring(NAME.length());
          String body_is_as = bodyName_is_as.substring(NAME.length());
          BODY_IS_AS = BODY_IS_AS.trim();
          body_is_as = body_is_as.trim();
          BODY_NAME_IS_AS = BODY_IS_AS;
          bodyName_is_as = body_is_as;
        }

        // Only one of IS or AS is removed, checked in that order, and only when it comes first
        // after the name.
        if (BODY_NAME_IS_AS.indexOf(IS) == 0)
        {
          String AFTER_IS = BODY_NAME_IS_AS.substring(IS.length()).trim();
          String afterIs = bodyName_is_as.substring(IS.length()).trim();
          BODY_NAME_IS_AS = AFTER_IS;
          bodyName_is_as = afterIs;
        }
        else
          if (BODY_NAME_IS_AS.indexOf(AS) == 0)
          {
            BODY_NAME_IS_AS = BODY_NAME_IS_AS.substring(AS.length()).trim();
            bodyName_is_as = bodyName_is_as.substring(AS.length()).trim();
          }

        // The last END in the text is the candidate closing keyword, so an earlier END that
        // belongs to a method is kept.
        int pos = BODY_NAME_IS_AS.lastIndexOf(END);
        if (pos >= 0)
        {
          //trim the last END and last SEMI_COLON
          int headLen = 0;
          if (pos == 0)
          {
            headLen = 1; //no characters before END
          }
          String head = BODY_NAME_IS_AS.substring(0, pos);
          String tailAfterEnd = BODY_NAME_IS_AS.substring(pos).substring(END.length()).trim();
          int len = head.length();
          String head2 = head.trim();
          if (head2.length() < len)
          {
            headLen = 1; //whitespace around the text before END
          }
          int tailLen = 0;
          // One or two semicolons, with any spacing between them, may follow END; anything else
          // there keeps END in place.
          if (tailAfterEnd.indexOf(SEMI_COLON) == 0)
          {
            String tailAfterEndSemiColon = tailAfterEnd.substring(SEMI_COLON.length()).trim();
            if (tailAfterEndSemiColon.indexOf(SEMI_COLON) == 0)
            {
              tailAfterEndSemiColon = tailAfterEndSemiColon.substring(SEMI_COLON.length()).trim();
            }
            if (tailAfterEndSemiColon.length() == 0)
            {
              tailLen = 1; //only semicolons after END
            }
          }
          // END is cut only when both checks pass. For example, "MEMBER ... END; END;" becomes
          // "MEMBER ... END; ", because whitespace comes before the last END and only ";" follows
          // it.
          if (headLen == 1 && tailLen == 1)
          {
            BODY_NAME_IS_AS = BODY_NAME_IS_AS.substring(0, pos);
            bodyName_is_as = bodyName_is_as.substring(0, pos);
          }
        }
        return bodyName_is_as;
    }
}
