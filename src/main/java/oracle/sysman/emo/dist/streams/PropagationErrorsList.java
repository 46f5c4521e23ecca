package oracle.sysman.emo.dist.streams;

import java.sql.Date;
import java.sql.SQLException;
import java.text.DateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import oracle.cabo.ui.RenderingContext;
import oracle.sysman.db.rsc.streams.AQMsg;
import oracle.sysman.db.rsc.streams.StreamsMsg;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.util.UIXDataSource;
import oracle.sysman.emo.util.UIXDataSourceComparatorLong;
import oracle.sysman.emo.util.UIXDataSourceComparatorString;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;

/**
 * This class holds the details of the Propagation Erros details from a
 * sqlCommand executed on a Repository Database.
 * This data is then reported onto a grid.
 * 
 */

public class PropagationErrorsList extends UIXDataSource

{
  private final static Category s_log = Category.getInstance("emo.streams");
  
    private EMConnection emConnection = null;
    
    private boolean excessRows = false;  // Did the search find too many rows ?
    private boolean searchConducted = false;  

    /**
     * User's locale object for localising messages
     */
    private Locale locale = null;
    
    private String destinationSearchName = null;
    private String queueSearchName       = null;
    private String target=null;
    private String type=null;

    private static final String baseURL = "/console/database/dist/streams/overviewDetails";

    /**
     * Maximum number of rows to display
     */
    public static final int MAX_ROW_COUNT = 2000;

    /** Max number of data columns per row */
    private final static int NUM_COLS = 6;

    /** Source Queue column index */
    public final static int QUEUE_NAME = 0;
    /** Schema Queue Owner column index */
    public final static int SCHEMA = 1;
    /** Destination Queue Owner column index */
    public final static int DESTINATION = 2;
    /** Failures column index */
    public final static int FAILURES = 3;
    /** Last Error Time column index */
    public final static int LAST_ERROR_TIME = 4;
    /** Last Error Message column index */
    public final static int LAST_ERROR_MESSAGE = 5;
    
    // Column types: 1 marks a numeric column, 0 a string column
    private static int m_colTypes[] = {0, 0, 0 , 1, 0 , 0};    

  
    /**
     * Constructor
     * @param emcon Database EM Connection
     * @param target Object target name which displays this object
     * @param type Type target name which displays this object
     */
    public PropagationErrorsList(EMConnection emcon, String target, String type)
    {
        // The column count passed to super must match NUM_COLS and the column index constants
        // below.
        super(NUM_COLS);        
	// Rows are shown in pages of 25.
	super.setBlockSize(25);

        if(s_log.isDebugEnabled())
	  s_log.debug("********** PropagationErrorsList:PropagationErrorsList() ***************");

	setEmConnection( emcon);
	setTarget(target);
	setType(type);

	
	// By default, set all columns to be sortable
	for (int i = 0; i < NUM_COLS; ++i)
	{
	    // Status 1 marks a column as sortable. The status 2 set after the loop makes QUEUE_NAME
	    // the initial sort column. m_colTypes must have NUM_COLS entries, or this loop fails with
	    // ArrayIndexOutOfBoundsException.
	    setColumnSortingStatus(i, 1);
            // Only FAILURES (type 1) is compared as a long, so 10 sorts after 9. All other columns
            // compare as strings.
            if ( m_colTypes[i] == 1 )        
                setComparator( i, new UIXDataSourceComparatorLong(i));
            else
	        setComparator( i, new UIXDataSourceComparatorString(i));
	}
	
	// The default sorting column
	setColumnSortingStatus(QUEUE_NAME, 2);
	
    }
     
    /************************************************************************************************************/
     
    public EMConnection getEmConnection()
    {
        return emConnection;	    
    }
     
    /************************************************************************************************************/
    
    public void setEmConnection(EMConnection emcon)
    {
	 emConnection = emcon;
    }

     
    /************************************************************************************************************/
    
    public String getTarget()
    {
        return target;	    
    }

     
    /************************************************************************************************************/
    
    public void setTarget(String targetName)
    {
	 target = targetName;
    }


    /**********************************************************************************************************/
    
    public String getType()
    {
        return type;	    
    }

     
    /************************************************************************************************************/
    
    public void setType(String typeName)
    {
	 type = typeName;
    }
        
    
    /************************************************************************************************************/
    
    public void populate() throws SQLException
    {
	setExcessRows(false);

	// The flag is cleared first so a limit hit on an earlier search does not carry over.
	// searchConducted becomes true only if the fill finishes without throwing SQLException, so a
	// failed query still shows the "no search done" text.
	SQLCommandUtil sqlCommand = SQLCommandUtil.getInstance();
	sqlCommand.populatePropagationErrorsList(getEmConnection(),this);    
	searchConducted = true;
    }


    /**
     * Implementation of <code>selectValue</code>, required by all //ATTR tagged
     * template elements, that will query the object for the the value of the
     * various program attributes of a <code>template
     * element</code> (like text, inlinestyle etc.)
     * <p>
     * @param context   the rendering context for this render pass
     * @param selector  the String key that identifies which attribute the template
     *                  is interested in.
     * @return the Object that results from applying this selector to this
     *         particular object. May be null. <p>
     */
    public Object selectValue(RenderingContext context,     Object selector)
    {
        Object result = null;
        
        // Every row-level selector reads m_rowIndex, so the caller must position the current row
        // before asking. An unknown selector returns null rather than failing.
        if(selector.equals("SOURCE_QUEUE"))
            result = getDataAt(m_rowIndex, QUEUE_NAME);
        else if(selector.equals("SCHEMA"))
            result = getDataAt(m_rowIndex, SCHEMA);
	else if(selector.equals("DESTINATION"))
            result = getDataAt(m_rowIndex, DESTINATION);
	else if(selector.equals("FAILURES"))
            result = getDataAt(m_rowIndex, FAILURES);
	else if(selector.equals("LAST_ERROR_TIME"))
            result = getDataAt(m_rowIndex, LAST_ERROR_TIME);
	else if(selector.equals("LAST_ERROR_MESSAGE"))
	{
	    // The cast assumes the LAST_ERROR_MESSAGE cell holds a String; any other type throws
	    // ClassCastException during rendering.
	    String stringObj = (String)getDataAt(m_rowIndex, LAST_ERROR_MESSAGE);
            result = getFormattedErrorMessage(stringObj);
	}
        else if(selector.equals("destinationSearchName"))
            result = getDestinationSearchName();
        else if(selector.equals("queueSearchName"))
            result = getQueueSearchName();
        else if (selector.equals("blockTab"))
	    result = super.getBlockSizeInteger();
        else if (selector.equals("numRows"))
	    result = new Integer(getRowCount());
        else if (selector.equals("startIndex"))
	    result = new Integer(getStartIndex());
        else if (selector.equals("selected"))
	    result = super.getSelected(m_rowIndex);
        else if (selector.equals("rowData"))
	    result = getRowData();
        else if (selector.equals("tableAlternateText"))
            result = getTableAlternateText();
	else if (selector.equals("ErrorMessageURL"))
            result = getUrlAt(m_rowIndex);
	
        return result;
    }


    /**
     * Sets the flag in this object indicating whether or not the search
     * found too many matches for the current configuration.
     */
    public void setExcessRows(boolean excess)
    {
        excessRows = excess;
    }

    /**
     * Returns true iff the number of rows found by the search
     * exceeded a preset limit so that all rows could not be displayed.
     */
    public boolean isExcessRows()
    {
        return excessRows;
    }
    
     /**
     * This method sets per row per column value of table.
     * 
     */

    public void putDataAt(int nRow, int nCol, Object data)
    {
        setDataAt(nRow, nCol, data);
    }

    /**
     * Appends one empty row, which the caller then fills with putDataAt.
     */
    public void addARow()
    {
        addRows(1);
    }


    /** 
     * Method to get appropriate header message attached to this datasource.
     * @param targetLocale the requesting Locale
     * @return header message in appropriate locale
     */    
    public String getHeader(Locale targetLocale)
    {     
	// Get localized messages
        locale = targetLocale;

	ResourceBundle messages = ResourceBundle.getBundle(
                    AQMsg.class.getName(), targetLocale);
        return (messages.getString("QUEUE_PROPAGATION_ERRORS"));
    }
    
    public void reset()
    {
      super.reset();
    }

    public String getDestinationSearchName()
    {
        return destinationSearchName;
    }
    
    public void setDestinationSearchName(String destinationSearchName)
    {
        this.destinationSearchName = destinationSearchName;
    }

    public String getQueueSearchName()
    {
        return queueSearchName;
    }
    
    public void setQueueSearchName(String queueSearchName)
    {
        this.queueSearchName = queueSearchName;
    }
    
    /**
     * This method is used utilty method used to localise DB info
     * timestamps.
     * @param requiredDate The date portion
     * @param requiredTime The time portion in the form "hh:mm:ss"
     * @return localised date (including time if valid supplied) in the form of 
     * a String
     */
    public String getLocalisedTimeStamp(Date requiredDate, String requiredTime)
    {
	// Returns null when requiredDate is null or the time cannot be parsed. A blank or null
	// requiredTime leaves the time of day that the Date already carries.
	String timeStamp = null;
	
	try
	{
	    // timeStamp was set to null just above, so this test always passes.
	    if (timeStamp == null)
	    {
		if (requiredDate != null)
		{
		    // Note: java.text.DateFormat.getDateTimeInstance()
		    // is not thread safe, so no guarantee!
		    DateFormat resultDateFormat = DateFormat.getDateTimeInstance(
											   DateFormat.LONG, DateFormat.LONG, locale);  
		    
		    GregorianCalendar resultCalendar = new GregorianCalendar();
		    
		    // First set calendar to result date
		    resultCalendar.setTime(requiredDate);
		    
		    // Now set the time if it has been specified
		    if ((requiredTime != null) && (!requiredTime.trim().equals("")))
		    {
			String cleansedTime = requiredTime.trim();
			
			// Create a tokenizer to parse the time
			StringTokenizer periodTokenizer = new StringTokenizer(cleansedTime, ":");
			
			// Tokens are applied in the order hour, minute, second, and missing trailing parts are
			// allowed: "9:30" sets hour 9 and minute 30 and keeps the date's seconds. Tokens
			// beyond the third are ignored.
			if (periodTokenizer.hasMoreTokens())
			{
			    // Hour first
			    resultCalendar.set(Calendar.HOUR, Integer.parseInt(periodTokenizer.nextToken()));                  }
			
			if (periodTokenizer.hasMoreTokens())
			{
			    // Minute second
			    resultCalendar.set(Calendar.MINUTE, Integer.parseInt(periodTokenizer.nextToken()));    
			}
			
			if (periodTokenizer.hasMoreTokens())
			{
			    // Seconds last
			    resultCalendar.set(Calendar.SECOND, Integer.parseInt(periodTokenizer.nextToken()));    
			}
		    }

		    // Now format the result according to user's locale
		    timeStamp = resultDateFormat.format(resultCalendar.getTime()); 
		}
	    }
	}
	catch(Exception e)
	{
	    if(s_log.isDebugEnabled())
	      s_log.debug("Exception in getLocalizedTimeStamp: "+e);
	}
	
	return(timeStamp);
    }


    /**
     * return the <code>URL</code> of the details page for a row.
     * @param rowIndex is the row index.
     * @return <code>URL</code> the <code>URL</code>.
     */

    public String getUrlAt(int rowIndex)
    {
        String  nextURL = baseURL;
	Hashtable urlIndex = new Hashtable();
	// The row index travels as a string parameter. The details page is addressed by position, so
	// this link points at a different row if the data is re-sorted or re-populated before it is
	// followed.
	urlIndex.put("ROW_INDEX", (new Integer(rowIndex)).toString());

	String target = getTarget();
	String type  = getType();
	
	// target and type are added only when set, so a null value drops the parameter instead of
	// sending the text "null".
	if(target != null)
	{
	    urlIndex.put("target",target );
	}
	if(type != null)
	{
	    urlIndex.put("type",type );
	}
	urlIndex.put("event",  "showDetails");

	nextURL = URLUtil.getURL(nextURL, urlIndex);
	
	if(s_log.isDebugEnabled())
	  s_log.debug("PropagationErrorsList: getUrlAt(): RowIndex "+rowIndex+" URL "+nextURL);
	
	return(nextURL);
    }


    /**
     * Get appropriate empty-table text depending on whether a search was done.
     * @return locale-specific empty-table text
     */
    private String getTableAlternateText()
    {
        ResourceBundle messages;
        String        tableAltText = "";
	
        // The empty-table text differs depending on whether populate() has run: before that it
        // says no search was done, after it that no errors were found. Both bundles are looked up
        // with the locale last stored by getHeader, which is null if getHeader has not been called
        // yet.
        if(!searchConducted)
        {
	    messages = ResourceBundle.getBundle(
		     StreamsMsg.class.getName(), locale);
            tableAltText = messages.getString("NO_SEARCH_DONE");
        }
        else
        {
	    messages = ResourceBundle.getBundle(
                     AQMsg.class.getName(), locale);
            tableAltText = messages.getString("NO_ERRORS_FOUND");
        }

        return tableAltText;        
    }

    private String getFormattedErrorMessage( String errMessage)
    {
      // A null message throws a NullPointerException here. Messages under 70 characters come back
      // unchanged; one of exactly 70 characters still gets cut to its first 70 and gains "...", so
      // the shown text is at most 73 characters.
      if( errMessage.length() < 70)
	return(errMessage);
      
      return(errMessage.substring(0,70) + "...");
    }
}
