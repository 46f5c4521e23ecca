/*
 * Loads one metric column of one target from AWR through an AWRAgentQuery and reduces it to a
 * single summary point. init passes the request parameters to the base bean and opens the query.
 * populate runs the base population, then queries either a named period or, for the custom period,
 * explicit start and end hours formatted by getTimestampAsString. The inner PointData reads the
 * same query's rows to give the overall average, minimum and maximum, plus the latest value and
 * time. close releases the base resources and then the query.
 */
package oracle.sysman.dbTarget.db.console.databeans;

import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.dbTarget.db.emSDKOverride.page.mtrx.DatabeanBase;
import oracle.sysman.dbTarget.db.emSDKOverride.page.mtrx.DetailBaseDB;
import oracle.sysman.dbTarget.db.emSDKOverride.page.mtrx.GetDataException;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.MetricGetException;
import oracle.sysman.emSDK.emd.comm.NoSuchMetricException;
import oracle.sysman.emSDK.emd.comm.NoSuchTargetException;
import oracle.sysman.emSDK.util.jdk.NLSUtil;

import org.apache.log4j.Category;

/**
 * Container class for detailed (time series) metric data from a single target
 */
public class DetailAwrDB extends DetailBaseDB 
{
    private static final org.apache.log4j.Category m_log = org.apache.log4j.Category.getInstance(DetailAwrDB.class);

    /**
     * Query source shared with PointData. It is created in init, so populate, close and every
     * point read need init to have run first.
     */
    AWRAgentQuery m_agent;
    Locale locale;
    /**
     * Set only by getPointData. The outer getLatestValue and getLatestTime read it, so they need
     * getPointData to have been called first.
     */
    PointData m_pd;

    public DetailAwrDB()
    {
       super();
    } 
    public void init(ServletContext context, HttpServletRequest request,
	                 String targetName, String targetType, String metricName, String metricColumn,
			         String keyValue, int timePeriod, String keyName,
			         int mode, Timestamp startDateTime, Timestamp endDateTime)
    {
         super.init(context, request, targetName, targetType, metricName, metricColumn,
                   keyValue, timePeriod, keyName, mode, startDateTime, endDateTime );

        m_agent       = new AWRAgentQuery(context, request, targetName, targetType );
        if(m_log.isDebugEnabled() )
        {
          m_log.debug("inside DetailAwrDB:init");
          m_log.debug("m_startDateTime : "+ super.getStartDateTime());
          m_log.debug("m_endDateTime : "+ super.getEndDateTime());
          m_log.debug("m_mode : "+ super.getMode());
        }

        NLSUtil.getClientLocale(request);
    }

    public boolean populate() throws GetDataException
    {
		if (m_log.isDebugEnabled()) {
			m_log.debug("Populating databean from AWR");
		}

		int count = 0;
        String startDateStr=null;
        String endDateStr=null;
        // Both bounds are formatted before super.populate, from the times given to init. A null
        // bound becomes a null string.
        startDateStr=getTimestampAsString(super.getStartDateTime());
        endDateStr=getTimestampAsString(super.getEndDateTime());
		try {

			// If the base population reports false, no AWR query is run and false is passed on to
			// the caller.
			boolean rv = super.populate();
			if(!rv)
				return rv;

            // The bean's time-period code is mapped to an AWR period name. Only AWR_CUSTOM sends
            // explicit bounds with the query.
            String awrPeriod = DatabeanUtil.BeanPeriodToAwrPeriod( super.getTimePeriod() );
            if("AWR_CUSTOM".equals( awrPeriod ) )
            {
              if(m_log.isDebugEnabled() )
              {
		  		m_log.debug("Custom awrPeriod:= "+awrPeriod);
              }
                //call execute query with enddate and startdate 
                m_agent.executeQuery( super.getMetricName(),
                                  super.getMetricColumn(),
                                  super.getKeyValue(),
                                  awrPeriod,
                                  startDateStr,
                                  endDateStr
                   );
            }
            else
            {
              if(m_log.isDebugEnabled() )
              {
		  		m_log.debug("awrPeriod:= "+awrPeriod);
              }
                //call execute query without enddate and startdate
                m_agent.executeQuery(  super.getMetricName(),
                       super.getMetricColumn(),
                       super.getKeyValue(),
                       awrPeriod
                 );
            }
		} catch (NoSuchTargetException e) {
			// Each failure is recorded on the bean before it is wrapped, so callers can see both
			// the stored exception and the thrown GetDataException.
			setException(e);
			throw new GetDataException(e);
		} catch (NoSuchMetricException e) {
			setException(e);
			throw new GetDataException(e);
		} catch (MetricGetException e) {
			setException(e);
			throw new GetDataException(e);
		} catch (CommException e) {
			setException(e);
			throw new GetDataException(e);
		}
		return true;
	}

    public String getLatestValue()
    {
        return m_pd.getLatestValue();
    }

    public java.sql.Timestamp getLatestTime()
    {
        return m_pd.getLatestTime();
    }

    public void close()
    {
        super.close();
        m_agent.close();
    }
    
    public DetailBaseDB.PointData getPointData()
    {
       m_pd = new PointData( this );
       return m_pd;

    }
    /**
     * Formats the time as day/month/year hour in the default Calendar time zone, without zero
     * padding and with minutes and seconds dropped. For example, day 7, Calendar.MONTH 0 and hour
     * 9 give "7/1/", then the year, then " 9". Returns null for a null timestamp.
     */
    public String getTimestampAsString(Timestamp timestamp )
    {
        String dateStr = null;
        String ddStr = null;
        String MMStr = null;
        String yyyyStr = null;
        String HStr = null;
    
        if(timestamp != null)
        {
             Calendar cal = Calendar.getInstance();
             cal.setTime(new Date(timestamp.getTime()));
   
             HStr = String.valueOf(cal.get(Calendar.HOUR_OF_DAY ) );
             yyyyStr = String.valueOf(cal.get(Calendar.YEAR ) );
             // Calendar.MONTH is zero-based, hence the +1.
             MMStr = String.valueOf(cal.get(Calendar.MONTH) + 1);
             ddStr = String.valueOf(cal.get(Calendar.DATE ));
             dateStr = ddStr+"/"+MMStr+"/"+yyyyStr+" "+HStr;
        }
        if(m_log.isDebugEnabled() )
        {
            m_log.debug("inside DetailAwrDB:getTimestampAsString");
            m_log.debug("timestamp : "+ timestamp);
            m_log.debug("ddStr : "+ ddStr);
            m_log.debug("MMStr : "+ MMStr);
            m_log.debug("yyyyStr : "+ yyyyStr);
            m_log.debug("HStr : "+ HStr);
            m_log.debug("dateStr : "+ dateStr);
        
        }
        return dateStr;
    }

    /**
     * Presents the whole query result as one point. nextNumeric yields that point once, and the
     * summary fields hold values computed over all rows.
     */
    public class PointData extends DetailBaseDB.PointData
    {
        /**
         * Kept from the constructor, but the row reads below go through the enclosing bean's
         * m_agent. getPointData passes this, so both refer to the same bean.
         */
        DetailAwrDB m_parent;
        int      m_rowPos;

        String m_avgValue;
        String m_minValue;
        String m_maxValue;

        public PointData( DetailAwrDB parent )
        {
            m_parent = parent;
            m_rowPos = -1;
        }

        /**
         * Takes the smallest row minimum, the largest row maximum and the unweighted mean of the
         * row averages. For example, rows with avg 2 and 4, min 1 and 3, and max 5 and 6 give avg
         * 3, min 1 and max 6. There must be at least one row, since the mean divides by numRows.
         */
        void calculate()
        {
            double avgValue = 0.0;
            double minValue = 0.0;
            double maxValue = 0.0;
            double avgTotal = 0.0;

            int numRows = m_agent.numRows();

            for( int row=0; row < numRows; row++ )
            {
                double rowMin = Double.valueOf( m_agent.getMetricMinValue( row ) ).doubleValue();
                double rowMax = Double.valueOf( m_agent.getMetricMaxValue( row ) ).doubleValue();
                avgValue = Double.valueOf( m_agent.getMetricAvgValue( row ) ).doubleValue();

                // The first row seeds the extremes, so no sentinel starting values are needed.
                if( row == 0 )
                {
                    minValue = rowMin;
                    maxValue = rowMax;
                }
                else
                {
                    if( rowMin < minValue )
                        minValue = rowMin;
                    if( rowMax > maxValue )
                        maxValue = rowMax;
                }

                avgTotal += avgValue;
            }

            m_avgValue = DatabeanBase.doubleToString( avgTotal / numRows );
            m_minValue = DatabeanBase.doubleToString( minValue );
            m_maxValue = DatabeanBase.doubleToString( maxValue );

        }  

        /**
         * Only the first call returns true, and it computes the summary only when rows exist. With
         * no rows, avg, min and max stay null.
         */
        public boolean nextNumeric()
        {
            m_rowPos++;
            if( m_rowPos == 0 && m_agent.numRows() > 0 )
                calculate();
            return m_rowPos < 1;
        }

        public String getLatestValue()
        {
            if( m_agent.numRows() == 0 )
                return null;
                
            // Treats the last row returned by the query as the latest and reports that row's
            // average.
            return DatabeanBase.doubleToString( m_agent.getMetricAvgValue( m_agent.numRows() - 1 ) );
        }

        public java.sql.Timestamp getLatestTime() 
        {
            if( m_agent.numRows() == 0 )
                return null;
                
            return m_agent.getTimeValue( m_agent.numRows() - 1 );
        }

        public String getAvgValue() 
        {
            return m_avgValue;
        }

        public String getMinValue() 
        {
            return m_minValue;
        }

        public String getMaxValue() 
        {
            return m_maxValue;
        }

        /* Not supported */
        public boolean nextString()
        {
            // String series are never produced, so string iteration ends at once and the string
            // getters return null.
            m_log.error( "AWR does not support String data");
            return false;
        }

        public String getStringValue()
        {
            m_log.error( "AWR does not support String data");
            return null;
        }

        public java.sql.Timestamp getStringTimestamp()
        {
            m_log.error( "AWR does not support String data");
            return null;
        }

        public void close()
        {
        
        }
    }

}
