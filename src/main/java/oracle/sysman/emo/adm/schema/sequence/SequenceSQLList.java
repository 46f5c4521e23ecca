/*
 * Holds the sequence SQL: a query that reads a sequence's bounds, increment, flags, cache size and
 * last number by owner and name, and a two-placeholder DROP template.
 */
package oracle.sysman.emo.adm.schema.sequence;

import oracle.sysman.emo.adm.schema.SchemaSQLList;

public class SequenceSQLList extends SchemaSQLList
{
    public static final String GetSequenceInfo =
            "SELECT decode(min_value, -99999999999999999999999999, 'Unlimited', min_value), " +
            " decode(max_value, 999999999999999999999999999, 'Unlimited', max_value), " +
            " increment_by, cycle_flag, order_flag, cache_size, last_number " +
            "FROM sys.dba_sequences " +
            "WHERE sequence_owner = ? AND sequence_name = ?";

    public static final String SequenceDrop = "DROP SEQUENCE \"%s\".\"%s\"";
}
