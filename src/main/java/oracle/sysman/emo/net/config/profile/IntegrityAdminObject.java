/*
 * Exposes the integrity settings of a network profile to the view by delegating every getter and
 * setter to an Integrity object held as the current attributes, while a second Integrity object
 * keeps the values as first loaded. initialize must run first: it loads the original from the web
 * context and clones it into the current copy, so edits change only the copy. isModified then
 * compares the two copies, and getCheckSumInfo supplies the localized choices for the checksum
 * level.
 */
package oracle.sysman.emo.net.config.profile;

import java.util.Hashtable;
import java.util.ResourceBundle;

import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.ListDataObjectList;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.Attributes;
import oracle.sysman.emo.net.config.NetObjectInitializer;
import oracle.sysman.emo.net.config.NetworkObject;

import org.apache.log4j.Category;

/**
 * This class is responsible for providing attributes
 * and operations available for the Integrity tab.
 *
 */
public class IntegrityAdminObject extends NetworkObject implements NetObjectInitializer{

    /*
      properties to get text from valueKey
   */
    public static final String TEXT_KEY = "textKey"; // $NON-NLS-1$
    public static final String VALUE_KEY = "valueKey"; // $NON-NLS-1$

    private static final Category s_log = Category.getInstance("emo.net");

    /**
     * Both copies start empty; neither reads the profile until initialize is called.
     */
    public IntegrityAdminObject() {
        // Setting Attributes
        setCurrentAttributes(new Integrity());
        setOriginalAttributes(new Integrity());
    }

    public NetObjectInitializer getInitializer() {
		return this;
    }
    public void initialize(Attributes attrs)
	    throws AdminObjectException {

	Integrity O_attributes = (Integrity)getOriginalAttributes();
	Integrity M_attributes = (Integrity)attrs;
	// initialize the "original" attributes
	O_attributes.initialize(getWebContext());
	// The current copy is cloned from the loaded original rather than loaded a second time, so
	// both start with the same values and later set calls change only the current one.
	setCurrentAttributes((Attributes)O_attributes.clone());
        }
    public String getServerConfig() {
        return((Integrity)getCurrentAttributes()).getServerConfig();
    }
    public String getClientConfig() {
        return((Integrity)getCurrentAttributes()).getClientConfig();
    }



    public String getServerCheckSum() {
        return((Integrity)getCurrentAttributes()).getServerCheckSum();
    }

    public void setServerCheckSum(String value) {
        ((Integrity)getCurrentAttributes()).setServerCheckSum(value);
    }

    public String [] getServerAlgorithms() {
        return((Integrity)getCurrentAttributes()).getServerAlgorithms();
    }

    public void setServerAlgorithms(String [] value) {
        ((Integrity)getCurrentAttributes()).setServerAlgorithms(value);
    }

    public String getClientCheckSum() {
        return((Integrity)getCurrentAttributes()).getClientCheckSum();
    }

    public void setClientCheckSum(String value) {
        ((Integrity)getCurrentAttributes()).setClientCheckSum(value);
    }

    public String [] getClientAlgorithms() {
        return((Integrity)getCurrentAttributes()).getClientAlgorithms();
    }

    public void setClientAlgorithms(String [] value) {
        ((Integrity)getCurrentAttributes()).setClientAlgorithms(value);
    }

    public String [] getAvailableServerAlgorithms() {
        return((Integrity)getCurrentAttributes()).getAvailableServerAlgorithms();
    }

     public String [] getAvailableClientAlgorithms() {
        return((Integrity)getCurrentAttributes()).getAvailableClientAlgorithms();
    }

    /**
     * Builds one entry per checksum level, in the fixed order ACCEPTED, REJECTED, REQUESTED,
     * REQUIRED; each entry carries the raw level under valueKey and the localized label under
     * textKey, looked up in the message bundle by that same level string.
     */
    public ListDataObjectList getCheckSumInfo() {
        String[] options = {"ACCEPTED","REJECTED","REQUESTED","REQUIRED"};
        DictionaryData option;

        ListDataObjectList checkSumOptions = new ListDataObjectList();

        // The message bundle class is resolved once and cached in profileMsgClass, and the bundle
        // is chosen by the current locale; a missing key for any level makes getString throw
        // MissingResourceException.
        ResourceBundle res = ResourceBundle.getBundle((profileMsgClass == null ? (profileMsgClass = loadClass("oracle.sysman.db.rsc.net.profile.ProfileMsg")) : profileMsgClass).getName(), getLocale());
        for (int i=0;i< options.length;++i) {
            option = new DictionaryData();
            option.put(VALUE_KEY, options[i]);
            option.put(TEXT_KEY, res.getString(options[i]));
            checkSumOptions.addItem(option);
    }
        return checkSumOptions;

    }

    /**
     * Starts by clearing any results left in the caller's table.
     */
    public void validate(Hashtable  htValidation) {
	if (s_log.isDebugEnabled()) {
	    s_log.debug("IntegrityAdminObject : validate : IN");
	}
	// reset
	htValidation.clear();
        ResourceBundle res = ResourceBundle.getBundle((profileMsgClass == null ? (profileMsgClass = loadClass("oracle.sysman.db.rsc.net.profile.ProfileMsg")) : profileMsgClass).getName(), getLocale());

	if (s_log.isDebugEnabled()) {
	    s_log.debug("IntegrityAdminObject  : validate : OUT");
	}
    }
    /**
     *  returns true if any attributes has been modified, 
     *   otherwise returns false.
     */  
    public boolean isModified() {
	// Reports a change when either checksum string or either algorithm list differs between the
	// loaded original and the edited current copy, checking server then client and returning at
	// the first difference.
	Integrity O_attributes = (Integrity)getOriginalAttributes();
	Integrity M_attributes = (Integrity)getCurrentAttributes();
	
	//server checksum value
	String O_sum = O_attributes.getServerCheckSum();
	String M_sum = M_attributes.getServerCheckSum();
	// Null-aware equality: two nulls count as equal, and null against a value counts as a change.
	if(M_sum == null ? O_sum != null : ! M_sum.equals(O_sum)) return true;
	
	//server algorithms values
	String [] O_values = O_attributes.getServerAlgorithms();
	String [] M_values = M_attributes.getServerAlgorithms();
	// The algorithm getters return an empty array for null, so no null check is needed here;
	// differing lengths are a change at once.
	if(O_values.length != M_values.length) return true;
	// Order is ignored: each original name only has to appear somewhere in the current list, so
	// swapping the SHA-1 and MD5 entries reports no change.
	for(int i=0; i< O_values.length; i++){
	    boolean matchFound = false;
	    for(int j=0; j< M_values.length; j++){
		if(O_values[i].equals(M_values[j])){
		    matchFound = true;
		}
	    }
	    if(! matchFound) return true;

	}
	//client checksum value
	O_sum = O_attributes.getClientCheckSum();
	M_sum = M_attributes.getClientCheckSum();
	if(M_sum == null ? O_sum != null : ! M_sum.equals(O_sum)) return true;
	
	//client algorithms values
	O_values = O_attributes.getClientAlgorithms();
	M_values = M_attributes.getClientAlgorithms();
	if(O_values.length != M_values.length) return true;
	 for(int i=0; i< O_values.length; i++){
	    boolean matchFound = false;
	    for(int j=0; j< M_values.length; j++){
		if(O_values[i].equals(M_values[j])){
		    matchFound = true;
		}
	    }
	    if(! matchFound) return true;

	}
	
	return false;
    }
        /**
         * Cache for the message bundle class, filled by the first getCheckSumInfo or validate
         * call.
         */
        static Class profileMsgClass;
        /**
         * Loads a class by name, turning ClassNotFoundException into NoClassDefFoundError so
         * callers need no checked-exception handling.
         */
        static Class loadClass(String className) {
	    try {
		return Class.forName(className);
	    } catch (ClassNotFoundException ex) {
		throw new NoClassDefFoundError(ex.getMessage());
	    }
	}
}
