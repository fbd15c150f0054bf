package free.imei.unlock.samsung.model.request;

public class ImeiServiceOrderRequest
{
    public String email;
    public int imei_service_id;
    public String imei;
    public String prd;
    public String serial_number;
    public String service_type;
    public String device_id;
}
