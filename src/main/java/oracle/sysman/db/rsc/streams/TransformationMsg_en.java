package oracle.sysman.db.rsc.streams;

/**
 * English resources; all strings are inherited from the base bundle.
 */
public class TransformationMsg_en extends TransformationMsg
{

}
