package oracle.sysman.emo.adm.storage.rbsegment;

import java.text.DecimalFormat;
import java.util.Hashtable;
import java.util.ResourceBundle;

import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.emSDK.admObj.ComponentAttributes;
import oracle.sysman.emo.adm.ComponentDBObject;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.emo.adm.EMObjectSQLGenerator;
import oracle.sysman.emo.adm.EMObjectXmlInitializer;

/**
 * Component view of a rollback segment; it owns no state itself, and every accessor reads or
 * writes the m_compAttributes of the parent Rbsegment's current or original attributes.
 */
public class RbsegmentComponent extends ComponentDBObject
{

  public ComponentAttributes getCurrentAttributes()
  {
    return ((RbsegmentAttributes)((Rbsegment)getParentAdminObject()).getCurrentAttributes()).m_compAttributes;
  }

  public ComponentAttributes getOriginalAttributes()
  {
    return ((RbsegmentAttributes)((Rbsegment)getParentAdminObject()).getOriginalAttributes()).m_compAttributes;
  }

  public void setCurrentAttributes(ComponentAttributes componentattributes)
  {
    ((RbsegmentAttributes)((Rbsegment)getParentAdminObject()).getCurrentAttributes()).m_compAttributes = (RbsegmentComponentAttributes)componentattributes;
  }

  public void setOriginalAttributes(ComponentAttributes componentattributes)
  {
    ((RbsegmentAttributes)((Rbsegment)getParentAdminObject()).getOriginalAttributes()).m_compAttributes = (RbsegmentComponentAttributes)componentattributes;
  }

  public EMObjectSQLGenerator getSQLGenerator()
  {
    return RbsegmentComponentSQLGenerator.getInstance();
  }

  public EMObjectInitializer getInitializer()
  {
    // The database initializer is returned only when the parent's initialization type is 0; any
    // other type yields null here, so callers must handle a missing initializer.
    if(((Rbsegment)getParentAdminObject()).getInitializationType() == 0)
      return RbsegmentComponentInitializer.getInstance();
    else
        return null;
  }

  public EMObjectXmlInitializer getXmlInitializer()
  {
      return RbsegmentComponentXmlInitializer.instance();
  }


  /**
   * Ensures both the current and original parent attributes carry a component attribute object,
   * creating defaults only where one is null, so the casts in the accessors below find an object
   * to work on.
   */
  protected void setCurrentAndOriginal()
  {
    Rbsegment rbsegment = (Rbsegment)getParentAdminObject();
    RbsegmentAttributes rbsegmentattributes = (RbsegmentAttributes)rbsegment.getCurrentAttributes();
    if(rbsegmentattributes.m_compAttributes == null) rbsegmentattributes.m_compAttributes = new RbsegmentComponentAttributes();
    RbsegmentAttributes rbsegmentattributes1 = (RbsegmentAttributes)rbsegment.getOriginalAttributes();
    if(rbsegmentattributes1.m_compAttributes == null) rbsegmentattributes1.m_compAttributes = new RbsegmentComponentAttributes();
  }





  public String getRbsegmentName()
  {
    return ((Rbsegment)getParentAdminObject()).getRbsegmentName();
  }

  public void setRbsegmentName(String s)
  {
    ((Rbsegment)getParentAdminObject()).setRbsegmentName(s);
  }

  public String getTablespace()
  {
    // Returned through prepForDisplay while setTablespace stores through prepForSQL, so the stored
    // value and the displayed value can differ.
    return BeanUtils.prepForDisplay(((RbsegmentComponentAttributes)this.getCurrentAttributes()).tablespace);
  }

  public void setTablespace(String s)
  {
    ((RbsegmentComponentAttributes)getCurrentAttributes()).tablespace = BeanUtils.prepForSQL(s);
  }

  public String getStatus()
  {
    return ((RbsegmentComponentAttributes)this.getCurrentAttributes()).status;
  }

  public void setStatus(String s)
  {
    ((RbsegmentComponentAttributes)getCurrentAttributes()).status = s.trim();
  }

  public boolean getTypeChecked()
  {
    // Compares with equals on the stored type, so a null type throws rather than returning false.
    return getRbsegmentType().equals("PUBLIC");
  }

  public String getRbsegmentType()
  {
    return ((RbsegmentComponentAttributes)this.getCurrentAttributes()).type;
  }

  public void setRbsegmentType(String s)
  {
    ((RbsegmentComponentAttributes)getCurrentAttributes()).type = s.trim();
  }


  public String getExtentManagement()
  {
       Rbsegment objParent                = (Rbsegment)getParentAdminObject();
       ResourceBundle rb                  = Rbsegment.m_rbRbsegment;
       RbsegmentComponentAttributes objCA = (RbsegmentComponentAttributes)this.getCurrentAttributes();
       String extman = objCA.extent_management;

       if(rb != null)
       {
         // Maps the raw extent management value to a localized label; LOCAL with USER allocation
         // is shown as MIGRATED_LOCAL. Values other than DICTIONARY or LOCAL, and all values when
         // the bundle is null, pass through unchanged.
         extman = "DICTIONARY".equalsIgnoreCase(extman) ? rb.getString("DICTIONARY") :
                  "LOCAL".equalsIgnoreCase(extman) ? rb.getString("USER".equalsIgnoreCase(objCA.allocation_type) ? "MIGRATED_LOCAL" : "LOCAL") : extman;
       }

       return extman;
  }

  public boolean getIsDisableExtent()
  {
         RbsegmentComponentAttributes objCA = (RbsegmentComponentAttributes)this.getCurrentAttributes();
         // True for locally managed tablespaces whose allocation is not USER; validate skips the
         // storage size checks in that case.
         return ( "LOCAL".equalsIgnoreCase(objCA.extent_management) && !"USER".equalsIgnoreCase(objCA.allocation_type) );
  }

  public String getPublic()
  {
       Rbsegment objParent   = (Rbsegment)getParentAdminObject();
       ResourceBundle rb     = Rbsegment.m_rbRbsegment;
       // Unlike getExtentManagement, this does not check the bundle for null.
       return ( this.getRbsegmentType().equals("PUBLIC") ? rb.getString("TXT_YES") :
             rb.getString("TXT_NO"));
  }

  public String getInitSize()
  {
    return ((RbsegmentComponentAttributes)this.getCurrentAttributes()).initSize;
  }

  public void setInitSize(String s)
  {
    ((RbsegmentComponentAttributes)getCurrentAttributes()).initSize = s.trim();
  }

  public String getNextSize()
  {
    return ((RbsegmentComponentAttributes)this.getCurrentAttributes()).nextSize;
  }

  public void setNextSize(String s)
  {
    ((RbsegmentComponentAttributes)getCurrentAttributes()).nextSize = s.trim();
  }

  public String getOptSize()
  {
    return ((RbsegmentComponentAttributes)this.getCurrentAttributes()).optSize;
  }

  public void setOptSize(String s)
  {
    ((RbsegmentComponentAttributes)getCurrentAttributes()).optSize = s.trim();
  }


  public String getMinimum()
  {
    return ((RbsegmentComponentAttributes)this.getCurrentAttributes()).minimum;
  }

  public void setMinimum(String s)
  {
    ((RbsegmentComponentAttributes)getCurrentAttributes()).minimum = s.trim();
  }

  public String getMaximumOpt()
  {
    return ((RbsegmentComponentAttributes)this.getCurrentAttributes()).maximumOpt;
  }

  public void setMaximumOpt(String s)
  {
    ((RbsegmentComponentAttributes)getCurrentAttributes()).maximumOpt = s.trim();
  }

  public String getMaximum()
  {
    return ((RbsegmentComponentAttributes)this.getCurrentAttributes()).maximum;
  }

  public void setMaximum(String s)
  {
    ((RbsegmentComponentAttributes)getCurrentAttributes()).maximum = s.trim();
  }

  public String[] getUnits()
  {
    return ((Rbsegment)getParentAdminObject()).getUnits();
  }

  private int getUnitsIndex(String s)
  {
    return ((Rbsegment)getParentAdminObject()).getUnitsIndex(s);
  }

  private String getUnitsStringFromIndex(int i)
  {
    return ((Rbsegment)getParentAdminObject()).getUnitsStringFromIndex(i);
  }

  public String getInitSizeUnits()
  {
    return getUnitsStringFromIndex(((RbsegmentComponentAttributes)this.getCurrentAttributes()).initSizeUnits);
  }

   public String getInitSizeUnitsView()
  {
    // The unit is blank when no initial size is set, so the view never shows a unit without a
    // number.
    if (this.getInitSize().equals("")) return "";
    return getUnitsStringFromIndex(((RbsegmentComponentAttributes)this.getCurrentAttributes()).initSizeUnits);
  }


  public void setInitSizeUnits(String s)
  {
    ((RbsegmentComponentAttributes)getCurrentAttributes()).initSizeUnits = getUnitsIndex(s.trim());
  }

  public String getNextSizeUnits()
  {
    return getUnitsStringFromIndex(((RbsegmentComponentAttributes)this.getCurrentAttributes()).nextSizeUnits);
  }

  public String getNextSizeUnitsView()
  {

    // Blank when the next size is empty or null; only otherwise is the stored unit index turned
    // into a unit string.
    if (this.getNextSize() != null)
        if ((this.getNextSize().equals("")) ) return "";

    if (((RbsegmentComponentAttributes)this.getCurrentAttributes()) != null)
        if ((((RbsegmentComponentAttributes)this.getCurrentAttributes()).nextSize == null) ) return "";
    
    return getUnitsStringFromIndex(((RbsegmentComponentAttributes)this.getCurrentAttributes()).nextSizeUnits);
  }


  public void setNextSizeUnits(String s)
  {
    ((RbsegmentComponentAttributes)getCurrentAttributes()).nextSizeUnits = getUnitsIndex(s.trim());
  }

  public String getOptSizeUnits()
  {
    return getUnitsStringFromIndex(((RbsegmentComponentAttributes)this.getCurrentAttributes()).optSizeUnits);
  }

  public String getOptSizeUnitsView()
  {

    // Same rule as getNextSizeUnitsView: no unit is shown without an optimal size.
    if (this.getOptSize() != null)
        if ((this.getOptSize().equals("")) ) return "";

    if (((RbsegmentComponentAttributes)this.getCurrentAttributes()) != null)
        if ((((RbsegmentComponentAttributes)this.getCurrentAttributes()).optSize == null) ) return "";

    return getUnitsStringFromIndex(((RbsegmentComponentAttributes)this.getCurrentAttributes()).optSizeUnits);
  }

  public void setOptSizeUnits(String s)
  {
    ((RbsegmentComponentAttributes)getCurrentAttributes()).optSizeUnits = getUnitsIndex(s.trim());
  }


   public String getWraps()
   {
     return ((RbsegmentComponentAttributes)this.getCurrentAttributes()).wraps;
   }

   public void setWraps(String s)
   {
      ((RbsegmentComponentAttributes)getCurrentAttributes()).wraps = s.trim();
   }

   public String getShrinks()
   {
     return ((RbsegmentComponentAttributes)this.getCurrentAttributes()).shrinks;
   }

   public void setShrinks(String s)
   {
     ((RbsegmentComponentAttributes)getCurrentAttributes()).shrinks = s.trim();
   }

   public String getHwmSize()
   {

     String sSize =   ((RbsegmentComponentAttributes)this.getCurrentAttributes()).hwmSize;

     // A non-empty high-water size is parsed as a double and reformatted with the default locale's
     // number format, for example 1234.5 becomes "1,234.5" in an English locale; a value that does
     // not parse throws NumberFormatException, and a null value also reaches the parse.
     if (!"".equals(sSize))
     {
       sSize = (DecimalFormat.getInstance()).format(Double.parseDouble(sSize));
       return sSize;
     }
     else
        return sSize;

   }

   public void setHwmSize(String s)
   {
      ((RbsegmentComponentAttributes)getCurrentAttributes()).hwmSize = s.trim();
   }

   public String getXacts()
   {
     return ((RbsegmentComponentAttributes)this.getCurrentAttributes()).xacts;
   }

   public void setXacts(String s)
   {
     ((RbsegmentComponentAttributes)getCurrentAttributes()).xacts = s.trim();
   }


   public String getHwmSizeUnits()
  {
    return getUnitsStringFromIndex(((RbsegmentComponentAttributes)this.getCurrentAttributes()).hwmSizeUnits);
  }

   public String getHwmSizeUnitsView()
   {

     // Uses the formatted getHwmSize, so it depends on that value parsing as a number.
     if (this.getHwmSize() != null)
         if ((this.getHwmSize().equals("")) ) return "";

     if (((RbsegmentComponentAttributes)this.getCurrentAttributes()) != null)
         if ((((RbsegmentComponentAttributes)this.getCurrentAttributes()).hwmSize == null) ) return "";

     return getUnitsStringFromIndex(((RbsegmentComponentAttributes)this.getCurrentAttributes()).hwmSizeUnits);
   }

   public void setHwmSizeUnits(String s)
   {
     ((RbsegmentComponentAttributes)getCurrentAttributes()).hwmSizeUnits = getUnitsIndex(s.trim());
   }


   /**
    * Puts field-keyed, localized error messages into the table; an empty table afterwards means no
    * errors were found.
    */
   public void validate(Hashtable hashtable)
  {
    Rbsegment rbsegment = (Rbsegment)getParentAdminObject();
    ResourceBundle resourcebundle = Rbsegment.m_rbDBObject;
    Rbsegment rbsegment1 = (Rbsegment)getParentAdminObject();
    ResourceBundle resourcebundle1 = Rbsegment.m_rbRbsegment;
    String tablespaceName = getTablespace();
    if(tablespaceName == null || tablespaceName.equals(""))
    {
      String message = resourcebundle1.getString("TXT_SELECT_TABLESPACE");
      hashtable.put("tablespace", message);
    }

    // The size and extent checks only apply when getIsDisableExtent is false.
    if( !getIsDisableExtent() )
    {
         validateInteger(getInitSize(), "initSize", hashtable, resourcebundle1);
         validateInteger(getNextSize(), "nextSize", hashtable, resourcebundle1);
         validateInteger(getOptSize(), "optSize", hashtable, resourcebundle1);
         validateInteger(getMinimum(), "minimum", hashtable, resourcebundle1);
         // The maximum is checked only when maximumOpt is "VALUE"; "UNLIMITED" has no number to
         // check.
         if(getMaximumOpt().equals("VALUE"))
           validateInteger(getMaximum(), "maximum", hashtable, resourcebundle1);
    }

  }

  private void validateInteger(String value, String fieldName, Hashtable hashtable, ResourceBundle resourcebundle)
  {
    // An empty field is accepted. Otherwise it must parse as an int and be at least 1, so "0" and
    // "-5" get TXT_MUST_BE_POSITIVE and "1.5" or "abc" get TXT_MUST_BE_INTEGER. A null value
    // throws.
    if(!value.equals(""))
    try
    {
      if((new Integer(value)).intValue() <= 0)
      {
        String message = resourcebundle.getString("TXT_MUST_BE_POSITIVE");
        hashtable.put(fieldName, message);
      }
    }
    catch(NumberFormatException e)
    {
      String message = resourcebundle.getString("TXT_MUST_BE_INTEGER");
      hashtable.put(fieldName, message);
    }
  }


}
