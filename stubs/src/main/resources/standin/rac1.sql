-- Seed of the stand-in cluster database RAC1 (run over target.sql): two instances rac11 and rac12 on dbhost1 and dbhost2, two redo threads.
UPDATE V$PARAMETER SET VALUE = 'TRUE', DISPLAY_VALUE = 'TRUE', ISDEFAULT = 'FALSE' WHERE NAME = 'cluster_database';
UPDATE V$SYSTEM_PARAMETER SET VALUE = 'TRUE', DISPLAY_VALUE = 'TRUE', ISDEFAULT = 'FALSE' WHERE NAME = 'cluster_database';
UPDATE V$PARAMETER SET VALUE = 'rac1', DISPLAY_VALUE = 'rac1' WHERE NAME IN ('db_name', 'instance_name', 'service_names');
UPDATE V$SYSTEM_PARAMETER SET VALUE = 'rac1', DISPLAY_VALUE = 'rac1' WHERE NAME IN ('db_name', 'instance_name', 'service_names');
UPDATE V$OPTION SET VALUE = 'TRUE' WHERE PARAMETER = 'Real Application Clusters';
UPDATE V$DATABASE SET NAME = 'RAC1', DB_UNIQUE_NAME = 'rac1';
UPDATE V$INSTANCE SET INSTANCE_NAME = 'rac11', PARALLEL = 'YES';
DELETE FROM GV$INSTANCE;
INSERT INTO GV$INSTANCE SELECT 1, V$INSTANCE.* FROM V$INSTANCE;
INSERT INTO GV$INSTANCE SELECT 2, 2, 'rac12', 'dbhost2.example.com', VERSION, STARTUP_TIME + 1.0/24, STATUS, PARALLEL, 2, ARCHIVER,
  LOG_SWITCH_WAIT, LOGINS, SHUTDOWN_PENDING, DATABASE_STATUS, INSTANCE_ROLE, ACTIVE_STATE, BLOCKED FROM V$INSTANCE;
DELETE FROM V$THREAD;
INSERT INTO V$THREAD SELECT THREAD#, 'OPEN', 'PUBLIC', 2, INSTANCE_NAME, STARTUP_TIME, THREAD#, 100 + 10 * THREAD# FROM GV$INSTANCE;
UPDATE V$SYSTEM_PARAMETER2 SET VALUE = 'TRUE', DISPLAY_VALUE = 'TRUE', ISDEFAULT = 'FALSE' WHERE NAME = 'cluster_database';
UPDATE V$SPPARAMETER SET VALUE = 'TRUE', DISPLAY_VALUE = 'TRUE' WHERE NAME = 'cluster_database';
UPDATE V$SYSTEM_PARAMETER2 SET VALUE = 'rac1', DISPLAY_VALUE = 'rac1' WHERE NAME IN ('db_name', 'instance_name', 'service_names');
UPDATE V$SPPARAMETER SET VALUE = 'rac1', DISPLAY_VALUE = 'rac1' WHERE NAME IN ('db_name', 'instance_name', 'service_names');
-- cluster services: services oltp (running on rac11 and rac12) and batch (running on rac12, failover BASIC).
DROP TABLE IF EXISTS DBA_SERVICES;
CREATE TABLE IF NOT EXISTS DBA_SERVICES (SERVICE_ID NUMBER, NAME VARCHAR2(64), NAME_HASH NUMBER, NETWORK_NAME VARCHAR2(512),
  CREATION_DATE DATE, FAILOVER_METHOD VARCHAR2(64), FAILOVER_TYPE VARCHAR2(64), FAILOVER_RETRIES NUMBER, FAILOVER_DELAY NUMBER,
  GOAL VARCHAR2(12), DTP VARCHAR2(1), ENABLED VARCHAR2(3), AQ_HA_NOTIFICATIONS VARCHAR2(3), CLB_GOAL VARCHAR2(5));
INSERT INTO DBA_SERVICES VALUES (1, 'SYS$BACKGROUND', 165959219, NULL, SYSDATE - 400, NULL, NULL, NULL, NULL, 'NONE', 'N', 'NO', 'NO', 'LONG');
INSERT INTO DBA_SERVICES VALUES (2, 'SYS$USERS', 3427055676, NULL, SYSDATE - 400, NULL, NULL, NULL, NULL, 'NONE', 'N', 'NO', 'NO', 'LONG');
INSERT INTO DBA_SERVICES VALUES (3, 'rac1', 1912392852, 'rac1', SYSDATE - 400, NULL, NULL, NULL, NULL, 'NONE', 'N', 'NO', 'NO', 'LONG');
INSERT INTO DBA_SERVICES VALUES (4, 'oltp', 2816436114, 'oltp', SYSDATE - 90, NULL, NULL, NULL, NULL, 'SERVICE_TIME', 'N', 'NO', 'YES', 'SHORT');
INSERT INTO DBA_SERVICES VALUES (5, 'batch', 3152736419, 'batch', SYSDATE - 60, 'BASIC', 'SELECT', 180, 5, 'THROUGHPUT', 'N', 'NO', 'NO', 'LONG');
CREATE TABLE IF NOT EXISTS GV$ACTIVE_SERVICES (INST_ID NUMBER, SERVICE_ID NUMBER, NAME VARCHAR2(64), NAME_HASH NUMBER,
  NETWORK_NAME VARCHAR2(512), CREATION_DATE DATE, GOAL VARCHAR2(12), DTP VARCHAR2(1), BLOCKED VARCHAR2(3),
  AQ_HA_NOTIFICATION VARCHAR2(3), CLB_GOAL VARCHAR2(5));
INSERT INTO GV$ACTIVE_SERVICES SELECT i.INST_ID, s.SERVICE_ID, s.NAME, s.NAME_HASH, s.NETWORK_NAME, s.CREATION_DATE, s.GOAL, s.DTP, 'NO',
  s.AQ_HA_NOTIFICATIONS, s.CLB_GOAL FROM DBA_SERVICES s, GV$INSTANCE i WHERE s.NAME IN ('SYS$BACKGROUND', 'SYS$USERS', 'rac1', 'oltp')
  OR s.NAME = 'batch' AND i.INSTANCE_NAME = 'rac12';
-- J193: the second instance's redo thread 2 (groups 4-6), so the instance count (count of distinct thread# in V$LOG) is 2.
INSERT INTO V$LOG VALUES (4, 2, 17, 52428800, 1, 'NO', 'INACTIVE', 598540, SYSDATE - 2);
INSERT INTO V$LOG VALUES (5, 2, 18, 52428800, 1, 'NO', 'INACTIVE', 606020, SYSDATE - 1);
INSERT INTO V$LOG VALUES (6, 2, 19, 52428800, 1, 'NO', 'CURRENT', 612310, SYSDATE - 0.3);
INSERT INTO V$LOGFILE VALUES (4, NULL, 'ONLINE', '/u01/oradata/rac1/redo04.log', 'NO');
INSERT INTO V$LOGFILE VALUES (5, NULL, 'ONLINE', '/u01/oradata/rac1/redo05.log', 'NO');
INSERT INTO V$LOGFILE VALUES (6, NULL, 'ONLINE', '/u01/oradata/rac1/redo06.log', 'NO');
INSERT INTO GV$LOG SELECT 1, V$LOG.* FROM V$LOG WHERE "THREAD#" = 2;
INSERT INTO GV$LOGFILE SELECT 1, V$LOGFILE.* FROM V$LOGFILE WHERE "GROUP#" > 3;
-- J190: the services' alert thresholds (Modify Service): elapsed and CPU time per user call of oltp and batch, cluster-wide,
-- in microseconds, as the console sets them (greater than, observation period 2, one occurrence).
CREATE TABLE IF NOT EXISTS DBA_THRESHOLDS (METRICS_NAME VARCHAR2(64), WARNING_OPERATOR VARCHAR2(12), WARNING_VALUE VARCHAR2(256),
  CRITICAL_OPERATOR VARCHAR2(12), CRITICAL_VALUE VARCHAR2(256), OBSERVATION_PERIOD NUMBER, CONSECUTIVE_OCCURRENCES NUMBER,
  INSTANCE_NAME VARCHAR2(16), OBJECT_TYPE VARCHAR2(64), OBJECT_NAME VARCHAR2(513), STATUS VARCHAR2(7));
INSERT INTO DBA_THRESHOLDS VALUES ('Elapsed Time Per User Call', 'GT', '40000', 'GT', '90000', 2, 1, 'database_wide', 'SERVICE', 'oltp', 'VALID');
INSERT INTO DBA_THRESHOLDS VALUES ('CPU Time Per User Call', 'GT', '25000', 'GT', '60000', 2, 1, 'database_wide', 'SERVICE', 'oltp', 'VALID');
INSERT INTO DBA_THRESHOLDS VALUES ('Elapsed Time Per User Call', 'GT', '750000', 'GT', '1500000', 2, 1, 'database_wide', 'SERVICE', 'batch', 'VALID');
INSERT INTO DBA_THRESHOLDS VALUES ('CPU Time Per User Call', 'GT', '480000', 'GT', NULL, 2, 1, 'database_wide', 'SERVICE', 'batch', 'VALID');
-- J191: global cache blocks each instance (INST_ID) received from the other (INSTANCE), by block class, counted since the
-- instance started: the hourly rates of STANDIN_GC_TRANSFER times the hours since the instance's STARTUP_TIME (GV$INSTANCE).
CREATE TABLE IF NOT EXISTS STANDIN_GC_TRANSFER (INST_ID NUMBER, INSTANCE NUMBER, CLASS VARCHAR2(18), CR_BLOCK NUMBER, CR_BUSY NUMBER,
  CR_CONGESTED NUMBER, CURRENT_BLOCK NUMBER, CURRENT_BUSY NUMBER, CURRENT_CONGESTED NUMBER);
INSERT INTO STANDIN_GC_TRANSFER VALUES (1, 1, 'data block', 0, 0, 0, 0, 0, 0), (1, 2, 'data block', 184236, 3127, 412, 96305, 2083, 174),
  (1, 2, 'undo header', 12758, 221, 33, 963, 24, 2), (1, 2, 'undo block', 22081, 376, 51, 0, 0, 0), (1, 2, 'segment header', 3417, 45, 3, 5126, 91, 12),
  (1, 2, 'file header block', 122, 0, 0, 84, 0, 0), (2, 1, 'data block', 229154, 4011, 583, 118742, 2637, 241), (2, 1, 'undo header', 15325, 279, 21, 1212, 36, 1),
  (2, 1, 'undo block', 27608, 453, 64, 0, 0, 0), (2, 1, 'segment header', 2871, 38, 7, 4302, 65, 4), (2, 2, 'data block', 0, 0, 0, 0, 0, 0);
CREATE VIEW IF NOT EXISTS GV$INSTANCE_CACHE_TRANSFER AS SELECT t.INST_ID, t.INSTANCE, t.CLASS, FLOOR(t.CR_BLOCK * h.HOURS) CR_BLOCK,
  FLOOR(t.CR_BUSY * h.HOURS) CR_BUSY, FLOOR(t.CR_CONGESTED * h.HOURS) CR_CONGESTED, FLOOR(t.CURRENT_BLOCK * h.HOURS) CURRENT_BLOCK,
  FLOOR(t.CURRENT_BUSY * h.HOURS) CURRENT_BUSY, FLOOR(t.CURRENT_CONGESTED * h.HOURS) CURRENT_CONGESTED
  FROM STANDIN_GC_TRANSFER t JOIN (SELECT INST_ID, DATEDIFF('MILLISECOND', STARTUP_TIME, LOCALTIMESTAMP) / 3600000.0 HOURS FROM GV$INSTANCE) h
  ON h.INST_ID = t.INST_ID;
-- J191: segment statistics of a few of SCOTT's segments (and SYS.OBJ$) on each instance, counted since the instance started:
-- the hourly rates of STANDIN_SEG_STATS times the hours since the instance's STARTUP_TIME; type and tablespace from DBA_SEGMENTS.
CREATE TABLE IF NOT EXISTS STANDIN_SEG_STATS (INST_ID NUMBER, OWNER VARCHAR2(30), OBJECT_NAME VARCHAR2(30), STATISTIC_NAME VARCHAR2(64),
  PER_HOUR NUMBER);
INSERT INTO STANDIN_SEG_STATS VALUES (1, 'SCOTT', 'EMP', 'logical reads', 1843200), (1, 'SCOTT', 'EMP', 'physical reads', 52416),
  (1, 'SCOTT', 'EMP', 'gc cr blocks received', 21330), (1, 'SCOTT', 'EMP', 'gc current blocks received', 9870), (1, 'SCOTT', 'EMP', 'gc buffer busy', 412),
  (1, 'SCOTT', 'EMP', 'row lock waits', 1836), (2, 'SCOTT', 'EMP', 'logical reads', 2265600), (2, 'SCOTT', 'EMP', 'physical reads', 38772),
  (2, 'SCOTT', 'EMP', 'gc cr blocks received', 26418), (2, 'SCOTT', 'EMP', 'gc current blocks received', 12204), (2, 'SCOTT', 'EMP', 'gc buffer busy', 583),
  (2, 'SCOTT', 'EMP', 'row lock waits', 2412), (1, 'SCOTT', 'DEPT', 'logical reads', 604800), (1, 'SCOTT', 'DEPT', 'physical reads', 3024),
  (1, 'SCOTT', 'DEPT', 'gc cr blocks received', 5112), (1, 'SCOTT', 'DEPT', 'gc current blocks received', 1206), (2, 'SCOTT', 'DEPT', 'logical reads', 489600),
  (2, 'SCOTT', 'DEPT', 'physical reads', 7488), (2, 'SCOTT', 'DEPT', 'gc cr blocks received', 4230), (2, 'SCOTT', 'DEPT', 'gc current blocks received', 1836),
  (2, 'SCOTT', 'DEPT', 'gc buffer busy', 96), (1, 'SCOTT', 'PK_EMP', 'logical reads', 936000), (1, 'SCOTT', 'PK_EMP', 'physical reads', 14760),
  (1, 'SCOTT', 'PK_EMP', 'gc cr blocks received', 8244), (1, 'SCOTT', 'PK_EMP', 'gc current blocks received', 6102), (1, 'SCOTT', 'PK_EMP', 'gc buffer busy', 188),
  (2, 'SCOTT', 'PK_EMP', 'logical reads', 1141200), (2, 'SCOTT', 'PK_EMP', 'physical reads', 11340), (2, 'SCOTT', 'PK_EMP', 'gc cr blocks received', 9972),
  (2, 'SCOTT', 'PK_EMP', 'gc current blocks received', 7416), (2, 'SCOTT', 'PK_EMP', 'gc buffer busy', 241), (1, 'SCOTT', 'PK_DEPT', 'logical reads', 331200),
  (1, 'SCOTT', 'PK_DEPT', 'physical reads', 1296), (2, 'SCOTT', 'PK_DEPT', 'logical reads', 273600), (2, 'SCOTT', 'PK_DEPT', 'physical reads', 2160),
  (2, 'SCOTT', 'PK_DEPT', 'gc cr blocks received', 1548), (1, 'SYS', 'OBJ$', 'logical reads', 1296000), (1, 'SYS', 'OBJ$', 'physical reads', 4320),
  (2, 'SYS', 'OBJ$', 'logical reads', 1080000), (2, 'SYS', 'OBJ$', 'physical reads', 5760), (2, 'SYS', 'OBJ$', 'gc cr blocks received', 3600);
CREATE VIEW IF NOT EXISTS GV$SEGMENT_STATISTICS AS SELECT t.INST_ID, t.OWNER, t.OBJECT_NAME, s.PARTITION_NAME SUBOBJECT_NAME,
  s.TABLESPACE_NAME, s.SEGMENT_TYPE OBJECT_TYPE, t.STATISTIC_NAME, FLOOR(t.PER_HOUR * h.HOURS) VALUE
  FROM STANDIN_SEG_STATS t JOIN DBA_SEGMENTS s ON s.OWNER = t.OWNER AND s.SEGMENT_NAME = t.OBJECT_NAME
  JOIN (SELECT INST_ID, DATEDIFF('MILLISECOND', STARTUP_TIME, LOCALTIMESTAMP) / 3600000.0 HOURS FROM GV$INSTANCE) h ON h.INST_ID = t.INST_ID;
