/*
 * Builds a paged, sortable table model listing the invalid objects of one schema for a console
 * page, with four columns per row: name, type, status and a link URL. initialize picks one of
 * three queries from the connection's privileges and whether a JAVASNM view exists, binds the
 * schema name once or twice, and fills one row per result. Each row's link comes from
 * getOnameDest, which relies on the InvalidObject given to the constructor for the schema name and
 * type mapping. getIllegalJavaClassToRemove and indexOfObject only search rows already loaded, so
 * they give useful answers only after initialize. selectValue serves cell values and sort states
 * by string key for the current row.
 */
package oracle.sysman.emo.util.invalidObj;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.RenderingContext;
import oracle.sysman.db.adm.DBController;
import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.db.util.ParamUtil;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.util.UIXDataSource;
import oracle.sysman.emo.util.UIXDataSourceComparatorString;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

public class InvalidObjDataSource extends UIXDataSource
{
  /**
   * Column indices of the visible data; the fourth column, index S_NUM_COLS-1 = 3, holds the link
   * URL built per row.
   */
  public static final int S_ONAME_COL_IDX = 0;
  public static final int S_OTYPE_COL_IDX = 1;
  public static final int S_STATUS_COL_IDX = 2;
  private static final String S_PAGE_DESTINATION = "destination";
  /**
   * Owner object supplying the schema name and type mapping used by getOnameDest; it is the
   * constructor's argument, not the one passed to initialize.
   */
  private InvalidObject m_invalidObj = null;
  protected int m_colTypes[] = {0, 0,
                                0, 0};
  private static final int S_NUM_COLS = 4;

  /**
   * Rows are shown in blocks of 25, and every one of the four columns gets a string comparator and
   * sorting status 1 so any column can be sorted.
   */
  public InvalidObjDataSource(InvalidObject invalidObj)
  {
    super(S_NUM_COLS);
    m_invalidObj = invalidObj;
    setBlockSize(25);
    for (int i = 0; i < S_NUM_COLS; i++)
    {
      setColumnSortingStatus(i, 1);
      setComparator(i, new UIXDataSourceComparatorString(i));
    }
  }

  /**
   * Returns true only when sys.all_views reports at least one view named JAVASNM; an empty result
   * or any SQLException yields false. The answer decides whether initialize may join javasnm to
   * get long Java names.
   */
  private boolean javaOptionAvailable(EMConnection conn)
                                                       throws SQLException
  {
    boolean yesno = false;
    ResultSet         rs = null;
    PreparedStatement pstmt = null;
    try
    {
      pstmt =
        conn.prepareStatement("SELECT count(*) FROM sys."+
                              "all_views WHERE view_name="+
                              "'JAVASNM'");
      rs = pstmt.executeQuery();
      if(rs.next())
      {
        int nRow = 0;
        nRow = rs.getInt(1);
        yesno = (nRow >= 1) ? true : false;
      }
    }
    catch (java.sql.SQLException e)
    {
    }
    finally
    {
      JDBCUtil.close(pstmt, rs);
    }
    return yesno;
  }

  /**
    Initialize the data source.<P>
    select object_name, object_type, status
           from sys.dba_objects
           where status='INVALID'
             and owner = <schemaName>
             and (
                   (
                    (owner='SYS' or owner='PUBLIC') and
                     (
                      object_name NOT LIKE 'DBA_HIST_%' and
                      object_name !='DBMS_SWRF_REPORT_INTERNAL'
                      )
                   )
                   or
                   (
                    owner !='SYS' and owner != 'PUBLIC'
                   )
                 )
  */
  public void initialize( PageInfo pageInfo, InvalidObject invalidObj,
                          EMConnection conn)
                          throws AdminObjectException
  {
    ResultSet         rs = null;
    PreparedStatement pstmt = null;
    try
    {
      // Starts at -1 so the first pre-increment in the loop writes row 0.
      int rowNum = -1;
      // Default query on sys.dba_objects with one schema bind; it is kept only when the connection
      // has neither privilege checked below. SYS and PUBLIC rows named DBA_HIST_% or
      // DBMS_SWRF_REPORT_INTERNAL are excluded, other owners are unfiltered.
      String sqltext = "select object_name, object_type, status from sys."+
          "dba_objects where status='INVALID' AND owner = ? and ( ((owner"+
          "='SYS' or owner='PUBLIC') and (object_name NOT LIKE 'DBA_HIST_%'"+
          "      and object_name !='DBMS_SWRF_REPORT_INTERNAL'))"+
          " or (owner !='SYS' and owner != 'PUBLIC') )";
      boolean bind_twice = false;

      // With either privilege the query reads sys.obj$ and sys.user$ directly and turns type# into
      // a type name through decode.
      if (conn.hasAdditionalDbappsPrivs() || conn.hasOEMMonitorRole())
      {
        boolean availableOption=javaOptionAvailable(conn);
        if (availableOption)
        {
        // UNION ALL of two branches: the first leaves out types 28, 29 and 30 (JAVA SOURCE, CLASS,
        // RESOURCE in the decode) and keeps the SYS/PUBLIC name filters; the second lists only
        // those Java types, outer-joins javasnm so nvl gives the long name or falls back to
        // o.name, and drops names longer than 1000 characters. Each branch has its own schema
        // placeholder.
        sqltext =
          "SELECT /*+ all_rows */ "+
          "o.name object_name, decode(o.type#, 0, 'NEXT OBJECT', 1, 'INDEX', 2, 'TABLE', 3, 'CLUSTER', "+
          "            4, 'VIEW', 5, 'SYNONYM', 6, 'SEQUENCE', "+
          "            7, 'PROCEDURE', 8, 'FUNCTION', 9, 'PACKAGE', "+
          "            11, 'PACKAGE BODY', 12, 'TRIGGER', "+
          "            13, 'TYPE', 14, 'TYPE BODY', "+
          "            19, 'TABLE PARTITION', 20, 'INDEX PARTITION', 21, 'LOB', "+
          "            22, 'LIBRARY', 23, 'DIRECTORY', 24, 'QUEUE', "+
          "            28, 'JAVA SOURCE', 29, 'JAVA CLASS', 30, 'JAVA RESOURCE', "+
          "            32, 'INDEXTYPE', 33, 'OPERATOR', "+
          "            34, 'TABLE SUBPARTITION', 35, 'INDEX SUBPARTITION', "+
          "            39, 'LOB PARTITION', 40, 'LOB SUBPARTITION', "+
          "            42, 'MATERIALIZED VIEW', "+
          "            43, 'DIMENSION', "+
          "            44, 'CONTEXT', 47, 'RESOURCE PLAN', "+
          "            48, 'CONSUMER GROUP', "+
          "            51, 'SUBSCRIPTION', 52, 'LOCATION', 56, 'JAVA DATA', "+
          "            57, 'SECURITY PROFILE',"+
          "            'UNDEFINED') object_type, "+
          "'INVALID'"+
          "FROM sys.obj$ o, sys.user$ u "+
          "WHERE u.user# = o.owner# AND u.name = ? AND o.status NOT IN (0,1) AND o.type# NOT IN (28,29,30) "+
          "AND ( ((u.name='SYS' or u.name='PUBLIC') and (o.name NOT LIKE 'DBA_HIST_%' "+
          "     and o.name !='DBMS_SWRF_REPORT_INTERNAL'))"+
          " or (u.name !='SYS' and u.name != 'PUBLIC') ) UNION ALL "+
          "SELECT * FROM ( "+
          "SELECT  nvl(l.longname, o.name) object_name, decode(o.type#, 0, 'NEXT OBJECT', 1, 'INDEX', 2, 'TABLE', 3, 'CLUSTER', "+
          "            4, 'VIEW', 5, 'SYNONYM', 6, 'SEQUENCE', "+
          "            7, 'PROCEDURE', 8, 'FUNCTION', 9, 'PACKAGE', "+
          "            11, 'PACKAGE BODY', 12, 'TRIGGER', "+
          "            13, 'TYPE', 14, 'TYPE BODY', "+
          "            19, 'TABLE PARTITION', 20, 'INDEX PARTITION', 21, 'LOB', "+
          "            22, 'LIBRARY', 23, 'DIRECTORY', 24, 'QUEUE', "+
          "            28, 'JAVA SOURCE', 29, 'JAVA CLASS', 30, 'JAVA RESOURCE', "+
          "            32, 'INDEXTYPE', 33, 'OPERATOR', "+
          "            34, 'TABLE SUBPARTITION', 35, 'INDEX SUBPARTITION', "+
          "            39, 'LOB PARTITION', 40, 'LOB SUBPARTITION', "+
          "            42, 'MATERIALIZED VIEW', "+
          "            43, 'DIMENSION', "+
          "            44, 'CONTEXT', 47, 'RESOURCE PLAN', "+
          "            48, 'CONSUMER GROUP', "+
          "            51, 'SUBSCRIPTION', 52, 'LOCATION', 56, 'JAVA DATA', "+
          "            57, 'SECURITY PROFILE',"+
          "            'UNDEFINED') object_type, "+
          "'INVALID'"+
          "FROM sys.obj$ o, javasnm l, sys.user$ u "+
          "WHERE o.name = l.short(+) AND o.type# IN (28, 29, 30) "+
          "AND o.owner# = u.user# AND u.name = ? AND o.status NOT IN (0,1))"+
          " WHERE LENGTH(object_name) <= 1000";

        // Marks that the union's second placeholder must also be bound.
        bind_twice = true;
        }
        else
        {
        // Used when javasnm is missing: same decode and filters as the union's first branch but
        // Java types are not split off, so Java objects appear under their short names and one
        // bind suffices.
        sqltext =
          "SELECT /*+ all_rows */"+
          "o.name object_name, decode(o.type#, 0, 'NEXT OBJECT', 1, 'INDEX', 2, 'TABLE', 3, 'CLUSTER', "+
          "        4, 'VIEW', 5, 'SYNONYM', 6, 'SEQUENCE', "+
          "        7, 'PROCEDURE', 8, 'FUNCTION', 9, 'PACKAGE', "+
          "        11, 'PACKAGE BODY', 12, 'TRIGGER', "+
          "        13, 'TYPE', 14, 'TYPE BODY', "+
          "        19, 'TABLE PARTITION', 20, 'INDEX PARTITION', 21, 'LOB', "+
          "        22, 'LIBRARY', 23, 'DIRECTORY', 24, 'QUEUE', "+
          "        28, 'JAVA SOURCE', 29, 'JAVA CLASS', 30, 'JAVA RESOURCE', "+
          "        32, 'INDEXTYPE', 33, 'OPERATOR', "+
          "        34, 'TABLE SUBPARTITION', 35, 'INDEX SUBPARTITION', "+
          "        39, 'LOB PARTITION', 40, 'LOB SUBPARTITION', "+
          "        42, 'MATERIALIZED VIEW', "+
          "        43, 'DIMENSION', "+
          "        44, 'CONTEXT', 47, 'RESOURCE PLAN', "+
          "        48, 'CONSUMER GROUP', "+
          "        51, 'SUBSCRIPTION', 52, 'LOCATION', 56, 'JAVA DATA', "+
          "        57, 'SECURITY PROFILE',"+
          "        'UNDEFINED') object_type, "+
          "'INVALID'"+
          "FROM sys.obj$ o, sys.user$ u "+
          "WHERE u.user# = o.owner# AND u.name = ? AND o.status NOT IN (0,1) "+
          "AND ( ((u.name='SYS' or u.name='PUBLIC') and (o.name "+
          "NOT LIKE 'DBA_HIST_%' "+
          "     and o.name !='DBMS_SWRF_REPORT_INTERNAL'))"+
          " or (u.name !='SYS' and u.name != 'PUBLIC') )";
        }
      }
      pstmt = conn.prepareStatement(sqltext);
      // Both placeholders receive the same schema name after BeanUtils.prepForSQL.
      pstmt.setString(1, BeanUtils.prepForSQL(invalidObj.getSchemaName()));
      if(bind_twice)
      {
        //key for invalid java entities
        pstmt.setString(2, BeanUtils.prepForSQL(invalidObj.getSchemaName()));
      }

      rs = pstmt.executeQuery();
        // The columns are: OBJECT_NAME, OBJECT_TYPE, STATUS
      while (rs.next())
      {
        rowNum++;
        // The row must exist before setDataAt writes its cells.
        addRows(1);
        String oname = rs.getString(1);
        String otype = rs.getString(2);
        String status = rs.getString(3);
        setDataAt(rowNum, S_ONAME_COL_IDX, oname);
        setDataAt(rowNum, S_OTYPE_COL_IDX, otype);
        setDataAt(rowNum, S_STATUS_COL_IDX, status);
        //url of the page that opens the object
        String link = getOnameDest(pageInfo, invalidObj.getSchemaName(),
                                   oname, otype, conn);
        setDataAt(rowNum, S_NUM_COLS-1, link);
      }
    }
    catch ( SQLException e )
    {}
    finally
    {
      JDBCUtil.close( pstmt, rs );
    }

    // Sorting status is set back to 1 for all columns once loading ends.
    for(int iCol=0; iCol< S_NUM_COLS; iCol++)
    {
        setColumnSortingStatus(iCol, 1);
    }
    return;
  }

  //collect the given java classes whose java source is in this datasource
  //but not among the given entries
  public Vector getIllegalJavaClassToRemove(Vector javaEntries)
  {
    Vector vAllToRemove = new Vector();
    for(int count = 0; count < javaEntries.size(); count++)
    {
      OneInvalidObjectEntry entry =
        (OneInvalidObjectEntry)javaEntries.elementAt(count);
      String sName = entry.m_sname;
      String oName = entry.m_oname;
      String otype = entry.m_otype;
      // A JAVA CLASS entry is reported when this data source holds a JAVA SOURCE row of the same
      // name (case-insensitive) while javaEntries has no equal JAVA SOURCE entry; equality is
      // OneInvalidObjectEntry.equals via indexOf. Example: entries {S.A JAVA CLASS} with an A JAVA
      // SOURCE row loaded gives ["S.A"].
      if(otype.equals("JAVA CLASS"))
      {
        OneInvalidObjectEntry matchingSource = new
          OneInvalidObjectEntry(sName, oName, "JAVA SOURCE", entry.m_status);
        if(indexOfObject(oName, "JAVA SOURCE", false) != -1 &&
           javaEntries.indexOf(matchingSource)== -1)//not match
        {
          vAllToRemove.add(sName+"."+oName);
        }
      }
    }
    return vAllToRemove;
  }



  /**
   * Linear scan returning the first matching row index or -1. With bPrefix true the name must
   * match exactly; with false it matches ignoring case; the type is always compared exactly.
   */
  private int indexOfObject(String oName, String oType, boolean bPrefix)
  {
    int     result = -1;
    int size = getLength();

    String   oUpperName;
    String   oUpperType;

    for (int i = 0; i < size; i++)
    {
      oUpperName = (String) getDataAt(i, S_ONAME_COL_IDX);
      oUpperType = (String) getDataAt(i, S_OTYPE_COL_IDX);

      if(bPrefix)
      {
        if((oName.equals(oUpperName)) && (oType.equals(oUpperType)))
        {
          result = i;
          break;
        }
      }
      else
      {
        if((oName.compareToIgnoreCase(oUpperName) == 0) && (oType.equals(oUpperType)))
        {
          result = i;
          break;
        }
      }
    }
    return result;
  }


  /**
   * Looks up the object in sys.dba_objects by type and by either its short name or its javasnm
   * long name, and returns the long name when one exists, else object_name. If no row comes back
   * or a SQLException occurs, oname is returned unchanged; only the first row is used.
   */
  private String getRealObjectName(String otype, String oname, EMConnection conn)
                                      throws AdminObjectException
  {
    ResultSet         rs = null;
    PreparedStatement pstmt = null;
    String realName = oname;
    try
    {
      pstmt = conn.prepareStatement( "select NVL(l.longname, o.object_name) from sys."+
                                     "dba_objects o, javasnm l where o.object_type = "+
                                     "? and (o.object_name = ? or l.longname = ?) and "+
                                     "o.object_name = l.short(+)");
      pstmt.setString(1, otype);
      pstmt.setString(2, oname);
      pstmt.setString(3, oname);
      rs = pstmt.executeQuery();
      if (rs.next())
      {
        realName = rs.getString(1);
      }
    }
    catch (SQLException e)
    {
    }
    finally
    {
      JDBCUtil.close(pstmt, rs);
    }
    return realName;

  }

  private boolean isOlapObject(String otype)
  {
    return (otype.equals("DIMENSION") ||
            otype.equals("MEASFLDR") ||
            otype.equals("CUBE"));
  }

  /**
   * Returns null unless the mapped type is an OLAP type, a schema object per DBController, or
   * TYPE; otherwise builds a URL carrying sname, oname, otype and event, plus the request's target
   * and type parameters.
   */
  private String getOnameDest(PageInfo pageInfo, String sname, String oname,
                              String otype, EMConnection conn)
                              throws AdminObjectException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    String destStr = "";
    String finalUrl = "";
    // Mapping examples: "PACKAGE BODY" becomes "PACKAGE_BODY", "JAVA CLASS" becomes "JAVACLASS".
    String realType = m_invalidObj.getRealObjectType(otype);
    boolean olap = isOlapObject(realType);
    boolean schemaobj = DBController.isSchemaObject(realType);
    boolean realTypeObj = (realType.compareToIgnoreCase("TYPE") == 0);

    if(!olap && !schemaobj && !realTypeObj)
    {
      return null;
    }

    //prepare url
    if(realTypeObj)
    {
      // TYPE rows link back to the invalid-object page itself with event getRealType instead of
      // edit.
      String base = request.getContextPath() + "/console/database/invalidObj/invalidObj";
      destStr = base;
    }
    else if(olap)
    {
      // OLAP paths use the lower-cased type, e.g. CUBE gives /console/database/olap/cube.
      String base = request.getContextPath() + "/console/database/olap/" + realType.toLowerCase();
      destStr = base;
    }
    else
    {
      String base = request.getContextPath() + "/console/database/schema/" + DBController.getSchemaObjectDest(realType);
      destStr = base;
    }
    
    // Java objects are looked up by their dictionary type (otype, e.g. "JAVA CLASS"), not
    // realType, so the link carries the long name where javasnm has one.
    if(realType.equals("JAVACLASS")||realType.equals("JAVASOURCE"))
    {
      //looked up with the dictionary type name, e.g. JAVA CLASS
      oname = this.getRealObjectName(otype,oname,conn);
    }

    // The schema name in the URL comes from m_invalidObj, not from the sname argument.
    String sname_ = m_invalidObj.getSchemaName();
    HashMap hmPriKeys = new HashMap();
    hmPriKeys.put("sname", sname_);
    hmPriKeys.put("oname", oname);
    hmPriKeys.put("otype", realType);
    hmPriKeys.put("event",
                  (realTypeObj ? "getRealType" :"edit"));
    finalUrl = URLUtil.getURL(destStr, hmPriKeys);

    // Copies the current request's target and type parameters into the URL so the destination page
    // keeps its context.
    finalUrl = ParamUtil.appendParams(finalUrl,
                                      "target, type", pageInfo.getServletRequest());
    return finalUrl;
  }

  /**
   * Row-level keys read m_rowIndex, the current row kept by the superclass; keys not listed here
   * return null.
   */
  public Object selectValue(RenderingContext rc, Object key)
  {
    Object result = null;

    if (key.equals("rowData"))
    {
      result = getRowData();
    }
    else if (key.equals("numRows"))
    {
      result = new Integer(getLength());
    }
    else if (key.equals("startIndex"))
    {
      result = new Integer(getStartIndex());
    }
    else if (key.equals("blockSize"))
    {
      result = getBlockSizeInteger();
    }
    else if (key.equals("select"))
    {
      result = getSelected(m_rowIndex);
    }
    else if (key.equals("oname"))
    {
      String sresult = (String)getDataAt(m_rowIndex, S_ONAME_COL_IDX);
      result = sresult;
    }
    else if (key.equals("onameDest"))
    {
      String sresult = (String)getDataAt(m_rowIndex, S_NUM_COLS-1);
      result = sresult;
    }
    else if (key.equals("otype"))
    {
      String sresult = (String)getDataAt(m_rowIndex, S_OTYPE_COL_IDX);
      result = sresult;
    }
    else if (key.equals("status"))
    {
      String sresult = (String)getDataAt(m_rowIndex, S_STATUS_COL_IDX);
      result = sresult;
    }
    else if (key.equals("onameSort"))
    {
      result = getColumnSortingStatusString(S_ONAME_COL_IDX);
    }
    else if (key.equals("otypeSort"))
    {
      result = getColumnSortingStatusString(S_OTYPE_COL_IDX);
    }
    else if (key.equals("statusSort"))
    {
      result = getColumnSortingStatusString(S_STATUS_COL_IDX);
    }
    return result;
  }

  /**
   * Returns false for a null or empty selection; otherwise membership uses
   * OneInvalidObjectEntry.equals.
   */
  public boolean selectionHasEntry(Vector vecSelectedValues, OneInvalidObjectEntry rowdata)
  {
    if(vecSelectedValues == null || vecSelectedValues.size() == 0)
    {
      return false;
    }
    return (vecSelectedValues.indexOf(rowdata) != -1);
  }

  /**
   * Calls setSelected block by block, moving the start index forward by blockSize-1 each time,
   * until the selected count reaches selectedRows.length; the original start index is restored
   * afterwards so the visible page does not move.
   */
  public void setAllSelectedRows(int[] selectedRows)
  {
    int iOldStartIndex = getStartIndex();
    int diff = selectedRows.length-getNumSelected();
    while (diff > 0)
    {
      setSelected(selectedRows);
      int startIndex = getStartIndex()+getBlockSize()-1;
      setStartIndex(startIndex);
      diff = selectedRows.length-getNumSelected();
    }
    // reset
    setStartIndex(iOldStartIndex);
  }
}
