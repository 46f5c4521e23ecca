package oracle.sysman.db.adm.inst.undo;

import java.awt.Color;
import java.awt.geom.Point2D;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.text.FieldPosition;
import java.text.Format;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.db.adm.util.LineGraphDataSource;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * This class is the data model for the undo graph. It provides
 * the data for the undo graph and the current undo retention value.
 *
 * Scenarios of this data model:
 *
 * 1. gets the retention value from the user and changes the graph
 * highlight point accordingly. For this purpose this data
 * needs to provide the following:
 * 		a. total points on the graph
 * 		b. x,y points for the max and avg curves
 * 		c. color of the max and avg curves
 * 	    d. x scale factor (for dividing the x-axis values)
 * 	    e. highlight point and highlight color
 *
 * 2. Returns the recommended size when a user makes changes to the highlight
 * point graphically
 * 3. Applies the selected retention value to the database
 *
 */

public class UndoDataSource extends LineGraphDataSource {

	private ArrayList       undoTablespaces = null;
	String     currentUndoTablespace = null;
	
	private ResourceBundle msgBundle;	
	String[] units = null;
	String currentunit;
	String origunit;
	boolean smundo = false;
	private int currundotbssize = 0;
	private int currundotbsmaxsize = 0;
	private boolean autoextensible = false;
	

 /*********************************************************
  * This section has declaration of all undo specific
  * min, max etc variables and other public and private
  * constants
  *********************************************************/
    // Total points on graph
    public static final int NUM_POINTS = 5;

    // Public Constants representing the max and avg required undo sizes respectively
    public static final int HIGH_CURVE = 0;
    public static final int LOW_CURVE = 1;

   // Index of the curve that has the hit point
    private int hitpointonCurveIndex = 0;    

    // For setting precision (of 1 places or 2 places etc) on the axis labels
    private DecimalFormat yAxisFormat = null;
        
    // Current retention time (unit is seconds as returned by the database, not converted)
    public int currentRetentionSeconds = 0;	// current undo retention db parameter value (in seconds)
    public int origRetentionSeconds = 0;    // original undo retention db parameter value (in seconds)
    private float requiredTbsSize = 0;     	// The size recommended for current retention (in MB)
    	
    // Rate of undo data generation (in KB per minute)
    private float maxUndoGenRate = 0;		// generation rate required to sustain reqd concurrency level
    private float avgUndoGenRate = 0;		// generation rate required without concurrency constraint

    // Other constants representing the curves used to calculate required undo size
    private float fixedBytes = 0;			// presumably constant content of the undo_tbs datafiles
    
    // Limits (in seconds) of x-values displayed on the graph
    private float xRangeLeft = 0;			// the left most point displayed
    private float xRangeRight = 0;			// the right most point displayed

    // The factor used to divide all x values
    private int xScaleFactor = 1;	
	private String m_currentUndoRetentionString = null;
    private boolean m_unitChanged = false;

    private Hashtable m_errors = new Hashtable();

	// Variables added for RAC
	private boolean m_isRac = false;
	private String  m_instanceName = "";
    private String  m_graphURL = "";

    private static org.apache.log4j.Category m_logger = org.apache.log4j.Category.getInstance("em.db.inst.undo");

	public UndoDataSource(Locale locale) {
		// The message class is loaded once and cached in undoMsgClass, then used only for its name
		// as the bundle base name.
		msgBundle = ResourceBundle.getBundle(
		((undoMsgClass == null ?
		(undoMsgClass = loadClass("oracle.sysman.db.rsc.inst.UndoMsg")) : undoMsgClass)).getName(), locale);
	}

    /*********************************************************************
    // Public methods used to get undo specific min, max etc values
    *********************************************************************/
    public float getAvgUndoGenRate()
    {
    	return this.avgUndoGenRate;
    }
    public String getCurrentUnit()
    {
	return this.currentunit;
    }
    
    public int getCurrUndoTbsSize()
    {
    	return this.currundotbssize;
    }
    
    public int getCurrUndoTbsMaxSize()
    {
    	return this.currundotbsmaxsize;
    }
    
	public boolean isAutoExtensible()
	{
		return this.autoextensible;
	}
    

	public void setCurrentUnit(String unit)
	{

		this.currentunit = unit;
	}

	public String getOriginalUnit()
	{
		return this.origunit;
	}

    public float getMaxUndoGenRate()
    {
    	return this.maxUndoGenRate;
    }
    
    public int getCurrentUndoRetention() {
        if(m_logger.isEnabledFor(org.apache.log4j.Priority.DEBUG))
            m_logger.debug("UndoDataSource.getCurrentUndoRetention(): currentRetentionSeconds: " + currentRetentionSeconds);

		if (getCurrentUnit().equals(msgBundle.getString("UNDO_DAYS")))
        {
            // Integer division truncates: 90000 s in days gives 1.
            int ret = currentRetentionSeconds / (60 * 60 * 24);

            return  ret;
        }
		else if (getCurrentUnit().equals(msgBundle.getString("UNDO_HOURS")))
			return (currentRetentionSeconds / 3600);
		else if (getCurrentUnit().equals(msgBundle.getString("UNDO_MINUTES")))
			return (currentRetentionSeconds / 60);
        else if (getCurrentUnit().equals(msgBundle.getString("UNDO_SECONDS")))
			return (currentRetentionSeconds);
		else
			return(currentRetentionSeconds);
    }

    public void setCurrentUndoRetention(int ret) {
	if (getCurrentUnit().equals(msgBundle.getString("UNDO_DAYS")))
	{
		// For large ret this can overflow int. setCurrentUndoRetentionString checks the limit
		// first with isRetentionTooLarge.
		currentRetentionSeconds = ret * 60 * 60 *24;
	}
	else
		if (getCurrentUnit().equals(msgBundle.getString("UNDO_HOURS")))
	{
		currentRetentionSeconds = ret * 60 * 60;
	}
	else
		if (getCurrentUnit().equals(msgBundle.getString("UNDO_MINUTES")))
	{
		currentRetentionSeconds = ret * 60;
	}
	else
		if (getCurrentUnit().equals(msgBundle.getString("UNDO_SECONDS")))
	{
		currentRetentionSeconds = ret;
	}
	else
	{
		currentRetentionSeconds = ret;
	}

        // The recommendation follows the max curve, regardless of which curve was hit last.
        requiredTbsSize = calcRequiredSpace(currentRetentionSeconds, 0);
        if(m_logger.isEnabledFor(org.apache.log4j.Priority.DEBUG))
        {
            m_logger.debug("UndoDataSource.setCurrentUndoRetention(): ret: " + ret);
            m_logger.debug("UndoDataSource.setCurrentUndoRetention(): requiredTbsSize: " + requiredTbsSize);
        }
    }

    public int getOriginalUndoRetention() {
	if (getOriginalUnit().equals(msgBundle.getString("UNDO_DAYS")))
	{
		return  origRetentionSeconds / (60 * 60 * 24);
	}
	else
		if (getOriginalUnit().equals(msgBundle.getString("UNDO_HOURS")))
	{
		return (origRetentionSeconds / 3600);
	}
	else
		if (getOriginalUnit().equals(msgBundle.getString("UNDO_MINUTES")))
	{
		return (origRetentionSeconds / 60);
	}
	else
		if (getOriginalUnit().equals(msgBundle.getString("UNDO_SECONDS")))
	{
		return (origRetentionSeconds);
	}
	else
		return(origRetentionSeconds);

    }
    
    
    public String getUndoType()
	{
    	if (smundo)
    		return msgBundle.getString("AUTO_UNDO_MGMT");
    	else
    		return msgBundle.getString("RBU_UNDO_MGMT");
	}

	protected ArrayList getUndoTablespaces(EMConnection conn) {

		// Run the query against database to get the list of available undo tablespaces
		ArrayList tablespaces = new ArrayList();

		// The SQL to execute
   		String sqlStr = "SELECT tablespace_name " +
				"FROM dba_tablespaces " +
				"WHERE contents = 'UNDO' " +
				"ORDER BY 1";
                                
   		PreparedStatement stmt = null;
   		ResultSet rs = null;

		try {
			stmt = conn.prepareStatement(sqlStr);
			rs = stmt.executeQuery();
			while (rs.next()) {
				tablespaces.add(rs.getString(1));
			}
		} catch (SQLException sqle) {
		    logStackTrace(sqle);
		} finally {
			try {
				JDBCUtil.close(stmt, rs);
			} catch (Exception e) {
				// ignore
			}
		}
		return tablespaces;
	}

	public String[] getUnits()
	{
		units = new String[4];
		units[0]= msgBundle.getString("UNDO_SECONDS");
		units[1] = msgBundle.getString("UNDO_MINUTES");
		units[2] = msgBundle.getString("UNDO_HOURS");
		units[3]= msgBundle.getString("UNDO_DAYS");
		return units;
	}
        
        public String getCurrUndoTbs()
        {
           return currentUndoTablespace;
        }

	public void populate(EMConnection conn) {
		try {

		// Check whether undo is automatically managed
			String undo_mgt = conn.getDatabaseParameter("undo_management");

            // A null parameter counts as manual (rollback-segment) undo.
            if (undo_mgt != null && undo_mgt.equalsIgnoreCase("AUTO")) {
            	smundo = true;
            }else{
    			smundo = false;
    		}
        	if (smundo)
        	{
            
            // Get the RAC option
            m_isRac       = conn.isOptionSupported((short) 2);   
            m_instanceName = conn.getInstanceName();
                
			// The tablespace list is fetched only once per instance and reused on later populate
			// calls.
			if (null == undoTablespaces) {
				undoTablespaces = getUndoTablespaces(conn);
			}

			// SQL to return the current undo tablespace
			String sqlStr = "SELECT value FROM v$parameter WHERE name = 'undo_tablespace'";

			// Fetch the current undo tablespace
			PreparedStatement stmt = null;
			ResultSet rs = null;

			try {
				stmt = conn.prepareStatement(sqlStr);
				rs = stmt.executeQuery();
				while (rs.next()) {
					currentUndoTablespace = rs.getString(1);
				}
                                // Throws NullPointerException if the parameter row is missing.
                                // populate does not catch this.
                                currentUndoTablespace = currentUndoTablespace.toUpperCase();
				setTbsProperties(conn, currentUndoTablespace);
			} catch (SQLException sqle) {
			     logStackTrace(sqle);
			} finally {
				JDBCUtil.close(stmt, rs);
			}

            if(m_logger.isEnabledFor(org.apache.log4j.Priority.DEBUG))
                m_logger.debug("UndoDataSource.populate(): currentUndoTablespace: " + currentUndoTablespace);
        	}	
            // Fetch current undo retention
			String sqlStr = "SELECT value FROM v$parameter WHERE name = 'undo_retention'";

			// Fetch the current undo retention
			PreparedStatement stmt = null;
			ResultSet rs = null;

			try {
				stmt = conn.prepareStatement(sqlStr);
				rs = stmt.executeQuery();
				while (rs.next()) {
					// Only the last row is kept. A non-numeric value makes the driver throw
					// SQLException, which is caught and leaves the retention at its prior value.
					currentRetentionSeconds = rs.getInt(1);
                }
			} catch (SQLException sqle) {
			  logStackTrace(sqle);
			} finally {
				JDBCUtil.close(stmt, rs);
			}

            if(m_logger.isEnabledFor(org.apache.log4j.Priority.DEBUG))
                m_logger.debug("UndoDataSource.populate(): currentRetentionSeconds: " + currentRetentionSeconds);
            
            this.origRetentionSeconds = currentRetentionSeconds;
			int ret;
		String unit;
		// Picks the largest unit that divides the retention exactly. For example, 7200 s is 2
		// hours and 90 s stays in seconds. A retention of 0 matches days. The value of ret is
		// computed but not stored.
		if ((currentRetentionSeconds % 86400  == 0))
		{
			ret = currentRetentionSeconds/86400;
			unit = msgBundle.getString("UNDO_DAYS") ;
		}
		else if ((currentRetentionSeconds % 3600  == 0))
		{
			ret = currentRetentionSeconds/3600;
			unit = msgBundle.getString("UNDO_HOURS") ;
		}
		else if ((currentRetentionSeconds % 60  == 0))
		{
			ret = currentRetentionSeconds/60;
			unit = msgBundle.getString("UNDO_MINUTES") ;
		}
		else
		{
			ret = currentRetentionSeconds;
			unit = msgBundle.getString("UNDO_SECONDS") ;
		}


			this.currentunit = unit;
			// The original unit is remembered so that revert() can restore it.
			this.origunit = currentunit;
			
			// Graph data exists only for automatic undo management. Under rollback-segment undo,
			// the rates and range stay at their prior values.
			if (smundo){
				initCharts(conn, currentUndoTablespace,currentRetentionSeconds);
				setOriginalHighlightPoint(getHighlightPoint());
			}
		} catch (SQLException sqle) {
		     logStackTrace(sqle);
		 }catch(NumberFormatException nfe) {
		     logStackTrace(nfe);
		 }

	      
  }


    public void populateForRedraw(EMConnection conn) {
        initCharts(conn, currentUndoTablespace, currentRetentionSeconds);
        setOriginalHighlightPoint(getHighlightPoint());
    }

    protected void initCharts(EMConnection conn, String currentUndoTablespace, int currentRetentionSeconds) {
		this.setGraphData(conn, currentUndoTablespace, currentRetentionSeconds);

	}

	public boolean isAdviceAvailable(){
		return true;
	}
	public int getCurveCount(){
		return 2;
	}
	public int getPointCount(int curveIndex){
		return NUM_POINTS;
	}


	public float getCurveX(int curveIndex, int index) {
		// The range of x values is from xRangeLeft to xRangeRight spliced up into 4
		return((xRangeLeft + index *(xRangeRight - xRangeLeft)/4)/xScaleFactor);
	}

	public float calcRequiredSpace(float x, int index){
		float avg;
		if (index == 0){
			avg = maxUndoGenRate;
		} else{
			avg = avgUndoGenRate;
		}

		// Required size in MB: fixedBytes / 1024 gives KB, plus the rate in KB per minute times x
		// seconds / 60, then / 1024 again for MB. For example, fixedBytes 1048576, a rate of 512
		// and x 600 give (1024 + 5120) / 1024 = 6.0 MB.
		return (fixedBytes/1024 + avg * (x/60))/1024;
	}


	public float getCurveY(int lineIndex, int index) {
		// The x value is scaled back to seconds before computing, because calcRequiredSpace
		// expects seconds.
		return(calcRequiredSpace(getCurveX(lineIndex, index) * this.xScaleFactor,lineIndex));
	}

	public Color getCurveColor(int lineIndex) {
		if (lineIndex == HIGH_CURVE)
			return Color.red;
		else
			return Color.blue;
	}

	public Point2D getHighlightPoint() {
		// x is the current retention in display units; y always uses the max-rate curve (index 0).
		return new Point2D.Float((float) (this.currentRetentionSeconds) / this.xScaleFactor, calcRequiredSpace(this.currentRetentionSeconds,0));
                
	}

    public boolean getIsHighlightPointOutOfRange() {

        float scaledRetentionSeconds = (float) (this.currentRetentionSeconds) / this.xScaleFactor;

        // Out of range means the retention lies left of xRangeLeft or right of xRangeRight, both
        // compared in scaled units.
        if ( ! ((scaledRetentionSeconds < (xRangeLeft / xScaleFactor)) ||
                (scaledRetentionSeconds > (xRangeRight / xScaleFactor)) ))
        {
            return false;
        }
        
        return true;
    }


	public void setHitPointonCurve(int index){
		this.hitpointonCurveIndex = index;
	}
	public void setHighlightPoint(float x, float y) {
                // x comes in display units. It is rounded to a whole unit, then converted to
                // seconds. The curve that was hit (set by setHitPointonCurve) picks which rate
                // gives the recommended size.
                if(getCurrentUnit().equals(msgBundle.getString("UNDO_MINUTES")))
                {
                    this.currentRetentionSeconds = Math.round(x);
                    this.currentRetentionSeconds = currentRetentionSeconds * 60;
                    if (this.hitpointonCurveIndex == HIGH_CURVE)
                        this.requiredTbsSize = calcRequiredSpace(this.currentRetentionSeconds, 0);
                    else if (this.hitpointonCurveIndex == LOW_CURVE)
                        this.requiredTbsSize = calcRequiredSpace(this.currentRetentionSeconds, 1);
                }
                else if (getCurrentUnit().equals(msgBundle.getString("UNDO_HOURS")))
                {
                    this.currentRetentionSeconds = Math.round(x);
                    this.currentRetentionSeconds = currentRetentionSeconds * 60 *60;
                    if (this.hitpointonCurveIndex == HIGH_CURVE)
                        this.requiredTbsSize = calcRequiredSpace(this.currentRetentionSeconds, 0);
                    else if (this.hitpointonCurveIndex == LOW_CURVE)
                        this.requiredTbsSize = calcRequiredSpace(this.currentRetentionSeconds, 1);
                }
                
                else if (getCurrentUnit().equals(msgBundle.getString("UNDO_DAYS")))
                {
                    this.currentRetentionSeconds = Math.round(x);
                    this.currentRetentionSeconds = currentRetentionSeconds * 60 * 60 * 24;
                    if (this.hitpointonCurveIndex == HIGH_CURVE)
                        this.requiredTbsSize = calcRequiredSpace(this.currentRetentionSeconds, 0);
                    else if (this.hitpointonCurveIndex == LOW_CURVE)
                        this.requiredTbsSize = calcRequiredSpace(this.currentRetentionSeconds, 1);
                }
                
                else
                {
                    // Seconds, or an unrecognized unit: x is taken as seconds, and the size always
                    // comes from the max curve.
                    this.currentRetentionSeconds = Math.round(x);
                    this.requiredTbsSize = calcRequiredSpace(this.currentRetentionSeconds, 0);
                }
                if(m_logger.isEnabledFor(org.apache.log4j.Priority.DEBUG))
                {
                    m_logger.debug("UndoDataSource.setHighlightPoint(): x: " + x);
                    m_logger.debug("UndoDataSource.setHighlightPoint(): y: " + y);
                    m_logger.debug("UndoDataSource.setHighlightPoint(): requiredTbsSize: " + this.requiredTbsSize);
                }

        

	}
	/**
	 * Applies changes made in data storage of currentRetentionSeconds.
	 * connection passed as a parameter , is to apply changes to database to
	 * actually change the undo retention value
	 */

	public void apply(EMConnection conn)  throws AdminObjectException {

		// The original values are overwritten before the DDL runs. If the statement fails,
		// revert() can no longer restore the prior value.
		this.origRetentionSeconds = this.currentRetentionSeconds;
		this.origunit = currentunit ;
		
		try{
           // The retention goes into the SQL text in seconds. The instance name is quoted into the
           // SID clause.
           String sql = "ALTER SYSTEM SET UNDO_RETENTION = " + this.currentRetentionSeconds;
           if( m_isRac )
               sql = sql + " SID = '" + m_instanceName + "'";
           conn.executeDDL(sql);
	} catch (SQLException e) {
		logStackTrace(e);
		throw new AdminObjectException(e.getMessage());
	}
      }

	/**
		* Just reverts changes in data storage of currentRetentionSeconds
		* to the originally stored value.
	 */

	public void revert() {
		this.currentRetentionSeconds = this.origRetentionSeconds;
		this.currentunit = this.origunit;
	}
	  /*********************************************************************
    //Methods required by data source
    /*********************************************************************/

    public Color getHighlightColor() {
		return Color.magenta;
    }

    public Format getXAxisFormat() {
        return new DecimalFormat("####.#");
    }

    public Format getYAxisFormat() {
		return yAxisFormat;
    }



    public String getChartTitle() {
        return null;
    }

    public String getXAxisTitle() {
        return MessageFormat.format(msgBundle.getString("UNDO_XAXIS_TITLE"), new Object[] {getUnitsName()});
	}

    public String getYAxisTitle() {
        return msgBundle.getString("UNDO_YAXIS_TITLE");
    }

	public String getCurveLegend(int curveIndex){
		if (curveIndex ==HIGH_CURVE)
			return msgBundle.getString("UNDO_HIGH_CURVE_LEGEND");
		else
			return msgBundle.getString("UNDO_AVG_CURVE_LEGEND");
	}

    // The x,y  points depend on retention time, tablespace values; hence this method populates the data storage for this graph data.
    public void setGraphData(EMConnection conn, String currentTbs, int currRetentionSec) {

        int totaldatafiles = 0;
		int maxconcurrency = 0;
		int tbsblksize = 0;
		int maxundoblocks = 0;
		float avgundoblocks = 0;

		if(m_logger.isEnabledFor(org.apache.log4j.Priority.DEBUG))
        {
            m_logger.debug("UndoDataSource.setGraphData(): currentUndoTablespace: " + currentTbs);
            m_logger.debug("UndoDataSource.setGraphData(): currentUndoRetentionSeconds: " + currRetentionSec);
        }
      
		//get total datafiles of the tablespace
		String sqlStr = "SELECT count(*) FROM sys.dba_data_files WHERE tablespace_name = ?";
                

    	// Fetch the total datafiles
		PreparedStatement stmt = null;
		ResultSet rs = null;

		try {
			stmt = conn.prepareStatement(sqlStr);
			stmt.setString(1, currentTbs);
			rs = stmt.executeQuery();
			while (rs.next()) {
				totaldatafiles = rs.getInt(1);
			}

		} catch (SQLException sqle) {
				logStackTrace(sqle);
		} finally {
			try {
				JDBCUtil.close(stmt, rs);
			} catch (Exception e) {
				// ignore
			}
		}

		//get currundotbssize of the tablespace
		String sqlStrtbssize= "SELECT sum(bytes)/1024/1024 FROM sys.dba_data_files WHERE tablespace_name = ?"
        	+ " group by tablespace_name" ;

    	// Fetch the current undo tablespace size

		try {
			stmt = conn.prepareStatement(sqlStrtbssize);
			stmt.setString(1, currentTbs);
			rs = stmt.executeQuery();
			while (rs.next()) {
				// The size is summed in MB and truncated to int.
				currundotbssize = rs.getInt(1);
			}

		} catch (SQLException sqle) {
				logStackTrace(sqle);
		} finally {
			JDBCUtil.close(stmt, rs);
		}
		setTbsProperties(conn,currentTbs);
		

		//get block size of the tablespace
		String sqlblkStr = "SELECT block_size FROM sys.dba_tablespaces WHERE tablespace_name = ?";
                

		try {
			stmt = conn.prepareStatement(sqlblkStr);
			stmt.setString(1, currentTbs);
			rs = stmt.executeQuery();
			while (rs.next()) {
				// Block size is read as text and parsed. A non-numeric value throws
				// NumberFormatException, which populate catches.
				tbsblksize = Integer.parseInt(rs.getString(1));
			}

		} catch (SQLException sqle) {
			logStackTrace(sqle);
		} finally {
			try {
				JDBCUtil.close(stmt, rs);
			} catch (Exception e) {
				// ignore
			}
		}

		//fetch the max and avg undo blocks per minute from v$undostat
		String sqlundostatStr = "SELECT max(maxconcurrency), max(undoblks), avg(undoblks) FROM v$undostat";
								 
    	
		try {
			   stmt = conn.prepareStatement(sqlundostatStr);
			   rs = stmt.executeQuery();
			   // Only one aggregate row comes back. If the view is empty, the aggregates are null,
			   // getInt/getFloat give 0, and both rates become 0.
			   while (rs.next()) {
					maxconcurrency = rs.getInt(1);
					maxundoblocks = rs.getInt(2);
					avgundoblocks = rs.getFloat(3);
					
					//compute max and avg undo data generation rates in KB per min
					this.maxUndoGenRate = Math.round((maxundoblocks * tbsblksize/10f)/1024f * 10f)/10f ;
			   		this.avgUndoGenRate = Math.round(avgundoblocks * tbsblksize /10f / 1024f * 10f)/10f;
			   }

			} catch (SQLException sqle) {
				logStackTrace(sqle);
			} finally {
				try {
					JDBCUtil.close(stmt, rs);
				} catch (Exception e) {
					// ignore
				}
		    }

		// Fixed part: 65536 bytes per datafile plus 1.1 blocks for each concurrent transaction at
		// peak. For example, 2 files, maxconcurrency 10 and 8192-byte blocks give 131072 + 90112 =
		// 221184 bytes.
		fixedBytes = totaldatafiles * 65536f + maxconcurrency * 1.1f * tbsblksize ;
		// The x range runs from a quarter of the retention to retention plus twice that span. For
		// example, 3600 s gives 900 .. 3600 + 2 * 2700 = 9000. These use the field, not the
		// currRetentionSec parameter.
		this.xRangeLeft = currentRetentionSeconds / 4f;
		this.xRangeRight = currentRetentionSeconds + 2f * (currentRetentionSeconds - xRangeLeft);
		// Floor on the right edge, so that a small or zero retention still gives a visible range.
		if (xRangeRight < 540f)
			xRangeRight = 540f;
		// This runs after the range is set, so the scale reflects the unit chosen in populate or
		// by the user. The graph then shows x values divided by this factor.
		this.xScaleFactor = getScaleForAdvisorGraph();

		float tempmaxRequiredTbsSize = calcRequiredSpace(currentRetentionSeconds,0);
		   
		this.requiredTbsSize = tempmaxRequiredTbsSize;
		
		if (tempmaxRequiredTbsSize < 0.1f)
        	yAxisFormat = new DecimalFormat("#0.000");	// show values for 3 places of decimal
		else if (tempmaxRequiredTbsSize < 1f)
        	yAxisFormat = new DecimalFormat("#0.00");	// show values for 2 places of decimal
		else if (tempmaxRequiredTbsSize < 10f)
        	yAxisFormat = new DecimalFormat("#0.0");	// show values for 1 place of decimal
		else
        	yAxisFormat = new DecimalFormat("#0");	// show rounded up decimal value thats equivalent to integer
    }

    public String getHighlightPointLegend() {
        return msgBundle.getString("UNDO_HIGHLTPT_LEGEND");
    }

    public String getToolTip(int lineIndex, float x, float y) {

        StringBuffer xValue = new StringBuffer();
		getXAxisFormat().format(new Double(x), xValue, new FieldPosition(0));
		xValue.append(" ").append(getUnitsName());
		StringBuffer yValue = new StringBuffer();
		// The absolute value is taken so the tooltip never shows a negative size.
		getYAxisFormat().format(new Double(Math.abs(y)), yValue, new FieldPosition(0));
        String fmt;
        if (lineIndex == HIGH_CURVE)
        	fmt =  msgBundle.getString("UNDO_TOOLTIP_FMT_MAX");
        else
        	fmt = msgBundle.getString("UNDO_TOOLTIP_FMT_AVG");

		Object[] fmtArgs = {xValue, yValue};
        return MessageFormat.format(fmt, fmtArgs);
    }

	public String getUnitsName()
	{
		String unitsName = "";
	    // Maps the scale factor back to a unit label. Any other factor is logged and gives an
	    // empty label.
	    switch (xScaleFactor) {

		case 1:
	        	unitsName = msgBundle.getString("UNDO_SECONDS");
			break;
		case 60:
	        	unitsName = msgBundle.getString("UNDO_MINUTES");
			break;
		case 3600:
	        	unitsName = msgBundle.getString("UNDO_HOURS");
			break;

		case 86400:
	        	unitsName = msgBundle.getString("UNDO_DAYS");
			break;

		default:
                    m_logger.error( "UndoGraph.getUnitsName() : invalid xScaleFactor: " + xScaleFactor );
                    return "";
            }
		return unitsName;
	}

	public float getRequiredTbsSize() {

            if(m_logger.isEnabledFor(org.apache.log4j.Priority.DEBUG))
                m_logger.debug("UndoDataSource.getRequiredTbsSize(): requiredTbsSize: " + this.requiredTbsSize);

		return requiredTbsSize;
	}
	public void setRequiredUndoSize(float requiredtbssize) {

		this.requiredTbsSize = requiredtbssize;
	}

    private void logStackTrace(Throwable t) {
        // The full trace is kept both in the log and in the error table for the UI. A later error
        // overwrites the earlier mainText.
        StringWriter sw = new StringWriter(1000);
        t.printStackTrace(new PrintWriter(sw));
        m_logger.error(sw.toString());
        m_errors.put("titleText",msgBundle.getString("UNDO_ERROR"));
        m_errors.put("mainText",sw.toString());
    }

    public Hashtable getErrorHash() {
        // Returns a copy, so callers cannot change the stored errors.
        return new Hashtable(m_errors);
    }

    public void resetErrorHash() {
        m_errors.clear();
    }

	private void setTbsProperties(EMConnection conn, String currentUndoTablespace ) {
		//initialize autoextensible and maxtbs size
		
		String sqlStr = "SELECT autoextensible,maxbytes/1024/1024 FROM sys.dba_data_files WHERE tablespace_name = ?";
		PreparedStatement stmt = null;
		ResultSet rs = null;

		try {
			stmt = conn.prepareStatement(sqlStr);
			stmt.setString(1, currentUndoTablespace);
			rs = stmt.executeQuery();
			// Only autoextensible files add to the max size. The sum and the flag are reset on
			// each call, because setGraphData calls this again after populate.
			this.autoextensible = false;
			this.currundotbsmaxsize = 0;
			while (rs.next()) {
				if ((rs.getString(1)).equalsIgnoreCase("YES"))
					{
					this.autoextensible = true;
					this.currundotbsmaxsize = this.currundotbsmaxsize + rs.getInt(2);
					} 
				}

		} catch (SQLException sqle) {
				logStackTrace(sqle);
		} finally {
			JDBCUtil.close(stmt, rs);
		}	
		
	}

	public void setCurrentUndoRetentionString( String r, Hashtable errorHash, Hashtable retMsgHash ) {
	    try {
    	   if( r == null || r.equals( "" ) ) {	//empty string	
    	   	this.m_currentUndoRetentionString = "";
    	   	errorHash.put( "titleText", msgBundle.getString( "UNDO_ERROR" ) );
    	    errorHash.put( "mainText", msgBundle.getString( "RETENTION_EMPTY" ) );
    	    retMsgHash.put( "retMsgType", "error" );	    
    	    retMsgHash.put( "retMsg" , msgBundle.getString( "RETENTION_EMPTY" ) );
    	    return;
    	   }
           // The raw text is kept before validation, so a bad entry can be shown back to the user.
           this.m_currentUndoRetentionString = r;
           long ret = Long.parseLong( r );
           // ret times seconds per unit must fit an int, because it is later stored as int
           // seconds. For example, 25000 days is 2160000000 s, which is too large.
           if( ret < 0 || this.isRetentionTooLarge( ret ) ) {             	
              errorHash.put( "titleText", msgBundle.getString( "UNDO_ERROR" ) );
              retMsgHash.put( "retMsgType", "error" );
              if( ret < 0 ) {
                errorHash.put( "mainText", msgBundle.getString( "RETENTION_NEGATIVE" ) );
      	        retMsgHash.put( "retMsg", msgBundle.getString( "RETENTION_NEGATIVE" ) );
      	      }
      	      else {
        	    errorHash.put( "mainText", msgBundle.getString( "RETENTION_INPUT_TOO_LARGE" ) );
      	        retMsgHash.put( "retMsg", msgBundle.getString( "RETENTION_INPUT_TOO_LARGE" ) );      	        
              }
              return;
          }  	                 	                    
          this.setCurrentUndoRetention( (int)ret );
        }
        catch( NumberFormatException nfe ) {
          errorHash.put( "titleText", msgBundle.getString( "UNDO_ERROR" ) );  	
          errorHash.put( "mainText", msgBundle.getString( "RETENTION_FORMAT_ERROR" ) );
          retMsgHash.put( "retMsgType", "error" );
	      retMsgHash.put( "retMsg", msgBundle.getString( "RETENTION_FORMAT_ERROR" ) );
        }	    
    } 
    
    public String getCurrentUndoRetentionString() {
      if( this.m_currentUndoRetentionString == null ) {
          return String.valueOf( this.getCurrentUndoRetention() );	
      }   
      return this.m_currentUndoRetentionString;
    }
    
    //checks whether the value of retention passed to it is not exceeding max value of int after
    //multiplying with the scale factor.
    public boolean isRetentionTooLarge( long ret ) {
      // Works in long, so the product itself cannot overflow for a user-typed value.
      long val = ret * this.getScaleForAdvisorGraph();
      boolean result = false;
      if( val > Integer.MAX_VALUE ) {
      	result = true;
      }
      return result;	
    }
        
    // Determines the scale factor (seconds per unit) for the current unit
    private int getScaleForAdvisorGraph() {
        int returnval = 1;
        if (getCurrentUnit().equals(msgBundle.getString("UNDO_DAYS")))
            returnval = 60*60*24;
        else if (getCurrentUnit().equals(msgBundle.getString("UNDO_HOURS")))
           returnval = 60*60;
        else if (getCurrentUnit().equals(msgBundle.getString("UNDO_MINUTES"))) {
           returnval = 60;
        }
        return returnval;        
    }

    public void setUnitChanged(boolean m_unitChanged) {
    	this.m_unitChanged = m_unitChanged;
    }

    public boolean getUnitChanged() {
    	return m_unitChanged;
    }

    public String getLabelCurrentUndoRetention(){
      return MessageFormat.format( msgBundle.getString("UNDO_XAXIS_TITLE"),new Object[]{ getCurrentUnit() } );  	
    }
    
    //following method determines the real time value of undo retention period 
    //and returns it
    public String getRealCurrentUndoRetention() {
      int val = this.getScaleForAdvisorGraph();
      // Integer division happens before Math.round, so the result truncates. For example, 5400 s
      // in hours gives 1.
      return String.valueOf( Math.round( this.origRetentionSeconds / val ) );
    
    }
    
    public String getRequiredTbsSizeForCurrentUndoRetention() {
      float t = this.calcRequiredSpace( this.origRetentionSeconds, 0 );
      // Rounds to one decimal place of MB, based on the original retention.
      return String.valueOf( Math.round( t * 10 ) / 10f ); 
    }
	public boolean isRAC(){
		return this.m_isRac;
	}
	public String getInstanceName(){
		return this.m_instanceName;
	}
    public String getUndoGraphURL() {
        return m_graphURL;
    }
    public void setUndoGraphURL(String m_graphURL) {
        this.m_graphURL = m_graphURL;
    }
    // Loads a class by name, rethrowing a missing class as NoClassDefFoundError
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch(ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
	static Class undoMsgClass;

}
