# Stand-in for the console's clone and convert check library clone_util_10_2.pl (web root WEB-INF/perl): the host checks the agent stand-in answers from its folder and database.
# The console appends its own calls to this library and sends the script to the agent; the stand-in
# agent (oracle.sysman.emSDK.emd.comm.WebRootScripts) recognizes it by the line above and answers
# each call: testLocalConnection (OK when the Oracle home is in the agent folder and the database
# takes the user and password as SYSDBA, else NOK), findNearestExistingParentDir,
# dirWritePermission, getFreeSpace (KB), getUniqueDirName, isOwnerOfOracleExecutable and
# getFilesSize (bytes), each from the agent folder.

sub testLocalConnection
{
  my ($oracleHome, $oracleSid, $user, $password) = @_;
  $ENV{ORACLE_HOME} = $oracleHome;
  $ENV{ORACLE_SID} = $oracleSid;
  my $out = `echo "exit" | $oracleHome/bin/sqlplus -s "$user/$password as sysdba"`;
  return ($out =~ /ORA-/) ? "NOK" : "OK";
}

sub findNearestExistingParentDir
{
  my ($dir) = @_;
  while ($dir ne "" && !(-d $dir)) { $dir =~ s/\/[^\/]*$//; }
  return $dir;
}

sub dirWritePermission { my ($dir) = @_; return (-w $dir) ? "OK" : "NOK"; }

sub getFreeSpace { my ($dir) = @_; my @df = split(/\s+/, (`df -k $dir`)[1]); return $df[3]; }

sub getUniqueDirName { my ($dir) = @_; my $n = $dir; my $i = 1; while (-e $n) { $n = $dir . $i++; } return $n; }

sub isOwnerOfOracleExecutable { my ($user, $oracleHome) = @_; return ((getpwuid((stat("$oracleHome/bin/oracle"))[4]))[0] eq $user) ? "OK" : "NOK"; }

sub getFilesSize { my ($files) = @_; my $size = 0; foreach my $f (split(/:::/, $files)) { $size += -s $f; } return $size; }

1;
