/*
 * Keeps the descriptive attributes of one resource as plain mutable strings, on top of what
 * SchemaAttributes holds. Each getter and setter pair reads or writes a single field with no
 * checks, so any value is accepted, null included. The resource name is kept in the inherited name
 * field. The owner shown by toString comes from getSchemaName. Copies come from the superclass
 * clone.
 */
package oracle.sysman.emo.xdb.res;

import oracle.sysman.emo.adm.schema.SchemaAttributes;

public class XDBResourceAttributes extends SchemaAttributes implements Cloneable
    
{
  private String m_strResLocation;    // Location of the file
  /**
   * Starts as RESFILE, so a new instance already has a type before setResType is called; no other
   * type values are listed here.
   */
  private String m_strResType       = "RESFILE";  // Resource type
  private String m_strACLFileName;
  private String m_strResURL;
  private String m_strResFilePath;
  private String m_strResContents;
  private String m_strCreator;
  private String m_strLastModifier;
  /**
   * Creation and modification dates are kept as strings, so nothing here parses them or checks
   * their format.
   */
  private String m_strDateCreated;
  private String m_strDateModified;
  private String m_strLanguage;
  private String m_strAuthor;
  private String m_strComments;
  /**
   * Starts as URLSOURCE; setResSource overwrites it with whatever it is given, null included.
   */
  private String m_strResSource =  "URLSOURCE";  
  private String m_strDisplayName;
  private String m_strContentType;
  private String m_strCharacterSet;
 
  public XDBResourceAttributes()
  {

  }

 /**
  * Reads the inherited name field, so the resource name and the superclass name are one value and
  * setting either changes both.
  */
 public  String getResName()
  {
    return this.name;
  }

  public  void setResName( String strName )
  {
    this.name = strName;
  }

  // Resource location related methods

  public String getResLocation()
  {
    return m_strResLocation;
  }

  public void setResLocation(String strResLocation)
  {
    m_strResLocation = strResLocation;
  }

   // Resource Type related methods

  public String getResType()
  {
    return m_strResType;
  }

  public void setResType(String strResType)
  {
    m_strResType = strResType;
  }

  public String getResACLFile()
  {
    return m_strACLFileName;
  }

  /**
   * The parameter has the same name as the field, so this. is required; without it the parameter
   * would be assigned to itself and the field would stay unchanged.
   */
  public void setResACLFile(String m_strACLFileName)
  {
    this.m_strACLFileName = m_strACLFileName;
  }


   // Resource URL related methods

  public String getResURL()
  {
    return m_strResURL;
  }

  public void setResURL(String strResURL)
  {
    m_strResURL = strResURL;
  }

   // Resource file path related methods

  public String getResFilePath()
  {
    return m_strResFilePath;
  }

  public void setResFilePath(String strResFilePath)
  {
    m_strResFilePath = strResFilePath;
  }

   // Resource Contents related methods

  public String getResContents()
  {
    return m_strResContents;
  }

  public void setResContents(String strResContents)
  {
    m_strResContents = strResContents;
  }

  public String getCreator()
  {
    return m_strCreator;
  }

  public void setCreator(String strCreator)
  {
    m_strCreator = strCreator;
  }

  public String getLastModifier()
  {
    return m_strLastModifier;
  }

  public void setLastModifier(String strLastModifier)
  {
    m_strLastModifier = strLastModifier;
  }
  public String getDateCreated()
  {
    return m_strDateCreated;
  }

  public void setDateCreated(String strDateCreated)
  {
    m_strDateCreated = strDateCreated;
  }
  public String getDateModified()
  {
    return m_strDateModified;
  }

  public void setDateModified(String strDateModified)
  {
    m_strDateModified = strDateModified;
  }

  public String getLanguage()
  {
    return m_strLanguage;
  }

  public void setLanguage(String strLanguage)
  {
    m_strLanguage = strLanguage;

  }
  public String getAuthor()
  {
    return m_strAuthor;
  }

  public void setAuthor(String strAuthor)
  {
    m_strAuthor = strAuthor;
  }

  public String getComments()
  {
    return m_strComments;
  }

  public void setComments(String strComments)
  {
    m_strComments = strComments;
  }
  public String getResSource()
  {
    return m_strResSource;
  }

  public void setResSource(String strResSource)
  {
    m_strResSource = strResSource;
  }
  public String getDisplayName()
 { return m_strDisplayName;}

  public void setDisplayName(String strDispName)
  { m_strDisplayName = strDispName;}

   public String getContentType()
{ return m_strContentType;}
  public void setContentType(String strContentType)
 { m_strContentType = strContentType;}

  public String getCharacterSet()
  { return m_strCharacterSet; }
   public void setCharacterSet(String strCharSet)
  { m_strCharacterSet = strCharSet;}

  /**
   * Return a string represenation of the resource attributes
   * @return String
   */

  public String toString ()
  {
    StringBuffer sbTemp = new StringBuffer ();

    sbTemp.append ("resource name is: " + name);
    sbTemp.append (",display name is: " + m_strDisplayName);
    // The owner is not a field of this class; it is read through the superclass getter.
    sbTemp.append (",resource owner is: " + getSchemaName ());
    sbTemp.append (",m_strResLocation is: " + m_strResLocation);
    sbTemp.append (",m_strResType is: " + m_strResType);
    sbTemp.append (",m_strACLFileName is: " + m_strACLFileName);
    sbTemp.append (",m_strResURL is: " + m_strResURL);
    sbTemp.append (",m_strResFilePath is: " + m_strResFilePath);
    sbTemp.append (",m_strResContents is: " + m_strResContents);
    sbTemp.append (",m_strResSource is: " + m_strResSource);
    sbTemp.append (",m_strAuthor is: " + m_strAuthor);
    sbTemp.append (",m_strLanguage is: " + m_strLanguage);
    sbTemp.append (",m_strComment is: " + m_strComments);
    sbTemp.append (",m_strContentType is: " + m_strContentType);
    sbTemp.append (",m_strCharacterSet is: " + m_strCharacterSet);

    return sbTemp.toString ();
  }

  /**
   * This method declares no checked exception, so the superclass clone it calls cannot declare
   * CloneNotSupportedException, or this would not compile.
   */
  public Object clone ()
  {
    XDBResourceAttributes objRes = null;
    // The cast works only if the superclass clone returns an object of this runtime class; the
    // fields declared here are not copied one by one, so their values in the copy come only from
    // that call.
    objRes = (XDBResourceAttributes)super.clone ();
    return objRes;
  }
}
