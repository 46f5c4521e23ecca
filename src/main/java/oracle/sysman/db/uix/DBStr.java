/*
 * Looks up message text in the DBMsg resource bundle for the JVM default locale, loaded once at
 * class initialization. getMessage falls back to returning the key itself when the bundle has no
 * entry, and formatMessage runs that text through MessageFormat with the given arguments.
 */
package oracle.sysman.db.uix;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import oracle.sysman.db.rsc.inst.DBMsg;
import oracle.sysman.db.rsc.inst.DBMsgID;

public class DBStr implements DBMsgID {
	// message bundle for the default locale
	private static ResourceBundle s_stringBundle = ResourceBundle.getBundle(DBMsg.class.getName(), Locale
			.getDefault());

	public DBStr() {
	}

	public final static String getMessage(String key, Object[] argValues) {
		return formatMessage(key, argValues);
	}

	public final static String getMessage(String key) {
		try {
			return s_stringBundle.getString(key);
		} catch (MissingResourceException e) {
			return key;
		}

	}

	public final static String formatMessage(String key, Object[] argValues) {
		return MessageFormat.format(getMessage(key), argValues);
	}

}
