/*
 * Names the values of the request's event parameter. A controller compares the incoming value with
 * these using equals, so a match is exact and case-sensitive. Each value here is distinct, so no
 * two handlers can claim one request.
 */
package oracle.sysman.db.net;

public class EventNames
{
  /**
   * The administration controller uses this as the event parameter when it builds its own page
   * URL, which serves as the cancel and error return.
   */
  public final static String ADMIN       = "admin";
  public final static String ACTION       = "action";
  public final static String CREATE       ="create";
  public final static String EDIT         ="edit";
  public final static String DO_DELETE    ="doDelete";
  public final static String DELETE       ="delete";
  public final static String ADD          ="add";
  public final static String CANCEL       ="cancel";
  public final static String OK           ="ok";
  public final static String GOTO         = "goto";
  public final static String FINISH       ="finish";
  public final static String GO           ="go";
  public final static String SORT         ="sort";
  public final static String APPLY        = "apply";
  public final static String REVERT       ="revert";
  public final static String STOP         ="stop";
  public final static String START        ="start";
  public static final String RESTART      ="restart";
  public static final String CREATE_LIKE  ="createLike";

  /**
   * Appended as "?event=redisplay" to the listener, local-services and directory-services paths
   * when the configure step forwards to them.
   */
  public final static String REDISPLAY     = "redisplay";
  public final static String SEARCH = "search";
  public final static String CLEAR = "clear";
  public final static String SHOW = "show";
  public final static String HIDE = "hide";

  public final static String REORDER = "reorder";
  /**
   * Starts the administration controller's configure handling for the selected Oracle home.
   */
  public final static String CONFIGURE = "configure";

  public final static String LSN_APPLY_OPTION = "lsnApplyOption";
  public final static String LSN_TARGET_STATUS_CHANGE = "lsnTStateChange";
  public final static String LSN_TARGET_ADMIN = "lsnTAdmin";

  public final static String VIEW_DETAIL = "viewDetail";
  public final static String SWITCH_TO_SIMPLE_SEARCH = "toSimpleSearch";
  public final static String SWITCH_TO_ADVANCED_SEARCH = "toAdvancedSearch";
  public static final String CHANGE_PROTOCOL = "changeProtocol";
}
