package oracle.sysman.db.adm.schm;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.sysman.db.adm.AdminObjectInfoException;
import oracle.sysman.db.adm.DBObjectLinkFactory;
import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.dbTarget.db.changemgr.emo.util.CMLinkUtils;
import oracle.sysman.emSDK.admObj.AdminObject;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.AdminObjectFactory;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.adm.schema.srctype.trigger.FireTriggerEventDataSource;
import oracle.sysman.emo.adm.schema.srctype.trigger.FireTriggerOnUpdColumnDataSource;
import oracle.sysman.emo.adm.schema.srctype.trigger.Trigger;

/** 
 *Trigger controller 
 **/
public class TriggerController extends SchemaObjectController
{
	public static final String TRIGGER_CLASS = classForName("oracle.sysman.emo.adm.schema.srctype.trigger.Trigger").getName();
	public static final String MODE_ATTR = "mode";

	// Bundle class
    static Class  triggerMsgClass;
    static Class  dbObjectMsgClass;
    static Class  plSqlObjectMsgClass;
	

    /**
     * set request attributes
     */
	protected void setRequestAttributes(PageInfo info)
	{
		super.setRequestAttributes(info);

		HttpServletRequest request = info.getServletRequest();

        setLOVDestOnRequest(info);

		request.setAttribute("objectBean", getTriggerBean(info));
		request.setAttribute("mainEmoBean", getTriggerBean(info));
		request.setAttribute("TriggerBundle", triggerMsgClass.getName());
        request.setAttribute("uixTriggerBundle", new BundleDataObject(
           NLSUtil.getBundle(triggerMsgClass.getName(), request)));


        String fileName = info.getFileName();
        if (fileName != null && fileName.equals("/database/schema/selectSchemaPage"))
        {
            // get the destination for search result button
            request.setAttribute("selectSchemaDestination", getCachedObject(info, "selectSchemaDestination"));

        }
    }

    private void setLOVDestOnRequest(PageInfo info)
    {
        String fileName = info.getFileName();

        if ("/database/schema/trigger/triggerGeneralPage".equals(fileName))
        {
           // Select Schema
            setNonModalLOVDest(info, "schemalovdest",
                "/database/schema/trigger",
                "selectSchema",
                "/database/schema/trigger/triggerGeneralPage",
                null);
        }
        else if ("/database/schema/trigger/triggerEventPage".equals(fileName))
        {
           // Select Schema and Object
            setNonModalLOVDest(info, "schemaandobjlovdest",
                "/database/schema/trigger",
                "selectSchemaAndObject",
                "/database/schema/trigger/triggerEventPage",
                null);

           // On Schema
            setNonModalLOVDest(info, "onschemalovdest",
                "/database/schema/trigger",
                "selectOnSchema",
                "/database/schema/trigger/triggerEventPage",
                null);
        }
    }

	/**
	 * return the trigger object associated with this controller
	 */
	protected Object getBean(PageInfo info)
	{
		return getTriggerBean(info);
	}

    /*
    *    Instantiate a trigger from XML or from scratch
    */
    public AdminObject instantiateBean(PageInfo info, String event)
        throws AdminObjectException
    {
        Trigger trigger = null;
        HttpServletRequest request = info.getServletRequest();

        // Only "createTrigger" builds a new trigger from the request; every other event goes
        // through the superclass path.
        if (event.equals("createTrigger"))
        {
            trigger = (Trigger)AdminObjectFactory.getObjectForCreate(TRIGGER_CLASS);

            // trigger does not have the same PageParams 
            String schemaName = request.getParameter("sname");
            String objectName = request.getParameter("oname");
            String type       = request.getParameter("objectType");
            // If either parameter is missing this gives text such as "null.EMP", since string
            // concatenation turns null into "null".
            String onSchemaAndObject = schemaName + "." + objectName;

            trigger.setEMConnection(getEMConnection(info));
            trigger.setSchemaName(schemaName);
            if (type != null)
                trigger.setObjectType(type);
            else
                trigger.setObjectType("TABLE");

            trigger.setOnSchemaAndObject(onSchemaAndObject);
            trigger.setLocale(NLSUtil.getClientLocale(request));
            // Must come after connection, schema, type and locale are set, since it loads metadata
            // right away.
            trigger.initialize();  // get metadata now
        }
        else
        {
    		trigger = (Trigger) super.instantiateBean(info, event);
        }

        return trigger;
    }

    /**
    * Handle 'Show DDL' by setting up RequestAttributes 
    * of mainEmoBean
    */
    protected String handleShowDDL(PageInfo info)
    {
        HttpServletRequest request = info.getServletRequest();
        Trigger trigger = getTriggerBean(info);
        if (trigger == null)
            return null;

        // initialize the trigger
        try
        {
            trigger.initializeForDDL();
        }
        catch (AdminObjectException e)
        {
            // Show error
            Hashtable errors = new Hashtable();

            // On init failure the error is also cached under "sqlError" so the gotoValue events
            // can show it again, and the request goes back to the page named in the request.
            errors.put("titleText", trigger.getDBObjectMsg("SQL_ERROR"));
            errors.put("mainText", trigger.getDBObjectMsg("FAILED_TO_INITIALIZE") + e.getMessage());
            request.setAttribute("errors", errors);
            setCachedObject(info, "sqlError", errors.get("mainText"));
            return request.getParameter("pageName");
        }

		request.setAttribute("mainEmoBean", trigger);
		request.setAttribute("backURL", request.getParameter("backURL"));
                                                                                
       return "/database/showDDL";
    }

	/**
	 * get the trigger bean from the page information.
	 * If the bean does not yet exist in the cache, create
	 * it and cache it.
	 */
	protected Trigger getTriggerBean(PageInfo info)
	{
		HttpServletRequest request = info.getServletRequest();
        String event  = request.getParameter("event");

        // A missing event is treated as "" so the equals checks below cannot see null.
        if (event == null)
            event = "";

		// The bean lives in the page cache under "objectBean"; the superclass builds it only on a
		// cache miss, and it is written back each call so later requests see the same instance.
		Trigger trigger = (Trigger) getCachedObject(info, "objectBean");
		if (trigger == null)
		{
			trigger = (Trigger)super.getBean(info);
		}

        if (trigger != null)
        {
            // Mode follows the event: 0 for the create events, 2 for view, 1 for edit and compile.
            // Any other event, including an empty one, leaves the mode unchanged.
            if ("create".equals(event) || 
                "createLike".equals(event) ||
                "createTrigger".equals(event))
            {
                trigger.setMode(0);
            }
            else if ("view".equals(event))
            {
                trigger.setMode(2);
            }
            else if ("edit".equals(event) ||
                     "compile".equals(event))
            {
                trigger.setMode(1);
            }
        }

		setCachedObject(info, "objectBean", trigger);
		
		return trigger;
	}

	/**
	 * get the select schema page full path
	 */
	protected String getSelectSchemaPage()
	{
		return "/database/schema/selectSchemaPage";
	}

	protected String getEMObjectString()
	{
		return TRIGGER_CLASS;
	}

	/**
	 * The edit operation is initiated.
	 */
	protected String onEdit(PageInfo info) throws ServletException, IOException
	{
		// All three cached beans are dropped so the edit starts from a fresh trigger and fresh
		// event and update-column sources, not leftovers from an earlier object.
		removeCachedObject(info, "objectBean");
		removeCachedObject(info, "fireTriggerOnUpdColumnBean");
		removeCachedObject(info, "fireTriggerEventBean");

        // Make sure that the errors box will be displayed in case 
        // of errors.
        Trigger trigger = getTriggerBean(info);
        // Opens the error box from the start when the stored trigger is invalid.
        trigger.setShowErrors(!trigger.isValid());

		// Get the bean (which should init all values)
		onSubmitForm(info);

		// Go general page
		return "/database/schema/trigger/triggerGeneralPage";
	}


	/**
	 * The view operation is initiated.
	 */
	protected String onView(PageInfo info) throws ServletException, IOException
	{
        // If there is an initialization request from XML, then initialization 
        // had already been done through getBean().
        if (!isXmlInitRequested(info))
        {
            removeCachedObject(info, "objectBean");
            removeCachedObject(info, "fireTriggerOnUpdColumnBean");
            removeCachedObject(info, "fireTriggerEventBean");

            // Get the bean
            onSubmitForm(info);
        }

		// go view page
		return "/database/schema/trigger/triggerViewPage";
	}

    protected String onCreate(PageInfo info)
		throws ServletException, IOException
	{
		removeCachedObject(info, "objectBean");
		removeCachedObject(info, "fireTriggerOnUpdColumnBean");
		removeCachedObject(info, "fireTriggerEventBean");

		// Get the bean
		onSubmitForm(info);

		// Go general page
		return "/database/schema/trigger/triggerGeneralPage";
	}

	/*
	* external event selectSchema called from LOV
	*/
	protected String onSelectSchema(PageInfo info) throws ServletException, IOException
	{
		// get form values
		onSubmitForm(info);

		info.getServletRequest();

		// save destination name so that it can be reused later
		setCachedObject(info, "selectSchemaDestination", getSelectSchemaDestination());

		// if we know the schema, then select the first object
  		Trigger trigger = getTriggerBean(info);
		if (trigger != null)
		{
			// Moves the schema list back to its first row (0) so the popup does not open part-way
			// through an earlier page.
			trigger.resetFirstVisibleRow(trigger.getSchemaDataSource(), 0);
		}

		// go select schema page
		return getSelectSchemaPage();
	}


    /**
    * return the select schema destination
    * notice that the notation varies indicating different type
    * of schemas for the object (this is used by the javascript)
    */
    protected String getSelectSchemaDestination()
    {
    	return "javascript:lovSelect(window.opener.document.foo.schemaName)";
    }

    /**
     *  external event selectOnSchema comes from LOV (similar to selectSchema)
     */
    protected String onSelectOnSchema(PageInfo info) throws ServletException, IOException
    {
        info.getServletRequest();

        // save destination name so that it can be reused later
        setCachedObject(info, "selectSchemaDestination", "javascript:lovSelect(window.opener.document.foo.onSchema)");
    
        // if we know the schema, then select the first object
        Trigger trigger = getTriggerBean(info);
        if (trigger != null)
        {
            trigger.resetFirstVisibleRow(trigger.getSchemaDataSource(), 0);
            trigger.resetSchemaDataSource();
        }
    
        // go select schema page
        return getSelectSchemaPage();
    }


	/**
	 * The user changes schema search criteria
	 */
	protected String onChangeSchemaSearchCriteria(PageInfo info)
	{
		// save form values and go back to select schema page
		onSubmitForm(info);

		// refresh the data source
  		Trigger trigger = getTriggerBean(info);
		if (trigger != null)
		{
			trigger.resetSchemaDataSource();
		}

		return getSelectSchemaPage();
	}

	/**
	 * delete the trigger; on success the bean is removed from the cache
	 * and the trigger itself is removed
	 */
	protected String onDelete(PageInfo info) throws ServletException, IOException
	{
		// A null target from the superclass is treated as success; only then is the cache cleared
		// and the bean removed.
		String target = super.onDelete(info);

		// check to make sure that the treatment succeeded
		if (target == null)
		{
			// on successful delete, we should remove the bean from cache
			removeCachedObject(info, "objectBean");

			// Rebuilds the bean through getTriggerBean, since the cached one was just removed,
			// before remove() runs on it.
			onSubmitForm(info);
    
    		try
            {
                getTriggerBean(info).remove();
            }
            catch (Exception e) {}
        }
		return target;
	}

	/**
	 * on Show Errors, just flip the flag
	 */
	protected String onShowErrors(PageInfo info)
		throws ServletException, IOException
    {
		// record whatever is shown on the screen
		onSubmitForm(info);

		// Get bean and set the flag
		Trigger trigger = getTriggerBean(info);
		trigger.setShowErrors(!trigger.getShowErrors());

		// set target page
        return "/database/schema/trigger/triggerGeneralPage";
    }

	/**
	 * compile trigger
	 */
    protected String onCompile(PageInfo info) throws ServletException, IOException
    {

        // record whatever is shown on the screen
        onSubmitForm(info);

        HttpServletRequest request = info.getServletRequest();
        ResourceBundle res = NLSUtil.getBundle(dbObjectMsgClass.getName(), request);

        // Get bean
        Trigger trigger = getTriggerBean(info);

        // Compile the trigger
        boolean err = false;
        try
        {
            // The form is committed before compiling, so the compile works on the values shown on
            // screen. Other exceptions are swallowed and still count as success, so the result
            // dialog is shown.
            trigger.commit();
            trigger.compile();
        }
        catch (AdminObjectException e)
        {
            // Show error dialog
            Hashtable errors = new Hashtable();
            errors.put("titleText", res.getString("ERROR"));
            errors.put("mainText", e.getMessage());

            // Save the error Hashtable
            request.setAttribute("errors", errors);
            err = true;
        }
        catch (Exception e)
        {
        }

        // Status is refreshed only after a successful commit and compile; isValid below depends on
        // that refresh.
        if (err == false)
        {
            // can now refresh trigger status
            try
            {
				trigger.refreshStatus();
            }
            catch (AdminObjectException e)
            {
                // Show error
                Hashtable errors = new Hashtable();
                errors.put("titleText", res.getString("ERROR"));
                errors.put("mainText", e.getMessage());

                // Save the error Hashtable
                request.setAttribute("errors", errors);
            }

			// make sure that errors will be shown
			trigger.setShowErrors(!trigger.isValid());

            // Show a result dialog
            Hashtable infoTable = new Hashtable();
            infoTable.put("titleText", trigger.getDBObjectMsg("UPDATE_MESSAGE"));
            // The message follows validity after refresh, so a compile that runs but leaves errors
            // gives the error text, not an exception.
            infoTable.put("mainText",trigger.isValid() ? trigger.getNLSMsg("TRIGGER_COMPILE_SUCCESS") : trigger.getNLSMsg("TRIGGER_COMPILE_ERROR"));
            request.setAttribute("info", infoTable); 
        }

        // set target page
        return "/database/schema/trigger/triggerGeneralPage";
    }

	/**
	 * apply; outside of create mode the trigger is also compiled
	 * and its status refreshed
	 */
	protected Hashtable onApply(PageInfo info)
		throws ServletException, IOException
    {
        Hashtable errors = super.onApply(info);
        
		Trigger trigger = getTriggerBean(info);
   		HttpServletRequest request = info.getServletRequest();

        // Compile trigger only when not in create mode
        try
        {
            // The mode comes from a request attribute, not the bean, and is compared with
            // "create". When it is missing, no compile takes place.
            String mode = (String)request.getAttribute(MODE_ATTR);
            if (mode != null)
            {
                if (!mode.equals("create"))
                {
                    if (trigger != null)
                    {
                        trigger.compile();
                        trigger.refreshStatus();   // just in case
                    }
                }
            }
        }
        catch (AdminObjectInfoException e)
        {
            errors = catchAdminObjectInfoException(e, info);
        }
        catch (AdminObjectException e)
        {
            // If trigger were null here, this line would throw; it is reached only from compile,
            // which runs only on a non-null trigger.
            errors.put("titleText", trigger.getDBObjectMsg("SQL_ERROR"));
            errors.put("mainText", e.getMessage());
        }

		return errors;
    }

	/**
	 * after a successful create, cache the creation message and
	 * forward to the cancel URL
	 */
	protected String handleApply(PageInfo info)
		throws ServletException, IOException
	{
   		HttpServletRequest request = info.getServletRequest();
        ResourceBundle res = NLSUtil.getBundle(dbObjectMsgClass.getName(), request);

        // call superclass first
        String target = super.handleApply(info);

        // success if the forward path contains createOK
        boolean success = false;

        PageForward forward = getPageForward(info);
        String sURL = null;
                                                                                
        if(forward != null)
        {
            sURL = forward.getPath();
        }

        if(sURL != null)
        {
            // Only a forward path containing "createOK" counts as a finished create; all other
            // outcomes return the superclass target unchanged.
            success = ( sURL.indexOf("createOK") != -1);
        }

        if (!success)
            return target; // Nothing to be changed.

        try
        {
            Trigger trigger = getTriggerBean(info);
            if (trigger != null)
            {
                String schemaName = trigger.getSchemaName();
                String objectName = trigger.getName();
                boolean valid = trigger.isCreatedObjectValid(schemaName, objectName);

                // The schema prefix is left out when it is blank, e.g. "SCOTT" and "T1" give
                // "SCOTT.T1", while "" and "T1" give "T1".
                String fullName = (schemaName != null && !schemaName.trim().equals(""))
                    ? schemaName + "." + objectName : objectName;

                String message;
                if (valid)
                {
                    Object args[] = {res.getString("TRIGGER"), fullName};
                    message = new MessageFormat(res.getString("SUCCESS_CREATE_OBJ_WITH_ARGS")).format(args);
                }
                else
                {
                    // A trigger created in an invalid state gets a warning message rather than the
                    // plain success one.
                    message = getNLSMsg(info, "SUCCESS_CREATE_TRIGGER_WITH_WARNING", new Object[]{fullName});
                }

                // The message is stored under the error key and that key is added to the cancel
                // URL, so the page the user is sent to can look it up.
                setCachedInfo(info, getErrorKey(info), message);
                String url = appendSharedKeyParamToURL((String)getCachedObject(info, "cancelURL"),
                    getErrorKey(info));
                setPageForward(info, new PageForward(url, true));
            }
        }
        catch (Exception e) {}

		// return the target
		return target;
	}

	public String getNLSMsg(PageInfo info, String nlsKey)
	{
		return getTriggerBean(info).getNLSMsg(nlsKey);
	}

	public String getNLSMsg(PageInfo info, String nlsKey, Object args[])
	{
		return getTriggerBean(info).getNLSMsg(nlsKey, args);
	}

	/**
	 * return modify confirmation message
	 */
	protected String getModifyMessage(PageInfo info)
	{
		Trigger trigger = getTriggerBean(info);

		// Valid triggers use the common message; only invalid ones get the formatted
		// MODIFY_ERROR_MESSAGE with type and name.
		if (trigger.isValid())
			return super.getModifyMessage(info);

		// The object is invalid, send out MODIFY_ERROR_MESSAGE
		HttpServletRequest request = info.getServletRequest();
        ResourceBundle res = NLSUtil.getBundle(plSqlObjectMsgClass.getName(), request);

		String objectName  = trigger.getName();
    	String schemaName  = trigger.getSchemaName();
    	String objectType  = trigger.getDBObjectType();

    	if (schemaName != null && !schemaName.equals(""))
    	{
        	objectName = schemaName + "." + objectName;
    	}

    	if (objectType != null  && !objectType.trim().equals(""))
    	{
        	objectType = trigger.getDBObjectMsg(objectType);
    	}

		MessageFormat formatter = new MessageFormat(res.getString("MODIFY_ERROR_MESSAGE"));
		Object elements[] = new Object[2];
		elements[0] = objectType;
		elements[1] = objectName;
                                                                                
		// format and return
		return formatter.format(elements);
	}

	/**
	 * change type
	 */
	protected String onChangeType(PageInfo info)
		throws ServletException, IOException
	{
		HttpServletRequest request = info.getServletRequest();
                                                                                
		request.getParameter("source");

		Trigger trigger = getTriggerBean(info);
		String  oldObjectType = trigger.getObjectType();

		// Set form values
		Hashtable errors = onSubmitForm(info);

		// Copy states from a hashtable to trigger.statesHashtable
		trigger.setCurrentEventStates(oldObjectType);

		String newObjectType = request.getParameter("objectType");

        // The first visit to a type clears the target and events; a type visited before gets its
        // saved state back.
        if (!trigger.statesHasBeenSet(newObjectType))
        {
        	// these information are cleared if object type is changed
        	trigger.setOnSchema("");
        	trigger.setOnObject("");
        	trigger.setSearchObjectName("");
			trigger.removeAllEvents();
        }
        else
        {
            // Restore old ones from a hashtable from trigger.statesHashtable
            trigger.restoreSavedStates(newObjectType);
        }

        // SCHEMA and DATABASE triggers use a different event set, so the event columns are
        // reloaded; that call also clears all events.
        if (newObjectType.equals(Trigger.SCHEMA) ||
            newObjectType.equals(Trigger.DATABASE))
        {
            onChangeBeforeAfterInsteadof(info);
        }

        // VIEW triggers are forced to timing code 2 and every other type to 0, which overwrites
        // any restored timing.
        if (newObjectType.equals(Trigger.VIEW))
            trigger.setBeforeAfterInsteadof((short) 2);
        else
            trigger.setBeforeAfterInsteadof((short) 0);

		if (errors.size() != 0)
        {
   			request.setAttribute("errors", errors);
        }

		// go event page
        return "/database/schema/trigger/triggerEventPage";
	}

	/**
	 * select an event
	 */
	protected String onEvent(String event, PageInfo info) throws ServletException, IOException
	{
		HttpServletRequest request = info.getServletRequest();
		ResourceBundle res = NLSUtil.getBundle(dbObjectMsgClass.getName(), request);

		if (getTriggerBean(info) == null)
			return null;

		// The bean is fetched again on each use; since it is cached, each call returns the same
		// instance.
		getTriggerBean(info).setEvent(event);

		if (event.equals("view"))
		{
			return onView(info);
		}
		else if (event.equals("edit"))
		{
			return onEdit(info);
		}
		else if (event.equals("create") || 
				 event.equals("createLike"))
		{
			return onCreate(info);
		}
		else if (event.equals("delete"))
		{
			return onDelete(info);
		}
		else if (event.equals("compile"))
		{
			return onCompile(info);
		}
		else if (event.equals("showErrors"))
		{
			return onShowErrors(info);
		}
        else if (event.equals("selectSchema"))
        {
            return onSelectSchema(info);
        }
        else if (event.equals("selectOnSchema"))
        {
            return onSelectOnSchema(info);
        }
        else if (event.equals("changeSchemaSearchCriteria"))
        {
            return onChangeSchemaSearchCriteria(info);
        }
        else if (event.equals("changeType"))
        {
            return onChangeType(info);
        }
        else if (event.equals("changeUpdate"))
        {
            Trigger trigger = getTriggerBean(info);

            // Record work done so far
            Hashtable errors = onSubmitForm(info);

            // If the form has errors, the update flag is cleared and the column list is rebuilt,
            // since the user may have edited the names.
            if (errors != null && ! errors.isEmpty()) 
            {
				// if error, reset the update flag
				trigger.setUpdate(false);
				// the column names need to be refreshed because
				// they are likely to have been modified by the user
				trigger.resetFireTriggerOnUpdColUIDataSource();

            	errors.put("titleText", res.getString("ERROR"));
						
                // Save the error hashtable
                request.setAttribute("errors", errors);
                return "/database/schema/trigger/triggerEventPage";
            }
            else
            {
				try
				{
					// otherwise initialize the update column list
					trigger.initializeOnUpdateColumns();
				}
				catch (AdminObjectException e)
				{
					// an error occurred
        	    	Hashtable initErrors = new Hashtable();
            		initErrors.put("titleText", res.getString("ERROR"));
            		initErrors.put("mainText", e.getMessage());

            		// Save the error Hashtable
            		request.setAttribute("errors", initErrors);
				}

                return "/database/schema/trigger/triggerEventPage";
            }
        }
        else if  (event.equals("selectSchemaAndObject"))
        {
                return onSelectSchemaAndObject(info);
        }
        else if  (event.equals("changeBeforeAfterInsteadof"))
        {
            onSubmitForm(info);
            return onChangeBeforeAfterInsteadof(info);
        }
        else if  (event.equals("triggerForRow"))
        {
            Trigger trigger = getTriggerBean(info);

            onSubmitForm(info);

            // Sets the value back to itself; the only effect is whatever the setter does beyond
            // storing it.
            trigger.setForEachRow(trigger.isForEachRow());

            return "/database/schema/trigger/triggerAdvancedPage";
        }
        else if  (event.equals("searchSchemaObject"))
        {
            onSubmitForm(info);

            return onSelectSchemaObject(info);
        }
		else if (event.equals("createTrigger"))
		{
            onSubmitForm(info);
            return "/database/schema/trigger/triggerGeneralPage";
		}
		else if (event.equals("gotoValue1") ||
				 event.equals("gotoValue2") ||
				 event.equals("gotoValue3"))
		{
			// A cached init error from handleShowDDL is shown again on every page jump until
			// cancel clears it.
			if (getCachedObject(info, "sqlError") != null)
			{
				Hashtable errors = new Hashtable();
				errors.put("titleText",    res.getString("SQL_ERROR"));
				errors.put("mainText", getCachedObject(info, "sqlError"));
				request.setAttribute("errors", errors);
			}

			request.getParameter("value");
			String pageName = "";

			if (event.equals("gotoValue1"))
				pageName = "/database/schema/trigger/triggerGeneralPage";
			else if (event.equals("gotoValue2"))
				pageName = "/database/schema/trigger/triggerEventPage";
			else if (event.equals("gotoValue3"))
				pageName = "/database/schema/trigger/triggerAdvancedPage";
			
        	// The target page is set before validation, so the bean knows which page is going to
        	// show.
        	getTriggerBean(info).setPageName(pageName);
            Hashtable errors = onSubmitForm(info);

            if (errors != null && !errors.isEmpty()) 
            {
                // Save the error hashtable
                request.setAttribute("errors", errors);

                // If validation fails, the user stays on the page named in the request instead of
                // going on.
                return request.getParameter("pageName");
            }

			return pageName;
		}
		return null;
	}

    /**
     *  Handle action when 'Before', 'After', 'Instead of' was modified.
     */
    private String onChangeBeforeAfterInsteadof(PageInfo info)
    {
		HttpServletRequest request = info.getServletRequest();
		ResourceBundle res = NLSUtil.getBundle(dbObjectMsgClass.getName(), request);

        Trigger trigger = getTriggerBean(info);

        // Events are cleared and the event source rebuilt, since the events allowed depend on
        // timing and object type.
        trigger.removeAllEvents();
    
        String objectType = trigger.getObjectType();
    
        trigger.resetFireTriggerEventDS();
        FireTriggerEventDataSource ds = trigger.getFireTriggerEventDS();

        ds.setLocale(NLSUtil.getClientLocale(request));
        try
        {
            ds.refreshEventColumns(objectType);
        }
        catch (AdminObjectException e)
        {
            // Show error
            Hashtable errors = new Hashtable();
            errors.put("titleText", res.getString("ERROR"));
            errors.put("mainText", e.getMessage());

            // Save the error Hashtable
            request.setAttribute("errors", errors);
        }

        return "/database/schema/trigger/triggerEventPage";
    }

	/**
	 * the cancel operation is initiated
	 */
	protected String onCancel(PageInfo info)
	{
		// The cached init error is dropped so it does not show up again in the next session of
		// this controller.
		removeCachedObject(info, "sqlError");

		// go to cancel URL
		setPageForward(info, new PageForward((String)getCachedObject(info, "cancelURL"), true));

		return null;
	}

    /**
     *  onSubmitForm is to set values from a request
     *  @param  info    PageInfo
     *  @return Errors
     */
    protected Hashtable onSubmitForm(PageInfo info)
    {
        Trigger trigger = getTriggerBean(info);
        FireTriggerOnUpdColumnDataSource dsUpd = trigger.getFireTriggerOnUpdColDS();
        FireTriggerEventDataSource dsEvent = trigger.getFireTriggerEventDS();

        // This check comes after the two getFire...DS calls above, so a null trigger has already
        // thrown there; it does not protect those calls.
        if (trigger == null)
            return null;

        HttpServletRequest request = info.getServletRequest();

        String pageName = request.getParameter("pageName");
		String event    = request.getParameter("event");
    
        // look for all keyed proxy objects for this bean and initialize them
        Hashtable errors = new Hashtable();

        // First binds every request property the bean matches; the page-specific passes below then
        // re-apply names that are not picked up here or whose setters must run in a set order.
        BeanUtils.setPropertiesFromRequest(trigger, request, errors);

        // now initialize those not keyed or those which need notification
            // set the event type
            trigger.setEventType(event);
    
            if (pageName != null)
            {
                Vector specialProps = null;

                if (pageName.equals("/database/schema/trigger/triggerGeneralPage"))
                {
                    specialProps = new Vector();
                    // For create case, set the value of 'replace' only once. 
                    if (trigger.isCreating())
                        specialProps.addElement("replace");

                    specialProps.addElement("enable");
                    BeanUtils.setPropertiesFromRequest(trigger, request, errors, specialProps);
                }

				if (pageName.equals("/database/schema/trigger/triggerEventPage"))
                {
                    specialProps = new Vector();

                    String updColLen = request.getParameter("fireTriggerOnUpdColumnUI:length");

                    if (updColLen != null)
                    {
                        // Parses the client-sent row count with no bound or guard; a non-numeric
                        // value throws NumberFormatException out of this method, and a count of 0
                        // or less adds no names, so no rows are bound.
                        int min = Integer.parseInt(updColLen);

                        for (int i = 0; i < min; i++)
                            specialProps.addElement("fireTriggerOnUpdColumnUI:1:" + i);

                        BeanUtils.setPropertiesFromRequest(dsUpd, request, errors, specialProps);
                    }

                    // The same Vector is reused for each pass, so it must be emptied before the
                    // next set of names is added.
                    specialProps.removeAllElements();
                    String eventLen = request.getParameter("fireTriggerEventUI:length");

                    if (eventLen != null)
                    {
                        int min = Integer.parseInt(eventLen);

                        for (int i = 0; i < min; i++)
                            specialProps.addElement("fireTriggerEventUI:1:" + i);

                        BeanUtils.setPropertiesFromRequest(dsEvent, request, errors, specialProps);
                    }

                    // Calls the binder with an empty name list before the insert/delete/update
                    // pass, so any behaviour tied to an empty list runs first, ahead of the event
                    // flags.
                    specialProps.removeAllElements();
                    BeanUtils.setPropertiesFromRequest(trigger, request, errors, specialProps);

                    // insert, delete and update are bound last, after the row data sources, so the
                    // event flags see the freshly set rows.
                    specialProps.removeAllElements();
                    specialProps.addElement("insert");
                    specialProps.addElement("delete");
                    specialProps.addElement("update");

                    BeanUtils.setPropertiesFromRequest(trigger, request, errors, specialProps);
                }

				if (pageName.equals("/database/schema/trigger/triggerAdvancedPage"))
                {
                    specialProps = new Vector();
                    specialProps.addElement("forEachRow");
                    BeanUtils.setPropertiesFromRequest(trigger, request, errors, specialProps);
                }

                // for validation, make sure that all items are filled
                if (!event.equals("changeType"))
                    trigger.validate(errors);
            }

        // errors holds validation errors keyed by field; the title and main text are added only when
        // at least one error exists, so an empty table means success.
        if (errors != null && !errors.isEmpty()) 
        {
            /* error handling */
            errors.put("titleText", trigger.getDBObjectMsg("VALIDATION_ERROR"));
            errors.put("mainText", trigger.getDBObjectMsg("CORRECT_ERROR"));

            request.setAttribute("errors", errors);
        }

        return errors;
    }

    /**
     *  search and select schema object page
     */
    protected String onSelectSchemaObject(PageInfo info)
    {
        // record whatever is shown on the screen
        onSubmitForm(info);

        // Get bean
        Trigger trigger = getTriggerBean(info);

        // now go ahead with the search
        trigger.resetSchemaObjectDS();
        trigger.setShowSearchResults(true);

        return "/database/schema/selectSchemaObjectPage";
    }

    /**
     *  Select an object when user wants to choose 'Search'.
     */
    protected String onSelectSchemaAndObject(PageInfo info)
    {
		HttpServletRequest request = info.getServletRequest();

        // Get the Trigger
        Trigger trigger = getTriggerBean(info);

        // update the search schema
        String searchSchema = trigger.getSearchSchemaName();

        // if there isn't a search schema name, use the default user 
        if (searchSchema == null || searchSchema.equals("")) 
            searchSchema = trigger.getDefaultUser(info);

        trigger.setSearchSchemaName(searchSchema);

        // only reset the data source if the object type has changed
        if (trigger.objectTypeChanged())
        {
            trigger.resetSchemaObjectDS();
        }

        request.setAttribute("selectSchemaObjectDestination", getDestSchemaObjectDestination());
        setCachedObject(info, "selectSchemaObjectDestination", getDestSchemaObjectDestination());
                                                                                
        return "/database/schema/selectSchemaObjectPage";
    }

    /**
    * return the select schema and object destination
    * notice that the notation varies indicating different type
    * of schemas for the object (this is used by the javascript)
    */
    protected String getDestSchemaObjectDestination()
    {
		return "javascript:lovSelect(window.opener.document.foo.onSchemaAndObject)";
	}

    /**
     *  override the getSchemaName method for trigger,
     *  trigger does not have the same PageParams.
     */
    protected String getSchemaName(PageInfo info)
    {
        HttpServletRequest request = info.getServletRequest();
        String schemaName = request.getParameter("sname");
        return schemaName;
    }

    /**
     *  override the getObjectName method for trigger,
     *  trigger does not have the same PageParams.
     */
    protected String getObjectName(PageInfo info)
    {
        HttpServletRequest request = info.getServletRequest();
        String objectName = request.getParameter("oname");
        return objectName;
    }


	/**
	 * handle go to for the trigger event page tables and for the
	 * select schema and select schema object pages
	 */
	protected String handleGoto(PageInfo info) throws ServletException, IOException
    {
        HttpServletRequest request = info.getServletRequest();

		// check where we're coming from
		String from = request.getParameter("source");

		// Throws NullPointerException when the request has no "source"; each known table source
		// pages through the superclass and then sends the user back to its own page.
		if (from.equals("fireTriggerOnUpdColumnUI") || from.equals("fireTriggerEventUI"))
		{
			super.handleGoto(info);
			return "/database/schema/trigger/triggerEventPage";
		}
		else if (from.equals("schemaObjectUIDataSource"))
		{
			super.handleGoto(info);

			// set the name of the parent destination
			request.setAttribute("selectSchemaObjectDestination",
				getDestSchemaObjectDestination());

			return "/database/schema/selectSchemaObjectPage";
		}
		else if (from.equals("schemaDataSource"))
		{
			super.handleGoto(info);

			// select schema page
			return "/database/schema/selectSchemaPage";
		}

		return null;
	}


	/**
	 * return the array of links to build the navigator path
	 */
	public Link[] getNavigatorPath(PageInfo info)
	{
		HttpServletRequest request = info.getServletRequest();
		request.setAttribute("otype", "TRIGGER");
		ResourceBundle res = NLSUtil.getBundle(dbObjectMsgClass.getName(), request);

		Vector links = new Vector();

		// XML-initialised requests get the change-manager breadcrumb path; others get the usual
		// target and search path.
		if (isXmlInitRequested(info))
		{
			CMLinkUtils.addCMRootLinks(info, links);
			CMLinkUtils.addSpecListLink(info, links);
			CMLinkUtils.addSpecDefLink(info, links);
			CMLinkUtils.addCMObjectListLink(info, links);

			DBObjectLinkFactory.addSchemaObjectLink(info, links, res.getString("TRIGGER"));
		}
		else
		{
			DBObjectLinkFactory.addTargetLinks(info, links);
			DBObjectLinkFactory.addSearchResultLink(info, links);

			Trigger trigger = getTriggerBean(info);

			if (trigger.isCreating())
				DBObjectLinkFactory.addCreateSchemaObjectLink(info, links, trigger.getDBObjectMsg("TRIGGER"));
			else
				DBObjectLinkFactory.addSchemaObjectLink(info, links, trigger.getDBObjectMsg("TRIGGER"));
		}

		Link link[] = new Link[links.size()];
		links.copyInto(link);

		return link;
	}

	/**
	 * return the help topic based on the current page
	 */
	protected String getHelpTopic(PageInfo info)
	{
        String helpTopic = null;

		// The help topic follows the cached page name; an unknown page, or no page, gives null.
		String pageName = (String)getCachedObject(info, "pageName");
		if (pageName == null)
			return null;

		if (pageName.equals("/database/schema/trigger/triggerGeneralPage"))
			helpTopic = "oemdba_consens_trigger_general_page";
		else if (pageName.equals("/database/schema/trigger/triggerViewPage"))
			helpTopic = "oemdba_consens_trigger_view_page";
		else if (pageName.equals("/database/schema/trigger/triggerEventPage"))
			helpTopic = "oemdba_consens_trigger_event_page";
		else if (pageName.equals("/database/schema/trigger/triggerAdvancedPage"))
			helpTopic = "oemdba_consens_trigger_advanced_page";

		return helpTopic;
	}

	static { triggerMsgClass = classForName("oracle.sysman.db.rsc.schm.TriggerMsg");}

    static { dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg");}

    static { plSqlObjectMsgClass = classForName("oracle.sysman.db.rsc.schm.PLSqlObjectMsg");}
    
    static Class classForName(String name)
    {
        try
        {
            return Class.forName(name);
        }
        catch (ClassNotFoundException e)
        {
            // A missing bundle class turns into NoClassDefFoundError, so class initialisation
            // fails at once instead of leaving a null class.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
