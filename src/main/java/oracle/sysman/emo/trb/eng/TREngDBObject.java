package oracle.sysman.emo.trb.eng;

import java.io.UnsupportedEncodingException;

import oracle.sysman.emo.cmu.CMUtilAssertionException;
import oracle.sysman.emo.trb.adap.TRDBAccess;
import oracle.sysman.emo.trb.adap.TRDBObjAdapter;
import oracle.sysman.emo.trb.adap.TRDBObjectException;

//
//  DESCRIPTION
//
//    A TREngDBObject is a top level node in the dependency
//    graph and represents a database object.
//
//    TREngDBObjects must have unique object type and
//  schema/name strings.
//
abstract public class TREngDBObject extends TREngWorkItemKey
{
  //--------------------------------------------------------------------
  //  CREATE SQL ACTION
  //--------------------------------------------------------------------
  protected static int DO_NOT_CREATE_OBJ = 0;
  /**
   * CREATE_AND_LEAVE_OBJ keeps the adapter after the SQL is built, while CREATE_AND_RELEASE_OBJ
   * drops it once the SQL text is cached.
   */
  protected static int CREATE_AND_LEAVE_OBJ = 1;
  protected static int CREATE_AND_RELEASE_OBJ = 2;

  //--------------------------------------------------------------------
  //  PRIVATE DATA MEMBERS
  //--------------------------------------------------------------------
  private TREngTurboReorg      m_turboReorg;
  /**
   * Adapter classes are found by name as prefix + type word + suffix, e.g. type 13 gives
   * oracle.sysman.emo.trb.adap.TRTableAdapter.
   */
  private static String m_adapterPrefix = "oracle.sysman.emo.trb.adap.TR";
  private static String m_adapterSuffix = "Adapter";

  private TRDBObjAdapter m_dbObj = null;

   // The SQL command required to create this database object
  private String m_createSQL = null;
  /**
   * Cached once it is first generated, so every caller gets the same interim name.
   */
  private String m_interimObjectName = null;

  // Reorg work tables will be named 24 + 6 character identifier
  static final String TR_RECO_SUFFIX        = "$REORG";
  /**
   * Must equal TR_RECO_SUFFIX.length(); 24 name bytes plus these 6 give the 30-byte limit.
   */
  static final int  TR_RECO_SUFFIX_LENGTH = 6;

  //--------------------------------------------------------------------
  //  CONSTRUCTOR
  //--------------------------------------------------------------------
  protected TREngDBObject(
    TREngTurboReorg      turboReorg,
    int                  type,
    String               schemaName,
    String               name)
  {
    super(type, schemaName, name);
    m_turboReorg = turboReorg;
  }

  //--------------------------------------------------------------------
  //  TURBO REORG SELECTOR
  //--------------------------------------------------------------------
  protected TREngTurboReorg getTurboReorg()
  {
    return m_turboReorg;
  }

  //--------------------------------------------------------------------
  //  TARGET DATABASE ACCESS SELECTOR
  //--------------------------------------------------------------------
  protected TRDBAccess getTargetDBAccess()
  {
    return m_turboReorg.getTargetDBAccess();
  }

  //--------------------------------------------------------------------
  //  TYPE NAME SELECTOR
  //--------------------------------------------------------------------
  abstract protected String getTypeName();

  //--------------------------------------------------------------------
  //  QUOTED OBJECT NAME SELECTOR
  //--------------------------------------------------------------------
  protected String getQuotedObjName()
  {
    // Both parts are quoted so that case-sensitive or unusual names survive in the generated SQL.
    return "\""+getSchema()+"\".\""+getName()+"\"";
  }

   //--------------------------------------------------------------------
   //  UNQUOTED OBJECT NAME SELECTOR
   //--------------------------------------------------------------------
   protected String getUnquotedObjName()
   {
      return getSchema()+ "." + getName();
   }

  //----------------------------------------------------------------------------
  //   Name :
  //   getNewDBObjectAdapter
  //
  //   Desc:
  //   Creates a new adapter instance for the given object type by
  //   loading the matching adapter class by name.
  //
  //----------------------------------------------------------------------------
  static TRDBObjAdapter getNewDBObjectAdapter(int type)
                                          throws CMUtilAssertionException
  {
    // Maps an object type code to its adapter class; an unknown code, or a class that is missing
    // or cannot be instantiated, raises CMUtilAssertionException.
    TRDBObjAdapter p = null;
    String adapterInfo = null;

    switch (type)
    {
      //
      // Do not change the capitalization on the following constant strings.
      // Do not change to a string variable inorder to reuse the string.
      // If has a problems, it will be more difficult to debug.
      //
    case 14 :
      adapterInfo = "Tablespace";
      break;

    case 13 :
      adapterInfo = "Table";
      break;

    case 15 :
      adapterInfo = "Trigger";
      break;

    case 4 :
      adapterInfo = "Index";
      break;

    case 0 :
      adapterInfo = "Cluster";
      break;

    // Only types 0, 4, 13, 14 and 15 have adapters.
    default :
      throw new CMUtilAssertionException(
        "Unable to create adapter for type: "+type);
    }

    String adpPackageClass = m_adapterPrefix + adapterInfo + m_adapterSuffix;

    Class adapterClass = null;
    p = null;
    try
    {
      // The adapter class needs a public no-argument constructor, or newInstance fails.
      adapterClass = Class.forName(adpPackageClass);
      p = (TRDBObjAdapter)adapterClass.newInstance();
    }
    catch(ClassNotFoundException cnfe)
    {
        throw new CMUtilAssertionException(
          "Could not find class for "+adpPackageClass);
    }
    catch(InstantiationException ie)
    {
        throw new CMUtilAssertionException(
          "InstantiationException on class "+adpPackageClass+": "+
          ie.getMessage());
    }
    catch(IllegalAccessException ile)
    {
        throw new CMUtilAssertionException(
          "IllegalAccessException on class "+adpPackageClass+": "+
          ile.getMessage());
    }

    return p;
  } // End of getNewDBObjectAdapter() method
  
  //--------------------------------------------------------------------
  //  GET DB OBJECT ADAPTER
  //--------------------------------------------------------------------
  TRDBObjAdapter getDBObjectAdapter()
  {
    return m_dbObj;
  }

  //--------------------------------------------------------------------
  //   TABLESPACE REORG SELECTOR
  //--------------------------------------------------------------------
  protected boolean isTablespaceReorg()
  {
     return (m_turboReorg.isTablespaceReorg());
  }

   //--------------------------------------------------------------------
   //   OBJ REORG SELECTOR
   //--------------------------------------------------------------------
   protected boolean isObjectReorg()
   {
      return (isTablespaceReorg() == false);
   }

  //--------------------------------------------------------------------
  //   REORG IN PLACE SELECTOR
  //--------------------------------------------------------------------
  protected boolean isReorgInPlace()
  {
     return (m_turboReorg.isReorgInPlace());
  }

  //----------------------------------------------------------------------------
  //   Name :
  //   createDBObjectAdapter
  //
  //   Desc:
  //   Creates an adapter initialized from the existing database object.
  //
  //----------------------------------------------------------------------------
  private TRDBObjAdapter createDBObjectAdapter(String newSchema, String newName)
                                throws TRDBObjectException, CMUtilAssertionException
  {
      TRDBObjAdapter dbObjAdapter = getNewDBObjectAdapter(getType());
      dbObjAdapter.initFromExisting(m_turboReorg.getEnvironment().getLocale(),
                        m_turboReorg.getTargetDBAccess(),
                        newSchema,
                        newName);
      return dbObjAdapter;
  }

  void createDBObjectAdapter()
    throws TRDBObjectException, CMUtilAssertionException
  {
    // The adapter is built at most once until releaseDBObjectAdapter clears it.
    if (m_dbObj == null)
        m_dbObj = createDBObjectAdapter(getSchema(), getName());
  }

   void releaseDBObjectAdapter()
   {
      m_dbObj = null;
   }

  //--------------------------------------------------------------------
  //  CREATE SQL SELECTOR
  //--------------------------------------------------------------------
   protected String getCreateSQL(int createSQLAction)
      throws TRDBObjectException, CMUtilAssertionException
   {
      // Once computed, the SQL is returned unchanged whatever action is passed in later.
      if (m_createSQL != null)
         return m_createSQL;

      if (m_dbObj == null)
      {
         // With DO_NOT_CREATE_OBJ an adapter must already exist; no new one is built on the
         // caller's behalf.
         CMUtilAssertionException.assertException(
                createSQLAction != DO_NOT_CREATE_OBJ,
             "Tried to get create SQL before an object impl was created.");
        createDBObjectAdapter();
      }

        try
        {
            m_createSQL = m_dbObj.getDefinitionSQL();
        }
        catch(TRDBObjectException e)
        {
            // The cause's message is dropped here, so only this fixed text reaches the caller.
            throw new CMUtilAssertionException("Caught TRDBObjectException getting " +
                                             "object def text, necessaryInit: ");
        }

      if (createSQLAction == TREngDBObject.CREATE_AND_RELEASE_OBJ)
      {
        //
        // Save the SQL text and throw away the object.
        //
        releaseDBObjectAdapter();
      }

      return m_createSQL;
   }

   protected boolean createSQLExists()
   {
      return (m_createSQL != null);
   }

   //--------------------------------------------------------------------
   //  DROP SQL SELECTOR
   //--------------------------------------------------------------------
   protected String getDropSQL()
   {
      return "DROP "+getTypeName()+" "+getQuotedObjName();
   }

   //--------------------------------------------------------------------
   //  RENAME SQL SELECTOR
   //--------------------------------------------------------------------
   protected String getRenameSQL(String oldName, String newName)
   {
      return "ALTER "+
              getTypeName()+
              " \""+
              getSchema()+
              "\".\""+
              oldName+
              "\" RENAME TO \""+
              newName+
              "\"";
   }

   //--------------------------------------------------------------------
   //  INTERIM OBJECT NAME SELECTOR
   //--------------------------------------------------------------------
   protected String getInterimObjectName()
   {
      // Candidates are checked against the engine's generated-name registry, with a type.schema.
      // prefix, until an unused one is found; the winner is then registered so no other object can
      // take it.
      if (m_interimObjectName == null)
      {
         String prefix = getTypeName() + "." + getSchema()+".";
         String tmpStr = getTempName(getName());

         while (true)
         {
            if ( getTurboReorg().
                  genNameInUse(prefix+tmpStr, getUnquotedObjName()) == false )
            { break; }

            // Each collision moves to the next numbered suffix, e.g. ORDERS$REORG, then
            // ORDERS$REORG0, then ORDERS$REORG1.
            tmpStr = perturb(tmpStr);
         }

         m_interimObjectName = tmpStr;

         getTurboReorg().addGenName(
            prefix+tmpStr,
            getUnquotedObjName());
      }

      return m_interimObjectName;
   }

   //---------------------------------------------------------------------------
   //  Name:
   //  perturb
   //
   //  desc:
   //  generates the next candidate name from the given name
   //
   //---------------------------------------------------------------------------
   String perturb(String inputName)
   {
      return getGeneratedName(inputName, TR_RECO_SUFFIX);
   }

   //----------------------------------------------------------------------------
   //  Name:
   //  getTempName
   //
   //  desc:
   //  Generate a startup string for a private subobject (constraint, index, etc).
   //  The goal is to generate a string which is 1-30 bytes, under the most common
   //  case.  For MBCS, we cannot assume one character is one byte.
   //  Logic:
   //    30 byte total, keep up to 24 bytes of the original object name
   //
   //----------------------------------------------------------------------------
   static String getTempName(String origObjName)
   {
       return getTempName(origObjName, TR_RECO_SUFFIX, 24);
   }

    /**
     * Keeps the longest prefix of the name that fits in length UTF-8 bytes, then appends as much
     * of the suffix as fits in 30 bytes. Example: a 40-character ASCII name with length 24 gives
     * 24 characters plus "$REORG", 30 bytes in all.
     */
    static String getTempName(String origObjName, String suffix, int length)
    {
        int index = 0;
        int compLength = 0;
        try
        {
            index = origObjName.length();
            index = index > length ? length : index;
            compLength = origObjName.substring(0, index).getBytes("UTF8").length;
            // Multibyte characters can push the byte count past the limit, so characters are
            // removed one at a time until it fits.
            while (compLength > length)
            {
                index = index - 1;
                compLength = origObjName.substring(0, index).getBytes("UTF8").length;
            }
        }
        catch (UnsupportedEncodingException p)
        {
            // Without UTF-8, each character is counted as one byte.
            index = origObjName.length();
            index = index > length ? length : index;
            compLength = index;
        }

        // the length suppose to be less than or equal to 30
        compLength = 30 - compLength;
        // The suffix is cut so it never exceeds the 30 bytes left over, and it is never longer
        // than itself.
        compLength = compLength > suffix.length() ? suffix.length() : compLength;

        // return the generated name
        return origObjName.substring(0, index) + suffix.substring(0, compLength);
    }

   //  Generates a new name, a perturbed version of the given name.  Name might
   //  be up to 30 bytes.
   protected static String getGeneratedName(String currentName, String suffixString)
   {
      int currNumber = 0;
      // Finds an earlier suffix so the counter can be incremented instead of stacking a second
      // suffix.
      int perLoc = currentName.lastIndexOf(suffixString);

      String extractedName = currentName;

      // maybe we have already changed it, if so pull that out
      if (perLoc != -1)
      {
         extractedName = currentName.substring(0, perLoc);
         String currNumberStr =
            currentName.substring(perLoc + suffixString.length());

         try
         {
            // An empty or non-numeric tail, e.g. "X$REORG" from getTempName, restarts the count at
            // 0.
            currNumber = Integer.parseInt(currNumberStr);
            currNumber++;
         }
         catch(NumberFormatException nfe)
         {
            // started over on a collision
            currNumber = 0;
         }
      }

      String newSuffix = suffixString + currNumber;
      // The base name gets whatever room the numbered suffix leaves, e.g. "$REORG12" is 8
      // characters, so 22 bytes are kept for the name.
      int startLength = 30 - newSuffix.length();

      return getTempName(extractedName, newSuffix, startLength);
   }

}
