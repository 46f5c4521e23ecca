package oracle.sysman.emo.xdb.acls;

import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.db.rsc.DBObjectMsg;
import oracle.sysman.db.rsc.xdb.XDBResMsg;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.emo.adm.EMObjectSQLGenerator;
import oracle.sysman.emo.xdb.XDBBaseSchemaObject;
import oracle.sysman.emo.xdb.XDBUtil;

import org.apache.log4j.Priority;

/**
 *  This encapsulates the XMLDB Access Control List.
 */

public class XDBACLObject extends XDBBaseSchemaObject
{
  // message ids
  private static final String[] m_arrIDs = new String[] {
    "XDBRES_ACL_ALL",
    "XDBRES_ACL_DAVALL",
    "XDBRES_ACL_DAVREAD",
    "XDBRES_ACL_DAVWRITE",
    "XDBRES_ACL_DAVREADACL",
    "XDBRES_ACL_DAVWRITEACL",
    "XDBRES_ACL_READPROPS",
    "XDBRES_ACL_READCONTENTS",
    "XDBRES_ACL_UPDATE",
    "XDBRES_ACL_LINK",
    "XDBRES_ACL_UNLINK",
    "XDBRES_ACL_LINKTO",
    "XDBRES_ACL_UNLINKFROM",
    "XDBRES_ACL_READACL",
    "XDBRES_ACL_WRITEACL_REF",
    "XDBRES_ACL_UPDATEACL",
    "XDBRES_ACL_RESOLVE",
    "XDBRES_ACL_DAVLOCK",
    "XDBRES_ACL_DAVUNLOCK"
  };

  //to lookup the ID when a privName is passed.
  private static Hashtable m_objhashPrivsToIDs = null;
  // locale the privilege map was last built for
  private static Locale m_objPrivsLocale = null;





  private XDBACLSQLGenerator m_objSQLGen = null;
  private XDBACLInitializer m_objSQLInit = null;

  // UI Extension beans
  private XDBACEUIXBean m_objUIXBean = null;
  private XDBACLShowDepUIXBean m_objShowDepUIXBean = null;


  /**
   * Default constructor - it will set the current and original attributes.
   */
  public XDBACLObject()
  {
    setCurrentAttributes( new XDBACLAttributes() );
    setOriginalAttributes( new XDBACLAttributes() );
  }

  /**
   * Get pointer to the SQL Generator object
   * @return Pointer to the EM Object SQL Generator instance
   */

  public EMObjectSQLGenerator getSQLGenerator()
  {
    if(m_objSQLGen == null)
      m_objSQLGen = new XDBACLSQLGenerator();

    return m_objSQLGen;
  }

  /**
   * Get pointer to the Initializer object
   * @return Pointer to the EM Object Initializer instance
   */

  public EMObjectInitializer getInitializer()
  {
    if(m_objSQLInit == null)
      m_objSQLInit = new XDBACLInitializer();

    // The locale is pushed on every call, not just at creation, so a cached initializer follows
    // later locale changes on this object.
    m_objSQLInit.setLocale(getLocale());
    return m_objSQLInit;
  }


  /**
   * Get the ACE UIX Extension Bean
   * @return Pointer to the ACE UIX Extension Bean instance
   */

  public XDBACEUIXBean getACEBean()
  {
    if (m_objUIXBean == null)
      m_objUIXBean = new XDBACEUIXBean(this);

    return m_objUIXBean;
  }





  /**
   * Get the ShowDep UIX Extension Bean
   * @return Pointer to the ShowDep UIX Extension Bean instance
   */



  public XDBACLShowDepUIXBean getShowDepBean()
  {
    if (m_objShowDepUIXBean == null)
      m_objShowDepUIXBean = new XDBACLShowDepUIXBean(this);

    return m_objShowDepUIXBean;
  }

  /**
   * Initialize all the attributes associated with this object,
   * unless the object is being created.
   * @return void
   */

  public void initializeAll() throws AdminObjectException
  {
    // While creating there is nothing stored yet to load, so initialization runs only for existing
    // ACLs.
    if (isCreating() != true)
      initialize();
  }

  /**
   * Get the Header
   * @return Header
   */

  public String getHeader()
  {
	   
	  
    String sHeader = "";

    // get the resource bundle
    ResourceBundle rb = ResourceBundle.getBundle( XDBResMsg.class.getName(), getLocale());

    //get the name
    String sName = "";
    if ( getName() != null )
      sName = getName();

    Object[] oaArgs = {sName};

    // Mode 0 is create, 1 edit, 2 view and 3 delete, matching the checks in validate.
    int mode = getMode();
    if (mode == 0)
      sHeader = rb.getString("XDBRES_ACL_CREATEHEADER");
    else
    {
      MessageFormat mf = null;
      switch (mode)
      {
        case 1:
          mf = new MessageFormat(rb.getString("XDBRES_ACL_EDITHEADER"));
          break;
        case 2:
          mf = new MessageFormat(rb.getString("XDBRES_ACL_VIEWHEADER"));
          break;
        case 3:
          mf = new MessageFormat(rb.getString("XDBRES_ACL_DELETEHEADER"));
          break;
      }
      // Mode 0 is handled above; a mode outside 1..3 leaves mf null, and this line then throws
      // NullPointerException.
      sHeader = mf.format(oaArgs);
    }

    return sHeader;
  }





  /**
   * Gets the Data as XML
   * Returns the data in the form acl.xsd.
   * @return the xml string
   */

  public String getDataAsXML()
  {
    StringBuffer sElement = new StringBuffer();

    sElement.append("<acl ");
    // The description is omitted when null or empty, so no empty attribute is written. It is
    // escaped for use as an attribute value.
    if (getACLDescription() != null && getACLDescription().length() > 0)
    {    sElement.append("description=\"");
    		sElement.append(XDBACEUIXBean.escapeXmlText(getACLDescription()));
    		sElement.append("\"");
    }
   sElement.append("\n xmlns=\"http://xmlns.oracle.com/xdb/acl.xsd\"\n");
   sElement.append(" xmlns:dav=\"DAV:\"\n");
   sElement.append(" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" ");
   sElement.append(" xsi:schemaLocation=\"http://xmlns.oracle.com/xdb/acl.xsd http://xmlns.oracle.com/xdb/acl.xsd\"\n");
   sElement.append(">\n");
   // The ACE bean is created here on first use, so its entries form the body of the acl element.
   sElement.append(getACEBean().getDataAsXML());
   
   sElement.append("</acl>");

    logDebugMessage(" XDBACLObject.getDataAsXML() returned: " + sElement.toString());
   

 
   
    return sElement.toString();
  }

  /**
   * checks  whether object is resource type.
   * @return boolean value
   * Returns true becuase acl is resource.
   */

  public boolean isResFileType()
  {

    return true;
  }

  /**
   * Validates the input data for the ACL like Schema, ACL file name,
   * folder location and the data for ACEs.
   * @param Hashtable objErrs
   */

  public void validate (Hashtable objErrs)
  {
   

    logDebugMessage(" ##### XDBACLObject.validate called... " );
    

    int mode = getMode();

    // get resoucebundles...
    ResourceBundle rbMsgs = ResourceBundle.getBundle(DBObjectMsg.class.getName(), getLocale());
    ResourceBundle rbXDBMsgs = ResourceBundle.getBundle(XDBResMsg.class.getName(), getLocale());

    // Create checks every field. Edit checks only the ACEs, since owner, name and folder cannot
    // change there. Other modes add no errors.
    if (0 == mode)  // create mode
    {
      //validate schema name
      if ((getSchemaName() == null) || (getSchemaName().length() == 0))
        objErrs.put (rbMsgs.getString("OWNER"), getValidationMsg ("SCHEMA_MUST_SPECIFY"));

      //validate ACL file name
      if ((getACLFileName() == null) || (getACLFileName().length() == 0))
        objErrs.put (rbXDBMsgs.getString("XDBRES_ACL_FILENAME"), getValidationMsg ("ACLFILENAME_MUST_SPECIFY"));
      
      else if ((getACLFileName() != null) && (!getACLFileName().endsWith(".xml")))
        objErrs.put (rbXDBMsgs.getString("XDBRES_ACL_FILENAME"), getValidationMsg("ACLFILENAME_EXTN_XML"));
      //Validate containing folder
      if ((getACLFileLocation() == null) || (getACLFileLocation().length() == 0))
        objErrs.put (rbXDBMsgs.getString("XDBRES_ACL_FOLDER"), getValidationMsg ("ACLFOLDER_MUST_SPECIFY"));

      // Validate ACE  Data
      if ((getACEData() == null) || (getACEData().size() < 1))
        objErrs.put (rbXDBMsgs.getString("XDBRES_ACL_ACE_PLURAL"), getValidationMsg ("ACLACEDATA_MUST_SPECIFY"));
    }
    else if (1 == mode)  // edit mode
    {
   
      //Validate ACE Data
      if ((getACEData() == null) || (getACEData().size() < 1))
        objErrs.put (rbXDBMsgs.getString("XDBRES_ACL_ACE_PLURAL"), getValidationMsg ("ACLACEDATA_MUST_SPECIFY"));
       
    }


    logDebugMessage(" ##### XDBACLObject.validate completed... " );
    return;
  }

    /**
   * Gets the header of the Show Dependents bean.
   * @return the string
   */

  public String getShowDepHeader()
  {
    return getShowDepBean().getHeader();
  }


  

   /**
   * Gets the ACE Data
   * This is a list of objects of the type ACE Data.
   * @return the list
   */
  public ArrayList getACEData()
  {
    return ((XDBACLAttributes) getCurrentAttributes() ).getACEData();
  }

  /**
   * Sets the ACE Data
   * @param list  (acedata)
   * @return void
   */

  public void setACEData(ArrayList sval)
  {
    ((XDBACLAttributes) getCurrentAttributes() ).setACEData(sval);
  }

  /**
    * Returns the ACL File location
    *@return folder name
    */
  public String getACLFileLocation()
  {
    return  ((XDBACLAttributes) getCurrentAttributes() ).getACLFileLocation();
  }


  /**
   * Sets the ACL File location
   *@param acl folder location to be set.
   */
  public void setACLFileLocation(String sval)
  {
    ((XDBACLAttributes) getCurrentAttributes() ).setACLFileLocation(sval);
  }

  /**
    * Returns the ACL Description
    *@return the description
    */
  public String getACLDescription()
  {
    return  ((XDBACLAttributes) getCurrentAttributes() ).getACLDescription();
  }


  /**
   * Sets the ACL Description
   *@param Descrption to be set.
   */
  public void setACLDescription(String sval)
  {
    ((XDBACLAttributes) getCurrentAttributes() ).setACLDescription(sval);
  }


  /**
   * returns ACL file name, prepared for display.
   * @return file name
   */
  public String getACLFileName()
  {
    // The value is run through prepForDisplay, so validation and the generated SQL both see the
    // display form, not the raw stored name.
    return  XDBUtil.prepForDisplay(((XDBACLAttributes) getCurrentAttributes() ).getACLFileName(), true);
  }

  /**
   * sets ACL file name.
   * @param sval file name to be set.
   */
  public void setACLFileName(String sval)
  {
    ((XDBACLAttributes) getCurrentAttributes() ).setACLFileName(sval);
  }

/**
 *  Returns the localized names of the privileges, comma separated, for
 *  the message ids
 *  XDBRES_ACL_ALL,
 *  XDBRES_ACL_DAVALL,
 *  XDBRES_ACL_DAVREAD,
 *  XDBRES_ACL_DAVWRITE,
 *  XDBRES_ACL_DAVREADACL,
 *  XDBRES_ACL_DAVWRITEACL,
 *  XDBRES_ACL_READPROPS,
 *  XDBRES_ACL_READCONTENTS,
 *  XDBRES_ACL_UPDATE,
 *  XDBRES_ACL_LINK,
 *  XDBRES_ACL_UNLINK,
 *  XDBRES_ACL_LINKTO,
 *  XDBRES_ACL_UNLINKFROM,
 *  XDBRES_ACL_READACL,
 *  XDBRES_ACL_WRITEACL_REF,
 *  XDBRES_ACL_UPDATEACL,
 *  XDBRES_ACL_RESOLVE,
 *  XDBRES_ACL_DAVLOCK,
 *  XDBRES_ACL_DAVUNLOCK
 */

public static String getPrivilegeNames(Locale locale)
{
  	StringBuffer privs = new StringBuffer();

  	// Obtain the privilege names and put them in a string buffer,
  	// separated by commas.
    initPrivsToResIDs(locale);
  	// The map is keyed by localized name, so the list comes out in hashtable order, not in the
  	// order of m_arrIDs.
  	Enumeration enumKeys = m_objhashPrivsToIDs.keys();
  	Boolean boolFirst = true;
  	while (enumKeys.hasMoreElements())
  	{
    		// Commas go only between names: no leading or trailing comma, and an empty map gives
    		// an empty string.
    		if (boolFirst == false)
      		privs.append(",");
    		else
      		boolFirst = false;

    		privs.append(enumKeys.nextElement());
  	}


  	return privs.toString();
}

    /**
   * Applies the changes specified in the UI to the object in the DB
   * @return void
   */

 public void commit() throws AdminObjectException
 {


    logDebugMessage("XDBACLObject.commit() called... " );
   


    ResourceBundle rb = ResourceBundle.getBundle(DBObjectMsg.class.getName(), getLocale());


    try
    {
      if (isEditing())
      {
        // In edit mode the ACE bean is reloaded from the current attributes only after the
        // generated SQL has run. This call expects getACEBean to have created the bean beforehand,
        // since the field is used directly.
        super.commit();
        m_objUIXBean.resetData();
        m_objUIXBean.setACEData(getACEData());
      }
      else
        super.commit();


      // commit the transaction
      getEMConnection().commit();

    }

    catch( SQLException e )
    {
       try
       {
         // A failed rollback is swallowed so that the first failure is what reaches the caller.
         getEMConnection().rollback();
       }
       catch(SQLException ex){}
       logException("SQL Exception in committing XDBACLObject" , e , Priority.ERROR);
       throw new AdminObjectException("Failed to commit: " + e.getMessage());
    }
    catch( AdminObjectException e )
    {
       try
       {
         getEMConnection().rollback();
       }
       catch(SQLException ex){}
       logException("AdminObjectException in committing XDBACLObject" , e , Priority.ERROR);
       throw e;
    }

    logDebugMessage("XDBACLObject.commit() ended... " );
 }

/**
 * Returns the privilege ID given a localized privilege Name.
 * The IDs are the message ids
 *  XDBRES_ACL_ALL,
 *  XDBRES_ACL_DAVALL,
 *  XDBRES_ACL_DAVREAD,
 *  XDBRES_ACL_DAVWRITE,
 *  XDBRES_ACL_DAVREADACL,
 *  XDBRES_ACL_DAVWRITEACL,
 *  XDBRES_ACL_READPROPS,
 *  XDBRES_ACL_READCONTENTS,
 *  XDBRES_ACL_UPDATE,
 *  XDBRES_ACL_LINK,
 *  XDBRES_ACL_UNLINK,
 *  XDBRES_ACL_LINKTO,
 *  XDBRES_ACL_UNLINKFROM,
 *  XDBRES_ACL_READACL,
 *  XDBRES_ACL_WRITEACL_REF,
 *  XDBRES_ACL_UPDATEACL,
 *  XDBRES_ACL_RESOLVE,
 *  XDBRES_ACL_DAVLOCK,
 *  XDBRES_ACL_DAVUNLOCK
 */

public static Object getPrivilegeID(String privName)
{
  // Returns null for an unknown name, and throws NullPointerException if getPrivilegeNames has not
  // yet built the map or if privName is null.
  return m_objhashPrivsToIDs.get(privName);


}

private static synchronized void  initPrivsToResIDs(Locale locale)
{




  // The map is rebuilt whenever the locale passed in differs from the one it was last built for.
  if ( locale  == null )
     locale  = java.util.Locale.getDefault();
  if (m_objhashPrivsToIDs == null || !locale.equals(m_objPrivsLocale))
  {

    m_objhashPrivsToIDs = new Hashtable();
    m_objPrivsLocale = locale;

    // get the resourcebundle for the passed in locale

    ResourceBundle rb = ResourceBundle.getBundle(XDBResMsg.class.getName(), locale);
    // Two IDs whose localized names are equal collapse to one key, and the later ID in the array
    // wins.
    for (int i = 0; i < m_arrIDs.length; i++)
     m_objhashPrivsToIDs.put(rb.getString(m_arrIDs[i]), m_arrIDs[i]);

 }

}


}
