/*
 * Adds no entries of its own, so English lookups use those inherited from AnalyzeMsg.
 */
package oracle.sysman.db.rsc.alyz;

public class AnalyzeMsg_en extends AnalyzeMsg
{

}
