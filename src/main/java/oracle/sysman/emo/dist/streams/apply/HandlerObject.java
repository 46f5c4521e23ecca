package oracle.sysman.emo.dist.streams.apply;

/**
 * A plain holder for one operation type and its four handler names. It has no constructor
 * arguments, so every field starts as null.
 */
public class HandlerObject implements Cloneable
{

	private String operationType;
	private String dmlHandler;
	private String errorHandler;
	private String generalDmlHandler;
	private String generalErrorHandler;

	/**
         * Get the operation type.
	 * @return the operation type
         */
        public String getOperationType()
        {
                return operationType;
        }

        public void setOperationType(String operationType)
        {
                this.operationType = operationType;
        }

	/**
         * Get the DML Handler assigned for the Operation Type
	 * @return the handler assigned for the operation type
         */
        public String getDmlHandler()
        {
                        return dmlHandler;
        }

        public void setDmlHandler(String dmlHandler)
        {
                this.dmlHandler = dmlHandler;
        }

	/**
         * Get the Error Handler assigned for the Operation Type
	 * @return the handler assigned for the operation type
         */
        public String getErrorHandler()
        {
                        return errorHandler;
        }

        public void setErrorHandler(String errorHandler)
        {
                this.errorHandler = errorHandler;
        }


	/**
	 * This is kept separate from dmlHandler; each one is written to its own HandlerList column.
	 */
	public String getGeneralDmlHandler()
        {
                return generalDmlHandler;
        }

        public void setGeneralDmlHandler(String generalDmlHandler)
        {
                this.generalDmlHandler = generalDmlHandler;
        }


	public String getGeneralErrorHandler()
        {
                return generalErrorHandler;
        }

        public void setGeneralErrorHandler(String generalErrorHandler)
        {
                this.generalErrorHandler = generalErrorHandler;
        }


}
