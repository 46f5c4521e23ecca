/*
 * Gives a UI layer the locale-specific labels for a TSStorage object and passes unit values
 * through to it. Message bundle classes are loaded by name on first use and cached in static
 * fields shared by all instances. The locale comes from the parent Tablespace.
 */
package oracle.sysman.emo.adm.storage.tablespace;

import java.text.MessageFormat;
import java.util.ResourceBundle;

public class TSStorageUI
{
  private TSStorage          m_obj;
  private String[]            sizeUnitChoices = null;

   /*-- messages classes (loaded at runtime) --*/
  static Class unitsMsgClass;
  static Class tablespaceMsgClass;



  //==================================================
  // Constructor
  //==================================================
  public TSStorageUI(TSStorage obj)
  {
    super();
    m_obj = obj;
  }


  //======================================================================
  //================               METHODS
  public  String[] getSizeUnitChoices()
  {
    // The unit labels are built once per instance, using the locale current at the first call.
    // Later locale changes are not reflected.
    if (sizeUnitChoices == null)
    {
      Class cls = unitsMsgClass == null ? 
                               unitsMsgClass = loadClass("oracle.sysman.db.rsc.stor.UnitsMsg") :
                               unitsMsgClass;
      ResourceBundle rb = ResourceBundle.getBundle(cls.getName(),((Tablespace)m_obj.getParentAdminObject()).getLocale());
      // The order is fixed: bytes, kilobytes, then megabytes.
      sizeUnitChoices = new String[3];
      sizeUnitChoices[0] = rb.getString("BYTES");
      sizeUnitChoices[1] = rb.getString("KBYTES");
      sizeUnitChoices[2] = rb.getString("MBYTES");
    }

    return sizeUnitChoices;
  }

  public String getMinSizeWithUnitLabel()
  {
    // Only the Class is cached here; the bundle and its pattern are looked up again on every call.
    Class cls = tablespaceMsgClass == null ? 
                             tablespaceMsgClass = loadClass("oracle.sysman.db.rsc.stor.TablespaceMsg") :
                             tablespaceMsgClass; 
 
    ResourceBundle rb = ResourceBundle.getBundle(cls.getName(),((Tablespace)m_obj.getParentAdminObject()).getLocale()); 
    Object[] parameters = new Object[1];
    parameters[0] = this.getMinExtentSizeUnit();
    // The current minimum-extent unit string is passed as the pattern's first argument.
    return (new MessageFormat(rb.getString("MINIMUM_SIZE_WITH_UNITS"))).format(parameters);    
  }

  //-- getters and setters
  public  String getMinExtentSizeUnit()
  {
    return m_obj.getMinExtentSizeUnit();
  }
  public  void setMinExtentSizeUnit( String size )
  {
    m_obj.setMinExtentSizeUnit( size);
  }

  public  String getBlockSizeUnit()
  {
    return m_obj.getBlockSizeUnit();
  }
  public  void setBlockSizeUnit( String size )
  {
    m_obj.setBlockSizeUnit( size);
  }

  /**
   * Turns ClassNotFoundException into NoClassDefFoundError, an Error, so callers need no
   * checked-exception handling.
   */
  static Class loadClass ( String clsName )
  {
    try { return Class.forName(clsName); }
      catch (ClassNotFoundException e)
    { throw new NoClassDefFoundError( e.getMessage() ); }
  }

}
