/*
 * Supplies English message text for directory errors as a list resource bundle: getContents hands
 * back pairs of string key and message, keyed by the codes in AdministratorMsgID, and the standard
 * ResourceBundle lookup finds a message by its code. Codes 0002 and 0003 share one message.
 */
package oracle.sysman.db.eusr.rsc;

import java.util.ListResourceBundle;

public class AdministratorMsg extends ListResourceBundle
	implements AdministratorMsgID {

        /**
         * Returns the static array itself rather than a copy.
         */
        public Object [][] getContents()
        {
                return (contents);
        }
        /**
         * Keys are the constants from AdministratorMsgID, so a renamed constant shows up here at
         * compile time; each key should appear once.
         */
        static final Object[][] contents = {
                {NNFLERROR_NNFGECONN,
                 "Failed to connect to a Directory Server. Check that your Directory Server has been started and that your Net8 LDAP.ORA has been properly configured."},
                {NNFLERROR_NNFGEINIT, "Net8 LDAP initialization error."},
                {NNFLERROR_NNFGENINIT, "Net8 LDAP initialization error."},      
                {NNFLERROR_NNFGEAUTH, "Directory Authentication failed."},
                {NNFLERROR_NNFGETIME, "Directory operation timed out."},
                {NNFLERROR_NNFGENOENT, "No entries found in the Directory Server at the chosen location."},
                {NNFLERROR_NNFGEBUF, "Net8 LDAP buffer size is too small."},
                {NNFLERROR_NNFGEPERM, "Permission denied."},
                {NNFLERROR_NNFGENOATTR, "Attribute does not exist."},
                {NNFLERROR_NNFGENOVALS, "No values found for the requested Attribute."},
                {NNFLERROR_NNFGEEXIST, "Directory Entry already exists." },
                {NNFLERROR_NNFGEGEN, "A General Net8 LDAP failure has occured."},
                {NNFLERROR_NNFG_NOTIMP, "Limit exceeded on the number of fetched entries"}
        };
}
