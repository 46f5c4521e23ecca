/*
 * Drives the web pages for viewing and changing the rules in a stream's positive or negative rule
 * set. onEvent maps each request's event name to a handler. The handler reads request parameters,
 * calls RulesCommandHandler over the database connection, refreshes the cached RuleSet table from
 * getRulesInRuleSet (element 2 of its result holds the rows), and returns the page path to forward
 * to. Handlers share state through instance fields: onViewRuleSet fills the stream, rule set name,
 * owner and type, and getSelectedRule fills ruleName, so the create, edit, remove and delete
 * events rely on a rule set having been viewed first. Per-user list beans for schemas, tables,
 * subsets and rules are cached under a key ending in the database user name, and
 * setRequestAttributes publishes beans, titles and URLs for whichever page is being rendered.
 */
package oracle.sysman.db.adm.dist.streams;

import java.io.IOException;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.beans.table.MultipleSelectionBean;
import oracle.cabo.ui.data.ServletRequestDataSet;
import oracle.sysman.db.adm.DBObjectLinkFactory;
import oracle.sysman.db.util.ParamUtil;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.dist.streams.rules.RuleList;
import oracle.sysman.emo.dist.streams.rules.RuleSet;
import oracle.sysman.emo.dist.streams.rules.RuleSetDataSource;
import oracle.sysman.emo.dist.streams.rules.RuleSetUIDataSource;
import oracle.sysman.emo.dist.streams.rules.RulesCommandHandler;
import oracle.sysman.emo.dist.streams.rules.SchemaList;
import oracle.sysman.emo.dist.streams.rules.SubsetList;
import oracle.sysman.emo.dist.streams.rules.TableList;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

public class RulesController extends StreamsController
{
   //Identification Variables
   private static final Category s_log = Category.getInstance("eml.streams");
   /**
    * Copied from the ctxType, type and target request parameters each time onViewRuleSet runs.
    * otype and otarget are later put into the manual-rule and function-search URLs that
    * setRequestAttributes builds, so those pages depend on a rule set view having happened first.
    */
   String ctxType = null;
   String otype   = null;
   String otarget = null;
   /**
    * Localized label of the rule-type filter last chosen in onSearchViewRules.
    * setRequestAttributes republishes it as the selected attribute on the rule set page, so the
    * filter choice survives later requests that do not search.
    */
   String selected = null;

   /**
    * Obtained lazily from RulesCommandHandler.getInstance() by many handlers. onOkEditRule,
    * onOkUserRule, onOkSubsetRule, onOkTableRule and onOkSchemaRule call it without that check, so
    * they rely on an earlier event such as viewRuleSet having set it.
    */
   RulesCommandHandler handler = null;

   /**
    * Name of the rule set being shown, taken from element 0 of getRulesInRuleSet in onViewRuleSet
    * and cleared at the start of every view. It appears in page titles and in the remove
    * confirmation text, and it names the target of addRule and removeRule.
    */
   String ruleSetName      = null;
   String negativeRuleSetName = null;
   /**
    * Owner of that rule set, from element 1 of the same result. onOkRemoveRule joins it with the
    * name as owner.name, and the add handlers pass it alongside the name to addRule.
    */
   String ruleSetOwner     = null;
   /**
    * The rule_type parameter of the last view. getTitle, setRequestAttributes and onOkDeleteRule
    * compare it case-insensitively with positive and negative. It is also passed to the handler's
    * create calls and to every getRulesInRuleSet refresh.
    */
   String ruleSetType      = null;
   /**
    * The selected rule in quoted two-part form, for example "R1"."S1", built by getSelectedRule.
    * onEditRule splits it back into its two names; the remove, delete and confirmation-message
    * code use it unchanged.
    */
   String ruleName         = null;

   /**
    * Stream type and name from the last view. Together with ruleSetType they form the key that
    * every refresh passes to getRulesInRuleSet. setRequestAttributes also checks streamType
    * against apply and propagation.
    */
   String streamName       = null;
   String streamType       = null;
   String instanceName     = null;

   //Create Rule Pages variables
   String newRuleType      = null;
   String newUDC           = null;
   boolean newDMLChanges      = false;
   boolean newDDLChanges      = false;
   /**
    * At most one of these six flags is true after onHide or onShow recognizes the rule_type
    * parameter. An absent or unrecognized rule_type leaves the flags as the previous call set
    * them, so the earlier section stays selected.
    */
   boolean newGlobal          = false;
   boolean newSchema          = false;
   boolean newTable           = false;
   boolean newSubset          = false;
   boolean newMesg            = false;
   boolean newMesgProp        = false;

   // Maintain the state of the checkboxes (DML & DDL)
   boolean isDMLSelected = true;
   boolean isDDLSelected = false;

   /**
    * Used bare as the controller path for URLUtil.getURL in the confirmation and default URLs.
    * With a leading slash it forms the page paths below, which are compared with
    * pageInfo.getFileName() and with the pageName parameter.
    */
   private static final String baseURL = "database/dist/streams/rules";

   public static final String PAGE_FORWARD_ATTR = "fwdRqd";

   //cached listbeans
   public static final String SCHEMA_LIST_BEAN    = "schemaListBean";
   public static final String TABLE_LIST_BEAN     = "tableListBean";
   public static final String SUBSET_LIST_BEAN    = "subsetListBean";
   public static final String RULE_LIST_BEAN      = "ruleListBean";

   //pages
   //Different rule set pages
   public static final String RULE_SET_PAGE        = "/"+baseURL+"/viewRuleSet";
   public static final String EDIT_RULE_PAGE       = "/"+baseURL+"/editRule";
   public static final String REMOVE_CONF_PAGE     = "/"+baseURL+"/removeConf";
   public static final String DELETE_CONF_PAGE     = "/"+baseURL+"/deleteConf";
   public static final String CREATE_RULE_PAGE     = "/"+baseURL+"/createRule";
   public static final String ADD_RULE_PAGE        = "/"+baseURL+"/addRule";
   public static final String SCHEMA_RULE_PAGE     = "/"+baseURL+"/schemaRule";
   public static final String TABLE_RULE_PAGE      = "/"+baseURL+"/tableRule";
   public static final String SUBSET_RULE_PAGE     = "/"+baseURL+"/subsetRule";
   public static final String MESG_RULE_PAGE       = "/"+baseURL+"/messageRule";
   public static final String MESG_PROP_RULE_PAGE  = "/"+baseURL+"/messagePropRule";
   public static final String CREATE_USER_RULE_PAGE= "/"+baseURL+"/createUserRule";

   //events
   private static String VIEW_RULE_SET = "viewRuleSet";
   private static String EDIT_RULE = "editRule";
   private static String OK_EDIT_RULE = "okEditRule";
   private static String CANCEL_EDIT_RULE = "cancelEditRule";
   private static String REMOVE_RULE = "removeRule";
   private static String OK_REMOVE_RULE = "okRemoveRule";
   private static String CANCEL_REMOVE_RULE = "cancelRemoveRule";
   private static String DELETE_RULE = "deleteRule";
   private static String OK_DELETE_RULE = "okDeleteRule";
   private static String CANCEL_DELETE_RULE = "cancelDeleteRule";
   private static String CREATE_RULE = "createRule";
   private static String CANCEL_CREATE_RULE = "cancelCreateRule";
   private static String OK_CREATE_RULE = "okCreateRule";
   private static String ADD_RULE = "addRule";
   private static String OK_ADD_RULE = "okAddRule";
   private static String CANCEL_ADD_RULE = "cancelAddRule";
   private static String HIDE = "hide";
   private static String SHOW = "show";
   private static String OK_SCHEMA_RULE = "okSchemaRule";
   private static String CANCEL_SCHEMA_RULE = "cancelSchemaRule";
   private static String OK_TABLE_RULE = "okTableRule";
   private static String CANCEL_TABLE_RULE = "cancelTableRule";
   private static String OK_SUBSET_RULE = "okSubsetRule";
   private static String CANCEL_SUBSET_RULE = "cancelSubsetRule";
   private static String SEARCH_SCHEMA = "searchSchema";
   private static String SEARCH_TABLE = "searchTable";
   private static String SEARCH_RULES = "searchRules";
   private static String OK_MESG_RULE = "okMesgRule";
   private static String CANCEL_MESG_RULE = "cancelMesgRule";
   private static String OK_MESG_PROP_RULE = "okMesgPropRule";
   private static String CANCEL_MESG_PROP_RULE = "cancelMesgPropRule";
   private static String CREATE_USER_RULE = "createUserRule";
   private static String CANCEL_USER_RULE = "cancelUserRule";
   private static String OK_USER_RULE = "okUserRule";
   private static String SEARCH_VIEW_RULES = "searchViewRules";
   private static String MESSAGE_CLICKED = "messageClicked";
   private static String MESSAGE_P_CLICKED = "messagePropClicked";
   private static String SUBSET_CLICKED = "subsetClicked";
   private static String GLOBAL_CLICKED = "globalClicked";
   private static String SCHEMA_CLICKED = "schemaClicked";
   private static String TABLE_CLICKED = "tableClicked";

   /**
    * Each is filled on first use by the conditional expressions that pass its getName() to
    * NLSUtil.getBundle. A missing resource class surfaces as NoClassDefFoundError from loadClass.
    */
   static Class rulesMsgClass;
   static Class streamsMsgClass;
   static Class strmSetupMsgClass;
   static Class dbObjectMsgClass;

   //Event mapping for individual rule type pages
   protected String onEvent( String event, PageInfo pageInfo )
          throws ServletException, IOException
   {
      // Matches the event with a chain of equals calls, so event must not be null. Each branch
      // returns whatever page path its handler chose, which may be the pageName parameter on
      // error.
      if (s_log.isDebugEnabled()) s_log.debug("RulesController :: onEvent => IN");

      String forward = null;
      if (event.equals(VIEW_RULE_SET))
      {
         forward = onViewRuleSet(pageInfo);
      }
      else if (event.equals(MESSAGE_CLICKED) || event.equals(MESSAGE_P_CLICKED) ||
               event.equals(SUBSET_CLICKED)  || event.equals(TABLE_CLICKED) ||
               event.equals(SCHEMA_CLICKED)  || event.equals(GLOBAL_CLICKED))
      {
         forward = handleClick(pageInfo);
      }
      else if (event.equals(EDIT_RULE))
      {
         forward = onEditRule(pageInfo);
      }
      else if (event.equals(OK_EDIT_RULE))
      {
         forward = onOkEditRule(pageInfo);
      }
      else if (event.equals(HIDE))
      {
         forward = onHide(pageInfo);
      }
      else if (event.equals(CANCEL_USER_RULE))
      {
         forward = onCancelUserRule(pageInfo);
      }
      else if (event.equals(CANCEL_EDIT_RULE))
      {
         forward = onCancelEditRule(pageInfo);
      }
      else if (event.equals(OK_USER_RULE))
      {
         forward = onOkUserRule(pageInfo);
      }
      else if (event.equals(SHOW))
      {
         forward = onShow(pageInfo);
      }
      else if (event.equals(ADD_RULE))
      {
         forward = onAddRule(pageInfo);
      }
      else if (event.equals(OK_ADD_RULE))
      {
         forward = onOkAddRule(pageInfo);
      }
      else if (event.equals(CANCEL_ADD_RULE))
      {
         forward = onCancelAddRule(pageInfo);
      }
      else if (event.equals(OK_CREATE_RULE))
      {
         forward = onOkCreateRule(pageInfo);
      }
      else if (event.equals(CREATE_USER_RULE))
      {
         forward = onCreateUserRule(pageInfo);
      }
      else if (event.equals(CANCEL_CREATE_RULE))
      {
         forward = onCancelCreateRule(pageInfo);
      }
      else if (event.equals(CANCEL_MESG_RULE))
      {
         forward = onCancelMesgRule(pageInfo);
      }
      else if (event.equals(CANCEL_MESG_PROP_RULE))
      {
         forward = onCancelMesgPropRule(pageInfo);
      }
      else if (event.equals(CANCEL_SCHEMA_RULE))
      {
         forward = onCancelSchemaRule(pageInfo);
      }
      else if (event.equals(CANCEL_TABLE_RULE))
      {
         forward = onCancelTableRule(pageInfo);
      }
      else if (event.equals(CANCEL_SUBSET_RULE))
      {
         forward = onCancelSubsetRule(pageInfo);
      }
      else if (event.equals(OK_TABLE_RULE))
      {
         forward = onOkTableRule(pageInfo);
      }
      else if (event.equals(OK_SUBSET_RULE))
      {
         forward = onOkSubsetRule(pageInfo);
      }
      else if (event.equals(OK_MESG_PROP_RULE))
      {
         forward = onOkMesgPropRule(pageInfo);
      }
      else if (event.equals(OK_MESG_RULE))
      {
         forward = onOkMesgRule(pageInfo);
      }
      else if (event.equals(OK_SCHEMA_RULE))
      {
         forward = onOkSchemaRule(pageInfo);
      }
      else if (event.equals(DELETE_RULE))
      {
         forward = onDeleteRule(pageInfo);
      }
      else if (event.equals(REMOVE_RULE))
      {
         forward = onRemoveRule(pageInfo);
      }
      else if (event.equals(CANCEL_REMOVE_RULE))
      {
         forward = onCancelRemoveRule(pageInfo);
      }
      else if (event.equals(OK_REMOVE_RULE))
      {
         forward = onOkRemoveRule(pageInfo);
      }
      else if (event.equals(OK_DELETE_RULE))
      {
         forward = onOkDeleteRule(pageInfo);
      }
      else if (event.equals(CREATE_RULE))
      {
         forward = onCreateRule(pageInfo);
      }
      else if (event.equals(SEARCH_SCHEMA))
      {
         forward = onSearchSchema(pageInfo);
      }
      else if (event.equals(SEARCH_TABLE))
      {
         forward = onSearchTable(pageInfo);
      }
      else if (event.equals(SEARCH_RULES))
      {
         forward = onSearchRules(pageInfo);
      }
      else if (event.equals(SEARCH_VIEW_RULES))
      {
         forward = onSearchViewRules(pageInfo);
      }
      else
      {
         // Unrecognized events go to the superclass. This class keeps no result from that call and
         // forwards to the rule set page.
         super.onEvent( event, pageInfo );
         if (s_log.isDebugEnabled()) s_log.debug("RulesController :: onEvent => OUT");
         forward = RULE_SET_PAGE;
      }

      return forward;
   }

   public String onCancelUserRule(PageInfo pageInfo)
   {
      // Cancel from the manual rule page goes back to the rule type chooser rather than to the
      // rule set.
      return CREATE_RULE_PAGE;
   }

   public String onCancelEditRule(PageInfo pageInfo)
   {
      // Edits are applied only in onOkEditRule, so cancelling returns to the list with no database
      // call.
      return RULE_SET_PAGE;
   }

   /**
    * After clicking on the manual rule button in the create rules page sending it
    * to the manual rule page.
    *
    * @param pageInfo
    */

   public String onCreateUserRule(PageInfo pageInfo)
   {
      return CREATE_USER_RULE_PAGE;
   }

   public String onSearchViewRules(PageInfo pageInfo)
   {
      RuleSetDataSource rds = null;
      Vector vec = null;
      EMConnection repConn = null;

      HttpServletRequest request = pageInfo.getServletRequest();

      // pageName names the page to return to; it is returned on both success and failure.
      String pageName = request.getParameter("pageName");
      String requestString      = request.getParameter("ownerName");
      String requestRuleType    = request.getParameter("ruleType");

      // Filter codes passed to searchViewRules are 0 for schema, 1 for global and 2 for table. Any
      // other label keeps -1, and showAllType is set only when the label equals the SHOW_ALL_SK
      // text. A label that matches nothing therefore searches with -1 and false.
      int ruleType = -1;
      boolean showAllType = false;

      if (handler == null)
      {
         handler = RulesCommandHandler.getInstance();
      }

      Vector vecNames = new Vector();
      try
      {
         repConn = this.getEMConnection( pageInfo );
         String ownerName;
         // The owner filter is uppercased, so hr becomes HR. A missing or empty value searches
         // with an empty owner.
         if( requestString != null && !requestString.equals(""))
         {
            ownerName = requestString.toUpperCase();
         }
         else
         {
            ownerName = "";
         }

         ResourceBundle bundle = NLSUtil.getBundle(
               (rulesMsgClass == null ? (rulesMsgClass =
                     loadClass("oracle.sysman.db.rsc.streams.RulesMsg"))
                     : rulesMsgClass).getName(), request);

         // requestRuleType must be present. It is compared with localized bundle text, so it has
         // to be the label in the client's own locale to select schema, global or table.
         if (requestRuleType.equals(bundle
               .getString("SCHEMA_SK")))
         {
            request.setAttribute("selected", bundle
                  .getString("SCHEMA_SK"));
            selected = bundle.getString("SCHEMA_SK");
            ruleType = 0;
         }
         else if (requestRuleType
               .equals(bundle.getString("GLOBAL_SK")))
         {
            selected = bundle.getString("GLOBAL_SK");
            request.setAttribute("selected", bundle
                  .getString("GLOBAL_SK"));
            ruleType = 1;
         }
         else if (requestRuleType.equals(bundle
               .getString("TABLE_SK")))
         {
            request.setAttribute("selected", bundle
                  .getString("TABLE_SK"));
            selected = bundle.getString("TABLE_SK");
            ruleType = 2;
         }
         else
         {
            // Any label other than schema, global or table, the show-all label included, marks the
            // show-all entry as selected in both the request and the field.
            request.setAttribute("selected", bundle
                  .getString("SHOW_ALL_SK"));
            selected = bundle.getString("SHOW_ALL_SK");
         }

         if (requestRuleType.equals(bundle
               .getString("SHOW_ALL_SK")))
            showAllType = true;

         // Searches within ruleSetName, the rule set of the last view, not one named in this
         // request.
         vec = handler.searchViewRules(repConn, ruleSetName,
               ownerName, ruleType, showAllType);
         // Replaces the rows of the cached rule set table with the search result. getBean creates
         // and caches an empty RuleSet if none exists yet.
         RuleSet ruleSetBean = (RuleSet)this.getBean(pageInfo);

         if( ruleSetBean != null )
         {
            RuleSetUIDataSource uSource =
                  (RuleSetUIDataSource)ruleSetBean.getRuleSetDataSource();
            rds = (RuleSetDataSource)uSource.getTwoDDataSource();
            rds.populateData( vec );
         }
         // Echoes the uppercased owner so the search field shows what was actually searched. A
         // SQLException skips this line.
         request.setAttribute("ownerName", ownerName);
      }
      catch( SQLException sqlex )
      {
         // On a database error the exception text goes to ERR and displayError is set, and the
         // same pageName is still returned.
         if( s_log.isDebugEnabled() ) s_log.debug(
               "RulesController : Exception getting rule names "
               + sqlex.toString());
         ResourceBundle errBundle = NLSUtil.getBundle(
               (rulesMsgClass == null ? (rulesMsgClass =
                     loadClass("oracle.sysman.db.rsc.streams.RulesMsg"))
                     : rulesMsgClass).getName(), request);
         request.setAttribute("ERR", sqlex.toString());
         request.setAttribute("displayError", "true");
      }

      return pageName;
   }

   public String onSearchRules(PageInfo pageInfo)
   {
      Vector vec = null;
      EMConnection repConn = null;

      HttpServletRequest request = pageInfo.getServletRequest();

      // Searches rules for the add rule page by owner and rule name.
      String pageName = request.getParameter("pageName");
      String requestString      = request.getParameter("ownerName");
      String ruleNameFilter = request.getParameter("ruleName");

      if (handler == null)
      {
         handler = RulesCommandHandler.getInstance();
      }

      Vector vecNames = new Vector();
      try
      {
         repConn = this.getEMConnection( pageInfo );
         // Owner and name filters are passed unchanged, with no uppercasing unlike
         // onSearchViewRules. The hits replace the rows of the cached per-user RuleList that the
         // add rule page shows.
         vec = handler.getRules( repConn, requestString, ruleNameFilter );
         getRuleList(pageInfo).populate( vec );
      }
      catch( SQLException sqlex )
      {
         if( s_log.isDebugEnabled() ) s_log.debug(
               "RulesController : Exception getting rule names "
               + sqlex.toString());
         ResourceBundle errBundle = NLSUtil.getBundle(
               (rulesMsgClass == null ? (rulesMsgClass =
                     loadClass("oracle.sysman.db.rsc.streams.RulesMsg"))
                     : rulesMsgClass).getName(), request);
         request.setAttribute("ERR", sqlex.toString());
         request.setAttribute("displayError", "true");
      }

      // Runs after the try, so the owner filter is echoed on failure too.
      request.setAttribute("ownerName", requestString);
      return pageName;
   }//onSearchRules

   public String onSearchTable( PageInfo pageInfo )
   {
      Vector vec = null;
      EMConnection repConn = null;
      String pageName = null;

      HttpServletRequest request = pageInfo.getServletRequest();
      // Looks up tables for either the table rule page or the subset rule page, both of which use
      // this search.
      pageName   = request.getParameter("pageName");
      String requestedString = request.getParameter("schemaName");
      String tableString     = request.getParameter("tableName");

      if (handler == null)
      {
         handler = RulesCommandHandler.getInstance();
      }

      Vector vecNames = new Vector();

      // Obtained outside the try, so the catch below covers only getTables and the list
      // population.
      repConn = this.getEMConnection( pageInfo );

      try
      {
         // schemaName and tableName are passed as given. They are echoed as schmName and tabName
         // only when the search succeeds.
         vec = handler.getTables( repConn, requestedString, tableString );
         request.setAttribute("schmName", requestedString);
         request.setAttribute("tabName", tableString);

         // pageName must be present because equals is called on it. Any page other than the table
         // or subset page gets TABLE_RULE_PAGE without a list being filled, and a SQLException
         // also returns the table page, even when the search came from the subset page.
         if( pageName.equals(TABLE_RULE_PAGE ))
         {
            getTableList(pageInfo).populate( vec );
            pageName = TABLE_RULE_PAGE;
         }
         else if( pageName.equals(SUBSET_RULE_PAGE ))
         {
            getSubsetList(pageInfo).populate( vec );
            pageName = SUBSET_RULE_PAGE;
         }
         else
         {
            pageName = TABLE_RULE_PAGE;
         }
      }
      catch( SQLException sqlex )
      {
         if( s_log.isDebugEnabled() ) s_log.debug(
               "RulesController : Exception getting table names "
               + sqlex.toString());
         ResourceBundle bundle = NLSUtil.getBundle(
               (rulesMsgClass == null ? (rulesMsgClass =
                     loadClass("oracle.sysman.db.rsc.streams.RulesMsg"))
                     : rulesMsgClass).getName(), request);
         request.setAttribute("ERR", sqlex.toString());
         request.setAttribute("displayError", "true");
         pageName = TABLE_RULE_PAGE;
      }
      return pageName;
   }

   public String onSearchSchema(PageInfo pageInfo)
   {
      Vector vec = null;
      EMConnection repConn = null;

      HttpServletRequest request = pageInfo.getServletRequest();
      // Schema search for the schema rule page.
      String requestedString = request.getParameter("schemaName");

      if (handler == null)
      {
         handler = RulesCommandHandler.getInstance();
      }

      Vector vecNames = new Vector();

      try
      {
         // A non-empty schema filter is uppercased and searched; an empty or missing one lists all
         // schemas. Either way the result replaces the cached schema list, and the schema rule
         // page is returned on success and failure alike.
         if (requestedString != null && !requestedString.equals(""))
         {
            requestedString = requestedString.toUpperCase();
            vec = handler.searchSchemas(this
                  .getEMConnection(pageInfo), requestedString);
         }
         else
         {
            vec = handler.getSchemas(
                  this.getEMConnection(pageInfo));
         }
         getSchemaList(pageInfo).populate( vec );
      }
      catch( SQLException sqlex )
      {
         if( s_log.isDebugEnabled() ) s_log.debug(
               "RulesController : Exception getting schemas names "
               + sqlex.toString());
         ResourceBundle bundle = NLSUtil.getBundle(
               (rulesMsgClass == null ? (rulesMsgClass =
                     loadClass("oracle.sysman.db.rsc.streams.RulesMsg"))
                     : rulesMsgClass).getName(), request);
         request.setAttribute("ERR", sqlex.toString());
         request.setAttribute("displayError", "true");
      }

      return SCHEMA_RULE_PAGE;
   }

   /**
    * @param pageInfo
    */
   public String onHide(PageInfo pageInfo)
   {
      // Re-renders the create rule page after a hide action. It first records the checkbox states
      // and the chosen rule type in fields, then turns those fields into request attributes.
      HttpServletRequest request = pageInfo.getServletRequest();

      String requestRuleType = request.getParameter("rule_type");
      String requestDMLChanges = request.getParameter("dml_changes");
      String requestDDLChanges = request.getParameter("ddl_changes");

      ResourceBundle bundle = NLSUtil.getBundle(
            (rulesMsgClass == null ? (rulesMsgClass =
                  loadClass("oracle.sysman.db.rsc.streams.RulesMsg"))
                  : rulesMsgClass).getName(), request);

      // Only presence matters: any submitted value, even an empty one, counts as checked.
      if (requestDMLChanges != null)
      {
         isDMLSelected = true;
      }
      else
      {
         isDMLSelected = false;
      }

      if (requestDDLChanges != null)
      {
         isDDLSelected = true;
      }
      else
      {
         isDDLSelected = false;
      }

      if (requestRuleType != null)
      {
         // Labels are matched against localized text. The first match sets its own flag and clears
         // the other five.
         if (requestRuleType.equals(bundle.getString("GLOBAL_RULE")))
         {
            newGlobal = true;
            newSchema = false;
            newTable  = false;
            newSubset = false;
            newMesg   = false;
            newMesgProp = false;
         }
         else if (requestRuleType.equals(bundle.getString("SCHEMA_RULE")))
         {
            newGlobal = false;
            newSchema = true;
            newTable  = false;
            newSubset = false;
            newMesg   = false;
            newMesgProp = false;
         }
         else if (requestRuleType.equals(bundle.getString("TABLE_RULE")))
         {
            newGlobal = false;
            newSchema = false;
            newTable  = true;
            newSubset = false;
            newMesg   = false;
            newMesgProp = false;
         }
         else if (requestRuleType.equals(bundle.getString("SUBSET_RULE")))
         {
            newGlobal = false;
            newSchema = false;
            newTable  = false;
            newSubset = true;
            newMesg   = false;
            newMesgProp = false;
         }
         else if (requestRuleType.equals(bundle.getString("MESG_RULE")))
         {
            newGlobal = false;
            newSchema = false;
            newTable  = false;
            newSubset = false;
            newMesg   = true;
            newMesgProp = false;
         }
         else if (requestRuleType.equals(bundle.getString("MESG_PROP_RULE")))
         {
            newGlobal = false;
            newSchema = false;
            newTable  = false;
            newSubset = false;
            newMesg   = false;
            newMesgProp = true;
         }
      }

      // valueOf is static, so the new Boolean instance plays no part and the attribute is
      // Boolean.FALSE. onShow and onViewRuleSet store ToShow the same way.
      request.setAttribute("ToShow", new Boolean(false).valueOf("false"));

      //-- Show the selected page when viewing the page for the first time --/
      if (newGlobal)
      {
         // Only the first flag that is true, in this order, produces an attribute. Because the
         // flags persist in fields, the section chosen earlier is shown again when this request
         // names no type.
         request.setAttribute("global", new Boolean(true));
      }
      else if (newSchema)
      {
         request.setAttribute("schema", new Boolean(true));
      }
      else if (newTable)
      {
         request.setAttribute("table", new Boolean(true));
      }
      else if (newSubset)
      {
         // Subset rules publish disableDDL and disableUDC. The message and message propagation
         // branches below also publish disableDML.
         request.setAttribute("subset", new Boolean(true));
         request.setAttribute("disableDDL", new Boolean(true));
         request.setAttribute("disableUDC", new Boolean(true));
      }
      else if (newMesg)
      {
         request.setAttribute("message", new Boolean(true));
         request.setAttribute("disableDDL", new Boolean(true));
         request.setAttribute("disableUDC", new Boolean(true));
         request.setAttribute("disableDML", new Boolean(true));
      }
      else if (newMesgProp)
      {
         request.setAttribute("messageProp", new Boolean(true));
         request.setAttribute("disableDDL", new Boolean(true));
         request.setAttribute("disableUDC", new Boolean(true));
         request.setAttribute("disableDML", new Boolean(true));
      }
      // Set from the fields just updated, so the page shows the checkbox states sent with this
      // request.
      request.setAttribute("ddl_changes", new Boolean(isDDLSelected));
      request.setAttribute("dml_changes", new Boolean(isDMLSelected));

      //-- Refresh the current page to show / hide sections of the page as
      // required by certain buttons in the page --//
      return CREATE_RULE_PAGE;
   }

   /**
    * @param pageInfo
    */
   public String onShow(PageInfo pageInfo)
   {
      // Same steps as onHide. The differences are that ToShow is Boolean.TRUE and that it is set
      // at the end rather than before the type attributes.
      HttpServletRequest request = pageInfo.getServletRequest();

      String requestRuleType = request.getParameter("rule_type");
      String requestDMLChanges = request.getParameter("dml_changes");
      String requestDDLChanges = request.getParameter("ddl_changes");

      ResourceBundle bundle = NLSUtil.getBundle(
            (rulesMsgClass == null ? (rulesMsgClass =
                  loadClass("oracle.sysman.db.rsc.streams.RulesMsg"))
                  : rulesMsgClass).getName(), request);

      if (requestDMLChanges != null)
      {
         isDMLSelected = true;
      }
      else
      {
         isDMLSelected = false;
      }

      if (requestDDLChanges != null)
      {
         isDDLSelected = true;
      }
      else
      {
         isDDLSelected = false;
      }
      if (requestRuleType != null)
      {
         if (requestRuleType.equals(bundle.getString("GLOBAL_RULE")))
         {
            newGlobal = true;
            newSchema = false;
            newTable  = false;
            newSubset = false;
            newMesg   = false;
            newMesgProp = false;
         }
         else if (requestRuleType.equals(bundle.getString("SCHEMA_RULE")))
         {
            newGlobal = false;
            newSchema = true;
            newTable  = false;
            newSubset = false;
            newMesg   = false;
            newMesgProp = false;
         }
         else if (requestRuleType.equals(bundle.getString("TABLE_RULE")))
         {
            newGlobal = false;
            newSchema = false;
            newTable  = true;
            newSubset = false;
            newMesg   = false;
            newMesgProp = false;
         }
         else if (requestRuleType.equals(bundle.getString("SUBSET_RULE")))
         {
            newGlobal = false;
            newSchema = false;
            newTable  = false;
            newSubset = true;
            newMesg   = false;
            newMesgProp = false;
         }
         else if (requestRuleType.equals(bundle.getString("MESG_RULE")))
         {
            newGlobal = false;
            newSchema = false;
            newTable  = false;
            newSubset = false;
            newMesg   = true;
            newMesgProp = false;
         }
         else if (requestRuleType.equals(bundle.getString("MESG_PROP_RULE")))
         {
            newGlobal = false;
            newSchema = false;
            newTable  = false;
            newSubset = false;
            newMesg   = false;
            newMesgProp = true;
         }
      }

      //-- Show the selected page when viewing the page for the first time --//
      if (newGlobal)
      {
         request.setAttribute("global", new Boolean(true));
      }
      else if (newSchema)
      {
         request.setAttribute("schema", new Boolean(true));
      }
      else if (newTable)
      {
         request.setAttribute("table", new Boolean(true));
      }
      else if (newSubset)
      {
         request.setAttribute("subset", new Boolean(true));
         request.setAttribute("disableDDL", new Boolean(true));
         request.setAttribute("disableUDC", new Boolean(true));
      }
      else if (newMesg)
      {
         request.setAttribute("message", new Boolean(true));
         request.setAttribute("disableDDL", new Boolean(true));
         request.setAttribute("disableUDC", new Boolean(true));
         request.setAttribute("disableDML", new Boolean(true));
      }
      else if (newMesgProp)
      {
         request.setAttribute("messageProp", new Boolean(true));
         request.setAttribute("disableDDL", new Boolean(true));
         request.setAttribute("disableUDC", new Boolean(true));
         request.setAttribute("disableDML", new Boolean(true));
      }
      request.setAttribute("ddl_changes", new Boolean(isDDLSelected));
      request.setAttribute("dml_changes", new Boolean(isDMLSelected));
      request.setAttribute("ToShow", new Boolean(true).valueOf("true"));
      //-- Refresh the current page to show / hide sections of the page as
      // required by certain buttons in the page --//
      return CREATE_RULE_PAGE;
   }

   /**
    * @param pageInfo
    */
   public String onOkEditRule(PageInfo pageInfo)
   {
      // Applies an edited condition and transformation function to the selected rule. An empty
      // condition gives a NO_RULE_CONDITION error on the same page. An unchanged condition and
      // transformation return to the rule set with no database work. Otherwise editRule runs, and
      // then the transformation is set, replaced or removed.
      HttpServletRequest request = pageInfo.getServletRequest();
      String ruleName   = request.getParameter("rule_name");
      String condition  = request.getParameter("condition");
      String trans      = request.getParameter("trans");
      String conditionOld  = request.getParameter("condition_old");
      String transOld      = request.getParameter("trans_old");

      int rtnValue = -1;

      if (condition != null && condition.equals("") == false)
      {
         // trans is dereferenced here, so a non-empty condition requires the trans parameter to be
         // present, even if it is empty.
         if( condition.equals(conditionOld) && trans.equals(transOld) )
         {
            return RULE_SET_PAGE;
         }

         try
         {
            //edit the condition
            rtnValue = handler.editRule(getEMConnection(pageInfo),
                  ruleName, condition);
            // Only an editRule result of 1 goes on to the transformation step. Any other value
            // skips that step, and a result of 0 goes straight to the refresh.
            if (rtnValue == 1)
            {
               if (trans != null && trans.equals("") == false)
               {
                  // The function is checked before it is attached. editRule has already run by
                  // this point, so returning here keeps the new condition and skips only the
                  // transformation. The entered values are put back as RULE_CONDITION and
                  // TRANS_FUNC for redisplay.
                  boolean isValid = handler.isValidFunction(trans, getEMConnection(pageInfo));
                  if( !isValid )
                  {
                     Hashtable errorTable = new Hashtable();
                     ResourceBundle bundle = NLSUtil.getBundle(
                           (rulesMsgClass == null ? (rulesMsgClass =
                                 loadClass("oracle.sysman.db.rsc.streams.RulesMsg"))
                                 : rulesMsgClass).getName(), request);
                     setErrorMessage(request, bundle.getString("INVALID_FUNC"),
                           "error", bundle.getString("ASSC_TRANS"), errorTable);
                     request.setAttribute("RULE_CONDITION", condition);
                     request.setAttribute("TRANS_FUNC", trans);
                     return request.getParameter("pageName");
                  }

                  //add the trans information
                  rtnValue = handler.addTransformation(getEMConnection(pageInfo),
                        trans, ruleName);
               }
               else
               {
                  // An empty transformation field removes any transformation from the rule.
                  rtnValue = handler.removeTransformation( getEMConnection(pageInfo), ruleName );
               }
            }
            // The refresh runs when the last handler call returned 0. For example, editRule 1
            // followed by addTransformation 0 refreshes, while editRule 1 followed by
            // removeTransformation 1 does not. Element 2 of getRulesInRuleSet holds the rows.
            if (rtnValue == 0)
            {
               //update the bean
               Vector vecRules = handler.getRulesInRuleSet(streamType,
                     streamName, ruleSetType, this.getEMConnection(pageInfo));

               RuleSet rsBean = (RuleSet)this.getBean(pageInfo);
               if( rsBean != null )
               {
                  RuleSetUIDataSource uiDs = (RuleSetUIDataSource)
                        rsBean.getRuleSetDataSource();
                  RuleSetDataSource rs = (RuleSetDataSource)(uiDs).getTwoDDataSource();
                  rs.populateData( (Vector)vecRules.elementAt(2) );
               }
            }
            ResourceBundle bundle = NLSUtil.getBundle(
                  (rulesMsgClass == null ? (rulesMsgClass =
                        loadClass("oracle.sysman.db.rsc.streams.RulesMsg"))
                        : rulesMsgClass).getName(), request);
            // Set whenever no SQLException occurred, whatever rtnValue holds. MessageFormat
            // inserts the rule name as argument 0 of the RULE_EDIT_SUC pattern.
            request.setAttribute("SUCC",
                  new MessageFormat(bundle.getString("RULE_EDIT_SUC")).format(
                        new Object[]
                        { ruleName }));
            request.setAttribute("display", "true");
            return RULE_SET_PAGE;
         }
         catch (SQLException sqlex)
         {
            if (s_log.isDebugEnabled()) s_log.debug(
                  "RulesController => createUserRule : " + sqlex.toString());
            ResourceBundle bundle = NLSUtil.getBundle(
                  (rulesMsgClass == null ? (rulesMsgClass =
                        loadClass("oracle.sysman.db.rsc.streams.RulesMsg"))
                        : rulesMsgClass).getName(), request);
            // Database errors show the exception text and keep the user on the edit page named by
            // pageName.
            request.setAttribute("ERR", sqlex.toString());
            request.setAttribute("displayError", "true");
            return request.getParameter("pageName");
         }
      }
      else
      {
         Hashtable errorTable = new Hashtable();
         ResourceBundle bundle = NLSUtil.getBundle(
               (rulesMsgClass == null ? (rulesMsgClass =
                     loadClass("oracle.sysman.db.rsc.streams.RulesMsg"))
                     : rulesMsgClass).getName(), request);
         setErrorMessage(request, bundle.getString("NO_RULE_CONDITION"),
               "error", bundle.getString("RULE_CONDITION"), errorTable);
         return request.getParameter("pageName");
      }
   }

   /**
    * @param pageInfo
    */
   public String onOkUserRule(PageInfo pageInfo)
   {
      // Creates a rule from a hand-written condition, adds it to the current rule set when one is
      // known, and attaches a transformation if one is given. Each step runs only while the
      // previous one returned 1. For example, createUserRule 1, addRule 1 and no trans leave 1, so
      // the table is refreshed; addRule returning 0 skips both the transformation and the refresh.
      HttpServletRequest request = pageInfo.getServletRequest();
      String ruleName   = request.getParameter("rule_name");
      String condition  = request.getParameter("condition");
      String trans      = request.getParameter("trans");
      int rtnValue      = -1;

      try
      {
         rtnValue = handler.createUserRule(getEMConnection(pageInfo), ruleName,
               condition);
         // With an empty or null ruleSetName, as when no rule set has been viewed, the rule is
         // created but not added to any rule set.
         if (rtnValue == 1 && ruleSetName != null && ruleSetName.equals("") == false)
         {
            rtnValue = handler.addRule(getEMConnection(pageInfo), ruleSetOwner,
                  ruleSetName, ruleName);
         }
         if (rtnValue == 1 && trans != null && trans.equals("") == false)
         {
            rtnValue = handler.addTransformation(getEMConnection(pageInfo),
                  trans, ruleName);
         }
         // The create handlers below refresh on 0, but this one refreshes when the final code is
         // 1. The success message is set whenever no SQLException occurs.
         if (rtnValue == 1)
         {
            //update the bean
            Vector vecRules = handler.getRulesInRuleSet(streamType,
                  streamName, ruleSetType, this.getEMConnection(pageInfo));

            RuleSet rsBean = (RuleSet)this.getBean(pageInfo);
            if( rsBean != null )
            {
               RuleSetUIDataSource uiDs = (RuleSetUIDataSource)
                     rsBean.getRuleSetDataSource();
               RuleSetDataSource rs = (RuleSetDataSource)(uiDs).getTwoDDataSource();
               rs.populateData( (Vector)vecRules.elementAt(2) );
            }
         }
         ResourceBundle bundle = NLSUtil.getBundle(
               (rulesMsgClass == null ? (rulesMsgClass =
                     loadClass("oracle.sysman.db.rsc.streams.RulesMsg"))
                     : rulesMsgClass).getName(), request);
         request.setAttribute("SUCC", bundle.getString("RULE_SUC"));
         request.setAttribute("display", "true");
         return RULE_SET_PAGE;
      }
      catch (SQLException sqlex)
      {
         if (s_log.isDebugEnabled()) s_log.debug(
               "RulesController => createUserRule : " + sqlex.toString());
         ResourceBundle bundle = NLSUtil.getBundle(
               (rulesMsgClass == null ? (rulesMsgClass =
                     loadClass("oracle.sysman.db.rsc.streams.RulesMsg"))
                     : rulesMsgClass).getName(), request);
         request.setAttribute("ERR", sqlex.toString());
         request.setAttribute("displayError", "true");
         return request.getParameter("pageName");
      }
   }

   public String handleClick(PageInfo pageInfo)
   {
      // Sets attributes for the rule type just clicked, for this request only. It does not touch
      // the new* flags or the checkbox fields that onHide and onShow maintain. The event parameter
      // is read again because onEvent sends all six click events here.
      HttpServletRequest request = pageInfo.getServletRequest();
      String event = request.getParameter("event");

      if (event.equals(SUBSET_CLICKED))
      {
         // Subset disables the DDL and UDC inputs. The message branches below disable DML as well,
         // matching onHide.
         request.setAttribute("disableDDL", new Boolean(true));
         request.setAttribute("disableUDC", new Boolean(true));
         request.setAttribute("subset", new Boolean(true));
      }
      else if (event.equals(MESSAGE_CLICKED))
      {
         request.setAttribute("disableDDL", new Boolean(true));
         request.setAttribute("disableUDC", new Boolean(true));
         request.setAttribute("disableDML", new Boolean(true));
         request.setAttribute("message", new Boolean(true));
      }
      else if (event.equals(MESSAGE_P_CLICKED))
      {
         request.setAttribute("disableDDL", new Boolean(true));
         request.setAttribute("disableUDC", new Boolean(true));
         request.setAttribute("disableDML", new Boolean(true));
         request.setAttribute("messageProp", new Boolean(true));
      }
      else if (event.equals(GLOBAL_CLICKED))
      {
         request.setAttribute("global", new Boolean(true));
      }
      else if (event.equals(SCHEMA_CLICKED))
      {
         request.setAttribute("schema", new Boolean(true));
      }
      else if (event.equals(TABLE_CLICKED))
      {
         request.setAttribute("table", new Boolean(true));
      }
      return CREATE_RULE_PAGE;
   }

   public String onOkCreateRule(PageInfo pageInfo)
   {
      HttpServletRequest request = pageInfo.getServletRequest();
      // rule_type must be present and equal the localized label of one of the six types. Global
      // rules are created at once; the other types move to a page that picks the objects or the
      // message details, and all of them except message propagation first store the checkbox
      // values in the session. An unmatched label returns to the rule set page.
      String ruleType = request.getParameter("rule_type");

      ResourceBundle bundle = NLSUtil.getBundle(
            (rulesMsgClass == null ? (rulesMsgClass =
                  loadClass("oracle.sysman.db.rsc.streams.RulesMsg"))
                  : rulesMsgClass).getName(), request);

      if (ruleType.equals(bundle.getString("GLOBAL_RULE")))
      {
         return createGlobalRule(pageInfo);
      }
      else if (ruleType.equals(bundle.getString("SCHEMA_RULE")))
      {
         return createSchemaRule(pageInfo);
      }
      else if (ruleType.equals(bundle.getString("TABLE_RULE")))
      {
         return createTableRule(pageInfo);
      }
      else if (ruleType.equals(bundle.getString("SUBSET_RULE")))
      {
         return createSubsetRule(pageInfo);
      }
      else if (ruleType.equals(bundle.getString("MESG_RULE")))
      {
         return createMesgRule(pageInfo);
      }
      else if (ruleType.equals(bundle.getString("MESG_PROP_RULE")))
      {
         return createMesgPropRule(pageInfo);
      }
      return RULE_SET_PAGE;
   }//onOkCreateRule

   public String onAddRule(PageInfo pageInfo)
   {
      return ADD_RULE_PAGE;
   }//onAddRule

   public String createSchemaRule(PageInfo pageInfo)
   {
      HttpServletRequest request = pageInfo.getServletRequest();
      HttpSession session        = request.getSession();
      String ddl = request.getParameter("ddl_changes");
      String dml = request.getParameter("dml_changes");
      String udc = request.getParameter("udc");

      // Stored as raw strings, so an unchecked box gives null. Under the servlet specification,
      // setting a null value removes the attribute, so onOkSchemaRule and onOkTableRule later see
      // only whether each key exists.
      session.setAttribute("dml_changes", dml);
      session.setAttribute("ddl_changes", ddl);
      session.setAttribute("udc", udc);

      return SCHEMA_RULE_PAGE;
   }//createSchemaRule()

   public String createSubsetRule(PageInfo pageInfo)
   {
      HttpServletRequest request = pageInfo.getServletRequest();
      HttpSession session        = request.getSession();
      String ddl = request.getParameter("ddl_changes");
      String dml = request.getParameter("dml_changes");
      String udc = request.getParameter("udc");

      // Same session values as createSchemaRule. onOkSubsetRule does not read them, and they
      // remain in the session until a schema or table rule succeeds.
      session.setAttribute("dml_changes", dml);
      session.setAttribute("ddl_changes", ddl);
      session.setAttribute("udc", udc);
      return SUBSET_RULE_PAGE;
   }//createSubsetRule()

   public String createTableRule(PageInfo pageInfo)
   {
      HttpServletRequest request = pageInfo.getServletRequest();
      HttpSession session        = request.getSession();
      String ddl = request.getParameter("ddl_changes");
      String dml = request.getParameter("dml_changes");
      String udc = request.getParameter("udc");

      session.setAttribute("dml_changes", dml);
      session.setAttribute("ddl_changes", ddl);
      session.setAttribute("udc", udc);
      return TABLE_RULE_PAGE;
   }//createTableRule()

   public String createMesgRule(PageInfo pageInfo)
   {
      HttpServletRequest request = pageInfo.getServletRequest();
      HttpSession session        = request.getSession();
      String ddl = request.getParameter("ddl_changes");
      String dml = request.getParameter("dml_changes");
      String udc = request.getParameter("udc");

      // onOkMesgRule reads none of these session values; they are stored as for the other types.
      session.setAttribute("dml_changes", dml);
      session.setAttribute("ddl_changes", ddl);
      session.setAttribute("udc", udc);
      return MESG_RULE_PAGE;
   }//createMesgRule()

   public String createMesgPropRule(PageInfo pageInfo)
   {
      HttpServletRequest request = pageInfo.getServletRequest();
      // No session values are stored for message propagation rules; onOkMesgPropRule reads only
      // its own form fields.
      return MESG_PROP_RULE_PAGE;
   }

   public String onOkAddRule(PageInfo pageInfo)
   {
      HttpServletRequest request = pageInfo.getServletRequest();

      // The selection comes from the rulesList table, which is the data set name getUIXDataSource
      // publishes for the add rule page. setSelected marks the same rows in the cached RuleList so
      // the loop can test them.
      int[] selectedIndices = MultipleSelectionBean.getSelectedIndices(
            new ServletRequestDataSet(request, "rulesList"));
      RuleList ruleList = this.getRuleList( pageInfo );
      ruleList.setSelected(selectedIndices);
      Vector vec = new Vector();
      String vecValue = null;
      String schemaName = null;
      String ruleName   = null;
      int nCount = ruleList.getRowCount();
      for (int nloop = 0; nloop < nCount; nloop++)
      {
         if (ruleList.getSelected(nloop) == true)
         {
            ruleName = (String)ruleList.getDataAt(nloop, 1);
            schemaName = (String)ruleList.getDataAt(nloop, 0);
            // Builds a quoted two-part name from column 1 followed by column 0. A row with A in
            // column 0 and B in column 1 becomes "B"."A".
            vecValue = new StringBuffer().append("\"").append(ruleName).append("\"").append(".").append(
                     "\"").append(schemaName).append("\"").toString();
            vec.add( vecValue );
         }
      }
      int rtnValue = -1;
      if (handler == null)
      {
         handler = RulesCommandHandler.getInstance();
      }
      try
      {
         // All selected names go to addRule in one call. An empty selection still calls it, with
         // an empty Vector.
         rtnValue = handler.addRule( getEMConnection(pageInfo),
               ruleSetOwner, ruleSetName, vec);
         // A result of 1 refreshes the rule set table and empties the rule list. resetAll below
         // runs on every normal return, whatever the code.
         if (rtnValue == 1)
         {
            //update the bean
            Vector vecRules = handler.getRulesInRuleSet(streamType,
                  streamName, ruleSetType, this.getEMConnection(pageInfo));

            RuleSet rsBean = (RuleSet)this.getBean(pageInfo);
            if( rsBean != null )
            {
               RuleSetUIDataSource uiDs = (RuleSetUIDataSource)
                     rsBean.getRuleSetDataSource();
               RuleSetDataSource rs = (RuleSetDataSource)(uiDs).getTwoDDataSource();
               rs.populateData( (Vector)vecRules.elementAt(2) );
               ruleList.removeAllRows();
            }
         }
         ResourceBundle bundle = NLSUtil.getBundle(
               (rulesMsgClass == null ? (rulesMsgClass =
                     loadClass("oracle.sysman.db.rsc.streams.RulesMsg"))
                     : rulesMsgClass).getName(), request);
         request.setAttribute("SUCC", bundle.getString("ADD_RULE_SUC"));
         request.setAttribute("display", "true");
         ruleList.resetAll();
         return RULE_SET_PAGE;
      }
      catch( Exception sqlex )
      {
         if (s_log.isDebugEnabled()) s_log.debug(
               "RulesController => addRule : " + sqlex.toString());
         Hashtable errorTable = new Hashtable();
         // This handler catches every Exception, not only SQLException. It shows the exception
         // text in an error table keyed by the localized ERROR label and stays on the add rule
         // page.
         ResourceBundle bundle = ResourceBundle.getBundle(
               "oracle.sysman.db.rsc.streams.RulesMsg",
               NLSUtil.getClientLocale(request));
         errorTable.put(bundle.getString("ERROR"), sqlex.toString());
         setErrorMessage(request, "", "error", bundle.getString("ERROR"),
               errorTable);
         return request.getParameter("pageName");
      }
   }//onOkAddRule

   public String onOkMesgRule(PageInfo pageInfo)
   {
      HttpServletRequest request = pageInfo.getServletRequest();
      String type= request.getParameter("message_type");
      String rule = request.getParameter("rule_cond");

      boolean error = false;
      Hashtable errorTable = new Hashtable();
      ResourceBundle bundle = ResourceBundle.getBundle(
            "oracle.sysman.db.rsc.streams.RulesMsg",
            NLSUtil.getClientLocale(request));

      // Both fields are checked before returning, so one submit reports every missing value.
      // Errors are keyed by field name, and the typed values come back as msgType and ruleStr so
      // the form keeps them.
      if( type == null || type.equals("") )
      {
         errorTable.put("message_type", bundle.getString("MISSING_MESG_TYPE"));
         error = true;
      }

      if( rule == null || rule.equals("") )
      {
         errorTable.put("rule_cond", bundle.getString("MISSING_RULE_COND"));
         error = true;
      }

      if( error )
      {
         setErrorMessage(request, "", "error", bundle.getString("ERROR"), errorTable);
         request.setAttribute("msgType", type);
         request.setAttribute("ruleStr", rule);
         return request.getParameter("pageName");
      }

      int status = -1;
      if (handler == null)
      {
         handler = RulesCommandHandler.getInstance();
      }

      try
      {
         // The rule is created for the current stream and rule set type. Only status 0 triggers
         // the refresh, but the success message is set on any normal return.
         status = handler.createMessageRule(getEMConnection(pageInfo), streamName,
               ruleSetType, type, rule);

         if( status == 0  )
         {
            //update the bean
            Vector vecRules = handler.getRulesInRuleSet(streamType,
                  streamName, ruleSetType, this.getEMConnection(pageInfo));

            RuleSet rsBean = (RuleSet)this.getBean(pageInfo);
            if( rsBean != null )
            {
               RuleSetUIDataSource uiDs = (RuleSetUIDataSource)
                     rsBean.getRuleSetDataSource();
               RuleSetDataSource rs = (RuleSetDataSource)(uiDs).getTwoDDataSource();
               rs.populateData( (Vector)vecRules.elementAt(2) );
            }
         }

         request.setAttribute("SUCC", bundle.getString("MESG_RULE_SUC"));
         request.setAttribute("display", "true");
         return RULE_SET_PAGE;
      }
      catch( Exception sqlex )
      {
         if (s_log.isDebugEnabled()) s_log.debug(
               "RulesController => createMessageRule : " + sqlex.toString());
         errorTable.put( bundle.getString("ERROR"), sqlex.toString());
         setErrorMessage(request, "", "error", bundle.getString("ERROR"),
               errorTable);
         return request.getParameter("pageName");
      }
   }//onOkMesgRule

   public String onOkMesgPropRule(PageInfo pageInfo)
   {
      // Same validation, error echo and refresh-on-0 flow as onOkMesgRule, but calling
      // createMessagePropagationRule and using the MESG_PROP_RULE_SUC text.
      HttpServletRequest request = pageInfo.getServletRequest();
      String type= request.getParameter("message_type");
      String rule = request.getParameter("rule_cond");

      boolean error = false;
      Hashtable errorTable = new Hashtable();
      ResourceBundle bundle = ResourceBundle.getBundle(
            "oracle.sysman.db.rsc.streams.RulesMsg",
            NLSUtil.getClientLocale(request));

      if( type == null || type.equals("") )
      {
         errorTable.put("message_type", bundle.getString("MISSING_MESG_TYPE"));
         error = true;
      }

      if( rule == null || rule.equals("") )
      {
         errorTable.put("rule_cond", bundle.getString("MISSING_RULE_COND"));
         error = true;
      }

      if( error )
      {
         setErrorMessage(request, "", "error", bundle.getString("ERROR"), errorTable);
         request.setAttribute("msgType", type);
         request.setAttribute("ruleStr", rule);
         return request.getParameter("pageName");
      }

      int status = -1;
      if (handler == null)
      {
         handler = RulesCommandHandler.getInstance();
      }

      try
      {
         status = handler.createMessagePropagationRule(getEMConnection(pageInfo),
               streamName, ruleSetType, type, rule);
         if( status == 0 )
         {
            //update the bean
            Vector vecRules = handler.getRulesInRuleSet(streamType,
                  streamName, ruleSetType, this.getEMConnection(pageInfo));

            RuleSet rsBean = (RuleSet)this.getBean(pageInfo);
            if( rsBean != null )
            {
               RuleSetUIDataSource uiDs = (RuleSetUIDataSource)
                     rsBean.getRuleSetDataSource();
               RuleSetDataSource rs = (RuleSetDataSource)(uiDs).getTwoDDataSource();
               rs.populateData( (Vector)vecRules.elementAt(2) );
            }
         }
         request.setAttribute("SUCC", bundle.getString("MESG_PROP_RULE_SUC"));
         request.setAttribute("display", "true");
         return RULE_SET_PAGE;
      }
      catch( Exception sqlex )
      {
         if (s_log.isDebugEnabled()) s_log.debug("RulesController => " +
               "createMessagePropagationRule : " + sqlex.toString());
         errorTable.put(bundle.getString("ERROR"), sqlex.toString());
         setErrorMessage(request, "", "error", bundle.getString("ERROR"),
               errorTable);
         return request.getParameter("pageName");
      }
   }//onOkMesgPropRule

   public String onOkSubsetRule(PageInfo pageInfo)
   {
      HttpServletRequest request = pageInfo.getServletRequest();

      // Selected rows come from the subsetList data set. onSubmitForm must run before the loop
      // below, because the loop reads column 2, which onSubmitForm fills.
      int[] selectedIndices = MultipleSelectionBean.getSelectedIndices( new
            ServletRequestDataSet(request, "subsetList"));
      SubsetList list = this.getSubsetList(pageInfo);
      list.setSelected(selectedIndices);
      // The conditions typed on the current page are stored in the list first, by their row in it.
      onSubmitForm(pageInfo);

      Vector vec = new Vector();
      int nCount = list.getRowCount();
      String schemaName = null;
      String tableName = null;
      String condition = null;
      String param = null;
      String[] dataRow = null;

      for (int nloop = 0; nloop < nCount; nloop++)
      {
         if (list.getSelected(nloop) == true)
         {
            // Each selected row becomes a String[2] holding schema.table and the condition from
            // column 2, for example HR.EMP and the typed condition.
            dataRow = new String[2];
            schemaName = (String)list.getDataAt(nloop, 0);
            tableName  = (String)list.getDataAt(nloop, 1);
            tableName = new StringBuffer().append(schemaName).append(".").append(tableName).toString();
            param = new StringBuffer().append("subsetList:subsetCond:").append(nloop).toString();
            condition = (String)list.getDataAt(nloop, 2);
            dataRow[0] = tableName;
            dataRow[1] = condition;
            vec.add(dataRow);
         }
      }
      int rtnValue = -1;
      boolean error = false;
      try
      {
         // Unlike the table and schema handlers, this passes streamType rather than ruleSetType
         // and sends no DML or DDL flags. Status 0 refreshes the table.
         rtnValue = handler.createSubsetRule(getEMConnection(pageInfo),
               streamName, streamType, vec);
         if (rtnValue == 0)
         {
            //update the bean
            Vector vecRules = handler.getRulesInRuleSet(streamType,
                  streamName, ruleSetType, this.getEMConnection(pageInfo));

            RuleSet rsBean = (RuleSet)this.getBean(pageInfo);
            if( rsBean != null )
            {
               RuleSetUIDataSource uiDs = (RuleSetUIDataSource)
                     rsBean.getRuleSetDataSource();
               RuleSetDataSource rs = (RuleSetDataSource)(uiDs).getTwoDDataSource();
               rs.populateData( (Vector)vecRules.elementAt(2) );
            }
         }
         ResourceBundle bundle = NLSUtil.getBundle(
               (rulesMsgClass == null ? (rulesMsgClass =
                     loadClass("oracle.sysman.db.rsc.streams.RulesMsg"))
                     : rulesMsgClass).getName(), request);
         request.setAttribute("SUCC", bundle.getString("SUBSET_RULE_SUC"));
         request.setAttribute("display", "true");
         // The subset list is cleared only on success. On failure it keeps its selections and
         // conditions, and the user returns to the page named by pageName.
         list.clearAll();
      }
      catch (SQLException sqlex)
      {
         if (s_log.isDebugEnabled()) s_log.debug(
               "RulesController => createSubsetRule : " + sqlex.toString());
         ResourceBundle bundle = NLSUtil.getBundle(
               (rulesMsgClass == null ? (rulesMsgClass =
                     loadClass("oracle.sysman.db.rsc.streams.RulesMsg"))
                     : rulesMsgClass).getName(), request);
         request.setAttribute("ERR", sqlex.toString());
         request.setAttribute("displayError", "true");
         error = true;
      }
      if (error)
      {
         return request.getParameter("pageName");
      }
      return RULE_SET_PAGE;
   }//onOkSubsetRule

   public String onOkTableRule(PageInfo pageInfo)
   {
      HttpServletRequest request = pageInfo.getServletRequest();
      HttpSession session = request.getSession();

      // Selected rows come from the tablesList data set published by getUIXDataSource for the
      // table rule page.
      int[] selectedIndices = MultipleSelectionBean.getSelectedIndices(
            new ServletRequestDataSet(request, "tablesList"));
      TableList tablesList = this.getTableList(pageInfo);
      tablesList.setSelected(selectedIndices);
      Vector vec = new Vector();
      String vecValue = null;
      String schemaName = null;
      String tableName = null;

      int nCount = tablesList.getRowCount();
      for (int nloop = 0; nloop < nCount; nloop++)
      {
         if (tablesList.getSelected(nloop) == true)
         {
            schemaName = (String)tablesList.getDataAt(nloop, 0);
            tableName = (String)tablesList.getDataAt(nloop, 1);
            // Table names are joined without quotes as schema.table, for example HR.EMP.
            vecValue = new StringBuffer().append(schemaName).append(".").append(
                     tableName).toString();
            vec.add( vecValue );
         }
      }

      // The checkbox values were stored by createTableRule on an earlier request, and only their
      // presence is used. If the session no longer holds them, both flags are false.
      String ddlChanges = (String)(session.getAttribute("ddl_changes"));
      String dmlChanges = (String)(session.getAttribute("dml_changes"));
      String udc        = (String)(session.getAttribute("udc"));
      boolean isDDL = false;
      boolean isDML = false;

      if (dmlChanges != null)
      {
         isDML = true;
      }
      if (ddlChanges != null)
      {
         isDDL = true;
      }

      int rtnValue = -1;
      try
      {
         // udc is passed as the raw stored string, which may be null.
         rtnValue = handler.createTableRule(getEMConnection(pageInfo),
               isDML, isDDL, streamName, streamType, ruleSetType, udc, vec);
         if (rtnValue == 0)
         {
            //update the bean
            Vector vecRules = handler.getRulesInRuleSet(streamType,
                  streamName, ruleSetType, this.getEMConnection(pageInfo));

            RuleSet rsBean = (RuleSet)this.getBean(pageInfo);
            if( rsBean != null )
            {
               RuleSetUIDataSource uiDs = (RuleSetUIDataSource)
                     rsBean.getRuleSetDataSource();
               RuleSetDataSource rs = (RuleSetDataSource)(uiDs).getTwoDDataSource();
               rs.populateData( (Vector)vecRules.elementAt(2) );
            }
         }
         ResourceBundle bundle = NLSUtil.getBundle(
               (rulesMsgClass == null ? (rulesMsgClass =
                     loadClass("oracle.sysman.db.rsc.streams.RulesMsg"))
                     : rulesMsgClass).getName(), request);
         request.setAttribute("SUCC", bundle.getString("TABLE_RULE_SUC"));
         request.setAttribute("display", "true");
         // The session values and the table list are cleared only on success. A SQLException still
         // returns to the rule set page with the error shown, leaving both in place.
         session.removeAttribute("ddl_changes");
         session.removeAttribute("dml_changes");
         session.removeAttribute("udc");
         tablesList.clearAll();
      }
      catch (SQLException sqlex)
      {
         if (s_log.isDebugEnabled()) s_log
               .debug("RulesController => createSubsetRule : "
                     + sqlex.toString());
         ResourceBundle bundle = NLSUtil.getBundle(
               (rulesMsgClass == null ? (rulesMsgClass =
                     loadClass("oracle.sysman.db.rsc.streams.RulesMsg"))
                     : rulesMsgClass).getName(), request);
         request.setAttribute("ERR", sqlex.toString());
         request.setAttribute("displayError", "true");
      }
      return RULE_SET_PAGE;
   }//onOkTableRule

   public String onOkSchemaRule(PageInfo pageInfo)
   {
      HttpServletRequest request = pageInfo.getServletRequest();
      HttpSession session = request.getSession();

      // Selected rows come from the schemasList data set, and only column 0, the schema name, is
      // collected.
      int[] selectedIndices = MultipleSelectionBean.getSelectedIndices(
            new ServletRequestDataSet(request, "schemasList"));
      SchemaList schemaList = this.getSchemaList(pageInfo);
      schemaList.setSelected(selectedIndices);
      int nCount = schemaList.getRowCount();
      Vector vec = new Vector();

      for (int nloop = 0; nloop < nCount; nloop++)
      {
         if (schemaList.getSelected(nloop) == true)
         {
            vec.addElement((String)schemaList.getDataAt(nloop, 0));
         }
      }
      // The selection is reset before the database call, so it is cleared whether or not
      // createSchemaRule succeeds.
      schemaList.resetAll();

      String ddlChanges = (String)(session.getAttribute("ddl_changes"));
      String dmlChanges = (String)(session.getAttribute("dml_changes"));
      String udc        = (String)(session.getAttribute("udc"));
      boolean isDDL = false;
      boolean isDML = false;

      if (dmlChanges != null)
      {
         isDML = true;
      }
      if (ddlChanges != null)
      {
         isDDL = true;
      }

      int rtnValue = -1;
      try
      {
         // Same flags and session handling as onOkTableRule, but with a Vector of schema names.
         rtnValue = handler.createSchemaRule(this
               .getEMConnection(pageInfo), isDML, isDDL, streamName,
               streamType, ruleSetType, udc, vec);
         if (rtnValue == 0)
         {
            //update the bean
            Vector vecRules = handler.getRulesInRuleSet(streamType,
                  streamName, ruleSetType, this.getEMConnection(pageInfo));

            RuleSet rsBean = (RuleSet)this.getBean(pageInfo);
            if( rsBean != null )
            {
               RuleSetUIDataSource uiDs = (RuleSetUIDataSource)
                     rsBean.getRuleSetDataSource();
               RuleSetDataSource rs = (RuleSetDataSource)(uiDs).getTwoDDataSource();
               rs.populateData( (Vector)vecRules.elementAt(2) );
            }
         }
         ResourceBundle bundle = NLSUtil.getBundle(
               (rulesMsgClass == null ? (rulesMsgClass =
                     loadClass("oracle.sysman.db.rsc.streams.RulesMsg"))
                     : rulesMsgClass).getName(), request);
         request.setAttribute("SUCC", bundle.getString("SCHEMA_RULE_SUC"));
         request.setAttribute("display", "true");
         session.removeAttribute("ddl_changes");
         session.removeAttribute("dml_changes");
         session.removeAttribute("udc");
      }
      catch (SQLException sqlex)
      {
         if (s_log.isDebugEnabled()) s_log.debug(
               "RulesController => createSchemaRule : " + sqlex.toString());
         ResourceBundle bundle = NLSUtil.getBundle(
               (rulesMsgClass == null ? (rulesMsgClass =
                     loadClass("oracle.sysman.db.rsc.streams.RulesMsg"))
                     : rulesMsgClass).getName(), request);
         request.setAttribute("ERR", sqlex.toString());
         request.setAttribute("displayError", "true");
      }
      return RULE_SET_PAGE;
   }//onOkSchemaRule

   public String createGlobalRule(PageInfo pageInfo)
   {
      // Global rules need no object selection, so the flags come straight from the create rule
      // form rather than from the session. Status 0 refreshes the table, and either outcome
      // returns to the rule set page.
      if (handler == null)
      {
         handler = RulesCommandHandler.getInstance();
      }
      HttpServletRequest request = pageInfo.getServletRequest();
      String ddl = request.getParameter("ddl_changes");
      String dml = request.getParameter("dml_changes");
      String udc = request.getParameter("udc");

      boolean isDDL = false;
      boolean isDML = false;

      if (dml != null)
      {
         isDML = true;
      }
      if (ddl != null)
      {
         isDDL = true;
      }

      int rtnValue = -1;
      try
      {
         rtnValue = handler.createGlobalRule(getEMConnection(pageInfo),
               isDML, isDDL, streamName, streamType, ruleSetType, udc);
         if (rtnValue == 0)
         {
            //update the bean
            Vector vecRules = handler.getRulesInRuleSet(streamType,
                  streamName, ruleSetType, this.getEMConnection(pageInfo));

            RuleSet rsBean = (RuleSet)this.getBean(pageInfo);
            if( rsBean != null )
            {
               RuleSetUIDataSource uiDs = (RuleSetUIDataSource)
                     rsBean.getRuleSetDataSource();
               RuleSetDataSource rs = (RuleSetDataSource)(uiDs).getTwoDDataSource();
               rs.populateData( (Vector)vecRules.elementAt(2) );
            }
         }
         ResourceBundle bundle = NLSUtil.getBundle(
               (rulesMsgClass == null ? (rulesMsgClass =
                     loadClass("oracle.sysman.db.rsc.streams.RulesMsg"))
                     : rulesMsgClass).getName(), request);
         request.setAttribute("SUCC", bundle.getString("GLOBAL_RULE_SUC"));
         request.setAttribute("display", "true");
      }
      catch (SQLException sqlex)
      {
         if (s_log.isDebugEnabled()) s_log.debug(
               "RulesController => createGlobalRule : " + sqlex.toString());
         ResourceBundle bundle = NLSUtil.getBundle(
               (rulesMsgClass == null ? (rulesMsgClass =
                     loadClass("oracle.sysman.db.rsc.streams.RulesMsg"))
                     : rulesMsgClass).getName(), request);
         request.setAttribute("ERR", sqlex.toString());
         request.setAttribute("displayError", "true");
      }
      return RULE_SET_PAGE;
   }//createGlobalRule()

   public String onCancelCreateRule(PageInfo pageInfo)
   {
      return RULE_SET_PAGE;
   }//onCancelCreateRule

   public String onCancelAddRule(PageInfo pageInfo)
   {
      // Removes the cached per-user rule list, under the same key getRuleList uses, so the next
      // visit to the add rule page starts with a new, empty list.
      if( this.getRuleList(pageInfo) != null )
      {
         super.removeCachedObject(pageInfo, RULE_LIST_BEAN+getDBUsername(pageInfo));
      }
      return RULE_SET_PAGE;
   }//onCancelAddRule

   public String onCancelSchemaRule(PageInfo pageInfo)
   {
      // The schema attribute makes the create rule page come back with the schema type selected;
      // the cached schema list is kept.
      pageInfo.getServletRequest().setAttribute("schema", new Boolean(true));
      return CREATE_RULE_PAGE;
   }//onCancelSchemaRule
   public String onCancelTableRule(PageInfo pageInfo)
   {
      pageInfo.getServletRequest().setAttribute("table", new Boolean(true));
      // Calls clearAll on the cached table list. The subset cancel below instead removes its
      // cached list altogether.
      this.getTableList(pageInfo).clearAll();
      return CREATE_RULE_PAGE;
   }//onCancelTableRule
   public String onCancelSubsetRule(PageInfo pageInfo)
   {
      pageInfo.getServletRequest().setAttribute("subset", new Boolean(true));
      super.removeCachedObject(pageInfo, SUBSET_LIST_BEAN+getDBUsername(pageInfo));
      return CREATE_RULE_PAGE;
   }//onCancelSubsetRule

   public String onCancelMesgRule(PageInfo pageInfo)
   {
      pageInfo.getServletRequest().setAttribute("message", new Boolean(true));
      return CREATE_RULE_PAGE;
   }//onCancelMesgRule

   public String onCancelMesgPropRule(PageInfo pageInfo)
   {
      pageInfo.getServletRequest().setAttribute("messageProp", new Boolean(true));
      return CREATE_RULE_PAGE;
   }//onCancelMesgPropRule


   public String onCreateRule(PageInfo pageInfo)
   {
      return CREATE_RULE_PAGE;
   }//onCreateRule

   public String onCancelRemoveRule(PageInfo pageInfo)
   {
      return RULE_SET_PAGE;
   }//onCancelRemoveRule

   /** This method handles the okRemoveRule event
    *
    *  @param pageInfo
    */
   public String onOkRemoveRule(PageInfo pageInfo)
   {
      HttpServletRequest request = pageInfo.getServletRequest();
      String user = ruleSetOwner;
      Vector vec = new Vector();
      int rtnValue = -1;

      if (handler == null)
      {
         handler = RulesCommandHandler.getInstance();
      }
      try
      {
         // The rule set is named owner.name without quotes, for example OWNER1.RS1, while ruleName
         // keeps the quoted form from getSelectedRule. Any result other than -1 refreshes the
         // table.
         rtnValue = handler.removeRule(getEMConnection(pageInfo),
               new StringBuffer().append(user).append(".").append(ruleSetName).toString(), ruleName);
         if (rtnValue != -1)
         {
            //update the bean
            Vector vecRules = handler.getRulesInRuleSet(streamType,
                  streamName, ruleSetType, this.getEMConnection(pageInfo));
            RuleSet rsBean = (RuleSet)this.getBean(pageInfo);
            if( rsBean != null )
            {
               RuleSetUIDataSource uiDs = (RuleSetUIDataSource)
                     rsBean.getRuleSetDataSource();
               RuleSetDataSource rs = (RuleSetDataSource)(uiDs).getTwoDDataSource();
               rs.populateData( (Vector)vecRules.elementAt(2) );
            }
         }
         ResourceBundle bundle = NLSUtil.getBundle(
               (rulesMsgClass == null ? (rulesMsgClass =
                     loadClass("oracle.sysman.db.rsc.streams.RulesMsg"))
                     : rulesMsgClass).getName(), request);
         // The success text is set whenever removeRule did not throw. Errors use the StreamsMsg
         // bundle and also return to the rule set page.
         request.setAttribute("SUCC", new MessageFormat(bundle.getString(
               "REMOVE_SUC_MSG")).format(new Object[]
         { ruleName }));
         request.setAttribute("display", "true");
      }
      catch (SQLException sqlex)
      {
         if (s_log.isDebugEnabled()) s_log.debug(
               "Error removing rule from the rule set => " + sqlex.toString());
         Hashtable errorTable = new Hashtable();
         ResourceBundle bundle = ResourceBundle.getBundle(
               "oracle.sysman.db.rsc.streams.StreamsMsg",
               NLSUtil.getClientLocale(request));
         errorTable.put(bundle.getString("ERROR"), sqlex.toString());
         setErrorMessage(request, "", "error", bundle.getString("ERROR"),
               errorTable);
      }
      return RULE_SET_PAGE;
   }

   /**
    * Handles event onOkDeleteRule()
    *
    * @param pageInfo
    */
   public String onOkDeleteRule(PageInfo pageInfo)
   {
      HttpServletRequest request = pageInfo.getServletRequest();
      Vector vec = new Vector();
      int rtnValue = -1;

      if (handler == null)
      {
         handler = RulesCommandHandler.getInstance();
      }

      try
      {
         rtnValue = -1;
         // Positive and negative rule sets issue the same deleteRule call. Any other ruleSetType
         // leaves rtnValue at -1 and skips both the call and the refresh. ruleSetType must not be
         // null.
         if (ruleSetType.equalsIgnoreCase("positive"))
         {
            rtnValue = handler
                  .deleteRule(getEMConnection(pageInfo), ruleName);
         }
         else if (ruleSetType.equalsIgnoreCase("negative"))
         {
            rtnValue = handler
                  .deleteRule(getEMConnection(pageInfo), ruleName);
         }
         if (rtnValue != -1)
         {
            //update the bean
            Vector vecRules = handler.getRulesInRuleSet(streamType,
                  streamName, ruleSetType, this.getEMConnection(pageInfo));

            RuleSet rsBean = (RuleSet)this.getBean(pageInfo);
            if( rsBean != null )
            {
               RuleSetUIDataSource uiDs = (RuleSetUIDataSource)
                     rsBean.getRuleSetDataSource();
               RuleSetDataSource rs = (RuleSetDataSource)(uiDs).getTwoDDataSource();
               rs.populateData( (Vector)vecRules.elementAt(2) );
            }
         }
         ResourceBundle bundle = NLSUtil.getBundle(
               (rulesMsgClass == null ? (rulesMsgClass =
                     loadClass("oracle.sysman.db.rsc.streams.RulesMsg"))
                     : rulesMsgClass).getName(), request);
         request.setAttribute("SUCC", new MessageFormat(bundle.getString(
               "DELETE_SUC_MSG")).format(new Object[]
         { ruleName }));
         request.setAttribute("display", "true");
      }
      catch (SQLException sqlex)
      {
         if (s_log.isDebugEnabled()) s_log.debug(
               "Error removing rule from the rule set => " + sqlex.toString());
         Hashtable errorTable = new Hashtable();
         ResourceBundle bundle = ResourceBundle.getBundle(
               "oracle.sysman.db.rsc.streams.StreamsMsg",
               NLSUtil.getClientLocale(request));
         errorTable.put(bundle.getString("ERROR"), sqlex.toString());
         setErrorMessage(request, "", "error", bundle.getString("ERROR"),
               errorTable);
      }
      return RULE_SET_PAGE;
   }


   public void getSelectedRule(PageInfo pageInfo)
   {
      HttpServletRequest request = pageInfo.getServletRequest();
      // The selected index from the ruleSetDataSource selection is relative to the visible page of
      // the table, so the index of the first visible row is added. With first visible row 10 and
      // selection 3, row 13 is used.
      int selectedIndex = this.getSelectedIndex(pageInfo, "ruleSetDataSource");
      if (s_log.isDebugEnabled()) s_log.debug("##### Selected Index is : " +
            selectedIndex);
      RuleSet ruleSet       = (RuleSet)this.getBean(pageInfo);

      if( ruleSet != null )
      {
         RuleSetUIDataSource uiDs = (RuleSetUIDataSource)
               ruleSet.getRuleSetDataSource();
         int selectedRowIndex = uiDs.getIndexOfFirstVisibleRow() + selectedIndex;
         RuleSetDataSource dataSource =
               (RuleSetDataSource)(uiDs).getTwoDDataSource();
         // Column 4 and column 0 of that row form the quoted name, column 4 first: R1 and S1 give
         // "R1"."S1". If the bean is null, ruleName keeps its previous value.
         String tempRuleName = (String)dataSource.getDataAt(selectedRowIndex, 4);
         ruleName = new StringBuffer().append("\"").append(tempRuleName).append("\"").append(".").append("\"").append((String)dataSource.getDataAt(selectedRowIndex, 0)).append(
               "\"").toString();
      }
   }

   /**
    * @param pageInfo
    */
   public String onEditRule(PageInfo pageInfo)
   {
      HttpServletRequest request = pageInfo.getServletRequest();
      getSelectedRule(pageInfo);

      if (handler == null)
      {
         handler = RulesCommandHandler.getInstance();
      }
      try
      {
         String[] theNames = new String[2];
         // Splits the quoted name back apart. For "R1"."S1" the dot is at index 4, so substring(1,
         // 3) gives R1 and substring(6, 8) gives S1; the offsets skip the quotes.
         int index = ruleName.indexOf(".");
         theNames[0] = ruleName.substring(1, index - 1);
         theNames[1] = ruleName.substring(index + 2, ruleName.length() - 1);

         // editRuleInfo returns the transformation in element 0 and the condition in element 1.
         // The text N/A means there is no transformation, and TRANS_FUNC is then left unset.
         String[] rtnInfo = handler.editRuleInfo(getEMConnection(pageInfo),
               theNames[0], theNames[1]);
         String trans = rtnInfo[0];
         request.setAttribute("RULE_CONDITION", rtnInfo[1]);
         request.setAttribute("RULE_NAME", ruleName);

         if (! trans.equals( "N/A" ) )
         {
            request.setAttribute("TRANS_FUNC", trans);
         }
      }
      catch (SQLException sqlex)
      {
         if (s_log.isDebugEnabled()) s_log
               .debug("RulesController : Exception getting schemas names "
                     + sqlex.toString());
         ResourceBundle bundle = NLSUtil.getBundle(
               (rulesMsgClass == null ? (rulesMsgClass =
                     loadClass("oracle.sysman.db.rsc.streams.RulesMsg"))
                     : rulesMsgClass).getName(), request);
         request.setAttribute("ERR", sqlex.toString());
         request.setAttribute("displayError", "true");
      }
      return EDIT_RULE_PAGE;
   }

   /**
    * @param pageInfo
    */
   public String onDeleteRule(PageInfo pageInfo)
   {
      HttpServletRequest request = pageInfo.getServletRequest();
      getSelectedRule( pageInfo );
      // Fills the confirmation page. msgTable carries the localized CONFIRMATION title and the
      // message, cancelURL leads back to the rule set view, and deleteURL submits okDeleteRule,
      // which acts on the ruleName stored just above.
      String deleteMsg = getDeleteMsg(pageInfo);
      if( deleteMsg != null )
      {
         Hashtable titleTable = new Hashtable();
         titleTable.put("titleText", NLSUtil.getBundle(
               (rulesMsgClass == null ? (rulesMsgClass =
                     loadClass("oracle.sysman.db.rsc.streams.RulesMsg"))
                     : rulesMsgClass).getName(), request).getString("CONFIRMATION"));
         titleTable.put("mainText", deleteMsg);
         request.setAttribute("msgTable", titleTable);

         String cancelURL = getCancelURL(pageInfo);
         String deleteURL = getDeleteURL(pageInfo);

         request.setAttribute("cancelURL", cancelURL);
         request.setAttribute("deleteURL", deleteURL);
         request.setAttribute("mainText", deleteMsg);
      }
      return DELETE_CONF_PAGE;
   }//onDeleteRule

   public String onRemoveRule(PageInfo pageInfo)
   {
      HttpServletRequest request = pageInfo.getServletRequest();
      getSelectedRule( pageInfo );
      // Same as onDeleteRule but with the remove texts. The message also names the rule set, and
      // removeURL submits okRemoveRule.
      String removeMsg = getRemoveMsg(pageInfo);
      if( removeMsg != null )
      {
         Hashtable titleTable = new Hashtable();
         titleTable.put("titleText", NLSUtil.getBundle(
               (rulesMsgClass == null ? (rulesMsgClass =
                     loadClass("oracle.sysman.db.rsc.streams.RulesMsg"))
                     : rulesMsgClass).getName(), request).getString("CONFIRMATION"));
         titleTable.put("mainText", removeMsg);
         request.setAttribute("msgTable", titleTable);

         String cancelURL = getCancelURL(pageInfo);
         String removeURL = getRemoveURL(pageInfo);

         request.setAttribute("cancelURL", cancelURL);
         request.setAttribute("removeURL", removeURL);
         request.setAttribute("mainText", removeMsg);
      }
      return REMOVE_CONF_PAGE;
   }//onRemoveRule

   /**
    * @param request
    *           HTTPRequest object
    * @param ctx_path
    *           path to resolve
    * @return context path ( for URL'S)
    */
   public String getServletContextPath(HttpServletRequest request,
         String ctx_path)
   {
      return ServletUtil.getServletContextPath(request, ctx_path);
   }

   public String getDefaultControllerPath(PageInfo pageInfo)
   {
      HttpServletRequest request = pageInfo.getServletRequest();
      String target = request.getParameter("target");
      String type   = request.getParameter("type");
      String url    = baseURL;

      // Hashtable rejects null values, so target, type and the three stream fields must all be
      // set. The URL re-runs viewRuleSet for the same stream and rule set type.
      Hashtable h = new Hashtable();
      h.put("type", type);
      h.put("target", target);
      h.put("ctxType", "Databases");
      h.put("event", "viewRuleSet");

      h.put("rule_type", ruleSetType);
      h.put("stream_type", streamType);
      h.put("stream_name", streamName);
      return URLUtil.getURL(url, h);
   }

   public String getDefaultControllerURL(PageInfo pageInfo)
   {
      // Prefixes the servlet context path so the result can be used directly as a link.
      return getServletContextPath( pageInfo.getServletRequest(), getDefaultControllerPath( pageInfo ) );
   }

   public String getCancelURL(PageInfo pageInfo)
   {
      return getDefaultControllerURL(pageInfo);
   }

   public String getDeleteURL(PageInfo pageInfo)
   {
      String url    = baseURL;
      Hashtable h   = new Hashtable();
      HttpServletRequest request = pageInfo.getServletRequest();
      String target = request.getParameter("target");
      String type   = request.getParameter("type");

      // Carries the stream fields so the link identifies the rule set. onOkDeleteRule itself reads
      // the controller fields rather than these parameters.
      h.put("ctxType", "Databases");
      h.put("type", type);
      h.put("target", target);
      h.put("event", "okDeleteRule");

      h.put("rule_type", ruleSetType);
      h.put("stream_type", streamType);
      h.put("stream_name", streamName);

      return getServletContextPath( pageInfo.getServletRequest(), URLUtil.getURL( url, h ));
   }

   public String getRemoveURL(PageInfo pageInfo)
   {
      Hashtable h = new Hashtable();
      String url  = baseURL;
      HttpServletRequest request = pageInfo.getServletRequest();
      String target = request.getParameter("target");
      String type   = request.getParameter("type");
      // Same parameters as getDeleteURL, with the okRemoveRule event.
      h.put("ctxType", "Databases");
      h.put("type", type);
      h.put("target", target);
      h.put("event", "okRemoveRule");

      h.put("rule_type", ruleSetType);
      h.put("stream_type", streamType);
      h.put("stream_name", streamName);

      return getServletContextPath( pageInfo.getServletRequest(), URLUtil.getURL( url, h ) );
   }

   public String getDeleteMsg(PageInfo pageInfo)
   {
      HttpServletRequest request = pageInfo.getServletRequest();
      ResourceBundle bundle = NLSUtil.getBundle(
            (rulesMsgClass == null ? (rulesMsgClass =
                  loadClass("oracle.sysman.db.rsc.streams.RulesMsg"))
                  : rulesMsgClass).getName(), request);
      // Inserts ruleName as argument 0 of the localized pattern. getRemoveMsg below also passes
      // ruleSetName as argument 1.
      return new MessageFormat(bundle.getString("RULE_DELETE_CONFIRMATION")).format(
            new Object[]
            { ruleName });
   }

   public String getRemoveMsg(PageInfo pageInfo)
   {
      HttpServletRequest request = pageInfo.getServletRequest();
      ResourceBundle bundle = NLSUtil.getBundle(
            (rulesMsgClass == null ? (rulesMsgClass =
                  loadClass("oracle.sysman.db.rsc.streams.RulesMsg"))
                  : rulesMsgClass).getName(), request);
      return new MessageFormat(bundle.getString("RULE_DROP_CONFIRMATION")).format(
            new Object[]
            { ruleName, ruleSetName });
   }

   /**
    * Shows the rules in the rule set of the requested stream.
    *
    * @param pageInfo
    */
   public String onViewRuleSet(PageInfo pageInfo)
   {
      // Entry point for a rule set. It stores the stream identity in the fields that later events
      // depend on, and reloads the rules into the cached table.
      HttpServletRequest request = pageInfo.getServletRequest();
      String streamTypeParam = request.getParameter("stream_type");
      String streamNameParam = request.getParameter("stream_name");
      String ruleTypeParam   = request.getParameter("rule_type");
      ctxType = request.getParameter("ctxType");
      otype   = request.getParameter("type");
      otarget = request.getParameter("target");
      String lastPage = request.getParameter("previousPage");
      // previousPage is cached as sourcePage so that addStreamLink can point the Streams
      // breadcrumb back to the apply, capture or propagate page. It is cached only when present,
      // so an earlier value survives views that omit it.
      if( lastPage != null )
      {
         setCachedObject(pageInfo, "sourcePage", lastPage );
      }

      // Name and type are cleared first, and the table data is reset, so a view with missing
      // parameters or an empty result shows nothing left over from an earlier rule set.
      if (ruleSetName != null)
      {
         ruleSetName = null;
      }
      if (ruleSetType != null)
      {
         ruleSetType = null;
      }
      RuleSetUIDataSource ruleSetDataSource = null;
      ruleSetDataSource = (RuleSetUIDataSource)
            ( (RuleSet)this.getBean(pageInfo) ).getRuleSetDataSource();

      RuleSetDataSource dataSource =
            (RuleSetDataSource)(ruleSetDataSource).getTwoDDataSource();
      dataSource.resetData();

      // stream_type, stream_name and rule_type must all be present. Otherwise the page shows an
      // empty table and ruleSetType stays null.
      if( streamTypeParam != null && streamNameParam != null && ruleTypeParam != null )
      {
         ruleSetType    = ruleTypeParam;
         streamType     = streamTypeParam;
         streamName     = streamNameParam;

         if (handler == null)
         {
            handler = RulesCommandHandler.getInstance();
         }
         Vector vecStrmNames = new Vector();

         if (handler != null)
         {
            try
            {
               Vector vec = handler.getRulesInRuleSet(streamTypeParam,
                     streamNameParam, ruleTypeParam, getEMConnection(pageInfo));
               // An empty result leaves ruleSetName null and the table empty. Otherwise elements
               // 0, 1 and 2 are the rule set name, its owner and the rows.
               if (vec.isEmpty() == false)
               {
                  ruleSetName = (String)vec.elementAt(0);
                  ruleSetOwner = (String)vec.elementAt(1);
                  dataSource.populateData((Vector)vec.elementAt(2));
               }
            }
            catch (SQLException sqlex)
            {
               // A database error is reported with the NO_PRIV_MSG text rather than the exception
               // text, and the request returns to pageName.
               Hashtable errorTable = new Hashtable();
               ResourceBundle strmSetupBundle = ResourceBundle.getBundle(
                     "oracle.sysman.db.rsc.streams.StrmSetupMsg", NLSUtil
                           .getClientLocale(request));
               ResourceBundle bundle = ResourceBundle.getBundle(
                     "oracle.sysman.db.rsc.streams.StreamsMsg",
                     NLSUtil.getClientLocale(request));
               errorTable.put(bundle.getString("ERROR"), strmSetupBundle
                     .getString("NO_PRIV_MSG"));
               setErrorMessage(request, "", "error", bundle.getString("ERROR"),
                     errorTable);
               return request.getParameter("pageName");
            }
         }//if
      }
      request.setAttribute( "ToShow", new Boolean(false).valueOf("false") );
      return RULE_SET_PAGE;
   }

   public void setRequestAttributes(PageInfo pageInfo)
   {
      if (s_log.isDebugEnabled()) s_log
            .debug("RulesController :: setRequestAttributes => IN");
      // Runs the superclass first, then sets attributes chosen by the requested file name. These
      // are the RuleSet bean under defaultBean and objectBean, the list bean the page needs, and
      // TITLE plus a window title that prefixes the superclass window title text.
      super.setRequestAttributes(pageInfo);
      HttpServletRequest request = pageInfo.getServletRequest();
      String pageName = pageInfo.getFileName();
      ResourceBundle rulesMsgbundle = NLSUtil.getBundle(
            (rulesMsgClass == null ? (rulesMsgClass =
                  loadClass("oracle.sysman.db.rsc.streams.RulesMsg"))
                  : rulesMsgClass).getName(), request);
      ResourceBundle streamsMsgbundle = NLSUtil.getBundle(
            (streamsMsgClass == null ? (streamsMsgClass =
                  loadClass("oracle.sysman.db.rsc.streams.StreamsMsg"))
                  : streamsMsgClass).getName(), request);

      if (pageName.equals( RULE_SET_PAGE ) )
      {
         request.setAttribute("defaultBean", this.getBean( pageInfo ));
         request.setAttribute("objectBean", this.getBean( pageInfo ));

         // Republishes the filter label from the last onSearchViewRules.
         request.setAttribute("selected", selected);

         request.setAttribute("TITLE", getTitle( pageInfo ) );
         request.setAttribute("title", super.getWindowTitleText(pageInfo)+getTitle( pageInfo ) );
      }
      else if (pageName.equals( ADD_RULE_PAGE ))
      {
         request.setAttribute("defaultBean", this.getBean( pageInfo ));
         request.setAttribute("objectBean", this.getBean( pageInfo ));

         request.setAttribute( RULE_LIST_BEAN, this.getRuleList( pageInfo ));

         rulesMsgbundle = NLSUtil.getBundle((rulesMsgClass == null ?
               (rulesMsgClass =
                  loadClass("oracle.sysman.db.rsc.streams.RulesMsg"))
                        : rulesMsgClass).getName(), request);

         request.setAttribute("TITLE", rulesMsgbundle.getString("ADD_RULES"));
         request.setAttribute("title", super.getWindowTitleText(pageInfo)
               + rulesMsgbundle.getString("ADD_RULES"));
      }//addRulePage
      else if( pageName.equals( CREATE_RULE_PAGE ) )
      {
         String event = request.getParameter("event");
         // The first createRule event preselects the schema type.
         if( event != null && event.equals( this.CREATE_RULE ))
         {
            request.setAttribute("schema", new Boolean(true));
         }
         request.setAttribute("defaultBean", this.getBean( pageInfo ));
         request.setAttribute("objectBean", this.getBean( pageInfo ));

         rulesMsgbundle = NLSUtil.getBundle((rulesMsgClass == null ?
               (rulesMsgClass =
                  loadClass("oracle.sysman.db.rsc.streams.RulesMsg"))
                        : rulesMsgClass).getName(), request);

         request.setAttribute("TITLE", rulesMsgbundle.getString("CREATE_RULE"));
         request.setAttribute("title", super.getWindowTitleText(pageInfo)
               + rulesMsgbundle.getString("CREATE_RULE"));
         // streamType and ruleSetType must be set here, which a successful rule set view ensures.
         // They become the string flags isApply, isPropagation and isPositive.
         if( streamType.equalsIgnoreCase("apply") )
         {
            request.setAttribute("isApply", "true");
         }
         if( streamType.equalsIgnoreCase("propagation") )
         {
            request.setAttribute("isPropagation", "true");
         }

         if( ruleSetType.equalsIgnoreCase("positive") )
         {
            request.setAttribute("isPositive", "true");
         }

         Hashtable url_props = new Hashtable();
         url_props.put("event", "createUserRule");
         url_props.put("ctxType", "Databases");
         url_props.put("type", otype);
         url_props.put("target", otarget);

         // The manual rule link fires createUserRule under the console path and carries the type
         // and target stored by the last view.
         request.setAttribute("MANUAL_RULE_URL", URLUtil.getURL(request.getContextPath() +
               "/console/database/dist/streams/rules", url_props ));
         // The DML checkbox state comes from the last onHide or onShow, but a messagePropClicked
         // event forces it to false.
         request.setAttribute("dml_changes",new Boolean(isDMLSelected));
         if( event != null && event.equals( MESSAGE_P_CLICKED ))
         {
            request.setAttribute("dml_changes", new Boolean(false));
         }
      }//createRulePage
      else if (pageName.equals( CREATE_USER_RULE_PAGE ))
      {
         request.setAttribute("defaultBean", this.getBean( pageInfo ));
         request.setAttribute("objectBean", this.getBean( pageInfo ));

         rulesMsgbundle = NLSUtil.getBundle((rulesMsgClass == null ?
               (rulesMsgClass =
                  loadClass("oracle.sysman.db.rsc.streams.RulesMsg"))
                        : rulesMsgClass).getName(), request);

         request.setAttribute("TITLE", rulesMsgbundle.getString("CREATE_RULE"));
         request.setAttribute("title", super.getWindowTitleText(pageInfo)
               + rulesMsgbundle.getString("CREATE_RULE"));

         Hashtable url_props = new Hashtable();
         // Link to the database object search, limited to schema FUNCTION objects. The edit page
         // below builds the same link.
         url_props.put("event", "noSearch");
         url_props.put("otype", "schema");
         url_props.put("objectType", "FUNCTION");
         url_props.put("type", otype);
         url_props.put("target", otarget);

         request.setAttribute("PLSQL_FUNC_URL", URLUtil.getURL(request.getContextPath() +
               "/console/database/databaseObjectsSearch", url_props ));
      }//createUserRulePage
      else if( pageName.equals( EDIT_RULE_PAGE ) )
      {
         request.setAttribute("defaultBean", this.getBean( pageInfo ));
         request.setAttribute("objectBean", this.getBean( pageInfo ));

         rulesMsgbundle = NLSUtil.getBundle((rulesMsgClass == null ?
               (rulesMsgClass =
                  loadClass("oracle.sysman.db.rsc.streams.RulesMsg"))
                        : rulesMsgClass).getName(), request);

         request.setAttribute("TITLE", rulesMsgbundle.getString("EDIT_RULE"));
         request.setAttribute("title", super.getWindowTitleText(pageInfo)
               + rulesMsgbundle.getString("EDIT_RULE"));

         Hashtable url_props = new Hashtable();
         url_props.put("event", "noSearch");
         url_props.put("otype", "schema");
         url_props.put("objectType", "FUNCTION");
         url_props.put("type", otype);
         url_props.put("target", otarget);

         request.setAttribute("PLSQL_FUNC_URL", URLUtil.getURL(request.getContextPath() +
               "/console/database/databaseObjectsSearch", url_props ));
         // RULE_NAME is the quoted name stored by getSelectedRule.
         request.setAttribute("RULE_NAME", ruleName);

      }//editRulePage
      else if( pageName.equals( SCHEMA_RULE_PAGE ))
      {
         request.setAttribute("defaultBean", this.getBean( pageInfo ));
         request.setAttribute("objectBean", this.getBean( pageInfo ));
         request.setAttribute( SCHEMA_LIST_BEAN, getSchemaList(pageInfo) );

         rulesMsgbundle = NLSUtil.getBundle((rulesMsgClass == null ?
               (rulesMsgClass =
                  loadClass("oracle.sysman.db.rsc.streams.RulesMsg"))
                        : rulesMsgClass).getName(), request);

         // Titles join the CREATE_RULE text and the type text with ": ", the same format
         // getNextLevelTitle builds for the breadcrumb.
         request.setAttribute("TITLE", rulesMsgbundle.getString("CREATE_RULE")+
               ": "+rulesMsgbundle.getString("SCHEMA_RULE"));
         request.setAttribute("title", super.getWindowTitleText(pageInfo)
               + rulesMsgbundle.getString("CREATE_RULE")+": "+
               rulesMsgbundle.getString("SCHEMA_RULE"));
      }
      else if( pageName.equals( TABLE_RULE_PAGE ))
      {
         request.setAttribute("defaultBean", this.getBean( pageInfo ));
         request.setAttribute("objectBean", this.getBean( pageInfo ));
         request.setAttribute( TABLE_LIST_BEAN, getTableList(pageInfo) );

         rulesMsgbundle = NLSUtil.getBundle((rulesMsgClass == null ?
               (rulesMsgClass =
                  loadClass("oracle.sysman.db.rsc.streams.RulesMsg"))
                        : rulesMsgClass).getName(), request);

         request.setAttribute("TITLE", rulesMsgbundle.getString("CREATE_RULE")+
               ": "+rulesMsgbundle.getString("TABLE_RULE"));
         request.setAttribute("title", super.getWindowTitleText(pageInfo)
               + rulesMsgbundle.getString("CREATE_RULE")+": "+
               rulesMsgbundle.getString("TABLE_RULE"));
      }
      else if( pageName.equals( SUBSET_RULE_PAGE) )
      {
         request.setAttribute("defaultBean", this.getBean( pageInfo ));
         request.setAttribute("objectBean", this.getBean( pageInfo ));
         request.setAttribute( SUBSET_LIST_BEAN, getSubsetList(pageInfo) );

         rulesMsgbundle = NLSUtil.getBundle((rulesMsgClass == null ?
               (rulesMsgClass =
                  loadClass("oracle.sysman.db.rsc.streams.RulesMsg"))
                        : rulesMsgClass).getName(), request);

         request.setAttribute("TITLE", rulesMsgbundle.getString("CREATE_RULE")+
               ": "+rulesMsgbundle.getString("SUBSET_RULE"));
         request.setAttribute("title", super.getWindowTitleText(pageInfo)
               + rulesMsgbundle.getString("CREATE_RULE")+": "+
               rulesMsgbundle.getString("SUBSET_RULE"));
      }
      else if( pageName.equals(MESG_RULE_PAGE) )
      {
         request.setAttribute("defaultBean", this.getBean( pageInfo ));
         request.setAttribute("objectBean", this.getBean( pageInfo ));

         rulesMsgbundle = NLSUtil.getBundle((rulesMsgClass == null ?
               (rulesMsgClass =
                  loadClass("oracle.sysman.db.rsc.streams.RulesMsg"))
                        : rulesMsgClass).getName(), request);

         request.setAttribute("TITLE", rulesMsgbundle.getString("CREATE_RULE")+
               ": "+rulesMsgbundle.getString("MESG_RULE"));
         request.setAttribute("title", super.getWindowTitleText(pageInfo)
               + rulesMsgbundle.getString("CREATE_RULE")+": "+
               rulesMsgbundle.getString("MESG_RULE"));
         // Message pages also get the connected database user name as loginUser.
         request.setAttribute("loginUser", getEMConnection( pageInfo ).getUsername());
      }
      else if( pageName.equals( MESG_PROP_RULE_PAGE) )
      {
         request.setAttribute("defaultBean", this.getBean( pageInfo ));
         request.setAttribute("objectBean", this.getBean( pageInfo ));

         rulesMsgbundle = NLSUtil.getBundle((rulesMsgClass == null ?
               (rulesMsgClass =
                  loadClass("oracle.sysman.db.rsc.streams.RulesMsg"))
                        : rulesMsgClass).getName(), request);

         request.setAttribute("TITLE", rulesMsgbundle.getString("CREATE_RULE")+
               ": "+rulesMsgbundle.getString("MESG_PROP_RULE"));
         request.setAttribute("title", super.getWindowTitleText(pageInfo)
               + rulesMsgbundle.getString("CREATE_RULE")+": "+
               rulesMsgbundle.getString("MESG_PROP_RULE"));
         request.setAttribute("loginUser", getEMConnection( pageInfo ).getUsername());
      }


      if (s_log.isDebugEnabled()) s_log
            .debug("RulesController :: setRequestAttributes => OUT");
   }

   public Object getBean( PageInfo pageInfo )
   {
      if (s_log.isDebugEnabled()) s_log.debug("RulesController :: getBean => IN");

      HttpServletRequest request = pageInfo.getServletRequest();
      Object obj = null;
      String event = request.getParameter( "event" );

      // A RuleSet is created on first use and stored under both objectBean and defaultBean, so
      // both keys name the same instance. The client locale is set on every call, and the method
      // never returns null.
      RuleSet obtainedBean = (RuleSet)getCachedObject( pageInfo, "objectBean" );

      if( obtainedBean == null )
      {
         obtainedBean = new RuleSet();
         setCachedObject( pageInfo, "objectBean", obtainedBean );
         setCachedObject( pageInfo, "defaultBean", obtainedBean );
      }
      obtainedBean.setLocale( NLSUtil.getClientLocale( request ) );
      obj = obtainedBean;
      if (s_log.isDebugEnabled()) s_log.debug("RulesController :: getBean => OUT");
      return obj;
   }

   public Link[] getNavigatorPath( PageInfo pageInfo )
   {
      if (s_log.isDebugEnabled()) s_log
            .debug("RulesController :: getNavigatorPath => IN");
      String fileName = pageInfo.getFileName();

      Vector navigatorVec = new Vector();
      // Breadcrumbs run from the target links, to the Streams link, to one or two rules links, in
      // that order.
      DBObjectLinkFactory.addTargetLinks(pageInfo, navigatorVec, 4);
      addStreamLink(pageInfo, navigatorVec);
      addRulesLink( pageInfo, navigatorVec );
      Link[] links = new Link[navigatorVec.size()];
      navigatorVec.copyInto(links);
      if (s_log.isDebugEnabled()) s_log.debug("RulesController :: getNavigatorPath => OUT");
      return links;
   }

   protected void addStreamLink( PageInfo pageInfo, Vector vec )
   {
      HttpServletRequest request = pageInfo.getServletRequest();
      String target = request.getParameter("target");
      String type   = request.getParameter("type");
      String url    = null;
      // sourcePage, cached by onViewRuleSet, picks which streams page the Streams crumb leads back
      // to; any other or absent value leaves url null. target and type must be non-null because
      // they go into a Hashtable.
      String lastPage = (String)getCachedObject( pageInfo, "sourcePage" );

      Hashtable hash = new Hashtable();
      hash.put("target", target);
      hash.put("type", type);

      if( lastPage != null )
      {
         if( lastPage.equals("applyMain"))
         {
            hash.put("event", "applyMain");
            url = URLUtil.getURL("/console/database/dist/streams/apply", hash);
         }
         else if( lastPage.equals("captureMain"))
         {
            hash.put("event", "captureMain");
            url = URLUtil.getURL("/console/database/dist/streams/capture", hash);
         }
         else if( lastPage.equals("propagateMain"))
         {
            hash.put("event", "propagateMain");
            url = URLUtil.getURL("/console/database/dist/streams/propagate", hash);
         }
         else
            url = null;
      }

      DBObjectLinkFactory.addLink(pageInfo.getServletRequest(), vec, "Streams",
            url, null, null, getDefaultStreamsHeader(pageInfo) );
   }


   private void addRulesLink(PageInfo pageInfo, Vector vec)
   {
      String fileName = pageInfo.getFileName();
      Link link;

      // On the rule set page the title is the last crumb, with an empty destination. Every other
      // rules page adds a link back to the rule set followed by its own title.
      if (fileName.equals( RULE_SET_PAGE ) )
      {
         link = new Link();
         link.setName("Rules");
         link.setDestination("");
         link.setText( getTitle( pageInfo ) );

         vec.add( link );
      }
      else if (fileName.equals( CREATE_RULE_PAGE ))
      {
         HttpServletRequest request = pageInfo.getServletRequest();
         String target = request.getParameter("target");
         String type   = request.getParameter("type");

         String url    = null;

         Hashtable h   = new Hashtable();
         h.put("target", target);
         h.put("type", type);
         h.put("event", VIEW_RULE_SET);

         // The create and edit crumbs rebuild the full view URL from the stream fields. The later
         // pages use getRulesViewURL, which carries only target and type.
         h.put("rule_type", ruleSetType);
         h.put("stream_type", streamType);
         h.put("stream_name", streamName);
         url = URLUtil.getURL("/console/database/dist/streams/rules", h);

         link = new Link();
         link.setName("Rules");
         link.setDestination(url);
         link.setText(getTitle( pageInfo ));

         Link link1 = new Link();
         link1.setName("Create Rules");
         link1.setDestination("");
         link1.setText(getCreateTitle( pageInfo ));

         vec.add( link );
         vec.add( link1 );
      }
      else if( fileName.equals( EDIT_RULE_PAGE ) )
      {
         HttpServletRequest request = pageInfo.getServletRequest();
         String target = request.getParameter("target");
         String type   = request.getParameter("type");

         String url    = null;

         Hashtable h   = new Hashtable();
         h.put("event", VIEW_RULE_SET);
         h.put("target", target);
         h.put("type", type);

         h.put("rule_type", ruleSetType);
         h.put("stream_type", streamType);
         h.put("stream_name", streamName);

         url = URLUtil.getURL("/console/database/dist/streams/rules", h);

         link = new Link();
         link.setName("Rules");
         link.setDestination(url);
         link.setText(getTitle( pageInfo ));

         Link link1 = new Link();
         link1.setName("Edit Rules");
         link1.setDestination("");
         // getCreateTitle gives the EDIT_RULE text on the edit page.
         link1.setText(getCreateTitle( pageInfo ));

         vec.add( link );
         vec.add( link1 );
      }
      else if( fileName.equals( CREATE_USER_RULE_PAGE) )
      {
         HttpServletRequest request = pageInfo.getServletRequest();
         String target = request.getParameter("target");
         String type   = request.getParameter("type");

         String url = getRulesViewURL(target, type);

         link = new Link();
         link.setName("Rules");
         link.setDestination(url);
         link.setText(getTitle( pageInfo ));

         Link link1 = new Link();
         link1.setName("Create Rules");
         link1.setDestination("");
         link1.setText(getCreateTitle( pageInfo ));

         vec.add( link );
         vec.add( link1 );
      }
      else if( fileName.equals( ADD_RULE_PAGE ) )
      {
         HttpServletRequest request = pageInfo.getServletRequest();
         String target = request.getParameter("target");
         String type   = request.getParameter("type");

         String url = getRulesViewURL(target, type);

         link = new Link();
         link.setName("Rules");
         link.setDestination(url);
         link.setText(getTitle( pageInfo ));

         Link link1 = new Link();
         link1.setName("Create Rules");
         link1.setDestination("");
         link1.setText(getAddTitle( pageInfo ));

         vec.add( link );
         vec.add( link1 );
      }
      else if( fileName.equals( SCHEMA_RULE_PAGE ))
      {
         HttpServletRequest request = pageInfo.getServletRequest();
         String target = request.getParameter("target");
         String type   = request.getParameter("type");

         String url = getRulesViewURL(target, type);

         link = new Link();
         link.setName("Rules");
         link.setDestination(url);
         link.setText(getTitle( pageInfo ));

         Link link1 = new Link();
         link1.setName("Create Rules");
         link1.setDestination("");
         link1.setText(getNextLevelTitle( pageInfo ));

         vec.add( link );
         vec.add( link1 );
      }
      else if( fileName.equals(TABLE_RULE_PAGE ))
      {
         HttpServletRequest request = pageInfo.getServletRequest();
         String target = request.getParameter("target");
         String type   = request.getParameter("type");

         String url = getRulesViewURL(target, type);

         link = new Link();
         link.setName("Rules");
         link.setDestination(url);
         link.setText(getTitle( pageInfo ));

         Link link1 = new Link();
         link1.setName("Create Rules");
         link1.setDestination("");
         link1.setText(getNextLevelTitle( pageInfo ));

         vec.add( link );
         vec.add( link1 );
      }
      else if( fileName.equals(SUBSET_RULE_PAGE ))
      {
         HttpServletRequest request = pageInfo.getServletRequest();
         String target = request.getParameter("target");
         String type   = request.getParameter("type");

         String url = getRulesViewURL(target, type);

         link = new Link();
         link.setName("Rules");
         link.setDestination(url);
         link.setText(getTitle( pageInfo ));

         Link link1 = new Link();
         link1.setName("Create Rules");
         link1.setDestination("");
         link1.setText(getNextLevelTitle( pageInfo ));

         vec.add( link );
         vec.add( link1 );
      }
      else if( fileName.equals(MESG_RULE_PAGE) )
      {
         HttpServletRequest request = pageInfo.getServletRequest();
         String target = request.getParameter("target");
         String type   = request.getParameter("type");

         String url = getRulesViewURL(target, type);

         link = new Link();
         link.setName("Rules");
         link.setDestination(url);
         link.setText(getTitle( pageInfo ));

         Link link1 = new Link();
         link1.setName("Create Rules");
         link1.setDestination("");
         link1.setText(getNextLevelTitle( pageInfo ));

         vec.add( link );
         vec.add( link1 );
      }
      else if( fileName.equals(MESG_PROP_RULE_PAGE) )
      {
         HttpServletRequest request = pageInfo.getServletRequest();
         String target = request.getParameter("target");
         String type   = request.getParameter("type");

         String url = getRulesViewURL(target, type);

         link = new Link();
         link.setName("Rules");
         link.setDestination(url);
         link.setText(getTitle( pageInfo ));

         Link link1 = new Link();
         link1.setName("Create Rules");
         link1.setDestination("");
         link1.setText(getNextLevelTitle( pageInfo ));

         vec.add( link );
         vec.add( link1 );
      }
   }

   private String getRulesViewURL(String target, String type)
   {
      // target and type are added only when non-null, since Hashtable rejects null values.
      Hashtable h = new Hashtable();
      h.put("event", "VIEW_RULE_SET");
      if( target != null )
      {
         h.put("target", target);
      }
      if( type != null )
      {
         h.put("type", type);
      }
      return URLUtil.getURL("/console/database/dist/streams/rules", h);
   }

   private String getNextLevelTitle(PageInfo pageInfo)
   {
      HttpServletRequest request = pageInfo.getServletRequest();
      String fileName = pageInfo.getFileName();
      ResourceBundle bundle = ResourceBundle.getBundle(
            "oracle.sysman.db.rsc.streams.RulesMsg",
             NLSUtil.getClientLocale(request));

      // Returns "<CREATE_RULE text>: <type text>" for the five object and message pages, and an
      // empty string for any other page.
      if( fileName.equals( SCHEMA_RULE_PAGE ) )
      {
         return bundle.getString("CREATE_RULE")+
               ": "+bundle.getString("SCHEMA_RULE");
      }
      else if( fileName.equals(MESG_RULE_PAGE) )
      {
         return bundle.getString("CREATE_RULE")+
               ": "+bundle.getString("MESG_RULE");
      }
      else if( fileName.equals(MESG_PROP_RULE_PAGE) )
      {
         return bundle.getString("CREATE_RULE")+
               ": "+bundle.getString("MESG_PROP_RULE");
      }
      else if( fileName.equals(TABLE_RULE_PAGE ))
      {
         return bundle.getString("CREATE_RULE")+
               ": "+bundle.getString("TABLE_RULE");
      }
      else if( fileName.equals(SUBSET_RULE_PAGE ))
      {
         return bundle.getString("CREATE_RULE")+
               ": "+bundle.getString("SUBSET_RULE");
      }

      return "";
   }

   private String getAddTitle( PageInfo pageInfo )
   {
      HttpServletRequest request = pageInfo.getServletRequest();
      ResourceBundle bundle = ResourceBundle.getBundle(
            "oracle.sysman.db.rsc.streams.RulesMsg",
             NLSUtil.getClientLocale(request));
      return bundle.getString("ADD_RULES");
   }

   private String getCreateTitle(PageInfo pageInfo)
   {
      HttpServletRequest request = pageInfo.getServletRequest();
      String fileName = pageInfo.getFileName();
      ResourceBundle bundle = ResourceBundle.getBundle(
            "oracle.sysman.db.rsc.streams.RulesMsg",
             NLSUtil.getClientLocale(request));

      // The create and manual-create pages share the CREATE_RULE text. Any other page except the
      // edit page gets an empty string.
      if( fileName.equals( CREATE_RULE_PAGE) ||
            fileName.equals( CREATE_USER_RULE_PAGE) )
      {
         return bundle.getString("CREATE_RULE");
      }
      else if( fileName.equals( EDIT_RULE_PAGE) )
      {
         return bundle.getString("EDIT_RULE");
      }
      return "";
   }

   private String getTitle( PageInfo pageInfo )
   {
      HttpServletRequest request = pageInfo.getServletRequest();
      String fileName = pageInfo.getFileName();
      ResourceBundle bundle = ResourceBundle.getBundle(
            "oracle.sysman.db.rsc.streams.RulesMsg",
             NLSUtil.getClientLocale(request));

      if( fileName.equals(RULE_SET_PAGE) ||
          fileName.equals(CREATE_RULE_PAGE) ||
          fileName.equals( SCHEMA_RULE_PAGE) ||
          fileName.equals( MESG_RULE_PAGE) ||
          fileName.equals( MESG_PROP_RULE_PAGE) ||
          fileName.equals(TABLE_RULE_PAGE) ||
          fileName.equals(SUBSET_RULE_PAGE) ||
          fileName.equals( ADD_RULE_PAGE) ||
          fileName.equals( CREATE_USER_RULE_PAGE) ||
          fileName.equals(EDIT_RULE_PAGE))
      {
         // The heading names the rule set type and, once known, the rule set, as in
         // "<EDIT_POSITIVE_RS text>: RS1". ruleSetType must be non-null on these pages. Other
         // types and other pages return null.
         if( ruleSetType.equalsIgnoreCase( "positive") )
         {
            if( ruleSetName != null )
            {
               return bundle.getString("EDIT_POSITIVE_RS")+": "+ruleSetName;
            }
            return bundle.getString("EDIT_POSITIVE_RS");
         }
         else if( ruleSetType.equalsIgnoreCase( "negative") )
         {
            if( ruleSetName != null )
            {
               return bundle.getString("EDIT_NEGATIVE_RS")+": "+ruleSetName;
            }
            return bundle.getString("EDIT_NEGATIVE_RS");
         }
      }
      return null;
   }

   private SchemaList getSchemaList( PageInfo pageInfo )
   {
      HttpServletRequest request = pageInfo.getServletRequest();
      SchemaList schemaList = (SchemaList)getCachedObject( pageInfo,
            SCHEMA_LIST_BEAN+getDBUsername( pageInfo ) );

      // Only the schema list is filled from the database when first created, so the schema page
      // opens with all schemas. The table, subset and rule lists start empty until a search fills
      // them.
      if( schemaList == null )
      {
         schemaList = new SchemaList();
         schemaList.populate( getEMConnection( pageInfo ) );
         // If getDBUsername fails, the key ends in the text null, for example schemaListBeannull,
         // because string concatenation turns a null into that text.
         setCachedObject( pageInfo, SCHEMA_LIST_BEAN+getDBUsername( pageInfo ),
               schemaList );
      }

      schemaList.setLocale(NLSUtil.getClientLocale(request));
      return schemaList;
   }

   private TableList getTableList( PageInfo pageInfo )
   {
      HttpServletRequest request = pageInfo.getServletRequest();
      TableList tableList = (TableList)getCachedObject( pageInfo,
            TABLE_LIST_BEAN+getDBUsername( pageInfo ) );
      if (tableList == null)
      {
         tableList = new TableList();
         setCachedObject(pageInfo, TABLE_LIST_BEAN+getDBUsername( pageInfo ),
               tableList);
      }
      tableList.setLocale(NLSUtil.getClientLocale(request));
      return tableList;
   }

   private String getDBUsername( PageInfo pageInfo )
   {
      String dbUser = null;
      try
      {
         // Any exception is logged at debug level and swallowed, giving null.
         dbUser = getEMConnection( pageInfo ).getUsername();
      }
      catch( Exception e )
      {
         if (s_log.isDebugEnabled()) s_log
            .debug("Exception getting logged in user : " + e.toString());
      }
      return dbUser;
   }

   private SubsetList getSubsetList( PageInfo pageInfo )
   {
      HttpServletRequest request = pageInfo.getServletRequest();
      SubsetList subsetList = (SubsetList)getCachedObject( pageInfo,
            SUBSET_LIST_BEAN+getDBUsername( pageInfo ) );
      if (subsetList == null)
      {
         subsetList = new SubsetList();
         setCachedObject(pageInfo, SUBSET_LIST_BEAN+getDBUsername( pageInfo ),
               subsetList);
      }
      subsetList.setLocale(NLSUtil.getClientLocale(request));
      return subsetList;
   }

   private RuleList getRuleList( PageInfo pageInfo )
   {
      HttpServletRequest request = pageInfo.getServletRequest();
      RuleList ruleList = (RuleList)getCachedObject( pageInfo,
            RULE_LIST_BEAN+getDBUsername( pageInfo ) );
      if (ruleList == null)
      {
         ruleList = new RuleList();
         setCachedObject(pageInfo, RULE_LIST_BEAN+getDBUsername( pageInfo ),
               ruleList);
      }
      ruleList.setLocale(NLSUtil.getClientLocale(request));
      return ruleList;
   }

   public Object getUIXDataSource( PageInfo pageInfo )
   {
      Object obj = null;
      HttpServletRequest request = pageInfo.getServletRequest();
      // pageName must be present. The uixDSName values schemasList, tablesList, subsetList and
      // rulesList match the data set names the ok handlers read selections from. Other pages get
      // null.
      String pageName = request.getParameter("pageName");
      if( pageName.equals( SCHEMA_RULE_PAGE) )
      {
         request.setAttribute("mulitipleselectionUIDS", "true");
         request.setAttribute("uixDSName", "schemasList");
         obj = this.getSchemaList(pageInfo);
      }
      else if( pageName.equals(TABLE_RULE_PAGE) )
      {
         request.setAttribute("mulitipleselectionUIDS", "true");
         request.setAttribute("uixDSName", "tablesList");
         obj = this.getTableList(pageInfo);
      }
      else if( pageName.equals( SUBSET_RULE_PAGE))
      {
         request.setAttribute("mulitipleselectionUIDS", "true");
         request.setAttribute("uixDSName", "subsetList");
         obj = this.getSubsetList(pageInfo);
      }
      else if( pageName.equals( ADD_RULE_PAGE ) )
      {
         request.setAttribute("mulitipleselectionUIDS", "true");
         request.setAttribute("uixDSName", "rulesList");
         obj = this.getRuleList( pageInfo );
      }
      return obj;
   }

   public String getHelpTopic(PageInfo pageInfo)
   {
      String pageName = pageInfo.getFileName();
      String topic = null;
      // Maps each page to its help topic id; any page not listed gets null.
      if (pageName.equals(RULE_SET_PAGE))
      {
         topic = "strms_cs_rule_set_manage";
      }
      else if (pageName.equals(CREATE_RULE_PAGE))
      {
         topic = "strms_cs_rule_create_sys";
      }
      else if (pageName.equals(SCHEMA_RULE_PAGE))
      {
         topic = "strms_cs_schema_rule";
      }
      else if( pageName.equals( TABLE_RULE_PAGE ) )
      {
         topic = "strms_cs_table_rule";
      }
      else if( pageName.equals( SUBSET_RULE_PAGE ) )
      {
         topic = "strms_cs_subset_rule";
      }
      else if( pageName.equals( MESG_RULE_PAGE ) )
      {
         topic = "strms_cs_message_rule";
      }
      else if( pageName.equals( MESG_PROP_RULE_PAGE ) )
      {
         topic = "strms_cs_message_prop_rule";
      }
      else if( pageName.equals( CREATE_USER_RULE_PAGE ))
      {
         topic = "strms_cs_rule_create_user";
      }
      else if( pageName.equals( ADD_RULE_PAGE ) )
      {
         topic = "strms_cs_rule_add";
      }
      else if( pageName.equals( EDIT_RULE_PAGE ))
      {
         topic = "strms_cs_rule_edit";
      }
      else if( pageName.equals( REMOVE_CONF_PAGE ))
      {
         topic = "strms_cs_rule_remove_confirm";
      }
      else if( pageName.equals( DELETE_CONF_PAGE ))
      {
         topic = "strms_cs_rule_delete_confirm";
      }
      else
         topic = null;

      return topic;
   }

   public PageForward handleEvent(PageInfo pageInfo) throws ServletException, IOException
   {
      // The superclass handles the event first, and its forward is kept unless
      // validateFileNameState rejects the page. In that case the user is redirected to the
      // database instance site map with the localized timeout message and the doLoad event.
      PageForward  pageFwd   = super.handleEvent(pageInfo);
      String fileName        = pageInfo.getFileName();
      String baseSrvletLoc   = "";

      if (  !validateFileNameState(fileName, pageInfo) )
      {
         final HashMap urlMap = new HashMap();

         final String messageText =
               NLSUtil.getBundle( (dbObjectMsgClass == null ?
               (dbObjectMsgClass = loadClass ("oracle.sysman.db.rsc.DBObjectMsg"))
               : dbObjectMsgClass).getName(), pageInfo.getServletRequest()).getString("OBJECT_TIMEOUT_MSG");
         urlMap.put( "timeout_msg", messageText );
         urlMap.put( "event", "doLoad" );

         urlMap.put( "ctxType", "Databases" );

         baseSrvletLoc = pageInfo.getServletRequest().getContextPath();
         //Compose URL to go to controller for instance page view.
         final String url_args = URLUtil.getURL(
                                   baseSrvletLoc + "/console/database/instance/sitemap",
                                   urlMap
                                 );
         // The target and type parameters of the current request are appended so the site map
         // opens for the same database target.
         return new PageForward(ParamUtil.appendParams(url_args, "target, type",
                                    pageInfo.getServletRequest()),
                                true);
      }
      return pageFwd;
   }

   /**
    * Copies typed subset conditions into the cached SubsetList so that onOkSubsetRule can read
    * them. Requests for other pages go to the superclass.
    */
   public Hashtable onSubmitForm(PageInfo pageInfo)
   {
      HttpServletRequest request = pageInfo.getServletRequest();
      String pageName = request.getParameter("pageName");
      Hashtable errorTable = new Hashtable();

      if (pageName == null)
      {
         pageName = pageInfo.getFileName();
      }

      if( pageName.equals( SUBSET_RULE_PAGE ) )
      {
         SubsetList list = this.getSubsetList( pageInfo );

         String str = request.getParameter("subsetList.length");
         // range is the number of condition fields on screen, read from subsetList.length and
         // defaulting to 5. A non-numeric value makes parseInt throw NumberFormatException.
         int range = 5;
         if( str != null )
         {
            range = Integer.parseInt( str );
         }
         // getStartIndex is treated as 1-based, so subtracting 1 gives the 0-based row of the
         // first field.
         int startIndex = list.getStartIndex()-1;

         String condition = null;
         String param = null;
         int value = -1;

         int totalRows = list.getRowCount();
         for (int nLoop = 0; nLoop < range; nLoop++)
         {
            param = new StringBuffer().append("subsetList:subsetCond:").append(nLoop).toString();
            condition = request.getParameter( param );

            // Field n maps to row n plus startIndex: with start index 6, startIndex is 5 and
            // subsetList:subsetCond:2 goes to row 7. Rows past the end are skipped, and an empty
            // field does not clear a condition stored earlier.
            value = nLoop + startIndex;
            if( value < totalRows )
            {
               if( condition != null && condition.equals("") == false )
               {
                  list.putDataAt( value, 2, condition );
               }
            }
         }
         return errorTable;
      }
      return super.onSubmitForm( pageInfo );
   }

   /**
    * Turns ClassNotFoundException into NoClassDefFoundError, which is an Error, so the bundle
    * lookups that call this need no throws clause.
    */
   static Class loadClass(String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException ex) {
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}

}
