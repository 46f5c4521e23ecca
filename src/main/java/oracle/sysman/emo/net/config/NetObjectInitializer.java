/*
 * Callback that fills a set of attributes and may fail with AdminObjectException.
 */
package oracle.sysman.emo.net.config;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.Attributes;

public interface NetObjectInitializer
{
  void initialize(Attributes attrs) throws AdminObjectException;
}
