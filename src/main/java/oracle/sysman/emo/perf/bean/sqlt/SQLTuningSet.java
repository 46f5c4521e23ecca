/*
 * Represents one SQL tuning set in the database, identified by name and owner. It either reads the
 * set's stored definition and statements or creates and populates a new set. Lookups use the
 * connection given to init and are lazy: getId and getSTSDescription query the definition only
 * while it is unknown, and getStatements loads the statements, which needs the id, once.
 * doCreateSTS builds one PL/SQL block that creates the set and loads the given statements from the
 * cursor cache or the workload repository, chosen by the first statement's data source. Localized
 * messages come from resource bundles whose classes are looked up by name and cached in static
 * fields.
 */
package oracle.sysman.emo.perf.bean.sqlt;

import java.sql.Clob;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.Date;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.jdbc.OracleCallableStatement;
import oracle.sysman.emo.adm.DBMonitoringObject;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Supplies properties needed to refer
 * to a SQL Tuning Set and to perform operations
 * on a SQL Tuning Set.
 */
public class SQLTuningSet extends DBMonitoringObject
{
    private static final Category s_log = Category.getInstance(
            "em.db.perf.sql" );
    /**
     * Set by init and used by all the lazy loaders, so init must run before any of them; the
     * create methods take their own connection instead.
     */
    private EMConnection connection;
    /**
     * -1 means the definition has not been read; getId uses this value as the trigger for
     * queryDefinitionByName.
     */
    private int id = -1;
    private String name;
    private String owner;
    private String description;
    private Date dateCreated;
    private Date dateLastModified;    

    /**
     * Null until getStatements loads it or setStatements supplies it; doCreateSTS reads it as the
     * list of statements to put into the new set.
     */
    private Vector statements;
    /**
     * Snapshot IDs kept as strings and bound unchanged as the range for the repository create
     * path.
     */
    protected String startSnapID;
    protected String endSnapID;
    
    /**
     * Bundle classes are resolved through classForName on first use and reused afterwards.
     */
    static Class sqlMsgClass;
    static Class dbMsgClass;

    /* (non-Javadoc)
     * @see oracle.sysman.emo.adm.DBMonitoringObject#init(oracle.sysman.util.jdbc.EMConnection)
     */
    protected void init( EMConnection conn ) throws Exception
    {
        this.connection = conn;
    }
    
    /* (non-Javadoc)
     * @see oracle.sysman.emo.adm.DBMonitoringObject#getEMConnection()
     */
    public EMConnection getEMConnection()
    {
        return connection;
    }
    
    /* (non-Javadoc)
     * @see oracle.sysman.emo.adm.DBMonitoringObject#getHeader()
     */
    public String getHeader()
    {    
        // Loads the SQLMsg bundle for the current locale and returns its STS_HEADER text.
        return ResourceBundle.getBundle( (sqlMsgClass == null ? 
                (sqlMsgClass = classForName( "oracle.sysman.db.rsc.inst.SQLMsg" )) : 
                    sqlMsgClass).getName(),getLocale()).getString("STS_HEADER");        
    }

    /**
     * Sets the SQL Tuning Set name.
     * 
     * @param name the SQL Tuning Set name
     */
    public void setSTSName( String name )
    {
        this.name = name;
    }

    /**
     * Gets the SQL Tuning Set name.
     * 
     * @return the SQL Tuning Set name
     */
    public String getSTSName()
    {
        return name;
    }

    /**
     * Sets the STS owner.
     * 
     * @param owner the STS owner
     */
    public void setSTSOwner( String owner )
    {
        this.owner = owner;
    }

    /**
     * Gets the STS owner.
     * 
     * @return the STS owner
     */
    public String getSTSOwner()
    {
        return owner;
    }  
    
    private void queryDefinitionByName()
        throws SQLException, SQLTuningException
    {   

        // A null or empty name fails with a localized message before any query runs.
        if ( name == null || name.equals( "" ) )
        {
            String error = ResourceBundle.getBundle( (sqlMsgClass == null ? 
                    (sqlMsgClass = classForName( "oracle.sysman.db.rsc.inst.SQLMsg" )) : 
                        sqlMsgClass).getName(),getLocale()).getString("STS_NAME_NOT_SET");    
            throw new SQLTuningException( error );
        }
        
        PreparedStatement ps = null;
        ResultSet rs = null;

        try
        {
            // From 10.2 on, the lookup binds the name and the owner; older databases take the name
            // alone.
            if ( connection.isVersionEqualOrHigher("10.2.0.0.0") )
                ps = connection.prepareStatement( TuningSQL.sqlsetDefByName );
            else
                ps = connection.prepareStatement( TuningSQL.sqlsetDefByName_PRE10gR2 );
            
            ps.setString( 1, getSTSName() );

            if ( connection.isVersionEqualOrHigher( "10.2.0.0.0" ))
                ps.setString( 2, getSTSOwner() );

            rs = ps.executeQuery();

            // Only the first matching row is read, and it overwrites owner with the stored value.
            if (rs.next())
            {
                id = rs.getInt(1);

                owner = rs.getString(2);

                description = rs.getString(3);

                dateCreated = rs.getDate(4);

                dateLastModified = rs.getDate(5);
            }
            else
            {
                ResourceBundle rBundle = ResourceBundle.getBundle((sqlMsgClass == null ? 
                        (sqlMsgClass = classForName("oracle.sysman.db.rsc.inst.SQLMsg"))
                            : sqlMsgClass).getName(), getLocale());

                String name = getSTSName();
                
                Object[] arguments = { name };
                
                // Formats the STS_NOT_FOUND message with the set name as its single argument.
                String error = MessageFormat.format( rBundle.getString(
                        "STS_NOT_FOUND"), arguments);
                                
                // A name with no matching set ends in InvalidSTSException.
                throw new InvalidSTSException( error );
            }
        }
        finally
        {
            JDBCUtil.close(ps, rs);
        }
    }

    /**
     * Gets the STS description.
     * 
     * @return the STS description
     */
    public String getSTSDescription()
        throws SQLException, SQLTuningException
    {
        // Both fields are checked so that a set whose stored description is null is not queried
        // again once its creation date is known.
        if ( description == null && dateCreated == null )
            queryDefinitionByName();

        return description;
    }

    /**
     * Sets the STS description.
     * 
     * @param description the STS description
     */
    public void setSTSDescription( String description )
    {
        this.description = description;
    }     
    
    private void queryStatements() 
        throws SQLException, SQLTuningException
    {
        // The list is replaced before the query runs, so rows are never appended to an earlier
        // result.
        statements = new Vector();
        
        // getId may first run queryDefinitionByName, which throws when the name is missing or the
        // set cannot be found.
        int stsID = getId();
        
        PreparedStatement ps = null;
        ResultSet rs = null;
        
        try 
        {
            ps = this.connection.prepareStatement(TuningSQL.sqlsetStmts);
                
            ps.setInt(1, stsID);
                        
            rs = ps.executeQuery();
                
            while (rs.next())
            {
                String signature = rs.getString(1);
                
                Clob sqlClob = rs.getClob(2);                
                
                String parsingSchema = rs.getString(3);
                
                // length is the full CLOB length while portion keeps at most PORTION_LENGTH
                // characters, so a 5000-character statement yields length 5000 and a
                // 1000-character portion.
                long length = sqlClob.length();
                
                String portion = sqlClob.getSubString ( 1, SQLStmt.PORTION_LENGTH );

                SQLStmt stmt =
                    new SQLStmt(signature, length, portion, parsingSchema);
                
                statements.addElement(stmt);
            }
        }
        finally
        {
            JDBCUtil.close(ps, rs);
        }
    }       

    /**
     * Gets the SQL statements in the SQL Tuning Set.
     * 
     * @return the SQL statements in the SQL Tuning Set
     */
    public Vector getStatements()
        throws SQLException, SQLTuningException
    {
        // Loaded once; later calls return the same Vector until setStatements replaces it.
        if ( statements == null )
            queryStatements();

        return statements;
    }       

    public void setStatements(Vector statements)
    {
        this.statements = statements;
    }    
    
    /**
     * Gets the STS id.
     */
    public int getId()
        throws SQLException, SQLTuningException
    {
        // The definition is read on first use; a missing name or set throws instead of returning
        // -1.
        if ( id == -1 )
            queryDefinitionByName();
        
        return id;
    }    

    /**
     * Sets the Begin Snapshot ID.
     */
    public void setStartSnapID(String startSnapID)
    {
        this.startSnapID = startSnapID;
    }       

    /**
     * Sets the End Snapshot ID.
     */
    public void setEndSnapID(String endSnapID)
    {
        this.endSnapID = endSnapID;
    }    
    
    /**
     * Creates a SQL Tuning Set and populates it 
     * with the specified SQL statements. 
     * The data source for the SQL statements is determined by 
     * looking at the data source for the first
     * SQL statement in the set.
     * 
     * @param conn database connection
     */
    public String doCreateSTS(EMConnection conn)
        throws SQLException
    {
        // statements must be set. An empty list returns null without touching the database. Only
        // the first statement's data source is checked, and any value other than CURSOR_CACHE
        // takes the repository path.
        if ( statements.size() > 0 )
        {
            if (((SQLStmt)statements.get(0)).getDataSource()
                    != SQLStmt.CURSOR_CACHE)
                return doCreateSTSFromSWRF(conn);
            else
                return doCreateSTSFromCACHE(conn);
        }
        return null;
    }              

    // sql id quoted for use inside the quoted filter literal of the PL/SQL block
    private static String quoteSqlId(String sqlId)
    {
        // Each quote in the id becomes four quotes because the id sits two literals deep: inside
        // the filter text and inside the PL/SQL string assigned to basic_filter. For example, a'b
        // becomes a''''b in the block, a''b in the filter, and a'b in the query.
        return sqlId == null ? null : sqlId.replace( "'", "''''" );
    }

    /**
     * Creates a SQL Tuning Set and populates it 
     * with the specified SQL statements from the cursor cache.
     * 
     * @param conn database connection
     */
    public String doCreateSTSFromCACHE(EMConnection conn)
        throws SQLException
    {
        OracleCallableStatement cs = null;

        String result = null;
        String cm1 = "DECLARE sqlset_cur  dbms_sqltune.sqlset_cursor; " +
                "basic_filter  VARCHAR2(";
        String cm2 = "";

        // cm2 builds the assignment of basic_filter as an OR of sql_id equalities; the literal's
        // closing quote is added later by "'; ".
        for ( int i = 0; i < statements.size(); i++ )
        {
            SQLStmt stmt = (SQLStmt) statements.get( i );
            
            if ( cm2.equals( "" ) )
                cm2 = cm2 + " basic_filter := 'sql_id = ''" +
                     quoteSqlId( stmt.getSqlId() ) + "''";
            else
              cm2 = cm2 + " or sql_id = ''" +
              quoteSqlId( stmt.getSqlId() ) + "''";
        }

        // Sizes basic_filter to the assignment text length plus 100, which exceeds the filter
        // value it holds. One id abc gives a 34-character cm2 and VARCHAR2(134) for the
        // 14-character value sql_id = 'abc'.
        cm1 += new Integer( cm2.length() + 100 ).toString();
        
        String command;
        
        // From 10.2 on, create_sqlset and load_sqlset take an owner and select_cursor_cache takes
        // one more argument; the binds below follow the same version test.
        if ( conn.isVersionEqualOrHigher( "10.2.0.0.0" ))
        {
        
        command =
                cm1
                        + "); "
                        + "BEGIN "
                        + "dbms_sqltune.create_sqlset("
                        + "sqlset_name => ?, description => ?, sqlset_owner => ?);  "
                         + cm2
                        + "'; " 
                        + "OPEN sqlset_cur FOR "
                        + "SELECT VALUE(P) "
                        + "FROM TABLE( dbms_sqltune.select_cursor_cache(basic_filter, NULL, NULL, NULL, NULL, 1, NULL, NULL) ) P; "
                        + " " + "dbms_sqltune.load_sqlset(sqlset_name => ?, " +
                                "populate_cursor => sqlset_cur, sqlset_owner => ?); "
                        + " " + "END; ";
        }
        else
        {
            command =
                    cm1
                            + "); "
                            + "BEGIN "
                            + "dbms_sqltune.create_sqlset("
                            + "sqlset_name => ?, description => ?);  "
                             + cm2
                            + "'; " 
                            + "OPEN sqlset_cur FOR "
                            + "SELECT VALUE(P) "
                            + "FROM TABLE( dbms_sqltune.select_cursor_cache(basic_filter, NULL, NULL, NULL, NULL, 1, NULL) ) P; "
                            + " " + "dbms_sqltune.load_sqlset(sqlset_name => ?, " +
                                    "populate_cursor => sqlset_cur); "
                            + " " + "END; ";
        }
        
        try
        {
            cs = (OracleCallableStatement) conn.prepareCall( command );

            // Binds follow the order of the placeholders in the block: name, description, owner,
            // name, owner from 10.2 on, or name, description, name before it.
            int i = 1;
            
            cs.setString( i++ , this.name ); // sqlset name
            
            cs.setString( i++ , this.description ); // description
            
            // A missing owner defaults to the connection user and is kept in the field.
            if ( owner == null )
                owner = conn.getUserName();
            
            if ( conn.isVersionEqualOrHigher( "10.2.0.0.0"))
                cs.setString( i++ , this.owner ); // sqlset_owner
            
            cs.setString( i++ , this.name ); // populate cursor sqlset
            
            if ( conn.isVersionEqualOrHigher( "10.2.0.0.0" ))
                cs.setString( i++ , this.owner ); // populate cursor
           
            // Creation and loading run in one block, so an error in either one surfaces as
            // SQLException from this call.
            cs.execute();
            
        }
        finally
        {
            JDBCUtil.close( cs );
        }

        return result;
    }

    /**
     * Creates a SQL Tuning Set and populates it
     * with the specified SQL statements from the SWRF.
     * 
     * @param conn database connection
     */
   
    public String doCreateSTSFromSWRF(EMConnection conn)
     throws SQLException
    {
        OracleCallableStatement cs = null;
        String result = null;
        String cm1 = "DECLARE sqlset_cur  dbms_sqltune.sqlset_cursor; " +
                "basic_filter  VARCHAR2(";
        String cm2 = "";

        // Builds the same sql_id filter and quoting as the cursor-cache path.
        for ( int i = 0; i < statements.size(); i++ )
        {
            SQLStmt stmt = (SQLStmt) statements.get( i );
            
            if ( cm2.equals( "" ) )
                cm2 = cm2 + " basic_filter := 'sql_id = ''" +
                     quoteSqlId( stmt.getSqlId() ) + "''";
            else
              cm2 = cm2 + " or sql_id = ''" +
              quoteSqlId( stmt.getSqlId() ) + "''";
        }

        cm1 += new Integer( cm2.length() + 100 ).toString();
        
        String command;
        
        // The version split matches the cursor-cache path; here select_workload_repository takes
        // the begin and end snapshot placeholders ahead of the filter.
        if ( conn.isVersionEqualOrHigher("10.2.0.0.0"))
        {
            command =
                    cm1
                            + "); "
                            + "BEGIN "
                            + "dbms_sqltune.create_sqlset("
                            + "sqlset_name => ?, description => ?, sqlset_owner => ?);  "
                             + cm2
                            + "'; " 
                            + "OPEN sqlset_cur FOR "
                            + "SELECT VALUE(P) "
                            + "FROM TABLE( dbms_sqltune.select_workload_repository(?, ?, basic_filter, " +
                                    "NULL, NULL, NULL, NULL, 1, NULL, NULL) ) P; "
                            + " "
                            + "dbms_sqltune.load_sqlset(sqlset_name => ?, " +
                                    "populate_cursor => sqlset_cur, sqlset_owner => ?); "
                            + " " + "END; ";
        }
        else
        {
            command =
                    cm1
                            + "); "
                            + "BEGIN "
                            + "dbms_sqltune.create_sqlset("
                            + "sqlset_name => ?, description => ?);  "
                             + cm2
                            + "'; " 
                            + "OPEN sqlset_cur FOR "
                            + "SELECT VALUE(P) "
                            + "FROM TABLE( dbms_sqltune.select_workload_repository(?, ?, basic_filter, NULL, NULL, " +
                            		"NULL, NULL, 1, NULL) ) P; "
                            + " "
                            + "dbms_sqltune.load_sqlset(sqlset_name => ?, " +
                                    "populate_cursor => sqlset_cur); "
                            + " " + "END; ";
        }
        
        try
        {
            cs = (OracleCallableStatement) conn.prepareCall( command );

            // Binds from 10.2 on are name, description, owner, begin snap, end snap, name, owner,
            // seven in all; older databases take five, with no owners. The snapshot binds sit
            // between the create and load binds because select_workload_repository comes between
            // them in the block.
            int i = 1;
            
            cs.setString( i++ , this.name ); // sqlset name
            
            cs.setString( i++ , this.description ); // description
            
            if ( owner == null )
                owner = conn.getUserName();
            
            if ( conn.isVersionEqualOrHigher("10.2.0.0.0"))
                cs.setString( i++ , this.owner ); // sqlset_owner
            
            cs.setString( i++ , this.startSnapID ); // begin snap
            
            cs.setString( i++ , this.endSnapID ); // end snap
           
            cs.setString( i++ , this.name ); // populate cursor sqlset
            
            if ( conn.isVersionEqualOrHigher("10.2.0.0.0"))
                cs.setString( i++ , this.owner ); // populate cursor
           
            cs.execute();
            
        }
        finally
        {
            JDBCUtil.close( cs );
        }

        return result;
    
    }

    /* (non-Javadoc)
     * @see oracle.sysman.emo.adm.DBMonitoringObject#validate(java.util.Hashtable)
     */
    public void validate(Hashtable colsMap)
    {
        // Messages for validation come from the DBMsg bundle rather than SQLMsg.
        ResourceBundle rBundle =
            ResourceBundle.getBundle
                ((dbMsgClass == null ? (dbMsgClass = classForName ("oracle.sysman.db.rsc.inst.DBMsg")) : dbMsgClass).getName(),
                    getLocale());

        // A null or empty name adds one error keyed by the localized NAME label; no other field is
        // checked.
        if (getSTSName() == null || getSTSName().equals(""))
            colsMap.put(rBundle.getString("NAME"), rBundle.getString("ENTER_VALID_NAME"));        
    }
    
    
    /**
     * Turns ClassNotFoundException into NoClassDefFoundError, an unchecked error, so the inline
     * bundle lookups need no try block.
     */
    static Class classForName(String c)
    {
        try
        {
            return Class.forName(c);
        }
        catch (ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }   
    
}
