# Stand-in for the console's RMAN script library rman_o.pl (web root WEB-INF/perl/db/rman): the agent stand-in runs the RMAN commands of $rman_script.
# The console prepends this library to the script it sends to the agent; the stand-in agent
# (oracle.sysman.emSDK.emd.comm.WebRootScripts) recognizes it by the line above, records each RMAN
# command of $rman_script in its commands.log and answers them from its data: the stand-in
# database's RMAN configuration, backup sets and recovery catalog, and the agent folder's files.
# br_rman's exit status: 0 when every command succeeded, 8 when RMAN stopped at an error.

sub br_save_agent_env { return 0; }

sub br_set_target_env
{
  $ENV{ORACLE_HOME} = $target_home;
  $ENV{ORACLE_SID} = $target_sid;
  return 0;
}

sub br_rman
{
  my ($use_rcvcat, $connect_string) = @_;
  my $connect = "";
  $connect .= "connect target '$db_username/$db_password\@$connect_string as $db_role';\n"
    if ($do_target_connect ne 'NO');
  $connect .= "connect catalog '$rcvcat_username/$rcvcat_password\@$rcvcat_connect_string';\n"
    if ($use_rcvcat eq 'YES' || $rcvcat_username ne '');
  open(RMAN, "| $ENV{ORACLE_HOME}/bin/rman nocatalog") || return 8;
  print RMAN $connect . $rman_script . "\nexit;\n";
  close(RMAN);
  return ($? == 0) ? 0 : 8;
}

1;
