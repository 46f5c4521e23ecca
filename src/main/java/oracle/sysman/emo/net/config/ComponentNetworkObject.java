/*
 * Base class for admin objects that live inside a parent NetworkObject and follow its lifecycle.
 * setup registers the object with the parent and makes the parent its parent admin object before
 * the subclass fills its current and original attributes. initialize first initializes the parent,
 * then lets the subclass initializer read the parent's current attributes and snapshots them as
 * the originals. pseudoCommit, called from the parent's commit, clears the modified state.
 */
package oracle.sysman.emo.net.config;

import java.util.Hashtable;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.ComponentAdminObject;
import oracle.sysman.emSDK.admObj.ComponentAttributes;
import oracle.sysman.emo.adm.Validation;

public abstract class ComponentNetworkObject
  extends      ComponentAdminObject
  implements   Validation
{
  public abstract ComponentAttributes getCurrentAttributes();
  public abstract ComponentAttributes getOriginalAttributes();

  public abstract void setCurrentAttributes(ComponentAttributes attrs);
  public abstract void setOriginalAttributes(ComponentAttributes attrs);

  /**
   * Editing and creating are handled separately; once the object is initialized, later calls do
   * nothing.
   */
  public void initialize() throws AdminObjectException
  {
    if ( isEditing() && !isInitialized() )
    {
      NetworkObject no = (NetworkObject)getParentAdminObject();
      no.initialize();

      NetObjectInitializer initializer = getInitializer();
      // The initializer is fed the parent's attributes, not this object's, which is why the parent
      // is initialized first.
      initializer.initialize(no.getCurrentAttributes());

      ComponentAttributes ca = getCurrentAttributes();
      // The originals are a clone, so later edits to the current attributes leave this snapshot
      // unchanged.
      setOriginalAttributes((ComponentAttributes)ca.clone());
      setModified(false);
      setInitialized(true);
    }
    else if ( isCreating() && !isInitialized() )
    {
      initCreating();
      setInitialized(true);
    }
  }

  public abstract NetObjectInitializer getInitializer();

  protected void initCreating()
  {
  }

  /**
   * Marks the object as saved without writing anything itself; a newly created object becomes
   * initialized and stops counting as creating.
   */
  protected final void pseudoCommit()
  {
    setModified(false);

    if ( isCreating() )
    {
      setCreating(false);
      setInitialized(true);
    }
  }

  public void setup(NetworkObject networkObject)
  {
    networkObject.register(this);
    setParentAdminObject(networkObject);
    setCurrentAndOriginal();
  }

  public final void revert()
  {
  }

  protected abstract void setCurrentAndOriginal();

  public void validate(Hashtable errSink)
  {
  }

  public String getDefaultControllerURL()
  {
    return ((NetworkObject)getParentAdminObject()).getDefaultControllerURL();
  }

}
