package oracle.sysman.emo.adm.instance.rsrcpln;

import java.util.Enumeration;
import java.util.Vector;

import oracle.sysman.emSDK.admObj.BaseAdminObject;
import oracle.sysman.emo.adm.DBObject;
import oracle.sysman.emo.adm.DBObjectSQLGenerator;
import oracle.sysman.emo.adm.instance.rsrcutil.StringUtils;

/**
 * This class is responsible for the generation of SQL statements
 * needed to create, modify or delete a Resource Plan.
 * 
 * <p>
 * 
 * <b>Note:</b> the SQL generator is instantiated on first
 * use and is defined as a singleton. The application
 * is not suppose to create instances of SQL generators.
 * 
 */
public class RsrcplnSQLGenerator extends DBObjectSQLGenerator
{
  // Singleton instance
  private static RsrcplnSQLGenerator s_instance = null;

  private final String dbms_rmgr = "dbms_resource_manager" + ".";
  
  // version flag
  private boolean m_isPre901 = false;
  private boolean m_isPre10 = false;
  
  // one of the chosen plans has unlimited thrshold
  private boolean m_hasUnlimited = false;
  

  /**
   * Single point of access to the only instance of this class.
   * 
   */
  public static RsrcplnSQLGenerator getInstance()
  {
    // Lazy creation without synchronization; two threads arriving together may each build an
    // instance.
    if(null == s_instance)
      s_instance = new RsrcplnSQLGenerator();
      
    return s_instance;
  }

  /**
   * Constructor, it is protected to prevent the
   * generator from being instantiated.
   * 
   */
  protected RsrcplnSQLGenerator()
  {
  }

  /**
   * Returns "BEGIN" statement.
   * 
   */
  private String getBeginPLSQL()
  {
    return "BEGIN\n";
  }

  /**
   * Returns "COMMIT" statement.
   * 
   */
  private String getCommitPLSQL()
  {
    return "COMMIT;\n";
  }

  /**
   * Returns "END" statement.
   * 
   */
  private String getEndPLSQL()
  {
    return "END;";
  }  
  
  /**
   * Returns statement to CLEAR/CREATE/SUBMIT pending
   * area.
   * 
   * @param command -- "clear" or "create" or "submit"
   */
  private String pendAreaSQLcmd( String command )
  {  
    StringBuffer     pendAreaSQLcmdBuff;

    pendAreaSQLcmdBuff   = new StringBuffer( 80 );
    pendAreaSQLcmdBuff.append( dbms_rmgr ).append( command ).append( "_pending_area();\n" );

    return pendAreaSQLcmdBuff.toString();
  }
  
  /**
   * Returns "PLSQL statements for preparing pending area.
   * 
   */  
  private String getPreparePendingAreaSQL()
  {
    StringBuffer  prepareFormatBuffer;


    prepareFormatBuffer = new StringBuffer( 80 );

    prepareFormatBuffer.append( pendAreaSQLcmd( "clear" ) )
      .append( pendAreaSQLcmd( "create" ) );

    return prepareFormatBuffer.toString();
  }

  /**
   * Returns "PLSQL statement to submit pending area.
   * 
   */    
  private String getSubmitPendingAreaSQL()
  {
    return pendAreaSQLcmd( "submit" );
  }

  /**
   * Returns the PL/SQL statements to create or update a resource plan directive. 
   * For a create operation, the directive objects passed 
   * to this method should be considered new. For an 
   * update operation, however, some of the directive objects 
   * passed to this method may be new while others in 
   * the same list may be existing directives.
   * 
   * @param currentAttributes plan attributes holding the
   *        directives on the GUI
   * @param originalAttributes plan attributes holding the
   *        directives in the repository
   * @param operation "create" or "update"
   * @return PL/SQL statements 
   */
  private String getPlanDirectivesSQL(RsrcplnPlanAttributes currentAttributes, 
                                      RsrcplnPlanAttributes originalAttributes, 
                                      String operation )
  {
    String                planDirectivesSQL;
    Vector                currentDirectives;
    Vector                originalDirectives;
    Enumeration           originalDirectivesList;
    Enumeration           directivesList;
    RsrcplnDirectiveAttributes originalDirective;
    RsrcplnDirectiveAttributes directive;
    int                   originalCount;


    planDirectivesSQL = new String();
    
    currentDirectives = currentAttributes.selDirectives ;
    originalDirectives = originalAttributes.selDirectives ;

    // delete directives that have been removed
    originalDirectivesList = originalDirectives.elements();

    // Deletes run first, for original directives no longer found among the current ones, so a
    // later create for the same group is not rejected as a duplicate.
    for( ; originalDirectivesList.hasMoreElements() ; )
    {
      originalDirective = (RsrcplnDirectiveAttributes)originalDirectivesList.nextElement() ;

      if( -1 == originalDirective.getDirectiveIndex( currentDirectives ) )
      {
        planDirectivesSQL = planDirectivesSQL +   
               dbms_rmgr + "delete_plan_directive(" + "'"+ escapeLiteral( originalDirective.plan, "'" ) + "', "+ "'" + escapeLiteral( originalDirective.group_or_subplan, "'" )  + "');\n";
      }
    }
    
    // update existing directives that have been changed
    directivesList = currentDirectives.elements();
    
    for( ; directivesList.hasMoreElements() ;)
    {      
      directive = (RsrcplnDirectiveAttributes)directivesList.nextElement() ;

      originalCount = directive.getDirectiveIndex( originalDirectives ) ;

      if( -1 != originalCount )
      {
        // contains() relies on the directive's equals; an entry found by index but not equal means
        // its values changed and an update is written against the stored original.
        if( !originalDirectives.contains( directive ) )
        {
          // get the original directive
          originalDirective = (RsrcplnDirectiveAttributes) originalDirectives.get( originalCount ) ;

          planDirectivesSQL = planDirectivesSQL + getOneDirectiveSQL( directive , originalDirective ) ;
        }
      }
    }

    // create new directives
    directivesList = currentDirectives.elements();

    for( ; directivesList.hasMoreElements() ;)
    {
      directive = ( RsrcplnDirectiveAttributes )directivesList.nextElement() ;

      // On create every current directive is new; on update only those without a match among the
      // originals are created, which keeps them out of the update loop above.
      if( operation.equals( "create" ) || ( -1 == directive.getDirectiveIndex( originalDirectives ) ) )
      {
        planDirectivesSQL = planDirectivesSQL + getOneDirectiveSQL( directive , null ) ;
      }
    }

    return planDirectivesSQL ;

  }

  /**
   * Returns a PL/SQL statement for a group. It will be an add or update statement depending on 
   * whether a directive corresponding to this group exists.
   * When an existing plan directive is changed, the values are compared with
   * the originalDirective; for a newly created directive the set values are passed.
   * 
   * @param      directive            directive .
   * @param      originalDirective    originalDirective .     
   */
  private String getOneDirectiveSQL(RsrcplnDirectiveAttributes directive,  
                                   RsrcplnDirectiveAttributes originalDirective)
  {
    String         oneDirectiveSQL = "";
    StringBuffer   oneDirectivePLSQLCmdBuff;
    String         prefix;
    String         operation;
    String         switch_group;
    String         comments;


    if (null == directive )
       return oneDirectiveSQL;

    operation        = "create" ;
    oneDirectivePLSQLCmdBuff   = new StringBuffer( 128 );
   
    if ( null != originalDirective) 
      {
        // the directive already exists, so set the operation to update
        operation = "update";
      }
     
    prefix = "" ;   
     
    // The update procedure takes its changed values under new_ names, while plan and
    // group_or_subplan keep their plain names as keys.
    if (operation.equals( "update" ) )
      {
        // update requires a "new_" prefix for some parameters
        prefix = "new_" ;
      }
     
    switch_group = directive.switch_group ;
     
    // A null switch_group becomes an empty string only when the original had one, so the call
    // clears it instead of passing NULL, which would leave the old value.
    if( ( null == switch_group ) && (null != originalDirective ) && ( null != originalDirective.switch_group ) )
    {
      // be sure to de-select the switch_group in PL/SQL if it was set and
      // the user removed it 
      switch_group = "";
    }

    comments = "";
    
    if( ( directive.comments != null ) && 0 < directive.comments.length() )
    {
      comments = directive.comments;
    }
    
    oneDirectivePLSQLCmdBuff.append( oneDirectiveSQL ).append( dbms_rmgr ).append( operation ).append( "_plan_directive(\n" )
            .append( "\t" ).append( "plan => '" ).append( escapeLiteral( directive.plan, "'" ) ).append( "',\n" )
            .append( "\t" ).append( "group_or_subplan => '" ).append( escapeLiteral( directive.group_or_subplan, "'" ) ).append( "',\n" )
            .append( "\t" ).append( prefix ).append( "comment => " ).append( getStringSQL( comments ) ).append( "," ).append( "\n" );

    // the cpu parameters are always passed
    if (null == originalDirective) // new plan
      oneDirectivePLSQLCmdBuff.append( "\t" ).append( prefix ).append( "cpu_p1 => " ).append( getCpuSQL( directive.cpu_p1 ) ).append( ", " )
              .append( prefix ).append( "cpu_p2 => " ).append( getCpuSQL( directive.cpu_p2 ) ).append( ", " )
              .append( prefix ).append( "cpu_p3 => " ).append( getCpuSQL( directive.cpu_p3 ) ).append( ", " )
              .append( prefix ).append( "cpu_p4 => " ).append( getCpuSQL( directive.cpu_p4 ) )
              .append( ",\n" ).append( "\t" )
              .append( prefix ).append( "cpu_p5 => " ).append( getCpuSQL( directive.cpu_p5 ) ).append( ", " )
              .append( prefix ).append( "cpu_p6 => " ).append( getCpuSQL( directive.cpu_p6 ) ).append( ", " )
              .append( prefix ).append( "cpu_p7 => " ).append( getCpuSQL( directive.cpu_p7 ) ).append( ", " )
              .append( prefix ).append( "cpu_p8 => " ).append( getCpuSQL( directive.cpu_p8 ) );
    else // existing plan
      oneDirectivePLSQLCmdBuff.append( "\t" ).append( prefix ).append( "cpu_p1 => " ).append( getCpuSQL( directive.cpu_p1, originalDirective.cpu_p1 ) ).append( ", " )
              .append( prefix ).append( "cpu_p2 => " ).append( getCpuSQL( directive.cpu_p2, originalDirective.cpu_p2 ) ).append( ", " )
              .append( prefix ).append( "cpu_p3 => " ).append( getCpuSQL( directive.cpu_p3, originalDirective.cpu_p3 ) ).append( ", " )
              .append( prefix ).append( "cpu_p4 => " ).append( getCpuSQL( directive.cpu_p4, originalDirective.cpu_p4 ) )
              .append( ",\n" ).append( "\t" )
              .append( prefix ).append( "cpu_p5 => " ).append( getCpuSQL( directive.cpu_p5, originalDirective.cpu_p5 ) ).append( ", " )
              .append( prefix ).append( "cpu_p6 => " ).append( getCpuSQL( directive.cpu_p6, originalDirective.cpu_p6 ) ).append( ", " )
              .append( prefix ).append( "cpu_p7 => " ).append( getCpuSQL( directive.cpu_p7, originalDirective.cpu_p7 ) ).append( ", " )
              .append( prefix ).append( "cpu_p8 => " ).append( getCpuSQL( directive.cpu_p8, originalDirective.cpu_p8 ) );
    
    // Subplan directives take only CPU parameters; the other limits are written only for consumer
    // groups, and each block is gated by the database version flags.
    if( !directive.getIsPlan())
    {
      if( null == originalDirective )
      {
        oneDirectivePLSQLCmdBuff.append( ",\n\t" ).append( prefix )
          .append( "parallel_degree_limit_p1 => " )
          .append( getNumberSQL( directive.parallel_degree_limit_p1 ) );
                                                                             
      if (!m_isPre901 )  // post-90 stuff
          { 
            oneDirectivePLSQLCmdBuff.append( ",\n\t" ).append( prefix )
        .append( "active_sess_pool_p1 => " )
        .append( getNumberSQL( directive.active_sess_pool_p1 ) )
        .append( ",\n" )
        .append( "\t" ).append( prefix )
        .append( "queueing_p1 => " ).append( getNumberSQL( directive.queueing_p1 ) )
        .append( ",\n" )
        .append( "\t" ).append( prefix )
        .append( "switch_group => " ).append( getStringSQL( switch_group ) ) 
        .append( ",\n" )
        .append( "\t" ).append( prefix )
        .append( "switch_time => " ).append( getSwitchTimeInGroupSQL( directive ) ) 
        .append( ",\n" )
        .append( "\t" ).append( prefix )
        .append( "switch_estimate => " ).append( directive.switch_estimate )
        .append( ",\n" )
        .append( "\t" ).append( prefix )
        .append( "max_est_exec_time => " ).append( getNumberSQL(directive.max_est_exec_time) )
        .append( ",\n" )
        .append( "\t" ).append( prefix )
        .append( "undo_pool => " ).append( getNumberSQL( directive.undo_pool ) );
          }
      if (!m_isPre10 )  // post-10 stuff
          {
            oneDirectivePLSQLCmdBuff.append( ",\n\t" ).append( prefix )
        .append( "max_idle_time => " ).append( getNumberSQL( directive.max_idle_time ) )
        .append( ",\n" )
        .append( "\t" ).append( prefix )
        .append( "max_idle_blocker_time => " )
        .append( getNumberSQL( directive.max_idle_blocker_time ) )
        .append( ",\n" )
        .append( "\t" ).append( prefix )
        .append( "switch_time_in_call => " ).append( getSwitchTimeInCallSQL( directive ) ) ;
          }
       }  
      else
         {
           // editing...

          oneDirectivePLSQLCmdBuff.append( ",\n\t" ).append( prefix )
        .append( "parallel_degree_limit_p1 => " )
        .append( getNumberSQL( directive.parallel_degree_limit_p1, originalDirective.parallel_degree_limit_p1 ) );
                                                                             
      if (!m_isPre901 )  // post-90 stuff
          { 
            oneDirectivePLSQLCmdBuff.append( ",\n\t" ).append( prefix )
        .append( "active_sess_pool_p1 => " )
        .append( getNumberSQL( directive.active_sess_pool_p1, originalDirective.active_sess_pool_p1 ) )
        .append( ",\n" )
        .append( "\t" ).append( prefix )
        .append( "queueing_p1 => " ).append( getNumberSQL( directive.queueing_p1, originalDirective.queueing_p1 ) )
        .append( ",\n" )
        .append( "\t" ).append( prefix )
        .append( "switch_group => " ).append( getStringSQL( switch_group ) ) 
        .append( ",\n" )
        .append( "\t" ).append( prefix )
        .append( "switch_time => " ).append( getSwitchTimeInGroupSQL( directive, originalDirective ) ) 
        .append( ",\n" )
        .append( "\t" ).append( prefix )
        .append( "switch_estimate => " ).append( directive.switch_estimate )
        .append( ",\n" )
        .append( "\t" ).append( prefix )
        .append( "max_est_exec_time => " ).append( getNumberSQL(directive.max_est_exec_time, originalDirective.max_est_exec_time ) )
        .append( ",\n" )
        .append( "\t" ).append( prefix )
        .append( "undo_pool => " ).append( getNumberSQL( directive.undo_pool, originalDirective.undo_pool ) );
          }
      if (!m_isPre10 )  // post-10 stuff
          {
            oneDirectivePLSQLCmdBuff.append( ",\n\t" ).append( prefix )
        .append( "max_idle_time => " ).append( getNumberSQL( directive.max_idle_time, originalDirective.max_idle_time ) )
        .append( ",\n" )
        .append( "\t" ).append( prefix )
        .append( "max_idle_blocker_time => " )
        .append( getNumberSQL( directive.max_idle_blocker_time, originalDirective.max_idle_blocker_time ) )
        .append( ",\n" )
        .append( "\t" ).append( prefix )
        .append( "switch_time_in_call => " ).append( getSwitchTimeInCallSQL( directive, originalDirective ) ) ;
          }
         }
     }
    oneDirectivePLSQLCmdBuff.append( "\n);\n" );

    oneDirectiveSQL = oneDirectivePLSQLCmdBuff.toString() ;
      
    return oneDirectiveSQL ;
  }
  
  /**
   * Determine the switch time in group SQL.
   * 
   * @param directive   an instance of RsrcplnDirectiveAttributes
   * 
   * @return switch time in group SQL
   */
  private String getSwitchTimeInGroupSQL( RsrcplnDirectiveAttributes directive )
  { 
    String nullValue = "NULL";
    String switchTimeSQL = nullValue;

    if( m_isPre10 )
    {
      // switch time is always set for pre-10g           
      switchTimeSQL = getNumberSQL( directive.switch_time );
    }
    else // 10g+
    {
      if( !directive.use_time_in_call )
      {
        switchTimeSQL = getNumberSQL( directive.switch_time );
      }
    }
    
    return switchTimeSQL;
  }
  
  /**
   * Determine the switch time in group SQL.
   * 
   * @param directive   an instance of RsrcplnDirectiveAttributes
   * @param original    an instance of RsrcplnDirectiveAttributes
   * 
   * @return switch time in group SQL
   */
  private String getSwitchTimeInGroupSQL( RsrcplnDirectiveAttributes directive,
                                          RsrcplnDirectiveAttributes original )
  {
    String nullValue = "NULL";
    String switchTimeSQL = nullValue;
    
    if( m_isPre10 )
    {
      // switch time is always set for pre-10
      switchTimeSQL = getNumberSQL( directive.switch_time, original.switch_time );
    }
    else // 10g+
    {
      // From 10g one switch_time value is shared between group and call switching, with
      // use_time_in_call deciding which parameter receives it; -1 stands for unlimited.
      if( !directive.use_time_in_call && !original.use_time_in_call )
      {
        // no switch time parameter changes, so compare
        switchTimeSQL = getNumberSQL( directive.switch_time, original.switch_time );
      } 
      else if( !directive.use_time_in_call && original.use_time_in_call )
      {
        // directive has a defined switch time, but the original did not
        switchTimeSQL = getNumberSQL( directive.switch_time, -1 );
      }
      else // directive.use_time_in_call
      {        
        if( !original.use_time_in_call )
        {                    
          // Moving from a group switch time to unlimited call switching writes -1 against the old
          // value so the group setting is cleared.
          if( directive.switch_time == -1 )
          {
            // original has defined switch time, but the new one is Unlimited
            switchTimeSQL = getNumberSQL( -1, original.switch_time );
          }
          // else for all other conditions (original and directive's has defined switch time or
          //                                original has Unlimited, but the new one has defined switch time)
          // the switch time parameter is not changed
        }
        // not changed
      }
    }
    
    return switchTimeSQL;
  }

  /**
   * Returns the switch time in call SQL. Only used by 10g.
   * 
   * @param directive   an instance of RsrcplnDirectiveAttributes
   * 
   * @return switch time in call SQL
   */
  private String getSwitchTimeInCallSQL( RsrcplnDirectiveAttributes directive )
  {
    String nullValue = "NULL";
    String switchTimeInCallSQL = nullValue;
    
    if( m_isPre10 )
    {
      // no switch time in call for pre-10
      switchTimeInCallSQL = nullValue;
    }
    else // 10g+
    {
      if( directive.use_time_in_call )
      {
        switchTimeInCallSQL = getNumberSQL( directive.switch_time );
      }
    }
    
    return switchTimeInCallSQL;
  }
  
  /**
   * Returns the switch time in call SQL. Only used by 10g.
   * 
   * @param directive   an instance of RsrcplnDirectiveAttributes
   * @param original    an instance of RsrcplnDirectiveAttributes
   * 
   * @return switch time in call SQL
   */
  private String getSwitchTimeInCallSQL( RsrcplnDirectiveAttributes directive, 
                                         RsrcplnDirectiveAttributes original )
  {
    String nullValue = "NULL";
    String switchTimeInCallSQL = nullValue;
    
    if( m_isPre10 )
    {
      // switch time is always set for pre-10
      switchTimeInCallSQL = getNumberSQL( directive.switch_time, original.switch_time );
    }
    else // 10g+
    {
      // When neither side uses call switching the call parameter stays NULL, so it is left
      // unchanged.
      if( !directive.use_time_in_call && !original.use_time_in_call )
      {
        // do nothing
      } 
      else if( !directive.use_time_in_call && original.use_time_in_call )
      {
        if( directive.switch_time == -1 )
        {
          // directive has Unlimited switch time, but the original did not
          switchTimeInCallSQL = getNumberSQL( -1, original.switch_time );
        }
        // else do nothing
      }
      else if( directive.use_time_in_call && !original.use_time_in_call )
      {
        // original has Unlimited switch time, but no longer
        switchTimeInCallSQL = getNumberSQL( directive.switch_time, -1 );
      }
      else // directive.use_time_in_call
      {
        // original has switch time set, so set it
        switchTimeInCallSQL = getNumberSQL( directive.switch_time, original.switch_time );
      }
    }
    
    return switchTimeInCallSQL;
  }
  
  /**
   * Returns how to write a cpu in SQL. 
   * If a cpu number has not been set, "NULL" will be 
   * returned to the procedure. 
   * 
   * @param cpuVal        value of cpu.
   */
  private String getCpuSQL(int cpuVal ) 
  {
    String   cpuSQL;
    
    
    cpuSQL      = "NULL";
    
    if( 0 != cpuVal)
    {
      cpuSQL = Integer.toString(cpuVal) ;
    } 
     
    return cpuSQL;
  }
  
  /**
   * Returns how to write a cpu in SQL. 
   * The value is written if it differs from the original 
   * value or if it has been set; otherwise "NULL" will be returned.
   * 
   * @param cpuVal        value of cpu.
   * @param originalVal   value of original cpu.
   */
  private String getCpuSQL(int cpuVal, int originalVal ) 
  {
    String   cpuSQL;
    
    
    cpuSQL      = "NULL";
    
    // Unlike getNumberSQL with two arguments, an unchanged non-zero CPU value is still written, so
    // every CPU level is sent on update; zero is always NULL.
    if( cpuVal != originalVal  )
    {
      cpuSQL = Integer.toString(cpuVal) ;
    }   
    else // they are the same original: parameter has not been changed
    {
      if( 0 != cpuVal)
        cpuSQL = Integer.toString(cpuVal) ;
    } 
     
    return cpuSQL;
 }
  
  /**
   * Returns raw string in SQL.
   * 
   */
  private String getStringSQL( String str )
  {
    String    stringSQL;
    
    
    stringSQL  = "NULL";
    
    if( null != str )
    {
      stringSQL = new StringBuffer().append( "'" ).append( escapeLiteral( str, "'" ) ).append( "'" ).toString();
    }

    return stringSQL;
  } 

  /**
   * Doubles every single quote in a value written inside a
   * quoted literal, using the given quote symbol.
   * 
   * @param str     value to write.
   * @param quote   single quote symbol
   */
  private String escapeLiteral( String str, String quote )
  {
    if( null == str )
      return str;

    StringBuffer buf = new StringBuffer( str.length() + 8 );

    for( int i = 0; i < str.length(); i++ )
    {
      char c = str.charAt( i );
      // Only the single quote is escaped; the quote argument lets callers double it again for text
      // embedded in execute immediate.
      if( '\'' == c )
        buf.append( quote ).append( quote );
      else
        buf.append( c );
    }

    return buf.toString();
  }
 
  /**
   * Returns how to write a number in SQL.
   * If a number has not been set, "NULL" will be 
   * returned to the procedure. 
   *  
   * @param numberVal     value of number.
   */
  private String getNumberSQL(int numberVal) 
  {
    String    numSQL;
    int unlimited = 0;
    // The marker for "not set" is 0 normally and -1 when the plan has an unlimited value, so with
    // m_hasUnlimited a 0 is written as 0 and -1 becomes NULL.
    if (m_hasUnlimited )
      unlimited = -1 ;
    numSQL  = "NULL";
   
    if( unlimited != numberVal)
    {
      numSQL = Integer.toString(numberVal) ;
    }
     
    return numSQL;
  }
  
  /**
   * Returns how to write a number in SQL. The value is written only 
   * if it differs from the original value; otherwise "NULL" will be returned.
   * 
   * @param numberVal     value of number.
   * @param originalVal   value of original number.
   */
  private String getNumberSQL(int numberVal, int originalVal) 
  {
    String    numSQL;
    
    numSQL      = "NULL";
    
      // Only changed values are written; for example 10 against an original 10 gives NULL, which
      // leaves the parameter untouched in update_plan_directive.
      if( numberVal!= originalVal )
        numSQL = Integer.toString(numberVal) ;
     
    return numSQL;
 }
  
  
  /**
   * Returns true if a plan has been modified.
   * 
   * <p>
   * The following plan attributes are checked: plan name
   * and description.
   * 
   * @param      currentAttributes     current plan attributes.
   * @param      originalAttributes    original plan attributes.
   * @return     true if plan has been modified 
   *         
   */
  private boolean hasHeaderChanges ( RsrcplnPlanAttributes currentAttributes, RsrcplnPlanAttributes originalAttributes )
  {
    boolean hasChanges = false;
    
    String     currentName;
    String     currentDescription;
    String     originalName;
    String     originalDescription;

      
    currentName        = StringUtils.nullToEmpty( currentAttributes.planName );
    currentDescription = StringUtils.nullToEmpty( currentAttributes.description );
    originalName        = StringUtils.nullToEmpty( originalAttributes.planName );
    originalDescription = StringUtils.nullToEmpty( originalAttributes.description );

    if( !currentName.equals( originalName )
        ||  !currentDescription.equals( originalDescription ) )
    {
       hasChanges = true;
    }

    return hasChanges;
  }
   
  /**
   * Returns the PL/SQL statements to create or update a resource 
   * plan header. For update, the method checks to see if there 
   * is any change to the header attributes, except for  
   * whether the plan is activated. If there is any change, 
   * it returns the statement to update the plan header. 
   * Otherwise it returns empty string.
   * 
   * @return PL/SQL statement 
   */
  private String getHeaderSQL( RsrcplnPlanAttributes currentAttributes, RsrcplnPlanAttributes originalAttributes, String operation )
  {
    StringBuffer         headerSQLBuff;
    String               headerSQL;


    headerSQL        = "";
    headerSQLBuff    = new StringBuffer( 128 );

    // On update the header is rewritten only when name or description changed, with null and empty
    // treated as equal.
    if( operation.equals("create") || hasHeaderChanges( currentAttributes, originalAttributes ) )
    {
      headerSQLBuff.append( headerSQL ).append( dbms_rmgr )
          .append( operation  ).append( "_plan( ")
          .append( "'" )
          .append( escapeLiteral( currentAttributes.planName, "'" ) )
          .append( "', " )
          .append( "'" )
          .append( escapeLiteral( currentAttributes.description, "'" ) )
          .append( "'" )
          .append( ");\n" );

      headerSQL = headerSQLBuff.toString() ;
    }

    return headerSQL ;

  }

  /**
   * Returns the vector of PL/SQL statements to activate a plan.
   * 
   * @return vector of PL/SQL statements to activate a plan
   */
  protected Vector getActivatePlanSQL( RsrcplnPlanAttributes currentAttributes, 
                                       RsrcplnPlanAttributes originalAttributes,
                                       String operation, 
                                       RsrcplnBean bean,
                                       boolean inExecuteImmediate)
  {
    Vector    sqlVector;
    String    sqlString;
    String    activePlanName;
    boolean   autoSwitchPlans;


    sqlVector = new Vector();
    sqlString = "";
     
    if( operation.equals( "create" ) ||
        ( currentAttributes.autoSwitchPlans != originalAttributes.autoSwitchPlans ) ||
        ( currentAttributes.activated != originalAttributes.activated ) )
    {
      // the plan needs to be activated/de-activated
      activePlanName    = "";
      
      if( currentAttributes.activated )
         activePlanName    = currentAttributes.planName ;
      
      autoSwitchPlans   = currentAttributes.autoSwitchPlans ;
      
      // Creating an inactive plan still may need a switch_plan on the currently active plan when
      // only the scheduler switch flag differs; pre-10.2 databases have no such flag.
      if( operation.equals( "create" ) && !currentAttributes.activated )
      {
        // we are creating a plan that does not need to be activated;
        // only the "AllowSchedulerPlanSwitches" flag of the active plan may need a change
        if( operation.equals( "create" ) && ( currentAttributes.autoSwitchPlans != originalAttributes.autoSwitchPlans ) )
        {
          // nothing to do for pre-10.2 databases
          if (!bean.getDbVersionPre102())
          {
            String activePlan = bean.getActivePlan() ;
            sqlString = sqlString + getActivatePlanSQL( activePlan, autoSwitchPlans, bean );
          }
        }
      }
      else // editing flow
      {
        if( bean.getDbVersionPre102() )
          sqlString = sqlString + getPre102ActivatePlanSQL( activePlanName, bean, inExecuteImmediate );
        else
          sqlString = sqlString + getActivatePlanSQL( activePlanName, autoSwitchPlans, bean );
         
      }
    }
    
    if( !sqlString.equals( "" ) )
      sqlVector.addElement( sqlString ); 

    return sqlVector ;
}

  /**
   * Returns a PL/SQL statement to activate/de-activate a plan.
   * 
   * @return PL/SQL statement to activate/de-activate a plan
   * 
   * <p>
   * Only one plan can be active at any given time.
   */
  private String getActivatePlanSQL( String planName, boolean switchPlans, RsrcplnBean bean )
  {
    String     activatePlanSQL;
    String     activatePlanName;
    String     sid;
    String     quote;


    activatePlanSQL  = "";
    quote      = "'";
    
    sid = bean.getSID();
    
    activatePlanName = StringUtils.nullToEmpty( planName ) ;

    /*
    * If the plan name selected is called "FORCE:", then deactivate the
    * plan passed in.
    */
    if( activatePlanName.equals( "FORCE:" ) )
    {
      // set activatePlanName to an empty string
      activatePlanName    = new String();
    }

    activatePlanSQL = activatePlanSQL +    
                      dbms_rmgr + "switch_plan( " +
                      "plan_name => " + quote + escapeLiteral( activatePlanName, quote ) + quote + ", " +
                      "sid => " + quote + escapeLiteral( sid, quote ) + quote ;

    // the flag is only passed when scheduler plan switches are disallowed
    if( !switchPlans )
    {
      // The flag is passed only when switches are disallowed.
      activatePlanSQL = activatePlanSQL + ", allow_scheduler_plan_switches => FALSE" ;
    }

    activatePlanSQL = activatePlanSQL + " );\n" ;

    return activatePlanSQL ;
  }  
  
  /**
   * Returns a PL/SQL statement to activate/de-activate a plan prior to 10gR2.
   * 
   * @param newName       actual plan name
   * @param inExecuteImmediate - if the procedure is called from execute immediate it should use double quoting
   * 
   * @return PL/SQL statement to activate/de-activate a plan
   * 
   * <p>
   * Only one plan can be active at any given time.
   */
  private String getPre102ActivatePlanSQL( String newName, RsrcplnBean bean, boolean inExecuteImmediate )
  {
    String       prefix;
    String       sql;
    String       quote;


    prefix = "";

    sql = "ALTER SYSTEM SET resource_manager_plan";

    quote      = "'";

    if( inExecuteImmediate )
     {
      quote      = "''";
     }
    if( inExecuteImmediate )
    {
      // Inside execute immediate the whole ALTER SYSTEM text becomes a string literal, which is
      // why the quote is doubled above and the closing quote and semicolon are added below. For
      // plan A'B this writes ''A''''B'' inside the literal.
      prefix    = new StringBuffer().append( prefix ).append( "execute immediate '" ).toString();  
    }
    sql = new StringBuffer().append( prefix ).append( sql ).append( " = " ).append( quote ).append( escapeLiteral( newName, quote ) ).append( quote ).append( getSIDsql( bean, quote ) ).toString();
    if( inExecuteImmediate )
    {
      sql   = new StringBuffer().append( sql ).append( "';\n" ).toString();  
    }
    return sql;
  }
  
  /**
   * Returns if a sid is required.
   * 
   * @param bean          RsrcplnBean instance.
   */
  private boolean isSIDneeded( RsrcplnBean bean )
  {
    boolean isSIDneeded;
    
    isSIDneeded = false;
    
    // Only RAC-capable databases get a SID clause on ALTER SYSTEM.
    if( bean.isRACSupported() ) 
    {
      isSIDneeded = true;
    }

    return isSIDneeded;
  }

  /**
   * Returns required SIDs.
   * 
   * @param bean          RsrcplnBean instance.
   * @param quote         single quote symbol
   */
  private String getSIDsql( RsrcplnBean bean, String quote )
  {
    String     SIDsql;
    String     sid;


    SIDsql = "";

    if( isSIDneeded(bean) )
    {
      sid = bean.getSID();
      SIDsql = new StringBuffer().append( SIDsql ).append( " SID=" ).append( quote ).append( escapeLiteral( sid, quote ) ).append( quote ).toString();
    }

    return SIDsql;
  }
  
  
  /**
   * Returns the PLSQL statements for the pending area.
   * 
   * @param currentAttributes     current plan attributes.
   * @param originalAttributes    original plan attributes.
   * @param operation             create or update
   * @param bean                  RsrcplnBean instance.
   */
  private String getPendingAreaSQL( RsrcplnPlanAttributes currentAttributes,
                                    RsrcplnPlanAttributes originalAttributes,
                                    String operation,
                                    RsrcplnBean bean)
  {
    String               pendingAreaSQL;
    Vector               activatePlanSQLs;


    pendingAreaSQL   = "";

    pendingAreaSQL   = new StringBuffer().append( pendingAreaSQL )
                                         .append( getHeaderSQL( currentAttributes,originalAttributes, operation) )
                                         .append( getPlanDirectivesSQL( currentAttributes,originalAttributes, operation ) )
                                         .toString();
    
    // The BEGIN, clear/create and submit wrapper is added only when there is header or directive
    // SQL, so an update with no changes produces no pending-area work.
    if( 0 != pendingAreaSQL.length() ) 
    {
      pendingAreaSQL = new StringBuffer().append( getBeginPLSQL() )
                                         .append( getPreparePendingAreaSQL() )
                                         .append( pendingAreaSQL )
                                         .append( getSubmitPendingAreaSQL() ).toString();
    }

    // If version >= 10gR2, we will activate the plan inside pending area
    if ( !bean.getDbVersionPre102() )
    {
      // For 10gR2 and later, switch_plan is a PL/SQL call, so it is appended after the submit
      // call; if no directive or header change exists, a bare BEGIN is opened so the caller's END
      // still closes a valid block.
      activatePlanSQLs = getActivatePlanSQL( currentAttributes, originalAttributes, operation, bean, true );

      if( activatePlanSQLs.size() > 0 )
      {
        if( 0 == pendingAreaSQL.length() ) 
        {
          pendingAreaSQL = new StringBuffer().append( getBeginPLSQL() ).toString() ;
        }
      
        pendingAreaSQL = pendingAreaSQL + (String)activatePlanSQLs.elementAt( 0 );

      }
    }


    return pendingAreaSQL;
  }
    
  /**
   * Returns the PLSQL statement for create or update resource 
   * plans.
   * 
   * <p>
   * Before a plan can be created some of the things that need 
   * to be created are the plan directives and sub plans. When 
   * a plan directive or subplan is created the resource plan 
   * has to be updated once the group or subplan is created.
   *  
   * The plan can also be activated or de-activated. Only one 
   * plan can be active at any given time.
   * 
   * The procedures to create or update the plan directives is 
   * contained in the same PLSQL block as the procedure to 
   * create or update the ResourcePlan therefore the procedures 
   * must be called in a specific order.
   * 
   * 1. Clear the Pending Area to ensure current Pending data is
   *    flushed out
   * 2. Create the pending area before we can do work on it
   * 3. Create/Update the plan and plan directives
   * 4. Validate the changes, do this by submitting the
   *    pending area
   * 5. Activate or de-activate the plan
   * 
   * @param baseAdminObject     RsrcplnBean instance.
   * @param operation           create or update
   */
  private synchronized Vector getCreateEditSQL( BaseAdminObject baseAdminObject, String operation )
  {
    String                   pendingAreaSQL;
    String                   resultSQL;
    RsrcplnPlanBean          rsrcplnPlanBean;
    RsrcplnBean              rsrcplnBean;
    RsrcplnPlanAttributes    currentAttributes;
    RsrcplnPlanAttributes    originalAttributes;
    Vector                   activatePlanSQLs;
    Vector                   retVector;
    boolean                  inPendingArea;   
    
    
    resultSQL        = "";

    rsrcplnBean      = ( RsrcplnBean )baseAdminObject;
    rsrcplnPlanBean  = rsrcplnBean.getRsrcplnPlanBean();
    
    currentAttributes = (RsrcplnPlanAttributes)rsrcplnPlanBean.getCurrentAttributes();
    originalAttributes = (RsrcplnPlanAttributes)rsrcplnPlanBean.getOriginalAttributes() ;
    
    // set the plan name on all current directives
    updatePlanName( rsrcplnPlanBean );
    
    // set flags with information about whether an unlimited is used etc.
    m_isPre901 = rsrcplnPlanBean.getDbVersionPre901();
    m_isPre10 = rsrcplnPlanBean.getDbVersionPre10();
    m_hasUnlimited = rsrcplnPlanBean.hasUnlimited();
    
    pendingAreaSQL   = getPendingAreaSQL( currentAttributes,originalAttributes, operation, rsrcplnBean);
    
    // A non-empty pending-area string means a BEGIN was opened, so the block must be closed with
    // END here; when empty, only the standalone activation statements (if any) are returned.
    inPendingArea = 0 != pendingAreaSQL.length();

    activatePlanSQLs = new Vector();

    // for 10gR2 and later the activation is already part of the pending area SQL
    if( rsrcplnBean.getDbVersionPre102() )
    {
      // inPendingArea decides quoting: inside a PL/SQL block the ALTER SYSTEM must go through
      // execute immediate, while on its own it is returned as a plain statement.
      activatePlanSQLs = getActivatePlanSQL( currentAttributes, originalAttributes, operation, rsrcplnBean, inPendingArea );

      if ( inPendingArea && activatePlanSQLs.size() > 0 )
      {
        // Before 10gR2 the activation is appended after submit_pending_area inside the same block,
        // so it runs in the anonymous block with doubled quotes from execute immediate.
        pendingAreaSQL = pendingAreaSQL + (String)activatePlanSQLs.elementAt( 0 );
      }        
    }

    retVector = new Vector();

    if( inPendingArea )
    {
      // Create/Update the plan and return with one statement ; set resultSQL
      resultSQL = resultSQL + pendingAreaSQL + getEndPLSQL() ;
      
      retVector.addElement( resultSQL );
    }
    else{
      // at this point we can either only have one statement then, which turns
      // out to be an activate statement. 
      retVector.addAll( activatePlanSQLs );
    }
    
    return retVector ;
  }
  
  /**
   * Returns the PLSQL statement for create resource plans.
   * 
   *  @param      baseAdminObject     RsrcplnBean.
   */
  public String getCreateSQL( BaseAdminObject baseAdminObject )
  {
    Vector resultSQL;

    resultSQL = getCreateEditSQL( baseAdminObject, "create" ) ;
    
    // Only the first statement is returned; with no changes an empty string results.
    if ( resultSQL.size() > 0 )
    {
      return (String)resultSQL.elementAt(0) ;
    }
    else
      return "";
  }  

  /**
   * Returns the PLSQL statement for update resource plans.
   * 
   * @param      baseAdminObject     RsrcplnBean.
   */
  public String getEditSQL(BaseAdminObject baseAdminObject )
  {
    Vector resultSQL;

    resultSQL = getCreateEditSQL( baseAdminObject, "update" );
    
    if ( resultSQL.size() > 0 )
    {
      return (String)resultSQL.elementAt(0) ;
    }
    else
      return "";
  }
  
  /**
   * Returns the PLSQL statement for resourceplan definition.
   * 
   * @return PLSQL statement for resourceplan definition
   */
  private String getRsrcplnPlanDefinitionSQL(RsrcplnBean rsrcplnBean)
  {
    String                  rsrcplnPlanDefinitionSQL;
    RsrcplnPlanBean         rsrcplnPlanBean;


    rsrcplnPlanDefinitionSQL  = "";
    rsrcplnPlanBean           = rsrcplnBean.getRsrcplnPlanBean();


    if(null != rsrcplnPlanBean)
    {
       rsrcplnPlanDefinitionSQL = rsrcplnPlanBean.getCreateSQL();
    }

    return rsrcplnPlanDefinitionSQL;
  }

  /**
   * Returns the Vector with SQL statement needed to 
   * modify resource plan.
   * 
   * @param      baseAdminObject     RsrcplnBean.
   */
  public Vector getEditSQLs( BaseAdminObject baseAdminObject )
  {
    return getCreateEditSQL( baseAdminObject, "update" );
  }

  /**
   * Returns the Vector with SQL statement needed to 
   * modify resource plan.
   * 
   * @return Vector with SQL statement to modify resource plan
   */
  private Vector getRsrcplnPlanSQL(RsrcplnBean rsrcplnBean)
  {
    RsrcplnPlanBean             rsrcplnPlanBean;
    Vector                      rsrcplnPlanSQLs;

    rsrcplnPlanSQLs             = null;
    rsrcplnPlanBean             = rsrcplnBean.getRsrcplnPlanBean();

    if(null != rsrcplnPlanBean)
    {
      rsrcplnPlanSQLs = rsrcplnPlanBean.getEditSQLs();
    }

    // An absent plan bean or a null result both give an empty vector, so callers never receive
    // null.
    if(null == rsrcplnPlanSQLs)
    {
      rsrcplnPlanSQLs = new Vector();
    }

    return rsrcplnPlanSQLs;
  }

  /**
   * Returns the Vector with SQL statement needed to 
   * drop the resource plan.
   * 
   * @param      baseAdminObject     RsrcplnBean.
   */
  public Vector getDropSQLs(DBObject baseAdminObject)
  {
    Vector                      rsrcplnDeleteSQLs;

    rsrcplnDeleteSQLs = new Vector();
    
    rsrcplnDeleteSQLs.addElement(getDropSQL(baseAdminObject));

    return rsrcplnDeleteSQLs;
  }


  /**
   * Returns the PLSQL statement for dropping a resource plan.
   * 
   * @param      baseAdminObject     RsrcplnBean.
   */
  private String getDropSQL( DBObject baseAdminObject )
  {
    RsrcplnBean    rsrcplnBean;
    String         resultSQL;
    
    
    resultSQL = "";
    
    // Need to first update the pending area and set this as current.
    // Delete the plan.
    // And then submit the pending area.
    // The above operations are done in a single PL/SQL code block
    rsrcplnBean      = ( RsrcplnBean )baseAdminObject;
    
    if( null == rsrcplnBean )
      return resultSQL;
    
    // Drop clears and recreates the pending area, deletes the plan and submits in one block; a
    // null bean gives an empty string.
    resultSQL = resultSQL + 
                getBeginPLSQL() + getPreparePendingAreaSQL() +
                dbms_rmgr + "delete_plan( plan=> " + 
                "'" + escapeLiteral( rsrcplnBean.getName(), "'" ) + "'" + " );\n" +
                getSubmitPendingAreaSQL() +  getEndPLSQL() ;

    return resultSQL ;

  }

  private void updatePlanName( RsrcplnPlanBean rsrcplnPlanBean )
  {

       Vector currentDirectives = ((RsrcplnPlanAttributes)rsrcplnPlanBean.getCurrentAttributes()).selDirectives ;
       String planName = rsrcplnPlanBean.getPlanName();
      
       Enumeration directivesList = currentDirectives.elements() ;
      for( ; directivesList.hasMoreElements() ; )
      {
        ((RsrcplnDirectiveAttributes)directivesList.nextElement()).plan= planName;
      }

    return;
  }

}
