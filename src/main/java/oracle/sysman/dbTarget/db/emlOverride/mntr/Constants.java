package oracle.sysman.dbTarget.db.emlOverride.mntr;

public interface Constants
{
}
