package oracle.sysman.emo.adm.instance.rsrcgrp;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.Attributes;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.util.jdbc.EMConnection;

/**
 * A class that initializes resource manager consumer group object Attributes.
 *
 */
public class DBRsrcgrpInitializer extends EMObjectInitializer
{
  // Instance Members ---------------------------------------------------------
  /**
   * The static, singleton instance of this class.
   */
  private static DBRsrcgrpInitializer  s_instance   = null;

  // Static Methods -----------------------------------------------------------
  /**
   * Retrieves the singleton instance of this class.
   *
   * @return the class instance.
   */
  public static DBRsrcgrpInitializer getInstance()
  {
    if (null == s_instance)
    {
      s_instance = new DBRsrcgrpInitializer();
    }

    return s_instance;
  }

  // Constructors -------------------------------------------------------------
  private DBRsrcgrpInitializer()
  {
  }

  // Instance Methods ---------------------------------------------------------
  /**
   * Initialize an resource manager consumer group Attributes object using the 
   * given parameters and an EMConnection.
   *
   * @param  attributes attributes to initialize.
   * @param  conn The EMConnection to the target Oracle database.
   * @exception AdminObjectException
   */
  public void initialize(Attributes attributes,
                         EMConnection conn)
    throws AdminObjectException
  {
    RsrcgrpAttributes  rsrcgrpAttributes = (RsrcgrpAttributes )attributes;

    // Nothing is loaded; the cast only checks that attributes is a RsrcgrpAttributes.
    String sql = null;
  }

} //DBRsrcgrpInitializer
