/*
 * A Vector of ControlfileImage objects with typed helpers to add, fetch and clear entries. It also
 * has a clone that copies each image into a new object, so the copy does not share them.
 */
package oracle.sysman.emo.adm.storage.controlfile;

import java.util.Vector;

public class ControlfileImagesList extends Vector implements Cloneable
{
    public static ControlfileImage createAnImage()
    {
        return new ControlfileImage();
    }    
    
    public void addImage(ControlfileImage image)
    {
        addElement(image);
    }
    
    public ControlfileImage imageAtIndex(int index)
    {
        // An index at or past the end gives null instead of an exception; a negative index still
        // makes Vector throw ArrayIndexOutOfBoundsException.
        if(index < size())
            return (ControlfileImage) elementAt(index);
        else
            return null;            
    }

    public void removeAllImages()
    {
        removeAllElements();
    }
    
    /**
     * Builds a new list with fresh ControlfileImage objects, copying the string references, so
     * edits to the copy's images do not reach the original.
     */
    public Object clone()
    {
        ControlfileImagesList imgs = new ControlfileImagesList();        
        for (int i = 0; i < this.size(); i++)
        {    
            ControlfileImage img = new ControlfileImage();
            ControlfileImage img2 = imageAtIndex(i);
            img.m_name = img2.m_name;
            img.m_filepath = img2.m_filepath;
            img.m_status = img2.m_status;            
            imgs.addImage(img);
        }        
        return imgs;
    }
    
    public String toString()
    {
        String ret = "ControlfileImagesList : \n";
        for (int i = 0; i < this.size(); i++)
        {    
           ControlfileImage img = imageAtIndex(i);
           // Each image is indented by two spaces and ends with a newline.
           ret += ("  " + img + "\n");
        }           
        
        return ret;
    }       
}
