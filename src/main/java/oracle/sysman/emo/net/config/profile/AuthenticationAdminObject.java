package oracle.sysman.emo.net.config.profile;

import java.util.Hashtable;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.Attributes;
import oracle.sysman.emo.net.config.NetObjectInitializer;
import oracle.sysman.emo.net.config.NetworkObject;

import org.apache.log4j.Category;

/**
 * This is the class for validating the authentication parameters entered
 * through the Authentication page and for passing them to and from the
 * Authentication model.
 */
public class AuthenticationAdminObject extends NetworkObject implements NetObjectInitializer {

    private static final Category s_log = Category.getInstance("emo.net");

    /**
     * View path of the authentication page
     */
    private static final String AUTH_PAGE = "/net/profile/authentication";

    /**
     * View path of the SSL parameter page
     */
    private static final String SSL_PARAM_PAGE = "/net/profile/sslparam";

    /**
     * These are filled lazily by the first lookup and reused afterwards. The lookup is not
     * synchronized, but a race only repeats the same Class.forName.
     */
    static Class profileMsgClass;
    static Class netMsgClass;

    /**
     * Creates the admin object with empty current and original attributes.
     */
    public AuthenticationAdminObject() {
        setCurrentAttributes(new Authentication());
        setOriginalAttributes(new Authentication());
    }

    /**
     * Returns the initializer of this admin object, which is the object itself.
     */
    public NetObjectInitializer getInitializer() {
        return (this);
    }

    // Implementing interface methods

    /**
     * This intializes the current and original attributes with the values
     * 
     * @param attrs
     */
    public void initialize( Attributes attrs ) throws AdminObjectException {
        Attributes current, original;

        original = (Authentication) getOriginalAttributes();
        current = (Authentication) attrs;

        // initialize element with values read through the web context

        ((Authentication) original).initialize( getWebContext() );

        // A clone is used so that later setter calls change only the current values. isModified
        // then still has the loaded original values to compare against.
        setCurrentAttributes ((Attributes) ((Authentication)original).clone());

    } // initialize



    // Wrapper methods to get to the methods in the Model

    /**
     * This return the selected methods stored in the methods array
     */
    public String[] getAuthMethods() {
        return ((Authentication) getCurrentAttributes()).getAuthMethods();
    }

    /**
     * This sets the selected methods into the array
     * 
     * @param authmethods
     */
    public void setAuthMethods( String[] authmethods ) {
        ((Authentication) getCurrentAttributes()).setAuthMethods( authmethods );
    }

    /**
     * This method returns a list of values that represents the
     * Available methods that the authentication offers.
     */
    public String[] getAvailableMethods() {
        return ((Authentication) getCurrentAttributes()).getAvailableMethods();
    }

    
    /**
     * Wrapper method for retreiving the cache file from the model
     */
    public String getCacheFile() {
        return ((Authentication) getCurrentAttributes()).getCacheFile();
    }

    /**
     * Wrapper method for retreiving the clock skew from the model
     */
    public String getClockSkew() {
        return ((Authentication) getCurrentAttributes()).getClockSkew();
    }

    /**
     * Wrapper method for retreiving the config file from the model
     */
    public String getConfigFile() {
        return ((Authentication) getCurrentAttributes()).getConfigFile();
    }

    /**
     * Wrapper method for retreiving the key table from the model
     */
    public String getKeyTable() {
        return ((Authentication) getCurrentAttributes()).getKeyTable();
    }

    /**
     * Wrapper method for retreiving the kerberos service from the model
     */
    public String getKerberosService() {
        return ((Authentication) getCurrentAttributes()).getKerberosService();
    }

    /**
     * Wrapper method for retreiving the translation file from the model
     */
    public String getTranslationFile() {
        return ((Authentication) getCurrentAttributes()).getTranslationFile();
    }

    /**
     * Wrapper setter method for the cache file in the model
     * @param cacheFile
     */
    public void setCacheFile( String cacheFile ) {
        ((Authentication) getCurrentAttributes()).setCacheFile( cacheFile );
    }

    /**
     * Wrapper setter method for the clock skew in the model
     * @param clockSkew
     */
    public void setClockSkew( String clockSkew ) {
        ((Authentication) getCurrentAttributes()).setClockSkew( clockSkew );
    }

    /**
     * Wrapper setter method for the config file in the model
     * @param configFile
     */
    public void setConfigFile( String configFile ) {
        ((Authentication) getCurrentAttributes()).setConfigFile( configFile );
    }

    /**
     * Wrapper Setter method for the key table in the model
     * @param keyTable
     */
    public void setKeyTable( String keyTable ) {
        ((Authentication) getCurrentAttributes()).setKeyTable( keyTable );
    }

    /**
     * Wrapper Setter method for the kerberos service in the model
     * @param kerberosService
     */
    public void setKerberosService( String kerberosService ) {
        ((Authentication) getCurrentAttributes()).setKerberosService( kerberosService );
    }

    /**
     * Wrapper Setter method for the translation file in the model
     * @param translationFile
     */
    public void setTranslationFile( String translationFile ) {
        ((Authentication) getCurrentAttributes()).setTranslationFile( translationFile );
    }

    /**
     * Wrapper for getting the challenge response value from the model
     */
    public String getChallengeResponse() {
        return ((Authentication) getCurrentAttributes()).getChallengeResponse();
    }

    /**
     * Wrapper for getting the default keyword from the model
     */
    public String getDefaultKeyword() {
        return ((Authentication) getCurrentAttributes()).getDefaultKeyword();
    }

    /**
     * Wrapper for getting the host name from the model
     */
    public String getHostName() {
        return ((Authentication) getCurrentAttributes()).getHostName();
    }

    /**
     * Wrapper for getting the number of retries from the model
     */
    public String getNoOfRetries() {
        return ((Authentication) getCurrentAttributes()).getNoOfRetries();
    }

    /**
     * Wrapper for getting the port number from the model
     */
    public String getPortNumber() {
        return ((Authentication) getCurrentAttributes()).getPortNumber();
    }

    /**
     * Wrapper for getting the secret file from the model
     */
    public String getSecretFile() {
        return ((Authentication) getCurrentAttributes()).getSecretFile();
    }

    /**
     * Wrapper for getting the send accounting value from the model
     */
    public String getSendAccounting() {
        return ((Authentication) getCurrentAttributes()).getSendAccounting();
    }

    /**
     * Wrapper for getting the timeout from the model
     */
    public String getTimeout() {
        return ((Authentication) getCurrentAttributes()).getTimeout();
    }

    /**
     * Wrapper for getting the interface class name from the model
     */
    public String getInterfaceClassName() {
        return ((Authentication) getCurrentAttributes()).getInterfaceClassName();
    }

    /**
     * Wrapper Setter method for the challenge response value in the model
     * @param challengeResponse
     */
    public void setChallengeResponse( String challengeResponse ) {
        ((Authentication) getCurrentAttributes()).setChallengeResponse( challengeResponse );
    }

    /**
     * Wrapper Setter method for the default keyword in the model
     * @param defaultKeyword
     */
    public void setDefaultKeyword( String defaultKeyword ) {
        ((Authentication) getCurrentAttributes()).setDefaultKeyword( defaultKeyword );
    }

    /**
     * Wrapper Setter method for the host name in the model
     * @param hostName
     */
    public void setHostName( String hostName ) {
        ((Authentication) getCurrentAttributes()).setHostName( hostName );
    }

    /**
     * Wrapper Setter method for the number of retries in the model
     * @param noOfRetries
     */
    public void setNoOfRetries( String noOfRetries ) {
        ((Authentication) getCurrentAttributes()).setNoOfRetries( noOfRetries );
    }

    /**
     * Wrapper Setter method for the port number in the model
     * @param portNumber
     */
    public void setPortNumber( String portNumber ) {
        ((Authentication) getCurrentAttributes()).setPortNumber( portNumber );
    }

    /**
     * Wrapper Setter method for the secret file in the model
     * @param secretFile
     */
    public void setSecretFile( String secretFile ) {
        ((Authentication) getCurrentAttributes()).setSecretFile( secretFile );
    }

    /**
     * Wrapper Setter method for the send accounting value in the model
     * @param sendAccounting
     */
    public void setSendAccounting( String sendAccounting ) {
        ((Authentication) getCurrentAttributes()).setSendAccounting( sendAccounting );
    }

    /**
     * Wrapper Setter method for the timeout in the model
     * @param timeout
     */
    public void setTimeout( String timeout ) {
        ((Authentication) getCurrentAttributes()).setTimeout( timeout );
    }

    /**
     * Wrapper Setter method for the interface class name in the model
     * @param interfaceClassName
     */
    public void setInterfaceClassName( String interfaceClassName ) {
        ((Authentication) getCurrentAttributes()).setInterfaceClassName( interfaceClassName );
    }

    
    /**
     * Wrapper method for the selected athentication method. This method returns the string
     * True if the method is selected or else false
     */
    public String getKerberos() {

        String[] methods = getAuthMethods();
        String readoutput = "false";
        if (methods != null) {
            for (int i = 0; i < methods.length; i++) {
                String methodvalue = methods[i];
                // Assumes there are no null entries in the array.
                if (methodvalue.equals( "KERBEROS5" ))
                    readoutput = "true";
            }
        }

        return readoutput;

    }

    /**
     * This method will return true if RADIUS is among the selected
     * authentication methods or else false.
     */
    public String getRadius() {

        String[] methods = getAuthMethods();
        String readoutput = "false";
        if (methods != null) {
            for (int i = 0; i < methods.length; i++) {
                String methodvalue = methods[i];
                if (methodvalue.equals( "RADIUS" ))
                    readoutput = "true";
            }
        }

        return readoutput;

    }


    /**
     * This method will return true if NTS is among the selected
     * authentication methods or else false.
     */
    public String getNTS() {

        String[] methods = getAuthMethods();
        String readoutput = "false";
        if (methods != null) {
            for (int i = 0; i < methods.length; i++) {
                String methodvalue = methods[i];
                if (methodvalue.equals( "NTS" ))
                    readoutput = "true";
            }
        }

        return readoutput;

    }

    /**
     * This is the implementation of the validate method for the Authentication
     * Package All necessary validations to be done here
     * 
     * @param errors
     */
    public void validate( Hashtable errors ) {
        if (s_log.isDebugEnabled())
            s_log.debug( "AuthenticationAdminObject : validate() : IN" );
        {
            // Clearing first means the table holds only the outcome of this run.
            errors.clear();

            //Initializing the resource bundle
            ResourceBundle _msgBundle =
                    ResourceBundle.getBundle( ((profileMsgClass == null) ? (profileMsgClass =
                            classForName( "oracle.sysman.db.rsc.net.profile.ProfileMsg" )) : profileMsgClass).getName(),
                            getLocale() );


            String[] methods = getAuthMethods();
            if (methods != null) {
                if (methods.length > 0) {
                    for (int i = 0; i < methods.length; i++) {
                        // A null entry in the methods array would throw NullPointerException from
                        // equals.
                        String methodvalue = methods[i];

                        // If a method appears twice, its validation runs twice. Because the table
                        // is keyed by field label, the second run only overwrites the same
                        // entries.
                        if (methodvalue.equals( "KERBEROS5" )) {
                            validateKerberos( errors );
                        }
                        if (methodvalue.equals( "RADIUS" )) {
                            validateRadius( errors );
                        }
                    }
                }
            }
        }
        if (s_log.isDebugEnabled())
            s_log.debug( "AuthenticationAdminObject  : validate() : OUT" );
    } //valdiate


    /**
     * This method compares the original values with the new values to see if
     * there is any change/modification made to the value of the parameters.
     */
    public boolean isModified() {
        // Reports true as soon as any difference is found. It falls through to the final return,
        // which is always false, only when nothing differs.
        boolean modified = false;
        Authentication original_auth = (Authentication) getOriginalAttributes();
        Authentication current_auth = (Authentication) getCurrentAttributes();
        String originalauthvalues[] = original_auth.getAuthMethods();
        String currentauthvalues[] = current_auth.getAuthMethods();
        // Both method arrays must be non-null here, because their length is read without a check.
        // This differs from getKerberos and validate, which allow a null array.
        int l1 = originalauthvalues.length;
        int l2 = currentauthvalues.length;

        // A different count always means a change. With equal counts, each original method must
        // appear somewhere in the current array. The order of methods is ignored. Duplicates are
        // not counted, so {"A","A"} against {"A","B"} compares as unmodified.
        if (l1 != l2)
            return true;
        else {
            for (int i = 0; i < l1; i++) {
                boolean temp = false;
                for (int k = 0; k < l2; k++) {
                    if (originalauthvalues[i].equals( currentauthvalues[k] ))
                        temp = true;
                }
                if (!temp)
                    return true;
            }
        }

        // The current value is trimmed before the comparison but the original value is not. An
        // original value with surrounding spaces therefore always reads as modified. A null
        // original value never counts as a change. A null current value throws
        // NullPointerException. The checks below follow the same rule.
        if (!((current_auth.getKerberosService().trim().equals( original_auth.getKerberosService() )) ||
                (original_auth.getKerberosService() == null)))
            return true;

        if (!((current_auth.getCacheFile().trim().equals( original_auth.getCacheFile() )) ||
                (original_auth.getCacheFile() == null)))
            return true;

        if (!((current_auth.getConfigFile().trim().equals( original_auth.getConfigFile() )) ||
                (original_auth.getConfigFile() == null)))
            return true;

        if (!((current_auth.getTranslationFile().trim().equals( original_auth.getTranslationFile() )) ||
                (original_auth.getTranslationFile() == null)))
            return true;
        if (!((current_auth.getKeyTable().trim().equals( original_auth.getKeyTable() )) ||
                (original_auth.getKeyTable() == null)))
            return true;
        if (!((current_auth.getClockSkew().trim().equals( original_auth.getClockSkew() )) ||
                (original_auth.getClockSkew() == null)))
            return true;
        if (!((current_auth.getHostName().trim().equals( original_auth.getHostName() )) ||
                (original_auth.getHostName() == null)))
            return true;
        if (!((current_auth.getPortNumber().trim().equals( original_auth.getPortNumber() )) ||
                (original_auth.getPortNumber() == null)))
            return true;
        if (!((current_auth.getTimeout().trim().equals( original_auth.getTimeout() )) ||
                (original_auth.getTimeout() == null)))
            return true;
        if (!((current_auth.getNoOfRetries().trim().equals( original_auth.getNoOfRetries() )) ||
                (original_auth.getNoOfRetries() == null)))
            return true;
        if (!((current_auth.getSecretFile().trim().equals( original_auth.getSecretFile() )) ||
                (original_auth.getSecretFile() == null)))
            return true;
        if (!((current_auth.getSendAccounting().trim().equals( original_auth.getSendAccounting() )) ||
                (original_auth.getSendAccounting() == null)))
            return true;
        if (!((current_auth.getChallengeResponse().trim().equals( original_auth.getChallengeResponse() )) ||
                (original_auth.getChallengeResponse() == null)))
            return true;
        if (!((current_auth.getDefaultKeyword().trim().equals( original_auth.getDefaultKeyword() )) ||
                (original_auth.getDefaultKeyword() == null)))
            return true;
        if (!((current_auth.getInterfaceClassName().trim().equals( original_auth.getInterfaceClassName() )) ||
                (original_auth.getInterfaceClassName() == null)))
            return true;

        return modified;

    } //isModified

    /**
     * Host name, default keyword and interface class name must be non-empty valid names. Port,
     * timeout and retries must be non-empty digit strings. The secret file is optional: it is
     * checked for special characters only when it is non-blank.
     */
    private void validateRadius( Hashtable errors ) {

        // The bundle class is looked up once and cached in the static field. Later calls reuse it.
        ResourceBundle p_msgBundle =
                ResourceBundle.getBundle( ((profileMsgClass == null) ? (profileMsgClass =
                        classForName( "oracle.sysman.db.rsc.net.profile.ProfileMsg" )) : profileMsgClass).getName(),
                        getLocale() );


        if (isValidName( getHostName() )) {

        } else {
            errors.put( p_msgBundle.getString( "HOST_NAME" ), p_msgBundle.getString( "INVALID_HOST" ) );
        }


        if (isValidNumber( getPortNumber() )) {

        } else {
            errors.put( p_msgBundle.getString( "PORT_NUMBER" ), p_msgBundle.getString( "INVALID_PORT" ) );
        }


        if (isValidNumber( getTimeout() )) {

        } else {
            errors.put( p_msgBundle.getString( "TIMEOUT" ), p_msgBundle.getString( "INVALID_TIMEOUT" ) );
        }


        if (isValidNumber( getNoOfRetries() )) {

        } else {
            errors.put( p_msgBundle.getString( "NUMBER_OF_RETRIES" ), p_msgBundle.getString( "INVALID_NO_RETRY" ) );
        }

        // The special-character message comes from the general net bundle. The field label comes
        // from the profile bundle.
        ResourceBundle msgBundle =
                ResourceBundle.getBundle( ((netMsgClass == null) ? (netMsgClass =
                        classForName( "oracle.sysman.db.rsc.net.NetMsg" )) : netMsgClass).getName(), getLocale() );

        //Checking the secret file for special characters
        String srcFile = getSecretFile();
        if (srcFile != null) {
            //Blank values are not checked
            if ((srcFile.trim().length() > 0)) {
                if (invalidSpecialCharsFound( srcFile )) {
                    errors.put( p_msgBundle.getString( "SECRET_FILE" ),
                            msgBundle.getString( "INVALID_INPUT_SPECIAL_CHARS_FOUND" ) );
                }
            }
        }

        
        if (isValidName( getDefaultKeyword() )) {

        } else {
            errors.put( p_msgBundle.getString( "DEFAULT_KEYWORD" ), p_msgBundle.getString( "INVALID_KEYWORD" ) );
        }


        if (isValidName( getInterfaceClassName() )) {

        } else {
            errors.put( p_msgBundle.getString( "INTERFACE_CLASS_NAME" ), p_msgBundle.getString( "INVALID_CLSNAME" ) );
        }

    }

    /**
     * The Kerberos service must be a non-empty valid name and the clock skew a non-empty digit
     * string. The cache, config, translation and key table files may be blank and are checked only
     * when non-blank.
     */
    private void validateKerberos( Hashtable errors ) {

        ResourceBundle p_msgBundle =
                ResourceBundle.getBundle( ((profileMsgClass == null) ? (profileMsgClass =
                        classForName( "oracle.sysman.db.rsc.net.profile.ProfileMsg" )) : profileMsgClass).getName(),
                        getLocale() );

        if (isValidName( getKerberosService() )) {

        } else {
            errors.put( p_msgBundle.getString( "KERBEROS_SERVICE_NAME" ),
                    p_msgBundle.getString( "INVALID_KERB_SERVICE" ) );
        }

        ResourceBundle msgBundle =
                ResourceBundle.getBundle( ((netMsgClass == null) ? (netMsgClass =
                        classForName( "oracle.sysman.db.rsc.net.NetMsg" )) : netMsgClass).getName(), getLocale() );

        //Checking the cache file for special characters
        String srcFile = getCacheFile();
        if (srcFile != null) {
            //Blank values are not checked
            if ((srcFile.trim().length() > 0)) {
                if (invalidSpecialCharsFound( srcFile )) {
                    errors.put( p_msgBundle.getString( "CREDENTIAL_CACHE_FILE" ),
                            msgBundle.getString( "INVALID_INPUT_SPECIAL_CHARS_FOUND" ) );
                }
            }
        }

        //Checking the config file for special characters
        srcFile = getConfigFile();
        if (srcFile != null) {
            //Blank values are not checked
            if ((srcFile.trim().length() > 0)) {
                if (invalidSpecialCharsFound( srcFile )) {
                    errors.put( p_msgBundle.getString( "CONFIGURATION_FILE" ),
                            msgBundle.getString( "INVALID_INPUT_SPECIAL_CHARS_FOUND" ) );
                }
            }
        }

        //Checking the translation file for special characters
        srcFile = getTranslationFile();
        if (srcFile != null) {
            //Blank values are not checked
            if ((srcFile.trim().length() > 0)) {
                if (invalidSpecialCharsFound( srcFile )) {
                    errors.put( p_msgBundle.getString( "REALM_TRANSLATION_FILE" ),
                            msgBundle.getString( "INVALID_INPUT_SPECIAL_CHARS_FOUND" ) );
                }
            }
        }

        //Checking the key table for special characters
        srcFile = getKeyTable();
        if (srcFile != null) {
            //Blank values are not checked
            if ((srcFile.trim().length() > 0)) {
                if (invalidSpecialCharsFound( srcFile )) {
                    errors.put( p_msgBundle.getString( "KEY_TABLE" ),
                            msgBundle.getString( "INVALID_INPUT_SPECIAL_CHARS_FOUND" ) );
                }
            }
        }
        
        // A blank clock skew is reported as invalid because isValidNumber returns false on an
        // empty string.
        if (isValidNumber( getClockSkew() )) {

        } else {
            errors.put( p_msgBundle.getString( "CLOCK_SKEW" ), p_msgBundle.getString( "INVALID_KERB_CLOCKSKEW" ) );
        }


    }

    /**
     * Accepts only ASCII digits, letters, '.', '_' and '-', and stops at the first other
     * character. An empty string returns false because the flag starts false and the loop never
     * runs, so a blank required name is reported as invalid. A null name throws
     * NullPointerException from the StringBuffer constructor.
     */
    private boolean isValidName( String name ) {

        boolean validNameFlag = false;
        StringBuffer nameBuffer = new StringBuffer( name );
        int c;
        for (int i = 0; i < nameBuffer.length(); i++) {

            c = nameBuffer.charAt( i );
            validNameFlag = false;

            // 48 to 57 are the codes of '0' to '9'.
            if (c > 47 && c < 58)
                validNameFlag = true; // check weather character is a digit


            // 65 to 90 are 'A' to 'Z', and 97 to 122 below are 'a' to 'z'.
            if (c > 64 && c < 91)
                validNameFlag = true; // check weather character is an uppercase alphabet

            if (c > 96 && c < 123)
                validNameFlag = true; // check weather character is a lowercase alphabet

            // 46, 95 and 45 are the codes of '.', '_' and '-'.
            if (c == 46)
                validNameFlag = true; //check weather the character is a '.'

            if (c == 95)
                validNameFlag = true; //check weather the character is a '_'

            if (c == 45)
                validNameFlag = true; //check weather the character is a '-'
                                    
            // The flag is reset for each character, so breaking here leaves it false and the whole
            // name fails on a single bad character.
            if (!validNameFlag)
                break;
        }
        return validNameFlag;
    }


    /**
     * True only when every character is an ASCII digit 0-9. There is no sign, decimal point or
     * range check, so "8080" passes and "-1" or "1.5" fail. An empty string returns false and null
     * throws NullPointerException.
     */
    private boolean isValidNumber( String number ) {

        boolean validNumberFlag = false;
        StringBuffer numberBuffer = new StringBuffer( number );
        int c;
        for (int i = 0; i < numberBuffer.length(); i++) {

            c = numberBuffer.charAt( i );
            validNumberFlag = false;
            if (c > 47 && c < 58)
                validNumberFlag = true; // check weather character is a digit
            // The loop stops at the first non-digit with the flag false, so "12a3" fails.
            if (!validNumberFlag)
                break;
        }
        return validNumberFlag;


    }

    /**
     * Turns a missing bundle class into an Error, so callers do not have to declare the checked
     * ClassNotFoundException.
     */
    static Class classForName( String name ) {
        try {
            return Class.forName( name );
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError( e.getMessage() );
        }
    }

}
