/*
 * Links capture UI pages to CaptureCommandHandler. It keeps a details bean and a stats bean, fills
 * them through the handler using the EM connection and context, and rethrows any failure as
 * AdminObjectException carrying the original exception text. Searches pick one of four SQL
 * statements from commandSQL by search type. They put captureName, searchType and searchString
 * into the context and load the rows into the details bean's ObjectsDataSource. Details, start,
 * stop and status all read the "captureName" context attribute, so it must be set first.
 */
package oracle.sysman.emo.dist.streams.capture;

import java.util.Hashtable;
import java.util.Locale;
import java.util.Vector;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emo.adm.DBObject;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.emo.adm.EMObjectSQLGenerator;

import org.apache.log4j.Category;

/**
 * This class is for coordinating between UI components & Command Handlers.
 */
public class CaptureAdminObject extends DBObject {
	/**
	 * Created once, but repopulated from the database on every getCaptureDetailsBean call.
	 */
	private CaptureDetailsBean captureBean = null;
	/**
	 * Populated only when first created. refreshStatsBean is the way to reload it afterwards.
	 */
	private CaptureStatsBean statsBean = null;
	private CaptureInitializer captureInitializer = null;
	private CaptureCommandHandler commandHandler = null;
	private static Category s_log = Category
			.getInstance("eml.streams.capture");

	/**
	 * Maps a search-type key ("RULE_TYPE", "CHANGE_TYPE", "PVE", "NVE") to SQL with "?"
	 * placeholders. The command handler receives the SQL together with the context.
	 */
	private Hashtable commandSQL = new Hashtable();
	/**
	 * Copied into each bean only when that bean is created, so a later setLocale does not change
	 * beans that already exist.
	 */
	private Locale locale = null;

	public CaptureAdminObject() {

		// Runs in the constructor so the handler and SQL map are ready before any other method is
		// called.
		initializeAll();
	}

	public void initializeAll() {

		if (s_log.isDebugEnabled()) {
			s_log.debug("CaptureAdminObject : initializeAll -> IN");
		}

		commandHandler = CaptureCommandHandler.getInstance();
		commandSQL.put(
				"RULE_TYPE",
				" SELECT SCHEMA_NAME, OBJECT_NAME, RULE_SET_TYPE, RULE_TYPE, RULE_OWNER, RULE_NAME, STREAMS_RULE_TYPE,"
						+ " SAME_RULE_CONDITION FROM ALL_STREAMS_RULES WHERE "
						+ " STREAMS_RULE_TYPE = ? AND STREAMS_TYPE = 'CAPTURE' AND STREAMS_NAME = ? ");
		commandSQL.put(
				"CHANGE_TYPE",
				" SELECT SCHEMA_NAME, OBJECT_NAME, RULE_SET_TYPE, RULE_TYPE, RULE_OWNER,"
						+ "RULE_NAME, STREAMS_RULE_TYPE, SAME_RULE_CONDITION FROM ALL_STREAMS_RULES WHERE "
						+ " RULE_TYPE = ? AND STREAMS_TYPE = 'CAPTURE' AND STREAMS_NAME = ? ");
		// The PVE and NVE queries fix the rule set type to positive or negative, and filter rule
		// names with a LIKE pattern after the capture name.
		commandSQL
				.put("PVE",
						" SELECT SCHEMA_NAME, OBJECT_NAME, RULE_SET_TYPE, RULE_TYPE, RULE_OWNER, RULE_NAME, STREAMS_RULE_TYPE, "
								+ "SAME_RULE_CONDITION FROM ALL_STREAMS_RULES WHERE "
								+ " RULE_SET_TYPE = 'POSITIVE' AND STREAMS_TYPE = 'CAPTURE' AND STREAMS_NAME = ? "
								+ "AND RULE_NAME LIKE ?");
		commandSQL
				.put("NVE",
						" SELECT SCHEMA_NAME, OBJECT_NAME, RULE_SET_TYPE, RULE_TYPE, RULE_OWNER, RULE_NAME, STREAMS_RULE_TYPE, "
								+ "SAME_RULE_CONDITION FROM ALL_STREAMS_RULES WHERE "
								+ " RULE_SET_TYPE = 'NEGATIVE' AND STREAMS_TYPE = 'CAPTURE' AND STREAMS_NAME = ? "
								+ "AND RULE_NAME LIKE ?");
	}

	public CaptureStatsBean getCaptureStatsBean() throws AdminObjectException {

		if (s_log.isDebugEnabled()) {
			s_log.debug("CaptureAdminObject : getCaptureStatsBean() -> IN");
		}

		// statsBean is assigned before population. If population throws, the next call returns
		// that bean without populating it again.
		if (statsBean == null) {
			statsBean = new CaptureStatsBean();
			statsBean.setLocale(locale);
			try {
				commandHandler.populateCaptureStatsBean(statsBean,
						getEMConnection(), getContext());
			} catch (Exception ex) {

				if (s_log.isDebugEnabled()) {
					s_log
							.debug("CaptureAdminObject.populateCaptureStatsBean() -> Exception : "
									+ ex.toString());
				}

				throw new AdminObjectException(ex.toString());
			}
		}
		return statsBean;
	}

	public void refreshStatsBean() throws AdminObjectException {

		// When no bean exists yet, getCaptureStatsBean creates and populates it, and the lines
		// below then populate it a second time.
		if (statsBean == null) {
			getCaptureStatsBean();
		}

		try {
			commandHandler.populateCaptureStatsBean(statsBean,
					getEMConnection(), getContext());
		} catch (Exception ex) {

			if (s_log.isDebugEnabled()) {
				s_log
						.debug("CaptureAdminObject.refreshStatsBean() -> Exception : "
								+ ex.toString());
			}

			throw new AdminObjectException(ex.toString());
		}
	}

	public CaptureDetailsBean getCaptureDetailsBean()
			throws AdminObjectException {

		if (captureBean == null) {
			captureBean = new CaptureDetailsBean();
			captureBean.setLocale(locale);
		}

		try {
			// The capture name comes from the context, not from the bean, so the context attribute
			// must already hold it.
			commandHandler.populateCaptureDetailsBean(captureBean,
					getEMConnection(), (String) getContext()
							.getContextAttribute("captureName"));
		} catch (Exception ex) {

			if (s_log.isDebugEnabled()) {
				s_log
						.debug("CaptureAdminObject.populateCaptureDetailsBean() -> Exception : "
								+ ex.toString());
			}

			throw new AdminObjectException(ex.toString());
		}
		return captureBean;
	}

	public void populateSearchData(String searchType, String searchCriteria)
			throws AdminObjectException {

		if (s_log.isDebugEnabled()) {
			s_log.debug("CaptureAdminObject.populateSearchData -> IN\n");
		}

		Vector vSerResults = null;
		try {
			// Makes sure the details bean exists. Its capture name is then written back into the
			// context for the search query.
			if (captureBean == null) {
				getCaptureDetailsBean();
			}
			getContext().setContextAttribute("captureName",
					captureBean.getCaptureName());
			// The context gets the upper-cased type, but the SQL lookup below uses searchType as
			// passed. Callers must therefore pass the exact map key, such as "PVE"; any other key
			// finds no SQL.
			getContext().setContextAttribute("searchType",
					searchType.toUpperCase());
			getContext().setContextAttribute("searchString",
					searchCriteria.toUpperCase());

			vSerResults = (Vector) commandHandler.commandIssued(
					(String) commandSQL.get(searchType), getEMConnection(),
					getContext());

			ObjectsDataSource objDataSource = captureBean
					.getObjectsDataSource();

			if (s_log.isDebugEnabled()) {
				s_log.debug("CaptureAdminObject.populateSearchData -> "
						+ "got objDataSource " + objDataSource);
			}

			objDataSource.populateData(vSerResults);

			if (s_log.isDebugEnabled()) {
				s_log.debug("CaptureAdminObject.populateSearchData -> "
						+ "vSerResults.size() : " + vSerResults.size());
				s_log
						.debug("CaptureAdminObject.populateSearchData -> "
								+ "objDataSource.getDataAt(0,0): "
								+ (String) objDataSource.getDataAt(0, 0));
			}

		} catch (Exception ex) {

			if (s_log.isDebugEnabled()) {
				s_log
						.debug("CaptureAdminObject.populateCaptureDetailsBean() -> Exception : "
								+ ex.toString());
			}

			throw new AdminObjectException(ex.toString());
		}
	}

	/** This method returns initialiser Object */
	public EMObjectInitializer getInitializer() {
		// Created on first request and reused afterwards.
		if (captureInitializer == null) {
			captureInitializer = new CaptureInitializer();
		}

		return captureInitializer;
	}

	/** This method returns the SQL generator object */
	public EMObjectSQLGenerator getSQLGenerator() {
		// SQL generator is not used.
		return null;
	}

	/** This method returns the Data source object */
	public ObjectsUIDataSource getDataSource() throws AdminObjectException {

		// Loads the details bean fresh on each call, then returns its data source.
		return getCaptureDetailsBean().getDataSource();
	}

	public int getParallelServersMaxValue() throws AdminObjectException {
		// The -1 is never returned: the method either returns the handler's value or throws.
		int parallel = -1;

		try {
			parallel = commandHandler.getParallelServerMaxValue(getEMConnection());
			
		} catch (Exception ex) {
			throw new AdminObjectException(ex.toString());			
		}
		
		return parallel;
	}
	
	public void startCapture() throws AdminObjectException {

		try {

			String captureNameStr = (String) getContext().getContextAttribute(
					"captureName");

			commandHandler.startCapture(getEMConnection(), captureNameStr);
			
		} catch (Exception ex) {

			throw new AdminObjectException(ex.toString());			
		}
	}

	public void stopCapture() throws AdminObjectException {

		try {

			String captureNameStr = (String) getContext().getContextAttribute(
					"captureName");

			commandHandler.stopCapture(getEMConnection(), captureNameStr);
			
		} catch (Exception ex) {

			throw new AdminObjectException(ex.toString());			
		}
	}
	
	public boolean isCaptureEnabled() throws AdminObjectException {

		int status = 0;

		try {

			String captureNameStr = (String) getContext().getContextAttribute(
					"captureName");

			String stat = commandHandler.checkCaptureStatus(getEMConnection(),
					captureNameStr);

			// Returns true only for a status of "ENABLED" (any case); any other text gives false.
			// A null status fails on the call and surfaces as AdminObjectException.
			return (stat.equalsIgnoreCase("ENABLED") ? true : false);

		} catch (Exception ex) {

			throw new AdminObjectException(ex.toString());
		}
	}

	public Locale getLocale() {
		return locale;
	}

	public void setLocale(Locale locale) {
		this.locale = locale;
	}


}
