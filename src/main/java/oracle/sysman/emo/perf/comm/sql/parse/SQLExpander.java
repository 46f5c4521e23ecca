package oracle.sysman.emo.perf.comm.sql.parse;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

import oracle.qsma.QsmaException;
import oracle.qsma.QsmaSql;
import oracle.qsma.QsmaSqlEntity;
import oracle.qsma.QsmaSqlTableRef;
import oracle.qsma.QsmaSqlValidationBase;
import oracle.sysman.emo.perf.bean.sql.plan.SqlCollectionUtils;

import org.apache.log4j.Category;


/**
 * Expands a SQL statement by replacing every local view reference, direct or reached through
 * synonyms, with the parse tree of the view's text, nested to any depth. Synonyms to tables get
 * the base owner, name and db link written into the reference instead.
 */
public class SQLExpander extends QsmaSqlValidationBase {
    private static final int TYPE_TABLE       = 0;
    private static final int TYPE_VIEW        = 1;
    private static final int TYPE_SYNONYM     = 2;
    private static final int TYPE_NOTFOUND    = 3;

    // one slot each for OBJ_OWNER, OBJ_NAME and DB_LINK
    private static final int NAMES_SIZE = 3;
    private static final int OBJ_OWNER = 0;
    private static final int OBJ_NAME  = 1;
    private static final int DB_LINK = 2;
    
    private static final String PARSER_KEYWORD_DERIVED  = "DERIVED";
        
    // find the original table owner and name from all_synonyms
    private static final int TABLEOWNER_COLUMN = 1;
    private static final int TABLENAME_COLUMN  = 2;
    private static final int DBLINK_COLUMN     = 3;
    private static final String RESOLVE_SYNONYM_SQL =
        "SELECT table_owner, table_name, NVL(db_link,'') " +
            "FROM ALL_SYNONYMS " +
            "WHERE owner = ? " +
            "AND synonym_name = ?";

    private static final int OBJECTTYPE_COLUMN = 1;
    private static final String GET_OBJECT_TYPE_SQL =
        "SELECT object_type " +
            "FROM ALL_OBJECTS " +
            "WHERE owner = ? " +
            "AND object_name = ? " +
            "AND object_type IN ('TABLE', 'VIEW', 'SYNONYM')";


    // get view definition from all_views
    private static final int TEXT_COLUMN = 1;
    private static String GET_VIEW_DEFINITION =
        "SELECT text FROM ALL_views WHERE owner = ? and view_name = ?";
    


    // map names of any object met to what replaces its QsmaSqlTableRef:
    // a parse tree, or the resolved owner/name/db link
    // key:   owner.object_name
    // value: replacement for QsmaSqlTableRef entity with name of key
    private HashMap m_resolvedObjects = null;

    // current schema
    private String m_schema = null;

    // raw sql text required for parsing, etc.
    private String m_rawSqlText = null;

    private Connection m_connection = null;

    // get all sql objects referenced in seed sql text
    private HashSet m_objectsToExpand = new HashSet();

    // sql statement block used to resolve a synonym
    private PreparedStatement m_resolveSynonymSql = null;

    // sql statement block used to look up the type of an object
    private PreparedStatement m_getObjectTypeSql = null;
    
    private static final Category s_log = Category.getInstance("oracle.sysman.emo.perf.comm.sql.coll.SqlExpander");


    /************************************************************************
     * Constructor
     *
     * @sql         sql statement to be parsed and expanded
     * @schema      current schema
     ************************************************************************/
    public SQLExpander(Connection connection, String sql, String schema) {
        m_connection = connection;
        m_rawSqlText = sql;
        m_schema = schema;
        m_resolvedObjects = new HashMap();
    } // end public SQLExpander(Connection connection, String sql, String schema)



    /************************************************************************
     * Expand the sql specified in the c'tor, and return its expanded version
     ************************************************************************/
    public String getExpandedSqlText() {
        String expandedSql = null;
        
        // make sure user of this class specifies all the required things
        if ((m_connection == null) || (m_rawSqlText == null) || (m_schema == null)) {
            s_log.error("At least one of the following is null: connection, the SQL text to be expanded, schema name that owns the sql");
            return expandedSql;
        }
        
        QsmaSql parser = new QsmaSql();
        // keep track of how deep we nested ourself
        int[] currentDepth = {0};
        try {
            // currentDepth is an array so nested calls can raise it; it counts every
            // deeplyParseSql call, including sibling views, not only the deepest chain.
            deeplyParseSql(parser, this, currentDepth);


            // widen the page for every nesting level beyond the second
            int pagewidth = 76;
            if (currentDepth[0] > 2) {
                pagewidth = pagewidth + (currentDepth[0] - 2) * 20;
            }

            parser.getTree();

            // pretty print the expanded sql text
            expandedSql = parser.prettyPrint(0, pagewidth);
        }
        catch (Exception ex) {
            s_log.error(ex.toString());
        }
        finally {
            // Closes the cached lookup statements even if expansion failed. The caller's
            // connection stays open.
            cleanupDatabaseResource();
        }

        return expandedSql;    
    } // end public String getExpandedSqlText()



    public String getSchema() { return m_schema; }

    public void setSchema(String schema) { m_schema = schema; }


    public String getSqlText() { return m_rawSqlText; }

    public void setSqlText(String sqlText) { m_rawSqlText = sqlText; }


    /************************************************************************
     * return all objects to be expanded for later use
     ************************************************************************/
    protected HashSet getObjectsToExpand() { return m_objectsToExpand; }



    /************************************************************************
     * c'tor used only in recursion.  The map of resolved objects is shared
     * with the caller.
     *
     * @param connection      the database connection
     * @param sql             the sql text to be parsed and expanded
     * @param schema          the name of the current schema to which the SQL belongs
     * @param resolvedObjects the objects resolved so far
     ************************************************************************/
    private SQLExpander(Connection connection, String sql, String schema, HashMap resolvedObjects) {
        m_connection = connection;
        m_rawSqlText = sql;
        m_schema = schema;
        m_resolvedObjects = resolvedObjects;
    } // end private SQLExpander(Connection connection, String sql, String schema, HashMap resolvedObjects)



    /************************************************************************
     * Collect every table reference as an object to expand
     ************************************************************************/
    public boolean validateTable(QsmaSqlEntity e) throws Exception {
        QsmaSqlTableRef ref = (QsmaSqlTableRef)e;
        m_objectsToExpand.add(e);

        return true;
    }


    /************************************************************************
     * Do the actual parsing and expansion work
     ************************************************************************/
    private void deeplyParseSql(QsmaSql parserInstance, SQLExpander validator, int[] depth) {
        // Incremented and never decremented, so it ends as the total number of parses.
        depth[0]++;

        try {
            // parse the sql text
            parserInstance.parseBuffer(validator.getSqlText(), 4, false);
        }
        catch (QsmaException ex) {
            s_log.error("Fail to parse the following SQL statement:\n" +  validator.getSqlText());
            s_log.error(ex.toString());
        }

        // associate the validation container
        parserInstance.setValidationClass(validator);
                
        parserInstance.setFlag(72);

        try {
            // validate the parse tree
            parserInstance.validate();
        }
        catch (Exception ex) {
            s_log.error("Fail to validate the following SQL statement:\n" +  validator.getSqlText());
            s_log.error(ex.toString());
        }

        // expand objects we collected
        if (validator.getObjectsToExpand().size() > 0) {
            validator.expandObjects(depth);
        }
    } // end private void deeplyParseSql(QsmaSql parserInstance, SQLExpander validator, int[] depth)



    /************************************************************************
     * Recursively expand the expandable objects
     ************************************************************************/
    private void expandObjects(int[] depth) {
        // Only a top-level instance with a null connection stops here; getExpandedSqlText already
        // rejects one, and children inherit the parent's connection.
        if (m_connection == null) return;

        QsmaSqlEntity objectToExpand = null;
        int objectType = TYPE_NOTFOUND;
        String fullyQualifiedName = null;

        Object parseTreeToReplace = null;

        String objectName = null;
        String objectOwner = null;
        String linkName = null;
        boolean localObject = false;


        for(Iterator iter = m_objectsToExpand.iterator(); iter.hasNext(); ) {
            objectToExpand = (QsmaSqlEntity) iter.next();
            localObject = false;

            objectOwner = ((QsmaSqlTableRef)objectToExpand).getOwnerName();
            linkName = ((QsmaSqlTableRef)objectToExpand).getLinkName();
            objectName = objectToExpand.getName();
                    

            // Skip objects referencing remote tables.  Don't consider replacing
            // local objects from remote ones
            if ((linkName != null) && (linkName.length() != 0)) {
                continue;
            }

            // non-prefixed objects belong to the current schema
            if ((objectOwner == null) || (objectOwner.length() == 0)) {
                objectOwner = m_schema;
                localObject = true;
            }

            // to check whether the same object has been resolved before
            fullyQualifiedName = objectOwner + "." + objectName;
            // A hit here is either a String[] of owner/name/link or a parse tree; a hit holding
            // the in-progress String leaves the reference unchanged.
            parseTreeToReplace = m_resolvedObjects.get(fullyQualifiedName);

            // non-prefixed objects are looked up in the PUBLIC owned synonyms
            // if same synonym hasn't been translated
            if ((parseTreeToReplace == null) && (localObject)) {
                // Only unqualified names fall back to a PUBLIC synonym that was resolved earlier,
                // which matches the database's own lookup order.
                fullyQualifiedName = "PUBLIC." + objectName;
                parseTreeToReplace = m_resolvedObjects.get(fullyQualifiedName);
            }

            // replace the waiting sql object with its parse tree
            if (parseTreeToReplace != null) {
                updateParseTree(objectToExpand, parseTreeToReplace);
                continue;
            }

            objectType = getObjectType(objectOwner, objectName);

            // expand the sql text based on its type
            switch (objectType) {
            case TYPE_VIEW:
                expandView(objectOwner, objectName, objectToExpand, null, depth);
                break;
            case TYPE_TABLE:
                // The owner read here is the one written in the SQL. If it is empty, the resolved
                // schema is set so the table is always qualified in the output.
                String tabowner = ((QsmaSqlTableRef)objectToExpand).getOwnerName();                
                //If we have not already set the owner, then push the schemaName as owner
                if(tabowner == null || tabowner.length() == 0){
                	((QsmaSqlTableRef)objectToExpand).setOwnerName(objectOwner);
                }
                break;
            case TYPE_SYNONYM:
                resolveSynonym(objectOwner, objectName, objectToExpand, depth);
                break;
            case TYPE_NOTFOUND:
                // check PUBLIC synonym
                if (getObjectType("PUBLIC", objectName) == TYPE_SYNONYM) {
                    resolveSynonym("PUBLIC", objectName, objectToExpand, depth);
                }
                break;
            default:
                s_log.error("Error: got unknown object type in expandObjects()");
            }
        } // end iter for
    } // end private void expandObjects(int[] depth)


    /************************************************************************
     * Resolve a synonym to its base object and replace the reference with it,
     * expanding the base object if it is a view
     ************************************************************************/
    private void resolveSynonym(String schema, String synonymName, QsmaSqlEntity synonymObject, int[] depth) {
        // Slots follow OBJ_OWNER, OBJ_NAME, DB_LINK; peelSynonyms rewrites them in place to the
        // end of the chain.
        String[] names = {schema, synonymName, null};
        ArrayList heads = new ArrayList();


        // peel the synonyms
        peelSynonyms(names, heads);

        // if the original object turns out to be a view, we will additionally
        // replace the name and owner in the QsmaSqlTableRef with the parse tree
        // instead of just replacing them
        int objectType = getObjectType(names[OBJ_OWNER], names[OBJ_NAME]);


        // most basic object
        if (objectType != TYPE_VIEW) {
            // For a base object that is not a view, the reference is renamed to it. Every synonym
            // on the chain is mapped to the same names array, so later references to any of them
            // reuse the result without a query.
            updateParseTree(synonymObject, names);

            // associate all heads to the original table
            String keyname = "";
            for (int i = 0; i < heads.size(); i++) {
                String[] synonymRef = (String[])heads.get(i);

                // create the name that can be uniquely identified
                keyname = synonymRef[OBJ_OWNER] + "." + synonymRef[OBJ_NAME];

                // map the name of the synonyms to the original one
                m_resolvedObjects.put(keyname, names);
            }
        }
        // coming from a synonym referencing a view
        else {
            expandView(names[OBJ_OWNER], names[OBJ_NAME], synonymObject, heads, depth);
        }
    } // end private void resolveSynonym(String schema, String synonymName, QsmaSqlEntity synonymObject, int[] depth)


    /************************************************************************
     * Replace a view reference with the parse tree of its definition
     *
     * @heads    OWNER and OBJECT_NAME of the synonyms leading to the view,
     *           null if the view was referenced directly
     *************************************************************************/
    private void expandView(String schema, String viewName, QsmaSqlEntity viewObject, ArrayList heads, int[] depth) {
        String keyname = "";
        String viewDefinition = null;
        SQLExpander child = null;
        QsmaSql nestedChildParser = null;

        QsmaSqlEntity viewParseTree = null;



        viewDefinition = getViewDefinition(schema, viewName);

        if (viewDefinition != null) {

            // mark the views we are evaluating
            // need to do this before the expansion is being done because it
            // is possible that a view can have a reference to a view of itself
            // in its own definition, in which case the validation thread would
            // get into infinit loop
            if (heads != null) {
                for (int i = 0; i < heads.size(); i++) {
                    String[] synonymRef = (String[])heads.get(i);

                    // name the map key to a name that can be uniquely identified
                    keyname = synonymRef[OBJ_OWNER] + "." + synonymRef[OBJ_NAME];

                    // replaced after expanding it
                    m_resolvedObjects.put(keyname, "Expanding!, Ignore me!");
                }
            }
            else {
                keyname = schema + "." + viewName;

                // replaced after expanding it.  some views/synonyms
                // acknowledge itself in its own definition!!
                m_resolvedObjects.put(keyname, "Expanding!, Ignore me!");
            }

            // in case the selected view is deeper in column definition,
            // we need "select * from" at the begining of the sql stmt
            String sql = "select * from (" + viewDefinition + ")";

            // update the parse tree
            child = new SQLExpander(m_connection, sql, schema, m_resolvedObjects);
            nestedChildParser = new QsmaSql();

            try {
                deeplyParseSql(nestedChildParser, child, depth);
            }
            finally {
                child.cleanupDatabaseResource();
            }

            viewParseTree = nestedChildParser.getTree();

            // extract the tree under DERIVED
            while ((viewParseTree != null) && !viewParseTree.getName().equalsIgnoreCase(PARSER_KEYWORD_DERIVED)) {
                viewParseTree = viewParseTree.getLastChild();
            }

            // found the parse tree!
            if (null != viewParseTree) {
                // replace the entity with the parse tree
                updateParseTree(viewObject, viewParseTree);
                
                // associate all synonyms referencing to the view to the view
                if (null != heads) {
                    // associate this view to every plausible name associated to this object
                    // at this level.  Also these names are part of the heads for any
                    // synonyms we've been through
                    for (int i = 0; i < heads.size(); i++) {
                        String[] synonymRef = (String[])heads.get(i);

                        // name the map key to a name that can be uniquely identified
                        keyname = synonymRef[OBJ_OWNER] + "." + synonymRef[OBJ_NAME];

                        m_resolvedObjects.put(keyname, viewParseTree);
                    }
                }
                else {
                    keyname = schema + "." + viewName;
                    m_resolvedObjects.put(keyname, viewParseTree);
                }
            }
        }
    } // end private void expandView(String schema, String viewName, QsmaSqlEntity viewObject, ArrayList heads, int[] depth)



    /************************************************************************
     * replace the parse tree of a synonym or view in place!
     *
     * @param object   table reference cell to be replaced
     * @param resolved replacement for the cell, either parsetree or OWNER_NAME
     ************************************************************************/
    private void updateParseTree(QsmaSqlEntity object, Object resolved) {
        // update with the new parse tree
        if (resolved instanceof QsmaSqlTableRef){
            QsmaSqlEntity parent = object.getParentEntity();
            // If the reference is no longer a child of its parent, nothing is replaced.
            int objectIndex = parent.getChildren().indexOf(object);
        
            if (objectIndex != -1) {
                parent.deleteChild(object);
                parent.insertChild((QsmaSqlTableRef)resolved, objectIndex);
            }
                
        }
        // naive replacement of table ref and owner name
        else if (resolved instanceof String[]) {
            // OWNER and OBJECT_NAME
            ((QsmaSqlTableRef)object).setOwnerName(((String[])resolved)[OBJ_OWNER]);
                

            // DB_LINK if originated from a remote object
            if (((String[])resolved)[DB_LINK] != null) {
                ((QsmaSqlTableRef)object).setLinkName(((String[])resolved)[DB_LINK]);
            }
                
            object.setName(((String[])resolved)[OBJ_NAME]);

        }
    } // end private void updateParseTree(QsmaSqlEntity object, Object resolved)



    /************************************************************************
     * check to see if a schema object is a table, view, or synonym.
     *
     * @return constant integers representing the object type, -1 on error
     ************************************************************************/
    private int getObjectType(String schema, String objectName) {
        ResultSet result = null;
        int objectType = -1;
        String type = null;


        // -1 is kept apart from TYPE_NOTFOUND so that a missing argument or a failed query does
        // not trigger the PUBLIC synonym fallback.
        if ((objectName == null) || (schema == null)) return objectType;


        try {
            if (m_getObjectTypeSql == null) {
                m_getObjectTypeSql = m_connection.prepareStatement(GET_OBJECT_TYPE_SQL);
            }

            m_getObjectTypeSql.clearParameters();
            m_getObjectTypeSql.setString(1, schema);
            m_getObjectTypeSql.setString(2, objectName);

            result = m_getObjectTypeSql.executeQuery();

            // Only the first row is used; when one name matches several of the three types, the
            // result depends on row order.
            if (result.next()) {
                type = result.getString(OBJECTTYPE_COLUMN);

                if ("SYNONYM".equals(type)) { objectType = TYPE_SYNONYM; }
                else if ("VIEW".equals(type)) { objectType = TYPE_VIEW; }
                else if ("TABLE".equals(type)) { objectType = TYPE_TABLE; }
            }
            else {
                objectType = TYPE_NOTFOUND;
            }
        }
        catch (Exception ex) {
            // After a failure the cached statement is closed but stays non-null, so later lookups
            // fail again and return -1; callers treat -1 like no match.
            if (m_getObjectTypeSql != null) {
                try { m_getObjectTypeSql.close(); } catch (Exception exx) {}
            }
            s_log.error(ex.toString());
        }
        finally {
            try { if (result != null) result.close(); } catch (Exception ex) {}
        }

        return objectType;
    } // end private int getObjectType(String schema, String objectName)
    


    /************************************************************************
     * Follow a chain of synonyms to the original table owner and table name,
     * so we can get correct view definition for later use.  On return names
     * holds the resolved object; every local synonym passed is added to
     * uniqueHeads.
     *
     * @param names[OBJ_OWNER]    owner of the current resolving synonym
     * @param names[OBJ_NAME]     name of the current resolving synonym
     * @param names[DB_LINK]      dblink of the current resolving synonym
     ************************************************************************/
    private void peelSynonyms(String[] names, ArrayList uniqueHeads) {
        ResultSet result = null;
        String objectName = names[OBJ_NAME];
        String schema = names[OBJ_OWNER];

        String dbLink = null;


        // add the original name to the list
        String[] original = {schema, objectName, null};

        // we need schema and object name
        if ((objectName == null) || (schema == null)) return;


        try {
            if (m_resolveSynonymSql == null) {
                m_resolveSynonymSql = m_connection.prepareStatement(RESOLVE_SYNONYM_SQL);
            }

            m_resolveSynonymSql.clearParameters();
            m_resolveSynonymSql.setString(1, schema);
            m_resolveSynonymSql.setString(2, objectName);

            result = m_resolveSynonymSql.executeQuery();

            // No row means names already holds a non-synonym object, which ends the recursion.
            if (result.next()) {
                // new start for searching its primary synonym
                String newOwner = result.getString(TABLEOWNER_COLUMN);
                String newName =  result.getString(TABLENAME_COLUMN);
                dbLink = result.getString(DBLINK_COLUMN);

                // referencing to a remote object
                if ((dbLink != null) && (dbLink.length() != 0)) {
                    names[OBJ_OWNER] = newOwner;
                    names[OBJ_NAME] = newName;
                    names[DB_LINK] = dbLink;
                }
                // didn't find the ultimate synonym yet..keep searching
                else {
                    // mark every possible heads along the way for replacement
                    uniqueHeads.add(original);

                    if ((newName != null) && (newOwner != null)) {
                        names[OBJ_OWNER] = newOwner;
                        names[OBJ_NAME] = newName;

                        names[DB_LINK] = null;

                        // No cycle guard exists, so a chain of synonyms that loops back recurses
                        // until the stack overflows, which is not a caught Exception.
                        peelSynonyms(names, uniqueHeads);
                    }
                }
            }
        }
        catch (Exception ex) {
            if (m_resolveSynonymSql != null) {
                try { m_resolveSynonymSql.close(); } catch (Exception exx) {}
            }
            s_log.error(ex.toString());
        }
        finally {
            try { if (result != null) result.close(); } catch (Exception ex) {}
        }
    } // end synonyms


    /************************************************************************
     * Get the definition of a view
     *
     * @param  schema          the owner of the view
     * @param  viewName        the name of the view
     * @return the view definition, null if not available
     ************************************************************************/
    private String getViewDefinition(String schema, String viewName) {
        String viewDefinition = null;

        // we need schema and viewName
        if ((viewName == null) || (schema == null)) { return viewDefinition; }

        try {
            // get the view definition by the view's schema and name
            String[] viewDefinitionArray =
                SqlCollectionUtils.getViewDefinition(m_connection, schema, viewName);

            if (viewDefinitionArray != null) {
                // Only the first element of the returned array is used as the view text.
                viewDefinition = viewDefinitionArray[0];
            }
        }
        catch (SQLException sqlException) {
            s_log.error(sqlException.toString());
        }

        return viewDefinition;
    } // end private String getViewDefinition(String schema, String viewName)



    // released sql resources
    private void cleanupDatabaseResource() {
        try {
            if (m_resolveSynonymSql != null) {
                m_resolveSynonymSql.close();
            }
        }
        catch (Exception ex) {}

        finally {
            try {
                if (m_getObjectTypeSql != null) {
                    m_getObjectTypeSql.close();
                }
            }
            catch (Exception ex) {}
        }
    } // end private void cleanupDatabaseResource()
}
