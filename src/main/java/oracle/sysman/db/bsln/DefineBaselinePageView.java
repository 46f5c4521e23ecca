package oracle.sysman.db.bsln;

import java.util.Locale;

import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.ListDataObjectList;
import oracle.cabo.ui.data.MessageData;
import oracle.sysman.emo.bsln.SubdivisionSummary;

/**
 * Class DefineBaselinePageView defines the message data and data
 * objects used by the define baseline page.
 * 
 */
public class DefineBaselinePageView 
   extends BaselinePageView
{
   // Existing attributes
   public static final String ATTR_DATASUFFICIENCYIMAGE = "dataSufficiencyImage"; // path to image that shows if there's enough data for calculations
   public static final String ATTR_REFRESHINTERVAL = "refreshInterval"; // interval in millis at which page should refresh to check for results
   public static final String ATTR_DEFINEURI = "defineBaselineURI"; // URI for baseline definition
   public static final String ATTR_CANCELURI = "cancelURI"; // URI for canceling page
   
   // View attributes
   public static final String ATTR_PRECREATEDATASOURCES = "preCreateDataSources"; // list of precreate data sources
   public static final String ATTR_PRECREATECOMPUTED = "preCreateComputed"; // a precreate result has been computed
   
   protected DataSourceView[] m_preCreateDataSources;  
   protected boolean m_resultsPending;
   protected String m_defineURI;
   protected String m_cancelURI = "";
   
   /**
    * Constructor. Provide the message data and the resource
    * holder when the view is constructed.
    * 
    * @param messageData   rich data that contain text messages
    * @param commandData   a DataObject to be used for any command attributes
    * @param locale        default locale
    * @param contextPath   base path of the application in which this view resides
    */
   public DefineBaselinePageView(MessageData messageData, DataObject commandData, Locale locale,
                   String contextPath)
   {
      super(messageData, commandData, locale, contextPath);
      m_resultsPending = false;
   }
   
   /**
    * Default constructor with empty data and the default locale
    */
   public DefineBaselinePageView() 
   {
      this(new MessageData(), new DictionaryData(), Locale.getDefault(), 
          "em/");
   }
   
   /**
    * Both checks need a baseline view with a baseline already set.
    */
   public boolean isStaticSelected() { return m_baselineView.getBaseline().isStatic(); }
   public boolean isRollingSelected() { return !m_baselineView.getBaseline().isStatic(); }
   
   public MessageData getMessages() { return _getMessageData(); }
   
   /**
    * @return the url for the image that indicates data set size.
    */
   public String getDataSufficiencyImage ()
   {
      String sImage;
      // Starts at the "ok" threshold, so with no pre-create data the status stays ok; any source
      // with no summaries forces the count to 0 and critical.
      long lMinSampleCount = 1000L;   // min # samples over all datasources and subdivisions
      if (null != m_preCreateDataSources)
         for (int i = 0; i < m_preCreateDataSources.length; i++)
         {
            SubdivisionSummary[] sss = m_preCreateDataSources[i].getDataSource().getSummaries();
            if (sss.length == 0)
            {
               lMinSampleCount = 0;
               break;
            }
            
            for (int j = 0; j < sss.length; j++)
               lMinSampleCount = Math.min(lMinSampleCount, sss[j].getSamples());
         }

      // 1000 or more samples show ok, 200 to 999 show a warning, and fewer than 200 show critical.
      if (lMinSampleCount >= 1000L)
         sImage = "/images/okind_status.gif";
      else if (lMinSampleCount >= 200L)
         sImage = "/images/warningind_status.gif";
      else
         sImage = "/images/criticalind_status.gif";
      
      return new StringBuffer().append(m_contextPath).append(sImage).toString();
   }
   
   /**
    * @return the time interval between result polls, in milliseconds
    */
   public int getRefreshInterval()
   {
      // Fixed 5-second poll interval while results are pending.
      return 5000;
   }
   
   /**
    * Return the URI for the define baseline action.
    */
   public String getDefineBaselineURI() {
      return m_defineURI;
   }

   /**
    * Sets URI for define baseline action.
    * 
    * @param uri             URI to set.
    */
   public void setDefineBaselineURI(String uri)
   {
      m_defineURI = uri;
   }
   
   /**
    * Return the URI for canceling baseline creation.
    */
   public String getCancelURI() {
      return m_cancelURI;
   }

   /**
    * Sets URI for canceling baseline creation.
    * 
    * @param uri             URI to set.
    */
   public void setCancelURI(String uri) { 
      m_cancelURI = uri;
   }

   public Boolean areResultsPending() { return new Boolean(m_resultsPending); }
   public void resultsArePending(boolean state) { m_resultsPending = state; }
   
   /** 
    * Returns the data source views in pre-create mode.
    * 
    * @return a DataObjectList whose items are the DataObjects of the pre-create data source views
    */
   public DataObjectList getPreCreateDataSources()
   {
      ListDataObjectList list = new ListDataObjectList();
      
      if (null != m_preCreateDataSources)
      {
         int nDataSources = m_preCreateDataSources.length;
         
         for (int i = 0; i < nDataSources; i++)
            list.addItem(m_preCreateDataSources[i].getDataObject());
      }
      
      return list;      
   }
   
   /**
    * Set the pre-create result data sources that are displayed in the define baseline page during pre-create mode. 
    * 
    * @param dataSources the data sources
    */
   public void setPreCreateDataSources(DataSourceView[] dataSources)
   {
      // Setting a non-null array switches the page into pre-create mode, as getPreCreateComputed
      // shows.
      m_preCreateDataSources = dataSources;
   }
   
   /**
    * @return true if there's a compute result, and this page
    * is in pre-create mode.
    */
   public Boolean getPreCreateComputed() { return new Boolean(null != m_preCreateDataSources); }

   
   /**
    * Initialize method sets help topic
    * */  
   protected void _initialize()
   {
      m_helpTopic = "oemdba_consens_create_metric_baseline_page";
   }
}
