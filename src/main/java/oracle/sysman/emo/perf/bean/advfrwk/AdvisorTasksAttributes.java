package oracle.sysman.emo.perf.bean.advfrwk;

import oracle.sysman.emSDK.admObj.Attributes;

/**
 * Attribute class for the DBOJ to represent the attribute list as displayed
 * in view.
 */

public class AdvisorTasksAttributes extends Attributes
{
}
