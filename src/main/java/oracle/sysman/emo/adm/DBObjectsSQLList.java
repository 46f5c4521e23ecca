/*
 * Holds the SQL text, as string constants, for listing and looking up database objects: schema
 * objects, tables, indexes, stored code, types, synonyms, sequences, storage, logs, users and
 * management targets, plus the date masks their to_char calls use. No statement runs here. Each
 * query takes its filters as ? placeholders that the caller binds in the order they appear, most
 * often an owner pattern and then a name pattern for LIKE. Many listings come in pairs: one reads
 * the dba_ and v$ views, and a Priv form reads sys.user$, sys.obj$ and other base tables, turning
 * numeric codes into the same labels with DECODE. Further variants whose names carry a suffix
 * differ by one filter, one column or the sense of the status test. Many result columns have no
 * alias, so rows can only be read by position, and the select list order is part of each string's
 * contract.
 */
package oracle.sysman.emo.adm;

// The DBObjectsSQLList class is a collection of static final Strings holding the SQL used to list database objects.
public class DBObjectsSQLList
{
	
	/**
	 * Oracle to_char mask with a four-digit year and a 24-hour clock. The query strings below
	 * spell the same mask inline rather than concatenating this constant, so editing it changes
	 * none of them; the constant and those literals must be edited together.
	 */
	public static final String SQL_DATE_FORMAT="YYYY-MM-DD HH24:MI:SS";		//should be used in sql statement
	/**
	 * SimpleDateFormat pattern matching SQL_DATE_FORMAT field for field (yyyy/YYYY, MM/MM, dd/DD,
	 * HH/HH24, mm/MI, ss/SS), so text from the to_char columns here parses with it. In Java MM is
	 * the month and mm the minutes, while Oracle writes minutes as MI.
	 */
	public static final String JAVA_DATE_FORMAT="yyyy-MM-dd HH:mm:ss";		//should be used with java simpledateformat class
	
	// label returned by the DECODEs below for object types that are not listed
	public static final String UNDEFINED_CONST="UNDEFINED";

	/*
	 * This defines the SQL that will get all the schema type objects of a database
	 */

	public static final String AllSchemaTypesList = "SELECT owner, object_name, object_type " 
		 + " FROM sys.dba_objects " + "WHERE  " + " OWNER like ? " + "AND OBJECT_NAME like ? "
		 + "ORDER BY 1";

	
	/**
	 * Returns the same three columns as AllSchemaTypesList, read from sys.user$ and sys.obj$
	 * joined on owner number. The DECODE turns o.type# into a type label, and any code without an
	 * entry, such as 10 or 25, falls through to UNDEFINED_CONST, so an object with type# 10 is
	 * listed as UNDEFINED. Binds the owner pattern first and the object-name pattern second. Rows
	 * are ordered by owner only, so the order within one owner is whatever the database returns.
	 */
	public static final String AllSchemaTypesListPriv = 
		"SELECT u.name, o.name, " +
		"DECODE(o.type#," +
		" 0, 'NEXT OBJECT'," +
		" 1, 'INDEX'," +
		" 2, 'TABLE'," +
		" 3, 'CLUSTER'," +
		" 4, 'VIEW'," +
		" 5, 'SYNONYM'," +
		" 6, 'SEQUENCE'," +
		" 7, 'PROCEDURE'," +
		" 8, 'FUNCTION',"+ 
		" 9, 'PACKAGE'," +
		" 11, 'PACKAGE BODY'," +
		" 12, 'TRIGGER'," +
		" 13, 'TYPE'," + 
		" 14, 'TYPE BODY'," + 
		" 19, 'TABLE PARTITION'," +
		" 20, 'INDEX PARTITION'," + 
		" 21, 'LOB'," +   
		" 22, 'LIBRARY'," + 
		" 23, 'DIRECTORY'," +
		" 24, 'QUEUE'," + 
		" 28, 'JAVA SOURCE'," + 
		" 29, 'JAVA CLASS'," + 
		" 30, 'JAVA RESOURCE'," + 
		" 32, 'INDEXTYPE'," + 
		" 33, 'OPERATOR'," + 
		" 34, 'TABLE SUBPARTITION'," +   
		" 35, 'INDEX SUBPARTITION'," +   
		" 39, 'LOB PARTITION'," + 
		" 40, 'LOB SUBPARTITION'," + 
		" 42, 'MATERIALIZED VIEW'," + 
		" 43, 'DIMENSION'," + 
		" 44, 'CONTEXT'," + 
		" 47, 'RESOURCE PLAN'," + 
		" 48, 'CONSUMER GROUP'," + 
		" 51, 'SUBSCRIPTION'," + 
		" 52, 'LOCATION'," + 
		" 56, 'JAVA DATA'," + 
		" 57, 'SECURITY PROFILE',"+
		" '" + UNDEFINED_CONST + "')" +       
		" FROM sys.user$ u, sys.obj$ o" +
		" WHERE u.name LIKE ?" +          
		" AND o.owner# = u.user#" +       
		" AND o.name LIKE ?" +            
		" ORDER BY 1";

	/*This defines the SQL that will get all the views of a database*/
	public static final String ViewsList = "SELECT owner, object_name, NLS_INITCAP(status) " 
	+ " FROM sys.dba_objects " + "WHERE object_type = 'VIEW' AND "
     +" OWNER like ? "
     +"AND OBJECT_NAME like ? "
     + "AND status like ? "
		 + "ORDER BY 1";

	/**
	 * Base-table form of ViewsList, restricted to o.type# 4, the code that the DECODE in
	 * AllSchemaTypesListPriv labels VIEW. Binds owner, view name, then status. The third
	 * placeholder is matched against the numeric o.status, not the label: binding '1' returns rows
	 * labelled Valid and '%' returns all rows. Every status other than 0 and 1 is labelled
	 * Invalid. The labels are title case, matching the NLS_INITCAP output of ViewsList.
	 */
	public static final String ViewsListPriv = 
		"SELECT u.name, o.name, " +         
     "DECODE(o.status, " +             
     "0, 'N/A', " +                    
     "1, 'Valid', " +                  
     "'Invalid') " +                   
     "FROM sys.user$ u, sys.obj$ o " + 
     "WHERE u.name LIKE ? " +          
     "AND o.name LIKE ? " +       
     "AND o.status LIKE ? " +    
     "AND o.owner# = u.user# " +       
     "AND o.type# = 4 " +              
     "ORDER BY 1";

	/**
	 * Uses the same select and joins as ViewsListPriv with the status test negated. Binding '1'
	 * returns every view whose o.status is not 1, which includes status 0 rows labelled N/A as
	 * well as those labelled Invalid.
	 */
	public static final String InvalidViewsListPriv = 
		"SELECT u.name, o.name, " +         
     "DECODE(o.status, " +             
     "0, 'N/A', " +                    
     "1, 'Valid', " +                  
     "'Invalid') " +                   
     "FROM sys.user$ u, sys.obj$ o " + 
     "WHERE u.name LIKE ? " +          
     "AND o.name LIKE ? " +       
     "AND o.status NOT LIKE ? " +    
     "AND o.owner# = u.user# " +       
     "AND o.type# = 4 " +              
     "ORDER BY 1"; 
	
	/**
	 * View-based table list with one row per table from dba_tables, ordered by owner then table
	 * name. It skips nested tables and keeps only rows whose iot_type is null or 'IOT'. Binds the
	 * owner pattern, then the table-name pattern. last_analyzed uses the SQL_DATE_FORMAT mask so
	 * JAVA_DATE_FORMAT can parse it; a null last_analyzed stays null after to_char.
	 */
	public static final String TablesList="SELECT owner, table_name, tablespace_name, partitioned, num_rows, to_char(last_analyzed,'YYYY-MM-DD HH24:MI:SS') last_analyzed FROM dba_tables WHERE owner like ? and table_name like ? AND nested <> 'YES' AND (iot_type is null or iot_type = 'IOT') ORDER BY 1,2";
	
	/**
	 * Identical to TablesList apart from the added dropped = 'NO' test, which needs a dropped
	 * column in dba_tables. Binding order and result columns are unchanged.
	 */
	public static final String TablesList10g="SELECT owner, table_name, tablespace_name, partitioned, num_rows, to_char(last_analyzed,'YYYY-MM-DD HH24:MI:SS') last_analyzed FROM dba_tables WHERE owner like ? and table_name like ? AND nested <> 'YES' AND (iot_type is null or iot_type = 'IOT') AND dropped = 'NO' ORDER BY 1,2";
	
	/**
	 * Base-table counterpart of TablesList with the same six columns in the same order.
	 * tablespace_name comes from nested DECODEs. If bit 32 of t.property is set, the result is an
	 * empty string, which Oracle treats as null. Otherwise, a zero BITAND with 4194400 gives the
	 * table's own ts.name. Otherwise, if bit 64 is set, a correlated subquery fetches the
	 * tablespace of the table's i.type# 4 index; any other case gives an empty string. Example:
	 * property 0 gives ts.name and NO, property 32 gives an empty tablespace and YES. Rows with
	 * property bit 512, 8192 or 1 set, or flags bit 536870912 set, are dropped.
	 */
	public static final String TablesListPriv=
		"SELECT u.name owner, o.name table_name, " +
		"DECODE(BITAND(t.property,32),32,'', " +
		"DECODE(BITAND(t.property, 4194400), " +
		"0, ts.name, " +
		"DECODE(BITAND(t.property, 64), 64, " +
		"(SELECT its.name tablespace_name " +
		"FROM sys.user$ iu, sys.ind$ i, sys.obj$ io, sys.ts$ its " +
		"WHERE iu.name = u.name AND i.bo# = o.obj# " +
		"AND io.obj# = i.obj# AND io.owner# = iu.user# " +
		"AND i.obj# = io.obj# AND i.type# = 4 AND i.ts# = its.ts# (+)), " +
		"'' " +
		") " +
		")) tablespace_name, " +
		"DECODE(BITAND(t.property,32),32,'YES','NO') partitioned, " +
		"t.rowcnt num_rows, " +
		"to_char(t.analyzetime,'YYYY-MM-DD HH24:MI:SS') last_analyzed " +
		"FROM sys.user$ u, sys.tab$ t, sys.obj$ o, sys.ts$ ts " +
		"WHERE u.name like ? AND o.name like ? AND o.owner# = u.user# " +
		"AND o.obj# = t.obj# AND BITAND(t.property, 512) != 512 " +
		"AND BITAND(t.flags, 536870912) != 536870912 AND BITAND(t.property, 8192) != 8192 " +
		"AND BITAND(t.property, 1) = 0 AND t.ts# = ts.ts# " +
		"ORDER BY 1,2";

	/**
	 * Same as TablesListPriv plus the marked o.flags test. Like TablesListPriv, the plain join
	 * t.ts# = ts.ts# keeps only tables whose ts# has a sys.ts$ row. Inside the subquery, the (+)
	 * on its.ts# returns a null tablespace name rather than no row when the index's ts# has no
	 * sys.ts$ entry.
	 */
	public static final String TablesListPriv10g=
		"SELECT u.name owner, o.name table_name, " +
		"DECODE(BITAND(t.property,32),32,'', " +
		"DECODE(BITAND(t.property, 4194400), " +
		"0, ts.name, " +
		"DECODE(BITAND(t.property, 64), 64, " +
		"(SELECT its.name tablespace_name " +
		"FROM sys.user$ iu, sys.ind$ i, sys.obj$ io, sys.ts$ its " +
		"WHERE iu.name = u.name AND i.bo# = o.obj# " +
		"AND io.obj# = i.obj# AND io.owner# = iu.user# " +
		"AND i.obj# = io.obj# AND i.type# = 4 AND i.ts# = its.ts# (+)), " +
		"'' " +
		") " +
		")) tablespace_name, " +
		"DECODE(BITAND(t.property,32),32,'YES','NO') partitioned, " +
		"t.rowcnt num_rows, " +
		"to_char(t.analyzetime,'YYYY-MM-DD HH24:MI:SS') last_analyzed " +
		"FROM sys.user$ u, sys.tab$ t, sys.obj$ o, sys.ts$ ts " +
		"WHERE u.name like ? AND o.name like ? AND o.owner# = u.user# " +
		"AND o.obj# = t.obj# AND BITAND(t.property, 512) != 512 " +
		"AND BITAND(t.flags, 536870912) != 536870912 AND BITAND(t.property, 8192) != 8192 " +
		"AND BITAND(t.property, 1) = 0 AND t.ts# = ts.ts# AND bitand(o.flags, 128) != 128 "+ //removes recycle bin objects
		"ORDER BY 1,2";


	/**
	 * Lists index columns rather than indexes. Joining dba_indexes to dba_ind_columns on owner,
	 * index and table gives one row per indexed column, so a three-column index yields three rows
	 * that differ only in column_name. Binds the index owner, then the index-name pattern. It
	 * skips index_type 'IOT - TOP' and blanks the tablespace through DECODE when the index is
	 * partitioned.
	 */
	public static final String IndexesList=
		"SELECT a.table_owner, a.table_name, b.column_name, a.owner, a.index_name, " +
		 " a.table_type,   DECODE(a.partitioned,'YES','',a.tablespace_name), a.partitioned,   " +
		 " to_char(a.last_analyzed,'YYYY-MM-DD HH24:MI:SS') last_analyzed  " +
		 " FROM sys.dba_indexes a, sys.dba_ind_columns b  " +
		 " WHERE a.owner like ? AND a.index_name like ? AND a.index_type <> 'IOT - TOP'  " +
		 " AND a.owner = b.index_owner AND a.table_owner = b.table_owner  " +
		 " AND a.index_name = b.index_name AND a.table_name = b.table_name  " +
		 " ORDER BY 1,2";
	
	/**
	 * Adds the a.dropped test to IndexesList. Everything else is the same as IndexesList,
	 * including the two index-side placeholders and the nine result columns.
	 */
	public static final String IndexesList10g=
		"SELECT a.table_owner, a.table_name, b.column_name, a.owner, a.index_name, " +
		 " a.table_type,   DECODE(a.partitioned,'YES','',a.tablespace_name), a.partitioned,   " +
		 " to_char(a.last_analyzed,'YYYY-MM-DD HH24:MI:SS') last_analyzed  " +
		 " FROM sys.dba_indexes a, sys.dba_ind_columns b  " +
		 " WHERE a.owner like ? AND a.index_name like ? AND a.index_type <> 'IOT - TOP'  " +
		 " AND a.dropped='NO'  "+ //removes recycle bin objects
		 " AND a.owner = b.index_owner AND a.table_owner = b.table_owner  " +
		 " AND a.index_name = b.index_name AND a.table_name = b.table_name  " +
		 " ORDER BY 1,2";

	/**
	 * Uses the same columns and joins as IndexesList, but the two placeholders filter on table
	 * owner and table name. It therefore lists the column rows of every index on matching tables,
	 * whichever schema owns the index.
	 */
	public static final String TableIndexesList=
		"SELECT a.table_owner, a.table_name, b.column_name, a.owner, a.index_name, " +
		 " a.table_type,   DECODE(a.partitioned,'YES','',a.tablespace_name), a.partitioned,   " +
		 " to_char(a.last_analyzed,'YYYY-MM-DD HH24:MI:SS') last_analyzed  " +
		 " FROM sys.dba_indexes a, sys.dba_ind_columns b " +
		 " WHERE a.table_owner like ? AND a.table_name like ? AND a.index_type <> 'IOT - TOP'  " +
		 " AND a.owner = b.index_owner AND a.table_owner = b.table_owner  " +
		 " AND a.index_name = b.index_name AND a.table_name = b.table_name  " +
		 " ORDER BY 1,2";
	
	/**
	 * TableIndexesList with the dropped test added; it still binds the table owner, then the table
	 * name.
	 */
	public static final String TableIndexesList10g=
		"SELECT a.table_owner, a.table_name, b.column_name, a.owner, a.index_name, " +
		 " a.table_type,   DECODE(a.partitioned,'YES','',a.tablespace_name), a.partitioned,   " +
		 " to_char(a.last_analyzed,'YYYY-MM-DD HH24:MI:SS') last_analyzed  " +
		 " FROM sys.dba_indexes a, sys.dba_ind_columns b  " +
		 " WHERE a.table_owner like ? AND a.table_name like ? AND a.index_type <> 'IOT - TOP'  " +
		 " AND a.dropped='NO'  "+ //removes recycle bin objects
		 " AND a.owner = b.index_owner AND a.table_owner = b.table_owner  " +
		 " AND a.index_name = b.index_name AND a.table_name = b.table_name  " +
		 " ORDER BY 1,2";
		
	
	/**
	 * Base-table form of IndexesList with the same nine columns, one row per indexed column.
	 * sys.icol$ links index o to base object io and column c; when bit 1024 of i.property is clear
	 * the column is matched on ic.intcol#, otherwise on ic.spare2. column_name prefers the
	 * outer-joined sys.attrcol$ name and falls back to c.name. table_type decodes only io.type# 0
	 * to 6 and otherwise uses a literal 'UNDEFINED', not UNDEFINED_CONST. Bit 2 of i.property
	 * marks the index partitioned and blanks the tablespace. Binds index owner, then index name.
	 */
	public static final String IndexesListPriv=
		"SELECT iu.name table_owner, io.name tablename, decode(ac.name, null, c.name, ac.name) column_name, " +
		"u.name owner, o.name index_name, " +
		"DECODE(io.type#, " +                                                                                              
		"0, 'NEXT OBJECT', " +                                                                                             
		"1, 'INDEX', " +                                                                                             
		"2, 'TABLE', " +                                                                                             
		"3, 'CLUSTER', " +                                                                                           
		"4, 'VIEW', " +                                                                                            
		"5, 'SYNONYM', " +                                                                                           
		"6, 'SEQUENCE', " +                                                                                        
		"'UNDEFINED') " +                                                                                               
		"table_type, " +                                                                                                   
		"DECODE(BITAND(i.property, 2), 2, '', ts.name) tablespace_name, " +                                                
		"DECODE(BITAND(i.property, 2), 2, 'YES', 'NO') partitioned, " +                                                    
		"to_char(i.analyzetime,'YYYY-MM-DD HH24:MI:SS') last_analyzed " +
		"FROM sys.ts$ ts, sys.user$ iu, sys.obj$ io, sys.user$ u, sys.ind$ i, sys.obj$ o, sys.attrcol$ ac, sys.col$ c, sys.icol$ ic " +
		"WHERE u.name LIKE ? " +
		"AND o.name LIKE ? " +
		"AND io.owner# = iu.user# " +
		"AND i.type# <> 4 " +
		"AND o.obj# = i.obj#  " +
		"AND ic.bo# = c.obj#  " +
		"AND ic.bo# = io.obj#  " +
		"AND ic.obj# = o.obj#  " +
		"AND u.user# = o.owner#  " +
		"AND c.obj# = ac.obj#(+)  " +
		"AND c.intcol# = ac.intcol#(+)" +
		" AND i.ts# = ts.ts# (+) " +
		" AND bitand(i.flags, 4096) = 0 " + //removes system generated indexes of nested table storage
		" AND decode(bitand(i.property, 1024),0,ic.intcol#,ic.spare2) = c.intcol#  " +
		"ORDER BY 1,2";
	
	/**
	 * Same text as IndexesListPriv with the recycle-bin o.flags test inserted. The pieces rely on
	 * a leading or trailing space to stay separate after concatenation, which matters when a
	 * clause is added or moved.
	 */
	public static final String IndexesListPriv10g=
		"SELECT iu.name table_owner, io.name tablename, decode(ac.name, null, c.name, ac.name) column_name, " +
		"u.name owner, o.name index_name, " +
		"DECODE(io.type#, " +                                                                                              
		"0, 'NEXT OBJECT', " +                                                                                             
		"1, 'INDEX', " +                                                                                             
		"2, 'TABLE', " +                                                                                             
		"3, 'CLUSTER', " +                                                                                           
		"4, 'VIEW', " +                                                                                            
		"5, 'SYNONYM', " +                                                                                           
		"6, 'SEQUENCE', " +                                                                                        
		"'UNDEFINED') " +                                                                                               
		"table_type, " +                                                                                                   
		"DECODE(BITAND(i.property, 2), 2, '', ts.name) tablespace_name, " +                                                
		"DECODE(BITAND(i.property, 2), 2, 'YES', 'NO') partitioned, " +                                                    
		"to_char(i.analyzetime,'YYYY-MM-DD HH24:MI:SS') last_analyzed " +
		"FROM sys.ts$ ts, sys.user$ iu, sys.obj$ io, sys.user$ u, sys.ind$ i, sys.obj$ o, sys.attrcol$ ac, sys.col$ c, sys.icol$ ic " +
		"WHERE u.name LIKE ? " +
		"AND o.name LIKE ? " +
		"AND io.owner# = iu.user# " +
		"AND i.type# <> 4 " +
		"AND o.obj# = i.obj#  " +
		"AND ic.bo# = c.obj#  " +
		"AND ic.bo# = io.obj#  " +
		"AND ic.obj# = o.obj#  " + "AND u.user# = o.owner#  "
		+"AND c.obj# = ac.obj#(+)  " + "AND c.intcol# = ac.intcol#(+)" + " AND i.ts# = ts.ts# (+)  "
		+ "AND bitand(o.flags, 128) != 128  " //removes recycle bin objects
		+ " AND bitand(i.flags, 4096) = 0 " //removes system generated indexes of nested table storage
		+ " AND decode(bitand(i.property, 1024),0,ic.intcol#,ic.spare2) = c.intcol#  "
		+ "ORDER BY 1,2";
	
	/**
	 * Index-column listing driven by the indexed object. The placeholders filter iu.name and
	 * io.name, the owner and name of the indexed object, instead of the index's own owner and
	 * name; all joins and columns match IndexesListPriv.
	 */
	public static final String TableIndexesListPriv=
		"SELECT iu.name table_owner, io.name tablename, decode(ac.name, null, c.name, ac.name) column_name, " +
		"u.name owner, o.name index_name, " +
		"DECODE(io.type#, " +                                                                                              
		"0, 'NEXT OBJECT', " +                                                                                             
		"1, 'INDEX', " +                                                                                             
		"2, 'TABLE', " +                                                                                             
		"3, 'CLUSTER', " +                                                                                           
		"4, 'VIEW', " +                                                                                            
		"5, 'SYNONYM', " +                                                                                           
		"6, 'SEQUENCE', " +                                                                                        
		"'UNDEFINED') " +                                                                                               
		"table_type, " +                                                                                                   
		"DECODE(BITAND(i.property, 2), 2, '', ts.name) tablespace_name, " +                                                
		"DECODE(BITAND(i.property, 2), 2, 'YES', 'NO') partitioned, " +                                                    
		"to_char(i.analyzetime,'YYYY-MM-DD HH24:MI:SS') last_analyzed " +
		"FROM sys.ts$ ts, sys.user$ iu, sys.obj$ io, sys.user$ u, sys.ind$ i, sys.obj$ o, sys.attrcol$ ac, sys.col$ c, sys.icol$ ic " +
		"WHERE iu.name LIKE ? " +
		"AND io.name LIKE ? " +
		"AND io.owner# = iu.user# " +
		"AND i.type# <> 4 " +
		"AND o.obj# = i.obj#  " +
		"AND ic.bo# = c.obj#  " +
		"AND ic.bo# = io.obj#  " +
		"AND ic.obj# = o.obj#  " +
		"AND u.user# = o.owner#  " +
		"AND c.obj# = ac.obj#(+)  " +
		"AND c.intcol# = ac.intcol#(+) " +
		"AND i.ts# = ts.ts# (+) " +
		" AND bitand(i.flags, 4096) = 0 " + //removes system generated indexes of nested table storage
		" AND decode(bitand(i.property, 1024),0,ic.intcol#,ic.spare2) = c.intcol#  " +
		"ORDER BY 1,2";
	
	/**
	 * TableIndexesListPriv plus the o.flags test; it still binds the table owner, then the table
	 * name.
	 */
	public static final String TableIndexesListPriv10g=
		"SELECT iu.name table_owner, io.name tablename, decode(ac.name, null, c.name, ac.name) column_name, " +
		"u.name owner, o.name index_name, " +
		"DECODE(io.type#, " +                                                                                              
		"0, 'NEXT OBJECT', " +                                                                                             
		"1, 'INDEX', " +                                                                                             
		"2, 'TABLE', " +                                                                                             
		"3, 'CLUSTER', " +                                                                                           
		"4, 'VIEW', " +                                                                                            
		"5, 'SYNONYM', " +                                                                                           
		"6, 'SEQUENCE', " +                                                                                        
		"'UNDEFINED') " +                                                                                               
		"table_type, " +                                                                                                   
		"DECODE(BITAND(i.property, 2), 2, '', ts.name) tablespace_name, " +                                                
		"DECODE(BITAND(i.property, 2), 2, 'YES', 'NO') partitioned, " +                                                    
		"to_char(i.analyzetime,'YYYY-MM-DD HH24:MI:SS') last_analyzed " +
		"FROM sys.ts$ ts, sys.user$ iu, sys.obj$ io, sys.user$ u, sys.ind$ i, sys.obj$ o, sys.attrcol$ ac, sys.col$ c, sys.icol$ ic " +
		"WHERE iu.name LIKE ? " +
		"AND io.name LIKE ? " +
		"AND io.owner# = iu.user# " +
		"AND i.type# <> 4 " +
		"AND o.obj# = i.obj#  " +
		"AND ic.bo# = c.obj#  " +
		"AND ic.bo# = io.obj#  " +
		"AND ic.obj# = o.obj#  " +
		"AND u.user# = o.owner#  " +
		"AND c.obj# = ac.obj#(+)  " +
		"AND c.intcol# = ac.intcol#(+) " +
		"AND i.ts# = ts.ts# (+)  " + 
 		"AND bitand(o.flags, 128) != 128  " +	//removes recycle bin objects
		" AND bitand(i.flags, 4096) = 0 " + //removes system generated indexes of nested table storage
		" AND decode(bitand(i.property, 1024),0,ic.intcol#,ic.spare2) = c.intcol#  " +
		"ORDER BY 1,2";
	

	/*This defines the SQL that will get all the packages of a particular schema on a database*/
	public static final String PackagesList = "SELECT owner, object_name, "
	+"to_char(created,'YYYY-MM-DD HH24:MI:SS') created, "
	+"to_char(last_ddl_time,'YYYY-MM-DD HH24:MI:SS') last_ddl_time, "
	+"status "
	+"FROM sys.dba_objects " +
		"WHERE object_type = 'PACKAGE' AND " +
		"owner like ? AND " +
		" object_name like ? and status like ? "
		+ "ORDER BY 1,2,3";

	/**
	 * Lists objects with o.type# 9, the code labelled PACKAGE in AllSchemaTypesListPriv. Creation
	 * time comes from o.ctime and last DDL time from o.mtime, both in the shared date mask. Binds
	 * owner, name, then a pattern matched against the numeric status code. Status labels are upper
	 * case, agreeing with the raw status column of PackagesList. Sorting on column 3 is
	 * chronological because YYYY-MM-DD HH24:MI:SS text orders the same way as the times it
	 * encodes.
	 */
	public static final String PackagesListPriv = 
		"SELECT u.name, o.name, " +                         
    "to_char(o.ctime,'YYYY-MM-DD HH24:MI:SS') created, " +          
    "to_char(o.mtime,'YYYY-MM-DD HH24:MI:SS') last_ddl_time, " +    
    "DECODE(o.status, 0, 'N/A', 1, 'VALID', 'INVALID') " + 
    "FROM sys.user$ u, sys.obj$ o " +   
    "WHERE u.name LIKE ? " +       
    "AND o.name LIKE ? " +             
    "AND o.owner# = u.user# " +         
    "AND o.type# = 9 " +              
    "AND o.status LIKE ? " +    
    "ORDER BY 1, 2, 3";

	/**
	 * Same as PackagesListPriv with the status test negated. Binding '1' returns packages whose
	 * status code is anything but 1, so rows labelled N/A and INVALID both appear.
	 */
	public static final String InvalidPackagesListPriv = 
		"SELECT u.name, o.name, " +                         
    "to_char(o.ctime,'YYYY-MM-DD HH24:MI:SS') created, " +          
    "to_char(o.mtime,'YYYY-MM-DD HH24:MI:SS') last_ddl_time, " +    
    "DECODE(o.status, 0, 'N/A', 1, 'VALID', 'INVALID') " + 
    "FROM sys.user$ u, sys.obj$ o " +   
    "WHERE u.name LIKE ? " +       
    "AND o.name LIKE ? " +             
    "AND o.owner# = u.user# " +         
    "AND o.type# = 9 " +              
    "AND o.status NOT LIKE ? " +    
    "ORDER BY 1, 2, 3";
	
/*This defines the SQL that will get all the package bodies of a particular schema on a database*/
	public static final String PackageBodysList = "SELECT owner, object_name, "
	+"to_char(created,'YYYY-MM-DD HH24:MI:SS') created, "
	+"to_char(last_ddl_time,'YYYY-MM-DD HH24:MI:SS') last_ddl_time, "
	+"status "
	+"FROM sys.dba_objects " +
		"WHERE object_type = 'PACKAGE BODY' AND " +
		"owner like ? AND " +
		" object_name like ? and status like ? "
		+ "ORDER BY 1,2,3";
	

	/**
	 * Same shape as PackagesListPriv for o.type# 11, the code mapped to PACKAGE BODY. A package
	 * and its body share o.name, and the type# test keeps this listing to bodies only.
	 */
	public static final String PackageBodysListPriv = 
		"SELECT u.name, o.name, " +                         
    "to_char(o.ctime,'YYYY-MM-DD HH24:MI:SS') created, " +          
    "to_char(o.mtime,'YYYY-MM-DD HH24:MI:SS') last_ddl_time, " +    
    "DECODE(o.status, 0, 'N/A', 1, 'VALID', 'INVALID') " +  
    "FROM sys.user$ u, sys.obj$ o " +   
    "WHERE u.name LIKE ? " +       
    "AND o.name LIKE ? " +             
    "AND o.owner# = u.user# " +       
    "AND o.type# = 11 " +            
    "AND o.status LIKE ? " +    
    "ORDER BY 1, 2, 3";

	/**
	 * Has the same columns and binding order as PackageBodysListPriv, with NOT LIKE on the
	 * status-code pattern.
	 */
	public static final String InvalidPackageBodysListPriv = 
		"SELECT u.name, o.name, " +                         
    "to_char(o.ctime,'YYYY-MM-DD HH24:MI:SS') created, " +          
    "to_char(o.mtime,'YYYY-MM-DD HH24:MI:SS') last_ddl_time, " +    
    "DECODE(o.status, 0, 'N/A', 1, 'VALID', 'INVALID') " +  
    "FROM sys.user$ u, sys.obj$ o " +   
    "WHERE u.name LIKE ? " +       
    "AND o.name LIKE ? " +             
    "AND o.owner# = u.user# " +       
    "AND o.type# = 11 " +            
    "AND o.status NOT LIKE ? " +    
    "ORDER BY 1, 2, 3";

	/*This defines the SQL that will get all the Procedures of a particular schema on a database*/
	public static final String ProceduresList = "SELECT owner, object_name, "
	+ "to_char(created,'YYYY-MM-DD HH24:MI:SS') created, "
	+"to_char(last_ddl_time,'YYYY-MM-DD HH24:MI:SS') last_ddl_time, "
	+ "status "
	+"FROM sys.dba_objects "
	+"WHERE object_type = 'PROCEDURE' AND "
  +"owner like ? AND "
  +" object_name like ? and status like ? "
  + "ORDER BY 1,2,3";

	/**
	 * Procedure listing over sys.obj$ with type code 7. Columns, binding order (owner, name,
	 * status code) and ordering match the package listings, so rows have the same five-column
	 * layout.
	 */
	public static final String ProceduresListPriv = 
		"SELECT u.name, o.name, " +                         
    "to_char(o.ctime,'YYYY-MM-DD HH24:MI:SS') created, " +          
    "to_char(o.mtime,'YYYY-MM-DD HH24:MI:SS') last_ddl_time, " +    
    "DECODE(o.status, 0, 'N/A', 1, 'VALID', 'INVALID') " +  
    "FROM sys.user$ u, sys.obj$ o " +   
    "WHERE u.name LIKE ? " +       
    "AND o.name LIKE ? " +             
    "AND o.owner# = u.user# " +       
    "AND o.type# = 7 " +              
    "AND o.status LIKE ? " +    
    "ORDER BY 1, 2, 3";

	/**
	 * Returns procedures whose status code does not match the bound pattern. With '1' bound, it
	 * lists every procedure not labelled VALID.
	 */
	public static final String InvalidProceduresListPriv = 
		"SELECT u.name, o.name, " +                         
    "to_char(o.ctime,'YYYY-MM-DD HH24:MI:SS') created, " +          
    "to_char(o.mtime,'YYYY-MM-DD HH24:MI:SS') last_ddl_time, " +    
    "DECODE(o.status, 0, 'N/A', 1, 'VALID', 'INVALID') " + 
    "FROM sys.user$ u, sys.obj$ o " +   
    "WHERE u.name LIKE ? " +       
    "AND o.name LIKE ? " +             
    "AND o.owner# = u.user# " +       
    "AND o.type# = 7 " +              
    "AND o.status NOT LIKE ? " +    
    "ORDER BY 1, 2, 3";

	/*This defines the SQL that will get all Functions of a particular schema on a database*/
	public static final String FunctionsList = "SELECT owner, object_name, "
	+ "to_char(created,'YYYY-MM-DD HH24:MI:SS') created, "
	+"to_char(last_ddl_time,'YYYY-MM-DD HH24:MI:SS') last_ddl_time, "
	+ "status "
	+"FROM sys.dba_objects "
	+"WHERE object_type = 'FUNCTION' AND "
  +"owner like ? AND "
  +" object_name like ? and status like ? "
  +"ORDER BY 1,2,3";

	/**
	 * Function listing for type code 8, with the same five columns and three placeholders as
	 * ProceduresListPriv.
	 */
	public static final String FunctionsListPriv = 
		"SELECT u.name, o.name, " +
    "to_char(o.ctime,'YYYY-MM-DD HH24:MI:SS') created, " +
    "to_char(o.mtime,'YYYY-MM-DD HH24:MI:SS') last_ddl_time, " +
    "DECODE(o.status, 0, 'N/A', 1, 'VALID', 'INVALID') " +  
    "FROM sys.user$ u, sys.obj$ o " +      
    "WHERE u.name LIKE ? " +       
    "AND o.name LIKE ? " +             
    "AND o.owner# = u.user# " +       
    "AND o.type# = 8 " +              
    "AND o.status LIKE ? " +    
    "ORDER BY 1, 2, 3";

	/**
	 * Negated status filter over type code 8. A function with status 0 is returned here and shown
	 * as N/A.
	 */
	public static final String InvalidFunctionsListPriv = 
		"SELECT u.name, o.name, " +
    "to_char(o.ctime,'YYYY-MM-DD HH24:MI:SS') created, " +
    "to_char(o.mtime,'YYYY-MM-DD HH24:MI:SS') last_ddl_time, " +
    "DECODE(o.status, 0, 'N/A', 1, 'VALID', 'INVALID') " +  
    "FROM sys.user$ u, sys.obj$ o " +      
    "WHERE u.name LIKE ? " +       
    "AND o.name LIKE ? " +   
    "AND o.owner# = u.user# " +       
    "AND o.type# = 8 " +              
    "AND o.status NOT LIKE ? " +    
    "ORDER BY 1, 2, 3";
	
	/**
	 * Joins dba_triggers to dba_objects on owner and name, restricted to object_type TRIGGER, to
	 * show compile status next to the trigger's enabled state. The last DECODE gives YES for
	 * ENABLED and NO for any other value. Binds owner, trigger name, then a status text pattern
	 * such as 'VALID', which LIKE compares case-sensitively.
	 */
	public static final String TriggersList = "SELECT t.owner, t.trigger_name, "
  +"t.trigger_type, t.triggering_event, "
  +"t.base_object_type, t.table_owner, t.table_name, o.status, "
  +"decode(t.status, 'ENABLED', 'YES', 'NO') "
  +"FROM sys.dba_triggers t, sys.dba_objects o "
  +"WHERE t.owner = o.owner AND t.trigger_name=o.object_name AND o.object_type='TRIGGER' AND "
  +"t.owner like ? AND t.trigger_name like ? AND o.status like ? ORDER BY 1,2,3";

	/**
	 * Keeps the trigger columns from dba_triggers but takes status from sys.obj$, reached through
	 * sys.user$ on the owner name and through o.name on trigger_name. The third placeholder is
	 * compared with the numeric o.status, not text as in TriggersList. The status DECODE has only
	 * the 1 branch, so status 0 shows as INVALID here rather than N/A.
	 */
	public static final String TriggersListPriv = 
		"SELECT t.owner, t.trigger_name, " +                        
    "t.trigger_type, t.triggering_event, " +        
    "t.base_object_type, t.table_owner, t.table_name, " + 
//the status is taken from sys.obj$
    "decode(o.status, 1, 'VALID', 'INVALID'), " +   
    "decode(t.status, 'ENABLED', 'YES', 'NO') " +   
    "FROM sys.dba_triggers t, sys.obj$ o, sys.user$ u " +   
    "WHERE t.owner LIKE ? " +             
    "AND t.owner = u.name " +                   
    "AND o.name LIKE ? " +                    
    "AND o.owner# = u.user# " +         
    "AND o.name = t.trigger_name " +    
    "AND o.type# = 12 " +      
    "AND o.status LIKE ? " +    
    "ORDER BY 1, 2, 3";

	/**
	 * Same as TriggersListPriv with NOT LIKE on the status code. Binding '1' returns triggers
	 * whose o.status is anything but 1, and the DECODE labels them all INVALID.
	 */
	public static final String InvalidTriggersListPriv = 
		"SELECT t.owner, t.trigger_name, " +                        
    "t.trigger_type, t.triggering_event, " +        
    "t.base_object_type, t.table_owner, t.table_name, " + 
//the status is taken from sys.obj$
  "decode(o.status, 1, 'VALID', 'INVALID'), " +   
    "decode(t.status, 'ENABLED', 'YES', 'NO') " +   
    "FROM sys.dba_triggers t, sys.obj$ o, sys.user$ u " +   
    "WHERE t.owner LIKE ? " +             
    "AND t.owner = u.name " +             
    "AND o.name LIKE ? " +             
    "AND o.owner# = u.user# " +         
    "AND o.name = t.trigger_name " +    
    "AND o.type# = 12 " +               
    "AND o.status NOT LIKE ? " +    
    "ORDER BY 1, 2, 3";
	
	/**
	 * Synonym listing whose fourth column passes the target name through dbms_java.longname, so
	 * the statement needs that function to be callable. Binds the synonym owner, then the synonym
	 * name; rows are ordered by owner, synonym name and target owner.
	 */
	public static final String SynonymsList = "SELECT s.owner, "
		+ "s.synonym_name, "
		+ "s.table_owner, "
		+ "dbms_java.longname(s.table_name), "
		+ "s.db_link "
		+ "FROM sys.dba_synonyms s "
		+ "WHERE s.owner like ? AND "
		+ "s.synonym_name like ? "
		+ "ORDER BY 1,2,3";

	/**
	 * Same as SynonymsList, but column 4 holds the raw table_name with no call to dbms_java.
	 * Column order and the two placeholders are unchanged.
	 */
	public static final String SynonymsListNojava = "SELECT s.owner, "
		+ "s.synonym_name, "
		+ "s.table_owner, "
		+ "s.table_name, "
		+ "s.db_link "
		+ "FROM sys.dba_synonyms s "
		+ "WHERE s.owner like ? AND "
		+ "s.synonym_name like ? "
		+ "ORDER BY 1,2,3";

	/**
	 * Base-table synonym list. The inline view t joins sys.user$, sys.syn$ and sys.obj$ (o.type#
	 * 5) to give owner, synonym name, target owner, target name and link. The outer select
	 * replaces the target name with its javasnm long name through a scalar subquery, and nvl keeps
	 * the short name when javasnm has no row. Binds owner, then synonym name. The inner s.obj# and
	 * obj columns are not selected outside, and the statement has no ORDER BY, so row order is not
	 * fixed.
	 */
	public static final String SynonymsListPriv = 
		"SELECT t.owner, " +
		"t.syno, " +                                                   
		"t.table_owner, " +                                            
		"nvl((select longname from javasnm where short = t.table_name), t.table_name) table_name, " + 
		"t.dblink " +                
		"FROM (SELECT s.obj#, " +                              
		"u.name owner, " +                               
		"o.name syno, " +                                
		"s.owner table_owner, " +                        
		"s.name table_name , " +                          
		"s.node dblink, " +                              
		"o.obj# obj " +                                  
		"FROM sys.user$ u, sys.syn$ s, sys.obj$ o " +          
		"WHERE u.name LIKE ? " +                       
		"AND o.name LIKE ? " +                       
		"AND o.obj# = s.obj# " +                         
		"AND o.type# = 5 " +                             
		"AND o.owner# = u.user#) t ";

	/**
	 * SynonymsListPriv without the javasnm lookup: the target name comes straight from sys.syn$.
	 * Placeholders and columns are the same.
	 */
	public static final String SynonymsListPrivNojava = 
		"SELECT t.owner, " +
		"t.syno, " +                                                   
		"t.table_owner, " +                                            
		"t.table_name, " +                          
		"t.dblink " +                                    
		"FROM (SELECT s.obj#, " +                              
		"u.name owner, " +                               
		"o.name syno, " +                                
		"s.owner table_owner, " +                        
		"s.name table_name , " +                          
		"s.node dblink, " +                              
		"o.obj# obj " +                                  
		"FROM sys.user$ u, sys.syn$ s, sys.obj$ o " +          
		"WHERE u.name LIKE ? " +                       
		"AND o.name LIKE ? " +                       
		"AND o.obj# = s.obj# " +                         
		"AND o.type# = 5 " +                             
		"AND o.owner# = u.user#) t ";	
	
	
	/**
	 * Finds the type of the object a single synonym points to, using exact matches on the synonym
	 * owner and name. The target row must lie in the synonym's table_owner under its table_name.
	 * The synonym's own SYNONYM row is excluded when it targets a same-named object in its own
	 * schema. Partition and subpartition rows are dropped, so a partitioned table yields one TABLE
	 * row. A name shared by several objects, such as a package and its body, still returns one row
	 * per type, and a target with no dba_objects row returns none.
	 */
	public static final String GetSynonymRefObjectType = "SELECT o.object_type "
		+ "FROM sys.dba_synonyms s, sys.dba_objects o "
		+ "WHERE s.owner = ? AND "
		+ "o.owner = s.table_owner AND "
		+ "s.synonym_name = ? AND "
		+ "o.object_name = s.table_name AND "
		+ "not(o.object_name = s.synonym_name AND "
		+ "o.owner = s.owner AND "
		+ "o.object_type = 'SYNONYM') AND "
        + "o.object_type not like '% PARTITION' AND "
        + "o.object_type not like '% SUBPARTITION'";

	/**
	 * Base-table version of GetSynonymRefObjectType, returning the same label in a column named
	 * type. The inline view finds the synonym by exact owner and name. The target is then matched
	 * in sys.obj$ by name and in sys.user$ by owner, and type# 19, 20, 34, 35, 39 and 40 are
	 * dropped; the DECODE labels these codes as partitions and subpartitions. Unlisted type codes
	 * come back as UNDEFINED_CONST.
	 */
	public static final String GetSynonymRefObjectTypePriv = 
		"SELECT DECODE(po.type#, " +
		"0, 'NEXT OBJECT', " +
		"1, 'INDEX', " +       	                                                                  
		"2, 'TABLE', " +                                                                          
		"3, 'CLUSTER', " +                                                                        
		"4, 'VIEW', " +                                                                           
		"5, 'SYNONYM', " +                                                                        
		"6, 'SEQUENCE', " +  
		"7, 'PROCEDURE', " +
		"8, 'FUNCTION', "+
		"9, 'PACKAGE', " +
		"11, 'PACKAGE BODY', " +
		"12, 'TRIGGER', " +
		"13, 'TYPE', " +
		"14, 'TYPE BODY', " +
		"19, 'TABLE PARTITION', " +
		"20, 'INDEX PARTITION', " +
		"21, 'LOB', " +
		"22, 'LIBRARY', " +
		"23, 'DIRECTORY', " +
		"24, 'QUEUE', " +
		"28, 'JAVA SOURCE', " +
		"29, 'JAVA CLASS', " +
		"30, 'JAVA RESOURCE', " +
		"32, 'INDEXTYPE', " +
		"33, 'OPERATOR', " +
		"34, 'TABLE SUBPARTITION', " +
		"35, 'INDEX SUBPARTITION', " +
		"39, 'LOB PARTITION', " +
		"40, 'LOB SUBPARTITION', " +
		"42, 'MATERIALIZED VIEW', " +
		"43, 'DIMENSION', " +
		"44, 'CONTEXT', " +
		"47, 'RESOURCE PLAN', " + 
		"48, 'CONSUMER GROUP', " +
		"51, 'SUBSCRIPTION', " +
		"52, 'LOCATION', " +
		"56, 'JAVA DATA', " + 
		"57, 'SECURITY PROFILE',"+
		" '"+UNDEFINED_CONST+"') type " +
		"FROM sys.obj$ po, " +                                 
		"sys.user$ pu, " +
		"(SELECT u.name owner, " +                               
		"o.name syno, " +                                
		"s.owner table_owner, " +                        
		"s.name table_name , " +                          
		"s.node dblink, " +                              
		"o.obj# obj " +                                  
		"FROM sys.user$ u, sys.syn$ s, sys.obj$ o " +           
		"WHERE u.name = ? " +
		"AND o.name = ? " +       	                                                               
		"AND o.obj# = s.obj# " +                         
		"AND o.type# = 5 " +                             
		"AND o.owner# = u.user#) t " +
		"WHERE po.name = t.table_name " +
		"AND pu.name = t.table_owner " +
		"AND po.owner# = pu.user# "+
		"AND po.type# not in (19, 20, 34,35,39,40)";   //filters out partitions
		
	/**
	 * Returns the typecode of the type with exactly this owner and name, or no row when dba_types
	 * has no such type.
	 */
	public static final String GetSynonymObjectType1 = "SELECT typecode from sys.dba_types WHERE owner=? and type_name=?";
	
	/**
	 * Returns coll_type for an exact owner and type name, such as the 'VARYING ARRAY' and 'TABLE'
	 * values that the collection listings filter on. No row means dba_coll_types has no such
	 * collection type.
	 */
	public static final String GetSynonymObjectType2 = "SELECT coll_type from sys.dba_coll_types WHERE owner=? and type_name=?";

	/*This defines the SQL that will get all Sequences of a particular schema on a database*/
	public static final String SequencesList = "SELECT sequence_owner, "
		+ "sequence_name, "
		+ "decode(min_value, -99999999999999999999999999, 'Unlimited', min_value), "
		+ " decode(max_value, 999999999999999999999999999, 'Unlimited', max_value), "
		+ " increment_by, "
		+ "cycle_flag, "
		+ "order_flag, "
		+ "cache_size "
		+ "FROM sys.dba_sequences "
		+ "WHERE sequence_owner like ? AND "
		+ "sequence_name like ? "
		+ " ORDER BY 1,2,3";

	/**
	 * Base-table sequence list with the same eight columns as SequencesList. The two large
	 * constants are compared exactly, and a bound equal to one of them is shown as the text
	 * Unlimited; other bounds print as numbers. cycle# and order$ map 0 to N and 1 to Y, and any
	 * other value gives null because those DECODEs have no default. Binds owner, then sequence
	 * name.
	 */
	public static final String SequencesListPriv =
		"SELECT u.name, o.name, " +
		"DECODE(s.minvalue, -99999999999999999999999999, 'Unlimited', minvalue), " +	
		"DECODE(s.maxvalue, 999999999999999999999999999, 'Unlimited', maxvalue), " +		
		"s.increment$, " +	
		"DECODE(s.cycle#, 0, 'N', 1, 'Y'), " +
		"DECODE(s.order$, 0, 'N', 1, 'Y'), " +
		"s.cache " +
		"FROM sys.user$ u, sys.seq$ s, sys.obj$ o " +
		"WHERE u.name LIKE ? " +
		"AND u.user# = o.owner# " +
		"AND o.obj# = s.obj# " +
		"AND o.name LIKE ? " +
		"ORDER BY 1, 2, 3";

	/*This defines the SQL that will get all ARRAYS of a particular schema on a database*/
	public static final String ArrayTypesList = "SELECT owner, "
		+ "type_name, "
		+ "upper_bound, "
		+ "elem_type_owner, "
		+ "DECODE(elem_type_name, 'CLOB', DECODE(character_set_name,'NCHAR_CS','NCLOB','CLOB'), elem_type_name) "
		+ "FROM sys.dba_coll_types "
		+ "WHERE owner like ? AND "
		+ "type_name like ? AND "
		+ "coll_type = 'VARYING ARRAY' "
		+ "ORDER BY 1,2,3";

	/**
	 * Base-table list of VARYING ARRAY types. sys.collection$ links each type o (oid$ to toid) to
	 * its collection kind co and to its element type eo/et, matched on both toid and version#. The
	 * element owner is null when bit 64 of et.properties is set. For element typecodes 52, 53, 54
	 * and 112, charsetform 2 substitutes NVARCHAR2, NCHAR, NCHAR VARYING or NCLOB. Any other
	 * combination keeps eo.name, so typecode 112 with charsetform 1 shows eo.name. Rows with
	 * o.type# 10 are excluded. Binds owner, then type name.
	 */
	public static final String ArrayTypesListPriv =
		"SELECT u.name owner, o.name type_name, c.upper_bound, " +
		"DECODE(BITAND(et.properties, 64), 64, null, eu.name) ele_type_owner, " +
		"DECODE(et.typecode, " +
		"52, DECODE(c.charsetform, 2, 'NVARCHAR2', eo.name), " + 
        "53, DECODE(c.charsetform, 2, 'NCHAR', eo.name), "   +
        "54, DECODE(c.charsetform, 2, 'NCHAR VARYING', eo.name), "   +
        "112, DECODE(c.charsetform, 2, 'NCLOB', eo.name), "  +
        "eo.name) ele_type_name " +
		"FROM sys.user$ u, sys.obj$ o, sys.collection$ c, sys.obj$ co, " +
			"sys.obj$ eo, sys.user$ eu, sys.type$ et " + 
		"WHERE u.name LIKE ? " +
			"AND o.owner# = u.user# " +
			"AND o.name LIKE ? " +
			"AND o.oid$ = c.toid " +
			"AND o.type# <> 10 " +
			"AND c.coll_toid = co.oid$ " +
			"AND co.name = 'VARYING ARRAY' " +
			"AND c.elem_toid = eo.oid$ " +
			"AND eo.owner# = eu.user# " +
			"AND c.elem_toid = et.toid " +
			"AND c.elem_version# = et.version# " +
		"ORDER BY 1, 2, 3";
	
	/*This defines the SQL that will get all RollbackSegments of a database*/
	public static final String RollbackSegmentsList =
	    "SELECT r.segment_name, "
	    + "r.status, "
	    + "r.tablespace_name, "
	    + "to_char(rs.extents), "
	    + "rs.rssize/1024/1024, " 
	    + "rs.wraps, " 
	    + "rs.shrinks, " 
	    + " rs.hwmsize/1024/1024, " 
	    + "rs.xacts " 
	    + "FROM sys.dba_rollback_segs r, v$rollstat rs "
	    + "WHERE r.segment_name like ? "
	    + "AND r.segment_id = rs.usn (+) "
	    + "AND substr(r.segment_name,1,7) != '_SYSSMU' "
	    + "ORDER BY 1,2,3";

	/*This defines the SQL that will get all ArchiveLogs of a database*/
	public static final String ArchiveLogsList = "SELECT name, "
		+ "sequence#, "
		+ "thread#, "
		+ "first_change#, "
		+ "to_char(first_time,'YYYY-MM-DD HH24:MI:SS') first_time, "
		+ "to_char(completion_time,'YYYY-MM-DD HH24:MI:SS') completion_time "  
		+ "FROM v$archived_log "
		+ "WHERE (( ? like '\\\"%\\\"' AND name like substr(?,3,length(?)-4)) "
			+ "OR "
			+ "(? not like '\\\"%\\\"' AND UPPER(name) like UPPER(?))) "
		+ "AND deleted='NO' "
		+ "ORDER BY 2 DESC";

	/*This defines the SQL that will get all Profiles of a database*/
	public static final String ProfilesList =
	    "SELECT sys.dba_profiles.profile, " +
	    "sys.dba_profiles.limit, " +
	    "p2.limit " +
	    "FROM sys.dba_profiles, sys.dba_profiles p2 " +
	    "WHERE upper(sys.dba_profiles.profile) like ? " +
	    "AND sys.dba_profiles.resource_name='CONNECT_TIME' " +
	    "AND p2.resource_name='SESSIONS_PER_USER' " +
	    "AND sys.dba_profiles.profile=p2.profile "
	    + "ORDER BY 1";

	/*This defines the SQL that will get all Tablespaces of a database*/
	public static final String TablespacesList = "SELECT d.tablespace_name, "
		+ "NVL(a.bytes / 1024 / 1024, 0), "
		+ "DECODE(d.contents,'UNDO', NVL(u.bytes, 0)/1024/1024, NVL(a.bytes - NVL(f.bytes, 0), 0)/1024/1024), "
		+ "DECODE(d.contents,'UNDO', NVL(u.bytes / a.bytes * 100, 0), NVL((a.bytes - NVL(f.bytes, 0)) / a.bytes * 100, 0)), "
		+ "DECODE(d.contents,'UNDO', NVL(a.bytes - NVL(u.bytes, 0), 0)/1024/1024, NVL(f.bytes, 0) / 1024 / 1024), "
		+ "d.status, "
		+ "a.count, "
		+ "d.contents, "
		+ "d.extent_management, d.segment_space_management "
		+ "FROM sys.dba_tablespaces d, "
		+ " (SELECT tablespace_name, SUM(bytes) bytes, COUNT(file_id) count "
			+ "     from dba_data_files GROUP BY tablespace_name) a, "
		+ "(select tablespace_name, sum(bytes) bytes "
			+ "     from dba_free_space group by tablespace_name) f, "		
		+ "(SELECT tablespace_name, SUM(bytes) bytes " 
			+ "    FROM dba_undo_extents WHERE status IN ('ACTIVE','UNEXPIRED') GROUP BY tablespace_name) u " 
		+ "WHERE d.tablespace_name = a.tablespace_name(+) "
		+ "AND d.tablespace_name = f.tablespace_name(+) "
		+ "AND d.tablespace_name = u.tablespace_name(+) "
		+ "AND NOT (d.extent_management = 'LOCAL' AND d.contents = 'TEMPORARY') "
		+ "AND d.tablespace_name like ? "
		+ " UNION ALL "
		+ "SELECT  d.tablespace_name, "
		+ "NVL(a.bytes / 1024 / 1024, 0), "
		+ "NVL(t.bytes, 0)/1024/1024, "
		+ "NVL(t.bytes / a.bytes * 100, 0), "
		+ "(NVL(a.bytes ,0)/1024/1024 - NVL(t.bytes, 0)/1024/1024), "
		+ "d.status, "
		+ "a.count, "
		+ "d.contents, "
		+ "d.extent_management, d.segment_space_management "
		+ "FROM sys.dba_tablespaces d, "
		+ " (select tablespace_name, sum(bytes) bytes, count(file_id) count "
			+ "from dba_temp_files group by tablespace_name) a, "
		+ "(select  ss.tablespace_name , sum((ss.used_blocks*ts.blocksize))  bytes "
			+ "from gv$sort_segment ss, sys.ts$ ts where ss.tablespace_name = ts.name "
			+ "group by ss.tablespace_name) t "
		+ "WHERE d.tablespace_name = a.tablespace_name(+) AND "
		+ "d.tablespace_name = t.tablespace_name(+)  "
		+ "AND d.extent_management = 'LOCAL'  "
		+ "AND d.contents = 'TEMPORARY' and d.tablespace_name like ? " 
		+ "ORDER BY 1";

	/**
	 * Nine-column tablespace list without the UNDO case and without segment_space_management. In
	 * the first branch, used space is data-file bytes minus free bytes: 200 MB of files and 50 MB
	 * free give 200, 150, 75 and 50. The second UNION ALL branch covers locally managed TEMPORARY
	 * tablespaces, sizing them from temp files and counting used space as used_blocks times
	 * blocksize from gv$sort_segment. The tablespace pattern must be bound twice, once per branch.
	 */
	public static final String Tablespaces8iList = "SELECT  d.tablespace_name, "
		+ "NVL(a.bytes / 1024 / 1024, 0), "
		+ "NVL(a.bytes - NVL(f.bytes, 0), 0)/1024/1024, "
		+ "NVL((a.bytes - NVL(f.bytes, 0)) / a.bytes * 100, 0), "
		+ "NVL(f.bytes, 0)/1024/1024, "
		+ "d.status, "
		+ "a.count, "
		+ "d.contents, "
		+ "d.extent_management "
		+ "FROM sys.dba_tablespaces d, "
		+ "(select tablespace_name, sum(bytes) bytes, count(file_id) count from dba_data_files group by tablespace_name) a, "
		+ "(select tablespace_name, sum(bytes) bytes from dba_free_space group by tablespace_name) f "
		+ "WHERE d.tablespace_name = a.tablespace_name(+) "
		+ "AND d.tablespace_name = f.tablespace_name(+) "
		+ "AND NOT (d.extent_management = 'LOCAL' AND d.contents = 'TEMPORARY') and d.tablespace_name like ? "
		+ "UNION ALL "
		+ "SELECT  d.tablespace_name, "
		+ "NVL(a.bytes / 1024 / 1024, 0), "
		+ "NVL(t.bytes, 0)/1024/1024, " 
		+ "NVL(t.bytes / a.bytes * 100, 0), "
		+ "NVL(a.bytes ,0)/1024/1024 - NVL(t.bytes, 0)/1024/1024, "
		+ "d.status, "
		+ "a.count, "
		+ "d.contents, "
		+ "d.extent_management "
		+ "FROM sys.dba_tablespaces d, "
		+ "(select tablespace_name, sum(bytes) bytes, count(file_id) count from dba_temp_files group by tablespace_name) a, "
		+ "(select  ss.tablespace_name , sum((ss.used_blocks*ts.blocksize))  bytes "
			+ "from gv$sort_segment ss, sys.ts$ ts where ss.tablespace_name = ts.name "
			+ "group by ss.tablespace_name) t "
		+ "WHERE d.tablespace_name = a.tablespace_name(+) AND "
		+ "d.tablespace_name = t.tablespace_name(+) "
		+ "AND d.extent_management = 'LOCAL' "
		+ "AND d.contents = 'TEMPORARY' and d.tablespace_name like ? "
		+ "ORDER BY 1";

	/**
	 * Six-column tablespace list with one branch and one placeholder: total from data files, used
	 * as total minus free, percent used, free, and contents. For a tablespace with no data files,
	 * a.bytes is null and the NVLs turn total, used and percent into 0.
	 */
	public static final String Tablespaces80List = "SELECT  d.tablespace_name, "
		+ "NVL(a.bytes / 1024 / 1024, 0), "
		+ "NVL((a.bytes - NVL(f.bytes, 0))/1024/1024, 0), "
		+ "NVL((a.bytes - NVL(f.bytes, 0)) / a.bytes * 100, 0), "
		+ "NVL(f.bytes, 0)/1024/1024, "
		+ "d.contents "
		+ "FROM sys.dba_tablespaces d, "
		+ "(select tablespace_name, sum(bytes) bytes from dba_data_files group by tablespace_name) a, "
		+ "(select tablespace_name, sum(bytes) bytes from dba_free_space group by tablespace_name) f "
		+ "WHERE d.tablespace_name = a.tablespace_name(+) "
		+ "AND d.tablespace_name = f.tablespace_name(+) and d.tablespace_name like ?  "
		+ "ORDER BY 1";

	/*This defines the SQL that will get all Roles of a database*/
	public static final String RolesList = "SELECT role, "
		+ "password_required "
		+ "FROM sys.dba_roles "
		+ "WHERE upper(role) like ? "
		+ "ORDER BY 1";

	/**
	 * Lists temporary tablespace groups with their member count and total temp-file size in MB.
	 * The fourth column is 'Yes' only for the group whose name equals the DEFAULT_TEMP_TABLESPACE
	 * value in sys.props$. Each UNION ALL branch has its own placeholder, so the group pattern is
	 * bound twice. A member tablespace without temp files drops out of both the count and the sum.
	 * If sys.props$ has no such row, the scalar subquery is null, both comparisons are unknown,
	 * and no rows return.
	 */
	public static final String TmptbsgrpList =
		"SELECT g.group_name, count(g.tablespace_name), SUM(t.total_mb), 'No' "
		+"  FROM dba_tablespace_groups g, (Select tablespace_name,  sum(bytes)/1024/1024 total_mb from dba_temp_files group by tablespace_name) t "
		+" Where g.tablespace_name = t.tablespace_name "
		+" and g.group_name like ? "
		+" and g.group_name != (select props.value$ from sys.props$ props where props.name = 'DEFAULT_TEMP_TABLESPACE') group by g.group_name"
		+" UNION ALL "
		+" SELECT g.group_name, count(g.tablespace_name), SUM(t.total_mb), 'Yes' "
		+"  FROM dba_tablespace_groups g, (Select tablespace_name,  sum(bytes)/1024/1024 total_mb from dba_temp_files group by tablespace_name) t "
		+" Where g.tablespace_name = t.tablespace_name "
		+" and g.group_name like ? "
		+" and g.group_name = (select props.value$ from sys.props$ props where props.name = 'DEFAULT_TEMP_TABLESPACE') group by g.group_name";

	/*This defines the SQL that will get all Users of a database*/
	public static final String UsersList =
	    "SELECT username,"
	    + "account_status,"
	    + "to_char(expiry_date,'YYYY-MM-DD HH24:MI:SS') expiry_date,"
	    + "default_tablespace,"
	    + "temporary_tablespace,"
	    + "profile,"
	    + "to_char(created,'YYYY-MM-DD HH24:MI:SS') created "
	    + "FROM sys.dba_users "
	    + "WHERE upper(username) like ? "
	    + "ORDER BY 1";

	/*This defines the SQL that will get all Types of a database*/
	public static final String ObjectTypesList =
	    "SELECT owner, type_name, incomplete, attributes, methods " 
	    + "FROM sys.dba_types "
	    + "WHERE typecode='OBJECT' AND "                   
	    + "owner like ? AND type_name like ? "
	    + "ORDER BY 1,2";

	/**
	 * Base-table list of object types (typecode 108), giving the five columns of ObjectTypesList.
	 * owner is null when bit 64 of t.properties is set. incomplete is YES when bit 256 is set and
	 * NO when that BITAND is 0. Objects are matched on tvoid, must have no subname and a type#
	 * other than 10, and must have bit 2048 of t.properties clear. Binds owner, then type name.
	 */
	public static final String ObjectTypesListPriv =  
		"SELECT DECODE(BITAND(t.properties, 64), 64, null, u.name) owner, " +
		"o.name, " +          
		"DECODE(BITAND(t.properties, 256), 256, 'YES', 0, 'NO') incomplete, " + 
		"t.attributes, " +    
		"t.methods " +        
		"FROM sys.user$ u, sys.type$ t, sys.obj$ o " +      
		"WHERE u.name like ? " + 
		"AND o.name like ? " +        
		"AND o.owner# = u.user# " +       
		"AND t.typecode = 108 " +         
		"AND o.oid$ = t.tvoid " +         
		"AND o.subname IS NULL " +        
		"AND o.type# <> 10 " +            
		"AND BITAND(t.properties, 2048) = 0 " + 
		"ORDER BY 1, 2";

	/*This defines the SQL that will get all table types of a database*/
	public static final String TableTypesList = "SELECT owner, "
		+ "type_name, "
		+ "elem_type_owner, "
		+ "DECODE(elem_type_name, 'CLOB', DECODE(character_set_name,'NCHAR_CS','NCLOB','CLOB'), elem_type_name) "
		+ "FROM sys.dba_coll_types "
		+ "WHERE owner like ? AND "
		+ "type_name like ? and coll_type = 'TABLE' "
		+ "ORDER by 1";

	/**
	 * TABLE-collection counterpart of ArrayTypesListPriv, with the same joins and element-name
	 * DECODE. co.name must be 'TABLE', upper_bound is not selected, and rows are ordered by owner
	 * only, matching the four columns of TableTypesList.
	 */
	public static final String TableTypesListPriv =   
		"SELECT u.name owner, o.name type_name, "+
		"DECODE(BITAND(et.properties, 64), 64, null, eu.name) ele_type_owner, " +
		"DECODE(et.typecode, " +
		"52, DECODE(c.charsetform, 2, 'NVARCHAR2', eo.name), " + 
        "53, DECODE(c.charsetform, 2, 'NCHAR', eo.name), "   +
        "54, DECODE(c.charsetform, 2, 'NCHAR VARYING', eo.name), "   +
        "112, DECODE(c.charsetform, 2, 'NCLOB', eo.name), "  +
        "eo.name) ele_type_name " +        
		"FROM sys.user$ u, sys.obj$ o, sys.collection$ c, sys.obj$ co, " +
			"sys.obj$ eo, sys.user$ eu, sys.type$ et " + 
		"WHERE u.name LIKE ? " +
			"AND o.owner# = u.user# " +
			"AND o.name LIKE ? " +
			"AND c.toid = o.oid$ " +
			"AND o.type# <> 10 " +
			"AND c.coll_toid = co.oid$ " +
			"AND co.name = 'TABLE' " +
			"AND c.elem_toid = eo.oid$ " +
			"AND eo.owner# = eu.user# " +
			"AND c.elem_toid = et.toid " +
			"AND c.elem_version# = et.version# " +
		"ORDER BY 1";

  /**
   * Lists Java source objects with their long names. The outer join to javasnm on the short name
   * keeps sources with no javasnm row, and NVL shows the long name when one exists. Placeholders
   * bind as owner, status text, short-name pattern, long-name pattern, and a match on either name
   * form qualifies. This order differs from JavaClassesList and the Priv forms, which take status
   * last.
   */
  public static final String JavaSourcesList = "SELECT s.owner,"
		+ " NVL(l.longname, s.object_name), "
		+ " to_char(s.created,'YYYY-MM-DD HH24:MI:SS') created, "
		+ " to_char(s.last_ddl_time,'YYYY-MM-DD HH24:MI:SS') last_ddl_time, "
		+ " NLS_INITCAP(s.status) " 
		+ " FROM sys.dba_objects s, javasnm l WHERE s.object_type = 'JAVA SOURCE' AND"
		+ " s.owner LIKE ? "
		+ " AND s.status LIKE ? "
		+ " AND (s.object_name LIKE ? or l.longname LIKE ?) "
		+ " AND s.object_name = l.short(+) ORDER by 1,2";

	/**
	 * Base-table form for o.type# 28, binding owner, short name, long name, then status code.
	 * Status 1 shows Valid and 0 shows N/A, in title case like the NLS_INITCAP column of
	 * JavaSourcesList. A source whose short name matches neither pattern still qualifies when its
	 * javasnm long name matches the third placeholder.
	 */
	public static final String JavaSourcesListPriv = "SELECT u.name,"
		+ " NVL(l.longname,o.name),"
		+ " to_char(o.ctime,'YYYY-MM-DD HH24:MI:SS') created,"
		+ " to_char(o.mtime,'YYYY-MM-DD HH24:MI:SS') last_ddl_time,"
		+ " DECODE(o.status, 0, 'N/A', 1, 'Valid', 'Invalid')"
		+ " FROM sys.user$ u, "
		+ " sys.obj$ o,"
		+ " javasnm l"
		+ " WHERE u.name LIKE ?"
   		+ " AND (o.name LIKE ? or l.longname LIKE ?)"
		+ " AND o.status LIKE ?"
		+ " AND o.owner# = u.user#"
		+ " AND o.type# = 28"
		+ " AND o.name = l.short(+)"
		+ " ORDER BY 1,2";

	/**
	 * JavaSourcesListPriv with NOT LIKE on the status code, so binding '1' lists Java sources
	 * labelled Invalid or N/A.
	 */
	public static final String InvalidJavaSourcesListPriv = "SELECT u.name,"
		+ " NVL(l.longname,o.name),"
		+ " to_char(o.ctime,'YYYY-MM-DD HH24:MI:SS') created,"
		+ " to_char(o.mtime,'YYYY-MM-DD HH24:MI:SS') last_ddl_time,"
		+ " DECODE(o.status, 0, 'N/A', 1, 'Valid', 'Invalid')"
		+ " FROM sys.user$ u, "
		+ " sys.obj$ o,"
		+ " javasnm l"
		+ " WHERE u.name LIKE ?"
   		+ " AND (o.name LIKE ? or l.longname LIKE ?)"
		+ " AND o.status NOT LIKE ?"
		+ " AND o.owner# = u.user#"
		+ " AND o.type# = 28"
		+ " AND o.name = l.short(+)"
		+ " ORDER BY 1,2";

	/**
	 * View-based Java class list with the same columns and long-name handling as JavaSourcesList.
	 * Its placeholders bind owner, short name, long name, then status text.
	 */
	public static final String JavaClassesList = "SELECT s.owner,"
		+ " NVL(l.longname, s.object_name), "
		+ " to_char(s.created,'YYYY-MM-DD HH24:MI:SS') created, "
		+ " to_char(s.last_ddl_time,'YYYY-MM-DD HH24:MI:SS') last_ddl_time, "
		+ " NLS_INITCAP(s.status) "
		+ " FROM sys.dba_objects s , javasnm l"
		+ " WHERE s.object_type = 'JAVA CLASS' AND"
		+ " s.owner LIKE ? "
		+ " AND (s.object_name LIKE ? or l.longname LIKE ?) "
		+ " AND s.status LIKE ? "
		+ " AND s.object_name = l.short(+)"
		+ " ORDER by 1,2";

	/**
	 * Java class listing over sys.obj$ with type code 29. It binds owner, short name, long name,
	 * then status code, the same order as JavaSourcesListPriv.
	 */
	public static final String JavaClassesListPriv = "SELECT u.name,"
		+ " NVL(l.longname,o.name),"
		+ " to_char(o.ctime,'YYYY-MM-DD HH24:MI:SS') created,"
		+ " to_char(o.mtime,'YYYY-MM-DD HH24:MI:SS') last_ddl_time,"
		+ " DECODE(o.status," 
		+ " 0, 'N/A',"
		+ " 1, 'Valid',"
		+ " 'Invalid')"
		+ " FROM sys.user$ u, "
		+ " sys.obj$ o,"
		+ " javasnm l"
		+ " WHERE u.name LIKE ?"
		+ " AND (o.name LIKE ? or l.longname LIKE ?)"
		+ " AND o.status LIKE ?"
		+ " AND o.owner# = u.user#"
		+ " AND o.type# = 29"
		+ " AND o.name = l.short(+)"
		+ " ORDER BY 1,2";

	/**
	 * Negated-status form of JavaClassesListPriv; apart from the NOT LIKE, every clause matches
	 * JavaClassesListPriv.
	 */
	public static final String InvalidJavaClassesListPriv = "SELECT u.name,"
		+ " NVL(l.longname,o.name),"
		+ " to_char(o.ctime,'YYYY-MM-DD HH24:MI:SS') created,"
		+ " to_char(o.mtime,'YYYY-MM-DD HH24:MI:SS') last_ddl_time,"
		+ " DECODE(o.status," 
		+ " 0, 'N/A',"
		+ " 1, 'Valid',"
		+ " 'Invalid')"
		+ " FROM sys.user$ u, "
		+ " sys.obj$ o,"
		+ " javasnm l"
		+ " WHERE u.name LIKE ?"
		+ " AND (o.name LIKE ? or l.longname LIKE ?)"
		+ " AND o.status NOT LIKE ?"
		+ " AND o.owner# = u.user#"
		+ " AND o.type# = 29"
		+ " AND o.name = l.short(+)"
		+ " ORDER BY 1,2";

	/**
	 * Redo log groups from v$log, with status and archived title-cased. Size is bytes/1024
	 * formatted with mask '99999990', so 52428800 bytes shows as 51200, padded to the mask width.
	 * The single placeholder is matched against group# with LIKE, so '%' returns every group.
	 */
	public static final String RedoLogsList = "SELECT "
		+ " group#,"
		+ " NLS_INITCAP(status),"
		+ " members,"
		+ " NLS_INITCAP(archived),"
		+ " TO_CHAR((bytes / 1024),'99999990'),"
		+ " sequence#,"
		+ " first_change#,"
		+ " thread#"
		+ " FROM v$log WHERE group# LIKE ? ORDER BY 1";

	/**
	 * RedoLogsList with thread# inserted as the fourth column, which shifts archived, size,
	 * sequence# and first_change# one place right. thread# is also still the last column, so the
	 * result has nine columns where RedoLogsList has eight.
	 */
	public static final String RacRedoLogsList = "SELECT "
		+ " group#,"
		+ " NLS_INITCAP(status),"
		+ " members,"
		+ " thread#,"
		+ " NLS_INITCAP(archived),"
		+ " TO_CHAR((bytes / 1024),'99999990'),"
		+ " sequence#,"
		+ " first_change#,"
		+ " thread#"
		+ " FROM v$log WHERE group# LIKE ? ORDER BY 1";

	/**
	 * Per-data-file usage for one file-name pattern; the StringBuffer chain produces a constant
	 * once, at class initialization. Status comes from dba_data_files.online_status. For UNDO
	 * tablespaces, used space is the file's ACTIVE and UNEXPIRED undo extents; for others it is
	 * file bytes minus free bytes. All numbers are preformatted text: a 200 MB file with 50 MB
	 * free gives '200.000', '150.000' and '75.00', each left-padded.
	 */
	public static final String df_1_sql_10gR2 = new StringBuffer(
		"SELECT /*+ all_rows use_concat */ ddf.file_name , ddf.tablespace_name , ") 
		.append("ddf.online_status ,TO_CHAR(NVL(ddf.bytes / 1024 / 1024, 0), '99999990.000'), ") 
		.append("DECODE(ts.contents, 'UNDO', TO_CHAR(NVL(NVL(u.bytes, 0)/1024/1024, 0),'99999999.999'), TO_CHAR(NVL((ddf.bytes - NVL(s.bytes, 0))/1024/1024, 0),'99999999.999')), ") 
		.append("DECODE(ts.contents, 'UNDO', TO_CHAR(NVL(NVL(u.bytes, 0) / ddf.bytes * 100, 0), '990.00'), TO_CHAR(NVL((ddf.bytes - NVL(s.bytes, 0)) / ddf.bytes * 100, 0), '990.00')) ")				
		.append(" FROM sys.dba_data_files ddf, sys.dba_tablespaces ts, ") 
		.append(" (SELECT file_id, SUM(bytes) bytes FROM sys.dba_free_space GROUP BY file_id) s, ") 
		.append(" (SELECT file_id, SUM(bytes) bytes FROM sys.dba_undo_extents WHERE status IN ('ACTIVE','UNEXPIRED') GROUP BY file_id) u ")
		.append(" WHERE (ddf.file_id = s.file_id(+) and ddf.file_id=u.file_id(+) and ddf.tablespace_name = ts.tablespace_name and ddf.file_name like ?)").toString();	
		
	/**
	 * Same six columns as df_1_sql_10gR2 but as unformatted numbers, with status taken from
	 * v$datafile joined on file#. A file with no v$datafile row drops out of the result.
	 */
	public static final String df_1_sql_10g=new StringBuffer("SELECT /*+ all_rows use_concat */ ddf.file_name , ddf.tablespace_name , ")
		.append("vdf.status ,NVL(ddf.bytes / 1024 / 1024, 0), ") 
		.append(" DECODE(ts.contents, 'UNDO', NVL(NVL(u.bytes, 0)/1024/1024, 0), NVL((ddf.bytes - NVL(s.bytes, 0))/1024/1024, 0)), ") 
		.append(" DECODE(ts.contents, 'UNDO', NVL(NVL(u.bytes, 0) / ddf.bytes * 100, 0), NVL((ddf.bytes - NVL(s.bytes, 0)) / ddf.bytes * 100, 0)) ") 
		.append(" FROM sys.dba_data_files ddf, v$datafile vdf, sys.dba_tablespaces ts, ") 
		.append(" (SELECT file_id, SUM(bytes) bytes FROM sys.dba_free_space GROUP BY file_id) s, ") 
		.append(" (SELECT file_id, SUM(bytes) bytes FROM sys.dba_undo_extents WHERE status IN ('ACTIVE','UNEXPIRED') GROUP BY file_id) u ")
		.append(" WHERE (ddf.file_id= vdf.file# and ddf.file_id = s.file_id(+) and ddf.file_id=u.file_id(+) and ddf.tablespace_name = ts.tablespace_name and ddf.file_name like ?)").toString();

	/**
	 * Text matches df_1_sql_10g except for the optimizer hint, which here is rule instead of
	 * all_rows use_concat. Joins, columns and the single file-name placeholder are the same.
	 */
	public static final String df_1_sql_9i=new StringBuffer("SELECT /*+ rule */ ddf.file_name , ddf.tablespace_name , ") 
		.append("vdf.status ,NVL(ddf.bytes / 1024 / 1024, 0) , ") 
		.append(" DECODE(ts.contents, 'UNDO', NVL(NVL(u.bytes, 0)/1024/1024, 0), NVL((ddf.bytes - NVL(s.bytes, 0))/1024/1024, 0)), ") 
		.append(" DECODE(ts.contents, 'UNDO', NVL(NVL(u.bytes, 0) / ddf.bytes * 100, 0), NVL((ddf.bytes - NVL(s.bytes, 0)) / ddf.bytes * 100, 0)) ") 
		.append(" FROM sys.dba_data_files ddf, v$datafile vdf, sys.dba_tablespaces ts, ") 
		.append(" (SELECT file_id, SUM(bytes) bytes FROM sys.dba_free_space GROUP BY file_id) s, ") 
		.append(" (SELECT file_id, SUM(bytes) bytes FROM sys.dba_undo_extents WHERE status IN ('ACTIVE','UNEXPIRED') GROUP BY file_id) u ") 
		.append(" WHERE (ddf.file_id= vdf.file# and ddf.file_id = s.file_id(+) and ddf.file_id=u.file_id(+) and ddf.tablespace_name = ts.tablespace_name and ddf.file_name like ?)").toString();

	/**
	 * Data-file usage without the UNDO case and without sys.dba_tablespaces. Used space in every
	 * row is file bytes minus summed free extents, so a 100 MB file with no free-space rows shows
	 * 100 used and 100 percent.
	 */
	public static final String df_1_sql=new StringBuffer("SELECT /*+ rule */ ddf.file_name , ddf.tablespace_name , ") 
		.append("vdf.status ,NVL(ddf.bytes / 1024 / 1024, 0) , ") 
		.append(" NVL((ddf.bytes - NVL(s.bytes, 0))/1024/1024, 0), ") 
		.append(" NVL((ddf.bytes - NVL(s.bytes, 0)) / ddf.bytes * 100, 0) ") 
		.append(" FROM sys.dba_data_files ddf, v$datafile vdf, ") 
		.append(" (SELECT file_id, SUM(bytes) bytes FROM sys.dba_free_space GROUP BY file_id) s ") 
		.append(" WHERE (ddf.file_id= vdf.file# and ddf.file_id = s.file_id(+) and ddf.file_name like ?)").toString();


	/**
	 * Temp-file counterpart of the df_1 strings. It joins dba_temp_files to v$tempfile on file
	 * number and outer-joins v$temp_extent_pool, using bytes_cached as used space, so a file with
	 * no pool row reports 0 used and 0 percent. Takes one file-name placeholder.
	 */
	public static final String df_2_sql = new StringBuffer("SELECT dtf.file_name, dtf.tablespace_name ,")              
		.append("vtf.status , NVL(dtf.bytes / 1024 / 1024, 0), NVL(t.bytes_cached/1024/1024, 0), ")                
		.append("NVL(t.bytes_cached / dtf.bytes * 100, 0) FROM sys.dba_temp_files dtf, v$tempfile vtf, v$temp_extent_pool t")
		.append(" WHERE    dtf.file_id = vtf.file# and dtf.file_id = t.file_id(+) and dtf.file_name like ?").toString();

	/**
	 * Combines data and temp files into one list of preformatted text columns, grouped by name,
	 * tablespace and status with MAX over the numbers. The first branch computes used space only
	 * for data files that have free-space rows. The second lists every data file with used and
	 * percent 0, so each data file appears even with no free space. The third adds temp files
	 * sized from bytes_cached. UNION removes identical rows, and MAX chooses among the rest for
	 * each file. The single placeholder matches the file name case-insensitively.
	 */
	public static final String DatafilesList = 
		"select c1,c2,c3,max(c4),max(c5),max(c6) from ( "+
		"SELECT  v.name c1, t.name c2, v.status c3, TO_CHAR(NVL(v.bytes / 1024   / 1024, 0), '99999990.000') c4 ,  TO_CHAR(NVL((v.bytes - NVL(s.bytes, 0)) /1024/1024, 0),'99999999.999') c5, TO_CHAR(NVL((v.bytes - NVL(s.bytes, 0)) / v.bytes * 100, 0), '990.00') c6 FROM (SELECT file_id, SUM(bytes) bytes  FROM sys.dba_free_space  GROUP BY file_id) s ,v$datafile v, sys.ts$ t WHERE ( (s.file_id  = v.file# ) and t.ts# = v.ts# ) UNION "+
		"   SELECT  v.name c1 , t.name c2, v.status c3, TO_CHAR(NVL(v.bytes / 1024 / 1024, 0), '99999990.000') c4,  TO_CHAR( 0,'99999999.999') c5, TO_CHAR( 0, '990.00') c6 From v$datafile v, sys.ts$ t where t.ts#=v.ts# UNION "+
		" SELECT d.file_name c1, d.tablespace_name c2, v.status c3, TO_CHAR(NVL(d.bytes / 1024 / 1024, 0), '99999990.000') c4, TO_CHAR(NVL(t.bytes_cached/1024/1024, 0),'99999999.999') c5, TO_CHAR(NVL(t.bytes_cached / d.bytes * 100, 0), '990.00') c6 FROM sys.dba_temp_files d, v$temp_extent_pool t, v$tempfile v WHERE t.file_id (+)= d.file_id AND (d.file_id = v.file#) "+
		" ) s "+	//end of outer sub-query
		"where UPPER(c1) like UPPER(?) group by c1,c2,c3 order by 1";

	/**
	 * Database links filtered by owner and link-name patterns, with creation time in the shared
	 * date mask. There is no ORDER BY, so row order is not fixed.
	 */
	public static final String DbLinkList = "SELECT owner, db_link, username, host, to_char(created,'YYYY-MM-DD HH24:MI:SS') created FROM sys.dba_db_links WHERE owner LIKE ? AND db_link LIKE ?";

	/**
	 * Returns the incomplete flag of one type, given its exact owner and type name. There is no
	 * row when no OBJECT-typecode type has that name.
	 */
	public static final String ObjectCompleteTest =
		"SELECT incomplete FROM sys.dba_types WHERE typecode='OBJECT' AND owner=? AND type_name=? ";

	/*This defines the SQL that will get all Dimensions of a database*/
	public static final String DimensionsList = "SELECT owner, "
		+ "dimension_name, "
		+ "decode(invalid, 'Y', 'N', 'N', 'Y') "
		+ "FROM sys.dba_dimensions "
		+ "WHERE owner like ? AND "
		+ "dimension_name like ? "
		+ "ORDER BY 1,2";

	/**
	 * Materialized view listing from dba_snapshots. Owner and name patterns bind in that order,
	 * and last_refresh is formatted with the shared date mask.
	 */
	public static final String MViewList = 		"SELECT owner, "
		+ "name, "
		+ "master_owner, "
		+ "master, "
		+ "master_link, type, "
		+ " updatable, "
		+ "can_use_log, "
		+ " to_char(last_refresh,'YYYY-MM-DD HH24:MI:SS') last_refresh "
		+ "from dba_snapshots WHERE owner LIKE ? AND name LIKE ?";

	/**
	 * Materialized view logs filtered by log owner and log table patterns, each row carrying the
	 * log's master column.
	 */
	public static final String MViewLogList = "SELECT log_owner, "
		+ "log_table, "
		+ "master "
		+ "FROM dba_snapshot_logs "
		+ "WHERE log_owner LIKE ? and log_table LIKE ?";

	/**
	 * Refresh groups from dba_refresh. broken maps Y to YES and any other value, including null,
	 * to NO, and next_date uses the shared date mask. Binds owner, then group name.
	 */
	public static final String RefGroupList = "SELECT rowner, "
		+ "rname, "
		+ "decode(broken, 'Y', 'YES', 'NO'), "
		+ "to_char(next_date,'YYYY-MM-DD HH24:MI:SS') next_date, "
		+ "interval "
		+ "FROM dba_refresh WHERE rowner LIKE ? and rname LIKE ?";

	//odmi
	public static final String AnalyticsList = "SELECT owner, "
		+ "table_name, "
		+ "'Y' "
		+ "FROM all_tables "
		+ "WHERE owner like ? AND "
		+ "table_name like ? AND "
		+ "table_name like 'AW$%' "
		+ "ORDER BY 1,2";
	//olapi
	public static final String MeasfldrsList = "SELECT UNIQUE c.catalog_name, "
		+ "(SELECT catalog_name from olapsys.all$olap_catalogs WHERE catalog_id = c.parent_catalog_id), "
		+ "(SELECT COUNT(*) FROM olapsys.all$olap_catalog_entity_uses WHERE catalog_id = c.catalog_id) "
		+ "FROM olapsys.all$olap_catalogs c "
		+ "left outer join olapsys.all$olap_catalog_entity_uses ceu "
		+ "ON c.catalog_id = ceu.catalog_id "
		+ "WHERE c.catalog_name LIKE ? "
		+ "ORDER BY 1,2,3";
	//olapi
	public static final String CubesList = "SELECT UNIQUE c.owner, "
		+ "c.cube_name, "
		+ "(SELECT COUNT(*) FROM olapsys.all$olap_cube_measures cm WHERE cm.cube_name = c.cube_name), "
		+ "(SELECT COUNT(*) FROM olapsys.all$olap_cube_dim_uses cdu WHERE cdu.cube_name = c.cube_name), "
		+ "DECODE(c.invalid, 'Y', 'N', 'N', 'Y') "
        +"FROM olapsys.all$olap_cube_dim_uses cdu, olapsys.all$olap_cubes c "
		+ "WHERE c.owner LIKE ? and c.cube_name LIKE ? "
		+ "and c.cube_name = cdu.cube_name "
		+ "ORDER BY 1,2";

	//XDB_SQL
	public static final String XMLSchemaListForNameAndOwner =
		"SELECT owner \"Owner\",  schema_url \"Namespace\", decode( local, 'NO', 'YES', 'NO') \"Public\"  FROM SYS.DBA_XML_SCHEMAS WHERE owner LIKE ? and schema_url LIKE ? ORDER BY 1, 2";

	//XDB_SQL
	public static final String XDBResForRootFolderAndNameAndOwner =
		"SELECT extract( res, '/Resource/Owner/text()' ).getStringVal(), " +
		"extract( res, '/Resource/DisplayName/text()' ).getStringVal(), " +
		"TO_CHAR( extractValue( res, '/Resource/CreationDate' ), 'YYYY-MM-DD HH24:MI:SS' ), " +
		"TO_CHAR( extractValue( res, '/Resource/ModificationDate' ), 'YYYY-MM-DD HH24:MI:SS' ), " +
		"decode ( extract ( res, '/Resource/@Container' ).getStringVal(), 'true', 'Container', 'Resource' ) " +
		"FROM resource_view " +
		"WHERE under_path( res, 1, '/' ) = 1 " +
		"AND extract( res, '/Resource/Owner/text()' ).getStringVal() like ? " +
		"AND extract( res, '/Resource/DisplayName/text()' ).getStringVal() like ? ORDER BY 1,2";


	//XDB_SQL
	public static final String XMLTablesList =
		"SELECT owner, table_name, xmlschema, element_name, storage_type FROM SYS.DBA_XML_TABLES WHERE owner like ? AND table_name like ? ORDER BY 1, 2";


	//XDB_SQL
	public static final String XMLColumnsList =
		"SELECT owner, table_name, column_name, xmlschema, element_name, storage_type from SYS.DBA_XML_TAB_COLS WHERE owner like ? AND column_name like ? ORDER BY 1, 2";


	//XDB_SQL
	public static final String XMLViewsList = 
		"SELECT owner, view_name, xmlschema, element_name FROM SYS.DBA_XML_VIEWS WHERE owner like ? AND view_name like ? ORDER BY 1,2";


	//XDB_SQL
	public static final String XMLACLsList =
		"SELECT extract( res, '/Resource/Owner/text()' ).getStringVal(), " +
		"any_path, " +
		"TO_CHAR( extractValue( res, '/Resource/CreationDate' ), 'YYYY-MM-DD HH24:MI:SS' ), " +
		"TO_CHAR( extractValue( res, '/Resource/ModificationDate' ), 'YYYY-MM-DD HH24:MI:SS' ) FROM resource_view " +
		"WHERE extract( res, '/Resource/Owner/text()' ).getStringVal() like ? " +
		"AND any_path LIKE ? AND any_path LIKE ('%/acls%' ) ORDER BY 1, 2";
		
	/**
	 * Returns the status text of one object, binding exact owner, name and object type in that
	 * order. There is no row when no such object exists.
	 */
	public static final String GetObjectStatus="select status from sys.dba_objects where owner=? and object_name=? and object_type=?";
	/**
	 * Returns a single count of views named JAVASNM visible through all_views. Several strings
	 * here join javasnm, while those with Nojava or WithoutJavaOption in their names do not.
	 */
	public static final String CheckJavaOption = "SELECT count(*) FROM sys.all_views WHERE view_name='JAVASNM'";

	/**
	 * Resolves a Java object's display name. It binds object type, then short name, then long
	 * name, each matched exactly, so either name form finds the object. The outer join keeps
	 * objects with no javasnm row, and NVL returns the long name when one exists, otherwise
	 * object_name.
	 */
	public static final String GetJavaObjectRealName = "select NVL(l.longname, o.object_name) from sys.dba_objects o, javasnm l where o.object_type = ? and (o.object_name = ? or l.longname = ?) and o.object_name = l.short(+)";
	

	/* Java objects are listed separately so that their long names can be resolved through javasnm */
	public static final String GetInvalidObjectsWithJavaOptionPriv = 
	"SELECT /*+ all_rows */ o.name object_name, decode(o.type#, 0, 'NEXT OBJECT', 1, 'INDEX', 2, 'TABLE', 3, 'CLUSTER', "+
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
            "            '"+UNDEFINED_CONST+"') object_type, "+
		"'INVALID'" +
		"FROM sys.obj$ o, sys.user$ u " +
		"WHERE u.user# = o.owner# " +
		"AND u.name = ? " +
		"AND o.status NOT IN (0,1) " +
		"AND o.type# NOT IN (28,29,30) " +
		"AND ( ((u.name='SYS' or u.name='PUBLIC') and (o.name NOT LIKE 'DBA_HIST_%' " +
		"     and o.name !='DBMS_SWRF_REPORT_INTERNAL')) or (u.name !='SYS' and u.name != 'PUBLIC') ) " +
		"UNION ALL " +
		"SELECT * FROM ( " +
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
        "            '"+UNDEFINED_CONST+"') object_type, "+
        "'INVALID'FROM sys.obj$ o, javasnm l, sys.user$ u "+
        "WHERE o.name = l.short(+) " +
		"AND o.type# IN (28, 29, 30) " +
        "AND o.owner# = u.user# " +
		"AND u.name = ? " +
        "AND o.status NOT IN (0,1)) "+
		"WHERE LENGTH(object_name) <= 1000"; //object names longer than 1000 characters are skipped
	
	/**
	 * Invalid objects of one exact owner, read from sys.obj$. Status codes 0 and 1 are skipped,
	 * and every other code is reported with the fixed text INVALID. For SYS and PUBLIC, names
	 * matching DBA_HIST_% are left out (each _ in that LIKE pattern matches any one character), as
	 * is DBMS_SWRF_REPORT_INTERNAL; other owners are unfiltered. Java objects appear under their
	 * short o.name. There is one placeholder, whereas GetInvalidObjectsWithJavaOptionPriv needs
	 * the owner bound twice, once per UNION ALL branch.
	 */
	public static final String GetInvalidObjectsWithoutJavaOptionPriv =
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
		"        '"+UNDEFINED_CONST+"') object_type, " +
		"'INVALID'" +
		"FROM sys.obj$ o, sys.user$ u " +
		"WHERE u.user# = o.owner# " +
		"AND u.name = ? " +
		"AND o.status NOT IN (0,1) " +
		"AND ( ((u.name='SYS' or u.name='PUBLIC') and (o.name NOT LIKE 'DBA_HIST_%' " +
		"     and o.name !='DBMS_SWRF_REPORT_INTERNAL')) or (u.name !='SYS' and u.name != 'PUBLIC') )";

	/**
	 * View-based list of one owner's objects with status INVALID, using the same SYS and PUBLIC
	 * name exclusions as GetInvalidObjectsWithoutJavaOptionPriv. The third column is
	 * dba_objects.status itself, which reads INVALID like the fixed text of the Priv forms.
	 */
	public static final String GetInvalidObjects = "select object_name, "
		+ "object_type, "
		+ "status " 
		+ "from sys.dba_objects " 
		+ "where status='INVALID' AND "
		+ "owner = ? "
		+ "and ( ((owner='SYS' or owner='PUBLIC') and (object_name NOT LIKE 'DBA_HIST_%' " 
			+ "     and object_name !='DBMS_SWRF_REPORT_INTERNAL')) or "
        + "(owner !='SYS' and owner != 'PUBLIC') )";

	/**
	 * Given an exact target name and type, looks up that target's host_name in mgmt$target and
	 * returns the name, type and emd_url of every target of type 'host' on that host. The scalar
	 * subquery is null when nothing matches, giving no rows, and raises an error when the name and
	 * type match more than one row.
	 */
	public static final String getHostForTarget=
	"select target_name, target_type, emd_url from mgmt$target where  host_name = (select host_name from mgmt$target where  target_name = ? and target_type = ? ) and target_type='host' ";
}
