/*
 * Shows one member TargetInstance as a tree node, reading its display name, type and host from
 * that instance and falling back to the superclass when none is wrapped.
 */
package oracle.sysman.emo.rac.discovery;

import oracle.sysman.emSDK.emd.dtd.TargetInstance;

public class MemberTargetNodeInTreeProxy extends BaseTargetNodeInTreeProxy
{
  public static final String ORACLE_LISTENER_TYPE="oracle_listener";
  public static final String MACHINENAME_ATTR = "MachineName";
  public static final String MACHINE_ATTR = "Machine";
  public static final String ORACLE_DATABASE_TYPE = "oracle_database";
  public static final String RAC_INSTANCE_DISPLAY_TYPE = "rac_instance";

  /**
   * When null, name, type and host all come from the superclass.
   */
  private TargetInstance targetRef = null;
  private String type = null;

  public MemberTargetNodeInTreeProxy(TargetInstance ti)
  {
    targetRef = ti;
  }

  public String getName()
  {
    if (targetRef == null)
    {
      return super.getName();
    }
    return targetRef.getDisplayName();
  }

  public void setName(String name)
  {
    if (targetRef == null)
    {
      super.setName(name);
    }
    else
    {
      targetRef.setDisplayName(name);
    }
  }

  public boolean isNameReadonly()
  {
    return false;
  }

  public void setType(String inputType)
  {
    type = inputType;
  }

  /**
   * The type is worked out once and cached, and setType overrides the cache; "oracle_database" is
   * shown as "rac_instance", and other types pass through unchanged.
   */
  public String getType()
  {
    if (type == null)
    {
      if (targetRef == null)
      {
        type = super.getType();
      }
      else
      {
        type = targetRef.getType();
        // show oracle_database as rac_instance in UI
        if (type.equals(ORACLE_DATABASE_TYPE))
        {
          type = RAC_INSTANCE_DISPLAY_TYPE;
        }
      }
    }
    return type;
  }

  /**
   * The host is read from the "Machine" property for listeners and from "MachineName" for all
   * other types.
   */
  public String getHost()
  {
    if (targetRef == null)
    {
      return super.getHost();
    }
    String machine=MACHINENAME_ATTR;
    if (targetRef.getType().equals(ORACLE_LISTENER_TYPE))
    {
      machine=MACHINE_ATTR;
    }
    return targetRef.getProperties().getValue(machine);
  }
}
