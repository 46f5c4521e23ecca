package oracle.sysman.db.rsc.impexp;

/**
 * The ExportMsg_en class defines English (default) messages for export wizard.
 **/
public class ExportMsg_en
  extends ExportMsg
{
}
