package free.imei.unlock.samsung.model.request;

import java.io.Serializable;

public class OrderRequest implements Serializable
{
    public String email;
    public String imei;
    public String prd;
    public String mep;
    public int model_id;
    public String device_id;
    public String charge_id;
    public String payment_id;
    public String payment_gateway;
    public String mobile;
    public String notification;
    public String cost;
}
