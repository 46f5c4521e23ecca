package oracle.sysman.emo.adm.analyze;

import oracle.sysman.emSDK.admObj.Attributes;

/**
 * Internal class for holding various attributes related to Analyze.
 */
public class AnalyzeAttributes extends Attributes
{
}
