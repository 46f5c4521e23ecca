package oracle.sysman.emo.adm.schema.partitions;

/**
 * Constants shared by the partitioning wizard beans and their controller.
 */
public interface WizardConstants
{
  /** Resource bundle with the wizard's prompts and messages. */
  public static final String S_MSGS = "oracle.sysman.db.rsc.schm.PartitionsMsg";
}
