package oracle.sysman.db.rsc.net.profile;

/**
 * 
 * This resource bundle is for English locale.
 *
 */ 
public class ProfileMsg_en extends ProfileMsg {
	

}
/* ProfileMsg_en */
