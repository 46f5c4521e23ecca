package oracle.sysman.emo.adm.storage.tablespace;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.text.MessageFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.TreeSet;

import oracle.cabo.ui.RenderingContext;
import oracle.sysman.db.rsc.stor.TablespaceMsg;
import oracle.sysman.emo.adm.storage.tablespace.tblviewer.TSDataSource;
import oracle.sysman.emo.adm.storage.tablespace.tblviewer.TSLayout;
import oracle.sysman.emo.adm.storage.tablespace.tblviewer.TSTopologyWithControls;
import oracle.sysman.emo.util.UIXDataSource;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.viz.iview.InteractionProperties;
import oracle.viz.iview.types.NodeAttribute;
import oracle.viz.iview.types.NodeDesc;
import oracle.viz.iview.types.TopologyDesc;
import oracle.viz.nodenet.Node;

/**
 * This bean supplys the segment table data for the manage TS page.
 * It also supplys static info such as the tablespace space usage, status, name etc...
 */
public class ShowSegmentsBean extends UIXDataSource
{

   /*-----------------------------------------------------------------------
    // column numbers of tablespace "Segments" table
    //-----------------------------------------------------------------------*/

   private static final int S_HLEXT_COL_IDX    = 0;
   private static final int S_NAME_COL_IDX     = 1;
   private static final int S_TYPE_COL_IDX     = 2;
   private static final int S_SIZE_COL_IDX     = 3;
   private static final int S_EXTENTS_COL_IDX  = 4;
   private static final int S_MAXEXT_COL_IDX   = 5;
   private static final int S_NEXTEXT_COL_IDX  = 6;
   private static final int S_PCTINCR_COL_IDX  = 7;
   private static final int S_FNO_COL_IDX      = 8;
   private static final int S_BNO_COL_IDX      = 9;

   // column data types: 0 = string, 5 = long
   private static int[] m_colTypes =
   {
      0,  // highlight extents column
      0,  // segment
      0,  // segment type
      5,  // size
      5,  // extents
      5,  // max extents
      5,  // next extent
      5,  // pct increase
      0,  // file#
      0   // block#
   };


   /*-----------------------------------------------------------------------
    // constants
    //-----------------------------------------------------------------------*/

   static private final String S_DICTIONARY_MANAGED = "DICTIONARY";

   private static final String S_FREE_SPACE_SEGMENT_NAME = "FreeSpace";
   private static final String S_HEADER_SEGMENT_NAME     = "Header";

   // width of the extent map image
   private static final int S_TOPOLOGY_WIDTH = 800;
   private static final int S_FETCH_SIZE     = 1000;
   private static final int S_HEADER_WIDTH   = 20;  // number of blocks for header segment

   // extent count above which the map starts with a smaller zoom level;
   // a quarter of it is the step by which the partial map limit is reduced
   private static final int S_MAP_MAX_EXTENTS_REDUCED_SIZE = 20000;

   /*-----------------------------------------------------------------------
    // instance data
    //-----------------------------------------------------------------------*/
   private NumberFormat m_nf  = null;

   private String m_urlPrefix = null;         // image url request prefix
   private boolean m_bIsDict  = true;         // extent mgmt is local vs dictionary

   // header data
   private String m_header = null;            // "show contents of" <tspace> page header
   private String m_currExtTip = null;        // "current segment extents such that only..." <n>
   private String m_destination = null;           // form action
   private String m_selectedIcon = null;      // selected row icon
   private String m_notSelectedIcon = null;   // empty icon
   private String m_topologyGraphURLRoot = null;
   private String m_magentaBoxIcon = null;
   private String m_cyanBoxIcon = null;
   private String m_yellowBoxIcon = null;
   private String m_greenBoxIcon = null;
   private String m_blackBoxIcon = null;

   // ts summary data
   private String m_tablespace = null;        // tablespace name
   private int m_tablespaceID = -1;         // tablespace ID
   private int m_selectedIndex = 0;         // row index of highlighted segment

   // nls data
   ResourceBundle m_rb = null;
   private String m_sizeMB = null;            // "Size (MB)"
   private String m_usedMB = null;            // "Used (MB)"
   private String m_usedPct = null;           // "Used (%)"
   private String m_blocksizeKB = null;       // "Block size (KB)"
   private String m_extMgmt = null;           // "Extent Mgmt" - not in summary div
   private String m_segMgmt = null;           // "Seg Mgmt" - not in summary div
   private String m_autoExt = null;           // yes/no auto extend
   private long m_numTotalUsedExtents = 0;   // total number of used extents in the ts
   private long m_numCurrentUsedExtents = 0; // total number of used extents based on the
   // current filter
   private String m_yes = null;               // "Yes"
   private String m_no = null;                // "No"
   private boolean m_bIs9iOrHigher = true;    // tablespace target is 9i or higher
   private String m_allTypes = null;          // "All types"
   private String m_outOfMemErr = null;       // "Not enough memory..."
   private String m_sqlErr = null;            // "A SQLException has occurred"
   private String m_image_alt = null;         // alt text for generated extent map image

   private boolean m_bShowExtentMap     = false; // show extent map click
   private boolean m_bExtentMapInited   = false; // set to true when extent map inited

   private boolean m_bInitTSMapDone     = false; // init map data structures, ie: topology, ds
   private boolean m_bLoadDatafilesDone = false; // load datafiles into m_dataFileList
   private boolean m_bLoadExtentsDone   = false; // load extents into ds objects
   private boolean m_bBuildMapDone      = false; // build/create nodes in m_topology

   private TSTopologyWithControls m_topology = null;
   private TSDataSource m_ds = null;
   private boolean m_bStopInitExtentMap = false;
   private boolean m_bStopInitSegments = false;

   private String m_imageMapCodes = null;    // topology: map codes for topology image
   private int m_topologyHeight = 1;
   BufferedImage m_image = null;
   private int m_zoomLevel = -1;              // current topology zoom level (-1 = not init'ed)
   private String m_graphURL;                 // contains both url and image codes to be
   // shown in jsp page.
   private Node m_prevSelNode = null;         // topology: previously highlighted segment

   private HashMap m_datafileHash = null;  // a hash map of all the data files
   private ArrayList m_datafileList = null;  // the ordered list of data files
   private HashMap m_segmentHash = null;   // a hash map for segments to get indexes in the segments table
   private HashMap m_segmentDataHash = null;   // segment data keyed by "file|block" of the segment header
   private String m_segmentNLS = null;        // "Segment"
   private String m_blockIdNLS = null;        // "Block ID"
   private String m_extentIdNLS = null;        // "Extent ID"
   private String m_sizeBlocksNLS = null;        // "Size (Blocks)"
   private String m_datafileNLS = null;        // "Datafile"
   private int m_mapMaxExtents = 35000;       // partially populates tablespace map if used extents is greater
   private ArrayList m_allSegments = null;   // a list of all the segments (unfiltered)
   private String m_segmentNameFilter = null;    // name filter
   private String m_segmentTypeFilter = "ALL";   // type filter
   private long m_segmentSizeFilter = 0;         // min size filter
   private long m_segmentExtentsFilter = 0;      // min extents filter
   private boolean m_bPartialMap = false;    // set to true if not able to load or display the full map
   private ArrayList m_freeSpaceList = null; // list of the free space SegmentData node placeholders
   
   // segment types list
   private ArrayList m_typeOptions = null;
   
   // initial sorting settings
   private int m_prevSortCol = S_NAME_COL_IDX; // default is sort by name
   private boolean m_bPrevSortAsc = true;      // default is sort ascending 

   // error string
   private String m_noSegmentMatchErr = null;  // "No segment match..."

   /*-----------------------------------------------------------------------
    // general methods
    //-----------------------------------------------------------------------*/
   /**
    * constructor: called indirectly by JSP via bean instantiation.
    */
   public ShowSegmentsBean()
   {
      super(m_colTypes);
   }

   public String getHeader()
   {
      return(((m_header)==null)?"":m_header);
   }

   // lazy caller
   public String getExtentsMsg()
   {
      if(m_currExtTip == null)
      {
         MessageFormat mf = new MessageFormat(m_rb.getString("TS_CURR_EXT_TIP"));
         m_currExtTip = mf.format(new Object[]{m_nf.format(m_mapMaxExtents)});
      }
      return m_currExtTip;
   }

   // used in jsp to show warning banner and not show extent map
   public boolean isTooManyExtents()
   {
      return  m_numCurrentUsedExtents > m_mapMaxExtents;
   }
   
   // used in jsp to check if map has been successfully loaded
   public boolean getExtentMapInited()
   {
      return m_bExtentMapInited;
   }
   
   // used in jsp to (show, hide) extent map
   public void setShowExtentMap(boolean showExtentMap)
   {
      m_bShowExtentMap = showExtentMap;
      // enable or disable hightilight column 
      setColumnRendered(S_HLEXT_COL_IDX, m_bShowExtentMap);
   }

   // used in jsp to check if map has been successfully loaded
   public boolean nothingToMap()
   {
      // True only when the partial map was chosen and the current filter leaves no extents.
      return m_numCurrentUsedExtents == 0 && m_bPartialMap;
   }
   
   // used in getSegmentBean
   public String getTablespace()
   {
      return m_tablespace;
   }

   // used in getSegmentBean
   public boolean getIsDict()
   {
      return m_bIsDict;
   }

   // used in getSegmentBean
   public String getSegmentName(int row)
   {
      return (String)getDataAt(row, S_NAME_COL_IDX);
   }   

   // used in getSegmentBean
   public int getFNO(int row)
   {
      // The stored value is a string; a non-numeric value throws NumberFormatException.
      return Integer.valueOf((String)getDataAt(row, S_FNO_COL_IDX)).intValue(); 
   }   

   // used in getSegmentBean
   public int getBNO(int row)
   {
      return Integer.valueOf((String)getDataAt(row, S_BNO_COL_IDX)).intValue(); 
   }   

   // used in getSegmentBean
   public long getNumExtents(int row)
   {
      return ((Long)getDataAt(row, S_EXTENTS_COL_IDX)).longValue(); 
   }   

   /**
    * init: called by jsp page to init beans after it instantiates them
    * @param locale locale from http request
    * @param contextPath prefix for the page and image urls
    * @param tablespace name of tablespace
    */
   public void init(Locale locale, String contextPath, String tablespace)
   {
      // set tablespace name
      m_tablespace = tablespace;
      // set form destination
      m_destination =(contextPath  == null ?
                            "/console/database/storage/tablespace" : 
                            contextPath + "/console/database/storage/tablespace");
      m_topologyGraphURLRoot =(contextPath == null ? 
                            "/dynamicImage/database/storage/TSGraph" : 
                            contextPath + "/dynamicImage/database/storage/TSGraph" );

      m_selectedIcon =(contextPath  == null ?
                            "/images/currentStep.gif" : 
                            contextPath + "/images/currentStep.gif" );

      m_notSelectedIcon =(contextPath   == null ?
                            "/images/database/storage/white_circle.gif" : 
                            contextPath + "/images/database/storage/white_circle.gif"); 

      m_magentaBoxIcon =(contextPath  == null ?
                            "/images/database/storage/magenta_box.gif" : 
                            contextPath + "/images/database/storage/magenta_box.gif" );
      m_cyanBoxIcon =(contextPath  == null ?
                            "/images/database/storage/cyan_box.gif" : 
                            contextPath + "/images/database/storage/cyan_box.gif" );
      m_yellowBoxIcon =(contextPath  == null ?
                            "/images/database/storage/yellow_box.gif" : 
                            contextPath + "/images/database/storage/yellow_box.gif" );
      m_greenBoxIcon =(contextPath  == null ?
                            "/images/database/storage/green_box.gif" : 
                            contextPath + "/images/database/storage/green_box.gif" );
      m_blackBoxIcon =(contextPath  == null ?
                            "/images/database/storage/black_box.gif" : 
                            contextPath + "/images/database/storage/black_box.gif" );

      setLocale(locale);

      // page data table settings
      setBlockSize(10);
               
      m_nf = DecimalFormat.getInstance(locale);
      m_nf.setMinimumFractionDigits(0);
      m_nf.setMaximumFractionDigits(0);
      

      Object[] messageArgs = {m_tablespace};

      // load nls strings
      m_rb = ResourceBundle.getBundle(TablespaceMsg.class.getName(), locale);

      m_header = m_rb.getString("TS_SHOW_CONTENTS");
      MessageFormat mf = new MessageFormat(m_rb.getString("TS_CURR_EXT_TIP"));
      m_currExtTip = mf.format(new Object[]{m_nf.format(m_mapMaxExtents)});
      m_yes = m_rb.getString("YES");
      m_no = m_rb.getString("NO");
      m_allTypes = m_rb.getString("TS_ALL_TYPES");
      
      m_outOfMemErr = m_rb.getString("TS_OUTOFMEM");
      m_noSegmentMatchErr = m_rb.getString("TS_NO_SEGMENT");
      
      // formatters
      m_sqlErr = new MessageFormat(m_rb.getString("ERR_SHOW_TABLESPACE_CONTENTS")).format(messageArgs);
      m_image_alt = m_rb.getString("TS_EXTENTS");
   }

   //
   // initSegments
   // do initial synchronous query to init table segment info 
   //
   void initSegments(EMConnection conn, Hashtable errHash)
   {
     ResultSet rs = null;
     PreparedStatement ps = null;
     TreeSet typeSet = new TreeSet();      // segment types set
     int rowCount = 0;

     // A summary failure stops the load. The summary also sets m_bIsDict, which chooses the query
     // and columns below.
     initTSSummary(conn, errHash);
     if (errHash.size() > 0)
       return;
       
     if (m_bStopInitSegments)
       return;
		
     try
     {
       int count = -1;
       
       if (m_bIsDict)
       {
         ps = conn.prepareStatement(
           "SELECT DECODE(partition_name, "+
           "              NULL, "+
           "              owner || '.' || segment_name, "+
           "              owner || '.' || segment_name || '.' || partition_name), "+
           "       segment_type, "+
           "       bytes/1024, "+
           "       extents, "+
           "       relative_fno, "+
           "       header_block, "+
           "       max_extents, "+
           "       NVL(next_extent, 0)/1024, "+
           "       NVL(pct_increase,0) "+
           "FROM   sys.sys_dba_segs "+
           "WHERE  tablespace_name = :1 ");
           
       }
       else
       {
         ps = conn.prepareStatement(
           "SELECT DECODE(partition_name, "+
           "              NULL, "+
           "              owner || '.' || segment_name, "+
           "              owner || '.' || segment_name || '.' || partition_name), "+
           "       segment_type, "+
           "       bytes/1024, "+
           "       extents, "+
           "       relative_fno, "+
           "       header_block "+
           "FROM  sys.dba_segments "+
           "WHERE tablespace_name = :1");
           
       }
      
       ps.setFetchSize(S_FETCH_SIZE);
       ps.setString(1, m_tablespace);
       rs = ps.executeQuery();
       
       if (m_bStopInitSegments)
       {
         JDBCUtil.close(ps, rs);
         return;
       }
       
       removeAllRows();  // remove old info
       setRowCountInteger(0);  // set proper count
       
       // initiaize extents to zero
       m_numTotalUsedExtents = 0;
       long extents = 0;
       String segmentType = null;
       
       while(rs.next())
       {
         // increment count/row here 
         // -1 for 0 based routines
         count++;
         
         addRows(1);  // add a new row  
         
         // get segment name
         setDataAt(count, S_NAME_COL_IDX, rs.getString(1));
         
         // get segment type
         segmentType = rs.getString(2);
         setDataAt(count, S_TYPE_COL_IDX, segmentType);
         // add this type to the segment type set (TreeSet avoids duplicates)
         typeSet.add(segmentType);
         
         // get segment size
         setDataAt(count, S_SIZE_COL_IDX, new Long(rs.getLong(3)));
         
         // get number of extents
         extents = rs.getLong(4);
         // The total extents across all segments decide whether the map must be partial.
         m_numTotalUsedExtents += extents;
         setDataAt(count, S_EXTENTS_COL_IDX, new Long(extents));
         
         // save file and block IDs of the segment header
         setDataAt(count, S_FNO_COL_IDX, rs.getString(5));
         setDataAt(count, S_BNO_COL_IDX, rs.getString(6));
         
         if (m_bIsDict)
         {
           setDataAt(count, S_MAXEXT_COL_IDX, new Long(rs.getLong(7)));
           setDataAt(count, S_NEXTEXT_COL_IDX, new Long(rs.getLong(8)));
           setDataAt(count, S_PCTINCR_COL_IDX, new Long(rs.getLong(9)));
         }
         
         // The stop flag is polled every 100 rows to keep the check cheap while still allowing an
         // abort.
         if (++rowCount%100 == 0 && m_bStopInitSegments)
         {
           JDBCUtil.close(ps, rs);
           return;
         }
       }
			
       if (m_bStopInitSegments)
       {
         JDBCUtil.close(ps, rs);
         return;
       }
       
       // sort data on load
       sort(S_SIZE_COL_IDX, false);
     
       // store the current # of used extents which may be based on the filters
       m_numCurrentUsedExtents = m_numTotalUsedExtents;
       
       // populate partially if used extents exeeds max so we don't run out of memory
       if (m_numTotalUsedExtents > m_mapMaxExtents)
         m_bPartialMap = true;
       
       // hide some columns unless we're dealing with dictionary managed TS
       setColumnRendered(S_HLEXT_COL_IDX, false);
       setColumnRendered(S_FNO_COL_IDX, false);
       setColumnRendered(S_BNO_COL_IDX, false);
       if (!m_bIsDict)
       {
         setColumnRendered(S_MAXEXT_COL_IDX, false);
         setColumnRendered(S_NEXTEXT_COL_IDX, false);
         setColumnRendered(S_PCTINCR_COL_IDX, false);         
       }
       
       // init first row starting index for showing pdobuttons
       setSelected(0);
       
       // init segment types list 
       m_typeOptions = new ArrayList(typeSet.size()+1);
       HashMap h = null; // temporal hash                             
       
       // add first row with ALL
       h = new HashMap(2);                           
       h.put("text", m_allTypes); 
       h.put("value", "ALL");
       m_typeOptions.add(h);
       
       // add each segment type
       Iterator iterator = typeSet.iterator();   // iterator
       while(iterator.hasNext())
       {
         h = new HashMap(2);                           
         String typeName = (String)iterator.next(); 
         h.put("text", typeName);
         h.put("value", typeName);
         m_typeOptions.add(h);
       }       
     }
     catch(SQLException sqe)
     {    
       errHash.put("mainText", m_sqlErr + sqe.getMessage());
     }
     finally
     {
       JDBCUtil.close(ps, rs);
     }
   }
   

   //
   // initExtentMap
   // init extents map page
   // called from subclass
   //
   // premise: segment info is already loaded
   // o load files info
   // o load extent info
   // o render map 
   // o highlights first extent and does others stuff
   //
    public void initExtentMap(EMConnection conn, Hashtable errHash)
    {
   
      ArrayList allRows = null;

      // build a full map from all segments, not only the filtered ones
      if(!m_bPartialMap && m_allSegments != null)
      {
        // A full map is built from every segment even when a filter is active. m_rows is swapped
        // to the unfiltered list for loading and must be restored on every exit path below;
        // allRows holds the filtered rows for that purpose.
        allRows = new ArrayList(m_rows);
        m_rows = m_allSegments;
        setRowCountInteger(m_rows.size());
      }
    
      // init nls strings once only for extent map
      if(m_segmentNLS   == null)
      {
        m_segmentNLS   = m_rb.getString("SEGMENT");
        m_blockIdNLS   = m_rb.getString("BLOCK_ID");
        m_extentIdNLS   = m_rb.getString("EXTENT_ID");
        m_sizeBlocksNLS   = m_rb.getString("SIZE_BLOCKS");
        m_datafileNLS   = m_rb.getString("DATAFILE");
      }
    
      if(m_bStopInitExtentMap)
      {
        if(allRows != null)
        {
          m_rows = allRows;
          setRowCountInteger(m_rows.size());
        }
        return;
      }
    
      // The segment lookup must be rebuilt from the rows in use right now, which is the full list
      // when swapped, before extents are matched to segments.
      rebuildSegmentDataHash();
    
      if(m_bStopInitExtentMap)
      {
        if(allRows != null)
        {
          m_rows = allRows;
          setRowCountInteger(m_rows.size());
        }
        return;
      }
    
      // if topology creation failed at outofmem error and we retried the init 
      if(!m_bInitTSMapDone)
      {
        initTSMap();
        m_bInitTSMapDone = true;
      }
      else 
      {     
      // clear old tilespace extents data from all nodes to avoid outofmem error
        m_ds.clearAllData();
      }

      if(m_bStopInitExtentMap)
      {
        if(allRows != null)
        {
          m_rows = allRows;
          setRowCountInteger(m_rows.size());
        }
        return;
      }

      if(!m_bLoadDatafilesDone)
      {
        loadDatafiles(conn, errHash);
        if(errHash.size() > 0)
          return ;  // if cannot load datafiles then no point in proceeding
        m_bLoadDatafilesDone = true;
      }
      else if(m_bPartialMap)
      {
        // reset the used markers of the datafiles
        for(int i=0; i<m_datafileList.size(); i++)
        {
          ((DatafileData) m_datafileHash.get((String) m_datafileList.get(i))).setUsed(false);
        }
      }

      if(m_bStopInitExtentMap)
      {
        if(allRows != null)
        {
          m_rows = allRows;
          setRowCountInteger(m_rows.size());
        }
        return;
      }

      // A partial map is always reloaded, because its extent set depends on the current filter.
      if(!m_bLoadExtentsDone || m_bPartialMap)
      {
        loadExtents(conn, errHash);
      }
      if(allRows != null)
      {
        m_rows = allRows;
        setRowCountInteger(m_rows.size());
      }
    
      if(m_bStopInitExtentMap)
        return ;
    
      // This is rebuilt after m_rows is restored, so the row indexes match the filtered table the
      // user sees.
      rebuildSegmentHash();
    
      if(!m_bBuildMapDone  || m_bPartialMap)
      {
        buildMap(errHash);
        if(errHash.size() > 0)
          return;
      }

      if(m_bStopInitExtentMap)
         return ;

      // get initially highlighted node and segment name
      m_selectedIndex = getStartIndex()-1;
      String segmentName = (String)getDataAt(m_selectedIndex, S_NAME_COL_IDX);

      // highlight first segment else dataIndex is set to zero
      if(segmentName != null)
      {  
        m_prevSelNode = ((TSDataSource.DataSourceUtil)m_ds.getDataSourceUtil()).getNodeBySegmentName(segmentName);

        if(m_prevSelNode != null)
          m_prevSelNode.setAttribute("Highlighted", Boolean.TRUE);
      }
    
      // put up initially zoomed in tablespace, zoom factor of 3/4
      if(m_zoomLevel < 0)  // not initialized yet so init to proper default
      {
        if(m_numTotalUsedExtents > S_MAP_MAX_EXTENTS_REDUCED_SIZE)
           changeZoom(1, errHash);  // zoom factor 1/4
        else
           changeZoom(3, errHash);  // zoom factor 3/4
      }
      else                     // thise code is run if the saved value was NOT -1
      {
         changeZoom(m_zoomLevel, errHash);  // set zoom to same as when user left page
      }

      if (errHash.size() > 0)
         return ;
    
      // init other storage structures 
      getGraphImage();
    
      if(m_bStopInitExtentMap)
         return ;
    
      // init topology image map for image bean
      getGraphImageMapCodes();
      // A null image map code means generating it ran out of memory. Partial mode is switched on,
      // or the partial limit is lowered by 5000 if it is above 5000, so the next init can try a
      // smaller map.
      if (m_imageMapCodes == null)
      {
        // out of memory: retry with a partial map, or with a smaller partial map
        // if the map was already partial
        if(!m_bPartialMap)
          m_bPartialMap = true;
        else
        {
          if(m_mapMaxExtents > S_MAP_MAX_EXTENTS_REDUCED_SIZE/4)
          {
            m_mapMaxExtents -= S_MAP_MAX_EXTENTS_REDUCED_SIZE/4;
            m_currExtTip = null;  // change current msg to reflect new partial map size
          }
        }

        errHash.put("mainText", m_outOfMemErr);
        return;  // return error message back (notify user of out of mem error)
      }

      m_bExtentMapInited = true;  // indicate that the extent map was successfully initialized

   }

   //
   // initTSSummary
   //
   private void initTSSummary(EMConnection conn, Hashtable errHash)
   {
     ResultSet rs = null;
     PreparedStatement ps = null;

     try
     {      
       m_bIs9iOrHigher = conn.isVersionEqualOrHigher("9.0");
       
       if (conn.isVersionEqualOrHigher("10.0"))
       {
         ps = conn.prepareStatement(
           "SELECT /*+ all_rows use_concat */ "+
           "       TO_CHAR(NVL(a.bytes / 1024 / 1024, 0),'99999990.9'), "+
           "       DECODE(d.contents,'UNDO',TO_CHAR(NVL(u.bytes, 0)/1024/1024,'99999990.9'),"+
           "          TO_CHAR(NVL(a.bytes - NVL(f.bytes, 0), 0)/1024/1024,'99999990.9')), "+
           "       DECODE(d.contents,'UNDO',TO_CHAR(NVL(NVL(u.bytes, 0) / a.bytes * 100, 0), '990.9'),"+
           "          TO_CHAR(NVL((a.bytes - NVL(f.bytes, 0)) / a.bytes * 100, 0), '990.9')), "+
           "       d.block_size/1024, "+
           "       d.extent_management, "+
           "       d.segment_space_management "+
           "FROM   sys.dba_tablespaces d, "+
           "       (SELECT sum(bytes) bytes "+
           "        FROM   sys.dba_data_files "+
           "        WHERE  tablespace_name = ?) a, "+
           "       (SELECT sum(bytes) bytes "+
           "        FROM   sys.dba_free_space "+
           "        WHERE  tablespace_name = ?) f, "+
           "       (SELECT sum(bytes) bytes "+
           "        FROM   sys.dba_undo_extents "+
           "        WHERE  tablespace_name = ? "+
           "        AND    status IN ('ACTIVE','UNEXPIRED')) u "+
           "WHERE  d.tablespace_name = ? "+
           "AND    NOT (d.extent_management LIKE 'LOCAL' AND d.contents LIKE 'TEMPORARY')");
       }
       else if (m_bIs9iOrHigher)
       {
         ps = conn.prepareStatement(
           "SELECT /*+ rule */ "+
           "       TO_CHAR(NVL(a.bytes / 1024 / 1024, 0),'99999990.9'), "+
           "       DECODE(d.contents,'UNDO',TO_CHAR(NVL(u.bytes, 0)/1024/1024,'99999990.9'),"+
           "          TO_CHAR(NVL(a.bytes - NVL(f.bytes, 0), 0)/1024/1024,'99999990.9')), "+
           "       DECODE(d.contents,'UNDO',TO_CHAR(NVL(NVL(u.bytes, 0) / a.bytes * 100, 0), '990.9'),"+
           "          TO_CHAR(NVL((a.bytes - NVL(f.bytes, 0)) / a.bytes * 100, 0), '990.9')), "+
           "       d.block_size/1024, "+
           "       d.extent_management, "+
           "       d.segment_space_management "+
           "FROM   sys.dba_tablespaces d, "+
           "       (SELECT sum(bytes) bytes "+
           "        FROM   sys.dba_data_files "+
           "        WHERE  tablespace_name = ?) a, "+
           "       (SELECT sum(bytes) bytes "+
           "        FROM   sys.dba_free_space "+
           "        WHERE  tablespace_name = ?) f, "+
           "       (SELECT sum(bytes) bytes "+
           "        FROM   sys.dba_undo_extents "+
           "        WHERE  tablespace_name = ? "+
           "        AND    status IN ('ACTIVE','UNEXPIRED')) u "+
           "WHERE  d.tablespace_name = ? "+
           "AND    NOT (d.extent_management LIKE 'LOCAL' AND d.contents LIKE 'TEMPORARY')");
       }
       else
       {
         ps = conn.prepareStatement(
           "SELECT TO_CHAR(NVL(a.bytes / 1024 / 1024, 0),'99999990.9'), "+
           "       TO_CHAR(NVL(a.bytes - NVL(f.bytes, 0), 0)/1024/1024,'99999990.9'), "+
           "       TO_CHAR(NVL((a.bytes - NVL(f.bytes, 0)) / a.bytes * 100, 0), '990.9'), "+
           "       -1, "+
           "       d.extent_management, "+
           "       'MANUAL' "+
           "FROM   sys.dba_tablespaces d, "+
           "       (select sum(bytes) bytes "+
           "        from   sys.dba_data_files "+
           "        where  tablespace_name = ?) a,  "+
           "       (select sum(bytes) bytes "+
           "        from   sys.dba_free_space "+
           "        where  tablespace_name = ?) f "+
           "WHERE  d.tablespace_name = ? "+
           "AND    NOT (d.extent_management like 'LOCAL' AND d.contents like 'TEMPORARY')");
       }
       
       // Placeholder 4 exists only in the 9i and later queries. The older query has three, one
       // each for the data file, free space and tablespace parts.
       ps.setString(1, m_tablespace);
       ps.setString(2, m_tablespace);
       ps.setString(3, m_tablespace);
       if (m_bIs9iOrHigher)
       {
         ps.setString(4, m_tablespace);
       }
       rs = ps.executeQuery();
       if(rs.next())
       {
         m_sizeMB = rs.getString(1);
         m_usedMB = rs.getString(2);
         m_usedPct = rs.getString(3);
         m_blocksizeKB = rs.getString(4);
         m_extMgmt = rs.getString(5);
         
         // A null extent management value keeps the dictionary-managed default. Any value other
         // than DICTIONARY switches to the locally managed queries and columns.
         if ((m_extMgmt != null) && 
             !(S_DICTIONARY_MANAGED.equals(m_extMgmt)))
         {
           m_bIsDict = false;  // non-extent dict managed method
         }
         
         m_segMgmt = rs.getString(6);
       }
       JDBCUtil.close(ps, rs);
       
       m_autoExt = m_no;
       ps = conn.prepareStatement(
           "SELECT COUNT(*) "+
           "FROM   sys.dba_data_files "+
           "WHERE  tablespace_name = ? "+
           "AND    autoextensible = 'YES'");
       ps.setString(1,m_tablespace);
       rs = ps.executeQuery();
       
       // The tablespace counts as auto-extending if at least one of its datafiles is.
       if(rs.next() && rs.getInt(1) > 0)
       {
         m_autoExt = m_yes;  // autoextensible
       }
     }
     catch(SQLException sqe)
     {    
       errHash.put("mainText", m_sqlErr + sqe.getMessage());
     }
     finally
     {
       JDBCUtil.close(ps, rs);
     }
   }
   
   //
   // loadDatafiles
   //
   private void loadDatafiles(EMConnection conn, Hashtable errHash)
   {
     ResultSet rs = null;
     PreparedStatement ps = null;
     m_datafileHash = new HashMap(10);  // average 10 datafiles to a ts
     m_datafileList = new ArrayList(10);
     DatafileData dfd = null;      // temornary datafile data
     try
     {      
       ps = conn.prepareStatement(
       "SELECT ts# "+
       "FROM   sys.ts$ "+
       "WHERE  NAME = ?");

       ps.setString(1, m_tablespace);
       rs = ps.executeQuery();
       
       if(rs.next())
         m_tablespaceID = rs.getInt(1);


       JDBCUtil.close(ps, rs);
       if (conn.isVersionEqualOrHigher("10.0"))
       {
         ps = conn.prepareStatement(
           "SELECT /*+ all_rows use_concat */ file_id, file_name,blocks "+
           "FROM   sys.dba_data_files "+
           "WHERE  tablespace_name = ? "+
           "ORDER BY 1");
       }
       else if (conn.isVersionEqualOrHigher("9.0"))
       {
         ps = conn.prepareStatement(
           "SELECT /*+ rule */ file_id, file_name,blocks "+
           "FROM   sys.dba_data_files "+
           "WHERE  tablespace_name = ? "+
           "ORDER BY 1");
       }
       else
       {
         ps = conn.prepareStatement(
           "SELECT file_id, file_name,blocks "+
           "FROM   sys.dba_data_files "+
           "WHERE  tablespace_name = ? "+
           "ORDER BY 1");
       }
       ps.setString(1, m_tablespace);
       rs = ps.executeQuery();       
       while(rs.next())
       {
         dfd = new DatafileData(rs.getString(2));
         m_datafileHash.put(rs.getString(1), dfd);
         m_datafileList.add(rs.getString(1));
         dfd.setLastBlockID(rs.getInt(3));
       }
     }
     catch(SQLException sqe)
     {    
       errHash.put("mainText", m_sqlErr + sqe.getMessage());
     }
     finally
     {
       JDBCUtil.close(ps, rs);
     }
   }

   //
   // loadExtents
   //
   private void loadExtents(EMConnection conn, Hashtable errHash)
   {
     ResultSet rs = null;
     PreparedStatement ps = null;

     try
     {      
        int extentCount = 0;

        if(m_bIsDict)
        {
          
          if(m_bPartialMap)
          {
            // Load Partial Map Based on Current Load
            ps = conn.prepareStatement(getPartialMapDictSQL());
          }
          else // full map 
          {          
            ps = conn.prepareStatement(
              "SELECT E.SEGFILE#, E.SEGBLOCK#, F.FILE# FNO, E.BLOCK# BNO, E.LENGTH, E.EXT# "+
              "FROM   SYS.UET$ E, SYS.FILE$ F "+
              "WHERE  E.TS# = :1 "+
              "AND    E.TS# = F.TS# "+
              "AND    E.FILE# = F.RELFILE# "+
              "UNION ALL "+
              "SELECT -1, -1, F.FILE# FNO, E.BLOCK# BNO, E.LENGTH, -1 "+
              "FROM   SYS.FET$ E, SYS.FILE$ F "+
              "WHERE  E.TS# = :1 "+
              "AND    E.TS# = F.TS# "+
              "AND    E.FILE# = F.RELFILE#");
          }         
        }
        else
        {
          if(m_bPartialMap)
          {
            ps = conn.prepareStatement(getPartialMapLocalSQL());
          }
          else
          {
            ps = conn.prepareStatement(
              "SELECT DL.SEGMENT_FILEID, DL.SEGMENT_BLOCK, F.FILE# FNO, "+
              "       DL.BLOCK BNO, DL.LENGTH, DL.EXTENT_ID "+
              "FROM   SYS.DBA_LMT_USED_EXTENTS DL, SYS.FILE$ F "+
              "WHERE  DL.TABLESPACE_ID = ? "+
              "AND    DL.TABLESPACE_ID = F.TS# "+
              "AND    DL.FILEID = F.RELFILE# "+
              "UNION ALL "+
              "SELECT -1, -1, F.FILE# FNO, DL.BLOCK_ID BNO, DL.BLOCKS, -1 "+
              "FROM   SYS.DBA_LMT_FREE_SPACE DL, SYS.FILE$ F  "+
              "WHERE  DL.TABLESPACE_ID = ? "+
              "AND    DL.TABLESPACE_ID = F.TS# "+
              "AND    DL.FILE_ID = F.RELFILE#");
          }
        }
        
        // Both placeholders take the tablespace number, one for each branch of the UNION ALL. This
        // includes the partial queries, whose OR list adds no placeholders.
        ps.setFetchSize(S_FETCH_SIZE);
        ps.setInt(1, m_tablespaceID);
        ps.setInt(2, m_tablespaceID);

        rs = ps.executeQuery();
        
        // The stop flag is checked after the query and then every 100 used extents. A stop leaves
        // m_bLoadExtentsDone false, so the next initExtentMap loads again.
        if(m_bStopInitExtentMap)
        {
          JDBCUtil.close(ps, rs);
          return;  // abort slurping of rs since came this far thru the stop bean call
        }

        String fileID  = null;
        String blockID = null;
        String datafileID = null;
        int localSize  = -1;
        int localTSBlockID = -1;
        SegmentData sd = null;          // temporary segment info for convenience  
        String segmentName = null;      // segment name
        StringBuffer key = new StringBuffer(10);               // helps construct key map for segment info storage
        StringBuffer propsStringBuffer = new StringBuffer(200);      // properties for node
        
        // The free-space list is reused and cleared on each load, so a reload does not duplicate
        // free-space nodes.
        if(m_freeSpaceList == null)
           m_freeSpaceList   = new ArrayList(30);
        else
           m_freeSpaceList.clear();

        while(rs.next())
        {
      
          fileID    = rs.getString(1);
      
          blockID   = rs.getString(2);
      
          datafileID  = rs.getString(3);

          // dfd is assumed present, because every extent row's file comes from this tablespace's
          // datafiles loaded in loadDatafiles.
          DatafileData dfd = (DatafileData) m_datafileHash.get(datafileID);

           String datafile = dfd.getFilename();
          localTSBlockID = rs.getInt(4);
      
          localSize = rs.getInt(5);
      
          // In a full map every extent and free extent of the file is seen, so the lowest block ID
          // becomes the file's first block. Partial maps skip this because they see only some
          // extents.
          if(!m_bPartialMap)
          {
            // keep the lowest block id seen as the first block of the datafile
            dfd.setFirstBlockID(localTSBlockID);
          }
      
          // Means this extent is free
          if("-1".equals(fileID))
          {
            propsStringBuffer.setLength(0);
            propsStringBuffer.append(m_blockIdNLS).append(": ").append(localTSBlockID);
            propsStringBuffer.append("\n").append(m_sizeBlocksNLS).append(": ").append(localSize);
            propsStringBuffer.append("\n").append(m_datafileNLS).append(": ").
            append(datafile);
            // unique file name & blkid
            sd = new SegmentData(S_FREE_SPACE_SEGMENT_NAME + datafileID + "|" + localTSBlockID);             
            sd.addExtent(new ExtentData(localSize, localTSBlockID, propsStringBuffer.toString(), datafileID));
            
            // add the free space segment to the list which is used to built the free space nodes 
            // after the datafile header nodes
            m_freeSpaceList.add(sd);
            continue;
          }
          else
          {
            // The key "file|block" must match exactly the format built in rebuildSegmentDataHash
            // from the FNO and BNO columns. Extents whose segment header is not among the current
            // rows are skipped.
            key.setLength(0);
            key.append(fileID).append("|").append(blockID);
            sd = (SegmentData) m_segmentDataHash.get(key.toString());

            if(sd != null)
            {
              // Get Segment Name based on file/block combination
               segmentName = sd.getName();
              // set datafile's use marker for partial maps
              if(m_bPartialMap)
                dfd.setUsed(true);

              propsStringBuffer.setLength(0);
              propsStringBuffer.append(m_segmentNLS).append(": ").append(segmentName);
              propsStringBuffer.append("\n").append(m_extentIdNLS).append(": ").append(rs.getInt(6));
              propsStringBuffer.append("\n").append(m_blockIdNLS).append(": ").append(localTSBlockID);
              propsStringBuffer.append("\n").append(m_sizeBlocksNLS).append(": ").append(localSize);
              propsStringBuffer.append("\n").append(m_datafileNLS).append(": ").
              append(datafile);
              // save extent node
              sd.addExtent(new ExtentData(localSize, localTSBlockID, propsStringBuffer.toString(), datafileID));    
            
              if(++extentCount%100 == 0 && m_bStopInitExtentMap)
              {
                JDBCUtil.close(ps, rs);
                return;  // abort
              }
            }
          }
        }
        
        m_bLoadExtentsDone = true;
     }
     catch(SQLException sqe)
     {    
       errHash.put("mainText", m_sqlErr + sqe.getMessage());
     }
     finally
     {
       JDBCUtil.close(ps, rs);
     }
   }

   //
   // buildmap
   //  buildMap creates the topology nodes: first one header node for each
   //  datafile (which also computes the datafile offsets), then the free space
   //  nodes, then one node per segment holding all of its extents.
   //
   private void buildMap(Hashtable errHash)
   {
     SegmentData segmentData = null;         // temporary segment info for convenience  
     int[] offsets = null;
     int[] lengths = null;
     ExtentData extent = null;
     DatafileData dfd = null;
     String[][] fileData = null;
     try
     {
       createHeaderNodes();
       
       createFreeSpaceNodes();
       
       int extentCount = 0;
       
       for (Iterator segmentIterator = m_segmentDataHash.values().iterator();
           segmentIterator.hasNext();)
       { 
         segmentData = (SegmentData)segmentIterator.next();
         
         int numExtents = segmentData.getNumExtents();
         offsets = new int[numExtents];
         lengths = new int[numExtents];
         fileData = new String[numExtents][1];
         
         ArrayList alist = segmentData.getExtents();
         
         for(int x=0; x< numExtents; x++)
         {
           extentCount++;
           extent = (ExtentData) alist.get(x);
           
           // the extents of one segment may lie in different datafiles
           dfd = (DatafileData) m_datafileHash.get(extent.getDatafileID());
           
           // Extent positions are made absolute by adding the owning datafile's offset. For this
           // reason createHeaderNodes must run before any extent node is built, since that is
           // where the offsets are computed.
           offsets[x] = dfd.getOffset() + extent.getBlockID();
           lengths[x] = extent.getSize();
           fileData[x][0] = extent.getProps();
         }
         m_ds.createNode(segmentData.getName(), numExtents, offsets, lengths, fileData);

         // The extents are dropped once the node holds them, so the extent list and the node are
         // not both in memory at once.
         segmentData.clearExtents(); 
       }
       
     }
     catch(OutOfMemoryError oute)
     {
       // since cannot build a tablespace map using all the extent nodes
       // then release all memory (clear extents of all nodes is not enough)
       // ie: some nodes may be created and the rest are not
       m_ds.clearAllData();           // clear all using nodes and nodes' datas

       m_segmentHash = null;
       m_segmentDataHash = null;

       if(!m_bPartialMap)
         m_bPartialMap = true;
       else if(m_mapMaxExtents > S_MAP_MAX_EXTENTS_REDUCED_SIZE/4)
       {
         m_mapMaxExtents -= S_MAP_MAX_EXTENTS_REDUCED_SIZE/4;
         m_currExtTip = null;
       }

       errHash.put("mainText", m_outOfMemErr);  

       return;

     }
     
     // The lookup is released after a successful build. initExtentMap rebuilds it from the table
     // rows on the next run.
     m_segmentDataHash = null;
     m_bBuildMapDone = true;
   }

   //
   // createHeaderNodes
   //
   private void createHeaderNodes()
   {
     DatafileData dfd = null;      // temornary datafile data
     int currentOffset = 0;
     int i = 0;                   // datafiles looping
     StringBuffer buff = new StringBuffer(200);
     int[] offsets = null;
     int[] lengths = null;
     String[][] fileData = null;
     String sid = null;
     
     for(i=0; i<m_datafileList.size(); i++)
     {
       sid = (String) m_datafileList.get(i);
       dfd = (DatafileData) m_datafileHash.get(sid);
       // In a partial map, a datafile with no loaded segment extents gets no header node. Its
       // blocks also take no room in the running offset.
       if(m_bPartialMap && !dfd.getUsed())
         continue;
       
       buff.setLength(0);  // empty property string away
       // The header size shown is firstBlockID - 1 blocks, because blocks from 1 up to the first
       // extent are treated as header. In a partial map firstBlockID is never collected, so only
       // the block ID and the file name are shown.
       if(!m_bPartialMap)
       {
         buff.append(m_blockIdNLS).append(": ").append("1");
         buff.append("\n").append(m_sizeBlocksNLS).append(": ").append(dfd.getFirstBlockID() - 1);
         buff.append("\n").append(m_datafileNLS).append(": ").append(dfd.getFilename());
       }
       else
       {
         buff.append(m_blockIdNLS).append(": ").append("1");
         buff.append("\n").append(m_datafileNLS).append(": ").append(dfd.getFilename());
       }
       offsets = new int[1];
       lengths = new int[1];
       fileData = new String[1][1];       
       offsets[0] = currentOffset;

       lengths[0] = S_HEADER_WIDTH;

       fileData[0][0] = buff.toString();
       sid = S_HEADER_SEGMENT_NAME + i;
       Node n = m_ds.createNode(sid, 1, offsets, lengths, fileData);
       NodeDesc nd = m_topology.getNodeDesc(n);
       nd.setAttribute(NodeAttribute.BACKGROUNDCOLOR, Color.magenta);

       // In a full map, an extent at block b of this file lands at currentOffset + S_HEADER_WIDTH
       // + (b - firstBlockID). The blocks before the first extent collapse into the header box.
       // Example: currentOffset 0, firstBlockID 9 gives an offset of 11, so block 9 is drawn at
       // position 20, right after the 20 header positions.
       if(!m_bPartialMap)
         dfd.setOffset(currentOffset + S_HEADER_WIDTH - dfd.getFirstBlockID());
       else
         dfd.setOffset(currentOffset + S_HEADER_WIDTH);  // datafile 1st blocks is included for partial maps

       // accumulate offset 
       if(!m_bPartialMap)
         currentOffset += dfd.getLastBlockID() + S_HEADER_WIDTH - dfd.getFirstBlockID() - 1;
       else
         currentOffset += dfd.getLastBlockID() + S_HEADER_WIDTH - 1;
     }
     
     // In a partial map a single black, one-position node is added at the running offset minus the
     // header width. The header's segment name continues the "Header" + index numbering with the
     // index after the last datafile.
     if (m_bPartialMap)
     {
         offsets = new int[1];
         lengths = new int[1];
         fileData = new String[1][1];
         buff.setLength(0);
         buff.append("Happy Easter from Alex, Sam and Robin!");
         offsets[0] = currentOffset-S_HEADER_WIDTH;
                                      lengths[0] = 1;
                                      fileData[0][0] = buff.toString();
         sid = S_HEADER_SEGMENT_NAME + i;
         Node n = m_ds.createNode(sid, 1, offsets, lengths, fileData);
         NodeDesc nd = m_topology.getNodeDesc(n);
         nd.setAttribute(NodeAttribute.BACKGROUNDCOLOR, Color.black);
     }
   }
   
   //
   // createFreeSpaceNodes
   //
   private void createFreeSpaceNodes()
   {
      SegmentData freeSpace = null;        
      DatafileData dfd = null;
      ExtentData extent = null;
      int[] offsets = null;
      int[] lengths = null;
      String[][] fileData = null;         

      int size = (m_freeSpaceList == null)? 0 : m_freeSpaceList.size();
      for(int i=0; i<size; i++)
      {
        freeSpace = (SegmentData) m_freeSpaceList.get(i);

        ArrayList alist = freeSpace.getExtents();
        
        extent = (ExtentData) alist.get(0) ;
        
        // free space nodes only have one extent
        dfd = (DatafileData) m_datafileHash.get(extent.getDatafileID());

        // dont bother creating node if in partial mode and nothing is on a file
        if(m_bPartialMap && !dfd.getUsed())
          continue;

        offsets = new int[1];
        lengths = new int[1];
        fileData = new String[1][1];        

        // add datafile header and block id  to free space's first extent's block id 
        // as this represents the absolute block ID in the entire tablespace
        offsets[0] = extent.getBlockID() + dfd.getOffset();
        lengths[0] = extent.getSize();
        fileData[0][0] = extent.getProps();
        Node n = m_ds.createNode(freeSpace.getName(), 1, offsets, lengths, fileData);
        NodeDesc nd = m_topology.getNodeDesc(n);
        nd.setAttribute(NodeAttribute.BACKGROUNDCOLOR, Color.green);
      }
   }
    

   //
   // recreateExtentMap
   // makes sure that the previous seleced segment info is still shown in tablespace map
   // highlights that extent
   //
   public void recreateExtentMap(Hashtable errHash)
   { 
    // if in partial maps mode then do nothing to bother maps
    if(!m_bPartialMap)
    {
          rebuildSegmentHash();
          if(getRowCount() > 0)
          {
             setStartIndex(1);
             highlightExtents(0);
          }
          else if(m_prevSelNode != null)
          {
             m_prevSelNode.setAttribute("Highlighted", Boolean.FALSE);
             m_prevSelNode = null;
             m_topology.redrawNoLayout();
             m_topology.paint(m_image.createGraphics());
          }
     }
  }
    
  private void rebuildSegmentHash()
  {
     int rowCount = getRowCount();
     
     if (m_segmentHash == null)
     {
        m_segmentHash = new HashMap(rowCount);
     }
     else
     {
        m_segmentHash.clear();
     }
     
     String segmentName = null;
     
     for(int row = 0; row < rowCount; row++)
     {
        segmentName = (String)getDataAt(row, S_NAME_COL_IDX);
        m_segmentHash.put(segmentName, new Integer(row));
     }
     
  }

  private void rebuildSegmentDataHash()
  {
     int rowCount = getRowCount();
     
     if (m_segmentDataHash == null)
     {
        m_segmentDataHash = new HashMap(rowCount);
     }
     else
     {
        m_segmentDataHash.clear();
     }
     
     StringBuffer key = new StringBuffer(25);
     String segmentName = null;
     
     for(int row = 0; row < rowCount; row++)
     {
        segmentName = (String)getDataAt(row, S_NAME_COL_IDX);
        key.setLength(0);
      key.append((String)getDataAt(row, S_FNO_COL_IDX)).append("|").append((String)getDataAt(row, S_BNO_COL_IDX));
        m_segmentDataHash.put(key.toString(), new SegmentData(segmentName));
     }
     
  }
  
  // called by loadExtents to create a sql query which partially
  // populates the map based on the current segment list (not all segments)
  private String getPartialMapDictSQL()
  { 
     // Segments are chosen by their header file and block, one OR term per current table row, so
     // only the rows visible after filtering are mapped. The values are inserted as text from the
     // FNO and BNO columns, not bound.
     StringBuffer sql = new StringBuffer(
              "SELECT E.SEGFILE#, E.SEGBLOCK#, F.FILE# FNO, E.BLOCK# BNO, E.LENGTH, E.EXT# "+
              "FROM   SYS.UET$ E, SYS.FILE$ F "+
              "WHERE E.TS# = :1 "+
              "AND   E.TS# = F.TS# "+
              "AND   E.FILE# = F.RELFILE# "+
              "AND ( ");     

      int size = getRowCount(); 
      for(int i=0; i<size; i++)
      {
          if(i > 0)
         sql.append(" OR "); 
          sql.append("(E.SEGFILE#=").append((String)getDataAt(i, S_FNO_COL_IDX));
          sql.append(" AND E.SEGBLOCK#=").append((String)getDataAt(i, S_BNO_COL_IDX));
          sql.append(")");
      }
      
      sql.append(") UNION ALL "+
              "SELECT -1, -1, F.FILE# FNO, E.BLOCK# BNO, E.LENGTH, -1 "+
              "FROM   SYS.FET$ E, SYS.FILE$ F "+
              "WHERE  E.TS# = :1 "+
              "AND    E.TS# = F.TS# "+
              "AND    E.FILE# = F.RELFILE#");
     
      return sql.toString();
  }
  
  // called by loadExtents to create a sql query which partially
  // populates the map based on the current segment list (not all segments)
  private String getPartialMapLocalSQL()
  { 
     // load locally managed segments and freespace
     StringBuffer sql = new StringBuffer(
              "SELECT DL.SEGMENT_FILEID, DL.SEGMENT_BLOCK, F.FILE# FNO, "+
              "DL.BLOCK BNO, DL.LENGTH, DL.EXTENT_ID "+
              "FROM   SYS.DBA_LMT_USED_EXTENTS DL, SYS.FILE$ F "+
              "WHERE  DL.TABLESPACE_ID = ? "+
              "AND    DL.TABLESPACE_ID = F.TS# "+
              "AND    DL.FILEID = F.RELFILE# "+
              "AND ( ");  
      // This is the same selection as the dictionary variant, over the locally managed used-extent
      // view; free space is always included in full.
      int size = getRowCount(); 
      for(int i=0; i<size; i++)
      {
          if(i > 0)
         sql.append(" OR "); 
          sql.append("(DL.SEGMENT_FILEID=").append((String)getDataAt(i, S_FNO_COL_IDX));
          sql.append(" AND DL.SEGMENT_BLOCK=").append((String)getDataAt(i, S_BNO_COL_IDX));
          sql.append(")");
      }
      
      sql.append(") UNION ALL "+
              "SELECT -1, -1, F.FILE# FNO, DL.BLOCK_ID BNO, DL.BLOCKS, -1 "+
              "FROM   SYS.DBA_LMT_FREE_SPACE DL, SYS.FILE$ F  "+
              "WHERE  DL.TABLESPACE_ID = ? "+
              "AND    DL.TABLESPACE_ID = F.TS# "+
              "AND    DL.FILE_ID = F.RELFILE#");
              
      return sql.toString();
  }
  
  /*-----------------------------------------------------------------------
    // data source related methods
    //
    // init page data table columns
    //-----------------------------------------------------------------------*/


   // intercept selectvalues - to send them to data source
   public Object selectValue(RenderingContext rc, Object simple) 
   {
      // Values the base data source resolves are used as they are; only unresolved keys are mapped
      // here.
      Object value = super.selectValue(rc, simple);

      if(value == null)
      {
         if(simple.equals("name"))
         {
            value = getDataAt(m_rowIndex, S_NAME_COL_IDX);
         }
         else if(simple.equals("type"))
         {
            value = getDataAt(m_rowIndex, S_TYPE_COL_IDX);
         }
         else if(simple.equals("size"))
         {
            value = getFormatDataAt(m_rowIndex, S_SIZE_COL_IDX);
         }
         else if(simple.equals("extents"))
         {
            value = getFormatDataAt(m_rowIndex, S_EXTENTS_COL_IDX);
         }
         else if(simple.equals("extClick"))
         {   
            // get ond click event for extent 
          value = "submitForm('tsSegments',1,{event:'showext"+m_rowIndex+"'});return false;";
         }
         else if(simple.equals("maxext"))
         {
            value = getFormatDataAt(m_rowIndex, S_MAXEXT_COL_IDX);
         }
         else if(simple.equals("nextext"))
         {
            value = getFormatDataAt(m_rowIndex, S_NEXTEXT_COL_IDX);
         }
         else if(simple.equals("pctincr"))
         {
            value = getFormatDataAt(m_rowIndex, S_PCTINCR_COL_IDX);
         }
         else if(simple.equals("sortNameCol"))
         {
            value = getColumnSortingStatusString(S_NAME_COL_IDX);
         }
         else if(simple.equals("sortTypeCol"))
         {
            value = getColumnSortingStatusString(S_TYPE_COL_IDX);
         }
         else if(simple.equals("sortSizeCol"))
         {
            value = getColumnSortingStatusString(S_SIZE_COL_IDX);
         }
         else if(simple.equals("sortExtentsCol"))
         {
            value = getColumnSortingStatusString(S_EXTENTS_COL_IDX);
         }
         else if(simple.equals("sortMaxextCol"))
         {
            value = getColumnSortingStatusString(S_MAXEXT_COL_IDX);
         }
         else if(simple.equals("sortNextextCol"))
         {
            value = getColumnSortingStatusString(S_NEXTEXT_COL_IDX);
			}
         else if(simple.equals("sortPctincrCol"))
         {
            value = getColumnSortingStatusString(S_PCTINCR_COL_IDX);
         }
         else if(simple.equals("showHLExtCol"))
         {
            value = Boolean.valueOf(isColumnRendered(S_HLEXT_COL_IDX)); // show/hide highlight extent column
         }
         else if(simple.equals("showMaxextCol"))
         {
            value = Boolean.valueOf(isColumnRendered(S_MAXEXT_COL_IDX)); // show/hide max extent column
         }
         else if(simple.equals("showNextextCol"))
         {
            value = Boolean.valueOf(isColumnRendered(S_NEXTEXT_COL_IDX)); // show/hide next extent column
			}
         else if(simple.equals("showPctincrCol"))
         {
            value = Boolean.valueOf(isColumnRendered(S_PCTINCR_COL_IDX));  // show/hide pct incr extent column
         }
         else if(simple.equals("pageHeader"))
         {
            value = m_header;
         }
         else if(simple.equals("currExtTip"))
         {
            value = getExtentsMsg();
         }
         else if(simple.equals("pageDestination"))
         {
            value = m_destination;
         }
         else if(simple.equals("graphURL"))
         {
            value = getGraphURL();  
         }
         else if(simple.equals("sizeMB"))
         {
            value = m_sizeMB;  
         }
         else if(simple.equals("usedMB"))
         {
            value = m_usedMB;  
         }
         else if(simple.equals("usedPct"))
         {
            value = m_usedPct;
         }
         else if(simple.equals("blocksizeKB"))
         {
            value = m_blocksizeKB;
         }
         else if(simple.equals("9iOrHigher"))
         {
            // to allow filtering for 9i dbs
            value =  Boolean.valueOf(m_bIs9iOrHigher);
         }
         else if(simple.equals("extMgmt"))
         {
            value = m_extMgmt;
         }
         else if(simple.equals("segMgmt"))
         {
            value = m_segMgmt;
       }
       else if(simple.equals("autoExt"))
         {
            value = m_autoExt;
         }
       else if(simple.equals("totalExt"))
       {
         value = new Long(m_numTotalUsedExtents);
       }
       else if(simple.equals("currExt"))
       {
         value = new Long(m_numCurrentUsedExtents);
       }
         else if(simple.equals("hlClick"))
         {   
            // get on click event for highlight extent column
          value = "sa();submitForm('tsSegments',1,{event:'hlseg"+m_rowIndex+"'});return false;";
         }
         else if(simple.equals("hlImage"))
         {   
            // get image event for highlight extent column
            // selected icon tells which is the currently selected image
           value = (m_rowIndex==m_selectedIndex)?m_selectedIcon:m_notSelectedIcon;
         }
         else if(simple.equals("showExtentMap"))
         {
            value = Boolean.valueOf(m_bShowExtentMap); // refects wether extent map is shown
         }
         else if(simple.equals("haveExtents"))
         {   
            value = Boolean.valueOf(getRowCount() > 0); // see if can allow highlighting
         }
        else if(simple.equals("partialMap"))
        {   
          value = Boolean.valueOf(m_bPartialMap);
        }
        else if(simple.equals("zoomLevel"))
        {   
          value = new Integer(m_zoomLevel);
        }
        else if(simple.equals("nameFilter"))
        {
          value = m_segmentNameFilter;
        }
       else if(simple.equals("typeFilterOptions"))
       {
         value = m_typeOptions;
       }
        else if(simple.equals("typeFilter"))
        {
          value = m_segmentTypeFilter;
        }
        else if(simple.equals("sizeFilter"))
        {
          // A zero filter is shown as an empty field rather than 0.
          value = (m_segmentSizeFilter > 0) ? (Object)new Long(m_segmentSizeFilter) : "";
        }
        else if(simple.equals("extentsFilter"))
        {
          value = (m_segmentExtentsFilter > 0) ? (Object)new Long(m_segmentExtentsFilter) : "";
        }
       else if(simple.equals("renderMode"))
       {
         value = (m_bShowExtentMap)? "none" : "self";
       }
       else if(simple.equals("magentaBox"))
       {
         value = m_magentaBoxIcon;
       }
       else if(simple.equals("cyanBox"))
       {
         value = m_cyanBoxIcon;
       }
       else if(simple.equals("yellowBox"))
       {
         value = m_yellowBoxIcon;
       }
       else if(simple.equals("greenBox"))
       {
         value = m_greenBoxIcon;
       }
       else if(simple.equals("blackBox"))
       {
         value = m_blackBoxIcon;
       }
      }

      return(value);
   }

   // set filter
   public void filterSegments(EMConnection conn, Hashtable errHash, String nameFilter, 
                              String typeFilter, String sizeFilter, String extentsFilter)
   {   
     boolean bNoWildcard = true;  // false if the name filter contains a % wildcard
     String nameFilterWithoutWildcards = null;
    
     if(nameFilter == null)
       m_segmentNameFilter = null;
     else
     {
       // A name inside a pair of double quotes keeps its case, and only the text between the
       // quotes is matched. Otherwise the filter is upper-cased. Example: "Emp" matches Emp; emp
       // becomes EMP.
       int start = nameFilter.indexOf("\"");
       int end   = 0;
       
       if(start >= 0 && (end = nameFilter.lastIndexOf("\"")) > start)
       {
         // not case sensitive if surrounded by quotes
         m_segmentNameFilter = nameFilter;
         nameFilterWithoutWildcards = nameFilter.substring(start+1,end);
       }
       else
       {
         m_segmentNameFilter = nameFilter.toUpperCase();
         nameFilterWithoutWildcards = m_segmentNameFilter;
       }
       
       // A % anywhere in the name filter sends filtering to SQL LIKE. Without one, the filters are
       // applied in memory as a plain substring match.
       if(nameFilter.indexOf("%") >= 0)
         bNoWildcard = false; // we have a wildcard in this filter
     }
       
     m_segmentTypeFilter = typeFilter;

     // Empty means no filter. Non-numeric text makes Long.valueOf throw a NumberFormatException.
     // The size is in KB, matching the size column.
     m_segmentSizeFilter    = (sizeFilter    == null || sizeFilter.length()    == 0)? 0 : Long.valueOf(sizeFilter).longValue();
     m_segmentExtentsFilter = (extentsFilter == null || extentsFilter.length() == 0)? 0 : Long.valueOf(extentsFilter).longValue();
     
     // get name of previously selected segment (if any) to highlight it again
     String selectedSegmentName = null;
     if (getRowCount() > 0 && m_selectedIndex >=0)
       selectedSegmentName = (String)getDataAt(m_selectedIndex, S_NAME_COL_IDX);

     // check whether all filters are cleared
     boolean bAllFiltersClear = true;
     if(nameFilterWithoutWildcards != null ||
         (m_segmentTypeFilter != null && !"ALL".equals(m_segmentTypeFilter)) || 
         m_segmentSizeFilter > 0 || 
         m_segmentExtentsFilter > 0)
         bAllFiltersClear = false;
     
     if(!bAllFiltersClear)
     {
       // The unfiltered rows are kept on the first filtering. Later in-memory filters start again
       // from that copy, so filters do not add up.
       if(m_allSegments == null)
         // save all segments
         m_allSegments = new ArrayList(m_rows);  
       else if(bNoWildcard)
       {
         // Make temp copy so can modify manually
         m_rows = new ArrayList(m_allSegments);
         setRowCountInteger(m_rows.size());
       }
    
       // Use wildcards in SQL or not?
       // if true then manually apply all filters to memory copy
       if(bNoWildcard)   
       {
         int rowCount = getRowCount();
         String segName = null;
      
         m_numCurrentUsedExtents = 0;
         
         // iterate bottom up since size of table will change with removal
         for(int i=rowCount-1; i>=0; i--)
         {
           segName = (String)getDataAt(i, S_NAME_COL_IDX);
           
           if(nameFilterWithoutWildcards != null && segName.indexOf(nameFilterWithoutWildcards) < 0)
           {
             removeRow(i);
             continue;
           }
           
           if(m_segmentTypeFilter != null && !"ALL".equals(m_segmentTypeFilter) && !((String)getDataAt(i, S_TYPE_COL_IDX)).equals(m_segmentTypeFilter))
           {
             removeRow(i);
             continue;
           }
           
           if(m_segmentSizeFilter > 0 && ((Long)getDataAt(i, S_SIZE_COL_IDX)).longValue() < m_segmentSizeFilter)
           {
             removeRow(i);
             continue;
           }
           
           if(m_segmentExtentsFilter > 0 && ((Long)getDataAt(i, S_EXTENTS_COL_IDX)).longValue() < m_segmentExtentsFilter)
           {
             removeRow(i);
             continue;
           }
           
           // Only rows that pass every filter count toward the current extents, which
           // isTooManyExtents compares with the map limit.
           m_numCurrentUsedExtents += ((Long)getDataAt(i, S_EXTENTS_COL_IDX)).longValue();
         }
       }
       else  // must use wildcard hence use sql query
       {
         reInitSegments(conn, nameFilterWithoutWildcards, errHash);
         if (errHash.size() > 0)
            return;  // sql error trying to get filtered results
       }
    
       // turn off extent and cache max extents for selected segment
       if(m_bPartialMap)
       {
         setShowExtentMap(false);
         m_bExtentMapInited = false;
       }
    
       // sort table it initialy loaded sorted on size, user can always resort
       if(getRowCount() > 0)
       {
       
          saveSortingInfo();
          super.sort(m_prevSortCol, m_bPrevSortAsc);
       
          if(m_bShowExtentMap)
          {
          
             rebuildSegmentHash();
          
             // highlight next segment
             if(selectedSegmentName != null)
             {
               adjustSelectedIndex(selectedSegmentName);
               
               // no previous highlighted segment, so give it any value
               if(m_selectedIndex < 0)
                 setStartIndex(1);
             }
             else
               setStartIndex(1);
             
             // dont need to adjust index in highlightExtents as adjustSelectedIndex() took care of it
             highlightExtents(m_selectedIndex);   
    
          }      
          else
             setStartIndex(1);
       }
       else if(m_bShowExtentMap)
       {
          // no data means we have to reset extent map 
          // rebuild the segment hash (since its empty)
       
          rebuildSegmentHash();
       
          // get rid of previously highlighted node since now empty map
          // if there was a prev. highlighted node
          if(m_prevSelNode != null)
          {
             m_prevSelNode.setAttribute("Highlighted", Boolean.FALSE);
             m_prevSelNode = null;
             m_topology.redrawNoLayout();
             m_topology.paint(m_image.createGraphics());
          }
       }
    }
    else // all filters cleared so restore the unfiltered segment list
    {
      m_numCurrentUsedExtents = m_numTotalUsedExtents;
      if(m_bPartialMap)
      {
        setShowExtentMap(false);
        m_bExtentMapInited = false;
      }

      if(m_allSegments != null)
      {   
        m_rows = m_allSegments;
        setRowCountInteger(m_rows.size());
       
        saveSortingInfo();
        super.sort(m_prevSortCol, m_bPrevSortAsc);
        
         // highlight next extent
        if(m_bShowExtentMap)
        {
           rebuildSegmentHash();      
           if(selectedSegmentName != null)
             adjustSelectedIndex(selectedSegmentName);
        }
      }
   }
 }
   
   // reload the segments table applying the filters in the query
   private void reInitSegments(EMConnection conn, String nameFilter, Hashtable errHash)
   {
      ResultSet rs = null;
      PreparedStatement ps = null;
   
      try
      {
         int count = -1;

         if(m_bIsDict)
         {
            ps = conn.prepareStatement(
              "SELECT DECODE(partition_name, "+
              "              NULL, "+
              "              owner || '.' || segment_name, "+
              "              owner || '.' || segment_name || '.' || partition_name), "+
              "       segment_type, "+
              "       bytes/1024, "+
              "       extents, "+
              "       relative_fno, "+
              "       header_block, "+
              "       max_extents, "+
              "       NVL(next_extent, 0)/1024, "+
              "       NVL(pct_increase,0) "+
              "FROM   sys.dba_segments "+
              "WHERE  tablespace_name = :1 "+
              "AND    DECODE(partition_name, "+
              "              NULL, "+
              "              owner || '.' || segment_name, "+
              "              owner || '.' || segment_name || '.' || partition_name) LIKE :2 "+
         "AND segment_type LIKE :3 "+
         "AND bytes/1024 >= :4 "+ // size in kb
         "AND extents >= :5");
         }
         else
         {
            ps = conn.prepareStatement(
         "SELECT DECODE(partition_name, "+
         "              NULL, "+
         "              owner || '.' || segment_name, "+
         "              owner || '.' || segment_name || '.' || partition_name), "+
         "       segment_type, "+
         "       bytes/1024, "+
         "       extents, "+
              "       relative_fno, "+
              "       header_block "+
         "FROM  sys.dba_segments "+
         "WHERE tablespace_name = :1 "+
         "AND    DECODE(partition_name, "+
              "              NULL, "+
              "              owner || '.' || segment_name, "+
              "              owner || '.' || segment_name || '.' || partition_name) LIKE :2 "+
         "AND segment_type LIKE :3 "+
         "AND bytes/1024 >= :4 "+ // size in kb
         "AND extents >= :5");
         }

         ps.setFetchSize(S_FETCH_SIZE);
         ps.setString(1, m_tablespace);
         
         // The wildcard filter is wrapped in % on both sides, so it matches anywhere in the
         // segment name.
         ps.setString(2, "%" + nameFilter + "%");

        if (m_segmentTypeFilter != null && !"ALL".equals(m_segmentTypeFilter))
          ps.setString(3, m_segmentTypeFilter);
       else
         ps.setString(3, "%");
       
        ps.setLong(4, m_segmentSizeFilter);  // size in kb
        ps.setLong(5, m_segmentExtentsFilter);
         rs = ps.executeQuery();
         
         removeAllRows();  // remove old info
         setRowCountInteger(0);  // set proper count
      m_numCurrentUsedExtents = 0;

      long extents = 0;

         while(rs.next())
         {
            // increment count/row here 
            // -1 for 0 based routines
            count++;
               
            addRows(1);  // add a new row  

            // get segment name
            setDataAt(count, S_NAME_COL_IDX, rs.getString(1));

            // get segment type
            setDataAt(count, S_TYPE_COL_IDX, rs.getString(2));

            // get segment size
            setDataAt(count, S_SIZE_COL_IDX, new Long(rs.getLong(3)));

            // get number of extents
         extents = rs.getLong(4);
      
         m_numCurrentUsedExtents += extents;
            setDataAt(count, S_EXTENTS_COL_IDX, new Long(extents));

            setDataAt(count, S_FNO_COL_IDX, rs.getString(5));
            setDataAt(count, S_BNO_COL_IDX, rs.getString(6));

            if(m_bIsDict)
            {
              setDataAt(count, S_MAXEXT_COL_IDX, new Long(rs.getLong(7)));
              setDataAt(count, S_NEXTEXT_COL_IDX, new Long(rs.getLong(8)));
              setDataAt(count, S_PCTINCR_COL_IDX, new Long(rs.getLong(9)));
            }
         }
      }
      catch(SQLException sqe)
      {    
        errHash.put("mainText", m_sqlErr + sqe.getMessage());
      }
      finally
      {
         JDBCUtil.close(ps, rs);
      }
   }

   // sorting status: 2 = sorted ascending, 3 = sorted descending
   private void saveSortingInfo()
   {
      // get sorting status of all columns 
      if (getColumnSortingStatus(S_NAME_COL_IDX) == 2)
      {
         m_prevSortCol = S_NAME_COL_IDX;
         m_bPrevSortAsc = true;
      }
      else if (getColumnSortingStatus(S_NAME_COL_IDX) == 3)
      {
         m_prevSortCol = S_NAME_COL_IDX;
         m_bPrevSortAsc = false;
      }
      else if (getColumnSortingStatus(S_TYPE_COL_IDX) == 2)
      {
         m_prevSortCol = S_TYPE_COL_IDX;
         m_bPrevSortAsc = true;
      }
      else if (getColumnSortingStatus(S_TYPE_COL_IDX) == 3)
      {
         m_prevSortCol = S_TYPE_COL_IDX;
         m_bPrevSortAsc = false;
      }
      else if (getColumnSortingStatus(S_SIZE_COL_IDX) == 2)
      {
         m_prevSortCol = S_SIZE_COL_IDX;
         m_bPrevSortAsc = true;
      }
      else if (getColumnSortingStatus(S_SIZE_COL_IDX) == 3)
      {
         m_prevSortCol = S_SIZE_COL_IDX;
         m_bPrevSortAsc = false;
      }
      else if (getColumnSortingStatus(S_EXTENTS_COL_IDX) == 2)
      {
         m_prevSortCol = S_EXTENTS_COL_IDX;
         m_bPrevSortAsc = true;
      }
      else if (getColumnSortingStatus(S_EXTENTS_COL_IDX) == 3)
      {
         m_prevSortCol = S_EXTENTS_COL_IDX;
         m_bPrevSortAsc = false;
      }
      else if (getColumnSortingStatus(S_MAXEXT_COL_IDX) == 2)
      {
         m_prevSortCol = S_MAXEXT_COL_IDX;
         m_bPrevSortAsc = true;
      }
      else if (getColumnSortingStatus(S_MAXEXT_COL_IDX) == 3)
      {
         m_prevSortCol = S_MAXEXT_COL_IDX;
         m_bPrevSortAsc = false;
      }
      else if (getColumnSortingStatus(S_NEXTEXT_COL_IDX) == 2)
      {
         m_prevSortCol = S_NEXTEXT_COL_IDX;
         m_bPrevSortAsc = true;
      }
      else if (getColumnSortingStatus(S_NEXTEXT_COL_IDX) == 3)
      {
         m_prevSortCol = S_NEXTEXT_COL_IDX;
         m_bPrevSortAsc = false;
      }
      else if (getColumnSortingStatus(S_PCTINCR_COL_IDX) == 2)
      {
         m_prevSortCol = S_PCTINCR_COL_IDX;
         m_bPrevSortAsc = true;
      }
      else if (getColumnSortingStatus(S_PCTINCR_COL_IDX) == 3)
      {
         m_prevSortCol = S_PCTINCR_COL_IDX;
         m_bPrevSortAsc = false;
      }
      else 
      {
         // column is not sorted, init to default  
         m_prevSortCol = S_NAME_COL_IDX;
         m_bPrevSortAsc = true;
      }
   }
           
   //
   /* this method is called by jsp initially and then once for every user generated event*/
   //         
   public void setStartIndex(int row)
   {
      // row is 1-based, so the row being highlighted is row-1.
      super.setStartIndex(row);
      // highlight extent chosen via nextbutton event
    if(m_bShowExtentMap)
                highlightExtents(row-1);
   }
   
   // catch sort tied explicitly to setstartindex
    public void sort(int dataSourceCol, boolean asc)
   {
   
      if(getRowCount() > 0)
      {
         // get name of previously selected segment (if any) to highlight it again
         String selectedSegmentName = null;
         // The selected segment's name is read before sorting so its new row can be found
         // afterwards by name.
         if (m_selectedIndex >=0)
            selectedSegmentName = (String)getDataAt(m_selectedIndex, S_NAME_COL_IDX);

      super.sort(dataSourceCol, asc);
   
      if(m_bShowExtentMap)
      {
             // rebuild the segment index after the sort
             rebuildSegmentHash();
          
             // highlight next segment
             if(selectedSegmentName != null)
                adjustSelectedIndex(selectedSegmentName);
      }
      else setStartIndex(1);
      }
   }
   
   /**
    * set stop flag for extent map initiation
    */
    void setStopInitExtentMap(boolean stop)
    {
      m_bStopInitExtentMap = stop;
    }

   /**
    * set stop flag for segments table initiation
    */
    void setStopInitSegments(boolean stop)
    {
      m_bStopInitSegments = stop;
    }

   
  /*-----------------------------------------------------------------------
    // topology related methods
    //-----------------------------------------------------------------------*/
   
  /**
    * getGraphURL: get graph URL to be shown for this bean. 
    */
   public String getGraphURL()
   {
      return( m_graphURL + getGraphImageMapCodes());
   }

  /**
     * getGraphImage: called jsp-rendering engine to image bean which interally
     * gets image for this object.
     * @return BufferedImage which is the image
     */
   public BufferedImage getGraphImage()
   {
        // The image is built lazily and cached; changeZoom clears it to force a repaint.
        if (m_image == null)
        {
          m_image = new BufferedImage(S_TOPOLOGY_WIDTH, m_topologyHeight, 
                                  BufferedImage.TYPE_BYTE_INDEXED);
           m_topology.paint(m_image.createGraphics());
        }

        return m_image;
  }

  /*
   * nodeClickedOn: called from jsp page during a segment  select
   * updates various structures to keep the table and the topology in sync.
   */
  public void nodeClickedOn(String segmentName, Hashtable errHash)
  {
    if (segmentName == null)
      return;
    
    TSDataSource.DataSourceUtil dsu = (TSDataSource.DataSourceUtil)m_ds.getDataSourceUtil();
    Node node = dsu.getNodeBySegmentName(segmentName);

    if (node != null && node != m_prevSelNode)
    {
       // remove highlighting on topology
       if (m_prevSelNode != null)
         m_prevSelNode.setAttribute("Highlighted", Boolean.FALSE);
       
       // hightlight node on topology
       node.setAttribute("Highlighted", Boolean.TRUE);

       // repaint graphic
       m_prevSelNode = node;
       m_topology.redrawNoLayout();
       m_topology.paint(m_image.createGraphics());
       
       // set corresponding index backed on selected segment
       adjustSelectedIndex(segmentName);
       
       // selectedIndex < 0 means the segment isnt shown cuz maybe sorting or filtering was applied.
       // so not a total error? but we make user aware anyhoo.
       if (m_selectedIndex < 0 && !segmentName.startsWith(S_HEADER_SEGMENT_NAME) && !segmentName.startsWith(S_FREE_SPACE_SEGMENT_NAME))
          errHash.put("mainText", m_noSegmentMatchErr);
    }
  }

   /**
    * changeZoom: called by jsp page to set the zoom factor on the topology
    */
   public void changeZoom(int zoomFactor, Hashtable errHash)
   {
      m_zoomLevel = zoomFactor;
  // Each level is a quarter of full size: level 1 is 0.25 and level 4 is 1.0.
  m_topology.getTopologyDesc().setZoomFactor(zoomFactor * 0.25);  // 0.25 per zoom level

      try
      {
        resizeTSMap();
      }
      catch(OutOfMemoryError oute)
    {
         // since cannot build a tablespace map using all the extent nodes
         // then release all memory (clear extents of all nodes is not enough)
         // ie: some nodes may be created and the rest are not
         m_ds.clearAllData();           // clear all using nodes and nodes' datas

         errHash.put("mainText", m_outOfMemErr);  

      if(!m_bPartialMap)
        m_bPartialMap = true;
      else if(m_mapMaxExtents > S_MAP_MAX_EXTENTS_REDUCED_SIZE/4)
      {
        m_mapMaxExtents -= S_MAP_MAX_EXTENTS_REDUCED_SIZE/4;
        m_currExtTip = null;
      } 
     }

     // Clearing these forces getGraphImage and getGraphImageMapCodes to rebuild at the new size on
     // the next request.
     m_image = null;
     m_imageMapCodes = null;
   }

   /*
   * getGraphImageMapCodes: asks the topology for the HTML image map code
   * of the extent map image; the result is cached until the zoom changes.
   */
  private String getGraphImageMapCodes()
  {
    if (m_imageMapCodes != null)
      return m_imageMapCodes;

    try
    {
     m_imageMapCodes = m_topology.getImageMapCode("nodeMap");
    }
    catch(OutOfMemoryError oute)
    {
         // Running out of memory while the image map is generated is handled like a failed build.
         // All node data is dropped and the cached image discarded, and the limit is tightened for
         // the next try. m_imageMapCodes stays null, which is how initExtentMap detects the
         // failure.
         m_ds.clearAllData();           // clear all using nodes and nodes' datas
      m_image = null;

     if(!m_bPartialMap)
       m_bPartialMap = true;
     else if(m_mapMaxExtents > S_MAP_MAX_EXTENTS_REDUCED_SIZE/4)
     {
       m_mapMaxExtents -= S_MAP_MAX_EXTENTS_REDUCED_SIZE/4;
       m_currExtTip = null;
     }  
    } 

    return m_imageMapCodes;
  }

  /**
   *  called by jsp page to highlight extent on graph.
   */
  public void highlightExtents(int rowIndex)
  {  
     m_selectedIndex = rowIndex;
     String segmentName = (String)getDataAt(rowIndex, S_NAME_COL_IDX);
     TSDataSource.DataSourceUtil dsu = (TSDataSource.DataSourceUtil)m_ds.getDataSourceUtil();
     Node node = dsu.getNodeBySegmentName(segmentName);

     if (node != null && node != m_prevSelNode)
     {
         // remove highlighting on topology
         if (m_prevSelNode != null)
            m_prevSelNode.setAttribute("Highlighted", Boolean.FALSE);

         // hightlight node on topology
         node.setAttribute("Highlighted", Boolean.TRUE);

         m_prevSelNode = node;
         m_topology.redrawNoLayout();
         m_topology.paint(m_image.createGraphics());
     }
  }
  
  private void adjustSelectedIndex(String segmentName)
  {  
    Integer index = (Integer)m_segmentHash.get(segmentName);
     
     if(index != null)
     {  
           // Example with blockSize 10: row 23 gives startIndex 20. The superclass is then given
           // 21, because its start index is 1-based. The superclass is called directly so that the
           // override does not highlight again.
           int multithreadsafeRowIndex = index.intValue();
               
           int blockSize = getBlockSize();

           // the index of the currently selected row so we can highlight row
           // to display with image icon, the image icon comes from the actual
           // position of the selected segment's index.
           m_selectedIndex = multithreadsafeRowIndex;
           int startIndex = (multithreadsafeRowIndex/blockSize)*blockSize;
               
           //  move start to the page containing the selected row
           super.setStartIndex(startIndex + 1);
     }
     else
     {
        // -1 means the segment is not in the current, possibly filtered, table.
        m_selectedIndex = -1;
     }
  }
  

   // ==========
   // initTSMap
   // ==========
    private void initTSMap() 
   {  
      m_ds = new TSDataSource();
      m_topology = new TSTopologyWithControls(m_ds);
    
      //following sane defaults valid for all topology models
      TopologyDesc td = m_topology.getTopologyDesc();

      //default color scheme
      NodeDesc nd = td.getDefaultNodeDesc();
      nd.setAttribute(NodeAttribute.BACKGROUNDCOLOR, Color.cyan);
      nd.setAttribute(NodeAttribute.HIGHLIGHTCOLOR, Color.yellow);
      td.setLayoutManager(new TSLayout(td));
      ((TSLayout.TSLayoutDesc)td.getLayoutManager().getLayoutDesc()).setBoxWidth(2);

      // Interaction properties must be set on the default node description before nodes are
      // created so that every node inherits them.
      setImageMapProps();
      
      // graph image for map
      m_graphURL = "<img src=\"" + m_topologyGraphURLRoot + "?graphid=1\" usemap=\"#nodeMap\" alt=\"" + 
             m_image_alt + "\" border=\"0\">";

   }
   
   /*
   * resizeTSMap: lays out the topology at the map width and sets the
   * image height to the height of the laid out nodes.
   */
  private void resizeTSMap()
  {
     // reset image size to start off resize
     m_topology.getTopologyDesc().setImageSize(S_TOPOLOGY_WIDTH, 1);
    
     // The layout must run at a 1-pixel height first so that its bounding rectangle can be
     // measured.
     m_topology.redraw();  // need to have the layout manager withs its preferred size
    
     // reset image height to compute preferred size with Layout bean fudge factors
     m_topologyHeight =  (int)m_topology.getLastLayoutNodeContainer().getBoundingRect().height + 30;
    
    // set new topol image size = preferred size
    m_topology.getTopologyDesc().setImageSize(S_TOPOLOGY_WIDTH, m_topologyHeight);    
  }


   /*
   * setImageMapProps: sets the click, alt and href properties used for the
   * nodes in the HTML image map.
   */
  private void setImageMapProps()
  {   
     InteractionProperties props = new InteractionProperties();
     // The $...$ tokens are filled in per node by the topology, so a click submits the segment
     // name behind a "ts" event prefix.
     props.onClick = "sa();submitForm('tsSegments',1,{'event':'ts$ATTR_SEGMENTNAME$'});return false;";
     props.alt = "$LN_ARR_ATTR_0$";
     props.hRef = "#";
     m_topology.setInteractionProperties(m_topology.getTopologyDesc().getDefaultNodeDesc(), props);

  }

   private class DatafileData
   {
      int m_firstBlockID = -1;
      int m_lastBlockID = -1;
      String m_filename = null;
      int m_offset = 0;
      boolean m_used = false;

      public DatafileData(String filename)
      {
         m_filename = filename;
      }

      public int getFirstBlockID()
      {
         return m_firstBlockID;
      }

      /**
       * This keeps the smallest block ID seen; -1 means none has been seen yet.
       */
      public void setFirstBlockID(int firstBlockID)
      {
         if(m_firstBlockID < 0)
            m_firstBlockID = firstBlockID;
         else if(firstBlockID < m_firstBlockID)
            m_firstBlockID = firstBlockID;
      }

      public int getLastBlockID()
      {
         return m_lastBlockID;
      }

      public void setLastBlockID(int lastBlockID)
      {
         // This holds the datafile's block count from dba_data_files. The layout uses it as the
         // last block ID.
         m_lastBlockID = lastBlockID;  // number of blocks in the datafile
      }

      public String getFilename()
      {
         return m_filename;
      }

      public int getOffset()
      {
         return m_offset;
      }

      public void  setOffset(int offset)
      {
         m_offset = offset;
      }

      public boolean getUsed()
      {
         return m_used;
      }

      public void setUsed(boolean used)
      {
         m_used = used;
      }

   }


   // contains just enough info ncessary to get offset of datafile 
   // before rendering a extent nodes
   private class ExtentData
   {
      int m_size = -1;
      int m_blockID = -1;
      String m_props = null;
      String m_datafileID = null;

      public ExtentData(int size, int blockID, String props, String datafileID)
      {
         m_size     = size;
         m_blockID  = blockID;
         m_props = props;
         m_datafileID  = datafileID;
      }

      public int getSize()
      {
         return m_size;
      }

      public int getBlockID()
      {
         return m_blockID;
      }

      public String getProps()
      {
         return m_props;
      }

      public String getDatafileID()
      {
         return m_datafileID;
      }

   }

   // contains just enough info ncessary to create a node
   private class SegmentData
   {
      String m_name = null;
      ArrayList m_extents = null;

      public SegmentData(String name)
      {
         m_name      = name;
         m_extents   = new ArrayList(10);
      }

      public String getName()
      {
         return m_name;
      }

      public void addExtent(ExtentData ed)
      {
         m_extents.add(ed);
      }

      public int getNumExtents()
      {
         return m_extents.size();
      }

      public ArrayList getExtents()
      {
         return m_extents;
      }

      public void clearExtents()
      {
        m_extents.clear();
      }

   }
}
