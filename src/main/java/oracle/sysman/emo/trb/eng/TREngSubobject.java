package oracle.sysman.emo.trb.eng;

/**
 *
 ** Subobjects may have Storage and other attributes not shared
 ** with the Parent Objects that own them, to wit the Segment-
 ** oriented Blocks and Extents parameters.
 ** This base class allows us to extract the storage attributes
 ** without being specific to the Subobject type.
 *
 */
public abstract class TREngSubobject
{
   /**
    * The Subobject Name (Table, Partition or Subpartition)
    */
   protected String m_soName;

   /**
    * Storage attributes of this subobject.
    */
   private TREngStorage m_storage ;

   /**
    * Construct a TREngSubobject with the given name.
    */
   protected TREngSubobject( String soName )
   {
      m_soName    = soName;
   }

   /**
    * Set the storage (TREngStorage) for this subobject
    */
   public void setStorage( TREngStorage storage )
   {
      m_storage = storage;
   }

   /**
    * Get the storage attributes for this subobject as
    * a TREngStorage, creating empty ones if none were set.
    *
    * @return The TREngStorage for this object.
    */
   public TREngStorage getStorage()
   {
     // Calling this creates empty storage, after which hasStorage returns true. Call hasStorage
     // first to test without changing the state.
     if (m_storage == null) {
      m_storage = new TREngStorage();
     }
     return m_storage;
   }

   /**
    * Return true if this subobject has storage attributes
    */
   boolean hasStorage()
   {
      return ( m_storage != null );
   }
}
// end class TREngSubobject
