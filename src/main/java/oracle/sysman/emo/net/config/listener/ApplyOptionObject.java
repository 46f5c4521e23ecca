/*
 * Holds the outcome of a listener edit and turns it into localized prompts for an apply-options
 * page. The constructor records the old and new listener names, the target ports, and whether the
 * listener is running and whether its protocol changed. It then derives two defaults:
 * update-target is true when the port changed or the listener was renamed, and start-listener
 * copies the running flag. Setters can override both defaults. The message getters read the fields
 * and load bundles in the locale returned by getLocale.
 */
package oracle.sysman.emo.net.config.listener;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.db.rsc.net.lsnr.ListenerMsg;
import oracle.sysman.emSDK.eml.SDKUIMsg;

import org.apache.log4j.Category;

public class ApplyOptionObject
{
  private  static final Category s_log = Category.getInstance("emo.net");
  private Locale m_locale = null;

  private String   m_listenerName;
  private String   m_targetName;
  private String   m_newTargetPort;
  private String   m_oldTargetPort;
  private boolean  m_bListenerStarted;
  private boolean  m_bProtocolChanged;
  private boolean  m_bPswdChanged;
  private String   m_lsnrTargetGUID;
  private boolean  m_bUpdateTarget;
  private boolean  m_bStartListener;
  private String   m_old_LsnrName;

  public ApplyOptionObject( String lsnrName,
                            String old_lsnrName,
                            String targetName,
                            String newTargetPort,
                            String oldTargetPort,
                            boolean bListenerStarted,
                            boolean bProtocolChanged )
  {
    m_listenerName     = lsnrName;
    m_old_LsnrName     = old_lsnrName;
    m_targetName       = targetName;
    m_newTargetPort    = newTargetPort;
    m_oldTargetPort    = oldTargetPort;
    m_bListenerStarted = bListenerStarted;
    m_bProtocolChanged = bProtocolChanged;

    // Must run after every field is assigned, because getTargetChange reads both names and both
    // ports.
    m_bUpdateTarget = getTargetChange();
    // getListenerState returns m_bListenerStarted, so start-listener defaults to whether the
    // listener was running.
    m_bStartListener = getListenerState();
  }

  public void setPasswordChanged( boolean bPswdChanged )
  {
    m_bPswdChanged = bPswdChanged;
  }

  public String getTargetName()
  {
    return m_targetName;
  }
  
  public String getNewTargetPort()
  {
    return m_newTargetPort;
  }
  
  public boolean getStartListener()
  {
    return m_bStartListener;
  }
  
  public void setStartListener(boolean bStartListener)
  {
     m_bStartListener = bStartListener;
  }
  
  public boolean getUpdateTarget()
  {
    return m_bUpdateTarget;
  }
  
  public void setUpdateTarget(boolean bUpdateTarget)
  {
    m_bUpdateTarget = bUpdateTarget;
  }

  public boolean getListenerState()
  {
    return m_bListenerStarted;
  }

  public boolean getProtocolChanged()
  {
    return m_bProtocolChanged;
  }

  /**
   * The comparison ignores case, so changing LISTENER to listener does not count as a rename.
   */
  public boolean isListenerRenaming()
  {
    return !m_old_LsnrName.equalsIgnoreCase(m_listenerName);
  }

  public String getLsnrTargetGUID()
  {
    return m_lsnrTargetGUID;
  }

  public void setLsnrTargetGUID(String lsnrTargetGUID)
  {
    m_lsnrTargetGUID = lsnrTargetGUID;
  }

  public boolean getPasswordChanged()
  {
    return m_bPswdChanged;
  }

  /**
   * When either port is null, only a rename counts; otherwise a port change, compared ignoring
   * case, counts too. For example, ports 1522 and 1521 give true even with an unchanged name,
   * while 1521 and 1521 with the same name give false.
   */
  public boolean getTargetChange()
  {
    if ( m_newTargetPort == null || m_oldTargetPort == null)
    {
      if ( s_log.isDebugEnabled() )
      {
        s_log.debug("@@@@@@@@@ getTargetChange isListenerRenaming : " + isListenerRenaming() );
      }
      return isListenerRenaming();
    }
    
    if ( s_log.isDebugEnabled() )
    {
      s_log.debug("@@@@@@@@@ getTargetChange Port : " + 
               !m_newTargetPort.equalsIgnoreCase(m_oldTargetPort));
      s_log.debug("@@@@@@@@@ getTargetChange isListenerRenaming : " + isListenerRenaming() );
    }
    return !m_newTargetPort.equalsIgnoreCase(m_oldTargetPort) || isListenerRenaming();
  }

  /**
   * Returns null when the listener was not started. Otherwise the protocol tip and the password
   * tip are joined in that order, and the generic restart tip is used only when neither flag is
   * set.
   */
  public String getRestartTip()
  {
    if ( m_bListenerStarted )
    {
      ResourceBundle bundle = ResourceBundle.getBundle(ListenerMsg.class.getName(), getLocale());
      StringBuffer buffer = new StringBuffer();
      if ( m_bProtocolChanged )
      {
        buffer.append(bundle.getString("RESTART_PROTOCL_CHANGED_TIP"));
      }
      if ( m_bPswdChanged )
      {
        buffer.append(bundle.getString("RESTART_PASSWORD_CHANGED_TIP"));
      }
      if ( buffer.length() > 0 )
      {
        return buffer.toString();
      }
      return bundle.getString("RESTART_LSN_OPTION_TIP");
    }
    else
      return null;
  }

  /**
   * Returns a message only when a new port is known; a rename with a null new port gives null
   * here, although getTargetChangeTip still returns a rename tip.
   */
  public String getTargetChangeMsg()
  {
    if ( m_newTargetPort != null )
    {
      ResourceBundle bundle = ResourceBundle.getBundle(ListenerMsg.class.getName(), getLocale());
      return bundle.getString("TARGET_UPDATE");
    }
    else
      return null;
  }

  /**
   * Picks one of three patterns: port with rename (five arguments), port only (three) or rename
   * only (three), and returns null otherwise. The argument order must match the placeholders in
   * the bundle strings.
   */
  public String getTargetChangeTip()
  {
    ResourceBundle bundle = ResourceBundle.getBundle(ListenerMsg.class.getName(), getLocale());
    if ( m_newTargetPort != null )
    {
      if ( isListenerRenaming() )
      {
        Object[] arguments = new Object[]{m_targetName, m_listenerName, m_old_LsnrName,
                                        m_newTargetPort, m_oldTargetPort};
      
        return MessageFormat.format(bundle.getString("TARGET_UPDATE_PORT_LSNRNAME_TIP"), arguments);
      }
      else
      {
        Object[] arguments = new Object[]{m_targetName, 
                                        m_newTargetPort, m_oldTargetPort};
      
        return MessageFormat.format(bundle.getString("TARGET_UPDATE_TIP"), arguments);
      }
    }
    else if ( isListenerRenaming() )
    {
      Object[] arguments = new Object[]{m_targetName, m_listenerName, m_old_LsnrName};
      return MessageFormat.format(bundle.getString("TARGET_UPDATE_LSNR_RENAME_TIP"), arguments );
    }
    else
      return null;
  }

  /**
   * Get the Locale object currently in use.
   *
   * @return Locale
   */
  public Locale getLocale()
  {
    // Falls back lazily to the JVM default locale; unlike NetworkObject, this class has no context
    // to consult.
    if(m_locale == null)
    {
      m_locale = Locale.getDefault();
    }

    return m_locale;
  }

  /**
   * Set the Locale object currently in use.
   *
   * @param locale The locale value
   */
  public void setLocale(Locale locale)
  {
    m_locale = locale;
  }

  /**
   * Wraps getHeader in the SDK title pattern. The SDK bundle is loaded in the default locale,
   * while the header uses getLocale.
   */
  public String getTitle()
  {
    ResourceBundle bundleUI = ResourceBundle.getBundle(SDKUIMsg.class.getName());
    return MessageFormat.format(bundleUI.getString("TITLE"),
      new Object[] { getHeader() });
  }

  public String getListenerName()
  {
    return m_listenerName;
  }

  public String getHeader()
  {
    ResourceBundle bundle = ResourceBundle.getBundle(ListenerMsg.class.getName(), getLocale());
    Object[] arguments = new Object[]{m_listenerName};
    return MessageFormat.format(bundle.getString("APPLY_OPTION_HDR"), arguments );
  }

  /**
   * Names of the checkbox controls offered on the page; only the update-target box is listed.
   */
  public Vector getCheckboxNames()
  {
    Vector names = new Vector(2);
    names.addElement("updateTarget");

    return names;
  }

}
