/*
 * Serves a memory object's SGA component sizes as a two-dimensional table in one of two layouts,
 * chosen by the disable-auto-tuning flag: five read-only rows for the SGA tab, or six rows with an
 * editable new-size column. getDataAt dispatches on that flag to the two row builders. The row
 * builders read sizes and units from the shared Memory object and format them through
 * MemoryAttributes, and the setDataAt overloads write user edits back into that same object.
 * setMemoryObject and setMsgBundle must be called before any read. initializeDisableAutoTuningPage
 * seeds the editable sizes from the current dynamic sizes.
 */
package oracle.sysman.emo.adm.instance.memory;

import java.util.ResourceBundle;

import oracle.sysman.emSDK.data.AbstractTwoDDataSource;

public class SGAComponentsDataSource extends AbstractTwoDDataSource
{
    //  ---- Variables ----
    private Memory m_memoryObject;
    /**
     * Selects the layout for every read: false gives the SGA-tab rows and true the editable
     * layout. It also gates the three-argument setDataAt, which ignores all writes while it is
     * false.
     */
    private boolean m_bIsDisableAutoTuningPage = false;
    /**
     * Held as Object but cast to ResourceBundle wherever a label is read, so any other type set
     * here fails with ClassCastException at the first label cell. A key missing from the bundle
     * raises MissingResourceException.
     */
    private Object msgBundle = null;

    //  ---- Public methods ----

    public void setMemoryObject (Memory m)
    {
        // Only the reference is stored, so the setters called later in this class change the
        // caller's Memory instance, and reads here see any changes the caller makes afterwards.
        m_memoryObject = m;
    }

    public void setMsgBundle (Object msgBundle)
    {
        this.msgBundle = msgBundle;
    }

    public Object getMsgBundle()
    {
        return msgBundle;
    }

    public void setIsDisableAutoTuningPage (boolean bIsPage)
    {
        m_bIsDisableAutoTuningPage = bIsPage;
    }

    public boolean isDisableAutoTuningPage()
    {
        return m_bIsDisableAutoTuningPage;
    }

    //  ---- Implementation of TwoDDataSource interface ----

    public int getColumnCount()
    {
        // As the number of columns in disable autotuning page is
        // different from AutoTuning page, we need to able to dynamically
        // return different values
        return -1;
    }

    /**
     * The editable layout has six rows, the extra one being the total SGA row 5. The SGA tab has
     * five: rows 0 to 4 for shared pool, buffer cache, large pool, Java pool and other.
     */
    public int getRowCount()
    {
        // As the number of rows in disable autotuning page is different
        // from AutoTuning page, we need to able to dynamically return
        // different values
        if (m_bIsDisableAutoTuningPage)
            return 6;
        return 5;
    }

    /**
     * Delegates per layout; both builders return an empty string for a row outside their range.
     */
    public Object getDataAt(int row, int column)
    {
        if (m_bIsDisableAutoTuningPage)
            return getDataAtDisableAutoTuningPage(row, column);
        else
            return getDataAtSGATab(row, column);
    }

    /**
     * Item-level reads for the fourth column (index 3) only. Item 0 is the minimum size and item 1
     * its unit for rows 0 to 3, while row 4 gives the other size and unit. Any other column, row
     * or item yields an empty string. For example, row 1 with item 1 returns the buffer cache
     * minimum's unit string.
     */
    public Object getDataAt(int row, int column, int item)
    {
        if(column != 3)
            return "";

        switch(row)
        {
        case 0:
            switch(item)
            {
            case 0:
                return m_memoryObject.getMinSharedPoolSize();
            case 1:
                return m_memoryObject.getMinSharedPoolSizeUnit();
            }
            break;
        case 1:
            switch(item)
            {
            case 0:
                return m_memoryObject.getMinBufferCacheSize();
            case 1:
                return m_memoryObject.getMinBufferCacheSizeUnit();
            }
            break;
        case 2:
            switch(item)
            {
            case 0:
                return m_memoryObject.getMinLargePoolSize();
            case 1:
                return m_memoryObject.getMinLargePoolSizeUnit();
            }
            break;
        case 3:
            switch(item)
            {
            case 0:
                return m_memoryObject.getMinJavaPoolSize();
            case 1:
                return m_memoryObject.getMinJavaPoolSizeUnit();
            }
            break;
        case 4:
            switch(item)
            {
            case 0:
                return m_memoryObject.getOtherSize();
            case 1:
                return m_memoryObject.getOtherSizeUnit();
            }
            break;
        }
        return "";
    }

    /**
     * Builds the SGA-tab cells. Column 0 is the localized label, column 1 the current dynamic
     * size, and column 2 a size and unit joined by a space, so a size "64" with unit "MB" becomes
     * "64 MB".
     */
    public Object getDataAtSGATab(int row, int column)
    {
        switch (row)
        {
        case 0:
            switch (column)
            {
            case 0:
                return ((ResourceBundle) msgBundle).getString("SHAREDPOOL");
            case 1:
                // The dynamic size string is parsed with Long.parseLong, so a null, empty or
                // fractional value throws NumberFormatException. The parsed number and the unit's
                // index from getUnitIndex go to getOriginalValue, and that result is passed to
                // adjustValueByUnit with 2 before being turned into a string.
                return String.valueOf (MemoryAttributes.adjustValueByUnit (
                    MemoryAttributes.getOriginalValue (Long.parseLong (m_memoryObject.getDynamicSharedPoolSize()),
                         m_memoryObject.getUnitIndex(m_memoryObject.getDynamicSharedPoolSizeUnit())), (short) 2));
            case 2:
                return (m_memoryObject.getMinSharedPoolSize() + " " + m_memoryObject.getMinSharedPoolSizeUnit());
            default:
                break;
            }
            break;
        case 1:
            switch (column)
            {
            case 0:
                return ((ResourceBundle) msgBundle).getString("BUFFERCACHE");
            case 1:
                return String.valueOf (MemoryAttributes.adjustValueByUnit (
                    MemoryAttributes.getOriginalValue (Long.parseLong (m_memoryObject.getDynamicBufferCacheSize()),
                         m_memoryObject.getUnitIndex(m_memoryObject.getDynamicBufferCacheSizeUnit())), (short) 2));
            case 2:
                return (m_memoryObject.getMinBufferCacheSize() + " " + m_memoryObject.getMinBufferCacheSizeUnit());
            default:
                break;
            }
            break;
        case 2:
            switch (column)
            {
            case 0:
                return ((ResourceBundle) msgBundle).getString("LARGEPOOL");
            case 1:
                return String.valueOf (MemoryAttributes.adjustValueByUnit (
                    MemoryAttributes.getOriginalValue (Long.parseLong (m_memoryObject.getDynamicLargePoolSize()),
                         m_memoryObject.getUnitIndex(m_memoryObject.getDynamicLargePoolSizeUnit())), (short) 2));
            case 2:
                return (m_memoryObject.getMinLargePoolSize() + " " + m_memoryObject.getMinLargePoolSizeUnit());
            default:
                break;
            }
            break;
        case 3:
            switch (column)
            {
            case 0:
                return ((ResourceBundle) msgBundle).getString("JAVAPOOL");
            case 1:
                return String.valueOf (MemoryAttributes.adjustValueByUnit (
                    MemoryAttributes.getOriginalValue (Long.parseLong (m_memoryObject.getDynamicJavaPoolSize()),
                         m_memoryObject.getUnitIndex(m_memoryObject.getDynamicJavaPoolSizeUnit())), (short) 2));
            case 2:
                return (m_memoryObject.getMinJavaPoolSize() + " " + m_memoryObject.getMinJavaPoolSizeUnit());
            default:
                break;
            }
            break;
        case 4:
            switch (column)
            {
            case 0:
                return ((ResourceBundle) msgBundle).getString("OTHER");
            case 1:
                return String.valueOf (MemoryAttributes.adjustValueByUnit (
                    MemoryAttributes.getOriginalValue (Long.parseLong (m_memoryObject.getOtherSize()),
                         m_memoryObject.getUnitIndex(m_memoryObject.getOtherSizeUnit())), (short) 2));
            case 2:
                return (m_memoryObject.getOtherSize() + " " + m_memoryObject.getOtherSizeUnit());
            default:
                break;
            }
            break;
        }
        return "";
    }

    /**
     * Builds the editable layout's cells. Column 1 is the current dynamic size, and column 2 is
     * the pending size that initializeDisableAutoTuningPage seeds and setDataAt overwrites. Both
     * columns pass through the same getOriginalValue and adjustValueByUnit steps as the SGA tab.
     */
    public Object getDataAtDisableAutoTuningPage (int row, int column)
    {
        switch (row)
        {
        case 0:
            switch (column)
            {
            case 0:
                return ((ResourceBundle) msgBundle).getString("SHAREDPOOL");
            case 1:
                return String.valueOf (MemoryAttributes.adjustValueByUnit (
                    MemoryAttributes.getOriginalValue (Long.parseLong (m_memoryObject.getDynamicSharedPoolSize()),
                         m_memoryObject.getUnitIndex(m_memoryObject.getDynamicSharedPoolSizeUnit())), (short) 2));
            case 2:
                // Reads the editable shared pool size, not the dynamic one, so after an edit
                // through setDataAt this cell shows the new value while column 1 keeps the current
                // one.
                return String.valueOf (MemoryAttributes.adjustValueByUnit (
                    MemoryAttributes.getOriginalValue (Long.parseLong (m_memoryObject.getSharedPoolSize()),
                         m_memoryObject.getUnitIndex(m_memoryObject.getSharedPoolSizeUnit())), (short) 2));
            default:
                break;
            }
            break;
        case 1:
            switch (column)
            {
            case 0:
                return ((ResourceBundle) msgBundle).getString("BUFFERCACHE");
            case 1:
                return String.valueOf (MemoryAttributes.adjustValueByUnit (
                    MemoryAttributes.getOriginalValue (Long.parseLong (m_memoryObject.getDynamicBufferCacheSize()),
                         m_memoryObject.getUnitIndex(m_memoryObject.getDynamicBufferCacheSizeUnit())), (short) 2));
            case 2:
                return String.valueOf (MemoryAttributes.adjustValueByUnit (
                    MemoryAttributes.getOriginalValue (Long.parseLong (m_memoryObject.getBufferCacheSize()),
                         m_memoryObject.getUnitIndex(m_memoryObject.getBufferCacheSizeUnit())), (short) 2));
            default:
                break;
            }
        case 2:
            switch (column)
            {
            case 0:
                return ((ResourceBundle) msgBundle).getString("LARGEPOOL");
            case 1:
                return String.valueOf (MemoryAttributes.adjustValueByUnit (
                    MemoryAttributes.getOriginalValue (Long.parseLong (m_memoryObject.getDynamicLargePoolSize()),
                         m_memoryObject.getUnitIndex(m_memoryObject.getDynamicLargePoolSizeUnit())), (short) 2));
            case 2:
                return String.valueOf (MemoryAttributes.adjustValueByUnit (
                    MemoryAttributes.getOriginalValue (Long.parseLong (m_memoryObject.getLargePoolSize()),
                         m_memoryObject.getUnitIndex(m_memoryObject.getLargePoolSizeUnit())), (short) 2));
            default:
                break;
            }
        case 3:
            switch (column)
            {
            case 0:
                return ((ResourceBundle) msgBundle).getString("JAVAPOOL");
            case 1:
                return String.valueOf (MemoryAttributes.adjustValueByUnit (
                    MemoryAttributes.getOriginalValue (Long.parseLong (m_memoryObject.getDynamicJavaPoolSize()),
                         m_memoryObject.getUnitIndex(m_memoryObject.getDynamicJavaPoolSizeUnit())), (short) 2));
            case 2:
                return String.valueOf (MemoryAttributes.adjustValueByUnit (
                    MemoryAttributes.getOriginalValue (Long.parseLong (m_memoryObject.getJavaPoolSize()),
                         m_memoryObject.getUnitIndex(m_memoryObject.getJavaPoolSizeUnit())), (short) 2));
            default:
                break;
            }
        case 4:
            switch (column)
            {
            case 0:
                return ((ResourceBundle) msgBundle).getString("OTHER");
            case 1:
                return String.valueOf (MemoryAttributes.adjustValueByUnit (
                    MemoryAttributes.getOriginalValue (Long.parseLong (m_memoryObject.getDynamicOtherSize()),
                         m_memoryObject.getUnitIndex(m_memoryObject.getDynamicOtherSizeUnit())), (short) 2));
            case 2:
                return String.valueOf (MemoryAttributes.adjustValueByUnit (
                    MemoryAttributes.getOriginalValue (Long.parseLong (m_memoryObject.getOtherSize()),
                         m_memoryObject.getUnitIndex(m_memoryObject.getOtherSizeUnit())), (short) 2));
            default:
                break;
            }
        case 5:
            switch (column)
            {
            case 0:
                // The total row cannot be edited: setDataAt ignores row 5, and isReadOnly in the
                // UI data source locks it.
                return ((ResourceBundle) msgBundle).getString("TOTALSGA");
            case 1:
                // Sizes here are parsed with Double.parseDouble rather than Long.parseLong, so a
                // fractional total such as "1.5" is accepted. A null string throws
                // NullPointerException instead of NumberFormatException.
                return String.valueOf (MemoryAttributes.adjustValueByUnit (
                    MemoryAttributes.getOriginalValue (Double.parseDouble (m_memoryObject.getOriginalSGASize()),
                         m_memoryObject.getUnitIndex(m_memoryObject.getOriginalSGASizeUnit())), (short) 2));
            case 2:
                return String.valueOf (MemoryAttributes.adjustValueByUnit (
                    MemoryAttributes.getOriginalValue (Double.parseDouble (m_memoryObject.getCurrentSGASize()),
                         m_memoryObject.getUnitIndex(m_memoryObject.getCurrentSGASizeUnit())), (short) 2));
            default:
                break;
            }
            break;
        }
        return "";
    }

    /**
     * Writes happen only in the editable layout and only for rows 0 to 3, which are the cells the
     * UI data source leaves writable. Other columns and rows 4 and 5 are ignored silently. data is
     * cast to String, so any other type throws ClassCastException.
     */
    public void setDataAt (int row, int column, Object data)
    {
        if (!m_bIsDisableAutoTuningPage)
            return;
        switch (column)
        {
        case 2:
            switch (row)
            {
            case 0:
                // A size write also resets the unit to "MB", so a unit set through column 3
                // survives only if it is written after the size for that row. For example, writing
                // unit "KB" and then size "200" leaves 200 with unit MB.
                m_memoryObject.setSharedPoolSize ((String) data);
                m_memoryObject.setSharedPoolSizeUnit ("MB");
                break;
            case 1:
                m_memoryObject.setBufferCacheSize ((String) data);
                m_memoryObject.setBufferCacheSizeUnit ("MB");
                break;
            case 2:
                m_memoryObject.setLargePoolSize ((String) data);
                m_memoryObject.setLargePoolSizeUnit ("MB");
                break;
            case 3:
                m_memoryObject.setJavaPoolSize ((String) data);
                m_memoryObject.setJavaPoolSizeUnit ("MB");
                break;
            default:
                break;
            }
            break;
        case 3:
            switch (row)
            {
            case 0:
                m_memoryObject.setSharedPoolSizeUnit ((String) data);
                break;
            case 1:
                m_memoryObject.setBufferCacheSizeUnit ((String) data);
                break;
            case 2:
                m_memoryObject.setLargePoolSizeUnit ((String) data);
                break;
            case 3:
                m_memoryObject.setJavaPoolSizeUnit ((String) data);
                break;
            default:
                break;
            }
            break;
        default:
            break;
        }
        return;
    }

    // When you enter Disable auto tuning mode from SGA tab, initialize New
    // Allocation column in edit mode with Current allocation value
    public void initializeDisableAutoTuningPage()
    {
        // Units are copied alongside sizes, so a dynamic size held in KB stays in KB here until a
        // column-2 write resets it to MB. Without this copy, column 2 of the editable layout shows
        // whatever sizes the Memory object held before.
        m_memoryObject.setSharedPoolSize (m_memoryObject.getDynamicSharedPoolSize());
        m_memoryObject.setSharedPoolSizeUnit (m_memoryObject.getDynamicSharedPoolSizeUnit());
        m_memoryObject.setBufferCacheSize (m_memoryObject.getDynamicBufferCacheSize());
        m_memoryObject.setBufferCacheSizeUnit (m_memoryObject.getDynamicBufferCacheSizeUnit());
        m_memoryObject.setLargePoolSize (m_memoryObject.getDynamicLargePoolSize());
        m_memoryObject.setLargePoolSizeUnit (m_memoryObject.getDynamicLargePoolSizeUnit());
        m_memoryObject.setJavaPoolSize (m_memoryObject.getDynamicJavaPoolSize());
        m_memoryObject.setJavaPoolSizeUnit (m_memoryObject.getDynamicJavaPoolSizeUnit());
        return;
    }

    /**
     * Item-level writes for column 3, mirroring the three-argument getDataAt: item 0 sets the size
     * and item 1 the unit for rows 0 to 3. Unlike the other setDataAt, it neither checks the
     * layout flag nor resets the unit, so size and unit can be written in either order.
     */
    public void setDataAt (Object data, int row, int column, int item)
    {
        if(column != 3)
            return;

        switch(item)
        {
        case 0:
            switch(row)
            {
            case 0:
                m_memoryObject.setSharedPoolSize ((String) data);
                break;
            case 1:
                m_memoryObject.setBufferCacheSize ((String) data);
                break;
            case 2:
                m_memoryObject.setLargePoolSize ((String) data);
                break;
            case 3:
                m_memoryObject.setJavaPoolSize ((String) data);
                break;
            }
            break;
        case 1:
            switch(row)
            {
            case 0:
                m_memoryObject.setSharedPoolSizeUnit ((String) data);
                break;
            case 1:
                m_memoryObject.setBufferCacheSizeUnit ((String) data);
                break;
            case 2:
                m_memoryObject.setLargePoolSizeUnit ((String) data);
                break;
            case 3:
                m_memoryObject.setJavaPoolSizeUnit ((String) data);
                break;
            }
            break;
        }
        return;
    }
}
