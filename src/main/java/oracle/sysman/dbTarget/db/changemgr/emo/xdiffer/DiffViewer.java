/*
 * Builds the page model for viewing one object's differences within a stored comparison. The
 * constructor reads the comparison's two sources and any schema mapping from the repository, then
 * sets up column layouts and headers. It then fetches the difference document and turns it into a
 * tree, the two masked DDL texts and, when source text differs, a sortable table of differing line
 * ranges. Every step runs once during construction, and the getters only return the fields those
 * steps filled. Failures in the repository or tree steps are caught, so the fields they would have
 * set stay null.
 */
package oracle.sysman.dbTarget.db.changemgr.emo.xdiffer;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.dbTarget.db.changemgr.emo.comm.CMCommandHandler;
import oracle.sysman.dbTarget.db.changemgr.emo.comm.ColumnComparator;
import oracle.sysman.dbTarget.db.changemgr.emo.comm.NumericComparator;
import oracle.sysman.dbTarget.db.changemgr.emo.comm.SpecListDescriptors;
import oracle.sysman.dbTarget.db.changemgr.emo.comm.StringComparator;
import oracle.sysman.dbTarget.db.changemgr.emo.util.CMDBUtils;
import oracle.sysman.dbTarget.db.changemgr.emo.util.CMUIUtils;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.emo.util.diff.Diff;
import oracle.sysman.emo.util.diff.Map;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLText;

import org.apache.log4j.Category;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class DiffViewer 
{

  // -- private attributes --------------------------------------------------

  private String                  m_titleString;
  /**
   * Console servlet path followed by s_root, built in the constructor.
   */
  private String                  m_dest;
  private String                  m_objectTypeDisplayString;
  private String                  m_objectName;
  private String                  m_objectSchema;
  /**
   * Right-hand schema that the object's schema is mapped to in this comparison; stays null when no
   * mapping row is found.
   */
  private String                  m_mappedSchema;
  /**
   * Object schema, followed by "<==>" and the mapped schema when there is one; set only when an
   * object schema was given.
   */
  private String                  m_objectSchemaDisplayString;
  private String                  m_leftSource;
  private String                  m_rightSource;
  private String                  m_leftSourceType;
  private String                  m_rightSourceType;
  /**
   * Keeps the default of 1 when the comparison row is not found.
   */
  private int                     m_leftVersion  = 1;
  private int                     m_rightVersion = 1;
  /**
   * Two 35% text columns for the left and right sides of the tree view.
   */
  private GenDataObjectList       m_columnFormats;
  private GenDataObjectList       m_columnHeaders;
  private DataObject              m_rootNode;
  private Vector                  m_leftDDL;
  private Vector                  m_rightDDL;

  // store disclose state of left and right ddl and source diff,
  // by default is false, not disclosed

  private boolean                 m_leftDisclosed  = false;
  private boolean                 m_rightDisclosed = false;
  private boolean                 m_srcDiffDisclosed = false;

  // -- private attributes from construction parameters
  private String         m_guid;
  private int            m_version;
  private int            m_objectType;

  private HttpServletRequest m_request;
  private ServletContext m_context;
  private Locale         m_locale;
  private ResourceBundle m_rb;

  // -- private attributes used for source difference --
  private String                 m_sourceDiffString;
  /**
   * Lines of m_sourceDiffString, each paired with a style class; filled only by
   * setColorCodedDiffLines.
   */
  private GenDataObjectList      m_sourceDiffLines;
  private Diff                   m_textDiffer;
  /**
   * Rows of the sortable difference table; stays null when the Diff reports no positions.
   */
  private GenDataObjectList      m_sourceDiffTable;
  private GenDataObjectList      m_sourceDiffColumnHeaders;
  private GenDataObjectList      m_sourceDiffColumnFormats;
  private int                    m_value;            // for table navigation

  // -- static fields -------------------------------------------------------

  private static Category   s_log                  = Category.getInstance(DiffViewer.class);
  private static String     s_root                 = "/database/changemgr/diffViewer";
  private static final String s_initFromRepSQL     = "select * from mgmt_cm_comparisons where comparison_guid = hextoraw(?)";
  /**
   * Only mappings whose right schema differs from the left one are returned, so a schema mapped to
   * itself yields no row and no "<==>" suffix.
   */
  private static final String s_getNonIdMappedSchema = "select right_schema as RIGHT_SCHEMA from mgmt_cm_schema_maps " +
      "where owner_id = hextoraw(?) and left_schema = (?) and right_schema != (?)";
  private static final String s_leftName           = "LEFT_NAME";
  private static final String s_rightName          = "RIGHT_NAME";
  private static final String s_leftVersion        = "LEFT_VERSION";
  private static final String s_rightVersion       = "RIGHT_VERSION";
  private static final String s_leftSType          = "LEFT_TYPE";
  private static final String s_rightSType         = "RIGHT_TYPE";
  private static final String s_rightSchema        = "RIGHT_SCHEMA";
  /**
   * DDL text after this phrase is masked by processData before it is stored.
   */
  private static final String s_identifiedByValues = "IDENTIFIED BY VALUES";
  private static final String s_dummyPassValueString = "'*********'";

 // -- attributes for source difference
  private static final String s_diffStyleKey  = "diffStyle";
  private static final String s_onediffline  = "oneDiffLine";
  private static final String s_normalStyle  = "OraPromptText";
  private static final String s_insertStyle  = "OraInstructionTextStrong";
  private static final String s_deleteStyle  = "OraErrorText";
  private static final String s_changeStyle  = "OraTipText";
  private static final String s_lineBr       = "<br>";

  // -- private attributes for Difference Comparison Result Table --

  private static final String s_shortdescKey   = "changeshortdesc";
  private static final String s_imgKey         = "changeimg";
  private static final String s_leftposKey     = "leftpos";
  private static final String s_rightposKey    = "rightpos";
  private static final String s_lefttextKey    = "lefttext";
  private static final String s_righttextKey   = "righttext";

  private static final String s_leftposSort    = "leftpossort";
  private static final String s_rightposSort   = "rightpossort";

  private static final String s_imgSort        = "changetypesort";

  // -- types ----------------------------------------------------

   private static final int MODE_CHANGE = 1;
   private static final int MODE_DELETE = 2;
   private static final int MODE_INSERT = 3;


   /**
    * Cached by the constructor the first time the message bundle class is resolved.
    */
   private static Class commonMsgClass;

  // --- constructor ---------------------------------------------------------
   public DiffViewer(HttpServletRequest request, ServletContext context, String guid, int version, String objectName, 
                     int objectType, String objectSchema)
  {
       m_request = request;
       m_context = context;

       // The request locale selects both the message bundle and the locale passed to TreeAdaptor.
       m_locale = m_request.getLocale();
       // Resolves the bundle class once per JVM and caches it in commonMsgClass; classForName
       // turns a missing class into NoClassDefFoundError.
       m_rb = ResourceBundle.getBundle((commonMsgClass == null ? (commonMsgClass = classForName("oracle.sysman.db.rsc.cm.ChangeMgrCommonMsg")) : commonMsgClass).getName(),m_locale);

       m_dest = new StringBuffer().append(EMServletUtil.getConsoleServletPath(m_context)).append(s_root).toString();

       m_guid = guid;
       m_version = version;
       m_objectName = objectName;
       m_objectType = objectType;
       m_objectSchema = objectSchema;

       m_titleString = MessageFormat.format(CMUIUtils.getDisplayString(m_rb, "VIEW_DIFF_FMT"), m_objectName);
       // The numeric object type is looked up in s_typeIdBitMap to get a bundle key, which is then
       // resolved to display text.
       m_objectTypeDisplayString = CMUIUtils.getDisplayString(m_rb,((String)SpecListDescriptors.s_typeIdBitMap.get(new Integer(m_objectType))));
       // Must run before initColumnHeaders, because the headers are built from the source names,
       // versions and types it reads.
       initFromRepository();
       initColumnFormats();
       initColumnHeaders();
       // Runs last; it opens its own repository connection, separate from the one used by
       // initFromRepository.
       initDiffTree();
    }

// -- private methods -----------------------------------------------------

  // lays out the columns
  private void initColumnFormats()
  {
    m_columnFormats = new GenDataObjectList(false);
    DictionaryData columnFormatData = new DictionaryData();
    columnFormatData.put("columnDataFormat", "textFormat");
    columnFormatData.put("width", "35%");
    m_columnFormats.addItem(columnFormatData);

    columnFormatData = new DictionaryData();
    columnFormatData.put("columnDataFormat", "textFormat");
    columnFormatData.put("width", "35%");
    m_columnFormats.addItem(columnFormatData);

    return;
  }

  // get text for column headers
  private void initColumnHeaders()
  {
    // Headers use the same left/right display names as getLeftSourceDisplay and
    // getRightSourceDisplay.
    m_columnHeaders = new GenDataObjectList(false);
    DictionaryData columnData = new DictionaryData();
    columnData.put("text", getLeftSourceDisplay());
    m_columnHeaders.addItem(columnData);
    columnData = new DictionaryData();
    columnData.put("text", getRightSourceDisplay());
    m_columnHeaders.addItem(columnData);

    return;
  }


  // reads the comparison details and schema mapping from the repository
  private void initFromRepository()
  {
    Connection connexion = null;
    PreparedStatement initQuery = null;
    ResultSet initRS = null;

    try
    {
      connexion = CMDBUtils.getRepConnection(m_request, m_context);
      initQuery = connexion.prepareStatement(s_initFromRepSQL);
      initQuery.setString(1, m_guid);
      initRS = initQuery.executeQuery();

      // Only the first row for the comparison is used; with no row the source fields stay null and
      // the versions keep their default of 1.
      if (initRS.next())
      {
        m_leftSource = initRS.getString(s_leftName);
        m_rightSource = initRS.getString(s_rightName);
        m_leftVersion = initRS.getInt(s_leftVersion);
        m_rightVersion = initRS.getInt(s_rightVersion);
        m_leftSourceType = initRS.getString(s_leftSType);
        m_rightSourceType = initRS.getString(s_rightSType);
      }

      // Without an object schema there is no mapping to look up; the finally block still closes
      // the connection and statement.
      if (m_objectSchema == null || m_objectSchema.equals(""))
        return;

      // if objectSchema has value, find out if it is mapped to a different schema
      JDBCUtil.close(initQuery,initRS);
      
      initQuery = connexion.prepareStatement(s_getNonIdMappedSchema);
      initQuery.setString(1, m_guid);
      // The schema is bound twice: once as the left schema to match and once as the right schema
      // to exclude.
      initQuery.setString(2, m_objectSchema);
      initQuery.setString(3, m_objectSchema);
      initRS = initQuery.executeQuery();
      if (initRS.next()) 
        m_mappedSchema = initRS.getString(s_rightSchema);
      m_objectSchemaDisplayString = m_objectSchema;
      if (m_mappedSchema != null && !m_mappedSchema.equals(""))
        m_objectSchemaDisplayString += ("<==>" + m_mappedSchema);
    }

    catch(SQLException sqle)
    {
      // Errors are printed only when debug logging is on; fields read before the failure keep
      // their values.
      if (s_log.isDebugEnabled())
        sqle.printStackTrace();
      return;
    }

    finally
    {
      JDBCUtil.close(connexion, initQuery,initRS);
    }

  }
  
  private void initDiffTree()
  {
    Connection connexion = null;
    // Its return value is not used; it is called before the static getDiffObject call that
    // follows.
    CMCommandHandler.instance();
    Document diffDoc = null;

    try
    {
      connexion = CMDBUtils.getRepConnection(m_request, m_context);
      // Fetches the difference document for this object at this comparison version; a null result
      // leaves the tree, DDLs and source diff unset.
      diffDoc = CMCommandHandler.getDiffObject(connexion, m_guid, m_version, m_objectSchema, m_objectName, m_objectType);

      if (diffDoc != null)
      {
        TreeAdaptor adaptor = new TreeAdaptor(m_locale, diffDoc);
        // The adapted root node is what getDiffTree returns to the page.
        m_rootNode = adaptor.adapt();
        initDDLs(diffDoc);

        // Source diff rows are built only when the adaptor found source text on both sides.
        if (adaptor.hasSourceDiffs())
            initSourceDiffs(adaptor);  
      }
    }

    catch(Throwable t)
    {
      if (s_log.isDebugEnabled())
        t.printStackTrace();
      return;
    }

    finally
    {
      JDBCUtil.close(connexion);
    }

  }
  
  // for source text differences
  private void initSourceDiffs(TreeAdaptor adaptor)
  {                      
    if(adaptor == null || !adaptor.hasSourceDiffs())  
       return;

    // Compares the left and right source text line by line; the line arrays come from the adaptor.
    m_textDiffer = new Diff(adaptor.getLeftSrcStrings(), adaptor.getRightSrcStrings());
    try
    {
        // If this throws, m_sourceDiffString stays null and no table is built.
        m_sourceDiffString = m_textDiffer.getDifference();
        setSourceDiffTable();
    }
    catch(Throwable t)
    {
        t.printStackTrace();
        return ;
    }
    return;
  }


  private void setSourceDiffTable()
  {
      // Headers and formats are created first, so they exist even when there are no difference
      // positions and the table stays null.
      setSourceDiffColumnHeaders();
      setSourceDiffColumnFormats();
      if(m_textDiffer == null)
         return ;

      Map [] diffPosition = m_textDiffer.getMasterDiffPosition();
      if(diffPosition == null || diffPosition.length == 0)
         return;

      // Created before setColumnInfo, which returns early while the table is still null.
      m_sourceDiffTable = new GenDataObjectList(true, 10);
      setColumnInfo();
      for(int i = 0; i < diffPosition.length ; i++)
      {
         Map map = diffPosition[i];

         // Null entries in the position array are skipped without adding a row.
         if(map == null)
           continue;

         DictionaryData onerow = new DictionaryData();
         onerow.put(s_imgKey, getImage(map));
         onerow.put(s_shortdescKey, getShortDesc(map));
         // Each side gets two values: a 1-based display range for the user and the raw 0-based
         // start line used by the numeric sort.
         onerow.put(s_leftposKey, getLeftPos(map));
         onerow.put(s_leftposSort, getLeftPosSort(map));
         onerow.put(s_rightposKey, getRightPos(map));
         onerow.put(s_rightposSort, getRightPosSort(map));
         onerow.put(s_lefttextKey, getLeftText(map));
         onerow.put(s_righttextKey, getRightText(map));
         m_sourceDiffTable.addItem(onerow);
      }

  }

     // sets the appropraite comparator for each column
     private void setColumnInfo()
     {
      int num = 0;
      // Needs both the headers and the table; each ColumnInfo is attached to the table.
      if(getSourceDiffColumnHeaders()== null || getSourceDiffTableData()== null)
          return;

      // One ColumnInfo is made per header, so five for the source difference table.
      if((num = getSourceDiffColumnHeaders().getLength()) > 0)
      {
         ColumnInfo columns[] = new ColumnInfo[num];

         DictionaryData columnData = null;
         String columnName = null;

         for(int i = 0; i < num; i++)
         {
             // If an entry is null, columnName keeps the previous column's name.
             columnData = (DictionaryData)getSourceDiffColumnHeaders().getItem(i);
             //get the column name
             if (columnData != null)
                 columnName = (String)columnData.selectValue(null, "text");
             columns[i] = new ColumnInfo(columnName, getNewComparator(i), true);
         }

         ((GenDataObjectList)getSourceDiffTableData()).setColumnInfo(columns);
      }
    }

    // gets appropraite comparator for each column in the table
    private static ColumnComparator getNewComparator(int columnIndex)
    {
      ColumnComparator colComparator = null;

      // Column 0 (type of difference) sorts as text; every other index sorts numerically.
      switch(columnIndex)
      {
        case    0:
                       colComparator = new StringComparator(columnIndex);
                       break;
        default:
                       colComparator = new NumericComparator(columnIndex);
                       break;
      }
      // The key tells the comparator which row value to read when comparing rows.
      colComparator.setKey(getColumnDataKey(columnIndex));

      return colComparator;
    }

     /**
      * Maps a column index to the row key it sorts on: 0 to the short description, 1 and 2 to the
      * raw start lines; any other index gives null.
      */
     private static String getColumnDataKey(int col)
     {
      String key = null;
      switch (col)
      {
        case 0: key = s_shortdescKey;
                break;

        case 1: key = s_leftposSort;
                break;

        case 2: key = s_rightposSort;
                   break;

      }
      return key;
    }

    // handles navigation in the source difference table
    public void handleSourceDiffTableNavigation(PageInfo pageInfo)
    {
      // navigate returns the new start row, or a negative value when the request carries no
      // navigation, in which case m_value is left as it was.
      int newStartRow = CMUIUtils.navigate((GenDataObjectList)getSourceDiffTableData(), pageInfo.getServletRequest());
      if (newStartRow >= 0)
       setValue(newStartRow);
      return;    
    }

  /**
   * Builds an icon URL under the request context path; deletion is checked first, then insertion,
   * then change, and null is returned when none applies.
   */
  private String getImage(Map map)
  {
    String img = new StringBuffer().append(m_request.getContextPath()).append("/").toString();

    //note: handle change type last
    if(map.isDelete())
    {
        img = img.concat("/images/reduceicon_enabled.gif");
    }
    else if(map.isInsert())
    {
        img = img.concat("/images/addicon_enabled.gif");
    }
    else if(map.isChange())
    {
        img = img.concat("/images/not_equals_not_clickable.gif");
    }
    else
        return null;

    return img;
  }

  /**
   * Chooses the bundle key DELETION, INSERTION or CHANGE in the same order as getImage.
   */
  private String getShortDesc(Map map)
  {
      String key = null;
      if(map.isDelete())
      {
         key = "DELETION";
      }
      else if (map.isInsert())
      {
         key = "INSERTION";
      }
      else if (map.isChange())
      {
         key = "CHANGE";
       }

      return  CMUIUtils.getDisplayString(m_rb, key);
   }

  /**
   * Raw 0-based start line as a string, read by the NumericComparator for column 1.
   */
  private static String getLeftPosSort(Map map)
  {
      return String.valueOf(map.getObject1LineStartAt());
  }

  /**
   * Turns the 0-based start and line count into a 1-based range: start 4 with 3 lines gives "5 -
   * 7", and a count of 0 gives just "5".
   */
  private static String getLeftPos(Map map)
  {
      String pos = "";
      int start = map.getObject1LineStartAt() + 1;
      int end = 0;
      pos = pos.concat(String.valueOf(start));
      if((end = map.getObject1TotalLine()) > 0)
      {
         pos = pos.concat(" - ");
         pos = pos.concat(String.valueOf((start + end -1)));
      }

      return pos;
   }

  private static String getRightPosSort(Map map)
  {
      return String.valueOf(map.getObject2LineStartAt());
  }

  /**
   * Same as getLeftPos for the right-hand text: start 9 with 2 lines gives "10 - 11".
   */
  private static String getRightPos(Map map)
  {
      String pos = "";
      int start = map.getObject2LineStartAt() + 1;
      int end = 0;
      pos = pos.concat(String.valueOf(start));
      if((end = map.getObject2TotalLine()) > 0)
      {
         pos = pos.concat(" - ");
         pos = pos.concat(String.valueOf((start + end - 1)));
      }

      return pos;
  }

  private String getLeftText(Map map)
  {
       if (map.isInsert())  // for inserted, delete column no value
         return "";

      int start = map.getObject1LineStartAt();
      int count = map.getObject1TotalLine();
      String[] leftLines = m_textDiffer.getObject1();
      // Returns empty text when there are no lines, or when the last index start+count-1 would
      // fall outside the array.
      if (count <= 0 || leftLines == null || leftLines.length <= (start+count-1))
         return "";

      StringBuffer text = new StringBuffer();
      for (int i = start; i <= (start+count-1); i++)
          text.append(leftLines[i]).append(s_lineBr);
     
      return text.toString();

  }

  /**
   * Mirror of getLeftText for the right-hand lines; a deletion has no right text.
   */
  private String getRightText(Map map)
  {
      if (map.isDelete())   // for deleted, insert column no value
         return "";

      int start = map.getObject2LineStartAt();
      int count = map.getObject2TotalLine();
      String[] rightLines = m_textDiffer.getObject2();
      if (count <= 0 || rightLines == null || rightLines.length <= (start+count-1))
         return "";

      StringBuffer text = new StringBuffer();
      for (int i = start; i <= (start+count-1); i++)
          text.append(rightLines[i]).append(s_lineBr);
     
      return text.toString();


  }

  public DataObjectList getSourceDiffTableData()
  {
    return m_sourceDiffTable;
  }
      
   
  private void setSourceDiffColumnHeaders()
  {
      // Five headers whose order must match the row keys and the comparators chosen by index: the
      // first three are sortable and the two text columns are not.
      m_sourceDiffColumnHeaders = new GenDataObjectList(false);

      //First Column
      DictionaryData columnData = new DictionaryData();
      columnData.put("text",  CMUIUtils.getDisplayString(m_rb, "TYPE_OF_DIFF"));
      columnData.put("sort", "yes");
      m_sourceDiffColumnHeaders.addItem(columnData);

      //Second Column 
      columnData = new DictionaryData();
      columnData.put("text", CMUIUtils.getDisplayString(m_rb, "LEFT_LINE_NUM"));
      columnData.put("sort", "yes");
      m_sourceDiffColumnHeaders.addItem(columnData);

      //Third Column
      columnData = new DictionaryData();
      columnData.put("text",  CMUIUtils.getDisplayString(m_rb, "RIGHT_LINE_NUM"));
      columnData.put("sort", "yes");
      m_sourceDiffColumnHeaders.addItem(columnData);

      //FourthColumn
      columnData = new DictionaryData();
      columnData.put("text",   CMUIUtils.getDisplayString(m_rb, "LEFT_TEXT"));
      columnData.put("sort", "no");
      m_sourceDiffColumnHeaders.addItem(columnData);

      //FifthColumn
      columnData = new DictionaryData();
      columnData.put("text", CMUIUtils.getDisplayString(m_rb, "RIGHT_TEXT"));
      columnData.put("sort", "no");
      m_sourceDiffColumnHeaders.addItem(columnData);

      return;
  }

  public DataObjectList getSourceDiffColumnHeaders()
  {
    return m_sourceDiffColumnHeaders;
  }

  private void setSourceDiffColumnFormats()
   {
      // Widths of the five columns, which add up to 100%; the first column shows the change icon.
      m_sourceDiffColumnFormats = new GenDataObjectList(false);
      //First Column
      DictionaryData columnFormatData = new DictionaryData();
      columnFormatData.put("columnDataFormat", "iconButtonFormat");
      columnFormatData.put("width", "6%");
      m_sourceDiffColumnFormats.addItem(columnFormatData);

      //Second Column
      columnFormatData = new DictionaryData();
      columnFormatData.put("columnDataFormat", "textFormat");
      columnFormatData.put("width", "10%");
      m_sourceDiffColumnFormats.addItem(columnFormatData);

      //Third Column
      columnFormatData = new DictionaryData();
      columnFormatData.put("columnDataFormat", "textFormat");
      columnFormatData.put("width", "10%");
      m_sourceDiffColumnFormats.addItem(columnFormatData);

      //Fourth Column
      columnFormatData = new DictionaryData();
      columnFormatData.put("columnDataFormat", "textFormat");
      columnFormatData.put("width", "37%");
      m_sourceDiffColumnFormats.addItem(columnFormatData);

      //Fifth Column
      columnFormatData = new DictionaryData();
      columnFormatData.put("columnDataFormat", "textFormat");
      columnFormatData.put("width", "37%");
      m_sourceDiffColumnFormats.addItem(columnFormatData);

      return;
   }

   public DataObjectList getSourceDiffColumnFormats()
   {
        return m_sourceDiffColumnFormats;
   }

  /**
   * Start row of the visible page of the source difference table, updated by
   * handleSourceDiffTableNavigation.
   */
  public int getSourceDiffValue()
  {
    return m_value;
  }

  public void setValue(int newValue)
  {
    m_value = newValue;
    return;
  }

  public int getSourceDiffMaxValue()
  {
      // Returns 0 when no table was built.
      return (m_sourceDiffTable == null ? 0 : m_sourceDiffTable.getMax());
  }

    /**
     * True when there is a source difference or either DDL to show.
     */
    public boolean getShowTips()
    {
      return (getShowSourceDiffString() || getShowLeftDDL() || getShowRightDDL());
    }


    public boolean getShowSourceDiffString()
    {
       // Text made only of whitespace counts as no difference.
       return (m_sourceDiffString != null && !m_sourceDiffString.trim().equals(""));
    }

    public String getSourceDiffString()
    {
        return m_sourceDiffString;
    }

    /**
     * Splits the diff text into lines and gives each one a style class so inserted, deleted and
     * changed blocks show in different colours.
     */
    private void  setColorCodedDiffLines()
    {
        if(m_sourceDiffString == null)
            return;

        m_sourceDiffLines = new GenDataObjectList(false);

        // split m_sourceDiffString into separate lines according to newline character. 
        String stringToTok = m_sourceDiffString;
        // StringTokenizer skips empty lines, so blank lines in the diff text produce no rows.
        StringTokenizer strTok = new  StringTokenizer(stringToTok, "\n");
        String nextLine = null;
        DictionaryData diffLineData = null;

        // style of the last diff command line; content lines keep it
        String diffTermToken = s_normalStyle;

         while(strTok.hasMoreTokens())
         {
             nextLine = strTok.nextToken();

             if(nextLine!= null)
             {
                 diffLineData = new DictionaryData();
                 diffLineData.put(s_onediffline, nextLine);
                  // so now we determine what differencing terms were used in the current line
                  if (!nextLine.startsWith("< ") && !nextLine.startsWith("> ") && !nextLine.equals("---\n"))
                  {
                     // The first letter found decides: "3a4" gives the insert style, "5,7d4" the
                     // delete style and "2c2" the change style; a separator "---" contains none of
                     // them and keeps the previous style.
                     if (nextLine.indexOf("a") >= 0)
                        diffTermToken = s_insertStyle;
                     else if (nextLine.indexOf("d") >= 0)
                        diffTermToken = s_deleteStyle;
                     else if (nextLine.indexOf("c") >= 0)
                        diffTermToken = s_changeStyle;
                  }


                 diffLineData.put(s_diffStyleKey,diffTermToken);

                 m_sourceDiffLines.addItem(diffLineData);
             }
         }

    }

    public DataObjectList getSourceDiffLines()
    {
      return m_sourceDiffLines;
    }

  // -- DDL methods ---------------------------------------------------------

  private void initDDLs(Document docPara)
  {
    // Reads the two MDAPIDDL elements of the difference document as the left and right DDL texts.
    if (docPara == null)
      return;

    try
    {
      XMLDocument doc = (XMLDocument)docPara;
      NodeList elemList = doc.getElementsByTagName("MDAPIDDL");

      // Exactly two elements are required, the first for the left source and the second for the
      // right; any other count leaves both DDLs unset.
      if (elemList == null || elemList.getLength() !=2 )
        return;

      Node leftDDLElem = elemList.item(0);
      Node rightDDLElem = elemList.item(1);

      if (leftDDLElem != null)
      {
        // The first child is cast to XMLText; a child of another type throws and is caught below,
        // which leaves the right DDL unset.
        XMLText data = (XMLText)(leftDDLElem.getChildNodes().item(0));
        if (data != null)
        {
          m_leftDDL = new Vector<String>(1);
          // Each side is stored as a one-element Vector holding the masked DDL text.
          m_leftDDL.add(processData(data.getData()));
        }
      }

      if (rightDDLElem != null)
      {
        XMLText data = (XMLText)(rightDDLElem.getChildNodes().item(0));
        if (data != null)
        {
          m_rightDDL = new Vector(1);
          m_rightDDL.add(processData(data.getData()));
        }
      }

    }
    catch(Throwable t)
    {
      if (s_log.isDebugEnabled())
        t.printStackTrace();
      return;
    }
  }

  // method to process ddl, now only func is to replace the string after 'IDENTIFIED BY VALUES' by dummy string
  private static String processData(String data)
  {
    // Null or blank text is returned as it is.
    if (data == null || data.trim().equals(""))
      return data;

    int index = -1;

    // string found 'IDENTIFIED BY VALUES'
    if((index = data.indexOf(s_identifiedByValues)) < 0 )
      return data;

    int startIndex = -1;
    // find a single quote character appears after the string 'IDENTIFIED BY VALUES'
    if ((startIndex = data.indexOf("'",index+1)) < 0)
       return data;

    int endIndex = -1;
    //find where it ends
    if ((endIndex = data.indexOf("'",startIndex+1)) < 0 )
       return data;

    // replace with dummy string
    return data.substring(0,startIndex) + s_dummyPassValueString + data.substring(endIndex+1);
  }

  /**
   * Disclosure flags start as false and are kept for the life of this instance.
   */
  public void discloseLeftDDL(boolean disclosed)
  {
    m_leftDisclosed = disclosed;
  }

  public void discloseRightDDL(boolean disclosed)
  {
    m_rightDisclosed = disclosed;
  }

  public void discloseSrcDiff(boolean disclosed)
  {
    m_srcDiffDisclosed = disclosed;
  }


  public boolean getLeftDisclosed()
  {
    return m_leftDisclosed;
  }


  public boolean getRightDisclosed()
  {
    return m_rightDisclosed;
  }

  public boolean getSrcDiffDisclosed()
  {
    return m_srcDiffDisclosed;
  }

  // -- accessors ------------------------------------------------------------

  public String getTitleString()
  {
    return m_titleString;
  }

  public String getDiffViewerDest()
  {
    return m_dest;
  }

  public String getObjectType()
  {
    return m_objectTypeDisplayString;
  }

  public String getObjectName()
  {
    return m_objectName;
  }

  public String getObjectSchemaDisplayString()
  {
    return m_objectSchemaDisplayString;
  }

  /**
   * True for any non-empty object schema, matching the case in which initFromRepository looks up a
   * mapping.
   */
  public boolean getShowObjectSchema()
  {
    return (m_objectSchema != null && !"".equals(m_objectSchema));
  }

  public String getLeftSource()
  {
    return m_leftSource;
  }

  public boolean getLeftSourceDatabase()
  {
    return CMUIUtils.isSourceTypeDatabase(m_leftSourceType);
  }

  public String getLeftSourceDisplay()
  {
    // A database source shows its name alone; any other source type shows the name with the
    // comparison's left version.
    return getLeftSourceDatabase() ? m_leftSource : CMUIUtils.getNameWithVersion(m_leftSource, m_leftVersion);
  }

  public String getRightSource()
  {
    return m_rightSource;
  }

  public String getRightSourceDisplay()
  {
    return getRightSourceDatabase() ? m_rightSource : CMUIUtils.getNameWithVersion(m_rightSource, m_rightVersion);
  }

  public boolean getRightSourceDatabase()
  {
    return CMUIUtils.isSourceTypeDatabase(m_rightSourceType);
  }

  public DataObjectList getColumnFormats()
  {
    return m_columnFormats;
  }

  public DataObjectList getColumnHeaderData()
  {
    return m_columnHeaders;
  }

  public DataObject getDiffTree()
  {
    return m_rootNode;
  }

  /**
   * True only when initDDLs found a text child for the left DDL element.
   */
  public boolean getShowLeftDDL()
  {
     return m_leftDDL != null;
  }

  public Vector getLeftDDL()
  {
      return m_leftDDL;
  }

  public boolean getShowRightDDL()
  {
    return m_rightDDL != null;
  }

  public Vector getRightDDL()
  {
    return m_rightDDL;
  }
  
  /**
   * Used to resolve the message bundle class; a missing class surfaces as NoClassDefFoundError
   * carrying the original message.
   */
  static Class classForName(String className)
  {
	try
	{
	  return Class.forName(className);
	}
	catch(ClassNotFoundException e)
	{
	  throw new NoClassDefFoundError(e.getMessage());
	}
  }
}
