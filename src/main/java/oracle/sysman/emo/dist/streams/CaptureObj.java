/*
 * Plain holder for a capture process name and the name and owner of its queue, with a flag for
 * whether the object is new; setters store values without checks and every string starts null.
 */
package oracle.sysman.emo.dist.streams;

public class CaptureObj
{
  private String captureName = null;
  private String queueName = null;
  private String queueOwner = null;
  /**
   * Starts true, so a fresh object counts as new until setNew(false) is called.
   */
  private boolean isNew = true;

  public CaptureObj()
  {
  }

  public boolean isNew()
  {
    return isNew;
  }

  public void setNew(boolean isNew)
  {
    this.isNew = isNew;
  }

  public String getCaptureName()
  {
    return captureName;
  }

  public void setCaptureName(String captureName)
  {
    this.captureName = captureName;
  }

  public String getQueueName()
  {
    return queueName;
  }

  public void setQueueName(String queueName)
  {
    this.queueName = queueName;
  }

  public String getQueueOwner()
  {
    return queueOwner;
  }

  public void setQueueOwner(String queueOwner)
  {
    this.queueOwner = queueOwner;
  }
}
