/*
 * Holds the editable settings of one capture process as strings, plus a locale used to build a
 * localized page title. Fields start empty until setDefaultAttributes or the setters fill them;
 * the name is stored in the inherited name field. getTitle loads the message class once, caches
 * it, and looks up the title text in that class's bundle for the stored locale.
 */
package oracle.sysman.emo.dist.streams.capture;

import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.admObj.Attributes;

public class CaptureAttributes extends Attributes {

	/**
	 * Each limit has a mode field and a matching value field. The defaults pair "INFINITE" with an
	 * empty value.
	 */
	private String parallelism = "";
	private String msgLimit = "";
	private String timeLimit = "";
	private String maxSCN = "";
	private String traceLevel = "";
	private String disableOnLimit = "";
	private String writeAlertLog = "";
	private String msgLimitValue = "";
	private String timeLimitValue = "";
	private String maxSCNValue = "";
	/**
	 * setDefaultAttributes leaves this field alone, so it keeps "" or whatever was last set.
	 */
	private String newFirstSCN = "";
	private Locale locale = null;

	public CaptureAttributes(String captureName) {
		this.name = captureName;
	}

	/** Setters and Getter's */
	public void setLocale(Locale locale) {
		this.locale = locale;
	}

	public Locale getLocale() {
		return this.locale;
	}

	/**
	 * Resets every setting except newFirstSCN and locale.
	 */
	public void setDefaultAttributes() {
		// set parallelism to one
		parallelism = "1";
        
        // set message limit to INFINITE
		msgLimit = "INFINITE";

		// set time limit to infinite
		timeLimit = "INFINITE";

		// set max SCN to infinite
		maxSCN = "INFINITE";

		// set trace level to 0
		traceLevel = "0";

		// set disable on limit to N
		disableOnLimit = "N";

		// set write alert log to Y
		writeAlertLog = "Y";
        
        // MsgLimitValue is empty by default.
		msgLimitValue = "";
  
		// TimeLimit value is empty by default
		timeLimitValue = "";
  
		// maxSCN value is empty by default.
		maxSCNValue = "";
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getParallelism() {
		return parallelism;
	}

	public void setParallelism(String parallelism) {
		this.parallelism = parallelism;
	}

	public String getMsgLimit() {
		return msgLimit;
	}

	public void setMsgLimit(String msgLimit) {
		this.msgLimit = msgLimit;
	}

	public String getTimeLimit() {
		return timeLimit;
	}

	public void setTimeLimit(String timeLimit) {
		this.timeLimit = timeLimit;
	}

	public String getMaxSCN() {
		return maxSCN;
	}

	public void setMaxSCN(String maxSCN) {
		this.maxSCN = maxSCN;
	}

	public String getTraceLevel() {
		return traceLevel;
	}

	public void setTraceLevel(String traceLevel) {
		this.traceLevel = traceLevel;
	}

	public String getDisableOnLimit() {
		return disableOnLimit;
	}

	public void setDisableOnLimit(String disableOnLimit) {
		this.disableOnLimit = disableOnLimit;
	}

	public String getWriteAlertLog() {
		return writeAlertLog;
	}

	public void setWriteAlertLog(String writeAlertLog) {
		this.writeAlertLog = writeAlertLog;
	}

	public String getMsgLimitValue() {
		return msgLimitValue;
	}

	public void setMsgLimitValue(String msgLimitValue) {
		this.msgLimitValue = msgLimitValue;
	}

	public String getTimeLimitValue() {
		return timeLimitValue;
	}

	public void setTimeLimitValue(String timeLimitValue) {
		this.timeLimitValue = timeLimitValue;
	}

	public String getMaxSCNValue() {
		return maxSCNValue;
	}

	public void setMaxSCNValue(String maxSCNValue) {
		this.maxSCNValue = maxSCNValue;
	}

	public String getNewFirstSCN() {
		return newFirstSCN;
	}

	public void setNewFirstSCN(String newFirstSCN) {
		this.newFirstSCN = newFirstSCN;
	}

	public String getTitle() {
		// Builds the title as the localized EDIT_CAPTURE_PARAMS text, then ": ", then the name.
		// ResourceBundle.getBundle throws NullPointerException on a null locale, so setLocale must
		// be called first. A missing key raises MissingResourceException.
		return ResourceBundle.getBundle((captureMsgClass == null ? (captureMsgClass = classForName("oracle.sysman.db.rsc.streams.CaptureMsg")) : captureMsgClass).getName(), locale)
				.getString("EDIT_CAPTURE_PARAMS")
				+ ": " + getName();
	}
    
    
    /**
     * Caches the loaded message class so later getTitle calls skip Class.forName.
     */
    static Class captureMsgClass;
	/**
	 * Rethrows the checked ClassNotFoundException as NoClassDefFoundError, so getTitle need not
	 * declare a checked exception.
	 */
	static Class classForName(String s) {
        try {
            return Class.forName(s);
        }
        catch(ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
