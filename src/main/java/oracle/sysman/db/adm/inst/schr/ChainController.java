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

public class ChainController extends DBController {
	private static final String HELP_PREFIX = "oemdba_consens_";
	private static final String HELP_SUFFIX = "_page";
	private static Category logger = Category.getInstance("oracle.sysman.db.adm.inst.schr");
	static Class dbObjectMsgClass;
	static Class chainsMsgClass;
	static Class chainClass;

	public String getCachedKey(PageInfo pageInfo, String s) {
		return s;
	}

	protected PageForward handleEvent(PageInfo pageInfo) throws ServletException, IOException {
		logger.debug("handleEvent called in " + getClass().getName());
		HttpServletRequest servletRequest = pageInfo.getServletRequest();
		PageForward pageForward = redirectIfNotLoggedIn(pageInfo);
		if(pageForward != null)
			return pageForward;
		String eventName = servletRequest.getParameter("event");
		Hashtable hashtable = null;
		if("do_create".equals(eventName) || "create_like".equals(eventName) || "edit".equals(eventName) || "view".equals(eventName))
			resetBean(pageInfo);
		if(!"create_like".equals(eventName) && !"do_create".equals(eventName) && !"showSql".equals(eventName) && !"view".equals(eventName))
			hashtable = onSubmitForm(pageInfo);
		String pageName = servletRequest.getParameter("pageName");
		boolean flag = true;
		if(pageName == null)
			pageName = "chnGeneral";
		if("showSql".equals(eventName)){
			String s2 = handleShowSql(pageInfo);
			logger.debug("showsql page " + s2);
			if(s2 != null && !"chnGeneral".equals(s2)){
				pageName = s2;
				flag = false;
				pageInfo.setFileName(pageName);
			}
		}else if("sort".equals(eventName))
			pageName = handleSort(pageInfo);
		else if("revert".equals(eventName)){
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
				getStepsBean(pageInfo).addStepRows(5);
			} else if("deleteStep".equals(eventName)){
				ChainStepDataSource chainStepDataSource = getStepsBean(pageInfo);
				if(chainStepDataSource.getLength() > 0){
					chainStepDataSource.deleteStep();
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
					refreshTopo(pageInfo);
				}
			}else if("addRule".equals(eventName)){
				getRulesBean(pageInfo).setCreateBean();
				pageName = "chainRuleGen";
				Help.setHelpTopic(servletRequest, "oemdba_consens_add_rule_page");
			}else if("editRule".equals(eventName)){
				getRulesBean(pageInfo).setEditBean();
				pageName = "chainRuleGen";
				Help.setHelpTopic(servletRequest, "oemdba_consens_edit_rule_page");
			}else if("ruleCancel".equals(eventName)){
				String s4 = getRuleCancelURL(pageInfo);
				s4 = ParamUtil.appendParams(s4, "target,type", servletRequest);
				return new PageForward(s4, true);
			}else if("ruleOk".equals(eventName)){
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
				setCancelUrl(pageInfo);
				Help.setHelpTopic(servletRequest, "oemdba_consens_create_chain_page");
			}else if("view".equals(eventName)){
				pageName = "chnView";
				Chain chain = (Chain)getBean(pageInfo);
				if(chain.getIsShowChain())
					chain.initChain(pageInfo);
				setCancelUrl(pageInfo);
				Help.setHelpTopic(servletRequest, "oemdba_consens_view_chain_page");
			}else if("edit".equals(eventName)){
				Chain c = (Chain)getBean(pageInfo);
				if(c.getIsShowChain())
					c.initChain(pageInfo);	
				pageName = "chnGeneral";
				Help.setHelpTopic(servletRequest, "oemdba_consens_edit_chain_page");
			}else if("refreshTopo".equals(eventName)){
				Chain c = (Chain)getBean(pageInfo);
				if(c.getIsShowChain())
					c.initChain(pageInfo);	
			}else if("show".equals(eventName)){
				Chain c = (Chain)getBean(pageInfo);
				c.setShowTopo(true);
			}else if("hide".equals(eventName)){
				Chain c = (Chain)getBean(pageInfo);
				c.setShowTopo(false);
			}else if("launchExecuteSQL".equals(eventName)){
				if(hashtable != null && !hashtable.isEmpty())
					servletRequest.setAttribute("errors", hashtable);
				else
					return super.handleEvent(pageInfo);
			}else if("finishShowSql".equals(eventName)){
				String launchExecuteSQL = servletRequest.getParameter("launchExecuteSQL");
				if(launchExecuteSQL != null && launchExecuteSQL.equals("clicked"))
					return super.handleEvent(pageInfo);
			}
		}
		if(flag){
			if(Help.getHelpTopic(servletRequest) == null)
				Help.setHelpTopic(servletRequest, (new StringBuffer()).append("oemdba_consens_").append(pageName.toLowerCase()).append("_page").toString());
			pageInfo.setFileName((new StringBuffer()).append("database/instance/scheduler/").append(pageName).toString());
		}
		servletRequest.setAttribute("pageName", pageName);
		return null;
	}
	private void setCancelUrl(PageInfo pageInfo){
		HttpServletRequest servletRequest = pageInfo.getServletRequest();
		String s=servletRequest.getParameter("cancelURL");
		if(isLocalURL(s))
			setCachedObject(pageInfo, "cancelURL", s);
	}
	private static boolean isLocalURL(String s){
		return s != null && s.startsWith("/") && !s.startsWith("//") && !s.startsWith("/\\");
	}
	protected String handleSort(PageInfo pageInfo) throws ServletException, IOException {
		HttpServletRequest servletRequest = pageInfo.getServletRequest();
		int i = Integer.parseInt(servletRequest.getParameter("value"));
		String s = servletRequest.getParameter("state");
		int j = 0;
		if(s != null && s.equals("ascending"))
			j = 1;
		if("stepsTable".equals(servletRequest.getParameter("source")))
			getStepsBean(pageInfo).sort(i, j == 0);
		else
			getRulesBean(pageInfo).sort(i, j == 0);
		return servletRequest.getParameter("pageName");
	}

	protected void handleStepsNavigation(PageInfo pageInfo) {
		String s = pageInfo.getServletRequest().getParameter("value");
		if("all".equals(s)){
			getStepsBean(pageInfo).setSelectedIndex(0);
			getStepsBean(pageInfo).setShowAll(true);
			getStepsBean(pageInfo).setStartIndex(1);
		}else{
			int i = Integer.parseInt(s);
			getStepsBean(pageInfo).setShowAll(false);
			getStepsBean(pageInfo).setSelectedIndex(i - 1);
			getStepsBean(pageInfo).setStartIndex(i);
		}
	}
	protected void handleRulesNavigation(PageInfo pageInfo) {
		String s = pageInfo.getServletRequest().getParameter("value");
		if("all".equals(s)){
			getRulesBean(pageInfo).setSelectedIndex(0);
			getRulesBean(pageInfo).setShowAll(true);
			getRulesBean(pageInfo).setStartIndex(1);
		}else{
			int i = Integer.parseInt(s);
			getRulesBean(pageInfo).setShowAll(false);
			getRulesBean(pageInfo).setSelectedIndex(i - 1);
			getRulesBean(pageInfo).setStartIndex(i);
		}
	}
	protected PageForward handleRuleOK(PageInfo pageInfo){
		Hashtable hashtable = onSubmitRuleForm(pageInfo);
		logger.debug("onsubmitForm done");
		if(hashtable == null || hashtable.isEmpty()){
			ChainRuleDataSource chainRuleDataSource = getRulesBean(pageInfo);
			if("addRule".equals(chainRuleDataSource.getMode()))
				chainRuleDataSource.addRule();
			else
			if("editRule".equals(chainRuleDataSource.getMode()))
				chainRuleDataSource.editRule();
			HashMap hashmap = new HashMap();
			String s = getRuleCancelURL(pageInfo);
			s = URLUtil.getURL(s, hashmap);
			s = ParamUtil.appendParams(s, "target,type", pageInfo.getServletRequest());
			logger.debug((new StringBuffer()).append("rulecancelUrl ").append(s).toString());
			return new PageForward(s, true);
		} else {
			logger.debug((new StringBuffer()).append("errors are not null ").append(hashtable).toString());
			if(hashtable != null && !hashtable.isEmpty())
				pageInfo.getServletRequest().setAttribute("errors", hashtable);
			return null;
		}
	}

	protected Hashtable onSubmitRuleForm(PageInfo pageInfo) {
		Hashtable hashtable = new Hashtable();
		HttpServletRequest servletRequest = pageInfo.getServletRequest();
		Locale locale = NLSUtil.getClientLocale(servletRequest);
		ChainRuleDataSource chainRuleDataSource = getRulesBean(pageInfo);
		chainRuleDataSource.setSelectedIndex(getRulesSelectedIndex(pageInfo) + chainRuleDataSource.getStartIndex() - 1);
		ChainRuleAttributes chainRuleAttributes = chainRuleDataSource.getRuleBean();
		BeanUtils.setPropertiesFromRequest(chainRuleAttributes, servletRequest, hashtable);
		chainRuleAttributes.validate(hashtable, locale);
		errorsSetup(hashtable, servletRequest);
		return hashtable;
	}
	private void errorsSetup(Hashtable hashtable, HttpServletRequest servletrequest){
		if(hashtable != null && !hashtable.isEmpty()){
			Class class1;
			if(dbObjectMsgClass != null)
				class1 = dbObjectMsgClass;
			else
				class1 = (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg"));
			ResourceBundle resourcebundle = NLSUtil.getBundle(class1.getName(), servletrequest);
			hashtable.put("titleText", resourcebundle.getString("VALIDATION_ERROR"));
			hashtable.put("mainText", resourcebundle.getString("EXAMINE_AND_CORRECT"));
		}
	}
	protected PageForward handleOK(PageInfo pageInfo) throws ServletException, IOException {
		Hashtable hashtable = onSubmitForm(pageInfo);
		HttpServletRequest servletRequest = pageInfo.getServletRequest();
		if(hashtable != null && !hashtable.isEmpty())
			servletRequest.setAttribute("errors", hashtable);
		else{
			Hashtable h = onOK(pageInfo);
			String s = getMode(pageInfo);
			if(h != null && !h.isEmpty()){
				logger.debug((new StringBuffer()).append("inerror ").append(h).toString());
				servletRequest.setAttribute("errors", h);
				String s2 = (String)h.get("titleText");
				Class class2;
				if(dbObjectMsgClass != null)
					class2 = dbObjectMsgClass;
				else
					class2 = (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg"));
				ResourceBundle resourcebundle = NLSUtil.getBundle(class2.getName(), servletRequest);
				if(s2 != null && s2.equals("Information")){
					servletRequest.setAttribute("errors", null);
					servletRequest.setAttribute("info", h);
				}
			} else {
				Chain chain = (Chain)getBean(pageInfo);
				String s3 = chain.getSchemaName();
				String s4 = chain.getName();
				if("create".equals(s)){
					String s6 = (String)getCachedObject(pageInfo, "cancelURL");
					if(s6 == null || s6.equals("")){
						s6 = (new StringBuffer()).append(servletRequest.getContextPath()).append(servletRequest.getServletPath()).append("/").append("database/instance/schr/chains").toString();
						HashMap hashmap = new HashMap();
						hashmap.put("event", "create_ok");
						hashmap.put("sname", s3);
						hashmap.put("oname", s4);
						s6 = URLUtil.getURL(s6, hashmap);
						s6 = ParamUtil.appendParams(s6, "target,type", servletRequest);
					}
					return new PageForward(s6, true);
				}
				Class class1;
				if(chainsMsgClass != null)
					class1 = chainsMsgClass;
				else
					class1 = (chainsMsgClass = classForName("oracle.sysman.db.rsc.inst.ChainsMsg"));
				ResourceBundle r = NLSUtil.getBundle(class1.getName(), servletRequest);
				if(dbObjectMsgClass != null)
					class1 = dbObjectMsgClass;
				else
					class1 = (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg"));
				ResourceBundle resourcebundle2 = NLSUtil.getBundle(class1.getName(), servletRequest);
				String s8 = getModifyMessage(pageInfo);
				MessageFormat messageformat = new MessageFormat(s8);
				s8 = messageformat.format(new Object[]{
						r.getString("CHAIN"), (new StringBuffer()).append(s3).append(".").append(s4).toString()});
				Hashtable hashtable2 = new Hashtable();
				hashtable2.put("titleText", resourcebundle2.getString("CONFIRMATION"));
				hashtable2.put("mainText", s8);
				servletRequest.setAttribute("info", hashtable2);
				chain.setNeedInit(true);
			}
		}
		return null;
	}

	protected Hashtable onOK(PageInfo pageInfo) throws ServletException, IOException {
		Hashtable hashtable = null;
		Class class1;
		HttpServletRequest servletrequest = pageInfo.getServletRequest();
		try{
			java.lang.Object obj = getMainBean(pageInfo);
			if(obj instanceof AdminObject){
				AdminObject adminobject = (AdminObject)obj;
				adminobject.commit();
			}
		}catch(AdminObjectInfoException adminobjectinfoexception){
			logger.debug((new StringBuffer()).append("inInfo ").append(adminobjectinfoexception.getMessage()).toString());
			hashtable = catchAdminObjectInfoException(adminobjectinfoexception, pageInfo);
		}catch(AdminObjectException adminobjectexception){
			hashtable = new Hashtable();
			if(dbObjectMsgClass != null)
				class1 = dbObjectMsgClass;
			else
				class1 = (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg"));
			ResourceBundle resourcebundle1 = NLSUtil.getBundle(class1.getName(), servletrequest);
			hashtable.put("titleText", resourcebundle1.getString("SQL_ERROR"));
			hashtable.put("mainText", adminobjectexception.getMessage());
			servletrequest.setAttribute("errors", hashtable);
		}
		return hashtable;
	}
	protected Hashtable onSubmitForm(PageInfo pageInfo) {
		Hashtable hashtable = new Hashtable();
		HttpServletRequest servletRequest = pageInfo.getServletRequest();
		String s = servletRequest.getParameter("pageName");
		ChainStepDataSource ch = getStepsBean(pageInfo);
		ChainBeanUtils.setPropertiesFromRequest(ch, servletRequest, hashtable);
		if(hashtable == null || hashtable.isEmpty()){
			ch.setSelectedIndex(getStepsSelectedIndex(pageInfo) + ch.getStartIndex() - 1);
			ChainRuleDataSource chainRuleDataSource = getRulesBean(pageInfo);
			chainRuleDataSource.setSelectedIndex(getRulesSelectedIndex(pageInfo) + chainRuleDataSource.getStartIndex() - 1);
			return super.onSubmitForm(pageInfo);
		}
		else
			return hashtable;
	}

	private int getStepsSelectedIndex(PageInfo pageInfo) {
		int i = 0;
		String s = pageInfo.getServletRequest().getParameter("stepsTable:selected");
		if(s != null)
			i = Integer.parseInt(s);
		return i;
	}

	private int getRulesSelectedIndex(PageInfo pageInfo) {
		int i = 0;
		String s = pageInfo.getServletRequest().getParameter("rulesTable:selected");
		if(s != null)
			i = Integer.parseInt(s);
		return i;
	}

	protected Object getMainBean(PageInfo pageInfo) {
		HttpServletRequest servletRequest = pageInfo.getServletRequest();
		return getBean(pageInfo);
	}

	private void setCreateBean(PageInfo pageInfo) {
		Object obj = createChainBean(pageInfo);
		if(obj != null){
			String s = getBeanName(pageInfo);
			if(getCachedObject(pageInfo, s) != null)
				removeCachedObject(pageInfo, s);
			setCachedObject(pageInfo, s, obj);
		}
	}
	
	private void setCreateLikeBean(PageInfo pageInfo) {
		HttpServletRequest servletRequest = pageInfo.getServletRequest();
		Chain chainright = null;
		try{
			AdminObjectContext adminobjectcontext = new AdminObjectContext();
			Class class1;
			if(chainClass != null)
				class1 = chainClass;
			else
				class1 = (chainClass = classForName("oracle.sysman.emo.adm.instance.scheduler.Chain"));
			Chain chainleft = (Chain)AdminObjectFactory.getExistingObject(class1.getName(), getObjectName(pageInfo), adminobjectcontext, false);
			chainleft.setEMConnection(getEMConnection(pageInfo));
			chainleft.setSchemaName(getSchemaName(pageInfo));
			chainleft.initializeAll();
			if(chainClass != null)
				class1 = chainClass;
			else
				class1 = (chainClass = classForName("oracle.sysman.emo.adm.instance.scheduler.Chain"));
			Chain chainleftCloned = (Chain)AdminObjectFactory.getObjectForCreateLike(class1.getName(), adminobjectcontext, chainleft);
			chainleftCloned.getChainRules().setRuleNameAsSystemGenerated();
			chainleftCloned.setEMConnection(getEMConnection(pageInfo));
			Locale locale = NLSUtil.getClientLocale(servletRequest);
			chainleftCloned.setLocale(locale);
			chainleftCloned.setName("");
			chainright = chainleftCloned;
		}catch(AdminObjectException adminobjectexception){
			Class class2;
			if(chainsMsgClass != null)
				class2 = chainsMsgClass;
			else
				class2 = (chainsMsgClass = classForName("oracle.sysman.db.rsc.inst.ChainsMsg"));
			ResourceBundle resourcebundle=NLSUtil.getBundle(class2.getName(), servletRequest);
			Hashtable hashtable = new Hashtable();
            hashtable.put("titleText", resourcebundle.getString("ERROR"));
            hashtable.put("mainText", adminobjectexception.toString());
            servletRequest.setAttribute("errors", hashtable);
		}
		if(chainright != null){
			String s = getBeanName(pageInfo);
			if(getCachedObject(pageInfo, s) != null)
				removeCachedObject(pageInfo, s);
			setCachedObject(pageInfo, s, chainright);
		}
	}

	private Object createChainBean(PageInfo pageinfo){
		HttpServletRequest servletRequest = pageinfo.getServletRequest();
		Chain chain = null;
		String s = getMode(pageinfo);
		try{
			if("edit".equals(s) || "view".equals(s)){
				AdminObjectContext adminobjectcontext = new AdminObjectContext();
				Class class1;
				if(chainClass != null)
					class1 = chainClass;
				else
					class1 = (chainClass = classForName("oracle.sysman.emo.adm.instance.scheduler.Chain"));
				chain = (Chain)AdminObjectFactory.getExistingObject(class1.getName(), getObjectName(pageinfo), adminobjectcontext, false);
				chain.setEMConnection(getEMConnection(pageinfo));
				chain.setSchemaName(getSchemaName(pageinfo));
				Locale locale = NLSUtil.getClientLocale(servletRequest);
				chain.setLocale(locale);
				chain.initializeAll();
				if("edit".equals(s))
					chain.setMode(1);
				if("view".equals(s))
					chain.setMode(2);
			}else{
				Class class2;
				if(chainClass != null)
					class2 = chainClass;
				else
					class2 = (chainClass = classForName("oracle.sysman.emo.adm.instance.scheduler.Chain"));
				chain = (Chain)AdminObjectFactory.getObjectForCreate(class2.getName());
				chain.setEMConnection(getEMConnection(pageinfo));
				Locale locale1 = NLSUtil.getClientLocale(servletRequest);
				chain.setLocale(locale1);
				chain.initializeAll();
				chain.setMode(0);
			}
			((Chain)chain).setOwnerLink(getSchemaLink(pageinfo, (((Chain)(chain)).getSchemaName())));
			((Chain)chain).setRuleSetOwnerLink(getSchemaLink(pageinfo, ((Chain)(chain)).getRulesetOwner()));
		} catch(AdminObjectException adminobjectexception){
			Class class3;
			if(chainsMsgClass != null)
				class3 = chainsMsgClass;
			else
				class3 = (chainsMsgClass = classForName("oracle.sysman.db.rsc.inst.ChainsMsg"));
			ResourceBundle resourcebundle = NLSUtil.getBundle(class3.getName(), servletRequest);
      		Hashtable hashtable = new Hashtable();
      		hashtable.put("titleText", resourcebundle.getString("ERROR"));
      		hashtable.put("mainText", adminobjectexception.toString());
      		servletRequest.setAttribute("errors", hashtable);
		}
		return chain;
	}
	private String getBeanName(PageInfo pageinfo){
		HttpServletRequest servletrequest = pageinfo.getServletRequest();
		Class class1;
		String s = getMode(pageinfo);
		String s1;
		if(chainClass != null)
			class1 = chainClass;
		else
			class1 = (chainClass = classForName("oracle.sysman.emo.adm.instance.scheduler.Chain"));
		s1 = class1.getName();
		if("edit".equals(s) || "view".equals(s))
			s1 = (new StringBuffer()).append(s1).append("_").append(getSchemaName(pageinfo)).append(".").append(getObjectName(pageinfo)).toString();
		return s1;
	}
	private String getMode(PageInfo pageinfo){
		HttpServletRequest servletrequest = pageinfo.getServletRequest();
		String s = null;
		String s1 = servletrequest.getParameter("event");
		if("edit".equals(s1))
			s = "edit";
		if(s == null){
			s = servletrequest.getParameter("omode");
			if(s == null){
				s = "create";
				if(s1 != null)
					if("edit".equals(s1))
						s = "edit";
					else if("view".equals(s1))
						s = "view";
			}
		}
		return s;
	}

	private String getSchemaName(PageInfo pageinfo) {
		HttpServletRequest servletrequest = pageinfo.getServletRequest();
		String s = servletrequest.getParameter("sname");
		if(s == null)
			s = "";
		return s;
	}

	private String getObjectName(PageInfo pageinfo) {
		HttpServletRequest servletrequest = pageinfo.getServletRequest();
		String s = servletrequest.getParameter("oname");
		if(s == null)
			s = "";
		return s;
	}

	protected String getPageHeader(PageInfo pageinfo) {
		String s = "";
		String s1 = getMode(pageinfo);
		Chain chain = (Chain)getBean(pageinfo);
		if("view".equals(s1))
			s = chain.getViewHeader();
		else
			s = chain.getHeader();
		return s;
	}

	protected Object getBean(PageInfo pageinfo) {
		pageinfo.getServletContext();
		HttpServletRequest servletrequest = pageinfo.getServletRequest();
		String s = getBeanName(pageinfo);
		Chain chain = (Chain)getCachedObject(pageinfo, s);
		if(chain == null){
			chain = (Chain)createChainBean(pageinfo);
			setCachedObject(pageinfo, s, chain);
		}else if("edit".equals(servletrequest.getParameter("event")) && chain.getNeedInit()){
			removeCachedObject(pageinfo, s);
			chain = (Chain)createChainBean(pageinfo);
			setCachedObject(pageinfo, s, chain);
			chain.setNeedInit(false);
		}
		return chain;
	}
	protected void setRequestAttributes(PageInfo pageInfo) {
		super.setRequestAttributes(pageInfo);
		HttpServletRequest servletRequest = pageInfo.getServletRequest();
		String s = getMode(pageInfo);
		servletRequest.setAttribute("omode", s);
		if("edit".equals(s) || "view".equals(s)){
			servletRequest.setAttribute("sname", getSchemaName(pageInfo));
			servletRequest.setAttribute("oname", getObjectName(pageInfo));
		}
		setStepsBean(pageInfo);
		setRulesBean(pageInfo);
	}

	protected PageForward prepareData(PageInfo pageInfo) throws ServletException, IOException {
		super.prepareData(pageInfo);
		HttpServletRequest servletRequest = pageInfo.getServletRequest();
		setRequestAttributes(pageInfo);
		
		Chain chain = (Chain)getBean(pageInfo);
		if(chain != null){
			Locale locale = NLSUtil.getClientLocale(servletRequest);
			chain.setLocale(locale);
		}
		Class class1;
		if(chainsMsgClass != null)
			class1 = chainsMsgClass;
		else
			class1 = (chainsMsgClass = classForName("oracle.sysman.db.rsc.inst.ChainsMsg"));
		ResourceBundle resourcebundle = NLSUtil.getBundle(class1.getName(), servletRequest);
		
		servletRequest.setAttribute("bundle", new BundleDataObject(resourcebundle));
		if(dbObjectMsgClass != null)
			class1 = dbObjectMsgClass;
		else
			class1 = (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg"));
		ResourceBundle resourcebundle1 = NLSUtil.getBundle(class1.getName(), servletRequest);
		servletRequest.setAttribute("uixDBObjectBundle", new BundleDataObject(resourcebundle1));
		String s = pageInfo.getFileName();
		if("database/instance/scheduler/chnGeneral".equals(s) || "database/instance/scheduler/chnView".equals(s)){
			Date date = chain.getTopoDate();
			if(date == null)
				date = new Date();
			TimeUtil.setRefreshTime(servletRequest, date, "");
			if(dbObjectMsgClass != null)
				class1 = dbObjectMsgClass;
			else
				class1 = (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg"));
			servletRequest.setAttribute("DBObjectBundle", class1.getName());
		}
		return null;
	}

	protected String getBackURL(PageInfo pageInfo) {
		String s = getMode(pageInfo);
		String s1 = (new StringBuffer()).append(pageInfo.getServletRequest().getContextPath()).append("/").append("console/").append(pageInfo.getPath()).append("?").append("omode").append("=").append(s).append("&").append("event").append("=").append("finishShowSql").append("&").append("pageName").append("=").append(getPageName(pageInfo)).toString();
		if("edit".equals(s))
			s1 = (new StringBuffer()).append(s1).append("&sname=").append(getSchemaName(pageInfo)).append("&").append("oname").append("=").append(getObjectName(pageInfo)).toString();
		s1 = ParamUtil.appendParams(s1, "target,type", pageInfo.getServletRequest());
		return s1;
	}

	private String getPageName(PageInfo pageinfo) {
		HttpServletRequest servletrequest = pageinfo.getServletRequest();
		String s = servletrequest.getParameter("pageName");
		if(s == null)
			s = "chnGeneral";
		return s;
	}

	private String getCancelURL(PageInfo pageinfo) {
		HttpServletRequest servletrequest = pageinfo.getServletRequest();
		String s = servletrequest.getParameter("cancelURL");
		if(!isLocalURL(s)){
			s=(String)getCachedObject(pageinfo,"cancelURL");
			if(s==null || s.equals("")){
				s = (new StringBuffer()).append(servletrequest.getContextPath()).append(servletrequest.getServletPath()).append("/").append("database/instance/schr/chains").toString();
				s = ParamUtil.appendParams(s, "target,type", servletrequest);
			}
			logger.debug("cancelUrl "+s);
		}
		logger.debug("cancelUrl1 "+s);
		return s;
	}
	private String getRuleCancelURL(PageInfo pageInfo){
		HttpServletRequest httpservletrequest = pageInfo.getServletRequest();
		String s1 = (new StringBuffer()).append(httpservletrequest.getContextPath()).append(httpservletrequest.getServletPath()).append("/").append("database/instance/schr/chain").toString();
		String s1a = httpservletrequest.getParameter("omode");
		if("edit".equals(s1a))
			s1 = (new StringBuffer()).append(s1).append("?omode=").append(s1a).append("&").append("sname").append("=").append(getSchemaName(pageInfo)).append("&").append("pageName").append("=").append("chnGeneral").append("&").append("oname").append("=").append(getObjectName(pageInfo)).toString();
		return s1;
	}
	public Link[] getNavigatorPath(PageInfo pageinfo){
		HttpServletRequest servletRequest = pageinfo.getServletRequest();
		getMode(pageinfo);
		Vector vector = new Vector();
		Class class1;
		if(chainsMsgClass != null)
			class1 = chainsMsgClass;
		else
			class1 = (chainsMsgClass = classForName("oracle.sysman.db.rsc.inst.ChainsMsg"));
		NLSUtil.getBundle(class1.getName(), servletRequest);
		DBObjectLinkFactory.addTargetLinks(pageinfo, vector);
		addChainsLink(pageinfo, vector);
		addChainLink(pageinfo, vector);
		addRuleLink(pageinfo, vector);
		Link alink[] = new Link[vector.size()];
		vector.copyInto(alink);
		return alink;
	}
	public void addRuleLink(PageInfo pageinfo, Vector vector){
		String s = "";
		HttpServletRequest servletrequest = pageinfo.getServletRequest();
		if("addRule".equals(servletrequest.getParameter("event")) || "editRule".equals(servletrequest.getParameter("event")) || "ruleOk".equals(servletrequest.getParameter("event"))){
			String s1 = getRulesBean(pageinfo).getHeader();
			Link link = new Link();
			link.setName(s1);
			link.setDestination("");
			link.setText(s1);
			vector.addElement(link);
		}
	}
	public void addChainLink(PageInfo pageinfo, Vector vector){
		String s="";
		String s1 = getMode(pageinfo);
		Chain chain = (Chain)getBean(pageinfo);
		if("view".equals(s1))
			s = chain.getViewHeader();
		else
			s = chain.getHeader();
		Link link = new Link();
		link.setName(s);
		HttpServletRequest servletrequest = pageinfo.getServletRequest();
		if(!"addRule".equals(servletrequest.getParameter("event")) && !"editRule".equals(servletrequest.getParameter("event")) && !"ruleOk".equals(servletrequest.getParameter("event")))
			link.setDestination("");
		else{
			Class class1;
			if(chainsMsgClass != null)
				class1 = chainsMsgClass;
			else
				class1 = (chainsMsgClass = classForName("oracle.sysman.db.rsc.inst.ChainsMsg"));
			NLSUtil.getBundle(class1.getName(), servletrequest);
			link.setDestination(ParamUtil.appendParams(getRuleCancelURL(pageinfo), "target,type", servletrequest));
		}
		link.setText(s);
		vector.addElement(link);
	}
	private static void addChainsLink(PageInfo pageInfo, Vector vector){
			Class class1;
			HttpServletRequest servletrequest = pageInfo.getServletRequest();
			if(chainsMsgClass != null)
				class1 = chainsMsgClass;
			else
				class1 = (chainsMsgClass = classForName("oracle.sysman.db.rsc.inst.ChainsMsg"));
			ResourceBundle resourcebundle = NLSUtil.getBundle(class1.getName(), servletrequest);
			Link link = new Link();
			link.setName(resourcebundle.getString("CHAINS"));
			link.setDestination(ParamUtil.appendParams((new StringBuffer()).append(servletrequest.getContextPath()).append(servletrequest.getServletPath()).append("/").append("database/instance/schr/chains").toString(), "target,type", servletrequest));
			link.setText(resourcebundle.getString("CHAINS"));
			vector.addElement(link);
	}
	private ChainStepDataSource setStepsBean(PageInfo pageInfo){
		HttpServletRequest servletRequest = pageInfo.getServletRequest();
		Chain chain = (Chain)getBean(pageInfo);
		ChainStepDataSource chainstep = (ChainStepDataSource)getCachedObject(pageInfo,"stepsBean");
		logger.debug(chainstep+"stepsbean foundincache event:"+servletRequest.getParameter("event"));
		if(chainstep == null && chain != null){
			ChainSteps chainsteps = chain.getChainSteps();
			chainstep = new ChainStepDataSource(pageInfo, chainsteps);
			Locale locale = NLSUtil.getClientLocale(servletRequest);
			chainstep.setLocale(locale);
			if(!"view".equals(getMode(pageInfo)))
				chainstep.addStepRows(5);
			setCachedObject(pageInfo, "stepsBean", chainstep);
		}
		servletRequest.setAttribute("stepsBean", chainstep);
		logger.debug("stepsbean set in "+getClass().getName());
		return chainstep;
	}
	private ChainStepDataSource getStepsBean(PageInfo pageInfo){
		HttpServletRequest servletRequest = pageInfo.getServletRequest();
		ChainStepDataSource chainstep = null;
		ChainStepDataSource chainstep1 = (ChainStepDataSource) servletRequest.getAttribute("stepsBean");
		if(chainstep1==null)
			chainstep1 = setStepsBean(pageInfo);
		return chainstep1;
	}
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
	private ChainRuleDataSource getRulesBean(PageInfo pageInfo){
		HttpServletRequest servletRequest = pageInfo.getServletRequest();
		ChainRuleDataSource chainRule = null;
		ChainRuleDataSource chainRule1 = (ChainRuleDataSource) servletRequest.getAttribute("rulesBean");
		if(chainRule1==null)
			chainRule1 = setRulesBean(pageInfo);
		return chainRule1;
	}
	protected void resetBean(PageInfo pageinfo){
		super.resetBean(pageinfo);
		removeCachedObject(pageinfo, getBeanName(pageinfo));
		removeCachedObject(pageinfo, "stepsBean");
		removeCachedObject(pageinfo, "rulesBean");
		removeCachedObject(pageinfo,"cancelURL");
		if(ChainTopoUtil.isChainSupported()){
			String s = ChainTopoUtil.getChainTopoKey(pageinfo.getServletRequest());
			getMode(pageinfo);
			if(ChainTopoUtil.getCachedObject(pageinfo, s) != null)
				ChainTopoUtil.removeCachedObject(pageinfo, s);
		}
	}
    public String getSchemaLink(PageInfo pageinfo, String s)
    {
        HttpServletRequest servletrequest = pageinfo.getServletRequest();
        HashMap hashmap = new HashMap(4);
        hashmap.put("event", "view");
        hashmap.put("oname", s);
        hashmap.put("cancelURL", ParamUtil.appendParams((new StringBuffer()).append(servletrequest.getContextPath()).append(servletrequest.getServletPath()).append("/").append("database/instance/schr/chain").toString(), "sname,event,oname,target,type", servletrequest));
        hashmap.put("otype", "USER");
        String s2 = URLUtil.getURL((new StringBuffer()).append(servletrequest.getContextPath()).append("/console/").append("database/security/user").toString(), hashmap, null, true);
        s2 = ParamUtil.appendParams(s2, "target,type", servletrequest);
        return s2;
    }
	private void dumpRequest(HttpServletRequest httpservletrequest) {
		Enumeration enumeration = httpservletrequest.getAttributeNames();
		logger.debug("--------------REQUEST ATTRBS------------------");
		while(enumeration.hasMoreElements())
		{
			String s = (String)enumeration.nextElement();
			Object value = httpservletrequest.getAttribute(s);
			logger.debug((new StringBuffer()).append("NAME->").append(s).append(" VALUE->").append(value).toString());
		}
		Enumeration enumeration1 = httpservletrequest.getParameterNames();
		logger.debug("--------------REQUEST PARAMS------------------");
		while(enumeration1.hasMoreElements())
		{
			String s3 = (String)enumeration1.nextElement();
			String s4 = httpservletrequest.getParameter(s3);
			logger.debug((new StringBuffer()).append("NAME->").append(s3).append(" VALUE->").append(s4).toString());
		}
		logger.debug("-----------------------------------------------");
	}
	private void refreshTopo(PageInfo pageInfo){
		Chain chain = (Chain)getBean(pageInfo);
		if(chain.getIsShowChain())
			chain.initChain(pageInfo);
	}
	static Class classForName(String s)
    {
        try
        {
            return Class.forName(s);
        }
        catch(ClassNotFoundException classnotfoundexception)
        {
            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
        }
    }
}
