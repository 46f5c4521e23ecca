/*
 * Holds the PL/SQL blocks and SQL queries for managing database services, as string constants
 * whose '?' markers are positional bind parameters. The blocks create, modify and delete services,
 * map a service to a scheduler job class or a resource manager consumer group, and set per-service
 * elapsed-time and CPU-time alert thresholds. The queries read job classes, consumer groups, a
 * service's flags and its stored thresholds. The class has no state, so callers choose a constant
 * and must bind values in the order the markers appear in its text.
 */
package oracle.sysman.emo.rac.services;

/**
 * Every member is a public static final string, so callers read the constants directly and no
 * instance is needed.
 */
public class ServicesSQLList
{
   /*
    * Assigns a service to a scheduler job class
    */
   public static final String setJobClassMapping =
         "BEGIN\n" +
         "   DBMS_SCHEDULER.SET_ATTRIBUTE(\n" +
         "   name => ?,\n" +
         "   attribute => 'service',\n" +
         "   value => ?);\n" +
         "END;";
   
   /*
    * Maps a service to a resource manager consumer group
    */
   public static final String setConsumerGroupMapping =
         "BEGIN\n" +
         "   DBMS_RESOURCE_MANAGER.CREATE_PENDING_AREA();\n" +
         "   DBMS_RESOURCE_MANAGER.SET_CONSUMER_GROUP_MAPPING(\n" +
         "     attribute => DBMS_RESOURCE_MANAGER.SERVICE_NAME,\n" +
         "     value => ?,\n" +
         "     consumer_group => ?);\n" +
         "   DBMS_RESOURCE_MANAGER.SUBMIT_PENDING_AREA();\n" +
         "END;";
   
   /**
    * Throws away the resource manager pending area. setConsumerGroupMapping creates one and
    * submits it in the same block, so a failure between those two calls can leave the area open,
    * and this block clears it.
    */
   public static final String clearPendingArea =
         "BEGIN\n" +
         "   DBMS_RESOURCE_MANAGER.CLEAR_PENDING_AREA();\n" +
         "END;";
   
   /**
    * The four modifyService variants differ only in the literal dtp and aq_ha_notifications
    * values, and the suffix letters give them in that order: TT sets both TRUE. Each takes three
    * binds: service name, goal, clb_goal. All four failover settings are always passed as NULL.
    */
   public static final String modifyService_TT =
         "BEGIN\n"+
         "   DBMS_SERVICE.MODIFY_SERVICE(\n" +
         "     service_name => ?,\n" +
         "     goal => ?,\n" +
         "     dtp => TRUE,\n" +
         "     aq_ha_notifications => TRUE,\n" +
         "     failover_method => NULL,\n" +
         "     failover_type => NULL,\n" +
         "     failover_retries => NULL,\n" +
         "     failover_delay => NULL,\n" +
         "     clb_goal => ?);\n" +
         "END;";
   
   /**
    * dtp TRUE and aq_ha_notifications FALSE, with the same three binds as modifyService_TT.
    */
   public static final String modifyService_TF =
         "BEGIN\n" +
         "   DBMS_SERVICE.MODIFY_SERVICE(\n" +
         "     service_name => ?,\n" +
         "     goal => ?,\n" +
         "     dtp => TRUE,\n" +
         "     aq_ha_notifications => FALSE,\n" +
         "     failover_method => NULL,\n" +
         "     failover_type => NULL,\n" +
         "     failover_retries => NULL,\n" +
         "     failover_delay => NULL,\n" +
         "     clb_goal => ?);\n" +
         "END;";
   
   /**
    * dtp FALSE and aq_ha_notifications TRUE, with the same three binds as modifyService_TT.
    */
   public static final String modifyService_FT =
         "BEGIN\n" +
         "   DBMS_SERVICE.MODIFY_SERVICE(\n" +
         "     service_name => ?,\n" +
         "     goal => ?,\n" +
         "     dtp => FALSE,\n" +
         "     aq_ha_notifications => TRUE,\n" +
         "     failover_method => NULL,\n" +
         "     failover_type => NULL,\n" +
         "     failover_retries => NULL,\n" +
         "     failover_delay => NULL,\n" +
         "     clb_goal => ?);\n" +
         "END;";
   
   /**
    * Both flags FALSE, with the same three binds as modifyService_TT.
    */
   public static final String modifyService_FF =
         "BEGIN\n" +
         "   DBMS_SERVICE.MODIFY_SERVICE(\n" +
         "     service_name => ?,\n" +
         "     goal => ?,\n" +
         "     dtp => FALSE,\n" +
         "     aq_ha_notifications => FALSE,\n" +
         "     failover_method => NULL,\n" +
         "     failover_type => NULL,\n" +
         "     failover_retries => NULL,\n" +
         "     failover_delay => NULL,\n" +
         "     clb_goal => ?);\n" +
         "END;";
   
   /**
    * The createService variants use the same suffix scheme as modifyService but take four binds:
    * service name, network name, goal, clb_goal. For example, createService_FT binds those four
    * values and fixes dtp FALSE and notifications TRUE.
    */
   public static final String createService_TT =
         "BEGIN\n" +
         "   DBMS_SERVICE.CREATE_SERVICE(\n" +
         "     service_name => ?,\n" +
         "     network_name => ?,\n" +
         "     goal => ?,\n" +
         "     dtp => TRUE,\n" +
         "     aq_ha_notifications => TRUE,\n" +
         "     failover_method => NULL,\n" +
         "     failover_type => NULL,\n" +
         "     failover_retries => NULL,\n" +
         "     failover_delay => NULL,\n" +
         "     clb_goal => ?);\n" +
         "END;";
   
   /**
    * dtp TRUE and aq_ha_notifications FALSE, with the same four binds as createService_TT.
    */
   public static final String createService_TF =
         "BEGIN\n" +
         "   DBMS_SERVICE.CREATE_SERVICE(\n" +
         "     service_name => ?,\n" +
         "     network_name => ?,\n" +
         "     goal => ?,\n" +
         "     dtp => TRUE,\n" +
         "     aq_ha_notifications => FALSE,\n" +
         "     failover_method => NULL,\n" +
         "     failover_type => NULL,\n" +
         "     failover_retries => NULL,\n" +
         "     failover_delay => NULL,\n" +
         "     clb_goal => ?);\n" +
         "END;";
   
   /**
    * dtp FALSE and aq_ha_notifications TRUE, with the same four binds as createService_TT.
    */
   public static final String createService_FT =
         "BEGIN\n" +
         "   DBMS_SERVICE.CREATE_SERVICE(\n" +
         "     service_name => ?,\n" +
         "     network_name => ?,\n" +
         "     goal => ?,\n" +
         "     dtp => FALSE,\n" +
         "     aq_ha_notifications => TRUE,\n" +
         "     failover_method => NULL,\n" +
         "     failover_type => NULL,\n" +
         "     failover_retries => NULL,\n" +
         "     failover_delay => NULL,\n" +
         "     clb_goal => ?);\n" +
         "END;";
   
   /**
    * Both flags FALSE, with the same four binds as createService_TT.
    */
   public static final String createService_FF =
         "BEGIN\n" +
         "   DBMS_SERVICE.CREATE_SERVICE(\n" +
         "     service_name => ?,\n" +
         "     network_name => ?,\n" +
         "     goal => ?,\n" +
         "     dtp => FALSE,\n" +
         "     aq_ha_notifications => FALSE,\n" +
         "     failover_method => NULL,\n" +
         "     failover_type => NULL,\n" +
         "     failover_retries => NULL,\n" +
         "     failover_delay => NULL,\n" +
         "     clb_goal => ?);\n" +
         "END;";
   
   /**
    * Takes a single bind, the name of the service to delete.
    */
   public static final String removeService =
         "BEGIN\n" +
         "   DBMS_SERVICE.DELETE_SERVICE(\n" +
         "     service_name => ?);\n" +
         "END;";
   
   /**
    * Binds in order: warning operator, warning value, critical operator, critical value, then the
    * service name as object_name. The observation period of 2 and the single consecutive
    * occurrence are fixed in the text, not bound.
    */
   public static final String setElapsedTimeThreshold =
         "BEGIN\n" +
         "   DBMS_SERVER_ALERT.SET_THRESHOLD(\n" +
         "      metrics_id => DBMS_SERVER_ALERT.ELAPSED_TIME_PER_CALL,\n" +
         "      warning_operator => ?,\n" +
         "      warning_value => ?,\n" +
         "      critical_operator => ?,\n" +
         "      critical_value => ?,\n" +
         "      observation_period => 2,\n" +
         "      consecutive_occurrences => 1,\n" +
         "      instance_name => NULL,\n" +
         "      object_type => DBMS_SERVER_ALERT.OBJECT_TYPE_SERVICE,\n" +
         "      object_name => ?);\n" +
         "END;";
   
   /**
    * Uses the same five binds in the same order as setElapsedTimeThreshold, but sets the
    * CPU-time-per-call metric.
    */
   public static final String setCPUTimeThreshold =
         "BEGIN\n" +
         "   DBMS_SERVER_ALERT.SET_THRESHOLD(\n" +
         "      metrics_id => DBMS_SERVER_ALERT.CPU_TIME_PER_CALL,\n" +
         "      warning_operator => ?,\n" +
         "      warning_value => ?,\n" +
         "      critical_operator => ?,\n" +
         "      critical_value => ?,\n" +
         "      observation_period => 2,\n" +
         "      consecutive_occurrences => 1,\n" +
         "      instance_name => NULL,\n" +
         "      object_type => DBMS_SERVER_ALERT.OBJECT_TYPE_SERVICE,\n" +
         "      object_name => ?);\n" +
         "END;";
   
   /*
    * Get the list of scheduler job classes.
    */
   public static final String getJobClassList =
         "select unique(job_class_name) from ALL_SCHEDULER_JOB_CLASSES";
   
   /**
    * Has no binds. UNIQUE works like DISTINCT here, so each consumer group name appears once.
    */
   public static final String getConsumerGroupList =
         "select unique(consumer_group) from DBA_RSRC_CONSUMER_GROUPS";
   
   /**
    * One bind, the service name. It returns the goal, dtp, aq_ha_notifications and clb_goal values
    * that the create and modify variants set.
    */
   public static final String getServiceFlags =
         "select goal,dtp,aq_ha_notifications,clb_goal from DBA_SERVICES where name=?";

   /**
    * One bind, the service name. The 'like' pattern has no wildcard, so it matches only that exact
    * metric name. The query reads only the database_wide rows of the thresholds that
    * setElapsedTimeThreshold stores.
    */
   public static final String getServiceElapsedTimeThresholds =
         "select warning_value,critical_value from DBA_THRESHOLDS where object_type='SERVICE'" +
         " AND object_name=? AND metrics_name like 'Elapsed Time Per User Call' AND instance_name='database_wide'";
   
   /**
    * Works the same way as getServiceElapsedTimeThresholds, but for the CPU-time metric that
    * setCPUTimeThreshold writes.
    */
   public static final String getServiceCPUTimeThresholds =
         "select warning_value,critical_value from DBA_THRESHOLDS where object_type='SERVICE'" +
         " AND object_name=? AND metrics_name like 'CPU Time Per User Call' AND instance_name='database_wide'";

}
