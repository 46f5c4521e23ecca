package oracle.sysman.emo.adm.instance.recovery;

/**
 * One archive log destination as read from v$archive_dest: the location or service, its
 * status, binding (MANDATORY/OPTIONAL), target (PRIMARY/STANDBY/LOCAL), reopen seconds and
 * quota. All values are kept as the strings shown and written back.
 */
public class LogArchiveDestStruct implements Cloneable
{
  public String destination = "";
  public String status = "";
  public String binding = "";
  public String target = "";
  public String reopen_secs = "";
  public String quota = "";

  public LogArchiveDestStruct()
  {
  }

  /**
   * super.clone copies the field references; as every field is an immutable String, the copy and
   * this object share nothing that can change.
   */
  public Object clone()
  {
    try
    {
      return super.clone();
    }
    catch (CloneNotSupportedException e)
    {
      // Cannot happen: this class is Cloneable.
      throw new InternalError(e.getMessage());
    }
  }
}
