package oracle.sysman.db.rsc.streams;

/**
 * Bundle to store all English messages for queue schedule screen
 */
public class QueueScheduleMsg_en extends QueueScheduleMsg
{
}
