package oracle.sysman.db.dg;

/**
 * Thread that updates the Data Guard status of a ConfigBean.
 */
class ConfigBeanClosure extends Thread
{
   private final ConfigBean configBean;
   ConfigBeanClosure(ConfigBean configBean)
   {
      this.configBean = configBean;
   }

   /**
    * Updates status
    */
   public void run()
   {
      // Runs on this thread, so the status update happens apart from the caller's thread.
      configBean.updateDGStatus();
   }
}
