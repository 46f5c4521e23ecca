package oracle.sysman.db.rsc.schm;

/****************************************************************************
                            Partition Tables resources - English
*****************************************************************************/
public class PartitionsMsg_en extends PartitionsMsg {

}
