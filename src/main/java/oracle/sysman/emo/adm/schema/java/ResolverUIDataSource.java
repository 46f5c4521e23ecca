/*
 * Supplies the link for each cell of the resolver table, wrapping the ResolverDataSource it is
 * built with. Each link is a JavaScript call that opens the list of values named
 * ListSchemaWithPubUser, tagged with resolverUI and the cell's column and row.
 */
package oracle.sysman.emo.adm.schema.java;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;

public class ResolverUIDataSource extends SimpleTableUIDataSource
{
    private ResolverDataSource rds;
    private String javaObjectType;
    private String contextPath;

    ResolverUIDataSource(ResolverDataSource rds, 
                         String javaObjectType, 
                         String contextPath) 
    {
        super(rds);

        this.rds = rds;
        this.javaObjectType = javaObjectType;
        this.contextPath = contextPath;
    }

    /**
     * The returned link depends only on row and column; for column 1, row 3 it is
     * javascript:startLov('resolverUI:1:3','ListSchemaWithPubUser'). Each LOV field read below
     * from the data source is appended only when it is not null.
     */
    public String getUrlAt(int row, int column)
    {
        StringBuffer destination = new StringBuffer("");

        if(rds.getTarget() != null)
        {
            destination.append("&target=").append(rds.getTarget());
        }

        if(rds.getType() != null)
        {
            destination.append("&type=").append(rds.getType());
        }

        if(rds.getPageName() != null)
        {
            destination.append("&pageName=").append(rds.getPageName());
        }

        if(rds.getSname() != null)
        {
            destination.append("&sname=").append(rds.getSname());
        }
        
        if(rds.getOname() != null)
        {
            destination.append("&oname=").append(rds.getOname());
        }

        String javaObjectName = "";
        
        String url;
        // javaObjectType must not be null, since equals is called on it.
        if (javaObjectType.equals("JAVASOURCE"))
        {
            url = "javascript:startLov('resolverUI:" + column + ":" + row + "','ListSchemaWithPubUser')";
        }
        else
        {
            url = "javascript:startLov('resolverUI:" + column + ":" + row + "','ListSchemaWithPubUser')";
        }
        
        return url;
    }
}
