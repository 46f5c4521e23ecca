package oracle.sysman.emo.util.reorg;

import oracle.sysman.emo.trb.adap.TRDBAccess;
import oracle.sysman.emo.trb.eng.TREngEnvironmentImpl;

/**
 * Engine environment bound to the bean's connection and locale; trace output is dropped rather
 * than written anywhere.
 */
public class ReorgEnvironment extends TREngEnvironmentImpl 
{
  private ReorgBean m_reorgBean = null;
  
  /**
   * Constructor
   * @param p_reorgBean An instance of ReorgBean
   */
  public ReorgEnvironment(ReorgBean p_reorgBean)
  {
    // The bean must be non-null here: its connection and locale are read before the field is set.
    super(new TRDBAccess(p_reorgBean.getEMConnection()), 
          p_reorgBean.getLocale());
          
    m_reorgBean = p_reorgBean;
  }
  
  /**
   * Override trace
   * @see TREngEnvironmentImpl#trace(java.lang.String)
   */
  public void trace(String s)
  {
    // Trace output is discarded
  }
  
}
