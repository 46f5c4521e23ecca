/*
 * Builds Oracle DDL text for a sequence: a DROP statement from a format template, a full CREATE
 * SEQUENCE statement, and an ALTER SEQUENCE statement holding only the options whose current
 * values differ from the originals. Each helper returns one clause ending in a space, so clauses
 * can be joined directly. Numeric options pass through numericLiteral, which rejects any text that
 * is not a decimal number before it is put into the SQL. One shared instance is handed out by
 * getInstance.
 */
package oracle.sysman.emo.adm.schema.sequence;

import java.math.BigDecimal;
import java.util.Vector;

import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.emSDK.admObj.BaseAdminObject;
import oracle.sysman.emo.adm.DBObject;
import oracle.sysman.emo.adm.DBObjectSQLGenerator;

public class SequenceSQLGenerator extends DBObjectSQLGenerator
{

    private static SequenceSQLGenerator s_instance = null;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static SequenceSQLGenerator getInstance()
    {
        if (s_instance == null) s_instance = new SequenceSQLGenerator();
        return s_instance;
    }

    private String getDropSQL(BaseAdminObject adminObject)
    {
        String FORMAT = SequenceSQLList.SequenceDrop;

        Sequence seq = (Sequence) adminObject;
        SequenceAttributes attrs = (SequenceAttributes)seq.getCurrentAttributes();
        String args[] = new String[2];
        args[0] = BeanUtils.addQuotes(attrs.getSchemaName());
        args[1] = BeanUtils.addQuotes(seq.getName());

        // The args array holds the schema first and the name second, matching the order of the two
        // placeholders in the drop template.
        return doSubs(FORMAT, args);
    }

    public Vector getDropSQLs(DBObject dbObject)
    {
        Vector v = new Vector(1);
        // The cast inside getDropSQL requires dbObject to be a Sequence; the result is always a
        // one-element Vector.
        v.addElement(getDropSQL(dbObject));
        return v;
    }

    public String getCreateSQL(BaseAdminObject adminObject)
    {
        Sequence seq = (Sequence) adminObject;
        SequenceAttributes attrs = (SequenceAttributes) seq.getCurrentAttributes();

        // Example: cycle off, order off, cache off, unlimited maximum, minimum 1, empty interval,
        // initial 5 gives CREATE SEQUENCE schema.name NOCYCLE NOORDER NOCACHE NOMAXVALUE MINVALUE
        // 1 INCREMENT BY 1 START WITH 5, with a trailing space.
        String create_sql = "CREATE SEQUENCE ";
        create_sql = create_sql + BeanUtils.addQuotes(attrs.getSchemaName()) + "." +
                     BeanUtils.addQuotes(seq.getName()) + " ";

        String cycle_sql = getCycleSQL(seq);
        String order_sql = getOrderSQL(seq);
        String cache_sql = getCacheSQL(seq);
        String maxval_sql = getMaxValSQL(seq, true);
        String minval_sql = getMinValSQL(seq, true);
        String interval_sql = getIntervalSQL(seq);
        String initial_sql = getInitialSQL(seq);

        // Every option except START WITH always appears, either as a value or as its NO form.
        return (create_sql + cycle_sql + order_sql +
                cache_sql + maxval_sql + minval_sql +
                interval_sql + initial_sql);
    }

    private String getInitialSQL(Sequence seq)
    {
        // A null or empty initial value leaves START WITH out entirely.
        return ((seq.getInitial() == null ||
                 seq.getInitial().equals("")) ? "" :
                "START WITH " + numericLiteral(seq.getInitial()) + " ");
    }

    /**
     * Example: " 10 " returns "10". Text such as "abc", or a null value (which becomes "null"),
     * makes the BigDecimal constructor throw NumberFormatException, and that aborts the whole
     * statement.
     */
    private static String numericLiteral(Object value)
    {
        String literal = String.valueOf(value).trim();
        new BigDecimal(literal);
        return literal;
    }

    private String getIntervalSQL(Sequence seq)
    {
        // An empty interval still yields INCREMENT BY 1, so CREATE always states the increment.
        return ((seq.getInterval() == null ||
                 seq.getInterval().equals("")) ? "INCREMENT BY 1 " :
                "INCREMENT BY " + numericLiteral(seq.getInterval()) + " ");
    }

    private String getMinValSQL(Sequence seq, boolean create)
    {
        // When the unlimited flag is set, the stored minimum is not read at all.
        return (seq.getUseUnlimitedMinVal() ? "NOMINVALUE " :
                "MINVALUE " + numericLiteral(seq.getMinVal()) + " ");
    }

    private String getMaxValSQL(Sequence seq, boolean create)
    {
        return (seq.getUseUnlimitedMaxVal() ? "NOMAXVALUE " :
                "MAXVALUE " + numericLiteral(seq.getMaxVal()) + " ");
    }

    private String getCacheSQL(Sequence seq)
    {
        // The cache size is checked and written only when caching is enabled.
        return (!seq.getUseCache() ? "NOCACHE " :
                "CACHE " + numericLiteral(seq.getCache()) + " ");
    }

    private String getOrderSQL(Sequence seq)
    {
        return (seq.getOrder() ? "ORDER " : "NOORDER ");
    }

    private String getCycleSQL(Sequence seq)
    {
        return (seq.getCycle() ? "CYCLE " : "NOCYCLE ");
    }

    public String getEditSQL(BaseAdminObject adminObject)
    {
        Sequence seq = (Sequence) adminObject;
        SequenceAttributes attrs = (SequenceAttributes) seq.getCurrentAttributes();

        String alter_sql = "";
        String cycle_sql = "";
        String order_sql = "";
        String cache_sql = "";
        String maxval_sql = "";
        String minval_sql = "";
        String interval_sql = "";

        boolean interval_changed = !seq.getOriginalInterval().equals(seq.getInterval());
        boolean maxval_changed = !seq.getOriginalMaxVal().equals(seq.getMaxVal());
        boolean maxval_ul_changed = (seq.getOriginalUseUnlimitedMaxVal() !=
                                     seq.getUseUnlimitedMaxVal());
        // This reduces to maxval_changed or maxval_ul_changed.
        boolean maxval_alter = ((maxval_changed && !maxval_ul_changed) ||
                                maxval_ul_changed);
        boolean minval_changed = !seq.getOriginalMinVal().equals(seq.getMinVal());
        boolean minval_ul_changed = (
                (seq.getOriginalUseUnlimitedMinVal() !=
                 seq.getUseUnlimitedMinVal()));
        // A new minimum value counts only when both the old and new settings are bounded;
        // otherwise only a switch between bounded and unlimited triggers the clause.
        boolean minval_alter =
                (((!seq.getOriginalUseUnlimitedMinVal() &&
                   !seq.getUseUnlimitedMinVal() && minval_changed) ||
                  minval_ul_changed));
        boolean cycle_changed = (seq.getCycle() != seq.getOriginalCycle());
        boolean order_changed = (seq.getOrder() != seq.getOriginalOrder());
        boolean usecache_changed = (seq.getOriginalUseCache() != seq.getUseCache());
        boolean cache_changed = (seq.getOriginalCache() != seq.getCache());
        // Caching that is switched on or off always alters. A size change alters only when caching
        // was on before and is still on.
        boolean cache_alter = (
                (usecache_changed ||
                 (!usecache_changed && seq.getOriginalUseCache() && cache_changed)));

        // Each condition here also enables a clause below, so the header never appears on its own.
        // When nothing differs, the method returns an empty string.
        if (interval_changed || maxval_changed || maxval_ul_changed ||
            minval_alter || minval_alter || cycle_changed ||
            order_changed || cache_alter)
        {
            alter_sql = "ALTER SEQUENCE " +
                        BeanUtils.addQuotes(attrs.getSchemaName()) + "." +
                        BeanUtils.addQuotes(seq.getName()) + " ";
        }
        if (cycle_changed)
        {
            cycle_sql = getCycleSQL(seq);
        }
        if (order_changed)
        {
            order_sql = getOrderSQL(seq);
        }
        if (cache_alter)
        {
            cache_sql = getCacheSQL(seq);
        }
        if (maxval_alter)
        {
            maxval_sql = getMaxValSQL(seq, false);
        }
        if (minval_alter)
        {
            minval_sql = getMinValSQL(seq, false);
        }
        if (interval_changed)
        {
            interval_sql = getIntervalSQL(seq);
        }

        // START WITH is never part of the edit. Example: if only cycle goes from off to on, the
        // result is ALTER SEQUENCE schema.name CYCLE.
        return (alter_sql + cycle_sql + order_sql +
                cache_sql + maxval_sql + minval_sql +
                interval_sql);
    }
}
