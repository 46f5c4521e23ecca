# Stand-in for the console's tape backup tool library ob_o.pl (web root WEB-INF/perl/db/ob): runs the tool command $ob_command.
# The console puts this file before the command it sends to the agent ($ob_command, $ob_password,
# $sd_password, then OBrunOb()); the stand-in agent answers the tool's command from its folder
# (oracle.sysman.emSDK.emd.comm.ObTool).

sub OBrunOb
{
  my $input = $ob_password;
  $input .= "\n$sd_password" if (defined($sd_password) && $sd_password ne "");
  open(OB, "| $ob_command") or return 1;
  print OB "$input\n";
  close(OB);
  return $? >> 8;
}

1;
