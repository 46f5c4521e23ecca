package oracle.sysman.db.rsc.stor;

/**
 * The English bundle. It inherits all contents from DatafileMsg, so English lookups give the same
 * texts as that class.
 */
public class DatafileMsg_en extends DatafileMsg 
{ // no need to implement anything here 
}
