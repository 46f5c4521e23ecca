/*
 * Backs the create, edit and view pages for a database scheduler schedule. It keeps a current and
 * an original ScheduleAttributes set, each holding its own DBScheduleBean, and reads and writes
 * schedule fields through the current set. initializeAll must run once a connection exists: it
 * pushes that connection and the default time zone into both beans, then loads existing data when
 * editing. Queue lists for event-based schedules come from a QueueDataSource built lazily from the
 * connection, locale and search criteria, with a UI wrapper sharing it. Other methods build
 * localized titles, validation errors and javascript links that open selection dialogs back on the
 * schedule page.
 */
package oracle.sysman.emo.adm.instance.scheduler;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.db.rsc.inst.SchedulesMsg;
import oracle.sysman.db.util.ParamUtil;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.emo.adm.EMObjectSQLGenerator;
import oracle.sysman.emo.adm.schema.QueueDataSource;
import oracle.sysman.emo.adm.schema.QueueUIDataSource;
import oracle.sysman.emo.adm.schema.SchemaObject;
import oracle.sysman.util.jdbc.EMConnection;

public class Schedule extends SchemaObject
{
  // corresponding SQL generator
  private ScheduleSQLGenerator m_scheduleSQLGenerator = null;
  /**
   * Lazily created queue source: getQueueNames, getScheduleBean and getRealQueueDataSource build
   * it on first use, and resetQueueDataSource rebuilds it together with the UI wrapper.
   */
  private QueueDataSource m_queueDataSource = null;
  /**
   * UI wrapper around a QueueDataSource; getQueueDataSource and resetQueueDataSource assign it
   * together with m_queueDataSource so both refer to the same source.
   */
  private QueueUIDataSource m_queueUIDataSource = null;
  /**
   * Passed to each new QueueDataSource; changing it affects only sources built afterwards, so call
   * resetQueueDataSource after a change to apply it.
   */
  private String m_queueSearchCriteria = null;
  /**
   * Starts empty, so getCancelURL returns an empty string until setCancelURL is called.
   */
  private String m_cancelURL = "";
  private boolean  m_needInit = false;

  public Schedule()
  {
    // Current and original attributes are separate instances, each with its own DBScheduleBean set
    // to the byHours repeat type, so edits to the current set leave the original untouched.
    super();
    setCurrentAttributes( new ScheduleAttributes() );
    setOriginalAttributes( new ScheduleAttributes() );
  }

  public EMObjectSQLGenerator getSQLGenerator()
  {
    // The generator is fetched once and cached in the field for later calls.
    if (m_scheduleSQLGenerator == null)
    {
      m_scheduleSQLGenerator = ScheduleSQLGenerator.getSQLGenerator();
    }
    return m_scheduleSQLGenerator;
  }

  public EMObjectInitializer getInitializer()
  {
    // Only initialization type 0 has an initializer; any other type yields null, which setLocale
    // checks before casting.
    if (getInitializationType() == 0)
    {
      return ScheduleInitializer.getInstance();
    }
    return null;
  }

// Control which attributes get initialized and how.
  public void initializeAll() throws AdminObjectException
  {
    // Without a connection the beans are left as they are, and only the loading step below can
    // run.
    EMConnection emConnection = getEMConnection();
    if ( emConnection != null )
    {
      ((ScheduleAttributes)(getCurrentAttributes())).m_scheduleBean.setConnection( emConnection );
      ((ScheduleAttributes)(getOriginalAttributes())).m_scheduleBean.setConnection( emConnection );

      // The default zone is read once from the current bean and written to both beans, so current
      // and original start with the same zone.
      String sDefaultTimeZone = ((ScheduleAttributes)(getCurrentAttributes())).m_scheduleBean.getDefaultTimeZone();
      ((ScheduleAttributes)(getCurrentAttributes())).m_scheduleBean.setTimeZone( sDefaultTimeZone );
      ((ScheduleAttributes)(getOriginalAttributes())).m_scheduleBean.setTimeZone( sDefaultTimeZone );
    }

    // New schedules have nothing to load; only an existing schedule is read through initialize.
    if (!isCreating())
    {
      initialize();
    }
  }


  public Object getScheduleBean()
  {
    ScheduleAttributes attrs = (ScheduleAttributes)(getCurrentAttributes());

    // Only the event schedule type useEvent triggers the queue handling below; any other value
    // returns the bean unchanged.
    String sWebDBActionReb = attrs.m_scheduleBean.getEventScheduleTypeSB();
    String sQueueName = attrs.m_scheduleBean.getScheduleQueueSpecExpr();

    if ( sWebDBActionReb != null && sWebDBActionReb.equals( "useEvent" ))
    {
       // If Event Queue is null, then set it to the first queue in the list.
      if ( sQueueName == null || sQueueName.trim().equals( "" ))
      {
        // Falls back to the first queue found; if the queue list is empty, the name is left as is.
        Vector vQueueNames = getQueueNames();
        if ( vQueueNames != null && !vQueueNames.isEmpty() )
        {
          sQueueName = vQueueNames.get( 0 ).toString();
          attrs.m_scheduleBean.setScheduleQueueSpecExpr( sQueueName );
        }
      }

      // Makes sure a queue source exists even when the fallback lookup above was skipped because a
      // queue name was already set.
      if (m_queueDataSource == null)
      {
        resetQueueDataSource();
      }
      // The secure flag is recomputed on every call, so it follows any queue change made since the
      // last read.
      if ( m_queueDataSource.isQueueSecure( sQueueName ))
      {
        attrs.m_scheduleBean.setIsSecure(true);
      }
      else
      {
        attrs.m_scheduleBean.setIsSecure(false);
      }
    }

    return attrs.m_scheduleBean;
  }

  public String getScheduleName()
  {
    String name = getName();

    // A null name is returned as an empty string rather than passed to prepForDisplay, which lets
    // validate treat an unset name like a blank one.
    if (name == null)
    {
        String empty = "";
        return empty;
    }
    return BeanUtils.prepForDisplay(name);
  }

  public void setScheduleName(String scheduleName)
  {
    // Stored through prepForSQL while getScheduleName returns it through prepForDisplay, so the
    // stored and the displayed name pass through different conversions.
    setName(BeanUtils.prepForSQL(scheduleName));
  }

  public void setComments(String comments)
  {
    ((ScheduleAttributes)(getCurrentAttributes())).m_comments = comments;
  }

  public String getComments()
  {
    return ((ScheduleAttributes)(getCurrentAttributes())).m_comments;
  }

  public void setStartDate(String startDate)
  {
    ((ScheduleAttributes)(getCurrentAttributes())).m_startDate = startDate;
  }

  public String getStartDate()
  {
    return ((ScheduleAttributes)(getCurrentAttributes())).m_startDate;
  }

  public void setEndDate(String endDate)
  {
    ((ScheduleAttributes)(getCurrentAttributes())).m_endDate = endDate;
  }

  public String getEndDate()
  {
    return ((ScheduleAttributes)(getCurrentAttributes())).m_endDate;
  }

  public String getRecurrenceExpr()
  {
    return ((ScheduleAttributes)(getCurrentAttributes())).m_rExpr;
  }

  public String getRepeatCount()
  {
    ScheduleAttributes attrs = (ScheduleAttributes)(getCurrentAttributes());
    // Builds a String from the bean's repeat count by way of StringBuffer, so a non-string count
    // comes back in its text form.
    return new StringBuffer().append(attrs.m_scheduleBean.getRepeatCountSB()).append("").toString();
  }

  public String getRepeatType()
  {
    ScheduleAttributes attrs = (ScheduleAttributes)(getCurrentAttributes());
    return attrs.m_scheduleBean.getRepeatTypeSB();
  }

  public String getDisplayRepeatType()
  {
    ScheduleAttributes attrs = (ScheduleAttributes)(getCurrentAttributes());
    return attrs.m_scheduleBean.getDisplayRepeatType();
  }

  public String getDisplayWeeklyDays()
  {
    ScheduleAttributes attrs = (ScheduleAttributes)(getCurrentAttributes());
    return attrs.m_scheduleBean.getDisplayWeeklyDays();
  }

  public String getDisplayMonthlyDays()
  {
    ScheduleAttributes attrs = (ScheduleAttributes)(getCurrentAttributes());
    return attrs.m_scheduleBean.getDisplayMonthlyDays();
  }

  public String getDisplayYearlyDays()
  {
    ScheduleAttributes attrs = (ScheduleAttributes)(getCurrentAttributes());
    return attrs.m_scheduleBean.getDisplayYearlyDays();
  }

  public String getDisplayFreq()
  {
    ScheduleAttributes attrs = (ScheduleAttributes)(getCurrentAttributes());
    return attrs.m_scheduleBean.getDisplayFreq();
  }

  public String getRepeatTime()
  {
    ScheduleAttributes attrs = (ScheduleAttributes)(getCurrentAttributes());
    return attrs.m_scheduleBean.getRepeatTime();
  }

  public String getIcalExpr()
  {
    ScheduleAttributes attrs = (ScheduleAttributes)(getCurrentAttributes());
    return attrs.m_scheduleBean.getIcalExpr();
  }

  public void setIcalExpr( String sIcalExpr )
  {
    ScheduleAttributes attrs = (ScheduleAttributes)(getCurrentAttributes());
    attrs.m_scheduleBean.setIcalExpr( sIcalExpr );
  }

  public String getHeader()
  {
    ResourceBundle bundle = ResourceBundle.getBundle(SchedulesMsg.class.getName(), getLocale());
    String title = "";

    // Create mode shows the plain create title; otherwise the edit title is followed by the
    // qualified name, e.g. schema HR and schedule NIGHTLY give the edit text followed by
    // HR.NIGHTLY.
    if (isCreating())
    {
      title = bundle.getString("CREATE_SCHEDULE");
    }
    else
    {
      title = bundle.getString("EDIT_SCHEDULE") + getSchemaName() + "." +
              getScheduleName();
    }

    return title;
  }

  public String getViewHeader()
  {
    ResourceBundle bundle = ResourceBundle.getBundle(SchedulesMsg.class.getName(), getLocale());
    return bundle.getString("VIEW_SCHEDULE") + getSchemaName() + "." + getScheduleName();

  }

  public String getQueueURL(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();

    StringBuffer url = new StringBuffer();
    // Produces a javascript href that opens a 700 by 500 dialog named lovWindow on
    // schedule?event=selectQueueName&state=create, with the request's target and type parameters
    // appended. It hands myCallBack to openWindow and ends with return false so the link itself
    // does not navigate.
    url.append("javascript:openWindow(window, '")
       .append(ParamUtil.appendParams(ScheduleConstants.SCHEDULE_URL + "?" + ScheduleConstants.EVENT + "=" +
                                       ScheduleConstants.SELECT_QNAME + "&" +
                                       ScheduleConstants.MODE + "=" + ScheduleConstants.CREATE, "target,type", request))
       .append("',")
       .append("'lovWindow',")
       .append("{width:700, height:500},")
       .append("true,")
       .append("'dialog',")
       .append("myCallBack);")
       .append("return false;");
    return url.toString();
  }

  public String getSchemaURL(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();

    StringBuffer url = new StringBuffer();
    // Same dialog link as getQueueURL but with event selectSchemaName; both always pass create
    // mode.
    url.append("javascript:openWindow(window, '")
       .append(ParamUtil.appendParams(ScheduleConstants.SCHEDULE_URL + "?" + ScheduleConstants.EVENT + "=" +
                                       ScheduleConstants.SELECT_SNAME + "&" +
                                       ScheduleConstants.MODE + "=" + ScheduleConstants.CREATE, "target,type", request))
       .append("',")
       .append("'lovWindow',")
       .append("{width:700, height:500},")
       .append("true,")
       .append("'dialog',")
       .append("myCallBack);")
       .append("return false;");
    return url.toString();
  }

  public void validate(Hashtable errorList)
  {
    ResourceBundle bundle = ResourceBundle.getBundle(SchedulesMsg.class.getName(), getLocale());

    String name = getScheduleName();
    // Each missing field adds its own entry keyed by its field constant, so callers can tell which
    // field failed; an untouched table means both names are present.
    if ((name == null) || (name.equals("")))
    {
      errorList.put(ScheduleConstants.SCHEDULE_NAME, bundle.getString("NAME_SPECIFY"));
    }

    String schemaName = getSchemaName();
    if ((schemaName == null) || (schemaName.equals("")))
    {
      errorList.put(ScheduleConstants.SCHEMA_NAME, bundle.getString("OWNER_SPECIFY"));
    }
  }

  public String getDestination()
  {
    return ScheduleConstants.SCHEDULE_URL;
  }

  public void setLocale(Locale locale)
  {
    super.setLocale(locale);
    // The initializer receives the locale only when initialization type 0 yields one.
    EMObjectInitializer initializer = getInitializer();
    if (initializer != null)
      ((ScheduleInitializer)initializer).setLocale(locale);

    ScheduleAttributes cAttrs = (ScheduleAttributes)getCurrentAttributes();
    ScheduleAttributes oAttrs = (ScheduleAttributes)getOriginalAttributes();
    // Both attribute sets and their beans are null-checked before the locale is copied to each.
    if (cAttrs != null && cAttrs.m_scheduleBean != null)
    {
      cAttrs.m_scheduleBean.setLocale(locale);
    }
    if (oAttrs != null && oAttrs.m_scheduleBean != null)
    {
      oAttrs.m_scheduleBean.setLocale(locale);
    }
  }
  public void setCancelURL(String url)
  {
    m_cancelURL = url;
  }

  public String getCancelURL()
  {
    return m_cancelURL;
  }

  public void setNeedInit(boolean in)
  {
    m_needInit = in;
  }

  public boolean getNeedInit()
  {
    return m_needInit;
  }

// Returns the URL to select a time zone.
// ---------------------------------------------------------------------------------
  public String getSelectTimeZoneURL(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();

    HashMap params = new HashMap();
    // Create mode sends no identity; edit mode adds sname and oname for the schedule being edited.
    // E.g. editing HR.NIGHTLY gives sname=HR, oname=NIGHTLY, event=selectTimeZone, state=edit.
    String sMode = ScheduleConstants.CREATE;
    if ( !isCreating() )
    {
      sMode = ScheduleConstants.EDIT;
      params.put( ScheduleConstants.SNAME, getSchemaName() );
      params.put( ScheduleConstants.ONAME, getScheduleName() );
    }

    params.put( ScheduleConstants.EVENT, "selectTimeZone" );
    params.put( ScheduleConstants.MODE, sMode );
    // URLUtil builds the query from the map, then the request's target and type parameters are
    // appended after it.
    String sContext = URLUtil.getURL( ScheduleConstants.SCHEDULE_URL, params, null, true );
    sContext = ParamUtil.appendParams( sContext, "target,type", request );

    StringBuffer url = new StringBuffer();
    url.append ("javascript:openWindow(window, '")
       .append ( sContext )
       .append( "'," )
       .append("'lovWindow',")
       .append( "{width:700, height:500}," )
       .append( "true," )
       .append( "'dialog'," )
       .append( "myCallBack);")
       .append( "return false;" );
    return url.toString();
  }

// Returns the URL to select an agent.
// ---------------------------------------------------------------------------------
  public String getSelectAgentURL(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();

    HashMap params = new HashMap();
    String sMode = ScheduleConstants.CREATE;
    // Same mode handling as getSelectTimeZoneURL, with event selectAgent.
    if ( !isCreating() )
    {
      sMode = ScheduleConstants.EDIT;
      params.put( ScheduleConstants.SNAME, getSchemaName() );
      params.put( ScheduleConstants.ONAME, getScheduleName() );
    }

    params.put( ScheduleConstants.EVENT, "selectAgent" );
    params.put( ScheduleConstants.MODE, sMode );
    String sContext = URLUtil.getURL( ScheduleConstants.SCHEDULE_URL, params, null, true );
    sContext = ParamUtil.appendParams( sContext, "target,type", request );

    StringBuffer url = new StringBuffer();
    url.append ("javascript:openWindow(window, '")
       .append ( sContext )
       .append( "',")
       .append("'lovWindow',")
       .append( "{width:700, height:500}," )
       .append( "true," )
       .append( "'dialog'," )
       .append( "myCallBack);")
       .append( "return false;" );
    return url.toString();
  }


//============================================================================
// if real QueueDataSource is needed...
//============================================================================
  public QueueDataSource getRealQueueDataSource()
  {
    // Shares the cached source with getQueueNames and getScheduleBean; a new one is built only
    // when none exists yet.
    if( m_queueDataSource == null )
    {
      m_queueDataSource = new QueueDataSource( getEMConnection(), getQueueSearchCriteria());
      m_queueDataSource.setLocale( getLocale());
    }
    return m_queueDataSource;
  }



// ============================================================================
// Return the UI version of the QueueDataSource.
// ============================================================================
  public QueueUIDataSource getQueueDataSource()
  {
    // Built only when no UI wrapper exists; it then replaces m_queueDataSource with a new source
    // so the wrapper and the raw field share one instance.
    if( m_queueUIDataSource == null )
    {
      m_queueDataSource = new QueueDataSource( getEMConnection(), getQueueSearchCriteria());
      m_queueDataSource.setLocale( getLocale());
      m_queueUIDataSource = new QueueUIDataSource(m_queueDataSource);
    }
    return m_queueUIDataSource;
  }


// ============================================================================
// Return a list of valid queue names.
// ============================================================================
  public Vector getQueueNames()
  {
    // Builds both sources on first use; the returned list reflects the search criteria in effect
    // when the source was created.
    if (m_queueDataSource == null)
    {
      resetQueueDataSource();
    }
    return m_queueDataSource.getQueueNames();
  }


  public void resetQueueDataSource()
  {
    // Drops both cached sources and builds fresh ones from the current connection, criteria and
    // locale, so a new search criteria takes effect.
    m_queueDataSource = null;
    m_queueUIDataSource = null;
    m_queueDataSource = new QueueDataSource( getEMConnection(), getQueueSearchCriteria());
    m_queueUIDataSource = new QueueUIDataSource(m_queueDataSource);
    m_queueDataSource.setLocale( getLocale());
  }


  public String getQueueSearchCriteria()
  {
    return m_queueSearchCriteria;
  }

  public void setQueueSearchCriteria(String queueSearchCriteria)
  {
    m_queueSearchCriteria = queueSearchCriteria;
  }
}
