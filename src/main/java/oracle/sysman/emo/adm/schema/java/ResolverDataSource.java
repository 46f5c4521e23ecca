/*
 * Backs a two-column editable table of resolver clauses, with a match name in column 0 and a
 * schema in column 1, read straight from the resolver list of the JavaObject passed to the
 * constructor. Reads go through resolverAtIndex, and edits update both the JavaResolver entry and
 * the bean through setResolverName or setResolverSchema. The readOnly flag switches every cell and
 * the column types between view and edit forms. List-of-values parameters are stored here through
 * setLOVParams and read back by the lazily created, cached ResolverUIDataSource when it builds its
 * links.
 */
package oracle.sysman.emo.adm.schema.java;

import java.util.ResourceBundle;

import oracle.sysman.emSDK.data.AbstractTwoDDataSource;

/**
 * Data Source for the table used to display the resolver clauses.
 */
public class ResolverDataSource extends AbstractTwoDDataSource
{
    /**
     * Only stored and returned here; starts at the first row.
     */
    private int     m_selectedIndex   = 0;   // index of selected row

    private String m_target;
    private String m_type;
    private String m_pageName;
    private String m_sname;                        
    private String m_oname;                                       
    

    public void setSelectedIndex(int i)
    {
        m_selectedIndex = i;
    }

    public int getSelectedIndex()
    {
        return m_selectedIndex;
    }

    // Constructor
    public ResolverDataSource(JavaObject jobj, String javaObjectType, String contextPath)
    {
        javaObjectBean = jobj;
        this.javaObjectType = javaObjectType;
        this.contextPath = contextPath;
    }

    /**
     * Created on the first call and reused afterwards, so every caller shares one UI source bound
     * to this table and to the type and context path given at construction.
     */
    public ResolverUIDataSource getResolverUI()
    {
        if (m_resolversUIDS == null)
        {
            m_resolversUIDS = new ResolverUIDataSource(this, javaObjectType, contextPath);
        }
        
        return m_resolversUIDS;
    }


	public int getColumnCount()
	{
		return 2;
	}

    public String[]	getColumnNames()
    {
        // Initialize column headings.
        // get the NLS bundle for db related stuff
        //
        Class              objClass;
        ResourceBundle     rsc;
        
        // The message class is looked up once and kept in a static field; a missing class surfaces
        // as NoClassDefFoundError from classForName.
        objClass = ((dbObjectMsgClass == null)  ? (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass);
        rsc = ResourceBundle.getBundle(objClass.getName(), this.getLocale());
            
        String[] sColumnNames = new String[columnNames.length];

        for (int i = 0; i < columnNames.length; i++)
        {
            // A blank key yields a blank heading without touching the bundle; any other key must
            // exist in it, since ResourceBundle.getString throws MissingResourceException
            // otherwise.
            if (columnNames[i].equals(""))
            {
                sColumnNames[i] = "";
            }
            else
            {
                sColumnNames[i] = rsc.getString(columnNames[i]);
            }
        }
        return sColumnNames;
	}

	public int	getRowCount()
	{
		// The count follows the live resolver list, so rows added to or removed from the bean show
		// up on the next call.
		return javaObjectBean.getResolverList().size();
	}

	public Object	getDataAt(int row, int column)
	{
	    JavaResolver resolver = javaObjectBean.getResolverList().resolverAtIndex(row);
	    
	    // Column numbers other than 0 and 1 give null rather than an error.
	    switch (column)
		{
			case 0:
				return resolver.matchname;

			case 1:
				return resolver.schemaname;

			default:
				return null;
		}
	}
    
    public int getColumnType(int column)
    {
        // In view mode both columns use type 0; in edit mode the schema column switches to type
        // 106 while the name column stays 0.
        if (readOnly == true)
        {
            return columnTypesForView[column];
        }
        else
        {
            return columnTypes[column];
        }
    }
    
    /**
     * Boolean values are used as they are, an Integer is true when nonzero, and anything else is
     * true only when its text is "true" or "on" in any letter case; a null argument fails on
     * toString.
     */
    private boolean objectToBoolean(Object o)
    {
        if (o instanceof Boolean)
        {
            return ((Boolean)o).booleanValue();
        }
        else if (o instanceof Integer)
        {
            return ((Integer)o).intValue() != 0;
        }
        
        // Anything else is interpreted by its string form
        String s = o.toString();
        return s.equalsIgnoreCase("true")||s.equalsIgnoreCase("on");
    }

    // depending on column set the appropriate field in the java object.
	public void	setDataAt(int row, int column, Object dataAt)
	{
		// Set data value at specified cell.
	    JavaResolver resolver = javaObjectBean.getResolverList().resolverAtIndex(row);
		// The value must be a String or the cast throws ClassCastException; the row is narrowed to
		// short for the bean setters, so it must stay within the short range.
		switch (column)
		{
			case 0:
				resolver.matchname = (String) dataAt;
                javaObjectBean.setResolverName((short)row, resolver.matchname);
				break;
				
			case 1:
				resolver.schemaname = (String) dataAt;
                javaObjectBean.setResolverSchema((short)row, resolver.schemaname);
				break;

			default:
				break;
		}
	}

    /*
     * Return the enumeration values for the UI if this column contains
     * enumerated data (the schema column, headed by PUBLIC); null otherwise.
     */
    public String[] getEnumValues(int column)
    {
        switch (column)
        {
        case 1:
        {
            // PUBLIC always comes first, followed by the schema list in its own order; for a list
            // of A and B the result is PUBLIC, A, B, and an empty list gives just PUBLIC.
            Object [] surrogates  = javaObjectBean.getSchemaList().toArray();
            int size = javaObjectBean.getSchemaList().size();
            String [] schemas = new String[size+1];
            schemas[0]  = "PUBLIC";

            for(int i=0;i<size;i++)
            {
                // Each schema list entry must be a String, or the cast throws ClassCastException.
                schemas[i+1] = (String)surrogates[i];
            }

            return schemas;
        }
        
        default:
            return null;
        }
    }

	/**
	 * Message bundle keys for the headings, matched to the columns by index.
	 */
	private static final String[]	columnNames		= {"NAME", "SCHEMA"};
	private static final int[]	columnTypes		= {
                                                        0,
                                                        106
                                                        };
	private static final int[]	columnTypesForView		= {
                                                        0,
                                                        0
                                                        };
    
    /**
     * Package-visible and false by default, so a new table starts editable.
     */
    boolean readOnly = false;
    private ResolverUIDataSource m_resolversUIDS = null;
    private String javaObjectType = null;
    JavaObject javaObjectBean;
    String contextPath;

	/*
	 * Sets whether the table is read only.
	 */	 
	public void setReadOnly(boolean value)
	{
		readOnly = value;
	}

	/*
	 * Every cell is read only when the table is.
	 */
	public boolean isReadOnly(int row, int column)
	{
		return readOnly;
	}

	/*
	 * Maximum input length of any column.
	 */
	public int getMaximumLength(int column) 
	{
		// The same limit of 60 applies to both columns, whatever the column index.
		return 60;
	}

    public String getResolverDestination()
    {
        // The context path is prefixed as given; for "/em" this yields
        // "/em/console/database/schema/java".
        return contextPath + "/console/database/schema/java";
    }
    
   	/**
   	 * Each value is kept as passed, including null; ResolverUIDataSource reads them through the
   	 * package-private getters below.
   	 */
   	public void setLOVParams(String target,
                             String type,
                             String pageName,
                             String sname,
                             String oname)
    {
        m_target = target;
        m_type = type;
        m_pageName = pageName;
        m_sname = sname;
        m_oname = oname;
    }

    String getTarget()
    {
        return m_target;
    }
    String getType()
    {
        return m_type;
    }
    String getPageName()
    {
        return m_pageName;
    }
    String getSname()
    {
        return m_sname;
    }
    String getOname()
    {
        return m_oname;
    }

    static Class dbObjectMsgClass;
    /**
     * Turns a ClassNotFoundException into an unchecked NoClassDefFoundError, so callers need no
     * try block.
     */
    static Class classForName (String s)
    {
        try
        {
            return Class.forName(s);
        }
        catch(ClassNotFoundException e)
        {
            // Rethrow the error
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

 }
