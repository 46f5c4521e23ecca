package oracle.sysman.emo.util.reorg;

import oracle.sysman.emSDK.admObj.Attributes;

/**
 * This is a basic Turbo Reorg object that is used to specify Turbo Reorg object
 * attributes
 * 
 */
public class ReorgAttributes extends Attributes 
{
  /**
   * The type of reorg operation.
   */
  public String reorgType = "S";

  /**
   * Override clone
   * 
   * @return Cloned object of this class
   */
  public Object clone()
  {
    ReorgAttributes obj = null;

    // The cast holds because Object.clone keeps the runtime class, so the copy is a
    // ReorgAttributes sharing reorgType.
    obj = (ReorgAttributes)super.clone();

    return obj;
  }
}
