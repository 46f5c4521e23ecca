package oracle.sysman.db.rsc.rac;

import java.util.ListResourceBundle;

/**
 * RacRsrcplnMessage provides English Strings for RacDatabase Administration GUI
 */

public class RacRsrcplnMsg extends ListResourceBundle
{


  /**
   * Returns the contents of this ListResourceBundle.
   *
   * @return    the contents of this ListResourceBundle.
   */
  public Object[][] getContents()
  {
    // RacRsrcplnMsg_en adds nothing, so English lookups land on this array; any key added here is
    // the fallback text for every locale that lacks it.
    return contents;
  }

  /**
    * Defines messages in English starting here. <b>Note: Make sure you
    * use the correctly formatted n number of tokens in the right order
    * as the {n} is replaced by n th items in the array given in the
    * Messages class.
    */
  static final Object[][] contents = 
  {    
    // Active Resource Plan
    {RacRsrcplnMsgID.ACTIVERSPLNTITLE,                        "Edit Instances"},
    {RacRsrcplnMsgID.ACTIVERSPLNTITLE_1,                      "Active/Deactivate Plan: {0}"},
    {RacRsrcplnMsgID.CONFIRMATIONTITLE,                       "Confirmation"},
    {RacRsrcplnMsgID.ACT_DESC,                                "To activate a Plan, select the instances to which you want it to apply. To deactive a Plan, de-select all instances."},
    {RacRsrcplnMsgID.VALIDATEMSG1,                            "Instance {0} is currently using {1} as its active plan. Are you sure you want to change its active plan to {2}?"},  
    {RacRsrcplnMsgID.VALIDATEMSG2,                            "Instance {0} are currently using {1} as their active plan respectively. Are you sure you want to change their active plan to {2}?"},
    {RacRsrcplnMsgID.AVAILABLEINSTS,                          "Available Instances"},
    {RacRsrcplnMsgID.ACTIVEINSTS,                             "Selected Instances"},
    {RacRsrcplnMsgID.INSTANCES,                               "Instances"},
    {RacRsrcplnMsgID.ACT_INST_HINT,                           "If any instances are in this list, the Plan is active for those instances."},
    {RacRsrcplnMsgID.EDITACTINST,                             "Edit"},
    {RacRsrcplnMsgID.NONE,                                    "(none)"},
    {RacRsrcplnMsgID.CHANGE_MADE_MSG,                         "The changes have been made successfully."}
  };

}
