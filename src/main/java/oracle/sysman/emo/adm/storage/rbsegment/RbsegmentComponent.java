/*
 * Presents the component-level settings of a rollback segment to a form and checks them. The class
 * keeps no state of its own. Each getter and setter reaches through the parent Rbsegment to the
 * m_compAttributes object inside the parent's current attributes, so edits land directly in the
 * parent's data. Call setCurrentAndOriginal before other accessors, because they cast and
 * dereference m_compAttributes without checking it. Sizes are held as strings and units as int
 * indexes, which the parent's unit list turns into names. validate collects localized messages
 * keyed by field name into the caller's Hashtable.
 */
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

public class RbsegmentComponent extends ComponentDBObject
{

  /**
   * Returns the live object held by the parent's current attributes, not a copy, so changing it
   * changes the parent's state.
   */
  public ComponentAttributes getCurrentAttributes()
  {
    return ((RbsegmentAttributes)((Rbsegment)getParentAdminObject()).getCurrentAttributes()).m_compAttributes;
  }

  public ComponentAttributes getOriginalAttributes()
  {
    return ((RbsegmentAttributes)((Rbsegment)getParentAdminObject()).getOriginalAttributes()).m_compAttributes;
  }

  /**
   * Replaces the parent's component object; the argument must be a RbsegmentComponentAttributes or
   * the cast throws ClassCastException.
   */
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

  /**
   * A database initializer is supplied only when the parent's initialization type is 0; for any
   * other type the caller receives null.
   */
  public EMObjectInitializer getInitializer()
  {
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
   * Creates default component attributes on the current and the original side when either is
   * missing, so later accessors never dereference a null m_compAttributes; existing objects are
   * left untouched.
   */
  protected void setCurrentAndOriginal()
  {
    Rbsegment rbsegment = (Rbsegment)getParentAdminObject();
    RbsegmentAttributes currentAttrs = (RbsegmentAttributes)rbsegment.getCurrentAttributes();
    if(currentAttrs.m_compAttributes == null) currentAttrs.m_compAttributes = new RbsegmentComponentAttributes();
    RbsegmentAttributes originalAttrs = (RbsegmentAttributes)rbsegment.getOriginalAttributes();
    if(originalAttrs.m_compAttributes == null) originalAttrs.m_compAttributes = new RbsegmentComponentAttributes();
  }





  /**
   * The segment name lives on the parent, not in the component attributes.
   */
  public String getRbsegmentName()
  {
    return ((Rbsegment)getParentAdminObject()).getRbsegmentName();
  }

  public void setRbsegmentName(String rbsegmentName)
  {
    ((Rbsegment)getParentAdminObject()).setRbsegmentName(rbsegmentName);
  }

  /**
   * The stored tablespace is the value produced by BeanUtils.prepForSQL in the setter, passed back
   * through prepForDisplay for showing.
   */
  public String getTablespace()
  {
    return BeanUtils.prepForDisplay(((RbsegmentComponentAttributes)this.getCurrentAttributes()).tablespace);
  }

  public void setTablespace(String tablespace)
  {
    ((RbsegmentComponentAttributes)getCurrentAttributes()).tablespace = BeanUtils.prepForSQL(tablespace);
  }

  public String getStatus()
  {
    return ((RbsegmentComponentAttributes)this.getCurrentAttributes()).status;
  }

  /**
   * This setter and the other trimming setters below need a non-null argument, since trim() is
   * called on it.
   */
  public void setStatus(String status)
  {
    ((RbsegmentComponentAttributes)getCurrentAttributes()).status = status.trim();
  }

  /**
   * The check is case-sensitive and exact; the initializer fills type from the owner column of the
   * rollback segment view.
   */
  public boolean getTypeChecked()
  {
    return getRbsegmentType().equals("PUBLIC");
  }

  public String getRbsegmentType()
  {
    return ((RbsegmentComponentAttributes)this.getCurrentAttributes()).type;
  }

  public void setRbsegmentType(String rbsegmentType)
  {
    ((RbsegmentComponentAttributes)getCurrentAttributes()).type = rbsegmentType.trim();
  }


  /**
   * Maps the raw value to a localized label: DICTIONARY uses key DICTIONARY, LOCAL with
   * allocation_type USER uses MIGRATED_LOCAL, and other LOCAL values use LOCAL; any other value,
   * or a missing bundle, returns the raw text.
   */
  public String getExtentManagement()
  {
       Rbsegment objParent                = (Rbsegment)getParentAdminObject();
       ResourceBundle rb                  = Rbsegment.m_rbRbsegment;
       RbsegmentComponentAttributes objCA = (RbsegmentComponentAttributes)this.getCurrentAttributes();
       String extman = objCA.extent_management;

       if(rb != null)
       {
         extman = "DICTIONARY".equalsIgnoreCase(extman) ? rb.getString("DICTIONARY") :
                  "LOCAL".equalsIgnoreCase(extman) ? rb.getString("USER".equalsIgnoreCase(objCA.allocation_type) ? "MIGRATED_LOCAL" : "LOCAL") : extman;
       }

       return extman;
  }

  /**
   * True for LOCAL extent management unless allocation is USER, e.g. LOCAL/SYSTEM gives true,
   * while LOCAL/USER or DICTIONARY give false; validate skips all size checks when this is true.
   */
  public boolean getIsDisableExtent()
  {
         RbsegmentComponentAttributes objCA = (RbsegmentComponentAttributes)this.getCurrentAttributes();
         return ( "LOCAL".equalsIgnoreCase(objCA.extent_management) && !"USER".equalsIgnoreCase(objCA.allocation_type) );
  }

  /**
   * Uses the same exact PUBLIC test as getTypeChecked to pick the yes or no text from the bundle.
   */
  public String getPublic()
  {
       Rbsegment objParent   = (Rbsegment)getParentAdminObject();
       ResourceBundle rb     = Rbsegment.m_rbRbsegment;
       return ( this.getRbsegmentType().equals("PUBLIC") ? rb.getString("TXT_YES") :
             rb.getString("TXT_NO"));
  }

  public String getInitSize()
  {
    return ((RbsegmentComponentAttributes)this.getCurrentAttributes()).initSize;
  }

  public void setInitSize(String initSize)
  {
    ((RbsegmentComponentAttributes)getCurrentAttributes()).initSize = initSize.trim();
  }

  public String getNextSize()
  {
    return ((RbsegmentComponentAttributes)this.getCurrentAttributes()).nextSize;
  }

  public void setNextSize(String nextSize)
  {
    ((RbsegmentComponentAttributes)getCurrentAttributes()).nextSize = nextSize.trim();
  }

  public String getOptSize()
  {
    return ((RbsegmentComponentAttributes)this.getCurrentAttributes()).optSize;
  }

  public void setOptSize(String optSize)
  {
    ((RbsegmentComponentAttributes)getCurrentAttributes()).optSize = optSize.trim();
  }


  public String getMinimum()
  {
    return ((RbsegmentComponentAttributes)this.getCurrentAttributes()).minimum;
  }

  public void setMinimum(String minimum)
  {
    ((RbsegmentComponentAttributes)getCurrentAttributes()).minimum = minimum.trim();
  }

  public String getMaximumOpt()
  {
    return ((RbsegmentComponentAttributes)this.getCurrentAttributes()).maximumOpt;
  }

  public void setMaximumOpt(String maximumOpt)
  {
    ((RbsegmentComponentAttributes)getCurrentAttributes()).maximumOpt = maximumOpt.trim();
  }

  public String getMaximum()
  {
    return ((RbsegmentComponentAttributes)this.getCurrentAttributes()).maximum;
  }

  public void setMaximum(String maximum)
  {
    ((RbsegmentComponentAttributes)getCurrentAttributes()).maximum = maximum.trim();
  }

  /**
   * All unit lookups go through the parent, so the index stored here is only meaningful against
   * the parent's unit list.
   */
  public String[] getUnits()
  {
    return ((Rbsegment)getParentAdminObject()).getUnits();
  }

  private int getUnitsIndex(String units)
  {
    return ((Rbsegment)getParentAdminObject()).getUnitsIndex(units);
  }

  private String getUnitsStringFromIndex(int i)
  {
    return ((Rbsegment)getParentAdminObject()).getUnitsStringFromIndex(i);
  }

  public String getInitSizeUnits()
  {
    return getUnitsStringFromIndex(((RbsegmentComponentAttributes)this.getCurrentAttributes()).initSizeUnits);
  }

   /**
    * Returns an empty unit when there is no initial size, so a form does not show a unit beside a
    * blank value.
    */
   public String getInitSizeUnitsView()
  {
    if (this.getInitSize().equals("")) return "";
    return getUnitsStringFromIndex(((RbsegmentComponentAttributes)this.getCurrentAttributes()).initSizeUnits);
  }


  public void setInitSizeUnits(String initSizeUnits)
  {
    ((RbsegmentComponentAttributes)getCurrentAttributes()).initSizeUnits = getUnitsIndex(initSizeUnits.trim());
  }

  public String getNextSizeUnits()
  {
    return getUnitsStringFromIndex(((RbsegmentComponentAttributes)this.getCurrentAttributes()).nextSizeUnits);
  }

  /**
   * Returns an empty unit when the next size is empty or null; otherwise the unit name for the
   * stored index.
   */
  public String getNextSizeUnitsView()
  {

    if (this.getNextSize() != null)
        if ((this.getNextSize().equals("")) ) return "";

    if (((RbsegmentComponentAttributes)this.getCurrentAttributes()) != null)
        if ((((RbsegmentComponentAttributes)this.getCurrentAttributes()).nextSize == null) ) return "";
    
    return getUnitsStringFromIndex(((RbsegmentComponentAttributes)this.getCurrentAttributes()).nextSizeUnits);
  }


  public void setNextSizeUnits(String nextSizeUnits)
  {
    ((RbsegmentComponentAttributes)getCurrentAttributes()).nextSizeUnits = getUnitsIndex(nextSizeUnits.trim());
  }

  public String getOptSizeUnits()
  {
    return getUnitsStringFromIndex(((RbsegmentComponentAttributes)this.getCurrentAttributes()).optSizeUnits);
  }

  /**
   * Same rule as getNextSizeUnitsView, applied to the optimal size.
   */
  public String getOptSizeUnitsView()
  {

    if (this.getOptSize() != null)
        if ((this.getOptSize().equals("")) ) return "";

    if (((RbsegmentComponentAttributes)this.getCurrentAttributes()) != null)
        if ((((RbsegmentComponentAttributes)this.getCurrentAttributes()).optSize == null) ) return "";

    return getUnitsStringFromIndex(((RbsegmentComponentAttributes)this.getCurrentAttributes()).optSizeUnits);
  }

  public void setOptSizeUnits(String optSizeUnits)
  {
    ((RbsegmentComponentAttributes)getCurrentAttributes()).optSizeUnits = getUnitsIndex(optSizeUnits.trim());
  }


   public String getWraps()
   {
     return ((RbsegmentComponentAttributes)this.getCurrentAttributes()).wraps;
   }

   public void setWraps(String wraps)
   {
      ((RbsegmentComponentAttributes)getCurrentAttributes()).wraps = wraps.trim();
   }

   public String getShrinks()
   {
     return ((RbsegmentComponentAttributes)this.getCurrentAttributes()).shrinks;
   }

   public void setShrinks(String shrinks)
   {
     ((RbsegmentComponentAttributes)getCurrentAttributes()).shrinks = shrinks.trim();
   }

   /**
    * A non-empty value must parse as a double and is reformatted with the default locale's number
    * format, e.g. "1234.5" becomes "1,234.5" under a US locale and "0.1234" becomes "0.123" with
    * the default three fraction digits.
    */
   public String getHwmSize()
   {

     String sSize =   ((RbsegmentComponentAttributes)this.getCurrentAttributes()).hwmSize;

     if (!"".equals(sSize))
     {
       sSize = (DecimalFormat.getInstance()).format(Double.parseDouble(sSize));
       return sSize;
     }
     else
        return sSize;

   }

   public void setHwmSize(String hwmSize)
   {
      ((RbsegmentComponentAttributes)getCurrentAttributes()).hwmSize = hwmSize.trim();
   }

   public String getXacts()
   {
     return ((RbsegmentComponentAttributes)this.getCurrentAttributes()).xacts;
   }

   public void setXacts(String xacts)
   {
     ((RbsegmentComponentAttributes)getCurrentAttributes()).xacts = xacts.trim();
   }


   public String getHwmSizeUnits()
  {
    return getUnitsStringFromIndex(((RbsegmentComponentAttributes)this.getCurrentAttributes()).hwmSizeUnits);
  }

   /**
    * Compares against the formatted hwm size; only an empty or null value suppresses the unit.
    */
   public String getHwmSizeUnitsView()
   {

     if (this.getHwmSize() != null)
         if ((this.getHwmSize().equals("")) ) return "";

     if (((RbsegmentComponentAttributes)this.getCurrentAttributes()) != null)
         if ((((RbsegmentComponentAttributes)this.getCurrentAttributes()).hwmSize == null) ) return "";

     return getUnitsStringFromIndex(((RbsegmentComponentAttributes)this.getCurrentAttributes()).hwmSizeUnits);
   }

   public void setHwmSizeUnits(String hwmSizeUnits)
   {
     ((RbsegmentComponentAttributes)getCurrentAttributes()).hwmSizeUnits = getUnitsIndex(hwmSizeUnits.trim());
   }


   /**
    * Tablespace is required; the size fields are checked only when extent sizes can be edited, and
    * maximum only when maximumOpt is VALUE, so UNLIMITED skips it. Hashtable.put means a later
    * error for the same key replaces an earlier one.
    */
   public void validate(Hashtable errors)
  {
    Rbsegment rbsegment = (Rbsegment)getParentAdminObject();
    ResourceBundle dbObjectBundle = Rbsegment.m_rbDBObject;
    Rbsegment rbsegment1 = (Rbsegment)getParentAdminObject();
    ResourceBundle rbsegmentBundle = Rbsegment.m_rbRbsegment;
    String tablespaceName = getTablespace();
    if(tablespaceName == null || tablespaceName.equals(""))
    {
      String message = rbsegmentBundle.getString("TXT_SELECT_TABLESPACE");
      errors.put("tablespace", message);
    }

    if( !getIsDisableExtent() )
    {
         validateInteger(getInitSize(), "initSize", errors, rbsegmentBundle);
         validateInteger(getNextSize(), "nextSize", errors, rbsegmentBundle);
         validateInteger(getOptSize(), "optSize", errors, rbsegmentBundle);
         validateInteger(getMinimum(), "minimum", errors, rbsegmentBundle);
         if(getMaximumOpt().equals("VALUE"))
           validateInteger(getMaximum(), "maximum", errors, rbsegmentBundle);
    }

  }

  /**
   * Empty values pass. "0" or "-3" gets TXT_MUST_BE_POSITIVE. "1.5", "abc" or "2147483648", which
   * overflows int, throws NumberFormatException and gets TXT_MUST_BE_INTEGER. "12" adds nothing.
   */
  private void validateInteger(String value, String fieldName, Hashtable errors, ResourceBundle bundle)
  {
    if(!value.equals(""))
    try
    {
      if((new Integer(value)).intValue() <= 0)
      {
        String message = bundle.getString("TXT_MUST_BE_POSITIVE");
        errors.put(fieldName, message);
      }
    }
    catch(NumberFormatException e)
    {
      String message = bundle.getString("TXT_MUST_BE_INTEGER");
      errors.put(fieldName, message);
    }
  }


}
