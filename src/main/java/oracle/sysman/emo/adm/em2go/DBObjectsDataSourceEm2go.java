package oracle.sysman.emo.adm.em2go;

import oracle.sysman.emo.adm.DBObjectDescriptor;
import oracle.sysman.emo.adm.DBObjectsDataSource;

/**
 * Database objects data source that takes its descriptors from
 * DBObjectDescriptorsEm2go.
 *
 */
public class DBObjectsDataSourceEm2go extends DBObjectsDataSource
{
     /**
      * Resolves the descriptor from the object type and connection, so the tablespace query
      * follows the database version.
      */
     public DBObjectDescriptor getDescriptorfromDescriptors()
     {
         return DBObjectDescriptorsEm2go.getDescriptor(objectType, emConnection);
     }
}
