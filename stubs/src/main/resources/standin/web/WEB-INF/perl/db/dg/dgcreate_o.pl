# Stand-in for the console's standby creation library dgcreate_o.pl (web root WEB-INF/perl/db/dg): the subroutine the clone job's standby step calls.
# The console reads this file at the clone wizard's submit and puts it, with the clone, RMAN and
# database state libraries, before the createStandbyInput step's call; the stand-in job system
# stores the job and runs no step. Creating a standby needs the database tools, which the stand-in
# host does not run: the subroutine stops with that message.

sub DGcreateStandby_o
{
  my ($sid, $oracleHome) = @_;
  die "DGcreateStandby_o ($sid, $oracleHome): the stand-in host does not run the database tools\n";
}

1;
