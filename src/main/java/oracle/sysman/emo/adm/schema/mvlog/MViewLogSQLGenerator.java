/*
 * Builds CREATE and ALTER MATERIALIZED VIEW LOG statements from an MViewLog object. getCreateSQL
 * joins the ON, storage, parallel/cache, WITH, filter-column and new-values clauses in that order.
 * getEditSQL compares the object's original and current MViewLogAttributes and appends the storage
 * clause, the parallel and cache options that changed, and an ADD clause for newly requested
 * rowid, primary key or filter columns. Each clause method returns an empty string when it has
 * nothing to contribute, so the pieces can be joined without checks. Schema and table identifiers
 * are wrapped in double quotes, with embedded quotes doubled.
 */
package oracle.sysman.emo.adm.schema.mvlog;

import java.util.Vector;

import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.emSDK.admObj.BaseAdminObject;
import oracle.sysman.emo.adm.DBObject;
import oracle.sysman.emo.adm.DBObjectSQLGenerator;
import oracle.sysman.emo.adm.schema.SchemaObjectSegmentAttributes;

public class MViewLogSQLGenerator extends DBObjectSQLGenerator
{

    /**
     * Returns a fresh generator on each call, unlike getInstance, which reuses one.
     */
    public static MViewLogSQLGenerator getSQLGenerator(String s)
    {
        return new MViewLogSQLGenerator();
    }

    public String getCreateSQL(BaseAdminObject baseadminobject)
    {
        MViewLog mviewlog = (MViewLog)baseadminobject;
        // Example: a log on SCOTT.EMP with no segment, no parallel, no cache, rowid only, no
        // sequence, no filter columns and no new values gives CREATE MATERIALIZED VIEW LOG ON
        // "SCOTT"."EMP" NOCACHE WITH ROWID EXCLUDING NEW VALUES, spacing aside.
        String sql = "CREATE MATERIALIZED VIEW LOG " + getOnObjectClause(baseadminobject);
        sql = sql + getCreateStorageClause(baseadminobject);
        sql = sql + getOptionsClause(baseadminobject);
        sql = sql + getRefreshTypesClause(baseadminobject);
        sql = sql + getFilterColumnsClause(baseadminobject);
        sql = sql + getValueOptionClause(baseadminobject);
        return sql;
    }

    private String getOnObjectClause(BaseAdminObject baseadminobject)
    {
        MViewLog mviewlog = (MViewLog)baseadminobject;
        String clause = "ON \"" + escapeIdentifier(mviewlog.getOnSchemaName()) + "\".\"" + escapeIdentifier(mviewlog.getOnTableName()) + "\"";
        return clause;
    }

    private static String escapeIdentifier(String name)
    {
        return name == null ? null : name.replaceAll("\"", "\"\"");
    }

    /**
     * When present, the segment object supplies its own create-time storage text; with no segment
     * the statement gets no storage clause.
     */
    private String getCreateStorageClause(BaseAdminObject baseadminobject)
    {
        MViewLog mviewlog = (MViewLog)baseadminobject;
        String clause = "";
        if(mviewlog.m_seg != null)
            clause = mviewlog.m_seg.getCreateSQL();
        return clause;
    }

    /**
     * Same as the create variant, but asks the segment for its edit-time text, which getEditSQL
     * also uses to decide whether any statement is needed.
     */
    private String getEditStorageClause(BaseAdminObject baseadminobject)
    {
        MViewLog mviewlog = (MViewLog)baseadminobject;
        String clause = "";
        if(mviewlog.m_seg != null)
            clause = mviewlog.m_seg.getEditSQL();
        return clause;
    }

    private String getOptionsClause(BaseAdminObject baseadminobject)
    {
        MViewLog mviewlog = (MViewLog)baseadminobject;
        boolean creating = mviewlog.isCreating();
        MViewLogAttributes originalAttributes = (MViewLogAttributes)mviewlog.getOriginalAttributes();
        MViewLogAttributes currentAttributes = (MViewLogAttributes)mviewlog.getCurrentAttributes();
        String clause = "";
        // On create, PARALLEL is written only when parallel is on, while exactly one of CACHE or
        // NOCACHE is always written.
        if(creating)
        {
            if(mviewlog.getParallel())
            {
                if(mviewlog.isDefaultDegree())
                    clause = clause + " PARALLEL " + "(DEGREE DEFAULT) ";
                else
                    clause = clause + " PARALLEL " + "(DEGREE " + mviewlog.getDegree() + ") ";
            }
            if(mviewlog.isCache())
                clause = clause + " CACHE ";
            else
                clause = clause + " NOCACHE ";
        } else
        {
            // When editing, only emit the options that differ from the original
            boolean wasParallel = originalAttributes.m_bParallel;
            boolean isParallel = currentAttributes.m_bParallel;
            // The parallel text is rebuilt when parallel was switched on or off, or when it stays
            // on and the default-degree flag or the degree changed. Example: original parallel
            // degree 4 and current parallel degree 8 give " PARALLEL (DEGREE 8) ", and switching
            // parallel off gives " NOPARALLEL ". The degree written comes from getDegree.
            if(wasParallel != isParallel || isParallel && (originalAttributes.m_bDefaultDegree != currentAttributes.m_bDefaultDegree || originalAttributes.m_degree != currentAttributes.m_degree))
                if(isParallel)
                {
                    if(currentAttributes.m_bDefaultDegree)
                        clause = clause + " PARALLEL " + "(DEGREE DEFAULT) ";
                    else
                        clause = clause + " PARALLEL " + "(DEGREE " + mviewlog.getDegree() + ") ";
                } else
                {
                    clause = clause + " NOPARALLEL ";
                }
            boolean wasCache = originalAttributes.m_bCache;
            boolean isCache = currentAttributes.m_bCache;
            // Cache text is written only when the cache flag flipped between original and current.
            if(wasCache != isCache)
                if(isCache)
                    clause = clause + " CACHE ";
                else
                    clause = clause + " NOCACHE ";
        }
        return clause;
    }

    /**
     * Used only for edits. ADD is written once when rowid, primary key or filter columns are being
     * added, and rowid and primary key count only when in use and not disabled. Example: adding
     * rowid, primary key and filter columns A and B gives " ADD ROWID , PRIMARY KEY  (A, B) ",
     * with each column passed through BeanUtils.addQuotes. The new-values text is appended only
     * when valueOptionChanged reports a change.
     */
    private String getGeneralOptionsClause(BaseAdminObject baseadminobject)
    {
        MViewLog mviewlog = (MViewLog)baseadminobject;
        boolean filterColumnsAdded = mviewlog.filterColumnsAdded();
        boolean addRowID = mviewlog.getUseRowID() && !mviewlog.getDisableRowID();
        boolean addPrimaryKey = mviewlog.getUsePrimaryKey() && !mviewlog.getDisablePrimaryKey();
        boolean valueOptionChanged = mviewlog.valueOptionChanged();
        String clause = "";
        if(filterColumnsAdded || addRowID || addPrimaryKey)
            clause = clause + " ADD ";
        if(addRowID)
            clause = clause + "ROWID ";
        if(addPrimaryKey)
            clause = clause + (addRowID ? ", " : "") + "PRIMARY KEY ";
        if(filterColumnsAdded)
        {
            clause = clause + " (";
            Vector addedColumns = mviewlog.getAddedFilterColumns();
            int count = addedColumns.size();
            // Breaking on the last element keeps a separator from following the final column.
            for(int j = 0; j < count; j++)
            {
                clause = clause + BeanUtils.addQuotes((String)addedColumns.elementAt(j));
                if(j == count - 1)
                    break;
                clause = clause + ", ";
            }

            clause = clause + ") ";
        }
        if(valueOptionChanged)
            if(mviewlog.getUseNewValue())
                clause = clause + "INCLUDING NEW VALUES";
            else
                clause = clause + "EXCLUDING NEW VALUES";
        return clause;
    }

    private String getRefreshTypesClause(BaseAdminObject baseadminobject)
    {
        MViewLog mviewlog = (MViewLog)baseadminobject;
        // With neither rowid nor primary key chosen this still returns " WITH ", and SEQUENCE or
        // the following filter list completes it.
        String clause = " WITH ";
        boolean useRowID = mviewlog.getUseRowID();
        boolean usePrimaryKey = mviewlog.getUsePrimaryKey();
        if(useRowID && !usePrimaryKey)
            clause = clause + " ROWID ";
        else
        if(useRowID && usePrimaryKey)
            clause = clause + " ROWID, PRIMARY KEY";
        else
        if(!useRowID && usePrimaryKey)
            clause = clause + " PRIMARY KEY";
        // Example: rowid and primary key with sequence yield " WITH  ROWID, PRIMARY KEY, SEQUENCE
        // ", while sequence alone yields " WITH  SEQUENCE ".
        if(mviewlog.getUseSequenceValue())
            clause = clause + (useRowID || usePrimaryKey ? ", SEQUENCE " : " SEQUENCE ");
        return clause;
    }

    /**
     * Lists every filter column of the log in parentheses after the WITH clause, and contributes
     * nothing when there are none. Example: columns A, B and C give " (A, B, C) ", apart from the
     * quoting done by BeanUtils.addQuotes.
     */
    private String getFilterColumnsClause(BaseAdminObject baseadminobject)
    {
    	MViewLog mviewlog = (MViewLog)baseadminobject;
        Vector filterColumns = mviewlog.getFilterColumns();
        int count = filterColumns.size();
        String clause = "";
        if(count > 0)
        {
        	clause = clause + " (";
            for(int j = 0; j < count; j++)
            {
                clause = clause + BeanUtils.addQuotes((String)filterColumns.elementAt(j));
                if(j == count - 1)
                	break;
                clause = clause + ", ";
            }
            clause = clause + ") ";
        }
        return clause;
    }

    private String getValueOptionClause(BaseAdminObject baseadminobject)
    {
        MViewLog mviewlog = (MViewLog)baseadminobject;
        boolean useNewValue = mviewlog.getUseNewValue();
        String clause = "";
        // Exactly one of INCLUDING or EXCLUDING NEW VALUES is always emitted.
        if(useNewValue)
            clause = clause + " INCLUDING NEW VALUES ";
        if(!useNewValue)
            clause = clause + " EXCLUDING NEW VALUES ";
        return clause;
    }

    /**
     * Returns true at the first difference between original and current attributes in rowid,
     * primary key, new values, parallel, cache or logging, or when filter columns were added. The
     * default-degree flag and the degree are compared only while parallel is on, so changing the
     * degree of a non-parallel log counts as no change. A current logging value of -1 never counts
     * as a change.
     */
    public boolean somethingChanged(MViewLog mviewlog)
    {
        MViewLogAttributes originalAttributes = (MViewLogAttributes)mviewlog.getOriginalAttributes();
        MViewLogAttributes currentAttributes = (MViewLogAttributes)mviewlog.getCurrentAttributes();
        SchemaObjectSegmentAttributes currentSegment = currentAttributes.getSegmentAttributes();
        SchemaObjectSegmentAttributes originalSegment = originalAttributes.getSegmentAttributes();
        if(originalAttributes.m_bUseRowID != currentAttributes.m_bUseRowID)
            return true;
        if(originalAttributes.m_bUsePrimaryKey != currentAttributes.m_bUsePrimaryKey)
            return true;
        if(originalAttributes.m_bUseNewValue != currentAttributes.m_bUseNewValue)
            return true;
        if(mviewlog.getAddedFilterColumns().size() > 0)
            return true;
        if(originalAttributes.m_bParallel != currentAttributes.m_bParallel)
            return true;
        if(currentAttributes.m_bParallel)
        {
            if(originalAttributes.m_bDefaultDegree != currentAttributes.m_bDefaultDegree)
                return true;
            if(originalAttributes.m_degree != currentAttributes.m_degree)
                return true;
        }
        if(originalAttributes.m_bCache != currentAttributes.m_bCache)
            return true;
        if(originalSegment.getLogging() != currentSegment.getLogging() && currentSegment.getLogging() != -1)
            return true;
        else
            return false;
    }

    public String getEditSQL(BaseAdminObject baseadminobject)
    {
        MViewLog mviewlog = (MViewLog)baseadminobject;
        String storageClause = getEditStorageClause(baseadminobject);
        // When nothing changed and the storage clause is blank, callers get the empty string
        // rather than a statement.
        if(!somethingChanged(mviewlog) && storageClause.trim().length() == 0)
            return "";
        // Unlike create, the edit statement carries no WITH, filter-list or value clause of its
        // own; additions come only from getGeneralOptionsClause.
        String sql = "ALTER MATERIALIZED VIEW LOG ON " + "\"" + escapeIdentifier(mviewlog.getOnSchemaName()) + "\".\"" + escapeIdentifier(mviewlog.getOnTableName()) + "\"";
        sql = sql + storageClause;
        sql = sql + getOptionsClause(baseadminobject);
        sql = sql + getGeneralOptionsClause(baseadminobject);
        return sql;
    }

    public Vector getDropSQLs(DBObject dbobject)
    {
        return null;
    }

	/**
	 * Lazily creates one shared generator on the first call.
	 */
	public static MViewLogSQLGenerator getInstance()
	{
		if (s_instance == null)
		{
			s_instance = new MViewLogSQLGenerator();
		}
		return s_instance;
	}
		
	private static MViewLogSQLGenerator s_instance = null;

}
