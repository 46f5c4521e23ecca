/*
 * Shared string keys for the self-service pages: event names, wallet file name and location, and
 * form field names, added to those inherited from EuserConstants.
 */
package oracle.sysman.db.eusr.serv;

import oracle.sysman.db.eusr.EuserConstants;

public interface ServConstants extends EuserConstants
{
 /**
  * One key name, then three event values.
  */
 public static final String EVENT_NAME = "event";
 public static final String EVENT_SERV_LOGIN = "servLogin";
 public static final String EVENT_CHANGE_PASSWD = "changePasswd";
 public static final String EVENT_DOWNLOAD_WALLET = "downloadWallet";

 public static final String WALLET_FILENAME = "ewallet.p12";
 /**
  * The value is a directory path, not a URL.
  */
 public static final String DOWNLOAD_WALLET_URL = "/tmp";

 public static final String NAME_DIRECTORY_HOST = "directoryHost";
 public static final String NAME_DIRECTORY_PORT = "directoryPort";
 public static final String NAME_DIRECTORY_USER = "directoryUser";
 public static final String NAME_DIRECTORY_PASSWD = "directoryPasswd";

 public static final String NAME_LOGIN_FORM_DEST = "loginFormDest";

 public static final String NAME_OLD_PASSWD = "oldPasswd";
 public static final String NAME_NEW_PASSWD = "newPasswd";
 public static final String NAME_CONFIRM_PASSWD = "confirmPasswd";
 public static final String NAME_PASSWD_HINT = "passwdHint";
 public static final String NAME_WALLET_PASSWD = "walletPasswd";

 /**
  * These use underscore spelling, unlike the camelCase NAME_ keys above, so the two sets are not
  * interchangeable.
  */
 public static final String TEXTINPUT_OLD_PASSWD = "old_passwd";
 public static final String TEXTINPUT_NEW_PASSWD = "new_passwd";
 public static final String TEXTINPUT_CONFIRM_PASSWD = "confirm_passwd";
 public static final String TEXTINPUT_PASSWD_HINT = "passwd_hint";
 public static final String TEXTINPUT_WALLET_PASSWD= "wallet_passwd";
}
