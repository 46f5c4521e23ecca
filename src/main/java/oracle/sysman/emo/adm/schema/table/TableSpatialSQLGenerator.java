package oracle.sysman.emo.adm.schema.table;

import java.util.StringTokenizer;
import java.util.Vector;

import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.emo.adm.DBObject;
import oracle.sysman.emo.adm.DBObjectSQLGenerator;

public class TableSpatialSQLGenerator extends DBObjectSQLGenerator
{
  /**
   * Creates an instance of this class & returns it
   */
  public static TableSpatialSQLGenerator getInstance()
  {
    return new TableSpatialSQLGenerator();
  }

  /**
   * The names are quoted, so their case is kept exactly. For schema SCOTT and table ROADS this
   * gives DROP TABLE "SCOTT"."ROADS" CASCADE CONSTRAINTS. dbObject must be a Table.
   */
  private final String getDropSQL(DBObject dbObject)
  {
    final String SQL_PATTERN = "DROP TABLE \"%s\".\"%s\" CASCADE CONSTRAINTS";

    TableAttributes tabAttr = (TableAttributes)((Table)dbObject).getCurrentAttributes();

    String sql = doSubs(SQL_PATTERN, new String[] { tabAttr.m_schemaName, tabAttr.getName()});

    return sql;
  }  // end getDropSQL


  /**
   * The vector always holds exactly one statement.
   */
  public Vector getDropSQLs(DBObject dbObject)
  {
    Vector tokens = new Vector(1);
    tokens.addElement(getDropSQL(dbObject));

    return tokens;
  } // end drops SQL

  /**
  * Returns a SQL string to insert table spatial metadata
  *
  * @param spatial TableSpatial object whose spatial metadata is to be defined
  * @param schema The schema containing the table
  * @param tableName The table name
  * @return A SQL string which can be used to insert table spatial metadata
  */
  public String getSpatialMetadataInsertSQL(TableSpatial spatial, String schema, String tableName)
  {
    StringBuffer             sb        = new StringBuffer();
    TableSpatialAttributes   rd        =  ((TableSpatialAttributes)spatial.getCurrentAttributes());

    String                   tolerance = rd.getTolerance();
    long                     srid      = rd.getSRID();
    String                   columnName = spatial.getSpatialColumnName();

    SpatialDimensionsList    dims        = rd.getSpatialDimensions();
    int                      noOfDims    = dims.getNoOfDimensions();
    String                   sql         = TableSpatialSQLList.INSERT_METADATA;

    // Splitting on "?" yields five pieces. The nextToken calls must follow the slot order: table,
    // column, dimension array, then SRID.
    StringTokenizer st       = new StringTokenizer(sql,"?");

    sb.append(st.nextToken());
    sb.append(BeanUtils.escapeQuote(tableName));
    sb.append(st.nextToken());
    sb.append(BeanUtils.escapeQuote(columnName));
    sb.append(st.nextToken());

    for(int i = 0 ; i < noOfDims ; i++)
    {
      SpatialDimension dim = dims.getDimension(i);

      String            dimName     = dim.getDimensionName();
      String            upperBound  = dim.getUpperBound();
      String            lowerBound  = dim.getLowerBound();
      StringBuffer      dimInfo     = new StringBuffer();

      String            dimSql      = TableSpatialSQLList.SDODIMELEMENT_CLAUSE;
      // The four slots are the quoted name, then lower bound, upper bound and tolerance unquoted.
      // For X, -180, 180 and 0.05 this gives MDSYS.SDO_DIM_ELEMENT('X', -180, 180, 0.05 ). Every
      // dimension gets the same tolerance.
      StringTokenizer   dimSt       = new StringTokenizer(dimSql , "?");

      dimInfo.append(dimSt.nextToken());
      dimInfo.append(BeanUtils.escapeQuote(dimName));
      dimInfo.append(dimSt.nextToken());
      dimInfo.append(BeanUtils.escapeQuote(lowerBound));
      dimInfo.append(dimSt.nextToken());
      dimInfo.append(BeanUtils.escapeQuote(upperBound));
      dimInfo.append(dimSt.nextToken());
      dimInfo.append(BeanUtils.escapeQuote(tolerance));
      dimInfo.append(dimSt.nextToken());

      // A comma separates elements but never follows the last one. With zero dimensions the array
      // is empty.
      if ( i != (noOfDims - 1)  )
      {
        dimInfo.append(",");
      }

      sb.append(dimInfo.toString());
    } // end for each spa dim

    sb.append(st.nextToken());

    // An SRID of zero or less is written as SQL null.
    if(srid > 0)
    {
      sb.append(srid);
    }
    else
    {
      sb.append("null");
    }

    sb.append(st.nextToken());

    String finalSQL = sb.toString();

    return finalSQL;
  } // end getSpatialMetadataInsertSQL

  /**
  * Returns a SQL string to delete table spatial metadata
  *
  * @param spatial TableSpatial object whose spatial metadata is to be removed
  * @param schema The schema containing the table
  * @param tableName The table name
  * @return A SQL string which can be used to delete table spatial metadata
  */
  public String getSpatialMetadataDeleteSQL(TableSpatial spatial, String schema, String tableName)
  {
    // The three pieces surround the quoted table and column names, which is how the WHERE clause
    // is built.
    String columnName = spatial.getSpatialColumnName();
    StringBuffer sb        = new StringBuffer();
    String sql = TableSpatialSQLList.DELETE_METADATA;
   
    StringTokenizer st = new StringTokenizer(sql,"?");

    sb.append(st.nextToken());
    sb.append(BeanUtils.escapeQuote(tableName));
    sb.append(st.nextToken());
    sb.append(BeanUtils.escapeQuote(columnName));
    sb.append(st.nextToken());

    String finalSQL = sb.toString();

    return finalSQL;
  } // end getSpatialMetadataDeleteSQL
}
