package oracle.sysman.emo.util.reorg;

import java.util.ResourceBundle;

import oracle.sysman.db.adm.util.BeanUtils;

/**
 * Holds the screen data for converting the extent and segment space
 * management of a tablespace.
 */
public class TSConvertExtMgmt {
   
    /**
     * m_obj is required to get the locale.
     */
    private ReorgBean m_obj;

    // Data containers

    /**
     * Localized size unit texts, populated lazily.
     */
    private String[] sizeUnitChoices = null;


    //------ Private instance fields for screen data -----------

    private int m_extentMgmtType = 0;

    /**
     * Holds whatever BeanUtils.suppressValues returns for the entered text; empty, null or
     * unparsable input leaves it at 0.
     */
    private int m_uniformExtentSize = 0;

    /**
     * Starts as 2 (KBytes) in initialize; setUniAllocSizeUnit maps any text that matches neither
     * the KBytes nor the MBytes label to 1.
     */
    private int m_uniformExtentUnit = 0;                                    // 1=>Bytes, 2=>KBytes, 3=>MBytes

    // 1=>manual, 2=>auto
    private int m_segmentMgmtType = 0;


    // constant array indices to localExtentMgmtTypeChoices
    private static final int AUTOMATIC = 0;
    /**
     * These indices are not used to pick labels; getExtentMgmtTypeText and setExtentMgmtType read
     * slots 0 and 1 directly.
     */
    private static final int UNIFORM   = 1;
    private static final int USER      = 2;

    // constant array indices to sizeUnitChoices
    private static final int BYTES_IDX  = 0;
    /**
     * Must match the order in which getSizeUnitChoices fills the array: bytes, then kilobytes,
     * then megabytes.
     */
    private static final int KBYTES_IDX = 1;
    private static final int MBYTES_IDX = 2;

    
    //-------------Methods start from here--------------/

    /**
     * Constructs an instance bound to the given reorg bean.
     */
    public TSConvertExtMgmt(ReorgBean obj)
    {
        m_obj = obj;
        // Only plain fields are set here, so the locale from m_obj is not needed until the unit
        // labels are first asked for.
        initialize();
    }

    /**
     * Initialization of member variables using default values.
     */

    public void initialize()
    {
        // Setup extent mgmt type model data
        m_extentMgmtType = 1;

        // Setup uniform extent size
        m_uniformExtentSize = 0;

        // Setup uniform extent size unit model data
        m_uniformExtentUnit = 2;
       
        // Setup segment mgmt type model data

        m_segmentMgmtType = 2;          // 2=>auto, 1=>manual  

    }

    //---------- Public Accessors------------------

    /*
     *  Get the uniform extent size.
     */
    public int getUniformExtentSize()
    {
        return m_uniformExtentSize;
    }

    /**
     *  Set the uniform extent size.
     */
    public void setUniformExtentSize(String extn_size)
    {
        try {
            // If parameter "extn_size" is null or empty, force it to be
            // zero.
            if ( (null == extn_size) || (0 == extn_size.length()) ) {
                // An empty or null entry counts as 0 rather than reaching the converter.
                extn_size = "0";
            }

            // Use BeanUtils to convert the string into an integer.
            m_uniformExtentSize = BeanUtils.suppressValues(extn_size);
        }
        catch (NumberFormatException nfe) {
            // Any text the converter rejects also counts as 0, so the size is never left holding a
            // stale value.
            m_uniformExtentSize = 0;
        }
    }

    /**
     * Returns an autosegment space management flag
     */
    public boolean getAutoSegmentSpaceMgmt()
    {
        boolean retVal = false;

        // Only 2 means automatic; 1, 0 or anything else reads as manual.
        retVal = ((2==m_segmentMgmtType) ? true : false);

        return retVal;
    }

    /**
     * Sets the autosegment space management flag
     */
    public void setAutoSegmentSpaceMgmt(boolean auto)
    {
        // Manual is written first, so the field always ends as exactly 1 or 2.
        m_segmentMgmtType = 1;      // default to manual.

        if (auto)
            m_segmentMgmtType = 2;
    }

    public int getSegmentSpaceMgmtType()
    {
        return m_segmentMgmtType;
    }

    public String[] getExtentMgmtTypes()
    {
        return extentMgmtTypeChoices;
    }
    public int getExtentMgmtType()
    {
        return m_extentMgmtType;
    }
    // Get the text to display for extentMgmtType
    public String getExtentMgmtTypeText()
    {
        // Only two outcomes are possible: the label in slot 0 when the type is 1, otherwise the
        // label in slot 1, whatever the type value is.
        String buf = localExtentMgmtTypeChoices[1];

        if (1 == m_extentMgmtType)  {
            buf = localExtentMgmtTypeChoices[0];
        }

        return buf;
    }
    public void setExtentMgmtType(String val)
    {
        // Any value other than the first offered type or the slot-0 label, including unknown text,
        // maps to 2; a null value throws NullPointerException.
        m_extentMgmtType = 2;
        if (val.equals(extentMgmtTypeChoices[0]) || val.equals(localExtentMgmtTypeChoices[0]))
            m_extentMgmtType = 1;
    }

    // Methods for combo boxes on the screen
    /**
     * Returns the uniform extent size unit.
     * @return int
     */
    public int getUniAllocSizeUnit() {
        return m_uniformExtentUnit;  
    }

    public String getUniAllocSizeUnitText() {
        // Get the size choices to display in the dropdowns; included for I18N
        String choices[] = getSizeUnitChoices();
        // A unit of 1 or any unexpected value shows the bytes label.
        String buf = choices[0];   // default to first choice of the size drop downs

        switch (m_uniformExtentUnit)
        {
            case 2:
                buf = choices[KBYTES_IDX];
                break;
              
            case 3:
                buf = choices[MBYTES_IDX];
                break;
              
            case 1:
            default:
                break;
        }

        return buf;
    }
    
    /**
     * Matched against the localized labels, so the text must come from the same locale that built
     * the choices; a null argument throws.
     */
    public void setUniAllocSizeUnit(String uniAllocSizeTmp)
    {    
        String choices[] = getSizeUnitChoices();

        if (uniAllocSizeTmp.equals(choices[KBYTES_IDX])) {
            m_uniformExtentUnit = 2;
        }
        else if (uniAllocSizeTmp.equals(choices[MBYTES_IDX])) {
            m_uniformExtentUnit = 3;
        }
        else {
            m_uniformExtentUnit = 1;
        }

    }    
    
    
    /**
     * Reliance is on the UnitsMsg bundle.
     **/
    public String[] getSizeUnitChoices()
    {    
        
        // If the sizeUnitChoices array has not been previously populated, populate it now.
        // This is a lazy way to make sure not to populate sizeUnitChoices before m_obj is available
        if( sizeUnitChoices == null){
            
            // The bundle class is resolved once and cached in unitsMsgClass; the labels are built
            // only on first use, using the locale of m_obj, so m_obj must not be null by then.
            ResourceBundle rb = ResourceBundle.getBundle( (unitsMsgClass==null ? unitsMsgClass=loadClass("oracle.sysman.db.rsc.stor.UnitsMsg") : unitsMsgClass).getName(), m_obj.getLocale());
                  
            sizeUnitChoices = new String[3];
            sizeUnitChoices[0] = rb.getString("BYTES");
            sizeUnitChoices[1] = rb.getString("KBYTES");
            sizeUnitChoices[2]  = rb.getString("MBYTES");
        }   

        return sizeUnitChoices;
    }

    static Class loadClass(String className) {
        try
        {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e)
        {
            // A missing bundle class is rethrown as an Error, so callers do not have to catch a
            // checked exception.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
    //
    // Values for the choice component must correspond to these.
    //
    private static final String[] extentMgmtTypeChoices = {"EXTENT_LOCAL", "EXTENT_DICTIONARY"};    

    /**
     * Displayed as-is; setExtentMgmtType also accepts the slot-0 string here besides the values
     * offered by getExtentMgmtTypes.
     */
    private static final String[] localExtentMgmtTypeChoices = {"AUTOMATIC", "UNIFORM", "USER"};

    static Class unitsMsgClass;
}
