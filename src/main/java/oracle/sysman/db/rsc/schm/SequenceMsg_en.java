package oracle.sysman.db.rsc.schm;

/**
 * This class extends SequenceMsg. 
 *  This class contains translateable string of sequence with english properties.
 *
 */

public class SequenceMsg_en extends SequenceMsg
{
}
