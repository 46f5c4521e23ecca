package oracle.sysman.emo.perf.bean.advfrwk;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.Attributes;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.util.jdbc.EMConnection;

/**
 * The initializer is responsible for setting the attributes of an object.
 * This is a simple singleton wrapper over the call to initialize the DBOJ.
 */

public class AdvisorTasksInitializer extends EMObjectInitializer
{
        private static AdvisorTasksInitializer m_instance = null;

        /**
         * responsible for returning the initializer for the object
         * the exact object stmt id is of no use to the initializer.
         * but, method signature should have one.
         */
        public static EMObjectInitializer getInitializer(String sObjectStmtID)
        {
                // The statement id is ignored, so every id shares the same instance.
                return getInstance();
        }

        /**
         * Returns the singleton instance, typed so that it can be used
         * directly without having to cast.
         */
        public static AdvisorTasksInitializer getInstance()
        {
                // The instance is created lazily on the first call and returned on every later
                // call.
                if(m_instance == null)
                     m_instance = new AdvisorTasksInitializer();

                return m_instance;
        }

        /**
         * Calls the method to initialize general attributes.
         */
        public void initialize(Attributes attrs, EMConnection con)
                                        throws AdminObjectException
        {
                // attrs must be an AdvisorTasksAttributes instance, or the cast throws
                // ClassCastException before initializeGeneral is reached.
                initializeGeneral((AdvisorTasksAttributes)attrs, con);
        }

        /**
         * the specific method does not call any query as of now.
         */
        private void initializeGeneral(Attributes attrs, EMConnection con)
                                                          throws AdminObjectException
        {
        }

}
