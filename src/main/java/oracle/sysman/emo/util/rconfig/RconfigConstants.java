/*
 * Shared constants for the rconfig code: log category, element and attribute names, host-list
 * markers, a perl path template, host-list block size and the remote-output read buffer size.
 */
package oracle.sysman.emo.util.rconfig;

public interface RconfigConstants
{
    String EM_JOBS      = "em.jobs";
    String NAME         = "name";
    String VALUE        = "value";
    String TEXT         = "text";
    String TIP          = "tip";
    String PRIMARY_DB   = "primary";
    String HOST_SELECTED    = "selected";
    String HOST_DISABLED    = "disabled";
    String HOST_LENGTH  = ":length";
    String HOST_COLON   = ":";
    String HOSTLIST_DS_BEAN = "hostListDataSourceBean";
    String PERL_BIN     = "%perlbin%/perl";
    int HOSTLIST_BLOCK_SIZE = 10;
    int BUFFER_SIZE     = 1024;
}
