package oracle.sysman.emo.dist.streams.capture;

import java.util.Locale;
import java.util.ResourceBundle;

import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.ListDataObjectList;
import oracle.sysman.db.rsc.streams.CaptureMsg;
import oracle.sysman.db.rsc.streams.StreamsMsg;
import oracle.sysman.emSDK.admObj.AdminObjectContext;
import oracle.sysman.emSDK.data.TableUIDataSource;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;

/**
 * Form bean for the capture details page. Every String field starts as "" rather than null, so the
 * getters return "" until they are set.
 */
public class CaptureDetailsBean implements Cloneable {

    private static final Category s_log = Category.getInstance( "emo.streams.capture" );

    private String captureName            = "";
    private String queueName          = "";
    private String queueSchema        = "";
    private String status             = "";
    private String errorno            = "";
    private String statusChangeTime   = "";
    private String srcDb              = "";
    private String srcDbID            = "";
    private String captureType        = "";
    private String useDbLink          = ""; 
    private String logFileAssg        = "";
    private String logMinerID         = "";
    private String pveRuleSetName     = "";
    private String pveRuleSetOwner    = "";
    private String nveRuleSetName     = "";
    private String nveRuleSetOwner    = ""; 
    private String searchType         = "";
    private String firstSCN           = "";
    private String startSCN           = ""; 
    private String capturedSCN        = "";  
    private String appliedSCN         = ""; 
    private String maxChkptSCN        = "";  
    private String reqChkptSCN        = "";  
    private Locale locale             = null;
    private ObjectsDataSource ds      = null;
    private ObjectsUIDataSource objds = null;
    private AdminObjectContext context = null;
    private EMConnection conn = null;

    
   /**
     * Gets the captureName attribute of the CaptureDetailsBean object.
     * 
     * @return The captureName value
     */
    public String getCaptureName()
    {
        return captureName;
    }

   /**
     * Sets the captureName attribute of the captureDetailsBean object.
     * 
     * @param _captureName Value for captureName
     */
    public void setCaptureName(String _captureName)
    {
        captureName = _captureName;
    }

      /**
     * Gets the queueName attribute of the CaptureDetailsBean object.
     * 
     * @return The queueName value
     */
    public String getQueueName()
    {
        return queueName;
    }
   /**
     * Sets the queueName attribute of the captureDetailsBean object.
     * 
     * @param _queueName Value for queueName
     */
    public void setQueueName(String _queueName)
    {
        queueName = _queueName;
    }

 /**
     * Gets the searchType attribute of the CaptureDetailsBean object.
     * 
     * @return The searchType value
     */
    public String getSearchType()
    {
        return searchType;
    }
   /**
     * Sets the searchType attribute of the captureDetailsBean object.
     * 
     * @param _searchType Value for searchType
     */
    public void setSearchType(String _searchType)
    {
        searchType = _searchType;
    }
    
    /**
     * Builds valueKey/textKey pairs for the search dropdown. valueKey is the fixed code and
     * textKey is the localized label. searchType must not be null. Any type other than RULE_TYPE
     * or CHANGE_TYPE gives an empty list.
     */
    public ListDataObjectList getSearchStrings()
    {
        ListDataObjectList searchStrings = new ListDataObjectList();
        String[] valueKeys  = null;
        String[] textKeys  = null;

        // Uses the bean's locale, which should be set before this call. Missing keys cause
        // ResourceBundle to throw MissingResourceException.
        ResourceBundle rb = ResourceBundle.getBundle(StreamsMsg.class.getName(), getLocale());
        if (searchType.equals("RULE_TYPE"))
        {
            valueKeys = new String[] {"TABLE", "SCHEMA", "GLOBAL", "SUBSET"};
            textKeys   = new String[] {rb.getString("TABLE"), rb.getString("SCHEMA"), rb.getString("GLOBAL"), rb.getString("SUBSET")};
        }
        else if (searchType.equals("CHANGE_TYPE"))
        {
            valueKeys = new String[] {"DML", "DDL"};
            textKeys   = new String[] {rb.getString("DML"), rb.getString("DDL")};
        }
        
        // valueKeys and textKeys are always assigned together with the same length, so index i is
        // valid for both.
        if(valueKeys != null)
        {
        	
        	for (int i = 0; i < valueKeys.length; i++)
        	{
        		DictionaryData dictionary = new DictionaryData();
        		dictionary.put("valueKey", valueKeys[i]);
        		dictionary.put("textKey", textKeys[i]);
        		searchStrings.addItem(dictionary);
        	}
        }
        return searchStrings;
        
    }

     /**
     * Gets the queueSchema attribute of the CaptureDetailsBean object.
     * 
     * @return The queueSchema value
     */
    public String getQueueSchema()
    {
        return queueSchema;
    }

   /**
     * Sets the queueSchema attribute of the captureDetailsBean object.
     * 
     * @param _queueSchema Value for queueSchema
     */
    public void setQueueSchema(String _queueSchema)
    {
        queueSchema = _queueSchema;
    }
    
 /**
     * Gets the status attribute of the CaptureDetailsBean object.
     * 
     * @return The status value
     */
    public String getStatus()
    {
        return status;
    }

   /**
     * Sets the status attribute of the captureDetailsBean object.
     * 
     * @param _status Value for status
     */
    public void setStatus(String _status)
    {
        status = _status;
    }     

     /**
     * Gets the errorno attribute of the CaptureDetailsBean object.
     * 
     * @return The errorno value
     */
    public String getErrorno()
    {
        return errorno;
    }

   /**
     * Sets the errorno attribute of the captureDetailsBean object.
     * 
     * @param _errorno Value for errorno
     */
    public void setErrorno(String _errorno)
    {
        errorno = _errorno;
    }      

 /**
     * Gets the statusChangeTime attribute of the CaptureDetailsBean object.
     * 
     * @return The statusChangeTime value
     */
    public String getStatusChangeTime()
    {
        return statusChangeTime;
    }

   /**
     * Sets the statusChangeTime attribute of the captureDetailsBean object.
     * 
     * @param _statusChangeTime Value for statusChangeTime
     */
    public void setStatusChangeTime(String _statusChangeTime)
    {
        statusChangeTime = _statusChangeTime;
    }     

     /**
     * Gets the srcDb attribute of the CaptureDetailsBean object.
     * 
     * @return The srcDb value
     */
    public String getSrcDb()
    {
        return srcDb;
    }

   /**
     * Sets the srcDb attribute of the captureDetailsBean object.
     * 
     * @param _srcDb Value for srcDb
     */
    public void setSrcDb(String _srcDb)
    {
        srcDb = _srcDb;
    }       

  /**
     * Gets the srcDbID attribute of the CaptureDetailsBean object.
     * 
     * @return The srcDbID value
     */
    public String getSrcDbID()
    {
        return srcDbID;
    }

   /**
     * Sets the srcDbID attribute of the captureDetailsBean object.
     * 
     * @param _srcDbID Value for srcDbID
     */
    public void setSrcDbID(String _srcDbID)
    {
        srcDbID = _srcDbID;
    }  

  /**
     * Gets the captureType attribute of the CaptureDetailsBean object.
     * 
     * @return The captureType value
     */
    public String getCaptureType()
    {
        return captureType;
    }

   /**
     * Sets the captureType attribute of the captureDetailsBean object.
     * 
     * @param _captureType Value for captureType
     */
    public void setCaptureType(String _captureType)
    {
        captureType = _captureType;
    }       

 /**
     * Gets the useDbLink attribute of the CaptureDetailsBean object.
     * 
     * @return The useDbLink value
     */
    public String getUseDbLink()
    {
        return useDbLink;
    }

   /**
     * Sets the useDbLink attribute of the captureDetailsBean object.
     * 
     * @param _useDbLink Value for useDbLink
     */
    public void setUseDbLink(String _useDbLink)
    {
        useDbLink = _useDbLink;
    }      

  /**
     * Gets the logFileAssg attribute of the CaptureDetailsBean object.
     * 
     * @return The logFileAssg value
     */
    public String getLogFileAssg()
    {
        return logFileAssg;
    }

   /**
     * Sets the logFileAssg attribute of the captureDetailsBean object.
     * 
     * @param _logFileAssg Value for logFileAssg
     */
    public void setLogFileAssg(String _logFileAssg)
    {
        logFileAssg = _logFileAssg;
    }                                                                               
 /**
     * Gets the logMinerID attribute of the CaptureDetailsBean object.
     * 
     * @return The logMinerID value
     */
    public String getLogMinerID()
    {
        return logMinerID;
    }

   /**
     * Sets the logMinerID attribute of the captureDetailsBean object.
     * 
     * @param _logMinerID Value for logMinerID
     */
    public void setLogMinerID(String _logMinerID)
    {
        logMinerID = _logMinerID;
    }            

/**
     * Gets the pveRuleSetName attribute of the CaptureDetailsBean object.
     * 
     * @return The pveRuleSetName value
     */
    public String getPveRuleSetName()
    {
        return pveRuleSetName;
    }

   /**
     * Sets the pveRuleSetName attribute of the captureDetailsBean object.
     * 
     * @param _pveRuleSetName Value for pveRuleSetName
     */
    public void setPveRuleSetName(String _pveRuleSetName)
    {
        pveRuleSetName = _pveRuleSetName;
    }    

/**
     * Gets the nveRuleSetName attribute of the CaptureDetailsBean object.
     * 
     * @return The nveRuleSetName value
     */
    public String getNveRuleSetName()
    {
        return nveRuleSetName;
    }

   /**
     * Sets the nveRuleSetName attribute of the captureDetailsBean object.
     * 
     * @param _nveRuleSetName Value for nveRuleSetName
     */
    public void setNveRuleSetName(String _nveRuleSetName)
    {
        nveRuleSetName = _nveRuleSetName;
    }

 /**
     * Gets the pveRuleSetOwner attribute of the CaptureDetailsBean object.
     * 
     * @return The pveRuleSetOwner value
     */
    public String getPveRuleSetOwner()
    {
        return pveRuleSetOwner;
    }

   /**
     * Sets the pveRuleSetOwner attribute of the captureDetailsBean object.
     * 
     * @param _pveRuleSetOwner Value for pveRuleSetOwner
     */
    public void setPveRuleSetOwner(String _pveRuleSetOwner)
    {
        pveRuleSetOwner = _pveRuleSetOwner;
    }  

 /**
     * Gets the nveRuleSetOwner attribute of the CaptureDetailsBean object.
     * 
     * @return The nveRuleSetOwner value
     */
    public String getNveRuleSetOwner()
    {
        return nveRuleSetOwner;
    }

   /**
     * Sets the nveRuleSetOwner attribute of the captureDetailsBean object.
     * 
     * @param _nveRuleSetOwner Value for nveRuleSetOwner
     */
    public void setNveRuleSetOwner(String _nveRuleSetOwner)
    {
        nveRuleSetOwner = _nveRuleSetOwner;
    }       

/**
     * Gets the firstSCN attribute of the CaptureDetailsBean object.
     * 
     * @return The firstSCN value
     */
    public String getFirstSCN()
    {
        return firstSCN;
    }

   /**
     * Sets the firstSCN attribute of the captureDetailsBean object.
     * 
     * @param _firstSCN Value for firstSCN
     */
    public void setFirstSCN(String _firstSCN)
    {
        firstSCN = _firstSCN;
    }       

 /**
     * Gets the startSCN attribute of the CaptureDetailsBean object.
     * 
     * @return The startSCN value
     */
    public String getStartSCN()
    {
        return startSCN;
    }

   /**
     * Sets the startSCN attribute of the captureDetailsBean object.
     * 
     * @param _startSCN Value for startSCN
     */
    public void setStartSCN(String _startSCN)
    {
        startSCN = _startSCN;
    }          

/**
     * Gets the capturedSCN attribute of the CaptureDetailsBean object.
     * 
     * @return The capturedSCN value
     */
    public String getCapturedSCN()
    {
        return capturedSCN;
    }

   /**
     * Sets the capturedSCN attribute of the captureDetailsBean object.
     * 
     * @param _capturedSCN Value for capturedSCN
     */
    public void setCapturedSCN(String _capturedSCN)
    {
        capturedSCN = _capturedSCN;
    }      

 /**
     * Gets the appliedSCN attribute of the CaptureDetailsBean object.
     * 
     * @return The appliedSCN value
     */
    public String getAppliedSCN()
    {
        return appliedSCN;
    }

   /**
     * Sets the appliedSCN attribute of the captureDetailsBean object.
     * 
     * @param _appliedSCN Value for appliedSCN
     */
    public void setAppliedSCN(String _appliedSCN)
    {
        appliedSCN = _appliedSCN;
    }       

/**
     * Gets the maxChkptSCN attribute of the CaptureDetailsBean object.
     * 
     * @return The maxChkptSCN value
     */
    public String getMaxChkptSCN()
    {
        return maxChkptSCN;
    }

   /**
     * Sets the maxChkptSCN attribute of the captureDetailsBean object.
     * 
     * @param _maxChkptSCN Value for maxChkptSCN
     */
    public void setMaxChkptSCN(String _maxChkptSCN)
    {
        maxChkptSCN = _maxChkptSCN;
    }         
/**
     * Gets the reqChkptSCN attribute of the CaptureDetailsBean object.
     * 
     * @return The reqChkptSCN value
     */
    public String getReqChkptSCN()
    {
        return reqChkptSCN;
    }

   /**
     * Sets the reqChkptSCN attribute of the captureDetailsBean object.
     * 
     * @param _reqChkptSCN Value for reqChkptSCN
     */
    public void setReqChkptSCN(String _reqChkptSCN)
    {
        reqChkptSCN = _reqChkptSCN;
    }           

    /**
     * Gets the locale attribute of the CaptureDetailsBean object.
     * 
     * @return The locale value
     */
    public Locale getLocale()
    {
        return locale;
    }

    /**
     * Sets the locale attribute of the CaptureDetailsBean object.
     * 
     * @param _locale Value for locale
     */
    public void setLocale(Locale _locale)
    {
        locale = _locale;
    }
    
    /**
     * Set Context.
     * 
     * @param ctx 
     */
    public void setContext(AdminObjectContext ctx)
    {
        this.context = ctx;
    }

    /**
     * Get Context.
     * 
     * @return The context
     */
    public AdminObjectContext getContext()
    {
        return context;
    }

    /**
     * Set EMConnection.
     * 
     * @param con EMConnection object
     */
    public void setEMConnection(EMConnection con)
    {
        this.conn = con;
    }

    /**
     * Get EMConnection
     * 
     * @return EMConnection
     */
    public EMConnection getEMConnection()
    {
        return conn;
    }
    
    /**
     * Created lazily and then cached. Later locale changes do not affect an existing instance.
     */
    public ObjectsUIDataSource getDataSource() 
    {
        if (objds == null) 
        {
            objds = new ObjectsUIDataSource(getObjectsDataSource());
        }
        if (s_log.isDebugEnabled())
            s_log.debug("ObjectsDataSource : getDataSource(): (objds instanceof TableUIDataSource) :" +(objds instanceof TableUIDataSource));
        return objds;
    }
    
    /**
     * The locale is read only on first creation, so setLocale must be called before this method is
     * first used.
     */
    public ObjectsDataSource getObjectsDataSource() {
        if (ds == null)
        {
                Locale locale = getLocale();
                ds = new ObjectsDataSource(locale);
        }
        return ds;
    }
    
    
    
     /**
     * Gets the title attribute of the CaptureDetailsBean object.
     * 
     * @return The title value
     */
    public String getTitle()
    {
        // Produces "<localized VIEW_DETAILS>: <captureName>".
        ResourceBundle rb = ResourceBundle.getBundle(CaptureMsg.class.getName(), getLocale());
        return new StringBuffer().append(rb.getString("VIEW_DETAILS")).append(": ").append(getCaptureName()).toString();
    }
}
