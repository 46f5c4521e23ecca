/*
 * Attributes that can write themselves into a Config; NetworkObject.commit calls save on them.
 */
package oracle.sysman.emo.net.config;

import oracle.net.config.Config;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.Attributes;

public abstract class NetworkObjectAttributes extends Attributes
{
  public abstract void save(Config cfg) throws AdminObjectException;
}
