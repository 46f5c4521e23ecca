/*
 * Wraps a Vector given at construction; getSqlList replaces a null one with a kept empty Vector,
 * never returning null.
 */
package oracle.sysman.emo.adm.instance.undo;

import java.util.Vector;

public class UndoBean
{
    private Vector sqllist= null;
    public UndoBean(Vector sqllist)
    {
        this.sqllist= sqllist;
    }

    public Vector  getSqlList()
    {
    	if (sqllist == null)
    		sqllist = new Vector();
    		
        return sqllist;
    }
    
}
