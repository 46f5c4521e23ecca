package oracle.sysman.dbTarget.db.changemgr.emo.comm;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

/**
 * Interface for request validation. Page handlers needing to verify that a
 * request has been properly instigated via a link or form target should return
 * true from method validated().
 */

public interface CMValidate
{
  /**
   * Verifies that this request is authorized.
   *
   * @return  true if request is authorized; false if not.
   */
  public boolean validated(HttpServletRequest request, ServletContext context);


} // CMValidate
