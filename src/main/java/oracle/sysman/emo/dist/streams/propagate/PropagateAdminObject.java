/*
 * Loads and caches the details, statistics and schedule of one named propagation, fetching each
 * through the shared PropagateCommandHandler over the object's EM connection and keeping the bean
 * after the first load. Beans are built from getName(), and stats beans also take the locale, so
 * both should be set before use. updatePropagateSchedule reloads the schedule, compares it with
 * the requested values and calls the handler only when they differ. commit and initializeAll are
 * empty.
 */
package oracle.sysman.emo.dist.streams.propagate;

import java.util.Locale;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emo.adm.DBObject;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.emo.adm.EMObjectSQLGenerator;

import org.apache.log4j.Category;

/**
 * Class to keep Propagate Details related data
 */

public class PropagateAdminObject extends DBObject   {

	private static final Category s_log = Category.getInstance("emo.streams");
	
	private PropagateInitializer initializer = null;
	private PropagateSQLGenerator generator = null;
	private PropagateDetailsBean detailsBean = null;
	private PropagateStatsBean statsBean = null;	
	private PropagateStatsBean statsBeanBuffQ = null;	
	private PropagateStatsBean statsBeanPersQ = null;	
	private PropagateScheduleBean scheduleBean = null;	
	private PropagateCommandHandler handler = null;
	private ObjectsUIDataSource ds = null;
	
	private String name = null;
	private Locale locale = null;	
	
	protected static final String VIEW_STATS = "viewStatistics";
	protected static final String VIEW_STATS_PERSQ = "viewStatsPersQ";	
	protected static final String VIEW_STATS_BUFFQ = "viewStatsBuffQ";		

	/**
	 * Method retrieves the Propagate details
	 */
	public PropagateDetailsBean getPropagateDetailsBean()
	{

		// Loaded once; if population throws AdminObjectException the error is only logged, and the
		// partly filled bean is still cached and returned, so later calls do not retry.
		if (detailsBean == null)
		{
			try
			{

				this.detailsBean = new PropagateDetailsBean(this.getName());
				if (handler == null)
				{
					handler = PropagateCommandHandler.getInstance();
				}
				handler.populatePropagateDetails(getEMConnection(), detailsBean);
			} catch(AdminObjectException e)
			{
				if(s_log.isDebugEnabled())
				{
					s_log.debug("AdminObjectException in getPropagateDetailsBean method");
				}
				
			}
		}
		return detailsBean;
	}
	
	/**
	 * Method retrieves the Propagate stats
	 */
	public PropagateStatsBean getPropagateStatsBean(String viewName) throws 
			AdminObjectException
	{
		if (handler == null)
		{
			handler = PropagateCommandHandler.getInstance();
		}
	
		// Each of the three views keeps its own cached bean, loaded with a queue type of null,
		// "buffered" or "persistent"; any other view name returns null, and a null view name
		// throws NullPointerException.
		if (viewName.equals(VIEW_STATS)) 
		{
			if (statsBean == null)
			{
				this.statsBean = new PropagateStatsBean(this.getName());
				statsBean.setLocale(this.locale);
				handler.populatePropagateStats(getEMConnection(), statsBean, null);
			}
			
			// Reapplied on every call so a later setLocale reaches a cached bean.
			statsBean.setLocale(this.locale);
			return statsBean;	
		} else if (viewName.equals(VIEW_STATS_BUFFQ)) 
		{
			if (statsBeanBuffQ == null)
			{
				this.statsBeanBuffQ = new PropagateStatsBean(this.getName());
				statsBeanBuffQ.setLocale(this.locale);
				handler.populatePropagateStats(getEMConnection(), statsBeanBuffQ, "buffered");
			}
			
			statsBeanBuffQ.setLocale(this.locale);
			return statsBeanBuffQ;	
		} else if (viewName.equals(VIEW_STATS_PERSQ))
		{
			if (statsBeanPersQ == null)
			{
				this.statsBeanPersQ = new PropagateStatsBean(this.getName());
				statsBeanPersQ.setLocale(this.locale);
				handler.populatePropagateStats(getEMConnection(), statsBeanPersQ, "persistent");
			}
			
			statsBeanPersQ.setLocale(this.locale);
			return statsBeanPersQ;	
		}
		else
		{
			return null;
		}
	}
	
	/**
	 * Method refreshes the stats bean
	 */
	public void refreshStatsBean(String viewName) throws 
		AdminObjectException
	{
		String queueType = null;
		// Maps the view name to the same queue type getPropagateStatsBean uses; VIEW_STATS and
		// unknown names leave it null.
		if (viewName.equals(VIEW_STATS_BUFFQ))
		{
			queueType = "buffered";
		}
		if (viewName.equals(VIEW_STATS_PERSQ))
		{
			queueType = "persistent";
		}
		
		// On a view's first refresh getPropagateStatsBean already loads the new bean, so the
		// handler fills it twice.
		handler.populatePropagateStats(getEMConnection(), 
							getPropagateStatsBean(viewName), queueType);
	}
	
	public PropagateScheduleBean getPropagateScheduleBean() throws 
			AdminObjectException
	{
		if (scheduleBean == null)
		{
			// The field is assigned before refreshScheduleBean runs, so that call takes its
			// populate branch instead of calling back here; in the other order the two methods
			// would recurse without end.
			this.scheduleBean = new PropagateScheduleBean(this.getName());
			refreshScheduleBean();
		}
		return scheduleBean;
	}
	
	public void refreshScheduleBean()
	throws 
		AdminObjectException
	{
		try
		{
			if (handler == null)
			{
				handler = PropagateCommandHandler.getInstance(); 
			}
			// Reached only before any bean exists; getPropagateScheduleBean creates it and calls
			// back, landing in the else branch.
			if (scheduleBean == null) //no data stored, do populate
			{
				getPropagateScheduleBean();
			}
			else
			{
				handler.populateScheduleBean(getEMConnection(), scheduleBean);
			}
		} catch (Exception e)
		{
			if (s_log.isDebugEnabled()) 
			{
				s_log.debug("Exception in getPropagateScheduleBean method : " + 
						e);
			}
			// Every failure, checked or unchecked, is rethrown as AdminObjectException carrying
			// only the original message.
			throw new AdminObjectException(e.getMessage());
		} 
	}
	
	/*
	 * Constructor
	 */
	public PropagateAdminObject()   {
		super();
		setCurrentAttributes(new PropagateAttributes());
		setOriginalAttributes(new PropagateAttributes());
		handler = PropagateCommandHandler.getInstance();
	}
	/**
	 * Sets the name of the object to be modified
	 * @param name
	 */
	public void setName(String name)    {
		this.name = name;
	}
	/**
	 * Returns name of admin object
	 */
	public String getName()   {
		return this.name;
	}
	/**
	 * Does nothing for this object.
	 * @throws AdminObjectException
	 */
	public void commit()
	throws AdminObjectException   {
		
	}
	public void initializeAll()
	throws AdminObjectException   {
	}
	/**
	 * get the SQL Genreator of the Object
	 */
	public EMObjectSQLGenerator getSQLGenerator()   {
		//if already exsists then return the handle
		if(generator!=null)
		return generator; 
		else 
		{
			generator = PropagateSQLGenerator.getInstance();
			return generator;
		}
	}
	/**
	 * Get the Initializer of the Object
	 */
	public EMObjectInitializer getInitializer()  
	{
		//if already exsists then return the handle
		if(initializer!=null)
		return initializer;
		else
		{
			initializer = PropagateInitializer.getInstance(); 
			return initializer;
		}
	}
		
	public ObjectsUIDataSource getDataSource()
	{
		if (ds == null)
		{
			// Needs getPropagateDetailsBean or populateSearchData to have loaded detailsBean
			// first; the returned source is then cached for later calls.
			ds = detailsBean.getDataSource();
		}
		return ds;
	}
	
	public void populateSearchData(String searchType, String searchText)
	{
		if (s_log.isDebugEnabled())
		{
			s_log.debug("PropagateAdminObject.populateSearchData -> IN\n");
		}
		
		try
		{
			if (detailsBean == null)
			{
				detailsBean = getPropagateDetailsBean();
			}
			// The handler writes the search results into the cached details bean; an
			// AdminObjectException is logged at debug level and not passed on.
			handler.populateSearchData(searchType, searchText, getEMConnection(), detailsBean);
		}
		catch(AdminObjectException e)
		{
			if (s_log.isDebugEnabled())
			{
				s_log.debug("CaptureAdminObject.populateCaptureDetailsBean() -> " + 
					"Exception : " + e.toString());
			}
		}
	}
	
	public boolean updatePropagateSchedule(String startMode,
			String startTime,
			String startDate,
			String stopMode,
			String stopTime,
			String stopDate) throws AdminObjectException
	{
		// Reloads first so the comparison uses current values.
		refreshScheduleBean();
		//check changes
		boolean changes = false;
		// startMode is checked against the current status, stopMode against the duration, stopTime
		// against the next time and stopDate against the latency; startTime and startDate take no
		// part, so a call differing only in those returns false without updating.
		if (!scheduleBean.getCurrentStatus().equals(startMode))
		{
			changes = true;
		}
		if (!scheduleBean.getDuration().equals(stopMode))
		{
			changes = true;
		}
		if (!scheduleBean.getNextTime().equals(stopTime))
		{
			changes = true;
		}
		if (!scheduleBean.getLatency().equals(stopDate))
		{
			changes = true;
		}
		
		//do update
		if (changes)
		{
			try
			{
				handler.updatePropagateSchedule(getEMConnection(), scheduleBean, startMode,
					startTime, startDate, stopMode, stopTime, stopDate);
			}
			catch (Exception e)
			{
				throw new AdminObjectException(e.toString());
			}
		}
		// True means the handler was asked to update; any error it raised arrives as
		// AdminObjectException built from its toString().
		return changes;
	}
	
	public Locale getLocale()
	{
		return locale;
	}
	
	public void setLocale(Locale locale)
	{
		this.locale = locale;
	}
}
