# Stand-in for the console's clone step library db_clone_10_2.pl (web root WEB-INF/perl): the subroutines the clone job's steps call.
# The console reads this file at the clone wizard's submit and puts it before each step's calls in
# the job's parameters (sourcePrepareInput, destDirCreationInput ...); the stand-in job system
# stores the job and runs no step. The file and directory subroutines are plain perl; a step that
# needs the database tools (backup, restore, recovery, instance set-up) stops with a message that
# the stand-in host does not run it.

sub set_env { my ($home, $sid, $tnsAdmin) = @_; $ENV{ORACLE_HOME} = $home; $ENV{ORACLE_SID} = $sid; $ENV{TNS_ADMIN} = $tnsAdmin; return 0; }

sub mkDir { my ($dir) = @_; return "OK" if (-d $dir); my $p = ""; foreach my $part (split(/\//, $dir)) { $p .= "$part/"; mkdir($p, 0750) unless (-d $p); } return (-d $dir) ? "OK" : "NOK"; }

sub mkDirs { foreach my $dir (@_) { mkDir($dir); } return 0; }

sub getDirsFromFiles { my ($files) = @_; my %dirs; foreach my $f (split(/:::/, $files)) { (my $d = $f) =~ s/\/[^\/]*$//; $dirs{$d} = 1 if ($d ne ""); } return sort keys %dirs; }

sub createNewDirs { my @lists = @_[0 .. 4]; foreach my $list (@lists) { mkDirs(getDirsFromFiles($list)); } return 0; }

sub removeDir { my ($dir) = @_; return system("rm", "-rf", $dir) == 0 ? "OK" : "NOK"; }

sub chmod { my ($mode, $file) = @_; return CORE::chmod(oct($mode), $file) ? "OK" : "NOK"; }

sub copyFilesToOneDir { my ($files, $dir) = @_; foreach my $f (split(/:::/, $files)) { system("cp", $f, $dir) == 0 or return "NOK"; } return "OK"; }

sub copyFilesFromOneDir { my ($dir, $files) = @_; foreach my $f (split(/:::/, $files)) { (my $n = $f) =~ s/^.*\///; system("cp", "$dir/$n", $f) == 0 or return "NOK"; } return "OK"; }

sub copyPasswordFile { my ($from, $to) = @_; return system("cp", $from, $to) == 0 ? "OK" : "NOK"; }

sub notOnStandInHost { my ($step) = @_; die "$step: the stand-in host does not run the database tools\n"; }

sub createSourceInitParamFileAndStandbyCtlFile { notOnStandInHost("createSourceInitParamFileAndStandbyCtlFile"); }
sub closeDBForColdClone { notOnStandInHost("closeDBForColdClone"); }
sub modifyInitFile { notOnStandInHost("modifyInitFile"); }
sub addEntryToOratab { notOnStandInHost("addEntryToOratab"); }
sub runOradim { notOnStandInHost("runOradim"); }
sub clonePrepare { notOnStandInHost("clonePrepare"); }
sub restoreBackupControlFile { notOnStandInHost("restoreBackupControlFile"); }
sub mountInstanceCleanupControlFileDatafileCopy { notOnStandInHost("mountInstanceCleanupControlFileDatafileCopy"); }
sub recoverDatabaseOmf { notOnStandInHost("recoverDatabaseOmf"); }
sub addTempFilesToDBOmf { notOnStandInHost("addTempFilesToDBOmf"); }
sub createDirectoryObj { notOnStandInHost("createDirectoryObj"); }
sub checkDatabaseFiles { notOnStandInHost("checkDatabaseFiles"); }
sub configDBConsole { notOnStandInHost("configDBConsole"); }
sub restoreOneDatafileOmf { notOnStandInHost("restoreOneDatafileOmf"); }
sub restoreOneDatafileOmfSameHost { notOnStandInHost("restoreOneDatafileOmfSameHost"); }
sub backupOneDatafileWithCompressOpt { notOnStandInHost("backupOneDatafileWithCompressOpt"); }

1;
