package oracle.sysman.emo.trb.adap;

import java.util.Locale;
import java.util.Vector;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emo.adm.DBObject;
import oracle.sysman.emo.adm.schema.SchemaObject;
import oracle.sysman.emo.adm.storage.StorageObject;
import oracle.sysman.util.jdbc.EMConnection;

/**
 * This is the base class for different DB objects (tables, columns, indexes, etc.). It serves as the 
 * base for the adapter class for all objects involved in the reorg. It provides methods to initialize 
 * from an existing DB object, get and set object properties and get SQLs defined on the object.
 */
public abstract class TRDBObjAdapter
{
    private DBObject m_emoObj;

	/**
	 * Factory method to return underlying DBObject reference. Derived implementations must implement this 
	 * to return the correct DBObject reference.
	 * @return Underlying EMO DBObject.
	 */
	protected abstract DBObject  getNewEmoObj();

	/**
	 * Set the underlying object.
	 * @param obj_  The underlying DBObject reference to set internally.
	 */
	protected void setEmoObj( DBObject obj_ ) 
    {
        m_emoObj = obj_;
    }

 	/**
	 * Get underlying EMOBJ.
	 * @return Underlying EMO DBObject.
	 */
	protected DBObject getEmoObj() 
    {
        return m_emoObj;
	}	


    /**
     * Initializes the underlying object from an existing database object.
     * @param locale The locale.
     * @param dbAccess Database access object.
     * @param schemName Name of schema.
     * @param objectName Name of DB object.
     * @exception TRDBObjectException.
     */
    public void initFromExisting (Locale locale, TRDBAccess dbAccess,
                                  String schemName, String objectName)
    throws TRDBObjectException
    {
        try
        {
            // Each call creates a fresh object from the subclass, dropping any earlier state held
            // by this adapter.
            m_emoObj = getNewEmoObj();

            EMConnection conn = dbAccess.getSession();
            m_emoObj.setEMConnection(conn);

            // Edit mode must be on before names are set and initializeAll loads the existing
            // definition.
            if (m_emoObj.isEditing() == false)
            {
                m_emoObj.setEditMode();
            }

            // Schema objects need a schema and a name; storage objects are looked up by name
            // alone, and others get neither.
            if (m_emoObj instanceof SchemaObject)
            {
                ((SchemaObject)m_emoObj).setSchemaName(schemName);
                ((SchemaObject)m_emoObj).setName(objectName);
            }
            else if (m_emoObj instanceof StorageObject)
            {
                ((StorageObject)m_emoObj).setName(objectName);
            }

            // Loads all attributes of the named object through the connection set above.
            m_emoObj.initializeAll ();
        }
        catch (AdminObjectException e)
        {
            throwDBObjectException(e, "TRDBObjAdapter.initFromExisting");
        }
    }


    /**
     * Reverts changes made to the underlying object.
     */
    public void revert ()
    {
        // Fails with a NullPointerException if initFromExisting or setEmoObj has not run first.
        m_emoObj.revert();
    }


    /**
     * Sets the object schema.
     * @param schema Schema name.
     */
    public void setObjectSchema (String schema) 
    throws TRDBObjectException
    {
        // Objects outside the schema hierarchy ignore the schema silently.
        if (m_emoObj instanceof SchemaObject) {
            ((SchemaObject)m_emoObj).setSchemaName (schema);
        }
    }

    /**
     * Gets the object schema.
     * @return Schema name.
     */
    public String getObjectSchema () 
    throws TRDBObjectException
    {
        String name = null;
        // Returns null for objects that do not belong to a schema.
        if (m_emoObj instanceof SchemaObject) {
            name = ((SchemaObject)m_emoObj).getSchemaName ();
        }
        return name;
    }

    /**
     * Sets the object name.
     * @param name_ Name of DB object.
     */
    public void setObjectName (String name_) 
    throws TRDBObjectException
    {
        m_emoObj.setName (name_);
    }

    /**
     * Get the object name.
     * @return Object name.
     */
    public String getObjectName () 
    throws TRDBObjectException
    {
        String name = null;
        name = m_emoObj.getName ();
        return name;
    }

    
    /**
     * Get the the schema object level definition SQL.
     * @return Definition SQL statements, one per line.
     */
    public String getDefinitionSQL() 
    throws TRDBObjectException
    {
        StringBuffer elts = new StringBuffer(500);

        try
        {
            // Switching to create mode makes the object produce full CREATE statements rather than
            // ALTER statements.
            m_emoObj.setCreateMode ();

            Vector vctDefs = m_emoObj.getDefinitionSQLs ();
            if (vctDefs != null)
            {
                // Each SQL statement is followed by a newline, including the last; a null vector
                // gives an empty string.
                for (int iSql = 0; iSql < vctDefs.size (); iSql++)
                {
                    String sqlString = (String)vctDefs.elementAt (iSql);
                    elts.append (sqlString);
                    elts.append ("\n");
                }
            }

            // Edit mode is restored only on success; if getDefinitionSQLs throws, the object stays
            // in create mode.
            m_emoObj.setEditMode();
        }
        catch (AdminObjectException e)
        {
            throwDBObjectException(e, "TRDBObjAdapter.getDefinitionSQL");
        }

        return elts.toString ();
    }

    /**
     * Converts the given exception into a TRDBObjectException instance.
     * @param srcExc_ The source exception.
     * @param method_ The method name that threw the exception.
     * @exception TRDBObjectException.
     */
    protected void throwDBObjectException(Exception srcExc_, String method_)
    throws TRDBObjectException
    {
        // The source exception and method name are not kept in the thrown exception.
        throw new TRDBObjectException();
    }
}
