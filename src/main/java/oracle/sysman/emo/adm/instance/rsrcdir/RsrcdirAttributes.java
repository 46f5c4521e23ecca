package oracle.sysman.emo.adm.instance.rsrcdir;

import java.util.Vector;

import oracle.sysman.emSDK.admObj.Attributes;

/**
 * Holds a directive's attributes together with the lists the UI chooses from.
 */
public class RsrcdirAttributes extends Attributes
{

    /* The attributes of the current directive. */
    public RsrcdirDirectiveAttributes m_rsrcdirDirectiveAttributes = null;

    /*
     * A vector of the available directives that can be selected for this
     * plan
     */
    public Vector availDirectives = new Vector();

    /*
     * A vector of the Names of available directives that can be selected for
     * this plan
     */
    public Vector availDirectiveNames = new Vector();

    /* A list of all the consumer groups available */
    public Vector availGroupNames = new Vector();

    public RsrcdirAttributes()
    {
        // Starts with a default directive so callers reading m_rsrcdirDirectiveAttributes do not
        // see null.
        m_rsrcdirDirectiveAttributes = new RsrcdirDirectiveAttributes();
    }

    /** Clones the attributes, copying the directive attributes and the name vectors */
    public Object clone()
    {
        Object retVal = null;
        // super.clone is shallow, so the nested attributes and the vectors are copied below to
        // keep the clone's edits off the original.
        RsrcdirAttributes retAtt = (RsrcdirAttributes) (super.clone());
        if (null != retAtt.m_rsrcdirDirectiveAttributes)
        {
            retAtt.m_rsrcdirDirectiveAttributes = (RsrcdirDirectiveAttributes) (m_rsrcdirDirectiveAttributes
                    .clone());
        }
        // availDirectives is not copied here, so the clone and the original share that vector.
        retAtt.availDirectiveNames = (Vector) availDirectiveNames.clone();
        retAtt.availGroupNames = (Vector) availGroupNames.clone();
        return retAtt;
    }
}
