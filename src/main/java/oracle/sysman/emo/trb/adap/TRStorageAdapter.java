/*
 * Holds the segment-level storage settings of a table or index and lets callers change them one
 * attribute at a time. State is either a SchemaObjectSegment, whose current attributes become
 * m_segAttr, or an attributes object passed in directly. Whichever is missing is built lazily from
 * the adapter's schema object, so that object must be set before the first storage call. Extent,
 * percentage, free-list and transaction setters write to those attributes, or to the table's IOT
 * overflow attributes when the overflow flag is on. Compression, prefix, parallel and degree calls
 * branch on Table or Index and do nothing for other types.
 */
package oracle.sysman.emo.trb.adap;

import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.emo.adm.schema.SchemaObject;
import oracle.sysman.emo.adm.schema.SchemaObjectSegment;
import oracle.sysman.emo.adm.schema.SchemaObjectSegmentAttributes;
import oracle.sysman.emo.adm.schema.index.Index;
import oracle.sysman.emo.adm.schema.table.Table;
import oracle.sysman.emo.adm.schema.utilities.IOTAttributes;

/**
  * The storage for this adapter can either be a
  *  SchemaObjectSegment or a SchemaObjectSegmentAttributes
  */
public abstract class TRStorageAdapter
  extends TRDBObjAdapter
{
  public final static int    BYTES   = 0x0001;
  public final static int    KBYTES  = 0x0002;
  public final static int    MBYTES  = 0x0003;

  /**
   * Null when the adapter is built from attributes; getSchemaObjectSegment then creates it on
   * demand.
   */
  protected SchemaObjectSegment m_seg = null;

  protected SchemaObjectSegmentAttributes m_segAttr = null;

  /**
   * When true, the extent, percentage, free-list and transaction setters target the IOT overflow
   * attributes instead of m_segAttr. setTablespace and getTablespace ignore this flag.
   */
  private boolean m_forOverflowSeg = false;

  public TRStorageAdapter()
  {
  }

  /**
   * The schema object is taken from the segment's parent. A null segment leaves every field at its
   * default, as the no-argument constructor does.
   */
  protected TRStorageAdapter( SchemaObjectSegment    seg)
  {
    if ( null != seg )
    {
      setEmoObj((SchemaObject) seg.getParentAdminObject());
      m_seg = seg;
      m_segAttr =
          (SchemaObjectSegmentAttributes) m_seg.getCurrentAttributes();
    }
  }

  /**
   * m_seg stays null here, so getStorageImpl returns segAttr without building a segment, unless
   * segAttr itself is null.
   */
  protected TRStorageAdapter( SchemaObject               obj,
                              SchemaObjectSegmentAttributes segAttr)
  {
    setEmoObj(obj);
    m_segAttr  = segAttr;
  }


  /**
   * Used to implement lazy initialization of m_seg.
   */
  public SchemaObjectSegment getSchemaObjectSegment()
  {
    // A new segment is set up against the current schema object. getEmoObj must already hold a
    // SchemaObject, or the cast fails.
    if ( null ==  m_seg )
    {
      SchemaObject object = (SchemaObject)getEmoObj();
      m_seg = new SchemaObjectSegment();
      m_seg.setup(object);
    }
    return m_seg;
  }


  /**
   * Used to implement lazy initialization of m_segAttr.
   */
  public SchemaObjectSegmentAttributes getStorageImpl()
  {
    if ( null ==  m_segAttr )
    {
      // This may create the segment first. The result is cached, so later calls and all setters
      // share one attributes object.
      m_segAttr = (SchemaObjectSegmentAttributes)getSchemaObjectSegment().getCurrentAttributes();
    }

    return m_segAttr;
  }

//******************** Start of IOT Storage ***********************************************************
    
 
  private Table getStoAsTbl()
  {
      // Throws ClassCastException when the schema object is not a Table.
      return (Table) getEmoObj();
  }
   
 
  public SchemaObjectSegmentAttributes getIOTSchemaObjectSegmentAttributes()
  {
   
      IOTAttributes iotAttrs  =  null;
          
      // Not cached: each call reads the table's current IOT attributes again and returns their
      // overflow part, so overflow mode requires a Table.
      iotAttrs = (IOTAttributes) getStoAsTbl().getTableIOT().getCurrentAttributes();
        
      return iotAttrs.getOverflowAttrs();
  }
    
  protected void setForOverflowSegment(boolean ofl) {
      m_forOverflowSeg = ofl;
  }
    
    
  protected boolean getForOverflowSegment() {
      return m_forOverflowSeg;
  }
 
 
//******************** End of IOT Storage **************************************************************
  
  private Index getStoAsInd()
  {
    return (Index) getEmoObj();
  }

  public void setTablespace(String tblspcName )
    throws TRDBObjectException
  {
    getStorageImpl().setTblspcName( tblspcName );
  }

  public String getTablespace()
    throws TRDBObjectException
  {
    return getStorageImpl().getTblspcName();
  }

  public void setIniExtent(int iniValue)
    throws TRDBObjectException
  {
        if (!m_forOverflowSeg)
            getStorageImpl().setInitExtentSize( iniValue );
        else
            getIOTSchemaObjectSegmentAttributes().setInitExtentSize( iniValue );
  }

  public void setIniExtentUnit(int iniExtentUnit)
    throws TRDBObjectException
  {
        // The unit is narrowed to short, so values outside its range wrap; for example, 65537
        // becomes 1.
        if (!m_forOverflowSeg)
            getStorageImpl().setInitExtentSizeUnit( (short) iniExtentUnit );
        else
            getIOTSchemaObjectSegmentAttributes().setInitExtentSizeUnit((short) iniExtentUnit);        
   }

  public void setNextExtent(int nextExtent)
    throws TRDBObjectException
  {
        if (!m_forOverflowSeg)
            getStorageImpl().setNextExtentSize( nextExtent );
        else
            getIOTSchemaObjectSegmentAttributes().setNextExtentSize(nextExtent);
  }

  public void setNextExtentUnit(int nextExtentUnit)
    throws TRDBObjectException
  {
      if (!m_forOverflowSeg)
          getStorageImpl().setNextExtentSizeUnit((short) nextExtentUnit);
      else
          getIOTSchemaObjectSegmentAttributes().setNextExtentSizeUnit((short) nextExtentUnit);
   }

  public void setMinExtent(int minExtent)
    throws TRDBObjectException
  {
         if (!m_forOverflowSeg)
             getStorageImpl().setMinExtents( minExtent );
         else
             getIOTSchemaObjectSegmentAttributes().setMinExtents(minExtent);
  }

  public void setMaxExtent(int maxExtent)
    throws TRDBObjectException
  {
        if (!m_forOverflowSeg)
            getStorageImpl().setMaxExtents( maxExtent );
        else
            getIOTSchemaObjectSegmentAttributes().setMaxExtents(maxExtent);
  }

  public void setMaxExtentUnlimited(boolean val)
    throws TRDBObjectException
  {
        if (!m_forOverflowSeg)
            getStorageImpl().setUnlimitedMaxExtents( val );
        else
            getIOTSchemaObjectSegmentAttributes().setUnlimitedMaxExtents(val);        
  }

  public void setPctFree(int pctFree)
    throws TRDBObjectException
  {
        if (!m_forOverflowSeg)
            getStorageImpl().setPctFree( pctFree );
        else
            getIOTSchemaObjectSegmentAttributes().setPctFree(pctFree);
  }

  public void setPctUsed(int pctUsed)
    throws TRDBObjectException
  {
        if (!m_forOverflowSeg)
            getStorageImpl().setPctUsed( pctUsed );
        else
            getIOTSchemaObjectSegmentAttributes().setPctUsed(pctUsed);
  }

  public void setPctIncrease(int pctIncrease)
    throws TRDBObjectException
  {
        if (!m_forOverflowSeg)
            getStorageImpl().setPctIncrease( pctIncrease );
        else
            getIOTSchemaObjectSegmentAttributes().setPctIncrease(pctIncrease);
  }

  public void setFreeLists(int freeLists)
    throws TRDBObjectException
  {
        if (!m_forOverflowSeg)
            getStorageImpl().setFreeLists( freeLists );
        else
            getIOTSchemaObjectSegmentAttributes().setFreeLists(freeLists);
  }

  public void setFreeListGroups(int freelistGDefault)
    throws TRDBObjectException
  {
        if (!m_forOverflowSeg)
            getStorageImpl().setFreeListGroups( freelistGDefault );
        else
            getIOTSchemaObjectSegmentAttributes().setFreeListGroups(freelistGDefault);
  }

  public void setCompressionEnabled( boolean enabled )
    throws TRDBObjectException
  {
    SchemaObject obj = (SchemaObject)getEmoObj();

    // A Table gets compression on its IOT attributes rather than on its segment, and an Index gets
    // it on its index segment.
    if ( obj instanceof Table )
    {
      ((IOTAttributes) getStoAsTbl().getTableIOT().getCurrentAttributes()).setCompress(enabled);
    } else
    if ( obj instanceof Index )
    {
      getStoAsInd().getIndexSegment().setIndexCompress(enabled);
    }
  }

  public void setPrefixLength(int prefixLen)
    throws TRDBObjectException
  {

    // Uses the same Table/Index routing as setCompressionEnabled; other object types are ignored.
    SchemaObject obj = (SchemaObject)getEmoObj();

    if ( obj instanceof Table )
    {
      ((IOTAttributes) getStoAsTbl().getTableIOT().getCurrentAttributes()).setPrefixLength(prefixLen);
    } else
    if ( obj instanceof Index )
    {
      getStoAsInd().getIndexSegment().setPrefixLength(prefixLen);
    }

  }

  public void setParallel(boolean isParallel)
    throws TRDBObjectException
  {
    SchemaObject obj = (SchemaObject)getEmoObj();
    if ( obj instanceof Table )
    {
      // Tables keep the parallel setting on the table object itself, and indexes keep it on their
      // index segment.
      getStoAsTbl().setParallel(isParallel);
    } else
    if ( obj instanceof Index )
    {
      getStoAsInd().getIndexSegment().setParallel(isParallel);
    }
  }

  public boolean getParallel()
    throws TRDBObjectException
  {
    // Stays false when the object is neither a Table nor an Index.
    boolean isParallel  =  false;

    SchemaObject obj = (SchemaObject)getEmoObj();
    if ( obj instanceof Table )
    {
      isParallel = getStoAsTbl().isParallel();
    } else
    if ( obj instanceof Index )
    {
      isParallel = getStoAsInd().getIndexSegment().isParallel();
    }
    return isParallel;
  }

  public void setDegree(int degree)
    throws TRDBObjectException
  {
    // The degree is stored as a string. suppressValues converts the int into it, and getDegree
    // uses the matching overload to turn it back.
    String schemdegree = BeanUtils.suppressValues(degree);

    SchemaObject obj = (SchemaObject)getEmoObj();
    if ( obj instanceof Table )
    {
       getStoAsTbl().setDegree(schemdegree);
    } else
    if ( obj instanceof Index )
    {
      getStoAsInd().getIndexSegment().setParallelDegree(schemdegree);
    }
  }

  public int getDegree()
    throws TRDBObjectException
  {
    // The -1 is always overwritten by suppressValues. For an object that is neither Table nor
    // Index, degree stays null, and that null is what gets converted.
    int     retVal  = -1;
    String  degree  =  null;
    SchemaObject obj = (SchemaObject)getEmoObj();
    if ( obj instanceof Table )
    {
      degree = getStoAsTbl().getDegree();
    } else
    if ( obj instanceof Index )
    {
      degree = getStoAsInd().getIndexSegment().getParallelDegree();
    }

    retVal = BeanUtils.suppressValues(degree);
    return retVal;
  }

  public void setDegreeDefault(boolean defDegree)
    throws TRDBObjectException
  {
    // Same Table/Index routing as above; other object types are left untouched.
    SchemaObject obj = (SchemaObject)getEmoObj();
		
    if ( obj instanceof Table )
    {
      getStoAsTbl().setDefaultDegree(defDegree);
    } else
    if ( obj instanceof Index )
    {
      getStoAsInd().getIndexSegment().setDefaultDegree(defDegree);
    }

  }

  public boolean getDegreeDefault()
    throws TRDBObjectException
  {
    boolean      degreeDefault = false;
    SchemaObject obj           = (SchemaObject)getEmoObj();

    if ( obj instanceof Table )
    {
      degreeDefault = getStoAsTbl().isDefaultDegree();
    } else
    if ( obj instanceof Index )
    {
      degreeDefault = getStoAsInd().getIndexSegment().isDefaultDegree();
    }
    return degreeDefault;
  }

  public void setIniTrans(int iniTrans)
    throws TRDBObjectException
  {
        // The target is chosen on each call, so changing the overflow flag between calls redirects
        // only the writes that follow.
        if (!m_forOverflowSeg)
            getStorageImpl().setInitTrans( iniTrans );
        else
            getIOTSchemaObjectSegmentAttributes().setInitTrans(iniTrans);
  }

  public void setMaxTrans(int maxTrans)
    throws TRDBObjectException
  {
         if (!m_forOverflowSeg)
             getStorageImpl().setMaxTrans( maxTrans );
         else
             getIOTSchemaObjectSegmentAttributes().setMaxTrans(maxTrans);     
  }
}
