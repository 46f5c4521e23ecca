package oracle.sysman.emo.dist.streams;

import oracle.sysman.emSDK.svlt.PageInfo;

public class StreamSetupSQLGenerator
{
  public String getConstructSetupSQL( PageInfo info, StreamSetupBean obj )
  {
    StringBuffer sb = new StringBuffer();

    if ( !obj.getPrepareForSQLGeneration() )
    {
      obj.prepareDataForSQLGeneration( info );
    }

    // get TNS
    String tns = "(DESCRIPTION="
        + "(ADDRESS_LIST=" + "(ADDRESS=(PROTOCOL=TCP)" + "(HOST="
        + obj.destDescriptor.getHostName() + ")" + "(PORT="
        + obj.destDescriptor.getPort() + ")))" + "(CONNECT_DATA="
        + "("+obj.retToken()+"=" + obj.destDescriptor.getServiceName()
        + ")(server=DEDICATED)))";

    // Create user
    if ( obj.getCreateSrcStrmUser() )
    {
      // Connect with the source SYS credentials
      if ( obj.getSrcSYSUser().equalsIgnoreCase( "SYS" ) )
      {
	sb.append( "connect " + StreamsRemoteHelper.prepForSQL( obj
					   .getSrcSYSUser(), true ) + "/"
	    + StreamsRemoteHelper.prepForSQL( obj.getSrcSYSPwd()
			      , true ) + " as SYSDBA;\n" );
      }
      else
      {
	sb.append( "connect " + StreamsRemoteHelper.prepForSQL( obj
					   .getSrcSYSUser(), true ) + "/"
	    + StreamsRemoteHelper.prepForSQL( obj.getSrcSYSPwd()
		      , true ) + ";\n" );
      }

      sb.append( "set serverout on; \n" );
      sb.append( "create user " + StreamsRemoteHelper.prepForSQL( obj
		     .getSrcStrmUser(), true )
	  + " identified by "
	  + StreamsRemoteHelper.prepForSQL( obj.getSrcStrmPwd()
		    , true ) + ";" );
      sb.append( "\n" );
      sb.append( "grant DBA, "
	  + "EXP_FULL_DATABASE, IMP_FULL_DATABASE to "
	  + StreamsRemoteHelper.prepForSQL( obj.getSrcStrmUser()
				, true ) + ";\n" );

      // Grant an admin privilege
      sb.append( "\n" );
      sb.append( "BEGIN \n" );
      sb.append( "  DBMS_STREAMS_AUTH.GRANT_ADMIN_PRIVILEGE( \n" );
      sb.append( "    grantee => '"
	  + StreamsRemoteHelper.prepForSQL( obj
			.getSrcStrmUser(), true ) + "', \n" );
      sb.append( "    grant_privileges => true); \n" );
      sb.append( "END; \n" );
      sb.append( "/" );
      sb.append( "\n" );
      sb.append( "COMMIT; \n" );

      // Connect as the new user
      sb.append( "connect " + StreamsRemoteHelper.prepForSQL( obj
		     .getSrcStrmUser(), true ) + "/"
	  + StreamsRemoteHelper.prepForSQL( obj.getSrcStrmPwd()
		    , true ) + ";" );
      sb.append( "\n" );

      // Create DB Link
      sb.append( "CREATE DATABASE LINK " + obj.getDestGlobalName()
	  + " connect to "
	  + StreamsRemoteHelper.prepForSQL( obj.getDestStrmUser()
		    , true ) + " identified by " );
      sb.append(
	  StreamsRemoteHelper.prepForSQL( obj.getDestStrmPwd()
		  , true ) + " using" );
      sb.append( " '(DESCRIPTION=(ADDRESS_LIST=(ADDRESS=(PROTOCOL=TCP)(HOST="
	  + obj.destDescriptor.getHostName()
	  + ")(PORT="
	  + obj.destDescriptor.getPort()
	  + ")))" );
      sb.append( "(CONNECT_DATA=("+obj.retToken()+"="
	  + obj.destDescriptor.getServiceName()
	  + ")(server=DEDICATED)))';" );
      sb.append( "\n" );

      // Create Capture queue
      sb.append( "BEGIN \n" );
      sb.append( "  DBMS_STREAMS_ADM.SET_UP_QUEUE( \n" );
      sb.append( "    queue_table => '"
	  + StreamsRemoteHelper.prepForSQL( obj.getCaptureName() + "_QT"
			, true ) + "', \n" );
      sb.append( "    queue_name  => '"
	  + StreamsRemoteHelper.prepForSQL( obj.getCaptureName() + "_Q"
			, true ) + "', \n" );
      sb.append( "    queue_user  => '"
	  + StreamsRemoteHelper.prepForSQL( obj.getSrcStrmUser(),
					    true ) + "'); \n" );
      sb.append( "END; \n" );
      sb.append( "/" );
      sb.append( "\n" );
      sb.append( "COMMIT;" );
      sb.append( "\n" );
    }
    else // else if not create user, add steps necessary for existing user that
    // doesn't have a queue they want to use.
    {
      // Connect as the existing user
      sb.append( "connect " + StreamsRemoteHelper.prepForSQL( obj
		     .getSrcStrmUser(), true ) + "/"
	  + StreamsRemoteHelper.prepForSQL( obj.getSrcStrmPwd()
		    , true ) + ";" );
      sb.append( "\n" );

      sb.append( "set serverout on; \n" );

      if ( obj.getOldUserNewQueue() )
      {
	// Create Capture queue
	sb.append( "BEGIN \n" );
	sb.append( "  DBMS_STREAMS_ADM.SET_UP_QUEUE( \n" );
	sb.append( "    queue_table => '"
	    + StreamsRemoteHelper.prepForSQL(
		obj.getCaptureName() + "_QT", true ) + "', \n" );
	sb.append( "    queue_name  => '"
	    + StreamsRemoteHelper.prepForSQL(
		obj.getCaptureName() + "_Q", true ) + "', \n" );
	sb.append( "    queue_user  => '"
	    + StreamsRemoteHelper.prepForSQL(
		obj.getSrcStrmUser(), true ) + "'); \n" );
	sb.append( "END; \n" );
	sb.append( "/" );
	sb.append( "\n" );
      }
    }

    // Now add table rules, if any.
    if ( obj.isTableRule() )
    {
      // Add capture table rules, starting with nonSubset...
      //
      if ( !(obj.getIncludedTables().isEmpty()) )
      {
	for ( int i = 0; i < obj.getIncludedTables().size(); i++ )
	{
	  sb.append( "BEGIN \n" );
	  sb.append( "  DBMS_STREAMS_ADM.ADD_TABLE_RULES( \n" );
	  sb.append( "    table_name         => '"
	      + canonicalize( (String)obj.getIncludedTables().elementAt( i ) )
	      + "', \n" );
	  sb.append( "    streams_type       => 'capture', \n" );
	  sb.append( "    streams_name       => '"
	      + StreamsRemoteHelper.prepForSQL(
		obj.getCaptureName(), true
	      ) + "', \n" );

	  // Existing capture queue, or the one set up above
	  Object queueNameSlot = null;

	  if ( !obj.captureObj.isNew() )
	  {
	    queueNameSlot = StreamsRemoteHelper.prepForSQL(
	      obj.captureObj.getQueueOwner(), true ) + "."
	      + StreamsRemoteHelper.prepForSQL(
		obj.captureObj.getQueueName(), true );
	  }
	  else
	  {
	    queueNameSlot = StreamsRemoteHelper.prepForSQL(
	      obj.getSrcStrmUser(), true ) + "."
	      + StreamsRemoteHelper.prepForSQL(
		  obj.getCaptureName() + "_Q", true );
	  }

	  sb.append( "    queue_name         => '" + queueNameSlot + "', \n" );

	  sb.append( "    include_dml        => " + obj.getDMLChanges() + ", \n" );
	  sb.append( "    include_ddl        => " + obj.getDDLChanges() + ", \n" );
	  sb.append( "    include_tagged_lcr => false, \n" );
	  sb.append( "    inclusion_rule     => true); \n" );
	  sb.append( "END; \n" );
	  sb.append( "/" );
	  sb.append( "\n" );

	  sb.append( "BEGIN \n" );
	  sb.append( "  DBMS_STREAMS_ADM.ADD_TABLE_PROPAGATION_RULES( \n" );
	  sb.append( "    table_name             => '"
	      + canonicalize(
		  (String)obj.getIncludedTables().elementAt( i ) ) + "', \n" );
	  sb.append( "    streams_name           => '"
	      + StreamsRemoteHelper.prepForSQL(
		obj.getPropagateName(), true ) + "', \n" );

	  Object sourceQueueNameSlot = null;

	  if ( !obj.propagateObj.isNew() )
	  {
	    sourceQueueNameSlot = StreamsRemoteHelper.prepForSQL(
	      obj.propagateObj.getSourceQueueOwner(), true ) + "."
	      + StreamsRemoteHelper.prepForSQL(
		obj.propagateObj.getSourceQueueName(), true );
	  }
	  else
	  {
	    sourceQueueNameSlot = StreamsRemoteHelper.prepForSQL(
	      obj.getSrcStrmUser(), true ) + "."
	      + StreamsRemoteHelper.prepForSQL(
		  obj.getCaptureName() + "_Q", true );
	  }

	  Object destQueueNameSlot = null;

	  if ( !obj.propagateObj.isNew() )
	  {
	    destQueueNameSlot = StreamsRemoteHelper.prepForSQL(
	      obj.propagateObj.getDestQueueOwner(), true ) + "."
	      + StreamsRemoteHelper.prepForSQL(
		obj.propagateObj.getDestQueueName(), true ) + "@"
	      + obj.propagateObj.getDestDBLink();
	  }
	  else
	  {
	    destQueueNameSlot = StreamsRemoteHelper.prepForSQL(
	      obj.getDestStrmUser(), true ) + "."
	      + StreamsRemoteHelper.prepForSQL(
		obj.getApplyName() + "_Q", true ) + "@"
	      + obj.getDestGlobalName();
	  }

	  sb.append( "    source_queue_name      => '" + sourceQueueNameSlot + "', \n" );
	  sb.append( "    destination_queue_name      => '" + destQueueNameSlot + "', \n" );
	  sb.append( "    include_dml            => " + obj.getDMLChanges() + ", \n" );
	  sb.append( "    include_ddl            => " + obj.getDDLChanges() + ", \n" );
	  sb.append( "    source_database        => '" + obj.getDBName() + "', \n" );
	  sb.append( "    inclusion_rule         => true );\n" );

	  sb.append( "END; \n" );
	  sb.append( "/" );
	  sb.append( "\n" );
	}
      }

      if ( !(obj.getIncludedSubset().isEmpty()) )
      {
	for ( int i = 0; i < obj.getIncludedSubset().size(); i++ )
	{
	  String [] temp = (String []) obj.getIncludedSubset().get( i );

	  sb.append( "BEGIN \n" );
	  sb.append( "  DBMS_STREAMS_ADM.ADD_SUBSET_RULES( \n" );
	  sb.append( "    table_name         => '"
	      + canonicalize( temp[0] ) + "', \n" );
	  sb.append( "    dml_condition      => '" + escapeLiteral( temp[1] ) + "', \n" );
	  sb.append( "    streams_type       => 'capture', \n" );
	  sb.append( "    streams_name       => '"
	      + StreamsRemoteHelper.prepForSQL( obj.getCaptureName()
		    , true ) + "', \n" );

	  Object queueNameSlot = null;

	  if ( !obj.captureObj.isNew() )
	  {
	    queueNameSlot = StreamsRemoteHelper.prepForSQL(
	      obj.captureObj.getQueueOwner(), true ) + "."
	      + StreamsRemoteHelper.prepForSQL(
		obj.captureObj.getQueueName(), true );
	  }
	  else
	  {
	    queueNameSlot = StreamsRemoteHelper.prepForSQL(
	      obj.getSrcStrmUser(), true ) + "."
	      + StreamsRemoteHelper.prepForSQL(
		  obj.getCaptureName() + "_Q", true );
	  }

	  sb.append( "    queue_name         => '" + queueNameSlot + "', \n" );

	  sb.append( "    include_tagged_lcr => false); \n" );
	  sb.append( "END; \n" );
	  sb.append( "/" );
	  sb.append( "\n" );

	  sb.append( "BEGIN \n" );
	  sb.append( "  DBMS_STREAMS_ADM.ADD_SUBSET_PROPAGATION_RULES( \n" );
	  sb.append( "    table_name             => '" + canonicalize( temp[0] ) + "', \n" );
	  sb.append( "    dml_condition          => '" + escapeLiteral( temp[1] ) + "', \n" );
	  sb.append( "    streams_name           => '"
	      + StreamsRemoteHelper.prepForSQL( obj.getPropagateName()
		    , true ) + "', \n" );

	  Object sourceQueueNameSlot = null;

	  if ( !obj.propagateObj.isNew() )
	  {
	    sourceQueueNameSlot = StreamsRemoteHelper.prepForSQL(
	      obj.propagateObj.getSourceQueueOwner(), true ) + "."
	      + StreamsRemoteHelper.prepForSQL(
		obj.propagateObj.getSourceQueueName(), true );
	  }
	  else
	  {
	    sourceQueueNameSlot = StreamsRemoteHelper.prepForSQL(
	      obj.getSrcStrmUser(), true ) + "."
	      + StreamsRemoteHelper.prepForSQL(
		  obj.getCaptureName() + "_Q", true );
	  }

	  Object destQueueNameSlot = null;

	  if ( !obj.propagateObj.isNew() )
	  {
	    destQueueNameSlot = StreamsRemoteHelper.prepForSQL(
	      obj.propagateObj.getDestQueueOwner(), true ) + "."
	      + StreamsRemoteHelper.prepForSQL(
		obj.propagateObj.getDestQueueName(), true ) + "@"
	      + obj.propagateObj.getDestDBLink();
	  }
	  else
	  {
	    destQueueNameSlot = StreamsRemoteHelper.prepForSQL(
	      obj.getDestStrmUser(), true ) + "."
	      + StreamsRemoteHelper.prepForSQL(
		obj.getApplyName() + "_Q", true ) + "@"
	      + obj.getDestGlobalName();
	  }

	  sb.append( "    source_queue_name      => '" + sourceQueueNameSlot + "', \n" );
	  sb.append( "    destination_queue_name => '" + destQueueNameSlot + "', \n" );

	  sb.append( "    source_database        => '" + obj.getDBName() + "', \n" );
	  sb.append( "    include_tagged_lcr     => false); \n" );
	  sb.append( "END; \n" );
	  sb.append( "/" );
	  sb.append( "\n" );
	}
      }

      sb.append( "COMMIT;" );
      sb.append( "\n" );
    }

    // Now add schema rules, if any.
    if ( obj.isSchemaRule() )
    {
      // Add capture schema rules
      //
      if ( !(obj.getIncludedSchemas().isEmpty()) )
      {
	for ( int i = 0; i < obj.getIncludedSchemas().size(); i++ )
	{
	  sb.append( "BEGIN \n" );
	  sb.append( "  DBMS_STREAMS_ADM.ADD_SCHEMA_RULES( \n" );
	  sb.append( "    schema_name        => '"
	      + StreamsRemoteHelper.prepForSQL(
		(String)obj.getIncludedSchemas().elementAt(
		  i ), true ) + "', \n" );
	  sb.append( "    streams_type       => 'capture', \n" );
	  sb.append( "    streams_name       => '"
	      + StreamsRemoteHelper.prepForSQL( obj.getCaptureName()
		    , true ) + "', \n" );

	  Object queueNameSlot = null;

	  if ( !obj.captureObj.isNew() )
	  {
	    queueNameSlot = StreamsRemoteHelper.prepForSQL(
	      obj.captureObj.getQueueOwner(), true ) + "."
	      + StreamsRemoteHelper.prepForSQL(
		obj.captureObj.getQueueName(), true );
	  }
	  else
	  {
	    queueNameSlot = StreamsRemoteHelper.prepForSQL(
	      obj.getSrcStrmUser(), true ) + "."
	      + StreamsRemoteHelper.prepForSQL(
		  obj.getCaptureName() + "_Q", true );
	  }

	  sb.append( "    queue_name         => '" + queueNameSlot + "', \n" );

	  sb.append( "    include_dml        => " + obj.getDMLChanges() + ", \n" );
	  sb.append( "    include_ddl        => " + obj.getDDLChanges() + ", \n" );
	  sb.append( "    include_tagged_lcr => false, \n" );
	  sb.append( "    inclusion_rule     => true); \n" );
	  sb.append( "END; \n" );
	  sb.append( "/" );
	  sb.append( "\n" );

	  sb.append( "BEGIN \n" );
	  sb.append( "  DBMS_STREAMS_ADM.ADD_SCHEMA_PROPAGATION_RULES( \n" );
	  sb.append( "   schema_name            => '"
	      + StreamsRemoteHelper.prepForSQL(
		(String)obj.getIncludedSchemas()
		.elementAt( i ), true ) + "', \n" );
	  sb.append( "   streams_name           => '"
	      + StreamsRemoteHelper.prepForSQL( obj.getPropagateName()
		    , true ) + "', \n" );

	  Object sourceQueueNameSlot = null;

	  if ( !obj.propagateObj.isNew() )
	  {
	    sourceQueueNameSlot = StreamsRemoteHelper.prepForSQL(
	      obj.propagateObj.getSourceQueueOwner(), true ) + "."
	      + StreamsRemoteHelper.prepForSQL(
		obj.propagateObj.getSourceQueueName(), true );
	  }
	  else
	  {
	    sourceQueueNameSlot = StreamsRemoteHelper.prepForSQL(
	      obj.getSrcStrmUser(), true ) + "."
	      + StreamsRemoteHelper.prepForSQL(
		  obj.getCaptureName() + "_Q", true );
	  }

	  Object destQueueNameSlot = null;

	  if ( !obj.propagateObj.isNew() )
	  {
	    destQueueNameSlot = StreamsRemoteHelper.prepForSQL(
	      obj.propagateObj.getDestQueueOwner(), true ) + "."
	      + StreamsRemoteHelper.prepForSQL(
		obj.propagateObj.getDestQueueName(), true ) + "@"
	      + obj.propagateObj.getDestDBLink();
	  }
	  else
	  {
	    destQueueNameSlot = StreamsRemoteHelper.prepForSQL(
	      obj.getDestStrmUser(), true ) + "."
	      + StreamsRemoteHelper.prepForSQL(
		obj.getApplyName() + "_Q", true ) + "@"
	      + obj.getDestGlobalName();
	  }

	  sb.append( "    source_queue_name      => '" + sourceQueueNameSlot + "', \n" );
	  sb.append( "    destination_queue_name => '" + destQueueNameSlot + "', \n" );
	  sb.append( "    include_dml            => " + obj.getDMLChanges() + ", \n" );
	  sb.append( "    include_ddl            => " + obj.getDDLChanges() + ", \n" );
	  sb.append( "    source_database        => '" + obj.getDBName() + "', \n" );
	  sb.append( "    inclusion_rule         => true );\n" );
	  sb.append( "END; \n" );
	  sb.append( "/" );
	  sb.append( "\n" );
	}
      }

      if ( !(obj.getExcludedTables().isEmpty()) )
      {
	for ( int i = 0; i < obj.getExcludedTables().size(); i++ )
	{
	  sb.append( "BEGIN \n" );
	  sb.append( "  DBMS_STREAMS_ADM.ADD_TABLE_RULES( \n" );
	  sb.append( "    table_name         => '"
	      + canonicalize( (String)obj.getExcludedTables().elementAt( i ) )
	      + "', \n" );
	  sb.append( "    streams_type       => 'capture', \n" );
	  sb.append( "    streams_name       => '"
	      + StreamsRemoteHelper.prepForSQL( obj.getCaptureName()
		    , true ) + "', \n" );

	  if ( !obj.captureObj.isNew() )
	  {
	    sb.append( "    queue_name         => '"
		+ StreamsRemoteHelper.prepForSQL(
		  obj.captureObj.getQueueOwner(), true ) + "."
		+ StreamsRemoteHelper.prepForSQL(
		  obj.captureObj.getQueueName(), true ) + "', \n" );
	  }
	  else
	  {
	    sb.append( "    queue_name         => '"
		+ StreamsRemoteHelper.prepForSQL(
		  obj.getSrcStrmUser(), true ) + "."
		+ StreamsRemoteHelper.prepForSQL(
		    obj.getCaptureName() + "_Q", true ) + "', \n" );
	  }

	  sb.append( "    include_dml        => " + obj.getDMLChanges() + ", \n" );
	  sb.append( "    include_ddl        => " + obj.getDDLChanges() + ", \n" );
	  sb.append( "    include_tagged_lcr => false, \n" );
	  sb.append( "    inclusion_rule     => false); \n" );
	  sb.append( "END; \n" );
	  sb.append( "/" );
	  sb.append( "\n" );

	  sb.append( "BEGIN \n" );
	  sb.append( "  DBMS_STREAMS_ADM.ADD_TABLE_PROPAGATION_RULES( \n" );
	  sb.append( "    table_name             => '"
	      + canonicalize( (String)obj.getExcludedTables().elementAt( i ) )
	      + "', \n" );
	  sb.append( "    streams_name           => '"
	      + StreamsRemoteHelper.prepForSQL(
		obj.getPropagateName(), true ) + "', \n" );

	  if ( !obj.propagateObj.isNew() )
	  {
	    sb.append( "    source_queue_name      => '"
		+ StreamsRemoteHelper.prepForSQL( obj.propagateObj
		      .getSourceQueueOwner(), true ) + "."
		+ StreamsRemoteHelper.prepForSQL( obj.propagateObj
		      .getSourceQueueName(), true ) + "', \n" );
	  }
	  else
	  {
	    sb.append( "    source_queue_name      => '"
		+ StreamsRemoteHelper.prepForSQL(
		  obj.getSrcStrmUser(), true ) + "."
		+ StreamsRemoteHelper.prepForSQL(
		    obj.getCaptureName() + "_Q", true ) + "', \n" );
	  }

	  if ( !obj.propagateObj.isNew() )
	  {
	    sb.append( "    destination_queue_name => '"
		+ StreamsRemoteHelper.prepForSQL( obj.propagateObj
		      .getDestQueueOwner(), true ) + "."
		+ StreamsRemoteHelper.prepForSQL( obj.propagateObj
		      .getDestQueueName(), true ) + "@"
		+ obj.propagateObj.getDestDBLink() + "', \n" );
	  }
	  else
	  {
	    sb.append( "   destination_queue_name => '"
		+ StreamsRemoteHelper.prepForSQL(
		  obj.getDestStrmUser(), true ) + "."
		+ StreamsRemoteHelper.prepForSQL(
		    obj.getApplyName() + "_Q", true ) + "@"
		+ obj.getDestGlobalName() + "', \n" );
	  }

	  sb.append( "    include_dml            => " + obj.getDMLChanges() + ", \n" );
	  sb.append( "    include_ddl            => " + obj.getDDLChanges() + ", \n" );
	  sb.append( "    source_database        => '" + obj.getDBName() + "', \n" );
	  sb.append( "    inclusion_rule         => false );\n" );
	  sb.append( "END; \n" );
	  sb.append( "/" );
	  sb.append( "\n" );
	}
      }

      sb.append( "COMMIT;" );
      sb.append( "\n" );
    }

    if ( obj.isGlobalRule() )
    {
      // Add capture global rules
      sb.append( "BEGIN \n" );
      sb.append( "  DBMS_STREAMS_ADM.ADD_GLOBAL_RULES( \n" );
      sb.append( "    streams_type => 'capture', \n" );
      sb.append( "    streams_name => '"
	  + StreamsRemoteHelper.prepForSQL( obj.getCaptureName()
		    , true ) + "', \n" );

      if ( !obj.captureObj.isNew() )
      {
	sb.append( "    queue_name => '"
	    + StreamsRemoteHelper.prepForSQL( obj.captureObj
		  .getQueueOwner(), true ) + "."
	    + StreamsRemoteHelper.prepForSQL( obj.captureObj.getQueueName()
		  , true ) + "', \n" );
      }
      else
      {
	sb.append( "    queue_name => '"
	    + StreamsRemoteHelper.prepForSQL(
	      obj.getSrcStrmUser(), true ) + "."
	    + StreamsRemoteHelper.prepForSQL(
		obj.getCaptureName() + "_Q", true ) + "', \n" );
      }

      sb.append( "    include_dml => " + obj.getDMLChanges() + ", \n" );
      sb.append( "    include_ddl => " + obj.getDDLChanges() + ", \n" );
      sb.append( "    include_tagged_lcr => false, \n" );

      sb.append( "    source_database => NULL, \n" );

      sb.append( "    inclusion_rule => true );\n" );
      sb.append( "END; \n" );
      sb.append( "/" );
      sb.append( "\n" );

      // Then add_global_propagation rule
      sb.append( "BEGIN \n" );
      sb.append( "  DBMS_STREAMS_ADM.ADD_GLOBAL_PROPAGATION_RULES( \n" );
      sb.append( "    streams_name => '"
	  + StreamsRemoteHelper.prepForSQL( obj.getPropagateName()
		, true ) + "', \n" );

      if ( !obj.propagateObj.isNew() )
      {
	sb.append( "    source_queue_name => '"
	    + StreamsRemoteHelper.prepForSQL( obj.propagateObj
		  .getSourceQueueOwner(), true ) + "."
	    + StreamsRemoteHelper.prepForSQL( obj.propagateObj
		  .getSourceQueueName(), true ) + "', \n" );
      }
      else
      {
	sb.append( "    source_queue_name => '"
	    + StreamsRemoteHelper.prepForSQL(
	      obj.getSrcStrmUser(), true ) + "."
	    + StreamsRemoteHelper.prepForSQL(
		obj.getCaptureName() + "_Q", true ) + "', \n" );
      }

      if ( !obj.propagateObj.isNew() )
      {
	sb.append( "    destination_queue_name => '"
	    + StreamsRemoteHelper.prepForSQL( obj.propagateObj
		  .getDestQueueOwner(), true ) + "."
	    + StreamsRemoteHelper.prepForSQL( obj.propagateObj
		  .getDestQueueName(), true ) + "@"
	    + obj.propagateObj.getDestDBLink() + "', \n" );
      }
      else
      {
	sb.append( "    destination_queue_name => '"
	    + StreamsRemoteHelper.prepForSQL(
	      obj.getDestStrmUser(), true ) + "."
	    + StreamsRemoteHelper.prepForSQL(
		obj.getApplyName() + "_Q", true ) + "@"
	    + obj.getDestGlobalName() + "', \n" );
      }

      sb.append( "    include_dml => " + obj.getDMLChanges() + ", \n" );
      sb.append( "    include_ddl => " + obj.getDDLChanges() + ", \n" );
      sb.append( "    source_database => '" + obj.getDBName() + "', \n" );
      sb.append( "    inclusion_rule => true );\n" );
      sb.append( "END; \n" );
      sb.append( "/" );
      sb.append( "\n" );

      if ( !(obj.getExcludedSchemas().isEmpty()) )
      {
	for ( int i = 0; i < obj.getExcludedSchemas().size(); i++ )
	{
	  sb.append( "BEGIN \n" );
	  sb.append( "  DBMS_STREAMS_ADM.ADD_SCHEMA_RULES( \n" );
	  sb.append( "    schema_name        => '"
	      + StreamsRemoteHelper.prepForSQL(
		(String)obj.getExcludedSchemas().elementAt(
		  i ), true ) + "', \n" );
	  sb.append( "    streams_type       => 'capture', \n" );
	  sb.append( "    streams_name       => '"
	      + StreamsRemoteHelper.prepForSQL( obj.getCaptureName()
		    , true ) + "', \n" );

	  if ( !obj.captureObj.isNew() )
	  {
	    sb.append( "    queue_name         => '"
		+ StreamsRemoteHelper.prepForSQL( obj.captureObj
		      .getQueueOwner(), true ) + "."
		+ StreamsRemoteHelper.prepForSQL( obj.captureObj
		      .getQueueName(), true ) + "', \n" );
	  }
	  else
	  {
	    sb.append( "    queue_name         => '"
		+ StreamsRemoteHelper.prepForSQL(
		  obj.getSrcStrmUser(), true ) + "."
		+ StreamsRemoteHelper.prepForSQL(
		    obj.getCaptureName() + "_Q", true ) + "', \n" );
	  }

	  sb.append( "    include_dml        => " + obj.getDMLChanges() + ", \n" );
	  sb.append( "    include_ddl        => " + obj.getDDLChanges() + ", \n" );
	  sb.append( "    include_tagged_lcr => false, \n" );
	  sb.append( "    inclusion_rule     => false); \n" );
	  sb.append( "END; \n" );
	  sb.append( "/" );
	  sb.append( "\n" );

	  sb.append( "BEGIN \n" );
	  sb.append( "  DBMS_STREAMS_ADM.ADD_SCHEMA_PROPAGATION_RULES( \n" );
	  sb.append( "    schema_name            => '"
	      + StreamsRemoteHelper.prepForSQL(
		(String)obj.getExcludedSchemas()
		.elementAt( i ), true ) + "', \n" );
	  sb.append( "    streams_name           => '"
	      + StreamsRemoteHelper.prepForSQL(
		obj.getPropagateName(), true ) + "', \n" );

	  if ( !obj.propagateObj.isNew() )
	  {
	    sb.append( "    source_queue_name      => '"
		+ StreamsRemoteHelper.prepForSQL( obj.propagateObj
		      .getSourceQueueOwner(), true ) + "."
		+ StreamsRemoteHelper.prepForSQL( obj.propagateObj
		      .getSourceQueueName(), true ) + "', \n" );
	  }
	  else
	  {
	    sb.append( "    source_queue_name      => '"
		+ StreamsRemoteHelper.prepForSQL(
		  obj.getSrcStrmUser(), true ) + "."
		+ StreamsRemoteHelper.prepForSQL(
		    obj.getCaptureName() + "_Q", true ) + "', \n" );
	  }

	  if ( !obj.propagateObj.isNew() )
	  {
	    sb.append( "    destination_queue_name => '"
		+ StreamsRemoteHelper.prepForSQL( obj.propagateObj
		      .getDestQueueOwner(), true ) + "."
		+ StreamsRemoteHelper.prepForSQL( obj.propagateObj
		      .getDestQueueName(), true ) + "@"
		+ obj.propagateObj.getDestDBLink() + "', \n" );
	  }
	  else
	  {
	    sb.append( "    destination_queue_name => '"
		+ StreamsRemoteHelper.prepForSQL(
		  obj.getDestStrmUser(), true ) + "."
		+ StreamsRemoteHelper.prepForSQL(
		    obj.getApplyName() + "_Q", true ) + "@"
		+ obj.getDestGlobalName() + "', \n" );
	  }

	  sb.append( "    include_dml            => " + obj.getDMLChanges() + ", \n" );
	  sb.append( "    include_ddl            => " + obj.getDDLChanges() + ", \n" );
	  sb.append( "    source_database        => '" + obj.getDBName() + "', \n" );
	  sb.append( "    inclusion_rule         => false );\n" );
	  sb.append( "END; \n" );
	  sb.append( "/" );
	  sb.append( "\n" );
	}
      }

      if ( !(obj.getExcludedTables().isEmpty()) )
      {
	for ( int i = 0; i < obj.getExcludedTables().size(); i++ )
	{
	  sb.append( "BEGIN \n" );
	  sb.append( "  DBMS_STREAMS_ADM.ADD_TABLE_RULES( \n" );
	  sb.append( "    table_name         => '"
	      + canonicalize( (String)obj.getExcludedTables().elementAt( i ) )
	      + "', \n" );
	  sb.append( "    streams_type       => 'capture', \n" );
	  sb.append( "    streams_name       => '"
	      + StreamsRemoteHelper.prepForSQL( obj.getCaptureName()
		    , true ) + "', \n" );

	  if ( !obj.captureObj.isNew() )
	  {
	    sb.append( "    queue_name         => '"
		+ StreamsRemoteHelper.prepForSQL( obj.captureObj
		      .getQueueOwner(), true ) + "."
		+ StreamsRemoteHelper.prepForSQL( obj.captureObj
		      .getQueueName(), true ) + "', \n" );
	  }
	  else
	  {
	    sb.append( "    queue_name         => '"
		+ StreamsRemoteHelper.prepForSQL(
		  obj.getSrcStrmUser(), true ) + "."
		+ StreamsRemoteHelper.prepForSQL(
		    obj.getCaptureName() + "_Q", true ) + "', \n" );
	  }

	  sb.append( "    include_dml        => " + obj.getDMLChanges() + ", \n" );
	  sb.append( "    include_ddl        => " + obj.getDDLChanges() + ", \n" );
	  sb.append( "    include_tagged_lcr => false, \n" );
	  sb.append( "    inclusion_rule     => false); \n" );
	  sb.append( "END; \n" );
	  sb.append( "/" );
	  sb.append( "\n" );

	  sb.append( "BEGIN \n" );
	  sb.append( "  DBMS_STREAMS_ADM.ADD_TABLE_PROPAGATION_RULES( \n" );
	  sb.append( "    table_name             => '"
	      + canonicalize( (String)obj.getExcludedTables().elementAt( i ) )
	      + "', \n" );
	  sb.append( "    streams_name           => '"
	      + StreamsRemoteHelper.prepForSQL(
		obj.getPropagateName(), true ) + "', \n" );

	  if ( !obj.propagateObj.isNew() )
	  {
	    sb.append( "    source_queue_name      => '"
		+ StreamsRemoteHelper.prepForSQL( obj.propagateObj
		      .getSourceQueueOwner(), true ) + "."
		+ StreamsRemoteHelper.prepForSQL( obj.propagateObj
		      .getSourceQueueName(), true ) + "', \n" );
	  }
	  else
	  {
	    sb.append( "    source_queue_name      => '"
		+ StreamsRemoteHelper.prepForSQL(
		  obj.getSrcStrmUser(), true ) + "."
		+ StreamsRemoteHelper.prepForSQL(
		    obj.getCaptureName() + "_Q", true ) + "', \n" );
	  }

	  if ( !obj.propagateObj.isNew() )
	  {
	    sb.append( "    destination_queue_name => '"
		+ StreamsRemoteHelper.prepForSQL( obj.propagateObj
		      .getDestQueueOwner(), true ) + "."
		+ StreamsRemoteHelper.prepForSQL( obj.propagateObj
		      .getDestQueueName(), true ) + "@"
		+ obj.propagateObj.getDestDBLink() + "', \n" );
	  }
	  else
	  {
	    sb.append( "    destination_queue_name => '"
		+ StreamsRemoteHelper.prepForSQL(
		  obj.getDestStrmUser(), true ) + "."
		+ StreamsRemoteHelper.prepForSQL(
		    obj.getApplyName() + "_Q", true ) + "@"
		+ obj.getDestGlobalName() + "', \n" );
	  }

	  sb.append( "    include_dml            => " + obj.getDMLChanges() + ", \n" );
	  sb.append( "    include_ddl            => " + obj.getDDLChanges() + ", \n" );
	  sb.append( "    source_database        => '" + obj.getDBName() + "', \n" );
	  sb.append( "    inclusion_rule         => false );\n" );
	  sb.append( "END; \n" );
	  sb.append( "/" );
	  sb.append( "\n" );
	}
      }

      sb.append( "COMMIT;" );
      sb.append( "\n" );
    }

    if ( obj.getCreateDestStrmUser() )
    {
      // Create user to propagate to: destStrmUser

      // Connect string of the destination database
      tns = "(DESCRIPTION="
	  + "(ADDRESS_LIST=" + "(ADDRESS=(PROTOCOL=TCP)" + "(HOST="
	  + obj.destDescriptor.getHostName() + ")" + "(PORT="
	  + obj.destDescriptor.getPort() + ")))" + "(CONNECT_DATA="
	  + "("+obj.retToken()+"=" + obj.destDescriptor.getServiceName()
	  + ")(server=DEDICATED)))";

      if ( obj.getDestSYSUser().equalsIgnoreCase( "SYS" ) )
      {
	sb.append( "connect " + StreamsRemoteHelper.prepForSQL( obj
		       .getDestSYSUser(), true ) + "/"
	    + StreamsRemoteHelper.prepForSQL( obj.getDestSYSPwd()
		      , true )
	    + "@" + StreamsRemoteHelper.prepForSQL( tns, true )
	    + " as SYSDBA;\n" );
      }
      else
      {
	sb.append( "connect " + StreamsRemoteHelper.prepForSQL( obj
		       .getDestSYSUser(), true ) + "/"
	    + StreamsRemoteHelper.prepForSQL( obj.getDestSYSPwd()
		      , true )
	    + "@" + StreamsRemoteHelper.prepForSQL( tns, true )
	    + ";\n" );
      }

      sb.append( "set serverout on; \n" );
      sb.append( "create user " + StreamsRemoteHelper.prepForSQL(
	  obj.getDestStrmUser(), true ) + " identified by "
	  + StreamsRemoteHelper.prepForSQL( obj.getDestStrmPwd()
		    , true ) + ";" );
      sb.append( "\n" );

      sb.append( "grant DBA, "
	  + "IMP_FULL_DATABASE, EXP_FULL_DATABASE to "
	  + StreamsRemoteHelper.prepForSQL(
	    obj.getDestStrmUser(), true ) + ";\n" );

      sb.append( "\n" );
      sb.append( "BEGIN \n" );
      sb.append( "  DBMS_STREAMS_AUTH.GRANT_ADMIN_PRIVILEGE( \n" );
      sb.append( "    grantee => '"
	  + StreamsRemoteHelper.prepForSQL( obj
		.getDestStrmUser(), true ) + "', \n" );
      sb.append( "    grant_privileges => true); \n" );
      sb.append( "END; \n" );
      sb.append( "/" );
      sb.append( "\n" );

      sb.append( "COMMIT;" );
      sb.append( "\n" );

      // Connect as the new user.
      sb.append( "connect " + StreamsRemoteHelper.prepForSQL( obj
		     .getDestStrmUser(), true ) + "/"
	  + StreamsRemoteHelper.prepForSQL( obj.getDestStrmPwd()
		    , true )
	  + "@" + StreamsRemoteHelper.prepForSQL( tns, true ) + ";\n" );
      sb.append( "\n" );

      // Create DB Link to the source database
      sb.append( "CREATE DATABASE LINK " + obj.getDBName()
	  + " connect to "
	  + StreamsRemoteHelper.prepForSQL( obj.getSrcStrmUser()
		    , true ) + " identified by " );
      sb.append(
	  StreamsRemoteHelper.prepForSQL( obj.getSrcStrmPwd()
		  , true ) + " using" );
      sb.append( " '(DESCRIPTION=(ADDRESS_LIST=(ADDRESS=(PROTOCOL=TCP)(HOST="
	  + obj.sourceDescriptor.getHostName() + ")(PORT="
	  + obj.sourceDescriptor.getPort() + ")))" );
      sb.append( "(CONNECT_DATA=(SID=" + obj.sourceDescriptor.getServiceName()
	  + ")(server=DEDICATED)))';" );
      sb.append( "\n" );

      // Create apply queue
      sb.append( "BEGIN \n" );
      sb.append( "  DBMS_STREAMS_ADM.SET_UP_QUEUE( \n" );
      sb.append( "    queue_table => '"
	  + StreamsRemoteHelper.prepForSQL( obj.getApplyName() + "_QT"
			, true ) + "', \n" );
      sb.append( "    queue_name  => '"
	  + StreamsRemoteHelper.prepForSQL( obj.getApplyName() + "_Q"
			, true ) + "', \n" );
      sb.append( "    queue_user  => '"
	  + StreamsRemoteHelper.prepForSQL( obj.getDestStrmUser(),
					    true ) + "'); \n" );
      sb.append( "END; \n" );
      sb.append( "/" );
      sb.append( "\n" );
    }
    else // else if not create user, add steps necessary for existing user that
    // doesn't have a queue they want to use.
    {
      // Connect as the existing user
      sb.append( "connect " + StreamsRemoteHelper.prepForSQL( obj
		     .getDestStrmUser(), true ) + "/"
	  + StreamsRemoteHelper.prepForSQL( obj.getDestStrmPwd()
		    , true )
	  + "@" + StreamsRemoteHelper.prepForSQL( tns
			, true ) + ";" );
      sb.append( "\n" );

      sb.append( "set serverout on; \n" );

      if ( obj.getOldUserNewQueue() )
      {
	// Create Apply queue
	sb.append( "BEGIN \n" );
	sb.append( "  DBMS_STREAMS_ADM.SET_UP_QUEUE( \n" );
	sb.append( "    queue_table => '"
	    + StreamsRemoteHelper.prepForSQL(
	      obj.getApplyName() + "_QT", true ) + "', \n" );
	sb.append( "    queue_name  => '"
	    + StreamsRemoteHelper.prepForSQL( obj.getApplyName() + "_Q"
		  , true ) + "', \n" );
	sb.append( "    queue_user  => '"
	    + StreamsRemoteHelper.prepForSQL( obj.getDestStrmUser(),
					      true ) + "'); \n" );
	sb.append( "END; \n" );
	sb.append( "/" );
	sb.append( "\n" );
      }
    }

    // Apply rules: the same whether or not a new user was created on the
    // destination, they go to the apply queue.
    if ( obj.isGlobalRule() )
    {
      // Add global rules for "apply"
      sb.append( "BEGIN \n" );
      sb.append( "  DBMS_STREAMS_ADM.ADD_GLOBAL_RULES( \n" );
      sb.append( "    streams_type => 'apply', \n" );
      sb.append( "    streams_name => '"
	  + StreamsRemoteHelper.prepForSQL( obj.getApplyName()
		    , true ) + "', \n" );

      if ( !obj.applyObj.isNew() )
      {
	sb.append( "    queue_name => '"
	    + StreamsRemoteHelper.prepForSQL( obj.applyObj
		  .getQueueOwner(), true ) + "."
	    + StreamsRemoteHelper.prepForSQL( obj.applyObj.getQueueName()
		  , true ) + "', \n" );
      }
      else
      {
	sb.append( "    queue_name => '"
	    + StreamsRemoteHelper.prepForSQL(
	      obj.getDestStrmUser(), true ) + "."
	    + StreamsRemoteHelper.prepForSQL(
		obj.getApplyName() + "_Q", true ) + "', \n" );
      }

      sb.append( "    include_dml => " + obj.getDMLChanges() + ", \n" );
      sb.append( "    include_ddl => " + obj.getDDLChanges() + ", \n" );
      sb.append( "    include_tagged_lcr => false, \n" );

      sb.append( "    source_database => NULL, \n" );

      sb.append( "    inclusion_rule => true );\n" );
      sb.append( "END; \n" );
      sb.append( "/" );
      sb.append( "\n" );

      if ( !(obj.getExcludedSchemas().isEmpty()) )
      {
	for ( int i = 0; i < obj.getExcludedSchemas().size(); i++ )
	{
	  sb.append( "BEGIN \n" );
	  sb.append( "  DBMS_STREAMS_ADM.ADD_SCHEMA_RULES( \n" );
	  sb.append( "    schema_name        => '"
	      + StreamsRemoteHelper.prepForSQL(
		(String)obj.getExcludedSchemas()
		.elementAt( i ), true ) + "', \n" );
	  sb.append( "    streams_type       => 'apply', \n" );
	  sb.append( "    streams_name       => '"
	      + StreamsRemoteHelper.prepForSQL( obj.getApplyName()
		    , true ) + "', \n" );

	  if ( !obj.applyObj.isNew() )
	  {
	    sb.append( "    queue_name         => '"
		+ StreamsRemoteHelper.prepForSQL( obj.applyObj
		      .getQueueOwner(), true ) + "."
		+ StreamsRemoteHelper.prepForSQL( obj.applyObj
		      .getQueueName(), true ) + "', \n" );
	  }
	  else
	  {
	    sb.append( "    queue_name         => '"
		+ StreamsRemoteHelper.prepForSQL(
		  obj.getDestStrmUser(), true ) + "."
		+ StreamsRemoteHelper.prepForSQL(
		    obj.getApplyName() + "_Q", true ) + "', \n" );
	  }

	  sb.append( "    include_dml        => " + obj.getDMLChanges() + ", \n" );
	  sb.append( "    include_ddl        => " + obj.getDDLChanges() + ", \n" );
	  sb.append( "    include_tagged_lcr => false, \n" );
	  sb.append( "    inclusion_rule     => false); \n" );
	  sb.append( "END; \n" );
	  sb.append( "/" );
	  sb.append( "\n" );
	}
      }

      if ( !(obj.getExcludedTables().isEmpty()) )
      {
	for ( int i = 0; i < obj.getExcludedTables().size(); i++ )
	{
	  sb.append( "BEGIN \n" );
	  sb.append( "  DBMS_STREAMS_ADM.ADD_TABLE_RULES( \n" );
	  sb.append( "    table_name         => '"
	      + canonicalize( (String)obj.getExcludedTables().elementAt( i ) )
	      + "', \n" );
	  sb.append( "    streams_type       => 'apply', \n" );
	  sb.append( "    streams_name       => '"
	      + StreamsRemoteHelper.prepForSQL( obj.getApplyName()
		    , true ) + "', \n" );

	  if ( !obj.applyObj.isNew() )
	  {
	    sb.append( "    queue_name         => '"
		+ StreamsRemoteHelper.prepForSQL( obj.applyObj
		      .getQueueOwner(), true ) + "."
		+ StreamsRemoteHelper.prepForSQL( obj.applyObj
		      .getQueueName(), true ) + "', \n" );
	  }
	  else
	  {
	    sb.append( "    queue_name         => '"
		+ StreamsRemoteHelper.prepForSQL(
		  obj.getDestStrmUser(), true ) + "."
		+ StreamsRemoteHelper.prepForSQL(
		    obj.getApplyName() + "_Q", true ) + "', \n" );
	  }

	  sb.append( "    include_dml        => " + obj.getDMLChanges() + ", \n" );
	  sb.append( "    include_ddl        => " + obj.getDDLChanges() + ", \n" );
	  sb.append( "    include_tagged_lcr => false, \n" );
	  sb.append( "    inclusion_rule     => false); \n" );
	  sb.append( "END; \n" );
	  sb.append( "/" );
	  sb.append( "\n" );
	}
      }
    }

    if ( obj.isSchemaRule() )
    {
      // Add "apply" schema rules
      if ( !(obj.getIncludedSchemas().isEmpty()) )
      {
	for ( int i = 0; i < obj.getIncludedSchemas().size(); i++ )
	{
	  sb.append( "BEGIN \n" );
	  sb.append( "  DBMS_STREAMS_ADM.ADD_SCHEMA_RULES( \n" );
	  sb.append( "    schema_name        => '"
	      + StreamsRemoteHelper.prepForSQL(
		(String)obj.getIncludedSchemas().elementAt(
		  i ), true ) + "', \n" );
	  sb.append( "    streams_type       => 'apply', \n" );
	  sb.append( "    streams_name       => '"
	      + StreamsRemoteHelper.prepForSQL( obj.getApplyName()
		    , true ) + "', \n" );

	  if ( !obj.applyObj.isNew() )
	  {
	    sb.append( "    queue_name         => '"
		+ StreamsRemoteHelper.prepForSQL( obj.applyObj
		      .getQueueOwner(), true ) + "."
		+ StreamsRemoteHelper.prepForSQL( obj.applyObj
		      .getQueueName(), true ) + "', \n" );
	  }
	  else
	  {
	    sb.append( "    queue_name         => '"
		+ StreamsRemoteHelper.prepForSQL(
		  obj.getDestStrmUser(), true ) + "."
		+ StreamsRemoteHelper.prepForSQL(
		    obj.getApplyName() + "_Q", true ) + "', \n" );
	  }

	  sb.append( "    include_dml        => " + obj.getDMLChanges() + ", \n" );
	  sb.append( "    include_ddl        => " + obj.getDDLChanges() + ", \n" );
	  sb.append( "    include_tagged_lcr => false, \n" );
	  sb.append( "    inclusion_rule     => true); \n" );
	  sb.append( "END; \n" );
	  sb.append( "/" );
	  sb.append( "\n" );
	}
      }

      if ( !(obj.getExcludedTables().isEmpty()) )
      {
	for ( int i = 0; i < obj.getExcludedTables().size(); i++ )
	{
	  sb.append( "BEGIN \n" );
	  sb.append( "  DBMS_STREAMS_ADM.ADD_TABLE_RULES( \n" );
	  sb.append( "    table_name         => '"
	      + canonicalize( (String)obj.getExcludedTables().elementAt( i ) )
	      + "', \n" );
	  sb.append( "    streams_type       => 'apply', \n" );
	  sb.append( "    streams_name       => '"
	      + StreamsRemoteHelper.prepForSQL( obj.getApplyName()
		    , true ) + "', \n" );

	  if ( !obj.applyObj.isNew() )
	  {
	    sb.append( "    queue_name         => '"
		+ StreamsRemoteHelper.prepForSQL( obj.applyObj
		      .getQueueOwner(), true ) + "."
		+ StreamsRemoteHelper.prepForSQL( obj.applyObj
		      .getQueueName(), true ) + "', \n" );
	  }
	  else
	  {
	    sb.append( "    queue_name         => '"
		+ StreamsRemoteHelper.prepForSQL(
		  obj.getDestStrmUser(), true ) + "."
		+ StreamsRemoteHelper.prepForSQL(
		    obj.getApplyName() + "_Q", true ) + "', \n" );
	  }

	  sb.append( "    include_dml        => " + obj.getDMLChanges() + ", \n" );
	  sb.append( "    include_ddl        => " + obj.getDDLChanges() + ", \n" );
	  sb.append( "    include_tagged_lcr => false, \n" );
	  sb.append( "    inclusion_rule     => false); \n" );
	  sb.append( "END; \n" );
	  sb.append( "/" );
	  sb.append( "\n" );
	}
      }
    }

    if ( obj.isTableRule() )
    {
      // Add "apply" table rules
      if ( !(obj.getIncludedTables().isEmpty()) )
      {
	for ( int i = 0; i < obj.getIncludedTables().size(); i++ )
	{
	  sb.append( "BEGIN \n" );
	  sb.append( "  DBMS_STREAMS_ADM.ADD_TABLE_RULES( \n" );
	  sb.append( "    table_name         => '"
	      + canonicalize( (String)obj.getIncludedTables().elementAt( i ) )
	      + "', \n" );
	  sb.append( "    streams_type       => 'apply', \n" );
	  sb.append( "    streams_name       => '"
	      + StreamsRemoteHelper.prepForSQL( obj.getApplyName()
		    , true ) + "', \n" );

	  if ( !obj.applyObj.isNew() )
	  {
	    sb.append( "    queue_name         => '"
		+ StreamsRemoteHelper.prepForSQL(
		  obj.applyObj.getQueueOwner(), true ) + "."
		+ StreamsRemoteHelper.prepForSQL( obj.applyObj
		      .getQueueName(), true ) + "', \n" );
	  }
	  else
	  {
	    sb.append( "    queue_name         => '"
		+ StreamsRemoteHelper.prepForSQL(
		  obj.getDestStrmUser(), true ) + "."
		+ StreamsRemoteHelper.prepForSQL(
		    obj.getApplyName() + "_Q", true ) + "', \n" );
	  }

	  sb.append( "    include_dml        => " + obj.getDMLChanges() + ", \n" );
	  sb.append( "    include_ddl        => " + obj.getDDLChanges() + ", \n" );
	  sb.append( "    include_tagged_lcr => false, \n" );
	  sb.append( "    inclusion_rule     => true); \n" );
	  sb.append( "END; \n" );
	  sb.append( "/" );
	  sb.append( "\n" );
	}
      }
    }

    return new String( sb );
  }

  private static String escapeLiteral( String value )
  {
    if ( value == null )
    {
      return value;
    }
    StringBuffer out = new StringBuffer( value.length() + 8 );
    for ( int i = 0; i < value.length(); i++ )
    {
      char c = value.charAt( i );
      out.append( c );
      if ( c == '\'' )
      {
	out.append( '\'' );
      }
    }
    return out.toString();
  }
}
