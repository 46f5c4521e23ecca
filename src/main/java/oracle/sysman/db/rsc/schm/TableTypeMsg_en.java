package oracle.sysman.db.rsc.schm;

/**
  * English resource bundle for table types.
  */
public class TableTypeMsg_en extends TableTypeMsg
{
}
