package oracle.sysman.db.rsc.rec;

/**
 * English bundle for the Maintenance; uses the strings of MaintenanceMsg.
*/
public class MaintenanceMsg_en extends MaintenanceMsg
{
}
