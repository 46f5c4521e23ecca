/*
 * Holds one resource plan directive as public fields and exposes them as numbered table columns
 * for the editing screens. Each constructor records whether limits may be UNLIMITED and then calls
 * initializeLimits, so that flag decides whether an unset limit starts at -1 or 0. The helper
 * methods convert between the stored ints and the text shown in tables: -1 becomes UNLIMITED only
 * when the flag is set, and percent values outside 0..100 show as NULL. Static helpers find a
 * directive by its group_or_subplan name in a Vector, add a missing OTHER_GROUPS entry, and sort a
 * list by that name.
 */
package oracle.sysman.emo.adm.instance.rsrcpln;

import java.util.Collections;
import java.util.Enumeration;
import java.util.Vector;

import oracle.sysman.emSDK.admObj.ComponentAttributes;
import oracle.sysman.emo.adm.instance.rsrcutil.ColumnComparison;
import oracle.sysman.emo.adm.instance.rsrcutil.StringComparator;

/**
 *  Bean that provides access to Directive Properties
 */
public class RsrcplnDirectiveAttributes extends ComponentAttributes implements ColumnComparison
{
  //tabular column indecies
  public final static int GROUP_SUBPLAN_COL=0;
  /**
   * Column indices run without gaps from 0 to 23, and getColumnObject maps each one to a single
   * field; any index outside this range makes getColumnObject return null.
   */
  public final static int CPU_P1_COL = GROUP_SUBPLAN_COL+1;
  public final static int CPU_P2_COL = GROUP_SUBPLAN_COL+2;
  public final static int CPU_P3_COL = GROUP_SUBPLAN_COL+3;
  public final static int CPU_P4_COL = GROUP_SUBPLAN_COL+4;
  public final static int CPU_P5_COL = GROUP_SUBPLAN_COL+5;
  public final static int CPU_P6_COL = GROUP_SUBPLAN_COL+6;
  public final static int CPU_P7_COL = GROUP_SUBPLAN_COL+7;
  public final static int CPU_P8_COL = GROUP_SUBPLAN_COL+8;
  public final static int PARALLEL_DEGREE_LIMIT_P1 = GROUP_SUBPLAN_COL+9;
  public final static int ACTIVE_SESS_POOL_P1 = GROUP_SUBPLAN_COL+10;
  public final static int QUEUEING_P1 = GROUP_SUBPLAN_COL+11;
  public final static int SWITCH_GROUP = GROUP_SUBPLAN_COL+12;
  public final static int SWITCH_TIME = GROUP_SUBPLAN_COL+13;
  public final static int SWITCH_ESTIMATE = GROUP_SUBPLAN_COL+14;
  public final static int MAX_EST_EXEC_TIME = GROUP_SUBPLAN_COL+15;
  public final static int UNDO_POOL = GROUP_SUBPLAN_COL+16;
  public final static int SESSIONS_PER_USER = GROUP_SUBPLAN_COL+17;
  public final static int CPU_PER_STATEMENT = GROUP_SUBPLAN_COL+18;
  public final static int IDLE_TIME = GROUP_SUBPLAN_COL+19;
  public final static int PRIVATE_SGA = GROUP_SUBPLAN_COL+20;
  public final static int MAX_IDLE_TIME = GROUP_SUBPLAN_COL+21;
  public final static int MAX_IDLE_BLOCKER_TIME = GROUP_SUBPLAN_COL+22;
  public final static int USE_TIME_IN_CALL = GROUP_SUBPLAN_COL+23;

  /**
   * Starting share for each of the eight cpu_pN fields; initializeLimits leaves these unchanged.
   */
  public final static int CPU_DEFAULT = 0; 

  public String plan="";
  public String group_or_subplan="";
  public String comments=""; 
  public int cpu_p1 = CPU_DEFAULT;
  public int cpu_p2 = CPU_DEFAULT;
  public int cpu_p3 = CPU_DEFAULT;
  public int cpu_p4 = CPU_DEFAULT;
  public int cpu_p5 = CPU_DEFAULT;
  public int cpu_p6 = CPU_DEFAULT;
  public int cpu_p7 = CPU_DEFAULT;
  public int cpu_p8 = CPU_DEFAULT;

  /**
   * In every constructor, initializeLimits replaces the -1 initializers on the limit fields below,
   * so the real starting value is -1 or 0 depending on hasUnlimited.
   */
  public int parallel_degree_limit_p1 = -1;
  public int active_sess_pool_p1 = -1;
  public int queueing_p1 = -1;

  public String switch_group = "";
  public int switch_time = -1;
  /**
   * getColumnObject and equals call methods on this field and on use_time_in_call, so both must
   * stay non-null.
   */
  public Boolean switch_estimate = new Boolean(false);

  public int max_est_exec_time = -1;

  public int undo_pool = -1;
  public int sessions_per_user = -1;
  public int cpu_per_statement = -1;
  public int idle_time = -1;
  public int private_sga = -1;

  public int max_idle_time = -1;

  public int max_idle_blocker_time = -1;

  public Boolean use_time_in_call = new Boolean(false);

  /**
   * private_memory_target and undo_quota have no table column, are not reset by initializeLimits
   * and are not compared by equals, so they stay at -1 unless assigned directly.
   */
  public int private_memory_target = -1;
  public int undo_quota = -1;

  public String group_directive = "DEFAULT_DIRECTIVE";

  private boolean m_isPlan = false;
  /**
   * When true, -1 means UNLIMITED: getIntAsString shows it as that word, getStringAsInt accepts
   * the word, and the lowest stored limit is -1 instead of 0.
   */
  private boolean m_hasUnlimited = false;

  /**
   * Each constructor sets the flag before calling initializeLimits, because initializeLimits reads
   * the flag to choose the starting value.
   */
  public RsrcplnDirectiveAttributes( boolean hasUnlimited ) {
    super();
    setHasUnlimited( hasUnlimited );
    initializeLimits();
  }
           
  public RsrcplnDirectiveAttributes( String _plan, boolean hasUnlimited ) {
    super();
    plan = _plan;
    setHasUnlimited( hasUnlimited );
    initializeLimits();
  }

  public RsrcplnDirectiveAttributes( String _plan, String _group_or_subplan, boolean hasUnlimited ) {
    super();
    plan = _plan;
    group_or_subplan = _group_or_subplan;
    setHasUnlimited( hasUnlimited );
    initializeLimits();
  }

  private void setHasUnlimited( boolean hasUnlimited ) {
    m_hasUnlimited = hasUnlimited;
  }

  /**
   * Sets all Integer limits to their well known initial values.
   */
  public void initializeLimits() {
    // Example: with hasUnlimited true, every limit below starts at -1, which displays as
    // UNLIMITED; with false, they all start at 0.
    int value = m_hasUnlimited ? -1 : 0;
    parallel_degree_limit_p1 = value;
    active_sess_pool_p1 = value;
    queueing_p1 = value;
    switch_time  = value;
    max_est_exec_time = value;
    undo_pool = value;
    sessions_per_user = value;
    cpu_per_statement = value;
    idle_time = value;
    private_sga = value;
    max_idle_time = value;
    max_idle_blocker_time = value;
  }
  
  /**
   * Called by the Models to obtain the tabular columns.
   */
  public Object getColumnObject( int column ) {
    Object o =null;
    // Every branch builds a new wrapper or String, so a caller can't change this object through
    // the returned value.
    switch ( column ) {
    case GROUP_SUBPLAN_COL:  o = group_or_subplan; break;
    case CPU_P1_COL: o = new Integer( cpu_p1); break;
    case CPU_P2_COL: o = new Integer(cpu_p2); break;
    case CPU_P3_COL: o = new Integer(cpu_p3); break;
    case CPU_P4_COL: o = new Integer(cpu_p4); break;
    case CPU_P5_COL: o = new Integer(cpu_p5); break;
    case CPU_P6_COL: o = new Integer(cpu_p6); break;
    case CPU_P7_COL: o = new Integer(cpu_p7); break;
    case CPU_P8_COL: o = new Integer(cpu_p8); break;
    case PARALLEL_DEGREE_LIMIT_P1: o = new Integer(parallel_degree_limit_p1); break;
    case ACTIVE_SESS_POOL_P1: o = new Integer(active_sess_pool_p1); break;
    case QUEUEING_P1: o = new Integer(queueing_p1); break;
    case SWITCH_GROUP: 
      // A null switch_group is replaced by an empty string in the field itself, so this getter
      // also repairs the object and this column never returns null.
      if( null == switch_group ){
        switch_group = new String(""); 
      }
      o = new String(switch_group);
      break;
    case SWITCH_TIME: o = new Integer(switch_time); break;
    case SWITCH_ESTIMATE: o = new Boolean(switch_estimate.booleanValue()); break;
    case MAX_EST_EXEC_TIME: o = new Integer(max_est_exec_time); break;
    case UNDO_POOL: o = new Integer(undo_pool); break;
    case SESSIONS_PER_USER: o = new Integer(sessions_per_user); break;
    case CPU_PER_STATEMENT: o = new Integer(cpu_per_statement); break;
    case IDLE_TIME: o = new Integer(idle_time); break;
    case PRIVATE_SGA: o = new Integer(private_sga); break;
    case MAX_IDLE_TIME: o = new Integer(max_idle_time); break;
    case MAX_IDLE_BLOCKER_TIME: o = new Integer(max_idle_blocker_time); break;
    case USE_TIME_IN_CALL: o = new Boolean(use_time_in_call.booleanValue()); break;
    }

    return o;
  }
  
  /** Copies this object, giving the copy its own Boolean fields. */
  public Object clone() {
    Object o = null;
    RsrcplnDirectiveAttributes dp = ((RsrcplnDirectiveAttributes) super.clone());
    dp.switch_estimate = new Boolean(this.switch_estimate.booleanValue());
    dp.use_time_in_call = new Boolean(this.use_time_in_call.booleanValue());
    return (o = dp);
  }

  /** Compares all attributes of two directives. */
  public boolean equals( Object o ){
    if(null == o ) return false;
    if(this == o ) return true;
    if(! (o instanceof RsrcplnDirectiveAttributes) )return false;

    RsrcplnDirectiveAttributes dp = (RsrcplnDirectiveAttributes)o;

    // Strings are compared through stringRefEquals so that two nulls match, ints by value, and the
    // Boolean flags with equals, which needs this object's flags to be non-null. m_isPlan,
    // m_hasUnlimited, group_directive, private_memory_target and undo_quota are not compared.
    if(!stringRefEquals(plan, dp.plan))return false;
    if(!stringRefEquals(group_or_subplan, dp.group_or_subplan ))return false;
    if(!stringRefEquals(comments, dp.comments ))return false;

    if( cpu_p1 != dp.cpu_p1 )return false;
    if( cpu_p2 != dp.cpu_p2 )return false;
    if( cpu_p3 != dp.cpu_p3 )return false;
    if( cpu_p4 != dp.cpu_p4 )return false;
    if( cpu_p5 != dp.cpu_p5 )return false;
    if( cpu_p6 != dp.cpu_p6 )return false;
    if( cpu_p7 != dp.cpu_p7 )return false;
    if( cpu_p8 != dp.cpu_p8 )return false;
    if( parallel_degree_limit_p1 != dp.parallel_degree_limit_p1 )return false;
    if( active_sess_pool_p1 != dp.active_sess_pool_p1 )return false;
    if( queueing_p1 != dp.queueing_p1 )return false;
    if(!stringRefEquals(switch_group, dp.switch_group))return false;
    if( switch_time != dp.switch_time )return false;
    if( ! switch_estimate.equals( dp.switch_estimate ) )return false;
    if( max_est_exec_time != dp.max_est_exec_time )return false;
    if( max_est_exec_time != dp.max_est_exec_time )return false;
    if( max_est_exec_time != dp.max_est_exec_time )return false;
    if( undo_pool != dp.undo_pool )return false;
    if( sessions_per_user != dp.sessions_per_user )return false;
    if( cpu_per_statement != dp.cpu_per_statement )return false;
    if( idle_time != dp.idle_time )return false;
    if( private_sga != dp.private_sga )return false;
    if( max_idle_time != dp.max_idle_time )return false;
    if( max_idle_blocker_time != dp.max_idle_blocker_time )return false;
    if( ! use_time_in_call.equals( dp.use_time_in_call ) )return false;

    return true;
  }

  /** String objects are equal if they are both null  or both equal strings.*/
  private boolean stringRefEquals(String str1, String str2){
    // Example: (null, null) gives true, (null, "") gives false, and ("A", "A") gives true.
    boolean returnval = false;
    if(null == str1 && null == str2 )returnval = true;
    else if(null != str1 && null != str2 ){
      if(str1.equals(str2))returnval = true;
    }
    return returnval;
  }
  
  /**
   * Gets the index of this directive in the supplied Vector
   *
   * @param directives the directive vector to search 
   * @return the index where found, or -1 if not found
   */
  public int getDirectiveIndex( Vector directives ) {
    return getDirectiveIndex(directives, group_or_subplan);
  }

  /**
   * Gets the index of the  directive in the supplied Vector where the
   * directive name matches the target directive
   *
   * @param directives the directive vector to search 
   * @param target_name the directive name to find
   * @return the index where found, or -1 if not found
   */
  public static int getDirectiveIndex( Vector directives, String target_name ){
      
    // A null Vector or a null name returns -1 without searching.
    if(null == directives || null == target_name ) return -1;

    boolean stillLooking = true;
    int index = 0;
    String testString;

    Enumeration elms = directives.elements();
    RsrcplnDirectiveAttributes dp = null; 
    // index counts the directives passed before the first one whose group_or_subplan equals
    // target_name, so with duplicates the first match wins. Every element must be a
    // RsrcplnDirectiveAttributes, or the cast fails.
    while (stillLooking && elms.hasMoreElements()) 
    {
        dp = (RsrcplnDirectiveAttributes)elms.nextElement();
        testString = dp.group_or_subplan;
        if(target_name.equals(testString)){ 
          stillLooking = false;
        }else index++;
    }

    // If nothing matched, the loop ran off the end and index equals the size (3 for a
    // three-element Vector), which is turned into -1.
    if(directives.size() == index)index = -1;

    return index;
  }
  
  /** 
   * Adds the OTHER_GROUPS directive (if not present) and sorts the list.
   *
   * @param directives the directive vector to search and possibly add to
   * @param planName the Resource Plan name
   * @param hasUnlimited whether limits may be unlimited
   * @return the updated directive list
   */
  public static Vector forceOtherGroups(Vector directives,String planName, boolean hasUnlimited) {
    // The Vector passed in is changed and returned; a new one is made only when null was passed.
    Vector newdir=directives;

    if(null ==newdir){
      newdir = new Vector();
    }
    if( -1 == getDirectiveIndex( newdir, "OTHER_GROUPS" ) )
    {
      newdir.addElement( new RsrcplnDirectiveAttributes(planName, "OTHER_GROUPS", hasUnlimited ));
      // Sorting happens only when OTHER_GROUPS was added, so a list that already has it keeps its
      // order.
      sort(newdir);
    }
    return newdir;
  }

  public static Vector sort( Vector directives ){
    // Sorts in place by the group_or_subplan column and returns the same Vector.
    Collections.sort(directives, new StringComparator(GROUP_SUBPLAN_COL));   
    return directives;
  }

  /**
   * Converts a stored limit for display. Example: with hasUnlimited, -1 gives "UNLIMITED" and -5
   * gives 0; without it, -1 and -5 both give 0; 7 gives 7 in either case.
   */
  public Object getIntAsString( int i ){
    Object o = new Integer(i);
    if( m_hasUnlimited && 
        ( -1 == i )) {
      o = new String( "UNLIMITED" );
    }
    else if(0 > i ) {
      o = new Integer(0);
    }
    return o;
  }
  
  public int getStringAsInt( String str_i ){

    // Parses an entered limit and clamps it from below: at -1 when hasUnlimited is set, at 0
    // otherwise; empty or null text gives that floor. Example with hasUnlimited: "", "unlimited"
    // in any case, and "-4" all give -1, while "30" gives 30. Without it, "-4" gives 0, and
    // "UNLIMITED" reaches Integer.parseInt and throws NumberFormatException, as any non-numeric
    // text does.
    int planvalue = 0;
    int i = planvalue;
    if( m_hasUnlimited ) {
      planvalue = -1;
    }
    if(null == str_i || 0 == str_i.length() ){
      i = planvalue;
    }  
    else {
      if( m_hasUnlimited &&
          (0 == str_i.compareToIgnoreCase("UNLIMITED") ) ) {
        i = planvalue;
      }
      else  {
        i = Integer.parseInt(str_i);
        if(planvalue > i )i = planvalue;
      }
    }
    return i;
  }

  /**
   * Values 0 to 100 come back as an Integer; any other value, such as -1 or 101, comes back as the
   * text "NULL".
   */
  public Object getIntAsPctObject( int i ) {
    Object o = new Integer(i);
    if(0 > i || 100 < i ) {
      o = new String("NULL");
    }
    return o;
  }
  
  public int getPctStringAsInt( String str_i ){

    // Reverse of getIntAsPctObject: empty text, null or exactly "NULL" gives -1, and numbers below
    // -1 are raised to -1. No upper bound is applied, so "150" gives 150, and non-numeric text
    // throws NumberFormatException.
    int pctvalue = 0;
    if(null == str_i || 0 == str_i.length() ){
      pctvalue = -1;
    }  
    else {
      if(str_i.equals("NULL") ){
        pctvalue = -1;
      }
      else  {
        pctvalue = Integer.parseInt(str_i);
        if( -1 > pctvalue )pctvalue = -1;
      }
    }
    return pctvalue;
  }
  
  public boolean getIsPlan(){
    return m_isPlan;
  }

  public void setIsPlan(boolean isPlan){
    m_isPlan = isPlan;
  }
}
