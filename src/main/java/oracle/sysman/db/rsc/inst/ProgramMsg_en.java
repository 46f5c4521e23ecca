/*
 * Empty subclass: English lookups get ProgramMsg's table unchanged through inheritance.
 */
package oracle.sysman.db.rsc.inst;

public class ProgramMsg_en extends ProgramMsg
{
}
