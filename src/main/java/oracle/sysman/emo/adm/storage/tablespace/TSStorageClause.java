package oracle.sysman.emo.adm.storage.tablespace;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.ComponentAttributes;
import oracle.sysman.emo.adm.DBObject;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.emo.adm.StorageClauseAttributesNLS;
import oracle.sysman.emo.adm.StorageClauseNLS;

/** 
 * This class represents an abstraction for the TSStorageClause GUI and NLS components.
 * This object has no corresponding DB object.  Instead the attributes of this entity are contained
 * in the Tablespace DB object.  The current/original attribute instances are retrieved from the parent
 * Tablespace.
 * 
 */
public class TSStorageClause extends StorageClauseNLS
{
  /*================================================================
    METHOD:  setCurrentAndOriginal
  =================================================================*/
  protected void setCurrentAndOriginal()
  {
    // The storage-clause attributes live inside the parent Tablespace's attributes, so both
    // current and original sets get an empty instance here; the getters below would otherwise
    // return null.
    Tablespace parentObject = (Tablespace) getParentAdminObject();

    // current values
    TablespaceAttributes currAttr = (TablespaceAttributes)parentObject.getCurrentAttributes();
    // Only fills a missing instance; an existing one is kept, so values already set are not lost.
    if ( currAttr.m_tsStorageAttr.m_storageClauseAttr == null )
      currAttr.m_tsStorageAttr.m_storageClauseAttr = new StorageClauseAttributesNLS();

    // original values
    TablespaceAttributes origAttr = (TablespaceAttributes)parentObject.getOriginalAttributes();
    if ( origAttr.m_tsStorageAttr.m_storageClauseAttr == null )
      origAttr.m_tsStorageAttr.m_storageClauseAttr = new StorageClauseAttributesNLS();
  }



  /*================================================================
    METHOD:  getCurrentAttributes
  =================================================================*/
  public ComponentAttributes getCurrentAttributes()
  {
    Tablespace parentObject = (Tablespace) getParentAdminObject();
    // Returns the instance held by the parent, not a copy, so changes through it change the
    // Tablespace's current attributes.
    return ((TablespaceAttributes) parentObject.getCurrentAttributes()).m_tsStorageAttr.m_storageClauseAttr;
  }


 

  /*================================================================
    METHOD:  getOriginalAttributes
  =================================================================*/
  public ComponentAttributes getOriginalAttributes()
  {
    Tablespace parentObject = (Tablespace) getParentAdminObject();
    // Same as above for the original set; callers that change it change the baseline used to
    // detect edits.
    return ((TablespaceAttributes) parentObject.getOriginalAttributes()).m_tsStorageAttr.m_storageClauseAttr;
  }


 

  /*================================================================
    METHOD:  setCurrentAttributes
  =================================================================*/
  public void setCurrentAttributes(ComponentAttributes currAttr)
  {
    // Replaces the parent's storage-clause instance; the argument must be a
    // StorageClauseAttributesNLS or the cast throws.
    Tablespace parentObject = (Tablespace) getParentAdminObject();
    ((TablespaceAttributes) parentObject.getCurrentAttributes()).m_tsStorageAttr.m_storageClauseAttr = (StorageClauseAttributesNLS)currAttr;
  }




  /*================================================================
    METHOD:  setOriginalAttributes
  =================================================================*/
  public void setOriginalAttributes(ComponentAttributes origAttr)
  {
    Tablespace parentObject = (Tablespace) getParentAdminObject();

    ((TablespaceAttributes) parentObject.getOriginalAttributes()).m_tsStorageAttr.m_storageClauseAttr = (StorageClauseAttributesNLS)origAttr;
  }




  /***************************************************************************/
  /*                             CREATE/EDIT                                 */
  /***************************************************************************/

   /*==================================================================================
	METHOD:		initialize
    AD-HOC:		used to access DB and retrieve an object's attributes
	==================================================================================*/

  public void initialize() throws AdminObjectException
  {
     // lazy init
     if ( !(isEditing() && !isInitialized() ) )
       return;

     // another lazy init - base Tablespace
     //  this one is also required in order to access base Tablespace parent obj's storage
     ((DBObject)getParentAdminObject()).initialize();

     // The parent is initialized first so the current values are loaded; the original set is then
     // a clone of them, so later edits compare against a separate baseline.
     setOriginalAttributes((ComponentAttributes)getCurrentAttributes().clone());
     // Right after loading, current and original match, so nothing counts as modified yet.
     setModified(false);
     setInitialized(true);

  }//end of initialize()

  /**
   * No initializer: this object has no DB object of its own and loads through the parent
   * Tablespace.
   */
  public EMObjectInitializer getInitializer()
  {
    return null;
  }

} // class TSStorageClause
