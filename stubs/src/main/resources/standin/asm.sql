-- Seed of the stand-in storage-manager instance +ASM on dbhost1 (run over target.sql; the console reaches it by its target name
-- +ASM_dbhost1): the disk views of target.sql, seen from instance +ASM.
UPDATE V$INSTANCE SET INSTANCE_NAME = '+ASM';
-- An instance of the storage manager mounts disk groups, not a database: it runs STARTED.
UPDATE V$INSTANCE SET STATUS = 'STARTED';
DELETE FROM GV$INSTANCE;
INSERT INTO GV$INSTANCE SELECT 1, V$INSTANCE.* FROM V$INSTANCE;
