/*
 * Callback contract: callAdvisor runs advisor work for a page and may throw SQLException;
 * callComplete reports the outcome as one of four status codes, together with an Exception
 * argument.
 */
package oracle.sysman.emo.util.shrinkAdv;

import java.sql.SQLException;

import oracle.sysman.emSDK.svlt.PageInfo;

public interface ShrinkAdvListener
{
  public static final int CALL_SUCCEEDED = 1;
  
  public static final int CALL_FAILED    = 2;
  
  public static final int CALL_CANCELLED = 3;    
  
  public static final int CALL_PARTIAL = 4;      
  
  public void callComplete(int status, Exception error);
  
  public void callAdvisor(PageInfo info) throws SQLException;
  
}
