/*
 * Hands the locale unchanged to the undo package's data source and adds no behaviour.
 */
package oracle.sysman.db.adm.inst;

import java.util.Locale;

public class UndoDataSource
	extends oracle.sysman.db.adm.inst.undo.UndoDataSource
{
    public UndoDataSource(Locale locale)
    {
	super(locale);
    }
}
