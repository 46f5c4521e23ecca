/*
 * Serves as a table data source that lists the tuning recommendations for one analyzed SQL
 * statement, one row per recommendation. The constructor keeps the statement results and, when a
 * request is given, builds three explain-plan URLs for that advisor object. initialize() must run
 * before the row-based methods: it loads the recommendations, reorders them by type and fills
 * m_recomTypes, an int code per row kept parallel to the reordered list. getDataAt then sends each
 * column to a helper that builds text, a number or a stacked UI node from that row's
 * recommendation. getImageAt and getUrlAt use the same type codes to give the explain-plan column
 * its icon and link.
 */
package oracle.sysman.db.adm.inst;

import java.sql.SQLException;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.layout.StackLayoutBean;
import oracle.cabo.ui.beans.nav.LinkBean;
import oracle.sysman.db.rsc.inst.SQLMsg;
import oracle.sysman.db.util.ParamUtil;
import oracle.sysman.emSDK.data.SimpleTableUIDataSource;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.perf.bean.sqlt.Action;
import oracle.sysman.emo.perf.bean.sqlt.Rationale;
import oracle.sysman.emo.perf.bean.sqlt.Recommendation;
import oracle.sysman.emo.perf.bean.sqlt.SQLTuningException;
import oracle.sysman.emo.perf.bean.sqlt.StatementResults;

import org.apache.log4j.Category;

public class RecommendationTableUI extends SimpleTableUIDataSource
{
  static final Category s_log = Category.getInstance("em.db.perf.sql");

  /**
   * Built lazily by getColumnNames on first use and then reused, so the resource bundle is read
   * only once per instance.
   */
  String[] columnNames = null;
  StatementResults stmtResults;
  /**
   * Null until initialize() runs; after that it holds the reordered list, and index i here matches
   * index i in m_recomTypes.
   */
  Vector           recommendations;
  
  static final int STAT_RECOM               = 1;  // Recommendations to gather statistics.
  static final int INDEX_RECOM              = 2;  // Recommendations to create indexes.
  static final int INDEX_HINTSET_RECOM      = 3;  // Recommendations to create indexes and accept a SQL profile.
  static final int HINTSET_RECOM            = 4;  // Recommendations to accept a SQL profile.
  static final int REWRITE_RECOM            = 5;  // Recommendations to restructure the SQL text.
  static final int ERROR_RECOM              = 6;  // Recommendation for errors in analysis.
  static final int MISC_RECOM               = 7;  // Miscellaneous recommendation.
  
  /**
   * Row type codes from the *_RECOM constants, filled by initialize(); its length is the row
   * count, so row methods throw if initialize() has not run.
   */
  private int[] m_recomTypes;

  static final int TYPE_COLUMN           = 0;
  static final int FINDINGS_COLUMN       = 1;
  static final int RECOMMS_COLUMN        = 2;
  static final int RATIONALE_COLUMN      = 3;
  static final int BENEFIT_COLUMN        = 4;
  static final int OLD_TIME_COLUMN       = 5;
  static final int NEW_TIME_COLUMN       = 6;
  static final int TYPE_ID_COLUMN        = 7; 
  static final int NEW_EXPLAIN_PLAN_COLUMN = 8;
  static final int REC_ID_COLUMN         = 9; 
  

  private String EYEGLASSES_ICON = "/em/images/eyeglasses.gif";
  
  /**
   * These three stay null when the object is built without a request; getUrlAt then returns no
   * link for index or SQL profile rows.
   */
  private String m_new_index_explain_plan_url            = null;
  private String m_new_hintset_explain_plan_url          = null;
  private String m_orig_explain_plan_url                 = null; 
  
  private static final String GATHER_TABLE_STATISTICS         = "GATHER TABLE STATISTICS";
  private static final String GATHER_INDEX_STATISTICS         = "GATHER INDEX STATISTICS";
  private static final String ACCEPT_SQL_PROFILE              = "ACCEPT SQL PROFILE";
  private static final String CREATE_INDEX                    = "CREATE INDEX";
  private static final String RESTRUCTURE_SQL                 = "RESTRUCTURE SQL";
  private static final String REC_ID                          = "REC ID";

  /**
   * Used to display results from the analysis of a single statement.
   * @param  stmtResults - The results.
   */
  RecommendationTableUI(StatementResults stmtResults, HttpServletRequest request)
  {
    this.stmtResults = stmtResults;

    // Without a request there is no context path to build links from, so URL setup is skipped
    // entirely.
    if (request != null)
    {
      String signature = "";
      String taskName = "";
      
      try 
      {
        signature = stmtResults.getSignature();
        taskName  = stmtResults.getTaskName();
      }
      catch (Exception e) {}
      // The advisor object id becomes the objectId parameter of all three plan URLs built below.
      final int advisorObjectId = stmtResults.getAdvisorObjectId();


      // Indexing Statistics Subtab		
      Hashtable urlParams = new Hashtable();
      
      urlParams.put("event", "compareIndexPlan");
      urlParams.put("planType", "newIndexPlan");
      urlParams.put("objectId", String.valueOf(advisorObjectId));

      // Each URL combines the sqltune console path with its own event, planType and objectId, then
      // hands ParamUtil.appendParams the request and a comma-separated list of parameter names.
      m_new_index_explain_plan_url = ParamUtil.appendParams(
                      URLUtil.getURL(
                              request.getContextPath()+"/console/database/instance/sqltune"
                              , urlParams)
                      , "target,type,task_id,backURL, processBackURL,advisoryCentralURL,dbPageNum", request);
    
    
      // Hintset Subtab
      urlParams = new Hashtable();
      
      urlParams.put("event", "compareHintsetPlan");
      urlParams.put("planType", "newHintsetPlan");
      urlParams.put("objectId", String.valueOf(advisorObjectId));
      
      m_new_hintset_explain_plan_url = ParamUtil.appendParams(
              URLUtil.getURL(
                      request.getContextPath()+"/console/database/instance/sqltune"
                      , urlParams)
              , "target,type,task_id,backURL, processBackURL,advisoryCentralURL,dbPageNum", request);


      // Original plan
      urlParams = new Hashtable();
      
      urlParams.put("event", "origPlan");
      urlParams.put("objectId", String.valueOf(advisorObjectId));
      
      m_orig_explain_plan_url = ParamUtil.appendParams(
                                        URLUtil.getURL(
                                                request.getContextPath()+"/console/database/instance/sqltune"
                                                , urlParams)
                                        , "target,type,task_id,backURL, processBackURL,advisoryCentralURL,dbPageNum", request);
    }
  }    
  
  RecommendationTableUI(StatementResults stmtResults)
  {
    this.stmtResults = stmtResults;
  }
  
  /**
     * indicates whether any of the recommendations can be implemented from
     * the browser
     */
    public boolean couldImplement()
    {
        // A row counts only if its type is statistics, index, SQL profile or index plus profile;
        // restructure, error and miscellaneous rows never make this true.
        int count = m_recomTypes.length;
        for ( int i = 0; i < count; i++)
        {
            if (  m_recomTypes[i] == STAT_RECOM ||
                  m_recomTypes[i] == INDEX_HINTSET_RECOM || 
                  m_recomTypes[i] == HINTSET_RECOM ||
                  m_recomTypes[i] == INDEX_RECOM
                 ) 
               return true;
        }
        
        return false;
    }
  
  
  /**
   * Get the RecId for the recommendation
   * @param  i - The recommendation.
   */
  public int getRecId(int i)
  {
     // -3 is returned when there is no list or i is past its end; it differs from the special ids
     // -1 and -2 that mark error and miscellaneous recommendations.
     int recId = -3 ;

     if (recommendations != null && recommendations.size() > i)
     {
       recId = ((Recommendation)recommendations.get(i)).getRecId();
     }

     return recId;
  }

  /**
   * Get the recommendation. 
   * @param  i - The recommendation.
   */
  public Recommendation getRecommendation( int i)
  {
     Recommendation recommendation = null;

     // Gives null rather than throwing when i is at or beyond the size, so the cell builders below
     // can test for null.
     if (recommendations != null && recommendations.size() > i)
     {
       recommendation = (Recommendation)recommendations.get(i);
     }

     return recommendation;
  }
  
  public int getRecommendationType(int i)
  {
      int type = -1;
      // Returns -1 for an index at or beyond the number of classified rows.
      if (i < m_recomTypes.length)
         type = m_recomTypes[i];
      return type; 
  }

  /**
   * Shuffle recommendations so that they are in better order
   */
  private void reorderRecommendations()
  {
     // The new order is table statistics, index statistics, SQL profile, create index, restructure
     // SQL, then one miscellaneous and one error recommendation; for example types [CREATE INDEX,
     // GATHER TABLE STATISTICS, id -1] become [GATHER TABLE STATISTICS, CREATE INDEX, id -1].
     Vector newRecommendations = new Vector();
     newRecommendations.clear();

     newRecommendations.addAll( getRecommendationsOfType(GATHER_TABLE_STATISTICS));
     newRecommendations.addAll(getRecommendationsOfType(GATHER_INDEX_STATISTICS));
     newRecommendations.addAll(getRecommendationsOfType(ACCEPT_SQL_PROFILE));
     newRecommendations.addAll(getRecommendationsOfType(CREATE_INDEX));
     newRecommendations.addAll( getRecommendationsOfType(RESTRUCTURE_SQL));
  
     Recommendation rec;
     // Only the first recommendation with id -2 and the first with id -1 are appended, after all
     // typed ones.
     rec = getMiscRecommendation();
     if (rec != null)  newRecommendations.add(rec);
     rec = getErrorRecommendation();
     if (rec != null) newRecommendations.add(rec);
      
     // Anything whose type matches none of the five strings and whose id is neither -1 nor -2 is
     // not carried into the list.
     recommendations = (Vector)newRecommendations.clone();
  } 
  
   /**
    *  Finds the special error recommendation (rec id -1) and returns it
    *  null if no error recommendation
    */
   public Recommendation getErrorRecommendation()
   {
      // Scans in list order and returns the first match.
      if (recommendations != null)
      {
        int recs = recommendations.size();
        for (int i = 0; i < recs ; i++ )
        {
           Recommendation recommendation = (Recommendation)recommendations.elementAt(i);
           if (recommendation.getRecId() == -1)
           {
              return recommendation;
           }
        }
      }
      return null;
   }

   /**
    * Gets the misc recommendation (rec id -2)
    * null if no misc recommendation
    */
     public Recommendation getMiscRecommendation()
     {
        if (recommendations != null)
        {
          int recs = recommendations.size();
          for (int i = 0; i < recs ; i++ )
          {
             Recommendation recommendation = 
                   (Recommendation)recommendations.elementAt(i);

             if (recommendation.getRecId() == -2)
                 return recommendation;
          }
        }
        return null;
    }


  /**
   * Get the recommendations of a specific type.
   * @param  type - The type of recommendation .
   */
  public Vector getRecommendationsOfType( String type)
  {
    // Matching uses equals on the type string, so case and spacing must match the constants
    // exactly; null entries are skipped.
    Vector vector = new Vector();

    if (recommendations != null)
    {
      int recs = recommendations.size();
      for (int i = 0; i < recs ; i++ )
      {
         Recommendation recommendation = (Recommendation)recommendations.elementAt(i);
         if (recommendation != null && type.equals(recommendation.getType()))
         {
           vector.addElement(recommendation);
         }
      }   
    }   

    return vector;
  }


  void initialize()
    throws SQLException,  oracle.sysman.emo.perf.bean.sqlt.SQLTuningException   
  {
    // Reordering must happen before types are assigned, so that the row codes line up with the
    // final row order.
    recommendations = stmtResults.getRecommendations();       

    reorderRecommendations();     
   
     // A null list from the results gives zero rows rather than an error.
     int numRows = 0;
     if (recommendations != null)
       numRows = recommendations.size();
     m_recomTypes = new int[numRows];
     // figure out the types of the recommendations
     for (int i = 0 ; i < numRows; i++)
     {
       Recommendation rec = (Recommendation)recommendations.get(i);

       // check for all the special types
       if (rec.getRecId() == -1)
          m_recomTypes[i] = ERROR_RECOM;
        else 
       if (rec.getRecId() == -2)
           m_recomTypes[i] = MISC_RECOM;
       else 
       if (GATHER_TABLE_STATISTICS.equals(rec.getType()) || 
           GATHER_INDEX_STATISTICS.equals(rec.getType()))
       {
           m_recomTypes[i] = STAT_RECOM;
       }  
       else 
       {
            if (ACCEPT_SQL_PROFILE.equals(rec.getType()))
               m_recomTypes[i] = HINTSET_RECOM;
            else
            if (CREATE_INDEX.equals(rec.getType()))
               m_recomTypes[i] = INDEX_RECOM;
            else
            if (RESTRUCTURE_SQL.equals(rec.getType()))
               m_recomTypes[i] = REWRITE_RECOM;
       }   
     }
    
    
  }

  public int getColumnCount()
  {
    if (columnNames == null)
      getColumnNames();

    return columnNames.length;
  }

  public String[] getColumnNames()
  {
    if (columnNames == null)
    {
      ResourceBundle rb = ResourceBundle.getBundle(SQLMsg.class.getName(),
                                                   stmtResults.getLocale());

      // Ten slots, one per *_COLUMN constant from 0 to 9.
      columnNames = new String[10];
      columnNames[TYPE_COLUMN]        = rb.getString("SRT_COL_TYPE");
      columnNames[FINDINGS_COLUMN]    = rb.getString("SRT_COL_FINDINGS");
      columnNames[RECOMMS_COLUMN]     = rb.getString("RST_RECOMMENDATIONS");
      columnNames[RATIONALE_COLUMN]   = rb.getString("SRT_COL_RATIONALE");
      columnNames[BENEFIT_COLUMN]     = rb.getString("BENEFIT");
      columnNames[OLD_TIME_COLUMN]    = rb.getString("SRT_COL_OLD_RES_TIME");
      columnNames[NEW_TIME_COLUMN]    = rb.getString("SRT_COL_NEW_RES_TIME");
      columnNames[TYPE_ID_COLUMN]     = rb.getString("SRT_COL_TYPE_ID");  // not shown
      columnNames[NEW_EXPLAIN_PLAN_COLUMN] = rb.getString("SRT_COL_NEW_EXPLAIN_PLAN"); 
      // This header is a fixed string, not a bundle lookup.
      columnNames[REC_ID_COLUMN]      = REC_ID; 
    }
    return columnNames;
  }

  public int getColumnType(int colIndex)
  {
    // Returns the code for each column as is; any index outside 0 to 9 gives -1.
    switch (colIndex)
    {
      case TYPE_COLUMN       :  return 0;
      case FINDINGS_COLUMN   :
      case RECOMMS_COLUMN    :
      case RATIONALE_COLUMN  :  return 108;  
      case BENEFIT_COLUMN    :  return 1;
      case OLD_TIME_COLUMN   :  return 0;
      case NEW_TIME_COLUMN   :  return 0;  
      case TYPE_ID_COLUMN    :  return 1;
      case NEW_EXPLAIN_PLAN_COLUMN  : return 102;
      case REC_ID_COLUMN     :  return 1;
    }

    return -1;
  }

  public int getRowCount()
  {
    return m_recomTypes.length;
  }

  /**
   * Get the data in the range [0, getRowCount()-1]
   */
  public Object getDataAt(int row, int col)
  {
    switch (col)
    {
      case TYPE_COLUMN      :  return getType(row);
      case FINDINGS_COLUMN  :  return getFindings(row);
      case RECOMMS_COLUMN   :  return getRecommendations(row);
      case RATIONALE_COLUMN :  return getRationale(row);
      // Null from getBenefit passes through unchanged; a non-null value below 10.0 is replaced by
      // the string "< 10".
      case BENEFIT_COLUMN   :  
                               {
                                 Double percentBenefit = getBenefit(row);
                                 if (percentBenefit != null && percentBenefit < 10.0)
                                    return new String("< 10");
                                 else
                                    return percentBenefit;
                               }  
      case OLD_TIME_COLUMN  :  return getOldTime(row);
      case NEW_TIME_COLUMN  :  return getEstimatedNewTime(row);
      case TYPE_ID_COLUMN   :  return new Integer(m_recomTypes[row]);
      case REC_ID_COLUMN    :  return new Integer(getRecId(row));
      // NEW_EXPLAIN_PLAN_COLUMN falls here and gets null; its content comes only from getImageAt
      // and getUrlAt.
      default               :  return null;
    }
  }

  // Localized label for the recommendation type
  private String getType( int row)
  {
    // The bundle is looked up for the results' locale on every call, so labels follow that locale.
    ResourceBundle msg = ResourceBundle.getBundle(SQLMsg.class.getName()
                                 ,stmtResults.getLocale());
    
    switch (m_recomTypes[row])
    {
      case STAT_RECOM          : return  msg.getString("RST_COL_STATS");
      case INDEX_RECOM         : return  msg.getString("RST_COL_IDX");
      case INDEX_HINTSET_RECOM : return  msg.getString("RST_COL_IDX_SQL_PROFILE");
      case HINTSET_RECOM       : return  msg.getString("RST_COL_SQL_PROFILE");
      case REWRITE_RECOM       : return  msg.getString("RST_COL_RESTRUCTURE_SQL");
      case ERROR_RECOM         : return  msg.getString("RST_COL_ERROR");
      case MISC_RECOM          : return  msg.getString("RST_COL_MISC");
    }

    // Any code without a label, such as 0 for a row that was never classified, shows as an empty
    // string.
    return "";
  }

  private UINode getFindings( int row)
  {
    Recommendation recommendation = getRecommendation( row);
    
    StackLayoutBean stack = new StackLayoutBean();
    if (recommendation != null)
    { 
        int type = m_recomTypes[row];
	Vector vFindings = recommendation.getFindings();
	for (int i = 0; i < vFindings.size(); i++)
	{
            String finding = (String)vFindings.get(i);
            // Restructure findings become links to the original plan, index rows show only their
            // first finding, and every other type shows each finding as plain text.
            if (type == REWRITE_RECOM)
            {
                LinkBean link = new LinkBean(finding, m_orig_explain_plan_url);
                stack.addIndexedChild(link);
            }
            else
            if (type == INDEX_RECOM && i != 0)
                continue;
            else                
            {
	        StyledTextBean styledTextBean = new StyledTextBean(
                        finding,"OraPromptText");
                stack.addIndexedChild(styledTextBean);
            }
	}
    }    
    return stack;
  }

  private UINode getRecommendations( int row)
  {
    Recommendation recommendation = getRecommendation( row);

    StackLayoutBean stack = new StackLayoutBean();
    if (recommendation != null)
    {
        int type = m_recomTypes[row];
        Vector vActions = recommendation.getActions();
        for (int i = 0; i < vActions.size(); i++)
        {
            Action action = (Action)vActions.get(i);
            // For index rows the first action's message appears once as a header, then each action
            // adds the concatenation of its attr3 and attr5; two actions yield three lines.
            if (type == INDEX_RECOM)
            {
                if (i == 0)
                {
                    StyledTextBean styledTextBean = new StyledTextBean(
                        action.getMessage(),"OraPromptText");
                    stack.addIndexedChild(styledTextBean);
                }    
                String statement = action.getAttr3();
                statement += action.getAttr5();
                StyledTextBean styledTextBean = new StyledTextBean(
                    statement,"OraPromptText");
                stack.addIndexedChild(styledTextBean);
            }
            else
            {
                StyledTextBean styledTextBean = new StyledTextBean(
                    action.getMessage(), "OraPromptText");
                stack.addIndexedChild(styledTextBean);
            }        
        }    
    }    
    return stack;
  }

  private UINode getRationale( int row)
  {
    Recommendation recommendation = getRecommendation( row);

    StackLayoutBean stack = new StackLayoutBean();
    // SQL profile rows get an empty stack, so their rationales are not shown.
    if (recommendation != null && m_recomTypes[row] != HINTSET_RECOM)
    {
        Vector vRationales = recommendation.getRationales();
        int size =vRationales.size();
        for ( int i = 0 ; i < size; i++)
        {
           Rationale rationale = (Rationale)vRationales.elementAt(i);
           StyledTextBean styledTextBean = new StyledTextBean(
                        rationale.getMessage(),"OraPromptText");
            stack.addIndexedChild(styledTextBean);
        }    
    }    
    return stack;
  }

  private Double getBenefit( int row)
  {
    int percentBenefit = -1;
    Recommendation recommendation = getRecommendation( row);
    if (recommendation != null)
    {
      percentBenefit = recommendation.getBenefit();
    }

    Double doubleBenefit = null;

    // Benefit arrives as a whole percent and is turned into a fraction: 45 becomes 0.45, while 0,
    // a negative value or a missing recommendation gives null.
    if (percentBenefit > 0)
    {
      doubleBenefit = new Double(percentBenefit/100.00);
    }

    return doubleBenefit;
  }

  private String getOldTime( int row)
  {
    return null;
  }

  private String getEstimatedNewTime( int row)
  {
    return null;
  }

  public boolean isColumnHidden(int columnIndex)
  {
    // The type id, both time columns and the rec id are carried in the data but marked hidden.
    if (columnIndex == TYPE_ID_COLUMN ||
        columnIndex == OLD_TIME_COLUMN ||
        columnIndex == NEW_TIME_COLUMN ||
        columnIndex == REC_ID_COLUMN)
      return true;

    return false;
  }

  public int getMaximumLength(int columnIndex)
  {

    // The rationale column is fixed at 10 regardless of the delegate.
    if (columnIndex == RATIONALE_COLUMN)
      return 10;
    else
    {
       // twoDDataSource is an inherited field; when it is absent every other column falls back to
       // 15.
       if(twoDDataSource == null)
             
       {
          /* we will get the maximum length from twoDDataSource, if twoDDataSource is available.
           * Otherwise, the maximum length is 15.
           */
          return 15;
       }
       if(columnIndex == OLD_TIME_COLUMN || columnIndex == NEW_TIME_COLUMN)
	     // time columns use a fixed width
	     return 15;
       return twoDDataSource.getMaximumLength(columnIndex);
    }
  }

  /*
   * The explain plan icon and link are shown only for index and SQL profile
   * recommendations.
   */
  public String getImageAt(int row, int col)
  {
    if (col == NEW_EXPLAIN_PLAN_COLUMN)
    {
      int type = m_recomTypes[row]; 
      // The icon is offered for SQL profile, index and index plus profile rows; every other type
      // and every other column get null.
      if (type == HINTSET_RECOM || type == INDEX_RECOM || type == INDEX_HINTSET_RECOM)
        return EYEGLASSES_ICON;
      else
        return null;  
    }
    else
      return null;
  }

  public String getUrlAt(int row, int col)
  {
    if (col == NEW_EXPLAIN_PLAN_COLUMN)
    {
      int type = m_recomTypes[row];      
      // A link is returned only for SQL profile and index rows, and only when the matching URL was
      // built in the request constructor.
      if (type == HINTSET_RECOM && m_new_hintset_explain_plan_url != null)
        return m_new_hintset_explain_plan_url;
      else if (type == INDEX_RECOM && m_new_index_explain_plan_url != null)
        return m_new_index_explain_plan_url;
      else
        return null;
    }
    else
      return null;
  }

}
