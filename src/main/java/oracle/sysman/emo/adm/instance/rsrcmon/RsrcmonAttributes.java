/*
 * Holds the monitor page state filled by DBRsrcmonInitializer: the active plan and its presence
 * flag, the available plan names and the consumer-group statistics rows.
 */
package oracle.sysman.emo.adm.instance.rsrcmon;

import java.util.Vector;

import oracle.sysman.emSDK.admObj.Attributes;

public class RsrcmonAttributes extends Attributes 
{
  public String activePlan = new String();
  public boolean hasActivePlan = false;
  public Vector planStatistics = new Vector();
  public Vector availPlans = new Vector();

  public RsrcmonAttributes() {}

  public Object clone()
  {
    Object obj = null;
    obj = (RsrcmonAttributes) super.clone();
    ((RsrcmonAttributes)obj).planStatistics = (Vector) this.planStatistics.clone();
    return obj;
  }
}
