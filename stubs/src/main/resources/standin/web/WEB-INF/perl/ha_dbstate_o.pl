# Stand-in for the console's database state script library ha_dbstate_o.pl (web root WEB-INF/perl): the state subroutines the RMAN and recovery scripts call.
# The console prepends it after rman_o.pl; the stand-in agent answers the RMAN commands of a
# script that carries both (see db/rman/rman_o.pl) and reads the database state from the stand-in
# database (V$INSTANCE).

sub get_db_status
{
  my $state = `echo "select status from v\\\$instance;" | $ENV{ORACLE_HOME}/bin/sqlplus -s "/ as sysdba"`;
  return ($state =~ /OPEN/) ? "OPEN" : ($state =~ /MOUNTED/) ? "MOUNTED" : ($state =~ /STARTED/) ? "STARTED" : "CLOSED";
}

1;
