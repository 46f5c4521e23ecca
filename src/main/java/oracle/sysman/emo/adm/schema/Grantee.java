/*
 * Holds one user or role name with its type and the page's selection flag.
 */
package oracle.sysman.emo.adm.schema;

public class Grantee {
    public boolean m_isSelected = false;
    String 		m_name = "";
    String		m_type = "";

    public Grantee(String name, String type){
	m_name = name;
	m_type = type;
    }

    public String getName(){
        return m_name;
    }

    public String getType(){
        return m_type;
    }
}
