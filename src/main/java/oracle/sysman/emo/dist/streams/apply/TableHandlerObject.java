package oracle.sysman.emo.dist.streams.apply;

/**
 * One DML handler row: the apply process it belongs to (null or empty for a general handler),
 * the table owner and name, the operation, the handler procedure and the error handler flag.
 */
public class TableHandlerObject
{
  private String applyName = null;
  private String owner = null;
  private String object = null;
  private String operation = null;
  private String procedure = null;
  private String errorHandler = null;

  public TableHandlerObject(String applyName)
  {
    this.applyName = applyName;
  }

  public String getApplyName()
  {
    return applyName;
  }

  public String getOwner()
  {
    return owner;
  }

  public void setOwner(String owner)
  {
    this.owner = owner;
  }

  public String getObject()
  {
    return object;
  }

  public void setObject(String object)
  {
    this.object = object;
  }

  public String getOperation()
  {
    return operation;
  }

  public void setOperation(String operation)
  {
    this.operation = operation;
  }

  public String getProcedure()
  {
    return procedure;
  }

  public void setProcedure(String procedure)
  {
    this.procedure = procedure;
  }

  public String getErrorHandler()
  {
    return errorHandler;
  }

  public void setErrorHandler(String errorHandler)
  {
    this.errorHandler = errorHandler;
  }
}
