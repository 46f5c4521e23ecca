/*
 * Holds display labels for the Streams setup steps: creating an administrator at the source and
 * destination databases and configuring global, schema, table or subset rules. It contains
 * constants only.
 */
package oracle.sysman.emo.dist.streams;

public class StreamSetupAction
{
  public static final String CREATE_ADMIN_SRC                        = "Create Administrator at the Source Database";
  public static final String CREATE_ADMIN_DEST                       = "Create Administrator at the destination Database";
  public static final String CONFIG_GLOBAL_RULE                          = "Configure Global Rule";
  public static final String CONFIG_SCHEMA_RULE                      = "Configure Schema Rule";
  public static final String CONFIG_TABLE_RULE                      = "Configure Table Rule";
  public static final String CONFIG_SUBSET_RULE                = "Configure Subset Rule";
}
