package oracle.sysman.db.rsc.schm;

/* English bundle; takes all its strings from the default bundle
 * JavaSourceTypeMsg.
 */
public  class JavaSourceTypeMsg_en extends JavaSourceTypeMsg 
{
}
