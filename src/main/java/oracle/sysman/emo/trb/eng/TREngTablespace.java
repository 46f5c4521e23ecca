package oracle.sysman.emo.trb.eng;

import oracle.sysman.emo.cmu.CMUtilAssertionException;

/**
 *
 ** This class represents a tablespace. Tablespace copies are needed in
 ** two contexts:
 ** <ol>
 **  <li>With rename, create a new tablespace of the same size as the old one,
 **      move the subordinate objects to the new tablespace, and drop the the
 **	    old Tablespace (which no longer has any contents or references.)</li>
 **  <li>Without rename, create, but do not move objects, a new Tablespace of the same
 **	    name. This will be populated later when subordinate objects are recreated.</li>
 ** </ol>
 */
public class TREngTablespace extends TREngDBObject
{
/**
 ** Construct a TREngDBObject of the specified type.
 **
 **
 ** @param owningReorg  	the owning Reorg obj
 ** @param type        	a unique type index
 ** @param name         name of this object.
 ** @param schema       name of the schema that owns this object.
 **
 ** @exception	CMUtilAssertionException thrown by the base class
 **             if the object cannot be constructed.
 */
   public TREngTablespace( TREngTurboReorg owningReorg,
                        int type,
                        String name,
                        String schema )
             throws CMUtilAssertionException
   {
      super ( owningReorg, type, name, schema );
   } // end TREngTablespace

   protected String getTypeName()
   {
      return TREngTurboReorg.typeIndextoName( getType() );
   }

   /**
    * The name is wrapped in double quotes exactly as stored, so its case and any special
    * characters are preserved in generated SQL. Embedded quotes are not escaped.
    */
   protected String getQuotedObjName()
   {
     return "\"" + getName() + "\"";
   }

   /**
    * Returns the bare name, without a schema prefix.
    */
   protected String getUnquotedObjName()
   {
     return getName();
   }

} // end class TREngTablespace
