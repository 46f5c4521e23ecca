package oracle.sysman.emo.trb.eng;

import oracle.sysman.emo.cmu.CMUtilAssertionException;
import oracle.sysman.emo.trb.adap.TRDBAccessException;
import oracle.sysman.emo.trb.adap.TRDBObjectException;
import oracle.sysman.emo.trb.adap.TRScript;
import oracle.sysman.emo.trb.adap.TRTriggerAdapter;

/**
 * Objects of this class represent source-code objects
 * that will be compiled rather than rebuilt. Examples:
 * Stored procedures, functions, packages, triggers.
 */
public class TREngSourceObject extends TREngDBObject
{
   private int     m_refCount     = 0;
   private boolean m_renamed      = false;
   private String  m_createTriggerSQL = null;

   /**
    * Construct a DBObject.
    */
   public TREngSourceObject( TREngTurboReorg owningReorg,
                      int     type,
                      String  name,
                      String  schema )
             throws CMUtilAssertionException
   {
      super( owningReorg, type, name, schema );

      // Only the listed type indexes are accepted; any other index fails construction with an
      // assertion error.
      switch( type )
      {
       case 3:
       case 5:
       case 6:
       case 7:
       case 12:
       case 15:
       case 17:
       case 22:
       case 23:
       case 24:
          // These are the only types we care about;
          // they will be compiled in place.
          break;

       default:
          throw new CMUtilAssertionException( "Tried to create a "
                               + "TREngSourceObject "
                               + "for unrecognized "
                               + "type: " + type );
      }
   }

   protected String getTypeName()
   {
      return TREngTurboReorg.typeIndextoName( getType() );
   }

   /**
    * Set the renamed flag to true or false.
    */
   void setRenamed( boolean isRenamed )
   {
      m_renamed = isRenamed;
   }

   /**
    * Get the renamed flag from this object.
    */
   boolean getRenamed()
   {
      return m_renamed;
   }

   /**
    * Drop or compile the object as necessary.
    *
    * @param script   script the steps are added to.
    * @param acquire  true to acquire or false to release the object.
    */
   void validate( TRScript script, boolean acquire )
       throws TRDBAccessException,
              TRDBObjectException,
              CMUtilAssertionException
   {
      // Calls come in acquire/release pairs, and only the outermost pair emits SQL. Releasing more
      // times than acquired raises an assertion.
      if ( !acquire )
      {
         m_refCount--;
         CMUtilAssertionException.assertException( m_refCount >= 0,
                             "Tried to validate SourceObject for "
                           + getUnquotedObjName()
                           + " more times than it was referenced" );
      }

      if ( m_refCount == 0 )
      {
         String compileSQL = null;
         String triggerUpd = null;

         // A trigger is dropped on the first acquire and recreated on the last release. Other
         // source objects are only recompiled on release.
         if ( getType() != 15 )  // not a trigger
         {
            if ( !acquire )
               // Non-trigger objects are only compiled on release:
               compileSQL = getCompileSQL();
         }
         else
         {
            if ( acquire )
               // A Trigger is dropped before the Table (or View) to
               // which it refers:
               compileSQL = getDropSQL();
            else
            {
               // The trigger must be created when
               // we're done putting the table back into place.

               compileSQL = getCreateSQL( CREATE_AND_LEAVE_OBJ );

               // If the trigger was originally disabled, we must now
               // disable it as well.

               TRTriggerAdapter triggerAdapt =  (TRTriggerAdapter) getDBObjectAdapter();
               boolean          trigEnabled  = triggerAdapt.getEnabled();
               // The recreated trigger is enabled, so the original disabled state is restored by a
               // separate ALTER step after it.
               if ( ! trigEnabled )
               {
                  triggerUpd = "ALTER TRIGGER " + getQuotedObjName()
                               + " DISABLE";
               }
               // The adapter is released right after its enabled state is read.
               releaseDBObjectAdapter();
            }
         }

         // Add the SQL that was put together (if any)
         // to the script:

         if ( compileSQL != null )
         {
            script.putStep( compileSQL );
            if ( triggerUpd != null )
            {
               script.putStep( triggerUpd );
            }
         }
      }  // end if this (first) reference to this object

      if ( acquire )
         m_refCount++;
   }  // end validate()

   /**
    * Build a SQL statement to compile the object in the event
    * that we are not rebuilding it.
    *
    * @return SQL string for compile object.
    */
   String getCompileSQL()
   {
      String specialCompile = null;
      String objType        = null;

      // Type 24 is compiled using the name of type 23 with BODY, and type 6 using the name of type
      // 5 with BODY.
      switch ( getType() )
      {
       case 24:
          specialCompile = " BODY";
          objType =  TREngTurboReorg.typeIndextoName( 23 );
          break;

       case 6:
          specialCompile = " BODY";
          objType =  TREngTurboReorg.typeIndextoName( 5 );
          break;

       case 5:
       case 23:
          specialCompile = " SPECIFICATION";
       default:
          objType = TREngTurboReorg.typeIndextoName( getType() );
          break;
      }

      StringBuffer compileSB = new StringBuffer( 100 );

      compileSB.append( "ALTER " );
      compileSB.append( objType );
      compileSB.append( " " );
      compileSB.append( getQuotedObjName() );
      compileSB.append( " COMPILE" );

      if (specialCompile != null )
         compileSB.append( specialCompile );

      return new String( compileSB );
   }  // end getCompileSQL()
}  // end class TREngSourceObject
