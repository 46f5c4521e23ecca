package oracle.sysman.db.rsc.net.srvc;

/**
 * English bundle; it adds nothing to ServiceMsg.
 */
public class ServiceMsg_en
  extends ServiceMsg {

} /* end of class ServiceMsg_en */
