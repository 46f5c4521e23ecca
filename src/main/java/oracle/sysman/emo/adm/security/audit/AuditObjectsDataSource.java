/*
 * Builds a paged, sortable table of object-level audit settings read from the database's data
 * dictionary, with one row for each object and audit option that is set. Callers set the owner,
 * name and type search keys, then call init. init picks a query by server version, binds the keys,
 * and expands each result row into one datasource row per option whose name column is not null.
 * The option slots built by the constructor record where each option's name, success and failure
 * columns start in the result set, and init rewrites their flags for every result row. A rendering
 * layer then reads cell values, paging figures and sorting state through selectValue keys.
 */
package oracle.sysman.emo.adm.security.audit;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Vector;

import oracle.cabo.ui.RenderingContext;
import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.db.adm.util.SearchKeyUtils;
import oracle.sysman.emo.util.UIXDataSource;
import oracle.sysman.emo.util.UIXDataSourceComparatorString;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * Each datasource row has six logical columns: schema, object name, option name, success setting,
 * failure setting and object type. These do not line up with result set positions, so init maps
 * them one by one.
 */
public class AuditObjectsDataSource extends UIXDataSource implements AuditConstants
{
  /**
   * Datasource column indexes used by setDataAt, getDataAt and the sort keys. The object type sits
   * last at 5, after the three option columns 2 to 4.
   */
  private static final int S_SCHEMA_COL_IDX      = 0;
  private static final int S_ONAME_COL_IDX       = 1;
  private static final int S_AUD_OPT_COL_IDX     = 2;
  private static final int S_AUD_SUCC_COL_IDX    = 3;
  private static final int S_AUD_FAIL_COL_IDX    = 4;
  private static final int S_OTYPE_COL_IDX       = 5;
  /**
   * Column count passed to the superclass and used as the bound of both sorting-status loops.
   * Adding a column means raising it and adding an index above.
   */
  private static final int S_NUM_COLS            = 6;

  /**
   * Raw search keys stored by the setters. init passes each through
   * SearchKeyUtils.convertSearchKey and binds it to one LIKE placeholder, so a key must be set
   * before init to affect the query.
   */
  private String           m_searchObjectOwner   = "";                        // search key - schema
  private String           m_searchObjectName               = "";
  private String           m_searchObjectType               = "";
  /**
   * Becomes true only after init's row loop finishes and the statement is closed. An SQLException
   * thrown from init leaves it unchanged.
   */
  private boolean          m_bInitialized        = false;                     // this datasource is ready for use
  private static int[]     m_colTypes            =
                                                     { 0,
                                                      0,
                                                      0,
                                                      0,
                                                      0,
                                                      0                  };
  private String                m_urlPrefix   = null;
  /**
   * Header text returned by getHeader and by the pageHeader key of selectValue; no method in this
   * class assigns it.
   */
  private String           m_header              = "BLAH";
  /**
   * Link target built by init from the URL prefix; it stays null until init runs.
   */
  private String           m_destination         = null;
  /**
   * Seventeen option slots in the order the queries list the options, ALTER first and FLASHBACK
   * last. The flags are overwritten for each result row, so at any moment they describe only the
   * row being expanded.
   */
  private Vector           m_uiAuditOptionsInfo    = new Vector();

  // Per-option flag and the result set column where the option's data starts
  private class AuditOptionInfo
  {
    /**
     * Both values are supplied here; initUIAuditOptions passes false and the slot's starting
     * column.
     */
    public AuditOptionInfo(boolean hasOption, int sqlIndex)
    {
      this.m_bHasOption = hasOption;
      this.m_sqlIndex = sqlIndex;
    }

    public boolean m_bHasOption = false;
    /**
     * First of three consecutive result set columns: option name at m_sqlIndex, success setting at
     * m_sqlIndex + 1 and failure setting at m_sqlIndex + 2. The -1 default is always replaced by
     * the constructor body.
     */
    public int m_sqlIndex = -1;
  }


  /**
   * Sets up six columns, each with a string comparator, a block size of 25 and the option slots.
   * No data is loaded until init is called.
   */
  public AuditObjectsDataSource()
  {
    super(S_NUM_COLS);

    for (int i = 0; i < S_NUM_COLS; i++)
    {
      // Each column starts with sorting status 1 and a comparator keyed on its own index; init
      // resets the same statuses after loading.
      setColumnSortingStatus(i, 1);
      setComparator(i, new UIXDataSourceComparatorString(i));
    }
    setBlockSize(25);

    // init reads slots 0 to 16 by index, so the list must be filled here before any call to init.
    initUIAuditOptions();
  }


  /**
   * Slot i gets starting column 4 + 3i, because the queries return owner, name and type in columns
   * 1 to 3 and then three columns per option. For example, slot 0 (ALTER) starts at 4, slot 9
   * (SELECT) at 4 + 27 = 31, and slot 16 (FLASHBACK) at 52, a column that exists only in the 10g
   * query.
   */
  private void initUIAuditOptions()
  {
    // Oracle9i doesn't have a FLASHBACK audit option, so put it 
    // last on the list and only show if we're on 10g or above
    // inside AuditObjectsDataSource.init().
    int sqlIndex = 4;
    // The count of 17 matches the option triples in the 10g query. The older query has 16, which
    // is why slot 16 is never flagged there.
    for (int i=0; i < 17; ++i)
    {
      m_uiAuditOptionsInfo.add(new AuditOptionInfo(false, sqlIndex));
      sqlIndex += 3;
    }
  }


  public String getHeader()
  {
    return m_header;
  }


  /**
   * Loads the datasource from one query. It builds the destination link, picks the SQL by server
   * version, binds the three search keys, then turns each object row into one datasource row per
   * set option. Rows are appended with addRows and written at indexes counted from 0. The
   * statement and result set are closed in the finally block whether or not the query fails.
   */
  public void init(EMConnection connection, Hashtable parameters, Locale locale, String urlPrefix) throws SQLException
  {
    String prefix = urlPrefix;
    ResultSet rset = null;
    PreparedStatement pstmt = null;

    // With a null prefix the destination is the bare path; otherwise the prefix is prepended as
    // given, with no separator added.
    m_destination = prefix == null ? "/console/database/security/auditHome" : new StringBuffer().append(prefix).append("/console/database/security/auditHome").toString();
    try
    {
      // Index of the last row written; starting at -1 makes the first pre-increment yield row 0.
      int count = -1;
      // This one flag chooses both the SQL text and whether column 52 is read in the row loop, so
      // the two must stay in step.
      boolean isVersion10OrHigher = connection.isVersionEqualOrHigher("10.0");
      
      // Oracle9i doesn't have a FLASHBACK audit option
      String sql;
      // The 10g query returns 52 columns: owner, object_name, object_type, then 17 triples. In
      // each triple the option name is NULL when the pair is '-/-' or '/'. The success and failure
      // values come from the first and third characters of the pair: 'S' gives BY SESSION, 'A'
      // gives BY ACCESS, and anything else gives NOT SET. For example, the pair 'A/S' yields the
      // option name, BY ACCESS and BY SESSION.
      if (isVersion10OrHigher)
      {
        // Each union branch turns two characters of the object's audit$ string into an 'x/y' pair
        // per option, and it keeps only objects whose audit$ contains an S or an A. REF is the
        // constant '-/-', so its name column is always NULL and slot 11 is never flagged.
        // FLASHBACK reads characters 23 and 24, between UPDATE (21, 22) and EXECUTE (25, 26). Two
        // branches label their rows PROCEDURE.
        sql = "select owner, object_name, object_type, " +
          "decode(alt, '-/-', NULL, '/', NULL, 'ALTER'), decode(substr(ALT, 1, 1), 'S', 'BY SESSION', 'A', 'BY ACCESS', 'NOT SET'),decode(substr(ALT, 3, 1), 'S', 'BY SESSION', 'A', 'BY ACCESS', 'NOT SET')," +
          "decode(AUD, '-/-', NULL, '/', NULL, 'AUDIT'), decode(substr(aud, 1, 1), 'S', 'BY SESSION', 'A', 'BY ACCESS', 'NOT SET'),decode(substr(aud, 3, 1), 'S', 'BY SESSION', 'A', 'BY ACCESS', 'NOT SET')," +
          "decode(com, '-/-', NULL, '/', NULL, 'COMMENT'), decode(substr(COM, 1, 1), 'S', 'BY SESSION', 'A', 'BY ACCESS', 'NOT SET'),decode(substr(COM, 3, 1), 'S', 'BY SESSION', 'A', 'BY ACCESS', 'NOT SET')," +
          "decode(del, '-/-', NULL, '/', NULL, 'DELETE'), decode(substr(DEL, 1, 1), 'S', 'BY SESSION', 'A', 'BY ACCESS', 'NOT SET'),decode(substr(DEL, 3, 1), 'S', 'BY SESSION', 'A', 'BY ACCESS', 'NOT SET')," +
          "decode(gra, '-/-', NULL, '/', NULL, 'GRANT'), decode(substr(GRA, 1, 1), 'S', 'BY SESSION', 'A', 'BY ACCESS', 'NOT SET'),decode(substr(GRA, 3, 1), 'S', 'BY SESSION', 'A', 'BY ACCESS', 'NOT SET')," +
          "decode(ind, '-/-', NULL, '/', NULL, 'INDEX'), decode(substr(IND, 1, 1), 'S', 'BY SESSION', 'A', 'BY ACCESS', 'NOT SET'),decode(substr(IND, 3, 1), 'S', 'BY SESSION', 'A', 'BY ACCESS', 'NOT SET')," +
          "decode(ins, '-/-', NULL, '/', NULL, 'INSERT'), decode(substr(INS, 1, 1), 'S', 'BY SESSION', 'A', 'BY ACCESS', 'NOT SET'),decode(substr(INS, 3, 1), 'S', 'BY SESSION', 'A', 'BY ACCESS', 'NOT SET')," +
          "decode(loc, '-/-', NULL, '/', NULL, 'LOCK'), decode(substr(LOC, 1, 1), 'S', 'BY SESSION', 'A', 'BY ACCESS', 'NOT SET'),decode(substr(LOC, 3, 1), 'S', 'BY SESSION', 'A', 'BY ACCESS', 'NOT SET')," +
          "decode(ren, '-/-', NULL, '/', NULL, 'RENAME')" +
          ", decode(substr(REN, 1, 1), 'S', 'BY SESSION', 'A', 'BY ACCESS', 'NOT SET'),decode(substr(REN, 3, 1), 'S', 'BY SESSION', 'A', 'BY ACCESS', 'NOT SET')," +
          "decode(sel, '-/-', NULL, '/', NULL, 'SELECT'), decode(substr(SEL, 1, 1), 'S', 'BY SESSION', 'A', 'BY ACCESS', 'NOT SET'),decode(substr(SEL, 3, 1), 'S', 'BY SESSION', 'A', 'BY ACCESS', 'NOT SET')," +
          "decode(upd, '-/-', NULL, '/', NULL, 'UPDATE'), decode(substr(UPD, 1, 1), 'S', 'BY SESSION', 'A', 'BY ACCESS', 'NOT SET'),decode(substr(UPD, 3, 1), 'S', 'BY SESSION', 'A', 'BY ACCESS', 'NOT SET')," +
          "decode(ref, '-/-', NULL, '/', NULL, 'REFRERENCE')" +
          ", decode(substr(REF, 1, 1), 'S', 'BY SESSION', 'A', 'BY ACCESS', 'NOT SET'),decode(substr(REF, 3, 1), 'S', 'BY SESSION', 'A', 'BY ACCESS', 'NOT SET')," +
          "decode(exe, '-/-', NULL, '/', NULL, 'EXECUTE'), decode(substr(EXE, 1, 1), 'S', 'BY SESSION', 'A', 'BY ACCESS', 'NOT SET'),decode(substr(EXE, 3, 1), 'S', 'BY SESSION', 'A', 'BY ACCESS', 'NOT SET')," +
          "decode(cre, '-/-', NULL, '/', NULL, 'CREATE'), decode(substr(CRE, 1, 1), 'S', 'BY SESSION', 'A', 'BY ACCESS', 'NOT SET'),decode(substr(CRE, 3, 1), 'S', 'BY SESSION', 'A', 'BY ACCESS', 'NOT SET')," +
          "decode(rea, '-/-', NULL, '/', NULL, 'READ'), decode(substr(REA, 1, 1), 'S', 'BY SESSION', 'A', 'BY ACCESS', 'NOT SET'),decode(substr(REA, 3, 1), 'S', 'BY SESSION', 'A', 'BY ACCESS', 'NOT SET')," +
          "decode(wri, '-/-', NULL, '/', NULL, 'WRITE'), decode(substr(WRI, 1, 1), 'S', 'BY SESSION', 'A', 'BY ACCESS', 'NOT SET'),decode(substr(WRI, 3, 1), 'S', 'BY SESSION', 'A', 'BY ACCESS', 'NOT SET')," +
          "decode(fbk, '-/-', NULL, '/', NULL, 'FLASHBACK'), decode(substr(FBK, 1, 1), 'S', 'BY SESSION', 'A', 'BY ACCESS', 'NOT SET'),decode(substr(FBK, 3, 1), 'S', 'BY SESSION', 'A', 'BY ACCESS', 'NOT SET')" +
          "FROM ( " +
          "select u.name owner, o.name object_name, 'TABLE' object_type, substr(t.audit$, 1, 1) || '/' || substr(t.audit$, 2, 1) alt, substr(t.audit$, 3, 1) || '/' || substr(t.audit$, 4, 1) aud, substr(t.audit$, 5, 1) || '/' || substr(t.audit$, 6, 1) com, substr(t.audit$, 7, 1) || '/' || substr(t.audit$, 8, 1) del, substr(t.audit$, 9, 1) || '/' || substr(t.audit$, 10, 1) gra, substr(t.audit$, 11, 1) || '/' || substr(t.audit$, 12, 1) ind, substr(t.audit$, 13, 1) || '/' || substr(t.audit$, 14, 1) ins, substr(t.audit$, 15, 1) || '/' || substr(t.audit$, 16, 1) loc, substr(t.audit$, 17, 1) || '/' || substr(t.audit$, 18, 1) ren, substr(t.audit$, 19, 1) || '/' || substr(t.audit$, 20, 1) sel, substr(t.audit$, 21, 1) || '/' || substr(t.audit$, 22, 1) upd, '-/-' ref,                                            /* dummy REF column */ substr(t.audit$, 25, 1) || '/' || substr(t.audit$, 26, 1) exe, substr(t.audit$, 27, 1) || '/' || substr(t.audit$, 28, 1) cre, substr(t.audit$, 29, 1) || '/' || substr(t.audit$, 30, 1) rea, substr(t.audit$, 31, 1) || '/' || substr(t.audit$, 32, 1) wri, substr(t.audit$, 23, 1) || '/' || substr(t.audit$, 24, 1) fbk " +
          "from sys.obj$ o, sys.user$ u, sys.tab$ t where o.type# = 2 and not (o.owner# = 0 and o.name = '_default_auditing_options_') and (instrb(t.audit$,'S') != 0  or instrb(t.audit$,'A') != 0) and o.owner# = u.user# and " +
          "o.obj# = t.obj# " +
          "union all  " +
          "select u.name owner, o.name object_name, 'VIEW' object_type, substr(v.audit$, 1, 1) || '/' || substr(v.audit$, 2, 1) alt, substr(v.audit$, 3, 1) || '/' || substr(v.audit$, 4, 1) aud, substr(v.audit$, 5, 1) || '/' || substr(v.audit$, 6, 1) com, substr(v.audit$, 7, 1) || '/' || substr(v.audit$, 8, 1) del, substr(v.audit$, 9, 1) || '/' || substr(v.audit$, 10, 1) gra, substr(v.audit$, 11, 1) || '/' || substr(v.audit$, 12, 1) ind, substr(v.audit$, 13, 1) || '/' || substr(v.audit$, 14, 1) ins, substr(v.audit$, 15, 1) || '/' || substr(v.audit$, 16, 1) loc, substr(v.audit$, 17, 1) || '/' || substr(v.audit$, 18, 1) ren, substr(v.audit$, 19, 1) || '/' || substr(v.audit$, 20, 1) sel, substr(v.audit$, 21, 1) || '/' || substr(v.audit$, 22, 1) upd, '-/-' ref,                                            /* dummy REF column */ substr(v.audit$, 25, 1) || '/' || substr(v.audit$, 26, 1) exe, substr(v.audit$, 27, 1) || '/' || substr(v.audit$, 28, 1) cre, substr(v.audit$, 29, 1) || '/' || substr(v.audit$, 30, 1) rea, substr(v.audit$, 31, 1) || '/' || substr(v.audit$, 32, 1) wri, substr(v.audit$, 23, 1) || '/' || substr(v.audit$, 24, 1) fbk " +
          "from sys.obj$ o, sys.user$ u, sys.view$ v where o.type# = 4 and o.owner# = u.user# and (instrb(v.audit$,'S') != 0  or instrb(v.audit$,'A') != 0) and " +
          "o.obj# = v.obj# " +
          "union all " +
          "select u.name owner, o.name object_name, 'SEQUENCE' object_type, substr(s.audit$, 1, 1) || '/' || substr(s.audit$, 2, 1) alt, substr(s.audit$, 3, 1) || '/' || substr(s.audit$, 4, 1) aud, substr(s.audit$, 5, 1) || '/' || substr(s.audit$, 6, 1) com, substr(s.audit$, 7, 1) || '/' || substr(s.audit$, 8, 1) del, substr(s.audit$, 9, 1) || '/' || substr(s.audit$, 10, 1) gra, substr(s.audit$, 11, 1) || '/' || substr(s.audit$, 12, 1) ind, substr(s.audit$, 13, 1) || '/' || substr(s.audit$, 14, 1) ins, substr(s.audit$, 15, 1) || '/' || substr(s.audit$, 16, 1) loc, substr(s.audit$, 17, 1) || '/' || substr(s.audit$, 18, 1) ren, substr(s.audit$, 19, 1) || '/' || substr(s.audit$, 20, 1) sel, substr(s.audit$, 21, 1) || '/' || substr(s.audit$, 22, 1) upd, '-/-' ref,                                            /* dummy REF column */ substr(s.audit$, 25, 1) || '/' || substr(s.audit$, 26, 1) exe, substr(s.audit$, 27, 1) || '/' || substr(s.audit$, 28, 1) cre, substr(s.audit$, 29, 1) || '/' || substr(s.audit$, 30, 1) rea, substr(s.audit$, 31, 1) || '/' || substr(s.audit$, 32, 1) wri, substr(s.audit$, 23, 1) || '/' || substr(s.audit$, 24, 1) fbk " +
          "from sys.obj$ o, sys.user$ u, sys.seq$ s where o.type# = 6 and o.owner# = u.user# and (instrb(s.audit$,'S') != 0  or instrb(s.audit$,'A') != 0) and " +
          "o.obj# = s.obj# " +
          "union all " +
          "select u.name owner, o.name object_name, 'PROCEDURE' object_type, substr(p.audit$, 1, 1) || '/' || substr(p.audit$, 2, 1) alt, substr(p.audit$, 3, 1) || '/' || substr(p.audit$, 4, 1) aud, substr(p.audit$, 5, 1) || '/' || substr(p.audit$, 6, 1) com, substr(p.audit$, 7, 1) || '/' || substr(p.audit$, 8, 1) del, substr(p.audit$, 9, 1) || '/' || substr(p.audit$, 10, 1) gra, substr(p.audit$, 11, 1) || '/' || substr(p.audit$, 12, 1) ind, substr(p.audit$, 13, 1) || '/' || substr(p.audit$, 14, 1) ins, substr(p.audit$, 15, 1) || '/' || substr(p.audit$, 16, 1) loc, substr(p.audit$, 17, 1) || '/' || substr(p.audit$, 18, 1) ren, substr(p.audit$, 19, 1) || '/' || substr(p.audit$, 20, 1) sel, substr(p.audit$, 21, 1) || '/' || substr(p.audit$, 22, 1) upd, '-/-' ref,                                            /* dummy REF column */ substr(p.audit$, 25, 1) || '/' || substr(p.audit$, 26, 1) exe, substr(p.audit$, 27, 1) || '/' || substr(p.audit$, 28, 1) cre, substr(p.audit$, 29, 1) || '/' || substr(p.audit$, 30, 1) rea, substr(p.audit$, 31, 1) || '/' || substr(p.audit$, 32, 1) wri, substr(p.audit$, 23, 1) || '/' || substr(p.audit$, 24, 1) fbk " +
          "from sys.obj$ o, sys.user$ u, sys.library$ p where o.type# = 22 and o.owner# = u.user# and (instrb(p.audit$,'S') != 0  or instrb(p.audit$,'A') != 0) and " +
          "o.obj# = p.obj# " +
          "union all " +
          "select u.name owner, o.name object_name, 'PROCEDURE' object_type,  substr(p.audit$, 1, 1) || '/' || substr(p.audit$, 2, 1) alt, substr(p.audit$, 3, 1) || '/' || substr(p.audit$, 4, 1) aud, substr(p.audit$, 5, 1) || '/' || substr(p.audit$, 6, 1) com, substr(p.audit$, 7, 1) || '/' || substr(p.audit$, 8, 1) del, substr(p.audit$, 9, 1) || '/' || substr(p.audit$, 10, 1) gra, substr(p.audit$, 11, 1) || '/' || substr(p.audit$, 12, 1) ind, substr(p.audit$, 13, 1) || '/' || substr(p.audit$, 14, 1) ins, substr(p.audit$, 15, 1) || '/' || substr(p.audit$, 16, 1) loc, substr(p.audit$, 17, 1) || '/' || substr(p.audit$, 18, 1) ren, substr(p.audit$, 19, 1) || '/' || substr(p.audit$, 20, 1) sel, substr(p.audit$, 21, 1) || '/' || substr(p.audit$, 22, 1) upd, '-/-' ref,                                            /* dummy REF column */ substr(p.audit$, 25, 1) || '/' || substr(p.audit$, 26, 1) exe, substr(p.audit$, 27, 1) || '/' || substr(p.audit$, 28, 1) cre, substr(p.audit$, 29, 1) || '/' || substr(p.audit$, 30, 1) rea, substr(p.audit$, 31, 1) || '/' || substr(p.audit$, 32, 1) wri, substr(p.audit$, 23, 1) || '/' || substr(p.audit$, 24, 1) fbk " +
          "from sys.obj$ o, sys.user$ u, sys.procedure$ p where o.type# >= 7 and o.type# <= 9 and o.owner# = u.user# and (instrb(p.audit$,'S') != 0  or instrb(p.audit$,'A') != 0) and " +
          "o.obj# = p.obj# " +
          "union all " +
          "select u.name owner, o.name object_name, 'TYPE' object_type, substr(t.audit$, 1, 1) || '/' || substr(t.audit$, 2, 1) alt, substr(t.audit$, 3, 1) || '/' || substr(t.audit$, 4, 1) aud, substr(t.audit$, 5, 1) || '/' || substr(t.audit$, 6, 1) com, substr(t.audit$, 7, 1) || '/' || substr(t.audit$, 8, 1) del, substr(t.audit$, 9, 1) || '/' || substr(t.audit$, 10, 1) gra, substr(t.audit$, 11, 1) || '/' || substr(t.audit$, 12, 1) ind, substr(t.audit$, 13, 1) || '/' || substr(t.audit$, 14, 1) ins, substr(t.audit$, 15, 1) || '/' || substr(t.audit$, 16, 1) loc, substr(t.audit$, 17, 1) || '/' || substr(t.audit$, 18, 1) ren, substr(t.audit$, 19, 1) || '/' || substr(t.audit$, 20, 1) sel, substr(t.audit$, 21, 1) || '/' || substr(t.audit$, 22, 1) upd, '-/-' ref,                                            /* dummy REF column */ substr(t.audit$, 25, 1) || '/' || substr(t.audit$, 26, 1) exe, substr(t.audit$, 27, 1) || '/' || substr(t.audit$, 28, 1) cre, substr(t.audit$, 29, 1) || '/' || substr(t.audit$, 30, 1) rea, substr(t.audit$, 31, 1) || '/' || substr(t.audit$, 32, 1) wri, substr(t.audit$, 23, 1) || '/' || substr(t.audit$, 24, 1) fbk " +
          "from sys.obj$ o, sys.user$ u, sys.type_misc$ t where o.type# = 13 and o.owner# = u.user# and (instrb(t.audit$,'S') != 0  or instrb(t.audit$,'A') != 0) and " +
          "o.obj# = t.obj# " +
          "union all " +
          "select u.name owner, o.name object_name, 'DIRECTORY' object_type, substr(t.audit$, 1, 1) || '/' || substr(t.audit$, 2, 1) alt, substr(t.audit$, 3, 1) || '/' || substr(t.audit$, 4, 1) aud, substr(t.audit$, 5, 1) || '/' || substr(t.audit$, 6, 1) com, substr(t.audit$, 7, 1) || '/' || substr(t.audit$, 8, 1) del, substr(t.audit$, 9, 1) || '/' || substr(t.audit$, 10, 1) gra, substr(t.audit$, 11, 1) || '/' || substr(t.audit$, 12, 1) ind, substr(t.audit$, 13, 1) || '/' || substr(t.audit$, 14, 1) ins, substr(t.audit$, 15, 1) || '/' || substr(t.audit$, 16, 1) loc, substr(t.audit$, 17, 1) || '/' || substr(t.audit$, 18, 1) ren, substr(t.audit$, 19, 1) || '/' || substr(t.audit$, 20, 1) sel, substr(t.audit$, 21, 1) || '/' || substr(t.audit$, 22, 1) upd, '-/-' ref,                                            /* dummy REF column */ substr(t.audit$, 25, 1) || '/' || substr(t.audit$, 26, 1) exe, substr(t.audit$, 27, 1) || '/' || substr(t.audit$, 28, 1) cre, substr(t.audit$, 29, 1) || '/' || substr(t.audit$, 30, 1) rea, substr(t.audit$, 31, 1) || '/' || substr(t.audit$, 32, 1) wri, substr(t.audit$, 23, 1) || '/' || substr(t.audit$, 24, 1) fbk " +
          "from sys.obj$ o, sys.user$ u, sys.dir$ t where o.type# = 23 and o.owner# = u.user# and (instrb(t.audit$,'S') != 0  or instrb(t.audit$,'A') != 0) and " +
          "o.obj# = t.obj#) " +
          "where nvl(owner,'%') like ? and nvl(object_name,'%') like ?" +
          "and nvl(object_type, '%') like ? order by owner, object_name";
      }
      else
      {
        // The pre-10g query is the same without the FLASHBACK triple. It returns 49 columns and
        // never reads audit$ characters 23 and 24.
        sql = "select owner, object_name, object_type, " +
          "decode(alt, '-/-', NULL, '/', NULL, 'ALTER'), decode(substr(ALT, 1, 1), 'S', 'BY SESSION', 'A', 'BY ACCESS', 'NOT SET'),decode(substr(ALT, 3, 1), 'S', 'BY SESSION', 'A', 'BY ACCESS', 'NOT SET')," +
          "decode(AUD, '-/-', NULL, '/', NULL, 'AUDIT'), decode(substr(AUD, 1, 1), 'S', 'BY SESSION', 'A', 'BY ACCESS', 'NOT SET'),decode(substr(AUD, 3, 1), 'S', 'BY SESSION', 'A', 'BY ACCESS', 'NOT SET')," +
          "decode(com, '-/-', NULL, '/', NULL, 'COMMENT'), decode(substr(COM, 1, 1), 'S', 'BY SESSION', 'A', 'BY ACCESS', 'NOT SET'),decode(substr(COM, 3, 1), 'S', 'BY SESSION', 'A', 'BY ACCESS', 'NOT SET')," +
          "decode(del, '-/-', NULL, '/', NULL, 'DELETE'), decode(substr(DEL, 1, 1), 'S', 'BY SESSION', 'A', 'BY ACCESS', 'NOT SET'),decode(substr(DEL, 3, 1), 'S', 'BY SESSION', 'A', 'BY ACCESS', 'NOT SET')," +
          "decode(gra, '-/-', NULL, '/', NULL, 'GRANT'), decode(substr(GRA, 1, 1), 'S', 'BY SESSION', 'A', 'BY ACCESS', 'NOT SET'),decode(substr(GRA, 3, 1), 'S', 'BY SESSION', 'A', 'BY ACCESS', 'NOT SET')," +
          "decode(ind, '-/-', NULL, '/', NULL, 'INDEX'), decode(substr(IND, 1, 1), 'S', 'BY SESSION', 'A', 'BY ACCESS', 'NOT SET'),decode(substr(IND, 3, 1), 'S', 'BY SESSION', 'A', 'BY ACCESS', 'NOT SET')," +
          "decode(ins, '-/-', NULL, '/', NULL, 'INSERT'), decode(substr(INS, 1, 1), 'S', 'BY SESSION', 'A', 'BY ACCESS', 'NOT SET'),decode(substr(INS, 3, 1), 'S', 'BY SESSION', 'A', 'BY ACCESS', 'NOT SET')," +
          "decode(loc, '-/-', NULL, '/', NULL, 'LOCK'), decode(substr(LOC, 1, 1), 'S', 'BY SESSION', 'A', 'BY ACCESS', 'NOT SET'),decode(substr(LOC, 3, 1), 'S', 'BY SESSION', 'A', 'BY ACCESS', 'NOT SET')," +
          "decode(ren, '-/-', NULL, '/', NULL, 'RENAME') " +
          ", decode(substr(REN, 1, 1), 'S', 'BY SESSION', 'A', 'BY ACCESS', 'NOT SET'),decode(substr(REN, 3, 1), 'S', 'BY SESSION', 'A', 'BY ACCESS', 'NOT SET')," +
          "decode(sel, '-/-', NULL, '/', NULL, 'SELECT'), decode(substr(SEL, 1, 1), 'S', 'BY SESSION', 'A', 'BY ACCESS', 'NOT SET'),decode(substr(SEL, 3, 1), 'S', 'BY SESSION', 'A', 'BY ACCESS', 'NOT SET')," +
          "decode(upd, '-/-', NULL, '/', NULL, 'UPDATE'), decode(substr(UPD, 1, 1), 'S', 'BY SESSION', 'A', 'BY ACCESS', 'NOT SET'),decode(substr(UPD, 3, 1), 'S', 'BY SESSION', 'A', 'BY ACCESS', 'NOT SET')," +
          "decode(ref, '-/-', NULL, '/', NULL, 'REFRERENCE') " +
          ", decode(substr(REF, 1, 1), 'S', 'BY SESSION', 'A', 'BY ACCESS', 'NOT SET'),decode(substr(REF, 3, 1), 'S', 'BY SESSION', 'A', 'BY ACCESS', 'NOT SET')," +
          "decode(exe, '-/-', NULL, '/', NULL, 'EXECUTE'), decode(substr(EXE, 1, 1), 'S', 'BY SESSION', 'A', 'BY ACCESS', 'NOT SET'),decode(substr(EXE, 3, 1), 'S', 'BY SESSION', 'A', 'BY ACCESS', 'NOT SET')," +
          "decode(cre, '-/-', NULL, '/', NULL, 'CREATE'), decode(substr(CRE, 1, 1), 'S', 'BY SESSION', 'A', 'BY ACCESS', 'NOT SET'),decode(substr(CRE, 3, 1), 'S', 'BY SESSION', 'A', 'BY ACCESS', 'NOT SET')," +
          "decode(rea, '-/-', NULL, '/', NULL, 'READ'), decode(substr(REA, 1, 1), 'S', 'BY SESSION', 'A', 'BY ACCESS', 'NOT SET'),decode(substr(REA, 3, 1), 'S', 'BY SESSION', 'A', 'BY ACCESS', 'NOT SET')," +
          "decode(wri, '-/-', NULL, '/', NULL, 'WRITE'), decode(substr(WRI, 1, 1), 'S', 'BY SESSION', 'A', 'BY ACCESS', 'NOT SET'),decode(substr(WRI, 3, 1), 'S', 'BY SESSION', 'A', 'BY ACCESS', 'NOT SET') " +
          "FROM ( " +
          "select u.name owner, o.name object_name, 'TABLE' object_type, substr(t.audit$, 1, 1) || '/' || substr(t.audit$, 2, 1) alt, substr(t.audit$, 3, 1) || '/' || substr(t.audit$, 4, 1) aud, substr(t.audit$, 5, 1) || '/' || substr(t.audit$, 6, 1) com, substr(t.audit$, 7, 1) || '/' || substr(t.audit$, 8, 1) del, substr(t.audit$, 9, 1) || '/' || substr(t.audit$, 10, 1) gra, substr(t.audit$, 11, 1) || '/' || substr(t.audit$, 12, 1) ind, substr(t.audit$, 13, 1) || '/' || substr(t.audit$, 14, 1) ins, substr(t.audit$, 15, 1) || '/' || substr(t.audit$, 16, 1) loc, substr(t.audit$, 17, 1) || '/' || substr(t.audit$, 18, 1) ren, substr(t.audit$, 19, 1) || '/' || substr(t.audit$, 20, 1) sel, substr(t.audit$, 21, 1) || '/' || substr(t.audit$, 22, 1) upd, '-/-' ref,                                            /* dummy REF column */ substr(t.audit$, 25, 1) || '/' || substr(t.audit$, 26, 1) exe, substr(t.audit$, 27, 1) || '/' || substr(t.audit$, 28, 1) cre, substr(t.audit$, 29, 1) || '/' || substr(t.audit$, 30, 1) rea, substr(t.audit$, 31, 1) || '/' || substr(t.audit$, 32, 1) wri from sys.obj$ o, sys.user$ u, sys.tab$ t where o.type# = 2 and not (o.owner# = 0 and o.name = '_default_auditing_options_') and (instrb(t.audit$,'S') != 0  or instrb(t.audit$,'A') != 0) and o.owner# = u.user# and " +
          "o.obj# = t.obj# " +
          "union all  " +
          "select u.name owner, o.name object_name, 'VIEW' object_type, substr(v.audit$, 1, 1) || '/' || substr(v.audit$, 2, 1) alt, substr(v.audit$, 3, 1) || '/' || substr(v.audit$, 4, 1) aud, substr(v.audit$, 5, 1) || '/' || substr(v.audit$, 6, 1) com, substr(v.audit$, 7, 1) || '/' || substr(v.audit$, 8, 1) del, substr(v.audit$, 9, 1) || '/' || substr(v.audit$, 10, 1) gra, substr(v.audit$, 11, 1) || '/' || substr(v.audit$, 12, 1) ind, substr(v.audit$, 13, 1) || '/' || substr(v.audit$, 14, 1) ins, substr(v.audit$, 15, 1) || '/' || substr(v.audit$, 16, 1) loc, substr(v.audit$, 17, 1) || '/' || substr(v.audit$, 18, 1) ren, substr(v.audit$, 19, 1) || '/' || substr(v.audit$, 20, 1) sel, substr(v.audit$, 21, 1) || '/' || substr(v.audit$, 22, 1) upd, '-/-' ref,                                            /* dummy REF column */ substr(v.audit$, 25, 1) || '/' || substr(v.audit$, 26, 1) exe, substr(v.audit$, 27, 1) || '/' || substr(v.audit$, 28, 1) cre, substr(v.audit$, 29, 1) || '/' || substr(v.audit$, 30, 1) rea, substr(v.audit$, 31, 1) || '/' || substr(v.audit$, 32, 1) wri from sys.obj$ o, sys.user$ u, sys.view$ v where o.type# = 4 and o.owner# = u.user# and (instrb(v.audit$,'S') != 0  or instrb(v.audit$,'A') != 0) and " +
          "o.obj# = v.obj# " +
          "union all " +
          "select u.name owner, o.name object_name, 'SEQUENCE' object_type, substr(s.audit$, 1, 1) || '/' || substr(s.audit$, 2, 1) alt, substr(s.audit$, 3, 1) || '/' || substr(s.audit$, 4, 1) aud, substr(s.audit$, 5, 1) || '/' || substr(s.audit$, 6, 1) com, substr(s.audit$, 7, 1) || '/' || substr(s.audit$, 8, 1) del, substr(s.audit$, 9, 1) || '/' || substr(s.audit$, 10, 1) gra, substr(s.audit$, 11, 1) || '/' || substr(s.audit$, 12, 1) ind, substr(s.audit$, 13, 1) || '/' || substr(s.audit$, 14, 1) ins, substr(s.audit$, 15, 1) || '/' || substr(s.audit$, 16, 1) loc, substr(s.audit$, 17, 1) || '/' || substr(s.audit$, 18, 1) ren, substr(s.audit$, 19, 1) || '/' || substr(s.audit$, 20, 1) sel, substr(s.audit$, 21, 1) || '/' || substr(s.audit$, 22, 1) upd, '-/-' ref,                                            /* dummy REF column */ substr(s.audit$, 25, 1) || '/' || substr(s.audit$, 26, 1) exe, substr(s.audit$, 27, 1) || '/' || substr(s.audit$, 28, 1) cre, substr(s.audit$, 29, 1) || '/' || substr(s.audit$, 30, 1) rea, substr(s.audit$, 31, 1) || '/' || substr(s.audit$, 32, 1) wri from sys.obj$ o, sys.user$ u, sys.seq$ s where o.type# = 6 and o.owner# = u.user# and (instrb(s.audit$,'S') != 0  or instrb(s.audit$,'A') != 0) and " +
          "o.obj# = s.obj# " +
          "union all " +
          "select u.name owner, o.name object_name, 'PROCEDURE' object_type, substr(p.audit$, 1, 1) || '/' || substr(p.audit$, 2, 1) alt, substr(p.audit$, 3, 1) || '/' || substr(p.audit$, 4, 1) aud, substr(p.audit$, 5, 1) || '/' || substr(p.audit$, 6, 1) com, substr(p.audit$, 7, 1) || '/' || substr(p.audit$, 8, 1) del, substr(p.audit$, 9, 1) || '/' || substr(p.audit$, 10, 1) gra, substr(p.audit$, 11, 1) || '/' || substr(p.audit$, 12, 1) ind, substr(p.audit$, 13, 1) || '/' || substr(p.audit$, 14, 1) ins, substr(p.audit$, 15, 1) || '/' || substr(p.audit$, 16, 1) loc, substr(p.audit$, 17, 1) || '/' || substr(p.audit$, 18, 1) ren, substr(p.audit$, 19, 1) || '/' || substr(p.audit$, 20, 1) sel, substr(p.audit$, 21, 1) || '/' || substr(p.audit$, 22, 1) upd, '-/-' ref,                                            /* dummy REF column */ substr(p.audit$, 25, 1) || '/' || substr(p.audit$, 26, 1) exe, substr(p.audit$, 27, 1) || '/' || substr(p.audit$, 28, 1) cre, substr(p.audit$, 29, 1) || '/' || substr(p.audit$, 30, 1) rea, substr(p.audit$, 31, 1) || '/' || substr(p.audit$, 32, 1) wri from sys.obj$ o, sys.user$ u, sys.library$ p where o.type# = 22 and o.owner# = u.user# and (instrb(p.audit$,'S') != 0  or instrb(p.audit$,'A') != 0) and " +
          "o.obj# = p.obj# " +
          "union all " +
          "select u.name owner, o.name object_name, 'PROCEDURE' object_type,  substr(p.audit$, 1, 1) || '/' || substr(p.audit$, 2, 1) alt, substr(p.audit$, 3, 1) || '/' || substr(p.audit$, 4, 1) aud, substr(p.audit$, 5, 1) || '/' || substr(p.audit$, 6, 1) com, substr(p.audit$, 7, 1) || '/' || substr(p.audit$, 8, 1) del, substr(p.audit$, 9, 1) || '/' || substr(p.audit$, 10, 1) gra, substr(p.audit$, 11, 1) || '/' || substr(p.audit$, 12, 1) ind, substr(p.audit$, 13, 1) || '/' || substr(p.audit$, 14, 1) ins, substr(p.audit$, 15, 1) || '/' || substr(p.audit$, 16, 1) loc, substr(p.audit$, 17, 1) || '/' || substr(p.audit$, 18, 1) ren, substr(p.audit$, 19, 1) || '/' || substr(p.audit$, 20, 1) sel, substr(p.audit$, 21, 1) || '/' || substr(p.audit$, 22, 1) upd, '-/-' ref,                                            /* dummy REF column */ substr(p.audit$, 25, 1) || '/' || substr(p.audit$, 26, 1) exe, substr(p.audit$, 27, 1) || '/' || substr(p.audit$, 28, 1) cre, substr(p.audit$, 29, 1) || '/' || substr(p.audit$, 30, 1) rea, substr(p.audit$, 31, 1) || '/' || substr(p.audit$, 32, 1) wri from sys.obj$ o, sys.user$ u, sys.procedure$ p where o.type# >= 7 and o.type# <= 9 and o.owner# = u.user# and (instrb(p.audit$,'S') != 0  or instrb(p.audit$,'A') != 0) and " +
          "o.obj# = p.obj# " +
          "union all " +
          "select u.name owner, o.name object_name, 'TYPE' object_type, substr(t.audit$, 1, 1) || '/' || substr(t.audit$, 2, 1) alt, substr(t.audit$, 3, 1) || '/' || substr(t.audit$, 4, 1) aud, substr(t.audit$, 5, 1) || '/' || substr(t.audit$, 6, 1) com, substr(t.audit$, 7, 1) || '/' || substr(t.audit$, 8, 1) del, substr(t.audit$, 9, 1) || '/' || substr(t.audit$, 10, 1) gra, substr(t.audit$, 11, 1) || '/' || substr(t.audit$, 12, 1) ind, substr(t.audit$, 13, 1) || '/' || substr(t.audit$, 14, 1) ins, substr(t.audit$, 15, 1) || '/' || substr(t.audit$, 16, 1) loc, substr(t.audit$, 17, 1) || '/' || substr(t.audit$, 18, 1) ren, substr(t.audit$, 19, 1) || '/' || substr(t.audit$, 20, 1) sel, substr(t.audit$, 21, 1) || '/' || substr(t.audit$, 22, 1) upd, '-/-' ref,                                            /* dummy REF column */ substr(t.audit$, 25, 1) || '/' || substr(t.audit$, 26, 1) exe, substr(t.audit$, 27, 1) || '/' || substr(t.audit$, 28, 1) cre, substr(t.audit$, 29, 1) || '/' || substr(t.audit$, 30, 1) rea, substr(t.audit$, 31, 1) || '/' || substr(t.audit$, 32, 1) wri from sys.obj$ o, sys.user$ u, sys.type_misc$ t where o.type# = 13 and o.owner# = u.user# and (instrb(t.audit$,'S') != 0  or instrb(t.audit$,'A') != 0) and " +
          "o.obj# = t.obj# " +
          "union all " +
          "select u.name owner, o.name object_name, 'DIRECTORY' object_type, substr(t.audit$, 1, 1) || '/' || substr(t.audit$, 2, 1) alt, substr(t.audit$, 3, 1) || '/' || substr(t.audit$, 4, 1) aud, substr(t.audit$, 5, 1) || '/' || substr(t.audit$, 6, 1) com, substr(t.audit$, 7, 1) || '/' || substr(t.audit$, 8, 1) del, substr(t.audit$, 9, 1) || '/' || substr(t.audit$, 10, 1) gra, substr(t.audit$, 11, 1) || '/' || substr(t.audit$, 12, 1) ind, substr(t.audit$, 13, 1) || '/' || substr(t.audit$, 14, 1) ins, substr(t.audit$, 15, 1) || '/' || substr(t.audit$, 16, 1) loc, substr(t.audit$, 17, 1) || '/' || substr(t.audit$, 18, 1) ren, substr(t.audit$, 19, 1) || '/' || substr(t.audit$, 20, 1) sel, substr(t.audit$, 21, 1) || '/' || substr(t.audit$, 22, 1) upd, '-/-' ref,                                            /* dummy REF column */ substr(t.audit$, 25, 1) || '/' || substr(t.audit$, 26, 1) exe, substr(t.audit$, 27, 1) || '/' || substr(t.audit$, 28, 1) cre, substr(t.audit$, 29, 1) || '/' || substr(t.audit$, 30, 1) rea, substr(t.audit$, 31, 1) || '/' || substr(t.audit$, 32, 1) wri from sys.obj$ o, sys.user$ u, sys.dir$ t where o.type# = 23 and o.owner# = u.user# and (instrb(t.audit$,'S') != 0  or instrb(t.audit$,'A') != 0) and " +
          "o.obj# = t.obj#) " +
          "where nvl(owner,'%') like ? and nvl(object_name,'%') like ?" +
          "and nvl(object_type, '%') like ? order by owner, object_name";
      }
      // The search keys reach the database only as bind values for the three placeholders; the SQL
      // text is fixed per version.
      pstmt = connection.prepareStatement(sql);

      // Bind order follows the placeholders: owner, object name, object type. Each is compared
      // with LIKE against its column, or against '%' where that column is null.
      pstmt.setString(1, SearchKeyUtils.convertSearchKey(m_searchObjectOwner));
      pstmt.setString(2, SearchKeyUtils.convertSearchKey(m_searchObjectName));
      pstmt.setString(3, SearchKeyUtils.convertSearchKey(m_searchObjectType));
      // Rows arrive ordered by owner and then object name, and the appended datasource rows keep
      // that order.
      rset = pstmt.executeQuery();

      // Each result row is one object, and it adds one datasource row for each slot flagged below.
      while (rset.next())
      {
        // use ordinal indexes; each option name column is null when the option is not set
        String alt = rset.getString(4);
        // Option name columns sit at 4, 7, 10 and so on, three apart, matching the slot starting
        // columns.
        boolean altHas = (alt != null);
        String aud = rset.getString(7);
        boolean audHas = (aud != null);
        String com = rset.getString(10);
        boolean comHas = (com != null);
        String del = rset.getString(13);
        boolean delHas = (del != null);
        String grant = rset.getString(16);
        boolean grantHas = (grant != null);
        String ind = rset.getString(19);
        boolean indHas = (ind != null);
        String ins = rset.getString(22);
        boolean insHas = (ins != null);
        String loc = rset.getString(25);
        boolean locHas = (loc != null);
        String ren = rset.getString(28);
        boolean renHas = (ren != null);
        String sel = rset.getString(31);
        boolean selHas = (sel != null);
        String upd = rset.getString(34);
        boolean updHas = (upd != null);
        String ref = rset.getString(37);
        boolean refHas = (ref != null);
        String exe = rset.getString(40);
        boolean exeHas = (exe != null);
        String cre = rset.getString(43);
        boolean creHas = (cre != null);
        String rea = rset.getString(46);
        boolean readHas = (rea != null);
        String wri = rset.getString(49);
        boolean writeHas = (wri != null);
        // Before 10g the result set has only 49 columns, so column 52 is not read and the
        // FLASHBACK slot stays unflagged.
        String fbk = null;
        boolean flashbackHas = false;
        if (isVersion10OrHigher)
        {
          fbk = rset.getString(52);
          flashbackHas = (fbk != null);
        }

        ((AuditOptionInfo) m_uiAuditOptionsInfo.get(0)).m_bHasOption = altHas;
        ((AuditOptionInfo) m_uiAuditOptionsInfo.get(1)).m_bHasOption = audHas;
        ((AuditOptionInfo) m_uiAuditOptionsInfo.get(2)).m_bHasOption = comHas;
        ((AuditOptionInfo) m_uiAuditOptionsInfo.get(3)).m_bHasOption = delHas;
        ((AuditOptionInfo) m_uiAuditOptionsInfo.get(4)).m_bHasOption = grantHas;
        ((AuditOptionInfo) m_uiAuditOptionsInfo.get(5)).m_bHasOption = indHas;
        ((AuditOptionInfo) m_uiAuditOptionsInfo.get(6)).m_bHasOption = insHas;
        ((AuditOptionInfo) m_uiAuditOptionsInfo.get(7)).m_bHasOption = locHas;
        ((AuditOptionInfo) m_uiAuditOptionsInfo.get(8)).m_bHasOption = renHas;
        ((AuditOptionInfo) m_uiAuditOptionsInfo.get(9)).m_bHasOption = selHas;
        ((AuditOptionInfo) m_uiAuditOptionsInfo.get(10)).m_bHasOption = updHas;
        ((AuditOptionInfo) m_uiAuditOptionsInfo.get(11)).m_bHasOption = refHas;
        ((AuditOptionInfo) m_uiAuditOptionsInfo.get(12)).m_bHasOption = exeHas;
        ((AuditOptionInfo) m_uiAuditOptionsInfo.get(13)).m_bHasOption = creHas;
        ((AuditOptionInfo) m_uiAuditOptionsInfo.get(14)).m_bHasOption = readHas;
        ((AuditOptionInfo) m_uiAuditOptionsInfo.get(15)).m_bHasOption = writeHas;
        ((AuditOptionInfo) m_uiAuditOptionsInfo.get(16)).m_bHasOption = flashbackHas;

        // We've got the audit options for this row set,
        // go through each option and if assigned, then
        // add a row to the datasource for this option
        for (int i=0; i < m_uiAuditOptionsInfo.size(); ++i)
        {
          // Slots are visited in list order, so one object's rows come out in option order, ALTER
          // before AUDIT and so on.
          AuditOptionInfo auditOptionInfo = (AuditOptionInfo) m_uiAuditOptionsInfo.elementAt(i);

          // If this option is enabled, then add a row for it
          if (auditOptionInfo.m_bHasOption == true)
          {
            // The object columns are read again for each added row and copied into it, so every
            // row carries its own schema, name and type.
            String schema = rset.getString(1);
            String oname = rset.getString(2);
            String otype = rset.getString(3);

            // Pre-increment followed by addRows(1) keeps count equal to the index of the row just
            // added.
            ++count;
            addRows(1);

            setDataAt(count, S_SCHEMA_COL_IDX, schema);
            setDataAt(count, S_ONAME_COL_IDX, oname);
            setDataAt(count, S_OTYPE_COL_IDX, otype);

            // option name, success and failure columns follow each other
            int cur_col = auditOptionInfo.m_sqlIndex;

            // For the SELECT slot, with starting column 31, the option name comes from 31, the
            // success setting from 32 and the failure setting from 33.
            setDataAt(count, S_AUD_OPT_COL_IDX, rset.getString(cur_col));
            ++cur_col;
            setDataAt(count, S_AUD_SUCC_COL_IDX, rset.getString(cur_col));
            ++cur_col;
            setDataAt(count, S_AUD_FAIL_COL_IDX, rset.getString(cur_col));
          }
        }
      }

      // Reset the sorting status of every column, then mark the schema column as sorted
      for (int i = 0; i < S_NUM_COLS; i++)
      {
        setColumnSortingStatus(i, 1);
      }
      // The rows are already in owner order from the query's ORDER BY, so the status given to the
      // schema column matches the data as loaded.
      setColumnSortingStatus(S_SCHEMA_COL_IDX, 2);
    }
    finally
    {
      // Runs on success and on exception, so the statement and result set are closed before any
      // SQLException reaches the caller.
      JDBCUtil.close(pstmt, rset);
    }
    // Reached only when the query and the row loop finish without an exception.
    m_bInitialized = true;
  }


  /**
   * True once init has completed without an exception; the constructor alone leaves it false.
   */
  public boolean isInitialized()
  {
    return m_bInitialized;
  }


  /**
   * Joins the display names of the options whose result set value is not '-/-'. It reads one
   * column per option starting at start_col and takes each name from element [i][1] of the option
   * table for the server version. Each name is followed by ', ' and the trailing separator is cut
   * off; with no match the result is the empty string.
   */
  private String getAuditOptions(boolean isVersion10OrHigher, ResultSet rset, int start_col) throws SQLException
  {
    String ret_val = "";

    if (isVersion10OrHigher)
    {
      for (int i=0; i < AuditObjItemAttributes.DB_AVAIL_OBJ_AUDIT_OPTIONS_10G.length; i++)
      {
        // Every column read must be non-null, since equals is called on its value.
        if (!rset.getString(i + start_col).equals("-/-"))
        {
          ret_val = ret_val + AuditObjItemAttributes.DB_AVAIL_OBJ_AUDIT_OPTIONS_10G[i][1];
          ret_val = ret_val + ", ";
        }
      }
    }
    else
    {
      for (int i=0; i < AuditObjItemAttributes.DB_AVAIL_OBJ_AUDIT_OPTIONS_9I.length; i++)
      {
        if (!rset.getString(i + start_col).equals("-/-"))
        {
          ret_val = ret_val + AuditObjItemAttributes.DB_AVAIL_OBJ_AUDIT_OPTIONS_9I[i][1];
          ret_val = ret_val + ", ";
        }
      }
    }


    // Trim off the last ", " from the audit options
    if (ret_val.trim().length() > 0)
    {
      // For example, 'SELECT, UPDATE, ' has length 16 and becomes 'SELECT, UPDATE'.
      ret_val = ret_val.substring(0, ret_val.length() - 2);
    }

    return ret_val;
  }


  /**
   * Maps a rendering key to a value, most of them for the current row at m_rowIndex. Keys not
   * listed return null, and the first matching branch wins.
   */
  public Object selectValue(RenderingContext rc, Object key)
  {
    Object retVal = null;

    // key must not be null, because equals is called on it.
    if (key.equals("rowData"))
    {
      retVal = getRowData();
    }
    else if (key.equals("select"))
    {
      retVal = getSelected(m_rowIndex);
    }
    else if (key.equals("numRows"))
    {
      // Row count and start index are boxed into Integer objects for the rendering layer.
      retVal = new Integer(getLength());
    }
    else if (key.equals("blockSize"))
    {
      retVal = getBlockSizeInteger();
    }
    else if (key.equals("startIndex"))
    {
      retVal = new Integer(getStartIndex());
    }
    else if (key.equals("schema"))
    {
      // Cell lookups use the datasource column constants, not result set positions.
      retVal = getDataAt(m_rowIndex, S_SCHEMA_COL_IDX);
    }
    else if (key.equals("oname"))
    {
      retVal = getDataAt(m_rowIndex, S_ONAME_COL_IDX);
    }
    else if (key.equals("otype"))
    {
      retVal = getDataAt(m_rowIndex, S_OTYPE_COL_IDX);
    }
    else if (key.equals("auditOptions"))
    {
      retVal = getDataAt(m_rowIndex, S_AUD_OPT_COL_IDX);
    }
    else if (key.equals("success"))
    {
      retVal = getDataAt(m_rowIndex, S_AUD_SUCC_COL_IDX);
    }
    else if (key.equals("failure"))
    {
      retVal = getDataAt(m_rowIndex, S_AUD_FAIL_COL_IDX);
    }
    else if (key.equals("sortSchemaCol"))
    {
      // Each sort key returns the status string of one column; sortStatementCol reports the
      // option-name column.
      retVal = getColumnSortingStatusString(S_SCHEMA_COL_IDX);
    }
    else if (key.equals("sortONameCol"))
    {
      retVal = getColumnSortingStatusString(S_ONAME_COL_IDX);
    }
    else if (key.equals("sortOTypeCol"))
    {
      retVal = getColumnSortingStatusString(S_OTYPE_COL_IDX);
    }
    else if (key.equals("sortStatementCol"))
    {
      retVal = getColumnSortingStatusString(S_AUD_OPT_COL_IDX);
    }
    else if (key.equals("sortSuccessCol"))
    {
      retVal = getColumnSortingStatusString(S_AUD_SUCC_COL_IDX);
    }
    else if (key.equals("sortFailureCol"))
    {
      retVal = getColumnSortingStatusString(S_AUD_FAIL_COL_IDX);
    }
    else if (key.equals("select"))
    {
      retVal = getSelectStatus(m_rowIndex);
    }
    else if (key.equals("pageHeader"))
    {
      retVal = m_header;
    }
    else if (key.equals("pageDestination"))
    {
      // Null until init has built it.
      retVal = m_destination;
    }
    else if (key.equals("objectOwner"))
    {
      // The search keys are returned through BeanUtils.prepForSQL, not as stored.
      retVal = getObjectOwner();
    }
    else if (key.equals("objectName"))
    {
      retVal = getObjectName();
    }
    else if (key.equals("objectType"))
    {
      retVal = getObjectType();
    }
    return retVal;
  }


  /**
   * Stores the key as given. init reads it when binding the query, so a later change takes effect
   * only on the next init.
   */
  public void setObjectOwner(String owner)
  {
    m_searchObjectOwner = owner;
  }


  public String getObjectOwner()
  {
    return BeanUtils.prepForSQL(m_searchObjectOwner);
  }


  public void setObjectName(String oname)
  {

    m_searchObjectName = oname;
  }


  /**
   * Private; it is reached through selectValue's objectName key.
   */
  private String getObjectName()
  {
    return BeanUtils.prepForSQL(m_searchObjectName);
  }


  public void setObjectType(String otype)
  {

    m_searchObjectType = otype;
  }


  /**
   * Private; it is reached through selectValue's objectType key.
   */
  private String getObjectType()
  {
    return BeanUtils.prepForSQL(m_searchObjectType);
  }


}
