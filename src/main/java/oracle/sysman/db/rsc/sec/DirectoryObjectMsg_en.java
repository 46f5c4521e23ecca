/*
 * Gives English locales their own _en bundle, which inherits the base table unchanged.
 */
package oracle.sysman.db.rsc.sec;

public class DirectoryObjectMsg_en extends DirectoryObjectMsg
{  
}
