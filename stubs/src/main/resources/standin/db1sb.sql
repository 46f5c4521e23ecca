-- Seed of the stand-in physical standby db1sb of DB1 (run over target.sql): instance db1sb on dbhost2, mounted, applying redo.
UPDATE V$DATABASE SET DB_UNIQUE_NAME = 'db1sb', DATABASE_ROLE = 'PHYSICAL STANDBY', OPEN_MODE = 'MOUNTED', CONTROLFILE_TYPE = 'STANDBY',
  LOG_MODE = 'ARCHIVELOG', SWITCHOVER_STATUS = 'TO PRIMARY', DATAGUARD_BROKER = 'ENABLED';
UPDATE V$INSTANCE SET INSTANCE_NAME = 'db1sb', HOST_NAME = 'dbhost2.example.com', STATUS = 'MOUNTED', DATABASE_STATUS = 'ACTIVE';
DELETE FROM GV$INSTANCE;
INSERT INTO GV$INSTANCE SELECT 1, V$INSTANCE.* FROM V$INSTANCE;
-- J201: the logs the standby received from DB1 (RFS): 41 applied, 42 received and not yet applied, and 43 (DB1's current
-- log) arriving in standby redo log group 4; groups 5 and 6 unassigned.
UPDATE V$ARCHIVED_LOG SET NAME = REPLACE(NAME, '/u01/arch/db1_', '/u01/arch/db1sb_'), REGISTRAR = 'RFS', CREATOR = 'ARCH',
  APPLIED = CASE WHEN SEQUENCE# = 41 THEN 'YES' ELSE 'NO' END;
INSERT INTO V$STANDBY_LOG VALUES (4, '1234567', 1, 43, 52428800, 2867200, 'NO', 'ACTIVE', 612001, SYSDATE - 0.2, 612840, SYSDATE - 0.01),
  (5, 'UNASSIGNED', 1, 0, 52428800, 512, 'YES', 'UNASSIGNED', NULL, NULL, NULL, NULL),
  (6, 'UNASSIGNED', 1, 0, 52428800, 512, 'YES', 'UNASSIGNED', NULL, NULL, NULL, NULL);
INSERT INTO V$LOGFILE VALUES (4, NULL, 'STANDBY', '/u01/oradata/db1sb/srl04.log', 'NO'), (5, NULL, 'STANDBY', '/u01/oradata/db1sb/srl05.log', 'NO'),
  (6, NULL, 'STANDBY', '/u01/oradata/db1sb/srl06.log', 'NO');
-- J201: the standby's broker messages: the logs received from DB1 and applied.
DELETE FROM V$DATAGUARD_STATUS;
INSERT INTO V$DATAGUARD_STATUS VALUES ('Log Transport Services', 'Informational', 0, 1, 0, 'NO', SYSDATE - 200, 'RFS[1]: Assigned to RFS process'),
  ('Log Apply Services', 'Informational', 0, 2, 0, 'NO', SYSDATE - 200, 'Managed Standby Recovery started'),
  ('Log Apply Services', 'Informational', 0, 3, 0, 'NO', SYSDATE - 1, 'Media Recovery Log /u01/arch/db1sb_1_41.arc');
-- J201: the managed recovery started 200 days ago (and an earlier run): its active and average apply rate.
DELETE FROM V$RECOVERY_PROGRESS;
INSERT INTO V$RECOVERY_PROGRESS VALUES (SYSDATE - 260, 'Media Recovery', 'Active Apply Rate', 'KB/sec', 1024, 0, NULL),
  (SYSDATE - 260, 'Media Recovery', 'Elapsed Time', 'Seconds', 86400, 0, NULL),
  (SYSDATE - 200, 'Managed Standby Recovery', 'Log Files', 'Files', 41, 0, NULL),
  (SYSDATE - 200, 'Managed Standby Recovery', 'Active Apply Rate', 'KB/sec', 2310, 0, NULL),
  (SYSDATE - 200, 'Managed Standby Recovery', 'Average Apply Rate', 'KB/sec', 1190, 0, NULL),
  (SYSDATE - 200, 'Managed Standby Recovery', 'Redo Applied', 'Megabytes', 2050, 0, NULL),
  (SYSDATE - 200, 'Managed Standby Recovery', 'Standby Apply Lag', 'Seconds', 7, 0, NULL);
-- J202: db1sb is a member of DB1's broker configuration, which the broker stand-in keeps in DB1's tables for all its
-- members (BrokerControl): db1sb has no configuration of its own.
DELETE FROM STANDIN_BROKER_PROPS;
DELETE FROM STANDIN_BROKER_MEMBERS;
DELETE FROM STANDIN_BROKER_CONFIG;
