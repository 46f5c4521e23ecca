/*
 * Holds a rationale message and one attribute; the no-argument constructor leaves both null.
 */
package oracle.sysman.emo.perf.bean.sqlt;

public class Rationale
{
    String message;      // the rationale
    private String m_attr1;

        Rationale() {}

        public Rationale(String message, String attr1)
    {
        this.message = message;
        this.m_attr1 = attr1;
    }

    public String getMessage() { return message; }

    public String getAttr1() { return m_attr1; }
}
