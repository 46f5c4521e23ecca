package oracle.sysman.db.uix;

public interface Constants
{
}
