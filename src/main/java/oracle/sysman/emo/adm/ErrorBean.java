/*
 * Holds an error for display: either a fixed message or a Throwable, plus a title, a type and a
 * refreshable flag. getMessage prefers the fixed message and otherwise renders the throwable. It
 * uses a localized resource text when isRefreshable finds a matching error code or
 * connection-failure text. getRendered is true only when a message results, so NO_ERROR, which has
 * neither, renders nothing.
 */
package oracle.sysman.emo.adm;

import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.bali.share.util.WrappingThrowable;

public class ErrorBean {
  public static final ErrorBean NO_ERROR =
    new ErrorBean();

  private Locale m_locale;
  private Throwable m_throwable;
  private String m_msgType;
  private String m_msg;
  private String m_title;
  private boolean m_refreshable = false;

  public ErrorBean() {
    this((Locale) null);
  }

  public ErrorBean(Locale locale) {
    this(locale, (Throwable) null);
  }

  public ErrorBean(Locale locale, Throwable e) {
    this(locale, e, null);
  }

  public ErrorBean(Locale locale, Throwable throwable, String title) {
    m_locale = locale;
    m_throwable = throwable;
    m_title = title;
  }

  public ErrorBean(String message, String title) {
    m_msg = message;
    m_title = title;
  }

  public String getMessage() {
    String result = null;

    if (m_msg != null) {
      result = m_msg;
    } else if (m_throwable != null) {
      if (isRefreshable()) {
        // The bundle class is loaded once and cached in dbMsgClass. Key 0011 is formatted with the
        // throwable as argument {0}, using m_locale, which the no-argument and message
        // constructors leave null.
        result = MessageFormat.format(ResourceBundle.getBundle((dbMsgClass == null ? (dbMsgClass = classForName("oracle.sysman.db.rsc.inst.DBMsg")) : dbMsgClass).getName(), m_locale).getString("0011"), new Object[] {m_throwable});
      } else {
        result = m_throwable.toString();
      }
    }

    return result;
  }

  public void setMessageType(String msgType) {
    m_msgType = msgType;
  }

  public String getMessageType() {
    String result = null;

    if (m_msgType != null) {
      result = m_msgType;
    } else if (m_throwable != null) {
      // A throwable with no explicit type is reported as type "error"; with neither, the type is
      // null.
      result = "error";
    }

    return result;
  }

  public void setTitle(String title) {
    m_title = title;
  }

  public String getTitle() {
    return m_title;
  }

  public boolean getRendered() {
    return getMessage() != null;
  }

  public void setRefreshable(boolean refreshable) {
    m_refreshable = refreshable;
  }

  public boolean isRefreshable() {
    boolean result = m_refreshable;
    // unwrap
    if (result == false) {
      Throwable tt = m_throwable;
      // Follows root causes down a chain of WrappingThrowable and stops at a wrapper without a
      // root cause, so the SQLException test sees the innermost cause.
      while (tt != null && tt instanceof WrappingThrowable) {
        WrappingThrowable wrappingThrowable = (WrappingThrowable)tt;
        if (wrappingThrowable.getRootCause()!=null)
          tt = wrappingThrowable.getRootCause(); 
        else
          break;
      }
      if (tt != null && tt instanceof SQLException) {
        SQLException sqle = (SQLException)tt;
        int code = sqle.getErrorCode();
        // Only these five error codes mark the failure refreshable; any other SQLException leaves
        // it to the text check below.
        result = (code == 539 || code == 540 || code == 27101 || code == 1611 || code == 1612);
      }
    }
    // check messages of thrown exception
    if (result == false && m_throwable != null) {
      // Falls back to matching the lower-cased toString of the outer throwable, so a failure
      // described only in its message text is still treated as refreshable.
      String tmp =  m_throwable.toString();
      if ( tmp != null ) tmp = tmp.toLowerCase();
      if ( tmp.indexOf("broken pipe") >= 0 ||
           tmp.indexOf("oall8 is in an inconsistent state") >= 0 ||
           tmp.indexOf("no more data to read from socket") >= 0 ||
           tmp.indexOf("closed connection") >= 0 ||
           tmp.indexOf("oracle initialization or shutdown in progress") >= 0 ||
           tmp.indexOf("oracle not available") >= 0 ||
           tmp.indexOf("shared memory realm does not exist") >= 0 ||
           tmp.indexOf("end-of-file on communication channel") >= 0 ||
           tmp.indexOf("not connected to oracle") >= 0 ) result = true;
    }
    return result;
  }

  public String toString() {
    return new StringBuffer().append(super.toString()).append(" ").append(getMessage()).toString();
  }

  static Class dbMsgClass;

  static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException cnfe) {
      // A missing class is rethrown as NoClassDefFoundError, an Error, so getMessage does not fall
      // back to plain text.
      throw new NoClassDefFoundError(cnfe.getMessage());
    }
  }
}
