/*
 * Wraps two Logger attribute objects for editing client and server trace log settings. The
 * original holds what initialize loaded from the web context, and every getter and setter reads or
 * writes the current copy. validate fills an error table for each side flagged as configured,
 * using the private name checks and two lazily loaded message bundles. isModified compares the
 * current values with the original ones.
 */
package oracle.sysman.emo.net.config.profile;

import java.util.Hashtable;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.Attributes;
import oracle.sysman.emo.net.config.NetObjectInitializer;
import oracle.sysman.emo.net.config.NetworkObject;

import org.apache.log4j.Category;

public class LoggerAdminObject extends NetworkObject implements
		NetObjectInitializer {

	private static final Category s_log = Category
			.getInstance("emo.net");

	/**
	 * Both slots start as separate new Logger objects, so the getters have an object to cast
	 * before initialize runs.
	 */
	public LoggerAdminObject() {
		super();
		Logger v_myLoggerInfo = new Logger();
		setCurrentAttributes(v_myLoggerInfo);
		setOriginalAttributes(new Logger());
	}

	public NetObjectInitializer getInitializer() {
		return this;
	}

	public void initialize(Attributes attrs) throws AdminObjectException {
		Logger loadedLoggerInfo = (Logger) getOriginalAttributes();
		Logger acceptedLoggerInfo = (Logger)attrs;
		
		// The original loads itself from the web context first. The clone made next becomes the
		// current object, so later setters change it while the loaded original stays available to
		// isModified.
		loadedLoggerInfo.initialize(this.getWebContext());
		Logger newLoggerInfo = (Logger)loadedLoggerInfo.clone();
		setCurrentAttributes(newLoggerInfo);
	}

	

	public String getServerConfig() {
		return ((Logger) getCurrentAttributes()).getServerConfig();
	}

	public String getClientConfig() {
		return ((Logger) getCurrentAttributes()).getClientConfig();
	}

	public void setServerDirName(String serverDir) {
		((Logger) getCurrentAttributes()).setServerDirName(serverDir);
	}

	public String getServerDirName() {
		return ((Logger) getCurrentAttributes()).getServerDirName();

	}

	public void setServerFileName(String serverFile) {
		((Logger) getCurrentAttributes()).setServerFileName(serverFile);
	}

	public String getServerFileName() {
		return ((Logger) getCurrentAttributes()).getServerFileName();

	}

	public void setClientDirName(String clientDir) {
		((Logger) getCurrentAttributes()).setClientDirName(clientDir);
	}

	public String getClientDirName() {
		return ((Logger) getCurrentAttributes()).getClientDirName();
	}

	public void setClientFileName(String clientFile) {
		((Logger) getCurrentAttributes()).setClientFileName(clientFile);
	}

	public String getClientFileName() {
		return ((Logger) getCurrentAttributes()).getClientFileName();
	}

	public void validate(Hashtable errors) {
		if (s_log.isDebugEnabled())
			s_log.debug("LoggerAdminObject  :validate IN");

		// The table is cleared on each call, so afterwards it holds only this run's messages,
		// keyed by field names such as clientDirName or serverFileName.
		errors.clear();
		
		// A side is checked only when its config flag is exactly the string "true".
		if (getClientConfig().equals("true"))
			validateClientInfo(errors);

		if (getServerConfig().equals("true"))
			validateServerInfo(errors);

		if (s_log.isDebugEnabled())
			s_log.debug("LoggerAdminObject  : validate OUT");
	}

	public boolean isModified() {

		boolean bReturn = false;

		Logger loadedLoggerInfo = (Logger) getOriginalAttributes();
		Logger acceptedLoggerInfo = (Logger) this.getCurrentAttributes();

		// A field counts as changed only when the current value is non-null, its trimmed form
		// differs from the original, and the original is non-null. For example, original "/log"
		// against current " /log " is unchanged, and an original of null never counts.
		if (acceptedLoggerInfo.getClientDirName() != null && !acceptedLoggerInfo.getClientDirName().trim().equals(
					loadedLoggerInfo.getClientDirName())) {
			if(loadedLoggerInfo.getClientDirName() != null){
				return true;
			}
		}

		if (acceptedLoggerInfo.getClientFileName() != null && !acceptedLoggerInfo.getClientFileName().trim().equals(
					loadedLoggerInfo.getClientFileName())) {
			if(loadedLoggerInfo.getClientFileName() != null){
				return true;
			}
		}

		if (acceptedLoggerInfo.getServerDirName() != null && !acceptedLoggerInfo.getServerDirName().trim().equals(
					loadedLoggerInfo.getServerDirName())) {
			if(loadedLoggerInfo.getServerDirName() != null){
				return true;
			}
		}

		if (acceptedLoggerInfo.getServerFileName() != null && !acceptedLoggerInfo.getServerFileName().trim().equals(
					loadedLoggerInfo.getServerFileName())) {
			if(loadedLoggerInfo.getServerFileName() != null){
			return true;
			}

		}

		return bReturn;
	}

	private void validateClientInfo(Hashtable errors) {

		String DirName = this.getClientDirName();
		String FileName = this.getClientFileName();

		// The bundle classes are resolved once and cached in the static fields; a missing class
		// surfaces as NoClassDefFoundError from loadClass.
		ResourceBundle prorBundle = ResourceBundle.getBundle((profileMsgClass == null
				? (profileMsgClass = loadClass("oracle.sysman.db.rsc.net.profile.ProfileMsg"))
				: profileMsgClass).getName(), getLocale());

		ResourceBundle netResourceBundle = ResourceBundle.getBundle((netMsgClass == null
				? (netMsgClass = loadClass("oracle.sysman.db.rsc.net.NetMsg"))
				: netMsgClass).getName(), getLocale());

		if (DirName == null || DirName.trim().length() == 0)
			errors.put("clientDirName", prorBundle
					.getString("INVALID_CLIENT_LOG_DIR"));

		// Both checks use the key clientDirName, and Hashtable.put replaces the earlier entry, so
		// when both fail the special-characters message is kept.
		if (invalidSpecialCharsFound(DirName))
			errors.put("clientDirName", netResourceBundle
					.getString("INVALID_INPUT_SPECIAL_CHARS_FOUND"));

		if (FileName == null)
			errors.put("clientFileName", prorBundle
					.getString("INVALID_CLIENT_LOG_FILE"));

		// A null name fails here as well and writes the same message under the same key, so there
		// is one entry either way.
		boolean bRet = isValidFileName(FileName);

		if (!bRet)
			errors.put("clientFileName", prorBundle
					.getString("INVALID_CLIENT_LOG_FILE"));

	}

	private void validateServerInfo(Hashtable errors) {
		String DirName = this.getServerDirName();
		String FileName = this.getServerFileName();

		ResourceBundle prorBundle = ResourceBundle.getBundle((profileMsgClass == null
				? (profileMsgClass = loadClass("oracle.sysman.db.rsc.net.profile.ProfileMsg"))
				: profileMsgClass).getName(), getLocale());

		ResourceBundle netResourceBundle = ResourceBundle.getBundle((netMsgClass == null
				? (netMsgClass = loadClass("oracle.sysman.db.rsc.net.NetMsg"))
				: netMsgClass).getName(), getLocale());

		if (DirName == null || DirName.trim().length() == 0)
			errors.put("serverDirName", prorBundle
					.getString("INVALID_SEVER_LOG_DIR"));

		if (invalidSpecialCharsFound(DirName))
			errors.put("serverDirName", netResourceBundle
					.getString("INVALID_INPUT_SPECIAL_CHARS_FOUND"));

		if (FileName == null)
			errors.put("serverFileName", prorBundle
					.getString("INVALID_SERVER_LOG_FILE"));

		boolean bRet = isValidFileName(FileName);

		if (!bRet)
			errors.put("serverFileName", prorBundle
					.getString("INVALID_SERVER_LOG_FILE"));

	}

	private boolean isValidFileName(String fileName) {
		boolean bRetVal = false;
		if (fileName == null || (fileName.trim().length() == 0))
			return bRetVal;
		bRetVal = isValidName(fileName);
		return bRetVal;

	}

	private boolean isValidName(String sName) {

		boolean bRetVal = false;

		if (sName == null)
			return bRetVal;

		// A name that begins or ends with a dot fails: ".log" and "trace." are rejected, while
		// "trace.log" passes.
		if (sName.startsWith(".") || sName.endsWith("."))
			return bRetVal;

		// only digits, letters, '.', '_' and '-' are accepted
		StringBuffer sb = new StringBuffer(sName);
		for (int i = 0; i < sb.length(); i++) {
			char ch = sb.charAt(i);
			bRetVal = false;
			// The three ranges are ASCII digits 48 to 57, upper case letters 65 to 90 and lower
			// case letters 97 to 122.
			if (ch > 47 && ch < 58)
				bRetVal = true;
			if (ch > 64 && ch < 91)
				bRetVal = true;
			if (ch > 96 && ch < 123)
				bRetVal = true;
			if (ch == '.')
				bRetVal = true;
			if (ch == '_')
				bRetVal = true;
			if (ch == '-')
				bRetVal = true;
			// The loop stops at the first rejected character, so "a b" fails at the space. An
			// empty string skips the loop and returns false.
			if (!bRetVal) {
				break;
			}
		}

		return bRetVal;

	}

	/**
	 * Resolves a class by name and rethrows a missing class as the unchecked NoClassDefFoundError,
	 * so callers need no try block.
	 */
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException exc) {
			throw new NoClassDefFoundError(exc.getMessage());
		}
	} // loadClass

	/**
	 * Filled on first use by validateClientInfo or validateServerInfo and shared by all instances.
	 */
	static Class profileMsgClass;

	static Class netMsgClass;
}
