package oracle.sysman.emo.dist.streams;

import oracle.sysman.emSDK.svlt.PageInfo;

/**
 * Builds the SQL script used to create the destination user, grant streams
 * administrator privileges, and set up the database link and queue for a
 * streams setup.
 */
public class StreamSetupSQLGenerator
{
  /**
   * This method generates Create Destination Users SQL
   */
  public String getCreateDestUserSQL(PageInfo pageInfo, StreamSetupBean streamsBean)
  {
    StringBuffer createUserSQL = new StringBuffer();

    // Bean data is prepared once for SQL generation; later calls reuse what an earlier call filled
    // in.
    if (!streamsBean.getPrepareForSQLGeneration() )
    {
    	streamsBean.prepareDataForSQLGeneration(pageInfo);
    }
    // Create a connect string
    String connectString = "(DESCRIPTION=(ADDRESS_LIST=(ADDRESS=(PROTOCOL=TCP)(HOST=" +
      streamsBean.destDescriptor.getHostName() +
      ")(PORT="+
      streamsBean.destDescriptor.getPort() +
      ")))" +
      "(CONNECT_DATA=("+ streamsBean.retToken() + "=" +
      streamsBean.destDescriptor.getServiceName() +
      ")(server=DEDICATED)))";

      // Only a user named SYS, in any letter case, gets "as SYSDBA"; any other admin user connects
      // normally.
      if (streamsBean.getDestSYSUser().equalsIgnoreCase("SYS"))
      {
          createUserSQL.append(
                  "connect " +
                  StreamsRemoteHelper.prepForSQL(streamsBean.getDestSYSUser(), true) +
                  "/" +
                  StreamsRemoteHelper.prepForSQL(streamsBean.getDestSYSPwd(), true) +
                  "@" +
                  StreamsRemoteHelper.prepForSQL(connectString, true) +
                  " as SYSDBA;\n");
      }
      else
      {
          createUserSQL.append(
                  "connect "+
                  StreamsRemoteHelper.prepForSQL(streamsBean.getDestSYSUser(), true) +
                  "/"+
                  StreamsRemoteHelper.prepForSQL(streamsBean.getDestSYSPwd(), true) +
                  "@"+
                  StreamsRemoteHelper.prepForSQL(connectString, true) +
                  "; \n");
      }

      createUserSQL.append(
              "set serverout on; \n");

      createUserSQL.append(
        "create user " + StreamsRemoteHelper.prepForSQL(streamsBean.getDestStrmUser(), true)  + " identified by "
      + StreamsRemoteHelper.prepForSQL(streamsBean.getDestStrmPwd(), true) + ";");

      createUserSQL.append("\n");

      createUserSQL.append(
        "grant DBA, IMP_FULL_DATABASE, EXP_FULL_DATABASE to " + StreamsRemoteHelper.prepForSQL(streamsBean.getDestStrmUser(), true) + ";\n");

      createUserSQL.append("\n");

      createUserSQL.append(
  	    "BEGIN \n");

      createUserSQL.append(
  	    "  DBMS_STREAMS_AUTH.GRANT_ADMIN_PRIVILEGE( \n");

      createUserSQL.append(
  		"    grantee => '" + StreamsRemoteHelper.prepForSQL(streamsBean.getDestStrmUser(), true) + "', \n");

      createUserSQL.append(
  		"    grant_privileges => true); \n");

      createUserSQL.append(
  		"END; \n");

      // The lone "/" line makes SQL*Plus run the preceding PL/SQL block; without it the block is
      // buffered but never executed.
      createUserSQL.append(
		  "/");

      createUserSQL.append("\n");
      
      createUserSQL.append(
      "COMMIT;");
      
      createUserSQL.append("\n");

      createUserSQL.append(
  	    "BEGIN \n");

      createUserSQL.append(
	    "DBMS_OUTPUT.PUT_LINE('*** Progress Message ===> Created user " +
	     StreamsRemoteHelper.prepForSQL(streamsBean.getDestStrmUser(), true) +
        " at the destination database and granted the required  Streams Administrator privileges. ***');\n");

      createUserSQL.append(
  	    "END; \n");

      createUserSQL.append(
  		"/");

      createUserSQL.append("\n");

      // The later steps run as the new streams user, so the queue and database link belong to that
      // user and not to the admin account.
      createUserSQL.append("connect "+
              StreamsRemoteHelper.prepForSQL(streamsBean.getDestStrmUser(), true) +
              "/"+
              StreamsRemoteHelper.prepForSQL(streamsBean.getDestStrmPwd(), true) +
              "@"+
              StreamsRemoteHelper.prepForSQL(connectString, true) + ";\n");
      
      createUserSQL.append("\n");

      // The link points back at the source database and logs in as the source streams user, so the
      // destination can reach the source.
      createUserSQL.append(
      "CREATE DATABASE LINK " + StreamsRemoteHelper.prepForSQL(streamsBean.getDBName(), true) + " connect to ");
      createUserSQL.append(StreamsRemoteHelper.prepForSQL(streamsBean.getSrcStrmUser(), true) + " identified by ");
      createUserSQL.append(StreamsRemoteHelper.prepForSQL(streamsBean.getSrcStrmPwd(), true) + " using");
      createUserSQL.append(" '(DESCRIPTION=(ADDRESS_LIST=(ADDRESS=(PROTOCOL=TCP)(HOST=" +
      StreamsRemoteHelper.prepForSQL(String.valueOf(streamsBean.sourceDescriptor.getHostName()), true) +
      ")(PORT="+
      streamsBean.sourceDescriptor.getPort() +
      ")))");

      // The source connect data always uses SID with the source service name, while the
      // destination string uses the key returned by retToken.
      createUserSQL.append(
      "(CONNECT_DATA=(SID=" +
      StreamsRemoteHelper.prepForSQL(String.valueOf(streamsBean.sourceDescriptor.getServiceName()), true) +
      ")(server=DEDICATED)))';");
      createUserSQL.append("\n");

      createUserSQL.append(
  	    "BEGIN \n");

      createUserSQL.append(
  	    "  DBMS_STREAMS_ADM.SET_UP_QUEUE( \n");

      // Queue table and queue names come from the apply name: an apply name of APPLY1 gives
      // APPLY1_QT and APPLY1_Q.
      createUserSQL.append(
  		"    queue_table => '" + StreamsRemoteHelper.prepForSQL(streamsBean.getApplyName()
  				+ "_QT",true) + "', \n");

      createUserSQL.append(
  		"    queue_name  => '" + StreamsRemoteHelper.prepForSQL( streamsBean.getApplyName()
  				+ "_Q",true)+ "', \n");

      createUserSQL.append(
  		"    queue_user  => '" + StreamsRemoteHelper.prepForSQL(streamsBean.getDestStrmUser(), true) + "'); \n");

      createUserSQL.append(
  		"END; \n");

      createUserSQL.append(
  		"/");

      createUserSQL.append("\n");
           
      // The result is a single SQL*Plus script meant to run top to bottom; reordering steps would
      // break the connects and grants each later step relies on.
      return new String(createUserSQL);
  }
}
// End Of oracle.sysman.emo.dist.streams.StreamSetupSQLGenerator
