/*
 * English-locale bundle with no entries of its own; all of its text comes from UndoMsg through
 * inheritance.
 */
package oracle.sysman.db.rsc.inst;

public class UndoMsg_en extends UndoMsg 
{
}
