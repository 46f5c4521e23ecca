/*
 * Plain holder of a tablespace's storage settings as public fields, read and written directly by
 * TSStorage. Sizes start at UNINITIALIZED (-1) until set, and unit fields use codes 1, 2 and 3 for
 * bytes, KB and MB.
 */
package oracle.sysman.emo.adm.storage.tablespace;

import oracle.sysman.emSDK.admObj.ComponentAttributes;
import oracle.sysman.emo.adm.StorageClauseAttributesNLS;

/**
 * The <code>TSStorageAttributes</code> class represents metadata of specific GUI component.
 *
 * @see TSStorage
 * @see TSStorageUI
 */


public class TSStorageAttributes extends ComponentAttributes {

    // public fields
    public boolean   m_bUseDefaults = true;
    public int       m_blockSize = UNINITIALIZED;
    public short     m_blockSizeUnit = 1;
    public int       m_minExtentSize = UNINITIALIZED;
    public short     m_minExtentSizeUnit = 2;
    public boolean   m_bLogging = true;
    public boolean   m_bRecoverable;
    public TSExtentMgmtAttributes m_extentMgmtAttr = null;
    public StorageClauseAttributesNLS m_storageClauseAttr = null;


    public static final int UNINITIALIZED = -1;

    public Object  clone()
    {
        Object o = null;
        // The copy gets its own storage clause attributes when present; m_extentMgmtAttr is not
        // cloned here.
        TSStorageAttributes obj = (TSStorageAttributes)super.clone();
        if(m_storageClauseAttr != null)
        {
            obj.m_storageClauseAttr = (StorageClauseAttributesNLS)m_storageClauseAttr.clone();
        }
        return obj;
    }
}
