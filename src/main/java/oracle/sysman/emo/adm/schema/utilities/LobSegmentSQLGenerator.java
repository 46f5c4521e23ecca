/*
 * Builds the LOB storage clauses of CREATE TABLE and ALTER TABLE statements from a LobSegment's
 * current attributes. When only changes are wanted, it compares them against the original
 * attributes. getCreateSQL and getEditSQL each gather a clause body and then wrap it in a header
 * naming the LOB column. getCreateLobSQL supplies the tablespace, in-row storage and chunk parts,
 * and getLobSQL supplies storage, PCTVERSION, cache and logging. Both public methods return an
 * empty string when there is nothing to emit, so callers can append the result unconditionally.
 * The inherited showAllStorageSQL decides whether unchanged values are written out as well.
 */
package oracle.sysman.emo.adm.schema.utilities;

import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.emSDK.admObj.BaseAdminObject;
import oracle.sysman.emo.adm.schema.SchemaObjectSegmentSQLGenerator;
import oracle.sysman.emo.adm.schema.SchemaObjectStorageClauseSQLGenerator;
import oracle.sysman.emo.adm.schema.partitions.PartitionLOB;

public class LobSegmentSQLGenerator extends SchemaObjectSegmentSQLGenerator implements LobConst
{
    public LobSegmentSQLGenerator()
    {
        super();
    }

    /**
     * Tablespace, in-row and chunk settings come first, then the storage, pctversion and cache
     * parts. A non-empty body becomes header + "(" + body + ")". With no body, the header alone is
     * returned, but only when a segment name is flagged and not blank, giving a bare STORE AS
     * clause. Otherwise the result is an empty string.
     */
    public String getCreateSQL(BaseAdminObject object)
    {
        StringBuffer sbCreateSQL = new StringBuffer("");

        LobSegmentAttributes lobSegAttrs = (LobSegmentAttributes) ((LobSegment) object).getCurrentAttributes();

        //create partial CREATE TABLE sql statement
        sbCreateSQL = sbCreateSQL.append(getCreateLobSQL((LobSegment) object)).append(getLobSQL((LobSegment) object, true));

        // Start of CREATE TABLE and END of TABLE - insert and append parentheses
        if (sbCreateSQL.length() > 0)
        {
            // Both inserts go at index 0, so the parenthesis is inserted first and the header then
            // lands in front of it.
            sbCreateSQL = sbCreateSQL.insert(0, "(").insert(0, getCreateHeader((LobSegment) object, lobSegAttrs)).append(")");
        }
        else
        {
            // If there is a segmentName given ( ie Segment clause ), use it
            if (lobSegAttrs.getIncludeSegmentName() && lobSegAttrs.getSegmentName() != null
                    && lobSegAttrs.getSegmentName().trim().length() > 0)
                sbCreateSQL = sbCreateSQL.append(getCreateHeader((LobSegment) object, lobSegAttrs));
        }

        return sbCreateSQL.toString();
    }

    /**
     * Only the getLobSQL parts are used here, so tablespace, in-row storage and chunk never appear
     * in the ALTER text.
     */
    public String getEditSQL(BaseAdminObject object)
    {
        StringBuffer sbEditSQL = new StringBuffer("");

        //create partial ALTER TABLE sql statement
        sbEditSQL = sbEditSQL.append(getLobSQL((LobSegment) object, false));

        //If there were some alter table lob items append to it or return empty
        if (sbEditSQL.length() > 0)
            sbEditSQL = sbEditSQL.insert(0, getEditHeader((LobSegment) object)).append(")");

        return sbEditSQL.toString();
    }

    /**
     * Produces " LOB (col) STORE AS ", with the column passed through BeanUtils.addQuotes. The
     * segment name follows only when it is flagged for inclusion and not blank, and the caller
     * adds the parentheses after it.
     */
    private String getCreateHeader(LobSegment object, LobSegmentAttributes lobSegAttrs)
    {
        StringBuffer sbCrHeader = new StringBuffer("");

        sbCrHeader = sbCrHeader.append(" LOB ").append("(").append(BeanUtils.addQuotes(lobSegAttrs.getLobItem())).append(")").append(
                " STORE AS ");

        // If there is a segmentName given ( ie Segment clause ), use it
        if (lobSegAttrs.getIncludeSegmentName() && lobSegAttrs.getSegmentName() != null
                && lobSegAttrs.getSegmentName().trim().length() > 0)
            sbCrHeader = sbCrHeader.append(BeanUtils.addQuotes(lobSegAttrs.getSegmentName())).append(" ");

        return sbCrHeader.toString();
    }

    private String getEditHeader(LobSegment object)
    {
        StringBuffer sbAltHeader = new StringBuffer("");

        LobSegmentAttributes lobSegAttrs = (LobSegmentAttributes) object.getCurrentAttributes();
        //if lob is a partition, do not use modify keyword
        if (!(object instanceof PartitionLOB))
        {
            sbAltHeader = sbAltHeader.append(" MODIFY ");
        }

        sbAltHeader = sbAltHeader.append(" LOB ").append("(").append(BeanUtils.addQuotes(lobSegAttrs.getLobItem())).append(") (");

        return sbAltHeader.toString();
    }

    /**
     * Emits nothing unless getUseAllCreateAttr is set. With bShowAll, every set value is written.
     * Otherwise a value is written only when it differs from the original attributes, so an
     * unchanged segment yields an empty string.
     */
    private String getLobSQL(LobSegment segment, boolean bForCreate)
    {
        LobSegmentAttributes originalAttributes = null;

        StringBuffer lobSQL = new StringBuffer("");
        LobSegmentAttributes currentAttributes = (LobSegmentAttributes) segment.getCurrentAttributes();

        if (!currentAttributes.getUseAllCreateAttr())
        {
            return lobSQL.toString();
        }

        originalAttributes = (LobSegmentAttributes) segment.getOriginalAttributes();

        // show all portions of the sql, if this is a create OR if specifically wanted to show all
        boolean bShowAll = showAllStorageSQL(currentAttributes, bForCreate);

        // attributes/showAll flag will be examined by other methods, 
        // so must ensure never null
        if (originalAttributes == null)
        {
            originalAttributes = new LobSegmentAttributes();
        }

        SchemaObjectStorageClauseSQLGenerator storGen = (SchemaObjectStorageClauseSQLGenerator) segment
                .getStorageClause().getSQLGenerator();
        String storageClause = null;
        // Without showAll, the storage generator gets both the current and the original storage
        // attributes so it can emit only what changed. With showAll, it builds the full clause
        // from the current attributes alone.
        if (!bShowAll)
        {
            storageClause = storGen.getEditStorageClause(currentAttributes.getStorageAttributes(),
                    originalAttributes.getStorageAttributes(), bForCreate, currentAttributes.getNew());
        }
        else
        {
            storageClause = storGen.getCreateStorageClause(currentAttributes.getStorageAttributes());
        }
        if (storageClause != null && storageClause.length() > 0)
        {
            lobSQL.append(" STORAGE ").append("(").append(storageClause).append(") ");
        }

        // A value of -1 marks PCTVERSION as unset, so no clause is written in either mode.
        // Example: current 10 and original 10 without showAll write nothing, while current 20
        // writes " PCTVERSION 20 ".
        if (currentAttributes.getPctVersion() != -1)
        {
            // showAll - simply use a value of pctversion
            if (bShowAll)
            {
                lobSQL.append(" PCTVERSION ").append(currentAttributes.getPctVersion()).append(
                        " ");
            }
            else if (currentAttributes.getPctVersion() != originalAttributes.getPctVersion())
            {
                lobSQL.append(" PCTVERSION ").append(currentAttributes.getPctVersion()).append(
                        " ");
            }
            // else pctversion not set - no sql to generate
        }

        // cache and logging clauses
        if (bShowAll || currentAttributes.getCache() != originalAttributes.getCache() || currentAttributes.getLogging() != originalAttributes
                .getLogging())
        {
            // Cache 1 writes CACHE only when the cache value itself changed, and never a logging
            // clause. Values 2 and 3 write NOCACHE or CACHE READS followed by getLoggingClause,
            // and any other value writes nothing. Example: cache 2 and logging 0 on a show-all
            // create give " NOCACHE  NOLOGGING ".
            switch (currentAttributes.getCache())
            {
                // CACHE, only when changed
                case 1:
                    if (currentAttributes.getCache() != originalAttributes.getCache())
                    {
                        lobSQL.append(" CACHE ");
                    }
                    // logging not set, nothing to generate
                    break;
                // NOCACHE
                case 2:
                    lobSQL.append(" NOCACHE ").append(getLoggingClause(currentAttributes, originalAttributes, bForCreate));
                    break;
                // CACHE READS
                case 3:
                    lobSQL.append(" CACHE READS ").append(getLoggingClause(currentAttributes, originalAttributes, bForCreate));
                    break;
                default:
                    break;
            }
        }

        return lobSQL.toString();
    }

    /**
     * Re-evaluates showAllStorageSQL itself rather than taking the caller's flag. Logging 1 gives
     * LOGGING and 0 gives NOLOGGING. Any other value gives an empty string, even when the logging
     * value changed.
     */
    private String getLoggingClause(LobSegmentAttributes currentAttributes, LobSegmentAttributes originalAttributes, boolean bForCreate)
    {
        StringBuffer sbCLogging = new StringBuffer("");
        // showAll or logging was changed
        if (showAllStorageSQL(currentAttributes, bForCreate) || currentAttributes.getLogging() != originalAttributes.getLogging())
        {
            // logging
            if (currentAttributes.getLogging() == 1)
            {
                sbCLogging = sbCLogging.append(" LOGGING ");
            }
            else if (currentAttributes.getLogging() == 0)
            {
                sbCLogging = sbCLogging.append(" NOLOGGING ");
            }
        }
        return sbCLogging.toString();
    }

    /**
     * Builds the create-only options. The tablespace is skipped when null, empty or the literal
     * "<Default>". DISABLE STORAGE IN ROW is added only when in-row storage is off. A chunk of -1
     * means unset. Example: chunk 8 with unit 2 gives " CHUNK 8K ", unit 3 gives "M", and any
     * other unit leaves the number bare.
     */
    private String getCreateLobSQL(LobSegment object)
    {
        StringBuffer lobCRSQL = new StringBuffer("");

        LobSegmentAttributes currentAttributes = (LobSegmentAttributes) object.getCurrentAttributes();
        LobSegmentAttributes originalAttributes = (LobSegmentAttributes) object.getOriginalAttributes();

        if (currentAttributes.getTblspcName() != null && currentAttributes.getTblspcName().length() > 0
                && !currentAttributes.getTblspcName().equals("<Default>"))
        {
            lobCRSQL.append(" TABLESPACE ").append(BeanUtils.addQuotes(currentAttributes.getTblspcName()));
        }
        // storage in row and chunk only when all create attributes are used
        if (currentAttributes.getUseAllCreateAttr())
        {
            if (!currentAttributes.getStorageInRow())
                lobCRSQL.append(" DISABLE ").append(" STORAGE IN ROW ");

            if (currentAttributes.getChunk() != -1)
            {
                lobCRSQL.append(" CHUNK ").append(currentAttributes.getChunk());

                // chunk unit: 2 = kilobytes, 3 = megabytes
                if (currentAttributes.getChunkUnit() == 2)
                    lobCRSQL.append("K");
                else if (currentAttributes.getChunkUnit() == 3)
                    lobCRSQL.append("M");

                lobCRSQL.append(" ");

            }

        }

        return lobCRSQL.toString();
    }

}
