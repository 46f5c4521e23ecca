/*
 * Holds one control file copy's name, file path and status as public strings.
 */
package oracle.sysman.emo.adm.storage.controlfile;

public class ControlfileImage
{
   public String m_name;
   public String m_filepath;
   public String m_status;  
   
   public ControlfileImage()
   {
      m_name = "";
      m_filepath = "";
      m_status = "";         
   }
    
   /**
    * Stores the arguments as given, so null values are possible; toString copes with null path or
    * status.
    */
   public ControlfileImage(String name, String filepath, String status)
   {
      m_name = name;
      m_filepath = filepath;
      m_status = status;
   }
    
   public String toString()
   {
      String ret = "ControlfileImage :";
      ret += "  m_name = " + m_name + "\n";
      // Null path or status lines are left out, but the name is always printed.
      if(m_filepath != null)
        ret += "  m_filepath = " + m_filepath + "\n"; 
      if(m_status != null)
         ret += "  m_status = " + m_status;          
      return ret;
   }
}
