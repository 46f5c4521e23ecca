/*
 * A single shared instance of the index command handler, created on the first getInstance() call.
 * When asked for delete statements, it reads the parallel "snames" and "onames" vectors from the
 * context. It builds one DROP INDEX statement per index from the IndexDrop template.
 */
package oracle.sysman.emo.adm.schema.index;

import java.util.Vector;

import oracle.sysman.emSDK.admObj.AdminObjectContext;
import oracle.sysman.emo.adm.DBObjectCommandException;
import oracle.sysman.emo.adm.schema.SchemaObjectCommandHandler;

/**
 * The index object command handler.
 */
public class IndexCommandHandler extends SchemaObjectCommandHandler
{

    private static IndexCommandHandler s_indexCommandHandler;

    private IndexCommandHandler ()
    {
    }

    public static IndexCommandHandler getInstance ()
    {
        if (s_indexCommandHandler == null)
        {
            s_indexCommandHandler = new IndexCommandHandler();
        }
        return s_indexCommandHandler;
    }

    protected String[] getDeleteSQLs (AdminObjectContext context)
            throws DBObjectCommandException
    {
        Vector  snames = (Vector) context.getContextAttribute("snames");
        Vector  onames = (Vector) context.getContextAttribute("onames");

        // The array is sized by onames. snames is read at the same index, so it must hold at least
        // as many entries, and each pair is one schema and one index.
        String  stmts[] = new String[onames.size()];

        for (int i = 0; i < stmts.length; i++)
        {
            // The schema and the index name are passed in the order of the two %s placeholders in
            // IndexDrop.
            stmts[i] = doSubs( IndexSQLList.IndexDrop,
	         	       new String[] {(String) snames.elementAt(i),
	                               (String) onames.elementAt(i)});
        }
        return stmts;
    }
}  // end of class IndexCommandHandler
