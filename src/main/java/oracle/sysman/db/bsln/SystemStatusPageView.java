package oracle.sysman.db.bsln;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.ListDataObjectList;
import oracle.cabo.ui.data.MessageData;
import oracle.sysman.emo.bsln.Baseline;

/**
 * Page view for the system baseline status page: active and static baselines, moving intervals,
 * accumulation and retention.
 */
public class SystemStatusPageView extends BaselinePageView
{

  public final static String ATTR_TYPE = "type",
                             ATTR_ACTIVEBASELINE = "activeBaseline",
                             ATTR_STATICBASELINES = "staticBaselines",
                             ATTR_MOVINGINTERVALS = "movingIntervals",
                             ATTR_SUBDIVIDEDBYS = "subdividedBys",
                             ATTR_ACCUMULATION = "accumulation",
                             ATTR_RETENTION = "retention",
                             ATTR_TARGETGRANULARITY = "targetGranularity",
                             ATTR_ENABLEBASELININGACTION = "enableBaseliningAction",
                             ATTR_ENABLEBASELININGURI = "enableBaseliningURI",
                             ATTR_AWRRETENTIONURI = "retentionURI",
                             ATTR_DATASOURCEGRANULARITY 
                               = "dataSourceGranularity",
                             ATTR_REGISTERDATASOURCESURI 
                               = "registerDataSourcesURI",
                             ATTR_THRESHOLDSURI = "baselineThresholdsURI",
                             ATTR_CANCELURI = "cancelURI";
                             
  /**
   * Moving baseline lengths in days: 7, 21, 35 and 91, i.e. 1, 3, 5 and 13 weeks, kept in
   * ascending order.
   */
  static final int _MOVING_INTERVALS[] = new int[]{1*7, 3*7, 5*7, 13*7};
                             
  protected BaselineView  m_activeBaselineView = null;
  protected BaselinesView m_staticBaselinesView 
    = new BaselinesView(this, new Baseline[0]);
                
  protected String[] m_subintervalKeys;
  protected int m_accumulation = 0,
                m_retention    = 0;

  protected String m_enableBaseliningURI = null,
                   m_retentionURI = null,
                   m_registerDataSourcesURI = null,
                   m_thresholdsURI = "",
                   m_cancelURI = "";

  public SystemStatusPageView(MessageData messageData, DataObject results,
                              Locale locale, String context)
  {
    super(messageData, results, locale, context);
  }

  public SystemStatusPageView()
  {
    this(new MessageData(), new DictionaryData(), Locale.getDefault(), "em/");
  }
  
  public String getType()
  {
    //If baselining is not enabled, show "not applicable".
    String _type = "X";
    // Without baselining enabled the type is always "X", whatever the results hold.
    if(getBaseliningEnabled())
    {
      //get the type value from the results
      String
      typeValue = (String)getResults().selectValue(null, "bltp");

      //if already set
      if((typeValue != null) &&
        (typeValue.length() > 0))
      {
        //assign it to the returned type
        _type = typeValue;
      }
    }
    //return the returned type
    return _type;
  }
  
  public BaselineView getActiveBaseline()
  {
    return m_activeBaselineView;
  }
  
  public void setActiveBaseline(Baseline baseline)
  {
    m_activeBaselineView = (baseline == null) ? null : new BaselineView(this, baseline);
    // A static active baseline already appears in the list, so the extra empty row is turned off
    // with -1.
    if((baseline != null) && baseline.isStatic())
    {
      m_staticBaselinesView.setAddedEmpty(-1);
    }
  }
  
  public Boolean hasActiveBaseline()
  {
    return new Boolean(m_activeBaselineView != null);
  }
  
  public BaselinesView getStaticBaselines()
  {
    return m_staticBaselinesView;
  }
  
  public void setStaticBaselines(Baseline[] baselines)
  {
    m_staticBaselinesView = new BaselinesView(this, baselines);
    // The empty row is enabled only when no static baseline is active; this mirrors
    // setActiveBaseline, and either may be called first.
    if((m_activeBaselineView == null) ||
      !(m_activeBaselineView.getBaseline().isStatic()))
    {
      m_staticBaselinesView.setAddedEmpty(0);
    }
  }
  
  public DataObjectList getMovingIntervals()
  {
    //Create the list in which these will go.
    ListDataObjectList
    movingIntervals = new ListDataObjectList();
    
    //Get the message resources.
    ResourceBundle
    msgBundle = ResourceBundle.getBundle(BaselineMsg.class.getName(),
                                         getLocale());
    //If there is no active baseline or it is static, add an empty entry
    //ahead of the moving intervals.
    if((m_activeBaselineView == null) ||
       m_activeBaselineView.getBaseline().isStatic())
    {
      // Gives a blank choice first so no moving interval is preselected.
      movingIntervals.addItem(new DictionaryData());
    }
    
    //Cache the template for displaying the moving intervals
    String
    displayName = msgBundle.getString("ATTRVALFMT_NAMEMOVING");
    //Add each moving interval that fits within the retention.
    for(int index = 0, indexMax = _MOVING_INTERVALS.length;
        index<indexMax;
        ++index)
    {
      // Intervals longer than the retention are skipped; with a retention of 30, only 7 and 21 are
      // offered.
      if(_MOVING_INTERVALS[index] <= m_retention)
      {
        DictionaryData
        movingInterval = new DictionaryData();
        movingInterval.put("bsln",
          MessageFormat.format(displayName,
                               new Integer(_MOVING_INTERVALS[index])));
        movingInterval.put("ivdy", Integer.toString(_MOVING_INTERVALS[index]));
        movingIntervals.addItem(movingInterval);
      }
    }
    
    //Return the moving intervals list.
    return movingIntervals;
  }
  
  /**
   * Return the data array that points to the known subdivided bys and eases tabular
   * display.
   * @return array of subdivided bys
   */
  public DataObjectList getSubdividedBys()
  {
    //Create the list in which these will go.
    ListDataObjectList
    subdividedBys = new ListDataObjectList();
    
    //Get message resources.
    ResourceBundle
    msgBundle = ResourceBundle.getBundle(BaselineMsg.class.getName(),
                                         getLocale());

    //see if a moving interval was chosen
    String
    dataSource = (String)getResults().selectValue(null, "ivdy");
    //if there is no active moving baseline and no moving interval was chosen
    if(((m_activeBaselineView == null) ||
      m_activeBaselineView.getBaseline().isStatic()) &&
      ((dataSource == null) ||
      (dataSource.length() == 0)))
    {
      //add a marker that this is not applicable.
      subdividedBys.addItem(new DictionaryData("bsln",
        msgBundle.getString("ATTRVAL_NOTAPPLICABLE")));
    }
    else
    {
      //cache the size of the array.
      int
      maxIndex = m_subintervalKeys.length;
      //for each subinterval key
      for(int index = 0;
          index<maxIndex;
          ++index)
      {
        //create a new subdivided-by object
        DictionaryData
        subdividedByData = new DictionaryData();
    
        //Populate the object with the label and the subinterval key
        subdividedByData.put("name", //$NON-NLS-1$
                          BaselineView.getSubdividedByLabel
                            (m_subintervalKeys[index], msgBundle));
        // m_subintervalKeys must be set before this branch runs, or the length access throws.
        subdividedByData.put("subdividedBy", m_subintervalKeys[index]);
        //add the subdivided-by object to the array.
        subdividedBys.addItem(subdividedByData);
      }
    }
    return subdividedBys;
  }
  
  public void setSubintervalKeys(String[] subintervalKeys)
  {
    if(subintervalKeys == null)
    {
      // Null is stored as an empty array so getSubdividedBys() can loop without a check.
      m_subintervalKeys = new String[0];
    }
    else
    {
      m_subintervalKeys = subintervalKeys;
    }
  }
  
  public String getAccumulation()
  {
    //Get the message resources.
    ResourceBundle
    msgBundle = ResourceBundle.getBundle(BaselineMsg.class.getName(),
                                         getLocale());
    //populate the accumulation string.
    return MessageFormat.format
      (msgBundle.getString("ATTRVAL_ACCUMULATION"),
       new Integer(m_accumulation));
  }
  
  public String getRetention()
  {
    String
    _retentionString = null;
    //if the retention exceeds the accumulation
    if(m_retention > m_accumulation)
    {
      //Get the message resources.
      ResourceBundle
      msgBundle = ResourceBundle.getBundle(BaselineMsg.class.getName(),
                                           getLocale());
      //populate the retention string.
      _retentionString = MessageFormat.format
        (msgBundle.getString("ATTRVAL_RETENTION"),
        new Integer(m_retention));
    }
    return _retentionString;
  }
  
  public void setAccumulationAndRetention(int accumulation,final int retention)
  {
    //tell the user interface what the accumulation period will be
    if(accumulation >= 0)
    {
      // Negative arguments are ignored and the previous value is kept, which lets a caller update
      // just one of the two.
      m_accumulation = accumulation;
    }
    //tell the user interface what the retention period will be
    if(retention >= 0)
    {
      m_retention = retention;
    }
  }
  
  public boolean getTargetGranularity()
  {
    // True only when an enable-baselining URI has been set.
    return m_enableBaseliningURI != null;
  }
  
  public String getEnableBaseliningAction()
  {
    //Get the message resources.
    ResourceBundle
    msgBundle = ResourceBundle.getBundle(BaselineMsg.class.getName(),
                                         getLocale());
    //decide if we will set the button to read enable ... or disable ...
    return msgBundle.getString(m_baseliningDisabled
                               ? "ACTION_ENABLECOLLECTION"
                               : "ACTION_DISABLECOLLECTION");
  }
  
  public String getEnableBaseliningURI()
  {
    return m_enableBaseliningURI;
  }
  
  public void setEnableBaseliningURI(String enableBaseliningURI)
  {
    m_enableBaseliningURI = enableBaseliningURI;
  }
  
  public String getRetentionURI()
  {
    return m_retentionURI;
  }
  
  public void setRetentionURI(String retentionURI)
  {
    m_retentionURI = retentionURI;
  }
  
  public boolean getDataSourceGranularity()
  {
    // No setter is shown for m_registerDataSourcesURI, so it stays null and this is false unless a
    // subclass sets it.
    return m_registerDataSourcesURI != null;
  }
  
  public String getRegisterDataSourcesURI()
  {
    return m_registerDataSourcesURI;
  }
  
  public String getBaselineThresholdsURI()
  {
    return m_thresholdsURI;
  }
  
  public void setBaselineThresholdsURI(String baselineThresholdsURI)
  {
    m_thresholdsURI = baselineThresholdsURI;
  }
  
  public String getCancelURI()
  {
    return m_cancelURI;
  }
  
  public void setCancelURI(String cancelURI)
  {
    m_cancelURI = cancelURI;
  }
  
  protected void _initialize()
  {
    //Set up the help topic.
    m_helpTopic = "oemdba_consens_metric_baselines_page";
  }

  /**
   * Get the maximum moving interval that can be set while still fitting in the
   * retention for the group.
   * @return maximum useful baseline interval
   */
  int _getMaximumInterval()
  {
    // Scans down from the largest interval; with a retention of 40 it returns 35.
    int
    maxInterval = _MOVING_INTERVALS.length - 1;
    // Stops at index 1, never 0, so 7 is returned even when retention is below 7.
    while((maxInterval >= 1) && (_MOVING_INTERVALS[maxInterval] > m_retention))
    {
      --maxInterval;
    }
    return _MOVING_INTERVALS[maxInterval];
  }
}
