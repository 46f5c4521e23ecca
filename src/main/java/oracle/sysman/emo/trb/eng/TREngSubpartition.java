package oracle.sysman.emo.trb.eng;

/**
 *
 ** Class TREngSubpartition represents a subpartition for use in an index or other
 ** partition. Since subpartitions only exist within tables, it makes
 ** no sense to define a DBObject type for Tablesubpartition. Also,
 ** they cannot be reorganized independent of their parent partition,
 ** so we don't use DBObject.
 **/
public class TREngSubpartition extends TREngSubobject
{
  /**
   * Construct a TREngSubpartition with the given name.
   */
  public TREngSubpartition( String name )
  {
    super( name );
  }

  /**
   * Get the name of this subpartition.
   *
   * @return The subpartition name
   */
  public String getSubpartitionName()
  {
    // Returns the name given at construction, unchanged.
    return m_soName;
  }
}  // end class TREngSubpartition
