/*
 * Serves the pages for creating, editing, viewing and create-like copying of a scheduler chain,
 * with its steps and rules tables and a topology view. Each request enters handleEvent, which
 * reads the event parameter, updates the session-cached Chain bean and its step and rule data
 * sources, and picks the page to render or a redirect. The Chain bean is cached under a name built
 * from the mode, schema and object name, and the steps and rules data sources are cached as
 * stepsBean and rulesBean. Both are also copied into request attributes so one request reuses
 * them. resetBean clears these caches; the steps and rules sources are rebuilt from the Chain on
 * next access.
 */
package oracle.sysman.db.adm.inst.schr;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.sysman.db.adm.AdminObjectInfoException;
import oracle.sysman.db.adm.DBController;
import oracle.sysman.db.adm.DBObjectLinkFactory;
import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.db.util.ParamUtil;
import oracle.sysman.emSDK.admObj.AdminObject;
import oracle.sysman.emSDK.admObj.AdminObjectContext;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.AdminObjectFactory;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.adm.instance.scheduler.Chain;
import oracle.sysman.emo.adm.instance.scheduler.ChainBeanUtils;
import oracle.sysman.emo.adm.instance.scheduler.ChainRuleAttributes;
import oracle.sysman.emo.adm.instance.scheduler.ChainRuleDataSource;
import oracle.sysman.emo.adm.instance.scheduler.ChainRules;
import oracle.sysman.emo.adm.instance.scheduler.ChainStepDataSource;
import oracle.sysman.emo.adm.instance.scheduler.ChainSteps;
import oracle.sysman.emo.adm.instance.scheduler.chain.ChainTopoUtil;
import oracle.sysman.util.gui.TimeUtil;

import org.apache.log4j.Category;

/**
 * Lazily resolved Class objects for the two message bundles and the Chain class are kept in static
 * fields shared by all instances; classForName fills each on first use.
 */
public class ChainController extends DBController {
	private static final String HELP_PREFIX = "oemdba_consens_";
	private static final String HELP_SUFFIX = "_page";
	private static Category logger = Category.getInstance("oracle.sysman.db.adm.inst.schr");
	static Class dbObjectMsgClass;
	static Class chainsMsgClass;
	static Class chainClass;

	/**
	 * Returns the key exactly as given, with no per-page or per-user change.
	 */
	public String getCachedKey(PageInfo pageInfo, String key) {
		return key;
	}

	/**
	 * Reads the request's event, reports its errors or opens its page, and returns a forward only
	 * when the request must leave this page; a null return means render the file name set on
	 * pageInfo.
	 */
	protected PageForward handleEvent(PageInfo pageInfo) throws ServletException, IOException {
		logger.debug("handleEvent called in " + getClass().getName());
		HttpServletRequest servletRequest = pageInfo.getServletRequest();
		PageForward pageForward = redirectIfNotLoggedIn(pageInfo);
		if(pageForward != null)
			return pageForward;
		String eventName = servletRequest.getParameter("event");
		Hashtable errors = null;
		// These four events start a fresh editing session, so the cached chain, steps, rules,
		// cancel URL and topology are discarded before anything reads them.
		if("do_create".equals(eventName) || "create_like".equals(eventName) || "edit".equals(eventName) || "view".equals(eventName))
			resetBean(pageInfo);
		// Every other event, including edit, first copies posted step and rule fields into the
		// cached beans; the errors found are used below only by launchExecuteSQL.
		if(!"create_like".equals(eventName) && !"do_create".equals(eventName) && !"showSql".equals(eventName) && !"view".equals(eventName))
			errors = onSubmitForm(pageInfo);
		String pageName = servletRequest.getParameter("pageName");
		boolean usePageFolder = true;
		// A missing page name, or one holding a slash, backslash or "..", falls back to chnGeneral
		// before it is joined into the file path at the end of this method.
		if(pageName == null || pageName.indexOf('/') >= 0 || pageName.indexOf('\\') >= 0 || pageName.indexOf("..") >= 0)
			pageName = "chnGeneral";
		// When the show-SQL handler names a page other than chnGeneral, that name is used as the
		// file name directly and the scheduler folder prefix below is skipped.
		if("showSql".equals(eventName)){
			String sqlPage = handleShowSql(pageInfo);
			logger.debug("showsql page " + sqlPage);
			if(sqlPage != null && !"chnGeneral".equals(sqlPage)){
				pageName = sqlPage;
				usePageFolder = false;
				pageInfo.setFileName(pageName);
			}
		}else if("sort".equals(eventName))
			handleSort(pageInfo);
		else if("revert".equals(eventName)){
			// After revert, the steps and rules sources are dropped so the next access rebuilds
			// them from the reverted chain.
			onRevert(pageInfo);
			removeCachedObject(pageInfo, "stepsBean");
			removeCachedObject(pageInfo, "rulesBean");
		}else{
			if("cancel".equals(eventName))
				return new PageForward(getCancelURL(pageInfo), true);
			if("goto".equals(eventName)){
				if("stepsTable".equals(servletRequest.getParameter("source")))
					handleStepsNavigation(pageInfo);
				else
					handleRulesNavigation(pageInfo);
			} else if("addSteps".equals(eventName)){
				// Appends five empty step rows for the user to fill in.
				getStepsBean(pageInfo).addStepRows(5);
			} else if("deleteStep".equals(eventName)){
				ChainStepDataSource chainStepDataSource = getStepsBean(pageInfo);
				if(chainStepDataSource.getLength() > 0){
					chainStepDataSource.deleteStep();
					// If the deleted row was the only one on the last page, the table steps back
					// one page of ten; for example, 11 rows with start index 11 become 10 rows, so
					// start becomes 1 and the selection 0.
					if(chainStepDataSource.getLength() > 0 && chainStepDataSource.getLength() < chainStepDataSource.getStartIndex())
						chainStepDataSource.setStartIndex(chainStepDataSource.getStartIndex() - 10);
					chainStepDataSource.setSelectedIndex(chainStepDataSource.getStartIndex() - 1);
				}
			}else if("deleteRule".equals(eventName)){
				ChainRuleDataSource chainRuleDataSource = getRulesBean(pageInfo);
				if(chainRuleDataSource.getLength() > 0){
					chainRuleDataSource.deleteRule();
					if(chainRuleDataSource.getLength() > 0 && chainRuleDataSource.getLength() < chainRuleDataSource.getStartIndex())
						chainRuleDataSource.setStartIndex(chainRuleDataSource.getStartIndex() - 10);
					chainRuleDataSource.setSelectedIndex(chainRuleDataSource.getStartIndex() - 1);
					// Removing a rule changes the chain's graph, so the topology is rebuilt when
					// it is being shown.
					refreshTopo(pageInfo);
				}
			}else if("addRule".equals(eventName)){
				// Puts the rules source into add mode and switches to the rule page; handleRuleOK
				// later checks this mode to add or replace a rule.
				getRulesBean(pageInfo).setCreateBean();
				pageName = "chainRuleGen";
				Help.setHelpTopic(servletRequest, "oemdba_consens_add_rule_page");
			}else if("editRule".equals(eventName)){
				getRulesBean(pageInfo).setEditBean();
				pageName = "chainRuleGen";
				Help.setHelpTopic(servletRequest, "oemdba_consens_edit_rule_page");
			}else if("ruleCancel".equals(eventName)){
				String cancelURL = getRuleCancelURL(pageInfo);
				cancelURL = ParamUtil.appendParams(cancelURL, "target,type", servletRequest);
				return new PageForward(cancelURL, true);
			}else if("ruleOk".equals(eventName)){
				// Refreshing the topology happens even when the rule form had errors and no
				// forward is returned.
				pageForward = handleRuleOK(pageInfo);
				refreshTopo(pageInfo);
				if(pageForward != null)
					return pageForward;
			}else if("apply".equals(eventName)){
				pageForward = handleOK(pageInfo);
				if(pageForward != null)
					return pageForward;
			}else if("create_like".equals(eventName)){
				setCreateLikeBean(pageInfo);
			}else if("do_create".equals(eventName)){
				setCreateBean(pageInfo);
				refreshTopo(pageInfo);
				// Stores a caller-supplied cancel URL in the session only if it passes isLocalURL.
				setCancelUrl(pageInfo);
				Help.setHelpTopic(servletRequest, "oemdba_consens_create_chain_page");
			}else if("view".equals(eventName)){
				pageName = "chnView";
				Chain chain = (Chain)getBean(pageInfo);
				// The chain topology is built only when the chain reports it is to be shown.
				if(chain.getIsShowChain())
					chain.initChain(pageInfo);
				setCancelUrl(pageInfo);
				Help.setHelpTopic(servletRequest, "oemdba_consens_view_chain_page");
			}else if("edit".equals(eventName)){
				Chain chain = (Chain)getBean(pageInfo);
				if(chain.getIsShowChain())
					chain.initChain(pageInfo);	
				pageName = "chnGeneral";
				Help.setHelpTopic(servletRequest, "oemdba_consens_edit_chain_page");
			}else if("refreshTopo".equals(eventName)){
				Chain chain = (Chain)getBean(pageInfo);
				if(chain.getIsShowChain())
					chain.initChain(pageInfo);	
			}else if("show".equals(eventName)){
				Chain chain = (Chain)getBean(pageInfo);
				chain.setShowTopo(true);
			}else if("hide".equals(eventName)){
				Chain chain = (Chain)getBean(pageInfo);
				chain.setShowTopo(false);
			}else if("launchExecuteSQL".equals(eventName)){
				// Errors from the form submission at the start of this method stop the hand-off to
				// the superclass SQL execution and are shown on the page.
				if(errors != null && !errors.isEmpty())
					servletRequest.setAttribute("errors", errors);
				else
					return super.handleEvent(pageInfo);
			}else if("finishShowSql".equals(eventName)){
				// The show-SQL page comes back here with finishShowSql; only when its launch
				// button was pressed is execution passed to the superclass.
				String launchExecuteSQL = servletRequest.getParameter("launchExecuteSQL");
				if(launchExecuteSQL != null && launchExecuteSQL.equals("clicked"))
					return super.handleEvent(pageInfo);
			}
		}
		if(usePageFolder){
			// A help topic set by an event branch wins; otherwise it is derived from the page,
			// e.g. chnGeneral gives oemdba_consens_chngeneral_page.
			if(Help.getHelpTopic(servletRequest) == null)
				Help.setHelpTopic(servletRequest, (new StringBuffer()).append("oemdba_consens_").append(pageName.toLowerCase()).append("_page").toString());
			pageInfo.setFileName((new StringBuffer()).append("database/instance/scheduler/").append(pageName).toString());
		}
		// The chosen page name is exposed so the page can post it back as the pageName parameter.
		servletRequest.setAttribute("pageName", pageName);
		return null;
	}
	/**
	 * Remembers the caller's cancel URL for the session; a non-local value is ignored and any
	 * earlier cached value stays.
	 */
	private void setCancelUrl(PageInfo pageInfo){
		HttpServletRequest servletRequest = pageInfo.getServletRequest();
		String cancelURL=servletRequest.getParameter("cancelURL");
		if(isLocalURL(cancelURL))
			setCachedObject(pageInfo, "cancelURL", cancelURL);
	}
	/**
	 * Accepts only a path that starts with one slash, rejecting null, "//host" and "/\" forms, so
	 * relative or host-bearing values are refused.
	 */
	private static boolean isLocalURL(String url){
		return url != null && url.startsWith("/") && !url.startsWith("//") && !url.startsWith("/\\");
	}
	/**
	 * Sorts the steps or rules table by the column index in value. The second argument is true
	 * unless state is "ascending". Returns the posted page name, which handleEvent ignores. A
	 * missing or non-numeric value makes parseInt throw NumberFormatException.
	 */
	protected String handleSort(PageInfo pageInfo) throws ServletException, IOException {
		HttpServletRequest servletRequest = pageInfo.getServletRequest();
		int i = Integer.parseInt(servletRequest.getParameter("value"));
		String sortState = servletRequest.getParameter("state");
		int j = 0;
		if(sortState != null && sortState.equals("ascending"))
			j = 1;
		if("stepsTable".equals(servletRequest.getParameter("source")))
			getStepsBean(pageInfo).sort(i, j == 0);
		else
			getRulesBean(pageInfo).sort(i, j == 0);
		return servletRequest.getParameter("pageName");
	}

	/**
	 * Pages the steps table: "all" shows every row from the first, while a number such as 11 sets
	 * start index 11 and selects row 10, one below the start.
	 */
	protected void handleStepsNavigation(PageInfo pageInfo) {
		String value = pageInfo.getServletRequest().getParameter("value");
		if("all".equals(value)){
			getStepsBean(pageInfo).setSelectedIndex(0);
			getStepsBean(pageInfo).setShowAll(true);
			getStepsBean(pageInfo).setStartIndex(1);
		}else{
			int start = Integer.parseInt(value);
			getStepsBean(pageInfo).setShowAll(false);
			getStepsBean(pageInfo).setSelectedIndex(start - 1);
			getStepsBean(pageInfo).setStartIndex(start);
		}
	}
	/**
	 * Same paging rules as handleStepsNavigation, applied to the rules table.
	 */
	protected void handleRulesNavigation(PageInfo pageInfo) {
		String value = pageInfo.getServletRequest().getParameter("value");
		if("all".equals(value)){
			getRulesBean(pageInfo).setSelectedIndex(0);
			getRulesBean(pageInfo).setShowAll(true);
			getRulesBean(pageInfo).setStartIndex(1);
		}else{
			int start = Integer.parseInt(value);
			getRulesBean(pageInfo).setShowAll(false);
			getRulesBean(pageInfo).setSelectedIndex(start - 1);
			getRulesBean(pageInfo).setStartIndex(start);
		}
	}
	/**
	 * Validates the posted rule form. On success it adds or replaces the rule according to the
	 * mode set by addRule or editRule, then redirects back to the chain page. On failure it
	 * publishes the errors and returns null so the rule page is shown again.
	 */
	protected PageForward handleRuleOK(PageInfo pageInfo){
		Hashtable errors = onSubmitRuleForm(pageInfo);
		logger.debug("onsubmitForm done");
		if(errors == null || errors.isEmpty()){
			ChainRuleDataSource chainRuleDataSource = getRulesBean(pageInfo);
			if("addRule".equals(chainRuleDataSource.getMode()))
				chainRuleDataSource.addRule();
			else
			if("editRule".equals(chainRuleDataSource.getMode()))
				chainRuleDataSource.editRule();
			HashMap params = new HashMap();
			String url = getRuleCancelURL(pageInfo);
			// The params map is empty, so this call is handed the URL with no added parameters
			// before target and type are appended.
			url = URLUtil.getURL(url, params);
			url = ParamUtil.appendParams(url, "target,type", pageInfo.getServletRequest());
			logger.debug((new StringBuffer()).append("rulecancelUrl ").append(url).toString());
			return new PageForward(url, true);
		} else {
			logger.debug((new StringBuffer()).append("errors are not null ").append(errors).toString());
			if(errors != null && !errors.isEmpty())
				pageInfo.getServletRequest().setAttribute("errors", errors);
			return null;
		}
	}

	/**
	 * Copies posted rule fields into the selected rule's attribute bean and validates them with
	 * the client locale, collecting messages in the returned table.
	 */
	protected Hashtable onSubmitRuleForm(PageInfo pageInfo) {
		Hashtable errors = new Hashtable();
		HttpServletRequest servletRequest = pageInfo.getServletRequest();
		Locale locale = NLSUtil.getClientLocale(servletRequest);
		ChainRuleDataSource chainRuleDataSource = getRulesBean(pageInfo);
		// The table posts a row number relative to the page shown, so the start index is added;
		// e.g. row 2 on a page starting at 11 selects 2 + 11 - 1 = 12.
		chainRuleDataSource.setSelectedIndex(getRulesSelectedIndex(pageInfo) + chainRuleDataSource.getStartIndex() - 1);
		ChainRuleAttributes chainRuleAttributes = chainRuleDataSource.getRuleBean();
		BeanUtils.setPropertiesFromRequest(chainRuleAttributes, servletRequest, errors);
		chainRuleAttributes.validate(errors, locale);
		errorsSetup(errors, servletRequest);
		return errors;
	}
	/**
	 * Adds a localized title and main text to a non-empty error table so the page can show a
	 * validation banner; an empty or null table is left alone.
	 */
	private void errorsSetup(Hashtable errors, HttpServletRequest servletRequest){
		if(errors != null && !errors.isEmpty()){
			Class msgClass;
			if(dbObjectMsgClass != null)
				msgClass = dbObjectMsgClass;
			else
				msgClass = (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg"));
			ResourceBundle bundle = NLSUtil.getBundle(msgClass.getName(), servletRequest);
			errors.put("titleText", bundle.getString("VALIDATION_ERROR"));
			errors.put("mainText", bundle.getString("EXAMINE_AND_CORRECT"));
		}
	}
	/**
	 * Submits the chain form and commits the chain. Form errors or commit errors are published on
	 * the request. A successful create redirects away. A successful edit stays on the page with a
	 * confirmation and marks the chain for reload.
	 */
	protected PageForward handleOK(PageInfo pageInfo) throws ServletException, IOException {
		Hashtable formErrors = onSubmitForm(pageInfo);
		HttpServletRequest servletRequest = pageInfo.getServletRequest();
		if(formErrors != null && !formErrors.isEmpty())
			servletRequest.setAttribute("errors", formErrors);
		else{
			Hashtable errors = onOK(pageInfo);
			String mode = getMode(pageInfo);
			if(errors != null && !errors.isEmpty()){
				logger.debug((new StringBuffer()).append("inerror ").append(errors).toString());
				servletRequest.setAttribute("errors", errors);
				String title = (String)errors.get("titleText");
				Class msgClass;
				if(dbObjectMsgClass != null)
					msgClass = dbObjectMsgClass;
				else
					msgClass = (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg"));
				ResourceBundle bundle = NLSUtil.getBundle(msgClass.getName(), servletRequest);
				// A commit error table titled "Information" is shown as information instead of as
				// an error, by moving it from the errors attribute to info.
				if(title != null && title.equals("Information")){
					servletRequest.setAttribute("errors", null);
					servletRequest.setAttribute("info", errors);
				}
			} else {
				Chain chain = (Chain)getBean(pageInfo);
				String schemaName = chain.getSchemaName();
				String chainName = chain.getName();
				if("create".equals(mode)){
					// After a create, the cancel URL cached at do_create wins; without one the
					// chains list is opened with event create_ok and the new chain's schema and
					// name.
					String url = (String)getCachedObject(pageInfo, "cancelURL");
					if(url == null || url.equals("")){
						url = (new StringBuffer()).append(servletRequest.getContextPath()).append(servletRequest.getServletPath()).append("/").append("database/instance/schr/chains").toString();
						HashMap params = new HashMap();
						params.put("event", "create_ok");
						params.put("sname", schemaName);
						params.put("oname", chainName);
						url = URLUtil.getURL(url, params);
						url = ParamUtil.appendParams(url, "target,type", servletRequest);
					}
					return new PageForward(url, true);
				}
				Class msgClass;
				if(chainsMsgClass != null)
					msgClass = chainsMsgClass;
				else
					msgClass = (chainsMsgClass = classForName("oracle.sysman.db.rsc.inst.ChainsMsg"));
				ResourceBundle chainsBundle = NLSUtil.getBundle(msgClass.getName(), servletRequest);
				if(dbObjectMsgClass != null)
					msgClass = dbObjectMsgClass;
				else
					msgClass = (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg"));
				ResourceBundle dbObjectBundle = NLSUtil.getBundle(msgClass.getName(), servletRequest);
				String message = getModifyMessage(pageInfo);
				// The modify message has two placeholders, filled with the localized word for a
				// chain and the qualified name, e.g. SCOTT.MY_CHAIN.
				MessageFormat format = new MessageFormat(message);
				message = format.format(new Object[]{
						chainsBundle.getString("CHAIN"), (new StringBuffer()).append(schemaName).append(".").append(chainName).toString()});
				Hashtable info = new Hashtable();
				info.put("titleText", dbObjectBundle.getString("CONFIRMATION"));
				info.put("mainText", message);
				servletRequest.setAttribute("info", info);
				// Flags the cached chain so the next edit event reloads it from the database in
				// getBean.
				chain.setNeedInit(true);
			}
		}
		return null;
	}

	/**
	 * Commits the main bean when it is an AdminObject and returns null on success. An info
	 * exception is turned into a table by catchAdminObjectInfoException. Any other
	 * AdminObjectException becomes a SQL_ERROR table whose main text is the exception message.
	 */
	protected Hashtable onOK(PageInfo pageInfo) throws ServletException, IOException {
		Hashtable errors = null;
		Class msgClass;
		HttpServletRequest servletRequest = pageInfo.getServletRequest();
		try{
			java.lang.Object bean = getMainBean(pageInfo);
			if(bean instanceof AdminObject){
				AdminObject adminObject = (AdminObject)bean;
				adminObject.commit();
			}
		}catch(AdminObjectInfoException e){
			logger.debug((new StringBuffer()).append("inInfo ").append(e.getMessage()).toString());
			errors = catchAdminObjectInfoException(e, pageInfo);
		}catch(AdminObjectException e){
			errors = new Hashtable();
			if(dbObjectMsgClass != null)
				msgClass = dbObjectMsgClass;
			else
				msgClass = (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg"));
			ResourceBundle bundle = NLSUtil.getBundle(msgClass.getName(), servletRequest);
			errors.put("titleText", bundle.getString("SQL_ERROR"));
			errors.put("mainText", e.getMessage());
			servletRequest.setAttribute("errors", errors);
		}
		return errors;
	}
	/**
	 * Copies posted step fields into the steps source first; only when that produces no errors are
	 * the selected rows updated and the superclass submission run, whose result is returned.
	 */
	protected Hashtable onSubmitForm(PageInfo pageInfo) {
		Hashtable errors = new Hashtable();
		HttpServletRequest servletRequest = pageInfo.getServletRequest();
		String pageName = servletRequest.getParameter("pageName");
		ChainStepDataSource steps = getStepsBean(pageInfo);
		ChainBeanUtils.setPropertiesFromRequest(steps, servletRequest, errors);
		if(errors == null || errors.isEmpty()){
			// Turns the page-relative selected row into an absolute one by adding the start index
			// minus one, as for rules.
			steps.setSelectedIndex(getStepsSelectedIndex(pageInfo) + steps.getStartIndex() - 1);
			ChainRuleDataSource chainRuleDataSource = getRulesBean(pageInfo);
			chainRuleDataSource.setSelectedIndex(getRulesSelectedIndex(pageInfo) + chainRuleDataSource.getStartIndex() - 1);
			return super.onSubmitForm(pageInfo);
		}
		else
			return errors;
	}

	/**
	 * Reads the selected row of the steps table, 0 when absent; a non-numeric value makes parseInt
	 * throw NumberFormatException.
	 */
	private int getStepsSelectedIndex(PageInfo pageInfo) {
		int index = 0;
		String selected = pageInfo.getServletRequest().getParameter("stepsTable:selected");
		if(selected != null)
			index = Integer.parseInt(selected);
		return index;
	}

	/**
	 * Reads the selected row of the rules table with the same defaults and failure as
	 * getStepsSelectedIndex.
	 */
	private int getRulesSelectedIndex(PageInfo pageInfo) {
		int index = 0;
		String selected = pageInfo.getServletRequest().getParameter("rulesTable:selected");
		if(selected != null)
			index = Integer.parseInt(selected);
		return index;
	}

	/**
	 * The bean committed by onOK is the cached Chain from getBean.
	 */
	protected Object getMainBean(PageInfo pageInfo) {
		HttpServletRequest servletRequest = pageInfo.getServletRequest();
		return getBean(pageInfo);
	}

	/**
	 * Builds a new chain bean for the current mode and replaces any cached one under the same
	 * name; if building returns null the cache is left as is.
	 */
	private void setCreateBean(PageInfo pageInfo) {
		Object bean = createChainBean(pageInfo);
		if(bean != null){
			String beanName = getBeanName(pageInfo);
			if(getCachedObject(pageInfo, beanName) != null)
				removeCachedObject(pageInfo, beanName);
			setCachedObject(pageInfo, beanName, bean);
		}
	}
	
	/**
	 * Loads the chain named by sname and oname as a template, fully initializes it, and caches a
	 * copy to be created under a new name. On failure an error table is published and the cache is
	 * not changed.
	 */
	private void setCreateLikeBean(PageInfo pageInfo) {
		HttpServletRequest servletRequest = pageInfo.getServletRequest();
		Chain bean = null;
		try{
			AdminObjectContext context = new AdminObjectContext();
			Class beanClass;
			if(chainClass != null)
				beanClass = chainClass;
			else
				beanClass = (chainClass = classForName("oracle.sysman.emo.adm.instance.scheduler.Chain"));
			Chain template = (Chain)AdminObjectFactory.getExistingObject(beanClass.getName(), getObjectName(pageInfo), context, false);
			template.setEMConnection(getEMConnection(pageInfo));
			template.setSchemaName(getSchemaName(pageInfo));
			template.initializeAll();
			if(chainClass != null)
				beanClass = chainClass;
			else
				beanClass = (chainClass = classForName("oracle.sysman.emo.adm.instance.scheduler.Chain"));
			Chain copy = (Chain)AdminObjectFactory.getObjectForCreateLike(beanClass.getName(), context, template);
			// Rule names in the copy are marked system generated, so names copied from the
			// template are not reused.
			copy.getChainRules().setRuleNameAsSystemGenerated();
			copy.setEMConnection(getEMConnection(pageInfo));
			Locale locale = NLSUtil.getClientLocale(servletRequest);
			copy.setLocale(locale);
			// The copy's name is cleared so the user must give the new chain a name.
			copy.setName("");
			bean = copy;
		}catch(AdminObjectException e){
			Class msgClass;
			if(chainsMsgClass != null)
				msgClass = chainsMsgClass;
			else
				msgClass = (chainsMsgClass = classForName("oracle.sysman.db.rsc.inst.ChainsMsg"));
			ResourceBundle bundle=NLSUtil.getBundle(msgClass.getName(), servletRequest);
			Hashtable errors = new Hashtable();
            errors.put("titleText", bundle.getString("ERROR"));
            errors.put("mainText", e.toString());
            servletRequest.setAttribute("errors", errors);
		}
		if(bean != null){
			String beanName = getBeanName(pageInfo);
			if(getCachedObject(pageInfo, beanName) != null)
				removeCachedObject(pageInfo, beanName);
			setCachedObject(pageInfo, beanName, bean);
		}
	}

	/**
	 * In edit or view mode it loads the existing chain and sets mode 1 or 2; otherwise it creates
	 * an empty chain with mode 0. Both paths set the connection, locale and owner links. On
	 * failure it publishes an error table and returns the chain reference reached so far, which is
	 * null when the factory call failed.
	 */
	private Object createChainBean(PageInfo pageinfo){
		HttpServletRequest servletRequest = pageinfo.getServletRequest();
		Chain chain = null;
		String mode = getMode(pageinfo);
		try{
			if("edit".equals(mode) || "view".equals(mode)){
				AdminObjectContext context = new AdminObjectContext();
				Class beanClass;
				if(chainClass != null)
					beanClass = chainClass;
				else
					beanClass = (chainClass = classForName("oracle.sysman.emo.adm.instance.scheduler.Chain"));
				chain = (Chain)AdminObjectFactory.getExistingObject(beanClass.getName(), getObjectName(pageinfo), context, false);
				chain.setEMConnection(getEMConnection(pageinfo));
				chain.setSchemaName(getSchemaName(pageinfo));
				Locale locale = NLSUtil.getClientLocale(servletRequest);
				chain.setLocale(locale);
				chain.initializeAll();
				if("edit".equals(mode))
					chain.setMode(1);
				if("view".equals(mode))
					chain.setMode(2);
			}else{
				Class beanClass;
				if(chainClass != null)
					beanClass = chainClass;
				else
					beanClass = (chainClass = classForName("oracle.sysman.emo.adm.instance.scheduler.Chain"));
				chain = (Chain)AdminObjectFactory.getObjectForCreate(beanClass.getName());
				chain.setEMConnection(getEMConnection(pageinfo));
				Locale locale = NLSUtil.getClientLocale(servletRequest);
				chain.setLocale(locale);
				chain.initializeAll();
				chain.setMode(0);
			}
			// Owner and rule set owner links point to the user view page for those schemas.
			chain.setOwnerLink(getSchemaLink(pageinfo, chain.getSchemaName()));
			chain.setRuleSetOwnerLink(getSchemaLink(pageinfo, chain.getRulesetOwner()));
		} catch(AdminObjectException e){
			Class msgClass;
			if(chainsMsgClass != null)
				msgClass = chainsMsgClass;
			else
				msgClass = (chainsMsgClass = classForName("oracle.sysman.db.rsc.inst.ChainsMsg"));
			ResourceBundle bundle = NLSUtil.getBundle(msgClass.getName(), servletRequest);
      		Hashtable errors = new Hashtable();
      		errors.put("titleText", bundle.getString("ERROR"));
      		errors.put("mainText", e.toString());
      		servletRequest.setAttribute("errors", errors);
		}
		return chain;
	}
	/**
	 * Create mode uses the bare Chain class name, while edit and view add the schema and object,
	 * e.g. sname SCOTT and oname C1 give the class name followed by _SCOTT.C1, so one chain per
	 * object can be cached.
	 */
	private String getBeanName(PageInfo pageinfo){
		HttpServletRequest servletRequest = pageinfo.getServletRequest();
		Class beanClass;
		String mode = getMode(pageinfo);
		String beanName;
		if(chainClass != null)
			beanClass = chainClass;
		else
			beanClass = (chainClass = classForName("oracle.sysman.emo.adm.instance.scheduler.Chain"));
		beanName = beanClass.getName();
		if("edit".equals(mode) || "view".equals(mode))
			beanName = (new StringBuffer()).append(beanName).append("_").append(getSchemaName(pageinfo)).append(".").append(getObjectName(pageinfo)).toString();
		return beanName;
	}
	/**
	 * An edit event always gives edit. Otherwise a posted omode wins, and without one the event
	 * decides: view gives view and anything else create. For example, event view with omode edit
	 * gives edit.
	 */
	private String getMode(PageInfo pageinfo){
		HttpServletRequest servletRequest = pageinfo.getServletRequest();
		String mode = null;
		String event = servletRequest.getParameter("event");
		if("edit".equals(event))
			mode = "edit";
		if(mode == null){
			mode = servletRequest.getParameter("omode");
			if(mode == null){
				mode = "create";
				if(event != null)
					if("edit".equals(event))
						mode = "edit";
					else if("view".equals(event))
						mode = "view";
			}
		}
		return mode;
	}

	/**
	 * Missing schema name becomes an empty string, so bean names and URLs never hold "null".
	 */
	private String getSchemaName(PageInfo pageinfo) {
		HttpServletRequest servletRequest = pageinfo.getServletRequest();
		String schemaName = servletRequest.getParameter("sname");
		if(schemaName == null)
			schemaName = "";
		return schemaName;
	}

	/**
	 * Missing object name becomes an empty string, as for the schema name.
	 */
	private String getObjectName(PageInfo pageinfo) {
		HttpServletRequest servletRequest = pageinfo.getServletRequest();
		String objectName = servletRequest.getParameter("oname");
		if(objectName == null)
			objectName = "";
		return objectName;
	}

	/**
	 * View mode uses the chain's view header, every other mode its editing header.
	 */
	protected String getPageHeader(PageInfo pageinfo) {
		String header = "";
		String mode = getMode(pageinfo);
		Chain chain = (Chain)getBean(pageinfo);
		if("view".equals(mode))
			header = chain.getViewHeader();
		else
			header = chain.getHeader();
		return header;
	}

	/**
	 * Returns the cached chain for the current bean name, building and caching it on first use. On
	 * an edit event, a chain flagged by a successful apply is replaced with a freshly loaded one
	 * and its flag cleared.
	 */
	protected Object getBean(PageInfo pageinfo) {
		pageinfo.getServletContext();
		HttpServletRequest servletRequest = pageinfo.getServletRequest();
		String beanName = getBeanName(pageinfo);
		Chain chain = (Chain)getCachedObject(pageinfo, beanName);
		if(chain == null){
			chain = (Chain)createChainBean(pageinfo);
			setCachedObject(pageinfo, beanName, chain);
		}else if("edit".equals(servletRequest.getParameter("event")) && chain.getNeedInit()){
			removeCachedObject(pageinfo, beanName);
			chain = (Chain)createChainBean(pageinfo);
			setCachedObject(pageinfo, beanName, chain);
			chain.setNeedInit(false);
		}
		return chain;
	}
	/**
	 * Besides the superclass attributes, publishes the mode, the object identity in edit and view,
	 * and the steps and rules sources for the page.
	 */
	protected void setRequestAttributes(PageInfo pageInfo) {
		super.setRequestAttributes(pageInfo);
		HttpServletRequest servletRequest = pageInfo.getServletRequest();
		String mode = getMode(pageInfo);
		servletRequest.setAttribute("omode", mode);
		if("edit".equals(mode) || "view".equals(mode)){
			servletRequest.setAttribute("sname", getSchemaName(pageInfo));
			servletRequest.setAttribute("oname", getObjectName(pageInfo));
		}
		setStepsBean(pageInfo);
		setRulesBean(pageInfo);
	}

	/**
	 * Prepares the request for rendering: beans, client locale on the chain, and two bundles
	 * wrapped for the page.
	 */
	protected PageForward prepareData(PageInfo pageInfo) throws ServletException, IOException {
		super.prepareData(pageInfo);
		HttpServletRequest servletRequest = pageInfo.getServletRequest();
		setRequestAttributes(pageInfo);
		
		Chain chain = (Chain)getBean(pageInfo);
		if(chain != null){
			Locale locale = NLSUtil.getClientLocale(servletRequest);
			chain.setLocale(locale);
		}
		Class msgClass;
		if(chainsMsgClass != null)
			msgClass = chainsMsgClass;
		else
			msgClass = (chainsMsgClass = classForName("oracle.sysman.db.rsc.inst.ChainsMsg"));
		ResourceBundle chainsBundle = NLSUtil.getBundle(msgClass.getName(), servletRequest);
		
		servletRequest.setAttribute("bundle", new BundleDataObject(chainsBundle));
		if(dbObjectMsgClass != null)
			msgClass = dbObjectMsgClass;
		else
			msgClass = (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg"));
		ResourceBundle dbObjectBundle = NLSUtil.getBundle(msgClass.getName(), servletRequest);
		servletRequest.setAttribute("uixDBObjectBundle", new BundleDataObject(dbObjectBundle));
		String fileName = pageInfo.getFileName();
		// Only the chain general and view pages show a refresh time, taken from the topology date
		// or the current time when none is set.
		if("database/instance/scheduler/chnGeneral".equals(fileName) || "database/instance/scheduler/chnView".equals(fileName)){
			Date date = chain.getTopoDate();
			if(date == null)
				date = new Date();
			TimeUtil.setRefreshTime(servletRequest, date, "");
			if(dbObjectMsgClass != null)
				msgClass = dbObjectMsgClass;
			else
				msgClass = (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg"));
			servletRequest.setAttribute("DBObjectBundle", msgClass.getName());
		}
		return null;
	}

	/**
	 * Builds the return URL for the show-SQL page so it re-enters this controller with
	 * finishShowSql, the current mode and page, plus schema and object in edit mode.
	 */
	protected String getBackURL(PageInfo pageInfo) {
		String mode = getMode(pageInfo);
		String url = (new StringBuffer()).append(pageInfo.getServletRequest().getContextPath()).append("/").append("console/").append(pageInfo.getPath()).append("?").append("omode").append("=").append(mode).append("&").append("event").append("=").append("finishShowSql").append("&").append("pageName").append("=").append(getPageName(pageInfo)).toString();
		if("edit".equals(mode))
			url = (new StringBuffer()).append(url).append("&sname=").append(getSchemaName(pageInfo)).append("&").append("oname").append("=").append(getObjectName(pageInfo)).toString();
		url = ParamUtil.appendParams(url, "target,type", pageInfo.getServletRequest());
		return url;
	}

	/**
	 * Defaults to the general page when no page name was posted.
	 */
	private String getPageName(PageInfo pageinfo) {
		HttpServletRequest servletRequest = pageinfo.getServletRequest();
		String pageName = servletRequest.getParameter("pageName");
		if(pageName == null)
			pageName = "chnGeneral";
		return pageName;
	}

	/**
	 * Uses a local cancelURL parameter when present, else the one cached for the session, else the
	 * chains list with target and type carried along.
	 */
	private String getCancelURL(PageInfo pageinfo) {
		HttpServletRequest servletRequest = pageinfo.getServletRequest();
		String cancelURL = servletRequest.getParameter("cancelURL");
		if(!isLocalURL(cancelURL)){
			cancelURL=(String)getCachedObject(pageinfo,"cancelURL");
			if(cancelURL==null || cancelURL.equals("")){
				cancelURL = (new StringBuffer()).append(servletRequest.getContextPath()).append(servletRequest.getServletPath()).append("/").append("database/instance/schr/chains").toString();
				cancelURL = ParamUtil.appendParams(cancelURL, "target,type", servletRequest);
			}
			logger.debug("cancelUrl "+cancelURL);
		}
		logger.debug("cancelUrl1 "+cancelURL);
		return cancelURL;
	}
	/**
	 * Points back to the chain page. In edit mode the query string names the chain so getBeanName
	 * finds its cached bean. In create mode the bare URL maps to the class-name key used for new
	 * chains.
	 */
	private String getRuleCancelURL(PageInfo pageInfo){
		HttpServletRequest servletRequest = pageInfo.getServletRequest();
		String url = (new StringBuffer()).append(servletRequest.getContextPath()).append(servletRequest.getServletPath()).append("/").append("database/instance/schr/chain").toString();
		String mode = servletRequest.getParameter("omode");
		if("edit".equals(mode))
			url = (new StringBuffer()).append(url).append("?omode=").append(mode).append("&").append("sname").append("=").append(getSchemaName(pageInfo)).append("&").append("pageName").append("=").append("chnGeneral").append("&").append("oname").append("=").append(getObjectName(pageInfo)).toString();
		return url;
	}
	/**
	 * Builds the breadcrumb path in order: target links, the chains list, the current chain, and
	 * the rule page during rule events.
	 */
	public Link[] getNavigatorPath(PageInfo pageinfo){
		HttpServletRequest servletRequest = pageinfo.getServletRequest();
		getMode(pageinfo);
		Vector links = new Vector();
		Class msgClass;
		if(chainsMsgClass != null)
			msgClass = chainsMsgClass;
		else
			msgClass = (chainsMsgClass = classForName("oracle.sysman.db.rsc.inst.ChainsMsg"));
		NLSUtil.getBundle(msgClass.getName(), servletRequest);
		DBObjectLinkFactory.addTargetLinks(pageinfo, links);
		addChainsLink(pageinfo, links);
		addChainLink(pageinfo, links);
		addRuleLink(pageinfo, links);
		Link path[] = new Link[links.size()];
		links.copyInto(path);
		return path;
	}
	/**
	 * Adds a last, linkless crumb with the rules header only while a rule is being added, edited
	 * or confirmed.
	 */
	public void addRuleLink(PageInfo pageinfo, Vector links){
		HttpServletRequest servletRequest = pageinfo.getServletRequest();
		if("addRule".equals(servletRequest.getParameter("event")) || "editRule".equals(servletRequest.getParameter("event")) || "ruleOk".equals(servletRequest.getParameter("event"))){
			String header = getRulesBean(pageinfo).getHeader();
			Link link = new Link();
			link.setName(header);
			link.setDestination("");
			link.setText(header);
			links.addElement(link);
		}
	}
	public void addChainLink(PageInfo pageinfo, Vector links){
		String header="";
		String mode = getMode(pageinfo);
		Chain chain = (Chain)getBean(pageinfo);
		if("view".equals(mode))
			header = chain.getViewHeader();
		else
			header = chain.getHeader();
		Link link = new Link();
		link.setName(header);
		HttpServletRequest servletRequest = pageinfo.getServletRequest();
		// On the chain pages the chain crumb is the current page and gets no destination; on rule
		// pages it links back to the chain.
		if(!"addRule".equals(servletRequest.getParameter("event")) && !"editRule".equals(servletRequest.getParameter("event")) && !"ruleOk".equals(servletRequest.getParameter("event")))
			link.setDestination("");
		else{
			Class msgClass;
			if(chainsMsgClass != null)
				msgClass = chainsMsgClass;
			else
				msgClass = (chainsMsgClass = classForName("oracle.sysman.db.rsc.inst.ChainsMsg"));
			NLSUtil.getBundle(msgClass.getName(), servletRequest);
			link.setDestination(ParamUtil.appendParams(getRuleCancelURL(pageinfo), "target,type", servletRequest));
		}
		link.setText(header);
		links.addElement(link);
	}
	/**
	 * Adds a crumb to the chains list page, carrying target and type.
	 */
	private static void addChainsLink(PageInfo pageInfo, Vector links){
			Class msgClass;
			HttpServletRequest servletRequest = pageInfo.getServletRequest();
			if(chainsMsgClass != null)
				msgClass = chainsMsgClass;
			else
				msgClass = (chainsMsgClass = classForName("oracle.sysman.db.rsc.inst.ChainsMsg"));
			ResourceBundle bundle = NLSUtil.getBundle(msgClass.getName(), servletRequest);
			Link link = new Link();
			link.setName(bundle.getString("CHAINS"));
			link.setDestination(ParamUtil.appendParams((new StringBuffer()).append(servletRequest.getContextPath()).append(servletRequest.getServletPath()).append("/").append("database/instance/schr/chains").toString(), "target,type", servletRequest));
			link.setText(bundle.getString("CHAINS"));
			links.addElement(link);
	}
	/**
	 * Returns the session-cached steps source, creating it from the chain's steps on first use,
	 * and always publishes it as a request attribute. Outside view mode five empty rows are added
	 * for new steps.
	 */
	private ChainStepDataSource setStepsBean(PageInfo pageInfo){
		HttpServletRequest servletRequest = pageInfo.getServletRequest();
		Chain chain = (Chain)getBean(pageInfo);
		ChainStepDataSource steps = (ChainStepDataSource)getCachedObject(pageInfo,"stepsBean");
		logger.debug(steps+"stepsbean foundincache event:"+servletRequest.getParameter("event"));
		if(steps == null && chain != null){
			ChainSteps chainsteps = chain.getChainSteps();
			steps = new ChainStepDataSource(pageInfo, chainsteps);
			Locale locale = NLSUtil.getClientLocale(servletRequest);
			steps.setLocale(locale);
			if(!"view".equals(getMode(pageInfo)))
				steps.addStepRows(5);
			setCachedObject(pageInfo, "stepsBean", steps);
		}
		servletRequest.setAttribute("stepsBean", steps);
		logger.debug("stepsbean set in "+getClass().getName());
		return steps;
	}
	/**
	 * Reuses the steps source already published in this request, falling back to setStepsBean, so
	 * repeated calls in one request share one object.
	 */
	private ChainStepDataSource getStepsBean(PageInfo pageInfo){
		HttpServletRequest servletRequest = pageInfo.getServletRequest();
		ChainStepDataSource chainstep = null;
		ChainStepDataSource steps = (ChainStepDataSource) servletRequest.getAttribute("stepsBean");
		if(steps==null)
			steps = setStepsBean(pageInfo);
		return steps;
	}
	/**
	 * Returns the session-cached rules source, creating it from the chain's rules on first use,
	 * and publishes it as a request attribute.
	 */
	private ChainRuleDataSource setRulesBean(PageInfo pageInfo){
		HttpServletRequest servletRequest = pageInfo.getServletRequest();
		Chain chain = (Chain)getBean(pageInfo);
		ChainRuleDataSource chainRuleBean = (ChainRuleDataSource)getCachedObject(pageInfo,"rulesBean");
		if(chainRuleBean == null && chain != null){
			ChainRules chainRules = chain.getChainRules();
			chainRuleBean = new ChainRuleDataSource(chainRules);
			Locale locale = NLSUtil.getClientLocale(servletRequest);
			chainRuleBean.setLocale(locale);
			setCachedObject(pageInfo, "rulesBean", chainRuleBean);
		}
		servletRequest.setAttribute("rulesBean", chainRuleBean);
		logger.debug("rulesBean set in "+getClass().getName());
		return chainRuleBean;
	}
	/**
	 * Reuses the rules source published in this request, falling back to setRulesBean.
	 */
	private ChainRuleDataSource getRulesBean(PageInfo pageInfo){
		HttpServletRequest servletRequest = pageInfo.getServletRequest();
		ChainRuleDataSource chainRule = null;
		ChainRuleDataSource rules = (ChainRuleDataSource) servletRequest.getAttribute("rulesBean");
		if(rules==null)
			rules = setRulesBean(pageInfo);
		return rules;
	}
	/**
	 * Clears the superclass state and every object this controller caches for the current chain,
	 * including the topology entry when chains are supported.
	 */
	protected void resetBean(PageInfo pageinfo){
		super.resetBean(pageinfo);
		removeCachedObject(pageinfo, getBeanName(pageinfo));
		removeCachedObject(pageinfo, "stepsBean");
		removeCachedObject(pageinfo, "rulesBean");
		removeCachedObject(pageinfo,"cancelURL");
		if(ChainTopoUtil.isChainSupported()){
			String topoKey = ChainTopoUtil.getChainTopoKey(pageinfo.getServletRequest());
			getMode(pageinfo);
			if(ChainTopoUtil.getCachedObject(pageinfo, topoKey) != null)
				ChainTopoUtil.removeCachedObject(pageinfo, topoKey);
		}
	}
    /**
     * Builds a link to the user view page for the given schema, whose cancel URL returns to the
     * chain page with the current sname, event, oname, target and type.
     */
    public String getSchemaLink(PageInfo pageinfo, String schemaName)
    {
        HttpServletRequest servletRequest = pageinfo.getServletRequest();
        HashMap params = new HashMap(4);
        params.put("event", "view");
        params.put("oname", schemaName);
        params.put("cancelURL", ParamUtil.appendParams((new StringBuffer()).append(servletRequest.getContextPath()).append(servletRequest.getServletPath()).append("/").append("database/instance/schr/chain").toString(), "sname,event,oname,target,type", servletRequest));
        params.put("otype", "USER");
        String url = URLUtil.getURL((new StringBuffer()).append(servletRequest.getContextPath()).append("/console/").append("database/security/user").toString(), params, null, true);
        url = ParamUtil.appendParams(url, "target,type", servletRequest);
        return url;
    }
	/**
	 * Logs every request attribute and parameter at debug level.
	 */
	private void dumpRequest(HttpServletRequest servletRequest) {
		Enumeration attributeNames = servletRequest.getAttributeNames();
		logger.debug("--------------REQUEST ATTRBS------------------");
		while(attributeNames.hasMoreElements())
		{
			String name = (String)attributeNames.nextElement();
			Object value = servletRequest.getAttribute(name);
			logger.debug((new StringBuffer()).append("NAME->").append(name).append(" VALUE->").append(value).toString());
		}
		Enumeration parameterNames = servletRequest.getParameterNames();
		logger.debug("--------------REQUEST PARAMS------------------");
		while(parameterNames.hasMoreElements())
		{
			String name = (String)parameterNames.nextElement();
			String value = servletRequest.getParameter(name);
			logger.debug((new StringBuffer()).append("NAME->").append(name).append(" VALUE->").append(value).toString());
		}
		logger.debug("-----------------------------------------------");
	}
	/**
	 * Rebuilds the topology only if the chain is set to show it.
	 */
	private void refreshTopo(PageInfo pageInfo){
		Chain chain = (Chain)getBean(pageInfo);
		if(chain.getIsShowChain())
			chain.initChain(pageInfo);
	}
	/**
	 * Loads a class by name for the static Class fields, turning a missing class into a
	 * NoClassDefFoundError so callers need no checked exception.
	 */
	static Class classForName(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch(ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
