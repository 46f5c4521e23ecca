package oracle.sysman.emo.adm.instance.scheduler;

import java.util.Vector;

import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.emSDK.admObj.BaseAdminObject;
import oracle.sysman.emo.adm.DBObject;
import oracle.sysman.emo.adm.DBObjectSQLGenerator;

/**
 * Builds the PL/SQL blocks that create, edit and drop a DBMS_SCHEDULER program. Every program is
 * addressed as schema.name.
 */
public class ProgramSQLGenerator extends DBObjectSQLGenerator
{
  // Singleton instance
  private static ProgramSQLGenerator s_instance = null;

  /**
   *  Get singleton instance of this class
   */
  public static ProgramSQLGenerator getInstance()
  {
    // The single instance is created lazily, on the first call.
    if(s_instance == null)
    {
      s_instance = new ProgramSQLGenerator();
    }

    return s_instance;
  }

  /**
   *  Get sql that drops a program
   */
  private String getDropSQL(BaseAdminObject adminObj)
  {
    String strFormat = "BEGIN\n" +
                       "  DBMS_SCHEDULER.DROP_PROGRAM(\n" +
                       "    program_name=>'%s',\n" +
                       "    force=>%s);\n" +
                       "END;\n";

    // The caller must pass a Program, or this cast throws ClassCastException.
    Program program = (Program)adminObj;

    String [] astrSubstitutions = new String[2];
    astrSubstitutions[0] = program.getSchemaName() + "." + program.getName();
    // The force value goes into an unquoted placeholder, so it must be the literal text TRUE or
    // FALSE.
    astrSubstitutions[1] = program.getDropForce();

    return doSubs(strFormat, astrSubstitutions);
  }

  /**
   *  Gets sql that drops a program
   */
  public Vector getDropSQLs(DBObject dbObj)
  {
    Vector vSql = new Vector();
    vSql.add(getDropSQL(dbObj));

    return vSql;
  }

  /**
   *  Get sql that creates a program
   */
  public String getCreateSQL(BaseAdminObject adminObj, String strEnabled)
  {
    Program program = (Program)adminObj;

    String strFormat = "BEGIN\n" +
                       "  DBMS_SCHEDULER.CREATE_PROGRAM(\n" +
                       "    program_name=>'%s',\n" +
                       "    program_action=>'%s',\n" +
                       "    program_type=>'%s',\n" +
                       "    number_of_arguments=>%s,\n" +
                       "    comments=>'%s',\n" +
                       "    enabled=>%s);\n" +
                       "END;\n";

    String [] astrSubstitutions = new String[6];
    astrSubstitutions[0] = program.getSchemaName() + "." + program.getName();
    // The action goes inside '%s', so each single quote is doubled to keep the string literal
    // intact.
    astrSubstitutions[1] = addQuote(program.getAction());

    // Program type may be null or empty
    if( program.getProgramType() != null && !program.getProgramType().equals("") )
    {
      astrSubstitutions[2] = program.getProgramType();
    }
    else
    {
      // A null or empty type is replaced by the word NULL.
      astrSubstitutions[2] = "NULL";
    }
    // The argument count is the number of rows in the arguments table, not a stored attribute.
    astrSubstitutions[3] = String.valueOf(program.getArguments().getRowCount());
    astrSubstitutions[4] = BeanUtils.escapeQuote(program.getComment());
    astrSubstitutions[5] = strEnabled;

    return doSubs(strFormat, astrSubstitutions);
  }

  /**
   *  Get sql that resets number of arguments
   */
  private String getResetNumberOfArgumentsSQL(Program program)
  {
    String strFormat = "BEGIN\n" +
                       "  DBMS_SCHEDULER.SET_ATTRIBUTE(\n" +
                       "    name=>'%s',\n" +
                       "    attribute=>'%s',\n" +
                       "    value=>%s);\n" +
                       "END;\n";

    String [] astrSubstitutions = new String[3];
    astrSubstitutions[0] = program.getSchemaName() + "." + program.getName();
    astrSubstitutions[1] = "NUMBER_OF_ARGUMENTS";
    // Zero is written unquoted, because the value placeholder of this template has no quotes.
    astrSubstitutions[2] = "0";

    return doSubs(strFormat, astrSubstitutions);
  }

  /**
   *  Get sql that sets number of arguments
   */
  private String getSetNumberOfArgumentsSQL(Program program)
  {
    String strFormat = "BEGIN\n" +
                       "  DBMS_SCHEDULER.SET_ATTRIBUTE(\n" +
                       "    name=>'%s',\n" +
                       "    attribute=>'%s',\n" +
                       "    value=>%s);\n" +
                       "END;\n";

    String [] astrSubstitutions = new String[3];
    astrSubstitutions[0] = program.getSchemaName() + "." + program.getName();
    astrSubstitutions[1] = "NUMBER_OF_ARGUMENTS";
    astrSubstitutions[2] = String.valueOf(program.getArguments().getRowCount());

    return doSubs(strFormat, astrSubstitutions);
  }

  /**
   *  Get SQL that defines an argument for a program.
   *  @param iArg - The index of the argument for which SQL is being generated .
   */
  private String getDefineArgumentSQL(Program program, int iArg)
  {
    String strFormat = "BEGIN\n" +
                       "  DBMS_SCHEDULER.DEFINE_PROGRAM_ARGUMENT(\n" +
                       "    program_name=>'%s',\n" +
                       "    argument_name=>'%s',\n" +
                       "    argument_position=>%s,\n" +
                       "    argument_type=>'%s',\n" +
                       "    default_value=>'%s',\n" +
                       "    out_argument=>%s);\n" +
                       "END;\n";

    ProgramArguments arguments = program.getArguments();

    String [] astrSubstitutions = new String[6];
    astrSubstitutions[0] = program.getSchemaName() + "." + program.getName();
    // Argument table columns are 0 name, 1 position, 2 type, 3 default value and 4 IN/OUT. Only
    // the position is emitted without quotes.
    astrSubstitutions[1] = addQuote((String)arguments.getDataAt(iArg, 0));
    astrSubstitutions[2] = (String)arguments.getDataAt(iArg, 1);
    astrSubstitutions[3] = addQuote((String)arguments.getDataAt(iArg, 2));
    astrSubstitutions[4] = addQuote((String)arguments.getDataAt(iArg, 3));
    // Only "IN", in any case, maps to out_argument FALSE. Any other value maps to TRUE. Column 4
    // must not be null.
    astrSubstitutions[5] = ((String)arguments.getDataAt(iArg, 4)).equalsIgnoreCase("IN") ?
                           "FALSE" : "TRUE";

    return doSubs(strFormat, astrSubstitutions);
  }

  /**
   *  Gets creation sqls
   */
  public Vector getCreateSQLs(BaseAdminObject theobj)
  {
    Vector vSql = new Vector();

    Program program = (Program)theobj;
    // The argument SQL is added first, and the create statement is then inserted in front of it at
    // index 0.
    int iArgCount  = program.getArguments().getRowCount();

    // Define arguments
    for(int i = 0; i < iArgCount; i++)
    {
      vSql.add(getDefineArgumentSQL(program, i));
    }

    // Get enabled value.
    String strEnabled = program.getEnabled();

    // Disable if arguments are defined.
    if( iArgCount > 0 )
    {
      // With arguments, the program is created disabled, because the scheduler will not enable a
      // program until all of its declared arguments are defined. It is enabled at the end only if
      // requested.
      vSql.add(0, getCreateSQL(theobj, "FALSE"));

      // Enable if it was enabled.
      if( "TRUE".equals(strEnabled) )
      {
        // Appended after every DEFINE_PROGRAM_ARGUMENT, so it runs last.
        vSql.add(getEditEnabledSQL(program, "TRUE"));
      }
    }
    else
    {
      vSql.add(getCreateSQL(theobj, strEnabled));
    }

    return vSql;
  }

  /**
   *  Gets edit sqls
   */
  public Vector getEditSQLs(BaseAdminObject theobj)
  {
    Program program = (Program)theobj;
    // attrs is not used below.
    ProgramAttributes attrs = (ProgramAttributes)program.getCurrentAttributes();
    Vector vSql = new Vector();

    String strSql = "";

    // Edit type
    strSql = getEditTypeSQL(program);
    if( strSql != null && !strSql.equals("") )
    {
      vSql.add(strSql);
    }

    // Edit action
    strSql = getEditActionSQL(program);
    if( strSql != null && !strSql.equals("") )
    {
      vSql.add(strSql);
    }

    // Edit comment
    strSql = getEditCommentSQL(program);
    if( strSql != null && !strSql.equals("") )
    {
      vSql.add(strSql);
    }

    // Edit arguments
    // No arguments for PLSQL_BLOCK. If type is PLSQL_BLOCK,
    // the originial type is not, the original program should
    // must have some arguments; then we need to drop them.
    if( program.getProgramType().equals("PLSQL_BLOCK") )
    {
      if( !"PLSQL_BLOCK".equals(program.getOriginalType()) )
      {
        Vector oldArgs = program.getOriginalArgumentRows();
        if( oldArgs != null && oldArgs.size() > 0 )
        {
          // Before the old arguments are dropped one by one, NUMBER_OF_ARGUMENTS is set to 0.
          vSql.add(getResetNumberOfArgumentsSQL(program));
          int iOldArgCount = oldArgs.size();

          for(int i = 0; i < iOldArgCount; i++)
          {
            // Each drop uses the position stored in original row i.
            vSql.add(getDropArgumentSQL(program, i));
          }
        }
      }

      // Enable changes.
      if( vSql.size() > 0 )
      {
        String strEnabled = program.getEnabled();
        String strOldEnabled = program.getOriginalEnabled();

        // Disable the program if it was enabled.
        if( "TRUE".equals(strOldEnabled) )
        {
          strSql = getEditEnabledSQL(program, "FALSE");
          // Inserted at index 0 so the program is disabled before any attribute or argument
          // change. The enable is appended last. If the program was enabled and should now be
          // disabled, only the disable is issued.
          vSql.add(0, strSql);
        }

        // Enable the program if it is enabled
        if( "TRUE".equals(strEnabled) )
        {
          strSql = getEditEnabledSQL(program, "TRUE");
          vSql.add(strSql);
        }
      }

      // Edit enable state
      else
      {
        // Reached only when nothing else changed. It emits SQL only if the enabled state itself
        // differs from the original.
        strSql = getEditEnabledSQL(program);
        if( strSql != null && !strSql.equals("") )
        {
          vSql.add(strSql);
        }
      }
    }
    else  // Program type is not PLSQL_BLOCK
    {
      // The original argument rows are dereferenced without a null check, so they must be non-null
      // for types other than PLSQL_BLOCK.
      Vector oldArgs = program.getOriginalArgumentRows();
      // Set the number of arguments if it changed.
      if( program.getArguments().getRowCount() != oldArgs.size() )
      {
        // The count is set before the arguments below are defined or dropped.
        vSql.add(getSetNumberOfArgumentsSQL(program));
      }

      // Edit arguments.
      // Re-define altered arguments
      for(int i = 0; i < program.getArguments().getRowCount(); i++)
      {
        if( isArgumentAltered(program, i) )
        {
          strSql = getDefineArgumentSQL(program, i);
          vSql.add(strSql);
        }
      }

      // Drop dropped arguments
      for(int i = 0; i < oldArgs.size(); i++)
      {
        // Original rows whose column 1 is no longer present produce one drop each.
        if( isArgumentDropped(program, i) )
        {
          strSql = getDropArgumentSQL(program, i);
          vSql.add(strSql);
        }
      }

      // Enable changes.
      if( vSql.size() > 0 )
      {
        String strEnabled = program.getEnabled();
        String strOldEnabled = program.getOriginalEnabled();

        // Disable the program if it was enabled.
        if( "TRUE".equals(strOldEnabled) )
        {
          strSql = getEditEnabledSQL(program, "FALSE");
          vSql.add(0, strSql);
        }

        // Enable the program if it is enabled
        if( "TRUE".equals(strEnabled) )
        {
          strSql = getEditEnabledSQL(program, "TRUE");
          vSql.add(strSql);
        }
      }

      // Edit enable state
      else
      {
        strSql = getEditEnabledSQL(program);
        if( strSql != null && !strSql.equals("") )
        {
          vSql.add(strSql);
        }
      }
    }

    return vSql;
  }

  /**
   *  Find out if the ith argument in the editing program is different
   *  from the original argument.
   *  @param iArg index of the argument to check.
   */
  private boolean isArgumentAltered(Program program, int iArg)
  {
    // Rows are matched on column 1, which getDefineArgumentSQL emits as argument_position. An
    // unmatched row returns true, so a new row is always defined.
    ProgramArguments args = program.getArguments();

    // Get name of the argument user selected.
    String strName = (String)args.getDataAt(iArg, 1);

    // Get arguments of the original program.
    Vector oldArgs = program.getOriginalArgumentRows();

    // Find the argument matching the specified name.
    for(int i = 0; i < oldArgs.size(); i++)
    {
      String [] astrOldArg = (String [])oldArgs.get(i);

      // Found the match
      if( strName.equals(astrOldArg[1]) )
      {
        if( !((String)args.getDataAt(iArg, 0)).equals(astrOldArg[0]) )
        {
          return true;
        }

        if( !((String)args.getDataAt(iArg, 2)).equals(astrOldArg[2]) )
        {
          return true;
        }

        // Default value can be null
        String strDefaultValue = (String)args.getDataAt(iArg, 3);
        String strOldDefaultValue = astrOldArg[3];
        // A null old default counts as "", and a null new default never counts as a change. For
        // example, old null and new "" gives no change, while old "5" and new null also gives no
        // change.
        strOldDefaultValue = strOldDefaultValue == null ? "" : strOldDefaultValue;
        if( strDefaultValue != null && !strDefaultValue.equals(strOldDefaultValue) )
        {
          return true;
        }

        return false;
      }
    }

    return true;
  }


  /**
   *  Find out if the ith argument in the original program is dropped
   *  in the editing program.
   *  @param iArg index of the argument in the original program to check.
   */
  private boolean isArgumentDropped(Program program, int iArg)
  {
    ProgramArguments args = program.getArguments();

    // Get arguments of the original program.
    Vector oldArgs = program.getOriginalArgumentRows();

    // Get name of the argument in the original program.
    String [] astrOldArg  = (String [])oldArgs.get(iArg);
    String strName = astrOldArg[1];

    // Find the argument matching the specified name.
    for(int i = 0; i < args.getRowCount(); i++)
    {
      // Found the match
      if( strName.equals(((String)args.getDataAt(i, 1))) )
      {
        return false;
      }
    }

    return true;
  }

  /**
   *  Get SQL that drops an argument of a program.
   */
  private String getDropArgumentSQL(Program program, int iArg)
  {
    String strFormat = "BEGIN\n" +
                       "  DBMS_SCHEDULER.DROP_PROGRAM_ARGUMENT(\n" +
                       "    program_name=>'%s',\n" +
                       "    argument_position=>%s);\n" +
                       "END;\n";

    ProgramArguments args = program.getArguments();
    String [] astrArgInfo = (String [])program.getOriginalArgumentRows().get(iArg);

    String [] astrSubstitutions = new String[2];
    astrSubstitutions[0] = program.getSchemaName() + "." + program.getName();
    // Column 1 of an original row holds the argument position. GetArguments selects it in that
    // place.
    astrSubstitutions[1] = astrArgInfo[1];

    return doSubs(strFormat, astrSubstitutions);
  }

  /**
   *  Get SQL that alters the type of program.
   */
  private String getEditTypeSQL(Program program)
  {
    String strSql = "";

    // Returns "" when the type is unchanged, and callers skip empty strings. The original type
    // must be non-null.
    if( !program.getOriginalType().equals(program.getProgramType()) )
    {
      String strFormat = "BEGIN\n" +
                         "  DBMS_SCHEDULER.SET_ATTRIBUTE(\n" +
                         "    name=>'%s',\n" +
                         "    attribute=>'%s',\n" +
                         "    value=>%s);\n" +
                         "END;\n";

      String [] astrSubstitutions = new String[3];
      astrSubstitutions[0] = program.getSchemaName() + "." + program.getName();
      astrSubstitutions[1] = "PROGRAM_TYPE";
      // Quotes are added here because the AlterProgram value placeholder is unquoted. This lets
      // NUMBER_OF_ARGUMENTS pass a bare number.
      astrSubstitutions[2] = "'" + program.getProgramType() + "'";

      strSql  = doSubs(strFormat, astrSubstitutions);
    }

    return strSql;
  }

  /**
   *  Get SQL that alters the enabled state of program.
   */
  private String getEditEnabledSQL(Program program, String strEnable)
  {
    String strSql = "";

    String strFormat;
    // Generate enable SQL
    if( "TRUE".equals(strEnable) )
    {
      strFormat = "BEGIN\n" +
                  "  DBMS_SCHEDULER.ENABLE(\n" +
                  "    name=>'%s');\n" +
                  "END;\n";
    }

    // Generate disable SQL
    else
    {
      strFormat = "BEGIN\n" +
                  "  DBMS_SCHEDULER.DISABLE(\n" +
                  "    name=>'%s',\n" +
                  "    force=>TRUE);\n" +
                  "END;\n";
    }

    String [] astrSubstitutions = new String[1];
    astrSubstitutions[0] = program.getSchemaName() + "." + program.getName();
    strSql  = doSubs(strFormat, astrSubstitutions);

    return strSql;
  }

  /**
   *  Get SQL that alters the enabled state of program.
   */
  private String getEditEnabledSQL(Program program)
  {
    String strSql = "";

    // Both the original and the current enabled values must be non-null. The result is "" when
    // they are equal.
    if( !program.getOriginalEnabled().equals(program.getEnabled()) )
    {
      String strFormat;

      // Generate enable SQL
      if( program.getEnabled().equals("TRUE") )
      {
        strFormat = "BEGIN\n" +
                    "  DBMS_SCHEDULER.ENABLE(\n" +
                    "    name=>'%s');\n" +
                    "END;\n";
      }

      // Generate disable SQL
      else
      {
        strFormat = "BEGIN\n" +
                    "  DBMS_SCHEDULER.DISABLE(\n" +
                    "    name=>'%s',\n" +
                    "    force=>TRUE);\n" +
                    "END;\n";
      }

      String [] astrSubstitutions = new String[1];
      astrSubstitutions[0] = program.getSchemaName() + "." + program.getName();
      strSql  = doSubs(strFormat, astrSubstitutions);
    }

    return strSql;
  }

  /**
   *  Get SQL that alters the action of program.
   */
  private String getEditActionSQL(Program program)
  {
    String strSql = "";

    // The original action must be non-null. The new action is quote-doubled before it is wrapped
    // in quotes.
    if( !program.getOriginalAction().equals(program.getAction()) )
    {
      String strFormat = "BEGIN\n" +
                         "  DBMS_SCHEDULER.SET_ATTRIBUTE(\n" +
                         "    name=>'%s',\n" +
                         "    attribute=>'%s',\n" +
                         "    value=>%s);\n" +
                         "END;\n";

      String [] astrSubstitutions = new String[3];
      astrSubstitutions[0] = program.getSchemaName() + "." + program.getName();
      astrSubstitutions[1] = "PROGRAM_ACTION";
      astrSubstitutions[2] = "'" + addQuote(program.getAction()) + "'";

      strSql  = doSubs(strFormat, astrSubstitutions);
    }

    return strSql;
  }

  /**
   *  Get SQL that alters the comments of program.
   */
  private String getEditCommentSQL(Program program)
  {
    String strSql = "";

    // The original comment must be non-null.
    if( !program.getOriginalComment().equals(program.getComment()) )
    {
      String strFormat = "BEGIN\n" +
                         "  DBMS_SCHEDULER.SET_ATTRIBUTE(\n" +
                         "    name=>'%s',\n" +
                         "    attribute=>'%s',\n" +
                         "    value=>%s);\n" +
                         "END;\n";

      String [] astrSubstitutions = new String[3];
      astrSubstitutions[0] = program.getSchemaName() + "." + program.getName();
      astrSubstitutions[1] = "COMMENTS";
      astrSubstitutions[2] = "'" + BeanUtils.escapeQuote(program.getComment()) + "'";

      strSql  = doSubs(strFormat, astrSubstitutions);
    }

    return strSql;
  }

  // Doubles every single quote in the string
  protected String addQuote(String str)
  {
    if (str==null) return str;

    StringBuffer sb= new StringBuffer();
    int length=str.length();

    for (int i=0; i<length; i++)
        {
          char c= str.charAt(i);
          sb.append(c);
          if (c=='\'')
                sb.append('\'');
        }

    return sb.toString();
  }
}
