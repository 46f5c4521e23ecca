/*
 * Event handling shared by the job pages: doNull first runs checkRequiredParams, which redirects
 * to a page named "error" with messages when PageUtil.checkParams reports a problem with the
 * parameters listed for the page in PageData. Otherwise it sets the page's help topic from
 * PageData and, when the page has a nonempty "errors" property, shows that text as an error
 * message. Pages not listed in PageData skip both the check and the help topic.
 */
package oracle.sysman.db.util.rman;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.UIEventResult;
import oracle.cabo.ui.data.MessageData;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.util.cabo.PageUtil;

import org.apache.log4j.Category;

public class JobsEventHandler {
	/**
	 * The Class is loaded through loadClass and cached in jobsEventHandlerClass, which is still
	 * null when this initializer runs.
	 */
	private static final Category m_log = Category.getInstance(JobsEventHandler.jobsEventHandlerClass == null ?
	((jobsEventHandlerClass = loadClass("oracle.sysman.db.util.rman.JobsEventHandler"))) : JobsEventHandler.jobsEventHandlerClass);

	public static EventResult doNull(BajaContext context, Page page, PageEvent event){
		EventResult checkResult = checkRequiredParams(context, page);
		if(checkResult != null)
			return checkResult;

		setHelpTopic(context, page);
		UIEventResult uiResult = new UIEventResult(page);
		// A nonempty "errors" property is shown as a single error message on the same page.
		String errors = page.getProperty("errors");
		if(errors != null && errors.length() > 0){
			MessageData msgData = new MessageData();
			msgData.addError(null, errors, null, null, null);
			uiResult.setDataProvider(msgData.toDataProvider());
		}
		return uiResult;
	}

	private static void setHelpTopic(BajaContext context, Page page){
		PageData pageData = PageData.getPageData(page.getName());
		if(pageData != null)
			Help.setHelpTopic(context, pageData.m_helpTopic);
	}

	// Returns an error page result when a required parameter of the page is missing, otherwise null.
	public static EventResult checkRequiredParams(BajaContext context, Page page){
		// Pages with no PageData entry pass the check and get null.
		PageData pageData = PageData.getPageData(page.getName());
		if(pageData != null){
			MessageData msgData = new MessageData();
			if(PageUtil.checkParams(page, pageData.m_requiredParams, msgData)){
				Page errorPage = new Page("error");
				UIEventResult uiResult = new UIEventResult(errorPage);
				uiResult.setDataProvider(msgData.toDataProvider());
				return uiResult;
			}
		}
		return null;
	}

	/**
	 * A missing class is rethrown as NoClassDefFoundError.
	 */
	static Class loadClass(String name){
		try{
			return Class.forName(name);
		}catch(ClassNotFoundException e){
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	static Class jobsEventHandlerClass;
}
