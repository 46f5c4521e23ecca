/*
 * Keeps up to four SpatialDimension objects in a fixed array of four slots, plus a separate count
 * of how many leading slots are in use. The boolean constructor seeds two default axes, and
 * addDimension appends while room remains. removeDimension drops one of the extra axes but never
 * goes below two, and equals, toString and clone walk only the first count slots. getDimensions
 * returns the backing array itself, so a caller writing into it changes this list.
 */
package oracle.sysman.emo.adm.schema.table;

public class SpatialDimensionsList implements Cloneable  
{
    private SpatialDimension[] m_dimensions;
    private int m_noOfDimensions;
    
    /**
     * Sets the count to n but leaves every slot null, so the first n slots must be filled with
     * setDimension before equals or toString read them.
     */
    public SpatialDimensionsList(int n)
    {
        m_dimensions = new SpatialDimension[4];
        m_noOfDimensions = n;
    }
    
    /**
     * Geographic lists start with longitude from -180.0 to 180.0 and latitude from -90.0 to 90.0.
     * Other lists start with X and Y axes whose bounds are both "0.0".
     */
    public SpatialDimensionsList(boolean isGeographic)
    {
        if(isGeographic)
        {
            m_dimensions = new SpatialDimension[4];
            m_noOfDimensions = 2;
            
            m_dimensions[0] = new SpatialDimension(0, "Longitude", "Earth Longitude", 
                                                   "-180.0", "180.0");
            m_dimensions[1] = new SpatialDimension(1, "Latitude", "Earth Latitude", 
                                                   "-90.0", "90.0");
        }
        else
        {
            m_dimensions = new SpatialDimension[4];
            m_noOfDimensions = 2;
            m_dimensions[0] = new SpatialDimension(0, "X", "X-Axis", "0.0", "0.0");
            m_dimensions[1] = new SpatialDimension(1, "Y", "Y-Axis", "0.0", "0.0");
        }
    }
    
    
    public int getNoOfDimensions()
    {
        return m_noOfDimensions;
    }
    
    public void setNoOfDimensions(int i)
    {
        m_noOfDimensions = i;
    }

    public SpatialDimension[] getDimensions()
    {
        return m_dimensions;
    }
    
    /**
     * Example: with a count of 2, the new dimension goes into slot 2 and the count becomes 3. Once
     * the count reaches 4, further calls are ignored without error.
     */
    public void addDimension(SpatialDimension sd)
    {
        if(m_noOfDimensions < 4) 
        {
        	m_noOfDimensions++;
            m_dimensions[m_noOfDimensions-1] = sd;
        } 
    }
    
    /**
     * Acts only when the count is 3 or 4. Removing index 2 from four dimensions moves slot 3 down,
     * leaving slots 0, 1, the old 3 and an empty slot, with a count of 3. Any other index just
     * empties that slot without shifting.
     */
    public void removeDimension(int index)
    {
        if(m_noOfDimensions > 2
                && m_noOfDimensions <= 4)
        {
            if(index == 2) 
            {           
                m_dimensions[2] = 
                              m_dimensions[3];
                m_dimensions[3] = null;
            } 
            else 
            {
                m_dimensions[index] = null;
            }                
            m_noOfDimensions--;
        }
    }
    
    public SpatialDimension getDimension(int index)
    {
        return m_dimensions[index];
    }

    public void setDimension(SpatialDimension sd, int index) 
    {
        m_dimensions[index] = sd;
    }

    /**
     * Lists are equal when their counts match and each used slot is equal to the one at the same
     * position; slots beyond the count are ignored.
     */
    public boolean equals(Object obj) 
    {
        if (obj instanceof SpatialDimensionsList) 
        {
            SpatialDimensionsList sdl = (SpatialDimensionsList) obj;

            int srcNoOfDimensions = this.getNoOfDimensions();

            if ((obj != null) && (srcNoOfDimensions == sdl.getNoOfDimensions())) 
            {
                for (int i = 0; i < srcNoOfDimensions; i++) 
                {
                    if (!(getDimensions()[i]).equals(sdl.getDimensions()[i])) 
                    {
                        return false;
                    }
                }
                return true;
            }
            else 
            {
                return false;
            }
        } 
        else 
        {
            return false;
        }
    }

    /**
     * After the header line, entries are numbered from 0 and appended one after another with no
     * separator.
     */
    public String toString() {
        StringBuffer sb = new StringBuffer();
        int nDims = this.getNoOfDimensions();
        sb.append("SpatialDimensionsList\n");
        for (int i = 0; i < nDims; i++) {
            sb.append(i);
            sb.append(".  ");
            sb.append(this.getDimensions()[i].toString());
        }

        return sb.toString();
    }

    /**
     * Starts from an empty list and re-adds a clone of each used slot, so the copy holds its own
     * SpatialDimension objects. Null slots are carried over as null and still counted.
     */
    public Object clone()  
    {
        SpatialDimensionsList sdl = new SpatialDimensionsList(0);
        int noOfDim = this.getNoOfDimensions();
        for (int i = 0; i < noOfDim; i++) 
        {
            SpatialDimension sd = this.getDimensions()[i];
            if(sd == null) 
                sdl.addDimension(null);
            else 
                sdl.addDimension((SpatialDimension) sd.clone());
        }
        return sdl;
    }


}
