/*
 * Supplies the OSM variant of the change-state object, reporting every open-related query and
 * isReadOnly as false and building its page text from a message bundle that it looks up by class
 * name. The text methods share one lazily resolved bundle class and pick their messages from the
 * target operation, checked in a fixed order: startup to nomount or mount, then shutdown, then
 * mount only. initializeToState picks a default target from the current state. handleChangeState
 * reruns the base change and may upgrade a false result by inspecting the result text.
 */
package oracle.sysman.emo.adm.osm;

import java.text.MessageFormat;
import java.util.ResourceBundle;

import oracle.sysman.emo.adm.instance.changeState.ChangeStateObject;

public class OsmChangeStateObject extends ChangeStateObject {

	/**
	 * Cached bundle class, filled on the first text request through classForName and reused
	 * afterwards, so later calls skip the reflective lookup; every getter below resolves the
	 * bundle from its name plus getLocale().
	 */
	static Class osmObjectMsgClass;

	/**
	 * Returns false unconditionally, as do the open-state queries below, so callers never get an
	 * open or read-only target from this object.
	 */
	public boolean isReadOnly() {
		return false;
	}

	// if the database state is in one of the open states
	public boolean isOpenState() {
		return false;
	}
	
	public boolean toOpen() {
		return false;
	}

	public boolean isToStartupOpen() {
		return false;
	}

	public boolean isToSimplyOpen() {
		return false;
	}

	public boolean isToSimplyMountAndOpen() {
		return false;
	}

	/**
	 * Always null; callers reading an archive log mode from this object must allow for null.
	 */
	public String getNewArchiveLogMode() {
		return null;
	}

	public String getSpecifyCredentialsHeader() {
		ResourceBundle osmObjectMsg = ResourceBundle.getBundle((osmObjectMsgClass == null ? (osmObjectMsgClass = classForName("oracle.sysman.db.rsc.osm.OsmObjectMsg")) : osmObjectMsgClass).getName(), getLocale());
		// The base class's common header is prefixed directly, with no separator added here.
		return getCommonHeader() + osmObjectMsg.getString("CREDENTIALS_HEADER");
	}

	public String getSpecifyCredentialsDescription() {
		ResourceBundle osmObjectMsg = ResourceBundle.getBundle((osmObjectMsgClass == null ? (osmObjectMsgClass = classForName("oracle.sysman.db.rsc.osm.OsmObjectMsg")) : osmObjectMsgClass).getName(), getLocale());
		// When isToSameState() is true the restart wording is used; otherwise the plain
		// credentials description is used.
		if (isToSameState() == false)
			return osmObjectMsg.getString("SPECIFY_CREDENTIALS_DESC");
		else
			return osmObjectMsg.getString("SPECIFY_CREDENTIALS_RESTART_DESC");
	}

	public String getSpecifyInstanceCredentialsHeader() {
		ResourceBundle osmObjectMsg = ResourceBundle.getBundle((osmObjectMsgClass == null ? (osmObjectMsgClass = classForName("oracle.sysman.db.rsc.osm.OsmObjectMsg")) : osmObjectMsgClass).getName(), getLocale());

		return osmObjectMsg.getString("SPECIFY_OSM_CREDENTIALS");
	}

	public String getSysdbaInstanceCredentialsLabel() {
		ResourceBundle osmObjectMsg = ResourceBundle.getBundle((osmObjectMsgClass == null ? (osmObjectMsgClass = classForName("oracle.sysman.db.rsc.osm.OsmObjectMsg")) : osmObjectMsgClass).getName(), getLocale());

		// Same switch as the credentials description: a true isToSameState() selects the restart
		// label key.
		if (isToSameState() == false)
			return osmObjectMsg.getString("SYSDBA_OSM_CREDENTIALS_LABEL");
		else
			return osmObjectMsg.getString("SYSDBA_OSM_CREDENTIALS_RESTART_LABEL");
	}

	public String getCurrentStateStr() {
		ResourceBundle osmObjectMsg = ResourceBundle.getBundle((osmObjectMsgClass == null ? (osmObjectMsgClass = classForName("oracle.sysman.db.rsc.osm.OsmObjectMsg")) : osmObjectMsgClass).getName(), getLocale());
		// For SYSOPER a fixed description is returned and getCurrentStatus() is never read.
		if (isSYSOPER())
			return osmObjectMsg.getString("SYSOPER_OPERATION_DESC");

		// The pattern gets the current status as its only argument, {0}; for a pattern such as
		// "State: {0}" and status "Started" the result is "State: Started".
		MessageFormat curStateInfo = new MessageFormat(osmObjectMsg.getString("CURRENT_STATE_INFO"));
		Object[] objArray = new Object[1];
		objArray[0] = getCurrentStatus();
		return curStateInfo.format(objArray);
	}

	public String getCurrentOperationStr() {

		String curOpern;

		curOpern = "";

		ResourceBundle osmObjectMsg = ResourceBundle.getBundle((osmObjectMsgClass == null ? (osmObjectMsgClass = classForName("oracle.sysman.db.rsc.osm.OsmObjectMsg")) : osmObjectMsgClass).getName(), getLocale());

		// Order matters: a startup target wins over shutdown, then mount only; any other target
		// falls through and returns the empty string.
		if (isToStartupNomount() || isToStartupMount())
			curOpern = getToStartupStr(osmObjectMsg);
		else if (toShutdown())
			curOpern = getToShutdownStateStr(osmObjectMsg);
		else if (isToSimplyMount())
			curOpern = osmObjectMsg.getString("MOUNT_ONLY_DESC");

		return curOpern;
	}

	// get the CurrentOperationStr for startup
	private String getToStartupStr(ResourceBundle osmObjectMsg) {

		String startupDesc;

		startupDesc = "";

		Object[] objArray = new Object[1];
		// The target state string is the only argument; appending to an empty string leaves
		// exactly the formatted text.
		objArray[0] = getToStateStr();

		MessageFormat startupClause = new MessageFormat(osmObjectMsg.getString("STARTUP_DESC"));
		startupDesc += startupClause.format(objArray);

		return startupDesc;
	}

	// get the CurrentOperationStr for shutdown
	private String getToShutdownStateStr(ResourceBundle osmObjectMsg) {

		Object[] objArray = new Object[1];
		// The shutdown mode fills placeholder {0} of the shutdown pattern.
		objArray[0] = getShutdownMode();
		MessageFormat shutdownClause;
		shutdownClause = new MessageFormat(osmObjectMsg.getString("SHUTDOWN_DESC"));
		return (shutdownClause.format(objArray));
	}

	// used to initialize the target state
	public void initializeToState() {
		// Acts only when the state is known and no target is set yet; getToState() must not be
		// null here. A stopped instance gets "start", a started one "shutdown", and an existing
		// target is kept.
		if (!isUnknownState() && getToState().equals("")) {
			if (!isStartedState())
				setToState("start");
			else
				setToState("shutdown");
		}
	}

	// get the Long Operation text
	public String getProgressDescription() {

		Object[] objArray = new Object[1];

		ResourceBundle osmObjectMsg = ResourceBundle.getBundle((osmObjectMsgClass == null ? (osmObjectMsgClass = classForName("oracle.sysman.db.rsc.osm.OsmObjectMsg")) : osmObjectMsgClass).getName(), getLocale());

		MessageFormat progressDescription = new MessageFormat(osmObjectMsg.getString("LONG_OPERATION_DESC"));

		// Same branch order as getCurrentOperationStr; the activity name fills {0} of the long
		// operation pattern, while the general fallback is returned unformatted.
		if (isToStartupNomount() || isToStartupMount()) {
			objArray[0] = osmObjectMsg.getString("STARTUP_ACTIVITY");
			return progressDescription.format(objArray);
		} else if (toShutdown()) {
			objArray[0] = osmObjectMsg.getString("SHUTDOWN_ACTIVITY");
			return progressDescription.format(objArray);
		} else if (isToSimplyMount()) {
			objArray[0] = osmObjectMsg.getString("MOUNT_ACTIVITY");
			return progressDescription.format(objArray);
		} else {
			return osmObjectMsg.getString("GENERAL_ACTIVITY");
		}

	}

	public boolean getShowNormal() {
		return false;
	}

	// specific handling for OSM
	public boolean handleChangeState() {
		boolean bSDKProblem = false;

		// The base result is kept; the check below can only turn false into true, never the
		// reverse.
		bSDKProblem = super.handleChangeState();

		// a result carrying ORA-15100 without any ERROR is treated as handled
		if (bSDKProblem == false) {
			String sqlerr = getResult();
			// Example: a result containing "ORA-15100" and no "ERROR" turns the outcome true; if
			// "ERROR" appears anywhere (case-sensitive) or the result is null or empty, it stays
			// false.
			if (sqlerr != null && sqlerr.length() > 0 && sqlerr.indexOf("ORA-15100") != -1
					&& sqlerr.indexOf("ERROR") == -1)
				bSDKProblem = true;
		}

		return bSDKProblem;
	}

	/**
	 * Converts the checked ClassNotFoundException into NoClassDefFoundError with the same message,
	 * so a missing bundle class fails as an Error.
	 */
	static Class classForName(String pClassName) {
		try {
			return Class.forName(pClassName);
		} catch (ClassNotFoundException cnfe) {
			throw new NoClassDefFoundError(cnfe.getMessage());
		}
	}
}
