/*
 * Holds one rollback segment's component values as strings, as read from the database or a form,
 * with units stored as int indexes into the parent's unit list.
 */
package oracle.sysman.emo.adm.storage.rbsegment;

import oracle.sysman.emSDK.admObj.ComponentAttributes;

public class RbsegmentComponentAttributes extends ComponentAttributes
{

  public String tablespace;
  public String type;
  public String status;
  public String initSize;
  public String nextSize;
  public String optSize;
  public String minimum;
  public String maximumOpt;
  public String maximum;

  public String wraps;
  public String shrinks;
  public String hwmSize;
  public String xacts;
  public String extent_management;
  public String allocation_type;
  public String segment_space_management;

  /**
   * These indexes are interpreted by the parent's getUnitsStringFromIndex.
   */
  public int initSizeUnits;
  public int nextSizeUnits;
  public int optSizeUnits;
  public int hwmSizeUnits;


  /**
   * Empty strings are the defaults so that the view methods' empty checks treat the fields as
   * unset; type, status and maximumOpt start as PRIVATE, ONLINE and VALUE.
   */
  public RbsegmentComponentAttributes()
  {
    tablespace = "";
    type = "PRIVATE";
    status = "ONLINE";
    initSize = "";
    nextSize = "";
    optSize = "";
    minimum = "";
    maximumOpt = "VALUE";
    maximum = "";
    wraps = "";
    shrinks = "";
    hwmSize = "";
    xacts = "";

    extent_management = "";
    allocation_type = "";
    segment_space_management = "";

    initSizeUnits = 2;
    nextSizeUnits = 2;
    optSizeUnits = 2;
    hwmSizeUnits = 3;
  }
}
