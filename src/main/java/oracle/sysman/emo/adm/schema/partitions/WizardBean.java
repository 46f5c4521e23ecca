package oracle.sysman.emo.adm.schema.partitions;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.util.jdk.ObjUtil;
import oracle.sysman.emo.adm.schema.table.Table;

public class  WizardBean
    implements WizardConstants
{
    // Number of steps in the Create Data Partitions wizard, when the type of partitioning includes subpartitions
    public static final int  S_NUM_STEPS_SUBPART = 8;

    // Number of steps in the Create Data Partitions wizard, when the type of partitioning does not include subpartitions
    public static final int  S_NUM_STEPS_NO_SUBPART = 4;

    // Page Header keys depending on which step of Create Data Partitions wizard we are on (and if subpartitions are used)
    private static final String[] S_HEADERS = { "PMETHOD_HDR", "PART_COLS_HDR", "PART_SPEC_HDR", "TS_HDR", "PART_DESC_HDR",
                                                "SUBCOLS_HDR", "SUBSPEC_HDR", "SUBTS_HDR", "SUBDESC_HDR" };

    // The partitioning types
    private static final String[] S_PARTITION_TYPES = { "RANGE", "HASH", "LIST", "RANGEHASH", "RANGELIST" };

    // For remembering table data across pages
    private Table  m_table = null;

    // Current step of Create Data Partitions wizard (zero means not in wizard) - used to profer the right
    // Page Header depending on if we are in step 1 (partitioning type), step 2 (partitioning columns), etc
    private int  m_curStep = 0;

    // Table we are creating partitions for
    private String  m_targetName;

    // Total number of steps in the Create Data Partitions wizard - either S_NUM_STEPS_NO_SUBPART or S_NUM_STEPS_SUBPART
    private int  m_numSteps = S_NUM_STEPS_NO_SUBPART;

    private ResourceBundle  m_resources = null;
    private ResourceBundle  m_DBresources = null;

    // The partitioning type (an integer in String form)
    private String  m_partitioningType = Integer.toString( 0 );

    // Type is kept in integer form for easier manipulation
    private int  m_typeInt = 0;

    private Boolean  m_autogen = Boolean.TRUE;
    private Boolean  m_automax = Boolean.TRUE;
    private Boolean  m_autodef = Boolean.TRUE;
    private Boolean  m_subAutodef = Boolean.TRUE;
    private String   m_tablespaceSel = "tableTS";
    private String   m_subTSSel = "defTS";
    private String   m_OFtablespaceSel = "tableTS";

    // Which tablespaces validateTablespaces() checks
    public static final int  S_PARTS = 1;
    public static final int  S_SUBPARTS = 2;
    public static final int  S_OVERFLOW = 3;

    // The name of the default tablespace for user, localized (user's locale) for display
    private String  m_defaultTS = null;

    // The list of round robin tablespaces for partitions (from the List-var-length-list)
    // but if m_tablespaceSel is not listTS, then m_roundRobinList might not include that variable length list
    private String  m_roundRobinList = null;

    // The list of round robin tablespaces for subpartitions (from the List-var-length-list)
    // but if m_subTSSel is not listTS, then m_subRoundRobinList might not include that variable length list
    private String  m_subRoundRobinList;

    // The list of round robin tablespaces for the overflow partition (from the List-var-length-list)
    // but if m_OFtablespaceSel is not listTS, then m_OFroundRobinList might not include that variable length list
    private String  m_OFroundRobinList;

    // The default tablespace for partitions, either the specific tablespace for the table,
    // or the real tablespace of the table
    private String  m_defTablespace = null;

    // The default tablespace for subpartitions, either the specific tablespace for the table,
    // or the real tablespace of the table
    private String  m_defSubTablespace = null;

    // The default tablespace for the overflow partition, either the specific IOT overflow tablespace for the table,
    // or the regular tablespace for the table,
    //    or the real tablespace of the table
    private String  m_defOFTablespace = null;

    // The (possibly default) tablespace for the partitions in a table
    private String  m_tableTablespace = null;

    // The (possibly default) tablespace for the subpartitions in a table
    private String  m_tableSubTablespace = null;

    // The (possibly default) tablespace for the overflow partition of an IOT
    private String  m_tableOFTablespace = null;

    // Initial number of partitions specified by user for HASH partitioning
    private String  m_initialNumParts;

    // Initial number of subpartitions specified by user for HASH subpartitioning
    private String  m_initialNumSubparts;

    // Date in locale-specific format - so user knows how to input dates
    private String  m_dateExample;

    // Page we return to after the wizard
    private String  m_eventReturnPage = "/database/schema/partitions/dataPartitions";

    // true if user has made at least one change to the partition specs
    private boolean  m_partSpecsChanged = false;

    // true if user has made at least one change to the subpartition specs
    private boolean  m_subpartSpecsChanged = false;

    // true if user has made at least one change to the partition tablespaces
    private boolean  m_partTablespacesChanged = false;

    // true if user has made at least one change to the subpartition tablespaces
    private boolean  m_subpartTablespacesChanged = false;

    // true if user reached wizard via drilldown link
    private boolean  m_drillDown = false;


    public WizardBean( Table  t, DataPartitionsDataSource  mv )
    {
        m_table = t;
        // This goes through setPtype instead of setting the field directly, so that m_numSteps and
        // m_typeInt match the type chosen in the data source. The type string must parse as an
        // integer.
        setPtype( mv.getSelectedType() );  // Makes sure m_numSteps is correct
        m_dateExample = mv.getDateExample();
    }

    // Current step of Create Data Partitions wizard (zero means not in wizard) - used to profer the right
    // Page Header depending on if we are in step 1 (partitioning type), step 2 (partitioning columns), etc
    public int getCurStep()
    {
        return m_curStep;
    }

    public void setCurStep( int  step )
    {
        m_curStep = step;
    }

    // Returns the header to use for the current page
    public String getPageHeader()
    {
        int  type = getTypeInt();
        int  step = m_curStep;
        // S_HEADERS has 9 entries, for steps 0 through 8. Steps 5 to 8 are reached only when
        // m_numSteps is S_NUM_STEPS_SUBPART, and a step above 8 would fail on this lookup.
        String  headerKey = S_HEADERS[step];
        if (m_curStep == 0)  // Fixed page header for create data partitions wizard
        {
            // Step 0 uses a fixed header with no placeholder, so it is returned without
            // formatting.
            return m_resources.getString( headerKey );
        }
        else
        {
            String[] params = new String[1];
            // m_typeInt indexes S_PARTITION_TYPES, so it must be 0 to 4. The localized type name
            // fills the {0} placeholder in the step's header pattern.
            params[0] = m_resources.getString( S_PARTITION_TYPES[type] );
            // setLocale must already have been called, or m_resources is still null here.
            MessageFormat  fmt = new MessageFormat( m_resources.getString(headerKey) );

            return fmt.format( params ); // substitutes localized partitioning type into the step's Page Header
        }
    }

    // Returns total number of steps in the Create Data Partitions wizard - either S_NUM_STEPS_NO_SUBPART or S_NUM_STEPS_SUBPART
    public int getNumSteps()
    {
        return m_numSteps;
    }

    private void setNumSteps( int  numSteps )
    {
        m_numSteps = numSteps;  // If subpartitions are involved, total steps in wizard is 8, else 4
    }

    // Name of the table we are creating partitions for
    public String getTargetName()
    {
        return m_targetName;
    }

    public void setTargetName( String  name )
    {
        m_targetName = name;
    }

    // The partitioning type - a number (as a String)
    public void setPtype( String  ptype )
    {
        // A non-numeric string throws NumberFormatException before any field changes, so the
        // previous type stays in effect.
        int  type = Integer.parseInt( ptype );
        // Type codes 3 and 4 are the composite types RANGEHASH and RANGELIST in S_PARTITION_TYPES.
        // Only these have subpartition steps, which gives 8 steps instead of 4.
        if ((type == 3) || (type == 4))  // range-hash or range-list: subpartitions involved
            setNumSteps( S_NUM_STEPS_SUBPART );
        else
            setNumSteps( S_NUM_STEPS_NO_SUBPART );

        m_partitioningType = ptype;
        m_typeInt = type;
    }

    // The partitioning type - a number (as a String)
    public String getPtype()
    {
        return m_partitioningType;
    }

    // When partitioning type has been set, we can extract it as an int for easier use
    public int getTypeInt()
    {
        return m_typeInt;
    }

    public void setLocale( Locale  locale )
    {
        // loadClass turns a missing bundle class into NoClassDefFoundError instead of a checked
        // exception. Both bundles are loaded for the given locale.
        Class msgClass = loadClass( "oracle.sysman.db.rsc.schm.PartitionsMsg" );
        m_resources = ResourceBundle.getBundle( msgClass.getName(), locale );
        msgClass = loadClass( "oracle.sysman.db.rsc.DBObjectMsg" );
        m_DBresources = ResourceBundle.getBundle( msgClass.getName(), locale );
    }

    // Instructions telling how to input column values, for the purpose of entering
    // a list of comma-separated values for more than one column, or a simple column value for one column
    public String getMultiColInstr()
    {
        String  key = "MULTICOLS_RANGE_INSTR";

        int  type = getTypeInt();
        if (type == 1)  // Hash partitioning
            key = "MULTICOLS_HASH_INSTR";

        return m_resources.getString( key );
    }

    // Instructions telling how to input column values for a partition, for the purpose of entering
    // a list of comma-separated values for more than one column, or a simple column value for one column
    public String getPartDescInstr()
    {
        String  key = "RHVDESC";

        int  type = getTypeInt();
        if (type == 2)  // List partitioning
            key = "LVDESC";

        return m_resources.getString( key );
    }

    // Returns if Automatically Generate cannot be used
    public Boolean getAutogenDisabled()
    {
        boolean  autogenDisabled = true; // assume Autogen is disabled

        int  type = getTypeInt();
        if ((type == 1) || (type == 2))  // Hash or List partitioning - Autogenerate can't be used
        {
            autogenDisabled = true; // Autogen disabled
        }
        else  // For range, rangehash or rangelist partitioning, if user has just one date or number partition column autogenerate can be used
        {
            ArrayList  colList = m_table.getDataPartitions().getPartitionColumnsList();
            // Autogenerate works only with exactly one partition column, and that column must be a
            // date or a number. With zero columns or several columns it stays disabled.
            if ((colList.size() == 1) && (((OnePartitionColAttributes)colList.get(0)).isDate() || ((OnePartitionColAttributes)colList.get(0)).isNumber()))
            {
                autogenDisabled = false;  // Not disabled
            }
        }

        // The canonical Boolean constants are returned so that getAutogenNotDisabled can compare
        // with ==.
        return autogenDisabled ? Boolean.TRUE : Boolean.FALSE;
    } 

    // Negation of getAutogenDisabled()
    public Boolean getAutogenNotDisabled()
    {
        // The reference comparison is valid only because getAutogenDisabled always returns
        // Boolean.TRUE or Boolean.FALSE.
        return (getAutogenDisabled() == Boolean.TRUE) ? Boolean.FALSE : Boolean.TRUE;
    }

    // Autogenerate is possible only if user hasn't selected HASH or LIST partitioning type
    public Boolean getCanAutogen()
    {
        int  type = getTypeInt();
        if ((type == 1) || (type == 2))  // Hash or List partitioning - Autogen can't be used
            return Boolean.FALSE;
        else
            return Boolean.TRUE; 
    }

    // Tells if Automatically Generate is chosen and usable
    public boolean getAutogenValid()
    {
        return getAutogen().equals( Boolean.TRUE ) && getAutogenDisabled().equals( Boolean.FALSE );
    }

    // Tells if Autogenerate choice is to be marked as chosen
    public Boolean getAutogen()
    {
        // The stored choice is masked by availability, so a checked Autogenerate is shown as
        // unchecked whenever it cannot be used. Unboxing requires m_autogen to be non-null.
        return (m_autogen && !getAutogenDisabled()) ? Boolean.TRUE : Boolean.FALSE;
    }

    public void setAutogen( Boolean  onOff )
    {
        // The specs are marked changed only when the value actually flips, so resubmitting the
        // same choice does not raise the lost-changes warning. A null argument throws
        // NullPointerException.
        if (onOff.booleanValue() != m_autogen.booleanValue())
            setPartSpecsChanged();
        m_autogen = onOff;
    }

    // Tells if Autogenerate to Maximum choice is to be marked as chosen
    // Note: If a partitioning type is RANGE, RANGEHASH, or RANGELIST, then Automax should be an option unless Autogen is not an option
    public Boolean getAutomax()
    {
        // Automax depends only on the partition type, not on the column check that
        // getAutogenDisabled also performs.
        return (m_automax && getCanAutogen()) ? Boolean.TRUE : Boolean.FALSE;
    }

    public void setAutomax( Boolean  onOff )
    {
        m_automax = onOff;
    }

    // Tells if Use System Default is marked as chosen
    public Boolean getAutodef()
    {
        return m_autodef ? Boolean.TRUE : Boolean.FALSE;
    }

    public void setAutodef( Boolean  onOff )
    {
        m_autodef = onOff;
    }

    // Tells if Use System Default is marked as chosen for subpartitions
    public Boolean getSubAutodef()
    {
        return m_subAutodef ? Boolean.TRUE : Boolean.FALSE;
    }

    public void setSubAutodef( Boolean  onOff )
    {
        m_subAutodef = onOff;
    }

    // Tells which Tablespace button is marked as chosen: defTS, tableTS, or listTS
    public String getTablespaceSel()
    {
        return m_tablespaceSel;
    }

    public void setTablespaceSel( String  val )
    {
        // Unlike setAutogen, this marks a change even when the same value is posted again.
        setPartTablespacesChanged();
        m_tablespaceSel = val;
    }

    // Tells which OF partition Tablespace button is marked as chosen: defTS, tableTS, or listTS
    public String getOFTablespaceSel()
    {
        return m_OFtablespaceSel;
    }

    public void setOFTablespaceSel( String  val )
    {
        setPartTablespacesChanged();
        m_OFtablespaceSel = val;
    }

    // Tells which Tablespace button is marked as chosen for subpartitions: defTS, tableTS, or listTS
    public String getSubTSSel()
    {
        return m_subTSSel;
    }

    public void setSubTSSel( String  val )
    {
        setSubpartTablespacesChanged();
        m_subTSSel = val;
    }

    // List of round robin tablespaces for partitions typed in by user: but if m_tablespaceSel is not listTS, then this might not include tablespace var-length-list
    public String getRoundRobinList()
    {
        return m_roundRobinList;
    }

    public void setRoundRobinList( String  val )
    {
        setPartTablespacesChanged();
        m_roundRobinList = val;
    }

    // List of round robin tablespaces for the overflow partition of an IOT, typed in by user: but if m_OFtablespaceSel is not listTS, then this might not include tablespace var-length-list
    public String getOFRoundRobinList()
    {
        return m_OFroundRobinList;
    }

    public void setOFRoundRobinList( String  val )
    {
        setPartTablespacesChanged();
        m_OFroundRobinList = val;
    }

    // Tablespace(s) to use for partitions, depending on the tablespace selection
    public String getTablespaceList()
    {
        DataPartitionsDataSource  dpds = null;
        String                    useThisList = null;

        // Only "tableTS" and "listTS" are matched here. Any other selection, including "defTS",
        // falls through to the localized default tablespace name.
        if (m_tablespaceSel.equals("tableTS"))  // user wants to use table tablespace
            useThisList = m_tableTablespace;
        else if (m_tablespaceSel.equals("listTS"))  // user wants to use round robin list
            useThisList = m_roundRobinList;
        else   // Get default tablespace for user
            useThisList = getDefaultTablespace();

        return useThisList;
    }

    // Tablespace(s) to use for the overflow partition of an IOT, depending on the tablespace selection
    public String getOFTablespaceList()
    {
        DataPartitionsDataSource  dpds = null;
        String                    useThisList = null;

        // The overflow selection works the same way, but reads the overflow fields.
        if (m_OFtablespaceSel.equals("tableTS"))  // user wants to use table tablespace
            useThisList = m_tableOFTablespace;
        else if (m_OFtablespaceSel.equals("listTS"))  // user wants to use round robin list
            useThisList = m_OFroundRobinList;
        else   // Get default tablespace for user
            useThisList = getDefaultTablespace();

        return useThisList;
    }

    // Tablespace(s) to use for subpartitions, depending on the tablespace selection
    public String getSubTSList()
    {
        DataPartitionsDataSource  dpds = null;
        String                    useThisList = null;

        // The subpartition selection works the same way, but reads the subpartition fields.
        if (m_subTSSel.equals("tableTS"))  // user wants to use table tablespace
            useThisList = m_tableSubTablespace;
        else if (m_subTSSel.equals("listTS"))  // user wants to use round robin list
            useThisList = m_subRoundRobinList;
        else   // Get default tablespace for user
            useThisList = getDefaultTablespace();

        return useThisList;
    }

    // List of round robin tablespaces for subpartitions entered by user: but if m_subTSSel is not listTS, then this might not include tablespace var-length-list
    public String getSubRoundRobinList()
    {
        return m_subRoundRobinList;
    }

    public void setSubRoundRobinList( String  val )
    {
        setSubpartTablespacesChanged();
        m_subRoundRobinList = val;
    }

    // Returns true when the table tablespace radio button for partitions is not selected
    public boolean  getDisableTableTablespace()
    {
        String  selection = getTablespaceSel();
        return !selection.equals( "tableTS");
    }

    // Returns true when the List of Tablespaces radio button for partitions is not selected
    public boolean  getDisableListTablespace()
    {
        String  selection = getTablespaceSel();
        return !selection.equals( "listTS");
    }

    // Returns true when the table tablespace radio button for subpartitions is not selected
    public boolean  getDisableTableSubTablespace()
    {
        String  selection = getSubTSSel();
        return !selection.equals( "tableTS");
    }

    // Returns true when the List of Tablespaces radio button for subpartitions is not selected
    public boolean  getDisableListSubTablespace()
    {
        String  selection = getSubTSSel();
        return !selection.equals( "listTS");
    }

    // Returns true when the table tablespace radio button for the overflow partition is not selected
    public boolean  getDisableTableOFTablespace()
    {
        String  selection = getOFTablespaceSel();
        return !selection.equals( "tableTS");
    }

    // Returns true when the List of Tablespaces radio button for the overflow partition is not selected
    public boolean  getDisableListOFTablespace()
    {
        String  selection = getOFTablespaceSel();
        return !selection.equals( "listTS");
    }

    // True if the table has a non-default tablespace and use Table Tablespace is selected
    public boolean getUsingTableTablespace()
    {
        String  tableSpace = m_table.getTablespace();

        // The table's tablespace counts as explicit only if it matches neither the localized nor
        // the English default label, since it may have been stored under either one.
        if ((tableSpace != null) && !tableSpace.equals( getDefaultTablespace() ) && !tableSpace.equals( getEnglishDefaultTablespace()) && getTablespaceSel().equals("tableTS") )
            return true;
        else
            return false;
    }

    // If not default, return default tablespace from Table, if available
    public String getDefTablespace()
    {
        // The result is computed once and cached. If nothing resolves, it stays null and is looked
        // up again on the next call.
        if (m_defTablespace == null)
        {
            String  tableSpace = m_table.getTablespace();
            if ((tableSpace != null) && !tableSpace.equals( getDefaultTablespace() ) && !tableSpace.equals( getEnglishDefaultTablespace() ) )
                m_defTablespace = tableSpace;
            else
            {
                // The table has only a default placeholder, so the tablespace it actually uses is
                // taken from getRealTablespace instead.
                String  realTbspace = m_table.getRealTablespace();
                if ( realTbspace != null )
                    m_defTablespace = realTbspace;
            }
        }

        return m_defTablespace;
    }

    // Returns default tablespace for database: usable only with localized display
    private String getDefaultTablespace()
    {
        // The localized "DEFAULT_OPT" label is cached on first use. It requires setLocale to have
        // loaded m_DBresources first.
        if (m_defaultTS == null)
            m_defaultTS = m_DBresources.getString("DEFAULT_OPT");

        return m_defaultTS;
    }

    // Returns default tablespace for database: not usable with localized display (unless English locale)
    private String getEnglishDefaultTablespace()
    {
        return "<Default>";
    }

    // If not default for table, return default tablespace from Table, if available
    public String getDefSubTablespace()
    {
        if (m_defSubTablespace == null)
        {
            String  tableSpace = m_table.getTablespace();
            if ((tableSpace != null) && !tableSpace.equals( getDefaultTablespace() ) && !tableSpace.equals( getEnglishDefaultTablespace() ) )
                m_defSubTablespace = tableSpace;
            else
            {
                String  realTbspace = m_table.getRealTablespace();
                if ( realTbspace != null )
                    m_defSubTablespace = realTbspace;
            }
        }

        return m_defSubTablespace;
    }

    // Returns the IOT overflow tablespace if not default, else the table tablespace if not default, else the real tablespace of the table, if available
    public String getDefOFTablespace()
    {
        if (m_defOFTablespace == null)
        {
            // Three levels of fallback apply: the IOT overflow tablespace, then the table
            // tablespace, then the real tablespace. Each level is skipped when it is null or a
            // default label.
            String  tsName = m_table.getTableIOT().getOverflowTablespace();
            if ((tsName != null) && !tsName.equals( getDefaultTablespace() ) && !tsName.equals( getEnglishDefaultTablespace() ) )
                m_defOFTablespace = tsName;
            else
            {
                tsName = m_table.getTablespace();
                if ((tsName != null) && !tsName.equals( getDefaultTablespace() ) && !tsName.equals( getEnglishDefaultTablespace() ) )
                    m_defOFTablespace = tsName;
                else
                {
                    String  realTbspace = m_table.getRealTablespace();
                    if ( realTbspace != null )
                        m_defOFTablespace = realTbspace;
                }
            }
        }

        return m_defOFTablespace;
    }

    // Defaulted to getDefTablespace() for partition table tablespace, then set to user-selected tablespace if user changed it
    public String getTableTablespace()
    {
        // This is filled lazily on first read. After that, only setTableTablespace or
        // validateTablespaces changes it.
        if (m_tableTablespace == null)
            m_tableTablespace = getDefTablespace();

        return m_tableTablespace;
    }

    public void setTableTablespace( String  val )
    {
        setPartTablespacesChanged();
        m_tableTablespace = val;
    }

    // Defaulted to getDefOFTablespace() for overflow partition tablespace, then set to user-selected tablespace if user changed it
    public String getTableOFTablespace()
    {
        if (m_tableOFTablespace == null)
            m_tableOFTablespace = getDefOFTablespace();

        return m_tableOFTablespace;
    }

    public void setTableOFTablespace( String  val )
    {
        setPartTablespacesChanged();
        m_tableOFTablespace = val;
    }

    // Defaulted to getDefSubTablespace() for subpartition table tablespace, then set to user-selected tablespace if user changed it
    public String getTableSubTablespace()
    {
        if (m_tableSubTablespace == null)
            m_tableSubTablespace = getDefSubTablespace();

        return m_tableSubTablespace;
    }

    public void setTableSubTablespace( String  val )
    {
        setSubpartTablespacesChanged();
        m_tableSubTablespace = val;
    }

    // Initial number of partitions specified by user for HASH partitioning
    public String getInitialNumParts()
    {
        return m_initialNumParts;
    }

    public void setInitialNumParts( String  initialNumParts )
    {
        // ObjUtil.equals is used because either value may be null before the user's first entry.
        // The specs are flagged only on a real change.
        if (!ObjUtil.equals(initialNumParts,m_initialNumParts))
            setPartSpecsChanged();
        m_initialNumParts  = initialNumParts;
    }

    // Initial number of subpartitions specified by user for HASH subpartitioning
    public String getInitialNumSubparts()
    {
        return m_initialNumSubparts;
    }

    public void setInitialNumSubparts( String  initialNumSubparts )
    {
        // This works like setInitialNumParts, but flags the subpartition specs instead.
        if (!ObjUtil.equals(initialNumSubparts,m_initialNumSubparts))
            setSubpartSpecsChanged();
        m_initialNumSubparts  = initialNumSubparts;
    }

    // Returns true if we are on the last step of Create Data Partitions wizard
    public Boolean getIsLastStep()
    {
        // With 4 steps, step 4 is last; with 8 steps, step 8 is last. Step 0 is never last.
        if (m_curStep == m_numSteps)
            return Boolean.TRUE;
        else
            return Boolean.FALSE;
    }

    // Page we return to after the wizard
    public String getEventReturnPage()
    {
        return m_eventReturnPage;
    }

    public void setEventReturnPage( String  page )
    {
        m_eventReturnPage = page;
    }

    // true if user reached wizard via drilldown link
    public boolean  getDrillDown()
    {
        return m_drillDown;
    }

    public void setDrillDown( boolean  val )
    {
        m_drillDown = val;
    }

    // True on step 0 (not in the wizard)
    public boolean  getNotInWizard()
    {
        return (m_curStep == 0);
    }

    // True on step 1 or higher of the wizard
    public boolean  getInWizard()
    {
        return (m_curStep > 0);
    }

    // True if user is changing partition specifications
    private void setPartSpecsChanged()
    {
        m_partSpecsChanged = true;
    }

    // True if user is changing partition specifications
    public boolean  getPartSpecsChanged()
    {
        return m_partSpecsChanged;
    }

    // To reset so as to avoid message about lost changes
    public void resetPartSpecsChanged()
    {
        m_partSpecsChanged = false;
    }

    // True if user is changing partition tablespaces
    private void setPartTablespacesChanged()
    {
        m_partTablespacesChanged = true;
    }

    // True if user is changing partition tablespaces
    public boolean  getPartTablespacesChanged()
    {
        return m_partTablespacesChanged;
    }

    // To reset so as to avoid message about lost changes
    public void resetPartTablespacesChanged()
    {
        m_partTablespacesChanged = false;
    }

    // True if user is changing subpartition tablespaces
    private void setSubpartTablespacesChanged()
    {
        m_subpartTablespacesChanged = true;
    }

    // True if user is changing subpartition tablespaces
    public boolean  getSubpartTablespacesChanged()
    {
        return m_subpartTablespacesChanged;
    }

    // To reset so as to avoid message about lost changes
    public void resetSubpartTablespacesChanged()
    {
        m_subpartTablespacesChanged = false;
    }

    // True if user is changing subpartition specifications
    private void setSubpartSpecsChanged()
    {
        m_subpartSpecsChanged = true;
    }

    // True if user is changing subpartition specifications
    public boolean  getSubpartSpecsChanged()
    {
        return m_subpartSpecsChanged;
    }

    // To reset so as to avoid message about lost changes
    public void resetSubpartSpecsChanged()
    {
        m_subpartSpecsChanged = false;
    }

    // Date in locale-specific format - so user knows how to input dates
    public String  getDateExample()
    {
        return m_dateExample;
    }

    // Verifies that # of partitions or subpartitions to use for HASH is at least 1 but not greater than 65535,
    // and a power of 2 if required
    public boolean  validatePartNum( String  partNum, String  subTemplateName, Hashtable  errors,
                                     boolean  doingParts, boolean  mustBePower2 )
    {
        boolean  ok = true;
        int  num = 0;

        try
        {
            num = Integer.parseInt( partNum );
        }
        catch( NumberFormatException  e )
        {
            // The error goes under the form field name for the value being checked, so the page
            // can show it next to that field.
            String  headerKey = doingParts ? "initialNumParts" : "initialNumSubparts";
            errors.put( headerKey, m_resources.getString( "NO_PART_NUM" ) );
            return false;
        }

        // The range 1 to 65535 is checked first. Out-of-range values such as 0 or negatives can
        // still trigger the power-of-2 error below, which replaces this message under the same
        // key.
        if ((num < 1) || (num > 65535))  // If user enters NaN, we have NumberFormatException
        {
            ok = false;
            String  headerKey = doingParts ? "initialNumParts" : "initialNumSubparts";
            errors.put( headerKey, m_resources.getString( "BAD_PART_NUM" ) );
        }

        // isPowerOf2 returns false for 0 and negatives, so any value below 1 also fails here when
        // a power of 2 is required.
        if (mustBePower2  &&  !isPowerOf2( num ))
        {
            ok = false;
            if (doingParts)
                errors.put( "initialNumParts", m_resources.getString( "NOT_POWER2" ) );
            else
                errors.put( "initialNumSubparts", m_resources.getString( "SUB_NOT_POWER2" ) );
        }

        return ok;
    }


    // Returns true for only 1, 2, 4, 8, 16, 32, 64, etc
    private boolean  isPowerOf2( int  num )
    {
        int  numBitsOn = 0;
        int  limit = num;
        // This counts the 1-bits and stops as soon as a second one is found. For example, 12
        // (binary 1100) stops with 2 bits set, while 16 (10000) ends with exactly 1. A negative
        // number never enters the loop and yields false.
        while ((limit > 0)  &&  (numBitsOn <= 1))
        {
            if ((limit & 0x01) == 1)
                numBitsOn++;
            limit = limit >> 1;
        }

        return (numBitsOn == 1);
    }

    // Validates partition or subpartition or overflow partition tablespace (either tablespace for partition is just default for DB, or table, or typed in list,
    //                               and overflow tablespace for IOT is either default for db, or table, or typed in list)
    public boolean  validateTablespaces( int  partsOrSubpartsOrOverflow, DataPartitionsDataSource  mv, Hashtable  errors )
    {
        boolean  ok = true;

        // && binds tighter than ||, so each line is one target paired with its own selection.
        // Choosing defTS needs no existence check, because the database default is always
        // available.
        if ( (partsOrSubpartsOrOverflow == S_PARTS) && getTablespaceSel().equals("defTS") ||
             (partsOrSubpartsOrOverflow == S_SUBPARTS) && getSubTSSel().equals("defTS") ||
             (partsOrSubpartsOrOverflow == S_OVERFLOW) && getOFTablespaceSel().equals("defTS") )
        {
            return true;  // Just using default tablespace, so no validation needed
        }

        // Find out which tablespace value and form field to check

        String  tsKey = null;
        // Which field receives an error depends on both the target and the radio choice: for
        // example, partitions with listTS report under "roundRobinList", otherwise under
        // "tableTablespace". Only S_PARTS and S_SUBPARTS are tested explicitly, so any other code,
        // not just S_OVERFLOW, is handled as the overflow partition.
        String  val = null;

        if (partsOrSubpartsOrOverflow == S_PARTS)
        {
            val = getTablespaceList();

            if (getTablespaceSel().equals("listTS"))
                tsKey = "roundRobinList";
            else
                tsKey = "tableTablespace";
        }
        else if (partsOrSubpartsOrOverflow == S_SUBPARTS)
        {
            val = getSubTSList();

            if (getSubTSSel().equals("listTS"))
                tsKey = "subRoundRobinList";
            else
                tsKey = "tableSubTablespace";
        }
        else
        {
            val = getOFTablespaceList();

            if (getOFTablespaceSel().equals("listTS"))
                tsKey = "OFRoundRobinList";
            else
                tsKey = "tableOFTablespace";
        }
        // Verify users tablespace choice: either what they typed, or the tablespace for the table
        if ((val == null) || (val.trim().length() == 0))
        {
            errors.put( tsKey, m_resources.getString( "NEED_TABLESPACE" ) );
            return false;
        }

        try
        {
            // A tablespace that does not exist is recorded in errors by checkTablespaceExists, yet
            // ok is never cleared, so this method returns true in that case. Callers must inspect
            // errors as well as the return value.
            mv.checkTablespaceExists( val, tsKey, errors );

            // Make sure table tablespace has proper value
            if ((partsOrSubpartsOrOverflow == S_PARTS) && getTablespaceSel().equals("tableTS"))
            {
                // When tableTS is chosen, the table's tablespace is overwritten with the wizard
                // value. m_defTablespace is set to match, so getDefTablespace() now returns that
                // value instead of recomputing it.
                m_table.setTablespace( m_tableTablespace );
                m_defTablespace = m_tableTablespace;
            }
            else if ((partsOrSubpartsOrOverflow == S_SUBPARTS) && getSubTSSel().equals("tableTS"))
            {
                // Subpartitions with tableTS also write to the table's own tablespace, not to a
                // separate subpartition setting. m_defSubTablespace is left as it was.
                m_table.setTablespace( m_tableSubTablespace );
            }
            else if ((partsOrSubpartsOrOverflow == S_OVERFLOW) && getOFTablespaceSel().equals("tableTS"))
            {
                m_table.getTableIOT().setOverflowTablespace( m_tableOFTablespace );
            }
        }
        catch( AdminObjectException  ex )
        {
            // Some exceptions carry no message, so toString() is used to make sure the error entry
            // gets non-null text.
            String  msg = ex.getMessage();
            if (msg == null)
            {
                msg = ex.toString();
            }
            // Unlike other errors, this one is stored under the localized message text, not a form
            // field name, so it will not line up with any specific input field.
            errors.put( m_resources.getString( "VALIDATE_TS_ERR" ), msg );
        }

        return ok;
    }

    /**
     * Class.forName uses the caller's class loader. A missing class becomes an Error so that
     * callers need no checked-exception handling.
     */
    static Class loadClass(String pName) {
        try {
            return Class.forName(pName);
        }
        catch (ClassNotFoundException lEx) {
            throw new NoClassDefFoundError(lEx.getMessage());
        }
    }

}
