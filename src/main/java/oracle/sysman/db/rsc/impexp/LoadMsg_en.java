package oracle.sysman.db.rsc.impexp;

/**
 * white label class to have English message catalogs called without 
 * the "en" suffix
 */

public class LoadMsg_en extends LoadMsg
{
}
