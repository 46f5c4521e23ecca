/*
 * Supplies a read-only, three-column table model listing the SQL problems of one SQL entity,
 * reached either directly or through a SQLDetail. Each row is one SqlProblem from the entity's
 * problem list. Column 0 shows a severity image, column 1 shows a localized category label, and
 * column 2 shows a localized evaluation message built from the problem's derived value. Column
 * names and category labels are read from the DBMsg resource bundle on first use and then cached.
 * The editing, sorting and per-item methods are no-ops or return fixed values.
 */
package oracle.sysman.emo.perf.bean.sql;

import java.text.DateFormat;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.db.rsc.inst.DBMsg;
import oracle.sysman.emSDK.data.TableUIDataSource;
import oracle.sysman.emo.perf.bean.sql.eval.SqlProblem;

public class SqlProblemsUIDataSource implements TableUIDataSource 
{

    protected String showAll = "no" ;
    protected int m_indexOfFirstVisibleRow =-1 ;
    protected SqlEntity m_sql ;
    private String[] m_columnNames = null;

  private Locale m_locale = Locale.getDefault();
  private String[] m_problemCatNames = null;



  private String m_contextPath = null;
  private SQLDetail m_sqlDetail = null;
  
  /**
   * Type codes per column, indexed by ASSESSMENT_COLUMN, PROBLEM_COLUMN and EVALUATION_COLUMN
   * below.
   */
  private static final int COLUMN_TYPES[] = {102,  // image
		  										0, 	// problem 
		  										0};  // evaluation

  private static final int ASSESSMENT_COLUMN    = 0;
  private static final int PROBLEM_COLUMN       = 1;
  private static final int EVALUATION_COLUMN    = 2;
  
  private static final int TABLE_COLUMN_NUMBER = 3;
  
  /**
   * Size of the category label table; problem class codes 1 to 10 each map to one label here and
   * one message in getFullDescription.
   */
  private static final int PROBLEM_CATEGORY_NUMBER = 10;

  /**
   * Constructor for a SQL detail
   */
  public SqlProblemsUIDataSource(SQLDetail sqlDetail)
  {
    // Each constructor sets only one source. The row methods check m_sqlDetail first and fall back
    // to m_sql.
    m_sqlDetail = sqlDetail;
  }


  /**
   * Constructor for a SQL entity
   */
  public SqlProblemsUIDataSource(SqlEntity sql)
  {
    m_sql = sql;
  }

  /**
   * Column names and category labels are cached with the locale in force at their first load, so a
   * later change does not affect them.
   */
  public void setLocale(Locale locale)
  {
    m_locale = locale;
  }

  public Locale getLocale()
  {
    return m_locale;
  }

  /**
   * Returns the number of columns
   */
  public int getColumnCount()
  {
    return TABLE_COLUMN_NUMBER;
  }

    /**
     * Column indexes outside 0 to 2 throw ArrayIndexOutOfBoundsException.
     */
    public int getColumnType(int column) {
      return COLUMN_TYPES[column];
    }
  
    public String[] getColumnNames() {
  	  // Built once per instance; the order of the entries must match the column constants.
  	  if (m_columnNames == null) {
  		  
  		m_columnNames = new String[TABLE_COLUMN_NUMBER];  

  		ResourceBundle messageBundle = ResourceBundle.getBundle(DBMsg.class.getName(), getLocale());

  		// TABLE_COLUMN_NUMBER columns:  assessment, problem, evaluation
  		int index = 0;

  		m_columnNames[index++] = messageBundle.getString("SQL_ASSESSMENT");

  		m_columnNames[index++] = messageBundle.getString("PROBLEM");
  		
  		m_columnNames[index++] = messageBundle.getString("EVALUATION");
          
  	  }
  	  return m_columnNames; 
    }
  
  
  public int getColumnSortingStatus(int column)
  {
    return 0;
  }

  /**
   * The row count is the size of the entity's problem list, or zero when neither source is set.
   */
  public int getRowCount() {
	  int count = 0; 
	  if (m_sqlDetail != null) {
		  count = m_sqlDetail.getSqlEntity().getSqlProblems().size();
	  }
	  else if (m_sql != null) {
		  count = m_sql.getSqlProblems().size();
	  }
	return count;
  }

  /**
   * Column 0 yields null here because its content is supplied as an image by getImageAt.
   */
  public Object getDataAt(int row, int col) 
  {
	  // If neither source is set, the list stays empty and the get(row) call below throws.
	  ArrayList sqlProblems = new ArrayList();
	  if (m_sqlDetail != null) {
		  sqlProblems = m_sqlDetail.getSqlEntity().getSqlProblems();
	  }
	  else if (m_sql != null) {
		  sqlProblems = m_sql.getSqlProblems();
	  }

	  SqlProblem sqlProblem = (SqlProblem)sqlProblems.get(row);

	  ResourceBundle.getBundle(DBMsg.class.getName(), getLocale());

	  String value = null;
	  switch (col)
	  {
	  case PROBLEM_COLUMN:
		  value = getTypeLabel(sqlProblem.getProblemClassCode());
		  break;
	  case EVALUATION_COLUMN:
		  value = getFullDescription(sqlProblem.getProblemClassCode(), 
				 					 sqlProblem.getProblemDerivedValue());
	  break;
	  default:
		  value = null;
		  break;
	  }
	  return value;
  }

  /**
   * Maps a problem class code to its label at index code minus 1. For example, code 4 gives index
   * 3, the FULL_TAB_SCAN_PROBLEM text. Codes above 10 return null, while 0 or a negative code
   * throws ArrayIndexOutOfBoundsException.
   */
  public String getTypeLabel(int problemClassCode)
  {
	  if (m_problemCatNames == null) {
	
		  m_problemCatNames = new String[PROBLEM_CATEGORY_NUMBER];  

		  ResourceBundle messageBundle = ResourceBundle.getBundle(DBMsg.class.getName(), getLocale());
	
		  // one label per problem category, indexed by problem class code - 1
		  int index = 0;
	
		  m_problemCatNames[index++] = messageBundle.getString("BIND_VAR_PROBLEM");
	
		  m_problemCatNames[index++] = messageBundle.getString("COMPLEX_PROBLEM");
		  
		  m_problemCatNames[index++] = messageBundle.getString("PARSE_RATIO_PROBLEM");
		  
		  m_problemCatNames[index++] = messageBundle.getString("FULL_TAB_SCAN_PROBLEM");
		  
		  m_problemCatNames[index++] = messageBundle.getString("FULL_IDX_SCAN_PROBLEM");
		  
		  m_problemCatNames[index++] = messageBundle.getString("CARTESIAN_PROBLEM");
		  
		  m_problemCatNames[index++] = messageBundle.getString("OUTER_JOIN_PROBLEM");
		  
		  m_problemCatNames[index++] = messageBundle.getString("UNANALYZE_PROBLEM");			  
	
		  m_problemCatNames[index++] = messageBundle.getString("RESPONSE_TIME_PROBLEM");			  
	
		  m_problemCatNames[index++] = messageBundle.getString("NM_VIEW_PROBLEM");			  
	  }
	
	  if (problemClassCode > PROBLEM_CATEGORY_NUMBER) {
		  return null;
	  }
	
	  return m_problemCatNames[problemClassCode-1];

  }
  
  
  public void setDataAt(int row, int col, Object value)
  {
  }

  public boolean isReadOnly(int row, int col)
  {
    return true;
 }

  public void addRows(int n)
  {
  }

  public void insertRowAt(int row)
  {
  }

  public void removeRowAt(int row)
  {
  }

  public void removeAllRows()
  {
  }

  public void moveRow(int rowFrom, int rowTo)
  {
  }

  public void sort(int columnIndex, boolean ascending)
  {
  }

  /**
   * Returns the same limit of 15 for every column.
   */
  public int getMaximumLength(int columnIndex)
  {
      return 15;
  }

  public DateFormat getDateFormat(int columnIndex)
  {
      return new SimpleDateFormat();
  }

  public String[] getEnumValues(int columnIndex)
  {
    return null;
  }

  public void setContextPath(String contextPath)
  {
    m_contextPath = contextPath;
  }

  public String getContextPath()
  {
    return m_contextPath;
  }

  /**
   * Alignment code 203 applies to the image column and 200 to the two text columns.
   */
  public int getColumnAlignment(int columnIndex)
  {
	if (columnIndex == ASSESSMENT_COLUMN)
	    return 203;
	else  
	    return 200;
  }

  public String getUrlAt(int row, int col)
  {
    return null;
  }

  /**
   * Only the assessment column has an image. It picks the problem for the row from the same source
   * order as getDataAt.
   */
  public String getImageAt(int row, int col)
  {
  	String img = null;

  	if (col == ASSESSMENT_COLUMN)
  	{
  	    ArrayList sqlProblems = new ArrayList();
  	    if (m_sqlDetail != null) {
  		  sqlProblems = m_sqlDetail.getSqlEntity().getSqlProblems();
  	    }
  	    else if (m_sql != null) {
  		  sqlProblems = m_sql.getSqlProblems();
  	    } 
		
  		// The cast truncates a fractional severity. For example, 24.9 becomes 24, so the row gets
  		// the warning image rather than the critical one.
  		int severity = (int) ((SqlProblem)sqlProblems.get(row)).getProblemSeverity();
  		img = getSqlSeverityIndicator(severity, getContextPath()); 
  	}

  	return img;
  }

  public String getImageWidthAt(int row, int col)
  {
    return null;
  }

  public String getImageHeightAt(int row, int col)
  {
    return null;
  }

  public String getShortDescAt(int row, int col)
  {
    return null;
  }

  // should return the style class ( CSS that is externally defined) that you want to apply to the cell.  
  public String getStyleClassAt(int row, int col)
  {
    return null;
  }

  // Used for inline style overrides in the cell
  public Object getInlineStyleAt(int row, int col)
  {
    return null;
  }

  // JavaScript function to be invoked when user mouse-clicks on this cell
  public String getOnClickAt(int row, int col)
  {
    return null;
  }

public String getFormValueName(int i)
{
  return null;
}

  public boolean isColumnHidden(int columnIndx)
  {
    return false;
  }

  public boolean isRowSelectable(int row) 
  {
    return true;
  }

/**
* Returns the index of first visible row in the table 
*/
	public int getIndexOfFirstVisibleRow() 
	{
		return m_indexOfFirstVisibleRow;
	}

/**
 * sets the index of first visible row in the table 
*/
	public void setIndexOfFirstVisibleRow(int row)
	{
		m_indexOfFirstVisibleRow = row;
	}

/**
 *  returns show all status in the table
 */
	public String getShowAll()
	{
		return showAll;
	}
	
/**
 * sets the show all status in the table
 */
	public void setShowAll(String flag)
	{
		showAll = flag;
	}

	/**
	 * Every row reports two items, but each item-level getter below returns null.
	 */
	public int getItemCount(int row){
		return 2;
	}
	
	public int getItemLayout(int row){
		return 500;
	}
	
	public int getItemSpacing(int row){
		return 5;
	}
	
	public int getItemType(int row, int col){	
	  	return 0;
	}
	
	public Object getDataAt(int row, int col, int item){
		return null;
	}
	
	public String getImageAt(int row, int col, int item){
		return null;
	}
	
	public String getImageWidthAt(int row, int col, int item){
		return null;
	}
	
	public String getImageHeightAt(int row, int col, int item){
		return null;
	}
	
	public String getShortDescAt(int row, int col, int item){
		return null;
	}
	
	// should return the style class ( CSS that is externally defined) that you want to apply to the cell.  
	public String getStyleClassAt(int row, int col, int item){
		return null;
	}
	 
	// Used for inline style overrides in the cell
	public Object getInlineStyleAt(int row, int col, int item){
		return null;
	}
	
	// JavaScript function to be invoked when user mouse-clicks on this cell
	public String getOnClickAt(int row, int col, int item){	
		return null;
	}
	
	public String getUrlAt(int row, int col, int item){
		return null;
	}



  /**
   * A severity of 25 or more gives the critical image, 20 to 24 gives the warning image, and
   * anything lower gives the ok image. For example, severity 22 with context path "/em" yields
   * "/em/images/warning.gif". A null context path is concatenated as the text "null".
   */
  public static String getSqlSeverityIndicator(int severity, String contextPath)
  {
    String imgurl = "images/ok.gif";

    if (severity >= 25)
      imgurl = "images/critical.gif";
    else if (severity >= 20)
      imgurl = "images/warning.gif";

    return contextPath + "/" + imgurl;

  }
  /**
   * Chooses a message pattern by problem class code and fills its single argument with the derived
   * value. Codes 2, 4 and 5 rescale that value by 1024, the integer cases truncate it, and codes 3
   * and 9 pass it unchanged. A code outside 1 to 10 returns null.
   */
  private String getFullDescription(int problemClassCode, double derivedValue)
  {
	  String value = null;

	  ResourceBundle bundle =
		  ResourceBundle.getBundle(DBMsg.class.getName(), getLocale());

	  MessageFormat fmt;


	  Object args[];
	  switch (problemClassCode)
	  {
	  case 1:
		  // The int cast drops the fraction, so 3.7 is shown as 3.
		  args = new Object[] {new Integer((int)derivedValue)};
		  fmt = new MessageFormat(bundle.getString("PROBLEM_STATEMENT_REUSE"));
		  value = fmt.format(args);
		  break;

	  case 2: 
		  // The value is multiplied by 1024; for example, 0.5 becomes 512.0.
		  args = new Object[] {new Float(derivedValue*1024.0)}; 
		  fmt = new MessageFormat(bundle.getString("PROBLEM_SHARABLEMEM_WASTE"));
		  value = fmt.format(args);
		  break;
			
	  case 3:
		  args = new Object[] {new Double(derivedValue)};
		  fmt = new MessageFormat(bundle.getString("PROBLEM_PARSE_RATE"));
		  value = fmt.format(args);
		  break;
			  
	  case 4:
		  // The value is divided by 1024; for example, 2048 becomes 2.0.
		  args = new Object[] {new Float(derivedValue /1024.0)};
		  fmt = new MessageFormat(bundle.getString("PROBLEM_LARGE_TABLESCANS"));
		  value = fmt.format(args);
		  break;

	  case 5:
		  args = new Object[] {new Float(derivedValue /1024.0)}; 
		  fmt = new MessageFormat(bundle.getString("PROBLEM_LARGE_INDEXSCANS"));  
		  value = fmt.format(args);
		  break;

	  case 6:
		  args = new Object[] {new Integer((int)derivedValue)}; 
		  fmt = new MessageFormat(bundle.getString("PROBLEM_CARTESIAN_JOINS"));
		  value = fmt.format(args);
		  break;
			  
	  case 7:  
		  args = new Object[] {new Integer((int)derivedValue)}; 
		  fmt = new MessageFormat(bundle.getString("PROBLEM_OUTER_JOINS"));
		  value = fmt.format(args);
		  break;
		  
	  case 8:  
		  args = new Object[] {new Integer((int)derivedValue)};  
		  fmt = new MessageFormat(bundle.getString("PROBLEM_UNANALYZED_OBJECTS"));
		  value = fmt.format(args);
		  break;
		  
	  case 9:  
		  args = new Object[] {new Double(derivedValue)};
		  fmt = new MessageFormat(bundle.getString("PROBLEM_TOO_LONG"));
		  value = fmt.format(args);
		  break;
			  
	  case 10:
		  args = new Object[] {new Integer((int)derivedValue)};  
		  fmt = new MessageFormat(bundle.getString("PROBLEM_NONMERGEABLE_VIEWS"));  
		  value = fmt.format(args);
		  break;

	  default:
		  value = null;
		  break;
	  }
	  return value;
  }      

  
}
