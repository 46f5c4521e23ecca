package oracle.sysman.emo.adm.schema.java.javaclass;

import java.util.Vector;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.emo.adm.EMObjectSQLGenerator;
import oracle.sysman.emo.adm.schema.java.JavaObject;
import oracle.sysman.util.jdbc.EMConnection;

public class JavaClass extends JavaObject
{
  private JavaClassSQLGenerator m_javaclassSQLGenerator = null;

  public static String NONE = "none";

  public JavaClass()
  {
    setCurrentAttributes(new JavaClassAttributes());
    setOriginalAttributes(new JavaClassAttributes());
    // Starts with an empty schema list, so getEnumValues offers only PUBLIC until the list is
    // filled.
    setSelectSchemasList(new Vector());
  }           

  private boolean m_bLoadMode = false;

  public boolean isLoadMode() {
    return m_bLoadMode;
  }

  public void setLoadMode(boolean bLoadMode) {
    m_bLoadMode = bLoadMode;
  }

  /**
   * Get the sql statement to load the java file into the database
   *
   * @return String - the load java file sql statement
   */
  public String getLoadFileSQL()
  {
    return ((JavaClassSQLGenerator)getSQLGenerator()).getLoadFileSQL(this);
  }

  /**
   * Get the sql statement to drop the java file from the database
   *
   * @return String - the drop java file sql statement
   */
  public String getDropFileSQL()
  {
    return ((JavaClassSQLGenerator)getSQLGenerator()).getDropFileSQL(this);
  }

  /**
   * Returns the destination for the console to go after the firstForm
   *
   */
   public String getDestination()
   {
     String baseDestination = "/javaClass";
     return resolveURLPrefix(baseDestination);
   }

   /**
   * Get the resolver page title.
   */
  public String getResolversPageTitle()
  {
        return "Java Class - Resolvers Page";
  }

  public EMObjectSQLGenerator getSQLGenerator()
  {
    // The version is always null here, and the generator is created once for each object.
    String sDBVersion = null;
    if (m_javaclassSQLGenerator == null)
    {
      m_javaclassSQLGenerator = JavaClassSQLGenerator.getSQLGenerator(sDBVersion); 
    }
    return m_javaclassSQLGenerator;
  }

  public EMObjectInitializer getInitializer()
  {
    int iInitializationType = getInitializationType();


    String sDBVersion = getEMConnection().getDBVersion();
    
    
    // Only initialization type 0 has an initializer; any other type gives null, and commit then
    // skips the refresh.
    if (iInitializationType == 0)
    {
        // initialize object using sql statements
        return DBJavaClassInitializer.getInstance();

    }
    else
    {
       return null;
    }
  }

    /**
     * Initialize the object, unless it is being created.
     *
     * @exception AdminObjectException if initialization fails
     */
    public void initializeAll() throws AdminObjectException
    {
        // An object that is being created has nothing in the database to read yet.
        if (!isCreating())
        {
            initialize();
        }
    };

    /**
     * Commit changes for the java object and refresh its type, status,
     * time and errors afterwards.
     */
    public void commit() throws AdminObjectException
    {
         super.commit();
        // After a create there is nothing to refresh. Otherwise only type, status, time and errors
        // are read again; resolvers are not.
        if(isCreating()) return;
            //refresh the list once changes are committed to the db
        EMConnection conn = getEMConnection();
        EMObjectInitializer initer = getInitializer();

        if(initer instanceof DBJavaClassInitializer)
        {
          DBJavaClassInitializer jinit = (DBJavaClassInitializer) initer;
          jinit.initializeTypeStatusAndTime(getCurrentAttributes(), conn);
          jinit.initializeErrors(getCurrentAttributes(), conn);
        }
    }

    public String getSQLText()
    {
        String s;
        String ss = "";
        Vector vectorSQL;

        if(isCreating())
          vectorSQL = getCreateSQLs();
        else
        vectorSQL = getEditSQLs();

        // Each statement ends with a newline; an empty vector gives an empty string.
        for(int i = 0; i < vectorSQL.size(); i++)
        {
            s = (String)vectorSQL.elementAt(i);
            ss = ss + s + "\n";
        }

        return ss;
    }


  /**
   * Get this objects header string. Supports the Java Titles
   */
  public String getHeader()
  {
    // Load and drop modes take priority over the create, view and edit headers.
    if(isLoadMode())
      return getNLSMsg("LOADJAVA");
    else if(isDropMode())
      return getNLSMsg("DROPJAVA");

    String header    = "";

    Object[] args = new Object[] {getSchemaName(),
                                  getJavaObjectName()
                                 };

    if (isCreating())
    {
      header = getNLSMsg("CREATE_JAVA_CLASS");
    }
    else
    {
      // mode 2 is view mode
      if(getMode() == 2)
      {
          header = getNLSMsg("VIEW_JAVA_CLASS_HEADER", args);
      }
      else
      {
          header = getNLSMsg("EDIT_JAVA_CLASS_HEADER", args);
      }
    }
    return header;

  }


  public String getNLSMsg(String msgId)
  {
    return super.getNLSMsg(((javaSourceTypeMsgClass == null)  ? (javaSourceTypeMsgClass = classForName("oracle.sysman.db.rsc.schm.JavaSourceTypeMsg")) : javaSourceTypeMsgClass).getName(), msgId);
  }

  public String getNLSMsg(String msgId, Object[] args)
  {
    return super.getNLSMsg(((javaSourceTypeMsgClass == null)  ? (javaSourceTypeMsgClass = classForName("oracle.sysman.db.rsc.schm.JavaSourceTypeMsg")) : javaSourceTypeMsgClass).getName(), msgId, args);
  }

  public boolean isObjectSupported()
  {
    EMConnection conn = getEMConnection();
    // Without a connection the object is reported as unsupported.
    return conn != null ? (conn.isOptionSupported((short) 1)) : false;
  }

  public String getCompileSQL()
  {
    return ((JavaClassSQLGenerator)getSQLGenerator()).getCompileSQL(this);
  }

  public boolean isObjectChanged()
  {
      JavaClassAttributes aCurrent = (JavaClassAttributes)getCurrentAttributes();
      JavaClassAttributes aOriginal = (JavaClassAttributes)getOriginalAttributes();

      // Only a change in the resolver list counts, so this drives whether getEditSQLs emits an
      // ALTER.
      if(!aOriginal.getResolverList().equals(aCurrent.getResolverList()))
         return true;
      else
         return false;
  }

  public void commit(boolean showErrors) throws AdminObjectException
  {
      // When showErrors is true the commit is skipped.
      if(showErrors)
          return;
      super.commit();
  }

    private boolean showErrors;
    static Class javaSourceTypeMsgClass;
    static Class classForName (String s)
    {
        try
        {
            return Class.forName(s);
        }
        catch(ClassNotFoundException e)
        {
            // Rethrow the error since the class was not found
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
