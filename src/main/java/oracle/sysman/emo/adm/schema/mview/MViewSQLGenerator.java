/*
 * Generates Oracle DDL text for materialized views from an MView's original and current
 * MViewAttributes, without running any of it. getCreateSQLs assembles a CREATE MATERIALIZED VIEW
 * statement, with an optional statistics block, from the current attributes and the table and
 * index segment beans. getEditSQL and refreshOptionsChanged compare original against current
 * attributes field by field, and getEditSQL turns only the differences into one ALTER statement.
 * The two refresh helpers supply the START WITH and NEXT clauses for both paths. getNLSMsg lazily
 * loads a resource bundle so localized interval-unit labels can be matched.
 */
package oracle.sysman.emo.adm.schema.mview;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.emSDK.admObj.BaseAdminObject;
import oracle.sysman.emo.adm.DBObject;
import oracle.sysman.emo.adm.DBObjectSQLGenerator;
import oracle.sysman.emo.adm.schema.SchemaObjectSegmentAttributes;

public class MViewSQLGenerator extends DBObjectSQLGenerator
{

  /**
   * Shared instance handed out by getInstance; created on the first call and reused after that.
   */
  private static MViewSQLGenerator s_instance = null;
  /**
   * Message bundle cached by getNLSMsg on first use, so the locale in effect at that first call is
   * used for the life of this generator.
   */
  private ResourceBundle cfmiResource = null;

  public MViewSQLGenerator()
  {
  }

  /**
   * Returns a new generator on every call, unlike getInstance, which reuses one shared object.
   */
  public static MViewSQLGenerator getSQLGenerator(String dbVersion)
  {
    return new MViewSQLGenerator();
  }
  /**
   * Builds the CREATE statement by appending clauses in a fixed order: name, storage or prebuilt,
   * index, refresh type, rollback segments, refresh timing, FOR UPDATE, query rewrite and the AS
   * query. Returns a Vector whose first element is that statement, with an optional second element
   * holding the statistics block.
   */
  public Vector getCreateSQLs(BaseAdminObject obj)
  {
    StringBuffer sSQLCreateStmt = new StringBuffer("CREATE MATERIALIZED VIEW ");
    MView mview = (MView) obj;
    MViewAttributes mviewAttrib;
    mviewAttrib = (MViewAttributes) (mview.getCurrentAttributes());
    String schemaName = mviewAttrib.m_schemaName;
    String mvName = mviewAttrib.name;
    String tabName, tabSchemaName;

    // For a view built on an existing table, the ON schema and table replace the attribute names,
    // but only when they are non-blank, so blank values keep the view's own schema and name.
    if(mviewAttrib.m_bFromExistingTable)
    {
      tabSchemaName = mview.getOnSchemaName();
      tabName = mview.getOnTableName();
      if((tabSchemaName != null) && !tabSchemaName.trim().equals(""))
        schemaName = tabSchemaName;
      if((tabName != null) && !tabName.trim().equals(""))
        mvName = tabName;
    }

    sSQLCreateStmt.append(BeanUtils.addQuotes(schemaName));
    sSQLCreateStmt.append("." + BeanUtils.addQuotes(mvName));

    // A prebuilt table already has storage, so the segment, parallel, cache and BUILD DEFERRED
    // clauses in the else branch are only emitted for a newly built table.
    if (mviewAttrib.m_bFromExistingTable)
    {
      sSQLCreateStmt.append(" ON PREBUILT TABLE ");
      //If Reduced precision requested, then append the WITH REDUCED PRECISION clause
      if(mviewAttrib.m_bReducedPrecision)
        sSQLCreateStmt.append(" WITH REDUCED PRECISION ");
    }
    else
    {
      String tmpStr = "";
      //Build MV table generation
      sSQLCreateStmt.append(mview.getTableSegmentBean().getCreateSQL());
      // With parallel "YES", a non-blank degree gives an explicit degree unless m_sDefaultDegree
      // is exactly "yes"; e.g. degree "4" with default "no" appends " PARALLEL (DEGREE 4)". A
      // blank or null degree falls back to DEGREE DEFAULT.
      if (mviewAttrib.m_sParallelOption.equals("YES"))
      {
      if(((!"yes".equals(mviewAttrib.m_sDefaultDegree))) && mviewAttrib.m_sDegreeValue != null &&  (!mviewAttrib.m_sDegreeValue.equals("")))
      {
        sSQLCreateStmt.append(" PARALLEL (DEGREE ");
        sSQLCreateStmt.append(mviewAttrib.m_sDegreeValue);
        sSQLCreateStmt.append(")");
      } else
      {
        sSQLCreateStmt.append(" PARALLEL (DEGREE DEFAULT)");
      }
      }
      if (mviewAttrib.m_sCacheOption.equals("Y"))
        sSQLCreateStmt.append(" CACHE");

      if(!mviewAttrib.m_bPopulateMV)
        sSQLCreateStmt.append(" BUILD DEFERRED");
    }

    // Because && binds tighter than ||, this reads as createIndex "no", or an existing view with
    // no index. When it fails, the else-if test below always holds, so every statement gets
    // exactly one of USING NO INDEX or USING INDEX.
    if (mviewAttrib.m_sCreateIndex.equals("no") || !mview.isCreating() && !mview.getHasIndex())
    {
      sSQLCreateStmt.append(" USING NO INDEX ");
    }
    else if (mview.isCreating() || (!mview.isCreating() && mview.getHasIndex()))
    {
      sSQLCreateStmt.append(" USING INDEX ");
      // The index bean's current attributes are captured before any clone, so they can be put back
      // once the index CREATE text has been taken.
      SchemaObjectSegmentAttributes origIndexAttrib = (SchemaObjectSegmentAttributes)(mview.getIndexSegmentBean().getCurrentAttributes());
      // if storage choice is same as MV, then clone index storage info from table storage info
      if (mviewAttrib.m_sIndexStorageChoice.equals("sameAsMV"))
      {
        // With "sameAsMV", the index segment attributes become a copy of the table's, so the index
        // gets the same storage settings as the view.
        mviewAttrib.m_indexSegmentAttr = (SchemaObjectSegmentAttributes)(mviewAttrib.m_tableSegmentAttr.clone());
      }
      // override index storage setting with the new settings
      sSQLCreateStmt.append(mview.getIndexSegmentBean().getCreateSQL());
      // now set back the original settings for index storage (flip the switch back)
      mview.getIndexSegmentBean().setCurrentAttributes(origIndexAttrib);
    }

    // The refresh type and method are skipped when the interval is "never", so that case yields
    // only NEVER REFRESH further on. Any type other than FORCE or FAST is written as COMPLETE.
    if (!mviewAttrib.m_sRefreshInterval.equals("never"))
    {
      if (mviewAttrib.m_sRefreshType.equals("FORCE"))
        sSQLCreateStmt.append(" REFRESH FORCE");
      else if (mviewAttrib.m_sRefreshType.equals("FAST"))
        sSQLCreateStmt.append(" REFRESH FAST");
      else
        sSQLCreateStmt.append(" REFRESH COMPLETE");

      if (mviewAttrib.m_sRefreshMethod.equals("rowID"))
        sSQLCreateStmt.append(" WITH ROWID");
    }
    // A local segment of "" or "<Default>" counts as unset, while the master segment counts as
    // unset only when empty. USING is written once and then followed by whichever of the two is
    // set.
    if ((!mviewAttrib.m_sRbSegLocal.equals("")  && !mviewAttrib.m_sRbSegLocal.equals("<Default>"))|| !mviewAttrib.m_sRbSegMaster.equals(""))
    {
      sSQLCreateStmt.append(" USING");

      if ((!mviewAttrib.m_sRbSegLocal.equals("")) && !mviewAttrib.m_sRbSegLocal.equals("<Default>"))
      {
        sSQLCreateStmt.append(" LOCAL ROLLBACK SEGMENT \"");
        // The segment name goes inside double quotes with any embedded double quote doubled, e.g.
        // a"b becomes "a""b".
        sSQLCreateStmt.append(escapeQuotedIdentifier(mviewAttrib.m_sRbSegLocal) + "\"");
      }
      if (!mviewAttrib.m_sRbSegMaster.equals(""))
      {
        sSQLCreateStmt.append(" MASTER ROLLBACK SEGMENT \"");
        sSQLCreateStmt.append(escapeQuotedIdentifier(mviewAttrib.m_sRbSegMaster) + "\"");
      }
    }

    // Interval values other than the four matched here add no timing clause at all.
    if (mviewAttrib.m_sRefreshInterval.equals("onDemand"))
    {
      sSQLCreateStmt.append(" ON DEMAND");
    }
    else if ((mviewAttrib.m_sRefreshInterval).equals("onEachCommit"))
    {
      sSQLCreateStmt.append(" ON COMMIT");
    }
    else if (mviewAttrib.m_sRefreshInterval.equals("automaticallyOn"))
    {
      // For a scheduled refresh, START WITH comes from the refresh calendar and NEXT from
      // getRefreshIntervalClause. The false editing flag lets an existing view's raw next-date
      // expression through.
      sSQLCreateStmt.append(this.getRefreshSchedule(mview, mviewAttrib));
      sSQLCreateStmt.append(this.getRefreshIntervalClause(mviewAttrib, mview.isCreating(), false));
    }
    else if (mviewAttrib.m_sRefreshInterval.equals("never"))
    {
      sSQLCreateStmt.append(" NEVER REFRESH");
    }

    if (mviewAttrib.m_bUpdatable)
    {
      sSQLCreateStmt.append(" FOR UPDATE");
    }

    if (mviewAttrib.m_bQueryRewrite)
    {
      sSQLCreateStmt.append(" ENABLE QUERY REWRITE");
    }
    sSQLCreateStmt.append(" AS ");
    // The user's query text goes last, after stripSemiColons, so a trailing statement terminator
    // does not end up inside the DDL.
    sSQLCreateStmt.append(mview.stripSemiColons(mviewAttrib.m_sQueryText));
    Vector v =  new Vector();
    // The CREATE statement must stay first in the Vector, because the statistics block after it
    // only works once the view exists.
    v.addElement(sSQLCreateStmt.toString());

    // Add DBMS_STATS.GATHER_TABLE_STATS()
    if(mviewAttrib.m_bAnalyzeMV && mview.isCreating())
    {
      StringBuffer sBuffer = new StringBuffer(80);
      sBuffer.append("BEGIN DBMS_STATS.GATHER_TABLE_STATS(ownname =>'");
      sBuffer.append(escapeLiteral(schemaName));
      sBuffer.append("',");
      sBuffer.append(" tabname => '");
      sBuffer.append(escapeLiteral(mvName));
      sBuffer.append("');");
      sBuffer.append(" END;");
      v.addElement(sBuffer.toString());
    }
    return v;
  }
  // Gets the NLS string
  private String getNLSMsg(String key)
  {
    // Loads the bundle only once, by resolving the message class by name and caching it in
    // mViewMsgClass. Later calls read keys from the cached bundle.
    if (cfmiResource == null)
    {
      cfmiResource = ResourceBundle.getBundle(
                          (  (mViewMsgClass == null) ?
                               (mViewMsgClass = loadClass("oracle.sysman.db.rsc.schm.MViewMsg")):
                               mViewMsgClass).getName(),
                                                  getLocale());
    }
    return (cfmiResource.getString(key));
  }
  // Doubles single quotes for use inside a SQL string literal
  private static String escapeLiteral(String s)
  {
    // Null is returned unchanged, while ab'c becomes ab''c.
    return (s == null) ? s : s.replace("'", "''");
  }
  // Doubles double quotes for use inside a quoted identifier
  private static String escapeQuotedIdentifier(String s)
  {
    // Null is returned unchanged, while a"b becomes a""b, ready to be wrapped in double quotes.
    return (s == null) ? s : s.replace("\"", "\"\"");
  }
  /**
   * Reports whether any refresh-related setting differs between the original and current
   * attributes. It uses the same comparisons that getEditSQL uses to decide whether to emit a
   * REFRESH clause.
   */
  public boolean refreshOptionsChanged(BaseAdminObject obj)
  {
    MView mview = (MView) obj;
    MViewAttributes mviewOrigAttrib = (MViewAttributes) (mview.getOriginalAttributes());
    MViewAttributes mviewAttrib = (MViewAttributes) (mview.getCurrentAttributes());
    boolean refreshTypeChanged = false;
    boolean refreshMethodChanged = false;
    boolean refreshIntervalChanged = false;
    boolean refreshNextChanged = false;
    boolean bNextOnDateChanged = false;
    boolean bCalendarChanged = false;
    boolean bIntervalNumChanged = false;
    boolean bIntervalUnitChanged = false;
    boolean bRbSegMasterChanged = false;
    boolean bRbSegLocalChanged = false;

    if (!mviewOrigAttrib.m_sRefreshType.equals(mviewAttrib.m_sRefreshType))
    {
      refreshTypeChanged = true;
    }
    if (!mviewOrigAttrib.m_sRefreshMethod.equals(mviewAttrib.m_sRefreshMethod))
    {
      refreshMethodChanged = true;
    }
    if (!mviewOrigAttrib.m_sRefreshInterval.equals(mviewAttrib.m_sRefreshInterval))
    {
      refreshIntervalChanged = true;
    }
    else // if Refresh interval choice is same, check for other variations
    {
      // Schedule details are compared only when the interval choice is unchanged and still
      // "automaticallyOn". A change of interval choice already counts as a change by itself.
      if (mviewAttrib.m_sRefreshInterval.equals("automaticallyOn"))
      {
        // Both calendars are formatted to whole seconds before comparing, so differences below one
        // second are not treated as changes.
        SimpleDateFormat df = new SimpleDateFormat("MM-dd-yyyy HH:mm:ss", Locale.US);
        if (!(df.format(mviewAttrib.m_refreshCalendar.getTime()).equals(df.format(mviewOrigAttrib.m_refreshCalendar.getTime()))))
        {
          bCalendarChanged = true;
        }
        if (!mviewOrigAttrib.m_sRefreshNext.equals(mviewAttrib.m_sRefreshNext))
        {
          refreshNextChanged = true;
        }
        else if (mviewOrigAttrib.m_sRefreshNext.equals("every"))
        {
          if (!mviewOrigAttrib.m_sIntervalNum.equals(mviewAttrib.m_sIntervalNum))
            bIntervalNumChanged = true;
          if (!mviewOrigAttrib.m_sIntervalUnit.equals(mviewAttrib.m_sIntervalUnit))
            bIntervalUnitChanged = true;
        }
        else
        {
          if (!mviewOrigAttrib.m_sNextOnDate.equals(mviewAttrib.m_sNextOnDate))
            bNextOnDateChanged = true;
        }
      }
    }
    if (!mviewOrigAttrib.m_sRbSegMaster.equals(mviewAttrib.m_sRbSegMaster))
    {
      bRbSegMasterChanged = true;
    }
    if (!mviewOrigAttrib.m_sRbSegLocal.equals(mviewAttrib.m_sRbSegLocal))
    {
      bRbSegLocalChanged = true;
    }


    return (refreshTypeChanged || refreshMethodChanged ||
            refreshIntervalChanged || bRbSegMasterChanged
            || bRbSegLocalChanged
            || bCalendarChanged ||
            bIntervalNumChanged || bIntervalUnitChanged || refreshNextChanged || bNextOnDateChanged || bRbSegLocalChanged || bRbSegMasterChanged);
  }

  /**
   * Builds one ALTER MATERIALIZED VIEW statement holding only the clauses whose settings changed.
   * If nothing changed, it returns an empty string rather than null.
   */
  public String getEditSQL(BaseAdminObject obj)
  {
    StringBuffer ddlBuffer = new StringBuffer("");
    StringBuffer refreshBuffer = null;
    StringBuffer parCacheBuffer = null;
    StringBuffer indexBuffer = null;
    StringBuffer editSqlBuffer = null;
    StringBuffer queryRewriteBuffer = null;
    boolean mvChanged = false;
    MView mview = (MView) obj;
    MViewAttributes mviewOrigAttrib = (MViewAttributes) (mview.getOriginalAttributes());
    MViewAttributes mviewAttrib = (MViewAttributes) (mview.getCurrentAttributes());

    // Query rewrite is tracked on its own and appended last, as ENABLE or DISABLE QUERY REWRITE.
    if(mviewOrigAttrib.m_bQueryRewrite != mviewAttrib.m_bQueryRewrite)
    {
      mvChanged = true;
      queryRewriteBuffer = new StringBuffer();
      if(mviewAttrib.m_bQueryRewrite)
        queryRewriteBuffer.append("ENABLE ");
      else
        queryRewriteBuffer.append("DISABLE ");
      queryRewriteBuffer.append("QUERY REWRITE");
    }

    //Do we have any change to the table segment attributes
    String tableSegmentEditSQL = mview.getTableSegmentBean().getEditSQL();
    // The table segment bean produces its own change text, and any non-empty result is copied in
    // as-is before the other clauses.
    if (tableSegmentEditSQL != null && !tableSegmentEditSQL.equals("") )
    {
      mvChanged = true;
      editSqlBuffer  = new StringBuffer();
      editSqlBuffer.append(tableSegmentEditSQL);
    }


    boolean bParallelChanged = false, bDegreeChanged = false, bLoggingChanged = false, bCacheChanged = false;

    // Parallelism counts as changed when the option flips, when it stays "YES" but the
    // default-degree flag flips, or when the default flag is "no" and the degree value differs.
    // E.g. YES/no/4 becoming YES/no/8 gives " PARALLEL (DEGREE 8)".
    if (!mviewOrigAttrib.m_sParallelOption.equals(mviewAttrib.m_sParallelOption))
    {
      bParallelChanged = true;
    }
    else if (mviewAttrib.m_sParallelOption.equals("YES"))
    {
      if(!mviewOrigAttrib.m_sDefaultDegree.equals(mviewAttrib.m_sDefaultDegree))
      {
        bParallelChanged = true;
      }
      else if((mviewAttrib.m_sDefaultDegree.equals("no")) && !mviewOrigAttrib.m_sDegreeValue.equals(mviewAttrib.m_sDegreeValue))
      {
        bParallelChanged = true;
      }
    }

    // The degree change is recorded even when parallelism changed as well, but it is only used on
    // its own when bParallelChanged is false.
    if (!mviewOrigAttrib.m_sDegreeValue.equals(mviewAttrib.m_sDegreeValue)) bDegreeChanged = true;

    if (!mviewOrigAttrib.m_sLoggingOption.equals(mviewAttrib.m_sLoggingOption)) bLoggingChanged = true;

    if (!mviewOrigAttrib.m_sCacheOption.equals(mviewAttrib.m_sCacheOption)) bCacheChanged = true;

    // Parallel, logging and cache changes share a single buffer, so their keywords appear next to
    // each other in the ALTER.
    if (bParallelChanged || bDegreeChanged || bLoggingChanged || bCacheChanged)
    {
      mvChanged = true;
      parCacheBuffer = new StringBuffer();
      // clause for Parallel/Nologging option
      // if parallel option changed
      if (bParallelChanged)
      {
        // if parallel not checked, ie. parallel is changed to false
        if (mviewAttrib.m_sParallelOption.equals("NO"))
        {
          parCacheBuffer.append(" NOPARALLEL");
        }
        else if((mviewAttrib.m_sParallelOption.equals("YES")) && ((!"yes".equals(mviewAttrib.m_sDefaultDegree))) && mviewAttrib.m_sDegreeValue != null &&  (!mviewAttrib.m_sDegreeValue.equals("")))
        {
          parCacheBuffer.append(" PARALLEL (DEGREE ");
          parCacheBuffer.append(mviewAttrib.m_sDegreeValue);
          parCacheBuffer.append(")");
        }
        else
        {
          parCacheBuffer.append(" PARALLEL (DEGREE DEFAULT)");
        }
      } // end if bParallelChanged
      else if(bDegreeChanged)
      {
        //
        // We check degree value only if parallel option was not changed
        //
        if((mviewAttrib.m_sDegreeValue != null && (!mviewAttrib.m_sDegreeValue.equals(""))))
        {
          parCacheBuffer.append(" PARALLEL (DEGREE ");
          parCacheBuffer.append(mviewAttrib.m_sDegreeValue );
          parCacheBuffer.append(")");
        }
      } // end if bDegreeChanged

      if (bLoggingChanged)
      {
        // Only "YES" and "NO" map to LOGGING and NOLOGGING; any other logging value adds nothing
        // even when flagged as changed.
        if (mviewAttrib.m_sLoggingOption.equals("YES"))
          parCacheBuffer.append(" LOGGING");
        else if (mviewAttrib.m_sLoggingOption.equals("NO"))
          parCacheBuffer.append(" NOLOGGING");
      }
      if (bCacheChanged)
      {
        // "Y" gives CACHE and every other value gives NOCACHE.
        if (mviewAttrib.m_sCacheOption.equals("Y"))
          parCacheBuffer.append(" CACHE");
        else
          parCacheBuffer.append(" NOCACHE");
      }
    } // end if parallel or cache options changed
    // Clause for Index option
    // if using index option is choosen, and index storage setting has been changed
    if (mviewAttrib.m_sIndexStorageChoice.equals("myOwnSetting"))
    {
      String indexSegmentEditSQL = mview.getIndexSegmentBean().getEditSQL();

      if(indexSegmentEditSQL != null && !indexSegmentEditSQL.equals("") )
      {
        mvChanged = true;
        indexBuffer = new StringBuffer();
        indexBuffer.append("USING INDEX ");
        indexBuffer.append(indexSegmentEditSQL);
      }
    } // end if using index option was choosen
    // These flags repeat the comparisons made in refreshOptionsChanged, and they also choose which
    // refresh sub-clauses are written.
    boolean bRefreshTypeChanged = false;
    boolean bRefreshMethodChanged = false;
    boolean bRefreshIntervalChanged = false;
    boolean bRefreshNextChanged = false;
    boolean bNextOnDateChanged = false;
    boolean bCalendarChanged = false;
    boolean bIntervalNumChanged = false;
    boolean bIntervalUnitChanged = false;
    boolean bRbSegMasterChanged = false;
    boolean bRbSegLocalChanged = false;
    if (!mviewOrigAttrib.m_sRefreshType.equals(mviewAttrib.m_sRefreshType))
      bRefreshTypeChanged = true;
    if (!mviewOrigAttrib.m_sRefreshMethod.equals(mviewAttrib.m_sRefreshMethod))
      bRefreshMethodChanged = true;
    if (!mviewOrigAttrib.m_sRefreshInterval.equals(mviewAttrib.m_sRefreshInterval))
      bRefreshIntervalChanged = true;
    else // if Refresh interval choice is same, check for other variations
    {
      if (mviewAttrib.m_sRefreshInterval.equals("automaticallyOn"))
      {
        SimpleDateFormat df = new SimpleDateFormat("MM-dd-yyyy HH:mm:ss", Locale.US);
        if (!(df.format(mviewAttrib.m_refreshCalendar.getTime()).equals(df.format(mviewOrigAttrib.m_refreshCalendar.getTime()))))
        {
          bCalendarChanged = true;
        }
        if (!mviewOrigAttrib.m_sRefreshNext.equals(mviewAttrib.m_sRefreshNext))
        {
          bRefreshNextChanged = true;
        }
        else if (mviewOrigAttrib.m_sRefreshNext.equals("every"))
        {
          if (!mviewOrigAttrib.m_sIntervalNum.equals(mviewAttrib.m_sIntervalNum))
            bIntervalNumChanged = true;
          if (!mviewOrigAttrib.m_sIntervalUnit.equals(mviewAttrib.m_sIntervalUnit))
            bIntervalUnitChanged = true;
        }
        else
        {
          if (!mviewOrigAttrib.m_sNextOnDate.equals(mviewAttrib.m_sNextOnDate))
            bNextOnDateChanged = true;
        }
      }
    }
    if (!mviewOrigAttrib.m_sRbSegMaster.equals(mviewAttrib.m_sRbSegMaster))
      bRbSegMasterChanged = true;
    if (!mviewOrigAttrib.m_sRbSegLocal.equals(mviewAttrib.m_sRbSegLocal))
      bRbSegLocalChanged = true;

    // Clause for Refresh option
    if(bRefreshTypeChanged || bRefreshMethodChanged || bRefreshIntervalChanged || bRbSegMasterChanged
       || bRbSegLocalChanged || bCalendarChanged || bRefreshNextChanged || bNextOnDateChanged || bIntervalNumChanged || bIntervalUnitChanged)
    {
      mvChanged = true;
      refreshBuffer = new StringBuffer();
      // A bare "REFRESH" is the start, and each changed part adds its own keywords, so an
      // unchanged type or method is left out of the ALTER.
      refreshBuffer.append("REFRESH");
      if (bRefreshTypeChanged)
      {
        if (mviewAttrib.m_sRefreshType.equals("FORCE"))
          refreshBuffer.append(" FORCE");
        else if (mviewAttrib.m_sRefreshType.equals("FAST"))
          refreshBuffer.append(" FAST");
        else
          refreshBuffer.append(" COMPLETE");
      } // end if bRefreshTypeChanged
      if (bRefreshMethodChanged)
      {
        // Any method other than "rowID" is written as WITH PRIMARY KEY.
        if (mviewAttrib.m_sRefreshMethod.equals("rowID"))
          refreshBuffer.append(" WITH ROWID");
        else
          refreshBuffer.append(" WITH PRIMARY KEY");
      } // end if bRefreshMethodChanged
      if (bRbSegLocalChanged || bRbSegMasterChanged)
      {
        refreshBuffer.append(" USING");
        if (bRbSegLocalChanged)
        {
          // Clearing the local segment back to "" or "<Default>" emits DEFAULT LOCAL ROLLBACK
          // SEGMENT instead of a name. The master segment is always written with its quoted name.
          if (mviewAttrib.m_sRbSegLocal.equals("") || mviewAttrib.m_sRbSegLocal.equals("<Default>"))
            refreshBuffer.append(" DEFAULT LOCAL ROLLBACK SEGMENT");
          else
          {
            refreshBuffer.append(" LOCAL ROLLBACK SEGMENT \"");
            refreshBuffer.append(escapeQuotedIdentifier(mviewAttrib.m_sRbSegLocal) + "\"");
          }
        } // end if bRbSegLocalChanged
        if (bRbSegMasterChanged)
        {
          refreshBuffer.append(" MASTER ROLLBACK SEGMENT \"");
          refreshBuffer.append(escapeQuotedIdentifier(mviewAttrib.m_sRbSegMaster) + "\"");
        } // end if bRbSegMasterChanged

      }
      // if refresh interval was changed, add the clauses
      if (bRefreshIntervalChanged)
      {
        if (mviewAttrib.m_sRefreshInterval.equals("onDemand"))
        {
          refreshBuffer.append(" ON DEMAND");
        } // end if refresh interval is manual
        else if (mviewAttrib.m_sRefreshInterval.equals("onEachCommit"))
        {
          refreshBuffer.append(" ON COMMIT");
        } // end if refresh interval is on commit
        else if (mviewAttrib.m_sRefreshInterval.equals("automaticallyOn"))
        {
          refreshBuffer.append(getRefreshSchedule(mview, mviewAttrib));
          // The editing flag is true here, so NEXT is always derived from the interval or date
          // fields and never from the raw next-date expression.
          refreshBuffer.append(getRefreshIntervalClause(mviewAttrib,mview.isCreating(), true));
        } // end if refresh interval is interval
      } // end if refresh interval choice changed

      else // else just the refresh interval clause
      {
        // When the interval choice is unchanged and automatic, the first branch that matches wins.
        // Switching to "every" writes both START WITH and NEXT, switching to "on" or changing the
        // date writes only NEXT, and otherwise the calendar and the interval number or unit each
        // add their own part.
        if (mviewAttrib.m_sRefreshInterval.equals("automaticallyOn"))
        {
          if(bRefreshNextChanged && mviewAttrib.m_sRefreshNext.equals("every"))
          {
            refreshBuffer.append(getRefreshSchedule(mview, mviewAttrib));
            refreshBuffer.append(getRefreshIntervalClause(mviewAttrib,mview.isCreating(), true));
          }
          else if(bRefreshNextChanged && mviewAttrib.m_sRefreshNext.equals("on"))
          {
            refreshBuffer.append(" NEXT " + mviewAttrib.m_sNextOnDate);
          }
          else if(bNextOnDateChanged)
          {
            refreshBuffer.append(" NEXT " + mviewAttrib.m_sNextOnDate);
          }
          else
          {
            if(bCalendarChanged)
              refreshBuffer.append(getRefreshSchedule(mview, mviewAttrib));
            if (bIntervalNumChanged || bIntervalUnitChanged)
              refreshBuffer.append(getRefreshIntervalClause(mviewAttrib,mview.isCreating(), true));
          }
        } // end if Interval auto option is chosen for refresh interval

      } // end if refresh interval was not changed but Refresh option changed

    } // end if refresh option changed
    // Names come from the MView itself rather than from the attributes. The clauses are joined in
    // a fixed order, each with one space in front: segment, parallel or cache, index, refresh,
    // query rewrite.
    if (mvChanged)
    {
      ddlBuffer.append("ALTER MATERIALIZED VIEW ");
      ddlBuffer.append(BeanUtils.addQuotes(mview.getSchemaName()));
      ddlBuffer.append(".");
      ddlBuffer.append(BeanUtils.addQuotes(mview.getName()));
      if(editSqlBuffer != null)
        ddlBuffer.append(" " + editSqlBuffer.toString());
      if(parCacheBuffer != null)
        ddlBuffer.append(" " + parCacheBuffer.toString());
      if(indexBuffer != null)
        ddlBuffer.append(" " + indexBuffer.toString());
      if(refreshBuffer != null)
        ddlBuffer.append(" " + refreshBuffer.toString());
      if(queryRewriteBuffer != null)
        ddlBuffer.append(" " + queryRewriteBuffer.toString());
    }
    return (ddlBuffer.toString());
  }
  public Vector getDropSQLs(DBObject obj)
  {
    return null;
  }

  /**
   * Creates the shared generator on the first call and returns that same object on every later
   * call.
   */
  public static MViewSQLGenerator getInstance()
  {
    if (s_instance == null)
      s_instance = new MViewSQLGenerator();
    return s_instance;
  }

  /**
   * Produces " START WITH to_date('<date>','MM-dd-yyyy hh24:mi:ss')" from the refresh calendar.
   * The Java pattern and the Oracle mask both read month, day, year, then 24-hour time, so they
   * describe the same layout.
   */
  private String getRefreshSchedule(MView mview, MViewAttributes mviewAttrib)
  {
    StringBuffer refreshBuffer = new StringBuffer("");
    SimpleDateFormat df = new SimpleDateFormat("MM-dd-yyyy HH:mm:ss", Locale.US);
    String dateTimeToSet = df.format(mviewAttrib.m_refreshCalendar.getTime());
    refreshBuffer.append(" START WITH to_date('");
    refreshBuffer.append(df.format(mviewAttrib.m_refreshCalendar.getTime()));
    refreshBuffer.append("','MM-dd-yyyy hh24:mi:ss')");
    return refreshBuffer.toString();
  } // end getRefreshSchedule

  /**
   * Produces the NEXT clause from one of three sources: a raw next-date expression, an interval
   * added to sysdate, or the next-on date text.
   */
  private String getRefreshIntervalClause(MViewAttributes mviewAttrib, boolean isCreating, boolean isEditing)
  {
    StringBuffer refreshBuffer = new StringBuffer("");
    refreshBuffer.append(" NEXT ");
    //If a raw equation is specified and we are neither creating nor editing, use it as the interval definition
    if( ((isCreating || isEditing) ? false:true)  && (mviewAttrib.m_sNextDate != null && (!mviewAttrib.m_sNextDate.trim().equals("")) ))
    refreshBuffer.append(mviewAttrib.m_sNextDate);
    else if(mviewAttrib.m_sRefreshNext.equals("every"))
    {
      // Oracle date arithmetic counts in days, so units matching localized option labels 1, 2 and
      // 3 divide by 24, 1440 and 86400. E.g. number 2 with the first of those gives " NEXT
      // sysdate + 2/24", and any other unit adds no divisor.
      refreshBuffer.append(" sysdate + " + mviewAttrib.m_sIntervalNum);
      if (mviewAttrib.m_sIntervalUnit.equals(this.getNLSMsg(MView.m_intervalUnitOptions[1])))
        refreshBuffer.append("/" + (new Integer(24)).toString());
      else if (mviewAttrib.m_sIntervalUnit.equals(this.getNLSMsg(MView.m_intervalUnitOptions[2])))
        refreshBuffer.append("/" + (new Integer(1440)).toString());
      else if (mviewAttrib.m_sIntervalUnit.equals(this.getNLSMsg(MView.m_intervalUnitOptions[3])))
        refreshBuffer.append("/" + (new Integer(86400)).toString());
    } // end if interval

    else // if on date
    {
      // Used for any next-refresh mode other than "every"; the stored date text is appended
      // verbatim after NEXT.
      refreshBuffer.append(mviewAttrib.m_sNextOnDate);
    } // end on date
    return refreshBuffer.toString();
  } // end getRefreshIntervalClause

  /**
   * Fills the two %s placeholders in order with the quoted schema and the quoted view name.
   */
  public String getCompileSQL(BaseAdminObject dbObject)
  {
    MView mview = (MView) dbObject;
    String[] args = new String[]{ BeanUtils.addQuotes(mview.getSchemaName()), BeanUtils.addQuotes(mview.getName())};
    return doSubs("ALTER MATERIALIZED VIEW %s.%s COMPILE", args);
  }
    // ------------------ resource bundle class lookup ----------------
    private static Class loadClass(String s)
    {
        try
        {
            // Resolves a class by its fully qualified name; a missing class is rethrown as
            // NoClassDefFoundError, so callers need no checked-exception handling.
            return Class.forName(s);
        }
        catch (ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
    /**
     * Holds the message class once getNLSMsg has first resolved it, so the lookup by name runs
     * only once.
     */
    static Class mViewMsgClass;

}
