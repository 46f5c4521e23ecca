/*
 * Builds the rows of a four-column options table from a SqlAccessBean and serves their cells to
 * the UIX renderer. The constructor stores the bundle and the bean, caches a version flag, picks a
 * block size and an icon path, and then calls getData. getData clears the table and appends one
 * row per option, holding a TRUE or FALSE status string, a localized label, the bean's value
 * message and a localized description, and then sorts the rows by label. selectValue later maps
 * the renderer's column names onto these stored cells and turns a TRUE status into the check
 * icon's path. getData can be called again to rebuild the table after the bean changes.
 */
package oracle.sysman.emo.util.sqlaccess;

import java.util.ResourceBundle;

import oracle.cabo.ui.RenderingContext;
import oracle.sysman.emo.util.UIXDataSource;

public class AccessOptionsUIXDataSource extends UIXDataSource
{
  // NOTE: The following list must match the order of columns in the table.
  private static final int  S_STATUS_COLUMN_IDX             = 0;
  private static final int  S_OPTION_COLUMN_IDX             = 1;
  private static final int  S_VALUE_COLUMN_IDX              = 2;
  private static final int  S_DESC_COLUMN_IDX               = 3;

  /**
   * Passed to the superclass constructor with one entry per column index above, so adding a column
   * needs both a new index and a new entry here.
   */
  private static final int[] m_columnTypes =
{ 0
, 0
, 0
, 0};

  /**
   * Source of every status flag and value message; it must be non-null because the constructor
   * reads it before getData runs.
   */
  private SqlAccessBean     m_bean                          = null;
  private ResourceBundle    m_rb                            = null;
  /**
   * Read once from the bean in the constructor and reused by every getData call, so a later change
   * in the bean is not seen by a rebuild.
   */
  private boolean           bIs10gR2OrHigher                = false;
  /**
   * Path that selectValue returns for a TRUE status cell; a context root of "/app" gives
   * "/app/images/true.gif", and with no root the bare "/images/true.gif" is used.
   */
  private String            m_blueCheckIcon                 = null;

  public AccessOptionsUIXDataSource(ResourceBundle rb, SqlAccessBean bean,
                                    boolean bIsWizard, String contextRoot)
  {
    // Set the column types.
    super(m_columnTypes);

    m_rb = rb;
    m_bean = bean;
    // Cached before getData runs, since five of getData's rows depend on this flag.
    bIs10gR2OrHigher =  m_bean.getIs10gR2OrHigher();

    // 30 equals the most rows getData can build: 11 that are always added, up to 3 workload rows,
    // 5 behind the version flag and 11 outside evaluation mode. Other callers get blocks of 10.
    if (bIsWizard == true)
    {
      setBlockSize(30);
    }
    else
    {
      setBlockSize(10);
    }

    if (contextRoot != null)
    {
       // The path is appended as is, so a contextRoot that ends in "/" produces a double slash.
       m_blueCheckIcon = (new StringBuffer()).append(contextRoot).append("/images/true.gif").toString();
    } 
    else
    {
      m_blueCheckIcon = "/images/true.gif";
    }
        
    // Must stay last, because getData reads m_rb, m_bean and the cached version flag, and all of
    // them are set above.
    getData();
  }

   /*************************************************************************
   * Loads our list with data from the bean
   * guarantee: table will be updated
   *************************************************************************/
  public void getData()
  {
    // flags that decide which rows are shown and marked
    boolean bWorkloadOn = false;
    // Set only when getEvaluationOnly returns exactly "TRUE", which is case-sensitive, and a null
    // result leaves it false; when set, the eleven rows from analysis mode through MV log
    // tablespace are not added.
    boolean bEvaluationOnly = false;

    // let us know where we are loading the rows
    int iRow = -1;

    // delete everything
    removeAllRows();
    // The row count and the show-all flag are reset along with the rows, so each rebuild starts
    // from an empty table; iRow starts at -1 so that its first increment names row 0.
    setRowCountInteger(0);
    setShowAll(false);

   // evaluation mode
    if ("TRUE".equals(m_bean.getEvaluationOnly()) == true)
      bEvaluationOnly = true;

    // workload row
    iRow++;
    // iRow is incremented before every addRows(1), so it always indexes the row just appended; the
    // workload row is always added, and it is added first.
    addRows(1);

    // When this row is marked, each workload source row added below is marked too.
    if (m_bean.getModified(16))
    {
      setDataAt(iRow,S_STATUS_COLUMN_IDX, "TRUE");
      bWorkloadOn = true;
    }
    else
    {
      setDataAt(iRow,S_STATUS_COLUMN_IDX, "FALSE");
    }

    setDataAt(iRow, S_OPTION_COLUMN_IDX, m_rb.getString("STEP_WORKLOAD"));
    setDataAt(iRow, S_VALUE_COLUMN_IDX, m_bean.getWorkloadOptionMsg());
    setDataAt(iRow, S_DESC_COLUMN_IDX, m_rb.getString("IMPORT_WKLD_DESC"));

    // hypothetical workload
    if (m_bean.getIsWorkloadHypo())
    {
      iRow++;
      addRows(1);

      // TRUE when the workload row is marked or this source's own setting changed; the next two
      // optional rows follow the same rule with their own modified checks.
      if (bWorkloadOn || m_bean.isHypoSchemaModified())
        setDataAt(iRow,S_STATUS_COLUMN_IDX, "TRUE");
      else
        setDataAt(iRow,S_STATUS_COLUMN_IDX, "FALSE");

      setDataAt(iRow, S_OPTION_COLUMN_IDX , m_rb.getString("HYPOTHETICAL"));
      setDataAt(iRow, S_VALUE_COLUMN_IDX , m_bean.getHypoSchema());
      setDataAt(iRow, S_DESC_COLUMN_IDX , m_rb.getString("WKLD_HYPO_DESC"));
    }

    // SQL repository workload
    if (m_bean.getIsWorkloadSTS())
    {
      iRow++;
      addRows(1);

      if (bWorkloadOn || m_bean.isWkldReposModified() )
        setDataAt(iRow,S_STATUS_COLUMN_IDX, "TRUE");
      else
        setDataAt(iRow,S_STATUS_COLUMN_IDX, "FALSE");

      setDataAt(iRow, S_OPTION_COLUMN_IDX , m_rb.getString("SQL_REPOSITORY"));
      setDataAt(iRow, S_VALUE_COLUMN_IDX , m_bean.getWkldRepos());
      setDataAt(iRow, S_DESC_COLUMN_IDX , m_rb.getString("WKLD_REPOS"));
    }

    // user defined workload table
    if (m_bean.getIsWorkloadUser())
    {
      iRow++;
      addRows(1);

      if (bWorkloadOn || m_bean.isWorkloadTableModified() )
        setDataAt(iRow,S_STATUS_COLUMN_IDX, "TRUE");
      else
        setDataAt(iRow,S_STATUS_COLUMN_IDX, "FALSE");

      setDataAt(iRow, S_OPTION_COLUMN_IDX , m_rb.getString("USER_DEFINED"));
      setDataAt(iRow, S_VALUE_COLUMN_IDX , m_bean.getWorkloadTable());
      setDataAt(iRow, S_DESC_COLUMN_IDX , m_rb.getString("WKLD_USER"));
    }

    iRow++;
    // Status rule shared by every list-style row: TRUE when the option is selected and modified,
    // or when it is not selected and isDefaultOrigValue is false. For example, selected but
    // unmodified gives FALSE, and unselected with a non-default original gives TRUE.
    addRows(1);

    // sql limit
    if (m_bean.getSelected(4) &&
        m_bean.getModified(4))
    {
      setDataAt(iRow,S_STATUS_COLUMN_IDX, "TRUE");
    }
    else if ((m_bean.getSelected(4) == false) &&
      (m_bean.isDefaultOrigValue(4) == false))
    {
      setDataAt(iRow,S_STATUS_COLUMN_IDX, "TRUE");
    }
    else
    {
      setDataAt(iRow,S_STATUS_COLUMN_IDX, "FALSE");
    }

    // The label and description come from the resource bundle and the value text from the bean; a
    // missing bundle key makes ResourceBundle.getString throw here, during the build.
    setDataAt(iRow, S_OPTION_COLUMN_IDX , m_rb.getString("SQL_LIMIT"));
    setDataAt(iRow, S_VALUE_COLUMN_IDX , m_bean.getSqlLimitMsg());
    setDataAt(iRow, S_DESC_COLUMN_IDX , m_rb.getString("SQL_LIMIT_DESC"));

    iRow++;
    addRows(1);

    // workload sql order
    if (m_bean.getSelected(5) &&
        m_bean.getModified(5))
    {
        setDataAt(iRow,S_STATUS_COLUMN_IDX, "TRUE");
    }
    else if ((m_bean.getSelected(5) == false) &&
     (m_bean.isDefaultOrigValue(5) == false))
    {
      setDataAt(iRow,S_STATUS_COLUMN_IDX, "TRUE");
    }
    else
    {
        setDataAt(iRow,S_STATUS_COLUMN_IDX, "FALSE");
    }

    setDataAt(iRow, S_OPTION_COLUMN_IDX , m_rb.getString("REVI_WKLD_ORDER"));
    setDataAt(iRow, S_VALUE_COLUMN_IDX , m_bean.getWorkloadSqlOrderListMsg());
    setDataAt(iRow, S_DESC_COLUMN_IDX , m_rb.getString("ORDER_LIST_WKLD_DESC"));

    iRow++;
    addRows(1);

      // VALID_USERNAME_LIST
    if (m_bean.getSelected(7) &&
        m_bean.getModified(7))
    {
      setDataAt(iRow,S_STATUS_COLUMN_IDX,"TRUE");
    }
    else if ((m_bean.getSelected(7) == false) &&
                  (m_bean.isDefaultOrigValue(7) == false))
    {
      setDataAt(iRow,S_STATUS_COLUMN_IDX,"TRUE");
    }
    else
    {
      setDataAt(iRow,S_STATUS_COLUMN_IDX,"FALSE");
    }

    setDataAt(iRow, S_OPTION_COLUMN_IDX , m_rb.getString("USERNAME_LIST"));
    setDataAt(iRow, S_VALUE_COLUMN_IDX , m_bean.getValidUsernameListMsg());
    setDataAt(iRow, S_DESC_COLUMN_IDX , m_rb.getString("VALID_USERNAME_LIST_DESC"));

    // Five rows depend on the flag cached in the constructor: the invalid username list, both SQL
    // string lists, the invalid action list and the invalid module list.
    if (bIs10gR2OrHigher)
    {
      iRow++;
      addRows(1);

      // INVALID_USERNAME_LIST
      if (m_bean.getSelected(24) &&
          m_bean.getModified(24))
      {
        setDataAt(iRow,S_STATUS_COLUMN_IDX,"TRUE");
      }
      else if ((m_bean.getSelected(24) == false) &&
                    (m_bean.isDefaultOrigValue(24) == false))
      {
        setDataAt(iRow,S_STATUS_COLUMN_IDX,"TRUE");
      }
      else
      {
        setDataAt(iRow,S_STATUS_COLUMN_IDX,"FALSE");
      }

      setDataAt(iRow, S_OPTION_COLUMN_IDX , m_rb.getString("INVALID_USERNAME_LIST"));
      setDataAt(iRow, S_VALUE_COLUMN_IDX , m_bean.getInvalidUsernameListMsg());
      setDataAt(iRow, S_DESC_COLUMN_IDX , m_rb.getString("INVALID_USERNAME_LIST_DESC"));
    }

    iRow++;
    addRows(1);

    // VALID_TABLE_LIST
    if (m_bean.getSelected(8) &&
        m_bean.getModified(8))
    {
      setDataAt(iRow,S_STATUS_COLUMN_IDX,"TRUE");
    }
    else if ((m_bean.getSelected(8) == false) &&
      (m_bean.isDefaultOrigValue(8) == false))
    {
      setDataAt(iRow,S_STATUS_COLUMN_IDX,"TRUE");
    }
    else
    {
      setDataAt(iRow,S_STATUS_COLUMN_IDX,"FALSE");
    }

    setDataAt(iRow, S_OPTION_COLUMN_IDX , m_rb.getString("VALID_TABLE_LIST"));
    setDataAt(iRow, S_VALUE_COLUMN_IDX , m_bean.getValidTableListMsg());
    setDataAt(iRow, S_DESC_COLUMN_IDX , m_rb.getString("VALID_TABLE_LIST_DESC"));

    iRow++;
    addRows(1);

     // INVALID_TABLE_LIST
    if (m_bean.getSelected(22) &&
        m_bean.getModified(22))
    {
      setDataAt(iRow,S_STATUS_COLUMN_IDX,"TRUE");
    }
    else if ((m_bean.getSelected(22) == false) &&
      (m_bean.isDefaultOrigValue(22) == false))
    {
      setDataAt(iRow,S_STATUS_COLUMN_IDX,"TRUE");
    }
    else
    {
      setDataAt(iRow,S_STATUS_COLUMN_IDX,"FALSE");
    }

    setDataAt(iRow, S_OPTION_COLUMN_IDX , m_rb.getString("INVALID_TABLE_LIST"));
    setDataAt(iRow, S_VALUE_COLUMN_IDX , m_bean.getInvalidTableListMsg());
    setDataAt(iRow, S_DESC_COLUMN_IDX , m_rb.getString("INVALID_TABLE_LIST_DESC"));

    if (bIs10gR2OrHigher)
    {
      iRow++;
      addRows(1);

      // VALID_SQLSTRING_LIST
      if (m_bean.getSelected(26) &&
          m_bean.getModified(26))
      {
        setDataAt(iRow,S_STATUS_COLUMN_IDX,"TRUE");
      }
      else if ((m_bean.getSelected(26) == false) &&
        (m_bean.isDefaultOrigValue(26) == false))
      {
        setDataAt(iRow,S_STATUS_COLUMN_IDX,"TRUE");
      }
      else
      {
        setDataAt(iRow,S_STATUS_COLUMN_IDX,"FALSE");
      }

      setDataAt(iRow, S_OPTION_COLUMN_IDX , m_rb.getString("VALID_SQLSTRING_LIST"));
      setDataAt(iRow, S_VALUE_COLUMN_IDX , m_bean.getValidSqlstringListMsg());
      setDataAt(iRow, S_DESC_COLUMN_IDX , m_rb.getString("VALID_SQLSTRING_LIST_DESC"));

      iRow++;
      addRows(1);

      // INVALID_SQLSTRING_LIST
      if (m_bean.getSelected(27) &&
          m_bean.getModified(27))
      {
        setDataAt(iRow,S_STATUS_COLUMN_IDX,"TRUE");
      }
      else if ((m_bean.getSelected(27) == false) &&
        (m_bean.isDefaultOrigValue(27) == false))
      {
        setDataAt(iRow,S_STATUS_COLUMN_IDX,"TRUE");
      }
      else
      {
        setDataAt(iRow,S_STATUS_COLUMN_IDX,"FALSE");
      }

      setDataAt(iRow, S_OPTION_COLUMN_IDX , m_rb.getString("INVALID_SQLSTRING_LIST"));
      setDataAt(iRow, S_VALUE_COLUMN_IDX , m_bean.getInvalidSqlstringListMsg());
      setDataAt(iRow, S_DESC_COLUMN_IDX , m_rb.getString("INVALID_SQLSTRING_LIST_DESC"));
    }

    iRow++;
    addRows(1);

    // ACTION_LIST
    if (m_bean.getSelected(0) &&
        m_bean.getModified(0))
    {
      setDataAt(iRow,S_STATUS_COLUMN_IDX,"TRUE");
    }
    else if ((m_bean.getSelected(0) == false) &&
        (m_bean.isDefaultOrigValue(0) == false))
    {
      setDataAt(iRow,S_STATUS_COLUMN_IDX,"TRUE");
    }
    else
    {
      setDataAt(iRow,S_STATUS_COLUMN_IDX,"FALSE");
    }

    setDataAt(iRow, S_OPTION_COLUMN_IDX , m_rb.getString("ACTION_LIST"));
    setDataAt(iRow, S_VALUE_COLUMN_IDX , m_bean.getValidActionListMsg());
    setDataAt(iRow, S_DESC_COLUMN_IDX , m_rb.getString("VALID_ACTION_LIST_DESC"));

    if (bIs10gR2OrHigher)
    {
      iRow++;
      addRows(1);

      // INVALID_ACTION_LIST
      if (m_bean.getSelected(23) &&
           m_bean.getModified(23))
      {
        setDataAt(iRow,S_STATUS_COLUMN_IDX,"TRUE");
      }
      else if ((m_bean.getSelected(23) == false) &&
         ( m_bean.isDefaultOrigValue(23) == false))
      {
        setDataAt(iRow,S_STATUS_COLUMN_IDX,"TRUE");
      }
      else
      {
        setDataAt(iRow,S_STATUS_COLUMN_IDX,"FALSE");
      }

      setDataAt(iRow, S_OPTION_COLUMN_IDX , m_rb.getString("INVALID_ACTION_LIST"));
      setDataAt(iRow, S_VALUE_COLUMN_IDX , m_bean.getInvalidActionListMsg());
      setDataAt(iRow, S_DESC_COLUMN_IDX , m_rb.getString("INVALID_ACTION_LIST_DESC"));
    }

    iRow++;
    addRows(1);

    // MODULE_LIST
    if (m_bean.getSelected(1) &&
        m_bean.getModified(1))
    {
      setDataAt(iRow,S_STATUS_COLUMN_IDX,"TRUE");
    }
    else if ((m_bean.getSelected(1) == false) &&
              (m_bean.isDefaultOrigValue(1) == false))
    {
      setDataAt(iRow,S_STATUS_COLUMN_IDX,"TRUE");
    }
    else
    {
      setDataAt(iRow,S_STATUS_COLUMN_IDX,"FALSE");
    }

    setDataAt(iRow, S_OPTION_COLUMN_IDX , m_rb.getString("MODULE_LIST"));
    setDataAt(iRow, S_VALUE_COLUMN_IDX , m_bean.getValidModuleListMsg());
    setDataAt(iRow, S_DESC_COLUMN_IDX , m_rb.getString("VALID_MODULE_LIST_DESC"));

    if (bIs10gR2OrHigher)
    {
      iRow++;
      addRows(1);

      // INVALID_MODULE_LIST
      if (m_bean.getSelected(25) &&
           m_bean.getModified(25))
      {
        setDataAt(iRow,S_STATUS_COLUMN_IDX,"TRUE");
      }
      else if ((m_bean.getSelected(25) == false) &&
         ( m_bean.isDefaultOrigValue(25) == false))
      {
        setDataAt(iRow,S_STATUS_COLUMN_IDX,"TRUE");
      }
      else
      {
        setDataAt(iRow,S_STATUS_COLUMN_IDX,"FALSE");
      }

      setDataAt(iRow, S_OPTION_COLUMN_IDX , m_rb.getString("INVALID_MODULE_LIST"));
      setDataAt(iRow, S_VALUE_COLUMN_IDX , m_bean.getInvalidModuleListMsg());
      setDataAt(iRow, S_DESC_COLUMN_IDX , m_rb.getString("INVALID_MODULE_LIST_DESC"));
    }
    
    iRow++;
    addRows(1);

    // Unlike the list rows, this status ignores selection, and either of the two modified checks
    // marks it.
    if ((m_bean.getModified(2)) ||
        (m_bean.getModified(28)))
    {
        setDataAt(iRow,S_STATUS_COLUMN_IDX, "TRUE");
    }
    else
    {
        setDataAt(iRow,S_STATUS_COLUMN_IDX, "FALSE");
    }
    setDataAt(iRow, S_OPTION_COLUMN_IDX , m_rb.getString("EXECUTION_TYPE"));
    setDataAt(iRow, S_VALUE_COLUMN_IDX , m_bean.getExecutionTypeMsg());
    setDataAt(iRow, S_DESC_COLUMN_IDX , m_rb.getString("EXECUTION_TYPE_DESC"));

   // Each of the following eleven blocks adds no row in evaluation mode, so the rows after them
   // take lower indices; the final sort then reorders everything anyway.
   if (bEvaluationOnly == false)
   {
    // ANALYSIS MODE
    iRow++;
    addRows(1);

      if (m_bean.getModified(3))
      {
        setDataAt(iRow,S_STATUS_COLUMN_IDX,"TRUE");
      }
      else
      {
        setDataAt(iRow,S_STATUS_COLUMN_IDX,"FALSE");
      }

      setDataAt(iRow, S_OPTION_COLUMN_IDX , m_rb.getString("MODE"));
      setDataAt(iRow, S_VALUE_COLUMN_IDX , m_bean.getAnalysisModeMsg());
      setDataAt(iRow, S_DESC_COLUMN_IDX , m_rb.getString("MODE_DESC"));
   }

   if (bEvaluationOnly == false)
   {
      // DML COSTING
      iRow++;
      addRows(1);

      if (m_bean.getModified(9))
      {
        setDataAt(iRow,S_STATUS_COLUMN_IDX,"TRUE");
      }
      else
      {
        setDataAt(iRow,S_STATUS_COLUMN_IDX,"FALSE");
      }
      setDataAt(iRow, S_OPTION_COLUMN_IDX , m_rb.getString("WKLDFLT_TYPE"));
      setDataAt(iRow, S_VALUE_COLUMN_IDX , m_bean.getDmlCostingMsg());

      setDataAt(iRow, S_DESC_COLUMN_IDX , m_rb.getString("DML_VOLATILITY_DESC"));
   }

   if (bEvaluationOnly == false)
   {
      // WORKLOAD_SCOPE
      iRow++;
      addRows(1);

      if (m_bean.getModified(11))
      {
        setDataAt(iRow,S_STATUS_COLUMN_IDX,"TRUE");
      }
      else
      {
        setDataAt(iRow,S_STATUS_COLUMN_IDX,"FALSE");
      }

      setDataAt(iRow, S_OPTION_COLUMN_IDX , m_rb.getString("WORKLOAD_SCOPE"));
      setDataAt(iRow, S_VALUE_COLUMN_IDX , m_bean.getWorkloadScopeMsg());
      setDataAt(iRow, S_DESC_COLUMN_IDX , m_rb.getString("WORKLOAD_SCOPE_DESC"));
    }

    if (bEvaluationOnly == false)
    {
      // STORAGE SIZE
      iRow++;
      addRows(1);

      // When selected, either of two modified checks (6 or 17) marks this row, while the
      // unselected branch looks only at isDefaultOrigValue(6).
      if (m_bean.getSelected(6) &&
          (m_bean.getModified(6) ||
           m_bean.getModified(17)))
      {
        setDataAt(iRow,S_STATUS_COLUMN_IDX,"TRUE");
      }
      else if ((m_bean.getSelected(6) == false) &&
               ( m_bean.isDefaultOrigValue(6) == false ))
      {
        setDataAt(iRow,S_STATUS_COLUMN_IDX,"TRUE");
      }
      else
      {
        setDataAt(iRow,S_STATUS_COLUMN_IDX,"FALSE");
      }

      setDataAt(iRow, S_OPTION_COLUMN_IDX , m_rb.getString("STORAGE_SIZE"));
      setDataAt(iRow, S_VALUE_COLUMN_IDX , m_bean.getStorageSizeMsg());
      setDataAt(iRow, S_DESC_COLUMN_IDX , m_rb.getString("STORAGE_CHANGE_DESC"));
   }

   if (bEvaluationOnly == false)
   {
     // ANALYSIS SQL ORDER
     iRow++;
     addRows(1);

     if (m_bean.getModified(10))
     {
     setDataAt(iRow,S_STATUS_COLUMN_IDX,"TRUE");
     }
     else
     {
     setDataAt(iRow,S_STATUS_COLUMN_IDX,"FALSE");
     }

     setDataAt(iRow, S_OPTION_COLUMN_IDX , m_rb.getString("REVI_ANALYSIS_ORDER"));
     setDataAt(iRow, S_VALUE_COLUMN_IDX , m_bean.getAnalysisSqlOrderListMsg());
     setDataAt(iRow, S_DESC_COLUMN_IDX , m_rb.getString("ORDER_LIST_DESC"));
   }

   if (bEvaluationOnly == false)
   {
     // COSTLY_CREATION
     iRow++;
     addRows(1);

     if (m_bean.getModified(21))
     {
       setDataAt(iRow,S_STATUS_COLUMN_IDX,"TRUE");
     }
     else
     {
       setDataAt(iRow,S_STATUS_COLUMN_IDX,"FALSE");
     }

     setDataAt(iRow, S_OPTION_COLUMN_IDX , m_rb.getString("CREATION_COST"));
     setDataAt(iRow, S_VALUE_COLUMN_IDX , m_bean.getCreationCostMsg());
     setDataAt(iRow, S_DESC_COLUMN_IDX , m_rb.getString("CREATION_COST_DESC"));
   }

   if (bEvaluationOnly == false)
   {
      // INDEX TABLESPACE
      iRow++;
      addRows(1);

      if (m_bean.getModified(12))
      {
        setDataAt(iRow,S_STATUS_COLUMN_IDX,"TRUE");
      }
      else
      {
        setDataAt(iRow,S_STATUS_COLUMN_IDX,"FALSE");
      }

      setDataAt(iRow, S_OPTION_COLUMN_IDX , m_rb.getString("DEF_INDEX_TABLESPACE"));
      setDataAt(iRow, S_VALUE_COLUMN_IDX , m_bean.getIndexTablespaceMsg());
      setDataAt(iRow, S_DESC_COLUMN_IDX , m_rb.getString("DEF_INDEX_TABLESPACE_DESC"));
   }

   if (bEvaluationOnly == false)
   {
      // INDEX SCHEMA
      iRow++;
      addRows(1);

      if (m_bean.getModified(13))
      {
        setDataAt(iRow,S_STATUS_COLUMN_IDX,"TRUE");
      }
      else
      {
        setDataAt(iRow,S_STATUS_COLUMN_IDX,"FALSE");
      }

      setDataAt(iRow, S_OPTION_COLUMN_IDX , m_rb.getString("DEF_INDEX_OWNER"));
      setDataAt(iRow, S_VALUE_COLUMN_IDX , m_bean.getIndexSchemaMsg());
      setDataAt(iRow, S_DESC_COLUMN_IDX , m_rb.getString("DEF_INDEX_OWNER_DESC"));
   }

   if (bEvaluationOnly == false)
   {
     // MVIEW TABLESPACE
     iRow++;
     addRows(1);

     if (m_bean.getModified(14))
     {
       setDataAt(iRow,S_STATUS_COLUMN_IDX,"TRUE");
     }
     else
     {
       setDataAt(iRow,S_STATUS_COLUMN_IDX,"FALSE");
     }

     setDataAt(iRow, S_OPTION_COLUMN_IDX , m_rb.getString("DEF_MVIEW_TABLESPACE"));
     setDataAt(iRow, S_VALUE_COLUMN_IDX , m_bean.getMvTablespaceMsg());
     setDataAt(iRow, S_DESC_COLUMN_IDX , m_rb.getString("DEF_MVIEW_TABLESPACE_DESC"));
   }

   if (bEvaluationOnly == false)
   {
     // MVIEW SCHEMA
     iRow++;
     addRows(1);

     if (m_bean.getModified(15))
     {
       setDataAt(iRow,S_STATUS_COLUMN_IDX,"TRUE");
     }
     else
     {
       setDataAt(iRow,S_STATUS_COLUMN_IDX,"FALSE");
     }
     setDataAt(iRow, S_OPTION_COLUMN_IDX, m_rb.getString("DEF_MVIEW_OWNER"));
     setDataAt(iRow, S_VALUE_COLUMN_IDX, m_bean.getMvSchemaMsg());
     setDataAt(iRow, S_DESC_COLUMN_IDX , m_rb.getString("DEF_MVIEW_OWNER_DESC"));
   }


   if (bEvaluationOnly == false)
   {
     // MVLOG TABLESPACE
     iRow++;
     addRows(1);

     if (m_bean.getModified(19))
     {
       setDataAt(iRow,S_STATUS_COLUMN_IDX,"TRUE");
     }
     else
     {
       setDataAt(iRow,S_STATUS_COLUMN_IDX,"FALSE");
     }

     setDataAt(iRow, S_OPTION_COLUMN_IDX , m_rb.getString("DEF_MVLOG_TABLESPACE"));
     setDataAt(iRow, S_VALUE_COLUMN_IDX , m_bean.getMvlogTablespaceMsg());
     setDataAt(iRow, S_DESC_COLUMN_IDX , m_rb.getString("DEF_MVLOG_TABLESPACE_DESC"));
   }

   // JOURNAL LEVEL
   iRow++;
   // The journaling and expiration rows are added in every mode and, like the execution type row,
   // ignore selection.
   addRows(1);

   if (m_bean.getModified(20))
     setDataAt(iRow,S_STATUS_COLUMN_IDX,"TRUE");
   else
     setDataAt(iRow,S_STATUS_COLUMN_IDX, "FALSE");

   setDataAt(iRow, S_OPTION_COLUMN_IDX , m_rb.getString("JOURNALING"));
   setDataAt(iRow, S_VALUE_COLUMN_IDX , m_bean.getJournalLevelMsg());
   setDataAt(iRow, S_DESC_COLUMN_IDX , m_rb.getString("JOURNALING_DESC"));
 
   // TASK EXPIRATION
   iRow++;
   addRows(1);

   if (m_bean.getModified(29))
   {
       setDataAt(iRow,S_STATUS_COLUMN_IDX,"TRUE");
   }
   else
   {
       setDataAt(iRow,S_STATUS_COLUMN_IDX, "FALSE");
   }
   setDataAt(iRow, S_OPTION_COLUMN_IDX , m_rb.getString("DAYS_TO_EXPIRE"));
   setDataAt(iRow, S_VALUE_COLUMN_IDX , m_bean.getExpirationMsg());
   setDataAt(iRow, S_DESC_COLUMN_IDX , m_rb.getString("DAYS_TO_EXPIRE_DESC"));

   // Runs after every row exists, so the on-screen order follows the localized labels rather than
   // the order in which the rows were built above.
   sort(S_OPTION_COLUMN_IDX, true);
}

  /*************************************************************************
   * Method to override to return a value given the row,col information.
   * @param context rendering context
   * @param oColumnName Row, col info object
   * @return returns the value of the given row,col cell.
   *************************************************************************/
  @Override
  public Object selectValue(RenderingContext context, Object oColumnName)
  {
    Object oValue = null;
    // The superclass answers first, and the column names below are resolved only when it returns
    // null, so any name it already handles takes precedence over these mappings.
    oValue = super.selectValue(context, oColumnName);

    if(oValue == null)
    {
      // m_rowIndex comes from the superclass and names the row being rendered; a FALSE or null
      // status leaves oValue null, so only changed options show the check icon.
      if (oColumnName.equals("modCol"))
        {
        if ("TRUE".equals((String)getDataAt(m_rowIndex,S_STATUS_COLUMN_IDX)))
          oValue = m_blueCheckIcon;
        }
      else if(oColumnName.equals("optCol"))
        oValue = getDataAt(m_rowIndex, S_OPTION_COLUMN_IDX);
      else if(oColumnName.equals("valCol"))
        oValue = getDataAt(m_rowIndex, S_VALUE_COLUMN_IDX);
      else if(oColumnName.equals("descCol"))
        oValue = getDataAt(m_rowIndex, S_DESC_COLUMN_IDX);
    }

    // Any column name not matched above returns null.
    return oValue;
  }
}
