/*
 * Declares an empty abstract base for storage attribute sets, adding nothing to Attributes.
 */
package oracle.sysman.emo.adm.storage;

import oracle.sysman.emSDK.admObj.Attributes;

public abstract class StorageAttributes extends Attributes
{
}
