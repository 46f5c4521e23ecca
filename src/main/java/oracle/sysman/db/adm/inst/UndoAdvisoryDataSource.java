/*
 * Passes the locale, context path, target and type straight to the undo package's advisory data
 * source and adds no behaviour of its own.
 */
package oracle.sysman.db.adm.inst;

import java.util.Locale;

public class UndoAdvisoryDataSource
	extends oracle.sysman.db.adm.inst.undo.UndoAdvisoryDataSource
{
    public UndoAdvisoryDataSource(Locale locale,
    			       	  String contextPath, 
			       	  String target, 
			       	  String type)
    {
	super(locale, contextPath, target, type);
    }
}
