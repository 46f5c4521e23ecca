package oracle.sysman.db.eusr.rsc;

import java.util.ListResourceBundle;

/**
 * Base bundle for the directory tool messages, used by ResourceBundle lookup when no closer locale
 * bundle exists; it carries the directory error and value texts that its callers look up.
 */
public class EsmtMsg extends ListResourceBundle
{
  /**
   * Returns the shared table itself rather than a copy; ListResourceBundle reads it once into its
   * own lookup map, so changing the array after first use has no effect on loaded bundles.
   */
  public Object[][] getContents()
  {
    // ListResourceBundle rejects a null key or text when it first loads this table, so one such
    // row makes every lookup in the bundle fail with NullPointerException.
    return contents;
  }
  /**
   * Each row is {key, text}; keys must be unique.
   */
  static final Object[][] contents = {
     {EsmtMsgID.NNFLERROR_NNFGECONN, "Cannot connect to the directory server."},
     {EsmtMsgID.NNFLERROR_NNFGEINIT, "The directory connection could not be initialized."},
     {EsmtMsgID.NNFLERROR_NNFGENINIT, "The directory connection has not been initialized."},
     {EsmtMsgID.NNFLERROR_NNFGEAUTH, "Authentication with the directory server failed. Check the user name and password."},
     {EsmtMsgID.NNFLERROR_NNFGETIME, "The directory operation timed out."},
     {EsmtMsgID.NNFLERROR_NNFGENOENT, "The directory entry does not exist."},
     {EsmtMsgID.NNFLERROR_NNFGEBUF, "The directory result buffer is too small."},
     {EsmtMsgID.NNFLERROR_NNFGEPERM, "Insufficient privileges for the directory operation."},
     {EsmtMsgID.NNFLERROR_NNFGENOATTR, "The requested attribute does not exist."},
     {EsmtMsgID.NNFLERROR_NNFGENOVALS, "No values were found for the requested attribute."},
     {EsmtMsgID.NNFLERROR_NNFGEEXIST, "The directory entry already exists."},
     {EsmtMsgID.NNFLERROR_NNFGEGEN, "A directory error occurred."},
     {EsmtMsgID.NNFLERROR_NNFG_NOTIMP, "This directory operation is not implemented."},
     {EsmtMsgID.BINARY_CONTENT_TEXT, "binary content"}
  };
}
