/*
 * Fills a table's column list (TableColumnsAttributes) from the data dictionary. initialize first
 * reads the session NLS_LENGTH_SEMANTICS into m_nlsLengthSemantics, which
 * initializeColumnAttributes later compares with each character column's own semantics, so that
 * read must come before either load path. With extra dictionary privileges and an object number
 * other than -1 it takes privInit, which queries sys.col$ and sys.coltype$ by obj#. Otherwise
 * standardInit queries the dba views by owner and original table name. Both paths clear the list,
 * build one OneTableColumnAttributes per row through initializeColumnAttributes, then resolve
 * collection and nested table details for columns of type 5.
 */
package oracle.sysman.emo.adm.schema.table;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.Attributes;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * An instance keeps m_nlsLengthSemantics between calls: it starts at 1 and initialize only ever
 * sets it to 2, so an instance reused after a CHAR session keeps 2.
 */
public class DBTableColumnsInitializer extends EMObjectInitializer 
    implements TableConst 
{

    // 1: byte length semantics, 2: char length semantics
    private byte m_nlsLengthSemantics= 1;
    private Category cat
    = Category.getInstance(
        "oracle.sysman.emo.adm.schema.table"
        );
            
    /**
     * Constructor for DBTableColumnsInitializer.
     */
    public DBTableColumnsInitializer() 
    {
        super();
    }

    /**
     * Expects attr to be a TableAttributes; the cast below throws ClassCastException for any other
     * type. The table's current column list is replaced.
     */
    public void initialize(
        Attributes attr, EMConnection connection) 
        throws AdminObjectException
    {
        PreparedStatement pstmt= null;
        ResultSet rs= null;
        
        try
        {   // just in case an exception is thrown, eat it, we'll just
            // use the default NLS_LENGTH_SEMANTICS
            pstmt= connection.prepareStatement(
                "SELECT value "+
                "FROM sys.nls_session_parameters "+
                "WHERE parameter='NLS_LENGTH_SEMANTICS'");

            rs= pstmt.executeQuery();
            // No row leaves the default of byte semantics.
            if (rs.next()) {
                // Only the exact value CHAR switches to char semantics; BYTE, null or any other
                // text leaves the field unchanged.
                if ("CHAR".equals(rs.getString(1)))
                {
                    m_nlsLengthSemantics= 2;
                }
            }
        }
        catch (SQLException ex)
        {
        }
        finally
        {
            // Closes the statement and result set whether or not the query failed, before the
            // connection is used for the column queries.
            JDBCUtil.close(pstmt, rs);
        }
        
        TableAttributes myAttr= (TableAttributes)attr;
        // An object number of -1 falls back to standardInit even when the extra privileges are
        // present.
        if (connection.hasAdditionalDbappsPrivs() &&
            myAttr.getObjNum() != -1) 
        {
            privInit(attr, connection);
        } 
        else
        {            
            standardInit(attr, connection);
        }
    }


    /**
     * Reads columns straight from sys.col$, outer-joined to sys.com$, so columns without a comment
     * row are still listed. Rows whose property has bit 32 set are left out. The select keeps the
     * order initializeColumnAttributes reads by index 1 to 11 and has no twelfth column, hence
     * priv is true.
     */
    private void privInit(
        Attributes attr, EMConnection connection) 
        throws AdminObjectException
    {
        TableAttributes myAttr= (TableAttributes)attr;        
        TableColumnsAttributes pa= myAttr.getTableColumnsAttr();

        PreparedStatement pstmt = null;
        ResultSet rs = null;
        int idx = 1;
        boolean nonStandardColumns = false;
        try
        {
            // Maps the numeric type# to type names, e.g. type# 2 with null scale and null
            // precision gives NUMBER, with null scale and a precision gives FLOAT, and type# 180
            // with scale 6 gives TIMESTAMP(6); unknown codes give UNDEFINED. c.null$ of 0 yields 1
            // (nullable) and a positive value yields 0. For type# 1 and 96, property bit 8388608
            // set gives C, otherwise B. ORDER BY 9 sorts on col_id.
            String sql=
            "SELECT c.name col_name, "+
            "decode(c.type#, "+
            "1, decode(c.charsetform, 2, 'NVARCHAR2', 'VARCHAR2'), "+
            "2, decode(c.scale, null, "+
            "decode(c.precision#, null, 'NUMBER', 'FLOAT'), 'NUMBER'), "+
            "8, 'LONG', "+
            "9, decode(c.charsetform, 2, 'NCHAR VARYING', 'VARCHAR'), "+
            "12, 'DATE', "+
            "23, 'RAW', "+
            "24, 'LONG RAW', "+
            "69, 'ROWID', "+
            "96, decode(c.charsetform, 2, 'NCHAR', 'CHAR'), "+
            "100, 'BINARY_FLOAT', "+
            "101, 'BINARY_DOUBLE', "+
            "105, 'MLSLABEL', "+
            "106, 'MLSLABEL', "+
            "112, decode(c.charsetform, 2, 'NCLOB', 'CLOB'), "+
            "113, 'BLOB', "+
            "114, 'BFILE', "+
            "115, 'CFILE', "+
            "178, 'TIME(' ||c.scale|| ')', "+
            "179, 'TIME(' ||c.scale|| ')' || ' WITH TIME ZONE', "+
            "180, 'TIMESTAMP(' ||c.scale|| ')', "+
            "181, 'TIMESTAMP(' ||c.scale|| ')' || ' WITH TIME ZONE', "+
            "231, 'TIMESTAMP(' ||c.scale|| ')' || ' WITH LOCAL TIME ZONE', "+
            "182, 'INTERVAL YEAR(' ||c.precision#||') TO MONTH', "+
            "183, 'INTERVAL DAY(' ||c.precision#||') TO SECOND(' || c.scale || ')', "+
            "208, 'UROWID', "+
            "'UNDEFINED') col_type, "+
            "c.length col_length, c.precision# col_precision, c.scale col_scale, "+
            "decode(sign(c.null$),-1,'D', 0, 1, 0) col_nullable, "+
            "c.default$ col_default_value, com.comment$ col_comments, "+
            "decode(c.col#, 0, to_number(null), c.col#) col_id, "+
            "c.spare3 col_char_length, "+
            "decode(c.type#, 1, decode(bitand(c.property, 8388608), 0, 'B', 'C'), "+
            "96, decode(bitand(c.property, 8388608), 0, 'B', 'C'), null) "+
            "col_char_used "+
            "FROM sys.col$ c, sys.com$ com "+
            "WHERE c.obj#=? AND c.obj#=com.obj#(+) AND bitand(c.property, 32) = 0 "+
            "AND c.intcol#=com.col#(+) "+
            "ORDER BY 9";

            pstmt= connection.prepareStatement(sql);
                
            pstmt.setLong(idx++, myAttr.getObjNum());
            rs = pstmt.executeQuery();
            // Clears the list only after the query has run, so a failing prepare or execute leaves
            // the old columns in place.
            pa.removeAllColumns();
            while (rs.next()) 
            {
                OneTableColumnAttributes ca = 
                    initializeColumnAttributes(rs, 
                        connection, true);
                pa.addColumn(ca);
                // 5: non-standard column type
                if (ca.getColumnType() == 5) 
                    nonStandardColumns = true;
            }
            // The follow-up query runs only when at least one column came back with type 5.
            if (nonStandardColumns) 
                setNonStandardColumnDatatypesPriv(myAttr, pa, connection);
        }
        catch (SQLException ex)
        {
            // Any SQL failure, including one from the non-standard lookup, is rethrown with only
            // its message text.
            throw new AdminObjectException("Failed initialize TableColumns object: "+ex.getMessage());
        }
        finally
        {
            JDBCUtil.close(pstmt, rs);
        }
    }

    /**
     * Sets attributes of non standard columns.
     */
    private void setNonStandardColumnDatatypesPriv(
        TableAttributes ta, 
        TableColumnsAttributes pa, 
        EMConnection connection) throws SQLException 
    {
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        int idx = 1;
        boolean anyNst= false; // nested tables
        try 
        {
            String sql;
            // From 9.2 the query follows a type synonym (ct.synobj#) and reports the synonym's
            // owner and name; before 9.2 it always reports the owner and name of the type itself.
            if (connection.isVersionEqualOrHigher("9.2"))
            {
                // datatype_id is 2 for a TABLE collection, 3 for a VARYING ARRAY and 4 when
                // coll_toid is null, i.e. the type is not a collection.
                sql=
                "SELECT nvl2(col.coll_toid, "+
                "(SELECT decode(co.name, 'TABLE', 2, 'VARYING ARRAY', 3) "+
                "FROM sys.obj$ co,  sys.collection$ col "+
                "WHERE col.toid=ct.toid AND co.oid$=col.coll_toid), "+
                "4) datatype_id, "+
                "nvl2(ct.synobj#, "+
                "(SELECT cu.name FROM sys.obj$ co, sys.user$ cu "+
                "WHERE co.obj#=ct.synobj# AND cu.user#=co.owner#), "+
                "u.name) datatype_owner, "+
                "nvl2(ct.synobj#, "+
                "(SELECT co.name FROM sys.obj$ co WHERE co.obj#=ct.synobj#), "+
                "o.name) datatype_name, "+
                "decode(ct.col#, 0, to_number(null), ct.col#) col_id "+
                "FROM sys.obj$ o, sys.user$ u, sys.coltype$ ct, sys.collection$ col "+
                "WHERE ct.obj#=? AND o.oid$ = ct.toid "+
                "AND u.user#=o.owner# AND ct.toid=col.toid(+) "+
                "ORDER BY  col_id, datatype_id asc";
            }
            else
            {
                sql=
                "SELECT nvl2(col.coll_toid, "+
                "(SELECT decode(co.name, 'TABLE', 2, 'VARYING ARRAY', 3) "+
                "FROM sys.obj$ co,  sys.collection$ col "+
                "WHERE col.toid=ct.toid AND co.oid$=col.coll_toid), "+
                "4) datatype_id, "+
                "u.name datatype_owner, o.name datatype_name, "+
                "decode(ct.col#, 0, to_number(null), ct.col#) col_id "+
                "FROM sys.obj$ o, sys.user$ u, sys.coltype$ ct, sys.collection$ col "+
                "WHERE ct.obj#=? AND o.oid$ = ct.toid "+
                "AND u.user#=o.owner# AND ct.toid=col.toid(+) "+
                "ORDER BY  col_id, datatype_id asc";
            }
            pstmt = connection.prepareStatement(sql);
                
            pstmt.setLong(idx++, ta.getObjNum());
            rs = pstmt.executeQuery();
            while (rs.next()) 
            {
                short datatype_id= rs.getShort(1); // data_type#
                String datatype_owner= rs.getString(2);
                String datatype_name= rs.getString(3);
                short col_id= rs.getShort(4);
                // datatype_id 2 marks a nested table
                if (2 == datatype_id)
                {
                    anyNst= true;
                }
                // Matches by column id, not position; a null result means no loaded column has
                // that id, and the row is skipped.
                OneTableColumnAttributes ca = 
                    pa.getColumnWithID(col_id);
                // 7: virtual column
                if (ca == null || 
                    ca.getColumnType() == 7)
                    continue;
                // Replaces the schema name and datatype read from col$ with the type's owner and
                // name, then stores the kind 2, 3 or 4.
                ca.setSchemaName(datatype_owner);
                ca.setDatatype(datatype_name);
                ca.setNonStandardColumnType(datatype_id);
            }
            // Closes the first statement before pstmt is reassigned; the finally block then closes
            // the nested table statement, or these again if no second query ran.
            JDBCUtil.close(pstmt, rs);
            
            if (anyNst)
            {
                idx= 1;
                pstmt =
                    connection.prepareStatement(
                        "SELECT o.name, n.col# "+
                        "FROM sys.obj$ o, sys.ntab$ n "+
                        "WHERE n.obj#=? AND o.obj#=ntab#");
                pstmt.setLong(idx++, ta.getObjNum());
                rs = pstmt.executeQuery();                
                while (rs.next()){
                    String name = rs.getString(1);
                    // here, col# is 1,2,3...whereas ncols
                    // is 0,1,2... the decrement corrects that
                    int col = rs.getShort(2) - 1;
                    // Here lookup is by list position: n.col# 3 becomes index 2, the third loaded
                    // column, so this relies on the list being in col# order; a null result is
                    // skipped.
                    OneTableColumnAttributes ca =
                        pa.getColumnAt(col);
                    if (ca == null) 
                        continue;
                    // Records the storage table name and clears the new-nested flag, as the nested
                    // table already exists in the dictionary.
                    ca.setNestedTableName(name);
                    ca.setNewNested(false);
                }
            }
        } 
        finally 
        {
            JDBCUtil.close(pstmt, rs);
        }
    }

    /**
     * Reads columns from dba_tab_columns joined to dba_col_comments by owner, table and column
     * name, binding the schema name and the table's original name. The join is inner, so a column
     * appears only with a matching comments row. The twelfth column, data_type_owner, becomes the
     * schema name, which setNonStandardColumnDatatypes needs to look up user-defined types.
     */
    private void standardInit(
        Attributes attr, EMConnection connection) 
        throws AdminObjectException
    {
        TableAttributes myAttr= (TableAttributes)attr;        
        TableColumnsAttributes pa= myAttr.getTableColumnsAttr();

        PreparedStatement pstmt = null;
        ResultSet rs = null;
        int idx = 1;

        try
        {
            pstmt =
                connection.prepareStatement(
                "SELECT c.column_name, c.data_type, c.data_length, "+
                "c.data_precision, c.data_scale, "+
                "decode(c.nullable, 'Y', 1, 0), "+
                "c.data_default, m.comments, c.column_id, "+
                "c.char_length, c.char_used, nvl(c.data_type_owner, '') "+
                "FROM sys.dba_tab_columns c, sys.dba_col_comments m "+
                "WHERE c.owner = ? AND c.table_name = ? AND "+
                "c.owner = m.owner AND c.table_name = m.table_name AND "+
                "c.column_name = m.column_name "+
                "ORDER BY column_id");

            pstmt.setString(
                idx++, myAttr.getSchemaName());
            pstmt.setString(
                idx++, myAttr.getOrigObjName());
            rs = pstmt.executeQuery();
            
            // Clears the list only after the query has run, so a failing prepare or execute leaves
            // the old columns in place.
            pa.removeAllColumns();

            while (rs.next()) {
                OneTableColumnAttributes ca = 
                    initializeColumnAttributes(rs, connection, false);
                pa.addColumn(ca);
            }

            // Always called; it skips every column that is not type 5 or has an empty schema name.
            setNonStandardColumnDatatypes(myAttr, pa, connection);
        }
        catch (SQLException ex)
        {
            // Any SQL failure here or in the type lookups is rethrown with only its message text.
            throw new AdminObjectException("Failed initialize TableColumns object: "+ex.getMessage());
        }
        finally
        {
            JDBCUtil.close(pstmt, rs);
        }
    }

    /**
     * Sets attributes of non standard columns.
     */
    private void setNonStandardColumnDatatypes(
        TableAttributes ta, 
        TableColumnsAttributes pa, 
        EMConnection connection) throws SQLException 
    {
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        int idx = 1;

        // Runs one dba_coll_types query per qualifying column, plus a dba_nested_tables query when
        // that column turns out to be a nested table.
        for (int i = 0; i < pa.getColumnCount(); i++) 
        {
            OneTableColumnAttributes ca = pa.getColumnAt(i);
            // 5: non-standard column type
            if (ca.getColumnType() != 5 ||
                ca.getSchemaName().length() <= 0) 
                continue;
            try 
            {
                idx = 1;
                // DECODE maps TABLE to 2, VARYING ARRAY to 3 and any other collection kind to 4; a
                // type not in dba_coll_types returns no row and the column keeps its type.
                pstmt =
                    connection.prepareStatement(
                        "SELECT DECODE(coll_type, 'TABLE', 2, 'VARYING ARRAY', 3, 4) "+
                        "FROM sys.dba_coll_types "+
                        "WHERE type_name=? AND owner=?");
                pstmt.setString(idx++, ca.getDatatype());
                pstmt.setString(idx++, ca.getSchemaName());
                rs = pstmt.executeQuery();
                if (rs.next()) 
                {
                    ca.setNonStandardColumnType(rs.getShort(1));
                }
                // Closes the first statement before pstmt is reassigned for the nested table
                // query.
                JDBCUtil.close(pstmt, rs);

                // 2: nested table
                if (ca.getColumnType() == 2) 
                {
                    idx = 1;
                    // Finds the storage table by type owner and name, parent table's original name
                    // and column name; no row leaves the nested table name unset.
                    pstmt = connection.prepareStatement(
                        "SELECT table_name FROM sys.dba_nested_tables "+
                        "WHERE table_type_owner=? AND table_type_name=? "+
                        "AND parent_table_name=? AND parent_table_column=?");
                    pstmt.setString(idx++, ca.getSchemaName());
                    pstmt.setString(idx++, ca.getDatatype());
                    pstmt.setString(idx++, ta.getOrigObjName());
                    pstmt.setString(idx++, ca.getColumnName());
                    rs = pstmt.executeQuery();
                    if (rs.next()) 
                    {
                        ca.setNestedTableName(rs.getString(1));
                        ca.setNewNested(false);
                    }
                    JDBCUtil.close(pstmt, rs);
                }
            } 
            finally 
            {
                // Closes whatever statement is still open if a query threw; the exception then
                // leaves the loop and later columns stay unresolved.
                JDBCUtil.close(pstmt, rs);
            }
        }
    }
    
    /**
     * Reads one row by column index, so both selects must keep the same first eleven columns:
     * name, type, length, precision, scale, nullable flag, default, comment, column id, char
     * length and char-used. The twelfth, the type owner, is read only when priv is false. Lengths
     * are normalized per type and the column is marked as already existing.
     */
    private OneTableColumnAttributes initializeColumnAttributes(
        ResultSet rs, 
        EMConnection connection,
        boolean priv) 
        throws SQLException 
    {
        OneTableColumnAttributes ca = 
            new OneTableColumnAttributes();
        ca.setColumnName(rs.getString(1));        
        String type = rs.getString(2);
        short length = rs.getShort(3);      // for NUMBER etc
        short prec = rs.getShort(4);        // for NUMBER etc
        short scale = rs.getShort(5);       // for TIMESTAMP
        // getBoolean reads the numeric 1 or 0 that both queries produce as true or false.
        ca.setAllowNull(rs.getBoolean(6));
        String dvalue = rs.getString(7);
        ca.setComment(rs.getString(8));
        ca.setColID(rs.getShort(9));
        ca.setOrdinal(ca.getColID());
        short char_length = rs.getShort(10);
        String char_used = rs.getString(11);
        if (!priv)
            ca.setSchemaName(rs.getString(12));
        
        ca.setDatatype(type);
        if (type.equals(DATA_TYPES[1])) 
        { // NUMBER
            // A precision or scale of 0, which getShort also returns for SQL NULL, leaves the
            // value unset. Precision is stored as length and scale as precision, e.g. NUMBER(10,2)
            // gives length 10 and precision 2.
            if (prec > 0)
                ca.setLength(prec);
            if (scale > 0)
                ca.setPrecision(scale);
        } 
        else if (type.equals(DATA_TYPES[4])) 
        { // FLOAT, except Oracle uses precision to show value of FLOAT
            ca.setLength(prec);
        } 
        else if (type.equals(DATA_TYPES[6]) || 
            type.equals(DATA_TYPES[7])) 
        { // CHAR or VARCHAR
            // CHAR and VARCHAR take the character length rather than the byte length.
            ca.setLength(char_length);
        } 
        else if (type.equals(DATA_TYPES[0]) || 
            type.equals(DATA_TYPES[3])) 
        { // VARCHAR2 or NVARCHAR2           
            // Records the semantics only when the column differs from the session: C under a byte
            // session gives 2, and B under a char session gives 1; a match or no value gives 0.
            // E.g. a CHAR session and a column marked B yields 1.
            if (char_used != null 
                && char_used.length() > 0) 
            {
                if (char_used.equals("C") &&
                    m_nlsLengthSemantics == 1)
                {
                    ca.setCharUsed((byte)2);
                }
                else if (char_used.equals("B") &&
                    m_nlsLengthSemantics == 2)
                {
                    ca.setCharUsed((byte)1);
                }
                else
                {
                    ca.setCharUsed((byte)0);
                }
            }
            else
            {
                ca.setCharUsed((byte)0);
            }

            // use the column char length only with 9i or up, pre-9i still uses data_length
            if (char_length > 0 && connection.isVersionEqualOrHigher("9.0")) 
            {
                ca.setLength(char_length);
            } 
            else 
            {
                ca.setLength(length);
            }
        } else if (type.startsWith(DATA_TYPES[17])) 
        { // TIME, TIME WITH TIME ZONE, TIMESTAMP, TIMESTAMP WITH TIME ZONE, TIMESTAMP WITH LOCAL TIME ZONE
            // Splits by suffix: a name ending in a closing parenthesis, such as TIMESTAMP(6),
            // becomes DATA_TYPES[17], one ending in WITH TIME ZONE becomes DATA_TYPES[18], and any
            // other, such as one ending in WITH LOCAL TIME ZONE, becomes DATA_TYPES[19]. The
            // fractional precision held in scale is kept as the length.
            if (type.endsWith(")")) {
                ca.setDatatype(DATA_TYPES[17]);
            } else if (type.endsWith("WITH TIME ZONE")) {
                ca.setDatatype(DATA_TYPES[18]);
            } else {
                ca.setDatatype(DATA_TYPES[19]);
            }
            ca.setLength(scale);
        } else if (type.startsWith("INTERVAL YEAR")) { // INTERVAL YEAR [(prec)] TO MONTH
            ca.setDatatype(DATA_TYPES[20]);
            ca.setLength(prec);
        } else if (type.startsWith("INTERVAL DAY")) { // INTERVAL DAY [(prec)] TO SECOND [(scale)]
            ca.setDatatype(DATA_TYPES[21]);
            ca.setLength(prec);
            ca.setPrecision(scale);
        } else if (type.equals(DATA_TYPES[13]) || 
            type.equals(DATA_TYPES[14]) ||
            type.equals(DATA_TYPES[15]) || 
            type.equals(DATA_TYPES[9]) ||
            type.equals(DATA_TYPES[11]) || 
            type.equals(DATA_TYPES[8]) ||
            type.equals(DATA_TYPES[2]) || 
            type.equals(DATA_TYPES[16]) ||
            ca.getColumnType() == 5) {
        } else {
            // Types in the empty branch above, and any type 5 column, get no length; every other
            // type gets the raw length and, when positive, its precision.
            ca.setLength(length);
            if (prec > 0) {
                ca.setPrecision(prec);
            }
        }
        // Clears the new-constraint flag for columns that disallow null.
        if (ca.getAllowNull() == false) {
            ca.setNewConstraint(false);
        }
        if (dvalue != null) {
            // Trims the stored default text; a null default stays unset.
            ca.setDefaultValue(dvalue.trim());
        }
        // Null comments become empty strings, so later code sees text rather than null.
        if (ca.getComment() == null) {
            ca.setComment("");
        }
        // Marks the column as loaded from the database rather than newly added.
        ca.setNew(false);
        return ca;
    }
}
